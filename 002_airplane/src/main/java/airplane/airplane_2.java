/*
 * Models an airplane crossing a two-dimensional field at constant velocity and releasing n
 * particles, each starting with the airplane's position and horizontal velocity; particle j falls
 * under gravity g once the time exceeds j*T. As the Ejs model, reset() allocates every array and
 * the ODE object, initialize() places the airplane and particles at the left edge, step() advances
 * one Euler-Richardson step of size dt, and update() wraps the grid offsets and pauses the run
 * once the airplane leaves on the right. The bgmove flag picks the frame. With it false, the
 * airplane and particles move across a fixed grid. With it true, their horizontal rates are zero
 * and the grid offset gx runs backwards at vx instead. The Model methods forward play, pause, file
 * and variable operations to the airplaneSimulation built in the constructor, and they print to
 * the view when one exists.
 */
package airplane;

public class airplane_2 implements org.opensourcephysics.ejs.Model, org.colos.ejs.external.ExternalClient {
  // --------------------------------------------------------
  // Main class
  // --------------------------------------------------------

  public static void main (String[] args) {
    new airplane_2(args);
  }

  /**
   * Standalone start: no name, frame, codebase or applet, only the command-line arguments.
   */
  public airplane_2 (String[] args) {
    this (null,null,null,null,args);
  }

