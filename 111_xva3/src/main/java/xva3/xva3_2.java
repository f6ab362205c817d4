/*
 * Models a particle on a line whose acceleration is a0 before t1, a1 until t2 and a2 afterwards,
 * and links that model to an EJS simulation, its view and external applications. The simulation
 * calls reset to restore every field and build the ODE helper, then initialize to draw the
 * analytic x-t and v-t curves and re-seed the solver. After that, each step advances x, vx and t
 * with Euler-Richardson and each update applies the constraints. The public fields are the state
 * shared by the view, the ODE helper, the curve builder and the play/pause button logic.
 */
package xva3;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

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

public class xva3_2 
    implements Model, ExternalClient
{
    // The Simulation
    public xva3Simulation _simulation = null;
    // The View
    public xva3View _view = null;
    public xva3_2 _model = this;
    // Arguments passed as parameters
    private String[] __theArguments = null;
    // The parent applet
    static LauncherApplet __theMainApplet = null;
    private LauncherApplet __theApplet = null;
    // The init method
    public MethodWithOneParameter __initMethod = null;
    
    /**
     * Starts a standalone run with only command-line arguments, so no applet, frame or code base
     * is set.
     */
    static public void main(String[] args) {
      new xva3_2(args);
    }
    
    public xva3_2(String[] args) { 
      this(null,null,null,null,args); // call full constructor
    }
    
    /**
     * Stores the arguments and applet before creating the simulation, so _getParameter and
     * _isApplet already work during that call.
     */
    public xva3_2(
        String simName, 
        Frame parentFrame, 
        URL codeBase, 
        LauncherApplet applet, String[] args) { // full constructor
      
      __theArguments = args;
      __theApplet = applet;
      NumberFormat nF = NumberFormat.getInstance();
      if(nF instanceof DecimalFormat) {
        DecimalFormatSymbols symb = ((DecimalFormat)nF).getDecimalFormatSymbols();
        symb.setDecimalSeparator('.');
      }     
        // Field initializers, including _external and the default parameters, run before this
        // body, so the simulation receives a fully initialized model.
        _simulation = new xva3Simulation(this,simName,parentFrame,codeBase); // Create the simulation
        _view = (xva3View)_simulation.getView();
    }
    
  public View getView() { return _view; }
  
  public Simulation getSimulation() { return _simulation; }
  
  public LauncherApplet _getApplet() { return __theApplet; }
  
  public void _play() {   _simulation.play();  }
  
  public void _pause() { _simulation.pause(); }
  
  public void _step() { _simulation.step(); }
  
  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }

  public void _setDelay(int delay) {
    _simulation.setDelay(delay);
  }

  /**
   * Clears external applications and the simulation, then runs the user init method if one was
   * attached, so that method sees freshly reset variables.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) __initMethod.invoke(0,this); // Initialization method specified by the user
  }
  
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Parents the dialog to the named view element when a view exists, otherwise to the simulation's
   * parent component.
   */
  public void _alert(
        String displayable,
        String title,
        String message) {
    if (_view != null) {
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(displayable), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Messages go to the view's message area when there is a view, otherwise to standard output.
   */
  public void _print(String mess) {
    if (_view != null) {
      _view.print(mess);
    }
    else {
      System.out.print(mess);
    }
  }

  public void _println(String mess) {
    if (_view != null) {
      _view.println(mess);
    }
    else {
      System.out.println(mess);
    }
  }

  public void _println() {
    if (_view != null) {
      _view.println();
    }
    else {
      System.out.println();
    }
  }

  public void _clearMessages() {
    if (_view != null) {
      _view.clearMessages();
    }
  }

  /**
   * Builds a new DecimalFormat pattern on every call, so "0.00" applied to 3.14159 gives "3.14".
   */
  public String _format(double num,String format) {
    java.text.DecimalFormat form = new java.text.DecimalFormat(format);
    return (form.format(num));
  }

  /**
   * An applet answers from its own parameters. Otherwise the arguments are read as "-name value"
   * pairs: with args {"-speed","3"}, name "speed" gives "3". A flag with nothing after it is
   * skipped, and if no pair matches the result is null.
   */
  public String _getParameter(String name) {
    if(__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    for (int i=0;i<__theArguments.length;i++)
      if(__theArguments[i].equals("-"+name)) {
        if(i+1<__theArguments.length) return __theArguments[i+1];
      }
    return null;
  }

  public String[] _getArguments() { return __theArguments; }
  
  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused() { return _simulation.isPaused(); }

  public boolean _isApplet() { return __theApplet!=null; }
  
  public void _setParentComponent(String componentName) { _simulation.setParentComponent(componentName); }
  
  public boolean _saveImage(String fileName,String elementName) {
    return _simulation.saveImage(fileName,elementName);
  }

  public boolean _saveState(String fileName) {
    return _simulation.saveState(fileName);
  }

  public boolean _saveVariables(String fileName,String varNames) {
    return _simulation.saveVariables(fileName,varNames);
  }

  public boolean _saveVariables(String fileName,ArrayList varNames) {
    return _simulation.saveVariables(fileName,varNames);
  }

  public boolean _saveText(String fileName,String text) {
    return _simulation.saveText(fileName,text);
  }

  public boolean _saveText(String fileName,StringBuffer sbuff) {
    return _simulation.saveText(fileName,sbuff);
  }

  public boolean _readState(String fileName) {
    return _simulation.readState(fileName);
  }

  public boolean _readVariables(String fileName,String varNames) {
    return _simulation.readVariables(fileName,(java.net.URL)null,varNames);
  }
  
  public boolean _readVariables(String fileName,ArrayList varNames) {
    return _simulation.readVariables(fileName,(java.net.URL)null,varNames);
  }

  public String _readText(String fileName) {
    return _simulation.readText(fileName);
  }

  public boolean _setVariables(String name, String valuesStart, String valuesEnd) {
    return _simulation.setVariables(name, valuesStart, valuesEnd);
  }

  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }
  
  public void _clearView() {
    if (_view!=null) _view.initialize();
  }

  /**
   * Resets the view and then reinitializes it, whereas _clearView only reinitializes.
   */
  public void _resetView() {
    if (_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * External applications are shut down before the view's exit handling runs.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
   } // end of _onExit 

  /**
   * Rebuilds the integrator from the current x, vx and t, so edits made to those fields while
   * paused become the new starting state.
   */
  public void _resetSolvers()
  {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }


  public void _resetIC()
  {
    _resetSolvers();

    
  }

  public String _externalInitCommand(String extClient) {
    return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues(boolean reset,ExternalApp extApp)
  {

  } 

  public synchronized void _externalGetValues(boolean reset,ExternalApp extApp)
  {

  } 

  /**
   * Pulls values from the external application and then refreshes model and view, so the display
   * reflects the imported values.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean reset, ExternalApp extApp) {
    _externalGetValues(reset,extApp);
    _simulation.update(); // updates the model and view
  } 

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // VARIABLE DECLARATION

  // CUSTOM VARIABLES AND METHODS YOU MAY INCLUDE

  // YOUR VARIABLES GO HERE

  public double range=200.0;
  /**
   * Derived once from range at construction: range 200 gives xmin -100, xmax 100, ymin -10 and
   * ymax 10; reset recomputes them in the same order.
   */
  public double xmin=-range/2.0;
  public double xmax=range/2.0;
  public double ymin=-range/20.0;
  public double ymax=range/20.0;
  public double t=0.0;
  public double dt=0.05;
  public double size=range/80.0; //radio
  public String label="play";
  public double zero=0.0;
  public double stroke=2.0;

  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String l_initcond="initial condition (t=0)";
  public String l_time="time";
  public String l_a="acceleration";
  public String l_drawxt="draw xt";
  public String l_drawvt="draw vt";
  public String l_redrawxvt="redraw xvt";
  public String l_xtitle="time (s)";

  /**
   * Depends on xmin, so with the defaults the particle starts at -50.
   */
  public double x0=xmin/2.0;
  public double v0=0.0;
  public double t0=0.0;
  public double t1=5.0;
  public double t2=10.0;
  public double a0=5.0;
  public double a1=0.0;
  public double a2=-5.0;
  public double tmax=15.0;

  public int tp=300;
  public double x=x0; //partícula
  public double vx=v0;
  public double xs=x0;
  public double a=0.0;
  public double vs=0.1;  

  /**
   * Ten curve samples per second of tmax, giving 150 points for 15 s.
   */
  public int np=(int)(tmax*10);
  public double[] PT;
  public double[] PX;
  public double[] PV;
  public boolean redraw=false;

  /**
   * Custom initialization method
   */
  public void _initialization1() {
    // drawxvt runs first and leaves x0 and v0 at the values it sets, which are the values copied
    // into x, xs, vx and vs here.
    drawxvt();
    x=xs=x0;
    _view.getElement("xt").reset();
    _view.getElement("vt").reset();                  
    vx=vs=v0;
                          // allows modifying initial conditions
                          // using buttons in view
    if (_isPlaying()) playpause(); // disables animation loop
  }

  private _ODE_evolution1 _ODEi_evolution1;

  // Working values used while building the x-t and v-t curves
  double ddt;
  double tt;
  double vts;
  double xts;
  double dt2;

  /**
   * Integrates the state [x, vx, t] with rates [vx, getA(t), 1], so time advances together with
   * position and velocity.
   */
  private class _ODE_evolution1 implements ODE {

    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _x,_vx,_t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[3];
    }

    /**
     * Seeds the state from the model fields and creates a fresh solver with the current dt.
     */
    void resetSolver() {
      int index = 0;
      __state[index++] = x;
      __state[index++] = vx;
      __state[index++] = t;
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    /**
     * Copies the fields into the state, takes one solver step and copies the result back, so the
     * public fields stay the single source of truth. The step size is reread from dt on every
     * step, so a changed dt takes effect on the next step.
     */
    void step() {
      __solver.setStepSize(dt);
      int index = 0;
      __state[index++] = x;
      __state[index++] = vx;
      __state[index++] = t;
      __solver.step();
      index = 0;
      x = __state[index++];
      vx = __state[index++];
      t = __state[index++];
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] state, double[] rate) {
      int index=0;
      _x = state[index++];
      _vx = state[index++];
      _t = state[index++];
      index=0;
      rate[index++]=_ODE_evolution1_1(_x,_vx,_t);
      rate[index++]=_ODE_evolution1_2(_x,_vx,_t);
      rate[index++]=1.0;
    }

    private double _ODE_evolution1_1(double _x, double _vx, double _t) {
      return _vx;
    }

    private double _ODE_evolution1_2(double _x, double _vx, double _t) {
      return getA(_t);
    }
  }


  /**
   * Custom constraints
   */
  public void _constraints1() {
    zero=0.0;
    if (_isPlaying())
    {

      // When time passes tmax, the run pauses through playpause so the button label stays in sync,
      // and redraw is set.
      if (t>tmax) {
        playpause();
        redraw=true;
      } 

      // xs and vs mirror the live position and velocity only while playing; while paused they hold
      // whatever changeparam or initialization set.
      xs=x;
      vs=vx;
      tp=300;
    }
  }

  /**
   * The current label decides the branch: a label equal to l_play starts the run and shows
   * l_pause, and any other label pauses and shows l_play.
   */
  public void playpause() {
    // This compares contents against the current l_play, so it also works after a locale change.
    if (l_play.equals(label)) {
      label=l_pause; // Button
      _play();
    }
    else {
      label=l_play;
      _pause();
    }
  }   // end of playpause method

  public void drawxvt() {
    // tmax is raised to at least 15, and np = tmax*10 makes ddt = tmax/np equal 0.1, so sample i
    // lies at time i*0.1.
    if(tmax<15) tmax=15;
    np=(int)(tmax*10);
    PT=new double[np];
    PX=new double[np];
    PV=new double[np];

    ddt=tmax/(np);
    for (int i=0;i<np;i++) {
      tt=i*ddt;
      PT[i]=tt;
      if (tt<=t1) {
        a=a0;
        PX[i]= x0 + v0*tt + a*tt*tt/2;
        PV[i]= v0 + a0*tt;
      }
      else if (tt<=t2) {
        // Relies on that 0.1 spacing: index t1*10 is the sample at t1, already filled in the first
        // branch. With x0 -50, v0 0, a0 5 and t1 5, it holds x 12.5 and v 25.
        xts=PX[(int)(t1 * 10)];
        vts=PV[(int)(t1 * 10)];
        dt2=tt-t1;
        PV[i]= vts + a1*dt2;
        PX[i]= xts + vts*dt2 + a1*dt2*dt2/2;
      }
      else {
        // Index t2*10 is already filled because tt exceeds t2 only for later samples. With a1 0
        // the sample at t=10 holds x 137.5 and v 25, after which a2 -5 decelerates.
        xts=PX[(int)(t2 * 10)];
        vts=PV[(int)(t2 * 10)];
        dt2=tt-t2;
        PV[i]= vts + a2*dt2;
        PX[i]= xts + vts*dt2 + a2*dt2*dt2/2;
      }
    }  //  fin for
    // After the curves are built, the parameters are set to zero, tmax to 15, redraw is cleared
    // and time goes back to 0.
    a2=0.0;
    a1=0.0;
    a0=0.0;
    v0=0.0;
    x0=0.0;
    tmax=15.0;
    redraw=false;
    t=0.0;
  } // end drawxvt   


  /**
   * Uses strict comparisons, so getA(5) with t1 5 already returns a1, while drawxvt assigns the
   * sample at exactly t1 to the first segment.
   */
  public double getA(double time) {
    if (time<t1) {
      return a0;
    }
    else if (time<t2) {
      return a1;
    }
    else {
      return a2;
    }
  } // end getA    

  /**
   * Moves the particle and its displayed copy to the edited start values.
   */
  public void changeparam() {
    x=xs=x0;
    vx=vs=v0;
  } // end changeparam   
    
  public void zh_tw() {
    // Replaces each label with a fixed string for the zh_tw locale.
    l_play="\u013d\u02dd\u00a9\u0144";
    l_reset="\u00ad\u00ab\u0142]";
    l_pause="\u013d\u010c\u00b0\u00b1";
    l_init="\u015e\u011b\u00a9l\u00a4\u0106";
    l_initcond="\u015e\u011b\u00a9l\u00b1\u0159\u0104\u00f3 (t=0)";
    l_time="\u00ae\u00c9\u00b6\u02c7";
    l_a="\u0104[\u0142t\u00ab\u00d7";
    l_drawxt="\u00b5e xt";
    l_drawvt="\u00b5e vt";
    l_redrawxvt="\u00ae\u00da\u013e\u00da\u00b0\u0143\u013d\u0106\u0142]\u00a9w";
    l_xtitle="\u00ae\u00c9\u00b6\u02c7 (\u00ac\u00ed)";
    // The button label is reset to the new l_play, which playpause compares against, so the next
    // press takes the play branch.
    label=l_play;
    // Reinitializes the run so that the view picks up the new labels.
    _initialize();
  } // end zh_tw   

  /**
   * Only the exact string "zh_tw" changes anything; any other value leaves the labels as they are.
   */
  public void locale(String _locale) {
    if (_locale.equals("zh_tw")) {
      zh_tw();
    }
  } // end locale




  // THESE ARE THE ACTION METHODS
  
  public void _method_for_x0_action() {
// Editing x0 from the view immediately repositions the particle.
changeparam(); 
  }
  
  public void _method_for_v0_action() {
// Editing v0 from the view immediately resets the velocity.
changeparam(); 
  }
  
  public void _method_for_drawxvt_action() {
drawxvt(); 
  }
  
  public void _method_for_reset_action() {
_reset(); 
  }
  
  public void _method_for_initialize_action() {
_initialize(); 
  }
  
  public void _method_for_playpause_action() {
playpause(); 
  }
  
  /**
   * Restores every field in the same order as its declaration, so derived values such as xmin, x0
   * and np are computed from fresh inputs. The curve arrays are allocated at 150 zeros until
   * drawxvt fills them.
   */
  public synchronized void reset() {
    range=200.0;
    xmin=-range/2.0;
    xmax=range/2.0;
    ymin=-range/20.0;
    ymax=range/20.0;
    t=0.0;
    dt=0.05;
    size=range/80.0;
    label="play";
    zero=0.0;
    stroke=2.0;

    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_initcond="initial condition (t=0)";
    l_time="time";
    l_a="acceleration";
    l_drawxt="draw xt";
    l_drawvt="draw vt";
    l_redrawxvt="redraw xvt";
    l_xtitle="time (s)";

    x0=xmin/2.0;
    v0=0.0;
    t0=0.0;
    t1=5.0;
    t2=10.0;
    a0=5.0;
    a1=0.0;
    a2=-5.0;
    tmax=15.0;
    tp=300;
    x=x0;
    vx=v0;
    xs=x0;
    a=0.0;
    vs=0.1;
    np=(int)(tmax*10);
    PT=new double[np];
    for(int _i=0;_i<np;_i++) {
      PT[_i]=0.0;
    }

    PX=new double[np];
    for(int _i=0;_i<np;_i++) {
      PX[_i]=0.0;
    }

    PV=new double[np];
    for(int _i=0;_i<np;_i++) {
      PV[_i]=0.0;
    }

    redraw=false;


    // Built last because its constructor seeds the solver from x, vx, t and dt, which must already
    // hold their reset values.
    _ODEi_evolution1 = new _ODE_evolution1();

  }

  
  /**
   * Initialization runs before the solver reset, so the solver starts from the x and vx that
   * _initialization1 just set.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();

  }

  
  public synchronized void step() {
    _ODEi_evolution1.step();

  }

  
  /**
   * Applies the play-time constraints after each step or external update.
   */
  public synchronized void update() {
    _constraints1();

  }


}
