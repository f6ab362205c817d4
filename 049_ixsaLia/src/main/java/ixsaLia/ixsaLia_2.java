/*
 * Simulates charged particles moving in a square box from minimum to maximum on both axes.
 * Particles push or pull each other with a force that falls off as 1/r, feel a uniform external
 * field, bounce off the box edges and off user-drawn wall segments, and lose speed to damping.
 * reset() allocates every array and builds the RK4 integrator, and initialize() places the
 * particles and the grid coordinates. step() then integrates, handles bounces and damps, while
 * update() records positions and refreshes the field and potential grids. The remaining public
 * methods forward user actions to the particle, wall and simulation code.
 */
package ixsaLia;

import java.awt.Color;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * Holds the whole model state in public fields and forwards the underscore-prefixed control calls
 * to _simulation or _view.
 */
public class ixsaLia_2 implements Model, ExternalClient 
{
  /**
   * Public variables
   */
  public ixsaLiaSimulation _simulation = null;
  public ixsaLiaView _view = null;
  /**
   * Self reference handed to __initMethod when _reset runs.
   */
  public ixsaLia_2 _model = this;

  /**
   * Private variables
   */
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  static LauncherApplet __theMainApplet = null;
  /**
   * Invoked with argument index 0 and the model after every _reset, but only when it is non-null.
   */
  public MethodWithOneParameter __initMethod = null;

  /**
   * main method
   **/
  public static void main(String[] args) 
  {
    new ixsaLia_2(args);
  }

  /**
   * Model constructor, which just calls the full constructor with null parameters
   * @param args String[]
   */
  public ixsaLia_2(String[] args) {
    // Passes no name, frame, codebase or applet, so _isApplet returns false and _getParameter
    // reads from args.
    this(null, null, null, null, args);
  }

  /**
   * Constructor with access to the parent component
   * @param name String
   * @param frame Frame
   * @param codebase URL
   * @param app LauncherApplet
   * @param _arguments String[]
   */
  public ixsaLia_2(String name, Frame frame, URL codebase, LauncherApplet app, String[] _arguments) {
		// The arguments and the applet are stored before the simulation is built, so _getParameter
		// and _isApplet already work while it is being created.
		__theArguments = _arguments;
		__theApplet = app;
  NumberFormat fmt = NumberFormat.getInstance();
	if (fmt instanceof DecimalFormat) {
		DecimalFormat dfmt = (DecimalFormat) fmt;
		DecimalFormatSymbols symbols=dfmt.getDecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
	}
		// The view is taken from the simulation and cast, so _view is only as available as the
		// simulation's getView result.
		_simulation = new ixsaLiaSimulation(this, name, frame, codebase);
		_view = (ixsaLiaView)_simulation.getView();
  }

  /**
   * Gets the view
   * @return View
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the simulation
   * @return Simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Gets the applet used to start the simulation, if any.
   * It is defined during the creation of the model from the constructor
   * @return LauncherApplet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Calls the play method of the simulation (if any)
   */
  public void _play() {
    _simulation.play();
  }

  /**
   * Calls the pause method of the simulation (if any)
   */
  public void _pause() {
    _simulation.pause();
  }

