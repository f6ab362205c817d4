/*
 * Simulates light rays leaving a draggable point on an object arrow, reflecting off a plane mirror
 * at x = 0, and tracing their virtual extensions toward the mirrored image. The simulation
 * framework drives it through reset(), which restores defaults, allocates the ray arrays and
 * builds the ODE solver; initialize(), which fans the rays out from the source point; step(),
 * which advances ray positions with an Euler-Richardson solver; and update(), which applies the
 * reflection and stopping rules after each step. The public fields are shared state read by the
 * view and by both the solver and the constraint code. The underscore-prefixed methods delegate to
 * the simulation, the view or the external-apps handler.
 */
package mirror;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

public class mirror_2 implements Model, ExternalClient {
  // Instance variables
  public mirrorSimulation _simulation = null;
  public mirrorView _view = null;
  public mirror_2 _model=this;

  private String[]  __theArguments = null;
  private  LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  // Main method
  public static void main(String[] args) { new mirror_2(args);  }

  // Constructors
  public mirror_2(String[] _arguments) { this(null,null,null,null,_arguments); }

  /**
   * Keeps the arguments and applet before building the simulation, then takes the view from that
   * simulation and casts it.
   */
  public mirror_2(String _basePath, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat instance = NumberFormat.getInstance();
    if (instance instanceof DecimalFormat) {
      ((DecimalFormat)instance).getDecimalFormatSymbols().setDecimalSeparator('.');
      }
    _simulation = new mirrorSimulation(this,_basePath,_frame,_codeBase); // Links model to simulation
    _view = (mirrorView) _simulation.getView();
  } // end of mirror_2 constructor

