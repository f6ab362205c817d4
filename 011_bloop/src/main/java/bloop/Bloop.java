/*
 * Simulates a rectangular loop moving along x through a field region between x1 and x2, acting as
 * the model that a BloopSimulation drives. reset() rebuilds every variable and the RK4 solver,
 * initialize() sets starting values, step() advances the state [x, current, vx, t] by dt, and
 * update() wraps the position and places marker points along the loop's sides. getIrate and getA
 * give the induced current rate and the acceleration, which are nonzero only while the loop
 * straddles a field edge. The remaining underscore methods forward controls, messages and file I/O
 * to the simulation or the view.
 */
package bloop;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * Implements ExternalClient so that the ExternalAppsHandler created below can be given this model
 * as its client.
 */
public class Bloop implements Model, ExternalClient {
public BloopSimulation _simulation = null;
public BloopView _view = null;
public Bloop _model = this;

  /**
   * Constructor Bloop
   */
public Bloop (String[] _arguments) {
  // Runs with no frame, codebase or applet, so only the command-line arguments are available to
  // _getParameter.
  this (null, null, null, null, _arguments);
}

  /**
   * Constructor Bloop
   */
public Bloop (String _name, java.awt.Frame _frame, java.net.URL _codebase, LauncherApplet _applet, String[] _arguments) {
  __theArguments = _arguments;
  __theApplet = _applet;
  java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
  if(_nf instanceof java.text.DecimalFormat) {
    java.text.DecimalFormatSymbols _dfs = ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols();
    _dfs.setDecimalSeparator('.');
  }

  _simulation = new BloopSimulation(this, _name, _frame, _codebase);
  // The view is taken from the simulation and cast; later helpers check _view for null before
  // using it.
  _view = (BloopView) _simulation.getView();
}

public View getView() {
  return _view;
}

public org.opensourcephysics.ejs.Simulation getSimulation() {
  return _simulation;
}

  /**
   * getApplet method
   */
public LauncherApplet _getApplet() {
  return __theApplet;
}

  /**
   * method to use when implemented as a Java application
   */
public static void main (String[] _arguments) {
  new Bloop(_arguments);
}

  /**
   * Play event
   */
public void _play () {
_simulation.play();
}

  /**
   * Pause event
   */
public void _pause () {
_simulation.pause();
}

  /**
   * Step event
   */
public void _step () {
_simulation.step();
}

  /**
   * Set fps event
   */
public void _setFPS (int _fps) {
_simulation.setFPS(_fps);
}

  /**
   * Set delay event
   */
public void _setDelay (int _delay) {
_simulation.setDelay(_delay);
}

  /**
   * Reset: resets the model to its initial state
   */
public void _reset () {
  // External applications are reset before the simulation, and the optional __initMethod runs last
  // with argument 0 on the freshly reset state.
  _external.reset();
  _simulation.reset();

  if(__initMethod != null) __initMethod.invoke(0, this);
}

public void _initialize () {
  _external.reset();
  _simulation.initialize();
}

  /**
   * alert: shows a message dialog
   */
public void _alert (final String _component, final String _title, final String _message) {
  if(_view != null) {
    // The named view element anchors the dialog; without a view, the simulation's parent component
    // is used instead.
    JOptionPane.showMessageDialog(_view.getVisual(_component), _message, _title,JOptionPane.INFORMATION_MESSAGE);
  } else {
    JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title,JOptionPane.INFORMATION_MESSAGE);
  }
}

  /**
   * print method to output messages
   */
public void _print (final String _message) {
  // Messages go to the view's message fields when a view exists, and to standard output otherwise.
  if(_view != null) {
    _view.print(_message);
  } else {
    System.out.print(_message);
  }
}

  /**
   * println method to output messages
   */
public void _println (final String _message) {
  if(_view != null) {
    _view.println(_message);
  } else {
    System.out.println(_message);
  }
}

  /**
   * println method to output messages
   */
public void _println () {
  if(_view != null) {
    _view.println();
  } else {
    System.out.println();
  }
}

  /**
   * clearMessages method to clear all fields that capture messages
   */
public void _clearMessages () {
  if(_view != null) {
    _view.clearMessages();
  }
}

  /**
   * Format a real number
   */
