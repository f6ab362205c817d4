package obtemex;

public class obtemex_2 implements org.opensourcephysics.ejs.Model, org.colos.ejs.external.ExternalClient { 

  public obtemexSimulation _simulation = null;
  public obtemexView _view = null;
  public obtemex_2 _model = this; // Easier to use _model

// -------------------------------------- 
//  Arguments in the calling sequence
// --------------------------------------

  private String[] __theArguments = null; // For use in main
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;

// -------------------------------------- 
// Main method for running stand-alone
// --------------------------------------

  /**
   * Main method for an ejs_model_ model to be run stand-alone. Does this by creating the corresponding Model and View.
   */
  static public void main (String[] args) {
    new obtemex_2(args);
    }

  /**
   * Main constructor for an ejs_model_ whose Model and View are used stand-alone 
   */
  public obtemex_2 (String[] args) {
    this(null, null, null, null, args);
    }

  /**
   * Full constructor for an ejs_model_ 
   */
  public obtemex_2 (String _simName, java.awt.Frame _frame, java.net.URL _codeBase, org.opensourcephysics.ejs.LauncherApplet _applet, String[] args) {
    __theArguments = args;
    __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    // Sets '.' as the decimal separator on the default number format.
    if (nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation builds the view, so _view is only usable after this line.
    _simulation = new obtemexSimulation(this, _simName, _frame, _codeBase);
    _view = (obtemexView) _simulation.getView();
    } 

  public org.opensourcephysics.ejs.View getView () {
    return _view;
    }

  public org.opensourcephysics.ejs.Simulation getSimulation () {
    return _simulation;
    }

  /**
   * This returns the LauncherApplet that the parent of this model should be, or null otherwise if not an applet.
   */
  public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; }

  
  /**
   * Start the running of the model. 
   */
  public void _play() { _simulation.play(); }

  /**
   * Pause the running of the model. 
   */
  public void _pause() { _simulation.pause(); }

  /**
   * Perform one step of the model. 
   */
  public void _step() { _simulation.step(); }

  /**
   * Sets the desired frames per second (the model will not be rendered any faster) 
   */
  public void _setFPS(int FPS) { _simulation.setFPS(FPS); }

