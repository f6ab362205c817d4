/*
 * Simulates up to n mutually repelling particles confined inside an ellipse, and exposes the
 * controls, file helpers and view shortcuts that the simulation framework and user interface call.
 * reset() restores every variable and allocates the arrays, initialize() scatters the active
 * particles at random and reloads the solver, and step() advances the inner ODE object. That
 * object copies positions, velocities and time into one flat state array, integrates with an
 * RK4-based bisection event solver, and writes the result back. Forces come from getF, which sums
 * pairwise inverse-distance repulsion and removes the wall-normal part near the wall; a state
 * event catches any particle leaving the ellipse and reflects it. The id field counts the active
 * particles and is shared by the force, event, initialization and visibility code.
 */
package dratevan;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;

/**
 * Acts both as the model, holding every simulation variable as a public field, and as the
 * external-app client; the simulation and view objects it creates call back into these fields and
 * methods.
 */
public class dratevan_2
    implements Model, ExternalClient {

  public dratevanSimulation _simulation = null;
  public dratevanView _view = null;
  /**
   * Self reference, so code written against _model reaches this same instance.
   */
  public dratevan_2 _model = this;
  /**
   * Command-line arguments, scanned by _getParameter when no applet is present.
   */
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  /**
   * Optional hook that _reset runs after the simulation is reset; while null, nothing extra runs.
   */
  public MethodWithOneParameter __initMethod = null;

  // External apps
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// ------- Main method

  public static void main(String[] args) {
    // Runs as a standalone application with no name, frame, code base or applet.
    new dratevan_2(args);
  }

  public dratevan_2(String[] args) {
    this(null, null, null, null, args);
  }

  public dratevan_2(String _simName, java.awt.Frame _frame, java.net.URL _codeBase, LauncherApplet _applet, String[] args) {
    __theArguments = args;
    __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if (nf instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols dfs = ( (java.text.DecimalFormat) nf).getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    // The simulation is built with this model, and it must exist before the next line asks it for
    // its view.
    _simulation = new dratevanSimulation(this, _simName, _frame, _codeBase);
    _view = (dratevanView) _simulation.getView();
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

// ----------- Applet methods

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

// ----------- Simulation wrapper methods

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

  public void _setDelay(int delay) {
    _simulation.setDelay(delay);
  }

  /**
   * Order matters: external apps are reset first, then the simulation restores the model, then the
   * optional hook runs with argument 0 and this model.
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

// ----------- Utility method shortcuts

/** Shows a HTML message in a dialog box
 * @param windowName the window name
 * @param windowTitle the window title
 * @param message the message (in HTML)
 */
  public void _alert(String windowName, String windowTitle, String message) {
    // The dialog is parented to the named view element when a view exists, otherwise to the
    // simulation's parent component.
    if (_view != null) {
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(windowName),
                                                message, windowTitle,
                                                javax.swing.JOptionPane.
                                                INFORMATION_MESSAGE);
    }
    else {
      javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),
                                                message, windowTitle,
                                                javax.swing.JOptionPane.
                                                INFORMATION_MESSAGE);
    }
  }

/** Shows a message in a text area in the main window
 * @param message the message to be shown
 */
  public void _print(String message) {
    if (_view != null) {
      _view.print(message);
    }
    else {
      System.out.print(message);
    }
  }

/** Shows a message (in a new line) in a text area in the main window. The message
 * starts in the left margin, regardless of any previous message
 * @param message the message to be shown
 */
  public void _println(String message) {
    if (_view != null) {
      _view.println(message);
    }
    else {
      System.out.print(message);
    }
  }

/** Starts a new line in the main window text area
 */
  public void _println() {
    if (_view != null) {
      _view.println();
    }
    else {
      System.out.println();
    }
  }

/** Removes all the messages in the main window text area
 */
  public void _clearMessages() {
    if (_view != null) {
      _view.clearMessages();
    }
  }

/** Returns a string representation of a double with the given pattern format
 * @param d the number
 * @param pattern the pattern
 * @return the formatted number
 */
  public String _format(double d, String pattern) {
    // A new formatter is built on each call; for example, 3.14159 with pattern "0.00" gives
    // "3.14".
    java.text.DecimalFormat format = new java.text.DecimalFormat(pattern);
    return format.format(d);
  }

