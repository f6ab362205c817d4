/*
 * Builds and runs the window of an Open Source Physics (EJS) simulation and keeps it in step with
 * the model object that the simulation supplies. The constructor resets the model and builds a
 * Swing frame. The frame holds a drawing panel, a plotting panel and a row of sliders and buttons.
 * The constructor then pushes the first values and registers one listener per model variable.
 * update() copies each listed model field and the play/pause state into the view's named
 * variables, and read(String) copies one named view variable back into the matching model field.
 * Control properties reach the model through the target name "_model", so buttons, sliders and
 * drag actions call model methods directly.
 */
package evralio;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * evralioView is the default view
 */
class evralioView extends EjsControl implements View {
	/**
	 * Kept so that update() can ask whether the simulation is playing or paused.
	 */
	private evralioSimulation _simulation = null;
	/**
	 * The model taken from the simulation. read(String) and update() read and write its fields
	 * directly, so every key they use must match an accessible field of evralio_2.
	 */
	private evralio_2         _model = null;

	/**
	 * evralioView constructor
	 * @param _simulation evralioSimulation
	 * @param _string String
	 * @param _frame Frame
	 */
	public evralioView(evralioSimulation _simulation, String _string, Frame _frame) {
		super(_simulation, _string, _frame);
		this._simulation = _simulation;
		// The cast throws ClassCastException if getModel() returns anything other than an
		// evralio_2, so this view works with that model class only.
		this._model = (evralio_2)_simulation.getModel();
		// Registering both objects under these names lets property strings in createControl
		// resolve, such as _model._onExit() and %_model._method_for_base_sizex()%. They must be
		// added before createControl runs.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);

		// The model is reset and initialize() runs before any control exists, so the values that
		// createControl binds to and that the first update() pushes are already set.
		_model.reset(); 
		initialize();

		// build objects and show initial view
		setUpdateSimulation(false);
		// Simulation updates are switched off while the elements are built and given their first
		// values. They are switched back on only after update() has copied the model in once.
		createControl();
		update();
		setUpdateSimulation(true);

		// add listeners to model
		addListener("range", "apply(\"range\")");
		// Each listener pairs a view variable with an apply call that carries the same name, which
		// is the key that read(String) tests. To add a model variable, add it here, in
		// read(String) and in update(), spelled the same in all three.
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("w", "apply(\"w\")");
		addListener("h", "apply(\"h\")");
		addListener("wc", "apply(\"wc\")");
		addListener("w2", "apply(\"w2\")");
		addListener("h2", "apply(\"h2\")");
		addListener("ctaa", "apply(\"ctaa\")");
		addListener("cta", "apply(\"cta\")");
		addListener("xc", "apply(\"xc\")");
		addListener("vy", "apply(\"vy\")");
		addListener("omega", "apply(\"omega\")");
		addListener("bx", "apply(\"bx\")");
		addListener("by", "apply(\"by\")");
		addListener("area", "apply(\"area\")");
		addListener("rho0", "apply(\"rho0\")");
		addListener("rho1", "apply(\"rho1\")");
		addListener("yc", "apply(\"yc\")");
		addListener("I", "apply(\"I\")");
		addListener("m", "apply(\"m\")");
		addListener("g", "apply(\"g\")");
		addListener("vcst", "apply(\"vcst\")");
		addListener("b", "apply(\"b\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_cta", "apply(\"l_cta\")");
		addListener("l_b", "apply(\"l_b\")");
		addListener("l_rho", "apply(\"l_rho\")");
		addListener("l_title", "apply(\"l_title\")");
		addListener("l_note", "apply(\"l_note\")");
		addListener("l_wh", "apply(\"l_wh\")");
		addListener("cc", "apply(\"cc\")");
		addListener("yy", "apply(\"yy\")");
		addListener("r", "apply(\"r\")");
		addListener("c", "apply(\"c\")");
		addListener("xv", "apply(\"xv\")");
		addListener("yv", "apply(\"yv\")");
		addListener("alpha", "apply(\"alpha\")");
		addListener("debug", "apply(\"debug\")");
		addListener("pi", "apply(\"pi\")");
		addListener("id", "apply(\"id\")");
		addListener("cx", "apply(\"cx\")");
		addListener("cy", "apply(\"cy\")");
		addListener("cx2", "apply(\"cx2\")");
		addListener("cy2", "apply(\"cy2\")");
		addListener("npt", "apply(\"npt\")");
		addListener("U", "apply(\"U\")");
		addListener("ctamin", "apply(\"ctamin\")");
		addListener("ctamax", "apply(\"ctamax\")");
		addListener("omegamin", "apply(\"omegamin\")");
		addListener("omegamax", "apply(\"omegamax\")");
		addListener("ycmin", "apply(\"ycmin\")");
		addListener("ycmax", "apply(\"ycmax\")");
	}

