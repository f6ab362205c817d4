package melvavia;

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

/**
 * melvavia_2 is an EJS simulation
 */

public class melvavia_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public melvaviaSimulation _simulation = null;

/** The view class. */
 public melvaviaView _view = null;

/** The model class. */
 public melvavia_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   // The instance is not kept; the simulation and view it builds keep it reachable.
   new melvavia_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  public melvavia_2(String[] args) {
   // No name, frame, codebase or applet, so _getParameter reads from args and _isApplet is false.
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  public melvavia_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
 {
  __theArguments = args;
  __theApplet = _applet;
  // intended to make '.' the decimal separator
  NumberFormat _format = NumberFormat.getInstance();
  if (_format instanceof DecimalFormat) {
    DecimalFormat _myformat = (DecimalFormat)_format; 
    _myformat.getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  // The simulation constructor already stores itself and the view in these fields and runs
  // reset(), so state, arrays and solver exist once it returns.
  _simulation = new melvaviaSimulation(this,_name,_frame,codeBase);
  _view = (melvaviaView) _simulation.getView();
 }

/**
 * Gets the view.
 * @return the view
 */
 public View getView() {return _view;}

/**
 * Gets the simulation.
 * @return the simulation
 */
 public Simulation getSimulation() {return _simulation;}

/**
 * Gets the applet.
 * @return the applet
 */
 public LauncherApplet _getApplet() {return __theApplet;}
 
 public void _play() {_simulation.play();}
 public void _pause() {_simulation.pause();}
 public void _step() {_simulation.step();}
 public void _setFPS(int fps) {_simulation.setFPS(fps);}
 public void _setDelay(int delay) {_simulation.setDelay(delay);}
 /**
  * The init method, if any, runs after the reset so it sees the fresh state.
  */
 public void _reset() {_external.reset();_simulation.reset(); if(__initMethod!=null) {__initMethod.invoke(0,this);}}
 /**
  * Like _reset, it resets the external apps first, but it keeps the current variable values and
  * runs no init method.
  */
 public void _initialize() {_external.reset();_simulation.initialize();}

  public void _alert(String _anchor,String _title, String _msg) {
    if (_view!=null) {
      // With a view the dialog is placed over the named element; without one it falls back to the
      // simulation's parent component.
      JOptionPane.showMessageDialog(_view.getVisual(_anchor),
                                                        _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title,JOptionPane.INFORMATION_MESSAGE);
    }
  }
  public void _print(String _msg) {
    if (_view!=null) {
      _view.print(_msg);
    } else {
      System.out.print(_msg);
    }
  }
  public void _println(String _msg) {
    if (_view!=null) {
      _view.println(_msg);
    } else {
      System.out.println(_msg);
    }
  }
  public void _println() {
    if (_view!=null) {
      _view.println();
    } else {
      System.out.println();
    }
  }
  public void _clearMessages() { if(_view!=null)  _view.clearMessages(); }
  public String _format(double _x,String _fmt) {
    // A new DecimalFormat is built on each call, so _fmt can differ between calls.
    return new java.text.DecimalFormat(_fmt).format(_x);
  }
  public String _getParameter(String _name) {
    // An applet's parameters take precedence; the command-line arguments are never read when an
    // applet is set.
    if (__theApplet!=null) { // applet
      return __theApplet.getParameter(_name);
    }
    if (__theArguments==null) return null; // no arguments were defined
    for (int _i=0;_i<__theArguments.length;_i++) {
      // Options are read as "-name value" pairs; a flag that comes last with no value gives null.
      if (__theArguments[_i].equals("-"+_name)) {
        if (_i+1<__theArguments.length) {
          return __theArguments[_i+1];
        }
        break;
      }
    }
    return null;
  }

  /** Returns the arguments passed into the program in the command line. */
  public String[] _getArguments() { return __theArguments; }
  /** Return value for variable isPlaying. */
  public boolean _isPlaying() {return _simulation.isPlaying();}
  /** Return value for variable isPaused. */
  public boolean _isPaused() {return _simulation.isPaused();}
  /** Return value for variable isApplet. */
  public boolean _isApplet() {return (__theApplet!=null);}
  /** Sets the value of the parent pathname. */
  public void _setParentComponent(String path) {_simulation.setParentComponent(path);}
  /** Saves an image of the given element to a file. */
  public boolean _saveImage(String fileName,String elementName) {return _simulation.saveImage(fileName,elementName);}
  /** Sets the path to save current state. */
  public boolean _saveState(String savePath) { return _simulation.saveState(savePath); }
  /** Sets the path and variables to save. */
  public boolean _saveVariables(String savePath,String varNames) {
      return _simulation.saveVariables(savePath,varNames);
   }
  /** Sets the path and variables to save. */
  public boolean _saveVariables(String savePath,ArrayList varNames) {
      return _simulation.saveVariables(savePath, varNames);
   }
  /** Saves a text to a file. */
  public boolean _saveText(String savePath, String text) {
      return _simulation.saveText(savePath,text);
   }
  /** Sets the path to save a StringBuffer. */
  public boolean _saveText(String savePath, StringBuffer sb) {
      return _simulation.saveText(savePath,sb);
   }
  /** Sets the path to restore current state. */
  public boolean _readState(String savePath) { return _simulation.readState(savePath); }
  /** Sets the path and variables to restore. */
  public boolean _readVariables(String savePath,String varNames) {
      return _simulation.readVariables(savePath,(java.net.URL) null,varNames);
   }
  /** Sets the path and variables to restore. */
  public boolean _readVariables(String savePath, ArrayList varNames) {
    return  _simulation.readVariables(savePath,(java.net.URL) null,varNames);
   }
  /** Reads a text from a file. */
  public String _readText(String savePath) {
    return _simulation.readText(savePath); 
   }
  /** Sets variables from a text. */
  public boolean _setVariables(String modelName,String inputText,String savedVar) {
    return _simulation.setVariables(modelName,inputText,savedVar);
   }
  /** Sets variables from assignments: 'name'= value; 'name1' = value1; .... */
  public boolean _setVariables(String assignments) {
    return _simulation.setVariables(assignments);
   }
  /** Returns a variable. */
  public String _getVariables(String variable) {
    return _simulation.getVariable(variable);
   }
/** Clears the view */
   public void _clearView() { if(_view!=null) _view.initialize(); }
/** Resets the view */
   public void _resetView() { if(_view!=null) { _view.reset(); _view.initialize(); } }

/** Override this method to perform some actions before the application exits. Remember to call super._onExit(). */
   public void _onExit() { _external.quit(); _view.onExit(); }

/** Resets the IC to the initial state */
   public void _resetSolvers() { _ODEi_evolution1.resetSolver(); _external.resetIC();}
/** Resets the IC to the initial state */
   public void _resetIC() { _resetSolvers(); }
/** Override this to change initialization commands sent to external simulations */

  public String _externalInitCommand(String _datasetName) {
    // Always empty, so no initialization command is sent to external apps.
    StringBuffer _externalCommand = new StringBuffer();
      return _externalCommand.toString();
  }
/** Override this to set values into external simulations */
  public synchronized void _externalSetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations without perform any step */
  public synchronized void _externalGetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations perform update afterwards */
  public synchronized void _externalGetValuesAndUpdate(boolean init, ExternalApp external) {
    // The update afterwards runs _constraints1, so qm and the field at the particle follow the
    // values just read.
    _externalGetValues(init, external); _simulation.update();
  }
//-------------------------------------------------
// U S E R  P R O G R A M
//-------------------------------------------------

 public MethodWithOneParameter __initMethod = null;

 /**
  * Built at field initialization and used by _reset, _initialize, _resetSolvers and _onExit.
  */
 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

    // ****** User code begins here ******

// define range
	public double range=200.0; 
	/**
	 * Bounds follow range: -100 to 100 on each axis; reset() repeats these formulas, so change
	 * both together.
	 */
	public double xmin=-range/2, xmax=range/2; 
	public double ymin=-range/2, ymax=range/2; 
	public double zmin=-range/2, zmax=range/2; 
	public double t=0; 
	public double dt=0.05; 
	/**
	 * 200/50 = 4.
	 */
	public double size=range/50.0; 
	public double stroke=2; 
	public int npt=2000; 

// define menu
	public String l_play="play"; 
	public String l_pause="pause"; 
	public String l_reset="reset"; 
	public String l_init="initialize"; 
	public String label="play"; 
	public String l_step="step"; 
	public String l_showbf="B field"; 

// slider range for the radius R and the position Y2 of the second coil
	public double min=range/20; 
	public double max=range/2; 

// charged particle
	public double x=0, y=0, z=0; 
	public double vx=20, vy=5, vz=0; 
	public double q=1, m=1; 
	/**
	 * getRate uses qm, not q and m; _constraints1 recomputes it on each update.
	 */
	public double qm=q/m; 
	public double bx=0, by=0, bz=0;	// field at the particle 
	/**
	 * 200/4 = 50; the velocity sliders span -50 to 50 through the minimum methods below.
	 */
	public double vmax=range/4; 

// two current loops of radius R in the planes y=Y1 and y=Y2 (Helmholtz spacing at start)
	public int n=61;	// points of the closed outline, the last one repeats the first 
	/**
	 * Allocated in reset() with length n; changing n needs new arrays before setcoil runs.
	 */
	public double[] PX; 
	public double[] PZ; 
	public double R=50; 
	/**
	 * For R=50 the loops sit at y=-25 and y=25, a spacing of 50.
	 */
	public double Y1=-R/2; 
	public double Y2=R/2; 
	public double bcst=10;	// Biot-Savart constant (mu0*I/4pi) 

// field map on an nb x nb x nb grid: x,y,z, bx,by,bz, |B|
	public int nb=7; 
	/**
	 * Allocated in reset() as nb x nb x nb x 7, so 343 grid points for nb=7.
	 */
	public double[][][][] bf; 

	public void _initialization1() { 
		t=0; 
		// The outline is set before calfield, since field() reads PX and PZ.
		setcoil(); 
		calfield(); 
	}

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		/**
		 * x, y, z, vx, vy, vz and t; time is the last component with rate 1, so the solver
		 * advances it.
		 */
		private double[] __state = new double[7];
		private double[] _b = new double[3];

		_ODE_evolution1(){
			resetSolver();
		}

		void resetSolver() {
			pack();
			// A new RK4 discards any earlier solver state and starts from the freshly packed
			// values.
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		private void pack() {
			__state[0]=x; __state[1]=y; __state[2]=z; 
			__state[3]=vx; __state[4]=vy; __state[5]=vz; 
			__state[6]=t; 
		}
		void step() {
			// The state is packed from the fields on every step, so positions and velocities set
			// with the sliders while paused are taken up by the next step.
			pack();
			// Set on every step, so a change to dt is taken up at once.
			__solver.setStepSize(dt);
			__solver.step();
			x=__state[0]; y=__state[1]; z=__state[2]; 
			vx=__state[3]; vy=__state[4]; vz=__state[5]; 
			t=__state[6]; 
		}
		public double[] getState() {
			return __state;
		}
		public void getRate(double[] state, double[] rate) {
			// _b is a scratch buffer owned by this solver; _constraints1 uses its own array.
			field(state[0],state[1],state[2],_b); 
			rate[0]=state[3]; 
			rate[1]=state[4]; 
			rate[2]=state[5]; 
			// Lorentz force of the magnetic field only: dv/dt = (q/m) v x B
			rate[3]=qm*(state[4]*_b[2]-state[5]*_b[1]); 
			rate[4]=qm*(state[5]*_b[0]-state[3]*_b[2]); 
			rate[5]=qm*(state[3]*_b[1]-state[4]*_b[0]); 
			rate[6]=1.0; 
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;

	public void _constraints1() {
		qm=q/m; 
		double[] b=new double[3]; 
		field(x,y,z,b); 
		bx=b[0]; by=b[1]; bz=b[2]; 
	}

	public void playpause(){
		// Compares by reference; label is only ever assigned from l_play or l_pause.
		if(label==l_play){ 
			label=l_pause; 
			_play(); 
		} else { 
			label=l_play; 
			_pause(); 
		} 
	}

	// outline of the loops: n points on the circle of radius R in the x-z plane
	public void setcoil(){
		for(int i=0;i<n;i++){ 
			// The angle runs from 0 at i=0 to 2*pi at i=n-1, so the last point repeats the first;
			// n must be at least 2.
			double c=2*Math.PI*i/(n-1); 
			PX[i]=R*Math.cos(c); 
			PZ[i]=R*Math.sin(c); 
		}
	}

	// B at (px,py,pz): Biot-Savart sum over the segments of both loops, same current sense
	public void field(double px,double py,double pz,double[] b){
		// Zeroed first because loop() only adds to b.
		b[0]=(b[1]=(b[2]=0)); 
		loop(px,py,pz,Y1,b); 
		loop(px,py,pz,Y2,b); 
	}

	void loop(double px,double py,double pz,double yc,double[] b){
		// Each segment joins points i-1 and i and is taken at its midpoint; both loops share the
		// same PX and PZ.
		for(int i=1;i<n;i++){ 
			double dx=PX[i]-PX[i-1], dz=PZ[i]-PZ[i-1]; 
			double xs=px-(PX[i]+PX[i-1])/2, ys=py-yc, zs=pz-(PZ[i]+PZ[i-1])/2; 
			double r=Math.sqrt(xs*xs+ys*ys+zs*zs); 
			// A point at a segment midpoint gives r=0 and an infinite term.
			double r3=bcst/(r*r*r); 
			// dl x r / r^3 with dl=(dx,0,dz)
			b[0]+=(-dz*ys)*r3; 
			b[1]+=(dz*xs-dx*zs)*r3; 
			b[2]+=(dx*ys)*r3; 
		}
	}

	// field map: arrows of the grid spacing in length along B, |B| in the last slot
	public void calfield(){
		// d = 200/6, about 33.3, so the grid runs from -100 to 100 inclusive; nb must be at least
		// 2.
		double d=range/(nb-1); 
		double[] b=new double[3]; 
		for(int i=0;i<nb;i++) for(int j=0;j<nb;j++) for(int k=0;k<nb;k++){ 
			double[] f=bf[i][j][k]; 
			f[0]=xmin+d*i; 
			f[1]=ymin+d*j; 
			f[2]=zmin+d*k; 
			field(f[0],f[1],f[2],b); 
			// b2 holds |B|, not its square; where it is 0 the arrow components below are NaN.
			double b2=Math.sqrt(b[0]*b[0]+b[1]*b[1]+b[2]*b[2]); 
			// Each arrow has length d whatever the field strength; the strength itself goes in
			// f[6].
			f[3]=b[0]*d/b2; 
			f[4]=b[1]*d/b2; 
			f[5]=b[2]*d/b2; 
			f[6]=b2; 
		}
	}

	public void zh_tw(){
		// Traditional Chinese Locale
		l_play="\u013d\u02dd\u00a9\u0144"; 
		l_reset="\u00ad\u00ab\u0142]"; 
		l_pause="\u013d\u010c\u00b0\u00b1"; 
		l_init="\u015e\u011b\u00a9l\u00a4\u0106"; 
		// label is set to the new l_play object, since playpause compares by reference.
		label=l_play; 
		_initialize(); 
	}

	public void locale(String lang){
		// lang must not be null.
		if(lang.equals("zh_tw")){
			zh_tw();
		}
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

	public void _method_for_SliderR_dragaction() { 
		// setcoil depends only on R, calfield also on Y1 and Y2, so both are rerun after either
		// slider moves.
		setcoil(); 
		calfield();
	}

	public void _method_for_SliderZ_dragaction() { 
		setcoil(); 
		calfield();
	}

	public double _method_for_Slidervx_minimum() { 
		// The velocity sliders are symmetric about 0, from -vmax to the maximum set in the view.
		return -vmax;
	}

	public double _method_for_Slidervy_minimum() { 
		return -vmax;
	}

	public double _method_for_Slidervz_minimum() { 
		return -vmax;
	}

    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
	range=200.0; 
	xmin=-range/2; xmax=range/2; 
	ymin=-range/2; ymax=range/2; 
	zmin=-range/2; zmax=range/2; 
	t=0; 
	dt=0.05; 
	size=range/50.0; 
	stroke=2; 
	npt=2000; 
	l_play="play"; 
	l_pause="pause"; 
	l_reset="reset"; 
	l_init="initialize"; 
	label="play"; 
	l_step="step"; 
	l_showbf="B field"; 
	min=range/20; 
	max=range/2; 
	x=0; y=0; z=0; 
	vx=20; vy=5; vz=0; 
	q=1; m=1; 
	qm=q/m; 
	bx=0; by=0; bz=0; 
	vmax=range/4; 
	n=61; 
	// The arrays are sized from n here, after n is set.
	PX=new double[n]; 
	PZ=new double[n]; 
	R=50; 
	Y1=-R/2; 
	Y2=R/2; 
	bcst=10; 
	nb=7; 
	// The last dimension of 7 holds x, y, z, the three arrow components and |B|.
	bf=new double[nb][nb][nb][7]; 
	// Built last, so its pack() reads the values set above.
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  // The coil and field map are rebuilt before the solver reset, which then packs t=0 and the
  // current particle state.
  _initialization1();
  _resetSolvers();
}

/** Perform one computation step. */
 public synchronized void step() {  
  _ODEi_evolution1.step();
}

/** Updates the displayed variables. */
 public synchronized void update() { 
  // Only the constraints run here; the field at the particle shown in bx, by, bz comes from this.
  _constraints1();
}

} // End of class melvavia_2
