/*
 * Simulates a block on a floor pulled by a spring from the wall at xmin, with a second block
 * riding on it that is held by friction, and wires this model into the Ejs runtime. The
 * constructor builds a zalmelioSimulation with this object as its model. The runtime then calls
 * reset, initialize, step and update, which lead to reset, _initialization1, the RK4 stepper in
 * _ODE_evolution1 and _constraints1. All of these share the public fields, which the view reads
 * through the _method_for_ callbacks and which drags and buttons change. The ODE advances x1, vx1,
 * x2, vx2 and t, and _constraints1 rebuilds the heights, spring stretch and friction from them.
 */
package zalmelio;

import java.awt.Frame;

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

/**
 * Serves both as the model the Simulation drives and as the client the ExternalAppsHandler calls
 * back.
 */
public class zalmelio_2 implements Model, ExternalClient {
  public zalmelioSimulation _simulation = null;
  public zalmelioView _view = null;
  public zalmelio_2 _model = this;

  /**
   * Command-line arguments, which _getParameter reads as "-name value" pairs when there is no
   * applet.
   */
  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;

  /**
   * Optional hook that _reset invokes with the model after the simulation has been reset; when it
   * is null, the hook is skipped.
   */
  public MethodWithOneParameter __initMethod = null;

  //--------------------------------------
  // Main method and constructors
  //--------------------------------------

  public static void main (String[] args) { new zalmelio_2 (args); }

  /**
   * Standalone start with no offset, parent frame, jar URL or applet.
   */
  public zalmelio_2 (String[] args) { this (null,null,null,null, args); }

  public zalmelio_2 (String offset, Frame par, java.net.URL jarFile, LauncherApplet applet, String[] args) {
      __theArguments = args;
      __theApplet    = applet;
      java.text.NumberFormat format = java.text.NumberFormat.getInstance();
      if (format instanceof java.text.DecimalFormat) {
        ((java.text.DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
      }
      // Built only after the arguments and applet are stored, so anything that runs during
      // construction can read them; the view is then taken from the simulation and cast to its
      // concrete type.
      _simulation = new zalmelioSimulation (this,offset,par,jarFile);
      _view = (zalmelioView)_simulation.getView();
  }

  //--------------------------------------
  // Implementation of _Model methods
  //--------------------------------------

  public View               getView()       { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play()      { _simulation.play(); }
  public void _pause()     { _simulation.pause(); }
  public void _step()      { _simulation.step(); }
  public void _setFPS(int fps) { _simulation.setFPS(fps); }
  public void _setDelay(int mSec) { _simulation.setDelay(mSec); }

  /**
   * External apps are reset first and the optional hook runs last, so the hook sees the simulation
   * already reset.
   */
  public void _reset() {
      _external.reset();
      _simulation.reset();
      if ( __initMethod != null ) __initMethod.invoke(0,_model);
  }

  public void _initialize() {
      _external.reset();
      _simulation.initialize();
  }

  /**
   * The dialog is anchored to the named view element when a view exists, and otherwise to the
   * simulation's parent component.
   */
  public void _alert (String visualId, String title, String msg) {
      if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(visualId),msg,title,JOptionPane.INFORMATION_MESSAGE);
      else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),msg,title,JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print     (String str) {
      if (_view != null) _view.print(str);
      else System.out.print(str);
  }

  public void _println   (String str) {
      if (_view != null) _view.println(str);
      else System.out.println(str);
  }

  public void _println   () {
      if (_view != null) _view.println();
      else System.out.println();
  }

  public void _clearMessages() {
      if (_view != null) _view.clearMessages();
  }

  public String _format(double value,String format) {
      java.text.DecimalFormat formatter = new java.text.DecimalFormat(format);
      return formatter.format(value);
  }

  /**
   * Applet parameters take priority. Otherwise a "-name" argument returns the argument after it,
   * so {"-dt","0.1"} gives "0.1" for "dt", while a trailing "-dt" with nothing after it gives
   * null.
   */
  public String _getParameter(String name) {
      if (__theApplet != null) return __theApplet.getParameter(name);
      if (__theArguments==null) return null;
      for (int i=0; i<__theArguments.length; i++) {
          if (__theArguments[i].equals( "-"+name) && i+1 < __theArguments.length) return __theArguments[i+1];
      }
      return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return  _simulation.isPlaying(); }

  public boolean _isPaused()  { return _simulation.isPaused(); }

  public boolean _isApplet()  { return  (__theApplet != null); }

  public void _setParentComponent(String className) { _simulation.setParentComponent(className); }

  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName,elementName); }

