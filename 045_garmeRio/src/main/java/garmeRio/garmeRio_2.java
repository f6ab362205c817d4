/*
 * Models nine beads released at rest from one height that slide without friction down straight
 * inclines of different slope, integrating their motion with a fourth-order Runge-Kutta solver.
 * The class also serves as the control surface for its simulation and view, passing play, pause,
 * save, read and print calls to them. reset() allocates every array and builds the ODE, so it must
 * run before initialize(), which places the beads and fills the slope arrays. step() advances
 * positions, velocities and t together, and update() then derives speed, energies and plot points,
 * pausing once the last bead drops below ymin.
 */
package garmeRio;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * This is a class that manages the following model: garmeRio
 *
 */
public class garmeRio_2 implements Model, ExternalClient
{
   public garmeRioSimulation _simulation = null;
   public garmeRioView _view = null;
   public garmeRio_2 _model = this;
   /**
    * Command-line arguments; _getParameter searches them only when no applet is present.
    */
   private String[] __theArguments = null;
   private LauncherApplet __theApplet = null;
   /**
    * If set, this is invoked with this model after each _reset, once the simulation has been
    * reset.
    */
   public MethodWithOneParameter __initMethod = null;
   /**
    * Main method
    *
    * @param _args String[]
    */
   public static void main(String[] _args)
   {
      new garmeRio_2(_args);
   }

   public garmeRio_2(String[] _args)
   {
      // Name, frame, URL and applet are all null when run from the command line.
      this(null, null, null, null, _args);
   }

