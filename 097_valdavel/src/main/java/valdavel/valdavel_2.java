package valdavel;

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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

public class valdavel_2 implements Model, ExternalClient {
// _____________________________  Users variables _______________________________

	public double range = 200.0;
	public double xmin = -range / 2;
	public double xmax = range / 2;
	public double ymin = -range / 2;
	public double ymax = range / 2;
	public double t = 0.0;
	public double dt = 0.05;
	public double size = range / 40;
	public double size2 = size / 2;
	public int npt = 300;
	public double vmax = range;
	public double g = 0.0;
	public int n = 40;
	public int n0 = n;
	public int n1 = n0 - 1;
	public double[] x;
	public double[] y;
	public double[] vx;
	public double[] vy;
	public double[] dx;
	public double[] dy;
	public double[] ax;
	public double[] ay;
	/**
	 * With range 200 and 40 particles, L = 200*4/40 = 20; these defaults are set again in reset.
	 */
	public double L = range * 4 / n0;
	public double L2 = L * 2;
	public double k = 10.0;
	public double m = 1.0;
	public double km = k / m;
	public double b = 0.2;
	public double qcst = 100.0;
	public double q = L * L * qcst;
	public double scale = 5;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String label = "play";
	public String l_step = "step";
	public String l_tension = "spring constant=0.0";
	public String l_g = "gravity g=0.0";
	public String l_n = "N=0";

// _____________________________  ODE variables ________________________________

	private _ODE_evolution1 _ODEi_evolution1;
	double r1;
	double r2;
	double accel;
	double r3;

// __________________________ Main classes __________________________________

	public valdavelSimulation _simulation = null;
	public valdavelView _view = null;
	public valdavel_2 _model = this;
	private String[] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null;

/**
 * Main method
 * @param _arguments String[]
 */
	public static void main(String[] _arguments) {
		new valdavel_2(_arguments);
	}

/**
 * Constructor
 * @param _arguments String[]
 */
	public valdavel_2(String[] _arguments) {
		this(null, null, null, null, _arguments);
	}

/**
 * Constructor
 * @param _name String
 * @param _frame Frame
 * @param _url URL
 * @param _applet LauncherApplet
 * @param _arguments String[]
 */
	public valdavel_2(String _name, Frame _frame, URL _url, LauncherApplet _applet, String[] _arguments) {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat _decimalFormat = NumberFormat.getInstance();
		if(_decimalFormat instanceof DecimalFormat) ((DecimalFormat)_decimalFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new valdavelSimulation(this, _name, _frame, _url);
		_view = (valdavelView) _simulation.getView();
	}

/**
 * Gets the view
 * @return View
 */
	public View getView() {
		return _view;
	}

/**
 * Gets the simulation
 * @return Simulation
 */
	public Simulation getSimulation() {
		return _simulation;
	}

// __________________________ Simulation control methods __________________________________

/**
 * Gets the applet (null if stand alone)
 * @return LauncherApplet
 */
	public LauncherApplet _getApplet() {
		return __theApplet;
	}

/**
 * The play method
 */
	public void _play() {
		_simulation.play();
	}

/**
 * The pause method
 */
	public void _pause() {
		_simulation.pause();
	}

/**
 * The step method
 */
	public void _step() {
		_simulation.step();
	}

/**
 * Sets the frames per second
 * @param _fps int
 */
	public void _setFPS(int _fps) {
		_simulation.setFPS(_fps);
	}

/**
 * Sets the delay between steps
 * @param _delay int
 */
	public void _setDelay(int _delay) {
		_simulation.setDelay(_delay);
	}

/**
 * Reset the Simulation to its initial state
 */
	public void _reset() {
		_external.reset();
		_simulation.reset();
		// The optional init hook runs last, after the simulation has been reset.
		if (__initMethod!=null) __initMethod.invoke(0,this);
	}

/**
 * Invoke initialize
 */
	public void _initialize() {
		_external.reset();
		_simulation.initialize();
	}

	public void _alert(String _viewName, String _title, String _message) {
		// Without a view, the dialog is parented on the simulation's parent component.
		if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_viewName), _message, _title, JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _text) {
		if(_view!=null) _view.print(_text);
		else System.out.print(_text);
	}

/**
 * Prints a message to the view, with newline
 * @param _text String
 */
	public void _println(String _text) {
		if(_view!=null) _view.println(_text);
		else System.out.println(_text);
	}

