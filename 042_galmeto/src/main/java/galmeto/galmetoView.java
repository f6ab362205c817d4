/*
 * Builds the window of the moving-object simulation and keeps its widgets and the galmeto_2 model
 * fields in step by name. The constructor registers the simulation and model as targets, resets
 * the model, creates the widget tree, pushes the model's values into it, and then registers one
 * listener per editable variable. update() copies every model field (plus the play and pause
 * state) into the control, and read(String) copies one named control value back into the matching
 * model field. The two methods must use the same names as the widget properties in createControl,
 * or a binding silently stops working.
 */
package galmeto;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * galmetoView generates a View for the _model.
 */
class galmetoView extends EjsControl implements View { 

	/**
	 * Kept so update() can query isPlaying() and isPaused() for the "_isPlaying" and "_isPaused"
	 * values that several widgets use.
	 */
	private galmetoSimulation _simulation = null;
	/**
	 * The model whose public fields are read and written directly by update() and read(String).
	 */
	private galmeto_2 _model = null;


	public galmetoView(galmetoSimulation _simulation, String _name, Frame _vistaPadre) {

		// The parent constructor receives the simulation and the frame passed on from
		// galmetoSimulation; _name is the window name given by the applet, or null when there is
		// no parent frame.
		super(_simulation,_name,_vistaPadre);

		this._simulation = _simulation;
		// The model comes from the simulation, which must already hold it. galmetoSimulation
		// calls setModel before it builds this view.
		this._model =  (galmeto_2) _simulation.getModel();


		// Registering the targets under these exact names lets property strings such as
		// "_model._onExit()" and "_model._method_for_reset_action()" in createControl resolve to
		// these objects.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// The model is reset before any widget exists, so the first update() below shows its
		// starting values.
		_model.reset();

		initialize();

		// Simulation updates stay switched off while the widgets are built and first filled, and
		// are turned back on only after the first update().
		setUpdateSimulation(false);

		createControl();

		update();

		setUpdateSimulation(true);
	    // Each editable variable gets a listener whose action is apply with that same name;
	    // _isPlaying and _isPaused get none, so widgets never write them back.
	    addListener ("range", "apply(\"range\")");
	    addListener ("xmin", "apply(\"xmin\")");
	    addListener ("xmax", "apply(\"xmax\")");
	    addListener ("ymax", "apply(\"ymax\")");
	    addListener ("ymin", "apply(\"ymin\")");
	    addListener ("t", "apply(\"t\")");
	    addListener ("dt", "apply(\"dt\")");
	    addListener ("size", "apply(\"size\")");
	    addListener ("label", "apply(\"label\")");
	    addListener ("x", "apply(\"x\")");
	    addListener ("y", "apply(\"y\")");
	    addListener ("vx", "apply(\"vx\")");
	    addListener ("a", "apply(\"a\")");
	    addListener ("amax", "apply(\"amax\")");
	    addListener ("vmax", "apply(\"vmax\")");
	    addListener ("n", "apply(\"n\")");
	    addListener ("l_play", "apply(\"l_play\")");
	    addListener ("l_pause", "apply(\"l_pause\")");
	    addListener ("l_reset", "apply(\"l_reset\")");
	    addListener ("l_init", "apply(\"l_init\")");
	    addListener ("l_clear", "apply(\"l_clear\")");
	    addListener ("l_a", "apply(\"l_a\")");
	    addListener ("l_v", "apply(\"l_v\")");
	    addListener ("l_t", "apply(\"l_t\")");
	}

	/**
	 * Empty on purpose of this class as shown: values come back only through read(String), one
	 * name at a time.
	 */
	public void read() {}

