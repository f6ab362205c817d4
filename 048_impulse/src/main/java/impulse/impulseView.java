/*
 * Connects the impulse_2 model to a Swing and drawing interface by name. The constructor resets
 * the model, builds the widget tree, pushes model values into it through update, and only then
 * registers a listener per variable. Afterwards update copies every model field and the
 * simulation's play and pause flags into the named view variables, and read(String) copies one
 * named view value back into the matching model field. Widget properties refer either to those
 * variable names or to %-wrapped calls on the "_model" target, so both sides must keep using the
 * same names.
 */
package impulse;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

@SuppressWarnings({ "unused", "serial" })
class impulseView extends EjsControl implements View {
	// Kept so update can publish the simulation's playing and paused state alongside the model
	// fields.
	private impulseSimulation _simulation = null;
	// Obtained by casting the simulation's model, so the constructor throws ClassCastException if
	// that model is not an impulse_2; read and update then access its fields directly.
	private impulse_2 _model = null;
	
	// Order matters here: the targets must exist before any widget property or action refers to
	// "_model" or "_simulation", and the model must hold its reset values before update copies
	// them into the new widgets.
	public impulseView (impulseSimulation _simulation, String _viewdata, Frame _frame) {
		super(_simulation,_viewdata,_frame);
		this._simulation = _simulation;
		this._model = (impulse_2)_simulation.getModel();
		// These names are what action strings such as "_model._onExit()" and the
		// %_model._method_for_...()% expressions resolve against.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model.reset(); 
		initialize(); 
		// Turned off while widgets are created and first filled with model values, and turned back
		// on once construction has pushed those values.
		setUpdateSimulation(false);
		try { 
			// When the jnlp.codebase property is absent, System.getProperty returns null and new
			// URL(null) throws, so the catch leaves the codebase unset.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); 
		} catch (Exception exc) { // Ignore if can not get the property nor set the base
		}
		createControl ();
		// First push of model values, so widgets bound to variables such as t, dp or showv start
		// from the model's reset state.
		update ();
		setUpdateSimulation(true);
		// Each listener's expression passes the same name it watches, matching the names tested in
		// read(String); a variable added to the model needs an entry here, in read and in update.
		addListener("range","apply(\"range\")"); 
		addListener("xmin","apply(\"xmin\")"); 
		addListener("xmax","apply(\"xmax\")"); 
		addListener("ymin","apply(\"ymin\")"); 
		addListener("ymax","apply(\"ymax\")"); 
		addListener("t","apply(\"t\")"); 
		addListener("dt","apply(\"dt\")"); 
		addListener("size","apply(\"size\")"); 
		addListener("zero","apply(\"zero\")"); 
		addListener("stroke","apply(\"stroke\")"); 
		addListener("cst","apply(\"cst\")"); 
		addListener("x","apply(\"x\")"); 
		addListener("y","apply(\"y\")"); 
		addListener("vx","apply(\"vx\")"); 
		addListener("vy","apply(\"vy\")"); 
		addListener("xs","apply(\"xs\")"); 
		addListener("ys","apply(\"ys\")"); 
		addListener("dvx","apply(\"dvx\")"); 
		addListener("dvy","apply(\"dvy\")"); 
		addListener("ctav","apply(\"ctav\")"); 
		addListener("ctaa","apply(\"ctaa\")"); 
		addListener("cta","apply(\"cta\")"); 
		addListener("dp","apply(\"dp\")"); 
		addListener("showv","apply(\"showv\")"); 
		addListener("showdv","apply(\"showdv\")"); 
		addListener("c2a","apply(\"c2a\")"); 
		addListener("ng","apply(\"ng\")"); 
		addListener("gx","apply(\"gx\")"); 
		addListener("gy","apply(\"gy\")"); 
		addListener("gdx","apply(\"gdx\")"); 
		addListener("gdy","apply(\"gdy\")"); 
		addListener("npt","apply(\"npt\")"); 
		addListener("l_play","apply(\"l_play\")"); 
		addListener("l_pause","apply(\"l_pause\")"); 
		addListener("l_reset","apply(\"l_reset\")"); 
		addListener("l_init","apply(\"l_init\")"); 
		addListener("label","apply(\"label\")"); 
		addListener("l_step","apply(\"l_step\")"); 
		addListener("l_fvangle","apply(\"l_fvangle\")"); 
		addListener("l_fv","apply(\"l_fv\")"); 
		addListener("l_fire","apply(\"l_fire\")"); 
		addListener("l_showv","apply(\"l_showv\")"); 
		addListener("l_showdv","apply(\"l_showdv\")"); 
		addListener("l_show","apply(\"l_show\")"); 
	} 
	
