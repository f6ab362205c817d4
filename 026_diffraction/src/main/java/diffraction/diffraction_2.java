package diffraction;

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

/**
 * The diffraction_2 class is the Model class of an Easy Java Simulations (EJS) application.
 * It has a main method which enables the resources of the class to be used as an application.
 */
public class diffraction_2 implements Model, ExternalClient {


// -------------------------
// Variables
// -------------------------

  public diffractionSimulation _simulation=null;
  public diffractionView _view = null;
  public diffraction_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;


// -------------------------
// Main method
// -------------------------

  /**
   * Main method that runs the application.
   * @param args String[]
   */
  static public void main(String[] args) {
    new diffraction_2(args);
  } // end of main


// -------------------------
// Constructors
// -------------------------

  public diffraction_2(String[] _args) { // Constructor for applications
    this(null,null,null,null,_args);
  } // end of constructor


  public diffraction_2(String _simulationName, Frame _frame, URL _codeBase, LauncherApplet _applet,  String [] _args) { // General constructor
    __theArguments = _args;
// String format must include '.' as decimal separator
    NumberFormat _format = NumberFormat.getInstance();
    // The decimal separator is forced to '.' only when the default format is a DecimalFormat;
    // other formats are left alone.
    if (_format instanceof DecimalFormat) {
      ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
// Set up the simulation
    __theApplet = _applet;
    _simulation = new diffractionSimulation(this,_simulationName,_frame,_codeBase);
    _view = (diffractionView) _simulation.getView();
  } // End of the constructor


// -------------------------
// Default Simulation methods
// -------------------------

  public View getView() {
    return _view;
  } // end of getView method


  public Simulation getSimulation() {
    return _simulation;
  } // end of getSimulation method


  /**
   * Gets a reference to the LauncherApplet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  } // end of _getApplet


  /**
   * Starts playing
   */
  public void _play() {
    _simulation.play();
  } // end of _play


  /**
   * Pauses
   */
  public void _pause() {
    _simulation.pause();
  } // end of _pause


  /**
   * Performs one step
   */
  public void _step() {
    _simulation.step();
  } // end of _step


  /**
   * Set frames per second.
   */
  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  } // end of _setFPS


