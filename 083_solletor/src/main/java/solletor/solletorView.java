/*
 * Builds the window for the solletor simulation and keeps it in step with a solletor_2 model by
 * field name. The constructor resets the model, lays out the widgets in createControl with
 * simulation updates switched off, and pushes the starting values out with update. Only then does
 * it attach one listener per variable. After that, a change made in the interface comes in through
 * read(String) to the matching model field, and update() sends the whole model back out, ending
 * with the library's own refresh. Drawables take their positions, sizes and labels from model
 * fields or _method_for_ methods, and drags and buttons call further model methods by name.
 */
package solletor;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the widgets declared in createControl to the public fields of solletor_2 by name:
 * read(String) copies a widget's value into the model field of the same name, and update() pushes
 * every model field back out to the widgets. A field added to the model needs an entry in all
 * three places, or the widget and the model silently drift apart.
 */
class solletorView extends EjsControl implements View {
	/**
	 * Kept so that update() can report the play and pause state, which comes from the simulation
	 * rather than from the model.
	 */
	private solletorSimulation _simulation;
	/**
	 * The simulation's model, cast once in the constructor. A model of any other class fails there
	 * with a ClassCastException, before any widget exists. read(String) writes into this object
	 * and update() reads from it.
	 */
	private solletor_2 _model;

