/*
 * Simulates a positive point charge at (x1, y1) paired with an opposite charge mirrored across x =
 * 0. It traces field lines by moving 48 beads from a small ring around the first charge along the
 * local field direction at constant speed. reset() allocates every array and builds the RK4
 * wrapper; initialize() lays out the arrow grid, places the beads and loads the solver; step()
 * advances the beads by dt; update() recomputes the field and potential grids and pauses once
 * every bead has left the left half. The solver, getF and dragp all read and write the bead state
 * in X, Y, done and SC.
 */
package mivitro;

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

public class mivitro_2
  implements Model, ExternalClient
{
  public mivitroSimulation _simulation = null;
  public mivitroView _view = null;
  public mivitro_2 _model = this;
  /**
   * Command-line arguments used by _getParameter and _getArguments; may be null when the
   * five-argument constructor receives none.
   */
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet = null;
  /**
   * Non-null only when launched through an applet; _isApplet and _getParameter use it to choose
   * between applet parameters and command-line flags.
   */
  private LauncherApplet __theApplet = null;
  
  public static void main(String[] args)
  {
    new mivitro_2(args);
  }
  
  public mivitro_2(String[] args)
  {
    this(null, null, null, null, args);
  }
  
  public mivitro_2(String name, Frame frame, URL codebase, LauncherApplet applet, String[] args)
  {
    this.__theArguments = args;
    this.__theApplet = applet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if ((numberFormat instanceof DecimalFormat)) {
      ((DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    this._simulation = new mivitroSimulation(this, name, frame, codebase);
    // _view is null until this assignment, and the printing and alert helpers fall back to the
    // console or parent component while it is null.
    this._view = ((mivitroView)this._simulation.getView());
  }
  
  public View getView()
  {
    return this._view;
  }
  
  public Simulation getSimulation()
  {
    return this._simulation;
  }
  
  public LauncherApplet _getApplet()
  {
    return this.__theApplet;
  }
  
  public void _play()
  {
    this._simulation.play();
  }
  
  public void _pause()
  {
    this._simulation.pause();
  }
  
  public void _step()
  {
    this._simulation.step();
  }
  
  public void _setFPS(int fps)
  {
    this._simulation.setFPS(fps);
  }
  
  public void _setDelay(int delay)
  {
    this._simulation.setDelay(delay);
  }
  
  /**
   * The optional init method runs last, so it sees variables the simulation has just reset.
   */
  public void _reset()
  {
    this._external.reset();
    this._simulation.reset();
    if (this.__initMethod != null) {
      this.__initMethod.invoke(0, this);
    }
  }
  
  public void _initialize()
  {
    this._external.reset();
    this._simulation.initialize();
  }
  
  public void _alert(String element, String title, String message)
  {
    if (this._view != null) {
      // Type 1 is JOptionPane.INFORMATION_MESSAGE; when a view exists the dialog is placed over
      // the named element.
      JOptionPane.showMessageDialog(this._view.getVisual(element), message, title, 1);
    } else {
      JOptionPane.showMessageDialog(this._simulation.getParentComponent(), message, title, 1);
    }
  }
  
  public void _print(String text)
  {
    if (this._view != null) {
      this._view.print(text);
    } else {
      System.out.print(text);
    }
  }
  
  public void _println(String text)
  {
    if (this._view != null) {
      this._view.println(text);
    } else {
      System.out.println(text);
    }
  }
  
  public void _println()
  {
    if (this._view != null) {
      this._view.println();
    } else {
      System.out.println();
    }
  }
  
  public void _clearMessages()
  {
    if (this._view != null) {
      this._view.clearMessages();
    }
  }
  
  public String _format(double value, String pattern)
  {
    return new DecimalFormat(pattern).format(value);
  }
  
  /**
   * Applet parameters take precedence; otherwise flags are read as "-name value" pairs and the
   * first match wins. For arguments {"-lang", "zh_tw"}, _getParameter("lang") returns "zh_tw",
   * while a trailing "-lang" with nothing after it yields null.
   */
  public String _getParameter(String name)
  {
    if (this.__theApplet != null) {
      return this.__theApplet.getParameter(name);
    }
    if (this.__theArguments == null) {
      return null;
    }
    for (int i = 0; i < this.__theArguments.length; i++) {
      if ((this.__theArguments[i].equals("-" + name)) && (i + 1 < this.__theArguments.length)) {
        return this.__theArguments[(i + 1)];
      }
    }
    return null;
  }
  
  public String[] _getArguments()
  {
    return this.__theArguments;
  }
  
  public boolean _isPlaying()
  {
    return this._simulation.isPlaying();
  }
  
  public boolean _isPaused()
  {
    return this._simulation.isPaused();
  }
  
  public boolean _isApplet()
  {
    return this.__theApplet != null;
  }
  
  public void _setParentComponent(String name)
  {
    this._simulation.setParentComponent(name);
  }
  
  public boolean _saveImage(String filename, String element)
  {
    return this._simulation.saveImage(filename, element);
  }
  
  public boolean _saveState(String filename)
  {
    return this._simulation.saveState(filename);
  }
  
  public boolean _saveVariables(String filename, String variables)
  {
    return this._simulation.saveVariables(filename, variables);
  }
  
  public boolean _saveVariables(String filename, ArrayList variables)
  {
    return this._simulation.saveVariables(filename, variables);
  }
  
  public boolean _saveText(String filename, String text)
  {
    return this._simulation.saveText(filename, text);
  }
  
  public boolean _saveText(String filename, StringBuffer buffer)
  {
    return this._simulation.saveText(filename, buffer);
  }
  
  public boolean _readState(String filename)
  {
    return this._simulation.readState(filename);
  }
  
  public boolean _readVariables(String filename, String variables)
  {
    return this._simulation.readVariables(filename, (URL)null, variables);
  }
  
  public boolean _readVariables(String filename, ArrayList variables)
  {
    return this._simulation.readVariables(filename, (URL)null, variables);
  }
  
  public String _readText(String filename)
  {
    return this._simulation.readText(filename);
  }
  
  public boolean _setVariables(String command, String separator, String assignment)
  {
    return this._simulation.setVariables(command, separator, assignment);
  }
  
  public boolean _setVariables(String statements)
  {
    return this._simulation.setVariables(statements);
  }
  
  public String _getVariables(String varNames)
  {
    return this._simulation.getVariable(varNames);
  }
  
  public void _clearView()
  {
    if (this._view != null) {
      this._view.initialize();
    }
  }
  
  public void _resetView()
  {
    if (this._view != null)
    {
      this._view.reset();
      this._view.initialize();
    }
  }
  
  public void _onExit()
  {
    this._external.quit();
    this._view.onExit();
  }
  
  /**
   * Reloads the solver from the current X, Y and t, then resets initial conditions of external
   * applications; _resetIC only forwards here.
   */
  public void _resetSolvers()
  {
    this._ODEi_evolution1.resetSolver();
    this._external.resetIC();
  }
  
  public void _resetIC()
  {
    _resetSolvers();
  }
  
  /**
   * Always the empty string, and the value hooks below have empty bodies.
   */
  public String _externalInitCommand(String applicationFile)
  {
    return new StringBuffer().toString();
  }
  
  public synchronized void _externalSetValues(boolean any, ExternalApp application) {}
  
  public synchronized void _externalGetValues(boolean any, ExternalApp application) {}
  
  public synchronized void _externalGetValuesAndUpdate(boolean any, ExternalApp application)
  {
    _externalGetValues(any, application);
    this._simulation.update();
  }
  
  /**
   * Field initialisers run before the constructor body, so this handler exists before the
   * simulation is created and before _reset or _initialize can call it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public MethodWithOneParameter __initMethod = null;
  /**
   * Defaults that reset() reassigns in the same order, so both places must change together. With
   * range 200 the square spans -100 to 100, size is 5 and the first charge starts at x1 = -50.
   */
  public double range =  200.0d ;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t =  0.0d ;
  public double dt =  0.05d ;
  /**
   * size1 = 2.5 is the bead ring radius; size2 = 25/16 = 1.5625 is the smallest squared distance
   * used on the grid, so points near a charge get a finite field.
   */
  public double size = range/40;
  public double size1 = size/2;
  public double size12 = size1*size1;
  public double size2 = size*size/16;
  public double stroke =  2.0d ;
  public boolean show =  false ;
  public int level =  64 ;
  public boolean showv =  false ;
  public boolean showe =  false ;
  public double x1 = xmin/2;
  public double y1 =  0.0d ;
  public double x2 = xmax/2;
  public double y2 =  0.0d ;
  public double zero =  0.0d ;
  public double x0 = size*6;
  /**
   * Null until reset() builds the vertices; x0 = 30 and y0 = -70 give (0,-70), (30,-70), (30,-75),
   * (25,-75).
   */
  public double[] xp;
  public double y0 = ymin+size*6;
  public double[] yp;
  public int nx =  15 ;
  public int ny = nx*2;
  /**
   * nx by ny cells holding x, y, arrow dx, arrow dy and field magnitude for the left half (E) and
   * its mirror (E2); V and V2 hold matching potentials. All stay null until reset().
   */
  public double[][][] E;
  public double[][][] E2;
  public double[][] V;
  public double[][] V2;
  /**
   * k = 100 · 200 · 10 = 200000 scales the potential; d = 200/30 ≈ 6.67 is the drawn arrow length.
   */
  public double k = xmax*(ymax-ymin)*10;
  public double d = (ymax-ymin)/ny;
  public int np =  48 ;
  public double[] X;
  public double[] Y;
  /**
   * done flags beads that have left the left half and SC counts them, so SC reaches np only when
   * all are out.
   */
  public boolean[] done;
  public int SC =  0 ;
  /**
   * KS = 125 is the bead speed, since getF returns the field direction scaled to length KS.
   */
  public double KS = size*size*5;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_image = "show image charge";
  public String l_contour = "show contour";
  public String l_color = "color mode";
  public boolean colormode =  false ;
  public String l_showE = "show E";
  private _ODE_evolution1 _ODEi_evolution1;
/**
 * Scratch values overwritten by every getF and dragp call; _constraints1 declares its own locals
 * with the same names instead.
 */
double r12, r22, fx, fy, f, s, c;
 /**
  * dx = 100/14 ≈ 7.14 takes x from -100 to 0 in 15 columns, and dy = 200/29 ≈ 6.90 takes y from
  * -100 to 100 in 30 rows. E2 uses the negated x, covering 0 to 100 in mirror order. reset() must
  * run first, because E, E2, X and done are allocated there.
  */
 public 

void _initialization1()
{
	double dx=-xmin/(nx-1), dy=(xmax-xmin)/(ny-1);
  for(int i=0; i<nx; i++){
  	for(int j=0; j<ny; j++){
  		E[i][j][0] =  xmin+i*dx;
  		E2[i][j][0] = -E[i][j][0];
  		E2[i][j][1] = E[i][j][1] =  ymin+j*dy;
 }}
 dragp();
}
  /**
   * The state is laid out as X[0..np-1], then Y[0..np-1], then t, giving 97 entries for np = 48;
   * t's rate is always 1.
   */
  private class _ODE_evolution1 implements ODE
  {
    private RK4 __solver = null;
    private double[] __state = null;
    private double[] _X;
    private double[] _Y;
    private double _t;
    
    _ODE_evolution1()
    {
      initArrays();
      resetSolver();
    }
    
    private void initArrays()
    {
      this.__state = new double[1 + mivitro_2.this.X.length + mivitro_2.this.Y.length];
      this._X = new double[mivitro_2.this.X.length];
      this._Y = new double[mivitro_2.this.Y.length];
      if (this.__solver != null) {
        resetSolver();
      }
    }
    
    /**
     * Reallocates the buffers when X or Y changes length, so a resized model array cannot overrun
     * the state.
     */
    private void checkArrays()
    {
      if (mivitro_2.this.X.length != this._X.length)
      {
        initArrays();
        return;
      }
      if (mivitro_2.this.Y.length != this._Y.length)
      {
        initArrays();
        return;
      }
    }
    
    /**
     * Builds a fresh RK4 at step size dt from the current model values, discarding any earlier
     * solver state.
     */
    void resetSolver()
    {
      int index = 0;
      int n = 0;
      while (n < mivitro_2.this.X.length)
      {
        this.__state[index++] = mivitro_2.this.X[n];n++;
      }
      int m = 0;
      while (m < mivitro_2.this.Y.length)
      {
        this.__state[index++] = mivitro_2.this.Y[m];m++;
      }
      this.__state[index++] = mivitro_2.this.t;
      this.__solver = new RK4(this);
      this.__solver.initialize(mivitro_2.this.dt);
    }
    
    /**
     * The state is refilled from X, Y and t before every step, so positions moved outside the
     * solver, as by dragp, take effect on the next step. The results are written back in the same
     * order.
     */
    void step()
    {
      checkArrays();
      this.__solver.setStepSize(mivitro_2.this.dt);
      int index = 0;
      int n = 0;
      while (n < mivitro_2.this.X.length)
      {
        this.__state[index++] = mivitro_2.this.X[n];n++;
      }
      int m = 0;
      while (m < mivitro_2.this.Y.length)
      {
        this.__state[index++] = mivitro_2.this.Y[m];m++;
      }
      this.__state[index++] = mivitro_2.this.t;
      this.__solver.step();
      int stateIndex = 0;
      int p = 0;
      while (p < mivitro_2.this.X.length)
      {
        mivitro_2.this.X[p] = this.__state[stateIndex++];
        
        p++;
      }
      int q = 0;
      while (q < mivitro_2.this.Y.length)
      {
        mivitro_2.this.Y[q] = this.__state[stateIndex++];
        
        q++;
      }
      mivitro_2.this.t = this.__state[stateIndex++];
    }
    
    public double[] getState()
    {
      return this.__state;
    }
    
    /**
     * Trial states go into the private _X and _Y copies, so intermediate RK4 stages never touch
     * the model arrays.
     */
    public void getRate(double[] state, double[] rate)
    {
      int index = 0;
      int n = 0;
      while (n < mivitro_2.this.X.length)
      {
        this._X[n] = state[index++];n++;
      }
      int m = 0;
      while (m < mivitro_2.this.Y.length)
      {
        this._Y[m] = state[index++];m++;
      }
      this._t = state[index++];
      int rateIndex = 0;
      n = 0;
      while (n < mivitro_2.this.X.length)
      {
        rate[rateIndex++] = _ODE_evolution1_1(n, this._X, this._Y, this._t);n++;
      }
      m = 0;
      while (m < mivitro_2.this.Y.length)
      {
        rate[rateIndex++] = _ODE_evolution1_2(m, this._X, this._Y, this._t);m++;
      }
      rate[rateIndex++] = 1.0D;
    }
    
    private double _ODE_evolution1_1(int i, double[] X, double[] Y, double t)
    {
        return mivitro_2.this.getF(i,X[i], Y[i], 0);
    }
    
    private double _ODE_evolution1_2(int i, double[] X, double[] Y, double t)
    {
        return mivitro_2.this.getF(i,X[i], Y[i], 1);
    }
  }
 /**
  * Runs after each step and recomputes the grids for the current charge position. x2 = -x1 and y2
  * = y1 keep the second charge the mirror of the first. Each arrow is the unit field direction
  * scaled to d, and the magnitude goes in slot 4.
  */
 public 

void _constraints1()
  {
		x2 = -x1;
		y2 = y1;
		for(int i=0; i<nx; i++){
			for(int j=0; j<ny; j++){
				double r22 = (E[i][j][0]+x1)*(E[i][j][0]+x1)+(E[i][j][1]-y1)*(E[i][j][1]-y1);
				double r12 = (E[i][j][0]-x1)*(E[i][j][0]-x1)+(E[i][j][1]-y1)*(E[i][j][1]-y1);
				if(r12< size2) r12=size2;
				if(r22< size2) r22=size2;
				double fx = (E[i][j][0]-x1)/(r12*Math.sqrt(r12))-(E[i][j][0]-x2)/(r22*Math.sqrt(r22));
				double fy = (E[i][j][1]-y1)/(r12*Math.sqrt(r12))-(E[i][j][1]-y2)/(r22*Math.sqrt(r22));
				double f = Math.sqrt(fx*fx+fy*fy);
				E[i][j][2] = fx/f*d;
				E2[i][j][2] = E[i][j][2];
				E[i][j][3] = fy/f*d;
				E2[i][j][3] = -E[i][j][3];
				E2[i][j][4] = E[i][j][4] =  f;
				V[i][j]=-k/Math.sqrt(r12)+k/Math.sqrt(r22);
				V2[i][j] = V[i][j];
			}
		}
	 if(SC>=np){
		_pause();
	}
}
/**
 * Swaps the control labels for a second set of strings, points label at the new play text and
 * reinitialises the model.
 */
public void zh_tw(){
 l_play = "\u013D\u02DD\u00A9\u0144";
 l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
 l_reset = "\u00AD\u00AB\u0142]";
 l_pause = "\u013D\u010C\u00B0\u00B1";
 l_step = "\u00ABe\u00B6i\u00A4@\u00AE\u0107";
 l_image = "\u0139\u0103\u0104\u00DC\u0102\u010D\u0105\u0142\u0105q\u02DB\u00FC";
 l_contour = "\u0139\u0103\u0104\u00DC\u00B5\u0104\u00A6\u011B\u02DDu";
 l_showE = "\u0139\u0103\u0104\u00DC\u0105q\u0142\u0151";
 l_color = "\u00B1m\u00A6\u00E2";
 label = l_play; _initialize();
}
/**
 * Any other locale name leaves the labels unchanged.
 */
public void locale(String locName) {
  if(locName.equals("zh_tw")) zh_tw();
}
/**
 * label shows the action the control offers next: while it reads play, pressing starts the run and
 * switches it to pause.
 */
public void playpause(){
  if(label == l_play){label = l_pause; _play();}
  else {label = l_play; _pause();}
}

/**
 * true selects SPECTRUM on both contour plots, false selects WIREFRAME.
 */
public void coloraction(){
  if(colormode){
    _view.getElement("ContourPlot").setProperty("colormode", "SPECTRUM");
    _view.getElement("ContourPlot2").setProperty("colormode", "SPECTRUM");
  } else {
    _view.getElement("ContourPlot").setProperty("colormode", "WIREFRAME");//or "SPECTRUM"
    _view.getElement("ContourPlot2").setProperty("colormode", "WIREFRAME");
  }
}
/**
 * Returns component j (0 for x, 1 for y) of bead i's velocity. A finished bead gets 0 and stays
 * put. Otherwise fx/f equals fx·KS/|F|, so wherever the field is non-zero the velocity has length
 * KS = 125 regardless of field strength.
 */
public 

double getF(int i, double x, double y, int j)
{
	if(done[i]) return  0.0D ;
	r12 = (x-x1)*(x-x1)+(y-y1)*(y-y1);
	r22 = (x-x2)*(x-x2)+(y-y2)*(y-y2);
	// a bead leaving the left half of the region stops and is counted as finished
	if(x < xmin || x>0 || y<ymin || y > ymax){
		// done[i] is checked first, so each bead adds to SC once even though RK4 evaluates rates
		// several times per step.
		SC++;
		done[i]=true;
		return  0.0D ;
	}
	fx = (x-x1)/(r12*Math.sqrt(r12))-(x-x2)/(r22*Math.sqrt(r22));
  fy = (y-y1)/(r12*Math.sqrt(r12))-(y-y2)/(r22*Math.sqrt(r22));
  f = Math.sqrt(fx*fx+fy*fy)/KS;
	if(j==0) return fx/f;
	return fy/f;
}
/**
 * Angular spacing of the bead ring: 2π/48, i.e. 7.5 degrees.
 */
double dc = 2*Math.PI /np;
/**
 * Clamps the charge to x1 ≤ -5, keeping it at least one size left of the x = 0 boundary. It then
 * places 48 beads on a radius-2.5 ring starting at angle 0 and clears done, SC and the drawn
 * traces, so a drag restarts the tracing.
 */
public 

void dragp()
{
	if(x1>-size) x1=-size;
  for(int i=0; i<np; i++){
  	c = i*dc;
  	X[i] = x1+size1*Math.cos(c);
  	Y[i] = y1+size1*Math.sin(c);
  	done[i]= false;
  }
  SC=0;
  _view.getElement("TraceSet").reset();
}

  public void _method_for_reset_action()
  {
    _reset();
  }
  
  public void _method_for_CheckBoxcolor_action()
  {
    coloraction();
  }
  
  /**
   * The mirror contour plot appears only when both show and showv are set.
   */
  public boolean _method_for_ContourPlot2_visible()
  {
    return this.showv && this.show;
  }
  
  public double _method_for_Arrowvline_sizey()
  {
    return this.xmax - this.xmin;
  }
  
  public double _method_for_Arrowh1_y()
  {
    return this.y0 - this.size;
  }
  
  public boolean _method_for_VectorField2_visible()
  {
    return (this.show) && (this.showe);
  }
  
  public void _method_for_Particle_pressaction()
  {
    _pause();
  }
  
  public void _method_for_Particle_dragaction()
  {
    dragp();
  }
  
  public void _method_for_Particle_action()
  {
    _play();
  }
  
  /**
   * Arrowhead offsets scale with size: with size 5, x0 = 30 and y0 = -70, Arrowh2 sits at (26.5,
   * -77) with width 7 and Arrowh3 at (28.5, -79) with width 3.
   */
  public double _method_for_Arrowh2_x()
  {
    return this.x0 - this.size * 0.7D;
  }
  
  public double _method_for_Arrowh2_y()
  {
    return this.y0 - this.size * 1.4D;
  }
  
  public double _method_for_Arrowh2_sizex()
  {
    return 1.4D * this.size;
  }
  
  public double _method_for_Arrowh3_x()
  {
    return this.x0 - this.size * 0.3D;
  }
  
  public double _method_for_Arrowh3_y()
  {
    return this.y0 - this.size * 1.8D;
  }
  
  public double _method_for_Arrowh3_sizex()
  {
    return 0.6D * this.size;
  }
  
  /**
   * Reallocates the grids and bead arrays at the current nx, ny and np, then builds a new ODE
   * wrapper sized to X and Y. It must precede initialize(). The zero-filling loops write values
   * Java has already set.
   */
  public synchronized void reset()
  {
    this.range =  200.0 ;
    this.xmin = (-this.range / 2.0D);
    this.xmax = (this.range / 2.0D);
    this.ymin = (-this.range / 2.0D);
    this.ymax = (this.range / 2.0D);
    this.t =  0.0 ;
    this.dt =  0.05 ;
    this.size = (this.range / 40.0D);
    this.size1 = (this.size / 2.0D);
    this.size12 = (this.size1 * this.size1);
    this.size2 = (this.size * this.size / 16.0D);
    this.stroke =  2.0 ;
    this.show =  false ;
    this.level =  64 ;
    this.showv =  false ;
    this.showe =  false ;
    this.x1 = (this.xmin / 2.0D);
    this.y1 =  0.0 ;
    this.x2 = (this.xmax / 2.0D);
    this.y2 =  0.0 ;
    this.zero =  0.0 ;
    this.x0 = (this.size * 6.0D);
    this.xp = new double[] { 0.0D, this.x0, this.x0, this.x0 - this.size };
    this.y0 = (this.ymin + this.size * 6.0D);
    this.yp = new double[] { this.y0, this.y0, this.y0 - this.size, this.y0 - this.size };
    this.nx =  15 ;
    this.ny = (this.nx * 2);
    this.E = new double[this.nx][this.ny][5];
    for (int i = 0; i < this.nx; i++) {
      for (int j = 0; j < this.ny; j++) {
        for (int n = 0; n < 5; n++) {
          this.E[i][j][n] =  0.0 ;
        }
      }
    }
    this.E2 = new double[this.nx][this.ny][5];
    for (int i = 0; i < this.nx; i++) {
      for (int j = 0; j < this.ny; j++) {
        for (int n = 0; n < 5; n++) {
          this.E2[i][j][n] =  0.0 ;
        }
      }
    }
    this.V = new double[this.nx][this.ny];
    for (int i = 0; i < this.nx; i++) {
      for (int j = 0; j < this.ny; j++) {
        this.V[i][j] =  0.0 ;
      }
    }
    this.V2 = new double[this.nx][this.ny];
    for (int i = 0; i < this.nx; i++) {
      for (int j = 0; j < this.ny; j++) {
        this.V2[i][j] =  0.0 ;
      }
    }
    this.k = (this.xmax * (this.ymax - this.ymin) * 10.0D);
    this.d = ((this.ymax - this.ymin) / this.ny);
    this.np =  48 ;
    this.X = new double[this.np];
    for (int i = 0; i < this.np; i++) {
      this.X[i] =  0.0 ;
    }
    this.Y = new double[this.np];
    for (int i = 0; i < this.np; i++) {
      this.Y[i] =  0.0 ;
    }
    this.done = new boolean[this.np];
    for (int i = 0; i < this.np; i++) {
      this.done[i] =  false ;
    }
    this.SC =  0 ;
    this.KS = (this.size * this.size * 5.0D);
    this.l_play = "play";
    this.l_pause = "pause";
    this.l_reset = "reset";
    this.l_init = "initialize";
    this.label = "play";
    this.l_step = "step";
    this.l_image = "show image charge";
    this.l_contour = "show contour";
    this.l_color = "color mode";
    this.colormode =  false ;
    this.l_showE = "show E";
    this._ODEi_evolution1 = new _ODE_evolution1();
  }
  
  /**
   * Order matters: resetSolver copies X and Y as dragp leaves them.
   */
  public synchronized void initialize()
  {
    _initialization1();
    _resetSolvers();
  }
  
  /**
   * One step of dt = 0.05 moves each unfinished bead about KS·dt = 6.25 units.
   */
  public synchronized void step()
  {
    this._ODEi_evolution1.step();
  }
  
  public synchronized void update()
  {
    _constraints1();
  }
}
