/*
 * Simulates water leaking through a hole in the side of a tank. The jet leaves horizontally at
 * sqrt(2*g*depth), and the water level falls at a rate proportional to that speed. The jet's
 * parabola is sampled into the x and y arrays. The constructor creates a simulation and view that
 * most underscore methods forward to. reset() restores every field and builds the integrator,
 * initialize() sets starting values and reloads the solver, step() advances level and time, and
 * update() recomputes the jet from the geometry fields that the drag handlers and play/pause
 * toggle change.
 */
package waterpressure;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;

/**
 * Keeps the whole state in public fields shared by the geometry methods, the drag handlers and the
 * inner integrator, which copies waterh and t in and out on every step.
 */
public class waterpressure_2 implements Model, ExternalClient {

	  // Class variables
	  public waterpressureSimulation _simulation = null;
	  public waterpressureView _view = null;
	  public waterpressure_2 _model = this;
	  private String[] __theArguments = null;
	  static LauncherApplet __theMainApplet = null;
	  private LauncherApplet __theApplet = null;
	  public MethodWithOneParameter __initMethod = null;

	  // Variables
	  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	  /**
	   * Every limit below derives from range; with 200 the frame spans x from -200 to 200 and y
	   * from -100 to 100, and reset() repeats these values.
	   */
	  public double range = 200.0;
	  public double xmin = -range;
	  public double xmax = range;
	  public double ymin = -range/2;
	  public double ymax = range/2;
	  public double t = 0.0;
	  public double dt = 0.05;
	  /**
	   * With range 200, size is 5 and size2 is 2.5; size2 keeps the hole that far inside the water
	   * in draghole() and scales the outflow rate.
	   */
	  public double size = range/40;
	  public double size2 = size/2;
	  public String label = "play";
	  public double stroke = 3;
	  public double zero = 180.20477815699658;
	  public double basex = 0;
	  public double basey = 0;
	  /**
	   * reset() fills bx and by with the tank's four corners (xmin, xmin, 0, 0 and ymax, 0, 0,
	   * ymax); dragbox() rewrites the first two x values.
	   */
	  public double[] bx;
	  public double[] by;
	  public double baseh = ymax;
	  /**
	   * waterh is the water level above basey and hy the height of the hole; their difference
	   * relative to basey is the depth that drives the jet.
	   */
	  public double waterh = ymax*0.9;
	  public double waterw = xmax;
	  public double hy = ymax/2;
	  public String l_play = "play";
	  public String l_pause = "pause";
	  public String l_reset = "reset";
	  public String l_init = "initialize";
	  public String l_showbase = "show baseline";
	  public String l_showvx = "show vx";
	  /**
	   * Number of sample points stored in x and y for the jet trajectory.
	   */
	  public int n = 200;
	  public double[] x;
	  public double[] y;
	  public double vy = 0;
	  public double vx;
	  public double h = 0;
	  public double depth = 0;
	  public double g = 980.0;
	  public double tmax = 0;
	  /**
	   * Integrates the two-element state [waterh, t].
	   */
	  private _ODE_evolution1 _ODEi_evolution1;

	  // Constructors
	  public static void main(String[] args) {
	    new waterpressure_2(args);
	  }
	  public waterpressure_2(String[] args) {
	    this(null, null, null, null, args);
	  }
	  public waterpressure_2(String _simName, Frame _frame, URL _codeBase, LauncherApplet applet, String[] args) {
	    __theArguments = args;
	    __theApplet = applet;
	    NumberFormat nf = NumberFormat.getInstance(); 
	    if(nf instanceof DecimalFormat){
	      DecimalFormat df=(DecimalFormat) nf;   
	      java.text.DecimalFormatSymbols custom= df.getDecimalFormatSymbols();    
	      custom.setDecimalSeparator('.');   
	    }
	    _simulation = new waterpressureSimulation(this,_simName,_frame,_codeBase);
	    _view = (waterpressureView) _simulation.getView();
	  }

