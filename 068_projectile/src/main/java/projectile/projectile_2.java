/*
 * Models a projectile launched at speed v and angle cta under gravity g and linear drag b, and
 * forwards control, messaging and file helpers to the projectileSimulation built in the
 * constructor. Public fields hold the shared state. reset restores their defaults and builds a
 * fresh ODE object, initialize copies the launch values into t, x, y, vx and vy and reloads the
 * solver, and step advances them by one RK4 step of size dt. update runs the constraint that
 * writes the time label and pauses playback once the body drops below ymin while moving down. View
 * actions reach playpause, dragV, reset and initialize through the _method_for_ wrappers.
 */
package projectile;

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

// Model for the projectile simulation

public class projectile_2 implements Model,ExternalClient {

	/**
	 * Created in the constructor with this model as its owner; the control, save, read and
	 * variable methods below forward to it.
	 */
	public projectileSimulation _simulation = null;
	public projectileView _view = null;
	public projectile_2 _model = this;

	private String [] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null;

	// Utilities
	public MethodWithOneParameter __initMethod = null;

	public static void main (String[] args) {
		new projectile_2(args);
	}

	public projectile_2 (String[] args) {
		this (null,null,null,null,args);
	}

	/**
	 * Stores the arguments and applet first, then builds the simulation around this model and
	 * casts its view to projectileView.
	 */
	public projectile_2 (String _sim, Frame frame,URL _url,LauncherApplet _applet, String[] args) {
		__theArguments = args;
		__theApplet = _applet;
		// Piece of code added for locales in which the decimal separator is
		// not a dot (e.g. French, Spanish, etc)
		NumberFormat _nf = NumberFormat.getInstance ();
		if (_nf instanceof DecimalFormat) {
			((DecimalFormat) _nf).getDecimalFormatSymbols ().setDecimalSeparator ('.');
		}
		_simulation = new projectileSimulation(this,_sim,frame,_url);
		_view = (projectileView) _simulation.getView ();
	}

