/*
 * Binds the airplane model's variables to a Swing interface built from EJS control elements. The
 * constructor resets and initializes the model, builds the element tree in createControl, pushes
 * the model's values into it with update, and only then registers one listener per variable.
 * Values travel by name in both directions: update copies every model field, plus the simulation's
 * playing and paused flags, into the control, and read(String) copies one named control value back
 * into the matching model field. A variable missing from either list travels in one direction
 * only.
 */
package airplane;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to render the view of the EJS model
 */
class airplaneView extends EjsControl implements View {
	/**
	 * Simulation that owns the model; update reads its playing and paused state.
	 */
	private airplaneSimulation _simulation=null;
	/**
	 * The model the simulation returns, cast to airplane_2 so its fields can be read and written
	 * directly.
	 */
	private airplane_2 _model=null;

/**
 * View constructor
 */
	public airplaneView(airplaneSimulation simulation, String _string, Frame _frame) {
		super(simulation,_string,_frame);
		_simulation=simulation;
		_model=(airplane_2) simulation.getModel();
		// These target names are the prefixes that the action strings in createControl use, such
		// as "_model._onExit()".
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset and initialize runs before any element exists, so the first update
		// below pushes the model's starting values.
		_model.reset();
		initialize();
		// Element creation and the first update run with setUpdateSimulation off; it is switched
		// back on only once the controls hold the model's values.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
    	// Each listener's action calls apply with the variable's own name; the list covers exactly
    	// the variables read(String) handles, while _isPlaying and _isPaused only flow from the
    	// simulation to the view.
    	addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("np","apply(\"np\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("l_coordinate","apply(\"l_coordinate\")");
		addListener("label","apply(\"label\")");
		addListener("l_vx","apply(\"l_vx\")");
		addListener("l_t","apply(\"l_t\")");
		addListener("ng","apply(\"ng\")");
		addListener("ng2","apply(\"ng2\")");
		addListener("ng4","apply(\"ng4\")");
		addListener("GX","apply(\"GX\")");
		addListener("GY","apply(\"GY\")");
		addListener("bgmove","apply(\"bgmove\")");
		addListener("gx","apply(\"gx\")");
		addListener("gy","apply(\"gy\")");
		addListener("gvx","apply(\"gvx\")");
		addListener("gvy","apply(\"gvy\")");
		addListener("gdx","apply(\"gdx\")");
		addListener("gdy","apply(\"gdy\")");
		addListener("w","apply(\"w\")");
		addListener("h","apply(\"h\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("cta","apply(\"cta\")");
		addListener("n","apply(\"n\")");
		addListener("PX","apply(\"PX\")");
		addListener("PY","apply(\"PY\")");
		addListener("PVX","apply(\"PVX\")");
		addListener("PVY","apply(\"PVY\")");
		addListener("g","apply(\"g\")");
		addListener("T","apply(\"T\")");
		addListener("yi","apply(\"yi\")");
	}
	
	/**
	 * Left empty; values are copied back one variable at a time through read(String).
	 */
	public void read() {
	}

	/**
	 * The tests are independent, so a name matches at most one branch and an unknown name leaves
	 * the model untouched; the getter (getDouble, getInt, getString, getBoolean) matches each
	 * model field's type.
	 */
	public void read(String _string) {
		if ("range".equals(_string)) {
			_model.range=getDouble("range");
		}
		if ("xmin".equals(_string)) {
			_model.xmin=getDouble("xmin");
		}
		if ("xmax".equals(_string)) {
			_model.xmax=getDouble("xmax");
		}
		if ("ymin".equals(_string)) {
			_model.ymin=getDouble("ymin");
		}
		if ("ymax".equals(_string)) {
			_model.ymax=getDouble("ymax");
		}
		if ("t".equals(_string)) {
			_model.t=getDouble("t");
		}
		if ("dt".equals(_string)) {
			_model.dt=getDouble("dt");
		}
		if ("size".equals(_string)) {
			_model.size=getDouble("size");
		}
		if ("np".equals(_string)) {
			_model.np=getInt("np");
		}
		if ("l_play".equals(_string)) {
			_model.l_play=getString("l_play");
		}
		if ("l_pause".equals(_string)) {
			_model.l_pause=getString("l_pause");
		}
		if ("l_reset".equals(_string)) {
			_model.l_reset=getString("l_reset");
		}
		if ("l_init".equals(_string)) {
			_model.l_init=getString("l_init");
		}
		if ("l_coordinate".equals(_string)) {
			_model.l_coordinate=getString("l_coordinate");
		}
		if ("label".equals(_string)) {
			_model.label=getString("label");
		}
		if ("l_vx".equals(_string)) {
			_model.l_vx=getString("l_vx");
		}
		if ("l_t".equals(_string)) {
			_model.l_t=getString("l_t");
		}
		if ("ng".equals(_string)) {
			_model.ng=getInt("ng");
		}
		if ("ng2".equals(_string)) {
			_model.ng2=getInt("ng2");
		}
		if ("ng4".equals(_string)) {
			_model.ng4=getInt("ng4");
		}
		if ("GX".equals(_string)) {
			// Elements are copied into the model's existing array instead of replacing it, up to
			// the shorter length: a 10-element value fills only GX[0..7] of an 8-element GX, and a
			// 5-element value changes GX[0..4] and leaves the rest unchanged.
			double[] o=(double[]) getValue("GX").getObject();
			int length=o.length;
			if (length>_model.GX.length) length=_model.GX.length;
			for (int i=0;i<length;i++) {
			_model.GX[i]=o[i];
			}

		}
		if ("GY".equals(_string)) {
			double[] o=(double[]) getValue("GY").getObject();
			int length=o.length;
			if (length>_model.GY.length) length=_model.GY.length;
			for (int i=0;i<length;i++) {
			_model.GY[i]=o[i];
			}

		}
		if ("bgmove".equals(_string)) {
			_model.bgmove=getBoolean("bgmove");
		}
		if ("gx".equals(_string)) {
			_model.gx=getDouble("gx");
		}
		if ("gy".equals(_string)) {
			_model.gy=getDouble("gy");
		}
		if ("gvx".equals(_string)) {
			_model.gvx=getDouble("gvx");
		}
		if ("gvy".equals(_string)) {
			_model.gvy=getDouble("gvy");
		}
		if ("gdx".equals(_string)) {
			_model.gdx=getDouble("gdx");
		}
		if ("gdy".equals(_string)) {
			_model.gdy=getDouble("gdy");
		}
		if ("w".equals(_string)) {
			_model.w=getDouble("w");
		}
		if ("h".equals(_string)) {
			_model.h=getDouble("h");
		}
		if ("x".equals(_string)) {
			_model.x=getDouble("x");
		}
		if ("y".equals(_string)) {
			_model.y=getDouble("y");
		}
		if ("vx".equals(_string)) {
			_model.vx=getDouble("vx");
		}
		if ("vy".equals(_string)) {
			_model.vy=getDouble("vy");
		}
		if ("cta".equals(_string)) {
			_model.cta=getDouble("cta");
		}
		if ("n".equals(_string)) {
			_model.n=getInt("n");
		}
		if ("PX".equals(_string)) {
			// PX, PY, PVX and PVY use the same bounded copy as GX.
			double[] o=(double[]) getValue("PX").getObject();
			int length=o.length;
			if (length>_model.PX.length) length=_model.PX.length;
			for (int i=0;i<length;i++) {
			_model.PX[i]=o[i];
			}

		}
		if ("PY".equals(_string)) {
			double[] o=(double[]) getValue("PY").getObject();
			int length=o.length;
			if (length>_model.PY.length) length=_model.PY.length;
			for (int i=0;i<length;i++) {
			_model.PY[i]=o[i];
			}

		}
		if ("PVX".equals(_string)) {
			double[] o=(double[]) getValue("PVX").getObject();
			int length=o.length;
			if (length>_model.PVX.length) length=_model.PVX.length;
			for (int i=0;i<length;i++) {
			_model.PVX[i]=o[i];
			}

		}
		if ("PVY".equals(_string)) {
			double[] o=(double[]) getValue("PVY").getObject();
			int length=o.length;
			if (length>_model.PVY.length) length=_model.PVY.length;
			for (int i=0;i<length;i++) {
			_model.PVY[i]=o[i];
			}

		}
		if ("g".equals(_string)) {
			_model.g=getDouble("g");
		}
		if ("T".equals(_string)) {
			_model.T=getDouble("T");
		}
		if ("yi".equals(_string)) {
			_model.yi=getDouble("yi");
		}
	}
	
	/**
	 * Pushes the simulation's flags and every model field into the control by name, then calls
	 * super.update; arrays are passed as references to the model's own arrays.
	 */
	public void update() {
		// _isPlaying and _isPaused have no model field; ArrowV's visibility reads _isPaused.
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
		setValue("np",_model.np);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("l_coordinate",_model.l_coordinate);
		setValue("label",_model.label);
		setValue("l_vx",_model.l_vx);
		setValue("l_t",_model.l_t);
		setValue("ng",_model.ng);
		setValue("ng2",_model.ng2);
		setValue("ng4",_model.ng4);
		setValue("GX",_model.GX);
		setValue("GY",_model.GY);
		setValue("bgmove",_model.bgmove);
		setValue("gx",_model.gx);
		setValue("gy",_model.gy);
		setValue("gvx",_model.gvx);
		setValue("gvy",_model.gvy);
		setValue("gdx",_model.gdx);
		setValue("gdy",_model.gdy);
		setValue("w",_model.w);
		setValue("h",_model.h);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("vx",_model.vx);
		setValue("vy",_model.vy);
		setValue("cta",_model.cta);
		setValue("n",_model.n);
		setValue("PX",_model.PX);
		setValue("PY",_model.PY);
		setValue("PVX",_model.PVX);
		setValue("PVY",_model.PVY);
		setValue("g",_model.g);
		setValue("T",_model.T);
		setValue("yi",_model.yi);
	super.update();
	}
	
	/**
	 * Builds the element tree by class name and element name; each element names a parent added
	 * before it, and each has updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// A hidden 10 by 10 frame with waitForReset, created before the visible window.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
		// Main window: closing it exits and calls _model._onExit(); its border layout puts Panel
		// at south and DrawingPanel at center.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"1,0\"").setProperty("size","\"647,369\"");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox");
		// Panel1 lays out a single row whose columns are its children in order: Panel3, playpause,
		// Panel2 and Slidervx.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
		// Panel3 stacks reset and initialize in one column; their labels come from l_reset and
		// l_init.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","grid:0,1,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
		// The play/pause button takes its text from label and runs a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","grid:0,1,0,0");
		// The checkbox writes bgmove, which also drives the grid polygon's visibility; turning it
		// off calls a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","bgmove").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","bgmove").setProperty("text","%l_coordinate%").setProperty("actionoff","_model._method_for_bgmove_actionoff()");
		// Shows t on a fixed 0 to 30 scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bart").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","t").setProperty("minimum","0.0").setProperty("maximum","30").setProperty("format","t=0.0 (s)");
		// Slider for vx whose limits come from two model methods and whose text from l_vx;
		// dragging calls a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","vx").setProperty("minimum","%_model._method_for_Slidervx_minimum()%").setProperty("maximum","%_model._method_for_Slidervx_maximum()%").setProperty("format","%l_vx%").setProperty("dragaction","_model._method_for_Slidervx_dragaction()");
		// World bounds come from xmin..xmax and ymin..ymax with autoscaling off, and square keeps
		// both axes at one scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
		// Open polygon of up to ng4 points from GX and GY, offset by gx and gy, not draggable,
		// shown only while bgmove is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","grid").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","ng4").setProperty("x","GX").setProperty("y","GY").setProperty("positionx","gx").setProperty("positiony","gy").setProperty("visible","bgmove").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false");
		// n particles at PX, PY, each size wide, with a height computed by a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","PX").setProperty("y","PY").setProperty("sizex","size").setProperty("sizey","%_model._method_for_ParticleSet_sizey()%").setProperty("enabled","false");
		// The airplane image centred at x, y, w by h, rotated by cta; dragging it calls a model
		// method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","w").setProperty("sizey","h").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Image_dragaction()").setProperty("image","_examples/_data/airplane.gif").setProperty("elementposition","CENTERED").setProperty("angle","cta");
		// Traces of the same n points as ParticleSet, each keeping up to np points; model methods
		// decide whether they record, connect and show.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","PX").setProperty("y","PY").setProperty("maxpoints","np").setProperty("active","%_model._method_for_TraceSet_active()%").setProperty("connected","%_model._method_for_TraceSet_connected()%").setProperty("visible","%_model._method_for_TraceSet_visible()%");
		// Red velocity arrow from x, y with components vx, vy, shown only while _isPaused is true;
		// its drag and action events call model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","_isPaused").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ArrowV_dragaction()").setProperty("action","_model._method_for_ArrowV_action()").setProperty("color","red").setProperty("secondaryColor","red");
	}
}
