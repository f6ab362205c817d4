package garlebex;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

/**
 * Model of a wave packet crossing the boundary y = 0 between two media with indices n1 (y > 0) and
 * n2 (y < 0). step() advances positions with the ODE below, and update() reshapes the packet and
 * arrows through _constraints1.
 */
public class garlebex_2 implements Model, ExternalClient {
	/**
	 * Main entry to the simulation
	 * @param _theArguments String[]
	 */
	public static void main(String[] _theArguments) {
		new garlebex_2(_theArguments);
	}

	/**
	 * Constructor garlebex_2
	 * @param _theArguments String[]
	 */
	public garlebex_2(String[] _theArguments) {
		this(null, null, null, null, _theArguments);
	}

	public garlebexSimulation _simulation = null;
	public garlebexView _view = null;
	public  garlebex_2 _model = this;
	private String[] __theArguments = null;

	static LauncherApplet __theMainApplet = null;

	/**
	 * Returns the Applet that runs this program or null if it is an aplication
	 * @return LauncherApplet
	 */
	public LauncherApplet _getApplet() { return __theApplet; }

	private LauncherApplet __theApplet = null;

	/**
	 * Constructor garlebex_2
	 *
	 * @param _name String
	 * @param _frame Frame
	 * @param _codebase URL
	 * @param _applet LauncherApplet
	 * @param _theArguments String[]
	 */
	public garlebex_2(String _name, Frame _frame, URL _codebase,
					LauncherApplet _applet, String[] _theArguments) {
		__theArguments = _theArguments;
		__theApplet = _applet;

	 NumberFormat format = NumberFormat.getInstance();
	 if (format instanceof DecimalFormat) {
	 ((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
	 }

		_simulation = new garlebexSimulation(this,_name ,_frame,_codebase);
		_view = (garlebexView) _simulation.getView ();
	}

	/**
	 * Returns the view class
	 * @return View
	 */
	public View getView () { return _view;}

	/**
	 * Returns the simulation class
	 * @return Simulation
	 */
	public Simulation getSimulation () { return _simulation;}
	/**
	 * Method play
	 */
	public void _play () { _simulation.play(); }

	/**
	 * Method pause
	 */
	public void _pause () { _simulation.pause(); }

	/**
	 * Method step
	 */
	public void _step () { _simulation.step(); }

	/**
	 * Method setFPS
	 * @param _fps int
	 */
	public void _setFPS (int _fps) { _simulation.setFPS(_fps); }

	/**
	 * Method setDelay
	 * @param _delay int
	 */
	public void _setDelay (int _delay) { _simulation.setDelay(_delay); }

	/**
	 * Method reset
	 */
	public void _reset () {
		// External apps are reset first, then the model. The optional init method runs last so it
		// sees the reset state.
		_external.reset();

		_simulation.reset();
 if (__initMethod!=null) __initMethod.invoke(0,this);
	}

 public MethodWithOneParameter __initMethod = null;

	/**
	 * Method initialize
	 */
	public void _initialize () {
		// Unlike _reset, this keeps the current parameters and only rebuilds the derived geometry
		// and the solver.
		_external.reset();

		_simulation.initialize();
	}

	/**
	 * Method _alert
	 * @param _visualName String
	 * @param _title String
	 * @param _message String
	 */
	public void _alert (String _visualName, String _title, String _message) {
		// 1 is JOptionPane.INFORMATION_MESSAGE. The dialog is anchored on the named view element
		// when a view exists.
		if(_view!=null) { JOptionPane.showMessageDialog(_view.getVisual(_visualName), _message, _title, 1);
		} else JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, 1);
	}

	/** 
	 * Method _print
	 * @param _text String
	 */
	public void _print (String _text) { if(_view!=null) _view.print(_text); else System.out.print(_text); }

	/** 
	 * Method _println
	 * @param _text String
	 */
	public void _println (String _text) { if(_view!=null) _view.println(_text); else System.out.println(_text); }

	/** 
	 * Method _println with no parameter to print a blank line
	 */
	public void _println () { if(_view!=null) _view.println(); else System.out.println(); }

	/**
	 * Method _clearMessages
	 */
	public void _clearMessages () { if(_view!=null) _view.clearMessages(); }

	/**
	 * Method _format
	 * @param _number double
	 * @param _pattern String
	 * @return String
	 */
	public String _format (double _number, String _pattern) {   return  (new DecimalFormat(_pattern)).format(_number); }

	/**
	 * Method _getParameter
	 * @param _name String
	 * @return String
	 */
	public String _getParameter (String _name) {
		// An applet's parameters take precedence over the command line.
		if(__theApplet!=null) return __theApplet.getParameter(_name);

		if(__theArguments==null) return null;
		for (int i=0;i<__theArguments.length;i++) {
			// Arguments are read as "-name value" pairs, and the first match wins. For example,
			// {"-locale", "zh_tw"} yields "zh_tw" for "locale". A trailing flag with no value
			// yields null.
			if (__theArguments[i].equals("-"+_name) && (i+1)<__theArguments.length) return __theArguments[i+1];
		}
		return null;
	}

	/**
	 * Method getArguments
	 * @return String[]
	 */
	public String[] _getArguments () { return __theArguments; }

	/**
	 * Method _isPlaying
	 * @return boolean
	 */
	public boolean _isPlaying () { return _simulation.isPlaying(); }

	/**
	 * Method _isPaused
	 * @return boolean
	 */
	public boolean _isPaused () { return _simulation.isPaused(); }

	/**
	 * Method _isApplet
	 * @return boolean
	 */
	public boolean _isApplet () { return (__theApplet!=null); }

	/** 
	 * Method setParentComponent. 
	 * Use for external windows
	 * @param _name String
	 */
	public void _setParentComponent(String _name) { _simulation.setParentComponent(_name); }

	/** 
	 * Method saveImage.
	 * @param _filename String
	 * @param _elementName String
	 * @return boolean
	 */
	public boolean _saveImage(String _filename, String _elementName) { return _simulation.saveImage(_filename, _elementName); }

	/** 
	 * Method save
	 * @param _filename String
	 * @return boolean
	 */
	public boolean _saveState(String _filename) { return _simulation.saveState(_filename); }

	/** 
	 * Method save
	 * @param _filename String
	 * @param _varNames String
	 * @return boolean
	 */
	public boolean _saveVariables(String _filename, String _varNames) { return _simulation.saveVariables(_filename, _varNames); }

	/** 
	 * Method save
	 * @param _filename String
	 * @param _varNames ArrayList
	 * @return boolean
	 */
	public boolean _saveVariables(String _filename, ArrayList _varNames) { return _simulation.saveVariables(_filename, _varNames); }

	/** 
	 * Method saveText
	 * @param _filename String
	 * @param _data String
	 * @return boolean
	 */
	public boolean _saveText(String _filename, String _data) { return _simulation.saveText(_filename, _data);}

	/** 
	 * Method saveText
	 * @param _filename String
	 * @param _data StringBuffer
	 * @return boolean
	 */
	public boolean _saveText(String _filename, StringBuffer _data) { return _simulation.saveText(_filename, _data); }

	/** 
	 * Method readState
	 * @param _filename String
	 * @return boolean
	 */
	public boolean _readState(String _filename) { return _simulation.readState(_filename); }
 
	/** 
	 * Method readVariables
	 * @param _filepathorURL String
	 * @param _varNames String
	 * @return boolean
	 */
	public boolean _readVariables(String _filepathorURL, String _varNames) { return _simulation.readVariables(_filepathorURL, (URL) null, _varNames); }

	/** 
	 * Method readVariables
	 * @param _filepathorURL String
	 * @param _varNames ArrayList
	 * @return boolean
	 */
	public boolean _readVariables(String _filepathorURL, ArrayList _varNames) { return _simulation.readVariables(_filepathorURL, (URL)null, _varNames); }
 
	/** 
	 * Method readText
	 * @param _filepathorURL String
	 * @return String
	 */
	public String _readText(String _filepathorURL) { return _simulation.readText(_filepathorURL); }

	/** 
	 * Method setVariables
	 * @param _namespaceprefix String
	 * @param _expression String
	 * @param _value String
	 * @return boolean
	 */
	public boolean _setVariables(String _namespaceprefix, String _expression, String _value) { return _simulation.setVariables(_namespaceprefix, _expression, _value); }

	/** 
	 * Method setVariables
	 * @param _statements String
	 * @return boolean
	 */
	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }

