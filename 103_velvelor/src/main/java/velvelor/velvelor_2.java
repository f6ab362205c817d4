package velvelor;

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

public class velvelor_2 implements Model, ExternalClient {
  // -------------------------------------------------------
  // Global variables
  // -------------------------------------------------------

  public                  browianmotion2Simulation _simulation = null;
  public                  browianmotion2View _view = null;
  public                  velvelor_2 _model = this;
  private                 String[] __theArguments = null; 
  private                 LauncherApplet __theApplet = null; 
  public                  MethodWithOneParameter __initMethod = null; 
  // ---------------------------
  // Start of variable listing
  // ---------------------------
    public  double         xmin = 0.0; 
    public  double         xmax = 20.0; 
    public  double         ymin = 0.0; 
    public  double         ymax = 10.0; 
    public  double         t = 0.0; 
    public  double         dt = 0.1; 
    public  double         ep = 1.0; 
    public  double         ed = 1.0; 
    public  int            np = 600; 
    public  double         stroke = 2.0; 
    public  double         vi = 0.99997; 
    public  String         l_play = "play"; 
    public  String         l_pause = "pause"; 
    public  String         l_reset = "reset"; 
    public  String         l_init = "initialize"; 
    public  String         l_step = "step >"; 
    public  String         l_viewv = "show V"; 
    public  String         label = "play"; 
    public  String         l_size = "size=0.0"; 
    public  int            n0 = 600; 
    public  int            n = 500; 
    public  double[]       x ; 
    public  double[]       vx ; 
    public  double[]       y ; 
    public  double[]       vy ; 
    public  double[]       diameter ; 
    public  double[]       mass ; 
    public  Object[]       clr ; 
    public  Object         green = new Color(0, 255, 0); 
    public  Object         blue = new Color(0, 0, 255); 
    public  int            nv = 30; 
    public  double[]       V ; 
    public  double[]       ID ; 
    public  double         b = -0.25; 
    public  double         size = 0.0; 
    public  double         px = 0.0; 
    public  double         py = 0.0; 
    public  double         scale = 0.1; 
    public  double         sizen = 5.0; 
    public  double         R1 = 0.1; 
    public  double         R2 = 0.1; 
    public  double         m0 = 0.008000000000000002; 
    public  double         ratio = 0.0; 
    public  double         vcst = 1.0; 
    public  double         TOLERANCE = 0.001; 
    public  boolean        horizontalRebound; 
    public  int            rebound; 
    public  int            collision; 
    public  int            collision2; 
    public  double         g = 0.0; 
  // ---------------------------
  // Start of constructor
  // ---------------------------

  /** 
    * Run as an application
    * @param args arguments or parameters
    */
  public static void main(String[] args) { 
    new velvelor_2(args); 
  } 

  /**
    * The constructor that builds everything
    */
  public velvelor_2(String[] _arguments) { 
    this(null,null,null,null,_arguments); 
  } 

  /** 
    * Constructor called by launchers
    * @param _name String :  name of the simulation 
    * @param _frame Frame :  the parent frame 
    * @param _codebase URL: the codebase URL
    * @param _applet LauncherApplet: the applet  (null if an application)
    * @param _arguments String[]: arguments or parameters 
    */
  public velvelor_2(String _name,Frame _frame,URL _codebase,LauncherApplet _applet,String[] _arguments) { 
    __theArguments = _arguments; 
    __theApplet = _applet; 
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new browianmotion2Simulation(this,_name,_frame,_codebase); // create the simulation
    _view = (browianmotion2View)_simulation.getView(); // get the view
  } 

  /**
    * Gets the view
    * @return View 
    */
   
  public View getView() { 
    return _view;
  } 

  /**
    * Gets the simulation object
    * @return Simulation 
    */
   
  public Simulation getSimulation() { 
    return _simulation;
  } 

   /**
    * Gets the applet
    * @return LauncherApplet 
    */
   
  public LauncherApplet _getApplet() { 
    return __theApplet;
  }

