/*
 * Simulates a plane wave travelling along y at speed Vy. It has two transverse electric
 * components, Ez and Ex, with a phase offset between them, and magnetic partners scaled by 1/Vy,
 * sampled at n points on the y axis. reset() restores defaults and allocates every array.
 * initialize() lays out the sample points and the nn by nn probe plane and derives the wave
 * constants. Each tick, step() advances t and update() recomputes the fields. Slider callbacks
 * pause and rederive constants while dragging and resume play on release.
 */
package lanviRex;

import org.opensourcephysics.ejs.Model;

public class LanviRex implements Model, org.colos.ejs.external.ExternalClient {
 public LanviRexSimulation _simulation = null;
 public LanviRexView _view = null;
 public LanviRex _model = this;

 /**
  * Command-line arguments read by _getParameter; null when the applet creates the model.
  */
 private String[] __theArguments=null;
 private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
 public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;

// -------------------------------------------------------------------------
 public static void main(String[] args) {
 // The constructor builds the simulation and view itself, so the instance need not be kept.
 LanviRex only = new LanviRex(args);
 }
// -------------------------------------------------------------------------
 public LanviRex(String[] args) {
 this (null,null,null,null,args);
 }
// -------------------------------------------------------------------------
 public LanviRex(String _name,java.awt.Frame _parent,java.net.URL _codebase,org.opensourcephysics.ejs.LauncherApplet applet,String[] args) {
 super();
 __theArguments = args;
  __theApplet = applet;
 java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
 if (numberFormat instanceof java.text.DecimalFormat){
  java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols();
  symbols.setDecimalSeparator('.');
 }

 // Field initializers such as _external run before this constructor body, so _reset and
 // _initialize find _external set if the simulation calls them here.
 _simulation = new LanviRexSimulation(this, _name, _parent, _codebase);
 _view = (LanviRexView) _simulation.getView();
 }
// -------------------------------------------------------------------------
// Access
// -------------------------------------------------------------------------
 public org.opensourcephysics.ejs.View getView() {return _view;}
 public org.opensourcephysics.ejs.Simulation getSimulation() {return _simulation;}
// -------------------------------------------------------------------------
 public org.opensourcephysics.ejs.LauncherApplet  _getApplet() { return __theApplet; }
 public void _play() {_simulation.play();}
 public void _pause() {_simulation.pause();}
 public void _step() {_simulation.step();}
 public void _setFPS(int  fps) {_simulation.setFPS(fps);}
 public void _setDelay(int  delay) {_simulation.setDelay(delay);}
 /**
  * External apps are reset before the simulation, and the optional init callback runs last so it
  * sees the reset state.
  */
 public void _reset() { 
   _external.reset();
  _simulation.reset();
  if (__initMethod!=null) __initMethod.invoke(0,this);
}
 public void _initialize() { 
   _external.reset();
  _simulation.initialize();
}
 /**
  * Without a view, the simulation's parent component owns the dialog instead of the named visual.
  */
 public void _alert(String visual, String title, String message) {
 if (_view!=null) {
   javax.swing.JOptionPane.showMessageDialog(_view.getVisual(visual), message,title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
 }
 else
   javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message,title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
 }
 public void _print(String  message) { if (_view!=null) _view.print(message); else System.out.print(message);}
 public void _println(String  message) { if (_view!=null) _view.println(message); else System.out.println(message);}
 public void _println() { if (_view!=null) _view.println(); else System.out.println();}
 public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
 public String _format(double  value, String  pattern) {
 return (new java.text.DecimalFormat(pattern)).format(value);
 }
 /**
  * Applet parameters take precedence. Otherwise arguments are scanned as "-name value" pairs, e.g.
  * {"-zoom","2"} gives "2" for name "zoom". A flag in last position has no value and yields null,
  * as does a name not found.
  */
 public String _getParameter(String name) {
 if (__theApplet!=null)
 	return __theApplet.getParameter(name);
	 else if (__theArguments==null)
	   return null;
 else{
   for (int i=0;i<__theArguments.length;i++){
   if (__theArguments[i].equals("-"+name)){
    if (i+1<__theArguments.length)
     return __theArguments[i+1];
   }
   }
 }
 return null;
 }
 public String[] _getArguments() {return __theArguments;}
 public boolean _isPlaying() {return _simulation.isPlaying();}
 public boolean _isPaused() {return _simulation.isPaused();}
 public boolean _isApplet() {return (__theApplet!=null);}
 public void _setParentComponent(String _name) {_simulation.setParentComponent(_name);}
 public boolean _saveImage(String filename, String elementName) {return _simulation.saveImage(filename,elementName);}
 public boolean _saveState(String filename) {return _simulation.saveState(filename);}
 public boolean _saveVariables(String filename, String varNames) {return _simulation.saveVariables(filename, varNames);}
 public boolean _saveVariables(String filename, java.util.ArrayList varNames){return _simulation.saveVariables(filename, varNames);}
 public boolean _saveText(String filename, String text) {return _simulation.saveText(filename, text);}
 public boolean _saveText(String filename, StringBuffer textBuffer) {return _simulation.saveText(filename, textBuffer);}
 public boolean _readState(String filename) {return _simulation.readState(filename);}
 public boolean _readVariables(String filename, String names) {return _simulation.readVariables(filename,(java.net.URL) null, names);}
 public boolean _readVariables(String filename,java.util.ArrayList varNames) {return _simulation.readVariables(filename,(java.net.URL) null,varNames);}
 public String _readText(String filename) {return _simulation.readText(filename);}
 public boolean _setVariables(String varName, String values, String indices) {return _simulation.setVariables(varName, values, indices);}
 public boolean _setVariables(String statements) {return _simulation.setVariables(statements);}
 public String _getVariables(String varNames) {return _simulation.getVariable(varNames);}
 public void _clearView() {
 if (_view!=null)
 	_view.initialize();
 }
 /**
  * Unlike _clearView, resets the view before reinitializing it.
  */
 public void _resetView() {
 if (_view!=null) {
	_view.reset();
	_view.initialize();
	}
 }
 /**
  * External apps quit before the view runs its exit handling.
  */
 public void _onExit() {_external.quit(); _view.onExit();}
// Methods for external applications
 public String _externalInitCommand(String  data){
 StringBuffer _globaldata = new StringBuffer();
 return _globaldata.toString();
 }
// Use when exporting
 public synchronized void _externalSetValues(boolean hold, org.colos.ejs.external.ExternalApp _theApp) {
 }
// Use when importing
 public synchronized void _externalGetValues(boolean fromJava, org.colos.ejs.external.ExternalApp _theApp) {
 }

 private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler("lanviRex.jar", this);

// ===============================
// The model
// ------------------------------- 
// Real variables
// ------------------------------- 
  public double xmin = -100;
  public double xmax = 100;
  public double ymin = -200;
  public double ymax = 200;
  public double zmin = -100;
  public double zmax = 100;
  public double alpha = 0.5235987755982988;
  public double beta = 0.7853981633974483;
  public double zoom = 1.5;
  public double t = 0;
  public double dt = 0.05;
  public double Vy = 20;
  public double phase = 1.5707963267948966;
  public double E1 = 50;
  public double E2 = 50;
  /**
   * Derived by varinit as E1/Vy and E2/Vy.
   */
  public double B1;
  public double B2;
// Integer variables
  public int n = 144;
// ------------------------------- 
// Real arrays
// ------------------------------- 
  public double[] Ez;
  public double[] Ex;
  public double[] Bx;
  public double[] Bz;
  public double[] x;
  public double[] y;
  public double[] z;
  public double wavelength;
  public double period = 5;
  public double PI2 = 6.283185307179586;
  public double omega = PI2 / period;
  public double k = PI2/ wavelength;
  public double yp = ymax / 2;
  public double dy = (ymax - ymin) / (n -1);
  /**
   * Index of the probe sample in the field arrays, kept consistent with yp by getID.
   */
  public int id = (int) ((yp-ymin) / dy);
  public double E;
  public double B;
  public double size = 6;
  /**
   * Scratch values reused for every sample in _constraints1.
   */
  public double cst;
  public double cta;
  public boolean show_Ex = true;
  public boolean show_Ez = true;
  public boolean show_Bx = false;
  public boolean show_Bz = false;
  public boolean show_B = false;
  public int nn = 10;
// ------------------------------- 
// Real 3D-arrays
// ------------------------------- 
  public double[][][] P;
// ------------------------------- 
// Real accessible variables
// ------------------------------- 
  public double pEx;
  public double pEz;
  public double pBx;
  public double pBz;

// ===============================
// Methods
// ===============================
// ------------------------------- 
// Initialization
// ------------------------------- 
  public void _initialization1() {
      // With nn = 10 and a range of 200, dx = dz = 200/9 ≈ 22.2, so the grid covers -100 to 100
      // inclusive in x and z.
      double dx = (xmax-xmin)/(nn-1);
      double dz = (zmax-zmin)/(nn-1);
      for (int i=0;i<nn;i++){
       for (int j=0;j<nn;j++){
        P[i][j][0] = xmin+dx*i;
        P[i][j][2] = zmin+dz*j;
       }
      }
  }
  public void _initialization2() {
      // varinit must run first, because it derives k, B1 and B2 used by _constraints1. getID then
      // snaps the probe. Both rely on dy and the arrays set in reset().
      varinit();
      getID();
      for(int i=0; i<n; i++){
       x[i] = 0.0;
       // Samples span ymin to ymax inclusive: y[0] = -200 and y[143] = -200 + 143·400/143 = 200.
       y[i] = ymin+dy*i;
       z[i] = 0.0;
      }
  }
// ------------------------------- 
// Evolution
// ------------------------------- 
  public void _evolution1() {
       t=t+dt;
  }
// ------------------------------- 
// Constraints
// ------------------------------- 
  public void _constraints1() {
       // Each component uses the argument k(y - Vy·t), so a crest moves toward +y at speed Vy. Bx
       // shares Ez's cosine, and Bz takes the phase-shifted cosine with opposite sign to Ex.
       for (int i=0;i<n;i++){
        cta = k*(y[i]-Vy*t);
        cst = Math.cos(cta);
        Ez[i] = E1*cst;
        Bx[i] = B1*cst;
        cst = Math.cos(cta+phase);
        Ex[i] = E2*cst;
        Bz[i] = -B2*cst;
       }
       // Copies the probe values; id must lie in 0..n-1.
       pEx = Ex[id];
       pEz = Ez[id];
       pBx = Bx[id];
       pBz = Bz[id];
  }
  /**
   * With defaults, omega = PI2/5 ≈ 1.2566, k = omega/20 ≈ 0.0628, wavelength = PI2/k = 100, and B1
   * = B2 = 50/20 = 2.5. Time restarts at zero and the run pauses, so every call restarts the wave
   * from t = 0.
   */
  public void varinit() {
       omega = PI2/period;
       k = omega / Vy;
       wavelength = PI2/ k;  
       B1 = E1/ Vy;
       B2 = E2/ Vy;
       t=0;
       _pause();
  }
  /**
   * Truncates the probe position to a sample index and snaps yp onto it. For example, yp = 100 and
   * dy = 400/143 ≈ 2.797 give id = (int)107.25 = 107, and yp becomes ≈ 99.30. All probe-plane
   * points then move to that y.
   */
  public void getID() {
       id = (int) ((yp-ymin) / dy);
       yp =ymin+ id*dy;
       for (int i=0;i<nn;i++){
        for (int j=0;j<nn;j++){
         P[i][j][1] = yp;
        }
       }
  }
  /**
   * Keeps Bx shown only with its partner Ez and Bz only with Ex. These lines only clear flags and
   * never set them.
   */
  public void showField() {
       if (!show_Ez) show_Bx = false;
       if (!show_Ex) show_Bz = false;
  }
// ------------------------------- 
// Custom
// ------------------------------- 
 public void _method_for_sliderEx_pressaction() {
// Each press or drag callback rederives the constants and pauses. The matching release callback
// resumes play.
varinit();
 }
 public void _method_for_sliderEx_dragaction() {
varinit();
 }
 public void _method_for_sliderEx_action() {
_play();
 }
 public void _method_for_sliderphase_dragaction() {
varinit();
 }
 public void _method_for_sliderphase_action() {
_play();
 }
 public void _method_for_sliderEz_dragaction() {
varinit();
 }
 public void _method_for_sliderEz_action() {
_play();
 }
 public void _method_for_sliderT_dragaction() {
varinit();
 }
 public void _method_for_sliderT_action() {
_play();
 }
 public void _method_for_sliderVy_dragaction() {
varinit();
 }
 public void _method_for_sliderVy_action() {
_play();
 }
 public void _method_for_play_action() {
_play();
 }
 public void _method_for_reset_action() {
_reset();
 }
 public void _method_for_pause_action() {
_pause();
 }
 public void _method_for_checkBoxEz_action() {
showField();
 }
 public void _method_for_checkBoxEx_action() {
showField();
 }
 public void _method_for_checkBoxB_action() {
showField();
 }
 /**
  * Moving the probe slider re-snaps it without pausing or resetting time.
  */
 public void _method_for_sliderID_dragaction() {
getID();
 }
// ------------------------------- 
// Reset 
// -------------------------------
 public void reset() {
  // Restores every default, then reallocates all arrays at length n and P at nn×nn×3, which
  // initialize() writes into. Ez and Ex start filled with the amplitudes and the rest start at
  // zero.
  xmin = -100.;
  xmax = 100.;
  ymin = -200.;
  ymax = 200.;
  zmin = -100.;
  zmax = 100.;
  alpha = 0.5235987755982988;
  beta = 0.7853981633974483;
  zoom = 1.5;
  t = 0.;
  dt = 0.05;
  Vy = 20.;
  phase = 1.5707963267948966;
  E1 = 50.;
  E2 = 50.;
  n = 144;
  Ez = new double[n];
  for (int i=0;i<n;i++){
   Ez[i] = E1;
  }
  Ex = new double[n];
  for (int i=0;i<n;i++){
   Ex[i] = E2;
  }
  Bx = new double[n];
  Bz = new double[n];
  x = new double[n];
  for (int i=0;i<n;i++){
   x[i] = 0;
  }
  y = new double[n];
  for (int i=0;i<n;i++){
   y[i] = 0;
  }
  z = new double[n];
  for (int i=0;i<n;i++){
   z[i] = 0;
  }
  period = 5.;
  PI2 = 6.283185307179586;
  omega = PI2 / period;
  k = PI2/ wavelength;
  yp = ymax / 2;
  dy = (ymax - ymin) / (n -1);
  id = (int) ((yp-ymin) / dy);
  size = 6.;
  show_Ex = true;
  show_Ez = true;
  show_Bx = false;
  show_Bz = false;
  show_B = false;
  nn = 10;
  P = new double [nn][nn][3];
 }

// ------------------------------- 
// initialisation
// -------------------------------
 public void initialize() {
  // _initialization1 writes only x and z of P; y comes from getID inside _initialization2.
  _initialization1();
  _initialization2();
 }

// ------------------------------- 
// evolution
// -------------------------------
 /** evolution method */
 synchronized public void step() {
  // Only advances time; field arrays change in update().
  _evolution1();
 }

// ------------------------------- 
// constraint
// -------------------------------
 public void update() {
  _constraints1();
 }

}
