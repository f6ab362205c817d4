package lorriTro;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class lorriTro_2 implements Model, ExternalClient {
	public lorriTroSimulation _simulation = null;
	public lorriTroView _view = null;
	public lorriTro_2 _model = this;
	private String[] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null;

	public MethodWithOneParameter __initMethod = null;

	/** main method */
	public static void main (String[] args) { new lorriTro_2(args); }

	/** Constructor with main arguments as input */
	public lorriTro_2 (String[] args) {
		// No applet, so _getParameter reads from args.
		this (null, null, null, null, args);
}

	/** Constructor with everything as input */
	public lorriTro_2 (String _name, java.awt.Frame _frame, java.net.URL _codeBase, LauncherApplet _applet, String[] _arguments) {
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		if (nf instanceof java.text.DecimalFormat) {
			java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) nf).getDecimalFormatSymbols();
			dfs.setDecimalSeparator('.');
		}
		_simulation = new lorriTroSimulation (this, _name, _frame, _codeBase);
		_view = (lorriTroView) _simulation.getView ();
	}

	/** Returns the View object */
	public View getView() { return _view; }
	/** Returns the Simulation object */
	public Simulation getSimulation() { return _simulation; }
	/** Returns the applet */
	public LauncherApplet _getApplet() { return __theApplet; }
	/** Starts playing the simulation */
	public void _play() { _simulation.play(); }
	/** Pauses the simulation */
	public void _pause() { _simulation.pause(); };
	/** Advances one step in the simulation */
	public void _step() { _simulation.step(); };
	/** Sets the number of frames per second */
	public void _setFPS(final int _fps) { _simulation.setFPS(_fps); }
	/** Sets the simulation delay */
	public void _setDelay(final int _delay) { _simulation.setDelay(_delay); }
	/** Resets all variables to their default values */
	public void _reset () { _external.reset(); _simulation.reset(); if (__initMethod!=null) { __initMethod.invoke(0,this); } }
	/** Initializes the simulation so it is ready to run from the beginning */
	public void _initialize () { _external.reset(); _simulation.initialize(); }
	/** Shows a message in the specified group visual element (or the simulation parent if not found) */
	public void _alert (String _group, String _title, String _message) {
		if (_view!=null) JOptionPane.showMessageDialog (_view.getVisual(_group),_message,_title, JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog (_simulation.getParentComponent(),_message,_title, JOptionPane.INFORMATION_MESSAGE);
	}
	/** Prints a string in the scripting view or to the console */
	public void _print (String _string) {
		if (_view!=null) _view.print(_string); else System.out.print(_string); }
	/** Prints a string in the scripting view or to the console followed by a newline */
	public void _println (String _string) {
		if (_view!=null) _view.println(_string); else System.out.println(_string); }
	/** Prints a newline in the scripting view or to the console */
	public void _println () { if (_view!=null) _view.println(); else System.out.println(); }
	/** Clears any messages in the scripting view */
	public void _clearMessages () { if (_view!=null) _view.clearMessages(); }
	/** Formats the value with the given pattern and returns the resulting string */
	public String _format (double value, String pattern) { return new java.text.DecimalFormat(pattern).format(value); }
	/** Gets the value of the applet parameter or the command line argument */
	public String _getParameter (String _name) {
		if (__theApplet!=null) return __theApplet.getParameter(_name);
		if (__theArguments==null) return null;
		// Arguments are "-name value" pairs; a flag in last position has no value and yields null.
		// An applet's parameters take precedence over arguments.
		for (int i=0; i<__theArguments.length; i++) if (__theArguments[i].equals("-"+_name) && i+1<__theArguments.length) return __theArguments[i+1];
		return null;
	}
	/** Gets the command line argument */
	public String[] _getArguments() { return __theArguments; }
	/** Returns true if the model is playing */
	public boolean _isPlaying() { return _simulation.isPlaying(); }
	/** Returns true if the model is paused */
	public boolean _isPaused() { return _simulation.isPaused(); }
	/** Returns true if the model is running as an applet */
	public boolean _isApplet() { return __theApplet!=null; }
	/** Sets the parent component for error message if not specified explicitly in the methods */
	public void _setParentComponent (final String _parent) { _simulation.setParentComponent(_parent); }
	/** Saves an image to a file */
	public boolean _saveImage(String fileNameGuess, String elementName) { return _simulation.saveImage(fileNameGuess, elementName); }
	/** Saves the application state to a file */
	public boolean _saveState(String fileNameGuess) { return _simulation.saveState(fileNameGuess); }
	/** Saves the selected variables to a file */
	public boolean _saveVariables(String fileNameGuess, String _variablesNames) { return _simulation.saveVariables(fileNameGuess, _variablesNames); }
	/** Saves the selected variables to a file */
	public boolean _saveVariables(String fileNameGuess, java.util.ArrayList _variablesNames) { return _simulation.saveVariables(fileNameGuess, _variablesNames); }
	/** Saves a text file with the information */
	public boolean _saveText(String _fileNameGuess, String _contents) { return _simulation.saveText(_fileNameGuess, _contents); }
	/** Saves a text file with the information */
	public boolean _saveText(String _fileNameGuess, StringBuffer _contents) { return _simulation.saveText(_fileNameGuess, _contents); }
	/** Reads an application state from a file */
	public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }
	/** Reads the contents of a file to the provided variable name */
	public boolean _readVariables(String _fileName, String _variablesNames) { return _simulation.readVariables(_fileName, (java.net.URL)null, _variablesNames); }
	/** Reads the contents of a file to the provided variable name */
	public boolean _readVariables(String _fileName, java.util.ArrayList _variablesNames) { return _simulation.readVariables(_fileName, (java.net.URL)null, _variablesNames); }
	/** Reads the contents of a file and returns it as a string */
	public String _readText(String _fileName) { return _simulation.readText(_fileName); }
	/** Sets the variables given their names and values */
	public boolean _setVariables(String _variablesNames, String _variablesValues, String _separator) {
		return _simulation.setVariables(_variablesNames, _variablesValues, _separator); }
	/** Sets the variables given by a string */
	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
	/** Gets a list of the variables values */
	public String _getVariables(String _variablesNames) { return _simulation.getVariable(_variablesNames); }
	/** Clears the view and draws the initial drawable elements */
	public void _clearView() { if (_view!=null) _view.initialize(); }
	/** Resets the view: clears the elements and draws the initial drawable elements */
	public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }

	public void _onExit () {
		_external.quit();
		 _view.onExit();
	}
	/**
	 * Field initializers run before the constructor body, so this handler and all model fields
	 * exist before _simulation is built.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler (this);
	public double range=200;
	public double xmin=-range/2;
	public double xmax=range/2;
	public double ymin=-range/2;
	public double ymax=range/2;
	public double t=0;
	public double dt=0.05;
	public double size=range/40;
	public double size2=size/2;
	public double R=size/2;
	public double L=size*2;
	public double L2=2*L;
	public double vmin=size*5;
	public double x0=0;
	public double y0=0;
	public int npt=500;
	public int n2=400;
	public int n=n2;
	public double x[];
	public double y[];
	public double vx[];
	public double vy[];
	public double k=1;
	public double m=1;
	public double b=0.5;
	public double g=20;
	public double k2=100;
	public String l_play="play";
	public String l_pause="pause";
	public String l_reset="reset";
	public String l_init="initialize";
	public String label=l_play;
	public String l_step="step";
	public String l_boiling="heating";
	public boolean boiling=false;
	public double xa=xmin,xb=xmax/2,d=0,radius=size/2;
	public double TOLERANCE=0.001;
	public double PX[];
	public double PY[];
	public double cta=0,slop=0,b2=0;
	public double pi=Math.PI;
	public void _initialization1 () {
 for (int i=0;i<n2;i++) {
     // Picks the narrower of the top half-width -xa and the bottom half-width xb. The defaults
     // give xb=50, so x starts in (-50, 50), inside the container. A negative xa only flips the
     // sign of a symmetric range.
     x[i]=2*(xb>-xa ? xa :xb) * (Math.random()-0.5);
     y[i]=(ymax-ymin)*(Math.random()-0.5);
     vx[i]=range*(Math.random()-0.5);
     vy[i]=range*(Math.random()-0.5);
 }
 drag();
		// Starts playing after initialization if the simulation was paused.
		if (_isPaused()==true) playpause();
	}
	private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
		private org.opensourcephysics.numerics.RK4 __solver=null;
		private double __state[]=null;
		private double _x[];
		private double _y[];
		private double _vx[];
		private double _vy[];
		private double _t;
		_ODE_evolution1 () {
			initArrays ();
			resetSolver ();
		}
		private void initArrays () {
			// State layout is all x, then all y, then all vx, then all vy, then t last; with the
			// default n=400 that is 1+4*400 = 1601 slots, and every pack/unpack loop below must
			// keep this order.
			__state = new double[1+ x.length+ y.length+ vx.length+ vy.length];
			_x = new double[ x.length];
			_y = new double[ y.length];
			_vx = new double[ vx.length];
			_vy = new double[ vy.length];
			// During construction the solver does not exist yet; the constructor calls resetSolver
			// right after.
			if (__solver != null) resetSolver ();
		}
		private void checkArrays () {
			if ( x.length != _x.length) { initArrays (); return; }
			if ( y.length != _y.length) { initArrays (); return; }
			if ( vx.length != _vx.length) { initArrays (); return; }
			if ( vy.length != _vy.length) { initArrays (); return; }
		}
		void resetSolver () {
			int _i_=0;
			int _size_ = x.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  x[_j_];
			_size_ = y.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  y[_j_];
			_size_ = vx.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  vx[_j_];
			_size_ = vy.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  vy[_j_];
			__state[_i_++]=  t;
			__solver = new org.opensourcephysics.numerics.RK4 (this);
			__solver.initialize ( dt);
		}
		void step () {
			// reset creates new arrays, so buffers and solver are rebuilt whenever a length no
			// longer matches.
			checkArrays ();
			__solver.setStepSize ( dt);
			int _i_=0;
			int _size_ = x.length;
			// Reloads the fields each step so changes from constraints, dragging or sliders take
			// effect.
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  x[_j_];
			_size_ = y.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  y[_j_];
			_size_ = vx.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  vx[_j_];
			_size_ = vy.length;
			for (int _j_=0; _j_<_size_; _j_++) __state[_i_++] =  vy[_j_];
			__state[_i_++]=  t;
			__solver.step();
			_i_=0;
			_size_ = x.length;
			for (int _j_=0; _j_<_size_; _j_++)  x[_j_]= __state[_i_++];
			_size_ = y.length;
			for (int _j_=0; _j_<_size_; _j_++)  y[_j_]= __state[_i_++];
			_size_ = vx.length;
			for (int _j_=0; _j_<_size_; _j_++)  vx[_j_]= __state[_i_++];
			_size_ = vy.length;
			for (int _j_=0; _j_<_size_; _j_++)  vy[_j_]= __state[_i_++];
			t= __state[_i_++];
		}
		public double[] getState () { return __state; }
		/**
		 * Unpacks into the private copies _x, _y, _vx, _vy rather than the fields, because RK4
		 * evaluates rates at intermediate trial states while the fields must stay at the
		 * start-of-step values.
		 */
		public void getRate (double[] _state, double[] _rate) {
			int _i_=0;
			int _size_ = x.length;
			for (int _j_=0; _j_<_size_; _j_++)  _x[_j_]= _state[_i_++];
			_size_ = y.length;
			for (int _j_=0; _j_<_size_; _j_++)  _y[_j_]= _state[_i_++];
			_size_ = vx.length;
			for (int _j_=0; _j_<_size_; _j_++)  _vx[_j_]= _state[_i_++];
			_size_ = vy.length;
			for (int _j_=0; _j_<_size_; _j_++)  _vy[_j_]= _state[_i_++];
			_t= _state[_i_++];
			_i_=0;
			_size_ = x.length;
			for (int _j_=0; _j_<_size_; _j_++) _rate[_i_++] =  _ODE_evolution1_1 (_j_, _x, _y, _vx, _vy, _t);
			_size_ = y.length;
			for (int _j_=0; _j_<_size_; _j_++) _rate[_i_++] =  _ODE_evolution1_2 (_j_, _x, _y, _vx, _vy, _t);
			_size_ = vx.length;
			for (int _j_=0; _j_<_size_; _j_++) _rate[_i_++] =  _ODE_evolution1_3 (_j_, _x, _y, _vx, _vy, _t);
			_size_ = vy.length;
			for (int _j_=0; _j_<_size_; _j_++) _rate[_i_++] =  _ODE_evolution1_4 (_j_, _x, _y, _vx, _vy, _t);
			// t is integrated with rate 1, so each RK4 step advances it by exactly dt.
			_rate[_i_++]= 1;
		}
		private double _ODE_evolution1_1 (int _index_, double[] x, double[] y, double[] vx, double[] vy, double t) {
return vx[_index_];
		}
		private double _ODE_evolution1_2 (int _index_, double[] x, double[] y, double[] vx, double[] vy, double t) {
return vy[_index_];
		}
		private double _ODE_evolution1_3 (int _index_, double[] x, double[] y, double[] vx, double[] vy, double t) {
return getA(_index_,x,y,vx,true);
		}
		private double _ODE_evolution1_4 (int _index_, double[] x, double[] y, double[] vx, double[] vy, double t) {
// getA is called with x and y swapped so the same code yields the y component; gravity is
// subtracted, so getG's g=20 pulls down and its -10*g gives +200 upward inside the heating region.
return getA(_index_,y,x,vy,false)-getG( _index_ ,x,y);
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;
	public void _constraints1 () {
   double tolerance= TOLERANCE;
   for (int i=0;i<n;i++) {
        // Box walls flip a component only while the particle still moves outward, so a particle
        // slightly past a wall is not flipped back and forth on consecutive frames.
        if (x[i]+R>xmax && vx[i]>0) {
            vx[i]=-vx[i];
        } else if (x[i]-R<xmin && vx[i]<0) {
            vx[i]=-vx[i];
        }

        if (y[i]-R<ymin && vy[i]<0) {
            vy[i]=-vy[i];
        }
        // Collision with the slanted walls
        d= -slop*(y[i]-ymax) + (x[i]-xa);
        if (d< tolerance) { //collision
          x[i] +=radius;
          double ang=Math.atan2(vy[i],vx[i]);   //velocity angle
          double vang=Math.sqrt(vx[i]*vx[i]+vy[i]*vy[i]); //module
          // Mirrors the velocity direction about the wall direction cta, keeping speed; the nudge
          // of radius moves the particle back toward the inside.
          ang = 2*cta-ang;//reflect the angle
          vx[i]=vang*Math.cos(ang);
          vy[i]=vang*Math.sin(ang);
        } else {
          // Mirror of the left-wall test: zero on the line from (-xa, ymax) to (xb, ymin).
          d = -slop*(y[i]-ymax) - (x[i]+ xa); // -slop*y + slop*ymax -x -xa
          if (d< tolerance) { // collision
            x[i] -=radius;
            double ang=Math.atan2(vy[i],vx[i]);
            double vang=Math.sqrt(vx[i]*vx[i]+vy[i]*vy[i]);
            // The right wall's direction is -cta, so the reflection is about -cta.
            ang=-2*cta-ang;                             
            vx[i]=vang*Math.cos(ang);
            vy[i]=vang*Math.sin(ang);
          }
        }
 }
  // Keeps x0, y0 tracking particle 0, so drag0 moves it only when the view changes those values.
  x0=x[0];y0=y[0];
	} // end of _constraints1
	public void zh_tw () {
 l_play="\u013d\u02dd\u00A9\u0144";
 l_init="\u015E\u011B\u00A9l\u00A4\u0106";
 l_reset="\u00AD\u00AB\u0142]";
 l_pause="\u013d\u010C\u00B0\u00B1";
 l_step="\u00ABe\u00B6i\u00A4@\u00AE\u0107";
 l_boiling="\u0105\u010F\u00ACy(\u00A4U\u00A4\u010D\u00A4\u00A4\u00B6\u02c7\u0104[\u013d\u00F6)";
 // The labels were just replaced, so label must be re-pointed at the new l_play for playpause's
 // reference test to keep working.
 label=l_play;
 _initialize();
	} // end of zh_tw
	public void locale (String _strLocale) {
	if (_strLocale.equals("zh_tw")) zh_tw();
	}  	public void playpause () {
   // Compares references, so label must always be assigned l_play or l_pause itself, never an
   // equal string.
   if (label==l_play) {
    label=l_pause;   _play(); 
   } else {
    label=l_play;
    _pause();
   }
	} // end of playpause
	/**
	 * Scratch values shared by every getA call.
	 */
	double f,r,bf;
	/**
	 * Pair springs act only within 2L; closer than L they use the stiffer k2. The term
	 * (r-L)*(aa[j]-aa[i])/r is the aa-axis share of the force; with size=5, L=10, r=6 and k2=100,
	 * the magnitude is 400, pushing i away from j.
	 */
	public double getA( int i,double aa[],double bb[],double cc[],boolean p) {
     f=0;
     for( int j=0;j<n;j++) {
       if( j!=i) {
          r = Math.sqrt((aa[j]-aa[i])*(aa[j]-aa[i]) + (bb[j]-bb[i])*(bb[j]-bb[i]) );
             if( r<2*L)  {
               if (r<L) //closer than L => stiffer repulsive spring
                  f += k2*(r-L)*(aa[j]-aa[i])/r ;
               else
                  f += k*(r-L)*(aa[j]-aa[i])/r;
            }
       }
     }
     // Damping applies only to a velocity component above vmin (default 25), so slow particles are
     // never slowed further.
     if( Math.abs(cc[i])>vmin) bf=b*cc[i]; else bf=0;
	return ( f/m -bf);
	}
	public double getG(int i,double aa[],double bb[]) {
  // The heating region spans |x| < L and the bottom 3L, matching the region sizes 2L by 3L.
  if ( boiling && Math.abs(aa[i])<L && bb[i]<ymin+3*L) {
    return -10*g;
  } else
    return g;
	} // end of getG
	public void setV() {
  for (int i=0;i<n;i++) {
    vx[i]=range*(Math.random()-0.5);
    vy[i]=range*(Math.random()-0.5);
  }
	} // end of setV
	/**
	 * Recomputes corners, wall slope and angle; must run after any change to xa, xb, ymin or ymax,
	 * since the wall tests depend on slop and cta.
	 */
	public void drag ( ) { //define the corners of the container
  PX[0]=xa-size2;  PY[0]=ymax;  // 0--3
  PX[1]=-xb-size2; PY[1]=ymin;  // |  |
  PX[2]=xb+size2;  PY[2]=ymin;  // 1--2
  PX[3]=-xa+size2; PY[3]=ymax; // ordered counterclockwise
  slop=(xa+xb)/(ymax-ymin);
  // angle of the slanted walls
  cta=Math.atan2(ymax-ymin,(xa+xb));
  b2=ymax+size/Math.sin(cta);
	} // end of drag
	public void drag0 ( ) {
  x[0]=x0;y[0]=y0;
	} // end of drag0
	/**
	 * Keeps xa at or below -50, so the top half-width -xa is at least 50.
	 */
	public double _method_for_Sliderxa_maximum () {
		return xmin/2;
	}
	public void _method_for_Sliderxa_dragaction () {
		drag();  
	}
	public double _method_for_Sliderxb_minimum () {
		return xmax/2;
	}
	public void _method_for_Sliderxb_dragaction () {
		drag();  
	}
	public void _method_for_initialize_action () {
		_initialize();
	}
	public void _method_for_playpause_action () {
		playpause();
	}
	/**
	 * Wall angle in degrees, about 104 with the defaults.
	 */
	public double _method_for_Sliderk_variable () {
		return cta*180/pi;
	}
	public double _method_for_SliderL_maximum () {
		return 20*size;
	}
	public double _method_for_Slidervmax_maximum () {
		return range/2;
	}
	public void _method_for_Slidervmax_dragaction () {
		setV();
	}
	public double _method_for_Slidersize_maximum () {
		return range/10;
	}
	public double _method_for_DrawingPanel_minimumX () {
		return xmin-size*2;
	}
	public double _method_for_DrawingPanel_maximumX () {
		return xmax+size*2;
	}
	public double _method_for_base_sizex () {
		return xmax-xmin+3*size;
	}
	public double _method_for_base_sizey () {
		return ymax-ymin;
	}
	public double _method_for_region_sizex () {
		return 2*L;
	}
	public double _method_for_region_sizey () {
		return 3*L;
	}
	public void _method_for_Particle_dragaction () {
		drag0();
	}
	/**
	 * Derived values follow range, so range is set first. The ODE object is created last because
	 * it sizes itself from x, y, vx, vy and reads t and dt.
	 */
	public synchronized void reset () {
		range=200;
		xmin=-range/2;
		xmax=range/2;
		ymin=-range/2;
		ymax=range/2;
		t=0;
		dt=0.05;
		size=range/40;
		size2=size/2;
		R=size/2;
		L=size*2;
		L2=2*L;
		vmin=size*5;
		x0=0;
		y0=0;
		npt=500;
		n2=400;
		n=n2;
		x = new double[n];
		for(int i=0;i<n;i++) x[i]=0;
		y = new double[n];
		for(int i=0;i<n;i++) y[i]=0;
		vx = new double[n];
		for(int i=0;i<n;i++) vx[i]=0;
		vy = new double[n];
		for(int i=0;i<n;i++) vy[i]=0;
		k=1;
		m=1;
		b=0.5;
		g=20;
		k2=100;
		l_play="play";
		l_pause="pause";
		l_reset="reset";
		l_init="initialize";
		label=l_play;
		l_step="step";
		l_boiling="heating";
		boiling=false;
		xa=xmin;
		xb=xmax/2;
		d=0;
		radius=size/2;
		TOLERANCE=0.001;
		PX = new double[4];
		for(int i=0;i<4;i++) PX[i]=0;
		PY = new double[4];
		for(int i=0;i<4;i++) PY[i]=0;
		cta=0;
		slop=0;
		b2=0;
		pi=Math.PI;
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	/**
	 * The solver is reset after initialization so it starts from the new positions.
	 */
	public synchronized void initialize () {
		_initialization1 ();
		_resetSolvers ();
	}
	public synchronized void step () {
		_ODEi_evolution1.step ();
	}
	public synchronized void update () {
		_constraints1 ();
	}

	// Initialize Solvers
	public void _resetSolvers () {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
	public void _resetIC () { _resetSolvers(); } // alias

	public String _externalInitCommand (String _name) { StringBuffer _value = new StringBuffer();
		return _value.toString ();
	}
	public synchronized void _externalSetValues (final boolean _update, final ExternalApp _theApp) {}
	public synchronized void _externalGetValues (final boolean _update, final ExternalApp _theApp) {}
	/**
	 * Pulls external values first, then updates so constraints see them.
	 */
	public synchronized void _externalGetValuesAndUpdate (final boolean _update, final ExternalApp _theApp) {
		_externalGetValues (_update,_theApp);
		_simulation.update();
	}

} // End of the lorriTro_2 class
