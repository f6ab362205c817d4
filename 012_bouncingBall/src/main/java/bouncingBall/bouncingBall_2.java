package bouncingBall;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;

public class bouncingBall_2 implements Model, ExternalClient {
  // The simulation and view objects
  public bouncingBallSimulation  _simulation= null;
  public bouncingBallView        _view= null;
  public bouncingBall_2          _model= this;
  private String []             __theArguments= null;
  static LauncherApplet __theMainApplet= null; // static since it is shared by all models
  private LauncherApplet __theApplet= null; // the applet that launched this
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATS1:0 ***
  public MethodWithOneParameter __initMethod= null;
  private ExternalAppsHandler _external= new ExternalAppsHandler(this);
// *** End   protected section *** DOWHATS1:0 ***

// *** Begin field information - EJS will NOT modify this ***
// _____ Begin subsection _externals ________________________________________________
  public synchronized void _externalSetValues (boolean _local, ExternalApp _theApp) {
  } // externalSetValues (...)

  public synchronized void _externalGetValues (boolean _local, ExternalApp _theApp) {
  } // externalGetValues (...)

  public synchronized void _externalGetValuesAndUpdate (boolean _local, ExternalApp _theApp) {
    _externalGetValues(_local,_theApp);
    _simulation.update();
  } // externalGetValuesAndUpdate (...)

  public String _externalInitCommand (String _command) {
    StringBuffer _data= new StringBuffer();
    return _data.toString(); // by default return empty
  } // _externalInitCommand (...)

// _____ End   subsection _externals ________________________________________________

// _____ Begin subsection _publicvar ________________________________________________
  public double range= 200.0;
  public double xmin= -range/2.0;
  public double xmax= range/2.0;
  public double ymin= -range/2.0;
  public double ymax= range/2.0;
  public double t= 0.0;
  public double dt= 0.05;
  public double size= range/20.0;
  public int npt= 1000;
  public double x= 0.0;
  public double y= 0.0;
  public double vx= 0.0;
  public double vy= 0.0;
  public double g= 9.8;
  public String l_play= "play";
  public String l_pause= "pause";
  public String l_reset= "reset";
  public String l_init= "initialize";
  public String label= "pause";
  public String l_step= "step";
// _____ End   subsection _publicvar ________________________________________________

// _____ Begin subsection _ODE1 ________________________________________________
  private _ODE_evolution1 _ODEi_evolution1;
// _____ End   subsection _ODE1 ________________________________________________

  // cached class of the RK4 solver, loaded on first use
  static Class rk4Class;

// *** End   field information - EJS will NOT modify this ***

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:1 ***

// *** End   protected section *** DOWHATSPROTECTED1:1 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

/**
 * This is the main method for the Java application
 */
  public static void main (String[] args) {
    new bouncingBall_2(args);
  }

  /**
   * Constructor for stand-alone execution
   * @param _arguments String[]
   */
  public bouncingBall_2 (String[] _arguments) {
    this((String) null,(Frame) null,(URL) null,(LauncherApplet) null,_arguments);
  }

  /**
   * Constructor that runs the simulation
   * @param _windowTitle String
   * @param _windowParent Frame
   * @param _codebase URL
   * @param _applet LauncherApplet
   * @param _arguments String[]
   */
  public bouncingBall_2 (String _windowTitle,Frame _windowParent,URL _codebase,LauncherApplet _applet,String[]  _arguments) {
    __theArguments= _arguments;
    __theApplet   = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
      ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // Create the simulation
    _simulation= new bouncingBallSimulation(this,_windowTitle,_windowParent,_codebase);
    _view= (bouncingBallView) _simulation.getView(); // needed for log messages
  }
// *** End non-modifiable section *** Do not edit or EJS may not work properly ***