/** Get the value of a parameter that could be passed in either as an applet parameter
    or as a command-line parameter
    @param par the parameter name
    @return the value
 */
  public String _getParameter(String par) {
    // Applet parameters take priority; command-line arguments are searched only when there is no
    // applet.
    if (__theApplet != null) {
      return __theApplet.getParameter(par);
    }
    if (__theArguments == null) {
      return null;
    }
    for (int i = 0; i < __theArguments.length; i++) {
      // Arguments come in "-name value" pairs: with args {"-locale", "zh_tw"},
      // _getParameter("locale") returns "zh_tw". A final "-name" with nothing after it is ignored,
      // so the method returns null.
      if (__theArguments[i].equals("-" + par) && i + 1 < __theArguments.length) {
        return __theArguments[i + 1];
      }
    }
    return null;
  }

  public String[] _getArguments() {
    return __theArguments;
  }

/** Returns true only if the simulation is running
 * @return boolean
 */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

/** Returns true only if the simulation is paused
 * @return boolean
 */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

/**
 * Returns whether it is an applet.
 */
  public boolean _isApplet() {
    return __theApplet != null;
  }

  public void _setParentComponent(String method) {
    _simulation.setParentComponent(method);
  }

  public boolean _saveImage(String path, String elementName) {
    return _simulation.saveImage(path, elementName);
  }

  public boolean _saveState(String path) {
    return _simulation.saveState(path);
  }

  public boolean _saveVariables(String path, String names) {
    return _simulation.saveVariables(path, names);
  }

  public boolean _saveVariables(String path, ArrayList namesList) {
    return _simulation.saveVariables(path, namesList);
  }

  public boolean _saveText(String path, String text) {
    return _simulation.saveText(path, text);
  }

  public boolean _saveText(String path, StringBuffer buffer) {
    return _simulation.saveText(path, buffer);
  }

  public boolean _readState(String path) {
    return _simulation.readState(path);
  }

/** Reads variables from a named file and sets the values in the simulation
 * @param path the location of the variable file
 * @param names a string with variable names (comma, space or semicolon separated)
 * @return true if successful
 */
  public boolean _readVariables(String path, String names) {
    return _simulation.readVariables(path, (java.net.URL) null, names);
  }

/** Reads variables from a named file and sets the values in the simulation
 * @param path the location of the variable file
 * @param namesList an ArrayList with variable names
 * @return true if successful
 */
  public boolean _readVariables(String path, ArrayList namesList) {
    return _simulation.readVariables(path, (java.net.URL) null, namesList);
  }

  public String _readText(String path) {
    return _simulation.readText(path);
  }

  public boolean _setVariables(String sourceName, String destName, String namesString) {
    return _simulation.setVariables(sourceName, destName, namesString);
  }

  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }

// ----------- View wrapper methods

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
   * External apps are shut down before the view runs its exit handling.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

// ------- External app methods
  public void _resetSolvers() {
    // Reloads the solver from the current model arrays, so the next step starts from values just
    // set by initialization, and then resets the external initial conditions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  public String _externalInitCommand(String command) {
    java.lang.StringBuffer message = new java.lang.StringBuffer();
    return message.toString();
  }

  public synchronized void _externalSetValues(boolean initialExchange,
                                              ExternalApp externalApp) {
  }

  public synchronized void _externalGetValues(boolean initialExchange,
                                              ExternalApp externalApp) {
  }

  public synchronized void _externalGetValuesAndUpdate(boolean initialExchange,
      ExternalApp externalApp) {
    // Values are fetched first, so the update that follows sees them.
    _externalGetValues(initialExchange, externalApp);
    _simulation.update();
  }

// ----------- Variable declarations

