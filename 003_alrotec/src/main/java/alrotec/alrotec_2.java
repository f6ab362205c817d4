/*
 * Runs a two-dimensional particle simulation for the ejs framework. A square block of particles
 * attract and repel each other in pairs, feel viscous friction and a constant downward
 * acceleration, and bounce between a floor, a ceiling and two side walls. reset gives every
 * variable its default and allocates the position and velocity arrays. initialize lays the
 * particles on a grid with random velocities and reloads the solver. step advances all coordinates
 * together with a fourth-order Runge-Kutta solver, and update applies wall reflections and a
 * minimum speed. The other methods pass control, file and message requests to the simulation and
 * view objects, or handle view actions.
 */
package alrotec;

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

public class alrotec_2 implements Model, ExternalClient {

  public alrotecSimulation _simulation = null;
  public alrotecView _view = null;
  public alrotec_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;

  public alrotec_2 (String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * The arguments and applet are stored before the simulation is built, and the view is then taken
   * from it; it must be an alrotecView or the cast throws.
   */
  public alrotec_2(String _simName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {   
      java.text.DecimalFormatSymbols symb = ((DecimalFormat) nf).getDecimalFormatSymbols();
      symb.setDecimalSeparator('.');
    }      
    _simulation = new alrotecSimulation(this,_simName,_frame,_codeBase);
    _view = (alrotecView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public static void main(String[] args) { 
    new alrotec_2(args);
  }

  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  /**
   * The solver is rebuilt inside the simulation reset, and the optional init method runs only
   * after that, with 0 as its argument.
   */
  public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod != null) {__initMethod.invoke(0,_model);}}
  public void _initialize() { _external.reset(); _simulation.initialize(); }
  public void _alert(String _element, String _title, String _text) { 
    // With no view the dialog is centred on the simulation's parent component instead of a named
    // element.
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_element),_text,_title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_text,_title,JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String _text) { if (_view!=null) _view.print(_text); else System.out.print(_text); }
  public void _println(String _text) { if (_view!=null) _view.println(_text); else System.out.println(_text);}
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }

  /**
   * A new DecimalFormat is built on every call, so a pattern such as "0.00" turns 3.14159 into
   * "3.14".
   */
  public String _format(double _val, String _form) { return new DecimalFormat(_form).format(_val); }
  /**
   * The applet's parameters take precedence; otherwise the arguments are scanned for "-name"
   * followed by its value. For example, {"-lang","zh_tw"} gives "zh_tw" for "lang". A trailing
   * "-name" with nothing after it is skipped and yields null.
   */
  public String _getParameter(String _name) {
    if (__theApplet!=null) return __theApplet.getParameter(_name);
    if (__theArguments==null) return null;
    for (int i = 0; i<__theArguments.length; i++) {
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

// external variables

  public double range = 200;
  /**
   * These bounds are derived once from range when the object is built, so with range 200 they span
   * -100 to 100; reset recomputes them.
   */
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;

  public double t = 0; // time
  public double dt = 0.05; //step
  public double size = range/60; //particles size
  public double scale = 0.20002;
  /**
   * With range 200 this is 4000, which makes Fmax 400000.
   */
  public double scale2 = range*range/10; // Fmax = -F0 * scale2
  public double ymin2 = ymin;
  
  public double rr = 0.8; // restitution coefficient
  public double stroke =4;
  public int npt = 1000;
  public int n1 = 15;
  public int n = n1*n1;; // number of particles
  /**
   * Index of the particle the user can drag; 112 for 225 particles.
   */
  public int n2 = n/2; // particle to drag	
  public double[] x;
  public double[] y;
  public double[] vx;
  public double[] vy;

// Forces parameters

  public double F0 = -range/2; // "Lennard-Jones" attractive potentiel constant
  public double Fmax = -F0*scale2; // "Lennard-Jones" repulsive potentiel constant
  /**
   * With size 200/60 this is about 6.667, the distance at which the pair force switches from the
   * attraction curve to the linear repulsion.
   */
  public double R = size*2;
  public double R3 = 3*R;
  public double m = 1; // particle mass	
  public double b = 0.2; // viscous friction parameter

  public double x0 = 0; // dragged particle initial position
  public double y0 = 0;
  public double R2 = R/10;
  public double vmin= size/5; //minimum velocity

  /**
   * Initial velocity components are drawn from [-25, 25) when vmax is 50.
   */
  public double vmax = range/4; // maximum initial velocity

//boundaries
  
  public double xl = xmin+4*R;
  /**
   * With R about 6.667 the side walls start at -73.333 and 73.333, and xl2/xr2 sit half a particle
   * further out at -75 and 75.
   */
  public double xr = xmax-4*R;
  public double xl2 = xl-size/2;
  public double xr2 = xr+size/2;

// Constant propulsive force (normalized), analogous to gravity 

  public double g2 = 10; // gravity	
  public double g = g2/10;

// Initial temperature kinetic energy 1/2 k T0 = T0 

  public double T0 = 250;  
  public double T = T0;  
  public double Tk = 2;  
  /**
   * With the defaults this is 450, giving a temperature span of 200 above T0.
   */
  public double Tmax = T0+100*Tk; 

// labels

  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "pause";
  public String l_step = "step";
  public String l_showv = "show V";
/**
 * Places particle i at column i%side and row i/side. With 225 particles side is 15, dx is about
 * 9.778 and dy about 13.333, so particle 16 lands near (-60.222, -83.333). It requires reset to
 * have allocated the arrays, then draws random velocities and clears the view element named Trace.
 */
public void _initialization1() {
int side = (int)Math.sqrt(n);
double dx=(xr-xl)/side;
double dy=range/side;
for (int i=0; i<n;i++){
x[i]=xl2+(i%side)*dx+size*1.5;
y[i]=ymin+(i/side)*dy+size;
}
setV();
_view.getElement("Trace").reset();
	} // end of _initialization1 method
/*
* Class _ODE_evolution1
*/
private class _ODE_evolution1 implements ODE {

	private RK4 __solver = null;
	private double[] __state = null;
	// internal variables of the ODE
	private double[] _x, _y, _vx, _vy;
	private double _t;

	/**
	 * Constructor
	 */
	_ODE_evolution1() {
		initArrays();
		resetSolver();
	}

	/**
	 * Re-initialize internal arrays.
	 */
	private void initArrays() {
		// The extra slot holds the time t, which is advanced as an independent variable.
		__state = new double[1 + x.length + y.length+ vx.length+ vy.length];
		_x=new double[x.length];
		_y=new double[y.length];
		_vx=new double[vx.length];
		_vy=new double[vy.length];
		// During construction the solver is still null, so the constructor calls resetSolver
		// itself after this.
		if (__solver != null) resetSolver();
	}

	/**
	 * Check the internal array size and re-initialize if necessary
	 */
	private void checkArrays() {
		// Only the first length mismatch matters, because initArrays rebuilds every array at once.
		if (x.length != _x.length) { initArrays(); return; }
		if (y.length != _y.length) { initArrays(); return; }
		if (vx.length != _vx.length) { initArrays(); return; }
		if (vy.length != _vy.length) { initArrays(); return; }
	}
	/**
	 * (Re)Sets the solver, setting the state to correspond with the model
	 * variables
	 */
	void resetSolver() {
		int _i = 0;
		int _length = x.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = x[_n];
		_length = y.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = y[_n];
		_length = vx.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = vx[_n];
		_length = vy.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = vy[_n];
		__state[_i++] = t;
		// A fresh RK4 is created on each reset so its internal state matches the reloaded values
		// and the current dt.
		__solver = new RK4(this);
		__solver.initialize(dt);
	}

	/**
	 * Steps the ODE engine, assigning new values to the model variables
	 *
	 * The step size is passed to the solver before the step.
	 * The value of the model variables are updated after the step.
	 */
	void step() {
		// Arrays replaced with a new length are detected here, before the state is repacked.
		checkArrays();
		// Pass the step size to the ODE solver engine.
		__solver.setStepSize(dt);
		// Load the Solver state variables with the current model variables.
		int _i = 0;
		int _length = x.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = x[_n];
		_length = y.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = y[_n];
		_length = vx.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = vx[_n];
		_length = vy.length;
		for (int _n = 0; _n < _length; _n++) __state[_i++] = vy[_n];
		__state[_i++] = t;
		// The actual step call is done here passing the previously obtained stateArray.
		__solver.step();
		// Once the ODE solver has stepped, the new state is copied back to the model variables
		_i = 0;
		_length = x.length;
		for (int _n = 0; _n < _length; _n++) x[_n] = __state[_i++];
		_length = y.length;
		for (int _n = 0; _n < _length; _n++) y[_n] = __state[_i++];
		_length = vx.length;
		for (int _n = 0; _n < _length; _n++) vx[_n] = __state[_i++];
		_length = vy.length;
		for (int _n = 0; _n < _length; _n++) vy[_n] = __state[_i++];
		t = __state[_i++];
	}

	/**
	 * Returns the values of the Solver state variables (model variables).
	 */
	public double[] getState() { return __state; }

	/**
	 * RK4 evaluates rates at intermediate states, so the state is unpacked into private copies
	 * rather than into the model arrays. The rates are velocity for position, force minus friction
	 * over mass for velocity, and 1 for time.
	 */
	public void getRate(double[] _state, double[] _rate) {
		int _i = 0;
		int _length = x.length;
		for (int _n = 0; _n < _length; _n++) _x[_n] = _state[_i++];
		_length = y.length;
		for (int _n = 0; _n < _length; _n++) _y[_n] = _state[_i++];
		_length = vx.length;
		for (int _n = 0; _n < _length; _n++) _vx[_n] = _state[_i++];
		_length = vy.length;
		for (int _n = 0; _n < _length; _n++) _vy[_n] = _state[_i++];
		_t = _state[_i++];
		_i = 0;
		_length = x.length;
		for (int _n = 0; _n < _length; _n++) _rate[_i++] = _ODE_evolution1_1(_n,_x,_y,_vx,_vy,_t);
		_length = y.length;
		for (int _n = 0; _n < _length; _n++) _rate[_i++] = _ODE_evolution1_2(_n,_x,_y,_vx,_vy,_t);
		_length = vx.length;
		for (int _n = 0; _n < _length; _n++) _rate[_i++] = _ODE_evolution1_3(_n,_x,_y,_vx,_vy,_t);
		_length = vy.length;
		for (int _n = 0; _n < _length; _n++) _rate[_i++] = _ODE_evolution1_4(_n,_x,_y,_vx,_vy,_t);
		_rate[_i++] = 1.0;
	}
	private double _ODE_evolution1_1(int n, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {

return _vx[n];
	}

	private double _ODE_evolution1_2(int n, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {

return _vy[n];
	}

	private double _ODE_evolution1_3(int n, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {

// getF only loops over the first n particles, so every array must hold at least n entries.
return (getF(n,_x,_y)-b*_vx[n])/(m);
	}

	private double _ODE_evolution1_4(int n, double[] _x, double[] _y, double[] _vx, double[] _vy, double _t) {

// The swapped arguments make getF return the vertical component, and g is subtracted as a constant
// downward acceleration.
return (getF(n,_y, _x)-b*_vy[n])/(m)-g;
	}

} // end of _ODE_evolution1 class
public void _constraints1() {
for (int i=0; i<n;i++){
// Reflection mirrors a particle about the crossed boundary. With xr at 73.333, x at 75 becomes
// 71.667 and vx is scaled by -rr. The ceiling reverses vy with no loss; the floor is placed half a
// particle above ymin.
if(x[i]> xr){x[i]=2*xr-x[i];vx[i]=-rr*vx[i];}
else if(x[i]< xl){x[i]=2*xl-x[i];vx[i]=-rr*vx[i];}
if(y[i]> ymax){y[i]=2*ymax-y[i];vy[i]=-vy[i];}
else if(y[i]< ymin+size/2){y[i]=2*ymin+size-y[i];vy[i]=-rr*vy[i];}
// Particles slower than vmin get speed 2*vmin in a random direction, which keeps the motion
// stirred at higher temperatures.
if(Math.sqrt(vx[i]*vx[i]+vy[i]*vy[i])<vmin){
double ang = 2*Math.PI*Math.random();
vx[i]=vmin*2*Math.cos(ang);
vy[i]=vmin*2*Math.sin(ang);
}
}
// Copying the dragged particle back into x0/y0 keeps them in step with it, so dragP moves it from
// where it currently is.
x0=x[n2]; // particle 2D position for drag
y0=y[n2];
ymin2 = ymin;
      } // end of _constraints1 method
/**
 * Scratch values shared by every getF call; getF overwrites them each time.
 */
double r;
double dx;
double dy;
double f;
double f2;

  /**
   * Replaces the button labels and sets label to the play label before reinitializing, so
   * playpause starts the run on the next press.
   */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    l_showv = "\u0139\u0103\u0104\u00dc\u0142t\u00ab\u00d7";
    label = l_play;
    _initialize();
  }

  public void locale(String lang) {
    // Only "zh_tw" is recognised; any other value leaves the labels unchanged.
    if (lang.equals("zh_tw")) zh_tw();
  }

public void playpause() {
// The labels are compared by reference, so label must always be assigned from l_play or l_pause.
if (label == l_play) {
label = l_pause;
_play();
}
else {
label = l_play;
_pause();
}
}
/**
 * Sums the pair force on particle index along the axis given by _xx and divides it by n. Beyond R
 * the force is F0*R/r, which is -50 at r = 2R. At or inside R it rises linearly from F0 at R
 * toward Fmax at zero distance, for example about 199950 at r = R/2. Because F0 is negative, this
 * pulls particles together at long range and pushes them apart at short range.
 */
public double getF(int index, double[] _xx,double[] _yy){
 f =0;
for(int i=0;i<n;i++){
if(i!=index){
dx = _xx[index]-_xx[i];
dy = _yy[i]-_yy[index];
r = Math.sqrt(dx*dx+dy*dy);
if(r>R) f2 = F0*R/r;
else f2 =( F0+(R-r)*(Fmax-F0)/R);
f+=f2*dx/r;
}
}
return (f/n);
}
public void setV(){
// Each component is drawn from [-vmax/2, vmax/2).
for(int i =0; i<n; i++){vx[i]=vmax*(Math.random()-0.5);vy[i]=vmax*(Math.random()-0.5);}
setVmin();
}
public void setVmin(){
// T must be at least T0, or the square root gives NaN. With T0 250 and Tmax 450, T = 350 gives b =
// 0.1 and vmin about 7.07, and T = 450 gives b = 0 and vmin 10, capped at vmax/2.
b = 0.2*(1-(T-T0)/(Tmax-T0));
vmin=(Math.sqrt((T-T0)/Tk));
if(vmin>vmax/2)vmin=vmax/2;
}
public void dragP(){
x[n2]=x0; 
y[n2]=y0; 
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
  public void _method_for_g_dragaction() {
// With the default g2 of 10 this gives an acceleration of 1.
g = g2/10;
}
  public void _method_for_SliderT_dragaction() {
setVmin();
}
  public void _method_for_Particle_dragaction() {
dragP();
}
  public double _method_for_base_sizex() {
return (xmax-xmin);
}
  public double _method_for_base_sizey() {
return (ymax-ymin);
}
  public double _method_for_ArrowL_sizey() {
return (ymax-ymin);
}
  public void _method_for_ArrowL_dragaction() {
// The wall stays half a particle inside xl2, so the default xl2 of -75 gives -73.333.
xl = xl2+size/2;
}
  public double _method_for_ArrowR_sizey() {
return (ymax-ymin);
}
  public void _method_for_ArrowR_dragaction() {
xr = xr2-size/2;
}

// List of the external clients connect to an external application
  
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// Method to allow the external apps that execute the model set default initial conditions.

  public void _resetIC() { _resetSolvers(); }

// Method for solvers reset    

  public void _resetSolvers() { 
    // Reloads the solver from the current positions, velocities and t after initialization has
    // changed them.
    _ODEi_evolution1.resetSolver();
    _external.resetIC(); 
  }

  public String _externalInitCommand(String input) { 
    // Always returns an empty string.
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
 * Restores every variable to its default and allocates new particle arrays. It must run before
 * initialize, which writes into those arrays, and it builds a new ODE object sized to them.
 */
public synchronized void reset() {
  range = 200;
  xmin = -range/2;
  xmax = range/2;
  ymin = -range/2;
  ymax = range/2;
  t = 0;
  dt = 0.05;
  size = range/60;
  scale = 0.20002;
  scale2 = range*range/10;
  ymin2 = ymin;
  rr = 0.8;
  stroke = 4;
  npt = 1000;
  n1 = 15;
  n = n1*n1;
  n2 = n/2;
  x = new double[n];
  for (int i=0; i<n; i++) {
  x[i] = 0;
  }
  y = new double[n];
  for (int i=0; i<n; i++) {
  y[i] = 0;
  }
  vx = new double[n];
  for (int i=0; i<n; i++) {
  vx[i] = 5;
  }
  vy = new double[n];
  for (int i=0; i<n; i++) {
  vy[i] = 0;
  }
  F0 = -range/2;
  Fmax = -F0*scale2;
  R = size*2;
  R3 = 3*R;
  m = 1;
  b = 0.2;
  x0 = 0;
  y0 = 0;
  R2 = R/10;
  vmin = size/5;
  vmax = range/4;
  xl = xmin+4*R;
  xr = xmax-4*R;
  xl2 = xl-size/2;
  xr2 = xr+size/2;
  g2 = 10;
  g = g2/10;
  T0 = 250;
  T = T0;
  Tk = 2;
  Tmax = T0+100*Tk;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "pause";
  l_step = "step";
  l_showv = "show V";
// The ODE object is created last so it reads the newly allocated arrays and t.
_ODEi_evolution1 = new _ODE_evolution1();
}
/**
 * Grid placement must come before the solver reset, which copies the placed positions into the
 * solver state.
 */
public synchronized void initialize() {
_initialization1();
_resetSolvers();
}
public synchronized void step() {
// compute the state of the ODE _ODEi_evolution1
_ODEi_evolution1.step();
}
public synchronized void update() {
// Runs after each step, so wall reflections and the speed floor correct what the integrator
// produced.
_constraints1();
}

} // end of alrotec_2 class
