/*
 * Models two bodies moving along one axis, each with its own constant acceleration, stepped over
 * time by an Euler-Richardson integrator. It also records a snapshot of the run that the user can
 * scrub by time and then replay. The model keeps all of its state in public fields; the view and
 * the inner ODE class read and write these same fields. reset must run first, because it is the
 * only place that creates PT, PY1, PY2 and the integrator. initialize then sets the starting
 * values, step advances the bodies by dt, and update applies the constraints that stop the run and
 * record the snapshot.
 */
package xva2;

import java.awt.Frame;
import java.net.URL;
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

/**
 * Serves as both the simulation's model and a client of external applications; each control method
 * simply forwards to the simulation or the view it built.
 */
public class xva2_2 implements Model, ExternalClient {
// -------------------------------------------------
// Variables
// -------------------------------------------------
public xva2Simulation _simulation = null;
public xva2View _view = null;
public xva2_2 _model = this;
/**
 * Command-line arguments, used by _getParameter only when no applet is present.
 */
private String[] __theArguments = null;
private LauncherApplet __theApplet = null;
public MethodWithOneParameter __initMethod = null; // Used for loading
				// remote
				// applet's definitions


// -------------------------------------------------
// Main methods
// -------------------------------------------------

public static void main (String theArgs[]) {
	new xva2_2(theArgs);
}

public xva2_2 (String[] theArgs) {
	this(null, null, null, null, theArgs);
}

/**
 * The simulation is built last, because it receives this model; the view is then taken from the
 * simulation, so _view depends on the simulation existing.
 */
public xva2_2 (String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] theArgs) {
	// Preserve argument values
	__theArguments = theArgs;
	__theApplet = _applet;

	// Initialize the decimal separator.
	NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
	// The decimal-separator change is applied only when the default number format is a
	// DecimalFormat.
	if (_numberFormat instanceof java.text.DecimalFormat) {
		java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols();
		dfs.setDecimalSeparator('.');

	}

	// Build the simulation
	_simulation = new xva2Simulation(this, _name, _frame, _codeBase);
	_view = (xva2View) _simulation.getView();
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
	_simulation.play();
}

public void _pause () {
	_simulation.pause();
}

public void _step () {
	_simulation.step();
}

public void _setFPS (int _fps) {
	_simulation.setFPS(_fps);
}

public void _setDelay (int _delay) {
	_simulation.setDelay(_delay);
}

/**
 * The external apps are reset before the simulation, and the optional init method runs after it,
 * so remote commands apply to values that are already reset.
 */
public void _reset () {
	_external.reset();
	_simulation.reset();
	if (__initMethod != null) {
		__initMethod.invoke(0, this); // Execute initial commands (for
				// remote models)
	}
}

public void _initialize () {
	_external.reset();
	_simulation.initialize();
}

/**
 * When a view exists, the named element is the dialog's parent; otherwise the simulation's parent
 * component is used.
 */
public void _alert (String _element, String _title, String _message) {
	if (_view != null) JOptionPane.showMessageDialog(_view.getVisual(_element), _message, _title, JOptionPane.INFORMATION_MESSAGE);
	else JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
}

public void _print (String _msg) {
	if (_view != null) _view.print(_msg);
	else System.out.print(_msg);
}

public void _println (String _msg) {
	if (_view != null) _view.println(_msg);
	else System.out.println(_msg);
}

public void _println () {
	if (_view != null) _view.println();
	else System.out.println();
}

public void _clearMessages () {
	if (_view != null) _view.clearMessages();
}

public String _format (double _value, String _pattern) {
	return (new java.text.DecimalFormat(_pattern)).format(_value);
}

/**
 * An applet's parameters take priority; otherwise arguments are searched for "-name" followed by
 * its value. For example, with args {"-lang","zh_tw"}, _getParameter("lang") returns "zh_tw".
 */
