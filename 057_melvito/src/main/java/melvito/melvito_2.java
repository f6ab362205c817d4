/*
 * Simulates a point charge near a conducting sphere. The sphere has radius R1 and sits at x1 on
 * the x axis. The charge q sits at (x, 0) with an image charge q2 at x2, plus an extra centre
 * charge q1 when type is true. drag() fills a grid of field arrows and potentials from these
 * charges. A ring of np field-line starting points around q is integrated by an RK4 solver, with
 * getF as the rate. reset() must allocate the arrays and the solver before initialize() fills the
 * grid and places the points, and step() and update() then advance the lines until every one has
 * stopped.
 */
package melvito;

import java.awt.Frame;
import java.net.URL;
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
 * Acts both as the model driven by melvitoSimulation and as the client of an ExternalAppsHandler,
 * so its public fields and _method_for_ hooks serve the view.
 */
public class melvito_2 implements Model, ExternalClient {

    // Variable declarations, initialization, and methods begin here
    public melvitoSimulation _simulation = null;
    public melvitoView _view = null;
    public melvito_2 _model = this;
    /**
     * Command-line arguments, read by _getParameter only when no applet is present.
     */
    private String[] __theArguments = null;
    static LauncherApplet __theMainApplet = null;
    private LauncherApplet __theApplet = null;
    public MethodWithOneParameter __initMethod = null;


    // Method to run Model from terminal
    public static void main(String[] _arguments) {
    	        new melvito_2(_arguments);
    }

    // Constructor which creates and initializes the Model and View
    public melvito_2(String[] _arguments) {
    		this(null,null,null,null,_arguments);
    }

