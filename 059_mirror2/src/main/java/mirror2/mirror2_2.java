/*
 * Simulates two groups of point particles that move in straight lines inside a lens-shaped mirror
 * and bounce off it. The lens is built from two circular arcs, and a gap at its top lets particles
 * escape. After the reflections the code watches where each group bunches up most tightly, which
 * marks the focus. The simulation framework calls reset, initialize, step and update; step moves
 * the particles with an Euler solver and update applies the reflections, the stop test and the
 * focus tracking. Positions and velocities live in public fields shared by the solver, the
 * constraint code and the view callbacks.
 */
package mirror2;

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
import org.opensourcephysics.numerics.Euler;
import org.opensourcephysics.numerics.ODE;

public class mirror2_2 implements Model, ExternalClient {
//
// Java Part
//
	static public void main(String[] args) { new mirror2_2 (args); }
	public mirror2_2 (String[] args) { this(null,null,null,null,args); }
	/**
	 * Keeps the arguments and applet so that _getParameter can read them later, then builds the
	 * simulation, which supplies the view.
	 */
	public mirror2_2 (final String simName, final Frame _openingFrame, final URL _codeBase, final LauncherApplet applet, String[] __args) {
		__theArguments = __args;
		__theApplet = applet;
		NumberFormat format = NumberFormat.getInstance();
		if(format instanceof DecimalFormat)
			((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new mirror2Simulation(this,simName,_openingFrame,_codeBase);
		_view = (mirror2View) _simulation.getView();
	}

	public mirror2View _view = null;
	public mirror2Simulation _simulation = null;
	public mirror2_2 _model = this;

	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	static LauncherApplet __theMainApplet = null;
	public MethodWithOneParameter __initMethod = null;

	public View getView() { return _view; }
	public Simulation getSimulation() { return _simulation; }
	public LauncherApplet _getApplet() {return __theApplet; }
	public void _play() { _simulation.play(); }
	public void _pause() { _simulation.pause(); }
	public void _step() { _simulation.step(); }
	public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
	public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
	/**
	 * Resets the external apps before the simulation, then runs the optional init method last so
	 * it sees the freshly reset variables.
	 */
	public void _reset() { _external.reset(); _simulation.reset(); if(__initMethod != null) __initMethod.invoke(0,this); }
	public void _initialize() { _external.reset(); _simulation.initialize(); }
	public void _alert(String _viewName, String _title, String _message) { if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_viewName),_message,_title,1); else  JOptionPane.showMessageDialog(_simulation.getParentComponent (),_message,_title,1);}
	public void _print(String _text) { if (_view!=null) _view.print(_text); else System.out.print(_text); }
	public void _println(String _text) { if (_view!=null) _view.println(_text); else System.out.println(_text); }
	public void _println() {if (_view!=null) _view.println(); else System.out.println();}
	public void _clearMessages() {if (_view!=null) _view.clearMessages();}
	public String _format(double _value,String _format) {return new DecimalFormat(_format).format(_value); }
	/**
	 * Reads the applet parameter when running as an applet. Otherwise it scans the arguments for a
	 * "-name value" pair, so {"-speed","3"} with "speed" gives "3", while a trailing "-speed" with
	 * nothing after it gives null.
	 */
	public String _getParameter(String param) {
		if (__theApplet!=null) return __theApplet.getParameter(param);
		 if (__theArguments == null) return null;
		for (int i=0; i<__theArguments.length; i++)
			if (__theArguments[i].equals("-"+param)  &&  i+1<__theArguments.length) return __theArguments[i+1];
		return null;
	}
	public String[] _getArguments() { return __theArguments; }
	public boolean _isPlaying() { return _simulation.isPlaying(); }
	public boolean _isPaused() { return _simulation.isPaused(); }
	public boolean _isApplet() {return __theApplet!=null;}
	public void _setParentComponent(String _newParentName) { _simulation.setParentComponent(_newParentName); }
	public boolean _saveImage(String _fileName, String _elementName) {return _simulation.saveImage(_fileName,_elementName); }
	public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }
	public boolean _saveVariables(String _filename, String _list) { return _simulation.saveVariables(_filename,_list); }
	public boolean _saveVariables(String _filename, ArrayList _list) { return _simulation.saveVariables(_filename,_list); }
	public boolean _saveText(String _filename, String text) { return _simulation.saveText(_filename,text); }
	public boolean _saveText(String _filename, StringBuffer text) { return _simulation.saveText(_filename,text); }
	public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }
	public boolean _readVariables(String _filename, String _list) { return _simulation.readVariables(_filename,(URL) null,_list); }
	public boolean _readVariables(String _filename, ArrayList _list) { return _simulation.readVariables(_filename,(URL) null,_list); }
	public String _readText(String _fileName) { return _simulation.readText(_fileName); }
	public boolean _setVariables(String _list, String _spacer, String _parser) { return _simulation.setVariables(_list,_spacer,_parser); }
	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
	public String _getVariables(String _varNames) { return _simulation.getVariable(_varNames); }
	public void _clearView() { if (_view!=null) _view.initialize(); }
	public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }
	public void _onExit() { _external.quit(); _view.onExit(); }
	/**
	 * Copies the current x, y and t fields back into the Euler state; run this after editing
	 * positions by hand, or the next step starts from stale values.
	 */
	public void _resetSolvers() { _ODEi_evolution1.resetSolver(); _external.resetIC(); }
	public void _resetIC() {_resetSolvers();}
	public String _externalInitCommand(String _application) { StringBuffer _command = new StringBuffer(); return _command.toString(); }
	public synchronized void _externalSetValues(boolean reset,ExternalApp _theApp) { }
	public synchronized void _externalGetValues(boolean reset, ExternalApp _theApp) { }
	/**
	 * Refreshes the simulation after the external values are fetched, so the view shows them.
	 */
	public synchronized void _externalGetValuesAndUpdate(boolean reset, ExternalApp _theApp) { _externalGetValues(reset,_theApp); _simulation.update(); }
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

