/*
 * Computes how two supports a fixed distance w2 apart share a load mg that acts at x = 0, as the
 * user drags either support or the image handle, and also implements the EJS Model interface by
 * passing playback, file and messaging calls on to teldezoSimulation and teldezoView. Each drag
 * action clamps positions inside ±L2 and keeps xl, xr and hx consistent. update() then calls
 * _constraints1 to recompute the two support forces and their display strings. reset() puts every
 * field back to its declared default.
 */
package teldezo;

import java.awt.Frame;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class teldezo_2 implements Model, ExternalClient {
  public teldezoSimulation _simulation = null;
  public teldezoView _view = null;
  public teldezo_2 _model = this;

  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;

  /**
   * Optional callback that _reset invokes with this model after the simulation has been reset;
   * when it is null that step is skipped.
   */
  public MethodWithOneParameter __initMethod = null;

  //--------------------------------------
  // Main method and constructors
  //--------------------------------------

  public static void main (String[] args) { new teldezo_2 (args); }

  public teldezo_2 (String[] args) { this (null,null,null,null, args); }

  public teldezo_2 (String offset, Frame par, java.net.URL jarFile, LauncherApplet applet, String[] args) {
      __theArguments = args;
      __theApplet    = applet;
      java.text.NumberFormat format = java.text.NumberFormat.getInstance();
      if (format instanceof java.text.DecimalFormat) {
        ((java.text.DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
      }
      // The simulation is built with this model, and the view is only read back from it
      // afterwards, so _view exists only after this line.
      _simulation = new teldezoSimulation (this,offset,par,jarFile);
      _view = (teldezoView)_simulation.getView();
  }

  //--------------------------------------
  // Implementation of _Model methods
  //--------------------------------------

  public View               getView()       { return _view; }
  public Simulation getSimulation() { return _simulation; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play()      { _simulation.play(); }
  public void _pause()     { _simulation.pause(); }
  public void _step()      { _simulation.step(); }
  public void _setFPS(int fps) { _simulation.setFPS(fps); }
  public void _setDelay(int mSec) { _simulation.setDelay(mSec); }

  /**
   * Order matters here: external applications reset first, then the simulation, and only then the
   * optional init callback, so the callback sees a freshly reset model.
   */
  public void _reset() {
      _external.reset();
      _simulation.reset();
      if ( __initMethod != null ) __initMethod.invoke(0,_model);
  }

  public void _initialize() {
      _external.reset();
      _simulation.initialize();
  }

  public void _alert (String visualId, String title, String msg) {
      if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(visualId),msg,title,JOptionPane.INFORMATION_MESSAGE);
      else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),msg,title,JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print     (String str) {
      if (_view != null) _view.print(str);
      else System.out.print(str);
  }

  public void _println   (String str) {
      if (_view != null) _view.println(str);
      else System.out.println(str);
  }

  public void _println   () {
      if (_view != null) _view.println();
      else System.out.println();
  }

  public void _clearMessages() {
      if (_view != null) _view.clearMessages();
  }

  public String _format(double value,String format) {
      java.text.DecimalFormat formatter = new java.text.DecimalFormat(format);
      return formatter.format(value);
  }

  /**
   * Applet parameters take precedence; otherwise the arguments are scanned for "-name" followed by
   * a value, e.g. args {"-size","3"} with name "size" gives "3". The first match wins, and a
   * trailing "-size" with nothing after it gives null.
   */
  public String _getParameter(String name) {
      if (__theApplet != null) return __theApplet.getParameter(name);
      if (__theArguments==null) return null;
      for (int i=0; i<__theArguments.length; i++) {
          if (__theArguments[i].equals( "-"+name) && i+1 < __theArguments.length) return __theArguments[i+1];
      }
      return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return  _simulation.isPlaying(); }

  public boolean _isPaused()  { return _simulation.isPaused(); }

  public boolean _isApplet()  { return  (__theApplet != null); }

  public void _setParentComponent(String className) { _simulation.setParentComponent(className); }

  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName,elementName); }

  public boolean _saveState   (String fileName) { return _simulation.saveState (fileName); }

  public boolean _saveVariables (String fileName, String vars) { return _simulation.saveVariables(fileName,vars); }

  public boolean _saveVariables (String fileName, java.util.ArrayList vars) { return _simulation.saveVariables(fileName,vars); }

  public boolean _saveText(String fileName, String text) { return _simulation.saveText(fileName,text); }

  public boolean _saveText(String fileName, StringBuffer buffer) { return _simulation.saveText(fileName,buffer); }

  public boolean _readState(String fileName) { return _simulation.readState(fileName); }

  public boolean _readVariables(String fileName, String vars) { return _simulation.readVariables(fileName,(java.net.URL)null,vars); }

  public boolean _readVariables(String fileName, java.util.ArrayList vars) { return _simulation.readVariables(fileName,(java.net.URL)null,vars); }

  public String _readText (String fileName) { return _simulation.readText(fileName); }

  public boolean _setVariables (String type,String vars,String values) { return _simulation.setVariables(type,vars,values); }

  public boolean _setVariables (String vars) {  return _simulation.setVariables(vars); }

  public String _getVariables (String vars) { return _simulation.getVariable(vars); }

  public void _clearView() {
      if (_view != null) _view.initialize();
  }

  public void _resetView() {
      if (_view != null) {
          _view.reset();
          _view.initialize();
      }
  }

  public void _onExit() {
      // External applications are told to quit before the view runs its own exit handling.
      _external.quit();
      _view.onExit();
  }

  /**
   * No external commands are built, so this always returns an empty string.
   */
  public String _externalInitCommand(String appName) {
      StringBuffer buffer = new StringBuffer();
      return buffer.toString();
  }

  synchronized public void _externalSetValues (boolean allData, ExternalApp externalApp) {
  }

  synchronized public void _externalGetValues (boolean allData, ExternalApp externalApp) {
  }

  /**
   * Field initializers run before the constructor body, so this handler exists before the
   * simulation is created and before any reset or initialize call uses it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("teldezo.jar",this);

  /**
   * Later defaults are derived from earlier ones in declaration order, e.g. range 100 gives xmin
   * -50, size 2.5, L 90 and L2 45.
   */
  public double range = 100.0;
  public double xmin = - range / 2.0;
  public double xmax = range / 2.0;
  public double ymin = - range / 2.0;
  public double ymax = range / 2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range / 40.0;
  public double L = 0.9 * range;
  public double L2 = L / 2.0;
  public double zero = 0.0;
  public double stroke = 3.0;
  public double w = 5.0;
  public double w2 = 2 * w;
  public double m = 2.0;
  public double g = 10.0;
  public double mg = m * g;
  public double xl = - w;
  public double xr = w;
  public double fl = mg / 2.0;
  public double fr = mg / 2.0;
  public double fmax = range / 2.0;
  public double hx = xr - size;
  public double hy = 5.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String msgr = "";
  public String msgl = "";
  public String msgmg = "";

  /**
   * Applies the lever rule with the load at x = 0. Taking torques about the left support gives fr
   * * w2 = mg * (0 - xl), and fl takes the rest. With the defaults xl = -5, w2 = 10 and mg = 20,
   * both forces are 10. Dragging so that xl = -8 gives fr = 16 and fl = 4.
   */
  public void _constraints1() {
    size = range / 40.0;
    fr =  -xl * mg / w2;
    fl = mg - fr;
    zero = 0;
    hy = size;
    msgr = "F=" + dvalue (fr);
    msgl = "F=" + dvalue (fl);
    // The weight is shown with a negative sign, matching the downward arrow size returned for
    // Arrowmg.
    msgmg = "mg=" + dvalue (-m * g);
  }

  /**
   * Swaps every button label to its translated text, re-points label at the new play text so
   * playpause still matches it, and then reinitializes the simulation.
   */
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step  = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label = l_play;
    _initialize();
  }

  public void locale(String language){
    if (language.equals("zh_tw")) zh_tw();
  }

  public void playpause() {
    // This compares references, not contents. It works because label is only ever assigned the
    // l_play or l_pause object, or the same interned "play" literal that l_play also holds after
    // reset.
    if (label == l_play) {
      label = l_pause;
      _play();
    }
    else {
      label = l_play;
      _pause();
    }
  }

  /**
   * Keeps the whole span [xl, xl + w2] inside [-L2, L2]. With L2 = 45 and w2 = 10, xl = -50
   * becomes -45 and xl = 40 becomes 35. xr and the handle then follow at their fixed offsets.
   */
  public void dragl() {
    if (xl < - L2) xl = - L2;
    else if (xl + w2 > L2) xl = L2 - w2;
    xr = xl + w2;
    hx = xr - size;
  }

  /**
   * Mirror of dragl that clamps from the right support. For example, xr = 50 becomes 45 and xl
   * then becomes 35.
   */
  public void dragr() {
    if (xr > L2) xr = L2;
    else if (xr - w2 < - L2) xr = - L2 + w2;
    xl = xr - w2;
    hx = xr - size;
  }

  /**
   * The handle sits size to the left of xr, so the clamping is done on hx + size. With size = 2.5,
   * dragging to hx + size = 50 leaves hx = 42.5, xr = 45 and xl = 35.
   */
  public void dragh() {
    if (hx + size > L2) hx = L2 - size;
    else if (hx + size - w2 < - L2) hx = - L2 + w2 - size;
    xr = hx + size;
    xl = xr - w2;
  }

  /**
   * Rounds to one decimal place, half away from zero, because the int cast truncates toward zero.
   * For 3.14, 31.4 + 0.5 is cut to 31, giving 3.1. For -3.16, -31.6 - 0.5 is cut to -32, giving
   * -3.2. The field dd holds the rounding offset between calls.
   */
  double dd = 0.5;
  public double dvalue (double x) {
    if (x > 0) dd = 0.5;
    else dd = - 0.5;
    return (int)(10 * x + dd) / 10.0;
  }

  /**
   * The force bars share the symmetric range ±fmax, and the position bars below use ±L2.
   */
  public double _method_for_Barfl_minimum() {
                return -fmax;
  }

  public double _method_for_Barfr_minimum() {
                return -fmax;
  }

  public double _method_for_Barxl_minimum() {
                return -L2;
  }

  public double _method_for_Barxr_minimum() {
                return -L2;
  }

  public void _method_for_reset_action() {
                _reset();
  }

  public double _method_for_Arrowmg_sizey() {
                return -m*g;
  }

  public double _method_for_Image_sizex() {
                return 8*size;
  }

  public double _method_for_Image_sizey() {
                return 4*size;
  }

  public void _method_for_Image_dragaction() {
                dragh();
  }

  /**
   * The image is drawn rotated by π/4 radians.
   */
  public double _method_for_Image_angle() {
                return 0.7853981633974483;
  }

  public void _method_for_ArrowL_dragaction() {
                dragl();
  }

  public void _method_for_ArrowR_dragaction() {
                dragr();
  }

  public double _method_for_Textfr_y() {
                return -size;
  }

  public double _method_for_Textmg_y() {
                return -mg;
  }

  /**
   * Repeats the field initializers value for value, so a change to a default must be made in both
   * places. Derived values such as fr and msgr stay stale until update() runs _constraints1.
   */
  public void reset() {
    range = 100.0;
    xmin = - range / 2.0;
    xmax = range / 2.0;
    ymin = - range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 40.0;
    L = 0.9 * range;
    L2 = L / 2.0;
    zero = 0.0;
    stroke = 3.0;
    w = 5.0;
    w2 = 2 * w;
    m = 2.0;
    g = 10.0;
    mg = m * g;
    xl = - w;
    xr = w;
    fl = mg / 2.0;
    fr = mg / 2.0;
    fmax = range / 2.0;
    hx = xr - size;
    hy = 5.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    msgr = "";
    msgl = "";
    msgmg = "";
  }

  public void initialize() {
  }

  synchronized public void step() {
  }

  /**
   * Recomputes the support forces and their labels from the current positions after each change.
   */
  public void update() {
    _constraints1();
  }

}
