/*
 * Models a thin lens: a ring of object points is mapped through the lens equation to image points,
 * and one chosen point is traced as a ray. reset sets the defaults and allocates every array,
 * initialize places the object ring, and update recomputes the images and ray from the current
 * lens and object positions. Since only reset allocates the arrays, it must run before initialize
 * or update. The remaining methods forward play, save and read requests to the simulation, or keep
 * f, f1 and f2 consistent when one of them is changed.
 */
package cytaria;

import java.awt.Color;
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

public class cytaria_2 implements Model, ExternalClient {
  public cytariaSimulation _simulation;
  public cytariaView _view;
  public cytaria_2 _model 	   = this;
  private String[] __theArguments = null;
  static org.opensourcephysics.ejs.LauncherApplet __theMainApplet = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  /** The main entry point */
  public static void main(String[] args) {new cytaria_2(args);}

  public cytaria_2 (String[] args) { this(null,null,null,null,args); }
  public cytaria_2 (String _name, Frame _f, URL _url, LauncherApplet _applet, String[] args) { // Entry point
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance ();
    if (nf instanceof DecimalFormat) {
      ((DecimalFormat) nf).getDecimalFormatSymbols ().setDecimalSeparator ('.');
    }
     // The simulation is built around this model, and its view is cast to cytariaView, so getView
     // must return that type.
     _simulation = new cytariaSimulation(this,_name,_f,_url);
     _view = (cytariaView) _simulation.getView();
  }

  // ------------------------------
  // Methods for accessing from Java
  // ------------------------------

  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet(){ return __theApplet; }
  public void _play () { _simulation.play (); }
  public void _pause () { _simulation.pause (); }
  public void _step () { _simulation.step (); }
  public void _setFPS (int fps) { _simulation.setFPS (fps); }
  public void _setDelay (int del) { _simulation.setDelay (del); }


  /**
   * The external apps handler is cleared first, so the simulation starts with no solver state left
   * over from a previous run.
   */
  public void _initialize () {
	  _external.reset();
	  _simulation.initialize ();
  }
  public void _reset () {
	  _external.reset();
	  _simulation.reset ();
	  // This optional hook runs after the simulation reset and receives this model as its
	  // argument.
	  if (__initMethod!=null) __initMethod.invoke(0, this);
  }

