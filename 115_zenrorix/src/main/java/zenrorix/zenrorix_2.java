/*
 * Simulates a charged oil drop falling between two horizontal plates, in the style of Millikan's
 * experiment, and acts as the model behind the view and simulation that its constructor builds.
 * reset() restores the model variables and allocates the arrays. initialize() runs
 * _initialization1 to make a new drop and the field grid. step() advances height, vertical speed
 * and time with RK4. update() runs _constraints1, which switches the field in auto mode, refreshes
 * labels and pauses at the lower plate. Gravity, a Stokes drag 3·clength·eta·v and an electric
 * force set the acceleration; the electric force acts only while on is true and the drop is
 * strictly between y1 and y2.
 */
package zenrorix;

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

public class zenrorix_2 implements Model, ExternalClient {
  public zenrorixSimulation _simulation=null;
  public zenrorixView _view = null;
  public zenrorix_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;

  /**
   * When set, _reset invokes this after the simulation has been reset, so it sees the freshly
   * reset state.
   */
  public MethodWithOneParameter __initMethod = null;

  public static void main (String[] args) {
    new zenrorix_2 (args);
  }

  /** Constructor for a zenrorix_2 */
  public zenrorix_2(String[] args) {
    // Used for a command-line run, with no view name, frame, codebase or applet.
    this(null, null, null, null, args);
  }

