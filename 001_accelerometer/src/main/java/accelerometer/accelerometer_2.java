package accelerometer;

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

@SuppressWarnings("all") 
public class accelerometer_2 implements Model, ExternalClient {
    public accelerometerSimulation _simulation = null;
    public accelerometerView _view = null;
    public accelerometer_2 _model = this;
    private String[] __theArguments = null;
    static LauncherApplet __theMainApplet = null;
    private LauncherApplet __theApplet = null;
    public MethodWithOneParameter __initMethod = null;


    /**
    *  The main method that launches the application
    *  @param  args The String[] with any command line arguments
    */
    public static void main(String[] args) {
          new accelerometer_2(args);
    }

    /**
    *  Constructor that the main method calls
    *  @param  args The String[] with any command line arguments
    */
    public accelerometer_2(String[] args) {
        // This application knows how to process these arguments
        // if it is not called as a Java Applet
        this(null,null,null,null,args);
    }

    /**
    *  Constructor that the main application or the EJSConsole calls
    *  @param  modelName   The name of the model
    *  @param  aParent     The component that contains the application
    *  @param  aURL        The absolute URL of the html page where the applet is
    *  @param  anApplet    The LauncherApplet that is running the application (if any)
    *  @param  args        The String[] with any command line arguments
    */
    public accelerometer_2(String modelName, Frame aParent, URL aURL, LauncherApplet anApplet,String[] args) {

        __theArguments = args;
        __theApplet = anApplet;
        NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat){
            DecimalFormatSymbols dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
        }
        // Field initializers, including _external, have already run, so the simulation may call
        // back into this model.
        _simulation = new accelerometerSimulation(this,modelName,aParent,aURL);
        _view = (accelerometerView) _simulation.getView();

    }

    /**
    *  Returns a handler to the view of this model
    *  @return org.opensourcephysics.ejs.View
    */
    public View getView() {return _view;}

    /**
    *  Returns a handler to the simulation that controls this model
    *  @return org.opensourcephysics.ejs.Simulation
    */
    public Simulation getSimulation() {return _simulation;}

    /** Method to return the original applet (if running as an applet) */
    public LauncherApplet _getApplet() {return __theApplet;}

    /** Application play method */
    public void _play() { _simulation.play(); }

    /** Application pause method */
    public void _pause() { _simulation.pause(); }

    /** Application step method */
    public void _step() { _simulation.step(); }

    /** Sets the frames per second of the simulation */
    public void _setFPS(int fps) { _simulation.setFPS(fps); }

    /** Sets the delay of the simulation */
    public void _setDelay(int delay) { _simulation.setDelay(delay); }

    /** Application reset method */
    public void _reset() { _external.reset();_simulation.reset(); if(__initMethod!=null) __initMethod.invoke(0,this);}

    /** Application initialization method */
    public void _initialize() { _external.reset();_simulation.initialize(); }

    /**
    *  Method the app uses to show a message to the user. Uses javax.swing.JOptionPane.showMessageDialog
    *  @param visualName The name of the visual component over which to show the message
    *  @param title The title of the dialog
    *  @param message The message
    */
    public void _alert(String visualName,String title, String message) {
        // When there is no view, the dialog is centred on the simulation's parent component.
        if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(visualName),message,title,JOptionPane.INFORMATION_MESSAGE);
        else JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
    }

    /**
    *  Method to send output to the app's view
    *  @param text The text to be printed
    */
    public void _print(String text) {
        if(_view!=null) _view.print(text); else System.out.print(text);
    }

    /**
    *  Method to send formatted output to the app's view
    *  @param text The text to be printed
    */
    public void _println(String text) {
        if(_view!=null) _view.println(text); else System.out.println(text);
    }

    /**
    *  Method to send a line break to the app's view
    */
    public void _println() {
        if(_view!=null) _view.println(); else System.out.println();
    }

    /** Method to clear the view's message area */
    public void _clearMessages() { if(_view!=null) _view.clearMessages(); }

    /**
    *  Method to format a double as a string
    *  @param val The number to be formatted
    *  @param format The format patter to use
    */
    public String _format(double val, String format) {
         // A new formatter is built on each call. An invalid pattern throws
         // IllegalArgumentException.
         DecimalFormat nf = new DecimalFormat(format);
         return nf.format(val);
    }

    /**
    *  Method to return the value of an applet parameter
    *  @param aName The name of the parameter
    */
    public String _getParameter(String aName) {
        // An applet parameter takes precedence over command-line arguments.
        if(__theApplet!=null) return __theApplet.getParameter(aName);
        else if(__theArguments==null) return null;
        // Try command line arguments
        for(int i=0;i<__theArguments.length;i++) {
            // Arguments are read as "-name value" pairs. A flag in last position yields null, and
            // every element must be non-null.
            if(__theArguments[i].equals("-"+aName)) {
               if((i+1)<__theArguments.length) return __theArguments[i+1];
            }
        }
        return null;
    }

    /** Method to return the command line arguments */
    public String[] _getArguments() { return __theArguments; }

    /** Method to check if the application is running */
    public boolean _isPlaying() { return _simulation.isPlaying(); }

    /** Method to check if the application is stopped */
    public boolean _isPaused() { return _simulation.isPaused(); }

    /** Method to check if the application is running as an applet */
    public boolean _isApplet() { return (__theApplet!=null); }

    /**
    *  Method to set the parent component of the file choosers that the application may use
    *  @param parentName   The name of the parent component (in its view)
    */
    public void _setParentComponent(String parentName) { _simulation.setParentComponent(parentName);	 }


    /**
    *  Method to save an image of the application to file
    *  @param fileName the name of the file
    *  @param elementName the name of the view element to save
    */
    public boolean _saveImage(String fileName,String elementName) { return _simulation.saveImage(fileName,elementName); }

    /**
    *  Method to save the application state to file
    *  @param fileName The name of the file to save to
    */
    public boolean _saveState(String fileName) { return _simulation.saveState(fileName); }

    /**
    *  Method to save variables to file
    *  @param fileName The name of the file to save to
    *  @param varNames The names of the variables to save
    */
    public boolean _saveVariables(String fileName,String varNames) { return _simulation.saveVariables(fileName,varNames); }
    /**
    *  Method to save variables to file
    *  @param fileName The name of the file to save to
    *  @param varNames The names of the variables to save
    */
    public boolean _saveVariables(String fileName,java.util.ArrayList varNames) { return _simulation.saveVariables(fileName,varNames); }

    /**
    *  Method to save text to file
    *  @param fileName The name of the file to save to
    *  @param text The text to save
    */
    public boolean _saveText(String fileName, String text) { return _simulation.saveText(fileName,text); }

    /**
    *  Method to save text to file
    *  @param fileName The name of the file to save to
    *  @param text The text to save
    */
    public boolean _saveText(String fileName, StringBuffer text) { return _simulation.saveText(fileName,text); }

    /**
    *  Method to read an application state file
    *  @param fileName The name of the file to read from
    */
    public boolean _readState(String fileName) { return _simulation.readState(fileName); }
    /**
    *  Method to read simulation data from file
    *  @param fileName The name of the file to read from
    *  @param varNames The names of the variables to read
    */
    public boolean _readVariables(String fileName,String varNames) { return _simulation.readVariables(fileName,(java.net.URL)null,varNames); }
    /**
    *  Method to read simulation data from file
    *  @param fileName The name of the file to read from
    *  @param varNames The names of the variables to read
    */
    public boolean _readVariables(String fileName,java.util.ArrayList varNames) { return _simulation.readVariables(fileName,(java.net.URL)null, varNames); }
    /**
    *  Method to read text from file
    *  @param fileName The name of the file to read from
    */
    public String _readText(String fileName) { return _simulation.readText(fileName); }

    /**
    *  Method to set the values of variables using html format; if html==null, uses toHTML and if varNames==null, uses all accessible variables
    *  @param html The text
    *  @param separator The variable-value separator; default is ";"
    *  @param varNames ; separated list of variables
    */
    public boolean _setVariables(String html, String separator, String varNames) { return _simulation.setVariables(html,separator,varNames);}

    /**
    *  Method to set the values of variables using html format
    *  @param statements the assignments, name=value, separated by ;
    */
    public boolean _setVariables(String statements) {  return _simulation.setVariables(statements); }

    /**
    *  Method to obtain the values of variables
    *  @param varNames the names of the variables
    */
    public String _getVariables(String varNames) {  return _simulation.getVariable(varNames); }

    /** Method to clear the app's view */
    public void _clearView() {  if(_view!=null) _view.initialize(); }

    /** Method to reset the app's view */
    public void _resetView() {  if(_view!=null) {_view.reset(); _view.initialize(); } }

    // Exported members (variables, methods) from Simulation/Model

    /** Simulation exit method */
    public void _onExit() {_external.quit(); _view.onExit(); }

    // Exported members (variables, methods) from ODE/Model

    /** reset solvers method */
    public void _resetSolvers() {_ODEi_evolution1.resetSolver();_external.resetIC();}

    /** reset IC method */
    public void _resetIC() {_resetSolvers();}


    /** Method called by the External Apps to initialize the application when this is a client */
    public String _externalInitCommand(String pName) { return new StringBuffer().toString(); }
    /** Method used by the External Apps */
    public synchronized void _externalSetValues(boolean init, ExternalApp ext) {
    }
    /** Method used by the External Apps */
    public synchronized void _externalGetValues(boolean init, ExternalApp ext) {
    }
    /** Method used by the External Apps */
    public synchronized void _externalGetValuesAndUpdate(boolean init, ExternalApp ext) {
            // The state is pulled first and then update runs the constraints, so positions derived
            // from it are refreshed.
            _externalGetValues(init,ext);
        _simulation.update();
    }
    /** The External Application handler */
    private ExternalAppsHandler _external = new ExternalAppsHandler(this);


    /** Access method to variable range  */
    public double range = 4.0;
    /** Access method to variable xmin  */
    public double xmin = -range;
    /** Access method to variable xmax  */
    public double xmax = range;
    /** Access method to variable ymin  */
    public double ymin = -(range)/(2);
    /** Access method to variable ymax  */
    public double ymax = (range)/(2);
    /** Access method to variable t  */
    public double t = 0.0;
    /** Access method to variable dt  */
    public double dt = 0.05;
    /** Access method to variable size  */
    public double size = (range)/(20);
    /** Access method to variable size2  */
    public double size2 = (size)/(2);
    /** Access method to variable stroke  */
    public double stroke = 2.0;
    /** Access method to variable gcst  */
    public double gcst = 0.6;
    /** Access method to variable a  */
    public double a = 0.0;
    /** Access method to variable zero  */
    public double zero = 0.0;
    /** Access method to variable g  */
    public double g = 10.0;
    /** Access method to variable b  */
    public double b = 0.1;
    /** Access method to variable gvxmax  */
    public double gvxmax = xmax;
    /** Access method to variable ng  */
    public int ng = 15;
    /** Access method to variable ng2  */
    public int ng2 = ng*(2);
    /** Access method to variable ng4  */
    public int ng4 = ng*(4);
    /** Access method to variable GX  */
    public double[] GX;
    /** Access method to variable GY  */
    public double[] GY;
    /** Access method to variable bgmove  */
    public boolean bgmove = true;
    /** Access method to variable gvx  */
    public double gvx = 0.0;
    /** Access method to variable gx  */
    public double gx = 0.0;
    /** Access method to variable gy  */
    public double gy = 0.0;
    /** Access method to variable r (radius of the circular track)  */
    public double r = 0.3*(range);
    /** Access method to variable c (height of the track's centre)  */
    public double c = 0.0;
    /** Access method to variable x0 (rest point of the body at acceleration a)  */
    public double x0 = 0.0;
    /** Access method to variable y0  */
    public double y0 = c-r;
    /** Access method to variable x  */
    public double x = x0;
    /** Access method to variable y  */
    public double y = y0;
    /** Access method to variable vx  */
    public double vx = 0.0;
    /** Access method to variable vy  */
    public double vy = 0.0;
    /** Access method to variable vcst  */
    public double vcst = 0.1;
    /** Access method to variable n  */
    public int n = 122;
    /** Access method to variable px  */
    public double[] px;
    /** Access method to variable py  */
    public double[] py;
    /** Access method to variable l_play  */
    public String l_play = "play";
    /** Access method to variable l_pause  */
    public String l_pause = "pause";
    /** Access method to variable l_reset  */
    public String l_reset = "reset";
    /** Access method to variable l_init  */
    public String l_init = "initialize";
    /** Access method to variable l_step  */
    public String l_step = "step";
    /** Access method to variable label  */
    public String label = l_play;

  // Solver evolution1
  private class _ODE_evolution1 implements ODE {
    /**
     * This RK4 stepper works over __state. resetSolver replaces it and reloads the state from the
     * fields.
     */
    private RK4 __solver;
    private double[] __state;

    // new generic solver
     _ODE_evolution1() {
      __solver = null ;
      __state = null ;
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      // The seven entries are x, y, vx, vy, gx, gvx, t, in that order. copyIn, step and getRate
      // all index by this order, so they must change together.
      __state = new double[7];
    }

    void resetSolver() {
      copyIn();
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    private void copyIn() {
      int coord=0;
      __state[coord++] = x;
      __state[coord++] = y;
      __state[coord++] = vx;
      __state[coord++] = vy;
      __state[coord++] = gx;
      __state[coord++] = gvx;
      __state[coord++] = t;
    }

    void step() {
      // dt is read again on every step, so a change to dt made while running takes effect on the
      // next step.
      __solver.setStepSize(dt);
      // The fields are copied in before each step: the constraints and the user's drag of the
      // velocity arrow change them between steps.
      copyIn();
      __solver.step();
      int coord=0;
      x = __state[coord++];
      y = __state[coord++];
      vx = __state[coord++];
      vy = __state[coord++];
      gx = __state[coord++];
      gvx = __state[coord++];
      t = __state[coord++];
    }

    public double[] getState() { return __state; }

    public void getRate(double[] _in, double[] _out) {
      // _in[4] (gx) is not read, so the ground offset never feeds back into the motion of the
      // body.
      double _x = _in[0], _y = _in[1], _vx = _in[2], _vy = _in[3], _gvx = _in[5];
      // Unit vector from the body to the centre of the track (zero, c).
      double _d = Math.sqrt((_x-zero)*(_x-zero)+(_y-c)*(_y-c));
      // _d stays near r while the constraints keep the body on the track. At the centre itself _d
      // would be zero and the normal undefined.
      double _nx = (zero-_x)/_d, _ny = (c-_y)/_d;
      // Per unit mass in the frame of the car: weight -g, the pseudo force -a·g of the car's
      // acceleration a·g, and the damping -b·v.
      double _fx = -a*g-b*_vx, _fy = -g-b*_vy;
      // The track pushes along the normal just enough to keep the body on the circle (v²/r inwards).
      double _N = (_vx*_vx+_vy*_vy)/_d-(_fx*_nx+_fy*_ny);
      // Example at rest at the bottom with a=0: _fy=-10 and the normal is (0,1), so _N=0-(-10)=10.
      // The vertical rate is then -10+10=0 and the body stays still.
      int coord=0;
      _out[coord++] = _vx;
      _out[coord++] = _vy;
      _out[coord++] = _fx+_N*_nx;
      _out[coord++] = _fy+_N*_ny;
      // The ground scrolls backwards while the car speeds up at a·g.
      _out[coord++] = -_gvx;
      // The ground speed gvx grows at a·g. The constraints clamp it to ±gvxmax between steps.
      _out[coord++] = a*g;
      // Time advances at rate one, so t grows by dt per step.
      _out[coord++] = 1;
    }

  }
  /**
   * Created in reset(), after the fields that its constructor copies in have their reset values.
   */
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Grid spacings. gridinit sets them and checkgrid uses them to wrap the ground offsets into one
   * cell.
   */
  double gdx ;
  double gdy ;
  public void _initialization1() {
    // gobal code
  gridinit();
  // the accelerometer: a circular tube of radius r round (zero, c), its outer wall then its inner wall
  int k=n/2;
  // With n=122, k=61 and the angle steps by 2π/60 (6 degrees), so i=0 and i=60 both land at the
  // bottom and close each wall. The inner wall fills the array from the end, so the polygon runs
  // round the outer wall and back round the inner. n must be at least 4 so that k-1 is not zero.
  for (int i=0;i<k;i++) {
  double ang=2*Math.PI*i/(k-1);
  px[i]=zero+(r+size2)*Math.sin(ang);
  py[i]=c-(r+size2)*Math.cos(ang);
  px[n-1-i]=zero+(r-size2)*Math.sin(ang);
  py[n-1-i]=c-(r-size2)*Math.cos(ang);
  }
  // init code: the body starts at rest at the bottom of the track
  t=0.0;
  x=zero;
  y=c-r;
  vx=0.0;
  vy=0.0;
  gvx=0.0;
  }
  public void _constraints1() {
    // gobal code
  checkgrid();
  // init code
  if (gvx>gvxmax)
   gvx=gvxmax;
  else
   if (gvx<-gvxmax)
   gvx=-gvxmax;
  // init code: keep the body on the track and its velocity along it
  double dx=x-zero, dy=y-c, d=Math.sqrt(dx*dx+dy*dy);
  // The position is pulled radially onto the circle of radius r. Then the radial part vn of the
  // velocity is removed, leaving only the part along the track.
  x=zero+r*dx/d;
  y=c+r*dy/d;
  // vn uses the direction dx/d, dy/d taken before the move, which is the same direction as after
  // it.
  double vn=(vx*dx+vy*dy)/d;
  vx-=vn*dx/d;
  vy-=vn*dy/d;
  }
  /**
   * The label names the action the button will take next, so while running it reads pause.
   */
  public void playpause() {
  // global code
  if (label==l_play) {
  label=l_pause;
    _play();
  }
  else {
  label=l_play;
    _pause();
  }
  }
  public void gridinit() {
  // gobal code
  gdx=(xmax-xmin)/(ng-2);
  gdy=(ymax-ymin)/(ng-2);
  // GX and GY each hold ng4 = 60 entries. The first ng2 = 30 hold the vertical lines as point
  // pairs, and the last 30 hold the horizontal ones. Lines alternate direction (up then down,
  // right then left), so consecutive points form one connected zigzag. The 15 vertical lines run
  // from xmin-gdx to xmin+13·gdx = xmax.
  for (int i=0;i<ng2;i+=2) {
  GX[i]=GX[i+1]=xmin-gdx+(i/2)*(gdx);
  GY[ng2+i]=GY[ng2+i+1]=ymin-gdy+(i/2)*(gdy);
  if ((i/2)%2==0) {
  GY[i]=ymin-gdy;
  GY[i+1]=ymax;
  GX[ng2+i]=xmax;
  GX[ng2+i+1]=xmin-gdx;
  }
  else {
  GY[i]=ymax;
  GY[i+1]=ymin-gdy;
  GX[ng2+i]=xmin-gdx;
  GX[ng2+i+1]=xmax;
  }
  }
  gy=gx=0.0;
  }
  /**
   * Wraps the offsets into [0, gdx] and [0, gdy] by at most one cell per call. With gdx ≈ 0.615,
   * gx = 0.7 becomes 0.085. A jump of more than one cell is only partly wrapped.
   */
  public void checkgrid() {
  // gobal code
  if (gx>gdx)
  gx-=gdx;
  else
  if (gx<0)
  gx+=gdx;
  if (gy>gdy)
  gy-=gdy;
  else
  if (gy<0)
  gy+=gdy;
  }
  /**
   * The rest point on the track for acceleration a: where the track's push (a·g, g) points to its
   * centre, at the angle -atan(a) from the bottom.
   */
  public void _method_for_Slidera_dragaction() {
   // gobal code
  double cta0=Math.atan(a);
  // Example: a=1 gives atan = π/4, and with r = 1.2 this gives x0 ≈ -0.85 and y0 ≈ -0.85, i.e. 45
  // degrees behind the bottom.
  x0=zero-r*Math.sin(cta0);
  y0=c-r*Math.cos(cta0);
  }
  public void _method_for_reset_action() {
   // gobal code
  _reset();
  }
  public void _method_for_init_action() {
   // gobal code
  _initialize();
  }
  public void _method_for_play_action() {
   // gobal code
  playpause();
  }
  public int _method_for_Polygon_maxpoints() {
   // gobal code
  return n;
  }
  /** Pseudo force -m·a·g, in units of the weight's arrow gcst. */
  public double _method_for_Arrowh_sizex() {
   // gobal code
  return -a*gcst;
  }
  /** The track's push (a·g, g), drawn along the diagonal of the weight and the pseudo force so it ends at the rest point. */
  public double _method_for_Arrow_x() {
   // gobal code
  return x0-a*gcst;
  }
  /**
   * Together with Arrow_x, the tail sits gcst below and a·gcst beside the rest point. With sizex
   * a·gcst the arrow ends at x0.
   */
  public double _method_for_Arrow_y() {
   // gobal code
  return y0-gcst;
  }
  public double _method_for_Arrow_sizex() {
   // gobal code
  return a*gcst;
  }
  public double _method_for_Arrowg_sizey() {
   // gobal code
  return -gcst;
  }
  public double _method_for_ArrowA_x() {
   // gobal code
  return zero-a/2;
  }
  public double _method_for_ArrowA_y() {
   // gobal code
  return ymax-size*2;
  }
  public double _method_for_Texta_x() {
   // gobal code
  return zero+a/2;
  }
  public double _method_for_Texta_y() {
   // gobal code
  return ymax-size*2;
  }
  public boolean _method_for_Texta_visible() {
   // gobal code
  return a!=0;
  }
  /**
   * Every variable is reassigned in declaration order, because later values are derived from
   * earlier ones: xmin and r from range, y0 from c and r. The arrays are sized from the ng4 and n
   * just set.
   */
  public synchronized void reset() {
    // global code here
    range=4.0;
    xmin=-range;
    xmax=range;
    ymin=-(range)/(2);
    ymax=(range)/(2);
    t=0.0;
    dt=0.05;
    size=(range)/(20);
    size2=(size)/(2);
    stroke=2.0;
    gcst=0.6;
    a=0.0;
    zero=0.0;
    g=10.0;
    b=0.1;
    gvxmax=xmax;
    ng=15;
    ng2=ng*(2);
    ng4=ng*(4);
    GX=new double[ng4];
    for(int i=0;i<ng4;i++) GX[i]=0.0;
    GY=new double[ng4];
    for(int i=0;i<ng4;i++) GY[i]=0.0;
    bgmove=true;
    gvx=0.0;
    gx=0.0;
    gy=0.0;
    r=0.3*(range);
    c=0.0;
    x0=0.0;
    y0=c-r;
    x=x0;
    y=y0;
    vx=0.0;
    vy=0.0;
    vcst=0.1;
    n=122;
    px=new double[n];
    for(int i=0;i<n;i++) px[i]=0.0;
    py=new double[n];
    for(int i=0;i<n;i++) py[i]=0.0;
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_step="step";
    label=l_play;
    // The solver comes last because its constructor copies the current x, y, vx, vy, gx, gvx, t
    // into its state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Sets the initial state first. _resetSolvers then rebuilds the solver from it, so the first
   * step starts from these values.
   */
  public synchronized void initialize() {
    // global code here
    // Initialization code 
    _initialization1();
    _resetSolvers();
  }

  public synchronized void step() {
    // global code here
    // do not call _simulation.update()
    // Step solver evolution1
    _ODEi_evolution1.step();
  }

  /**
   * The constraints run here, separately from step().
   */
  public synchronized void update() {
    // global code here
    // do not call _simulation.update()
    // Constraints code 
    _constraints1();
  }

}
