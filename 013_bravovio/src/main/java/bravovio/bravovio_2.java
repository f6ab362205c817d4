package bravovio;

import java.awt.Frame;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

public class bravovio_2 implements Model, ExternalClient {

  /**
   * The simulation
   */
  public bravovioSimulation _simulation = null;
  /**
   * The view
   */
  public bravovioView _view = null;
  /**
   * The model
   */
  public bravovio_2 _model = this;
  private String[] __theArguments = null; // Command line arguments
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  /**
   * The initialization method (None by default)
   */
  public MethodWithOneParameter __initMethod = null;

  /**
   * Main method to be invoked when running a standard Java application
   */
  public static void main(String[] args) {
    new bravovio_2(args);
  }

  /**
   * Constructor that may take the CommandLine arguments
   */
  public bravovio_2(String[] args) {
    this(null, null, null, null, args);
  }

  /**
   * Standard model constructor
   */
  public bravovio_2(String source, Frame viewFrame, java.net.URL codeBase, LauncherApplet applet, String[] arguments) {
    __theArguments = arguments; // Needed to read args from the command line
    __theApplet = applet;
    // Ensures the decimal marker is a period (not the most typical but 
    // we are going to use compiled functions that make use of it)
    NumberFormat nf = NumberFormat.getInstance();
    // The separator is changed only when the default format is a DecimalFormat. Other NumberFormat
    // kinds are left as they are.
    if (nf instanceof DecimalFormat) {
      DecimalFormat myformatter = (DecimalFormat) nf;
      DecimalFormatSymbols dfs = myformatter.getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }

    _simulation = new bravovioSimulation(this, source, viewFrame, codeBase);
    _view = (bravovioView) _simulation.getView();

  }

  /**
   * Gets the view
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Gets the applet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Starts the simulation
   */
  public void _play() {
    _simulation.play();
  }

  /**
   * Pause simulation
   */
  public void _pause() {
    _simulation.pause();
  }

  /**
   * Executes a single step
   */
  public void _step() {
    _simulation.step();
  }

  /**
   * Sets new FPS.
   */
  public void _setFPS(int c) {
    _simulation.setFPS(c);
  }

  /**
   * Sets new delay.
   */
  public void _setDelay(int c) {
    _simulation.setDelay(c);
  }

