/*
 * Holds the state and rules of a square grid of nuclei that decay at random, plus the helper
 * methods the view and launchers call. reset() restores every field and allocates data, and
 * initialize() clears the grid and sets count to n*n and ratio to 1. step() advances t by dt, and
 * update() lets each undecayed cell decay with probability p while playing, then recomputes count
 * and ratio. The public fields are shared with decayView, which reads and writes them by name, and
 * the underscore helpers forward to the simulation, the view or the external-apps handler.
 */
package decay;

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

public class decay_2 implements Model, ExternalClient {

  // --------------------------
  // EJS generated variables
  // --------------------------

  public decaySimulation _simulation = null; // Will be created later
  public decayView _view = null;
  /**
   * Lets code and action strings refer to _model the same way the view does.
   */
  public decay_2 _model = this;
  private String[] __theArguments = null;
  /**
   * Static, and set by decayApplet.init before it builds the model.
   */
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;

  public static void main (String[] _arguments) {
    new decay_2(_arguments);
  }

  public decay_2 (String[] _arguments) {
    this (null,null,null,null,_arguments);
  }

  /**
   * Field initializers, including _external and the variable defaults, run after super() and
   * before this body, so they exist when the simulation is created. data stays null until reset(),
   * which the view's constructor calls.
   */
  public decay_2 (String _windowTitle,Frame _frame,URL _codebase,LauncherApplet _applet,
  String[] _arguments) {
    super();
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if(_format instanceof DecimalFormat) {
      ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new decaySimulation(this,_windowTitle,_frame,_codebase);
    // The cast requires the simulation's view to be a decayView.
    _view = (decayView) _simulation.getView();
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _value) { _simulation.setFPS(_value); }
  public void _setDelay(int _value) { _simulation.setDelay(_value); }
  /**
   * Order: external apps reset, then simulation reset, then __initMethod is invoked with 0 and
   * this model if one is set.
   */
  public void _reset() { _external.reset();_simulation.reset(); if (__initMethod!=null) { __initMethod.invoke(0,_model); } }
  public void _initialize() { _external.reset();_simulation.initialize(); }
  /**
   * The dialog is anchored to the named view element, or to the simulation's parent component when
   * there is no view.
   */
  public void _alert(String _element,String _title,String _message) {
    if(_view!=null) {
      JOptionPane.showMessageDialog(_view.getVisual(_element),
      _message,
      _title,
      JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(),
      _message,
      _title,
      JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void _print(String _message) {
    if(_view!=null) { _view.print(_message); }
    else System.out.print(_message);
  }

  public void _println(String _message) {
    if(_view!=null) { _view.println(_message); }
    else System.out.println(_message);
  }

  public void _println() {
    if(_view!=null) { _view.println(); }
    else System.out.println();
  }

  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  }

  /**
   * Builds a new DecimalFormat on each call with default-locale symbols; for example, _format(0.5,
   * "0.00") gives 0.50 where the separator is a point.
   */
  public String _format(double _value,String _pattern) {
    DecimalFormat _f = new DecimalFormat(_pattern);
    return _f.format(_value);
  }

  /**
   * An applet's parameter wins. Otherwise the first "-name" flag followed by a value is used, so
   * arguments {"-lang","zh_tw"} give "zh_tw" for lang, and a flag in last place gives null.
   */
  public String _getParameter(String _name) {
    if(__theApplet != null) return __theApplet.getParameter(_name);
    if(__theArguments == null) return null;
    for(int _i=0;_i<__theArguments.length; _i++) {
      if(__theArguments[_i].equals("-"+_name) && (_i+1<__theArguments.length)) {
        return __theArguments[_i+1];
      }
    }
    return null;
  }

  public String[] _getArguments() {
    return __theArguments;
  }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet != null; }
  public void _setParentComponent(String _id) { _simulation.setParentComponent(_id); }
  public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }
  public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }
  public boolean _saveVariables(String _fileName,String _variables) { return _simulation.saveVariables(_fileName,_variables); }
  public boolean _saveVariables(String _fileName,ArrayList _variables) { return _simulation.saveVariables(_fileName,_variables); }
  public boolean _saveText(String _fileName,String _text) { return _simulation.saveText(_fileName,_text); }
  public boolean _saveText(String _fileName,StringBuffer _text) { return _simulation.saveText(_fileName,_text); }
  public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }
  public boolean _readVariables(String _fileName,String _variables) { return _simulation.readVariables(_fileName,(URL) null,_variables); }
  public boolean _readVariables(String _fileName,ArrayList _variables) { return _simulation.readVariables(_fileName,(URL) null,_variables); }
  public String _readText(String _fileName) { return _simulation.readText(_fileName); }
  public boolean _setVariables(String _info, String _fileName, String _tag) { return _simulation.setVariables(_info, _fileName, _tag); }
  public boolean _setVariables(String _commandList) { return _simulation.setVariables(_commandList); }
  public String _getVariables(String _varNames) { return _simulation.getVariable(_varNames); }

  public void _clearView() {
    if(_view!=null) _view.initialize();
  }

  public void _resetView() {
    if(_view!=null) { _view.reset(); _view.initialize(); }
  }

  /**
   * External apps quit before the view's own exit handling; the Frame's onExit action routes here.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  public void _resetSolvers() { _external.resetIC(); }
  public void _resetIC() { _resetSolvers(); }

// --------------------------------------------
// External tool (several codes) interchange
// --------------------------------------------

  public String _externalInitCommand(String _iAppName) {
    StringBuffer _sb = new StringBuffer();
    return _sb.toString();
  }

  public synchronized void _externalSetValues(boolean _forced, ExternalApp _iApp) {
  }

  public synchronized void _externalGetValues(boolean _forced, ExternalApp _iApp) {
  }

  /**
   * With _externalGetValues empty, this amounts to one simulation update.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean _forced, ExternalApp _iApp) {
    _externalGetValues(_forced,_iApp);
    _simulation.update();
  }

  /**
   * Created during field initialization, so it exists before any call to _reset, _initialize or
   * _onExit.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // --------------------------
  // Variables
  // --------------------------

  public MethodWithOneParameter __initMethod = null;

  /**
   * The bounds and size below are computed once here from 200, giving -100, 100 and 5, and reset()
   * sets them again the same way.
   */
  public double range = 200;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/40;
  public String label="play";
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String l_p="p=0.000";
  public String l_title="radioactive nuclei decay";
  public String l_xtitle="time (s)";
  public String l_ytitle="ratio";
  public int n=40;
  /**
   * n=40 gives n2=1600 and count=1600; n2 is a double, so ratio = count/n2 divides in floating
   * point.
   */
  public double n2=n*n;
  /**
   * Null until reset() allocates an n-by-n array.
   */
  public int[][] data;
  public double p=0.009999729999999998;
  public int count=n*n;
  public double ratio=0;

