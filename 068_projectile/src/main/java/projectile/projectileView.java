/*
 * Binds the projectile model's public fields to a Swing control built from class and instance
 * names, and keeps the two sides in step. The constructor registers the simulation and model as
 * targets, resets the model, builds the widgets, fills them with update(), and then adds one
 * listener per variable. read(String) copies one named widget value back into its model field,
 * while update() pushes every field outward along with the play and pause flags. Widget properties
 * refer to model variables and model methods by string, so renaming a model field means changing
 * the same name in read, update, the listener list and createControl.
 */
package projectile;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class projectileView extends EjsControl implements View {
	/**
	 * These are held as the concrete types so read and update can reach model fields directly.
	 * _model is taken from the simulation rather than passed in.
	 */
	private projectileSimulation _simulation=null;
	private projectile_2 _model=null;

	public projectileView(projectileSimulation _simulation, String _name, Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation=_simulation;
		this._model=(projectile_2)_simulation.getModel();
		// Action strings in createControl, such as "_model._onExit()", start with these two
		// registered target names. Both are registered before createControl() runs.
		addTarget("_simulation",_simulation); 
		addTarget("_model",_model);
		// The model is reset before any widget exists, so the first update() sends the values left
		// by reset().
		_model.reset();
		initialize();
		// Simulation updating is off while the widgets are built and first filled. It is switched
		// back on after update(), and only then are the listeners attached.
		setUpdateSimulation(false);
		try {
			// If the jnlp.codebase system property is unset, getProperty returns null and the URL
			// constructor throws. The empty catch swallows that, so the user codebase is simply
			// left unset.
			setUserCodebase(new URL( System.getProperty("jnlp.codebase")));
		} catch (java.lang.Exception exc) { /* ignored */	}

		createControl();
		update();
		setUpdateSimulation(true);
		// Each name registered here has a matching branch in read(String) and a matching setValue
		// call in update().
		addListener("range","apply(\"range\")"); 
		addListener("xmin","apply(\"xmin\")"); 
		addListener("xmax","apply(\"xmax\")"); 
		addListener("ymin","apply(\"ymin\")"); 
		addListener("ymax","apply(\"ymax\")"); 
		addListener("t","apply(\"t\")"); 
		addListener("dt","apply(\"dt\")"); 
		addListener("size","apply(\"size\")"); 
		addListener("x0","apply(\"x0\")"); 
		addListener("y0","apply(\"y0\")"); 
		addListener("x","apply(\"x\")"); 
		addListener("y","apply(\"y\")"); 
		addListener("v","apply(\"v\")"); 
		addListener("cta","apply(\"cta\")"); 
		addListener("vx","apply(\"vx\")"); 
		addListener("vy","apply(\"vy\")"); 
		addListener("g","apply(\"g\")"); 
		addListener("npt","apply(\"npt\")"); 
		addListener("b","apply(\"b\")"); 
		addListener("l_msg","apply(\"l_msg\")"); 
		addListener("l_t","apply(\"l_t\")"); 
		addListener("l_play","apply(\"l_play\")"); 
		addListener("l_pause","apply(\"l_pause\")"); 
		addListener("l_reset","apply(\"l_reset\")"); 
		addListener("l_init","apply(\"l_init\")"); 
		addListener("label","apply(\"label\")"); 
		addListener("l_step","apply(\"l_step\")");
	}
	
	/**
	 * This no-argument read() does nothing, so model fields are copied from the control only one
	 * name at a time through read(String).
	 */
	public void read() {}
	
	/**
	 * Compares _e against each variable name with equals, so a null or unknown name matches no
	 * branch and leaves the model unchanged. npt goes through getInt, the l_ texts and label
	 * through getString, and every other name through getDouble.
	 */
	public  void read(String _e){
		if("range".equals(_e)) _model.range= getDouble("range");
		if("xmin".equals(_e)) _model.xmin= getDouble("xmin");
		if("xmax".equals(_e)) _model.xmax= getDouble("xmax");
		if("ymin".equals(_e)) _model.ymin= getDouble("ymin");
		if("ymax".equals(_e)) _model.ymax= getDouble("ymax");
		if("t".equals(_e)) _model.t= getDouble("t");
		if("dt".equals(_e)) _model.dt= getDouble("dt");
		if("size".equals(_e)) _model.size= getDouble("size");
		if("x0".equals(_e)) _model.x0= getDouble("x0");
		if("y0".equals(_e)) _model.y0= getDouble("y0");
		if("x".equals(_e)) _model.x= getDouble("x");
		if("y".equals(_e)) _model.y= getDouble("y");
		if("v".equals(_e)) _model.v= getDouble("v");
		if("cta".equals(_e)) _model.cta= getDouble("cta");
		if("vx".equals(_e)) _model.vx= getDouble("vx");
		if("vy".equals(_e)) _model.vy= getDouble("vy");
		if("g".equals(_e)) _model.g= getDouble("g");
		if("npt".equals(_e)) _model.npt= getInt("npt");
		if("b".equals(_e)) _model.b= getDouble("b");
		if("l_msg".equals(_e)) _model.l_msg= getString("l_msg");
		if("l_t".equals(_e)) _model.l_t= getString("l_t");
		if("l_play".equals(_e)) _model.l_play= getString("l_play");
		if("l_pause".equals(_e)) _model.l_pause= getString("l_pause");
		if("l_reset".equals(_e)) _model.l_reset= getString("l_reset");
		if("l_init".equals(_e)) _model.l_init= getString("l_init");
		if("label".equals(_e)) _model.label= getString("label");
		if("l_step".equals(_e)) _model.l_step= getString("l_step");
	}
	
	/**
	 * The _isPlaying and _isPaused values set here feed widget properties in createControl. The
	 * reset and initialize buttons follow _isPaused, and the trace's connected flag follows
	 * _isPlaying. super.update() runs last, after all the values above are set.
	 */
	public  void update(){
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
		setValue("x0",_model.x0);
		setValue("y0",_model.y0);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("v",_model.v);
		setValue("cta",_model.cta);
		setValue("vx",_model.vx);
		setValue("vy",_model.vy);
		setValue("g",_model.g);
		setValue("npt",_model.npt);
		setValue("b",_model.b);
		setValue("l_msg",_model.l_msg);
		setValue("l_t",_model.l_t);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		super.update();
	}

	/**
	 * Builds each widget from a class name and an instance name, with properties chained on the
	 * returned element. A parent property nests an element under an earlier name, and each parent
	 * here is added before its children. Values such as xmin or v match model names that update()
	 * publishes.
	 */
	private void createControl(){
		// An invisible 100 by 100 frame with its own name, added ahead of the visible Frame.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// Closing this window calls _model._onExit(), the same model method the applet's stop()
		// calls.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", "Frame")
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("location", "\"47,23\"")
				.setProperty("size", "\"558,334\"");
		// Lays the controls out in a horizontal row at the south of Frame, below the drawing panel
		// placed at its center.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "Frame")
				.setProperty("layout", "hbox");
		// The bar takes its value from a model method rather than from a field, and shows it with
		// the cta=0.0 format on a 0 to 90 scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bar").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("variable", "%_model._method_for_Bar_variable()%")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "90")
				.setProperty("format", "cta=0.0");
		// Reset and initialize share the _isPaused enabling, so both follow the paused flag that
		// update() sets.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%l_reset%")
				.setProperty("enabled", "_isPaused")
				.setProperty("action", "_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%l_init%")
				.setProperty("enabled", "_isPaused")
				.setProperty("action", "_model._method_for_initialize_action()");
		// The caption is bound to the model's label field, and the button stays enabled in every
		// state.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", "%label%")
				.setProperty("enabled", "true")
				.setProperty("action", "_model._method_for_playpause_action()");
		// Speed slider for v, running from 0 to a maximum the model computes. Its 21 ticks divide
		// the range into 20 equal steps, so a maximum of 40 gives ticks 2 apart.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderV").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("variable", "v")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "%_model._method_for_SliderV_maximum()%")
				.setProperty("format", "v=0.0")
				.setProperty("ticks", "21")
				.setProperty("closest", "true");
		// The 11 ticks on 0.0 to 1.0 fall 0.1 apart, within the two-decimal format. A model method
		// decides whether this slider is enabled.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("variable", "b")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "1.0")
				.setProperty("format", "b=0.00")
				.setProperty("ticks", "11")
				.setProperty("closest", "true")
				.setProperty("enabled", "%_model._method_for_Slider_enabled()%");
		// Autoscaling is off, so the axis limits come from the model's xmin, xmax, ymin and ymax.
		// square keeps one unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Frame")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "xmin")
				.setProperty("maximumX", "xmax")
				.setProperty("minimumY", "ymin")
				.setProperty("maximumY", "ymax")
				.setProperty("square", "true");
		// Anchored at (xmin, ymax), which is the top-left corner of the axis range, with
		// NORTH_WEST placement.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "xmin")
				.setProperty("y", "ymax")
				.setProperty("enabled", "false")
				.setProperty("text", "%l_msg%")
				.setProperty("elementposition", "NORTH_WEST");
		// The arrow starts at (x, y) and spans (vx, vy), so it shows the velocity from the
		// particle's position. Dragging it calls a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("sizex", "vx")
				.setProperty("sizey", "vy")
				.setProperty("sizez", "0.1")
				.setProperty("enabled", "true")
				.setProperty("dragaction", "_model._method_for_ArrowV_dragaction()")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red");
		// Drawn at the same (x, y) as the arrow, with width and height both taken from size.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("sizex", "size")
				.setProperty("sizey", "size")
				.setProperty("enabled", "true");
		// Follows (x, y) and holds at most npt points. connected is bound to _isPlaying, so points
		// are joined only while the simulation plays.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("maxpoints", "npt")
				.setProperty("norepeat", "true")
				.setProperty("connected", "_isPlaying")
				.setProperty("memory", "5");
		// Mirrors Text at the opposite corner: (xmax, ymax) with NORTH_EAST placement puts l_t at
		// the top right.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "DrawingPanel")
				.setProperty("x", "xmax")
				.setProperty("y", "ymax")
				.setProperty("enabled", "false")
				.setProperty("text", "%l_t%")
				.setProperty("elementposition", "NORTH_EAST");
	} 
}
