/*
 * Simulates a body of mass m carrying two side masses m1 and m2 on two supports at tx1 and tx2,
 * and computes the support forces t1 and t2 from a torque balance that includes the horizontal
 * acceleration a. The constructor builds a solletorSimulation and takes its view. Run-control,
 * file and state calls are forwarded to that simulation, and text output goes to the view when
 * there is one, otherwise to the console. Every drag and slider action calls drag(), which clamps
 * positions, turns drag offsets into masses and recomputes geometry, forces, colour and labels.
 * Time stepping goes through the inner ODE class: the markers X move at VX while VX changes at
 * rate -a, and _constraints1 then wraps the markers and caps VX.
 */
package solletor;

import java.awt.Color;
import java.net.URL;
import java.text.DecimalFormat;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

/**
 * Acts both as the model passed to the simulation and as the client of the external apps handler;
 * _model simply refers to this instance.
 */
public class solletor_2
  implements org.opensourcephysics.ejs.Model, ExternalClient
{

  public solletorSimulation _simulation = null;
  public solletorView _view=null;
  public solletor_2 _model = this;
  /**
   * Command-line arguments, searched by _getParameter only when there is no applet.
   */
  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  static LauncherApplet __theMainApplet = null;


  /**
   * When non-null, _reset calls it with this model after the simulation has been reset; it is left
   * null here.
   */
  public MethodWithOneParameter __initMethod = null;
		
  public static void main(String[] args) { new solletor_2 (args); }

  public solletor_2(String[] args) { this (null,null,null,null,args); }

  /**
   * Stores the arguments and applet before the simulation exists, then builds the simulation with
   * this model and casts its view to solletorView. The one-argument form passes null for the
   * class, frame, context and applet.
   */
  public solletor_2(String simClass, java.awt.Frame aframe, java.net.URL context, LauncherApplet theApplet,
			   String args[])
  {
    __theArguments = args;
    __theApplet = theApplet; 
	// Use "." and not "," as decimal separator
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if (nf instanceof java.text.DecimalFormat) {
    	((java.text.DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    
    _simulation = new solletorSimulation(this, simClass, aframe, context);
    
    _view = (solletorView ) _simulation.getView();
    
    
  }

  public org.opensourcephysics.ejs.View getView() { return _view; }
  public org.opensourcephysics.ejs.Simulation getSimulation() { return _simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play()  { _simulation.play();  }
  public void _pause() { _simulation.pause(); }
  public void _step()  { _simulation.step();  }
  public void _setFPS(int fps)           { _simulation.setFPS(fps);     }
  public void _setDelay(int millisec)    { _simulation.setDelay(millisec); }

  /**
   * The external handler is reset before the simulation, and the optional init method runs last so
   * it sees the reset state.
   */
  public void _reset() { 
    _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0,this);
  }

  public void _initialize() { 
    _external.reset();
    _simulation.initialize();
  }
 
  /**
   * The dialog is parented to the named view element when a view exists, otherwise to the
   * simulation's parent component.
   */
  public void _alert(String placeAvisos, String title, String message) {
	if (_view !=null) 
		javax.swing.JOptionPane.showMessageDialog(_view.getVisual(placeAvisos), message, title, 
				javax.swing.JOptionPane.INFORMATION_MESSAGE);
	else 
		javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), 
						message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
   }


  public void _print(String msg) {
    if (_view != null) _view.print(msg);
    else System.out.print(msg);
  }
 

  public void _println(String msg) {
    if (_view != null) _view.println(msg);
    else System.out.println(msg);
  }
 

  public void _println() {
    if (_view != null) _view.println();
    else System.out.println();
  }
 

  public void _clearMessages() {
    if (_view != null) _view.clearMessages();
  }
 

  /**
   * Builds a new DecimalFormat on each call, so the pattern must be a valid DecimalFormat pattern;
   * for example, 3.14159 with "0.00" gives "3.14".
   */
  public String _format(double x, String pattern) {
    DecimalFormat format = new DecimalFormat(pattern);
    return format.format(x);
  }
  
  /**
   * Applet parameters take priority. Otherwise the method returns the argument after the first
   * "-key" that has one, so {"-lang","zh_tw"} gives "zh_tw" for "lang". A trailing "-lang" with no
   * value, or no arguments at all, gives null.
   */
  public String _getParameter(String key) {
    if (__theApplet != null) return __theApplet.getParameter(key);
    if (__theArguments==null) return null;
    for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+key)) {
        if (i+1<__theArguments.length) return(__theArguments[i+1]);
      }
    }
    return null;
  }

  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused()  { return _simulation.isPaused(); }
  public boolean _isApplet()  { return (__theApplet != null ); }
  
  public void _setParentComponent(String placeComp) {
    _simulation.setParentComponent(placeComp);
  }

  public boolean _saveImage(String fileName, String elementName) {
    return _simulation.saveImage(fileName, elementName);
  }

  public boolean _saveState(String fileName) { 
		return _simulation.saveState(fileName);  }

  public boolean _saveVariables(String fileName, String variableNames) {
		return _simulation.saveVariables(fileName, variableNames);  }

  public boolean _saveVariables(String fileName, java.util.ArrayList list) {
		return _simulation.saveVariables(fileName,list);  }

  public boolean _saveText(String fileName, String text) {
    	return _simulation.saveText(fileName, text);
  }

  public boolean _saveText(String fileName, StringBuffer text) {
    	return _simulation.saveText(fileName, text);
  }

  public boolean _readState(String fileName) { 
		return _simulation.readState(fileName);  }

  public boolean _readVariables(String fileName, String variableNames) {
		return _simulation.readVariables(fileName, (URL) null, variableNames);  }

  public boolean _readVariables(String fileName, java.util.ArrayList list) {
		return _simulation.readVariables(fileName, (URL) null, list);  }

  public String _readText(String fileName) {
    	return _simulation.readText(fileName);
  }

  // Shortcuts
  public boolean _setVariables(String fileName, String controlName, String variableNames) {
      return _simulation.setVariables(fileName, controlName, variableNames);
  }  
  public boolean _setVariables(String statements) { 
  		return _simulation.setVariables(statements); 
  }
  public String _getVariables(String variableNames) { 
  		return _simulation.getVariable(variableNames);  
  }

  public void _clearView() {  if (_view!=null) _view.initialize();  }

  /**
   * Resets the view and then initializes it, whereas _clearView only initializes it.
   */
  public void _resetView() { if (_view!=null) {_view.reset(); _view.initialize();} }
  
  /**
   * Quits the external apps before the view; _view is used here without a null check.
   */
  public void _onExit() {
     _external.quit();  // Here goes what happens when we quit
     _view.onExit();
  }
  
  public String _externalInitCommand(String name) {
     StringBuffer retorna = new StringBuffer();
     
     
     return retorna.toString();
  }
  
  public synchronized void _externalSetValues(boolean fromEJS, ExternalApp extApp) {
  }
    
  public synchronized void _externalGetValues(boolean toEJS, ExternalApp extApp) {
       
  }
    
    //INCLUDES ALL EXTERNAL SIMULATIONS
    private ExternalAppsHandler _external = new ExternalAppsHandler("solletor.jar", this);

  // Definition of variables
	 public double range = 200;
	 /**
	  * Field initializers run in declaration order, so each derived value uses the ones above it.
	  * reset() assigns the same values again in the same order.
	  */
	 public double xmin = -range;
	 public double xmax = range;
	 public double ymin = -range/2.0;
	 public double ymax = range/2.0;
	 public double size = range/10.0;
	 public double size2 = size/2.0;
	 public double zero = 0;
	 public double g = 10;
	 public double scale = 1/g;
	 public double scale2 = 5;
	 public String label = "play";
	 public double t = 0;
	 public double dt = 0.05;
	 public String l_play = "play";
	 public String l_pause = "pause";
	 public String l_reset = "reset";
	 public String l_init = "initialize";
	 public String l_a = "a=0.0";
	 public String l_vx = "vx=0.0";
	 /**
	  * The drag offsets md, m1d and m2d are kept at zero or below and negated into masses, so md =
	  * -40 gives m = 40.
	  */
	 public double md = -40;
	 public double x = 0;
	 public double y = ymin/2.0;
	 public double w = range;
	 public double h = w/3.0;
	 public double tx1 = x+w/4.0;
	 public double tx2 = x-w/4.0;
	 public double ty = -100.0;
	 public double mx1 = x+w/4.0+1.5*size;
	 public double mx2 = x-w/4.0-1.5*size;
	 public double my = y+h/2.0;
	 public double m1d = -size*1.5;
	 public double m2d = -size*1.5;
	 public double yb = ty-size/2.0;
	 public double m = -md;
	 public double m1 = -m1d;
	 public double m2 = -m2d;
	 /**
	  * Starts each support with half the total load: (30+30+40)/2 = 50.
	  */
	 public double t1 = (m1+m2+m)/2.0;
	 public double t2 = t1;
	 public Object clr = null;
	 public double a = 0;
	 public int n = 10;
	 /**
	  * Marker positions; this stays null until reset() allocates n entries.
	  */
	 public double[] X;
	 public double VX = range/10.0;
	 public double bh = -range;
	 public double dx = 0;
	 public double cta = 0;
	 public double Vmax = range/2.0;
	 public String t_ma = "";
	 public String t_mb = "";
	 public String t_m = "";
	 public String t_ta = "";
	 public String t_tb = "";
	 /**
	  * Created in reset() after X is allocated, because its constructor sizes its arrays from
	  * X.length.
	  */
	 private _ODE_evolution1 _ODEi_evolution1;
	 /**
	  * Scratch rounding offset, overwritten by each dvalue call.
	  */
	 double dd;

	/**
	 * With n = 10 the spacing is dx = 400/9, about 44.4, so the markers run from -200 to 200.
	 * drag() then fills in the forces and labels, and playpause() flips the "play" label and
	 * starts the run. X must already exist, which reset() ensures.
	 */
	public void _initialization1() {
		dx = (xmax-xmin)/(n-1);
		 // ._assign
		for (int i = 0; i< n; i++) {
		 X[i] = xmin+dx*i;
		}
		 // ._assign
		VX = range/10.0;
		 // ._magic(_call engine drag)
		drag();
		 // ._magic(_call engine playpause)
		playpause();
	}
	
	/**
	 * Each marker i belongs to the cell [xmin+dx*i, xmin+dx*(i+1)], and a marker that leaves its
	 * cell is moved back by one dx. At Vmax 100 and dt 0.05, a step at full speed moves a marker
	 * 5, well under dx, so one shift per update is enough.
	 */
	public void _constraints1() {
		 // ._assign
		cta = X[0]/size2;
		for (int i = 0; i< n; i++) {
		 // ._if
		if (X[i] > xmin+dx*(i+1))
		{
		 X[i] = X[i]-dx;
		}
		 // ._elseif
		else if (X[i] < xmin+dx*i)
		{
		 // ._assign
		 X[i] = X[i]+dx;
		}
		}
		 // ._if
		if (VX > Vmax)
		{
		 // ._assign
		 VX = Vmax;
		 // ._assign
		 a = 0;
		// When VX reaches either cap it is pinned and a is set to zero, and drag() recomputes the
		// forces without the inertial term.
		drag();
		}
		 // ._elseif
		else if (VX < -Vmax)
		{
		 // ._assign
		 VX = -Vmax;
		 // ._assign
		 a = 0;
		drag();
		}
	}
	
	/**
	 * Compares label with l_play by reference. reset and zh_tw set label to the same string object
	 * as l_play, so the first call after either of them starts the run.
	 */
	public void playpause() {
		 // ._if
		if (label == l_play)
		{
		 // ._assign
		 label = l_pause;
		 // ._magic(_call engine play)
		_play();
		}
		 // ._elseif
		else
		{
		 // ._assign
		 label = l_play;
		 // ._magic(_call engine pause)
		_pause();
		}
	}
	
	/**
	 * Replaces every button and label string and sets label to the new l_play, so the reference
	 * test in playpause still matches; it then reinitializes.
	 */
	public void zh_tw() {
		 // ._assign
		l_play = "\u013d\u02dd\u00a9\u0144";
		 // ._assign
		l_reset = "\u00ad\u00ab\u0142]";
		 // ._assign
		l_pause = "\u013d\u010c\u00b0\u00b1";
		 // ._assign
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		 // ._assign
		l_a = "\u0104[\u0142t\u00ab\u00d7a=0.0";
		 // ._assign
		l_vx = "\u0142t\u00ab\u00d7vx=0.0";
		 // ._assign
		label = l_play;
		 // ._magic(_call engine initialize)
		_initialize();
	}
	
	/**
	 * Only "zh_tw" changes anything; any other code leaves the labels as they are, and a null lang
	 * throws.
	 */
	public void locale(String lang) {
		 // ._if
		if (lang.equals("zh_tw"))
		{
		 // ._magic(_call engine zh_tw)
		zh_tw();
		}
	}
	
	/**
	 * Clamps the three offsets to zero or below and negates them into masses. It sets h = 40 - md
	 * and stacks y, my and ty above ymin. It keeps tx1 and mx1 within [x+size2, x+w/2-size2] and
	 * tx2 and mx2 within the mirror range, so tx1-tx2 is at least size and the divisions are safe.
	 * M*a is the inertial moment about yb. With the defaults and a = 0 (m = 40 at 0, m1 = m2 = 30
	 * at ±80, supports at ±50), t2 = (2000-900+3900)/100 = 50. A negative force turns clr red.
	 */
	public void drag() {
		 // ._if
		if (md > 0)
		 // ._assign
		 md = 0;
		 // ._if
		if (m1d > 0)
		 // ._assign
		 m1d = 0;
		 // ._if
		if (m2d > 0)
		 // ._assign
		 m2d = 0;
		 // ._assign
		m = -md;
		 // ._assign
		m1 = -m1d;
		 // ._assign
		m2 = -m2d;
		 // ._assign
		h = 40-md;
		 // ._assign
		zero = 0;
		 // ._assign
		y = ymin+size+h/2;
		 // ._assign
		my = y+h/2;
		 // ._assign
		ty = ymin+size2;
		 // ._if
		if (tx1 < x+size2)
		 // ._assign
		 tx1 = x+size2;
		 // ._if
		if (tx1 > x+w/2-size2)
		 // ._assign
		 tx1 = x+w/2-size2;
		 // ._if
		if (tx2 < x-w/2+size/2)
		 // ._assign
		 tx2 = x-w/2+size/2;
		 // ._if
		if (tx2 > x-size2)
		 // ._assign
		 tx2 = x-size2;
		 // ._if
		if (mx1  < x+size2)
		 // ._assign
		 mx1 = x+size2;
		 // ._if
		if (mx1 > x+w/2-size2)
		 // ._assign
		 mx1 = x+w/2-size2;
		 // ._if
		if (mx2 < x-w/2+size/2)
		 // ._assign
		 mx2 = x-w/2+size/2;
		 // ._if
		if (mx2 > x-size2)
		 // ._assign
		 mx2 = x-size2;
		 // ._define
		double M = m1*(my+m1/2-yb)+m2*(my+m2/2-yb)+m*(y-yb);
		 // ._assign
		t2 = ((m*(tx1-x)+m1*(tx1-mx1)+m2*(tx1-mx2))*g+M*a)/(tx1-tx2)/g;
		 // ._assign
		t1 = ((m*(x-tx2)+m1*(mx1-tx2)+m2*(mx2-tx2))*g-M*a)/(tx1-tx2)/g;
		 // ._if
		if (t1 < 0 || t2 < 0)
		 // ._assign
		 clr = new Color(255, 0, 0);
		 // ._elseif
		else
		 // ._assign
		 clr = new Color(200, 220, 208);
		 // ._assign
		t_m = dvalue(-md);
		 // ._assign
		t_ma = dvalue(-m1d);
		 // ._assign
		t_mb = dvalue(-m2d);
		 // ._assign
		t_ta = dvalue(t2);
		 // ._assign
		t_tb = dvalue(t1);
	}
	
	/**
	 * Rounds to one decimal with halves away from zero: 2.35 gives (int)24.0/10 = 2.4, and -1.26
	 * gives (int)(-13.1)/10 = -1.3.
	 */
	public String dvalue(double d) {
		 // ._assign
		dd = 0.5;
		 // ._if
		if (d < 0)
		 // ._assign
		 dd = -0.5;
		 // ._return
		return ""+(int)(10*d+dd)/10.0;
	}

	/**
	 * Equals xmax-xmin, the full span of 400.
	 */
	public double _method_for_baseline_sizex ()  {
		return range*2;
	}


	public void _method_for_tireb_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public void _method_for_tirea_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	/**
	 * Vertical centre of mass A, half its height m1 above the body top my; the arrow and a1
	 * getters use the same point.
	 */
	public double _method_for_massA_y ()  {
		return my+m1/2;
	}


	public void _method_for_massA_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public double _method_for_massB_y ()  {
		return my+m2/2;
	}


	public void _method_for_massB_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public double _method_for_Arrowm1_y ()  {
		return my+m1/2;
	}


	public void _method_for_Arrowm1_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public double _method_for_Arrowm2_y ()  {
		return my+m2/2;
	}


	public void _method_for_Arrowm2_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public void _method_for_Arrowbody_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	/**
	 * Points opposite to a and is scaled by 1/g; for example, a = 5 with m = 40 gives -20.
	 */
	public double _method_for_ab_sizex ()  {
		return -a*m/g;
	}


	public double _method_for_a1_y ()  {
		return my+m1/2;
	}


	public double _method_for_a1_sizex ()  {
		return -a*m1/g;
	}


	public double _method_for_a2_y ()  {
		return my+m2/2;
	}


	public double _method_for_a2_sizex ()  {
		return -a*m2/g;
	}


	/**
	 * Because m1d = -m1, this places the label at my - m1/2, the lower edge of mass A.
	 */
	public double _method_for_Textma_y ()  {
		return my+m1/2+m1d;
	}


	public double _method_for_Textmb_y ()  {
		return my+m2/2+m2d;
	}


	public double _method_for_Textm_y ()  {
		return y+md;
	}


	/**
	 * The force labels sit above yb by the size of the force they show.
	 */
	public double _method_for_TextTa_y ()  {
		return yb+t2;
	}


	public double _method_for_TextTb_y ()  {
		return yb+t1;
	}


	/**
	 * Moving the slider changes a, and drag() recomputes t1 and t2 with the new inertial moment.
	 */
	public void _method_for_Slidera_dragaction ()  {
		 // ._magic(_call engine drag)
		drag();
	}


	public void _method_for_reset_action ()  {
		 // ._magic(_call engine reset)
		_reset();
	}


	public void _method_for_init_action ()  {
		 // ._magic(_call engine initialize)
		_initialize();
	}


	/**
	 * The bar shows -VX, so its minimum is -Vmax to match.
	 */
	public double _method_for_BarVx_variable ()  {
		return -VX;
	}


	public double _method_for_BarVx_minimum ()  {
		return -Vmax;
	}


	/**
	 * Playing is allowed only while VX is non-zero; a capped VX of ±Vmax keeps it enabled.
	 */
	public boolean _method_for_playpause_enabled ()  {
		return VX != 0;
	}


	public void _method_for_playpause_action ()  {
		 // ._magic(_call engine playpause)
		playpause();
	}