	public void _println() {
		if(_view!=null) _view.println();
		else System.out.println();
	}

	public void _clearMessages() {
		if(_view!=null) _view.clearMessages();
	}

/**
 * Formats a number
 * @param _value double
 * @param _format String
 * @return String
 */
	public String _format(double _value, String _format) {
		return (new DecimalFormat(_format)).format(_value);
	}

/**
 * Parses the applet/application argument
 * @param _name String
 * @return String
 */
	public String _getParameter(String _name) {
		// In an applet, only applet parameters are consulted, never the command-line arguments.
		if(__theApplet!=null) return __theApplet.getParameter(_name);
		if(__theArguments==null) return null;
// look for -_name followed by the parameter value
		for(int i=0; i<__theArguments.length;i++) if(__theArguments[i].equals("-"+_name)&&i+1<__theArguments.length) return __theArguments[i+1];
		return null;
	}

/**
 * Gets the command line arguments
 * @return String[]
 */
	public String[] _getArguments() {
		return __theArguments;
	}

/**
 * Returns true if the model is currently playing
 * @return boolean
 */
	public boolean _isPlaying() {
		return _simulation.isPlaying();
	}

/**
 * Returns true if the model is currently paused
 * @return boolean
 */
	public boolean _isPaused() {
		return _simulation.isPaused();
	}

/**
 * Returns true if the model is running within an applet
 * @return boolean
 */
	public boolean _isApplet() {
		return (__theApplet!=null);
	}

/**
 * Sets the name of the component that is the parent of all the frames
 * @param _name String
 */
	public void _setParentComponent(String _name) {
		_simulation.setParentComponent(_name);
	}

/**
 * Save an image to a file
 * @param _filePath String
 * @param _elementName String
 * @return boolean true if saving was successful
 */
	public boolean _saveImage(String _filePath, String _elementName) {
		return _simulation.saveImage(_filePath, _elementName);
	}

/**
 * Saves the current state of the model to a file
 * @param _filePath String
 * @return boolean true if successful
 */
	public boolean _saveState(String _filePath) {
		return _simulation.saveState(_filePath);
	}

/**
 * Saves the current values of some variables to a file
 * @param _filePath String
 * @param _variableNames String
 * @return boolean true if successful
 */
	public boolean _saveVariables(String _filePath, String _variableNames) {
		return _simulation.saveVariables(_filePath, _variableNames);
	}

/**
 * Saves the current values of some variables to a file
 * @param _filePath String
 * @param _variableNames ArrayList of String
 * @return boolean true if successful
 */
	public boolean _saveVariables(String _filePath, ArrayList _variableNames) {
		return _simulation.saveVariables(_filePath, _variableNames);
	}

/**
 * Saves a string to a file
 * @param _filePath String
 * @param _text String
 * @return boolean true if successful
 */
	public boolean _saveText(String _filePath, String _text) {
		return _simulation.saveText(_filePath, _text);
	}

/**
 * Saves a string to a file
 * @param _filePath String
 * @param _text StringBuffer
 * @return boolean true if successful
 */
	public boolean _saveText(String _filePath, StringBuffer _text) {
		return _simulation.saveText(_filePath, _text);
	}

/**
 * Reads a new state from a file
 * @param _filePath String
 */
	public boolean _readState(String _filePath) {
		return _simulation.readState(_filePath);
	}

/**
 * Reads values for some variables values from a file
 * @param _filePath String
 * @param _variableNames String
 * @return boolean - true if successful
 */
	public boolean _readVariables(String _filePath, String _variableNames) {
		return _simulation.readVariables(_filePath, (URL) null, _variableNames);
	}

/**
 * Reads values for some variables values from a file
 * @param _filePath String
 * @param _variableNames ArrayList of String
 * @return boolean - true if successful
 */
	public boolean _readVariables(String _filePath, ArrayList _variableNames) {
		return _simulation.readVariables(_filePath, (URL) null, _variableNames);
	}

/**
 * Reads the text contained in a file
 * @param _filePath String
 * @return String
 */
	public String _readText(String _filePath) {
		return _simulation.readText(_filePath);
	}

/**
 * Sets the values of some variables
 * @param _prefix String
 * @param _suffix String
 * @param _values String
 * @return boolean - true if successful
 */
	public boolean _setVariables(String _prefix, String _suffix, String _values) {
		return _simulation.setVariables(_prefix, _suffix, _values);
	}

/**
 * Sets the values of some variables
 * @param _statements String
 * @return boolean - true if successful
 */
	public boolean _setVariables(String _statements) {
		return _simulation.setVariables(_statements);
	}

/**
 * Gets the values of some variables
 * @param _variableNames String
 * @return String
 */
	public String _getVariables(String _variableNames) {
		return _simulation.getVariable(_variableNames);
	}

/**
 * Clears the view
 */
	public void _clearView() {
		if(_view!=null) _view.initialize();
	}

/**
 * Resets and clears the view
 */
	public void _resetView() {
		if(_view!=null) {
			_view.reset();
			_view.initialize();
		}
	}

/**
 * Should be called upon exit
 * Quits external applications and exits the view
 */
	public void _onExit()  {
		// External apps are stopped before the view exits.
		_external.quit();
		_view.onExit();
	}

// _____________________________ Initial value methods ______________________

