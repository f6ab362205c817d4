/*
 * Simulates two rows of particles that fall at constant speed onto springs, one after another, to
 * build a travelling wave, and supplies the run controls, file helpers and message helpers that
 * the simulation framework calls. reset() sets defaults and allocates the arrays. initialize()
 * places the particles and reloads the RK4 solver. step() advances both rows through the inner ODE
 * class, and update() launches particles whose start time has come; while paused, update() also
 * measures wavelength and frequency for the labels. Both rows share x, the free flags and the
 * attach level y0, but use spring constants k1 and k2. The slider actions go through change(),
 * which reinitializes the run and resumes it if it was paused.
 */
package pelnoza;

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

public class pelnoza_2 implements Model, ExternalClient {

  // Main and constructor
  public static void main (String[] _args) { new pelnoza_2 (_args); }
  /**
   * Runs without a model name, frame, code base or applet, so _getParameter falls back to scanning
   * the command-line arguments.
   */
  public pelnoza_2 (String[] args) { this(null, null, null, null, args); }

  public pelnoza_2 (String _modelName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
    __theArguments = _args; __theApplet = _applet;
    NumberFormat defaultFormat = NumberFormat.getInstance();
    if (defaultFormat instanceof DecimalFormat) 
      (((DecimalFormat) defaultFormat).getDecimalFormatSymbols()).setDecimalSeparator('.');
  	// The simulation is built before the view is read, because the view is taken from the
  	// simulation and cast to pelnozaView.
  	_simulation = new pelnozaSimulation (this, _modelName, _frame, _codeBase);
  	_view = (pelnozaView) _simulation.getView();
  }