// Common methods

public void reset ()  { 
 // Primitive Variables
 range = 200;
 // Restores the declared defaults in declaration order, then allocates X filled with zeros and
 // rebuilds the ODE after X exists.
 xmin = -range;
 xmax = range;
 ymin = -range/2.0;
 ymax = range/2.0;
 size = range/10.0;
 size2 = size/2.0;
 zero = 0;
 g = 10;
 scale = 1/g;
 scale2 = 5;
 label = "play";
 t = 0;
 dt = 0.05;
 l_play = "play";
 l_pause = "pause";
 l_reset = "reset";
 l_init = "initialize";
 l_a = "a=0.0";
 l_vx = "vx=0.0";
 md = -40;
 x = 0;
 y = ymin/2.0;
 w = range;
 h = w/3.0;
 tx1 = x+w/4.0;
 tx2 = x-w/4.0;
 ty = -100.0;
 mx1 = x+w/4.0+1.5*size;
 mx2 = x-w/4.0-1.5*size;
 my = y+h/2.0;
 m1d = -size*1.5;
 m2d = -size*1.5;
 yb = ty-size/2.0;
 m = -md;
 m1 = -m1d;
 m2 = -m2d;
 t1 = (m1+m2+m)/2.0;
 t2 = t1;
 a = 0;
 n = 10;
 {int I = n;
 X = new double[I];
 for (int i = 0; i< I; i++)X[i] = 0;
 }
 VX = range/10.0;
 bh = -range;
 dx = 0;
 cta = 0;
 Vmax = range/2.0;
 t_ma = "";
 t_mb = "";
 t_m = "";
 t_ta = "";
 t_tb = "";
 // _ODE stuff
 _ODEi_evolution1 = new _ODE_evolution1();
}
public void initialize ()  { 
	_initialization1();
}
/**
 * Advances the markers, VX and t by one solver step of size dt.
 */