   /**
    * Runs the simulation
    */
   
  public void _play() { 
    _simulation.play();
  } 

   /**
    * Stops the simulation
    */
   
  public void _pause() { 
    _simulation.pause();
  } 

   /**
    * Executes one simulation step 
    */
   
  public void _step() { 
    _simulation.step();
  } 

   /**
    * Sets the number of steps per second
    * @param fps int 
    */
   
  public void _setFPS(int fps) { 
    _simulation.setFPS(fps);
  } 

   /**
    * Sets the delay between steps in milliseconds
    * @param delay int 
    */
   
  public void _setDelay(int delay) { 
    _simulation.setDelay(delay);
  } 

   /**
    * Resets the simulation
    */
   
  public void _reset() { 
    // External applications are reset first. The init method then runs after the simulation's own
    // reset.
    _external.reset();
    _simulation.reset();
  if(__initMethod!=null) 
    __initMethod.invoke(0,this);
	
  } 

   /**
    * Initializes by executing the initialization section
    */
   
  public void _initialize() { 
    // Only the initialization section runs; the variables are not restored to their defaults.
    _external.reset();
    _simulation.initialize();
  } 

   /** 
    * Shows an error alert
    * @param name The name of the component on which the alert appears
    * @param title The title of the alert
    * @param message THe alert message
    */
   
  public void _alert(String name,String title,String message) { // shows an error alert
  // The dialog is anchored to the named component when a view exists, and to the parent component
  // otherwise.
  if (_view!=null) 
    JOptionPane.showMessageDialog(_view.getVisual(name),message,title,JOptionPane.INFORMATION_MESSAGE); 
  else 
    JOptionPane.showMessageDialog(_simulation.getParentComponent(),message,title,JOptionPane.INFORMATION_MESSAGE); 
  } 
  
  /**
    * Prints a String
    * @param message String
    */
   
  public void _print(java.lang.String message) { 
  if (_view!=null) 
    _view.print(message); 
  else 
    System.out.print(message); 
  } 

  /**
    * Prints a String and starts a new line
    * @param message String
    */
  public void _println(java.lang.String message) { 
  if (_view!=null) 
    _view.println(message); 
  else 
    System.out.println(message); 
  } 

  /**
    * Starts a new line
    */
   
  public void _println() { 
  if (_view!=null) 
    _view.println(); 
  else 
    System.out.println();
  } 

  /**
    * Clears any messages 
    */
   
  public void _clearMessages() { 
  if (_view!=null) 
    _view.clearMessages();
  } 

  /**
    * Formats a number to a String
    * @param number double
    * @param format String (a DecimalFormat pattern)
    * @return String 
    */
   
  public String _format(double number,java.lang.String format) { 
  return new DecimalFormat(format).format(number);
  } 

  /**
    * Gets the parameter with the specified name
    * @param name String
    * @return String
    */
   
  public String _getParameter(java.lang.String name) { 
  String param=null; 
  if (__theApplet!=null) 
    param = __theApplet.getParameter(name); // get value from applet parameter
  else { // lauched as application with arguments
  // Without an applet and without arguments, no parameter can be found.
  if (__theArguments==null) return null; 
  for (int i=0;i<__theArguments.length;i++) 
    if (__theArguments[i].equals("-"+name)&&i+1<__theArguments.length) return __theArguments[i+1];
  } 
  return param;
  } 

  /**
    * Gets the input arguments
    * @return String[]
    */
   
  public String[] _getArguments() { 
  return __theArguments;
  } 

  /**
    * Returns whether simulation is running
    */
   
  public boolean _isPlaying() { 
    return _simulation.isPlaying();
  } 
   /**
    * Returns whether simulation is paused
    */
   
  public boolean _isPaused() { 
    return _simulation.isPaused();
  } 
   /**
    * Returns whether simulation is running inside an applet
    * @return true if running as applet
    */
   