  /**
   * Sets the delay between control refreshes (useful if the model runs too fast) 
   */
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }

  /**
   * Reset the model to its initial state. 
   */
  public void _reset() { 
    _external.reset(); // make sure that the external client is reset too 
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0,this); // call the alternative reset method
  } 

  /**
   * Reinitializes the model to the current parameter values. 
   */
  public void _initialize() { 
    _external.reset(); // make sure that the external client is reset too 
    _simulation.initialize();
  } 

  /**
   * Opens a JOptionPane alerting window. 
   */
  public void _alert(String component,String title,String message) { 
    if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(component),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
  } 

  /**
   * Prints the string in the simulation console window. 
   */
  public void _print(String string) { 
    if (_view!=null) _view.print(string);
    else System.out.print(string);
  } 

  /**
   * Prints the line plus the new line character in the simulation console window. 
   */
  public void _println(String line) { 
    if (_view!=null) _view.println(line);
    else System.out.println(line);
  } 

  /**
   * Prints the new line character in the simulation console window. 
   */
  public void _println() { 
    if (_view!=null) _view.println();
    else System.out.println();
  } 

  /**
   * Clears all the text from the simulation console window. 
   */
  public void _clearMessages() { 
    if (_view!=null) _view.clearMessages();
  } 

  /**
   * Formats a double number using the format given in the second argument, which is the same as used for
   * java.text.DecimalFormat.
   */
  public String _format(double value, String format) { 
    return new java.text.DecimalFormat(format).format(value);
  } 

  /**
   * Gets the value of the given parameter. If Launcher, this retrieves the parameter from the command line.
   * If applet, it retrieves it from the applet tag.
   */
  public String _getParameter(String parameter) { 
    if (__theApplet!=null) return __theApplet.getParameter(parameter);
    if (__theArguments==null) return null;
    for (int i = 0; i<__theArguments.length; i++) {
      // The bound check on i+1 keeps a trailing flag from reading past the end of the array.
      if (__theArguments[i].equals("-"+parameter) && i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  } 

  /**
   * Gets the arguments in the calling list when this model is run as stand-alone 
   */
  public String[] _getArguments() {
    return __theArguments;
  } 

  /**
   * Checks if the simulation is playing. 
   */
  public boolean _isPlaying() { return _simulation.isPlaying(); }

  /**
   * Checks if the simulation is paused. 
   */
  public boolean _isPaused() { return _simulation.isPaused(); }

  /**
   * Checks if the simulation is running as an applet. 
   */
  public boolean _isApplet() { return (__theApplet!=null); }

  /**
   * Sets the parent component. 
   */
  public void _setParentComponent(String name) { 
    _simulation.setParentComponent(name);
  } 

  /**
   * Saves a component image to a file. 
   */
  public boolean _saveImage(String fileName,String elementName) { 
    return _simulation.saveImage(fileName,elementName);
  } 

  /**
   * Saves the state of the simulation. Returns true if successful. 
   */
  public boolean _saveState(String file_name) { 
    return _simulation.saveState(file_name);
  } 

  /**
   * Saves the given variables of an object. Returns whether successful. 
   */
  public boolean _saveVariables(String fileName,String variables) { 
    return _simulation.saveVariables(fileName,variables);
  }

  /**
   * Saves the given variables of an object in an array list. Returns whether successful. 
   */
  public boolean _saveVariables(String fileName,java.util.ArrayList variables) { 
    return _simulation.saveVariables(fileName, variables);
  }

  /**
   * Saves the text string onto the file. 
   */
  public boolean _saveText(String fileName,String text) { 
    return _simulation.saveText(fileName,text);
  }

  /**
   * Saves the text buffer onto the file. 
   */
  public boolean _saveText(String fileName,StringBuffer text) { 
    return _simulation.saveText(fileName,text);
  }

  /**
   * Reads the simulation state from a file 
   */
  public boolean _readState(String file_name) { 
    return _simulation.readState(file_name);
  }

  /**
   * Reads the values for the variables in the list from a file 
   */
  public boolean _readVariables(String fileName,String varNames) { 
    return _simulation.readVariables(fileName,(java.net.URL) null, varNames);
  }

  /**
   * Reads the values for the variables in the array list from a file
   */
  public boolean _readVariables(String fileName,java.util.ArrayList variables) { 
    return _simulation.readVariables(fileName,(java.net.URL) null,variables);
  }

  /**
   * Reads the text from a file 
   */
  public String _readText(String file_name) { 
    return _simulation.readText(file_name);
  }

  /**
   * Sets the values for the variables given in the names and values arrays.
   */
  public boolean _setVariables(String names,String properties,String values) { 
    return _simulation.setVariables(names,properties,values);
  } 

  /**
   * Sets the values for the variables given using "name:property = value; " format.
   */
  public boolean _setVariables(String statements) { 
    return _simulation.setVariables(statements);
  } 

  /**
   * Gets the values for the variables given 
   */
  public String _getVariables(String varNames) { 
    return _simulation.getVariable(varNames);
  } 

  /**
   * Clears the view (to show a clean start screen).
   */
  public void _clearView() { 
    if (_view!=null) _view.initialize();
  } 

  /**
   * Resets the view (to clean memory and start from scratch).
   */
  public void _resetView() { 
    if (_view!=null) { _view.reset(); _view.initialize(); }
  } 

  /**
   * Clean up the model (dispose windows and child frames) upon exiting. 
   */
  public void _onExit() { 
    _external.quit();
    _view.onExit();
  } 

  public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;

// --------------------------------------
// External client commands
// --------------------------------------

  public String _externalInitCommand(String flags) {
    StringBuffer cmd = new StringBuffer();
    return cmd.toString();
  }

  public synchronized void _externalSetValues(boolean sending, org.colos.ejs.external.ExternalApp externalApp) {
    // no values are exchanged with external applications
  }

  public synchronized void _externalGetValues(boolean sending, org.colos.ejs.external.ExternalApp externalApp) {
    // no values are exchanged with external applications
  }

  /**
   * This handler is created when the object is built, so _reset and _initialize can call it at any
   * time.
   */
  private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler("obtemex.jar",this);

// -----------------------------------
// Variables declaration
// -----------------------------------

  public double range = 20.0;
  public double xmin = -range / 2.0;
  public double xmax = range / 2.0;
  public double ymin = -range / 2.0;
  public double ymax = range / 2.0;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * With range 20, size is 0.5.
   */
  public double size = range / 40.0;
  public String label = "play";
  public double zero = 0.0;
  public double D = 0.8 * range;
  public double stroke = 2.0;
  public int np = 600;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_dl = "spring displacement=0.0";
  public double x = D / 2.0;
  public double y = 0.0;
  public double L = D / 4.0;
  public double k = 1.0;
  public double m = 1.0;
  /**
   * Initial speed for a circular orbit, where the spring force k*(x-L) must equal the centripetal
   * force m*v*v/x; this takes m as 1. With range 20: D=16, x=8, L=4, so v=sqrt(8*1*4)≈5.657.
   */
  public double v = Math.sqrt(x * k * (x - L));
  public double vx = 0.0;
  public double vy = v;
  public double scale = 0.5;
  public double ax = 0.1;
  public double ay = 0.1;
  public double dl = 0; // extension [m]
  /**
   * With range 20, dlmax is 4.
   */
  public double dlmax = range / 5.0;
  private _ODE_evolution1 _ODEi_evolution1; // _ODE class instance 

// -----------------------------------
// _ODE class declaration 
// -----------------------------------

  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE { 

    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    private double[] __state = null;

    // __state variables declaration
    private double _x; // ODE state variable x
    private double _y; // ODE state variable y
    private double _vx; // ODE state variable vx
    private double _vy; // ODE state variable vy
    private double _t; // ODE state variable t

    _ODE_evolution1() { 
      initArrays();
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      __solver.initialize(dt); // sets the step size to the model's current dt value
    } 

    private void initArrays() { 
      // There are five slots, one for each of x, y, vx, vy and t.
      __state = new double[5];
    } 

    /**
     * The solver advances the array returned by getState, then the new values are copied back into
     * the model fields in the same order.
     */
    void step () { // called from Model step
      // The step size is read again on every step, so changes to dt while running take effect on
      // the next step.
      __solver.setStepSize(dt);
      __solver.step();
      // The order x, y, vx, vy, t must be the same in step, getState and getRate; changing the
      // order in one place only mixes up the variables.
      int _index_ = 0; // set current state
      x = __state[_index_++];
      y = __state[_index_++];
      vx = __state[_index_++];
      vy = __state[_index_++];
      t = __state[_index_++];
    } 

    public double[] getState() { 
      int _index_ = 0; // get current state
      __state[_index_++] = x;
      __state[_index_++] = y;
      __state[_index_++] = vx;
      __state[_index_++] = vy;
      __state[_index_++] = t;
      return __state;
    } 

    public void getRate (double[] state, double[] rate) {
      int _index_ = 0;
      _x = state[_index_++]; // fetch states
      _y = state[_index_++];
      _vx = state[_index_++];
      _vy = state[_index_++];
      _t = state[_index_++];
      _index_ = 0;
      rate[_index_++] = _ODE_evolution1_1(_x, _y, _vx, _vy, _t); // compute each rate
      rate[_index_++] = _ODE_evolution1_2(_x, _y, _vx, _vy, _t);
      rate[_index_++] = _ODE_evolution1_3(_x, _y, _vx, _vy, _t);
      rate[_index_++] = _ODE_evolution1_4(_x, _y, _vx, _vy, _t);
      // Time advances at rate 1, so t grows by dt each step.
      rate[_index_++] = 1.0; // rate for "t"
    } 

    private double _ODE_evolution1_1(double x,double y,double vx,double vy,double t) { 
      return vx;
    } 

    private double _ODE_evolution1_2(double x,double y,double vx,double vy,double t) { 
      return vy;
    } 

    /**
     * Acceleration along x is the spring force divided by mass.
     */
    private double _ODE_evolution1_3(double x,double y,double vx,double vy,double t) { 
      return getF(x, y) / m;
    } 

    /**
     * The arguments are swapped on purpose so the force is computed along y.
     */
    private double _ODE_evolution1_4(double x,double y,double vx,double vy,double t) { 
      return getF(y, x) / m;
    } 

  } // end of _ODE class evolution1

  /**
   * Each getF call overwrites dl. After this method runs, dl holds the extension at the current
   * (x, y).
   */
  public void _constraints1() {
    ax = getF(x, y) / m;
    ay = getF(y, x) / m;
  }

  /**
   * Toggles between running and paused. The label names the next action, so it is set to "pause"
   * while running.
   */
  public void playpause () {
    if (label==l_play) { // action begins now 
      label = l_pause;
      _play();
    } else { 
      label = l_play;
      _pause();
    }
  }

  /**
   * Switches the button and display texts to this locale. Calling _initialize then makes the view
   * pick up the new texts, and label is reset to the play text so it matches the paused state.
   */
  public void zh_tw () {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_dl = "\u013du\u00c2\u00ae\u00a6\u011b\u02db\u013e=0.0";
    label = l_play;
    _initialize();
  }

  /**
   * Only "zh_tw" is recognised; any other value leaves the texts unchanged.
   */
  public void locale (String lang) {
    if (lang.equals("zh_tw")) zh_tw();
  }

  /**
   * Swapping the arguments gives the other component, so getF(y, x) is the force along y. It also
   * writes the fields r and dl, so each call changes the displayed spring displacement.
   */
  public double getF (double x,double y) { // spring force component along the first coordinate
    r = Math.sqrt(x * x + y * y);
    dl = r - L;
    // This is k times the extension, times the cosine of the angle to the axis; the minus sign
    // makes the spring pull back toward L.
    return -(k * dl * x) / r;
  }

  double r,cta;

  /**
   * Reads dl, which the slider sets, and moves the mass along its current angle so that its
   * distance from the centre is L + dl, when that distance is positive.
   */
  public void drag () { // keep the angle, set the radius from the spring displacement
    r = L + dl; 
    if (r <= 0) return;
    cta = Math.atan2(y, x); 
    x = r * Math.cos(cta); 
    y = r * Math.sin(cta);
  }

  public void _method_for_reset_action () {
_reset();
  }

  public void _method_for_playpause_action () {
playpause();
  }

  /**
   * The slider covers ±range/2, which is ±10 for a range of 20.
   */
  public double _method_for_Sliderdl_minimum () {
return -range / 2.0;
  }

  public double _method_for_Sliderdl_maximum () {
return range / 2.0;
  }

  public void _method_for_Sliderdl_dragaction () {
drag();
  }

// --------------------------------------
// Public methods
// --------------------------------------

  public void reset() { // reset values to initial constants
    range = 20.0;
    xmin = -range / 2.0;
    xmax = range / 2.0;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 40.0;
    label = "play";
    zero = 0.0;
    D = 0.8 * range;
    stroke = 2.0;
    np = 600;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_dl = "spring displacement=0.0";
    x = D / 2.0;
    y = 0.0;
    L = D / 4.0;
    k = 1.0;
    m = 1.0;
    // Same circular-orbit speed as the field initializer; keep the two in step if either changes.
    v = Math.sqrt(x * k * (x - L));
    vx = 0.0;
    vy = v;
    scale = 0.5;
    ax = 0.1;
    ay = 0.1;
    dl = 0;
    dlmax = range / 5.0;
    // A new solver is built so it starts from the reset state and the reset dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void initialize () { // default code for Initialize
  }

  public synchronized void step () { // code for one simulation step 
    _ODEi_evolution1.step();
  }

  /**
   * Recomputes the accelerations from the current position before each redraw.
   */
  public void update () { // code to update the drawing
    _constraints1();
  }

}
