package mirror90;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class mirror90_2 implements Model, ExternalClient {

 /**
  * EJS Model class.
  */
 public mirror90Simulation _simulation = null;

 /**
  * EJS View class.
  */
 public mirror90View _view = null;

 /**
  * A reference to this model itself
  */
 public mirror90_2 _model = this;

 /**
  * An array to hold the command line arguments, if any
  */
 private String[] __theArguments = null;

/**
 * The applet instance, if any
 */
 private LauncherApplet __theApplet = null;

 /**
  * A custom initialization method
  */
 public MethodWithOneParameter __initMethod = null;

 /**
  * This is the main method to use in a stand alone mode.
  *   @param __args* an array of strings with options.
  */
 public static void main ( String[] __args) {
   new mirror90_2 (__args);
 }

 /**
  * This constructor is used in a stand alone mode.
  */
 public  mirror90_2 ( String[] __args) {
   this ( null , null , null , null , __args);
 }

 /**
  * This constructor is used by the applet and by the external application handler.
  *  @param _name* the name of the desired simulation.
  *  @param _frame* the frame in which the View runs.
  *  @param _url* the URL of the simulation.
  *  @param _applet* the instance of the applet. if null, it runs as a stand alone.
  *  @param _arguments* a set of arguments, if any.
  */
 public  mirror90_2 ( String _name, Frame _frame, URL _url, LauncherApplet _applet, String[]  _arguments ) {
  __theArguments = _arguments;
  __theApplet = _applet;
  // The separator change works on a copy of the symbols and is never set back, so the format stays
  // as it was.
  NumberFormat  __nf = NumberFormat. getInstance ();
  if ( __nf instanceof DecimalFormat ) {
    // Common source of trouble: comma instead of decimal point
    DecimalFormatSymbols  __dfs = (( DecimalFormat) __nf). getDecimalFormatSymbols ();
    __dfs. setDecimalSeparator ('.');
  }
  _simulation = new mirror90Simulation ( this , _name, _frame, _url);
  _view = ( mirror90View  )_simulation. getView ();
 }

 /**
  * Gets the View of this model.
  * @return the current view.
  */
 public View getView () {
   return _view;
 }

 /**
  * Gets the Simulation of this model.
  * @return the current simulation.
  */
 public Simulation getSimulation () {
   return _simulation;
 }

 /**
  * Gets the applet parent.
  * @return the applet
  */
 public LauncherApplet _getApplet () {
   return __theApplet;
 }

 /**
  * Executes the play method defined in the EJS Simulation object.
  */
 public void _play () {
   _simulation. play ();
 }

 /**
  * Executes the pause method defined in the EJS Simulation object.
  */
 public void _pause () {
   _simulation. pause ();
 }

 /**
  * Executes the step method defined in the EJS Simulation object.
  */
 public void _step () {
   _simulation. step ();
 }

 /**
  * Sets the FPS of the View associated to this model.
  *   @param __FPS* the desired frames per second.
  */
 public void _setFPS(int __FPS) {
   _simulation. setFPS ( __FPS);
 }

 /**
  * Sets the delay between frames of the View associated to this model.
  *   @param __delay* the desired time in msecs beetween frames.
  */
 public void _setDelay(int __delay) {
   _simulation. setDelay ( __delay);
 }

 /**
  * Executes the reset method defined in the EJS Simulation object.
  */
 public void _reset () {
   // External applications are reset before the model, and the custom init method runs last on the
   // fresh state.
   _external. reset ();
  _simulation. reset ();
  if ( __initMethod != null ) {
    __initMethod. invoke ( 0 , this );
  }
 }


 /**
  * Extecutes the initialize method defined in the simulation object
  */
 public void _initialize () {
   _external. reset ();
  _simulation. initialize ();
 }

 /**
  * Shows a dialog with a given title to display a message.
  *  @param _component* The element in the view that may have a visual or view
  *  @param _title* The title of the message dialog box
  *  @param _message* the message to display
  */
 public void _alert( String  _component , String  _title , String  _message ) {
   if (_view != null) {
     // The constant 1 is JOptionPane.INFORMATION_MESSAGE.
     JOptionPane.showMessageDialog(_view.getVisual(_component ),_message, _title, 1);
   }
   else {
     JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message, _title, 1);
   }
 }


 /**
  * Prints a string.
  */
 public void _print ( String  __message ) {
   if (_view != null ) {_view. print ( __message );}
   else {System. out . print ( __message );}
 }


 /**
  * Prints a string and terminates the line.
  */
 public void _println ( String  __message ) {
   if (_view != null ) {_view. println ( __message );}
   else {System. out . println ( __message );}
 }


 /**
  * Terminates the line.
  */
 public void _println () {
   if (_view != null ) {_view. println ();}
   else {System. out . println ();}
 }


 /**
  * Clears all the text in the message console.
  */
 public void _clearMessages () {
   if (_view != null ) {_view. clearMessages ();}
 }


 /**
  * Formats a number with a given pattern.
  * @param _value* the number to be formatted.
  * @param _pattern* the pattern to be used. It must be a
  * valid DecimalFormat pattern string.
  * @return the formatted string.
  */
 public String _format(double _value, String _pattern) {
  DecimalFormat  __format = new DecimalFormat( _pattern);
  return __format.format( _value);
 }

 /**
  * Gets a parameter (applet or command line).
  *  @param _name* the name of the desired parameter
  *  @return the value
  */
 public String _getParameter (String _name) {
   if (__theApplet != null) {
     return __theApplet.getParameter(_name);
   }
   if (__theArguments==null) return null;
   for (int i=0; i<__theArguments.length; i++) {
     // Arguments come as "-name value" pairs. A flag given as the last argument, with no value,
     // yields null.
     if (__theArguments[i].equals("-"+_name) && i+1<__theArguments.length) {
       return __theArguments[i+1];
     }
   }
   return null;
 }

 /**
  * Gets the arguments array.
  * @return the arguments array with the command line arguments.
  * It is null if no arguments are given.
  */
 public String[] _getArguments () {
   return __theArguments;
 }

 /**
  * Query if simulation is playing
  * @return true if simulation is playing
  */
 public boolean _isPlaying() {
   return _simulation.isPlaying();
 }

 /**
  * Query if simulation is paused
  * @return true if simulation is paused
  */
 public boolean _isPaused() {
   return _simulation.isPaused();
 }

 /**
  * Query if the model runs as an applet.
  * @return true if an applet instance is set
  */
 public boolean _isApplet () {
   return __theApplet != null;
 }

 /**
  * Sets the parent component to this model.
  * @param _comp* the Element.
  */
 public void _setParentComponent(String _comp) {
   _simulation.setParentComponent(_comp);
 }

    /**
     * Saves the image of a view element into a file
     * @param _filename The name of the desired file
     * @param _view_name The name of the element that defines the view to save
     */
     public boolean _saveImage (String _filename, String _view_name) {
       return( _simulation.saveImage(_filename, _view_name) );

     }

    /**
     * Saves the state of the simulation in a file
     * @param _filename The name of the desired file
     */
     public boolean _saveState (String _filename) {
       return( _simulation.saveState(_filename) );

     }

    /**
     * Saves a group of variables in a file.
     * @param _filename The name of the desired file
     * @param _varnames  The pathnames of the variables to save
     */
     public boolean _saveVariables(String _filename, String _varnames) {
       return( _simulation.saveVariables (_filename,_varnames));
     }

    /**
     * Saves a group of variables in a file
     * @param _filename The name of the desired file
     * @param _data  An arraylist with the VariablePaths
     */
     public boolean _saveVariables(String _filename, ArrayList _data) {
       return( _simulation.saveVariables (_filename,_data));
     }

    /**
     * Saves a string into a file as a txt file
     * @param _filename The name of the desired file
     * @param _text The string to save as a txt file
     */
     public boolean _saveText(String _filename, String _text) {
       return( _simulation.saveText (_filename, _text) );

     }

    /**
     * Saves a StringBuffer into a txt file
     * @param _filename The name of the desired file
     * @param _text The string to save as a txt file
     */
     public boolean _saveText(String _filename, StringBuffer _text) {
       return( _simulation.saveText (_filename, _text) );

     }

    /**
     * Reads a file with a given name and sets all the parameters to those read in the file.
     * @param _filename The name of the file that contains the desired state.
     */
     public boolean _readState (String _filename) {
       return( _simulation.readState (_filename));
     }

    /**
     * Reads a group of variables from a file.
     * @param _filename The name of the desired file
     * @param _trace Optional String to indicate how much information we want
     */
     public boolean _readVariables(String _filename, String _trace) {
       return( _simulation.readVariables (_filename,(URL)null,_trace));
     }/**
     * Reads a group of variables from a file.
     * @param _filename The name of the desired file
     * @param _data  An arraylist with the VariablePaths
     */
     public boolean _readVariables(String _filename, ArrayList _data) {
       return( _simulation.readVariables (_filename,(URL)null,_data));
     }

    /**
     * Reads a text file and returns its content
     * @param _filename The name of the file
     */
     public String _readText(String _filename) {
       return(_simulation.readText(_filename));
     }

     /**
       * Set the value of several variables
       * @param _names The list of elements to set
       * @param _newValues  the new list of values
       * @param _delimiter  The character used to separate the elements in the array and values
       * @return true if all the parsing worked well
       */
       public boolean _setVariables(String _names, String _newValues,String _delimiter) {
          return _simulation.setVariables(_names, _newValues,_delimiter);
       }


   /**
   *  Set the value of several variables
   * @param _assignments The list of assignments "varname1=value1;varname2=value2"
       * @return true if all the parsing worked well
   */
   public boolean _setVariables(String _assignments) {
     return _simulation.setVariables(_assignments);
   }


      public String _getVariables(String _varNames) {
         return _simulation.getVariable(_varNames);
      }



 /**
  * Clears the View: usually to draw an "empty" View (with no images,
  * but eventually with other elements: text, sets, grids...) when
  * the simulation is not running.
  */
 public void _clearView(){
  if(_view!=null) _view.initialize();
 }

 public void _resetView(){
  if(_view!=null){
    _view.reset();
    _view.initialize();
  }
 }

 /**
  * Quits the external applications and lets the view run its exit actions.
  */
 public void _onExit () {
  _external.quit();
  // This needs a view. Unlike the print helpers, it does not check for null.
  _view.onExit();
 }


 /**
  * Builds the command line for the external application. Empty in this model.
  */
 public String _externalInitCommand(String _cmdline) {
	  StringBuffer _launcher_cmd = new StringBuffer();
  return _launcher_cmd.toString();
 }



 /**
  * Sends values to the external application. Empty in this model.
  * @param setValues flag to indicate if the values of the model should be sent to
  * the external application
  * @param app The application with all the methods
  */
  public synchronized void _externalSetValues(boolean setValues,ExternalApp app) {
  }




 /**
  * Gets values from the external application. Empty in this model.
  * @param setValues flag to indicate if the values of the model should be sent to
  * the external application
  * @param app The application with all the methods
  */
  public synchronized void _externalGetValues(boolean setValues,ExternalApp app) {
  }

  /**
   * Initialized in field order after the constructor's earlier field setup. The constructor body,
   * where the simulation is built, runs only after this.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("mirror90.jar",this);


 /**
  * Variable range
  */
 public double range = 200.0 ;

 /**
  * Variable xmin
  */
 public double xmin = -range/2.0 ;

 /**
  * Variable xmax
  */
 public double xmax = range/2.0 ;

 /**
  * Variable ymin
  */
 public double ymin = -range/2.0 ;

 /**
  * Variable ymax
  */
 public double ymax = range/2.0 ;

 /**
  * Variable t
  */
 public double t = 0 ;

 /**
  * Variable dt
  */
 public double dt = 0.05 ;

 /**
  * Variable size
  */
 public double size = range/80 ;

 /**
  * Variable np
  */
 public int np = 100 ;

 /**
  * Variable stroke
  */
 public double stroke = 2 ;

 /**
  * Variable x
  */
 public double x = xmax/4 ;

 /**
  * Variable y
  */
 public double y = ymax/4 ;

 /**
  * Variable dx
  */
 public double dx = xmax/2 ;

 /**
  * Variable dy
  */
 public double dy = ymax/2 ;

 /**
  * Variable xp
  */
 public double xp = 0.0 ;

 /**
  * Variable yp
  */
 public double yp = 0.0 ;

 /**
  * Variable r
  */
 public double r = 0.5 ;

 /**
  * Variable n
  */
 public int n = 20 ;

 /**
  * Variable px
  */
 public double px[]  ;

 /**
  * Variable py
  */
 public double py[]  ;

 /**
  * Variable vpx
  */
 public double vpx[]  ;

 /**
  * Variable vpy
  */
 public double vpy[]  ;

 /**
  * Variable v0
  */
 public double v0 = range/4 ;

 /**
  * Variable l_play
  */
 public String l_play = "play" ;

 /**
  * Variable l_pause
  */
 public String l_pause = "pause" ;

 /**
  * Variable l_reset
  */
 public String l_reset = "reset" ;

 /**
  * Variable l_init
  */
 public String l_init = "initialize" ;

 /**
  * Variable label
  */
 public String label = "play" ;

 /**
  * Variable l_step
  */
 public String l_step = "step" ;

 /**
  * Variable l_showTiger
  */
 public String l_showTiger = "show Tiger" ;

 /**
  * Variable l_all
  */
 public String l_all = "all" ;

 /**
  * Variable l_mode
  */
 public String l_mode = l_all+";1;2;3" ;

 /**
  * Variable mode
  */
 public String mode = "2" ;

 /**
  * Variable XP
  */
 public double XP[]  ;

 /**
  * Variable YP
  */
 public double YP[]  ;

 /**
  * Variable X
  */
 public double X[]  ;

 /**
  * Variable Y
  */
 public double Y[]  ;

 /**
  * Variable DX
  */
 public double DX[]  ;

 /**
  * Variable DY
  */
 public double DY[]  ;

 /**
  * Variable px2
  */
 public double px2[]  ;

 /**
  * Variable py2
  */
 public double py2[]  ;

 /**
  * Variable px3
  */
 public double px3[]  ;

 /**
  * Variable py3
  */
 public double py3[]  ;

 /**
  * Variable pvx2
  */
 public double pvx2[]  ;

 /**
  * Variable pvy2
  */
 public double pvy2[]  ;

 /**
  * Variable pvx3
  */
 public double pvx3[]  ;

 /**
  * Variable pvy3
  */
 public double pvy3[]  ;

 /**
  * Variable connect2
  */
 public boolean connect2[]  ;

 /**
  * Variable connect3
  */
 public boolean connect3[]  ;

 /**
  * Variable TX
  */
 public String TX[]  ;

 /**
  * Variable count
  */
 public int count = 0 ;

 /**
  * Variable ix
  */
 public double ix[]  ;

 /**
  * Variable iy
  */
 public double iy[]  ;

 /**
  * Variable ivx
  */
 public double ivx[]  ;

 /**
  * Variable ivy
  */
 public double ivy[]  ;

 /**
  * Variable sx
  */
 public double sx[]  ;

 /**
  * Variable sy
  */
 public double sy[]  ;

 /**
  * Variable dragable
  */
 public boolean dragable[]  ;

 /**
  * Variable cta
  */
 public double cta[]  ;

 // angles used to spread the rays from the source point
 double c1;
 double c2;
 double c;
 double cc;
 double dc;