public String _format (final double _value, final String _expression) {
  // A new DecimalFormat is built on each call, so _format(3.14159, "0.00") gives "3.14" in a
  // locale using '.'; an invalid pattern throws IllegalArgumentException.
  return new java.text.DecimalFormat(_expression).format(_value);
}

  /**
   * Returns the value associated to a named parameter
   */
public String _getParameter (final String _parameterName) {
  // Applet parameters take precedence, and the arguments are searched only when there is no
  // applet.
  if(__theApplet != null) return __theApplet.getParameter(_parameterName);

  if (__theArguments == null) return null;
  for (int _i = 0; _i < __theArguments.length; _i++) {
    // Arguments are matched as "-name value" pairs and the first match wins: for {"-size","7"},
    // _getParameter("size") returns "7"; a trailing flag with no value yields null.
    if (__theArguments[_i].equals("-" + _parameterName)) {
      if (_i + 1 < __theArguments.length) return __theArguments[_i + 1];
    }
  }

  return null;
}

public String[] _getArguments () {
  return __theArguments;
}

public boolean _isPlaying () {
  return _simulation.isPlaying();
}

public boolean _isPaused () {
  return _simulation.isPaused();
}

public boolean _isApplet () {
  return __theApplet != null;
}

public void _setParentComponent (final String _parentComp) {
  _simulation.setParentComponent(_parentComp);
}

  /**
   * save an image of a view to a file
   */
public boolean _saveImage (final String _fileName , final String _view) {
  boolean _result= _simulation.saveImage(_fileName , _view );
  return _result;
}

  /**
   * save the simulation state to a file
   */
public boolean _saveState (final String _fileName ) {
  boolean _result= _simulation.saveState(_fileName );
  return _result;
}

  /**
   * save the values of some variables to a text file
   */
public boolean _saveVariables (final String _fileName , final String _list ) {
  boolean _result= _simulation.saveVariables(_fileName , _list );
  return _result;
}

public boolean _saveVariables (final String _fileName , final java.util.ArrayList _varNames ) {
  boolean _result= _simulation.saveVariables(_fileName , _varNames );
  return _result;
}

  /**
   * save a text to a file
   */
public boolean _saveText (final String _fileName , final String _text ) {
  boolean _result= _simulation.saveText(_fileName , _text );
  return _result;
}

public boolean _saveText (final String _fileName , final StringBuffer _text ) {
  boolean _result= _simulation.saveText(_fileName ,_text );
  return _result;
}

  /**
   * restore the simulation state from a file
   */
public boolean _readState (final String _fileName ) {
  boolean _result= _simulation.readState(_fileName );
  return _result;
}

  /**
   * Reads the values of some variables from a text file
   */
public boolean _readVariables (final String _fileName , final String _list ) {
  // No URL is passed, so the variables are read by file name alone.
  boolean _result= _simulation.readVariables(_fileName , (java.net.URL)null ,_list );
  return _result;
}

public boolean _readVariables (final String _fileName , final java.util.ArrayList _varNames ) {
  boolean _result= _simulation.readVariables(_fileName , (java.net.URL)null ,_varNames );
  return _result;
}

  /**
   * Reads a text from file
   */
public String _readText (final String _fileName ) {
  String _result= _simulation.readText(_fileName );
  return _result;
}

  /**
   * set values to the specified variables
   */
public boolean _setVariables (final String _fileName , final String _list , final String _value ) {
  boolean _result= _simulation.setVariables(_fileName , _list ,_value );
  return _result;
}

public boolean _setVariables (final String _statements ) {
  boolean _result= _simulation.setVariables(_statements );
  return _result;
}

  /**
   * Get the string containing the values of the  variables
   */
public String _getVariables (final String _list ) {
  String _result= _simulation.getVariable(_list );
  return _result;
}

  /**
   * _clearView method to "reset" the view to the sim. state
   */
public void _clearView () {
  // _clearView only reinitializes the view, while _resetView resets it first.
  if(_view != null) {
    _view.initialize();
  }
}

  /**
   * _resetView method to "reset" the view to the sim. state
   */
public void _resetView () {
  if(_view != null) {
    _view.reset();
    _view.initialize();
  }
}

  /**
   * On Exit standard method
   */
