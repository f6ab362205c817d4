/*
 * Computes the static balance of a weight m held by two segments that end at side weights m1 and
 * m2, then animates two points leaving the knot. drag() derives angles, lengths, knot position and
 * force components from the masses, and setanimation() turns them into constant velocities and
 * starts play. On each step the inner ODE copies t1x, t1y, t2x, t2y and t into its state, advances
 * them, and copies them back; update() then applies _constraints1, which stops the motion after T
 * and rewinds it after 2T. reset() restores the declared defaults and rebuilds the ODE, and
 * initialize() reruns drag before reloading the solver.
 */
package raldatix;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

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

public class raldatix_2 implements Model, ExternalClient {

  public raldatixSimulation _simulation = null;
  public raldatixView _view = null;
  public raldatix_2 _model = this;
  private String[] __theArguments = null;
  /**
   * Static, so every instance shares it; the applet writes it before constructing a model.
   */
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet=null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new raldatix_2(args);
  }

  public raldatix_2(String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * Any of _name, _parentFrame, _codebase and _applet may be null, as main passes through the
   * one-argument constructor; a null applet makes _isApplet false and sends _getParameter to the
   * argument array.
   */
  public raldatix_2(String _name, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet=_applet;

    // force dot as decimal separator
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbol = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols();
      _symbol.setDecimalSeparator('.');
    }

    // Java runs the field initializers, including _external and the model variables, before this
    // body, so the simulation is built over fully initialized fields.
    _simulation = new raldatixSimulation(this,_name,_parentFrame,_codebase);
    _view = (raldatixView) _simulation.getView();
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public void _play() {
    _simulation.play();
  }

  public void _pause() {
    _simulation.pause();
  }

  public void _step() {
    _simulation.step();
  }

  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }

  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }

  /**
   * _external is reset first, then the simulation; the optional __initMethod runs last, with 0 as
   * its first argument, so it sees the restored state.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if( __initMethod!=null ) __initMethod.invoke(0,this);
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * With a view, the dialog is placed over the named visual; without one, it is placed over the
   * simulation's parent component.
   */
  public void _alert(String visual,String title, String text) {
   if(_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(visual),text, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
   else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),text, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print(String text) {
    if(_view!=null) _view.print(text);
    else System.out.print(text);
  }

  public void _println(String text) {
    if(_view!=null) _view.println(text);
    else System.out.println(text);
  }

  public void _println() {
    if(_view!=null) _view.println();
    else System.out.println();
  }

  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  }

  public String _format(double value,String pattern) {
    return (new java.text.DecimalFormat(pattern)).format(value);
  }

  /**
   * Applet parameters win whenever an applet exists, even if arguments were also given. Otherwise
   * the first "-name" entry that has another entry after it supplies the value: for {"-size","3"},
   * _getParameter("size") gives "3", while a trailing "-size" with nothing after it yields null.
   */
  public String _getParameter(String name) {
    if(__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++)
      if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return (__theArguments[i+1]);
    return null;
  }

  public String[] _getArguments() {
    return __theArguments;
  }

  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  public boolean _isApplet() {
    return (__theApplet!=null);
  }

  public void _setParentComponent(String visual) {
    _simulation.setParentComponent(visual);
  }

  public boolean _saveImage(String _filename, String visual) {
    return _simulation.saveImage(_filename,visual);
  }

  public boolean _saveState(String _filename) {
    return _simulation.saveState(_filename);
  }

  public boolean _saveVariables(String _filename, String vars) {
    return _simulation.saveVariables(_filename,vars);
  }

  public boolean _saveVariables(String _filename, ArrayList vars) {
    return _simulation.saveVariables(_filename,vars);
  }

  public boolean _saveText(String _filename, String txt) {
    return _simulation.saveText(_filename,txt);
  }

  public boolean _saveText(String _filename, StringBuffer txt) {
    return _simulation.saveText(_filename,txt);
  }

  public boolean _readState(String _filename) {
    return _simulation.readState(_filename);
  }

  public boolean _readVariables(String _filename, String vars) {
    return _simulation.readVariables(_filename,(java.net.URL)null,vars);
  }

  public boolean _readVariables(String _filename, ArrayList vars) {
    return _simulation.readVariables(_filename,(java.net.URL)null,vars);
  }

  public String _readText(String _filename) {
    return _simulation.readText(_filename);
  }

  public boolean _setVariables(String listvars,String listvals,String _filename) {
    return _simulation.setVariables(listvars,listvals,_filename);
  }
  public boolean _setVariables(String _statements) {
    return _simulation.setVariables(_statements);
  }

  public String _getVariables(String _varNames) {
    return _simulation.getVariable(_varNames);
  }

  public void _clearView() {
    if(_view!=null) _view.initialize();
  }

  public void _resetView() {
    if(_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * Requires a non-null _view, which the printing and view methods above check for.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  /**
   * _ODEi_evolution1 is assigned only in reset(), so this must not run before reset() has been
   * called.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  public String _externalInitCommand(String command) {
    StringBuffer _myCommand = new StringBuffer();
    return _myCommand.toString();
  }

  public synchronized void _externalSetValues(boolean all, ExternalApp caller) {
  }

  public synchronized void _externalGetValues(boolean all, ExternalApp caller) {
  }

  /**
   * Values are fetched first, so the update that runs the constraints sees them.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean all, ExternalApp caller) {
    _externalGetValues(all,caller);
    _simulation.update();
  }

  /**
   * Built among the field initializers, before the constructor body, because _reset, _initialize
   * and _onExit call it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Defaults derive from range in declaration order: xmin=-100, xmax=100, size=2.5, size2=10,
   * L=180, x1=-50, x2=50. reset() repeats the same assignments, so changing a default means
   * changing both places.
   */
  public double range = 200.0;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/80.0;
  public double size2 = size*4.0;
  public double scale = 3.0;
  public  String eqn = "";
  public double zero = 0.0;
  public double x = 0.0;
  public double y = 0.0;
  public double vx = 5.0;
  public double vy = 0.0;
  public double x1 = xmin/2.0;
  public double y1 = 0.0;
  public double x2 = xmax/2.0;
  public double y2 = 0.0;
  public double vy1 = 0.0;
  public double vy2 = 0.0;
  public double m1 = 1.2;
  public double m2 = 1.4;
  public double m = 2.0;
  public double g = 9.8;
  /**
   * These start from size, but drag() recomputes them from size2, e.g. s = 10·√2 ≈ 14.1.
   */
  public double s = size*Math.sqrt(m);
  public double s1 = size*Math.sqrt(m1);
  public double s2 = size*Math.sqrt(m2);
  public double c1 = 0.0;
  public double c2 = 0.0;
  public double L1 = 0.0;
  public double L2 = 0.0;
  public double L = 0.9*range;
  /**
   * t1x through t2y are the two moving points the ODE integrates; drag() later places both at the
   * knot.
   */
  public double t1x = 0.1;
  public double t1y = 0.1;
  public double t2x = 0.1;
  public double t2y = 0.1;
  public Object clr = null;
  public double m1vx = 0.0;
  public double m1vy = 0.0;
  public double m2vx = 0.0;
  public double m2vy = 0.0;
  /**
   * These are the constant rates the ODE returns; setanimation fills them and _constraints1 zeroes
   * them.
   */
  public double t1vx = 0.0;
  public double t1vy = 0.0;
  public double t2vx = 0.0;
  public double t2vy = 0.0;
  /**
   * Duration of the motion; with dt 0.05, reaching T=5 takes 100 steps.
   */
  public double T = 5.0;
  public double t1dx = 0.1;
  public double t1dy = 0.1;
  public double t2dx = 0.1;
  public double t2dy = 0.1;
  public double m1x = 0.0;
  public double m1y = 0.0;
  public double m2x = 0.0;
  public double m2y = 0.0;
  public  String l_play = "play";
  public  String l_pause = "pause";
  public  String l_reset = "reset";
  public  String l_init = "initialize";
  public  String label = "play";
  /**
   * Created by reset() and kept until the next reset().
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * x1 and x2 are reassigned after drag(), so the values drag derived from them come from the
   * positions at entry.
   */
  public void _initialization1() {
    drag();
    eqn = "T_1cos\theta_1+T_2cos\theta_2=mg, T_1sin\theta_1=T_2sin\theta_2";
    x1 = xmin/2.0;
    x2 = xmax/2.0;
  }

  /**
   * Integrates the state [t1x, t1y, t2x, t2y, t]; since each rate is an outer velocity field, the
   * motion between steps is straight-line at constant speed.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _t1x;
    private double _t1y;
    private double _t2x;
    private double _t2y;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[5];
    }

    /**
     * Loads the current outer fields into the state and creates a fresh solver initialized with
     * dt, dropping anything the previous solver held.
     */
    void resetSolver() {
      int i = 0;
      __state[i++] = t1x;
      __state[i++] = t1y;
      __state[i++] = t2x;
      __state[i++] = t2y;
      __state[i++] = t;

      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    void step() {
      // The step size is reread on each step, so a change to dt takes effect at once.
      __solver.setStepSize(dt);
      int i = 0;
      // The outer fields are copied in before stepping, so changes made since the last step, such
      // as drag() or _constraints1 moving the points, are not overwritten by the previous state.
      __state[i++] = t1x;
      __state[i++] = t1y;
      __state[i++] = t2x;
      __state[i++] = t2y;
      __state[i++] = t;


      __solver.step();
      // Results are copied back so the view and the constraints read the new positions.
      i = 0;
      t1x = __state[i++];
      t1y = __state[i++];
      t2x = __state[i++];
      t2y = __state[i++];
      t = __state[i++];

    }

    public double[] getState() {
      return __state;
    }

    /**
     * Each rate depends only on the outer velocity fields, not on the state passed in; the last
     * entry is 1, so t advances by the step size.
     */
    public void getRate(double[] state, double[] rate) {
      int i = 0;
      _t1x = state[i++];
      _t1y = state[i++];
      _t2x = state[i++];
      _t2y = state[i++];
      _t = state[i++];

      i = 0;
      rate[i++] = _ODE_evolution1_1(_t1x, _t1y, _t2x, _t2y, _t);
      rate[i++] = _ODE_evolution1_2(_t1x, _t1y, _t2x, _t2y, _t);
      rate[i++] = _ODE_evolution1_3(_t1x, _t1y, _t2x, _t2y, _t);
      rate[i++] = _ODE_evolution1_4(_t1x, _t1y, _t2x, _t2y, _t);
      rate[i++] = 1.0;
    }

    private double _ODE_evolution1_1(double t1x, double t1y, double t2x, double t2y, double t) {
      return t1vx;
    }

    private double _ODE_evolution1_2(double t1x, double t1y, double t2x, double t2y, double t) {
      return t1vy;
    }

    private double _ODE_evolution1_3(double t1x, double t1y, double t2x, double t2y, double t) {
      return t2vx;
    }

    private double _ODE_evolution1_4(double t1x, double t1y, double t2x, double t2y, double t) {
      return t2vy;
    }

  }

  /**
   * Runs after each step through update(). Once t passes T all velocities become zero and the
   * points stop where they are; once t passes 2T the simulation pauses, and t and both points
   * return to the knot (x, y). With T=5 the points move for 5 time units and rest until 10.
   */
  public void _constraints1() {
    zero = 0.0;
    if (t>T) {
      m2vy = zero;
      m2vx = zero;
      m1vy = zero;
      m1vx = zero;
      t2vy = zero;
      t2vx = zero;
      t1vy = zero;
      t1vx = zero;
      if (t>2.0*T) {
        _pause();
        t = 0.0;
        t1x = t2x = x;
        t1y = t2y = y;
      }
    }
  }

  /**
   * Recomputes the balance from m, m1, m2 and the supports x1, x2, and sets t to 0. With the
   * defaults (m=2, m1=1.2, m2=1.4, x1=-50, x2=50): c1 = asin(3.48/4.8) ≈ 0.811 rad and c2 =
   * asin(4.52/5.6) ≈ 0.940 rad; L1 ≈ 82.0, so the knot sits near (6.5, 40.5) and y1 =
   * 100-(180-82.0) ≈ 2.0.
   */
  public  void drag() {
    t = 0.0;
    s = size2*Math.sqrt(m);
    s1 = size2*Math.sqrt(m1);
    s2 = size2*Math.sqrt(m2);

    // If one mass exceeds the sum of the other two, an argument leaves [-1, 1], Math.asin returns
    // NaN, and the lengths and positions below become NaN too.
    c1 = Math.asin((m*m+m1*m1-m2*m2)/(2*m*m1));
    c2 = Math.asin((m*m+m2*m2-m1*m1)/(2*m*m2));

    // These solve L1·cos c1 + L2·cos c2 = x2-x1 together with L1·sin c1 = L2·sin c2, so both
    // segments end at the same knot.
    L1 = (x2-x1)/(Math.cos(c1)+Math.sin(c1)*Math.cos(c2)/Math.sin(c2));
    L2 = (x2-x1)/(Math.cos(c2)+Math.sin(c2)*Math.cos(c1)/Math.sin(c1));

    // The part of total length L not used by each segment hangs below ymax and gives that side
    // weight's height.
    y1 = ymax-(L-L1);
    y2 = ymax-(L-L2);

    x = x1+L1*Math.cos(c1);
    y = ymax-L1*Math.sin(c1);

    t1x = t2x = x;
    t1y = t2y = y;
    
    // t1dx is negative, toward x1, and t2dx positive; setanimation scales these components into
    // the target offsets.
    t1dx = -m1*g*Math.cos(c1);
    t2dx = m2*g*Math.cos(c2);
    t1dy = m1*g*Math.sin(c1);
    t2dy = m2*g*Math.sin(c2);

    // Green when the knot's width s horizontally overlaps either side weight's width (s1 or s2),
    // blue otherwise.
    if (x-s/2.0<x1+s1/2.0 || x+s/2.0>x2-s2/2.0) {
      clr = new java.awt.Color(0,255,0);
    } else {
      clr = new java.awt.Color(0,0,255);
    }
  }

  /**
   * Replaces the four button labels with localized text, shows the play label, then calls
   * _initialize().
   */
  public  void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    label = l_play;
    _initialize();
  }

  /**
   * Only "zh_tw" is recognized; other values leave the labels unchanged, and a null locale throws
   * NullPointerException.
   */
  public void locale(String _locale) {
    if (_locale.equals("zh_tw")) zh_tw();

  }

  /**
   * Scratch target height, written and read only by setanimation.
   */
  double tmp;
  /**
   * Sets constant velocities so that, after T time units, point 1 reaches y-m·g·scale directly
   * below its start and point 2 ends t1dy·scale above that and t1dx·scale to the side. With the
   * defaults, m·g·scale = 58.8, so the target is about 40.5-58.8 ≈ -18.3 and t1vy ≈ (-18.3-40.5)/5
   * ≈ -11.8.
   */
  public  void setanimation() {
    tmp = y-m*g*scale;
    t1vx = 0;
    t1vy = (tmp-t1y)/T;
    tmp += t1dy*scale;
    t2vx = t1dx*scale/T;
    t2vy = (tmp-t2y)/T;
    _play();
  }

  /**
   * Each drag handler recomputes the whole balance through drag().
   */
  public void _method_for_m11_dragaction() {
    drag();
  }

  public void _method_for_mg_dragaction() {
    drag();
  }

  public void _method_for_m22_dragaction() {
    drag();
  }

  public void _method_for_play_action() {
    setanimation();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  /**
   * The view geometry below is recomputed on each call from current fields, so it follows drag()
   * with no extra bookkeeping.
   */
  public double _method_for_m1_x() {
    return x1-size/2.0;
  }

  public double _method_for_m2_x() {
    return x2+size/2.0;
  }

  public double _method_for_l1_sizey() {
    return ymax-y1;
  }

  public double _method_for_l2_sizey() {
    return ymax-y2;
  }

  /**
   * Negative whenever x1 lies left of the knot, as with the defaults: -50-6.5+1.25 ≈ -55.3.
   */
  public double _method_for_ll_sizex() {
    return x1-x+size/2.0;
  }

  public double _method_for_ll_sizey() {
    return ymax-y;
  }

  public double _method_for_lr_sizex() {
    return x2-x-size/2.0;
  }

  public double _method_for_lr_sizey() {
    return ymax-y;
  }

  /**
   * Force lengths are -mass·g, so they point downward: -1.2·9.8 = -11.76 for m1.
   */
  public double _method_for_m1g_sizey() {
    return -m1*g;
  }

  public double _method_for_m2g_sizey() {
    return -m2*g;
  }

  public double _method_for_ms_y() {
    return y-m*g;
  }

  public double _method_for_ms1_y() {
    return y1-m1*g;
  }

  public double _method_for_ms2_y() {
    return y2-m2*g;
  }

  public double _method_for_mt1_y() {
    return y+size;
  }

  public double _method_for_mt2_y() {
    return y+size;
  }

  public double _method_for_mg_sizey() {
    return -m*g;
  }

  public double _method_for_msg_y() {
    return ymin+2.0*size;
  }

  /**
   * Restores the declared defaults in declaration order, so derived values such as xmin and s see
   * the updated inputs; synchronized like initialize, step and update, so they do not interleave
   * on one model.
   */
  public synchronized void reset() {
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/80.0;
    size2 = size*4.0;
    scale = 3.0;
    eqn = "";
    zero = 0.0;
    x = 0.0;
    y = 0.0;
    vx = 5.0;
    vy = 0.0;
    x1 = xmin/2.0;
    y1 = 0.0;
    x2 = xmax/2.0;
    y2 = 0.0;
    vy1 = 0.0;
    vy2 = 0.0;
    m1 = 1.2;
    m2 = 1.4;
    m = 2.0;
    g = 9.8;
    s = size*Math.sqrt(m);
    s1 = size*Math.sqrt(m1);
    s2 = size*Math.sqrt(m2);
    c1 = 0.0;
    c2 = 0.0;
    L1 = 0.0;
    L2 = 0.0;
    L = 0.9*range;
    t1x = 0.1;
    t1y = 0.1;
    t2x = 0.1;
    t2y = 0.1;
    m1vx = 0.0;
    m1vy = 0.0;
    m2vx = 0.0;
    m2vy = 0.0;
    t1vx = 0.0;
    t1vy = 0.0;
    t2vx = 0.0;
    t2vy = 0.0;
    T = 5.0;
    t1dx = 0.1;
    t1dy = 0.1;
    t2dx = 0.1;
    t2dy = 0.1;
    m1x = 0.0;
    m1y = 0.0;
    m2x = 0.0;
    m2y = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    // Comes last so the new solver snapshots the restored positions (0.1) and t = 0.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * drag() inside _initialization1 places the points at the knot before _resetSolvers loads them,
   * so the solver starts there; _resetSolvers also resets the external initial conditions.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();

  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Applies _constraints1 to the state the last step left.
   */
  public synchronized void update() {
    _constraints1();
  }

}
