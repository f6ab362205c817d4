package mirrorimage;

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
 * The model for the Ejs simulation 'mirrorimage'
 */
public class mirrorimage_2 implements Model, ExternalClient {

	//
	// Fields
	//

	/**
	 * The simulation
	 */
	public mirrorimageSimulation _simulation = null;

	/**
	 * The view
	 */
	public mirrorimageView _view = null;

	/**
	 * The model (this)
	 */
	public mirrorimage_2 _model = this;

	/**
	 * The command line arguments (if an application)
	 */
	private String[] __theArguments = null;

	/**
	 * The main applet (if any).
	 */
	static LauncherApplet __theMainApplet = null;

	/**
	 * The LauncherApplet (if any) that created this model
	 */
	private LauncherApplet __theApplet = null;

	/**
	 * The method to execute at the beginning
	 */
	public MethodWithOneParameter __initMethod = null;

	//
	// Entry points
	//

	/**
	 * Main method: the application entry point
	 */
	public static void main (String[] args) { new mirrorimage_2(args); }

	/**
	 * Application constructor
	 */
	public mirrorimage_2 (String[] args) { this(null, null, null, null, args); }

	/**
	 * Constructor.
	 *
	 * Forces '.' as decimal separator and builds the simulation and its view
	 */
	public mirrorimage_2 (String fullpath, Frame parent, URL codebase, LauncherApplet applet, String[] args) {
		__theArguments = args;
		__theApplet    = applet;
		NumberFormat _lnf = NumberFormat.getInstance();
		// Only a DecimalFormat instance exposes separator symbols, so other NumberFormat kinds are
		// left untouched.
		if (_lnf instanceof DecimalFormat) {
			((DecimalFormat) _lnf).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new mirrorimageSimulation(this, fullpath, parent, codebase);
		_view       = (mirrorimageView) _simulation.getView();
	}

	//
	//  Simulation methods
	//

	/**
	 * Method getView (from interface Model).
	 *
	 * Returns the model's view
	 */
	public View getView () { return _view; }

	/**
	 * Method getSimulation (from interface Model).
	 *
	 * Returns the model's simulation
	 */
	public Simulation getSimulation () {return _simulation; }

	/**
	 * Returns the __theApplet variable
	 */
	public LauncherApplet _getApplet () { return __theApplet; }

	/**
	 * Method _play
	 * Starts the simulation
	 */
	public void _play () {  _simulation.play();}

	/**
	 * Method _pause
	 * Stops the simulation
	 */
	public void _pause () {  _simulation.pause();}

	/**
	 * Method _step
	 * Advances one iteration
	 */
	public void _step () {  _simulation.step();}

	/**
	 * Method _setFPS sets the desired drawing and calculation frame rate (FPS)
	 */
	public void _setFPS (int _FPS) {  _simulation.setFPS(_FPS);}

	/**
	 * Method _setDelay sets the desired drawing and calculation ms delay
	 */
	public void _setDelay (int _delay) {  _simulation.setDelay(_delay);}

	/**
	 * Method _reset
	 * Sets all the parameters to their initial values
	 */

	public void _reset () {
		// External applications are reset first, then the model variables; the init method runs
		// last so it sees the fresh values.
		_external.reset();
		_simulation.reset();
		if (__initMethod!=null) __initMethod.invoke(0,this);
	}
	/**
	 * Method _initialize
	 * Initializes each run
	 */
	public void _initialize () {
		_external.reset();
		_simulation.initialize();
	}

	public void _alert (String viewName, String title, String string) {
		// With a view, the dialog is placed over the named visual element; otherwise it uses the
		// simulation's parent component.
		if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(viewName),string,title,JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(_simulation.getParentComponent(),string,title,JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Method for printing in a message element.
	 */
	public void _print (String string) {
		if (_view!=null) _view.print(string);
		else System.out.print(string);
	}

	/**
	 * Method for printing in a message element.
	 */
	public void _println (String string) {
		if (_view!=null) _view.println(string);
		else System.out.println(string);
	}

	/**
	 * Method for printing an end-of-line in a message element.
	 */
	public void _println () {
		if (_view!=null) _view.println();
		else System.out.println();
	}

	/**
	 * Method for clearing the messages in a message element.
	 */
	public void _clearMessages () {
		if (_view!=null) _view.clearMessages();
	}

	/**
	 * Method _format to format a double into a String with a DecimalFormat format
	 */
	public String _format (double value, String pattern) {
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(value);
	}

	/**
	 * Returns the named parameter (null if it does not exist)
	 */
	public String _getParameter (String name) {
		// An applet's parameters take precedence; command line arguments are read only without an
		// applet.
		if (__theApplet!=null) return __theApplet.getParameter(name);
		if (__theArguments==null) return null;
		for (int i=0; i<__theArguments.length; i++) {
			// Arguments come in "-name value" pairs and the first match wins. For
			// {"-locale","zh_tw"}, asking for "locale" gives "zh_tw". A trailing "-name" with no
			// value is skipped.
			if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return  __theArguments[i+1];
		}
		return null;
	}

	/**
	 * Returns the command line arguments
	 */
	public String[] _getArguments () { return __theArguments; }

	/**
	 * Returns whether the simulation is playing
	 */
	public boolean _isPlaying () { return  _simulation.isPlaying(); }

	/**
	 * Returns whether the simulation is paused
	 */
	public boolean _isPaused () { return  _simulation.isPaused(); }

	/**
	 * Returns whether the simulation is being run as an applet
	 */
	public boolean _isApplet () { return __theApplet!=null; }

	/**
	 * Sets the parent component
	 */
	public void _setParentComponent (String viewName) { _simulation.setParentComponent(viewName); }

	/**
	 * Saves a visual element as an image
	 */
	public boolean _saveImage (String fileName,String elementName) { return _simulation.saveImage(fileName,elementName); }

	/**
	 * Saves the Simulation state to a file
	 */
	public boolean _saveState (String fileName) { return _simulation.saveState(fileName); }

	/**
	 * Saves the model variables
	 */
	public boolean _saveVariables (String fileName, String names) { return _simulation.saveVariables(fileName,names); }

	/**
	 * Saves the model variables
	 */
	public boolean _saveVariables (String fileName, ArrayList names) { return _simulation.saveVariables(fileName,names); }

	/**
	 * Saves a string from a message element in a text file
	 */
	public boolean _saveText (String fileName, String text) { return _simulation.saveText(fileName,text); }

	/**
	 * Saves a StringBuffer in a text file
	 */
	public boolean _saveText (String fileName, StringBuffer buffer) { return _simulation.saveText(fileName,buffer); }

	/**
	 * Reads the Simulation state from a file
	 */
	public boolean _readState (String fileName) { return _simulation.readState(fileName); }

	/**
	 * Reads the model variables from a file
	 */
	public boolean _readVariables (String fileName, String names) { return _simulation.readVariables(fileName,(URL) null,names); }

	/**
	 * Reads the model variables from a file
	 */
	public boolean _readVariables (String fileName, ArrayList names) { return _simulation.readVariables(fileName,(URL) null,names); }

	/**
	 * Reads the file and outputs the contents to a string.
	 */
	public String _readText (String fileName) { return _simulation.readText(fileName); }

	/**
	 * Sets the value of an object's field
	 */
	public boolean _setVariables (String _objectPath, String _fieldName, String _expression) { return _simulation.setVariables(_objectPath, _fieldName,_expression);}

	/**
	 * Sets the value of a variable
	 */
	public boolean _setVariables (String _statements) { return _simulation.setVariables(_statements);}

	/**
	 * Returns the String value of a element's variable
	 */
	public String _getVariables (String varNames) { return _simulation.getVariable(varNames); }

	/**
	 * Clears all the visual elements
	 */
	public void _clearView () { if (_view!=null) _view.initialize(); }

	/**
	 * Reset all the visual elements
	 */
	public void _resetView () { if (_view!=null) {_view.reset();_view.initialize();} }

	/**
	 * This method is invoked when the frame is about to close
	 */
	public void _onExit() {
		_external.quit();
		_view.onExit();
	}

	//  _resetSolvers resets the initial conditions of the external
	//  applications; _resetIC does the same

	public void _resetSolvers() {
		_external.resetIC();
	}

	public void _resetIC() {
		_resetSolvers();
	}

	/**
	 * Builds the initialization command for an automatic preparation of an External application
	 * The model is requested to supply the command
	 */
	public String _externalInitCommand(String externalName) { return new StringBuffer().toString(); }

	/**
	 * Called to set values and parameters to External applications from the model values
	 */
	public synchronized void _externalSetValues (boolean readBack, ExternalApp externalAppInstance) {}

	/**
	 * Called to get values from External applications into the model
	 */
	public synchronized void _externalGetValues (boolean readBack, ExternalApp externalAppInstance) {}

	/**
	 * Called to get values from External applications and then update the simulation
	 */
	public synchronized void _externalGetValuesAndUpdate (boolean readBack,ExternalApp externalAppInstance)
	{
		_externalGetValues(readBack,externalAppInstance);
		_simulation.update();
	}

	/**
	 * Instance field initializers run before any constructor body, so this handler exists before
	 * _reset or _initialize can use it.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	//
	//  Application variables
	//

	public double range = 200.0d;

	/**
	 * Initializers run top to bottom, so each value uses the ones above it: range 200 gives xmin
	 * -250, xmax 250, ymin -100, ymax 100, size 10, xm 62.5, R 250, xfc -187.5.
	 */
	public double xmin = -range* 1.25d;

	public double xmax = range* 1.25d;

	public double ymin = -range/2.0d;

	public double ymax = range/2.0d;

	public double t = 0.0d;

	public double dt = 0.05d;

	public double size = range/20.0d;

	public double size2 = size/2.0d;

	public double stroke = 2.0d;

	public double zero = 0.0d;

	public double xm = xmax/4.0d;

	public double R = xmax;

	public double vx = 0.0d;

	public double vy = 0.0d;

	public double xfc = xm-R;

	public String l_play = "play";

	public String l_pause = "pause";

	public String l_reset = "reset";

	public String l_init = "initialize";

	public String label = "play";

	public String l_step = "step";

	public String l_focus="f";

	public String l_R = "2*f";

	public String l_show = "show";

	public int nm = 30;

	/**
	 * Arrays stay null until reset() allocates them, so reset() must run before mirrorR, object or
	 * _constraints1.
	 */
	public double mx[];

	public double my[];

	public double h = ymax;

	/**
	 * nd = 50/5 = 10 is the index of the object point whose rays are drawn.
	 */
	public int n = 50;

	public int nd = n/5;

	public double ox[];

	public double oy[];

	public double ix[];

	public double iy[];

	public double ix2[];

	public double iy2[];

	/**
	 * r = 25 and oc = 62.5 - 50 = 12.5, so the object starts 12.5 units left of its maximum
	 * allowed x (32.5, see the oc drag action).
	 */
	public double r = 2.5d*size;

	public double oc = xm-2.0d*r;

	public double tx[];

	public double ty[];

	public double tx2[];

	public double ty2[];

	public double dx2[];

	public double dy2[];

	public double tx1[];

	public double ty1[];

	public double dx1[];

	public double dy1[];

	public double c = 0.0d;

	public double dc = 0.0d;

	public double ci = 0.0d;

	public double xt = 0.0d;

	public double yt = 0.0d;

	public double m1 = 0.0d;

	public double m2 = 0.0d;

	public double m3 = 0.0d;

	public double pi2 = Math.PI/2.0d;

	public double oxmax = r;

	public int id = 0;

	public double scale = 1.0d;

	public boolean show = true;

	public double c2 = 0.0d;

	public double fn = 1.0d;

	//
	// Methods for the view elements
	//

	public void _method_for_reset_action() {
		_reset();
	}

	public double _method_for_SliderR_minimum() {
		return  -range*4.0d;
	}

	public double _method_for_SliderR_maximum() {
		return  range*4.0d;
	}

	public void _method_for_SliderR_dragaction() {
		// The arc is redrawn only when |R| > h, because mirrorR takes asin(h/R), which is NaN when
		// |h/R| > 1.
		if (Math.abs(R)>h) mirrorR(xm,R);
		xfc = xm - R;
	}

	public double _method_for_Slidernd_maximum() {
		// Capping at n-1 keeps nd a valid index into the n-point object arrays.
		return  (n-1);
	}

	public double _method_for_DrawingPanel_minimumX() {
		return  xmin*scale;
	}

	public double _method_for_DrawingPanel_maximumX() {
		return  xmax*scale;
	}

	public double _method_for_DrawingPanel_minimumY() {
		return  ymin*scale;
	}

	public double _method_for_DrawingPanel_maximumY() {
		return  ymax*scale;
	}

	public void _method_for_rc_dragaction() {
		zero = 0.0d;
		// Dragging the centre of curvature moves R, not the vertex: R is the vertex-to-centre
		// distance.
		R = xm - xfc;
		if (Math.abs(R)>h) mirrorR(xm,R);
	}

	public void _method_for_Polygonobj_dragaction() {
		// oxmax only grows, recording the farthest right any dragged vertex has reached.
		if (ox[id]>oxmax) oxmax = ox[id];
	}

	public void _method_for_oc_dragaction() {
		// Keeps the object left of the mirror. With xm 62.5, oxmax 25 and size2 5, oc is clamped
		// to at most 32.5.
		if (oc+oxmax > xm-size2) oc = xm-oxmax-size2;
	}

	public void _method_for_xm_dragaction() {
		zero = 0.0d;
		xfc = xm-R;
		if (Math.abs(R)>h) mirrorR(xm,R);
	}

	public double _method_for_fc_x() {
		// The focal point lies halfway between the centre and the vertex (f = R/2). With xfc
		// -187.5 and R 250 it sits at -62.5.
		return  xfc + R/2.0d;
	}

	public double _method_for_Textfc_x() {
		return  xfc + R/2.0d;
	}

	public double _method_for_Textfc_y() {
		return  -size2;
	}

	public double _method_for_TextR_y() {
		return  -size2;
	}

	public boolean _method_for_line2_visible() {
		// Shown only when the image lies right of the vertex, matching the condition that fills
		// tx2/dx2.
		return  tx[2]>xm;
	}

	//
	// Auxiliary Methods
	//

	public void _initialization1() {
		mirrorR(xm,R);
		object();
	}

	public void _constraints1() {
		zero = 0.0d;
        // For each object point, a horizontal ray at height yt meets the mirror at angle c and
        // point xt. Its reflection (slope tan 2c) is crossed with a line through the vertex (xm,0)
        // of slope m2 to give the image. This requires |yt| <= |R|. When m1 equals m2 the lines
        // are parallel and the result is not finite.
        for (int i=0;i<n;i++) {
        	yt = oy[i];
        	c = Math.asin(yt/R);
        	xt = xfc + R*Math.cos(c);
        	m1 = Math.tan(2.0d*c);
        	m2 = yt/(xm-ox[i]-oc);
        	ix[i] = (m1*xt - m2*xm - yt)/(m1-m2);
        	iy[i] = m2*(ix[i]-xm);

        	// A second ray reaches the mirror at (xt,-yt). Its reflected line is crossed with the
        	// same vertex line to give ix2/iy2.
        	c2 = Math.atan(2.0d*yt/(xt-ox[i]-oc));
        	ci = c2-c;
        	c = Math.PI + c2 - 2.0d*c;
        	m1 = Math.tan(c);
        	ix2[i] = (m1*xt - m2*xm + yt)/(m1-m2);
        	iy2[i] = m2*(ix2[i]-xm);
        }

        c = Math.asin(oy[nd]/R);
        xt = xfc + R*Math.cos(c);

        // Ray polyline for point nd: 0 and 4 object, 1 upper mirror hit, 2 image, 3 vertex, 5
        // lower mirror hit, 6 second image.
        tx[0] = tx[4] = ox[nd]+oc;
        ty[0] = ty[1] = ty[4] = oy[nd];
        tx[1] = xt;
        tx[2] = ix[nd];
        ty[2] = iy[nd];

        tx[3] = xm;
        ty[3] = 0.0d;
        tx[5] = xt;
        ty[5] = -oy[nd];
        tx[6] = ix2[nd];
        ty[6] = iy2[nd];

        // Back-extension segments are updated only for an image behind the mirror; otherwise they
        // keep their last values.
        if(tx[2] > xm) {
        	tx2[0] = tx[1];
        	ty2[0] = oy[nd];
        	dx2[0] = tx[1]-tx[2];
        	dy2[0] = ty[1]-ty[2];
        	tx2[1] = xm;
        	ty2[1] = zero;
        	dx2[1] = tx[3]-tx[2];
        	dy2[1] = -ty[2];
        	tx2[2] = xt;
        	ty2[2] = -oy[nd];
        	dx2[2] = tx[5]-tx[6];
        	dy2[2] = ty[5]-ty[6];
        }

        tx1[0] = tx1[1] = xfc;
        ty1[0] = ty1[1] = zero;
        // With negative R, the rays drawn from the centre are lengthened by 20%.
        if(R > 0.0d) fn = 1.0d;
        else fn = 1.2d;
        dx1[0] = dx1[1] = fn*(xt-xfc);
        dy1[0] = fn*oy[nd];
        dy1[1] = -fn*oy[nd];
	}

	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset =  "\u00ad\u00ab\u0142]";
		l_pause =  "\u013d\u010C\u00b0\u00b1";
		l_step =  "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		// The reference is re-pointed because playpause compares labels with ==, which matches
		// only the same String object.
		label =  l_play;
	}

	/**
	 * Sets the locale
	 */
	public void locale(String localeName) {
		// Any other locale name keeps the current labels; a null name throws.
		if(localeName.equals("zh_tw")) zh_tw();
		_initialize();
	}

	public void playpause() {
		// Reference comparison works because reset() assigns both fields the same interned
		// literal.
		if(label  == l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
		}
	}

	//
	// Users methods
	//

	public void mirrorR(double xm,double R) {
        // The parameters shadow the fields of the same name. The arc spans heights +h to -h in nm
        // points. With h 100 and R 250: ci ≈ 0.4115 rad and dc ≈ 0.0284. nm must be at least 2.
        ci = Math.asin(h/R);
        dc = (2.0d*ci)/(nm-1);
        for (int i=0; i<nm; i++) {
        	c = ci-i*dc;
        	mx[i] = (xm-R)+R*Math.cos(c);
        	my[i] = R*Math.sin(c);
        }
	}

	public void object() {
        // The half-step offset keeps every oy nonzero. With n 50, the first angle is ≈ 0.0628. A
        // point at yt = 0 would make m1 and m2 both zero in _constraints1 and divide 0 by 0.
        dc = 2.0d*Math.PI/n;
        for (int i=0;i<n;i++) {
        	c = (i + 0.5d)*dc;
        	ox[i] = r*Math.cos(c);
        	oy[i] = r*Math.sin(c);
        }
	}

	//
	// Reset
	//

	public synchronized void reset() {
		range= 200.0d;

		xmin= -range* 1.25d;

		xmax= range* 1.25d;

		ymin= -range/2.0d;

		ymax= range/2.0d;

		t= 0.0d;

		dt= 0.05d;

		size= range/20.0d;

		size2= size/2.0d;

		stroke= 2.0d;

		zero= 0.0d;

		xm= xmax/4.0d;

		R= xmax;

		vx= 0.0d;

		vy= 0.0d;

		xfc= xm-R;

		l_play= "play";

		l_pause= "pause";

		l_reset= "reset";

		l_init= "initialize";

		label= "play";

		l_step= "step";

		l_focus="f";

		l_R= "2*f";

		l_show= "show";

		nm= 30;

		// Lengths must match nm and n, and the fixed lengths 7, 3 and 2 match the indices
		// _constraints1 writes, so resizing belongs here.
		mx =  new double[nm];
		for (int i=0; i<nm; i++) mx[i] = 0.0d;

		my =  new double[nm];
		for (int i=0; i<nm; i++) my[i] = 0.0d;

		h= ymax;

		n= 50;

		nd= n/5;

		ox =  new double[n];
		for (int i=0; i<n; i++) ox[i] = 0.0d;

		oy =  new double[n];
		for (int i=0; i<n; i++) oy[i] = 0.0d;

		ix =  new double[n];
		for (int i=0; i<n; i++) ix[i] = 0.0d;

		iy =  new double[n];
		for (int i=0; i<n; i++) iy[i] = 0.0d;

		ix2 =  new double[n];
		for (int i=0; i<n; i++) ix2[i] = 0.0d;

		iy2 =  new double[n];
		for (int i=0; i<n; i++) iy2[i] = 0.0d;

		r= 2.5d*size;

		oc= xm-2.0d*r;

		tx =  new double[7];
		for (int i=0; i<7; i++) tx[i] = 0.0d;

		ty =  new double[7];
		for (int i=0; i<7; i++) ty[i] = 0.0d;

		tx2 =  new double[3];
		for (int i=0; i<3; i++) tx2[i] = 0.0d;

		ty2 = new double[3];
		for (int i=0; i<3; i++) ty2[i] = 0.0d;

		dx2 = new double[3];
		for (int i=0; i<3; i++) dx2[i] = 0.0d;

		dy2 = new double[3];
		for (int i=0; i<3; i++) dy2[i] = 0.0d;

		tx1 = new double[2];
		for (int i=0; i<2; i++) tx1[i] = 0.0d;

		ty1 = new double[2];
		for (int i=0; i<2; i++) ty1[i] = 0.0d;

		dx1 = new double[2];
		for (int i=0; i<2; i++) dx1[i] = 0.0d;

		dy1 = new double[2];
		for (int i=0; i<2; i++) dy1[i] = 0.0d;

		c= 0.0d;

		dc= 0.0d;

		ci= 0.0d;

		xt= 0.0d;

		yt= 0.0d;

		m1= 0.0d;

		m2= 0.0d;

		m3= 0.0d;

		pi2= Math.PI/2.0d;

		oxmax= r;

		id= 0;

		scale= 1.0d;

		show= true;

		c2= 0.0d;

		fn= 1.0d;
	}

	//
	// Calculation
	//

	public synchronized void initialize() {
	  // The mirror and object geometry is built first, then the external initial conditions are
	  // reset.
	  _initialization1();
	  _resetSolvers();
	}

	/**
	 * Nothing advances in time; the picture changes only through update.
	 */
	public synchronized void step() {
	}

	public synchronized void update() {
	  _constraints1();
	}
}
