package evtarex;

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
 * A rigid bar moving in the plane, hung by two springs from anchors at height ya and pulled down
 * by gravity. It is integrated with RK4.
 */
public class evtarex_2 implements Model, ExternalClient {

  public evtarexSimulation _simulation = null;
  public evtarexView _view = null;
  public evtarex_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;

  public evtarex_2 (String[] args) {
    this(null,null,null,null,args);
  }

  public evtarex_2(String _simName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {   
      java.text.DecimalFormatSymbols symb = ((DecimalFormat) nf).getDecimalFormatSymbols();
      symb.setDecimalSeparator('.');
    }      
    _simulation = new evtarexSimulation(this,_simName,_frame,_codeBase);
    _view = (evtarexView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public static void main(String[] args) { 
    new evtarex_2(args);
  }

  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  /**
   * External apps are reset first, then the simulation. The optional init method runs last, on the
   * freshly reset model.
   */
  public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod != null) {__initMethod.invoke(0,_model);}}
  public void _initialize() { _external.reset(); _simulation.initialize(); }
  public void _alert(String _element, String _title, String _text) { 
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_element),_text,_title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_text,_title,JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String _text) { if (_view!=null) _view.print(_text); else System.out.print(_text); }
  public void _println(String _text) { if (_view!=null) _view.println(_text); else System.out.println(_text);}
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }

  public String _format(double _val, String _form) { return new DecimalFormat(_form).format(_val); }
  public String _getParameter(String _name) {
    // Applet parameters take precedence over command-line arguments.
    if (__theApplet!=null) return __theApplet.getParameter(_name);
    if (__theArguments==null) return null;
    for (int i = 0; i<__theArguments.length; i++) {
      // Arguments are read as "-name value" pairs. The first flag that has a following value wins.
      // A flag given last returns null.
      if (__theArguments[i].equals("-"+_name)) {
        if (i+1 < __theArguments.length) return __theArguments[i+1];
      }
    }
    return null;
  }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return (__theApplet!=null); }
  public void _setParentComponent(String _name) { _simulation.setParentComponent(_name); }

  public boolean _saveImage(String _fileName, String _elementName) { return _simulation.saveImage(_fileName, _elementName); }
  public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }
  public boolean _saveVariables(String _fileName, String _list) { return _simulation.saveVariables(_fileName, _list); }
  public boolean _saveVariables(String _fileName, ArrayList _list) { return _simulation.saveVariables(_fileName, _list); }
  public boolean _saveText(String _fileName, String _text) { return _simulation.saveText(_fileName, _text); }
  public boolean _saveText(String _fileName, StringBuffer _text) { return _simulation.saveText(_fileName, _text); }

  public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }
  public boolean _readVariables(String _fileName, String _list) { return _simulation.readVariables(_fileName, (URL) null, _list); }
  public boolean _readVariables(String _fileName, ArrayList _list) { return _simulation.readVariables(_fileName, (URL) null, _list); }
  public String _readText(String _fileName) { return _simulation.readText(_fileName); }

  public boolean _setVariables(String _path, String _name, String _value) { return _simulation.setVariables(_path, _name, _value); }
  public boolean _setVariables(String _namesAndValues) { return _simulation.setVariables(_namesAndValues); }
  public String _getVariables(String _names) { return _simulation.getVariable(_names); }

  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }
  public void _onExit() { _external.quit(); _view.onExit(); } 

  public MethodWithOneParameter __initMethod = null;

////////////////////////////////////////////////////////////////////////////
// User defined variables, functions and code below this point.  ///////////
////////////////////////////////////////////////////////////////////////////

  public double range = 20;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0; // time
  public double dt = 0.05; // step
  public double size = range/40; // bar thickness
  public double size2 = range/50; // spring radius
  public double stroke = 2;
  public int npt = 400; // trace points

// spring anchors: both hang from the height ya

  public double xa = -range/4;
  public double xb = range/4;
  public double ya = ymax-range/10;
  public double L10 = range/4; // rest lengths
  public double L20 = range/4;
  /**
   * With range 20: ymax = 10, ya = 8, L10 = 5 and yb = 3. The bar ends at x = -5 and 5 lie
   * straight below the anchors, so both springs start at rest length.
   */
  public double yb = ya-L10; // starting height of the bar: both springs at rest length
  public double dummy = 0;

// the bar: centre (x, y), width w, angle cta

  public double w = range/2;
  public double w2 = w/2;
  public double x = 0;
  public double y = yb;
  public double cta = 0;
  public double omega = 0;
  public double vx = 0;
  public double vy = 0;
  public double x1 = x-w2; // ends of the bar
  public double y1 = y;
  public double x2 = x+w2;
  public double y2 = y;

