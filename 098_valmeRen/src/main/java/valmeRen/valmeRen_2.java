/*
 * Models a mass hanging on a spring, with position y, velocity vy and time t driven by the
 * acceleration -k*(y-L)/m - g, and passes playback, messaging and file calls on to the simulation
 * and view objects. reset() restores every default and builds a fresh RK4 solver, initialize()
 * places the mass at L+dy and copies that state into the solver, and step() advances one dt. The
 * public fields are shared between the view, the slider and button handlers and the inner ODE
 * class, which reads and writes them directly. Because the solver copies its starting state from
 * the fields when it is created, reset() must assign all of them first.
 */
package valmeRen;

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
import org.opensourcephysics.numerics.RK4;

public class valmeRen_2 implements Model, ExternalClient {

// Model Variables
      public valmeRenSimulation _simulation = null;
      public valmeRenView _view = null;
      public valmeRen_2 _model = this;
      private String [] __theArguments = null;
      static LauncherApplet __theMainApplet = null;
      private LauncherApplet __theApplet = null;
      public MethodWithOneParameter __initMethod = null;

      // -------------------------------------------------------
      // Main for standalone execution
      // -------------------------------------------------------

   public static void main(String[] args) {
      new valmeRen_2(args);
   }

      // -------------------------------------------------------
      // Constructors
      // -------------------------------------------------------

   public valmeRen_2(String[] args) {
      this(null, null, null, null, args);
   }

   /**
    * The other constructor chains here, so field initializers, including _external and the physics
    * defaults, have already run before valmeRenSimulation is created with this model.
    */
   public valmeRen_2(String _ejsDirectory, Frame _mainFrame, URL _codeBase, LauncherApplet _applet, String[] args) {
      __theArguments = args;
      __theApplet = _applet;

            // --- Decimal separator ---------------------------------------------
      NumberFormat _numberFormat = NumberFormat.getInstance(); 
      if(_numberFormat instanceof DecimalFormat) {
         DecimalFormat _decimalFormat = (DecimalFormat) _numberFormat;
         java.text.DecimalFormatSymbols _decimalFormatSymbols = _decimalFormat.getDecimalFormatSymbols();
         _decimalFormatSymbols.setDecimalSeparator('.');
      }
            // ------------------------------------------------------------------

      _simulation = new valmeRenSimulation(this, _ejsDirectory, _mainFrame, _codeBase);
      _view = (valmeRenView) _simulation.getView();
   }

      // -------------------------------------------------------
      // Generated Methods
      // -------------------------------------------------------

   public View getView() {
      return _view;
   }

   public Simulation getSimulation() {
      return _simulation;
   }

   public LauncherApplet _getApplet() {
      return __theApplet;
   }

   public void _play() {
      _simulation.play();
   }

   public void _pause() {
      _simulation.pause();
   }

   public void _step() {
      _simulation.step();
   }

   public void _setFPS(final int _framesPerSecond) {
      _simulation.setFPS(_framesPerSecond);
   }

   public void _setDelay(final int _stepsDelay) {
      _simulation.setDelay(_stepsDelay);
   }

   /**
    * Order matters: external apps are reset first, then the simulation, and the optional init hook
    * runs last so it sees the freshly reset state.
    */
   public void _reset() {
      _external.reset();
      _simulation.reset();
      if(__initMethod!=null) __initMethod.invoke(0, this);
   }

   public void _initialize() {
      _external.reset();
      _simulation.initialize();
   }

