/*
 * Models light crossing a flat water surface at y = 0, with water below and air above, between a
 * movable object outline and an eye, and exposes every result as public fields that the view binds
 * to. The framework calls reset() to allocate arrays and restore defaults, then initialize() to
 * build the outline and reseed the solver. It then alternates step(), which moves the eye or the
 * object sideways through an Euler-Richardson ODE, with update(), which runs _constraints1 to
 * recompute ray fans, image points, sightlines, reflection paths and intensities. caltrace applies
 * Snell's law and Fresnel reflectance (calcR) to a fan of rays. calimage locates apparent images
 * with calpath and caldiff, and the _method_for_* callbacks clamp drags, toggle modes and report
 * visibility and bounds.
 */
package telledex;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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

/**
 * Every model variable is a public field so view elements can read and write it by name; the
 * methods below either delegate to _simulation/_view or compute geometry into these fields.
 */
public class telledex_2 implements Model, ExternalClient {
  // ------------------------------------------------------------------------
  // METHODS TO CUSTOMIZE
  // ------------------------------------------------------------------------
  public telledexSimulation _simulation = null;
  public telledexView _view = null;
  public telledex_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  /**
   * When non-null, _reset invokes this with argument 0 and this model, after both the external and
   * simulation resets.
   */
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new telledex_2(args);
  }

  public telledex_2(String[] arguments) {
    this(null, null, null, null, arguments);
  }

  /**
   * Arguments and applet are stored before the simulation is built because _getParameter and
   * _isApplet read them; the view is taken from the new simulation and cast, so it must be a
   * telledexView.
   */
  public telledex_2(String name, Frame frame, URL resource, LauncherApplet applet, String[] arguments) {
    __theArguments = arguments;
    __theApplet = applet;
    NumberFormat nformat = NumberFormat.getInstance();
    if (nformat instanceof DecimalFormat) {
      DecimalFormatSymbols dformats = ((DecimalFormat) nformat).getDecimalFormatSymbols();
      dformats.setDecimalSeparator('.');
    }
    _simulation = new telledexSimulation(this, name, frame, resource);
    _view = (telledexView) _simulation.getView();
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

  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }

  public void _setDelay(int displayRate) {
    _simulation.setDelay(displayRate);
  }

  /**
   * External apps are reset first, then the simulation, and the optional init method runs last.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if (__initMethod != null) {
      __initMethod.invoke(0, this);
    }
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * The dialog is anchored to the named view element when a view exists, otherwise to the
   * simulation's parent component.
   */
  public void _alert(String element, String title, String message) {
    if (_view != null) {
      JOptionPane.showMessageDialog(_view.getVisual(element), message, title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void _print(String message) {
    if (_view != null) {
      _view.print(message);
    } else {
      System.out.print(message);
    }
  }

  public void _println(String message) {
    if (_view != null) {
      _view.println(message);
    } else {
      System.out.println(message);
    }
  }

  public void _println() {
    if (_view != null) {
      _view.println();
    } else {
      System.out.println();
    }
  }

  public void _clearMessages() {
    if (_view != null) {
      _view.clearMessages();
    }
  }

  /**
   * A fresh DecimalFormat is built per call from the pattern; for example pattern "0.00" turns
   * 3.14159 into 3.14 when the separator is a point.
   */
  public String _format(double value, String format) {
    DecimalFormat nformat = new DecimalFormat(format);
    return nformat.format(value);
  }

  /**
   * An applet parameter wins; otherwise arguments are read as "-name value" pairs, so {"-file",
   * "a.txt"} gives "a.txt" for "file", while a lone trailing "-file" or no arguments gives null.
   */
  public String _getParameter(String parName) {
    if (__theApplet != null) {
      return __theApplet.getParameter(parName);
    }
    if (__theArguments == null) {
      return null;
    }
    for (int i = 0; i < __theArguments.length; i++) {
      if (__theArguments[i].equals("-" + parName) && i + 1 < __theArguments.length) {
        return __theArguments[i + 1];
      }
    }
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
    return __theApplet != null;
  }

  public void _setParentComponent(String name) {
    _simulation.setParentComponent(name);
  }

  public boolean _saveImage(String filename, String elementName) {
    return _simulation.saveImage(filename, elementName);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String filename, String variables) {
    return _simulation.saveVariables(filename, variables);
  }

  public boolean _saveVariables(String filename, ArrayList<String> names) {
    return _simulation.saveVariables(filename, names);
  }

  public boolean _saveText(String filename, String text) {
    return _simulation.saveText(filename, text);
  }

  public boolean _saveText(String filename, StringBuffer text) {
    return _simulation.saveText(filename, text);
  }

  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables(String filename, String variables) {
    return _simulation.readVariables(filename, (URL) null, variables);
  }

  public boolean _readVariables(String filename, ArrayList<String> names) {
    return _simulation.readVariables(filename, (URL) null, names);
  }

  public String _readText(String filename) {
    return _simulation.readText(filename);
  }

  public boolean _setVariables(String varNames, String separators, String values) {
    return _simulation.setVariables(varNames, separators, values);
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

  /**
   * External apps are told to quit before the view shuts down.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  /**
   * Reseeds the ODE state from the current xe, xc and t and restarts its solver with dt;
   * _ODEi_evolution1 exists only after reset() has run.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  public String _externalInitCommand(String command) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  public synchronized void _externalSetValues(boolean resetBefore, ExternalApp application) {
  }

  public synchronized void _externalGetValues(boolean resetAfter, ExternalApp application) {
  }

  /**
   * Values are pulled first and update() follows, so _constraints1 recomputes all geometry from
   * them.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean resetAfter, ExternalApp application) {
    _externalGetValues(resetAfter, application);
    _simulation.update();
  }

  // ------------------------------------------------------------------------
  // VARIABLES FOR EXTERNAL SIMULATIONS
  // ------------------------------------------------------------------------
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // ------------------------------------------------------------------------
  // VARIABLES DECLARATIONS
  // ------------------------------------------------------------------------

  public double range = 200; // range
  /**
   * These bounds are derived from range once here and again in reset(); with range 200 the model
   * spans x in [-200, 200] and y in [-100, 200] before multiplying by scale.
   */
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range / 2;
  public double ymax = range;
  public double t = 0; // time
  public double dt = 0.05; // time step
  /**
   * With range 200, size is 10, and size2, size4 and size1 are 5, 2.5 and about 1.67.
   */
  public double size = range / 20;
  public double size2 = size / 2;
  public double size4 = size / 4;
  public double size1 = size / 6;
  public double stroke = 2; // line size
  public double stroke2 = 0; // line size
  public double zero = 0; // a zero marker
  public double scale = 1.2; // size of visual area
  /**
   * Chooses what the ODE moves: 1 moves the eye (xe), 0 moves the object centre (xc); clicking the
   * eye or the object flips it.
   */
  public double emove = 0;
  /**
   * Index of the selected outline point in px/py; the id slider limits it to 0..np-1.
   */
  public int id = 0;
  public int ids = 0;
  public int n = 72; // number of trajectories
  public double[] tx; // incident light trajectories
  public double[] ty;
  public double[] dx;
  public double[] dy;
  public double[] tx2; // reflected light trajectories
  public double[] ty2;
  public double[] dx2;
  public double[] dy2;
  public double[] tx1; // incident light trajectories
  public double[] ty1;
  public double[] dx1;
  public double[] dy1;
  public double[] tx3; // incident light trajectories
  public double[] ty3;
  public double[] dx3;
  public double[] dy3;
  public double[] tx4; // incident light trajectories
  public double[] ty4;
  public double[] dx4;
  public double[] dy4;
  public double[] I;
  public double[] Ix; // imaging trajectories
  public double[] Iy; // imaging trajectories
  public Object[] clr; // incident light trajectories
  public Object[] clr2; // reflected light trajectories
  public Object[] clr4; // imaging trajectories
  public int npt = 0;
  public double rindex0 = 4.0 / 3.0; // refraction index
  /**
   * Set to rindex0 when the point under study is below y = 0 and to 1/rindex0 when above, so it is
   * always the ratio of the index on the ray's start side to the other side.
   */
  public double rindex = rindex0; // refraction index
  public double pi2 = Math.PI / 2.0;
  /**
   * Initial eye position (100, about 33.3); the sign of ye decides whether the eye is in air or
   * water and which objects are traced.
   */
  public double xe = xmax / 2;
  public double ye = ymax / 6;
  /**
   * Outline sample count; px, py, px2, py2 and clr3 hold np + 1 entries, the extra last slot
   * staying at the origin so it maps to the object centre.
   */
  public int np = 80; // particle polygon for mouse
  public int np2 = np / 2;
  public int np3 = 0;
  public int np4 = np / 4;
  public int np8 = np / 8;
  public double[] px;
  public double[] py;
  public double[] px2;
  public double[] py2;
  public double[] px3;
  public double[] py3;
  public Object[] clr3;
  /**
   * With size 10, R is 30 and R2 is 36, the smallest distance the dragged object centre may keep
   * from the surface.
   */
  public double R = 3 * size; // radius
  public double R2 = 1.2 * R; // radius
  /**
   * The main object starts centred at (0, -70) and the second object at (-50, -50), both under
   * water.
   */
  public double xc = 0;
  public double yc = ymin + R;
  public double xc2 = xmin / 4;
  public double yc2 = ymin / 2;
  public double x = 0;
  public double y = 0;
  public double xt = 0;
  /**
   * With range 200, d is 400 and dd about 5.63; caltrace overwrites L with 1.5 * d * scale = 720.
   */
  public double d = range * 2; // dheight
  public double d2 = d / 2;
  public double dd = d / (n - 1);
  public double c1 = 0;
  public double c2 = 0;
  public double L = 1.5 * d;
  public boolean pmode = false;
  public boolean nmode = false;
  /**
   * Lowest colour channel for traced rays: intensity 0 maps to 50 and intensity 1 to 255.
   */
  public int cbase = 50;
  public double m1 = 0;
  public double m0 = 0;
  public double check = 0;
  public boolean viewing = false;
  public double mc = 0;
  /**
   * Horizontal speed, 150 with R = 30; _constraints1 flips its sign at the borders.
   */
  public double vxe = 5 * R;
  public double ixe = 0;
  public double iye = 0;
  public double x0 = 0;
  public double cc = 0; // refraction angle
  public double xid = 0;
  public double yid = 0;
  public double xid2 = 0;
  public double yid2 = 0;
  public boolean showcc = false;
  public boolean showtrace = false;
  public boolean drag = false;
  public double xcheck = 0;
  public boolean showtotalreflection = false;
  public double[] rx;
  public double[] ry;
  public double[] rxe;
  public double[] rye;
  public double[] rx2;
  public double[] ry2;
  public double[] rx2e;
  public double[] ry2e;
  public double sign = 0;
  public boolean show = false;
  public boolean trace = false;
  public double[] xtr0;
  public double[] ytr0;
  public double[] xtr;
  public double[] ytr;
  public double xcontrol = 0;
  public boolean control = false;
  public boolean square = false;
  public double ixc = 0;
  public double iyc = 0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_show = "show";
  public String l_index = "refraction index n=0.00";
  public String l_obj = "object";
  public String l_obj2 = "object2";
  public String l_image = "image";
  public String l_image2 = "image2";
  public String l_R = "Radius R=0.0";
  public String l_eye = "eye";
  public String l_text = "label";
  public String l_trace = "trace";
  public String l_square = "square";
  public String l_water = "water";
  public String l_air = "air";
  public String l_pmode = "P";
  public String l_nmode = "N";
  public String l_intensity = "";
  public String l_info = "info";
  public double xx = 0;
  public double yy = 0;
  public double h = 0;
  public double cx = 0;
  public double cy = ymin / 2;
  public String msg = "";
  /**
   * calpath stops halving its step once the step is no larger than this.
   */
  public double minimum = 0.00001;
  public double mc1 = 0;
  public double mc2 = 0;
  public double m2 = 0;
  public double mx = 0;
  public double my = 0;

  // Working values shared by caltrace, calimage and dvalue
  double c;
  double dc;
  int cv;
  double dv;
  double Ic;

  // ------------------------------------------------------------------------
  // INITIALIZATION METHODS
  // ------------------------------------------------------------------------

  public void _initialization1() {

    setobject();

  }

  // ------------------------------------------------------------------------
  // DIFFERENTIAL EQUATIONS SOLVERS
  // ------------------------------------------------------------------------

  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Integrates the state [xe, xc, t]; the rates depend only on vxe, scale and emove, so with emove
   * 0 or 1 exactly one of xe and xc moves while t grows at rate 1.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    // Changing quantities
    private double _xe;
    private double _xc;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[3];
    }

    /**
     * Copies the current fields into the state and builds a new solver with dt, so xe, xc, t and
     * dt must already hold their values; this is why reset() creates this object last.
     */
    void resetSolver() {
      int i = 0;
      __state[i++] = xe;
      __state[i++] = xc;
      __state[i++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * The state is refilled from the fields before each step so that drags, slider control and
     * border bounces made between steps take effect, and the result is copied back. Example: emove
     * 0, vxe 150, scale 1.2 and dt 0.05 move xc by 9 per step.
     */
    void step() {
      __solver.setStepSize(dt);
      int i = 0;
      __state[i++] = xe;
      __state[i++] = xc;
      __state[i++] = t;
      __solver.step();
      i = 0;
      xe = __state[i++];
      xc = __state[i++];
      t = __state[i++];
    }

    public double[] getState() {
      return __state;
    }

    /**
     * Rates are written in the same order as the state: xe, xc, then t.
     */
    public void getRate(double[] state, double[] rate) {
      int i = 0;
      // Set the current state
      _xe = state[i++];
      _xc = state[i++];
      _t = state[i++];
      i = 0;
      // Set the rates
      rate[i++] = _ODE_evolution1_1(_xe, _xc, _t);
      rate[i++] = _ODE_evolution1_2(_xe, _xc, _t);
      rate[i++] = 1;
    }

    private double _ODE_evolution1_1(double xe, double xc, double t) {
      return vxe * scale * emove;

    }

    private double _ODE_evolution1_2(double xe, double xc, double t) {
      return vxe * scale * (1 - emove);

    }
  }

  // ------------------------------------------------------------------------
  // CONSTRAINTS METHODS
  // ------------------------------------------------------------------------

  public void _constraints1() {

    // While the x slider is pressed, its value drives whichever position emove selects; otherwise
    // the slider follows that position so both stay in step.
    if (control) {
      if (emove == 1) {
        xe = xcontrol;
      } else {
        xc = xcontrol;
      }
    } else {

      if (emove == 1) {
        xcontrol = xe;
      } else {
        xcontrol = xc;
      }
    }

    // Reverses vxe once the eye (half-width size) or the object (radius R) passes the scaled
    // border, such as xmax * scale = 240; Math.abs sets the direction outright, so repeated calls
    // while still outside cannot flip it back.
    if (xe + size > xmax * scale || xc + R > xmax * scale) {
      vxe = -Math.abs(vxe);
    } else if (xe - size < xmin * scale || xc - R < xmin * scale) {
      vxe = Math.abs(vxe);
    }

    // Absolute position of the selected outline point of the main object.
    xid = px[id] + xc;
    yid = py[id] + yc;

    // Ray fan for the main object; besides the listed arrays, caltrace also writes tx2, dx2, dy2,
    // I, and clr or clr2.
    caltrace(xc, yc, tx, ty, dx, dy, tx1, ty1, dx1, dy1);

    // Only with the eye below the surface is the second object, centred at (xc2, yc2), traced and
    // its reflected image built.
    if (ye < 0) {

      caltrace(xc2,
               yc2,
               tx3,
               ty3,
               dx3,
               dy3,
               tx4,
               ty4,
               dx4,
               dy4);

      // mc = sqrt(n^2 - 1), which is the cotangent of the critical angle: for n = 4/3 the critical
      // sine is 3/4 and mc is about 0.882. Its sign flips when the eye is left of the second
      // object so the test line leans toward the eye.
      mc = Math.sqrt(rindex0 * rindex0 - 1);
      if (xe < xc2 - R) {
        mc = -mc;
      }
      // The loop collects outline points on the positive side of the line through the eye into
      // px3/py3, walking the indices in reverse and offsetting y by -yc2; showtotalreflection
      // turns on if the mirrored selected point is among them.
      np3 = 0;
      showtotalreflection = false;
      for (int i = 0; i < np; i++) {
        if (mc * (xe - (px[i] + xc2)) + ye + yc2 + py[i] > 0) {
          if (id == np - 1 - i) {
            showtotalreflection = true;
          }
          px3[np3] = px[np - 1 - i] + xc2;
          py3[np3] = py[np - 1 - i] - yc2;
          np3++;
        }
      }
      // The polygon is given at least two points; _method_for_Polygonimage2_visible still hides it
      // unless more than two were found.
      if (np3 < 2) {
        np3 = 2;
      }
      // The mirror index np-1-id is used for the second object, matching the point caltrace uses
      // when ye < 0.
      xid2 = px[np - 1 - id] + xc2;
      yid2 = py[np - 1 - id] + yc2;

    }

    x = px[id] + xc;
    y = py[id] + yc;

    // rindex is reset here because caltrace may have left it set for the second object's point.
    if (y < 0) {
      rindex = rindex0;
    } else {
      rindex = 1 / rindex0;
    }

    double dx = (xmax - xmin) * scale / np;
    double x = px[id] + xc;
    double y = py[id] + yc;
    // The selected point is imaged once per surface hit tx1[i], filling Ix, Iy and clr4 for every
    // ray.
    for (int i = 0; i < n; i++) {
      calimage(tx1[i], x, y, i, Ix, Iy, clr4);
    }

    // Each outline point and slot np (the centre, which setobject never writes) is imaged as seen
    // from the eye; px2[np] and py2[np] position the centre-image marker.
    for (int i = 0; i < np + 1; i++) {
      calimage(xe, px[i] + xc, py[i] + yc, i, px2, py2, clr3);
    }

    // Five-point sightline path: eye edges at xe ± size2 in slots 0 and 4, surface crossings in
    // slots 1 and 3, and the object point in slot 2; rxe/rye hold the eye-side lines leading
    // toward the image.
    rx[0] = xe + size2;
    ry[0] = ye;
    rxe[1] = px2[id];
    rye[1] = py2[id];
    rx[4] = xe - size2;
    ry[4] = ye;
    rx[2] = px[id] + xc;
    ry[2] = py[id] + yc;
    // Where the line from an eye edge (a, ye) to the image (px2, py2) crosses y = 0: x = px2 + py2
    // * (px2 - a) / (ye - py2). Example: a = 95, ye = 40, image (30, -50) gives 30 + 3250 / 90 ≈
    // 66.1.
    rxe[2] = rx[3] = px2[id] + py2[id] * (px2[id] - rx[4]) / (ry[0] - py2[id]);
    ry[3] = 0;
    rxe[0] = rx[1] = px2[id] + py2[id] * (px2[id] - rx[0]) / (ry[0] - py2[id]);
    ry[1] = 0;

    // The same construction for the reflection: the second object's point with y negated stands in
    // for the image, so the path meets the surface and returns to the eye.
    rx2[0] = xe + size2;
    ry2[0] = ye;
    rx2e[1] = px[np - 1 - id] + xc2;
    ry2e[1] = -(py[np - 1 - id] + yc2);
    rx2[4] = xe - size2;
    ry2[4] = ye;
    rx2[2] = px[np - 1 - id] + xc2;
    ry2[2] = py[np - 1 - id] + yc2;
    rx2e[2] = rx2[3] = rx2e[1] + ry2e[1] * (rx2e[1] - rx2[4]) / (ry2[0] - ry2e[1]);
    ry2[3] = 0;
    rx2e[0] = rx2[1] = rx2e[1] + ry2e[1] * (rx2e[1] - rx2[0]) / (ry2[0] - ry2e[1]);
    ry2[1] = 0;

    ixe = px2[id];
    iye = py2[id];

    // The tangent of the critical angle, 3/sqrt(7) ≈ 1.134 for n = 4/3. From each selected point,
    // xtr/xtr0 trace rays that meet y = 0 at this angle (slots 1 and 3, offset by y * mc) and
    // continue down to ymin * scale (slots 0 and 4).
    mc = Math.tan(Math.asin(1 / rindex0));
    xtr[2] = xid2;
    ytr[2] = yid2;
    xtr[3] = xtr[2] + yid2 * mc;
    xtr[1] = xtr[2] - yid2 * mc;
    xtr[4] = xtr[3] + ymin * scale * mc;
    xtr[0] = xtr[1] - ymin * scale * mc;
    xtr0[2] = xid;
    ytr0[2] = yid;
    xtr0[3] = xtr0[2] + yid * mc;
    xtr0[1] = xtr0[2] - yid * mc;
    xtr0[4] = xtr0[3] + ymin * scale * mc;
    xtr0[0] = xtr0[1] - ymin * scale * mc;

  }

  // ------------------------------------------------------------------------
  // LANGUAGES
  // ------------------------------------------------------------------------

  public void zh_tw() {

    // The texts are replaced and label is pointed at the new l_play instance, so the identity
    // check in playpause keeps matching.
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label = l_play;
    l_obj = "\u015e\u00ab\u0139\u00e91";
    l_obj2 = "\u015e\u00ab\u0139\u00e92";

    l_image = "\u0105\u01421";
    l_image2 = "\u0105\u01422";
    l_index = "\u00a7\u00e9\u00aeg\u02dbvn=0.00";
    l_R = "\u015e\u00ab\u0139\u00e9\u0104b\u00ae|R=0.00";
    l_eye = "\u02db\u00b4\u00b7\u00fa";

    l_text = "\u013d\u0110\u0139\u0147";
    l_trace = "\u0104\u00fa\u00ae|";
    l_square = "\u00a4\u010d\u00a7\u00ce";
    l_water = "\u00a4\u00f4";
    l_air = "\u015e\u0139\u00ae\u0111";

  }

  /**
   * Only the "zh_tw" prefix changes any texts; _initialize runs for every prefix.
   */
  public void locale(String prefix) {
    if (prefix.equals("zh_tw")) {
      this.zh_tw();
    }
    _initialize();
  }

  // ---------------------------------------------------
  // custom methods
  // ---------------------------------------------------
  public void playpause() {
    // Compares references, not contents; this works because label is only ever assigned l_play or
    // l_pause themselves, or an equal literal.
    if (label == l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

  /**
   * Fills indices 0..np-1 of px/py, relative to the centre, with either a circle of radius R
   * sampled every 2π/np (4.5° for np = 80) or a square of half-side R. Slot np is never written,
   * so it stays at the origin set by reset().
   */
  public void setobject() {
    if (square) {
      double scale = R / (np8);
      // Upper half in four runs of np8 points, with step R/np8 (3 for R = 30): the right edge
      // rises from (30, 0), the top runs left from (30, 30) to (3, 30) and from (0, 30) to (-27,
      // 30), and the left edge falls from (-30, 30).
      for (int i = 0; i < np8; i++) {
        px[0 + i] = R;
        py[0 + i] = i * scale;
        px[np8 + i] = R - i * scale;
        py[np8 + i] = R;
        px[np8 * 2 + i] = -i * scale;
        py[np8 * 2 + i] = R;
        px[np8 * 3 + i] = -R;
        py[np8 * 3 + i] = R - i * scale;
      }
      // The lower half copies the upper half in reverse index order with y negated, so indices
      // keep running around the outline.
      for (int i = 0; i < np2; i++) {
        px[np2 + i] = px[np2 - i];
        py[np2 + i] = -py[np2 - i];
      }
    } else {
      double scale = 2 * Math.PI / (np);
      for (int i = 0; i < np; i++) {
        double c = i * scale;
        px[i] = R * Math.cos(c);
        py[i] = R * Math.sin(c);
      }
    }
  }

  /**
   * Fresnel reflectance from the incidence and transmission angles with ratio n: P mode returns
   * Rp^2, N mode Rs^2, and otherwise the average. At normal incidence with n = 4/3, Rs = Rp =
   * -1/7, giving 1/49 ≈ 0.0204, the same value used in calimage's vertical case.
   */
  public double calcR(double c1, double c2, double n) {

    double r0 = Math.abs(Math.cos(c1));
    double r1 = Math.abs(Math.cos(c2));
    double Rs = (r0 - n * r1) / (r0 + n * r1);
    double Rp = (r1 - n * r0) / (r1 + n * r0);
    if (pmode) {
      return Rp * Rp;
    } else if (nmode) {
      return Rs * Rs;
    }
    return (Rs * Rs + Rp * Rp) / 2;
  }

  /**
   * Fans n rays from one outline point to the surface, evenly spaced in angle, and for each ray
   * records the incident segment, the surface hit, and the refracted or reflected continuation. It
   * also writes the fields x, y, rindex, sign, c, dc, c1, c2, m0, m1 and cv.
   */
  public void caltrace(double xc,
                       double yc,
                       double[] xx,
                       double[] yy,
                       double[] dx,
                       double[] dy,
                       double[] xl,
                       double[] yl,
                       double[] dxl,
                       double[] dyl) {

    // Ray continuation length, 720 with the defaults.
    L = 1.5 * d * scale;

    // With the eye under water the mirror-index point is traced, matching xid2 in _constraints1.
    if (ye < 0) {
      x = px[np - 1 - id] + xc;
      y = py[np - 1 - id] + yc;
    } else {
      x = px[id] + xc;
      y = py[id] + yc;
    }
    // sign is +1 for a point under water and -1 for a point in air, which turns the continuation
    // segments the right way vertically.
    if (y < 0) {
      rindex = rindex0;
      sign = 1;
    } else {
      rindex = 1 / rindex0;
      sign = -1;
    }
    // c aims at the right border xmax * scale, and dc spreads the n angles so ray 0 lands at x =
    // 240 and ray n-1 at x = -240; for example from (30, -70), c = atan(-3).
    c = Math.atan((xmax * scale - x) / y);
    dc = (c - Math.atan((xmin * scale - x) / y)) / (n - 1);
    // |sin c1| is the sine of the ray's angle from the vertical, since c1 = atan2(horizontal run,
    // y).
    for (int i = 0; i < n; i++) {
      xx[i] = x;
      yy[i] = y;
      xt = x + y * Math.tan(c - i * dc);
      c1 = Math.atan2(xt - x, y);
      dx[i] = xt - x;
      dy[i] = -y;
      xl[i] = tx2[i] = xt;
      // Refraction happens only while Snell's sine stays below 1; under water (rindex 4/3) this
      // holds up to about 48.6°, beyond which the ray is totally reflected. c2 is π/2 minus the
      // refraction angle.
      if (rindex * Math.abs(Math.sin(c1)) < 1) {
        c2 = pi2 - Math.asin(rindex * Math.sin(c1));
        dx2[i] = -L * Math.cos(c2);
        dy2[i] = -L * Math.sin(c2);
        I[i] = 1 - calcR(c1, c2, 1 / rindex);
        m1 = sign * Math.tan(c2);
        m0 = m1;
      } else {
        // Total reflection: the transmitted segment is zeroed and the ray is given full intensity.
        c2 = pi2 - c1;
        I[i] = 1;
        dy2[i] = dx2[i] = 0;

      }
      // Intensity maps linearly onto one colour channel; the red array clr is filled when the eye
      // is in air and the green array clr2 when it is under water.
      cv = cbase + (int) ((255 - cbase) * I[i]);
      if (ye > 0) {
        clr[i] = new Color(cv, 0, 0, 96);
      } else {
        clr2[i] = new Color(0, cv, 0, 96);
      }
      // Continuation segment of length L, stored in the caller's xl/yl/dxl/dyl arrays.
      dxl[i] = L * Math.cos(c2);
      dyl[i] = sign * L * Math.sin(c2);

    }
  }

  /** Function to round a value */
  public double dvalue(double a) {

    // Rounds to three decimals, half away from zero: 97.9592 becomes 97959.2 + 0.5, truncated to
    // 97959, giving 97.959; -0.0015 becomes -1.5 - 0.5 = -2, giving -0.002.
    if (a > 0) {
      dv = 0.5;
    } else if (a < 0) {
      dv = -0.5;
    } else {
      dv = 0;
    }
    return (int) (a * 1000 + dv) / 1000.0;
  }

  /**
   * Images the object point (x, y) as seen from height ye through the surface point toward x1.
   * calpath finds the surface crossing, x0 is its offset from the point, and h = -y is the depth.
   * The image is written to slot i, with a grey colour scaled by transmitted intensity.
   */
  public void calimage(double x1, double x, double y, int i, double[] ix, double[] iy, Object[] clr) {

    h = -y;
    x0 = calpath(x, y, x1, ye) - x;
    xx = (rindex * rindex - 1) / (h * h) * x0 * x0 * x0;
    ix[i] = x + xx;

    // A vertical sightline gives the apparent depth y / rindex (for example -70 / (4/3) = -52.5)
    // and the normal-incidence transmission 1 - 1/49.
    if (x0 == 0) {
      iy[i] = y / rindex;
      Ic = 1 - (rindex0 - 1) * (rindex0 - 1) / (rindex0 + 1) / (rindex0 + 1);
    } else {
      mc1 = Math.atan(x0 / h);
      mc2 = Math.asin(rindex * Math.sin(mc1));
      iy[i] = (xx - x0) / Math.tan(mc2);
      Ic = 1 - calcR(mc1, mc2, 1 / rindex);
    }

    // For the selected index, the text shows the transmission as a percentage, for example Ic
    // 0.979592 giving "I=97.959%".
    cv = (int) (255 * Ic);
    clr[i] = new Color(cv, cv, cv, 64);
    if (i == id) {
      l_intensity = "I=" + dvalue(Ic * 100) + "%";
    }
  }

  /**
   * Searches along y = 0 for the crossing x where caldiff is zero. It starts at the midpoint of x
   * and x1 with a step of a quarter of the gap toward x, and accepts a trial point only when the
   * difference keeps its sign and shrinks. The step halves each pass; for x = 0 and x1 = 100 it
   * runs about 22 passes before the step falls to 1e-5. Equal x and x1 skip the loop and return x.
   */
  public double calpath(double x, double y, double x1, double yc) {

    double x2 = (x + x1) / 2;
    double x3 = x2;
    double htmp = (x - x2) / 2;
    while (Math.abs(htmp) > minimum) { // precision
      x3 = x2 + htmp;
      double y1 = caldiff(x2, x1, yc, x, y);
      double y2 = caldiff(x3, x1, yc, x, y);
      if (y1 == 0) {
        return x2;
      }
      if (y2 == 0) {
        return x3;
      }
      if (y1 * y2 > 0 && Math.abs(y1) > Math.abs(y2)) {
        x2 = x3;
      }
      htmp = htmp / 2;
    }
    return x3;
  }

  /**
   * For a surface point (x, 0), this is the sine of the angle toward (x1, y1) minus rindex times
   * the sine of the angle toward (x2, y2); it is zero where Snell's law holds.
   */
  public double caldiff(double x, double x1, double y1, double x2, double y2) {
    return (x - x1) / Math.sqrt((x - x1) * (x - x1) + y1 * y1) - rindex * (x2 - x) / Math.sqrt((x - x2) * (x - x2) + y2 * y2);
  }

  /**
   * Clears the recorded "Trace" element so a new path starts after the mode or position changes.
   */
  public void drag() {
    _view.getElement("Trace").reset();
  }

  /**
   * The radius slider runs from 2 * size (20) up to the centre depth less size, so the outline
   * keeps clear of the surface.
   */
  public double _method_for_SliderR_minimum() {
    return size * 2;
  }

  public double _method_for_SliderR_maximum() {
    return Math.abs(yc) - size;
  }

  public void _method_for_SliderR_dragaction() {
    setobject();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  /**
   * The trace line is drawn with width 2 when on and 0 when off.
   */
  public void _method_for_trace_action() {
    if (trace) {
      stroke2 = 2;
    } else {
      stroke2 = 0;
    }
  }

  public void _method_for_square_action() {
    setobject();
  }

  /**
   * The panel spans x in [-240, 240] and y in [-120, 240] with the defaults.
   */
  public double _method_for_DrawingPanel_minimumX() {
    return xmin * scale;
  }

  public double _method_for_DrawingPanel_maximumX() {
    return xmax * scale;
  }

  public double _method_for_DrawingPanel_minimumY() {
    return ymin * scale;
  }

  public double _method_for_DrawingPanel_maximumY() {
    return ymax * scale;
  }

  public double _method_for_baseu_sizex() {
    return scale * (xmax - xmin);
  }

  public double _method_for_baseu_sizey() {
    return scale * (ymax);
  }

  public double _method_for_base_sizex() {
    return (xmax - xmin) * scale;
  }

  public double _method_for_base_sizey() {
    return range * scale;
  }

  public boolean _method_for_Particlec2_visible() {
    return ye < 0;
  }

  public void _method_for_Particlec2_dragaction() {
    // Raises yc2 downward until no outline point lies above y = 0; after the loop the highest
    // point sits at or below the surface.
    for (int i = 0; i < np; i++) {
      if (yc2 + py[i] > 0) {
        yc2 = -py[i];
      }
    }
  }

  public void _method_for_Particlec2_action() {
    drag();
  }

  public boolean _method_for_object2_visible() {
    return ye < 0;
  }

  public void _method_for_Particlec_dragaction() {
    // Keeps eye and object on opposite sides of the surface, and keeps the centre at least R2 away
    // from it.
    if (yc * ye > 0) {
      ye = -ye;
    }

    if (yc > 0 && yc < R2) {
      yc = R2;
    } else if (yc < 0 && yc > -R2) {
      yc = -R2;
    }
  }

  public void _method_for_Particlec_action() {
    // Switches which of eye and object the ODE moves and clears the old trace.
    if (emove == 1) {
      emove = 0;
    } else {
      emove = 1;
    }
    drag();
  }

  public void _method_for_Particlec_enteredAction() {
    drag = true;
  }

  public void _method_for_Particlec_exitedAction() {
    drag = false;
  }

  public boolean _method_for_trace20_visible() {
    return ye < y && trace && _isPaused();
  }

  public boolean _method_for_trace21_visible() {
    return ye < y && trace && _isPaused();
  }

  public boolean _method_for_trace_visible() {
    return !drag && trace && _isPaused();
  }

  public boolean _method_for_trace1_visible() {
    return trace && _isPaused() && (ye > 0 || !drag);
  }

  public boolean _method_for_trace2_visible() {
    return trace && drag && ye > 0;
  }

  public double _method_for_Imageeye_sizex() {
    return 2 * size;
  }

  public void _method_for_Imageeye_pressaction() {
    viewing = !viewing;
  }

  public void _method_for_Imageeye_dragaction() {
    // Keeps the object on the opposite side from the eye, and keeps a centre above the surface at
    // least 2R high.
    if (ye * yc > 0) {
      yc = -yc;
    }
    if (yc > 0 && yc < 2 * R) {
      yc = 2 * R;
    }
  }

  public void _method_for_Imageeye_action() {
    if (emove == 1) {
      emove = 0;
    } else {
      emove = 1;
    }
    drag();
  }

  public void _method_for_Particleid_enteredAction() {
    showcc = true;
  }

  public void _method_for_Particleid_exitedAction() {
    showcc = false;
  }

  /**
   * Slot np is the centre, so this is the centre's image.
   */
  public double _method_for_Particlexcimg_x() {
    return px2[np];
  }

  public double _method_for_Particlexcimg_y() {
    return py2[np];
  }

  public boolean _method_for_Polygonimage2_visible() {
    return ye < 0 && np3 > 2;
  }

  public boolean _method_for_ptraceforeyemove_visible() {
    return emove == 1 || showcc;
  }

  public double _method_for_Particleev2_y() {
    return -yid2;
  }

  public boolean _method_for_Particleev2_visible() {
    return ye < 0 && showtotalreflection;
  }

  public boolean _method_for_Particleid2_visible() {
    return ye < 0;
  }

  public void _method_for_Particleid2_enteredAction() {
    showcc = true;
  }

  public void _method_for_Particleid2_exitedAction() {
    showcc = false;
  }

  public boolean _method_for_Linetotalreflection0_visible() {
    return showcc && ye > 0;
  }

  public boolean _method_for_Linetotalreflection_visible() {
    return ye < 0 && showcc;
  }

  public boolean _method_for_Linepath2_visible() {
    return ye < 0 && showtotalreflection;
  }

  public boolean _method_for_Linepath_visible() {
    return !showcc || !trace;
  }

  public boolean _method_for_Linepath2e_visible() {
    return ye < 0 && showtotalreflection;
  }

  public boolean _method_for_Linepathe_visible() {
    return !showcc || !trace;
  }

  public double _method_for_norm2_x() {
    return rxe[0];
  }

  public double _method_for_norm2_y() {
    return -size2;
  }

  public boolean _method_for_norm2_visible() {
    return viewing && _isPaused();
  }

  public double _method_for_norm1_x() {
    return rxe[2];
  }

  public double _method_for_norm1_y() {
    return -size2;
  }

  public boolean _method_for_norm1_visible() {
    return viewing && _isPaused();
  }

  public boolean _method_for_ParticleSet_visible() {
    return viewing && ye > 0;
  }

  public boolean _method_for_Trace_visible() {
    return emove == 0;
  }

  public double _method_for_Textimage2_y() {
    return -yc2;
  }

  public boolean _method_for_Textimage2_visible() {
    return ye < 0 && show && showtotalreflection;
  }

  public boolean _method_for_Textobj2_visible() {
    return show && ye < 0;
  }

  public double _method_for_Texteye_y() {
    return ye + size;
  }

  public double _method_for_Textair_x() {
    return xmin * scale;
  }

  public double _method_for_Textwater_x() {
    return xmin * scale;
  }

  public double _method_for_Textwater_y() {
    return -size;
  }

  public double _method_for_Textintensity_x() {
    return xmax * scale - size;
  }

  public double _method_for_Textintensity_y() {
    return ymax * scale - size;
  }

  public double _method_for_Sliderid_maximum() {
    return np - 1;
  }

  /**
   * While the id slider is held, the critical-angle lines show and drag is set, which hides the
   * paused trace.
   */
  public void _method_for_Sliderid_pressaction() {
    showcc = true;
    drag = true;
  }

  public void _method_for_Sliderid_action() {
    showcc = false;
    drag = false;
  }

  public double _method_for_Sliderxcontrol_minimum() {
    return xmin * scale;
  }

  public double _method_for_Sliderxcontrol_maximum() {
    return xmax * scale;
  }

  /**
   * While the x slider is held, _constraints1 takes the moving position from xcontrol.
   */
  public void _method_for_Sliderxcontrol_pressaction() {
    showcc = true;
    control = true;
  }

  public void _method_for_Sliderxcontrol_action() {
    showcc = false;
    control = false;
  }

  // ------------------------------------------------------------------------
  // METHODS EXTRACTED FROM THE EJS MODEL
  // ------------------------------------------------------------------------

  public synchronized void reset() {

    // Restores every default in the same order as the field initialisers, so derived values such
    // as size, R, yc and vxe follow from range.
    range = 200;
    xmin = -range;
    xmax = range;
    ymin = -range / 2;
    ymax = range;
    t = 0;
    dt = 0.05;
    size = range / 20;
    size2 = size / 2;
    size4 = size / 4;
    size1 = size / 6;
    stroke = 2;
    stroke2 = 0;
    zero = 0;
    scale = 1.2;
    emove = 0;
    id = 0;
    ids = 0;
    n = 72;
    // Ray arrays are sized by n, so n must be set before them.
    tx = new double[n];
    for (int i = 0; i < n; i++) {
      tx[i] = 0;
    }

    ty = new double[n];
    for (int i = 0; i < n; i++) {
      ty[i] = 0;
    }

    dx = new double[n];
    for (int i = 0; i < n; i++) {
      dx[i] = 0;
    }

    dy = new double[n];
    for (int i = 0; i < n; i++) {
      dy[i] = 0;
    }

    tx2 = new double[n];
    for (int i = 0; i < n; i++) {
      tx2[i] = 0;
    }

    ty2 = new double[n];
    for (int i = 0; i < n; i++) {
      ty2[i] = 0;
    }

    dx2 = new double[n];
    for (int i = 0; i < n; i++) {
      dx2[i] = 0;
    }

    dy2 = new double[n];
    for (int i = 0; i < n; i++) {
      dy2[i] = 0;
    }

    tx1 = new double[n];
    for (int i = 0; i < n; i++) {
      tx1[i] = 0;
    }

    ty1 = new double[n];
    for (int i = 0; i < n; i++) {
      ty1[i] = 0;
    }

    dx1 = new double[n];
    for (int i = 0; i < n; i++) {
      dx1[i] = 0;
    }

    dy1 = new double[n];
    for (int i = 0; i < n; i++) {
      dy1[i] = 0;
    }

    tx3 = new double[n];
    for (int i = 0; i < n; i++) {
      tx3[i] = 0;
    }

    ty3 = new double[n];
    for (int i = 0; i < n; i++) {
      ty3[i] = 0;
    }

    dx3 = new double[n];
    for (int i = 0; i < n; i++) {
      dx3[i] = 0;
    }

    dy3 = new double[n];
    for (int i = 0; i < n; i++) {
      dy3[i] = 0;
    }

    tx4 = new double[n];
    for (int i = 0; i < n; i++) {
      tx4[i] = 0;
    }

    ty4 = new double[n];
    for (int i = 0; i < n; i++) {
      ty4[i] = 0;
    }

    dx4 = new double[n];
    for (int i = 0; i < n; i++) {
      dx4[i] = 0;
    }

    dy4 = new double[n];
    for (int i = 0; i < n; i++) {
      dy4[i] = 0;
    }

    I = new double[n];
    for (int i = 0; i < n; i++) {
      I[i] = 0;
    }

    Ix = new double[n];
    for (int i = 0; i < n; i++) {
      Ix[i] = 0;
    }

    Iy = new double[n];
    for (int i = 0; i < n; i++) {
      Iy[i] = 0;
    }

    clr = new Object[n];
    for (int i = 0; i < n; i++) {
      clr[i] = null;
    }

    clr2 = new Object[n];
    for (int i = 0; i < n; i++) {
      clr2[i] = null;
    }

    clr4 = new Object[n];
    for (int i = 0; i < n; i++) {
      clr4[i] = null;
    }

    npt = 0;
    rindex0 = 4.0 / 3.0;
    rindex = rindex0;
    pi2 = Math.PI / 2.0;
    xe = xmax / 2;
    ye = ymax / 6;
    np = 80;
    np2 = np / 2;
    np3 = 0;
    np4 = np / 4;
    np8 = np / 8;
    // The outline and image arrays get np + 1 slots, with the last slot kept for the centre;
    // px3/py3 need only np.
    px = new double[np + 1];
    for (int i = 0; i < np + 1; i++) {
      px[i] = 0;
    }

    py = new double[np + 1];
    for (int i = 0; i < np + 1; i++) {
      py[i] = 0;
    }

    px2 = new double[np + 1];
    for (int i = 0; i < np + 1; i++) {
      px2[i] = 0;
    }

    py2 = new double[np + 1];
    for (int i = 0; i < np + 1; i++) {
      py2[i] = 0;
    }

    px3 = new double[np];
    for (int i = 0; i < np; i++) {
      px3[i] = 0;
    }

    py3 = new double[np];
    for (int i = 0; i < np; i++) {
      py3[i] = 0;
    }

    clr3 = new Object[np + 1];
    for (int i = 0; i < np + 1; i++) {
      clr3[i] = null;
    }

    R = 3 * size;
    R2 = 1.2 * R;
    xc = 0;
    yc = ymin + R;
    xc2 = xmin / 4;
    yc2 = ymin / 2;
    x = 0;
    y = 0;
    xt = 0;
    d = range * 2;
    d2 = d / 2;
    dd = d / (n - 1);
    c1 = 0;
    c2 = 0;
    L = 1.5 * d;
    pmode = false;
    nmode = false;
    cbase = 50;
    m1 = 0;
    m0 = 0;
    check = 0;
    viewing = false;
    mc = 0;
    vxe = 5 * R;
    ixe = 0;
    iye = 0;
    x0 = 0;
    cc = 0;
    xid = 0;
    yid = 0;
    xid2 = 0;
    yid2 = 0;
    showcc = false;
    showtrace = false;
    drag = false;
    xcheck = 0;
    showtotalreflection = false;
    rx = new double[5];
    for (int i = 0; i < 5; i++) {
      rx[i] = 0;
    }

    ry = new double[5];
    for (int i = 0; i < 5; i++) {
      ry[i] = 0;
    }

    rxe = new double[3];
    for (int i = 0; i < 3; i++) {
      rxe[i] = 0;
    }

    rye = new double[3];
    for (int i = 0; i < 3; i++) {
      rye[i] = 0;
    }

    rx2 = new double[5];
    for (int i = 0; i < 5; i++) {
      rx2[i] = 0;
    }

    ry2 = new double[5];
    for (int i = 0; i < 5; i++) {
      ry2[i] = 0;
    }

    rx2e = new double[3];
    for (int i = 0; i < 3; i++) {
      rx2e[i] = 0;
    }

    ry2e = new double[3];
    for (int i = 0; i < 3; i++) {
      ry2e[i] = 0;
    }

    sign = 0;
    show = false;
    trace = false;
    xtr0 = new double[5];
    for (int i = 0; i < 5; i++) {
      xtr0[i] = 0;
    }

    // yid2 was just zeroed, so slot 2 starts at 0 until _constraints1 writes it.
    ytr0 = new double[]{ymin * scale, 0, yid2, 0, ymin * scale};
    xtr = new double[5];
    for (int i = 0; i < 5; i++) {
      xtr[i] = 0;
    }

    ytr = new double[]{ymin * scale, 0, yid2, 0, ymin * scale};
    xcontrol = 0;
    control = false;
    square = false;
    ixc = 0;
    iyc = 0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_show = "show";
    l_index = "refraction index n=0.00";
    l_obj = "object";
    l_obj2 = "object2";
    l_image = "image";
    l_image2 = "image2";
    l_R = "Radius R=0.0";
    l_eye = "eye";
    l_text = "label";
    l_trace = "trace";
    l_square = "square";
    l_water = "water";
    l_air = "air";
    l_pmode = "P";
    l_nmode = "N";
    l_intensity = "";
    l_info = "info";
    xx = 0;
    yy = 0;
    h = 0;
    cx = 0;
    cy = ymin / 2;
    msg = "";
    minimum = 0.00001;
    mc1 = 0;
    mc2 = 0;
    m2 = 0;
    mx = 0;
    my = 0;

    // Created last because its constructor reads xe, xc, t and dt, which must already hold their
    // reset values.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Builds the outline before reseeding the solver, since the geometry is recomputed from px/py
   * afterwards.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * All derived geometry is refreshed after each step or external change by running the
   * constraints.
   */
  public synchronized void update() {
    _constraints1();
  }

}
