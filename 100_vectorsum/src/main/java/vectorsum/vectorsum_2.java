/*
 * Animates a set of 2-D vectors that slide head to tail so their sum can be seen, and passes
 * playback, file and message controls through to the surrounding simulation. reset() allocates the
 * arrays at length nmax and builds the integrator. initialize() then places n-1 random vectors and
 * computes the resultant in slot 0. Each step() moves the tails at constant velocities VX, VY
 * through an Euler-Richardson solver. update() then refreshes heads and midpoints and stops the
 * motion once t passes time. Any change to a vector's position must be followed by setup(),
 * directly or through dragaction(), because the velocities aim at the chain that setup computes.
 */
package vectorsum;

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
 * Serves both as the model driven by the simulation loop and as a client of external applications;
 * most underscore methods forward to _simulation, _view or _external.
 */
public class vectorsum_2 implements Model, ExternalClient {

  /**
   * Construct the model
   */
  public vectorsum_2 (String[] _arguments){
    // Passes no applet, so parameters can come only from the command-line array.
    this(null, null, null, null, _arguments);
  }

  /**
   * Constructor called by <CODE>LauncherApplet</CODE> and its <CODE>EjsSimulationFrame</CODE>
   * @param _theApplet LauncherApplet
   */
  public vectorsum_2 (String name, Frame _frame, URL _codebase, LauncherApplet _theApplet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _theApplet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance ();
    if (numberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat) numberFormat;
      java.text.DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
      decimalFormatSymbols.setDecimalSeparator('.');
    }
    _simulation = new vectorsumSimulation (this, name, _frame, _codebase);
    _view = (vectorsumView) _simulation.getView ();
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public LauncherApplet _getApplet () {
    return __theApplet;
  }

  public void _play () {
    _simulation.play ();
  }

  public void _pause () {
    _simulation.pause ();
  }

  public void _step () {
    _simulation.step ();
  }

  public void _setFPS (int _fps) {
    _simulation.setFPS (_fps);
  }

  public void _setDelay (int _delay) {
    _simulation.setDelay (_delay);
  }

  /**
   * External applications are reset before the simulation, and the optional init method runs last,
   * so it sees the freshly reset variables.
   */
  public void _reset () {
  	_external.reset ();
    _simulation.reset ();
    if (__initMethod!=null) __initMethod.invoke (0, this);
  }

  public void _initialize () {
    _external.reset ();
    _simulation.initialize ();
  }

