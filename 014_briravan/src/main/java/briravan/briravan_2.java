/*
 * Simulates a block sliding down an incline into a spring at its lower end and exposes this as a
 * model that a simulation object drives. The constructor keeps the launch arguments, builds the
 * simulation and takes its view. The underscore wrappers forward play, pause, save and read calls
 * to the simulation or the view, and fall back to the console or parent component when there is no
 * view. reset() restores every field and rebuilds the RK4 evolution, so it must run before step().
 * initialize() recomputes the incline through drag(). Each step() advances displacement, velocity
 * and time, and update() turns displacement into drawing coordinates that the view reads from the
 * public fields and the _method_for_ accessors.
 */
package briravan;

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

public class briravan_2 implements Model, ExternalClient {
  public briravanSimulation _simulation = null;
  public briravanView _view = null;
  public briravan_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] args) {
    new briravan_2(args);
  }

  public briravan_2(String[] args) {
    this(null,null, null, null, args);
  }

  public briravan_2(final String _name, Frame frame, URL _url, LauncherApplet _applet, String[] args) {
    __theArguments = args; __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance();
    if(format instanceof DecimalFormat) {
       ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // Field initializers, including _external and the model variables, have already run, so the
    // simulation sees a fully initialized model.
    _simulation = new briravanSimulation(this,_name,frame,_url);
    _view = (briravanView) _simulation.getView();
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int newfps) { _simulation.setFPS(newfps); }
  public void _setDelay(int newdelay) { _simulation.setDelay(newdelay); }
  /**
   * The external handler is reset before the simulation, and the optional init method runs last so
   * it sees the restored state.
   */
  public void _reset() { _external.reset();_simulation.reset();
												  if (__initMethod!=null) __initMethod.invoke(0,this); }
  public void _initialize() { _external.reset();_simulation.initialize(); }
  /**
   * When a view exists, the dialog is placed over the element named by elem; otherwise it is
   * placed over the simulation's parent component.
   */
  public void _alert(String elem, String title, String msg) {
    if(_view!=null) JOptionPane.showMessageDialog( _view.getVisual(elem), msg, title, JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog( _simulation.getParentComponent(), msg, title, JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String message){ if(_view!=null) _view.print(message); else System.out.print(message); }
  public void _println(String message){ if(_view!=null) _view.println(message); else System.out.println(message); }
  public void _println(){ if(_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages(){ if(_view!=null) _view.clearMessages(); }
  /**
   * A new DecimalFormat is built on every call; for example, pattern "0.00" applied to 3.14159
   * gives "3.14".
   */
  public String _format(double num, String format) {
    DecimalFormat _format=new DecimalFormat(format); return _format.format(num);
  }
  /**
   * An applet's parameters take precedence; otherwise the first "-name" argument that has a
   * following element supplies the value, so args {"-speed","3"} give "3" for "speed", and a
   * trailing "-speed" gives null.
   */
  public String _getParameter (String name) {
    if (__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    for (int i = 0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length)
        return __theArguments[i+1];
    }
    return null;
  }
  public String[] _getArguments()  { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public void _setParentComponent(String name) { _simulation.setParentComponent(name); }
  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName,elementName); }
  public boolean _saveState(String fileName) { return _simulation.saveState(fileName); }
  public boolean _saveVariables(String fileName,String varNames) { return _simulation.saveVariables(fileName,varNames); }
  public boolean _saveVariables(String fileName,ArrayList vars) { return _simulation.saveVariables(fileName,vars);  }
  public boolean _saveText(String fileName, String text) { return _simulation.saveText(fileName,text);  }
  public boolean _saveText(String fileName, StringBuffer text) { return _simulation.saveText(fileName,text);  }
  public boolean _readState(String fileName)  { return _simulation.readState(fileName);  }
  public boolean _readVariables(String fileName, String varNames)  { return _simulation.readVariables(fileName,(URL)null,varNames);  }
  public boolean _readVariables(String fileName, ArrayList vars)  { return _simulation.readVariables(fileName,(URL)null,vars);  }
  public String _readText(String fileName) { return _simulation.readText(fileName); }
  public boolean _setVariables(String separator, String namesList, String valuesList) {
    return _simulation.setVariables(separator,namesList,valuesList);
  }
  public boolean _setVariables(String statements) {
  return _simulation.setVariables(statements);
  }
  public String _getVariables(String varNames) { return _simulation.getVariable(varNames); }
  public void _clearView() { if(_view!=null) _view.initialize(); }
  /**
   * Unlike _clearView, this resets the view before reinitializing it.
   */
  public void _resetView() { if(_view!=null) {_view.reset(); _view.initialize(); } }
  public void _onExit() {
    _external.quit();_view.onExit();
  }

  public String _externalInitCommand(String _num) {
    String _init=new StringBuffer().toString();
       return _init;
  }

  public synchronized void _externalSetValues(boolean _exception, ExternalApp _simulation) {
  }


  public synchronized void _externalGetValues(boolean _exception, ExternalApp _simulation) {
  }


   private ExternalAppsHandler _external = new ExternalAppsHandler("briravan.jar", this);

  public  double range=200.0 ;
  public  double xmin=-range/2, xmax=range/2, ymin=-range/2, ymax=range/2 ;
  public  double t=0.0 ;
  public  double dt=0.05 ;
  public  double size=range/15 ;
  public  double size2=size/2 ;
  public  double stroke=2.0 ;
  public  int npt=1000 ;
  public  double scale=1.0 ;
  public  double displacement=0.0 ;
  public  double velocity=0.0 ;
  public  double acceleration=0.0 ;
  public  double totallength=0.0 ;
  public  double y0=0 ;
  public  double x=xmin, y=0.0 ;
  public  double vx=5.0 ;
  public  double vy=0.0 ;
  public  double cta=Math.atan2(y - ymin,xmax - xmin) ;
  public  double cs=Math.cos(cta), sc=Math.sin(cta) ;
  /**
   * L0 is the spring's natural length, and L is its current length less one block size; getA
   * updates L while the spring is compressed.
   */
  public  double L0=size*4 ,L=L0 - size;
  public  double dx=-L*cs ;
  public  double dy=-L*sc ;
  public  double g=10.0 ;
  public  double k=2.0 ;
  public  double m=1.0 ;
  public  double xc=0.0 ;
  public  double yc=0.0 ;
  public  double acc=g*sc ;
  public  String l_play="play" ;
  public  String l_pause="pause" ;
  public  String l_reset="reset" ;
  public  String l_init="initialize" ;
  public  String label=l_play ;
  public  String l_step="step" ;
  public  String l_time="time (s)" ;
  public  String l_title="velocity(red) / acceleration(blue)" ;
  private _ODE_evolution1 _ODEi_evolution1;

  public  void _initialization1() {

              drag();

  }




  /**
   * The RK4 state vector is [displacement, velocity, t], and its rates are [velocity, acceleration
   * from getA, 1].
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;
    private double _displacement,_velocity,_t;


    _ODE_evolution1() {
      initArrays();
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    private void initArrays() {
      __state = new double[3];
    }


    void step() {
      // The step size is set again on every step so that changes to dt take effect without
      // rebuilding the solver.
      __solver.setStepSize(dt);
      __solver.step();
      int i0 = 0;
      displacement = __state[i0++];
      velocity = __state[i0++];
      t = __state[i0++];
    }

    /**
     * The same array is refilled from the model fields on each call, so edits made by drag() reach
     * the solver.
     */
    public double[] getState() {
      int i0 = 0;
      __state[i0++] = displacement ;
      __state[i0++] = velocity ;
      __state[i0++] = t ;

      return __state;
    }

    public void getRate (double[] _state, double[] _rate) {

      int i0 = 0;
      _displacement = _state[i0++];
      _velocity = _state[i0++];
      _t = _state[i0++];

      i0 = 0;
      _rate[i0++] = _ODE_evolution1_1( _displacement, _velocity, _t );
      _rate[i0++] = _ODE_evolution1_2( _displacement, _velocity, _t );
      _rate[i0++] = 1.0 ;

    }



  private double _ODE_evolution1_1( double _displacement, double _velocity, double _t ) {return _velocity ;}

  /**
   * This stores the result in acc as a side effect, so acc holds the last acceleration RK4
   * evaluated, which the acceleration arrow draws.
   */
  private double _ODE_evolution1_2( double _displacement, double _velocity, double _t ) {return acc = getA(_displacement) ;}


  }



  /**
   * Position is measured along the slope from (xmin, y0), and (cs, -sc) is the downhill direction;
   * xc and yc offset the block's reference point by half a block, rotated by the slope angle.
   */
  public  void _constraints1() {
              x=xmin + displacement*cs;
              y=y0 - displacement*sc;
              xc=x + size2*sc + size2*cs;
              yc=y + size2*cs - size2*sc;
              // The spring vector uses the L last set by getA, so it shrinks as the block
              // compresses the spring.
              dx=-L*Math.cos(cta);
              dy=L*Math.sin(cta);
              vx=velocity*cs;
              vy=-velocity*sc;

  }




  public  void  zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
    l_time = "\u00ae\u00c9\u00b6\u02c7 (\u00ac\u00ed)";
    // After the labels change, label is reset to the new l_play so that playpause's reference
    // comparison keeps working.
    l_title = "\u0142t\u00ab\u00d7(\u00ac\u0151) / \u0104[\u0142t\u00ab\u00d7(\u00c2\u0139)";
    label = l_play;
    _initialize();
  }



  public  void locale(String _language) {
  // Only "zh_tw" is recognized, and any other value keeps the English labels; a null argument
  // throws NullPointerException.
  if(_language.equals("zh_tw")) zh_tw();
  }






  public  void playpause() {
              // This compares references, not text, which works because label is only ever
              // assigned the l_play or l_pause field itself.
              if (label==l_play) {
                label=l_pause;
                _play();
              }
              else {
                label=l_play;
                _pause();
              }

  }




  public  void drag() {
              // The slope runs from (xmin, y0) down to (xmax, ymin); with y0=0 that gives
              // cta=atan2(100,200)≈0.464, sc≈0.447, acc≈4.47 and totallength≈223.6, while y0=-100
              // flattens it to cta=0 and acc=0.
              cta=Math.atan2(y0 - ymin,xmax - xmin);
              displacement=0.0;
              velocity=0.0;
              sc=Math.sin(cta);
              cs=Math.cos(cta);
              acc=acceleration=g*sc;
              totallength=Math.sqrt((xmax-xmin)*(xmax-xmin) + (y0 - ymin)*(y0 - ymin));
              t=0;
              // Both traces are cleared because the motion restarts from rest at the top of the
              // incline.
              _view.getElement("Trace").reset();
              _view.getElement("Trace2").reset();

  }




  double a;
  // Acceleration along the incline; near the lower end the compressed spring pushes back.
  public  double getA(double displacement) {
              // For example, with totallength≈223.6, L0≈53.3 and size≈13.3, contact begins past
              // displacement≈170.3; at 190, L≈20.3, compression≈19.7, and a≈4.47-2·19.7≈-35, so
              // the block is pushed back up.
              a=acceleration;
              if (displacement>totallength-L0){
                 L=totallength-displacement-size;
                 a=a-k*(L0-size-L)/m;
              }
              else L=L0-size;
              return a;

  }



  public  void _method_for_reset_action() {
    _reset();
  }



  public  void _method_for_initialize_action() {
    _initialize();
  }



  public  void _method_for_playpause_action() {
    playpause();
  }



  public  void _method_for_Slidery_dragaction() {
    drag();
  }



  public  double _method_for_Particle_angle() {
    // The angle is negated because positive cta tilts the slope downward to the right.
    return -cta;
  }



  public  double _method_for_line_sizex() {
    return xmax-xmin;
  }



  public  double _method_for_line_sizey() {
    // This is negative while y0 is above ymin, so the line is drawn downward from its start point.
    return ymin-y0;
  }



  public  double _method_for_Spring_x() {
    // The spring is anchored at the lower end of the incline, offset perpendicular to the slope by
    // half a block.
    return xmax + size2*sc;
  }



  public  double _method_for_Spring_y() {
    return ymin + size2*cs;
  }



  public  double _method_for_Arrowa_sizex() {
    // The arrow points along the slope and is scaled by acc, so it reverses direction when the
    // spring force exceeds the component of gravity.
    return acc*cs;
  }



  public  double _method_for_Arrowa_sizey() {
    return -acc*sc;
  }



  public  void reset() {
    // The values are restored in declaration order, so the derived ones (size, L0, cta, acc) are
    // recomputed from fresh inputs.
    range=200.0;
    xmin=-range/2;
    xmax=range/2;
    ymin=-range/2;
    ymax=range/2;
    t=0.0;
    dt=0.05;
    size=range/15;
    size2=size/2;
    stroke=2.0;
    npt=1000;
    scale=1.0;
    displacement=0.0;
    velocity=0.0;
    acceleration=0.0;
    totallength=0.0;
    y0=0;
    x=xmin;
    y=0.0;
    vx=5.0;
    vy=0.0;
    cta=Math.atan2(y - ymin,xmax - xmin);
    cs=Math.cos(cta);
    sc=Math.sin(cta);
    L0=size*4 ;
    L=L0 - size;
    dx=-L*cs;
    dy=-L*sc;
    g=10.0;
    k=2.0;
    m=1.0;
    xc=0.0;
    yc=0.0;
    acc=g*sc;
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    label=l_play;
    l_step="step";
    l_time="time (s)";
    l_title="velocity(red) / acceleration(blue)";
    // A new evolution object is built so its solver starts from the restored dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }



  public  void initialize() {
    // This goes through drag(), which uses _view, so the view must already exist.
    _initialization1();
  }



  public  synchronized void step() {
    _ODEi_evolution1.step();
  }






  public  void update() {
              // Drawing coordinates are derived only here, from the displacement the last step
              // produced.
              _constraints1();





  }



}