  public void _alert (String source, String title, String message) {
    // When a view exists, the dialog is anchored on the visual element named by source.
    if (_view != null) JOptionPane.showMessageDialog (_view.getVisual (source), message, title, JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog (_simulation.getParentComponent (), message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print (String message) {
    if (_view != null) _view.print (message);
    else System.out.print (message);
  }
  public void _println (String message) {
    if (_view != null) _view.println (message);
    else System.out.println (message);
  }
  public void _println () {
    if (_view != null) _view.println ();
    else System.out.println ();
  }
  public void _clearMessages () {
    if (_view != null) _view.clearMessages ();
  }

  	public String _format(double value, String format) {
    	return new DecimalFormat(format).format(value);
  	}

  	/**
  	 * Applet parameters take priority. Otherwise the first "-name value" pair in the arguments
  	 * wins, and a flag given last with no value yields null. For example, with args
  	 * {"-locale","zh_tw"}, _getParameter("locale") returns "zh_tw".
  	 */
  	public String _getParameter (String param) {
		if(__theApplet!=null)
      		return __theApplet.getParameter(param);
		if (__theArguments==null)
		  return null;
		for (int i=0;i<__theArguments.length;i++)
		  if (__theArguments[i].equals("-"+param) && (i+1<__theArguments.length)) return __theArguments[i+1];
	    return null;
	}
	public String[] _getArguments(){ return __theArguments; }
  	public boolean _isPlaying () { return _simulation.isPlaying (); }
  	public boolean _isPaused () { return _simulation.isPaused (); }
  	public boolean _isApplet() { return __theApplet!=null; }  	
  	public void _setParentComponent( String visual){ _simulation.setParentComponent(visual); }
  	public boolean _saveImage(String fileName,  String elementName) { return _simulation.saveImage (fileName,elementName); }
	  public boolean _saveState(String fileName) { return _simulation.saveState (fileName); }
	  public boolean _saveVariables(String fileName,  String varNames) { return _simulation.saveVariables (fileName,varNames); }
	  public boolean _saveVariables(String fileName, ArrayList varNames) { return _simulation.saveVariables (fileName,varNames); }
	  public boolean _saveText(String fileName, String text) { return _simulation.saveText (fileName, text); }
	  public boolean _saveText(String fileName, StringBuffer text) { return _simulation.saveText (fileName, text); }
	  public boolean _readState(String fileName) { return _simulation.readState (fileName); }
	  public boolean _readVariables(String fileName,String varNames) { return _simulation.readVariables (fileName,(URL) null,varNames); }
	  public boolean _readVariables(String fileName, ArrayList varNames) { return _simulation.readVariables (fileName,(URL)null,varNames); }
	  public String _readText(String fileName) { return _simulation.readText (fileName); }
	  public boolean _setVariables(String list, String record, String varNames) { return _simulation.setVariables(list,record,varNames); }
  	public boolean _setVariables(String varNames) { return _simulation.setVariables(varNames); }
  	public String _getVariables(String varNames) { return _simulation.getVariable(varNames); }
  	public void _clearView() { if (_view!=null) _view.initialize(); }
  	public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }


	public void _onExit() {
		_external.quit();
		_view.onExit();
	}
	public void _resetSolvers() {
		_external.resetIC();
	}
	public void _resetIC() { _resetSolvers(); }
	/**
	 * Always returns an empty string.
	 */
	public String _externalInitCommand(String externalCommand) { return new StringBuffer().toString(); };
	public synchronized void _externalSetValues(boolean toSolve, ExternalApp externalApp) {
	}
	public synchronized void _externalGetValues(boolean solved, ExternalApp externalApp) {
	}
	/**
	 * The simulation update runs after the values are fetched, so the images and ray are
	 * recomputed from them.
	 */
	public synchronized void _externalGetValuesAndUpdate(boolean solved, ExternalApp externalApp) {
		_externalGetValues(solved,externalApp);
		_simulation.update();
	}

  /**
   * Field initializers run before the constructor body, so _external already exists when the
   * simulation is built.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /**
   * With range 200, the window spans x from -250 to 250 and y from -100 to 100.
   */
  public double range = 200.0;
  public double xmin = - range*1.25;
  public double xmax = range*1.25;
  public double ymin = -range / 2.0;
  public double ymax = range / 2.0;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * size is 10 and size2 is 5, giving the half-gap used to split the drawn lens.
   */
  public double size = range / 20.0;
  public double size2 = size / 2.0;
  public double stroke = 2.0;
  public double H = 0.8 * range;
  public double xc = 0.0;
  public double yc = 0.0;
  /**
   * f starts at 250/4 = 62.5, so the focal points f1 and f2 sit at -62.5 and 62.5 around xc.
   */
  public double f = xmax / 4.0;
  public double f1 = xc-f;
  public double f2 = xc+f;
  public int n = 50;
  public double[] ox;
  public double[] oy;
  public double[] ix;
  public double[] iy;
  /**
   * oc is the x of the object centre, -125 by default. The ox/oy values are offsets from it.
   */
  public double oc = xmin / 2.0;
  /**
   * r = 30 is the radius of the object ring.
   */
  public double r = 3.0 * size;
  public double scale = 1.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_o = "object";
  public String l_i = "image";
  public Object lc = new Color(200,220,208);
  public Object bg = new Color(255,255,255);
  public Object c = lc;
  public Object c1 = bg;
  public Object c2 = bg;
  public double fn = 0.0;
  public double p = 0.0;
  public double q = 0.0;
  public double sign = 1.0;
  public double ic = 0.0;
  /**
   * od = 10 selects the object point whose ray is traced.
   */
  public int od = n/5;
  /**
   * tx/ty hold the object point, the lens hit and the image point. tx2/ty2 and dx2/dy2 hold start
   * points and vectors back from the image.
   */
  public double[] tx;
  public double[] ty;
  public double[] dx2;
  public double[] dy2;
  public double[] tx2;
  public double[] ty2;

  public void _initialization1 () {
    makelens();
  }
  /**
   * Uses the lens equation q = f·p/(p−f) with magnification −q/p. For the defaults (xc 0, oc
   * −125), p = 125 and q = 62.5·125/62.5 = 125, giving an inverted, same-size image at x = 125. If
   * p equals f, the double division gives an infinite q and no exception.
   */
  public void _constraints1 () {
    // A negative f sets fn to 1, which splits the two drawn lens parts, and swaps the lens colour
    // to the background colour.
    if(f<0.0) {fn = 1.0; c = bg; }
    else { fn = 0.0; c = lc; }
    yc = 0.0;
    // sign flips when the object lies right of the lens, so p stays positive on the object side.
    // When oc equals xc, p is 0 and q is 0.
    if(oc<xc) sign = 1.0;
    else sign = -1.0;
    for(int i=0; i<n; i++) {
      p = sign*(xc-ox[i]-oc);
      q = (f*p)/(p-f);
      ix[i] = xc+sign*q;
      iy[i] = (-q/p)*oy[i];
    }
    p = sign*(xc-oc);
    q = (f*p)/(p-f);
    ic = xc+sign*q;
    // The traced ray leaves the object parallel to the axis, so it meets the lens at the same
    // height, and then passes to the image point.
    tx[0] = ox[od]+oc; ty[0] = ty[1] = oy[od];
    tx[1] = xc;
    tx[2] = ix[od]; ty[2] = iy[od];
    // p·q < 0 marks a virtual image. Vectors then run from the image point to the lens hit and to
    // the object point. Otherwise tx2, ty2, dx2 and dy2 keep their previous values.
    if(p*q<0) {
      tx2[0] = tx[1]; ty2[0] = ty[1]; dx2[0] = tx[1]-tx[2]; dy2[0] = ty[1]-ty[2];
      tx2[1] = tx[0]; ty2[1] = ty[0]; dx2[1] = tx[0]-tx[2]; dy2[1] = ty[0]-ty[2];
    }
  }
  /**
   * Replaces every label with alternate-language strings. label is reassigned from the new l_play,
   * because playpause compares label to l_play by reference.
   */
  public void zh_tw () {
    l_play = "\u013d\u02dD\u00A9\u0144";
    l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
    l_reset = "\u00AD\u00AB\u0142]";
    l_pause = "\u013d\u010C\u00B0\u00B1";
    l_step = "\u00ABe\u00B6i\u00A4@\u00AE\u0107";
    label = l_play;
    l_o = "\u015E\u00AB";
    l_i = "\u0105\u0142";
  }
  /**
   * Any code other than "zh_tw" keeps the current labels, and a null code throws. A later reset
   * restores the English labels.
   */
  public void locale (String _loc) {
    if(_loc.equals("zh_tw")) zh_tw();
    _initialize ();
  }

  public void playpause() {
    // Reference comparison works only because label is always assigned from l_play or l_pause.
    if(label==l_play) {
    	label = l_pause;
    	_play();
    }
    else {
    	label = l_play;
    	_pause();
    }
  }

  // places the n object points evenly on a circle of radius r
  public void makelens() {
    // With n = 50, each step is 2π/50 and the half-step offset starts at about 0.063 rad, so no
    // point lies exactly on the axis.
    double dAngle = 2.0*Math.PI/n;
    for(int i=0; i<n; i++) {
      double angle = (i+0.5)*dAngle;
      ox[i] = r*Math.cos(angle);
      oy[i] = r*Math.sin(angle);
    }
  }

  public  void _method_for_reset_action () {
  	_reset(); 
  }


  /**
   * Negating f turns a converging lens into a diverging one and swaps the focal points around xc.
   */
  public  void _method_for_N_action () {
    f = -f;
    f1 = xc-f;
    f2 = xc+f;
  }


  public  void _method_for_Sliderf_dragaction () {
    // Keeps the focal points symmetric after the slider changes f.
    f1 = xc-f;
    f2 = xc+f;
  }


  public  boolean _method_for_lenb_visible () {
    return f<0;
  }


  public  void _method_for_lc_dragaction () {
    // After the lens moves, the focal points follow at the same distance.
    f1 = xc-f;
    f2 = xc+f;
  }


  public  void _method_for_fc1_dragaction () {
    // Dragging f1 past the right side of xc makes f negative.
    f = xc-f1;
    f2 = xc+f;
  }


  public  void _method_for_fc2_dragaction () {
    // f is measured from xc to f2, so dragging f2 left of xc makes f negative.
    f = f2-xc;
    f1 = xc-f;
  }



  public  double _method_for_Sliderod_maximum () {
    // Capped at n−1 so that od stays a valid index into the point arrays.
    return n-1;
  }


  public  double _method_for_Barp_variable () {
    // Positive when the object is left of the lens.
    return xc-oc;
  }


  public  double _method_for_DrawingPanel_minimumX () {
    // scale zooms all four bounds. For example, scale 2 widens x to −500…500.
    return xmin*scale;
  }


  public  double _method_for_DrawingPanel_maximumX () {
    return xmax*scale;
  }


  public  double _method_for_DrawingPanel_minimumY () {
    return ymin*scale;
  }


  public  double _method_for_DrawingPanel_maximumY () {
    return ymax*scale;
  }


  public  double _method_for_len1_x () {
    // When fn is 1, the lens parts sit at xc−5 and xc+5. When fn is 0, both sit at xc.
    return xc-size2*fn;
  }


  public  double _method_for_len2_x () {
    return xc+size2*fn;
  }


  public  boolean _method_for_len2_visible () {
    return f<0;
  }


  public  double _method_for_Texto_y () {
    return ymax / 2.0;
  }


  public  double _method_for_Texti_y () {
    return ymax / 2.0;
  }


  public  boolean _method_for_ArrowSettrace_visible () {
    // Same virtual-image test that fills tx2, ty2, dx2 and dy2 in _constraints1.
    return p*q<0;
  }


  /**
   * Restores every default. All arrays are sized here from n, so a new n only takes effect in
   * makelens after a reset. od is also recomputed as n/5.
   */
  public synchronized void reset() {
    range = 200.0;
    xmin = - range*1.25;
    xmax = range*1.25;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 20.0;
    size2 = size / 2.0;
    stroke = 2.0;
    H = 0.8 * range;
    xc = 0.0;
    yc = 0.0;
    f = xmax / 4.0;
    f1 = xc-f;
    f2 = xc+f;
    n = 50;
    ox = new double[n];
    	for(int index=0;index<n;index++) ox[index] = 0.0;
    oy = new double[n];
    	for(int index=0;index<n;index++) oy[index] = 0.0;
    ix = new double[n];
    	for(int index=0;index<n;index++) ix[index] = 0.0;
    iy = new double[n];
    	for(int index=0;index<n;index++) iy[index] = 0.0;
    oc = xmin / 2.0;
    r = 3.0 * size;
    scale = 1.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_o = "object";
    l_i = "image";
    lc = new Color(200,220,208);
    bg = new Color(255,255,255);
    c = lc;
    c1 = bg;
    c2 = bg;
    fn = 0.0;
    p = 0.0;
    q = 0.0;
    sign = 1.0;
    ic = 0.0;
    od = n/5;
    tx = new double[3];
    	for(int index=0;index<3;index++) tx[index] = 0.0;
    ty = new double[3];
    	for(int index=0;index<3;index++) ty[index] = 0.0;
    dx2 = new double[2];
    	for(int index=0;index<2;index++) dx2[index] = 0.0;
    dy2 = new double[2];
    	for(int index=0;index<2;index++) dy2[index] = 0.0;
    tx2 = new double[2];
    	for(int index=0;index<2;index++) tx2[index] = 0.0;
    ty2 = new double[2];
    	for(int index=0;index<2;index++) ty2[index] = 0.0;
  }
  /**
   * Places the object ring in arrays that reset allocated, then resets the external solvers'
   * initial conditions.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers ();
  }
  /**
   * Nothing advances per step. All geometry is recomputed in update.
   */
  public synchronized void step() {
  }
  public synchronized void update() {
    _constraints1 ();
  }
}