  /** Constructor for a zenrorix_2 */
  public zenrorix_2(String viewerName, Frame theFrame, URL theCodebase, LauncherApplet applet, String[] args) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat numberFormat = NumberFormat.getInstance ();
    if (numberFormat instanceof DecimalFormat) {
      ((DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator ('.');
    }
    // The simulation constructor also assigns _simulation and _view on this model before it
    // returns, so the view can reach the model while it is being built.
    zenrorixSimulation sim = new zenrorixSimulation (this, viewerName, theFrame, theCodebase);
    _simulation = sim;
    _view = (zenrorixView)sim.getView();
  }

  //--------------------------------------------
  // public methods for accessing elements easily
  //--------------------------------------------
  public View getView() {return _view;}
  public Simulation getSimulation() {return _simulation;}
  public LauncherApplet _getApplet() {return __theApplet;}
  public void _play() {_simulation.play();}
  public void _pause() {_simulation.pause();}
  public void _step() { _simulation.step(); }
  public void _setFPS(int fps) {_simulation.setFPS(fps);}
  public void _setDelay(int delay) {_simulation.setDelay(delay);}
  /**
   * External apps are reset first, then the simulation, then the optional init method.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if (__initMethod != null) __initMethod.invoke(0,this);
  }
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }
  public void _alert(String elementName,String alertWindowTitle,String message) {
    if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(elementName),message,alertWindowTitle,1);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,alertWindowTitle,1);
  }
  public void _print(String text) {
    if (_view!=null) _view.print(text);
    else System.out.print(text);
  }
  public void _println(String text) {
    if (_view!=null) _view.println(text);
    else System.out.println(text);
  }
  public void _println() {
    if (_view!=null) _view.println();
    else System.out.println();
  }
  public void _clearMessages() {
    if (_view!=null) _view.clearMessages();
  }
  public String _format(double number, String pattern) {
    return (new DecimalFormat(pattern)).format(number);
  }
  /**
   * Applet parameters take precedence. Otherwise the arguments are scanned for "-name" followed by
   * a value: {"-lang","zh_tw"} gives "zh_tw" for "lang", and a trailing "-lang" with no value
   * gives null.
   */
  public String _getParameter(String parameterName) {
    if (__theApplet!=null) return __theApplet.getParameter(parameterName);
    if (__theArguments==null) return null;
    for (int i = 0; i<(__theArguments.length); i++)
      if (__theArguments[i].equals("-"+parameterName) && i+1<__theArguments.length)
        return __theArguments[i+1];
    return null;
  }
  public String[] _getArguments() {return __theArguments;}
  public boolean _isPlaying() {return _simulation.isPlaying();}
  public boolean _isPaused() {return _simulation.isPaused();}
  public boolean _isApplet() {return __theApplet!=null;}
  public void _setParentComponent(String param1) {_simulation.setParentComponent(param1);}
  public boolean _saveImage(String fileName,String elementName) {return _simulation.saveImage(fileName,elementName);}
  public boolean _saveState(String fileName) {return _simulation.saveState(fileName);}
  public boolean _saveVariables(String fileName,String varNames) {return _simulation.saveVariables(fileName,varNames);}
  public boolean _saveVariables(String fileName,ArrayList varNames) {return _simulation.saveVariables(fileName,varNames);}
  public boolean _saveText(String fileName,String text) {return _simulation.saveText(fileName,text);}
  public boolean _saveText(String fileName,StringBuffer text) {return _simulation.saveText(fileName,text);}
  public boolean _readState(String fileName) {return _simulation.readState(fileName);}
  public boolean _readVariables(String fileName,String varNames) {return _simulation.readVariables(fileName,((URL)null), varNames);}
  public boolean _readVariables(String fileName,ArrayList varNames) {return _simulation.readVariables(fileName,((URL)null), varNames);}
  public String _readText(String fileName) {return _simulation.readText(fileName);}
  public boolean _setVariables(String param1,String param2,String param3) {return _simulation.setVariables(param1,param2,param3);}
  public boolean _setVariables(String statements) {return _simulation.setVariables(statements);}
  public String _getVariables(String varNames) {return _simulation.getVariable(varNames);}
  public void _clearView() {if (_view!=null) _view.initialize();}
  public void _resetView() {if (_view!=null)
{
    _view.reset();
    _view.initialize();
}}
  public void _onExit() {_external.quit();
_view.onExit();
}
  public String _externalInitCommand(String param1) {return (""+""+"");}
  public synchronized void _externalSetValues(boolean param1,ExternalApp param2) {}
  public synchronized void _externalGetValues(boolean param1,ExternalApp param2) {}

  /**
   * Field initializers run in declaration order before the constructor body, so _external and the
   * defaults below are set before the simulation is created.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("zenrorix.jar", this);
  /**
   * With range 200: xmin=-100, xmax=100 and size=5; y1=-80 and y2=80 put the plates d=160 apart,
   * and D=20.
   */
  public double range = 200.0;
  public double xmin = (-range/2.0);
  public double xmax = (range/2.0);
  public double ymin = (-range/2.0);
  public double ymax = (range/2.0);
  public double t = 0.0;
  public double dt = 0.05;
  public double size = (range/40.0);
  public double stroke = 10.0;
  public int npt = 1000;
  public double zero = 0.0;
  public double stroke2 = 3.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "pause";
  public String l_step = "step";
  public String l_v = "";
  public String l_msg = "";
  public String l_show = "show";
  public String l_drag = "drag";
  public String l_qe = "q*E";
  public String l_vy = "vy";
  public String l_mg = "mg";
  public String l_changeQ = "change Q";
  public String l_voltage = "Voltage=0.00V";
  public String l_drop = "new drop";
  public String l_von = "Voltage on/off";
  public String l_warning = "Warning";
  public double x1 = xmin;
  public double x2 = -x1;
  public double y1 = ymin*0.8;
  public double y2 = -y1;
  public double D = 4.0*size;
  public int np = 20;
  public int[][] data;
  public double d = y2-y1;
  public double vmax = 30.0;
  public double c1 = 0.0;
  public double c2 = 0.0;
  public double c3 = 0.0;
  public boolean auto = false;
  public int ne = 10;
  public double[] xe;
  public double pcst = 0.0012D;
  public String eqn = "Q=0.227\\frac{(v_{down}+v_{up})*\\sqrt{v_{up}}}{Voltage} 10^{-19}";
  public double[][][] efield;
  public boolean ding = false;
  public double x = 0.0;
  /**
   * Starts at ymax/2+D = 70, between the plates.
   */
  public double y = ymax/2.0+D;
  public double vy = 0.0;
  public double r = size;
  public double rmin = size;
  public double v0 = 3.0*rmin;
  public int q = 1;
  public double eta = 12.0;
  public double rho = 1.0;
  public double g = 9.8;
  public boolean on = false;
  public double V = 4.49955;
  public double v1 = 0.0;
  public double v2 = 0.0;
  public double Q = 0.0;
  public double mass = 0.0;
  public double clength = 0.0D;
  /**
   * Scales the charge count into force: with V=4.49955 and d=160, one charge gives
   * 600000·4.49955/160 ≈ 16873.
   */
  public double qcst = (600000.0D);
  private _ODE_evolution1 _ODEi_evolution1;

  /* >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Initialization 1 */
  public void _initialization1() {
    { /* Start of method code */
// drop() clears the view's trace, so the view must exist before initialization runs.
drop();
// Generate electric field points
double dx = (xmax-xmin)/(ne+1);
for(int i=0; i<ne; i++) {
	xe[i] = xmin+(i+1)*dx; // locations bet 1 to ne
}
// dy=160/11≈14.55 puts rows at y1+(j+0.5)·dy, from about -72.7 to 58.2.
double dy = (y2-y1)/(ne+1);
for(int i=0; i<ne; i++) { for(int j=0; j<ne; j++) { // grid point position and field components
	efield[i][j][0] = xmin+(i+1)*dx; // x grid from 1..ne
	efield[i][j][1] = y1+(j+0.5)*dy; // y grid at half steps between the plates
	efield[i][j][2] = 0;
}}
// Writes V or 0 into component 3 of every grid point, depending on on.
changeV();	
    } /* End of method code */
  } /* end: <<<<<<<<<<<<<<<<<<<<<<<<<<<<< Initialization 1 */


  /* >>>>>>>>>>>>>>>>>>> ODE_evolution1 */
  private class _ODE_evolution1 implements ODE {
	/**
	 * The state array holds y, vy and t in that order.
	 */
	private RK4 __solver = null;
  private double [] __state = null;
    _ODE_evolution1() {
       initArrays ();
	   __solver = new RK4(this);
	   // initialize(dt) uses dt as it was at construction; step() sets it again on each call so
	   // later dt changes take effect.
	   __solver.initialize(dt);
    }
    private void initArrays () {
		__state = new double [3];
    }
    void step() {
	   __solver.setStepSize(dt);
	   __solver.step();
	   // The solver advances the array returned by getState in place, and its values are copied
	   // back into the model fields.
	   int __i = 0;
     y = __state[__i++];
     vy = __state[__i++];
     t = __state[__i++];
    }

    public double [] getState() {
		int __i = 0;
    // The state is loaded from the fields, so changes made between steps, such as a new drop, are
    // picked up.
    __state[__i++] = y ;
    __state[__i++] = vy ;
    __state[__i++] = t ;
	   return __state;
    }

	private double _y,_vy,_t;
	public void getRate(double [] __state,double []__rate) {
		int __i = 0;
		_y = __state[__i++]; //__state[0];
		_vy = __state[__i++]; //__state[1];
		_t = __state[__i++]; //__state[2];
		int __r=0;
		__rate[__r++] = _ODE_evolution1_1(_y,_vy,_t);
		__rate[__r++] = _ODE_evolution1_2(_y,_vy,_t);
		// Time has rate 1, so t tracks simulated time.
		__rate[__r++] = 1.0; // dt
	}

private double _ODE_evolution1_1(double _y,double _vy,double _t) {
 double rate = _vy; return rate;
};

private double _ODE_evolution1_2(double _y,double _vy,double _t) {
 // Efield() tests the model's y, not the stage value _y, so the field is on or off for a whole RK4
 // step.
 double rate = (q*Efield()-dragForce(_vy))/mass-g; return rate;
};
  } /* end: <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< ODE_evolution1 */

  /* >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> constraints 1 */
  public void _constraints1() {
    { /* Start of method code */
// In auto mode the field switches on once the drop falls below y1+2·c1 and off once it rises above
// y2-c2. setV() records the speed at each switch.
if (auto) {	// rule for switching E field	
	if (y<y1+c1*2.0 && !on) {
			on = true; setV();	// turn on, auto adjust voltage
	}
	else if (y>y2-c2 && on) {
			on = false; setV();	//turn off, auto adjust voltage
	}
}
// c2 is the terminal rise speed with the field on for charge q; c3 is the same speed using the
// measured Q. For r=5, q=1 and V=4.49955: (16873-5131)/1131 ≈ 10.4.
c2 = (q*qcst*V/d-mass*g)/(3*clength*eta);
c3 = (Q*V/d-mass*g)/(3*clength*eta);
if(vy>0) {l_v = "V_up="+dvalue(vy);} else { l_v = "V_down="+dvalue(vy);}
// Warns only outside auto mode, when the drop is within r plus two time units of travel of the
// lower plate, or is rising near the upper one.
if ((!auto)&&(y<y1+r-2*vy || (vy>0&&y>y2-r-2*vy))) { ding = true;
} else {ding = false;}
if (this._isPlaying()) {
// Pauses on reaching the lower plate; playpause() also flips the button label.
if (y<y1+r) {playpause();}
}
    } /* End of method code */
  } /* end: <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< constraints 1 */


/* =======================
     Custom methods
   =======================*/

  public void zh_tw() {
  // Replaces the English labels with those for zh_tw, then shows the play label and reinitializes.
  l_play = "\u013d\u02dd\u00a9\u0144";
  l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
  l_reset = "\u00ad\u00ab\u0142]";
  l_pause = "\u013d\u010c\u00b0\u00b1";
  l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
  label = l_play;_initialize();
  l_show = "\u0139\u0103\u0104\u00dc";
  l_drag = "\u013d\u017b\u0154\u017c";
  l_mg = "\u00ad\u00ab\u00a4O";
  l_qe = "\u0154R\u0105q\u00a4O";
  l_vy = "\u0142t\u00ab\u00d7";
  l_changeQ = "\u00a7\u010f\u0139\u00dc\u0105q\u02db\u00fc";
  l_drop = "\u00b4\u00ab\u015eo\u015fw";
  l_von = "\u0105q\u0154\u0141\u00b6}\u0102\u00f6";
  l_warning = "\u00c4\u00b5\u00a7i";
  };
  public void locale(String str){
  // Any string other than "zh_tw" leaves the English labels in place.
  if(str.equals("zh_tw")) zh_tw();
  }
  /**
   * Compares references. label only ever holds l_play, l_pause or the same interned literals that
   * reset() assigns.
   */
  public void playpause() { if (label==l_play) { label = l_pause; _play(); } else { label=l_play; _pause(); } }
   /**
    * v0=15 gives vy between -11.25 and -33.75. r falls in [5,10), and y=ymax+r starts the drop
    * above the range.
    */
   public void drop() {x = 0; t = 0; vy = -1.5*v0*(Math.random()+0.5); 
	    { r = rmin * (Math.random()+1); y = ymax+r; }  // generate random size
	    // Because r/rmin<2, the product is below 6, so q is 1 to 6.
	    q = 1+(int)((r/rmin)*Math.random()*3); // generate random charge
	    v2 = 0; v1 = 0; // reset v_down and v_up
	    l_msg = "r="+dvalue(r)+" um"; // show message of size
	    mass = rho*4*Math.PI*r*r*r/3; // mass of charged oil
	    clength = 2*Math.PI*r;		 // cross section length
	    { _view.getElement("Trace").reset(); } //clear the trace
		  // c1 = 2·g·rho·r²/(9·eta) is the terminal fall speed with no field; for r=5 it is
		  // 490/108 ≈ 4.54.
		  c1 = 2*g*rho*r*r/(9*eta);
  };
   double E = 0;	
  public double getA(double v) { // other method to get accel	
	// Gives the same acceleration as the ODE rate, and also stores the field in E.
	if (on && y>y1 && y<y2) { E = (V)/ d;} else {E=0;}
	return (q*qcst*E-3*clength*eta*v)/mass-g;
}
  public double Efield() { // the E field value
	// Returns qcst·V/d only when the field is on and the drop is strictly between the plates;
	// otherwise it returns 0. Callers multiply by q.
	if (on && y>y1 && y<y2) { E = (V)/ d;} else {E=0;}
	return qcst*E;
};
  public double dragForce(double velocity) { // the drag force
	// Since clength=2πr, this equals 6π·eta·r·v. Its sign follows the velocity, so subtracting it
	// opposes the motion.
	return 3*clength*eta*velocity;
};
   double dv = 0.5;
  public double dvalue(double r) {
	if (r < 0) {dv = -0.5;} else {dv = 0.5;}
	// Rounds half away from zero: 1.234 gives int(123.9)/100 = 1.23, and -1.236 gives
	// int(-124.1)/100 = -1.24.
	return (int)(100*(r) +dv)/100.0; // round number to 0.01
}; 
   /**
    * Initialized from the declared eta, g, rho and d, and recomputed on each setV() call.
    */
   double cst = eta*Math.sqrt(eta)*18*Math.PI*(this.d)/Math.sqrt(2*g*rho);
  public void setV() { // called when turn Eon
  cst = eta*Math.sqrt(eta)*18*Math.PI*(this.d)/Math.sqrt(2*g*rho);
if (auto) {	
	c2 = (q*qcst*V/(this.d)-mass*g)/(3*clength*eta); 
	// Raises V in steps of 1 until the rise speed is at least 5. In the r=5, q=1 example c2≈10.4,
	// so the loop does not run.
	while(c2 < 5.0) {	
		V=V+1; 
		c2 = (q*qcst*V/(this.d)-mass*g)/(3*clength*eta); 
}}
// on already holds the new state. Switching on records the falling speed v1; switching off records
// the rising speed v2.
if (on) {
	v1 = Math.abs(vy); // down: take absolute value
} else { v2 = Math.abs(vy);} // up
double mm= cst/qcst*1.602;
double k = 0.227;	
// Q is computed only after both speeds are recorded and the field has just turned off, that is
// after a full down-and-up cycle.
if(v1*v2>0 && (!on)) {Q = k*(v1+v2)*Math.sqrt(v1)/(V); }// turn off Eon to measure Q
l_msg = "r="+dvalue(r)+" um"; // show message of size
if(Q>0 && auto) {l_msg = l_msg+" ,Vdown="+dvalue(v1)+", Vup="+dvalue(v2)+" ,Q="+dvalue(Q);
}; 
changeV();	
};
  public void changeV() {
for(int i=0; i<ne; i++) { for(int j=0; j<ne; j++) {
	if(on) {
		efield[i][j][3] = V; // update vertical field component
	}else {
		efield[i][j][3] = 0;
	}
}}	
};
  public void changeQ() {
  // Uses the same rule as drop(), with the current r; size and mass are unchanged.
  q = 1+(int)((r/rmin)*Math.random()*3); // generate random charge
};


/**
 * Custom button methods
 */
  public void _method_for_Eon_action() {
setV();
}

  public void _method_for_SliderV_dragaction() {
changeV();
}

  public void _method_for_reset_action() {
_reset();
}

  public void _method_for_playpause_action() {
playpause();
}

  public void _method_for_changeQ_action() {
changeQ();
}

  public boolean _method_for_drop_enabled() {
// A new drop is allowed only while the field is off and the run is playing.
return !on && this._isPlaying();
}

  public void _method_for_drop_action() {
drop();
}


/**
 * Custom getter methods
 */
  public double _method_for_plate1_sizex() {
return x2-x1;
}

  public double _method_for_plate2l_sizex() {
// x2-D = 80 with the defaults.
return x2-D;
}

  public double _method_for_plate2r_sizex() {
return x2-D;
}

  public double _method_for_Particle_sizex() {
return 2*r;
}

  public double _method_for_Particle_sizey() {
return 2*r;
}

  public double _method_for_ArrowSet_y() {
// The arrow set's position and length scale with V.
return V*2;
}

  public double _method_for_ArrowSet_sizey() {
return -V*4;
}

  public double _method_for_TextV_y() {
return ymin+size*2;
}

  public double _method_for_ArrowDrag_sizey() {
// Negated so the drag arrow points against the drop's motion.
return -dragForce(vy);
}

  public double _method_for_ArrowEF_sizey() {
// Zero when the field is off or the drop is outside the plates.
return q*Efield();
}

  public double _method_for_ArrowG_sizey() {
return -g*mass;
}


/**
 * Reset method
 */
  public void reset() {
    // Values are assigned in dependency order, so derived ones (xmin from range, size from range,
    // d from y1 and y2) use fresh inputs.
    range = 200.0;
    xmin = (-range/2.0);
    xmax = (range/2.0);
    ymin = (-range/2.0);
    ymax = (range/2.0);
    t = 0.0;
    dt = 0.05;
    size = (range/40.0);
    stroke = 10.0;
    npt = 1000;
    zero = 0.0;
    stroke2 = 3.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "pause";
    l_step = "step";
    l_v = "";
    l_msg = "";
    l_show = "show";
    l_drag = "drag";
    l_qe = "q*E";
    l_vy = "vy";
    l_mg = "mg";
    l_changeQ = "change Q";
    l_voltage = "Voltage=0.00V";
    l_drop = "new drop";
    l_von = "Voltage on/off";
    l_warning = "Warning";
    x1 = xmin;
    x2 = -x1;
    y1 = ymin*0.8;
    y2 = -y1;
    D = 4.0*size;
    np = 20;
    data = new int[np][np];
    for (int i=0; i<np; i++) {
      for (int j=0; j<np; j++) {
        data[i][j]=0;
      }
    }
    d = y2-y1;
    vmax = 30.0;
    c1 = 0.0;
    c2 = 0.0;
    c3 = 0.0;
    auto = false;
    ne = 10;
    xe = new double[ne];
    for (int i=0; i<ne; i++) {
        xe[i] = 0;
    }
    pcst = 0.0012D;
    eqn = "Q=0.227\\frac{(v_{down}+v_{up})*\\sqrt{v_{up}}}{Voltage} 10^{-19}";
    // Each grid point has five components: 0 and 1 hold its position, and changeV() writes V or 0
    // into component 3.
    efield = new double[ne][ne][5];
    for (int i=0; i<ne; i++) {
      for (int j=0; j<ne; j++) {
        for (int k=0; k<5; k++) {
          efield[i][j][k]=0;
        }
      }
    }
    ding = false;
    x = 0.0;
    y = ymax/2.0+D;
    vy = 0.0;
    r = size;
    rmin = size;
    v0 = 3.0*rmin;
    q = 1;
    eta = 12.0;
    rho = 1.0;
    g = 9.8;
    on = false;
    V = 4.49955;
    v1 = 0.0;
    v2 = 0.0;
    Q = 0.0;
    mass = 0.0;
    clength = 0.0D;
    qcst = (600000.0D);
    // Created last so the solver starts with the reset dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }


  public void initialize() {
    _initialization1();
  }


  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public void update() {
    _constraints1();
  }
 /* ===============================
       Simulation code ends here
    =============================== */

}