  public boolean _saveState   (String fileName) { return _simulation.saveState (fileName); }

  public boolean _saveVariables (String fileName, String vars) { return _simulation.saveVariables(fileName,vars); }

  public boolean _saveVariables (String fileName, java.util.ArrayList vars) { return _simulation.saveVariables(fileName,vars); }

  public boolean _saveText(String fileName, String text) { return _simulation.saveText(fileName,text); }

  public boolean _saveText(String fileName, StringBuffer buffer) { return _simulation.saveText(fileName,buffer); }

  public boolean _readState(String fileName) { return _simulation.readState(fileName); }

  public boolean _readVariables(String fileName, String vars) { return _simulation.readVariables(fileName,(java.net.URL)null,vars); }

  public boolean _readVariables(String fileName, java.util.ArrayList vars) { return _simulation.readVariables(fileName,(java.net.URL)null,vars); }

  public String _readText (String fileName) { return _simulation.readText(fileName); }

  public boolean _setVariables (String type,String vars,String values) { return _simulation.setVariables(type,vars,values); }

  public boolean _setVariables (String vars) {  return _simulation.setVariables(vars); }

  public String _getVariables (String vars) { return _simulation.getVariable(vars); }

  public void _clearView() {
      if (_view != null) _view.initialize();
  }

  /**
   * _resetView resets and then re-initializes the view; _clearView only re-initializes it.
   */
  public void _resetView() {
      if (_view != null) {
          _view.reset();
          _view.initialize();
      }
  }

  /**
   * External apps are shut down before the view's own exit handling.
   */
  public void _onExit() {
      _external.quit();
      _view.onExit();
  }

  public String _externalInitCommand(String appName) {
      StringBuffer buffer = new StringBuffer();
      return buffer.toString();
  }

  synchronized public void _externalSetValues (boolean allData, ExternalApp externalApp) {
  }

  synchronized public void _externalGetValues (boolean allData, ExternalApp externalApp) {
  }

  /**
   * Field initializers run before the constructor body wherever they appear, so this handler
   * already exists when the simulation is built and when _reset or _initialize use it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("zalmelio.jar",this);

  /**
   * Defaults. reset() repeats every one of these assignments in the same order, so a new field or
   * changed default must be edited in both places.
   */
  public double range = 20.0;
  public double xmin = 0.0;
  public double xmax = range;
  public double ymin = - range / 10.0;
  public double ymax = range / 5.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range / 40.0;
  public double w1 = 4.0;
  public double h1 = 1.0;
  public double w2 = 2.0;
  public double h2 = 1.0;
  public double stroke = 2.0;
  public double zero = 0.0;
  public int npt = 500;
  public boolean showv = false;
  /**
   * The velocities the blocks start with.
   */
  public double v1 = 0.0;
  public double v2 = 0.0;
  /**
   * Block 1 on the floor (y20) and block 2 on top of it (y21), both centred at their x.
   */
  public double y20 = 0.0;
  public double y21 = y20 + h1;
  /**
   * Natural length of the spring.
   */
  public double L0 = 8.0;
  /**
   * With the defaults x1 = 0 + 8 + 2 + 2 = 12, so the spring starts stretched by 2.
   */
  public double x1 = xmin + L0 + w1 / 2.0 + 2.0;
  public double y1 = y20 + h1 / 2.0;
  public double vx1 = v1;
  public double vy1 = 0.0;
  public double x2 = x1;
  public double vx2 = v2;
  public double y2 = y21 + h2 / 2.0;
  public double vy2 = 0.0;
  /**
   * The spring runs from the wall at xmin to the left face of block 1; dx is its stretch.
   */
  public double L = x1 - w1 / 2.0 - xmin;
  /**
   * With the defaults L = 12 - 2 - 0 = 10 and dx = 2.
   */
  public double dx = L - L0;
  public double k = 10.0;
  public double m1 = 1.0;
  /**
   * m2 is kept as a fraction of m1, and the slider that edits this fraction recomputes m2.
   */
  public double m2r = 0.5;
  public double m2 = m2r * m1;
  public double mu = 0.5;
  public double g = 9.8;
  /**
   * The acceleration of block 2: its friction force over m2.
   */
  public double a2 = 0.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_showv = "show V";

