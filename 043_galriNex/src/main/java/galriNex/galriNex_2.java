/*
 * Simulates three vertical mass-spring chains of nv masses each, and serves as the model behind a
 * galriNexSimulation and its galriNexView. reset builds fresh arrays and a new RK4 integrator
 * object, and initialize runs setup to place the masses. Each step advances all three chains
 * together through one packed state vector, and update then recomputes the neighbour gaps dy, dy2
 * and dy3. The chains differ only at their ends: the first has both ends free, the second holds
 * its last mass at rest, and the third holds both end masses at rest. The other public methods
 * pass play, pause, file and message requests to the simulation or view, and handle button, slider
 * and locale actions.
 */
package galriNex;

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

/**
 * Model methods reset, initialize, step and update hold the physics; the ExternalClient callbacks
 * near the end do nothing except return an empty init command.
 */
public class galriNex_2 implements Model, ExternalClient {
	public galriNexSimulation _simulation = null;
	public galriNexView _view = null;
	public galriNex_2 _model = this;
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null;
	/**
	 * Tied to the jar name; _reset and _initialize reset it and _onExit quits it.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler("galriNex.jar",this);
	public double range = 2000.0;
	public double xmin = -range/2;
	public double xmax = range/2;
	public double ymin = -range;
	public double ymax = range;
	public double t = 0.0;
	public double dt = 0.05;
	public double size = range/40;
	public double size2 = size/2;
	public double stroke = 2.0;
	public double mass = 20.0;
	public double zero = 0.0;
	public int n = 20;
	public int nv = n;
	public double y0 = ymax;
	public double d = ymax/nv; // equilibrium distance
	public double d2 = (ymax-ymin)/(nv-1); // equilibrium distance
	/**
	 * reset allocates these with length n, not nv, and index 0 is the top mass; dy holds n-1 gaps,
	 * while dy2 and dy3 hold n.
	 */
	public double[] x, y,vx, vy, dy;
	public double m = mass/nv;
	public double g = 980.0; // gravity
	public double k0 = 10.0;
	/**
	 * With the defaults k = 10*19 = 190 and m = 20/20 = 1; setup and reset both recompute these
	 * from nv.
	 */
	public double k = k0*(nv-1);
	public double x2 = xmin/2,y2[],vy2[],dy2[]; // second spring, drawn at xmin/2
	public double x3 = xmax/2,y3[],vy3[],dy3[]; // third spring, drawn at xmax/2
	public String l_play = "play",l_pause = "pause",l_reset = "reset",l_init = "initialize",label = "play",l_step = "step",l_showv = "show V";
	
	
	public static void main(String[] args) { new galriNex_2(args); }
	
	public galriNex_2(String[] _args) { this(null,null,null,null,_args); }
	
	///////////////////////////////////////////////////////////////
	//       CONSTRUCTORS AND INITIALIZATION                     //
	///////////////////////////////////////////////////////////////
	
