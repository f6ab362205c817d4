/*
 * Models a bar of mass m and width w held up by two springs at x1 and x2, with its vertical offset
 * y, speed vy, tilt cta and spin omega driven by gravity and the spring stiffness k1 + k2. reset()
 * sets every variable to its start value and builds an RK4 solver, and _initialization1 derives
 * the starting state from the end heights y1 and y2. step() advances y, vy, cta, omega and t, and
 * _constraints1 turns that state back into end heights. Drag handlers call dragAction to recombine
 * the stiffness and restart the motion from rest. The other methods forward to the EJS simulation
 * and view, and resetting or quitting also resets or quits the linked external apps.
 */
package torviRen;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
 * torviRen is a model
 */
public class torviRen_2 implements Model, ExternalClient {

// ------------------------------------------
// Simulation:
// ------------------------------------------

  public torviRenSimulation _simulation = null;
  public torviRenView _view = null;
  public torviRen_2 _model = this;

// ------------------------------------------
// Unsaved Parameters
// ------------------------------------------

  private String[] __theArguments = null;
  /**
   * When this is non-null, _getParameter reads from the applet and ignores __theArguments, and
   * _isApplet returns true.
   */
  private LauncherApplet __theApplet = null;


// ------------------------------------------
// Main Function:
// ------------------------------------------
  public static void main(String[] args) {
    new torviRen_2(args);
  }

// ------------------------------------------
// Constructors:
// ------------------------------------------

  /**
   * Constructs the model with command-line arguments.
   */
  public torviRen_2(String[] args) {
    // Passes null for every applet-related value, so _isApplet is false and parameters come from
    // args.
    this(null, null, null, null, args);
  }

  /**
   * Constructs the model in an applet.
   */
  public torviRen_2 (String _tabletitle, Frame frame,
  		URL _codebase, LauncherApplet _applet,
  		String[] args) {

  		__theArguments = args;
  		__theApplet = _applet;
  		NumberFormat numberFormat = NumberFormat.getInstance();
  		if (numberFormat instanceof DecimalFormat) {
  			 DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
  			 decimalFormatSymbols.setDecimalSeparator('.');
  		}
		// _view stays null until the simulation has been built, and the print and alert methods
		// fall back on the console or the parent component while it is.
		_simulation = new torviRenSimulation (this,_tabletitle,frame,_codebase);
		_view = (torviRenView) _simulation.getView();
	}

// ------------------------------------------
// Public Methods:
// ------------------------------------------
 
  /**
	* Gets the view.
    * @return the view
    */
  public View getView() {
    return (View) _view;
	}

	/**
	* Gets the simulation for this model
	* @return the Simulation
	*/
 public Simulation getSimulation() {
      return (Simulation) _simulation;
	}

	/**
	* Gets the applet for this model
	* @return the applet
	*/
 public LauncherApplet _getApplet() {
	    return __theApplet;
	}

// ------------------------------------------
// Methods to access the simulation
// ------------------------------------------


  public void _play() { _simulation.play(); }

  public void _pause() { _simulation.pause(); }

   public void _step() { _simulation.step(); }

  public void _setFPS(int fps) { _simulation.setFPS(fps); }

  public void _setDelay(int delay){ _simulation.setDelay(delay); }

  public void _reset() {
	   // Resets the linked external apps first, then the simulation, and only after both runs
	   // __initMethod, if one is set, with this model as its argument.
	   _external.reset();
	   _simulation.reset();
	   if (__initMethod!=null) __initMethod.invoke (0, this); 
  }

  public void _initialize() {
		  // Unlike _reset, this keeps the current variable values and never runs __initMethod.
		  _external.reset();
	  _simulation.initialize();
   }

   public void _alert(String element_title,String title,String message) {
		   // Anchors the dialog on the named view element when a view exists, or else on the
		   // simulation's parent component.
		   if (_view!=null)
			 JOptionPane.showMessageDialog(_view.getVisual(element_title), message, title, JOptionPane.INFORMATION_MESSAGE);
		   else
			 JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
   }


   // ------------------------------------------
   // Methods to access the view
   // ------------------------------------------

