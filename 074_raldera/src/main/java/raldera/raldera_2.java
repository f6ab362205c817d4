package raldera;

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
 * Model of a light ray from a draggable pen meeting the boundary y = 0 between media with indices
 * n1 (above) and n2 (below): reflection, refraction by Snell's law and the Fresnel reflectances.
 * It also forwards the control calls made by the generated view and simulation.
 */
public class raldera_2 implements Model, ExternalClient {

/////////////////////////////////////////////////////////////////////////////////////////
// The four major components in the program
/////////////////////////////////////////////////////////////////////////////////////////
	public ralderaSimulation _simulation = null;
	public ralderaView _view = null;
	public raldera_2 _model = this;

/////////////////////////////////////////////////////////////////////////////////////////
// Variables that store the _model description and additional information
/////////////////////////////////////////////////////////////////////////////////////////
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null;

  /**
   * Moves the wave markers (wx1, wy1) and (wx2, wy2) and time t with the Euler–Richardson method;
   * only the marker of the active phase (view1 or view2) moves.
   */
  private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
		/**
		 * The index order wx1, wy1, wx2, wy2, t is shared by getState(), getRate() and step().
		 */
		private double[] __state = new double[5];

		_ODE_evolution1() {
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}

		void step() {
			// The step size is set on every step, so a change of dt takes effect at the next step.
			__solver.setStepSize(dt);
			__solver.step();
			// The solver advances the array returned by getState(), and the results are copied
			// back to the fields.
			wx1 = __state[0];
			wy1 = __state[1];
			wx2 = __state[2];
			wy2 = __state[3];
			t = __state[4];
		}

		public double[] getState() {
			__state[0] = wx1;
			__state[1] = wy1;
			__state[2] = wx2;
			__state[3] = wy2;
			__state[4] = t;
			return __state;
		}

		public void getRate(double[] _state_, double[] _rate_) {
			// The inactive marker gets a zero rate, so it stays where restart() or _constraints1()
			// placed it.
			_rate_[0] = view1 ? wvx1 : 0;
			_rate_[1] = view1 ? wvy1 : 0;
			_rate_[2] = view2 ? wvx2 : 0;
			_rate_[3] = view2 ? wvy2 : 0;
			// t advances by exactly dt per step and drives the p-wave oscillation.
			_rate_[4] = 1.0;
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
		new raldera_2(args);
	}

	/**
	 * raldera_2 constructor
	 *
	 * @param args the command line arguments (args[i]!=null)
	 */
	public raldera_2(String[] args){
		this(null,null,null,null,args);
	}