   public void _alert(final String _viewName, final String _title, final String _alert) {
      // A dialog is anchored to the named view element when a view exists, otherwise to the
      // simulation's parent component.
      if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_viewName), _alert, _title, JOptionPane.INFORMATION_MESSAGE);
      else JOptionPane.showMessageDialog(_simulation.getParentComponent(), _alert, _title, JOptionPane.INFORMATION_MESSAGE);
   }

   public void _print(final String _text) {
     if(_view!=null) _view.print(_text);
     else System.out.print(_text);
   }

   public void _println(final String _text) {
     if(_view!=null) _view.println(_text);
     else System.out.println(_text);
   }

   public void _println() {
     if(_view!=null) _view.println();
     else System.out.println();
   }

   public void _clearMessages() {
     if(_view!=null) _view.clearMessages();
   }

   public String _format(final double _value, final String _format) {
      return new DecimalFormat(_format).format(_value);
   }

   /**
    * An applet's parameters take precedence over command-line arguments. On the command line a
    * value follows its flag, e.g. args {"-lang","zh_tw"} gives _getParameter("lang") = "zh_tw". A
    * flag given as the last argument with no value yields null.
    */
   public String _getParameter(final String _name) {
     if(__theApplet!=null) return __theApplet.getParameter(_name);
     if(__theArguments==null) return null;
     for(int i = 0; i<__theArguments.length; i++) {
        if(__theArguments[i].equals("-"+_name) && (i+1)<__theArguments.length) return __theArguments[i+1];
     }
     return null;
   }

   public String [] _getArguments() {
      return __theArguments;
   }

   public boolean _isPlaying() {
      return _simulation.isPlaying();
   }

   public boolean _isPaused() {
      return _simulation.isPaused();
   }

   public boolean _isApplet() {
      return __theApplet!=null;
   }

   public void _setParentComponent(final String _viewName) {
        _simulation.setParentComponent(_viewName);
   }

   public boolean _saveImage(final String _fileName, final String _elementName) {
        return _simulation.saveImage(_fileName,_elementName);
   }

   public boolean _saveState(final String _fileName) {
        return _simulation.saveState(_fileName);
   }

   public boolean _saveVariables(final String _fileName, final String _varNames) {
        return _simulation.saveVariables(_fileName,_varNames);
   }

   public boolean _saveVariables(final String _fileName, final ArrayList _variables) {
        return _simulation.saveVariables(_fileName,_variables);
   }

   public boolean _saveText(final String _fileName, final String _text) {
        return _simulation.saveText(_fileName,_text);
   }

   public boolean _saveText(final String _fileName, final StringBuffer _text) {
        return _simulation.saveText(_fileName,_text);
   }

   public boolean _readState(final String _fileName) {
        return _simulation.readState(_fileName);
   }

   public boolean _readVariables(final String _fileName, final String _varNames) {
        return _simulation.readVariables(_fileName, (URL) null, _varNames);
   }

   public boolean _readVariables(final String _fileName, final ArrayList _varNames) {
        return _simulation.readVariables(_fileName, (URL) null, _varNames);
   }

   public String _readText(final String _fileName) {
        return _simulation.readText(_fileName);
   }

   public boolean _setVariables(final String _regexp, final String _inputRegexp, final String _outputRegexps) {
        return _simulation.setVariables(_regexp, _inputRegexp, _outputRegexps);
   }

   public boolean _setVariables(final String _statements) {
        return _simulation.setVariables(_statements);
   }

   public String _getVariables(final String _varNames) {
        return _simulation.getVariable(_varNames);
   }

   public void _clearView() {
      if(_view!=null) _view.initialize();
   } 

   public void _resetView() {
      if(_view!=null) { _view.reset(); _view.initialize(); }
   }

   /**
    * External apps are quit before the view runs its exit handling; _view must be non-null here.
    */
   public void _onExit() {
      _external.quit();
      _view.onExit();
   }

// ---------------------------------------------
// Methods for Java solvers when initializing
// ---------------------------------------------

   public void _resetSolvers() {
         // Reloads the solver's state array from the current y, vy and t, so edits made by
         // initialization reach the integrator.
         _ODEi_evolution1.resetSolver();
           _external.resetIC();

   }

   public void _resetIC() {
      _resetSolvers();
   }

   /**
    * No external command is built; the returned string is always empty.
    */
   public String _externalInitCommand(String _selector) {
      StringBuffer _command = new StringBuffer();
      return _command.toString();
   }

   public synchronized void _externalSetValues(final boolean _sending, ExternalApp _externalApp) {

   }

   public synchronized void _externalGetValues(final boolean _sending, ExternalApp _externalApp) {

   }

   public synchronized void _externalGetValuesAndUpdate(final boolean _sending, ExternalApp _externalApp) {
            _externalGetValues(_sending, _externalApp);
            _simulation.update();
   }

   /**
    * Declared after the methods that use it, but as an instance field it is initialized before any
    * constructor body runs.
    */
   private ExternalAppsHandler _external = new ExternalAppsHandler(this);

   public double  t = 0.0;
   public double  dt = 0.05;
   public double  range = 200.0;
   /**
    * size and L are derived from range only when the field is initialized; later changes to range
    * do not update them unless reset() runs again.
    */
   public double  size = range/20;
   public double  zero = 0.0;
   public double  stroke = 2.0;
   public int npt = 500;
   public String l_play = "play";
   public String l_pause = "pause";
   public String l_reset = "reset";
   public String l_init = "initialize";
   public String label = "play";
   public String l_step = "step";
   public String l_T = "Period T=0.00 s";
   public String l_t = "Time t=0.00 s";
   public String l_m = "mass m=0.0 kg";
   public String l_k = "spring constant k=0.0 N/m";
   public String l_title = "y(t)/v(t)/a(t)";
   public String l_show = "show";
   public String l_xtitle = "time(s)";
   public double  k = 1.99999;
   public double  m = 2.0;
   public double  L = range/2;
   public double  dy = 50.0;
   /**
    * With L = 100 and dy = 50, the mass starts at y = 150, 50 units from the spring's rest length.
    */
   public double  y = L+dy;
   public double  vy = 0.0;
   public double  g = 0.0001;
   public double  T;
   public double  ay = -k*(y-L)-g;
   private _ODE_evolution1 _ODEi_evolution1;

