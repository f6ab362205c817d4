/*
 * Traces rays through a triangle whose sides refract with ratio index, and also acts as the
 * ExternalClient that forwards play, pause, step, file and message requests to the simulation and
 * its view. reset() allocates the per-ray arrays of length n and the Euler integrator;
 * initialize() rebuilds the triangle's edges and launches ray 0 from the source; step() moves
 * every ray in a straight line; update() runs _constraints1 to handle edge crossings. A crossing
 * puts the ray on the edge and reflects it, and when the sine ratio allows it also fills a free
 * slot with a refracted child ray. The per-ray arrays s, x, y, vx, vy, status, ID and connect are
 * shared by slot index across all these methods.
 */
package bellalia;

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
import org.opensourcephysics.numerics.Euler;
import org.opensourcephysics.numerics.ODE;

public class bellalia_2 implements Model, ExternalClient {

  // Constructor for the simulation
  public bellalia_2 (String[] paramlist) {
    this(null,null,null,null,paramlist);
  }

  // Constructor for the simulation
  public bellalia_2 (String simName, Frame displayFrame, URL codebase, LauncherApplet theApplet, String[] paramlist) {
    // Kept so that _getParameter can read "-name value" pairs when no applet is present.
    __theArguments = paramlist; 
    __theApplet = theApplet; 
    NumberFormat format = NumberFormat.getInstance(); // Use locale
    if(format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols(); 
      symbols.setDecimalSeparator('.');
    }

 
    // The simulation is built with this model before _view is read back, so _view is still null
    // while bellaliaSimulation's constructor runs; the view-dependent helpers below fall back to
    // the console or the parent component in that case.
    _simulation = new bellaliaSimulation(this,simName,displayFrame,codebase); 
    _view = (bellaliaView) _simulation.getView(); 
    

  }

  public static void main(String[] paramlist) {
    new bellalia_2(paramlist);
  }

  // Return the view for this simulation
  public View getView() {
    return _view;    
  }

  // Return the simulation 
  public Simulation getSimulation() {
    return _simulation;    
  }

	// Methods for the ExternalClient interface

  public LauncherApplet _getApplet() { return __theApplet;  }

  public void _play()                { _simulation.play();            }   
  public void _pause()               { _simulation.pause();           } 
  public void _step()                { _simulation.step();            } 
  public void _setFPS(int newFPS)    { _simulation.setFPS (newFPS);   } 
  public void _setDelay(int newDel)  { _simulation.setDelay (newDel); } 
  public void _reset() {
     // External apps are reset first, then the simulation, and only then the optional init
     // callback, so the callback sees the reset state.
     _external.reset();
     _simulation.reset(); 
     if (__initMethod!=null) __initMethod.invoke(0,this);
  }
  public void _initialize() {
    _external.reset();
    _simulation.initialize(); 
  }

