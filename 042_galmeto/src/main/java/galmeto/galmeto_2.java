package galmeto;

import org.colos.ejs.external.ExternalAppsHandler;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class galmeto_2 implements Model, org.colos.ejs.external.ExternalClient  {
  public galmetoSimulation _simulation = null;
  public galmetoView _view = null;
  public galmeto_2 _model = this;
  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
  	new galmeto_2(args);
  }
  
  public galmeto_2(String[] args) { this(null, null, null, null, args); }

  public galmeto_2(String collectionID, java.awt.Frame openingFrame, java.net.URL openingURL, 
	                 org.opensourcephysics.ejs.LauncherApplet applet, String[] args) {
  	__theArguments = args;
  	__theApplet = applet;
  	java.text.NumberFormat __defaultNumberFormat = java.text.NumberFormat.getInstance();
    if (__defaultNumberFormat instanceof java.text.DecimalFormat) {
	  java.text.DecimalFormat df = (java.text.DecimalFormat) __defaultNumberFormat;
	  java.text.DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
	  dfs.setDecimalSeparator('.');
  	}
  	_simulation = new galmetoSimulation(this, collectionID, openingFrame, openingURL);
  	_view = (galmetoView) _simulation.getView();
  }

  /**
   * Returns the View object
   */
  public View getView() { return _view; }

  /**
   * Returns the Simulation object
   */
  public Simulation getSimulation() { return _simulation; }

  /**
   * Gets a reference to the applet, if any
   * @return the applet (null if this is not an applet)
   */
  public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; }

  /**
   * Plays the simulation
   */
  public void _play() { _simulation.play(); }

  /**
   * Pauses the simulation
   */
  public void _pause() { _simulation.pause(); }

  /**
   * Advances one step in the simulation
   */
  public void _step() { _simulation.step(); }

  /**
   * Sets the number of simulation steps per second
   * @param fps
   */
  public void _setFPS(final int fps) { _simulation.setFPS(fps); }

  /**
   * Sets the delay between simulation steps, in milliseconds
   * @param delayms
   */
  public void _setDelay(final int delayms) { _simulation.setDelay(delayms); }

  /**
   * Resets the simulation
   */
  public void _reset() {
    // The external handler is reset first, then the simulation. The init method runs last, so it
    // sees the reset values.
    _external.reset();
    _simulation.reset();
    // A null __initMethod simply skips this extra initialization.
    if (__initMethod != null) __initMethod.invoke(0,this);
   }

  /**
   * Initialize the simulation
   */
  public void _initialize() {
    // Unlike _reset, this path never calls __initMethod.
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Shows a message in a dialog connected to a particular object in the View
   * @param objectName
   * @param title
   * @param message
   */
  public void _alert(final String objectName, final String title, final String message) {
    // When a view exists, the dialog is positioned relative to the named visual element. Otherwise
    // it uses the simulation's parent component.
    if (_view != null) {
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(objectName),
         message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
    else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Inserts a String into the messages tab
   * @param stringToPrint
   */
  public void _print(final String stringToPrint) {
    // Without a view, output goes to standard output so that no message is lost.
    if (_view != null) _view.print(stringToPrint);
    else System.out.print(stringToPrint);
  }

  /**
   * Inserts a String and ends the line into the messages tab
   * @param stringToPrint
   */
  public void _println(final String stringToPrint) {
    if (_view != null) _view.println(stringToPrint);
    else System.out.println(stringToPrint);
  }

  /**
   * Inserts an end of line into the messages tab
   */
  public void _println() {
    if (_view != null) _view.println();
    else System.out.println();
  }

  /**
   * Clears the messages tab
   */
  public void _clearMessages() {
    // Without a view there is nothing to clear.
    if (_view != null) _view.clearMessages();
  }

  /**
   * Formats a number into a String using a pattern
   *
   * The pattern may be a simple one or more of the following:
   *  0 digit
   *  # digit excluding zero
   *  . decimal separator
   *  , grouping separator
   *  E separates mantissa and exponent for exponential formats
   *  ; separates formats
   *  - prefix or negative sign
   *  % multiply by 100 and format as a percentage
   * @param x
   * @param pattern
   */
  public String _format(final double x, final String pattern) { return new java.text.DecimalFormat(pattern).format(x); }

  /**
   * Gets a String with the value of a parameter passed to the program.
   * If the model is running as an applet, this method obtains the parameter from the HTML
   * otherwise it obtains it from the command line arguments
   * @param name the name of the parameter
   * @return the value (null if the parameter is not present)
   */
  public String _getParameter(final String name) {
  	 // When running as an applet, HTML parameters take precedence and the command line is never
  	 // read.
  	 if (__theApplet!=null) return __theApplet.getParameter(name);
  	 // No arguments means no parameter can be found.
  	 if (__theArguments==null) return null;
  	 for (int i=0, n=__theArguments.length;i<n;i++) {
  	 	// Parameters come as "-name value" pairs, and the first match wins. A final "-name" with
  	 	// no value after it is skipped, so the method returns null for it.
  	 	if (__theArguments[i].equals("-"+name) && i+1<n) return __theArguments[i+1];
  	 }
  	 return null;
  }

  /**
   * Get the command line arguments
   * @return a String[] array with the arguments, if present
   */
  public String[] _getArguments() { return __theArguments; }

  /**
   * Checks if it is playing
   */
  public boolean _isPlaying() { return _simulation.isPlaying(); }

  /**
   * Checks if it is paused
   */
  public boolean _isPaused() { return _simulation.isPaused(); }

  /**
   * Checks if it is running as an applet
   */
  public boolean _isApplet() { return __theApplet != null; }

  /**
   * Sets the component for relative addresses
   * @param name
   */
  public void _setParentComponent(final String name) { _simulation.setParentComponent(name); }

  /**
   * Saves an image of a visual object to a file
   * @param fileName
   * @param elementName
   */
  public boolean _saveImage(final String fileName, final String elementName) { return _simulation.saveImage(fileName, elementName); }

  /**
   * Saves the simulation state to a data file
   * @param fileName
   */
  public boolean _saveState(final String fileName) { return _simulation.saveState(fileName); }

  /**
   * Saves variables to data file
   * @param fileName
   * @param varNames
   */
  public boolean _saveVariables(final String fileName, final String varNames) { return _simulation.saveVariables(fileName, varNames); }

  /**
   * The same as the file-name variant, but only the listed variables are saved.
   */
  public boolean _saveVariables(final String fileName, final java.util.ArrayList variableNames) { return _simulation.saveVariables(fileName, variableNames); }

  /**
   * Saves text to data file
   * @param fileName
   * @param text
   */
  public boolean _saveText(final String fileName, final String text) { return _simulation.saveText(fileName, text); }
  public boolean _saveText(final String fileName, final StringBuffer textBuffer) { return _simulation.saveText(fileName, textBuffer); }

  /**
   * Reads the simulation state file
   * @param fileName
   */
  public boolean _readState(final String fileName) { return _simulation.readState(fileName); }

  /**
   * Reads variables from file
   * @param fileName
   * @param varNames
   */
  public boolean _readVariables(final String fileName, final String varNames) { return _simulation.readVariables(fileName, (java.net.URL) null, varNames); }

  /**
   * No URL is passed, so names are resolved without a base address.
   */
  public boolean _readVariables(final String fileName, final java.util.ArrayList variableNames) { return _simulation.readVariables(fileName, (java.net.URL) null, variableNames); }

  /**
   * Reads text from file
   * @param fileName
   */
  public String _readText(final String fileName) { return _simulation.readText(fileName); }

  /**
   * Sets a set of variables to (possibly interpolated) values taken from file
   * @param order
   * @param fileOrURL the name of the file or its URL
   * @param variableNames the names of additional variables separated by ;
   */
  public boolean _setVariables(final String order, final String fileOrURL, final String variableNames) { return _simulation.setVariables(order, fileOrURL, variableNames); }

  /**
   * Sets the simulation variables using a script
   * @param statements string
   * @return true if no problems
   */
  public boolean _setVariables(final String statements) { return _simulation.setVariables(statements); }

  /**
   * Gets the value of a variable
   * @param variableName
   */
  public String _getVariables(final String variableName) { return _simulation.getVariable(variableName); }

  /**
   * Clears the plotting view
   */
  public void _clearView() {
    if (_view != null)
    	_view.initialize();
  }

  /**
   * Resets the plotting view
   */
  public void _resetView() {
    // The view is reset before it is initialized, so traces are cleared and the elements are then
    // redrawn from the current model values.
    if (_view != null) {
    	_view.reset();
      	_view.initialize();
    }
  }

  /**
   * This method is called when exiting the program
   */
  public void _onExit() {
    // The external applications are told to quit before the view closes.
    _external.quit();
    _view.onExit();
  }

  /**
   * No commands are sent to external clients and no values are exchanged with them.
   */
  public String _externalInitCommand(final String theClient) { return new StringBuffer().toString(); }
  public synchronized void _externalSetValues(final boolean specific, final org.colos.ejs.external.ExternalApp theClient) { }
  public synchronized void _externalGetValues(final boolean specific, final org.colos.ejs.external.ExternalApp theClient) { }

  /**
   * Field initializers run before the constructor body, so this handler exists before the
   * simulation is built and may call back into the model.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("galmeto.jar", this);

  // --------------------------
  // Variables
  // --------------------------

  public double range = 60.0;
  /**
   * Bounds are derived from range. With range = 60, xmin = -30 and xmax = 30.
   */
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymax = 2.5;
  /**
   * The vertical range is symmetric about zero, -2.5 to 2.5.
   */
  public double ymin = -ymax;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * size scales with range, giving 1.0 at the default range of 60.
   */
  public double size = range/60.0;
  public String label = "play";
  public double x = 0.0;
  public double y = 0.0;
  public double vx = 5.0;
  public double a = 0.0;
  public double amax = 5.0;
  public double vmax = 10.0;
  public int n = 10;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_clear = "clear traces";
  public String l_a = "acceleration a=0.0";
  public String l_v = "initial velocity vi=0.0";
  public String l_t = "t=0.0 s";

  // --------------------------
  // Initialization Sections
  // --------------------------

  public void _initialization1() {
    // Only position and time are restored here. vx and a keep the values the user last set.
    x = 0.0;
    t = 0.0;
  }

  // ---------------
  // Evolution Section
  // ---------------

  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Equation x' = vx, vx' = a, t' = 1 for the solver. The state order x, vx, t must match in
   * getState, getRate and step.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _x;
    private double _vx;
    private double _t;

    /**
     * The solver starts with the dt in force when reset builds this object.
     */
    _ODE_evolution1() {
      initArrays();
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    private void initArrays() {
      __state = new double[3];
    }

    /**
     * The step size is set again on every step, so a change to dt takes effect on the next step
     * without rebuilding the solver.
     */
    void step() {
      __solver.setStepSize(dt);
      __solver.step();
      int i=0;
      // The solver has advanced __state in place. It is copied back to the model fields in the
      // same order getState filled it.
      x = __state[i++];
      vx = __state[i++];
      t = __state[i++];
    }

    /**
     * The solver reads the current model values through this array. Any change made to x, vx or t
     * between steps is picked up here.
     */
    public double[] getState() {
      int i=0;
      __state[i++] = x;
      __state[i++] = vx;
      __state[i++] = t;
      return __state;
    }

    public void getRate(double[] _state, double[] _rate) {
      int i=0;
      _x = _state[i++];
      _vx = _state[i++];
      _t = _state[i++];
      i=0;
      _rate[i++] = _ODE_evolution1_1(_x,_vx,_t);
      _rate[i++] = _ODE_evolution1_2(_x,_vx,_t);
      // Time advances at rate 1, so each step adds exactly dt to t, for example 0.05 per step with
      // the default dt.
      _rate[i++] = 1.0;
    }

    private double _ODE_evolution1_1(final double _x,final double _vx,final double _t) {
      return _vx;
    }

    private double _ODE_evolution1_2(final double _x,final double _vx,final double _t) {
      // The acceleration is read from the model field on every rate evaluation, so it stays
      // constant only while a is not changed.
      return a;
    }

  }

  // --------------------------
  // Constraints Sections
  // --------------------------

  public void _constraints1() {
    // y is pinned to 0, so motion stays on the horizontal axis.
    y = 0.0;
    // When x leaves [xmin, xmax] it is clamped to the bound it crossed and playpause is toggled.
    // With xmax = 30 and x = 30.2, x becomes 30.
    if (x > xmax || x < xmin){
      if(x>xmax){
      	x = xmax;
      }else{
      	x = xmin;
      }
      playpause();
    }
  }

  // --------------------------
  // Custom Methods
  // --------------------------

  	public void playpause(){
  		// The toggle compares label to l_play by reference, not by content. label must therefore
  		// hold the very object stored in l_play.
  		if(label == l_play){
  			label = l_pause;
  			_play();
  		}else{
  			label = l_play;
  			_pause();
  		}
  	}

  	public void zh_tw(){
  		 l_play = "\u013d\u02dd\u00a9\u0144";
	     l_reset = "\u00ad\u00ab\u0142]";
	     l_pause = "\u013d\u010c\u00b0\u00b1";
	     l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
	     l_clear = "\u02dbM\u00b0\u0141\u00a6\u00b1\u02ddu";
	   	 l_a = "\u0104[\u0142t\u00ab\u00d7 a=0.0";
	   	 l_v = "\u015e\u011b\u0142t\u00ab\u00d7 v=0.0";
	   	 l_t = "\u00ae\u00c9\u00b6\u02c7 t=0.0 \u00ac\u00ed";
	   	 // l_play was just replaced, so label is pointed at the new object to keep the reference
	   	 // test in playpause matching.
	   	 label = l_play;
	   	 // The model is reinitialized after the labels change, which puts x and t back to 0.
	   	 _initialize();
  	}

  	public void locale(String id){
  		// Only "zh_tw" changes anything; any other id leaves the labels as they are. A null id
  		// throws.
  		if (id.equals("zh_tw"))
  			zh_tw();
  	}

  // ---------------------
  // Methods for operation
  // ---------------------

  public double _method_for_Slidera_minimum() {
    // The slider runs symmetrically from -amax to amax, -5 to 5 by default.
    return -amax;
  }

  public double _method_for_SliderV_minimum() {
    // The velocity slider runs from -vmax to vmax, -10 to 10 by default.
    return -vmax;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  public void _method_for_play_action() {
    playpause();
  }

  public void _method_for_clear_action() {
    _resetView();
  }

  public double _method_for_Image_sizex() {
    // The image is twice as wide as it is tall. With size 1 it is 6 by 3.
    return size * 6;
  }

  public double _method_for_Image_sizey() {
    return size * 3;
  }


  /**
   * Resets the model
   */
  public void reset() {
    // These assignments repeat the field declarations. A default changed in one place must be
    // changed in the other.
    range = 60.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymax = 2.5;
    ymin = -ymax;
    t = 0.0;
    dt = 0.05;
    size = range/60.0;
    label = "play";
    x = 0.0;
    y = 0.0;
    vx = 5.0;
    a = 0.0;
    amax = 5.0;
    vmax = 10.0;
    n = 10;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_clear = "clear traces";
    l_a = "acceleration a=0.0";
    l_v = "initial velocity vi=0.0";
    l_t = "t=0.0 s";
    // The ODE object is created only here. step depends on reset having run first, and every reset
    // discards the old solver state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the model
   */
  public void initialize() {
    _initialization1();
  }

  /**
   * Advances the model by one step
   */
  public synchronized void step() {
    // Step for ODE evolution
    _ODEi_evolution1.step();
  }

  /**
   * Updates the model variables without advancing the model
   */
  public void update() {
    _constraints1();
  }

}
