/*
 * Runs a three-dimensional particle simulation on the Open Source Physics framework. Its 216
 * particles sit in a box and feel a pairwise force, velocity damping and a constant pull along z,
 * and a fourth-order Runge-Kutta solver advances them. reset() assigns every variable, allocates
 * the arrays and builds the solver wrapper, and initialize() scatters the particles and draws
 * their velocities. Each step() integrates one dt, and update() then applies wall reflections, the
 * minimum speed, the colours and the z-slice. The underscore methods forward control, messages and
 * file input/output to the simulation and view objects that the constructor creates.
 */
package torvaVex;

import java.awt.Color;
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

public class torvaVex_2 implements Model, ExternalClient {
public torvaVexSimulation _simulation = null;
public torvaVexView _view = null;
public torvaVex_2 _model = this;
private String[] __theArguments = null;
private LauncherApplet __theApplet = null;
static LauncherApplet __theMainApplet = null;
public MethodWithOneParameter __initMethod = null;

/** main method */
public static void main(String[] args) {
  // The short constructor passes null for name, frame, code base and applet, so _isApplet() is
  // false and parameters come from the command-line array.
  new torvaVex_2(args);
}

/** Constructs the model with an array of arguments */
public torvaVex_2 (final String[] _args) {
  this(null, null, null, null, _args);
}
/**
 * Stores the arguments before building the simulation, because the simulation may call back into
 * _getParameter while it is being constructed.
 */
public torvaVex_2 (final String _name, final Frame _frame, final URL _codeBase, final LauncherApplet _applet,  final String[] _args) {
  __theArguments = _args;
  __theApplet = _applet;
  // Set the decimal separator to a period.
  NumberFormat _nf = NumberFormat.getInstance();
  if(_nf instanceof DecimalFormat) {
    java.text.DecimalFormatSymbols _dfs = ((DecimalFormat)_nf).getDecimalFormatSymbols();
    _dfs.setDecimalSeparator('.');
  }
  // Main part
  _simulation = new torvaVexSimulation(this, _name, _frame, _codeBase);
  _view = (torvaVexView) _simulation.getView();
} // end of constructor 

  /** Gets the view */
  public View getView() { return _view;}

  /** Gets the simulation */
  public Simulation getSimulation() { return _simulation; }