    /**
     * Builds the simulation last, after the arguments and applet are stored, and then takes its
     * view. Methods that touch _view must not run before this constructor ends.
     */
    public melvito_2(String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments) {
    		__theArguments = _arguments;
    		__theApplet = _applet;
    	        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    	        if (nf instanceof java.text.DecimalFormat) {
    	   		  java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) nf).getDecimalFormatSymbols();
    	   		  dfs.setDecimalSeparator('.');
    	        }

    		_simulation = new melvitoSimulation(this,_name,_frame,_codeBase);
    		_view = (melvitoView) _simulation.getView();
    	}


    public View getView() { return _view; }

    public Simulation getSimulation() { return _simulation; }

    public LauncherApplet _getApplet() { return __theApplet; }


    public void _play() { _simulation.play(); }
    public void _pause() { _simulation.pause(); }
    public void _step() { _simulation.step(); }

    public void _setFPS(int fps) { _simulation.setFPS(fps); }
    public void _setDelay(int delay) { _simulation.setDelay(delay); }

    /**
     * Resets the external handler first, then the simulation, and runs the optional init hook on
     * this model last.
     */
    public void _reset() { _external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this); }
    public void _initialize() { _external.reset(); _simulation.initialize(); }

    public void _alert(String _component,String _title,String _message) {
    	if (_view != null) { JOptionPane.showMessageDialog(_view.getVisual(_component),_message,_title,JOptionPane.INFORMATION_MESSAGE); }
    	else { JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,JOptionPane.INFORMATION_MESSAGE); }
    }

    public void _print(String _text) {
    	if (_view != null) { _view.print(_text); }
    	else { System.out.print(_text); }
    }
    public void _println(String _text) {
    	if (_view != null) { _view.println(_text); }
    	else { System.out.println(_text); }
    }
    public void _println() {
    	if (_view != null) { _view.println(); }
    	else { System.out.println(); }
    }
    public void _clearMessages() { if (_view != null) _view.clearMessages(); }

    public String _format(double _x,String _format) { return (new java.text.DecimalFormat(_format)).format(_x); }
    /**
     * An applet's parameters take priority. Otherwise it looks for "-name value" pairs: with
     * arguments {"-n","5"}, _getParameter("n") returns "5", the first match wins, and a trailing
     * "-n" with nothing after it gives null.
     */
    public String _getParameter(String _p) {
    	if (__theApplet != null) return __theApplet.getParameter(_p);
    	if (__theArguments == null) return null;
    	for (int i = 0; i < __theArguments.length; i++) {
    		if (__theArguments[i].equals("-"+_p) && i+1 < __theArguments.length)
    			return __theArguments[i+1];
    	}
    	return null;
    }
    public String[] _getArguments() { return __theArguments; }

    public boolean _isPlaying() { return _simulation.isPlaying(); }
    public boolean _isPaused() { return _simulation.isPaused(); }
    public boolean _isApplet() { return __theApplet!=null; }
    public void _setParentComponent(String _name) { _simulation.setParentComponent(_name); }

    public boolean _saveImage(String _filename,String _component) { return _simulation.saveImage(_filename,_component); }
    public boolean _saveState(String _filename) { return _simulation.saveState(_filename); }
    public boolean _saveVariables(String _filename, String _varNames) { return _simulation.saveVariables(_filename,_varNames);}
    public boolean _saveVariables(String _filename, ArrayList _vars) { return _simulation.saveVariables(_filename,_vars);}
    public boolean _saveText(String _filename, String _text) { return _simulation.saveText(_filename,_text);}
    public boolean _saveText(String _filename, StringBuffer _buffer) { return _simulation.saveText(_filename,_buffer);}
    public boolean _readState(String _filename) { return _simulation.readState(_filename); }
    public boolean _readVariables(String _filename, String _varNames) { return _simulation.readVariables(_filename,(URL)null,_varNames);}
    public boolean _readVariables(String _filename, ArrayList _vars) { return _simulation.readVariables(_filename,(URL)null,_vars);}
    public String _readText(String _filename) { return _simulation.readText(_filename);}

    public boolean _setVariables(String _varName,String _codeName, String _argName) { return _simulation.setVariables(_varName,_codeName,_argName); }
    public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
    public String _getVariables(String _varNames)  { return _simulation.getVariable(_varNames); }

    public void _clearView() { if (_view != null) _view.initialize(); }
    public void _resetView() { if (_view != null) { _view.reset(); _view.initialize(); } }

    /**
     * Quits the external handler before the view's exit handling, and assumes _view is not null.
     */
    public void _onExit() { _external.quit(); _view.onExit(); }

    /**
     * Copies the current X, Y and t into the solver state and resets the external initial
     * conditions. _resetIC is the same action.
     */
    public void _resetSolvers() { _ODEi_evolution1.resetSolver(); _external.resetIC(); }
    public void _resetIC() { _resetSolvers(); }

    /**
     * No external variables are exchanged, so the init command is empty and the set/get hooks do
     * nothing.
     */
    public String _externalInitCommand(String _ID) { return new StringBuffer().toString(); }
    public synchronized void _externalSetValues(boolean _asReceiver,ExternalApp app) { }
    public synchronized void _externalGetValues(boolean _asReceiver,ExternalApp app)  { }
    public synchronized void _externalGetValuesAndUpdate(boolean _asReceiver,ExternalApp app) { _externalGetValues(_asReceiver,app); _simulation.update(); }


    /**
     * Field initializers run before the constructor body, so this handler exists before _reset or
     * _initialize can use it.
     */
    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    // Simulation variable declarations
      public double range = 200.0;
      public double xmin = -range/2;
      public double xmax = range/2;
      public double ymin = -range/2;
      public double ymax = range/2;
      public double t = 0.0;
      public double dt = 0.05;
      public double size = range/60;
      public double size1 = size/2;
      /**
       * About 0.694 when size is about 3.333. drag() uses it as the smallest squared distance, so
       * arrows near a charge do not divide by almost zero.
       */
      public double size2 = size*size/16;
      public int level = 64;
      public double stroke = 3.0;
      public boolean type = false;
      public boolean showc = false;
      public java.lang.Object gray = new java.awt.Color(128,128,128);
      public java.lang.Object red = new java.awt.Color(255,0,0);
      public java.lang.Object clr = gray;
      public java.lang.Object red2 = new java.awt.Color(255,0,0,128);
      public java.lang.Object green = new java.awt.Color(0,255,0);
      public java.lang.Object green2 = new java.awt.Color(0,255,0,128);
      public java.lang.Object black2 = new java.awt.Color(0,0,0,128);
      public java.lang.Object demo = new java.awt.Color(200,208,220);
      public java.lang.Object gray2 = new java.awt.Color(128,128,128,128);
      public java.lang.Object black = new java.awt.Color(0,0,0);
      public java.lang.Object clrc = green;
      public java.lang.Object clre = null;
      public int key = 0;
      public String filename = "";
      public boolean colormode = false;
      public boolean drag = false;
      public double q0 = 0.0;
      /**
       * Sphere centre at -50, diameter 80 and radius 40, so it spans x from -90 to -10. The charge
       * starts at x = 50, so z0 = 100.
       */
      public double x1 = xmin/2;
      public double D1 = range/2.5;
      public double R1 = D1/2;
      public double R12 = R1*R1;
      public double x = xmax/2;
      public double y = 0;
      public double q = 1;
      public double z0 = x-x1;
      /**
       * Image of q in the sphere: x2 = -50 + 1600/100 = -34 and q2 = -1*40/100 = -0.4.
       */
      public double x2 = x1+R1*R1/z0;
      public double q2 = -q*R1/z0;
      public int n = 31;
      /**
       * n by n by 5. Entries 0 and 1 hold the grid point set in _initialization1, and entries 2 to
       * 4 hold the arrow x, arrow y and field magnitude written by drag().
       */
      public double[][][] E; 
      public double d = (xmax-xmin)/(n-1);
      /**
       * Force scale, 100*100*10 = 100000, used only for F in drag().
       */
      public double k = xmax*xmax*10;
      public double[][] V; 
      public double F = 0.0;
      public double q1 = 0.0;
      public double xr = 0.0;
      public double xb = 0.0;
      /**
       * Number of field lines traced. X and Y hold their points, and S marks lines that have
       * stopped.
       */
      public int np = 48;
      public double[] X;
      public double[] Y;
      /**
       * Once S[i] is true, getF returns 0 for point i, so it stays put; SC counts how many are
       * set.
       */
      public boolean[] S;
      public int SC = 0;
      /**
       * Speed of every field-line point, about 55.6 with size near 3.333, since getF returns a
       * unit direction times FK.
       */
      public double FK = size*size*5;
      public String l_play = "play";
      public String l_pause = "pause";
      public String l_reset = "reset";
      public String l_init = "initialize";
      public String label = "play";
      public String l_step = "step";
      public String l_v = "Grounded,  show";
      public String l_q = "Isolated,     show";
      public String l_label = l_v;
      public String l_q1 = "";
      public String l_q2 = "";
      public String l_E = "E field";
      public String l_V = "V contour";
      public String l_Q = "Q dist.";
      public String l_F = "F trace";
      public String l_imageq = "Q image";
      public String l_vc = "";
      private _ODE_evolution1 _ODEi_evolution1;
    
            

  // Initialization method

	public void _initialization1() {
	// Puts grid point (i,j) at xmin+i*d, ymin+j*d. With d = 200/30, point (15,15) lands at the
	// origin. E must already be allocated by reset().
	for (int i = 0; i < n; i++) {
	  for (int j = 0; j < n; j++) {
	    E[i][j][0] = xmin+i*d; //Grid
	    E[i][j][1] = ymin+j*d;
	  }
	}
	// Places the charge's image, the field-line starts and the field values once the grid
	// coordinates exist.
	dragp();
	}

        /**
         * Adapts the X and Y arrays to the ODE interface. Each RK4 step packs them with t into one
         * state array and unpacks the result back into the model fields.
         */
        private class _ODE_evolution1 implements ODE {
            private RK4 __solver = null;
            private double[] __state = null;
            private double[] _X;
            private double[] _Y;
            private double _t;

            _ODE_evolution1() { initArrays(); resetSolver(); }

            /**
             * State layout is X[0..len), then Y, then t. With np = 48 that is 97 entries. _X and
             * _Y are scratch copies filled by getRate.
             */
            private void initArrays() {
		int total = 0;
		total+=X.length; 
		total+=Y.length; 
		total++; // for time
                __state = new double[total];
                _X = new double[X.length];
                _Y = new double[Y.length];
                if (__solver!=null) resetSolver(); // re-create the solver with the new size
            }

            /**
             * Reallocates if X or Y was replaced by an array of a different length. initArrays
             * then rebuilds the solver for the new size.
             */
            private void checkArrays() {
               if (X.length!=_X.length) {
                  initArrays();
                  return;
               }
  
               if (Y.length!=_Y.length) {
                  initArrays();
                  return;
               }
             }

            /**
             * Loads the current model values so the new RK4 starts from them, with dt as its step.
             */
            void resetSolver() {
		int count = 0;
		int len0 = X.length;
		for (int i = 0; i < len0; i++)
                   __state[count++] = X[i];
		int len1 = Y.length;
		for (int i = 0; i < len1; i++)
                   __state[count++] = Y[i];
		__state[count++] = t;
                __solver = new RK4(this);
                __solver.initialize(dt);
            }

            /**
             * Repacks X, Y and t before every step, so moves made by dragp between steps are
             * picked up. The step size is reread in case dt changed.
             */
            void step() {
                 checkArrays();
                 __solver.setStepSize(dt);
		int count = 0;
		int len0 = X.length;
		for (int i = 0; i < len0; i++)
                   __state[count++] = X[i];
		int len1 = Y.length;
		for (int i = 0; i < len1; i++)
                   __state[count++] = Y[i];
		__state[count++] = t;
                __solver.step();
		count = 0;
		int len00 = X.length;
		for (int i = 0; i < len00; i++)
                   X[i] = __state[count++];
		int len11 = Y.length;
		for (int i = 0; i < len11; i++)
                   Y[i] = __state[count++];
		t = __state[count++];
            }

            public double[] getState() { return __state; }

            /**
             * RK4 calls this with its own intermediate states, so values are unpacked into _X and
             * _Y rather than read from the model arrays.
             */
            public void getRate(double[] _state,double[] _rate) {
		int count = 0;
		int len0 = X.length;
		for (int i = 0; i < len0; i++)
                   _X[i] = _state[count++];
		int len1 = Y.length;
		for (int i = 0; i < len1; i++)
                   _Y[i] = _state[count++];
		_t = _state[count++];
		count = 0;
		int len01 = X.length;
		for (int i = 0; i < len01; i++)
                   _rate[count++] = _ODE_evolution1_1(i,_X,_Y,_t);
		int len11 = Y.length;
		for (int i = 0; i < len11; i++)
                   _rate[count++] = _ODE_evolution1_2(i,_X,_Y,_t);
		   // Time advances at rate 1, so t grows by dt each step.
		   _rate[count++] = 1.0;
            }
            private double _ODE_evolution1_1(int i,double[] XX, double[] YY,double t) {
	    return  (getF(i,XX[i],YY[i],0));
	    }
            private double _ODE_evolution1_2(int i,double[] XX, double[] YY,double t) {
	    return  (getF(i,XX[i],YY[i],1));
	    }

        }


	public void _constraints1() {
		// Pauses once every field line has stopped. SC cannot pass np, because each S[i] flips
		// only once between calls to dragp.
		if (_isPlaying() && SC >= np) _pause();
	}
