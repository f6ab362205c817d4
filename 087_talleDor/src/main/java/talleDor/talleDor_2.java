/*
 * Simulates a source point at (x, y) that can oscillate under a linear restoring force, with
 * twelve groups of up to n particles launched from it, one slot per time step, along twelve
 * directions dc apart, plus twelve extra points driven by setEfield. reset allocates every array
 * and builds the inner RK4-backed ODE, initialize reloads the solver from the fields, step
 * integrates by dt and update runs setup on each group to launch and recycle particles. The ODE
 * packs the public fields into one flat state array before each step and unpacks it afterwards, so
 * every packing loop must keep the same order.
 */
package talleDor;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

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
 * The public fields hold all model variables and get their starting values from reset; the Model
 * methods mostly forward to the simulation or view created in the constructor.
 */
public class talleDor_2 implements Model, ExternalClient {
  public talleDorSimulation _simulation=null;
  public talleDorView _view=null;
  public talleDor_2 _model=this;
  /**
   * Command-line arguments, scanned by _getParameter when there is no applet; the constructor
   * stores whatever array it was given, so this can be null.
   */
  private String[] __theArguments=null;
  static LauncherApplet __theMainApplet=null;
  private LauncherApplet __theApplet=null;
  /**
   * Optional callback that _reset invokes with the arguments 0 and this after the simulation has
   * been reset; while it stays null, _reset skips the call.
   */
  public MethodWithOneParameter __initMethod=null;

  /**
   * Builds the model with only the arguments, so there is no applet, frame or code base and
   * _isApplet reports false.
   */
  public static void main(String[] _argv) { new talleDor_2(_argv); } // Needed to run like an application
  /**
   * Forwards nulls for simulation name, frame, code base and applet, so parameters come from the
   * argv array alone.
   */
  public talleDor_2(String[] _argv) {   this(null, null, null, null, _argv);  }
  /**
   * Field initialisers, including _external and the model variables, run before this body, so they
   * already exist when the simulation is created from this model below.
   */
  public talleDor_2(String _sim,Frame _frame,URL _codeBase,LauncherApplet _applet,String[] _argv) {
    __theArguments = _argv;
    __theApplet = _applet;
  /* Ask for a dot as decimal separator */
    NumberFormat _nf = NumberFormat.getInstance();
    if(_nf instanceof DecimalFormat) ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');

    _simulation = new talleDorSimulation(this,_sim,_frame,_codeBase);
    // The view is taken from the simulation and cast; a view of any other type makes this cast
    // throw ClassCastException.
    _view = (talleDorView) _simulation.getView();

  }
  
  // Model things 
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  /**
   * External applications are reset first, then the simulation, and only then the optional init
   * callback runs, so the callback sees the freshly reset simulation.
   */
  public void _reset() { 
		  _external.reset();

      _simulation.reset();
      
      if(__initMethod!=null) __initMethod.invoke(0, this);


  }
  /**
   * Resets the external applications before asking the simulation to initialise, the same leading
   * step as _reset but without the init callback.
   */
  public void _initialize() { 
		  _external.reset();



      _simulation.initialize();
  }
  /**
   * With a view, the dialog is centred on the view element named _sourceName; without one it falls
   * back to the simulation's parent component.
   */
  public void _alert(String _sourceName,String _title,String _msg) {
    if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_sourceName),_msg,_title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_msg,_title,JOptionPane.INFORMATION_MESSAGE);
  }
  /**
   * Output goes to the view's message area when a view exists, otherwise to standard output;
   * _println and its no-argument form follow the same rule.
   */
  public void _print(String _text) { if(_view!=null) _view.print(_text); else System.out.print(_text); }
  public void _println(String _text) { if(_view!=null) _view.println(_text); else System.out.println(_text); }
  public void _println() { if(_view!=null) _view.println(); else System.out.println(); }
  /**
   * Without a view there is nothing to clear, so the call does nothing.
   */
  public void _clearMessages() { if(_view!=null) _view.clearMessages(); }
  /**
   * Builds a new DecimalFormat on each call; for example the pattern "0.00" turns 3.14159 into
   * "3.14".
   */
  public String _format(double _n,String _pattern) { DecimalFormat _df = new DecimalFormat(_pattern); return _df.format(_n); }
  /**
   * An applet's parameters take priority; otherwise the arguments are scanned for "-" plus the
   * name, and the element after it is returned. With arguments {"-lang", "zh_tw"},
   * _getParameter("lang") gives "zh_tw".
   */
  public String _getParameter(String _paramName) {
    if(__theApplet!=null) return __theApplet.getParameter(_paramName);
    if(__theArguments==null) return null;
    for(int _i=0;_i<__theArguments.length;_i++) 
      if(__theArguments[_i].equals("-"+_paramName) && (_i+1)<__theArguments.length) return __theArguments[_i+1];
    return null;
  }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  /**
   * True only when an applet was passed to the constructor; the S-key branch of saveImageaction
   * relies on this.
   */
  public boolean _isApplet() { return (__theApplet!=null); }
  public void _setParentComponent(String _visual) { _simulation.setParentComponent(_visual);   }
  public boolean _saveImage(String _filename,String _visual) { return _simulation.saveImage(_filename,_visual); }
  public boolean _saveState(String _filename) { return _simulation.saveState(_filename);  }
  public boolean _saveVariables(String _filename,String _match){return _simulation.saveVariables(_filename,_match);}
  public boolean _saveVariables(String _filename,ArrayList _list){return _simulation.saveVariables(_filename,_list);}
  public boolean _saveText(String _filename,String _text) { return _simulation.saveText(_filename,_text);   }
  public boolean _saveText(String _filename,StringBuffer _text) { return _simulation.saveText(_filename,_text);   }
  public boolean _readState(String _filename) { return _simulation.readState(_filename); }
  /**
   * The URL argument is null, so the file is looked up by name only; the list overload below does
   * the same.
   */
  public boolean _readVariables(String _filename,String _match) {return _simulation.readVariables(_filename,(URL)null,_match);}
  public boolean _readVariables(String _filename,ArrayList _list) {return _simulation.readVariables(_filename,(URL)null,_list);}
  public String _readText(String _filename) { return _simulation.readText(_filename); }
  public boolean _setVariables(String _lhs,String _match,String _rhs){ return _simulation.setVariables(_lhs,_match,_rhs);}
  public boolean _setVariables(String _statement){return _simulation.setVariables(_statement);}
  public String _getVariables(String _match) { return _simulation.getVariable(_match); }
  public void _clearView() { if(_view!=null) _view.initialize(); }
  /**
   * Resets the view and then reinitialises it, whereas _clearView only reinitialises; both do
   * nothing without a view.
   */
  public void _resetView() { if(_view!=null) { _view.reset(); _view.initialize(); } }
  /**
   * External applications are told to quit before the view runs its own exit handling.
   */
  public void _onExit() {		  
		  
		  _external.quit();
      _view.onExit();   
}
/**
 * Reloads the ODE solver from the current field values and then resets the external initial
 * conditions; _ODEi_evolution1 exists only after reset has run, so this must not be called
 * earlier.
 */
