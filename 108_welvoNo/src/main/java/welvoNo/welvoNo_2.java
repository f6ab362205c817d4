package welvoNo;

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

public class welvoNo_2 implements Model, ExternalClient {
	
	// ----------------------------------
	// Main method
	// ----------------------------------
  static public void main(String[] args) { 
    new welvoNo_2(args); 
  }
	
	// ----------------------------------
	// Public references for the different parts of the runtime application
	// ----------------------------------
  public welvoNoSimulation _simulation = null;
  public welvoNoView _view = null;
  public welvoNo_2 _model = this;
  
	// ----------------------------------
	// References for the different parts of the Easy Java Simulation
	// ----------------------------------
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;
  
	// ----------------------------------
	// Constructor
	// ----------------------------------
  public welvoNo_2( String[] _arguments) {
    // With no instance name, frame, codebase or applet this runs as an application, and
    // _getParameter reads the command-line arguments.
    this( null, null, null, null, _arguments);
  }

  public welvoNo_2( String _instanceName, Frame _mainFrame, URL _codeBase, LauncherApplet _theApplet, String[] _arguments) {
    this.__theArguments = _arguments;
    this.__theApplet = _theApplet;  
    // Make sure the number decimal separator is a dot
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
        DecimalFormatSymbols _symbols = ((DecimalFormat) _format).getDecimalFormatSymbols();
        // getDecimalFormatSymbols returns a copy, so the changed symbols only take effect once
        // they are set back on the format.
        _symbols.setDecimalSeparator('.');
        ((DecimalFormat) _format).setDecimalFormatSymbols(_symbols);
    }
    
