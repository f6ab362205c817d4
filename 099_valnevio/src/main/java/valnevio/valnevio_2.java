package valnevio;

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
 * valnevio_2 is an EJS simulation
 */

public class valnevio_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public valnevioSimulation _simulation = null;

/** The view class. */
 public valnevioView _view = null;

/** The model class. */
 public valnevio_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   new valnevio_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  /**
   * Command-line entry with no name, frame, codebase or applet, so _getParameter reads only the
   * "-name value" pairs in args.
   */
  public valnevio_2(String[] args) {
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  public valnevio_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
 {
  __theArguments = args;
  __theApplet = _applet;
  // intended to make '.' the decimal separator
  NumberFormat _format = NumberFormat.getInstance();
  if (_format instanceof DecimalFormat) {
    DecimalFormat _myformat = (DecimalFormat)_format; 
    _myformat.getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  // The simulation constructor assigns _simulation and _view itself; _view is read back here with
  // its concrete view type.
  _simulation = new valnevioSimulation(this,_name,_frame,codeBase);
  _view = (valnevioView) _simulation.getView();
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
  * External apps are reset before the simulation, as in _reset, but no init method is invoked
  * here.
  */
 public void _initialize() {_external.reset();_simulation.initialize();}

  /**
   * The dialog is anchored on the named view element when a view exists, otherwise on the
   * simulation's parent component.
   */
  public void _alert(String _anchor,String _title, String _msg) {
    if (_view!=null) {
      JOptionPane.showMessageDialog(_view.getVisual(_anchor),
                                                        _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title,JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Output goes to the view's message area when a view exists, otherwise to standard output.
   */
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
    // Values are read first so that the update which follows shows them.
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
	 * Field initializers run in text order, so range must come before everything derived from it:
	 * xmin=-10, xmax=10, ymin=-2.5, ymax=2.5.
	 */
	public double xmin=-range/2, xmax=range/2; 
	public double ymin=-range/8, ymax=range/8; 
	public double t=0; 
	public double dt=0.05; 
	/**
	 * With range 20 this is 2, so the block's faces are at x-1 and x+1.
	 */
	public double size=range/10;	// side of the block 
	public double zero=0; 
	public double stroke=2; 
	public int npt=500; 

// define menu
	public String l_play="play"; 
	public String l_pause="pause"; 
	public String l_reset="reset"; 
	public String l_init="initialize"; 
	public String label="play"; 
	public String l_step="step"; 

// block of mass m on a spring of constant k and natural length length, fixed at xmin:
// the spring is relaxed (equilibrium) with the block at x=0
	public double length=range/2-size/2; 
	public double k=1, m=1; 
	/**
	 * Starts 5 right of equilibrium and at rest, so ideally the block swings between -5 and 5 with
	 * angular frequency sqrt(k/m)=1.
	 */
	public double x=range/4, y=0; 
	public double vx=0, vy=0; 

	public void _initialization1() { 
		t=0; 
	}

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		/**
		 * Layout: [0]=x, [1]=vx, [2]=t.
		 */
		private double[] __state = new double[3];

		_ODE_evolution1(){
			resetSolver();
		}

		void resetSolver() {
			// Copying the fields in here means that after a drag, the solver starts from the new
			// position.
			__state[0]=x; __state[1]=vx; __state[2]=t; 
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		void step() {
			// Packed on every step as well, so changes to x, vx, t or dt made between steps are
			// used.
			__state[0]=x; __state[1]=vx; __state[2]=t; 
			__solver.setStepSize(dt);
			__solver.step();
			// Written back so that the view and the next pack see the stepped values.
			x=__state[0]; vx=__state[1]; t=__state[2]; 
		}
		public double[] getState() {
			return __state;
		}
		public void getRate(double[] state, double[] rate) {
			rate[0]=state[1]; 
			// Hooke's law: the stretch is the spring's length (xmin to the block's left face) minus length
			rate[1]=-k/m*(state[0]-size/2-xmin-length); 
			// t advances with the state, by dt per step. With the defaults size/2+xmin+length is
			// 1-10+9=0, so rate[1] reduces to -x.
			rate[2]=1.0; 
		}
	}
	/**
	 * Assigned only in reset(), which builds a new solver from the fields it has just reset.
	 */
	private _ODE_evolution1 _ODEi_evolution1;

	public void _constraints1() {
		zero=0; 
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

	// the dragged block is held at rest on the floor, between the wall and xmax
	public void _method_for_Particle_dragaction() { 
		// Clamped to [xmin+size, xmax-size/2], with defaults [-8, 9]: x=-12 becomes -8 and x=15
		// becomes 9. The spring stays at least size/2=1 long.
		x=Math.max(xmin+size,Math.min(xmax-size/2,x)); 
		vx=0; 
		zero=0; 
	}

	// released, it starts again from rest at the new place, at t=0
	public void _method_for_Particle_action() { 
		// t and vx are set before _resetSolvers, which packs them into the solver together with
		// the dropped x.
		t=0; 
		vx=0; 
		_clearView(); 
		_resetSolvers(); 
	}

	public void _method_for_reset_action() { 
		_reset();
	}

	public void _method_for_playpause_action() { 
		playpause(); 
	}

	// the floor: its top under the block
	public double _method_for_base_y() { 
		// With size 2 this is -1, the block's bottom face when y=0.
		return -size/2;
	}

	public double _method_for_base_sizex() { 
		return xmax-xmin;
	}

	public double _method_for_Spring_sizex() { 
		// Length from the wall to the block's left face: 14 at the start x=5, 9 at equilibrium.
		return x-size/2-xmin;
	}

	public double _method_for_Spring_radius() { 
		return size/4;
	}

	// the spring force on the block
	public double _method_for_ArrowF_sizex() { 
		// Same law as rate[1] times m; with the defaults and x=5 it is -5. Keep the two in step if
		// the force law changes.
		return -k*(x-size/2-xmin-length);
	}

	public double _method_for_TraceF_y() { 
		// Same force as ArrowF, -5 at the start.
		return -k*(x-size/2-xmin-length);
	}

	// the equilibrium line: from the floor up to a block's height above the block
	public double _method_for_ArrowVline_y() { 
		return -size/2;
	}

	public double _method_for_ArrowVline_sizey() { 
		// 2*size=4, so the line runs from -1 to 3, one block height above the block's top at 1.
		return 2*size;
	}

    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
	// Repeats the field initializers in the same order. A default changed in one place must be
	// changed in the other, or reset() and construction disagree.
	range=20.0; 
	xmin=-range/2; xmax=range/2; 
	ymin=-range/8; ymax=range/8; 
	t=0; 
	dt=0.05; 
	size=range/10; 
	zero=0; 
	stroke=2; 
	npt=500; 
	l_play="play"; 
	l_pause="pause"; 
	l_reset="reset"; 
	l_init="initialize"; 
	label="play"; 
	l_step="step"; 
	length=range/2-size/2; 
	k=1; m=1; 
	x=range/4; y=0; 
	vx=0; vy=0; 
	// Made last so the new solver packs the x, vx and t set above.
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  _initialization1();
  // Run after _initialization1 so the solver restarts from t=0.
  _resetSolvers();
}

/** Perform one computation step. */
 public synchronized void step() {  
  _ODEi_evolution1.step();
}

/** Updates the displayed variables. */
 public synchronized void update() { 
  // Holds zero at 0 on every display update.
  _constraints1();
}

} // End of class valnevio_2
