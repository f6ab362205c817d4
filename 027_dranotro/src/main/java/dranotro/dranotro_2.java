package dranotro;

import java.awt.Color;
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

public class dranotro_2 implements Model, ExternalClient {
	public dranotroSimulation _simulation = null;
	public dranotroView _view = null;
	public dranotro_2 _model = this;
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null; // to call the reset method

	/* Variables */
	public double range = 200, xmin = -range, xmax = range, ymin = -range / 2, ymax = range / 2, t = 0, dt = 0.05, size = range / 40, size2 = size / 2, size4 = 0;
	public String label = "play";
	public double zero = 0, h = range / 5, h2 = 0.1, stroke = 3;
	public String l_play = "play", l_pause = "pause", l_reset = "reset", l_init = "initialize", l_msg = "Hide part of light path", l_focus = "Focus point";
	public double x = 0, y = 0, f = range / 4, x1 = x + f, x2 = x - f, p = x - 2 * f, q = 0, lh = range / 2;
	public int n = 15;
	public double[] xp1, yp1, xp2, yp2, dxp1, dyp1, dxp2, dyp2;
	public double ly = h / 2, vxp = 0, vyp = 0;
	public int block[], stage[];
	public double c = range, bx = p / 2, bh = lh / 2;
	public Object clr = null;
	public int bcount = 0;

	/** Simple main application to launch the simulation */
	public static void main(String[] _args) {
		new dranotro_2(_args);
	}

	/** Simple Constructor */
	public dranotro_2(String[] _args) {
		this(null, null, null, null, _args);
	}