	public void _resetSolvers() {
		// Copies the current fields into the solver state and builds a fresh RK4.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
	public void _resetIC() {
		_resetSolvers();
	}

// _____________________________  External _______________________________________

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

/**
 * Must return the initialization command to run external apps
 * @param _applicationName String
 * @return String
 */
	public String _externalInitCommand(String _applicationName)  {
		StringBuffer _buffer = new StringBuffer();
		return _buffer.toString();
	}

/**
 * Sets values in the external application
 * @param _reset boolean - true if first time
 * @param _external ExternalApp
 */
	public synchronized void _externalSetValues(boolean _reset, ExternalApp _external) {
	}

/**
 * Gets values from the external application
 * @param _reset boolean - true if first time
 * @param _external ExternalApp
 */
	public synchronized void _externalGetValues(boolean _reset, ExternalApp _external) {
	}

/**
 * Gets values from the external application and update the simulation
 * @param _reset boolean - true if first time
 * @param _external ExternalApp
 */
	public synchronized void _externalGetValuesAndUpdate(boolean _reset, ExternalApp _external) {
		// Pulls the external values first so the update sees them.
		_externalGetValues(_reset, _external);
		_simulation.update();
	}

// _____________________ Events for ODE evolution ________________________________

	private class _ODE_evolution1 implements ODE {

// _____________________ Solver _________________________
		private RK4 __solver = null;
		private double[] __state = null;
		private double[] _x;
		private double[] _y;
		private double[] _vx;
		private double[] _vy;
		private double _t;

// Constructor
		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}

// Arrays initialization
		private void initArrays() {
			// State layout is x, y, vx, vy, then t as the final slot. resetSolver, step and
			// getRate must pack and unpack in this same order.
			__state = new double[1+x.length+y.length+vx.length+vy.length];
			_x = new double[x.length];
			_y = new double[y.length];
			_vx = new double[vx.length];
			_vy = new double[vy.length];
			// The constructor calls resetSolver itself, so this only reloads when an existing
			// solver sees the arrays change length.
			if (__solver!=null) resetSolver();
		}

// Check for variable length change
		private void checkArrays() {
			// Called before every step, so arrays resized elsewhere are picked up before packing.
			if (x.length!=_x.length){ initArrays(); return;}
			if (y.length!=_y.length){ initArrays(); return;}
			if (vx.length!=_vx.length){ initArrays(); return;}
			if (vy.length!=_vy.length){ initArrays(); return;}
		}

// Solver initialization
		void resetSolver() {
			int _i=0;
			for(int _j=0;_j<x.length;_j++) __state[_i++] = x[_j];
			for(int _j=0;_j<y.length;_j++) __state[_i++] = y[_j];
			for(int _j=0;_j<vx.length;_j++) __state[_i++] = vx[_j];
			for(int _j=0;_j<vy.length;_j++) __state[_i++] = vy[_j];
			__state[_i++] = t;
			__solver = new RK4(this);
			__solver.initialize(dt );

		}

// Solver step
		void step() {
			checkArrays();
			// Re-read each step, so a dt change takes effect on the next step.
			__solver.setStepSize(dt );
			int _i=0;
			// Reloaded from the model fields each step, so values changed outside the solver
			// between steps (e.g. from the view) are integrated from.
			for(int _j=0;_j<x.length;_j++) __state[_i++] = x[_j];
			for(int _j=0;_j<y.length;_j++) __state[_i++] = y[_j];
			for(int _j=0;_j<vx.length;_j++) __state[_i++] = vx[_j];
			for(int _j=0;_j<vy.length;_j++) __state[_i++] = vy[_j];
			__state[_i++] = t;
			__solver.step();
			_i=0;
			for(int _j=0;_j<x.length;_j++) x[_j] = __state[_i++];
			for(int _j=0;_j<y.length;_j++) y[_j] = __state[_i++];
			for(int _j=0;_j<vx.length;_j++) vx[_j] = __state[_i++];
			for(int _j=0;_j<vy.length;_j++) vy[_j] = __state[_i++];
			t = __state[_i++];

		}
	
// Get state
		public double[] getState() {
			return __state;

		}
	
// Get right hand side
		public void getRate(double[] _state, double[] _rate) {
			int _i=0;
			for(int _j=0;_j<x.length;_j++) _x[_j] = _state[_i++];
			for(int _j=0;_j<y.length;_j++) _y[_j] = _state[_i++];
			for(int _j=0;_j<vx.length;_j++) _vx[_j] = _state[_i++];
			for(int _j=0;_j<vy.length;_j++) _vy[_j] = _state[_i++];
			_t = _state[_i++];

			_i=0;
			for(int _j=0;_j<x.length;_j++)    _rate[_i++] = _ODE_evolution1_1(_j,_x,_y,_vx,_vy,_t);
			for(int _j=0;_j<y.length;_j++)    _rate[_i++] = _ODE_evolution1_2(_j,_x,_y,_vx,_vy,_t);
			for(int _j=0;_j<vx.length;_j++)   _rate[_i++] = _ODE_evolution1_3(_j,_x,_y,_vx,_vy,_t);
			for(int _j=0;_j<vy.length;_j++)   _rate[_i++] = _ODE_evolution1_4(_j,_x,_y,_vx,_vy,_t);
			// Time advances at rate 1, so RK4 integrates t along with the particles.
			_rate[_i++] = 1.0;

		}
	
// -----------------------------------------
// EJS code for derivative definition
// -----------------------------------------
		private double _ODE_evolution1_1(int _i,double[] _x,double[] _y,double[] _vx,double[] _vy,double _t){ return  _vx[_i];}
		private double _ODE_evolution1_2(int _i,double[] _x,double[] _y,double[] _vx,double[] _vy,double _t){ return  _vy[_i];}
		private double _ODE_evolution1_3(int _i,double[] _x,double[] _y,double[] _vx,double[] _vy,double _t){ return  ax[_i] = getA(_i, _x, _y, _vx[_i]);}
		/**
		 * Gravity only enters the y component. ax and ay are overwritten at every RK4 stage, so
		 * after a step they hold the last stage's values.
		 */
		private double _ODE_evolution1_4(int _i,double[] _x,double[] _y,double[] _vx,double[] _vy,double _t){ return  ay[_i] = getA(_i, _y, _x, _vy[_i]) - g;}
// -----------------------------------------
// End of EJS code for derivative evaluation
// -----------------------------------------

	};

// _______________________ Constraint variables ______________________________