public String _getParameter (String _name) {
	if (__theApplet != null) return __theApplet.getParameter(_name);
	if (__theArguments == null) return null;
	for (int i = 0; i < __theArguments.length; i++) {
		// A flag that is the last argument has no value and is skipped; the search then continues
		// through the later arguments and returns null if nothing else matches.
		if (__theArguments[i].equals("-" + _name)) { // does not contain the
								// "-"
			if (i + 1 < __theArguments.length) return __theArguments[i + 1]; // The
							// argument
							// that
							// follows
		}
	}
	return null;
}

public String[] _getArguments () {
	return __theArguments;
}

public boolean _isPlaying () {
	return _simulation.isPlaying();
}

public boolean _isPaused () {
	return _simulation.isPaused();
}

public boolean _isApplet () {
	return __theApplet != null;
}

public void _setParentComponent (String _parentID) {
	_simulation.setParentComponent(_parentID);
}

public boolean _saveImage (String fileName, String elementName) {
	return _simulation.saveImage(fileName, elementName);
}

public boolean _saveState (String fileName) {
	return _simulation.saveState(fileName);
}

public boolean _saveVariables (String fileName, String vars) {
	return _simulation.saveVariables(fileName, vars);
}

public boolean _saveVariables (String fileName, ArrayList vars) {
	return _simulation.saveVariables(fileName, vars);
}

public boolean _saveText(String fileName, String text) {
	return _simulation.saveText(fileName, text);
}

public boolean _saveText(String fileName, StringBuffer buffer)  {
	return _simulation.saveText(fileName, buffer);
}

public boolean _readState (String fileName) {
	return _simulation.readState(fileName);
}

public boolean _readVariables (String fileName, String vars) {
	return _simulation.readVariables(fileName, (URL) null, vars);
}

public boolean _readVariables (String fileName, ArrayList vars) {
	return _simulation.readVariables(fileName, (URL) null, vars);
}

public String _readText(String fileName) {
	return _simulation.readText(fileName);
}

public boolean _setVariables (String var, String value, String variables) {
	return _simulation.setVariables(var, value, variables);
}

public boolean _setVariables (String statements) {
	return _simulation.setVariables(statements);
}

public String _getVariables (String varNames) {
	return _simulation.getVariable(varNames);
}

public void _clearView () {
	if (_view != null) _view.initialize();
}

public void _resetView () {
	if (_view != null) {
		_view.reset();
		_view.initialize();
	}
}

public void _onExit () {
	_external.quit();
	_view.onExit();
}

public String _externalInitCommand (String _command) {
	StringBuffer buffer = new StringBuffer();
	return buffer.toString();
}

// -------------------------------------------------
// Interactive elements used
// -------------------------------------------------
public synchronized void _externalSetValues (boolean startingValues, ExternalApp _app) {
}

public synchronized void _externalGetValues (boolean startingValues, ExternalApp _app) {
}

/**
 * Created with this model as its client; _reset, _initialize and _onExit all depend on it.
 */
private ExternalAppsHandler _external = new ExternalAppsHandler("xva2.jar", this);

// -------------------------------------------------
// Variable definition
// -------------------------------------------------
public double range = 200.0;
/**
 * All bounds derive from range: with range 200, x runs from -100 to 100 and y from -10 to 10, and
 * size is 2.5.
 */
public double xmin = -range / 2.0;
public double xmax = range / 2.0;
public double ymin = -range / 20.0;
public double ymax = range / 20.0;
public double t = 0.0;
public double dt = 0.05;
public double size = range / 80.0;
public String label = "play";
public double zero = 0.0;
public int ns = 11;
public String l_play = "play";
public String l_pause = "pause";
public String l_reset = "reset";
public String l_init = "initialize";
/**
 * Starting positions and velocities that _initialization1 copies into the live state; both bodies
 * start at xmin, and body 2 has a starting speed of 20.
 */
public double x10 = xmin; // ***** INITIALIZED *****
public double x20 = xmin; // ***** INITIALIZED *****
public double v10 = 0.0; // ***** INITIALIZED *****
public double v20 = range / 10.0; // ***** INITIALIZED *****
/**
 * Live state that the integrator advances. vx2 is declared as 40, but _initialization1 overwrites
 * it with v20.
 */