  public void _step() {
    _simulation.step();
  }

  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }

  public void _setDelay(int delay) {
    _simulation.setDelay(delay);
  }

  /**
   * Resets the simulation (back to the default values)
   */
  public void _reset() {
  	// Order matters: external apps reset first, then the simulation, then the optional init hook,
  	// which sees the freshly reset model.
  	_external.reset();
    _simulation.reset();
    if (__initMethod != null) __initMethod.invoke(0,_model);
  }

  /**
   * Initializes the simulation
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Sends an alert message using a MessageBox
   * @param component String
   * @param title String
   * @param message String
   */
  public void _alert(String component, String title, String message) {
    // The dialog is placed over the named view element when a view exists, otherwise over the
    // simulation's parent component.
    if (_view != null) {
      JOptionPane.showMessageDialog(_view.getVisual(component), message, title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void _print(String message) {
    if (_view!=null)_view.print(message);
    else System.out.print(message);
  }

  public void _println(String message) {
    if (_view!=null)_view.println(message);
    else System.out.print(message);
  }

  public void _println() {
    if (_view!=null)_view.println();
    else System.out.println();
  }

  public void _clearMessages() {
    if (_view!=null)_view.clearMessages();
  }

  /**
   * Formats a number using a decimal format pattern
   * @param value double
   * @param pattern String
   * @return String
   */
  public String _format(double value, String pattern) {
    // A new formatter is built on each call from the given pattern, for example value 3.14159 with
    // pattern "0.00" gives "3.14".
    DecimalFormat _dFormat = new DecimalFormat(pattern);
    return _dFormat.format(value);
  }

  /**
   * Applet parameters take priority. Otherwise the arguments are scanned for "-key" followed by a
   * value, and the first match wins. For args {"-speed","5"} and key "speed" it returns "5". A
   * trailing "-speed" with nothing after it yields null.
   */
  public String _getParameter(String key) {
    if (__theApplet != null) {
      return __theApplet.getParameter(key);
    }
    if (__theArguments == null) return null;
    for (int i = 0; i < __theArguments.length; i++) {
      if (__theArguments[i].equals("-" + key) && i+1 < __theArguments.length) {
        return __theArguments[i+1];
      }
    }
    return null;
  }

  public String[] _getArguments() {
    return __theArguments;
  }

  /**
   * Finds if the simulation is playing
   * @return boolean
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  /**
   * Finds if the simulation is paused
   * @return boolean
   */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  public boolean _isApplet() {
    return (__theApplet != null);
  }

  public void _setParentComponent(String componentName) {
    _simulation.setParentComponent(componentName);
  }

  public boolean _saveImage(String fileName, String elementName) {
    return _simulation.saveImage(fileName, elementName);
  }

  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  public boolean _saveVariables(String fileName, String varNames) {
    return _simulation.saveVariables(fileName, varNames);
  }

  public boolean _saveVariables(String fileName, ArrayList variablesList) {
    return _simulation.saveVariables(fileName, variablesList);
  }

  public boolean _saveText(String fileName, String text) {
    return _simulation.saveText(fileName, text);
  }

  public boolean _saveText(String fileName, StringBuffer buffer) {
    return _simulation.saveText(fileName, buffer);
  }

  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  public boolean _readVariables(String filename, String variables) {
    // No URL is passed, so only the file name locates the data.
    return _simulation.readVariables(filename, (URL)null, variables);
  }

  public boolean _readVariables(String filename, ArrayList variablesList) {
    return _simulation.readVariables(filename, (URL)null, variablesList);
  }

  public String _readText(String fileName) {
    return _simulation.readText(fileName);
  }

  public boolean _setVariables(String variables, String values, String delimiter) {
    return _simulation.setVariables(variables, values, delimiter);
  }

  public boolean _setVariables(String variables) {
    return _simulation.setVariables(variables);
  }

  public String _getVariables(String variables) {
    return _simulation.getVariable(variables);
  }
  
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
    // The external handler is stopped before the view is told the program is exiting.
    _external.quit();
    _view.onExit();
  }

  /**
   * The buffer never receives text, so the result is always an empty string.
   */
  public String _externalInitCommand(String variable) {
    StringBuffer str = new StringBuffer();
    return str.toString();
  }

  public synchronized void _externalSetValues(boolean initialize_external, ExternalApp externalApp) {
  }

  public synchronized void _externalGetValues(boolean finalize_external, ExternalApp externalApp) {
  }

  /**
   * Field initializers run before the constructor body, so this handler exists before _simulation
   * is created and before _reset or _initialize can use it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("ixsaLia.jar",this);
  public double minimum= -100.0;
  public double maximum= 100.0;
  public double time=0;
  public double deltaTime=0.1;
  public double resistance=0.05;
  public double K=10;
  /**
   * With the defaults this is 200/100 = 2. It is compared against squared distances, so pairs
   * closer than about 1.41 contribute no force, field or potential.
   */
  public double threshold=(maximum-minimum)/100.0;
  public double Ex=0;
  public double Ey=0;
  /**
   * Indexed [i][j][k] on a resolution by resolution grid. k = 0 and 1 hold the point's x and y, 2
   * and 3 hold the unit field direction, and 4 holds the field magnitude.
   */
  public double field[][][];
  public int resolution=32;
  /**
   * Same grid layout as field. k = 0 and 1 hold x and y, and k = 2 holds the potential there.
   */
  public double potential[][][];
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  /**
   * playpause compares this by reference with l_play, so it must always be assigned from l_play or
   * l_pause.
   */
  public String label="play";
  public String l_step="step";
  public String l_freeze="Freeze";
  public String l_collapse="Collapse";
  public String l_velocity="Velocities";
  public String l_vector_field="Vector Field";
  public String l_contour="Contour";
  public String l_checker_view="Checker view";
  public String l_3dview="3D view";
  public String l_efield="Efield=0";
  public String l_fixed="fixed";
  public String l_positive="Positive";
  public String l_negative="Negative";
  public String l_wall="Build Wall";
  public String l_showfield="Show Field";
  public String l_wallparam="Wall params.";
  public String l_rectwall="Rect Wall";
  public String l_circlewall="Circle Wall";
  public String l_clearparts="No parts";
  public String l_clearwalls="No Walls";
  public String l_save="Save";
  public String l_read="Read";
  public String l_res="Res=0.000";
  public String l_wall_absorbtion="Wall Absorbtion=0.00";
  /**
   * Fixes the length of every per-particle array when reset runs. Only the first numParticles
   * slots take part in the physics.
   */
  public int maxParticles=500;
  public int numParticles=0;
  public double speed=10;
  public int type[];
  public Object[] color;
  public double mass[];
  public double charge[];
  public double size[];
  public boolean visible[];
  public boolean showVel[];
  public double x[];
  public double y[];
  public double vx[];
  public double vy[];
  public double xPrev[];
  public double yPrev[];
  public boolean particleFixed[];
  public int wallMaxPoints=500;
  public int wallNumPoints=0;
  public boolean wallStartNewOne=true;
  public int wallPointSelected=-1;
  /**
   * Manhattan spacing below which addWallPoint drops a point, 10 with the defaults.
   */
  public double wallMinDistance=(maximum-minimum)/20.0;
  public double wallAbsortion=0;
  /**
   * Wall points are stored as parallel arrays. wallConnectedTo[k] is the index of the point that
   * ends the segment starting at k, or -1 if none starts there. wallDx, wallDy, wallC and wallR2
   * cache each segment's direction, line constant and squared length.
   */
  public double wallX[];
  public double wallY[];
  public int wallConnectedTo[];
  public boolean wallVisible[];
  public double wallDx[];
  public double wallDy[];
  public double wallC[];
  public double wallR2[];
  public boolean addPositive=true;
  public boolean addNegative=false;
  public boolean addWall=false;
  public boolean showField=false;
  public boolean showVectorField=false;
  public boolean showPotential=false;
  public boolean showPotential3D=false;
  public boolean showCheckerPotential=false;
  public double potentialMinimum=0;
  public double potentialMaximum=0;
  public double newX=0;
  public double newY=0;
  public int howMany=10;
  public boolean showSpeeds=false;
  public String filename="ejs:d1";
  public boolean fixed=false;
  public double wallx=-50.0;
  public double wally=50.0;
  public double wallwidth=100.0;
  public double wallheight=20.0;
  public double wallR=50.0;
  public double Efieldx=0;
  public double Efieldy=-0.00019999999999953388;
  public double Q=1;

  /**
   * Sets up two visible particles, a positive one at x = -50 and a negative one at x = 50, both at
   * rest. Every slot still gets its type, size, charge and colour so that later indices are ready.
   * These charges are ±1 and do not use Q.
   */
  public void _initialization1() {
    numParticles=2;
    resistance=0.01;
    for (int i=0;i<maxParticles;i++) {
      // Even slots are positive and blue with size 200/40 = 5. Odd slots are negative and red with
      // size 200/50 = 4.
      if (i%2==0) {
        type[i]=1;
        size[i]=(maximum-minimum)/40.0;
        charge[i]=1;
        color[i]=Color.blue;
      } else {
        type[i]=10;
        size[i]=(maximum-minimum)/50.0;
        charge[i]=-1;
        color[i]=Color.red;
      }
      visible[i]=(i<numParticles);
      // Slot 0 gets -50 + 0 = -50 and slot 1 gets -50 + 100 = 50. Slots from 2 upward are hidden.
      x[i]=minimum/2+i*maximum;
      y[i]=0;
      double dir=2*Math.PI*Math.random();
      vx[i]=0;
      vy[i]=0;
      particleFixed[i]=fixed;
    }
  }

  /**
   * Fills the x and y of each grid node. The spacing divides by resolution - 1 so the last node
   * sits exactly on maximum. For 32 nodes the spacing is 200/31 ≈ 6.45. Index i runs along x and j
   * along y.
   */
  public void _initialization2() {
    double step=(maximum-minimum)/(resolution-1.0);
    for (int i=0;i<resolution;i++) {
      for (int j=0;j<resolution;j++) {
        field[i][j][0]=minimum+i*step;
        field[i][j][1]=minimum+j*step;
        potential[i][j][0]=minimum+i*step;
        potential[i][j][1]=minimum+j*step;
      }
    }
  }

  /**
   * Created at the end of reset(), so step() must not run before reset().
   */
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Adapts the particle arrays to the ODE interface. The state array is laid out as all x, then
   * all y, then all vx, then all vy, then time. With 500 particles that is 4·500 + 1 = 2001
   * values.
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver=null;
    private double[] __state=null;
    /**
     * Sizes the state array from the current model arrays and allocates scratch copies for
     * getRate. If a solver already exists it is re-initialized so it matches the new length.
     */
    private void initArrays() 
    {
      __state=new double[1+
        x.length+
        y.length+
        vx.length+
        vy.length
        ];
      _x=new double[x.length];
      _y=new double[y.length];
      _vx=new double[vx.length];
      _vy=new double[vy.length];
      if (__solver!=null) __solver.initialize(deltaTime);
    }
    /**
     * When any model array's length no longer matches its scratch copy, all buffers are rebuilt so
     * the state layout stays consistent.
     */
    private void checkArrays() 
    {
      if (x.length!=_x.length) {
        initArrays();
        return;
      }
      if (y.length!=_y.length) {
        initArrays();
        return;
      }
      if (vx.length!=_vx.length) {
        initArrays();
        return;
      }
      if (vy.length!=_vy.length) {
        initArrays();
        return;
      }
    }
    private double[] _x;
    private double _ODE_evolution1_1(int i,double[] x,double[] y,double[] vx,
        double[] vy,double time) 
    {
      return (vx[i]);
    }
    private double[] _y;
    private double _ODE_evolution1_2(int i,double[] x,double[] y,double[] vx,
        double[] vy,double time) 
    {
      return (vy[i]);
    }
    private double[] _vx;
    /**
     * Acceleration is force over mass. force() reads the trial positions passed in, not the model
     * arrays, so each RK4 stage uses its own positions.
     */
    private double _ODE_evolution1_3(int i,double[] x,double[] y,double[] vx,
        double[] vy,double time) 
    {
      return (force(i,x,y,true)/mass[i]);
    }
    private double[] _vy;
    private double _ODE_evolution1_4(int i,double[] x,double[] y,double[] vx,
        double[] vy,double time) 
    {
      return (force(i,x,y,false)/mass[i]);
    }
    private double _time;

    _ODE_evolution1() 
    {
      initArrays();
      __solver=new RK4(this);
      __solver.initialize(deltaTime);
    }

    /**
     * The step size is set again on every call, so changing deltaTime takes effect on the next
     * step. After the solver advances, the values are copied back from __state in exactly the
     * order getState wrote them. Time comes last.
     */
    void step() 
    {
      checkArrays();
      __solver.setStepSize(deltaTime);
      __solver.step();
      int i=0;

      for (int _i=0,_il=x.length;_i<_il;_i++) {
        x[_i]=__state[i++];
      }
      for (int _i=0,_il=y.length;_i<_il;_i++) {
        y[_i]=__state[i++];
      }
      for (int _i=0,_il=vx.length;_i<_il;_i++) {
        vx[_i]=__state[i++];
      }
      for (int _i=0,_il=vy.length;_i<_il;_i++) {
        vy[_i]=__state[i++];
      }
      time=__state[i++];
    }

    /**
     * Packs the current model values into the shared __state buffer. step() later reads the
     * advanced values back from this same array.
     */
    public double[] getState() 
    {
      int i=0;

      for (int _i=0,_il=x.length;_i<_il;_i++) {
        __state[i++]=x[_i];
      }
      for (int _i=0,_il=y.length;_i<_il;_i++) {
        __state[i++]=y[_i];
      }
      for (int _i=0,_il=vx.length;_i<_il;_i++) {
        __state[i++]=vx[_i];
      }
      for (int _i=0,_il=vy.length;_i<_il;_i++) {
        __state[i++]=vy[_i];
      }
      __state[i++]=time;
      return __state;
    }

    /**
     * Unpacks the trial state into the scratch arrays so that the intermediate RK4 stages leave x,
     * y, vx and vy untouched. Rates are then written in the same layout. The final rate of 1 makes
     * time advance by exactly the step size.
     */
    public void getRate(double[] _state_,double[] _rate_) 
    {
      int i=0;

      for (int _i=0,_il=x.length;_i<_il;_i++) {
        _x[_i]=_state_[i++];
      }
      for (int _i=0,_il=y.length;_i<_il;_i++) {
        _y[_i]=_state_[i++];
      }
      for (int _i=0,_il=vx.length;_i<_il;_i++) {
        _vx[_i]=_state_[i++];
      }
      for (int _i=0,_il=vy.length;_i<_il;_i++) {
        _vy[_i]=_state_[i++];
      }
      _time=_state_[i++];
      i=0;

      for (int _i=0,_il=x.length;_i<_il;_i++) {
        _rate_[i++]=_ODE_evolution1_1(_i,_x,_y,_vx,_vy,_time);
      }
      for (int _i=0,_il=y.length;_i<_il;_i++) {
        _rate_[i++]=_ODE_evolution1_2(_i,_x,_y,_vx,_vy,_time);
      }
      for (int _i=0,_il=vx.length;_i<_il;_i++) {
        _rate_[i++]=_ODE_evolution1_3(_i,_x,_y,_vx,_vy,_time);
      }
      for (int _i=0,_il=vy.length;_i<_il;_i++) {
        _rate_[i++]=_ODE_evolution1_4(_i,_x,_y,_vx,_vy,_time);
      }
      _rate_[i++]=1;
    }
  }

  /**
   * Runs after integration for each active particle. Wall segments are tested first, then the box
   * edges mirror any overshoot. For example, x = 103 with maximum 100 becomes 97, and vx flips
   * sign and is scaled by (1 - wallAbsortion). Only one mirror per edge is applied.
   */
  public void _evolution2() {
    for (int k=0;k<numParticles;k++) {
      // The whole step deltaTime is the segment duration, and -1 means no wall is skipped.
      checkWallsIntersection(k,deltaTime,-1);
      if (x[k]>maximum) {
        x[k]=maximum+(maximum-x[k]);
        vx[k]=-vx[k]*(1-wallAbsortion);
      }
      if (x[k]<minimum) {
        x[k]=minimum+(minimum-x[k]);
        vx[k]=-vx[k]*(1-wallAbsortion);
      }
      if (y[k]>maximum) {
        y[k]=maximum+(maximum-y[k]);
        vy[k]=-vy[k]*(1-wallAbsortion);
      }
      if (y[k]<minimum) {
        y[k]=minimum+(minimum-y[k]);
        vy[k]=-vy[k]*(1-wallAbsortion);
      }
    }
  }

  /**
   * Damping applied once per step. With resistance 0.01, set by _initialization1, each speed is
   * multiplied by 0.99, so it falls to about 0.37 of its value after 100 steps.
   */
  public void _evolution3() {
    for (int k=0;k<numParticles;k++) {
      vx[k]*=(1-resistance);
      vy[k]*=(1-resistance);
    }
  }

  /**
   * The stored positions become the start of the segment that the next step's wall test checks.
   * computeField(newX,newY) runs last because computeVectorField overwrites Ex and Ey while it
   * loops. This way Ex and Ey end up holding the field at the clicked point.
   */
  public void _constraints1() {
    for (int k=0;k<numParticles;k++) {
      xPrev[k]=x[k];
      yPrev[k]=y[k];
    }
    computeVectorField();
    computePotential();
    computeField(newX,newY);
  }

  /**
   * Returns one component of the total force on particle index. Each other active particle
   * contributes K·q_i·q_index·(separation)/r², which is magnitude K·q·q/r. Charge times the
   * external field is added to this. Example: +1 at x = 0 and -1 at x = 10 give fx =
   * 10·(-1)·(1)·(-10)/100 = +1, pulling toward the other particle. Fixed or inactive particles get
   * 0.
   */
  private double force(int index,double[] positionX,double[] positionY,
      boolean isX) 
  {
    double fx=0,fy=0,dx,dy,dist2;
    if (particleFixed[index]) return fx;
    if (index>=numParticles) return fx;
    for (int i=0;i<numParticles;i++) {
      if (i!=index) {
        dx=(positionX[i]-positionX[index]);
        dy=(positionY[i]-positionY[index]);
        dist2=dx*dx+dy*dy;
        if ((dist2<threshold)) continue;
        if (isX) fx+=K*charge[i]*charge[index]*(positionX[index]-positionX[i])/dist2;
        else fy+=K*charge[i]*charge[index]*(positionY[index]-positionY[i])/dist2;
      }
    }
    if (isX) fx+=charge[index]*Efieldx;
    else fy+=charge[index]*Efieldy;
    if (isX) return fx;
    return fy;
  }

  /**
   * Field at (cx,cy) from a unit positive test charge, using the same 1/r law plus the external
   * field. The result goes into the shared Ex and Ey rather than being returned.
   */
  private void computeField(double cx,double cy) {
    double dx,dy,dist2;
    Ex=0;
    Ey=0;
    for (int i=0;i<numParticles;i++) {
      dx=(x[i]-cx);
      dy=(y[i]-cy);
      dist2=dx*dx+dy*dy;
      if ((dist2<threshold)) continue;
      Ex+=K*charge[i]*(cx-x[i])/dist2;
      Ey+=K*charge[i]*(cy-y[i])/dist2;
    }
    Ex+=Efieldx;
    Ey+=Efieldy;
  }

  /**
   * Does nothing unless showVectorField is on. Each node stores the field's direction as a unit
   * vector together with its magnitude, so arrows can share one length.
   */
  public void computeVectorField() {
    double sqrt;
    if (! showVectorField) return;
    for (int i=0;i<resolution;i++) {
      for (int j=0;j<resolution;j++) {
        computeField(field[i][j][0],field[i][j][1]);
        sqrt=Math.sqrt(Ex*Ex+Ey*Ey);
        field[i][j][2]=Ex/sqrt;
        field[i][j][3]=Ey/sqrt;
        field[i][j][4]=sqrt;
      }
    }
  }

  /**
   * Potential of the 1/r field in two dimensions, -K·q·ln r, computed as half of ln r². Example: q
   * = 1 and r² = 100 give -10·0.5·4.605 ≈ -23.03. The external field is not included.
   */
  private double computePotential(double cx,double cy) {
    double pot=0,dx,dy,dist2;
    for (int i=0;i<numParticles;i++) {
      dx=(x[i]-cx);
      dy=(y[i]-cy);
      dist2=dx*dx+dy*dy;
      if ((dist2<threshold)) continue;
      pot-=K*charge[i]*Math.log(dist2)*0.5;
    }
    return pot;
  }

  /**
   * Fills the grid only when at least one potential display is switched on.
   */
  public void computePotential() {
    if (! (showPotential||showCheckerPotential||showPotential3D)) return;
    for (int i=0;i<resolution;i++) {
      for (int j=0;j<resolution;j++) {
        potential[i][j][2]=computePotential(potential[i][j][0],potential[i][j][1]);
      }
    }
  }

  /**
   * Supplies the range for the potential displays. When none is on it returns the fixed range 0 to
   * 1 without computing anything. Otherwise it recomputes the grid and scans every node for the
   * minimum and maximum.
   */
  public void computePotentialExtrema() {
    if (! (showPotential||showCheckerPotential||showPotential3D)) {
      potentialMinimum=0;
      potentialMaximum=1;
      return;
    }
    computePotential();
    double min=Double.MAX_VALUE,max=- (Double.MAX_VALUE);
    for (int i=0;i<resolution;i++) for (int j=0;j<resolution;j++) 
    {
      min=Math.min(min,potential[i][j][2]);
      max=Math.max(max,potential[i][j][2]);
    }
    potentialMinimum=min;
    potentialMaximum=max;
  }

  /**
   * Replaces the button labels with alternate strings. label is reassigned from the new l_play so
   * that playpause's reference comparison still matches. _initialize then restarts the particles
   * and grids.
   */
  public void zh_tw() {
    l_play="\u013d\u02dd\u00a9\u0144";
    l_reset="\u00ad\u00ab\u0142]";
    l_pause="\u013d\u010c\u00b0\u00b1";
    l_init="\u015e\u011b\u00a9l\u00a4\u0106";
    l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
    l_freeze="\u0142t\u00ab\u00d7\u00c2k\u0105s";
    l_collapse="\u02db\u00c9\u00a4l\u00b6\u00b0\u00a4\u00a4";
    l_velocity="\u0142t\u00ab\u00d7\u00a4\u0154\u0104\u00ac";
    l_vector_field="\u0105q\u0142\u0151\u00a4\u0154\u0104\u00ac";
    l_contour="\u00b5\u0104\u00a6\u011b\u02ddu\u00a4\u0154\u0104\u00ac";
    l_checker_view="\u00b5\u0104\u00a6\u011b\u015f\u00f4\u00ae\u0107\u00a4\u0154\u0104\u00ac";
    l_3dview="3D \u0139\u0103\u0104\u00dc";
    l_efield="\u0104~\u0104[\u0105q\u0142\u0151\u00c2k\u0105s";
    l_fixed="\u00a9T\u00a9w\u0105q\u02db\u00fc\u00a6\u011b\u00b8m";
    l_positive="\u0104\u017c\u0105q\u02db\u00fc";
    l_negative="\u00adt\u0105q\u02db\u00fc";
    l_wall="\u00ab\u0158\u0104\u00df\u0102\u00e4\u00ac\u00c9";
    l_showfield="\u0139\u0103\u0104\u00dc\u0105q\u0142\u0151";
    l_wallparam="\u0102\u00e4\u00ac\u00c9\u00b0\u0143\u013d\u0106";
    l_rectwall="\u015e\u0159\u00a4\u010d\u00a7\u00ce\u0102\u00e4\u00ac\u00c9";
    l_circlewall="\u00b6\u0119\u00a7\u00ce\u0102\u00e4\u00ac\u00c9";
    l_clearparts="\u02dbM\u00b0\u0141\u02db\u00c9\u00a4l";
    l_clearwalls="\u02dbM\u00b0\u0141\u0102\u00e4\u00ac\u00c9";
    l_save="\u0154x\u00a6s\u00ac\u00f6\u017c\u00fd";
    l_read="\u00b8\u00fc\u00a4J\u00ac\u00f6\u017c\u00fd";
    l_res="\u015e\u00fd\u0104\u00a7\u00abY\u013d\u0106";
    l_wall_absorbtion="\u0142\u0148\u0154\u0111\u00a7l\u00a6\u00ac\u00abY\u013d\u0106=0.0";
    label=l_play;
    _initialize();
  }

  /**
   * Only the exact key "zh_tw" changes anything. Any other value leaves the labels as they are.
   */
  public void locale(String loc) {
    if (loc.equals("zh_tw")) zh_tw();
  }

  /**
   * Hides all slots and sets the count to zero. Old positions and charges stay in the arrays until
   * addParticle overwrites them.
   */
  public void clearParticles() {
    for (int i=0;i<maxParticles;i++) {
      visible[i]=false;
      showVel[i]=false;
    }
    numParticles=0;
  }

  public void freeze() {
    for (int i=0;i<maxParticles;i++) {
      vx[i]=0;
      vy[i]=0;
    }
  }

  /**
   * Moves every slot, active or not, to the origin. Each velocity component is drawn from
   * [-speed/2, speed/2), which is [-5, 5) for speed 10.
   */
  public void collapse() {
    for (int i=0;i<maxParticles;i++) {
      x[i]=0;
      y[i]=0;
      vx[i]=speed * (Math.random() - 0.5);
      vy[i]=speed * (Math.random() - 0.5);
    }
  }

  public void showVelocities() {
    for (int i=0;i<numParticles;i++) {
      showVel[i]=showSpeeds;
    }
  }

  public void clearWalls() {
    for (int i=0;i<wallMaxPoints;i++) {
      wallVisible[i]=false;
    }
    wallNumPoints=0;
  }

  /**
   * Positive takes precedence over negative, and negative over wall. A click adds howMany
   * particles at the same point. Each gets its own random velocity unless fixed is set, so they
   * spread apart. addParticle stops silently once maxParticles is reached.
   */
  public void addElements() {
    if (addPositive) {
      for (int i=0;i<howMany;i++) {
        addParticle(newX,newY,true);
      }
    } else if (addNegative) {
      for (int i=0;i<howMany;i++) {
        addParticle(newX,newY,false);
      }
    } else if (addWall) {
      addWallPoint(newX,newY);
    }
  }

  /**
   * Drag events only extend walls, so dragging in particle mode adds nothing.
   */
  public void addWalls() {
    if ((addWall)) {
      addWallPoint(newX,newY);
    }
  }

  public void showField() {
    computeField(newX,newY);
  }

  /**
   * Appends at slot numParticles and then increments it. A full array makes this a no-op. The
   * charge is ±Q, and fixed particles start at rest and receive no force.
   */
  private void addParticle(double x0,double y0,boolean isPositive) {
    if (numParticles>=maxParticles) return;
    x[numParticles]=x0;
    y[numParticles]=y0;
    if (fixed) {
      vx[numParticles]=0;
      vy[numParticles]=0;
    } else {
      vx[numParticles]=speed * (Math.random() - 0.5);
      vy[numParticles]=speed * (Math.random() - 0.5);
    }
    particleFixed[numParticles]=fixed;
    if (isPositive) {
      type[numParticles]=1;
      size[numParticles]=(maximum-minimum)/40.0;
      charge[numParticles]=1*Q;
      color[numParticles]=Color.blue;
    } else {
      type[numParticles]=10;
      size[numParticles]=(maximum-minimum)/50.0;
      charge[numParticles]=-1*Q;
      color[numParticles]=Color.red;
    }
    visible[numParticles]=true;
    showVel[numParticles]=showSpeeds;
    numParticles++;
  }

  /**
   * Finds the earliest wall segment crossed by the move from (xPrev,yPrev) to (x,y) in the given
   * time, then reflects both position and velocity. It recurses for the remaining time from the
   * crossing point and skips the wall just hit. The recursion ends once no segment is crossed.
   */
  void checkWallsIntersection(int index,double time,int Wall_IndexToSkip) {
    int Wall_Index=-1,pos;
    Wall_Index=-1;
    double x1=xPrev[index],y1=yPrev[index];
    double x2=x[index],y2=y[index];
    double t,minT=1.0E+10;
    double v1=0,v2,c1,c2,c3;
    double Rx=0,Ry=0,Rt,Rty;
    for (int k=0;k<wallNumPoints;k++) {
      pos=wallConnectedTo[k];
      if (pos<0) continue;
      if (k==Wall_IndexToSkip) continue;
      // f(p) = Dy·x - Dx·y + C is zero on the wall's line. Endpoints with opposite signs of f mean
      // the move crossed that line. A current point exactly on the line counts as no crossing.
      v2=wallDy[k]*x2-wallDx[k]*y2+wallC[k];
      if (v2==0) continue;
      c2=wallDy[k]*x1-wallDx[k]*y1+wallC[k];
      if (v2>0) {
        if (c2>0) continue;
      } else {
        if (c2<0) continue;
      }
      c1=(x2-x1)/time;
      c3=(y2-y1)/time;
      // f changes linearly along the move, so the crossing time is where it reaches zero. Example:
      // wall (0,0)-(10,0) gives f = -10y. A move from (5,1) to (5,-1) in 0.1 gives t = 10/200 =
      // 0.05 and a crossing at (5,0).
      t=-c2/(wallDy[k]*c1-wallDx[k]*c3);
      Rt=x1+t*c1;
      Rty=y1+t*c3;
      // The dot product of the vectors from the crossing to the two endpoints is positive only
      // when the crossing lies outside the segment.
      if ((wallX[k]-Rt)*(wallX[pos]-Rt)+(wallY[k]-Rty)*(wallY[pos]-Rty)>0) continue;
      if (t<minT) {
        minT=t;
        Wall_Index=k;
        Rx=Rt;
        Ry=Rty;
        v1=v2;
      }
    }
    if (Wall_Index<0) {
      x[index]=x2;
      y[index]=y2;
    } else {
      // Reflects the end point across the line by subtracting 2·f·n/|n|² with n = (Dy,-Dx). In the
      // example v1 = -10/100 = -0.1, so (5,-1) becomes (5,1).
      v1=- (v1/wallR2[Wall_Index]);
      xPrev[index]=Rx;
      yPrev[index]=Ry;
      x[index]=x2+2*wallDy[Wall_Index]*v1;
      y[index]=y2-2*wallDx[Wall_Index]*v1;
      // The remaining time must be taken here, because the parameter time is reused on the next
      // line to hold the velocity's normal projection.
      double new_dt=time-minT;
      time=(vx[index]*wallDy[Wall_Index]-vy[index]*wallDx[Wall_Index])/wallR2[Wall_Index];
      // With wallAbsortion 0 the normal velocity component is fully reversed. Larger values shrink
      // the subtracted amount by the factor (1 - wallAbsortion).
      vx[index]=vx[index]-2*(1-wallAbsortion)*time*wallDy[Wall_Index];
      vy[index]=vy[index]-2*(1-wallAbsortion)*time*-wallDx[Wall_Index];
      checkWallsIntersection(index,new_dt,Wall_Index);
    }
  }

  public void nullfield() {
    Efieldx=0;
    Efieldy=0;
  }

  /**
   * The radius is clamped to at least 20. The angular step makes neighbouring points about
   * wallMinDistance apart, which is 0.2 rad at the default radius 50. The loop runs past a full
   * turn so the last point lands near the first, where addWallPoint can snap onto it. The next
   * point then starts a separate wall.
   */
  public void addCircluarWall() {
    if (wallR<20) wallR=20;
    double angle;
    double delta=wallMinDistance/wallR;
    if ((addWall)) {
      for (angle=0;angle<2*Math.PI+delta;angle+=delta) {
        addWallPoint(wallx+wallR*Math.cos(angle),wally+wallR*Math.sin(angle));
      }
      wallStartNewOne=true;
    }
  }

  /**
   * The fifth point repeats the first, so getWallPoint finds it at distance 0 and snaps to it.
   * This closes the rectangle.
   */
  public void addRectangleWall() {
    if ((addWall)) {
      addWallPoint(wallx,wally);
      addWallPoint(wallx+wallwidth,wally);
      addWallPoint(wallx+wallwidth,wally+wallheight);
      addWallPoint(wallx,wally+wallheight);
      addWallPoint(wallx,wally);
      wallStartNewOne=true;
    }
  }

  /**
   * Drops the point if storage is full or if it lies within wallMinDistance (Manhattan) of the
   * previous point. A point near an existing one snaps to its coordinates, but it is stored in a
   * new slot. The previous point is linked to this one unless a new wall was started. Reaching an
   * existing point ends the current wall.
   */
  void addWallPoint(double x0,double y0) {
    if (wallNumPoints>=wallMaxPoints) return;
    if (wallNumPoints>0) {
      if (Math.abs(wallX[wallNumPoints-1]-x0)+Math.abs(wallY[wallNumPoints-1]-y0)<wallMinDistance) return;
    }
    int n=getWallPoint(x0,y0);
    if (n>=0) {
      x0=wallX[n];
      y0=wallY[n];
    }
    wallNumPoints++;
    int i=wallNumPoints - 1;
    wallX[i]=x0;
    wallY[i]=y0;
    wallConnectedTo[i]=-1;
    if (i>0&&!wallStartNewOne) {
      wallConnectedTo[i-1]=i;
      setWall(i-1);
    }
    wallStartNewOne=n>=0;
  }

  /**
   * Caches the segment from index to its linked point for the crossing test. The segment is marked
   * visible even when there is no link yet.
   */
  void setWall(int index) {
    int pos=wallConnectedTo[index];
    wallVisible[index]=true;
    if (pos>=0) {
      wallDx[index]=(wallX[pos]-wallX[index]);
      wallDy[index]=(wallY[pos]-wallY[index]);
      wallC[index]=wallY[index]*wallX[pos]-wallX[index]*wallY[pos];
      wallR2[index]=wallDx[index]*wallDx[index]+wallDy[index]*wallDy[index];
    }
  }

  /**
   * Returns the nearest point within a Manhattan distance of 200/50 = 4, or -1 if there is none. A
   * chain's last point is never marked visible itself. It is found only through its predecessor's
   * link, which is why linked endpoints are checked as well.
   */
  int getWallPoint(double x0,double y0) {
    double min=(maximum-minimum)/50.0;
    double dist;
    int pos=-1;
    for (int i=0;i<wallNumPoints;i++) {
      if (!wallVisible[i]) continue;
      dist=Math.abs(wallX[i]-x0)+Math.abs(wallY[i]-y0);
      if (dist<min) {
        pos=i;
        min=dist;
      }
      if (wallConnectedTo[i]>=0) {
        dist=Math.abs(wallX[wallConnectedTo[i]]-x0)+Math.abs(wallY[wallConnectedTo[i]]-y0);
        if (dist<min) {
          pos=wallConnectedTo[i];
          min=dist;
        }
      }
    }
    return pos;
  }

  /**
   * The success flag from the simulation is ignored.
   */
  public void saveFile() {
    _saveState(filename);
  }

  public void readFile() {
    _readState(filename);
  }

  /**
   * Compares references, not text. label and l_play hold the same object because they are assigned
   * together here, in reset and in zh_tw, and identical literals are shared.
   */
  public void playpause() {
    if (label==l_play) {
      label=l_pause;
      _play();
    } else {
      label=l_play;
      _pause();
    }
  }

  public void _method_for_Play_action() 
  {
    playpause();
  }

  public void _method_for_Step_action() 
  {
    _step();
  }

  public void _method_for_Reset_action() 
  {
    _reset();
  }

  public void _method_for_Freeze_action() 
  {
    freeze();
  }

  public void _method_for_Collapse_action() 
  {
    collapse();
  }

  public void _method_for_Velocities_action() 
  {
    showVelocities();
  }

  /**
   * Only recomputes when showVectorField is already on.
   */
  public void _method_for_VectorField_action() 
  {
    computeVectorField();
  }

  public void _method_for_Contour_action() 
  {
    computePotentialExtrema();
  }

  public void _method_for_Checker_action() 
  {
    computePotentialExtrema();
  }

  public void _method_for_Surface_action() 
  {
    computePotentialExtrema();
  }

  public void _method_for_Efield0_actionon() 
  {
    nullfield();
  }

  public void _method_for_Field_action() 
  {
    computeVectorField();
  }

  public void _method_for_Rect_Wall_action() 
  {
    addRectangleWall();
  }

  public void _method_for_circleWall_action() 
  {
    addCircluarWall();
  }

  public void _method_for_clearParts_action() 
  {
    clearParticles();
  }

  public void _method_for_clearWalls_action() 
  {
    clearWalls();
  }

  public void _method_for_Save_action() 
  {
    saveFile();
  }

  public void _method_for_Read_action() 
  {
    readFile();
  }

  /**
   * Both sliders span symmetric ranges tied to the force constant, -10 with the defaults.
   */
  public double _method_for_SliderEx_minimum() 
  {
    return -(K);
  }

  public double _method_for_SliderEy_minimum() 
  {
    return -(K);
  }

  public void _method_for_drawingPanel_dragaction() 
  {
    addWalls();
  }

  public void _method_for_drawingPanel_action() 
  {
    addElements();
  }

  /**
   * Restores every default and reallocates all arrays. The integrator is rebuilt last because its
   * constructor sizes its buffers from the freshly allocated particle arrays.
   */
  public void reset() {
    minimum=-100.0;
    maximum=100.0;
    time=0;
    deltaTime=0.1;
    resistance=0.05;
    K=10;
    threshold=(maximum-minimum)/100.0;
    Ex=0;
    Ey=0;
    resolution=32;
    // New 32 by 32 grids. Their coordinates stay zero until _initialization2 fills them.
    field=new double[resolution][resolution][5];
    for (int _i=0;_i<resolution;_i++) for (int _j=0;_j<resolution;_j++) for 
      (int _k=0;_k<5;_k++) {
      field[_i][_j][_k]=0;
    }
    potential=new double[resolution][resolution][3];
    for (int _i=0;_i<resolution;_i++) for (int _j=0;_j<resolution;_j++) for 
      (int _k=0;_k<3;_k++) {
      potential[_i][_j][_k]=0;
    }
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    label="play";
    l_step="step";
    l_freeze="Freeze";
    l_collapse="Collapse";
    l_velocity="Velocities";
    l_vector_field="Vector Field";
    l_contour="Contour";
    l_checker_view="Checker view";
    l_3dview="3D view";
    l_efield="Efield=0";
    l_fixed="fixed";
    l_positive="Positive";
    l_negative="Negative";
    l_wall="Build Wall";
    l_showfield="Show Field";
    l_wallparam="Wall params.";
    l_rectwall="Rect Wall";
    l_circlewall="Circle Wall";
    l_clearparts="No parts";
    l_clearwalls="No Walls";
    l_save="Save";
    l_read="Read";
    l_res="Res=0.000";
    l_wall_absorbtion="Wall Absorbtion=0.00";
    maxParticles=500;
    numParticles=0;
    speed=10;
    type=new int[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      type[_i]=1;
    }
    color=new Object[maxParticles];
    mass=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      mass[_i]=1;
    }
    charge=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      charge[_i]=1;
    }
    size=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      size[_i]=0.1;
    }
    visible=new boolean[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      visible[_i]=false;
    }
    showVel=new boolean[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      showVel[_i]=false;
    }
    x=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      x[_i]=0;
    }
    y=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      y[_i]=0;
    }
    // These velocities of 10 are replaced with 0 by _initialization1.
    vx=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      vx[_i]=10;
    }
    vy=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      vy[_i]=10;
    }
    xPrev=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      xPrev[_i]=0;
    }
    yPrev=new double[maxParticles];
    for (int _i=0;_i<maxParticles;_i++) {
      yPrev[_i]=0;
    }
    // Left at the Java default, so no particle starts fixed.
    particleFixed=new boolean[maxParticles];
    wallMaxPoints=500;
    wallNumPoints=0;
    wallStartNewOne=true;
    wallPointSelected=-1;
    wallMinDistance=(maximum-minimum)/20.0;
    wallAbsortion=0;
    wallX=new double[wallMaxPoints];
    for (int _i=0;_i<wallMaxPoints;_i++) {
      wallX[_i]=0;
    }
    wallY=new double[wallMaxPoints];
    for (int _i=0;_i<wallMaxPoints;_i++) {
      wallY[_i]=0;
    }
    wallConnectedTo=new int[wallMaxPoints];
    for (int _i=0;_i<wallMaxPoints;_i++) {
      wallConnectedTo[_i]=-1;
    }
    wallVisible=new boolean[wallMaxPoints];
    for (int _i=0;_i<wallMaxPoints;_i++) {
      wallVisible[_i]=false;
    }
    wallDx=new double[wallMaxPoints];
    wallDy=new double[wallMaxPoints];
    wallC=new double[wallMaxPoints];
    wallR2=new double[wallMaxPoints];
    addPositive=true;
    addNegative=false;
    addWall=false;
    showField=false;
    showVectorField=false;
    showPotential=false;
    showPotential3D=false;
    showCheckerPotential=false;
    potentialMinimum=0;
    potentialMaximum=0;
    newX=0;
    newY=0;
    howMany=10;
    showSpeeds=false;
    filename="ejs:d1";
    fixed=false;
    wallx=-50.0;
    wally=50.0;
    wallwidth=100.0;
    wallheight=20.0;
    wallR=50.0;
    Efieldx=0;
    Efieldy=-0.00019999999999953388;
    Q=1;
    _ODEi_evolution1=new _ODE_evolution1();
  }

  /**
   * Relies on reset having allocated the arrays and grids it writes into.
   */
  public void initialize() {
    _initialization1 ();
    _initialization2 ();
  }

  /**
   * Integrates forces first, then resolves collisions against the xPrev and yPrev recorded by the
   * last update, then damps velocities.
   */
  public synchronized void step() 
  {
    _ODEi_evolution1.step ();
    _evolution2 ();
    _evolution3 ();
  }

  /**
   * Records positions and refreshes the display grids after each step.
   */
  public void update() {
    _constraints1 ();
  }
}
