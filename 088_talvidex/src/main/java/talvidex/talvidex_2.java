package talvidex;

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

/**
 * A weight mg0 hangs at the knot (x, y) from two strings tied to the supports (PX[0], PY[0]) and
 * (PX[2], PY[2]) at angles c1 and c2 to the horizontal. Static equilibrium gives the tensions
 * fl = mg0 cos c2 / sin c3 and fr = mg0 cos c1 / sin c3 (c3 = pi - c1 - c2); play moves the two
 * tension arrows head to tail onto the knot to show that they add up to the weight.
 */
public class talvidex_2 implements Model, ExternalClient {

  public talvidexSimulation _simulation = null;
  public talvidexView _view = null;
  public talvidex_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet=null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new talvidex_2(args);
  }

  public talvidex_2(String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * Field initializers have run before this body, so every field already holds its starting value
   * when the simulation is built below.
   */
  public talvidex_2(String _name, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet=_applet;

    // force dot as decimal separator
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbol = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols();
      _symbol.setDecimalSeparator('.');
    }

    _simulation = new talvidexSimulation(this,_name,_parentFrame,_codebase);
    _view = (talvidexView) _simulation.getView();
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

  public void _reset() {
    // External apps are reset before the simulation. The init method, if set, runs last, so it
    // sees the fresh state.
    _external.reset();
    _simulation.reset();
    if( __initMethod!=null ) __initMethod.invoke(0,this);
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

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
   * Options are read as "-name value" pairs. The first matching flag that has a value wins, and a
   * flag in last place gives null. An applet answers from its own parameters instead.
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

  public void _onExit() {
    // External apps are told to quit before the view shuts down.
    _external.quit();
    _view.onExit();
  }

  public void _resetSolvers() {
    // The ODE solver is rebuilt from the current fields, and then the external apps reset their
    // initial conditions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  /**
   * There are no external init commands, so this always returns an empty string.
   */
  public String _externalInitCommand(String command) {
    StringBuffer _myCommand = new StringBuffer();
    return _myCommand.toString();
  }

  public synchronized void _externalSetValues(boolean all, ExternalApp caller) {
  }

  public synchronized void _externalGetValues(boolean all, ExternalApp caller) {
  }

  public synchronized void _externalGetValuesAndUpdate(boolean all, ExternalApp caller) {
    // Values are fetched first, so update() recomputes the derived fields from them.
    _externalGetValues(all,caller);
    _simulation.update();
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Every length derives from range. reset() sets the same values again, so the initializers and
   * reset() must be changed together.
   */
  public double range = 100.0;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  // the weight's diameter D = D0 mg0^(1/3), radius R
  public double D0 = range/50.0;
  /**
   * _constraints1 sets D = D0 * cbrt(mg0). At mg0 = 20 that is 2 * 2.714 ≈ 5.43, so the weight's
   * volume grows in proportion to mg0.
   */
  public double D = D0;
  public double R = D/2.0;
  // supports L = 2w apart at the start, d apart now
  public double L = 0.4*range;
  /**
   * At range 100, w = 20, so the supports start at x = -20 and x = 20.
   */
  public double w = L/2.0;
  public double d = L;
  public double zero = 0.0;
  public double stroke = 2.0;
  // angles of the strings to the horizontal (c1 left, c2 right) and at the knot (c3), in radians;
  // the sliders hold c1a, c2a in degrees
  public double a2c = Math.PI/180.0;
  public double c1a = 40.0;
  public double c2a = 70.0;
  /**
   * Only fromKnot clamps to c1min..c1max, and it applies the same limits to both angles.
   */
  public double c1min = 10.0;
  public double c1max = 80.0;
  public double c1 = c1a*a2c;
  public double c2 = c2a*a2c;
  /**
   * With c1a = 40 and c2a = 70, c3 is 70 degrees. sc3 = sin(c1 + c2) is the divisor of both
   * tensions.
   */
  public double c3 = Math.PI-c1-c2;
  public double cs1 = Math.cos(c1);
  public double sc1 = Math.sin(c1);
  public double cs3 = Math.cos(c3);
  public double sc3 = Math.sin(c3);
  // knot, and the polyline left support - knot - right support
  public double x = 0.0;
  public double y = 0.0;
  public double[] PX = new double[3];
  public double[] PY = new double[3];
  // weight (mg, the downward arrow) and the tensions with the forces on the supports
  public double mg0 = 20.0;
  /**
   * mg is negative so that the weight arrow points down.
   */
  public double mg = -mg0;
  public double fl = 0.0;
  public double fr = 0.0;
  public double flx = 0.0;
  public double fly = 0.0;
  public double frx = 0.0;
  public double fry = 0.0;
  // tension arrows: tails (xl, yl), (xr, yr), moving at (flvx, flvy), (frvx, frvy) for T seconds,
  // back at the supports at tr
  public double xl = 0.0;
  public double yl = 0.0;
  public double xr = 0.0;
  public double yr = 0.0;
  public double flvx = 0.0;
  public double flvy = 0.0;
  public double frvx = 0.0;
  public double frvy = 0.0;
  /**
   * The arrows travel for T = 5 s, rest at the knot until tr = 10 s, and then the run pauses.
   */
  public double T = 5.0;
  public double tr = 2*T;
  // places of the angle labels
  public double c1x = 0.0;
  public double c1y = 0.0;
  public double c2x = 0.0;
  public double c2y = 0.0;
  public String l_fl = "fl";
  public String l_fr = "fr";
  public String l_c1 = "c1";
  public String l_c2 = "c2";
  public String l_reset = "reset";
  public String l_play = "play";
  public String l_pause = "pause";
  public String label = "play";
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {
    t = 0.0;
    // At range 100 the supports sit at (-20, 40) and (20, 40). They must be placed before
    // fromAngles, which reads them.
    PX[0] = -w; PY[0] = ymax-range/10.0;
    PX[2] = w; PY[2] = PY[0];
    fromAngles();
    xl = PX[0]; yl = PY[0];
    xr = PX[2]; yr = PY[2];
  }

  /** The tension arrows move at constant velocities: state xl, yl, xr, yr, t. */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    /**
     * The state is xl, yl, xr, yr, t. The rates are constant, so each step moves the arrows along
     * straight lines.
     */
    private double[] __state = new double[5];

    _ODE_evolution1() {
      resetSolver();
    }

    void resetSolver() {
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    void step() {
      // Fields are copied in on every step, so changes made by playpause or by drags since the
      // last step take effect.
      __state[0] = xl; __state[1] = yl; __state[2] = xr; __state[3] = yr; __state[4] = t;
      __solver.setStepSize(dt);
      __solver.step();
      xl = __state[0]; yl = __state[1]; xr = __state[2]; yr = __state[3]; t = __state[4];
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] state, double[] rate) {
      rate[0] = flvx; rate[1] = flvy; rate[2] = frvx; rate[3] = frvy;
      // t advances at rate 1, so it grows by dt on each step.
      rate[4] = 1.0;
    }
  }

  public void _constraints1() {
    zero = 0.0;
    c1 = c1a*a2c;
    c2 = c2a*a2c;
    c3 = Math.PI-c1-c2;
    cs1 = Math.cos(c1);
    sc1 = Math.sin(c1);
    cs3 = Math.cos(c3);
    sc3 = Math.sin(c3);
    mg = -mg0;
    // With mg0 = 20, D ≈ 5.43 and R ≈ 2.71.
    D = D0*Math.cbrt(mg0);
    R = D/2.0;
    // d is the distance between the supports, 40 at the start.
    d = Math.hypot(PX[2]-PX[0], PY[2]-PY[0]);
    // equilibrium of the knot: fl cos c1 = fr cos c2, fl sin c1 + fr sin c2 = mg0
    fl = mg0*Math.cos(c2)/sc3;
    fr = mg0*cs1/sc3;
    // the strings pull the supports towards the knot
    flx = fl*cs1;
    fly = -fl*sc1;
    frx = -fr*Math.cos(c2);
    fry = -fr*Math.sin(c2);
    // Each angle label sits range/10 out along the bisector of its angle: c1 at the left support,
    // c2 at the knot.
    c1x = PX[0]+range/10.0*Math.cos(c1/2.0);
    c1y = PY[0]-range/10.0*Math.sin(c1/2.0);
    c2x = x+range/10.0*Math.cos(c2/2.0);
    c2y = y+range/10.0*Math.sin(c2/2.0);
    // the arrows stop at the knot after T; after tr the run pauses and they go back to the supports
    if (t>=T) {
      flvx = flvy = frvx = frvy = 0.0;
      // The right arrow starts at the tip of the left one. By equilibrium it ends mg0 below the
      // knot, so the pair adds up to the weight.
      xl = x; yl = y;
      xr = x+flx; yr = y+fly;
    }
    if (t>=tr) {
      // While playing, label is l_pause, so this pauses the run. t is zeroed after the pause.
      if (label==l_pause) playpause();
      t = 0.0;
    }
    // Because t was zeroed just above, the arrows are back at the supports within the same update.
    if (t==0.0) {
      xl = PX[0]; yl = PY[0];
      xr = PX[2]; yr = PY[2];
    }
  }

  /** The knot where the strings from the supports at angles c1a, c2a meet. */
  public void fromAngles() {
    // s is the length of the left string, from the law of sines, and sin(a+b) is zero at a + b =
    // 180 degrees. At the start dx = 40, dy = 0 and s = 40, which puts the knot at about (10.64,
    // 14.29).
    double a = c1a*a2c, b = c2a*a2c, dx = PX[2]-PX[0], dy = PY[2]-PY[0];
    double s = (dx*Math.sin(b)-dy*Math.cos(b))/Math.sin(a+b);
    // PX[1] and PY[1] keep the polyline's middle point on the knot.
    x = PX[1] = PX[0]+s*Math.cos(a);
    y = PY[1] = PY[0]-s*Math.sin(a);
  }

  /** The angles of the strings to the knot (x, y), kept within c1min..c1max. */
  public void fromKnot() {
    // The strings rise from the knot to the supports, so each atan2 takes the support's height
    // above the knot. Both results are in degrees.
    double a = Math.atan2(PY[0]-y, x-PX[0])/a2c, b = Math.atan2(PY[2]-y, PX[2]-x)/a2c;
    // Both angles use the c1 limits, so the knot that fromAngles sets can differ from the dragged
    // point.
    c1a = Math.max(c1min, Math.min(c1max, a));
    c2a = Math.max(c1min, Math.min(c1max, b));
    fromAngles();
  }

  /** Play: the tension arrows go head to tail from the knot and end at the tip of the weight. */
  public void playpause() {
    // label and l_play start as the same interned literal "play", so the reference comparison
    // holds after reset.
    if (label==l_play) {
      t = 0.0;
      xl = PX[0]; yl = PY[0];
      xr = PX[2]; yr = PY[2];
      // These velocities bring the left tail from its support to the knot, and the right tail to
      // the left arrow's tip, in T seconds. They use flx and fly from the last update.
      flvx = (x-PX[0])/T;
      flvy = (y-PY[0])/T;
      frvx = (x+flx-PX[2])/T;
      frvy = (y+fly-PY[2])/T;
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

  public double _method_for_fl_maximum() {
    return 2*mg0;
  }

  public double _method_for_fr_maximum() {
    return 2*mg0;
  }

  /**
   * At range 100 the weight slider runs from 5 to 40.
   */
  public double _method_for_Slidermg_minimum() {
    return range/20.0;
  }

  public double _method_for_Slidermg_maximum() {
    return 0.4*range;
  }

  public double _method_for_baseline_sizex() {
    return xmax-xmin;
  }

  public void _method_for_c1_dragaction() {
    fromAngles();
  }

  public void _method_for_c2_dragaction() {
    fromAngles();
  }

  public void _method_for_Slidermg_dragaction() {
    // This keeps mg in step with the slider before the next update.
    mg = -mg0;
  }

  public void _method_for_mg_dragaction() {
    fromKnot();
  }

  public void _method_for_base_dragaction() {
    // Dragging the polyline moves its middle point. The knot follows it, then the angles are
    // clamped and the knot is recomputed.
    x = PX[1];
    y = PY[1];
    fromKnot();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_play_action() {
    playpause();
  }

  /**
   * This sets the same values as the field initializers. The ODE is built last because its solver
   * reads dt.
   */
  public synchronized void reset() {
    range = 100.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    D0 = range/50.0;
    D = D0;
    R = D/2.0;
    L = 0.4*range;
    w = L/2.0;
    d = L;
    zero = 0.0;
    stroke = 2.0;
    a2c = Math.PI/180.0;
    c1a = 40.0;
    c2a = 70.0;
    c1min = 10.0;
    c1max = 80.0;
    c1 = c1a*a2c;
    c2 = c2a*a2c;
    c3 = Math.PI-c1-c2;
    cs1 = Math.cos(c1);
    sc1 = Math.sin(c1);
    cs3 = Math.cos(c3);
    sc3 = Math.sin(c3);
    x = 0.0;
    y = 0.0;
    // The new arrays are all zero until _initialization1 places the supports.
    PX = new double[3];
    PY = new double[3];
    mg0 = 20.0;
    mg = -mg0;
    fl = 0.0;
    fr = 0.0;
    flx = 0.0;
    fly = 0.0;
    frx = 0.0;
    fry = 0.0;
    xl = 0.0;
    yl = 0.0;
    xr = 0.0;
    yr = 0.0;
    flvx = 0.0;
    flvy = 0.0;
    frvx = 0.0;
    frvy = 0.0;
    T = 5.0;
    tr = 2*T;
    c1x = 0.0;
    c1y = 0.0;
    c2x = 0.0;
    c2y = 0.0;
    l_fl = "fl";
    l_fr = "fr";
    l_c1 = "c1";
    l_c2 = "c2";
    l_reset = "reset";
    l_play = "play";
    l_pause = "pause";
    label = "play";
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    // The supports and knot are placed first, so the rebuilt solver starts from them.
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step() {
    // Only the arrows are stepped here. The forces are recomputed in update().
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    _constraints1();
  }

}