	// No bulk read is done; values come back from the view one variable at a time through
	// read(String).
	public void read () {
	} 
	
	// Every test runs, not else-if, but names are distinct, so a known name updates exactly one
	// field and an unknown name changes nothing.
	public void read (String _element) { 
		if ("range".equals(_element)) _model.range = getDouble("range"); 
		if ("xmin".equals(_element)) _model.xmin = getDouble("xmin"); 
		if ("xmax".equals(_element)) _model.xmax = getDouble("xmax"); 
		if ("ymin".equals(_element)) _model.ymin = getDouble("ymin"); 
		if ("ymax".equals(_element)) _model.ymax = getDouble("ymax"); 
		if ("t".equals(_element)) _model.t = getDouble("t"); 
		if ("dt".equals(_element)) _model.dt = getDouble("dt"); 
		if ("size".equals(_element)) _model.size = getDouble("size"); 
		if ("zero".equals(_element)) _model.zero = getDouble("zero"); 
		if ("stroke".equals(_element)) _model.stroke = getDouble("stroke"); 
		if ("cst".equals(_element)) _model.cst = getDouble("cst"); 
		if ("x".equals(_element)) _model.x = getDouble("x"); 
		if ("y".equals(_element)) _model.y = getDouble("y"); 
		if ("vx".equals(_element)) _model.vx = getDouble("vx"); 
		if ("vy".equals(_element)) _model.vy = getDouble("vy"); 
		if ("xs".equals(_element)) _model.xs = getDouble("xs"); 
		if ("ys".equals(_element)) _model.ys = getDouble("ys"); 
		if ("dvx".equals(_element)) _model.dvx = getDouble("dvx"); 
		if ("dvy".equals(_element)) _model.dvy = getDouble("dvy"); 
		if ("ctav".equals(_element)) _model.ctav = getDouble("ctav"); 
		if ("ctaa".equals(_element)) _model.ctaa = getDouble("ctaa"); 
		if ("cta".equals(_element)) _model.cta = getDouble("cta"); 
		if ("dp".equals(_element)) _model.dp = getDouble("dp"); 
		if ("showv".equals(_element)) _model.showv = getBoolean("showv"); 
		if ("showdv".equals(_element)) _model.showdv = getBoolean("showdv"); 
		if ("c2a".equals(_element)) _model.c2a = getDouble("c2a"); 
		// ng and npt are read as int, showv and showdv as boolean, and the l_ strings and label as
		// String; the getter type must match the model field's type.
		if ("ng".equals(_element)) _model.ng = getInt("ng"); 
		// The view array is copied into the model's existing array rather than replacing it, so
		// the model array keeps its length and identity.
		if ("gx".equals(_element)) {
			double[] _array = (double[])(getValue("gx").getObject());
			int i=0, _n = _array.length;
			// Copies only the shorter length: a 12-element view array into a 10-element model
			// array copies 10 values, while a 6-element one leaves model elements 6 to 9
			// unchanged.
			if (_n > _model.gx.length) _n = _model.gx.length;
			for (; i<_n; i++) _model.gx[i] = _array[i];
		} 
		if ("gy".equals(_element)) {
			double[] _array = (double[])(getValue("gy").getObject());
			int i=0, _n = _array.length;
			if (_n > _model.gy.length) _n = _model.gy.length;
			for (; i<_n; i++) _model.gy[i] = _array[i];
		} 
		if ("gdx".equals(_element)) _model.gdx = getDouble("gdx"); 
		if ("gdy".equals(_element)) _model.gdy = getDouble("gdy"); 
		if ("npt".equals(_element)) _model.npt = getInt("npt"); 
		if ("l_play".equals(_element)) _model.l_play = getString("l_play"); 
		if ("l_pause".equals(_element)) _model.l_pause = getString("l_pause"); 
		if ("l_reset".equals(_element)) _model.l_reset = getString("l_reset"); 
		if ("l_init".equals(_element)) _model.l_init = getString("l_init"); 
		if ("label".equals(_element)) _model.label = getString("label"); 
		if ("l_step".equals(_element)) _model.l_step = getString("l_step"); 
		if ("l_fvangle".equals(_element)) _model.l_fvangle = getString("l_fvangle"); 
		if ("l_fv".equals(_element)) _model.l_fv = getString("l_fv"); 
		if ("l_fire".equals(_element)) _model.l_fire = getString("l_fire"); 
		if ("l_showv".equals(_element)) _model.l_showv = getString("l_showv"); 
		if ("l_showdv".equals(_element)) _model.l_showdv = getString("l_showdv"); 
		if ("l_show".equals(_element)) _model.l_show = getString("l_show"); 
	}
	
