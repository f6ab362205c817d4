package velrorio;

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
public class velrorio_2 implements Model, ExternalClient {
    public velrorioSimulation _simulation = null;
    public velrorioView _view = null;
    public velrorio_2 _model = this;
    private String[] __theArguments = null;
    static LauncherApplet __theMainApplet = null;
    private LauncherApplet __theApplet = null;
    public MethodWithOneParameter __initMethod = null;


    /**
    *  The main method that launches the application
    *  @param  args The String[] with any command line arguments
    */
    public static void main(String[] args) {
          new velrorio_2(args);
    }

    /**
    *  Constructor that the main method calls
    *  @param  args The String[] with any command line arguments
    */
    public velrorio_2(String[] args) {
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
    public velrorio_2(String modelName, Frame aParent, URL aURL, LauncherApplet anApplet,String[] args) {

        __theArguments = args;
        __theApplet = anApplet;
        NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat){
            DecimalFormatSymbols dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
        }
        // Field initializers, including _external, have already run, so the simulation may call
        // back into this model.
        _simulation = new velrorioSimulation(this,modelName,aParent,aURL);
        _view = (velrorioView) _simulation.getView();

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
    public double range = 200.0;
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
    public double size = (range)/(10);
    /** Access method to variable size2  */
    public double size2 = (size)/(2);
    /** Access method to variable label  */
    public String label = "pause";
    /** Access method to variable stroke  */
    public double stroke = 2.0;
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
    /** Access method to variable gvy  */
    public double gvy = 0.0;
    /** Access method to variable gx  */
    public double gx = 0.0;
    /** Access method to variable gy  */
    public double gy = 0.0;
    /** Access method to variable gvxmax  */
    public double gvxmax = xmax;
    /** Access method to variable y1  */
    public double y1 = 0.8*(ymax);
    /** Access method to variable h  */
    public double h = 1.6*(ymax);
    /** Access method to variable x  */
    public double x = 0.0;
    /** Access method to variable y  */
    public double y = (ymin)/(2);
    /** Access method to variable cta  */
    public double cta = 0.0;
    /** Access method to variable omega  */
    public double omega = 0.0;
    /** Access method to variable g  */
    public double g = 10.0;
    /** Access method to variable a  */
    public double a = 0.0;
    /** Access method to variable b  */
    public double b = 0.1;
    /** Access method to variable L  */
    public double L = y1-y;
    /** Access method to variable cta2  */
    public double cta2 = 0.0;
    /** Access method to variable x2  */
    public double x2 = 0.0;
    /** Access method to variable y2  */
    public double y2 = 0.0;
    /** Access method to variable vx  */
    public double vx = 0.0;
    /** Access method to variable vy  */
    public double vy = 0.0;
    /** Access method to variable m  */
    public double m = 5.0;
    /** Access method to variable l_play  */
    public String l_play = "play";
    /** Access method to variable l_pause  */
    public String l_pause = "pause";
    /** Access method to variable l_reset  */
    public String l_reset = "reset";
    /** Access method to variable l_init  */
    public String l_init = "initialize";
    /** Access method to variable l_b  */
    public String l_b = "b=0.00";
    /** Access method to variable l_a  */
    public String l_a = "a=0.00 g";
    /** Access method to variable l_show  */
    public String l_show = "hints";

  // Solver evolution1
  private class _ODE_evolution1 implements ODE {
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
      // Slot order is gx, gvx, cta, omega, t, and resetSolver, step and getRate must all use that
      // same order.
      __state = new double[5];
    }

    void resetSolver() {
      int coord=0;
      __state[coord++] = gx;
      __state[coord++] = gvx;
      __state[coord++] = cta;
      __state[coord++] = omega;
      __state[coord++] = t;
      // A fresh RK4 is built on every reset, so it starts from the values just loaded into
      // __state.
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    void step() {
      // The step size is set again on every call, so changes to dt take effect on the next step.
      __solver.setStepSize(dt);
      int coord=0;
      // The fields are copied in before each step because checkgrid and the gvx clamp in
      // _constraints1 change gx and gvx between steps.
      __state[coord++] = gx;
      __state[coord++] = gvx;
      __state[coord++] = cta;
      __state[coord++] = omega;
      __state[coord++] = t;
      __solver.step();
      // The integrated values are copied back so the view and the constraints see the new state.
      coord=0;
      gx = __state[coord++];
      gvx = __state[coord++];
      cta = __state[coord++];
      omega = __state[coord++];
      t = __state[coord++];
    }

    /**
     * RK4 works on this array directly, so step must read its results from here and not from a
     * copy.
     */
    public double[] getState() { return __state; }

    private double _gx;
    private double _gvx;
    private double _cta;
    private double _omega;
    private double _t;

    public void getRate(double[] _in, double[] _out) {
      int coord=0;
      _gx = _in[coord++];
      _gvx = _in[coord++];
      _cta = _in[coord++];
      _omega = _in[coord++];
      _t = _in[coord++];
      coord=0;
      _out[coord++] = _ODE_evolution1_1(_gx, _gvx, _cta, _omega, _t);
      _out[coord++] = _ODE_evolution1_2(_gx, _gvx, _cta, _omega, _t);
      _out[coord++] = _ODE_evolution1_3(_gx, _gvx, _cta, _omega, _t);
      _out[coord++] = _ODE_evolution1_4(_gx, _gvx, _cta, _omega, _t);
      // Time is carried as the fifth state variable with rate 1, so each RK4 step advances t by
      // exactly dt.
      _out[coord++] = 1;
    }

    private double _ODE_evolution1_1(double gx, double gvx, double cta, double omega, double t) {
    			    // The background offset moves opposite to the vehicle speed, which makes the
    			    // grid scroll backwards while the vehicle stays centred.
    			    return -gvx; 
    }

    private double _ODE_evolution1_2(double gx, double gvx, double cta, double omega, double t) {
    			    // The vehicle speed grows at the constant rate a·g, so a is measured in units
    			    // of g.
    			    return a*g; 
    }

    private double _ODE_evolution1_3(double gx, double gvx, double cta, double omega, double t) {
    			    return omega; 
    }

    private double _ODE_evolution1_4(double gx, double gvx, double cta, double omega, double t) {
    			    // Angular acceleration of the bob: -g(sin cta + a cos cta)/L - b·omega. The
    			    // first term is zero where tan cta = -a, so for a = 1 the bob settles near cta
    			    // = -π/4, and b damps the swing.
    			    return (-g*(Math.sin(cta)+a*Math.cos(cta))/L-b*omega); 
    }

  }
  private _ODE_evolution1 _ODEi_evolution1;
  double gdx ;
  double gdy ;
  public void _initialization1() {
    // gobal code
  gridinit();
  // init code
  t=0.0;
  cta=0.0;
  omega=0.0;
  gvx=0.0;
  }
  public void _constraints1() {
    // gobal code
  checkgrid();
  // init code
  x=L*Math.sin(cta);
  // With y1 = 80 and L = 130, cta = 0 puts the bob at y = -50.
  y=y1-L*Math.cos(cta);
  // init code
  if (gvx>gvxmax) 
   gvx=gvxmax;
  else
   if (gvx<-gvxmax) 
   gvx=-gvxmax;
  // init code
  vx=L*omega*Math.cos(cta);
  vy=L*omega*Math.sin(cta);
  }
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
  public void zh_tw() {
  // global code
  l_play="\u013D\u02DD\u00A9\u0144";
  l_reset="\u00AD\u00AB\u0142]";
  l_pause="\u013D\u010C\u00B0\u00B1";
  l_init="\u015E\u011B\u00A9l\u00A4\u0106";
  // label is set to the new l_play object so the identity test in playpause still matches after
  // the texts are replaced.
  label=l_play;
  l_show="\u00B4\u0141\u0104\u00DC";
  l_a="\u00A8t\u02DB\u00CE\u0104[\u0142t\u00AB\u00D7=0.00 g";
  l_b="\u015E\u00FD\u0104\u00A7\u00ABY\u013D\u0106=0.00";
  }
  public void locale(String loc) {
  // loc must not be null. _initialize runs for every locale, not only zh_tw.
  if (loc.equals("zh_tw"))
    zh_tw();
   _initialize();
  }
  public void gridinit() {
  // gobal code
  gdx=(xmax-xmin)/(ng-2);
  gdy=(ymax-ymin)/(ng-2);
  // Each grid line takes two points. The first ng2 slots hold vertical lines (GX/GY) and the last
  // ng2 slots hold horizontal lines. GX and GY must already have length ng4, which reset
  // allocates.
  for (int i=0;i<ng2;i+=2) {
  // Positions run from one spacing below the minimum up to xmin - gdx + 14·gdx = xmax for ng = 15.
  GX[i]=GX[i+1]=xmin-gdx+(i/2)*(gdx);
  GY[ng2+i]=GY[ng2+i+1]=ymin-gdy+(i/2)*(gdy);
  // The endpoint order alternates between lines, so the points can be drawn as one back-and-forth
  // polyline without diagonal jumps.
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
  // Starts the scroll offset at zero so checkgrid keeps it inside one spacing.
  gy=gx=0.0;
  }
  /**
   * Wraps the offset into [0, gdx] so the repeating grid looks endless. Only one correction is
   * made per call, which is enough while |gvx|·dt stays below gdx. At the cap that is 200·0.05 =
   * 10 < 30.77.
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
  public double _method_for_car_sizex() {
   // gobal code
  return xmax*1.6;
  }
  public double _method_for_line2_sizey() {
   // gobal code
  return y2-y1;
  }
  public double _method_for_line_sizey() {
   // gobal code
  return y-y1;
  }
  public double _method_for_Arrowg_sizey() {
   // gobal code
  return -m*g;
  }
  /**
   * Tension components balance gravity, m·g = 50 upward, and the pseudo force m·a·g sideways.
   */
  public double _method_for_ArrowT_sizex() {
   // gobal code
  return m*a*g;
  }
  public double _method_for_ArrowT_sizey() {
   // gobal code
  return m*g;
  }
  public double _method_for_Arrowa_sizex() {
   // gobal code
  return -m*a*g;
  }
  public double _method_for_tirea_x() {
   // gobal code
  return xmax/2;
  }
  public double _method_for_tirea_y() {
   // gobal code
  return y1-h;
  }
  public double _method_for_tirea_sizex() {
   // gobal code
  return size*2;
  }
  public double _method_for_tirea_sizey() {
   // gobal code
  return size*2;
  }
  /**
   * Roll angle for a wheel of radius size that rolls without slipping over the offset gx.
   */
  public double _method_for_tirea_angle() {
   // gobal code
  return gx/size;
  }
  public double _method_for_trieb_x() {
   // gobal code
  return xmin/2;
  }
  public double _method_for_trieb_y() {
   // gobal code
  return y1-h;
  }
  public double _method_for_trieb_sizex() {
   // gobal code
  return size*2;
  }
  public double _method_for_trieb_sizey() {
   // gobal code
  return size*2;
  }
  public double _method_for_trieb_angle() {
   // gobal code
  return gx/size;
  }
  public double _method_for_TextT_x() {
   // gobal code
  return x2+m*a*g+size/2;
  }
  public double _method_for_TextT_y() {
   // gobal code
  return y2+m*g;
  }
  public double _method_for_Textmg_y() {
   // gobal code
  return y2-m*g;
  }
  public double _method_for_Textma_x() {
   // gobal code
  return x2-m*a*g;
  }
  public void _method_for_reset_action() {
   // gobal code
  _reset();
  }
  public void _method_for_initialize_action() {
   // gobal code
  _initialize();
  }
  public void _method_for_playpause_action() {
   // gobal code
  playpause();
  }
  public void _method_for_Slidera_dragaction() {
   // gobal code
  cta2=Math.atan(a);
  // Places the reference bob at angle -atan(a), the point where the angular acceleration in the
  // ODE is zero. For a = 1, x2 = -L·0.707.
  x2=-L*Math.sin(cta2);
  y2=y1-L*Math.cos(cta2);
  }
  /**
   * Hints are enabled only when there is a sideways acceleration.
   */
  public boolean _method_for_show_enabled() {
   // gobal code
  return a!=0;
  }
  public synchronized void reset() {
    // global code here
    range=200.0;
    xmin=-range;
    xmax=range;
    ymin=-(range)/(2);
    ymax=(range)/(2);
    t=0.0;
    dt=0.05;
    size=(range)/(10);
    size2=(size)/(2);
    label="pause";
    stroke=2.0;
    ng=15;
    ng2=ng*(2);
    ng4=ng*(4);
    // Length ng4 = 60 holds ng vertical and ng horizontal lines at two points each, as gridinit
    // expects.
    GX=new double[ng4];
    for(int i=0;i<ng4;i++) GX[i]=0.0;
    GY=new double[ng4];
    for(int i=0;i<ng4;i++) GY[i]=0.0;
    bgmove=true;
    gvx=0.0;
    gvy=0.0;
    gx=0.0;
    gy=0.0;
    gvxmax=xmax;
    y1=0.8*(ymax);
    h=1.6*(ymax);
    x=0.0;
    y=(ymin)/(2);
    cta=0.0;
    omega=0.0;
    g=10.0;
    a=0.0;
    b=0.1;
    // L depends on y1 and y, so it must be set after them. The defaults give 80 - (-50) = 130.
    L=y1-y;
    cta2=0.0;
    x2=0.0;
    y2=0.0;
    vx=0.0;
    vy=0.0;
    m=5.0;
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_b="b=0.00";
    l_a="a=0.00 g";
    l_show="hints";
    // This must come last in reset. The solver constructor reads gx, gvx, cta, omega, t and dt,
    // which must already hold their reset values.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    // global code here
    // Initialization code 
    _initialization1();
    // Runs after _initialization1 so the solver takes the freshly zeroed t, cta, omega and gvx.
    _resetSolvers();
  }

  public synchronized void step() {
    // global code here
    // do not call _simulation.update()
    // Step solver evolution1
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    // global code here
    // do not call _simulation.update()
    // Constraints code 
    _constraints1();
  }

}