public synchronized void step ()  { 
	_ODEi_evolution1.step();
}
/**
 * Runs after each change to wrap the markers and enforce the speed cap.
 */
public void update ()  { 
	_constraints1();
}
// Inner Classes

private class _ODE_evolution1 implements ODE
{
    /**
     * Euler-Richardson integrator that works on this ODE's state array.
     */
    private EulerRichardson __solver = null;
    /**
     * State layout: the n marker positions, then VX, then t.
     */
    private double[] __state = null;

    // Constructor
    _ODE_evolution1 () {
	    initArrays();
	// initArrays runs first; __solver is still null there, so it skips initialization, which
	// happens here instead.
	__solver = new EulerRichardson(this);
	__solver.initialize(dt);
    }

    // Auxiliary methods
private double[] _X;
private double _VX;
private double _t;
    private void initArrays () {

	// Holds n+2 values, which is 12 for n = 10.
	__state = new double[1 /*for t*/ + X.length + 1 /*for VX*/];
	_X = new double[X.length];

	if (__solver!=null)
	  __solver.initialize(dt);
    }
    /**
     * Rebuilds the arrays when n has changed the length of X since the last step.
     */
    private void checkArrays () {
	if (X.length != _X.length) initArrays();
    }

    /**
     * dt is applied on every step, so changing dt while running takes effect on the next step.
     */
    void step () {
	  checkArrays();  // make sure arrays are consistent
	  __solver.setStepSize(dt);
	  __solver.step();
	  int i = 0;
	  {int I = X.length;
	  // Reads the advanced values out of __state in the same order getState packed them.
	  for (int ii = 0; ii< I; ii++)X[ii] = __state[i++];
	  }
	  VX = __state[i++];
	  t = __state[i++];
    } // end of step method

