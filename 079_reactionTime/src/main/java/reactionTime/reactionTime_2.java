package reactionTime;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class reactionTime_2 implements Model, ExternalClient {
  public reactionTimeSimulation _simulation = null;
  public reactionTimeView _view = null;
  public reactionTime_2 _model = this;
  private String[] __theArguments = null; // Command line arguments
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;

  /** Main method */
  static public void main(String[] args) {
    new reactionTime_2(args);
  }

  /** Constructors  */
  public reactionTime_2(String[] args) {
    this(null,null,null,null,args);
  }
  public reactionTime_2(String _name, java.awt.Frame _parent, java.net.URL _codeBase, LauncherApplet applet, String[] args) {
    __theArguments = args;
    __theApplet    = applet;
    java.text.NumberFormat __numberFormat = java.text.NumberFormat.getInstance();
    // Forces '.' as the decimal separator on this locale's default format instance.
    if (__numberFormat instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) __numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new reactionTimeSimulation(this,_name,_parent,_codeBase);
    _view = (reactionTimeView) _simulation.getView();
  }
  
  /** Main accessors   	*/
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; } // the applet, or null if not in applet mode
  public void _play() { _simulation.play(); } // starts the animation
  public void _pause() { _simulation.pause(); } // pauses the animation
  public void _step() { _simulation.step(); } // performs one step of the animation
  public void _setFPS(int newFPS) { _simulation.setFPS(newFPS); } // Sets the desired FPS for the animation
  public void _setDelay(int delay) { _simulation.setDelay(delay); } // Sets the delay between animation frames
  public void _reset() { 
    // External applications are reset before the simulation so they start from the same reset
    // state.
    _external.reset();
    _simulation.reset(); 
    // The init hook runs after the simulation reset, so it sees reset values.
    if (__initMethod!=null) __initMethod.invoke(0,this);
  } // resets the simulation
  public void _initialize() { _external.reset(); _simulation.initialize(); } // initializes the simulation
  public void _alert(String elementName, String title, String message) { 
    if (_view!=null) {javax.swing.JOptionPane.showMessageDialog(_view.getVisual(elementName),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);} 
    else { javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);} 
  }
  public void _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }
  public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
  public String _format(double x,String format) { return new java.text.DecimalFormat(format).format(x); }
  public String _getParameter(String name) { 
    if (__theApplet!=null) return __theApplet.getParameter(name); 
    if (__theArguments==null) return null; 
    for (int i = 0; i < __theArguments.length; i++) {
      // Arguments come as "-name value" pairs; a flag given last with no value is ignored and null
      // is returned.
      if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) {
        return __theArguments[i+1];
      }
    }
    return null;
  }
  public String[] _getArguments() { return __theArguments; } // Gets the arguments of the main method of this application
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return (__theApplet!=null); } // true if executing in applet mode 
  public void _setParentComponent(String component) { _simulation.setParentComponent(component); }
  public boolean _saveImage(String fileName,String elementName) { return _simulation.saveImage(fileName,elementName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); }
  public boolean _saveVariables(String filename, String variables) { return _simulation.saveVariables(filename,variables); }
  public boolean _saveVariables(String filename, java.util.ArrayList variables) { return _simulation.saveVariables(filename,variables); }
  public boolean _saveText(String filename,String text) { return _simulation.saveText(filename,text); }
  public boolean _saveText(String filename,StringBuffer text) { return _simulation.saveText(filename,text); }
  public boolean _readState(String filename) { return _simulation.readState(filename); }
  public boolean _readVariables(String filename,String variables) { return _simulation.readVariables(filename,(java.net.URL) null,variables); }
  public boolean _readVariables(String filename,java.util.ArrayList variables) { return _simulation.readVariables(filename,(java.net.URL) null,variables); }
  public String _readText(String filename) { return _simulation.readText(filename); }
  public boolean _setVariables(String names,String values,String separator) { return _simulation.setVariables(names,values,separator); }
  public boolean _setVariables(String statements) { return _simulation.setVariables(statements); }
  public String _getVariables(String names) { return _simulation.getVariable(names); }
  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() { if (_view!=null) { _view.reset();_view.initialize(); } }
  public void _onExit() { _external.quit();_view.onExit(); }

  /** Access to variables and methods. */
  public void _resetSolvers() {
		// The solver state is reloaded from the current variables before external initial
		// conditions are reset.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
  }
  public void _resetIC() { _resetSolvers(); }
  public String _externalInitCommand(String type) { StringBuffer initCommand =  new StringBuffer(); //default commands
	  return initCommand.toString(); }
  public synchronized void _externalSetValues(boolean externalPlaying, ExternalApp externalApp) { }
  public synchronized void _externalGetValues(boolean externalPlaying, ExternalApp externalApp) { }
  public synchronized void _externalGetValuesAndUpdate(boolean externalPlaying, ExternalApp externalApp) { 
    _externalGetValues(externalPlaying, externalApp); _simulation.update();}

  // Additional code
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // VARIABLE DECLARATION

  /** Variable: xmin
    * initial value: 0
    */
  public double xmin = 0.0;

  /** Variable: xmax
    * initial value: 200
    */
  public double xmax = 200.0;

  /** Variable: ymin
    * initial value: 0
    */
  public double ymin = 0.0;

  /** Variable: ymax
    * initial value: 100
    */
  public double ymax = 100.0;

  /** Variable: x0
    * initial value: 10
    */
  public double x0 = 10.0;

  /** Variable: x
    * initial value: x0
    */
  public double x = x0;

  /** Variable: y
    * initial value: 10
    */
  public double y = 10.0;

  /** Variable: t
    * initial value: 0
    */
  public double t = 0.0;

  /** Variable: dt
    * initial value: 0.05
    */
  public double dt = 0.05;

  /** Variable: xs
    */
  public double xs;

  /** Variable: vxs
    */
  public double vxs;

  /** Variable: showBrake
    * initial value: false
    */
  public boolean showBrake = false;

  /** Variable: showBrake2
    * initial value: false
    */
  public boolean showBrake2 = false;

  /** Variable: car_x
    * initial value: 5
    */
  public double car_x = 5.0;

  /** Variable: car_y
    * initial value: 5
    */
  public double car_y = 5.0;

  /** Variable: light_w
    * initial value: 10
    */
  public double light_w = 10.0;

  /** Variable: light_h
    * initial value: 25
    */
  public double light_h = 25.0;

  /** Variable: light_x
    * initial value: xmax - light_w - 5
    */
  public double light_x = xmax - light_w - 5.0;

  /** Variable: light_y
    * initial value: ymax - 25.
    */
  public double light_y = ymax - 25.;

  /** Variable: redLight
    * initial value: "data/redLight.gif"
    */
  public String redLight = "data/redLight.gif";

  /** Variable: greenLight
    * initial value: "data/greenLight.gif"
    */
  public String greenLight = "data/greenLight.gif";

  /** Variable: yellowLight
    * initial value: "data/yellowLight.gif"
    */
  public String yellowLight = "data/yellowLight.gif";

  /** Variable: light
    * initial value: greenLight
    */
  public String light = greenLight;

  /** Variable: showGreen
    * initial value: true
    */
  public boolean showGreen = true;

  /** Variable: showYellow
    * initial value: false
    */
  public boolean showYellow = false;

  /** Variable: showRed
    * initial value: false
    */
  public boolean showRed = false;

  /** Variable: coef
    * initial value: 0.8
    */
  public double coef = 0.8;

  /** Variable: vi
    * initial value: 20
    */
  public double vi = 20.0;

  /** Variable: brake
    * initial value: false
    */
  public boolean brake = false;

  /** Variable: a
    * initial value: 0
    */
  public double a = 0.0;

  /** Variable: g
    * initial value: -9.8
    */
  public double g = -9.8;

  /** Variable: vx
    * initial value: vi
    */
  public double vx = vi;

  /** Variable: vimax
    * initial value: 35
    */
  public double vimax = 35.0;

  /** Variable: tmax
    * initial value: 15
    */
  public double tmax = 15.0;

  /** Variable: showVT
    * initial value: false
    */
  public boolean showVT = false;

  /** Variable: ddt
    * initial value: 2
    */
  public double ddt = 2.0;

  /** Variable: tYellow
    * initial value:  1.0 +  ddt * Math.random()
    */
  public double tYellow = 1.0 + ddt * Math.random();

  /** Variable: tRed
    * initial value: tYellow +  ddt * Math.random()
    */
  public double tRed = tYellow + ddt * Math.random();

  /** Variable: reactionTime
    * initial value: 0
    */
  public double reactionTime = 0.0;

  /** Variable: xb
    * initial value: 0
    */
  public double xb = 0.0;

  /** Variable: bx
    * initial value: xb
    */
  public double bx = xb;

  /** Variable: canBrake
    * initial value: false
    */
  public boolean canBrake = false;

  /** Variable: brakeTime
    * initial value: 0
    */
  public double brakeTime = 0.0;

  // OBJECT DECLARATION
  private _ODE_evolution1 _ODEi_evolution1;


  // INITIALIZATION METHOD

  public void _initialization1() {
    x = x0;
    t = 0.0;
    vx = vi;
    a = 0.0;
    // A fresh random red time is drawn on each initialization while tYellow keeps its value from
    // reset(), so the gap between yellow and red ranges from 0 to ddt.
    tRed = tYellow + ddt * Math.random();
    // Distance covered at the initial speed up to the red light, e.g. vi 20 and tRed 3 give xs 60.
    xs = vi * tRed;
    vxs = vi-10.;
    showBrake = false;
    showBrake2 = false;
    showRed = false;
    showYellow = false;
    showGreen = true;
    canBrake = false;
    showVT = false;
    reactionTime = 0.0;
    xb = 0.0;
    bx = xb;
    brakeTime = 0.0;
  }


