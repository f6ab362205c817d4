/*
 * Builds the Swing and drawing interface for the selberel_2 model and keeps the two in step by
 * variable name. The constructor resets the model, builds every widget in createControl, pushes
 * model values in through update and then registers the listener list. update copies each model
 * field into the control by name, while read(String) copies one named value back into its model
 * field. Widget properties refer to those names, to the _isPlaying and _isPaused flags, or to
 * _model and _simulation methods. A variable must therefore be spelled the same in the listener
 * list, in read, in update and in any property that uses it.
 */
package selberel;

class selberelView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
	/**
	 * Kept so update can report the play and pause state; it is set once in the constructor.
	 */
	private selberelSimulation _simulation = null;
	/**
	 * The same model the simulation holds, cast to selberel_2 so its fields can be read and
	 * written directly.
	 */
	private selberel_2         _model      = null;

	/**
	 * Order matters here: targets are registered before any widget whose action names _model or
	 * _simulation, the model is reset and initialize is called before widgets bind to its values,
	 * and listeners are added only after the first update.
	 */
	public selberelView(selberelSimulation _simulation, String _name, java.awt.Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (selberel_2) _simulation.getModel();
		// Registering these names lets action strings such as "_model._method_for_reset_action()"
		// and "_model._onExit()" resolve to these two objects.
		addTarget("_simulation", _simulation);
		addTarget("_model",      _model);
		_model.reset();
		initialize();
		// Prevents updating during the construction process
		setUpdateSimulation(false);
		createControl();
		// Fills the freshly created widgets with the model's current values while updates to the
		// simulation are still switched off.
		update();
		setUpdateSimulation(true);
		// Register which properties to listen to changes
		addListener("range",      "apply(\"range\")");
		addListener("xmin",       "apply(\"xmin\")");
		addListener("xmax",       "apply(\"xmax\")");
		addListener("ymin",       "apply(\"ymin\")");
		addListener("ymax",       "apply(\"ymax\")");
		addListener("t",          "apply(\"t\")");
		addListener("dt",         "apply(\"dt\")");
		addListener("size",       "apply(\"size\")");
		addListener("size2",      "apply(\"size2\")");
		addListener("stroke",     "apply(\"stroke\")");
		addListener("npt",        "apply(\"npt\")");
		addListener("x",          "apply(\"x\")");
		addListener("y",          "apply(\"y\")");
		addListener("vx",         "apply(\"vx\")");
		addListener("vy",         "apply(\"vy\")");
		addListener("k",          "apply(\"k\")");
		addListener("m",          "apply(\"m\")");
		addListener("g",          "apply(\"g\")");
		addListener("l_play",     "apply(\"l_play\")");
		addListener("l_pause",    "apply(\"l_pause\")");
		addListener("l_reset",    "apply(\"l_reset\")");
		addListener("l_init",     "apply(\"l_init\")");
		addListener("label",      "apply(\"label\")");
		addListener("l_step",     "apply(\"l_step\")");
		addListener("l_springL0", "apply(\"l_springL0\")");
		addListener("l_springL",  "apply(\"l_springL\")");
		addListener("y0",         "apply(\"y0\")");
		addListener("y1",         "apply(\"y1\")");
		addListener("y2",         "apply(\"y2\")");
		addListener("dy",         "apply(\"dy\")");
		addListener("slope",      "apply(\"slope\")");
		addListener("L",          "apply(\"L\")");
		addListener("r",          "apply(\"r\")");
		addListener("c",          "apply(\"c\")");
		addListener("f",          "apply(\"f\")");
		addListener("ax",         "apply(\"ax\")");
		addListener("ay",         "apply(\"ay\")");
	}

	/**
	 * Left empty: values come back one at a time through read(String), never as a full sweep of
	 * the control.
	 */
	public void read() {}

	/**
	 * Each test stands alone with no else, so only the matching field is written and an unknown
	 * name changes nothing. The getter must match the field's type: getInt for npt, getString for
	 * the label texts and getDouble for all the rest.
	 */
	public void read(String _element) {
		if ("range".equals(_element))      _model.range = getDouble("range");
		if ("xmin".equals(_element))       _model.xmin = getDouble("xmin");
		if ("xmax".equals(_element))       _model.xmax = getDouble("xmax");
		if ("ymin".equals(_element))       _model.ymin = getDouble("ymin");
		if ("ymax".equals(_element))       _model.ymax = getDouble("ymax");
		if ("t".equals(_element))          _model.t = getDouble("t");
		if ("dt".equals(_element))         _model.dt = getDouble("dt");
		if ("size".equals(_element))       _model.size = getDouble("size");
		if ("size2".equals(_element))      _model.size2 = getDouble("size2");
		if ("stroke".equals(_element))     _model.stroke = getDouble("stroke");
		// The only integer here; it is also the maxpoints bound of the Tracexv trace, so changing
		// it changes how many points the x-vx plot keeps.
		if ("npt".equals(_element))        _model.npt = getInt("npt");
		if ("x".equals(_element))          _model.x = getDouble("x");
		if ("y".equals(_element))          _model.y = getDouble("y");
		if ("vx".equals(_element))         _model.vx = getDouble("vx");
		if ("vy".equals(_element))         _model.vy = getDouble("vy");
		if ("k".equals(_element))          _model.k = getDouble("k");
		if ("m".equals(_element))          _model.m = getDouble("m");
		if ("g".equals(_element))          _model.g = getDouble("g");
		// Button and slider captions are read back as strings; they reach the widgets through
		// percent-wrapped text and format properties.
		if ("l_play".equals(_element))     _model.l_play = getString("l_play");
		if ("l_pause".equals(_element))    _model.l_pause = getString("l_pause");
		if ("l_reset".equals(_element))    _model.l_reset = getString("l_reset");
		if ("l_init".equals(_element))     _model.l_init = getString("l_init");
		if ("label".equals(_element))      _model.label = getString("label");
		if ("l_step".equals(_element))     _model.l_step = getString("l_step");
		if ("l_springL0".equals(_element)) _model.l_springL0 = getString("l_springL0");
		if ("l_springL".equals(_element))  _model.l_springL = getString("l_springL");
		if ("y0".equals(_element))         _model.y0 = getDouble("y0");
		if ("y1".equals(_element))         _model.y1 = getDouble("y1");
		if ("y2".equals(_element))         _model.y2 = getDouble("y2");
		if ("dy".equals(_element))         _model.dy = getDouble("dy");
		if ("slope".equals(_element))      _model.slope = getDouble("slope");
		if ("L".equals(_element))          _model.L = getDouble("L");
		if ("r".equals(_element))          _model.r = getDouble("r");
		if ("c".equals(_element))          _model.c = getDouble("c");
		if ("f".equals(_element))          _model.f = getDouble("f");
		if ("ax".equals(_element))         _model.ax = getDouble("ax");
		if ("ay".equals(_element))         _model.ay = getDouble("ay");
	}

	/**
	 * Copies the play and pause state, then every model field, into the control under the same
	 * names, and only then calls super.update so widgets redraw from the new values. The two flags
	 * are set only here; they drive the enabled state of the reset and initialize buttons and of
	 * the trace.
	 */
	public void update() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused",  _simulation.isPaused());
		setValue("range",      _model.range);
		setValue("xmin",       _model.xmin);
		setValue("xmax",       _model.xmax);
		setValue("ymin",       _model.ymin);
		setValue("ymax",       _model.ymax);
		setValue("t",          _model.t);
		setValue("dt",         _model.dt);
		setValue("size",       _model.size);
		setValue("size2",      _model.size2);
		setValue("stroke",     _model.stroke);
		setValue("npt",        _model.npt);
		setValue("x",          _model.x);
		setValue("y",          _model.y);
		setValue("vx",         _model.vx);
		setValue("vy",         _model.vy);
		setValue("k",          _model.k);
		setValue("m",          _model.m);
		setValue("g",          _model.g);
		setValue("l_play",     _model.l_play);
		setValue("l_pause",    _model.l_pause);
		setValue("l_reset",    _model.l_reset);
		setValue("l_init",     _model.l_init);
		setValue("label",      _model.label);
		setValue("l_step",     _model.l_step);
		setValue("l_springL0", _model.l_springL0);
		setValue("l_springL",  _model.l_springL);
		setValue("y0",         _model.y0);
		setValue("y1",         _model.y1);
		setValue("y2",         _model.y2);
		setValue("dy",         _model.dy);
		setValue("slope",      _model.slope);
		setValue("L",          _model.L);
		setValue("r",          _model.r);
		setValue("c",          _model.c);
		setValue("f",          _model.f);
		setValue("ax",         _model.ax);
		setValue("ay",         _model.ay);
		super.update();
	}

	/**
	 * Adds every element under a unique name. Every element after the first two names a parent
	 * that appears earlier in this sequence, so keep new elements after their parents. Plain
	 * values such as xmin bind to a variable. Values in percent signs, such as %label%, take a
	 * variable's text or a _model method's result, unlike a literal such as the "F" of TextF.
	 * Escaped quotes mark fixed constants.
	 */
	private void createControl() {
		// A hidden 10 by 10 frame that no element below uses as its parent; it is built before the
		// main Frame.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
             .setProperty("waitForReset","true")
             .setProperty("visible","false")
             .setProperty("size","10,10")
        ;
		// The main window, whose name "Frame" matches the name the applet passes to captureWindow;
		// closing it calls _model._onExit(). The quoted location and size are fixed pixel values,
		// 48,7 and 602 by 342.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("exit","true")
             .setProperty("onExit","_model._onExit()")
             .setProperty("waitForReset","true")
             .setProperty("title","Frame")
             .setProperty("layout","border")
             .setProperty("visible","true")
             .setProperty("location","\"48,7\"")
             .setProperty("size","\"602,342\"")
        ;
		// Bottom strip laid out as a horizontal box, holding the three buttons, two sliders and
		// the bar in the order they are added.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","south")
             .setProperty("parent","Frame")
             .setProperty("layout","hbox")
        ;
		// Reset and initialize are enabled only while the simulation reports paused through
		// _isPaused; their captions come from l_reset and l_init.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel")
             .setProperty("text","%l_reset%")
             .setProperty("enabled","_isPaused")
             .setProperty("action","_model._method_for_reset_action()")
        ;
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel")
             .setProperty("text","%l_init%")
             .setProperty("enabled","_isPaused")
             .setProperty("action","_model._method_for_initialize_action()")
        ;
		// Always enabled; a single button serves both play and pause, its text taken from label
		// and its behaviour left to the model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel")
             .setProperty("text","%label%")
             .setProperty("enabled","true")
             .setProperty("action","_model._method_for_playpause_action()")
        ;
		// Edits g between 0 and 10; the format g=0.0 shows one decimal, so 9.81 is displayed as
		// g=9.8.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderg")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel")
             .setProperty("variable","g")
             .setProperty("minimum","0.0")
             .setProperty("maximum","10.0")
             .setProperty("format","g=0.0")
        ;
		// Edits L from 0 up to the current value of range, so raising range widens the slider;
		// each drag also calls the model's drag method, and the caption comes from l_springL0.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderL0")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","west")
             .setProperty("parent","Panel")
             .setProperty("variable","L")
             .setProperty("minimum","0.0")
             .setProperty("maximum","range")
             .setProperty("format","%l_springL0%")
             .setProperty("orientation","HORIZONTAL")
             .setProperty("dragaction","_model._method_for_SliderL0_dragaction()")
        ;
		// Shows r on the same 0-to-range scale as the L slider, so the two can be compared
		// directly; its caption comes from l_springL.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bar")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel")
             .setProperty("variable","r")
             .setProperty("minimum","0.0")
             .setProperty("maximum","range")
             .setProperty("format","%l_springL%")
        ;
		// grid:1,0,0,0 means one row, any number of columns and no gaps, so its two children,
		// DrawingPanel and PlottingPanel, sit side by side at equal widths.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","Frame")
             .setProperty("layout","grid:1,0,0,0")
        ;
		// Fixed axes from xmin to xmax and from ymin to ymax instead of autoscaling; square keeps
		// one unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","Panel2")
             .setProperty("autoscaleX","false")
             .setProperty("autoscaleY","false")
             .setProperty("minimumX","xmin")
             .setProperty("maximumX","xmax")
             .setProperty("minimumY","ymin")
             .setProperty("maximumY","ymax")
             .setProperty("square","true")
        ;
		// A segment starting at the left edge xmin and height y1, with its width from
		// _method_for_wire_sizex() and its rise dy; it has press, drag and plain action handlers.
		// Colour 0,0,0,128 is black at alpha 128 of 255, about half transparent.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","wire")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","xmin")
             .setProperty("y","y1")
             .setProperty("sizex","%_model._method_for_wire_sizex()%")
             .setProperty("sizey","dy")
             .setProperty("enabled","true")
             .setProperty("enabledSecondary","true")
             .setProperty("pressaction","_model._method_for_wire_pressaction()")
             .setProperty("dragaction","_model._method_for_wire_dragaction()")
             .setProperty("action","_model._method_for_wire_action()")
             .setProperty("style","SEGMENT")
             .setProperty("color","0,0,0,128")
             .setProperty("secondaryColor","0,0,0,128")
             .setProperty("stroke","%_model._method_for_wire_stroke()%")
        ;
		// Anchored at (zero, y0); its horizontal extent is the same x that positions Particle, its
		// vertical extent comes from a model method, and enabled false keeps it from responding to
		// the mouse.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","zero")
             .setProperty("y","y0")
             .setProperty("sizex","x")
             .setProperty("sizey","%_model._method_for_Spring_sizey()%")
             .setProperty("enabled","false")
             .setProperty("radius","size2")
             .setProperty("stroke","stroke")
        ;
		// Drawn at (x, y) with width and height both equal to size; it is the element the user
		// drags, and each drag calls _method_for_Particle_dragaction() in the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","x")
             .setProperty("y","y")
             .setProperty("sizex","size")
             .setProperty("sizey","size")
             .setProperty("enabled","true")
             .setProperty("dragaction","_model._method_for_Particle_dragaction()")
             .setProperty("color","gray")
        ;
		// Starts at the particle's position (x, y) with components ax and ay, each scaled by a
		// factor from a model method, and does not respond to the mouse; ArrowV below uses vx and
		// vy with no scale.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","x")
             .setProperty("y","y")
             .setProperty("sizex","ax")
             .setProperty("sizey","ay")
             .setProperty("scalex","%_model._method_for_ArrowF_scalex()%")
             .setProperty("scaley","%_model._method_for_ArrowF_scaley()%")
             .setProperty("enabled","false")
             .setProperty("color","blue")
             .setProperty("secondaryColor","blue")
             .setProperty("stroke","stroke")
        ;
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","x")
             .setProperty("y","y")
             .setProperty("sizex","vx")
             .setProperty("sizey","vy")
             .setProperty("enabled","false")
             .setProperty("color","red")
             .setProperty("secondaryColor","red")
             .setProperty("stroke","stroke")
        ;
		// Position and visibility come from three model methods evaluated on each update; the text
		// itself is the literal F.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextF")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","DrawingPanel")
             .setProperty("x","%_model._method_for_TextF_x()%")
             .setProperty("y","%_model._method_for_TextF_y()%")
             .setProperty("visible","%_model._method_for_TextF_visible()%")
             .setProperty("enabled","false")
             .setProperty("text","F")
             .setProperty("color","blue")
        ;
		// Autoscales both axes, so the plot range follows the traced data; the axis titles name x
		// and vx.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","Panel2")
             .setProperty("title","V-x")
             .setProperty("titleX","x")
             .setProperty("titleY","vx")
             .setProperty("autoscaleX","true")
             .setProperty("autoscaleY","true")
        ;
		// Adds the point (x, vx) and keeps at most npt points. active and connected both follow
		// _isPlaying, so points are added and joined only while playing, and norepeat keeps
		// repeated points out.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracexv")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","PlottingPanel")
             .setProperty("x","x")
             .setProperty("y","vx")
             .setProperty("maxpoints","npt")
             .setProperty("active","_isPlaying")
             .setProperty("norepeat","true")
             .setProperty("connected","_isPlaying")
        ;
	}
} // End of selberelView class
