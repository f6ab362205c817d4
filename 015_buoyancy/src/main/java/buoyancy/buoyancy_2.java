package buoyancy;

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

public class buoyancy_2 implements Model, ExternalClient {
  public buoyancySimulation _simulation = null;
  public buoyancyView _view = null;
  public buoyancy_2 _model = this; // References this model
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  /** Optional method invoked after a reset */
  public MethodWithOneParameter __initMethod = null;

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * The derived values below are computed once from these defaults. reset() recomputes them in the
   * same order.
   */
  public double range = 40; // $Model variable init:40
  public double xmin = -range/2; // $Model variable
  public double xmax = range/2; // $Model variable
  public double ymin = -range/2; // $Model variable
  public double ymax = range/2; // $Model variable
  public double t = 0; // $Model variable
  public double dt = 0.05; // $Model variable init:0.05
  public double size = range/20; // $Model variable
  public double size2 = size/2; // $Model variable
  public double stroke = 2; // $Model variable init:2
  public int npt = 400; // $Model variable init:400
  public double width = 4*size; // $Model variable
  public double width2 = width/2; // $Model variable
  public double height = width; // $Model variable
  public double height2 = height/2; // $Model variable
  public boolean out = true; // $Model variable init:true
  public double zero = 0; // $Model variable init:0
  public double Fbu = 0; // $Model variable init:0
  public double Fbd = 0; // $Model variable init:0
  public int n = 7; // $Model variable init:7
  /**
   * n must be at least 2, or the spacing divides by zero.
   */
  public double dx = width/(n-1); // $Model variable
  public double[] xp; // $Model variable
  public double fcst = 0.05; // $Model variable init:0.05
  public double[] yp; // $Model variable
  public double[] ypf; // $Model variable
  public double[] ypf2; // $Model variable
  public double dy = height/(n-1); // $Model variable
  public double dyf = 0; // $Model variable init:0
  public double[] xpl; // $Model variable
  public double[] xpr; // $Model variable
  public boolean[] showy; // $Model variable
  public boolean show = true; // $Model variable init:true
  public double h0 = 0.5*range; // $Model variable
  public double level = h0; // $Model variable
  public double cst = 0.125; // $Model variable init:0.125
  public double x = 0; // $Model variable init:0
  public double y = ymax/3; // $Model variable
  public double vx = 0; // $Model variable init:0
  public double vy = 0; // $Model variable init:0
  public double rho0 = 1; // $Model variable init:1
  public double rho = 0.5; // $Model variable init:0.5
  public double g = 10; // $Model variable init:10
  public double b = 0.5; // $Model variable init:0.5
  public double ay = 0; // $Model variable init:0
  public String l_play = "play"; // $Model variable init:play
  public String l_pause = "pause"; // $Model variable init:pause
  public String l_reset = "reset"; // $Model variable init:reset
  public String l_init = "initialize"; // $Model variable init:initialize
  public String label = l_play; // $Model variable init:l_play
  public String l_step = "step"; // $Model variable init:step
  public String l_rho0 = "liquid density=0.00"; // $Model variable init:liquid density=0.00
  public String l_rho = "object density=0.00"; // $Model variable init:object density=0.00
  public String l_title = "y(black),red(vy),blue(ay)"; // $Model variable init:y(black),red(vy),blue(ay)
  public String l_showB = "show BF"; // $Model variable init:show BF

  private _ODE_evolution1 _ODEi_evolution1;

  public static void main(String[] _args) {
    new buoyancy_2(_args); // Will start the application
  } // end of main

  /** Constructor that creates an instance of this EJS program */
  public buoyancy_2(String[] _argums) {
    this(null, null, null, null, _argums);
  } // end of constructor