	/** 
	 * Method getVariables 
	 * @param _varNames String
	 * @return String
	 */
	public String _getVariables(String _varNames) { return _simulation.getVariable(_varNames); }

	/** 
	 * Clears the view
	 */
	public void _clearView() { if(_view!=null) _view.initialize(); }

	/** 
	 * Resets and reinitializes the view
	 */
	public void _resetView() { if(_view!=null)  {_view.reset(); _view.initialize();} }

	/**
	 * Method _onExit
	 */
	public void _onExit() { _external.quit(); _view.onExit(); }


	/**
	 * Resets the ODE solver and the external initial conditions
	 */
	public void _resetSolvers () {
		_ODEi_evolution1.resetSolver();
		// The solver is reloaded from the model fields before the external initial conditions are
		// reset.
		_external.resetIC();
	}

	/**
	 * Resets the initial conditions
	 */
	public void _resetIC () {
		_resetSolvers();
	}

	/** 
	 * Method _externalInitCommand
	 * @param _command String
	 * @return String
	 */
	public String _externalInitCommand(String _command) {
		StringBuffer _conf = new StringBuffer();
		// This always returns an empty configuration.
		return _conf.toString();
	} 

	/** 
	 * Method _externalSetValues
	 * @param _copy boolean 
	 */
	public synchronized void _externalSetValues(boolean _copy, ExternalApp _com) { 

	}

