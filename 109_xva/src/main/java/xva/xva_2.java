/*
 * Models one-dimensional motion with piecewise-constant acceleration and hosts it in an EJS
 * simulation and view. The constructor hands this model to an xvaSimulation and takes its view,
 * and the Model callbacks reset, initialize, step and update act on the public fields that the
 * view reads and writes. Each step copies x, vx and t into a state array, advances it by dt with
 * an Euler-Richardson solver, and copies the result back. getA picks a1, a2 or a3 by comparing the
 * time with t2 and t3, and update pauses a playing run once t passes tmax. Most interface actions
 * re-run initialization so that edited parameters take effect from t = 0.
 */
package xva;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class xva_2 implements Model, ExternalClient {
	
	// ----------------------------------
	// Main method
	// ----------------------------------
  static public void main(String[] args) { 
    new xva_2(args); 
  }
	
	// ----------------------------------
	// Public references for the different parts of the runtime application
	// ----------------------------------
  public xvaSimulation _simulation = null;
  public xvaView _view = null;
  public xva_2 _model = this;
  
	// ----------------------------------
	// References for the different parts of the Easy Java Simulation
	// ----------------------------------
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;
  
	// ----------------------------------
	// Constructor
	// ----------------------------------
  public xva_2( String[] _arguments) {
    // Passes no instance name, frame, code base or applet, so _isApplet is false and _getParameter
    // searches the command-line arguments.
    this( null, null, null, null, _arguments);
  }

  public xva_2( String _instanceName, Frame _mainFrame, URL _codeBase, LauncherApplet _theApplet, String[] _arguments) {
    this.__theArguments = _arguments;
    this.__theApplet = _theApplet;  
    // Make sure the number decimal separator is a dot
    NumberFormat _format = NumberFormat.getInstance();
    // Only a DecimalFormat exposes format symbols, so other NumberFormat kinds are left as they
    // are.
    if (_format instanceof DecimalFormat)
        ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    
    // _view is taken from the simulation, so anything that uses _view depends on this line having
    // run; the print and alert methods below fall back to the console or the parent component
    // while _view is null.
    _simulation = new xvaSimulation(this, _instanceName, _mainFrame, _codeBase);
    _view = (xvaView) _simulation.getView();
  }

	// ----------------------------------
	// Access from the outside through the API methods
	// ----------------------------------
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; } 

  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  public void _reset() { 
    // External applications are reset before the simulation, and the optional __initMethod runs
    // last, after the model has been reset.
    _external.reset();
    _simulation.reset(); 
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }
  public void _initialize() { 
    _external.reset();
    _simulation.initialize(); 
  }

  public void _alert(String wClass, String title, String message) {
    // The dialog is anchored to the view element named by wClass, so it appears over that element.
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(wClass), message, title, JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }
  public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
  public String _format(double value, String pattern) { 
      DecimalFormat format = new DecimalFormat(pattern); 
      return format.format(value); 
  }
  
  /**
   * Gets the value of a parameter passed to the applet,
   * or given as "-key value" on the command line of the application.
   */
  public String _getParameter(String key) {
  	// When an applet is present, its parameters take precedence and the arguments array is never
  	// consulted.
  	if (__theApplet!=null) return __theApplet.getParameter(key); // An applet
  	if (__theArguments==null) return null; // No arguments passed
  	for (int i=0; i<__theArguments.length; i++) {
  		// For example, the arguments {"-size", "5"} with key "size" return "5", and a trailing
  		// "-size" with no value returns null; only the first match counts.
  		if (__theArguments[i].equals("-"+key)) {
  			if (i+1<__theArguments.length) return __theArguments[i+1];
  			else return null;
  		}
  	} // end of all arguments
  	return null; // An application but not parameter found
  }
  
	/**
	 * Gets the arguments passed to the application.
	 */
  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public void _setParentComponent(String component) { _simulation.setParentComponent(component); }

  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName, elementName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); }
  public boolean _saveVariables(String filename, String varNames) { return _simulation.saveVariables(filename, varNames); }
  public boolean _saveVariables(String filename, ArrayList varNames) { return _simulation.saveVariables(filename, varNames); }
  public boolean _saveText(String filename, String text) { return _simulation.saveText(filename, text); }
  public boolean _saveText(String filename, StringBuffer text) { return _simulation.saveText(filename, text); }
  
  public boolean _readState(String filename) { return _simulation.readState(filename); }
  public boolean _readVariables(String filename, String varNames) { return _simulation.readVariables(filename, (URL) null, varNames); }
  public boolean _readVariables(String filename, ArrayList varNames) { return _simulation.readVariables(filename, (URL) null, varNames); }
  public String _readText(String filename) { return _simulation.readText(filename); }
  public boolean _setVariables(String input, String format, String value) { 
    return _simulation.setVariables(input, format, value); 
  }
  public boolean _setVariables(String input) { return _simulation.setVariables(input); }
  public String _getVariables(String varNames) { return _simulation.getVariable(varNames); }

  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }
  
  /**
   * Quits the external applications and lets the view clean up on exit.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  // ----------------------------------
  // External applications handling code
  // ----------------------------------
  
  public String _externalInitCommand(String init) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  public synchronized void _externalSetValues(boolean extraCoordinates, ExternalApp _theApp) {
  }

  public synchronized void _externalGetValues(boolean play, ExternalApp _theApp) {
  }
  
  /**
   * Field initializers run before the constructor body, so this handler and the model variables
   * below already exist when the simulation is created.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("xva.jar", this);


	// ----------------------------------
	// Model variables
	// ----------------------------------
  public double range = 200;
  public double xmin = 0;
  public double xmax = range*2.0;
  public double ymin = -range/20.0;
  public double ymax = range/20.0;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/40.0;
  public double size2 = size/2.0;
  public String label = "play";
  public double zero = 0;
  public double vmax = range/5.0;
  public double amax = range/20.0;
  public double stroke = 2;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_vi = "initial V=0.0 m/s";
  public String l_tf = "ending time t=0.0 s";
  public String l_xtitle = "time (s)";
  public String l_v = "velocity";
  public String l_x = "displacement";
  public String l_a = "acceleration a";
  /**
   * x starts at xmin+size2 = 2.5, but _initialization1 moves it to xmin = 0.
   */
  public double x = xmin+size2;
  public double y = zero;
  public double vx0 = 0;
  public double vx = 10.0;
  public double vy = zero;
  public double ax = 0;
  public double ay = zero;
  /**
   * 300 steps of dt 0.05 bring t to about 15, which clears this limit by more than any rounding in
   * the summed time, so the run pauses there.
   */
  public double tmax = 14.9985;
  /**
   * getA does not read t1; the first interval simply runs until t2.
   */
  public double t1 = 0;
  public double t2 = 5;
  public double t3 = 10;
  /**
   * With vx0 = 0 the velocity is 50 at t = 5, -50 at t = 10 and 0 at t = 15, while x goes 0, 125,
   * 125, 0, so the body returns to its start when the run pauses.
   */
  public double a1 = 10.0;
  public double a2 = -20.0;
  public double a3 = 10.0;

	// ----------------------------------
	// Private references to the ODEs used for evolution (should not be modified outside this class and subclasses)
	// ----------------------------------
  private _ODE_evolution1 _ODEi_evolution1;

	// ----------------------------------
	// Model methods
	// ----------------------------------

  /**
   * Sets the starting time, position, velocity and acceleration.
   */
  public void _initialization1() {
    t = 0;
    vx = vx0;
    x = xmin;
    // ax is set here so the first frame shows a1 before any step has called getA.
    ax = a1;
  }

  /**
   * The state order is x, vx, t, and getState, getRate and step must all use that same order.
   */
  private class _ODE_evolution1 implements ODE {
    /**
    * Implements the ODE solver to compute the next step for evolution
    */
    private EulerRichardson __solver = null;

		/**
		 * Object that contains the current state for purposes of the stepping
		 */
    private double[] __state = null;
    private double _x;
    private double _vx;
    private double _t;
    
    _ODE_evolution1() { 
      initArrays();
      __solver = new EulerRichardson(this);
      // The step size is re-applied in every call to step, so a change to dt takes effect on the
      // next step.
      __solver.initialize(xva_2.this.dt);
    }

    private void initArrays() {
      __state = new double[3];
    }
      
    void step() {
      __solver.setStepSize(xva_2.this.dt);
      __solver.step();
			int i = 0; // index for state
			// The solver has advanced the array returned by getState, so the new values are read
			// back into the model's fields here.
			xva_2.this.x = __state[i++];
			xva_2.this.vx = __state[i++];
			xva_2.this.t = __state[i++];
    }
		public double[] getState() {
			int i = 0; // index for state
			__state[i++] = xva_2.this.x;
			__state[i++] = xva_2.this.vx;
			__state[i++] = xva_2.this.t;
 			return __state;
    }
    /**
     * getRate uses the state passed in, not the model's fields, because the solver evaluates trial
     * states within a step.
     */
    public void getRate(double[] state, double[] ratePlace) { 
			int i = 0; // index for state
			_x = state[i++];
			_vx = state[i++];
			_t = state[i++];
			i = 0; // index for rate
			ratePlace[i++] = _ODE_evolution1_1(_x, _vx, _t);
			ratePlace[i++] = _ODE_evolution1_2(_x, _vx, _t);
			// A rate of 1 for t lets the solver advance time together with x and vx.
			ratePlace[i++] = 1;
    }
    private double _ODE_evolution1_1(double x,double vx,double t) {
    	return vx;
    }
    private double _ODE_evolution1_2(double x,double vx,double t) {
    	// getA also writes ax, so after a step ax holds the acceleration from the solver's last
    	// rate evaluation.
    	return getA(t);
    }
  }

  /**
   * Toggles play/pause once the time passes tmax.
   */
  public void _constraints1() {
    // The first step that passes tmax pauses a playing run; an update while paused leaves it
    // paused.
    if (t>tmax && _isPlaying()) {
        playpause();
    }
  }

  /**
   * Switches between playing and paused, updating the button label.
   */
  public void playpause() {
    // label holds the text of the action that the button offers next: choosing play starts the run
    // and shows pause, and otherwise the run pauses and the label shows play.
    if (label==l_play) {
        label=l_pause;
        _play();
    } else {
        label=l_play;
        _pause();
    }
  }

  /**
   * Keeps the vertical coordinates at zero while dragging.
   */
  public void drag() {
    // The chained assignment zeroes the vertical position, velocity and acceleration, so dragging
    // can only change the horizontal values.
    ay = vy = y = zero;
  }

  /**
   * Returns the acceleration for the time interval containing t.
   */
  public double getA(double t) {
    // For example, t = 4.9 gives a1 = 10, t = 5 gives a2 = -20 (a boundary belongs to the later
    // interval), and t = 12 gives a3 = 10.
    if (t<t2) ax = a1;
    else if (t<t3) ax = a2;
    else ax = a3;
  return ax;
  }

  /**
   * Switches the labels to the zh_tw locale.
   */
  public void zh_tw() {
    l_play = "\u013d\u02DD\u00A9\u0144";
    l_reset = "\u00AD\u00AB\u0142]";
    l_pause = "\u013d\u010C\u00B0\u00B1";
    l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
    l_a = "\u0104[\u0142t\u00AB\u00d7 a";
    l_vi = "\u015E\u011B\u0142t\u00AB\u00d7 v=0.0 \u00A6\u011A/\u00AC\u00ED";
    l_tf = "\u00B5\u02DB\u00A7\u00F4\u00AE\u00C9\u00B6\u02C7 t=0.0 \u00AC\u00ED";
    l_xtitle = "\u00AE\u00C9\u00B6\u02C7 (\u00AC\u00ED)";
    l_v = "\u0142t\u00AB\u00d7";
    l_x = "\u00A6\u011B\u02DB\u013E";
    // label is set to the new l_play object because playpause compares label with l_play by
    // reference; the call to _initialize then restarts the run at t = 0.
    label = l_play;
    _initialize();
  }

  public void locale(String language) {
    // Language codes other than "zh_tw" leave the labels unchanged.
    if (language.equals("zh_tw")) {
      zh_tw();
    }
  }

  /**
   * Each parameter edit re-initializes the model, so the run restarts from t = 0 with the new
   * interval times and accelerations.
   */
  public void _method_for_t1_action() {
    _initialize();
  }

  public void _method_for_a1_action() {
    _initialize();
  }

  public void _method_for_t2_action() {
    _initialize();
  }

  public void _method_for_a2_action() {
    _initialize();
  }

  public void _method_for_t3_action() {
    _initialize();
  }

  public void _method_for_a3_action() {
    _initialize();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  /**
   * The velocity control's lower bound is the negative of vmax, -40 by default.
   */
  public double _method_for_VX_minimum() {
    return -vmax;
  }

  public void _method_for_VX_dragaction() {
    _initialize();
  }

  public void _method_for_v_dragaction() {
    drag();
  }

  /**
   * The acceleration element sits one size (5 by default) above the body's y.
   */
  public double _method_for_a_y() {
    return y + size;
  }

  public void _method_for_a_dragaction() {
    drag();
  }

  /**
   * Resets the model variables to their initial values
   */
  public void reset() {
    // This repeats the field initializers, so the derived values are recomputed from range in the
    // same order.
    range = 200;
    xmin = 0;
    xmax = range*2.0;
    ymin = -range/20.0;
    ymax = range/20.0;
    t = 0;
    dt = 0.05;
    size = range/40.0;
    size2 = size/2.0;
    label = "play";
    zero = 0;
    vmax = range/5.0;
    amax = range/20.0;
    stroke = 2;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_vi = "initial V=0.0 m/s";
    l_tf = "ending time t=0.0 s";
    l_xtitle = "time (s)";
    l_v = "velocity";
    l_x = "displacement";
    l_a = "acceleration a";
    x = xmin+size2;
    y = zero;
    vx0 = 0;
    vx = 10.0;
    vy = zero;
    ax = 0;
    ay = zero;
    tmax = 14.9985;
    t1 = 0;
    t2 = 5;
    t3 = 10;
    a1 = 10.0;
    a2 = -20.0;
    a3 = 10.0;
    // A new ODE object is built after dt is restored; step needs this object, so reset must run
    // before the first step.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the model variables with their initial values
   */
  public void initialize() {
    // Unlike reset, this keeps every parameter and only rewinds t, x, vx and ax.
    _initialization1();
  }

  /**
   * Advances the model one step further in its evolution.
   */
  public synchronized void step() {
    // synchronized so that a step does not interleave with other synchronized calls on this model.
    _ODEi_evolution1.step();
  }

  /**
   * Applies the constraints after each step.
   */
  public void update() {
    // Runs after each step, so the pause happens on the first step whose time exceeds tmax.
    _constraints1();
  }
}