  public void _alert(String id, String title, String text) {
    // The dialog is placed over the view element named by id.
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(id),text,title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),text,title,JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String text)    { 
    if (_view!=null) _view.print (text);
    else System.out.print (text);
  } 
  public void _println(String text)  {
    if (_view!=null) _view.println (text);    
    else System.out.println (text);
  } 
  public void _println()             {
    if (_view!=null) _view.println ();    
    else System.out.println ();
   }     
  public void _clearMessages()       {
    if (_view!=null) _view.clearMessages (); 
    
   }     
  /**
   * A new pattern object is built on each call; for example _format(3.14159,"0.00") gives "3.14".
   */
  public String _format (double x, String format) { 
    DecimalFormat myFormat = new DecimalFormat(format);
    return myFormat.format(x); 
  }
  public String _getParameter (String name) { 
    // An applet's parameters take precedence over command-line arguments.
    if (__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    // With arguments {"-speed","3"}, _getParameter("speed") returns "3"; a trailing "-speed" with
    // no following value returns null.
    for (int i=0; i<__theArguments.length; i++) if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return __theArguments[i+1];
    return null;
  }
  public String[] _getArguments () { return __theArguments; }
  public boolean _isPlaying()      { 
    return _simulation.isPlaying();  
  }
  public boolean _isPaused()       { 
    return _simulation.isPaused();   
  }
  public boolean _isApplet()       {  return (__theApplet!=null);  }

  public void _setParentComponent (String id) {
    _simulation.setParentComponent (id);
  }   
  public boolean _saveImage (String fName, String elementName) {
    return _simulation.saveImage(fName, elementName);
  }
  
  public boolean _saveState (String fName) {
    return _simulation.saveState(fName);
  }
  public boolean _saveVariables(String fName, String varNames) {
    return _simulation.saveVariables(fName, varNames);
  }
  public boolean _saveVariables(String fName, ArrayList<String> varNames) {
    return _simulation.saveVariables(fName, varNames);
  }
  public boolean _saveText(String fName, String text) {
    return _simulation.saveText(fName, text);
  }
  public boolean _saveText(String fName, StringBuffer buffer) {
    return _simulation.saveText(fName, buffer);
  }

  public boolean _readState(String fName) {
    return _simulation.readState(fName);
  }
  public boolean _readVariables(String fName, String varNames) {
    return _simulation.readVariables(fName, (URL) null, varNames);
  }
  public boolean _readVariables(String fName, ArrayList<String> varNames) {
    return _simulation.readVariables(fName, (URL) null, varNames);
  }
  public String _readText(String fName) {
    return _simulation.readText(fName);
  }

  public boolean _setVariables(String prefix, String varNames, String crossRef) {
    return _simulation.setVariables(prefix, varNames, crossRef);
  }
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }
  public String _getVariables (String varNames) {
    return _simulation.getVariable(varNames);
  }

 
  public void _clearView() {
    if (_view!=null) _view.initialize();
  }
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }
  public void _onExit() { 	
		// External apps are told to quit before the view closes.
		_external.quit();
		_view.onExit(); 	
	}

	// Methods for the ExternalClient interface. Should be redefined by the user
  public String _externalInitCommand(String command)     {	
		return new StringBuffer().toString(); 
	} 
 	public synchronized void _externalSetValues(boolean sending, ExternalApp externalApp) { }
  public synchronized void _externalGetValues(boolean sending, ExternalApp externalApp) { }

	// Declaration of variables
  public bellaliaSimulation _simulation = null;
  public bellaliaView _view = null;
  public bellalia_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  private ExternalAppsHandler _external = new ExternalAppsHandler("bellalia.jar",this);
  public MethodWithOneParameter __initMethod = null;
  /**
   * Every bound and default position is derived from range: 200 gives bounds of ±100, triangle
   * vertices at (-50,-50), (0,50) and (50,-50), and a source at (-95,20).
   */
  public double range =200.0;
  public double xmin =-range/2.0;
  public double xmax =range/2.0;
  public double ymin =-range/2.0;
  public double ymax =range/2.0;
  public double t =0.0;
  public double dt =0.05;
  public double size =range/40.0;
  public int npt =150;
  public double pi2 =Math.PI/2.0;
  public int n =10;
  /**
   * Marks which ray slots are active; getFree hands out the first inactive slot for a new child
   * ray.
   */
  public boolean[] s;
  public double[] x;
  public double[] y;
  public double[] vx;
  public double[] vy;
  /**
   * For each ray, the sign (+1 or -1) of its side of each of the three edge lines; a sign change
   * shows that an edge was crossed.
   */
  public int[][] status;
  public double index =1.5;
  /**
   * Number of child rays spawned since initialization; zero means the next hit is the first entry
   * into the triangle.
   */
  public int count =0;
  public String l_play ="play";
  public String l_pause ="pause";
  public String l_reset ="reset";
  public String l_init ="initialize";
  public String label ="play";
  public String l_step ="step";
  public double x0 =xmin/2.0;
  public double y0 =ymin/2.0;
  public double x1 =0.;
  public double y1 =ymax/2.0;
  public double x2 =xmax/2.0;
  public double y2 =xmin/2.0;
  public double[] PX;
  public double[] PY;
  public double[] m;
  public double[] c;
  public double xs =xmin+size;
  public double ys =ymax/5.0;
  public double dx =range/5.;
  public double dy =0.0;
  /**
   * Edge index found by the latest checkState call, or -1.
   */
  public int id =-1;
  public double cc =Math.atan2(0.,1.);
  public boolean[] connect;
  /**
   * The edge on which each child ray was created; -1 means none.
   */
  public int[] ID;
  public double c1 =0.0;
  public double c2 =0.0;
  public double c0 =0.0;
  /**
   * Scratch angles from the latest hit: c0 is the incoming direction, cta the reflected one, c1
   * and c2 the refracted ones.
   */
  public double cta =0.0;

  public void _initialization1() {
    // Edge slopes and angles must be recomputed before setState, because side signs depend on
    // them.
    prism();
    // Starts at 1 because slot 0 is the source ray, which is set up below.
    for (int p=1; p<n; p++) {
      connect[p] = s[p] = false;
      vx[p] = vy[p] = 0.0;
    }
    s[0]  = true;
    x[0]  = xs;
    y[0]  = ys;
    // With dx=40 and dy=0 the source ray moves along +x at speed 80.
    vx[0] = 2.*dx;
    vy[0] = 2.*dy; 
    // Records which side of each edge the source lies on, as the reference for detecting
    // crossings.
    setState(xs,ys, 0);
    count = 0;
  }

	// ODE of the evolution
	private class _ODE_evolution1 implements ODE {

      private Euler __solver = null;
      private double[] __state = null;
      private double[] _x;
      private double[] _y;
      private double _t;

		// Constructor
		_ODE_evolution1() {
			initArrays();
			__solver = new Euler(this);
			__solver.initialize(dt);
		}
		private void initArrays() {
			// State layout is [x[0..n-1], y[0..n-1], t], so the buffer has length 2n+1.
			__state = new double [1 + x.length+ y.length];
			_x = new double [x.length];
			_y = new double [y.length];
			if (__solver!=null) __solver.initialize(dt);
		}
		/**
		 * reset() replaces x and y with new arrays, so the buffers are rebuilt whenever their
		 * lengths no longer match.
		 */
		private void checkArrays() {
			if (x.length!= _x.length) {
				initArrays(); 
				return;
			}
			if (y.length!= _y.length) {
				initArrays(); 
				return;
			}
		}
		 // Method step 
		void step() {
			checkArrays();
			// dt is a public field, so it is re-read on every step.
			__solver.setStepSize(dt);
			__solver.step();
			int i=0; int k;
			// Copies the integrated state back into the shared fields in the same layout that
			// getState wrote.
			for (k=0; k<x.length; k++) x[k] = __state[i++];
			for (k=0; k<y.length; k++) y[k] = __state[i++];
			t = __state[i++];
		}
		// Returns the state
		public double[] getState() {
			int i=0; int k;
			for (k=0; k<x.length; k++) __state[i++] = x[k];
			for (k=0; k<y.length; k++) __state[i++] = y[k];
			__state[i++] = t ;
			return __state;
		}
		// Calculates the rate 
		public void getRate (double[] state,double[] rate) {
			int i=0; int k;
			for (k=0; k<x.length; k++) _x[k]   = state[i++];
			for (k=0; k<y.length; k++) _y[k]   = state[i++];
			_t   = state[i++];
			i=0;
			for (k=0; k< x.length; k++)
				rate[i++] = _ODE_evolution1_1(k, _x, _y, _t );
			for (k=0; k< y.length; k++)
				rate[i++] = _ODE_evolution1_2(k, _x, _y, _t );
			// Time advances at rate 1, so t grows by dt per step.
			rate[i++] = 1 ;
		}
		private double _ODE_evolution1_1  (int i, double[] x0, double[] y0, double t0) {
			// Rates come from the velocity fields, not from the state, so each step is a straight
			// move; with vx=80 and dt=0.05 x grows by 4.
			return vx[i] ;
		}
		private double _ODE_evolution1_2  (int i, double[] x0, double[] y0, double t0) {
			return vy[i] ;
		}

	}

	private _ODE_evolution1 _ODEi_evolution1;
  public void _constraints1(){
    double speed=0;
    int    iP=-1;
    boolean collision=false;
    double a,b,xHit,yHit;
    for (int p=0; p<n; p++) {
      // Skips the child spawned earlier in this pass, so it is not tested before it has moved.
      if (p!=iP && s[p]) {
        connect[p] = true;
        id = checkState (x[p],y[p], p);
        // Ray 1 reacts to any edge, ray 0 only on the very first hit, and the other rays only at
        // the edge recorded in ID.
        if (id>-1 && ((p==1) || (count==0 && p==0) || ID[p]==id)){
          speed = Math.sqrt(vx[p]*vx[p]+vy[p]*vy[p]);
          // The ray's line is y = a*x - b, and equating it with the edge line through
          // (PX[id],PY[id]) gives xHit. For the source ray at y=20 hitting edge 0 (slope 2): a=0,
          // b=-20, xHit=(2*(-50)+50+20)/2=-15, yHit=20.
          a     = vy[p]/vx[p];
          b     = a*x[p]-y[p];
          xHit  = (m[id] * PX[id] - PY[id] - b)/(m[id]-a);
          yHit  = a*(xHit-x[p])+y[p];
          x[p]  = xHit;
          y[p]  = yHit;
          c0    = Math.atan2(vy[p],vx[p]);
          // Reflection about the edge: the outgoing angle mirrors c0 across the edge angle c[id].
          cta   = 2.*c[id]-c0;
          // The first hit divides the sine by index (entering); later hits multiply by it
          // (leaving), and when that product reaches 1 asin has no real result, so no child is
          // spawned and only the reflection remains.
          if (count==0){
            collision = true;
            c1 = Math.asin(Math.sin(pi2-(c[id]-c0))/index);
          } else if (Math.abs(index*Math.sin(pi2-(c[id]-c0)))<1){
            collision = true;
            c1 = Math.asin(index*Math.sin(pi2-(c[id]-c0)));
          } else {
            collision = false;
          }
          // The parent always takes the reflected direction. Its status is left unchanged because
          // the reflected ray stays on the same side of the edge.
          vx[p] = speed*Math.cos(cta);
          vy[p] = speed*Math.sin(cta);
          // Only ray 1, or ray 0 on the first hit, claims a free slot; for other rays iP keeps its
          // last value from this pass.
          if (p==1 || (count==0 && p==0)) iP= getFree();
          if ( collision  && iP>-1){
            s[iP] = true;
            ID[iP] = id;
            for (int q=0; q<3; q++) status[iP][q] = status[p][q];
            // The child starts with the parent's side signs, with the crossed edge flipped,
            // because it continues on the other side.
            status[iP][id]    = -status[p][id];
            // For the first hit of the default source ray: c[0]≈1.107, c1≈0.303, so
            // c2≈1.107+0.303-1.571≈-0.161 radians.
            c2     = c[id]+c1-pi2;
            vx[iP] = speed*Math.cos(c2);
            vy[iP] = speed*Math.sin(c2);
            x[iP]  = xHit;
            y[iP]  = yHit;
            count++;
          } 
        } 
        else if (x[p]<xmin || x[p]>xmax || y[p]<ymin || y[p]>ymax) 
        {
          // A ray that leaves the bounds is stopped and deactivated, which frees its slot for
          // getFree.
          vx[p] = vy[p] = 0.0;
          s[p] = false;
          connect[p] = false;
        }       
      }
    }
  }


