/*
 * Simulates n points spaced evenly around two concentric circles that rotate together at one
 * angular speed, exposing the model side that an EJS simulation and view work with. The
 * constructor stores the arguments and applet, builds a viewrotationSimulation around this model
 * and takes its view. reset sets every variable, sizes the arrays and creates the ODE helper.
 * initialize spaces the angles and loads the solver, step advances every angle with RK4, and
 * update turns the angles into point coordinates. The public fields are the one shared state: the
 * ODE class copies them in before each solver step and writes the results back.
 */
package viewrotation;

import java.awt.Frame;
import java.net.URL;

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

public class viewrotation_2 implements Model, ExternalClient {
//------------------------------------------------------
//Definitions and methods for ejs
//------------------------------------------------------
  public viewrotationSimulation _simulation = null;

  public viewrotationView _view = null;

  public viewrotation_2 _model = this;

  private String[] __theArguments = null;
  
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  /**
   * When set, _reset invokes it with 0 and this model, after the simulation itself has reset.
   */
  public MethodWithOneParameter __initMethod = null;

/** Creates the object when run as an application */
  public static void main(String[] args) {
    new viewrotation_2(args);
  }

/** Creates the object when run as an application */
  public viewrotation_2(String[] args) {
    // Passes no XML file, frame, codebase or applet, so _getParameter can only read from args.
    this(null,null,null,null,args);
  }

  /** Creates the object
    */
  public viewrotation_2(String xmlFile, Frame frame, URL codebase, LauncherApplet _applet, String[] args) {
    __theArguments = args;
    __theApplet = _applet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new viewrotationSimulation(this,xmlFile,frame,codebase);
    // The cast requires the simulation to supply a viewrotationView.
    _view = (viewrotationView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public LauncherApplet _getApplet() { return __theApplet; }

  // Model commands replicated from the simulation
  public void _play() {_simulation.play();}
  public void _pause() {_simulation.pause();}
  public void _step() {_simulation.step();}
  public void _setFPS( int fps ) { _simulation.setFPS(fps); }
  public void _setDelay( int miliseconds ) { _simulation.setDelay(miliseconds); }

  // About ejs
  public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this);}
  /**
   * Unlike _reset, does not call __initMethod; it resets the external apps and then asks the
   * simulation to initialize.
   */
  public void _initialize() { _external.reset(); _simulation.initialize(); }

  /**
   * The dialog is anchored on the named view element, or on the simulation's parent component when
   * there is no view.
   */
  public void _alert(String _component, String _title, String _message) {
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_component),_message,_title,JOptionPane.INFORMATION_MESSAGE); 
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,JOptionPane.INFORMATION_MESSAGE);
  } 
  public void _print(String _text) {
    if (_view!=null) _view.print(_text); 
    else System.out.print(_text);
  }
  public void _println(String _text) {
    if (_view!=null) _view.println(_text); 
    else System.out.println(_text);
  }
  public void _println() {
    if (_view!=null) _view.println();
    else System.out.println();
  }
  public void _clearMessages() { 
    if (_view!=null) _view.clearMessages();
  }

  public String _format(double value, String format) { return new java.text.DecimalFormat(format).format(value); }
                                 
  /**
   * An applet's parameters take priority. Otherwise the first "-name" in args followed by a value
   * wins: args {"-fps","30"} gives "30" for "fps", and a trailing "-fps" with nothing after it
   * gives null.
   */
  public String _getParameter(String _name) {
    if (__theApplet!=null) return __theApplet.getParameter(_name);
    if (__theArguments==null) return null;
    for (int i=0, n = __theArguments.length; i<n; i++) {
      if ( (__theArguments[i]).equals("-"+_name) && (i+1<n) ) return (__theArguments[i+1]);      
    }
    return null;
  }
  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }

  // Support for external applications  
  public void _setParentComponent(String nameOfControl) { _simulation.setParentComponent(nameOfControl); }

  // Support for saving and reading text from files 
  public boolean _saveImage( String pathName, String elementName ) { return _simulation.saveImage(pathName, elementName); }
  public boolean _saveState( String pathName) { return _simulation.saveState(pathName); }
  public boolean _saveVariables( String pathName, String variables) { return _simulation.saveVariables(pathName, variables); }
  public boolean _saveVariables( String pathName, java.util.ArrayList variables) { return _simulation.saveVariables(pathName, variables); }
  public boolean _saveText( String pathName, String text) { return _simulation.saveText(pathName, text); }
  public boolean _saveText( String pathName, StringBuffer text) { return _simulation.saveText(pathName, text); }
  public boolean _readState( String pathName ) {  return _simulation.readState(pathName); }
  public boolean _readVariables( String pathName, String variables) { return _simulation.readVariables(pathName,(java.net.URL) null,variables); }
  public boolean _readVariables( String pathName, java.util.ArrayList variables) { return _simulation.readVariables(pathName,(java.net.URL) null,variables); }
  public String _readText( String pathName ) { return _simulation.readText(pathName); }
  public boolean _setVariables( String names, String values, String order) { return _simulation.setVariables(names,values,order); }
  public boolean _setVariables( String statements ) { return _simulation.setVariables(statements); }
  public String _getVariables( String varNames ) { return _simulation.getVariable(varNames); }
  
  /**
   * Only reinitializes the view; _resetView below also resets it first.
   */
  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }

  /**
   * External apps are told to quit before the view is told about the exit.
   */
  public void _onExit() { 
    _external.quit();
    _view.onExit(); 
  }