   public void _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }

   public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }

   public void _println() { if (_view!=null) _view.println(); else System.out.println(); }

   public void _clearMessages() { if (_view!=null) _view.clearMessages(); }

   // ------------------------------------------
   // Miscellaneous Methods
   // ------------------------------------------

  public String _format(double number, String pattern) { return (new DecimalFormat(pattern)).format(number); }

  /**
   * Searches args for "-name" and returns the next entry, so args {"-lang","zh_tw"} with name
   * "lang" give "zh_tw". A trailing "-lang" with no value after it, or no match, gives null.
   */
  public String _getParameter(String name) {
		if (__theApplet!=null) return __theApplet.getParameter(name);
		if (__theArguments==null) return null;
		for (int i=0; i<__theArguments.length; i++) 
			 if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return __theArguments[i+1];
		return null;
	}

	public String[] _getArguments() { return __theArguments; }
 
  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused()  { return _simulation.isPaused(); }

  public boolean _isApplet()  { return (__theApplet!=null); } 

  public void _setParentComponent(String element_title) { _simulation.setParentComponent(element_title); }

  public boolean _saveImage(String fileName,String elementName) { return _simulation.saveImage(fileName,elementName); }

  public boolean _saveState(String fileName) { return _simulation.saveState(fileName); }
  public boolean _saveVariables(String fileName,String varNames) { return _simulation.saveVariables(fileName,varNames); }
  public boolean _saveVariables(String fileName,ArrayList list) { return _simulation.saveVariables(fileName,list); }
  public boolean _saveText(String fileName,String text) { return _simulation.saveText(fileName,text); }
  public boolean _saveText(String fileName,StringBuffer buffer) { return _simulation.saveText(fileName,buffer); }

  public boolean _readState(String urlName) { return _simulation.readState(urlName); }
  public boolean _readVariables(String urlName,String varNames) { return _simulation.readVariables(urlName,(java.net.URL) null,varNames); }
  public boolean _readVariables(String urlName,ArrayList list) { return _simulation.readVariables(urlName,(java.net.URL) null,list); }
  public String _readText(String urlName) { return _simulation.readText(urlName); }
  public boolean _setVariables(String message,String bar_separated_names,String bar_separated_values) { return _simulation.setVariables(message,bar_separated_names,bar_separated_values); }
  public boolean _setVariables(String statements) { return _simulation.setVariables(statements); }

  public String _getVariables(String comma_separated_name_list) { return _simulation.getVariable(comma_separated_name_list); }

   public void _clearView() { if (_view!=null) _view.initialize(); }

   /**
    * Resets the view before initializing it, whereas _clearView only initializes.
    */
   public void _resetView() {
	  if (_view!=null) { 
	  	_view.reset(); 
	  	_view.initialize(); 
	  }
   }

   public void _onExit() {
	   // External apps are quit before the view's exit handling runs.
	   _external.quit();
	  _view.onExit();
   }

// ------------------------------------------
// User Methods
// this can be edited by the user 
// ------------------------------------------

	public String _externalInitCommand(String name) { return ""; }
	public synchronized void _externalSetValues(boolean fire,ExternalApp external) {}
	public synchronized void _externalGetValues(boolean fire,ExternalApp external) {}
	public MethodWithOneParameter __initMethod = null;

// ------------------------------------------
// External link
// ------------------------------------------

	private ExternalAppsHandler _external = new ExternalAppsHandler("torviRen.jar",this);

// ------------------------------------------
// Variables
// ------------------------------------------

// Control
 public double range = 40;
 /**
  * These start values derive from range = 40: xmin = -40, xmax = 40, ymin = -20 and ymax = 20.
  * reset() repeats the same formulas in the same order.
  */
 public double xmin = -range ;
 public double xmax = range ;
 public double ymin = -range / 2;
 public double ymax = range / 2;
 public double t = 0;
 public double dt = 0.05;
 public double size = range / 40;
 public String label = "play";
 public double zero = 0.0;
 /**
  * Gives a bar width of 64 and a height of 1.
  */
 public double w = 1.6 * range ;
 public double h = range / 40;
 public double stroke = 2;
 public int npt = 1000;
 // modifiable strings
 // in EJS model
 public String l_play = "play";
 public String l_pause = "pause";
 public String l_reset = "reset";
 public String l_init = "initialize";
 public String l_title = "y1:red / y2:blue";
 public String l_xtitle = "time (s)";
 public String l_ytitle = "displacement";
 /**
  * With range 40 this gives L = 20, x1 = -20 and x2 = 20, so d = 20 is half the spring spacing.
  */
 public double L = range / 2;
 public double x1 = xmin / 2;
 public double y1 = L;
 public double x2 = xmax / 2;
 public double y2 = L;
 public double y = 0.0;
 public double y0 = 0.0;
 public double vy = 0.0;
 public double d = (x2 - x1) / 2;
 public double cta = 0.0;
 public double omega = 0.0;
 /**
  * Overwritten by dragAction with k1 + k2, so k = 2 once the model is initialized.
  */
 public double k = 1;
 public double kr2 = k * d*d;
 public double m = 1;
 public double g = 9.8;
 /**
  * Moment of inertia of a uniform bar about its centre: 1 * 64 * 64 / 12 ≈ 341.3.
  */
 public double I = m * w*w / 12;
 public double L1 = 0.1;
 public double L2 = 0;
 public double k1 = 1;
 public double k2 = 1;

