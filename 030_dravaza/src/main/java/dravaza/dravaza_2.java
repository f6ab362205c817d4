package dravaza;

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

/**
 * 这是一个microworld
 *
 */
public class dravaza_2 implements Model, ExternalClient {

    // --------------------------
    // Private EJS stuff
    // --------------------------

    public dravazaSimulation _simulation = null;
    public dravazaView _view = null;
    public dravaza_2 _model = this;

    // Things for when run as an Application
    private String[] __theArguments = null;

    // Things for when run as an Applet
    static LauncherApplet __theMainApplet = null;
    private LauncherApplet __theApplet = null;

    // Method for initializing when the Model/View is instantiated (optional)
    public MethodWithOneParameter __initMethod = null;

    // --------------------------
    // Main
    // --------------------------

    public static void main (String args[]) {
        // The constructor starts everything, so the instance needs no reference.
        new dravaza_2(args);
    } // end of main

    // --------------------------
    // Constructors
    // --------------------------

    /**
     * Constructs an Object of the simulation, defining the elements,
     * the view and connects them to the simulation
     */
    public dravaza_2 (String[] _args) {
        this(null, null, null, null, _args);
    } // end of constructor

    /**
     * Constructs an Object of the simulation, defining the elements,
     * the view and connects them to the simulation
     */
    public dravaza_2 (String _internalName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args) {
        __theArguments = _args;
        __theApplet = _applet;
        NumberFormat _nf = NumberFormat.getInstance();
        if (_nf instanceof DecimalFormat) {
            ((DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
        }
        // Create the Simulation
        _simulation = new dravazaSimulation(_model, _internalName, _frame, _codeBase);
        // This relies on the simulation having built a view of this exact type, otherwise the cast
        // throws.
        _view = (dravazaView) _simulation.getView();
    } // end of constructor

    // --------------------------
    // Main functional methods
    // --------------------------

    /**
     * Gets the View associated with this Model
     */
    public View getView() { return _view; }

    /**
     * Gets the Simulation associated with this Model
     */
    public Simulation getSimulation() { return _simulation; }

    /**
     * Gets the Applet associated with this Model (if any)
     */
    public LauncherApplet _getApplet() { return __theApplet; }

    /**
     * Plays the simulation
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
     * Sets the desired fps for the simulation
     */
    public void _setFPS(int fps) {_simulation.setFPS(fps); }
     /**
     * Sets the desired delay time for the simulation (in msec)
     */
    public void _setDelay(int delay) {_simulation.setDelay(delay); }
    /**
     * Resets the simulation
     */
    public void _reset() {
        // The external applications are reset before the model. The optional init method runs
        // last, so it sees the freshly reset state.
        _external.reset();
        _simulation.reset();
        if (__initMethod!=null) __initMethod.invoke(0,this);
    }
    /**
     * Initializes the simulation
     */
    public void _initialize() {
        // The external applications are reset before the simulation re-initializes.
        _external.reset();
        _simulation.initialize();
    }

    /**
     * Pops up an Alert dialog
     */
    public void _alert(String _panel, String _title, String _message) {
        // A view component is used as the dialog parent when a view exists. Otherwise the
        // simulation's parent component is used.
        if (_view!=null) {
            JOptionPane.showMessageDialog (_view.getVisual(_panel), _message, _title, JOptionPane.INFORMATION_MESSAGE);
        }
        else {
            JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Prints to the Print Area in the Messages Panel
     */
    public void _print(String _message) {
        // Without a view, output falls back to the console.
        if (_view!=null) _view.print(_message);
        else             System.out.print(_message);
    }
    /**
     * Prints a line the Print Area in the Messages Panel
     */
    public void _println(String _message) {
        if (_view!=null) _view.println(_message);
        else             System.out.println(_message);
    }
    /**
     * Prints a line feed on the Message Panel
     */
    public void _println() {
        if (_view!=null) _view.println();
        else             System.out.println();
    }
    /**
     * Clears the Messages Panel
     */
    public void _clearMessages() {
        if (_view!=null) _view.clearMessages();
    }
    /**
     * Formats a double number to a given pattern
     */

    public String _format(double _value, String _pattern) {
        return new DecimalFormat(_pattern).format(_value);
    }
    /**
     * Gets a parameter either from the applet or internal arguments
     */
    public String _getParameter (String _name) {
        // When running as an applet, its parameters take precedence and the command-line arguments
        // are ignored.
        if (__theApplet!=null) {
            return __theApplet.getParameter(_name);
        }
        else if (__theArguments==null) {
            return null;
        }
        else {
            for (int i=0; i<__theArguments.length; i++) {
                // Arguments are read as "-name value" pairs, and the first match wins. A flag
                // given as the last argument has no value and yields null.
                if (__theArguments[i].equals("-"+_name)) {
                    if (i+1 < __theArguments.length) {
                        return __theArguments[i+1];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gets the Internal Arguments
     */
    public String[] _getArguments() { return __theArguments; }

    /**
     * Determines if the simulation is running
     */
    public boolean _isPlaying() { return _simulation.isPlaying(); }
    /**
     * Determines if the simulation is paused
     */
    public boolean _isPaused() { return _simulation.isPaused(); }
    /**
     * Determines if the simulation is an applet or not
     */
    public boolean _isApplet() { return (__theApplet != null); }

    /**
     * Sets the default component to be used as parent of the input/output dialogs
     */
    public void _setParentComponent(String _componentName) {
        _simulation.setParentComponent(_componentName);
    }

    /**
     * Saves an image to an ouput stream
     */
    public boolean _saveImage(String _fileName, String _elementName) { return _simulation.saveImage(_fileName, _elementName); }
    /**
     * Saves the Simulation State in a File
     */
    public boolean _saveState(String _outputFile) { return _simulation.saveState(_outputFile); }
    /**
     * Saves the value of Variables in an output stream
     */
    public boolean _saveVariables(String _outputFile, String _variables) { return _simulation.saveVariables (_outputFile, _variables); }
    /**
     * Saves the value of Variables in an output stream
     */
    public boolean _saveVariables(String _outputFile, ArrayList _variablesList) { return _simulation.saveVariables (_outputFile, _variablesList); }
    /**
     * Saves text from the print stream of the view  in an output stream
     */
    public boolean _saveText(String _outputFile, String _text) { return _simulation.saveText (_outputFile, _text); }
    /**
     * Saves text from the print stream of the view  in an output stream
     */
    public boolean _saveText(String _outputFile, StringBuffer  _buffer) { return _simulation.saveText (_outputFile, _buffer); }

    /**
     * Reads the Simulation State frop a File
     */
    public boolean _readState(String _inputFile) { return _simulation.readState(_inputFile); }
    /**
     * Reads the Variable values froma an input stream"in" and asigns the new values
     */
    public boolean _readVariables(String _inputFile, String _variables) { return _simulation.readVariables(_inputFile,(URL) null,_variables); }
    /**
     * Reads the Variable values from an input stream and asigns the new values
     */
    public boolean _readVariables(String _inputFile, ArrayList _variablesList) { return _simulation.readVariables(_inputFile, (URL) null, _variablesList); }
    /**
     * Reads text from an input stream and places it in the print stream of the view
     */
    public String _readText(String _inputFile)  { return _simulation.readText(_inputFile); }

    /**
     * Sets the value of the variable in the string
     */
    public boolean _setVariables(String _name, String value, String info) { return _simulation.setVariables(_name, value,info); }
    /**
     * Sets the value of the variable in the string
     */
    public boolean _setVariables(String _assignments) { return _simulation.setVariables(_assignments); }
    /**
     * Gets the value of the variables as a string
     */
    public String _getVariables(String _variablenames) {  return _simulation.getVariable(_variablenames); }

    /**
     * Clears the View
     */
    public void _clearView() { if (_view!=null) _view.initialize(); }
    /**
     * Resets the View (to defaults)
     */
    public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }

    /**
     * Does the necessary cleanup when exiting
     */
    public void _onExit() { _external.quit(); _view.onExit(); }

    // ----------------------------------------------------
    // Connected with the External Interface in the Model
    // ----------------------------------------------------

    /**
     * Resets all the solvers of the model
     */
    public void _resetSolvers() { _external.resetIC(); }
    /**
     * Resets all the solvers of the model
     */
    public void _resetIC() { _resetSolvers(); }
    /**
     * A routine to initialize (when necessary) the external command string
     */
    public String _externalInitCommand ( String _command) {
        return new StringBuffer().toString();
    }
    /**
     * A routine to send values to the external applications
     * (This method must be synchronized)
     */
    public synchronized void _externalSetValues (boolean validOutput, ExternalApp _external) {
    }
    /**
     * A routine to get the values from the external applications
     * (This method must be synchronized)
     */
    public synchronized void _externalGetValues (boolean validInput, ExternalApp _external) {
    }
    /**
     * A routine to get the values from the external applications
     * (This method must be synchronized)
     */
    public synchronized void _externalGetValuesAndUpdate (boolean validInput, ExternalApp _external) {
        // Values from the external applications are read before the update, so derived quantities
        // use the newest input.
        _externalGetValues(validInput, _external);
        _simulation.update();
    }

    /**
     * This must be assigned before _reset, _initialize or _onExit is used, because they call it
     * without a null check.
     */
    private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// Custom code by the user

	public double range=200;//range is the view range
	/**
	 * Field initializers run in declaration order, so each derived value sees the ones above it.
	 * reset() repeats the same order.
	 */
	public double xmin=-range;
	public double xmax=range;
	public double ymin=-range/2;
	public double ymax=range/2;

	public double t=0;//t is time
	public double dt=0.05;
	public double size=range/20;//the size of the view
	public double size2=size/2;

	  public double L=size*2;//L is the radius of the angle arcs
	  public double pi=3.141592653589793;
	  public double R=0.8*xmax;//R is the distance of the light source from the mirror center
	  public double c2d=180/pi;//converts radians to degrees
	  public double dc=5;//margin in degrees for the mirror slider limits
	  public double NL=2*L;//NL is the length of the normal
	  public double stroke=2;//the thickness of the stroke
	  public double cmd=0;//mirror angle in degrees
	  public double cm=0;//mirror angle in radians
	  public double ym=ymin/2;//vertical position of the mirror center
	  public double cl=pi-(pi/6);//direction of the light source in radians
	  /**
	   * Light position on a circle of radius R around the mirror center.
	   */
	  public double xl=R*Math.cos(cl);
	  public double yl=R*Math.sin(cl)+ym;
	  public double vx=0,vy=0;
	  public double c1=0;//incidence angle in radians
	  public double c2=pi-cl+2*cm;//direction of the reflected ray in radians
	  public double cn=cm+pi/2;//normal
	  public  String l_play = "play",l_pause = "pause";
	  public  String l_reset = "reset";
	  public  String l_init = "initialize";
	  public  String label = l_pause;
	  public  String l_step = "step";
	  public String l_mirror = "mirror angle=0.0";
	  public String l_c1 = "angle of incidence(green)=0.0";
	  public String l_c2 = "angle of reflected ray (yellow)=0.0";
	  public String l_lighton = "light on";
	  public String l_showc2 = "show angle";

	  public double LT = L;
	  public int n = 32;
	  public double[] XC,YC,XC1,YC1,XC2,YC2,XC3,YC3,XC4,YC4;
	  public boolean lighton=true,showc2=false;
	  double dcta;// angle step between arc points in radians

	// Sets the play/pause label according to the simulation state
	  public void _initialization1() {
		// The button shows the action it will perform next, so a running simulation shows "pause".
		if(_isPlaying()) {label=l_pause;}
		else {label=l_play;}
	  }

	  // Recomputes the angles and the arcs that show them
	  public void _constraints1() {
			    // Reflected-ray direction is the light direction mirrored across the mirror line.
			    // For example, cl=150° and cm=0 give c2=30°; tilting the mirror to cm=10° gives
			    // c2=50°.
			    c2=pi-cl+2*cm;
			    // Incidence angle between the incoming light and the normal. For example, cl=150°
			    // and cm=0 give c1=150-90-0=60°, which matches the reflected angle to the normal
			    // (90-30=60).
			    c1=cl-pi/2-cm;
			    // The arcs must be recomputed after c1 and c2, since they read c2 and cn. The
			    // arrays must already exist, so reset() has to have run first.
			    cal(XC,YC,L,cn,cl);
			    cal(XC1,YC1,L,c2,cn);
			    cal(XC2,YC2,2*L,0,c2);
			    cal(XC3,YC3,L,0,cm);//mirror angle
			    cal(XC4,YC4,1.5*L,pi-cl,c2);
	  }

	  public void zh_tw()
	  {
		  l_play = "\u013d\u02dd\u00a9\u0144";
		  l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		  l_reset = "\u00ad\u00ab\u0142]";
		  l_pause = "\u013d\u010c\u00b0\u00b1";
		  l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		  l_mirror = "\u0102\u010d\u00a4l\u00c2\u0155\u00b0\u0118\u00a8\u00a4\u00ab\u00d7=0.0";
		  l_c1 = "\u00a4J\u00aeg\u00a8\u00a4=0.0";
		  l_c2 = "\u00a4\u010e\u00aeg\u02ddu\u00a4\u00f4\u0104\u00ad\u00a7\u00a8\u00a8\u00a4=0.0";
		  l_lighton = "\u0139\u0103\u0104\u00dc\u0104\u00fa\u00ae|";
		  l_showc2 = "\u0139\u0103\u0104\u00dc\u00a8\u00a4\u00ab\u00d7";
		  // Re-initializing makes the new labels take effect, and label is reset to the play or
		  // pause text.
		  _initialize();
	  }
	  public void locale(String _item)
	  {
		  // Only "zh_tw" switches the labels. Any other value leaves the current labels unchanged,
		  // and a null value throws.
		  if(_item.equals("zh_tw")) {
			  zh_tw();
		  }
	  }
	  public void playpause() {
		// This compares references, not text. It only works while label holds the same String
		// object as l_play or l_pause.
		if(label==l_play) {label=l_pause;_play();}
		else {label=l_play;_pause();}
	  }
	  // Fills the points 1..n-1 of an arc of radius L from angle c to angle b
	  public void cal(double[] xn,double[]yn,double L,double c,double b) {
		// Spreads the span from c to b over n-2 steps, so points 1..n-1 run from exactly c (i=1)
		// to exactly b (i=n-1). With n=32 that gives 30 steps and 31 points. n must be greater
		// than 2 for the step to be finite.
		dcta=(b-c)/(n-2);
		// Index 0 is never written here. reset() leaves it at (0, ym), the mirror center, so each
		// arc is drawn as a wedge closed at the center.
		for(int i=1;i<n;i++) {
		    xn[i]=L*(Math.cos(c+(i-1)*dcta));
		    // Arcs are centered on the mirror center (0, ym), not on the origin.
		    yn[i]=ym+L*(Math.sin(c+(i-1)*dcta));
		}
	  }
	public double _method_for_Barc_variable() {
		return c1*c2d;
	}
	public double _method_for_Barc2_variable() {
		return c2*c2d;
	}
	public double _method_for_Slidercm_minimum() {
		// Lower slider limit keeps the mirror from turning past the light direction, with a margin
		// of dc degrees. For example, cl=150° and dc=5 give a minimum of -25°.
		return cl*c2d-180+dc;
	}
	public double _method_for_Slidercm_maximum() {
		// Upper limit, for example 150-5=145°. Together with the minimum, the light always stays
		// on the reflecting side.
		return cl*c2d-dc;
	}
	public void _method_for_Slidercm_dragaction() {
		 // The slider works in degrees and the model in radians. The normal must follow every
		 // change of the mirror angle.
		 cm=cmd/c2d;
		 cn=cm+pi/2;
	}
	public void _method_for_reset_action() {
		_reset();
	}
	public void _method_for_playpause_action() {
		playpause();
	}
	public void _method_for_light_dragaction() {
		// Light direction is measured from the mirror center (0, ym), so ym is subtracted from yl
		// but x needs no offset.
		cl=Math.atan2(yl-ym,xl);
	}
	 public double _method_for_mirror_sizex() {
		// The mirror spans the full view width, for example 200-(-200)=400.
		return xmax-xmin;
	}
		/**
		 * The extra angle wedges are shown only when the mirror is tilted. At cm=0 they would have
		 * zero width.
		 */
		public boolean _method_for_Polygon3_visible() {
			return showc2&&cm!=0;
		}
		public boolean _method_for_Polygon4_visible() {
			return showc2&&cm!=0;
		}
		public double _method_for_normal_sizex() {
			// Normal vector of length NL is perpendicular to the mirror. At cm=0 it is (0, NL),
			// straight up.
			return -NL*Math.sin(cm);
		}
		public double _method_for_normal_sizey() {
			return NL*Math.cos(cm);
		}
		public double _method_for_light1_sizex() {
			// The incoming ray runs from the light to the mirror center, so its size is the
			// difference vector (0-xl, ym-yl).
			return -xl;
		}
		public double _method_for_light1_sizey() {
			return ym-yl;
		}
		public double _method_for_light2_sizex()  {
			// The reflected ray leaves the mirror center with length R in direction c2.
			return R*Math.cos(c2);
		}
		public double _method_for_light2_sizey()  {
			return R*Math.sin(c2);
		}

    /**
     * Sets the default values for the model parameters
     */
    public synchronized void reset() {

        // Variables and the initial values
        range = 200;
    	// The bounds derive from range, so range must be set first. For range=200 the view is x in
    	// [-200, 200] and y in [-100, 100].
    	xmin = -range;
    	xmax = range;
    	ymin = -range/2;
    	ymax = range/2;
    t=0;
    dt=0.05;
    // For range=200, size=10, L=20 and NL=40.
    size=range/20;//the size of the view
    size2=size/2;
    L=size*2;
        pi=3.141592653589793;
    	// R=160, so the light sits inside the view width.
    	R=0.8*xmax;
    	c2d=180/pi;
    	dc=5;
    	NL=2*L;
    stroke=2;
    cmd=0;
    cm=0;
    // ym=-25. It must be set before yl and the arc arrays, which use it.
    ym=ymin/2;
    cl=pi-(pi/6);
    // Light start position at 150°: xl≈-138.6 and yl=80-25=55.
    xl=R*Math.cos(cl);
    yl=R*Math.sin(cl)+ym;
    vx=0;
    vy=0;
    c1=0;
    // This needs cl and cm set just above. With cm=0 it gives 30°.
    c2=pi-cl+2*cm;
	cn=cm+pi/2;//normal

        l_play = "play";
        l_pause = "pause";
        l_reset = "reset";
        l_init = "initialize";
        label = l_pause;
        l_step = "step";

        l_mirror = "mirror angle=0.0";
        l_c1 = "angle of incidence(green)=0.0";
        l_c2 = "angle of reflected ray (yellow)=0.0";
        l_lighton = "light on";
        l_showc2 = "show angle";

        LT = L;
        // Arrays are sized from n. cal() writes up to index n-1, so n and the arrays must stay in
        // step.
        n = 32;
        // Filling every y with ym puts the unused point 0 of each arc at the mirror center.
        XC=new double[n];for(int i=0;i<n;i++) XC[i]=0;
        YC=new double[n];for(int i=0;i<n;i++) YC[i]=ym;
        XC1=new double[n];for(int i=0;i<n;i++) XC1[i]=0;
        YC1=new double[n];for(int i=0;i<n;i++) YC1[i]=ym;
        XC2=new double[n];for(int i=0;i<n;i++) XC2[i]=0;
        YC2=new double[n];for(int i=0;i<n;i++) YC2[i]=ym;
        XC3=new double[n];for(int i=0;i<n;i++) XC3[i]=0;
        YC3=new double[n];for(int i=0;i<n;i++) YC3[i]=ym;
        XC4=new double[n];for(int i=0;i<n;i++) XC4[i]=0;
        YC4=new double[n];for(int i=0;i<n;i++) YC4[i]=ym;
        lighton=true;
        showc2=false;
}

  /**
   * Sets the modified values of parameters in the Model
   */
  public synchronized void initialize() {

// Initialize the instructions
_initialization1();
    // The external applications are re-synchronized after the labels are set.
    _resetSolvers();     // Re-Synchronize the external applications

  } // end of initialize() method

  // ---------------------
  // Stepping the model
  // ---------------------

  public synchronized void step() {
  }

  /**
   * Evaluates the the values of the non-state variables
   * This method must be synchronized
   */
  public synchronized void update() {
    // Constraints
    _constraints1();
  }

  // ------------------

} // end of model class
