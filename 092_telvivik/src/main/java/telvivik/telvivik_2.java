/*
 * Simulates a flat-topped half-ellipse body that rocks under gravity about a tilt angle, and
 * exposes it to the EJS runtime as a Model. reset() assigns every field from scratch and builds a
 * fresh RK4 integrator. initialize() sets the initial conditions. step() advances the angle cta,
 * the angular velocity omega and the time t by dt. update() recomputes the corner,
 * centre-of-gravity and outline coordinates from the new angle for the view. The underscore
 * methods forward play, pause, file and message requests to the simulation or view. They fall back
 * to standard output or the parent component when no view exists.
 */
package telvivik;

import java.awt.Frame;
import java.net.URL;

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

public class telvivik_2 implements Model, ExternalClient {

	// ----------------------------------------
	// EJS World
	// ----------------------------------------

	public telvivikSimulation _simulation = null;
	public telvivikView _view = null;
	public telvivik_2 _model = this;
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;

	public static void main(String[] args) {
		new telvivik_2(args);
	}

	public telvivik_2(String[] _args) {
		this(null, null, null, null, _args);
	}

	public telvivik_2(String _name, Frame _frame, URL _codeBase,
			LauncherApplet _applet, String[] _args) {
		// Keeps the command-line arguments for _getParameter, and keeps the applet, which is
		// non-null only when launched from one.
		__theArguments = _args;
		__theApplet = _applet;
		java.text.NumberFormat _numberFormat = java.text.NumberFormat
				.getInstance();
		if (_numberFormat instanceof java.text.DecimalFormat)
			((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols()
					.setDecimalSeparator('.');
		// The simulation is built before the view is fetched, because the view comes from the
		// simulation.
		_simulation = new telvivikSimulation(this, _name, _frame, _codeBase);
		_view = (telvivikView) _simulation.getView();
	}

	// ----------------------------------------
	// EJS GUI actions
	// ----------------------------------------

	public View getView() {
		return _view;
	}

	public Simulation getSimulation() {
		return _simulation;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	public void _play() {
		_simulation.play();
	}

	public void _pause() {
		_simulation.pause();
	}

	public void _step() {
		_simulation.step();
	}

	public void _setFPS(int _fps) {
		_simulation.setFPS(_fps);
	}

	public void _setDelay(int _delay) {
		_simulation.setDelay(_delay);
	}

	public void _reset() {
		// External apps are reset before the simulation so they start over with it; the init
		// method, when set, then runs with argument 0.
		_external.reset();
		_simulation.reset();
		if (__initMethod != null)
			__initMethod.invoke(0, this);
	}

	public void _initialize() {
		_external.reset();
		_simulation.initialize();
	}

	public void _alert(String _caller, String _title, String _message) {
		if (_view != null) {
			javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_caller),
					_message, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
		}
		else
			javax.swing.JOptionPane.showMessageDialog(_simulation
					.getParentComponent(), _message, _title,
					javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _message) {
		if (_view != null)
			_view.print(_message);
		else
			System.out.print(_message);
	}

	public void _println(String _message) {
		if (_view != null)
			_view.println(_message);
		else
			System.out.println(_message);
	}

	public void _println() {
		if (_view != null)
			_view.println();
		else
			System.out.println();
	}

	public void _clearMessages() {
		if (_view != null)
			_view.clearMessages();
	}

	/**
	 * Builds a new DecimalFormat on each call; for example, pattern "0.00" turns 3.14159 into
	 * "3.14".
	 */
	public String _format(double _value, String _format) {
		return new java.text.DecimalFormat(_format).format(_value);
	}

	public String _getParameter(String _name) {
		// Applet parameters win; otherwise the arguments are scanned as "-name value" pairs, so
		// {"-speed","3"} gives "3" for "speed". A trailing "-speed" with no value, or no match,
		// gives null.
		if (__theApplet != null)
			return __theApplet.getParameter(_name);
		if (__theArguments == null)
			return null;
		for (int _i = 0; _i < __theArguments.length; _i++) {
			if (__theArguments[_i].equals("-" + _name)
					&& _i + 1 < __theArguments.length)
				return __theArguments[_i + 1];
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
		return __theApplet != null;
	}

	public void _setParentComponent(String _frameString) {
		_simulation.setParentComponent(_frameString);
	}

	public boolean _saveImage(String _filename, String _elementName) {
		return _simulation.saveImage(_filename, _elementName);
	}

	public boolean _saveState(String _filename) {
		return _simulation.saveState(_filename);
	}

	public boolean _saveVariables(String _filename, String _vars) {
		return _simulation.saveVariables(_filename, _vars);
	}

	public boolean _saveVariables(String _filename, java.util.ArrayList _varList) {
		return _simulation.saveVariables(_filename, _varList);
	}

	public boolean _saveText(String _filename, String _text) {
		return _simulation.saveText(_filename, _text);
	}

	public boolean _saveText(String _filename, StringBuffer _buffer) {
		return _simulation.saveText(_filename, _buffer);
	}

	public boolean _readState(String _filename) {
		return _simulation.readState(_filename);
	}

	public boolean _readVariables(String _filename, String _varNames) {
		return _simulation.readVariables(_filename, (URL) null, _varNames);
	}

	public boolean _readVariables(String _filename, java.util.ArrayList _varList) {
		return _simulation.readVariables(_filename, (URL) null, _varList);
	}

	public String _readText(String _filename) {
		return _simulation.readText(_filename);
	}

	public boolean _setVariables(String _varNames, String _values,
			String _delimiter) {
		return _simulation.setVariables(_varNames, _values, _delimiter);
	}

	public boolean _setVariables(String _pairs) {
		return _simulation.setVariables(_pairs);
	}

	public String _getVariables(String _varNames) {
		return _simulation.getVariable(_varNames);
	}

	public void _clearView() {
		if (_view != null)
			_view.initialize();
	}

	public void _resetView() {
		if (_view != null) {
			_view.reset();
			_view.initialize();
		}
	}

	public void _onExit() {
		// External apps are told to quit before the view's exit handling runs.
		_external.quit();
		_view.onExit();
	}

	// ----------------------------------------
	// Init Method
	// ----------------------------------------

	public MethodWithOneParameter __initMethod = null;

	// ----------------------------------------
	// External apps' init command
	// ----------------------------------------

	public String _externalInitCommand(String _id) {
		// Always returns an empty string, so no init command is sent to any external app.
		return new StringBuffer().toString();
	}

	public synchronized void _externalSetValues(boolean all, ExternalApp _app) {
	}

	public synchronized void _externalGetValues(boolean all, ExternalApp _app) {
	}

	// ----------------------------------------
	// External apps
	// ----------------------------------------

	private ExternalAppsHandler _external = new ExternalAppsHandler("telvivik.jar", this);

	// ----------------------------------------
	// Variables
	// ----------------------------------------

	public double range = 200.0;

	public double xmin = -range / 2.0;
	public double xmax = range / 2.0;
	public double ymin = -range / 2.0;
	public double ymax = range / 2.0;

	public double t = 0.0;
	public double dt = 0.05;

	public double size = range / 10.0;
	public double size2 = size / 2.0;
	public double size4 = size / 4.0;
	public String label = "play";

	public double zero = 0.0;
	/**
	 * The derived values below are computed once here in declaration order; reset() repeats the
	 * same formulas so both paths agree.
	 */
	public double w = 0.8*range;  // width of the body
	public double w2 = w/2.0 ;  // half width
	public double h = w/2.0;  // height of the body
	public double h2 = h/2.0;
	public double cta = 5.0*Math.PI/180;  // tilt angle
	public double omega = 0.0;
	public double cs = Math.cos(cta);
	public double sc = Math.sin(cta);
	public double m = 30.0;
	/**
	 * With w2 = 80 and h2 = 40, R2 = 8000 and I = 2 * 30 * 8000 = 480000.
	 */
	public double R2 = w2*w2 + h2*h2;
	public double I = 2*m*R2;  // moment of inertia
	public double g = 980.0;  // gravity
	/**
	 * Stays 0 until _initialization1 or setPXY sets it, so omega's rate is zero before then.
	 */
	public double cst = 0;
	public double mg = m*g;
	public double x = 0.0;
	public double y = ymax/2.0;
	public double x2 = x+h2*sc;
	public double y2 = y-h2*cs;
	public double xl = x2-w2*cs;
	public double yl = y2-w2*sc;
	public double xr = x2+w2*cs;
	public double yr = y2+w2*sc;
	public double xc = 0.0;  // center of gravity
	public double yc = 0.0;
	public int n = 100;  // number of points of the outline
	/**
	 * Left unallocated until reset() creates arrays of length n; setPXY writes into them, so reset
	 * must run first.
	 */
	public double[] PX;
	public double[] PY;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String l_cg = "c.g.";
	private _ODE_evolution1 _ODEi_evolution1;

	// ----------------------------------------
	// Initialization of Model evolution 1
	// ----------------------------------------

	public void _initialization1() {
		omega = 0.0;
		// Gives cst = -30 * 980 * 80 / 480000 = -4.9 with the default values, the coefficient in
		// omega's rate.
		cst = -m*g*h/I;
		cta = 5.0*Math.PI/180;  // initial angle
		t = 0.0;
	}

	// ----------------------------------------
	// External ODE evolution 1
	// ----------------------------------------

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		private double[] __state = null;
		// independent and dependent variables
		private double _cta;
		private double _omega;
		private double _t;

		_ODE_evolution1() {
			initArrays();
			__solver = new RK4(this);
			// Set once here; step() reapplies dt each time, so a later change to dt takes effect
			// on the next step.
			__solver.initialize(dt);
		}

		private void initArrays() {
			__state = new double[3];
		}

		void step() {
			// The solver advances the array that getState returned; the three reads below copy the
			// result back in the same order getState wrote it.
			__solver.setStepSize(dt);
			__solver.step();
			int _index = 0;
			cta = __state[_index++];
			omega = __state[_index++];
			t = __state[_index++];
		}

		public double[] getState() {
			int _index = 0;
			__state[_index++] = cta;
			__state[_index++] = omega;
			__state[_index++] = t;
			return __state;
		}

		public void getRate(double[] _state, double[] _rate) {
			int _index = 0;
			_cta = _state[_index++];
			_omega = _state[_index++];
			_t = _state[_index++];
			_index = 0;
			_rate[_index++] = _ODE_evolution1_1(_cta, _omega, _t);
			_rate[_index++] = _ODE_evolution1_2(_cta, _omega, _t);
			// A rate of 1 makes t grow by exactly dt each step.
			_rate[_index++] = 1;  // it is convenient to have t as one of the variables
		}

		private double _ODE_evolution1_1(double cta,double omega,double t) {
			return omega;
		}

		private double _ODE_evolution1_2(double cta,double omega,double t) {
			// omega' = cst * sin(cta). At cta = 5 degrees, sin is about 0.0872, so omega' is about
			// -0.43 with cst = -4.9.
			return (cst*Math.sin(cta));
		}

	} // end of ODE ODE_evolution1

	// ----------------------------------------
	// Constraint Methods of Model evolution 1
	// ----------------------------------------

	public void _constraints1() {
	   // (x2, y2) lies h2 below the pivot (x, y) along the tilted axis; (xl, yl) and (xr, yr) lie
	   // w2 to each side along the flat edge. (xc, yc) sits a further size2 down. At cta = 0 with
	   // y = 50: y2 = 10, the edge runs from x = -80 to x = 80, and yc = 0.
	   cs = Math.cos(cta);
	   sc = Math.sin(cta);
		x2 = x + h2*sc;
		y2 = y - h2*cs;
		xr = x2 + w2*cs;
		yr = y2 + w2*sc;
		xl = x2 - w2*cs;
		yl = y2 - w2*sc;
		xc = x2 + size2*sc;
		yc = y2 - size2*cs;

	   setPXY();  // set the value of PX[] and PY[]
	}

	// ----------------------------------------
	// Model Methods for evolution Element 1
	// ----------------------------------------


	public void playpause(){
		// Compared by reference, so label must be assigned from l_play or l_pause for the toggle
		// to switch; otherwise it always takes the pause branch.
		if (label == l_play){
			label = l_pause;
			_play();    
		}else{
			label = l_play;
			_pause();    
		}
	}

	public void zh_tw(){
		// Replaces the captions shown on the controls and then reinitializes. The label is set
		// from the new l_play so the reference test in playpause still matches.
		l_play = "\u013d\u02dd\u00A9\u0144";
		l_reset = "\u00AD\u00AB\u0142]";
		l_pause = "\u013d\u010C\u00B0\u00B1";
		l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
		l_cg = "\u00AD\u00AB\u00A4\u00DF";
		label = l_play;
		_initialize();
	}

	public void locale(String _locale){
		if (_locale.equals("zh_tw"))
			zh_tw();
	}

	/**
	 * Computed once from the starting n = 100, giving pi/99, so the outline spans exactly 0 to pi
	 * in n points.
	 */
	double dc = Math.PI/(n-1);
	double x0, y0;

	public void setPXY() {

// Equals the value set in _initialization1, since h2 * 2.0 equals h.
cst = -m*g*h2*2.0/I;

		cs = Math.cos(cta);
	    sc = Math.sin(cta);
		// Each point lies on a half ellipse with semi-axes w2 and h2, shifted so its flat edge
		// sits at -h2. It is rotated by cta and raised by y but not shifted by x. k = 0 gives (80,
		// -40) before rotation, k = 99 gives (-80, -40), and the middle points reach (0, 0).
		for (int k = 0; k < n; k++) {
			x0 = w2*Math.cos(k*dc);
			y0 = h2*Math.sin(k*dc)-h2;
			PX[k] = cs*x0-sc*y0;
			PY[k] = sc*x0+cs*y0+y;
		}
	}

	// ----------------------------------------
	// Methods
	// ----------------------------------------

	public double _method_for_Particlecm_sizex() {
		return size / 8;

	}

	public double _method_for_Particlecm_sizey() {
		return size / 8;

	}

	public double _method_for_Arrowc_sizey() {
		return y-ymin;   // arrow size

	}

	public double _method_for_Arrowcm_sizey() {
		// Twice the length of each corner arrow, which returns -m; the negative sign points it
		// down.
		return -2*m;   // twice the mass

	}

	public double _method_for_Textcm_y() {
		return yc - size / 2;

	}

	public double _method_for_Arrowm1g_x() {
		// Places the arrow a further size2 down the tilted axis from the right corner, matching
		// the offset used for the centre of gravity.
		return xr+size2*sc;

	}

	public double _method_for_Arrowm1g_y() {
		return yr-size2*cs;

	}

	public double _method_for_Arrowm1g_sizey() {
		return -m;

	}

	public double _method_for_Arrowm2g_x() {
		return xl+size2*sc;

	}

	public double _method_for_Arrowm2g_y() {
		return yl-size2*cs;

	}

	public double _method_for_Arrowm2g_sizey() {
		return -m;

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

	public double _method_for_Sliderh_minimum() {
		// Gives -100 to 100 with range = 200, the same span as the x and y bounds.
		return -range/2;

	}

	public double _method_for_Sliderh_maximum() {
		return range/2;

	}

	public void _method_for_Sliderh_dragaction() {
		// Dragging this slider leaves the body at rest at its new setting instead of keeping the
		// old angular velocity.
		omega = 0.0;

	}

	public double _method_for_Slidercta_minimum() {
		// Limits the tilt to plus or minus 90 degrees.
		return -Math.PI/2.0;

	}

	public double _method_for_Slidercta_maximum() {
		return +Math.PI/2.0;

	}

	// ----------------------------------------
	// Reset of model
	// ----------------------------------------

	public void reset() {
		range = 200.0;
		xmin = -range / 2.0;
		xmax = range / 2.0;
		ymin = -range / 2.0;
		ymax = range / 2.0;
		t = 0.0;
		dt = 0.05;
		size = range / 10.0;
		size2 = size / 2.0;
		size4 = size / 4.0;
		label = "play";
		zero = 0.0;
		w = 0.8*range;  // width of the body
		w2 = w/2.0 ;  // half width
		h = w/2.0;  // height of the body
		h2 = h/2.0;
		cta = 5.0*Math.PI/180;  // tilt angle
		omega = 0.0;
		cs = Math.cos(cta);
		sc = Math.sin(cta);
		m = 30.0;
		R2 = w2*w2 + h2*h2;
		// No comment repeats here, but the value matches the field's initializer: 480000 by
		// default.
		I = 2*m*R2;
		g = 980.0;
		cst = 0;
		mg = m*g;
		x = 0.0;
		y = ymax/2.0;
		x2 = x+h2*sc;
		y2 = y-h2*cs;
		xl = x2-w2*cs;
		yl = y2-w2*sc;
		xr = x2+w2*cs;
		yr = y2+w2*sc;
		xc = 0.0;
		yc = 0.0;
		n = 100;
		// The outline arrays are sized from the n just reset, so they always hold exactly n points
		// for setPXY.
		PX = new double[n];
		for (int i = 0; i < n; i++) {
			PX[i] = 0.0;
		}
		PY = new double[n];
		for (int i = 0; i < n; i++) {
			PY[i] = 0.0;
		}
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_cg = "c.g.";

		// A new integrator per reset reads dt as just reset, so no solver state carries over from
		// a previous run.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	// ----------------------------------------
	// Initialization of Model
	// ----------------------------------------

	public void initialize() {
		_initialization1();
	}

	// ----------------------------------------
	// Evolution Model...
	// ----------------------------------------

	public synchronized void step() {
		// Synchronized so that a step does not overlap other synchronized calls on this model,
		// such as the external-app hooks.
		_ODEi_evolution1.step();
	}

	// ----------------------------------------
	// Constraints of Model...
	// ----------------------------------------

	public void update() {
		// Refreshes every derived coordinate and the outline from the current cta.
		_constraints1();
	}

}