  public View getView() { return _view; }
  public Simulation getSimulation () { return _simulation; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() {  _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS (int _fps) { _simulation.setFPS (_fps); }
  public void _setDelay (int _delay) { _simulation.setDelay (_delay); }

  public void _reset() { 
    // External apps are reset first, then the simulation; the optional init method runs last so it
    // sees the reset state.
    _external.reset(); 
    _simulation.reset(); 
    if (__initMethod != null) __initMethod.invoke (0, this);
  }
  public void _initialize() { 
    _external.reset();
    _simulation.initialize(); 
  }

  public void _alert(String _comp, String _title, String _msg) {
    // The dialog is centred on the view element named _comp when a view exists, otherwise on the
    // simulation's parent component.
    if (_view != null) JOptionPane.showMessageDialog(_view.getVisual(_comp), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    else  JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
  }

  // ---------------------------------------------------------
  // Write to the console or view
  // ---------------------------------------------------------

  public void _print (String s) {
    if (_view != null) _view.print(s);
    else System.out.print (s);
  }

  public void _println (String s) {
    if (_view != null) _view.println(s);
    else System.out.println (s);
  }

  public void _println () {
    if (_view != null) _view.println();
    else System.out.println ();
  }

  public void _clearMessages () {
    if (_view != null) _view.clearMessages();
  }

  /**
   * A new DecimalFormat is built on each call, e.g. _format(3.14159, "0.00") gives "3.14".
   */
  public String _format (double _value, String _format) { return (new DecimalFormat (_format)).format(_value); }

  // ---------------------------------------------------------
  // External parameters
  // There are two parameters: 
  //   * the list of arguments of the main method
  //   * the applet
  // ---------------------------------------------------------

  private String __theArguments[] = null;
  private LauncherApplet __theApplet = null;

  public String _getParameter (String s) {
        // The applet's parameters take priority; with no applet, arguments are scanned for "-name"
        // followed by its value, e.g. {"-lang","zh_tw"} makes _getParameter("lang") return
        // "zh_tw", while a trailing "-lang" with no value gives null.
        if (__theApplet != null) return __theApplet.getParameter(s);
    else if (__theArguments==null) return null;
    for (int k=0; k<__theArguments.length; k++) if (__theArguments[k].equals("-"+s) && (k+1<__theArguments.length)) return __theArguments[k+1];
    return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet != null; }


  static LauncherApplet __theMainApplet = null;

  public pelnozaSimulation _simulation = null;
  public pelnozaView _view = null;
  public pelnoza_2 _model = this;
  public MethodWithOneParameter __initMethod = null;

  public void _setParentComponent (String _name) {
    _simulation.setParentComponent (_name);
  }
  // ---------------------------------------------------------
  // Storage operations
  // ---------------------------------------------------------

  /**
   * Saves an image to the given file path in the given format
   */
  public boolean _saveImage (String path, String elementName) {
    return _simulation.saveImage(path, elementName); 
  }
  /**
   * Saves the current state of the simulation to the given file path
   */
  public boolean _saveState (String path) {
    return _simulation.saveState(path); 
  }
  /**
   * Saves the given variables to the given file path
   */
  public boolean _saveVariables(String _fileName, String _varList) {
    return _simulation.saveVariables(_fileName, _varList);
  }
  /**
   * Saves the given variables to the given file path
   */
  public boolean _saveVariables(String _fileName, ArrayList _varList) {
    return _simulation.saveVariables(_fileName, _varList);
  }
  /**
   * Saves the given string to a file
   */
  public boolean _saveText (String path, String text) {
    return _simulation.saveText(path, text); 
  }
  /**
   * Saves the given string buffer to a file
   */
  public boolean _saveText (String path, StringBuffer text) {
    return _simulation.saveText(path, text); 
  }
  /**
   * Loads the current state of the simulation from a given file path
   */
  public boolean _readState (String path) {
    return _simulation.readState(path); 
  }
  /**
   * Loads some variables from a given file path
   */
  public boolean _readVariables(String _fileName, String _varList) {
    return _simulation.readVariables(_fileName, (java.net.URL) null, _varList);
  }
  /**
   * Loads some variables from a given file path
   */
  public boolean _readVariables(String _fileName, ArrayList _varList) {
    return _simulation.readVariables(_fileName, (java.net.URL) null, _varList);
  }
  /**
   * Loads a string from a given file path
   */
  public String _readText (String path) {
    return _simulation.readText(path); 
  }
  /**
   * Sets some variables from a series of variable names and values
   */
  public boolean _setVariables (String _names, String _values, String _separator) {
    return _simulation.setVariables(_names, _values, _separator);
  }
  /**
   * Sets some variables from a script
   */
  public boolean _setVariables (String _statements) {
    return _simulation.setVariables(_statements);
  }
  /**
   * Gets variables from the simulation
   */
  public String _getVariables (String _varNames) {
    return _simulation.getVariable(_varNames);
  }

  public void _clearView() { 
    if (_view != null) _view.initialize(); 
  }
  public void _resetView() { 
    if (_view != null) {
      _view.reset();
      _view.initialize(); 
    }
  }

// ---------------------------------------------------------
// Basic methods for handling external applications
// ---------------------------------------------------------
public void _onExit() { _external.quit(); _view.onExit(); }
/**
 * The solver is reloaded from the current model arrays, so any positions or velocities set by hand
 * take effect on the next step.
 */
public void _resetSolvers() {  _ODEi_evolution1.resetSolver();
 _external.resetIC();
 }
public void _resetIC() { _resetSolvers(); }

public String _externalInitCommand (String command) {
 StringBuffer message = new StringBuffer ();

  // No initialization command is sent, so the reply is always empty.
  return message.toString ();
}
public synchronized void _externalSetValues (boolean preview, ExternalApp externalApp) {
}
public synchronized void _externalGetValues (boolean preview, ExternalApp externalApp) {
}
public synchronized void _externalGetValuesAndUpdate (boolean preview, ExternalApp externalApp) {
 // Values are fetched first and the simulation updated afterwards, so update() works on the
 // fetched values.
 _externalGetValues (preview, externalApp); _simulation.update();
}
private ExternalAppsHandler _external = new ExternalAppsHandler (this);

  public double range = 200;
  /**
   * These initializers run in field order, so xmin, xmax, ymax, size and y0 are derived from range
   * = 200: size = 4 and y0 = 100.
   */
  public double xmin = -range ;
  public double xmax = range;
  public double ymin = 0;
  public double ymax = range;
  public double t = 0;
  public double dt = 0.05;
  public double deltat = 0.2 ;
  public double size = range/50;
  public double zero = 0;
  public boolean showv = false;
  public boolean shows = true;
  public int n = 50;
  /**
   * Particle arrays are left null here and allocated with length n by reset().
   */
  public double[] x ;
  public double[] y ;
  public double[] l ;
  public double[] vy ;
  public double[] y2 ;
  public double[] vy2 ;
  public boolean[] free ;
  public double k1 = 1;
  public double k2 = 1;
  public double m = 1;
  public double g = 9.8;
  public double y0 = ymax/2;
  public double v = 20;
  public double dx = 0;
  public double wavev = 0;
  public double x1 = 0;
  public double x2 = 0;
  public double wavelength = 0;
  public double frequency = 0;
  public double PI2 = 2*Math.PI;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_show = "show";
  public String l_shows = "spring";
  public String l_showv = "velocity";
  public String l_delay = "delay time dt=0.00";
  public String l_k1 = "spring k1=0.0";
  public String l_k2 = "spring k2=0.0";
  public String l_v = "wave speed=0.0";
  public String l_t = "t=0.0";
  public String l_wavelength = "wavelength";
  public String l_wave1 = "";
  public String l_wave2 = "";
  public String l_frequency = "frequency";

  private _ODE_evolution1 _ODEi_evolution1 ;

// ---------------------------------------------------------
// Class for Ordinary Differential Equations
// ---------------------------------------------------------
   private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double [] __state = null;
    private double [] _y;
    private double [] _vy;
    private double [] _y2;
    private double [] _vy2;
    private double _t;


    /**
     * __solver is still null inside initArrays at this point, so the solver must be reset
     * explicitly afterwards.
     */
    _ODE_evolution1 () { 
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      // The scratch arrays match the model arrays' lengths; getRate unpacks trial states into them
      // so RK4's intermediate stages never overwrite the model arrays.
      __state = new double[1+y.length+vy.length+y2.length+vy2.length];
      _y = new double[y.length];
      _vy = new double[vy.length];
      _y2 = new double[y2.length];
      _vy2 = new double[vy2.length];
      if (__solver!=null) resetSolver();
    }
    private void checkArrays() {
      // If any model array changed length since the last build, everything is reallocated;
      // initArrays then reloads the solver because __solver already exists.
      if (y.length!=_y.length) { initArrays(); return; }
      if (vy.length!=_vy.length) { initArrays(); return; }
      if (y2.length!=_y2.length) { initArrays(); return; }
      if (vy2.length!=_vy2.length) { initArrays(); return; }
    }
    void resetSolver() {
      int i, i_max, k=0;
      i_max = y.length; for (i=0; i<i_max; i++) __state[k++] = y[i];
      i_max = vy.length; for (i=0; i<i_max; i++) __state[k++] = vy[i];
      i_max = y2.length; for (i=0; i<i_max; i++) __state[k++] = y2[i];
      i_max = vy2.length; for (i=0; i<i_max; i++) __state[k++] = vy2[i];
      __state[k++] = t;
      // A fresh RK4 is created on each reset so no stepping history carries over from the previous
      // state.
      __solver = new RK4 (this);
      __solver.initialize(dt);
    }
    void step() {
      checkArrays();
      // The step size is re-read on each step so that a dt change from the slider applies at once.
      __solver.setStepSize(dt);
      int i, i_max, k=0;
      // The state vector is refilled from the model arrays before stepping, because update() may
      // have changed velocities since the last step.
      i_max = y.length; for (i=0; i<i_max; i++) __state[k++] = y[i];
      i_max = vy.length; for (i=0; i<i_max; i++) __state[k++] = vy[i];
      i_max = y2.length; for (i=0; i<i_max; i++) __state[k++] = y2[i];
      i_max = vy2.length; for (i=0; i<i_max; i++) __state[k++] = vy2[i];
      __state[k++] = t;
      __solver.step();
      k = 0;
      // The result is copied back in the same order used for packing, so the layout must stay y,
      // vy, y2, vy2, t in all three places.
      i_max = y.length; for (i=0; i<i_max; i++) y[i] = __state[k++];
      i_max = vy.length; for (i=0; i<i_max; i++) vy[i] = __state[k++];
      i_max = y2.length; for (i=0; i<i_max; i++) y2[i] = __state[k++];
      i_max = vy2.length; for (i=0; i<i_max; i++) vy2[i] = __state[k++];
      t = __state[k++];
    }
    // ---- from ODE interface
    public double[] getState() { return __state; }
    public void getRate(double [] state, double [] rate) {
      int i, i_max, k=0;
      i_max = y.length; for (i=0; i<i_max; i++) _y[i] = state[k++];
      i_max = vy.length; for (i=0; i<i_max; i++) _vy[i] = state[k++];
      i_max = y2.length; for (i=0; i<i_max; i++) _y2[i] = state[k++];
      i_max = vy2.length; for (i=0; i<i_max; i++) _vy2[i] = state[k++];
      _t = state[k++];
      // now compute rate with custom equations
      k =0;
      i_max = y.length; for (i=0; i<i_max; i++) rate[k++] = _ODE_evolution1_1 (i, _y, _vy, _y2, _vy2, _t);
      i_max = vy.length; for (i=0; i<i_max; i++) rate[k++] = _ODE_evolution1_2 (i, _y, _vy, _y2, _vy2, _t);
      i_max = y2.length; for (i=0; i<i_max; i++) rate[k++] = _ODE_evolution1_3 (i, _y, _vy, _y2, _vy2, _t);
      i_max = vy2.length; for (i=0; i<i_max; i++) rate[k++] = _ODE_evolution1_4 (i, _y, _vy, _y2, _vy2, _t);
      // Time advances at rate 1, so RK4 integrates t together with the particles.
      rate[k++] = 1;
    }
    // ---- rate of each state variable
    private double _ODE_evolution1_1 (int i, double[] _y, double _vy[], double[] _y2, double[] _vy2, double t) {
      return  _vy[i]  ;    }
    private double _ODE_evolution1_2 (int i, double[] _y, double _vy[], double[] _y2, double[] _vy2, double t) {
      // The velocity rate is the spring force over the mass; getF returns 0 while the particle is
      // free and above y0, so it falls at a constant speed until it reaches y0.
      return  getF(k1,i,_y[i])/m   ;    }
    private double _ODE_evolution1_3 (int i, double[] _y, double _vy[], double[] _y2, double[] _vy2, double t) {
      return  _vy2[i]  ;    }
    private double _ODE_evolution1_4 (int i, double[] _y, double _vy[], double[] _y2, double[] _vy2, double t) {
      return  getF(k2,i,_y2[i])/m   ;    }
  } // end of ODE class
// ---------------------------------------------------------
// Initialize methods
// ---------------------------------------------------------
  public void _initialization1() {
     // dx must be computed before the loop because x depends on it; with xmin = -200, xmax = 200
     // and n = 50, dx = 8 and x[0] = -200 + 0.5*8 = -196.
     dx = (xmax-xmin)/n ;
   for (int i = 0; i < n; i++) {
    x[i] = xmin+((double) i+0.5) * dx ;
    // Both rows start just below the top, at ymax - size = 196, at rest and not yet attached to a
    // spring.
    y[i] = ymax-size ;
    vy[i] = 0  ;
    y2[i] = ymax-size ;
    vy2[i] = 0  ;
    l[i] = y0 ;
    free[i] = true ;
  }
    t = 0  ;

   // default values for other variables

    if(deltat>0) wavev = dx/deltat ;
    else wavev = 0 ;
    l_wave2 = "" ;
    l_wave1 = "" ;
  }

  public void _constraints1() {
    for (int i = 0; i < n; i++) {
      // particle not yet attached: start it moving at its own time
      if(free[i])
      {
      	// Particle i is launched at t = i*deltat, for example particle 10 at t = 2.0. The vy==0
      	// test keeps it from being launched again, and both rows receive the same speed -v at the
      	// same moment.
      	if(t>=i*deltat && vy[i]==0) vy[i]=vy2[i]=-v;
      }
      else l[i] = y[i] ;
    }
    // Time is truncated to one decimal, e.g. t = 1.27 becomes 12/10.0 and shows "t=1.2s".
    l_t = "t="+(int) (10*t)/10.0+"s" ;
    // Wave measurement runs only while paused, so the labels describe a frozen profile.
    if(_isPaused()) {
    	l_wave1 = calwave(k1,y) ;
    	l_wave2 = calwave(k2,y2) ;
 	}
  }

// ---------------------------------------------------------
// Custom Methods
// ---------------------------------------------------------
  public void zh_tw () {
   // Change language variables
    l_play = "\u013d\u02dd\u00a9\u0144";
    // Only label texts are replaced; the numeric parts must be kept because sliders format values
    // into these strings.
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    l_shows = "\u0139\u0103\u0104\u00dc";
    l_shows = "\u013du\u00c2\u00ae";
    l_showv = "\u0142t\u00ab\u00d7";
    l_delay = "\u00a9\u00b5\u017c\u0111\u00ae\u00c9\u00b6\u02c7dt=0.00";
    l_k1 = "\u00ae\u00b6\u0154\u00fa\u00abY\u013d\u0106k1=0.0";
    l_k2 = "\u00ae\u00b6\u0154\u00fa\u00abY\u013d\u0106k2=0.0";
    l_v = "\u015ei\u0142t=0.00";
    l_wavelength = "\u015ei\u015e\u0159";
    l_frequency = "\u0154W\u02dbv";
   // Change the button states
    label = l_play;
    _initialize();
  }
  public void locale (String locl) {
    // Only "zh_tw" is recognized; any other locale keeps the default labels.
    if (locl.equals ("zh_tw")) zh_tw ();
  }
  public void playpause () {
    // The comparison is by reference, so label only matches when it was assigned from l_play
    // itself.
    if (label == l_play) {
      label = l_pause; _play();
    } else {
      label = l_play; _pause();    
    }
  }
  /**
   * Attaches particle i the first time its height is at or below y0 and from then on returns the
   * Hooke force k*(y0-y). The flag can flip during an intermediate RK4 stage, and the same free[i]
   * serves both rows, so whichever row reaches y0 first attaches both.
   */
  public double getF(double k, int i ,double y){
  	if(free[i])
  		if(y>y0) return 0;
  		else free[i] = false ;
  	return k*(y0-y)  ;
  }
  public void change () {
    _initialize();
    // A paused run is resumed after parameters change, so the new values are seen moving straight
    // away.
    if(_isPaused()) playpause();
  }
  public double dvalue(double x){
  	// Truncates toward zero at two decimals: 3.149 gives 3.14 and -3.149 gives -3.14.
  	return (int) (100*x)/100.0  ;
  }
  public String calwave(double k,double[] heights){
  	String l_w =  "" ;
    // x1 and x2 use 0 to mean "not found yet", so a crossing that falls exactly at x = 0 is read
    // as no crossing.
    x2 = 0 ;
    x1 = 0 ;
    for (int j = 1; j < n; j++) {
    	if(x1 == 0){
    		// A negative product means that neighbours j-1 and j lie on opposite sides of y0, and
    		// the crossing point is then placed by linear interpolation between them.
    		if((heights[j]-y0)*(heights[j-1]-y0) < 0)
				x1=x[j]-(heights[j]-y0)*dx/(heights[j]-heights[j-1])   ;
    	}
		else if(x2 == 0){
			if((heights[j]-y0)*(heights[j-1]-y0) < 0){
				// x2 is placed twice the distance from x1 to the second crossing, because two
				// successive crossings are half a wavelength apart; crossings at 10 and 40 give x2
				// = 70 and a wavelength of 60.
				x2=x1+2*(x[j]-(heights[j]-y0)*dx/(heights[j]-heights[j-1]) - x1)  ;
    			wavelength = x2-x1 ;
    			// The frequency is that of a mass on a spring, sqrt(k/m)/(2π); with k = m = 1 this
    			// is 0.159 after truncation to three decimals, and the wavelength is rounded to a
    			// whole number.
    			frequency = Math.sqrt(k/m)/PI2  ;
				l_w = l_frequency+"="+(int) (1000*frequency)/1000.0+","
    				+l_wavelength+"="+(int) (wavelength + 0.5) ;
				break ;
			}
		}
    }
    return l_w ;
  }

  // ---------------------------------------------------------
  // Methods for the view elements
  // ---------------------------------------------------------

  public double _method_for_Sliderdt_maximum () {
    // The slider's upper limit is ten times the current dt, e.g. 0.5 when dt = 0.05.
    return dt*10 ;
  }

  public void _method_for_Sliderdt_action () {
    change() ;
  }

  public void _method_for_Sliderk_action () {
    change() ;
  }

  public void _method_for_Sliderk2_action () {
    change() ;
  }

  public void _method_for_reset_action () {
    _reset() ;
  }

  public void _method_for_playpause_action () {
    playpause() ;
  }

  public double _method_for_Arrowhline_sizex () {
    return xmax-xmin ;
  }

  public boolean _method_for_ParticleSet2_visible () {
    // The second row is shown only when its spring constant differs from the first's, since
    // otherwise both rows would move identically.
    return k1 != k2 ;
  }

  public boolean _method_for_ArrowSet2_visible () {
    return showv && k1 != k2 && !shows ;
  }

  public boolean _method_for_Textt_visible () {
    return t>0 ;
  }

  public double _method_for_ArrowX1_sizey () {
    return v*2 ;
  }

  public boolean _method_for_ArrowX1_visible () {
    // The marker arrows appear only when both crossings were found while paused, since a zero in
    // either position makes the product zero.
    return _isPaused() && x1*x2 != 0 ;
  }

  public double _method_for_ArrowX2_sizey () {
    return v*2 ;
  }

  public boolean _method_for_ArrowX2_visible () {
    return _isPaused() && x1*x2 != 0  ;
  }

  public double _method_for_Textwave2_y () {
    return ymax-3*size  ;
  }

  public boolean _method_for_Textwave2_visible () {
    return k1 != k2 ;
  }

  public double _method_for_Sliderv_minimum () {
    // The speed slider spans 2 to 10 particle sizes, i.e. 8 to 40 with size = 4.
    return size*2 ;
  }

  public double _method_for_Sliderv_maximum () {
    return size*10 ;
  }

  public void _method_for_Sliderv_action () {
    change() ;
  }

// ---------------------------------------------------------
// Methods called during the simulation run
// ---------------------------------------------------------
  public synchronized void reset() {
   // Initialize the variables
      range = 200 ;
      xmin = -range ;
      xmax = range ;
      ymin = 0  ;
      ymax = range  ;
      t = 0  ;
      dt = 0.05  ;
      deltat = 0.2  ;
      size = range/50  ;
      zero = 0  ;
      showv = false  ;
      shows = true  ;
      n = 50  ;
     // Each array is reallocated with length n, so a changed n takes effect here, and the ODE
     // object built at the end sizes itself from these arrays.
     x = new double[n] ;
   for (int i = 0; i < n; i++) {
    x[i] = 0  ;
  }
     y = new double[n] ;
   for (int i = 0; i < n; i++) {
    y[i] = ymin  ;
  }
     l = new double[n] ;
   for (int i = 0; i < n; i++) {
    l[i] = zero  ;
  }
     vy = new double[n] ;
   for (int i = 0; i < n; i++) {
    vy[i] = zero  ;
  }
     y2 = new double[n] ;
   for (int i = 0; i < n; i++) {
    y2[i] = ymin  ;
  }
     vy2 = new double[n] ;
   for (int i = 0; i < n; i++) {
    vy2[i] = zero  ;
  }
     free = new boolean[n] ;
   for (int i = 0; i < n; i++) {
    free[i] = true  ;
  }
      k1 = 1  ;
      k2 = 1  ;
      m = 1  ;
      g = 9.8  ;
      y0 = ymax/2  ;
      v = 20  ;
      dx = 0  ;
      wavev = 0  ;
      x1 = 0  ;
      x2 = 0  ;
      wavelength = 0  ;
      frequency = 0  ;
      PI2 = 2*Math.PI  ;
      l_play = "play"  ;
      l_pause = "pause"  ;
      l_reset = "reset"  ;
      l_init = "initialize"  ;
      label = "play"  ;
      l_step = "step"  ;
      l_show = "show"  ;
      l_shows = "spring"  ;
      l_showv = "velocity"  ;
      l_delay = "delay time dt=0.00"  ;
      l_k1 = "spring k1=0.0"  ;
      l_k2 = "spring k2=0.0"  ;
      l_v = "wave speed=0.0"  ;
      l_t = "t=0.0"  ;
      l_wavelength = "wavelength"  ;
      l_wave1 = ""  ;
      l_wave2 = ""  ;
      l_frequency = "frequency"  ;
  
    // The ODE object must be built last because its constructor reads y, vy, y2, vy2, t and dt.
    _ODEi_evolution1 = new _ODE_evolution1  ();
  }
  public synchronized void initialize() {
    _initialization1 ();
    // The solver is reloaded after the particles are placed; otherwise it would keep the state
    // from reset().
    _resetSolvers();
  }
  public synchronized void step() {
    _ODEi_evolution1.step ();
  }
  public synchronized void update() {
    _constraints1 ();
  }

} // end of class
