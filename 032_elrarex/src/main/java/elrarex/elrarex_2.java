/*
 * Simulates a block sliding from rest down a frictionless incline under gravity, as an EJS model
 * whose public fields are read and written by the generated simulation and view. reset restores
 * every variable, allocates the incline vertex arrays and builds a fresh ODE engine. initialize
 * lays out the incline, derives the slope and acceleration through changeH and resynchronises the
 * solver. Each step integrates x, vx, y, vy and t with Euler-Richardson under a constant
 * acceleration. Each update clamps the block to the incline's horizontal span and toggles
 * play/pause when it leaves that span.
 */
package elrarex;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.numerics.ODE;

public class elrarex_2
				implements Model, org.colos.ejs.external.ExternalClient{

	public galmeto2Simulation _simulation = null;
	public galmeto2View _view = null;
	public elrarex_2 _model = this;
	private String[] __theArguments = null;
	static org.opensourcephysics.ejs.LauncherApplet __theMainApplet = null;
	private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
	public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;

	public static void main(String[] args) { new elrarex_2(args); }

	public elrarex_2(String[] _argms) { this(null,null,null,null,_argms); }

	/**
	 * Keeps the arguments and applet for _getParameter and _isApplet, then creates the simulation
	 * and takes its view, so _view is set only after the simulation is built.
	 */
	public elrarex_2(String _name, java.awt.Frame _frame,java.net.URL _codeBase,
	                 org.opensourcephysics.ejs.LauncherApplet _applet,String[] _argms) {
		__theArguments = _argms;
		__theApplet = _applet;
		java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
		if(numberFormat instanceof java.text.DecimalFormat)
			((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new galmeto2Simulation(this,_name, _frame, _codeBase);
		_view = (galmeto2View) _simulation.getView();
	}

	public View getView() { return  _view; }

	public Simulation getSimulation() { return  _simulation; }

	public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; }

	public void _play() { _simulation.play(); }

	public void _pause() { _simulation.pause(); }

	public void _step() { _simulation.step(); }

	public void _setFPS(int _fps) { _simulation.setFPS(_fps); }

	public void _setDelay(int _delay) { _simulation.setDelay(_delay); }

	/**
	 * External apps are reset before the model's own variables, and the optional init method runs
	 * last so it sees the freshly reset state.
	 */
	public void _reset() {
		_external.reset();
		_simulation.reset();
		if (__initMethod!=null) __initMethod.invoke(0,this);
	}

	public void _initialize() {
		_external.reset();
		_simulation.initialize();
	}

	/**
	 * The dialog is anchored to the named view element when a view exists, otherwise to the
	 * simulation's parent component.
	 */
	public void _alert(String _viewName, String _title, String _msg) {
		if(_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_viewName), _msg, _title,
		                                                          javax.swing.JOptionPane.INFORMATION_MESSAGE);
		else  javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title,
		                                                javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _msg) {
		if(_view!=null) _view.print(_msg); else  System.out.print(_msg);
	}

	public void _println(String _msg) {
		if(_view!=null) _view.println(_msg); else  System.out.println(_msg);
	}

	public void _println() {
		if(_view!=null) _view.println( ); else System.out.println();
	}

	public void _clearMessages() { if(_view!=null) _view.clearMessages();
	}

	public String _format(double _value, String _pattern) {
		return new java.text.DecimalFormat(_pattern).format(_value);
	}

	/**
	 * An applet's parameters take priority; otherwise the arguments are scanned for "-name"
	 * followed by its value. For example, {"-locale","zh_tw"} asked for "locale" gives "zh_tw".
	 * The first match wins, and a trailing "-locale" with no value after it gives null.
	 */
	public String _getParameter(String _name) {
		if(__theApplet!=null) return __theApplet.getParameter(_name);
		int i = 0;
		if(__theArguments==null) return null;
		while(i<__theArguments.length) {
			if( __theArguments[i].equals("-"+_name) && (i+1)<__theArguments.length) return __theArguments[i+1];
			i++;
		}
		return null;
	}

	public String[] _getArguments() { return  __theArguments; }

	public boolean _isPlaying() { return _simulation.isPlaying(); }

	public boolean _isPaused() {  return _simulation.isPaused(); }

	public boolean _isApplet() { return __theApplet!=null; }

	public void _setParentComponent(String _parent) { _simulation.setParentComponent(_parent); }

	public boolean _saveImage(String _fileName, String _view) {  return _simulation.saveImage(_fileName, _view); }

	public boolean _saveState(String _filename) {  return _simulation.saveState(_filename); }

	public boolean _saveVariables(String _filename, String _varnames) {
		return _simulation.saveVariables(_filename, _varnames);
	}

	public boolean _saveVariables(String _filename, java.util.ArrayList _varnames) {
		return _simulation.saveVariables(_filename, _varnames);
	}

	public boolean _saveText(String _fileName, String _text) {
		return _simulation.saveText(_fileName, _text);
	}

	public boolean _saveText(String _fileName, StringBuffer _buffer) {
		return _simulation.saveText(_fileName, _buffer);
	}

	public boolean _readState(String _filename) { return _simulation.readState(_filename);
	}

	public boolean _readVariables(String _filename, String _varnames) {
		return _simulation.readVariables(_filename, (java.net.URL) null, _varnames);
	}

	public boolean _readVariables(String _filename, java.util.ArrayList _varnames) {
		return _simulation.readVariables(_filename, (java.net.URL) null, _varnames);
	}

	public String _readText(String _fileName) { return _simulation.readText(_fileName);
	}

	public boolean _setVariables(String _varnames, String _values, String _separator) {
		return _simulation.setVariables(_varnames, _values, _separator);
	}

	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); } 

	public String _getVariables(String _varnames) { return _simulation.getVariable(_varnames); }

	public void _clearView() {
		if (_view!=null) _view.initialize();
	}

	public void _resetView() {
		if (_view!=null){
			_view.reset();
			_view.initialize();
		}
	}

	public void _onExit() {
		_external.quit();
		_view.onExit();
	}

	/**
	 * Rebuilds the integrator from the current field values so that edits made while paused become
	 * its new initial conditions.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC(); 
	}

	public void _resetIC() {
		_resetSolvers(); 
	}

	public String _externalInitCommand(String _id) {
		return new StringBuffer().toString(); 
	}

	synchronized public void _externalSetValues(boolean _asInitValue, org.colos.ejs.external.ExternalApp _app) {
	}

	synchronized public void _externalGetValues(boolean _fromExternalApp, org.colos.ejs.external.ExternalApp _app) {
	}

	synchronized public void _externalGetValuesAndUpdate(boolean _fromExternalApp, org.colos.ejs.external.ExternalApp _app) {
		_externalGetValues(_fromExternalApp,_app);
		_simulation.update();
	}

	private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler(this);
	/**
	 * With range 60 the derived defaults are xmin -30, xmax 30 and size 1.
	 */
	public double range = 60; //Ranges to show
	public double xmin = -range/2; //xmin
	public double xmax = range/2; //xmax
	public double ymax = 12.5; //ymax
	public double ymin = -ymax; //ymin
	public double t = 0; //time
	public double dt = 0.05; //time step
	/**
	 * Block side length, scaled so it is always one sixtieth of the horizontal range.
	 */
	public double size = range/60; //object size
	/**
	 * Doubles as the run state: playpause starts the simulation when this holds the play text and
	 * pauses it otherwise.
	 */
	public String label = "play"; //play/pause label
	public String l_play = "play"; //play label
	public String l_pause = "pause"; //pause label
	public String l_reset = "reset"; //reset label
	public String l_init = "initialize"; //initialize label
	public String l_clear = "clear traces"; //clear traces label
	public String l_vx = "show vx"; //vx label
	public String l_vy = "show vy"; //vy label
	public String l_v = "show v"; //v label
	public String l_ax = "show ax"; //ax label
	public String l_ay = "show ay"; //ay label
	public String l_a = "show a"; //a label
	public String l_xy = "x-t(blue) : y-t(green)"; //xy label
	public String l_vxy = "vx-t(blue): vy-t(green)"; //vxy label
	public double x = 0; //position x
	public double y = 0; //position y
	public double vx = 0; //velocity x
	public double vy = 0; //velocity y
	public double ax = 0; //acceleration x
	public double ay = 0; //acceleration y
	public int n = 10;
	/**
	 * Left null until reset allocates three entries, so reset must run before _initialization1
	 * fills them.
	 */
	public double[] XP; //incline vertices x
	public double[] YP; //incline vertices y
	/**
	 * With ymax 12.5 the peak starts at 11.25.
	 */
	public double yc = 0.90*ymax; //top H value
	public double xc = xmin; //top x position
	/**
	 * Negative for a slope that descends to the right; set only by changeH.
	 */
	public double cta; //incline angle
	public double g = -9.8; //gravity
	public boolean showvx = false; //show vx
	public boolean showvy = false; //show vy
	public boolean showV = true; //show v
	public boolean showax = true; //show ax
	public boolean showay = true; //show ay
	public boolean showA = false; //show a
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Acceleration magnitude along the incline, split into ax and ay by changeH.
	 */
	double a;

	/**
	 * Builds a right triangle: the bottom corners are (xmin,ymin) and (xmax,ymin), and the peak
	 * (xc,yc) sits above the left end. changeH then places the block at that peak.
	 */
	public void _initialization1() {
		XP[0] = xmin;
		YP[0] = ymin;
		XP[1] = xmax;
		YP[1] = ymin;
		XP[2] = xc;
		YP[2] = yc;
		changeH();
	}

	/**
	 * State layout is [x, vx, y, vy, t]; every copy in and out of the solver must keep this order.
	 */
	private class _ODE_evolution1 implements ODE{
		private org.opensourcephysics.numerics.EulerRichardson __solver = null;
		private double[] __state = null;
		// derivate local variables
		private double _x,_vx,_y,_vy,_t;

		_ODE_evolution1()  { initArrays(); resetSolver(); }

		private void initArrays() {
			__state = new double[5];
		}

		/**
		 * Creating a new EulerRichardson discards any internal history, so the next step starts
		 * cleanly from the current fields.
		 */
		void resetSolver() {
			int p0 = 0;
			__state[p0++] = x; 
			__state[p0++] = vx; 
			__state[p0++] = y; 
			__state[p0++] = vy; 
			__state[p0++] = t; 
			__solver = new org.opensourcephysics.numerics.EulerRichardson(this);
			__solver.initialize(dt);
		}

		/**
		 * Fields are copied into the state before each step because changeH, the slider or
		 * external apps may have changed them since the last step. The step size is reapplied so
		 * that a changed dt takes effect.
		 */
		void step() {
			__solver.setStepSize(dt);
			int p0 = 0;
			__state[p0++] = x; 
			__state[p0++] = vx; 
			__state[p0++] = y; 
			__state[p0++] = vy; 
			__state[p0++] = t; 
			__solver.step();
			p0 = 0;
			x = __state[p0++]; 
			vx = __state[p0++]; 
			y = __state[p0++]; 
			vy = __state[p0++]; 
			t = __state[p0++]; 
		}

		public double[] getState() { return __state; }

		/**
		 * The acceleration reads the outer ax and ay, which stay constant during a step, so
		 * velocities grow linearly and positions quadratically.
		 */
		public void getRate(double[] inp, double[] rate) {
			int p0 = 0;
			_x =inp[p0++]; 
			_vx =inp[p0++]; 
			_y =inp[p0++]; 
			_vy =inp[p0++]; 
			_t =inp[p0++]; 
			p0 = 0;
			rate[p0++] = _ODE_evolution1_1(_x ,_vx ,_y ,_vy ,_t );
			rate[p0++] = _ODE_evolution1_2(_x ,_vx ,_y ,_vy ,_t );
			rate[p0++] = _ODE_evolution1_3(_x ,_vx ,_y ,_vy ,_t );
			rate[p0++] = _ODE_evolution1_4(_x ,_vx ,_y ,_vy ,_t );
			// Time derivative is 1, so t advances by exactly dt per step.
			rate[p0++] = 1;
		}

		private double _ODE_evolution1_1(double _x, double _vx, double _y, double _vy, double _t) {
			return _vx;
		}

		private double _ODE_evolution1_2(double _x, double _vx, double _y, double _vy, double _t) {
			return ax;
		}

		private double _ODE_evolution1_3(double _x, double _vx, double _y, double _vy, double _t) {
			return _vy;
		}

		private double _ODE_evolution1_4(double _x, double _vx, double _y, double _vy, double _t) {
			return ay;
		}

	}

	/**
	 * When the block passes either end of the incline it is pinned to that end, and playpause is
	 * called, which pauses a running simulation.
	 */
	public void _constraints1() {
		if (x>xmax||x<xmin) {
			if (x>xmax) {
				x = xmax;
			} else {
				x = xmin;
			}
			playpause();
		}
	}

	/**
	 * Moves the peak to the current yc and recomputes the slope, then restarts the block at rest
	 * at the top with t reset to 0. With the defaults, the rise is 11.25+12.5=23.75 over a run of
	 * 60, giving cta≈-0.377 rad. Then a=-9.8·sin(cta)≈3.61, ax≈3.35 and ay≈-1.33.
	 */
	public void changeH() {
		YP[2] = yc;
		cta = -Math.atan2(yc-ymin,range);
		// The offsets lift the block centre onto the surface at the left end: for size 1, x=-29.5
		// and y≈11.70.
		x = xmin+size/2;
		y = yc+size/2.2;
		a = g*Math.sin(cta);
		ax = a*Math.cos(cta);
		ay = a*Math.sin(cta);
		vx = 0;
		vy = 0;
		t = 0;
	}

	/**
	 * Toggles between running and paused, and keeps the button text in step with the state.
	 */
	public void playpause() {
		if (label==l_play) {
			label = l_pause;
			_play();
		} else {
			label = l_play;
			_pause();
		}
	}

	/**
	 * Replaces every label with a translated text. label is set to the very same l_play object, so
	 * playpause's comparison recognises the paused state.
	 */
	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_reset = "\u00ad\u00ab\u0142]";
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_clear = "\u02dbM\u00b0\u0141\u00ady\u00b8\u0144";
		l_vx = "\u0139\u0103\u0104\u00dc vx";
		l_vy = "\u0139\u0103\u0104\u00dc vy";
		l_v = "\u0139\u0103\u0104\u00dc v";
		l_ax = "\u0139\u0103\u0104\u00dc ax";
		l_ay = "\u0139\u0103\u0104\u00dc ay";
		l_a = "\u0139\u0103\u0104\u00dc a";
		l_xy = "x-t(\u00c2\u0139): y-t(\u015f\u0144)";
		l_vxy = "vx-t(\u00c2\u0139): vy-t(\u015f\u0144)";
		label = l_play;
		_initialize();
	}

	/**
	 * Only "zh_tw" is recognised; any other value leaves the labels as they are.
	 */
	public void locale(String _locale) {
		if (_locale.equals("zh_tw")) zh_tw();
	}

	public void _method_for_reset_action() {
		_reset();
	}

	public void _method_for_initialize_action() {
		_initialize();
	}

	public void _method_for_play_action() {
		playpause();
	}

	public void _method_for_clear_action() {
		_resetView();
	}

	/**
	 * Dragging the height slider calls changeH, which restarts the block. The next step copies the
	 * new fields into the solver.
	 */
	public void _method_for_Slideryc_dragaction() {
		changeH();
	}

	/**
	 * Assignments run in dependency order: range before xmin, xmax and size, and ymax before ymin
	 * and yc. This way derived values match the field initialisers.
	 */
	synchronized public void reset(){
		range = 60;
		xmin = -range/2; 
		xmax = range/2; 
		ymax = 12.5;
		ymin = -ymax; 
		t = 0;
		dt = 0.05;
		size = range/60;
		label = "play";
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_clear = "clear traces";
		l_vx = "show vx";
		l_vy = "show vy";
		l_v = "show v";
		l_ax = "show ax";
		l_ay = "show ay";
		l_a = "show a";
		l_xy = "x-t(blue) : y-t(green)";
		l_vxy = "vx-t(blue): vy-t(green)";
		x = 0;
		y = 0; 
		vx = 0;
		vy = 0;
		ax = 0;
		ay = 0;
		n = 10; 
		XP = new double[3];
		YP = new double[3];
		yc = 0.90*ymax; 
		xc = xmin; 
		g = -9.8;  
		showvx = false;
		showvy = false;
		showV = true;
		showax = true;
		showay = true;
		showA = false;
		// The ODE engine is created last because its constructor copies x, vx, y, vy, t and dt
		// into the solver.
		_ODEi_evolution1 = new _ODE_evolution1(); // Initialize ODE engine
	}

	/**
	 * The layout is set first so that _resetSolvers captures the block's top position and zero
	 * velocity.
	 */
	synchronized public void initialize(){
		_initialization1();  
		_resetSolvers(); 
	}

	synchronized public void step(){
		_ODEi_evolution1.step();
	}

	/**
	 * Runs after the simulation's state changes and enforces the end-of-incline constraint.
	 */
	synchronized public void update(){
		_constraints1(); 
	}

}