  /**
   * Created only in reset(), so step() needs reset() to have run first.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Both blocks start from block 1's place, block 2 centred on it.
   */
  public void _initialization1() {
    // x1 is not restored, so initializing starts from wherever block 1 was left, for example after
    // a drag.
    t = 0.0;
    x2 = x1;
    vx1 = v1;
    vx2 = v2;
  }

  /**
   * Integrates x1, vx1, x2, vx2 and t with fourth-order Runge-Kutta.
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    /**
     * Indices 0 to 4 hold x1, vx1, x2, vx2 and t. getState copies the fields into this array, and
     * step copies the advanced values back out.
     */
    private double[] __state = new double[5];

    _ODE_evolution1() {
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    /**
     * When the blocks' relative velocity crosses zero they stick, sharing their momentum.
     */
    void step() {
      // Relative velocity before the step, compared with the value after it to detect a crossing.
      double rel = vx2 - vx1;
      // Set on every step so that a changed dt takes effect.
      __solver.setStepSize(dt);
      __solver.step();
      x1 = __state[0];
      vx1 = __state[1];
      x2 = __state[2];
      vx2 = __state[3];
      t = __state[4];
      // Example with m1 = 1 and m2 = 0.5: rel goes from 0.2 (vx1 = 1.0, vx2 = 1.2) to -0.1 (vx1 =
      // 1.1, vx2 = 1.0). The product is negative, so both velocities become (1.1 + 0.5)/1.5 ≈
      // 1.067. A starting rel of exactly 0 never counts as a crossing.
      if (rel != 0 && rel * (vx2 - vx1) <= 0) vx1 = vx2 = (m1 * vx1 + m2 * vx2) / (m1 + m2);
    }

    public double[] getState() {
      __state[0] = x1;
      __state[1] = vx1;
      __state[2] = x2;
      __state[3] = vx2;
      __state[4] = t;
      return __state;
    }

    /**
     * Stuck, both move with a = -k(L - L0)/(m1 + m2); slipping, block 2 feels the friction f and block 1
     * the spring and -f.
     */
    public void getRate(double[] state, double[] rate) {
      // F is the spring force measured at block 1's left face, and ac is the acceleration the pair
      // would share if stuck.
      double F = - k * (state[0] - w1 / 2.0 - xmin - L0), ac = F / (m1 + m2);
      rate[0] = state[1];
      rate[2] = state[3];
      // With the defaults at rest, F = -20 and ac ≈ -13.3, which exceeds mu·g = 4.9. The blocks
      // therefore slip even though their velocities are equal.
      if (state[3] == state[1] && Math.abs(ac) <= mu * g) rate[1] = rate[3] = ac;
      else {
        // In that case f = -2.45, so rate[1] = (-20 + 2.45)/1 = -17.55 and rate[3] = -2.45/0.5 =
        // -4.9.
        double f = friction(state[0], state[1], state[3]);
        rate[1] = (F - f) / m1;
        rate[3] = f / m2;
      }
      // Time has rate 1, so each step advances t by dt.
      rate[4] = 1.0;
    }
  }

  /**
   * The friction of block 1 on block 2: static (what keeps them together) up to mu*m2*g, else
   * kinetic, against the sliding.
   */
  public double friction(double x1, double vx1, double vx2) {
    double ac = - k * (x1 - w1 / 2.0 - xmin - L0) / (m1 + m2);
    // Sliding: kinetic friction of fixed size mu·m2·g, directed against block 2's motion relative
    // to block 1.
    if (vx2 != vx1) return - Math.signum(vx2 - vx1) * mu * m2 * g;
    // With equal velocities and a shared acceleration within mu·g, friction is exactly the force
    // m2·ac that keeps block 2 moving with block 1.
    if (Math.abs(ac) <= mu * g) return m2 * ac;
    // With equal velocities but more acceleration needed than friction can give, friction
    // saturates at mu·m2·g in the direction of ac.
    return Math.signum(ac) * mu * m2 * g;
  }

