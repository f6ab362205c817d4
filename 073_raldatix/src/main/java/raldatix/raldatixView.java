/*
 * Links a raldatix_2 model to an EJS control built from named Swing and drawing elements. The
 * constructor resets the model, builds the elements, pushes the model's starting values into the
 * control with update(), and only then adds one listener per variable. Values flow from view to
 * model through read(String), which copies a single named variable into the matching public model
 * field with a getter of that field's kind (double, String or Object). update() flows the other
 * way, writing every model field and the simulation's play and pause state into the control before
 * the inherited refresh runs. Element properties name these variables as strings, so a rename must
 * be made everywhere the string appears.
 */
package raldatix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the fields of a raldatix_2 model to named control variables. Each variable name
 * appears in three places that must agree: the listener list in the constructor, a branch in
 * read(String) and a setValue call in update().
 */
class raldatixView 
		extends EjsControl
		implements View {
	
//------------------------------------------------------------------------------
// DECLARATIONS
//------------------------------------------------------------------------------

	// Model references
	private raldatixSimulation _simulation = null;
	/**
	 * Same object as simulation.getModel(), held under its concrete type so read(String) and
	 * update() can reach its public fields directly without casting each time.
	 */
	private raldatix_2 _model = null;
	
//------------------------------------------------------------------------------
//CONSTRUCTOR
//------------------------------------------------------------------------------

	/** EjsControl constructor */

	public raldatixView(raldatixSimulation simulation, String _string, Frame _frame) {
		// Must be the first statement, so the simulation, string and frame reach EjsControl before
		// any target, element or listener is added.
		super(simulation,_string,_frame);
		
		// Initial definitions
		_simulation = simulation; 
		// The cast assumes the simulation's model is a raldatix_2. Any other model type throws
		// ClassCastException here, before any element is built.
		_model = (raldatix_2) simulation.getModel();    

		// Establishes references
		addTarget("_simulation",_simulation);
		// Element properties written as strings, such as "_model._onExit()" and
		// "%_model._method_for_m1_x()%", refer to the model by this registered name, so "_model"
		// must not be renamed here alone.
		addTarget("_model",_model);
		
		// Initializes
		_model.reset();
		// The model is reset before the elements exist, so the first update() below pushes
		// starting values into freshly built elements rather than whatever the fields held before.
		initialize();
		// Simulation updates stay off while the elements are built and first filled, and are
		// switched back on just before the listeners are added.
		setUpdateSimulation(false);

		// Sets the codebase from the jnlp.codebase property, if present
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
		
		// Builds the view elements
		createControl();		
		// Must follow createControl(): setValue needs the elements built first, and this call
		// gives each element the model's initial value before any listener can fire.
		update();
		
		// Adds the listeners for the selected variables
		setUpdateSimulation(true);
		// Each name appears twice, as the key and inside the apply expression with escaped quotes;
		// both copies must match. A name registered here with no branch in read(String) would
		// leave the model field unchanged. _isPlaying and _isPaused get no listener, so they only
		// flow from simulation to view.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		// size sets both sizex and sizey of the D1 and D2 ellipses, so the two stay round and
		// equal.
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		// scale is the arrow scale of m1g, m2g, mg, T1 and T2, so one value resizes every force
		// arrow together.
		addListener("scale","apply(\"scale\")");
		// eqn is a text variable; its branch in read(String) uses getString rather than getDouble.
		addListener("eqn","apply(\"eqn\")");
		// zero is the horizontal size of the l1, l2, m1g, m2g and mg arrows and the x of the msg
		// text.
		addListener("zero","apply(\"zero\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vy1","apply(\"vy1\")");
		addListener("vy2","apply(\"vy2\")");
		addListener("m1","apply(\"m1\")");
		addListener("m2","apply(\"m2\")");
		addListener("m","apply(\"m\")");
		addListener("g","apply(\"g\")");
		addListener("s","apply(\"s\")");
		addListener("s1","apply(\"s1\")");
		addListener("s2","apply(\"s2\")");
		addListener("c1","apply(\"c1\")");
		addListener("c2","apply(\"c2\")");
		addListener("L1","apply(\"L1\")");
		addListener("L2","apply(\"L2\")");
		addListener("L","apply(\"L\")");
		addListener("t1x","apply(\"t1x\")");
		addListener("t1y","apply(\"t1y\")");
		addListener("t2x","apply(\"t2x\")");
		addListener("t2y","apply(\"t2y\")");
		// clr is the shared color of the m, m1 and m2 rectangles, so one change recolors all
		// three.
		addListener("clr","apply(\"clr\")");
		addListener("m1vx","apply(\"m1vx\")");
		addListener("m1vy","apply(\"m1vy\")");
		addListener("m2vx","apply(\"m2vx\")");
		addListener("m2vy","apply(\"m2vy\")");
		addListener("t1vx","apply(\"t1vx\")");
		addListener("t1vy","apply(\"t1vy\")");
		addListener("t2vx","apply(\"t2vx\")");
		addListener("t2vy","apply(\"t2vy\")");
		// T is a separate variable from t; names are matched case by case.
		addListener("T","apply(\"T\")");
		addListener("t1dx","apply(\"t1dx\")");
		addListener("t1dy","apply(\"t1dy\")");
		addListener("t2dx","apply(\"t2dx\")");
		addListener("t2dy","apply(\"t2dy\")");
		addListener("m1x","apply(\"m1x\")");
		addListener("m1y","apply(\"m1y\")");
		addListener("m2x","apply(\"m2x\")");
		addListener("m2y","apply(\"m2y\")");
		// These label strings feed button text through the "%l_play%" and "%l_reset%" properties;
		// l_pause and l_init are still registered and read.
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
	}

//------------------------------------------------------------------------------
//METHODS 
//------------------------------------------------------------------------------

	/** Does nothing; variables are read one at a time */

	public void read() { }

	/** Reads from a given variable  */

  	public void read(String _variable) {
  		
		// Every branch is a separate if, not else-if, so all comparisons run on each call; the
		// names are distinct, so at most one branch matches. A name with no branch, or null,
		// matches none and the call changes nothing, since "range".equals(null) is false. Example:
		// read("xmin") sets only _model.xmin from getDouble("xmin").
		if("range".equals(_variable)) {
			_model.range= getDouble("range");
		}
		
		// xmin, xmax, ymin and ymax bound the DrawingPanel, which has autoscale off, so changing
		// them pans or zooms the drawing.
		if("xmin".equals(_variable)) {
			_model.xmin= getDouble("xmin");
		}
		
		if("xmax".equals(_variable)) {
			_model.xmax= getDouble("xmax");
		}
		
		if("ymin".equals(_variable)) {
			_model.ymin= getDouble("ymin");
		}
		
		// ymax is also the y of the D1 and D2 particles, so they track the top edge of the
		// drawing.
		if("ymax".equals(_variable)) {
			_model.ymax= getDouble("ymax");
		}
		
		if("t".equals(_variable)) {
			_model.t= getDouble("t");
		}
		
		if("dt".equals(_variable)) {
			_model.dt= getDouble("dt");
		}
		
		// Size of the two ellipses D1 and D2 drawn at x1 and x2.
		if("size".equals(_variable)) {
			_model.size= getDouble("size");
		}
		
		if("size2".equals(_variable)) {
			_model.size2= getDouble("size2");
		}
		
		if("scale".equals(_variable)) {
			_model.scale= getDouble("scale");
		}
		
		// Read as a String; the getter kind must match the model field's type or the assignment
		// will not compile.
		if("eqn".equals(_variable)) {
			_model.eqn= getString("eqn");
		}
		
		if("zero".equals(_variable)) {
			_model.zero= getDouble("zero");
		}
		
		// x and y place the m rectangle, the origins of the ll, lr and mg arrows, and the x of the
		// ms, mt1 and mt2 texts.
		if("x".equals(_variable)) {
			_model.x= getDouble("x");
		}
		
		if("y".equals(_variable)) {
			_model.y= getDouble("y");
		}
		
		if("vx".equals(_variable)) {
			_model.vx= getDouble("vx");
		}
		
		if("vy".equals(_variable)) {
			_model.vy= getDouble("vy");
		}
		
		// x1 is the x of D1, l1 and m1g and of the ms1 text; m1's own x comes from a model method
		// instead.
		if("x1".equals(_variable)) {
			_model.x1= getDouble("x1");
		}
		
		if("y1".equals(_variable)) {
			_model.y1= getDouble("y1");
		}
		
		// x2 plays the same role for D2, l2, m2g and ms2.
		if("x2".equals(_variable)) {
			_model.x2= getDouble("x2");
		}
		
		if("y2".equals(_variable)) {
			_model.y2= getDouble("y2");
		}
		
		if("vy1".equals(_variable)) {
			_model.vy1= getDouble("vy1");
		}
		
		if("vy2".equals(_variable)) {
			_model.vy2= getDouble("vy2");
		}
		
		// m1 is bound to slider m11, whose range is 1.0 to 2.0 with 11 ticks, so tick marks fall
		// (2.0 - 1.0) / (11 - 1) = 0.1 apart.
		if("m1".equals(_variable)) {
			_model.m1= getDouble("m1");
		}
		
		// m2 is bound to slider m22 with the same 1.0 to 2.0 range and 11 ticks.
		if("m2".equals(_variable)) {
			_model.m2= getDouble("m2");
		}
		
		// m is bound to the slider named "mg" on the same 1.0 to 2.0 range and 11 ticks.
		if("m".equals(_variable)) {
			_model.m= getDouble("m");
		}
		
		if("g".equals(_variable)) {
			_model.g= getDouble("g");
		}
		
		// s, s1 and s2 set the square sizes of the m, m1 and m2 rectangles.
		if("s".equals(_variable)) {
			_model.s= getDouble("s");
		}
		
		if("s1".equals(_variable)) {
			_model.s1= getDouble("s1");
		}
		
		if("s2".equals(_variable)) {
			_model.s2= getDouble("s2");
		}
		
		if("c1".equals(_variable)) {
			_model.c1= getDouble("c1");
		}
		
		if("c2".equals(_variable)) {
			_model.c2= getDouble("c2");
		}
		
		if("L1".equals(_variable)) {
			_model.L1= getDouble("L1");
		}
		
		if("L2".equals(_variable)) {
			_model.L2= getDouble("L2");
		}
		
		if("L".equals(_variable)) {
			_model.L= getDouble("L");
		}
		
		// t1x and t1y are the origin of arrow T1, with t1dx and t1dy as its components; the t2
		// group does the same for T2.
		if("t1x".equals(_variable)) {
			_model.t1x= getDouble("t1x");
		}
		
		if("t1y".equals(_variable)) {
			_model.t1y= getDouble("t1y");
		}
		
		if("t2x".equals(_variable)) {
			_model.t2x= getDouble("t2x");
		}
		
		if("t2y".equals(_variable)) {
			_model.t2y= getDouble("t2y");
		}
		
		// clr is read with getObject, unlike the numeric and text variables around it.
		if("clr".equals(_variable)) {
			_model.clr= getObject("clr");
		}
		
		if("m1vx".equals(_variable)) {
			_model.m1vx= getDouble("m1vx");
		}
		
		if("m1vy".equals(_variable)) {
			_model.m1vy= getDouble("m1vy");
		}
		
		if("m2vx".equals(_variable)) {
			_model.m2vx= getDouble("m2vx");
		}
		
		if("m2vy".equals(_variable)) {
			_model.m2vy= getDouble("m2vy");
		}
		
		if("t1vx".equals(_variable)) {
			_model.t1vx= getDouble("t1vx");
		}
		
		if("t1vy".equals(_variable)) {
			_model.t1vy= getDouble("t1vy");
		}
		
		if("t2vx".equals(_variable)) {
			_model.t2vx= getDouble("t2vx");
		}
		
		if("t2vy".equals(_variable)) {
			_model.t2vy= getDouble("t2vy");
		}
		
		// Only an exact, case-matching "T" selects this branch; "t" is handled above.
		if("T".equals(_variable)) {
			_model.T= getDouble("T");
		}
		
		// Components of arrow T1, each multiplied by scale in both directions when drawn.
		if("t1dx".equals(_variable)) {
			_model.t1dx= getDouble("t1dx");
		}
		
		if("t1dy".equals(_variable)) {
			_model.t1dy= getDouble("t1dy");
		}
		
		if("t2dx".equals(_variable)) {
			_model.t2dx= getDouble("t2dx");
		}
		
		if("t2dy".equals(_variable)) {
			_model.t2dy= getDouble("t2dy");
		}
		
		if("m1x".equals(_variable)) {
			_model.m1x= getDouble("m1x");
		}
		
		if("m1y".equals(_variable)) {
			_model.m1y= getDouble("m1y");
		}
		
		if("m2x".equals(_variable)) {
			_model.m2x= getDouble("m2x");
		}
		
		if("m2y".equals(_variable)) {
			_model.m2y= getDouble("m2y");
		}
		
		// The label variables are read as Strings to match their use as button text.
		if("l_play".equals(_variable)) {
			_model.l_play= getString("l_play");
		}
		
		if("l_pause".equals(_variable)) {
			_model.l_pause= getString("l_pause");
		}
		
		if("l_reset".equals(_variable)) {
			_model.l_reset= getString("l_reset");
		}
		
		if("l_init".equals(_variable)) {
			_model.l_init= getString("l_init");
		}
		
		if("label".equals(_variable)) {
			// The final branch; a new variable added to the listener list needs its own branch
			// here too.
			_model.label= getString("label");
		}
		
	}

	/** Updates the view */

	public void update() { 

		// These two come from the simulation's state rather than from model fields, so element
		// properties can react to running or paused without the model storing either flag.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Lines follow the listener order; each new variable needs a line here as well as a
		// listener and a read branch, or the control will never show model changes to it.
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("scale", _model.scale);
		// eqn goes out as its String value, matching how read(String) brings it back.
		setValue("eqn", _model.eqn);
		setValue("zero", _model.zero);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("x1", _model.x1);
		setValue("y1", _model.y1);
		setValue("x2", _model.x2);
		setValue("y2", _model.y2);
		setValue("vy1", _model.vy1);
		setValue("vy2", _model.vy2);
		setValue("m1", _model.m1);
		setValue("m2", _model.m2);
		setValue("m", _model.m);
		setValue("g", _model.g);
		setValue("s", _model.s);
		setValue("s1", _model.s1);
		setValue("s2", _model.s2);
		setValue("c1", _model.c1);
		setValue("c2", _model.c2);
		setValue("L1", _model.L1);
		setValue("L2", _model.L2);
		setValue("L", _model.L);
		setValue("t1x", _model.t1x);
		setValue("t1y", _model.t1y);
		setValue("t2x", _model.t2x);
		setValue("t2y", _model.t2y);
		// clr is passed as the object the model holds.
		setValue("clr", _model.clr);
		setValue("m1vx", _model.m1vx);
		setValue("m1vy", _model.m1vy);
		setValue("m2vx", _model.m2vx);
		setValue("m2vy", _model.m2vy);
		setValue("t1vx", _model.t1vx);
		setValue("t1vy", _model.t1vy);
		setValue("t2vx", _model.t2vx);
		setValue("t2vy", _model.t2vy);
		// T is pushed separately from t above; the two names must not be merged.
		setValue("T", _model.T);
		setValue("t1dx", _model.t1dx);
		setValue("t1dy", _model.t1dy);
		setValue("t2dx", _model.t2dx);
		setValue("t2dy", _model.t2dy);
		setValue("m1x", _model.m1x);
		setValue("m1y", _model.m1y);
		setValue("m2x", _model.m2x);
		setValue("m2y", _model.m2y);
		// Sending the labels on every update keeps the button texts in step with the model's label
		// strings.
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		
		// Runs only after every setValue above, so the inherited refresh sees the full new set of
		// values at once rather than a mix of old and new.
		super.update();
	}

	/** Creates the control */

	private void createControl() { 

		// Element _TOP_SECRET_
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").
			setProperty("waitForReset", "true").
			setProperty("visible", "false").
			setProperty("background", "green").
			setProperty("size", "100,100");
		
		// Element Frame
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("exit", "true").
			setProperty("onExit", "_model._onExit()").
			setProperty("waitForReset", "true").
			setProperty("title", "Frame").
			setProperty("layout", "border").
			setProperty("visible", "true").
			setProperty("location", "\"14,3\"").
			setProperty("size", "\"329,356\"");
		
		// Element Panel2
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("position", "south").
			setProperty("parent", "Frame").
			setProperty("layout", "grid:1,0,0,0");
		
		// Element m11
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "m11").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("position", "center").
			setProperty("parent", "Panel2").
			setProperty("variable", "m1").
			setProperty("value", "1.2").
			setProperty("minimum", "1.0").
			setProperty("maximum", "2.0").
			setProperty("format", "m1=0.0").
			setProperty("ticks", "11").
			setProperty("closest", "true").
			setProperty("dragaction", "_model._method_for_m11_dragaction()");
		
		// Element mg
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "mg").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "Panel2").
			setProperty("variable", "m").
			setProperty("value", "2.0").
			setProperty("minimum", "1.0").
			setProperty("maximum", "2.0").
			setProperty("format", "m=0.0").
			setProperty("ticks", "11").
			setProperty("closest", "true").
			setProperty("dragaction", "_model._method_for_mg_dragaction()");
		
		// Element m22
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "m22").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("position", "center").
			setProperty("parent", "Panel2").
			setProperty("variable", "m2").
			setProperty("value", "1.4").
			setProperty("minimum", "1.0").
			setProperty("maximum", "2.0").
			setProperty("format", "m2=0.0").
			setProperty("ticks", "11").
			setProperty("closest", "true").
			setProperty("dragaction", "_model._method_for_m22_dragaction()");
		
		// Element Panel3
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "Panel2").
			setProperty("layout", "grid:0,1,0,0");
		
		// Element play
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "play").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "Panel3").
			setProperty("text", "%l_play%").
			setProperty("action", "_model._method_for_play_action()");
		
		// Element reset
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "Panel3").
			setProperty("text", "%l_reset%").
			setProperty("action", "_model._method_for_reset_action()");
		
		// Element DrawingPanel
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("position", "center").
			setProperty("parent", "Frame").
			setProperty("autoscaleX", "false").
			setProperty("autoscaleY", "false").
			setProperty("minimumX", "xmin").
			setProperty("maximumX", "xmax").
			setProperty("minimumY", "ymin").
			setProperty("maximumY", "ymax").
			setProperty("square", "true");
		
		// Element D1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "D1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x1").
			setProperty("y", "ymax").
			setProperty("sizex", "size").
			setProperty("sizey", "size").
			setProperty("enabled", "false").
			setProperty("style", "ELLIPSE").
			setProperty("elementposition", "NORTH_WEST");
		
		// Element D2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "D2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x2").
			setProperty("y", "ymax").
			setProperty("sizex", "size").
			setProperty("sizey", "size").
			setProperty("enabled", "false").
			setProperty("style", "ELLIPSE").
			setProperty("elementposition", "NORTH_EAST");
		
		// Element m1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "m1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "%_model._method_for_m1_x()%").
			setProperty("y", "y1").
			setProperty("sizex", "s1").
			setProperty("sizey", "s1").
			setProperty("enabled", "false").
			setProperty("style", "RECTANGLE").
			setProperty("color", "clr");
		
		// Element m2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "m2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "%_model._method_for_m2_x()%").
			setProperty("y", "y2").
			setProperty("sizex", "s2").
			setProperty("sizey", "s2").
			setProperty("enabled", "false").
			setProperty("style", "RECTANGLE").
			setProperty("color", "clr");
		
		// Element m
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "m").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "y").
			setProperty("sizex", "s").
			setProperty("sizey", "s").
			setProperty("enabled", "false").
			setProperty("style", "RECTANGLE").
			setProperty("elementposition", "NORTH").
			setProperty("color", "clr");
		
		// Element l1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "l1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x1").
			setProperty("y", "y1").
			setProperty("sizex", "zero").
			setProperty("sizey", "%_model._method_for_l1_sizey()%").
			setProperty("enabled", "false").
			setProperty("enabledSecondary", "false").
			setProperty("style", "SEGMENT");
		
		// Element l2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "l2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x2").
			setProperty("y", "y2").
			setProperty("sizex", "zero").
			setProperty("sizey", "%_model._method_for_l2_sizey()%").
			setProperty("enabled", "false").
			setProperty("style", "SEGMENT");
		
		// Element ll
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ll").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "y").
			setProperty("sizex", "%_model._method_for_ll_sizex()%").
			setProperty("sizey", "%_model._method_for_ll_sizey()%").
			setProperty("enabled", "false").
			setProperty("style", "SEGMENT");
		
		// Element lr
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "lr").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "y").
			setProperty("sizex", "%_model._method_for_lr_sizex()%").
			setProperty("sizey", "%_model._method_for_lr_sizey()%").
			setProperty("enabled", "false").
			setProperty("style", "SEGMENT");
		
		// Element m1g
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "m1g").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x1").
			setProperty("y", "y1").
			setProperty("sizex", "zero").
			setProperty("sizey", "%_model._method_for_m1g_sizey()%").
			setProperty("scaley", "scale").
			setProperty("enabled", "false").
			setProperty("color", "red").
			setProperty("secondaryColor", "red");
		
		// Element m2g
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "m2g").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x2").
			setProperty("y", "y2").
			setProperty("sizex", "zero").
			setProperty("sizey", "%_model._method_for_m2g_sizey()%").
			setProperty("scaley", "scale").
			setProperty("enabled", "false").
			setProperty("color", "red").
			setProperty("secondaryColor", "red");
		
		// Element T1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "T1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "t1x").
			setProperty("y", "t1y").
			setProperty("sizex", "t1dx").
			setProperty("sizey", "t1dy").
			setProperty("scalex", "scale").
			setProperty("scaley", "scale").
			setProperty("enabled", "false").
			setProperty("color", "red").
			setProperty("secondaryColor", "red");
		
		// Element T2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "T2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "t2x").
			setProperty("y", "t2y").
			setProperty("sizex", "t2dx").
			setProperty("sizey", "t2dy").
			setProperty("scalex", "scale").
			setProperty("scaley", "scale").
			setProperty("enabled", "false").
			setProperty("color", "red").
			setProperty("secondaryColor", "red");
		
		// Element ms
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "ms").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "%_model._method_for_ms_y()%").
			setProperty("enabled", "false").
			setProperty("text", "mg");
		
		// Element ms1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "ms1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x1").
			setProperty("y", "%_model._method_for_ms1_y()%").
			setProperty("enabled", "false").
			setProperty("text", "{m_1}g").
			setProperty("elementposition", "WEST");
		
		// Element ms2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "ms2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x2").
			setProperty("y", "%_model._method_for_ms2_y()%").
			setProperty("enabled", "false").
			setProperty("text", "{m_2}g");
		
		// Element mt1
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "mt1").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "%_model._method_for_mt1_y()%").
			setProperty("enabled", "false").
			setProperty("text", "T_1").
			setProperty("elementposition", "SOUTH_EAST");
		
		// Element mt2
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "mt2").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "%_model._method_for_mt2_y()%").
			setProperty("enabled", "false").
			setProperty("text", "T_2").
			setProperty("elementposition", "SOUTH_WEST");
		
		// Element mg
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "mg").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "x").
			setProperty("y", "y").
			setProperty("sizex", "zero").
			setProperty("sizey", "%_model._method_for_mg_sizey()%").
			setProperty("sizez", "0.0").
			setProperty("scaley", "scale").
			setProperty("enabled", "false").
			setProperty("color", "red").
			setProperty("secondaryColor", "red");
		
		// Element msg
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "msg").
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
			setProperty("parent", "DrawingPanel").
			setProperty("x", "zero").
			setProperty("y", "%_model._method_for_msg_y()%").
			setProperty("enabled", "true").
			setProperty("text", "T1=m1g, T2=m2g").
			setProperty("elementposition", "SOUTH");
		
	}

}