  public boolean _isApplet() { 
    return (__theApplet!=null);
  } 

// ----------------------------------------
// Methods added in the advanced panel 
// ----------------------------------------

  /**
   * Sets the parent component 
   * @param className String
   */
   
  public void _setParentComponent(String className) { 
    _simulation.setParentComponent(className);
	
  } 
  
  /**
   * Saves the view as image
   * @param parameter runtime parameter
   * @param imageName String
   * @return boolean true if saved OK
   */
   
  public boolean _saveImage(String fileName,String elementName) { 
    return _simulation.saveImage(fileName,elementName);
  } 
  
  /**
   * Saves the simulation state
   * @param parameter runtime parameter
   * @return boolean true if saved OK
   */
   
  public boolean _saveState(String fileName) { 
    return _simulation.saveState(fileName);
  } 
  
  /**
   * Saves the simulation variables
   * @param parameter runtime parameter
   * @param variables String or ArrayList (of variable names without spaces)
   * @return boolean true if saved OK
   */
   
  public boolean _saveVariables(String fileName,String variables) { 
    return _simulation.saveVariables(fileName,variables);
  } 
  
  /**
   * Saves the simulation variables
   * @param parameter runtime parameter
   * @param variables String or ArrayList (of variable names without spaces)
   * @return boolean true if saved OK
   */
   
  public boolean _saveVariables(String fileName,ArrayList variables) { 
    return _simulation.saveVariables(fileName,variables);
  } 
  
  /**
   * Writes a text file with the specified content
   * @param parameter runtime parameter
   * @param content String
   * @return boolean true if saved OK
   */
   
  public boolean _saveText(String fileName,String content) { 
    return _simulation.saveText(fileName,content);
  } 
 
  /**
   * Writes a text file with the specified content
   * @param parameter runtime parameter
   * @param content StringBuffer
   * @return boolean true if saved OK
   */
   
  public boolean _saveText(String fileName,StringBuffer content) { 
    return _simulation.saveText(fileName,content);
  } 
 
  /**
   * Reads a saved state file
   * @param parameter runtime parameter
   * @return boolean true if read OK
   */
   
  public boolean _readState(String fileName) { 
    return _simulation.readState(fileName);
  } 
  
  /**
   * Reads variables from a data file
   * @param parameter runtime parameter
   * @param title title string
   * @return boolean true if read OK
   */
   
  public boolean _readVariables(String fileName,String varNames) { 
    return _simulation.readVariables(fileName,(java.net.URL)null,varNames);
  } 
  
  /**
   * Reads variables from a data file
   * @param parameter runtime parameter
   * @param variables String or ArrayList (of variable names without spaces)
   * @return boolean true if read OK
   */
   
  public boolean _readVariables(String fileName,ArrayList variables) { 
    return _simulation.readVariables(fileName,(java.net.URL)null,variables);
  } 

  /**
   * Reads a text file and returns the result as a String
   * @param parameter runtime parameter
   * @return String the text read (null if read fails)
   */
   
  public String _readText(String fileName) { 
    return _simulation.readText(fileName);
  } 
  
  /**
   * Sets the value of a variable
   * @param parameter runtime parameter
   * @param valueString the new value
   * @param variable String
   * @return boolean true if set OK
   */
   
  public boolean _setVariables(String parameter,String valueString,String variable) { 
    return _simulation.setVariables(parameter,valueString,variable);
  } 
  
  /**
   * Sets the value of one of more variables
   * @param variablesList String 
   * @return boolean true if set OK
   */
   
  public boolean _setVariables(String statements) { 
    return _simulation.setVariables(statements);
  } 
  
  /**
   * Gets the value of a variable as a string
   * @param variable String
   * @return String the value
   */
   
  public String _getVariables(String variable) { 
    return _simulation.getVariable(variable);
  } 

  /**
   * Clears the view
   */
   
  public void _clearView() { 
	   if (_view!=null) {
		   _view.initialize();
	   }
  }
  
  /**
   * resets the view
   */
   
