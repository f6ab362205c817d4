/*
 * Simulates a row of six balls on a line, integrated by a fourth-order Runge–Kutta solver and
 * driven through the EJS Model interface. reset() restores every variable, allocates the position,
 * velocity and colour arrays, and builds a fresh solver wrapper; initialize() places the balls and
 * reloads the solver from them. Each step() advances positions, velocities and t through the inner
 * ODE class, whose accelerations come from getA. update() then applies _constraints1, which moves
 * balls 0 to n2-1 with ball n2 and swaps velocities once the last two balls come within one size
 * of each other. playpause and the _method_for_ methods handle play, pause, reset and the button
 * labels.
 */
package beldavia;

import java.awt.Color;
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
import org.opensourcephysics.numerics.RK4;

/**
 * Acts both as the EJS model and as the external-app client; most underscore methods forward to
 * _simulation or _view.
 */
public class beldavia_2 implements Model, ExternalClient {

     /**
      * Assigned in the constructor; the forwarding methods assume it is non-null.
      */
     public beldaviaSimulation _simulation = null;
     public beldaviaView _view = null;
     public beldavia_2 _model = this;
     private String[] __theArguments = null;
     static LauncherApplet __theMainApplet = null;
     private LauncherApplet __theApplet = null; // For applet or local application
     /**
      * When set, _reset invokes it with argument 0 on this model after the simulation has reset.
      */
     public MethodWithOneParameter __initMethod = null;

     public static void main(String[] args) {
          beldavia_2 model = new beldavia_2(args);
     }

     /**
      * Creates a new beldavia_2 model object.
      * @param args String[]
      */
     public beldavia_2(String[] args) {
          // Runs with no name, frame, URL or applet, so _isApplet is false and _getParameter reads
          // from args.
          this(null, null, null, null, args);
     }

     /**
      * Creates a new beldavia_2 model object.
      * @param _name String
      * @param _frame Frame
      * @param _url URL
      * @param _applet LauncherApplet
      * @param args String[]
      */
     public beldavia_2(String _name, Frame _frame, URL _url,
                          LauncherApplet _applet, String[] args) {
          __theArguments = args;
          __theApplet = _applet;
          NumberFormat nFormat = NumberFormat.getInstance();
          if (nFormat instanceof DecimalFormat)
               ( (DecimalFormat) nFormat).getDecimalFormatSymbols().
               setDecimalSeparator('.');
          // The simulation receives this model, and the view is then fetched from it and cast to
          // beldaviaView.
          _simulation = new beldaviaSimulation(this, _name, _frame, _url);
          _view = (beldaviaView) _simulation.getView();
     }


     /**
      *  EJS automatic interface code
      */

     public View getView() { // Return a reference to the view
          return _view;
     }

     public Simulation getSimulation() { // Return a reference to the simulation
          return _simulation;
     }

     public LauncherApplet _getApplet() {  // Return a reference to the applet, but only while in an applet
          return __theApplet;
     }

     public void _play() { // Start the simulation running
          _simulation.play();
     }

     public void _pause() { // Pause the simulation
          _simulation.pause();
     }

     public void _step() { // Step the simulation's execution once
          _simulation.step();
     }

     public void _setFPS(int framesPerSecond) { // Set the steps per second
          _simulation.setFPS(framesPerSecond);
     }

     public void _setDelay(int delay) { // Set the step delay in milliseconds
          _simulation.setDelay(delay);
     }

     public void _reset() { // Reset all internal values to default values
          // The external handler is reset first, then the simulation, then the optional init
          // method, so that method runs after both resets.
          _external.reset();
          _simulation.reset();
          if (__initMethod != null)__initMethod.invoke(0, this);
     }

     public void _initialize() { // Initialize the simulation
          _external.reset();
          _simulation.initialize();
     }

     public void _alert(String elementName, String title, String msg) {// display an alert box
          // With a view the dialog is anchored on the named element; without one, on the
          // simulation's parent component.
          if (_view != null)
               JOptionPane.showMessageDialog(_view.getVisual(elementName), msg,
                                             title,
                                             JOptionPane.INFORMATION_MESSAGE);
          else JOptionPane.showMessageDialog(_simulation.getParentComponent(),
                                                  msg, title,
                                                  JOptionPane.
                                                  INFORMATION_MESSAGE);
     }

