/*
 * Connects the zalmelio_2 model to a Swing window built from named elements. The constructor
 * registers the simulation and model as targets, resets the model, and builds the element tree and
 * pushes the first values with simulation updating off. It then turns updating on and adds one
 * listener per bound variable. Each listener calls apply with its variable's name, the same name
 * read(String) matches, while update pushes every model field and the play and pause flags back
 * out. Element properties refer to these variable names, or to model methods in percent signs, so
 * renaming a field means changing read, update, the listeners and the property strings together.
 */
package zalmelio;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Two-way binding between the zalmelio_2 fields and the named controls: read copies control
 * values into the model, and update copies model values out to the controls.
 */
class zalmelioView extends EjsControl implements View {
	/**
	 * Kept so that update can copy the simulation's playing and paused state into _isPlaying and
	 * _isPaused.
	 */
	private zalmelioSimulation _simulation = null;
	/**
	 * The simulation's model cast to zalmelio_2; read and update access its fields directly, so
	 * the cast throws during construction if getModel returns another type.
	 */
	private zalmelio_2               _model = null;
	
	/**
	 * zalmelioView
	 * @param _simulation zalmelioSimulation
	 * @param _string String
	 * @param _frame Frame
	 */
	public zalmelioView(zalmelioSimulation _simulation, String _string, Frame _frame) {
		// The superclass receives the simulation, name and frame; the model is fetched only
		// afterwards, from the simulation passed in here.
		super(_simulation, _string, _frame);
		this._simulation = _simulation;
		_model = (zalmelio_2)_simulation.getModel();
		// These target names are what action strings such as "_model._onExit()" and
		// "_model._method_for_reset_action()" in createControl refer to, and they are registered
		// before createControl runs.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before any element exists, so the first update below pushes the
		// model's state as it stands after reset.
		_model.reset();
		initialize();
		// Simulation updating stays off while the elements are created and first filled from the
		// model, and is switched back on only after that first update.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
		// Adds one listener for each variable that read(String) handles, in the same order, and
		// each action calls apply with that variable's name. A variable added to read but not
		// listed here would get no listener; _isPlaying and _isPaused get none.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("w1","apply(\"w1\")");
		addListener("h1","apply(\"h1\")");
		addListener("w2","apply(\"w2\")");
		addListener("h2","apply(\"h2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("zero","apply(\"zero\")");
		addListener("npt","apply(\"npt\")");
		addListener("showv","apply(\"showv\")");
		addListener("v1","apply(\"v1\")");
		addListener("v2","apply(\"v2\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("vy1","apply(\"vy1\")");
		addListener("x2","apply(\"x2\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vy2","apply(\"vy2\")");
		addListener("L","apply(\"L\")");
		addListener("L0","apply(\"L0\")");
		addListener("k","apply(\"k\")");
		addListener("m1","apply(\"m1\")");
		addListener("m2r","apply(\"m2r\")");
		addListener("m2","apply(\"m2\")");
		addListener("mu","apply(\"mu\")");
		addListener("g","apply(\"g\")");
		addListener("dx","apply(\"dx\")");
		addListener("a2","apply(\"a2\")");
		addListener("y21","apply(\"y21\")");
		addListener("y20","apply(\"y20\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_showv","apply(\"l_showv\")");
	}

	/**
	 * The no-argument form does nothing; values are copied one variable at a time by read(String).
	 */
	@Override
	public void read() {
	}

	/**
	 * The name is compared against every branch in turn, and since all the names are distinct, at
	 * most one field is written; an unknown or null name changes nothing. For example, read("k")
	 * stores getDouble("k") in the model's k and leaves every other field as it was.
	 */
	@Override
	public void read(String _string) {
		if ("range".equals(_string)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_string)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_string)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_string)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_string)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_string)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_string)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_string)) {
			_model.size = getDouble("size");
		}
		if ("w1".equals(_string)) {
			_model.w1 = getDouble("w1");
		}
		if ("h1".equals(_string)) {
			_model.h1 = getDouble("h1");
		}
		if ("w2".equals(_string)) {
			_model.w2 = getDouble("w2");
		}
		if ("h2".equals(_string)) {
			_model.h2 = getDouble("h2");
		}
		if ("stroke".equals(_string)) {
			_model.stroke = getDouble("stroke");
		}
		if ("zero".equals(_string)) {
			_model.zero = getDouble("zero");
		}
		// npt is the only integer field, so it is read with getInt; the four traces use it as
		// their point limit.
		if ("npt".equals(_string)) {
			_model.npt = getInt("npt");
		}
		// showv is read as a boolean; it controls the visibility of both velocity arrows and of
		// the two velocity traces.
		if ("showv".equals(_string)) {
			_model.showv = getBoolean("showv");
		}
		if ("v1".equals(_string)) {
			_model.v1 = getDouble("v1");
		}
		if ("v2".equals(_string)) {
			_model.v2 = getDouble("v2");
		}
		if ("x1".equals(_string)) {
			_model.x1 = getDouble("x1");
		}
		if ("y1".equals(_string)) {
			_model.y1 = getDouble("y1");
		}
		if ("vx1".equals(_string)) {
			_model.vx1 = getDouble("vx1");
		}
		if ("vy1".equals(_string)) {
			_model.vy1 = getDouble("vy1");
		}
		if ("x2".equals(_string)) {
			_model.x2 = getDouble("x2");
		}
		if ("vx2".equals(_string)) {
			_model.vx2 = getDouble("vx2");
		}
		if ("y2".equals(_string)) {
			_model.y2 = getDouble("y2");
		}
		if ("vy2".equals(_string)) {
			_model.vy2 = getDouble("vy2");
		}
		if ("L".equals(_string)) {
			_model.L = getDouble("L");
		}
		if ("L0".equals(_string)) {
			_model.L0 = getDouble("L0");
		}
		if ("k".equals(_string)) {
			_model.k = getDouble("k");
		}
		if ("m1".equals(_string)) {
			_model.m1 = getDouble("m1");
		}
		if ("m2r".equals(_string)) {
			_model.m2r = getDouble("m2r");
		}
		if ("m2".equals(_string)) {
			_model.m2 = getDouble("m2");
		}
		if ("mu".equals(_string)) {
			_model.mu = getDouble("mu");
		}
		if ("g".equals(_string)) {
			_model.g = getDouble("g");
		}
		if ("dx".equals(_string)) {
			_model.dx = getDouble("dx");
		}
		if ("a2".equals(_string)) {
			_model.a2 = getDouble("a2");
		}
		if ("y21".equals(_string)) {
			_model.y21 = getDouble("y21");
		}
		if ("y20".equals(_string)) {
			_model.y20 = getDouble("y20");
		}
		// The l_ fields and label are strings read with getString; some of them supply button
		// texts through properties such as %l_reset% and %label%.
		if ("l_play".equals(_string)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_string)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_string)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_string)) {
			_model.l_init = getString("l_init");
		}
		if ("label".equals(_string)) {
			_model.label = getString("label");
		}
		if ("l_step".equals(_string)) {
			_model.l_step = getString("l_step");
		}
		if ("l_showv".equals(_string)) {
			_model.l_showv = getString("l_showv");
		}
	}

	/**
	 * Pushes every model field to the element value of the same name, the reverse direction of
	 * read(String).
	 */
	@Override
	public void update() {
		// These two flags exist only in the view: _isPaused enables the reset and initialize
		// buttons, and _isPlaying decides whether three of the traces join their points.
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
		setValue("w1",_model.w1);
		setValue("h1",_model.h1);
		setValue("w2",_model.w2);
		setValue("h2",_model.h2);
		setValue("stroke",_model.stroke);
		setValue("zero",_model.zero);
		setValue("npt",_model.npt);
		setValue("showv",_model.showv);
		setValue("v1",_model.v1);
		setValue("v2",_model.v2);
		setValue("x1",_model.x1);
		setValue("y1",_model.y1);
		setValue("vx1",_model.vx1);
		setValue("vy1",_model.vy1);
		setValue("x2",_model.x2);
		setValue("vx2",_model.vx2);
		setValue("y2",_model.y2);
		setValue("vy2",_model.vy2);
		setValue("L",_model.L);
		setValue("L0",_model.L0);
		setValue("k",_model.k);
		setValue("m1",_model.m1);
		setValue("m2r",_model.m2r);
		setValue("m2",_model.m2);
		setValue("mu",_model.mu);
		setValue("g",_model.g);
		setValue("dx",_model.dx);
		setValue("a2",_model.a2);
		setValue("y21",_model.y21);
		setValue("y20",_model.y20);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("l_showv",_model.l_showv);
		// Called last, after every setValue, so the superclass update sees all the new values.
		super.update();
	}

	/**
	 * Builds the element tree. Each element gets a class, a name and properties, where "parent"
	 * places it inside an element added earlier, so parents come before their children. Every
	 * element also gets updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// create element tree
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("size","10,10");
		// The visible main window; its name "Frame" matches the name the applet captures. Closing
		// it exits and calls _model._onExit(), and its border layout puts Panel at south and
		// Panel2 at center.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","Frame")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","\"8,-1\"")
			.setProperty("size","\"545,495\"");
		// A horizontal box of controls along the bottom, holding two sliders, three buttons and
		// one checkbox.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","hbox");
		// Sets mu between 0.0 and 1.5, shown with two decimals after the "mu=" prefix.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidermu")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","mu")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.5")
			.setProperty("format","mu=0.00");
		// Sets the ratio m2r between 0.1 and 1.0 rather than m2 itself, and calls the model's drag
		// method while the slider is dragged.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","m2r")
			.setProperty("minimum","0.1")
			.setProperty("maximum","1.0")
			.setProperty("format","m2/m1=0.00")
			.setProperty("dragaction","_model._method_for_Sliderm2_dragaction()");
		// Enabled only while _isPaused is true, with its text taken from l_reset.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text","%l_reset%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()");
		// Like reset, this button is usable only while paused; its text comes from l_init and it
		// calls its own model action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text","%l_init%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_initialize_action()");
		// Always enabled, so play and pause can be toggled at any time; its text follows the label
		// field.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text","%label%")
			.setProperty("enabled","true")
			.setProperty("action","_model._method_for_playpause_action()");
		// Toggles showv, which shows or hides both velocity arrows and the two velocity traces.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showv")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","showv")
			.setProperty("text","show V");
		// A grid with one column (0 rows meaning as many as needed) at the frame's center;
		// DrawingPanel and PlottingPanel are its children, in that order.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:0,1,0,0");
		// Fixed axes from xmin to xmax and from ymin to ymax, with autoscale off and square
		// scaling, so moving the bodies does not rescale the scene.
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
			.setProperty("square","true");
		// The first body, a rectangle at x1, y1 with width w1 and height h1. It is the only
		// enabled drawable, so only it reacts to the mouse, through a drag method and an action
		// method in the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","w1")
			.setProperty("sizey","h1")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_Particle_dragaction()")
			.setProperty("action","_model._method_for_Particle_action()")
			.setProperty("style","RECTANGLE")
			.setProperty("color","null")
			.setProperty("stroke","stroke");
		// The second body, at x2, y2 and sized w2 by h2; it is disabled and has no action methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","w2")
			.setProperty("sizey","h2")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("color","null")
			.setProperty("stroke","stroke");
		// A spring drawn from xmin at height y1 over the horizontal length L, with zero height and
		// its radius set from size.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xmin")
			.setProperty("y","y1")
			.setProperty("sizex","L")
			.setProperty("sizey","zero")
			.setProperty("enabled","false")
			.setProperty("radius","size");
		// A horizontal segment starting at xmin, with its height and length computed by model
		// methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","hline")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xmin")
			.setProperty("y","%_model._method_for_hline_y()%")
			.setProperty("sizex","%_model._method_for_hline_sizex()%")
			.setProperty("sizey","zero")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("stroke","stroke");
		// A horizontal arrow at height y1 whose start and length are computed by model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_ArrowF1_x()%")
			.setProperty("y","y1")
			.setProperty("sizex","%_model._method_for_ArrowF1_sizex()%")
			.setProperty("sizey","zero")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.setProperty("stroke","stroke");
		// An arrow starting at x2, with its height, length and visibility all computed by model
		// methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","%_model._method_for_ArrowF2_y()%")
			.setProperty("sizex","%_model._method_for_ArrowF2_sizex()%")
			.setProperty("sizey","zero")
			.setProperty("visible","%_model._method_for_ArrowF2_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.setProperty("stroke","stroke");
		// The same kind of arrow starting at x1, again with its height, length and visibility
		// computed in the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF12")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","%_model._method_for_ArrowF12_y()%")
			.setProperty("sizex","%_model._method_for_ArrowF12_sizex()%")
			.setProperty("sizey","zero")
			.setProperty("visible","%_model._method_for_ArrowF12_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.setProperty("stroke","stroke");
		// The velocity arrow of the first body, of length vx1 along x from x1, y1, shown only
		// while showv is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","vx1")
			.setProperty("sizey","zero")
			.setProperty("visible","showv")
			.setProperty("enabled","false")
			.setProperty("color","red")
			.setProperty("secondaryColor","red");
		// The matching velocity arrow of the second body, drawn from x2, y2 with length vx2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","vx2")
			.setProperty("sizey","zero")
			.setProperty("visible","showv")
			.setProperty("enabled","false")
			.setProperty("color","red")
			.setProperty("secondaryColor","red");
		// The time plot below the drawing, with both axes autoscaled because the plotted ranges
		// are not fixed.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel2")
			.setProperty("title","x/v -t")
			.setProperty("titleX","t (s)")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true");
		// Plots x1 against t, keeping at most npt points with norepeat set. Points are joined only
		// while playing, and visibility comes from a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","x1")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","%_model._method_for_Trace_visible()%");
		// The same as Trace but for x2, drawn in blue.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","x2")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","%_model._method_for_Trace2_visible()%")
			.setProperty("color","blue");
		// Plots vx2 against t while showv is true; unlike the other three traces, its connected
		// flag is the literal true rather than _isPlaying.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","vx2")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("visible","showv")
			.setProperty("color","blue");
		// Plots vx1 against t in red; it is shown with showv and joins points only while playing.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","t")
			.setProperty("y","vx1")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.setProperty("visible","showv")
			.setProperty("color","red");
	}
	
} // end of zalmelioView class
