/*
 * Computes and drives a two-source diffraction pattern: each source at x=±xd contributes a
 * sinc-squared intensity, and the sum fills a 2D grid plus three 1D profile curves. The caldeno_2
 * object owns the variables and passes them to caldenoSimulation, which it builds in the
 * constructor; most underscore methods just forward to that simulation or to the view. reset()
 * restores defaults and allocates the arrays, initialize() fills the x sample positions, and
 * update() recomputes the grid. That order matters, because initialize and update write into
 * arrays that only reset creates.
 */
package caldeno;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class caldeno_2 implements Model, org.colos.ejs.external.ExternalClient {
  public caldenoSimulation _simulation=null;
  public caldenoView _view=null;
  public caldeno_2 _model=this;
  /**
   * Command-line arguments, scanned by _getParameter when there is no applet.
   */
  private String[] __theArguments = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;
  /**
   * Called with argument 0 and this model at the end of _reset, when set.
   */
  public MethodWithOneParameter __initMethod = null;

  /**
   * Main method that creates the model
   */
  public static void main(final String[] args) {
    new caldeno_2(args);
  }

  public caldeno_2(final String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * Keeps the arguments and applet first, so the parameter lookups work while the simulation and
   * view are being built.
   */
  public caldeno_2(String _browserCodeBase,java.awt.Frame _browserParentFrame,java.net.URL _url,
    org.opensourcephysics.ejs.LauncherApplet applet, String[] args) {
    __theArguments = args;
    __theApplet = applet;
    java.text.NumberFormat _numberformat = java.text.NumberFormat.getInstance();
    if (_numberformat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbols = ((java.text.DecimalFormat) _numberformat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
    }
    // Create simulation
    _simulation = new caldenoSimulation(this,_browserCodeBase,_browserParentFrame,_url);
    _view = (caldenoView) _simulation.getView();
  }

  // --------------------------------------------------
  // Launch methods
  // --------------------------------------------------

  public View getView() { return _view; };

  public org.opensourcephysics.ejs.Simulation getSimulation() { return _simulation; };

  public org.opensourcephysics.ejs.LauncherApplet _getApplet() { return __theApplet; };

  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int FPS) {  _simulation.setFPS(FPS); }
  public void _setDelay(int delay) { _simulation.setDelay(delay); }
  /**
   * External apps are reset before the simulation, and the optional init hook runs last, after the
   * variables have their reset values.
   */
  public void _reset() { _external.reset();_simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this);}
  public void _initialize() { _external.reset();_simulation.initialize(); }

  public void _alert(String viewName, String title, String message) {
    // The dialog is placed over the view element named viewName, or over the simulation's parent
    // component when there is no view.
    if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(viewName), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
  }

  public void _print(String message) {
    if (_view!=null) _view.print(message);
    else System.out.print(message);
  }

  public void _println(String message) {
    if (_view!=null) _view.println(message);
    else System.out.print(message);
  }

  public void _println() {
    if (_view!=null) _view.println();
    else System.out.println();
  }

  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }

  /**
   * Uses the default locale's symbols, so _format(3.14159, "0.00") gives "3.14" in a locale whose
   * decimal separator is a point.
   */
  public String _format(double value, String pattern) {
    return new java.text.DecimalFormat(pattern).format(value);
  }

  /**
   * With no applet, looks for a "-name value" pair: for args {"-L","5"}, _getParameter("L")
   * returns "5". If "-L" is the last argument, the loop finds no value and the method returns
   * null.
   */
  public String _getParameter(String name) {
    if (__theApplet!=null) return __theApplet.getParameter(name);
    if (__theArguments==null) return null;
    for (int i=0;i<__theArguments.length;i++) {
      if (__theArguments[i].equals("-"+name)&&i+1<__theArguments.length) return __theArguments[i+1];
    }
    return null;
  }

  public String[] _getArguments() { return __theArguments; }

  public boolean _isPlaying() { return _simulation.isPlaying(); }
  public boolean _isPaused() { return _simulation.isPaused(); }
  public boolean _isApplet() { return __theApplet!=null; }

  public void _setParentComponent(String viewName) { _simulation.setParentComponent(viewName); };

  public boolean _saveImage(String filename, String viewName) { return _simulation.saveImage(filename, viewName); }
  public boolean _saveState(String filename) { return _simulation.saveState(filename); }
  public boolean _saveVariables(String filename, String variables) { return _simulation.saveVariables(filename, variables); }
  public boolean _saveVariables(String filename, java.util.ArrayList variables) { return _simulation.saveVariables(filename, variables); }
  public boolean _saveText(String filename, String text) { return _simulation.saveText(filename, text); }
  public boolean _saveText(String filename, StringBuffer text) { return _simulation.saveText(filename, text); }


  public boolean _readState(String filename) { return _simulation.readState(filename); };
  public boolean _readVariables(String filename, String variables) { return _simulation.readVariables(filename, (java.net.URL)null,variables); }
  public boolean _readVariables(String filename, java.util.ArrayList variables) { return _simulation.readVariables(filename, (java.net.URL)null,variables); }
  public String _readText(String filename) { return _simulation.readText(filename); }

  public boolean _setVariables(String component, String variables, String values) { return _simulation.setVariables(component, variables, values); };
  public boolean _setVariables(String statements) { return _simulation.setVariables(statements); };
  public String _getVariables(String variable) { return _simulation.getVariable(variable); };

  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); }}

  /**
   * Stops the external apps before the view's exit handling.
   */
  public void _onExit() {
    _external.quit(); _view.onExit();
  }

  public String _externalInitCommand(String commandName) {
    return "";
  }

  public synchronized void _externalSetValues(boolean onlyFixed,org.colos.ejs.external.ExternalApp _theApp) {
  }

  public synchronized void _externalGetValues(boolean onlyFixed,org.colos.ejs.external.ExternalApp _theApp) {
  }

  /**
   * Field initializers run before the constructor body, so this handler exists before the
   * simulation can call _reset or _initialize.
   */
  private org.colos.ejs.external.ExternalAppsHandler _external= new org.colos.ejs.external.ExternalAppsHandler("caldeno.jar",this);
  // --------------------------------------------------
  // Model methods
  // --------------------------------------------------

  // --------------------------
  // Variables
  // --------------------------

  public double range=0.2;
  /**
   * Bounds are derived once from range and are symmetric: with range 0.2 the window is [-0.1, 0.1]
   * on both axes.
   */
  public double xmin=-range/2;
  public double xmax=range/2;
  public double ymin=-range/2;
  public double ymax=range/2;
  public double t=0;
  public double dt=0.05;
  public double size=range/40;
  public String label="";
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String l_xd="Distances between light sources";
  public String l_D="Diameter of the optics caldeno";
  public String l_L="Distance from Light Source to the caldeno";
  public String l_show="show curves";
  public int nx=300;
  public int ny=300;
  /**
   * Intensity grid indexed [x sample][y sample]; reset allocates it as nx by ny.
   */
  public double[][] I;
  public double lambda=1e-7;
  public double Dr=200;
  public double L=9.843637;
  /**
   * Recomputed in _constraints1, so changes to Dr or lambda take effect on the next update.
   */
  public double D=Dr*lambda;
  /**
   * XP holds the x samples. YP, YP1 and YP2 hold the plotted profile along the row j == ny/2 for
   * the summed intensity and for each source alone.
   */
  public double[] XP;
  public double[] YP;
  public double[] YP1;
  public double[] YP2;
  /**
   * Default source offset is 4*size = 4*0.005 = 0.02, so the sources sit at x = ±0.02.
   */
  public double xd=size*4;
  public double cta=0.01;
  public double n=50;
  public double yscale=1.5;

  // --------------------------
  // Method _initialization1 called by initialize
  // --------------------------

  public void _initialization1() {
    // Spreads nx points evenly, end points included: dx = 0.2/299 gives XP[0] = -0.1 and XP[299] =
    // 0.1. nx must be at least 2, and XP must already have been allocated by reset.
    double dx =(xmax-xmin)/(nx-1);
    for(int i=0;i<nx;i++)
    {
    	XP[i]=xmin+i*dx;
    }
    
  }

  // --------------------------
  // Method _constraints1 called by update
  // --------------------------

  public void _constraints1() {
    double dy=(ymax-ymin)/(ny-1);
    
    D=Dr*lambda;
    // Because D = Dr*lambda, k reduces to π*Dr, about 628.3 at defaults, whatever lambda is.
    double k = Math.PI*D/lambda;
    
    double x,y;
    
    // Rebuilds all nx*ny points on every update, 90,000 at defaults.
    for(int i=0;i<nx;i++)
    {
    	
		x=XP[i];
    	 
    	for(int j=0;j<ny;j++)
        {
    		// Unlike x, y is not stored, so it is rebuilt here from ymin and dy.
    		y=ymin+j*dy;
    		 
    		 
    		double r1=Math.sqrt((x-xd)*(x-xd)+(y*y));
    		double r2=Math.sqrt((x+xd)*(x+xd)+(y*y));
    		
    		     		 
    		  // The argument grows as k*r/L, about 63.83*r at defaults, so each source's first
    		  // dark ring falls where b = π, at r ≈ 0.049.
    		  double b1 =k*r1/L;
    		  double sinc1=Math.sin(b1)/b1;
    		  
    		  double b2 =k*r2/L;
    		  double sinc2=Math.sin(b2)/b2;
    		
    		I[i][j]=(sinc1*sinc1+sinc2*sinc2)*yscale;  
    		 
    		// ny/2 = 150 picks y ≈ 0.00033, the row just above the axis. Intensity is scaled by
    		// xmax and lifted by ymin so the curves start at the bottom edge. A single source's
    		// peak, 1.5*0.1, plots at -0.1 + 0.15 = 0.05.
    		if(j==ny/2) { YP[i]=ymin+I[i][j]*xmax;   			  
    			YP1[i]=ymin+(sinc1*sinc1)*yscale*xmax;  
    		     YP2[i]=ymin+(sinc2*sinc2)*yscale*xmax;
    			  }
    		 
         }
    	
    
    		
    }

  }

  // -------------------------
  // Translation methods
  // -------------------------

  public void zh_tw() {
    // Replaces the button and slider captions with translated text. The reset and initialize
    // labels are not copied into label, only the play caption is.
    l_play="\u013d\u02dd\u00A9\u0144";
    l_reset="\u00AD\u00AB\u0142]";
    l_pause="\u013d\u010C\u00B0\u00B1";
    l_init="\u015E\u011B\u00A9l\u00A4\u0106";

    l_xd="\u0104\u00FA\u00B7\u02DD\u00A4\u00A7\u00B6\u02C7\u015E\u015F\u00B6Z\u00C2\u00F7";
    l_L="\u0104\u00FA\u00B7\u02DD\u00BBP\u0104\u00FA\u013E\u00C7\u00A4\u00B8\u0104\u00F3(\u00A6p\u0142z\u0102\u010D)\u00B6Z\u00C2\u00F7";
    l_D="\u0104\u00FA\u013E\u00C7\u00A4\u00B8\u0104\u00F3(\u0142z\u0102\u010D)\u015E\u02DD\u00AE|";
    l_show="\u0139\u0103\u0104\u00DC\u00A6\u00B1\u02DDu";

    label=l_play;
    
  }

  /**
   * String.equals throws on a null locale. Any other value keeps the current labels, and both
   * paths then reinitialize.
   */
  public void locale(String _strlocale) {
    if (_strlocale.equals("zh_tw")) {
      zh_tw();
    }
    _initialize();
  }

  // --------------------------
  // Custom Method _method_for_reset_action
  // --------------------------

  public void _method_for_reset_action() {

    _reset();
  }
  // --------------------------
  // Method reset
  // --------------------------

  public void reset() {
    // Defaults are re-derived in the same order as the field initializers, so xmin, xmax, size and
    // xd follow any new range.
    range=0.2;
    xmin=-range/2;
    xmax=range/2;
    ymin=-range/2;
    ymax=range/2;
    t=0;
    dt=0.05;
    size=range/40;
    label="";
    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    l_xd="Distances between light sources";
    l_D="Diameter of the optics caldeno";
    l_L="Distance from Light Source to the caldeno";
    l_show="show curves";
    nx=300;
    ny=300;
    // Arrays are sized from nx and ny here, so changing those counts needs a reset before the next
    // initialize or update.
    I=new double[nx][ny];
    lambda=1e-7;
    Dr=200;
    L=9.843637;
    D=Dr*lambda;
    XP=new double[nx];
    YP=new double[nx];
    YP1=new double[nx];
    for(int i=0;i<nx;i++)
    {
    	YP1[i]=0;
    }
    YP2=new double[nx];
    for(int i=0;i<nx;i++)
    {
    	YP2[i]=0;
    }
    xd=size*4;
    cta=0.01;
    n=50;
    yscale=1.5;
  }

  // --------------------------
  // Method initialize
  // --------------------------

  public void initialize() {
	_initialization1();
  }

  // --------------------------
  // Method step
  // --------------------------

  public synchronized void step() {
  }

  // --------------------------
  // Method update
  // --------------------------

  public void update() {
    // Any change to a parameter becomes visible only after this recomputation.
    _constraints1();
  }

}