public void _onExit () {
  // External applications are quit before the view is shut down.
  _external.quit();
  _view.onExit();
}

public String _externalInitCommand (final String _cmd) {
  StringBuffer _buffer = new StringBuffer();
  return _buffer.toString();
}

synchronized public void _externalSetValues (final boolean _visible, final ExternalApp _theExternalApp) {
}

synchronized public void _externalGetValues (final boolean _visible, final ExternalApp _theExternalApp) {
}

private String[] __theArguments;
private LauncherApplet __theApplet;
public MethodWithOneParameter __initMethod = null;
/**
 * Created during field initialization with this model as its client, so it is already present when
 * _reset and _initialize call it.
 */
private ExternalAppsHandler _external = new ExternalAppsHandler("bloop.jar",this);
public double xmin=-200.0;
public double xmax=200.0;
public double ymin=-100.0;
public double ymax=100.0;
public double t=0.0;
public double dt=0.05;
public double stroke=2.0;
public String l_play="play";
public String l_pause="pause";
public String l_reset="reset";
public String l_init="initialize";
public String label="play";
public String l_step="step";
/**
 * Derived values depend on fields declared above them; the defaults give x1=-100, x2=100, bxc=0
 * and bw=200.
 */
public double x1=xmin/2;
public double x2=xmax/2;
public double bxc=(x1+x2)/2;
public double bw=x2-x1;
public double bh=ymax-ymin;
/**
 * The loop is w=50 wide and h=100 tall by default; constraints2 draws it from x-w/2 to x+w/2 and
 * from -h/2 to h/2.
 */
public double w=xmax/4;
public double w6=w/2-3;
public double h=w*2;
public double area=0.1;
public double x=0.0;
public double ix=x+2*w6;
public double v0=30.0;
public double vx=v0;
public double ax=0.0;
public double y=0.0;
/**
 * w2..w5 bound d=bxc-x where the loop crosses a field edge: the defaults are 125, 75, -75 and
 * -125, which means a loop centre in (-125,-75) or (75,125).
 */
public double w2=(bw+w)/2;
public double w3=(bw-w)/2;
public double w4=-w3;
public double w5=-w2;
public double d=bxc-x;
public double Bfield=1;
public double Acst;
public double Icst;
/**
 * mass and inductance both equal h, so Acst and Icst come out as 1 by default.
 */
public double mass=h;
public double Resistance=0;
public double current=0;
public double inductance=h;
public double size=5;
/**
 * Marker offset along each side, kept within [0, dc0] by constraints2; as a Java field it starts
 * at 0.
 */
public double dc;
public double dc0=10;
/**
 * Marker counts per side: 50/10 gives nw=5 and 100/10 gives nh=10.
 */
public int nw=(int)(w/dc0);
public int nh=(int)(h/dc0);
/**
 * Marker coordinates for the top, right, bottom and left sides, in that order; they stay null
 * until reset() allocates them.
 */
public double[] xp1;
public double[] yp1;
public double[] xp2;
public double[] yp2;
public double[] xp3;
public double[] yp3;
public double[] xp4;
public double[] yp4;

  /**
   * Initializer
   */
public void _initialization1 () {
t=0.0;
ax=0.0;
// Both coefficients divide by mass and inductance, so these must be nonzero; position x is
// deliberately left as is.
Acst=h/mass;
Icst=h/inductance;
vx=v0;
y=0.0;
}

  /**
   * Initializer
   */
public void _initialization2 () {
// Sets each side's fixed coordinate: y=w on top, x=h/2 on the right, y=-w on the bottom, x=-h/2 on
// the left. This needs the arrays from reset(), and constraints2 later moves the right and left x
// values with the loop.
for (int _i=0;_i<nw;_i++) {
  yp1[_i]=w;
}
for (int _i=0;_i<nh;_i++) {
  xp2[_i]=h/2;
}
for (int _i=0;_i<nw;_i++) {
  yp3[_i]=-w;
}
for (int _i=0;_i<nh;_i++) {
  xp4[_i]=-h/2;
}
}

  /**
   * ODE solver for ode evolution1
   */
private class _ODE_evolution1 implements ODE {

  /**
   * The solver works on __state: getState fills it from the model fields, and step copies it back
   * after each step.
   */
  private RK4 __solver = null;
  // State variables
  private double[] __state = null;