// Variables for simulation fragment  
  public double range = 200;
  /**
   * Scales the x semi-axis: xmax is (range/2)*a, so with range 200 and a 2 the ellipse reaches x =
   * ±200.
   */
  public double a = 2;
  /**
   * Squashes the y extent: ymax2 is (ymax*b)², so with ymax 100 and b 0.5 the ellipse reaches y =
   * ±50.
   */
  public double b = 0.5;
  public double a2 = a * a;
  public double b2 = b * b;
  /**
   * Plot bounds. The drawing panel widens each one by 10%, giving x from -220 to 220 and y from
   * -110 to 110 with the defaults.
   */
  public double xmin = - (range / 2) * a;
  public double xmax = (range / 2) * a;
  public double ymin = - (range / 2);
  public double ymax = (range / 2);
  /**
   * Squared semi-axes for the ellipse measure x²/xmax2 + y²/ymax2, which is below 1 inside, 1 on
   * the wall and above 1 outside.
   */
  public double xmax2 = xmax * xmax;
  public double ymax2 = ymax * ymax * b * b;
  public double t = 0;
  public double dt = 0.05;
  /**
   * Particle radius. size22 is its square and is the smallest squared distance the force uses (25
   * with range 200), so close pairs never divide by a near-zero distance.
   */
  public double size = range / 40;
  public double size22 = size * size;
  public double stroke = 2;
  /**
   * Mouse position that addCharge uses to place a new particle.
   */
  public double mx = 0;
  public double my = 0;
  public double r2 = 0;
  /**
   * n is the array capacity and id the number of active particles; only indices below id exert
   * forces and are checked by the wall event.
   */
  public int n = 70;
  public int id = n;
  public double x[];
  public double y[];
  public double vx[];
  public double vy[];
  public double fx[];
  public double fy[];
  /**
   * Repulsion strength, equal to xmax: 200 with the defaults.
   */
  public double m = 1;
  public double k = xmax;
  public double c = 0;
  public double sign = 0;
  public double nx = 0;
  public double ny = 0;
  public int ni = 0;
  /**
   * Divisor for every force, set to id*(id-1) by _initialization1; getF returns zero while it is
   * not positive.
   */
  public double cst = 1;
  public double ml = 0;
  public double vn = 0;
  /**
   * Near-wall fraction: getF starts removing the normal force part once the ellipse measure passes
   * 0.99, and the wall event pulls a particle back by multiplying its coordinates by 0.99.
   */
  public double ratio = 0.99;
  public double damp = 0.1;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "pause";
  public String l_step = "step";
  public String l_show = "show";
  public String l_v = "velocity";
  public String l_f = "force";
  public String l_trace = "trace";
  /**
   * Per-particle wall normal (NX, NY) and raw summed pair force (FA, FB), filled in by getF.
   */
  public double NX[];
  public double NY[];
  public double FA[];
  public double FB[];
  public double vcst = 20;
  public double fcst = 200;
  /**
   * Multiplies the summed force before it is divided by cst.
   */
  public double fc = 20; // force constant
  public int npt = 600;
  public boolean showv = true;
  public boolean showf = false;
  public boolean showt = false;
  /**
   * Integrator for all particles; every reset() replaces it with a fresh object.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Wraps the model arrays as one ODE whose state is the x values, then y, vx, vy, and finally t.
   */
  private class _ODE_evolution1
      implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    /**
     * Scratch copies filled from the solver's trial states, so rate and event evaluations never
     * overwrite the model arrays mid-step.
     */
    private double[] _x, _y, _vx, _vy;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      // One slot per array element plus one for time: 281 values when n is 70.
      __state = new double[1 + x.length + y.length + vx.length + vy.length];
      _x = new double[x.length];
      _y = new double[y.length];
      _vx = new double[vx.length];
      _vy = new double[vy.length];
      if (__solver != null) {
        resetSolver();
      }
    }

    /**
     * Rebuilds the buffers as soon as any model array has a different length from its scratch
     * copy. initArrays also restarts the solver, because it already exists by then.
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
      if (vx.length != _vx.length) {
        initArrays();
        return;
      }
      if (vy.length != _vy.length) {
        initArrays();
        return;
      }
    }

    /**
     * Loads the current model values into the state and builds a new solver with the wall event,
     * so any earlier solver history is discarded.
     */
    void resetSolver() {
      int i = 0;
      int imax = x.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = x[j];
      }
      imax = y.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = y[j];
      }
      imax = vx.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = vx[j];
      }
      imax = vy.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = vy[j];
      }
      __state[i++] = t;
      __solver = new ODEBisectionEventSolver(this,
                                             rk4Class == null ? (rk4Class = loadClass("org.opensourcephysics.numerics.RK4")) : rk4Class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      // The initial step size is the current dt, 0.05 by default.
      __solver.initialize(dt);
    }

