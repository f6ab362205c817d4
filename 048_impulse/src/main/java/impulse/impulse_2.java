package impulse;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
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
import org.opensourcephysics.numerics.RK4;

/**
 * A body drifts at constant velocity and each fire adds a velocity kick (dvx, dvy). The drawing
 * window follows the body.
 */
public class impulse_2 implements Model, ExternalClient {
	public impulseSimulation _simulation = null;
	public impulseView _view = null;
	public impulse_2 _model = this; 
	private String[] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null; // applet (if any) to which we are attached
	public MethodWithOneParameter __initMethod = null;
	
	/**
 	 * The main method.
 	 * @param _arguments java.lang.String[]
 	 */
	public static void main(java.lang.String[] _arguments) {
    	new impulse_2(_arguments);
	}
	
	/**
 	 * Constructor method.
 	 * @param _arguments java.lang.String[]
 	 */
	public impulse_2(java.lang.String[] _arguments) {
		this(null,null,null,null,_arguments);
	}

  /**
   * Constructor method.
   * @param _homeDirectory java.lang.String
   * @param _parent java.awt.Frame
   * @param _prefsNode java.net.URL
   * @param _theApplet org.opensourcephysics.ejs.LauncherApplet
   * @param _arguments java.lang.String[] - used to define some parameters
   */
	public impulse_2(String _homeDirectory,Frame _parent,java.net.URL _prefsNode,LauncherApplet _theApplet,java.lang.String[] _arguments) {
		__theArguments = _arguments; 
		__theApplet = _theApplet; 
		java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
		// This forces '.' as the decimal separator on the shared default format, so number text
		// does not depend on the locale.
		if (_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		// The simulation constructor runs reset(), which allocates gx, gy and the solver. Before
		// this line they are null.
		_simulation = new impulseSimulation(this,_homeDirectory,_parent,_prefsNode);
		_view = (impulseView) _simulation.getView();
	}
	
  public View getView() { return _view; }  
  public Simulation getSimulation() { return _simulation; }  
  public LauncherApplet _getApplet() { return __theApplet; }
  
	public void _play() { _simulation.play(); }
	public void _pause() { _simulation.pause(); }
	public void _step() { _simulation.step(); }
	public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
	public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
	/**
	 * External apps are reset before the simulation so they are cleared before reset values are
	 * produced. The optional init method runs last, after all variables hold their reset values.
	 */
	public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this);}
	/**
	 * Unlike _reset(), this keeps the current values and never runs __initMethod.
	 */
	public void _initialize() { _external.reset(); _simulation.initialize(); }

	public void _alert(String _display,String _title,String _message) {
		if(_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_display),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
		else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _text) { if(_view!=null) _view.print(_text); else System.out.print(_text); }
	public void _println(String _text) { if(_view!=null) _view.println(_text); else System.out.println(_text); }
	public void _println() {  if(_view!=null) _view.println(); else System.out.println(); }
	public void _clearMessages() { if(_view!=null) _view.clearMessages(); }
	public java.lang.String _format(double _number,java.lang.String _format) { return new DecimalFormat(_format).format(_number); }

  public boolean _isPlaying() { return _simulation.isPlaying(); }  
  public boolean _isPaused() { return _simulation.isPaused(); }  
  public boolean _isApplet() { return __theApplet!=null; }  

	/** Code to access external programs in OSP */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // -----------------------------------------------------------------
  // Access parameters in JApplet or main arguments
  // -----------------------------------------------------------------
  public java.lang.String _getParameter(java.lang.String _theParameter) {
    // When an applet is attached, its parameters are used and the arguments are never read.
    if (__theApplet!=null) return __theApplet.getParameter(_theParameter);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length;i++) { 
    	// Arguments are read as "-name value" pairs. A flag given as the last argument, with no
    	// value after it, is ignored and the method returns null.
    	if (__theArguments[i].equals("-"+_theParameter) && i+1 < __theArguments.length) return __theArguments[i+1];
    	}
    return null;
  }
  public String[] _getArguments() { return __theArguments; }
  public void _setParentComponent(String _type) { _simulation.setParentComponent(_type); } 

	public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }
	public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }
	public boolean _saveVariables(String _fileName,String _varNames) { return _simulation.saveVariables(_fileName,_varNames); }
	public boolean _saveVariables(String _fileName,ArrayList _varNames) { return _simulation.saveVariables(_fileName,_varNames); }
	public boolean _saveText(String _fileName,String _text) { return _simulation.saveText(_fileName,_text); }
	public boolean _saveText(String _fileName,StringBuffer _buffer) { return _simulation.saveText(_fileName,_buffer); }
 
	public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }
	public boolean _readVariables(String _fileName,String _varNames) { return _simulation.readVariables(_fileName,(URL)null,_varNames); }
	public boolean _readVariables(String _fileName,ArrayList _varNames) { return _simulation.readVariables(_fileName,(URL)null,_varNames); }
	public java.lang.String _readText(String _fileName) { return _simulation.readText(_fileName); }

	public boolean _setVariables(String _display,String _names,String _values) { return _simulation.setVariables(_display,_names,_values); }
	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
	public String _getVariables(String _varNames) { return _simulation.getVariable(_varNames); }

	public void _clearView() {	if(_view!=null) _view.initialize(); }
	public void _resetView() {	if(_view!=null) { _view.reset();  _view.initialize(); } }

	public void _onExit() { _external.quit(); _view.onExit(); }
	/**
	 * The solver state is rebuilt from the current field values. Call this after any direct change
	 * to x, y, t or dt, or the solver keeps integrating the old values.
	 */
	public void _resetSolvers() { _ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
	public void _resetIC() {
		_resetSolvers();
	}

	public String _externalInitCommand(String _what) {
		StringBuffer _res = new StringBuffer();
		// This always returns an empty command.
		return _res.toString();
	}

	/* Put the variables as needed and do any needed work here. Method used when extending ExternalClient */
	synchronized public void _externalSetValues(boolean _directOrientation,ExternalApp _externalApp) {   
	}
	
	/* Read the variables from the external application and do any needed work here. Method used when extending ExternalClient */
	synchronized public void _externalGetValues(boolean _directOrientation,ExternalApp _externalApp) {
	}
	
	/* This method combines _externalGetValues with a simulation update */
	synchronized public void _externalGetValuesAndUpdate(boolean _directOrientation,ExternalApp _externalApp) {
		_externalGetValues(_directOrientation,_externalApp);
		// The get hook is empty, so this only reruns the constraints.
		_simulation.update();
	}
  // ------------------------
  // ------------------------
  // Variable Definitions
  // ------------------------

  public double range=20.0;
  // The window, relative to its centre (xs, ys), which follows the body.
  public double xmin=-range/2.0;
  public double xmax=range/2.0;
  public double ymin=-range/2.0;
  public double ymax=range/2.0;
  public double t=0.0;
  public double dt=0.05;
  public double size=range/40.0;
  public double zero=0.0;
  public double stroke=3.0;
  public double cst=1.0; // velocity change per unit impulse (1/mass)
  public double x=0.0;
  public double y=0.0;
  public double vx=2.0;
  public double vy=0.0;
  public double xs=x;
  public double ys=y;
  public double dp=2.0; // size of the impulse
  public double cta=90.0; // its direction in degrees
  /**
   * Degrees to radians: 90 * c2a gives pi/2.
   */
  public double c2a=Math.PI/180.0;
  public double ctaa=cta*c2a; // the same in radians
  /**
   * With dp=2 and cta=90, dvx is cos(pi/2)*2 (about 1e-16, not exactly 0) and dvy is 2.
   */
  public double dvx=cst*dp*Math.cos(ctaa);
  public double dvy=cst*dp*Math.sin(ctaa);
  public double ctav=0.0; // direction of the velocity in degrees
  public boolean showv=true;
  public boolean showdv=true;
  public int ng=12;
  public double gx[];
  public double gy[];
  /**
   * ng must exceed 2. With range 20 and ng 12, gdx = 20/10 = 2. The window spans 10 gaps, or 11
   * lines, and one spare line covers a start that floor() puts up to one gap before the window.
   */
  public double gdx=(xmax-xmin)/(ng-2);
  public double gdy=(ymax-ymin)/(ng-2);
  public int npt=1000;
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String label="play";
  public String l_step="step";
  public String l_fvangle="angle=0 deg";
  public String l_fv="impulse=0.0";
  public String l_fire="fire";
  public String l_showv="velocity";
  public String l_showdv="impulse";
  public String l_show="show:";

  // ------------------------------------------------------------
  // The methods for evolutions.
  // ------------------------------------------------------------

	private _ODE_evolution1 _ODEi_evolution1;
	/** Whether the run was playing when the impulse arrow was pressed. */
	boolean wasPlaying=false;

  /**
   * Called by initialize(). This only recomputes the spacing and does not reallocate gx or gy.
   */
  public void _initialization1() {
    // Line spacing chosen so that ng lines always cover the window, wherever it starts.
    gdx=(xmax-xmin)/(ng-2);
    gdy=(ymax-ymin)/(ng-2);
  }

	/**
	 * Velocity is not part of the state. getRate reads vx and vy from the fields, so a fire()
	 * takes effect on the next step without a solver reset.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null; // default solver
		private double[] __state = null;

		_ODE_evolution1() { // Constructor
			initArrays();
			resetSolver();
		}
		private void initArrays() {
			// The state order is x, y, t.
			__state = new double[3]; // set-up state array
		}
		/**
		 * Copies the fields into the state and builds a fresh RK4 with the current dt.
		 */
		void resetSolver() { // Reset state array from Ejs variables and restart solver
			int _ejs_i = 0;
			__state[_ejs_i++] = x; // next state value
			__state[_ejs_i++] = y; // next state value
			__state[_ejs_i++] = t; // next state value
			__solver = new RK4(this);
			__solver.initialize(dt); 
		}
		/**
		 * Fields are copied in before every step and dt is reapplied, so changes made between
		 * steps (a drag, a slider) are picked up.
		 */
		void step() { // Calls the solver step method
			__solver.setStepSize(dt);
			int _ejs_i = 0;
			__state[_ejs_i++] = x; // next state value
			__state[_ejs_i++] = y; // next state value
			__state[_ejs_i++] = t; // next state value
			__solver.step(); // advance state array
			_ejs_i = 0;
			x = __state[_ejs_i++]; // restore next value
			y = __state[_ejs_i++]; // restore next value
			t = __state[_ejs_i++]; // restore next value
		}
		public double[] getState() { return __state; }
		public void getRate(double[] _state,double[] _rate) {
			// No force: the body moves in a straight line at constant velocity.
			_rate[0] = vx; // dx/dt
			_rate[1] = vy; // dy/dt
			_rate[2] = 1.0; // dt/dt
		}
	}

  public void _constraints1() {
    // The window follows the body; the grid lines are laid on the world's multiples of gdx and
    // gdy that cover it, so the grid is seen to slide past.
    xs=x;
    ys=y;
    for(int i=0; i<ng; i++) {
      // Example: xs=3, xmin=-10, gdx=2 gives floor(-7/2)=-4, so lines sit at -8, -6, ... 14 and
      // cover the window -7..13.
      gx[i]=gdx*Math.floor((xs+xmin)/gdx)+i*gdx;
      gy[i]=gdy*Math.floor((ys+ymin)/gdy)+i*gdy;
    }
    // Rebuilds the arrow from dp and cta, so slider changes to either show up. After aim() this
    // gives back the dragged (dvx, dvy).
    ctaa=cta*c2a;
    dvx=cst*dp*Math.cos(ctaa);
    dvy=cst*dp*Math.sin(ctaa);
    // atan2 gives the velocity direction in (-180, 180] degrees.
    ctav=Math.atan2(vy,vx)/c2a;
  }

  public void playpause() {
    // This compares references, so label must only ever be given l_play or l_pause.
    if(label==l_play) {
      label=l_pause;
      _play();
    }
    else {
      label=l_play;
      _pause();}
    }

  /**
   * label must be reassigned, because the old reference no longer matches the new l_play or
   * l_pause and playpause() would take the wrong branch.
   */
  public void zh_tw() {
    l_play="\u013D\u02DD\u00A9\u0144";
    l_reset="\u00AD\u00AB\u0142]";
    l_pause="\u013D\u010C\u00B0\u00B1";
    l_init="\u015E\u011B\u00A9l\u00A4\u0106";
    l_step="\u00ABe\u00B6i\u00A4@\u00AE\u0107";
    label=l_play;
    _initialize();
  }

  public void locale(String _locale) {
    if(_locale.equals("zh_tw")) zh_tw();
  }

  /**
   * The arrow head was dragged to (dvx, dvy): the impulse takes that size and direction.
   */
  public void aim() {
    // Example: dvx=-1, dvy=-1, cst=1 gives dp = sqrt(2) and atan2 = -135, which becomes 225.
    dp=Math.sqrt(dvx*dvx+dvy*dvy)/cst;
    cta=Math.atan2(dvy,dvx)/c2a;
    // atan2 can return a negative angle. This brings it into the 0 to 360 range used by the angle
    // slider.
    if(cta<0.0) cta+=360.0;
  }

  /**
   * Fire: the impulse changes the velocity by (dvx, dvy).
   */
  public void fire() {
    // No solver reset is needed, because getRate reads vx and vy directly.
    vx+=dvx;
    vy+=dvy;
  }

  /**
   * The panel bounds are the window offsets moved to the body's centre (xs, ys).
   */
  public double _method_for_DrawingPanel_minimumX() {
    return xs+xmin;
  }

  public double _method_for_DrawingPanel_maximumX() {
    return xs+xmax;
  }

  public double _method_for_DrawingPanel_minimumY() {
    return ys+ymin;
  }

  public double _method_for_DrawingPanel_maximumY() {
    return ys+ymax;
  }

  public double _method_for_gridx_y() {
    return ys+ymin;
  }

  public double _method_for_gridx_sizey() {
    return ymax-ymin;
  }

  public double _method_for_gridy_x() {
    return xs+xmin;
  }

  public double _method_for_gridy_sizex() {
    return xmax-xmin;
  }

  public double _method_for_impulse_x() {
    // The impulse arrow starts at the tip of the velocity arrow, so its head marks the velocity
    // after the kick (v + dv).
    return x+vx;
  }

  public double _method_for_impulse_y() {
    return y+vy;
  }

  public void _method_for_impulse_pressaction() {
    // Holds the motion while the impulse is aimed.
    wasPlaying=_isPlaying();
    if(wasPlaying) playpause();
  }

  public void _method_for_impulse_dragaction() {
    aim();
  }

  /**
   * The kick is applied on release. The run restarts only if the press paused it, and the flag is
   * cleared for the next press.
   */
  public void _method_for_impulse_action() {
    fire();
    if(wasPlaying) playpause();
    wasPlaying=false;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  public double _method_for_SliderFV_minimum() {
    return 0.0;
  }

  public double _method_for_SliderFV_maximum() {
    // With range 20 and cst 1, the maximum is 10, so the largest kick cst*dp is half the window
    // width.
    return range/(2.0*cst);
  }

  /**
   * Values are restored in declaration order because later ones derive from earlier ones. gx and
   * gy are reallocated with ng entries, and the solver is rebuilt last so it loads the reset x, y,
   * t and dt.
   */
  synchronized public void reset() { 
    range=20.0;
    xmin=-range/2.0;
    xmax=range/2.0;
    ymin=-range/2.0;
    ymax=range/2.0;
    t=0.0;
    dt=0.05;
    size=range/40.0;
    zero=0.0;
    stroke=3.0;
    cst=1.0;
    x=0.0;
    y=0.0;
    vx=2.0;
    vy=0.0;
    xs=x;
    ys=y;
    dp=2.0;
    cta=90.0;
    c2a=Math.PI/180.0;
    ctaa=cta*c2a;
    dvx=cst*dp*Math.cos(ctaa);
    dvy=cst*dp*Math.sin(ctaa);
    ctav=0.0;
    showv=true;
    showdv=true;
    ng=12;
    gx=new double[ng];
    for (int j=0;j<ng;j++) { gx[j]=0.0; }
    gy=new double[ng];
    for (int j=0;j<ng;j++) { gy[j]=0.0; }
    gdx=(xmax-xmin)/(ng-2);
    gdy=(ymax-ymin)/(ng-2);
    npt=1000;
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    label="play";
    l_step="step";
    l_fvangle="angle=0 deg";
    l_fv="impulse=0.0";
    l_fire="fire";
    l_showv="velocity";
    l_showdv="impulse";
    l_show="show:";
    wasPlaying=false;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

  /**
   * Keeps the current values, recomputes the grid spacing, and reloads the solver from the fields.
   */
  synchronized public void initialize() {
  	_initialization1();
  	_resetSolvers();
 }

  synchronized public void step() {
		_ODEi_evolution1.step();
  }

  /**
   * Called after each step, this recenters the window and recomputes the grid, the arrow and the
   * velocity angle.
   */
  synchronized public void update() {
		_constraints1();
  }
}
