/*
 * Runs a two-dimensional refraction scene: an eye looks across the horizontal boundary y=0, at a
 * fish below it when the eye is above and at an object above it when the eye is below, with
 * indices n1 and n2 on the two sides. The inner ODE moves fishx and objx at constant speeds
 * through an Euler-Richardson solver. update runs _constraints1, which bounces the movers, traces
 * a ray from the source to each of the two eye points with calpath, and intersects the
 * back-extensions of those rays to get the apparent image, its size and a transmission-based
 * colour. Drag handlers clamp positions and write them into the shared path arrays LX/LY/RX/RY
 * that the tracing reads, so reset must have allocated those arrays and the solver first.
 */
package gallelix;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

/**
 * Model handed to gallelixSimulation: the public fields are the state the view reads,
 * initialize/step/update/reset are the simulation hooks, and most underscore methods just forward
 * control, messages and file I/O to _simulation.
 */
public class gallelix_2 implements Model, ExternalClient {
  // External references
  public gallelixSimulation _simulation = null;
  public gallelixView _view = null;
  /**
   * Field initializers run in declaration order, so _model is already set when _external is built
   * from it further down.
   */
  public gallelix_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;
  public static void main(String[] args) { new gallelix_2(args); }
  public gallelix_2(String[] args) { this(null,null,null,null,args); }
  public gallelix_2(String quokkaModel,Frame frame,URL _codebase1,LauncherApplet _theApplet,String[] args) {
    __theArguments = args;
    __theApplet = _theApplet;
    NumberFormat nf = NumberFormat.getInstance();
    if(nf instanceof DecimalFormat) {
      ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation is built with this model, and its view is taken back and cast so the message
    // methods can reach it.
    _simulation = new gallelixSimulation(_model,quokkaModel,frame,_codebase1);
    _view = (gallelixView) _simulation.getView();
  }
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int fps) { _simulation.setFPS(fps); }
  public void _setDelay(int _value1) { _simulation.setDelay(_value1);  }
  /**
   * The order matters: external apps are reset, then the simulation restores the defaults, and
   * only then does the optional init method see the fresh state.
   */
  public void _reset() { _external.reset();_simulation.reset(); if(__initMethod!=null) __initMethod.invoke(0,this); }
  public void _initialize() { _external.reset(); _simulation.initialize(); }
  /**
   * Message type 1 is JOptionPane.INFORMATION_MESSAGE, and the dialog is placed over the named
   * view element when a view exists.
   */
  public void _alert(String _component1,String _title2,String _message3) { if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_component1),_message3,_title2,1); else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message3,_title2,1); }
  public void _print(String _message1) {  if(_view!=null) _view.print(_message1); else System.out.print(_message1); }
  public void _println(String _message1) {  if(_view!=null) _view.println(_message1); else System.out.print(_message1); }
  public void _println() {  if(_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() {  if(_view!=null) _view.clearMessages(); }
  /**
   * The second argument is a DecimalFormat pattern, e.g. _format(3.14159,"0.00") gives "3.14"
   * where the locale uses a dot.
   */
  public String _format(double _value1,String _format2) { DecimalFormat df = new DecimalFormat(_format2);return df.format(_value1);  }
  /**
   * Applet parameters win, and otherwise the first "-name" in the arguments returns the item after
   * it, e.g. {"-lang","zh_tw"} gives "zh_tw" for "lang". A flag in last place, or no match, gives
   * null.
   */
  public String _getParameter(String _name1) {  if(__theApplet!=null) return __theApplet.getParameter(_name1);if(__theArguments==null) return null; for(int i=0; i<__theArguments.length; i++) {if(__theArguments[i].equals("-"+_name1)) {if(i+1<__theArguments.length) return __theArguments[i+1];  }}return null; }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public void _setParentComponent(String _component1) { _simulation.setParentComponent(_component1); }
  public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }
  public boolean _saveState(String _filename1) { return _simulation.saveState(_filename1); }
  public boolean _saveVariables(String _filename1,String _variables2) { return _simulation.saveVariables(_filename1,_variables2); }
  public boolean _saveVariables(String _filename1,ArrayList _variables2) { return _simulation.saveVariables(_filename1,_variables2); }
  public boolean _saveText(String _filename1,String _text) { return _simulation.saveText(_filename1,_text); }
  public boolean _saveText(String _filename1,StringBuffer _text) { return _simulation.saveText(_filename1,_text); }
  public boolean _readState(String _filename1) { return _simulation.readState(_filename1); }
  public boolean _readVariables(String _filename1,String _variables2) { return _simulation.readVariables(_filename1,(URL) null,_variables2); }
  public boolean _readVariables(String _filename1,ArrayList _variables2) { return _simulation.readVariables(_filename1,(URL) null,_variables2); }
  public String _readText(String _filename1) { return _simulation.readText(_filename1); }
  public boolean _setVariables(String _names1,String _values2,String _split3) { return _simulation.setVariables(_names1,_values2,_split3); }
  public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
  public String _getVariables(String _names1) { return _simulation.getVariable(_names1); }
  public void _clearView() {  if(_view!=null) _view.initialize(); }
  public void _resetView() {  if(_view!=null) { _view.reset();_view.initialize(); } }
  public void _onExit() { _external.quit();_view.onExit(); }
  /**
   * Rebuilds the solver from the current fishx, objx and t, so values changed by hand or by drags
   * become the new initial condition.
   */
  public void _resetSolvers() {   _ODEi_evolution1.resetSolver(); _external.resetIC();}
  public void _resetIC() { _resetSolvers(); }
  public String _externalInitCommand(String _string1) { StringBuffer buffer = new StringBuffer(); return buffer.toString(); }
// Variables and methods for calls to external applications
public synchronized void _externalSetValues(boolean _returnValues1,ExternalApp _exec11) {  }
public synchronized void _externalGetValues(boolean _newStep1,ExternalApp _exec11) {  }
public synchronized void _externalGetValuesAndUpdate(boolean _newStep1,ExternalApp _exec11) {  _externalGetValues(_newStep1,_exec11); _simulation.update(); }
  // Model variables
  private ExternalAppsHandler _external = new ExternalAppsHandler(_model);
  /**
   * With range 20: x spans -20..20, y spans -13.33..26.67, and size is 0.5, the unit for every
   * element size below.
   */
  public double range = 20.;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -2.*range/3.;
  public double ymax = 4.*range/3.;
  public double t = 0.;
  public double dt = 0.05;
  public double size = range/40.;
  public String label = "pause";
  public double zero = 0.;
  public double n1 = 1.;
  public double n2 = 4./3.;
  /**
   * The eye starts at (10, 13.33), above the boundary, so the fish is the first source traced.
   */
  public double eyex = xmax/2.;
  public double eyey = ymax/2.;
  /**
   * Offsets of the two ray end points from eyex, -0.65 and 0.38 at the default size, which put
   * eyel at 9.35 and eyer at 10.38.
   */
  public double lefteye = -1.3 * size ;
  public double righteye = 0.76 * size;
  public double eyel = eyex + lefteye;
  public double eyer = eyex + righteye;
  public double eyew = size*4.;
  public double eyeh = size*2.;
  /**
   * The fish starts at (-17.5, -6.67) with a 5 by 5 image.
   */
  public double fishx = xmin+5*size;
  public double fishy = ymin/2.;
  public double fishw = size*10.;  // fish image
  public double fishh = size*10.;
  /**
   * The object moves at the same speed as the fish in the opposite direction: 4 units per unit
   * time at the defaults.
   */
  public double fishvx = range/5.;
  public double objvx = -fishvx;
  public double fw = 18;
  public double fh = 8;
  public double fishimagex = 0;
  public double fishimagey = 0;
  public double fishimagew = 0;
  public double fishimageh = 0;
  public double imagex = 0;
  public double imagey = 0;
  public double imagew = fishw;
  public double imageh = fishh;
  public double objx = zero;
  public double objy = ymax/4.;
  public double objw = size*8.;
  public double objh = size*4.;
  /**
   * Three-point rays: index 0 is the source, 1 the crossing on y=0 and 2 an eye point, with LX/LY
   * ending at eyel and RX/RY at eyer.
   */
  public double[] LX;
  public double[] LY;
  public double[] RX;
  public double[] RY;
  /**
   * Image polyline: left crossing, apparent image point, right crossing.
   */
  public double[] IX;
  public double[] IY;
  /**
   * Scratch copies of the rays that calimage and calcp retrace from shifted source points.
   */
  public double[] OLX;
  public double[] OLY;
  public double[] ORX;
  public double[] ORY;
  /**
   * Eight-point outline drawn in the total-reflection case of _constraints1.
   */
  public double[] RX2;
  public double[] RY2;
  /**
   * Stop size for the calpath search, 1e-4 at range 20.
   */
  public double minimum = range/200000.;
  public double escale = 1.;
  public int npt = 1000;
  public String l_play = "play"; 
  public String l_pause = "pause"; 
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_msg = "total reflection";
  public double sc2 = 0.;
  public String l_transimission = "transimission ratio=";
  public String textI = "";
  public String l_intensity = ",relative intensity=";
  /**
   * Water colour, whose alpha is the computed intensity from 0 to 255.
   */
  public Object color = null;
  public double r12 = 0.;
  public int intensity = 0;
  public double tracex = 0.;
  public double tracey = 0.;
  public boolean showI = false;
  public Object cwhite = null; // when total reflection
  public boolean totalreflection = false;
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Scratch values shared by calpath, calcp and calimage; each call overwrites them.
   */
  double xi, dx, xf, d1, d2;
  double ml, mr, ix, iy;
  double xl, xr, xt, xd;
  // Methods
public void zh_tw() {
l_play = "\u013d\u02dd\u00a9\u0144";
l_reset = "\u00ad\u00ab\u0142]";
l_pause = "\u013d\u010c\u00b0\u00b1";
l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
l_msg = "\u0104\u0163\u00a4\u010e\u00aeg";
l_transimission  = "\u0142z\u00aeg\u00a4\u0144\u02dbv=";
l_intensity = ",\u0105\u0142\u00ac\u0170\u0105\u010f\u00b1j\u00ab\u00d7=";
label = l_play;
this._initialize();
}
/**
 * Only "zh_tw" switches labels; any other value keeps the English ones, and a null language throws
 * NullPointerException.
 */
public void locale(String language) {
if (language.equals( "zh_tw" )) this.zh_tw();
}
  /**
   * Runs on every update: moves and bounces only while playing, but always retraces the rays so
   * drags made while paused update the image.
   */
  public void _constraints1() {
    if ( _isPlaying()) {
      // Reversing the speed and negating the width together flip the fish; dragfish below then
      // pulls it back inside the range.
      if ( fishx > xmax-fishw/2.0 ) {
        fishvx = -fishvx;
        fishw = -fishw;
      } else if ( fishx < xmin-fishw/2.0 ) {
        fishvx = -fishvx;
        fishw = -fishw;
      }
      this.dragfish();
      if ( objx > xmax+objw/2.0 ) {
        objvx = -objvx;
        objw = -objw;
      } else if ( objx < xmin+objw/2.0 ) {
        objvx = -objvx;
        objw = -objw;
      }
      this.dragobj();

    }
    // Both crossing points have to be known before the back-extensions can be intersected.
    this.calpath(LX,LY);
    this.calpath(RX,RY);
    IX[0] = LX[1];
    IX[2] = RX[1];
    // Each ray leaves the crossing (X[1],0) along x = X[1] + slope*y, slope being dx/dy toward the
    // eye; equating the two lines gives y=(RX[1]-LX[1])/(slopeL-slopeR), and equal slopes make
    // that infinite or NaN.
    double slopeL = (LX[2]-LX[1])/LY[2];
    double slopeR = (RX[2]-RX[1])/RY[2];
    IY[1] = this.imagey = (RX[1]-LX[1])/(slopeL-slopeR);
    IX[1] = this.imagex = slopeL*this.imagey + LX[1];
    double x,y,ratio;
    // Gap between the two crossings over the squared distance from the fish to the left crossing,
    // scaled by 75.
    x = LX[1]-this.fishx;
    y = this.fishy;
    ratio = Math.abs(LX[1]-RX[1])/Math.abs(x*x+y*y)*75;    
    // Opaque white by default; it becomes transparent white only in the total-reflection case.
    cwhite = new java.awt.Color(255,255,255);
this.totalreflection = false;
    // Eye above the boundary: the fish is the source, and its traced image goes into the fishimage
    // fields.
    if ( this.eyey > 0.0 ) {
      this.calimage(this.fishw/2,this.fishh/2);
      this.fishimagex = this.imagex;
      this.fishimagey = this.imagey;
      this.fishimagew = this.imagew;
      this.fishimageh = this.imageh;
      this.tracex = this.fishx;
      this.tracey = this.fishy;
        r12 = this.calr12(LX[1]-this.fishx,this.fishy);
    } else if ( this.eyey < 0.0 ) {
      this.tracex = this.objx;
      this.tracey = this.objy;
      this.calimage(this.objw/2,this.objh/2);
	// The fraction is the sine, from the vertical, of the line from the eye to the reflection
	// point getxc gives; times n2/n1, a result above 1 means no refracted ray leaves the water
	// there.
	double refrac = n2/n1*Math.abs((getxc(this.eyex,this.eyey)-eyex)/Math.sqrt((getxc(this.eyex,eyey)-eyex)*(getxc(eyex,eyey)-eyex)+eyey*eyey));
if ( refrac > 1.0) {
// Total reflection: the fish is drawn mirrored in y=0 (negative height), and RX2/RY2 outline fish,
// surface point, mirrored fish, both eye edges, mirrored fish, surface point and back to the fish.
cwhite = new java.awt.Color(255,255,255,0);

      this.fishimagex = this.fishx;
      this.fishimagey = -this.fishy;
      this.fishimagew = this.fishw;
      this.fishimageh = -this.fishh;
this.RX2[0] = this.fishx;
this.RY2[0] = this.fishy;
this.RX2[1] = this.getxc(this.eyex+eyew/2,eyey);
this.RY2[1] = zero;
this.RX2[2] = this.fishx;
this.RY2[2] = -this.fishy;
this.RX2[3] = this.eyex+eyew/2;
this.RY2[3] = this.eyey;
this.RX2[4] = this.eyex-eyew/2;
this.RY2[4] = this.eyey;
this.RX2[5] = this.fishx;
this.RY2[5] = -this.fishy;
this.RX2[6] = this.getxc(this.eyex-eyew/2,eyey);
this.RY2[6] = zero;
this.RX2[7] = this.fishx;
this.RY2[7] = this.fishy;
this.totalreflection = true;
} else {
	// With no total reflection there is no mirrored fish, so its size is zero.
	this.fishimageh = 0;
	this.fishimagew = 0;
}
	r12 = this.calr12(LX[1]-this.objx,this.objy);
    }
    // When the image is straight above or below the source (within 0.1), its height becomes n1/n2
    // of the real one, e.g. 5*0.75 = 3.75 for the fish.
    if ( Math.abs(this.imagex - this.fishx) < 0.1 ) {
	this.fishimageh = n1/n2*fishh;
    }
    if ( Math.abs(this.imagex - this.objx) < 0.1 ) {
	this.imageh = n1/n2*objh;
    }
        // E.g. r12=0.1 and ratio=0.5 give loss 0.495 and intensity (int)(255*0.505) = 128; the
        // clamps keep the alpha in 0..255.
        double loss = (1-r12*r12)*ratio;
    this.intensity = (int) (255*(1-loss));
    if ( this.intensity > 255) {
	this.intensity = 255;
    } else if ( this.intensity < 0) {
	this.intensity = 0;
    }
    this.textI = this.l_transimission+this.dvalue(1-r12*r12)+this.l_intensity+this.dvalue(loss);
    this.color = new java.awt.Color(200,220,208,this.intensity);
  }
  /**
   * Keeps the eye at least half its height off the boundary on whichever side it is, e.g. with
   * eyeh=1, eyey 0.2 becomes 0.5 and -0.2 becomes -0.5; an eye exactly at 0 stays and neither
   * source is refreshed.
   */
  public void drageye() { // eye
    if ( eyey < eyeh/2. && eyey > 0 ) {
      eyey = eyeh/2.;
    } else if ( eyey < 0 && eyey > -eyeh/2. ) {
      eyey = -eyeh/2.;
    }
    if ( eyex > xmax - eyew/2. ) {
      eyex = xmax - eyew/2.;
    } else if ( eyex < xmin+eyew/2. ) {
      eyex = xmin+eyew/2.;
    }
    // escale scales only the offsets, so the two eye points stay centred on eyex.
    eyel = eyex + lefteye*escale;
    eyer = eyex + righteye*escale;
    LX[2] = eyel;
    RX[2] = eyer;
    LY[2] = RY[2] = eyey;
    if ( eyey > 0.0 ) {
      dragfish();
    } else if ( eyey < 0.0 ) {
      dragobj();
    }
  }
  /**
   * Ignored while the eye is below; otherwise keeps the fish inside the x range and wholly under
   * y=0, e.g. fishh=5 caps fishy at -2.5, then copies it into both ray starts.
   */
  public void dragfish() { //fish
    if ( eyey < 0.0 ) return;
    if ( fishx > xmax-fishw/2. ) {
      fishx = xmax-fishw/2.;
    } else if ( fishx < xmin+fishw/2. ) {
      fishx = xmin+fishw/2.;
    }
    if ( fishy > -fishh/2. ) {
      fishy = -fishh/2.;
    } else if ( fishy < ymin + fishh/2.) {
      fishy = ymin + fishh/2.;
    }
    LX[0] = RX[0] = fishx;
    LY[0] = RY[0] = fishy;
  }
 /**
  * x where the line from (px,py) to the fish mirrored in y=0, (fishx,-fishy), meets y=0: eye
  * (10,-5) and fish (-17.5,-6.67) give about -1.79; py equal to -fishy divides by zero.
  */
 public double getxc(double px, double py) {
	return px + (this.fishx-px)*py/(py+this.fishy);
}
  /**
   * Mirror of dragfish for the object: ignored while the eye is above, and the object is kept
   * wholly above y=0 and below ymax.
   */
  public void dragobj() { // obj
    if ( eyey > 0 ) return;
    if ( objx > xmax-objw/2. ) {
      objx = xmax-objw/2.;
    } else if ( objx < xmin+objw/2. ) {
      objx = xmin+objw/2.;
    }
    if ( objy < objh/2. ) {
      objy = objh/2.;
    } else if ( objy > ymax - objh/2.) {
      objy = ymax - objh/2.;
    }
    LX[0] = RX[0] = objx;
    LY[0] = RY[0] = objy;
  }
  /**
   * Searches for the crossing x where caldiff is nearest zero, starting midway between source and
   * eye with a step half the way toward the source; e.g. sources -17.5 and 9.35 start at -4.075
   * with step -6.71.
   */
  public void calpath(double[] X, double[] Y ) { // calculate X[1]
    xi = (X[0]+X[2])/2.0;
    dx = (X[0]-xi)/2.0;
    // && binds tighter than ||: the first step points toward the eye when the eye is above and
    // n1>n2, or below and n1<n2.
    if ( this.eyey > 0.0 && this.n1 > this.n2 || this.eyey < 0.0 && this.n1 < this.n2 ) dx = -dx;
    while (Math.abs(dx) > minimum) {
      xf = xi+dx;
      d1 = caldiff(xi,X[2],Y[2],X[0],Y[0]);
      d2 = caldiff(xf,X[2],Y[2],X[0],Y[0]);
      // A trial is kept only if it lies on the same side of zero and is closer to it; the step is
      // halved either way.
      if (d1*d2 > 0 && Math.abs(d1) > Math.abs(d2)) xi = xf;
      dx /= 2.;
    }
    // The result is the last trial point, which is within the final step of xi.
    X[1] = xf;
  } 
  /**
   * Each term is an index times a sine from the vertical (horizontal offset over segment length);
   * the difference is zero where Snell's law holds. The eye side uses n1 when the eye is above and
   * n2 otherwise.
   */
  public double caldiff(double x1, double x2,double y2,double x0,double y0) {
if ( this.eyey > 0.0 ) {
    return this.n1*(x1-x2)/Math.sqrt((x1-x2)*(x1-x2)+y2*y2) - this.n2*(x0-x1)/Math.sqrt((x1-x0)*(x1-x0)+y0*y0);
} else {
    return this.n2*(x1-x2)/Math.sqrt((x1-x2)*(x1-x2)+y2*y2) - this.n1*(x0-x1)/Math.sqrt((x1-x0)*(x1-x0)+y0*y0);
}
  }
  /**
   * Copies the eye ends of both rays into the scratch arrays, then traces four shifted sources:
   * left and right edges at ∓x give the width, top and bottom at ±y the height; a negative
   * half-size gives a negative result.
   */
  public void calimage(double x,double y) {
    for (int i=1;i<3;i++) {
	this.OLX[i] = this.LX[i];
	this.OLY[i] = this.LY[i];
	this.ORX[i] = this.RX[i];
	this.ORY[i] = this.RY[i];
    }
    this.xl = calcp(-x,0.0);
    this.xr = this.calcp(x,0.0);
    this.xt = this.calcp(0.0,y);
    this.xd = this.calcp(0.0,-y);
    this.imagew = this.xr-this.xl;
    this.imageh = this.xt-this.xd;
  }
  /**
   * Shifts the source by (x,y), retraces both rays and intersects them as _constraints1 does; a
   * zero x returns the image y (height probe) and otherwise the image x.
   */
  public double calcp(double x,double y) {
    this.OLX[0] = this.ORX[0] = this.LX[0] + x;
    this.OLY[0] = this.ORY[0] = this.LY[0] + y;
    this.calpath(this.OLX,this.OLY);
    this.calpath(this.ORX,this.ORY);
    this.ml = (this.OLX[2]-this.OLX[1])/this.OLY[2];
    this.mr = (this.ORX[2]-this.ORX[1])/this.ORY[2];
    this.iy = (this.ORX[1]-this.OLX[1])/(ml-mr);
    this.ix = ml*this.iy + OLX[1];
    if ( x == 0 ) {
	return this.iy;
    } else {
	return this.ix;
    }
  }
  /**
   * Labels are compared by reference; the default "pause" is the same interned literal as l_pause,
   * so the first call sets l_play and pauses.
   */
  public void playpause() {
    if ( label == l_play ) {
	label = l_pause;
      _play(); 
    } else {
	label = l_play;
      _pause();
    }
  }
  /**
   * Truncates toward zero to two decimals: 0.876 gives 0.87 and -0.876 gives -0.87.
   */
  public double dvalue(double value) {
    return (int)(100*value)/100.;
  }
  /**
   * x and y are the offsets from source to crossing; e.g. n1=1, n2=4/3, x=3, y=4 give sinL 0.6,
   * sinR 0.8 and r12 = sin(16.26°)/sin(90°) ≈ 0.28. A zero sine returns 0 rather than dividing 0
   * by 0.
   */
  public double calr12(double x, double y) {
    double sinthetaL = x/Math.sqrt(x*x+y*y);
    double r12 = 0;
    if ( sinthetaL != 0 ) {
    double sinthetaR = this.n2*sinthetaL/this.n1;
    double thetaR = Math.asin(sinthetaR); 
    double thetaL = Math.asin(sinthetaL); 
    r12 = Math.sin(thetaR - thetaL)/Math.sin(thetaR + thetaL);
    }
    return r12;
  }
  public synchronized void initialize() {
    _resetSolvers();
  }
  public synchronized void step() {
    _ODEi_evolution1.step();
  }
  public synchronized void update() {
    _constraints1();
  }
  /**
   * Restores every default and reallocates the arrays, which the tracing methods index directly.
   */
  public synchronized void reset() {
    range = 20.;
    xmin = -range;
    xmax = range;
    ymin = -2.*range/3.;
    ymax = 4.*range/3.;
    t = 0.;
    dt = 0.05;
    size = range/40.;
    label = "pause";
    zero = 0.;
    n1 = 1.;
    n2 = 4./3.;
    eyex = xmax/2.;
    eyey = ymax/2.;
    lefteye = -1.3 * size ;
    righteye = 0.76 * size;
    eyel = eyex + lefteye;
    eyer = eyex + righteye;
    eyew = size*4.;
    eyeh = size*2.;
    fishx = xmin+5*size;
    fishy = ymin/2.;
    fishw = size*10.;  // fish image
    fishh = size*10.;
    fishvx = range/5.;
    objvx = -fishvx;
    fw = 18;
    fh = 8;
    fishimagex = 0;
    fishimagey = 0;
    fishimagew = 0;
    fishimageh = 0;
    imagex = 0;
    imagey = 0;
    imagew = fishw;
    imageh = fishh;
    objx = zero;
    objy = ymax/4.;
    objw = size*8.;
    objh = size*4.;
// The ray arrays are built from the fish and eye values just restored above.
LX = new double[] { this.fishx, 0., this.eyel };
LY = new double[] { this.fishy, zero, this.eyey };
RX = new double[] { this.fishx, 0., this.eyer };
RY = new double[] { this.fishy, zero, this.eyey };
IX = new double[] { 0., 0., 0.};
IY = new double[] { zero, 0., zero };
    OLX = new double[3];
    for (int i=0;i<3;i++) {
      OLX[i] = 0.0;
    }
    OLY = new double[3];
    for (int i=0;i<3;i++) {
      OLY[i] = 0.0;
    }
    ORX = new double[3];
    for (int i=0;i<3;i++) {
      ORX[i] = 0.0;
    }
    ORY = new double[3];
    for (int i=0;i<3;i++) {
      ORY[i] = 0.0;
    }
    RX2 = new double[8];
    for (int i=0;i<8;i++) {
      RX2[i] = 0.0;
    }
    RY2 = new double[8];
    for (int i=0;i<8;i++) {
      RY2[i] = 0.0;
    }
minimum = range/200000.;
    escale = 1.;
    npt = 1000;
    l_play = "play"; // Translation
    l_pause = "pause"; // Translation
    l_reset = "reset";
    l_init = "initialize";
    l_msg = "total reflection";
    sc2 = 0.;
    l_transimission = "transimission ratio=";
    textI = "";
    l_intensity = ",relative intensity=";
    r12 = 0.;
    intensity = 0;
    tracex = 0.;
    tracey = 0.;
    showI = false;
    cwhite = null; // when total reflection
    totalreflection = false;
// Built last because its constructor copies fishx, objx and t into the solver state.
_ODEi_evolution1 = new _ODE_evolution1(); }
/**
 * State is [fishx, objx, t] with constant rates [fishvx, objvx, 1], so each step is linear motion:
 * dt 0.05 and speed 4 move the fish by 0.2.
 */
private class _ODE_evolution1 implements ODE {
private org.opensourcephysics.numerics.EulerRichardson __solver = null;
private double[] __state = null;
private double _fishx,_objx,_t; // local values
// Constructor
_ODE_evolution1(){ initArrays(); resetSolver(); }
private void initArrays() {
 __state = new double[3] ; }
void resetSolver() {
int _k = 0;
__state[_k++] = fishx;
__state[_k++] = objx;
__state[_k++] = t;
__solver = new EulerRichardson(this);
__solver.initialize(dt); }
/**
 * Reloads the state from the fields before solving, so drags between steps are kept, and resets
 * the step size so a changed dt takes effect.
 */
void step() {
__solver.setStepSize(dt);
int _k = 0;
__state[_k++] = fishx;
__state[_k++] = objx;
__state[_k++] = t;
__solver.step(); 
_k = 0;
fishx = __state[_k++];
objx = __state[_k++];
t = __state[_k++]; }
public double[] getState() { return __state; }
public void getRate(double[] _state,double[] _rate) {
int _k = 0;
_fishx = _state[_k++];
_objx = _state[_k++];
_t = _state[_k++];
_k = 0;
// Assign expressions
_rate[_k++] = _ODE_evolution1_1(_fishx,_objx,_t);
_rate[_k++] = _ODE_evolution1_2(_fishx,_objx,_t);
_rate[_k++] = 1.0; }
/**
 * The parameters shadow the outer fields, but the rate reads the current fishvx, so a bounce
 * changes the next step.
 */
private double _ODE_evolution1_1(double fishx,double objx,double t) { return fishvx; }
private double _ODE_evolution1_2(double fishx,double objx,double t) { return objvx; }
}
  /**  Method for button reset
   */
  public void _method_for_reset_action() {
_reset();
  }
  /**  Method for button play
   */
  public void _method_for_play_action() {
playpause();
  }
  /**  Method for button step
   */
  public void _method_for_step_action() {
_step();
  }
  /**  Method for n1
   */
  public double _method_for_Slidern1_maximum() {
// The n1 slider is capped at n2.
return n2*1.0;
  }
  /**  Method for water
   */
  public double _method_for_water_y() {
// Centred at ymin/2 with height -ymin, the water spans ymin to 0.
return ymin/2.;
  }
  /**  Method for water
   */
  public double _method_for_water_sizex() {
return xmax-xmin;
  }
  /**  Method for water
   */
  public double _method_for_water_sizey() {
return -ymin;
  }
  /**  Method for fish
   */
  public void _method_for_fish_pressaction() {
playpause();
  }
  /**  Method for fish
   */
  public void _method_for_fish_dragaction() {
dragfish();
  }
  /**  Method for fish
   */
  public void _method_for_fish_action() {
playpause();
  }
  /**  Method for Particlei
   */
  public double _method_for_Particlei_sizex() {
return Math.abs(fishimagew);
  }
  /**  Method for Particlei
   */
  public double _method_for_Particlei_sizey() {
// Half the possibly negative mirrored-image height.
return this.fishimageh/2.;
  }
  /**  Method for bg
   */
  public double _method_for_bg_sizex() {
return xmax-xmin;
  }
  /**  Method for eye
   */
  public void _method_for_eye_pressaction() {
playpause();
  }
  /**  Method for eye
   */
  public void _method_for_eye_dragaction() {
drageye();
  }
  /**  Method for eye
   */
  public void _method_for_eye_action() {
playpause();
  }
  /**  Method for LineRXY
   */
  public boolean _method_for_LineRXY_visible() {
// True when a negative fish-image height was set, as the total-reflection branch does with -fishh.
return fishimageh < 0;
  }
  /**  Method for obj
   */
  public boolean _method_for_obj_visible() {
return eyey < 0;
  }
  /**  Method for obj
   */
  public void _method_for_obj_dragaction() {
dragobj();
  }
  /**  Method for objImage
   */
  public boolean _method_for_objImage_visible() {
// Object image shows only when eye and object are on opposite sides of the boundary.
return eyey*objy < 0;
  }
  /**  Method for Text
   */
  public double _method_for_Text_y() { // y
// Four size units below the top: 24.67 at the defaults.
return ymax-size*4;
  }
  /**  Method for TextI
   */
  public boolean _method_for_TextI_visible() {
// Transmission text shows only when enabled and the eye is above the boundary.
return showI && ( eyey > 0 );
  }
}
