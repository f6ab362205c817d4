/*
 * Models simple harmonic motion as a point tracing x = x0·cos(omega·t) and y = y0·sin(omega·t),
 * and wires it to a simulation and view built in the constructor. The simulation calls reset() to
 * restore every field to its start value and initialize() to zero the time and clear the plotted
 * data. It then alternates step(), which only advances t, with update(), which recomputes the
 * positions and wraps time at tmax. View elements read geometry through the _method_for_*
 * evaluators and trigger actions through the _method_for_*_action handlers.
 */
package shm;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class shm_2 implements Model, ExternalClient {
  public shmSimulation _simulation = null;
  public shmView _view = null;
  public shm_2              _model = this;

  private String[] __theArguments = null; // Command line arguments 
  static LauncherApplet __theMainApplet = null; // The Applet
  private LauncherApplet __theApplet = null; // The Applet
  public MethodWithOneParameter __initMethod = null;

   public static void main(String[] args) {
    new shm_2(args);
  }

	public shm_2(String[] args) {
		this(null, null, null, null, args);
	}

   public shm_2(String _name, Frame _frame, URL _appletCodeBase,LauncherApplet _applet, String[] _arguments) {
        __theArguments = _arguments;
        __theApplet = _applet;
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        if (nf instanceof java.text.DecimalFormat) { 
           java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat)nf).getDecimalFormatSymbols();
           dfs.setDecimalSeparator('.');
        }
      _simulation = new shmSimulation(this,_name,_frame,_appletCodeBase);
      _view = (shmView) _simulation.getView();
      
   }
 	
	public View   getView()       { return _view; }    
	public Simulation 	    getSimulation()     { return _simulation; }
	public LauncherApplet         _getApplet() { return __theApplet; }
  
    public void _play()       {  _simulation.play();       }
    public void _pause()      {  _simulation.pause();      }
    public void _step()       {  _simulation.step();       }
    public void _setFPS(int _fps)     {	 _simulation.setFPS(_fps);  	}
    public void _setDelay(int _delay) {  _simulation.setDelay(_delay);  }
	  
	/**
	 * Resets external applications first, then the simulation, and only then runs the optional
	 * init method, passing 0 and this model.
	 */
	public void _reset() {  // Method to reset the simulation
					_external.reset();
					_simulation.reset();
					if (__initMethod != null) __initMethod.invoke(0,_model);
	}

	public void _initialize() {  
		_external.reset();
		_simulation.initialize();
	}

	/**
	 * The dialog is anchored on the named element's visual when a view exists, and on the
	 * simulation's parent component otherwise.
	 */
	public void _alert(String _elementName, String _title, String _message) {
	   if (_view!=null)
	    javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_elementName),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
	   else
	    javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Without a view, messages go to standard output instead.
	 */
	public void _print(String message)   { if (_view!=null) _view.print(message);   else System.out.print(message); }
	public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
	public void _println()               { if (_view!=null) _view.println();         else System.out.println(); }
	  
	public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
	  
	public String _format(double number, String pattern) { return new DecimalFormat(pattern).format(number);}
	
	/**
	 * An applet's parameters take priority over command-line arguments. With arguments ["-a","3"]
	 * and name "a" this returns "3". A trailing "-a" with nothing after it is skipped, so the
	 * result is null.
	 */
	public String _getParameter(String name) {
		if (__theApplet!=null) return __theApplet.getParameter(name);
		if (__theArguments==null) return null;
		for (int i=0; i<__theArguments.length; i++) {
			if (__theArguments[i].equals("-"+name) && (i+1)<__theArguments.length) return __theArguments[i+1];
		} 
		return null;
	}
	public String[] _getArguments() { return __theArguments; }
	  
	  
	public boolean _isPlaying()    { return _simulation.isPlaying(); }
	public boolean _isPaused()     { return _simulation.isPaused(); }
	public boolean _isApplet()     { return __theApplet!=null; }
    
	public void _setParentComponent(String id) { _simulation.setParentComponent(id); }
	  
	public boolean _saveImage(String filename, String elementName) { return _simulation.saveImage(filename,elementName); }
    public boolean _saveState(String filename)            { return _simulation.saveState(filename); }
    public boolean _saveVariables(String fileName,String varsList) { return _simulation.saveVariables(fileName,varsList); };
	public boolean _saveVariables(String fileName, java.util.ArrayList<String> vars)  { return _simulation.saveVariables(fileName,vars); }
	public boolean _saveText(String fileName, String text)        { return _simulation.saveText(fileName,text); }
	public boolean _saveText(String fileName, StringBuffer text)  { return _simulation.saveText(fileName,text); }
	  
	public boolean _readState(String filename)            { return _simulation.readState(filename); }
	public boolean _readVariables(String fileName,String varsList) { return _simulation.readVariables(fileName,(java.net.URL) null,varsList); };
	public boolean _readVariables(String fileName, java.util.ArrayList<String> vars)  { return _simulation.readVariables(fileName,(java.net.URL) null,vars); }
	public String _readText(String filename) { return _simulation.readText(filename); }
	  
	  
	public boolean _setVariables(String list, String values, String separator) { return _simulation.setVariables(list,values,separator); }
	public boolean _setVariables(String statements) { return _simulation.setVariables(statements); }
	public String  _getVariables(String list) { return _simulation.getVariable(list); }
	  
	  
    public void _clearView() { if (_view!=null) _view.initialize(); }
    public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize();} }
    /**
     * External applications are shut down before the view runs its own exit handling.
     */
    public void _onExit() { _external.quit(); _view.onExit(); }
    public void _resetSolvers() { _external.resetIC(); }
	public void _resetIC() { _resetSolvers(); }
	public String _externalInitCommand(String _exec) { StringBuffer _theCommand = new StringBuffer();
	   return _theCommand.toString(); 
	}
	synchronized public void _externalSetValues(boolean _issueCommands,ExternalApp _theApp) {		
	}
	synchronized public void _externalGetValues(boolean _issueCommands,ExternalApp _theApp) {		
	}
	/**
	 * Values are fetched before update() runs, so the constraints are recomputed from the fetched
	 * state.
	 */
	synchronized public void _externalGetValuesAndUpdate(boolean _issueCommands,ExternalApp _theApp) {		
		_externalGetValues(_issueCommands,_theApp);
		_simulation.update();		
	}

	/**
	 * Field initializers run before the constructor body, so this handler already exists when
	 * _simulation is built and when _reset or _initialize is called.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this); // for communication with external applications
public double xmin = -100 ;
public double xmax = 100 ;
public double ymin = -100 ;
public double ymax = 100 ;
/**
 * 0.9 of the 200-unit range gives 180.
 */
