/*
 * Models a series RLC circuit driven by a sinusoidal source and exposes its state as public fields
 * that the view reads. The source phase phi and the time t advance together through an
 * EulerRichardson solver wrapped in an inner ODE class. calc turns omega, Rv, Lv and Cv into the
 * reactances, the impedance Z, the phase angle cta and the current amplitude I0. _constraints1
 * then turns phi into the instantaneous voltages, the current and the phasor projections that the
 * _method_for_ getters use. reset must run before step or _resetSolvers, because reset is what
 * creates _ODEi_evolution1.
 */
package rLC;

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

public class RLC implements Model, ExternalClient {

  /**
   * Created in the constructor; playback, file and variable methods on this class forward to it.
   */
  public RLCSimulation         _simulation = null;

  public RLCView               _view       = null;

  public RLC                   _model      = this;

  private String[]             __theArguments = null;

  static LauncherApplet __theMainApplet = null;

  private LauncherApplet        __theApplet = null;

  public MethodWithOneParameter __initMethod = null;

  static public void main(String argv[]) { // main
    new RLC (argv);
  }

  public RLC (String[] _args) {
    this(null, null,null,null,_args);
  }

  public RLC (String ejs_input,Frame ejs_parent,URL ejs_codebase,LauncherApplet ejs_applet,String[] ejs_args) {
    __theArguments = ejs_args;
    __theApplet = ejs_applet;
    { // make sure print commands in model classes behave the same for both US and non-US English locales:
      NumberFormat format = NumberFormat.getInstance();
      if (format instanceof DecimalFormat) {
        DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
      }
    }
    // Field initializers, including _external, have already run by this point, so the simulation
    // is built against the default field values.
    _simulation = new RLCSimulation(this,ejs_input,ejs_parent,ejs_codebase);
    _view = (RLCView)_simulation.getView();
  }

/*
* Methods Supported by the Deploying Applet or clients
*/
  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public LauncherApplet _getApplet () {
    return __theApplet;
  }

  public void _play () {
    _simulation.play();
  }

  public void _pause () {
    _simulation.pause();
  }

  public void _step () {
    _simulation.step();
  }

  public void _setFPS (int _fps) { // in frames per second
    _simulation.setFPS(_fps);
  }

  public void _setDelay (int _timeToWait) { // in ms
    _simulation.setDelay(_timeToWait);
  }

  /**
   * External apps are disconnected before the model state is reset, and the optional init method
   * runs last with argument 0 so it sees the reset values.
   */
  public void _reset () {
    _external.reset();  // disconnect external apps (they will have to be connected again)
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }

  public void _initialize () {
    _external.reset();  // disconnect external apps (they will have to be connected again)
    _simulation.initialize();
  }

  /**
   * When a view exists, the visual named _disp becomes the dialog's parent.
   */
  public void _alert(String _disp,String _title,String _message) {
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_disp),_message,_title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print (String _message) {
    if (_view!=null) _view.print(_message);
    else System.out.print(_message);
  }

  public void _println (String _message) {
    if (_view!=null) _view.println(_message);
    else System.out.println(_message);
  }

  public void _println () {
    if (_view!=null) _view.println();
    else System.out.println();
  }

  public void _clearMessages () {
    if (_view!=null) _view.clearMessages();
  }

  /**
   * A new DecimalFormat is built on each call; for example, pattern "0.00" formats with two
   * fraction digits.
   */
  public String _format(double _number,String _pattern){
    return new DecimalFormat(_pattern).format(_number);
  }

