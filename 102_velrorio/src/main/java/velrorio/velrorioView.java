/*
 * Keeps the model's public fields and a Swing/EJS control tree in step. The constructor registers
 * the simulation and model under fixed names, resets the model, and builds the controls with
 * simulation updates switched off. It then pushes the model's values into the view, switches
 * updates back on, and registers one listener per variable. read(String) copies one named value
 * from the view into its model field. update() copies every listed field the other way and then
 * calls super.update(). createControl() declares each element by class name and properties,
 * binding a property to a variable name, a literal, or a %_model.method()% expression.
 */
package velrorio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * The controls are built from string descriptions in createControl() rather than loaded at run
 * time, so each name used there, in read(String) and in update() must agree.
 */
class velrorioView extends EjsControl implements View {

	/**
	 * Held with its concrete type so update() can ask isPlaying() and isPaused() without a cast.
	 */
	private velrorioSimulation  _simulation = null;
	/**
	 * Taken from the simulation in the constructor; read(String) and update() use it to reach the
	 * model's fields directly.
	 */
	private velrorio_2  _model      = null;

	public velrorioView(velrorioSimulation _simulation, String simulationXMLFileName, Frame _frame) {

		super(_simulation, simulationXMLFileName, _frame);
		this._simulation = _simulation;
		// The cast works because velrorioSimulation calls setModel(model) before it constructs
		// this view.
		_model = (velrorio_2) _simulation.getModel();

		// Sets variables to interact with model, simulation and view
		addTarget("_simulation", _simulation);
		// The action strings in createControl(), such as "_model._onExit()" and
		// "_model._method_for_reset_action()", refer to the model by this target name.
		addTarget("_model", _model);

		// Loads parameters and initial values from the model
		_model.reset();

		// The model was reset just above, before any control exists, so the first update() below
		// shows the reset values.
		initialize();
		// Switched off while the controls are created and first filled, and switched back on once
		// they hold the model's values.
		setUpdateSimulation(false);

		try {
			// If jnlp.codebase is unset, System.getProperty returns null and the URL constructor
			// throws MalformedURLException; the catch leaves the user codebase unchanged.
			URL GUIJar = new URL(System.getProperty("jnlp.codebase"));
			setUserCodebase(GUIJar);
		} catch (Exception ignored) {}
		// Must run before update(), because update() sets values on the elements that
		// createControl() names.
		createControl();
		update();
		setUpdateSimulation(true);

		// Add input listeners

		addListener("range", "apply(\"range\")");
		// Each name here also has a branch in read(String) and a setValue in update(). A new model
		// variable needs all three added, or its view changes never reach the model, or model
		// changes never reach the view.
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("label", "apply(\"label\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("ng", "apply(\"ng\")");
		addListener("ng2", "apply(\"ng2\")");
		addListener("ng4", "apply(\"ng4\")");
		addListener("GX", "apply(\"GX\")");
		addListener("GY", "apply(\"GY\")");
		addListener("bgmove", "apply(\"bgmove\")");
		addListener("gvx", "apply(\"gvx\")");
		addListener("gvy", "apply(\"gvy\")");
		addListener("gx", "apply(\"gx\")");
		addListener("gy", "apply(\"gy\")");
		addListener("gvxmax", "apply(\"gvxmax\")");
		addListener("y1", "apply(\"y1\")");
		addListener("h", "apply(\"h\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("cta", "apply(\"cta\")");
		addListener("omega", "apply(\"omega\")");
		addListener("g", "apply(\"g\")");
		addListener("a", "apply(\"a\")");
		addListener("b", "apply(\"b\")");
		addListener("L", "apply(\"L\")");
		addListener("cta2", "apply(\"cta2\")");
		addListener("x2", "apply(\"x2\")");
		addListener("y2", "apply(\"y2\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("m", "apply(\"m\")");
		// The l_ strings are label texts; buttons, sliders and the checkbox in createControl()
		// read them through %l_reset%, %l_init%, %l_b%, %l_a% and %l_show%.
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("l_b", "apply(\"l_b\")");
		addListener("l_a", "apply(\"l_a\")");
		addListener("l_show", "apply(\"l_show\")");
	}


	/**
	 * Does nothing; values are read one at a time by read(String)
	 */
	public void read() {}

	/**
	 * Reads data from the view as it is played with by the user
	 *
	 * @param variable String
	 */
	public void read(String variable) {

		// The tests are separate ifs rather than else-ifs, so every test runs. Because the names
		// differ, at most one matches. An unknown name changes nothing.
		if ("range".equals(variable)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(variable)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(variable)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(variable)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(variable)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(variable)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(variable)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(variable)) {
			_model.size = getDouble("size");
		}
		if ("size2".equals(variable)) {
			_model.size2 = getDouble("size2");
		}
		if ("label".equals(variable)) {
			// label is a String read with getString; the playpause button shows it as its text
			// through %label%.
			_model.label = getString("label");
		}
		if ("stroke".equals(variable)) {
			_model.stroke = getDouble("stroke");
		}
		if ("ng".equals(variable)) {
			// ng, ng2 and ng4 are read with getInt to match int fields; ng4 is also the maxpoints
			// of the grid polygon.
			_model.ng = getInt("ng");
		}
		if ("ng2".equals(variable)) {
			_model.ng2 = getInt("ng2");
		}
		if ("ng4".equals(variable)) {
			_model.ng4 = getInt("ng4");
		}
		if ("GX".equals(variable)) {
			// Values are copied into the model's existing GX array rather than replacing it, and
			// the count is clamped to the shorter length. With a view array of 10 and a model
			// array of 8, 8 values are copied. With 5 and 8, the first 5 are copied and the last 3
			// keep their old values.
			double[]  array = (double[])  getValue("GX").getObject();
			int length = array.length;
			if (length > _model.GX.length) {
				length = _model.GX.length;
			}
			for(int i=0;i<length;i++) {
				_model.GX[i]=array[i];
			}
		}
		// Same clamped, element-by-element copy as GX, into the model's existing GY array.
		if ("GY".equals(variable)) {
			double[]  array = (double[])  getValue("GY").getObject();
			int length = array.length;
			if (length > _model.GY.length) {
				length = _model.GY.length;
			}
			for(int i=0;i<length;i++) {
				_model.GY[i]=array[i];
			}
		}
		if ("bgmove".equals(variable)) {
			// bgmove is the grid polygon's visible property, so this boolean shows or hides it.
			_model.bgmove = getBoolean("bgmove");
		}
		if ("gvx".equals(variable)) {
			_model.gvx = getDouble("gvx");
		}
		if ("gvy".equals(variable)) {
			_model.gvy = getDouble("gvy");
		}
		if ("gx".equals(variable)) {
			_model.gx = getDouble("gx");
		}
		if ("gy".equals(variable)) {
			_model.gy = getDouble("gy");
		}
		if ("gvxmax".equals(variable)) {
			_model.gvxmax = getDouble("gvxmax");
		}
		if ("y1".equals(variable)) {
			_model.y1 = getDouble("y1");
		}
		if ("h".equals(variable)) {
			_model.h = getDouble("h");
		}
		if ("x".equals(variable)) {
			// x and y place Particle and are the tail of ArrowV, whose components are vx and vy.
			_model.x = getDouble("x");
		}
		if ("y".equals(variable)) {
			_model.y = getDouble("y");
		}
		if ("cta".equals(variable)) {
			_model.cta = getDouble("cta");
		}
		if ("omega".equals(variable)) {
			_model.omega = getDouble("omega");
		}
		if ("g".equals(variable)) {
			_model.g = getDouble("g");
		}
		if ("a".equals(variable)) {
			_model.a = getDouble("a");
		}
		if ("b".equals(variable)) {
			_model.b = getDouble("b");
		}
		if ("L".equals(variable)) {
			_model.L = getDouble("L");
		}
		if ("cta2".equals(variable)) {
			_model.cta2 = getDouble("cta2");
		}
		if ("x2".equals(variable)) {
			_model.x2 = getDouble("x2");
		}
		if ("y2".equals(variable)) {
			_model.y2 = getDouble("y2");
		}
		if ("vx".equals(variable)) {
			_model.vx = getDouble("vx");
		}
		if ("vy".equals(variable)) {
			_model.vy = getDouble("vy");
		}
		if ("m".equals(variable)) {
			_model.m = getDouble("m");
		}
		if ("l_play".equals(variable)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(variable)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(variable)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(variable)) {
			_model.l_init = getString("l_init");
		}
		if ("l_b".equals(variable)) {
			_model.l_b = getString("l_b");
		}
		if ("l_a".equals(variable)) {
			_model.l_a = getString("l_a");
		}
		if ("l_show".equals(variable)) {
			_model.l_show = getString("l_show");
		}
	}

	/**
	 * Updates the view in response to changes in other parts of the program
	 */
	public void update() {

		// Pushed before the model fields. The reset and initialize buttons bind enabled to
		// _isPaused, so they are usable only while the simulation is paused.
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
		setValue("label", _model.label);
		setValue("stroke", _model.stroke);
		setValue("ng", _model.ng);
		setValue("ng2", _model.ng2);
		setValue("ng4", _model.ng4);
		// GX and GY feed the grid polygon's x and y points, with ng4 as its maximum point count.
		setValue("GX", _model.GX);
		setValue("GY", _model.GY);
		setValue("bgmove", _model.bgmove);
		setValue("gvx", _model.gvx);
		setValue("gvy", _model.gvy);
		setValue("gx", _model.gx);
		setValue("gy", _model.gy);
		setValue("gvxmax", _model.gvxmax);
		setValue("y1", _model.y1);
		setValue("h", _model.h);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("cta", _model.cta);
		setValue("omega", _model.omega);
		setValue("g", _model.g);
		setValue("a", _model.a);
		setValue("b", _model.b);
		setValue("L", _model.L);
		setValue("cta2", _model.cta2);
		setValue("x2", _model.x2);
		setValue("y2", _model.y2);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("m", _model.m);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("l_b", _model.l_b);
		setValue("l_a", _model.l_a);
		setValue("l_show", _model.l_show);
		// Called after every value is set, so the base class works with the complete, current set.
		super.update();
	}


	/**
	 * Each element names a parent that is added on an earlier line: Frame before DrawingPanel and
	 * Panel1, and those before their children. New elements should keep that order.
	 */
	private void createControl() {
		// An invisible 100x100 frame, separate from the visible Frame.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Closing this frame runs _model._onExit(), the same method the applet's stop() calls.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"8,-1\"").setProperty("size", "\"574,331\"");
		// Autoscaling is off, so the visible region is fixed by xmin, xmax, ymin and ymax, and
		// square keeps both axes at the same scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true");
		// An open polygon from GX and GY, offset by gx and gy, shown only when bgmove is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "grid").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "ng4").setProperty("x", "GX").setProperty("y", "GY").setProperty("positionx", "gx").setProperty("positiony", "gy").setProperty("visible", "bgmove").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("closed", "false").setProperty("secondaryColor", "lightGray");
		// A rectangle anchored at its north edge at (zero, y1), with its width from a model method
		// and its height h.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "car").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "y1").setProperty("sizex", "%_model._method_for_car_sizex()%").setProperty("sizey", "h").setProperty("enabled", "false").setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH").setProperty("color", "200,220,208,128").setProperty("stroke", "stroke");
		// Starts at (zero, y1) with horizontal extent x2, and is shown only when show is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "y1").setProperty("sizex", "x2").setProperty("sizey", "%_model._method_for_line2_sizey()%").setProperty("visible", "show").setProperty("enabled", "false");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "y2").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("visible", "show").setProperty("enabled", "false").setProperty("color", "lightGray");
		// A segment from (zero, y1) with horizontal extent x and vertical extent from a model
		// method. It has no visible binding, so show does not hide it.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "y1").setProperty("sizex", "x").setProperty("sizey", "%_model._method_for_line_sizey()%").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("stroke", "stroke");
		// The only element on DrawingPanel with enabled set to true; the rest are set to false.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true").setProperty("color", "0,0,255,128").setProperty("secondaryColor", "0,0,255,128");
		// Drawn from (x, y) with components (vx, vy).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "vx").setProperty("sizey", "vy").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red");
		// Anchored at (x2, y2). Its sizex is zero, so only the vertical component from the model
		// method is drawn.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "y2").setProperty("sizex", "zero").setProperty("sizey", "%_model._method_for_Arrowg_sizey()%").setProperty("visible", "show").setProperty("enabled", "false").setProperty("color", "black").setProperty("secondaryColor", "black");
		// Both components come from model methods; TextT is placed from model methods and carries
		// the text T.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowT").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "y2").setProperty("sizex", "%_model._method_for_ArrowT_sizex()%").setProperty("sizey", "%_model._method_for_ArrowT_sizey()%").setProperty("visible", "show").setProperty("enabled", "false").setProperty("color", "blue").setProperty("secondaryColor", "blue").setProperty("stroke", "stroke");
		// Its sizey is zero, so it is drawn only horizontally from (x2, y2); Textma labels it -ma
		// at height y2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowa").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "y2").setProperty("sizex", "%_model._method_for_Arrowa_sizex()%").setProperty("sizey", "zero").setProperty("visible", "show").setProperty("enabled", "false").setProperty("color", "black").setProperty("secondaryColor", "black");
		// A wheel whose position, size and angle all come from model methods, re-evaluated through
		// the %...% expressions.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "tirea").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_tirea_x()%").setProperty("y", "%_model._method_for_tirea_y()%").setProperty("sizex", "%_model._method_for_tirea_sizex()%").setProperty("sizey", "%_model._method_for_tirea_sizey()%").setProperty("enabled", "false").setProperty("style", "WHEEL").setProperty("elementposition", "CENTERED").setProperty("angle", "%_model._method_for_tirea_angle()%").setProperty("color", "lightGray").setProperty("stroke", "stroke");
		// Same wheel form as tirea, with its own set of model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "trieb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_trieb_x()%").setProperty("y", "%_model._method_for_trieb_y()%").setProperty("sizex", "%_model._method_for_trieb_sizex()%").setProperty("sizey", "%_model._method_for_trieb_sizey()%").setProperty("enabled", "false").setProperty("style", "WHEEL").setProperty("elementposition", "CENTERED").setProperty("angle", "%_model._method_for_trieb_angle()%").setProperty("color", "lightGray").setProperty("stroke", "stroke");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "TextT").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_TextT_x()%").setProperty("y", "%_model._method_for_TextT_y()%").setProperty("visible", "show").setProperty("enabled", "false").setProperty("text", "T").setProperty("elementposition", "WEST");
		// Sits at x2, with a height from a model method, and shows the text mg next to the
		// vertical arrow.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textmg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "%_model._method_for_Textmg_y()%").setProperty("visible", "show").setProperty("enabled", "false").setProperty("text", "mg").setProperty("elementposition", "WEST");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_Textma_x()%").setProperty("y", "y2").setProperty("visible", "show").setProperty("enabled", "false").setProperty("text", "-ma").setProperty("elementposition", "SOUTH");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "hbox");
		// Enabled only while paused; it runs the model's reset action method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%l_reset%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%l_init%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_initialize_action()");
		// Enabled at all times, unlike reset and initialize, and its text comes from the model's
		// label field.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%label%").setProperty("enabled", "true").setProperty("action", "_model._method_for_playpause_action()");
		// Bound to b within 0.0 to 1.0, with the display format taken from l_b.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderb").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "b").setProperty("minimum", "0.0").setProperty("maximum", "1.0").setProperty("format", "%l_b%");
		// Bound to a within -0.9 to 0.9, and it also runs _model._method_for_Slidera_dragaction()
		// as its drag action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidera").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "a").setProperty("minimum", "-0.9").setProperty("maximum", "0.9").setProperty("format", "%l_a%").setProperty("dragaction", "_model._method_for_Slidera_dragaction()");
		// Bound to show, the visible property of line2, Particle2, Arrowg, ArrowT, Arrowa, TextT,
		// Textmg and Textma. Whether the box can be used is decided by a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "show").setProperty("text", "%l_show%").setProperty("enabled", "%_model._method_for_show_enabled()%");
	}
}