  /**
   * Resets to default values
   */
  public void _reset() {
    // External apps are reset before the model variables; then the optional init method runs on
    // the fresh state.
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) __initMethod.invoke(0,this);
  }

  /**
   * Initialize
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Shows a given message
   * @param what_view
   * @param title
   * @param message
   */
  public void _alert(String what_view, String title, String message) {
    if (_view != null)
      JOptionPane.showMessageDialog(_view.getVisual(what_view), message, title, JOptionPane.INFORMATION_MESSAGE);
    else
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Prints a message.
   * Note: it depends on the view
   * @param m the message
   */
  public void _print(String m) {
    if (_view != null)
      _view.print(m);
    else System.out.print(m);
  }

  /**
   * Prints a message with a newline at the end.
   * Note: it depends on the view
   * @param m the message
   */
  public void _println(String m) {
    if (_view != null)
      _view.println(m);
    else System.out.println(m);
  }

  /**
   * Prints an empty line.
   * Note: it depends on the view
   */
  public void _println() {
    if (_view != null)
      _view.println();
    else System.out.println();
  }

  /**
   * Clears the message console
   */
  public void _clearMessages() {
    if (_view != null)
      _view.clearMessages();
  }

  /**
   * Formats a java double following a given pattern
   * @param num the number to format
   * @param format a DecimalFormat pattern, for example 0.00
   */
  public String _format(double num, String format) {
    String result = new DecimalFormat(format).format(num);
    return result;
  }

  /**
   * Gets a parameter given its name.
   * @param parameterName String the parameter's name
   */
  public String _getParameter(String parameterName) {
    if (__theApplet != null)
      return __theApplet.getParameter(parameterName);
    else if (__theArguments == null)
      return null;
    else {
      for (int i = 0; i < __theArguments.length; i++) {
        // A parameter is read as "-name value". A trailing "-name" with no value after it yields
        // null.
        if (__theArguments[i].equals("-" + parameterName) && i + 1 < __theArguments.length) {
          return __theArguments[i + 1];
        }
      }
      return null;
    }
  }

  /**
   * Gets the command line arguments
   */
  public String[] _getArguments() {
    return __theArguments;
  }

  /**
   * Queries whether the simulation is running
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  /**
   * Queries whether the simulation is stopped
   */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  /**
   * Queries whether the simulation is an applet
   */
  public boolean _isApplet() {
    return __theApplet != null;
  }

  /**
   * Sets the parent of dialog boxes
   */
  public void _setParentComponent(String str) {
    _simulation.setParentComponent(str);
  }

  /**
   * Captures an image from the view
   * @param fileName the name of the file
   * @param elementName the name of the view element to save
   * @return whether it succeeded
   */
  public boolean _saveImage(String fileName, String elementName) {
    return _simulation.saveImage(fileName, elementName);
  }

  /**
   * Saves the current state of the model
   * @param fileName the name of the file
   * @return whether it succeeded
   */
  public boolean _saveState(String fileName) {
    return _simulation.saveState(fileName);
  }

  /**
   * Saves the values of the variables of the model
   * @param path the path (not including names)
   * @param varNames the names of the variables
   * @return whether it succeeded
   */
  public boolean _saveVariables(String path, String varNames) {
    return _simulation.saveVariables(path, varNames);
  }

  /**
   * Saves the values of the given list of variables.
   * @param names String the names of the variables (may include the prefix)
   * @param path String the path (not including names)
   * @return boolean whether the data was saved correctly
   */
  public boolean _saveVariables(String path, ArrayList names) {
    return _simulation.saveVariables(path, names);
  }

  /**
   * Saves the current text corresponding to the model
   * @param fileName the name of the file
   * @param text the text to be saved
   * @return whether it succeeded
   */
  public boolean _saveText(String fileName, String text) {
    return _simulation.saveText(fileName, text);
  }

  /**
   * Saves the current text corresponding to the model
   * @param fileName the name of the file
   * @param text the text to be saved
   * @return whether it succeeded
   */
  public boolean _saveText(String fileName, StringBuffer text) {
    return _simulation.saveText(fileName, text);
  }

  /**
   * Reads a previously saved model state
   * @param fileName the name of the file
   * @return whether it succeeded
   */
  public boolean _readState(String fileName) {
    return _simulation.readState(fileName);
  }

  /**
   * Reads values of the variables of the model.
   * @param path path under which to look for the file
   * @param varNames String the names of the variables
   * @return boolean whether the data was read correctly
   */
  public boolean _readVariables(String path, String varNames) {
    return _simulation.readVariables(path, (java.net.URL) null, varNames);
  }

  /**
   * Reads values of the given list of variables of the model.
   * @param names String the names of the variables (may include the prefix)
   * @param path String the path (not including names)
   * @return boolean whether the data was read correctly
   */
  public boolean _readVariables(String path, ArrayList names) {
    return _simulation.readVariables(path, (java.net.URL) null, names);
  }

  /**
   * Reads a string of characters from a readable text file
   * @param fileName the name of the file
   */
  public String _readText(String fileName) {
    return _simulation.readText(fileName);
  }

  /**
   * Sets values of variables.
   * @param data String data to be set
   * @param sep String the separator for the data
   * @param pre String the prefix for the variables to which the values are to be assigned
   * @return boolean whether the data was set correctly
   */
  public boolean _setVariables(String data, String sep, String pre) {
    return _simulation.setVariables(data, sep, pre);
  }

  /**
   * Sets values of variables.
   * @param statements String data to be set
   * @return boolean whether the data was set correctly
   */
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  /**
   * Gets the value of a variable.
   * @param varNames String the name of the variable, including the prefix
   * @return String the value of the variable.
   */
  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }

  /**
   * Initializes the view.
   */
  public void _clearView() {
    if (_view != null) _view.initialize();
  }

  /**
   * Calls method initialize of the view after all elements have been reset to default.
   */
  public void _resetView() {
    if (_view != null) {
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * Quits the external applications and notifies the view on exit
   */
  public void _onExit() {
    _external.quit();
    // _view must be non-null here, unlike in the other view helpers, which check for null.
    _view.onExit();
  }

  /**
   * Resets all the solvers
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Same as _resetSolvers
   */
  public void _resetIC() {
    _resetSolvers();
  }

  /**
   * Gets the init command for an external application
   */
  public String _externalInitCommand(String alias) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  /**
   * Sets values for the external variables
   */
  public synchronized void _externalSetValues(boolean init, ExternalApp app) {

  }

  /**
   * Gets values from the external variables
   */
  public synchronized void _externalGetValues(boolean init, ExternalApp app) {
  }

  /**
   * Gets values from the external variables and updates
   */
  public synchronized void _externalGetValuesAndUpdate(boolean init, ExternalApp app) {
    _externalGetValues(init, app);
    // The simulation is updated right after the external values are pulled, so the view reflects
    // them.
    _simulation.update();
  }

  /**
   * External applications
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public double range = 200.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range / 2.0;
  public double ymax = range / 2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range / 10.0;
  public double size2 = size / 2.0;
  public double stroke = 2.0;
  public double w = 8 * size;                                               // pixels (anchura)
  public double h = 3 * size;                                               // pixels (altura de la caja)
  //Variables dinamicas
  public double x = 0.0;
  public double y = 0.0;
  //Velocidad del punto de suspenion
  public double vx = 0.0;
  public double vy = 0.0;
  public double fr = size;
  public double cta = 0.0;                                                  // rad( inclinacion del coche compraddo con el suelo)
  public double T = 2.0;                                        // s
  public double omega = 2 * Math.PI / T;

  // Algoritmo numerico Grid
  public int ng = 15;                                           // numero de lineas de grid por lado impar
  public int ng2 = 2 * ng;                                        // numero de puntos por cada coordenada
  public int ng4 = 4 * ng;                                        // numero de puntos total
  public double GX[];
  public double GY[];

  public boolean bgmove = true;
  public double gvx = -range / 20;                                            // m/s
  public double gvy = 0.0;                                                   // m/s
  public double gx = 0.0;
  public double gy = 0.0;

  //locale (language)
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = l_play;
  public String l_step = "step";

  private _ODE_evolution1 _ODEi_evolution1;
  double gdx, gdy;


  public void _initialization1() {
    gridinit();
  }

  /** ODE for evolution1 */
  private class _ODE_evolution1 implements ODE {

    private RK4 __solver = null;
    private double[] __state = null;
    private double _gx, _gy, _cta, _t;


    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[4];
    }

    void resetSolver() {
      int i = 0;
      __state[i++] = gx;
      __state[i++] = gy;
      __state[i++] = cta;
      __state[i++] = t;
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    void step() {
      // The step size is re-read every step, so changes to dt take effect without a solver reset.
      __solver.setStepSize(dt);
      int i = 0;
      // The state is copied from the model fields before each step and copied back after it. This
      // lets view edits to gx, gy, cta or t between steps take effect. The order gx, gy, cta, t
      // must match getRate and resetSolver.
      __state[i++] = gx;
      __state[i++] = gy;
      __state[i++] = cta;
      __state[i++] = t;
      __solver.step();
      int j = 0;
      gx = __state[j++];
      gy = __state[j++];
      cta = __state[j++];
      t = __state[j++];
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] _state, double[] _rate) {
      int i = 0;
      _gx = _state[i++];
      _gy = _state[i++];
      _cta = _state[i++];
      _t = _state[i++];
      int j = 0;
      _rate[j++] = _ODE_evolution1_1(_gx, _gy, _cta, _t);
      _rate[j++] = _ODE_evolution1_2(_gx, _gy, _cta, _t);
      _rate[j++] = _ODE_evolution1_3(_gx, _gy, _cta, _t);
      // The last state entry is time, so the time rate is always 1.
      _rate[j++] = 1.0;
    }

    private double _ODE_evolution1_1(double gx, double gy, double cta, double t) {
      // The background moves at a constant velocity. gvx defaults to -range/20 = -10 m/s, so the
      // grid slides left and the car seems to drive right.
      return gvx;      // Derivative of gx
    }
    private double _ODE_evolution1_2(double gx, double gy, double cta, double t) {
      return gvy;      // Derivative of gy
    }
    private double _ODE_evolution1_3(double gx, double gy, double cta, double t) {
      // cta drops at a steady rate of one turn every T seconds. With T=2, omega = π rad/s.
      return -omega;    // Derivative of cta
    }
  }

  public void _constraints1() {
    checkgrid();
  }
  public void zh_tw() {
    // The strings replace the button labels, and label is reset to the play text so the playpause
    // comparison still matches.
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label = l_play;
    // Reinitializing makes the view pick up the new labels.
    _initialize();
  }
  public void locale(String l) {
    // Only "zh_tw" is recognized; any other value leaves the labels unchanged. A null l throws.
    if (l.equals("zh_tw")) zh_tw();
  }
  public void gridinit() {
    // The spacing divides the span into ng-2 cells, so the ng lines cover the view plus one extra
    // cell. With the defaults (ng=15, span 400) gdx is 400/13 ≈ 30.77 and gdy is 200/13 ≈ 15.38.
    // ng must be greater than 2, or this divides by zero or gives a negative spacing.
    gdx = (xmax - xmin) / (ng - 2);
    gdy = (ymax - ymin) / (ng - 2);

    for (int i = 0; i < ng2; i += 2) {
      // Grid lines are laid out as pairs of endpoints in zig-zag order, so one polyline can draw
      // them all. The first ng2 entries hold the vertical lines and the entries from ng2 onward
      // hold the horizontal lines. Both grids start one spacing before the minimum, so that
      // shifting by up to one spacing never leaves a gap at the edge.
      GX[i] = GX[i + 1] = xmin - gdx + (i / 2) * gdx;
      GY[ng2 + i] = GY[ng2 + i + 1] = ymin - gdy + (i / 2) * gdy;
      // Even lines run from the low end to the high end and odd lines run back the other way. This
      // keeps consecutive segments joined, so no diagonal appears between them in the polyline.
      if ((i / 2) % 2 == 0) {
        GY[i] = ymin - gdy;
        GY[i + 1] = ymax;
        GX[ng2 + i] = xmax;
        GX[ng2 + i + 1] = xmin - gdx;
      } else {
        GY[i] = ymax;
        GY[i + 1] = ymin - gdy;
        GX[ng2 + i] = xmin - gdx;
        GX[ng2 + i + 1] = xmax;
      }
    }

    // The scroll offset restarts at zero each time the grid is rebuilt. GX/GY themselves never
    // change; only gx/gy shift the drawing.
    gy = 0.0;
    gx = 0.0;
  }
  public void checkgrid() {
    // The offset is wrapped into [0, gdx]. The grid pattern repeats every gdx, so the background
    // appears to scroll forever. Only one spacing is added or removed per call, so this assumes
    // |gvx|*dt stays under gdx for each step. With the defaults that is 10*0.05 = 0.5.
    if (gx > gdx) {
      gx -= gdx;
    } else if (gx < 0) {
      gx += gdx;
    }
    if (gy > gdy) {
      gy -= gdy;
    } else if (gy < 0) {
      gy += gdy;
    }
  }
  public void playpause() { //function for playpause button
    // This compares by reference, not by content. It works only because label is always assigned
    // from l_play or l_pause, or from the same "play" literal that reset uses. Any other source of
    // text would always fall through to the pause branch.
    if (label == l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }
  /**
   * The ground sits below the car body by half the body height plus half a tire size.
   */
  public double _method_for_base_y() {
    return y - h / 2 - size2;
  }
  public double _method_for_base_sizex() {
    return xmax - xmin;
  }
  public double _method_for_base_sizey() {
    return y - h / 2 - size2 - ymin;
  }
  /**
   * The tires sit 0.4 of the body width either side of the centre. With w=160 that is ±64.
   */
  public double _method_for_tireA_x() {
    return x + w / 2.5;
  }
  public double _method_for_tireA_y() {
    return y - h / 2;
  }
  public double _method_for_tireB_x() {
    return x - w / 2.5;
  }
  public double _method_for_tireB_y() {
    return y - h / 2;
  }
  public double _method_for_ArrowFrA_x() {
    return x + w / 2.5;
  }
  public double _method_for_ArrowFrA_y() {
    return y - h / 2 - size2;
  }
  public double _method_for_ArrowFrB_x() {
    return x - w / 2.5;
  }
  public double _method_for_ArrowFrB_y() {
    return y - h / 2 - size2;
  }
  /**
   * The arrow on tire B points opposite to fr, so the two friction arrows are mirrored.
   */
  public double _method_for_ArrowFrB_sizex() {
    return -fr;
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

  public synchronized void reset() {

    // These assignments repeat the field initializers, so that reset restores the starting values.
    // Derived values follow their sources, so range must be set before xmin, size and gvx are
    // computed.
    range = 200.0;
    xmin = -range;
    xmax = range;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 10.0;
    size2 = size / 2.0;
    stroke = 2.0;
    w = 8 * size;
    h = 3 * size;
    x = 0.0;
    y = 0.0;
    vx = 0.0;
    vy = 0.0;
    fr = size;
    cta = 0.0;
    T = 2.0;
    omega = 2 * Math.PI / T;
    ng = 15;
    ng2 = 2 * ng;
    ng4 = 4 * ng;
    // The arrays are sized ng4 = 4*ng, matching the 2*ng2 slots that gridinit fills. If ng
    // changes, reset must run before gridinit, or the indexes go past the ends of the arrays.
    GX = new double[ng4];
    for (int _index = 0, _end = ng4; _index < _end; _index++) {
      GX[_index] = 0.0;
    }
    GY = new double[ng4];
    for (int _index = 0, _end = ng4; _index < _end; _index++) {
      GY[_index] = 0.0;
    }
    bgmove = true;
    gvx = -range / 20;
    gvy = 0.0;
    gx = 0.0;
    gy = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    // The ODE is created after GX/GY and gx/gy are set, because its constructor copies the current
    // gx, gy, cta and t into the state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    // The grid must be built before the solvers reset, because gridinit sets gx and gy to zero and
    // resetSolver copies them into the state.
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    _constraints1();
  }

}
