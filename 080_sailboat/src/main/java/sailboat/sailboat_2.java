/*
 * Integrates a sailboat's motion with a fourth-order Runge-Kutta solver and keeps the display
 * fields in step with it. The solver state holds position, velocity, heading in radians, the water
 * grid's offset and time. reset restores every field to its default and builds a fresh solver.
 * initialize sets the start conditions and then rebuilds the solver. Each step advances the state
 * by one dt, and update then wraps the heading, position and grid and calls boat() to recompute
 * the sail, rudder and force values. The drag and slider hooks change angles or positions and also
 * end in boat().
 */
package sailboat;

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
 * A sailboat in a wind blowing down the screen (-y) with speed -wsize. The apparent wind's component
 * normal to the sail pushes on it; the keel keeps only the push along the heading (bf), which drives
 * the boat against the water's drag b; the rudder turns it at a rate turncst speed sin(rudder angle).
 * With bgmove the boat stays put and the grid of the water moves past it.
 */
public class sailboat_2 implements Model, ExternalClient {

  public sailboatSimulation _simulation = null;
  public sailboatView _view = null;
  public sailboat_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet=null;
  /**
   * If set, _reset invokes it with argument 0 after the simulation has reset.
   */
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new sailboat_2(args);
  }

  public sailboat_2(String[] args) {
    this(null,null,null,null,args);
  }

  public sailboat_2(String _name, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet=_applet;

    // force dot as decimal separator
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbol = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols();
      _symbol.setDecimalSeparator('.');
    }

    // The simulation's constructor already stores itself and its new view into this object's
    // _simulation and _view fields; the view is read back here so the field matches what the
    // simulation holds.
    _simulation = new sailboatSimulation(this,_name,_parentFrame,_codebase);
    _view = (sailboatView) _simulation.getView();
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
   * The external handler is reset before the simulation, and the init method runs last so it sees
   * the reset state.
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
   * An applet's parameter takes precedence over everything else. Otherwise the first "-name"
   * followed by a value wins: for args {"-dt", "0.1"}, name "dt" gives "0.1". A trailing "-dt"
   * with no value after it gives null.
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
    _external.quit();
    _view.onExit();
  }

  /**
   * Builds a new RK4 with the current dt, so initial conditions set outside step() start from a
   * clean solver.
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
   * Reads the external values first, then refreshes the simulation so the new values show.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean all, ExternalApp caller) {
    _externalGetValues(all,caller);
    _simulation.update();
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Values derived from range are computed once here and again in reset(), so changing range alone
   * does not move the bounds or the sizes.
   */
  public double range = 10.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range;
  public double ymax = range;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/40.0;
  // hull length and beam, sail length, mass, drag coefficient
  public double size1 = range/3.0;
  public double size2 = size1/3.0;
  public double L = 0.8*size1;
  public double L2 = L/2.0;
  public double m = 1.0;
  public double b = 0.5;
  // length of the velocity and wind arrows per unit speed, of the force arrows per unit force
  public double scale = 1.0;
  public double fshow = 0.5;
  // boat: centre, velocity and heading (the start place x0, y0)
  public double x0 = 0.0;
  public double y0 = 0.0;
  public double x = x0;
  public double y = y0;
  public double vx = 0.0;
  public double vy = 0.0;
  public double cta = 0.0;
  // sail: mast (x2, y2), angle cta2; its force (fx, fy) = f times the sail's normal, at (xf, yf)
  public double x2 = 0.0;
  public double y2 = 0.0;
  public double cta2 = 0.0;
  public double xf = 0.0;
  public double yf = 0.0;
  public double fx = 0.0;
  public double fy = 0.0;
  public double f = 0.0;
  // the force along the heading (the net force the keel leaves) and its vector
  public double bf = 0.0;
  public double bfx = 0.0;
  public double bfy = 0.0;
  public double T = 0.0;
  // rudder: angle cta3 to the hull, blade centre (xh, yh); turning rate omega
  public double cta3 = 0.0;
  public double xh = 0.0;
  public double yh = 0.0;
  public double omega = 0.0;
  public double turncst = 0.5;
  // wind arrows
  public int n = 25;
  public double[] PX = new double[n];
  public double[] PY = new double[n];
  public double[] DX = new double[n];
  public double[] DY = new double[n];
  public double pi = Math.PI;
  public double npi = -pi;
  public double tsum = 0.0;
  public boolean wind = true;
  // the sliders in degrees: heading ctaa, sail cta2a and rudder cta3a to the hull
  public double a2c = pi/180.0;
  public double cta2a = 45.0;
  public double ctaa = 1.0;
  public double cta3a = 0.0;
  public double amin = -90.0;
  public double amax = 90.0;
  public double stroke = 1.0;
  /**
   * Negative values give wind towards -y; the slider's minimum is -range/2, which is -5.
   */
  public double wsize = -3.0;
  public String textnf = "";
  public boolean showF = true;
  public  String l_play = "play";
  public  String l_pause = "pause";
  public  String l_reset = "reset";
  public  String l_init = "initialize";
  public  String label = "play";
  public  String l_hangle = "heading=0";
  public  String l_sangle = "sail=0";
  public  String l_rudder = "rudder=0";
  public  String l_showf = "forces";
  public  String l_bg = "move water";
  public  String l_netforce = "net force=";
  // moving background grid: ng lines each way, offset (gx, gy) wrapped to one cell (gdx, gdy)
  public int ng = 11;
  public int ng2 = ng*2;
  public int ng4 = ng*4;
  public double[] GX = new double[ng4];
  public double[] GY = new double[ng4];
  public double gx = 0.0;
  public double gy = 0.0;
  public double gvx = 0.0;
  public double gvy = 0.0;
  public double gdx = 0.0;
  public double gdy = 0.0;
  public boolean bgmove = true;
  public double zero = 0.0;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Restarts from the stored start place (x0, y0) at rest. The heading is taken from the slider,
   * and the grid and wind arrows are rebuilt.
   */
  public void _initialization1() {
    t = 0.0;
    x = x0;
    y = y0;
    vx = vy = 0.0;
    cta = ctaa*a2c;
    gridinit();
    wind();
  }

  /** State x, y, vx, vy, cta, gx, gy, t. */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = new double[8];

    _ODE_evolution1() {
      resetSolver();
    }

    void resetSolver() {
      __solver = new RK4(this);
      // The solver is created bound to this ODE, so every later step reads getRate from here.
      __solver.initialize(dt);
    }

    void step() {
      __state[0] = x; __state[1] = y; __state[2] = vx; __state[3] = vy;
      __state[4] = cta; __state[5] = gx; __state[6] = gy; __state[7] = t;
      // The step size is set on every step, so a change to dt takes effect without rebuilding the
      // solver.
      __solver.setStepSize(dt);
      __solver.step();
      x = __state[0]; y = __state[1]; vx = __state[2]; vy = __state[3];
      cta = __state[4]; gx = __state[5]; gy = __state[6]; t = __state[7];
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] state, double[] rate) {
      double c = Math.cos(state[4]), s = Math.sin(state[4]);
      // v is the forward speed along the heading. The rudder angle cta3 is read from the field, so
      // it stays fixed during a step.
      double v = state[2]*c+state[3]*s;
      // the sail's push on the heading, and the turn: the velocity turns with the hull
      double fb = forceAlong(state[2], state[3], state[4]);
      // For example, forward speed 1 with the rudder at 30 degrees gives w = -0.5*1*0.5 = -0.25
      // rad per time unit. A boat at rest cannot turn.
      double w = -turncst*v*Math.sin(cta3);
      rate[0] = bgmove ? 0.0 : state[2];
      rate[1] = bgmove ? 0.0 : state[3];
      // The -w*vy and +w*vx terms rotate the velocity at the hull's turn rate, so the speed along
      // the heading is kept. With no push, the drag b/m = 0.5 makes the speed decay.
      rate[2] = (fb*c-b*state[2])/m-w*state[3];
      rate[3] = (fb*s-b*state[3])/m+w*state[2];
      rate[4] = w;
      // In moving-water mode the boat's position is frozen and the grid offset moves opposite to
      // the velocity instead.
      rate[5] = bgmove ? -state[2] : 0.0;
      rate[6] = bgmove ? -state[3] : 0.0;
      rate[7] = 1.0;
    }
  }

  /** The sail force's component along the heading a, for the boat velocity (ux, uy). */
  public double forceAlong(double ux, double uy, double a) {
    // s is the sail's absolute angle. sin(a - s) projects the sail-normal force (-sin s, cos s)
    // onto the heading (cos a, sin a).
    double s = a+cta2a*a2c;
    // Worked case: heading 0, sail at 45 degrees, wind -3, L = 2.667 and velocity (vx, 0). This
    // gives about 1.333*(3 - vx), which balances the drag 0.5*vx at a steady speed near 2.18.
    return normalForce(ux, uy, s)*Math.sin(a-s);
  }

  /** The apparent wind (0, wsize) - (ux, uy) on the normal of a sail at angle s, times the sail length. */
  public double normalForce(double ux, double uy, double s) {
    // This is the dot product of the apparent wind with the sail normal (-sin s, cos s). It is
    // zero when the sail lies along the apparent wind.
    return L*(ux*Math.sin(s)+(wsize-uy)*Math.cos(s));
  }

  public void _constraints1() {
    // heading within [-pi, pi]; the heading slider follows it
    if (cta>pi) cta -= 2*pi;
    else if (cta<npi) cta += 2*pi;
    ctaa = cta/a2c;
    // When the water moves, the boat never leaves the origin, so only the fixed-water mode wraps
    // position. For example, x = 10.3 becomes -9.7. Only one width is shifted per call.
    if (!bgmove) {
      if (x>xmax) x -= xmax-xmin;
      else if (x<xmin) x += xmax-xmin;
      if (y>ymax) y -= ymax-ymin;
      else if (y<ymin) y += ymax-ymin;
    }
    checkgrid();
    // These copies drive the velocity arrow and its label.
    gvx = vx;
    gvy = vy;
    boat();
  }

  /** Places the sail and the rudder on the hull and works out the forces. */
  public void boat() {
    double c = Math.cos(cta), s = Math.sin(cta);
    cta2 = cta+cta2a*a2c;
    cta3 = cta3a*a2c;
    // The mast sits size1/8 ahead of the centre along the heading, and the sail force is drawn
    // from the mast.
    x2 = xf = x+size1/8.0*c;
    y2 = yf = y+size1/8.0*s;
    // the blade hangs from the stern
    xh = x-size1/2.0*c-_method_for_helm_sizex()/2.0*Math.cos(cta+cta3);
    yh = y-size1/2.0*s-_method_for_helm_sizex()/2.0*Math.sin(cta+cta3);
    f = normalForce(vx, vy, cta2);
    fx = -f*Math.sin(cta2);
    fy = f*Math.cos(cta2);
    // This equals forceAlong for the current velocity, since cta2 = cta + cta2a*a2c.
    bf = f*Math.sin(cta-cta2);
    bfx = bf*c;
    bfy = bf*s;
    // This is the same turn rate getRate uses, kept here for display.
    omega = -turncst*(vx*c+vy*s)*Math.sin(cta3);
    // For example, bf = 4 gives the text "net force=4.00".
    textnf = l_netforce+_format(bf,"0.00");
  }

  /** The wind arrows: a 5 x 5 lattice, each arrow the wind's velocity (0, wsize) at the arrows' scale. */
  public void wind() {
    // For n = 25, k = 5. Arrow i sits at column i%5 and row i/5, centred in its cell: i = 7 is
    // drawn at (0, -4).
    int k = (int) Math.round(Math.sqrt(n));
    for (int i=0; i<n; i++) {
      PX[i] = xmin+(i%k+0.5)*(xmax-xmin)/k;
      PY[i] = ymin+(i/k+0.5)*(ymax-ymin)/k;
      DX[i] = 0.0;
      DY[i] = wsize*scale;
    }
    // The flag is true only for wind towards -y; zero or positive wsize disables the forces
    // checkbox.
    wind = wsize<0;
  }

  public void gridinit() {
    // With ng = 11 and a width of 20, gdx = 20/9, about 2.22. The lines run from one cell before
    // xmin up to xmax, so shifting the grid by up to one cell still covers the window.
    gdx = (xmax-xmin)/(ng-2);
    gdy = (ymax-ymin)/(ng-2);
    // The first ng2 entries hold the vertical lines as pairs of endpoints; the next ng2 entries
    // hold the horizontal ones.
    for (int i=0; i<ng2; i+=2) {
      GX[i+1] = GX[i] = xmin-gdx+(i/2)*gdx;
      GY[ng2+i+1] = GY[ng2+i] = ymin-gdy+(i/2)*gdy;
      // Endpoints alternate direction from line to line, so the end of one line and the start of
      // the next share a coordinate.
      if ((i/2)%2==0) {
        GY[i] = ymin-gdy;
        GY[i+1] = ymax;
        GX[ng2+i] = xmax;
        GX[ng2+i+1] = xmin-gdx;
      } else {
        GY[i] = ymax;
        GY[i+1] = ymin-gdy;
        GX[ng2+i] = xmin-gdx;
        GX[ng2+i+1] = xmax;
      }
    }
    gy = 0;
    gx = 0;
  }

  public void checkgrid() {
    // This keeps the offset within one cell: gx = -0.3 becomes about 1.92. A single shift is
    // enough while a step moves less than a cell.
    if (gx>gdx) gx -= gdx;
    else if (gx<0) gx += gdx;
    if (gy>gdy) gy -= gdy;
    else if (gy<0) gy += gdy;
  }

  public void playpause() {
    // label toggles between l_play and l_pause and names the action the button will do next.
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

  public void _method_for_playpause_action() {
    playpause();
  }

  // a new heading: the boat keeps its speed along it
  public void _method_for_cta_dragaction() {
    // The speed component along the old heading is reused and any sideways speed is dropped. For
    // example, (2, 0) turned to 90 degrees becomes about (0, 2).
    double v = vx*Math.cos(cta)+vy*Math.sin(cta);
    cta = ctaa*a2c;
    vx = v*Math.cos(cta);
    vy = v*Math.sin(cta);
    boat();
  }

  public void _method_for_cta2_dragaction() {
    boat();
  }

  public void _method_for_cta3_dragaction() {
    boat();
  }

  public void _method_for_boat_dragaction() {
    // The dragged spot becomes the start place that initialize returns to.
    x0 = x;
    y0 = y;
    boat();
  }

  // the sail turns about the mast towards the pointer (its angle to the hull within amin..amax)
  public void _method_for_Particle_dragaction() {
    double c = Math.cos(cta), s = Math.sin(cta);
    // The angle is measured from the mast position recomputed from the hull to (x2, y2), relative
    // to the heading.
    double a = Math.atan2(y2-(y+size1/8.0*s), x2-(x+size1/8.0*c))-cta;
    // atan(tan(a)) folds the angle into (-90, 90) degrees, so a pointer straight behind the mast
    // (a = 180 degrees) gives 0.
    a = Math.atan(Math.tan(a))/a2c;
    cta2a = Math.max(amin, Math.min(amax, a));
    boat();
  }

  public void _method_for_Sliderwsize_dragaction() {
    wind();
    boat();
  }

  public double _method_for_cta_minimum() {
    // The heading slider therefore spans -180 to 180 degrees, matching the wrap in _constraints1.
    return 2*amin;
  }

  public double _method_for_cta_maximum() {
    return 2*amax;
  }

  public double _method_for_helm_sizex() {
    // The rudder blade's length; boat() also uses it to place the blade centre.
    return size1/4.0;
  }

  public double _method_for_helm_angle() {
    return cta+cta3;
  }

  public double _method_for_Particle_sizex() {
    return L;
  }

  public double _method_for_Particle_sizey() {
    return size/2.0;
  }

  public double _method_for_ArrowF_scalex() {
    return fshow;
  }

  public double _method_for_ArrowF_scaley() {
    return fshow;
  }

  public double _method_for_Arrowbf_scalex() {
    return fshow;
  }

  public double _method_for_Arrowbf_scaley() {
    return fshow;
  }

  public double _method_for_ArrowVf_scalex() {
    return fshow;
  }

  public double _method_for_ArrowVf_scaley() {
    return fshow;
  }

  // "V" at the tip of the velocity arrow, "F" at the tip of the sail force
  public double _method_for_TextV_x() {
    // The tip of the velocity arrow, drawn at the arrows' scale.
    return x+gvx*scale;
  }

  public double _method_for_TextV_y() {
    return y+gvy*scale;
  }

  public double _method_for_TextF_x() {
    return xf+fx*fshow;
  }

  public double _method_for_TextF_y() {
    return yf+fy*fshow;
  }

  public double _method_for_Sliderwsize_minimum() {
    return -range/2.0;
  }

  public boolean _method_for_showF_enabled() {
    return wind;
  }

  public boolean _method_for_TextNF_visible() {
    return showF;
  }

  public boolean _method_for_TextV_visible() {
    // The V label is hidden while the boat is at rest.
    return gvx*gvx+gvy*gvy>0;
  }

  public boolean _method_for_TextF_visible() {
    return showF;
  }

  /**
   * dt is set before the new solver because its constructor reads dt. ng is set before ng2 and
   * ng4, and the arrays are reallocated so their sizes follow n and ng.
   */
  public synchronized void reset() {
    range = 10.0;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    t = 0.0;
    dt = 0.05;
    size = range/40.0;
    size1 = range/3.0;
    size2 = size1/3.0;
    L = 0.8*size1;
    L2 = L/2.0;
    m = 1.0;
    b = 0.5;
    scale = 1.0;
    fshow = 0.5;
    x0 = 0.0;
    y0 = 0.0;
    x = x0;
    y = y0;
    vx = 0.0;
    vy = 0.0;
    cta = 0.0;
    x2 = 0.0;
    y2 = 0.0;
    cta2 = 0.0;
    xf = 0.0;
    yf = 0.0;
    fx = 0.0;
    fy = 0.0;
    f = 0.0;
    bf = 0.0;
    bfx = 0.0;
    bfy = 0.0;
    T = 0.0;
    cta3 = 0.0;
    xh = 0.0;
    yh = 0.0;
    omega = 0.0;
    turncst = 0.5;
    n = 25;
    PX = new double[n];
    PY = new double[n];
    DX = new double[n];
    DY = new double[n];
    pi = Math.PI;
    npi = -pi;
    tsum = 0.0;
    wind = true;
    a2c = pi/180.0;
    cta2a = 45.0;
    ctaa = 1.0;
    cta3a = 0.0;
    amin = -90.0;
    amax = 90.0;
    stroke = 1.0;
    wsize = -3.0;
    textnf = "";
    showF = true;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_hangle = "heading=0";
    l_sangle = "sail=0";
    l_rudder = "rudder=0";
    l_showf = "forces";
    l_bg = "move water";
    l_netforce = "net force=";
    ng = 11;
    ng2 = ng*2;
    ng4 = ng*4;
    GX = new double[ng4];
    GY = new double[ng4];
    gx = 0.0;
    gy = 0.0;
    gvx = 0.0;
    gvy = 0.0;
    gdx = 0.0;
    gdy = 0.0;
    bgmove = true;
    zero = 0.0;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    _initialization1();
    // The solver is rebuilt after the start values, so it begins from them with the current dt.
    _resetSolvers();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    // Runs after each step, so the derived geometry and forces always match the latest state.
    _constraints1();
  }

}