/** Advances the ODE one step */
    void step() {
      checkArrays();
      // dt is reapplied on every step, so changes to it take effect on the next step.
      __solver.setStepSize(dt);
      // Copying in before each step lets changes made to the model between steps, such as a
      // particle placed by addCharge, reach the solver.
      int i = 0;
      int imax = x.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = x[j];
      }
      imax = y.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = y[j];
      }
      imax = vx.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = vx[j];
      }
      imax = vy.length;
      for (int j = 0; j < imax; j++) {
        __state[i++] = vy[j];
      }
      __state[i++] = t;
      // The solver advances the state in place and may stop early at a wall crossing, running the
      // event action.
      __solver.step();
      // Copies the advanced state back into the model arrays and t, in the same order it was
      // packed.
      i = 0;
      imax = x.length;
      for (int j = 0; j < imax; j++) {
        x[j] = __state[i++];
      }
      imax = y.length;
      for (int j = 0; j < imax; j++) {
        y[j] = __state[i++];
      }
      imax = vx.length;
      for (int j = 0; j < imax; j++) {
        vx[j] = __state[i++];
      }
      imax = vy.length;
      for (int j = 0; j < imax; j++) {
        vy[j] = __state[i++];
      }
      t = __state[i++];
    }

/** Method required for the ODE interface */
    public double[] getState() {
      return __state;
    }

