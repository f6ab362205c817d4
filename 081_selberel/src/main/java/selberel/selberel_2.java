package selberel;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

public class selberel_2 implements Model, ExternalClient {

  // ----------------------------------------------
  // Instance
  // ----------------------------------------------

  public selberelSimulation _simulation = null;
  public selberelView _view = null;
  public selberel_2 _model = this;
  private String[] __theArguments = null;  // the arguments passed to this simulation
  private LauncherApplet __theApplet = null; // the applet, if this model is an applet
  public MethodWithOneParameter __initMethod = null; // invoked on reset, if set

  // ----------------------------------------------
  // The main method
  // ----------------------------------------------

  public static void main(String[] args) {
    new selberel_2(args);
  }

  /**
   * Constructor when used as a standalone application
   */
  public selberel_2(String[] args) {
    this(null, null, null, null, args);
  }

  /**
   * Constructor when used as an applet or an internal simulation
   */
  public selberel_2(final String _name, final Frame _frame, final URL _codebase,
      final LauncherApplet _applet, final String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    // attempts to set '.' as the decimal separator of the default number format
    NumberFormat nf = NumberFormat.getInstance();
    // Whether the shared format is changed depends on getDecimalFormatSymbols returning the live
    // symbols.
    if(nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new selberelSimulation(this, _name, _frame, _codebase);
    _view = (selberelView) _simulation.getView();
  }

  /**
   * Gets the view
   * @return the simulation view
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the simulation
   * @return the simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Gets the applet
   * @return the launcher applet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Starts the simulation running
   */
  public void _play() {
    _simulation.play();
  }

  /**
   * Pauses the simulation
   */
  public void _pause() {
    _simulation.pause();
  }

  /**
   * Steps the simulation
   */
  public void _step() {
    _simulation.step();
  }

  /**
   * Sets the frames per second for the simulation
   * @param fps frames per second
   */
  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }

  /**
   * Sets the delay time between animation screen updates
   * @param delay the delay in milliseconds
   */
  public void _setDelay(int delay) {
    _simulation.setDelay(delay);
  }