//------------------------------------------------------
//Definitions and methods for the interactive panel
//------------------------------------------------------
  public void _resetSolvers() { _ODEi_evolution1.resetSolver();_external.resetIC(); }
  /**
   * Needs reset() to have run first, because _ODEi_evolution1 stays null until reset creates it.
   */
  public void _resetIC() { _resetSolvers(); }

  public String _externalInitCommand(String _externalName) { return new StringBuffer().toString(); }
  public synchronized void _externalSetValues(boolean _when, ExternalApp _externalApp) { 
  }
  public synchronized void _externalGetValues(boolean _when, ExternalApp _externalApp) { 
  }
  /**
   * Reads values from the external app first, then asks the simulation to update.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean _when, ExternalApp _externalApp) { 
    _externalGetValues(_when,_externalApp); 
    _simulation.update();
  }
  /**
   * Built with the other field initializers before the constructor body runs, so it already exists
   * when the simulation is created.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
//------------------------------------------------------
//Variables section
//------------------------------------------------------
  public double range = 200.0 ;
  /**
   * Bounds are centred on the origin, so a range of 200 gives -100 to 100 on each axis.
   */
  public double xmin = -range / 2.0 ;
  public double xmax = range / 2.0 ;
  public double ymin = -range / 2.0 ;
  public double ymax = range / 2.0 ;
  public double t = 0 ;
  public double dt = 0.05 ;
  public double size = range / 10.0 ;
  public double pi = 3.141592653589793 ;
  public double stroke = 2.0 ;
  public double x = 0 ;
  public double y = 0 ;
  public double vx = 0 ;
 	public double vy = 0 ;
 	/**
 	 * omega and f are derived from T. T=4.99804 gives omega of about 1.2571 rad/s and f of about
 	 * 0.2001 Hz, and the slider handlers keep the three values consistent.
 	 */
 	public double T = 4.9980400000000005 ;
  public double omega = 2.0 * pi / T ;
  public double cta = 0 ;
  public int fps = 20 ;
  /**
   * Sets the points per ring. reset sizes xp, yp, cp, xp2 and yp2 to it, so a new n only takes
   * effect after reset.
   */
  public int n = 12 ;
 	public double[] xp ;
 	public double[] yp ;
 	/**
 	 * Angle in radians of each point, shared by both rings.
 	 */
 	public double[] cp ;
  public double f = 1.0 / T ;
  public double[] xp2 ;
 	public double[] yp2 ;
  public String l_play = "play" ;
  public String l_pause = "pause" ;
  public String l_reset = "reset" ;
  public String l_init = "initialize" ;
  /**
   * Always holds the same String object as l_play or l_pause, because playpause compares it by
   * identity with ==.
   */
  public String label = "pause" ;
  public String l_step = "step" ;
  public String l_f = "frequency f=0.00" ;
  public String l_T = "Period T=0.00 s" ;
  public double sc = 0 ;
  public double cs = 0 ;
  /**
   * With xmax=100 the outer radius is 80, and R2 makes the inner ring 40.
   */
  public double R = xmax * 0.8 ;
  public double R2 = R / 2.0 ;
  			   			 
//------------------------------------------------------
//Initialization method
//------------------------------------------------------
  public void _initialization1() { 
    // The angles are spaced evenly over a full turn. For n=12, _delta is pi/6, so cp becomes 0,
    // 0.5236, ... up to 5.7596.
    double _delta = pi * 2.0 / n ;
    for (int i = 0; i < n; i ++) { 
      cp[i] = i * _delta ; 
    }                                   
  }

