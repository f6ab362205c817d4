/*
 * Connects an Easy Java Simulations control panel to an eldeRex_2 model object and keeps the two
 * in step. The constructor resets the model, builds a fixed tree of named Swing and drawing
 * elements in createControl, pushes every model field into the view with update, and only then
 * registers listeners. Values flow model to view in update, which sets each named view variable
 * from the model field of the same name, and view to model in read(String), which copies one named
 * view variable back into its field. Element properties that name a variable, such as "minimumX"
 * set to "xmin", tie the drawing and the sliders to those shared variables.
 */
package eldeRex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view to go with eldeRex_2.
 */
class eldeRexView extends EjsControl implements View {
	/**
	 * Kept only so update can report the simulation's playing and paused state to the view
	 * variables _isPlaying and _isPaused.
	 */
	private eldeRexSimulation _simulation = null;
	/**
	 * Every field copied by read and update lives on this object; it is taken from the simulation
	 * once in the constructor and never replaced.
	 */
	private eldeRex_2 _model = null;

	/**
	 * The order of steps here matters. Simulation refresh is switched off while the GUI is built
	 * and filled, so those setup changes do not refresh the simulation. The listeners are added
	 * last, so they are not yet registered while update loads the initial values.
	 */
	public eldeRexView(eldeRexSimulation simulation, String _locale, Frame _frame) {
		super(simulation, _locale, _frame);
		_simulation = simulation;
		// The cast assumes the simulation's model is an eldeRex_2; any other model type
		// fails here with a ClassCastException before any GUI is built.
		_model      = (eldeRex_2) simulation.getModel();
		// The action strings in createControl, such as "_model._method_for_reset_action()", begin
		// with these target names, so renaming a target means changing every string that uses it.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Initialize model 
		_model.reset();
		// Parse some properties 
		initialize();
		// Disable simulation refresh 
		setUpdateSimulation(false);
		// Set user codebase from the JNLP codebase, if any
		try{ setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }catch(Exception exc) {};
		// Build the GUI 
		createControl();
		// Initialize values 
		update();
		// Enable simulation refresh 
		setUpdateSimulation(true);
		// Register listeners 
		addListener("xmin","apply(\"xmin\")");
		// Each listener's action passes the variable's own name to apply, so every view variable
		// copied by read also has a listener here.
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("D0","apply(\"D0\")");
		addListener("D","apply(\"D\")");
		addListener("dmin","apply(\"dmin\")");
		addListener("dmax","apply(\"dmax\")");
		addListener("D2","apply(\"D2\")");
		addListener("D3","apply(\"D3\")");
		addListener("W","apply(\"W\")");
		addListener("W2","apply(\"W2\")");
		addListener("dx","apply(\"dx\")");
		addListener("zero","apply(\"zero\")");
		// The l_ string variables are also listened to, because labels, the button and the text
		// element show them through the %name% form.
		addListener("l_normline","apply(\"l_normline\")");
		addListener("l_mirror","apply(\"l_mirror\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("l_Lcurvature","apply(\"l_Lcurvature\")");
		addListener("l_Rcurvature","apply(\"l_Rcurvature\")");
		addListener("l_width","apply(\"l_width\")");
		addListener("l_ni","apply(\"l_ni\")");
		addListener("l_no","apply(\"l_no\")");
		addListener("l_msg","apply(\"l_msg\")");
		addListener("dL","apply(\"dL\")");
		addListener("dR","apply(\"dR\")");
		addListener("n","apply(\"n\")");
		addListener("N","apply(\"N\")");
		// The array variables PX and PY are listened to like the scalars; read copies their
		// contents element by element.
		addListener("PX","apply(\"PX\")");
		addListener("PY","apply(\"PY\")");
		addListener("N1","apply(\"N1\")");
		addListener("n2","apply(\"n2\")");
		addListener("n31","apply(\"n31\")");
		addListener("RL","apply(\"RL\")");
		addListener("RR","apply(\"RR\")");
		addListener("no","apply(\"no\")");
		addListener("ni","apply(\"ni\")");
		addListener("nr","apply(\"nr\")");
		addListener("m","apply(\"m\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("x3","apply(\"x3\")");
		addListener("y3","apply(\"y3\")");
		addListener("dx1","apply(\"dx1\")");
		addListener("dx2","apply(\"dx2\")");
		addListener("dy2","apply(\"dy2\")");
		addListener("dx3","apply(\"dx3\")");
		addListener("dy3","apply(\"dy3\")");
		addListener("H","apply(\"H\")");
		addListener("nlx","apply(\"nlx\")");
		addListener("nly","apply(\"nly\")");
		addListener("nldx","apply(\"nldx\")");
		addListener("nldy","apply(\"nldy\")");
		addListener("nl","apply(\"nl\")");
		addListener("ocolor","apply(\"ocolor\")");
		addListener("icolor","apply(\"icolor\")");
		addListener("mirrormode","apply(\"mirrormode\")");
		addListener("lensmode","apply(\"lensmode\")");
	}
	/**
	 * Does nothing; all copying from view to model happens one variable at a time in read(String).
	 */
	public void read() {
	}
	/**
	 * Copies at most one view variable into the model, chosen by exact, case-sensitive name; an
	 * unknown name changes nothing. Each test is a separate if, not else-if, so every comparison
	 * runs, but the names are distinct, so at most one branch matches. The getter used (getDouble,
	 * getInt, getString, getObject, getBoolean) follows the type of the model field.
	 */
	public void read(String _name) {
		if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
		if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
		if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
		if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
		if ("D0".equals(_name)) _model.D0 = getDouble("D0");
		if ("D".equals(_name)) _model.D = getDouble("D");
		if ("dmin".equals(_name)) _model.dmin = getDouble("dmin");
		if ("dmax".equals(_name)) _model.dmax = getDouble("dmax");
		if ("D2".equals(_name)) _model.D2 = getDouble("D2");
		if ("D3".equals(_name)) _model.D3 = getDouble("D3");
		if ("W".equals(_name)) _model.W = getDouble("W");
		if ("W2".equals(_name)) _model.W2 = getDouble("W2");
		if ("dx".equals(_name)) _model.dx = getDouble("dx");
		if ("zero".equals(_name)) _model.zero = getDouble("zero");
		if ("l_normline".equals(_name)) _model.l_normline = getString("l_normline");
		if ("l_mirror".equals(_name)) _model.l_mirror = getString("l_mirror");
		if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
		if ("l_init".equals(_name)) _model.l_init = getString("l_init");
		if ("l_Lcurvature".equals(_name)) _model.l_Lcurvature = getString("l_Lcurvature");
		if ("l_Rcurvature".equals(_name)) _model.l_Rcurvature = getString("l_Rcurvature");
		if ("l_width".equals(_name)) _model.l_width = getString("l_width");
		if ("l_ni".equals(_name)) _model.l_ni = getString("l_ni");
		if ("l_no".equals(_name)) _model.l_no = getString("l_no");
		if ("l_msg".equals(_name)) _model.l_msg = getString("l_msg");
		if ("dL".equals(_name)) _model.dL = getDouble("dL");
		if ("dR".equals(_name)) _model.dR = getDouble("dR");
		if ("n".equals(_name)) _model.n = getInt("n");
		if ("N".equals(_name)) _model.N = getInt("N");
		// Arrays are copied into the model's existing array rather than replacing the reference,
		// so the model keeps its own array object. A value that is not a double[] fails at this
		// cast with ClassCastException.
		if ("PX".equals(_name)) {
			double [] array = (double[]) getValue("PX").getObject();
			int len = array.length;
			// The copy length is the smaller of the two lengths. For example, a view array of 5
			// and a model PX of 3 copies only 3 elements; a view array of 2 overwrites PX[0] and
			// PX[1] and leaves the rest of PX unchanged.
			if(len>_model.PX.length) len = _model.PX.length;
			for (int i = 0; i < len; i++) _model.PX[i] = array[i];
		}
		if ("PY".equals(_name)) {
			double [] array = (double[]) getValue("PY").getObject();
			int len = array.length;
			if(len>_model.PY.length) len = _model.PY.length;
			for (int i = 0; i < len; i++) _model.PY[i] = array[i];
		}
		if ("N1".equals(_name)) _model.N1 = getInt("N1");
		if ("n2".equals(_name)) _model.n2 = getInt("n2");
		if ("n31".equals(_name)) _model.n31 = getInt("n31");
		if ("RL".equals(_name)) _model.RL = getDouble("RL");
		if ("RR".equals(_name)) _model.RR = getDouble("RR");
		if ("no".equals(_name)) _model.no = getDouble("no");
		if ("ni".equals(_name)) _model.ni = getDouble("ni");
		if ("nr".equals(_name)) _model.nr = getDouble("nr");
		if ("m".equals(_name)) _model.m = getInt("m");
		// The same clamped element-by-element copy is used for x1, y1, x2, y2, x3, y3, their dx/dy
		// arrays and the nl arrays below.
		if ("x1".equals(_name)) {
			double [] array = (double[]) getValue("x1").getObject();
			int len = array.length;
			if(len>_model.x1.length) len = _model.x1.length;
			for (int i = 0; i < len; i++) _model.x1[i] = array[i];
		}
		if ("y1".equals(_name)) {
			double [] array = (double[]) getValue("y1").getObject();
			int len = array.length;
			if(len>_model.y1.length) len = _model.y1.length;
			for (int i = 0; i < len; i++) _model.y1[i] = array[i];
		}
		if ("x2".equals(_name)) {
			double [] array = (double[]) getValue("x2").getObject();
			int len = array.length;
			if(len>_model.x2.length) len = _model.x2.length;
			for (int i = 0; i < len; i++) _model.x2[i] = array[i];
		}
		if ("y2".equals(_name)) {
			double [] array = (double[]) getValue("y2").getObject();
			int len = array.length;
			if(len>_model.y2.length) len = _model.y2.length;
			for (int i = 0; i < len; i++) _model.y2[i] = array[i];
		}
		if ("x3".equals(_name)) {
			double [] array = (double[]) getValue("x3").getObject();
			int len = array.length;
			if(len>_model.x3.length) len = _model.x3.length;
			for (int i = 0; i < len; i++) _model.x3[i] = array[i];
		}
		if ("y3".equals(_name)) {
			double [] array = (double[]) getValue("y3").getObject();
			int len = array.length;
			if(len>_model.y3.length) len = _model.y3.length;
			for (int i = 0; i < len; i++) _model.y3[i] = array[i];
		}
		if ("dx1".equals(_name)) {
			double [] array = (double[]) getValue("dx1").getObject();
			int len = array.length;
			if(len>_model.dx1.length) len = _model.dx1.length;
			for (int i = 0; i < len; i++) _model.dx1[i] = array[i];
		}
		if ("dx2".equals(_name)) {
			double [] array = (double[]) getValue("dx2").getObject();
			int len = array.length;
			if(len>_model.dx2.length) len = _model.dx2.length;
			for (int i = 0; i < len; i++) _model.dx2[i] = array[i];
		}
		if ("dy2".equals(_name)) {
			double [] array = (double[]) getValue("dy2").getObject();
			int len = array.length;
			if(len>_model.dy2.length) len = _model.dy2.length;
			for (int i = 0; i < len; i++) _model.dy2[i] = array[i];
		}
		if ("dx3".equals(_name)) {
			double [] array = (double[]) getValue("dx3").getObject();
			int len = array.length;
			if(len>_model.dx3.length) len = _model.dx3.length;
			for (int i = 0; i < len; i++) _model.dx3[i] = array[i];
		}
		if ("dy3".equals(_name)) {
			double [] array = (double[]) getValue("dy3").getObject();
			int len = array.length;
			if(len>_model.dy3.length) len = _model.dy3.length;
			for (int i = 0; i < len; i++) _model.dy3[i] = array[i];
		}
		// H is the variable set by the vertical slider Slider3, which runs from 0 to D2.
		if ("H".equals(_name)) _model.H = getDouble("H");
		if ("nlx".equals(_name)) {
			double [] array = (double[]) getValue("nlx").getObject();
			int len = array.length;
			if(len>_model.nlx.length) len = _model.nlx.length;
			for (int i = 0; i < len; i++) _model.nlx[i] = array[i];
		}
		if ("nly".equals(_name)) {
			double [] array = (double[]) getValue("nly").getObject();
			int len = array.length;
			if(len>_model.nly.length) len = _model.nly.length;
			for (int i = 0; i < len; i++) _model.nly[i] = array[i];
		}
		if ("nldx".equals(_name)) {
			double [] array = (double[]) getValue("nldx").getObject();
			int len = array.length;
			if(len>_model.nldx.length) len = _model.nldx.length;
			for (int i = 0; i < len; i++) _model.nldx[i] = array[i];
		}
		if ("nldy".equals(_name)) {
			double [] array = (double[]) getValue("nldy").getObject();
			int len = array.length;
			if(len>_model.nldy.length) len = _model.nldy.length;
			for (int i = 0; i < len; i++) _model.nldy[i] = array[i];
		}
		if ("nl".equals(_name)) _model.nl = getDouble("nl");
		// Colour values arrive as plain objects with no type check; the drawing panel's background
		// and the polygon's colour are bound to ocolor and icolor.
		if ("ocolor".equals(_name)) _model.ocolor = getObject("ocolor");
		if ("icolor".equals(_name)) _model.icolor = getObject("icolor");
		// lensmode also sets whether SliderN1, SliderN2 and SliderR are enabled, through their
		// "enabled" property in createControl.
		if ("mirrormode".equals(_name)) _model.mirrormode = getBoolean("mirrormode");
		if ("lensmode".equals(_name)) _model.lensmode = getBoolean("lensmode");
	}
	/**
	 * Pushes every model field, and the simulation's play state, into the view under the same
	 * names that read uses, so both methods must list the same variables. It is called once in the
	 * constructor while simulation refresh is off.
	 */
	public void update() {
		// These two values come from the simulation, not the model, and have no entry in read, so
		// they only go from simulation to view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("D0",_model.D0);
		setValue("D",_model.D);
		setValue("dmin",_model.dmin);
		setValue("dmax",_model.dmax);
		setValue("D2",_model.D2);
		setValue("D3",_model.D3);
		setValue("W",_model.W);
		setValue("W2",_model.W2);
		setValue("dx",_model.dx);
		setValue("zero",_model.zero);
		setValue("l_normline",_model.l_normline);
		setValue("l_mirror",_model.l_mirror);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("l_Lcurvature",_model.l_Lcurvature);
		setValue("l_Rcurvature",_model.l_Rcurvature);
		setValue("l_width",_model.l_width);
		setValue("l_ni",_model.l_ni);
		setValue("l_no",_model.l_no);
		setValue("l_msg",_model.l_msg);
		setValue("dL",_model.dL);
		setValue("dR",_model.dR);
		setValue("n",_model.n);
		setValue("N",_model.N);
		// The arrays are handed over whole; the drawing elements bound to them read their lengths
		// from m and N.
		setValue("PX",_model.PX);
		setValue("PY",_model.PY);
		setValue("N1",_model.N1);
		setValue("n2",_model.n2);
		setValue("n31",_model.n31);
		setValue("RL",_model.RL);
		setValue("RR",_model.RR);
		setValue("no",_model.no);
		setValue("ni",_model.ni);
		setValue("nr",_model.nr);
		setValue("m",_model.m);
		setValue("x1",_model.x1);
		setValue("y1",_model.y1);
		setValue("x2",_model.x2);
		setValue("y2",_model.y2);
		setValue("x3",_model.x3);
		setValue("y3",_model.y3);
		setValue("dx1",_model.dx1);
		setValue("dx2",_model.dx2);
		setValue("dy2",_model.dy2);
		setValue("dx3",_model.dx3);
		setValue("dy3",_model.dy3);
		setValue("H",_model.H);
		setValue("nlx",_model.nlx);
		setValue("nly",_model.nly);
		setValue("nldx",_model.nldx);
		setValue("nldy",_model.nldy);
		setValue("nl",_model.nl);
		setValue("ocolor",_model.ocolor);
		setValue("icolor",_model.icolor);
		setValue("mirrormode",_model.mirrormode);
		setValue("lensmode",_model.lensmode);
		// Calling the superclass last lets the control refresh its elements only after all the
		// values above have been set.
		super.update();
	}
	/**
	 * Builds the element tree by name. Each element's "parent" names an element added earlier in
	 * this method, and within a grid or box panel the order of adding sets the on-screen order.
	 * String property values that match a variable name (xmin, dL, lensmode) bind to that
	 * variable, while others such as "green" or "SEGMENT" are literal settings. Every element also
	 * gets the same second action, updateAfterModelAction().
	 */
	private void createControl() {
		// An invisible 100 by 100 frame with a green background that waits for reset; nothing else
		// in this method uses it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window, with a border layout that holds the drawing panel in the centre and
		// panels on the south, west and north sides. Closing it exits and first runs
		// _model._onExit(). Its size is given as a quoted string, unlike the other size values.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","Frame")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("size","\"600,375\"");
		// Autoscaling is off, so the visible area is fixed to xmin..xmax by ymin..ymax and changes
		// only when those variables change. "square" keeps one unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.setProperty("showCoordinates","true")
			.setProperty("background","ocolor");
		// Draws m horizontal segments starting at (x1[i], y1[i]) with length dx1[i]; sizey is the
		// literal 0. The primary interaction is off but the secondary one is on, so dragging runs
		// the model's drag action.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","m")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","dx1")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","true")
			.setProperty("dragaction","_model._method_for_ArrowSet_dragaction()")
			.setProperty("style","SEGMENT")
			.setProperty("color","red");
		// A closed polygon joining up to N points taken from PX and PY, drawn in the icolor
		// colour.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Poligon")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","N")
			.setProperty("x","PX")
			.setProperty("y","PY")
			.setProperty("visible","true")
			.setProperty("connected","true")
			.setProperty("closed","true")
			.setProperty("color","icolor");
		// Same segment style and count m as ArrowSet, but each segment has both x and y extent
		// (dx2, dy2) and neither interaction is enabled, so it is display only.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","m")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","dx2")
			.setProperty("sizey","dy2")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","red");
		// A third display-only set of m segments, built from x3/y3 and dx3/dy3.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","m")
			.setProperty("x","x3")
			.setProperty("y","y3")
			.setProperty("sizex","dx3")
			.setProperty("sizey","dy3")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","red");
		// Shows l_msg anchored by its south-west corner at (xmin, ymin), the lower-left corner of
		// the fixed drawing area.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xmin")
			.setProperty("y","ymin")
			.setProperty("enabled","true")
			.setProperty("text","%l_msg%")
			.setProperty("elementposition","SOUTH_WEST");
		// Gray segments from the nl arrays whose visibility is bound to shownl, the variable
		// toggled by the CheckBox added further down. shownl has no entry in read or update here.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","m")
			.setProperty("x","nlx")
			.setProperty("y","nly")
			.setProperty("sizex","nldx")
			.setProperty("sizey","nldy")
			.setProperty("visible","shownl")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","gray");
		// Holds two one-row grids stacked vertically: the labels in Panel2 above the sliders in
		// Panel3.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","PanelDown")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","vbox");
		// "grid:1,0,0,0" gives one row with as many columns as children, so the five labels line
		// up in order above the five sliders added to Panel3.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PanelDown")
			.setProperty("layout","grid:1,0,0,0");
		// Labels are paired with sliders by add order: LabelE over SliderL, LabelD over SliderN1,
		// LabelC over SliderH, LabelB over SliderN2 and LabelA over SliderR. Reordering either
		// list breaks the pairing.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","LabelE")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel2")
			.setProperty("text","%l_Lcurvature%")
			.setProperty("alignment","CENTER");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","LabelD")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("text","%l_no%")
			.setProperty("alignment","CENTER");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","LabelC")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("text","%l_width%")
			.setProperty("alignment","CENTER");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","LabelB")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("text","%l_ni%")
			.setProperty("alignment","CENTER");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","LabelA")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("text","%l_Rcurvature%")
			.setProperty("alignment","CENTER");
		// Same one-row grid as Panel2, so its column count must match the label count to stay
		// aligned.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PanelDown")
			.setProperty("layout","grid:1,0,0,0");
		// Sets dL between W2 and W, so its upper limit moves whenever SliderH changes W. "closest"
		// is true, and unlike SliderR its enabled state is not bound to lensmode.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderL")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","dL")
			.setProperty("minimum","W2")
			.setProperty("maximum","W")
			.setProperty("format","R=0.0")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_SliderL_dragaction()");
		// Sets no between 1.0 and 3.0, shown with two decimals, and is enabled only while lensmode
		// is true.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderN1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","no")
			.setProperty("minimum","1.0")
			.setProperty("maximum","3.0")
			.setProperty("format","n=0.00")
			.setProperty("closest","true")
			.setProperty("enabled","lensmode")
			.setProperty("dragaction","_model._method_for_SliderN1_dragaction()");
		// Sets W between zero and D, starting at 100.0. D is itself set by the vertical Slider, so
		// changing D limits W, and W limits SliderL and SliderR.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderH")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","W")
			.setProperty("value","100.0")
			.setProperty("minimum","zero")
			.setProperty("maximum","D")
			.setProperty("format","W=0.0")
			.setProperty("dragaction","_model._method_for_SliderH_dragaction()");
		// Same range and enabling as SliderN1 but drives ni, and its "closest" property is false.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderN2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","ni")
			.setProperty("minimum","1.0")
			.setProperty("maximum","3.0")
			.setProperty("format","n=0.00")
			.setProperty("closest","false")
			.setProperty("enabled","lensmode")
			.setProperty("dragaction","_model._method_for_SliderN2_dragaction()");
		// Sets dR over the same W2..W range as SliderL, but is enabled only in lensmode.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","dR")
			.setProperty("minimum","W2")
			.setProperty("maximum","W")
			.setProperty("format","R=0.0")
			.setProperty("closest","true")
			.setProperty("enabled","lensmode")
			.setProperty("dragaction","_model._method_for_SliderR_dragaction()");
		// A four-row, one-column grid on the west side holding the two vertical sliders and a
		// label.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","PanelLeft")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:4,1,0,0");
		// Sets D between D0 and ymax; D in turn is the upper limit of SliderH.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","PanelLeft")
			.setProperty("variable","D")
			.setProperty("minimum","D0")
			.setProperty("maximum","ymax")
			.setProperty("orientation","VERTICAL")
			.setProperty("dragaction","_model._method_for_Slider_dragaction()");
		// Sets H between the literal 0 and D2.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","PanelLeft")
			.setProperty("variable","H")
			.setProperty("minimum","0")
			.setProperty("maximum","D2")
			.setProperty("orientation","VERTICAL")
			.setProperty("dragaction","_model._method_for_Slider3_dragaction()");
		// A label with no text property.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PanelLeft");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","PanelTop")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Frame")
			.setProperty("layout","border:0,0");
		// Placed at the east of the top panel, 150 pixels wide; its text comes from l_reset, and a
		// click runs the model's reset action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","PanelTop")
			.setProperty("text","%l_reset%")
			.setProperty("action","_model._method_for_reset_action()")
			.setProperty("size","150,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","PanelTop")
			.setProperty("layout","hbox");
		// Toggles shownl, which shows or hides ArrowSet4; it has no action of its own.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel")
			.setProperty("variable","shownl")
			.setProperty("text","%l_normline%")
			.setProperty("size","100,0");
		// Toggles mirrormode and also runs the model's mirror action on each click.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxMirror")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Panel")
			.setProperty("variable","mirrormode")
			.setProperty("text","%l_mirror%")
			.setProperty("action","_model._method_for_checkBoxMirror_action()")
			.setProperty("size","50,0");
		// Fills the centre of the top panel and sets dx, using ymin..ymax as its range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","PanelTop")
			.setProperty("variable","dx")
			.setProperty("minimum","ymin")
			.setProperty("maximum","ymax")
			.setProperty("dragaction","_model._method_for_Slider2_dragaction()");
	}
}