/**
 * Runs the arrow constraint once, which also builds the rays, then makes only the first image
 * draggable.
 */
public void _initialization1 () {
drag ();
dragable [ 0] = true ;}

 /**
  * A class to implement the state evolution of an ordinary differential equation
  */
 private class _ODE_evolution1 implements ODE {

  private EulerRichardson __solver = null; // solver for this ODE
  private double[] __state = null;  // state in the ODE
  private double[] _px,_py,_px2,_py2,_px3,_py3,_ix,_iy;
  private double _t;

  /**
   * Constructor
   */
  _ODE_evolution1 () {
   initArrays();
   __solver = new EulerRichardson (this);
   __solver.initialize(dt); // get initial step
  }

  /**
   * Initializes the arrays
   */
  private void initArrays () {
    // One slot for each element of every integrated array plus one trailing slot for t. With the
    // reset sizes, n = 20 and image arrays of 4, that is 1 + 6*20 + 2*4 = 129.
    __state = new double[1+px.length + py.length + px2.length + py2.length + px3.length + py3.length + ix.length + iy.length ];
    _px = new double[px.length];
    _py = new double[py.length];
    _px2 = new double[px2.length];
    _py2 = new double[py2.length];
    _px3 = new double[px3.length];
    _py3 = new double[py3.length];
    _ix = new double[ix.length];
    _iy = new double[iy.length];
    // Restarts the solver with the resized state. The constructor skips this because __solver is
    // still null and initializes the solver itself.
    if (__solver!=null) { __solver.initialize(dt); }
  }

  /**
   * Rebuilds arrays if they have changed
   */
  private void checkArrays () {
   // The state layout depends on every array length, so any change in size rebuilds all buffers
   // before the solver runs.
   if (px.length != _px.length) {initArrays(); return;}
   if (py.length != _py.length) {initArrays(); return;}
   if (px2.length != _px2.length) {initArrays(); return;}
   if (py2.length != _py2.length) {initArrays(); return;}
   if (px3.length != _px3.length) {initArrays(); return;}
   if (py3.length != _py3.length) {initArrays(); return;}
   if (ix.length != _ix.length) {initArrays(); return;}
   if (iy.length != _iy.length) {initArrays(); return;}
  }

  /**
   * Method to execute a step
   */
  void step() {
   checkArrays();
   // Picks up any change to dt made between steps.
   __solver.setStepSize(dt);
   __solver.step();
   int i=0;
   // Copies the solver result back in the same order getState packs it. The order of these loops
   // must match getState and getRate exactly.
   for (int k=0, _loopi=px.length;k<_loopi;k++) {
    px[k] = __state[i++];
   }

   for (int k=0, _loopi=py.length;k<_loopi;k++) {
    py[k] = __state[i++];
   }

   for (int k=0, _loopi=px2.length;k<_loopi;k++) {
    px2[k] = __state[i++];
   }

   for (int k=0, _loopi=py2.length;k<_loopi;k++) {
    py2[k] = __state[i++];
   }

   for (int k=0, _loopi=px3.length;k<_loopi;k++) {
    px3[k] = __state[i++];
   }

   for (int k=0, _loopi=py3.length;k<_loopi;k++) {
    py3[k] = __state[i++];
   }

   for (int k=0, _loopi=ix.length;k<_loopi;k++) {
    ix[k] = __state[i++];
   }

   for (int k=0, _loopi=iy.length;k<_loopi;k++) {
    iy[k] = __state[i++];
   }

   t = __state[i++];
  }

  /**
   * Method to get the level state
   * @return double[]
   */
  public double[] getState() {
   int i=0;
   for (int k=0, _loopi=px.length;k<_loopi;k++) {
    __state[i++] = px[k];
   }

   for (int k=0, _loopi=py.length;k<_loopi;k++) {
    __state[i++] = py[k];
   }

   for (int k=0, _loopi=px2.length;k<_loopi;k++) {
    __state[i++] = px2[k];
   }

   for (int k=0, _loopi=py2.length;k<_loopi;k++) {
    __state[i++] = py2[k];
   }

   for (int k=0, _loopi=px3.length;k<_loopi;k++) {
    __state[i++] = px3[k];
   }

   for (int k=0, _loopi=py3.length;k<_loopi;k++) {
    __state[i++] = py3[k];
   }

   for (int k=0, _loopi=ix.length;k<_loopi;k++) {
    __state[i++] = ix[k];
   }

   for (int k=0, _loopi=iy.length;k<_loopi;k++) {
    __state[i++] = iy[k];
   }

   __state[i++] = t;
   return __state;
  }

  /**
   * Method to compute the rate of the state
   * @param _state the state in the ODE Evolution
   * @param _rate the rate in the ODE Evolution
   */
  public void getRate(double[] _state, double[] _rate) {
   int i=0;
   for (int k=0, _loopi=px.length;k<_loopi;k++) {
    _px[k] = _state[i++];
   }

   for (int k=0, _loopi=py.length;k<_loopi;k++) {
    _py[k] = _state[i++];
   }

   for (int k=0, _loopi=px2.length;k<_loopi;k++) {
    _px2[k] = _state[i++];
   }

   for (int k=0, _loopi=py2.length;k<_loopi;k++) {
    _py2[k] = _state[i++];
   }

   for (int k=0, _loopi=px3.length;k<_loopi;k++) {
    _px3[k] = _state[i++];
   }

   for (int k=0, _loopi=py3.length;k<_loopi;k++) {
    _py3[k] = _state[i++];
   }

   for (int k=0, _loopi=ix.length;k<_loopi;k++) {
    _ix[k] = _state[i++];
   }

   for (int k=0, _loopi=iy.length;k<_loopi;k++) {
    _iy[k] = _state[i++];
   }

   _t = _state[i++];
   i = 0;
   for (int k=0, _loopi=px.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_1(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=py.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_2(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=px2.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_3(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=py2.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_4(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=px3.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_5(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=py3.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_6(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=ix.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_7(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   for (int k=0, _loopi=iy.length;k<_loopi;k++) {
     _rate[i++] = _ODE_evolution1_8(k,_px,_py,_px2,_py2,_px3,_py3,_ix,_iy,_t);
   }

   // Time advances at unit rate, so the last slot integrates t.
   _rate[i++] = 1.0;
  }

  private double _ODE_evolution1_1(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    // Each position array moves with its own velocity array. The velocities are read from the
    // model fields rather than from the state, so they stay constant within a step and change only
    // in _constraints1.
    return vpx[k];
  }

  private double _ODE_evolution1_2(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return vpy[k];
  }

  private double _ODE_evolution1_3(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return pvx2[k];
  }

  private double _ODE_evolution1_4(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return pvy2[k];
  }

  private double _ODE_evolution1_5(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return pvx3[k];
  }

  private double _ODE_evolution1_6(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return pvy3[k];
  }

  private double _ODE_evolution1_7(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return ivx[k];
  }

  private double _ODE_evolution1_8(int k,double[] _px,double[] _py,double[] _px2,double[] _py2,double[] _px3,double[] _py3,double[] _ix,double[] _iy,double _t) {
    return ivy[k];
  }

 }

 private _ODE_evolution1 _ODEi_evolution1;

 public void _constraints1 () {
  // Rebuilt from scratch on every update, so it holds the number of rays outside the view after
  // the latest step.
  count = 0;
  for ( int i=0, ZBbound= n ; i<ZBbound;i ++) {
  // The second and third particle sets count as connected only once a reflection has given them a
  // nonzero velocity. setray clears both velocities, so every ray starts unconnected.
  if(pvx2 [ i]*pvx2 [ i]+pvy2 [ i]*pvy2 [ i] >0) connect2 [ i] = true ;
  else connect2 [ i] = false ;
  if(pvx3 [ i]*pvx3 [ i]+pvy3 [ i]*pvy3 [ i] >0) connect3 [ i] = true ;
  else connect3 [ i] = false ;
  if(px [ i] <0) {
  // Back-projects to the plane px = 0: ts is the time since the crossing (negative px over
  // negative vpx gives ts >= 0), so py is moved back along the ray by vpy*ts. A ray with vpx = 0
  // cannot enter this branch, because px only falls below zero when vpx is negative.
  double  ts = px [ i]/vpx [ i];
  px [ i] = 0;
  py [ i] -= vpy [ i]*ts;
  // Reflects the ray off the vertical mirror. The reflected velocity is then stored, negated, in
  // pvx2/pvy2, so the second particle set traces the virtual image line leaving the mirror in the
  // opposite direction.
  vpx [ i] = -vpx [ i];
  px2 [ i] = px [ i];
  py2 [ i] = py [ i];
  pvx2 [ i] = -vpx [ i];
  pvy2 [ i] = -vpy [ i];
}
  
  // This runs after the vertical-mirror check on the already corrected px, so a ray hitting near
  // the corner can reflect off both mirrors in one update.
  if(py [ i] <0) {
  // Same back-projection onto the plane py = 0. A zero vpy cannot reach this branch, because py
  // only falls below zero when vpy is negative.
  double  ts = py [ i]/vpy [ i];
  py [ i] = 0;
  px [ i] -= vpx [ i]*ts;
  vpy [ i] = -vpy [ i];
  px3 [ i] = px [ i];
  py3 [ i] = py [ i];
  pvx3 [ i] = -vpx [ i];
  pvy3 [ i] = -vpy [ i];
}
  
  // A ray counts as finished once it leaves the view past xmax or ymax. The same ray is counted
  // again on each update while it stays outside, and count is reset to zero at the top of this
  // method.
  if(px [ i] > xmax||py [ i] >ymax) count += 1 ;
}
  
  // When every one of the n rays is out, a playing run pauses, and the next play calls
  // _initialize because count equals n.
  if(count ==n && _isPlaying()) playpause ();
  // The image arrays are refreshed after the reflections so that slots 1 to 3 follow slot 0.
  setImage ();
}
  
 public void zh_tw () {
  // Localized button labels; label and mode are then rebound to the new objects so the reference
  // checks in playpause and setray still match.
  l_play = "\u013d\u02dd\u00a9\u0144";
  l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
  l_reset = "\u00ad\u00ab\u0142]";
  l_pause = "\u013d\u010c\u00b0\u00b1";
  l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
  l_showTiger = "\u0139\u0103\u0104\u00dc\u00a6\u0143\u015e\u0119";
  label = l_play;
  mode = l_all;
  _initialize ();
}
  
 public void locale ( String  _loc ) {
  // Any locale other than "zh_tw" keeps the English labels.
  if (_loc .equals ("zh_tw")) zh_tw ();
}
  
 public void playpause () {
  // This compares by reference, not equals. It works because label is only ever set to the very
  // l_play or l_pause objects (zh_tw and reset assign them the same way).
  if(label ==l_play) {
  label = l_pause;
  // Restarts the rays from the source once all of them have left the view, so play after a
  // finished run does not resume with every ray out of range.
  if(count ==n) _initialize ();
  _play ();
} else {
  label = l_play;
  _pause ();
}
}
  
 public void drag () {
  // Keeps the object point at least one particle size inside the first quadrant.
  if(x -size < 0) x = size ;
  if(y -size < 0) y = size ;
  // Keeps the arrow tip at coordinate >= size. For example, with x = 25, size = 2.5 and dx = -30,
  // dx becomes -22.5, so the tip sits at 2.5.
  if(x +dx < size) dx = size -x ;
  if(y +dy < size) dy = size -y ;
  // The source point lies a fraction r along the arrow from (x, y). With the defaults x = 25, dx =
  // 50 and r = 0.5, xp = 50.
  xp = x +r *dx ;
  yp = y +r *dy ;
  // Mirrored copies of the arrow: index 0 is reflected in x, index 1 in both axes, index 2 in y.
  // Each position sign matches the sign of its DX/DY.
  X [ 0] = X [ 1] = -x ;
  X [ 2] = x ;
  Y [ 0] = y ;
  Y [ 1] = Y [ 2] = -y ;
  DX [ 0] = DX [ 1] = -dx ;
  DX [ 2] = dx ;
  DY [ 0] = dy ;
  DY [ 1] = DY [ 2] = -dy ;
  setray ();
}
  
 public void setImage () {
  // Entry 0 is the master. Entry 1 mirrors it in y, entry 2 mirrors it in x, and entry 3 mirrors
  // it through the origin. The angle cta flips sign for the single reflections and is unchanged
  // for the double one.
  ix [ 1] = ix [ 0];
  ix [ 2] = ix [ 3] = -ix [ 0];
  iy [ 2] = iy [ 0];
  iy [ 1] = iy [ 3] = -iy [ 0];
  sx [ 1] = sx [ 0];
  sx [ 2] = sx [ 3] = -sx [ 0];
  sy [ 1] = sy [ 3] = -sy [ 0];
  sy [ 2] = sy [ 0];
  cta [ 1] = cta [ 2] = -cta [ 0];
  cta [ 3] = cta [ 0];
  ivx [ 1] = ivx [ 0];
  ivx [ 2] = ivx [ 3] = -ivx [ 0];
  ivy [ 1] = ivy [ 3] = -ivy [ 0];
  ivy [ 2] = ivy [ 0];
}
  
 public void dragp () {
  // Recovers r from the dragged source point along the arrow, using dy when the arrow is vertical.
  // If dx and dy are both zero, r becomes NaN or infinite before the clamp.
  if(dx ==0) r = (yp -y )/dy ;
  else r = (xp -x )/dx ;
  // Clamps r to [0, 1] so the source stays on the arrow segment.
  if(r >1) r = 1 ;
  else if(r <0) r = 0 ;
  xp = x +r *dx ;
  yp = y +r *dy ;
  setray ();
  // Dragging the source while paused starts the run again from the new rays.
  if(_isPaused ()) {
  playpause ();
}
}
  
 public void setray () {
  // Time restarts whenever the rays are regenerated.
  t = 0;
  // Each mode picks the two limiting directions of the fan, c1 and c2, from the source to the
  // mirror ends or to the image points. An unknown mode string keeps the previous c1 and c2.
  if(mode .equals ( l_all)) {
  c1 = Math. atan2 (ymax -yp ,xp );
  c2 = Math. atan2 (-yp ,xmax -xp );
} else if(mode .equals ( "1")) {
  c1 = Math. atan2 (ymax -yp ,xp );
  c2 = Math. atan2 (-yp ,-xp );
} else if(mode .equals ( "2")) {
  c1 = Math. atan2 (-yp /2,xp );
  c2 = Math. atan2 (-yp ,-xp /2);
} else if(mode .equals ( "3")) {
  c1 = Math. atan2 (-yp ,xp );
  c2 = Math. atan2 (-yp ,xmax -xp );
}
  // Total fan width. Rays are spaced dc apart downward from c2, each at the middle of its
  // sub-interval: with n = 20, ray i points at c2 - (i+0.5)*c/20.
  c = c1 +c2 +Math. PI ;
  dc = c /n ;
  for ( int i=0, ZBbound= n ; i<ZBbound;i ++) {
  px [ i] = xp ;
  py [ i] = yp ;
  cc = c2 -(i +0.5)*dc ;
  vpx [ i] = v0 *Math. cos (cc );
  vpy [ i] = v0 *Math. sin (cc );
  // Clears the reflected sets, so no ray shows a reflection until it hits a mirror.
  pvx3 [ i] = pvy3 [ i] = pvx2 [ i] = pvy2 [ i] = 0;
  connect2 [ i] = connect3 [ i] = false ;
}
  
  ix [ 0] = x ;
  iy [ 0] = y ;
  ivx [ 0] = dx /4;
  ivy [ 0] = dy /4;
  // Arrow angle for the image drawing; setImage derives entries 1 to 3 from it.
  cta [ 0] = Math. atan2 (dy ,dx );
  // Clears the drawn trails of the three ray elements. This needs _view to exist and to hold
  // elements with these names.
  _view. getElement ( "ray"). reset ();
  _view. getElement ( "ray2"). reset ();
  _view. getElement ( "ray3"). reset ();
}
  
 public void _method_for_reset_action () {
  _reset ();
}
  
 public void _method_for_initialize_action () {
  _initialize ();
}
  
 public void _method_for_playpause_action () {
  playpause ();
}
  
 public void _method_for_ComboBox_action () {
  setray ();
}
  
 public void _method_for_Particle_dragaction () {
  dragp ();
}
  
 public void _method_for_Arrow_dragaction () {
  drag ();
}
  
 public double _method_for_ParticleSet_sizex () {
  return size /2.0;
}
  
 public double _method_for_ParticleSet_sizey () {
  return size /2.0;
}
  
 /**
  * Sets all the model variables to their default values and
  * creates the ODE solver.
  */
 public void reset () {
  range = 200 ;
  xmin = -range /2.0;
  xmax = range /2.0;
  ymin = -range /2.0;
  ymax = range /2.0;
  t = 0;
  dt = 0.05;
  size = range /80;
  np = 100;
  stroke = 2;
  x = xmax /4;
  y = ymax /4;
  dx = xmax /2;
  dy = ymax /2;
  xp = 0.0;
  yp = 0.0;
  r = 0.5;
  n = 20;
  // Every ray array is sized by n. setray and _constraints1 index up to n-1, so changing n needs
  // these arrays resized together.
  px = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) px [ i] = 0.0;
  
  py = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) py [ i] = 0.0;
  
  vpx = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) vpx [ i] = 0.0;
  
  vpy = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) vpy [ i] = 0.0;
  
  v0 = range /4;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "play";
  l_step = "step";
  l_showTiger = "show Tiger";
  l_all = "all";
  l_mode = l_all +";1;2;3";
  mode = "2";
  // Endpoints of the mirror segments, drawn from (0, ymax) to the origin to (xmax, 0).
  XP = new double [] {0.0,0.0,xmax };
  
  YP = new double [] {ymax ,0.0,0.0};
  
  X = new double [3];
for ( int  i = 0 , bound_i = 3 ; i < bound_i ; i ++) X [ i] = 0.0;
  
  Y = new double [3];
for ( int  i = 0 , bound_i = 3 ; i < bound_i ; i ++) Y [ i] = 0.0;
  
  DX = new double [] {0.1,0.1,0.1};
  
  DY = new double [] {0.1,0.1,0.1};
  
  px2 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) px2 [ i] = 0.0;
  
  py2 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) py2 [ i] = 0.0;
  
  px3 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) px3 [ i] = 0.0;
  
  py3 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) py3 [ i] = 0.0;
  
  pvx2 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) pvx2 [ i] = 0.0;
  
  pvy2 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) pvy2 [ i] = 0.0;
  
  pvx3 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) pvx3 [ i] = 0.0;
  
  pvy3 = new double [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) pvy3 [ i] = 0.0;
  
  connect2 = new boolean [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) connect2 [ i] = false ;
  
  connect3 = new boolean [n];
