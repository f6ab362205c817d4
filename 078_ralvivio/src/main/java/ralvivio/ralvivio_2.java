package ralvivio;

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
 * Model of a light beam refracting across y = 0 between media with indices n1 (above) and n2
 * (below). It also forwards the control calls made by the generated view and simulation.
 */
public class ralvivio_2 implements Model, ExternalClient {

/////////////////////////////////////////////////////////////////////////////////////////
// The four major components in the program
/////////////////////////////////////////////////////////////////////////////////////////
	public ralvivioSimulation _simulation = null;
	public ralvivioView _view = null;
	public ralvivio_2 _model = this;

/////////////////////////////////////////////////////////////////////////////////////////
// Variables that store the _model description and additional information
/////////////////////////////////////////////////////////////////////////////////////////
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null;

  /**
   * Integrates the ray point (x, y), every arrow point (ax, ay) and time t with the
   * Euler–Richardson method, using the velocities chosen by the constraints.
   */
  private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
		private double[] __state = null;
		private double  _x;
		private double  _y;
		private double  [] _ax;
		private double  [] _ay;
		private double  _t;

		_ODE_evolution1() {
			initArrays();
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}

		private void initArrays() {
  		// State layout is x, y, every ax entry, every ay entry, then t. With na = 15 that gives 3
  		// + 15 + 15 = 33 slots; getState, step and getRate must all keep this order.
  		__state = new double[3 + (ax.length) + (ay.length) ];
    	_ax = new double [ax.length];
    	_ay = new double [ay.length];
    	// The solver is re-initialized only after construction, since the constructor creates it
    	// after the first call to initArrays.
    	if (__solver!=null) __solver.initialize(dt);
		}

		/** Check nothing has changed */
		private void checkArrays () {
			// If ax or ay was replaced by an array of another length, the buffers are rebuilt
			// before the solver touches them, so a resized arrow set does not index past the state
			// buffer.
			if (ax.length != _ax.length) {initArrays(); return;};
			if (ay.length != _ay.length) {initArrays(); return;};
		}

		void step() {
			checkArrays ();
			// The step size is refreshed on every step so that a changed dt, including the sign
			// flip done by backward(), takes effect at once.
			__solver.setStepSize(dt);
			__solver.step();
			int i = 0;
			// Copies the solver result back into the model fields in the same order getState wrote
			// them; changing one order without the other scrambles positions and time.
			x = __state[i++];
			y = __state[i++];
			for (int j = 0, n = ax.length; j<n; j++) ax[j] = __state[i++];
			for (int j = 0, n = ay.length; j<n; j++) ay[j] = __state[i++];
			t = __state[i++];
		}

		public double[] getState() {
			int i = 0;
			__state[i++] = x;
			__state[i++] = y;
			for (int j = 0, n = ax.length; j<n; j++) __state[i++] = ax[j];
			for (int j = 0, n = ay.length; j<n; j++) __state[i++] = ay[j];
			__state[i++] = t;
			return __state;
		}

		public void getRate(double[] _state_, double[] _rate_) {
			int i = 0;
			_x = _state_[i++];
			_y = _state_[i++];
			for (int j = 0, n = ax.length; j<n; j++) _ax[j] = _state_[i++];
			for (int j = 0, n = ay.length; j<n; j++) _ay[j] = _state_[i++];
			_t = _state_[i++];
			int o = 0;
			// The rates come from vx, vy, avx and avy as they were last set by the constraints,
			// not from the trial state, so every arrow moves at constant velocity during one step.
			_rate_[o++] = _ODE_evolution1_1(_x,_y,_ax,_ay,_t);
			_rate_[o++] = _ODE_evolution1_2(_x,_y,_ax,_ay,_t);
			for (int j = 0, n = ax.length; j<n; j++) _rate_[o++] = _ODE_evolution1_3(j,_x,_y,_ax,_ay,_t);
			for (int j = 0, n = ay.length; j<n; j++) _rate_[o++] = _ODE_evolution1_4(j,_x,_y,_ax,_ay,_t);
			// The last slot is time, with rate 1, so t advances by exactly dt per step.
			_rate_[o++] = _ODE_evolution1_5(_x,_y,_ax,_ay,_t);
		}

		private double _ODE_evolution1_1(double _x, double _y, double  [] _ax, double  [] _ay, double _t) {
			return vx;
		}