/** Method required for the ODE interface */
    public void getRate(double[] state,
                        double[] rate) {
      // Unpacks the trial state into the scratch arrays, then fills the rate array in the same
      // layout.
      int i = 0;
      int imax = x.length;
      for (int j = 0; j < imax; j++) {
        _x[j] = state[i++];
      }
      imax = y.length;
      for (int j = 0; j < imax; j++) {
        _y[j] = state[i++];
      }
      imax = vx.length;
      for (int j = 0; j < imax; j++) {
        _vx[j] = state[i++];
      }
      imax = vy.length;
      for (int j = 0; j < imax; j++) {
        _vy[j] = state[i++];
      }
      _t = state[i++];
      i = 0;
      imax = x.length;
      for (int j = 0; j < imax; j++) {
        rate[i++] = _ODE_evolution1_1(j, _x, _y, _vx, _vy, _t);
      }
      imax = y.length;
      for (int j = 0; j < imax; j++) {
        rate[i++] = _ODE_evolution1_2(j, _x, _y, _vx, _vy, _t);
      }
      imax = vx.length;
      for (int j = 0; j < imax; j++) {
        rate[i++] = _ODE_evolution1_3(j, _x, _y, _vx, _vy, _t);
      }
      imax = vy.length;
      for (int j = 0; j < imax; j++) {
        rate[i++] = _ODE_evolution1_4(j, _x, _y, _vx, _vy, _t);
      }
      // Time advances at rate 1.
      rate[i++] = 1;
    }

    private double _ODE_evolution1_1(int i, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {
      // dx/dt is vx.
      return _vx[i];
    }

    private double _ODE_evolution1_2(int i, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {
      // dy/dt is vy.
      return _vy[i];
    }

    private double _ODE_evolution1_3(int i, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {
      // dvx/dt is Fx/m; the force is also stored in fx, so fx keeps the value from the latest rate
      // evaluation.
      return (fx[i] = getF(i, _x, _y, 0, _vx, _vy)) / m;
    }

    private double _ODE_evolution1_4(int i, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {
      // dvy/dt is Fy/m, with the force likewise kept in fy.
      return (fy[i] = getF(i, _x, _y, 1, _vx, _vy)) / m;
    }

/** Internal state event */
    private class _ODE_evolution1_Event1
        implements StateEvent {
      public double getTolerance() {
        // The bisection solver narrows the crossing time until the event value is within this
        // tolerance.
        return 0.00001;
      }

      /**
       * Unpacks the candidate state into the scratch arrays and checks it against the wall.
       */
      public double evaluate(double[] _state) {
        int i = 0;
        int imax = x.length;
        for (int ii = 0; ii < imax; ii++) {
          _x[ii] = _state[i++];
        }
        imax = y.length;
        for (int ii = 0; ii < imax; ii++) {
          _y[ii] = _state[i++];
        }
        imax = vx.length;
        for (int ii = 0; ii < imax; ii++) {
          _vx[ii] = _state[i++];
        }
        imax = vy.length;
        for (int ii = 0; ii < imax; ii++) {
          _vy[ii] = _state[i++];
        }
        _t = _state[i++];
        return userEvaluate(_x, _y, _vx, _vy, _t);
      }

      public double userEvaluate(double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {
        // Returns 1 - r2 for the first active particle outside the ellipse, recording its index in
        // ni, or 1 when all are inside; a negative value marks the crossing. For example, a
        // particle at x=210, y=0 gives r2 = 44100/40000 ≈ 1.10, so the value is about -0.10.
        for (int i = 0; i < id; i++) {
          // This writes the shared r2 field, which getF also overwrites.
          r2 = _x[i] * _x[i] / xmax2 + _y[i] * _y[i] / ymax2;
          if (r2 > 1) {
            ni = i;
            return 1 - r2;
          }
        }
        return 1;
      }

      /**
       * Runs at the located crossing: it loads the solver state into the model, reflects particle
       * ni, and writes the result back so integration resumes from the corrected state.
       */
      public boolean action() {
        int i = 0;
        int imax = x.length;
        for (int ii = 0; ii < imax; ii++) {
          x[ii] = __state[i++];
        }
        imax = y.length;
        for (int ii = 0; ii < imax; ii++) {
          y[ii] = __state[i++];
        }
        imax = vx.length;
        for (int ii = 0; ii < imax; ii++) {
          vx[ii] = __state[i++];
        }
        imax = vy.length;
        for (int ii = 0; ii < imax; ii++) {
          vy[ii] = __state[i++];
        }
        t = __state[i++];
        if (ni > -1) {
          // Slope of the ellipse tangent at the particle, from implicit differentiation of
          // x²/xmax2 + y²/ymax2 = 1.
          ml = -ymax2 * x[ni] / (xmax2 * y[ni]);
          c = Math.PI + Math.atan(ml);
          if (y[ni] < 0) {
            sign = -1;
          }
          else {
            sign = 1;
          }
          // Gives an inward unit normal. At the top of the ellipse (x=0, y>0) the slope is 0, so c
          // = π, sign = 1, and (nx, ny) = (0, -1).
          nx = -sign * Math.sin(c);
          ny = sign * Math.cos(c);
          vn = vx[ni] * nx + vy[ni] * ny;
          // Only a particle moving outward (negative speed along the inward normal) loses its
          // normal velocity and keeps its tangential motion; one already moving inward keeps its
          // velocity.
          if (vn < 0) {
            vx[ni] -= vn * nx;
            vy[ni] -= vn * ny;
          }
          // Moves the particle 1% toward the centre so it starts back inside the ellipse.
          x[ni] *= ratio;
          y[ni] *= ratio;
        }
        // The state array must hold the corrected values, because the solver continues from it.
        i = 0;
        imax = x.length;
        for (int ii = 0; ii < imax; ii++) {
          __state[i++] = x[ii];
        }
        imax = y.length;
        for (int ii = 0; ii < imax; ii++) {
          __state[i++] = y[ii];
        }
        imax = vx.length;
        for (int ii = 0; ii < imax; ii++) {
          __state[i++] = vx[ii];
        }
        imax = vy.length;
        for (int ii = 0; ii < imax; ii++) {
          __state[i++] = vy[ii];
        }
        __state[i++] = t;
        // Returning true tells the solver the state was changed.
        return true;
      }
    }
  }
  /**
   * Scratch results of getF, kept on the instance and overwritten by every call.
   */
  double fa;
  double fb;
  double nf;
  double f;
  static Class rk4Class;

  /**
   * Converts a missing class into a NoClassDefFoundError with the original exception attached as
   * its cause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException exc) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exc);
    }
  }

// ---------------------------------------
// Methods for the active elements
// ---------------------------------------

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
   * Panel bounds are the plot limits widened by 10%.
   */
  public double _method_for_DrawingPanel_minimumX() {
    return xmin * 1.1;
  }

  public double _method_for_DrawingPanel_maximumX() {
    return xmax * 1.1;
  }

  public double _method_for_DrawingPanel_minimumY() {
    return ymin * 1.1;
  }

  public double _method_for_DrawingPanel_maximumY() {
    return ymax * 1.1;
  }

  public void _method_for_DrawingPanel_action() {
    addCharge();
  }

  public double _method_for_base_sizex() {
    // Full widths of the ellipse: 400 by 100 with the defaults, matching 2·xmax and 2·ymax·b.
    return range * a;
  }

  public double _method_for_base_sizey() {
    return range * b;
  }

  public boolean _method_for_ParticleSet_visible() {
    // The particles are drawn only while at least one is active.
    return id > 0;
  }

  public boolean _method_for_ArrowSetV_visible() {
    return id > 0 && showv;
  }

  public void _method_for_Sliderb_dragaction() {
    // Recomputes the y wall from the new b before reinitializing, so the new particles are placed
    // and tested against the new ellipse.
    ymax2 = ymax * ymax * b * b;
    _initialize();
  }

  public void _method_for_Sliderb_action() {
    _initialize();
  }

// -----------------------
// Localization and reset
// -----------------------
  public void zh_tw() {
    // Replaces the button labels with localized text, makes the play/pause label the play label,
    // and reinitializes.
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label = l_play;
    _initialize();
  }

  public void locale(String s) {
    // Only "zh_tw" is recognized; any other string leaves the labels unchanged, and a null
    // argument throws a NullPointerException.
    if (s.equals("zh_tw")) {
      zh_tw();
    }
  }

  /**
   * Restores every variable to its default and allocates fresh arrays of length n, so array
   * contents from earlier runs are discarded.
   */
  public synchronized void reset() {
    range = 200;
    a = 2;
    b = 0.5;
    a2 = a * a;
    b2 = b * b;
    xmin = - (range / 2) * a;
    xmax = (range / 2) * a;
    ymin = - (range / 2);
    ymax = (range / 2);
    xmax2 = xmax * xmax;
    ymax2 = ymax * ymax * b * b;
    t = 0;
    dt = 0.05;
    size = range / 40;
    size22 = size * size;
    stroke = 2;
    mx = 0;
    my = 0;
    r2 = 0;
    n = 70;
    id = n;
    x = new double[n];
    for (int k = 0; k < n; k += 1) {
      x[k] = 0;
    }
    y = new double[n];
    for (int k = 0; k < n; k += 1) {
      y[k] = 0;
    }
    vx = new double[n];
    for (int k = 0; k < n; k += 1) {
      vx[k] = 0;
    }
    vy = new double[n];
    for (int k = 0; k < n; k += 1) {
      vy[k] = 0;
    }
    fx = new double[n];
    for (int k = 0; k < n; k += 1) {
      fx[k] = 0;
    }
    fy = new double[n];
    for (int k = 0; k < n; k += 1) {
      fy[k] = 0;
    }
    m = 1;
    k = xmax;
    c = 0;
    sign = 0;
    nx = 0;
    ny = 0;
    ni = 0;
    cst = 1;
    ml = 0;
    vn = 0;
    ratio = 0.99;
    damp = 0.1;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "pause";
    l_step = "step";
    l_show = "show";
    l_v = "velocity";
    l_f = "force";
    l_trace = "trace";
    NX = new double[n];
    for (int k = 0; k < n; k += 1) {
      NX[k] = 0;
    }
    NY = new double[n];
    for (int k = 0; k < n; k += 1) {
      NY[k] = 0;
    }
    FA = new double[n];
    for (int k = 0; k < n; k += 1) {
      FA[k] = 0;
    }
    FB = new double[n];
    for (int k = 0; k < n; k += 1) {
      FB[k] = 0;
    }
    vcst = 20;
    fcst = 200;
    fc = 20;
    npt = 600;
    showv = true;
    showf = false;
    showt = false;
    // Must come last, because the ODE object sizes its buffers from x, y, vx and vy and reads t
    // and dt.
    _ODEi_evolution1 = new _ODE_evolution1(); // Creating the ODE object and initializing it
  }

// -------------------------
// Initialize
// -------------------------
  public synchronized void initialize() {
    // Positions are set before the solver is reloaded, so the solver starts from them.
    _initialization1();
    _resetSolvers();
  }

  public void _initialization1() {
    for (int i = 0; i < id; i++) {
      // Every active particle starts at rest.
      vx[i] = vy[i] = 0;
      // x is uniform in ±xmax (a*xmax*0.5 with a = 2). y is then uniform within half the local
      // ellipse height; at x = 0 that is ±25.
      x[i] = a * xmax * (Math.random() - 0.5);
      y[i] = Math.sqrt(1 - x[i] * x[i] / xmax2) * b * ymax * (Math.random() - 0.5);
    }
    // With all 70 particles active, cst = 4830.
    cst = id * (id - 1);
  }

// ----------------------------
// Step
// ----------------------------
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
  }

// ---------------------------------
// Custom methods
// ---------------------------------

  public void playpause() {
    // While running, label holds the pause text, so the button names the action it performs next.
    if (label == l_play) {
      label = l_pause;
      _play();
    }
    else {
      label = l_play;
      _pause();
    }
  }

  public void addCharge() {
    // A particle is added only while id is below n-1 and the mouse point is strictly inside the
    // ellipse; it takes index id with zero velocity.
    if (id < n - 1) {
      if ( (mx * mx / xmax2 + my * my / ymax2) < 1) {
        x[id] = mx;
        y[id] = my;
        id++;
      }
    }
  }

  /**
   * Returns component l (0 for x, 1 for y) of the force on particle i, computed from the given
   * arrays rather than the model's.
   */
  public double getF(int i,
                     double[] x,
                     double[] y, int l,
                     double[] vx,
                     double[] vy) {
    fb = 0;
    fa = 0;
    // Indices at or above id get no pair force; the sum covers only the active particles.
    if (i < id) {
      for (int j = 0; j < id; j++) {
        if (j != i) {
          r2 = (x[j] - x[i]) * (x[j] - x[i]) + (y[j] - y[i]) * (y[j] - y[i]);
          // Clamping to size22 caps the force between overlapping particles.
          if (r2 < size22) {
            r2 = size22;
          }
          // Repulsion falls off as 1/distance: two particles 10 apart along x add 200*10/100 = 20
          // to fa.
          fa += k * (x[i] - x[j]) / r2;
          fb += k * (y[i] - y[j]) / r2;
        }
      }
    }
    FA[i] = fa;
    FB[i] = fb;
    // Near the wall, the force component along the wall normal is removed, using the same tangent
    // slope as the event action.
    if ( (x[i] * x[i] / xmax2 + y[i] * y[i] / ymax2) > ratio) {
      ml = -ymax2 * x[i] / (xmax2 * y[i]);
      c = Math.PI + Math.atan(ml);
      if (y[i] < 0) {
        sign = -1.1;
      }
      else {
        sign = 1.1;
      }
      NX[i] = nx = -sign * Math.sin(c);
      NY[i] = ny = sign * Math.cos(c);
      nf = fa * nx + fb * ny;
      // l picks which projected component is returned.
      if (l == 0) {
        f = fa - nf * nx;
      }
      else {
        f = fb - nf * ny;
      }
    }
    else {
      if (l == 0) {
        f = fa;
      }
      else {
        f = fb;
      }
    }
    if (cst > 0) {
      // Example: a summed component of 20 with fc 20 and cst 4830 gives about 0.083.
      return f * fc / cst;
    }
    else {
      return 0;
    }
  }
}