	/** 
	 * Method _externalGetValues
	 * @param _copy boolean 
	 */
	public synchronized void _externalGetValues(boolean _copy, ExternalApp _com) { 

	}

	/** 
	 * Method _externalGetValuesAndUpdate
	 * @param _copy boolean 
	 */
	public synchronized void _externalGetValuesAndUpdate(boolean _copy, ExternalApp _com) { 
		// Values are pulled in first so the constraints recompute from them.
		_externalGetValues(_copy, _com); 
		_simulation.update();
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this); 

	// Public state (synchronized)

	public double range = 200.0;
	/**
	 * These initializers run in declaration order from range = 200: xmin = -200, ymax = 100, size
	 * = 5, w = 40, c = 100.
	 */
	public double range2 = 2.0*range;
	public double xmin = -range;
	public double xmax = range;
	public double ymin = -range/2.0;
	public double ymax = range/2.0;
	public double t = 0;
	public double dt = 0.05;
	public double size = range/40.0;
	public String label = "play";
	public double zero = 0;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String l_step = "step";
	public String l_show = "show";
	public String l_v = "velocity";
	public String l_w = "width";
	public String l_h = "h line";
	public double n1 = 1;
	public double n2 = 1.5;
	public double nmax = 3;
	public double x1 = xmin/2.0;
	public double x2 = 0;
	public double y1 = ymax;
	public double y2 = ymin;
	public double c1 = 0;
	public double c2 = 0;
	public boolean view2 = true;
	public double w = range/5.0;
	public double w2 = 0;
	public double dl = 0;
	public double[] PX ;
	public double[] PY ;
	public double x = -100;
	public double y = 0;
	public double c = range/2.0;	// speed
	public double vx = 43.07599999999999;	// velocity in x direction
	public double vy = 0;	// velocity in y direction
	public double[] MX ;
	public double[] MY ;
	public double d = range/5.0;
	public int na = 15;	// number of velocity arrows
	public double[] ax ;	// x positions of the velocity arrows
	public double[] ay ;	// y positions of the velocity arrows
	public double[] avx ;
	public double[] avy ;
	public double cs1 = 0;
	public double sc1 = 0;
	public double cs2 = 0;
	public double sc2 = 0;
	public boolean showw = false;
	public boolean showh = false;
	public double R = 50.0;	// radius of the h circle
	public double h1 = 0;
	public double h2 = 0;
	public Object clr = null;
	public int color = 0;
	public double omega = 3.141592653589793;
	private _ODE_evolution1 _ODEi_evolution1;	// Differential Equation 

	/**
	 * _initialization action for evolution1
	 */
	public void _initialization1() {
		updateaction();
		x = x1;
		y = y1;
	}

	/**
	 * ODE inner class
	 */
	private class _ODE_evolution1 implements ODE {

		/**
		 * Dealing with ODE's state
		 */
		private EulerRichardson __solver = null;
		private double[] __state = null;

		/**
		 * Specified ODE's variables
		 */
		private double _x;
		private double _y;
		private double[]  _ax;
		private double[]  _ay;
		private double _t;

		/**
		 * Constructor
		 */
		_ODE_evolution1 () {
			initArrays();
			resetSolver();
		}

		/**
		 * Initialize the ODE's array of variables
		 */
		private void initArrays () {
			// The state layout is [x, y, ax[0..na-1], ay[0..na-1], t], so its size is 3 + 2*na (33
			// for na = 15). resetSolver, step and getRate must all pack and unpack in exactly this
			// order.
			int __stateSize = 3; // for no vector ODE's variables
			__stateSize += ax.length; // and for vector variables
			__stateSize += ay.length; // and for vector variables
			__state = new double[__stateSize];
			_ax = new double[ax.length];
			_ay = new double[ay.length];
			if (__solver!=null) // reset the solver (just in case the state's size has been modified)
				resetSolver();
		}

		/**
		 * Check the array's size
		 */
		private void checkArrays () {
			// If ax or ay has been reallocated with a new length, the state and scratch arrays are
			// rebuilt, and the solver with them, before anything indexes past their end.
			if (ax.length!=_ax.length) {
				initArrays();
				return;
			}
			if (ay.length!=_ay.length) {
				initArrays();
				return;
			}
		}