public double x1 = xmin; // ***** INITIALIZED5 *****
public double y1 = size * 2.0;
public double vx1 = 0.0; // ***** INITIALIZED5 *****
public double x2 = xmin; // ***** INITIALIZED5 *****
public double y2 = -size * 2.0;
public double vx2 = range / 5.0; // ***** INITIALIZED5 *****
public double amax = range / 10.0;
public double a2 = 0.0;
public double vmax = range / 2.0;
public double a1 = amax / 2.0;
/**
 * Snapshot values (positions, velocities, time ts) that _constraints1 records during play and
 * dragt recomputes from ts.
 */
public double x1s = -100.0; // ***** INITIALIZED5 *****
public double x2s = -100.0; // ***** INITIALIZED5 *****
public double v1s = 0.0; // ***** INITIALIZED5 *****
public double v2s = 0.0; // ***** INITIALIZED5 *****
public double tmax = 5.0; // ***** INITIALIZED5 *****
/**
 * The time marker scales with tmax: 5 / 40 = 0.125.
 */
public double sizet = tmax / 40.0;
public double ts = 0.0; // ***** INITIALIZED5 *****
public double stroke = 2.0;
public boolean showt = false;
public double vscale = 0.5;
public int np = 4;
/**
 * Four-point arrays created in reset; index 1 holds the starting velocity and index 2 holds the
 * snapshot time or velocity.
 */
public double[] PT;
public double[] PY1;
public double[] PY2;
private _ODE_evolution1 _ODEi_evolution1; // Next-generation
													// integrator

// -------------------------------------------------
// Evolution and constraint code: evolution1
// -------------------------------------------------

private class _ODE_evolution1 implements ODE { // Next generation implementation
	/**
	 * Integrates x1, x2, vx1, vx2 and t as a single five-element state vector whose order must
	 * match in step, getState and getRate.
	 */
	private EulerRichardson __solver = null;
	private double[] __state = null;
	/**
	 * Five slots, one for each state variable, with t last.
	 */
	private void initArrays () {
		__state = new double[5];
	}

	_ODE_evolution1 () {
		initArrays();
		__solver = new EulerRichardson(this);
		__solver.initialize(dt);
	}

	/**
	 * The step size is reapplied on every call, so a change to dt takes effect at the next step;
	 * after stepping, the results are copied back into the model fields in state order.
	 */
	void step () {
		__solver.setStepSize(dt);
		__solver.step();
		int index = 0;
		x1 = __state[index++];
		x2 = __state[index++];
		vx1 = __state[index++];
		vx2 = __state[index++];
		t = __state[index++];
	}

	/**
	 * Copies the live fields into the reused array, so that any edits made between steps are
	 * picked up by the solver.
	 */
	public double[] getState () {
		int index = 0;
		__state[index++] = x1;
		__state[index++] = x2;
		__state[index++] = vx1;
		__state[index++] = vx2;
		__state[index++] = t;
		return __state;
	}

	private double _x1;
	private double _x2;
	private double _vx1;
	private double _vx2;
	private double _t;
	/**
	 * Unpacks the solver's trial state and writes one derivative per slot: position changes at the
	 * body's velocity, and velocity changes at the constant a1 or a2.
	 */
	public void getRate (double[] _inState, double[] _outRate) {
		int index = 0;
		_x1 = _inState[index++];
		_x2 = _inState[index++];
		_vx1 = _inState[index++];
		_vx2 = _inState[index++];
		_t = _inState[index++];

		index = 0;
		_outRate[index++] = _ODE_evolution1_1(_x1, _x2, _vx1, _vx2, _t); // x1
		_outRate[index++] = _ODE_evolution1_2(_x1, _x2, _vx1, _vx2, _t); // x2
		_outRate[index++] = _ODE_evolution1_3(_x1, _x2, _vx1, _vx2, _t); // vx1
		_outRate[index++] = _ODE_evolution1_4(_x1, _x2, _vx1, _vx2, _t); // vx2
		// Time advances at a rate of 1, so t matches simulated seconds.
		_outRate[index++] = 1.0; // time variable
	}