  /** Constructor that creates an instance of this EJS program */
  public buoyancy_2(String _subprogram, final Frame _parentFrame, final URL _codebase, LauncherApplet _theApplet, String[] _argums) {
    __theArguments = _argums;
    __theApplet = _theApplet;
    {
      NumberFormat format = NumberFormat.getInstance();
      if(format instanceof DecimalFormat)((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new buoyancySimulation(this, _subprogram, _parentFrame, _codebase); // Creates the Simulation
    _view = (buoyancyView) _simulation.getView(); // Gets the View created by the Simulation
  } // end of constructor

  /**
   * Gets the view
   * @return View the view
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the simulation
   * @return Simulation the simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /** @return the Applet for this model or null if not an Applet */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /** Plays the animation */
  public void _play() {
    _simulation.play();
  }

  /** Pauses the animation */
  public void _pause() {
    _simulation.pause();
  }

  /** Executes one step only */
  public void _step() {
    _simulation.step();
  }

  /**
   * Sets the frames per second.
   * @param _fps int
   */
  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }

  /**
   * Sets the delay between frames.
   * @param _delay int
   */
  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }

  /** Resets the simulation */
  public void _reset() {
    // External apps are reset before the simulation. The optional init hook runs last, after the
    // variables are back at their defaults.
    _external.reset();
    _simulation.reset();
    if(__initMethod != null) __initMethod.invoke(0, this);
  }

  /** Initializes the simulation */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Shows an alert dialog
   *
   * @param _viewName - can be null
   * @param _title   String containing the title bar
   * @param _header  String containing the message
   */
  public void _alert(String _viewName, String _title, String _header) {
    if(_view != null) {
      JOptionPane.showMessageDialog(_view.getVisual(_viewName),
      _header,
      _title,
      JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(),
      _header,
      _title,
      JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Prints a message to the messages text area only if the view is active
   *
   * @param _text String
   */
  public void _print(String _text) {
    if(_view != null) {
      _view.print(_text);
    } else {
      System.out.print(_text);
    }
  }

  /**
   * Prints a message to the messages text area only if the view is active
   * and goes to next line
   *
   * @param _text String
   */
  public void _println(String _text) {
    if(_view != null) {
      _view.println(_text);
    } else {
      System.out.println(_text);
    }
  }

  /**
   * Goes to next line in the messages text area only if the view is active
   */
  public void _println() {
    if(_view != null) {
      _view.println();
    } else {
      System.out.println();
    }
  }

  /**
   * Clears all messages in the view
   */
  public void _clearMessages() {
    if(_view != null) {
      _view.clearMessages();
    }
  }

  /**
   * Gets a formatted string using the a format pattern
   * @param _x double
   * @param _pattern String
   * @return String
   */
  public String _format(double _x, String _pattern) {
    return new DecimalFormat(_pattern).format(_x);
  }

  /**
   * This method returns the value of a parameter sent to the simulation.
   * If running as an application, the parameter is the sequence -nameofparameter value
   * If running as an applet, the parameter is the normal html tag
   *
   * @param _name String the name of the parameter
   * @return String the value of the parameter as a String
   */
  public String _getParameter(String _name) {
    if(__theApplet != null) {
      return __theApplet.getParameter(_name);
    }

    if(__theArguments == null) {
      return null;
    }

    for(int j = 0; j<__theArguments.length; j++) {
      // The name must appear as "-name" followed by a value. The first match wins, and a trailing
      // flag with no value is ignored.
      if(__theArguments[j].equals("-"+_name)&&j+1<__theArguments.length) {
        return __theArguments[j+1];
      }
    }
    return null;
  }

  /** This method returns the arguments sent to the simulation */
  public String[] _getArguments() {
    return __theArguments;
  }

  /**
   * Returns a boolean indicating if the simulation is running
   * @return boolean
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  /** Returns a boolean indicating if the simulation is paused */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  /** Returns a boolean indicating if the simulation is running as an Applet */
  public boolean _isApplet() {
    return __theApplet != null;
  }

  /*
 * Sets the parent component for this simulation
 */
  public void _setParentComponent(String _viewName) {
    _simulation.setParentComponent(_viewName);
  }

  /* ------------------------------------------------------------------------------------------------------------------------------
 * Methods to save and read data
 * ------------------------------------------------------------------------------------------------------------------------------ */
  /**
   *
   * Saves an image to a given file
   * @param filename - can be null
   * @param elementName - the image format
   * @return boolean true if successfully done
   *
   */
  public boolean _saveImage(String filename, String elementName) {
    return _simulation.saveImage(filename, elementName);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String filename, String variables) {
    return _simulation.saveVariables(filename, variables);
  }

  public boolean _saveVariables(String filename, ArrayList list1) {
    return _simulation.saveVariables(filename, list1);
  }

  public boolean _saveText(String filename, String text) {
    return _simulation.saveText(filename, text);
  }

  public boolean _saveText(String filename, StringBuffer text) {
    return _simulation.saveText(filename, text);
  }

  /**
   * Reads the state from a given file
   * @param filename - can be null
   * @return boolean true if successfully done
   */
  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables(String filename, String variables) {
    return _simulation.readVariables(filename, (URL) null, variables);
  }

  public boolean _readVariables(String filename, ArrayList list1) {
    return _simulation.readVariables(filename, (URL) null, list1);
  }

  public String _readText(String filename) {
    return _simulation.readText(filename);
  }

  /* ------------------------------------------------------------------------------------------------------------------------------
 *    METHODS TO DEAL WITH VARIABLES
 * ------------------------------------------------------------------------------------------------------------------------------ */
  /**
   * Sets the values of variables
   * @param names - a comma separated list of variables needing values
   * @param values - a comma separated list of values to be assigned to those variables
   * @param separator - the separator to be used
   * @return boolean true if successfully done
   */
  public boolean _setVariables(String names, String values, String separator) {
    return _simulation.setVariables(names, values, separator);
  }

  /**
   * Sets the values of variables
   * @param statements - the variables and the values to be assigned to them
   * @return boolean true if successfully done
   */
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  /**
   * Gets the value of a variables
   * @param varNames - the variable
   * @return String - the String representation of the variable's value
   */
  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }

  public void _clearView() {
    if(_view != null) _view.initialize();
  }

  public void _resetView() {
    if(_view != null) {
      _view.reset();
      _view.initialize();
    }
  }

  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  /**
   * Resets the differential equation solvers to enable a change in the initial conditions
   */
  public void _resetSolvers() {
    // Rebuilds the solver from the current y, vy and t so edited initial conditions take effect.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Forces the solvers to reset the initial conditions
   */
  public void _resetIC() {
    _resetSolvers();
  }

  /**
   * This is called in case the _model wants to send an especial command
   * to an external app.
   * For instance if the external application is a NetLogo model that is
   * accepting commands only from a particular agent:
   *   return "ask turtle "+index+"[ "+command+" ]";
   * @param command String
   * @return String
   */
  public String _externalInitCommand(String command) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  /**
   * Sets the values of an external application
   * @param forced boolean true to force a send, even if not changed
   * @param external ExternalApp
   */
  public synchronized void _externalSetValues(boolean forced, ExternalApp external) {
  }

  /**
   * Calls the action defined for the _external GetValue event tag
   * @param changed boolean true if there has been a change in the received values
   */
  public synchronized void _externalGetValues(boolean changed, ExternalApp external) {
  }

  /**
   * Calls the action defined for the _external GetValue event tag AND calls the simulation update
   * @param changed boolean true if there has been a change in the received values
   */
  public synchronized void _externalGetValuesAndUpdate(boolean changed, ExternalApp external) {
    this._externalGetValues(changed, external);
    // Received values are processed before the simulation redraws.
    _simulation.update();
  }

  /** Initializes the variables using their initial values */
  public void _initialization1() {
    t = 0; // $Model code for intialization : 000000 $Model dl
    vy = 0; // $Model code for intialization : 000001 $Model dl
    y = ymax/4; // $Model code for intialization : 000002 $Model dl
    // getA reads out as left from before this block, and it may alter level when out is false.
    ay = getA(y, vy); // $Model code for intialization : 000003 $Model dl
    // out is true when the bottom edge is above the surface at ymin+level. The event function and
    // getA both branch on it.
    if(y-height2 > ymin+level) { // $Model code for intialization : 000004 $Model dl
      out = true; // $Model code for intialization : 000005 $Model dl
    } else { // $Model code for intialization : 000006 $Model dl
      out = false; // $Model code for intialization : 000007 $Model dl
    } // $Model code for intialization : 000008 $Model dl
    _view.getElement("Tracey").reset(); // $Model code for intialization : 000012 $Model dl
    _view.getElement("Tracevy").reset(); // $Model code for intialization : 000013 $Model dl
    _view.getElement("Traceay").reset(); // $Model code for intialization : 000014 $Model dl
    // Places n marks evenly across the block width. Example: width 8, n 7 gives dx≈1.333 from x-4
    // to x+4.
    for(int _i = 0; _i<n; _i++) {
      xp[_i] = x-width/2+_i*dx; // $Model code for intialization : 000020 $WhileStatement1
    } // $WhileStatement1

  } // end of initialization()

  /** Executes the pre-defined actions for constraints */
  public void _constraints1() {
    zero = 0; // $Model code for constraints : 000000 $Model dl
    // Floor clamp: the bottom edge may not go below ymin, and the block stops there.
    if(y-height2 < ymin) { // $Model code for constraints : 000001 $Model dl
      y = ymin+height2; // $Model code for constraints : 000002 $Model dl
      vy = 0; // $Model code for constraints : 000003 $Model dl
    } // $Model code for constraints : 000004 $Model dl
    Fbd = 0; // $Model code for constraints : 000005 $Model dl
    if(out) { // $Model code for constraints : 000006 $Model dl
      Fbu = 0; // $Model code for constraints : 000007 $Model dl
    } else { // $Model code for constraints : 000008 $Model dl
      // Upward force at the bottom face is rho0*g times its depth below the surface. It is zero
      // while out.
      Fbu = rho0*g*(ymin+level-y+height2); // $Model code for constraints : 000009 $Model dl
      // The top face is under water only when the bottom is more than height below the surface.
      // Only then does it feel a downward force.
      if(y-height2 < ymin+level-height) { // $Model code for constraints : 000010 $Model dl
        Fbd = rho0*g*(ymin+level-y-height2); // $Model code for constraints : 000011 $Model dl
      } // $Model code for constraints : 000012 $Model dl
    } // $Model code for constraints : 000013 $Model dl
    for(int _i = 0; _i<n; _i++) {
      // Samples the left/right faces from the top (i=0, y+height2) down to the bottom (i=n-1) in
      // steps of height/(n-1).
      yp[_i] = y+height2-_i*height/(n-1); // $Model code for constraints : 000026 $WhileStatement1
      if(yp[_i] < ymin+level) { // $Model code for constraints : 000002 $WhileStatement1
        // Hydrostatic pressure rho0*g*depth, drawn only where the sample is under water and show
        // is on.
        ypf[_i] = rho0*g*(ymin+level-yp[_i]); // $Model code for constraints : 000003 $WhileStatement1
        showy[_i] = show; // $Model code for constraints : 000004 $WhileStatement1
      } else { // $Model code for constraints : 000005 $WhileStatement1
        ypf[_i] = 0; // $Model code for constraints : 000006 $WhileStatement1
        showy[_i] = false; // $Model code for constraints : 000007 $WhileStatement1
      } // $Model code for constraints : 000008 $WhileStatement1
      ypf2[_i] = -ypf[_i]; // $Model code for constraints : 000027 $WhileStatement1
      // Side arrows grow outward from each face by pressure times fcst. Example: depth 4 with
      // rho0=1, g=10 gives 40*0.05 = 2.
      xpr[_i] = x+width2+ypf[_i]*fcst; // $Model code for constraints : 000028 $WhileStatement1
      xpl[_i] = x-width2-ypf[_i]*fcst; // $Model code for constraints : 000029 $WhileStatement1
    } // end while

  } // end of constraints()

  /* Code to accommodate Chinese translations */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144"; // $Model code for zh_tw : 000000 $Model dl
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106"; // $Model code for zh_tw : 000001 $Model dl
    l_reset = "\u00ad\u00ab\u0142]"; // $Model code for zh_tw : 000002 $Model dl
    l_pause = "\u013d\u010c\u00b0\u00b1"; // $Model code for zh_tw : 000003 $Model dl
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107"; // $Model code for zh_tw : 000004 $Model dl
    // Re-pointed after l_play is replaced so the identity check in playpause still matches.
    label = l_play; // $Model code for zh_tw : 000006 $Model dl
    l_title = "y(\u00b6\u00c2),vy(\u00ac\u0151),ay(\u00c2\u0139)"; // $Model code for zh_tw : 000007 $Model dl
    l_rho0 = "\u02dbG\u0139\u00e9\u00b1K\u00ab\u00d7=0.00"; // $Model code for zh_tw : 000009 $Model dl
    l_rho = "\u015e\u00ab\u0139\u00e9\u00b1K\u00ab\u00d7=0.00"; // $Model code for zh_tw : 000010 $Model dl
    l_showB = "\u0139\u0103\u0104\u00dc\u017bB\u00a4O"; // $Model code for zh_tw : 000011 $Model dl
  } // end of zh_tw()

  /** Initializes the locale and calls initialize() */
  public void locale(String _locale) {
    // Only "zh_tw" changes the labels; any other locale keeps the English text. A null locale
    // throws.
    if(_locale.equals("zh_tw")) {
      zh_tw();
    }
    _initialize();
  }

  // End of translation methods


  /** Toggles between playing and pausing, updating the button label */
  public void playpause() {
    // Identity comparison: label must hold the same String object as l_play. Every assignment to
    // label therefore takes it from l_play or l_pause, not from equal text.
    if(label==l_play) {
      label = l_pause;
      this._play();
    } else {
      label = l_play;
      this._pause();
    }
  }

  public double getA(double y, double vy) { // 000072
    // Above the surface the block falls freely; drag and level are not touched.
    if(out) return -g;
    // Each call rebuilds level from the level it leaves behind, so level drifts with every call
    // while submerged. Example at defaults (h0=20, ymin=-20, height2=4) with y=5 and level=20:
    // level = 20-(5-4+20-20)/8 = 19.875.
    level = h0-(y-height2-ymin-level)/8;
    // Fully submerged means the top edge is below the surface at ymin+level. Net acceleration is
    // g*(rho0/rho-1) minus linear drag. Example with rho0=1, rho=0.5, g=10: 10*(2-1) = 10 upward
    // before drag.
    if(y-height2<ymin+level-height) return g*(rho0/rho-1)-b*vy;                          // fully submerged
    // Partly submerged: buoyancy scales with the wetted fraction (ymin+level-(y-height2))/height.
    // Drag is applied only while moving down (vy<0).
    if(vy<0) return g*(rho0*(ymin+level-y+height2)/(rho*height)-1)-b*vy; // partially submerged, moving down
    // Rising or at rest while partly submerged: no drag term.
    return g*(rho0*(ymin+level-y+height2)/(rho*height)-1); // partially submerged, not moving down
  } // end of getA


  /** clear action */
  public void _method_for_clear_action() {
    _view.getElement("Tracey").reset();
    _view.getElement("Tracevy").reset();
    _view.getElement("Traceay").reset();
  }

  /** reset action */
  public void _method_for_reset_action() {
    _reset();
  }

  /** playpause action */
  public void _method_for_playpause_action() {
    playpause();
  }

  public double _method_for_Tank_height() { // 000021
    // The tank spans 4/5 of range, 32 at the default range of 40.
    return (4/5.0) *range;
  }

  public double _method_for_Tank_width() { // 000026
    return (4/5.0) *range;
  }

  public void _method_for_Particle_pressaction() { // 000078
    // Pressing the block zeroes its vertical speed so a drag starts from rest.
    vy = 0;
  }

  public void _method_for_Particle_dragaction() { // 000080
    if(y-height2 < ymin) y = ymin+height2;
    // After a drag, the phase is recomputed from the new position so the solver starts in the
    // right regime.
    out = y-height2 > ymin+level;
    ay = getA(y, vy);
  }

  public void _method_for_Particle_action() { // 000083
    // Clicking the block resumes play if the simulation is paused.
    if(_isPaused()) playpause();
  }

  public double _method_for_BFU_y() { // 000084
    // The base sits below the bottom face by the scaled force length Fbu*fcst.
    return y-height2-Fbu*fcst;
  }

  public boolean _method_for_BFU_visible() { // 000087
    return Fbu > 0&&show;
  }

  public double _method_for_BFD_y() { // 000090
    // The base sits above the top face by Fbd*fcst, with the negative size from the method below
    // pointing back down to the face.
    return y+height2+Fbd*fcst;
  }

  public double _method_for_BFD_sizey() { // 000091
    return -Fbd;
  }

  public boolean _method_for_BFD_visible() { // 000092
    return Fbd > 0&&show;
  }

  public boolean _method_for_Arrowvy_visible() { // 000116
    return vy != 0;
  }

  public boolean _method_for_Arroway_visible() { // 000117
    return ay != 0;
  }

  public boolean _method_for_Traceay_active() { // 000118
    return _isPlaying();
  }

  public boolean _method_for_Traceay_connected() { // 000119
    return _isPlaying();
  }

  public boolean _method_for_Tracey_connected() { // 000120
    // Trace points connect only while playing and after t has advanced.
    return _isPlaying()&&(t > 0);
  }

  public boolean _method_for_Tracevy_connected() { // 000121
    return _isPlaying()&(t > 0);
  }

  /** Method to reset the program variables to their default values */
  public synchronized void reset() { // $Model variable initialization
    range = 40;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = 0.05;
    size = range/20;
    size2 = size/2;
    stroke = 2;
    npt = 400;
    width = 4*size;
    width2 = width/2;
    height = width;
    height2 = height/2;
    out = true;
    zero = 0;
    Fbu = 0;
    Fbd = 0;
    n = 7;
    dx = width/(n-1);
    // Arrays are sized by n here. The constraint and initialization loops run to n, so n may
    // change only together with a call to reset().
    xp = new double[n];
    for(int _i = 0; _i<n; _i++) {
      xp[_i] = 0;
    }
    fcst = 0.05;
    yp = new double[n];
    for(int _i = 0; _i<n; _i++) {
      yp[_i] = 0;
    }
    ypf = new double[n];
    for(int _i = 0; _i<n; _i++) {
      ypf[_i] = 0;
    }
    ypf2 = new double[n];
    for(int _i = 0; _i<n; _i++) {
      ypf2[_i] = 0;
    }
    dy = height/(n-1);
    dyf = 0;
    xpl = new double[n];
    for(int _i = 0; _i<n; _i++) {
      xpl[_i] = 0;
    }
    xpr = new double[n];
    for(int _i = 0; _i<n; _i++) {
      xpr[_i] = 0;
    }
    showy = new boolean[n];
    for(int _i = 0; _i<n; _i++) {
      showy[_i] = false;
    }
    show = true;
    h0 = 0.5*range;
    level = h0;
    cst = 0.125;
    x = 0;
    y = ymax/3;
    vx = 0;
    vy = 0;
    rho0 = 1;
    rho = 0.5;
    g = 10;
    b = 0.5;
    ay = 0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = l_play;
    l_step = "step";
    l_rho0 = "liquid density=0.00";
    l_rho = "object density=0.00";
    l_title = "y(black),red(vy),blue(ay)";
    l_showB = "show BF";
    // Define the differential equation solver for _ODEi_evolution1
    _ODEi_evolution1 = new _ODE_evolution1();
  } // end of reset()

  /** Method to initialize the program */
  public synchronized void initialize() {
    // Variables are set first, then the solver is rebuilt from them.
    this._initialization1();
    this._resetSolvers();
  }

  /** Method to execute one simulation step */
  public synchronized void step() {
    _ODEi_evolution1.step();
  } // end of method step

  /** Method to execute the model with constraints */
  public synchronized void update() {
    this._constraints1();
  } // end of method update()

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException ex) {
      // A missing solver class becomes an Error carrying the original exception as its cause, not
      // a checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }

  static Class rk4Class; // Cached RK4 solver class

  /** Differential equations for the evolution of y and vy */
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _y;
    private double _vy;
    private double _t;

    _ODE_evolution1() { // The constructor
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[3];
    }

    void resetSolver() {
      int __currentIndex = 0;
      // State order is y, vy, t; getRate, evaluate and action index the array in this same order.
      __state[__currentIndex++] = y;
      __state[__currentIndex++] = vy;
      __state[__currentIndex++] = t;
      // The RK4 class is looked up once and cached in rk4Class for later solver rebuilds.
      __solver = new ODEBisectionEventSolver(this, (rk4Class == null) ? (rk4Class = classForName("org.opensourcephysics.numerics.RK4")) : rk4Class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }

    void step() {
      // Step size is reapplied each step so a change to dt takes effect without rebuilding the
      // solver.
      __solver.setStepSize(dt);
      int __currentIndex = 0;
      // Fields are copied into the state before each step, so changes made outside the solver
      // (dragging, constraints, file reads) are integrated from.
      __state[__currentIndex++] = y;
      __state[__currentIndex++] = vy;
      __state[__currentIndex++] = t;
      __solver.step();
      __currentIndex = 0;
      y = __state[__currentIndex++];
      vy = __state[__currentIndex++];
      t = __state[__currentIndex++];
    } // End of step

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] __state, double[] __rate) {
      int __currentIndex = 0;
      _y = __state[__currentIndex++];
      _vy = __state[__currentIndex++];
      _t = __state[__currentIndex++];
      __currentIndex = 0;
      __rate[__currentIndex++] = _ODE_evolution1_1(_y, _vy, _t); // $differential solver equations : 000000 $D
      __rate[__currentIndex++] = _ODE_evolution1_2(_y, _vy, _t); // $differential solver equations : 000001 $D
      // Time is carried as a third state component with rate 1, so the event solver advances t
      // along with y and vy.
      __rate[__currentIndex++] = 1;
    }

    private double _ODE_evolution1_1(double _y, double _vy, double _t) { // 000075 d(y)/dt = vy
      return _vy;
    }

    private double _ODE_evolution1_2(double _y, double _vy, double _t) { // 000076 d(vy)/dt = getA(y,vy)
      // Also stores the rate into ay, so ay holds the value from the last rate evaluation of the
      // step. getA may also change level.
      return ay = getA(_y, _vy);
    }

    private class _ODE_evolution1_Event1 implements StateEvent {
      public double getTolerance() {
        return 1E-3;
      }

      public double evaluate(double[] ODEstate_) {
        int __currentIndex = 0;
        _y = ODEstate_[__currentIndex++];
        _vy = ODEstate_[__currentIndex++];
        _t = ODEstate_[__currentIndex++];
        return userEvaluate(_y, _vy, _t);
      }

      public double userEvaluate(double _y, double _vy, double _t) {
        // Zero when the bottom edge crosses the surface. The sign is flipped by out so the
        // function is positive in the current phase and the bisection solver detects the crossing
        // within 1E-3.
        if(out) return _y-height2-(ymin+level);
        return ymin+level-(_y-height2);
      }

      /**
       * Runs at the located crossing. It copies the solver state back to the fields, toggles out
       * so getA switches regime, and writes the fields back so the state and fields agree.
       */
      public boolean action() {
        int __currentIndex = 0;
        y = __state[__currentIndex++];
        vy = __state[__currentIndex++];
        t = __state[__currentIndex++];
        out = !out;
        __currentIndex = 0;
        __state[__currentIndex++] = y;
        __state[__currentIndex++] = vy;
        __state[__currentIndex++] = t;
        return true;
      }
    }

  }

}
