/*
 * Binds the fields of a peldeLia_2 model to a set of named Swing controls and drawing elements, so
 * that the window and the model stay in step. The constructor registers the simulation and the
 * model as targets, builds every control in createControl, and pushes the model's starting values
 * out with update. It then attaches one listener per variable, which runs apply with that
 * variable's name. read(String) copies one named control value back into the matching model field,
 * while update copies every field, plus the simulation's playing and paused flags, out to the
 * controls.
 */
package peldeLia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * peldeLiaView is the view for peldeLia_2.
 *
 */
class peldeLiaView extends EjsControl implements View {

	/**
	 * Kept so that update can report isPlaying and isPaused to the controls on each refresh.
	 */
	private peldeLiaSimulation _simulation;
	/**
	 * Typed as peldeLia_2, not the general model type, so that read and update can reach the
	 * model's public fields directly.
	 */
	private peldeLia_2 _model;

	// ----------------------------------------
	// Constructor
	// ----------------------------------------

	/**
	 * Starts the view
	 *
	 * @param _simulation peldeLiaSimulation
	 * @param modelName String
	 * @param _frame Frame
	 */
	public peldeLiaView(peldeLiaSimulation _simulation, String modelName, Frame _frame) {
		// The superclass gets the simulation, model name and frame before any target or control is
		// added.
		super(_simulation,modelName,_frame);
		this._simulation = _simulation;
		// Only works when the simulation's model is a peldeLia_2; any other model throws
		// ClassCastException here.
		this._model = (peldeLia_2)_simulation.getModel();
		// The action and property strings in createControl, such as
		// "_model._method_for_reset_action()", refer to objects by these two target names.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before any control exists, so the first update further down pushes
		// the model's starting values.
		_model.reset();
		initialize();
		// Simulation updates stay switched off while the controls are built and first filled, and
		// are switched back on right after the first update.
		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase property is not set, the URL constructor throws, the
			// exception is dropped, and the codebase is left as it was.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {
		}
		// Must run before update, because update sets values on the controls that this call
		// creates.
		createControl();
		update();
		setUpdateSimulation(true);
		// Associate listeners
		this.addListener("range","apply(\"range\")");
		this.addListener("xmin","apply(\"xmin\")");
		this.addListener("xmax","apply(\"xmax\")");
		this.addListener("ymin","apply(\"ymin\")");
		this.addListener("ymax","apply(\"ymax\")");
		this.addListener("t","apply(\"t\")");
		this.addListener("dt","apply(\"dt\")");
		this.addListener("size","apply(\"size\")");
		this.addListener("size2","apply(\"size2\")");
		this.addListener("label","apply(\"label\")");
		this.addListener("zero","apply(\"zero\")");
		this.addListener("sign","apply(\"sign\")");
		this.addListener("w","apply(\"w\")");
		this.addListener("w2","apply(\"w2\")");
		this.addListener("h","apply(\"h\")");
		this.addListener("x","apply(\"x\")");
		this.addListener("y","apply(\"y\")");
		this.addListener("vx","apply(\"vx\")");
		this.addListener("xi","apply(\"xi\")");
		this.addListener("yi","apply(\"yi\")");
		this.addListener("wi","apply(\"wi\")");
		this.addListener("hi","apply(\"hi\")");
		this.addListener("p1","apply(\"p1\")");
		this.addListener("p2","apply(\"p2\")");
		this.addListener("q1","apply(\"q1\")");
		this.addListener("q2","apply(\"q2\")");
		this.addListener("q","apply(\"q\")");
		this.addListener("vsign","apply(\"vsign\")");
		this.addListener("n","apply(\"n\")");
		this.addListener("n2","apply(\"n2\")");
		this.addListener("XP","apply(\"XP\")");
		this.addListener("YP","apply(\"YP\")");
		this.addListener("type","apply(\"type\")");
		this.addListener("f","apply(\"f\")");
		this.addListener("twof","apply(\"twof\")");
		this.addListener("f2min","apply(\"f2min\")");
		this.addListener("f2max","apply(\"f2max\")");
		this.addListener("f2","apply(\"f2\")");
		this.addListener("vhline","apply(\"vhline\")");
		this.addListener("fmsg","apply(\"fmsg\")");
		this.addListener("viewt","apply(\"viewt\")");
		this.addListener("np","apply(\"np\")");
		this.addListener("X","apply(\"X\")");
		this.addListener("Y","apply(\"Y\")");
		this.addListener("X2","apply(\"X2\")");
		this.addListener("Y2","apply(\"Y2\")");
		this.addListener("showimage","apply(\"showimage\")");
		this.addListener("l_play","apply(\"l_play\")");
		this.addListener("l_pause","apply(\"l_pause\")");
		this.addListener("l_reset","apply(\"l_reset\")");
		this.addListener("l_init","apply(\"l_init\")");
		this.addListener("l_show","apply(\"l_show\")");
		this.addListener("l_msg","apply(\"l_msg\")");
	}

	/**
	 * Does nothing; every copy from the controls into the model goes through read(String), one
	 * variable at a time.
	 */
	public void read() {
	}

	/**
	 * Each test is independent, and a name that matches none of them leaves the model unchanged.
	 * The getter follows the field type: getString for labels and messages, getBoolean for sign,
	 * vhline, viewt and showimage, getInt for n, n2 and np, and getDouble for the rest.
	 */
	public void read(String name) {
		if("range".equals(name)) {
			_model.range = getDouble("range");
		}
		if("xmin".equals(name)) {
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(name)) {
			_model.xmax = getDouble("xmax");
		}
		if("ymin".equals(name)) {
			_model.ymin = getDouble("ymin");
		}
		if("ymax".equals(name)) {
			_model.ymax = getDouble("ymax");
		}
		if("t".equals(name)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(name)) {
			_model.dt = getDouble("dt");
		}
		if("size".equals(name)) {
			_model.size = getDouble("size");
		}
		if("size2".equals(name)) {
			_model.size2 = getDouble("size2");
		}
		if("label".equals(name)) {
			_model.label = getString("label");
		}
		if("zero".equals(name)) {
			_model.zero = getDouble("zero");
		}
		if("sign".equals(name)) {
			_model.sign = getBoolean("sign");
		}
		if("w".equals(name)) {
			_model.w = getDouble("w");
		}
		if("w2".equals(name)) {
			_model.w2 = getDouble("w2");
		}
		if("h".equals(name)) {
			_model.h = getDouble("h");
		}
		if("x".equals(name)) {
			_model.x = getDouble("x");
		}
		if("y".equals(name)) {
			_model.y = getDouble("y");
		}
		if("vx".equals(name)) {
			_model.vx = getDouble("vx");
		}
		if("xi".equals(name)) {
			_model.xi = getDouble("xi");
		}
		if("yi".equals(name)) {
			_model.yi = getDouble("yi");
		}
		if("wi".equals(name)) {
			_model.wi = getDouble("wi");
		}
		if("hi".equals(name)) {
			_model.hi = getDouble("hi");
		}
		if("p1".equals(name)) {
			_model.p1 = getDouble("p1");
		}
		if("p2".equals(name)) {
			_model.p2 = getDouble("p2");
		}
		if("q1".equals(name)) {
			_model.q1 = getDouble("q1");
		}
		if("q2".equals(name)) {
			_model.q2 = getDouble("q2");
		}
		if("q".equals(name)) {
			_model.q = getDouble("q");
		}
		if("vsign".equals(name)) {
			_model.vsign = getDouble("vsign");
		}
		if("n".equals(name)) {
			_model.n = getInt("n");
		}
		if("n2".equals(name)) {
			_model.n2 = getInt("n2");
		}
		if("XP".equals(name)) {
			// Copies element by element into the model's existing array, so the model keeps its
			// own array. Only the shorter of the two lengths is copied. For example, a 5-element
			// control array and a 3-element XP copy 3 values. A 2-element control array overwrites
			// XP[0] and XP[1] and leaves XP[2] as it was. If the stored value is not a double[],
			// the cast throws ClassCastException.
			double tmp[] = (double[])getValue("XP").getObject();
			int size = tmp.length;
			if(size > _model.XP.length) size = _model.XP.length;
			for(int i = 0; i < size; i++) _model.XP[i] = tmp[i];
		}
		if("YP".equals(name)) {
			double tmp[] = (double[])getValue("YP").getObject();
			int size = tmp.length;
			if(size > _model.YP.length) size = _model.YP.length;
			for(int i = 0; i < size; i++) _model.YP[i] = tmp[i];
		}
		if("type".equals(name)) {
			_model.type = getDouble("type");
		}
		if("f".equals(name)) {
			_model.f = getDouble("f");
		}
		if("twof".equals(name)) {
			_model.twof = getDouble("twof");
		}
		if("f2min".equals(name)) {
			_model.f2min = getDouble("f2min");
		}
		if("f2max".equals(name)) {
			_model.f2max = getDouble("f2max");
		}
		if("f2".equals(name)) {
			_model.f2 = getDouble("f2");
		}
		if("vhline".equals(name)) {
			_model.vhline = getBoolean("vhline");
		}
		if("fmsg".equals(name)) {
			_model.fmsg = getString("fmsg");
		}
		if("viewt".equals(name)) {
			_model.viewt = getBoolean("viewt");
		}
		if("np".equals(name)) {
			_model.np = getInt("np");
		}
		// Same bounded element-by-element copy as for XP and YP, applied in turn to X, Y, X2 and
		// Y2.
		if("X".equals(name)) {
			double tmp[] = (double[])getValue("X").getObject();
			int size = tmp.length;
			if(size > _model.X.length) size = _model.X.length;
			for(int i = 0; i < size; i++) _model.X[i] = tmp[i];
		}
		if("Y".equals(name)) {
			double tmp[] = (double[])getValue("Y").getObject();
			int size = tmp.length;
			if(size > _model.Y.length) size = _model.Y.length;
			for(int i = 0; i < size; i++) _model.Y[i] = tmp[i];
		}
		if("X2".equals(name)) {
			double tmp[] = (double[])getValue("X2").getObject();
			int size = tmp.length;
			if(size > _model.X2.length) size = _model.X2.length;
			for(int i = 0; i < size; i++) _model.X2[i] = tmp[i];
		}
		if("Y2".equals(name)) {
			double tmp[] = (double[])getValue("Y2").getObject();
			int size = tmp.length;
			if(size > _model.Y2.length) size = _model.Y2.length;
			for(int i = 0; i < size; i++) _model.Y2[i] = tmp[i];
		}
		if("showimage".equals(name)) {
			_model.showimage = getBoolean("showimage");
		}
		if("l_play".equals(name)) {
			_model.l_play = getString("l_play");
		}
		if("l_pause".equals(name)) {
			_model.l_pause = getString("l_pause");
		}
		if("l_reset".equals(name)) {
			_model.l_reset = getString("l_reset");
		}
		if("l_init".equals(name)) {
			_model.l_init = getString("l_init");
		}
		if("l_show".equals(name)) {
			_model.l_show = getString("l_show");
		}
		if("l_msg".equals(name)) {
			_model.l_msg = getString("l_msg");
		}
	}

	/**
	 * Pushes the whole model to the controls on every call, whatever has changed, and ends with
	 * the superclass update.
	 */
	public void update() {
		// _isPlaying and _isPaused have no model field and no branch in read, so they flow only
		// outward. The reset button's enabled property reads _isPaused.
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
		setValue("size2",_model.size2);
		setValue("label",_model.label);
		setValue("zero",_model.zero);
		setValue("sign",_model.sign);
		setValue("w",_model.w);
		setValue("w2",_model.w2);
		setValue("h",_model.h);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("vx",_model.vx);
		setValue("xi",_model.xi);
		setValue("yi",_model.yi);
		setValue("wi",_model.wi);
		setValue("hi",_model.hi);
		setValue("p1",_model.p1);
		setValue("p2",_model.p2);
		setValue("q1",_model.q1);
		setValue("q2",_model.q2);
		setValue("q",_model.q);
		setValue("vsign",_model.vsign);
		setValue("n",_model.n);
		setValue("n2",_model.n2);
		setValue("XP",_model.XP);
		setValue("YP",_model.YP);
		setValue("type",_model.type);
		setValue("f",_model.f);
		setValue("twof",_model.twof);
		setValue("f2min",_model.f2min);
		setValue("f2max",_model.f2max);
		setValue("f2",_model.f2);
		setValue("vhline",_model.vhline);
		setValue("fmsg",_model.fmsg);
		setValue("viewt",_model.viewt);
		setValue("np",_model.np);
		setValue("X",_model.X);
		setValue("Y",_model.Y);
		setValue("X2",_model.X2);
		setValue("Y2",_model.Y2);
		setValue("showimage",_model.showimage);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("l_show",_model.l_show);
		setValue("l_msg",_model.l_msg);
		super.update(); // Finish with superclass
	}

	/**
	 * Builds the control tree. Each parent is added before the elements that name it: Frame before
	 * Panel, Panel before Panel1, and DrawingPanel before its drawables. Property values that name
	 * a variable bind to that model field. Values between percent signs take their value from a
	 * variable or from a _model method.
	 */
	private void createControl() {
		// A frame with no parent that is never shown, sized 100 by 100; nothing else in this
		// method names it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The visible main window. Closing it exits and runs _model._onExit(), the same call the
		// applet's stop makes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","Frame")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","\"21,9\"")
			.setProperty("size","\"688,389\"");
		// A single-column grid at the bottom of Frame; its only child is Panel1.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:0,1,0,0");
		// A single-row grid, so the buttons, slider, text field and check box below sit side by
		// side.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Panel")
			.setProperty("layout","grid:1,0,0,0");
		// Enabled only while _isPaused is true, which update takes from the simulation on each
		// refresh.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("text","%l_reset%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()");
		// Always enabled; its caption comes from the label variable.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("text","%label%")
			.setProperty("enabled","true")
			.setProperty("action","_model._method_for_playpause_action()");
		// Bound to f2 over the fixed range -2.5 to 1.5. The value is shown with the "1/f=" prefix
		// and three decimals, and dragging calls the model's Sliderf2 method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderf2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel1")
			.setProperty("variable","f2")
			.setProperty("minimum","-2.5")
			.setProperty("maximum","1.5")
			.setProperty("format","1/f=0.000")
			.setProperty("dragaction","_model._method_for_Sliderf2_dragaction()");
		// Read-only display of the fmsg variable.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField","fvalue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("variable","%fmsg%")
			.setProperty("editable","false");
		// Toggles showimage, which in turn shows or hides both Image and Polygon2.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel1")
			.setProperty("variable","showimage")
			.setProperty("text","%l_show%");
		// Fixed axes from xmin to xmax and ymin to ymax with autoscaling off; square keeps one
		// unit the same length on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true");
		// Centered on (x, y) with size w by h. It is enabled, but no drag action is set for it.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","object")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","w")
			.setProperty("sizey","h")
			.setProperty("enabled","true")
			.setProperty("image","_examples/_data/tiger.gif")
			.setProperty("elementposition","CENTERED");
		// Centered on (xi, yi) with size wi by hi. Visible only when showimage is true, and not
		// interactive.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xi")
			.setProperty("y","yi")
			.setProperty("sizex","wi")
			.setProperty("sizey","hi")
			.setProperty("visible","showimage")
			.setProperty("enabled","false")
			.setProperty("image","_examples/_data/tiger.gif")
			.setProperty("elementposition","CENTERED");
		// Draws up to n2 points taken from XP and YP, the arrays that read copies back with
		// bounded length.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","mirror")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","n2")
			.setProperty("x","XP")
			.setProperty("y","YP")
			.setProperty("color","200,220,208");
		// A segment that starts at (xmin, zero), with its width from a model method and its height
		// equal to the zero variable. Visible only while vhline is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","hline")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xmin")
			.setProperty("y","zero")
			.setProperty("sizex","%_model._method_for_hline_sizex()%")
			.setProperty("sizey","zero")
			.setProperty("visible","vhline")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT");
		// A red marker at (f, zero) whose size is set by size. A model method decides whether it
		// is visible, and dragging it calls the focus drag method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","focus")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","f")
			.setProperty("y","zero")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("visible","%_model._method_for_focus_visible()%")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_focus_dragaction()")
			.setProperty("color","red");
		// A gray segment from (zero, h) with width f and a height from a model method. Like hline,
		// it is shown only while vhline is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ray2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","zero")
			.setProperty("y","h")
			.setProperty("sizex","f")
			.setProperty("sizey","%_model._method_for_ray2_sizey()%")
			.setProperty("visible","vhline")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","gray");
		// Same as focus, but placed at x = twof, with its own visibility and drag methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","focus2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","twof")
			.setProperty("y","zero")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("visible","%_model._method_for_focus2_visible()%")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_focus2_dragaction()")
			.setProperty("color","red");
		// An editable shape of up to np points from X and Y. Both its primary and secondary
		// interaction are enabled, and dragging calls the model's Polygon method. The color's
		// fourth value, 64, sets its alpha.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","np")
			.setProperty("x","X")
			.setProperty("y","Y")
			.setProperty("enabled","true")
			.setProperty("enabledSecondary","true")
			.setProperty("dragaction","_model._method_for_Polygon_dragaction()")
			.setProperty("color","0,0,255,64");
		// Uses the same np point count as Polygon but reads X2 and Y2. It is visible only with
		// showimage and does not respond to the mouse.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","np")
			.setProperty("x","X2")
			.setProperty("y","Y2")
			.setProperty("visible","showimage")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("color","0,0,255,64");
	}

}