	/**
	 * Independent if tests rather than else-if, but since the names are distinct at most one
	 * matches; an unknown name changes nothing.
	 */
	public void read(String name) {
		if ("range".equals(name)) { _model.range = getDouble("range"); }
		if ("xmin".equals(name)) { _model.xmin = getDouble("xmin"); }
		if ("xmax".equals(name)) { _model.xmax = getDouble("xmax"); }
		if ("ymax".equals(name)) { _model.ymax = getDouble("ymax"); }
		if ("ymin".equals(name)) { _model.ymin = getDouble("ymin"); }
		if ("t".equals(name)) { _model.t = getDouble("t"); }
		if ("dt".equals(name)) { _model.dt = getDouble("dt"); }
		if ("size".equals(name)) { _model.size = getDouble("size"); }
		if ("label".equals(name)) { _model.label = getString("label"); }
		if ("x".equals(name)) { _model.x = getDouble("x"); }
		if ("y".equals(name)) { _model.y = getDouble("y"); }
		if ("vx".equals(name)) { _model.vx = getDouble("vx"); }
		if ("a".equals(name)) { _model.a = getDouble("a"); }
		if ("amax".equals(name)) { _model.amax = getDouble("amax"); }
		if ("vmax".equals(name)) { _model.vmax = getDouble("vmax"); }
		// n is the only integer variable and is read with getInt, while the l_ labels and label
		// are strings and the rest are doubles.
		if ("n".equals(name)) { _model.n = getInt("n"); }
		if ("l_play".equals(name)) { _model.l_play = getString("l_play"); }
		if ("l_pause".equals(name)) { _model.l_pause = getString("l_pause"); }
		if ("l_reset".equals(name)) { _model.l_reset = getString("l_reset"); }
		if ("l_init".equals(name)) { _model.l_init = getString("l_init"); }
		if ("l_clear".equals(name)) { _model.l_clear = getString("l_clear"); }
		if ("l_a".equals(name)) { _model.l_a = getString("l_a"); }
		if ("l_v".equals(name)) { _model.l_v = getString("l_v"); }
		if ("l_t".equals(name)) { _model.l_t = getString("l_t"); }
	}

	/**
	 * Sends every model field to the control under its variable name, then lets the parent class
	 * refresh the widgets.
	 */
	public void update() {
		// These two flags drive the enabled state of the sliders and the reset, initialize and
		// clear buttons, and whether the traces draw connected lines.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymax", _model.ymax);
		setValue("ymin", _model.ymin);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("label", _model.label);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("a", _model.a);
		setValue("amax", _model.amax);
		setValue("vmax", _model.vmax);
		setValue("n", _model.n);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("l_clear", _model.l_clear);
		setValue("l_a", _model.l_a);
		setValue("l_v", _model.l_v);
		setValue("l_t", _model.l_t);
		// Called last so the parent refresh sees all the values set just above.
		super.update();
	}

	/**
	 * Declares the widget tree; each widget names its parent, so a parent must be added before its
	 * children.
	 */
	private void createControl() {

// A hidden 10 by 10 frame that is never made visible.
addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
  .setProperty("waitForReset","true")
  .setProperty("visible","false")
  .setProperty("size","10,10");
// The main window; closing it calls _model._onExit() and, with exit set to true, ends the program.
addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("exit","true")
  .setProperty("onExit","_model._onExit()")
  .setProperty("waitForReset","true")
  .setProperty("title","Frame")
  .setProperty("layout","border")
  .setProperty("visible","true")
  .setProperty("location","\"34,86\"")
  .setProperty("size","600,342");
// Bottom area stacking Panel2 (sliders and time bar) above Panel1 (buttons).
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","south")
  .setProperty("parent","Frame")
  .setProperty("layout","vbox");
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel")
  .setProperty("layout","grid:1,0,0,0");
// Changes acceleration a; the minimum comes from a model method while the maximum is bound to
// amax, and the slider can only be moved while paused.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidera")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","center")
  .setProperty("parent","Panel2")
  .setProperty("variable","a")
  .setProperty("minimum","%_model._method_for_Slidera_minimum()%")
  .setProperty("maximum","amax")
  .setProperty("format","%l_a%")
  .setProperty("ticks","11")
  .setProperty("closest","true")
  .setProperty("enabled","_isPaused");
// Same layout as the acceleration slider, for the velocity vx between the model-computed minimum
// and vmax.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderV")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","center")
  .setProperty("parent","Panel2")
  .setProperty("variable","vx")
  .setProperty("minimum","%_model._method_for_SliderV_minimum()%")
  .setProperty("maximum","vmax")
  .setProperty("format","%l_v%")
  .setProperty("ticks","11")
  .setProperty("closest","true")
  .setProperty("enabled","_isPaused");
// Shows t on a fixed scale from 0 to 20, so values of t above 20 fill the bar without growing it.
addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bart")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel2")
  .setProperty("variable","t")
  .setProperty("minimum","0.0")
  .setProperty("maximum","20")
  .setProperty("format","t=0.0");
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","south")
  .setProperty("parent","Panel")
  .setProperty("layout","grid:1,0,0,0");
// Reset, initialize and clear are enabled only while paused, so they cannot act in the middle of a
// run.
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel1")
  .setProperty("text","%l_reset%")
  .setProperty("enabled","_isPaused")
  .setProperty("action","_model._method_for_reset_action()");
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel1")
  .setProperty("text","%l_init%")
  .setProperty("enabled","_isPaused")
  .setProperty("action","_model._method_for_initialize_action()");
// Play is always enabled and its text is taken from label, so the model can change its caption
// between play and pause.
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel1")
  .setProperty("text","%label%")
  .setProperty("action","_model._method_for_play_action()");
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clear")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel1")
  .setProperty("text","%l_clear%")
  .setProperty("enabled","_isPaused")
  .setProperty("action","_model._method_for_clear_action()");