  /**
   * Gets the current view
   * @return View
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the current simulation
   * @return Simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Gets the current applet
   * @return LauncherApplet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

// This block has the shortcut methods that delegate the calls to the simulation.
  public void _play ()
       { _simulation.play(); } // play

  public void _pause ()
       { _simulation.pause(); } // pause

  public void _step ()
       { _simulation.step(); } // step

  public void _setFPS (int _fps)
       { _simulation.setFPS(_fps); } // setFPS

  public void _setDelay (int _delay)
       { _simulation.setDelay(_delay); } // setDelay

  public void _reset ()
       {
         _external.reset();
         _simulation.reset();
         if (__initMethod!=null) __initMethod.invoke(0,this);
       } // reset

  public void _initialize ()
       {
         _external.reset();
         _simulation.initialize();
       } // initialize

  public void _alert (String _objName, String _windowTitle, String _text)
       { // Shows the info text in an alert frame
         if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_objName),_text,_windowTitle,JOptionPane.INFORMATION_MESSAGE);
         else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_text,_windowTitle,JOptionPane.INFORMATION_MESSAGE);
       } // alert

  public void _print (String _text)
       { // write information to the console
         if (_view!=null) _view.print(_text);
         else System.out.print(_text);
       } // print

  public void _println (String _text)
       { // write information to the console with a line-feed
         if (_view!=null) _view.println(_text);
         else System.out.println(_text);
       } // println

  public void _println()
       { // write information to the console with a line-feed
         if (_view!=null) _view.println();
         else System.out.println();
       } // println

  public void _clearMessages()
       { // clear the console
         if (_view!=null) _view.clearMessages();
       } // clearMessages

  public String _format(double value, String pattern)
       { // returns a string representation of the value using the pattern
         return new DecimalFormat(pattern).format(value);
       } // format

  public String _getParameter (String _param)
       { // get the parameter's value, either from the html page or from the command line
         if (__theApplet!=null) return __theApplet.getParameter(_param);
         if (__theArguments==null) return null;
         for (int i=0; i<__theArguments.length; ++i)
           if (__theArguments[i].equals("-"+_param) && i+1<__theArguments.length) return __theArguments[i+1];
         return null;
       } // getParameter

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused() { return _simulation.isPaused(); }

  public boolean _isApplet() { return (__theApplet!=null); }

  public void _setParentComponent(String _name)
       { _simulation.setParentComponent(_name); } // setParentComponent

  public boolean _saveImage (String _fileName, String _componentName)
       { return _simulation.saveImage(_fileName,_componentName); }

  public boolean _saveState (String _fileName)
      { return _simulation.saveState(_fileName); }

  public boolean _saveVariables (String _fileName, String _varNames)
      { return _simulation.saveVariables(_fileName,_varNames); }

  public boolean _saveVariables (String _fileName, ArrayList _varNames)
      { return _simulation.saveVariables(_fileName,_varNames); }

  public boolean _saveText(String _fileName, String _text)
    { return _simulation.saveText(_fileName,_text); }

  public boolean _saveText(String _fileName, StringBuffer _text)
    { return _simulation.saveText(_fileName,_text); }

  public boolean  _readState(String _fileName)
    { return _simulation.readState(_fileName); }

  public boolean _readVariables(String _fileName,String _varNames)
    { return _simulation.readVariables(_fileName,(java.net.URL) null, _varNames); }

  public boolean _readVariables(String _fileName, ArrayList _varNames)
    { return _simulation.readVariables(_fileName,(java.net.URL) null, _varNames); }

  public String _readText(String _fileName)
    { return _simulation.readText(_fileName); }

  public boolean _setVariables(String _textData, String _varNames, String _separator)
       { return _simulation.setVariables(_textData, _varNames, _separator); }

  public boolean _setVariables(String _statements)
       { return _simulation.setVariables(_statements); }

  public String _getVariables(String _NameList)
       { return _simulation.getVariable(_NameList); }

  public void _clearView()
       {  if (_view!=null) _view.initialize();  }

  public void _resetView()
       { if (_view!=null) { _view.reset(); _view.initialize(); }  }

  public void _onExit() {
	_external.quit();
    _view.onExit();
  } // onExit

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

// _____ Begin subsection _ODE_methods1 ________________________________________________
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  } // resetSolvers

  public void _resetIC() {
    _resetSolvers();
  } // resetIC
// _____ End   subsection _ODE_methods1 ________________________________________________

// *** End   non-modifiable section ***

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:2 ***

// *** End   protected section *** DOWHATSPROTECTED1:2 ***

// _____ Begin subsection _evolution_methods1 ________________________________________________
  public void _initialization1() {
			x = 0;
			y = 0;
  } // end user block
// _____ End   subsection _evolution_methods1 ________________________________________________

// _____ Begin subsection _user_methods1 ________________________________________________
  public void _constraints1() {
			// bounce off the side walls
			if (x>xmax &&vx>0) {
				x = 2*xmax-x;
				vx = -vx;
			} else if (x<xmin&&vx<0) {
				x = 2*xmin-x;
				vx = -vx;
			}
  } // end user block
// _____ End   subsection _user_methods1 ________________________________________________

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:3 ***

public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label = l_play;
    _initialize();
}

public void locale(String lang) {
    // Call the right function when user changes language
    if (lang.equals("zh_tw")) {
        zh_tw();
    }
}

public void playpause() {
    // Change label and call _play() if at paused status. 
    if (label == l_play) {
        label = l_pause;
        _play();
    } else {
        label = l_play;
        _pause();
    }
}

public void _method_for_reset_action() {
// generated method to call a model command
_reset();
}

public void _method_for_initialize_action() {
// generated method to call a model command
_initialize();
}

public void _method_for_playpause_action() {
// generated method to call a model command
playpause();
}

// *** End   protected section *** DOWHATSPROTECTED1:3 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

  /**
   * Creates the model variables
   */
  public synchronized void reset() {
    // variable declaration
    range= 200.0;
    xmin= -range/2.0;
    xmax= range/2.0;
    ymin= -range/2.0;
    ymax= range/2.0;
    t= 0.0;
    dt= 0.05;
    size= range/20.0;
    npt= 1000;
    x= 0.0;
    y= 0.0;
    vx= 0.0;
    vy= 0.0;
    g= 9.8;
    l_play= "play";
    l_pause= "pause";
    l_reset= "reset";
    l_init= "initialize";
    label= "pause";
    l_step= "step";

    // ODE evolution instances
    _ODEi_evolution1 = new _ODE_evolution1();

// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:4 ***

// *** End   protected section *** DOWHATSPROTECTED1:4 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  }// reset

  /**
   * Initializes the model
   */
  public synchronized void initialize() {
    // init evolution1
    _initialization1();
    _resetSolvers();

// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:5 ***

// *** End   protected section *** DOWHATSPROTECTED1:5 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  }// initialize

  /**
   * Performs one step of the simulation
   */
  public synchronized void step() {
    // step evolution1
    _ODEi_evolution1.step();

// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:6 ***

// *** End   protected section *** DOWHATSPROTECTED1:6 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  }// step

  public synchronized void update() {
    _constraints1();
  }
// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ***

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:7 ***

// *** End   protected section *** DOWHATSPROTECTED1:7 ***

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    }
    catch(java.lang.ClassNotFoundException e) {
      throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
    }
  }
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:8 ***

// *** End   protected section *** DOWHATSPROTECTED1:8 ***

    /** The independent variable values for the ODEs */
    private double _t;
    /** The dependent variable values for the ODEs */
    private double _x;
    private double _y;
    private double _vy;

    /**
     * Creates the ODE
     */
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    /**
     * Initializes the arrays for the dependent variables and rates
     */
    private void initArrays() {
      __state = new double[4];
    }

    /**
     * Sets the ODE solver and resets it
     */
    void resetSolver() {
      int index_ = 0;
      __state[index_++] = x; // 0
      __state[index_++] = y; // 1
      __state[index_++] = vy; // 2
      __state[index_++] = t; // 3
      __solver = new ODEBisectionEventSolver(this, bouncingBall_2.rk4Class==null? (bouncingBall_2.rk4Class = bouncingBall_2.loadClass("org.opensourcephysics.numerics.RK4")): bouncingBall_2.rk4Class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }

    /**
     * Performs one time step
     */
    void step() {
      __solver.setStepSize(dt);
      // copies the variables into the state
      int index_ = 0;
      __state[index_++] = x; // 0
      __state[index_++] = y; // 1
      __state[index_++] = vy; // 2
      __state[index_++] = t; // 3
      __solver.step();
      // feeds back the variables
      index_ = 0;
      x = __state[index_++]; // 0
      y = __state[index_++]; // 1
      vy = __state[index_++]; // 2
      t = __state[index_++]; // 3
    }

    /**
     * Public method used by the solver
     */
    public double[] getState() {
      return __state;
    }

    /**
     * This evaluates the rates
     */
    public void getRate(double[] _state_,double[] _rate_) {
        // update the dependent and independent variables
        int index_ = 0;
        _x = _state_[index_++]; // 0
        _y = _state_[index_++]; // 1
        _vy = _state_[index_++]; // 2
        _t = _state_[index_++]; // 3
        // update the rates
        index_ = 0;
        _rate_[index_++] = _ODE_evolution1_1(_x, _y, _vy, _t);
        _rate_[index_++] = _ODE_evolution1_2(_x, _y, _vy, _t);
        _rate_[index_++] = _ODE_evolution1_3(_x, _y, _vy, _t);
        _rate_[index_++] = 1;
    }

    private double _ODE_evolution1_1(double x,double y,double vy,double t) {
      return vx;
    }

    private double _ODE_evolution1_2(double x,double y,double vy,double t) {
      return vy;
    }

    private double _ODE_evolution1_3(double x,double y,double vy,double t) {
      return -g;
    }

    private class _ODE_evolution1_Event1 implements StateEvent {

      public double getTolerance() {
        return 0.001;
      }

      public double evaluate(double[] _state_) {
        // deliver the dependent and independent variables
        int index_ = 0;
        _x = _state_[index_++]; // 0
        _y = _state_[index_++]; // 1
        _vy = _state_[index_++]; // 2
        _t = _state_[index_++]; // 3
        return userEvaluate(_x, _y, _vy, _t);
      }

      public double userEvaluate(double x,double y,double vy,double t) {
	return y-ymin;
      }

      public boolean action() {
        // deliver the dependent and independent variables
        int index_ = 0;
        x = __state[index_++]; // 0
        y = __state[index_++]; // 1
        vy = __state[index_++]; // 2
        t = __state[index_++]; // 3
        // execute the action
	vy = -vy;
        // feeds back the variables in case they have changed
        index_ = 0;
        __state[index_++] = x; // 0
        __state[index_++] = y; // 1
        __state[index_++] = vy; // 2
        __state[index_++] = t; // 3
        return true;
      }
    }
  }
// *** End   non-modifiable section ***
}// end of class

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:9 ***
// *** End   protected section *** DOWHATSPROTECTED1:9 ***
