/*
 * Simulates a block pushed by a constant force F against floor friction of magnitude m*g*mu, with
 * an optional second mass m2 carried along; the block stays at x=0 while the floor grid scrolls
 * with velocity gvx. reset() restores every variable, allocates the grid arrays and builds the ODE
 * object, so it must run before initialize() or step(). initialize() lays out the grid polyline
 * and reloads the solver, step() advances gx, gvx and t with RK4, and update() wraps the grid
 * offset and recomputes the friction, net and second-mass forces. The _method_for_* functions turn
 * those values into sizes, positions and visibility flags for the view, while the underscore
 * control methods forward to the fmaSimulation built in the constructor.
 */
package fma;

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

public class fma_2 implements Model, ExternalClient {
	public fmaSimulation _simulation = null;
	public fmaView _view = null;
	/**
	 * Self-reference to this model object.
	 */
	public fma_2 _model = this; 
	private String[] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null; // applet (if any) to which we are attached
	public MethodWithOneParameter __initMethod = null;
	
	/**
 	 * The main method.
 	 * @param _arguments java.lang.String[]
 	 */
	public static void main(java.lang.String[] _arguments) {
    	new fma_2(_arguments);
	}
	
	/**
 	 * Constructor method.
 	 * @param _arguments java.lang.String[]
 	 */
	public fma_2(java.lang.String[] _arguments) {
		// Runs with no home directory, parent frame, preferences URL or applet, so _getParameter
		// reads only the command-line arguments.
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
	public fma_2(String _homeDirectory,Frame _parent,java.net.URL _prefsNode,LauncherApplet _theApplet,java.lang.String[] _arguments) {
		// Arguments and applet are stored before the simulation is constructed with this model;
		// _view is only read from the simulation afterwards, and until it is set the printing and
		// alert methods fall back to the console or the simulation's parent component.
		__theArguments = _arguments; 
		__theApplet = _theApplet; 
		java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
		if (_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new fmaSimulation(this,_homeDirectory,_parent,_prefsNode);
		_view = (fmaView) _simulation.getView();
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
	 * Order is external handler first, then the simulation, then the optional init callback, so
	 * the callback sees freshly reset values.
	 */
	public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this);}
	/**
	 * Unlike _reset, this leaves variable values alone and does not invoke __initMethod.
	 */
	public void _initialize() { _external.reset(); _simulation.initialize(); }

	public void _alert(String _display,String _title,String _message) {
		// The dialog is anchored to the named view element when a view exists, otherwise to the
		// simulation's parent component.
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
    // An attached applet takes precedence, and the command-line arguments are then ignored.
    if (__theApplet!=null) return __theApplet.getParameter(_theParameter);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length;i++) { 
    	// Arguments are read as "-name value" pairs: for {"-locale","zh_tw"},
    	// _getParameter("locale") returns "zh_tw", while a trailing "-locale" with nothing after
    	// it gives null.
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

	/**
	 * Assumes _view is set, because unlike the print methods it does not test for null.
	 */
	public void _onExit() { _external.quit(); _view.onExit(); }
	/**
	 * Reloads the RK4 state from the current gx, gvx and t, so values changed outside step() are
	 * used from the next step on; it requires reset() to have created _ODEi_evolution1.
	 */
	public void _resetSolvers() { _ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
	public void _resetIC() {
		_resetSolvers();
	}

	/**
	 * Always returns an empty string, so no initialisation command is sent to an external
	 * application.
	 */
	public String _externalInitCommand(String _what) {
		StringBuffer _res = new StringBuffer();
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
		// Reading values does nothing here, so the call amounts to running update() and therefore
		// _constraints1 under this object's lock.
		_externalGetValues(_directOrientation,_externalApp);
		_simulation.update();
	}
  // ------------------------
  // Variable Definitions
  // ------------------------

  public double range=200.0;
  /**
   * These initialisers run once at construction; reset() assigns the same values again, so a
   * changed default must be edited in both places.
   */
  public double xmin=-range/2.0;
  public double xmax=range/2.0;
  public double ymin=-range/10.0;
  public double ymax=range/3.0;
  public double t=0.0;
  public double dt=0.05;
  public double size=range/10.0;
  public double size2=size/2.0;
  public String label="play";
  public double stroke=2.0;
  public int npt=600;
  public double scale=2.0;
  public int ng=5;
  /**
   * ng2 is the number of points in the vertical half of the grid polyline, two per line, and ng4
   * the size of GX and GY, which also hold the horizontal half.
   */
  public int ng2=ng*2;
  public int ng4=ng*4;
  /**
   * Allocated with ng4 zeros in reset(), then filled by gridinit().
   */
  public double GX[];
  public double GY[];
  public boolean bgmove=true;
  /**
   * Initial floor velocity is -40; a negative gvx makes the floor slide left, so the block appears
   * to move right.
   */
  public double gvx=-range/5.0;
  public double gvy=0.0;
  public double gx=0.0;
  public double gy=0.0;
  public double x=0.0;
  public double y=0.0;
  public double vx=5.0;
  public double vy=0.0;
  public double m=1.0;
  public double g=10.0;
  public double mu=0.6;
  public double gf=0.0;
  public double nf=0.0;
  /**
   * The initialiser copies vx (5), but _initialization1 overwrites vi with gvx.
   */
  public double vi=vx;
  public double F=2.0;
  public double m2=0.0;
  public double f2=0.0;
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String l_mu="mu=0.0";
  public String l_F="Force=0.0 Nt";
  public String l_netforce="net force=0.0 Nt";
  public String l_showgrid="show grid";
  public String l_title="v(t) diagram";
  public String l_showf="external force";
  public String l_shownf="net force";
  public String l_showbf="friction";
  public boolean showbf=false;
  public boolean shownf=false;
  public boolean showf=false;

  // ------------------------------------------------------------
  // The methods for evolutions.
  // ------------------------------------------------------------

	private _ODE_evolution1 _ODEi_evolution1;
	   /**
	    * gdx and gdy are the grid spacings set by gridinit() and used by checkgrid() as the wrap
	    * length; f and fu keep the last forces computed by netForce() and friction().
	    */
	   double gdx;
	   double gdy;
	   double f;
	   double fu;

  public void _initialization1() {
    gridinit();
    // Records the floor velocity at the moment of initialisation.
    vi=gvx;
  }

	/**
	 * State layout is {gx, gvx, t}; gx changes at rate gvx, gvx at rate -netForce/(m+m2), and t at
	 * rate 1, so t grows by dt each step.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null; // default solver
		private double[] __state = null;
		private double _gx; // local variable
		private double _gvx; // local variable
		private double _t; // local variable

		_ODE_evolution1() { // Constructor
			initArrays();
			resetSolver();
		}
		private void initArrays() {
			__state = new double[3]; // set-up state array
		}
		/**
		 * Builds a new RK4 rather than reusing the old one, so any internal solver state tied to
		 * earlier values is dropped.
		 */
		void resetSolver() { // Reset state array from Ejs variables and restart solver
			int _ejs_i = 0;
			__state[_ejs_i++] = gx; // next state value
			__state[_ejs_i++] = gvx; // next state value
			__state[_ejs_i++] = t; // next state value
			__solver = new RK4(this);
			__solver.initialize(dt); 
		}
		void step() { // Calls the solver step method
			// Set on every step so that a change to dt takes effect without resetting the solver.
			__solver.setStepSize(dt);
			int _ejs_i = 0;
			// The fields are copied into the state before each step, so edits made between steps,
			// such as the wrap of gx in checkgrid() or the clamp of gvx in friction(), reach the
			// solver.
			__state[_ejs_i++] = gx; // next state value
			__state[_ejs_i++] = gvx; // next state value
			__state[_ejs_i++] = t; // next state value
			__solver.step(); // advance state array
			_ejs_i = 0;
			// Copying back overwrites any assignment made to the gvx field during getRate(), for
			// example by friction() when an intermediate velocity is positive.
			gx = __state[_ejs_i++]; // restore next value
			gvx = __state[_ejs_i++]; // restore next value
			t = __state[_ejs_i++]; // restore next value
		}
		public double[] getState() { return __state; }
		/**
		 * The solver passes its own trial states here, so the rates use those values and not the
		 * model fields, apart from m, m2, F, g and mu.
		 */
		public void getRate(double[] _state,double[] _rate) {
			int _ejs_i = 0;
			_gx = _state[_ejs_i++]; // setup bufferedvariables
			_gvx = _state[_ejs_i++]; // setup bufferedvariables
			_t = _state[_ejs_i++]; // setup bufferedvariables
			_ejs_i = 0;
			_rate[_ejs_i++] = _ODE_evolution1_1(_gx,_gvx,_t); // return rate dgx/dt
			_rate[_ejs_i++] = _ODE_evolution1_2(_gx,_gvx,_t); // return rate dgvx/dt
			_rate[_ejs_i++] = 1.0; // return rate dt/dt
		}

		private double _ODE_evolution1_1(double gx, double gvx, double t) { // Equation for gx
			return gvx;
		}
		private double _ODE_evolution1_2(double gx, double gvx, double t) { // Equation for gvx
			// With the defaults at gvx=-40: friction is -6, the net force is 2-6=-4, and the rate
			// is 4/(1+0)=4, so gvx climbs from -40 to 0 in 10 time units, 200 steps of 0.05; m+m2
			// must not be zero.
			return -netForce(gvx)/(m+m2);
		}
	}

  /**
   * checkgrid() runs first so gx is back in range before the forces are recomputed; gf and nf hold
   * the negated friction and net force, so with the defaults gf=6 and nf=4.
   */
  public void _constraints1() {
    checkgrid();
    // friction() also sets the gvx field to 0 when it is positive, and because this call comes
    // after the step, that clamp persists into the next step's state.
    gf=-friction(gvx);
    nf=-netForce(gvx);
    // The share of the net force on m2 is its mass fraction: with m=1, m2=1 and nf=4, f2 is -2.
    f2=-nf*m2/(m+m2);
  }

  public void playpause() {
    // The test compares references, so it relies on label holding the same String object as
    // l_play; zh_tw() and reset() assign label from the label fields for that reason.
    if(label==l_play) {
      label=l_pause;
      _play();
    }
    else {
      label=l_play;
      _pause();}
    }

  public void zh_tw() {
    // Replaces each display label with its zh_tw text; these values last only until reset()
    // restores the English ones.
    l_play="\u013D\u02DD\u00A9\u0144";
    l_reset="\u00AD\u00AB\u0142]";
    l_pause="\u013D\u010C\u00B0\u00B1";
    l_init="\u015E\u011B\u00A9l\u00A4\u0106";
    l_mu="\u013D\u017B\u0154\u017C\u00ABY\u013D\u0106=0.0";
    l_F="\u0104~\u00A4O=0.0 \u00A4\u0171\u0105y";
    l_netforce="\u00A6X\u00A4O=0.0 \u00A4\u0171\u0105y";
    l_showgrid="\u0139\u0103\u0104\u00DC\u00ADI\u00B4\u015F\u00AE\u0107\u02DDu";
    l_title="V(t)\u0105\u010E";
    l_showf="\u0139\u0103\u0104\u00DC\u0104~\u00A4O";
    l_showbf="\u0139\u0103\u0104\u00DC\u013D\u017B\u0154\u017C\u00A4O";
    l_shownf="\u0139\u0103\u0104\u00DC\u00A6X\u00A4O";
    // label is set to the new l_play object so playpause() keeps matching it.
    label=l_play;
    _initialize();
  }

  public void locale(String _locale) {
    // Any other locale string leaves the labels unchanged; a null argument would throw.
    if(_locale.equals("zh_tw")) zh_tw();
  }

  public void gridinit() {
    // The grid has ng lines across each axis; with the defaults gdx=200/3≈66.67 and
    // gdy=(66.67+20)/3≈28.89.
    gdx=(xmax-xmin)/(ng-2);
    gdy=(ymax-ymin)/(ng-2);
    // Each pass fills two points of a vertical line and two of a horizontal one, which together
    // form a single serpentine polyline of ng4 points.
    for(int i=0; i<ng2; i+=2) {
      // Vertical lines start one spacing left of xmin: x=-166.67, -100, -33.33, 33.33, 100 with
      // the defaults.
      GX[i+1]=GX[i]=xmin-gdx+(i/2)*gdx;
      GY[ng2+i]=GY[ng2+i+1]=ymin-gdy+(i/2)*gdy;
      // Even lines run bottom to top and odd lines top to bottom, so consecutive segments join end
      // to end without a jump.
      if(((i/2)%2)==0) {
        GY[i]=ymin-gdy;
        GY[i+1]=ymax;
        GX[ng2+i]=xmax;
        GX[ng2+i+1]=xmin-gdx;
      }
      else {
        GY[i]=ymax;
        GY[i+1]=ymin-gdy;
        GX[ng2+i]=xmin-gdx;
        GX[ng2+i+1]=xmax;
      }
    }
    // The scroll offsets restart at zero whenever the grid is rebuilt.
    gy=gx=0.0;
  }

  public void checkgrid() {
    // At most one spacing is added or removed per call; with the default shift of 40*0.05=2 per
    // step this keeps gx within [0, gdx].
    if(gx>gdx) gx-=gdx;
    else if(gx<0.0) gx+=gdx;
    if(gy>gdy) gy-=gdy;
    else if(gy<0.0) gy+=gdy;
  }

  /**
   * The parameter shadows the field: the test uses the passed value, but the zeroing below writes
   * the model's gvx.
   */
  public double friction(double gvx) {
    if(gvx>0.0) {
      this.gvx=0.0;
      return 0.0;
    }
    fu=-m*g*mu;
    // When the floor is at rest and F cannot overcome kinetic friction (2-6<0), static friction
    // balances F exactly and returns -2.
    if(gvx==0.0 && F+fu<0.0) return-F;
    return fu;
  }

  public double netForce(double gvx) {
    f=friction(gvx);
    // This rest case gives zero net force, so a stopped block stays stopped while F is below
    // m*g*mu.
    if(gvx==0.0 && F+f<0.0) return 0.0;
    return F+f;
  }

  public double _method_for_base_y() {
    return-(size)/2.0;
  }

  /**
   * The base spans the whole horizontal range, 200 with the defaults.
   */
  public double _method_for_base_sizex() {
    return xmax-xmin;
  }

  public double _method_for_base_sizey() {
    // With the defaults -10-(-20)=10, so the base fills from ymin up to the block's lower edge.
    return-(size)/2.0-ymin;
  }

  public double _method_for_hand_x() {
    return x-size;
  }

  public double _method_for_hand_y() {
    return y-size2/2.0;
  }

  public double _method_for_hand_sizey() {
    return size/2.0;
  }

  public boolean _method_for_hand_visible() {
    return F>0.0;
  }

  public double _method_for_groundfriction_y() {
    return-size2;
  }

  public double _method_for_groundfriction_sizex() {
    // gf holds the negated friction, so this flips it back to its signed value, -6 with the
    // defaults.
    return-gf;
  }

  public boolean _method_for_groundfriction_visible() {
    return gf>0.0 && showbf;
  }

  public double _method_for_netforce_sizex() {
    return-nf;
  }

  public boolean _method_for_netforce_visible() {
    // Shown whenever the net force is nonzero in either direction and the net-force option is on.
    return nf!=0.0 && shownf;
  }

  public double _method_for_ArrowV_sizex() {
    // gvx is negated so the arrow points in the block's direction of motion relative to the floor.
    return-gvx;
  }

  public double _method_for_ArrowF_x() {
    return x-size2;
  }

  public double _method_for_ArrowF_y() {
    return y-size2/2.0;
  }

  public boolean _method_for_ArrowF_visible() {
    return F>0.0 && showf;
  }

  public double _method_for_Particle2_y() {
    return y+size2;
  }

  public double _method_for_Particle2_sizex() {
    // The side grows with the square root of m2, so the area is proportional to the mass: m2=4
    // gives 2*size=40.
    return size*Math.sqrt(m2);
  }

  public double _method_for_Particle2_sizey() {
    return size*Math.sqrt(m2);
  }

  public boolean _method_for_Particle2_visible() {
    return m2>0.0;
  }

  public double _method_for_ArrowF2u_y() {
    // The two arrows sit at 1.05 and 0.95 of size2 above y, straddling the block's top face at
    // y+size2 (10.5 and 9.5 with the defaults).
    return y+size2*1.05;
  }

  public boolean _method_for_ArrowF2u_visible() {
    return f2!=0.0 && m2>0.0 && showbf;
  }

  public double _method_for_ArrowF2d_y() {
    return y+size2*0.95;
  }

  public double _method_for_ArrowF2d_sizex() {
    return-f2;
  }

  public boolean _method_for_ArrowF2d_visible() {
    return f2!=0.0 && m2>0.0 && showbf;
  }

  public double _method_for_Trace2_y() {
    // Plots the block's speed relative to the floor, which rises from 40 toward 0 with the
    // defaults.
    return-gvx;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  public double _method_for_BarNetF_variable() {
    return-nf;
  }

  public double _method_for_BarNetF_minimum() {
    // The net-force bar runs from -50 to 50 with the defaults.
    return xmin/2.0;
  }

  public double _method_for_BarNetF_maximum() {
    return xmax/2.0;
  }

  /**
   * Restores every variable to its starting value, including the English labels, and discards the
   * previous ODE object; it does not call gridinit(), so GX and GY hold zeros until initialize()
   * runs.
   */
  synchronized public void reset() { 
    range=200.0;
    xmin=-range/2.0;
    xmax=range/2.0;
    ymin=-range/10.0;
    ymax=range/3.0;
    t=0.0;
    dt=0.05;
    size=range/10.0;
    size2=size/2.0;
    label="play";
    stroke=2.0;
    npt=600;
    scale=2.0;
    ng=5;
    ng2=ng*2;
    ng4=ng*4;
    GX=new double[ng4];
    for (int j=0;j<ng4;j++) { GX[j]=0.0; }
    GY=new double[ng4];
    for (int j=0;j<ng4;j++) { GY[j]=0.0; }
    bgmove=true;
    gvx=-range/5.0;
    gvy=0.0;
    gx=0.0;
    gy=0.0;
    x=0.0;
    y=0.0;
    vx=5.0;
    vy=0.0;
    m=1.0;
    g=10.0;
    mu=0.6;
    gf=0.0;
    nf=0.0;
    vi=vx;
    F=2.0;
    m2=0.0;
    f2=0.0;
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_mu="mu=0.0";
    l_F="Force=0.0 Nt";
    l_netforce="net force=0.0 Nt";
    l_showgrid="show grid";
    l_title="v(t) diagram";
    l_showf="external force";
    l_shownf="net force";
    l_showbf="friction";
    showbf=false;
    shownf=false;
    showf=false;
		// The new ODE object loads gx, gvx and t from the values just reset.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

  synchronized public void initialize() {
  	// Grid first, then the solver, so the reloaded state sees gx reset to 0 by gridinit().
  	_initialization1();
  	_resetSolvers();
 }

  synchronized public void step() {
		// Synchronized on this model, like the external callbacks, so a step does not interleave
		// with update() or reset().
		_ODEi_evolution1.step();
  }

  synchronized public void update() {
		// Recomputes the values the view reads after each step.
		_constraints1();
  }
}
