/*
 * Simulates a projectile fired horizontally into a block hanging on a string, integrating the
 * motion with fourth-order Runge-Kutta and serving values to a generated simulation and view.
 * Public fields hold both parameters and state: reset() restores their defaults and builds the
 * equation object, initialize() puts the projectile back at its start and reloads the solver,
 * step() advances x, vx, cta, omega and t, and update() places the block from the angle and
 * computes an energy. While the projectile overlaps the block and is faster than it, a constant
 * force F0 slows the projectile and pushes the block; after that, stopped is set and the
 * projectile rides along at a fixed offset. The remaining methods pass controls through to the
 * simulation or supply values to view elements.
 */
package obneLio;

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

public class obneLio_2 implements Model, ExternalClient {

  // --------------------------
  // Main method for stand-alone operation
  // --------------------------

  public static void main (String[] args) {
    new obneLio_2(args);
  }

  public obneLio_2 (String[] args) {
    this (null, null, null, null, args);
  }

  //  ----------------------
  //  Constructor
  //  ----------------------

  public obneLio_2 (String _name, Frame _panel, URL _codebase, LauncherApplet _applet, String[] args) {
    // Kept so that _getParameter can read from the applet when one is given, and from the
    // command-line arguments otherwise.
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat _lnf_0 = NumberFormat.getInstance();
    if (_lnf_0 instanceof DecimalFormat) ((DecimalFormat) _lnf_0).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new obneLioSimulation(this, _name, _panel, _codebase);
    _view = (obneLioView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play () { _simulation.play(); }
  public void _pause () { _simulation.pause(); }
  public void _step () { _simulation.step(); }
  public void _setFPS (int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay (int _delay) { _simulation.setDelay(_delay); }

  /**
   * External applications are reset before the simulation, and __initMethod, when set, is called
   * only after the simulation reset.
   */
  public void _reset () { _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }

  public void _initialize () { _external.reset();
    _simulation.initialize();
  }

  /**
   * The dialog is anchored on the named view element when a view exists, and on the simulation's
   * parent component otherwise.
   */
  public void _alert ( String _elementName,  String _title,  String _s ) {
    if (_view!=null) {
      JOptionPane.showMessageDialog( _view.getVisual(_elementName), _s, _title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog( _simulation.getParentComponent(), _s, _title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void _print ( String _s ) { if (_view!=null) { _view.print(_s); } else System.out.print(_s); }

  public void _println ( String _s ) { if (_view!=null) { _view.println(_s); } else System.out.println(_s); }

  public void _println () { if (_view!=null) { _view.println(); } else System.out.println(); }

  public void _clearMessages () { if (_view!=null) _view.clearMessages(); }

  /**
   * Uses a DecimalFormat pattern, e.g. _format(3.14159, "0.00") gives "3.14" in a locale that uses
   * a point as the separator.
   */
  public String _format ( double _x,  String _fmt ) {
    return new DecimalFormat(_fmt).format(_x);
  }

  /**
   * Without an applet, the code scans the arguments for "-name" followed by a value, e.g.
   * {"-lang","zh_tw"} gives "zh_tw" for "lang". A flag in the last position, a missing flag or no
   * arguments at all gives null.
   */
  public String _getParameter ( String _name ) {
    String _result=null;
    if (__theApplet!=null) _result = __theApplet.getParameter(_name);
    else if (__theArguments!=null) {
      for (int i=0;i<__theArguments.length;i++) {
        if (__theArguments[i].equals("-"+_name) && (i+1<__theArguments.length) ) {
          _result = __theArguments[i+1]; 
          break;
        }
      }
    }
    return _result;
  }

  public String[] _getArguments () { return __theArguments; }
  public boolean _isPlaying () { return _simulation.isPlaying(); }
  public boolean _isPaused () { return _simulation.isPaused(); }
  public boolean _isApplet () { return __theApplet!=null; }
  public void _setParentComponent ( String _name ) { _simulation.setParentComponent(_name); }
  public boolean _saveImage ( String _filename,  String _elementName ) { return _simulation.saveImage(_filename, _elementName); }
  public boolean _saveState ( String _filename ) { return _simulation.saveState(_filename); }
  public boolean _saveVariables ( String _filename,  String _varnames ) { return _simulation.saveVariables(_filename, _varnames); }
  public boolean _saveVariables ( String _filename,  ArrayList _varnames ) { return _simulation.saveVariables(_filename, _varnames); }
  public boolean _saveText ( String _filename,  String _text ) { return _simulation.saveText(_filename, _text); }
  public boolean _saveText ( String _filename,  StringBuffer _buff ) { return _simulation.saveText(_filename, _buff); }
  public boolean _readState ( String _filename ) { return _simulation.readState(_filename); }
  public boolean _readVariables ( String _filename,  String _varNames ) { return _simulation.readVariables(_filename, (java.net.URL) null, _varNames); }
  public boolean _readVariables ( String _filename,  ArrayList _varNames ) { return _simulation.readVariables(_filename, (java.net.URL) null, _varNames); }
  public String _readText ( String _fileName ) { return _simulation.readText(_fileName); }
  public boolean _setVariables ( String _varnames,  String _varvalues,  String _separator ) { return _simulation.setVariables(_varnames, _varvalues, _separator); }
  public boolean _setVariables ( String _statements ) { return _simulation.setVariables(_statements); }
  public String _getVariables ( String _varnames ) { return _simulation.getVariable(_varnames); }
  public void _clearView () { if (_view!=null) _view.initialize(); }
  public void _resetView () { if (_view!=null) { _view.reset(); _view.initialize(); } }
  public void _onExit () { _external.quit();
    _view.onExit();
  }
  /**
   * Reloads the current x, vx, cta, omega and t into a fresh RK4 solver using dt. Call it after
   * setting those fields directly, so the solver does not continue from its old state.
   */
  public void _resetSolvers () { _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  public void _resetIC () { _resetSolvers(); }
  /**
   * The _inits argument is ignored and the result is always an empty string.
   */
  public String _externalInitCommand  ( String _inits ) { StringBuffer _initStr = new StringBuffer();
    return _initStr.toString();
  }
  public synchronized void _externalSetValues ( boolean _keep,  ExternalApp _external ) {  }
  public synchronized void _externalGetValues ( boolean _fill,  ExternalApp _external ) {  }
  public synchronized void _externalGetValuesAndUpdate ( boolean _firstGet,  ExternalApp _external ) { _externalGetValues(_firstGet, _external); _simulation.update(); }

  public obneLioSimulation _simulation = null;
  public obneLioView _view = null;
  public obneLio_2 _model = this;
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /**
   * Defaults derived from range 200: x runs from -200 to 200, y from -100 to 100, and size is 5.
   */
  public  double  range  =  200.0;
  public  double  xmin  =  -range;
  public  double  xmax  =  range;
  public  double  ymin  =  -range/2.0;
  public  double  ymax  =  range/2.0;
  public  double  t  =  0.0;
  public  double  dt  =  0.05;
  public  double  size  =  range/40.0;
  public  double  stroke  =  2.0;
  /**
   * A block width of 50 means the projectile and block overlap while their centres are less than
   * 25 apart.
   */
  public  double  w  =  10.0*size;
  public  double  h  =  5.0*size;
  public  boolean  stopped  =  false;
  public  double  xi  =  xmin+size;
  public  double  yi  =  ymin/2.0;
  public  double  x  =  xi;
  public  double  y  =  yi;
  /**
   * The launch speed is 150 and the start point is (-195, -50).
   */
  public  double  vi  =  xmax*3.0/4.0;
  public  double  vx  =  vi;
  public  double  vy  =  0.0;
  public  double  xb  =  0.0;
  public  double  yb  =  ymin/2.0;
  public  double  vxb  =  0.0;
  public  double  vyb  =  0.0;
  public  double  m  =  1.0;
  public  double  mb  =  10.0;
  public  double  T  =  0.0;
  public  double  cta  =  0.0;
  public  double  omega  =  0.0;
  /**
   * The pivot sits at height ymax, so the string length is 100 - (-50) = 150.
   */
  public  double  L  =  ymax-yb;
  public  double  g  =  10.0;
  public  String  l_play  =  "play";
  public  String  l_pause  =  "pause";
  public  String  l_reset  =  "reset";
  public  String  l_init  =  "initialize";
  public  String  label  =  "play";
  public  String  l_step  =  "step";
  public  double  dxs  =  0.0;
  public  double  b  =  0.06;
  public  double  P1  =  0.0;
  public  double  P2  =  0.0;
  public  int  npt  =  600;
  public  double  y0  =  ymin/2.0;
  public  double  E0  =  vx;
  /**
   * The force while passing through the block is b·vx² = 0.06·150² = 1350. It is computed here and
   * in reset() only, and _initialization1 does not recompute it from vi.
   */
  public  double  F0  =  b*vx*vx;

  /**
   * Returns the projectile to its start with speed vi and brings the block to rest at the bottom.
   * It leaves parameters such as m, mb, L and F0 unchanged.
   */
  public void _initialization1 () {
    t  =  0.0;
    y  =  yi;
    x  =  xi;
    y  =  yi;
    vx  =  vi;
    omega  =  0.0;
    cta  =  0.0;
    stopped  =  false;
    // The kinetic energy after a perfectly inelastic collision, m²vi²/(2(m+mb)); with m=1, mb=10
    // and vi=150 this is 22500/22 ≈ 1022.7.
    P1  =  m*m*vi*vi/(m+mb)/2.0;
    _view.getElement("Trace").reset();
  }

  static LauncherApplet __theMainApplet = null;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  //  ----------------------
  //  Equation class
  //  ----------------------

  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;
    private double _x, _vx, _cta, _omega, _t;

    _ODE_evolution1 () {
      initArrays(); resetSolver();
    }

    private void initArrays () {
      __state = new double[5];
    }

    void resetSolver () {
      int i = 0;
      __state[i++] = x;
      __state[i++] = vx;
      __state[i++] = cta;
      __state[i++] = omega;
      __state[i++] = t;
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    /**
     * The fields are copied in before the step and back out afterwards, so changes made between
     * steps, such as a slider setting vx, take effect on the next step.
     */
    void step () {
      __solver.setStepSize(dt);
      int i = 0;
      __state[i++] = x;
      __state[i++] = vx;
      __state[i++] = cta;
      __state[i++] = omega;
      __state[i++] = t;
      __solver.step();
      i = 0;
      x = __state[i++];
      vx = __state[i++];
      cta = __state[i++];
      omega = __state[i++];
      t = __state[i++];
    }

    public double[] getState() {
      return __state;
    }

    /**
     * The solver calls this at each intermediate RK4 stage. Because getF can set stopped, the
     * switch to riding along can happen in the middle of a step.
     */
    public void getRate(double[] _state, double[] _rate) {
      int i = 0;
      _x = _state[i++];
      _vx = _state[i++];
      _cta = _state[i++];
      _omega = _state[i++];
      _t = _state[i++];
      i = 0;
      _rate[i++] = _ODE_evolution1_1(_x, _vx, _cta, _omega, _t);
      _rate[i++] = _ODE_evolution1_2(_x, _vx, _cta, _omega, _t);
      _rate[i++] = _ODE_evolution1_3(_x, _vx, _cta, _omega, _t);
      _rate[i++] = _ODE_evolution1_4(_x, _vx, _cta, _omega, _t);
      // Time advances at rate 1, so t tracks the integration time.
      _rate[i++] = 1.0;
    }

    private double _ODE_evolution1_1 ( double _x,  double _vx, double _cta, double _omega, double _t ) {
      double _ODEValue= _vx;
      return _ODEValue;
    }

    private double _ODE_evolution1_2 ( double _x,  double _vx, double _cta, double _omega, double _t ) {
      // L·sin(cta) is the block's x position, so the first argument is the gap from the projectile
      // to the block's centre.
      double _ODEValue= getF(L*Math.sin(_cta)-_x, _vx,_cta)/m;
      return _ODEValue;
    }

    private double _ODE_evolution1_3 ( double _x,  double _vx, double _cta, double _omega, double _t ) {
      double _ODEValue= _omega;
      return _ODEValue;
    }

    private double _ODE_evolution1_4 ( double _x,  double _vx, double _cta, double _omega, double _t ) {
      // The block's angular acceleration uses the same gap and the same getF test as the
      // projectile's acceleration.
      double _ODEValue= getAlpha(L*Math.sin(_cta)-_x, _vx,_cta);
      return _ODEValue;
    }
  }
  private _ODE_evolution1 _ODEi_evolution1;


  /**
   * Places the block at the end of the string from the current angle. When stopped, it moves the
   * projectile with the block at offset dxs, at the tangential velocity L·omega of the string's
   * end.
   */
  public void _constraints1 () {
    xb  =  L*Math.sin(cta);
    yb  =  ymax-L*Math.cos(cta);
    y  =  yb;
    if( stopped) {
      x  =  xb+dxs;
      vy  =  0.0;
      vx  =  0.0;
      vx  =  L*omega*Math.cos(cta);
      vy  =  L*omega*Math.sin(cta);
    } 
    // The combined mechanical energy of the block and projectile, kinetic plus potential, with
    // height measured from the lowest point. It can be compared with P1.
    P2  =  (m+mb)*(L*L*omega*omega/2.0+g*L*(1.0-Math.cos(cta)));
  }

  /**
   * Replaces the button labels with other strings, points label at the new l_play and
   * re-initializes the model.
   */
  public void zh_tw () {
    l_play  =  "\u013d\u02dd\u00a9\u0144";
    l_init  =  "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset  =  "\u00ad\u00ab\u0142]";
    l_pause  =  "\u013d\u010c\u00b0\u00b1";
    l_step  =  "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label  =  l_play;
    _initialize();
  }
  /**
   * Only "zh_tw" is recognized; any other value leaves the labels unchanged.
   */
  public void locale (String lang) {
    if(lang.equals("zh_tw")) zh_tw();
  }
  public void playpause () {
    // This compares references, which holds because label is only ever assigned from l_play or
    // l_pause, or from the identical "play" literal, which Java interns.
    if( label==l_play) {
      label  =  l_pause;
      _play();
    } 
   else {
      label  =  l_play;
      _pause();
    }
  }
  /**
   * Returns -F0 while not stopped, while |dx| < w/2, and while the projectile's speed exceeds the
   * block's horizontal speed L·omega·cos(angle). If the projectile is in the block but not faster,
   * it sets stopped, records its offset from the block and zeroes vx. Otherwise the force is 0,
   * and once stopped it stays 0.
   */
  public double getF ( double dx,  double vztang,  double _c8t_ ) {
    double returnValue=0.0;
    if(  !stopped && Math.abs( dx)<w/2.0){
      if(  vztang>L*omega*Math.cos(_c8t_)) {
        returnValue  =  -F0;
      }
      else {
        stopped  =  true;
        dxs  =  x-xb;
        vx  =  0.0;
      }
    }
    return returnValue;
  }
  public double getAlpha ( double dx,  double vztang,  double _c8t_ ) {
    // The reaction +F0·cos(angle) and the weight's torque give the block's angular acceleration;
    // at angle 0 with F0=1350, mb=10 and L=150, that is 1350/1500 = 0.9.
    return( -getF(dx,vztang,_c8t_)*Math.cos(_c8t_)-mb*g*Math.sin(_c8t_))/( mb*L);
  }
  /**
   * Restores every field to its declared default, in the same dependency order as the
   * declarations.
   */
  public synchronized void reset() {
    range  =  200.0;
    xmin  =  -range;
    xmax  =  range;
    ymin  =  -range/2.0;
    ymax  =  range/2.0;
    t  =  0.0;
    dt  =  0.05;
    size  =  range/40.0;
    stroke  =  2.0;
    w  =  10.0*size;
    h  =  5.0*size;
    stopped  =  false;
    xi  =  xmin+size;
    yi  =  ymin/2.0;
    x  =  xi;
    y  =  yi;
    vi  =  xmax*3.0/4.0;
    vx  =  vi;
    vy  =  0.0;
    xb  =  0.0;
    yb  =  ymin/2.0;
    vxb  =  0.0;
    vyb  =  0.0;
    m  =  1.0;
    mb  =  10.0;
    T  =  0.0;
    cta  =  0.0;
    omega  =  0.0;
    L  =  ymax-yb;
    g  =  10.0;
    l_play  =  "play";
    l_pause  =  "pause";
    l_reset  =  "reset";
    l_init  =  "initialize";
    label  =  "play";
    l_step  =  "step";
    dxs  =  0.0;
    b  =  0.06;
    P1  =  0.0;
    P2  =  0.0;
    npt  =  600;
    y0  =  ymin/2.0;
    E0  =  vx;
    F0  =  b*vx*vx;
    // The equation object is built last because its constructor loads the fields just restored
    // into the solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  /**
   * The solver is reloaded after the fields are reset, so that it starts from the fresh values.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }
  public synchronized void step() {
    _ODEi_evolution1.step();
  }
  public synchronized void update() {
    _constraints1();
  }
  /**
   * Converts radians to degrees, e.g. π/6 gives 30.
   */
  public double _method_for_Barcta_variable() {
     return( cta*180.0/Math.PI);
  }

  public double _method_for_Baromega_variable() {
     return Math.abs(L*omega);
  }

  /**
   * Twice xmax, which is 400 with the defaults.
   */
  public double _method_for_Slidervi_maximum() {
     return xmax*2.0;
  }

  /**
   * vx is set at once, and the next step copies it into the solver state.
   */
  public void _method_for_Slidervi_dragaction() {
    vx  =  vi;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  /**
   * The rise of the projectile above its launch height, which is zero until it rides the block
   * upward.
   */
  public double _method_for_Barh_variable() {
     return y-yi;
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  public double _method_for_string_y() {
     return yb+h/2.0;
  }

  /**
   * The negative of the block's x offset, so a segment starting at the block spans horizontally
   * back to x = 0, below the pivot.
   */
  public double _method_for_string_sizex() {
     return -xb;
  }

  /**
   * The vertical distance from the block's top edge to the pivot height ymax.
   */
  public double _method_for_string_sizey() {
     return ymax-yb-h/2.0;
  }

  /**
   * The trace only records points while the simulation is playing.
   */
  public boolean _method_for_Trace_active() {
     return _isPlaying();
  }

  public boolean _method_for_Trace_connected() {
     return _isPlaying();
  }

  /**
   * The arrow is shown only while the projectile moves in the +x direction.
   */
  public boolean _method_for_Arrowv_visible() {
     return vx>0;
  }


}