// Fixed axes from xmin to xmax and ymin to ymax, with autoscaling off so the object's motion is
// shown against a stable scene.
addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","north")
  .setProperty("parent","Frame")
  .setProperty("autoscaleX","false")
  .setProperty("autoscaleY","false")
  .setProperty("minimumX","xmin")
  .setProperty("maximumX","xmax")
  .setProperty("minimumY","ymin")
  .setProperty("maximumY","ymax")
  .setProperty("square","true")
  .setProperty("size","600,50");
// The picture is placed at the model position (x, y) and its size comes from two model methods.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","DrawingPanel")
  .setProperty("x","x")
  .setProperty("y","y")
  .setProperty("sizex","%_model._method_for_Image_sizex()%")
  .setProperty("sizey","%_model._method_for_Image_sizey()%")
  .setProperty("enabled","true")
  .setProperty("image","_examples/_data/tiger.gif");
// Drawn from (x, y) with width vx and height 0, so it is a horizontal arrow whose length and
// direction follow the velocity, pointing left when vx is negative.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","DrawingPanel")
  .setProperty("x","x")
  .setProperty("y","y")
  .setProperty("sizex","vx")
  .setProperty("sizey","0")
  .setProperty("enabled","true")
  .setProperty("color","red")
  .setProperty("secondaryColor","red");
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("position","center")
  .setProperty("parent","Frame")
  .setProperty("layout","grid:1,0,0,0");
// Autoscaled plot of position x against time t.
addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel3")
  .setProperty("title","x-t")
  .setProperty("autoscaleX","true")
  .setProperty("autoscaleY","true");
// Connected only while playing, so points added while paused are not joined to the line; memory n
// bounds how many points it keeps.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","PlottingPanel")
  .setProperty("x","t")
  .setProperty("y","x")
  .setProperty("norepeat","true")
  .setProperty("connected","_isPlaying")
  .setProperty("color","red")
  .setProperty("memory","n")
  .setProperty("drivenby","n");
addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelV")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","Panel3")
  .setProperty("title","v-t")
  .setProperty("autoscaleX","true")
  .setProperty("autoscaleY","true");
// Plots vx against t in the v-t panel with the same point limit n as the position trace.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2")
  .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  .setProperty("parent","PlottingPanelV")
  .setProperty("x","t")
  .setProperty("y","vx")
  .setProperty("norepeat","true")
  .setProperty("connected","_isPlaying")
  .setProperty("color","red")
  .setProperty("memory","n")
  .setProperty("drivenby","n");

} // end of createControl method
  
} // end of class