  public void _resetView() { 
	   if (_view!=null) {
		   _view.reset();
		   // The view is reset before it is re-initialised, so it restarts from its reset state.
		   _view.initialize();
	   }
  }
  
  /**
   * quits the view
   */
   
  public void _onExit() {
	   // External applications are stopped before the view shuts down.
	   _external.quit();
	  _view.onExit();
  }

  // -------------------------------------------------------
  // External applications
  // -------------------------------------------------------
  

  private ExternalAppsHandler _external = new ExternalAppsHandler("velvelor.jar", this);
  
  /**
   * Returns the command to start the external application
   * @param name the name of the external application
   * @return the command as a string
   */
   
  public String _externalInitCommand(String name){
    StringBuffer command = new StringBuffer();
    return command.toString();
  }

  /**
   * Sets the values of the external application. Nothing to set in this model.
   * @param firstTime : if it is the first time
   * @param app : the external application
   */
   
  public synchronized void _externalSetValues(boolean firstTime, ExternalApp app) {
  }
  /**
   * Gets the values of the external application. Nothing to get in this model.
   * @param firstTime : if it is the first time
   * @param app : the external application
   */
   
  public synchronized void _externalGetValues(boolean firstTime, ExternalApp app) {
  }
  
  // -------------------------------------------------------
  // End of Ejs generated code
  // -------------------------------------------------------
  
// Initialisation method  
  public void _initialization1() {    
ratio = R2/R1;
	vcst = Math.sqrt(ratio*ratio*ratio);
	// Index 0 to n-1 only; the arrays hold n0 entries, so n must stay at or below n0 (500 of 600
	// by default).
	for (int i = 0; i<n; i++) { // index over all particles
			// set the initial position and velocity (random)
		x[i]  = xmin + 0.5*diameter[i] + (xmax-xmin-diameter[i])*Math.random(); // create displacement
		// Each velocity component is uniform in [-0.25*vi, 0.25*vi], which is about ±0.25 with the
		// default vi.
		vx[i] = 0.5*vi*(Math.random()-0.5);
		y[i]  = ymin + 0.5*diameter[i] + (ymax-ymin-diameter[i])*Math.random(); // create displacement
		vy[i] = 0.5*vi*(Math.random()-0.5); // create velocity
		// The colour is chosen from the starting side, and setSize below uses that colour to
		// assign R1 or R2, so the colour must be set before setSize runs.
		if (x[i]<(xmin+xmax)/2){
			clr[i] = green;
		} else {
			clr[i] = blue;      // particles on the right half start slower
			// vcst = (R2/R1)^1.5, so a right-half particle starts slower when R2 > R1. For
			// example, R2 = 2*R1 gives vcst ≈ 2.83.
			vy[i] = vy[i]/vcst;
			vx[i] = vx[i]/vcst;
		}
	}
	for (int i = 0; i<nv; i++) {
		ID[i]=i;
	}
	// Placement above used the diameters already in the array. Sizes based on the new colours take
	// effect only from here on, so a size change can leave a particle touching a wall until the
	// first constraint pass.
	setSize();
  } 
  // Methods for the differential equations : 
private class _ODE_evolution1 implements ODE {
  private Euler __solver = null;
  private double[] __state = null;
// The state variables are : x,y,t

  private double[] _x,_y;
  private double _t;
  _ODE_evolution1() { 
    // Runs while __solver is still null, so initArrays skips its own initialize. The solver is
    // initialized right after it is created.
    initArrays();
    __solver = new Euler(this); 
    __solver.initialize(dt);
  } 
  private void initArrays() {
 // One slot per x, one per y, plus one for t. With 600 particles that is 1201 slots.
 __state = new double [1+x.length+y.length];
  _x = new double[x.length]; 
  _y = new double[y.length]; 
    if(__solver!=null) 
       __solver.initialize(dt);
  } 
  
  /** checks if the dimension of the state array has changed during the initialization
    */
  
