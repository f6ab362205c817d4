package trafficcontrol;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

/**
 * trafficcontrol_2 is an EJS simulation
 */

public class trafficcontrol_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public trafficcontrolSimulation _simulation = null;

/** The view class. */
 public trafficcontrolView _view = null;

/** The model class. */
 public trafficcontrol_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   new trafficcontrol_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  public trafficcontrol_2(String[] args) {
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  public trafficcontrol_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
 {
  __theArguments = args;
  __theApplet = _applet;
  // intended to make '.' the decimal separator
  NumberFormat _format = NumberFormat.getInstance();
  if (_format instanceof DecimalFormat) {
    DecimalFormat _myformat = (DecimalFormat)_format; 
    _myformat.getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  _simulation = new trafficcontrolSimulation(this,_name,_frame,codeBase);
  _view = (trafficcontrolView) _simulation.getView();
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
    // There are no external init commands, so this always returns an empty string.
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

// define range (m)
	public double range=200.0; 
	/**
	 * Both streets are loops of length xmax - xmin = 200, and positions are wrapped into [0, 200).
	 */
	public double xmin=0, xmax=range; 
	public double ymin=0, ymax=range/2; 
	public double t=0; 
	public double dt=0.05; 
	/**
	 * At range 200, size is 2.5 and size2 is 2.
	 */
	public double size=range/80;	// lamp diameter 
	public double size2=range/100;	// velocity marker 
	public double stroke=1; 
	public int npt=100; 

// define menu
	public String l_play="play"; 
	public String l_pause="pause"; 
	public String l_reset="reset"; 
	public String l_init="initialize"; 
	public String label="play"; 
	public String l_step="step"; 

// two one-lane streets (centre lines y0, y1) cross a side street whose left edge xs is the stop line of both
	public double streewidth=8; 
	public double y0=30, y1=70; 
	/**
	 * xs = 0.6*200 = 120. reset() sets it again along with the public fields.
	 */
	double xs=0.6*range; 
// grey city blocks: above and below each street, left and right of the side street
	public int nb=8; 
	public double[] xb; 
	public double[] yb; 
	public double[] wb; 
	public double hb=16; 

// n cars on each street, x = front; a car leaving at xmax comes back at xmin
	public int n=10; 
	public double carLength=5, carWidth=2.5; 
	public double[] x, vx, ax, y;	// street 1: fronts, speeds, accelerations, heights of the velocity markers 
	public double[] x2, vx2, ax2, y2;	// street 2 
	public Object[] color, color2;	// red while braking harder than gu/2 
	public String[] s; 
// drivers (intelligent driver model)
	public double vmax=15;	// desired speed (m/s) 
	public double gu=3;	// acceleration and comfortable braking (m/s^2) 
	public double reactionTime=1;	// time gap kept to the obstacle ahead (s) 
	public double dmin=2;	// gap kept at rest 
	public double dmax=100;	// obstacles farther ahead are not heeded 
	public double dclose=30;	// nearer than this to the stop line when the light leaves green, a driver drives on 
	public int id=0, id2=0;	// first car before the stop line 
	public int hid=-1, hid2=-1;	// the car that halts at the stop line, -1 while green 

// traffic lights: lamps red, yellow, green at xl; tlight[i] = time left of lamp i while it is lit, -1 when dark
	public Object red=Color.red; 
	public Object green=Color.green; 
	public Object yellow=Color.yellow; 
	/**
	 * tred = tgreen + tyellow = 13, so both streets run one 26 s cycle, with street 2 red while
	 * street 1 is green or yellow.
	 */
	public double tgreen=10, tyellow=3, tred=13; 
	public double[] xl; 
	public double[] tlight, tlight2; 
	public Object[] clr, clr2; 
	public String[] slight, slight2; 
	public int lid=2;	// lit lamp of street 1 
	public double delta=1;	// time the "+" adds to the lit lamp, the "-" takes from it 
	public String tmsg=""; 

// throughput: cars that passed the stop line, per minute
	public int count=0, count2=0; 
	public double rate=0, rate2=0; 
	public String rmsg="", rmsg2=""; 

	public void _initialization1() { 
		t=0; 
		count=(count2=0); 
		scene(); 
		// the first car dclose before the stop line, the others behind it, the last one's leader already past the line
		for(int i=0;i<n;i++){ 
			// Worked example: xs - dclose = 90 and the spacing is (200 - 30)/10 = 17. The fronts
			// sit at 90, 73, ..., -63, and the last wraps to 137. Each bumper gap is 17 - 5 = 12.
			x[i]=(x2[i]=wrap(xs-dclose-i*(xmax-xmin-dclose)/n)); 
			vx[i]=(vx2[i]=0); 
		}
		// street 1 starts green, street 2 red
		for(int i=0;i<3;i++) tlight[i]=(tlight2[i]=-1); 
		// Lamp indices are 0 red, 1 yellow and 2 green.
		tlight[2]=tgreen; 
		tlight2[0]=tred; 
		hid=(hid2=-1); 
	}

	private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
		/**
		 * The state is 4n+1 long and sized when the ODE is built, so a different n needs a new
		 * instance, which reset() makes.
		 */
		private double[] __state = new double[4*n+1];
		/**
		 * getRate fills these scratch copies, so the solver's intermediate stages never touch the
		 * fields.
		 */
		private double[] _x=new double[n], _vx=new double[n], _x2=new double[n], _vx2=new double[n]; 

		_ODE_evolution1(){
			resetSolver();
		}

		void resetSolver() {
			// The state is packed before initialize so the solver starts from the current
			// positions and speeds.
			pack();
			__solver = new EulerRichardson(this);
			__solver.initialize(dt);
		}
		// state: x, vx, x2, vx2, t
		private void pack() {
			System.arraycopy(x,0,__state,0,n); 
			System.arraycopy(vx,0,__state,n,n); 
			System.arraycopy(x2,0,__state,2*n,n); 
			System.arraycopy(vx2,0,__state,3*n,n); 
			__state[4*n]=t; 
		}
		void step() {
			pack();
			__solver.setStepSize(dt);
			__solver.step();
			// move compares the fields' old positions with the new state, so it must run before
			// anything overwrites x or x2.
			count+=move(x,vx,0); 
			count2+=move(x2,vx2,2*n); 
			t=__state[4*n]; 
		}
		// takes the street's cars from the state at offset o; counts those that crossed the stop line,
		// brings those past xmax back to xmin and lets none roll backwards
		private int move(double[] xx,double[] vv,int o) {
			int c=0; 
			for(int i=0;i<n;i++){ 
				double xn=__state[o+i]; 
				// A crossing counts only when a front goes from before xs to at or past it in one
				// step, and the new position is tested before wrapping.
				if(xx[i]<xs && xn>=xs) c++; 
				xx[i]=wrap(xn); 
				// Only the field is clamped. The state picks up the clamped value when pack runs
				// on the next step.
				vv[i]=Math.max(0,__state[o+n+i]); 
			}
			return c; 
		}
		public double[] getState() {
			return __state;
		}
		public void getRate(double[] state, double[] rate) {
			System.arraycopy(state,0,_x,0,n); 
			System.arraycopy(state,n,_vx,0,n); 
			System.arraycopy(state,2*n,_x2,0,n); 
			System.arraycopy(state,3*n,_vx2,0,n); 
			for(int i=0;i<n;i++){ 
				rate[i]=_vx[i]; 
				// hid and tlight stay fixed through the solver's stages. They change only in
				// _constraints1 and _evolution2.
				rate[n+i]=accel(_x,_vx,i,hid,tlight); 
				rate[2*n+i]=_vx2[i]; 
				rate[3*n+i]=accel(_x2,_vx2,i,hid2,tlight2); 
			}
			rate[4*n]=1.0; 
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;

	public void _evolution2() { 
		cycle(tlight); 
		cycle(tlight2); 
	}

	public void _constraints1() {
		id=first(x); 
		id2=first(x2); 
		// hid must be settled before accel below, which reads it.
		hid=halt(x,id,hid,tlight); 
		hid2=halt(x2,id2,hid2,tlight2); 
		for(int i=0;i<n;i++){ 
			ax[i]=accel(x,vx,i,hid,tlight); 
			ax2[i]=accel(x2,vx2,i,hid2,tlight2); 
			// A car shows red while braking harder than gu/2 = 1.5 m/s^2.
			color[i]=(ax[i]<-gu/2?red:Color.blue); 
			color2[i]=(ax2[i]<-gu/2?red:Color.blue); 
			// Velocity markers rise above the street edge by hb*v/vmax, which is 16 at full speed.
			y[i]=y0+streewidth/2+hb*vx[i]/vmax; 
			y2[i]=y1+streewidth/2+hb*vx2[i]/vmax; 
		}
		lamps(tlight,clr,slight); 
		lamps(tlight2,clr2,slight2); 
		lid=lit(tlight); 
		// The rate is per minute: 20 cars at t = 120 s give 10. The t > 0 test avoids dividing by
		// zero.
		rate=(t>0?60*count/t:0); 
		rate2=(t>0?60*count2/t:0); 
		rmsg=count+" cars passed, "+_format(rate,"0.0")+" per minute"; 
		rmsg2=count2+" cars passed, "+_format(rate2,"0.0")+" per minute"; 
		tmsg="t="+_format(t,"0.0")+" s"; 
	}

	public void scene(){
		for(int k=0;k<nb;k++){ 
			// k < 4 is street 1, the rest street 2. Even k lies left of the side street (0..120),
			// odd k right of it (128..200), and (k/2)%2 picks below or above. Example: k = 0 gives
			// x 0, width 120, y 30 - 4 - 16 = 10.
			double yk=(k<4?y0:y1); 
			xb[k]=(k%2==0?xmin:xs+streewidth); 
			wb[k]=(k%2==0?xs-xmin:xmax-xs-streewidth); 
			yb[k]=((k/2)%2==0?yk-streewidth/2-hb:yk+streewidth/2); 
		}
		// With size 2.5 the lamps sit at 122.75, 125.25 and 127.75: red, yellow and green from
		// left to right.
		for(int i=0;i<3;i++) xl[i]=xs+(i+1.1)*size; 
	}

	double wrap(double p){ 
		double L=xmax-xmin; 
		// The result lies in [xmin, xmax): -63 becomes 137, and 200 becomes 0.
		return xmin+(p-xmin)-L*Math.floor((p-xmin)/L); 
	}

	// distance from the front at p ahead to the stop line, in (0, xmax-xmin]
	double toLine(double p){ 
		// p = 100 gives 20. p = 120 gives 200, not 0, so a car on the line counts as a full loop
		// away.
		return (xmax-xmin)-(wrap(p-xs+xmin)-xmin); 
	}

	// acceleration of car i (intelligent driver model): toward vmax, held back by the car ahead or,
	// for the car that halts, by the stop line; obstacles dmax or more ahead are not heeded
	double accel(double[] xx,double[] vv,int i,int h,double[] tl){ 
		double v=vv[i]; 
		// Car i follows car i-1, and car 0 follows car n-1. With one car, j = i and the gap is the
		// whole loop.
		int j=(i+n-1)%n; 
		// The gap runs from the car's front to the rear of the car ahead: the forward distance
		// between fronts minus carLength.
		double gap=(j==i?xmax-xmin:wrap(xx[j]-xx[i]+xmin)-xmin)-carLength, dv=v-vv[j]; 
		// This applies only to the halting car, only while the green lamp is dark, and only when
		// the line is nearer than its leader. The line does not move, so dv = v.
		if(i==h && tl[2]<0 && xs-xx[i]<gap){ 
			gap=xs-xx[i]; 
			dv=v; 
		}
		double a=1-Math.pow(v/vmax,4); 
		if(gap<dmax){ 
			double ss=dmin+Math.max(0,v*reactionTime+v*dv/(2*gu)); 
			a-=ss*ss/(gap*gap); 
		}
		return gu*a; 
	}

	// the car nearest before the stop line
	int first(double[] xx){ 
		int f=0; 
		// Ties keep the lower index.
		for(int i=1;i<n;i++) if(toLine(xx[i])<toLine(xx[f])) f=i; 
		return f; 
	}

	// once the light leaves green, the first car from f on that is still dclose or more before the stop
	// line halts there; the ones ahead of it drive on
	int halt(double[] xx,int f,int h,double[] tl){ 
		// Whenever the green lamp is lit the halt is cleared. Once chosen, the halting car stays
		// until the next green.
		if(tl[2]>=0) return -1; 
		if(h>=0) return h; 
		for(int k=0;k<n;k++){ 
			// Car i+1 follows car i, so the search goes back from the first car through its
			// followers. If none is dclose or more from the line, the result is -1.
			int i=(f+k)%n; 
			if(toLine(xx[i])>=dclose) return i; 
		}
		return -1; 
	}

	// the lit lamp counts down; at zero the next one (green, yellow, red, green...) lights for its time
	public void cycle(double[] tl){ 
		int i=lit(tl); 
		tl[i]-=dt; 
		if(tl[i]<0){ 
			// The next lamp goes green (2) to yellow (1), yellow to red (0), and red back to
			// green.
			int k=(i+2)%3; 
			// The overshoot carries over: green at 0.02 - 0.05 = -0.03 leaves yellow with 2.97.
			tl[k]=Math.max(0,(k==0?tred:(k==1?tyellow:tgreen))+tl[i]); 
			tl[i]=-1; 
		}
	}

	public int lit(double[] tl){ 
		for(int i=0;i<3;i++) if(tl[i]>=0) return i; 
		// All lamps dark counts as green.
		return 2; 
	}

	public void lamps(double[] tl,Object[] c,String[] txt){ 
		for(int i=0;i<3;i++){ 
			c[i]=(tl[i]<0?Color.darkGray:(i==0?red:(i==1?yellow:green))); 
			// The countdown rounds up, so 2.97 shows as 3.
			txt[i]=(tl[i]<0?"":_format(Math.ceil(tl[i]),"0")); 
		}
	}

	// the lit lamp stays lit d longer (d<0: shorter, at most until the next step)
	public void longer(double[] tl,double d){ 
		// Only this street's cycle shifts. The two streets' lights are independent, so a change
		// here can overlap this street's green or red with the other street's.
		int i=lit(tl); 
		tl[i]=Math.max(0,tl[i]+d); 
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

	public void _method_for_Texta2_pressaction() { 
		// Texta adds delta and Textb takes it away. The 2 buttons act on street 1 and the 3
		// buttons on street 2.
		longer(tlight,delta);
	}

	public void _method_for_Textb2_pressaction() { 
		longer(tlight,-delta);
	}

	public void _method_for_Texta3_pressaction() { 
		longer(tlight2,delta);
	}

	public void _method_for_Textb3_pressaction() { 
		longer(tlight2,-delta);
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

	public double _method_for_ParticleSetLIght_y() { 
		return y0+streewidth/2+size;
	}

	public double _method_for_ParticleSetLIght_sizex() { 
		return size;
	}

	public double _method_for_ParticleSetLIght_sizey() { 
		return size;
	}

	public double _method_for_TextSetLight_y() { 
		return y0+streewidth/2+2.5*size;
	}

	public double _method_for_ParticleSetLIght2_y() { 
		return y1+streewidth/2+size;
	}

	public double _method_for_ParticleSetLIght2_sizex() { 
		return size;
	}

	public double _method_for_ParticleSetLIght2_sizey() { 
		return size;
	}

	public double _method_for_TextSetLight2_y() { 
		return y1+streewidth/2+2.5*size;
	}

	public double _method_for_Texttime_x() { 
		return xmin;
	}

	public double _method_for_Texttime_y() { 
		return ymax;
	}

	public double _method_for_Texta2_x() { 
		return xl[2]+size;
	}

	public double _method_for_Texta2_y() { 
		return y0+streewidth/2+size;
	}

	public double _method_for_Textb2_x() { 
		return xl[0]-2*size;
	}

	public double _method_for_Textb2_y() { 
		return y0+streewidth/2+size;
	}

	public double _method_for_Texta3_x() { 
		return xl[2]+size;
	}

	public double _method_for_Texta3_y() { 
		return y1+streewidth/2+size;
	}

	public double _method_for_Textb3_x() { 
		return xl[0]-2*size;
	}

	public double _method_for_Textb3_y() { 
		return y1+streewidth/2+size;
	}

	public double _method_for_Textrate_y() { 
		return y0-streewidth/2-hb;
	}

	public double _method_for_Textrate2_y() { 
		return y1-streewidth/2-hb;
	}

    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
	// These are the same values as the field initializers. Arrays are sized from n and nb, so
	// those are set first. The ODE is built last because its constructor packs x, vx, x2, vx2 and
	// t.
	range=200.0; 
	xmin=0; xmax=range; 
	ymin=0; ymax=range/2; 
	t=0; 
	dt=0.05; 
	size=range/80; 
	size2=range/100; 
	stroke=1; 
	npt=100; 
	l_play="play"; 
	l_pause="pause"; 
	l_reset="reset"; 
	l_init="initialize"; 
	label="play"; 
	l_step="step"; 
	streewidth=8; 
	y0=30; y1=70; 
	xs=0.6*range; 
	nb=8; 
	xb=new double[nb]; 
	yb=new double[nb]; 
	wb=new double[nb]; 
	hb=16; 
	n=10; 
	carLength=5; carWidth=2.5; 
	x=new double[n]; vx=new double[n]; ax=new double[n]; y=new double[n]; 
	x2=new double[n]; vx2=new double[n]; ax2=new double[n]; y2=new double[n]; 
	color=new Object[n]; color2=new Object[n]; 
	s=new String[n]; 
	for(int _i=0;_i<n;_i++) s[_i]=""; 
	vmax=15; 
	gu=3; 
	reactionTime=1; 
	dmin=2; 
	dmax=100; 
	dclose=30; 
	id=(id2=0); 
	hid=(hid2=-1); 
	red=Color.red; 
	green=Color.green; 
	yellow=Color.yellow; 
	tgreen=10; tyellow=3; tred=13; 
	xl=new double[3]; 
	tlight=new double[3]; tlight2=new double[3]; 
	clr=new Object[3]; clr2=new Object[3]; 
	slight=new String[3]; slight2=new String[3]; 
	lid=2; 
	delta=1; 
	tmsg=""; 
	count=(count2=0); 
	rate=(rate2=0); 
	rmsg=""; rmsg2=""; 
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  // Cars and lights are placed first, so the rebuilt solver starts from them.
  _initialization1();
  _resetSolvers();
}

/** Perform one computation step. */
 public synchronized void step() {  
  // Cars move under the current lights first, and the lights then count down by dt.
  _ODEi_evolution1.step();
  _evolution2();
}

/** Updates the displayed variables. */
 public synchronized void update() { 
  _constraints1();
}

} // End of class trafficcontrol_2