	/**
	 * Read values from the view.
	 */
	public void read() {
	}
	/**
	 * Read a specific value from the view.
	 * @param _string String
	 */
	public void read(String _string) {
		// These are separate ifs, not else-ifs, so every comparison runs on each call even after a
		// match. A null or unknown name matches none and leaves the model unchanged. Each getter
		// must match the field type: getDouble for numbers, getString for the l_ texts and label,
		// getBoolean for debug, and getInt for id and npt.
		if("range".equals(_string))
			_model.range = getDouble("range");
		if("xmin".equals(_string))
			_model.xmin = getDouble("xmin");
		if("xmax".equals(_string))
			_model.xmax = getDouble("xmax");
		if("ymin".equals(_string))
			_model.ymin = getDouble("ymin");
		if("ymax".equals(_string))
			_model.ymax = getDouble("ymax");
		if("t".equals(_string))
			_model.t = getDouble("t");
		if("dt".equals(_string))
			_model.dt = getDouble("dt");
		if("size".equals(_string))
			_model.size = getDouble("size");
		if("size2".equals(_string))
			_model.size2 = getDouble("size2");
		if("stroke".equals(_string))
			_model.stroke = getDouble("stroke");
		if("w".equals(_string))
			_model.w = getDouble("w");
		if("h".equals(_string))
			_model.h = getDouble("h");
		if("wc".equals(_string))
			_model.wc = getDouble("wc");
		if("w2".equals(_string))
			_model.w2 = getDouble("w2");
		if("h2".equals(_string))
			_model.h2 = getDouble("h2");
		if("ctaa".equals(_string))
			_model.ctaa = getDouble("ctaa");
		if("cta".equals(_string))
			_model.cta = getDouble("cta");
		if("xc".equals(_string))
			_model.xc = getDouble("xc");
		if("vy".equals(_string))
			_model.vy = getDouble("vy");
		if("omega".equals(_string))
			_model.omega = getDouble("omega");
		if("bx".equals(_string))
			_model.bx = getDouble("bx");
		if("by".equals(_string))
			_model.by = getDouble("by");
		if("area".equals(_string))
			_model.area = getDouble("area");
		if("rho0".equals(_string))
			_model.rho0 = getDouble("rho0");
		if("rho1".equals(_string))
			_model.rho1 = getDouble("rho1");
		if("yc".equals(_string))
			_model.yc = getDouble("yc");
		if("I".equals(_string))
			_model.I = getDouble("I");
		if("m".equals(_string))
			_model.m = getDouble("m");
		if("g".equals(_string))
			_model.g = getDouble("g");
		if("vcst".equals(_string))
			_model.vcst = getDouble("vcst");
		if("b".equals(_string))
			_model.b = getDouble("b");
		// From here through l_wh the values are texts, so they are copied with getString.
		if("l_play".equals(_string))
			_model.l_play = getString("l_play");
		if("l_pause".equals(_string))
			_model.l_pause = getString("l_pause");
		if("l_reset".equals(_string))
			_model.l_reset = getString("l_reset");
		if("l_init".equals(_string))
			_model.l_init = getString("l_init");
		if("label".equals(_string))
			_model.label = getString("label");
		if("l_step".equals(_string))
			_model.l_step = getString("l_step");
		if("l_cta".equals(_string))
			_model.l_cta = getString("l_cta");
		if("l_b".equals(_string))
			_model.l_b = getString("l_b");
		if("l_rho".equals(_string))
			_model.l_rho = getString("l_rho");
		if("l_title".equals(_string))
			_model.l_title = getString("l_title");
		if("l_note".equals(_string))
			_model.l_note = getString("l_note");
		if("l_wh".equals(_string))
			_model.l_wh = getString("l_wh");
		if("cc".equals(_string))
			_model.cc = getDouble("cc");
		if("yy".equals(_string))
			_model.yy = getDouble("yy");
		if("r".equals(_string))
			_model.r = getDouble("r");
		if("c".equals(_string))
			_model.c = getDouble("c");
		if("xv".equals(_string))
			_model.xv = getDouble("xv");
		if("yv".equals(_string))
			_model.yv = getDouble("yv");
		if("alpha".equals(_string))
			_model.alpha = getDouble("alpha");
		// debug is the only boolean key, so getBoolean is used here alone.
		if("debug".equals(_string))
			_model.debug = getBoolean("debug");
		if("pi".equals(_string))
			_model.pi = getDouble("pi");
		// id and npt are the two integer keys. npt is also bound as maxpoints of the Trace in the
		// plotting panel.
		if("id".equals(_string))
			_model.id = getInt("id");
		if("cx".equals(_string))
			_model.cx = getDouble("cx");
		if("cy".equals(_string))
			_model.cy = getDouble("cy");
		if("cx2".equals(_string))
			_model.cx2 = getDouble("cx2");
		if("cy2".equals(_string))
			_model.cy2 = getDouble("cy2");
		if("npt".equals(_string))
			_model.npt = getInt("npt");
		if("U".equals(_string))
			_model.U = getDouble("U");
		if("ctamin".equals(_string))
			_model.ctamin = getDouble("ctamin");
		if("ctamax".equals(_string))
			_model.ctamax = getDouble("ctamax");
		if("omegamin".equals(_string))
			_model.omegamin = getDouble("omegamin");
		if("omegamax".equals(_string))
			_model.omegamax = getDouble("omegamax");
		if("ycmin".equals(_string))
			_model.ycmin = getDouble("ycmin");
		if("ycmax".equals(_string))
			_model.ycmax = getDouble("ycmax");
	}