  // Access methods
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int fps) { _simulation.setFPS(fps); }
  public void _setDelay(int millisec) { _simulation.setDelay(millisec); }

  /**
   * The external apps are reset before the simulation. The optional init hook runs last, with 0 as
   * its argument, so it sees the freshly reset state.
   */
  public void _reset() { _external.reset();_simulation.reset(); if(__initMethod!=null) __initMethod.invoke(0,this); }
  public void _initialize() { _external.reset();_simulation.initialize(); }

  /**
   * Uses the view's named element as the dialog parent when a view exists, otherwise the
   * simulation's parent component.
   */
  public void _alert(String modelName,String title,String message)
  { if(_view!=null) JOptionPane.showMessageDialog(_view.getVisual(modelName),message,title,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String string) { if(_view!=null) _view.print(string); else System.out.print(string); }
  public void _println(String string) { if(_view!=null) _view.println(string); else System.out.println(string); }
  public void _println() { if(_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if(_view!=null) _view.clearMessages(); }
  public String _format(double d,String pattern) { DecimalFormat formatter=new DecimalFormat(pattern); return formatter.format(d); }
  /**
   * Applet parameters take priority. Otherwise it scans the arguments for "-name" followed by a
   * value: with {"-lang","zh_tw"}, _getParameter("lang") gives "zh_tw". The first match wins, and
   * a trailing flag with no value yields null.
   */
  public String _getParameter(String name)
  { if (__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    for (int k=0;k<__theArguments.length;k++)
      if (__theArguments[k].equals("-"+name)) if(k+1<__theArguments.length) return __theArguments[k+1];
    return null;
  }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }

  public void _setParentComponent(String modelName) { _simulation.setParentComponent(modelName); }

  public boolean _saveImage(String fileName,String elementName) { return _simulation.saveImage(fileName,elementName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); }
  public boolean _saveVariables(String filename,String variableNames) { return _simulation.saveVariables(filename,variableNames); }
  public boolean _saveVariables(String filename,ArrayList variableNames) { return _simulation.saveVariables(filename,variableNames); }
  public boolean _saveText(String filename,String text) { return _simulation.saveText(filename,text); }
  public boolean _saveText(String filename,StringBuffer text) { return _simulation.saveText(filename,text); }

  public boolean _readState(String filename) { return _simulation.readState(filename); }
  public boolean _readVariables(String filename,String variableNames) { return _simulation.readVariables(filename,(URL)null,variableNames); }
  public boolean _readVariables(String filename,ArrayList variableNames) { return _simulation.readVariables(filename,(URL)null,variableNames); }
  public String _readText(String filename) { return _simulation.readText(filename); }

  public boolean _setVariables(String for_version,String filename,String variables) { return _simulation.setVariables(for_version,filename,variables); }
  public boolean _setVariables(String variables) { return _simulation.setVariables(variables); }
  public String _getVariables(String variables) { return _simulation.getVariable(variables); }

  public void _clearView() { if(_view!=null) _view.initialize(); }
  public void _resetView() { if(_view!=null) { _view.reset(); _view.initialize(); } }
  /**
   * External apps are told to quit before the view's exit handling runs.
   */
  public void _onExit() { _external.quit(); _view.onExit(); }

  /**
   * Always returns an empty string.
   */
  public String _externalInitCommand(String extName) { return new StringBuffer().toString(); }
  public synchronized void _externalSetValues(boolean start,ExternalApp ext) {}
  public synchronized void _externalGetValues(boolean start,ExternalApp ext) {}


  /**
   * Field initializers run before the constructor body, so this handler already exists whenever
   * _reset, _initialize or _onExit call it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("mirror.jar",this);

public double range = 200;
public double xmin = - range/2;
public double xmax = range/2;
public double ymin = - range/2;
public double ymax = range/2;
public double t = 0;
public double dt = 0.05;
/**
 * With range 200 this is 5, so both images are drawn 50 units across.
 */
public double size = range / 40;
public String label = "play";
public double zero = 0;
public int np = 300 ;
public double stroke = 3;
/**
 * The object arrow starts at x = -50, left of the mirror, spanning width wo and height ho from
 * (xo, yo).
 */
public double xo = xmin / 2;
public double yo = zero;
public double wo = 20;
public double ho = 50;
/**
 * The image arrow is the object reflected through x = 0: x and width change sign while y and
 * height stay the same.
 */
public double xi = - xo;
public double yi = 0;
public double wi = - wo;
public double hi = ho;
/**
 * Source point of the rays. dragp keeps it on the object arrow.
 */
public double px = - 50;
public double py = yo;
public double picx = xmin / 2;
public double picy = ymin / 2;
/**
 * Number of rays. reset sizes every ray array to n, and the loops in drag and _constraints1 index
 * up to n.
 */
public int n = 10 ;
/**
 * X1/Y1 are the real ray positions. X2/Y2 follow the virtual extension behind the mirror. The
 * velocity arrays hold each ray's direction at speed V.
 */
public double X1[] ;
public double Y1[] ;
public double VX1[] ;
public double VY1[] ;
public double X2[] ;
public double Y2[] ;
public double VX2[] ;
public double VY2[] ;
/**
 * Ray speed, 40 with the default range.
 */
public double V = range / 5;
public String l_play = "play";
public String l_pause = "pause";
public String l_reset = "reset";
public String l_trace = "show trace";
  /**
   * Lays out the rays, then sets label to the object in l_play, which playpause compares against
   * by reference.
   */
  public void _initialization1() {
                             drag();

           label = l_play;
                             }
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * c1 and c2 are the outer ray angles, dc the spacing between neighbouring rays, and c the
   * current ray's angle.
   */
  double c1;
  double c2;
  double dc;
  double c;

  /**
   * Packs X1, Y1, X2 and Y2 in that order into one state vector, followed by the time t, for the
   * solver. Rates come from the velocity arrays, which stay unchanged during a step.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver=null;
    private double __state[]=null;
    private double _X1[],_Y1[],_X2[],_Y2[]; private double _t;

    _ODE_evolution1() {
      initArrays(); __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

    private void initArrays() {
      // The extra slot holds t at the end of the vector.
      __state = new double[1+X1.length+Y1.length+X2.length+Y2.length];
      _X1=new double[X1.length]; _Y1=new double[Y1.length]; _X2=new double[X2.length]; _Y2=new double[Y2.length]; if(__solver!=null) __solver.initialize(dt);
    }

    /**
     * Rebuilds the buffers if any ray array was reallocated with a new length since the last step.
     */
    private void checkArrays() {
      if (X1.length!=_X1.length) {initArrays(); return;}
      if (Y1.length!=_Y1.length) {initArrays(); return;}
      if (X2.length!=_X2.length) {initArrays(); return;}
      if (Y2.length!=_Y2.length) {initArrays(); return;}
    }

    void step() {
      // Step size is refreshed from dt each time. The solved state is then copied back into the
      // model arrays in the same order that getState packs it.
      checkArrays(); __solver.setStepSize(dt); __solver.step();
      int k=0;
      for (int i=0,n=X1.length;i<n;i++) X1[i]=__state[k++];
      for (int i=0,n=Y1.length;i<n;i++) Y1[i]=__state[k++];
      for (int i=0,n=X2.length;i<n;i++) X2[i]=__state[k++];
      for (int i=0,n=Y2.length;i<n;i++) Y2[i]=__state[k++];
      t=__state[k++];
    }

    public double[] getState() {
      int k=0;
      for (int i=0,n=X1.length;i<n;i++) __state[k++]=X1[i];
      for (int i=0,n=Y1.length;i<n;i++) __state[k++]=Y1[i];
      for (int i=0,n=X2.length;i<n;i++) __state[k++]=X2[i];
      for (int i=0,n=Y2.length;i<n;i++) __state[k++]=Y2[i];
      __state[k++]=t;
      return __state;
    }

    public void getRate(double[]_state_,double[] _rate_) {
      int k=0;
      for (int i=0,n=X1.length;i<n;i++) _X1[i] = _state_[k++];
      for (int i=0,n=Y1.length;i<n;i++) _Y1[i] = _state_[k++];
      for (int i=0,n=X2.length;i<n;i++) _X2[i] = _state_[k++];
      for (int i=0,n=Y2.length;i<n;i++) _Y2[i] = _state_[k++];
      _t = _state_[k++];
      k=0;
      for (int i=0,n=X1.length;i<n;i++) _rate_[k++] = _ODE_evolution1_1(i,_X1,_Y1,_X2,_Y2,_t);
      for (int i=0,n=Y1.length;i<n;i++) _rate_[k++] = _ODE_evolution1_2(i,_X1,_Y1,_X2,_Y2,_t);
      for (int i=0,n=X2.length;i<n;i++) _rate_[k++] = _ODE_evolution1_3(i,_X1,_Y1,_X2,_Y2,_t);
      for (int i=0,n=Y2.length;i<n;i++) _rate_[k++] = _ODE_evolution1_4(i,_X1,_Y1,_X2,_Y2,_t);
      // Time advances at rate 1, so t tracks elapsed simulation time.
      _rate_[k++] = 1.0;
    }

    private double _ODE_evolution1_1(int i,double _X1[],double _Y1[],double _X2[],double _Y2[],double _t) {
      return VX1[i];
    }
    private double _ODE_evolution1_2(int i,double _X1[],double _Y1[],double _X2[],double _Y2[],double _t) {
      return VY1[i];
    }
    private double _ODE_evolution1_3(int i,double _X1[],double _Y1[],double _X2[],double _Y2[],double _t) {
      return VX2[i];
    }
    private double _ODE_evolution1_4(int i,double _X1[],double _Y1[],double _X2[],double _Y2[],double _t) {
      return VY2[i];
    }

  }

  /**
   * Runs after each step. It keeps the object left of the mirror, mirrors it into the image,
   * reflects rays that crossed x = 0, and stops rays that have left the scene.
   */
  public void _constraints1() {
        zero = 0;
           // Clamps the object so that both its base and its tip satisfy x ≤ 0.
           if(xo > zero)  xo = zero;
           if((xo + wo) > zero)  wo = - xo;
           xi = - xo;
           yi = yo;
           wi = - wo;
           hi = ho;
           // Counts rays that have gone past the left edge in this pass.
           int k = 0;
           for(int  i  =  0; (i < (n)); i++) {
           // a ray crossing the mirror at x = 0 is moved back onto it and reflected
           if(X1[i]  > zero) {
           // This local t, not the simulation time, is how far the ray is past the mirror in units
           // of its x velocity.
           double  t  =  X1[i] / VX1[i];
           X1[i] = zero;
           X2[i]= X1[i] ; 
// Backs the ray up to the mirror along its path. For example X1 = 2 and VX1 = 40 give t = 0.05, so
// Y1 drops by VY1 × 0.05.
Y1[i]= Y1[i]  -  (VY1[i] * t) ; 
Y2[i]= Y1[i]  ; 
VX1[i] = - (VX1[i]) ; 
// VX1 is already negated here, so VX2 regains the original x direction and VY2 flips. X2/Y2
// therefore run back along the reflected ray's line behind the mirror.
VX2[i]= - (VX1[i])  ; 
VY2[i]= - (VY1[i])  ; 
} else 
           if(X1[i]  < xmin) {
           k++;
           VY1[i]= VX1[i] = zero ; 
} 
           // A virtual ray halts once it reaches x = -px, the mirrored x of the source point.
           if(X2[i]  > - (px)) {
           VY2[i]= VX2[i] = zero ; 
} 
} 
           // Once every ray has left on the left, all motion is zeroed so the scene comes to rest.
           if(k == n) {
           for(int  i  =  0; (i < (n)); i++) {
           VX1[i]= VX2[i]= VY1[i]= VY2[i] = zero ; 
} 
} 
} 
  /**
   * The reference comparison works because label is only assigned from l_play or l_pause.
   */
  public void playpause() {
           if(label == l_play) {
           label = l_pause;
          _play() ; 
} else {
           label = l_play;
          _pause() ; 
} 
} 
  /**
   * Snaps the source onto the object, then starts all n rays there, evenly spread in angle between
   * c2 and c1. The virtual rays start at rest.
   */
  public void drag() {
         dragp() ;  
    // With the defaults px = -50 and py = 0, c1 = atan2(50, 50) = π/4 and c2 = -π/4.
    c1 = Math.atan2((ymax - py) / 2, - px) ; 
    c2 = Math.atan2((ymin - py) / 2, - px) ; 
    // Spreads the angles over n - 1 gaps, so n must be at least 2. With the defaults dc = (π/2)/9
    // ≈ 0.175 rad.
    dc = ((c1) - (c2)) / (n - 1) ; 
       for(int  i  =  0; (i < (n)); i++) {
           X2[i]= X1[i] = px ; 
Y2[i]= Y1[i] = py ; 
    c = (c2) + (i * (dc)) ; 
       VX1[i] = V * Math.cos(c) ; 
VX2[i]= VY2[i] = zero ; 
       VY1[i] = V * Math.sin(c) ; 
} 
       _resetView() ;  
} 
  /**
   * Keeps the source point on the object arrow's segment from (xo, yo) to (xo + wo, yo + ho).
   */
  public void dragp() {
           if(ho == zero) px = xo + wo / 2 ; 
           // The product is positive only when py lies outside the arrow's vertical span. In that
           // case py is moved to the lower end of that span.
           if(((py - yo) * (py - yo - ho)) > 0) {
           if(ho > zero) py = yo ; 
              else py = yo + ho ; 
} 
       // Linear interpolation along the arrow. With defaults py = 0 gives px = xo = -50, and py =
       // 25 would give -50 + 25 × 20/50 = -40.
       if(ho != zero) px = xo + ((py - yo) * wo / ho) ; 
} 
  /**
   * Swaps the button labels, then re-initializes so that label picks up the new l_play object.
   */
  public void zh_tw() {
        l_play = "\u013d\u02dd\u00a9\u0144";
        l_reset = "\u00ad\u00ab\u0142]";
        l_pause = "\u013d\u010c\u00b0\u00b1";
        l_trace = "\u0139\u0103\u0104\u00dc\u00ady\u00b8\u0144";
        _initialize();
}
/**
 * Only "zh_tw" changes anything. Any other value leaves the labels as they are.
 */
public void locale(String lang) {
	if(lang.equals("zh_tw")) zh_tw();
}
  public void _method_for_reset_action() {
        _reset();
}
  public void _method_for_playpause_action() {
        playpause();
}
  public double _method_for_Image_sizex() {
        return (10 * size);
}
  public double _method_for_Image_sizey() {
        return (10 * size);
}
  public double _method_for_Image2_x() {
        return - picx;
}
  /**
   * The negative width draws the second image flipped horizontally at -picx, matching the
   * reflection.
   */
  public double _method_for_Image2_sizex() {
        return (- 10 * size);
}
  public double _method_for_Image2_sizey() {
        return (10 * size);
}
  public void _method_for_object_dragaction() {
        drag();
}
  public void _method_for_dragp_dragaction() {
        drag();
}
  public double _method_for_cline_sizey() {
        return (ymax - ymin);
}
  /**
   * The image point is the source reflected through the mirror at x = 0.
   */
  public double _method_for_ParticleIP_x() {
        return - (px);
}
  /**
   * Restores every default, then reallocates the ray arrays with length n.
   */
  public void reset() {
range = 200;
xmin = - range/2;
xmax = range/2;
ymin = - range/2;
ymax = range/2;
t = 0;
dt = 0.05;
size = range / 40;
label = "play";
zero = 0;
np = 300 ;
stroke = 3;
xo = xmin / 2;
yo = zero;
wo = 20;
ho = 50;
xi = - xo;
yi = 0;
wi = - wo;
hi = ho;
px = - 50;
py = yo;
picx = xmin / 2;
picy = ymin / 2;
n = 10 ;
X1 = new double[n];
for(int i=0;i<n;i++) X1[i] = 0;
Y1 = new double[n];
for(int i=0;i<n;i++) Y1[i] = 0;
VX1 = new double[n];
for(int i=0;i<n;i++) VX1[i] = 0;
VY1 = new double[n];
for(int i=0;i<n;i++) VY1[i] = 0;
X2 = new double[n];
for(int i=0;i<n;i++) X2[i] = 0;
Y2 = new double[n];
for(int i=0;i<n;i++) Y2[i] = 0;
VX2 = new double[n];
for(int i=0;i<n;i++) VX2[i] = 0;
VY2 = new double[n];
for(int i=0;i<n;i++) VY2[i] = 0;
V = range / 5;
l_play = "play";
l_pause = "pause";
l_reset = "reset";
l_trace = "show trace";
// Built last because the ODE constructor reads the array lengths and dt.
_ODEi_evolution1 = new _ODE_evolution1();
}
  public void initialize() {
_initialization1();
}
  /**
   * Synchronized so that the solver never runs concurrently with another synchronized call on this
   * model.
   */
  public synchronized void step() {
        _ODEi_evolution1.step();
}
  /**
   * Applies the reflection and stop rules to the state that step just produced.
   */
  public void update() {
_constraints1();
}

} // End of class mirror_2