  private void checkArrays() {
    if(x.length!=_x.length) { 
      initArrays(); 
      return; 
    } 
    if(y.length!=_y.length) { 
      initArrays(); 
      return; 
    } 
  } 
  void step() {
    checkArrays(); 
    __solver.setStepSize(dt);
    // The solver reads the state through getState and rates through getRate. The loops below copy
    // the new state back into x, y and t in the same order.
    __solver.step();
    int i=0; 
    // Must match the order used in getState and getRate: x first, then y, then t.
    for(int j=0,n=x.length;j<n;j++) x[j] = __state[i++];
    for(int j=0,n=y.length;j<n;j++) y[j] = __state[i++];
    // The solver's time value overwrites the model's t.
    t   = __state[i++];
  }
  public double[] getState() { 
    int i=0; 
    for(int j=0,n=x.length;j<n;j++) __state[i++] = x[j];
    for(int j=0,n=y.length;j<n;j++) __state[i++] = y[j];
    __state[i++] = t;
    return __state; 
  } 
  public void getRate(double[] _state, double[] _rate) {
    int i=0; 
    for(int j=0,n=x.length;j<n;j++) _x[j] = _state[i++];
    for(int j=0,n=y.length;j<n;j++) _y[j] = _state[i++];
    _t   = _state[i++];
    i=0; 
    /* differential equations are: */
    for(int j=0,n=x.length;j<n;j++) _rate[i++] = _ODE_evolution1_1(j,_x,_y,_t);
    for(int j=0,n=y.length;j<n;j++) _rate[i++] = _ODE_evolution1_2(j,_x,_y,_t);
    // Time advances at unit rate, so t grows by dt each step.
    _rate[i++]=1.0; // for time variable
  }
  private double _ODE_evolution1_1(int particle,double[]_x,double[]_y,double _t) {
return vx[particle];
  }
  private double _ODE_evolution1_2(int particle,double[]_x,double[]_y,double _t) {
return vy[particle];
  }
} 
private _ODE_evolution1 _ODEi_evolution1;

// Evolution method for evolution 
  public synchronized void step() {
    _ODEi_evolution1.step();
  } 
  public void _constraints1() {
	
	
	// Zero margin: a pair or wall counts as touching once the gap is zero or negative.
	double epsilon = 0.; // minimum distance between walls and particles
	// j < i visits each unordered pair exactly once. Every one of the n*(n-1)/2 pairs is checked
	// (124,750 for n = 500).
	for(int i = 1; i<n; i++) { // verify for all pairs of particles
		for(int j = 0; j<i; j++) {
	    	double xij = x[j]-x[i]; // relative position along x
	    	double yij = y[j]-y[i]; // relative position along y
	    	double sumR = (diameter[i]+diameter[j])/2.; // contact distance 
			// Compares squared distances, so no square root is needed for the overlap test.
			if (xij*xij + yij*yij - sumR*sumR<epsilon){
	  		// verify if particles are separating or approaching (interpenetration)
		  	if (xij*(vx[j]-vx[i])+yij*(vy[j]-vy[i])<0.){
		  	 collide(i,j) ;
		  }
		}
	    }
  	}	 
	for(int i = 0; i<n; i++) { // verify for all particles
	    	double radius = diameter[i]/2.0; // particle radius
			double a = (y[i]-ymin-radius); // gap at the bottom
			// Each wall flips the velocity only when the particle moves toward it. A particle
			// still past the wall after a flip is not flipped again.
			if ((vy[i]<0)&&(a<epsilon)) vy[i]= -vy[i];
			a = (ymax-radius-y[i]); // gap at the top
			if ((vy[i]>0)&&(a<epsilon)) vy[i]= -vy[i]; // change sign to velocities
			a = (x[i]-xmin-radius); // gap to the left
			if ((vx[i]<0)&&(a<epsilon)) vx[i]=-vx[i]; // change sign to velocities
			a = (xmax-radius-x[i]); // gap to the right
			if ((vx[i]>0)&&(a<epsilon)) vx[i]=-vx[i]; // change sign to velocities
	}
	// Particle 0 is the tracked one. Its position is copied after the constraints for this step
	// are applied.
	px=x[0];
	py=y[0]; // store tracked particle position
}