	public galriNex_2 (String _name,Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
		__theArguments = _args;
		__theApplet = _applet;
		NumberFormat _nf = NumberFormat.getInstance();
		if (_nf instanceof DecimalFormat) {
			((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		
		// The simulation is built around this model, and _view is read back from it, so _view
		// stays null until this line has run.
		_simulation = new galriNexSimulation(this,_name,_frame, _codeBase);
		_view = (galriNexView)_simulation.getView();
	}
	
	public View getView () { return _view; }
	public Simulation getSimulation () { return _simulation; }
	
	public LauncherApplet _getApplet () { return __theApplet; }
	
	
	///////////////////////////////////////////////////////////////
	//                    UTILITY METHODS                        //
	///////////////////////////////////////////////////////////////
	
	public void _play () { _simulation.play(); }
	
	public void _pause () { _simulation.pause(); }
	
	public void _step () { _simulation.step(); }
	
	public void _setFPS (int _fps) { _simulation.setFPS (_fps); }
	
	public void _setDelay (int _delay) { _simulation.setDelay (_delay); }
	
	/**
	 * Resets the external handler first, then the simulation, then calls the optional init method
	 * with this model as its argument.
	 */
	public void _reset () {
		_external.reset();
		_simulation.reset();
		if (__initMethod!=null) __initMethod.invoke(0,this); 
	}
	
	public void _initialize () {
		_external.reset();
		_simulation.initialize();
	}
	
	/**
	 * Anchors the dialog on the named view element if a view exists, otherwise on the simulation's
	 * parent component.
	 */
	public void _alert (String _vName, String _title, String _msg) {
		if (_view != null) javax.swing.JOptionPane.showMessageDialog (_view.getVisual(_vName), _msg, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
		else javax.swing.JOptionPane.showMessageDialog (_simulation.getParentComponent(), _msg, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);		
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
	
	public String _format (double _val, String _fmt) {
		return new DecimalFormat(_fmt).format (_val);
	}
	
	/**
	 * An applet parameter takes priority; otherwise it looks for a "-name value" pair, so args
	 * {"-loc","x"} give "x" for "loc", and a flag given as the last argument gives null.
	 */
	public String _getParameter(String _par) {
		if (__theApplet != null) { return __theApplet.getParameter(_par); }
		if (__theArguments == null) return null;
		for (int _i=0; _i<__theArguments.length; _i++) {
			if (__theArguments[_i].equals ("-"+_par)) {
				if (_i+1<__theArguments.length) return __theArguments[_i+1];
				else return null;
			}
		}
		return null;
	}
	
	public String[] _getArguments() { return __theArguments; }
	
	public boolean _isPlaying() { return _simulation.isPlaying(); }
	
	public boolean _isPaused() { return _simulation.isPaused(); }
	
	public boolean _isApplet() { return (__theApplet!=null); }
	
	public void _setParentComponent(String _var) { _simulation.setParentComponent(_var); }
	
	public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }
	
	public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }
	
	public boolean _saveVariables(String _fileName, String _varNames) { return _simulation.saveVariables(_fileName,_varNames); }
	
	public boolean _saveVariables(String _fileName, ArrayList _nameList) { return _simulation.saveVariables(_fileName,_nameList); }
	
	public boolean _saveText(String _fileName,String _text) { return _simulation.saveText(_fileName,_text); }
	
	public boolean _saveText(String _fileName,StringBuffer _buffer) { return _simulation.saveText(_fileName,_buffer); }
	
	public boolean _readState(String _fileName) {
		return _simulation.readState(_fileName);
	}
	
	public boolean _readVariables(String _fileName, String _varNames) {
		return _simulation.readVariables(_fileName,(URL)null,_varNames);
	}
	
	public boolean _readVariables(String _fileName, ArrayList _nameList) {
		return _simulation.readVariables(_fileName,(URL)null,_nameList);
	}
	
	public String _readText(String _fileName) {
		return _simulation.readText(_fileName);
	}
	
	public boolean _setVariables(String _nameID, String _name, String _value) {
		return _simulation.setVariables(_nameID,_name,_value);
	}
	
	public boolean _setVariables(String _statements) {
		return _simulation.setVariables(_statements);
	}
	
	public String _getVariables(String _varNames) {
		return _simulation.getVariable(_varNames);
	}
	
	public void _clearView() { if (_view != null) _view.initialize(); }
	
	public void _resetView() { if (_view != null) {_view.reset(); _view.initialize(); } }
	
	public void _onExit() { _external.quit(); _view.onExit(); }
	
	public String _externalInitCommand(String _command) { return new StringBuffer().toString(); }
	
	public synchronized void _externalSetValues(boolean _refresh, ExternalApp _app) { }

	public synchronized void _externalGetValues(boolean _refresh, ExternalApp _app) {  } 
	
	/**
	 * Created in reset, so step needs reset to have run first.
	 */
	private _ODE_evolution1 _ODEi_evolution1;
	
	/**
	 * Scratch result that both getF and getA overwrite on every call.
	 */
	double f;
	/**
	 * Packs y, vy, y2, vy2, y3, vy3 and then t, in that order, into one vector for RK4; with n =
	 * 20 that is 6*20+1 = 121 entries.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver=null;
		private double[] __state=null;
		/**
		 * These scratch copies receive the solver's trial states inside getRate, so the model
		 * arrays change only in step.
		 */
		private double[] _y;
		private double[] _vy;
		private double[] _y2;
		private double[] _vy2;
		private double[] _y3;
		private double[] _vy3;
		private double _t;
		
		
		/**
		 * initArrays runs while __solver is still null and skips its initialize call, so the
		 * solver is initialized once here with dt.
		 */
		_ODE_evolution1() { initArrays(); 
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		
		/**
		 * One slot per array element plus one for t.
		 */
		private void initArrays() {
			// Create on demand the arrays to integrate
			__state=new double[1 + 
			    		    		    y.length +
			    		    		   vy.length +
			    		    		    y2.length +
			    		    		   vy2.length +
			    		    		    y3.length +
			    		    		   vy3.length +
			    		    		      0];
			_y=new double[y.length];
			_vy=new double[vy.length];
			_y2=new double[y2.length];
			_vy2=new double[vy2.length];
			_y3=new double[y3.length];
			_vy3=new double[vy3.length];
			if (__solver!=null) __solver.initialize(dt);
		}
		
		/**
		 * Compares lengths only; the first mismatch rebuilds every scratch array and the state,
		 * then returns.
		 */
		private void checkArrays() {
			// Checks that the integrator has been properly initialized
			if (y.length != _y.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
			if (vy.length != _vy.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
			if (y2.length != _y2.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
			if (vy2.length != _vy2.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
			if (y3.length != _y3.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
			if (vy3.length != _vy3.length) {
				// here there is a change in size -> Update the arrays (see RK4 )
				initArrays(); return;
			}
		}
		
		void step() {
			// Advance the solver and copy the new state back
			checkArrays();
			// The step size is set on every call, so a changed dt takes effect on the next step.
			__solver.setStepSize(dt);
			__solver.step();
			int _i=0;
			// Unpacks in the same order getState packs; t comes out last.
			for (int _j=0,_n=y.length;_j<_n;_j++) {
				y[_j]= __state[_i++];
			}
			for (int _j=0,_n=vy.length;_j<_n;_j++) {
				vy[_j]= __state[_i++];
			}
			for (int _j=0,_n=y2.length;_j<_n;_j++) {
				y2[_j]= __state[_i++];
			}
			for (int _j=0,_n=vy2.length;_j<_n;_j++) {
				vy2[_j]= __state[_i++];
			}
			for (int _j=0,_n=y3.length;_j<_n;_j++) {
				y3[_j]= __state[_i++];
			}
			for (int _j=0,_n=vy3.length;_j<_n;_j++) {
				vy3[_j]= __state[_i++];
			}
			t= __state[_i++];
		}
		
		/**
		 * The packing order must match step and getRate, or values land in the wrong arrays.
		 */
		public double[] getState() {
			// Retrieve the current state of each variable to be integrated
			int _i=0;
			for (int _j=0,_n=y.length;_j<_n;_j++) {
				__state[_i++] = y[_j];
			}
			for (int _j=0,_n=vy.length;_j<_n;_j++) {
				__state[_i++] = vy[_j];
			}
			for (int _j=0,_n=y2.length;_j<_n;_j++) {
				__state[_i++] = y2[_j];
			}
			for (int _j=0,_n=vy2.length;_j<_n;_j++) {
				__state[_i++] = vy2[_j];
			}
			for (int _j=0,_n=y3.length;_j<_n;_j++) {
				__state[_i++] = y3[_j];
			}
			for (int _j=0,_n=vy3.length;_j<_n;_j++) {
				__state[_i++] = vy3[_j];
			}
			__state[_i++] = t;
			return __state;
		}
		
		public void getRate (double[] _state, double[] _rate) {
			// Apply the current values 
			int _i=0;
			for (int _j=0,_n=y.length;_j<_n;_j++) {
				_y[_j] = _state[_i++];
			}
			for (int _j=0,_n=vy.length;_j<_n;_j++) {
				_vy[_j] = _state[_i++];
			}
			for (int _j=0,_n=y2.length;_j<_n;_j++) {
				_y2[_j] = _state[_i++];
			}
			for (int _j=0,_n=vy2.length;_j<_n;_j++) {
				_vy2[_j] = _state[_i++];
			}
			for (int _j=0,_n=y3.length;_j<_n;_j++) {
				_y3[_j] = _state[_i++];
			}
			for (int _j=0,_n=vy3.length;_j<_n;_j++) {
				_vy3[_j] = _state[_i++];
			}
			_t = _state[_i++];
			_i=0;
			for (int _j=0,_n=y.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_1(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			for (int _j=0,_n=vy.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_2(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			for (int _j=0,_n=y2.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_3(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			for (int _j=0,_n=vy2.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_4(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			for (int _j=0,_n=y3.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_5(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			for (int _j=0,_n=vy3.length;_j<_n;_j++) {
				_rate[_i++] = _ODE_evolution1_6(_j,_y,_vy,_y2,_vy2,_y3,_vy3,_t);
			}
			// t has rate 1, so it grows by dt each step.
			_rate[_i++] = 1.0;
		}
		
		private double _ODE_evolution1_1(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			return  vy[_j];
		}
		
		private double _ODE_evolution1_2(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			// Free chain: acceleration is spring force per mass minus g.
			return  getF(_j,y)/m-g;
		}
		
		private double _ODE_evolution1_3(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			return  vy2[_j];
		}
		
		private double _ODE_evolution1_4(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			// Site 0: only the last mass is held at rest.
			return  getA(_j,y2,0);
		}
		
		private double _ODE_evolution1_5(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			return  vy3[_j];
		}
		
		private double _ODE_evolution1_6(int _j,double y[],double vy[],double y2[],double vy2[],double y3[],double vy3[],double t) {
			// Site 1: both the first and last masses are held at rest.
			return  getA(_j,y3,1);
		}
	}

	/**
	 * Gaps between consecutive masses for the first nv-1 pairs; this needs nv ≤ n, or it reads
	 * past the arrays.
	 */
	public void _constraints1() {
		for (int i=0;i<nv-1;i++) {
			dy[i] = y[i+1]-y[i];
			dy2[i] = y2[i+1]-y2[i];
			dy3[i] = y3[i+1]-y3[i];
		}
		zero = 0.0;
	}
	
	/**
	 * Swaps in the translated labels and sets label to the new l_play, so the identity test in
	 * playpause still matches, then reinitializes.
	 */
	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset = "\u00ad\u00ab\u0142]";
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		l_showv = "\u0139\u0103\u0104\u00dc\u0142t\u00ab\u00d7";
		label = l_play;
		_initialize();
	}
	
	public void locale(String loc) {
		// Only "zh_tw" changes anything; a null loc throws NullPointerException.
		if (loc.equals("zh_tw")) zh_tw();
	}
	
	public void playpause() {
		// Compares by identity, not content. This works because label is always assigned from
		// l_play or l_pause, or from the same interned literal "play" in reset.
		if (label==l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
		}
	}

	/**
	 * Re-derives k, m, d and d2 from nv and puts every chain into its starting shape with zero
	 * velocity; t is not reset. It needs 2 ≤ nv ≤ n.
	 */
	public void setup() {
		k = k0*(nv-1);
		m = mass/nv;
		d = ymax/(nv-1);
		d2 = (ymax-ymin)/(nv-1);
		y[0] = y0;
		y2[0]=y3[0]=ymax;
		vy[0]=vy2[0]=vy3[0]=0.;
		for (int i=1;i<nv;i++) {
			x[i] = 0.;
			// Static hanging shape: each gap is d plus an extra stretch m*g*(nv-i)/k. With the
			// defaults, y[1] = 2000 - 105.26 - 98 = 1796.74. At that spacing, the interior and
			// bottom forces equal m*g, so their first acceleration is zero, while the top mass
			// starts at -nv*g = -19600.
			y[i] = y[i-1]-d+m*g*(i-nv)/k;
			vx[i] = vy[i] = 0.;
			// Even spacing d2 from ymax down to ymin exactly, since (nv-1)*d2 = ymax-ymin.
			y2[i] = y3[i] = ymax - i*d2;
			vy2[i] = vy3[i] = 0.;
		}
	}
	
	public double getF(int i, double y[]) {
		// Indices at nv or above get no spring force, so their rate is just -g.
		if (i>nv-1) return 0.;
		if (i==0) {
			// End masses have one neighbour and use rest length d; interior masses use the
			// neighbour sum minus twice their own position, where the rest lengths cancel.
			f = k*(y[1]-y[0]+d);
		}
		else if (i==nv-1) {
			f = k*(y[nv-2]-y[nv-1]-d);
		}
		else {
			f = k*(y[i+1]+y[i-1]-2*y[i]);
		}
		return f;
	}
	
	// Acceleration of element i; with site 1 the first element stays at rest
	public double getA(int i, double arr[], int site) {
		// Index nv-1 and any index above it return zero acceleration, so those masses keep their
		// initial zero velocity.
		if (i>nv-2) return 0.;
		if (i==0) {
			if (site==1) {
				return 0.;
			}
			else {
				// With the even setup spacing, this force starts at zero, so the first mass begins
				// at -g.
				f = k*(arr[1]-arr[0]+d2);
			}
		}
		else {
			f = k*(arr[i+1]+arr[i-1]-2*arr[i]);
		}
		return f/m-g;
	}
	
	public int _method_for_SpringSet_elementnumber() {
		// nv masses are joined by nv-1 springs.
		return nv-1;
	}
	
	public int _method_for_SpringSet2_elementnumber() {
		return nv-1;
	}
	
	public int _method_for_SpringSet3_elementnumber() {
		return nv-1;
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
	
	public void _method_for_Sliderk_dragaction() {
		// Dragging any slider calls setup, so the chains jump back to their starting shapes using
		// the new parameters.
		setup();
	}
	
	public void _method_for_Sliderm_dragaction() {
		setup();
	}
	
	public void _method_for_Slidernv_dragaction() {
		setup();
	}
	
	/**
	 * Rebuilds every array at length n and sets nv back to n.
	 */
	public void reset() {
		range = 2000.0;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range;
		ymax = range;
		t = 0.0;
		dt = 0.05;
		size = range/40;
		size2 = size/2;
		stroke = 2.0;
		mass = 20.0;
		zero = 0.0;
		n = 20;
		nv = n;
		y0 = ymax;
		d = ymax/nv; // equilibrium distance
		d2 = (ymax-ymin)/(nv-1); // equilibrium distance
		x = new double[n];
		for (int _i=0;_i<n;_i++) {
			x[_i]=0.0;
		}
		y = new double[n];
		for (int _i=0;_i<n;_i++) {
			y[_i]=0.0;
		}
		vx = new double[n];
		for (int _i=0;_i<n;_i++) {
			vx[_i]=0.0;
		}
		vy = new double[n];
		for (int _i=0;_i<n;_i++) {
			vy[_i]=0.0;
		}
		dy = new double[n-1];
		for (int _i=0;_i<n-1;_i++) {
			dy[_i]=0.0;
		}
		m = mass/nv;
		g = 980.0; // gravity
		k0 = 10.0;
		k = k0*(nv-1);
		x2 = xmin/2;
		y2 = new double[n];
		for (int _i=0;_i<n;_i++) {
			y2[_i]=0.0;
		}
		vy2 = new double[n];
		for (int _i=0;_i<n;_i++) {
			vy2[_i]=0.0;
		}
		dy2 = new double[n];
		for (int _i=0;_i<n;_i++) {
			dy2[_i]=0.0;
		}
		x3 = xmax/2;
		y3 = new double[n];
		for (int _i=0;_i<n;_i++) {
			y3[_i]=0.0;
		}
		vy3 = new double[n];
		for (int _i=0;_i<n;_i++) {
			vy3[_i]=0.0;
		}
		dy3 = new double[n];
		for (int _i=0;_i<n;_i++) {
			dy3[_i]=0.0;
		}
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "play";
		l_step = "step";
		l_showv = "show V";
		// Built last because its constructor reads the lengths of the arrays created above.
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	
	public void initialize() {
		_initialization1();
	}
	
	public void _initialization1() {
		// The whole initialization is setup, which fills the arrays that reset created.
		setup();
	}
	
	/**
	 * Synchronized, so a step cannot run during another synchronized call such as the external
	 * value callbacks.
	 */
	public synchronized void step() {
		_ODEi_evolution1.step();
	}
	
	public void update() {
		// Refreshes the gap arrays after each step from the new positions.
		_constraints1();
	}
	
}
