/*
 * Holds the state and behaviour of an animated plot of up to three user-edited curves over time,
 * and forwards play, pause, step, file and message requests to the simulation it builds in its
 * constructor. The simulation drives the model through initialize, step and update: step advances
 * the time t, and update rebuilds the time label and shows or hides each curve depending on
 * whether its expression is empty. Keyboard, combo box and text field handlers change the shared
 * public fields, so each handler's effect depends on the values the other handlers last left
 * there. Calls that reset or quit also go to an external-apps handler that shares this model.
 */
package tellalix;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class tellalix_2 implements Model, ExternalClient {
  // --------------------------
  // Instance variables
  // --------------------------

  /**
   * The simulation
   */
  public analyticcurve3Simulation _simulation = null;

  /**
   * The view
   */
  public analyticcurve3View _view = null;

  /**
   * The model itself
   */
  public tellalix_2 _model = this;

  /**
   * Stored arguments
   */
  private String[] __theArguments = null;
  /**
   * Static, so one value is shared by every instance of the class.
   */
  static LauncherApplet __theMainApplet = null;
  /**
   * Non-null only when built with an applet; _isApplet and _getApplet test this field.
   */
  private LauncherApplet __theApplet = null;

  /**
   * An optional initialization method
   */
  public MethodWithOneParameter __initMethod = null;

  // --------------------------
  // Creation
  // --------------------------

  /**
   * The main method to run it as an application
   */
  public static void main(String[] args) {
    // The constructor builds the simulation and view itself, so the new instance needs no
    // reference kept here.
    new tellalix_2(args);
  }

  /**
   * Constructor for stand alone application
   */
  public tellalix_2(String[] args) {
    // Passes null for the title, frame, codebase and applet, so _isApplet reports false and
    // _getParameter reads from args.
    this(null, null, null, null, args);
  }

  /**
   * Constructor
   */
  public tellalix_2(String title, Frame frame, URL codebase,
      LauncherApplet applet, String[] args) {
    __theArguments = args;
    __theApplet = applet;

    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      ((DecimalFormat) numberFormat).getDecimalFormatSymbols()
          .setDecimalSeparator('.');
    }

    // Now the simulation and the view
    _simulation = new analyticcurve3Simulation(this, title, frame, codebase);
    // The cast requires the simulation to hand back its own view type; the model uses it for
    // messages, dialogs and clearing.
    _view = (analyticcurve3View) _simulation.getView();
  }

  // --------------------------
  // Access to the view and simulation
  // --------------------------

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  // ---------------------------------------------------
  // methods called from the interface (public)
  // ---------------------------------------------------

  public void _play() {
    _simulation.play();
  }

  public void _pause() {
    _simulation.pause();
  }

  public void _step() {
    _simulation.step();
  }

  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }

  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }

  public void _reset() {
    // External applications are reset before the simulation. The handler is a field initializer,
    // so it already exists when the constructor body runs.
    _external.reset();
    _simulation.reset();
    // The optional init hook runs only after the simulation reset has completed.
    if (__initMethod != null)
      __initMethod.invoke(0, this);
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  public void _alert(String elementName, String title, String message) {
    // Anchors the dialog on the named view element when a view exists, and otherwise on the
    // simulation's parent component.
    if (_view != null) {
      JOptionPane.showMessageDialog(_view.getVisual(elementName), message, title,
          JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), message,
          title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void _print(String text) {
    // With no view, text goes to standard output; the two println methods fall back the same way.
    if (_view != null)
      _view.print(text);
    else
      System.out.print(text);
  }

  public void _println(String text) {
    if (_view != null)
      _view.println(text);
    else
      System.out.println(text);
  }

  public void _println() {
    if (_view != null)
      _view.println();
    else
      System.out.println();
  }
    public void _clearMessages () {
  if (_view!= null) _view.clearMessages();

  }
    public String _format(double _number, String _format) {
        // Parses the pattern again on every call; for example, 3.14159 with "0.00" gives "3.14".
        return new DecimalFormat(_format).format(_number);
    }

    public String _getParameter(String name) {
        // Applet parameters take precedence, and the argument list is then never read.
        if (__theApplet != null)
            return __theApplet.getParameter(name);
        if (__theArguments == null) return null;
        for(int i = 0; i < __theArguments.length; i++) {
            // Matches "-name" and returns the next argument; with args {"-lang","zh_tw"},
            // _getParameter("lang") returns "zh_tw". A trailing flag that has no value is skipped,
            // and the first match wins.
            if (__theArguments[i].equals("-" + name) && (i + 1 < __theArguments.length)) {
                return __theArguments[i+1];
            }
        }
        return null;
    }
    public String [] _getArguments() {
        return __theArguments;
    }

  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public void _setParentComponent(String className) {
    _simulation.setParentComponent(className);
  }

  public boolean _saveImage(String fileName, String elementName) {
    return _simulation.saveImage(fileName, elementName);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String filename, String varList) {
    return _simulation.saveVariables(filename, varList);
  }

  public boolean _saveVariables(String filename, ArrayList varNames) {
    return _simulation.saveVariables(filename, varNames);
  }

  public boolean _saveText(String filename, String text) {
    return _simulation.saveText(filename, text);
  }

  public boolean _saveText(String filename, StringBuffer text) {
    return _simulation.saveText(filename, text);
  }

    public boolean _readState(String filename) {
        return _simulation.readState(filename);
    }

    public boolean _readVariables(String filename, String varList) {
        // Both overloads pass a null URL, so only the file name identifies the source.
        return _simulation.readVariables(filename, (URL) null, varList);
    }

    public boolean _readVariables(String filename, ArrayList varNames) {
        return _simulation.readVariables(filename, (URL)null, varNames);
    }
    public String _readText (String filename) {
        return _simulation.readText(filename);
    }
    public boolean _setVariables(String filename, String format, String varList) {
        return _simulation.setVariables(filename, format, varList);
    }
    public boolean _setVariables(String statements) {
        return _simulation.setVariables(statements);
    }
    public String _getVariables(String varNames) {
        return _simulation.getVariable(varNames);
    }

    public void _clearView () {
        // _clearView only reinitializes the view, while _resetView resets it first.
        if (_view!=null) _view.initialize();
    }
    public void _resetView () {
        if (_view!=null) { _view.reset(); _view.initialize(); }
    }

  public void _onExit() {
    // External applications are told to quit before the view's exit handling runs; unlike the
    // print methods, this assumes the view is non-null.
    _external.quit();
    _view.onExit();
  }

  // ---------------------------------------------------
  // methods called from the interface (protected and private)
  // ---------------------------------------------------

  public void _resetSolvers() {
    _external.resetIC();
  }

  public void _resetIC() {
    // Resetting initial conditions means resetting the external handler's state; no local solver
    // is involved.
    _resetSolvers();
  }

  /**
   * The command to run prior to invoking an external application.
   */
  public String _externalInitCommand(String xmlID) {
    String name = new StringBuffer().toString();
    return name;
  }

  /* ---------------------------------------------------
   The methods that exchange values with the external application
   ---------------------------------------------------
  */
  /**
   * It sets the values to the external application.
   * 
   * @param reset
   *          if true the simulation has been reseted
   */
  public synchronized void _externalSetValues(boolean reset,
      ExternalApp extApp) {
  }

  /**
   * It gets the values from the external application.
   * 
   * @param reset
   *          if true, the simulation has just been reseted
   */
  public synchronized void _externalGetValues(boolean reset,
      ExternalApp extApp) {
  }

  /**
   * It gets the values from the external application and updates the view.
   * 
   * @param reset
   */
  public synchronized void _externalGetValuesAndUpdate(boolean reset,
      ExternalApp extApp) {
    _externalGetValues(reset, extApp);
    // The values are pulled first, so update recomputes the derived fields and labels from fresh
    // data.
    _simulation.update();
  }

  /*
   * Management of the external applications methods
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // ---------------------------------------------------
  // Variable declaration
  // ---------------------------------------------------

  // variables (including inputs)
  public double       range     = 200.0;             // double
  /**
   * Field initializers run in source order, so range must come first; with range 200 the plot
   * spans -100 to 100 on both axes.
   */
  public double       xmin      = -range / 2.0;
  public double       xmax      = range / 2.0;
  public double       ymin      = -range / 2.0;
  public double       ymax      = range / 2.0;
  public double       t         = 0.0;               // double
  public double       dt        = 0.05;              // double
  /**
   * With range 200 this is 5, the margin that _method_for_Text_x uses to inset the time text.
   */
  public double       size      = range / 40.0;
  public int          npt       = 1000;
  public double       stroke    = 2.0;               // double
  public int          key       = 0;
  public int          showt     = 0;
  public int          showb     = 0;
  public int          count     = 0;
  public String       filename  = "funcplot";
  public double       k         = .05 * Math.PI;     // double
  public double       w         = .4 * Math.PI;      // double
  public double       A1        = range / 5.0;
  public double       A2        = A1;                // double
  public double       A         = A1;                // double
  public double       g         = 9.8;               // double
  public double       pi        = Math.PI;           // double
  public String       var       = "x";
  public String       fx        = var;
  public String       fy        = "40*sin(pi/20*x-pi/5*t)";
  public String       fx1       = var;
  public String       fy1       = "40*sin(pi/20*x-pi/5*t)";      // graph 1
  public String       fx2       = var;
  public String       fy2       = "40*sin(pi/20*x+pi/5*t)";  // graph 2
  public String       fx3       = var;
  public String       fy3       = "40*sin(pi/20*x-pi/5*t)+40*sin(pi/20*x+pi/5*t)";           // graph 3
  public String       l_play    = "play";
  public String       l_pause   = "pause";
  public String       l_reset   = "reset";
  public String       l_init    = "initialize";
  /**
   * The play/pause label starts as the same String object as l_play, and playpause tests that
   * identity.
   */
  public String       label     = l_play;
  public String       l_step    = "step";
  public String       title     = "wave superposition";
  public String       xtitle    = "x(m)";
  public String       ytitle    = "";
  public String       tlabel    = "";
  public boolean      show1     = true;              // boolean
  public boolean      show2     = true;              // boolean
  public boolean      show3     = true;              // boolean
  /**
   * Selects which of the three curves (fx1/fy1, fx2/fy2, fx3/fy3) the shared fx and fy fields
   * edit.
   */
  public String       id        = "1";               // SVariable (of ComboBox)
  public String       msg       = "";
  public int          n         = 3;
  /**
   * Holds the values 1 through n, rebuilt whenever changeN runs.
   */
  public double[]     i         = { 1, 2, 3 };

    public void _initialization1(){
        t = 0;           //set the initial time
        msg = " [space]: play/pause, [r]:reset,  [t]:initialize; [h]: hide/show toolbar, [<-]/[->]: step back/forward";
        // The save hint is added only outside an applet, matching the guard on the S key in
        // action.
        if (!_isApplet()) msg += ", [s]:save as gif ";
    }

    public void _evolution1(){
        // A negative dt moves the time backward; the left arrow in action relies on this.
        t = t + dt;     //increase the time
    }

    public void _constraints1(){
        // Truncates toward zero to one decimal place: t=1.27 gives (int)12.7=12, then 1.2, so the
        // label reads "t=1.2 s".
        tlabel = "t="+(int)(t*10.0)/10.0+" s";
        // An empty expression hides its curve, and any other text shows it again, so clearing a
        // text field removes the graph.
        if ("".equals(fy1)) show1 = false; else show1 = true;
        if ("".equals(fy2)) show2 = false; else show2 = true;
        if ("".equals(fy3)) show3 = false; else show3 = true;
    }
    //Internationalization START
     public void zh_tw(){
        l_play = "\u013d\u02dd\u00a9\u0144";
        l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
        l_reset = "\u00ad\u00ab\u0142]";
        l_pause = "\u013d\u010c\u00b0\u00b1";
        l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
        // Points label at the new l_play object so the identity test in playpause still matches; a
        // later reset() restores the English labels.
        label = l_play;
        _initialize();
     }
     public void locale(String language){
        // Only "zh_tw" is recognized; any other language leaves the labels unchanged.
        if (language.equals("zh_tw")) zh_tw();
        //add any locale you want
     }
     public void playpause(){
        // Compares by reference rather than content, so label must always be assigned directly
        // from l_play or l_pause.
        if (label == l_play){
              label = l_pause;
              _play();
        }
        else{
              label = l_play;
              _pause();
        }
     }
     //Internationalization END
     
     GregorianCalendar calendar = new GregorianCalendar();
     /**
      * Rebuilt on each save from a calendar created once with the model, so every save in a run
      * uses the same date.
      */
     String date;
     public void action(){ 
    	 // The first else belongs to the inner playing test, so space toggles play and pause; the
    	 // chained else-if belongs to the key test.
    	 if(key==' ') if(_isPlaying()) _pause(); else _play();
     else if(key==KeyEvent.VK_LEFT){
   	  // Steps backward by running one step with a negative dt, then makes dt positive again; with
   	  // dt=0.05, t drops by 0.05 and dt returns to 0.05.
   	  dt = -Math.abs(dt);
   	  _step();
   	  dt = Math.abs(dt);
    }else if(key==KeyEvent.VK_RIGHT){
   	  _step();
    }else if(key=='R'){
   	  _reset();
    }else if(key=='T'){
   	  _initialize();
    }else if(key=='H'){
   	  // Toggles between 0 and 1, and any other value becomes 1; the toolbar panel is visible only
   	  // at 1.
   	  showb=(showb==1)?0:1;
    }else if(key=='S' && !_isApplet()){
   	  // Calendar.MONTH counts from zero, and the three parts are joined without separators or
   	  // padding.
   	  date = calendar.get(Calendar.YEAR)+""+calendar.get(Calendar.MONTH)+""+calendar.get(Calendar.DAY_OF_MONTH);
   	  filename = "curve"+date+"_"+count+".gif";
   	  // Raising the counter gives each save in the same run a different file name until reset()
   	  // sets it back to 0.
   	  count++;
   	  this._saveImage(filename, "PlottingPanel");
     }
     }
     
     public void changeFunc(){
    	 // Copies the edited pair into the slot chosen by id; any id other than "1", "2" or "3"
    	 // changes nothing.
    	 if(id.compareTo("1")==0){
    		fx1 = fx;
    		fy1 = fy;  
    		}else if(id.compareTo("2")==0){
    			fx2 = fx;
        		fy2 = fy;  
    		}else if(id.compareTo("3")==0){
    			fx3 = fx;
        		fy3 = fy; 
    		}
     }
     public void changeID(){
    	 // The reverse of changeFunc: loads the selected slot into the edit fields so the text
    	 // fields show that curve.
    	 if(id.compareTo("1")==0){
    		fx = fx1;
    		fy = fy1;  
    		}else if(id.compareTo("2")==0){
    			fx = fx2;
        		fy = fy2;  
    		}else if(id.compareTo("3")==0){
    			fx = fx3;
        		fy = fy3; 
    		}
     }
     public void changeN(){
    	 // Clamps n to at least 1, so n=0 gives n=1 and i={1}, while n=4 gives {1,2,3,4}.
    	 if(n<1) n = 1;
    	 i = new double[n]; 
    	 for(int j=0; j<n; j++){
    	 i[j] = j+1;
    	 }
     }
     public void _method_for_PlottingPanel_keyAction() {
           action();
        }
        public double _method_for_Arrowhline_sizex() {
                return xmax-xmin;
        }
        public boolean _method_for_Arrowhline_visible() {
                // The horizontal axis arrow is hidden when either y bound is exactly zero; with
                // the defaults, -100*100 is nonzero, so it shows.
                return ymin*ymax != 0;
        }
        public double _method_for_Text_x() {
                // Places the text one size from the left edge: -100+5 gives -95 with the defaults.
                return xmin+size;
        }
        public boolean _method_for_Text_visible() {
                return showt == 1;
        }
        public double _method_for_Arrowyline_sizey() {
                return ymax-ymin;
        }
        public boolean _method_for_Arrowyline_visible() {
                // The same test as for the horizontal axis, applied to the x bounds.
                return xmin*xmax != 0;
        }
        public boolean _method_for_Panel_visible() {
                return showb == 1;
        }
        public void _method_for_ComboBox_action() {
        changeID();

        }
        public void _method_for_TextFieldfx_action() {
        changeFunc();

        }
        public void _method_for_TextFieldFy_action() {
        changeFunc();

        }
        public void _method_for_NumberFieldn_action() {
        changeN();

        }


  // ---------------------------------------------------
  // method to reset all variables to initial value
  // ---------------------------------------------------
  public synchronized void reset() {
    // Repeats the field initializers in the same order, so derived values such as xmin, size and
    // A1 are computed from the restored range.
    range = 200.0;
    xmin = -range / 2.0;
    xmax = range / 2.0;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 40.0;
    npt = 1000;
    stroke = 2.0; // double
    key = 0;
    showt = 0;
    showb = 0;
    count = 0;
    filename = "funcplot";
    k = .05 * Math.PI; // double
    w = .4 * Math.PI; // double
    A1 = range / 5.0;
    A2 = A1; // double
    A = A1; // double
    g = 9.8; // double
    pi = Math.PI; // double
    var = "x";
    fx = var;
    fy = "40*sin(pi/20*x-pi/5*t)";
    fx1 = var;
    fy1 = "40*sin(pi/20*x-pi/5*t)"; // graph 1
    fx2 = var;
    fy2 = "40*sin(pi/20*x+pi/5*t)"; // graph 2
    fx3 = var;
    fy3 = "40*sin(pi/20*x-pi/5*t)+40*sin(pi/20*x+pi/5*t)"; // graph 3
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = l_play;
    l_step = "step";
    title = "wave superposition";
    xtitle = "x(m)";
    ytitle = "";
    tlabel = "";
    show1 = true; // boolean
    show2 = true; // boolean
    show3 = true; // boolean
    id = "1";    // SVariable (of ComboBox)
    msg = "";
    n = 3;
    // A fresh array is built here, so any array created by changeN is dropped.
    i = new double[] { 1, 2, 3 };
  }

  /**
   * Method to initialize the variables
   */
  public synchronized void initialize() {
      // Sets t and the help message first, then resets the external handler's initial conditions.
      _initialization1();
      _resetSolvers();
    // Now variables are ready to start iteration
  }

  /**
   * Evolution method. These are the equations that change the values of the
   * state variables
   */
  public synchronized void step() {
      // Each simulation step advances the time once, by dt.
      _evolution1();
  }

  /**
   * Update Method. This is for setting variables to values that depend on the
   * state variables.
   */
  public synchronized void update() {
      // Recomputes the time label and the curve visibility from the current fields after every
      // change of state.
      _constraints1();
  }

} // end of tellalix_2 class