public void zh_tw(){
  // Replaces the button labels with alternate strings, points label at the new l_play and
  // re-initializes.
  l_play ="\u013d\u02dd\u00A9\u0144"; 
  l_init ="\u015E\u011B\u00A9l\u00A4\u0106";
  l_reset="\u00AD\u00AB\u0142]";
  l_pause="\u013D\u010C\u00B0\u00B1";
  l_step ="\u00ABe\u00B6i\u00A4@\u00AE\u0107";
  label  = l_play;
  this._initialize();
}
public void locale(String loc){
  
  // Any other locale string leaves the labels unchanged.
  if ( loc.equals("zh_tw")) zh_tw();
  
}
	public void playpause(){

		// Compares by reference; in the code here label is only ever set to l_play, to l_pause or
		// to the same "play" literal as l_play.
		if (label==l_play){ label = l_pause; _play(); } 

		else { label = l_play; _pause(); }

	        
	}

	public void prism(){
		// Clamps the vertices so that their x values stay ordered x0 <= x1 <= x2.
		if (x1<x0) x1=x0;
		if (x2<x1) x2=x1;
		PX[0]=x0;
		PY[0]=y0;
		PX[1]=x1;
		PY[1]=y1;
		PX[2]=x2;
		PY[2]=y2;
		// c[k] is the angle of the edge from vertex k to the next vertex, and m[k] its slope; for
		// example, edge 0 from (-50,-50) to (0,50) has slope 2.
		c[0] =Math.atan2(y1-y0,x1-x0);
		c[1] =Math.atan2(y2-y1,x2-x1);
		c[2] =Math.atan2(y0-y2,x0-x2);
		m[0] =Math.tan(c[0]);
		m[1] =Math.tan(c[1]);
		m[2] =Math.tan(c[2]);
		// Requires a non-null _view, since the trace element is cleared each time the triangle is
		// rebuilt.
		_view.getElement("TraceSet").reset();
	}
        public void setState(double x, double y, int i){
		for (int p=0; p<3; p++){
			status[i][p] = getState(x,y,p);
		}
	}
	double delta;
	public int getState(double x, double y, int p){
		// Positive when (x,y) lies above the line through vertex p with slope m[p]. delta is a
		// field, so every call overwrites it.
		delta = (y-PY[p]-m[p]*(x-PX[p]));
		if (delta>0) return 1; else return -1;
	}
	public int checkState(double x, double y,int i){
		for (int p=0; p<3; p++)
		{
			// Returns the first edge whose sign differs from the recorded one, or -1 when none has
			// changed.
			if (getState(x,y,p)*status[i][p]<0)	return p;
		}
		return -1;
	}
	public int getFree(){
		// Returns -1 when all n slots are active, and no child is spawned in that case.
		for (int i=0; i<n; i++)	if (!s[i]) return i;
		return -1;
	}

  public void _method_for_reset_action() {
    this._reset();
  }

  public void _method_for_init_action() {
    this._initialize();
  }

  public void _method_for_playpause_action() {
    this.playpause();
  }

  public void _method_for_step_action() {
    this._step();
  }

  public void _method_for_Particle0_dragaction() {
    // Each drag handler only re-runs initialization, so a moved point takes effect by restarting
    // the rays rather than in the middle of a run.
    this._initialize();
  }

  public void _method_for_Particle1_dragaction() {
    this._initialize();
  }

  public void _method_for_Particle2_dragaction() {
    this._initialize();
  }

  public void _method_for_source_dragaction() {
    this._initialize();
  }

  public void reset() {
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/40.0;
    npt = 150;
    pi2 = Math.PI/2.0;
    n = 10;
    // Every per-ray array is reallocated at the current n, which is why the integrator checks its
    // buffer lengths.
    s = new boolean[n];
    for (int i = 0; i < n; i++) {
      s[i] = false;
    }
    x = new double[n];
    for (int i = 0; i < n; i++) {
      x[i] = 0.0;
    }
    y = new double[n];
    for (int i = 0; i < n; i++) {
      y[i] = 0.0;
    }
    vx = new double[n];
    for (int i = 0; i < n; i++) {
      vx[i] = 0.0;
    }
    vy = new double[n];
    for (int i = 0; i < n; i++) {
      vy[i] = 0.0;
    }
    status = new int[n][3];
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < 3; j++) {
        status[i][j] = 0;
      }
    }
    index = 1.5;
    count = 0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    x0 = xmin/2.0;
    y0 = ymin/2.0;
    x1 = 0.0;
    y1 = ymax/2.0;
    x2 = xmax/2.0;
    y2 = xmin/2.0;
    // PX and PY hold the default vertices, but m and c stay zero until prism() runs during
    // initialization.
    PX = new double[]{x0,x1,x2};
    PY = new double[]{y0,y1,y2};
    m = new double[3];
    for (int i = 0; i < 3; i++) {
      m[i] = 0.0;
    }
    c = new double[3];
    for (int i = 0; i < 3; i++) {
      c[i] = 0.0;
    }
    xs = xmin+size;
    ys = ymax/5.0;
    dx = range/5.0;
    dy = 0.0;
    id = -1;
    cc = Math.atan2(0.0,1.0);
    connect = new boolean[n];
    for (int i = 0; i < n; i++) {
      connect[i] = false;
    }
    ID = new int[n];
    for (int i = 0; i < n; i++) {
      // -1 means no recorded edge, so ray 0 reacts only while count is zero.
      ID[i] = -1;
    }
    c1 = 0.0;
    c2 = 0.0;
    c0 = 0.0;
    cta = 0.0;
		// Built last because it sizes its buffers from the new x and y arrays and reads dt.
		_ODEi_evolution1 = new _ODE_evolution1();
  }

  public void initialize() {
    _initialization1();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public void update() {
    _constraints1();
  }

}