	/**
	 * Update the view.
	 */
	public void update() {
		// The play and pause flags are written first. They are view variables, not model fields,
		// and the two traces bind to them, so their active and connected settings follow the
		// simulation's state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each model field goes out under the same name that read(String) uses, which keeps the
		// two methods symmetric.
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
		setValue("w", _model.w);
		setValue("h", _model.h);
		setValue("wc", _model.wc);
		setValue("w2", _model.w2);
		setValue("h2", _model.h2);
		setValue("ctaa", _model.ctaa);
		setValue("cta", _model.cta);
		setValue("xc", _model.xc);
		setValue("vy", _model.vy);
		setValue("omega", _model.omega);
		setValue("bx", _model.bx);
		setValue("by", _model.by);
		setValue("area", _model.area);
		setValue("rho0", _model.rho0);
		setValue("rho1", _model.rho1);
		setValue("yc", _model.yc);
		setValue("I", _model.I);
		setValue("m", _model.m);
		setValue("g", _model.g);
		setValue("vcst", _model.vcst);
		setValue("b", _model.b);
		// Label texts go out as strings. Controls show them through %l_...% properties, such as
		// the slider formats, button captions and the plot title.
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_cta", _model.l_cta);
		setValue("l_b", _model.l_b);
		setValue("l_rho", _model.l_rho);
		setValue("l_title", _model.l_title);
		setValue("l_note", _model.l_note);
		setValue("l_wh", _model.l_wh);
		setValue("cc", _model.cc);
		setValue("yy", _model.yy);
		setValue("r", _model.r);
		setValue("c", _model.c);
		setValue("xv", _model.xv);
		setValue("yv", _model.yv);
		setValue("alpha", _model.alpha);
		// debug, id and npt go out as boolean and int values, matching the getters used in
		// read(String).
		setValue("debug", _model.debug);
		setValue("pi", _model.pi);
		setValue("id", _model.id);
		setValue("cx", _model.cx);
		setValue("cy", _model.cy);
		setValue("cx2", _model.cx2);
		setValue("cy2", _model.cy2);
		setValue("npt", _model.npt);
		setValue("U", _model.U);
		setValue("ctamin", _model.ctamin);
		setValue("ctamax", _model.ctamax);
		setValue("omegamin", _model.omegamin);
		setValue("omegamax", _model.omegamax);
		setValue("ycmin", _model.ycmin);
		setValue("ycmax", _model.ycmax);
		// super.update() comes last so the elements refresh only after every variable above holds
		// the current model value.
		super.update();
	}

