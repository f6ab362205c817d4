/*
 * Simulates two masses on a line joined by a spring, with the first mass also pulled by a hand
 * through a second spring, while the view and a row of background markers follow the centre of
 * mass. The constructor builds the simulation and view, and the underscore methods mostly forward
 * to them. reset() restores every variable and rebuilds the RK4 integrator, and initialize()
 * places the masses and markers. step() advances the state by dt, and update() recomputes the
 * drawn spring length, wraps the markers and refreshes the readout strings.
 */
package dalrolor;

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

public class dalrolor_2 implements Model, ExternalClient {
	static public void main (String[] args) { new dalrolor_2(args); }
	public      dalrolorSimulation _simulation = null;
	public      dalrolorView _view = null;
	public      dalrolor_2 _model = this;
	private     String[] __theArguments = null;
	private     LauncherApplet __theApplet = null;
	public      MethodWithOneParameter __initMethod = null;

	/**
	 * Command-line entry: no name, frame, code base or applet, so _getParameter searches these
	 * arguments.
	 */
	public dalrolor_2 (String[] _arguments) { this(null,null,null,null,_arguments); }

	public dalrolor_2 (String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments) {
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat _format= java.text.NumberFormat.getInstance();
		if (_format instanceof java.text.DecimalFormat) {
			java.text.DecimalFormat _newformat= (java.text.DecimalFormat)_format;
			_newformat.getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The view is taken from the simulation right after creating it, so _view is only set once
		// the simulation exists.
		_simulation = new dalrolorSimulation (this,_name,_frame,_codeBase);
		_view = (dalrolorView) _simulation.getView();
	}

	public View getView () { return _view; }
	public Simulation getSimulation () { return _simulation; }
	public LauncherApplet _getApplet () { return __theApplet; }

	public void _play () { _simulation.play(); }
	public void _pause () { _simulation.pause(); }
	public void _step () { _simulation.step(); }
	public void _setFPS (int _fps) { _simulation.setFPS(_fps); }
	public void _setDelay (int _delay) { _simulation.setDelay(_delay); }
	/**
	 * Resets the external handler and the simulation, then runs the optional init hook with this
	 * model as its argument.
	 */
	public void _reset () { _external.reset(); _simulation.reset();
 		if (__initMethod!=null) __initMethod.invoke(0,this);
  }
	public void _initialize () { _external.reset(); _simulation.initialize(); }
	public void _alert (String viewName, String _title, String _message) {
		if (_view!=null) javax.swing.JOptionPane.showMessageDialog (_view.getVisual(viewName),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
		else javax.swing.JOptionPane.showMessageDialog (_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
	public void _print (String _text) { if (_view!=null) _view.print(_text);  else System.out.print(_text); }
	public void _println (String _text) { if (_view!=null) _view.println(_text); else System.out.println(_text); }
	public void _println () { if (_view!=null) _view.println();  else System.out.println(); }
	public void _clearMessages () { if (_view!=null) _view.clearMessages(); }
	public String _format (double x, String pattern) { return new java.text.DecimalFormat(pattern).format(x); }
	/**
	 * An applet takes priority; otherwise arguments are scanned in pairs, e.g. {"-size","10"}
	 * gives "10" for "size", and a trailing "-size" with no value gives null.
	 */
	public String _getParameter (String _par) {
		if (__theApplet!=null) return __theApplet.getParameter(_par);
		if (__theArguments == null) return null;
		for (int i=0,n=__theArguments.length; i<n; i++) if (__theArguments[i].equals("-"+_par) && i+1<n) return __theArguments[i+1];
		return null;
	}
	public String[] _getArguments () { return __theArguments; };
	public boolean _isPlaying () { return _simulation.isPlaying(); }
	public boolean _isPaused () { return _simulation.isPaused(); }
	public boolean _isApplet () { return __theApplet!=null; }
	public void _setParentComponent (String parentComponentName) { _simulation.setParentComponent (parentComponentName); }
	public boolean _saveImage (String _fileName, String viewName) { return _simulation.saveImage (_fileName, viewName); }
	public boolean _saveState (String _fileName) { return _simulation.saveState (_fileName); }
	public boolean _saveVariables (String _fileName, String _variableList) { return _simulation.saveVariables (_fileName, _variableList); }
	public boolean _saveVariables (String _fileName, java.util.ArrayList _variableList) { return _simulation.saveVariables (_fileName, _variableList); }
	public boolean _saveText (String _fileName, String _textToSave) { return _simulation.saveText (_fileName, _textToSave); }
	public boolean _saveText (String _fileName, StringBuffer _textToSave) { return _simulation.saveText (_fileName, _textToSave); }
	public boolean _readState (String _fileName) { return _simulation.readState (_fileName); }
	public boolean _readVariables (String _fileName, String _variableList) { return _simulation.readVariables (_fileName, (URL) null, _variableList); }
	public boolean _readVariables (String _fileName, java.util.ArrayList _variableList) { return _simulation.readVariables (_fileName, (URL) null, _variableList); }
	public String _readText (String _fileName) { return _simulation.readText (_fileName); }
	public boolean _setVariables (String _doBeforeSetting, String _variableList, String _initialConditions) { return _simulation.setVariables (_doBeforeSetting,_variableList,_initialConditions); }
	public boolean _setVariables (String _statements) { return _simulation.setVariables (_statements); }
	public String _getVariables (String _variableList) { return _simulation.getVariable (_variableList); }
	public void _clearView () { if (_view!=null) _view.initialize(); }
	public void _resetView () { if (_view!=null) {_view.reset(); _view.initialize();} }
	/**
	 * Quits the external handler before the view handles its exit.
	 */
	public void _onExit () { _external.quit(); _view.onExit(); }
	public String _externalInitCommand (String _command) { StringBuffer _buffer = new StringBuffer(); return _buffer.toString(); }
	synchronized public void _externalGetValues (boolean _initialValues, ExternalApp _external) { }
	synchronized public void _externalSetValues (boolean _initialValues, ExternalApp _external) { }
	/**
	 * Field initializers run before the constructor body, so this handler exists before any reset
	 * or quit call reaches it.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler ("dalrolor.jar",this);
	// declare the variables
	public double range=(double) 200  ;
	public double xmin=- range  ;
	public double xmax=range  ;
	public double ymin=- range/4.0  ;
	public double ymax=range* 3/ 4.0  ;
	public double t=(double) 0  ;
	public double dt=0.05  ;
	public double size=range/ 5  ;
	public double size2=size/ 2  ;
	public double stroke=(double) 2  ;
	public double size4=size/ 4  ;
	public double x2=xmin/ 2  ;
	public double x1=(double) 0  ;
	public double vx1=(double) 0  ;
	public double vx2=(double) 0  ;
	public double y=(double) 0  ;
	/**
	 * Rest length of the mass-to-mass spring, derived from the starting gap: 0 - (-100) - 40 = 60
	 * with the defaults.
	 */
	public double L0=x1-x2-size  ;
	public double L=L0  ;
	public double k1=(double) 10  ;
	public double k2=(double) 10  ;
	public double m1=(double) 10  ;
	public double m2=(double) 10  ;
	public String l_play="play" ;
	public String l_pause="pause" ;
	public String l_reset="reset" ;
	public String l_init="initialize" ;
	public String label=l_pause  ;
	public String l_step="step" ;
	public double w=size2  ;
	public double w2=w/ 2  ;
	public double h=w*1/ 2  ;
	/**
	 * Hand position, placed so the hand spring starts unstretched: 0 + 20 + 60 + 10 = 90 with the
	 * defaults.
	 */
	public double xh=x1+size2+L+w2  ;
	public double yh=y+size2  ;
	/**
	 * While true, the hand spring pulls mass 1 (getF1); the hand image action clears it to release
	 * the system.
	 */
	public boolean pull=true  ;
	public double yh2=(double) 0  ;
	/**
	 * Accumulated centre-of-mass displacement, integrated from vcm; it shifts the drawing panel's
	 * x range.
	 */
	public double wx=(double) 0  ;
	public double vcm=(double) 0  ;
	public int n=12  ;
	public double [] px  ;
	/**
	 * Marker spacing, 400/11 ≈ 36.36 for the default range and n=12.
	 */
	public double dpx=(xmax-xmin)/(n-1)  ;
	public String text1="" ;
	public String text2="" ;
	public String textcm="" ;
	
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Integrated state layout is x1, x2, vx1, vx2, wx, then one entry per px marker, then t, so
	 * the array length is 6+px.length.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		private double [] __state = null;
		private double _x1;
		private double _x2;
		private double _vx1;
		private double _vx2;
		private double _wx;
		private double [] _px;
		private double _t;
		
		_ODE_evolution1 () {
			initArrays ();
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		private void initArrays () {
			// Reallocates both buffers to match the current px length and re-primes an already
			// created solver with dt.
			__state = new double[6+px.length];
			_px = new double[px.length];
			if (__solver!=null) __solver.initialize(dt);
		}
		private void checkArrays () {
			// Rebuilds buffers when px was replaced with a different length, so the copies in step
			// and getRate stay in bounds.
			if (px.length != _px.length) {initArrays()	; 	return;}
		}
		void step () {
			checkArrays ();
			// dt is re-read every step, so changing it takes effect on the next step.
			__solver.setStepSize(dt);
			__solver.step();
			int __index = 0; 
			x1 = __state[__index++];
			x2 = __state[__index++];
			vx1 = __state[__index++];
			vx2 = __state[__index++];
			wx = __state[__index++];
			int __dim = px.length;
			for (int __i=0; __i<__dim; __i++) px[__i] = __state[__index++];
			// Time is the last slot; its rate is fixed at 1.0, so t advances by exactly dt per
			// step.
			t = __state[__index++];
		}
		public double [] getState () {
			int __index = 0;
			__state[__index++] = x1;
			__state[__index++] = x2;
			__state[__index++] = vx1;
			__state[__index++] = vx2;
			__state[__index++] = wx;
			int __dim = px.length;
			for (int __i=0; __i<__dim; __i++) __state[__index++] = px[__i];
			__state[__index++] = t;
			return __state;
		}
		/**
		 * Unpacks a trial state into the underscore copies, leaving the model fields untouched,
		 * then fills rates in the same slot order as getState.
		 */
		public void getRate (double []_state_0, double []_rate_0) {
			int index;
			index = 0;
			_x1 = _state_0[index++];
			_x2 = _state_0[index++];
			_vx1 = _state_0[index++];
			_vx2 = _state_0[index++];
			_wx = _state_0[index++];
			int __dim = px.length;
			for (int __i=0; __i<__dim; __i++) _px[__i] = _state_0[index++];
			_t = _state_0[index++];
			index = 0;
			_rate_0[index++] = _ODE_evolution1_1(_x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			_rate_0[index++] = _ODE_evolution1_2(_x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			_rate_0[index++] = _ODE_evolution1_3(_x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			_rate_0[index++] = _ODE_evolution1_4(_x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			// Must come before the marker rates, because evaluating slot 5 stores vcm, which every
			// marker rate reads.
			_rate_0[index++] = _ODE_evolution1_5(_x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			int __dim2 = px.length;
			for (int __i=0; __i<__dim2; __i++) _rate_0[index++] = _ODE_evolution1_6(__i, _x1, _x2, _vx1, _vx2, _wx, _px, _t); 
			// Constant rate for t.
			_rate_0[index++] = 1.0; 
		}
		private double _ODE_evolution1_1 (double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return vx1;
		}
		private double _ODE_evolution1_2 (double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return vx2;
		}
		/**
		 * Net force on mass 1 is the hand spring minus the coupling spring, divided by m1.
		 */
		private double _ODE_evolution1_3 (double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return (getF1(x1) - getF2(x1,x2))/ m1;
		}
		private double _ODE_evolution1_4 (double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return getF2(x1,x2)/ m2;
		}
		/**
		 * Assigns the field vcm as a side effect, e.g. vx1=4, vx2=0, equal masses give vcm=2 for
		 * wx and the readout.
		 */
		private double _ODE_evolution1_5 (double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return vcm = (m1*vx1 + m2*vx2)/ (m1 + m2);
		}
		/**
		 * Markers drift at -vcm, opposite the centre of mass, so they appear to move as the view
		 * follows it.
		 */
		private double _ODE_evolution1_6 (int __i, double x1, double x2, double vx1, double vx2, double wx, double [] px, double t) { return -vcm; 
		}
		};
		public void _initialization1 () {
			pull= true;
			x1= 0;
			x2= (xmin/ 2);
			vx2= 0;
			vx1= 0;
			xh= x1+size2+L+w2;
			yh2= yh;
			// Puts marker i at the lower edge of its cell; the first sits at -200 - 18.18 =
			// -218.18.
			for (int i=0; i<n; i++) px[i]= xmin+(i-0.5)*dpx;
			wx= 0;
			}		public void _constraints1 () {
			yh= y+size2;
			// Once released, the drawn hand spring is held at rest length; while pulling, its
			// length follows the gap to the hand.
			if (pull != true) L= L0;
			else L= xh-x1-size2-w2;
			for (int i=0; i<n; i++) {
			// Keeps each marker, measured relative to wx, within half a spacing of its cell centre
			// by jumping one spacing back or forward.
			if (px[i]-wx> xmin+(i+0.5)*dpx) px[i]= px[i]-dpx;
			else if (px[i]-wx< xmin+(i-0.5)*dpx) px[i]= px[i]+dpx;
			}
			text1= "x1=" + dvalue(x1);
			text2= "x2=" + dvalue(x2);
			textcm= "(C.M.) x=" + dvalue(wx) + ", vx=" + dvalue(vcm);
			}		
	/**
	 * Swaps in alternate label strings, shows the play label, and reinitializes the model.
	 */
	public void zh_tw () {
		l_play="\u013d\u02dd\u00a9\u0144";
		l_init="\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset="\u00ad\u00ab\u0142]";
		l_pause="\u013d\u010c\u00b0\u00b1";
		l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
		label=l_play;
		_initialize();
	}
	
	public void locale (String locale) {
		if (locale.equals("zh_tw")) { zh_tw(); return; } 
	}

	
	public void playpause () {
		// Compares by identity, which holds because label is only ever assigned from l_play or
		// l_pause.
		if (label==l_play) {
		label= l_pause; _play();		}
		else {
		label= l_play; _pause();		}}	
	
	public double getF1 (double x1) {
		// Equals k1*(L-L0) while L tracks the hand gap; with defaults xh=90 gives
		// 10*(90-10-60-0-20)=0 at the start.
		if (pull) return (k1*(xh-w2 - L0 - x1 - size2));
		return 0;
	}
	
	public double getF2 (double x1,double x2) {
		// Coupling spring force from its stretch beyond L0; zero at the starting positions
		// (10*(0+100-60-40)).
		return (k2*(x1 - x2 - L0 - size));
	}
	
	/**
	 * Holds the last rounding offset; for x=0 it is left unchanged and has no effect on the
	 * result.
	 */
	double dv=0;
	public double dvalue (double x) {
		if (x>0) dv= 0.5;
		else if (x<0) dv= -0.5;
		else { x= 0;	}
		// Rounds to one decimal, halves away from zero: 3.14 gives (int)(31.9)/10 = 3.1, and -2.25
		// gives (int)(-23.0)/10 = -2.3.
		return (int)(x*10+dv)/ 10.0;
	}
	public void _method_for_reset_action () {
		_reset();
	}
	/**
	 * Reinitializes, then toggles play/pause according to the current label.
	 */
	public void _method_for_initialize_action () {
		_initialize();
		playpause();
	}
	public void _method_for_playpause_action () {
		playpause();
	}
	/**
	 * Shifting both x bounds by wx keeps the panel centred on the centre-of-mass displacement.
	 */
	public double _method_for_DrawingPanel_minimumX () {
		return xmin+wx;
	}
	public double _method_for_DrawingPanel_maximumX () {
		return xmax+wx;
	}
	public double _method_for_base_sizex () {
		return xmax-xmin;
	}
	public double _method_for_base_sizey () {
		return y-ymin;
	}
	public double _method_for_box1_sizey () {
		// Box height scales with the square root of mass: m1=10 gives 40, m1=40 gives 80.
		return size*Math. sqrt(m1/ 10);
	}
	public double _method_for_box2_sizey () {
		return size*Math. sqrt(m2/ 10);
	}
	public double _method_for_ArrowV1_y () {
		return y+size2;
	}
	public double _method_for_Spring1_x () {
		return x1+size2;
	}
	public double _method_for_Spring1_radius () {
		return size2/ 2;
	}
	public double _method_for_Spring2_x () {
		return x2+size2;
	}
	public double _method_for_Spring2_sizex () {
		// Drawn coupling spring spans the gap between the boxes, 60 at the start.
		return x1-x2-size;
	}
	public double _method_for_Spring2_radius () {
		return size2/ 2;
	}
	public double _method_for_Textcm_y () {
		return size*1.5;
	}
	/**
	 * The hand is enabled only while at least one mass has exactly zero velocity, as at the start.
	 */
	public boolean _method_for_Imagehand_enabled () {
		return vx1*vx2==0;
	}
	/**
	 * Releasing the hand removes the hand force, raises the hand image, and toggles play if the
	 * simulation is paused.
	 */
	public void _method_for_Imagehand_action () {
		pull= false;
		yh2= 2.5*yh;
		if (_isPaused()) playpause();
	}
	public double _method_for_ParticleSet_y () {
		return - size2;
	}
	public double _method_for_ArrowV2_y () {
		return y+size2;
	}
	/**
	 * Restores every variable to its declared default, replaces px with n zeros, and builds a
	 * fresh integrator sized to it.
	 */
	public void reset () {
		// Variables
		range=(double) 200;
		xmin=- range;
		xmax=range;
		ymin=- range/4.0;
		ymax=range* 3/ 4.0;
		t=(double) 0;
		dt=0.05;
		size=range/ 5;
		size2=size/ 2;
		stroke=(double) 2;
		size4=size/ 4;
		x2=xmin/ 2;
		x1=(double) 0;
		vx1=(double) 0;
		vx2=(double) 0;
		y=(double) 0;
		L0=x1-x2-size;
		L=L0;
		k1=(double) 10;
		k2=(double) 10;
		m1=(double) 10;
		m2=(double) 10;
		l_play="play" ;
		l_pause="pause" ;
		l_reset="reset" ;
		l_init="initialize" ;
		label=l_pause;
		l_step="step" ;
		w=size2;
		w2=w/ 2;
		h=w*1/ 2;
		xh=x1+size2+L+w2;
		yh=y+size2;
		pull=true;
		yh2=(double) 0;
		wx=(double) 0;
		vcm=(double) 0;
		n=12;
		// A new array means any previous px reference is no longer the one integrated.
		px=new double [n];
		for (int _i0=0; _i0<n; _i0++) px[_i0]=(double) 0;
		dpx=(xmax-xmin)/(n-1);
		text1="" ;
		text2="" ;
		textcm="" ;
		
		// Initialization routines
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	
	/**
	 * Places the masses, hand and markers; the marker positions require px to have at least n
	 * entries.
	 */
	public void initialize () {
		_initialization1();
	}
	
	/**
	 * Synchronized like the external value hooks, so an integration step does not overlap them.
	 */
	synchronized public void step () {
		_ODEi_evolution1.step();
	}
	
	/**
	 * Applied after steps and changes to derive the display values from the state.
	 */
	public void update () {
		_constraints1();
	}
	
}