	public solletorView(solletorSimulation _simulation, String _window, Frame _frame) {
		super(_simulation, _window, _frame);
		this._simulation = _simulation;
		_model = ((solletor_2) (_simulation.getModel()));
		// Both objects are registered under these names before createControl runs, because its
		// action strings and %_model...% property values refer to them.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before the widgets are built, so the first update() pushes the reset
		// values.
		_model.reset();
		initialize();
		// Simulation updates stay off while the widgets are created and first filled. They are
		// switched back on only once the widgets hold the model's values.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
		// Listeners are attached only after the first update(), so that initial push happens with
		// none of them registered. Each line ties a variable to an apply action carrying that
		// variable's own name. This list is one more place where a new variable must appear,
		// spelled exactly as in read(String) and update().
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("zero", "apply(\"zero\")");
		addListener("g", "apply(\"g\")");
		addListener("scale", "apply(\"scale\")");
		addListener("scale2", "apply(\"scale2\")");
		addListener("label", "apply(\"label\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("l_a", "apply(\"l_a\")");
		addListener("l_vx", "apply(\"l_vx\")");
		addListener("md", "apply(\"md\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("w", "apply(\"w\")");
		addListener("h", "apply(\"h\")");
		addListener("tx1", "apply(\"tx1\")");
		addListener("tx2", "apply(\"tx2\")");
		addListener("ty", "apply(\"ty\")");
		addListener("mx1", "apply(\"mx1\")");
		addListener("mx2", "apply(\"mx2\")");
		addListener("my", "apply(\"my\")");
		addListener("m1d", "apply(\"m1d\")");
		addListener("m2d", "apply(\"m2d\")");
		addListener("yb", "apply(\"yb\")");
		addListener("m", "apply(\"m\")");
		addListener("m1", "apply(\"m1\")");
		addListener("m2", "apply(\"m2\")");
		addListener("t1", "apply(\"t1\")");
		addListener("t2", "apply(\"t2\")");
		addListener("clr", "apply(\"clr\")");
		addListener("a", "apply(\"a\")");
		addListener("n", "apply(\"n\")");
		addListener("X", "apply(\"X\")");
		addListener("VX", "apply(\"VX\")");
		addListener("bh", "apply(\"bh\")");
		addListener("dx", "apply(\"dx\")");
		addListener("cta", "apply(\"cta\")");
		addListener("Vmax", "apply(\"Vmax\")");
		addListener("t_ma", "apply(\"t_ma\")");
		addListener("t_mb", "apply(\"t_mb\")");
		addListener("t_m", "apply(\"t_m\")");
		addListener("t_ta", "apply(\"t_ta\")");
		addListener("t_tb", "apply(\"t_tb\")");
	}

	/**
	 * Bulk reading does nothing here: values reach the model only one element at a time, through
	 * read(String).
	 */
	public void read() {
	}

	/**
	 * Copies one named widget value into the model field of that name, choosing the getter by the
	 * field's type: getDouble for numbers, getString for texts, getInt for n and getObject for
	 * clr. The tests are plain ifs, so every name is compared on each call, but the names are
	 * distinct and at most one branch runs. A name that matches none, or null, leaves the model
	 * unchanged, because equals on a literal is false for both.
	 */
	public void read(String _element) {
		if ("range".equals(_element)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_element)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_element)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_element)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_element)) {
			_model.ymax = getDouble("ymax");
		}
		if ("size".equals(_element)) {
			_model.size = getDouble("size");
		}
		if ("size2".equals(_element)) {
			_model.size2 = getDouble("size2");
		}
		if ("zero".equals(_element)) {
			_model.zero = getDouble("zero");
		}
		if ("g".equals(_element)) {
			_model.g = getDouble("g");
		}
		if ("scale".equals(_element)) {
			_model.scale = getDouble("scale");
		}
		if ("scale2".equals(_element)) {
			_model.scale2 = getDouble("scale2");
		}
		// label and the l_ fields are strings. label supplies the play/pause button text, and l_a,
		// l_vx, l_reset and l_init supply the slider and bar formats and the button texts.
		if ("label".equals(_element)) {
			_model.label = getString("label");
		}
		if ("t".equals(_element)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_element)) {
			_model.dt = getDouble("dt");
		}
		if ("l_play".equals(_element)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_element)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_element)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_element)) {
			_model.l_init = getString("l_init");
		}
		if ("l_a".equals(_element)) {
			_model.l_a = getString("l_a");
		}
		if ("l_vx".equals(_element)) {
			_model.l_vx = getString("l_vx");
		}
		if ("md".equals(_element)) {
			_model.md = getDouble("md");
		}
		if ("x".equals(_element)) {
			_model.x = getDouble("x");
		}
		if ("y".equals(_element)) {
			_model.y = getDouble("y");
		}
		if ("w".equals(_element)) {
			_model.w = getDouble("w");
		}
		if ("h".equals(_element)) {
			_model.h = getDouble("h");
		}
		if ("tx1".equals(_element)) {
			_model.tx1 = getDouble("tx1");
		}
		if ("tx2".equals(_element)) {
			_model.tx2 = getDouble("tx2");
		}
		if ("ty".equals(_element)) {
			_model.ty = getDouble("ty");
		}
		if ("mx1".equals(_element)) {
			_model.mx1 = getDouble("mx1");
		}
		if ("mx2".equals(_element)) {
			_model.mx2 = getDouble("mx2");
		}
		if ("my".equals(_element)) {
			_model.my = getDouble("my");
		}
		if ("m1d".equals(_element)) {
			_model.m1d = getDouble("m1d");
		}
		if ("m2d".equals(_element)) {
			_model.m2d = getDouble("m2d");
		}
		if ("yb".equals(_element)) {
			_model.yb = getDouble("yb");
		}
		if ("m".equals(_element)) {
			_model.m = getDouble("m");
		}
		if ("m1".equals(_element)) {
			_model.m1 = getDouble("m1");
		}
		if ("m2".equals(_element)) {
			_model.m2 = getDouble("m2");
		}
		if ("t1".equals(_element)) {
			_model.t1 = getDouble("t1");
		}
		if ("t2".equals(_element)) {
			_model.t2 = getDouble("t2");
		}
		// clr is read as a plain Object because the body rectangle uses it directly as its colour.
		if ("clr".equals(_element)) {
			_model.clr = getObject("clr");
		}
		if ("a".equals(_element)) {
			_model.a = getDouble("a");
		}
		// n is the only integer field; it sets how many segments the background arrow set draws.
		if ("n".equals(_element)) {
			_model.n = getInt("n");
		}
		// The values are copied one by one into the model's existing X array, so the model keeps
		// the same array object. The copy stops at the shorter length. A 12-element widget array
		// into a 10-element model array copies 10 values and drops 2. A 5-element one overwrites
		// indices 0 to 4 and leaves 5 to 9 as they were.
		if ("X".equals(_element)) {
			double[] XElem = (double[]) getValue("X").getObject();
			int _n = XElem.length;
			if (_n > _model.X.length) {
				_n = _model.X.length;
			}
			for (int i = 0; i < _n; i++) {
				_model.X[i] = XElem[i];
			}
		}
		if ("VX".equals(_element)) {
			_model.VX = getDouble("VX");
		}
		if ("bh".equals(_element)) {
			_model.bh = getDouble("bh");
		}
		if ("dx".equals(_element)) {
			_model.dx = getDouble("dx");
		}
		if ("cta".equals(_element)) {
			_model.cta = getDouble("cta");
		}
		if ("Vmax".equals(_element)) {
			_model.Vmax = getDouble("Vmax");
		}
		// The t_ strings are the texts shown by the Text elements next to the masses, the body and
		// the tires.
		if ("t_ma".equals(_element)) {
			_model.t_ma = getString("t_ma");
		}
		if ("t_mb".equals(_element)) {
			_model.t_mb = getString("t_mb");
		}
		if ("t_m".equals(_element)) {
			_model.t_m = getString("t_m");
		}
		if ("t_ta".equals(_element)) {
			_model.t_ta = getString("t_ta");
		}
		if ("t_tb".equals(_element)) {
			_model.t_tb = getString("t_tb");
		}
	}

	/**
	 * Pushes every model field to the widget variable of the same name, so every property bound to
	 * that name redraws from the current model. Only the position of the final call matters.
	 */
	public void update() {
		// _isPlaying and _isPaused come from the simulation and have no branch in read(String), so
		// they only flow outward.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("zero", _model.zero);
		setValue("g", _model.g);
		setValue("scale", _model.scale);
		setValue("scale2", _model.scale2);
		setValue("label", _model.label);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("l_a", _model.l_a);
		setValue("l_vx", _model.l_vx);
		setValue("md", _model.md);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("w", _model.w);
		setValue("h", _model.h);
		setValue("tx1", _model.tx1);
		setValue("tx2", _model.tx2);
		setValue("ty", _model.ty);
		setValue("mx1", _model.mx1);
		setValue("mx2", _model.mx2);
		setValue("my", _model.my);
		setValue("m1d", _model.m1d);
		setValue("m2d", _model.m2d);
		setValue("yb", _model.yb);
		setValue("m", _model.m);
		setValue("m1", _model.m1);
		setValue("m2", _model.m2);
		setValue("t1", _model.t1);
		setValue("t2", _model.t2);
		setValue("clr", _model.clr);
		setValue("a", _model.a);
		setValue("n", _model.n);
		// X is passed out as the model's own array; the background arrow set takes its x positions
		// from it.
		setValue("X", _model.X);
		setValue("VX", _model.VX);
		setValue("bh", _model.bh);
		setValue("dx", _model.dx);
		setValue("cta", _model.cta);
		setValue("Vmax", _model.Vmax);
		setValue("t_ma", _model.t_ma);
		setValue("t_mb", _model.t_mb);
		setValue("t_m", _model.t_m);
		setValue("t_ta", _model.t_ta);
		setValue("t_tb", _model.t_tb);
		// The library's own update runs last, after every value is set, so the widgets refresh
		// from a complete state.
		super.update();
	}

	/**
	 * Creates each widget from a library class name and a unique element name, setting its
	 * properties through chained setProperty calls. A bare value such as xmin binds the property
	 * to the variable that update() sets under that name. A %...% value is taken from a variable
	 * or a _method_for_ method on the model, and a quoted value is a fixed constant. Every element
	 * names updateAfterModelAction() as its second action, so any element added here should carry
	 * it too. Each parent is created before the elements that name it.
	 */
	private void createControl() {
		// A hidden 10 by 10 frame with waitForReset set; it shows nothing.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false")
		.setProperty("size", "10,10");
		// The main window. exit is set and onExit calls the model's _onExit(), while location and
		// size are fixed pixel constants.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame")
		.setProperty("layout", "border")
		.setProperty("visible", "true").setProperty("location", "\"191,11\"").setProperty("size", "\"548,329\"");
		// Autoscaling is off in both directions, so the view spans xmin to xmax by ymin to ymax as
		// set in the model, kept square.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false")
		.setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin")
		.setProperty("maximumY", "ymax").setProperty("square", "true");
		// Draws n vertical segments, one per entry of X, each starting at ymax with width zero and
		// height bh. It cannot be dragged.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "background").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n")
		.setProperty("x", "X").setProperty("y", "ymax").setProperty("sizex", "zero").setProperty("sizey", "bh").setProperty("enabled", "false")
		.setProperty("style", "SEGMENT");
		// A thick horizontal line that starts at xmin at height yb. Its length comes from a model
		// method and its height is fixed at 0.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "baseline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "xmin").setProperty("y", "yb").setProperty("sizex", "%_model._method_for_baseline_sizex()%").setProperty("sizey", "0")
		.setProperty("enabled", "false")
		.setProperty("style", "SEGMENT").setProperty("stroke", "8");
		// The two wheels share ty, size and the rotation angle cta, so they turn together. tireb
		// sits at tx2 and tirea at tx1, and each hands its drags to its own model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "tireb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "tx2").setProperty("y", "ty").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true")
		.setProperty("dragaction", "_model._method_for_tireb_dragaction()")
		.setProperty("style", "WHEEL").setProperty("angle", "cta")
		.setProperty("color", "gray");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "tirea").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "tx1").setProperty("y", "ty").setProperty("z", "0.0").setProperty("sizex", "size")
		.setProperty("sizey", "size").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_tirea_dragaction()")
		.setProperty("style", "WHEEL").setProperty("angle", "cta")
		.setProperty("color", "gray");
		// A rectangle at x, y with size w by h and colour clr; it cannot be dragged.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "body").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "w").setProperty("sizey", "h").setProperty("enabled", "false")
		.setProperty("style", "RECTANGLE")
		.setProperty("color", "clr");
		// The masses are rectangles whose height is the mass value m1 or m2, centred on their
		// point. Their y comes from a model method, and drags are sent to the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "massA").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "mx1").setProperty("y", "%_model._method_for_massA_y()%").setProperty("sizex", "size").setProperty("sizey", "m1")
		.setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_massA_dragaction()")
		.setProperty("style", "RECTANGLE").setProperty("elementposition", "CENTERED");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "massB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx2").setProperty("y", "%_model._method_for_massB_y()%").setProperty("z", "0.0")
		.setProperty("sizex", "size").setProperty("sizey", "m2").setProperty("enabled", "true")
		.setProperty("dragaction", "_model._method_for_massB_dragaction()")
		.setProperty("style", "RECTANGLE").setProperty("elementposition", "CENTERED");
		// Red vertical arrows that start at height yb at the tire positions. Arrowtb uses tx1 with
		// length t1, and Arrowta uses tx2 with length t2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowtb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "tx1").setProperty("y", "yb").setProperty("sizex", "0").setProperty("sizey", "t1")
		.setProperty("enabled", "false")
		.setProperty("color", "red").setProperty("secondaryColor", "red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowta").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "tx2").setProperty("y", "yb").setProperty("sizex", "0").setProperty("sizey", "t2")
		.setProperty("enabled", "false")
		.setProperty("color", "red").setProperty("secondaryColor", "red");
		// The black arrows at each mass and at the body can be dragged, and a drag calls the
		// matching model method. Their lengths are m1d, m2d and md. Their width is zero, so they
		// stay vertical.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowm1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx1").setProperty("y", "%_model._method_for_Arrowm1_y()%").setProperty("sizex", "zero")
		.setProperty("sizey", "m1d").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Arrowm1_dragaction()")
		.setProperty("color", "black").setProperty("secondaryColor", "black");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowm2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx2").setProperty("y", "%_model._method_for_Arrowm2_y()%").setProperty("sizex", "zero")
		.setProperty("sizey", "m2d").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Arrowm2_dragaction()")
		.setProperty("color", "black").setProperty("secondaryColor", "black");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowbody").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "zero").setProperty("sizey", "md")
		.setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Arrowbody_dragaction()")
		.setProperty("color", "black").setProperty("secondaryColor", "black");
		// Red horizontal arrows at the body and at each mass. Their lengths come from model
		// methods, and none of them can be dragged.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ab").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel")
		.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_ab_sizex()%").setProperty("sizey", "zero")
		.setProperty("enabled", "false")
		.setProperty("color", "red").setProperty("secondaryColor", "red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "a1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx1").setProperty("y", "%_model._method_for_a1_y()%").setProperty("sizex",
				"%_model._method_for_a1_sizex()%")
				.setProperty("sizey", "zero")
				.setProperty("enabled", "false")
				.setProperty("color", "red").setProperty("secondaryColor", "red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "a2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx2").setProperty("y", "%_model._method_for_a2_y()%").setProperty("sizex",
				"%_model._method_for_a2_sizex()%")
				.setProperty("sizey", "zero")
				.setProperty("enabled", "false")
				.setProperty("color", "red").setProperty("secondaryColor", "red");
		// Labels for the masses and the body sit above their points (NORTH), and labels for the
		// tires sit below (SOUTH). Their texts are taken from the t_ strings.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx1").setProperty("y", "%_model._method_for_Textma_y()%")
		.setProperty("enabled", "false")
		.setProperty("text", "%t_ma%").setProperty("elementposition", "NORTH");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textmb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "mx2").setProperty("y", "%_model._method_for_Textmb_y()%")
		.setProperty("enabled", "false")
		.setProperty("text", "%t_mb%").setProperty("elementposition", "NORTH");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textm").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "%_model._method_for_Textm_y()%")
		.setProperty("enabled", "false")
		.setProperty("text", "%t_m%").setProperty("elementposition", "NORTH");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "TextTa").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "tx2").setProperty("y", "%_model._method_for_TextTa_y()%")
		.setProperty("enabled", "false")
		.setProperty("text", "%t_ta%").setProperty("elementposition", "SOUTH");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "TextTb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "DrawingPanel").setProperty("x", "tx1").setProperty("y", "%_model._method_for_TextTb_y()%")
		.setProperty("enabled", "false")
		.setProperty("text", "%t_tb%").setProperty("elementposition", "SOUTH");
		// The control strip along the bottom of the frame. It holds the slider in its centre and
		// the button panel to its east.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "border");
		// The slider sets a between -5 and 5. With 11 ticks over that span of 10, the step is 1,
		// and closest snaps a release to the nearest tick, so a drag to 2.3 settles on 2. It
		// starts at 0.0, uses l_a as its format, and also calls a model method while dragged.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidera").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("position", "center").setProperty("parent", "Panel2").setProperty("variable", "a").setProperty("value", "0.0").setProperty("minimum",
				"-5").setProperty("maximum", "5").setProperty("format", "%l_a%").setProperty("ticks", "11").setProperty("closest", "true").setProperty(
				"dragaction", "_model._method_for_Slidera_dragaction()");
		// grid:0,2,0,0 lays the controls out in two columns, with as many rows as needed and no
		// gaps.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("position", "east").setProperty("parent", "Panel2").setProperty("layout", "grid:0,2,0,0");
		// The button texts come from the model strings l_reset and l_init, and each press calls
		// its own model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("position", "center").setProperty("parent", "Panel").setProperty("text", "%l_reset%").setProperty("action",
				"_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "init").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "Panel").setProperty("text", "%l_init%").setProperty("action", "_model._method_for_init_action()");
		// A bar whose value and minimum come from model methods and whose maximum is Vmax,
		// formatted with l_vx.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "BarVx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "Panel").setProperty("variable", "%_model._method_for_BarVx_variable()%").setProperty("minimum",
				"%_model._method_for_BarVx_minimum()%").setProperty("maximum", "Vmax").setProperty("format", "%l_vx%");
		// The play/pause button shows label as its text. A model method decides whether it is
		// enabled, so the model controls when it can be pressed.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
		.setProperty("parent", "Panel").setProperty("text", "%label%").setProperty("enabled", "%_model._method_for_playpause_enabled()%").setProperty(
				"action", "_model._method_for_playpause_action()");
	}
}