  /**
   * Rebuilds everything derived from the integrated state: heights from y20, spring length and
   * stretch from x1, and a2 from the current friction.
   */
  public void _constraints1() {
    zero = 0.0;
    y1 = y20 + h1 / 2.0;
    y21 = y20 + h1;
    y2 = y21 + h2 / 2.0;
    L = x1 - w1 / 2.0 - xmin;
    dx = L - L0;
    // With the default masses and mu, slipping gives a2 = ±4.9, and a2 is 0 only when no friction
    // acts.
    a2 = friction(x1, vx1, vx2) / m2;
  }

  /**
   * label holds the caption for the next press. When it shows play, a press starts the run and
   * switches the caption to pause; otherwise it pauses and switches back.
   */
  public void playpause() {
    if (label == l_play) {
      label = l_pause;
      _play();
    }
    else {
      label = l_play;
      _pause();
    }
  }

  public void _method_for_Sliderm2_dragaction() {
                // Keeps m2 in step with the ratio the slider edits.
                m2 = m2r * m1;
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
   * A dragged block 1 carries block 2, both at rest; letting go starts again from there.
   */
  public void _method_for_Particle_dragaction() {
                // Placing block 2 back over block 1 and zeroing both velocities keeps the pair
                // together while block 1 is moved.
                x2 = x1;
                vx1 = vx2 = 0.0;
  }

  public void _method_for_Particle_action() {
                // Releasing re-initializes, which restarts time without moving x1.
                _initialize();
  }

  public double _method_for_hline_y() {
                return y20;
  }

  public double _method_for_hline_sizex() {
                return xmax - xmin;
  }

  /**
   * Forces are drawn at 0.25 length units per newton: the spring force at block 1's left face, the
   * friction pair at the faces that touch.
   */
  public double _method_for_ArrowF1_x() {
                return x1 - w1 / 2.0;
  }

  public double _method_for_ArrowF1_sizex() {
                // Example: dx = 2 and k = 10 give -5, a leftward arrow for the 20 N pull.
                return - 0.25 * k * dx;
  }

  public double _method_for_ArrowF2_y() {
                // Lies inside the bottom quarter of block 2, so the two friction arrows sit on
                // either side of the contact face y21.
                return y21 + h2 / 4.0;
  }

  public double _method_for_ArrowF2_sizex() {
                // Friction on block 2; the ArrowF12 arrow shows the equal and opposite reaction on
                // block 1.
                return 0.25 * m2 * a2;
  }

  public boolean _method_for_ArrowF2_visible() {
                // Hidden when no friction acts.
                return a2 != 0;
  }

  public double _method_for_ArrowF12_y() {
                return y21 - h1 / 4.0;
  }

  public double _method_for_ArrowF12_sizex() {
                return - 0.25 * m2 * a2;
  }

  public boolean _method_for_ArrowF12_visible() {
                return a2 != 0;
  }

  public boolean _method_for_Trace_visible() {
                // The position traces are hidden while velocities are shown.
                return !showv;
  }

  public boolean _method_for_Trace2_visible() {
                return !showv;
  }

  public void reset() {
    range = 20.0;
    xmin = 0.0;
    xmax = range;
    ymin = - range / 10.0;
    ymax = range / 5.0;
    t = 0.0;
    dt = 0.05;
    size = range / 40.0;
    w1 = 4.0;
    h1 = 1.0;
    w2 = 2.0;
    h2 = 1.0;
    stroke = 2.0;
    zero = 0.0;
    npt = 500;
    showv = false;
    v1 = 0.0;
    v2 = 0.0;
    y20 = 0.0;
    y21 = y20 + h1;
    L0 = 8.0;
    x1 = xmin + L0 + w1 / 2.0 + 2.0;
    y1 = y20 + h1 / 2.0;
    vx1 = v1;
    vy1 = 0.0;
    x2 = x1;
    vx2 = v2;
    y2 = y21 + h2 / 2.0;
    vy2 = 0.0;
    L = x1 - w1 / 2.0 - xmin;
    dx = L - L0;
    k = 10.0;
    m1 = 1.0;
    m2r = 0.5;
    m2 = m2r * m1;
    mu = 0.5;
    g = 9.8;
    a2 = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_showv = "show V";
    // A new solver, started with the restored dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void initialize() {
    _initialization1();
  }

  synchronized public void step() {
    _ODEi_evolution1.step();
  }

  public void update() {
    _constraints1();
  }

}