		private double _ODE_evolution1_2(double _x, double _y, double  [] _ax, double  [] _ay, double _t) {
			return vy;
		}

		private double _ODE_evolution1_3(int index, double _x, double _y, double  [] _ax, double  [] _ay, double _t) {
			return avx[index];
		}

		private double _ODE_evolution1_4(int index, double _x, double _y, double  [] _ax, double  [] _ay, double _t) {
			return avy[index];
		}

		private double _ODE_evolution1_5(double _x, double _y, double  [] _ax, double  [] _ay, double _t) {
			return 1.0;
		}

  } // End of _ODE_evolution1 class

/////////////////////////////////////////////////////////////////////////////////////////
// Constructor
/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Main method that constructs the _model and runs the simulation.
	 *
	 * @param args the command line arguments (args[i]!=null)
	 */
	public static void main (String[] args) {
		new ralvivio_2(args);
	}

	/**
	 * ralvivio_2 constructor
	 *
	 * @param args the command line arguments (args[i]!=null)
	 */
	public ralvivio_2(String[] args){
		this(null,null,null,null,args);
	}

	/**
	 * ralvivio_2 constructor
	 *
	 * @param name the name used for the _simulation model
	 * @param frame the non-visible frame that organizes the application
	 * @param codebase the URL passed on to the _simulation
	 * @param applet the Launcher Applet, if any (if null, it is not executed inside an applet)
	 * @param args the command line arguments (args[i]!=null)
	 */
	public ralvivio_2(String name, Frame frame, URL codebase, LauncherApplet applet, String[] args) {
		__theArguments = args;
		__theApplet = applet;
		NumberFormat format = NumberFormat.getInstance();
		// Sets the decimal separator to '.', although it is applied to the symbols object returned
		// by the getter.
		if (format instanceof DecimalFormat) {
		  ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new ralvivioSimulation(this,name,frame,codebase);
		_view = (ralvivioView) _simulation.getView();
	}

/////////////////////////////////////////////////////////////////////////////////////////
// Methods for the Simulation interface
/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Gets the _view for this application.
	 *
	 * @return _view
	 */
	public org.opensourcephysics.ejs.View getView() {return _view;}

	/**
	 * Gets the _simulation for this application.
	 *
	 * @return _simulation
	 */
	public org.opensourcephysics.ejs.Simulation getSimulation() {return _simulation;}

/////////////////////////////////////////////////////////////////////////////////////////
// Methods to control the simulation
/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Gets the applet for this application, if any.
	 *
	 * @return __theApplet
	 */
	public LauncherApplet _getApplet() {return __theApplet;}

	/**
	 * Play simulation.
	 *
	 */
	public void _play() {
			_simulation.play();
	}

	/**
	 * Pause simulation.
	 *
	 */
	public void _pause() {
			_simulation.pause();
	}

	/**
	 * Step _simulation.
	 *
	 */
	public void _step() {
			_simulation.step();
	}

	/**
	 * Set simulation frequency
	 *
	 * @param FPS the SImulation frequency (frames/second)
	 */
	public void _setFPS(int FPS) {
		_simulation.setFPS(FPS);
	}

	/**
	 * Set simulation delay.
	 *
	 * @param delay the delay
	 */
	public void _setDelay(int delay) {
		_simulation.setDelay(delay);
	}

	/**
	 * Reset simulation, then run the init method, if any.
	 *
	 */
	public void _reset() {
		// The external applications are reset before the simulation, and the init method runs last
		// so it sees the reset values.
		_external.reset();
		_simulation.reset();
		if (__initMethod!=null) __initMethod.invoke(0,this);
	}

	/**
	 * Initialize simulation.
	 *
	 */
	public void _initialize() {
		_external.reset();
		_simulation.initialize();
	}

	/**
	 * Display an alert message to the user.
	 *
	 * @param viewID the _view name
	 * @param title the title of the alert window
	 * @param message the message to display in the window
	 */
	public void _alert(String viewID, String title, String message) {
    if (_view!=null) {
    	JOptionPane.showMessageDialog(_view.getVisual(viewID),message,title,JOptionPane.INFORMATION_MESSAGE);
    }
    else {
    	JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
    }
	}

	/**
	 * Print a String to the message area of the _view, without any final line break
	 *
	 * @param message the message to print
	 */
	public void _print(String message) {
		if (_view!=null) {
			_view.print(message);
		} else {
			System.out.print(message);
		}
	}

	/**
	 * Print a String to the message area of the _view, with a final line break
	 *
	 * @param message the message to print
	 */
	public void _println(String message) {
		if (_view!=null) {
			_view.println(message);
		} else {
			System.out.println(message);
		}
	}

	/**
	 * Print a new line to the message area of the _view
	 *
	 */
	public void _println() {
		if (_view!=null) {
			_view.println();
		} else {
			System.out.println();
		}
	}

	/**
	 * Clear the message area of the _view
	 *
	 */
	public void _clearMessages() {
		if (_view!=null) _view.clearMessages();
	}

	/**
	 * Format a double with the given format.
	 *
	 * @param arg the number to format
	 * @param pattern the pattern
	 */
	public String _format(double arg, String pattern) {
		DecimalFormat format = new DecimalFormat(pattern);
		return format.format(arg);
	}

	/**
	 * Gets a parameter with a given name, either from the applet tags or the corresponding argument from the command line.
	 *
	 * @param name the parameter name
	 */
	public String _getParameter(String name) {
		// Inside an applet, only the applet tags are read and the command line is ignored.
		if (__theApplet != null) return __theApplet.getParameter(name);
		if (__theArguments==null) return null;
		for (int i=0; i<__theArguments.length; i++) {  // For all the arguments
			// A parameter is written as "-name value". If the flag is the last argument, null is
			// returned. The arguments themselves must not be null.
			if (__theArguments[i].equals("-"+name)) {    // If the argument is right
				if (i+1<__theArguments.length) return __theArguments[i+1]; // If it is not the last, return next one
				return null;                               // If it is the last, return null
			}
		}
		return null;                                   // Not found
	}

	/**
	 * Gets the arguments and the return them as a String array.
	 *
	 * @return String[]
	 */
	public String[] _getArguments() {return __theArguments;}

	/**
	 * Checks if _simulation is playing.
	 *
	 * @return boolean
	 */
	public boolean _isPlaying() {return _simulation.isPlaying();}

	/**
	 * Checks if _simulation is paused.
	 *
	 * @return boolean
	 */
	public boolean _isPaused() {return _simulation.isPaused();}

	/**
	 * Checks if _simulation is running inside of an applet.
	 *
	 * @return boolean
	 */
	public boolean _isApplet() {return (__theApplet != null);}

	/**
	 * Sets the parent component of the view for _simulation.
	 *
	 * @param name the parent name
	 */
	public void _setParentComponent(String name) {_simulation.setParentComponent(name);}

	/**
	 * Saves the content of the given visual element as an image.
	 *
	 * @param saveas the target
	 * @param vname a visual element name
	 */
	public boolean _saveImage(String saveas,String vname) {return _simulation.saveImage(saveas,vname);}

	/**
	 * Saves the current state of the application.
	 *
	 * @param saveas the target
	 */
	public boolean _saveState(String saveas) {return _simulation.saveState(saveas);}

	/**
	 * Saves a given list of variables
	 *
	 * @param saveas the target
	 * @param varlist a String with a list of variables or a ArrayList
	 */
	public boolean _saveVariables(String saveas,String varlist) {return _simulation.saveVariables(saveas,varlist);}
	public boolean _saveVariables(String saveas,ArrayList varlist) {return _simulation.saveVariables(saveas,varlist);}

	/**
	 * Saves a given text
	 *
	 * @param saveas the target
	 * @param text a String or a StringBuffer
	 */
	public boolean _saveText(String saveas,String text) {return _simulation.saveText(saveas,text);}
	public boolean _saveText(String saveas,StringBuffer text) {return _simulation.saveText(saveas,text);}

	/**
	 * Reads and applies a saved state.
	 *
	 * @param readfrom the source
	 */
	public boolean _readState(String readfrom) {return _simulation.readState(readfrom);}

	/**
	 * Apply the content of a saved state to the given list of variables
	 *
	 * @param readfrom the source
	 * @param varlist a String with a list of variables or an ArrayList
	 */
	public boolean _readVariables(String readfrom,String varlist) {return _simulation.readVariables(readfrom,(URL) null,varlist);}
	public boolean _readVariables(String readfrom,ArrayList varlist) {return _simulation.readVariables(readfrom,(URL) null,varlist);}

	/**
	 * Read a String.
	 *
	 * @param readfrom the source
	 */
	public String _readText(String readfrom) {return _simulation.readText(readfrom);}

	/**
	 * Sets simulation variables
	 *
	 * @param assign an assignment
	 * @param type the variable type
	 * @param varlist the list of variables
	 */
	public boolean _setVariables(String assign,String type,String varlist) {return _simulation.setVariables(assign,type,varlist);}
	public boolean _setVariables(String varlist) {return _simulation.setVariables(varlist);}

	/**
	 * Gets the simulation variables
	 *
	 * @param varNames the variable type
	 */
	public String _getVariables(String varNames) {return _simulation.getVariable(varNames);}

	/**
	 * Clears the _view.
	 *
	 */
	public void _clearView() {
		if (_view!=null) _view.initialize();
	}

	/**
	 * Clears and resets the _view.
	 *
	 */
	public void _resetView() {
		if (_view!=null) {
			_view.reset();
			_view.initialize();
		}
	}

	/**
	 * Terminates any running external application and runs the onExit method of the _view.
	 */
	public void _onExit() {
		_external.quit();
		// The _view is used here without a null check, unlike in the printing methods.
		_view.onExit();
	}

/////////////////////////////////////////////////////////////////////////////////////////
// Custom Code
/////////////////////////////////////////////////////////////////////////////////////////

public String _externalInitCommand(String _jarName) {
		return new StringBuffer().toString();
}

public synchronized void _externalSetValues (boolean _all, ExternalApp _app) {
}

public synchronized void _externalGetValues (boolean _all, ExternalApp _app) {
}

private ExternalAppsHandler _external = new ExternalAppsHandler("ralvivio.jar",this);


/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the simulation variables
/////////////////////////////////////////////////////////////////////////////////////////

	public double range=200.0 ;
	public double range2 = 2*range;
	public double xmin = -range;
	public double xmax = range;
	public double ymin = -range/2;
	public double ymax = range/2;
	public double t = 0;
	public double dt = 0.05;
	public double size = range/40;
	public String label = "play";
	public double zero = 0;
	public double n1 = 1;
	public double n2 = 1.5;
	public double nmax = 3;
	public double x1 = xmin/2;
	public double x2 = 0;
	public double y1 = ymax;
	public double y2 = ymin;
	public double c1 = 0;
	public double c2 = 0;
	public boolean view2 = true;
	public double w = range/5;
	public double w2 = 0;
	public double dl = 0;
	public double [] PX;
	public double [] PY;
	public double x = -100;
	public double y = 0;
	public double c = range/2;
	public double vx = 43.07599999999999;
	public double vy = 0;
	public double [] MX;
	public double [] MY;
	public double d = range/5;
	public int na = 15;
	public double [] ax;
	public double [] ay;
	public double [] avx;
	public double [] avy;
	public double cs1 = 0;
	public double sc1 = 0;
	public double cs2 = 0;
	public double sc2 = 0;
	public boolean showw = false;
	public boolean showh = false;
	public double R = 50;
	public double h1 = 0;
	public double h2 = 0;
	public Object clr = null;
	public int color = 0;
	public double omega = Math.PI;
	private _ODE_evolution1 _ODEi_evolution1;

/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the initialize method.
/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Method to initialize the simulation before a run.
	 */
	public void _initialization1() {

	updateaction();
	x = x1;
	y = y1; 

	}

/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the constraints method.
/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Method to update the interactive interface as well as some ancillary variables.
	 */
	public void _constraints1() {

	// The alpha value swings between 63 and 191, since |sin| stays within [0,1]; this keeps it
	// inside the 0..255 range Color accepts.
	color = 63+((int) (128 * Math.abs(Math.sin(omega * t))));
	
	clr = new Color(0,0,255,color);
	
	// Arrows above the boundary (ay > 0) move at speed c/n1 along the incident direction and the
	// others at c/n2 along the refracted direction, both heading down, toward negative y.
	for(int i = 0; i < na; i++) { 
		if (ay[i] > 0) { 
			avx[i] = -c*sc1/n1; 
			avy[i] = -c*cs1/n1;}
		else {
			avx[i] = -c*sc2/n2; 
			avy[i] = -c*cs2/n2;
		}
	}
	
	// The ray point follows the same rule as the arrows: its speed is c/n1 above y = 0 and c/n2
	// below it.
	if (y > 0) { 
		vx = -c*sc1/n1; 
		vy = -c*cs1/n1;}
	else {
		vx = -c*sc2/n2; 
		vy = -c*cs2/n2;
	}

	// d is the wavefront spacing, tied to c; with c = 100 it is 80.
	d = c/1.25;
	
	// Spacing scaled by the index of each medium, so the drawn wavefronts get closer together
	// where the medium is slower.
	double dn1 = d/n1; 
	double dn2 = d/n2; 
		if (y > 0) {
		MX[0] = x;
		MY[0] = y;
		MX[1] = MX[0] + w*cs1; 
		MY[1] = MY[0] - w*sc1;
 		
		MX[2] = MX[1] + dn1*sc1; 
		MY[2] = MY[1] + dn1*cs1;
		MX[3] = MX[2] - w*cs1;
		MY[3] = MY[2] + w*sc1; 
 		
		MX[4] = MX[3] - w*cs1;
		MY[4] = MY[3] + w*sc1; 
		if  (MY[4] > 0) {
			MX[5] = MX[4] - dn1*sc1; 
			MY[5] = MY[4] - dn1*cs1;
 			if (MY[5] < 0) {
				MX[3] = MX[4]; 
				MY[3] = MY[4];
				MX[4] = -dl; 
				MY[4] = 0;
				// The point where the line at MX[5], MY[5] meets y = 0 along the incident
				// direction, found by moving along it by MY[5]*cs1/sc1. If sc1 is 0 this divides
				// by zero.
				MX[0] = MX[5] + MY[5]*cs1/sc1;
				MY[0] = 0;
				double l2 = (dl+MX[0])*cs2;
				MX[5] = MX[0] - l2*cs2;
				MY[5] = l2*sc2;
			}
		}
		 
		else {
			MX[3] = MX[4] + MY[4]*cs1/sc1; 
			MY[3] = 0; 
			double l2 = (dl+MX[3])*cs2;
			MX[4] = MX[3] - l2*cs2; 
			MY[4] = l2*sc2;
			
			MX[0] = x + y*cs1/sc1; 
			MY[0] = 0;
			double l3 = (dl+MX[0])*cs2;
			MX[5] = MX[0] - l3*cs2;
			MY[5] = l3*sc2;
		}
	} 
	else if (c1 != 0)
{

		double h = Math.sqrt(x*x+y*y);

 		// Divides by sc2, so this branch relies on c1 being nonzero, which makes sc2 nonzero as
 		// well.
 		MX[0] = - h/sc2;
		MY[0] = 0;
		if (MX[0] < dl) {
			double h2 = (MX[0] - dl)*sc1;
			MX[1] = dl+h2*sc1; 
			MY[1] = h2*cs1;
			MX[2] = MX[1] + dn1*sc1; 
			MY[2] = MY[1] + dn1*cs1;

			double h3 = MY[2] + (sc1/cs1)*MX[2];
			MX[3] = h3/sc1*cs1;
			MY[3] = 0;

			double l4 = (MX[3]+dl)*cs2;
			
			if  (l4 > 0) {
				MX[4] = MX[3] - l4*cs2; 
				MY[4] = l4*sc2;

				double l5 = d/n2;
				
				MX[5] = MX[4] - l5*sc2; 
				MY[5] = MY[4] - l5*cs2;
				}
			else {
				MX[3] = MX[2] - 2*w*cs1;
				MY[3] = MY[2] + 2*w*sc1;
				MX[4] = -dl; 
				MY[4] = 0;
				double l5 = (dl+MX[0])*cs2;
				MX[5] = MX[0] - l5*cs2;
				MY[5] = l5*sc2;
			}
		}
		else {

			MX[0] = x + w2*cs2; 
			MY[0] = y - w2*sc2;

			MX[1] = dl; 
			MY[1] = 0;
			
			double s = Math.sqrt((MX[0]-MX[1])*(MX[0]-MX[1]) + MY[0]*MY[0]); 
			
			if (s < dn2) {
				double h2 = (d-n2*s)/n1;
				MX[2] = MX[1] + h2*sc1; 
				MY[2] = MY[1] + h2*cs1;
				
				double h3 = MY[2] + MX[2]*sc1/cs1;
				MX[3] = h3*cs1/sc1; 
				MY[3] = 0;

				double l4 = (dl+MX[3])*cs2;
				
				if (l4 > 0) {
					MX[4] = MX[3] - l4*cs2; 
					MY[4] = l4*sc2;

					double l5 = d/n2;
					
					MX[5] = MX[4] - l5*sc2; 
					MY[5] = MY[4] - l5*cs2;
					}
				else {
					MX[3] = MX[2] - 2*w*cs1;
					MY[3] = MY[2] + 2*w*sc1;
					MX[4] = -dl; 
					MY[4] = 0;

					MX[5] = MX[0] - 2*w2*cs2;
					MY[5] = MY[0] + 2*w2*sc2;
				}
			}
			else {
				MX[1] = MX[0] + dn2*sc2; 
				MY[1] = MY[0] + dn2*cs2;
				MX[2] = MX[1] - w2*cs2;
				MY[2] = MY[1] + w2*sc2; 
	 		
				MX[3] = MX[2] - w2*cs2;
				MY[3] = MY[2] + w2*sc2;
				
				MX[5] = MX[4] = MX[3] - dn2*sc2; 
				MY[5] = MY[4] = MY[3] - dn2*cs2;
			} ;

			// When the drawn fronts leave the visible area, the ray restarts at its start point
			// (x1, y1) and the arrows are laid out again.
			if (MY[1] < ymin || MX[5] > xmax) {
				x = x1;
				y = y1;
			 	setupArrow();
			}

		}

	}	
	else { 
		MX[0] = dl; 
		MY[0] = y;
 		// If the second front is still below y = 0, the whole band stays in medium 2; otherwise it
 		// is split at the boundary, and the part in medium 1 gets height (d + n2*y)/n1.
 		if (y + dn2 < 0) {
			MX[1] = dl; 
			MY[1] = y + dn2; 
	 		MX[2] = -dl; 
	 		MY[2] = y + dn2;
	 		MX[3] = MX[4] = MX[5] = -dl; 
	 		MY[3] = MY[4] = MY[5] = y;
		}
	 	else {
	 		MX[1] = dl; 
			MY[1] = 0;
			double h = (d + n2*y)/n1;
	 		MX[2] = dl; 
			MY[2] = h;
	 		MX[3] = -dl;
			MY[3] = h;
	 		MX[4] = -dl; 
	 		MY[4] = 0;
	 		MX[5] = -dl; 
	 		MY[5] = y;  
	 	}

		if (MY[1] < ymin) {
			x = x1;
			y = y1;
 		 	setupArrow();
		}
	}
	

	
	}

//////////////////////////////////////////////////////////////////////
// Definition of custom methods used in the Easy Java Simulations code
///////////////////////////////////////////////////////////////////////
//playpause
public void playpause() {
	// Compared by reference; this works because label is only ever assigned these literals, and a
	// text-equal string from somewhere else would never match.
	if (label == "play") {
		label="pause";
		_play();
	} else {
		label="play";
		_pause();
	}
}

// updateaction
public void updateaction() {
	y1 = ymax;
	y2 = ymin;

	// Clamps the start x to [xmin, 0], which keeps the ray entering from the upper left.
	if (x1 > 0) {x1 = 0;}
		else if (x1 < xmin) {x1 = xmin;}

	zero = 0;
	
	// The incidence angle is measured from the normal. For x1 = -100 and ymax = 100 this is
	// atan2(-100, 100) = -π/4.
	c1 = Math.atan2(x1,ymax);

	// Snell's law: sin c2 = n1 sin c1 / n2. A magnitude above 1 means there is no refracted ray,
	// so view2 is cleared and c2 and x2 keep their earlier values.
	double all = n1*Math.sin(c1 )/n2;
		if (Math.abs(all) > 1) {
			view2 = false;
		}
		else {
			view2 = true;

			c2 = Math.asin(all );
			x2 = -ymax*Math.tan(c2 );
		}

		cs1 = Math.cos(c1);
	 	sc1 = Math.sin(c1);
		cs2 = Math.cos(c2);
		sc2 = Math.sin(c2);
	
		// Half the beam width measured along the boundary. For w = 40 and c1 = -π/4, dl = 40/0.707
		// ≈ 56.6. This becomes infinite when cs1 is 0.
		dl = w/cs1;
		w2 = dl*cs2;

		R = ymax/2;
		if (R > ymax) R = ymax;
//line1
		PX[0] = x1 + dl;
		PY[0] = ymax;
 		PX[1] = x1 - dl;
		PY[1] = ymax;
//line2
		PX[2] = -dl;
 		PY[2] = zero;
		PX[3] = x2 - dl;
 		PY[3] = ymin;
 		PX[4] = x2 + dl;
		PY[4] = ymin;
		PX[5] = dl;
		PY[5] = zero;

	// Same value as dl, assigned a second time.
	PX[5] = w/cs1;	


	setupArrow();
}

	/**
	* Places the arrows evenly along the incident wavefront
	*/
public void setupArrow() {

	// Spreads na arrows over a wavefront of length 2w. With w = 40 and na = 15 the gap is 80/14 ≈
	// 5.71. If na is 1 this divides by zero.
	double dln = 2 * w / (na - 1);
	
	double dlx = dln * cs1;
	double dly = dln * sc1;
	
	// The first arrow starts at one edge of the incident front, a distance w from (x1, y1) along
	// the front direction.
	ax[0] = x1 - w*cs1; 
	ay[0] =  y1+w*sc1;
	
	// Only the first arrow gets a velocity here; the constraints set the rest before the next
	// step.
	avx[0] = -c*sc1/n1; 
	avy[0] = -c*cs1/n1;
	
	for(int i = 1; i < na; i++) { 
		ax[i] = ax[i-1] + dlx;
		ay[i] = ay[i-1] - dly;
	}	
}

	/**
	* Steps the simulation backwards
	*/
public void backward() {
	// Negates dt for a single step and then restores it, so the ODE runs one step back in time and
	// later steps go forward again.
	dt = -dt;
	_step();
	dt = -dt;	
}


/////////////////////////////////////////////////////////////////////////////////////////
// Definition of Interactive Actions.
/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * method for reset action
	 */
	public void _method_for_reset_action() {
		_reset();
	}
	/**
	 * method for initialize action
	 */
	public void _method_for_initialize_action() {
		_initialize();
	}
	/**
	 * method for step action
	 */
	public void _method_for_step_action() {
		_step();
	}
	/**
	 * method for playpause action
	 */
	public void _method_for_playpause_action() {
		playpause();
	}
	public double _method_for_h1l_variable() {
		// Half of the arc radius R, projected with the incidence sine, used to place the angle
		// label.
		return - R*sc1/2;
	
	}

	
	public double _method_for_h2l_variable() {
		return - R*sc2/2;
	
	}

	public double _method_for_h1h2_variable() {
		// Ratio of the refractive indices, which by Snell's law equals sin c1 / sin c2 when a
		// refracted ray exists.
		return n2/n1;
	
	}

	/**
	 * method for v1 minimum
	 */
	public double _method_for_v1_minimum() {
		return range/10;
	}

	/**
	 * method for v1 maximum
	 */
	public double _method_for_v1_maximum() {
		return range/2;
	}

	/**
	 * method for v1 dragaction
	 */
	public void _method_for_v1_dragaction() {
		_initialize();
	}

	/**
	 * method for n1 dragaction
	 */
	public void _method_for_n1_dragaction() {
		_initialize();
	}

	/**
	 * method for n2 dragaction
	 */
	public void _method_for_n2_dragaction() {
		_initialize();
	}

	/**
	 * method for top dragaction
	 */
	public void _method_for_top_dragaction() {
		_initialize();
	}


	public double _method_for_line1_sizex() {
		return -x1;
	}

	public double _method_for_line1_sizey() {
		return -y1;
	}



	public double _method_for_norm_y() {
		return -R;
	}

	public double _method_for_norm_sizey() {
		return 2*R;
	}

	public double _method_for_circle_sizex() {
		return R*2;
	}

	public double _method_for_circle_sizey() {
		return R*2;
	}



	public double _method_for_w1_x() {
		return -dl;
	}

	public double _method_for_w1_sizex() {
		return 2*w*cs1;
	}

	public double _method_for_w1_sizey() {
		return -2*w*sc1;
	}

	public boolean _method_for_w1_visible() {
		return showw && _isPaused();
	}


	public double _method_for_w2_sizex() {
		return -2*w2*cs2;
	}

	public double _method_for_w2_sizey() {
		return 2*w2*sc2;
	}
	
	public boolean _method_for_w2_visible() {
		return showw && _isPaused();
	}


	public double _method_for_h1_y() {
		return R*cs1;
	}

	public double _method_for_h1_sizex() {
		return R*sc1;
	}

	public boolean _method_for_h1_visible() {
		return showh && _isPaused();
	}


	public double _method_for_h2_y() {
		return -R*cs2;
	}

	public double _method_for_h2_sizex() {
		return -R*sc2;
	}

	public boolean _method_for_h2_visible() {
		return showh && _isPaused();
	}


	/**
	 * method for x1 dragaction 
	 */
	public void _method_for_x1_dragaction() {
		_initialize();
	}


	/**
	 * method for w minimum
	 * 
	 * */
	
	public double _method_for_w_minimum() {
		return range/10;
	}

	public double _method_for_w_maximum() {
		return range/4;
	}

	/**
	 * method for w dragaction 
	 */
	public void _method_for_w_dragaction() {
		_initialize();
	}

//////////////////////////////////////////////////////////////////////////////
// Definition of the reset method: sets variables to their initial values
///////////////////////////////////////////////////////////////////////////////
	/**
	 * Method used to restore all the variables of the simulation to their initial values
	 */
	public void reset() {

		range =  200; 
		range2 = 2*range;
		xmin = -range; 
		xmax = range; 
		ymin = -range/2; 
		ymax = range/2;

		t = 0; 
		dt = 0.05;
		size = range/40;

		label = "play";

		zero = 0;

		n1 = 1; 
		n2 = 1.5;

		nmax = 3;
		x1 = xmin/2;
		x2 = 0;

		y1 = ymax;
		y2 = ymin;
		c1 = 0;
		c2 = 0;
		view2=true;

		w = range/5; 
		w2 = 0;
		dl = 0;
		
		// The point arrays keep a fixed size of 6, since the constraints index MX and MY from 0 to
		// 5.
		PX = new double[6];

		for(int i = 0; i < 6; i++) { 
			PX[i] = 0; 
		};

		PY = new double[6];
		
		for(int i = 0; i < 6; i++) { 
			PY[i] = 0; 
		};

		x = -100; 
		y = 0; 
		c = range/2; 
		vx = 43.07599999999999; 
		vy = 0;

		MX = new double[6]; 

		for(int i = 0; i < 6; i++) { 
			MX[i] = 0; 
		};
		
		MY = new double[6]; 

		for(int i = 0; i < 6; i++) { 
			MY[i] = 0; 
		};
		
		d = range/5;

		na = 15;

		// The arrow arrays are created with length na. The constraints loop runs to na, so na must
		// not be larger than these lengths.
		ax = new double[na]; 
		for(int i = 0; i < na; i++) { 
			ax[i] = 0; 
		};

		ay = new double[na]; 
		for(int i = 0; i < na; i++) { 
			ay[i] = 0; 
		};

		avx = new double[na]; 
		for(int i = 0; i < na; i++) { 
			avx[i] = 0; 
		};

		avy = new double[na]; 
		for(int i = 0; i < na; i++) { 
			avy[i] = 0; 
		};
		
		cs1 = 0;
		sc1 = 0;
		cs2 = 0;
		sc2 = 0;

		showw = false;
		showh = false;

		R = 50; 
		h1 = 0; 
		h2 = 0; 
		
		color = 0;
		omega = Math.PI;
		// Rebuilt after the arrays above so its state buffer is sized from the new ax and ay
		// lengths; creating it earlier would size it from stale or null arrays.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

//////////////////////////////////////////////////////////////////////////////
// Public methods used by the authoring tool
///////////////////////////////////////////////////////////////////////////////
	/**
	 * Initialize method which can be called from the authoring tool
	 */
	public void initialize() {
		_initialization1();
	}

	/**
	 * Update method which can be called from the authoring tool
	 */
	public void update() {
		_constraints1();
	}

	/**
	 * Step method which can be called from the authoring tool
	 */
	public synchronized void step() {
		_ODEi_evolution1.step();
	}

} // End of class ralvivio_2