  public void _alert (String _visual, String _title, String _message) {
    // Parents the dialog on the named view element when a view exists, otherwise on the
    // simulation's parent component.
    if (_view!=null) javax.swing.JOptionPane.showMessageDialog (_view.getVisual(_visual), _message, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog (_simulation.getParentComponent(), _message, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print (String _buffer) {
    if (_view!=null) _view.print (_buffer);
    else System.out.print (_buffer);
  }

  public void _println (String _buffer) {
    if (_view!=null) _view.println (_buffer);
    else System.out.println (_buffer);
  }

  public void _println () {
    if (_view!=null) _view.println ();
    else System.out.println ();
  }

  public void _clearMessages () {
    if (_view!=null) _view.clearMessages ();
  }

  /**
   * Builds a new DecimalFormat on every call; in a locale using '.' as separator, pattern "0.00"
   * turns 3.14159 into "3.14".
   */
  public String _format (double _value, String _format) {
    java.text.NumberFormat _formatter = new java.text.DecimalFormat(_format);
    return _formatter.format (_value);
  }

  /**
   * Applet parameters take priority. Otherwise the arguments are scanned for "-name" and the
   * following entry is returned, so {"-locale","zh_tw"} gives "zh_tw" for "locale". A "-name" in
   * last position has no value, so the scan continues and ends in null.
   */
  public String _getParameter (String _name) {
    if (__theApplet!=null) return __theApplet.getParameter (_name);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++) {
      if (!__theArguments[i].equals("-"+_name)) continue;
      if (i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }

  public String[] _getArguments () {
    return __theArguments;
  }

  public boolean _isPlaying () {
    return _simulation.isPlaying ();
  }

  public boolean _isPaused () {
    return _simulation.isPaused ();
  }

  public boolean _isApplet () {
    return (__theApplet!=null);
  }

  public void _setParentComponent (String name) {
    _simulation.setParentComponent (name);
  }

  public boolean _saveImage (String _fileName, String _elementName) {
    return _simulation.saveImage (_fileName, _elementName);
  }

  public boolean _saveState (String _filename) {
    return _simulation.saveState (_filename);
  }

  public boolean _saveVariables (String _fileName, String _varNames) {
    return _simulation.saveVariables (_fileName, _varNames);
  }

  public boolean _saveVariables (String _fileName, ArrayList _varNames) {
    return _simulation.saveVariables (_fileName, _varNames);
  }

  public boolean _saveText (String _fileName, String _text) {
    return _simulation.saveText (_fileName, _text);
  }

  public boolean _saveText (String _fileName, StringBuffer _text) {
    return _simulation.saveText (_fileName, _text);
  }

  public boolean _readState (String _filename) {
    return _simulation.readState (_filename);
  }

  public boolean _readVariables (String _fileName, String _varNames) {
    return _simulation.readVariables (_fileName, (java.net.URL) null, _varNames);
  }

  public boolean _readVariables (String _fileName, ArrayList _varNames) {
    return _simulation.readVariables (_fileName, (java.net.URL) null, _varNames);
  }

  public String _readText (String _fileName) {
    return _simulation.readText (_fileName);
  }

  public boolean _setVariables (String _tableref, String _state, String _filename) {
    return _simulation.setVariables (_tableref, _state, _filename);
  }

  public boolean _setVariables (String _statements) {
    return _simulation.setVariables (_statements);
  }

  public String _getVariables (String _varNames) {
    return _simulation.getVariable (_varNames);
  }

  public void _clearView () {
    if (_view!=null) _view.initialize ();
  }

  public void _resetView () {
    if (_view!=null) {
      _view.reset ();
      _view.initialize ();
    }
  }

  public void _onExit () {
 	  _external.quit();
   _view.onExit ();
  }

  /**
   * Copies the current X, Y and t into a fresh solver, then asks external applications to reset
   * their initial conditions.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver ();
  	_external.resetIC();
  }

  public void _resetIC () {
    _resetSolvers ();
  }

  public String _externalInitCommand (String _command) {
 	  return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues(boolean isInteractive, ExternalApp app) {
   }

  public synchronized void _externalGetValues(boolean isInteractive, ExternalApp app) {
  }

  /**
   * Pulls values from the external application first, so the constraints run by update see them.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean isInteractive,ExternalApp app){
    _externalGetValues (isInteractive, app);
    _simulation.update();
  }

  /**
   * Array with the arguments of the main method
   */
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;

  /**
   * The LauncherApplet applet rendering us
   */
  private LauncherApplet __theApplet = null;

  /**
   * A reference to the simulation
   */
  public vectorsumSimulation _simulation = null;

  /**
   * A reference to the (current) view
   */
  public vectorsumView _view = null;

  public vectorsum_2 _model = this;
  public MethodWithOneParameter __initMethod = null;

  /**
   * Created during field initialization, before the constructor body runs, so it already exists
   * when the simulation is built.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler (this);

  public static void main (String[] _args) {
    new vectorsum_2 (_args);
  }

  /**
   * With range 200, the limits are xmin=-100 and xmax=100, and size is 200/40 = 5.
   */
  public double range = 200;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = .05;
  public double size = range/40;
  /**
   * Holds l_play or l_pause and doubles as the running-state flag tested by playpause and setup.
   */
  public String label = "play";
  public double stroke = 1;
  public boolean showComponent = false;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_showsum = "show sum";
  public String l_size = "change size";
  public String l_component = "show component";
  /**
   * n counts the slots in use including the sum in slot 0, and n1 = n-1 is the number of summed
   * vectors; n must not exceed nmax, the length of every per-vector array.
   */
  public int nmax = 10;
  public int n = 5;
  public int n1 = n-1;
  /**
   * Per-vector data indexed 0..nmax-1: tail (X,Y), head X2, components (DX,DY), sliding velocity
   * (VX,VY), label midpoint (TX,TY) and recorded head (PX,PY). Slot 0 holds the resultant.
   */
  public double[] X;
  public double[] Y;
  public double[] X2;
  public double[] DX;
  public double[] DY;
  public double[] VX;
  public double[] VY;
  public boolean[] VIEW;
  public boolean[] VIEW2;
  public Object[] clr;
  public boolean[] dragable;
  public double[] TX;
  public double[] TY;
  public double[] PX;
  public double[] PY;
  public String[] TEXT;
  /**
   * Simulated seconds the sliding takes; setup divides each distance by it.
   */
  public double time = 5;
  public boolean showsum = false;
  public double zero = 0;

  private _ODE_evolution1 _ODEi_evolution1;

  // Running end point of the chained vectors, used by setup()
  double x;
  double y;

  /**
   * Gives vectors 1..n-1 random tails and components and zeroes their velocities and recorded
   * heads. It then pulls vector 1's tail toward the centre and rebuilds the sum in slot 0.
   */
  public void _initialization1() {
    // Sets n from n1 first, so the vectors filled below are the ones drawn.
    n = n1+1;
    int i=1;
loop0:
    while (true) {
      // _breakLoop0 stays 0, so the do-while runs once per pass; the outer loop ends only through
      // break loop0 once i reaches n.
      int _breakLoop0 = 0;
      do {
        if (i<n) ;
        else {
          break loop0;
        }
        // With range 200 and r in [0,1), tails fall in [-60, 60) and components in 80*(0.8r-0.2),
        // that is [-16, 48).
        X[i] = 0.6*range*(Math.random()-0.5);
        Y[i] = 0.6*range*(Math.random()-0.5);
        DX[i] = 0.4*range*(0.8*Math.random()-0.2);
        DY[i] = 0.4*range*(0.8*Math.random()-0.2);
        X2[i] = X[i]+DX[i];
        dragable[i] = VIEW[i] = true;
        clr[i] = new java.awt.Color(0,0,255);
        PY[i] = PX[i] = 0;
        VY[i] = VX[i] = 0;
        i++;
      } while (_breakLoop0==1);
    }
    PY[0] = PX[0] = 0;
    VIEW2[0] = false;
    // Vector 1 anchors the chain, so its tail is redrawn from the narrower [-30, 30).
    X[1] = .3*range*(Math.random()-0.5);
    Y[1] = .3*range*(Math.random()-0.5);
    t = 0;
    // showsum recomputes slot 0 and all velocities through dragaction, which also clears t.
    showsum();
    // Slot 0 is the resultant: not draggable, visible only when showsum is set, and coloured red.
    dragable[0] = false;
    VIEW[0] = showsum;
    clr[0] = new java.awt.Color(255,0,0);
  } // end of Initialization action 1

  /**
   * Integrates the state [X..., Y..., t], of length 2*nmax+1 (21 by default); each tail moves at
   * constant VX, VY and t advances at rate 1.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _t;
    private double[] _X;
    private double[] _Y;
    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      __state = new double[1+X.length + Y.length];
      _X = new double[X.length];
      _Y = new double[Y.length];
      // Rebuilds the solver only when one already exists; the constructor calls resetSolver itself
      // afterwards.
      if (__solver!=null) resetSolver();
    }
    /**
     * Reallocates the buffers when X or Y has been replaced by an array of another length, so the
     * state layout keeps matching the model arrays.
     */
    private void checkArrays () {
      if (X.length!=_X.length) {initArrays(); return;}
      if (Y.length!=_Y.length) {initArrays(); return;}
    }
    void resetSolver () {
      int _i=0;
      for (int i=0, _n=X.length; i<_n; i++) __state[_i++] = X[i];
      for (int i=0, _n=Y.length; i<_n; i++) __state[_i++] = Y[i];
      __state[_i++] = t;
      __solver = new EulerRichardson (this);
      __solver.initialize (dt);
    }
    /**
     * Copies the model arrays into the state before stepping and back afterwards, so edits made
     * between steps (drags, setup) are picked up; dt is reread on every step. With dt 0.05 and
     * time 5, t passes time after about 100 steps.
     */
    void step () {
      checkArrays();
      __solver.setStepSize(dt);
      int _i=0;
      for (int i=0, _n=X.length; i<_n; i++) __state[_i++] = X[i];
      for (int i=0, _n=Y.length; i<_n; i++) __state[_i++] = Y[i];
      __state[_i++] = t;
      __solver.step ();
      _i=0;
      for (int i=0, _n=X.length; i<_n; i++) X[i] = __state[_i++];
      for (int i=0, _n=Y.length; i<_n; i++) Y[i] = __state[_i++];
      t = __state[_i++];
    }
    public double[] getState() {return __state;}
    /**
     * Unpacks in the same order resetSolver packs. The rates depend only on VX and VY, never on
     * position or time, so the motion is linear.
     */
    public void getRate (double [] _state, double [] _rate) {
     int _i = 0;
     for (int i=0, _n=X.length; i<_n; i++) _X[i] = _state[_i++];
     for (int i=0, _n=Y.length; i<_n; i++) _Y[i] = _state[_i++];
     _t = _state[_i++];
      _i = 0;
     for (int i=0, _n=X.length; i<_n; i++) _rate[_i++] = _ODE_evolution1_1(i, _X, _Y, _t);
     for (int i=0, _n=Y.length; i<_n; i++) _rate[_i++] = _ODE_evolution1_2(i, _X, _Y, _t);
     _rate[_i++] = 1;
    }
    private double _ODE_evolution1_1(int i, double[] _X, double[] _Y, double _t) {
      return (VX[i]);
    }
    private double _ODE_evolution1_2(int i, double[] _X, double[] _Y, double _t) {
      return (VY[i]);
    }
  } // end of _ODE_evolution1 ODE solver

  /**
   * Once t passes time, playpause pauses playback if it was started through playpause, and its
   * setup call clears t. The final heads go to PX, PY, and slot 0 takes the tail of vector 1.
   */
  public void _constraints1() {
    if (t>time) {
      playpause();
      PX[0] = X[1];
      PY[0] = Y[1];
      for (int i = 1; i<n; i++) {
        PX[i] = X[i]+DX[i];
        PY[i] = Y[i]+DY[i];
        VIEW2[i] = showComponent;
      }
    }
    // Refreshes the midpoints and heads on every update so they follow the moving tails; only
    // indices 1..n-1 are touched.
    for (int i = 1; i<n; i++) {
      TX[i] = X[i]+DX[i]/2;
      TY[i] = Y[i]+DY[i]/2;
      X2[i] = X[i]+DX[i];
    }
    zero = 0;
  }

  /**
   * Compares label by reference. reset assigns label and l_play from the same literal, which Java
   * interns, and zh_tw sets label = l_play, so the test matches after either. Pausing also runs
   * setup, which re-aims the velocities from the current positions and clears t.
   */
  public void playpause() {
    if (label==l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
      // label is already the play caption here, so setup will not restart playback.
      setup();
    }
  } // end of function playpause

  /**
   * Aims each vector i>=2 to reach, after time seconds, the head of the chain built so far,
   * starting from the head of vector 1. For example, chain head x=10, X[2]=-20 and time=5 give
   * VX[2]=6, so the tail ends at 10; x then moves on by DX[2] for vector 3. Vector 1 keeps zero
   * velocity.
   */
  public void setup() {
    x = X[1]+DX[1];
    y = Y[1]+DY[1];
    for (int i = 2; i<n; i++) {
      VX[i] = (x-X[i])/time;
      VY[i] = (y-Y[i])/time;
      x = x+DX[i];
      y = y+DY[i];
    }
    t = 0;
    // Playback resumes when label holds the (possibly translated) pause caption.
    if (label==l_pause) {
      _play();
    }
  } // end of function setup

  /**
   * Replaces every caption with translated text, points label at the new play caption so the
   * reference test in playpause still matches, then re-initializes.
   */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00AD\u00AB\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
    l_showsum = "\u0139\u0103\u0104\u00dc\u00a6V\u00b6q\u00a9M";
    l_size = "\u0104i\u0139\u00dc\u00a4j\u00a4p";
    l_component = "\u0139\u0103\u0104\u00dc\u00a4\u0154\u00b6q";
    label = l_play;
    _initialize();
  } // end of function zh_tw

  public void locale(String locale) {
    // Only "zh_tw" is recognised; other values leave the captions unchanged, and a null locale
    // throws on equals.
    if (locale.equals("zh_tw")) {
      zh_tw();
    }
  } // end of function locale

  /**
   * Rebuilds the resultant. Slot 0 starts at vector 1's tail, and its components are the sums of
   * DX, DY over 1..n-1; for example, DX of 10, 20 and -5 give DX[0]=25. It then refreshes the
   * label midpoints and re-aims the velocities, since a drag may have moved any vector.
   */
  public void dragaction() {
    X[0] = X[1];
    Y[0] = Y[1];
    DX[0] = 0;
    DY[0] = 0;
    for (int i=1; i<n; i++) {
      DX[0] = DX[0]+DX[i];
      DY[0] = DY[0]+DY[i];
      TX[i] = X[i]+DX[i]/2;
      TY[i] = Y[i]+DY[i]/2;
    }
    setup();
    t = 0;
  } // end of function dragaction

  /**
   * dragaction follows, so slot 0 and the velocities match the current vectors when the sum is
   * shown.
   */
  public void showsum() {
    X[0] = X[1];
    Y[0] = Y[1];
    VIEW[0] = showsum;
    dragaction();
  } // end of function showsum

  public void showComponent() {
    for (int i = 1; i<n; i++) {
      VIEW2[i] = showComponent;
    }
  } // end of function showComponent

  public void _method_for_reset_action () {
   _reset ();
  }

  public void _method_for_initialize_action () {
   _initialize ();
  }

  public void _method_for_playpause_action () {
   playpause ();
  }

  public void _method_for_showsum_action () {
   showsum ();
  }

  public void _method_for_showComponent_action () {
   showComponent ();
  }

  public void _method_for_ArrowSet_dragaction () {
   dragaction ();
  }

  /**
   * Returns nmax-1, 9 by default; n = n1+1 stays within the arrays only while n1 is at most this
   * value.
   */
  public double _method_for_n_maximum () {
   return (nmax-1);
  }

  /**
   * Changing n re-runs initialization, so the new count of vectors is filled and the solver is
   * reset.
   */
  public void _method_for_n_dragaction () {
   _initialize ();
  }

/**
 * Sets the model variables to their default values (as defined in EJS) plus some not variable
 * initializations by model initialization methods
 */
  public synchronized void reset () {
    // Restores the same values as the field initializers: 4 summed vectors in arrays of 10.
    range = 200;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = .05;
    size = range/40;
    label = "play";
    stroke = 1;
    showComponent = false;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_showsum = "show sum";
    l_size = "change size";
    l_component = "show component";
    nmax = 10;
    n = 5;
    n1 = n-1;
    // Replaces the arrays rather than clearing them; the integrator created at the end sizes its
    // buffers from these new X and Y, so it must come last.
    X = new double[nmax];
    for (int k=0; k<nmax; k++) {
      X[k] = 0;
    }
    Y = new double[nmax];
    for (int k=0; k<nmax; k++) {
      Y[k] = 0;
    }
    X2 = new double[nmax];
    for (int k=0; k<nmax; k++) {
      X2[k] = 0;
    }
    DX = new double[nmax];
    for (int k=0; k<nmax; k++) {
      DX[k] = 0;
    }
    DY = new double[nmax];
    for (int k=0; k<nmax; k++) {
      DY[k] = 0;
    }
    VX = new double[nmax];
    for (int k=0; k<nmax; k++) {
      VX[k] = 0;
    }
    VY = new double[nmax];
    for (int k=0; k<nmax; k++) {
      VY[k] = 0;
    }
    // Every slot starts visible with components hidden; clr, TX and TY keep Java defaults (null
    // and 0) until initialization fills them.
    VIEW = new boolean[nmax];
    for (int k=0; k<nmax; k++) {
      VIEW[k] = true;
    }
    VIEW2 = new boolean[nmax];
    for (int k=0; k<nmax; k++) {
      VIEW2[k] = false;
    }
    clr = new Object[nmax];
    dragable = new boolean[nmax];
    for (int k=0; k<nmax; k++) {
      dragable[k] = false;
    }
    TX = new double[nmax];
    TY = new double[nmax];
    PX = new double[nmax];
    for (int k=0; k<nmax; k++) {
      PX[k] = 0;
    }
    PY = new double[nmax];
    for (int k=0; k<nmax; k++) {
      PY[k] = 0;
    }
    // Letters for vectors 1..9; slot 0, the sum, gets an empty label.
    TEXT = new String[] {"", "A", "B", "C", "D", "E", "F", "G", "H", "I"};
    time = 5;
    showsum = false;
    zero = 0;
    // Create the integrator for "evolution"
    _ODEi_evolution1 = new _ODE_evolution1();
  } // end of reset function

  /**
   * Sets initial values
   */
  public synchronized void initialize () {
    // Initialize "evolution" using the initialization actions
    _initialization1 ();
    // Must follow _initialization1 so the solver copies the freshly placed vectors and the cleared
    // t.
    _resetSolvers ();
  } // end of initialize function

  /**
   * Executes one step in the numerical solution
   */
  public synchronized void step () {
    // Step the process "evolution"
    _ODEi_evolution1.step ();
  } // end of step function

  /**
   * Executes in the model the intructions in "evolution" after the step
   */
  public synchronized void update () {
    // Execute actions "evolution" declared as "Always" or as "After Step"
    _constraints1 ();
  } // end of update function

} // end of vectorsum_2 class