// ------------------------------------------
// Methods:
// ------------------------------------------

     
  public void _initialization1() {
		   // Setting y and cta to zero here is replaced by dragAction(false), which rederives both
		   // from y1 and y2. After reset, y1 = y2 = 20, so y = 0 and cta = 0, and the bar starts
		   // above its equilibrium of -4.9.
		   t = 0.0;
		   y = 0.0;
		   cta = 0.0;
		   y0 = -m * g / k;
		   dragAction(false);
		   _resetView();
	 }

  /**
   * Adapts the model fields to the RK4 solver. getState packs them into one array, the solver
   * integrates it in place, and step() unpacks the result back into the fields.
   */
  private class _ODE_evolution1 implements ODE {
	  private RK4 __solver = null;
	  private double[] __state = null;
	  private double _y,_vy,_cta,_omega,_t;

	  _ODE_evolution1() {
		initArrays();
		__solver = new RK4(this);
		// Reads dt when the object is built, which is why reset() creates this object only after
		// dt is assigned.
		__solver.initialize(dt);
	  }

	  private void initArrays() {
		__state = new double[5];
	  }

	  void step() {
		// The step size is reread on every step, so a changed dt takes effect at the next step.
		__solver.setStepSize(dt);
		__solver.step();
		int __count__ = 0;
		// Unpacking must use the same order as getState and getRate: y, vy, cta, omega, t.
		y = __state[__count__++];
		vy = __state[__count__++];
		cta = __state[__count__++];
		omega = __state[__count__++];
		t = __state[__count__++];
	  }

	  public double[] getState() {
		int __count__ = 0;
		// Returns the same array each call, and RK4 advances its contents in place.
		__state[__count__++] = y;
		__state[__count__++] = vy;
		__state[__count__++] = cta;
		__state[__count__++] = omega;
		__state[__count__++] = t;
		return __state;
	  }

	  public void getRate(double[] _state,double[] _rate) {
		int __count__ = 0;
		_y = _state[__count__++];
		_vy = _state[__count__++];
		_cta = _state[__count__++];
		_omega = _state[__count__++];
		_t = _state[__count__++];
		__count__ = 0;
		_rate[__count__++] = _ODE_evolution1_1(_y,_vy,_cta,_omega,_t);
		_rate[__count__++] = _ODE_evolution1_2(_y,_vy,_cta,_omega,_t);
		_rate[__count__++] = _ODE_evolution1_3(_y,_vy,_cta,_omega,_t);
		_rate[__count__++] = _ODE_evolution1_4(_y,_vy,_cta,_omega,_t);
		// Time is integrated as a state variable that grows at rate 1.
		_rate[__count__++] = 1.0;
	  }

		private double _ODE_evolution1_1(double _y, double _vy, double _cta, double _omega, double _t) {
			return _vy;
	}

		private double _ODE_evolution1_2(double _y, double _vy, double _cta, double _omega, double _t) {
			// Spring force plus gravity, balanced at y = -m g / k, which is -4.9 for k = 2. The
			// vertical angular frequency is sqrt(k/m) ≈ 1.41, a period of about 4.4 s.
			return -k * _y / m - g;
	}

		private double _ODE_evolution1_3(double _y, double _vy, double _cta, double _omega, double _t) {
			return _omega;
	}

		private double _ODE_evolution1_4(double _y, double _vy, double _cta, double _omega, double _t) {
			// Restoring torque from the springs at distance d. With k = 2, kr2 = 800 and I ≈
			// 341.3, so omega squared ≈ 2.34 and the period is about 4.1 s.
			return -kr2 * _cta / I;
	}

  }
  private _ODE_evolution1 _ODEi_evolution1;

 
  public void _constraints1() {
		  // Small-angle mapping that puts the ends at ±d from the centre. y = -4.9 with cta = 0
		  // gives 15.1 at both ends.
		  y1 = L + y - d * cta;
		  y2 = L + y + d * cta;
		  // Stops the run once t passes 120 s, going through playpause so the button label is
		  // switched too.
		  if (t > 120 && _isPlaying()) playpause(); 
 }

  public void playpause() {
		   // label shows the next action, so when it reads l_play the run starts and the button
		   // switches to l_pause.
		   if (l_play.equals(label)) {
					  label = l_pause;
					  _play();
		   } else {
					  label = l_play;
					  _pause();
						}
   }

   public void dragAction(boolean k1_moved) {
				// The two springs act in parallel, and all three derived values must be recomputed
				// together. k1 = 3 and k2 = 1 give k = 4, y0 = -2.45 and kr2 = 1600.
				k = k1 + k2;
				y0 = -m * g / k;
				kr2= k*d*d;

				zero = 0;                 
		// Places each end at its own share of the equilibrium sag. With k1 = 3 and k2 = 1, y1 = 2
		// * -2.45 * 3 / 4 + 20 = 16.325 and y2 = 18.775, so y becomes -2.45 and cta becomes
		// 0.06125.
		if (k1_moved){
			  y1 = 2*y0*k1 / k+ L;	
			  y2 = 2*y0*k2 / k+ L;
		}
		// Derives y and cta from the end heights, the inverse of _constraints1. Equal ends give
		// cta = 0, and 15.1 gives y = -4.9. vy and omega are zeroed so the motion restarts from rest.
		y = (y1 + y2) / 2 - L;
		cta = (y2 - y1) / (2 * d);
		vy = 0;
		omega = 0;
	}

	/**
	 * Swaps every label for localized text, puts label back to l_play so playpause stays
	 * consistent, then reinitializes.
	 */
	public void zh_tw() {
	  l_play = "\u013d\u02dd\u00a9\u0144";
	  l_reset = "\u00ad\u00ab\u0142]";
	  l_pause = "\u013d\u010c\u00b0\u00b1";
	  l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
	  l_title = "y1:\u00ac\u0151 / y2: \u00c2\u0139";
	  l_xtitle = "\u00ae\u00c9\u00b6\u02c7 (\u00ac\u00ed)";
	  l_ytitle = "\u00a6\u011b\u02db\u013e";
	  label = l_play;
	  _initialize();
   }

	 public void locale(String localeName) {
		 // Only "zh_tw" is handled, and any other name leaves the labels unchanged.
		 if (localeName.equals("zh_tw")) zh_tw();                         
	  }

	// user methods for commands (Methods)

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
	  * Changing a stiffness passes true, so new equilibrium end heights are computed from k1 and
	  * k2.
	  */
	 public void _method_for_k1_dragaction() {
	  dragAction(true);
	 }

	 public void _method_for_k2_dragaction() {
	  dragAction(true);
	 }

	 /**
	  * Dragging a spring end passes false, so y and cta are taken from the end heights the drag
	  * left in y1 and y2.
	  */
	 public void _method_for_Spring1_dragaction() {
		dragAction(false);
	 }

	 public void _method_for_Spring2_dragaction() {
		dragAction(false);
	 }

	 public void _method_for_rod_dragaction() {
	  zero = 0 ;
	 }


	 // user methods for values (Methods)

	 public double _method_for_balance_sizex() {
	  // Twice range, which is 80 with the default range of 40.
	  return 2 * range ;
	 }

	 public double _method_for_base_sizex() {
	  return 2 * range ;
	 }

	 public double _method_for_y1_y() {
	  // End height relative to L, so the equilibrium end at 15.1 is shown at -4.9.
	  return y1 - L ;
	 }

	 public double _method_for_y2_y() {
	  return y2 - L ;
	 }