	/**
	 * Creates the visualization.
	 */
	private void createControl() {
		// A hidden 10 by 10 frame named _TOP_SECRET_ is created first. It stays invisible, and no
		// element below names it as parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("size", "10,10");
		// The main window. Closing it exits and calls _model._onExit(). It uses a border layout,
		// so each child picks a region through its position property. It opens at 790 by 450 at
		// screen position 46,66.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("onExit", "_model._onExit()")
			.setProperty("waitForReset", "true")
			.setProperty("title", "Frame")
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("location", "\"46,66\"")
			.setProperty("size", "\"790,450\"");
		// Bottom strip laid out as a horizontal box. The three sliders and Panel3 sit in it left
		// to right, in the order they are added below. Each element names a parent that was added
		// before it.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Frame")
			.setProperty("layout", "hbox");
		// Bound to ctaa, not cta, and dragging also calls the model's drag method. With 41 ticks
		// across -20 to 20, the ticks are (20 - -20) / 40 = 1.0 apart. closest moves the value to
		// the nearest tick, so 3.4 becomes 3.0.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidercta")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel")			
			.setProperty("variable", "ctaa")
			.setProperty("minimum", "-20.0")
			.setProperty("maximum", "20.0")				
			.setProperty("format", "%l_cta%")
			.setProperty("ticks", "41")
			.setProperty("closest", "true")
			.setProperty("dragaction", "_model._method_for_Slidercta_dragaction()");			
		// 21 ticks over 0 to 2 give a step of 2 / 20 = 0.1. This slider has no drag action, so it
		// changes b only through its variable binding.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderb")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel")		
			.setProperty("variable", "b")
			.setProperty("minimum", "0.0")
			.setProperty("maximum", "2.0")				
			.setProperty("format", "%l_b%")
			.setProperty("ticks", "21")
			.setProperty("closest", "true");			
		// Bound to wc, with 19 ticks over 0.2 to 2.0, a step of 1.8 / 18 = 0.1. The given starting
		// value 1.99982 lies inside that range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderwh")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel")		
			.setProperty("variable", "wc")
			.setProperty("value", "1.99982")
			.setProperty("minimum", "0.2")
			.setProperty("maximum", "2.0")				
			.setProperty("format", "%l_wh%")
			.setProperty("ticks", "19")
			.setProperty("closest", "true")
			.setProperty("dragaction", "_model._method_for_Sliderwh_dragaction()");			
		// 15 ticks over 0.2 to 0.9 give a step of 0.7 / 14 = 0.05. The starting value 0.599952
		// sits beside the tick at 0.2 + 8 × 0.05 = 0.6.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderrho")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel")		
			.setProperty("variable", "rho1")
			.setProperty("value", "0.599952")
			.setProperty("minimum", "0.2")
			.setProperty("maximum", "0.9")				
			.setProperty("format", "%l_rho%")
			.setProperty("ticks", "15")
			.setProperty("closest", "true")
			.setProperty("dragaction", "_model._method_for_Sliderrho_dragaction()");			
		// A grid with 2 rows and 0 columns, so the four items added below fill two columns.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel")
			.setProperty("layout", "grid:2,0,0,0");
		// Each button only calls a model method. Its caption comes from a model label variable
		// through the %...% form.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel3")
			.setProperty("text", "%l_reset%")
			.setProperty("action", "_model._method_for_reset_action()");
		// The caption follows the label variable, so it changes whenever update() pushes a new
		// label.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel3")
			.setProperty("text", "%label%")
			.setProperty("enabled", "true")
			.setProperty("action", "_model._method_for_playpause_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel3")
			.setProperty("text", "%l_init%")
			.setProperty("action", "_model._method_for_initialize_action()");
		// The checkbox writes the show variable. Traceb and the four v and tau arrows use that
		// same variable as their visible setting.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Panel3")
			.setProperty("variable", "show")
			.setProperty("text", "show");
		// The centre region is a one-row grid, so DrawingPanel and PlottingPanel sit side by side
		// in the order they are added.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Frame")
			.setProperty("layout", "grid:1,0,0,0");
		// Autoscaling is off and the axes are bound to xmin, xmax, ymin and ymax, so the visible
		// window changes only when the model changes those fields. square keeps the same scale on
		// both axes.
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
			.setProperty("square", "true")
			.setProperty("showCoordinates", "true");
		// A light grey rectangle placed at zero, zero, with both sizes from model methods. It is
		// anchored through elementposition NORTH rather than at its centre.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "zero")
			.setProperty("y", "zero")
			.setProperty("sizex", "%_model._method_for_base_sizex()%")
			.setProperty("sizey", "%_model._method_for_base_sizey()%")
			.setProperty("enabled", "false")
			.setProperty("style", "RECTANGLE")
			.setProperty("elementposition", "NORTH")
			.setProperty("color", "lightGray")
			.setProperty("secondaryColor", "lightGray");
		// The main rectangle sits at xc, yc with size w by h and turns by cta. Its colour
		// 0,0,255,128 is blue at alpha 128 of 255, about half transparent, so shapes drawn in the
		// same area still show through.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "xc")
			.setProperty("y", "yc")
			.setProperty("sizex", "w")
			.setProperty("sizey", "h")
			.setProperty("enabled", "false")
			.setProperty("style", "RECTANGLE")
			.setProperty("angle", "cta")
			.setProperty("color", "0,0,255,128")
			.setProperty("secondaryColor", "0,0,255,128");
		// Traces the bx, by point only while _isPlaying is true, both when adding points and when
		// joining them. norepeat skips a point equal to the previous one. The trace is shown only
		// while show is set.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Traceb")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "bx")
			.setProperty("y", "by")
			.setProperty("maxpoints", "%_model._method_for_Traceb_maxpoints()%")
			.setProperty("active", "_isPlaying")
			.setProperty("norepeat", "true")
			.setProperty("connected", "_isPlaying")
			.setProperty("visible", "show")
			.setProperty("color", "darkGray")
			.setProperty("memory", "2")
			.setProperty("memorycolor", "cyan");
		// An arrow from xc, yc with no x part. Its model-given height is scaled by 0.1, so a sizey
		// of 20 draws an arrow 2 units long.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowmg")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "xc")
			.setProperty("y", "yc")
			.setProperty("sizex", "zero")
			.setProperty("sizey", "%_model._method_for_Arrowmg_sizey()%")
			.setProperty("scaley", "0.1")
			.setProperty("enabled", "false")
			.setProperty("color", "black")
			.setProperty("secondaryColor", "black")
			.setProperty("stroke", "stroke");
		// Same form as Arrowmg, but it starts at bx, by and is drawn in yellow.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowb")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "bx")
			.setProperty("y", "by")
			.setProperty("sizex", "zero")
			.setProperty("sizey", "%_model._method_for_Arrowb_sizey()%")
			.setProperty("scaley", "0.1")
			.setProperty("enabled", "false")
			.setProperty("color", "yellow")
			.setProperty("secondaryColor", "yellow")
			.setProperty("stroke", "stroke");
		// A dot of size2 marking the same xc, yc point as the rectangle.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particlec")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "xc")
			.setProperty("y", "yc")
			.setProperty("sizex", "size2")
			.setProperty("sizey", "size2")
			.setProperty("enabled", "false")
			.setProperty("color", "black")
			.setProperty("secondaryColor", "black");
		// A yellow dot at bx, by whose visibility a model method decides. Particle3 and Particle2
		// below work the same way, with their sizes also taken from methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particleb")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "bx")
			.setProperty("y", "by")
			.setProperty("sizex", "size2")
			.setProperty("sizey", "size2")
			.setProperty("visible", "%_model._method_for_Particleb_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "yellow")
			.setProperty("secondaryColor", "yellow");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle3")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "cx2")
			.setProperty("y", "cy2")
			.setProperty("sizex", "%_model._method_for_Particle3_sizex()%")
			.setProperty("sizey", "%_model._method_for_Particle3_sizey()%")
			.setProperty("visible", "%_model._method_for_Particle3_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "yellow")
			.setProperty("secondaryColor", "yellow");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "cx")
			.setProperty("y", "cy")
			.setProperty("sizex", "%_model._method_for_Particle2_sizex()%")
			.setProperty("sizey", "%_model._method_for_Particle2_sizey()%")
			.setProperty("visible", "%_model._method_for_Particle2_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red");
		// The four v and tau arrows take their position and both size parts from model methods.
		// The show checkbox shows or hides all four.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowv1")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "%_model._method_for_Arrowv1_x()%")
			.setProperty("y", "%_model._method_for_Arrowv1_y()%")
			.setProperty("sizex", "%_model._method_for_Arrowv1_sizex()%")
			.setProperty("sizey", "%_model._method_for_Arrowv1_sizey()%")
			.setProperty("visible", "show")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowv2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "%_model._method_for_Arrowv2_x()%")
			.setProperty("y", "%_model._method_for_Arrowv2_y()%")
			.setProperty("sizex", "%_model._method_for_Arrowv2_sizex()%")
			.setProperty("sizey", "%_model._method_for_Arrowv2_sizey()%")
			.setProperty("visible", "show")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowtau1")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "%_model._method_for_Arrowtau1_x()%")
			.setProperty("y", "%_model._method_for_Arrowtau1_y()%")
			.setProperty("sizex", "%_model._method_for_Arrowtau1_sizex()%")
			.setProperty("sizey", "%_model._method_for_Arrowtau1_sizey()%")
			.setProperty("visible", "show")
			.setProperty("enabled", "false")
			.setProperty("color", "green")
			.setProperty("secondaryColor", "green")
			.setProperty("stroke", "stroke");
		// Both tau arrows use the stroke variable for line width, as Arrowmg and Arrowb do.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowtau2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "DrawingPanel")
			.setProperty("x", "%_model._method_for_Arrowtau2_x()%")
			.setProperty("y", "%_model._method_for_Arrowtau2_y()%")
			.setProperty("sizex", "%_model._method_for_Arrowtau2_sizex()%")
			.setProperty("sizey", "%_model._method_for_Arrowtau2_sizey()%")
			.setProperty("visible", "show")
			.setProperty("enabled", "false")
			.setProperty("color", "green")
			.setProperty("secondaryColor", "green")
			.setProperty("stroke", "stroke");
		// Unlike DrawingPanel, this plot autoscales both axes, so its range follows the plotted
		// data. Its title comes from l_title.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Panel2")
			.setProperty("title", "%l_title%")
			.setProperty("axesType", "Cartesian1")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "true")
			.setProperty("visible", "true");
		// Plots omega against a value from the model and keeps at most npt points. Like Traceb, it
		// records and connects points only while the simulation plays.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "PlottingPanel")
			.setProperty("x", "%_model._method_for_Trace_x()%")
			.setProperty("y", "omega")
			.setProperty("maxpoints", "npt")
			.setProperty("active", "_isPlaying")
			.setProperty("norepeat", "true")
			.setProperty("connected", "_isPlaying")
			.setProperty("memory", "2")
			.setProperty("memorycolor", "cyan");
	}

}