	public View getView () {return _view;}
	public Simulation getSimulation () {return _simulation;}
	public LauncherApplet _getApplet () {return __theApplet;}
	public void _play () {_simulation.play ();}
	public void _pause () {_simulation.pause ();}
	public void _step () {_simulation.step ();}
	public void _setFPS (int _fps) {_simulation.setFPS (_fps);}
	public void _setDelay (int _delay) {_simulation.setDelay (_delay);}
	/**
	 * Resets the external handler, then the simulation, then runs the optional init method if one
	 * was set.
	 */
	public void _reset () {
		_external.reset ();
		_simulation.reset ();
		if (__initMethod != null) __initMethod.invoke (0,this);
	}
	public void _initialize () {
		_external.reset ();
		_simulation.initialize ();
	}
	public void _alert (String viewName,String title,String message) {
		if (_view != null)
			JOptionPane.showMessageDialog (_view.getVisual (viewName),message,title,JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog (_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
	}
	public void _print (String text) {
			if (_view != null)
				_view.print (text);
			else
				System.out.print (text);
	}
	public void _println (String text) {
			if (_view != null)
				_view.println (text);
			else
				System.out.println (text);
	}
	public void _println () {
			if (_view != null)
				_view.println ();
			else
				System.out.println ();
	}
	public void _clearMessages () {
			if (_view != null)
				_view.clearMessages ();
	}
	/**
	 * The pattern follows DecimalFormat rules, so 3.14159 with "0.00" gives "3.14".
	 */
	public String _format (double value,String format) {
			return new DecimalFormat(format).format(value);
	}
	/**
	 * Applet parameters take precedence; otherwise a "-name value" pair is searched, so with
	 * arguments {"-lang","zh_tw"} asking for "lang" returns "zh_tw", and a flag given as the last
	 * argument with no value yields null.
	 */
	public String _getParameter (String name) {
		if (__theApplet != null) return __theApplet.getParameter (name);
		if (__theArguments == null) return null;
		for (int i=0; i<__theArguments.length; i++)
			if (__theArguments[i].equals ("-"+name) && i+1<__theArguments.length)
				return __theArguments[i+1];
		return null;
	}
	public String[] _getArguments () {return __theArguments;}
	public boolean _isPlaying () {return _simulation.isPlaying ();}
	public boolean _isPaused () {return _simulation.isPaused ();}
	public boolean _isApplet () {return (__theApplet != null);}
	public void _setParentComponent (String componentId) {_simulation.setParentComponent (componentId);}
	public boolean _saveImage (String fileName,String _elementName) {
			return _simulation.saveImage (fileName,_elementName);
	}
	public boolean _saveState (String _filename) {
			return _simulation.saveState (_filename);
	}
	public boolean _saveVariables (String _filename,String varsList) {
			return _simulation.saveVariables (_filename,varsList);
	}
	public boolean _saveVariables (String _filename,ArrayList varNames) {
			return _simulation.saveVariables (_filename,varNames);
	}
	public boolean _saveText (String _filename,String text) {
			return _simulation.saveText (_filename,text);
	}
	public boolean _saveText (String _filename,StringBuffer buffer) {
			return _simulation.saveText (_filename,buffer);
	}
	public boolean _readState (String _filename) {
			return _simulation.readState (_filename);
	}
	public boolean _readVariables (String _filename,String varNames) {
			return _simulation.readVariables (_filename,(URL) null,varNames);
	}
	public boolean _readVariables (String _filename,ArrayList varsList) {
			return _simulation.readVariables (_filename,(URL) null,varsList);
	}
	public String _readText (String _filename) {
			return _simulation.readText (_filename);
	}
	public boolean _setVariables (String varsList,String delimiter,String plainText) {
			return _simulation.setVariables (varsList,delimiter,plainText);
	}
	public boolean _setVariables (String statements) {
			return _simulation.setVariables (statements);
	}
	public String _getVariables (String varsList) {
			return _simulation.getVariable (varsList);
	}
		public void _clearView () {if (_view != null) _view.initialize ();}
		public void _resetView () {
			if (_view != null) {
				_view.reset ();
				_view.initialize ();
			}
		}
		public void _onExit () {
			_external.quit ();
			_view.onExit ();
		}
	/**
	 * Rebuilds the RK4 solver from the current field values and also resets the initial conditions
	 * kept by the external handler; _resetIC only calls this.
	 */
	public void _resetSolvers () {
		_ODEi_evolution1.resetSolver ();
	  _external.resetIC ();
	}
	public void _resetIC () {
		_resetSolvers ();
	}

	// ExternalClient implementation
	public String _externalInitCommand (String command) {
		StringBuffer msg = new StringBuffer ();

		return msg.toString ();
	}
	synchronized public void _externalSetValues (boolean initialize, ExternalApp app) {
	}
	synchronized public void _externalGetValues (boolean initialize, ExternalApp app) {
	}
	synchronized public void _externalGetValuesAndUpdate (boolean initialize, ExternalApp app) {
		_externalGetValues (initialize,app);
    _simulation.update ();
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler (this);

	// Variable definitions
	public double range = 200;
	public double xmin = 0;
	/**
	 * Derived values depend on declaration order: range 200 gives xmax 200, ymax 100, size 5 and a
	 * start point x0 = y0 = 5.
	 */
	public double xmax = range;
	public double ymin = 0;
	public double ymax = range/2;
	public double t = 0;
	public double dt = .05;
	public double size = range/40;
	public double x0 = xmin+size;
	public double y0 = ymin+size;
	public double x = x0;
	public double y = y0;
	public double v = 45;
	public double cta = Math.PI/3;
	/**
	 * With v = 45 and cta = 60 degrees, vx = 22.5 and vy is about 38.97.
	 */
	public double vx = v*Math.cos(cta);
	public double vy = v*Math.sin(cta);
	public double g = 9.8;
	public int npt = 300;
	public double b = 0.1;
	public String l_msg = "cta=";
	public String l_t = "";
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String label = l_play;
	public String l_step = "step";

	// ODE definitions
	private _ODE_evolution1 _ODEi_evolution1;

	// Variable initialization


 /* method:_initialization1 */
	public void _initialization1 () {
		// Simulation actions
	 	t=0;
		x=x0;
		y=y0;
		vx=v*Math.cos(cta);
		vy=v*Math.sin(cta);
	}



		// ODE for the evolution
		private class _ODE_evolution1 implements ODE {
			/**
			 * Each state slot follows the fixed order x, y, vy, vx, t, which resetSolver, step and
			 * getRate must all keep.
			 */
			private RK4 __solver = null;
			private double[] __state = null;
			private double _x,_y,_vy,_vx,_t; // To avoid allocation

    	_ODE_evolution1 () {
    		initArrays ();
    		resetSolver();
    	}
    	private void initArrays () {
    		__state = new double[5];
      }
    	/**
    	 * Loads the current fields into the state array and creates a new RK4 with step dt,
    	 * discarding any previous solver.
    	 */
    	void resetSolver () {
				int _offset = 0;
    		__state[_offset++] = x;
    		__state[_offset++] = y;
    		__state[_offset++] = vy;
    		__state[_offset++] = vx;
    		__state[_offset++] = t;
    		__solver = new RK4 (this);
    		__solver.initialize(dt);
    	}
    	/**
    	 * The fields are copied into the state before stepping because the view may change x, y,
    	 * vx or vy between steps, and dt is reapplied so a changed step size takes effect; the
    	 * results are then copied back into the fields.
    	 */
    	void step () {
    		__solver.setStepSize(dt);
				int _offset = 0;
    		__state[_offset++] = x;
    		__state[_offset++] = y;
    		__state[_offset++] = vy;
    		__state[_offset++] = vx;
    		__state[_offset++] = t;
    		__solver.step();
				_offset = 0;
    		x = __state[_offset++];
    		y = __state[_offset++];
    		vy = __state[_offset++];
    		vx = __state[_offset++];
    		t = __state[_offset++];
    	}
    	public double[] getState () {return __state;}
    	/**
    	 * Unpacks the state in the same slot order and fills the derivatives: dx/dt = vx, dy/dt =
    	 * vy, the two drag-and-gravity accelerations, and dt/dt = 1.
    	 */
    	public void getRate (double[] _state,double[] _rate) {
				int _offset=0;
				_x = _state[_offset++];
				_y = _state[_offset++];
				_vy = _state[_offset++];
				_vx = _state[_offset++];
				_t = _state[_offset++];
				_offset=0;
				_rate[_offset++] = _ODE_evolution1_1 (_x,_y,_vy,_vx,_t);
				_rate[_offset++] = _ODE_evolution1_2 (_x,_y,_vy,_vx,_t);
				_rate[_offset++] = _ODE_evolution1_3 (_x,_y,_vy,_vx,_t);
				_rate[_offset++] = _ODE_evolution1_4 (_x,_y,_vy,_vx,_t);
				_rate[_offset++] = 1;
    	}
    	private double _ODE_evolution1_1 (double _x,double _y,double _vy,double _vx,double _t) {
    		return _vx;
    	}
    	private double _ODE_evolution1_2 (double _x,double _y,double _vy,double _vx,double _t) {
    		return _vy;
    	}
    	private double _ODE_evolution1_3 (double _x,double _y,double _vy,double _vx,double _t) {
    		// Vertical acceleration is gravity plus linear drag; at launch with vy about 38.97
    		// this is about -9.8 - 3.90 = -13.70.
    		return -g-b*_vy;
    	}
    	private double _ODE_evolution1_4 (double _x,double _y,double _vy,double _vx,double _t) {
    		return -b*_vx;
    	}
		}
	/* method:_constraints1 */
	public void _constraints1 () {
		// Constraint actions
		l_t="t="+dvalue(t)+"s";
		// Only a running simulation is paused, and only when the body is below ymin and still
		// falling, so a launch from y0 above ymin is not stopped.
		if (_isPlaying() && y<ymin && vy<0) {
			playpause();
		}
	}
	/* method:zh_tw */
	public void zh_tw () {
		l_play="\u013d\u02dd\u00a9\u0144";
		l_init="\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset="\u00ad\u00ab\u0142]";
		l_pause="\u013d\u010c\u00b0\u00b1";
		l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";

		// label must be reassigned because it still holds the previous play text, and _initialize
		// then refreshes the simulation so the view picks up the new labels.
		label=l_play;
		_initialize();
	}
	/* method:locale */
	public void locale (String lang_country) {
		if (lang_country.equals("zh_tw")) {
			zh_tw();
		}
	}
	/* method:playpause */
	public void playpause () {
		// Action actions
		if (label==l_play) {
			// Each time play starts, the launch angle in degrees is appended, so cta = PI/3 turns
			// "cta=" into "cta=60.0,".
			label=l_pause;
			_play();
			l_msg=l_msg+dvalue(cta*180/Math.PI)+",";
		}
		else {
			label=l_play;
			_pause();
		}
	}
	/* method:dragV */
	public void dragV () {
		// Action actions
		cta=Math.atan2(vy,vx);
		// Keeps the speed v fixed and takes only the dragged direction: dragging to vx = vy = 10
		// gives cta = 45 degrees and rescales both to about 31.82.
		vx=v*Math.cos(cta);
		vy=v*Math.sin(cta);
	}
	/* method:dvalue */
	public double dvalue (double v) {
		// Rounds to one decimal by scaling, adding a half and truncating: 59.96 becomes 600.1,
		// then 600, then 60.0.
		return (int)(v*10+0.5)/10.0;
	}
/* method:_method_for_Bar_variable */
	public double _method_for_Bar_variable () {
			return cta*180/Math.PI;
	}
/* method:_method_for_reset_action */
	public void _method_for_reset_action () {
		_reset();
	}
/* method:_method_for_initialize_action */
	public void _method_for_initialize_action () {
		_initialize();
	}
/* method:_method_for_playpause_action */
	public void _method_for_playpause_action () {
		playpause();
	}
/* method:_method_for_SliderV_maximum */
	public double _method_for_SliderV_maximum () {
			return range/4;
	}
/* method:_method_for_Slider_enabled */
	public boolean _method_for_Slider_enabled () {
			// The slider is active only while t is exactly 0, that is before the run advances
			// time.
			return t==0;
	}
/* method:_method_for_ArrowV_dragaction */
	public void _method_for_ArrowV_dragaction () {
		dragV();
	}

	/** Reset method */
	synchronized public void reset () {
		range = 200;
		xmin = 0;
		xmax = range;
		ymin = 0;
		ymax = range/2;
		t = 0;
		dt = .05;
		size = range/40;
		x0 = xmin+size;
		y0 = ymin+size;
		x = x0;
		y = y0;
		v = 45;
		cta = Math.PI/3;
		vx = v*Math.cos(cta);
		vy = v*Math.sin(cta);
		g = 9.8;
		npt = 300;
		b = 0.1;
		l_msg = "cta=";
		l_t = "";
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = l_play;
		l_step = "step";
		// Built after all fields are restored, because its constructor reads x, y, vy, vx, t and
		// dt for the solver's start state.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/** Initialize method */
	synchronized public void initialize () {
		// Initial definitions
		_initialization1();
		// Runs after the launch values are copied, so the solver starts from the new t, x, y, vx
		// and vy.
		_resetSolvers();
	}

	/** Step method */
	synchronized public void step () {
		// Advances the shared fields by one RK4 step of size dt.
		_ODEi_evolution1.step();
	}

	/** Recompute dependent variables */
	synchronized public void update() {
		// Recomputes the time label and applies the stop-on-landing rule from the current fields.
		_constraints1();
	}

}