public double dx = 0.9 * ( xmax - xmin ) ;
public double dy = 0.9 * ( ymax - ymin ) ;
public double tmax = 40 ;
public double yrange = ( ymax - ymin ) ;
public double zero = 0 ;
public double size = 5 ;
/**
 * Half the particle size, 2.5, used to centre elements on the lower edge.
 */
public double size2 = size / 2 ;
public double xc = zero ;
public double yc = zero ;
public double a = 160 ;
public double b = 160 ;
/**
 * With a = 160 the x amplitude is 80, and y0 is likewise 80.
 */
public double x0 = a / 2 ;
public double y0 = b / 2 ;
public double x = x0 ;
public double y = zero ;
public double omega = 2 ;
public double t = zero ;
public double dt = 0.05 ;
public boolean showX = false ;
public boolean showY = true ;
public double hline = zero ;
public double vline = zero ;
public double springw = 5 ;
/**
 * 100 + 5 + 2.5 gives 107.5, just right of the horizontal range.
 */
public double px = xmax + springw + springw / 2 ;
/**
 * -100 + 5 gives -95, the baseline the vertical line is measured from.
 */
public double py = ymin + springw ;
public String l_play = "play" ;
public String l_pause = "pause" ;
public String l_reset = "reset" ;
public String l_init = "initialize" ;
/**
 * Holds the very String object stored in l_play or l_pause, which playpause compares by identity.
 */
public String label = l_pause ;
public String l_freq = "angular frequency=0.0" ;
public String l_amp = "X amplitude=0.0" ;


//  Public methods 
public void _initialization1 (){

  // Restarting at zero and clearing dataset2 keeps the trace from joining old and new runs.
  t = zero ; // initialize time 
  _view.getElement("dataset2").reset();
}

public void _evolution1 (){

  // Only time moves here; x and y are recomputed afterwards in _constraints1.
  t  +=  dt ;
}

public void _constraints1 (){


  x  =  x0 * Math.cos ( omega * t ) ;
  y  =  y0 * Math.sin ( omega * t ) ;


  // Once t passes 40 the view is cleared and t is shifted back by tmax. For example, 40.05 becomes
  // about 0.05, so the trace starts over while the phase is kept.
  if ( t > tmax ){

    _clearView ( ) ; 

    t  -=  tmax ;
  }
  
  // With x = 80 the horizontal distance to the right edge is 20; with y = 0 the vertical line
  // below is 0 - (-95) = 95.
  hline  =  xmax - x ;
  vline  =  y - py ;
}