		/**
		 * Reset the solver
		 */
		void resetSolver () {
			// This reads x, y, t and dt from the outer model, so it must run after those fields
			// are set. It builds a fresh solver, which drops any internal history.
			int __index=0;
			__state[__index++] = x;
			__state[__index++] = y;
			for (int i=0, n=ax.length; i<n; i++)
				__state[__index++] = ax[i];
			for (int i=0, n=ay.length; i<n; i++)
				__state[__index++] = ay[i];
			__state[__index++] = t;
			// (re)build the solver and initiate it;
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}

		/**
		 * Evolves the ODE's solver
		 */
		void step () {
			checkArrays();
			// dt is re-read on every step so that backward() can flip its sign for one call.
			__solver.setStepSize(dt);
			int __index=0;
			__state[__index++] = x;
			__state[__index++] = y;
			for (int i=0, n=ax.length; i<n; i++)
				__state[__index++] = ax[i];
			for (int i=0, n=ay.length; i<n; i++)
				__state[__index++] = ay[i];
			__state[__index++] = t;
			__solver.step();
			__index=0;
			x = __state[__index++];
			y = __state[__index++];
			for (int i=0, n=ax.length; i<n; i++)
				ax[i] = __state[__index++];
			for (int i=0, n=ay.length; i<n; i++)
				ay[i] = __state[__index++];
			t = __state[__index++];
		}

		/** 
		 * Returns the state vector.
		 * @return double[]
		 */ 
		public double[] getState () { return __state;}

		/**
		 * Calculates the rate vector
		 *
		 * @param state double[]
		 * @param rate double[]
		 */
		public void getRate (double[] state, double[] rate) {
			int __index=0;
			_x = state[__index++];
			_y = state[__index++];
			for (int i=0, n=ax.length; i<n; i++)
				_ax[i] = state[__index++];
			for (int i=0, n=ay.length; i<n; i++)
				_ay[i] = state[__index++];
			_t = state[__index++];

			__index=0;
			rate[__index++] = _x_dot(_x,_y,_ax,_ay,_t);
			rate[__index++] = _y_dot(_x,_y,_ax,_ay,_t);
			for (int i=0, n=ax.length; i<n; i++)
				rate[__index++] = ax_dot(i,_x,_y,_ax,_ay,_t);
			for (int i=0, n=ay.length; i<n; i++)
				rate[__index++] = ay_dot(i,_x,_y,_ax,_ay,_t);
			// The last slot is time, so t advances at rate 1 and ends each step at t + dt.
			rate[__index++] = 1.0;
		}

		/**
		 * Method rate x
		 */
		private double _x_dot (double x,double y,double[] ax,double[] ay,double t) {
			return vx;
		}
		/**
		 * Method rate y
		 */
		private double _y_dot (double x,double y,double[] ax,double[] ay,double t) {
			return vy;
		}
		/**
		 * Method rate ax
		 */
		private double ax_dot (int _index,double x,double y,double[] ax,double[] ay,double t) {
			return avx[_index];
		}
		/**
		 * Method rate ay
		 */
		private double ay_dot (int _index,double x,double y,double[] ax,double[] ay,double t) {
			return avy[_index];
		}
	}