	/** Constructor use by the EJS framework */
	public dranotro_2(String _name, Frame _frame, URL _appletArchiveBase, LauncherApplet _theApplet, String[] _args) {
		__theArguments = _args;
		__theApplet = _theApplet;
		// Assign default simulation
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat)
			((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new dranotroSimulation(this, _name, _frame, _appletArchiveBase);
		_view = (dranotroView) _simulation.getView();
	}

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

	public void _setFPS(int fps) {
		_simulation.setFPS(fps);
	}

	public void _setDelay(int delay) {
		_simulation.setDelay(delay);
	}

	public void _reset() {
		// External programs are reset first, then the simulation, and the init method is called
		// last so it sees the reset values.
		_external.reset();
		_simulation.reset();
		if (__initMethod != null)
			__initMethod.invoke(0, this);
	}

	public void _initialize() {
		_external.reset();
		_simulation.initialize();
	}

	public void _alert(String _element, String _title, String _msg) {
		if (_view != null)
			JOptionPane.showMessageDialog(_view.getVisual(_element), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _st) {
		if (_view != null)
			_view.print(_st);
		else
			System.out.print(_st);
	}

	public void _println(String _st) {
		if (_view != null)
			_view.println(_st);
		else
			System.out.println(_st);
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

	public String _format(double _arg, String _pattern) {
		return new DecimalFormat(_pattern).format(_arg);
	}

	public String _getParameter(String _parName) {
		// An applet's parameters take priority; otherwise arguments are read as "-name value"
		// pairs, and a name given last with no value yields null.
		if (__theApplet != null)
			return __theApplet.getParameter(_parName);
		if (__theArguments == null)
			return null;
		for (int i = 0; i < __theArguments.length; i++)
			if (__theArguments[i].equals("-" + _parName) && (i + 1) < __theArguments.length) {
				return __theArguments[i + 1];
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

	public void _setParentComponent(String _componentName) {
		_simulation.setParentComponent(_componentName);
	}

	public boolean _saveImage(String _filename, String _elementName) {
		return _simulation.saveImage(_filename, _elementName);
	}

	public boolean _saveState(String _filename) {
		return _simulation.saveState(_filename);
	}

	public boolean _saveVariables(String _filename, String _list) {
		return _simulation.saveVariables(_filename, _list);
	}

	public boolean _saveVariables(String _filename, ArrayList _varNames) {
		return _simulation.saveVariables(_filename, _varNames);
	}

	public boolean _saveText(String _filename, String _text) {
		return _simulation.saveText(_filename, _text);
	}

	public boolean _saveText(String _filename, StringBuffer _text) {
		return _simulation.saveText(_filename, _text);
	}

	public boolean _readState(String _filename) {
		return _simulation.readState(_filename);
	}

	public boolean _readVariables(String _filename, String _list) {
		return _simulation.readVariables(_filename, (URL) null, _list);
	}

	public boolean _readVariables(String _filename, ArrayList _varNames) {
		return _simulation.readVariables(_filename, (URL) null, _varNames);
	}

	public String _readText(String _filename) {
		return _simulation.readText(_filename);
	}

	public boolean _setVariables(String _list, String _values, String _error) {
		return _simulation.setVariables(_list, _values, _error);
	}

	public boolean _setVariables(String _statements) {
		return _simulation.setVariables(_statements);
	}

	public String _getVariables(String _list) {
		return _simulation.getVariable(_list);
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
		_external.quit();
		_view.onExit();
	}

	/** The following methods are independent from the _simulation information. */
	/* Initialization of external programs. */
	public String _externalInitCommand(String commLabel) {
		StringBuffer commSt = new StringBuffer();

		return commSt.toString();
	}

	/* Set values to external program variables. */
	public synchronized void _externalSetValues(boolean add, ExternalApp ex) {
	}

	/* Get values from external program variables. */
	public synchronized void _externalGetValues(boolean add, ExternalApp ex) {
	}

	/**
	 * Field initializers run before the constructor body, so _external exists before the
	 * simulation is created and may call back.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler("dranotro.jar", this);

	/* Initialization method */
	public void _initialization1() {
		// draglight already rebuilds the rays through updateaction; the loop below returns every
		// particle to the source.
		draglight();
		for (int i = 0; i < n; i++) {
			xp1[i] = p;
			yp1[i] = ly;
			block[i] = -1; // -1: not blocked, 1: stopped by the block
			stage[i] = 0;
		}
		bcount = 0;
		t = 0;
	}

	/* Time evolution method */
	public void _evolution1() {
		t = t + dt;
	}

	/* Collision with the block and the lens */
	public void _constraints1() {
		double vx = 0, vy = 0;
		int total = 0;
		// On the first step t has only reached dt, so particles stay at the source for one frame.
		if (t > dt) {
			for (int i = 0; i < n; i++) {
				if (block[i] == 1) {
					total++;
				} else if (xp1[i] < x) { // incident beam
					vx = dxp1[i];
					vy = dyp1[i];
				} else { // refracted beam
					if (xp1[i] < xmax) {
						// (dxp2, dyp2) runs from the image point toward the lens point, which
						// points backwards when the image lies right of the lens, so it is negated
						// to keep the particle moving right.
						if (dxp2[i] < 0) {
							vx = -dxp2[i];
							vy = -dyp2[i];
						} else {
							vx = dxp2[i];
							vy = dyp2[i];
						}
					} else {
						vx = dxp1[i];
						vy = dyp1[i];
						total++; // particles arrive the screen
					}
				}
				// redirect particle before collision
				if (block[i] < 1) {
					// Every particle moves at speed c whatever its direction; v0 is never zero
					// here because dxp1 = x - p and dxp2 = x - q stay nonzero while the object and
					// image are off the lens.
					double v0 = Math.sqrt(vx * vx + vy * vy);
					vxp = vx * c / v0;
					vyp = vy * c / v0;
					double xn = xp1[i] + vxp * dt, yn = yp1[i] + vyp * dt;
					// A sign change of the distance to bx between now and the next step means the
					// particle crosses the block plane during this step.
					if ((bx - xp1[i]) * (bx - xn) < 0) { // found collision with the block
						double dt1 = (bx - xp1[i]) / vxp;
						// The product is positive only when |yn| > bh, so the block stops
						// particles outside the open gap from -bh to bh and lets the rest pass.
						if ((yn - bh) * (yn + bh) > 0) { // block particles; otherwise go straight
							block[i] = 1;
							xn = bx;
							// Moving only for dt1, the time needed to reach bx, leaves the stopped
							// particle on the block face instead of past it.
							yn = yp1[i] + vyp * dt1; // put particle at the appropriate point before the block
							total++;
							bcount++;
							// Fades the beam with the square of the share still passing; for
							// example n = 15 and bcount = 5 give 255 * 100 / 225, which truncates
							// to 113.
							int trans = (int) (255.0 * (n - bcount) * (n - bcount) / n / n);
							clr = new Color(0, 0, trans, trans);// increse particle transparency
						}
					} else if ((x - xp1[i]) * (x - xn) < 0) { // found collision
						// Snapping to exactly x matters: at xp1 == x the "xp1[i] < x" test fails,
						// so the next step switches this particle to the refracted direction right
						// at the lens plane.
						double dt1 = (x - xp1[i]) / vxp;
						xn = x;
						yn = yp1[i] + vyp * dt1; // put particle at the right point before collision for thin lens
					}
					xp1[i] = xn;
					yp1[i] = yn;
				}
			}
		}
		// total counts particles that were stopped or are beyond xmax; once all n qualify, the run
		// restarts.
		if (total == n) { // finish conditions
			_initialize();
		}
	}

	/* Method to play or to pause */
	public void playpause() {
		// Reference comparison works only because label is always assigned from l_play or l_pause,
		// or from the "play" literal that matches l_play; zh_tw resets label to the new l_play for
		// the same reason.
		if (label == l_play) {
			label = l_pause;
			_play();
		} else {
			label = l_play;
			_pause();
		}
	}

	/* Locale */
	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_reset = "\u00ad\u00ab\u0142]";
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_msg = "\u013e\u00d7\u00a6\u00ed\u0142\u02c7\u00a4\u0154\u0104\u00fa\u02ddu";
		l_focus = "\u00b5J\u00c2I";
		label = l_play;
		_initialize();
	}

	public void locale(String _locale) {
		if (_locale.equals("zh_tw"))
			zh_tw();
	}

	/* Public methods for GUI */
	public void dragf1() {
		// Keeps the focal length at least size (5 for range 200) and the two foci symmetric about
		// the lens.
		if (x1 < x + size)
			x1 = x + size; // not less than size
		f = x1 - x;
		x2 = x - f;
		updateaction();
	}

	public void dragf2() {
		if (x2 > x - size)
			x2 = x - size; // not less than size
		f = x - x2;
		x1 = x + f;
		updateaction();
	}

	public void draglight() {
		// Keeps the light source between the axis and the object top h.
		if (ly > h)
			ly = h; // within height h
		else if (ly < 0)
			ly = 0; // within height 0
		updateaction();
	}

	public void updateaction() {
		double dy = lh / n, y0;
		zero = 0;
		x1 = x + f;
		x2 = x - f; // lens focus 1 and 2
		if (x - p != f) {
			// Thin lens equation with the lens at x; with the defaults x = 0, f = 50, p = -100 it
			// gives q = 50 * 100 / 50 = 100.
			q = x + f * (x - p) / (x - p - f);
		} else
			q = 100000;
		// Magnification -(q - x) / (x - p); the defaults give -1, so h2 = -40 and the image is inverted.
		h2 = -(q - x) / (x - p) * h; // image height
		// Rays are spaced dy apart across the lens height lh; with lh = 100 and n = 15, dy = 6.67,
		// and the first ray aims at lens height -46.67, measured from the source height ly.
		y0 = -lh / 2 + dy / 2 - ly; // direction of the first ray
		for (int i = 0; i < n; i++) {
			xp1[i] = p;
			yp1[i] = ly; // incident particle from the origin
			dxp1[i] = x - p;
			dyp1[i] = y0 + i * dy;
			xp2[i] = q;
			yp2[i] = h2;// image point
			dxp2[i] = x - q;
			// The lens point height minus the image of the light point (ly * h2 / h, the same
			// value as imageL_y).
			dyp2[i] = dyp1[i] + ly - ly * h2 / h;
			block[i] = -1; // not blocked
			stage[i] = 0;
		}
		bcount = 0; // block number
		t = 0; // time
		clr = new Color(0, 0, 255); // blue
		_resetView();
	}

	public void block() {
		bh = xmax / 10;
		// Pausing through playpause keeps the button label in step with the run state.
		if (_isPlaying())
			playpause();
		_initialize();
	}

	/** This method is invoked when the user presses the button labeled "reset" */
	public void _method_for_reset_action() {
		_reset();
	}

	/** This method is invoked when the user presses the button labeled "initialize" */
	public void _method_for_initialize_action() {
		_initialize();
	}

	/** This method is invoked when the user presses the button labeled "playpause" */
	public void _method_for_playpause_action() {
		playpause();
	}

	/** This method is invoked when the user presses the button labeled "Button" */
	public void _method_for_Button_action() {
		block();
	}

	/** This method is invoked when the user drags the object "lens" */
	public void _method_for_lens_dragaction() {
		updateaction();
	}

	/** This method returns values for the object named "baseline" */
	public double _method_for_baseline_sizex() {
		return range * 2;
	}

	/** This method is invoked when the user drags the object "f1" */
	public void _method_for_f1_dragaction() {
		dragf1();
	}

	/** This method is invoked when the user drags the object "f2" */
	public void _method_for_f2_dragaction() {
		dragf2();
	}

	/** This method is invoked when the user drags the object "objectp" */
	public void _method_for_objectp_dragaction() {
		updateaction();
	}

	/** This method is invoked when the user drags the object "light" */
	public void _method_for_light_dragaction() {
		draglight();
	}

	/** This method is invoked when the user drags the object "object" */
	public void _method_for_object_dragaction() {
		updateaction();
		// draglight clamps ly and then runs updateaction again, so the rays use the clamped source
		// height.
		draglight();
	}

	/** This method returns values for the object named "blocka" */
	public double _method_for_blocka_sizey() {
		return ymax - bh;
	}

	/** This method is invoked when the user drags the object "blocka" */
	public void _method_for_blocka_dragaction() {
		updateaction();
	}

	/** This method returns values for the object named "blockb" */
	public double _method_for_blockb_y() {
		return -bh;
	}

	/** This method returns values for the object named "blockb" */
	public double _method_for_blockb_sizey() {
		return ymin + bh;
	}

	/** This method is invoked when the user drags the object "blockb" */
	public void _method_for_blockb_dragaction() {
		updateaction();
	}

	/** This method returns values for the object named "imageL" */
	public double _method_for_imageL_y() {
		return ly * h2 / h;
	}

	/* Default values */
	public void reset() {
		range = 200; // range
		xmin = -range;
		xmax = range;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0;
		dt = 0.05;
		size = range / 40;
		size2 = size / 2;
		size4 = 0;
		label = "play";
		zero = 0;
		h = range / 5;
		h2 = 0.1;
		stroke = 3;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_msg = "Hide part of light path";
		l_focus = "Focus point";
		x = 0;
		y = 0; // origin
		f = range / 4;// focus
		x1 = x + f;// focus 1
		x2 = x - f;// focus 2
		p = x - 2 * f;// object
		q = 0;// image
		lh = range / 2;// lens hight
		// n must be set before the arrays below are allocated; every per-particle array has length
		// n and is indexed up to n - 1 elsewhere.
		n = 15; // number of particles

		xp1 = new double[n];
		for (int i = 0; i < n; i++) {
			xp1[i] = 0;
		}
		yp1 = new double[n];
		for (int i = 0; i < n; i++) {
			yp1[i] = 0;
		}
		xp2 = new double[n];
		for (int i = 0; i < n; i++) {
			xp2[i] = 0;
		}
		yp2 = new double[n];
		for (int i = 0; i < n; i++) {
			yp2[i] = 0;
		}
		dxp1 = new double[n];
		dyp1 = new double[n];
		dxp2 = new double[n];
		for (int i = 0; i < n; i++) {
			dxp2[i] = 0;
		}
		dyp2 = new double[n];
		for (int i = 0; i < n; i++) {
			dyp2[i] = 0;
		}

		ly = h / 2;
		vxp = 0;
		vyp = 0;
		block = new int[n];
		for (int i = 0; i < n; i++) {
			block[i] = -1; // -1: not blocked, 1: stopped by the block
		}
		stage = new int[n];
		for (int i = 0; i < n; i++) {
			stage[i] = 0;
		}
		c = range;
		// bx is derived from p, so it must come after p is set.
		bx = p / 2;// blockx
		bh = lh / 2;// block hight
		bcount = 0;
	}

	/* Initialization method */
	public void initialize() {
		_initialization1();
	}

	/* Time evolution method */
	public synchronized void step() {
		_evolution1();
	}

	/* Collision detection and handling */
	public void update() {
		_constraints1();
	}

}