	// The _isPlaying and _isPaused values are set first; the reset button's enabled property is
	// bound to _isPaused. super.update runs last, after all values are set.
	public void update() { 
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("range",_model.range); 
		setValue("xmin",_model.xmin); 
		setValue("xmax",_model.xmax); 
		setValue("ymin",_model.ymin); 
		setValue("ymax",_model.ymax); 
		setValue("t",_model.t); 
		setValue("dt",_model.dt); 
		setValue("size",_model.size); 
		setValue("zero",_model.zero); 
		setValue("stroke",_model.stroke); 
		setValue("cst",_model.cst); 
		setValue("x",_model.x); 
		setValue("y",_model.y); 
		setValue("vx",_model.vx); 
		setValue("vy",_model.vy); 
		setValue("xs",_model.xs); 
		setValue("ys",_model.ys); 
		setValue("dvx",_model.dvx); 
		setValue("dvy",_model.dvy); 
		setValue("ctav",_model.ctav); 
		setValue("ctaa",_model.ctaa); 
		setValue("cta",_model.cta); 
		setValue("dp",_model.dp); 
		setValue("showv",_model.showv); 
		setValue("showdv",_model.showdv); 
		setValue("c2a",_model.c2a); 
		setValue("ng",_model.ng); 
		setValue("gx",_model.gx); 
		setValue("gy",_model.gy); 
		setValue("gdx",_model.gdx); 
		setValue("gdy",_model.gdy); 
		setValue("npt",_model.npt); 
		setValue("l_play",_model.l_play); 
		setValue("l_pause",_model.l_pause); 
		setValue("l_reset",_model.l_reset); 
		setValue("l_init",_model.l_init); 
		setValue("label",_model.label); 
		setValue("l_step",_model.l_step); 
		setValue("l_fvangle",_model.l_fvangle); 
		setValue("l_fv",_model.l_fv); 
		setValue("l_fire",_model.l_fire); 
		setValue("l_showv",_model.l_showv); 
		setValue("l_showdv",_model.l_showdv); 
		setValue("l_show",_model.l_show); 
		super.update();
	} 
	