//**************** ODE code section evolution1 ********************

  private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
		private double[] __state = null;
		private double _x;
		private double _vx;
		private double _t;
		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}
		private void initArrays() { __state = new double[3]; }
		
		/**
		 * Copies the current model variables into the state array and builds a new solver, so it
		 * must be called after any direct change to x, vx, t or dt.
		 */
		void resetSolver() { // resets the solver and the initial state array
			int i=0;
			__state[i++] = x;
			__state[i++] = vx;
			__state[i++] = t;
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}
		void step()  { // takes the initial state, advances dt, and saves the final state
			// Reapplied each step so a dt changed while running takes effect on the next step.
			__solver.setStepSize(dt);
			// State order is fixed as x, vx, t; getRate and the copy-back below rely on the same
			// order.
			int i=0;
			__state[i++] = x;
			__state[i++] = vx;
			__state[i++] = t;
			__solver.step();
			i = 0; // get final state
			x = __state[i++];
			vx = __state[i++];
			t = __state[i++];
		}
		public double[] getState() { return __state; }
		
		public void getRate(double[] _state, double[] _rate) {
		// gets the current state and rate arrays and decides what to do
			int i=0;
			_x = _state[i++];
			_vx = _state[i++];
			_t = _state[i++];
			i = 0; // get rates
			_rate[i++] = _ODE_evolution1_1(_x,_vx,_t);
			_rate[i++] = _ODE_evolution1_2(_x,_vx,_t);
			// Time advances at rate 1 so t is integrated together with x and vx.
			_rate[i++] = 1.0;
		}
		private double _ODE_evolution1_1(double x,double vx,double t) { // rate of x
			return vx;
		}
		private double _ODE_evolution1_2(double x,double vx,double t) { // rate of vx
			// Acceleration is constant within a step; it only changes when brake() sets it.
			return a;
		}
	}