  /**
   * Set the delay between steps.
   */
  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  } // end of _setDelay


  /**
   * Resets and goes into initialization mode
   */
  public void _reset() {
    // The external connection is reset before the simulation so that no stale external state
    // survives the reset. The init method, if present, runs afterwards with the fresh values.
    _external.reset(); // Resets the external applications connection
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0,this);
  } // end of _reset


  /**
   * Puts the simulation into initialization mode
   */
  public void _initialize() {
    _external.reset(); // Resets the external applications connection
    _simulation.initialize();
  } // end of _initialize


  /**
   * Shows an alert message
   */
  public void _alert(String _visualName, String _title, String _message) {
    if(_view!=null) {
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_visualName),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
    } else {
      javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
  } // end of _alert


  /**
   * Prints a message
   */
  public void _print(String _str) {
    if(_view!=null) _view.print(_str);
    else System.out.print(_str);
  } // end of _print


  /**
   * Prints a message and goes to the next line
   */
  public void _println(String _str) {
    if(_view!=null) _view.println(_str);
    else System.out.println(_str);
  } // end of _println


  /**
   * Goes to the next line
   */
  public void _println() {
    if(_view!=null) _view.println();
    else System.out.println();
  } // end of _println


  /**
   * Clears the messages
   */
  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  } // end of _clearMessages


  /**
   * Formats a number according to the specified pattern
   * Same as in the View class
   */
  public String _format(double val, String pattern) {
    return new DecimalFormat(pattern).format(val);
  } // end of _format


  /**
   * Returns an applet or application parameter
   */
  public String _getParameter(String name) {
    // Look for applet parameters as a first try
    String val = null;
    // In an applet, the launcher's parameters are used and command-line arguments are ignored.
    if(_isApplet()){
      val = _getApplet().getParameter(name);
    }
    else {
      if(__theArguments==null) return null;
     // Look in the arguments list where it should be: (-name val)
      for(int k=0; k<__theArguments.length; k++) {
        // Arguments are read as "-name value" pairs. If the flag comes last with no value after
        // it, null is returned.
        if(__theArguments[k].equals("-"+name)) { // Found. Next one is value
          if(k+1<__theArguments.length) val = __theArguments[k+1];
          return val;
        }
      }
    }
    return val;
  } // end of _getParameter


  /**
   * Returns an application argument
   */
  public String [] _getArguments() {
    return __theArguments;
  } // end of _getArguments


  /**
   * true if it is playing
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  } // end of _isPlaying


  /**
   * true if it is not playing
   */
  public boolean _isPaused() {
    return _simulation.isPaused();
  } // end of _isPaused


  /**
   * true if it is an applet
   */
  public boolean _isApplet() {
    return __theApplet!=null;
  } // end of _isApplet


  /**
   * Sets the component for positioning the simulation
   */
  public void _setParentComponent(String _componentName) {
    _simulation.setParentComponent(_componentName);
  } // end of _setParentComponent 


  /**
   * Saves a Visual as an image
   */
  public boolean _saveImage(String _fileName, String _elementName) {
    return _simulation.saveImage(_fileName,_elementName);
  } // end of _saveImage 


  /**
   * Saves the State
   */
  public boolean _saveState(String _filename) {
    return _simulation.saveState(_filename);
  } // end of _saveState 


  /**
   * Saves variables from a group into a file
   */
  public boolean _saveVariables(String _filename, String _varNames) {
    return _simulation.saveVariables(_filename,_varNames);
  } // end of _saveVariables 


  /**
   * Saves variables from a list into a file
   */
  public boolean _saveVariables(String _filename, ArrayList _list) {
    return _simulation.saveVariables(_filename,_list);
  } // end of _saveVariables 


  /**
   * Saves a text into a file
   */
  public boolean _saveText(String _filename, String _text) {
    return _simulation.saveText(_filename,_text);
  } // end of _saveText 


  /**
   * Saves a text into a file
   */
  public boolean _saveText(String _filename, StringBuffer _text) {
    return _simulation.saveText(_filename,_text);
  } // end of _saveText 


  /**
   * Reads the State from a file
   */
  public boolean _readState(String _filename) {
    return _simulation.readState(_filename);
  } // end of _readState 


  /**
   * Reads variables from a group from a file
   */
  public boolean _readVariables(String _filename, String _varNames) {
    return _simulation.readVariables(_filename,(URL) null,_varNames);
  } // end of _readVariables 


  /**
   * Reads variables from a list from a file
   */
  public boolean _readVariables(String _filename, ArrayList _list) {
    return _simulation.readVariables(_filename,(URL) null,_list);
  } // end of _readVariables 


  /**
   * Reads a text from a file
   */
  public String _readText(String _filename) {
    return _simulation.readText(_filename);
  } // end of _readText 


  /**
   * Sets a model variable from the view
   */
  public boolean _setVariables(String _groupName, String _varName, String _value) {
    return _simulation.setVariables(_groupName,_varName,_value);
  } // end of _setVariables 


  /**
   * Sets model variables from a group
   */
  public boolean _setVariables(String _statements) {
    return _simulation.setVariables(_statements);
  } // end of _setVariables 


  /**
   * Gets value from a model variable
   */
  public String _getVariables(String _varName) {
     return _simulation.getVariable(_varName);
  } // end of _getVariables 


  /**
   * Clears a View
   */
  public void _clearView() {
    if (_view!=null) _view.initialize();
  } // end of _clearView 


  /**
   * Resets a View
   */
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  } // end of _resetView 


  /*
   *  This method is called when the simulation ends, to clean up the connections
   */
  public void _onExit() {
    _external.quit(); // Stop all external applications
    // _view is used without a null check here, unlike the print helpers.
    _view.onExit(); // Close all external stuff
  } // end of _onExit


