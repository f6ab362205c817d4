package ralnolix;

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

/**
 * ralnolix_2 is an EJS simulation
 */

public class ralnolix_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public ralnolixSimulation _simulation = null;

/** The view class. */
 public ralnolixView _view = null;

/** The model class. */
 public ralnolix_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   new ralnolix_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  /**
   * Runs as an application: no name, parent frame, code base or applet.
   */
  public ralnolix_2(String[] args) {
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  /**
   * The arguments and applet are stored before the simulation is built, so parameter lookups work
   * from then on. The view is fetched from the simulation after it is created.
   */
  public ralnolix_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
 {
  __theArguments = args;
  __theApplet = _applet;
  // intended to make '.' the decimal separator
  NumberFormat _format = NumberFormat.getInstance();
  if (_format instanceof DecimalFormat) {
    DecimalFormat _myformat = (DecimalFormat)_format; 
    _myformat.getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  _simulation = new ralnolixSimulation(this,_name,_frame,codeBase);
  _view = (ralnolixView) _simulation.getView();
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
  * Resets the external handler before initializing. Unlike _reset(), the init method is not
  * invoked here.
  */
 public void _initialize() {_external.reset();_simulation.initialize();}

  public void _alert(String _anchor,String _title, String _msg) {
    if (_view!=null) {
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
    return new java.text.DecimalFormat(_fmt).format(_x);
  }
  /**
   * When running as an applet, only applet parameters are read and the command-line arguments are
   * ignored.
   */
  public String _getParameter(String _name) {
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
        // Only the first occurrence of the flag counts; a later repeat is never reached.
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
    StringBuffer _externalCommand = new StringBuffer();
      return _externalCommand.toString();
  }
/** Override this to set values into external simulations */
  public synchronized void _externalSetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations without perform any step */
  public synchronized void _externalGetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations perform update afterwards */
  public synchronized void _externalGetValuesAndUpdate(boolean init, ExternalApp external) {
    // The values are pulled first so that update() and the constraints see them.
    _externalGetValues(init, external); _simulation.update();
  }
//-------------------------------------------------
// U S E R  P R O G R A M
//-------------------------------------------------

 public MethodWithOneParameter __initMethod = null;

 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

    // ****** User code begins here ******

// define range
	public double range=20.0; 
	/**
	 * Field initializers run in order, so range2, the limits and the sizes are taken from range
	 * once. reset() recomputes them in the same order. With range=20: x in [-20,20], y in
	 * [-10,10], size≈0.667, size3=2, hmax=2.5.
	 */
	public double range2=range/2; 
	public double xmin=-range, xmax=range; 
	public double ymin=-range2, ymax=range2; 
	public double t=0; 
	public double dt=0.05; 
	public double size=range/30;	// ball and launcher width 
	public double size2=size/3;	// spring radius 
	public double size3=range/10;	// cart 
	public double size32=size3/2; 
	public double zero=0; 
	public double ascale=0.5;	// length of the acceleration arrows per m/s^2 

// define menu
	public String label="play"; 
	public String l_play="play"; 
	public String l_pause="pause"; 
	public String l_reset="reset"; 
	public String l_init="initialize"; 
	public String l_vi="vi=0.0 m/s"; 
	public String l_jump="jump"; 
	public String l_show="show:"; 

// incline: from (xmin,yp) down to (xmax,yp2); cta its angle, sc and cs its sine and cosine
	public double yp=0; 
	/**
	 * With ymin=-10 this gives yp2=-9, so the incline drops 9 over a run of 40.
	 */
	public double yp2=ymin+1; 
	public double[] X; 
	public double[] Y; 
	public double cta=0, sc=0, cs=1; 
	public double g=9.8; 
	public double gx=0, gy=0;	// gravity along the incline 

// cart (centre x,y) with the launcher: box of height hmax, spring (sx,sy) compressed by h, constant k
	public double x=0, y=0; 
	public double v0=2;	// start speed along the incline 
	public double vx=0, vy=0; 
	public double ax=0, ay=0; 
	public double hmax=range/8; 
	public double h=0.5; 
	public double k=5; 
	public double m=0.02;	// mass of the ball 
	/**
	 * From the rule above, vh=h*sqrt(k/m). With h=0.5, k=5 and m=0.02 this is 0.5*sqrt(250)≈7.91
	 * m/s.
	 */
	public double vh=0;	// launch speed from the spring: m vh^2 = k h^2 
	public double sx=0, sy=0; 

// ball: stage 0 riding, 1 flying, 2 landed
	public double x2=0, y2=0; 
	public double vx2=0, vy2=0; 
	public double ax2=0, ay2=0; 
	public double stage=0; 

	/**
	 * incline() must run first, because slope(), cs and sc depend on it. seat() must run last,
	 * because it places the ball from the cart's final x, y, vx and vy. With the defaults, x=-18,
	 * cs=40/41 and sc=-9/41, which gives y≈-0.45+1.025 and a velocity of (1.95,-0.44) down the
	 * slope.
	 */
	public void _initialization1() { 
		t=0; 
		stage=0; 
		incline(); 
		x=xmin+size3; 
		// A half-height of size32 measured perpendicular to the incline is size32/cs measured
		// vertically.
		y=slope(x)+size32/cs; 
		vx=v0*cs; 
		vy=v0*sc; 
		seat(); 
	}

	private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
		/**
		 * The state is cart x, y, vx, vy, then ball x2, y2, vx2, vy2, then t.
		 */
		private double[] __state = new double[9];

		_ODE_evolution1(){
			resetSolver();
		}

		void resetSolver() {
			// Packs the current fields first, so the new solver starts from them.
			pack();
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}
		private void pack() {
			__state[0]=x; __state[1]=y; __state[2]=vx; __state[3]=vy; 
			__state[4]=x2; __state[5]=y2; __state[6]=vx2; __state[7]=vy2; 
			__state[8]=t; 
		}
		void step() {
			// Repacks every step, because seat() and the constraints overwrite these fields
			// between steps.
			pack();
			__solver.setStepSize(dt);
			__solver.step();
			x=__state[0]; y=__state[1]; vx=__state[2]; vy=__state[3]; 
			x2=__state[4]; y2=__state[5]; vx2=__state[6]; vy2=__state[7]; 
			t=__state[8]; 
		}
		public double[] getState() {
			return __state;
		}
		public void getRate(double[] state, double[] rate) {
			// the cart slides down the frictionless incline, the ball flies freely or rides with it
			rate[0]=state[2]; rate[1]=state[3]; rate[2]=ax; rate[3]=ay; 
			rate[4]=state[6]; rate[5]=state[7]; rate[6]=ax2; rate[7]=ay2; 
			rate[8]=1.0; 
		}
	}
	/**
	 * This is created in reset(). It stays null until then, so _resetSolvers() or step() called
	 * before reset() would throw.
	 */
	private _ODE_evolution1 _ODEi_evolution1;

	public void _constraints1() {
		zero=0; 
		ax=gx; 
		ay=gy; 
		if(stage==1){ 
			ax2=0; 
			ay2=-g; 
			// lands when it comes back down onto the top of the extended spring
			double q=(x2-baseX())*(-sc)+(y2-baseY())*cs; 
			if(q<=hmax-size/2 && (vx2-vx)*(-sc)+(vy2-vy)*cs<0) stage=2; 
		}
		// In stages 0 and 2 the ball is locked to the spring, and its integrated values are
		// overwritten.
		if(stage!=1) seat(); 
		// the run stops when the cart reaches the foot of the incline
		if(x+size32>=xmax && label==l_pause) playpause(); 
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

	// incline through (xmin,yp) and (xmax,yp2) and the gravity along it
	public void incline(){ 
		// The polygon runs top-left, top-right, bottom-right, bottom-left. X and Y must already
		// hold four entries, which reset() allocates.
		X[0]=xmin; Y[0]=yp; 
		X[1]=xmax; Y[1]=yp2; 
		X[2]=xmax; Y[2]=ymin; 
		X[3]=xmin; Y[3]=ymin; 
		// xmax>xmin, so the angle lies in (-π/2,π/2) and cs>0. The divisions by cs elsewhere rely
		// on this.
		cta=Math.atan2(yp2-yp,xmax-xmin); 
		sc=Math.sin(cta); 
		cs=Math.cos(cta); 
		// This is g*sin(cta) along the slope direction (cs,sc). With the defaults it gives
		// (≈2.10,≈-0.47), of magnitude g*9/41≈2.15.
		gx=-g*sc*cs; 
		gy=-g*sc*sc; 
	}

	public double slope(double px){ 
		// This is a straight line through both ends of the incline. It is not clamped outside
		// [xmin,xmax].
		return yp+(px-xmin)*(yp2-yp)/(xmax-xmin); 
	}

	// bottom of the launcher, where the spring is fixed; the launcher axis is the normal (-sc,cs)
	public double baseX(){ 
		// The base is half the launcher height back along the axis (-sc,cs) from the launcher
		// centre.
		return x+sc*hmax/2; 
	}

	public double baseY(){ 
		return _method_for_box_y()-cs*hmax/2; 
	}

	// the spring (compressed by h until the jump) and the ball on top of it, moving with the cart
	public void seat(){ 
		// The spring length is hmax less the ball's diameter, shortened by h only while stage is
		// 0. With the defaults this is 2.5-0.667-0.5≈1.33 before the jump and ≈1.83 after it. The
		// ball's centre sits size/2 beyond the spring tip.
		double l=hmax-size-(stage==0 ? h : 0); 
		sx=-sc*l; 
		sy=cs*l; 
		x2=baseX()+sx-sc*size/2; 
		y2=baseY()+sy+cs*size/2; 
		vx2=vx; 
		vy2=vy; 
		ax2=ax; 
		ay2=ay; 
	}

	public void zh_tw(){
		// Traditional Chinese Locale
		l_play="\u013d\u02dd\u00a9\u0144"; 
		l_reset="\u00ad\u00ab\u0142]"; 
		l_pause="\u013d\u010c\u00b0\u00b1"; 
		l_init="\u015e\u011b\u00a9l\u00a4\u0106"; 
		// label is reassigned to the new l_play, so the reference comparison in playpause() still
		// matches. reset() restores the English labels.
		label=l_play; 
		_initialize(); 
	}

	public void locale(String lang){
		// Only "zh_tw" changes anything. A null lang throws.
		if(lang.equals("zh_tw")){
			zh_tw();
		}
	}

	public void _method_for_Vxi_dragaction() { 
		// Only the cart is changed here. The ball picks up the new velocity at the next
		// _constraints1 while stage is not 1.
		vx=v0*cs; 
		vy=v0*sc; 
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

	// the spring's energy k h^2/2 becomes the ball's m vh^2/2; the ball leaves along the launcher
	// axis with vh on top of the cart's velocity
	public void _method_for_jump_action() { 
		// The jump happens at most once until stage returns to 0.
		if(stage!=0) return; 
		vh=h*Math.sqrt(k/m); 
		stage=1; 
		// seat() runs after stage=1, so the spring is drawn extended and the ball starts at its
		// tip. The velocity lines below then override what seat() copied. With the defaults, vh
		// adds about (1.74,7.71) to the cart's velocity.
		seat(); 
		vx2=vx-sc*vh; 
		vy2=vy+cs*vh; 
		ax2=0; 
		ay2=-g; 
	}

	// a new height of the incline: the cart stays at its x on the new slope with its speed
	public void _method_for_yp_dragaction() { 
		// The speed is kept but redirected along the new slope. Its sign is lost, so the cart
		// always moves down the slope.
		double v=Math.sqrt(vx*vx+vy*vy); 
		incline(); 
		y=slope(x)+size32/cs; 
		vx=v*cs; 
		vy=v*sc; 
	}

	public double _method_for_Vxi_maximum() { 
		return range/2;
	}

	// the launcher stands on the cart, on the vertical through its centre
	public double _method_for_box_y() { 
		// The box centre sits (size32+hmax/2) perpendicular to the incline above the cart centre,
		// divided by cs to get a vertical offset.
		return y+(size32+hmax/2)/cs;
	}

	public double _method_for_Spring_x() { 
		return baseX();
	}

	public double _method_for_Spring_y() { 
		return baseY();
	}

	public double _method_for_yp_minimum() { 
		// yp may not go below yp2, so the incline never rises to the right (sc≤0).
		return yp2;
	}

	public double _method_for_yp_maximum() { 
		return ymax/2;
	}

    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
	// Derived values are recomputed after range, and X and Y are allocated before any incline()
	// call.
	range=20.0; 
	range2=range/2; 
	xmin=-range; xmax=range; 
	ymin=-range2; ymax=range2; 
	t=0; 
	dt=0.05; 
	size=range/30; 
	size2=size/3; 
	size3=range/10; 
	size32=size3/2; 
	zero=0; 
	ascale=0.5; 
	label="play"; 
	l_play="play"; 
	l_pause="pause"; 
	l_reset="reset"; 
	l_init="initialize"; 
	l_vi="vi=0.0 m/s"; 
	l_jump="jump"; 
	l_show="show:"; 
	yp=0; 
	yp2=ymin+1; 
	X=new double[4]; 
	Y=new double[4]; 
	cta=0; sc=0; cs=1; 
	g=9.8; 
	gx=0; gy=0; 
	x=0; y=0; 
	v0=2; 
	vx=0; vy=0; 
	ax=0; ay=0; 
	hmax=range/8; 
	h=0.5; 
	k=5; 
	m=0.02; 
	vh=0; 
	sx=0; sy=0; 
	x2=0; y2=0; 
	vx2=0; vy2=0; 
	ax2=0; ay2=0; 
	stage=0; 
	// The solver is built last, so its constructor packs the freshly reset fields.
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  _initialization1();
  // The solvers are rebuilt after the initial state is set, so they start from it.
  _resetSolvers();
}

/** Perform one computation step. */
 public synchronized void step() {  
  _ODEi_evolution1.step();
}

/** Updates the displayed variables. */
 public synchronized void update() { 
  _constraints1();
}

} // End of class ralnolix_2