for ( int  i = 0 , bound_i = n ; i < bound_i ; i ++) connect3 [ i] = false ;
  
  TX = new String [] {"1","2","3"};
  
  count = 0;
  // Image arrays have exactly four entries, which setImage fills by index.
  ix = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) ix [ i] = 0.75*xmax ;
  
  iy = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) iy [ i] = 0.75*ymax ;
  
  ivx = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) ivx [ i] = 0.0;
  
  ivy = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) ivy [ i] = 0.0;
  
  sx = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) sx [ i] = 16*size ;
  
  sy = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) sy [ i] = 8*size ;
  
  dragable = new boolean [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) dragable [ i] = false ;
  
  cta = new double [4];
for ( int  i = 0 , bound_i = 4 ; i < bound_i ; i ++) cta [ i] = Math. PI /6;
  
  // initialize subsystems
  _ODEi_evolution1 = new _ODE_evolution1 ();
 }

 /**
  * This method executes the initialization methods (initialization1 to n)
  */
 public void initialize () {
  _initialization1 ();
 }

 /**
  * This method executes a single step of the simulation.
  */
 public synchronized  void step () {
  _ODEi_evolution1.step ();
 }

 /**
  * This method updates the simulation after a step: it executes the
  * constraints relationships (constraints1 to n).
  */
 public void update () {
  _constraints1 ();
 }
}