  private double _x;
  private double _current;
  private double _vx;
  private double _t;

_ODE_evolution1 () {
  initArrays();
  __solver = new RK4 (this);
  // The solver starts with the dt current at construction; step sets the step size again on each
  // call, so later changes to dt take effect.
  __solver.initialize(dt);
}

private void initArrays () {
  __state = new double[4];
}

void step () {
  __solver.setStepSize(dt);
  __solver.step();
  int _index = 0;
  // The entry order x, current, vx, t must match getState and getRate.
  x=__state[_index++];
  current=__state[_index++];
  vx=__state[_index++];
  t=__state[_index++];
}

public double[] getState() {
  int _index = 0;
  __state[_index++]=x;
  __state[_index++]=current;
  __state[_index++]=vx;
  __state[_index++]=t;
  return __state;
}

/**
 * Rates are dx/dt=vx, dcurrent/dt=getIrate-current*Resistance/inductance, dvx/dt=getA and dt/dt=1;
 * intermediate stage values go into the _x.._t fields, not the model's.
 */
public void getRate(double[] state, double[] rate) {
  int _index = 0;
  this._x=state[_index++];
  this._current=state[_index++];
  this._vx=state[_index++];
  this._t=state[_index++];
  _index = 0;
  rate[_index++] = _ODE_evolution1_1(_x, _current, _vx, _t);
  rate[_index++] = _ODE_evolution1_2(_x, _current, _vx, _t);
  rate[_index++] = _ODE_evolution1_3(_x, _current, _vx, _t);
  rate[_index++] =  1.0;
}

private double _ODE_evolution1_1 (double x,double current,double vx,double t) {
  return vx;
}

private double _ODE_evolution1_2 (double x,double current,double vx,double t) {
  // With the default Resistance=0 the damping term vanishes, and the current only follows the
  // induced rate.
  return getIrate(x,vx)-current*Resistance/inductance;
}

private double _ODE_evolution1_3 (double x,double current,double vx,double t) {
  // getA also writes ax and d, so after a step those fields hold values from whichever state RK4
  // evaluated last.
  return getA(x,current);
}

} // end of _ODE_evolution1 class

  /**
   * Constraints
   */
public void _constraints1 () {
// The position wraps: passing xmax reappears at xmin and vice versa, so x=200.5 becomes -200.
if (x>xmax) x=xmin;
else if (x<xmin) x=xmax;
ix=x+1.5*w6;
}

  /**
   * Constraints
   */
public void _constraints2 () {
dc=dc-current*dt;
if (dc>dc0) dc=dc-dc0;
else if (dc<0) dc=dc+dc0;
// Each side starts at a corner shifted by dc and steps dc0 apart, so a growing dc moves the points
// clockwise: right along the top, down the right side, left along the bottom and up the left side.
double _local_x1=x-w/2+dc;
for (int _i=0;_i<nw;_i++) {
  xp1[_i]=_local_x1+_i*dc0;
}
double _local_y2=h/2-dc;
double _local_x2=x+w/2;
for (int _i=0;_i<nh;_i++) {
  yp2[_i]=_local_y2-_i*dc0;
  xp2[_i]=_local_x2;
}
double _local_x3=x+w/2-dc;
for (int _i=0;_i<nw;_i++) {
  xp3[_i]=_local_x3-_i*dc0;
}
double _local_x4=x-w/2;
double _local_y4=-h/2+dc;
for (int _i=0;_i<nh;_i++) {
  xp4[_i]=_local_x4;
  yp4[_i]=_local_y4+_i*dc0;
}
}

/**
 * (d-w2)*(d-w3) is negative only for d strictly between w3 and w2. By default x=-100 gives d=100,
 * inside (75,125), so the rate is -Icst*Bfield*vx; the other edge flips the sign, and anywhere
 * else, including exactly on a bound, the rate is 0.
 */
public double getIrate (double x,double vx) {
  d=(bxc-x);
  if (((d-w2)*(d-w3))<0) return -Icst*Bfield*vx;
  if (((d-w4)*(d-w5))<0) return Icst*Bfield*vx;
  return 0.0;
}

