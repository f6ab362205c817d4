/*
 * Simulates a block on a frictional incline, integrating its motion and deriving the friction and
 * net forces shown as arrows. The incline runs from (xmin, yh) down to (xmax, ymin), so it rises
 * as yh rises, and dragcta turns that height into an angle, a block position and the forces. An
 * EulerRichardson solver advances x, y, vx, vy and t with a constant acceleration along the slope
 * that getA derives from the angle. reset() must run first, because it allocates PX, PY and the
 * solver object; initialize(), step() and update() then rebuild the solver, advance the state and
 * refresh the label text.
 */
package friction;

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
 * Serves both as the model the simulation drives and as the client of the external-application
 * handler, whose reset, quit and resetIC calls are interleaved with the model's own lifecycle
 * calls.
 */
public class friction_2 implements Model, ExternalClient {
  public frictionSimulation _simulation = null;
  public frictionView _view = null;
  public friction_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  public static void main (String[] _arguments) {
    new friction_2(_arguments);
  }

  public friction_2 (String[] _arguments) {
    this(null,null,null,null,_arguments);
  }

  public friction_2 (String __name, Frame __frame, URL __codeBase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _applet;
		NumberFormat nf = NumberFormat.getInstance();
		if(nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation is built with this model, and the view is only read back from it afterwards,
    // so _view stays null until this line has run.
    _simulation = new frictionSimulation(this,__name,__frame,__codeBase);
    _view = (frictionView)_simulation.getView();
  } 

  public View getView () { return _view; }
  public Simulation getSimulation () { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }

  // Run methods
  public void _play () { _simulation.play(); }
  public void _pause () { _simulation.pause(); }
  public void _step () { _simulation.step(); }

  // Other methods
  public void _setFPS (int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay (int _delay) { _simulation.setDelay(_delay); }
  /**
   * External apps are reset before the simulation restores the defaults, and only then does the
   * optional init method run, on top of the fresh state.
   */
  public void _reset () { 
    _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0, this); 
  }
  public void _initialize () { _external.reset(); _simulation.initialize(); }
  public void _alert (String _elementName, String _label, String _message) { if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_elementName),_message, _label, JOptionPane.INFORMATION_MESSAGE); else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message, _label, JOptionPane.INFORMATION_MESSAGE); }
  public void _print (String _message) { if (_view!=null) _view.print(_message); else System.out.print(_message); }
  public void _println (String _message) { if (_view!=null) _view.println(_message); else System.out.println(_message); }
  public void _println () { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages () { if (_view!=null) _view.clearMessages(); }
  /**
   * The pattern is a DecimalFormat pattern, so _format(3.14159, "0.00") gives "3.14".
   */
  public String _format (double _d, String _formatX) { return new DecimalFormat(_formatX).format(_d); }
  /**
   * An applet's parameters take priority; otherwise the arguments are scanned for "-name" followed
   * by its value, so {"-mu","0.3"} gives "0.3", while a trailing "-mu" with nothing after it gives
   * null.
   */
  public String _getParameter (String _name) {
    if (__theApplet!=null) return __theApplet.getParameter(_name);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+_name) && i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }
  public String[] _getArguments () { return __theArguments; }
  public boolean _isPlaying () { return _simulation.isPlaying(); }
  public boolean _isPaused () { return _simulation.isPaused(); }
  public boolean _isApplet () { return __theApplet!=null; }
  public void _setParentComponent (String _component) { _simulation.setParentComponent(_component); }
  public boolean _saveImage (String _fileName, String _elementName) { return _simulation.saveImage(_fileName,_elementName); }
  public boolean _saveState (String _filename) { return _simulation.saveState(_filename); }
  public boolean _saveVariables (String _fileName, String _vars) { return _simulation.saveVariables(_fileName,_vars); }
  public boolean _saveVariables (String _fileName, ArrayList _list) { return _simulation.saveVariables(_fileName,_list); }
  public boolean _saveText (String _filename, String _text) { return _simulation.saveText(_filename,_text); }
  public boolean _saveText (String _filename, StringBuffer _text) { return _simulation.saveText(_filename,_text); }
  public boolean _readState (String _fname) {  return _simulation.readState(_fname);  }
  public boolean _readVariables (String _fname, String _varNames) { return _simulation.readVariables(_fname,null,_varNames); }
  public boolean _readVariables (String _fname, ArrayList _varNames) { return _simulation.readVariables(_fname,null,_varNames); }

  public String _readText (String _fileName) { return _simulation.readText(_fileName); }
  public boolean _setVariables (String _fileID, String _varString, String _separator) { return _simulation.setVariables(_fileID, _varString, _separator); }
  public boolean _setVariables (String _statements) { return _simulation.setVariables(_statements); }
  public String _getVariables (String _varNames) { return _simulation.getVariable(_varNames); }
  public void _clearView () { if (_view!=null) _view.initialize();  }
  public void _resetView () { if (_view!=null) { 
	    _view.reset();
	    _view.initialize(); 
    }
  }
	public void _onExit () {  
		_external.quit(); _view.onExit();
	}
	/**
	 * Rebuilds the solver from the current x, y, vx, vy and t, so any state edited by hand becomes
	 * the new starting point.
	 */
	public void _resetSolvers () {
			_ODEi_evolution1.resetSolver();
_external.resetIC();
	}
	public void _resetIC () {
		_resetSolvers();
	}
	@SuppressWarnings("unused")
	public String _externalInitCommand (String id) { return new StringBuffer().toString(); }
	@SuppressWarnings("unused")
	synchronized public void _externalSetValues (boolean doResetIC, ExternalApp _externalApp) {}
	@SuppressWarnings("unused")
	synchronized public void _externalGetValues (boolean doResetIC, ExternalApp _externalApp) {}
	@SuppressWarnings("unused")
	synchronized public void _externalGetValuesAndUpdate (boolean doResetIC, ExternalApp _externalApp) {
		 _externalGetValues(doResetIC,_externalApp); _simulation.update();
	}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /**
   * The initializers depend on earlier fields, so range must come first: with range 200, the
   * bounds are ±100, size is 40 and size2 is 20.
   */
  public double range = 200;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0;
  public double dt = .05;
  public double size = range/5.0;
  public double size2 = size / 2;
  public double sc = 0;
  public double cs = 0;
  public double stroke = 2;
  public double x = 0;
  public double y = 0;
  public double vx = 0;
  public double vy = 0;
  /**
   * Setting yh to ymin starts the incline with zero height.
   */
  public double yh = ymin;
  public double cta = Math.PI/6.0;
  /**
   * These hold the triangle's x and y corners; they stay null until reset() fills them, and
   * dragcta writes PY[1].
   */
  public double[]PX ;
  public double[]PY;
  public double m = 2.0;
  public double g = 10;
  public double mu = 0.6;
  public double N = 0;
  public double fr = 0;
  public double xc = 0;
  public double yc = 0;
  public double nf = 0;
  public double scale = 2;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = l_pause;
  public String l_step = "step";
  public String msg = "";
  public String l_nf = "net force=0.0";
  public String l_f = "friction force=";
  public String msgf = "";
  public void _initialization1() {
  vy=0;
  vx=0;

  }
  /**
   * The block slides only when tan(cta) exceeds mu; at the default π/6, tan is about 0.577, which
   * is below 0.6, so the acceleration is 0 and the block stays at rest.
   */
  public double getA(double cta) {
    if(Math.tan(cta)>mu){
      // Net downhill force along the incline, m*g*(sin - mu*cos), divided by m: the acceleration
      // the rate equations take.
      return g*(Math.sin(cta)-mu*Math.cos(cta));
    }
    else{
      return 0;
    }
  }
  /**
   * Packs the model fields into a five-slot state and takes time as the fifth component, whose
   * rate is 1, so t advances with every solver step.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _x,_y,_vx,_vy,_t;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      __state = new double[5];
    }
    void resetSolver() {
      int i=0;
      __state[i++] = x;
      __state[i++] = y;
      __state[i++] = vx;
      __state[i++] = vy;
      __state[i++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }
    /**
     * The fields are copied in before each step and copied back afterwards, so positions or
     * velocities changed by drag actions between steps take effect without rebuilding the solver.
     */
    void step() {
      __solver.setStepSize(dt);
      int i=0;
      __state[i++] = x;
      __state[i++] = y;
      __state[i++] = vx;
      __state[i++] = vy;
      __state[i++] = t;
      __solver.step();
      i=0;
      x = __state[i++];
      y = __state[i++];
      vx = __state[i++];
      vy = __state[i++];
      t = __state[i++];
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state, double[] _rate) {
      int i=0;
      _x=_state[i++];
      _y=_state[i++];
      _vx=_state[i++];
      _vy=_state[i++];
      _t=_state[i++];
      i=0;
      _rate[i++] =_ODE_evolution1_1(_x,_y,_vx,_vy,_t);
      _rate[i++] =_ODE_evolution1_2(_x,_y,_vx,_vy,_t);
      _rate[i++] =_ODE_evolution1_3(_x,_y,_vx,_vy,_t);
      _rate[i++] =_ODE_evolution1_4(_x,_y,_vx,_vy,_t);
      _rate[i++] =1;
    }
		// Equations 
    private double _ODE_evolution1_1 (double _x, double _y, double _vx, double _vy, double _t) { //d_x/d_t = vx 
      return _vx;
    } 
    private double _ODE_evolution1_2 (double _x, double _y, double _vx, double _vy, double _t) { //d_y/d_t = vy 
      return _vy;
    } 
    /**
     * The slope acceleration is split into components that point down and to the right, so both
     * depend only on cta and stay constant while the angle is unchanged.
     */
    private double _ODE_evolution1_3 (double _x, double _y, double _vx, double _vy, double _t) { //d_vx/d_t = getA(cta) * Math.cos(cta) 
      return getA(cta) * Math.cos(cta);
    } 
    private double _ODE_evolution1_4 (double _x, double _y, double _vx, double _vy, double _t) { //d_vy/d_t = -getA(cta) * Math.sin(cta) 
      return -getA(cta) * Math.sin(cta);
    } 
  };
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Raises the block centre half a block off the surface along the normal (sc, cs) and truncates
   * the friction to one decimal, so fr=8.944 shows as "friction force=8.9".
   */
  public void _constraints1() {
  xc = x+size2*sc; 
  yc = y+size2*cs;
  msgf = l_f+((int)(fr*10))/10.0;

  }
  /**
   * Swaps in the locale's labels, sets label to the new l_play so playpause's reference comparison
   * still matches, and reinitializes.
   */
  @SuppressWarnings("unused")
  public void zh_tw() {
  l_play = "\u013d\u02dd\u00a9\u0144";
l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
l_reset = "\u00ad\u00ab\u0142]";
l_pause = "\u013d\u010c\u00b0\u00b1";
l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
l_nf = "\u00a6X\u00a4O=0.0";
l_f = "\u013d\u017b\u0154\u017c\u00a4O=";
label = l_play;
_initialize(); 
  }
  @SuppressWarnings("unused")
  public void locale(String lang){
    if(lang.equals("zh_tw")){
      zh_tw();
    }
  }
  /**
   * label shows the action the button offers next and is always assigned from l_play or l_pause,
   * because the test compares references.
   */
  public void playpause() {
  if(label==l_play){
  label = l_pause; _play();
  }
  else{
  label = l_play; _pause();
  }

  }
  /**
   * PY must already exist, which means reset() has run. Example: yh=0 gives a height of 100 over a
   * base of 200, so cta=atan(0.5), with sc≈0.447 and cs≈0.894.
   */
  public void dragcta() {
  cta = Math.atan2(yh-ymin,xmax-xmin);
sc = Math.sin(cta);
cs = Math.cos(cta);
// These coordinates put the block xmax units, here 100, up the slope from the lower-right corner
// at (xmax, ymin).
x = xmax*(1-cs);
y = ymin+xmax*sc;
PY[1] = yh;
N = m*g*cs;
msg = "tan(cta)="+(int)(Math.tan(cta)*100)/100.0;
// With m=2 and g=10: at cta=atan(0.5), mu*N≈10.7 beats m*g*sc≈8.94, so friction matches 8.94 and
// the net force is 0; at 45°, mu*N≈8.49, which gives a net force of about 5.66, equal to m*getA.
if(mu*N>m*g*sc){
  fr = m*g*sc;
  nf = 0;
}else{
  fr = mu*N;
  nf = m*g*sc-mu*N;
}
// The block restarts from rest at every new angle, because step() copies these values into the
// solver.
vy=0;
vx=0;

  }
  public void _method_for_Slidermu_dragaction() {
  dragcta(); 

  }
  public void _method_for_reset_action() {
  _reset(); 

  }
  public void _method_for_initial_action() {
  _initialize(); 

  }
  public void _method_for_Buttonplay_action() {
  playpause(); 

  }
  public double _method_for_DrawingPanel_minimumY() {
  return ymin*1.2; 

  }
  public double _method_for_DrawingPanel_maximumY() {
  return ymax*1.5; 

  }
  public double _method_for_Particle_angle() {
  return -cta; 

  }
  /**
   * The weight arrow points straight down with length m*g, which is 20 by default.
   */
  public double _method_for_Arrowmg_sizey() {
  return -m*g; 

  }
  /**
   * Friction points up the slope along (-cs, sc), while the net-force arrow points down it along
   * (cs, -sc).
   */
  public double _method_for_Arrowf_sizex() {
  return -fr*cs; 

  }
  public double _method_for_Arrowf_sizey() {
  return fr*sc; 

  }
  public double _method_for_Arrownf_sizex() {
  return nf*cs; 

  }
  public double _method_for_Arrownf_sizey() {
  return -nf*sc; 

  }
  /**
   * The net-force arrow is hidden whenever friction holds the block still, since nf is then 0.
   */
  public boolean _method_for_Arrownf_visible() {
  return nf>0; 

  }
  public double _method_for_TextF_y() {
  return ymax*1.5; 

  }
  /**
   * With the default ymax this limit is 150, matching the panel's top limit.
   */
  public double _method_for_Slidercta_maximum() {
  return ymax*1.5; 

  }
  public void _method_for_Slidercta_dragaction() {
  dragcta(); 

  }
  /**
   * Restores every default in the same order as the field initializers, then allocates the corner
   * arrays and a new solver seeded from these values.
   */
  public synchronized void reset() {
    range = 200;
xmin = -range/2.0;
xmax = range/2.0;
ymin = -range/2.0;
ymax = range/2.0;
t = 0;
dt = .05;
size = range/5.0;
size2 = size / 2;
sc = 0;
cs = 0;
stroke = 2;
x = 0;
y = 0;
vx = 0;
vy = 0;
yh = ymin;
cta = Math.PI/6.0;
PX = new double[]{xmin,xmin,xmax};
PY = new double[]{ymin,yh,ymin};
m = 2.0;
g = 10;
mu = 0.6;
N = 0;
fr = 0;
xc = 0;
yc = 0;
nf = 0;
scale = 2;
l_play = "play";
l_pause = "pause";
l_reset = "reset";
l_init = "initialize";
label = l_pause;
l_step = "step";
msg = "";
l_nf = "net force=0.0";
l_f = "friction force=";
msgf = "";
_ODEi_evolution1 = new _ODE_evolution1();
  }
  /**
   * The velocities are zeroed before the solver is rebuilt, so it starts from rest at the current
   * position and time.
   */
  public synchronized void initialize() {
_initialization1();
  _resetSolvers();
  }
  public synchronized void step() {
  _ODEi_evolution1.step();

  }
  /**
   * Only the derived centre and friction text are refreshed here; the forces themselves change
   * only in dragcta.
   */
  public synchronized void update() {
  _constraints1();

  }
}