// reset
     public void reset() {
			 range = 40;
			 xmin = -range ;
			 xmax = range ;
			 ymin = -range / 2;
			 ymax = range / 2;
			 t = 0;
			 dt = 0.05;
			 size = range / 40;
			 label = "play";
			 zero = 0.0;
			 w = 1.6 * range ;
			 h = range / 40;
			 stroke = 2;
			 npt = 1000;
			 // modifiable strings
			 // in EJS model
			 l_play = "play";
			 l_pause = "pause";
			 l_reset = "reset";
			 l_init = "initialize";
			 l_title = "y1:red / y2:blue";
			 l_xtitle = "time (s)";
			 l_ytitle = "displacement";
			 L = range / 2;
			 x1 = xmin / 2;
			 y1 = L;
			 x2 = xmax / 2;
			 y2 = L;
			 y = 0.0;
			 y0 = 0.0;
			 vy = 0.0;
			 d = (x2 - x1) / 2;
			 cta = 0.0;
			 omega = 0.0;
			 k = 1;
			 kr2 = k * d*d;
			 m = 1;
			 g = 9.8;
			 I = m * w*w / 12;
			 L1 = 0.1;
			 L2 = 0;
			 k1 = 1;
			 k2 = 1;
			// Builds a fresh solver only after dt is reset, so no state from the previous solver
			// carries over.
			_ODEi_evolution1 = new _ODE_evolution1();

		 }

// initialization
    public void initialize() {
		 // Sets up the starting state through _initialization1.
		 _initialization1();
	 }

// evolution
    public synchronized void step() {
		 // Advances the state by one dt through the RK4 solver. It is synchronized on the same
		 // lock as _externalSetValues and _externalGetValues.
		 _ODEi_evolution1.step();
	 }

// constraints
    public void update() {
		 // Recomputes the end heights from the current state through _constraints1, and may
		 // auto-pause the run.
		 _constraints1();
	 }


}