  @SuppressWarnings("deprecation")
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _simulation.play(); }

  public void _pause() { _simulation.pause(); }

  public void _step() { _simulation.step(); }

  public void _setFPS(int _fps) {_simulation.setFPS(_fps);}

  public void _setDelay(int _millis) {_simulation.setDelay(_millis);}

  /**
   * The external handler is reset first, then the simulation. An optional init method registered
   * in __initMethod is invoked last, with argument 0.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) __initMethod.invoke(0,this);
  }

  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * With no view, the dialog is parented to the simulation's parent component instead of the named
   * visual element.
   */
  public void _alert( final String _comp, final String _title, final String _message) {
    if(_view!=null)
      JOptionPane.showMessageDialog(_view.getVisual(_comp), _message, _title, JOptionPane.INFORMATION_MESSAGE);
    else
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Falls back to standard output when no view exists, and the same holds for both _println
   * overloads below.
   */
  public void _print( final String _msg) {
    if(_view!=null)
      _view.print(_msg);
    else
      System.out.print(_msg);
  }

  public void _println( final String _msg) {
    if(_view!=null)
      _view.println(_msg);
    else
      System.out.println(_msg);
  }

  public void _println() {
    if(_view!=null)
      _view.println();
    else
      System.out.println();
  }

  public void _clearMessages() {
    if(_view!=null) _view.clearMessages();
  }

  /**
   * Builds a new DecimalFormat on every call. For example, _format(3.14159, "0.00") yields "3.14".
   */
  public String _format(final double _num, final String _pattern) {
    return (new DecimalFormat( _pattern)).format( _num );
  }

  /**
   * An applet's parameters take precedence over the argument array. Otherwise it finds the first
   * "-name" flag and returns the argument after it: with {"-lang","x"}, the call
   * _getParameter("lang") returns "x". A flag given as the last argument, or one that is absent,
   * returns null.
   */
  public String _getParameter(final String _pname) {
    if(__theApplet!=null) return __theApplet.getParameter(_pname); 
    if(__theArguments==null) return null;
    for(int _i=0; _i<__theArguments.length;_i++) {
      if(!__theArguments[_i].equals("-"+_pname)) continue;
      if(_i+1<__theArguments.length) return __theArguments[_i+1];
      return null;
    }
    return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused() { return _simulation.isPaused(); }

  public boolean _isApplet() { return (__theApplet!=null); }

  public void _setParentComponent(final String _componentName) { _simulation.setParentComponent(_componentName);  }

  public boolean _saveImage(final String _fileName, final String _elementName) { return _simulation.saveImage(_fileName, _elementName); }

  public boolean _saveState(final String _fileName) { return _simulation.saveState(_fileName); }

  public boolean _saveVariables(final String _fileName, final String _varName) { return _simulation.saveVariables(_fileName, _varName);   }

  public boolean _saveVariables(final String _fileName, final ArrayList _varNames) { return _simulation.saveVariables(_fileName, _varNames); }

  public boolean _saveText(final String _fileName, final String _text) { return _simulation.saveText(_fileName, _text); }

  public boolean _saveText(final String _fileName, final StringBuffer _text) { return _simulation.saveText(_fileName, _text); }

  public boolean _readState(final String _fileName) { return _simulation.readState(_fileName); }

  public boolean _readVariables(final String _fileName, final String _varName) { return _simulation.readVariables(_fileName, (URL)null, _varName); }

  public boolean _readVariables(final String _fileName, final ArrayList _varNames) { return _simulation.readVariables(_fileName, (URL)null, _varNames); }

  public String _readText(final String _fileName) { return _simulation.readText(_fileName); }

  public boolean _setVariables(final String _fileListText, final String _fileTypeName, final String _baseFileName) { return _simulation.setVariables(_fileListText, _fileTypeName, _baseFileName); }

  public boolean _setVariables(final String _statements) { return _simulation.setVariables(_statements); }

  public String _getVariables(final String _varNames) { return _simulation.getVariable(_varNames); }

  public void _clearView() { if(_view!=null) _view.initialize(); }

  /**
   * Reset is followed by initialize, so the view both restores its defaults and redraws from the
   * current model values.
   */
  public void _resetView() {
    if(_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }

  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  public String _externalInitCommand(final String _externalName) {
    StringBuffer _buffer = new StringBuffer();
    return _buffer.toString();
  }

  public synchronized void _externalSetValues(final boolean _firstTime, final ExternalApp _app) {
  }

  public synchronized void _externalGetValues(final boolean _firstTime, final ExternalApp _app) {
  }

   private ExternalAppsHandler _external = new ExternalAppsHandler("torvaVex.jar", this);


 // ----- Variable declarations -----
  public double range = 200, xmin = -range/2.0, xmax = range/2.0, ymin = -range/2.0, ymax = range/2.0, zmin = -range/2.0, zmax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * With range 200, size is 5 and size2 is 2.5, the half-thickness of the z-slice, while scale2 is
   * 4000 and sets the close-range force peak.
   */
  public double size = range/40, size2 = size/2, scale = 0.20002, scale2 = range*range/10.0, ymin2 = ymin;
  public double rr = 0.8;
  public double stroke = 4.0;
  public int npt = 1000;
  public boolean showzp = true;
  /**
   * Gives 6*6*6 = 216 particles. Index n2 = 108 is the particle that is tracked and can be
   * dragged.
   */
  public int n1 = 6, n = n1*n1*n1, n2 = n/2;
  public double x[], y[], z[], vx[], vy[], vz[];
  public Object clr[];
  public double xp[], yp[];
  public int np = 0;
  /**
   * cst maps height to opacity: 255/200 = 1.275 alpha units per length unit.
   */
  public double zp = 0.0, cst = 255.0/range;
  public Object clr2 = null;
  /**
   * The far force F0 is -100 and Fmax is 100*4000 = 400000. R = 20 is the radius where the force
   * law switches.
   */
  public double F0 = -range/2.0, Fmax = -F0*scale2, R = size*4, R3 = R*3, m = 1.0, b = 0.2;
  public double x0 = 0.0, y0 = 0.0, z0 = 0.0;
  public double R2 = R/10.0,vmin = size/5, vmax = range/8;
  /**
   * The wall planes sit half a particle inside the box, at -97.5 and 97.5.
   */
  public double xl = xmin + size/2, xr = xmax - size/2, xl2 = xl - size/2, xr2 = xr + size/2;
  /**
   * T ranges from T0 = 250 to Tmax = 450. Raising T lowers the damping b and raises the minimum
   * speed vmin in setVmin.
   */
  public double g2 = 10.0, g = g2/1.5, T0 = 250, Tmax = T0+200, T = T0, Tk = 0.1;
  public double gscale = 1.0, zoffset = 0.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "pause";
  public String l_step = "step";
  public String l_showv = "show V";
  private _ODE_evolution1 _ODEi_evolution1;

 // ----- Methods -----
  public void _initialization1() {
    // dl is 195, so each coordinate is drawn uniformly from -97.5 to 97.5, between the side walls.
    double dl = xr-xl;
    for (int i1=0; i1<n; i1++) {
    x[i1] = dl*(Math.random()-0.5);
    y[i1] = dl*(Math.random()-0.5);
    z[i1] = dl*(Math.random()-0.5);
    }
    // Assigns only vx and vy, so vz keeps the value that reset() gave it. Afterwards the Trace
    // element is cleared so that old paths vanish.
    setV();
    _view.getElement("Trace").reset();
  }
  /**
   * Adapts the shared public arrays to the RK4 solver's ODE interface. The packed state holds x,
   * y, z, vx, vy and vz in that order, followed by t, so 216 particles give 6*216+1 = 1297
   * entries.
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;
    private double _x[], _y[], _z[], _vx[], _vy[], _vz[], _t;
    _ODE_evolution1 () {
      initArrays();
      __solver = new RK4(this);
      __solver.initialize(dt);
    }
    private void initArrays() {
      // The private copies let getRate read the solver's trial states without overwriting the live
      // arrays.
      __state = new double[1+x.length + y.length + z.length + vx.length + vy.length + vz.length];
      _x = new double[x.length];
      _y = new double[y.length];
      _z = new double[z.length];
      _vx = new double[vx.length];
      _vy = new double[vy.length];
      _vz = new double[vz.length];
      if(__solver!=null) __solver.initialize(dt);
    }
    /**
     * Reallocates if any array was resized since the last step. One reallocation resizes all six
     * copies, so it returns at the first mismatch.
     */
    private void checkArrays() {
      if(x.length != _x.length) { initArrays(); return; }
      if(y.length != _y.length) { initArrays(); return; }
      if(z.length != _z.length) { initArrays(); return; }
      if(vx.length != _vx.length) { initArrays(); return; }
      if(vy.length != _vy.length) { initArrays(); return; }
      if(vz.length != _vz.length) { initArrays(); return; }
    }
    void step() {
      checkArrays();
      // dt is reapplied before every step, so a change made between steps takes effect right away.
      __solver.setStepSize(dt);
      __solver.step();
      // Unpacks the solver's result back into the public arrays in the same order that getState
      // packed them.
      int _sI=0;
      for(int _i = 0, _n = x.length; _i<_n; _i++) x[_i] = __state[_sI++];
      for(int _i = 0, _n = y.length; _i<_n; _i++) y[_i] = __state[_sI++];
      for(int _i = 0, _n = z.length; _i<_n; _i++) z[_i] = __state[_sI++];
      for(int _i = 0, _n = vx.length; _i<_n; _i++) vx[_i] = __state[_sI++];
      for(int _i = 0, _n = vy.length; _i<_n; _i++) vy[_i] = __state[_sI++];
      for(int _i = 0, _n = vz.length; _i<_n; _i++) vz[_i] = __state[_sI++];
      t = __state[_sI++];
    }
    public double[] getState() {
      int _sI=0;
      for(int _i = 0, _n = x.length; _i<_n; _i++) __state[_sI++] = x[_i];
      for(int _i = 0, _n = y.length; _i<_n; _i++) __state[_sI++] = y[_i];
      for(int _i = 0, _n = z.length; _i<_n; _i++) __state[_sI++] = z[_i];
      for(int _i = 0, _n = vx.length; _i<_n; _i++) __state[_sI++] = vx[_i];
      for(int _i = 0, _n = vy.length; _i<_n; _i++) __state[_sI++] = vy[_i];
      for(int _i = 0, _n = vz.length; _i<_n; _i++) __state[_sI++] = vz[_i];
      __state[_sI++] = t;
      return __state;
    }
    public void getRate(double[] _state, double[] _rate) {
      int _sI=0;
      for(int _i = 0, _n = x.length; _i<_n; _i++) _x[_i] = _state[_sI++];
      for(int _i = 0, _n = y.length; _i<_n; _i++) _y[_i] = _state[_sI++];
      for(int _i = 0, _n = z.length; _i<_n; _i++) _z[_i] = _state[_sI++];
      for(int _i = 0, _n = vx.length; _i<_n; _i++) _vx[_i] = _state[_sI++];
      for(int _i = 0, _n = vy.length; _i<_n; _i++) _vy[_i] = _state[_sI++];
      for(int _i = 0, _n = vz.length; _i<_n; _i++) _vz[_i] = _state[_sI++];
      _t = _state[_sI++];
      _sI=0;
      for(int _i = 0, _n = x.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_1(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      for(int _i = 0, _n = y.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_2(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      for(int _i = 0, _n = z.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_3(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      for(int _i = 0, _n = vx.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_4(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      for(int _i = 0, _n = vy.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_5(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      for(int _i = 0, _n = vz.length; _i<_n; _i++) _rate[_sI++] = _ODE_evolution1_6(_i, _x,_y,_z,_vx,_vy,_vz,_t);
      // Time always has rate 1, so t grows by exactly dt per step.
      _rate[_sI++] = 1.0;
    }
    private double _ODE_evolution1_1(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      return _vx[_i];
    }
    private double _ODE_evolution1_2(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      return _vy[_i];
    }
    private double _ODE_evolution1_3(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      return _vz[_i];
    }
    private double _ODE_evolution1_4(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      // The damped acceleration along x is the force from getF minus b times velocity, divided by
      // the mass.
      return (getF(_i,_x,_y,_z)-b*_vx[_i])/m;
    }
    private double _ODE_evolution1_5(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      // Rotates the arrays so that getF's first argument is the y axis. getF projects only along
      // its first array, and this lets one method supply all three components.
      return (getF(_i,_y,_z,_x)-b*_vy[_i])/m;
    }
    private double _ODE_evolution1_6(int _i, double _x[], double _y[], double _z[], double _vx[], double _vy[], double _vz[], double _t) {
      // The z component also subtracts g as a constant downward acceleration.
      return (getF(_i,_z,_x,_y)-b*_vz[_i])/m-g;
    }
  }
  /**
   * Runs after every step. It mirrors a particle that has crossed a wall back inside, so with xr =
   * 97.5 a particle at x = 99 moves to 96, and its velocity component reverses and is scaled by rr
   * = 0.8.
   */
  public void _constraints1() {
    np = 0;
    for (int i2=0; i2<n; i2++) {
      if (x[i2]>xr) {
        x[i2] = 2*xr-x[i2];
        vx[i2] = -rr*vx[i2];
      } else if (x[i2]<xl) {
          x[i2] = 2*xl-x[i2];
          vx[i2] = -rr*vx[i2];
      }
      if (y[i2]>xr) {
          y[i2] = 2*xr-y[i2];
          vy[i2] = -rr*vy[i2];
      } else if (y[i2]<xl) {
          y[i2] = 2*xl-y[i2];
          vy[i2] = -rr*vy[i2];
      }
      // The top wall is zmax itself and reverses vz without the rr factor. The floor sits at
      // zmin+size/2 = -97.5.
      if (z[i2]>zmax) {
          z[i2] = 2*zmax-z[i2];
          vz[i2] = -vz[i2];
      } else if (z[i2]<zmin+size/2) {
          z[i2] = 2*zmin+size-z[i2];
          vz[i2] = -rr*vz[i2];
      }
      // Below vmin, the horizontal velocity is replaced by speed vmin in a random direction while
      // vz is kept. With T = T0, vmin is 0 and this never triggers.
      if (Math.sqrt(vx[i2]*vx[i2]+vy[i2]*vy[i2]+vz[i2]*vz[i2])<vmin) {
        double an = 2*Math.PI*Math.random();
        vx[i2] = vmin*Math.cos(an);
        vy[i2] = vmin*Math.sin(an);
      }
      // Alpha falls with height: z = -100 gives 255, z = 0 gives 128 after truncation, and z = 100
      // gives 0.
      clr[i2] = new Color(0, 0, 255, 255-(int)((z[i2]-zmin)*cst));
      // Collects the particles lying strictly within 2.5 of the plane z = zp into xp and yp, and
      // np counts them for the slice display.
      if (z[i2]<zp+size2 && z[i2]>zp-size2) {
          xp[np] = x[i2];
          yp[np] = y[i2];
          np++;
      }
    }
    // Copies the tracked particle into x0, y0 and z0 so that the view can show it in red, and
    // dragP writes x0 and y0 back to it.
    x0 = x[n2];
    y0 = y[n2];
    z0 = z[n2];
    clr2 = new Color(255, 0, 0, 255-(int)((z[n2]-zmin)*cst));
    ymin2 = ymin;
  }

   /**
    * Replaces every button label with an alternate string. label becomes the play label so that
    * playpause() starts the run, and _initialize() refreshes the state.
    */
   public void zh_tw() {
      l_play = "\u013D\u02DD\u00A9\u0144";
      l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
      l_reset = "\u00AD\u00AB\u0142]";
      l_pause = "\u013D\u010C\u00B0\u00B1";
      l_step = "\u00ABe\u00B6i\u00A4@\u00AE\u0107";
      l_showv = "\u0139\u0103\u0104\u00DC\u0142t\u00AB\u00D7";
      label = l_play;
      _initialize();
   }

   public void locale(String langcode) {
      if(langcode.equals("zh_tw")) zh_tw();
   }

   /**
    * Compares references, so this works because label is only ever assigned l_play or l_pause.
    */
   public void playpause() {
      if (label == l_play) {
        label = l_pause;
        _play();
      } else {
        label = l_play;
        _pause();
      }
   }

    /**
     * Scratch fields shared by every getF call, so concurrent calls would overwrite one another.
     */
    double r;
    double dx;
    double dy;
    double dz;
    double f;
    double f2;

   /**
    * Sums the pair force on particle i3 from each other particle, projects it onto the axis of xa
    * through dx/r, and divides by n. A positive f2 pushes i3 away from j.
    */
   public double getF(int i3, double xa[], double ya[], double za[]) {
      f = 0.0;
      for (int j = 0; j<n; j++) {
         if (j != i3) {
            dx = xa[i3]-xa[j];
            dy = ya[j]-ya[i3];
            dz = za[j]-za[i3];
            r = Math.sqrt(dx*dx+dy*dy+dz*dz);
            // Beyond R the force is -100*20/r and so attracts: at r = 40 it gives -50. Inside R it
            // rises linearly to Fmax at r = 0: at r = 10 it gives -100+10*400100/20 = 199950,
            // which repels strongly. Both branches give F0 at r = R.
            if (r>R) {
               f2 = F0*R/r;
            } else {
               f2 = F0+(R-r)*(Fmax-F0)/R;
            }
            f += f2*dx/r;
         }
      }
      return f/n;
   }

   public void setV() {
     for (int i=0; i<n; i++) {
       // Each horizontal component is uniform within ±vmax/2 = ±12.5.
       vx[i] = vmax*(Math.random()-0.5);
       vy[i] = vmax*(Math.random()-0.5);
     }
     setVmin();
   }

   /**
    * b runs from 0.2 at T0 down to 0 at Tmax. vmin = sqrt((T-T0)/0.1), so T = 260 gives 10, and
    * the cap of vmax/2 = 12.5 applies from T = 265.6 upward.
    */
   public void setVmin() {
     b = 0.2*(1-(T-T0)/(Tmax-T0));
     vmin = Math.sqrt((T-T0)/Tk);
     if (vmin>vmax/2) vmin = vmax/2;
   }

   public void dragP() {
      // The view changes x0 and y0 during a drag. Here they are written back to particle n2, while
      // its z is left to the dynamics.
      x[n2] = x0;
      y[n2] = y0;
   }

  public void _method_for_Particle_dragaction() {
dragP();
  }
  public boolean _method_for_ParticleSet2_visible() {
return showzp && np>0;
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
  public void _method_for_g_dragaction() {
 // Recomputes g from the slider's g2, so the default 10 gives about 6.667.
 g = g2/1.5;
  }
  public void _method_for_SliderT_dragaction() {
setVmin();
  }
  /**
   * Keeps the slice plane within the floor and ceiling, from -97.5 to 97.5.
   */
  public double _method_for_Sliderzp_minimum() {
return zmin+size/2;
  }
  public double _method_for_Sliderzp_maximum() {
return zmax-size/2;
  }

  // ----- Main methods -----
  public void reset () {
// {{ Reset data
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    zmin = -range/2.0;
    zmax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/40;
    size2 = size/2;
    scale = 0.20002;
    scale2 = range*range/10.0;
    ymin2 = ymin;
    rr = 0.8;
    stroke = 4.0;
    npt = 1000;
    showzp = true;
    n1 = 6;
    n = n1*n1*n1;
    n2 = n/2;
    x = new double[n];
    for (int i = 0; i<n; i++) x[i] = 0.0;
    y = new double[n];
    for (int i = 0; i<n; i++) y[i] = 0.0;
    z = new double[n];
    for (int i = 0; i<n; i++) z[i] = 0.0;
    vx = new double[n];
    for (int i = 0; i<n; i++) vx[i] = 5.0;
    vy = new double[n];
    for (int i = 0; i<n; i++) vy[i] = 0.0;
    vz = new double[n];
    for (int i = 0; i<n; i++) vz[i] = 0.0;
    clr = new Object[n];
    xp = new double[n];
    for (int i = 0; i<n; i++) xp[i] = 0.0;
    yp = new double[n];
    for (int i = 0; i<n; i++) yp[i] = 0.0;
    np = 0;
    zp = 0.0;
    cst = 255.0/range;
    F0 = -range/2.0;
    Fmax = -F0*scale2;
    R = size*4;
    R3 = R*3;
    m = 1.0;
    b = 0.2;
    x0 = 0.0;
    y0 = 0.0;
    z0 = 0.0;
    R2 = R/10.0;
    vmin = size/5;
    vmax = range/8;
    xl = xmin+size/2;
    xr = xmax-size/2;
    xl2 = xl-size/2;
    xr2 = xr+size/2;
    g2 = 10.0;
    g = g2/1.5;
    T0 = 250;
    Tmax = T0+200;
    T = T0;
    Tk = 0.1;
    gscale = 1.0;
    zoffset = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "pause";
    l_step = "step";
    l_showv = "show V";
// }} 

// {{ Initialize numerical objects
    _ODEi_evolution1 = new _ODE_evolution1();
// }} 

  }
  public void initialize () {  _initialization1();}
  /**
   * Synchronized so that a step cannot interleave with other synchronized calls such as the
   * external-value hooks.
   */
  synchronized public void step () { _ODEi_evolution1.step();}
  public void update () { _constraints1();}
}
