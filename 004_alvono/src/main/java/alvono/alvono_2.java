/*
 * Runs a one-dimensional motion simulation in which the particle's velocity over time follows a
 * curve of n draggable points. It also offers play, pause, file and message helpers that pass
 * calls on to the simulation and view objects. reset() restores every field to its default and
 * builds the points PX/PY. initialize() then zeroes x and t and calls dragV(), which turns the
 * point heights into per-interval accelerations a and a starting velocity. Each step() advances x,
 * vx and t with an Euler–Richardson solver whose vx rate reads a for the current time interval,
 * and update() pauses the run once t passes tmax.
 */
package alvono;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

public class alvono_2 implements Model, org.colos.ejs.external.ExternalClient{

  static public void main (String args[]) { new alvono_2(args); }

  public alvonoSimulation _simulation = null;
  public alvonoView _view = null;
  public alvono_2 _model = this;

  private String [] __theArguments = null;
  private LauncherApplet __theApplet = null;
  
    
  public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;


  public alvono_2 (String args[]) {
    this(null, null, null, null, args);
  }

  /**
   * Stores the arguments and applet for _getParameter and _isApplet, then builds the simulation,
   * which supplies the view. Field initializers such as _external and dtime have already run
   * before this body, even those declared further down.
   */
  public alvono_2 (final String _simName, final Frame _parentFrame, final URL _codeBase, final LauncherApplet _theApplet, final String args[]) {   
    this.__theArguments = args;
    this.__theApplet = _theApplet;

    // check decimal separator
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
      char separator = symbols.getDecimalSeparator();
      if (separator!='.') symbols.setDecimalSeparator('.');
    }