  /**
   * An applet's own parameters take precedence. Otherwise, with arguments {"-lang","zh_tw"}, the
   * call _getParameter("lang") returns "zh_tw". A matching flag in the last position, or no match
   * at all, yields null.
   */
  public String _getParameter (String parName) { // Get a parameter from the html
    if (__theApplet!=null) return __theApplet.getParameter(parName);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+parName) && i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }

  public String[] _getArguments () {
    return __theArguments;
  }

  public boolean _isPlaying () {
    return _simulation.isPlaying();
  }

  public boolean _isPaused () {
    return _simulation.isPaused();
  }

  public boolean _isApplet () {
    return __theApplet!=null;
  }

  public void _setParentComponent (String displayWindowName) { // the image of the _displayWindowName is to be captured
    _simulation.setParentComponent(displayWindowName);
  }

  public boolean _saveImage (String filename,String elementName) { // saves an image of the _displayWindowName
    return _simulation.saveImage(filename,elementName);
  }

  public boolean _saveState (String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables (String filename,String listOfVariables) {
    return _simulation.saveVariables(filename,listOfVariables);
  }

  public boolean _saveVariables (String filename,ArrayList listOfVariables) {
    return _simulation.saveVariables(filename,listOfVariables);
  }

  public boolean _saveText (String filename,String text) {
    return _simulation.saveText(filename,text);
  }

  public boolean _saveText (String filename,StringBuffer text) {
    return _simulation.saveText(filename,text);
  }

  public boolean _readState (String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables (String filename,String listOfVariables) {
    return _simulation.readVariables(filename,(URL)null,listOfVariables);
  }

  public boolean _readVariables (String filename,ArrayList listOfVariables) {
    return _simulation.readVariables(filename,(URL)null,listOfVariables);
  }

  public String _readText (String filename) {
    return _simulation.readText(filename);
  }

  public boolean _setVariables (String dataStart,String values,String dataEnd) {
    return _simulation.setVariables(dataStart,values,dataEnd);
  }

  public boolean _setVariables (String statements) {
    return _simulation.setVariables(statements);
  }

  public String _getVariables (String variable) {
    return _simulation.getVariable(variable);
  }

  public void _clearView () { // resets the view to remove all the elements added from the model (if possible)
    if (_view!=null) _view.initialize();
  }

  public void _resetView () { // resets the view to its original state
    if (_view!=null) {
      _view.reset();  // restores original values
      _view.initialize();
    }
  }

  /**
   * External apps are quit before the view is told to exit.
   */
  public void _onExit () {
    _external.quit();  // quits all the external apps
    _view.onExit();
  }

  /**
   * Rebuilds the solver from the current phi and t, then resets the initial conditions of external
   * apps.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();

  _external.resetIC();
  }

  public void _resetIC() {
    _resetSolvers();
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public String _externalInitCommand(String tag) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  public synchronized void _externalSetValues(boolean forced,ExternalApp external) {
  }

  public synchronized void _externalGetValues(boolean forced,ExternalApp external) {
  }

  /**
   * Values are pulled first and update then recomputes the constraints, so displays reflect the
   * new inputs.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean forced,ExternalApp external) {
    _externalGetValues(forced,external);
    _simulation.update();
  }

  public double range=200; // domain and range

  /**
   * Java initializes fields in textual order, so range must be declared above; with range 200
   * these bounds become -100 and 100.
   */
  public double xmin=-range/2; // display domain and range

  public double xmax=range/2;

  public double ymin=-range/2;

  public double ymax=range/2;

  public double t=0.0; // the time

  public double dt=0.05; // the time step

                  // For graphic representation of the circuit

  public double size=range/8; // spring length

  public double size2=size/2; // half spring length

  public double stroke=3; // spring nodes thickness

  public double stroke2=2; // spring widh thickness

  public int npt=100; // number of nodes in spring

  public double scale=1; // amplitude visual factor

  /**
   * With the defaults, size is 25, and x1, x2, y1, y2 become -50, 50, -50, 50, the corners of the
   * drawn circuit.
   */
  public double x1=xmin/2; // left placement of spring left

  public double x2=xmax/2; // right placement of spring right

  public double y1=ymin/2; // bottom placement of spring bottom

  public double y2=ymax/2; // top placement of spring top

  /**
   * With the defaults L is 50; the spring and resistor elements span from -L/2 to L/2.
   */
  public double L=2*size;

                  // Physical parameters

  public double omega=1.0;

  public double Rv=10.0;

  public double Lv=10.0;

  public double Cv=0.1;

                  // Main variables

  public double ZL=omega*Lv;

  /**
   * These repeat calc's formulas so that the fields hold consistent values before any
   * initialization; with the defaults both ZL and ZC are 10.
   */
  public double ZC=1/(omega*Cv);

  /**
   * Gives Z = sqrt(100 + 0) = 10 with the defaults.
   */
  public double Z=Math.sqrt(Rv*Rv+(ZL-ZC)*(ZL-ZC));

  public double cta=0;

  public double V0=10.0;

  public double V=0.0;

  public double I=0.0;

  /**
   * Stays 0 until calc runs during initialization; with the defaults calc then sets it to 1.
   */
  public double I0=0.0;

  public double VR=0.0;

  public double VL=0.0;

  public double VC=0.0;

  public double phi=0.0;

  public double pi2=1.57079632679489662;

  public double phi2=0.0;

//########################## Locale management
  public String l_play="play";

  public String l_pause="pause";

  public String l_reset="reset";

  public String l_init="initialize";

  public String label="play";

  public String l_step="step";

  /**
   * Replaces each button label with its escaped text and points label at the new l_play, so
   * playpause's reference comparison still matches. It then calls _initialize.
   */
  public void zh_tw() {
    l_play="\u013d\u02dd\u00a9\u0144";
    l_init="\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset="\u00ad\u00ab\u0142]";
    l_pause="\u013d\u010c\u00b0\u00b1";
    l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
    label=l_play;
 // translate initialized variables
   _initialize();
  }

  /**
   * Only "zh_tw" changes anything; a null argument throws NullPointerException.
   */
  public void locale(String _lang) {
    if(_lang.equals("zh_tw")){ zh_tw(); }
  }
//########################## The playpause method
  public void playpause() {

    // This compares references, not string contents. It matches only because label is always
    // assigned from l_play, whether by a literal in reset, by zh_tw, or by this method.
    if(label==l_play){
      label=l_pause;
      _play();
    }	
    else{
      label=l_play;
      _pause();
    }
  }

//############ Calculation method
  public double[] xa; // poly spring left

  public double[] ya; // poly spring left

  public double[] xb; // poly spring right

  public double[] yb; // poly spring right

  public double[] xc; // poly spring right

  public double[] yc; // poly spring right

  public double[] xd; // poly spring right

  public double[] yd; // poly spring right

  /**
   * Written by _constraints1 as the sine and cosine of phi2, or as 0 and 1 when show is false. The
   * phasor getters multiply by these.
   */
  public double sc=0; // sin of angle to display resistor or capacitor

  public double cs=0;

  public boolean show=false; // To show or hide resistor and capacitor

  public double size3=size/10;

/**
 * Example with the defaults: ZL=10 and ZC=10, so Z=10, cta=atan2(0,10)=0 and I0=1, which is
 * resonance. With omega=2, ZL=20 and ZC=5, so Z=sqrt(325)≈18.03, cta≈0.98 rad and I0≈0.55. If
 * omega or Cv is 0, ZC becomes Infinity, so I0 becomes 0 and cta becomes -pi/2.
 */
public void calc(){
      ZL = omega*Lv;
      ZC = 1/(omega*Cv);
   Z=Math.sqrt(Rv*Rv+(ZL-ZC)*(ZL-ZC));
                    //phase angle
     cta=Math.atan2(ZL-ZC,Rv);
                   //Current amplitude  
      I0=V0/Z;
}

  /**
   * Each slider re-runs calc so that Z, cta and I0 follow the new R, omega, L or C at once.
   */
  public void _method_for_SliderR_dragaction() {
calc();
  }

  public void _method_for_Sliderw_dragaction() {
calc();
  }

  public void _method_for_SliderL_dragaction() {
calc();
  }

  public void _method_for_SliderC_dragaction() {
calc();
  }

  public void _method_for_reset_action() {
 _reset();
  }

  public void _method_for_init_action() {
 _initialize();
  }

  public void _method_for_playpause_action() {
playpause();
  }

  /**
   * The inductor spring starts at y=L/2 and extends downward by L, covering -25 to 25 with the
   * defaults.
   */
  public double _method_for_SpringL_y() {
 return L/2;
  }

  public double _method_for_SpringL_sizey() {
 return -L;
  }

  public double _method_for_SpringL_radius() {
 return size/4;
  }

  public double _method_for_SpringR_x() {
 return -L/2;
  }

  public double _method_for_SpringR_radius() {
 return size/4;
  }

  public double _method_for_SpringR_stroke() {
 return stroke/2;
  }

  /**
   * The two capacitor arrows sit at x = ∓size/6 (about ∓4.17) and start at y1-size/4 = -56.25,
   * each pointing up by size/2 = 12.5.
   */
  public double _method_for_ArrowCu_x() {
 return -size/6;
  }

  public double _method_for_ArrowCu_y() {
 return y1-size/4;
  }

  public double _method_for_ArrowCu_sizey() {
 return size/2;
  }

  public double _method_for_ArrowCd_x() {
 return size/6;
  }

  public double _method_for_ArrowCd_y() {
 return y1-size/4;
  }

  public double _method_for_ArrowCd_sizey() {
 return size/2;
  }

  /**
   * Labels are offset by size/2 (12.5) outside the circuit edges, for example at y = 62.5 for the
   * resistor.
   */
  public double _method_for_TextR_y() {
 return y2+size/2;
  }

  public double _method_for_TextL_x() {
 return x2+size/2;
  }

  public double _method_for_TextC_y() {
 return y1-size/2;
  }

  /**
   * The resistor phasor is Rv times (cs, sc). The inductor phasor is ZL times that direction
   * turned +90°, giving (-ZL·sc, ZL·cs), and the capacitor phasor is ZC times it turned -90°,
   * giving (ZC·sc, -ZC·cs).
   */
  public double _method_for_ArrowR_sizex() {
 return Rv*cs;
  }

  public double _method_for_ArrowR_sizey() {
 return Rv*sc;
  }

  public double _method_for_ArrowL_sizex() {
 return -ZL*sc;
  }

  public double _method_for_ArrowL_sizey() {
 return ZL*cs;
  }

  public double _method_for_ArrowC_sizex() {
 return ZC*sc;
  }

  public double _method_for_ArrowC_sizey() {
 return -ZC*cs;
  }

  /**
   * Vector sum of the R, L and C phasors: Rv·cs - ZL·sc + ZC·sc horizontally and Rv·sc +
   * (ZL-ZC)·cs vertically.
   */
  public double _method_for_ArrowZ_sizex() {
 return (Rv*cs)+(ZC-ZL)*sc;
  }

  public double _method_for_ArrowZ_sizey() {
 return (Rv*sc)+(ZL-ZC)*cs;
  }

  /**
   * Each particle is the vertical projection of the matching phasor, multiplied by scale.
   */
  public double _method_for_ParticleR_y() {
 return Rv*sc*scale;
  }

  public double _method_for_ParticleL_y() {
 return ZL*cs*scale;
  }

  public double _method_for_ParticleC_y() {
 return -ZC*cs*scale;
  }

  public double _method_for_ParticleZ_y() {
 return ((Rv*sc)+(ZL-ZC)*cs)*scale;
  }

  /**
   * Readouts stay hidden while t is 0, that is, after reset and before the first step.
   */
  public boolean _method_for_TextV_visible() {
 return t>0;
  }

  public boolean _method_for_TextVR_visible() {
 return t>0;
  }

  public boolean _method_for_TextVC_visible() {
 return t>0;
  }

  public boolean _method_for_TextVL_visible() {
 return t>0;
  }

  /**
   * State is {phi, t} and rates are {omega, 1}. With dt=0.05 and omega=1, one step moves both phi
   * and t by 0.05.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _phi;
    private double _t;

    _ODE_evolution1 () {
      initArrays();
      resetSolver(); //fill the initial conditions and creates the solver
    }

    private void initArrays() {
      __state = new double[2];
    }

    /**
     * Copies the current phi and t into the state and builds a fresh solver with step size dt.
     */
    void resetSolver() {
      int __i=0;
      __state[__i++] = phi;
      __state[__i++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * Re-reads dt, phi and t before stepping, so changes made between steps take effect, then
     * writes the advanced state back to the fields.
     */
    void step() {
      __solver.setStepSize(dt);
      int __i=0;
      __state[__i++] = phi;
      __state[__i++] = t;
      __solver.step();
      __i=0;
      phi = __state[__i++];
      t = __state[__i++];
    }

    public double[] getState() {
      return __state;
    }

    /**
     * The rate of phi is the current omega and the rate of t is always 1.
     */
    public void getRate (double[] state, double[] rates) {
      int __i=0;
      _phi = state[__i++];
      _t = state[__i++];
      __i=0;
      rates[__i++] = _ODE_evolution1_1(_phi, _t);
      rates[__i++] = 1;
    }

    private double _ODE_evolution1_1(double _phi, double _t) {
      return omega;
    }
  }

  /**
   * Stays null until reset creates it.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Recomputes the derived quantities so they match the current parameters before the solver
   * restarts.
   */
  public void _initialization1() {
calc();
  }

  /**
   * The current lags the source by cta. VL leads the current by 90° and VC lags it by 90°. At
   * phi=0 with the defaults, V=I=VR=0, VL=10 and VC=-10, so the three element voltages sum to V.
   */
  public void _constraints1() {
V=V0*Math.sin(phi);
phi2=phi-cta;
I=I0*Math.sin(phi2);
VR=I*Rv;
VL=I0*ZL*Math.cos(phi2);
VC=-I0*ZC*Math.cos(phi2);
// When show is false, sc=0 and cs=1 freeze the phasors at their phase-zero orientation.
if(show){
sc=Math.sin(phi2);
cs=Math.cos(phi2);
}else{
sc=0.0;
cs=1.0;
}
  }

  /**
   * Fields are restored in dependency order: range, then the bounds, then size, then the positions
   * and L, and then the impedances.
   */
  public synchronized void reset() {

  range=200;

    xmin=-range/2;

    xmax=range/2;

    ymin=-range/2;

    ymax=range/2;

      t = 0.00000000D;

    dt = 0.05000000D;

    size = range/8;

    size2 = size/2;

    stroke = 3.00000000D;

    stroke2 = 2.00000000D;

    npt = 100;

    scale = 1.00000000D;

    x1 = xmin/2;

    x2 = xmax/2;

    y1 = ymin/2;

    y2 = ymax/2;

    L = 2*size;

    omega = 1.00000000D;

    Rv = 10.00000000D;

    Lv = 10.00000000D;

    Cv = 0.10000000D;

    ZL = omega*Lv;

    ZC = 1/(omega*Cv);

    Z = Math.sqrt(Rv*Rv+(ZL-ZC)*(ZL-ZC));

    cta = 0;

    V0 = 10.00000000D;

     V = 0.00000000D;

     I = 0.00000000D;

    I0 = 0.00000000D;

    VR = 0.00000000D;

    VL = 0.00000000D;

    VC = 0.00000000D;

    phi = 0.00000000D;

    pi2 = 1.57079632679489662D;

    phi2 = 0.00000000D;

        l_play="play";

       l_pause="pause";

       l_reset="reset";

        l_init="initialize";

       label="play";

      l_step="step";

                  // Arrays: poly positions
        xa = new double[]{x1, x1, -L/2};

        // Three-point polylines joining the elements; with the defaults xa is {-50,-50,-25} and ya
        // is {12.5,50,50}.
        ya = new double[]{size/2, y2, y2};

        xb = new double[]{L/2, x2, x2};

        yb = new double[]{y2, y2, L/2};

        xc = new double[]{x2, x2, size/6};

        yc = new double[]{-L/2, y1, y1};

        xd = new double[]{-size/6, x1, x1};

        yd = new double[]{y1, y1, -size/2};

    sc = 0;

    cs = 0;

  show = false;

    size3 = size/10;

    // Created last so its initial state captures phi=0 and t=0.
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }

  /**
   * calc must run before the solver is rebuilt, so that I0 and cta are current when stepping
   * begins.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step() { // the evolution method with ODE's

    _ODEi_evolution1.step();
  }

  /**
   * Only the derived quantities are recomputed here; the integrated variables are left unchanged.
   */
  public synchronized void update() { // update constraints and slaves (displays)
    _constraints1();
  }

}