// ---------------------------------------------
// Initialization and ODEs
// ---------------------------------------------

   public void _initialization1() {
    // setY runs first so vy is zeroed, T recomputed and k possibly raised before the new position
    // and acceleration are derived. Worked example: y = 100+50 = 150, so ay = -1.99999*50/2 -
    // 0.0001 ≈ -49.99985.
    setY();
    y = L+dy;
    t = 0.0;
    ay = -k*(y-L)/m-g;
    
    // Clears the three plotted traces so curves from the previous run do not join the restarted
    // one; _view must already exist.
    _view.getElement("Trace").reset();
    _view.getElement("Traceay").reset();
    _view.getElement("TraceV").reset();
   }

   /**
    * The state array is ordered [y, vy, t], and getRate returns rates in the same order, [vy,
    * acceleration, 1], so t advances by exactly dt per step.
    */
   private class _ODE_evolution1 implements ODE {
           private RK4 __solver = null ;
           private double [] __state = null;
           private double   _y;
           private double   _vy;
           private double   _t;
           _ODE_evolution1() {
             initArrays();
             resetSolver();
           }

           private void initArrays() {
             __state = new double[3];
           }

           void resetSolver() {
              int __i = 0;
              __state[__i++] = y;
              __state[__i++] = vy;
              __state[__i++] = t;

              __solver = new RK4(_ODE_evolution1.this);
              __solver.initialize(dt);

           }

           /**
            * Fields are copied into the state before every step, so slider edits to y, vy or t and
            * any change of dt take effect on the next step; the results are then written back for
            * the view.
            */
           void step() {
              __solver.setStepSize(dt);
              int __i = 0;
              __state[__i++] = y;
              __state[__i++] = vy;
              __state[__i++] = t;
              __solver.step();
              __i = 0;
                   y         = __state[__i++];
                   vy        = __state[__i++];
                   t         = __state[__i++];
           }

           public double [] getState() {
               return __state;
           }

           /**
            * Called by RK4 with intermediate states as well as the current one, so the values it
            * reads are trial states, not necessarily the model's y and vy.
            */
           public void getRate(double [] _state, double [] _rate) {
              int __i = 0;
              _y         = _state[__i++];
              _vy        = _state[__i++];
              _t         = _state[__i++];
              __i = 0;
             _rate[__i++] = _ODE_evolution1_1(_y, _vy, _t);
             _rate[__i++] = _ODE_evolution1_2(_y, _vy, _t);
             _rate[__i++] = 1;
           }
   
           private double _ODE_evolution1_1(double y, double vy, double t) {
      return vy;
           }
   
           private double _ODE_evolution1_2(double y, double vy, double t) {
      // Also stores the acceleration in the shared field ay, so ay reflects the latest rate
      // evaluation made by the solver rather than a separate computation from the final state.
      return ay = -k*(y-L)/m-g;
           }
     }   // end of Class _ODE_evolution1

   public void _constraints1() {
    zero =0;
   }