  /**
   * Swaps momentum along the line of centres and leaves the tangential components unchanged. The
   * centres must differ, or pNij is 0 and the velocities become NaN.
   */
  public void collide(int point1, int point2) {
	// point1 and point2 are the projectile and target indices
		 double pxij = x[point2]-x[point1]; // relative position along x
		 double pyij = y[point2]-y[point1]; // relative position along y
		 double pNij = Math.sqrt(pxij*pxij+pyij*pyij); // distance between centers
		 double ptox = pxij/pNij; // normal unit vector
		 double ptoy = pyij/pNij;
		// velocities are projected on the normal and tangent directions of the contact
		 double vn1 =  (vx[point1]*ptox+vy[point1]*ptoy);
		 double vt1 =  -vx[point1]*ptoy+vy[point1]*ptox;
		 double vn2 =  (vx[point2]*ptox+vy[point2]*ptoy);
		 double vt2 =  -vx[point2]*ptoy+vy[point2]*ptox;
		 // With ed = 1 and equal masses the normal speeds exchange. For vn1 = 1 and vn2 = 0: vnp1
		 // = 1 + 2*(0-1)/2 = 0 and vnp2 = 0 + 2*(1-0)/2 = 1.
		 double vnp1 = vn1+(1+ed)*(vn2-vn1)/(1+mass[point1]/mass[point2]); // speed after loss energy for projectile
		 double vnp2 = vn2+(1+ed)*(vn1-vn2)/(1+mass[point2]/mass[point1]); // for target
		// transition from the contact coordinate system back to the rectangular basis
		 vx[point1] = vnp1*ptox-vt1*ptoy;
		 vy[point1] = vnp1*ptoy+vt1*ptox;
		 vx[point2] = vnp2*ptox-vt2*ptoy; // new components for particle 2
		 vy[point2] = vnp2*ptoy+vt2*ptox;
  }

  // -------------------------------------------------------
  // Reset method
  // -------------------------------------------------------
  public void reset() {
    xmin  = 0.0; 
    xmax  = 20.0; 
    ymin  = 0.0; 
    ymax  = 10.0; 
    t  = 0.0; 
    dt  = 0.1; 
    ep  = 1.0; 
    ed  = 1.0; 
    np  = 600; 
    stroke  = 2.0; 
    vi  = 0.99997; 
    l_play  = "play"; 
    l_pause  = "pause"; 
    l_reset  = "reset"; 
    l_init  = "initialize"; 
    l_step  = "step >"; 
    l_viewv  = "show V"; 
    label  = "play"; 
    l_size  = "size=0.0"; 
    n0  = 600; 
    n  = 500; 
    // All per-particle arrays are sized n0, not n, so n can be raised up to n0 without
    // reallocating.
    x = new double[n0];
    vx = new double[n0];
    y = new double[n0];
    vy = new double[n0];
    diameter = new double[n0];
// These defaults hold until setSize runs in the initialization.
for(int i=0;i<n0;i++) diameter[i]=0.2;
    mass = new double[n0];
for(int i=0;i<n0;i++) mass[i]=1.0;
    clr = new Object[n0];
    green  = new Color(0, 255, 0); 
    blue  = new Color(0, 0, 255); 
    nv  = 30; 
    V = new double[nv];
    ID = new double[nv];
    b  = -0.25; 
    size  = 0.0; 
    px  = 0.0; 
    py  = 0.0; 
    scale  = 0.1; 
    sizen  = 5.0; 
    R1  = 0.1; 
    R2  = 0.1; 
    m0  = 0.008000000000000002; 
    ratio  = 0.0; 
    vcst  = 1.0; 
    TOLERANCE  = 0.001; 
    g  = 0.0; 
    //  create the ODE solver 
    _ODEi_evolution1 = new _ODE_evolution1();

  } 

