package lannoTro;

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
 * A square block slides down a frictionless wedge that is itself free to slide on a frictionless
 * floor. Both accelerations are constant.
 */
public class lannoTro_2 implements Model, ExternalClient {

  public lannoTroSimulation _simulation = null;
  public lannoTroView _view = null;
  public lannoTro_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;

  public lannoTro_2 (String[] args) {
    this(null,null,null,null,args);
  }

  public lannoTro_2(String _simName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {   
      java.text.DecimalFormatSymbols symb = ((DecimalFormat) nf).getDecimalFormatSymbols();
      symb.setDecimalSeparator('.');
    }      
    _simulation = new lannoTroSimulation(this,_simName,_frame,_codeBase);
    _view = (lannoTroView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public static void main(String[] args) { 
    new lannoTro_2(args);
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
  /**
   * Unlike _reset(), this keeps the slider values and never runs __initMethod.
   */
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
  public double dt = 0.02; // step
  public double size = range/40; // floor thickness
  public double size2 = range/20;
  public double stroke = 2;
  public int npt = 500; // points of the velocity traces

// the wedge: base d on the floor, height h, slope angle cta; vertices xp, yp relative to (x2, y2)

  public double d = range/2;
  public double ctaa = 30; // slope angle in degrees
  public double cta = ctaa*Math.PI/180;
  public double sc = Math.sin(cta);
  public double cs = Math.cos(cta);
  /**
   * With d=10 and 30 degrees, h = 10*tan(30) is about 5.77.
   */
  public double h = d*Math.tan(cta);
  public double[] xp;
  public double[] yp;
  public double x2 = -range/4; // lower left corner of the wedge
  /**
   * The floor top: -10 + 0.5 = -9.5.
   */
  public double y2 = ymin+size;
  public double vx2 = 0;

// the block: side w, its lower front corner (x1, y1) on the slope

  public double m2 = 2;
  public double mr = 0.5; // m1/m2
  public double m1 = mr*m2;
  public double M = m1+m2;
  public double g = 9.8;
  public double w = range/10;
  public double w2 = w/2;
  /**
   * The block's lower front corner starts one side length w down the slope from the wedge's top
   * vertex (x2, y2+h).
   */
  public double x1 = x2+w*cs;
  public double y1 = y2+h-w*sc;
  public double vx1 = 0;
  public double vy1 = 0;
  public double pi4 = Math.PI/4;
  public double xt = 0; // centre of the block, traced
  public double yt = 0;

// accelerations: ac of the block along the slope relative to the wedge, ac2 of the wedge

  public double ac = M*g*sc/(m2+m1*sc*sc);
  public double ac2 = -m1*g*sc*cs/(m2+m1*sc*sc);

// the block slides without turning: no torque on it (frictionless slope)

  public double I = m1*w*w/6; // moment of inertia of the block about its centre
  public double phi = 0; // its turn on the slope
  public double omega = 0;
  public double alpha = 0;

// labels

  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";

  /**
   * xp and yp must already be allocated by reset() before this runs. Every call restarts both
   * bodies at rest.
   */
  public void _initialization1() {
    // The angle and the mass ratio come from the sliders.
    cta = ctaa*Math.PI/180;
    sc = Math.sin(cta);
    cs = Math.cos(cta);
    h = d*Math.tan(cta);
    // Triangle with the right angle at (x2, y2), the top above it, and the foot d to the right.
    xp[0] = 0; yp[0] = 0;
    xp[1] = 0; yp[1] = h;
    xp[2] = d; yp[2] = 0;
    m1 = mr*m2;
    M = m1+m2;
    I = m1*w*w/6;
    ac = M*g*sc/(m2+m1*sc*sc);
    ac2 = -m1*g*sc*cs/(m2+m1*sc*sc);
    // Both start at rest, the block at the top of the slope.
    t = 0;
    x2 = -range/4;
    vx2 = 0;
    x1 = x2+w*cs;
    y1 = y2+h-w*sc;
    vx1 = 0;
    vy1 = 0;
  }

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null; // default solver
		private double[] __state = null;

		_ODE_evolution1() { // Constructor
			// The order here must match load(), step() and getRate().
			__state = new double[7]; // x1, y1, vx1, vy1, x2, vx2, t
			resetSolver();
		}
		void resetSolver() { // Reset state array from Ejs variables and restart solver
			load();
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		private void load() {
			int _ejs_i = 0;
			__state[_ejs_i++] = x1;
			__state[_ejs_i++] = y1;
			__state[_ejs_i++] = vx1;
			__state[_ejs_i++] = vy1;
			__state[_ejs_i++] = x2;
			__state[_ejs_i++] = vx2;
			__state[_ejs_i++] = t;
		}
		void step() { // Calls the solver step method
			__solver.setStepSize(dt);
			// Loading before every step lets field changes made between steps enter the
			// integration.
			load();
			__solver.step(); // advance state array
			int _ejs_i = 0;
			x1 = __state[_ejs_i++];
			y1 = __state[_ejs_i++];
			vx1 = __state[_ejs_i++];
			vy1 = __state[_ejs_i++];
			x2 = __state[_ejs_i++];
			vx2 = __state[_ejs_i++];
			t = __state[_ejs_i++];
		}
		public double[] getState() { return __state; }
		public void getRate(double[] _state,double[] _rate) {
			_rate[0] = _state[2]; // dx1/dt = vx1
			_rate[1] = _state[3]; // dy1/dt = vy1
			// Accelerations are constant in time, so every path is quadratic in t.
			_rate[2] = ac2+ac*cs; // the wedge's acceleration plus the block's along the slope
			// The block's vertical acceleration is the downward part of its slope acceleration.
			// The wedge has no vertical motion.
			_rate[3] = -ac*sc;
			_rate[4] = _state[5]; // dx2/dt = vx2
			_rate[5] = ac2;
			_rate[6] = 1.0; // dt/dt
		}
	}

  public void _constraints1() {
    // The trace follows the centre of the block: half a diagonal from its corner, at 135 degrees
    // turned down the slope.
    xt = x1+w*Math.cos(3*pi4-cta)/Math.sqrt(2);
    yt = y1+w*Math.sin(3*pi4-cta)/Math.sqrt(2);
    // The run stops when the block reaches the foot of the wedge.
    if (x1-x2 >= d && _isPlaying()) playpause();
  }

  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    // label must be reassigned, because playpause() compares it with the new l_play by reference.
    label = l_play;
    _initialize();
  }

  public void locale(String lang) {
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
  /**
   * Slider drags rerun _initialize(), so the block restarts at the top with the new mass or angle.
   */
  public void _method_for_Sliderm2_dragaction() {
_initialize();
}
  public void _method_for_Slidercta_dragaction() {
_initialize();
}
  public double _method_for_base_sizex() {
return (xmax-xmin);
}
  public double _method_for_base_sizey() {
return (y2-ymin);
}
  public double _method_for_Particle_angle() {
// the block lies on the slope, which falls to the right
return -cta;
}
  public double _method_for_ArrowV1_x() {
return xt;
}
  public double _method_for_ArrowV1_y() {
return yt;
}
  public double _method_for_ArrowV2_x() {
return x2+d/3;
}
  public double _method_for_ArrowV2_y() {
return y2+h/3;
}
  public boolean _method_for_ArrowV1_visible() {
// Exact zero holds only at rest, which is how every run starts.
return vx1 != 0 || vy1 != 0;
}
  public boolean _method_for_ArrowV2_visible() {
return vx2 != 0;
}

// List of the external clients connect to an external application
  
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// Method to allow the external apps that execute the model set default initial conditions.

  public void _resetIC() { _resetSolvers(); }

// Method for solvers reset    

  public void _resetSolvers() { 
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

/**
 * Values are set in declaration order because later ones derive from earlier ones. xp and yp are
 * allocated here and filled by _initialization1.
 */
public synchronized void reset() {
  range = 20;
  xmin = -range/2;
  xmax = range/2;
  ymin = -range/2;
  ymax = range/2;
  t = 0;
  dt = 0.02;
  size = range/40;
  size2 = range/20;
  stroke = 2;
  npt = 500;
  d = range/2;
  ctaa = 30;
  cta = ctaa*Math.PI/180;
  sc = Math.sin(cta);
  cs = Math.cos(cta);
  h = d*Math.tan(cta);
  xp = new double[3];
  yp = new double[3];
  x2 = -range/4;
  y2 = ymin+size;
  vx2 = 0;
  m2 = 2;
  mr = 0.5;
  m1 = mr*m2;
  M = m1+m2;
  g = 9.8;
  w = range/10;
  w2 = w/2;
  x1 = x2+w*cs;
  y1 = y2+h-w*sc;
  vx1 = 0;
  vy1 = 0;
  pi4 = Math.PI/4;
  xt = 0;
  yt = 0;
  ac = M*g*sc/(m2+m1*sc*sc);
  ac2 = -m1*g*sc*cs/(m2+m1*sc*sc);
  I = m1*w*w/6;
  phi = 0;
  omega = 0;
  alpha = 0;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "play";
  l_step = "step";
// The solver is built last so it loads the reset positions, velocities, t and dt.
_ODEi_evolution1 = new _ODE_evolution1();
}
/**
 * Keeps slider values, recomputes the geometry and accelerations, then reloads the solver.
 */
public synchronized void initialize() {
_initialization1();
_resetSolvers();
}
public synchronized void step() {
_ODEi_evolution1.step();
}
public synchronized void update() {
_constraints1();
}

} // end of lannoTro_2 class