public double getA (double x,double current) {
  d=(bxc-x);
  // Uses the same two intervals as getIrate with opposite signs, and stores the result in ax as
  // well as returning it.
  if (((d-w2)*(d-w3))<0) {
    ax=Acst*Bfield*current;
    return ax;
  }
  if (((d-w4)*(d-w5))<0) {
    ax=-Acst*Bfield*current;
    return ax;
  }
  ax=0.0;
  return 0.0;
}

/**
 * Switches the button labels for the zh_tw locale, points label back to the play text, and
 * reinitializes the model.
 */
public void zh_tw () {
  l_play="\u013d\u02dd\u00a9\u0144";
  l_init="\u015e\u011b\u00a9l\u00a4\u0106";
  l_reset="\u00ad\u00ab\u0142]";
  l_pause="\u013d\u010c\u00b0\u00b1";
  l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
  label=l_play;
  _initialize();
}

  /**
   * locale
   */
public void locale (final String _language) {
  // Only "zh_tw" is handled; any other language leaves the labels unchanged, and a null argument
  // throws NullPointerException.
  if(_language.equals("zh_tw")) {
    zh_tw();
  }
}

  /**
   * playpause
   */
public void playpause () {
// label shows the action the button offers next: the play text starts the simulation and switches
// to the pause text, and the pause text does the reverse. The comparison is by reference and
// matches because label is only assigned l_play, l_pause or the same literal.
if(label==l_play) {label=l_pause;_play();}
else {label=l_play;_pause();}
}

  /**
   * setV
   */
public void setV () {
// Copies v0 into the live velocity; the drag action below calls this so the loop takes the chosen
// speed.
vx=v0;
}

  /**
   * _method_for_sliderVx_dragaction
   */
public void _method_for_sliderVx_dragaction () {
_model.setV();
}

  /**
   * _method_for_reset_action
   */
public void _method_for_reset_action () {
_reset();
}

  /**
   * _method_for_step_action
   */
public void _method_for_step_action () {
_step();
}

  /**
   * _method_for_init_action
   */
public void _method_for_init_action () {
_initialize();
}

  /**
   * _method_for_play_action
   */
public void _method_for_play_action () {
playpause();
}

  /**
   * _method_for_particleLoop_stroke
   */
public double _method_for_particleLoop_stroke () {
// The particle loop is drawn three times as thick as stroke, which is 6 by default.
return stroke*3;
}

/**
 * Reassigns every default in declaration order because later values derive from earlier ones, then
 * sizes the marker arrays from nw and nh.
 */
public void reset () {
xmin=-200.0;
xmax=200.0;
ymin=-100.0;
ymax=100.0;
t=0.0;
dt=0.05;
stroke=2.0;
l_play="play";
l_pause="pause";
l_reset="reset";
l_init="initialize";
label="play";
l_step="step";
x1=xmin/2;
x2=xmax/2;
bxc=(x1+x2)/2;
bw=x2-x1;
bh=ymax-ymin;
w=xmax/4;
w6=w/2-3;
h=w*2;
area=0.1;
x=0.0;
ix=x+2*w6;
v0=30.0;
vx=v0;
ax=0.0;
y=0.0;
w2=(bw+w)/2;
w3=(bw-w)/2;
w4=-w3;
w5=-w2;
d=bxc-x;
Bfield=1;
mass=h;
Resistance=0;
current=0;
inductance=h;
size=5;
dc0=10;
nw=(int)(w/dc0);
nh=(int)(h/dc0);
xp1=new double[nw];
yp1=new double[nw];
xp2=new double[nh];
yp2=new double[nh];
xp3=new double[nw];
yp3=new double[nw];
xp4=new double[nh];
yp4=new double[nh];
// A fresh solver is built on each reset and initialized with the restored dt.
_ODEi_evolution1=new _ODE_evolution1();
}

public void initialize () {
// Coefficients are set first, then the side coordinates; both rely on fields and arrays set by
// reset().
_initialization1();
_initialization2();
}

/**
 * Synchronized like the external value hooks, so a step does not interleave with other
 * synchronized calls on this model.
 */
synchronized public void step () {
_ODEi_evolution1.step();
}

public void update () {
// x is wrapped first so that constraints2 places the markers around the wrapped position.
_constraints1();
_constraints2();
}

private _ODE_evolution1 _ODEi_evolution1;
} // end of Bloop class