	// / <method name="_evolution1_derivative">
	private double _ODE_evolution1_1 (double _x1, double _x2, double _vx1, double _vx2, double _t) {
		return _vx1;
	}

	// / <method name="_evolution1_derivative">
	private double _ODE_evolution1_2 (double _x1, double _x2, double _vx1, double _vx2, double _t) {
		return _vx2;
	}

	// / <method name="_evolution1_derivative">
	private double _ODE_evolution1_3 (double _x1, double _x2, double _vx1, double _vx2, double _t) {
		return a1;
	}

	// / <method name="_evolution1_derivative">
	private double _ODE_evolution1_4 (double _x1, double _x2, double _vx1, double _vx2, double _t) {
		return a2;
	}

}

/**
 * The y values are reset each update so that the bodies stay on fixed rows, 5 above and 5 below
 * the axis.
 */
public void _constraints1 () {
	y1 = size * 2.0;
	y2 = -size * 2.0;
	if (_isPlaying()) {
		// Once either body passes xmax, the run is marked finished, the snapshot is recomputed and
		// play is toggled off. With the defaults, body 1 (at rest, a1 = 10) covers 200 in about
		// 6.32 s, which is before body 2 at a speed of 20 needs 10 s.
		if (x1 > xmax || x2 > xmax) {
			showt = true;
			dragt();
			playpause();
		}
		// dragt above uses the ts from the previous update; here the snapshot is overwritten with
		// the current state.
		x1s = x1;
		x2s = x2;
		v1s = vx1;
		v2s = vx2;
		ts = t;
		// tmax only grows, so the time axis stretches to cover longer runs.
		if (t > tmax) tmax = t;
	}
}

/**
 * Toggles play based on whether label currently holds l_play, then swaps label so that the button
 * text names the next action.
 */
public void playpause () {
	if (label == l_play) {
		label = l_pause;
		_play();
	}
	else {
		label = l_play;
		_pause();
	}
}

/**
 * Swaps in replacement labels, resets label to the new l_play so that playpause keeps toggling
 * correctly, and reinitializes.
 */
public void zh_tw () {
	l_play = "\u013d\u02dd\u00a9\u0144";
	l_reset = "\u00ad\u00ab\u0142]";
	l_pause = "\u013d\u010c\u00b0\u00b1";
	l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
	label = l_play;
	_initialize();
}

/**
 * Only "zh_tw" is recognised; any other value leaves the labels unchanged, and a null argument
 * throws.
 */
public void locale (String _language) {
	if (_language.equals("zh_tw")) zh_tw();
}

/**
 * Recomputes the snapshot in closed form, x0 + v0·t + a·t²/2. For example, with ts = 2: v1s = 0 +
 * 10·2 = 20, x1s = -100 + 0 + 10·4/2 = -80, and x2s = -100 + 20·2 = -60.
 */
public void dragt () {
	PY1[2] = v1s = v10 + a1 * ts;
	PY2[2] = v2s = v20 + a2 * ts;
	x1s = x10 + v10 * ts + a1 * ts * ts / 2;
	x2s = x20 + v20 * ts + a2 * ts * ts / 2;
	PT[2] = PT[3] = ts;
}

/**
 * Moves the bodies to the snapshot positions chosen by dragging.
 */
public void drag () {
	x1 = x1s;
	x2 = x2s;
}

/**
 * Starting-value sliders work only while paused and before a run has ended; each drag
 * reinitializes the run with the new value.
 */
public boolean _method_for_Sliderv1_enabled () {
	return (!showt && _isPaused());
}

public void _method_for_Sliderv1_dragaction () {
	_initialize();
}

public boolean _method_for_Slidera1_enabled () {
	return (!showt && _isPaused());
}

public void _method_for_Slidera1_dragaction () {
	_initialize();
}

public void _method_for_Slidert_dragaction () {
	dragt();
}

public boolean _method_for_Sliderv2_enabled () {
	return (!showt && _isPaused());
}

public void _method_for_Sliderv2_dragaction () {
	_initialize();
}