// CONSTRAINT METHOD
  public void _constraints1() {

    // Speed goes negative only after braking sets a below zero; pausing here and showing the
    // velocity-time view marks the stop. This runs after each step, so the car may be slightly
    // past zero speed when it pauses.
    if(vx<0) { // when car stops
      _simulation.pause();
      showVT = true;
    }
    // turn red
    if (t>tRed){
      showRed = true;
      showYellow = false;
      // Distance travelled since the brake was pressed; before any brake xb is 0, so bx is just x.
      bx = x-xb;
      canBrake = true;
      // With reactionTime still 0 (no brake yet), brakeTime equals the time since red; after
      // brake() it becomes the time elapsed beyond the reaction moment. Example: tRed 2.5, brake
      // at t 3.1 gives reactionTime 0.6; at t 4.0, brakeTime = 1.5 - 0.6 = 0.9.
      brakeTime = (t-tRed)-reactionTime;
      showBrake = true;
    // turn yellow
    } else if (t>tYellow){
      showGreen = false;
      showYellow = true;
    }


  }

  // BRAKE METHOD
  public void brake(){
    // g is negative, so a is a deceleration: 0.8 * -9.8 = -7.84 per unit time squared, read by the
    // ODE rate on the next step.
    a = coef*g;
    // Pressing before the light turns red gives a negative reaction time; nothing here prevents
    // that.
    reactionTime = t-tRed; // calculate reaction time
    xb = x;
    showBrake2 = true;
  }

  // RESTART method
  public void restart(){
    // Only tRed is redrawn; x, vx and t continue from where the car stopped.
    tRed = tYellow + ddt * Math.random();
    _simulation.play();
  }
  


  // ACTION METHODS RUNNING
  public void _method_for_reset_action() {
    _initialize();
    _resetView();
  }


  public void _method_for_start_action() {
    _play();
  }


  public void _method_for_brake_action() {
    brake();
  }

    /**
    	* Method for resetting all variables to their initialized values
    	*/
 	public synchronized void reset() {
		xmin = 0.0;
		xmax = 200.0;
		ymin = 0.0;
		ymax = 100.0;
		x0 = 10.0;
		x = x0;
		y = 10.0;
		t = 0.0;
		dt = 0.05;
		showBrake = false;
		showBrake2 = false;
		car_x = 5.0;
		car_y = 5.0;
		light_w = 10.0;
		light_h = 25.0;
		// Derived from xmax, so it must follow the xmax assignment: 200 - 10 - 5 = 185.
		light_x = xmax - light_w - 5.0;
		light_y = ymax - 25.;
		redLight = "data/redLight.gif";
		greenLight = "data/greenLight.gif";
		yellowLight = "data/yellowLight.gif";
		light = greenLight;
		showGreen = true;
		showYellow = false;
		showRed = false;
		coef = 0.8;
		vi = 20.0;
		brake = false;
		a = 0.0;
		g = -9.8;
		vx = vi;
		vimax = 35.0;
		tmax = 15.0;
		showVT = false;
		ddt = 2.0;
		// Yellow falls between 1 and 1 + ddt seconds, red a further 0 to ddt seconds later; with
		// ddt 2 red is between 1 and 5 seconds.
		tYellow = 1.0 + ddt * Math.random();
		tRed = tYellow + ddt * Math.random();
		reactionTime = 0.0;
		xb = 0.0;
		bx = xb;
		canBrake = false;
		brakeTime = 0.0;
 		// The solver object is rebuilt last so its initial state copies the x, vx and t just set
 		// above.
 		_ODEi_evolution1 = new _ODE_evolution1();
	}
    /**
    	* Method for initializing the system
    	*/
	public synchronized void initialize() {
		// Initial values must be set before the solvers are reset, since resetSolver copies x, vx
		// and t.
		_initialization1();
		_resetSolvers();
	}
	
    /**
    	* Method for performing a step of the system
    	*/
	public synchronized void step() {
		_ODEi_evolution1.step();
	}

    /**
    	* Method for updating the system
    	*/
	public synchronized void update() {
		// Light and stop checks run on update, after each integration step, not inside the rate
		// function.
		_constraints1();
	}

}
