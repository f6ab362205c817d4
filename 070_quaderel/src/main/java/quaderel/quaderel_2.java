package quaderel;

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
 * quaderel_2 is an EJS simulation
 */

public class quaderel_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public quaderelSimulation _simulation = null;

/** The view class. */
 public quaderelView _view = null;

/** The model class. */
 public quaderel_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   new quaderel_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  public quaderel_2(String[] args) {
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  public quaderel_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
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
  // reset(), so all state exists once it returns.
  _simulation = new quaderelSimulation(this,_name,_frame,codeBase);
  _view = (quaderelView) _simulation.getView();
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
  public String _getParameter(String _name) {
    if (__theApplet!=null) { // applet
      return __theApplet.getParameter(_name);
    }
    // Options are matched only in the "-name value" form; with an applet set, args are never read.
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
    _externalGetValues(init, external); _simulation.update();
  }
//-------------------------------------------------
// U S E R  P R O G R A M
//-------------------------------------------------

 public MethodWithOneParameter __initMethod = null;

 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

    // ****** User code begins here ******

// define range
	public double range=10.0; 
	public double xmin=-range/2, xmax=range/2; 
	public double ymin=-range/2, ymax=range/2; 
	public double t=0; 
	public double dt=0.1; 
	/**
	 * 10/40 = 0.25.
	 */
	public double size=range/40.0;	// central mass 
	/**
	 * 10/60, about 0.167; also the meeting distance tested in _constraints1.
	 */
	public double size2=range/60.0;	// bodies; they meet when closer than this 
	public double stroke=2; 
	public int npt=500; 

// define menu
	public String l_play="play"; 
	public String l_pause="pause"; 
	public String l_reset="reset"; 
	public String l_init="initialize"; 
	public String label="play"; 
	public String l_step="step"; 
	public String l_right="right"; 
	public String l_left="left"; 
	public String l_forward="forward"; 
	public String l_backward="backward"; 
	public String l_dv="dv=0.00"; 
	public String l_angle="angle=0"; 
	public String l_count="burns=0"; 
	public String l_score="score=0"; 
	public String l_dt="time=0.0"; 
	public String l_fire="fire"; 

// case 1: burns of body 1; case 2: body 3 fired from body 1
	public boolean case1=true; 
	public boolean case2=false; 

// central mass at the origin and circular orbit of radius R
	public double GM=4; 
	public double R=3; 
	/**
	 * Circular speed at R: sqrt(4/3), about 1.155.
	 */
	public double v0=Math.sqrt(GM/R); 
	public double dvmax=v0;	// largest dv of the fired body 3 
	/**
	 * About 0.1155, so ten burns can use up dvmax.
	 */
	public double dv=dvmax/10;	// dv of one burn 
	public double dca=30;	// turn of the left/right burns in degrees 
	/**
	 * 30 degrees is about 0.524 rad.
	 */
	public double dc=dca*Math.PI/180; 

// body 1 starts on the orbit at (R,0), body 2 a quarter turn ahead
	public double x1=R, y1=0, vx1=0, vy1=v0; 
	public double x2=0, y2=R, vx2=-v0, vy2=0; 
	public double x3=x1, y3=y1, vx3=vx1, vy3=vy1; 
	public double v1=v0, v2=v0, v3=v0; 
	/**
	 * A quarter turn apart on radius 3 gives 3*sqrt(2), about 4.24.
	 */
	public double r12=R*Math.sqrt(2); 
	public int count=0;	// burns made 
	public double dvs=0;	// total dv used 
	public double t0=0;	// time of the first burn or of the firing 
	public double score=0; 
	public double dvx=0, dvy=0;	// dv of body 3, set by dragging Arrow3 
	public double fire=0;	// 1 once body 3 was fired 
	public double c3=0;	// direction of the dv of body 3 
	public double cv=Math.PI/2;	// direction of the velocity of body 1 
	public double dv3=0;	// size of the dv of body 3 

	public void _initialization1() { 
		t=0; 
		// v0 follows GM and R here, but dvmax and dv keep their reset values.
		v0=Math.sqrt(GM/R); 
		x1=R; y1=0; vx1=0; vy1=v0; 
		x2=0; y2=R; vx2=-v0; vy2=0; 
		x3=x1; y3=y1; vx3=vx1; vy3=vy1; 
		count=0; dvs=0; t0=0; score=0; fire=0; 
		dc=dca*Math.PI/180; 
		// in case 2 the arrow of body 3 starts along the velocity of body 1
		dvx=0; dvy=(case2 ? dvmax/2 : 0); 
		clampdv(); 
	}

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		/**
		 * Three bodies of x, y, vx, vy each, then t in slot 12.
		 */
		private double[] __state = new double[13];

		_ODE_evolution1(){
			resetSolver();
		}

		void resetSolver() {
			pack();
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		private void pack() {
			__state[0]=x1; __state[1]=y1; __state[2]=vx1; __state[3]=vy1; 
			__state[4]=x2; __state[5]=y2; __state[6]=vx2; __state[7]=vy2; 
			__state[8]=x3; __state[9]=y3; __state[10]=vx3; __state[11]=vy3; 
			__state[12]=t; 
		}
		void step() {
			// Packed on every step, so the burns made between steps are taken up.
			pack();
			__solver.setStepSize(dt);
			__solver.step();
			x1=__state[0]; y1=__state[1]; vx1=__state[2]; vy1=__state[3]; 
			x2=__state[4]; y2=__state[5]; vx2=__state[6]; vy2=__state[7]; 
			x3=__state[8]; y3=__state[9]; vx3=__state[10]; vy3=__state[11]; 
			t=__state[12]; 
		}
		public double[] getState() {
			return __state;
		}
		public void getRate(double[] state, double[] rate) {
			// each body: dr/dt = v, dv/dt = -GM r/|r|^3
			for(int i=0;i<12;i+=4){ 
				double r=Math.sqrt(state[i]*state[i]+state[i+1]*state[i+1]); 
				double r3=GM/(r*r*r); 
				rate[i]=state[i+2]; 
				rate[i+1]=state[i+3]; 
				rate[i+2]=-r3*state[i]; 
				rate[i+3]=-r3*state[i+1]; 
			}
			rate[12]=1.0; 
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;

	public void _constraints1() {
		v0=Math.sqrt(GM/R); 
		// Body 3 is integrated anyway, but its state is overwritten here until it is fired.
		if(fire==0){	// body 3 rides with body 1 until it is fired 
			x3=x1; y3=y1; vx3=vx1; vy3=vy1; 
		}
		v1=Math.sqrt(vx1*vx1+vy1*vy1); 
		v2=Math.sqrt(vx2*vx2+vy2*vy2); 
		v3=Math.sqrt(vx3*vx3+vy3*vy3); 
		cv=Math.atan2(vy1,vx1); 
		r12=Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)); 
		double r32=Math.sqrt((x3-x2)*(x3-x2)+(y3-y2)*(y3-y2)); 
		// body 1 (case 1) or the fired body 3 (case 2) meets body 2: the less dv used, the higher the score
		boolean met=(case1 ? r12<size2 : fire>0 && r32<size2); 
		// label==l_pause means the run is playing, so a meeting while paused sets no score.
		if(met && label==l_pause){ 
			// Less dv gives more points: two burns of about 0.1155 give dvs of about 0.231 and a
			// score of 800; dvs at or above dvmax gives 0.
			score=Math.max(0,1000*(1-dvs/dvmax)); 
			// Pauses the run, so the score is set once per meeting.
			playpause(); 
		}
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

	// burn of body 1: dv along the direction of its velocity turned by the angle a
	public void burn(double a){
		// a=0 is forward, pi backward, dc and -dc turn the burn left and right of the velocity.
		double c=Math.atan2(vy1,vx1)+a; 
		vx1+=dv*Math.cos(c); 
		vy1+=dv*Math.sin(c); 
		// t0 is set only at the first burn, so the displayed time counts from it.
		if(count==0) t0=t; 
		count++; 
		// dvs adds burn sizes, not vector sums, so a forward and a backward burn both cost dv.
		dvs+=dv; 
	}

	// the dv of body 3 is at most dvmax
	public void clampdv(){
		dv3=Math.sqrt(dvx*dvx+dvy*dvy); 
		if(dv3>dvmax){ 
			// Both components are scaled by the same factor, keeping the direction: (3,4) with
			// dvmax 1.155 becomes about (0.693,0.924).
			dvx*=dvmax/dv3; 
			dvy*=dvmax/dv3; 
			dv3=dvmax; 
		}
		// For dvx=dvy=0 atan2 gives 0.
		c3=Math.atan2(dvy,dvx); 
	}

	public void zh_tw(){
		// Traditional Chinese Locale
		l_play="\u013d\u02dd\u00a9\u0144"; 
		l_reset="\u00ad\u00ab\u0142]"; 
		l_pause="\u013d\u010c\u00b0\u00b1"; 
		l_init="\u015e\u011b\u00a9l\u00a4\u0106"; 
		// label is set to the new l_play object, since playpause compares by reference.
		label=l_play; 
		// Reinitializes the orbits, so switching language mid-run starts over.
		_initialize(); 
	}

	public void locale(String lang){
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

	public void _method_for_Buttonf_action() { 
		burn(0);
	}

	public void _method_for_Buttonb_action() { 
		burn(Math.PI);
	}

	public void _method_for_Buttonl_action() { 
		burn(dc);
	}

	public void _method_for_Buttonr_action() { 
		burn(-dc);
	}

	public boolean _method_for_Buttonf_enabled() { 
		// Burns are allowed only in case 1, at most ten per run; a reset or initialize clears
		// count.
		return case1 && count<10;
	}

	public boolean _method_for_Buttonb_enabled() { 
		return case1 && count<10;
	}

	public boolean _method_for_Buttonl_enabled() { 
		return case1 && count<10;
	}

	public boolean _method_for_Buttonr_enabled() { 
		return case1 && count<10;
	}

	public void _method_for_fire_action() { 
		// Clamped again in case dvx or dvy were set outside aim().
		clampdv(); 
		// The dv is added to the current velocity of body 1, so body 3 leaves with body 1's motion
		// plus dv.
		vx3=vx1+dvx; 
		vy3=vy1+dvy; 
		fire=1; 
		t0=t; 
		// count becomes non-zero, so the elapsed time shown counts from the firing.
		count++; 
		dvs+=dv3; 
	}

	public boolean _method_for_fire_enabled() { 
		// Body 3 can be fired only once per run, and only in case 2.
		return case2 && fire==0;
	}

	public void _method_for_caseA_action() { 
		case1=true; 
		case2=false; 
		// Switching case reinitializes, since case 1 and case 2 use different starting dv for body
		// 3.
		_initialize();
	}

	public void _method_for_caseA_actionoff() { 
		case1=false; 
		// Only the flags are flipped here; the matching action of the other case reinitializes.
		case2=true; 
	}

	public void _method_for_caseB_action() { 
		case2=true; 
		case1=false; 
		_initialize();
	}

	public void _method_for_caseB_actionoff() { 
		case2=false; 
		case1=true; 
	}

	public void _method_for_Sliderdc_dragaction() { 
		// dc must follow dca, since burn() reads dc, not dca.
		dc=dca*Math.PI/180;
	}

	// Before the firing, Arrow3 is drawn out of body 1: the dragged point gives the dv of body 3
	// and the arrow goes back to body 1.
	public void _method_for_Arrow3_dragaction() { 
		aim();
	}

	public void _method_for_Arrow3_action() { 
		aim();
	}

	public void aim() { 
		// Once fired, dragging no longer changes the dv.
		if(fire>0) return; 
		// The dragged point relative to body 1 gives the dv, before clampdv limits its size.
		dvx=x3-x1; 
		dvy=y3-y1; 
		// Body 3 is put back on body 1, so the drag moves only the aim, not the body.
		x3=x1; 
		y3=y1; 
		clampdv(); 
	}

	// time since the first burn or the firing
	public double _method_for_Bart_variable() { 
		// 0 before any burn or firing, since t0 is set then.
		return (count>0 ? t-t0 : 0);
	}

	public double _method_for_Sliderdv_maximum() { 
		// The burn size slider tops out at dvmax/5, about 0.231.
		return dvmax/5;
	}

	public boolean _method_for_Trace1_active() { 
		return true;
	}

	public boolean _method_for_Trace2_active() { 
		return true;
	}

	public boolean _method_for_Trace3_active() { 
		return fire>0;
	}

	public boolean _method_for_Tracev1_active() { 
		return true;
	}

	public boolean _method_for_Tracev2_active() { 
		return true;
	}

	public boolean _method_for_Tracev3_active() { 
		return fire>0;
	}

	public boolean _method_for_Particle3_visible() { 
		return fire>0;
	}

	public double _method_for_Particle3_sizex() { 
		// Half of size2, about 0.083.
		return size2/2;
	}

	public double _method_for_Particle3_sizey() { 
		return size2/2;
	}

    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
	range=10.0; 
	xmin=-range/2; xmax=range/2; 
	ymin=-range/2; ymax=range/2; 
	t=0; 
	dt=0.1; 
	size=range/40.0; 
	size2=range/60.0; 
	stroke=2; 
	npt=500; 
	l_play="play"; 
	l_pause="pause"; 
	l_reset="reset"; 
	l_init="initialize"; 
	label="play"; 
	l_step="step"; 
	l_right="right"; 
	l_left="left"; 
	l_forward="forward"; 
	l_backward="backward"; 
	l_dv="dv=0.00"; 
	l_angle="angle=0"; 
	l_count="burns=0"; 
	l_score="score=0"; 
	l_dt="time=0.0"; 
	l_fire="fire"; 
	case1=true; 
	case2=false; 
	GM=4; 
	R=3; 
	// Recomputed from the GM and R set just above, so dvmax, dv and the starting velocities follow
	// them.
	v0=Math.sqrt(GM/R); 
	dvmax=v0; 
	dv=dvmax/10; 
	dca=30; 
	dc=dca*Math.PI/180; 
	x1=R; y1=0; vx1=0; vy1=v0; 
	x2=0; y2=R; vx2=-v0; vy2=0; 
	x3=x1; y3=y1; vx3=vx1; vy3=vy1; 
	v1=v0; v2=v0; v3=v0; 
	r12=R*Math.sqrt(2); 
	count=0; 
	dvs=0; 
	t0=0; 
	score=0; 
	dvx=0; dvy=0; 
	fire=0; 
	c3=0; 
	cv=Math.PI/2; 
	dv3=0; 
	// Built last, so its pack() reads the values set above.
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  // The orbits are reset before the solvers, so the solver packs the fresh starting state.
  _initialization1();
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

} // End of class quaderel_2