public boolean _method_for_Slidera2_enabled () {
	return (!showt && _isPaused());
}

public void _method_for_Slidera2_dragaction () {
	_initialize();
}

public void _method_for_reset_action () {
	_reset();
}

public void _method_for_initialize_action () {
	_initialize();
}

public void _method_for_playpause_action () {
	playpause();
}

/**
 * The images are drawn at four times size, which is 10 with the defaults.
 */
public double _method_for_Image_sizex () {
	return size * 4.0;
}

public double _method_for_Image_sizey () {
	return size * 4.0;
}

/**
 * Dragging the images is turned off once a run has ended.
 */
public boolean _method_for_Image_enabled () {
	return !showt;
}

public void _method_for_Image_dragaction () {
	drag();
}

public double _method_for_Image2_sizex () {
	return size * 4.0;
}

public double _method_for_Image2_sizey () {
	return size * 4.0;
}

public boolean _method_for_Image2_enabled () {
	return !showt;
}

public void _method_for_Image2_dragaction () {
	drag();
}

/**
 * Restores every field to its declared default, then builds the arrays and the integrator that
 * initialize and step require.
 */
public void reset () {
	range = 200.0;
	xmin = -range / 2.0;
	xmax = range / 2.0;
	ymin = -range / 20.0;
	ymax = range / 20.0;
	t = 0.0;
	dt = 0.05;
	size = range / 80.0;
	label = "play";
	zero = 0.0;
	ns = 11;
	l_play = "play";
	l_pause = "pause";
	l_reset = "reset";
	l_init = "initialize";
	x10 = xmin; // ***** INITIALIZED *****
	x20 = xmin; // ***** INITIALIZED *****
	v10 = 0.0; // ***** INITIALIZED *****
	v20 = range / 10.0; // ***** INITIALIZED *****
	x1 = xmin; // ***** INITIALIZED5 *****
	y1 = size * 2.0;
	vx1 = 0.0; // ***** INITIALIZED5 *****
	x2 = xmin; // ***** INITIALIZED5 *****
	y2 = -size * 2.0;
	vx2 = range / 5.0; // ***** INITIALIZED5 *****
	amax = range / 10.0;
	a2 = 0.0;
	vmax = range / 2.0;
	a1 = amax / 2.0;
	x1s = -100.0; // ***** INITIALIZED5 *****
	x2s = -100.0; // ***** INITIALIZED5 *****
	v1s = 0.0; // ***** INITIALIZED5 *****
	v2s = 0.0; // ***** INITIALIZED5 *****
	tmax = 5.0; // ***** INITIALIZED5 *****
	sizet = tmax / 40.0;
	ts = 0.0; // ***** INITIALIZED5 *****
	stroke = 2.0;
	showt = false;
	vscale = 0.5;
	np = 4;
	// PT indices 2 and 3 hold the snapshot time, which starts at 0.
	PT = new double[] { 0.0, 0.0, ts, ts };
	PY1 = new double[] { 0.0, 0.0, 0.0, 0.0 };
	PY2 = new double[] { 0.0, 0.0, 0.0, 0.0 };
	// A new integrator is created here so that it starts from the default dt.
	_ODEi_evolution1 = new _ODE_evolution1();
}

/**
 * Copies the starting values into both the live and the snapshot fields and clears the finished
 * flag, so a new run can start from t = 0.
 */
public void _initialization1 () {
	x1s = x1 = x10;
	x2s = x2 = x20;
	t = 0.0;
	ts = 0.0;
	// PY1 and PY2 must already exist, which means reset must have run before this.
	vx1 = v1s = PY1[1] = v10;
	vx2 = v2s = PY2[1] = v20;
	showt = false;
}

public void initialize () {
	_initialization1();
}

/**
 * Synchronized so that one integration step does not interleave with other synchronized access to
 * the model.
 */
public synchronized void step () {
	_ODEi_evolution1.step();
}

/**
 * Runs after each step, applying the constraints and the end-of-run check.
 */
public void update () {
	_constraints1();
}

}