public void zh_tw() {
   // Replaces the control labels with another set. The button label is then restored to the new
   // play text, and state() picks the matching checkbox text.
   l_play = "\u013d\u02dd\u00a9\u0144";
   l_init =  "\u015e\u011b\u00a9l\u00a4\u0106";
   l_reset = "\u00ad\u00ab\u0142]";
   l_pause = "\u013d\u010c\u00b0\u00b1";
   l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
   l_v = "\u00b1\u00b5\u00a6a,  \u0139\u0103\u0104\u00dc";
   l_q = "\u00b5\u00b4\u02ddt,  \u0139\u0103\u0104\u00dc";
   l_E = "\u0105q\u0142\u0151";
   l_V = "\u00b5\u0104\u00a6\u011b\u02ddu";
   l_Q = "\u0105q\u02db\u00fc\u00a4\u0154\u0104\u00ac";
   l_F = "\u00a7@\u0104\u00ce\u00a4O\u00a4\u0154\u0104\u00ac";
   l_imageq = "\u013dv\u0105\u0142\u0105q\u02db\u00fc";
   label = l_play;
   state();
 }
 public void locale(String item) {
   // Only "zh_tw" changes anything; any other item leaves the labels as they are.
   if (item.equals("zh_tw")) zh_tw();
 }