// springs and forces

  public double k1 = 20;
  public double k2 = 30;
  public double g = 9.8;
  public double m = 5;
  public double I = m*w*w/12; // moment of inertia about the centre
  public double dx1 = x1-xa; // spring vectors from the anchors to the ends
  public double dy1 = y1-ya;
  public double dx2 = x2-xb;
  public double dy2 = y2-ya;
  public double f1 = 0; // spring tensions
  public double f2 = 0;
  public double f1x = 0; // spring forces on the ends of the bar
  public double f1y = 0;
  public double f2x = 0;
  public double f2y = 0;
  public double fcst = 0.06; // force arrow scale

// labels

  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";

  public void _initialization1() {
    // Recomputed at initialization so that a changed m or w reaches getRate(), which divides by I.
    I = m*w*w/12;
  }

	/**
	 * Wraps the equations of motion for RK4. The state order x, y, cta, vx, vy, omega, t must
	 * match in load(), in the unpacking in step(), and in getRate().
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null; // default solver
		private double[] __state = null;

		_ODE_evolution1() { // Constructor
			// Time is part of the state with rate 1, so the solver advances t along with the
			// motion.
			__state = new double[7]; // x, y, cta, vx, vy, omega, t
			resetSolver();
		}
		void resetSolver() { // Reset state array from Ejs variables and restart solver
			load();
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		private void load() {
			int _ejs_i = 0;
			__state[_ejs_i++] = x;
			__state[_ejs_i++] = y;
			__state[_ejs_i++] = cta;
			__state[_ejs_i++] = vx;
			__state[_ejs_i++] = vy;
			__state[_ejs_i++] = omega;
			__state[_ejs_i++] = t;
		}
		void step() { // Calls the solver step method
			// The step size is taken from dt on every step, so a change to dt applies from the
			// next step.
			__solver.setStepSize(dt);
			// Reloaded each step, so a drag or a slider between steps takes effect.
			load();
			__solver.step(); // advance state array
			int _ejs_i = 0;
			x = __state[_ejs_i++];
			y = __state[_ejs_i++];
			cta = __state[_ejs_i++];
			vx = __state[_ejs_i++];
			vy = __state[_ejs_i++];
			omega = __state[_ejs_i++];
			t = __state[_ejs_i++];
		}
		public double[] getState() { return __state; }
		public void getRate(double[] _state,double[] _rate) {
			// netLoad() returns the same array on every call, so its values are read here before
			// any further call.
			double[] F = netLoad(_state[0],_state[1],_state[2]);
			_rate[0] = _state[3]; // dx/dt = vx
			_rate[1] = _state[4]; // dy/dt = vy
			_rate[2] = _state[5]; // dcta/dt = omega
			_rate[3] = F[0]/m; // m ax = F1x + F2x
			_rate[4] = F[1]/m; // m ay = F1y + F2y - m g
			_rate[5] = F[2]/I; // I alpha = torques of F1 and F2 about the centre
			_rate[6] = 1.0; // dt/dt
		}
	}

  public void _constraints1() {
    springs();
  }

  /**
   * The ends of the bar, the spring vectors (anchor to end), the tensions and the spring forces on
   * the ends.
   */
  public void springs() {
    // These fields are for drawing and display. The integration computes its forces separately in
    // netLoad().
    double c = Math.cos(cta), s = Math.sin(cta);
    x1 = x-w2*c;
    y1 = y-w2*s;
    x2 = x+w2*c;
    y2 = y+w2*s;
    dx1 = x1-xa;
    dy1 = y1-ya;
    dx2 = x2-xb;
    dy2 = y2-ya;
    double L1 = Math.sqrt(dx1*dx1+dy1*dy1), L2 = Math.sqrt(dx2*dx2+dy2*dy2);
    // Positive when a spring is stretched, and the force then points from the end back to its
    // anchor. With k1 = 20, a length of 6 against a rest length of 5 gives f1 = 20.
    f1 = k1*(L1-L10);
    f2 = k2*(L2-L20);
    f1x = -f1*dx1/L1;
    f1y = -f1*dy1/L1;
    f2x = -f2*dx2/L2;
    f2y = -f2*dy2/L2;
  }

  private double[] __load = new double[3];
  /**
   * Net force (x, y) and torque about the centre on the bar at (_x, _y) turned by _cta: the two
   * spring forces (Hooke's law along each spring) and the weight.
   */
  double[] netLoad(double _x, double _y, double _cta) {
    double c = Math.cos(_cta), s = Math.sin(_cta);
    // Spring vectors from each anchor to its bar end, the same as dx1..dy2 in springs(), but for
    // the state the solver passes in.
    double ex1 = _x-w2*c-xa, ey1 = _y-w2*s-ya, ex2 = _x+w2*c-xb, ey2 = _y+w2*s-ya;
    double l1 = Math.sqrt(ex1*ex1+ey1*ey1), l2 = Math.sqrt(ex2*ex2+ey2*ey2);
    double fx1 = -k1*(l1-L10)*ex1/l1, fy1 = -k1*(l1-L10)*ey1/l1;
    double fx2 = -k2*(l2-L20)*ex2/l2, fy2 = -k2*(l2-L20)*ey2/l2;
    // At the start both springs are at rest length, so the load is (0, -49, 0) and the bar first
    // drops straight down.
    __load[0] = fx1+fx2;
    __load[1] = fy1+fy2-m*g;
    // ends at (-w2 c, -w2 s) and (w2 c, w2 s) from the centre: torque = r x F
    __load[2] = w2*c*(fy2-fy1)-w2*s*(fx2-fx1);
    return __load;
  }

  /**
   * Replaces the button labels, then reinitializes the model.
   */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    // label takes the new l_play object, so the reference test in playpause() still matches.
    label = l_play;
    _initialize();
  }

  public void locale(String lang) {
    // lang must not be null. Any other value leaves the labels as they are.
    if (lang.equals("zh_tw")) zh_tw();
  }