//------------------------------------------------------
//Implementation of the ODE evolution1
//------------------------------------------------------
  private class _ODE_evolution1 implements ODE { 
    /**
     * State layout is cta, then one slot per cp entry, then t, giving 2+n doubles.
     */
    private RK4 __solver = null; 
    private double[] __state = null; 

    private double _cta; 
    private double[] _cp; 

    private double _t; 

    /**
     * initArrays sees no solver yet and skips its reset, so the solver is created here explicitly.
     */
    _ODE_evolution1() { initArrays(); resetSolver(); }
    private void initArrays() { 
      __state = new double[2 +  cp.length]; 
      _cp = new double[cp.length]; 

      // Solver is recreated only if it exists
      if (__solver!=null) resetSolver();  
    }
    /**
     * Reallocates the state arrays when cp has changed length, for example after reset with a
     * different n.
     */
    private void checkArrays() { 
      boolean same = true;
      if (cp.length!=_cp.length) same = false;
      if (!same) initArrays();
    }

    /**
     * Loads the current field values into the state and builds a fresh RK4 solver at step size dt.
     */
    void resetSolver() { // obeys the EJS state variables order 
      int _i = 0; 
      __state[_i++] = cta; 
      for (int _j=0, n=cp.length; _j < n; _j++) {
        __state[_i++] = cp[_j]; 
      }
      __state[_i++] = t; 
      __solver = new RK4(this); 
      __solver.initialize(dt); 
    }

    void step() { 
      // The fields are copied in again before each step because the sliders, initialize or reset
      // may have changed cta, cp or t since the last step.
      checkArrays(); 
      __solver.setStepSize(dt);
      int _i = 0; 
      __state[_i++] = cta; 
      for (int _j=0, n=cp.length; _j < n; _j++) {
        __state[_i++] = cp[_j]; 
      }
      __state[_i++] = t; 
      __solver.step(); 
      // Writes the advanced state back into the model fields in the same order.
      _i = 0; 
      cta = __state[_i++]; 
      for (int _j=0, n=cp.length; _j < n; _j++) {
        cp[_j] = __state[_i++]; 
      }
      t = __state[_i++]; 
    }

    public double[] getState() { 
      return __state; 
    }

    /**
     * Unpacks into private copies, so the intermediate RK4 stages never overwrite the model
     * fields.
     */
    public void getRate(double[] _state, double[] _rate) { // obeys the EJS state variables order 
      int _i = 0; 
      _cta = _state[_i++]; 
      for (int _j=0, n=cp.length; _j < n; _j++) {
        _cp[_j] = _state[_i++]; 
      }
      _t = _state[_i++]; 
      _i = 0; 
      _rate[_i++] = _ODE_evolution1_1(_cta, _cp, _t); 
      for (int _j=0, n=cp.length; _j < n; _j++) {
        _rate[_i++] = _ODE_evolution1_2(_j, _cta, _cp, _t); 
      }
      // Time advances at rate 1, so t grows by dt each step.
      _rate[_i++] = 1; 
    }

    private double _ODE_evolution1_1(double _cta, double[] _cp, double _t) { // the rate expression
      // The rate is constant, so each step adds omega*dt. At omega 1.2571 and dt 0.05 that is
      // about 0.0629 rad.
      return omega;
    }

    private double _ODE_evolution1_2(int _index, double _cta, double[] _cp, double _t) { // the rate expression
      // Every point turns at the same rate, so the even spacing from _initialization1 is kept and
      // both rings rotate rigidly.
      return omega;
    }
  } 

  /**
   * Stays null until reset creates it.
   */
  private _ODE_evolution1 _ODEi_evolution1; 

//------------------------------------------------------
//Constraints methods
//------------------------------------------------------
  public void _constraints1() { 
    for (int i = 0; i < n; i ++) { 
      // Points are converted from polar to Cartesian coordinates. For cp[i]=pi/2 this gives xp=0,
      // yp=80, xp2=0 and yp2=40.
      xp[i] = R * Math.cos(cp[i]) ; 
      yp[i] = R * Math.sin(cp[i]) ; 
      xp2[i] = R2 * Math.cos(cp[i]) ; 
      yp2[i] = R2 * Math.sin(cp[i]) ;            
    }                
  }