/**
 * Save counter kept for the life of the model, so repeated saves in one run get distinct names.
 */
int count = 0;
java.util.GregorianCalendar cal = new java.util.GregorianCalendar();
public void saveImageaction(){
 // Saves only on key code 83 and outside an applet. The name joins "melvito" with the calendar's
 // YEAR, MONTH and DATE fields, then "_" and the counter, as a GIF of DrawingPanel.
 if(key == 83 && !_isApplet()) {
 	 String name = "melvito"+cal.get(cal.YEAR)+""+cal.get(cal.MONTH)+""+cal.get(cal.DATE);
 	 count++;
 	 _saveImage(name+"_"+count+".gif","DrawingPanel");
 }
}
 public void playpause() {
    // Compares by identity, so label must be assigned from l_play or l_pause themselves, as here
    // and in zh_tw.
    if (label == l_play) { label=l_pause;_play(); } 
    else { label = l_play;_pause(); }
 }
	public void dragp() {
	_view.getElement("TraceSet").reset();
	// Keeps the charge at x of at least 2*size, about 6.67, which stays right of the sphere's edge
	// at -10 with the default sizes.
	if (x<size*2) x = size*2;
	z0 = x-x1;
	x2 = x1+R1*R1/z0;
	q2 = -q*R1/z0;
	y = 0.0;
	  // Spreads the np starts evenly on a circle of radius size1 around the charge. For 48 points
	  // the step is 2π/48, which is 7.5 degrees.
	  double dp = 2*Math.PI/np;
	  for (int i = 0; i < np; i++) {
	    double a = i*dp;
	    X[i]=x+size1*Math.cos(a); Y[i]=y+size1*Math.sin(a); S[i]=false;
	  }
	// Clearing S and SC after the TraceSet reset lets every line be traced again from its new
	// start.
	SC = 0;
	drag();
	}