	  // Methods
	  public View getView() { return _view; }
	  public Simulation getSimulation() { return _simulation; }
	  public LauncherApplet _getApplet() { return __theApplet; }
	  public void _play() { _simulation.play(); }
	  public void _pause() { _simulation.pause(); }
	  public void _step() { _simulation.step(); }
	  public void _setFPS(int fps)        { _simulation.setFPS(fps); }
	  public void _setDelay(int millisec) { _simulation.setDelay(millisec); }
	  /**
	   * External apps and the simulation are reset first, so the optional init method runs on
	   * freshly restored fields.
	   */
	  public void _reset() {
	    _external.reset();
	    _simulation.reset();
	    if (__initMethod!=null) __initMethod.invoke(0,this);
	  }
	  public void _initialize() { 
	    _external.reset();
	    _simulation.initialize(); 
	  }
	  /**
	   * Anchors the dialog on the named view element, or on the simulation's parent component when
	   * there is no view.
	   */
	  public void _alert(String address, String title, String message) {
	    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(address),message,title,JOptionPane.INFORMATION_MESSAGE);
	    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
	  }
	  public void _print(String s) {
	    if (_view!=null) _view.print(s);
	    else System.out.print(s);
	  }
	  public void _println(String s) {
	    if (_view!=null) _view.println(s);
	    else System.out.println(s);
	  }
	  public void _println() { 
	    if (_view!=null) _view.println(); 
	    else System.out.println();
	  }
	  public void _clearMessages() { 
	    if (_view!=null) _view.clearMessages();
	  }
	  public String _format(double x,String format) {
	    DecimalFormat df = new DecimalFormat(format);
	    return df.format(x);
	  }
	  /**
	   * An applet parameter takes precedence; otherwise arguments are read as "-name value" pairs,
	   * so {"-lang","zh_tw"} gives "zh_tw" for "lang", and a name in last position with no value
	   * yields null.
	   */
	  public String _getParameter(String name) {
	    if (__theApplet!=null) return __theApplet.getParameter(name);
	    if (__theArguments==null) return null;
	    for (int i=0; i<__theArguments.length; i++) {
	      if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return __theArguments[i+1];
	    }
	    return null;
	  }
	  public String[] _getArguments() { return __theArguments; }
	  public boolean _isPlaying() { return _simulation.isPlaying(); }
	  public boolean _isPaused() { return _simulation.isPaused(); }
	  public boolean _isApplet() { return __theApplet != null; }
	  public void _setParentComponent(String visualName) {
	    _simulation.setParentComponent(visualName);
	  }
	  public boolean _saveImage(String fileName,String elementName) {
	    return _simulation.saveImage(fileName,elementName);
	  }
	  public boolean _saveState(String filename) {
	    return _simulation.saveState(filename);
	  }
	  public boolean _saveVariables(String fileName, String varNames) {
	    return _simulation.saveVariables(fileName,varNames);
	  }
	  public boolean _saveVariables(String filename, ArrayList list) {
	    return _simulation.saveVariables(filename,list);
	  }
	  public boolean _saveText(String filename,String text) {
	    return _simulation.saveText(filename,text);
	  }
	  public boolean _saveText(String filename,StringBuffer text) {
	    return _simulation.saveText(filename,text);
	  }
	  public boolean _readState(String filename) {
	    return _simulation.readState(filename);
	  }
	  public boolean _readVariables(String fileName, String varNames) {
	    return _simulation.readVariables(fileName, (URL) null, varNames);
	  }
	  public boolean _readVariables(String filename, ArrayList list) {
	    return _simulation.readVariables(filename, (URL) null, list);
	  }
	  public String _readText(String filename) {
	    return _simulation.readText(filename);
	  }
	  public boolean _setVariables(String filename,String pattern,String name) {
	    return _simulation.setVariables(filename,pattern,name);
	  }
	  public boolean _setVariables(String statements) {
	    return _simulation.setVariables(statements);
	  }
	  public String _getVariables(String varNames) { 
	    return _simulation.getVariable(varNames);
	  }
	  public void _clearView() { 
	    if (_view != null) {
	      _view.initialize();
	    }
	  }
	  public void _resetView() { 
	    if (_view != null) {
	      _view.reset();
	      _view.initialize();
	    }
	  }
	  public void _onExit() {
	    _external.quit();
	    _view.onExit();
	  }
	  /**
	   * Reloads the solver from the current waterh and t; without this after a direct field
	   * change, the next step would start from the old state.
	   */
	  public void _resetSolvers() {
	    _ODEi_evolution1.resetSolver();
	    _external.resetIC();
	  }
	  public void _resetIC() {
	    _resetSolvers();
	  }
	  public String _externalInitCommand(String name) { 
	    StringBuffer buffer = new StringBuffer();   
	    return buffer.toString();
	  }
	  public synchronized void _externalSetValues(boolean resetIC, ExternalApp external) {
	  }
	  public synchronized void _externalGetValues(boolean resetIC, ExternalApp external) {
	  }
	  public synchronized void _externalGetValuesAndUpdate(boolean resetIC, ExternalApp external) {
	    _externalGetValues(resetIC,external); _simulation.update();
	  }
	  /**
	   * depth is taken from the level before waterh is raised to ymax: with defaults 90-(50-0)
	   * gives 40, and update() then recomputes it from the new level.
	   */
	  public void _initialization1() {
	// initialize variables
	    depth = waterh-(hy-basey);
	    waterh = ymax;
	  }
	  /**
	   * With defaults waterh 100, hy 50, basey 0: depth is 50, h is 150, tmax is sqrt(300/980),
	   * about 0.553, and vx is sqrt(98000), about 313.0.
	   */
	  public void _constraints1() {
	    zero = 0;
	    basex = xmin+waterw;
	// constraint 1
	    depth = waterh-(hy-basey);
	    // Drop from the hole to the bottom of the frame, since ymin equals -ymax.
	    h = hy+ymax;
	    tmax = Math.sqrt(2*h/g);
	    double sdt = tmax/n;
	    if(depth>0) vx = Math.sqrt(2*g*depth);
	    else {
	      vx = 0;
	      waterh = hy-basey;
	      if(_isPlaying()) playpause();
	    }
	    // Samples times from 0 to tmax*(n-1)/n in steps of sdt; the local t shadows the simulation
	    // time field.
	    for(int i = 0; i<n; i++) {
	      double t = i*sdt;
	      x[i] = basex+vx*t;
	      y[i] = hy-g*t*t/2;
	    }
	  }
	  /**
	   * label doubles as the run state: equal to l_play means paused, so each call flips both the
	   * label and the simulation.
	   */
	  public void playpause() {
	    if (l_play.equals(label)) {
	      label = l_pause;
	      _play();
	    } else {
	      label = l_play;
	      _pause();
	    }
	  }
	  /**
	   * Replaces every button label, sets label back to the play text, and reinitializes.
	   */
	  public void zh_tw() {
	    l_play = "\u013d\u02dd\u00a9\u0144";
	    l_reset = "\u00ad\u00ab\u0142]";
	    l_pause = "\u013d\u010c\u00b0\u00b1";
	    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
	    l_showbase = "\u0139\u0103\u0104\u00dc\u00a9\u0142\u02ddu";
	    l_showvx = "\u0139\u0103\u0104\u00dc\u013dQ\u0104X\u0142t\u00ab\u00d7";
	    label = l_play;
	    _initialize();
	  }
	  /**
	   * Only "zh_tw" is recognised; any other value leaves the labels unchanged.
	   */
	  public void locale(String loc) {
	    if (loc.equals("zh_tw")) zh_tw();
	  }
	  /**
	   * basex is the tank's right wall, clamped to at least 0.8*xmin. Dragging to -100 gives
	   * waterw 100 and bx[0]=bx[1]=-100; dragging to -190 is clamped to -160, giving waterw 40.
	   */
	  public void dragbox() {
	    baseh = ymax+basey;
	    hy = basey+waterh-depth;
	    if(basex<0.8*xmin) basex=0.8*xmin;
	    waterw = basex-xmin;
	    bx[0] = bx[1] = xmin-basex;
	  }
	  /**
	   * Keeps the hole between basey+size2 and basey+waterh-size2, from 2.5 to 97.5 with defaults
	   * and waterh 100, then recomputes depth.
	   */
	  public void draghole() {
	    if(hy>basey+waterh-size2) hy = basey+waterh-size2;
	    else if(hy<basey+size2) hy = basey+size2;
	    depth = waterh-(hy-basey);
	  }
	  public void _method_for_reset_action() {
	    _reset();;
	  }
	  public void _method_for_initialize_action() {
	    _initialize();;
	  }
	  public void _method_for_playpause_action() {
	    playpause();;
	  }
	  public void _method_for_box_dragaction() {
	    dragbox();;
	  }
	  public void _method_for_hole_dragaction() {
	    draghole();;
	  }
	  /**
	   * Baseline width from the tank wall to the right edge, 200 with basex 0 and xmax 200.
	   */
	  public double _method_for_baseline_sizex() {
	    return xmax-basex;
	  }
	  /**
	   * The integrator is created last because its constructor reads waterh and t, which must
	   * already hold their restored values.
	   */
	  public synchronized void reset() {
	    range = 200.0;
	    xmin = -range;
	    xmax = range;
	    ymin = -range/2;
	    ymax = range/2;
	    t = 0.0;
	    dt = 0.05;
	    size = range/40;
	    size2 = size/2;
	    label = "play";
	    stroke = 3;
	    zero = 180.20477815699658;
	    basex = 0;
	    basey = 0;
	    bx = new double[] {xmin, xmin, 0, 0};
	    by = new double[] {ymax, 0, 0, ymax};
	    baseh = ymax;
	    waterh = ymax*0.9;
	    waterw = xmax;
	    hy = ymax/2;
	    l_play = "play";
	    l_pause = "pause";
	    l_reset = "reset";
	    l_init = "initialize";
	    l_showbase = "show baseline";
	    l_showvx = "show vx";
	    n = 200;
	    x = new double[n];
	    for (int i=0;i<n;i++) x[i] = 0;
	    y = new double[n];
	    for (int i=0;i<n;i++) y[i] = 0;
	    vy = 0;
	    h = 0;
	    depth = 0;
	    g = 980.0;
	    tmax = 0;
	    _ODEi_evolution1 = new _ODE_evolution1();
	  }
	  /**
	   * Initial values come first so the solver is reloaded from the raised water level.
	   */
	  public synchronized void initialize() {
	    _initialization1();
	    _resetSolvers();
	  }
	  public synchronized void step() {
	    _ODEi_evolution1.step();
	  }
	  public synchronized void update() {
	    _constraints1();
	  }

	  // Auxiliary methods
	  static Class classForName(String className) {
	    try { return Class.forName(className); }
	    catch (ClassNotFoundException e) { throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e); }
	  }

	  // Inner class for Evolution "evolution1"
	  private class _ODE_evolution1 implements ODE {
	    private ODEBisectionEventSolver __solver = null;
	    private double[] __state = null;
	    private double _waterh;
	    private double _t;
	    _ODE_evolution1() { initArrays();
	       resetSolver();
	    }

	    private void initArrays() { __state = new double[2]; }
	    /**
	     * Uses Euler-Richardson inside a bisection event solver, with the class looked up once and
	     * cached in eulerRichardsonClass; the event is registered before initialize(dt).
	     */
	    void resetSolver() {
	      int i = 0;
	      __state[i++] = waterh;
	      __state[i++] = t;
	      __solver = new ODEBisectionEventSolver(this,(eulerRichardsonClass!=null)?eulerRichardsonClass:(eulerRichardsonClass=classForName("org.opensourcephysics.numerics.EulerRichardson")));
	      __solver.addEvent(new _ODE_evolution1_Event1());
	      __solver.initialize(dt);
	    }

	    /**
	     * Fields are copied into the state before each step, so drags and dt changes made between
	     * steps take effect, then copied back.
	     */
	    void step() {
	      __solver.setStepSize(dt);
	      int i = 0;
	      __state[i++] = waterh;
	      __state[i++] = t;
	      __solver.step();
	int j = 0;
	waterh = __state[j++];
	t = __state[j++];
	    }

	    public double[] getState() { return __state; }
	    /**
	     * Rate of the level comes from _ODE_evolution1_1; time advances at rate 1.
	     */
	    public void getRate(double[] _state_, double[] _rate_) {
	int i = 0;
	_waterh = _state_[i++];
	_t = _state_[i++];
	      int j = 0;
	      _rate_[j++] = _ODE_evolution1_1 (_waterh,_t);
	      _rate_[j++] = 1.0;
	    }

	    /**
	     * Detects the moment the water level reaches the hole height, to a tolerance of 0.001.
	     */
	    private class _ODE_evolution1_Event1 implements StateEvent {
	      public double getTolerance() { return 0.001; }
	      public double evaluate(double[] _state_) {
	int i = 0;
	_waterh = _state_[i++];
	_t = _state_[i++];
	        return userEvaluate(_waterh,_t); }
	      /**
	       * Positive while water stands above the hole and zero when the level reaches it.
	       */
	      public double userEvaluate(double _waterh, double _t) { return _waterh-(hy-basey); }
	      /**
	       * Writes the state at the located event back into waterh and t.
	       */
	      public boolean action() {
	int i = 0;
	waterh = __state[i++];
	t = __state[i++];
	        int j = 0;
	        __state[j++] = waterh;
	        __state[j++] = t;
	        return true;
	      }
	    }

	    /**
	     * Outflow proportional to jet speed and hole size, divided by tank width: with defaults
	     * -313.0*2.5/200 gives about -3.91 per unit time, and after a drag waterw is at least 40.
	     */
	    private double _ODE_evolution1_1(double _waterh, double _t) { return -vx*size2/waterw; } 
	  }
	/**
	 * Holds the integrator class after its first lookup in resetSolver().
	 */
	static Class eulerRichardsonClass;

	}