// -------------------------
// Initialization
// -------------------------

  /**
   * Resets the solvers, here the external conditions
   */
  public void _resetSolvers() {
    _external.resetIC();
  } // end of _resetSolvers


  /**
   * Resets external conditions
   */
  public void _resetIC() {
    _resetSolvers();
  } // end of _resetIC


  public String _externalInitCommand(String externalName) {
     return new StringBuffer().toString();
  } // end of _externalInitCommand


  public synchronized void _externalSetValues(boolean asynchronous, ExternalApp external) {
  } // end of _externalSetValues


  public synchronized void _externalGetValues(boolean asynchronous, ExternalApp external) {
  } // end of _externalGetValues


  // Utility to call _externalGetValues and then update the view
  public synchronized void _externalGetValuesAndUpdate(boolean asynchronous, ExternalApp external) {
    _externalGetValues(asynchronous,external);
    _simulation.update();
  } // end of _externalGetValuesAndUpdate



  private ExternalAppsHandler _external = new ExternalAppsHandler(this) ;  
  /** Variable definitions */
  /** declare variables */
  /** define variables */
  public double range = 200;
  /**
   * Field initialisers run in order, so range must be declared above everything that uses it.
   */
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double zmin = -range/2;
  public double zmax = range/2;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/40;
  public double um = 1.0E-6;
  /** load & define strings */
  /**  bilingual strings and variables */
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_intensity = "Intensity";
  public String l_slitwidth = "Slit Width=0 um";
  public String l_slitseparation = "Slit Separation=0 um";
  public String l_wavelength = "Wavelength=0.00 um";
  public String l_N = "N=0";
  public String label = "";
  /** variables for screen*/
  public int nx =  1200;
  public int ny =  100;
  public double[][] Intensity;
  /** declare & initiate default settings */
  public double lambda;
  public double lambdar =  0.4042899999999999;
  public double a =  0.1; // width slit
  public double L =  1000; // distance slit to screen
  public double spectrumy =  ymin;
  /**
   * Defaults give spectrumy1 = -100+10 = -90 and spectrumy2 = -90+190 = 100, so the curves span
   * from near the bottom to the top of the plot.
   */
  public double spectrumy1 =  ymin+0.1*ymax; // lower limit of spectrum line
  public double spectrumy2 =  spectrumy1 + 1.9*ymax; // upper limit of spectrum line
  public double Imax =  ny;
  public double pi =  Math.PI;
  public double[] XP;
  public double[] YP;
  public double[] YP2;
  public double xscale =  10.0;
  public double yscale =  1.0;
  public double d = 10*a;
  public int N =  2; // number of slits
  public boolean singleSlit =  false; // true if only one slit
  public double ar =  10.0; // width single slit and slits
  public double dr =  99.86734; // distance between two slits

  /**
   * Method for the <initialization1> script.
   */
  public void _initialization1() { // [INITIALIZATION] initialization1 (Script)
    // Spreads nx points evenly from xmin to xmax inclusive. nx must be at least 2, otherwise this
    // divides by zero; with the defaults the step is 400/1199.
    double delta_x = (xmax-xmin)/(nx-1);
    for (int i=0; i<nx; i++) { // loop for XP array
      // XP must be allocated with length nx before this runs, which reset() does.
      XP[i] = xmin + i*delta_x;
    } // end for
    return;
  } // end of _initialization1

  /**
   * Method for the <constraints1> script.
   */
  public void _constraints1() {
    // Slider values are in micrometres; lambda, a and d are converted to metres so that the ratios
    // a/lambda and d/lambda have no units.
    lambda = lambdar * um;
    // Keeps the slit separation at least 1.2 slit widths so adjacent slits never overlap; for
    // example ar=10 forces dr to 12 or more.
    if (dr<1.2*ar) dr=1.2*ar;
    a = ar * um;
    d = dr * um;
    // With N==1 only the diffraction envelope is used, and the separation slider is disabled
    // through _method_for_Sliderd_enabled.
    if (N==1) singleSlit = true;
    else singleSlit=false;
    // Scales the peak brightness with slit width squared and divides by N, so the plot maximum in
    // _method_for_GridPlot_maximumZ falls in step as N grows. With ar=10, a=1e-5, which gives Imax
    // = 1e-10*3e8/2 = 0.015 for N=2.
    Imax = a*a*3E8/N; // Intensity of laser source
    double yshift = spectrumy2-spectrumy1; // height of spectrum line
    for (int i=0; i<nx; i++) { // loop for i value: for each dot i on the screen calculate intensity in a loop for j becuase of field of view
      // Sine of the viewing angle for screen point XP[i] at distance L, divided by xscale so the
      // pattern is stretched across the screen. With xscale=10, XP=200 and L=1000 this gives s =
      // 200/sqrt(1040000)/10, about 0.0196.
      double s = XP[i]/Math.sqrt(XP[i]*XP[i]+L*L)/xscale; // sine value for calculation alpha and beta
      double beta = pi*d*s/lambda; // alpha and beta for interference and diffraction functions
      double alpha = pi*a*s/lambda;
      double I0,I,If;
      // At s=0, sin(alpha)/alpha is 0/0, so the central value is set directly to its limit: both
      // curves take Imax here instead of the normalised value 1 used elsewhere.
      if (alpha==0) { // special value for s=0 (middle of screen)
       I0 = Imax;
       I = Imax; }
      else {
       double df = Math.sin(alpha)/alpha; // diffraction function
       if (singleSlit) If=df; // only diffraction function for single slit
       else { // two slits experiment: multiply diffraction with interference fnction
       double D = N; // number of slits
       // N-slit interference factor sin(N*beta)/(N*sin(beta)), equal to 1 at beta=0. When
       // sin(beta) is exactly zero away from the centre this divides by zero; only alpha==0 is
       // guarded above.
       If = df*Math.sin(D*beta)/Math.sin(beta)/D;} // Intensity for whole experiment N = number of slits
       I = If*If; // intensity including diffraction
       I0 = df*df;
      }
      for (int j=0; j<ny; j++) { // nested loop for j => field of view
       // Every row of a screen column gets the same value, so the grid shows vertical fringes.
       // Intensity must already be sized nx by ny, which reset() does.
       Intensity[i][j] = I*Imax; // intensity scaled by Imax
      }
      // Curve heights start at spectrumy1 and span yshift when I*yscale is 1; yscale above 1
      // enlarges the weak side fringes.
      YP[i] = spectrumy1 + yshift*I*yscale; // data for the diffraction spectrum
      YP2[i] = spectrumy1 + yshift*I0*yscale; // data for single slit spectrum
    }
    return;
  } // end of _constraints1

  public void zh_tw () {
    l_play="\u013d\u02dd\u00a9\u0144";
    l_reset="\u00ad\u00ab\u0142]";
    l_pause="\u013d\u010c\u00b0\u00b1";
    l_init="\u015e\u011b\u00a9l\u00a4\u0106";
    l_N="\u017bU\u00c1_\u013d\u0106N=0";
    l_slitwidth="\u017bU\u00c1_\u013de\u00ab\u00d7=0 um";
    l_slitseparation="\u017bU\u00c1_\u00b6\u02c7\u00b6Z=0 um";
    l_wavelength="\u015ei\u015e\u0159=0.00 um";
    l_intensity="\u0139\u0103\u0104\u00dc\u00b1j\u00ab\u00d7";
    label = l_play;
  // After the labels are replaced, the simulation is re-entered into initialization mode so the
  // view shows them.
  _initialize(); }

  public void locale(String locale) {
    // Any locale other than "zh_tw" keeps the English labels. A null locale throws here.
    if (locale.equals("zh_tw")) zh_tw();
  }

  public boolean _method_for_Sliderd_enabled() { // true if singleSlit is false
    return !singleSlit;
  }
  public double _method_for_GridPlot_maximumZ() {
    // The colour scale maximum shrinks as yscale and N grow, keeping contrast in the grid plot.
    return 0.05/yscale/N;
  }
  public double _method_for_SliderYscale_minimum() {
    return 1.0/N;
  }
  public double _method_for_SliderYscale_maximum() {
    return 10.0/N;
  }
  public void _method_for_reset_action() {
    _reset();
  }

  /**
   * Resets the model and sets the initial conditions.
   */
  public synchronized void reset() {
    range = 200;
    xmin = -range;
    xmax = range;
    ymin = -range/2;
    ymax = range/2;
    zmin = -range/2;
    zmax = range/2;
    t = 0;
    dt = 0.05;
    size = range/40;
    um = 1.0E-6;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_intensity = "Intensity";
    l_slitwidth = "Slit Width=0 um";
    l_slitseparation = "Slit Separation=0 um";
    l_wavelength = "Wavelength=0.00 um";
    l_N = "N=0";
    label = "";
    nx =  1200;
    ny =  100;
    // Arrays are reallocated here because nx and ny are reset just above; their sizes must match
    // the loops in _initialization1 and _constraints1.
    Intensity = new double[nx][ny];
    lambdar =  0.4042899999999999;
    a =  0.1; // width slit
    L =  1000; // distance slit to screen
    // These depend on ymin and ymax, so they must follow the range assignments above.
    spectrumy =  ymin;
    spectrumy1 =  ymin+0.1*ymax; // lower limit of spectrum line
    spectrumy2 =  spectrumy1 + 1.9*ymax; // upper limit of spectrum line
    Imax =  ny;
    pi =  Math.PI;
    XP = new double[nx];
    YP = new double[nx];
    YP2 = new double[nx];
    xscale =  10.0;
    yscale =  1.0;
    // Depends on a being assigned first; it is recomputed from dr in _constraints1 anyway.
    d = 10*a;
    N =  2; // number of slits
    singleSlit =  false; // true if only one slit
    ar =  10.0; // width single slit and slits
    dr =  99.86734; // distance between two slits
  } // end of reset() method

  /**
   * Initializes the model
   */
  public synchronized void initialize() {
    // XP is filled before the solver reset; _constraints1 reads XP, so initialization has to
    // happen before any update.
    _initialization1();
    _resetSolvers();
  } // end of initialize() method

  /**
   * Performs one step of the model; this model has no evolution.
   */
  public synchronized void step() {
  } // end of step() method

  /*
   *  Performs appropriate operations after the state of the simulation is changed
   *  (for instance, after -reset- or -initialize-) but before the simulation is started.
   */
  public synchronized void update() {
    // All intensities are recomputed from the current slider values on every update, since the
    // model does no time stepping.
    _constraints1();
  } // end of update() method


} // end of the diffraction_2 model class
