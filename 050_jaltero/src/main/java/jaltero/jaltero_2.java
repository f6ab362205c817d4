package jaltero;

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
 * Serves both as the standalone entry point and as the simulation's model. The numeric fields
 * below hold the live state, and reset() and initialize() rebuild them.
 */
public class jaltero_2 implements Model, ExternalClient {
  public jalteroSimulation _simulation = null;
  public jalteroView _view = null;
  public jaltero_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;

  /**
   * The main method
   * @param args String[]
   */
  public static void main(String[] args) {
    new jaltero_2(args);
  }

  /**
   * Constructor
   * @param args String[]
   */
  public jaltero_2(String[] args) {
    this(null,null,null,null,args);
  }

  /**
   * Constructor
   * @param name String
   * @param simFrame Frame
   * @param simPanel URL
   * @param simApplet LauncherApplet
   * @param args String[]
   */
  public jaltero_2(String name, Frame simFrame, URL simPanel, LauncherApplet simApplet, String[] args) {
    // When an applet is given, _getParameter reads its parameters and ignores these arguments.
    __theArguments = args;
    __theApplet = simApplet;
    NumberFormat format = NumberFormat.getInstance();
    if(format instanceof DecimalFormat) {
    ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new jalteroSimulation(this,name,simFrame,simPanel);
    _view = (jalteroView) _simulation.getView();
  }
  public View getView() {
    return _view;
  }
  public Simulation getSimulation() {
    return _simulation;
  }
  public LauncherApplet _getApplet() {
    return __theApplet;
  }
  /**
   * Starts the simulation
   */
  public void _play() { _simulation.play(); }
  /**
   * Pauses the simulation
   */
  public void _pause() { _simulation.pause(); }
  /**
   * Steps the simulation
   */
  public void _step() { _simulation.step(); }
  /**
   * Sets the frames per second
   * @param fps int
   */
  public void _setFPS(int fps) { _simulation.setFPS(fps); }
  /**
   * Sets the delay between steps
   * @param delay int
   */
  public void _setDelay(int delay) { _simulation.setDelay(delay); }
  /**
   * Resets the model to startup state
   */
  public void _reset() {
    // External apps are reset before the simulation, and __initMethod runs last with argument 0,
    // so it sees the fully reset model.
    _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0, this);
  }
  /**
   * Resets the model to initial state
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }
  /**
   * Calls Swing's showMessageDialog
   *
   */
  public void _alert(String visual, String strTitle, String strMessage) {
    if(_view != null) JOptionPane.showMessageDialog(_view.getVisual(visual),strMessage,strTitle,JOptionPane.INFORMATION_MESSAGE);
    else JOptionPane.showMessageDialog(_simulation.getParentComponent(),strMessage,strTitle,JOptionPane.INFORMATION_MESSAGE);
  }
  /**
   * Sends a string to the Messages field in the view
   * @param string String
   */
  public void _print(String string) {
    if(_view != null) _view.print(string);
    else System.out.print(string);
  }
  /**
   * Sends a string to the Messages field followed by a newline character
   * @param string String
   */
  public void _println(String string) {
    if(_view != null) _view.println(string);
    else System.out.println(string);
  }
  /**
   * Sends a newline character to the Messages field
   */
  public void _println() {
    if(_view != null) _view.println();
    else System.out.println();
  }
  /**
   * Clears the messages
   */
  public void _clearMessages() {
    if(_view != null) _view.clearMessages();
  }
  /**
   * Formats a number using a format pattern.
   * @param value double
   * @param pattern String
   * @return String
   */
  public String _format(double value, String pattern) {
    return new DecimalFormat(pattern).format(value);
  }
  /**
   * If running as an applet, returns the value of the specified parameter.
   * If running as an application, finds the parameter corresponding to the
   * specified name in the args array passed to the main method. For example,
   * if the name is A, then the parameter would be -A value.
   * @param name String the parameter name
   * @return String the parameter value
   */
  public String _getParameter(String name) {
    // The first "-name" that has a following element wins. A trailing "-name" with no value is
    // skipped, and scanning continues.
    if(__theApplet != null) return __theApplet.getParameter(name);
    if(__theArguments==null) return null;
    for(int i = 0; i < __theArguments.length; i++) {
      if(__theArguments[i].equals("-"+name)) {
        if(i+1 < __theArguments.length) return __theArguments[i+1];
      }
    }
    return null;
  }
  /**
   * Gets the arguments passed to the model from the command line
   * or the html file
   * @return String[]
   */
  public String[] _getArguments() {
    return __theArguments;
  }
  /**
   * Determines if the simulation is playing
   * @return boolean true if the simulation is playing
   */
  public boolean _isPlaying() { return _simulation.isPlaying(); }
  /**
   * Determines if the simulation is paused
   * @return boolean true if the simulation is paused
   */
  public boolean _isPaused() { return _simulation.isPaused(); }
  /**
   * Determines if running as an applet
   * @return boolean true if running as an applet
   */
  public boolean _isApplet() { return __theApplet != null; }
  /**
   * Sets the parent component for dialogs; by default it is the view for this simulation.
   * @param source String
   */
  public void _setParentComponent(String source) {
    _simulation.setParentComponent(source);
  }
  /**
   * Saves an image of the specified component to a file
   * @param fileName the name of the output file
   * @param elementName the name of the image source:
   *        "null" to save a screen capture,
   *        "page:VisualName" to save a page capture
   *        "visualName" to save the specified Visual
   *        "image:Reference" or "java:Reference" to save the specified java ImageSource
   *        "actor" to save the actor defined in the Display page
   * @return true if data saved
   */
  public boolean _saveImage(String fileName, String elementName) { return _simulation.saveImage(fileName, elementName); }
  /**
   * Saves the current state of this simulation to an XML file.
   * @param defaultName String suggested file name
   * @return true if data saved
   */
  public boolean _saveState(String defaultName) {
    return _simulation.saveState(defaultName);
  }
  /**
   * Saves variable values to a file
   * @param defaultName String suggested file name
   * @param variables String the list of parameter names of the RString variables
   * @return boolean true if data saved
   */
  public boolean _saveVariables(String defaultName, String variables) {
    return _simulation.saveVariables(defaultName, variables);
  }
  /**
   * Saves variable values to a file
   * @param defaultName String suggested file name
   * @param variables ArrayList list with variable names of the RString variables
   * @return boolean true if data saved
   */
  public boolean _saveVariables(String defaultName, ArrayList variables) {
    return _simulation.saveVariables(defaultName, variables);
  }
  /**
   * Uses a JFileChooser to save text to a file. If content is null, displays
   * a dialog for the user to select the source of the text (a TextFrame) from
   * a dropdown menu.
   * @param defaultName String default file name
   * @param content String the text
   * @return boolean true if data successfully saved
   */
  public boolean _saveText(String defaultName, String content) {
    return _simulation.saveText(defaultName, content);
  }
  /**
   * Uses a JFileChooser to save text to a file. If content is null, displays
   * a dialog for the user to select the source of the text (a TextFrame) from
   * a dropdown menu.
   * @param defaultName String default file name
   * @param document StringBuffer the text
   * @return boolean true if data successfully saved
   */
  public boolean _saveText(String defaultName, StringBuffer document) {
    return _simulation.saveText(defaultName, document);
  }
  
  
  /**
   * Reads the current state of this simulation from a file.
   *
   * @return true if the state was read
   */
  public boolean _readState(String defaultName) {
    return _simulation.readState(defaultName);
  }
  /**
   * Reads a variables file
   * @param defaultName String
   * @param variables String
   * @return boolean
   */
  public boolean _readVariables(String defaultName, String variables) {
    return _simulation.readVariables(defaultName, (URL)null, variables);
  }
  /**
   * Reads a variables file
   * @param defaultName String
   * @param variables ArrayList
   * @return boolean
   */
  public boolean _readVariables(String defaultName, ArrayList variables) {
    return _simulation.readVariables(defaultName, (URL)null, variables);
  }
  /**
   * Reads text from a file specified by dialog
   * @param defaultName String
   * @return String document
   */
  public String _readText(String defaultName) {
    return _simulation.readText(defaultName);
  }
  /**
   * Sets the values of one or more variables
   * @param name String the names of the variables
   * @param value String the values of the variables
   * @param delimiter String the delimiter used in both name and value strings to separate the variables
   * @return boolean true if successfully set
   */
  public boolean _setVariables(String name, String value, String delimiter) {
    return _simulation.setVariables(name, value, delimiter);
  }
  /**
   * Sets the values of one or more variables
   * @param statements String the variable data: the format is "name:=value" with each pair separated by @
   * @return boolean true if successfully set
   */
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }
  /**
   * Gets the value of a variable
   * @param varNames String the name of the variable
   * @return String value of this variable or null
   */
  public String _getVariables(String varNames) {
    return _simulation.getVariable(varNames);
  }
  /**
   * Clears the displays.
   */
  public void _clearView() {
    if(_view != null) _view.initialize();
  }
  /**
   * Resets the view.
   */
  public void _resetView() {
    if(_view != null) { _view.reset(); _view.initialize(); }
  }
  /**
   * Called when the user exits the application or closes the browser.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }
  /**
   * Returns an empty initialization command for external applications
   *
   */
  public String _externalInitCommand(String name) {
    return new StringBuffer().toString();
  }
  /**
   * No values are exchanged with external applications
   *
   */
  public synchronized void _externalSetValues(boolean pause, ExternalApp external) {
  }
  /**
   * No values are exchanged with external applications
   *
   */
  public synchronized void _externalGetValues(boolean forceExport, ExternalApp external) {
  }
  /**
   * As an instance initializer this runs before the constructor body, so _external exists before
   * _reset or _initialize can be reached.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("jaltero.jar",this);

  /**
   * Every geometric value derives from range. With 600: x spans -300..300, y spans -100..100,
   * xl=-100, xr=100, width=200, width2=400, wlength≈66.67, wheight=50. These values are used only
   * until reset() recomputes them.
   */
  public double range = 600;
  public double xmin = -range / 2;
  public double xmax = range / 2;
  public double ymin = -range / 6;
  public double ymax = range / 6;
  public double t = 0;
  public double dt = 0.05;
  public double size = range / 40;
  public String label = "play";
  public double zero = 0;
  public double xmax2 = xmax + range; // x maximum of the whole model
  public double xmin2 = xmin - range; // x minimum of the whole model
  public double xl = xmin / 3;
  public double xr = xmax / 3;
  public double width = xr - xl;
  public double width2 = width * 2;
  public double wlength = (xr - xl) / 3;
  public double wheight = ymax / 2;
  // initial position of the left welling
  public double x1 = xl;
  // initial position of the right welling
  public double x2 = xr - wlength;
  public double vx1 = range / 18; // x-velocity of the left welling
  public double vx2 = - vx1; // x-velocity of the right welling
  public int n = 100;
  /**
   * The four arrays stay null until reset() allocates them, so reset() must run before
   * _initialization1().
   */
  public double[] XP; // x-positions of a single welling
  public double[] YP; // y-values of the welling used
  public int n3 = n * 3;
  public double[] X; // actual x-positions of the model
  public double[] Y; // actual y-values of the model
  /**
   * Starts as x1 reflected about xr and shifted by one wavelength. With defaults:
   * 200+100-66.67≈233.33. x2n likewise: -200-33.33-66.67=-300.
   */
  public double x1n = 2 * xr - x1 - wlength;
  public double x2n = 2 * xl - x2 - wlength;
  public Object clr = null;
  public boolean dark = true;
  public double dx = 0; // step of x-position
  public int stroke = 2;
  public double test;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_dark = "hide";
  public String l_step = "step";
  public void _initialization1() {
    // calculate welling
    double kx = 2 * Math.PI / wlength;
    dx = wlength / (n - 1);
    for(int i = 0;i < n;i++)
    {
      XP[i] = i * dx;
      YP[i] = wheight * Math.sin(kx * XP[i]);
    }
    // set colors
    clr = new Color(0,0,0);
    // set x-positions
    dx = (xr - xl) / (n3 - 1);
    for(int i = 0;i < n3;i++)
    {
      X[i] = i * dx;
    }
  }
  
  /**
   * Integrates the four welling positions and time. The state order is x1, x2, x1n, x2n, t, and
   * getState(), step() and getRate() must all keep it.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
    private double _x1;
    private double _x2;
    private double _x1n;
    private double _x2n;
    private double _t;
    
    _ODE_evolution1() {    // constructor
      initArrays();
      __solver = new EulerRichardson(this);
      // dt must already be set when this is constructed, which is why reset() creates this solver
      // last.
      __solver.initialize(dt);
    }
    
    private void initArrays() {
      __state = new double[5];
    }
    
    void step() {
      // The step size is reread every step, so a changed dt takes effect on the next step.
      __solver.setStepSize(dt);
      __solver.step();
      int index = 0;
      x1 = __state[index++];
      x2 = __state[index++];
      x1n = __state[index++];
      x2n = __state[index++];
      t = __state[index++];
    }
    
    public double[] getState() {
      int index = 0;
      __state[index++] = x1;
      __state[index++] = x2;
      __state[index++] = x1n;
      __state[index++] = x2n;
      __state[index++] = t;
      return __state;
    }
    
    public void getRate(double[] state, double[] rate) {
      int index = 0;
      _x1 = state[index++];
      _x2 = state[index++];
      _x1n = state[index++];
      _x2n = state[index++];
      _t = state[index++];
      int indr = 0;
      rate[indr++] = _ODE_evolution1_1(_x1,_x2,_x1n,_x2n,_t); 
      rate[indr++] = _ODE_evolution1_2(_x1,_x2,_x1n,_x2n,_t); 
      rate[indr++] = _ODE_evolution1_3(_x1,_x2,_x1n,_x2n,_t); 
      rate[indr++] = _ODE_evolution1_4(_x1,_x2,_x1n,_x2n,_t); 
      // Time advances at rate 1, so t grows by dt each step.
      rate[indr++] = 1;
    }
    
    // internal functions
    private double _ODE_evolution1_1(double x1,double x2,double x1n,double x2n,double t) {
      return vx1;
    }
    
    private double _ODE_evolution1_2(double x1,double x2,double x1n,double x2n,double t) {
      return vx2;
    }
    
    private double _ODE_evolution1_3(double x1,double x2,double x1n,double x2n,double t) {
      // Each mirrored welling moves opposite to its partner. x1n moves at -vx1, and x2n at -vx2,
      // which is +vx1.
      return - vx1;
    }
    
    private double _ODE_evolution1_4(double x1,double x2,double x1n,double x2n,double t) {
      return - vx2;
    }
    
  }
  
  private _ODE_evolution1 _ODEi_evolution1;
  int id;
  /**
   * Wrapping shifts a welling by width2, e.g. x1=100.5 becomes -299.5. Between the wrap boundaries
   * (xl-wlength and xr) a welling lies off the grid, so add() skips it until it re-enters.
   */
  public void _constraints1() {
    // Periodical boundary condition for symmetric wellings
    // first: turn round at a boundary 2
		if(x1 > xr)
		{
			x1 = x1 - width2;
		}
		if(x1n < xl - wlength)
		{
			x1n = x1n + width2;
		}
		// second: turn round at a boundary 1
		if(x2 < xl - wlength)
		{
			x2 = x2 + width2;
		}
		if(x2n > xr)
		{
			x2n = x2n - width2;
		}
		// Obtain resultant from superposition: Add value 
		// that equals that of the superpossed wellings
    for (int i = 0; i < n3; i ++)
      Y[i] = 0;
		add(x1);
		add(x2);
		add(x1n);
		add(x2n);
  }
  public void playpause() {
    // This is an identity comparison. label must hold the very String object in l_play, which is
    // why reset() and zh_tw() assign label together with l_play.
    if (label == l_play) {
      label = l_pause;
      _play();
    }else {
      label = l_play;
      _pause();
    }
  }
  public void zh_tw() {
    l_play = "\u013d\u02dd\u00a9\u0144";
    l_reset = "\u00ad\u00ab\u0142]";
    l_pause = "\u013d\u010c\u00b0\u00b1";
    l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    l_step = "\u00a9\u0105\u00abe\u00a4@\u00ae\u0107";
    l_dark = "\u00c1\u00f4\u00c2\u0102";
    // label must point at the new l_play object, or the next playpause() would take the pause
    // branch.
    label = l_play;
    _initialize();
  }
  public void locale(String l) {
    // Only the exact, case-sensitive "zh_tw" changes the labels. Any other value leaves them as
    // they are.
    if (l.equals("zh_tw"))
      zh_tw();
  }
  public void darkcolor() {
    // check if color is dark or light
    if (dark)
      clr = new Color(0,0,0);
    else
      clr = new Color(0,0,0,64);
  }
  // Method that adds a welling to the superposition
  public void add(double x) {
    
    // if model is affected by the welling
		if(x > xl - wlength && x < xr)
		{
			// Obtain id of the point at the left boundary
			for (int i = 0; i < n; i ++)
			{
        // The index of sample i is the grid position of the welling's left edge plus i. The int
        // cast truncates toward zero, so x=-110.5 with dx≈0.669 gives about -15+i.
        id = (int)((x - xl) / dx) + i;
				// Samples falling off either end of the grid are dropped, so a welling at a
				// boundary contributes only its overlapping part.
				if(id > -1 && id < n3)
				{
					Y[id] = Y[id] + YP[i];
				}
			}
			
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
  public void _method_for_step_action() {
    _step();
  }
  public void _method_for_dark_action() {
    darkcolor();
  }
  public double _method_for_wave_stroke() {
    // Draws the wave at twice the stroke value: 4 with the default stroke of 2.
    return stroke * 2;
  }
  public double _method_for_left_sizex() {
    // Width of the strip left of the grid: xl-xmin=200 with defaults.
    return xl - xmin;
  }
  public double _method_for_left_sizey() {
    return ymax - ymin;
  }
  public double _method_for_right_sizex() {
    // Width of the strip right of the grid: xmax-xr=200 with defaults.
    return xmax - xr;
  }
  public double _method_for_right_sizey() {
    return ymax - ymin;
  }
  /**
   * Recomputes every field in dependency order (range first, then bounds, then derived sizes) and
   * reallocates the arrays at size n and 3n.
   */
  public void reset() {
    range = 600;
    xmin = -range / 2;
    xmax = range / 2;
    ymin = -range / 6;
    ymax = range / 6;
    t = 0;
    dt = 0.05;
    size = range / 40;
    label = "play";
    zero = 0;
    xmax2 = xmax + range; // x maximum of the whole model
    xmin2 = xmin - range; // x minimum of the whole model
    xl = xmin / 3;
    xr = xmax / 3;
    width = xr - xl;
    width2 = width * 2;
    wlength = (xr - xl) / 3;
    wheight = ymax / 2;
    // initial position of the left welling
    x1 = xl;
    // initial position of the right welling
    x2 = xr - wlength;
    vx1 = range / 18; // x-velocity of the left welling
    vx2 = - vx1; // x-velocity of the right welling
    n = 100;
    // These arrays are sized from n, so n must be set before they are allocated. _initialization1
    // then fills them.
    XP = new double[n]; // x-positions of a single welling
    for (int i = 0; i < n; i ++)
      XP[i] = 0;
  	YP = new double[n]; // y-values of the welling used
    for (int i = 0; i < n; i ++)
      YP[i] = 0;
  	n3 = n * 3;
    X = new double[n3]; // actual x-positions of the model
    for (int i = 0; i < n3; i ++)
      X[i] = 0;
  	Y = new double[n3]; // actual y-values of the model
    for (int i = 0; i < n3; i ++)
      Y[i] = 0;
    x1n = 2 * xr - x1 - wlength;
    x2n = 2 * xl - x2 - wlength;
    dark = true;
    dx = 0; // step of x-position
    stroke = 2;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_dark = "hide";
    l_step = "step";
    // Built last because its constructor captures dt and reads positions through getState().
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  public void initialize() {
    _initialization1();
  }
  /**
   * Synchronized so a solver step cannot interleave with other synchronized calls on the model,
   * such as the external value exchange.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }
  public void update() {
    // Runs after each step to wrap positions and rebuild Y from the new positions.
    _constraints1();
  }
}