     public void _print(String msg) { // display a message without line break in the view's message console
          if (_view != null)_view.print(msg);
          else System.out.print(msg);
     }

     public void _println(String msg) { // display a message and line break in the view's message console
          if (_view != null)_view.println(msg);
          else System.out.println(msg);
     }

     public void _println() { // display a line break in the view's message console
          if (_view != null)_view.println();
          else System.out.println();
     }

     public void _clearMessages() {
          if (_view != null)_view.clearMessages();
     }

     public String _format(double x, String mask) {
          // A new DecimalFormat is built on each call, so the mask is parsed every time; e.g. mask
          // "0.00" formats 3.14159 as 3.14, with the locale's decimal separator.
          return new DecimalFormat(mask).format(x);
     }

     public String _getParameter(String name) {
          // An applet's parameters take precedence; command-line arguments are consulted only when
          // there is no applet.
          if (__theApplet != null) {
               return __theApplet.getParameter(name);
          }
          if (__theArguments == null) {
               return null;
          }
          // Arguments are read as "-name value" pairs and the first match wins; a matching flag
          // that is the last argument is skipped, giving null. E.g. args {"-lang","zh_tw"} with
          // name "lang" returns "zh_tw".
          for (int i = 0; i < __theArguments.length; i++) {
               if (__theArguments[i].equals("-" + name) &&
                   i + 1 < __theArguments.length) {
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
          return (__theApplet != null);
     }

     public void _setParentComponent(String componentName) {
          _simulation.setParentComponent(componentName);
     }

     public boolean _saveImage(String fileName, String elementName) {
          return _simulation.saveImage(fileName, elementName);
     }

     public boolean _saveState(String fileName) {
          return _simulation.saveState(fileName);
     }

     public boolean _saveVariables(String fileName, String varNames) {
          return _simulation.saveVariables(fileName, varNames);
     }

     public boolean _saveVariables(String fileName, ArrayList variables) {
          return _simulation.saveVariables(fileName, variables);
     }

     public boolean _saveText(String filename, String text) {
          return _simulation.saveText(filename, text);
     }

     public boolean _saveText(String filename, StringBuffer text) {
          return _simulation.saveText(filename, text);
     }

     public boolean _readState(String fileName) {
          return _simulation.readState(fileName);
     }

     public boolean _readVariables(String fileName, String varNames) {
          return _simulation.readVariables(fileName, (URL) null, varNames);
     }

     public boolean _readVariables(String fileName, ArrayList variables) {
          return _simulation.readVariables(fileName, (URL) null, variables);
     }

     public String _readText(String filename) {
          return _simulation.readText(filename);
     }

     public boolean _setVariables(String sourceString, String preStatement,
                                  String postStatement) {
          return _simulation.setVariables(sourceString, preStatement,
                                          postStatement);
     }

     public boolean _setVariables(String codeString) {
          return _simulation.setVariables(codeString);
     }

     public String _getVariables(String varNames) {
          return _simulation.getVariable(varNames);
     }

     public void _clearView() {
          if (_view != null)_view.initialize();
     }

     public void _resetView() {
          if (_view != null) {
               _view.reset();
               // Unlike _clearView, this resets the view before re-initializing it.
               _view.initialize();
          }
     }

     public void _onExit() { /** Clean up */
          // The external handler is quit before the view's exit hook runs.
          _external.quit();
          _view.onExit();
     }

     public void _resetSolvers() {
          // Reloads the RK4 state from the current x, vx and t, then resets the external initial
          // conditions; _ODEi_evolution1 must already exist, which reset() ensures.
          _ODEi_evolution1.resetSolver();
          _external.resetIC();
     }

     public void _resetIC() {
          _resetSolvers();
     }

     public String _externalInitCommand(String command) {
          StringBuffer newCommand = new StringBuffer();
          // Returns an empty string; no command text is appended to the buffer.
          return newCommand.toString();
     }

     public synchronized void _externalSetValues(boolean doItNow,
               ExternalApp explicitExternalApp) { // Transfer simulation data to external program
          return;
     }

     public synchronized void _externalGetValues(boolean doItNow,
               ExternalApp explicitExternalApp) { // Get data from external program
          return;
     }

     public synchronized void _externalGetValuesAndUpdate(boolean doItNow,
               ExternalApp explicitExternalApp) {
          // Values are fetched first so the simulation update works on them.
          _externalGetValues(doItNow, explicitExternalApp);
          _simulation.update();
     }

     /** declare the ExternalAppsHandler object */
     private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// Public variables

     public double range = 200.0;
     /**
      * Derived from range only when the object is built; reset() recomputes these bounds, so
      * changing range alone does not move them.
      */
     public double xmin = -range;
     public double xmax = range;
     public double ymin = -range / 2.0;
     public double ymax = range / 2.0;
     public double t = 0.0;
     public double dt = 0.05;
     /**
      * With range 200, size is 20. It is both the starting spacing of the balls and the smallest
      * gap allowed between the last two.
      */
     public double size = range / (double) 10;
     public String label = "play";
     public double zero = 0.0;
     public String l_play = "play";
     public String l_pause = "pause";
     public String l_reset = "reset";
     public String l_init = "initialize";
     /**
      * Ball count; n1 (5) indexes the last ball and n2 (4) the one before it, the only two balls
      * that getA accelerates.
      */
     public int n = 6;
     public int n1 = n - 1;
     public int n2 = n1 - 1;
     /**
      * Null until reset() allocates x, vx and clr with length n; _initialization1 and the solver
      * both need them allocated.
      */
     public double[] x;
     public double[] vx;
     public Object[] clr;
     /**
      * Starting speed of 20 for the last ball, which moves left at -vi; _constraints1 later keeps
      * vi equal to vx[n1].
      */
     public double vi = range / (double) 10;
     public double B = 10.0;
     /**
      * 20*20*500 = 200000, the strength of the inverse-square pull in getA.
      */
     public double Bcst = size * size * 500.0;
     /**
      * Holds vx[n1] during the velocity swap in _constraints1.
      */
     public double tmp = 0.0;
     public double r = 0.1;
     public int id = 0;

     /**
      * Method _initialization1
      */
     public void _initialization1() {
          // Balls are placed size apart from 0, so the defaults give x = 0, 20, 40, 60, 80, 100;
          // ball n-2 is green and the rest are blue.
          for (int i = 0; i < n; i++) {
               x[i] = (double) i *this.size;
               if (i != n - 2)
                    clr[i] = new Color(0, 0, 255);
               else
                    clr[i] = new Color(0, 255, 0);
          }
          // The last ball is then moved to xmax minus half a size, 190, and given velocity -20, so
          // its gap to ball n2 starts at 110.
          x[n1] = xmax - (this.size / (double) 2);
          vx[n1] = -vi;
     }

     /**
      * Class _ODE_evolution1
      */
     private class _ODE_evolution1 implements ODE {
          /**
           * Packs the model into one state vector for RK4 in the order positions, velocities, t,
           * giving length 2n+1 (13 for six balls); each step copies the fields in, integrates, and
           * copies the results back.
           */
          private RK4 __solver = null;
          private double[] __state = null;
          /**
           * Scratch copies filled from the solver's trial states in getRate, so intermediate RK4
           * stages never overwrite the model's x and vx.
           */
          private double[] _x;
          private double[] _vx;
          private double _t;

          /**
           * Constructor _ODE_evolution1
           */
          _ODE_evolution1() {
               // In the constructor __solver is still null, so initArrays skips resetSolver and it
               // is called explicitly here.
               initArrays();
               resetSolver();
          }

          /**
           * Method initArrays
           */
          private void initArrays() {
               __state =
                     new double[1 + x.length + vx.length];
               _x = new double[x.length];
               _vx = new double[vx.length];
               // On a later resize the solver is rebuilt so its state length matches the new
               // arrays.
               if (__solver != null)resetSolver();
          }

          /**
           * Method checkArrays
           */
          private void checkArrays() {
               // Detects a change in the number of balls since the arrays were sized; one
               // reallocation covers both arrays, so it returns after the first mismatch.
               if (x.length != _x.length) {
                    initArrays();
                    return;
               }
               if (vx.length != _vx.length) {
                    initArrays();
                    return;
               }
          }

          /**
           * Method resetSolver
           */
          void resetSolver() {
               int k = 0;
               int nx = x.length;
               for (int j = 0; j < nx; j++)__state[k++] = x[j];
               int nvx = vx.length;
               for (int j = 0; j < nvx; j++)__state[k++] = vx[j];
               { __state[k++] = t; }
               // A new RK4 is built on each reset, bound to this object's __state and initialized
               // with step size dt.
               __solver = new RK4( (ODE) this);
               __solver.initialize(dt);
          }

          /**
           * Method step
           */
          void step() {
               checkArrays();
               // dt is reapplied on every step, so a changed dt takes effect on the next step
               // without a reset.
               __solver.setStepSize(dt);
               int k = 0;
               int nx = x.length;
               // The state is reloaded from the fields before stepping, so edits made by
               // _constraints1 or dragV are integrated from their new values.
               for (int j = 0; j < nx; j++)__state[k++] = x[j];
               int nvx = vx.length;
               for (int j = 0; j < nvx; j++)__state[k++] = vx[j];
               { __state[k++] = t; }
               __solver.step();
               int m = 0;
               nx = x.length;
               // Results are unpacked in the same order they were packed: x, vx, then t.
               for (int j = 0; j < nx; j++)x[j] = __state[m++];
               nvx = vx.length;
               for (int j = 0; j < nvx; j++)vx[j] = __state[m++];
               { t = __state[m++]; }
          }

          /**
           * Method getState
           * @return double[]
           */
          public double[] getState() {
               // step() reads the result back out of this same array after __solver.step(), so the
               // solver is relied on to update it in place.
               return __state;
          }

          /**
           * Method getRate
           * @param _state double[]
           * @param _rate double[]
           */
          public void getRate(double[] _state, double[] _rate) {
               int k = 0;
               int nx = x.length;
               for (int j = 0; j < nx; j++)_x[j] = _state[k++];
               int nvx = vx.length;
               for (int j = 0; j < nvx; j++)_vx[j] = _state[k++];
               {
                    _t = _state[k++];
               }
               int m = 0;
               nx = x.length;
               for (int j = 0; j < nx; j++) {
                    _rate[m++] = _ODE_evolution1_1(j, _x, _vx, _t);
               }
               nvx = vx.length;
               for (int j = 0; j < nvx; j++) {
                    _rate[m++] = _ODE_evolution1_2(j, _x, _vx, _t);
               }
               // Time advances at rate 1, so t grows by dt per step.
               _rate[m++] = 1.0;
          }

          /**
           * Method _ODE_evolution1_1
           * @param i int
           * @param x double[]
           * @param vx double[]
           * @param t double
           * @return double
           */
          private double _ODE_evolution1_1(int i, double[] x, double[] vx,
                                           double t) {
               // Rate of each position is its velocity.
               return vx[i];
          }

          /**
           * Method _ODE_evolution1_2
           * @param i int
           * @param x double[]
           * @param vx double[]
           * @param t double
           * @return double
           */
          private double _ODE_evolution1_2(int i, double[] x, double[] vx,
                                           double t) {
               // Rate of each velocity comes from getA, which reads n1 and n2 from the model.
               return getA(i, x, vx);
          }
     }

     private _ODE_evolution1 _ODEi_evolution1;

     /**
      * Method _constraints1
      */
     public void _constraints1() {
          // Only while the last ball moves left or is at rest: balls 3, 2 and 1 take ball n2's
          // velocity, ball 0 follows ball 1, and balls 0 to 2 are each placed size behind the
          // next.
          if (vx[n1] <= 0) {
               for (int i = n2 - 1; i > 0; i--) {
                    vx[i] = vx[n2];
                    x[i - 1] = x[i] - size;
               }
               vx[0] = vx[1];
               // When the last two balls are closer than size, ball 0 takes the last ball's
               // velocity, the last ball takes ball n2's, and the last ball is put exactly size to
               // the right of ball n2. E.g. vx5 = -30 and vx4 = 6 give vx5 = 6 and vx0 = -30.
               if (x[n1] - x[n2] < size) {
                    tmp = vx[n1];
                    vx[n1] = vx[n2];
                    vx[0] = tmp;
                    x[n1] = x[n2] + size;
               }
          }
          // Once ball 0 passes xmin/4 (-50 with the defaults), a playing run pauses.
          if (x[0] < xmin / 4 && _isPlaying()) {
               // playpause toggles, and since the run is playing this pauses it and sets label
               // back to l_play.
               playpause();
          }
          // Keeps vi tracking the last ball's velocity, so dragV writes back the current value
          // unless vi was changed elsewhere.
          vi = vx[n1];
     }

     public void playpause() {
          // Compares by reference: label only ever holds l_play or l_pause, and reset sets both
          // from the same string literal, which Java interns to one object.
          if (label == l_play) {
               label = l_pause;
               _play();
          }
          else {
               label = l_play;
               _pause();
          }
     }

     public void zh_tw() {
          l_play = "\u013d\u02dd\u00A9\u0144";
          l_reset = "\u00AD\u00AB\u0142]";
          l_pause = "\u013d\u010C\u00B0\u00B1";
          l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
          // label must refer to the new l_play object, since playpause compares by reference.
          label = l_play;
          _initialize();
     }

     public void locale(String language) {
          // Only "zh_tw" changes anything; other languages keep the English labels, and a null
          // language throws NullPointerException.
          if (language.equals("zh_tw"))
               zh_tw();
     }

     public double getA(int i, double[] x, double[] vx) {
          // Forces act only while the last ball moves left or is at rest. The last ball is pulled
          // toward ball n2 by Bcst over the squared gap, ball n2 is pulled toward it at one fifth
          // of that, and every other ball gets 0. With the defaults and a gap of 110, these are
          // about -16.53 and 3.31.
          if (vx[n1] <= 0) {
               if (i == n1)
                    return -Bcst /
                          ( (x[i] - x[n2]) * (x[i] - x[n2]));
               else if (i == n2)
                    return Bcst /
                          ( (x[i] - x[n1]) * (x[i] - x[n1])) / 5.0;
          }
          return 0.0 ;
     }

     /**
      * Method dragV
      */
     public void dragV() {
          // Copies vi into the last ball's velocity; the next step integrates from it because
          // step() reloads the state from vx.
          vx[n1] = vi;
     }

     public void _method_for_reset_action() {
          this._reset();
     }

     public void _method_for_step_action() {
          this._step();
     }

     public void _method_for_playpause_action() {
          this.playpause();
     }

     public double _method_for_V0_variable() {
          return vx[0];
     }

     public double _method_for_Vn_minimum() {
          // Bounds for Vn are xmin/5 and xmax/5, which are -40 and 40 with the defaults.
          return xmin / 5;
     }

     public double _method_for_Vn_maximum() {
          return xmax / 5;
     }

     public void _method_for_Vn_dragaction() {
          this.dragV();
     }

     public synchronized void reset() {
          // Mirrors the field initializers; the arrays are freshly allocated and zeroed each time,
          // and a new solver wrapper sized from them replaces the old one.
          range = 200.0;
          xmin = -range;
          xmax = range;
          ymin = -range / 2.0;
          ymax = range / 2.0;
          t = 0.0;
          dt = 0.05;
          size = range / (double) 10;
          label = "play";
          zero = 0.0;
          l_play = "play";
          l_pause = "pause";
          l_reset = "reset";
          l_init = "initialize";
          n = 6;
          n1 = n - 1;
          n2 = n1 - 1;
          x = new double[n];
          for (int i = 0; i < n; i++)
               x[i] = 0.0;
          vx = new double[n];
          for (int i = 0; i < n; i++)
               vx[i] = 0.0;
          clr = new Object[n];
          vi = range / (double) 10;
          B = 10.0;
          Bcst = size * size * 500.0;
          tmp = 0.0;
          r = 0.1;
          id = 0;
          // Created last because its constructor sizes its arrays from x and vx and loads t and
          // dt.
          _ODEi_evolution1 = new _ODE_evolution1();
     }

     public synchronized void initialize() {
          // Positions are set before the solver reloads, so the first step starts from the placed
          // balls rather than the zeros left by reset.
          _initialization1();
          _resetSolvers();
     }

     public synchronized void step() {
          // One RK4 step of size dt over all positions, velocities and t.
          _ODEi_evolution1.step();
     }

     public synchronized void update() {
          // Applies the constraints to the freshly integrated positions and velocities.
          _constraints1();
     }
}
