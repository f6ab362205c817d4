/*
 * Binds the fields of valmeRen_2 to a Swing control tree that EjsControl builds by name, so values
 * flow both ways between model and controls. The constructor resets the model, builds every
 * control, pushes the model's values into them once and then registers one listener per bound
 * variable. When a control changes, read(String) copies that one value into the matching model
 * field; update() pushes every field, plus the play and pause state, back out before the
 * superclass refresh. Controls refer to model fields and methods only through strings, so the
 * names used in createControl, read, update and addListener have to match valmeRen_2's members.
 */
package valmeRen;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Two-way binding between the valmeRen_2 fields and the named controls: read copies values from the
 * controls into the model, update copies them back.
 */
class valmeRenView 
			extends EjsControl 
			implements View {
	/**
	 * Kept so update() can read isPlaying() and isPaused() for the controls' enabled and connected
	 * properties.
	 */
	private valmeRenSimulation _simulation;
	/**
	 * The model whose public fields are read and written directly; the constructor gets it by
	 * casting the simulation's model.
	 */
	private valmeRen_2 _model;

	/**
	 * The steps run in a fixed order: model targets, model reset, control creation, a first update
	 * with simulation updates off, then listeners.
	 */
	public valmeRenView(valmeRenSimulation _simulation,String _viewdata,Frame _frame) {
		super(_simulation,_viewdata,_frame);
		this._simulation = _simulation;
		_model = (valmeRen_2)_simulation.getModel();
		// Registering these targets is what lets action strings such as "_model._onExit()" or
		// "_model._method_for_reset_action()" resolve to the real objects.
		addTarget("_simulation",this._simulation);
		addTarget("_model",this._model);
		// Resetting first means the controls built below start from the model's initial values,
		// not Java defaults.
		_model.reset();
		initialize();
		// Switched off while the controls are built and filled, and switched back on after the
		// first update, so the initial pushes of model values do not count as user changes.
		setUpdateSimulation(false);
		try {
			// If the jnlp.codebase property is not set, getProperty returns null and the URL
			// constructor throws; the empty catch then leaves the user codebase untouched.
			this.setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); 
		} 
		catch(Exception exc) {
		}
		createControl();
		// Fills the freshly built controls from the model before any listener exists.
		update();
		setUpdateSimulation(true);
		// Each registration names the action apply(name) for one variable; the 29 names here are
		// exactly those handled in read(String), so a name added to one list needs adding to the
		// other.
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("range","apply(\"range\")");
		addListener("size","apply(\"size\")");
		addListener("zero","apply(\"zero\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("npt","apply(\"npt\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_T","apply(\"l_T\")");
		addListener("l_t","apply(\"l_t\")");
		addListener("l_m","apply(\"l_m\")");
		addListener("l_k","apply(\"l_k\")");
		addListener("l_title","apply(\"l_title\")");
		addListener("l_show","apply(\"l_show\")");
		addListener("l_xtitle","apply(\"l_xtitle\")");
		addListener("k","apply(\"k\")");
		addListener("m","apply(\"m\")");
		addListener("L","apply(\"L\")");
		addListener("dy","apply(\"dy\")");
		addListener("y","apply(\"y\")");
		addListener("vy","apply(\"vy\")");
		addListener("g","apply(\"g\")");
		addListener("T","apply(\"T\")");
		addListener("ay","apply(\"ay\")");
	}

	/**
	 * Left empty; values reach the model one name at a time through read(String).
	 */
	public void read() {
	}

	/**
	 * Each name is tested on its own with no else, so an unknown name, or null (since
	 * "t".equals(null) is false), changes nothing in the model.
	 */
	public void read(String _name) {
		if("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if("range".equals(_name)) {
			_model.range = getDouble("range");
		}
		if("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if("zero".equals(_name)) {
			_model.zero = getDouble("zero");
		}
		if("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
		}
		if("npt".equals(_name)) {
			// npt is the only integer field; it is read with getInt because the traces use it as
			// their maxpoints count.
			_model.npt = getInt("npt");
		}
		if("l_play".equals(_name)) {
			// The l_ fields and label are text read with getString; they feed the %...% text and
			// format properties of buttons, labels, sliders and the plot titles.
			_model.l_play = getString("l_play");
		}
		if("l_pause".equals(_name)) {
			_model.l_pause = getString("l_pause");
		}
		if("l_reset".equals(_name)) {
			_model.l_reset = getString("l_reset");
		}
		if("l_init".equals(_name)) {
			_model.l_init = getString("l_init");
		}
		if("label".equals(_name)) {
			_model.label = getString("label");
		}
		if("l_step".equals(_name)) {
			_model.l_step = getString("l_step");
		}
		if("l_T".equals(_name)) {
			_model.l_T = getString("l_T");
		}
		if("l_t".equals(_name)) {
			_model.l_t = getString("l_t");
		}
		if("l_m".equals(_name)) {
			_model.l_m = getString("l_m");
		}
		if("l_k".equals(_name)) {
			_model.l_k = getString("l_k");
		}
		if("l_title".equals(_name)) {
			_model.l_title = getString("l_title");
		}
		if("l_show".equals(_name)) {
			_model.l_show = getString("l_show");
		}
		if("l_xtitle".equals(_name)) {
			_model.l_xtitle = getString("l_xtitle");
		}
		if("k".equals(_name)) {
			_model.k = getDouble("k");
		}
		if("m".equals(_name)) {
			_model.m = getDouble("m");
		}
		if("L".equals(_name)) {
			_model.L = getDouble("L");
		}
		if("dy".equals(_name)) {
			_model.dy = getDouble("dy");
		}
		if("y".equals(_name)) {
			_model.y = getDouble("y");
		}
		if("vy".equals(_name)) {
			_model.vy = getDouble("vy");
		}
		if("g".equals(_name)) {
			_model.g = getDouble("g");
		}
		if("T".equals(_name)) {
			_model.T = getDouble("T");
		}
		if("ay".equals(_name)) {
			_model.ay = getDouble("ay");
		}
	}

	/**
	 * Pushes every bound field outward on each call, then lets the superclass refresh the controls
	 * with the new values.
	 */
	public void update() {
		// _isPlaying and _isPaused are not model fields; they come from the simulation and drive
		// the sliders' and buttons' enabled state and whether the traces draw connected lines.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("range",_model.range);
		setValue("size",_model.size);
		setValue("zero",_model.zero);
		setValue("stroke",_model.stroke);
		setValue("npt",_model.npt);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("l_T",_model.l_T);
		setValue("l_t",_model.l_t);
		setValue("l_m",_model.l_m);
		setValue("l_k",_model.l_k);
		setValue("l_title",_model.l_title);
		setValue("l_show",_model.l_show);
		setValue("l_xtitle",_model.l_xtitle);
		setValue("k",_model.k);
		setValue("m",_model.m);
		setValue("L",_model.L);
		setValue("dy",_model.dy);
		setValue("y",_model.y);
		setValue("vy",_model.vy);
		setValue("g",_model.g);
		setValue("T",_model.T);
		setValue("ay",_model.ay);
		// Called last so the refresh sees all values set above.
		super.update();
	}

	/**
	 * Each addNamed call creates one control under a name and configures it through chained
	 * setProperty calls; a control's parent property names a control added earlier, so a parent
	 * must come before its children. Property values that are variable names or %...% expressions,
	 * such as %l_m% or %_model._method_for_Particley_sizex()%, take their value from the model
	 * rather than from a fixed literal.
	 */
	private void createControl() {
		// A frame created with visible set to false and a 100 by 100 size, separate from the main
		// window.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window; the applet captures the window named "Frame", so renaming it here
		// breaks embedding, and closing it runs _model._onExit().
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","Frame")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","\"5,6\"")
			.setProperty("size","\"620,412\"");
		// Bottom strip of the window, stacking Panel2, Panel3 and Panel1 in a vertical box.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","vbox");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("layout","grid:1,0,0,0");
		// The mass slider runs from 1 to 10, snaps to its ticks because closest is true, and is
		// enabled only while the simulation is paused.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel2")
			.setProperty("variable","m")
			.setProperty("minimum","1")
			.setProperty("maximum","10.")
			.setProperty("format","%l_m%")
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderm_dragaction()");
		// Same pattern for k, with its initial value given as 1.99999.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("variable","k")
			.setProperty("value","1.99999")
			.setProperty("minimum","1")
			.setProperty("maximum","10")
			.setProperty("format","%l_k%")
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderk_dragaction()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Panel")
			.setProperty("layout","hbox");
		// Display-only fields: editable is false, so T and t are shown but never typed in.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","NumberFieldT")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","T")
			.setProperty("format","%l_T%")
			.setProperty("editable","false");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","NumberFieldt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Panel3")
			.setProperty("variable","t")
			.setProperty("format","%l_t%")
			.setProperty("editable","false");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("layout","grid:1,0,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","show")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel4")
			.setProperty("text","%l_show%");
		// The three check boxes write showyt, showvt and showat, which switch the traces and the
		// velocity and acceleration arrows on and off; y(t) and a(t) start selected, v(t) does
		// not. These three variables are not copied in read or update here.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","yt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel4")
			.setProperty("variable","showyt")
			.setProperty("selected","true")
			.setProperty("text","y(t)");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","vt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel4")
			.setProperty("variable","showvt")
			.setProperty("text","v(t)");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","at")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel4")
			.setProperty("variable","showat")
			.setProperty("selected","true")
			.setProperty("text","a(t)");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Panel")
			.setProperty("layout","grid:1,0,0,0");
		// Reset and initialize are enabled only while paused; play stays enabled and takes its
		// caption from label.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("text","%l_reset%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("text","%l_init%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_init_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("text","%label%")
			.setProperty("action","_model._method_for_play_action()");
		// Both axes autoscale, so the plot follows whatever range the traces reach.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("title","%l_title%")
			.setProperty("titleX","%l_xtitle%")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true");
		// Plots y against t, keeping at most npt points, joining them only while the simulation is
		// playing.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","y")
			.setProperty("maxpoints","npt")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","showyt")
			.setProperty("color","black");
		// Like Trace but for ay in blue, with norepeat set, which Trace does not set.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Traceay")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","ay")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","showat")
			.setProperty("color","blue");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceV")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","vy")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","showvt")
			.setProperty("color","red");
		// A fixed frame for the spring drawing: x from -10 to 10 and y from 0 up to the model's
		// range value, kept square.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-10")
			.setProperty("maximumX","10")
			.setProperty("minimumY","0")
			.setProperty("maximumY","range")
			.setProperty("square","true")
			.setProperty("size","60,300");
		// Drawn from (zero, zero) with a vertical size of y, so the spring's length follows the
		// mass position.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","zero")
			.setProperty("y","zero")
			.setProperty("sizex","zero")
			.setProperty("sizey","y")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("radius","size")
			.setProperty("stroke","stroke");
		// A black rectangle of side size fixed at (zero, zero).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","zero")
			.setProperty("y","zero")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("color","black");
		// The mass, drawn at height y with sizes computed by model methods; unlike Particle3 its
		// enabled property is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particley")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","zero")
			.setProperty("y","y")
			.setProperty("sizex","%_model._method_for_Particley_sizex()%")
			.setProperty("sizey","%_model._method_for_Particley_sizey()%")
			.setProperty("enabled","true")
			.setProperty("color","lightGray");
		// A horizontal black segment of length size at the left edge (x = -10) at height L.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","-10")
			.setProperty("y","L")
			.setProperty("sizex","size")
			.setProperty("sizey","zero")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","black");
		// A red vertical arrow starting at the mass with length vy, visible only when showvt is
		// set.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow2vy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","zero")
			.setProperty("y","y")
			.setProperty("sizex","0")
			.setProperty("sizey","vy")
			.setProperty("visible","showvt")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("color","red")
			.setProperty("secondaryColor","red")
			.setProperty("stroke","stroke");
		// A blue horizontal segment at the left edge whose height is computed by a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowBalence")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","-10")
			.setProperty("y","%_model._method_for_ArrowBalence_y()%")
			.setProperty("sizex","size")
			.setProperty("sizey","zero")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","blue");
		// Vertical arrow of length ay from the mass, visible with showat; its x is bound to a
		// variable x that is not among the fields read or updated here.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arroway")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel2")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","zero")
			.setProperty("sizey","ay")
			.setProperty("visible","showat")
			.setProperty("enabled","true")
			.setProperty("stroke","stroke");
		// Right-hand column laid out as a grid of 2 rows and 1 column, holding the g and dy
		// sliders.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:2,1,0,0");
		// Vertical slider for g from 0 to 10 starting at 1.0E-4, enabled only while paused, with a
		// drag action on the model.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderg")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Panel5")
			.setProperty("variable","g")
			.setProperty("value","1.0E-4")
			.setProperty("minimum","0.0")
			.setProperty("maximum","10")
			.setProperty("format","g=0.0")
			.setProperty("orientation","VERTICAL")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderg_dragaction()")
			.setProperty("size","60,0");
		// Its minimum and maximum come from model methods, so the dy range can shift with model
		// state; it snaps to one of 11 ticks.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderdy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel5")
			.setProperty("variable","dy")
			.setProperty("value","50.0")
			.setProperty("minimum","%_model._method_for_Sliderdy_minimum()%")
			.setProperty("maximum","%_model._method_for_Sliderdy_maximum()%")
			.setProperty("format","dy=0.0")
			.setProperty("orientation","VERTICAL")
			.setProperty("ticks","11")
			.setProperty("closest","true")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderdy_dragaction()");
	}
}
