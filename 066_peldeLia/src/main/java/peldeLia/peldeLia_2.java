/*
 * Drives a simulation of an object moving along the axis in front of a mirror that is flat or
 * curved by the focal power f2, and of the image the mirror forms. The model passes play, pause,
 * save, read and messaging calls to a peldeLiaSimulation and its view. reset() sets every variable
 * and allocates the arrays. initialize() then builds the mirror outline and reloads the solver,
 * step() advances x and t, and update() recomputes the image geometry from the shared fields.
 */
package peldeLia;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import java.net.URL;

import org.opensourcephysics.ejs.control.MethodWithOneParameter;

/**
 * Serves as both the model the simulation framework drives and the client of an
 * external-application handler.
 */
public class peldeLia_2 implements org.opensourcephysics.ejs.Model, org.colos.ejs.external.ExternalClient {

  public peldeLiaSimulation _simulation = null;
  public peldeLiaView _view = null;
  public peldeLia_2 _model = this;
  private String[] __theArguments = null;
  static org.opensourcephysics.ejs.LauncherApplet __theMainApplet = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] _args) {
    new peldeLia_2(_args);
  }

  public peldeLia_2(String[] _args) {
    this(null, null, null, null, _args);
  }

  /** 
   * Constructor peldeLia_2
   */
  public peldeLia_2(String _name, java.awt.Frame _frame, URL _codebase, org.opensourcephysics.ejs.LauncherApplet _applet, String[] _args) {
    __theArguments = _args;
    __theApplet = _applet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation is built with this model, and the view is taken from it, so both are set
    // before any other method can run.
    _simulation = new peldeLiaSimulation(this, _name, _frame, _codebase);
    _view = (peldeLiaView) _simulation.getView();
  }

  public org.opensourcephysics.ejs.View getView() {
    return _view;
  }

  public org.opensourcephysics.ejs.Simulation getSimulation() {
    return _simulation;
  }

  public org.opensourcephysics.ejs.LauncherApplet _getApplet() {
    return __theApplet;
  }

  public void _play() {
    _simulation.play();
  }

  public void _pause() {
    _simulation.pause();
  }

  public void _step() {
    _simulation.step();
  }

  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }

  public void _setDelay(int i) {
    _simulation.setDelay(i);
  }

  /**
   * The external handler and the simulation are reset first; the optional init method runs last,
   * with argument 0, so it sees the reset values.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) __initMethod.invoke(0,this);
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  public void _alert(String component, String title, String msg) {
    if(_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(component),msg,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),msg,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print(String msg) {
    if(_view!=null) _view.print(msg);
    else System.out.print(msg);
  }

  public void _println(String msg) {
    if(_view!=null) _view.println(msg);
    else System.out.println(msg);
  }

  public void _println() {
    if(_view!=null) _view.println();
    else System.out.println();
  }

  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  }

  public String _format(double x, String pattern) {
    return new java.text.DecimalFormat(pattern).format(x);
  }

  /**
   * An applet's parameters take precedence; otherwise the arguments are scanned for "-name"
   * followed by a value, e.g. {"-lang","zh_tw"} gives "zh_tw" for "lang", while a trailing "-lang"
   * with no value gives null.
   */
  public String _getParameter(String param) {
    if(__theApplet!=null) return __theApplet.getParameter(param);
    if(__theArguments==null) return null;
    for(int i=0;i<__theArguments.length;i++) if(__theArguments[i].equals("-"+param)) {
      if(i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }

  public String[] _getArguments() {
    return __theArguments;
  }

  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  public boolean _isApplet() {
    return (__theApplet!=null);
  }

  public void _setParentComponent(String name) {
    _simulation.setParentComponent(name);
  }

  public boolean _saveImage(String filename, String component) {
    return _simulation.saveImage(filename, component);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String filename, String vars) {
    return _simulation.saveVariables(filename,vars);
  }

  public boolean _saveVariables(String filename, java.util.ArrayList<String> vars) {
    return _simulation.saveVariables(filename,vars);
  }

  public boolean _saveText(String filename, String text) {
    return _simulation.saveText(filename,text);
  }

  public boolean _saveText(String filename, StringBuffer text) {
    return _simulation.saveText(filename,text);
  }

  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables(String filename, String vars) {
    return _simulation.readVariables(filename,(URL) null,vars);
  }

  public boolean _readVariables(String filename, java.util.ArrayList<String> vars) {
    return _simulation.readVariables(filename,(URL) null,vars);
  }

  public String _readText(String filename) {
    return _simulation.readText(filename);
  }

  public boolean _setVariables(String component, String propertyName, String strValue) {
    return _simulation.setVariables(component,propertyName,strValue);
  }
  
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }
  /**
   * Gets the value of a variable or property by name.
   */
  public String _getVariables(String varName) {
    return _simulation.getVariable(varName);
  }

  public void _clearView() {
    if(_view!=null) _view.initialize();
  }

  public void _resetView() {
    if(_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  /**
   * Rebuilds the solver from the current x and t, so values set by hand become the new initial
   * conditions.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  /**
   * Builds no command, so the result is always the empty string.
   */
  public String _externalInitCommand(String macroCommand) {
    java.lang.StringBuffer externalcmd = new java.lang.StringBuffer();
    return externalcmd.toString();
  }

  public synchronized void _externalSetValues(boolean _needValues, org.colos.ejs.external.ExternalApp _eApp) { // no values to set

  }

  public synchronized void _externalGetValues(boolean _rcv, org.colos.ejs.external.ExternalApp _eApp) { // no values to read

  }

  public synchronized void _externalGetValuesAndUpdate(boolean _rcv, org.colos.ejs.external.ExternalApp _eApp) { // no values to read

    _externalGetValues(_rcv, _eApp);
    _simulation.update();
  }

  /**
   * Instance initializers run before the constructor body, so this handler exists before any
   * _reset or _initialize call uses it.
   */
  private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler(this);

  public double range = 1.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/80;
  public double size2 = size/2;
  public String label = "play";
  public double zero = 0.0;
  public boolean sign = false;
  /**
   * With range 1, size is 0.0125, so w is 0.125, h is 0.075 and the object starts at x = -0.9375,
   * y = 0.0375.
   */
  public double w = size*10;
  public double w2 = w/2;
  public double h = w*0.6;
  public double x = xmin+w/2;
  public double y = h/2;
  public double vx = 0.2;
  /**
   * The image rectangle (xi, yi, wi, hi) starts as the flat-mirror reflection of the object.
   */
  public double xi = -x;
  public double yi = -y;
  public double wi = -w;
  public double hi = h;
  public double p1 = 0;
  public double p2 = 0;
  public double q1 = 0;
  public double q2 = 0;
  public double q = 0;
  public double vsign = 1.0;
  /**
   * Each side of the mirror outline has n points, so XP and YP hold n2 = 60 points.
   */
  public int n = 30;
  public int n2 = 2*n;
  public double[] XP;
  public double[] YP;
  public double type = 0;
  public double f = 0;
  public double twof = 0;
  /**
   * Powers with |f2| below f2min are treated as a flat mirror with infinite focal length.
   */
  public double f2min = 0.2;
  public double f2max = range*2.5;
  public double f2 = 0;
  public boolean vhline = false;
  public String fmsg = "";
  public boolean viewt = false;
  public int np = 3;
  public double[] X;
  public double[] Y;
  public double[] X2;
  public double[] Y2;
  public boolean showimage = false;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_show = "show image";
  public String l_msg = "f= infinite";

/** Sets up the mirror shape from the current focal values. */
public void _initialization1() {

// XP and YP must already be allocated by reset().
setF();
}

/**
 * Integrates the state [x, t] with rates [vx, 1] using an Euler–Richardson solver.
 */
private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
  private org.opensourcephysics.numerics.EulerRichardson __solver = null;
  private double[] __state = null;
  private void initArrays() { __state = new double[2];  }
  _ODE_evolution1() { initArrays(); resetSolver(); }
  void resetSolver() {
    int _i=0;
    __state[_i++] = x;
    __state[_i++] = t;

    __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
    __solver.initialize(dt);
  }
  /**
   * The state is reloaded from the fields before each step and written back after it, so edits
   * made between steps are kept; dt is re-read so changes to it take effect.
   */
  void step() {
    __solver.setStepSize(dt);
    int _i=0;
    __state[_i++] = x;
    __state[_i++] = t;
    __solver.step();
    _i=0;
    x = __state[_i++];
    t = __state[_i++];
  }
  public double[] getState() { return __state; }
  /**
   * vx is read from the field, so a sign flip made by the constraints applies from the next step.
   */
  public void getRate(double[] _state_, double[] _rate_) {
    int _i=0;
    _x = _state_[_i++];
    _t = _state_[_i++];
    _i=0;
    _rate_[_i++] = _ODE_evolution1_1(_x,_t);
    _rate_[_i++] = 1;
  }
  private double _x;
  private double _t;
  private double _ODE_evolution1_1(double x,double t) {
    return vx;
  }
}
private _ODE_evolution1 _ODEi_evolution1;
/**
 * Scratch values for the point spacing and angles used by setF.
 */
double d;
double c;

/** Evaluates constraints. */
public void _constraints1() {

double d = 1;
zero = 0;
/* begin block */ {
// viewt is false while the object's centre lies within half a width of f.
if(abs(x-f)<w2) {
viewt = false;
}else {
viewt = true;
}
// Reverses motion at both ends; at the start -w/2 = -0.0625, so moving right it turns there, and w
// becomes -0.125, which moves the left turning point to xmin - w/2 = -0.9375.
if(x>-w/2 && vx>0) {
vx = -vx;
w = -w;
vsign = -1;
}else if(x<xmin-w/2 && vx<0) {
vx = -vx;
w = -w;
vsign = 1;
}
// In the flat case the image is the object mirrored through the mirror plane, and f is set to
// 2*range.
if(abs(f2)<f2min) {
vhline = false;
xi = -x;
yi = y;
wi = -w;
hi = h;
fmsg = l_msg;
f = 2*range;
}else {
vhline = true;
// Image positions come from q = 1/(f2 - 1/p) for each edge and for the centre; e.g. f2 = 1 and x =
// -0.5 give q = 1/3.
q1 = 1/(f2-1/(x+w2));
q2 = 1/(f2-1/(x-w2));
q = 1/(f2-1/(x));
wi = q1-q2;
xi = -q1+wi/2;
double k;
// k records which side of the axis the object is on, so the image height is offset toward that
// side.
if(y>0) {
k = 1;
}else {
k = -1;
}
xi = -xi;
if(f2<0) {
yi = -y;
// Image height scales by the magnification -xi/x.
hi = -xi/x*h;
yi+=k*(h+hi)/2;
wi*=vsign;
if(xi<f) {
wi = -wi;
}
}else {
yi = y;
hi = -xi/x*h;
yi-=k*(h-hi)/2;
wi*=vsign;
}
// Values are shown with their signs flipped and truncated to two decimals.
fmsg = "f="+dvalue(-f)+", p="+dvalue(-x)+", q=" +dvalue(-q);
}
// Each polygon vertex is imaged with the same equation, and its height is scaled by -X2/X.
for(int _index_i = 0; _index_i<np; _index_i++) {
int i  = _index_i;
X2[i] = 1/(f2-1/(X[i]));
Y2[i] = -X2[i]/X[i]*Y[i];
}
}
}

public void playpause() {
// label only ever holds l_play, l_pause or the equal literal "play", so the identity test toggles
// correctly.
if(label==l_play) {
label = l_pause;
showimage = true;
_play();
}else {
label = l_play;
_pause();
}
}

/**
 * Derives the power from the dragged focal length, then rebuilds the outline.
 */
public void dragf2() {
f2 = 2/twof;
setF();
}

public void dragf() {
twof = 2*f;
dragf2();
}

/**
 * Flat case: a thin strip at x = ±size/2 spanning ymin..ymax with spacing 1/29. Curved case:
 * points on a circle of radius 2f through the origin; for f = 1, c0 ≈ 3.079, so the angles run
 * from c0/4 ≈ 0.77 down to -c0/4, and the second side is offset by size.
 */
public void setF() {
if(abs(f2)<f2min) {
d = (ymax-ymin)/(n-1);
for(int _counter_i = 0; _counter_i<n; _counter_i++) {
int i  = _counter_i;
XP[i] = size/2;
XP[n2-i-1] = -XP[i];
YP[n2-i-1] = YP[i] = ymin+i*d;
}
}else {
f = 1/f2;
c = atan2(ymax/8,-abs(f));
d = c/(n-1)/2;
c/=4;
for(int _counter_i = 0; _counter_i<n; _counter_i++) {
int i  = _counter_i;
XP[i] = 2*f*(1-cos(c-i*d));
XP[n2-i-1] = XP[i]+size;
YP[n2-i-1] = YP[i] = 2*f*sin(c-i*d);
}
}
// twof is always left equal to 2f, so it matches the outline.
twof = 2*f;
}

/**
 * Clamps each vertex to |Y| ≤ 0.1 and to X ≤ 0. Each call moves a vertex left by size if it lies
 * inside the 2f circle for f > 0, or outside it for f < 0.
 */
public void drago() {
for(int _index_i = 0; _index_i<np; _index_i++) {
int i  = _index_i;
/* begin block */ {
if(Y[i]>0.1) {
Y[i] = 0.1;
}else if(Y[i]<-0.1) {
Y[i] = -0.1;
}
if(X[i]>0) {
X[i] = -size;
}else {
twof = f*2;
if(f>0) {
if((X[i]-twof)*(X[i]-twof)+Y[i]*Y[i]<twof*twof) {
X[i] = X[i]-size;
}
}else if(f<0) {
if((X[i]-twof)*(X[i]-twof)+Y[i]*Y[i]>twof*twof) {
X[i] = X[i]-size;
}
}
}
}
}
}

/**
 * The int cast truncates toward zero: 1.239 gives 1.23 and -1.239 gives -1.23.
 */
public double dvalue(double x) {
return (((int) (100*(x)))/100.0);
}

/**
 * Replaces the button and message labels, restores label to the new play text and reinitializes
 * the model.
 */
public void zh_tw() {
l_play = "\u013d\u02dd\u00a9\u0144";
l_reset = "\u00ad\u00ab\u0142]";
l_pause = "\u013d\u010c\u00b0\u00b1";
l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
l_show = "\u0139\u0103\u0104\u00dc\u00a6\u00a8\u0105\u0142";
l_msg = "\u00b5J\u00b6Zf=\u00b5L\u02dda\u00a4j";
label = l_play;
_initialize();
}

public void locale(String language) {
// Only the exact string "zh_tw" changes anything.
if(language.equals("zh_tw")) {
zh_tw();
}
}

// ======================================
// Triggers for interface-generated events
// ======================================

public void _method_for_reset_action() {
_reset();
}

public void _method_for_playpause_action() {
playpause();
}

public void _method_for_Sliderf2_dragaction() {
setF();
}

public double _method_for_hline_sizex() {
return range*2;
}

/**
 * The focus marker is hidden when the power is exactly zero.
 */
public boolean _method_for_focus_visible() {
return f2!=0;
}

public void _method_for_focus_dragaction() {
dragf();
}

public double _method_for_ray2_sizey() {
return -h;
}

public boolean _method_for_focus2_visible() {
return f2!=0;
}

public void _method_for_focus2_dragaction() {
dragf2();
}

public void _method_for_Polygon_dragaction() {
drago();
}

// ======================================
// Variables
// ======================================
public synchronized void reset() {

// Restores every variable to its declared initial value and reallocates the arrays at their
// current sizes.
range = 1.0;
xmin = -range;
xmax = range;
ymin = -range/2;
ymax = range/2;
t = 0.0;
dt = 0.05;
size = range/80;
size2 = size/2;
label = "play";
zero = 0.0;
sign = false;
w = size*10;
w2 = w/2;
h = w*0.6;
x = xmin+w/2;
y = h/2;
vx = 0.2;
xi = -x;
yi = -y;
wi = -w;
hi = h;
p1 = 0;
p2 = 0;
q1 = 0;
q2 = 0;
q = 0;
vsign = 1.0;
n = 30;
n2 = 2*n;
XP = new double[n2-(0)];
for(int _index_i = 0; _index_i<n2; _index_i++) {
int i  = _index_i;
XP[i-(0)] = 0;
}
YP = new double[n2-(0)];
for(int _index_i = 0; _index_i<n2; _index_i++) {
int i  = _index_i;
YP[i-(0)] = 0;
}
type = 0;
f = 0;
twof = 0;
f2min = 0.2;
f2max = range*2.5;
f2 = 0;
vhline = false;
fmsg = "";
viewt = false;
np = 3;
// The three vertices of the draggable triangle in front of the mirror.
X = new double[]{-0.1, -0.1, -0.2};
Y = new double[]{0.1, -0.1, 0.0};
X2 = new double[np-(0)];
for(int _index_i = 0; _index_i<np; _index_i++) {
int i  = _index_i;
X2[i-(0)] = 0;
}
Y2 = new double[np-(0)];
for(int _index_i = 0; _index_i<np; _index_i++) {
int i  = _index_i;
Y2[i-(0)] = 0;
}
showimage = false;
l_play = "play";
l_pause = "pause";
l_reset = "reset";
l_init = "initialize";
l_show = "show image";
l_msg = "f= infinite";

// Created last, because its constructor copies the freshly reset x and t.
_ODEi_evolution1 = new _ODE_evolution1();
}

public synchronized void initialize() {
// The outline is built before the solver is reloaded from x and t.
_initialization1();
_resetSolvers();
}

public synchronized void step() {
// Advances x and t by one step of size dt.
_ODEi_evolution1.step();
}

public synchronized void update() {
// Recomputes bounce, image and message values after each step.
_constraints1();
}
}
