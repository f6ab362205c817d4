package elsator;

public class elsator_2 implements org.opensourcephysics.ejs.Model, org.colos.ejs.external.ExternalClient {

/**
* Returns the simulation view.
* @return View
*/
public org.opensourcephysics.ejs.View getView() { return _view; }

public org.opensourcephysics.ejs.Simulation getSimulation() { return _simulation; }

public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; }

public void _play() { _simulation.play(); }

public void _pause() { _simulation.pause(); }

public void _step() { _simulation.step(); }

public void _setFPS(int _fps) { _simulation.setFPS(_fps); }

public void _setDelay(int _delay) { _simulation.setDelay(_delay); }

/**
 * Order matters here: external apps are reset first, then the simulation, and finally the optional
 * init hook, which is called with argument 0.
 */
public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this); }

public void _initialize() { _external.reset(); _simulation.initialize(); }

public void _alert(String _whatToUpdate, String _title, String _msg) {
  // Anchors the dialog to the named view element when a view exists; otherwise it falls back to
  // the simulation's parent component.
  if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_whatToUpdate),_msg,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
           else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_msg,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
}

public void _print(String _msg) {
  if (_view!=null) _view.print(_msg);
           else System.out.print(_msg); }

public void _println(String _msg) {
  if (_view!=null) _view.println(_msg);
           else System.out.println(_msg); }

public void _println() {
    if (_view!=null) _view.println();
             else System.out.println(); }

public void _clearMessages() {
    if (_view!=null) _view.clearMessages(); }

public String _format(double _num, String _format) {
  return new java.text.DecimalFormat(_format).format(_num);
}

public String _getParameter(String _name) {
  // Applet parameters take precedence over command-line arguments.
  if (__theApplet!=null) return __theApplet.getParameter(_name);
  if (__theArguments==null) return null;
  // Looks for "-name" followed by a value. For example, args {"-fps","30"} make
  // _getParameter("fps") return "30", while a trailing "-fps" with nothing after it yields null.
  for (int i=0; i<__theArguments.length;i++) if (__theArguments[i].equals("-"+_name) && i+1<__theArguments.length) return __theArguments[i+1];
  return null;
}

public String[] _getArguments() { return __theArguments; }

public boolean _isPlaying() {  return _simulation.isPlaying(); }

public boolean _isPaused() {  return _simulation.isPaused(); }

public boolean _isApplet() {  return __theApplet!=null; }

public void _setParentComponent(String _componentToSet) {
  _simulation.setParentComponent(_componentToSet);
}

public boolean _saveImage(String _fileName, String _elementName) { return _simulation.saveImage(_fileName,_elementName); }

public boolean _saveState(String _filename) { return _simulation.saveState(_filename); }

public boolean _saveVariables(String _filename, String _varNames) {
                return _simulation.saveVariables(_filename,_varNames); }

public boolean _saveVariables(String _filename, java.util.ArrayList _varNames) {
                return _simulation.saveVariables(_filename,_varNames); }

public boolean _saveText(String _filename, String _text) {
                return _simulation.saveText(_filename,_text); }

public boolean _saveText(String _filename, StringBuffer _sbtext) {
                return _simulation.saveText(_filename,_sbtext); }

public boolean _readState(String _filename) { return _simulation.readState(_filename); }

public boolean _readVariables(String _filename, String _varNames) {
                return _simulation.readVariables(_filename,((java.net.URL) null),_varNames); }

public boolean _readVariables(String _filename, java.util.ArrayList _varNames) {
                return _simulation.readVariables(_filename,((java.net.URL) null),_varNames); }

public String _readText(String _filename) {
                return _simulation.readText(_filename); }

public boolean _setVariables(String _cvsVarNames, String _cvsValues, String _format) {
                return _simulation.setVariables(_cvsVarNames,_cvsValues,_format); }

public boolean _setVariables(String _statements) {
                return _simulation.setVariables(_statements); }

public String _getVariables(String _varNames) {
                return _simulation.getVariable(_varNames); }

public void _clearView() {  if (_view!=null) _view.initialize(); }

public void _resetView() {
  if (_view!=null) {
    _view.reset();
    _view.initialize();
  }
}

/**
* Quits the external applications and closes the view.
*/
public void _onExit() {
 _external.quit();
 _view.onExit();
}

// The applet that launched the simulation, if any
static org.opensourcephysics.ejs.LauncherApplet __theMainApplet = null;

private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;

private String[] __theArguments = null;

public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;

/**
 * Java Application entry point.
 * @param args String[]
 */
public static void main(String[] args) {
  new elsator_2(args);
}

/**
 * Constructor for the application.
 * @param args String[]
 */
public elsator_2(String[] args) {
  this(null,null,null,null,args);
}

/**
 * Constructor using external frame. Normally used by the EJS wrapper.
 */