	/**
	 * _constraint action for evolution1
	 */
	public void _constraints1() {
		// Methods for equation variables
		color=(int) (63+128*Math.abs(Math.sin(omega* t)));
		clr=new Color(0,0,255,color);
		for(int i = 0; i < na; i++) {
    // Each arrow takes the speed of the medium it is in: c/n1 above the boundary, c/n2 below. The
    // direction is (-sin, -cos) of that side's angle.
    if (ay[i]>0) {
	    avx[i]=-c*sc1/n1;
	    avy[i]=-c*cs1/n1;
    } else {
	    avx[i]=-c*sc2/n2;
	    avy[i]=-c*cs2/n2;
    }
		}
		if (y>0) {
                     vx=-c*sc1/n1;
                     vy=-c*cs1/n1;
                     } else {
                     vx=-c*sc2/n2;
                     vy=-c*cs2/n2;
                     }
		// With the defaults c = 100, n1 = 1 and n2 = 1.5: d = 80, L1 = 80, L2 ≈ 53.33.
		d=c/1.25;
 														 double L1=d/n1;
 													 	 double L2=d/n2;
												if (y>0) {
  	MX[0] = x;
  	MY[0] = y;
  	MX[1] = MX[0]+w*cs1;
  	MY[1] = MY[0]-w*sc1;
  	MX[2] = MX[1]+L1*sc1;
  	MY[2] = MY[1]+L1*cs1;
  	MX[3] = MX[2]-w*cs1;
  	MY[3] = MY[2]+w*sc1;
  	MX[4] = MX[3]-w*cs1;
  	MY[4] = MY[3]+w*sc1;
    if (MY[4]>0)   {
         MX[5] = MX[4]-L1*sc1;
         MY[5] = MY[4]-L1*cs1;
    		if (MY[5]<0) {
        MX[3] = MX[4];
        MY[3] = MY[4];
        MX[4] = -dl;
        MY[4] = 0;
        // This slides the vertex along the wavefront direction (cs1, -sc1) until it meets the
        // boundary y = 0.
        MX[0]=MX[5]+MY[5]*cs1/sc1;
        MY[0]=0;
        double dr=(dl+MX[0])*cs2;
        MX[5]=MX[0]-dr*cs2;
        MY[5]=dr*sc2;
    		}
    	} else {
        // This is the same projection onto y = 0 for the trailing corner. The refracted corner is
        // then laid out along (-cs2, sc2).
        MX[3] = MX[4]+MY[4]*cs1/sc1;
        MY[3] = 0;
        double dr=(dl+MX[3])*cs2;
        MX[4]=MX[3]-dr*cs2;
        MY[4]=dr*sc2;
        
        MX[0] = x+y*cs1/sc1;
        MY[0] = 0;
        double ds=(dl+MX[0])*cs2;
        MX[5]=MX[0]-ds*cs2;
        MY[5]=ds*sc2;
      }
   } else if (c1!=0) {
   		// This local dt is the distance of the packet from the origin and hides the time step
   		// field inside this block.
   		double dt=Math.sqrt(x*x+y*y);
   		MX[0]=-dt/sc2;
  		MY[0]=0;
  		if (MX[0]<dl) {
  					double ds=(MX[0]-dl)*sc1;
    			MX[1] = dl+ds*sc1;
    			MY[1] = ds*cs1;
    			MX[2] = MX[1]+L1*sc1;
    			MY[2] = MY[1]+L1*cs1;
    			double du=MY[2]+sc1/cs1*MX[2];
    			MX[3] = du/sc1*cs1;
    			MY[3] = 0;
    			double df=(MX[3]+dl)*cs2;
    			if (df > 0) {
    					MX[4]=MX[3]-df*cs2;
    					MY[4]=df*sc2;
    					double df1=d/n2;
    					MX[5]=MX[4]-df1*sc2;
    					MY[5]=MY[4]-df1*cs2;
    			} else {
    					MX[3] = MX[2]-2*w*cs1;
    					MY[3] = MY[2]+2*w*sc1;
 				   	MX[4] = -dl;
    				MY[4] = 0;
        		double dr=(dl+MX[0])*cs2;
        		MX[5]=MX[0]-dr*cs2;
        		MY[5]=dr*sc2;
    			}
 				} else {
  				MX[0] = x+w2*cs2;
  				MY[0] = y-w2*sc2;
  				MX[1] = dl;
  				MY[1] = 0;
  				double dr=Math.sqrt((MX[0]-MX[1])*(MX[0]-MX[1])+MY[0]*MY[0]);
  				if (dr<L2) {
    			double df=(d-n2*dr)/n1;
    			MX[2] = MX[1]+df*sc1;
    			MY[2] = MY[1]+df*cs1;
    			double du=MY[2]+MX[2]*sc1/cs1;
    			MX[3] = du*cs1/sc1;
    			MY[3] = 0;
    			double df2=(dl+MX[3])*cs2;
    			if (df2 > 0) {
    					MX[4]=MX[3]-df2*cs2;
    					MY[4]=df2*sc2;
    					double df1=d/n2;
    					MX[5]=MX[4]-df1*sc2;
    					MY[5]=MY[4]-df1*cs2;
    			} else {
    					MX[3] = MX[2]-2*w*cs1;
    					MY[3] = MY[2]+2*w*sc1;
 				   	MX[4] = -dl;
    				MY[4] = 0;
    				MX[5] = MX[0]-2*w2*cs2;
            MY[5] = MY[0]+2*w2*sc2;
    			}
      	} else {
  				MX[1] = MX[0]+L2*sc2;
  				MY[1] = MY[0]+L2*cs2;
  				MX[2] = MX[1]-w2*cs2;
  				MY[2] = MY[1]+w2*sc2;
  				MX[3] = MX[2]-w2*cs2;
  				MY[3] = MY[2]+w2*sc2;
  				MX[4]= MX[3]-L2*sc2;
  				MX[5]= MX[4];
  				MY[4]= MY[3]-L2*cs2;
  				MY[5]= MY[4];
      	}
      	// Once the packet leaves the lower edge or passes xmax, it is returned to the launch point
      	// and the arrows are laid out again.
      	if ((MY[1]<ymin) || (MX[5]>xmax)) {
                     x=x1; y=y1;
                     setupArrow();
            }	
 				}
   	} else {
  		// With c1 == 0 the incidence is normal, so the packet is an upright rectangle between x =
  		// -dl and x = dl. Only its vertical extent changes, and L2 or the term (d + n2*y)/n1 sets
  		// the part above the boundary.
  		MX[0] = dl;
  		MY[0] = y;
  		if (y+L2 < 0) {
   			MX[1] = dl;
   			MY[1] = y+L2;
   			MX[2] = -dl;
   			MY[2] = y+L2;
   			MX[3]=MX[4]=MX[5]=-dl;
   			MY[3]=MY[4]=MY[5]=y;
   		} else {
  			MX[1] = dl;
  			MY[1] = 0;
  			double dr=(d+n2*y)/n1;
   			MX[2] = dl;
   			MY[2] = dr;
   			MX[3] = -dl;
   			MY[3] = dr;
   			MX[4] = -dl;
   			MY[4] = 0;
   			MX[5] = -dl;
   			MY[5] = y; 
   		}
   		// This is the same wrap-around as the oblique case, but it tests only the bottom.
   		if (MY[1]<ymin) {
                     x=x1; y=y1;
                     setupArrow();
            }	
   	}
	}

// Methods for custom events
public void playpause() {
	// This compares references, not text. label must always be assigned from l_play or l_pause;
	// reset() keeps this true because equal string literals share one instance.
	if (label==l_play) {
		label=l_pause;
		_play();
	} else {
		label=l_play;
		_pause();
	}
}

public void zh_tw() {
   l_play="\u013d\u02dd\u00A9\u0144";
   l_reset="\u00AD\u00AB\u0142]";
   l_pause="\u013d\u010C\u00B0\u00B1";
   l_init="\u015E\u011B\u00A9l\u00A4\u0106";
   l_step="\u00ABe\u00B6i\u00A4@\u00AE\u0107";
   l_show="\u0139\u0103\u0104\u00DC";
   l_v="\u0142t\u00AB\u00D7\u02DDb\u0154Y";
   l_w="\u013De\u00AB\u00D7";
   l_h="\u00A4\u00F4\u0104\u00AD\u02DDu\u015E\u0159\u00AB\u00D7";
	// label is re-pointed to the new l_play object, because playpause compares by reference.
	label=l_play;
	_initialize();
}

/**
 * Only "zh_tw" changes the labels; any other value leaves them as they are. l must not be null.
 */
public void locale(String l) {
	if (l.equals("zh_tw")) {
	zh_tw();
   }
}

/**
 * This recomputes all geometry from x1, w, n1 and n2. It must run before the arrays PX, PY, ax and
 * ay are read, and they must already be allocated by reset().
 */
public void updateaction() {
	y1=ymax;
	y2=ymin;
	// The launch point is kept within [xmin, 0], so the incoming ray always meets the boundary at
	// or right of its start.
	if (x1>0) {
		x1=0;
	} else if (x1<xmin) {
		x1=xmin;
	}
	zero = 0;
	// c1 is the angle of incidence from the vertical. Defaults: atan2(-100, 100) = -pi/4, so sns =
	// sin(-pi/4)/1.5 ≈ -0.4714, c2 ≈ -0.491 rad and x2 ≈ 53.45.
	c1 = Math.atan2(x1,ymax);
  	double sns=n1*Math.sin(c1)/n2;
  	// When |sns| > 1 no refracted angle exists, so view2 is cleared and c2 keeps its previous
  	// value.
  	if (Math.abs(sns)>1) {
  		view2=false;
  		} else {
  			view2=true;
  			c2 = Math.asin(sns);
  			x2=-ymax*Math.tan(c2);
  			}
	cs1=Math.cos(c1);
	sc1=Math.sin(c1);
	cs2=Math.cos(c2);
	sc2=Math.sin(c2);  			
  	// dl is the half width of the beam where it meets y = 0. Defaults: 40 / 0.7071 ≈ 56.57 and w2
  	// ≈ 56.57 * 0.8819 ≈ 49.89.
  	dl = w/cs1;
  	w2 = dl*cs2;
//---------- radius of the h circles------------
		R=ymax/2.0;
  	// R is always ymax/2 here, so for a positive ymax this bound is never reached.
  	if (R>ymax) R=ymax;
//------------the polygon ----------------  			
  	PX[0] = x1+dl;
  	PX[1] = x1-dl;
  	PX[2] = -dl;
  	PX[3] = x2-dl;
  	PX[4] = x2+dl;
  	PX[5] = dl;
  	PY[0] = PY[1] = ymax;
  	PY[3] = PY[4] = ymin;
  	PY[2] = PY[5] = zero;
  	PX[5]=w/cs1;
  		setupArrow();
}

public void setupArrow() {
		// The na arrows span the full width 2w, so na must be at least 2. Defaults: 80 / 14 ≈
		// 5.714 per step along (cs1, -sc1).
		double astp=2.0*w/(na-1);
		double dcs=astp*cs1;
		double dsc=astp*sc1;
		ax[0]=x1-w*cs1;
		ay[0]=y1+w*sc1;
		// Only the first arrow's velocity is set here. The others are filled in by _constraints1
		// on the next update.
		avx[0]= -c*sc1/n1;
		avy[0]= -c*cs1/n1;
		for (int i=1;i<na;i++) {
  			ax[i]=ax[i-1]+dcs;
  			ay[i]=ay[i-1]-dsc;
  		}
}



/**
 * This steps once with a negated dt and then restores the sign, so dt keeps its value even though
 * the run goes one step back.
 */
public void backward() {
    dt=-dt;
		_step();
    dt=-dt;
}

/**
 * Method for _method_for_reset_action
 */
public void _method_for_reset_action() {
	_reset();
}

/**
 * Method for _method_for_initialize_action
 */
public void _method_for_initialize_action() {
	_initialize();
}

/**
 * Method for _method_for_step_action
 */
public void _method_for_step_action() {
	_step();
}

/**
 * Method for _method_for_playpause_action
 */
public void _method_for_playpause_action() {
	playpause();
}

/**
 * Method for _method_for_h1l_variable
 */
public double _method_for_h1l_variable() {
	return -R*sc1/2.0;
}

/**
 * Method for _method_for_h2l_variable
 */
public double _method_for_h2l_variable() {
	return -R*sc2/2.0;
}

/**
 * Method for _method_for_h1h2_variable
 */
public double _method_for_h1h2_variable() {
	return n2/n1;
}

/**
 * Method for _method_for_v1_minimum
 */
public double _method_for_v1_minimum() {
	// The speed slider spans 20 to 100 for range = 200.
	return range/10;
}

/**
 * Method for _method_for_v1_maximum
 */
public double _method_for_v1_maximum() {
	return range/2;
}

/**
 * Method for _method_for_v1_dragaction
 */
public void _method_for_v1_dragaction() {
	_initialize();
}

/**
 * Method for _method_for_n1_dragaction
 */
public void _method_for_n1_dragaction() {
	_initialize();
}

/**
 * Method for _method_for_n2_dragaction
 */
public void _method_for_n2_dragaction() {
	_initialize();
}

/**
 * Method for _method_for_top_dragaction
 */
public void _method_for_top_dragaction() {
	_initialize();
}

/**
 * Method for _method_for_line1_sizex
 */
public double _method_for_line1_sizex() {
	return -x1;
}

/**
 * Method for _method_for_line1_sizey
 */
public double _method_for_line1_sizey() {
	return -y1;
}

/**
 * Method for _method_for_norm_y
 */
public double _method_for_norm_y() {
	return -R;
}

/**
 * Method for _method_for_norm_sizey
 */
public double _method_for_norm_sizey() {
	return 2*R;
}

/**
 * Method for _method_for_circle_sizex
 */
public double _method_for_circle_sizex() {
		return R*2;
}

/**
 * Method for _method_for_circle_sizey
 */
public double _method_for_circle_sizey() {
		return R*2;
}

/**
 * Method for _method_for_circle_visible
 */
public boolean _method_for_circle_visible() {
		// The h construction lines are drawn only while paused, so they do not chase a moving
		// packet.
		return showh&&_isPaused();
}

/**
 * Method for _method_for_Texth1_x
 */
public double _method_for_Texth1_x() {
		return R*sc1/2.0;
}

/**
 * Method for _method_for_Texth1_y
 */
public double _method_for_Texth1_y() {
		return R*cs1;
}

/**
 * Method for _method_for_Texth1_visible
 */
public boolean _method_for_Texth1_visible() {
		return showh&&_isPaused();
}

/**
 * Method for _method_for_w1_x
 */
public double _method_for_w1_x() {
		return -dl;
}

/**
 * Method for _method_for_w1_sizex
 */
public double _method_for_w1_sizex() {
		return 2*w*cs1;
}

/**
 * Method for _method_for_w1_sizey
 */
public double _method_for_w1_sizey() {
		return -2*w*sc1;
}

/**
 * Method for _method_for_w1_visible
 */
public boolean _method_for_w1_visible() {
		return showw&&_isPaused();
}

/**
 * Method for _method_for_w2_sizex
 */
public double _method_for_w2_sizex() {
		return -2*w2*cs2;
}

/**
 * Method for _method_for_w2_sizey
 */
public double _method_for_w2_sizey() {
		return 2*w2*sc2;
}

/**
 * Method for _method_for_w2_visible
 */
public boolean _method_for_w2_visible() {
		return showw&&_isPaused();
}

/**
 * Method for _method_for_Texth2_x
 */
public double _method_for_Texth2_x() {
		return -R*sc2/2.0;
}

/**
 * Method for _method_for_Texth2_y
 */
public double _method_for_Texth2_y() {
		return -R*cs2;
}

/**
 * Method for _method_for_Texth2_visible
 */
public boolean _method_for_Texth2_visible() {
		return showh&&_isPaused();
}

/**
 * Method for _method_for_h1_y
 */
public double _method_for_h1_y() {
		return R*cs1;
}

/**
 * Method for _method_for_h1_sizex
 */
public double _method_for_h1_sizex() {
		return R*sc1;
}

/**
 * Method for _method_for_h1_visible
 */
public boolean _method_for_h1_visible() {
		return showh&&_isPaused();
}

/**
 * Method for _method_for_h2_y
 */
public double _method_for_h2_y() {
		return -R*cs2;
}

/**
 * Method for _method_for_h2_sizex
 */
public double _method_for_h2_sizex() {
		return -R*sc2;
}

/**
 * Method for _method_for_h2_visible
 */
public boolean _method_for_h2_visible() {
		return showh&&_isPaused();
}

/**
 * Method for _method_for_x1_dragaction
 */
public void _method_for_x1_dragaction() {
	_initialize();
}

/**
 * Method for _method_for_w_minimum
 */
public double _method_for_w_minimum() {
	// The width slider spans 20 to 50 for range = 200.
	return range/10;
}

/**
 * Method for _method_for_w_maximum
 */
public double _method_for_w_maximum() {
	return range/4;
}

/**
 * Method for _method_for_w_dragaction
 */
public void _method_for_w_dragaction() {
	_initialize();
}