	public void _constraints1() {
		// Floor at ymin*scale (-500 with defaults), the same bottom edge the drawing panel uses.
		// The loop stops at n1-1, so particle n1 is clamped separately below.
		for (int _i = 0; _i < n1; _i++){
			dx[_i] = x[_i + 1] - x[_i];
			dy[_i] = y[_i + 1] - y[_i];
			if (y[_i] < ymin * scale){
				y[_i] = ymin * scale;
			}
		}
		if (y[n1] < ymin * scale){
			y[n1] = ymin * scale;
		}
		// Closes the ring: the last difference runs from particle n1 back to particle 0.
		dx[n1] = x[0] - x[n1];
		dy[n1] = y[0] - y[n1];
	}

// __________________________ Methods _____________________________________

	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset = "\u00ad\u00ab\u0142]";
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		// Points label at the new l_play object so playpause's reference comparison still matches.
		label = l_play;
		l_n = "\u013du\u00c2\u00ae\u013d\u0106N=0";
		l_g = "\u00ad\u00ab\u00a4O\u0142\u0151g=0.0";
		l_tension = "\u013du\u00c2\u00ae\u00b1`\u013d\u0106T=0.0";
		_initialize();
	}

/**
 * Sets the locale to a new value
 * @param _locale String
 */
	public void locale(String _locale) {
		if(_locale.equals("zh_tw")) zh_tw();
	}

	public void playpause() {
		// Reference comparison: label must always be assigned from l_play or l_pause (or the same
		// string literal) for this toggle to work.
		if(label==l_play) {
			label = l_pause;
			_play();
		} else {
			label = l_play;
			_pause();
		}
	}

	/**
	 * Spring and repulsion acceleration along the first coordinate array; passing (y, x) instead
	 * of (x, y) gives the y component from the same code. Indices from n0 upward (the inactive
	 * slots) return 0. It writes the shared fields r1, r2, accel and r3, so two calls must not
	 * overlap.
	 */
	public double getA(int index, double[] x, double[] y, double vx) {
		if (index >= n0){
			return 0;
		}
		if (index==0){
			r1 = Math.sqrt((x[index]-x[n1])*(x[index]-x[n1]) + (y[index]-y[n1])*(y[index]-y[n1]));
			r2 = Math.sqrt((x[index]-x[index+1])*(x[index]-x[index+1]) + (y[index]-y[index+1])*(y[index]-y[index+1]));
			// Hooke spring with rest length L toward each ring neighbour: particle 0 links to n1
			// and 1. Two particles at the same point give r = 0 and a NaN.
			accel = km*(r1-L)*(x[n1]-x[index])/r1  +   km*(r2-L)*(x[index+1]-x[index])/r2;
		} else if (index==n1){
			r1 = Math.sqrt((x[index]-x[index-1])*(x[index]-x[index-1]) + (y[index]-y[index-1])*(y[index]-y[index-1]));
			r2 = Math.sqrt((x[index]-x[0])*(x[index]-x[0]) + (y[index]-y[0])*(y[index]-y[0]));
			accel = km*(r1-L)*(x[index-1]-x[index])/r1  +  km*(r2-L)*(x[0]-x[index])/r2;
		} else {
			r1 = Math.sqrt((x[index]-x[index-1])*(x[index]-x[index-1]) + (y[index]-y[index-1])*(y[index]-y[index-1]));
			r2 = Math.sqrt((x[index]-x[index+1])*(x[index]-x[index+1]) + (y[index]-y[index+1])*(y[index]-y[index+1]));
			accel = km*(r1-L)*(x[index-1]-x[index])/r1  +  km*(r2-L)*(x[index+1]-x[index])/r2;
		}
		// Pairs closer than L (compared squared, r2 > L*L) get no repulsion, which keeps q/r^2
		// from growing without bound as r goes to 0. With the defaults L = 20 and q = 20*20*100 =
		// 40000, a neighbour 40 away pushes with 40000/1600 = 25.
		for (int j=0; j<n0; j++){
			if (j != index){
				r2 = (x[index]-x[j])*(x[index]-x[j]) + (y[index]-y[j])*(y[index]-y[j]);
				if (r2 > L*L){
					// r3 is r^3, so q*(x[index]-x[j])/r3 is q/r^2 times the unit direction.
					r3 = r2 * Math.sqrt(r2);
					accel += q*(x[index]-x[j])/r3;
				}
			}
		}
		// Linear damping against the velocity component passed in.
		return accel - b*vx;
	}

	/**
	 * Drawing bounds are the nominal range times scale: -500 to 500 with the defaults.
	 */
	public double _method_for_DrawingPanel_minimumX() {
		return xmin * scale;
	}

	public double _method_for_DrawingPanel_maximumX() {
		return xmax * scale;
	}

	public double _method_for_DrawingPanel_minimumY() {
		return ymin * scale;
	}

	public double _method_for_DrawingPanel_maximumY() {
		return ymax * scale;
	}

	public void _method_for_reset_action() {
		_reset();
	}

	public int _method_for_Slidern_ticks() {
		// Two fewer ticks than the particle count.
		return n - 2;
	}

	public void _method_for_Slidern_pressaction() {
		_pause();
	}

	public void _method_for_Slidern_dragaction() {
		_initialize();
	}

	public void _method_for_Slidern_action() {
		_play();
	}

	public void _method_for_Sliderqcst_dragaction() {
		// Keeps q consistent with the new qcst while the slider is dragged.
		q = L * L * qcst;
	}

	public void _method_for_initialize_action() {
		_initialize();
	}