	/**
	 * raldera_2 constructor
	 *
	 * @param name the name used for the _simulation model
	 * @param frame the non-visible frame that organizes the application
	 * @param codebase the URL passed on to the _simulation
	 * @param applet the Launcher Applet, if any (if null, it is not executed inside an applet)
	 * @param args the command line arguments (args[i]!=null)
	 */
	public raldera_2(String name, Frame frame, URL codebase, LauncherApplet applet, String[] args) {
		__theArguments = args;
		__theApplet = applet;
		NumberFormat format = NumberFormat.getInstance();
		// Sets the decimal separator to '.', although it is applied to the symbols object returned
		// by the getter.
		if (format instanceof DecimalFormat) {
		  ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new ralderaSimulation(this,name,frame,codebase);
		_view = (ralderaView) _simulation.getView();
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

private ExternalAppsHandler _external = new ExternalAppsHandler("raldera.jar",this);


/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the simulation variables
/////////////////////////////////////////////////////////////////////////////////////////

	public double range = 200.0;
	public double xmin = -range;
	public double xmax = range;
	public double ymin = -range/2;
	public double ymax = range/2;
	public double t = 0;
	public double dt = 0.05;
	public double size = 5;	// pen stroke and head size
	public double size2 = 3;	// ray stroke and s-wave dot size
	public double size0 = range/4;	// largest p-wave arrow
	public double pi2 = 2*Math.PI;
	public double c2a = 180/Math.PI;	// radians to degrees
	public String label = "play";
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String l_width = "width=0.00";
	public String l_reflectedIs = "Is=0.00";
	public String l_reflectedIp = "Ip=0.00";
	public String l_clear = "clear";
	public String l_realIntensity = "real intensity";
	public String l_showplot = "plot";
	public String l_n1 = "n1=0.00";
	public String l_n2 = "n2=0.00";
	public String l_swave = "s wave";
	public String l_pwave = "p wave";
	public String l_degree = "incidence angle";
	public String l_reflectedpwave = "reflected p wave";
	public String l_reflectedswave = "reflected s wave";
	public String l_reflectedratio = "reflected (%)";
	// the pen: light leaves its tip (x0, y0) = (x+dx, y+dy) along (dx, dy)
	public double x = -150;
	public double y = 80;
	public double dx = 30;
	public double dy = -30;
	public double len = range/2;	// length of the normal
	public double x0 = x+dx;
	public double y0 = y+dy;
	public double dx1 = 0;	// incident ray (x0, y0) to (x1, y1)
	public double dy1 = 0;
	public double x1 = 0;
	public double y1 = 0;
	public double dx2 = 0;	// reflected ray (x1, y1) to (x2, y2)
	public double dy2 = 0;
	public double x2 = 0;
	public double y2 = 0;
	public double dx3 = 0;	// refracted ray from (x1, y1)
	public double dy3 = 0;
	public double n1 = 1.0;
	public double n2 = 1.5;
	public double c1 = 0;	// angle of incidence
	public double c2 = 0;	// angle of refraction
	public double nmin = 1;
	public double nmax = 3;
	public double Ip = 0;
	public double Is = 0;
	public double scale = 0.5;
	public double wx1 = 0;	// wave marker on the incident ray
	public double wy1 = 0;
	public double wdx1 = 0;
	public double wdy1 = 0;
	public double wvx1 = 0;
	public double wvy1 = 0;
	public double wx2 = 0;	// wave marker on the outgoing ray
	public double wy2 = 0;
	public double wdx2 = 0;
	public double wdy2 = 0;
	public double wvx2 = 0;
	public double wvy2 = 0;
	public boolean showNormal = true;	// the ray meets the boundary
	public boolean view1 = true;
	public boolean view2 = false;
	public boolean pwave = true;
	public boolean swave = false;
	public boolean viewg = false;
	public Object clr1 = Color.red;
	public Object clr12 = Color.red;
	public Object clr2 = Color.red;
	public double R = 0;	// reflectance of the selected wave
	public double vscale = range/2;	// speed of light in vacuum
	private double ux, uy, ox, oy;	// unit vectors of the incident and outgoing rays
	private _ODE_evolution1 _ODEi_evolution1;

/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the initialize method.
/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to initialize the simulation before a run.
	 */
	public void _initialization1() {
	// restart() reads the ray ends computed by updateaction(), so these two calls cannot be
	// swapped.
	updateaction();
	restart();
	}

/////////////////////////////////////////////////////////////////////////////////////////
// Definition of the constraints method.
/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to update the interactive interface as well as some ancillary variables.
	 */
	public void _constraints1() {
	updateaction();
	// marker 1 runs to the end of the incident ray, then marker 2 leaves the boundary point
	if (view1 && (wx1-x0)*ux + (wy1-y0)*uy >= Math.sqrt(dx1*dx1 + dy1*dy1)) {
		// Without a boundary hit there is no outgoing ray, so the else branch starts marker 1 over
		// at the pen.
		if (showNormal) {
			view1 = false;
			view2 = true;
			wx2 = x1;
			wy2 = y1;
		}
		else restart();
	}
	else if (view2 && (wx2 < xmin || wx2 > xmax || wy2 < ymin || wy2 > ymax)) restart();
	// p wave: the field oscillates across the ray
	double a = scale*size0*Math.cos(pi2*t);
	// The arrow swings between +25 and -25 (scale 0.5 times size0 50), with one full cycle per
	// time unit. (-uy, ux) is the ray direction turned by 90 degrees.
	wdx1 = -uy*a;
	wdy1 = ux*a;
	wdx2 = -oy*a;
	wdy2 = ox*a;
	}

//////////////////////////////////////////////////////////////////////
// Definition of custom methods used in the Easy Java Simulations code
///////////////////////////////////////////////////////////////////////

//playpause
public void playpause() {
	// Compared by reference; label is only ever assigned from l_play or l_pause.
	if (label == l_play) {
		label = l_pause;
		_play();
	} else {
		label = l_play;
		_pause();
	}
}

/**
 * Rays from the pen: reflection and refraction at y = 0 (Snell's law), Fresnel reflectances and
 * the colours.
 */
public void updateaction() {
	// dx and dy must not both be zero, or ux and uy become NaN.
	double l = Math.sqrt(dx*dx + dy*dy);
	ux = dx/l;
	uy = dy/l;
	x0 = x + dx;
	y0 = y + dy;
	// the light travels in n1 above the boundary and in n2 below it
	double ni = (y0 > 0 ? n1 : n2), nt = (y0 > 0 ? n2 : n1);
	// This is true only when the ray heads toward y = 0. A ray parallel to the boundary (uy = 0)
	// never meets it.
	showNormal = y0*uy < 0;
	if (showNormal) {
		// uy is nonzero here because y0*uy < 0. With the defaults, x0 = -120, y0 = 50 and ux = -uy
		// = 0.7071, so the ray meets the boundary at x1 = -120 + 50 = -70.
		x1 = x0 - y0*ux/uy;
		y1 = 0;
		dx1 = x1 - x0;
		dy1 = y1 - y0;
		// This is the angle from the normal, in [0, pi/2] whichever way the ray points. The
		// defaults give 45 degrees.
		c1 = Math.atan2(Math.abs(ux), Math.abs(uy));
		double L = edge(x1, y1, ux, -uy);
		dx2 = L*ux;
		dy2 = -L*uy;
		// This is the sine of the refraction angle. With n1 = 1 and n2 = 1.5 at 45 degrees, s =
		// 0.7071/1.5 = 0.4714, so c2 = 28.1 degrees. A value of s equal to 1 already counts as
		// total internal reflection.
		double s = ni*Math.sin(c1)/nt;
		if (s < 1) {
			c2 = Math.asin(s);
			double cs1 = Math.cos(c1), cs2 = Math.cos(c2);
			// These are the Fresnel amplitude ratios for the s and p waves, and their squares are
			// the reflectances. At 45 degrees from n = 1 into 1.5, rs = -0.3033 and rp = 0.0920,
			// giving Is = 0.0920 and Ip = 0.0085.
			double rs = (ni*cs1 - nt*cs2)/(ni*cs1 + nt*cs2);
			double rp = (nt*cs1 - ni*cs2)/(nt*cs1 + ni*cs2);
			Is = rs*rs;
			Ip = rp*rp;
			// This is a unit vector, because s squared plus cos(c2) squared is 1. The signs keep
			// the horizontal sense of the incident ray and its direction across the boundary. At
			// normal incidence ux = 0 and s = 0, so ox is 0.
			ox = Math.signum(ux)*s;
			oy = Math.signum(uy)*cs2;
			L = edge(x1, y1, ox, oy);
			dx3 = L*ox;
			dy3 = L*oy;
			// The marker moves at vscale/n. With the default vscale = 100 it runs at 100 in n = 1
			// and at 66.7 in n = 1.5.
			wvx2 = vscale/nt*ox;
			wvy2 = vscale/nt*oy;
		}
		else {	// total internal reflection: marker 2 follows the reflected ray
			// Both reflectances become 1, so with real intensity the reflected ray is fully
			// opaque. The refracted ray has zero length.
			c2 = pi2/4;
			Is = 1;
			Ip = 1;
			dx3 = 0;
			dy3 = 0;
			ox = ux;
			oy = -uy;
			// The speed uses ni because the reflected light stays in the first medium.
			wvx2 = vscale/ni*ox;
			wvy2 = vscale/ni*oy;
		}
	}
	else {	// the ray misses the boundary and runs to the edge of the view
		// On this branch c1, c2, Is and Ip keep their last values, so R and the plotted points
		// stay as they were before the ray turned away.
		double L = edge(x0, y0, ux, uy);
		dx1 = L*ux;
		dy1 = L*uy;
		x1 = x0 + dx1;
		y1 = y0 + dy1;
		dx2 = dy2 = dx3 = dy3 = 0;
	}
	x2 = x1 + dx2;
	y2 = y1 + dy2;
	wvx1 = vscale/ni*ux;
	wvy1 = vscale/ni*uy;
	R = (swave ? Is : Ip);
	// with real intensity the reflected ray shows R of the light and the refracted one 1-R
	clr1 = Color.red;
	// R lies in [0, 1] and the cast truncates. For example, R = 0.092 gives alpha 23 for the
	// reflected ray and 231 for the refracted one.
	clr12 = new Color(255, 0, 0, viewg ? (int) (255*R) : 255);
	clr2 = new Color(255, 0, 0, viewg ? (int) (255*(1 - R)) : 255);
}

/**
 * Distance from (px, py) along the unit vector (ex, ey) to the edge of the view.
 */
public double edge(double px, double py, double ex, double ey) {
	// L starts at Double.MAX_VALUE, so a zero component leaves that axis out. With both components
	// zero the result stays MAX_VALUE, and a point outside the view gives 0. For example, from
	// (-70, 0) along (0.7071, 0.7071), L = min(270/0.7071, 100/0.7071) = 141.4.
	double L = Double.MAX_VALUE;
	if (ex > 0) L = Math.min(L, (xmax - px)/ex);
	else if (ex < 0) L = Math.min(L, (xmin - px)/ex);
	if (ey > 0) L = Math.min(L, (ymax - py)/ey);
	else if (ey < 0) L = Math.min(L, (ymin - py)/ey);
	return Math.max(L, 0);
}

/**
 * Starts the wave marker again at the pen.
 */
public void restart() {
	view1 = true;
	view2 = false;
	wx1 = x0;
	wy1 = y0;
	// Marker 2 waits at the boundary point while marker 1 runs.
	wx2 = x1;
	wy2 = y1;
}

/////////////////////////////////////////////////////////////////////////////////////////
// Definition of Interactive Actions.
/////////////////////////////////////////////////////////////////////////////////////////

	public void _method_for_swave_action() {
		// R follows the new choice at the next updateaction(), which _constraints1() runs on every
		// update.
		swave = true;
		pwave = false;
	}

	public void _method_for_pwave_action() {
		pwave = true;
		swave = false;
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

	/**
	 * Clears the plots of the dialog.
	 */
	public void _method_for_cleaView_action() {
		_clearView();
	}

	public void _method_for_Intensity_action() {
		// This recomputes the rays and colours only, so the markers keep their places.
		updateaction();
	}

	public void _method_for_width_dragaction() {
		_constraints1();
	}

	public void _method_for_pen_dragaction() {
		// updateaction() must run first, because restart() places the markers at the new x0, y0,
		// x1 and y1.
		updateaction();
		restart();
	}

	public void _method_for_n1_dragaction() {
		updateaction();
		restart();
	}

	public void _method_for_n2_dragaction() {
		updateaction();
		restart();
	}

	public double _method_for_base_sizex() {
		return xmax - xmin;
	}

	// the p-wave arrows are centred on the markers
	public double _method_for_wave1_x() {
		return wx1 - wdx1/2;
	}

	public double _method_for_wave1_y() {
		return wy1 - wdy1/2;
	}

	public double _method_for_wave2_x() {
		return wx2 - wdx2/2;
	}

	public double _method_for_wave2_y() {
		return wy2 - wdy2/2;
	}

	public boolean _method_for_wave1_visible() {
		return view1 && pwave;
	}

	public boolean _method_for_wave2_visible() {
		return view2 && pwave;
	}

	public boolean _method_for_swave1_visible() {
		return view1 && swave;
	}

	public boolean _method_for_swave2_visible() {
		return view2 && swave;
	}

	public double _method_for_normal_y() {
		return -len/2;
	}

	// the dialog plots the reflectances in % against the angle of incidence in degrees
	public double _method_for_Trace_x() {
		// At the default pen, x is 45 degrees, y is 0.85 for the p wave and 9.2 for the s wave.
		return c1*c2a;
	}

	public double _method_for_Trace_y() {
		return 100*Ip;
	}

	public double _method_for_Trace2_x() {
		return c1*c2a;
	}

	public double _method_for_Trace2_y() {
		return 100*Is;
	}

//////////////////////////////////////////////////////////////////////////////
// Definition of the reset method: sets variables to their initial values
///////////////////////////////////////////////////////////////////////////////

	/**
	 * Method used to restore all the variables of the simulation to their initial values
	 */
	public void reset() {
		// These repeat the field initializers. range is set first because the bounds, size0, len
		// and vscale derive from it: 200 gives x in [-200, 200] and y in [-100, 100].
		range = 200.0;
		xmin = -range;
		xmax = range;
		ymin = -range/2;
		ymax = range/2;
		t = 0;
		dt = 0.05;
		size = 5;
		size2 = 3;
		size0 = range/4;
		pi2 = 2*Math.PI;
		c2a = 180/Math.PI;
		// Both "play" literals are the same interned String, so the == test in playpause() matches
		// again after a reset.
		label = "play";
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_width = "width=0.00";
		l_reflectedIs = "Is=0.00";
		l_reflectedIp = "Ip=0.00";
		l_clear = "clear";
		l_realIntensity = "real intensity";
		l_showplot = "plot";
		l_n1 = "n1=0.00";
		l_n2 = "n2=0.00";
		l_swave = "s wave";
		l_pwave = "p wave";
		l_degree = "incidence angle";
		l_reflectedpwave = "reflected p wave";
		l_reflectedswave = "reflected s wave";
		l_reflectedratio = "reflected (%)";
		x = -150;
		y = 80;
		dx = 30;
		dy = -30;
		len = range/2;
		x0 = x+dx;
		y0 = y+dy;
		dx1 = 0;
		dy1 = 0;
		x1 = 0;
		y1 = 0;
		dx2 = 0;
		dy2 = 0;
		x2 = 0;
		y2 = 0;
		dx3 = 0;
		dy3 = 0;
		n1 = 1.0;
		n2 = 1.5;
		c1 = 0;
		c2 = 0;
		nmin = 1;
		nmax = 3;
		Ip = 0;
		Is = 0;
		scale = 0.5;
		wx1 = 0;
		wy1 = 0;
		wdx1 = 0;
		wdy1 = 0;
		wvx1 = 0;
		wvy1 = 0;
		wx2 = 0;
		wy2 = 0;
		wdx2 = 0;
		wdy2 = 0;
		wvx2 = 0;
		wvy2 = 0;
		showNormal = true;
		view1 = true;
		view2 = false;
		pwave = true;
		swave = false;
		viewg = false;
		clr1 = Color.red;
		clr12 = Color.red;
		clr2 = Color.red;
		R = 0;
		vscale = range/2;
		// The ODE is created after dt is reset, since the solver is initialized with dt. A new
		// instance also replaces the solver of the previous run.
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
		// This uses the solver built by reset(), which must have run first.
		_ODEi_evolution1.step();
	}

} // End of class raldera_2