//
// EJS Model Part
//

	public double range = 200 ; /* reset */
	/**
	 * The stop box depends on range: with range 200, particles stay counted while x is in [-100,
	 * 100] and y is at most -60.
	 */
	public double  xmin = -range/2 ; /* reset */
	public double  xmax = range /2 ; /* reset */
	public double  ymin = -0.8 *range ; /* reset */
	public double  ymax = -0.3 *range ; /* reset */
	public double  t = 0 ; /* reset */
	public double  dt = 0.05 ; /* reset */
	public double  size = range /40 ; /* reset */
	public double  size2 = size /2 ; /* reset */
	/**
	 * With range 200, R is 160 and R2 is 20; R2 is the half-width of the opening at the top of the
	 * lens.
	 */
	public double  R = range *0.8 ; /* reset */
	public double  R2 = R /8 ; /* reset */
	/**
	 * cos(angle) is 0.25, so cos(angle/2) is sqrt(0.625), about 0.7906; this fixes where the two
	 * arcs meet.
	 */
	public double  angle = Math.acos(0.25) ; /* reset */
	public double  stroke = 3 ; /* reset */
	public int  np = 3 ; /* reset */
	/**
	 * The first np entries of each particle array are the red group and the next np entries are
	 * the blue group.
	 */
	public int  np2 = np *2 ; /* reset */
	public double  []x; /* reset */
	public double  []y; /* reset */
	public double  []vx; /* reset */
	public double  []vy; /* reset */
	public Object[] clr; /* reset */
	public double  vi = range /10 ; /* reset */
	public int  id = 0 ; /* reset */
	public String  l_play = "play" ; /* reset */
	public String  l_pause = "pause" ; /* reset */
	public String  l_reset = "reset" ; /* reset */
	public String  l_init = "initialize" ; /* reset */
	public String  label = "play" ; /* reset */
	public String  l_step = "step" ; /* reset */
	public int  N = 40 ; /* reset */
	public int  N2 = N /2 ; /* reset */
	public double  []XP; /* reset */
	public double  []YP; /* reset */
	/**
	 * yc is the height of the arc tips (about -126.5 for R 160). yt is the top of the upper arc,
	 * R(1-2cos(angle/2)), about -93.
	 */
	public double  yc = -R *Math.cos(angle /2) ; /* reset */
	public double  yt = yc +R *(1-Math.cos(angle /2)) ; /* reset */
	public int  pts = 600 ; /* reset */
	public double  yi = -R +size *2 ; /* reset */
	/**
	 * ci is π/6 radians, the launch direction of the first particle measured from straight down;
	 * dc spreads the fan of launch directions.
	 */
	public double  ci = 0.5235987755982988 ; /* reset */
	public double  dc = ci *2 ; /* reset */
	public double  xi = size ; /* reset */
	public double  L = size *1.25 ; /* reset */
	public double  dx1 = L *Math.sin(ci) ; /* reset */
	public double  dy1 = -L *Math.cos(ci) ; /* reset */
	public double  dx2 = L *Math.sin(ci +dc) ; /* reset */
	public double  dy2 = -L *Math.cos(ci +dc) ; /* reset */
	public double  x1 = 0 ; /* reset */
	public double  y1 = 0 ; /* reset */
	public double  x2 = 0 ; /* reset */
	public double  y2 = 0 ; /* reset */
	public double  d1 = 0 ; /* reset */
	public double  d2 = 0 ; /* reset */
	/**
	 * d1s and d2s are the smallest spreads seen so far for each group; setxy seeds them with
	 * size*2.
	 */
	public double  d1s = 0 ; /* reset */
	public double  d2s = 0 ; /* reset */
	public boolean  view = false ; /* reset */

	/**
	 * Scratch values written by setxy and setangle.
	 */
	double delta;
	double c;
	double c1;
	double c2;

	/**
	 * Builds the mirror and the start state before filling clr: red for the first group, blue for
	 * the second. setmirror and setangle each end in setxy.
	 */
	public void _initialization1() { //Initialization
	setmirror(); setangle();
	for(int i = 0; i<np; i++) {
	clr[i] = new Color(255, 0, 0);
	clr[np+i] = new Color(0, 0, 255);
	}; // end of Initialization actions
	} // End initialization1

	// Class names inside the Simulation
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Holds the state as [x..., y..., t] for the Euler solver and copies it to and from the model
	 * fields around each step.
	 */
	private class _ODE_evolution1 implements ODE {
		private Euler __solver = null;
		private double[] __state = null;

		private double[] _x; private double[] _y;
		private double _t;

		_ODE_evolution1 () {
			initArrays();
			resetSolver();
		}

		private void initArrays() {
			// The state has one slot per coordinate plus one for t, so 3 red and 3 blue particles
			// give 13 slots.
			__state = new double[1 + x.length + y.length];
			_x = new double[x.length];
			_y = new double[y.length];
			if (__solver!=null) resetSolver();
		}
		private void checkArrays() {
			// Rebuilds the buffers if the field arrays were replaced with ones of another length,
			// so the copies below cannot run past their ends.
			if (x.length!=_x.length) { initArrays();return;}
			if (y.length!=_y.length) { initArrays();return;}
		}
		void resetSolver() {
			int index = 0;
			// Seeds the solver from the current fields and makes a fresh Euler solver with the
			// current dt.
			for (int __i=0,__iEnd=x.length; __i<__iEnd; __i++) __state[index++] = x[__i];
			for (int __i=0,__iEnd=y.length; __i<__iEnd; __i++) __state[index++] = y[__i];
			__state[index++] = t;
			__solver = new Euler(this);
			__solver.initialize(dt);
		}
		void step() {
			checkArrays();
			// Re-reads dt and the fields before each step, so drags and reflections made since the
			// last step are used.
			__solver.setStepSize(dt);
			int index = 0;
			for (int __i=0,__iEnd=x.length; __i<__iEnd; __i++) __state[index++] = x[__i];
			for (int __i=0,__iEnd=y.length; __i<__iEnd; __i++) __state[index++] = y[__i];
			__state[index++] = t;

			__solver.step();
			index = 0;
			for (int __i=0,__iEnd=x.length; __i<__iEnd; __i++) x[__i] = __state[index++];
			for (int __i=0,__iEnd=y.length; __i<__iEnd; __i++) y[__i] = __state[index++];
			t = __state[index++];

		}
		public double[] getState() { return __state; }
		/**
		 * The rates are the velocity fields, taken as they stand, and 1 for time. Velocity is
		 * constant within a step, so a step moves each particle by v*dt; for example vx 10 and dt
		 * 0.05 give 0.5.
		 */
		public void getRate(double[] __state,double[] __rate) {
			int index = 0;
			for (int __i=0,__iEnd=x.length; __i<__iEnd; __i++) _x[__i] = __state[index++];
			for (int __i=0,__iEnd=y.length; __i<__iEnd; __i++) _y[__i] = __state[index++];
			_t = __state[index++];

			index = 0;
			for (int __i=0,__iEnd=x.length; __i<__iEnd; __i++) __rate[index++] = _ODE_evolution1_1(__i,_x,_y,_t);
			for (int __i=0,__iEnd=y.length; __i<__iEnd; __i++) __rate[index++] = _ODE_evolution1_2(__i,_x,_y,_t);
			__rate[index++] = 1;
		}
		private double _ODE_evolution1_1(int i,double[] __x,double[] __y,double __t) { return vx[i] ; }
		private double _ODE_evolution1_2(int i,double[] __x,double[] __y,double __t) { return vy[i] ; }
	} // End of evolution1 implements ODE

	/**
	 * Runs after each step. It reflects the particles that cross the mirror, counts the particles
	 * that have left the box, and after t passes 3 tracks where each group is most tightly packed.
	 */
	public void _constraints1() { // Constraints
	int f=0; double r, rref, yref;
	for (int i = 0; i<np2; i++) {
	// r is the distance from the lower arc's centre (0,0). rref is the distance from the upper
	// arc's centre (0,2yc), found by mirroring y through yc.
	r = Math.sqrt((x[i])*(x[i])+(y[i])*(y[i]));
	yref = 2*yc-y[i];
	rref = Math.sqrt((x[i])*(x[i])+(yref)*(yref)); 
	// Only below yt can a particle hit the mirror. It reflects if it is outside the lower circle,
	// or outside the upper circle while not within the opening |x| <= R2.
	if (y[i]<yt)
		if (((rref>R)&&(Math.abs(x[i])>R2))||(r>R)) {
		id = i;
		double alpha;
		// Below yc the particle must be at the lower arc, so the normal points from the origin; at
		// or above yc it points from the upper arc's centre.
		if (y[id]<yc)
		alpha = Math.atan2((y[id]), (x[id]));
		else
		alpha = Math.atan2((y[id]-2*yc), (x[id]));
		double cosa = Math.cos(alpha);
		double sina = Math.sin(alpha);
		// Reflects v about the wall normal. For example, at (0,-160) the normal is straight down;
		// with v (3,-20), dot is 40 and v becomes (3,20).
		double dot = 2*((vx[id]*cosa+vy[id]*sina));
		vx[id] = (vx[id]-dot*cosa);
		vy[id] = (vy[id]-dot*sina);
		}
	// A particle is counted as gone when it is above ymax or past either side of the box.
	if ((y[i]>ymax)||(x[i]<xmin)||(x[i]>xmax))
	f++;
	}
	// Pauses a playing run once more than np (half of np2) particles are outside the box x in
	// [xmin, xmax], y <= ymax.
	if (f>np) {
	if (_isPlaying()) playpause();
	view = true;
	}; if (t>3) {
	// Spread is the summed distance between consecutive particles of a group: d1 for red, d2 for
	// blue. It is measured only once red particle 0 moves upward, after its first bounce.
	d1 = d2 = 0;
	if (vy[0]>0) {
	for (int i = 0; i<np-1; i++) {
	d1+= Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
	d2+= Math.sqrt((x[i+np]-x[i+np+1])*(x[i+np]-x[i+np+1])+(y[i+np]-y[i+np+1])*(y[i+np]-y[i+np+1]));
	};
	// On a new minimum the group centroid is saved as its focus estimate. For example, three reds
	// 2 apart give d1 = 4, which is below the starting 10, so it is saved.
	if (d1<d1s) {
	d1s = d1;
	x1 = y1 = 0;
	for (int i = 0; i<np; i++) {
	x1+= x[i];
	y1+= y[i];
	};
	x1/= np;
	y1/= np;
	}; if (d2<d2s) {
	d2s = d2;
	x2 = y2 = 0;
	for (int i = 0; i<np; i++) {
	x2+= x[i+np];
	y2+= y[i+np];
	};
	x2/= np;
	y2/= np;
	}
	}
	}; // end of Constraints actions
	} // End of constraints1

	/**
	 * Replaces the button labels with translated strings, points label at the new play label, and
	 * re-initializes.
	 */
	public void zh_tw() { // Locale - Chinese (Traditional)
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset = "\u00ad\u00ab\u0142]";
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		label = l_play;
		_initialize();
	}
	public void locale(String localeName) { // Locale callback
		// Only "zh_tw" is recognised; any other name changes nothing.
		if (localeName.equals("zh_tw")) zh_tw(); 
	}

	public void playpause() {
	// Function used to toggle play-pause
		if (label==l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
		}

	}

	/**
	 * Clamps the drag point xi to [-R2/2, R2] and yi to [-R+size, yc]; with R 160 and size 5, yi
	 * stays between -155 and about -126.5.
	 */
	public void setxy() {
	// Function to set circle initial conditions
	// Correct negative x
		if (xi>R2) xi = R2;
		else if (xi<-R2/2) xi = -R2/2;
	// Correct negative y
		if (yi>yc) yi = yc;
		else if (yi<-R+size) yi = -R+size;
	// circles

		for (int i = 0; i<np; i++ ) {
			// Every red particle starts at (xi, yi+size2) and every blue one at (xi, yi-size2);
			// x1/y1 and x2/y2 begin there too.
			x[i+np] = x[i] = x1 = x2 = xi;
			y[i] = y1 = yi+size2;
			y[i+np] = y2 = yi-size2;
		}
	// direction of velocities
		delta = dc/(np-1);
		for(int i = 0; i<np; i++) {
			c = ci + i*delta;
			vx[i] = vx[i+np] = vi*Math.sin(c); 
			vy[i] = vy[i+np] = -vi*Math.cos(c); 
		}

		// Clears the drawn trails and restarts time and the focus search, so each new launch
		// starts clean.
		_view.getElement("TraceSet").reset();

	// reset
		t = 0;
		view = false;
		// A group's centroid is recorded only once its spread drops below size*2 (10 with range
		// 200).
		d1s = d2s = size*2;

	} 
	public void setmirror() {
	// Function which sets the mirror
	// create variables
		double dm = angle/(N2-1);
		double th = -angle/2 ; 

	// create mirror path
		yc = -R*Math.cos(angle/2);
		yt = yc+R*(1-Math.cos(angle/2))*1;
		// yi starts at -156.25 for range 200, and setxy then clamps it up to -155.
		yi = -R+3*size/4;
		for (int i = 0; i<N2; i++) {
			double b = -angle/2+i*dm;
			// Indices 0..N2-1 trace the lower arc left to right; indices N-1..N2 trace its mirror
			// image through yc in the other order, so XP and YP form one closed outline.
			XP[N-i-1] = XP[i] = R*Math.sin(b);
			YP[i] = -R*Math.cos(b);
			YP[N-i-1] = 2*yc-YP[i];	
		}
		setxy();

	} 
	public void setangle() {
	// Function to set arrows angles
	// space between arrows
		ci = Math.atan2(dx1,-dy1);
		dx1 = L*Math.sin(ci);
		dy1 = -L*Math.cos(ci);

		// Arrow 2 is always placed dc past arrow 1, so dragging arrow 2 only ends up re-applying
		// arrow 1's angle.
		c2 = ci + dc;
		dx2 = L*Math.sin(c2);
		dy2 = -L*Math.cos(c2);
		setxy();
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

	public void _method_for_step_action() {
		_step();
	}

	/**
	 * The covering rectangle is as wide as the opening (2*R2) and spans from the arc tips up to
	 * the top of the lens.
	 */
	public double _method_for_hide_sizex() {
		return 2*R2;
	}

	public double _method_for_hide_sizey() {
		return yt-yc;
	}

	public double _method_for_Image_sizex() {
		return size*2;
	}

	public double _method_for_Image_sizey() {
		return size*2;
	}

	public void _method_for_Image_dragaction() {
		setxy();
	}

	/**
	 * Places the marker at the midpoint of the two recorded group centroids.
	 */
	public double _method_for_Image2_x() {
		return (x1+x2)/2;
	}

	public double _method_for_Image2_y() {
		return (y1+y2)/2;
	}

	public double _method_for_Image2_sizex() {
		return size*2;
	}

	public double _method_for_Image2_sizey() {
		return -size*2;
	}

	public void _method_for_Arrow1_dragaction() {
		setangle();
	}

	public void _method_for_Arrow2_dragaction() {
		setangle();
	}

	public double _method_for_Particle2_sizex() {
		return size2/2;
	}

	public double _method_for_Particle2_sizey() {
		return size2/2;
	}

	public double _method_for_Particle3_sizex() {
		return size2/2;
	}

	public double _method_for_Particle3_sizey() {
		return size2/2;
	}

	// Default model methods

	public synchronized void reset() { // Reset
		// Restores every variable in dependency order: range comes first because the box, sizes
		// and radii derive from it, and R and angle come before yc and yt.
		range = 200 ;
// reset variables
		xmin = -range/2 ;
		xmax = range /2 ;
		ymin = -0.8 *range ;
		ymax = -0.3 *range ;
		t = 0 ;
		dt = 0.05 ;
		size = range /40 ;
		size2 = size /2 ;
		R = range *0.8 ;
		R2 = R /8 ;
		angle = Math.acos(0.25) ;
		stroke = 3 ;
		np = 3 ;
		np2 = np *2 ;
		// Arrays are rebuilt at the current np2 and N; every particle starts at (0,-R), and clr is
		// filled later by _initialization1.
		x = new double  [np2]; for (int i=0; i<np2; i++) x[i] = 0.0;
		y = new double  [np2]; for (int i=0; i<np2; i++) y[i] = -R ;
		vx = new double  [np2]; for (int i=0; i<np2; i++) vx[i] = 5.0;
		vy = new double  [np2]; for (int i=0; i<np2; i++) vy[i] = 0.0;
		clr = new Object [np2];
		vi = range /10 ;
		id = 0 ;
// Locale, translatable parameters
		l_play = "play" ;
		l_pause = "pause" ;
		l_reset = "reset" ;
		l_init = "initialize" ;
		label = "play" ;
		l_step = "step" ;
		N = 40 ;
		N2 = N /2 ;
		XP = new double  [N]; for (int i=0; i<N; i++) XP[i] = 0.0;
		YP = new double  [N]; for (int i=0; i<N; i++) YP[i] = 0.0;
		yc = -R *Math.cos(angle /2) ;
		yt = yc +R *(1-Math.cos(angle /2)) ;
		pts = 600 ;
		yi = -R +size *2 ;
		ci = 0.5235987755982988 ;
		dc = ci *2 ;
		xi = size ;
		L = size *1.25 ;
		dx1 = L *Math.sin(ci) ;
		dy1 = -L *Math.cos(ci) ;
		dx2 = L *Math.sin(ci +dc) ;
		dy2 = -L *Math.cos(ci +dc) ;
		x1 = 0 ;
		y1 = 0 ;
		x2 = 0 ;
		y2 = 0 ;
		d1 = 0 ;
		d2 = 0 ;
		d1s = 0 ;
		d2s = 0 ;
		view = false ;
		// Built last, because its constructor sizes and seeds the state from the arrays made
		// above.
		_ODEi_evolution1 = new _ODE_evolution1();

	} // End reset

	/**
	 * Moves the particles into place first, then re-seeds the solver so its state matches the new
	 * positions.
	 */
	public synchronized void initialize() { // Initialization
		_initialization1();
// Initialize ODE objects
		_resetSolvers();

	} // end of Initialization block

	public synchronized void step() { // Step the model
		_ODEi_evolution1.step();

	} // end of step block

	/**
	 * Applies the reflections and the stop test after the step.
	 */
	public synchronized void update() { // Update
		_constraints1();

	} // end of Update block

} // End class
