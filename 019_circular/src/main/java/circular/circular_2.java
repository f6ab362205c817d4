/*
 * Holds the state and equations of a point moving at constant angular speed on a circle, and ties
 * them to a simulation and a view. The constructor builds circularSimulation, which supplies the
 * view; reset() assigns the starting values and a fresh ODE object. step() advances angle cta and
 * time t with an Euler–Richardson solver, and update() runs _constraints1 to derive position,
 * velocity and acceleration from cta. The view reads and writes the public fields directly, and
 * the slider and buttons call back into the _method_for_ methods. An ExternalAppsHandler is reset
 * and quit along with the simulation, but it exchanges no values.
 */
package circular;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class circular_2 implements Model,ExternalClient {
	public circularSimulation _simulation = null;
  public circularView _view = null;
	public circular_2 _model = this;
	private String[] __theArguments = null;
	/**
	 * Set by circularApplet.init before the model is built.
	 */
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null;
	/**
	 * When set, _reset() calls it with zero arguments after the simulation has been reset.
	 */
	public MethodWithOneParameter __initMethod = null;  // set if there is an initialization method

	/** The main function */
	public static void main (String[] args) {
    new circular_2(args);
  }
	public circular_2(String[] _args) { this(null,null,null,null,_args); }

	public circular_2(String _fName, Frame _fParent, URL _codeBase, LauncherApplet _applet, String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat _form = NumberFormat.getInstance();
    if(_form instanceof DecimalFormat) ((DecimalFormat)_form).getDecimalFormatSymbols().setDecimalSeparator('.');
    // Field initializers, including _external and the starting values, have already run at this
    // point, so the view built inside the simulation sees them. _fName and _fParent are null when
    // the model is started from main or from an applet with no Frame.
    _simulation = new circularSimulation(this,_fName,_fParent,_codeBase);
    _view = (circularView) _simulation.getView();
  }
  /** Access methods for the view and the simulation */
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

	/** Access method for the parent applet (or null) */
	public LauncherApplet _getApplet() { return __theApplet; }
	
	/** Public methods for the GUI to use in the control */
	public void _play() { _simulation.play(); }
	public void _pause() { _simulation.pause(); }
	public void _step() { _simulation.step(); }
	public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
	public void _setDelay(int _del) { _simulation.setDelay(_del); }
	/**
	 * The external handler is reset first, then the simulation, and the initialization method runs
	 * last, so it sees the reset state.
	 */
	public void _reset() { 
		_external.reset();  
		_simulation.reset();
		if (__initMethod!=null) {
			// There is an initialization method: call it with nargs=0
			__initMethod.invoke(0,this);
		}
	}
	public void _initialize() { _external.reset();  _simulation.initialize(); }
	/**
	 * The dialog is placed over the view element named by _parentCode, or over the simulation's
	 * parent component when there is no view.
	 */
	public void _alert(String _parentCode, String _title, String _message)
		{ if (_view != null) JOptionPane.showMessageDialog(_view.getVisual(_parentCode), _message, _title, JOptionPane.INFORMATION_MESSAGE);
			else JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
		}
	/**
	 * Without a view, messages go to standard output instead; _clearMessages then does nothing.
	 */
	public void _print(String _msg) {if (_view != null) _view.print(_msg);else System.out.print(_msg);}
	public void _println(String _msg) {if (_view != null) _view.println(_msg);else System.out.println(_msg);}
	public void _println() {if (_view != null) _view.println();else System.out.println();}
	public void _clearMessages() {if (_view != null) _view.clearMessages();}
	public String _format(double _val, String _form) { return new DecimalFormat(_form).format(_val);}
	/**
	 * Applet parameters take precedence. Otherwise the arguments are scanned for "-name value" and
	 * the first match wins: with args {"-locale", "zh_tw"}, _getParameter("locale") returns
	 * "zh_tw", while a final "-locale" with nothing after it returns null.
	 */
	public String _getParameter(String _s) {
    if (__theApplet!=null) return __theApplet.getParameter(_s);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+_s) && (i+1)<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }
	public String[] _getArguments() { return __theArguments; }
	public boolean _isPlaying() { return _simulation.isPlaying(); }
	public boolean _isPaused() { return _simulation.isPaused(); }
	public boolean _isApplet() { return __theApplet != null; }

    public void _setParentComponent(String _parentCode){_simulation.setParentComponent(_parentCode);}

    public boolean _saveImage(String _path,String _elementName){return _simulation.saveImage(_path, _elementName);}

    public boolean _saveState(String _path){return _simulation.saveState(_path);}

    public boolean _saveVariables(String _path,String _varnames){return _simulation.saveVariables(_path,_varnames);}

    public boolean _saveVariables(String _path,ArrayList _varnames){return _simulation.saveVariables(_path,_varnames);}

    public boolean _saveText(String _path,String _text){return _simulation.saveText(_path,_text);}

    public boolean _saveText(String _path,StringBuffer _text){return _simulation.saveText(_path,_text);}

    public boolean _readState(String _path){return _simulation.readState(_path);}

    public boolean _readVariables(String _path,String _varnames){return _simulation.readVariables(_path, (URL)null, _varnames);}

    public boolean _readVariables(String _path,ArrayList _varnames){return _simulation.readVariables(_path, (URL)null, _varnames);}

    public String _readText(String _path){return _simulation.readText(_path);}
    
    public boolean _setVariables(String _values, String _varnames, String _delimiter) {
    	return _simulation.setVariables(_values,_varnames,_delimiter);
    }
    
    public boolean _setVariables(String _statements) {
        return _simulation.setVariables(_statements);
    }

    public String _getVariables(String _varname) {
    	return _simulation.getVariable(_varname);
    }

  public void _clearView() {
    if (_view!=null) _view.initialize();
  }

  /**
   * Resets the view and then initializes it again; _clearView only does the second step.
   */
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

	/** Call when the window associated to the Control is closed */
	public void _onExit()  { 
		_external.quit();
		_view.onExit();  
	}

  /** Resets the solver and internal variables for all ODE's in this model */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();   // Resets and prepares the evolution1 ode solver
    _external.resetIC();
  }

  /** Alias for _resetSolvers() */
  public void _resetIC () { _resetSolvers(); }

  /** Returns the command to be used at startup (always empty) */
  public String _externalInitCommand (String command) {
    return new StringBuffer().toString();
  }

  /** Nothing to send to the external application */
  public synchronized void _externalSetValues (final boolean change, final ExternalApp theExternalApp) {
  }

  /** Nothing to read from the external application */
  public synchronized void _externalGetValues (final boolean change, final ExternalApp theExternalApp) {
  }

  /** Reads the external values and updates the simulation */
  public synchronized void _externalGetValuesAndUpdate (final boolean change, final ExternalApp theExternalApp) {
    _externalGetValues (change, theExternalApp);
    _simulation.update ();
  }

  /** Establishes the communication with the containing application */
  private ExternalAppsHandler _external  = new ExternalAppsHandler(this);
	/**
	 * Initializers run left to right, so range comes before the values built from it. That gives
	 * bounds of ±10, size 0.5, D 16, r 8, T 10, omega ≈ 0.628 and v ≈ 5.03. vx, vy, ax and ay are
	 * replaced at the first update. reset() repeats these values, so the two places must change
	 * together.
	 */
	public double range = 20;     public double xmin = -range/2;     public double xmax = range/2;     public double ymin = -range/2;     public double ymax = range/2;     public double t = 0;     public double dt = 0.05;     public double size = range/40;     public String label = "play";     public double zero = 0;     public double D = 0.8*range;     public double stroke = 2;     public double pi2 = 2*Math.PI;     public String l_play = "play";     public String l_pause = "pause";     public String l_reset = "reset";     public String l_init = "initialize";     public double x = 0;     public double y = 0;     public double r = D/2;     public double cta = 0;     public double T = 10;     public double omega = pi2/T;     public double v = r*omega;     public double vx = 0.1;     public double vy = 0.1;     public double scale = 0.5;     public double acst = -0.1;     public double ax = 0.1;     public double ay = 0.1;
	
	// -------------------------------------------
	// Model's ODE solvers
	// -------------------------------------------
  private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Model's ODE Class
	 */
  private class _ODE_evolution1 implements ODE {
    /**
     * __state holds [cta, t] in that order, both here and in getRate.
     */
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _cta;
    private double _t;
    _ODE_evolution1() {initArrays(); resetSolver(); }
    private void initArrays() { __state = new double[2]; }
    /**
     * Seeds the state from the current cta and t and makes a new solver whose step is dt.
     */
    void resetSolver() {
      int i=0;
      __state[i++] = cta;
      __state[i++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }
    /**
     * dt is read again on every step, and cta and t are copied in before stepping because the view
     * may have changed them; the results are then copied back to the fields.
     */
    void step() {
      __solver.setStepSize(dt);
      int i=0;
      __state[i++] = cta;
      __state[i++] = t;
      __solver.step();
      i = 0;
      cta = __state[i++];
      t = __state[i++];
    }
    public double[] getState() {  return __state;  }
    /**
     * d(cta)/dt = omega and dt/dt = 1. Since the rate is constant, one step with dt 0.05 and omega
     * ≈ 0.628 moves cta by exactly ≈ 0.0314 rad.
     */
    public void getRate(double[] __state,double[] __rate) {
      int i=0;
      _cta = __state[i++];
      _t = __state[i++];
      i = 0;
      __rate[i++] = _ODE_evolution1_1 (_cta,_t);
      __rate[i++] = 1.0;
    }
	  	  	  /**
	  	  	   * Ignores its arguments and returns the current omega, so a slider change takes
	  	  	   * effect on the next step.
	  	  	   */
	  	  	  private double _ODE_evolution1_1(double _cta,double _t) { return omega; }
	  }
	// -------------------------------------------
	// Constraints
	// -------------------------------------------
	/**
	 * Constraint method
	 */
  public void _constraints1 ()
  {
    // v must come first because vx and vy use it. For example, with cta = π/2, r = 8 and omega ≈
    // 0.628, this gives x ≈ 0, y = 8, vx ≈ -5.03, vy ≈ 0, ax ≈ 0 and ay ≈ -3.16, pointing at the
    // centre.
    v = r*omega;
x = r*Math.cos(cta);
y = r*Math.sin(cta);
vx = -v*Math.sin(cta);
vy = v*Math.cos(cta);
ax = -omega*omega*x;
ay = -omega*omega*y;
  }
  // -------------------------------------------
	// Methods
	// -------------------------------------------
	    public void playpause(){
        // label names the action the button will do next: while it holds l_play, pressing starts
        // the run and switches it to l_pause, and the other way round.
        if (label==l_play){
            label = l_pause;  _play();
        }else{
            label = l_play;
            _pause();
        }
    }

    /**
     * Replaces the four button strings, puts label back to the new l_play, then reinitializes the
     * solver; the positions and speeds are left as they are.
     */
    public void zh_tw(){
        l_play="\u013d\u02dd\u00a9\u0144";
        l_reset="\u00ad\u00ab\u0142]";
        l_pause="\u013d\u010c\u00b0\u00b1";
        l_init="\u015e\u011b\u00a9l\u00a4\u0106";
        label=l_play; 
        _initialize();     
    }

    /**
     * Only "zh_tw" has any effect; every other locale string is ignored.
     */
    public void locale(String _loc){
        if(_loc.equals("zh_tw")){
            zh_tw();
        }
    }

    public void dragV(){
      
    }
	/**
	 * Method for "SliderV"
	 */
  public void _method_for_SliderV_dragaction ()
  {
    // Keeps r fixed and changes the angular speed. For example, v = -4 with r = 8 gives omega =
    // -0.5, so the point turns clockwise, and T = 2π/0.5 ≈ 12.57, kept positive by abs.
    omega = v/r;
T = pi2/Math.abs(omega);
  }
	/**
	 * Method for "reset"
	 */
  public void _method_for_reset_action ()
  {
    _reset();
  }
	/**
	 * Method for "playpause"
	 */
  public void _method_for_playpause_action ()
  {
    playpause();
  }
	// -------------------------------------------
	// Methods required by the Model interface
	// -------------------------------------------
	public synchronized void reset () {
		range = 20;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		t = 0;
		dt = 0.05;
		size = range/40;
		label = "play";
		zero = 0;
		D = 0.8*range;
		stroke = 2;
		pi2 = 2*Math.PI;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		x = 0;
		y = 0;
		r = D/2;
		cta = 0;
		T = 10;
		omega = pi2/T;
		v = r*omega;
		vx = 0.1;
		vy = 0.1;
		scale = 0.5;
		acst = -0.1;
		ax = 0.1;
		ay = 0.1;
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	/**
	 * Only rebuilds the solver from the current values; unlike reset(), it restores no variables.
	 */
	public synchronized void initialize() { _resetSolvers();
}
	/**
	 * Only cta and t change here; x, y, the arrows and v follow on the next update().
	 */
	public synchronized void step() {     _ODEi_evolution1.step();
}
	public synchronized void update() {     _constraints1 ();  }
}