    /**
     * Packs the current fields into the shared state array in the same order that step reads them
     * back.
     */
    public double[] getState () {
	  int i = 0;
	  {int I = X.length;
	  for (int ii = 0; ii< I; ii++)__state[i++] = X[ii];
	  }
	  __state[i++] = VX;
	  __state[i++] = t;
	  return __state;
    }

    // get the rates of change
    /** Gets the rate of change of the state
     * @param _state double[] the state to be differentiated (read only)
     * @param _rate double[] the rate of change (a return parameter)
     */
    public void getRate(double[] _state,double /*mutable*/ []_rate)
    {
      // Unpacks the state into the scratch copies before filling the rates. Every position rate is
      // VX, the VX rate is -a, and the t rate is 1. With VX = 20 and a = 0, each marker moves 1
      // per step of 0.05.
      int i = 0;
      {int I = X.length;
      for (int ii = 0; ii< I; ii++)_X[ii] = _state[i++];
      }
      _VX = _state[i++];
      _t = _state[i++];
      i = 0;
      {int I = X.length;
      for (int ii = 0; ii< I; ii++) _rate[i++] = _ODE_evolution1_1(ii,_X,_VX,_t);
      }
      _rate[i++] = _ODE_evolution1_2(_X,_VX,_t);
      _rate[i++] = 1;
    }

    // define rate components
    private double _ODE_evolution1_1 (int ii, double[] _X, double _VX, double _t)
    {
    return _VX;
    // ._ enddef
    }
    private double _ODE_evolution1_2 (double[] _X, double _VX, double _t)
    {
    // Constant within a step, so VX changes linearly; for example, a = 2 with dt 0.05 lowers VX by
    // 0.1 per step.
    return -a;
    // ._ enddef
    }
} // end inner class

} // end model class