public void playpause() {
// Compared by reference: label is only ever assigned from l_play or l_pause.
if (label == l_play) {
label = l_pause;
_play();
}
else {
label = l_play;
_pause();
}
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
  public double _method_for_Trace_x() {
// halfway between the centre and the left end
return x-w2*Math.cos(cta)/2;
}
  public double _method_for_Trace_y() {
// The y of the same point halfway to the left end.
return y-w2*Math.sin(cta)/2;
}
  public boolean _method_for_Trace_active() {
// The traces record points only while the simulation is playing.
return _isPlaying();
}
  public double _method_for_Trace2_x() {
// halfway between the centre and the right end
return x+w2*Math.cos(cta)/2;
}
  public double _method_for_Trace2_y() {
// The y of the same point halfway to the right end.
return y+w2*Math.sin(cta)/2;
}
  public boolean _method_for_Trace2_active() {
return _isPlaying();
}
  public void _method_for_bar_dragaction() {
// the dragged bar is put down at rest at its new centre
vx = vy = omega = 0;
springs();
}
  public void _method_for_Spring1_dragaction() {
// After a spring is dragged, the ends, vectors and forces shown are recomputed.
springs();
}
  public void _method_for_Spring2_dragaction() {
springs();
}
  public double _method_for_Arrowmg_sizey() {
// The weight arrow points down. With the defaults it is -49.
return -m*g;
}

// List of the external clients connect to an external application
  
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// Method to allow the external apps that execute the model set default initial conditions.

  public void _resetIC() { _resetSolvers(); }

// Method for solvers reset    

  public void _resetSolvers() { 
    // The solver reloads its state from the fields, so values changed since the last step become
    // the new initial conditions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC(); 
  }

  public String _externalInitCommand(String input) { 
    return new StringBuffer().toString(); 
  }

// Method for receiving values from the external apps and setting the model variables

  public synchronized void _externalSetValues (boolean init, ExternalApp app) { 
  }

// Method for sending model values to the external apps

  public synchronized void _externalGetValues (boolean init, ExternalApp app) { 
  }

// Method for sending and then receiving values

  public synchronized void _externalGetValuesAndUpdate (boolean init, ExternalApp app) { 
    _externalGetValues(init,app);
    _simulation.update(); 
  }

private _ODE_evolution1 _ODEi_evolution1;

public synchronized void reset() {
  range = 20;
  xmin = -range/2;
  xmax = range/2;
  ymin = -range/2;
  ymax = range/2;
  t = 0;
  dt = 0.05;
  size = range/40;
  size2 = range/50;
  stroke = 2;
  npt = 400;
  xa = -range/4;
  xb = range/4;
  ya = ymax-range/10;
  L10 = range/4;
  L20 = range/4;
  yb = ya-L10;
  dummy = 0;
  w = range/2;
  w2 = w/2;
  x = 0;
  y = yb;
  cta = 0;
  omega = 0;
  vx = 0;
  vy = 0;
  x1 = x-w2;
  y1 = y;
  x2 = x+w2;
  y2 = y;
  k1 = 20;
  k2 = 30;
  g = 9.8;
  m = 5;
  I = m*w*w/12;
  dx1 = x1-xa;
  dy1 = y1-ya;
  dx2 = x2-xb;
  dy2 = y2-ya;
  f1 = 0;
  f2 = 0;
  f1x = 0;
  f1y = 0;
  f2x = 0;
  f2y = 0;
  fcst = 0.06;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "play";
  l_step = "step";
// Created last, because its constructor loads the state from the fields just reset.
_ODEi_evolution1 = new _ODE_evolution1();
}
public synchronized void initialize() {
_initialization1();
_resetSolvers();
}
public synchronized void step() {
_ODEi_evolution1.step();
}
public synchronized void update() {
// Refreshes the derived spring values for display after each change.
_constraints1();
}

} // end of evtarex_2 class
