/*
 * Runs a sphere that turns about its z axis, with particles on one meridian that can be launched
 * and tracked in the inertial frame and the turning frame. Each particle's inertial position and
 * velocity go through the nested RK4 system in step, and update then reconciles them in
 * _constraints1. Particles not in flight are placed from their body coordinates x3/y3/z3. Flying
 * ones get body coordinates from their inertial state, and any that land are frozen into the body.
 * reset must run first: it allocates every per-particle array and the solver, both sized by n.
 * initialize then sets the launch layout, and the jump action moves stage from 0 to 1.
 */
package raltanix;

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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * A sphere of radius R turning about its z axis with period T, seen from an inertial frame and from
 * a frame that turns with it. Points on one meridian jump off radially with speed vr, fly under the
 * sphere's gravity (G at its surface, falling off as 1/r^2) and land west of their launch points.
 */
public class raltanix_2 implements Model, ExternalClient {

  public raltanixSimulation _simulation = null;
  public raltanixView _view = null;
  public raltanix_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet=null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new raltanix_2(args);
  }

  public raltanix_2(String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * The new raltanixSimulation already stores itself and its new view into _simulation and _view,
   * so the next two assignments set the same objects again.
   */
  public raltanix_2(String _name, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet=_applet;

    // force dot as decimal separator
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbol = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols();
      _symbol.setDecimalSeparator('.');
    }

    _simulation = new raltanixSimulation(this,_name,_parentFrame,_codebase);
    _view = (raltanixView) _simulation.getView();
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
   * External apps are reset before the simulation, and the optional init method then runs with
   * argument 0 on the freshly reset model.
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
   * The applet's parameters win over the command line. Otherwise the value is the argument after
   * the first "-name" that has one; for {"-T","12"} and name "T" the result is "12". A trailing
   * "-name" with nothing after it, or no match, gives null.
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
   * External apps are told to quit before the view is closed.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  /**
   * This rebuilds the state array and RK4 solver with the current n and dt, so it must run after
   * any change to n. It then resets the external apps' initial conditions.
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
   * Running update after reading external values lets _constraints1 recompute the frames and
   * arrows from the new state.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean all, ExternalApp caller) {
    _externalGetValues(all,caller);
    _simulation.update();
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // view box, sphere (diameter D) and time
  public double range = 10.0;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double zmin = -range/2.0;
  public double zmax = range/2.0;
  public double D = 0.6*range;
  public double R = D/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/50.0;
  public double pi2 = 2.0*Math.PI;
  public double npt = 500.0;
  public double stroke = 1.0;
  public double beta = 0.4;
  public double zoom = 1.0;
  // n = 2*n2+1 points on the meridian through the x axis, n2 in each hemisphere and one on the equator
  public int n2 = 4;
  /**
   * n is taken from n2 only here and in reset; with n2 = 4 there are 9 points. Changing n2 alone
   * leaves every array at its old length.
   */
  public int n = 2*n2+1;
  // inertial frame: positions and velocities
  public double[] x = new double[n];
  public double[] y = new double[n];
  public double[] z = new double[n];
  public double[] vx = new double[n];
  public double[] vy = new double[n];
  public double[] vz = new double[n];
  public boolean[] stopped = new boolean[n];
  // launch points (turning with the sphere) and the arrows from them to the particles
  public double[] x2 = new double[n];
  public double[] y2 = new double[n];
  public double[] z2 = new double[n];
  public double[] x21 = new double[n];
  public double[] y21 = new double[n];
  public double[] z21 = new double[n];
  // the same in the rotating frame
  public double[] x3 = new double[n];
  public double[] y3 = new double[n];
  public double[] z3 = new double[n];
  public double[] vx3 = new double[n];
  public double[] vy3 = new double[n];
  public double[] vz3 = new double[n];
  public double[] x4 = new double[n];
  public double[] y4 = new double[n];
  public double[] z4 = new double[n];
  public double[] x34 = new double[n];
  public double[] y34 = new double[n];
  public double[] z34 = new double[n];
  public  String l_play = "play";
  public  String l_pause = "pause";
  public  String l_reset = "reset";
  public  String l_init = "initialize";
  public  String label = "play";
  public  String l_step = "step";
  public  String l_jump = "jump";
  public  String l_viewD = "launch point to particle";
  public  String l_inertial = "inertial frame";
  public  String l_noninertial = "rotating frame";
  // the sphere's x, y and z axes, turned by cta about z
  public double[] axis = {1,0,0, 0,1,0, 0,0,1};
  public double cta = 0.0;
  public double T = 10.0;
  public double alpha = 0.5;
  public double alpha2 = 0.5;
  public double omega = pi2/T;
  public double cs = 1.0;
  public double sc = 0.0;
  // 0 before the jump, 1 flying, 2 all landed
  public int stage = 0;
  public double vr = R/2.0;
  // acceleration of the particle being integrated
  public double ax = 0.0;
  public double ay = 0.0;
  public double az = 0.0;
  public double G = 4.0;
  public double scale = 0.2;
  public boolean viewtrace = true;
  public boolean viewd = false;
  public int connect = 1;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Each particle starts in body coordinates. x3 holds the current body position and x4 the launch
   * point. The inertial x/y/z are left to _constraints1, which places non-flying particles from
   * x3. With n = 9, index 0 sits at -72 degrees, index 4 at the equator and index 8 at +72
   * degrees, in 18 degree steps.
   */
  public void _initialization1() {
    t = 0.0;
    cta = 0.0;
    omega = pi2/T;
    stage = 0;
    // body coordinates: latitudes -90+180(i+1)/(n+1) degrees, longitude 0
    for (int i=0; i<n; i++) {
      double lat = Math.PI*(i+1)/(n+1)-Math.PI/2.0;
      x3[i] = x4[i] = R*Math.cos(lat);
      y3[i] = y4[i] = 0.0;
      z3[i] = z4[i] = R*Math.sin(lat);
      stopped[i] = false;
    }
  }

  /**
   * The flying particles move under the central gravity -G R^2 r/r^3; the others turn with the
   * sphere (placed by _constraints1). State: x, y, z, vx, vy, vz of each particle, cta, t.
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;

    _ODE_evolution1() {
      resetSolver();
    }

    void resetSolver() {
      // The layout is six slots per particle, then cta at 6n and t at 6n+1, giving 56 values for n
      // = 9.
      __state = new double[6*n+2];
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    void step() {
      // This guards against a solver built for a different n, for example after reset changed the
      // arrays but before _resetSolvers ran.
      if (__state.length!=6*n+2) resetSolver();
      for (int i=0, k=0; i<n; i++) {
        __state[k++] = x[i]; __state[k++] = y[i]; __state[k++] = z[i];
        __state[k++] = vx[i]; __state[k++] = vy[i]; __state[k++] = vz[i];
      }
      __state[6*n] = cta;
      __state[6*n+1] = t;
      // The step size is set each call so changes to dt take effect on the next step.
      __solver.setStepSize(dt);
      __solver.step();
      for (int i=0, k=0; i<n; i++) {
        x[i] = __state[k++]; y[i] = __state[k++]; z[i] = __state[k++];
        vx[i] = __state[k++]; vy[i] = __state[k++]; vz[i] = __state[k++];
      }
      cta = __state[6*n];
      t = __state[6*n+1];
    }

    public double[] getState() {
      return __state;
    }

    /**
     * In flight the acceleration points to the centre with size G(R/r)^2, so it equals G on the
     * surface and G/4 at r = 2R. Any other particle gets zero acceleration, and its integrated
     * position is overwritten in _constraints1. ax, ay and az are scratch fields, so after the
     * loop they hold the last particle's values.
     */
    public void getRate(double[] state, double[] rate) {
      for (int i=0, k=0; i<n; i++, k+=6) {
        ax = ay = az = 0.0;
        if (stage==1 && !stopped[i]) {
          double r = Math.sqrt(state[k]*state[k]+state[k+1]*state[k+1]+state[k+2]*state[k+2]);
          double a = -G*R*R/(r*r*r);
          ax = a*state[k]; ay = a*state[k+1]; az = a*state[k+2];
        }
        rate[k] = state[k+3]; rate[k+1] = state[k+4]; rate[k+2] = state[k+5];
        rate[k+3] = ax; rate[k+4] = ay; rate[k+5] = az;
      }
      // cta grows at omega, so the sphere's angle is integrated with the particles.
      rate[6*n] = omega;
      rate[6*n+1] = 1.0;
    }
  }

  /**
   * The body axes in axis are rows rotated by cta about z. Entries 0,1 are the x axis and 3,4 the
   * y axis; the z axis never changes.
   */
  public void _constraints1() {
    cs = Math.cos(cta);
    sc = Math.sin(cta);
    axis[0] = cs; axis[1] = sc; axis[3] = -sc; axis[4] = cs;
    boolean landed = true;
    for (int i=0; i<n; i++) {
      boolean flying = stage==1 && !stopped[i];
      double r = Math.sqrt(x[i]*x[i]+y[i]*y[i]+z[i]*z[i]);
      // back on the surface (moving inwards): it stays where it hit and turns with the sphere
      if (flying && r<=R && x[i]*vx[i]+y[i]*vy[i]+z[i]*vz[i]<0) {
        // Scaling by R/r puts the particle exactly on the surface. Rotating by -cta stores that
        // spot in body coordinates, so the else branch below keeps it turning with the sphere.
        x[i] *= R/r; y[i] *= R/r; z[i] *= R/r;
        x3[i] = x[i]*cs+y[i]*sc;
        y3[i] = -x[i]*sc+y[i]*cs;
        z3[i] = z[i];
        stopped[i] = true;
        flying = false;
      }
      if (flying) {
        // rotating frame: turned by -cta, velocity relative to the turning sphere v - omega x r
        x3[i] = x[i]*cs+y[i]*sc;
        y3[i] = -x[i]*sc+y[i]*cs;
        z3[i] = z[i];
        // The rotating-frame velocity is v minus omega x r, turned by -cta. A point at (R,0,0)
        // moving at (0, omega R, 0) gets (0,0,0), meaning it is at rest on the sphere.
        vx3[i] = (vx[i]+omega*y[i])*cs+(vy[i]-omega*x[i])*sc;
        vy3[i] = -(vx[i]+omega*y[i])*sc+(vy[i]-omega*x[i])*cs;
        vz3[i] = vz[i];
        landed = false;
      } else {
        // Body coordinates are turned by +cta, and the velocity is set to omega x r = (-omega y,
        // omega x, 0). The next RK4 step starts from the sphere's own motion.
        x[i] = x3[i]*cs-y3[i]*sc;
        y[i] = x3[i]*sc+y3[i]*cs;
        z[i] = z3[i];
        vx[i] = -omega*y[i];
        vy[i] = omega*x[i];
        vz[i] = 0.0;
        vx3[i] = vy3[i] = vz3[i] = 0.0;
      }
      // The launch point is stored in body coordinates in x4, so it turns with the sphere. x21 is
      // the arrow from it to the particle in the inertial frame, and x34 the same arrow in the
      // turning frame.
      x2[i] = x4[i]*cs-y4[i]*sc;
      y2[i] = x4[i]*sc+y4[i]*cs;
      z2[i] = z4[i];
      x21[i] = x[i]-x2[i]; y21[i] = y[i]-y2[i]; z21[i] = z[i]-z2[i];
      x34[i] = x3[i]-x4[i]; y34[i] = y3[i]-y4[i]; z34[i] = z3[i]-z4[i];
    }
    // all landed: the run stops
    if (stage==1 && landed) {
      stage = 2;
      if (label==l_pause) playpause();
    }
  }

  /**
   * label is compared by reference. It works because label is only set from l_play, l_pause or the
   * same interned literals.
   */
  public void playpause() {
    if (label==l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

  /**
   * With T = 10 this gives omega = 0.628 rad/s. The T slider is enabled only at stage 0, so omega
   * stays fixed during a flight.
   */
  public void _method_for_SliderT_dragaction() {
    omega = pi2/T;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_init_action() {
    _initialize();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  // every point leaves the surface with the radial speed vr on top of its speed omega x r
  public void _method_for_jump_action() {
    // A jump is accepted only once per initialization.
    if (stage!=0) return;
    stage = 1;
    for (int i=0; i<n; i++) {
      // Each launch point is recorded in body coordinates. Then x/R, a unit vector because the
      // particle is on the surface, adds the outward speed vr to its current velocity omega x r.
      // This relies on _constraints1 having placed x, y and z since initialize.
      x4[i] = x3[i]; y4[i] = y3[i]; z4[i] = z3[i];
      vx[i] += vr*x[i]/R; vy[i] += vr*y[i]/R; vz[i] += vr*z[i]/R;
    }
  }

  /**
   * The vr and T sliders take effect only before the jump; both return true only at stage 0.
   */
  public boolean _method_for_Slidervr_enabled() {
    return stage==0;
  }

  public boolean _method_for_SliderT_enabled() {
    return stage==0;
  }

  /**
   * Play is disabled once stage is 2, after every particle has landed.
   */
  public boolean _method_for_playpause_enabled() {
    return stage!=2;
  }

  public boolean _method_for_ArrowSet_visible() {
    return stage<2;
  }

  public boolean _method_for_ArrowSet3_visible() {
    return stage==1;
  }

  public boolean _method_for_TraceSet_connected() {
    return connect==1;
  }

  public boolean _method_for_TraceSet2_connected() {
    return connect==1;
  }

  /**
   * With R = 3 the lowest vr is 0.3.
   */
  public double _method_for_Slidervr_minimum() {
    return R/10.0;
  }

  public double _method_for_Text_z() {
    return 0.9*zmax;
  }

  public double _method_for_Text2_z() {
    return 0.9*zmax;
  }

  /**
   * The range is -pi/2 to pi/2.
   */
  public double _method_for_Slider_minimum() {
    return -pi2/4.0;
  }

  public double _method_for_Slider_maximum() {
    return pi2/4.0;
  }

  /**
   * Every per-particle array is reallocated at the new n. The ODE object is built last because its
   * constructor sizes the state from n. With these values R = 3 and vr = 1.5.
   */
  public synchronized void reset() {
    range = 10.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    zmin = -range/2.0;
    zmax = range/2.0;
    D = 0.6*range;
    R = D/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/50.0;
    pi2 = 2.0*Math.PI;
    npt = 500.0;
    stroke = 1.0;
    beta = 0.4;
    zoom = 1.0;
    n2 = 4;
    n = 2*n2+1;
    x = new double[n];
    y = new double[n];
    z = new double[n];
    vx = new double[n];
    vy = new double[n];
    vz = new double[n];
    stopped = new boolean[n];
    x2 = new double[n];
    y2 = new double[n];
    z2 = new double[n];
    x21 = new double[n];
    y21 = new double[n];
    z21 = new double[n];
    x3 = new double[n];
    y3 = new double[n];
    z3 = new double[n];
    vx3 = new double[n];
    vy3 = new double[n];
    vz3 = new double[n];
    x4 = new double[n];
    y4 = new double[n];
    z4 = new double[n];
    x34 = new double[n];
    y34 = new double[n];
    z34 = new double[n];
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_jump = "jump";
    l_viewD = "launch point to particle";
    l_inertial = "inertial frame";
    l_noninertial = "rotating frame";
    axis = new double[] {1,0,0, 0,1,0, 0,0,1};
    cta = 0.0;
    T = 10.0;
    alpha = 0.5;
    alpha2 = 0.5;
    omega = pi2/T;
    cs = 1.0;
    sc = 0.0;
    stage = 0;
    vr = R/2.0;
    ax = 0.0;
    ay = 0.0;
    az = 0.0;
    G = 4.0;
    scale = 0.2;
    viewtrace = true;
    viewd = false;
    connect = 1;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * The layout is set before the solver is rebuilt.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * The RK4 step moves every particle and cta by dt. update must follow so that landings and frame
   * coordinates are applied.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    _constraints1();
  }

}