    _simulation = new alvonoSimulation (this, _simName, _parentFrame, _codeBase);
    // The view is taken from the simulation, so it exists only after the simulation has been
    // constructed.
    _view = (alvonoView) _simulation.getView();

  }

  public View getView () { return _view; }
  
  public Simulation getSimulation () { return _simulation; }


  public LauncherApplet _getApplet() { return this.__theApplet; }


  public void _play () {  _simulation.play (); }

  public void _pause () {  _simulation.pause(); }

  public void _step () {  _simulation.step (); }

  public void _setFPS (int fps) { _simulation.setFPS (fps); }

  public void _setDelay (int delay) { _simulation.setDelay (delay); }



  /**
   * External applications are reset first, then the simulation, and the optional init hook runs
   * last so it sees the freshly reset state.
   */
  public void _reset () { 
    _external.reset();
    _simulation.reset (); 
    if (__initMethod!=null) __initMethod.invoke(0,this); 
  }

  public void _initialize () { 
    _external.reset();
    _simulation.initialize (); 
  }

  public void _alert (String viewName, String alertTitle, String alertMessage) {
    // With a view, the dialog is anchored to the named visual element; otherwise it falls back to
    // the simulation's parent component.
    if (this._view!=null) javax.swing.JOptionPane.showMessageDialog(this._view.getVisual(viewName), alertMessage, alertTitle, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog(this._simulation.getParentComponent(), alertMessage, alertTitle, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print (String message) {
    if (this._view!=null) this._view.print(message);
    else System.out.print(message);
  }

  public void _println (String message) {
    if (this._view!=null) this._view.println(message);
    else System.out.println(message);
  }

  public void _println () {
    if (this._view!=null) this._view.println();
    else System.out.println();
  }

  public void _clearMessages () {
    if (this._view!=null) this._view.clearMessages    ();
  }
  
  public String  _format (double value, String format) {
    return new java.text.DecimalFormat(format).format(value);
  }

  /**
   * An applet parameter takes precedence; otherwise the arguments are scanned for "-name" followed
   * by its value, e.g. {"-lang","zh_tw"} gives "zh_tw" for "lang". A trailing "-lang" with no
   * value yields null.
   */
  public String _getParameter (String parameterName) {
    if (__theApplet!=null) return __theApplet.getParameter(parameterName);
    if (__theArguments==null) return null;
    else for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+parameterName)  && i+1<__theArguments.length) 
        return __theArguments[i+1];
    }
    return null;
  }


  public String[] _getArguments() { return __theArguments; }
  
 
  public boolean _isPlaying () { return _simulation.isPlaying(); }
  
  public boolean _isPaused () { return _simulation.isPaused(); }

  public boolean _isApplet() { return __theApplet!=null; }

  
  public void _setParentComponent (String className) { 
    _simulation.setParentComponent (className);
  }
  
  public boolean _saveImage(String fileName, String elementName)  {
    return _simulation.saveImage(fileName, elementName);
  }
  
  public boolean _saveState (String fileName) {
    return this._simulation.saveState(fileName);
  }
  

  public boolean _saveVariables (String fileName, String varnames) {
    return this._simulation.saveVariables(fileName, varnames);
  }
                               
  public boolean _saveVariables (String fileName, ArrayList varnames) {
    return this._simulation.saveVariables(fileName, varnames);
  }
                               
  public boolean _saveText (String fileName, String text) {
    return this._simulation.saveText(fileName, text);
  }
                               
  public boolean _saveText (String fileName, StringBuffer text) {
    return this._simulation.saveText(fileName, text);
  }
                               
  public boolean _readState (String fileName) {
    return this._simulation.readState(fileName);
  }
                               
  public boolean _readVariables (String fileName, String varnames) {
    return this._simulation.readVariables(fileName, (java.net.URL) null, varnames);
  }
                               
  public boolean _readVariables (String fileName, ArrayList varnames) {
    return this._simulation.readVariables(fileName, (java.net.URL) null, varnames);
  }
                               
  public String _readText (String fileName) {
    return this._simulation.readText(fileName);
  }
                               
  public boolean _setVariables (String varnames, String values, String separator) {
    return this._simulation.setVariables(varnames, values, separator);
  }

  public boolean _setVariables (String statements) {
    return this._simulation.setVariables(statements);
  }

  public String  _getVariables (String varnames) {
    return this._simulation.getVariable(varnames);
  }

  public void _clearView () {
    if (this._view!=null) this._view.initialize(); 
  }
  
  /**
   * The view is reset and then reinitialized, which the clear action uses to wipe the drawn
   * traces.
   */
  public void _resetView () {
    if (this._view!=null)  {
      this._view.reset(); 
      this._view.initialize(); 
    }
  }

  public String _externalInitCommand (String arg) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  public void _onExit () { 
    this._external.quit();
    this._view.onExit();
  }

  /**
   * Handler for external applications, created at field initialization so _reset, _initialize and
   * _onExit can use it.
   */
  private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler ("alvono.jar",this);
  
  
  public synchronized void _externalSetValues(boolean valueArray, org.colos.ejs.external.ExternalApp ext) {
  }

  public synchronized void _externalGetValues(boolean valueArray, org.colos.ejs.external.ExternalApp ext) {
  }

			/**
			 * Defaults below are restored by reset(); with range 100, xmin is -50, xmax 50 and
			 * size about 1.667.
			 */
			public double range = 100;

			public double xmin = -range/2;

			public double xmax = range/2;

			public double ymax = 2.5;

			public double ymin = -ymax;

			public double t = 0;

			public double dt = 0.05;

			public double size = range/60;

			public String label = "play";

			public double tmax = 10;

			public double size2 = tmax/40;

			public String l_play = "play";

			public String l_pause = "pause";

			public String l_reset = "reset";

			public String l_init = "initialize";

			public String l_clear = "clear traces";

			public String l_x = "displacement";

			public String l_v = "velocity";

			public String l_xtitle = "time (s)";

			public String l_t = "time t=0.0 s";

			public double x = 0;

			public double y = 0;

			public double vx = 5;

			public double amax = 5;

			public double vmax = 10;


    
    
  /**
   * Number of draggable graph points; with tmax 10 they split time into 10 intervals, so dtime is
   * 1 second.
   */
  public int n = 11;
  
  
  /**
   * Times of the graph points, spaced dtime apart.
   */
  public double [] PX;
  
  /**
   * Velocity value of each graph point; dragging these changes the motion.
   */
  public double [] PY;
  
  /**
   * Acceleration for each time interval, derived from PY by dragV().
   */
  public double [] a = null;

  public double dtime = tmax/(n-1);

  private _ODE_evolution1 _ODEi_evolution1;


  /**
   * Rewinds position and time and, if running, uses playpause() so the button label and run state
   * stay in step. dragV() then recomputes accelerations and the start velocity from the current
   * graph.
   */
  public void _initialization1 () {
		x = 0;
		t = 0;
    if (_isPlaying()) playpause();
    
    dragV();

  }

  /**
   * Solver wrapper with state order x, vx, t; its step() copies the advanced state back into the
   * model's fields.
   */
  private  class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    private double __state[] = null;
    private double _x;

    private double _vx;

    private double _t;

    _ODE_evolution1 () {
      initArrays ();
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      // The solver starts with the current dt; step() refreshes it each time, so later changes to
      // dt take effect.
      __solver.initialize(alvono_2.this.dt);
    }

    private void initArrays () {
      __state = new double[3];
    }

    void step () {
      __solver.setStepSize(alvono_2.this.dt);
      // The solver fills __state by calling getState(), so the model fields are read before and
      // written after each step.
      __solver.step();
      int i=0;
      alvono_2.this.x=__state[i++];

      alvono_2.this.vx=__state[i++];

      alvono_2.this.t=__state[i++];

    }

    public double[] getState() {
      int i=0;
      __state[i++]=alvono_2.this.x;
      __state[i++]=alvono_2.this.vx;
      __state[i++]=alvono_2.this.t;

      return __state;
    }