double r0,r1,r2,fx,fy,f;
/**
 * Gives the velocity of field-line point i along component 0 (x) or 1 (y). It uses only q and its
 * image q2, never q1.
 */
public double getF(int i, double XX,double YY,int component){
    if (S[i] == false && drag == false) {
      r0 = (XX-x1)*(XX-x1)+(YY-y)*(YY-y);
      // A point inside the sphere or outside the box stops for good: it is flagged, counted and
      // given zero rate.
      if (r0 < R12 || XX < xmin || XX > xmax || YY < ymin || YY > ymax) { S[i] = true; SC ++; return 0; }
      r1 = (XX-x)*(XX-x)+(YY-y)*(YY-y);
      r2 = (XX-x2)*(XX-x2)+(YY-y)*(YY-y);
      fx = q*(XX-x)/(r1*Math.sqrt(r1))+q2*(XX-x2)/(r2*Math.sqrt(r2));
      fy = q*(YY-y)/(r1*Math.sqrt(r1))+q2* (YY-y)/(r2*Math.sqrt(r2));
      f = Math.sqrt(fx*fx+fy*fy);
      // Normalising by f makes every point move at speed FK whatever the field strength. Only the
      // field's direction shapes the line.
      if (component==0) return FK*fx/f;  
      return FK*fy/f; 
    } 
  // Stopped points, and every point while drag is true, do not move.
  return 0;
}

