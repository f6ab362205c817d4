/*
 * Models a mass on a vertical circle of radius R, with its angle cta measured from the top and its
 * angular speed omega advanced by an Euler–Richardson ODE solver. The zalnetroSimulation created
 * in the constructor drives the model through reset, initialize, step and update. reset() restores
 * every field and builds the solver object, so it must run before initialize() or step() can use
 * that object. step() moves cta, omega and t forward by dt. update() then derives position,
 * velocity and tension from the new angle for the view, and the remaining underscore methods
 * forward control, input and output to the simulation or view.
 */
package zalnetro;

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

public class zalnetro_2 implements Model, ExternalClient  {
  public zalnetroSimulation _simulation = null;
  public zalnetroView _view = null;
  public zalnetro_2 _model = this;                     // Convenience variable to access variables
  private String[] __theArguments = null;               // Arguments in the command line
  static LauncherApplet __theMainApplet = null;         // To keep track of the main applet
  private LauncherApplet __theApplet = null;            // To keep track of self as applet (if that is the case)
  public MethodWithOneParameter __initMethod = null;    // To keep track of the main init method of this model

  public static void main(String[] args) { // It also works as an application
    new zalnetro_2(args);
  }

  public zalnetro_2(String[] arguments) { // main constructor
    this(null, null, null, null, arguments);
  }