// ---------------------------------------------
// Others methods
// ---------------------------------------------

   
  public void setY(){
  	// Worked example with the defaults: mg = 2*0.0001 = 0.0002, and stretch = 0.0002/1.99999 ≈
  	// 0.0001, far below 0.4*L = 40, so k stays unchanged. T = 2π√(2/1.99999) ≈ 6.283 s.
  	double mg = m*g;
  	double stretch =  mg/k;
  
  	vy = 0.0;
  	T = 2.0*Math.PI*Math.sqrt(m/k);

  	// Keeps the equilibrium stretch within 40% of L
  	if (stretch > 0.4*L) {
  	  // Choosing k = mg/(0.4*L) makes the stretch exactly 0.4*L, e.g. 40 when L = 100.
  	  k = (m*g)/(0.4*L);
  	}
   }
   
   /**
    * Truncates toward zero to one decimal through an int cast: 3.79 → 37 → 3.7, and -3.79 → -3.7.
    */
   public String d2string (double value){
  	 return "" + ((int)(value*10))/10.0;	
   }
   
   /**
    * Replaces the display labels with translated text, points label at the new play text so
    * playpause still matches it, and restarts the run through _initialize.
    */
   public void zh_tw() {
  	 l_play  = "\u013d\u02dd\u00a9\u0144";
  	 l_init  = "\u015e\u011b\u00a9l\u00a4\u0106";
  	 l_reset  = "\u00ad\u00ab\u0142]";
  	 l_pause  = "\u013d\u010c\u00b0\u00b1";
  	 l_step  = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
  	 l_T  = "\u00b6g\u00b4\u00c1 T=0.00 \u00ac\u00ed";
  	 l_t  = "\u00ae\u00c9\u00b6\u02c7 t=0.00 \u00ac\u00ed";
  	 l_m  = "\u02dd\u010d\u00b6q m=0.0 \u00a4\u02dd\u00a4\u00e7";
  	 l_k  = "\u013du\u00a9\u0118\u00abY\u013d\u0106 k=0.0 \u00a4\u0171\u0105y/\u00a6\u011a";
  	 l_title  = "y(t)/v(t)/a(t) \u00ae\u00c9\u0139\u00dc\u0105\u010e";
  	 l_xtitle  ="\u00ae\u00c9\u00b6\u02c7(\u00ac\u00ed)";
  	 label = l_play;
  	 
  	 _initialize();
   }
   
   public void locale(String lang) {
  	 // Only "zh_tw" is handled; any other value leaves the English labels, and a null argument
  	 // throws NullPointerException.
  	 if(lang.equals("zh_tw")){
  		 zh_tw();
  	 }
   }
   
   public void playpause() {
  	 // Compares references, which matches because label is only ever assigned l_play or l_pause,
  	 // or the "play" literal that l_play also holds.
  	 if(label == l_play) {
  		 label = l_pause;
  		 _play();
  	 }else {
  		 label = l_play;
  		 _pause();
  	 }
   }

   /**
    * Changing m, k or g zeroes vy and recomputes T without moving the mass, so the mass then
    * oscillates from its current position.
    */
   public void _method_for_Sliderm_dragaction() {
    setY();
   }

   public void _method_for_Sliderk_dragaction() {
    setY();
   }

   public void _method_for_reset_action() {
    _reset();
   }

   public void _method_for_init_action() {
    _initialize();
   }

   public void _method_for_play_action() {
    playpause();
   }

   /**
    * Both sides scale with √m: size = 10 and m = 2 give about 14.14.
    */
   public double _method_for_Particley_sizex() {
    return size*Math.sqrt(m);
   }

   public double _method_for_Particley_sizey() {
    return size*Math.sqrt(m);
   }

   /**
    * Equilibrium height L - mg/k; with the defaults, 100 - 0.0002/1.99999 ≈ 99.9999.
    */
   public double _method_for_ArrowBalence_y() {
    return L-(m*g)/k;
   }

   public void _method_for_Sliderg_dragaction() {
    setY();
   }

   /**
    * With L = 100 the starting offset is limited to the range -50 to 50.
    */
   public double _method_for_Sliderdy_minimum() {
    return -L/2.0;
   }

   public double _method_for_Sliderdy_maximum() {
    return L/2.0;
   }

   /**
    * Changing the offset restarts the motion so the mass is placed at the new L+dy.
    */
   public void _method_for_Sliderdy_dragaction() {
    _initialize();
   }

   /**
    * Restores every field to its declared default in the same order as the declarations, so size
    * and L are recomputed from the restored range. The solver is created last because its
    * constructor reads y, vy, t and dt.
    */
   public synchronized void reset() {
      t   = 0.0;
      dt   = 0.05;
      range   = 200.0;
      size   = range/20;
      zero   = 0.0;
      stroke   = 2.0;
      npt  = 500;
      l_play   = "play";
      l_pause   = "pause";
      l_reset   = "reset";
      l_init   = "initialize";
      label   = "play";
      l_step   = "step";
      l_T   = "Period T=0.00 s";
      l_t   = "Time t=0.00 s";
      l_m   = "mass m=0.0 kg";
      l_k   = "spring constant k=0.0 N/m";
      l_title   = "y(t)/v(t)/a(t)";
      l_show   = "show";
      l_xtitle   = "time(s)";
      k   = 1.99999;
      m   = 2.0;
      L   = range/2;
      dy   = 50.0;
      y   = L+dy;
      vy   = 0.0;
      g   = 0.0001;
      ay   = -k*(y-L)-g;
          _ODEi_evolution1 = new _ODE_evolution1();   // Create ODE solver
   }

   /**
    * Positions the mass and clears the traces first, then resynchronizes the solver with the new
    * state.
    */
   public synchronized void initialize() {
      _initialization1();
      _resetSolvers();
   }

   public synchronized void step() {
     _ODEi_evolution1.step();   // Compute evolution
   }

   public synchronized void update() {
     _constraints1();   // Compute constraints
   }


} // end of class valmeRen_2