/*
  id	name	pre_value	value	description
  0	x	__x	x	position
  1	vx	__vx	vx	velocity
  2	t	__t	t	time
*/
    public void getRate(double[] _state, double[] _rate) {
      // Unpacks the solver's trial state into locals, in the same order as getState().
      int i=0;
      _x=_state[i++];

      _vx=_state[i++];

      _t=_state[i++];

      int j=0;
      _rate[j++]=_ODE_evolution1_1(_x, _vx, _t);
      _rate[j++]=_ODE_evolution1_2(_x, _vx, _t);
      // Time advances at rate 1, so integrating the third state component keeps t in step with the
      // solver.
      _rate[j++]=1;

    }

  private double _ODE_evolution1_1 (final double x, final double vx, final double t) {
    return vx; 
  }

  //id	name	pre_value	value	description
  // 0	x	__x	x	position
  // 1	vx	__vx	vx	velocity
  // 2	t	__t	t	time

  private double _ODE_evolution1_2 (final double x, final double vx, final double t) {
    // Picks the acceleration of the interval holding t, e.g. t=2.3 with dtime 1 gives a[2]. Past
    // tmax the index reaches 10, whose value dragV() never sets, so it stays 0 from reset().
    return a[(int)(t/dtime)];
  }

  }


  /**
   * y is held at 0 so the particle stays on a line. The run pauses once t exceeds tmax, and only
   * while playing, so it does not toggle back.
   */
  public void _constraints1 () {

    y = 0;

    if (t > tmax && _isPlaying()) {
      playpause();
    }

  }


  /**
   * Toggles between playing and paused by comparing label with l_play and flipping both label and
   * run state together.
   */
  public void playpause () {

    if (label ==l_play) {
      label =l_pause;
      _play();
    } else {
      label =l_play ;
      _pause();
    }


}
   /**
    * Swaps each display label for another string, then sets label to the new l_play so playpause()
    * still matches it, and reinitializes.
    */
   public void zh_tw() {
        l_play  = "\u013d\u02dd\u00a9\u0144";
        l_reset = "\u00ad\u00ab\u0142]";
        l_pause = "\u013d\u010c\u00b0\u00b1";
        l_init  = "\u015e\u011b\u00a9l\u00a4\u0106";
        l_clear = "\u02dbM\u00b0\u0141\u00a6\u00b1\u02ddu";
        l_x     = "\u00a6\u011b\u02db\u013e";
        l_v     = "\u0142t\u00ab\u00d7";
        l_xtitle= "\u00ae\u00c9\u00b6\u02c7(\u00ac\u00ed)";
        l_t     ="\u00ae\u00c9\u00b6\u02c7 t=0.0 \u00ac\u00ed";
        label=l_play;
        _initialize();
   }
    
       /**
        * Only the string "zh_tw" changes anything; any other value leaves the labels unchanged.
        */
       public void locale(String localeString)
    {
        if ( localeString.equals("zh_tw") ) zh_tw();  // Traditional characters
    }

