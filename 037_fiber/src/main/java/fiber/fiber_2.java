/*
 * Simulates rays of light in a plane. A fan of n rays leaves a draggable source, refracts where it
 * crosses x = x1, reflects off two walls at y1 and y2, and starts a separate escape path through a
 * wall when the wall angle allows it. reset() restores defaults, allocates every per-ray array and
 * builds the integrator, so it must run before initialize() or step() can touch those arrays.
 * initialize() aims the rays, step() moves every position along its current velocity with an
 * Euler-Richardson solver, and update() applies the crossing, reflection and stopping rules
 * between steps. The remaining public methods forward control, file and message requests to the
 * simulation, the view or the external-app handler, and the view reads the public fields directly.
 */
package fiber;

import java.awt.Frame;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

/**
 * Serves both as the model the simulation drives and as the client of the external-app handler.
 */
public class fiber_2 implements Model, ExternalClient {
  public fiberSimulation _simulation = null;
  public fiberView _view = null;
  public fiber_2 _model = this;

  /**
   * Searched by _getParameter only when no applet is present.
   */
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  /**
   * The initialization method for "reset"
   */
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new fiber_2(args);
  }

  public fiber_2(String[] arguments) {
    this(null, null, null, null, arguments);
  }

  /**
   * Arguments and applet are stored before the simulation is created, so _getParameter and
   * _isApplet already answer from them. The view is then taken from the simulation and cast to
   * fiberView.
   */
  public fiber_2(String name, Frame frame, java.net.URL codeBase, LauncherApplet applet, String[] arguments) {
    __theArguments = arguments;
    __theApplet = applet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if(numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormat decFormat = (java.text.DecimalFormat) numberFormat;
      java.text.DecimalFormatSymbols symbols = decFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }

    _simulation = new fiberSimulation(this, name, frame, codeBase);
    _view = (fiberView) _simulation.getView();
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

  public void _setFPS(int frames_per_second) {
    _simulation.setFPS(frames_per_second);
  }

  public void _setDelay(int delay_time) {
    _simulation.setDelay(delay_time);
  }

  /**
   * Resets the external handler first, then the simulation, and then calls the optional reset hook
   * with this model, but only if __initMethod has been set.
   */
  public void _reset() {
    // Clear the external application
    _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0,this);
  }

  /**
   * Unlike _reset, this does not call the reset hook.
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Anchors the dialog to the named view element when a view exists, and to the simulation's
   * parent component otherwise.
   */
  public void _alert(String name, String title, String message) {
    if(_view != null)
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(name), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else
      javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Text goes to the view's message area when a view exists and to standard output otherwise; both
   * _println variants follow the same rule.
   */
  public void _print(String text) {
    if(_view != null)
      _view.print(text);
    else
      System.out.print(text);
  }

  public void _println(String text) {
    if(_view != null)
      _view.println(text);
    else
      System.out.println(text);
  }

  public void _println() {
    if(_view != null)
      _view.println();
    else
      System.out.println();
  }

  public void _clearMessages() {
    if(_view != null)
      _view.clearMessages();
  }

  /**
   * Builds a new DecimalFormat from the pattern on every call. For example, "0.000" formats 1.5 as
   * "1.500" in a locale that uses a point as the decimal separator. An invalid pattern makes the
   * constructor throw IllegalArgumentException.
   */
  public String _format(double number, String format) {
    return new java.text.DecimalFormat(format).format(number);
  }

  /**
   * Asks the applet when there is one. Otherwise it scans the arguments for "-name value". With
   * arguments {"-locale", "zh_tw"}, the name "locale" gives "zh_tw".
   */
  public String _getParameter(String name) {
    if(__theApplet != null)
      return __theApplet.getParameter(name);
    if(__theArguments == null)
      return null;
    for(int i = 0; i < __theArguments.length; i++) {
      // A match counts only when another element follows it, and the first match wins. A trailing
      // "-name" with no value gives null.
      if(__theArguments[i].equals("-" + name) && i + 1 < __theArguments.length)
        return __theArguments[i + 1];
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

  /**
   * The save, read and variable methods below pass their arguments straight to the simulation and
   * return its result.
   */
  public boolean _saveImage(String filename, String element) {
    return _simulation.saveImage(filename, element);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String filename, String varlist) {
    return _simulation.saveVariables(filename, varlist);
  }

  public boolean _saveVariables(String filename, ArrayList varlist) {
    return _simulation.saveVariables(filename, varlist);
  }

  public boolean _saveText(String filename, String text) {
    return _simulation.saveText(filename, text);
  }

  public boolean _saveText(String filename, StringBuffer buffer) {
    return _simulation.saveText(filename, buffer);
  }

  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables(String filename, String varlist) {
    // The null is cast to URL so that the overload taking a URL is chosen.
    return _simulation.readVariables(filename, (java.net.URL) null, varlist);
  }

  public boolean _readVariables(String filename, ArrayList varlist) {
    return _simulation.readVariables(filename, (java.net.URL) null, varlist);
  }

  public String _readText(String filename) {
    return _simulation.readText(filename);
  }

  public boolean _setVariables(String varName, String firstIndex, String value) {
    return _simulation.setVariables(varName, firstIndex, value);
  }

  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }

  public void _clearView() {
    if(_view != null)
      _view.initialize();
  }

  /**
   * Resets the view before initializing it, whereas _clearView only initializes.
   */
  public void _resetView() {
    if(_view != null) {
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * Stops the external application before the view shuts down. Unlike the output methods above,
   * this expects a view to exist.
   */
  public void _onExit() {
    //stop the external application (if any)
    _external.quit();
    
    _view.onExit();
  }

  public String _externalInitCommand(String fileName) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  /**
   * Both exchange hooks have empty bodies, so no values pass between this model and the external
   * application through them.
   */
  public synchronized void _externalSetValues(boolean on,ExternalApp handler) {
  }

  public synchronized void _externalGetValues(boolean on,ExternalApp handler) {
  }
  /**
   * Field initializers run before the constructor body, so this handler exists before the
   * simulation is created.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("fiber.jar",this);
  /**
   * Fields initialize in textual order, so range must come before the values derived from it;
   * reset() repeats these assignments in the same order. With range 200, x spans -200 to 200, y
   * spans -100 to 100, and size is 5.
   */
  public double range = 200.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range / 2.0;
  public double ymax = range / 2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range / 40.0;
  /**
   * With the defaults, x1 = -100, y1 = 50 and y2 = -50. Rays are refracted when they cross x1 and
   * reflected at y1 and y2.
   */
  public double x1 = xmin / 2.0;
  public double y1 = ymax / 2.0;
  public double y2 = ymin / 2.0;
  public double zero = 0;
  /**
   * reset() allocates every per-ray array below with this length.
   */
  public int n = 15;
  public double[] x;
  public double[] y;
  public double[] vx;
  public double[] vy;
  /**
   * Stage of each ray: 0 until it crosses x1, then 1. Wall reflections apply only at stage 1.
   */
  public int[] s;
  /**
   * Angles in radians. cta1 is the launch direction, cta2 the direction after refraction at x1,
   * and cta3 the exit angle from the wall normal, or 0 when the ray cannot leave.
   */
  public double[] cta1;
  public double[] cta2;
  public double[] cta3;
  /**
   * x3/y3 and x4/y4 are escape paths through the upper and lower wall. Their velocities stay 0
   * until the ray reflects at a wall with a nonzero cta3.
   */
  public double[] x3;
  public double[] y3;
  public double[] vx3;
  public double[] vy3;
  public double[] x4;
  public double[] y4;
  public double[] vx4;
  public double[] vy4;
  /**
   * Set true once the matching escape path is moving, and set false when a path is launched or
   * stopped.
   */
  public boolean[] connect;
  public boolean[] connect2;
  /**
   * Sets the speed after crossing x1: v2 = v1 / index, which is 100 / 1.5 ≈ 66.67 with the
   * defaults.
   */
  public double index = 1.5;
  public double v1 = range / 2.0;
  public double v2 = v1 / index;
  /**
   * Source position, (-150, 0) by default. drags() keeps it left of x1 and between the walls.
   */
  public double x0 = xmin * 0.75;
  public double y0 = zero;

  /**
   * label always holds one of l_play or l_pause, and playpause compares it by reference.
   */
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_n = "refraction index n=0.000";

  /**
   * Spreads n rays evenly between the directions from the source to (x1, y1) and (x1, y2), each at
   * the centre of its slice. With the defaults the range is ±π/4 and the slice is 6°, so ray 0
   * leaves at -42° and ray 7 at 0°.
   */
  public void _initialization1() {
    double cta1_max = Math.atan2(y1 - y0, x1 - x0);
    double cta1_min = Math.atan2(y2 - y0, x1 - x0);

    double delta_cta1 = (cta1_max - cta1_min) / n;
    for (int i = 0; i < n; i++) {
      this.x[i] = x0;
      this.y[i] = y0;
      cta1[i] = cta1_min + (i + 0.5) * delta_cta1;
      // Snell's law at x = x1. For cta1 = -42°, sin is 0.669, 0.669 / 1.5 = 0.446, so cta2 ≈
      // -26.5°.
      cta2[i] = Math.asin(Math.sin(cta1[i]) / index);
      // At a wall, the sine of the angle from the normal is cos(cta2), so the ray can leave only
      // if index·cos(cta2) < 1. For cta2 = -26.5°, 1.5·0.895 ≈ 1.34, so cta3 becomes 0 and the ray
      // stays inside.
      if (index * Math.cos(cta2[i]) < 1) {
        cta3[i] = Math.asin(index * Math.cos(cta2[i]));
      } else {
        cta3[i] = 0;
      }
      // Escape velocities, connect flags and stage are cleared so nothing from an earlier run
      // carries over; t is not reset here.
      vx[i] = v1 * Math.cos(cta1[i]);
      vy[i] = v1 * Math.sin(cta1[i]);
      vx3[i] = vy3[i] = vx4[i] = vy4[i] = 0;
      connect2[i] = connect[i] = false;
      s[i] = 0;
    }

    // Clears the three named trails so paths drawn for the previous aim are discarded.
    _view.getElement("lightpath").reset();
    _view.getElement("lightpath2").reset();
    _view.getElement("lightpath4").reset();
  }

  /**
   * Integrates positions only: each rate is the ray's current velocity, which stays constant
   * within a step, and _constraints1 changes the velocities between steps.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    /**
     * Packed layout: x, y, x3, y3, x4, y4 and then t, so its length is 6n + 1, which is 91 for n =
     * 15.
     */
    private double[] __state = null;
    private double[] _x;
    private double[] _y;
    private double[] _x3;
    private double[] _y3;
    private double[] _x4;
    private double[] _y4;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * Sizes the buffers from the current arrays. It re-initializes the solver only when one
     * exists; during construction the constructor does this after creating the solver.
     */
    private void initArrays() {
      __state = new double[1 + x.length + y.length + x3.length + y3.length + x4.length + y4.length];
      _x = new double[x.length];
      _y = new double[y.length];
      _x3 = new double[x3.length];
      _y3 = new double[y3.length];
      _x4 = new double[x4.length];
      _y4 = new double[y4.length];
      if (__solver != null)
        __solver.initialize(dt);
    }

    /**
     * If any array has been replaced by one of a different length, rebuilds all buffers at once,
     * which is why each check returns right after the rebuild.
     */
    private void checkArrays() {
      if (x.length != _x.length) {
        initArrays();
        return;
      }
      if (y.length != _y.length) {
        initArrays();
        return;
      }
      if (x3.length != _x3.length) {
        initArrays();
        return;
      }
      if (y3.length != _y3.length) {
        initArrays();
        return;
      }
      if (x4.length != _x4.length) {
        initArrays();
        return;
      }
      if (y4.length != _y4.length) {
        initArrays();
        return;
      }
    }

    /**
     * Applies the current dt before each step, so a changed dt takes effect at once. It then
     * copies the advanced state back into the model fields in the order getState packed them,
     * ending with t.
     */
    void step() {
      checkArrays();
      __solver.setStepSize(dt);
      __solver.step();
      int i = 0;
      for (int _i = 0, _n = x.length; _i < _n; _i++)
        x[_i] = __state[i++];
      for (int _i = 0, _n = y.length; _i < _n; _i++)
        y[_i] = __state[i++];
      for (int _i = 0, _n = x3.length; _i < _n; _i++)
        x3[_i] = __state[i++];
      for (int _i = 0, _n = y3.length; _i < _n; _i++)
        y3[_i] = __state[i++];
      for (int _i = 0, _n = x4.length; _i < _n; _i++)
        x4[_i] = __state[i++];
      for (int _i = 0, _n = y4.length; _i < _n; _i++)
        y4[_i] = __state[i++];
      t = __state[i++];
    }

    /**
     * Packs the model fields into __state; the solver reads and advances this array.
     */
    public double[] getState() {
      int i = 0;
      for (int _i = 0, _n = x.length; _i < _n; _i++)
        __state[i++] = x[_i];
      for (int _i = 0, _n = y.length; _i < _n; _i++)
        __state[i++] = y[_i];
      for (int _i = 0, _n = x3.length; _i < _n; _i++)
        __state[i++] = x3[_i];
      for (int _i = 0, _n = y3.length; _i < _n; _i++)
        __state[i++] = y3[_i];
      for (int _i = 0, _n = x4.length; _i < _n; _i++)
        __state[i++] = x4[_i];
      for (int _i = 0, _n = y4.length; _i < _n; _i++)
        __state[i++] = y4[_i];
      __state[i++] = t;
      return __state;
    }

    /**
     * Unpacks the state the solver passes in into scratch arrays rather than the model fields,
     * then writes one rate per entry in the same order. The final rate of 1.0 makes t advance by
     * the step size.
     */
    public void getRate(double[] _state, double[] _rate) {
      int i = 0;
      for (int _i = 0, _n = x.length; _i < _n; _i++)
        _x[_i] = _state[i++];
      for (int _i = 0, _n = y.length; _i < _n; _i++)
        _y[_i] = _state[i++];
      for (int _i = 0, _n = x3.length; _i < _n; _i++)
        _x3[_i] = _state[i++];
      for (int _i = 0, _n = y3.length; _i < _n; _i++)
        _y3[_i] = _state[i++];
      for (int _i = 0, _n = x4.length; _i < _n; _i++)
        _x4[_i] = _state[i++];
      for (int _i = 0, _n = y4.length; _i < _n; _i++)
        _y4[_i] = _state[i++];
      _t = _state[i++];
      int _r = 0;
      for (int _i = 0, _n = x.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_1(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      for (int _i = 0, _n = y.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_2(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      for (int _i = 0, _n = x3.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_3(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      for (int _i = 0, _n = y3.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_4(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      for (int _i = 0, _n = x4.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_5(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      for (int _i = 0, _n = y4.length; _i < _n; _i++)
        _rate[_r++] = _ODE_evolution1_6(_i, _x, _y, _x3, _y3, _x4, _y4, _t);
      _rate[_r++] = 1.0;
    }

    /**
     * Like the five below, this ignores its array and time arguments and returns the model's
     * velocity for ray i.
     */
    private double _ODE_evolution1_1(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vx[i];
    }

    private double _ODE_evolution1_2(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vy[i];
    }

    private double _ODE_evolution1_3(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vx3[i];
    }

    private double _ODE_evolution1_4(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vy3[i];
    }

    private double _ODE_evolution1_5(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vx4[i];
    }

    private double _ODE_evolution1_6(int i, double[] x, double[] y, double[] x3, double[] y3, double[] x4, double[] y4, double t) {
      return vy4[i];
    }

  }

  /**
   * Created in reset() after the arrays exist, because its constructor reads their lengths.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Adjusts positions that the integrator has already moved: it stops escape paths beyond the
   * outer bounds, handles the crossing at x1 and the reflections at y1 and y2, and counts rays
   * inside the walls that are past xmax.
   */
  public void _constraints1() {
    // This local dt shadows the step-size field. It holds the overshoot time of a single
    // correction, so the field is left unchanged.
    double dt;
    int k0 = 0;
    for (int i = 0; i < n; i++) {
      // An upper escape path stops once it passes ymax; otherwise connect turns true on the first
      // update after it starts moving.
      if (y3[i] > ymax) {
        vx3[i] = vy3[i] = 0;
        connect[i] = false;
      } else if (vx3[i] > 0.0)
        connect[i] = true;
      if (y4[i] < ymin) {
        vx4[i] = vy4[i] = 0;
        connect2[i] = false;
      } else if (vx4[i] > 0.0)
        connect2[i] = true;

      // Entry crossing. If x reaches -98, the overshoot is 2 and dt = 0.02. The ray is moved back
      // to x1 along its old slope, then advanced for 0.02 at v2 along cta2.
      if (s[i] == 0 && x[i] > x1) {
        dt = (x[i] - x1) / v1;
        x[i] = x1;
        y[i] += -vy[i] * dt;
        vx[i] = v2 * Math.cos(cta2[i]);
        vy[i] = v2 * Math.sin(cta2[i]);
        x[i] += vx[i] * dt;
        y[i] += vy[i] * dt;
        s[i] = 1;
      } else if (s[i] == 1) {
        // The product is positive only when y lies above y1 or below y2. For y = 52 it is 2·102 >
        // 0, while any y between the walls gives a value of 0 or less.
        if ((y[i] - y1) * (y[i] - y2) > 0) {
          if (y[i] > y1) {
            dt = (y[i] - y1) / v2;
            y[i] = y1;
            x[i] += -vx[i] * dt;
            vy[i] = -vy[i];
            // An escape path starts at the reflection point only when cta3 is nonzero; with index
            // 1.5 and the default geometry, cta3 stays 0 for every ray.
            if (cta3[i] != 0) {
              x3[i] = x[i];
              y3[i] = y1;
              // cta3 is measured from the wall normal, so sin gives the along-wall component and
              // cos the outward one. The lower exit (the else branch below) points down.
              vx3[i] = v1 * Math.sin(cta3[i]);
              vy3[i] = v1 * Math.cos(cta3[i]);
              connect[i] = false;
            }
          } else {
            dt = (y2 - y[i]) / v2;
            y[i] = y2;
            x[i] += -vx[i] * dt;
            vy[i] = -vy[i];
            // Lower-wall counterpart of the branch above, using x4, y4 and connect2.
            if (cta3[i] != 0) {
              x4[i] = x[i];
              y4[i] = y2;
              vx4[i] = v1 * Math.sin(cta3[i]);
              vy4[i] = -v1 * Math.cos(cta3[i]);
              connect2[i] = false;
            }
          }
        }
        // Counts only rays inside the fiber that are past xmax. Once all n rays are counted, a
        // playing run pauses.
        if (x[i] > xmax)
          k0++;
      }
    }
    // Pausing through playpause also sets label back to l_play. A run that is not playing is never
    // toggled into play here.
    if (k0 == n && _isPlaying())
      playpause();
  }

  /**
   * Replaces every button label with its localized text and sets label to the new l_play, so the
   * reference comparison in playpause still matches. It then re-initializes the rays.
   */
  public void zh_tw() {
    l_play = "\u013D\u02DD\u00A9\u0144";
    l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
    l_reset = "\u00AD\u00AB\u0142]";
    l_pause = "\u013D\u010C\u00B0\u00B1";
    l_step = "\u00ABe\u00B6i\u00A4@\u00AE\u0107";
    l_n = "\u00A7\u00E9\u00AEg\u02DBv n=0.000";
    label = l_play;
    _initialize();
  }

  /**
   * Only "zh_tw" changes anything; any other id keeps the English labels, and a null id throws
   * NullPointerException.
   */
  public void locale(String id) {
    if (id.equals("zh_tw"))
      zh_tw();
  }

  /**
   * Compares references, not text. This works because label is only ever assigned l_play, l_pause
   * or the literal "play", and Java interns string literals, so after reset the literal and l_play
   * are the same object.
   */
  public void playpause() {
    if (label == l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }
  
  /**
   * Keeps the source at least size to the left of x1 and between the walls, then re-aims the rays.
   * With the defaults, x0 = -98 becomes -105 and y0 = 70 becomes 50.
   */
  public void drags() {
    if (x0 + size > x1)
      x0 = x1 - size;
    if (y0 > y1)
      y0 = y1;
    else if (y0 < y2)
      y0 = y2;
    _initialize();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  public void _method_for_step_action() {
    _step();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  /**
   * Re-initializing recomputes cta2 and cta3 from the current index.
   */
  public void _method_for_Sliderindex_dragaction() {
    _initialize();
  }

  /**
   * 300 wide and, from the next method, 100 high with the defaults.
   */
  public double _method_for_fiber_sizex() {
    return xmax - x1;
  }

  public double _method_for_fiber_sizey() {
    return y1 - y2;
  }

  public void _method_for_lightsource_dragaction() {
    drags();
  }

  /**
   * A click on the source resumes a paused run and leaves a playing run alone.
   */
  public void _method_for_lightsource_action() {
    if(_isPaused()) playpause();
  }

  /**
   * Sets the default values for variables
   */
  public void reset() {
    // Arrays are replaced with new ones of length n rather than refilled, which is why the
    // integrator is rebuilt at the end. initialize() later overwrites x, y, vx and vy for every
    // ray.
    range = 200.0;
    xmin = -range;
    xmax = range;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 40.0;
    x1 = xmin / 2.0;
    y1 = ymax / 2.0;
    y2 = ymin / 2.0;
    zero = 0;
    n = 15;
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = xmin * 0.75; 
      x = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      y = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 5; 
      vx = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      vy = _array;
    }
    {
      int  _array[] = new int[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      s = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      cta1 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      cta2 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      cta3 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      x3 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      y3 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      vx3 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      vy3 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      x4 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      y4 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      vx4 = _array;
    }
    {
      double  _array[] = new double[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = 0; 
      vy4 = _array;
    }
    {
      boolean  _array[] = new boolean[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = false; 
      connect = _array;
    }
    {
      boolean  _array[] = new boolean[n];
      for (int _n = n, _i = 0; _i < _n; _i++)
        _array[_i] = false; 
      connect2 = _array;
    }
    index = 1.5;
    v1 = range / 2.0;
    v2 = v1 / index;
    x0 = xmin * 0.75;
    y0 = zero;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_n = "refraction index n=0.000";
    // Built last because its constructor sizes its buffers from the arrays assigned above.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the simulation model.
   */
  public void initialize() {
    _initialization1();
  }

  /**
   * Executes one step of the simulation.
   */
  public synchronized void step() {
    // Synchronized like the external value hooks, so these calls on the same model do not overlap.
    _ODEi_evolution1.step();
  }

  /**
   * Updates the simulation model.
   */
  public void update() {
    // Runs the crossing, reflection, escape and pause rules on the current positions.
    _constraints1();
  }

}
