package xvav;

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

public class xvav_2 implements Model, ExternalClient {
	
	// ----------------------------------
	// Main method
	// ----------------------------------
  static public void main(String[] args) { 
    new xvav_2(args); 
  }
	
	// ----------------------------------
	// Public references for the different parts of the runtime application
	// ----------------------------------
  public xvavSimulation _simulation = null;
  public xvavView _view = null;
  public xvav_2 _model = this;
  
	// ----------------------------------
	// References for the different parts of the Easy Java Simulation
	// ----------------------------------
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;
  
	// ----------------------------------
	// Constructor
	// ----------------------------------
  public xvav_2( String[] _arguments) {
    this( null, null, null, null, _arguments);
  }

  public xvav_2( String _instanceName, Frame _mainFrame, URL _codeBase, LauncherApplet _theApplet, String[] _arguments) {
    this.__theArguments = _arguments;
    this.__theApplet = _theApplet;  
    // Make sure the number decimal separator is a dot
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat)
        ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    
    _simulation = new xvavSimulation(this, _instanceName, _mainFrame, _codeBase);
    _view = (xvavView) _simulation.getView();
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
    // External applications are reset first, then the simulation. The optional init method runs
    // last, on the freshly reset model.
    _external.reset();
    _simulation.reset(); 
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }
  public void _initialize() { 
    _external.reset();
    _simulation.initialize(); 
  }

  public void _alert(String wClass, String title, String message) {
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
  	// For an applet, only applet parameters are consulted and command-line arguments are ignored.
  	if (__theApplet!=null) return __theApplet.getParameter(key); // An applet
  	if (__theArguments==null) return null; // No arguments passed
  	// The first "-key" match wins. A key given as the last argument has no value and yields null.
  	for (int i=0; i<__theArguments.length; i++) {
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
    // External applications are quit before the view cleans up.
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
   * Field initializers run before the constructor body, so _external exists before the simulation
   * is created and before _reset or _initialize can use it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("xvav.jar", this);



	// ----------------------------------
	// Model variables
	// ----------------------------------
  public double range = 200;
  /**
   * The derived ranges follow range = 200: x spans -200..200, y spans -10..10, size = 5, size2 =
   * 2.5 and vmax = 40.
   */
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/20.0;
  public double ymax = range/20.0;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/40.0;
  public double size2 = size/2.0;
  public double zero = 0;
  public double tmax = 15;
  public double vt = 0;
  public double stroke = 2;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_clear = "clear";
  /**
   * The v-t graph: n nodes (T[i], yv[i]), T[i] = i*delt.
   */
  public int n = 6;
  /**
   * delt = 15/(6-1) = 3, so the nodes fall at T = 0, 3, 6, 9, 12, 15. n must be at least 2.
   */
  public double delt = tmax/(n-1);
  /**
   * T holds zeros until _initialization1 or a drag of the graph fills it.
   */
  public double[] T = new double[n];
  /**
   * yv must hold exactly n values, one per node.
   */
  public double[] yv = {0, 30, 30, 0, -30, -30};
  public double vmax = range/5.0;
  public double x = 0;
  public double a = 0;
  public double xi = 0;
  /**
   * The segment of the graph that holds t: T[id] <= t < T[id+1].
   */
  public int id = 0;

	// ----------------------------------
	// Private references to the ODEs used for evolution (should not be modified outside this class and subclasses)
	// ----------------------------------
  private _ODE_evolution1 _ODEi_evolution1;

	// ----------------------------------
	// Model methods
	// ----------------------------------

  /**
   * Starts at xi at t = 0, with the nodes evenly spread over 0..tmax.
   */
  public void _initialization1() {
    t = 0;
    // Each run starts from where the body was last dropped.
    x = xi;
    delt = tmax/(n-1);
    for (int i=0; i<n; i++) T[i] = i*delt;
  }

  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;

    _ODE_evolution1() {
      // State layout: x, t.
      __state = new double[2];
      __solver = new EulerRichardson(this);
      __solver.initialize(xvav_2.this.dt);
    }

    void step() {
      __solver.setStepSize(xvav_2.this.dt);
      __solver.step();
			x = __state[0];
			t = __state[1];
    }
		public double[] getState() {
			__state[0] = x;
			__state[1] = t;
 			return __state;
    }
    public void getRate(double[] state, double[] ratePlace) {
			// Velocity is read at the stage's own time, state[1]. Within a segment v is linear, so
			// the midpoint step of EulerRichardson integrates it exactly; only a step that
			// straddles a node carries error.
			ratePlace[0] = getV(state[1]);
			ratePlace[1] = 1;
    }
  }

  /**
   * The velocity and acceleration on the graph at t; the run pauses at tmax.
   */
  public void _constraints1() {
    id = segment(t);
    // The acceleration is the slope of the current segment, e.g. (30-0)/3 = 10 on the first
    // segment and (0-30)/3 = -10 on the third.
    a = (yv[id+1]-yv[id])/delt;
    vt = getV(t);
    // The half-step tolerance stops the run even when 300 steps of 0.05 leave t just below 15,
    // since it is compared against 14.975. playpause pauses here only because label is l_pause
    // while playing.
    if (_isPlaying() && t>=tmax-dt/2) playpause();
  }

  /**
   * The segment of the graph that holds the time (the first or last one outside 0..tmax).
   */
  public int segment(double time) {
    // Clamping to 0..n-2 keeps id+1 a valid index. For example t = 7 gives 2, t = 15 gives
    // floor(5) = 5 clamped to 4, and a negative t gives 0.
    return Math.max(0, Math.min(n-2, (int) Math.floor(time/delt)));
  }

  /**
   * The velocity at a time: linear between the nodes of its segment.
   */
  public double getV(double time) {
    int i = segment(time);
    // For example t = 10.5 falls in segment 3, giving 0 + (-30 - 0)·(10.5 - 9)/3 = -15. At t = 15
    // it gives yv[5] exactly.
    return yv[i]+(yv[i+1]-yv[i])*(time-T[i])/delt;
  }

  /**
   * Switches between playing and paused, updating the button label.
   */
  public void playpause() {
    // The labels are compared by reference. label is only set from l_play, l_pause or the interned
    // literal "play".
    if (label==l_play) {
        label=l_pause;
        _play();
    } else {
        label=l_play;
        _pause();
    }
  }

  public double _method_for_Particle2_sizex() {
    return tmax/40.0;
  }

  public double _method_for_Particle2_sizey() {
    return 2*size;
  }

  public double _method_for_PlottingPanelV_minimumY() {
    return -vmax;
  }

  /**
   * Nodes move only up and down, within -vmax..vmax.
   */
  public void _method_for_Polygon_dragaction() {
    for (int i=0; i<n; i++) {
      // Node times are rewritten so a drag cannot move a node sideways, and each value is clamped
      // to -40..40.
      T[i] = i*delt;
      yv[i] = Math.max(-vmax, Math.min(vmax, yv[i]));
    }
  }

  public double _method_for_ParticleSet_sizex() {
    return tmax/40.0;
  }

  public double _method_for_ParticleSet_sizey() {
    return vmax/20.0;
  }

  public double _method_for_Particle3_sizex() {
    return tmax/40.0;
  }

  public double _method_for_Particle3_sizey() {
    return vmax/20.0;
  }

  /**
   * The steepest slope the graph can have: from -vmax to vmax in one segment.
   */
  public double _method_for_PlottingPanelA_minimumY() {
    // With vmax = 40 and delt = 3 the axis spans about -26.7..26.7.
    return -2*vmax/delt;
  }

  public double _method_for_PlottingPanelA_maximumY() {
    return 2*vmax/delt;
  }

  public double _method_for_Particle4_sizex() {
    return tmax/40.0;
  }

  public double _method_for_Particle4_sizey() {
    return vmax/delt/10.0;
  }

  /**
   * The body stays on its line; where it is dropped is where the next run starts.
   */
  public void _method_for_Particle_dragaction() {
    zero = 0;
    // xi takes the dropped position.
    xi = x;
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

  public void _method_for_clear_action() {
    _resetView();
  }

  /**
   * Resets the model variables to their initial values
   */
  public void reset() {
    range = 200;
    xmin = -range;
    xmax = range;
    ymin = -range/20.0;
    ymax = range/20.0;
    t = 0;
    dt = 0.05;
    size = range/40.0;
    size2 = size/2.0;
    zero = 0;
    tmax = 15;
    vt = 0;
    stroke = 2;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_clear = "clear";
    n = 6;
    delt = tmax/(n-1);
    T = new double[n];
    // A fresh array replaces the one that graph drags changed in place.
    yv = new double[] {0, 30, 30, 0, -30, -30};
    vmax = range/5.0;
    x = 0;
    a = 0;
    xi = 0;
    id = 0;
    // A new ODE is built on reset so the solver starts again with the reset dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the model variables with their initial values
   */
  public void initialize() {
    _initialization1();
  }

  /**
   * Advances the model one step further in its evolution.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Applies the constraints after each step.
   */
  public void update() {
    _constraints1();
  }
}
