package block;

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

public class block_2 implements Model, ExternalClient {
	public blockSimulation _simulation = null;
	public blockView _view = null;
	public block_2 _model = this;
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	static LauncherApplet __theMainApplet = null;
	public MethodWithOneParameter __initMethod = null; // to call the reset method

	/* Variables */
	public double range = 100, xmin = -range, xmax = range, ymin = 0, ymax = range, t = 0, dt = 0.05, size = range / 20;
	public String label = "play";
	public String l_play = "play", l_pause = "pause", l_reset = "reset", l_init = "initialize", l_msg = "center of gravity";
	public int selected = -1; // the block being dragged, -1 for none
	public int nmax = 9, n = 4, n2 = n;
	public double width = range / 2, height = range / 10, width2 = width / 2, height2 = height / 2;
	public double[] X, Y; // bottom centre of each block, from the bottom of the stack up
	public double[] XC, YC, CG; // centre of gravity of the blocks resting on block i-1 (i and above), and its drop to that support
	public Object[] color;
	public String[] msg;
	public Object red = new Color(255, 0, 0, 128), blue = new Color(0, 0, 255, 128), yellow = Color.yellow;
	public double mx = 0, my = 0, xs = 0, ys = 0; // the pointer, and its offset from the picked block
	public int id = -1; // the block picked by the last press
	public double ss = 0, ids = 0; // sum of the centres and number of blocks above a support

	/** Simple main application to launch the simulation */
	public static void main(String[] _args) {
		new block_2(_args);
	}

	/** Simple Constructor */
	public block_2(String[] _args) {
		this(null, null, null, null, _args);
	}

	/** Constructor use by the EJS framework */
	public block_2(String _name, Frame _frame, URL _appletArchiveBase, LauncherApplet _theApplet, String[] _args) {
		__theArguments = _args;
		__theApplet = _theApplet;
		// Assign default simulation
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat)
			((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new blockSimulation(this, _name, _frame, _appletArchiveBase);
		_view = (blockView) _simulation.getView();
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
	private ExternalAppsHandler _external = new ExternalAppsHandler("block.jar", this);


	/* Initialization method */
	public void _initialization1() {
		layout();
	}

	/* The stack of n blocks, one on another, aligned */
	public void layout() {
		for (int i = 0; i < n; i++) {
			// All blocks start centred at xmin/2 (-50 with the defaults) and are stacked without
			// gaps, each one height (10) above the one below.
			X[i] = xmin / 2;
			Y[i] = ymin + i * height;
		}
		selected = -1;
		cg();
	}

	/*
	 * For each block i, the centre of gravity (XC, YC) of the blocks i..n-1 that rest on block i-1,
	 * and the drop CG from it to that support. That part stands when XC lies over the contact of
	 * block i with block i-1; the bottom block stands on the floor.
	 */
	public void cg() {
		ss = 0;
		ids = 0;
		// Walks from the top block down, so ss and ids accumulate the blocks at or above i. XC is
		// their mean x, which assumes equal blocks. YC is the mid-height of a stack of ids blocks
		// starting at Y[i].
		for (int i = n - 1; i >= 0; i--) {
			ss += X[i];
			ids++;
			XC[i] = ss / ids;
			YC[i] = Y[i] + ids * height2;
			CG[i] = Y[i] - YC[i];
			boolean stable = true;
			if (i > 0) {
				// Example: X[0]=0 and X[1]=20 with width2=25 gives lo=-5 and hi=25. XC[1]=20 lies
				// inside, so block 1 is stable.
				double lo = Math.max(X[i], X[i - 1]) - width2, hi = Math.min(X[i], X[i - 1]) + width2;
				stable = XC[i] >= lo && XC[i] <= hi;
			}
			// The block being dragged keeps its highlight over the stability colour.
			color[i] = (i == selected) ? yellow : (stable ? blue : red);
			msg[i] = stable ? "stable" : "falls";
		}
	}

	/* Puts the dropped block at the level where it was let go and stacks the others on each other */
	public void drop() {
		if (selected < 0)
			return;
		double xsel = X[selected];
		// The level comes from the drop height, rounded and clamped to 0..n-1. With the defaults,
		// Y=37 gives 3.7, which rounds to 4 and is clamped to 3 when n=4.
		int k = (int) Math.round((Y[selected] - ymin) / height);
		k = Math.max(0, Math.min(n - 1, k));
		// The dropped block is taken out first and the others close the gap. The next loop then
		// opens slot k. Both loops stay within the first n entries.
		for (int i = selected; i < n - 1; i++)
			X[i] = X[i + 1];
		for (int i = n - 1; i > k; i--)
			X[i] = X[i - 1];
		X[k] = xsel;
		// Every block is put back on the even stack, so only the x order and positions survive a
		// drop.
		for (int i = 0; i < n; i++)
			Y[i] = ymin + i * height;
		selected = -1;
		cg();
	}

	public void _method_for_reset_action() {
		_reset();
	}

	public void _method_for_initialize_action() {
		_initialize();
	}

	/* Picks the top-most block under the pointer */
	public void _method_for_DrawingPanel_pressaction() {
		id = -1;
		// Searches from the top down and stops at the first hit, so the top-most block under the
		// pointer wins.
		for (int i = n - 1; i >= 0 && id < 0; i--)
			if (Math.abs(mx - X[i]) <= width2 && my >= Y[i] && my <= Y[i] + height)
				id = i;
		selected = id;
		if (selected >= 0) {
			// The grab offset keeps the point under the pointer fixed while dragging.
			xs = mx - X[selected];
			ys = my - Y[selected];
			color[selected] = yellow;
		}
	}

	public void _method_for_DrawingPanel_dragaction() {
		if (selected < 0)
			return;
		X[selected] = mx - xs;
		Y[selected] = my - ys;
	}

	public void _method_for_DrawingPanel_action() {
		drop();
	}

	public void _method_for_n_dragaction() {
		// n2 is the slider value, and n changes only here, followed by a fresh layout. n must not
		// exceed nmax (9), the slider maximum, since the arrays hold nmax entries.
		n = n2;
		layout();
	}

	public double _method_for_n_maximum() {
		return nmax;
	}

	public void reset() {
		range = 100;
		xmin = -range;
		xmax = range;
		ymin = 0;
		ymax = range;
		t = 0;
		dt = 0.05;
		size = range / 20;
		label = "play";
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_msg = "center of gravity";
		selected = -1;
		nmax = 9;
		n = 4;
		n2 = n;
		width = range / 2;
		height = range / 10;
		width2 = width / 2;
		height2 = height / 2;
		// The arrays are sized by nmax, not n, so n can change without reallocating them.
		X = new double[nmax];
		Y = new double[nmax];
		XC = new double[nmax];
		YC = new double[nmax];
		CG = new double[nmax];
		color = new Object[nmax];
		msg = new String[nmax];
		for (int i = 0; i < nmax; i++) {
			color[i] = blue;
			msg[i] = "";
		}
		red = new Color(255, 0, 0, 128);
		blue = new Color(0, 0, 255, 128);
		yellow = Color.yellow;
		mx = 0;
		my = 0;
		xs = 0;
		ys = 0;
		id = -1;
		ss = 0;
		ids = 0;
	}

	/* Initialization method */
	public void initialize() {
		_initialization1();
	}

	/**
	 * There is no time evolution: the blocks move only by dragging.
	 */
	public synchronized void step() {
	}

	public void update() {
	}

}