double dx=tmax/(n-1);

/**
 * Sets each PX to its time and each a[i-1] to the slope between neighbouring PY points. With the
 * default PY of 0,1,…,10 and dtime 1, a[0..9] all become 1 and vx becomes PY[0], which is 0.
 */
public void dragV() {
       for (int i=0;i<n;i++) {
        PX[i]=i*dtime;
        if(i>0) a[i-1]=(PY[i]-PY[i-1])/dtime;
    }
    vx=PY[0];
     }
      
   public void _method_for_reset_action() {
      
      _reset();
       
  }


  public void _method_for_initialize_action() {
      
      _initialize();
       
  }


  public void _method_for_play_action() {
      
      playpause();
       
  }


  public void _method_for_clear_action() {
      
      _resetView();
       
  }


  /**
   * With size2 = tmax/40 = 0.25, this height is 1.25.
   */
  public double _method_for_Particle3_sizey() {
      
      return size2*5;
       
  }


  public void _method_for_ParticleSet_dragaction() {
      
      dragV();
       
  }
  
  /**
   * With xmin -50 this lower bound is -65, leaving room below the drawing.
   */
  public double _method_for_DrawingPanel_minimumY() {
      
      return xmin*1.3;
       
  }


  /**
   * With xmax 50 this upper bound is 60.
   */
  public double _method_for_DrawingPanel_maximumY() {
      
      return xmax*1.2;
       
  }
  
  /**
   * With size about 1.667, the particle is about 3.33 units wide and high.
   */
  public double _method_for_Particle_sizex() {
      
      return size*2;
       
  }


  public double _method_for_Particle_sizey() {
      
      return size*2;
       
  }

  // Method: reset


    public void reset () {

      // initialize values
			range = (100) ;

			xmin = (-range/2) ;

			xmax = (range/2) ;

			ymax = (2.5) ;

			ymin = (-ymax) ;

			t = (0) ;

			dt = (0.05) ;

			size = (range/60) ;

			label = ("play") ;

			tmax = (10) ;

			size2 = (tmax/40) ;

			l_play = ("play") ;

			l_pause = ("pause") ;

			l_reset = ("reset") ;

			l_init = ("initialize") ;

			l_clear = ("clear traces") ;

			l_x = ("displacement") ;

			l_v = ("velocity") ;

			l_xtitle = ("time (s)") ;

			l_t = ("time t=0.0 s") ;

			x = (0) ;

			y = (0) ;

			vx = (5) ;

			amax = (5) ;

			vmax = (10) ;

      // initialize arrays
  
      n = 11;
    
    
      // PX uses dtime as it stands at this point; dtime is recomputed from tmax and n only a few
      // lines later.
      PX = new double [n];
    
      for (int i=0;i<n;i++) {
        PX[i]=i*dtime;
        }
      
      PY = new double [n];
    
      for (int i=0;i<n;i++) {
        // Default velocities rise evenly from 0 to vmax, e.g. PY[5] = 5*10/10 = 5.
        PY[i]=i*vmax/(n-1);
        }
      
      a = new double[n];
      
      for (int i=0;i<n;i++) {
         a[i]=0; 
      } 
     
      // Recomputed after tmax and n are restored, then used by dragV() and by the rate function's
      // interval index.
      dtime=tmax/(n-1);
    
      // Reset all simulation parts 
      _ODEi_evolution1 = new _ODE_evolution1();
     
    }

  // Method: initialize


    public void initialize () {
      // Runs after reset() has built the arrays, since dragV() reads PY and writes PX and a.
      _initialization1 () ;    }

 // Method: step


    public synchronized void step () {
      // Each step is one solver step of size dt (0.05 by default); synchronized so only one thread
      // runs a step on this model at a time.
      _ODEi_evolution1.step () ;    }

 // Method: update


    public void update () {
      // Applies the constraints after a step, keeping y at 0 and pausing once t passes tmax.
      _constraints1 () ;    }

  }