  /**
   * Resets the model and the view to their defaults
   */
  public void _reset() {
    // External apps are reset before the simulation, so their values are in place before the model
    // restarts. The init method runs last, after the defaults are restored.
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) __initMethod.invoke(0,this);
  }

  /**
   * Initializes the model with the starting values defined by the user
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Shows a graphical message window
   * @param elementName the visual element that will be the parent of the message
   * @param title the message title
   * @param message the message content
   */
  public void _alert(String elementName, String title, String message) {
    if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(elementName), message, title, JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Prints to the console
   * @param text a text string
   */
  public void _print(String text) {
    if(_view!=null) _view.print(text);
    else System.out.print(text);
  }

  /**
   * Prints a line to the console
   * @param text a text string
   */
  public void _println(String text) {
    if(_view!=null) _view.println(text);
    else System.out.println(text);
  }

  /**
   * Prints an empty line.
   */
  public void _println() {
    if(_view!=null) _view.println();
    else System.out.println();
  }

  /**
   * Clears the object holding all the console messages
   */
  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  }

  /**
   * Formats a number according to the given pattern
   * @param x a number
   * @param pattern a pattern string (as in DecimalFormat)
   * @return the number as a string
   */
  public String _format(double x, String pattern) {
    return new DecimalFormat(pattern).format(x);
  }

  /**
   * Gets the value of a parameter from an applet or an application command line
   * @param name the parameter name
   * @return the parameter value or null if not found
   */
  public String _getParameter(String name) {
    if(__theApplet!=null) return __theApplet.getParameter(name);
    if(__theArguments==null) return null;
    for(int i = 0, n = __theArguments.length; i<n; i++) {
      // A flag written as "-name" takes the following argument as its value. A flag in the last
      // position, with no value after it, is ignored.
      if(__theArguments[i].equals("-"+name) && i+1<n) {
        return __theArguments[i+1];
      }
    }
    return null;
  }

  /**
   * Gets the array of arguments that were passed to the model
   * @return the array of arguments as strings
   */
  public String[] _getArguments() {
    return __theArguments;
  }

  /**
   * Returns whether the simulation is currently running
   * @return true if running
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  /**
   * Determines if the simulation is paused
   * @return true if paused
   */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  /**
   * Determines if the model is running as an applet
   * @return true if running as an applet
   */
  public boolean _isApplet() {
    return __theApplet!=null;
  }

  /**
   * Sets the parent component of the simulation
   * @param component the parent component
   */
  public void _setParentComponent(String component) {
    _simulation.setParentComponent(component);
  }

  /**
   * Saves the current view image
   * @param fileName the file name
   * @param elementName the image format
   */
  public boolean _saveImage(String fileName, String elementName) {
    return _simulation.saveImage(fileName,elementName);
  }
  /**
   * Saves a model state to a file
   * @param fileName the file name
   */
  public boolean _saveState(String fileName) {
    return _simulation.saveState(fileName);
  }

  /**
   * Saves a list of variables to a file
   * @param fileName the file name
   * @param varNames a variable name or a list of variable names separated by ";"
   */
  public boolean _saveVariables(String fileName, String varNames) {
    return _simulation.saveVariables(fileName, varNames);
  }

  /**
   * Saves a list of variables to a file
   * @param fileName the file name
   * @param varNames a list of variable names
   */
  public boolean _saveVariables(String fileName, ArrayList varNames) {
    return _simulation.saveVariables(fileName,varNames);
  }

  /**
   * Saves a text string to a file
   * @param fileName the file name
   * @param text a multi-line string with the lines separated by "\n"
   * @return true if it was saved correctly
   */
  public boolean _saveText(String fileName, String text) {
    return _simulation.saveText(fileName, text);
  }

  /**
   * Saves a text stringBuffer to a file
   * @param fileName the file name
   * @param text a stringBuffer with the text
   * @return true if it was saved correctly
   */
  public boolean _saveText(String fileName, StringBuffer text) {
    return _simulation.saveText(fileName, text);
  }

  /**
   * Reads a model state from a file
   * @param fileName the file name
   * @return true if it was read correctly
   */
  public boolean _readState(String fileName) {
    return _simulation.readState(fileName);
  }

  /**
   * Reads a list of variable from a file
   * @param fileName the file name
   * @param varNames a variable name or a list of variable names separated by ";"
   */
  public boolean _readVariables(String fileName, String varNames) {
    return _simulation.readVariables(fileName,(URL) null, varNames);
  }

  /**
   * Reads a list of variables from a file
   * @param fileName the file name
   * @param varNames a list of variable names
   */
  public boolean _readVariables(String fileName, ArrayList varNames) {
    return _simulation.readVariables(fileName, (URL) null, varNames);
  }

  /**
   * Reads a text string from a given URL
   * @param URLname the URL name
   * @return the text string with the lines separated by "\n"
   */
  public String _readText(String URLname) {
    return _simulation.readText(URLname);
  }

  /**
   * Sets the values of a list of variables of an element
   * @param elementName the name of the element
   * @param varNames a variable name or a list of variable names separated by ";"
   * @param valueString
   * @return true if the variables were set sucessfully
   */
  public boolean _setVariables(String elementName, String varNames, String valueString) {
    return _simulation.setVariables(elementName, varNames, valueString);
  }

  /**
   * Sets model variable names to new values
   * @param statements a list of pairs variable=expression
   * @return true if the variables were set sucessfully
   */
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  /**
   * Gets the value of a model variable as a string
   * @param varName the name of the variable
   */
  public String _getVariables(String varName) {
    return _simulation.getVariable(varName);
  }

  /**
   * Clears and resets the trace lists of the view
   */
  public void _clearView() {
    if(_view!=null) {
      _view.initialize();
    }
  }

  /**
   * Resets the view to its default values and clears the traces
   */
  public void _resetView() {
    if(_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * Stub for user function: onExit
   */
  public void _onExit() {
    _external.quit();
    // If _view is null this throws, unlike the other view helpers, which check for null.
    _view.onExit();
  }

  /**
   * Inits the external command, if any
   * (To be overriden)
   */
  public String _externalInitCommand(String appName) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }
  /**
   * Gets values from the specified external app
   * (To be overriden)
   */
  public synchronized void _externalGetValues(boolean init,ExternalApp client) {}
  /**
   * Sets values to the specified external app
   * (To be overriden)
   */
  public synchronized void _externalSetValues(boolean init,ExternalApp client) {}

  /**
   * Created during field initialization, before the constructor body runs, so _external is ready
   * before _simulation is built.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("selberel.jar",this);


  // ----------------------------------------------
  // Variables
  // ----------------------------------------------

  public double range = 200.0; // automatic variable: 0
  public double xmin = -range/2.0; // automatic variable: 1
  public double xmax = range/2.0; // automatic variable: 2
  public double ymin = -range/2.0; // automatic variable: 3
  public double ymax = range/2.0; // automatic variable: 4
  public double t = 0.0; // automatic variable: 5
  public double dt = 0.05; // automatic variable: 6
  public double size = range/20.0; // automatic variable: 7
  public double size2 = size/2.0; // automatic variable: 8
  public double stroke = 2.0; // automatic variable: 9

  public int npt = 1200; // automatic variable: 10
  public double x = 0.0; // automatic variable: 11
  public double y = 0.0; // automatic variable: 12
  /**
   * Initial speed along x is xmax/3, about 33.3.
   */
  public double vx = xmax/3.0; // automatic variable: 13
  public double vy = 0.0; // automatic variable: 14
  public double k = 10.0; // automatic variable: 15
  public double m = 10.0; // automatic variable: 16
  public double g = 10.0; // automatic variable: 17

  public String l_play = "play"; // automatic variable: 18
  public String l_pause = "pause"; // automatic variable: 19
  public String l_reset = "reset"; // automatic variable: 20
  public String l_init = "initialize"; // automatic variable: 21
  public String label = "play"; // automatic variable: 22
  public String l_step = "step"; // automatic variable: 23
  public String l_springL0 = "force free length=0.0"; // automatic variable: 24
  public String l_springL = "Length=0.0"; // automatic variable: 25

  /**
   * The spring anchor sits at the bottom edge; forces use the position relative to (0, y0).
   */
  public double y0 = ymin; // automatic variable: 26
  public double y1 = 0.0; // automatic variable: 27
  public double y2 = 0.0; // automatic variable: 28
  /**
   * With y1=y2=0 the wire starts level: dy=0, slope=0 and c=0.
   */
  public double dy = y1-y2; // automatic variable: 29
  public double slope = dy/(xmax-xmin); // automatic variable: 30
  /**
   * Spring free length starts at ymax, which is 100 with the defaults.
   */
  public double L = ymax; // automatic variable: 31
  public double r = 0.0; // automatic variable: 32
  public double c = Math.atan(slope); // automatic variable: 33
  public double f = 0.0; // automatic variable: 34
  public double ax = 0.0; // automatic variable: 35
  public double ay = 0.0; // automatic variable: 36

  // ----------------------------------------------
  // ODE Solvers
  // ----------------------------------------------
  private class _ODE_evolution1 implements ODE {

    private RK4 __solver = null;
    private double[] __state = null;

    // Local cached variables
    private double _x ;
    private double _y ;
    private double _vx ;
    private double _vy ;
    private double _t ;

    _ODE_evolution1() {
      initArrays();
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    private void initArrays() {
      // Five slots in the order x, y, vx, vy, t; getState, step and getRate must all use this same
      // order.
      __state = new double[5];
    }

    void step() { // Solves the differential equations for this ODESolver
      // Picks up any change to dt made between steps, so dt can be edited while running.
      __solver.setStepSize(dt);
      __solver.step();
      int index = 0;
      // Copies the solver result back into the model fields; the order must match getState.
      x = __state[index++];
      y = __state[index++];
      vx = __state[index++];
      vy = __state[index++];
      t = __state[index++];
    }

    public double[] getState() { // Gets the internal state
      int index = 0;
      // Refreshes the array from the model fields each time, so drags or edits made between steps
      // are seen by the solver.
      __state[index++] = x;
      __state[index++] = y;
      __state[index++] = vx;
      __state[index++] = vy;
      __state[index++] = t;
      return __state;
    }

    public void getRate(double[] state, double[] _rate_) {
      int index = 0;
      _x = state[index++];
      _y = state[index++];
      _vx = state[index++];
      _vy = state[index++];
      _t = state[index++];

      index = 0;
      _rate_[index++] = _ODE_evolution1_1(_x,_y,_vx,_vy,_t);
      _rate_[index++] = _ODE_evolution1_2(_x,_y,_vx,_vy,_t);
      _rate_[index++] = _ODE_evolution1_3(_x,_y,_vx,_vy,_t);
      _rate_[index++] = _ODE_evolution1_4(_x,_y,_vx,_vy,_t);
      // Time advances at rate one so t stays in step with the integration.
      _rate_[index++] = 1.0; // Independent variable (automatically set)
    }

    private double _ODE_evolution1_1(double _x, double _y, double _vx, double _vy, double _t) { // x
      return  _vx;

    }

    private double _ODE_evolution1_2(double _x, double _y, double _vx, double _vy, double _t) { // y
      return  _vy;

    }

    private double _ODE_evolution1_3(double _x, double _y, double _vx, double _vy, double _t) { // vx
      // Assignment to ax is a side effect: the view reads ax for the force arrow, so it holds the
      // value from the last RK4 substage, not necessarily the accepted state.
      return  ax = getFx(_x,(_y-y0))/m;
    }

    private double _ODE_evolution1_4(double _x, double _y, double _vx, double _vy, double _t) { // vy
      // Must stay after the vx rate in getRate, since getFy depends on f computed by getFx in the
      // previous line.
      return  ay = getFy(_x,(_y-y0))/m;
    }

  }
  private _ODE_evolution1 _ODEi_evolution1; // automatic variable: 37

  // ----------------------------------------------
  // Users methods
  // ----------------------------------------------
  /*
    	function :  zh_tw
    	*/
  public void zh_tw() {
    l_play="\u013d\u02dd\u00a9\u0144";
    l_init="\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset="\u00ad\u00ab\u0142]";
    l_pause="\u013d\u010c\u00b0\u00b1";
    l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
    l_springL0="\u013du\u00c2\u00ae\u00ad\u011b\u015e\u0159=0.0";
    l_springL="\u013du\u00c2\u00ae\u015e\u0159=0.0";
    // Keeps label pointing at the new l_play object so the reference test in playpause still
    // matches.
    label=l_play;
    _initialize();
  }

  /*
    	function :  locale
    	*/
  public void locale(String locality) {
    // Throws NullPointerException if locality is null. Any value other than "zh_tw" leaves the
    // labels unchanged.
    if(locality.equals("zh_tw")) zh_tw();
  }

  /*
    	function :  playpause
    	*/
  public void playpause() {
    // Compares by reference, not equals. It works because label is only ever assigned l_play or
    // l_pause, including in zh_tw after the labels change. Assigning an equal but separate string
    // would always take the else branch.
    if (label==l_play) {
      label=l_pause;
      _play();
    } else {
      label=l_play;
      _pause();
    }
  }

  /*
    	function :  getFx
    	*/
  public double getFx(double xx,double yy) {
    r=Math.sqrt(xx*xx+yy*yy);
    // Spring force projected on the wire direction, minus the gravity component along the wire.
    // (1-L/r) is positive when the spring is longer than L and pulls the bead back; r is zero only
    // when the bead sits exactly at the anchor, which gives an infinite or NaN force.
    f=-k*(1-L/r)*(xx+slope*yy)*Math.cos(c)-m*g*Math.sin(c);
    return f*Math.cos(c);
  }

  /*
    	function :  getFy
    	*/
  public double getFy(double xx,double yy) {
    // Uses f as left by the last getFx call, so getFx must always run first with the same
    // position. getRate and drag both keep that order; calling getFy alone returns a stale value.
    return f*Math.sin(c);
  }

  /*
    	function :  drag
    	*/
  public void drag() {
    // Snaps the bead back onto the wire line through (xmin, y1) with the current slope. The bead
    // is left at rest and the displayed acceleration is recomputed for the new position.
    y=slope*(x-xmin)+y1;
    vy=0.0;
    vx=0.0;
    // getFx runs before getFy because getFy reuses f.
    ax=getFx(x,y-y0)/m;
    ay=getFy(x,y-y0)/m;
  }

  /*
    	function :  _method_for_reset_action
    	*/
  public void _method_for_reset_action() {
    _reset(); // reset action
  }

  /*
    	function :  _method_for_initialize_action
    	*/
  public void _method_for_initialize_action() {
    _initialize(); // initialize action
  }

  /*
    	function :  _method_for_playpause_action
    	*/
  public void _method_for_playpause_action() {
    playpause();
  }

  /*
    	function :  _method_for_SliderL0_dragaction
    	*/
  public void _method_for_SliderL0_dragaction() {
    // Clamps the spring free length to [ymax/2, 1.5*ymax]; with the defaults that is [50, 150].
    if(L<(ymax/2)) L=ymax/2;
    else if(L>1.5*ymax) L=1.5*ymax;
    drag();
  }

  /*
    	function :  _method_for_wire_sizex
    	*/
  public double _method_for_wire_sizex() {
    return  xmax-xmin;
  }

  /*
    	function :  _method_for_wire_pressaction
    	*/
  public void _method_for_wire_pressaction() {
    // Pauses while the wire is being pressed so the dynamics do not run during the drag;
    // _method_for_wire_action resumes play if paused.
    if (_isPlaying()) {
      playpause();
    }
  }

  /*
    	function :  _method_for_wire_dragaction
    	*/
  public void _method_for_wire_dragaction() {
    // Restores xmin in case it was moved, so the wire's left end stays at -range/2.
    xmin=-range/2.0;
    // Keeps the left end height y1 within [ymin/2, ymax/2], which is [-50, 50] with the defaults.
    if(y1>ymax/2) y1=ymax/2;
    else if(y1<ymin/2) y1=ymin/2;
    // Limits dy so the right end y1+dy stays in the same band. For example, y1=40 and dy=30 gives
    // dy=10.
    if(y1+dy>ymax/2) dy=ymax/2-y1;
    else if(y1+dy<ymin/2) dy=ymin/2-y1;
    y2=y1+dy;
    // Recomputes slope and angle from the clamped ends. With dy=10 over a width of 200, slope=0.05
    // and c is about 0.05 rad.
    slope=dy/(xmax-xmin);
    c=Math.atan(slope);
    // Puts the bead back on the moved wire, at rest.
    y=slope*(x-xmin)+y1;
    vy=0.0;
    vx=0.0;
  }

  /*
    	function :  _method_for_wire_action
    	*/
  public void _method_for_wire_action() {
    if (_isPaused()) {
      playpause();
    }
  }

  /*
    	function :  _method_for_wire_stroke
    	*/
  public double _method_for_wire_stroke() {
    return  stroke*2;
  }

  /*
    	function :  _method_for_Spring_sizey
    	*/
  public double _method_for_Spring_sizey() {
    return  y-y0;
  }

  /*
    	function :  _method_for_Particle_dragaction
    	*/
  public void _method_for_Particle_dragaction() {
    drag();
  }

  /*
    	function :  _method_for_ArrowF_scalex
    	*/
  public double _method_for_ArrowF_scalex() {
    return  m/2.0;
  }

  /*
    	function :  _method_for_ArrowF_scaley
    	*/
  public double _method_for_ArrowF_scaley() {
    return  m/2.0;
  }

  /*
    	function :  _method_for_TextF_x
    	*/
  public double _method_for_TextF_x() {
    return  x+ax*m/2.0;
  }

  /*
    	function :  _method_for_TextF_y
    	*/
  public double _method_for_TextF_y() {
    return  y+ay*m/2.0+size;
  }

  /*
    	function :  _method_for_TextF_visible
    	*/
  public boolean _method_for_TextF_visible() {
    return   Math.abs(ax)+Math.abs(ay)>0;
  }

  // ----------------------------------------------
  // Reset and initialization
  // ----------------------------------------------

  /**
   * Sets the variables to their initial values
   */
  public void reset() {

    // Initial values for the variables
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/20.0;
    size2 = size/2.0;
    stroke = 2.0;
    npt = 1200;
    x = 0.0;
    y = 0.0;
    vx = xmax/3.0;
    vy = 0.0;
    k = 10.0;
    m = 10.0;
    g = 10.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_springL0 = "force free length=0.0";
    l_springL = "Length=0.0";
    y0 = ymin;
    y1 = 0.0;
    y2 = 0.0;
    dy = y1-y2;
    slope = dy/(xmax-xmin);
    L = ymax;
    r = 0.0;
    c = Math.atan(slope);
    f = 0.0;
    ax = 0.0;
    ay = 0.0;

    // Re-initializing the ODE solver
    _ODEi_evolution1 = new _ODE_evolution1(); // automatic: 37
  }


  /**
   * Initialize the variables
   */
  public void initialize() {
    _initialization1(); // 38
  }


  public void _initialization1() {
    // Initialization places the bead on the wire and computes the starting acceleration.
    drag(); // 39
  }

  /**
   * Advances the simulation one time step
   */
  public synchronized void step() {
    _ODEi_evolution1.step(); // eq: evolution 40
  }


  // ----------------------------------------------
  // Customization methods (automatically generated)
  // ----------------------------------------------
  /**
   * Updates the dynamic model after EJS variables changed.
   */
  public void update() {
  }

}