public void changeSize (){
  // Shared by both drag handlers so that dragging a or b changes the amplitudes. The new
  // amplitudes take effect at the next update().
  x0  =  a / 2 ;
  y0  =  b / 2 ;
}

public void zh_tw (){

  // Replaces the button and readout labels and points label at the new l_play object, so the
  // identity test in playpause still matches.
  l_play = "\u013d\u02dd\u00a9\u0144" ;
  l_reset = "\u00ad\u00ab\u0142]" ;
  l_pause = "\u013d\u010c\u00b0\u00b1" ;
  l_init = "\u015e\u011b\u00a9l\u00a4\u0106" ;
  label = l_play ;
  l_freq = "\u0154W\u02dbv=0.0" ;
  l_amp = "X \u00ae\u00b6\u00b4T=0.0" ;
  // Re-initializes so that time and the plotted data start over with the new labels.
  _initialize ( ) ; 
}

public void locale (String loc){

  // Only "zh_tw" is handled; any other locale string leaves the labels unchanged.
  if ( loc.equals ( "zh_tw" ) ){
    zh_tw ( ) ; 
  }
}

public void playpause (){

  // Reference comparison works because label is only ever assigned l_play or l_pause itself. The
  // label names the action the next press performs: it starts as l_pause, so the first press
  // pauses and switches it to l_play.
  if ( label == l_play ){
    label = l_pause ;
    _play ( ) ; 
  }else{
    label = l_play ;
    _pause ( ) ; 
  }
}

//  Method to call the other methods 
public void _method_for_a_dragaction (){
  changeSize ( ) ; 

}


public void _method_for_reset_action (){
  _reset ( ) ; 

}


public void _method_for_init_action (){
  _initialize ( ) ; 

}


public void _method_for_playpause_action (){
  playpause ( ) ; 

}


public void _method_for_b_dragaction (){
  changeSize ( ) ; 

}


//  Methods to evaluate the expressions of interactive elements 
public double _method_for_xparticle_y ( ) {
  return ( ymin + size2 ) ;
}

public double _method_for_imageSpring_x ( ) {
  return ( xmax - size ) ;
}

public double _method_for_imageSpring_sizey ( ) {
  // With y = 0 the spring from the top edge is 100 units long.
  return ( ymax - y ) ;
}

public double _method_for_imageSpring2_y ( ) {
  return ( ymin + size ) ;
}

public double _method_for_imageSpring2_sizey ( ) {
  // With x = 80 this is 80 - 100 = -20, so the size follows the point's signed distance from the
  // right edge.
  return ( x - xmax ) ;
}

public double _method_for_imageSpring2_angle ( ) {
  // A quarter turn lays this spring image horizontally.
  return ( Math.PI / 2 ) ;
}

public double _method_for_Particlev_x ( ) {
  return ( xmax - springw / 2 ) ;
}

public double _method_for_Arrowh_sizey ( ) {
  // With y = 0 this is -100 - 0 + 2.5 = -97.5.
  return ( ymin - y + size2 ) ;
}

/**
 * The assignments repeat the field initializers in the same order. Derived values such as dx,
 * size2, x0, px and py come after the values they use, so they match what construction produced.
 */
public synchronized void reset() {
xmin = -100 ;
xmax = 100 ;
ymin = -100 ;
ymax = 100 ;
dx = 0.9 * ( xmax - xmin ) ;
dy = 0.9 * ( ymax - ymin ) ;
tmax = 40 ;
yrange = ( ymax - ymin ) ;
zero = 0 ;
size = 5 ;
size2 = size / 2 ;
xc = zero ;
yc = zero ;
a = 160 ;
b = 160 ;
x0 = a / 2 ;
y0 = b / 2 ;
x = x0 ;
y = zero ;
omega = 2 ;
t = zero ;
dt = 0.05 ;
showX = false ;
showY = true ;
hline = zero ;
vline = zero ;
springw = 5 ;
px = xmax + springw + springw / 2 ;
py = ymin + springw ;
l_play = "play" ;
l_pause = "pause" ;
l_reset = "reset" ;
l_init = "initialize" ;
label = l_pause ;
l_freq = "angular frequency=0.0" ;
l_amp = "X amplitude=0.0" ;
}

/**
 * Time and the plotted data are cleared before the external solvers are reset.
 */
public synchronized void initialize() {
_initialization1();
_resetSolvers();
}

public synchronized void step() {
_evolution1();
}

/**
 * Runs the constraints, which recompute x and y, apply the tmax wrap and refresh the guide lines.
 */
public synchronized void update() {
_constraints1();
}

} // End of class shm_2