public void _resetSolvers() {
  _ODEi_evolution1.resetSolver();
		  _external.resetIC();

}
 /**
  * Same effect as _resetSolvers.
  */
 public void _resetIC(){_resetSolvers();}
 /**
  * No initialisation command is produced for any id.
  */
 public String _externalInitCommand(String _id) {
    return new StringBuffer().toString();
 }
 /**
  * No model values are pushed to external applications.
  */
 public synchronized void _externalSetValues(boolean force, ExternalApp app) {
 }
 /**
  * No values are read back from external applications.
  */
 public synchronized void _externalGetValues(boolean firstTime, ExternalApp app) {
 }
 /**
  * Reads external values and then asks the simulation to update, so a refresh follows every read;
  * synchronized like the other external callbacks.
  */
 public synchronized void _externalGetValuesAndUpdate(boolean firstTime, ExternalApp app) {
    _externalGetValues(firstTime, app);
    _simulation.update();
 }

 /**
  * The instance variables and methods that perform the interface to external programs
  */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
 /**
  * The model things and methods for interface with a View
  */
  public double range=200.0;
  /**
   * Derived once when the object is built: range 200 gives -100 to 100 on both axes. Changing
   * range afterwards does not move these bounds; reset recomputes them.
   */
  public double xmin=-range/2;
  public double xmax=range/2;
  public double ymin=-range/2;
  public double ymax=range/2;
  /**
   * t is integrated by the ODE at rate 1 and dt is the step size; the key-37 branch of
   * saveImageaction flips dt's sign for one step.
   */
  public double t=0.0;
  public double dt=0.05;
  /**
   * size = 200/40 = 5 and size2 = 2.5; R is later set equal to size.
   */
  public double size=range/40.;
  public double size2=size/2;
  /**
   * Position of the source point, integrated by the ODE, and also the point where unlaunched
   * particles and field points are placed.
   */
  public double x=0.0;
  public double y=0.0;
  /**
   * v = 20 is the launch speed along each direction; vx and vy are the source's own velocity, vy
   * starting at v/10 = 2 and set to v/4 = 5 by _initialization1.
   */
  public double v=range/10;
  public double vx=0.0;
  public double vy=v/10;
  /**
   * n is the slot count per group, n1 = 299 is the last slot index, and n2 = 150 is the half that
   * setup shifts down when a group fills.
   */
  public int n=300;
  public int n1=n-1;
  public int n2=n/2;
  /**
   * ic holds the slot most recently launched by any setup call and triggers recycling when it
   * reaches n1; id is the slot offset subtracted from t/dt, raised by n2 after each recycle.
   */
  public int ic=0;
  public int id=0;
  /**
   * The twelve groups X0/Y0/VX0/VY0 through X11/Y11/VX11/VY11 share one index per particle:
   * positions are integrated by the ODE, while velocities are only written by setup and read as
   * constant rates.
   */
  public double X0[]; 
  public double Y0[]; 
  public double VX0[]; 
  public double VY0[]; 
  public double X1[]; 
  public double Y1[]; 
  public double VX1[]; 
  public double VY1[]; 
  /**
   * nv is the sampling stride and nv2 = 300/10 = 30 is the number of samples taken from group 1.
   */
  public int nv=10;
  public int nv2=n/nv;
  /**
   * Every nv-th particle of group 1 is copied here by _constraints1, so these arrays hold nv2
   * entries rather than n.
   */
  public double VX[]; 
  public double VY[]; 
  public double X[]; 
  public double Y[]; 
  public double X2[]; 
  public double Y2[]; 
  public double VX2[]; 
  public double VY2[]; 
  public double X3[]; 
  public double Y3[]; 
  public double VX3[]; 
  public double VY3[]; 
  public double X4[]; 
  public double Y4[]; 
  public double VX4[]; 
  public double VY4[]; 
  public double X5[]; 
  public double Y5[]; 
  public double VX5[]; 
  public double VY5[]; 
  public double X6[]; 
  public double Y6[]; 
  public double VX6[]; 
  public double VY6[]; 
  public double X7[]; 
  public double Y7[]; 
  public double VX7[]; 
  public double VY7[]; 
  public double X8[]; 
  public double Y8[]; 
  public double VX8[]; 
  public double VY8[]; 
  public double X9[]; 
  public double Y9[]; 
  public double VX9[]; 
  public double VY9[]; 
  public double X10[]; 
  public double Y10[]; 
  public double VX10[]; 
  public double VY10[]; 
  public double X11[]; 
  public double Y11[]; 
  public double VX11[]; 
  public double VY11[]; 
  /**
   * Button and check-box labels; label always refers to one of l_play or l_pause, and playpause
   * compares it by reference.
   */
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String label="pause";
  public String l_step="step";
  public String l_showv="show V";
  public boolean showv=false;
  public String l_osc="oscillation";
  public double w=1.2566370614359172;
  public double R=size;
  /**
   * Angular spacing of π/6, so i*dc for i = 0..11 steps from 0 to 330 degrees in 30-degree steps,
   * one direction per group and per field point.
   */
  public double dc=Math.PI/6;
  public boolean init=false;
  /**
   * Spring constant used by getA while osc is true; with osc false both the source's speed and its
   * acceleration rates are zero, so the source stays put.
   */
  public double k=9.0;
  public boolean osc=true;
  public double stroke=2.0;
  /**
   * scount numbers the saved images; key is the code that saveImageaction dispatches on.
   */
  public int scount=0;
  public int key=0;
  /**
   * Number of field points that setEfield fills; reset sizes the field arrays to n, so entries
   * from nf upward stay zero.
   */
  public int nf=12;
  /**
   * fx and fy are field-point positions that are part of the ODE state; fvx and fvy are their
   * constant rates, and fdx and fdy are the direction parts of those rates.
   */
  public double fx[]; 
  public double fy[]; 
  public double fdx[]; 
  public double fdy[]; 
  public double fvx[]; 
  public double fvy[]; 
  /**
   * Created at the end of reset, after every array it measures has been allocated.
   */
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Restarts the clock and the launch offset, and sets the source's vertical speed to v/4 (5 when
   * v is 20); the self-assignment leaves vx as it is.
   */
  public void _initialization1() {

    id=0;
    t=0;
    vy=v/4;
    vx=vx;
  }
    /**
     * Adapts the model to the RK4 solver: the state vector is x, vx, y, vy, then X0, Y0 up to X11,
     * Y11, then fx and fy, and t last.
     */
    private class _ODE_evolution1 implements ODE {

  // Stored state
  private RK4 __solver=null;
  /**
   * Flat state vector that resetSolver and step fill and that getState hands to the solver.
   */
  private double __state[]=null;
  /**
   * Scratch copies that getRate fills from whatever state the solver passes in, so evaluating
   * rates never writes the public fields.
   */
  private double _x; 
  private double _vx; 
  private double _y; 
  private double _vy; 
  private double _X0[]; 
  private double _Y0[]; 
  private double _X1[]; 
  private double _Y1[]; 
  private double _X2[]; 
  private double _Y2[]; 
  private double _X3[]; 
  private double _Y3[]; 
  private double _X4[]; 
  private double _Y4[]; 
  private double _X5[]; 
  private double _Y5[]; 
  private double _X6[]; 
  private double _Y6[]; 
  private double _X7[]; 
  private double _Y7[]; 
  private double _X8[]; 
  private double _Y8[]; 
  private double _X9[]; 
  private double _Y9[]; 
  private double _X10[]; 
  private double _Y10[]; 
  private double _X11[]; 
  private double _Y11[]; 
  private double _fx[]; 
  private double _fy[]; 
  private double _t; 

  _ODE_evolution1() {
    initArrays();
    this.resetSolver();
  }
  /**
   * Sizes the state from the current array lengths: 4 scalars plus t, plus 24 particle arrays and
   * 2 field arrays of 300 each, which gives 5 + 7800 = 7805 entries.
   */
  private void initArrays() {
    /* Allocate arrays */
    __state = new double[5+X0.length+Y0.length+X1.length+Y1.length+X2.length+Y2.length+X3.length+Y3.length+X4.length+Y4.length+X5.length+Y5.length+X6.length+Y6.length+X7.length+Y7.length+X8.length+Y8.length+X9.length+Y9.length+X10.length+Y10.length+X11.length+Y11.length+fx.length+fy.length];
    _X0= new double[X0.length];
    _Y0= new double[Y0.length];
    _X1= new double[X1.length];
    _Y1= new double[Y1.length];
    _X2= new double[X2.length];
    _Y2= new double[Y2.length];
    _X3= new double[X3.length];
    _Y3= new double[Y3.length];
    _X4= new double[X4.length];
    _Y4= new double[Y4.length];
    _X5= new double[X5.length];
    _Y5= new double[Y5.length];
    _X6= new double[X6.length];
    _Y6= new double[Y6.length];
    _X7= new double[X7.length];
    _Y7= new double[Y7.length];
    _X8= new double[X8.length];
    _Y8= new double[Y8.length];
    _X9= new double[X9.length];
    _Y9= new double[Y9.length];
    _X10= new double[X10.length];
    _Y10= new double[Y10.length];
    _X11= new double[X11.length];
    _Y11= new double[Y11.length];
    _fx= new double[fx.length];
    _fy= new double[fy.length];
    // Re-create solver
    if (__solver!=null) this.resetSolver();
  }
  /**
   * Compares each model array's length with its private copy; the first mismatch reallocates
   * everything, which also reloads the solver from the current fields, so the remaining checks are
   * not needed.
   */
  private void checkArrays() {
    /* Check if arrays are of the correct length - recreate them if the length is different */

    if( X0.length!=_X0.length ) { this.initArrays(); return;}
    if( Y0.length!=_Y0.length ) { this.initArrays(); return;}
    if( X1.length!=_X1.length ) { this.initArrays(); return;}
    if( Y1.length!=_Y1.length ) { this.initArrays(); return;}
    if( X2.length!=_X2.length ) { this.initArrays(); return;}
    if( Y2.length!=_Y2.length ) { this.initArrays(); return;}
    if( X3.length!=_X3.length ) { this.initArrays(); return;}
    if( Y3.length!=_Y3.length ) { this.initArrays(); return;}
    if( X4.length!=_X4.length ) { this.initArrays(); return;}
    if( Y4.length!=_Y4.length ) { this.initArrays(); return;}
    if( X5.length!=_X5.length ) { this.initArrays(); return;}
    if( Y5.length!=_Y5.length ) { this.initArrays(); return;}
    if( X6.length!=_X6.length ) { this.initArrays(); return;}
    if( Y6.length!=_Y6.length ) { this.initArrays(); return;}
    if( X7.length!=_X7.length ) { this.initArrays(); return;}
    if( Y7.length!=_Y7.length ) { this.initArrays(); return;}
    if( X8.length!=_X8.length ) { this.initArrays(); return;}
    if( Y8.length!=_Y8.length ) { this.initArrays(); return;}
    if( X9.length!=_X9.length ) { this.initArrays(); return;}
    if( Y9.length!=_Y9.length ) { this.initArrays(); return;}
    if( X10.length!=_X10.length ) { this.initArrays(); return;}
    if( Y10.length!=_Y10.length ) { this.initArrays(); return;}
    if( X11.length!=_X11.length ) { this.initArrays(); return;}
    if( Y11.length!=_Y11.length ) { this.initArrays(); return;}
    if( fx.length!=_fx.length ) { this.initArrays(); return;}
    if( fy.length!=_fy.length ) { this.initArrays(); return;}
  }
  /**
   * Packs the fields into the state in the same order that step and getRate use, then builds a
   * fresh RK4 for this ODE with the current dt.
   */
  void resetSolver() {
    int _index =0;

      __state[_index++]= x;
      __state[_index++]= vx;
      __state[_index++]= y;
      __state[_index++]= vy;
      for(int _i=0,_len=X0.length;_i<_len;_i++) __state[_index++]= X0[_i];

      for(int _i=0,_len=Y0.length;_i<_len;_i++) __state[_index++]= Y0[_i];

      for(int _i=0,_len=X1.length;_i<_len;_i++) __state[_index++]= X1[_i];

      for(int _i=0,_len=Y1.length;_i<_len;_i++) __state[_index++]= Y1[_i];

      for(int _i=0,_len=X2.length;_i<_len;_i++) __state[_index++]= X2[_i];

      for(int _i=0,_len=Y2.length;_i<_len;_i++) __state[_index++]= Y2[_i];

      for(int _i=0,_len=X3.length;_i<_len;_i++) __state[_index++]= X3[_i];

      for(int _i=0,_len=Y3.length;_i<_len;_i++) __state[_index++]= Y3[_i];

      for(int _i=0,_len=X4.length;_i<_len;_i++) __state[_index++]= X4[_i];

      for(int _i=0,_len=Y4.length;_i<_len;_i++) __state[_index++]= Y4[_i];

      for(int _i=0,_len=X5.length;_i<_len;_i++) __state[_index++]= X5[_i];

      for(int _i=0,_len=Y5.length;_i<_len;_i++) __state[_index++]= Y5[_i];

      for(int _i=0,_len=X6.length;_i<_len;_i++) __state[_index++]= X6[_i];

      for(int _i=0,_len=Y6.length;_i<_len;_i++) __state[_index++]= Y6[_i];

      for(int _i=0,_len=X7.length;_i<_len;_i++) __state[_index++]= X7[_i];

      for(int _i=0,_len=Y7.length;_i<_len;_i++) __state[_index++]= Y7[_i];

      for(int _i=0,_len=X8.length;_i<_len;_i++) __state[_index++]= X8[_i];

      for(int _i=0,_len=Y8.length;_i<_len;_i++) __state[_index++]= Y8[_i];

      for(int _i=0,_len=X9.length;_i<_len;_i++) __state[_index++]= X9[_i];

      for(int _i=0,_len=Y9.length;_i<_len;_i++) __state[_index++]= Y9[_i];

      for(int _i=0,_len=X10.length;_i<_len;_i++) __state[_index++]= X10[_i];

      for(int _i=0,_len=Y10.length;_i<_len;_i++) __state[_index++]= Y10[_i];

      for(int _i=0,_len=X11.length;_i<_len;_i++) __state[_index++]= X11[_i];

      for(int _i=0,_len=Y11.length;_i<_len;_i++) __state[_index++]= Y11[_i];

      for(int _i=0,_len=fx.length;_i<_len;_i++) __state[_index++]= fx[_i];

      for(int _i=0,_len=fy.length;_i<_len;_i++) __state[_index++]= fy[_i];

      // Time is stored last, matching the final rate that getRate returns.
      __state[_index++]= t;
    __solver = new RK4(this);
    __solver.initialize(dt);
  }
  /**
   * One integration step: pack the fields, let the solver advance the state, then write the state
   * back to the fields.
   */
  void step() {
    // Runs before packing so that __state is large enough if any model array has been replaced
    // with one of another length.
    checkArrays();
    /* Set the current state */
    __solver.setStepSize(dt);
    // Repacking picks up changes that setup or the view made to the fields since the last step,
    // such as newly launched slots being moved back to the source.
    int _index =0;

      __state[_index++]= x;
      __state[_index++]= vx;
      __state[_index++]= y;
      __state[_index++]= vy;
      for(int _i=0,_len=X0.length;_i<_len;_i++) __state[_index++]= X0[_i];

      for(int _i=0,_len=Y0.length;_i<_len;_i++) __state[_index++]= Y0[_i];

      for(int _i=0,_len=X1.length;_i<_len;_i++) __state[_index++]= X1[_i];

      for(int _i=0,_len=Y1.length;_i<_len;_i++) __state[_index++]= Y1[_i];

      for(int _i=0,_len=X2.length;_i<_len;_i++) __state[_index++]= X2[_i];

      for(int _i=0,_len=Y2.length;_i<_len;_i++) __state[_index++]= Y2[_i];

      for(int _i=0,_len=X3.length;_i<_len;_i++) __state[_index++]= X3[_i];

      for(int _i=0,_len=Y3.length;_i<_len;_i++) __state[_index++]= Y3[_i];

      for(int _i=0,_len=X4.length;_i<_len;_i++) __state[_index++]= X4[_i];

      for(int _i=0,_len=Y4.length;_i<_len;_i++) __state[_index++]= Y4[_i];

      for(int _i=0,_len=X5.length;_i<_len;_i++) __state[_index++]= X5[_i];

      for(int _i=0,_len=Y5.length;_i<_len;_i++) __state[_index++]= Y5[_i];

      for(int _i=0,_len=X6.length;_i<_len;_i++) __state[_index++]= X6[_i];

      for(int _i=0,_len=Y6.length;_i<_len;_i++) __state[_index++]= Y6[_i];

      for(int _i=0,_len=X7.length;_i<_len;_i++) __state[_index++]= X7[_i];

      for(int _i=0,_len=Y7.length;_i<_len;_i++) __state[_index++]= Y7[_i];

      for(int _i=0,_len=X8.length;_i<_len;_i++) __state[_index++]= X8[_i];

      for(int _i=0,_len=Y8.length;_i<_len;_i++) __state[_index++]= Y8[_i];

      for(int _i=0,_len=X9.length;_i<_len;_i++) __state[_index++]= X9[_i];

      for(int _i=0,_len=Y9.length;_i<_len;_i++) __state[_index++]= Y9[_i];

      for(int _i=0,_len=X10.length;_i<_len;_i++) __state[_index++]= X10[_i];

      for(int _i=0,_len=Y10.length;_i<_len;_i++) __state[_index++]= Y10[_i];

      for(int _i=0,_len=X11.length;_i<_len;_i++) __state[_index++]= X11[_i];

      for(int _i=0,_len=Y11.length;_i<_len;_i++) __state[_index++]= Y11[_i];

      for(int _i=0,_len=fx.length;_i<_len;_i++) __state[_index++]= fx[_i];

      for(int _i=0,_len=fy.length;_i<_len;_i++) __state[_index++]= fy[_i];

      __state[_index++]= t;
    // The fields are read back from __state below, which relies on the solver advancing the array
    // returned by getState.
    __solver.step();

    /* Update the model state */
    _index=0;

      x = __state[_index++];
      vx = __state[_index++];
      y = __state[_index++];
      vy = __state[_index++];
      for(int _i=0,_len=X0.length;_i<_len;_i++) X0[_i] = __state[_index++];

      for(int _i=0,_len=Y0.length;_i<_len;_i++) Y0[_i] = __state[_index++];

      for(int _i=0,_len=X1.length;_i<_len;_i++) X1[_i] = __state[_index++];

      for(int _i=0,_len=Y1.length;_i<_len;_i++) Y1[_i] = __state[_index++];

      for(int _i=0,_len=X2.length;_i<_len;_i++) X2[_i] = __state[_index++];

      for(int _i=0,_len=Y2.length;_i<_len;_i++) Y2[_i] = __state[_index++];

      for(int _i=0,_len=X3.length;_i<_len;_i++) X3[_i] = __state[_index++];

      for(int _i=0,_len=Y3.length;_i<_len;_i++) Y3[_i] = __state[_index++];

      for(int _i=0,_len=X4.length;_i<_len;_i++) X4[_i] = __state[_index++];

      for(int _i=0,_len=Y4.length;_i<_len;_i++) Y4[_i] = __state[_index++];

      for(int _i=0,_len=X5.length;_i<_len;_i++) X5[_i] = __state[_index++];

      for(int _i=0,_len=Y5.length;_i<_len;_i++) Y5[_i] = __state[_index++];

      for(int _i=0,_len=X6.length;_i<_len;_i++) X6[_i] = __state[_index++];

      for(int _i=0,_len=Y6.length;_i<_len;_i++) Y6[_i] = __state[_index++];

      for(int _i=0,_len=X7.length;_i<_len;_i++) X7[_i] = __state[_index++];

      for(int _i=0,_len=Y7.length;_i<_len;_i++) Y7[_i] = __state[_index++];

      for(int _i=0,_len=X8.length;_i<_len;_i++) X8[_i] = __state[_index++];

      for(int _i=0,_len=Y8.length;_i<_len;_i++) Y8[_i] = __state[_index++];

      for(int _i=0,_len=X9.length;_i<_len;_i++) X9[_i] = __state[_index++];

      for(int _i=0,_len=Y9.length;_i<_len;_i++) Y9[_i] = __state[_index++];

      for(int _i=0,_len=X10.length;_i<_len;_i++) X10[_i] = __state[_index++];

      for(int _i=0,_len=Y10.length;_i<_len;_i++) Y10[_i] = __state[_index++];

      for(int _i=0,_len=X11.length;_i<_len;_i++) X11[_i] = __state[_index++];

      for(int _i=0,_len=Y11.length;_i<_len;_i++) Y11[_i] = __state[_index++];

      for(int _i=0,_len=fx.length;_i<_len;_i++) fx[_i] = __state[_index++];

      for(int _i=0,_len=fy.length;_i<_len;_i++) fy[_i] = __state[_index++];

      t = __state[_index++];
  }
  /**
   * Returns the live array itself, not a copy.
   */
  public double [] getState() { return __state; }
  /**
   * Unpacks the candidate state into the scratch copies and writes one rate per state entry in the
   * same order; loop lengths come from the model arrays, which checkArrays keeps equal to the
   * scratch copies.
   */
  public void getRate (double [] _state, double [] _rate) {
    int _index = 0;

    _x = _state[_index++];
    _vx = _state[_index++];
    _y = _state[_index++];
    _vy = _state[_index++];
    for(int _i=0,_len=X0.length;_i<_len;_i++) _X0[_i] = _state[_index++];

    for(int _i=0,_len=Y0.length;_i<_len;_i++) _Y0[_i] = _state[_index++];

    for(int _i=0,_len=X1.length;_i<_len;_i++) _X1[_i] = _state[_index++];

    for(int _i=0,_len=Y1.length;_i<_len;_i++) _Y1[_i] = _state[_index++];

    for(int _i=0,_len=X2.length;_i<_len;_i++) _X2[_i] = _state[_index++];

    for(int _i=0,_len=Y2.length;_i<_len;_i++) _Y2[_i] = _state[_index++];

    for(int _i=0,_len=X3.length;_i<_len;_i++) _X3[_i] = _state[_index++];

    for(int _i=0,_len=Y3.length;_i<_len;_i++) _Y3[_i] = _state[_index++];

    for(int _i=0,_len=X4.length;_i<_len;_i++) _X4[_i] = _state[_index++];

    for(int _i=0,_len=Y4.length;_i<_len;_i++) _Y4[_i] = _state[_index++];

    for(int _i=0,_len=X5.length;_i<_len;_i++) _X5[_i] = _state[_index++];

    for(int _i=0,_len=Y5.length;_i<_len;_i++) _Y5[_i] = _state[_index++];

    for(int _i=0,_len=X6.length;_i<_len;_i++) _X6[_i] = _state[_index++];

    for(int _i=0,_len=Y6.length;_i<_len;_i++) _Y6[_i] = _state[_index++];

    for(int _i=0,_len=X7.length;_i<_len;_i++) _X7[_i] = _state[_index++];

    for(int _i=0,_len=Y7.length;_i<_len;_i++) _Y7[_i] = _state[_index++];

    for(int _i=0,_len=X8.length;_i<_len;_i++) _X8[_i] = _state[_index++];

    for(int _i=0,_len=Y8.length;_i<_len;_i++) _Y8[_i] = _state[_index++];

    for(int _i=0,_len=X9.length;_i<_len;_i++) _X9[_i] = _state[_index++];

    for(int _i=0,_len=Y9.length;_i<_len;_i++) _Y9[_i] = _state[_index++];

    for(int _i=0,_len=X10.length;_i<_len;_i++) _X10[_i] = _state[_index++];

    for(int _i=0,_len=Y10.length;_i<_len;_i++) _Y10[_i] = _state[_index++];

    for(int _i=0,_len=X11.length;_i<_len;_i++) _X11[_i] = _state[_index++];

    for(int _i=0,_len=Y11.length;_i<_len;_i++) _Y11[_i] = _state[_index++];

    for(int _i=0,_len=fx.length;_i<_len;_i++) _fx[_i] = _state[_index++];

    for(int _i=0,_len=fy.length;_i<_len;_i++) _fy[_i] = _state[_index++];

    _t = _state[_index++];
    /* Compute the rates */
    int _rindex=0;
    _rate[_rindex++] = _ODE_evolution1_1(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    _rate[_rindex++] = _ODE_evolution1_2(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    _rate[_rindex++] = _ODE_evolution1_3(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    _rate[_rindex++] = _ODE_evolution1_4(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    // Each particle array is followed by its own rate loop, so the rate layout matches the state
    // layout entry for entry.
    for(int _i=0,_len=X0.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_5(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y0.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_6(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X1.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_7(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y1.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_8(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X2.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_9(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y2.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_10(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X3.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_11(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y3.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_12(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X4.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_13(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y4.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_14(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X5.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_15(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y5.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_16(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X6.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_17(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y6.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_18(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X7.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_19(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y7.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_20(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X8.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_21(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y8.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_22(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X9.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_23(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y9.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_24(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X10.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_25(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y10.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_26(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=X11.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_27(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=Y11.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_28(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=fx.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_29(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    for(int _i=0,_len=fy.length;_i<_len;_i++)
      _rate[_rindex++] = _ODE_evolution1_30(_i,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
    // The last rate belongs to t.
    _rate[_rindex++] = _ODE_evolution1_31(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  }

  /**
   * dx/dt is the source's x velocity while osc is true and 0 otherwise.
   */
  private double _ODE_evolution1_1(double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  getv(  _vx);
  }
  /**
   * dvx/dt = -k x while osc is true: with k = 9 and x = 10 it is -90, so the source oscillates
   * with angular frequency sqrt(9) = 3 in units of t.
   */
  private double _ODE_evolution1_2(double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  getA(  _x);
  }
  private double _ODE_evolution1_3(double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  getv(  _vy);
  }
  private double _ODE_evolution1_4(double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  getA(  _y);
  }
  /**
   * Particle rates read the outer velocity arrays, not the state, so each velocity is constant
   * over a step and a launched particle moves in a straight line; the index i is the particle
   * slot.
   */
  private double _ODE_evolution1_5(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX0[i];
  }
  private double _ODE_evolution1_6(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY0[i];
  }
  private double _ODE_evolution1_7(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX1[i];
  }
  private double _ODE_evolution1_8(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY1[i];
  }
  private double _ODE_evolution1_9(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX2[i];
  }
  private double _ODE_evolution1_10(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY2[i];
  }
  private double _ODE_evolution1_11(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX3[i];
  }
  private double _ODE_evolution1_12(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY3[i];
  }
  private double _ODE_evolution1_13(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX4[i];
  }
  private double _ODE_evolution1_14(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY4[i];
  }
  private double _ODE_evolution1_15(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX5[i];
  }
  private double _ODE_evolution1_16(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY5[i];
  }
  private double _ODE_evolution1_17(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX6[i];
  }
  private double _ODE_evolution1_18(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY6[i];
  }
  private double _ODE_evolution1_19(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX7[i];
  }
  private double _ODE_evolution1_20(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY7[i];
  }
  private double _ODE_evolution1_21(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX8[i];
  }
  private double _ODE_evolution1_22(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY8[i];
  }
  private double _ODE_evolution1_23(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX9[i];
  }
  private double _ODE_evolution1_24(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY9[i];
  }
  private double _ODE_evolution1_25(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX10[i];
  }
  private double _ODE_evolution1_26(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY10[i];
  }
  private double _ODE_evolution1_27(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VX11[i];
  }
  private double _ODE_evolution1_28(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  VY11[i];
  }
  /**
   * Field-point rates come from fvx and fvy, which stay zero until setEfield fills the first nf
   * entries.
   */
  private double _ODE_evolution1_29(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  fvx[i];
  }
  private double _ODE_evolution1_30(int i, double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  fvy[i];
  }
  /**
   * Time advances at rate 1, so t grows by dt per step: +0.05 normally, -0.05 on a backward step.
   */
  private double _ODE_evolution1_31(double _x, double _vx, double _y, double _vy, double[] _X0, double[] _Y0, double[] _X1, double[] _Y1, double[] _X2, double[] _Y2, double[] _X3, double[] _Y3, double[] _X4, double[] _Y4, double[] _X5, double[] _Y5, double[] _X6, double[] _Y6, double[] _X7, double[] _Y7, double[] _X8, double[] _Y8, double[] _X9, double[] _Y9, double[] _X10, double[] _Y10, double[] _X11, double[] _Y11, double[] _fx, double[] _fy, double _t) {
    return  1.0;
  }
  }
  /**
   * Runs setup on groups 0 to 11 in order; only group 11 raises id, so all twelve groups see the
   * same launch threshold within one call.
   */
  public void _constraints1() {
  setup(0,X0,Y0,VX0,VY0);

  setup(1,X1,Y1,VX1,VY1);

  setup(2,X2,Y2,VX2,VY2);

  setup(3,X3,Y3,VX3,VY3);

  setup(4,X4,Y4,VX4,VY4);

  setup(5,X5,Y5,VX5,VY5);

  setup(6,X6,Y6,VX6,VY6);

  setup(7,X7,Y7,VX7,VY7);

  setup(8,X8,Y8,VX8,VY8);

  setup(9,X9,Y9,VX9,VY9);

  setup(10,X10,Y10,VX10,VY10);

  setup(11,X11,Y11,VX11,VY11);
  // _i runs over 0, 10, ..., 290, giving indices 0 to 29; these fit the nv2-long arrays only while
  // n is a multiple of nv.
  for(int _i=0;_i<n;_i+=nv) {
    VX[_i/nv]=VX1[_i];
    VY[_i/nv]=VY1[_i];
    X[_i/nv]=X1[_i];
    Y[_i/nv]=Y1[_i];
  }
  }
      /**
       * Swaps every label for localised text and points label at the new l_play, so playpause
       * treats the model as paused; it then reinitialises.
       */
      public void zh_tw () {
            l_play="\u013d\u02dd\u00A9\u0144";
            l_init="\u015E\u011B\u00A9l\u00A4\u0106";
            l_reset="\u00AD\u00AB\u0142]";
            l_pause="\u013d\u010C\u00B0\u00B1";
            l_step="\u00ABe\u00B6i\u00A4@\u00AE\u0107";
            l_showv="\u0139\u0103\u0104\u00DC\u0142t\u00AB\u00D7";
            l_osc="\u0105q\u02DB\u00FC\u00AE\u00B6\u0154\u00FA";
            label=l_play;
            this._initialize();
      }

      /**
       * Matches only the exact, case-sensitive "zh_tw"; any other value keeps the English labels,
       * and a null argument throws NullPointerException.
       */
      public void locale (String _locale) {
            if ((_locale.equals ("zh_tw"))) {
                  this.zh_tw ();
            }
      }

      /**
       * The test is by reference, so it works only while label is assigned from l_play or l_pause,
       * or from the same interned literals that reset uses.
       */
      public void playpause () {
            if ((this.label==this.l_play)) {
                  this.label=this.l_pause;
                  this._play();
            } else {
                  this.label=this.l_play;
                  this._pause();
            }
      }

      /**
       * Scratch index into the upper half of a group while setup shifts it down.
       */
      int i2 = 0;

      /**
       * The array parameters x, y, vx and vy hide the fields of the same names, so this.x, this.y,
       * this.vx and this.vy below refer to the source, not to the arrays.
       */
      public void setup (int i, double [] x, double [] y, double [] vx, double [] vy) {
            for(int j = 0; (j < this.n); j++) {
                  // Slots above t/dt - id have not been emitted yet and are held at the source:
                  // with t = 1.0, dt = 0.05 and id = 0 the threshold is 20, so slots 21 to 299 sit
                  // on the source.
                  if((j>((this.t/this.dt)-this.id))) {
                        x[j]=this.x;
                        y[j]=this.y;
                  }
                  else {
                        // A zero vy marks an emitted slot whose velocity has not been set; setting
                        // it records the slot in ic, which is shared across groups and calls.
                        if((vy[j]==0)) {
                              this.ic=j;
                              // Group i fires along angle i*dc measured from the y axis: group 0
                              // gets (0, 20) and group 3 gets (20, about 1e-15), because cos(π/2)
                              // is not exactly zero in double arithmetic.
                              vx[j]=(this.v*Math.sin((i*this.dc)));
                              vy[j]=(this.v*Math.cos((i*this.dc)));
                              // With oscillation on, the source's current velocity is added, so
                              // particles inherit the motion of the source at the moment they are
                              // launched.
                              if(this.osc) {
                                    vx[j]+=this.vx;
                                    vy[j]+=this.vy;
                              }
                        }
                  }
            }
            // When the last slot has just been launched, the group's buffer is full and its newer
            // half is shifted down.
            if((this.ic==this.n1)) {
                  // id grows by n2 only once per round, in the last group, so the threshold drops
                  // by 150 slots and matches the shifted buffers; for example 300 - 150 = 150.
                  if((i==11)) {
                        this.id+=this.n2;
                  }
                  // Slot k + 150 moves to slot k (150 to 0, 299 to 149), and the vacated upper
                  // slot goes back to the source.
                  for(int k = 0; (k < this.n2); k++) {
                        this.i2=(k+this.n2);
                        x[k]=x[this.i2];
                        y[k]=y[this.i2];
                        x[this.i2]=this.x;
                        y[this.i2]=this.y;
                        vx[k]=vx[this.i2];
                        vy[k]=vy[this.i2];
                        // Zeroing both components marks the upper slot as not yet launched, so the
                        // vy == 0 test relaunches it when the threshold passes it.
                        vx[this.i2]=vy[this.i2]=0;
                  }
            }
      }

      /**
       * Acceleration -k times the given coordinate while osc is true, otherwise 0; rates 2 and 4
       * use it for x and y.
       */
      public double getA (double x) {
            if(this.osc) {
                  return -this.k*x;
            }
            return 0.;
      }

      /**
       * Passes the velocity through while osc is true, otherwise returns 0; together with getA
       * this freezes the source when oscillation is off.
       */
      public double getv (double v) {
            if(this.osc) {
                  return v;
            }
            return 0.;
      }

      /**
       * Created once, when the model is built, so the date fields read later are those of that
       * moment.
       */
      GregorianCalendar calendar = new GregorianCalendar();

      /**
       * Dispatches on key: 32 toggles play and pause, 37 steps backward, 39 steps forward, 82
       * resets, 84 initialises and 83 saves an image; other codes do nothing.
       */
      public void saveImageaction () {
            if((this.key==32)) {
                  if(this._isPlaying()) {
                        this._pause();
                  }
                  else {
                        this._play();
                  }
            }
            else {
                  if((this.key==37)) {
                        // dt is made negative for exactly one step and then made positive again,
                        // so the time step stays positive even if the backward step was taken
                        // while dt was already negative.
                        this.dt=-Math.abs(this.dt);
                        this._step();
                        this.dt=Math.abs(this.dt);
                  }
                  else {
                        if((this.key==39)) {
                              this._step();
                        }
                        else {
                              if((this.key==82)) {
                                    this._reset();
                              }
                              else {
                                    if((this.key==84)) {
                                          this._initialize();
                                    }
                                    else {
                                          // Saving is skipped when running as an applet.
                                          if((this.key==83) && !this._isApplet()) {
                                                // Year, month number as Calendar gives it
                                                // (zero-based) and day of month are concatenated
                                                // without separators.
                                                String date = (((((this.calendar.get(Calendar.YEAR))+"")+(this.calendar.get(Calendar.MONTH)))+"")+(this.calendar.get(Calendar.DATE)));
                                                this.scount++;
                                                // The name is "talleDor" plus that date, "_", the
                                                // running count and ".gif", so successive saves in
                                                // one run end _1, _2 and so on.
                                                this._saveImage((((("talleDor"+date)+"_")+this.scount)+".gif"),"DrawingPanel");
                                          }
                                    }
                              }
                        }
                  }
            }
      }

      /**
       * Same naming and counter as the key-83 branch, but with no applet check.
       */
      public void imageFile () {
            String date = (((((this.calendar.get(Calendar.YEAR))+"")+(this.calendar.get(Calendar.MONTH)))+"")+(this.calendar.get(Calendar.DATE)));
            this.scount++;
            this._saveImage((((("talleDor"+date)+"_")+this.scount)+".gif"),"DrawingPanel");
      }

      /**
       * Places each of the nf points on the source and gives it speed v along i*dc plus the source
       * velocity: point 0 gets rate (0 + vx, 20 + vy) and point 3 gets (20 + vx, about 0 + vy).
       */
      public void setEfield () {
            for(int i = 0; (i < this.nf); i++) {
                  this.fx[i]=this.x;
                  this.fy[i]=this.y;
                  this.fdx[i]=(this.v*Math.sin((i*this.dc)));
                  this.fdy[i]=(this.v*Math.cos((i*this.dc)));
                  this.fvx[i]=(this.fdx[i]+this.vx);
                  this.fvy[i]=(this.fdy[i]+this.vy);
            }
      }

      /**
       * Key events on the drawing panel go through saveImageaction, which reads the code from key.
       */
      public void _method_for_DrawingPanel_keyAction () {
            this.saveImageaction();
      }

      /**
       * Dragging the velocity arrow reinitialises the model, the same path as the initialize
       * button.
       */
      public void _method_for_Arrowv_dragaction () {
            this._initialize();
      }

      public void _method_for_reset_action () {
            this._reset();
      }

      public void _method_for_initialize_action () {
            this._initialize();
      }

      public void _method_for_playpause_action () {
            this.playpause();
      }

      /**
       * Ticking the field check box relaunches all nf field points from the source's current
       * position.
       */
      public void _method_for_CheckBoxEfield_actionon () {
            this.setEfield();
      }

      /**
       * Restores every default and allocates every array; the arrays must exist before the ODE is
       * built on the last line, because its constructor measures their lengths.
       */
      public synchronized void reset () {
            this.range=200.;
            this.xmin=-this.range/2;
            this.xmax=this.range/2;
            this.ymin=-this.range/2;
            this.ymax=this.range/2;
            this.t=0.;
            this.dt=.05;
            this.size=this.range/40.;
            this.size2=this.size/2;
            this.x=0;
            this.y=0;
            this.v=this.range/10;
            this.vx=0;
            this.vy=this.v/10;
            this.n=300;
            this.n1=this.n-1;
            this.n2=this.n/2;
            this.ic=0;
            this.id=0;
            // A new array already holds zeros, so these loops set values that are already zero.
            this.X0 = new double [this.n];
            for(int _i0 = 0; _i0 < this.n; _i0++) {
                  this.X0[_i0] = 0;
            }
            this.Y0 = new double [this.n];
            for(int _i1 = 0; _i1 < this.n; _i1++) {
                  this.Y0[_i1] = 0;
            }
            this.VX0 = new double [this.n];
            for(int _i2 = 0; _i2 < this.n; _i2++) {
                  this.VX0[_i2] = 0;
            }
            this.VY0 = new double [this.n];
            for(int _i3 = 0; _i3 < this.n; _i3++) {
                  this.VY0[_i3] = 0;
            }
            this.X1 = new double [this.n];
            for(int _i4 = 0; _i4 < this.n; _i4++) {
                  this.X1[_i4] = 0;
            }
            this.Y1 = new double [this.n];
            for(int _i5 = 0; _i5 < this.n; _i5++) {
                  this.Y1[_i5] = 0;
            }
            this.VX1 = new double [this.n];
            for(int _i6 = 0; _i6 < this.n; _i6++) {
                  this.VX1[_i6] = 0;
            }
            this.VY1 = new double [this.n];
            for(int _i7 = 0; _i7 < this.n; _i7++) {
                  this.VY1[_i7] = 0;
            }
            // nv2 is recomputed after n, so the sampled arrays always have n/nv entries.
            this.nv=10;
            this.nv2=this.n/this.nv;
            this.VX = new double [this.nv2];
            for(int _i8 = 0; _i8 < this.nv2; _i8++) {
                  this.VX[_i8] = 0;
            }
            this.VY = new double [this.nv2];
            for(int _i9 = 0; _i9 < this.nv2; _i9++) {
                  this.VY[_i9] = 0;
            }
            this.X = new double [this.nv2];
            for(int _i10 = 0; _i10 < this.nv2; _i10++) {
                  this.X[_i10] = 0;
            }
            this.Y = new double [this.nv2];
            for(int _i11 = 0; _i11 < this.nv2; _i11++) {
                  this.Y[_i11] = 0;
            }
            this.X2 = new double [this.n];
            for(int _i12 = 0; _i12 < this.n; _i12++) {
                  this.X2[_i12] = 0;
            }
            this.Y2 = new double [this.n];
            for(int _i13 = 0; _i13 < this.n; _i13++) {
                  this.Y2[_i13] = 0;
            }
            this.VX2 = new double [this.n];
            for(int _i14 = 0; _i14 < this.n; _i14++) {
                  this.VX2[_i14] = 0;
            }
            this.VY2 = new double [this.n];
            for(int _i15 = 0; _i15 < this.n; _i15++) {
                  this.VY2[_i15] = 0;
            }
            this.X3 = new double [this.n];
            for(int _i16 = 0; _i16 < this.n; _i16++) {
                  this.X3[_i16] = 0;
            }
            this.Y3 = new double [this.n];
            for(int _i17 = 0; _i17 < this.n; _i17++) {
                  this.Y3[_i17] = 0;
            }
            this.VX3 = new double [this.n];
            for(int _i18 = 0; _i18 < this.n; _i18++) {
                  this.VX3[_i18] = 0;
            }
            this.VY3 = new double [this.n];
            for(int _i19 = 0; _i19 < this.n; _i19++) {
                  this.VY3[_i19] = 0;
            }
            this.X4 = new double [this.n];
            for(int _i20 = 0; _i20 < this.n; _i20++) {
                  this.X4[_i20] = 0;
            }
            this.Y4 = new double [this.n];
            for(int _i21 = 0; _i21 < this.n; _i21++) {
                  this.Y4[_i21] = 0;
            }
            this.VX4 = new double [this.n];
            for(int _i22 = 0; _i22 < this.n; _i22++) {
                  this.VX4[_i22] = 0;
            }
            this.VY4 = new double [this.n];
            for(int _i23 = 0; _i23 < this.n; _i23++) {
                  this.VY4[_i23] = 0;
            }
            this.X5 = new double [this.n];
            for(int _i24 = 0; _i24 < this.n; _i24++) {
                  this.X5[_i24] = 0;
            }
            this.Y5 = new double [this.n];
            for(int _i25 = 0; _i25 < this.n; _i25++) {
                  this.Y5[_i25] = 0;
            }
            this.VX5 = new double [this.n];
            for(int _i26 = 0; _i26 < this.n; _i26++) {
                  this.VX5[_i26] = 0;
            }
            this.VY5 = new double [this.n];
            for(int _i27 = 0; _i27 < this.n; _i27++) {
                  this.VY5[_i27] = 0;
            }
            this.X6 = new double [this.n];
            for(int _i28 = 0; _i28 < this.n; _i28++) {
                  this.X6[_i28] = 0;
            }
            this.Y6 = new double [this.n];
            for(int _i29 = 0; _i29 < this.n; _i29++) {
                  this.Y6[_i29] = 0;
            }
            this.VX6 = new double [this.n];
            for(int _i30 = 0; _i30 < this.n; _i30++) {
                  this.VX6[_i30] = 0;
            }
            this.VY6 = new double [this.n];
            for(int _i31 = 0; _i31 < this.n; _i31++) {
                  this.VY6[_i31] = 0;
            }
            this.X7 = new double [this.n];
            for(int _i32 = 0; _i32 < this.n; _i32++) {
                  this.X7[_i32] = 0;
            }
            this.Y7 = new double [this.n];
            for(int _i33 = 0; _i33 < this.n; _i33++) {
                  this.Y7[_i33] = 0;
            }
            this.VX7 = new double [this.n];
            for(int _i34 = 0; _i34 < this.n; _i34++) {
                  this.VX7[_i34] = 0;
            }
            this.VY7 = new double [this.n];
            for(int _i35 = 0; _i35 < this.n; _i35++) {
                  this.VY7[_i35] = 0;
            }
            this.X8 = new double [this.n];
            for(int _i36 = 0; _i36 < this.n; _i36++) {
                  this.X8[_i36] = 0;
            }
            this.Y8 = new double [this.n];
            for(int _i37 = 0; _i37 < this.n; _i37++) {
                  this.Y8[_i37] = 0;
            }
            this.VX8 = new double [this.n];
            for(int _i38 = 0; _i38 < this.n; _i38++) {
                  this.VX8[_i38] = 0;
            }
            this.VY8 = new double [this.n];
            for(int _i39 = 0; _i39 < this.n; _i39++) {
                  this.VY8[_i39] = 0;
            }
            this.X9 = new double [this.n];
            for(int _i40 = 0; _i40 < this.n; _i40++) {
                  this.X9[_i40] = 0;
            }
            this.Y9 = new double [this.n];
            for(int _i41 = 0; _i41 < this.n; _i41++) {
                  this.Y9[_i41] = 0;
            }
            this.VX9 = new double [this.n];
            for(int _i42 = 0; _i42 < this.n; _i42++) {
                  this.VX9[_i42] = 0;
            }
            this.VY9 = new double [this.n];
            for(int _i43 = 0; _i43 < this.n; _i43++) {
                  this.VY9[_i43] = 0;
            }
            this.X10 = new double [this.n];
            for(int _i44 = 0; _i44 < this.n; _i44++) {
                  this.X10[_i44] = 0;
            }
            this.Y10 = new double [this.n];
            for(int _i45 = 0; _i45 < this.n; _i45++) {
                  this.Y10[_i45] = 0;
            }
            this.VX10 = new double [this.n];
            for(int _i46 = 0; _i46 < this.n; _i46++) {
                  this.VX10[_i46] = 0;
            }
            this.VY10 = new double [this.n];
            for(int _i47 = 0; _i47 < this.n; _i47++) {
                  this.VY10[_i47] = 0;
            }
            this.X11 = new double [this.n];
            for(int _i48 = 0; _i48 < this.n; _i48++) {
                  this.X11[_i48] = 0;
            }
            this.Y11 = new double [this.n];
            for(int _i49 = 0; _i49 < this.n; _i49++) {
                  this.Y11[_i49] = 0;
            }
            this.VX11 = new double [this.n];
            for(int _i50 = 0; _i50 < this.n; _i50++) {
                  this.VX11[_i50] = 0;
            }
            this.VY11 = new double [this.n];
            for(int _i51 = 0; _i51 < this.n; _i51++) {
                  this.VY11[_i51] = 0;
            }
            this.l_play="play";
            this.l_pause="pause";
            this.l_reset="reset";
            this.l_init="initialize";
            // This is the same interned literal as l_pause, so playpause treats the model as
            // running after a reset.
            this.label="pause";
            this.l_step="step";
            this.l_showv="show V";
            this.showv=false;
            this.l_osc="oscillation";
            this.w=1.2566370614359172;
            this.R=this.size;
            this.dc=Math.PI/6;
            this.init=false;
            this.k=9.;
            this.osc=true;
            this.stroke=2.;
            this.scount=0;
            this.key=0;
            this.nf=12;
            // The field arrays get n entries although setEfield fills only nf of them, so the ODE
            // state carries 300 entries each for fx and fy.
            this.fx = new double [this.n];
            for(int _i52 = 0; _i52 < this.n; _i52++) {
                  this.fx[_i52] = 0;
            }
            this.fy = new double [this.n];
            for(int _i53 = 0; _i53 < this.n; _i53++) {
                  this.fy[_i53] = 0;
            }
            this.fdx = new double [this.n];
            for(int _i54 = 0; _i54 < this.n; _i54++) {
                  this.fdx[_i54] = 0;
            }
            this.fdy = new double [this.n];
            for(int _i55 = 0; _i55 < this.n; _i55++) {
                  this.fdy[_i55] = 0;
            }
            this.fvx = new double [this.n];
            for(int _i56 = 0; _i56 < this.n; _i56++) {
                  this.fvx[_i56] = 0;
            }
            this.fvy = new double [this.n];
            for(int _i57 = 0; _i57 < this.n; _i57++) {
                  this.fvy[_i57] = 0;
            }
            // Built last, so initArrays sizes the state from the new arrays and resetSolver loads
            // their current values.
            this._ODEi_evolution1 = new _ODE_evolution1();
      }

      /**
       * Restarts time and the launch offset first, so the solver reload that follows picks up t =
       * 0 and the new vy.
       */
      public synchronized void initialize () {
            this._initialization1();
            this._resetSolvers();
      }

      /**
       * Advances the source, all particles, the field points and t by one step of dt.
       */
      public synchronized void step () {
            this._ODEi_evolution1.step();
      }

      /**
       * Runs setup on all groups after a step to launch due slots and recycle full buffers, then
       * refreshes the group-1 samples.
       */
      public synchronized void update () {
            this._constraints1();
      }

}