public elsator_2(String _name, java.awt.Frame _frame, java.net.URL _codebase, org.opensourcephysics.ejs.LauncherApplet _applet, String[] args) {
  __theArguments = args;
  __theApplet = _applet;
  java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
  if (_nf instanceof java.text.DecimalFormat) {
    ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  // create the simulation and view
  _simulation = new elsatorSimulation(this,_name,_frame,_codebase);
  // The simulation constructor has already assigned _view; this re-reads the same view back from
  // the simulation.
  _view = (elsatorView) _simulation.getView();
}
/**
 * Field initializers run before the constructor body, so this handler already exists when the
 * simulation constructor calls reset.
 */
private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler(this);
public String  _externalInitCommand(String _command) { return "";}
public synchronized void _externalSetValues(boolean _run, org.colos.ejs.external.ExternalApp _caller) { 
  
}
public synchronized void _externalGetValues(boolean _run, org.colos.ejs.external.ExternalApp _caller) {
  
}
public synchronized void _externalGetValuesAndUpdate(boolean _run, org.colos.ejs.external.ExternalApp _caller) { 
  // Pulls external values first, then refreshes the simulation so the view reflects them.
  _externalGetValues(_run,_caller); _simulation.update();
}
  public void _resetSolvers() { _external.resetIC(); };
  /**
   * Both names end in resetting the external handler's initial conditions.
   */
  public void _resetIC() { _resetSolvers(); };

/**
 * The declared defaults below mirror reset(). With range 1.0 they give h=0.1, ymin=-0.1, ymax=0.1,
 * size=0.0125 and D=0.01.
 */
public double range = 1.0; // x range
public double h = range/(double)(10); // thickness
public double xmin = 0; // graphic x-range
public double xmax = range; // graphic x-range
public double ymin = -h; // graphic y-range
public double ymax = h; // graphic y-range
public double t = 0; // time
public double dt = 0.05; // time step
public double size = range/(double)(80); // particle's size
public int nx = 2000;
public int ny = 10;
public double I[][];
public double PX[];
public double PY[];
public double D = range/(double)(100);
public double cta = Math.atan(D/range);
public double lambda = 0.0007;

/**
 * Spaces nx points evenly over range starting at xmin. With the defaults, dx=1/1999, so PX[0]=0
 * and PX[1999]=1.0. Requires nx≥2 and PX holding at least nx entries.
 */
public void _initialization1() {
 double dx = range/(double)(nx-1);
 for (int i = 0;i<nx;i++) {
   PX[i] = xmin+i*dx;
 }
}

public void _constraints1() {
 // cta is recomputed from D on every update, so moving the D slider changes the angle.
 cta = Math.atan(D/(range));
 for (int i = 0;i<nx;i++) {
   // The argument reduces to 2π·x·tan(cta)/λ + π/4, so cos² repeats every λ/(2·tan(cta)) in x.
   // With defaults that is 0.0007/0.02 = 0.035, giving about 28.6 fringes over range 1. At x=0 the
   // value is cos²(π/4)=0.5.
   double cos = Math.cos((Math.PI*4*(PX[i]*Math.tan(cta))/lambda+Math.PI/2)/2.0);
 
    // Every row of a column gets the same value, and all values lie in [0,1].
    for (int j = 0; j<ny;j++) {
      I[i][j] = cos*cos;
    }
  }
}

public double _method_for_top_y() {

                  // Positions the "top" element slightly above ymin. With defaults: -0.1 +
                  // 0.0125·1.173 = -0.0853375.
                  return ymin+size*1.173;
}

public double _method_for_Particle_y() {

                  // y of the Particle element; with defaults -0.1+0.0125 = -0.0875.
                  return ymin+size;
}

public double _method_for_SliderD_minimum() {

                  // Lower bound of the D slider, range/200, which is 0.005 when range is 1.
                  return range/(double)(200);
}

public double _method_for_SliderD_maximum() {

                  // Upper bound of the D slider, range/20, which is 0.05 when range is 1.
                  return range/(double)(20);
}

/**
 * Restores every default in dependency order, so h, xmax and the rest use the freshly reset range.
 * It also reallocates I, PX and PY, discarding their previous contents.
 */
public synchronized void reset() {
  range = 1.0;
  h = range/(double)(10);
  xmin = 0;
  xmax = range;
  ymin = -h;
  ymax = h;
  t = 0;
  dt = 0.05;
  size = range/(double)(80);
  nx = 2000;
  ny = 10;
  I = new double[nx][ny];
  PX = new double[nx];
  PY = new double[nx];
  D = range/(double)(100);
  cta = Math.atan(D/range);
  lambda = 0.0007;
}

public synchronized void initialize() {
  _initialization1();
  _resetSolvers();
}

public synchronized void step() {
}

public synchronized void update() {
  _constraints1();
}

/**
 * These initializers run before the constructor body, so the null values here do not undo the
 * assignments made during construction.
 */
public elsatorSimulation _simulation = null;
public elsator_2 _model = this;
public elsatorView _view = null;

} // End of class elsator_2
