/*
 * Builds and drives the window of an RLC circuit simulation with the EJS control framework. The
 * window has sliders for R, omega, L, C and a drawing scale, four buttons and a checkbox, a
 * drawing panel of the circuit with arrows and dots, and a plot of V, VR, VL and VC against t.
 * Data moves by name. update() copies the simulation's play state and every model field into
 * control variables of the same names. read(String) copies one named variable back into the model,
 * and the constructor attaches a listener for each of those names. Many element properties are
 * %-wrapped calls to methods of the object registered as "_model", so the model computes the
 * geometry while this class only wires elements to it. The constructor must keep its order: reset
 * the model, build the elements with simulation updates off, push values once, then turn updates
 * back on and add listeners.
 */
package rLC;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to construct and manage the interface of a simulation. 
 */
class RLCView extends EjsControl implements View {
	/**
	 * The simulation that owns this view; update() asks it for its playing and paused state on
	 * every refresh.
	 */
	private RLCSimulation _simulation = null;
	/**
	 * The model behind the view; read(String) writes its public fields and update() reads them, so
	 * every variable name used in this class must match a field of RLC.
	 */
	private RLC _model = null;

	/**
	 * RLCView constructor. Builds the control elements and registers a listener for every model variable.
	 */
	public RLCView(RLCSimulation _simulation, String _viewname, Frame _frame) {
		super(_simulation, _viewname, _frame);
		this._simulation = _simulation;
		// The cast requires the simulation's model to be an RLC; any other model type fails here
		// with a ClassCastException before any element exists.
		_model = (RLC) _simulation.getModel();
		// Registering both objects under these names lets the action and property strings in
		// createControl, such as "_model._method_for_reset_action()", reach methods of these
		// objects.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Resetting first gives the model fields their starting values before any element is built
		// or update() copies them into the control.
		_model.reset();
		initialize();
		setUpdateSimulation(false); // Tells the _simulation not to update this view until all is ready
		// The codebase comes from the jnlp.codebase system property; if the property is unset or
		// is not a valid URL, the URL constructor throws, the exception is dropped, and
		// construction goes on without a codebase being set here.
		try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
		createControl();
		// This first update() fills every control variable from the freshly reset model, so the
		// elements built just above start with model values.
		update();
		setUpdateSimulation(true); // Now it is safe to update the _simulation if desired
		// Each listener passes its variable's own name to apply, and read(String) tests exactly
		// these names to copy a value back into the model. _isPlaying and _isPaused get no
		// listener and have no branch in read(String), so they only flow from simulation to view.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("stroke2","apply(\"stroke2\")");
		addListener("npt","apply(\"npt\")");
		addListener("scale","apply(\"scale\")");
		addListener("x1","apply(\"x1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y1","apply(\"y1\")");
		addListener("y2","apply(\"y2\")");
		addListener("L","apply(\"L\")");
		addListener("omega","apply(\"omega\")");
		addListener("Rv","apply(\"Rv\")");
		addListener("Lv","apply(\"Lv\")");
		addListener("Cv","apply(\"Cv\")");
		addListener("ZL","apply(\"ZL\")");
		addListener("ZC","apply(\"ZC\")");
		addListener("Z","apply(\"Z\")");
		addListener("cta","apply(\"cta\")");
		addListener("V0","apply(\"V0\")");
		addListener("V","apply(\"V\")");
		addListener("I","apply(\"I\")");
		addListener("I0","apply(\"I0\")");
		addListener("VR","apply(\"VR\")");
		addListener("VL","apply(\"VL\")");
		addListener("VC","apply(\"VC\")");
		addListener("phi","apply(\"phi\")");
		addListener("pi2","apply(\"pi2\")");
		addListener("phi2","apply(\"phi2\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("xa","apply(\"xa\")");
		addListener("ya","apply(\"ya\")");
		addListener("xb","apply(\"xb\")");
		addListener("yb","apply(\"yb\")");
		addListener("xc","apply(\"xc\")");
		addListener("yc","apply(\"yc\")");
		addListener("xd","apply(\"xd\")");
		addListener("yd","apply(\"yd\")");
		addListener("sc","apply(\"sc\")");
		addListener("cs","apply(\"cs\")");
		addListener("show","apply(\"show\")");
		addListener("size3","apply(\"size3\")");
	}

	/**
	 * Nothing is pulled back in bulk; values return to the model one variable at a time through
	 * read(String).
	 */
	public void read() {
	} // Nothing to read automatically

	/**
	 * Copies the control variable named _name into the model field of the same name. Each test
	 * runs in turn rather than as an else-if chain, but the names are distinct, so at most one
	 * branch matches and an unknown name changes nothing. The getter follows the field's type: npt
	 * is an int, the l_ fields and label are strings, show is a boolean, and the other scalars are
	 * doubles.
	 */
	public void read(String _name) {
		if ("range".equals(_name)) { _model.range = getDouble("range"); }
		if ("xmin".equals(_name)) { _model.xmin = getDouble("xmin"); }
		if ("xmax".equals(_name)) { _model.xmax = getDouble("xmax"); }
		if ("ymin".equals(_name)) { _model.ymin = getDouble("ymin"); }
		if ("ymax".equals(_name)) { _model.ymax = getDouble("ymax"); }
		if ("t".equals(_name)) { _model.t = getDouble("t"); }
		if ("dt".equals(_name)) { _model.dt = getDouble("dt"); }
		if ("size".equals(_name)) { _model.size = getDouble("size"); }
		if ("size2".equals(_name)) { _model.size2 = getDouble("size2"); }
		if ("stroke".equals(_name)) { _model.stroke = getDouble("stroke"); }
		if ("stroke2".equals(_name)) { _model.stroke2 = getDouble("stroke2"); }
		// npt is the one integer field; createControl uses it as the maxpoints limit of all four
		// traces.
		if ("npt".equals(_name)) { _model.npt = getInt("npt"); }
		if ("scale".equals(_name)) { _model.scale = getDouble("scale"); }
		if ("x1".equals(_name)) { _model.x1 = getDouble("x1"); }
		if ("x2".equals(_name)) { _model.x2 = getDouble("x2"); }
		if ("y1".equals(_name)) { _model.y1 = getDouble("y1"); }
		if ("y2".equals(_name)) { _model.y2 = getDouble("y2"); }
		if ("L".equals(_name)) { _model.L = getDouble("L"); }
		if ("omega".equals(_name)) { _model.omega = getDouble("omega"); }
		if ("Rv".equals(_name)) { _model.Rv = getDouble("Rv"); }
		if ("Lv".equals(_name)) { _model.Lv = getDouble("Lv"); }
		if ("Cv".equals(_name)) { _model.Cv = getDouble("Cv"); }
		if ("ZL".equals(_name)) { _model.ZL = getDouble("ZL"); }
		if ("ZC".equals(_name)) { _model.ZC = getDouble("ZC"); }
		if ("Z".equals(_name)) { _model.Z = getDouble("Z"); }
		if ("cta".equals(_name)) { _model.cta = getDouble("cta"); }
		if ("V0".equals(_name)) { _model.V0 = getDouble("V0"); }
		if ("V".equals(_name)) { _model.V = getDouble("V"); }
		if ("I".equals(_name)) { _model.I = getDouble("I"); }
		if ("I0".equals(_name)) { _model.I0 = getDouble("I0"); }
		if ("VR".equals(_name)) { _model.VR = getDouble("VR"); }
		if ("VL".equals(_name)) { _model.VL = getDouble("VL"); }
		if ("VC".equals(_name)) { _model.VC = getDouble("VC"); }
		if ("phi".equals(_name)) { _model.phi = getDouble("phi"); }
		if ("pi2".equals(_name)) { _model.pi2 = getDouble("pi2"); }
		if ("phi2".equals(_name)) { _model.phi2 = getDouble("phi2"); }
		// These strings supply button texts: %l_reset% and %l_init% on the reset and init buttons,
		// and %label% on the play/pause button.
		if ("l_play".equals(_name)) { _model.l_play = getString("l_play"); }
		if ("l_pause".equals(_name)) { _model.l_pause = getString("l_pause"); }
		if ("l_reset".equals(_name)) { _model.l_reset = getString("l_reset"); }
		if ("l_init".equals(_name)) { _model.l_init = getString("l_init"); }
		if ("label".equals(_name)) { _model.label = getString("label"); }
		if ("l_step".equals(_name)) { _model.l_step = getString("l_step"); }
		// Arrays are copied element by element into the model's existing array rather than
		// replaced, so the model keeps its own array object and length. The count is the smaller
		// of the two lengths. With a view array of 2 and a model array of 3, indices 0 and 1 are
		// copied and index 2 keeps its old value; extra view elements are dropped.
		if ("xa".equals(_name)) { 
			double[] _array = (double[]) getValue("xa").getObject();
			int _min = _array.length;
			if (_min>_model.xa.length) _min = _model.xa.length;
			for (int i=0; i<_min; i++) _model.xa[i] = _array[i];
		}
		// Same bounded copy as xa, for the y coordinates that Line1 pairs with xa.
		if ("ya".equals(_name)) { 
			double[] _array = (double[]) getValue("ya").getObject();
			int _min = _array.length;
			if (_min>_model.ya.length) _min = _model.ya.length;
			for (int i=0; i<_min; i++) _model.ya[i] = _array[i];
		}
		// xb/yb, xc/yc and xd/yd repeat the same bounded copy and feed Line2, Line3 and Line4
		// respectively.
		if ("xb".equals(_name)) { 
			double[] _array = (double[]) getValue("xb").getObject();
			int _min = _array.length;
			if (_min>_model.xb.length) _min = _model.xb.length;
			for (int i=0; i<_min; i++) _model.xb[i] = _array[i];
		}
		if ("yb".equals(_name)) { 
			double[] _array = (double[]) getValue("yb").getObject();
			int _min = _array.length;
			if (_min>_model.yb.length) _min = _model.yb.length;
			for (int i=0; i<_min; i++) _model.yb[i] = _array[i];
		}
		if ("xc".equals(_name)) { 
			double[] _array = (double[]) getValue("xc").getObject();
			int _min = _array.length;
			if (_min>_model.xc.length) _min = _model.xc.length;
			for (int i=0; i<_min; i++) _model.xc[i] = _array[i];
		}
		if ("yc".equals(_name)) { 
			double[] _array = (double[]) getValue("yc").getObject();
			int _min = _array.length;
			if (_min>_model.yc.length) _min = _model.yc.length;
			for (int i=0; i<_min; i++) _model.yc[i] = _array[i];
		}
		if ("xd".equals(_name)) { 
			double[] _array = (double[]) getValue("xd").getObject();
			int _min = _array.length;
			if (_min>_model.xd.length) _min = _model.xd.length;
			for (int i=0; i<_min; i++) _model.xd[i] = _array[i];
		}
		if ("yd".equals(_name)) { 
			double[] _array = (double[]) getValue("yd").getObject();
			int _min = _array.length;
			if (_min>_model.yd.length) _min = _model.yd.length;
			for (int i=0; i<_min; i++) _model.yd[i] = _array[i];
		}
		// sc and cs are plain doubles copied as they stand; createControl binds no element
		// directly to either name.
		if ("sc".equals(_name)) { _model.sc = getDouble("sc"); }
		if ("cs".equals(_name)) { _model.cs = getDouble("cs"); }
		// show is the checkbox variable; it sets the visibility of ParticleR, ParticleL and
		// ParticleC.
		if ("show".equals(_name)) { _model.show = getBoolean("show"); }
		if ("size3".equals(_name)) { _model.size3 = getDouble("size3"); }
	}

	/**
	 * Pushes current state into the control. It sets the simulation's two flags first, then each
	 * model field under its own name, and calls super.update() last so the elements refresh with
	 * values that are all current.
	 */
	public void update() {
		// _isPlaying decides whether trace points are joined by lines, and _isPaused enables the
		// reset button, so both must be refreshed on every update.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("stroke", _model.stroke);
		setValue("stroke2", _model.stroke2);
		setValue("npt", _model.npt);
		setValue("scale", _model.scale);
		setValue("x1", _model.x1);
		setValue("x2", _model.x2);
		setValue("y1", _model.y1);
		setValue("y2", _model.y2);
		setValue("L", _model.L);
		setValue("omega", _model.omega);
		setValue("Rv", _model.Rv);
		setValue("Lv", _model.Lv);
		setValue("Cv", _model.Cv);
		setValue("ZL", _model.ZL);
		setValue("ZC", _model.ZC);
		setValue("Z", _model.Z);
		setValue("cta", _model.cta);
		setValue("V0", _model.V0);
		setValue("V", _model.V);
		setValue("I", _model.I);
		setValue("I0", _model.I0);
		setValue("VR", _model.VR);
		setValue("VL", _model.VL);
		setValue("VC", _model.VC);
		setValue("phi", _model.phi);
		setValue("pi2", _model.pi2);
		setValue("phi2", _model.phi2);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("xa", _model.xa);
		setValue("ya", _model.ya);
		setValue("xb", _model.xb);
		setValue("yb", _model.yb);
		setValue("xc", _model.xc);
		setValue("yc", _model.yc);
		setValue("xd", _model.xd);
		setValue("yd", _model.yd);
		setValue("sc", _model.sc);
		setValue("cs", _model.cs);
		setValue("show", _model.show);
		setValue("size3", _model.size3);
		// Called only after every setValue above, so no element is redrawn with a mix of old and
		// new values.
		super.update();
	}

	/**
	 * Creates the Control elements
	 */
  private void createControl() {
		// A 100 by 100 frame with a green background that is created with visible set to false; no
		// other element uses it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Main window. Closing it runs the model's _onExit(). Location and size are quoted, so
		// they are fixed constants (112,59 and 786 by 440) rather than variable names. The border
		// layout puts Panel at the south and Panel2 in the center.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"112,59\"").setProperty("size","\"786,440\"");
		// Bottom strip laid out as a horizontal box holding, in order, the four sliders and then
		// the Panel5 grid of controls.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox");
		// Each slider binds to the model field named by variable, calls a model method through
		// dragaction while it is dragged, and shows its value using format; this one spans 0 to
		// 100 and shows one decimal, so a value of 25 shows as R=25.0.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","Rv").setProperty("minimum","0.0").setProperty("maximum","100.0").setProperty("format","R=0.0").setProperty("dragaction","_model._method_for_SliderR_dragaction()");
		// The omega range starts at 0.1 rather than 0, so the frequency cannot be set to zero from
		// this slider.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderw").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","omega").setProperty("minimum","0.1").setProperty("maximum","20.0").setProperty("format","omega=0.0").setProperty("dragaction","_model._method_for_Sliderw_dragaction()");
		// Lv spans 5 to 1000, a much wider range than the other sliders.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","Lv").setProperty("minimum","5.0").setProperty("maximum","1000.0").setProperty("format","L=0.0").setProperty("dragaction","_model._method_for_SliderL_dragaction()");
		// Cv spans 0.01 to 1 and shows two decimals, so 0.25 appears as C=0.25; the lower bound
		// keeps C above zero.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","Cv").setProperty("minimum","0.01").setProperty("maximum","1.0").setProperty("format","C=0.00").setProperty("dragaction","_model._method_for_SliderC_dragaction()");
		// grid:0,2 means two columns and as many rows as needed, so its four children fill a 2 by
		// 2 block.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,2,0,0");
		// The button text follows the l_reset variable. enabled follows _isPaused, so reset can be
		// pressed only while update() reports the simulation as paused.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("text","%l_init%").setProperty("action","_model._method_for_init_action()");
		// Bound to show and given no action of its own; toggling it changes only the show variable
		// and the particles tied to it.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("variable","show").setProperty("text","show");
		// A single button for both play and pause; its text follows label, and its enabled state
		// is a constant true instead of a variable.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
		// grid:1,0 means one row with as many columns as children, so the circuit drawing (Panel4)
		// and the plot sit side by side.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("layout","border");
		// Vertical slider for scale from 0.1 to 10 on the west side of the drawing; it has no
		// dragaction, and its value scales all four arrows ArrowR to ArrowZ through scalex and
		// scaley.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderscale").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel4").setProperty("variable","scale").setProperty("minimum","0.1").setProperty("maximum","10.0").setProperty("orientation","VERTICAL");
		// Autoscaling is off on both axes, so the visible area is exactly xmin..xmax by
		// ymin..ymax; square keeps one unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel4").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
		// A %-wrapped property value calls the named model method, so this spring's y, height and
		// radius come from the model; sizex is bound to zero, which makes it vertical. With
		// enabled false the user cannot drag it.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","%_model._method_for_SpringL_y()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_SpringL_sizey()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("radius","%_model._method_for_SpringL_radius()%").setProperty("color","green").setProperty("stroke","stroke");
		// The source drawn as an ellipse of width and height size at (x1, zero), with color set to
		// null.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","source").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","zero").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("color","null");
		// A horizontal spring (sizey zero) of length L at height y2, drawn in blue; its x, radius
		// and stroke come from model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_SpringR_x()%").setProperty("y","y2").setProperty("sizex","L").setProperty("sizey","zero").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("radius","%_model._method_for_SpringR_radius()%").setProperty("color","blue").setProperty("stroke","%_model._method_for_SpringR_stroke()%");
		// ArrowCu and ArrowCd are vertical red segments (sizex zero) whose position and length
		// come from the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowCu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowCu_x()%").setProperty("y","%_model._method_for_ArrowCu_y()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_ArrowCu_sizey()%").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","stroke");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowCd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowCd_x()%").setProperty("y","%_model._method_for_ArrowCd_y()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_ArrowCd_sizey()%").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","stroke");
		// Line1 to Line4 each join up to 3 points taken from one x array and one y array; only
		// Line1 has enabledSecondary set to true.
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","xa").setProperty("y","ya").setProperty("enabledSecondary","true").setProperty("color","null").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","xb").setProperty("y","yb").setProperty("enabledSecondary","false").setProperty("color","null").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","xc").setProperty("y","yc").setProperty("enabledSecondary","false").setProperty("color","null").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","xd").setProperty("y","yd").setProperty("enabledSecondary","false").setProperty("color","null").setProperty("stroke","stroke2");
		// Text labels R, L and C are placed at model-computed positions in the drawing; only TextR
		// is centered on its point.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_TextR_y()%").setProperty("enabled","false").setProperty("text","R").setProperty("elementposition","CENTERED");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_TextL_x()%").setProperty("y","zero").setProperty("enabled","false").setProperty("text","L");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_TextC_y()%").setProperty("enabled","false").setProperty("text","C");
		// Letter V centered on the source at (x1, zero), the same point as the source ellipse.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","zero").setProperty("enabled","false").setProperty("text","V").setProperty("elementposition","CENTERED");
		// ArrowR, ArrowL, ArrowC and ArrowZ take their x and y components from model methods and
		// share one scale factor. Their colors (blue, green, red, black) match the particles and
		// traces for R, L, C and the total.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("z","zero").setProperty("sizex","%_model._method_for_ArrowR_sizex()%").setProperty("sizey","%_model._method_for_ArrowR_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","blue").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","%_model._method_for_ArrowL_sizex()%").setProperty("sizey","%_model._method_for_ArrowL_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","green").setProperty("secondaryColor","green").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","%_model._method_for_ArrowC_sizex()%").setProperty("sizey","%_model._method_for_ArrowC_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowZ").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","%_model._method_for_ArrowZ_sizex()%").setProperty("sizey","%_model._method_for_ArrowZ_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke2");
		// Dots of size size3 at model-computed heights. ParticleR, ParticleL and ParticleC are
		// visible only when show is true; ParticleZ sets no visible property, so the checkbox does
		// not affect it.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_ParticleR_y()%").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("visible","show").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","%_model._method_for_ParticleL_y()%").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("visible","show").setProperty("enabled","false").setProperty("color","green").setProperty("secondaryColor","green");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","%_model._method_for_ParticleC_y()%").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("visible","show").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleZ").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","%_model._method_for_ParticleZ_y()%").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
		// A fixed caption pinned to the top edge of the drawing (y bound to ymax, NORTH anchor).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","ymax").setProperty("enabled","false").setProperty("text","V=VR+VL+VC").setProperty("elementposition","NORTH");
		// The V-t plot autoscales both axes, so the traces stay in view whatever values the
		// sliders give.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("title","V-t").setProperty("titleX","t(s)").setProperty("autoscaleX","true").setProperty("autoscaleY","true");
		// Plots V against t. maxpoints follows npt, which caps each trace's length. norepeat is
		// on, and points are joined only while _isPlaying is true. TraceVR, TraceVL and TraceVC
		// repeat this in blue, green and red.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","V").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceVR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VR").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceVL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VL").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","green").setProperty("stroke","stroke2");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VC").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","red").setProperty("stroke","stroke2");
		// Each text sits at the newest point of its trace (x = t, y = the plotted value), anchored
		// SOUTH_EAST; a model method decides whether it is visible, and the label colors match the
		// traces.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","V").setProperty("visible","%_model._method_for_TextV_visible()%").setProperty("enabled","false").setProperty("text","V").setProperty("elementposition","SOUTH_EAST");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VR").setProperty("visible","%_model._method_for_TextVR_visible()%").setProperty("enabled","false").setProperty("text","VR").setProperty("elementposition","SOUTH_EAST").setProperty("color","blue");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VC").setProperty("visible","%_model._method_for_TextVC_visible()%").setProperty("enabled","false").setProperty("text","VC").setProperty("elementposition","SOUTH_EAST").setProperty("color","red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","VL").setProperty("visible","%_model._method_for_TextVL_visible()%").setProperty("enabled","false").setProperty("text","VL").setProperty("elementposition","SOUTH_EAST").setProperty("color","green");
	}

}