// --------------------------
// Initialization method
// --------------------------
/**
 * Initialization method
 */
  public void _initialization1() {
    // Zeroes the existing array in place, so data must have at least n rows of n cells; reset()
    // guarantees this for n=40.
    for(int i=0; i<n; i++) for(int j=0; j<n; j++) data[i][j]=0;
//change to number of nuclei left
    count = n*n;
    // Starts the curve at 1, whereas reset() alone leaves ratio at 0.
    ratio = 1;
    t = 0;
  }

// --------------------------
// Evolution method
// --------------------------
/**
 * Evolution method
 */
  public void _evolution1() {
    // Only time moves here: 20 steps of 0.05 bring t close to 1.0, while the decay itself happens
    // in update().
    t+=dt;
  }

// --------------------------
// Constraints method
// --------------------------
/**
 * Constraints method
 */
  public void _constraints1() {
    // While playing, each cell still at 0 is tested once per call and turns to 1 when
    // Math.random() < p; cells already at 1 are skipped. With p near 0.01 and 1600 nuclei, about
    // 16 decay in the first call, and count falls roughly as 1600(1-p)^k after k calls.
    if(_isPlaying()){
      for(int i=0; i<n; i++) for(int j=0; j<n; j++) {
        if(data[i][j]==0 && Math.random()<p){
          data[i][j] = 1;
// 1 is nuclei decays
          count--;
        }
//they only get one chance to decay
      }
      // Once every nucleus has decayed, the simulation pauses.
      if(count<1) _pause();
      ratio = count/n2;
    }
  }

/**
 * Fixed method playpause
 */
  public void playpause() {
    // Compared with ==: reset() assigns label and l_play the same literal, which Java interns, and
    // zh_tw() sets label = l_play, so the test holds after either.
    if(label==l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

/**
 * Fixed method zh_tw
 */
  public void zh_tw() {
    // Replaces the button, slider and plot strings, sets label to the new l_play so the == test in
    // playpause() keeps working, then reinitializes.
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_p = "\u013e\u00f7\u02dbv p=0.000";
    label = l_play;
    l_title = "'\u00a9\u0144\u00aeg\u00a9\u0118\u00a4\u00b8\u017b\u0154\u00b0I\u0139\u00dc";
    l_xtitle = "\u00ae\u00c9\u00b6\u02c7 (\u00ac\u00ed)";
    l_ytitle = "\u00a4\u0144\u02dbv";
    _initialize();
  }

/**
 * Fixed method locale
 * @param _id
 */
  public void locale(String _id) {
    // Only "zh_tw" changes anything; _id must not be null.
    if(_id.equals("zh_tw")) zh_tw();
  }

// --------------------------
// Methods for actions
// --------------------------
/**
 * Autogenerated method to handle action on _model.reset()
 */
  public void _method_for_reset_action() {
    // Button actions named in the view's action strings reach the model through these wrappers.
    _reset();
  }

/**
 * Autogenerated method to handle action on _model.initialize()
 */
  public void _method_for_initialize_action() {
    _initialize();
  }

/**
 * Autogenerated method to handle action on _model.playpause()
 */
  public void _method_for_playpause_action() {
    playpause();
  }

// --------------------------
// Reset method
// --------------------------
/**
 * Reset method
 */
  public synchronized void reset() {
    // Restores every field to the same defaults as the declarations, recomputing bounds and counts
    // from range 200 and n 40.
    range = 200;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = 0.05;
    size = range/40;
    label="play";
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_p="p=0.000";
    l_title="radioactive nuclei decay";
    l_xtitle="time (s)";
    l_ytitle="ratio";
    n=40;
    n2=n*n;
    data = new int[n][n];
    for(int i=0; i<n; i++) for(int j=0; j<n; j++) data[i][j]=0;
    p=0.009999729999999998;
    count=n*n;
    ratio=0;
  }

// --------------------------
// Initialize method
// --------------------------
/**
 * Initialize method
 */
  public synchronized void initialize() {
    // Clears the grid and counters, then resets the external apps' initial conditions.
    _initialization1();
    _resetSolvers();
  }

// --------------------------
// Step method
// --------------------------
/**
 * Step method
 */
  public synchronized void step() {
    _evolution1();
  }

// --------------------------
// Update method
// --------------------------
/**
 * Update method
 */
  public synchronized void update() {
    // Decay and the count and ratio update happen here, not in step().
    _constraints1();
  }

}