	// Public methods

	/** 
	 * Method reset
	 */
	public synchronized void reset() {
		range = 200.0;
		range2 = 2.0*range;
		xmin = -range;
		xmax = range;
		ymin = -range/2.0;
		ymax = range/2.0;
		t = 0;
		dt = 0.05;
		size = range/40.0;
		label = "play";
		zero = 0;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_step = "step";
		l_show = "show";
		l_v = "velocity";
		l_w = "width";
		l_h = "h line";
		n1 = 1;
		n2 = 1.5;
		nmax = 3;
		x1 = xmin/2.0;
		x2 = 0;
		y1 = ymax;
		y2 = ymin;
		c1 = 0;
		c2 = 0;
		view2 = true;
		w = range/5.0;
		w2 = 0;
		dl = 0;
		// PX, PY, MX and MY always hold the six vertices of a hexagon and are replaced with new
		// arrays on each reset.
		PX = new double[6];
		for (int i=0;i<PX.length;i++) {
 			PX[i]=0;
		}
		PY = new double[6];
		for (int i=0;i<PY.length;i++) {
 			PY[i]=0;
		}
		x = -100;
		y = 0;
		c = range/2.0;
		vx = 43.07599999999999;
		vy = 0;
		MX = new double[6];
		for (int i=0;i<MX.length;i++) {
 			MX[i]=0;
		}
		MY = new double[6];
		for (int i=0;i<MY.length;i++) {
 			MY[i]=0;
		}
		d = range/5.0;
		na = 15;
		// ax, ay, avx and avy are all sized by na and must exist before the ODE is built below,
		// because initArrays reads their lengths.
		ax = new double[na];
		for (int i=0;i<ax.length;i++) {
 			ax[i]=0;
		}
		ay = new double[na];
		for (int i=0;i<ay.length;i++) {
 			ay[i]=0;
		}
		avx = new double[na];
		for (int i=0;i<avx.length;i++) {
 			avx[i]=0;
		}
		avy = new double[na];
		for (int i=0;i<avy.length;i++) {
 			avy[i]=0;
		}
		cs1 = 0;
		sc1 = 0;
		cs2 = 0;
		sc2 = 0;
		showw = false;
		showh = false;
		R = 50.0;
		h1 = 0;
		h2 = 0;
		color = 0;
		omega = 3.141592653589793;
		// The ODE object is created only here, so step() needs reset() to have run first.
		_ODEi_evolution1 = new _ODE_evolution1();	// Differential Equation
	}

	/** 
	 * Method initialize
	 */
	public synchronized void initialize() {
		// Geometry and the launch point x, y are set first, then copied into a fresh solver. In
		// the reverse order, the solver would start from stale positions.
		_initialization1();
		_resetSolvers();
	}

	/** 
	 * Method step
	 */
	public synchronized void step() {
		_ODEi_evolution1.step();	// Differential Equation 
	}

	/** 
	 * Method update
	 */
	public synchronized void update() {
		_constraints1();
	}

}