	// Builds the whole widget tree by name; every element that names a parent is added after that
	// parent, and the name "Frame" is also the one impulseApplet.init passes to captureWindow.
	private void createControl() {
		// Added with visible set to false and waitForReset set to true.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_") 
				.setProperty("waitForReset","true") 
				.setProperty("visible","false") 
				.setProperty("background","green") 
				.setProperty("size","100,100") 
				; // end of _TOP_SECRET_ properties
		// Closing this window exits and calls _model._onExit(), the same method impulseApplet.stop
		// calls. The location and size strings are quoted, so the text "79,55" and "415,495" is
		// passed as given.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("exit","true") 
				.setProperty("onExit","_model._onExit()") 
				.setProperty("waitForReset","true") 
				.setProperty("title","Frame") 
				.setProperty("layout","border") 
				.setProperty("visible","true") 
				.setProperty("location","\"79,55\"") 
				.setProperty("size","\"415,495\"") 
				; // end of Frame properties
		// Autoscaling is off, so the visible range comes only from the four model methods; square
		// keeps one unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("position","center") 
				.setProperty("parent","Frame") 
				.setProperty("autoscaleX","false") 
				.setProperty("autoscaleY","false") 
				.setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%") 
				.setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%") 
				.setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%") 
				.setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%") 
				.setProperty("x","mx") 
				.setProperty("y","my") 
				.setProperty("square","true") 
				; // end of DrawingPanel properties
		// Draws ng vertical grid lines: x comes from the gx array and sizex is the zero variable,
		// so each segment has only a vertical extent; enabled is false, so users cannot drag them.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","gridx") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("elementnumber","ng") 
				.setProperty("x","gx") 
				.setProperty("y","%_model._method_for_gridx_y()%") 
				.setProperty("sizex","zero") 
				.setProperty("sizey","%_model._method_for_gridx_sizey()%") 
				.setProperty("enabled","false") 
				.setProperty("style","SEGMENT") 
				.setProperty("color","lightGray") 
				.setProperty("secondaryColor","lightGray") 
				; // end of gridx properties
		// Mirror of gridx: y comes from gy and sizey is zero, giving ng horizontal segments.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","gridy") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("elementnumber","ng") 
				.setProperty("x","%_model._method_for_gridy_x()%") 
				.setProperty("y","gy") 
				.setProperty("sizex","%_model._method_for_gridy_sizex()%") 
				.setProperty("sizey","zero") 
				.setProperty("enabled","false") 
				.setProperty("style","SEGMENT") 
				.setProperty("color","lightGray") 
				.setProperty("secondaryColor","lightGray") 
				; // end of gridy properties
		// Drawn at the model's x and y with width and height both taken from size, and not
		// draggable.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizex","size") 
				.setProperty("sizey","size") 
				.setProperty("enabled","false") 
				.setProperty("color","lightGray") 
				.setProperty("secondaryColor","gray") 
				; // end of Particle properties
		// Connects successive particle positions and keeps at most npt points; norepeat is set to
		// true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("maxpoints","npt") 
				.setProperty("norepeat","true") 
				.setProperty("connected","true") 
				.setProperty("color","green") 
				; // end of Trace properties
		// The arrow's position cannot be dragged (enabled is false), but its secondary handle can
		// (enabledSecondary is true), and pressing, dragging and the action each call a model
		// method. Its components are dvx and dvy, it shows only while showdv is true, and
		// "0,0,255,128" is blue with alpha 128, half-transparent.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","impulse") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("x","%_model._method_for_impulse_x()%") 
				.setProperty("y","%_model._method_for_impulse_y()%") 
				.setProperty("sizex","dvx") 
				.setProperty("sizey","dvy") 
				.setProperty("visible","showdv") 
				.setProperty("enabled","false") 
				.setProperty("enabledSecondary","true") 
				.setProperty("pressaction","_model._method_for_impulse_pressaction()") 
				.setProperty("dragaction","_model._method_for_impulse_dragaction()") 
				.setProperty("action","_model._method_for_impulse_action()") 
				.setProperty("color","0,0,255,128") 
				.setProperty("secondaryColor","0,0,255,128") 
				.setProperty("stroke","stroke") 
				; // end of impulse properties
		// Starts at the particle position with components vx and vy, and shows only while showv is
		// true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","DrawingPanel") 
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizex","vx") 
				.setProperty("sizey","vy") 
				.setProperty("visible","showv") 
				.setProperty("enabled","false") 
				.setProperty("color","red") 
				.setProperty("secondaryColor","red") 
				; // end of Arrow properties
		// Sits below the drawing panel and stacks the button row (Panel) above the slider row
		// (Panel3).
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("position","south") 
				.setProperty("parent","Frame") 
				.setProperty("layout","vbox") 
				; // end of Panel2 properties
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("position","center") 
				.setProperty("parent","Panel2") 
				.setProperty("layout","hbox") 
				; // end of Panel properties
		// Shows t on a fixed 0 to 1800 scale, so larger t values exceed the bar's range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bart") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel") 
				.setProperty("variable","t") 
				.setProperty("minimum","0.0") 
				.setProperty("maximum","1800") 
				.setProperty("format","t=0.00 s") 
				; // end of Bart properties
		// Clickable only while _isPaused is true, a value update refreshes from the simulation on
		// every call; the text comes from the l_reset variable.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel") 
				.setProperty("text","%l_reset%") 
				.setProperty("enabled","_isPaused") 
				.setProperty("action","_model._method_for_reset_action()") 
				; // end of reset properties
		// Always enabled, and its text is taken from the label variable rather than a fixed
		// string.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel") 
				.setProperty("text","%label%") 
				.setProperty("enabled","true") 
				.setProperty("action","_model._method_for_playpause_action()") 
				; // end of playpause properties
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel") 
				.setProperty("layout","hbox") 
				; // end of Panel5 properties
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel5") 
				.setProperty("text","%l_show%") 
				; // end of Label properties
		// The two boxes write showdv and showv, the same booleans that control the impulse arrow's
		// and the velocity arrow's visibility.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBox") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel5") 
				.setProperty("variable","showdv") 
				.setProperty("text","%l_showdv%") 
				; // end of CheckBox properties
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshow") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel5") 
				.setProperty("variable","showv") 
				.setProperty("text","%l_showv%") 
				; // end of CheckBoxshow properties
		// The grid layout string puts the sliders side by side in one row.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel2") 
				.setProperty("layout","grid:1,0,0,0") 
				; // end of Panel3 properties
		// Edits dp within bounds computed by the model, shown with the l_fv format string.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderFV") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel3") 
				.setProperty("variable","dp") 
				.setProperty("minimum","%_model._method_for_SliderFV_minimum()%") 
				.setProperty("maximum","%_model._method_for_SliderFV_maximum()%") 
				.setProperty("format","%l_fv%") 
				; // end of SliderFV properties
		// Edits the angle cta from 0 to 360; with 9 ticks that include both ends, tick marks fall
		// 45 degrees apart.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderFVangle") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
				.setProperty("parent","Panel3") 
				.setProperty("variable","cta") 
				.setProperty("minimum","0.0") 
				.setProperty("maximum","360.") 
				.setProperty("format","%l_fvangle%") 
				.setProperty("ticks","9") 
				.setProperty("closest","true") 
				; // end of SliderFVangle properties
} }