   public garmeRio_2(String _name, Frame _frame,
                              URL _url, LauncherApplet _applet, String [] _args)
   {
      __theArguments = _args;
      __theApplet = _applet;
      NumberFormat _nFormat = NumberFormat.getInstance();
      if(_nFormat instanceof DecimalFormat)
      {
         ((DecimalFormat)_nFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
      }
      // The simulation is built from this model, and the view is then taken from it, so _view is
      // non-null only after this line has run.
      _simulation = new garmeRioSimulation(this,_name, _frame,_url);
      _view = (garmeRioView) _simulation.getView();
   }

   public View getView() {  return _view;  }

   public Simulation getSimulation() {  return _simulation;  }

   public LauncherApplet _getApplet() {  return __theApplet;  }

   public void _play() {  _simulation.play(); }

   public void _pause() { _simulation.pause(); }

   public void _step() { _simulation.step(); }

   public void _setFPS(int _fps) {  _simulation.setFPS(_fps);  }

   public void _setDelay(int _delay) {  _simulation.setDelay(_delay);  }

   public void _reset()
   {
      // The _external handler comes from a field initializer, so it exists before the constructor
      // body runs and is ready here; external apps are reset before the simulation itself.
      _external.reset();
      _simulation.reset();
      if(__initMethod!=null) __initMethod.invoke(0,this);
   }

   public void _initialize()
   {
		_external.reset();
      _simulation.initialize();
   }

   public void _alert(String target, String title, String _error)
   {
      // With a view, the dialog is placed over the named visual element; without one, it falls
      // back to the simulation's parent component.
      if(_view!=null) {
         javax.swing.JOptionPane.showMessageDialog(_view.getVisual(target), _error, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
      } else {
         javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), _error, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
      }
   }
   /**
    * Output goes to the view's message area when there is a view, otherwise to standard output;
    * the two println forms below follow the same rule.
    */
   public void _print(String _string) {   if(_view!=null) _view.print(_string);            else System.out.print(_string);     }

   public void _println(String _string)
   {   if(_view!=null) _view.println(_string);   else System.out.println(_string);            }
   public void _println()
   {  if(_view!=null) _view.println();  else System.out.println();  }

   public void _clearMessages() {  if(_view!=null) _view.clearMessages();  }

   public String _format(double _number, String _string)
   {
      // A new pattern is parsed on each call; for example, 3.14159 with "0.00" gives "3.14".
      return new DecimalFormat(_string).format(_number);
   }

   public String _getParameter(String _name)
   {
        // Applet parameters take priority over command-line arguments.
        if (__theApplet != null) return __theApplet.getParameter(_name);
        if (__theArguments == null) return null;
        for (int _i = 0; _i < __theArguments.length; _i++)
        {
          // Arguments are read as "-name value" pairs, and the first match wins: with
          // {"-locale","zh_tw"}, asking for "locale" returns "zh_tw". A flag in last place has no
          // value and is skipped.
          if (__theArguments[_i].equals("-" + _name) && (_i+1 < __theArguments.length))
               return __theArguments[_i + 1];
        }
        return null;
   }

   public String[] _getArguments()
   {  return __theArguments;  }

   public boolean _isPlaying()
   {  return _simulation.isPlaying();  }

   public boolean _isPaused()
   {  return _simulation.isPaused();   }

   public boolean _isApplet()
   {  return (__theApplet!=null);  }

   public void _setParentComponent(String _parentName)
   {  _simulation.setParentComponent(_parentName);  }

   public boolean _saveImage(String _destinationName, String _elementName)
   {  return _simulation.saveImage(_destinationName, _elementName);  }

   public boolean _saveState(String _destinationName)
   { return _simulation.saveState(_destinationName); }

   public boolean _saveVariables (String _destinationName, String varNames)
   { return _simulation.saveVariables(_destinationName, varNames); }

   public boolean _saveVariables (String _destinationName, ArrayList vars)
   { return _simulation.saveVariables(_destinationName, vars); }

   public boolean _saveText(String _destinationName, String _theData)
   {  return _simulation.saveText(_destinationName, _theData);  }

   public boolean _saveText(String _destinationName, StringBuffer _theData)
   {  return _simulation.saveText(_destinationName, _theData);  }

   public boolean _readState(String _sourceName)
   {  return _simulation.readState(_sourceName); }

   /**
    * A null URL is passed, so only the given source name is used.
    */
   public boolean _readVariables(String _destinationName, String varNames)
   {  return _simulation.readVariables(_destinationName, (java.net.URL)null, varNames);   }

   public boolean _readVariables(String _destinationName, ArrayList vars)
   {  return _simulation.readVariables(_destinationName, (java.net.URL)null, vars);   }

   public String _readText(String _sourceName)
   { return _simulation.readText(_sourceName);   }

   public boolean _setVariables(String source, String target, String format)
   {   return _simulation.setVariables(source, target, format);      }

   public boolean _setVariables(String statements)
   {   return _simulation.setVariables(statements);      }

   public String _getVariables(String varNames)
   {   return _simulation.getVariable(varNames);      }

   public void _clearView()
   {   if(_view!=null) _view.initialize();  }

   /**
    * The view is reset first and then reinitialized.
    */
   public void _resetView()
   {   if(_view!=null) {   _view.reset();   _view.initialize();  } }

   public void _onExit()
   {
		// External apps are told to quit before the view runs its exit handling.
		_external.quit();
		_view.onExit();
   }


   /**
    * Gets a command for external applications
    *
    * @param _name String
    * @return String
    */
   public String _externalInitCommand(String _name) {
		StringBuffer _buffer = new StringBuffer();
		return _buffer.toString();
   }

   /**
    * Sets values from external applications
    *
    * @param _done boolean
    * @param _ej_externalApp ExternalApp
    */
   public synchronized void _externalSetValues(boolean _done, ExternalApp _ej_externalApp) {
		if (_done) {
			return;
		}
   }

   /**
    * Gets values from external applications
    *
    * @param _done boolean
    * @param _ej_externalApp ExternalApp
    */
   public synchronized void _externalGetValues(boolean _done, ExternalApp _ej_externalApp) {
		if (_done) {
			return;
		}
   }

   /**
    * Handles for external applications
    */
   private ExternalAppsHandler _external = new ExternalAppsHandler("garmeRio.jar",this);

   // Variable declarations
      public  double range= 200;
      public  double xmin= 0;
      /**
       * This is taken from range at declaration only; reset() assigns range again before deriving
       * xmax, ymax and size from it.
       */
      public  double xmax= range;
      public  double ymin= 0;
      public  double ymax= range;
      public  double t= 0;
      public  double dt= 0.05;
      /**
       * With range 200 this is 5, the bead size, which also sets the start height and incline
       * depth.
       */
      public  double size= range/40;
      public  String label= "play";
      public  int np= 600;
      public  double d= 0;
      public  String l_play= "play";
      public  String l_pause= "pause";
      public  String l_reset= "reset";
      public  String l_init= "initialize";
      public  String l_title= "Energy Conservation; blue=(1/2)m*v*v/(m*g)";
      public  String l_show= "show v*v/g";
      public  int n= 9;
      /**
       * All per-bead arrays are null until reset() allocates them with length n.
       */
      public  double[] x;
        public  double[] y;
        public  double[] xs;
        public  double[] ys;
        public  double[] vx;
        public  double[] vy;
        public  double[] v;
        public  double[] K;
        public  double[] U;
        public  double[] KY;
        /**
         * Each bead's incline angle from the vertical, in radians, set by _initialization1 and
         * read by the ODE rates.
         */
        public  double[] cta;
        public  double[] dx;
        public  double[] dy;
        public  double[] XP;
        public  double[] YP;
      public  double g= 9.8;
      public  double m= 1;
   // End of variable declarations

   // ODE initializations
        private _ODE_evolution1 _ODEi_evolution1;
   // End of ODE initializations

   // Method block 1
  /** 
   * Initialization method _initialization1 */
  public  void _initialization1() {
     // The beads are spaced evenly across the width: (200-0)/(9+1) = 20.
     d= (xmax-xmin)/(n+1);
     double _temp1= d/2;
     for (int _i= 0; _i<n; _i++) {
        // Bead i starts at x = (9-i)*20, which runs from 180 for i=0 down to 20 for i=8; the plot
        // copy, the start copy and the live value all get the same number.
        XP[_i]= xs[_i]= x[_i]= (n-_i)*d;
        YP[_i]= ys[_i]= y[_i]= ymax-size;
        dx[_i]= _i*_temp1;
        // Each incline drops 0-200-2*5 = -210, and its horizontal run dx grows by d/2 = 10 per
        // bead.
        dy[_i]= ymin-ymax-2*size;
        // atan2(i*10, 210) gives 0 for bead 0, which falls straight down, and the steepest tilt
        // for bead 8.
        cta[_i]= Math.atan2(dx[_i],-dy[_i]);
        vy[_i]= vx[_i]= 0;
     }
     t= 0;
  }
   // End of method block 1

   // Start of delay and differential equation methods block 1
      private class _ODE_evolution1 implements ODE {
        /**
         * The solver works on one flat array laid out as x, y, vx and vy, each n long, followed by
         * t: 4*9+1 = 37 entries.
         */
        private RK4 __solver=null;
        private double[] __state=null;
    private double[] _x;
        private double[] _y;
        private double[] _vx;
        private double[] _vy;
        private double _t;
        /**
         * initArrays runs before the solver exists, so its own solver initialize is skipped; the
         * solver is set up right after.
         */
        _ODE_evolution1() {
          initArrays();
          __solver=new RK4(this);
          __solver.initialize(dt);
        }
        private void initArrays() {
          __state=new double[1+x.length+y.length+vx.length+vy.length];
      _x=new double[x.length];
          _y=new double[y.length];
          _vx=new double[vx.length];
          _vy=new double[vy.length];
          if (__solver!=null) __solver.initialize(dt);
        }

    /**
     * If reset() has made arrays of a new length, the buffers are rebuilt and the solver is
     * reinitialized before stepping.
     */
    private void checkArrays() {
      if (x.length!=_x.length) {initArrays(); return;}
      if (y.length!=_y.length) {initArrays(); return;}
      if (vx.length!=_vx.length) {initArrays(); return;}
      if (vy.length!=_vy.length) {initArrays(); return;}
    }

    void step() {
          checkArrays();
          // The step size is set on every step, so a change to dt takes effect on the next step.
          __solver.setStepSize(dt);
          __solver.step();
          int i=0;
          // The solver advances the array that getState returns, which is __state, so the results
          // are copied back into the model fields in the same order.
          for (int ii=0, sizeii=x.length; ii<sizeii; ii++) x[ii]=__state[i++];
          for (int ii=0, sizeii=y.length; ii<sizeii; ii++) y[ii]=__state[i++];
          for (int ii=0, sizeii=vx.length; ii<sizeii; ii++) vx[ii]=__state[i++];
          for (int ii=0, sizeii=vy.length; ii<sizeii; ii++) vy[ii]=__state[i++];
          t=__state[i++];
    }
    public double[] getState() {
          int i=0;
          for (int ii=0, sizeii=x.length; ii<sizeii; ii++) __state[i++]=x[ii];
          for (int ii=0, sizeii=y.length; ii<sizeii; ii++) __state[i++]=y[ii];
          for (int ii=0, sizeii=vx.length; ii<sizeii; ii++) __state[i++]=vx[ii];
          for (int ii=0, sizeii=vy.length; ii<sizeii; ii++) __state[i++]=vy[ii];
          __state[i++]=t;
          return __state;
    }
    /**
     * The stage values are unpacked into the private buffers, so the solver's intermediate stages
     * never touch the model's own arrays.
     */
    public void getRate (double[] _state,double[] _rate) {
          int _i=0;
          for (int _ii=0, sizeii=x.length; _ii<sizeii; _ii++) _x[_ii]=_state[_i++];
          for (int _ii=0, sizeii=y.length; _ii<sizeii; _ii++) _y[_ii]=_state[_i++];
          for (int _ii=0, sizeii=vx.length; _ii<sizeii; _ii++) _vx[_ii]=_state[_i++];
          for (int _ii=0, sizeii=vy.length; _ii<sizeii; _ii++) _vy[_ii]=_state[_i++];
          _t=_state[_i++];
          _i=0;
          for (int _ii=0, sizeii=x.length; _ii<sizeii; _ii++) _rate[_i++]=_ODE_evolution1_1(_ii,_x,_y,_vx,_vy,_t);
          for (int _ii=0, sizeii=y.length; _ii<sizeii; _ii++) _rate[_i++]=_ODE_evolution1_2(_ii,_x,_y,_vx,_vy,_t);
          for (int _ii=0, sizeii=vx.length; _ii<sizeii; _ii++) _rate[_i++]=_ODE_evolution1_3(_ii,_x,_y,_vx,_vy,_t);
          for (int _ii=0, sizeii=vy.length; _ii<sizeii; _ii++) _rate[_i++]=_ODE_evolution1_4(_ii,_x,_y,_vx,_vy,_t);
          // t advances at rate 1, so it tracks elapsed simulated time.
          _rate[_i++]=1;
    }
        private double _ODE_evolution1_1(int i,double[] x,double[] y,double[] vx,double[] vy,double t) {
            return (vx[i]);
        }
        private double _ODE_evolution1_2(int i,double[] x,double[] y,double[] vx,double[] vy,double t) {
            return (vy[i]);
        }
        /**
         * Acceleration along the incline is g*cos(cta). Its x part is g*cos*sin = g*sin(2cta)/2,
         * which is 0 for bead 0.
         */
        private double _ODE_evolution1_3(int i,double[] x,double[] y,double[] vx,double[] vy,double t) {
            return (g*Math.sin(2*cta[i])/2);
        }
        /**
         * The vertical part is -g*cos²(cta): -g for bead 0, and smaller in size as the angle
         * grows, so bead n-1 has the least vertical acceleration.
         */
        private double _ODE_evolution1_4(int i,double[] x,double[] y,double[] vx,double[] vy,double t) {
            return ((-g)*Math.cos(cta[i])*Math.cos(cta[i]));
        }
    }
   // End of delay and differential equation methods block 1

   // Method block 2
  /** 
   * Method _constraints1 */
  public  void _constraints1() {
     // Bead n-1 has the largest angle and so reaches ymin last; play pauses once it passes below.
     if(_isPlaying()&&(y[n-1]<ymin))
        playpause();
     for (int i= 0; i<n; i++) {
        v[i]= Math.sqrt((vx[i]*vx[i])+(vy[i]*vy[i]));
        // XP is shifted right of the start x by the speed, so the horizontal offset shows v.
        XP[i]= xs[i]+v[i];
        YP[i]= y[i];
        U[i]= m*g*y[i];
        K[i]= m*v[i]*v[i]/2;
        // KY is v²/(2g), the height that the bead's kinetic energy is worth; with m=1 it equals
        // K/(m*g).
        KY[i]= v[i]*v[i]/(2*g);
     }
  }

  /** 
   * Toggles between playing and paused, updating the variable label */
  public  void playpause() {
     // label only ever holds one of the l_play or l_pause references, and the identity check picks
     // the branch on that basis.
     if(label==l_play){
  	       label= l_pause;
  		   _play();
  		 }else{
  			label= l_play;
  				_pause();
  		 }
  }
  /** 
   * Gets the value of the variable a */
  public  double getA(int i,double[] cta) {
     // Returns -g for index 0 and -g*sin²(cta[i]) for any other index.
     return i==0?-g:-g*Math.sin(cta[i])*Math.sin(cta[i]);
  }

  /** 
   * Sets the zh_tw labels and reinitializes */
  public  void zh_tw() {
     // Replaces every button and title label with the alternate-language strings.
     l_play= "\u013d\u02dd\u00a9\u0144";
     l_reset= "\u00ad\u00ab\u0142]";
     l_pause= "\u013d\u010c\u00b0\u00b1";
     l_init= "\u015e\u011b\u00a9l\u00a4\u0106";
     l_show= "\u0139\u0103\u0104\u00dc v*v/g";
     l_title= "\u017b\u0155\u00b6q\u00a6u\u00ab\u00ed; \u00c2\u0139\u00c2I\u00b0\u015e\u00ab\u00d7=(1/2)m*v*v/(m*g)";
     // label is pointed at the new l_play so that playpause's identity check still matches.
     label= l_play;
     _initialize();
  }
  /** 
   * Applies the labels of the given locale */
  public  void locale(String _s) {
     // Any locale other than "zh_tw" leaves the labels unchanged.
     if(_s.equals("zh_tw")) zh_tw();
  }
   // End of method block 2

   // Other public methods
    /**
     * Method for reset action
     */
    public void _method_for_reset_action() {
      _reset();
    }
    /**
     * Method for initialize action
     */
    public void _method_for_initialize_action() {
      _initialize();
    }
    /**
     * Method for playpause action
     */
    public void _method_for_playpause_action() {
      playpause();
    }
   // End of other public methods

   // Public model definitions method
      /**
       * Resets the model variables to their initial values
       */
      public void reset() {
      // Fields are assigned in declaration order, so xmax, ymax and size pick up the new range.
      range= 200;
      xmin= 0;
      xmax= range;
      ymin= 0;
      ymax= range;
      t= 0;
      dt= 0.05;
      size= range/40;
      label= "play";
      np= 600;
      d= 0;
      l_play= "play";
      l_pause= "pause";
      l_reset= "reset";
      l_init= "initialize";
      l_title= "Energy Conservation; blue=(1/2)m*v*v/(m*g)";
      l_show= "show v*v/g";
      n= 9;
      // Each array is rebuilt at length n and filled with zeros, so any change to n is applied
      // here.
      x= new double[n]; for (int _i0= 0; _i0<n; _i0++) x[_i0]= 0;
      y= new double[n]; for (int _i0= 0; _i0<n; _i0++) y[_i0]= 0;
      xs= new double[n]; for (int _i0= 0; _i0<n; _i0++) xs[_i0]= 0;
      ys= new double[n]; for (int _i0= 0; _i0<n; _i0++) ys[_i0]= 0;
      vx= new double[n]; for (int _i0= 0; _i0<n; _i0++) vx[_i0]= 0;
      vy= new double[n]; for (int _i0= 0; _i0<n; _i0++) vy[_i0]= 0;
      v= new double[n]; for (int _i0= 0; _i0<n; _i0++) v[_i0]= 0;
      K= new double[n]; for (int _i0= 0; _i0<n; _i0++) K[_i0]= 0;
      U= new double[n]; for (int _i0= 0; _i0<n; _i0++) U[_i0]= 0;
      KY= new double[n]; for (int _i0= 0; _i0<n; _i0++) KY[_i0]= 0;
      cta= new double[n]; for (int _i0= 0; _i0<n; _i0++) cta[_i0]= 0;
      dx= new double[n]; for (int _i0= 0; _i0<n; _i0++) dx[_i0]= 0;
      dy= new double[n]; for (int _i0= 0; _i0<n; _i0++) dy[_i0]= 0;
      XP= new double[n]; for (int _i0= 0; _i0<n; _i0++) XP[_i0]= 0;
      YP= new double[n]; for (int _i0= 0; _i0<n; _i0++) YP[_i0]= 0;
      g= 9.8;
      m= 1;
        // A new integrator is made for the new arrays and dt.
        _ODEi_evolution1 = new _ODE_evolution1();
      }

      /**
       * Method to initialize the simulation
       */
      public void initialize() {
        // This relies on the arrays that reset() allocated; before that, it would write to null
        // arrays.
        _initialization1();
      }

      /**
       * Method to advance one step in the simulation
       */
      public synchronized void step() {
        // Synchronized, so a step cannot overlap with other synchronized calls on this model.
        _ODEi_evolution1.step();
      }

      /**
       * Method to update the simulation
       */
      public void update() {
          // Derived quantities are recomputed from the state the solver has just written.
          _constraints1();
      }

   // End of public model definitions method
}