//------------------------------------------------------
//Languages:
//------------------------------------------------------
  public void zh_tw() { 
    // Replaces each label with its text for the zh_tw locale.
    l_play = "\u013d\u02dd\u00a9\u0144"; 
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106"; 
    l_reset = "\u00ad\u00ab\u0142]"; 
    l_pause = "\u013d\u010c\u00b0\u00b1"; 
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107"; 
    l_f = "\u0154W\u02dbv f=0.00"; 
    l_T = "\u00b6g\u00b4\u00c1T=0.00"; 
    // label is reassigned to the new l_pause object so the identity test in playpause still
    // matches.
    label = l_pause; 
    _initialize(); 
  } 
  public void    locale( String language_code) { 
    // Only "zh_tw" changes anything, and a null code throws NullPointerException.
    if (language_code.equals("zh_tw")) zh_tw(); 
  }
 
//------------------------------------------------------
//Methods
//------------------------------------------------------
  public void playpause() { 
    // When label shows play, the simulation is paused, so it switches the label to pause and
    // plays. Otherwise it does the reverse.
    if (label==l_play) { 
      label = l_pause ; 
      _play() ; 
    } else { 
      label = l_play; 
      _pause() ; 
    } 
  }

//------------------------------------------------------
//Interface methods
//------------------------------------------------------
  public void _method_for_SliderT_dragaction() { 
    // Derives omega and f from the T the slider set. T=5 gives omega of about 1.2566 and f=0.2.
    omega = 2.0 * pi / T; 
    f = 1.0 / T; 
  }


  public void _method_for_Sliderfps_dragaction() { 
    // Derives T and omega from f. f=0.25 gives T=4 and omega of about 1.5708.
    T = 1.0 / f; 
    omega = 2.0 * pi * f; 
  }


  public void _method_for_reset_action() { 
    _reset(); 
  }


  public void _method_for_playpause_action() { 
    playpause(); 
  }

//-------------------------------------------------------------
// All the initialization methods together (both ODE and free)
//-------------------------------------------------------------
  public synchronized void reset() { 
    // The order matters: range comes before the bounds derived from it, and T before omega and f.
    range =  200.0;
    xmin =  -range / 2.0;
    xmax =  range / 2.0;
    ymin =  -range / 2.0;
    ymax =  range / 2.0;
    t =  0; 
    dt =  0.05; 
    size =  range / 10.0; 
    pi =  3.141592653589793; 
    stroke =  2.0; 
    x =  0; 
    y =  0; 
    vx =  0; 
    vy =  0; 
    T =  4.9980400000000005;
    omega =  2.0 * pi / T; 
    cta =  0; 
    fps =  20;
    n =  12; 
    // Arrays are reallocated at the current n, which is set just above.
    xp = new double[n]; 
    	for (int i = 0; i < n; i ++) { 
      xp[i] = 0.0; 
    } 
    
    yp = new double[n]; 
    	for (int i = 0; i < n; i ++) { 
      yp[i] = 0.0; 
    } 
    
    cp = new double[n]; 
    	for (int i = 0; i < n; i ++) { 
      cp[i] = 0.0; 
    } 
    
    f =  1.0 / T; 
    xp2 = new double[n]; 
    	for (int i = 0; i < n; i ++) { 
      xp2[i] = 0.0; 
    } 
    
    yp2 = new double[n]; 
    	for (int i = 0; i < n; i ++) { 
      yp2[i] = 0.0; 
    } 
    
    l_play =  "play"; 
    l_pause =  "pause"; 
    l_reset =  "reset"; 
    l_init =  "initialize"; 
    label =  "pause"; 
    l_step =  "step"; 
    l_f =  "frequency f=0.00"; 
    l_T =  "Period T=0.00 s"; 
    sc =  0; 
    cs =  0; 
    // R must follow xmax, and R2 must follow R.
    R =  xmax * 0.8; 
    R2 =  R / 2.0; 
    // Created last because its constructor sizes its arrays from cp.length.
    _ODEi_evolution1 = new _ODE_evolution1(); 

  }

  public synchronized void initialize() { 
    // Angles are set before _resetSolvers so the solver loads the spaced values rather than the
    // zeros from reset.
    _initialization1(); // Free  initialization of variables
    _resetSolvers(); // Init variables of Differential equations
  }

  public synchronized void step() { 
    // Advances time and every angle by one dt and writes the results back to the fields.
    _ODEi_evolution1.step();  
  }

  public synchronized void update() { 
    // Recomputes both rings' coordinates from the current angles.
    _constraints1(); // Free step
  }

}