// _________________ Initialization methods ___________________

	public void _initialization1() {
		double[] x = this.x;
		double[] y = this.y;
		double[] vx = this.vx;
		double[] vy = this.vy;
		vy[0] = 0.0;
		vx[0] = 0.0;
		y[0] = 0.0;
		x[0] = 0.0;
		// Random walk, each step uniform in [-1.5L, 1.5L) per axis. It uses the L in effect on
		// entry; n1, L and q are recomputed from n0 only afterwards. n0 must not exceed the array
		// length set in reset.
		for (int _i = 1; _i < n0; _i++){
			x[_i] = x[_i-1] + 3*L*(Math.random()-0.5);
			y[_i] = y[_i-1] + 3*L*(Math.random()-0.5);
			vx[_i] = 0.0;
			vy[_i] = 0.0;
		}
		n1 = n0 - 1;
		L = range * 4 / n0;
		L2 = L * 2;
		// q scales with L squared, so it must be recomputed whenever L or qcst changes.
		q = L * L * qcst;
	}

// ______________________ Reset ______________________

	public synchronized void reset() {
		range = 200.0;
		xmin = -range / 2;
		xmax = range / 2;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0.0;
		dt = 0.05;
		size = range / 40;
		size2 = size / 2;
		npt = 300;
		vmax = range;
		g = 0.0;
		n = 40;
		n0 = n;
		n1 = n0 - 1;
		x = new double[n];
for (int i=0; i<n; i++) x[i]=0.0;
		y = new double[n];
for (int i=0; i<n; i++) y[i]=0.0;
		vx = new double[n];
for (int i=0; i<n; i++) vx[i]=5.0;
		vy = new double[n];
for (int i=0; i<n; i++) vy[i]=0.0;
		dx = new double[n];
for (int i=0; i<n; i++) dx[i]=0.0;
		dy = new double[n];
for (int i=0; i<n; i++) dy[i]=0.0;
		ax = new double[n];
for (int i=0; i<n; i++) ax[i]=0.0;
		ay = new double[n];
for (int i=0; i<n; i++) ay[i]=0.0;
		L = range * 4 / n0;
		L2 = L * 2;
		k = 10.0;
		m = 1.0;
		km = k / m;
		b = 0.2;
		qcst = 100.0;
		q = L * L * qcst;
		scale = 5;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "play";
		l_step = "step";
		l_tension = "spring constant=0.0";
		l_g = "gravity g=0.0";
		l_n = "N=0";
		// Must come after the arrays are allocated, because the solver sizes its state from their
		// lengths and copies them in.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

// _____________________ Initialization _________________________

	public synchronized void initialize() {
		_initialization1();
		// Solvers are reloaded after the initial positions are set, or the next step would start
		// from the old state.
		_resetSolvers();
	}

// _____________________ Evolution _________________________

	public synchronized void step() {
		_ODEi_evolution1.step();
	}

// _____________________ Update _________________________

	public synchronized void update() {
		_constraints1();
	}

// _____________________ Method with one parameter _________________________

public MethodWithOneParameter __initMethod = null;

}
