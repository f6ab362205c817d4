/*
 * Binds the lannoTro_2 model to a Swing control built from named elements. The constructor resets
 * and initializes the model, builds every element in createControl, pushes model values out with
 * update, and only then registers one listener per model variable. Data flows both ways through
 * the same variable names: update copies every model field into the control, and read(String)
 * copies one named control value back into the model. An editable variable needs matching entries
 * in read, update and the listener list, and elements refer to those names as strings in
 * createControl.
 */
package lannoTro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Serves as the simulation's view and keeps typed references to the simulation and model, so read
 * and update reach model fields without casts.
 */
class lannoTroView extends EjsControl implements View {

	private lannoTroSimulation _simulation = null;
	private lannoTro_2 _model = null;

	public lannoTroView(lannoTroSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The model was attached by the simulation before this constructor runs, so the cast and
		// reads here see the live lannoTro_2.
		_model = (lannoTro_2)_simulation.getModel();
		// These targets register the simulation and model under the names that action strings in
		// createControl use, such as _model._onExit().
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before any element exists, so the first update pushes reset values.
		_model.reset();
		initialize();
		// Simulation updates stay off while elements are created and first filled, and are
		// switched back on only after that first update.
		setUpdateSimulation(false);
		try {
			// System.getProperty returns null when jnlp.codebase is unset, and the URL constructor
			// then throws; the empty catch leaves the user codebase unchanged in that case and for
			// any malformed value.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		}
		catch (Exception _exc) {
		}
		createControl();
		// This first update copies every model field, including the xp and yp arrays, into the
		// newly created elements.
		update();
		setUpdateSimulation(true);
		// Each listener ties one variable to the action apply(name) for that same name; the list
		// covers exactly the names handled in read(String) and pushed by update, in the same
		// order.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("h", "apply(\"h\")");
		addListener("d", "apply(\"d\")");
		addListener("xp", "apply(\"xp\")");
		addListener("yp", "apply(\"yp\")");
		addListener("cta", "apply(\"cta\")");
		addListener("ctaa", "apply(\"ctaa\")");
		addListener("m2", "apply(\"m2\")");
		addListener("mr", "apply(\"mr\")");
		addListener("m1", "apply(\"m1\")");
		addListener("g", "apply(\"g\")");
		addListener("sc", "apply(\"sc\")");
		addListener("cs", "apply(\"cs\")");
		addListener("M", "apply(\"M\")");
		addListener("w", "apply(\"w\")");
		addListener("w2", "apply(\"w2\")");
		addListener("xt", "apply(\"xt\")");
		addListener("yt", "apply(\"yt\")");
		addListener("x1", "apply(\"x1\")");
		addListener("y1", "apply(\"y1\")");
		addListener("vx1", "apply(\"vx1\")");
		addListener("vy1", "apply(\"vy1\")");
		addListener("x2", "apply(\"x2\")");
		addListener("y2", "apply(\"y2\")");
		addListener("vx2", "apply(\"vx2\")");
		addListener("ac", "apply(\"ac\")");
		addListener("ac2", "apply(\"ac2\")");
		addListener("phi", "apply(\"phi\")");
		addListener("omega", "apply(\"omega\")");
		addListener("alpha", "apply(\"alpha\")");
		addListener("I", "apply(\"I\")");
		addListener("pi4", "apply(\"pi4\")");
		addListener("npt", "apply(\"npt\")");
	}

	/**
	 * Does nothing; model fields change only through read(String), one variable at a time.
	 */
	public void read(){}

	/**
	 * Copies the control's current value for one variable into the matching model field. Names are
	 * distinct, so at most one branch runs, and an unknown or null name changes nothing because
	 * equals is called on the literal. Strings use getString, npt uses getInt, xp and yp are
	 * copied element by element, and all others use getDouble.
	 */
	public void read(final String _name){
		if ("range".equals(_name)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if ("size2".equals(_name)) {
			_model.size2 = getDouble("size2");
		}
		if ("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
		}
		if ("l_play".equals(_name)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_name)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_name)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_name)) {
			_model.l_init = getString("l_init");
		}
		if ("label".equals(_name)) {
			_model.label = getString("label");
		}
		if ("l_step".equals(_name)) {
			_model.l_step = getString("l_step");
		}
		if ("h".equals(_name)) {
			_model.h = getDouble("h");
		}
		if ("d".equals(_name)) {
			_model.d = getDouble("d");
		}
		if ("xp".equals(_name)) {
			{
				// Writes into the model's existing array, clamped to the shorter length: a
				// 5-element control array into a 3-element xp copies 3 values, while a 2-element
				// one copies 2 and leaves xp[2] as it was. The cast fails if the stored value is
				// not a double array.
				double[] _array = (double[])getValue("xp").getObject();
				int _len = _array.length;
				if (_len > _model.xp.length) {
					_len = _model.xp.length;
				}
				for (int i = 0; i < _len; i++) {
					_model.xp[i] = _array[i];
				}
			}
		}
		if ("yp".equals(_name)) {
			{
				// Same clamped copy as for xp, so the length of yp never changes here and Polygon
				// keeps pairing it with xp.
				double[] _array = (double[])getValue("yp").getObject();
				int _len = _array.length;
				if (_len > _model.yp.length) {
					_len = _model.yp.length;
				}
				for (int i = 0; i < _len; i++) {
					_model.yp[i] = _array[i];
				}
			}
		}
		if ("cta".equals(_name)) {
			_model.cta = getDouble("cta");
		}
		if ("ctaa".equals(_name)) {
			_model.ctaa = getDouble("ctaa");
		}
		if ("m2".equals(_name)) {
			_model.m2 = getDouble("m2");
		}
		if ("mr".equals(_name)) {
			_model.mr = getDouble("mr");
		}
		if ("m1".equals(_name)) {
			_model.m1 = getDouble("m1");
		}
		if ("g".equals(_name)) {
			_model.g = getDouble("g");
		}
		if ("sc".equals(_name)) {
			_model.sc = getDouble("sc");
		}
		if ("cs".equals(_name)) {
			_model.cs = getDouble("cs");
		}
		if ("M".equals(_name)) {
			_model.M = getDouble("M");
		}
		if ("w".equals(_name)) {
			_model.w = getDouble("w");
		}
		if ("w2".equals(_name)) {
			_model.w2 = getDouble("w2");
		}
		if ("xt".equals(_name)) {
			_model.xt = getDouble("xt");
		}
		if ("yt".equals(_name)) {
			_model.yt = getDouble("yt");
		}
		if ("x1".equals(_name)) {
			_model.x1 = getDouble("x1");
		}
		if ("y1".equals(_name)) {
			_model.y1 = getDouble("y1");
		}
		if ("vx1".equals(_name)) {
			_model.vx1 = getDouble("vx1");
		}
		if ("vy1".equals(_name)) {
			_model.vy1 = getDouble("vy1");
		}
		if ("x2".equals(_name)) {
			_model.x2 = getDouble("x2");
		}
		if ("y2".equals(_name)) {
			_model.y2 = getDouble("y2");
		}
		if ("vx2".equals(_name)) {
			_model.vx2 = getDouble("vx2");
		}
		if ("ac".equals(_name)) {
			_model.ac = getDouble("ac");
		}
		if ("ac2".equals(_name)) {
			_model.ac2 = getDouble("ac2");
		}
		if ("phi".equals(_name)) {
			_model.phi = getDouble("phi");
		}
		if ("omega".equals(_name)) {
			_model.omega = getDouble("omega");
		}
		if ("alpha".equals(_name)) {
			_model.alpha = getDouble("alpha");
		}
		if ("I".equals(_name)) {
			_model.I = getDouble("I");
		}
		if ("pi4".equals(_name)) {
			_model.pi4 = getDouble("pi4");
		}
		if ("npt".equals(_name)) {
			// npt is the only integer variable; it also sets maxpoints for two of the plot traces.
			_model.npt = getInt("npt");
		}
	}

	/**
	 * Pushes model state out: the two simulation flags first, then every model field under its own
	 * name, then the base class update.
	 */
	public void update() {
		// _isPlaying and _isPaused are not model fields; they enable the reset and initialize
		// buttons and switch the traces on only while running.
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
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("h", _model.h);
		setValue("d", _model.d);
		// xp and yp go out as whole arrays, and read(String) writes back into them element by
		// element.
		setValue("xp", _model.xp);
		setValue("yp", _model.yp);
		setValue("cta", _model.cta);
		setValue("ctaa", _model.ctaa);
		setValue("m2", _model.m2);
		setValue("mr", _model.mr);
		setValue("m1", _model.m1);
		setValue("g", _model.g);
		setValue("sc", _model.sc);
		setValue("cs", _model.cs);
		setValue("M", _model.M);
		setValue("w", _model.w);
		setValue("w2", _model.w2);
		setValue("xt", _model.xt);
		setValue("yt", _model.yt);
		setValue("x1", _model.x1);
		setValue("y1", _model.y1);
		setValue("vx1", _model.vx1);
		setValue("vy1", _model.vy1);
		setValue("x2", _model.x2);
		setValue("y2", _model.y2);
		setValue("vx2", _model.vx2);
		setValue("ac", _model.ac);
		setValue("ac2", _model.ac2);
		setValue("phi", _model.phi);
		setValue("omega", _model.omega);
		setValue("alpha", _model.alpha);
		setValue("I", _model.I);
		setValue("pi4", _model.pi4);
		setValue("npt", _model.npt);
		super.update();
	}

	/**
	 * Builds the element tree by class name and element name; each element names its parent, and
	 * every parent here is added before its children. Bare property values such as xmin, x1 or npt
	 * name variables that update pushes, and every element gets updateAfterModelAction() as its
	 * second action.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame with waitForReset set; no element here names it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// The visible main window: closing it calls _model._onExit(), the same call the applet's
		// stop makes, and its location and size are fixed quoted values.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", "Frame")
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("location", "\"214,4\"")
				.setProperty("size", "\"632,369\"");
		// The south strip holding the three buttons and the two sliders in a horizontal box.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "Frame")
				.setProperty("layout", "hbox");
		// Reset and initialize are enabled only while _isPaused is true, as refreshed by update.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%l_reset%")
				.setProperty("enabled", "_isPaused")
				.setProperty("action", "_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%l_init%")
				.setProperty("enabled", "_isPaused")
				.setProperty("action", "_model._method_for_initialize_action()");
		// Always enabled; its caption is the model's label string, so changing label changes the
		// text on the next update.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%label%")
				.setProperty("enabled", "true")
				.setProperty("action", "_model._method_for_playpause_action()");
		// Sliderm2 is bound to mr, not m2, over 0.1 to 1.0, with the format m1=0.00 m2, and each
		// drag calls the model's Sliderm2 drag method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderm2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("variable", "mr")
				.setProperty("minimum", "0.1")
				.setProperty("maximum", "1.0")
				.setProperty("format", "m1=0.00 m2")
				.setProperty("dragaction", "_model._method_for_Sliderm2_dragaction()");
		// Slidercta is bound to ctaa over 5 to 45, with the format cta=0.0 degree, and each drag
		// calls the model's Slidercta drag method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidercta")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("variable", "ctaa")
				.setProperty("minimum", "5")
				.setProperty("maximum", "45")
				.setProperty("format", "cta=0.0 degree")
				.setProperty("dragaction", "_model._method_for_Slidercta_dragaction()");
		// Panel2 is the parent of both DrawingPanel and PlottingPanel, which share the frame's
		// center.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Frame")
				.setProperty("layout", "grid:1,0,0,0");
		// Autoscale is off on both axes, so the visible range is set only by xmin, xmax, ymin and
		// ymax.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Panel2")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "xmin")
				.setProperty("maximumX", "xmax")
				.setProperty("minimumY", "ymin")
				.setProperty("maximumY", "ymax")
				.setProperty("square", "true");
		// The base sits at x = zero, y = ymin with SOUTH as its element position, and both of its
		// sizes are computed by model methods rather than read from fields.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "zero")
				.setProperty("y", "ymin")
				.setProperty("sizex", "%_model._method_for_base_sizex()%")
				.setProperty("sizey", "%_model._method_for_base_sizey()%")
				.setProperty("enabled", "true")
				.setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "SOUTH")
				.setProperty("color", "200,220,208")
				.setProperty("secondaryColor", "200,220,208");
		// Particle sits at x1, y1 as a w by w rectangle with SOUTH_EAST as its element position,
		// turned by the angle a model method returns.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "x1")
				.setProperty("y", "y1")
				.setProperty("sizex", "w")
				.setProperty("sizey", "w")
				.setProperty("enabled", "false")
				.setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "SOUTH_EAST")
				.setProperty("angle", "%_model._method_for_Particle_angle()%")
				.setProperty("color", "lightGray");
		// Polygon draws at most 3 vertices from xp and yp, placed at x2, y2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("maxpoints", "3")
				.setProperty("x", "xp")
				.setProperty("y", "yp")
				.setProperty("positionx", "x2")
				.setProperty("positiony", "y2")
				.setProperty("color", "gray");
		// ArrowV2's start point and visibility come from model methods; its components are vx2 and
		// the variable zero.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "%_model._method_for_ArrowV2_x()%")
				.setProperty("y", "%_model._method_for_ArrowV2_y()%")
				.setProperty("sizex", "vx2")
				.setProperty("sizey", "zero")
				.setProperty("visible", "%_model._method_for_ArrowV2_visible()%")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "stroke");
		// ArrowV1 differs from ArrowV2 only in its own model methods and in using both vx1 and vy1
		// as components.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "%_model._method_for_ArrowV1_x()%")
				.setProperty("y", "%_model._method_for_ArrowV1_y()%")
				.setProperty("sizex", "vx1")
				.setProperty("sizey", "vy1")
				.setProperty("visible", "%_model._method_for_ArrowV1_visible()%")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "stroke");
		// Trace follows xt, yt, recording and joining points only while _isPlaying is true, with
		// memory set to 5.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "xt")
				.setProperty("y", "yt")
				.setProperty("active", "_isPlaying")
				.setProperty("norepeat", "true")
				.setProperty("connected", "_isPlaying")
				.setProperty("memory", "5");
		// The title names the colors of the three traces below, each plotted against t on
		// autoscaled axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel2")
				.setProperty("title", "Vx1(blue)/vy1(cyan)/vx2(green)")
				.setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true");
		// Tracevx1 and Tracevx2 cap their point count at the model's npt.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Tracevx1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "PlottingPanel")
				.setProperty("x", "t")
				.setProperty("y", "vx1")
				.setProperty("maxpoints", "npt")
				.setProperty("active", "_isPlaying")
				.setProperty("norepeat", "true")
				.setProperty("connected", "_isPlaying")
				.setProperty("color", "blue")
				.setProperty("stroke", "stroke")
				.setProperty("memory", "5");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Tracevx2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "PlottingPanel")
				.setProperty("x", "t")
				.setProperty("y", "vx2")
				.setProperty("maxpoints", "npt")
				.setProperty("active", "_isPlaying")
				.setProperty("norepeat", "true")
				.setProperty("connected", "_isPlaying")
				.setProperty("color", "green")
				.setProperty("stroke", "stroke")
				.setProperty("memory", "5");
		// Tracevy1 sets no maxpoints, so unlike the other two plot traces it does not follow npt.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Tracevy1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "PlottingPanel")
				.setProperty("x", "t")
				.setProperty("y", "vy1")
				.setProperty("active", "_isPlaying")
				.setProperty("norepeat", "true")
				.setProperty("connected", "_isPlaying")
				.setProperty("color", "cyan")
				.setProperty("stroke", "stroke")
				.setProperty("memory", "5");
	}

}