  public airplane_2 (String name,java.awt.Frame frame,java.net.URL codebase,org.opensourcephysics.ejs.LauncherApplet _applet,String[] args) {
    super ();
    __theArguments = args;
    __theApplet    = _applet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _dfs = ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols();
      _dfs.setDecimalSeparator('.');
    }
    // The simulation receives this model, and the view is then taken from it and cast to
    // airplaneView.
    _simulation = new airplaneSimulation (this,name,frame,codebase);
    _view = (airplaneView) _simulation.getView();
  }

  // --------------------------------------------------------
  // Interface Model
  // --------------------------------------------------------

  public org.opensourcephysics.ejs.View getView() { return _view; }

  public org.opensourcephysics.ejs.Simulation getSimulation() { return _simulation; }

  public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _simulation.play(); }

  public void _pause() { _simulation.pause(); }

  public void _step() { _simulation.step(); }

  public void _setFPS(int fps) { _simulation.setFPS(fps); }

  public void _setDelay(int delay) { _simulation.setDelay(delay); }

  /**
   * The external apps handler is reset first, then the simulation, and last the optional init
   * method is invoked with 0 and this model.
   */
  public void _reset() { 
    _external.reset(); 
    _simulation.reset(); 
    if (__initMethod!=null) {__initMethod.invoke(0,this);}
  }

  /**
   * Unlike _reset, no init method is invoked here.
   */
  public void _initialize() { 
    _external.reset(); 
    _simulation.initialize(); 
  }

  /**
   * With a view, the dialog is parented on the visual element named _viewname; otherwise it uses
   * the simulation's parent component.
   */
  public void _alert(String _viewname,String title, String message) {
    if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_viewname),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String message) {
    if (_view!=null) _view.print(message);
    else System.out.print(message);
  }
  public void _println(String message) {
    if (_view!=null) _view.println(message);
    else System.out.println(message);
  }
  public void _println() {
    if (_view!=null) _view.println();
    else System.out.println();
  }
  public void _clearMessages() {
    if (_view!=null) _view.clearMessages();
  }
  /**
   * A new DecimalFormat is built from the pattern on each call; for example, 3.14159 with "0.00"
   * gives "3.14".
   */
  public String _format(double value, String format) {
    java.text.DecimalFormat df = new java.text.DecimalFormat(format);
    return df.format(value);
  }

  /**
   * An applet's parameter takes precedence. Otherwise the arguments are searched for "-"+name and
   * the next entry is returned, so args {"-lang","en"} give "en" for "lang". Returns null when
   * there are no arguments, no match, or the flag is the last entry.
   */
  public String _getParameter(String name) { 
    if (__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    String arg="";
    for (int i=0;i<__theArguments.length;i++) {
      arg = __theArguments[i];
      if (arg.equals("-"+name)) {
        if ((i+1)<__theArguments.length) return __theArguments[i+1];
        return null;
      }
    }
    return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused() { return _simulation.isPaused(); }

  public boolean _isApplet() { return (__theApplet!=null); }

  public void _setParentComponent(String _nameParent) { _simulation.setParentComponent(_nameParent); }

  public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }

  public boolean _saveState(String _filename) { return _simulation.saveState(_filename); }

  public boolean _saveVariables(String _filename,String _variables) { return _simulation.saveVariables(_filename,_variables); }

  public boolean _saveVariables(String _filename,java.util.ArrayList _variables) { return _simulation.saveVariables(_filename,_variables); }

  public boolean _saveText(String _filename,String _text) { return _simulation.saveText(_filename,_text); }

  public boolean _saveText(String _filename,StringBuffer _text) { return _simulation.saveText(_filename,_text); }

  public boolean _readState(String _filename) { return _simulation.readState(_filename); }

  public boolean _readVariables(String _filename,String _variables) { return _simulation.readVariables(_filename,(java.net.URL)null,_variables); }

  public boolean _readVariables(String _filename,java.util.ArrayList _variables) { return _simulation.readVariables(_filename,(java.net.URL)null,_variables); }

  public String _readText(String _filename) { return _simulation.readText(_filename); }

  public boolean _setVariables(String _variables,String _values,String _separator) { return _simulation.setVariables(_variables,_values,_separator); }

  public boolean _setVariables(String _variables) { return _simulation.setVariables(_variables); }

  public String _getVariables(String _variables) { return _simulation.getVariable(_variables); }

  public void _clearView() { if (_view!=null) _view.initialize(); }

  public void _resetView()  { if (_view!=null) { _view.reset(); _view.initialize(); } }

  /**
   * The external applications are told to quit before the view handles its exit.
   */
  public void _onExit() { 
    _external.quit(); _view.onExit(); 
  }

  // --------------------------------------------------------
  // ExternalClient
  // --------------------------------------------------------

  public String _externalInitCommand (String _options) {
    // No initialization commands are produced, so the options argument has no effect.
    StringBuffer externalInit = new StringBuffer();
    return externalInit.toString();
  }
  /**
   * No variables are exchanged with external applications; both hooks do nothing.
   */
  public synchronized void _externalSetValues (boolean _active, org.colos.ejs.external.ExternalApp _theExternalApp) { }
  public synchronized void _externalGetValues (boolean _active, org.colos.ejs.external.ExternalApp _theExternalApp) { }

  // --------------------------------------------------------
  // Simulation variables
  // --------------------------------------------------------

  public airplaneSimulation _simulation= null;
  public airplaneView _view= null;
  public airplane_2 _model= this;
  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;
  /**
   * Created during field initialization with this model as client, and used by _reset, _initialize
   * and _onExit.
   */
  private org.colos.ejs.external.ExternalAppsHandler _external = new org.colos.ejs.external.ExternalAppsHandler("airplane.jar",this);

  //Declaration of fields

  public double range = 1000.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * size=25 gives w=225 and h=75, so y starts at 425 and yi at 275.
   */
  public double size = range/40.0;
  public int np = 600;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_coordinate = "airplane cordinate";
  public String label = "play";
  public String l_vx = "vx=0.0 m/s";
  public String l_t = "t=0.0";
  /**
   * There are ten grid lines per direction with two endpoints each: GX and GY entries 0 to 19 hold
   * vertical lines and entries 20 to 39 hold horizontal lines.
   */
  public int ng = 10;
  public int ng2 = ng*2;
  public int ng4 = ng*4;
  /**
   * Null until reset() allocates them with length ng4.
   */
  public double[] GX;
  public double[] GY;
  public boolean bgmove = false;
  public double gx = 0.0;
  public double gy = 0.0;
  public double gvx = 0.0;
  public double gvy = 0.0;
  /**
   * Spacing is 2000/8 = 250 horizontally and 1000/8 = 125 vertically.
   */
  public double gdx = (xmax-xmin)/(ng-2);
  public double gdy = (ymax-ymin)/(ng-2);
  public double w = size*9.0;
  public double h = size*3.0;
  public double x = xmin;
  public double y = ymax-h;
  public double vx = range/10.0;
  public double vy = 0.0;
  public double cta = 0.0;
  public int n = 20;
  /**
   * Per-particle arrays of length n, null until reset(). PVX is not integrated and keeps the
   * launch speed.
   */
  public double[] PX;
  public double[] PY;
  public double[] PVX;
  public double[] PVY;
  /**
   * Per getA, particle j feels -g once t/T exceeds j, so with T=1 particle 3 starts falling after
   * t=3.
   */
  public double g = 9.8;
  public double T = 1.0;
  public double yi = ymax-3.0*h;

  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Requires reset() first, because the arrays are filled in place. x = -1000 + 112.5 = -887.5
   * puts the airplane's center half a width inside the left border, and every particle starts
   * there with the airplane's velocity.
   */
  public void _initialization1 ( ) {
    gridinit();
    x = xmin+ w/2.0;
    changeV();
    for ( int i = 0 ; i<n;i++ ) {
      PX[i] = x;
      PY[i] = y;
      PVX[i] = vx;
      PVY[i] = vy;
    }
    changebg();
    t = 0.0;
  }


  /**
   * Wraps the model's fields as an ODE: getState packs them into one array, the solver advances
   * it, and step() unpacks the result into the fields again.
   */
  private class _ODE_evolution1  implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    /**
     * The layout is x, y and gx, then PX, PY and PVY with n entries each, then t. Its length is
     * 4+3n (64 when n=20), where the 4 covers x, y, gx and t.
     */
    private double[] __state = null;
    // State variables
    private double _x;
    private double _y;
    private double _gx;
    private double[] _PX;
    private double[] _PY;
    private double[] _PVY;
    private double _t;

    // Initialize ODE object to work with
    _ODE_evolution1 ( ) {
      initArrays();
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * The scratch copies let getRate read the solver's trial states without overwriting the
     * model's arrays.
     */
    private void initArrays () {
      // This arrays may have changed size
      __state = new double[4+PX.length+PY.length+PVY.length];
      _PX = new double[PX.length];
      _PY = new double[PY.length];
      _PVY = new double[PVY.length];
      // When called from the constructor, __solver is still null here, so the constructor
      // initializes the solver itself.
      if (__solver!=null) __solver.initialize(dt);
    }

    /**
     * Rebuilds the buffers when an integrated array has been replaced by one of another length, so
     * packing never runs past __state.
     */
    private void checkArrays () {
      // Check if the sizes of the arrays have changed
      if (PX.length!=_PX.length) {initArrays();return;}
      if (PY.length!=_PY.length) {initArrays();return;}
      if (PVY.length!=_PVY.length) {initArrays();return;}
    }

    // Make a step in the ODE integration
    void step() {
      checkArrays();
      // dt is read again on each step, so a change takes effect immediately.
      __solver.setStepSize(dt);
      __solver.step();
      int i=0;
      x = __state[i++];
      y = __state[i++];
      gx = __state[i++];
      // The unpacking order must match getState's packing exactly.
      for (int j=0;j<PX.length;j++) PX[j] = __state[i++];
      for (int j=0;j<PY.length;j++) PY[j] = __state[i++];
      for (int j=0;j<PVY.length;j++) PVY[j] = __state[i++];
      t = __state[i++];
    }

    // Get ODE state
    public double[] getState() {
      int i=0;
      __state[i++] = x;
      __state[i++] = y;
      __state[i++] = gx;
      for (int j=0;j<PX.length;j++) __state[i++] = PX[j];
      for (int j=0;j<PY.length;j++) __state[i++] = PY[j];
      for (int j=0;j<PVY.length;j++) __state[i++] = PVY[j];
      __state[i++] = t;
      return __state;
    }

    // Get ODE rates
    public void getRate(double[] _state,double[] _rate) {
      int i=0;
      // Get the state from the array
      _x = _state[i++];
      _y = _state[i++];
      _gx = _state[i++];
      for (int j=0;j<PX.length;j++) _PX[j] = _state[i++];
      for (int j=0;j<PY.length;j++) _PY[j] = _state[i++];
      for (int j=0;j<PVY.length;j++) _PVY[j] = _state[i++];
      _t = _state[i++];
      // Calculate the rates and fill the array with the results
      int o=0;
      _rate[o++]=_ODE_evolution1_1(_x,_y,_gx,_PX,_PY,_PVY,_t);
      _rate[o++]=_ODE_evolution1_2(_x,_y,_gx,_PX,_PY,_PVY,_t);
      _rate[o++]=_ODE_evolution1_3(_x,_y,_gx,_PX,_PY,_PVY,_t);
      for (int j=0;j<PX.length;j++) _rate[o++]=_ODE_evolution1_4(j,_x,_y,_gx,_PX,_PY,_PVY,_t);
      for (int j=0;j<PY.length;j++) _rate[o++]=_ODE_evolution1_5(j,_x,_y,_gx,_PX,_PY,_PVY,_t);
      for (int j=0;j<PVY.length;j++) _rate[o++]=_ODE_evolution1_6(j,_x,_y,_gx,_PX,_PY,_PVY,_t);
      // Time advances at unit rate, so t tracks simulated seconds.
      _rate[o++]=1.0;     // Rate for t
    }

    private double _ODE_evolution1_1(double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      return getVx(bgmove);
    }

    private double _ODE_evolution1_2(double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      return vy;
    }

    private double _ODE_evolution1_3(double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      // With bgmove true this is -vx, so the grid slides left while x holds still; with bgmove
      // false it is 0.
      return -getVx(!bgmove);
    }

    private double _ODE_evolution1_4(int j,double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      // PVX[j] is the launch speed copied in _initialization1; with bgmove true the particles keep
      // their x.
      return getV(bgmove,PVX[j]);
    }

    private double _ODE_evolution1_5(int j,double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      return _PVY[j];
    }

    private double _ODE_evolution1_6(int j,double x,double y,double gx,double[] _PX,double[] _PY,double[] _PVY,double t) {
      return getA(j);
    }

  } // end of class _ODE_evolution1


  public void _constraints1 ( ) {
    // Runs after each step through update().
    checkgrid();
    // Once the airplane's back edge has passed the right border a playing run pauses.
    if ((x > xmax+ w/2.0) && _isPlaying()) 
    {
      // If the run was started through playpause, label holds l_pause here, so this call sets it
      // back to l_play and pauses; the threshold is x > 1000 + 112.5 = 1112.5.
      playpause();
    }
  }

  public void playpause ( ) {
    // This compares references, so play starts only when label holds the very String in l_play.
    // The assignments in this class keep that true, because label is copied from l_play and equal
    // literals share one instance.
    if ((label == l_play)) 
    {
      label = l_pause;
      _play();
    }
    else 
    {
      label = l_play;
      _pause();
    }
  }

  public void gridinit ( ) {
    // For pair k=i/2, vertical line k sits at x=-1250+250k (from -1250 to 1000), and horizontal
    // line k sits at y=-625+125k. Endpoints alternate with k's parity, so consecutive segments
    // join: k=0 runs from y=-625 up to 500, and k=1 runs from 500 back down.
    for ( int i = 0 ; i<ng2;i=i+2 ) {
      GX[i] = GX[i+1] = xmin-gdx+i/2*gdx;
      GY[ng2+i] = GY[ng2+i+1] = ymin-gdy+i/2*gdy;
      if ((i/2%2 == 0)) 
      {
        GY[i] = ymin-gdy;
        GY[i+1] = ymax;
        GX[ng2+i] = xmax;
        GX[ng2+i+1] = xmin-gdx;
      }
      else 
      {
        GY[i] = ymax;
        GY[i+1] = ymin-gdy;
        GX[ng2+i] = xmin-gdx;
        GX[ng2+i+1] = xmax;
      }
    }
    // The offsets start at zero, so the grid begins unshifted.
    gy = 0.0;
    gx = 0.0;
  }

  public void checkgrid ( ) {
    // Keep the grid offsets within one grid cell
    if ((gx > gdx)) 
    {
      // Only one cell is removed per call. With vx=100 and dt=0.05, gx moves 5 per step, far below
      // gdx=250, so one correction keeps it in range.
      gx -= gdx;
    }
    else if ((gx < 0.0)) 
    {
      gx += gdx;
    }
    if ((gy > gdy)) 
    {
      gy -= gdy;
    }
    else if ((gy < 0.0)) 
    {
      gy += gdy;
    }
  }

  public double getVx (boolean bgmove ) {
    // The parameter shadows the field, so callers choose the frame: _ODE_evolution1_3 passes the
    // negated flag.
    return (bgmove) ? 0.0 : vx;
  }

  public double getV (boolean bgmove,double v ) {
    return (bgmove) ? 0.0 : v;
  }

  public double getA (int index ) {
    // For T=1 and t=2.5, indices 0, 1 and 2 get -g and the rest get 0; at t=0 none falls because
    // the comparison is strict.
    return (t/T>index) ? -g : 0.0;
  }

  public void changebg ( ) {
    // The view must exist, because the element named TraceSet is fetched from it.
    _view.getElement("TraceSet").reset();
  }

  public void changeV ( ) {
    // Angle in radians of the velocity; vx=100 with vy=0 gives 0.
    cta = Math.atan2(vy,vx);
  }

  public void zh_tw ( ) {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_coordinate = "\u00ad\u00b8\u013e\u00f7\u0106[\u0105\u00ee\u00aey\u013d\u0110";
    l_vx = "\u00a4\u00f4\u0104\u00ad\u0142t\u00ab\u00d7 vx=0.0 \u00a6\u011a/\u00ac\u00ed";
    l_t = "\u00ae\u00c9\u00b6\u02c7 t=0.0 \u00ac\u00ed";
    // label is set to the new l_play object, so playpause's reference test matches again.
    label = l_play;
  }

  public void locale (String name ) {
    // name must not be null. Any other value leaves the labels unchanged, and the model is
    // reinitialized either way.
    if ((name.equals("zh_tw"))) 
    {
      zh_tw();
    }
    _initialize();
  }

  public void _method_for_reset_action ( ) {
    _reset();
  }

  public void _method_for_initialize_action ( ) {
    _initialize();
  }

  public void _method_for_playpause_action ( ) {
    playpause();
  }

  public void _method_for_bgmove_actionoff ( ) {
    changebg();
  }

  public double _method_for_Slidervx_minimum ( ) {
    // For range 1000, this minimum is 50 and the maximum below is 200.
    return range/20.0;
  }

  public double _method_for_Slidervx_maximum ( ) {
    return range/5.0;
  }

  public void _method_for_Slidervx_dragaction ( ) {
    _initialize();
  }

  public double _method_for_ParticleSet_sizey ( ) {
    // Half of size, which is 12.5 for size 25.
    return size/2.0;
  }

  public void _method_for_Image_dragaction ( ) {
    _initialize();
  }

  public boolean _method_for_TraceSet_active ( ) {
    // The trace records and shows only while the airplane itself moves.
    return !bgmove;
  }

  public boolean _method_for_TraceSet_connected ( ) {
    return !bgmove;
  }

  public boolean _method_for_TraceSet_visible ( ) {
    return !bgmove;
  }

  public void _method_for_ArrowV_dragaction ( ) {
    changeV();
  }

  public void _method_for_ArrowV_action ( ) {
    _initialize();
  }

  /**
   * The order matters: bounds come before gdx, gdy, x and y, and the arrays come before the final
   * ODE construction, which sizes its state from PX, PY and PVY and uses dt.
   */
  public void reset ( ) {
    //Initialization of custom variables

    range = 1000.0;

    xmin = -range;

    xmax = range;

    ymin = -range/2.0;

    ymax = range/2.0;

    t = 0.0;

    dt = 0.05;

    size = range/40.0;

    np = 600;

    l_play = "play";

    l_pause = "pause";

    l_reset = "reset";

    l_init = "initialize";

    l_coordinate = "airplane cordinate";

    label = "play";

    l_vx = "vx=0.0 m/s";

    l_t = "t=0.0";

    ng = 10;

    ng2 = ng*2;

    ng4 = ng*4;

    // Zeroed here; gridinit fills the real coordinates during initialization.
    GX = new double[ng4];
    for ( int i = 0 ; i<ng4;i++ )
      GX[i] = 0.0;

    GY = new double[ng4];
    for ( int i = 0 ; i<ng4;i++ )
      GY[i] = 0.0;

    bgmove = false;

    gx = 0.0;

    gy = 0.0;

    gvx = 0.0;

    gvy = 0.0;

    gdx = (xmax-xmin)/(ng-2);

    gdy = (ymax-ymin)/(ng-2);

    w = 9*size;

    h = 3*size;

    x = xmin;

    y = ymax-h;

    vx = range/10.0;

    vy = 0.0;

    cta = 0.0;

    n = 20;

    // Filled with the airplane's starting position and velocity; _initialization1 overwrites these
    // after moving x.
    PX = new double[n];
    for ( int i = 0 ; i<n;i++ )
      PX[i] = x;

    PY = new double[n];
    for ( int i = 0 ; i<n;i++ )
      PY[i] = y;

    PVX = new double[n];
    for ( int i = 0 ; i<n;i++ )
      PVX[i] = vx;

    PVY = new double[n];
    for ( int i = 0 ; i<n;i++ )
      PVY[i] = 0.0;

    g = 9.8;

    T = 1.0;

    yi = ymax-3*h;

    //Initialize ODE objects
    _ODEi_evolution1 = new _ODE_evolution1();

  }

  public void initialize ( ) {

    _initialization1();
  }

  public synchronized void step ( ) {

    // synchronized, so a step does not interleave with other synchronized calls on this model,
    // such as the external value hooks.
    _ODEi_evolution1.step();
  }

  public void update ( ) {

    // Keeps the grid offsets wrapped and stops the run at the right border after each step.
    _constraints1();

  }

}