    _simulation = new welvoNoSimulation(this, _instanceName, _mainFrame, _codeBase);
    // The cast holds only while the simulation builds a welvoNoView as its view.
    _view = (welvoNoView) _simulation.getView();
  }

	// ----------------------------------
	// Access from the outside through the API methods
	// ----------------------------------
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; } 

  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  public void _reset() { 
    // External applications are reset first, then the simulation. The optional init method runs
    // last, on the freshly reset model.
    _external.reset();
    _simulation.reset(); 
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }
  public void _initialize() { 
    _external.reset();
    _simulation.initialize(); 
  }

  public void _alert(String wClass, String title, String message) {
    // The alert is centred on the view element named wClass; without a view it falls back to the
    // simulation's parent component.
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(wClass), message, title, JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
  }
  /**
   * Without a view, messages go to standard output.
   */
  public void _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }
  public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
  public String _format(double value, String pattern) { 
      DecimalFormat format = new DecimalFormat(pattern); 
      return format.format(value); 
  }
  
  /**
   * Gets the value of a parameter passed to the applet,
   * or given as "-key value" on the command line of the application.
   */
  public String _getParameter(String key) {
  	// For an applet, only applet parameters are consulted and command-line arguments are ignored.
  	if (__theApplet!=null) return __theApplet.getParameter(key); // An applet
  	if (__theArguments==null) return null; // No arguments passed
  	// The first "-key" match wins. A key given as the last argument has no value and yields null.
  	for (int i=0; i<__theArguments.length; i++) {
  		if (__theArguments[i].equals("-"+key)) {
  			if (i+1<__theArguments.length) return __theArguments[i+1];
  			else return null;
  		}
  	} // end of all arguments
  	return null; // An application but not parameter found
  }
  
	/**
	 * Gets the arguments passed to the application.
	 */
  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public void _setParentComponent(String component) { _simulation.setParentComponent(component); }

  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName, elementName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); }
  public boolean _saveVariables(String filename, String varNames) { return _simulation.saveVariables(filename, varNames); }
  public boolean _saveVariables(String filename, ArrayList varNames) { return _simulation.saveVariables(filename, varNames); }
  public boolean _saveText(String filename, String text) { return _simulation.saveText(filename, text); }
  public boolean _saveText(String filename, StringBuffer text) { return _simulation.saveText(filename, text); }
  
  public boolean _readState(String filename) { return _simulation.readState(filename); }
  public boolean _readVariables(String filename, String varNames) { return _simulation.readVariables(filename, (URL) null, varNames); }
  public boolean _readVariables(String filename, ArrayList varNames) { return _simulation.readVariables(filename, (URL) null, varNames); }
  public String _readText(String filename) { return _simulation.readText(filename); }
  public boolean _setVariables(String input, String format, String value) { 
    return _simulation.setVariables(input, format, value); 
  }
  public boolean _setVariables(String input) { return _simulation.setVariables(input); }
  public String _getVariables(String varNames) { return _simulation.getVariable(varNames); }

  /**
   * Clearing only re-initializes the view; _resetView also resets it first.
   */
  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }
  
  /**
   * Quits the external applications and lets the view clean up on exit.
   */
  public void _onExit() {
    // External applications are quit before the view cleans up.
    _external.quit();
    _view.onExit();
  }

  // ----------------------------------
  // External applications handling code
  // ----------------------------------
  
  public String _externalInitCommand(String init) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  public synchronized void _externalSetValues(boolean extraCoordinates, ExternalApp _theApp) {
  }

  public synchronized void _externalGetValues(boolean play, ExternalApp _theApp) {
  }
  
  /**
   * Field initializers run before the constructor body, so _external exists before the simulation
   * is created and before _reset or _initialize can use it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("welvoNo.jar", this);



	// ----------------------------------
	// Model variables
	// ----------------------------------
  public double xmin = -2.2;
  public double xmax = 2.2;
  public double ymin = -2.4;
  public double ymax = 0.2;
  public double t = 0;
  public double dt = 0.02;
  public double gravity = 9.8;
  public double size = 0.1;
  public String label = "play";
  /**
   * The point of the phase plot: (cta1, omega1) when co, (cta1, cta2) when cc, else (omega1, omega2).
   */
  public double px = 0;
  public double py = 0;
  public int np = 500;
  public int dn = 1;
  public boolean co = true;
  public boolean cc = false;
  public double pxmin = -Math.PI;
  public double pxmax = Math.PI;
  public double pymin = -10;
  public double pymax = 10;
  public double m1 = 1;
  public double L1 = 1;
  public double cta1 = 1.2;
  /**
   * Derived fields read the fields declared above them, so declaration order matters. With L1 = 1
   * and cta1 = 1.2, x1 = sin 1.2 ≈ 0.932 and y1 = -cos 1.2 ≈ -0.362.
   */
  public double x1 = L1*Math.sin(cta1);
  public double y1 = -L1*Math.cos(cta1);
  public double omega1 = 0;
  /**
   * Both g/L terms start at 9.8/1 = 9.8.
   */
  public double cst1 = gravity/L1;
  public double size1 = 1.5*size;
  /**
   * The pivot sits at (0, ymax), so the first bob is drawn at ya = 0.2 - 0.362 ≈ -0.162, while y1
   * stays relative to the pivot.
   */
  public double ya = ymax+y1;
  public double vx1 = 0;
  public double vy1 = 0;
  public double m2 = 1;
  public double L2 = 1;
  public double cta2 = 0.6;
  public double x2 = L2*Math.sin(cta2);
  public double y2 = -L2*Math.cos(cta2);
  public double omega2 = 0;
  /**
   * With equal masses cst12 = 1/(1+1) = 0.5; it stays below 1 while m1 > 0.
   */
  public double cst12 = m2/(m1+m2);
  public double cst2 = gravity/L2;
  public double size2 = 1.5*size;
  /**
   * The second bob hangs from the first: with cta2 = 0.6, xb ≈ 0.932 + 0.565 = 1.497 and yb ≈
   * -0.162 - 0.825 = -0.988.
   */
  public double xb = x1+x2;
  public double yb = ya+y2;
  public double vx2 = 0;
  public double vy2 = 0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_title = "cta1-omega1";

	// ----------------------------------
	// Private references to the ODEs used for evolution (should not be modified outside this class and subclasses)
	// ----------------------------------
  private _ODE_evolution1 _ODEi_evolution1;

	// ----------------------------------
	// Model methods
	// ----------------------------------

  /**
   * Starts from rest at the current angles.
   */
  public void _initialization1() {
    // Starting from rest at the current angles also restarts the clock.
    t = 0;
    omega1 = 0;
    omega2 = 0;
    // The constants are recomputed here because gravity, lengths and masses are public and may
    // have changed since they were last derived; getRate would otherwise use the old values.
    cst1 = gravity/L1;
    cst2 = gravity/L2;
    cst12 = m2/(m1+m2);
  }

  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;

    _ODE_evolution1() {
      // State layout: cta1, omega1, cta2, omega2, t. getState, step and getRate must all use this
      // same order.
      __state = new double[5];
      __solver = new RK4(this);
      __solver.initialize(welvoNo_2.this.dt);
    }

    void step() {
      // The step size is read again on every step, so a change to dt takes effect at the next
      // step.
      __solver.setStepSize(welvoNo_2.this.dt);
      __solver.step();
			int i = 0; // index for state
			cta1 = __state[i++];
			omega1 = __state[i++];
			cta2 = __state[i++];
			omega2 = __state[i++];
			t = __state[i++];
    }
		public double[] getState() {
			int i = 0; // index for state
			__state[i++] = cta1;
			__state[i++] = omega1;
			__state[i++] = cta2;
			__state[i++] = omega2;
			// Time is carried in the state with rate 1, so the solver advances t along with the
			// angles.
			__state[i++] = t;
 			return __state;
    }
    /**
     * The double pendulum (point bobs on massless rods), the angles from the downward vertical:
     * (m1+m2) L1 a1 + m2 L2 a2 cos(d) + m2 L2 w2^2 sin(d) + (m1+m2) g sin(cta1) = 0 and
     * L2 a2 + L1 a1 cos(d) - L1 w1^2 sin(d) + g sin(cta2) = 0, with d = cta1 - cta2, solved for a1 and a2.
     */
    public void getRate(double[] state, double[] ratePlace) {
			// Rates are taken from the state argument, not the fields, because RK4 evaluates them
			// at intermediate states within a step.
			double c1 = state[0], w1 = state[1], c2 = state[2], w2 = state[3];
			// den = 1 - cst12·cos²(d) is at least 1 - cst12. With equal masses it lies in 0.5..1,
			// but it can reach 0 when m1 = 0 and d is 0 or π.
			double s = Math.sin(c1-c2), c = Math.cos(c1-c2), den = 1-cst12*c*c;
			ratePlace[0] = w1;
			// This is the first equation divided by (m1+m2)·L1 after eliminating a2:
			// g/L1·(cst12·cos d·sin cta2 - sin cta1) - cst12·sin d·(w1²·cos d + L2/L1·w2²), all
			// over den.
			ratePlace[1] = (cst1*(cst12*c*Math.sin(c2)-Math.sin(c1))-cst12*s*(w1*w1*c+L2/L1*w2*w2))/den;
			ratePlace[2] = w2;
			// This is the second equation divided by L2 after eliminating a1, over the same den.
			ratePlace[3] = (cst2*(c*Math.sin(c1)-Math.sin(c2))+s*(cst12*w2*w2*c+L1/L2*w1*w1))/den;
			ratePlace[4] = 1;
    }
  }

  /**
   * Places the rods and bobs, their velocities and the point of the phase plot.
   */
  public void _constraints1() {
    x1 = L1*Math.sin(cta1);
    y1 = -L1*Math.cos(cta1);
    ya = ymax+y1;
    x2 = L2*Math.sin(cta2);
    y2 = -L2*Math.cos(cta2);
    xb = x1+x2;
    yb = ya+y2;
    // The velocities are the time derivatives of the positions: d(L1 sin cta1)/dt = L1·omega1·cos
    // cta1 and d(-L1 cos cta1)/dt = L1·omega1·sin cta1.
    vx1 = L1*omega1*Math.cos(cta1);
    vy1 = L1*omega1*Math.sin(cta1);
    // The second bob's velocity is the first bob's velocity plus its own motion relative to the
    // first bob.
    vx2 = vx1+L2*omega2*Math.cos(cta2);
    vy2 = vy1+L2*omega2*Math.sin(cta2);
    // co is checked before cc, so if both are true the plot shows cta1-omega1.
    if (co) {
      px = cta1;
      py = omega1;
      l_title = "cta1-omega1";
    } else if (cc) {
      px = cta1;
      py = cta2;
      l_title = "cta1-cta2";
    } else {
      px = omega1;
      py = omega2;
      l_title = "omega1-omega2";
    }
  }

  /**
   * Switches between playing and paused, updating the button label.
   */
  public void playpause() {
    // The labels are compared by reference. label is only set from l_play, l_pause or the interned
    // literal "play", which is the same object as l_play.
    if (label==l_play) {
        label=l_pause;
        _play();
    } else {
        label=l_play;
        _pause();
    }
  }

  /**
   * A dragged bob takes the angle of the pointer and holds the pendulum at rest.
   */
  public void _method_for_particle1_dragaction() {
    // Only the direction from the pivot is kept: ymax - ya = -y1, so the angle is atan2(L sin, L
    // cos) in -π..π and L1 does not change.
    cta1 = Math.atan2(x1, ymax-ya);
    omega1 = omega2 = 0;
  }

  public void _method_for_particle2_dragaction() {
    // The second angle is measured from the first bob, not from the pivot.
    cta2 = Math.atan2(xb-x1, ya-yb);
    omega1 = omega2 = 0;
  }

  public double _method_for_slidercta1_minimum() {
    // The slider range matches the -π..π range that atan2 returns on a drag.
    return -Math.PI;
  }

  public double _method_for_slidercta1_maximum() {
    return Math.PI;
  }

  public void _method_for_slidercta1_action() {
    // _initialize keeps the angle just set and only zeroes the time and the velocities.
    _initialize();
  }

  public double _method_for_slidercta2_minimum() {
    return -Math.PI;
  }

  public double _method_for_slidercta2_maximum() {
    return Math.PI;
  }

  public void _method_for_slidercta2_action() {
    _initialize();
  }

  /**
   * The third choice of phase plot: neither of the other two.
   */
  public void _method_for_radioButton3_action() {
    co = false;
    cc = false;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  public void _method_for_play_action() {
    playpause();
  }

  /**
   * Resets the model variables to their initial values
   */
  public void reset() {
    xmin = -2.2;
    xmax = 2.2;
    ymin = -2.4;
    ymax = 0.2;
    t = 0;
    dt = 0.02;
    gravity = 9.8;
    size = 0.1;
    label = "play";
    px = 0;
    py = 0;
    np = 500;
    dn = 1;
    co = true;
    cc = false;
    pxmin = -Math.PI;
    pxmax = Math.PI;
    pymin = -10;
    pymax = 10;
    m1 = 1;
    L1 = 1;
    cta1 = 1.2;
    x1 = L1*Math.sin(cta1);
    y1 = -L1*Math.cos(cta1);
    omega1 = 0;
    cst1 = gravity/L1;
    size1 = 1.5*size;
    ya = ymax+y1;
    vx1 = 0;
    vy1 = 0;
    m2 = 1;
    L2 = 1;
    cta2 = 0.6;
    x2 = L2*Math.sin(cta2);
    y2 = -L2*Math.cos(cta2);
    omega2 = 0;
    cst12 = m2/(m1+m2);
    cst2 = gravity/L2;
    size2 = 1.5*size;
    xb = x1+x2;
    yb = ya+y2;
    vx2 = 0;
    vy2 = 0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_title = "cta1-omega1";
    // A new ODE is built on reset so the solver starts again with the reset dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the model variables with their initial values
   */
  public void initialize() {
    _initialization1();
  }

  /**
   * Advances the model one step further in its evolution.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Applies the constraints after each step.
   */
  public void update() {
    _constraints1();
  }
}