  /**
   * Stores the arguments and applet first, because _getParameter reads them. The view is fetched
   * from the simulation after it is built and cast to the concrete view type.
   */
  public zalnetro_2(String simName, Frame simFrame, URL simURL, LauncherApplet applet, String[] arguments) {
    this.__theArguments = arguments;
    this.__theApplet = applet;
    NumberFormat f = NumberFormat.getInstance();
    if (f instanceof DecimalFormat) { ((DecimalFormat) f).getDecimalFormatSymbols().setDecimalSeparator('.'); }
    _simulation = new zalnetroSimulation(this,simName,simFrame,simURL);
    _view = (zalnetroView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return this.__theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int FPS) { _simulation.setFPS(FPS); }
  public void _setDelay(int millisec) { _simulation.setDelay(millisec); }
  
  /**
   * External applications are reset before the simulation. The recorded init method, if one is
   * set, is invoked last.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if (this.__initMethod!=null) 
      this.__initMethod.invoke(0,this);
  }
  
  public void _initialize() { 
    _external.reset();
    _simulation.initialize();
  }
  public void _alert(String viewName,String title,String message) {
    if (_view!=null)
      JOptionPane.showMessageDialog(_view.getVisual(viewName),message,title,JOptionPane.INFORMATION_MESSAGE);
    else 
      JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
  }
  public void   _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }
  public void   _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
  public void   _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void   _clearMessages() { if (_view!=null) _view.clearMessages(); }
  public String _format(double d,String pattern) { return new DecimalFormat(pattern).format(d); }
  /**
   * Applet parameters take priority over the command line. For example, with arguments
   * {"-speed","3"}, _getParameter("speed") returns "3". A matching flag in the last position has
   * no following value, so the method returns null.
   */
  public String _getParameter(String name) {
    if (this.__theApplet!=null) return this.__theApplet.getParameter(name);
    if (this.__theArguments==null) return null;
    for (int i=0;i<this.__theArguments.length;i++)
      if (this.__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return this.__theArguments[i+1];
    return null;
  }
  public String[] _getArguments() { return this.__theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public void _setParentComponent(String classname) { _simulation.setParentComponent(classname); } 
  public boolean _saveImage(String filename,String elementName) { return _simulation.saveImage(filename,elementName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); } 
  public boolean _saveVariables(String filename,String varNames) { return _simulation.saveVariables(filename,varNames); }
  public boolean _saveVariables(String filename,ArrayList varNames) { return _simulation.saveVariables(filename,varNames); }
  public boolean _saveText(String filename,String text) { return _simulation.saveText(filename,text); }
  public boolean _saveText(String filename,StringBuffer  buff) { return _simulation.saveText(filename,buff); }
  public boolean _readState(String filename) { return _simulation.readState(filename); } 
  public boolean _readVariables(String filename,String varNames) { return _simulation.readVariables(filename,(URL) null,varNames); }
  public boolean _readVariables(String filename,ArrayList varNames) { return _simulation.readVariables(filename,(URL) null,varNames); }
  public String _readText(String filename) { return _simulation.readText(filename); }
  public boolean _setVariables(String resName,String varList,String valueList) { return _simulation.setVariables(resName,varList,valueList); } 
  public boolean _setVariables(String namesAndValues) { return _simulation.setVariables(namesAndValues); } 
  public String _getVariables(String varNames) { return _simulation.getVariable(varNames); } 
  public void _clearView() { if (_view!=null) _view.initialize();  }
  public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }
  /**
   * Uses _view without a null check, unlike the print helpers.
   */
  public void _onExit() { _external.quit(); _view.onExit(); }

  /** An instance of the Evolution ODE solver */
  private _ODE_evolution1    _ODEi_evolution1;
  /** Reset the solver for Evolution  */
  public void _resetSolvers () { _ODEi_evolution1.resetSolver();  _external.resetIC(); }
  /**
   * Rebuilds the solver state from the current cta, omega and t, so values edited by hand become
   * the new initial conditions.
   */
  public void _resetIC() { _resetSolvers(); }
  /** Initialization of the external applications */
  public String _externalInitCommand(String name) { StringBuffer __buff = new StringBuffer();  return __buff.toString(); }
  /** Methods to interact with other external applications */
  public synchronized void _externalSetValues(boolean synchronize, ExternalApp applications) { }
  public synchronized void _externalGetValues(boolean synchronize, ExternalApp applications) { }
  /**
   * Runs update() after pulling values so that derived quantities match the values just received.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean propagate, ExternalApp applications) {
    _externalGetValues(propagate, applications);
    _simulation.update();
  }
  /** Variables for external applications */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Initializers run in declaration order, and several depend on earlier fields. xmin to ymax,
   * size and D use range; R uses D; y and omega use R; mg uses m and g. With range 200 this gives
   * D = 160, R = 80, omega = sqrt(9.8/80) = 0.35 and mg = 9.8.
   */
  public double range = 200.0;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/20.0;
  public double D = 0.8*range;
  public double R = D/2.0;
  public double g = 9.8;
  public double zero = 0.0;
  public double stroke = 3.0;
  /**
   * zero is declared earlier, so x starts at 0.0 and the mass starts at the top, (0, R).
   */
  public double x = zero;
  public double y = R;
  public double cta = 0.0;
  /**
   * This is the speed at the top for which the tension is zero. With R = 80, T = 1*80*0.1225 - 9.8
   * = 0.
   */
  public double omega = Math.sqrt(g/R);
  public double m = 1.0;
  public double T = 0.0;
  public double Tx = 0.1;
  public double Ty = 0.1;
  public double vx = 0.0;
  public double vy = 0.0;
  public double mg = m*g;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  /**
   * playpause compares label by reference with l_play. It therefore has to be assigned the same
   * String object, not just an equal one.
   */
  public String label = "play";
  public String l_showv = "show V";
  public String l_showt = "show T";
  public String l_showmg = "show mg";

  /** Computes position, tension and velocity from the angle */
  public void _constraints1 () {
  
    // The angle is taken from the +y axis, so cta = 0 puts the mass at (0, R). Increasing cta
    // moves it toward +x.
    double cosa =  Math.cos(cta);
    double sina =  Math.sin(cta);
    x = R*sina;
    y = R*cosa;
    // Radial balance gives the tension as T = m R omega^2 - m g cos(cta). Tx and Ty scale (sin,
    // cos) by -T, so a positive T points toward the centre.
    T = m*R*omega*omega - mg*cosa;
    Tx = -T*sina;
    Ty = -T*cosa;
    // Velocity is R*omega along the tangent. At cta = 0 with omega = 0.35 this gives vx = 28 and
    // vy = 0.
    vx =  R*omega*cosa;
    vy =  -R*omega*sina;
  }

  /** Private class for the Evolution ODE Solver */
  private class _ODE_evolution1 implements ODE {
    /**
     * A new solver is created on each reset, and its step size is set again before every step.
     */
    private EulerRichardson __solver = null;
    /** The double state vector */
    private double[] __state = null;
    // Instances of inner variables 
    private double _cta;
    private double _omega;
    private double _t;

    /** Constructor */
    _ODE_evolution1() {
      // The array must exist before resetSolver writes into it.
      initArrays();
      resetSolver();
    }

    /** Initialization for arrays. */
    private void initArrays() {
      __state = new double[3];
    }

    /** Create (or reset) the solver for Evolution */
    void resetSolver() {
      int i =0;
      __state[i++] = cta;
      __state[i++] = omega;
      __state[i++] = t; 
      __solver = new EulerRichardson(this);
      // Initializes the solver with the dt current at reset time.
      __solver.initialize(dt);
    }

    /** Performs a single step for the solver Evolution */
    void step() {
      // Re-reads dt so that a change made while the simulation runs takes effect on the next step.
      __solver.setStepSize(dt);
      int i = 0;
      // Inner variables copies
      __state[i++] = cta;
      __state[i++] = omega;
      __state[i++] = t; 
      __solver.step();
      // Copy back
      i = 0;
      // Writes the solver's results back into the fields that the view and _constraints1 read.
      cta = __state[i++]; 
      omega = __state[i++]; 
      t = __state[i++]; 
    }

    /** The state vector used by the solver */
    public double[] getState() { return __state; }
    /** The rates passed to the solver (defines the RHS) */
    public void getRate(double[] __state,double[] __rate) {
      // Copy state into inner variables 
      int i = 0; 
      _cta = __state[i++]; 
      _omega = __state[i++]; 
      _t = __state[i++]; 
      // Call all methods to get the rates
      i = 0;;
      // The rates are dcta/dt = omega and domega/dt = g*sin(cta)/R, and the third entry makes t
      // advance at rate 1. At cta = 0 the angular acceleration is zero. Any displacement away from
      // the top then grows.
      __rate[i++] = _ODE_evolution1_1(_cta,_omega,_t);
      __rate[i++] = _ODE_evolution1_2(_cta,_omega,_t);
      __rate[i++] = 1.0;
    }
    private double _ODE_evolution1_1(double cta,double omega,double t) { return omega; }
    /**
     * Reads g and R from the enclosing model at each call, rather than the copies taken at reset.
     */
    private double _ODE_evolution1_2(double cta,double omega,double t) { return g*Math.sin(cta)/R; }
  }

  /**
   * Replaces the button texts, resets label to the new l_play object so playpause still matches
   * it, and re-initializes the simulation.
   */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_showv = "\u0139\u0103\u0104\u00dc\u0142t\u00ab\u00d7";
    l_showt = "\u0139\u0103\u0104\u00dc\u00b1i\u00a4O";
    l_showmg = "\u0139\u0103\u0104\u00dc\u00ad\u00ab\u00a4O";
    label = l_play;
    this._initialize();
  }

  public void locale(final String locale) {
    // Only "zh_tw" is recognised, and any other value leaves the texts unchanged. A null locale
    // throws, because equals is called on it.
    if (locale.equals("zh_tw")) zh_tw ();
  };

  public void playpause() {
    // Any label other than l_play, including l_pause, counts as playing, so the next call pauses.
    if (label==l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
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
   * Negative because the weight arrow points down. With the defaults its length is 9.8.
   */
  public double _method_for_Arrowmg_sizey() { return -mg; }

  /**
   * Repeats the field initializers in the same dependency order, so that R is known before y and
   * omega, and m and g before mg. It then replaces the solver, whose constructor seeds it from the
   * restored cta, omega and t.
   */
  public synchronized void reset() {
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/20.0;
    D = 0.8*range;
    R = D/2.0;
    g = 9.8;
    zero = 0.0;
    stroke = 3.0;
    x = zero;
    y = R;
    cta = 0.0;
    omega = Math.sqrt(g/R);
    m = 1.0;
    T = 0.0;
    Tx = 0.1;
    Ty = 0.1;
    vx = 0.0;
    vy = 0.0;
    mg = m*g;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_showv = "show V";
    l_showt = "show T";
    l_showmg = "show mg";
    // Sets up the Evolution ODE Solver
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }

  public synchronized void initialize() {
    this._resetSolvers();
  }

  /**
   * Advances only the ODE state. Position, tension and velocity stay stale until update() runs.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();  // Evolution is an ODE Solver
  }

  public synchronized void update() { 
  // Recomputes x, y, T, Tx, Ty, vx and vy from cta and omega.
  _constraints1(); // Derived quantities from the current angle
  }
}