public void state() {   
    if (type == true) { l_label = l_q;} else {l_label = l_v;}
 }	
	public double dvalue(double x) {
      // Truncates toward zero to two decimals: 1.239 gives 1.23 and -1.239 gives -1.23.
      return ((int) (100*x))/100.;
	}
	public void setColorMode() {
	// The spectrum colouring is used only when the option is on and nothing is being dragged.
	if (colormode && !drag)  _view.getElement("ContourPlot").setProperty("colormode","SPECTRUM");
        else  _view.getElement("ContourPlot").setProperty("colormode","WIREFRAME");
	}

	public void drag() {
	  y = 0.0;
	  // When grounded, q0 is set to q2, so q1 = -q2 + q0 = 0. When isolated, q0 is kept, and q1 =
	  // q0 - q2 is placed at the centre so the sphere's net charge is q0.
	  if (type == false) q0 = q2;
  	  q1 = -q2+q0;
	  for (int i = 0; i < n; i++) {
	    for (int j = 0; j < n; j++) {
	    double r1 = (E[i][j][0]-x)*(E[i][j][0]-x)+(E[i][j][1])*(E[i][j][1]);
	    double r2 = (E[i][j][0]-x2)*(E[i][j][0]-x2)+(E[i][j][1])*(E[i][j][1]);
	    // Floors both squared distances at size2, so grid points on a charge get finite arrows and
	    // potentials.
	    if (r2 < size2) r2 = size2;
	    if (r1 < size2) r1 = size2;
	    double fx = q*(E[i][j][0]-x)/(r1*Math.sqrt(r1))+q2*(E[i][j][0]-x2)/(r2*Math.sqrt(r2));
	    double fy = q*(E[i][j][1]-y)/(r1*Math.sqrt(r1))+q2*(E[i][j][1]-y)/(r2*Math.sqrt(r2)); // y(y0) = 0
	    V[i][j] = q/Math.sqrt(r1)+q2/Math.sqrt(r2);
	    // The centre charge q1 adds to field and potential only in isolated mode.
	    if (type) { 
	    double r0 = (E[i][j][0]-x1)*(E[i][j][0]-x1)+(E[i][j][1]*+E[i][j][1]);
	    fx += q1*(E[i][j][0]-x1)/(r0*Math.sqrt(r0)); // y1 = 0
	    fy += q1*(E[i][j][1]-y)/(r0*Math.sqrt(r0));
            V[i][j] += q1/Math.sqrt(r0);
	    } 
	    double ff = Math.sqrt(fx*fx+fy*fy); 
	    // Each arrow is scaled to length d, one grid spacing, in the field's direction. The
	    // magnitude goes into entry 4.
	    E[i][j][2] = d*fx/ff;       
	    E[i][j][3] = d*fy/ff; 
	    E[i][j][4] = ff;
	  }
	}
	// Force on q from its image: with the defaults, 100000*1*(-0.4)/84² ≈ -5.67. Isolated mode
	// adds the pull from q1 at the centre.
	F = k*q*q2/((x-x2)*(x-x2));
	if (type) F += k*q1*q/((x-x1)*(x-x1));
	l_q1 = dvalue(q1)+"Q";
	l_q2 = dvalue(q2)+"Q";
	// A negative F picks gray and any other value picks red.
	if (F < 0) clr = gray; else clr = red;
	// Positions are shifted from the centre by q2*size. With q2 = -0.4, xr ≈ -48.67 and xb ≈
	// -51.33.
	xr = x1-q2*size;
	xb = x1+q2*size;
	if (q1 > 0) clrc = green; 
	else if (q1 < 0) clrc = red;
	if(showc) clre = demo;
	else if(type == true) clre = gray;
	else clre = black;
	// Potential label from q0/R1 + q/z0, times 100. In grounded defaults this is -0.4/40 + 1/100 =
	// 0, giving "0.0V, -0.4Q".
	l_vc = dvalue(100*(q0/R1+(q/z0)))+"V, "+dvalue(q0)+"Q";
	}
  // Methods begin here

        public void _method_for_reset_action() {
          	_reset();
        }

        public void _method_for_CheckBox_action() {
          	state();
        }

        public void _method_for_CheckBoxcmode_action() {
          	setColorMode();
        }

        public void _method_for_DrawingPanel_keyAction() {
          	saveImageaction();
        }

        public boolean _method_for_TraceSet_connected() {
          	// TraceSet draws its points unconnected while dragging.
          	return !drag;
        }

        public double _method_for_green_sizex() {
          	// Width grows with q1, so it equals D1 when there is no centre charge.
          	return (D1+q1*size*2);
        }

        public void _method_for_Particle_pressaction() {
          	// Setting drag freezes the field lines through getF and switches the contour to
          	// wireframe until release.
          	drag = true; setColorMode();
        }

        public void _method_for_Particle_dragaction() {
          	dragp();
        }

        public void _method_for_Particle_action() {
          	// On release the lines are restarted by playing from the positions dragp left.
          	drag = false;setColorMode();_play();
        }

        public boolean _method_for_Particle2_visible() {
          	return !showc;
        }

        public boolean _method_for_Particle3_visible() {
          	// The centre charge marker shows only in isolated mode with a nonzero q1.
          	return (type && q1 != 0);
        }

        public double _method_for_TextQ_y() {
          	return y - size;
        }

        public double _method_for_TextQ1_y() {
          	return size/2;
        }

        public boolean _method_for_TextQ1_visible() {
          	return type && q1 != 0;
        }

        public double _method_for_TextQ2_y() {
          	return -size;
        }

        public double _method_for_TextQ2L_y() {
          	return size*2;
        }

        public double _method_for_TextV_y() {
          	return -R1;
        }

        public double _method_for_SliderQo_maximum() {
          	// 50/(x - x1 - R1) is based on the charge's gap to the sphere surface. With defaults
          	// it is 50/60 ≈ 0.833, and it gets larger as the charge moves closer.
          	return 50/(x-x1-R1);
        }

        public void _method_for_SliderQo_pressaction() {
          	drag = true; setColorMode();
        }

        public void _method_for_SliderQo_dragaction() {
          	dragp();
        }

        public void _method_for_SliderQo_action() {
          	// Unlike the particle release, this leaves the simulation paused or playing as it was.
          	drag = false; setColorMode(); 
        }
   

    /**
     * Restores every variable and allocates E, V, X, Y and S afresh, all zeroed. The grid and
     * field-line starts stay empty until initialize() runs.
     */
    public synchronized void reset() {
		range = 200.0;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		t = 0.0;
		dt = 0.05;
		size = range/60;
		size1 = size/2;
		size2 = size*size/16;
		level = 64;
		stroke = 3.0;
		type = false;
		showc = false;
		gray = new java.awt.Color(128,128,128);
		red = new java.awt.Color(255,0,0);
		clr = gray;
		red2 = new java.awt.Color(255,0,0,128);
		green = new java.awt.Color(0,255,0);
		green2 = new java.awt.Color(0,255,0,128);
		black2 = new java.awt.Color(0,0,0,128);
		demo = new java.awt.Color(200,208,220);
		gray2 = new java.awt.Color(128,128,128,128);
		black = new java.awt.Color(0,0,0);
		clrc = green;
		key = 0;
		filename = "";
		colormode = false;
		drag = false;
		q0 = 0.0;
		x1 = xmin/2;
		D1 = range/2.5;
		R1 = D1/2;
		R12 = R1*R1;
		x = xmax/2;
		y = 0;
		q = 1;
		z0 = x-x1;
		x2 = x1+R1*R1/z0;
		q2 = -q*R1/z0;
		n = 31;
		E = new double[n][n][5]; //X, Y, EX, EY, E
	        for (int i1 = 0; i1 < n; i1++) {
		for (int i2 = 0; i2 < n; i2++) {
		  for (int i3 = 0; i3 < 5; i3++) {
			E[i1][i2][i3] = 0.0; 
		}
		}
		}
		d = (xmax-xmin)/(n-1);
		k = xmax*xmax*10;
		V = new double[n][n]; //Potential
	        for (int i1 = 0; i1 < n; i1++) {
		for (int i2 = 0; i2 < n; i2++) {
			V[i1][i2] = 0.0; 
		}
		}
		F = 0.0;
		q1 = 0.0;
		xr = 0.0;
		xb = 0.0;
		np = 48;
		X = new double[np];
	        for (int i1 = 0; i1 < np; i1++) {
			X[i1] = 0.0; 
		}
		Y = new double[np];
	        for (int i1 = 0; i1 < np; i1++) {
			Y[i1] = 0.0; 
		}
		S = new boolean[np];
	        for (int i1 = 0; i1 < np; i1++) {
			S[i1] = false; 
		}
		SC = 0;
		FK = size*size*5;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "play";
		l_step = "step";
		l_v = "Grounded,  show";
		l_q = "Isolated,     show";
		l_label = l_v;
		l_q1 = "";
		l_q2 = "";
		l_E = "E field";
		l_V = "V contour";
		l_Q = "Q dist.";
		l_F = "F trace";
		l_imageq = "Q image";
		l_vc = "";
    	// Created after X and Y exist, since its constructor sizes the state from them and loads
    	// their zero values.
    	_ODEi_evolution1 = new _ODE_evolution1();
   }

    public synchronized void initialize() {
    	// Fills the grid and the starts first, so _resetSolvers then copies the real starting
    	// points into the solver.
    	_initialization1();
    	_resetSolvers();
    }

    public synchronized void step() {
    	// One RK4 step of dt for all field lines at once.
    	_ODEi_evolution1.step();
    }

    public synchronized void update() {
    	// Runs after each step and pauses once every line has stopped.
    	_constraints1();
    }

}