  public void initialize() {
    _initialization1();
  }

  public void update() {
    _constraints1();
  }
  
  // -------------------------------------------------------
  // Locale methods
  // -------------------------------------------------------
  
  public void zh_tw(){
    l_play  = "\u013d\u02dd\u00a9\u0144";
    l_reset  = "\u00ad\u00ab\u0142]";
    l_pause  = "\u013d\u010c\u00b0\u00b1";
    l_init  = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_step  = "\u00ae\u00c9\u00b6\u02c7\u00b6i\u00a4@\u00ae\u0107 >";
    l_viewv  = "\u0139\u0103\u0104\u00dc\u0142t\u00ab\u00d7";
    l_size  = "\u02db\u00c9\u00a4l\u00a4j\u00a4p=0.0";
    // playpause compares label by reference, so label must always be assigned from l_play or
    // l_pause.
    label  = l_play; 
    // Re-runs the initialization so the new labels are used. The particles are also placed at
    // fresh random positions.
    _initialize();
  } 
  public void locale(String _locale){
	  // Only "zh_tw" is recognised; any other locale keeps the English labels. A null argument
	  // throws.
	  if (_locale.equals("zh_tw")) zh_tw();
  }
  
  // -------------------------------------------------------
  // Other methods
  // -------------------------------------------------------

	
  public void playpause(){ 
     // Reference comparison: this holds only because label is only ever assigned l_play or
     // l_pause.
     if(label == l_play){
        label=l_pause; 
        _play();
    }else {
        label=l_play; 
        _pause();
    }
}


public double getA(int particle, double[] _y){
    // Only particle 0 gets a value, b times the first entry of _y. Every other particle gets 0.
    if(particle == 0) return b*_y[0];
    return 0;
}

public void setSize(){
    for (int i = 0; i<n; i++) { // index over all particles
	   // Compares by reference against the green object stored in the initialization, so green
	   // must not be replaced between the initialization and this call.
	   if (clr[i]==green){
		   diameter[i]  = 2*R1;
         // Mass is R cubed over m0. With R = 0.1 that gives 0.001 / 0.008 = 0.125 and a diameter
         // of 0.2.
         mass[i] = R1*R1*R1/m0;
       }else{
		   diameter[i]  = 2*R2;
         mass[i] = R2*R2*R2/m0;
       }
       
	}
}

  /**
   * Drag action for SliderD1
   */
  public void _method_for_SliderD1_dragaction() { 
    setSize();
  } 

  /**
   * Drag action for SliderD2
   */
  public void _method_for_SliderD2_dragaction() { 
    setSize();
  } 

  /**
   * Gets the minimum of SliderVi
   */
  public double _method_for_SliderVi_minimum() { 
    // With the default xmax of 20, the slider range is 2 to 40.
    return xmax/10;
  } 

  /**
   * Gets the maximum of SliderVi
   */
  public double _method_for_SliderVi_maximum() { 
    return xmax*2;
  } 

  /**
   * Drag action for SliderVi
   */
  public void _method_for_SliderVi_dragaction() { 
    // Redraws all particles with the new initial speed scale.
    _initialize();  
  } 

  /**
   * Action for Reset
   */
  public void _method_for_Reset_action() { 
    _reset();
  } 

  /**
   * Action for init
   */
  public void _method_for_init_action() { 
    _initialize();
  } 

  /**
   * Action for Play
   */
  public void _method_for_Play_action() { 
    playpause();
  } 

  /**
   * Gets the x size of base
   */
  public double _method_for_base_sizex() { 
    return xmax-xmin;
  } 

  /**
   * Gets the y size of base
   */
  public double _method_for_base_sizey() { 
    return ymax-ymin;
  } 

  /**
   * Drag action for Sliderns
   */
  public void _method_for_Sliderns_dragaction() { 
    // A new particle count takes effect only through a full re-initialization.
    _initialize();
  } 
}
