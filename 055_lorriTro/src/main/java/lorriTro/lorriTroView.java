/*
 * Keeps the fields of a lorriTro_2 model in step with a set of EJS controls that share their
 * names. The constructor registers the simulation and model as named targets, resets the model,
 * builds the window tree, pushes the first values and then attaches one listener per variable.
 * Afterwards, data flows both ways through two methods: read(String) copies one named control
 * value into the matching model field, and update() pushes every model field back to the controls.
 * The action strings and bound properties in createControl refer to these same variable names and
 * to methods reached through the "_model" target.
 */
package lorriTro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Each model variable appears here under the same name in three places: a listener, a branch of
 * read(String) and a line of update(). Adding a variable therefore needs all three.
 */
class lorriTroView extends EjsControl implements View {

	/**
	 * Kept as the concrete type so update() can read isPlaying and isPaused.
	 */
	private lorriTroSimulation _simulation = null;
	/**
	 * Taken from the simulation and cast, so the simulation's model must be a lorriTro_2 or the
	 * constructor fails with a ClassCastException.
	 */
	private lorriTro_2 _model = null;

	// ---------------------------
	// CONSTRUCTOR
	// ---------------------------
	public lorriTroView(lorriTroSimulation simulation,String name, Frame frame) {
		super(simulation,name,frame);
		_simulation = simulation;
		_model = (lorriTro_2) simulation.getModel();
		// These target names are what strings such as "_model._onExit()" in createControl resolve
		// against, so they must be registered before the controls are created.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Resetting first means the values pushed by the first update() are the model's initial
		// ones.
		_model.reset();
		initialize();
		// Turned off while the controls are created and first filled, and turned back on only
		// after update() has copied the model into them.
		setUpdateSimulation(false);
		try {
			// When jnlp.codebase is unset or is not a valid URL, the constructor throws and the
			// empty catch leaves no user codebase set; construction continues.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exception) {}
		// Creates the GUI elements
		createControl();
		// Transfers the init data to the view
		update();
		// Restart update simulation
		setUpdateSimulation(true);
		// Adds listeners
		addListener("range", "apply(\"range\")"); // double
		// Each registration below follows the one for range: its action string passes the
		// variable's own name, and the trailing comment gives the type that read(String) converts
		// that name with.
		addListener("xmin", "apply(\"xmin\")"); // double
		addListener("xmax", "apply(\"xmax\")"); // double
		addListener("ymin", "apply(\"ymin\")"); // double
		addListener("ymax", "apply(\"ymax\")"); // double
		addListener("t", "apply(\"t\")"); // double
		addListener("dt", "apply(\"dt\")"); // double
		addListener("size", "apply(\"size\")"); // double
		addListener("size2", "apply(\"size2\")"); // double
		addListener("R", "apply(\"R\")"); // double
		addListener("L", "apply(\"L\")"); // double
		addListener("L2", "apply(\"L2\")"); // double
		addListener("vmin", "apply(\"vmin\")"); // double
		addListener("x0", "apply(\"x0\")"); // double
		addListener("y0", "apply(\"y0\")"); // double
		// These three are integers and are read with getInt, not getDouble.
		addListener("npt", "apply(\"npt\")"); // int
		addListener("n2", "apply(\"n2\")"); // int
		addListener("n", "apply(\"n\")"); // int
		// These arrays are copied element by element in read(String), not replaced.
		addListener("x", "apply(\"x\")"); // double[]
		addListener("y", "apply(\"y\")"); // double[]
		addListener("vx", "apply(\"vx\")"); // double[]
		addListener("vy", "apply(\"vy\")"); // double[]
		addListener("k", "apply(\"k\")"); // double
		addListener("m", "apply(\"m\")"); // double
		addListener("b", "apply(\"b\")"); // double
		addListener("g", "apply(\"g\")"); // double
		addListener("k2", "apply(\"k2\")"); // double
		// These are the label strings that the button and checkbox texts are bound to.
		addListener("l_play", "apply(\"l_play\")"); // String
		addListener("l_pause", "apply(\"l_pause\")"); // String
		addListener("l_reset", "apply(\"l_reset\")"); // String
		addListener("l_init", "apply(\"l_init\")"); // String
		addListener("label", "apply(\"label\")"); // String
		addListener("l_step", "apply(\"l_step\")"); // String
		addListener("l_boiling", "apply(\"l_boiling\")"); // String
		// Also the visibility condition for the drawn region.
		addListener("boiling", "apply(\"boiling\")"); // boolean
		addListener("xa", "apply(\"xa\")"); // double
		addListener("xb", "apply(\"xb\")"); // double
		addListener("d", "apply(\"d\")"); // double
		addListener("radius", "apply(\"radius\")"); // double
		addListener("TOLERANCE", "apply(\"TOLERANCE\")"); // double
		addListener("PX", "apply(\"PX\")"); // double[]
		addListener("PY", "apply(\"PY\")"); // double[]
		addListener("cta", "apply(\"cta\")"); // double
		addListener("slop", "apply(\"slop\")"); // double
		addListener("b2", "apply(\"b2\")"); // double
		addListener("pi", "apply(\"pi\")"); // double
	}

	// READ
	// ---------------------------
	public void read() {
	}

	/**
	 * The tests are separate ifs, not else-ifs, so every test runs, but only the one whose name
	 * equals _n assigns. Names are case-sensitive, and an unknown or null name leaves the model
	 * unchanged. Each branch converts with the getter that matches the field's type.
	 */
	public void read(String _n) {
		if("range".equals(_n)) {
			_model.range = getDouble("range");
		}
		if("xmin".equals(_n)) {
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(_n)) {
			_model.xmax = getDouble("xmax");
		}
		if("ymin".equals(_n)) {
			_model.ymin = getDouble("ymin");
		}
		if("ymax".equals(_n)) {
			_model.ymax = getDouble("ymax");
		}
		if("t".equals(_n)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(_n)) {
			_model.dt = getDouble("dt");
		}
		if("size".equals(_n)) {
			_model.size = getDouble("size");
		}
		if("size2".equals(_n)) {
			_model.size2 = getDouble("size2");
		}
		if("R".equals(_n)) {
			_model.R = getDouble("R");
		}
		if("L".equals(_n)) {
			_model.L = getDouble("L");
		}
		if("L2".equals(_n)) {
			_model.L2 = getDouble("L2");
		}
		if("vmin".equals(_n)) {
			_model.vmin = getDouble("vmin");
		}
		if("x0".equals(_n)) {
			_model.x0 = getDouble("x0");
		}
		if("y0".equals(_n)) {
			_model.y0 = getDouble("y0");
		}
		if("npt".equals(_n)) {
			// Read as an int because npt limits the trace length.
			_model.npt = getInt("npt");
		}
		if("n2".equals(_n)) {
			_model.n2 = getInt("n2");
		}
		if("n".equals(_n)) {
			// n sets how many elements the particle set draws.
			_model.n = getInt("n");
		}
		if("x".equals(_n)) {
			// The control's value must be a double[] or the cast throws. The copy fills the
			// model's existing array in place and never resizes it.
			double _array[] = (double[]) getValue("x").getObject();
			int _length = _array.length;
			// The copy is cut to the shorter length. For example, a control array of 5 into a
			// model array of 3 copies 3 values. A control array of 2 into a model array of 3
			// copies 2 and leaves the model's last entry as it was.
			if(_length>_model.x.length)
				_length = _model.x.length;
			for (int _i=0; _i<_length; _i++)
				_model.x[_i] = _array[_i];
		}
		if("y".equals(_n)) {
			// Same truncated in-place copy as for x.
			double _array[] = (double[]) getValue("y").getObject();
			int _length = _array.length;
			if(_length>_model.y.length)
				_length = _model.y.length;
			for (int _i=0; _i<_length; _i++)
				_model.y[_i] = _array[_i];
		}
		if("vx".equals(_n)) {
			// Same truncated in-place copy as for x.
			double _array[] = (double[]) getValue("vx").getObject();
			int _length = _array.length;
			if(_length>_model.vx.length)
				_length = _model.vx.length;
			for (int _i=0; _i<_length; _i++)
				_model.vx[_i] = _array[_i];
		}
		if("vy".equals(_n)) {
			// Same truncated in-place copy as for x.
			double _array[] = (double[]) getValue("vy").getObject();
			int _length = _array.length;
			if(_length>_model.vy.length)
				_length = _model.vy.length;
			for (int _i=0; _i<_length; _i++)
				_model.vy[_i] = _array[_i];
		}
		if("k".equals(_n)) {
			_model.k = getDouble("k");
		}
		if("m".equals(_n)) {
			_model.m = getDouble("m");
		}
		if("b".equals(_n)) {
			_model.b = getDouble("b");
		}
		if("g".equals(_n)) {
			_model.g = getDouble("g");
		}
		if("k2".equals(_n)) {
			_model.k2 = getDouble("k2");
		}
		if("l_play".equals(_n)) {
			// Changing a label field only takes visible effect once update() pushes it back to the
			// bound control text.
			_model.l_play = getString("l_play");
		}
		if("l_pause".equals(_n)) {
			_model.l_pause = getString("l_pause");
		}
		if("l_reset".equals(_n)) {
			_model.l_reset = getString("l_reset");
		}
		if("l_init".equals(_n)) {
			_model.l_init = getString("l_init");
		}
		if("label".equals(_n)) {
			_model.label = getString("label");
		}
		if("l_step".equals(_n)) {
			_model.l_step = getString("l_step");
		}
		if("l_boiling".equals(_n)) {
			_model.l_boiling = getString("l_boiling");
		}
		if("boiling".equals(_n)) {
			// Drives the region's visibility through update().
			_model.boiling = getBoolean("boiling");
		}
		if("xa".equals(_n)) {
			_model.xa = getDouble("xa");
		}
		if("xb".equals(_n)) {
			_model.xb = getDouble("xb");
		}
		if("d".equals(_n)) {
			_model.d = getDouble("d");
		}
		if("radius".equals(_n)) {
			_model.radius = getDouble("radius");
		}
		if("TOLERANCE".equals(_n)) {
			_model.TOLERANCE = getDouble("TOLERANCE");
		}
		if("PX".equals(_n)) {
			// Same truncated in-place copy as for x; PX and PY feed the polygon's points.
			double _array[] = (double[]) getValue("PX").getObject();
			int _length = _array.length;
			if(_length>_model.PX.length)
				_length = _model.PX.length;
			for (int _i=0; _i<_length; _i++)
				_model.PX[_i] = _array[_i];
		}
		if("PY".equals(_n)) {
			// Same truncated in-place copy as for x.
			double _array[] = (double[]) getValue("PY").getObject();
			int _length = _array.length;
			if(_length>_model.PY.length)
				_length = _model.PY.length;
			for (int _i=0; _i<_length; _i++)
				_model.PY[_i] = _array[_i];
		}
		if("cta".equals(_n)) {
			_model.cta = getDouble("cta");
		}
		if("slop".equals(_n)) {
			_model.slop = getDouble("slop");
		}
		if("b2".equals(_n)) {
			_model.b2 = getDouble("b2");
		}
		if("pi".equals(_n)) {
			_model.pi = getDouble("pi");
		}
	}

	// UPDATE
	// ---------------------------
	public void update() {
		// The play and pause state is pushed first. The trace's connected property is bound to
		// _isPlaying, so its points are joined only while the simulation plays.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("R", _model.R);
		setValue("L", _model.L);
		setValue("L2", _model.L2);
		setValue("vmin", _model.vmin);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("npt", _model.npt);
		setValue("n2", _model.n2);
		setValue("n", _model.n);
		// Arrays are handed over as whole objects here, unlike read(String), which copies them
		// element by element.
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("k", _model.k);
		setValue("m", _model.m);
		setValue("b", _model.b);
		setValue("g", _model.g);
		setValue("k2", _model.k2);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_boiling", _model.l_boiling);
		setValue("boiling", _model.boiling);
		setValue("xa", _model.xa);
		setValue("xb", _model.xb);
		setValue("d", _model.d);
		setValue("radius", _model.radius);
		setValue("TOLERANCE", _model.TOLERANCE);
		setValue("PX", _model.PX);
		setValue("PY", _model.PY);
		setValue("cta", _model.cta);
		setValue("slop", _model.slop);
		setValue("b2", _model.b2);
		setValue("pi", _model.pi);

		// Called last so the controls refresh only after every value above has been set.
		super.update();
	}

	// CREATE CONTROL
	// ---------------------------
	private void createControl() {
		// Each addNamed call takes a control class and a name. Properties whose value is a bare
		// variable name bind to that variable, and values wrapped in percent signs call a method
		// reached through the _model target. This first frame is created hidden, with waitForReset
		// set.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// The applet captures this window by the name "Frame". Closing it runs _model._onExit(),
		// the same call the applet's stop makes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"90,-3\"").setProperty("size","\"479,501\"");
		// The north strip holds the two sliders for xa and xb, laid out in a single-row grid.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
		// xa's lower bound is the variable xmin. Its upper bound and drag handling come from model
		// methods.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderxa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel4").setProperty("variable","xa").setProperty("minimum","xmin").setProperty("maximum","%_model._method_for_Sliderxa_maximum()%").setProperty("dragaction","_model._method_for_Sliderxa_dragaction()");
		// Mirrors Sliderxa: the lower bound comes from a model method and the upper bound is the
		// variable xmax.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderxb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","xb").setProperty("minimum","%_model._method_for_Sliderxb_minimum()%").setProperty("maximum","xmax").setProperty("dragaction","_model._method_for_Sliderxb_dragaction()");
		// The south area stacks the button row above the hidden slider grid.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox").setProperty("visible","true");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel3").setProperty("layout","grid:1,0,0,0");
		// Button and checkbox texts are bound to the l_init, label and l_boiling fields. Changing
		// those fields and calling update() relabels them.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
		// Bound directly to boiling, so ticking it sets the field that also shows or hides the
		// region.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "boiling").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","boiling").setProperty("text","%l_boiling%");
		// Created with visible set to false, so its sliders exist and stay bound but are not
		// shown.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Panel3").setProperty("layout","grid:2,3,0,0").setProperty("visible","false");
		// Unlike the other sliders, the bound variable comes from a model method rather than a
		// plain name. Its range runs from -360 to 360.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Sliderk_variable()%").setProperty("minimum","-360").setProperty("maximum","360").setProperty("format","k=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderk2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","k2").setProperty("minimum","0.0").setProperty("maximum","200.0").setProperty("format","k2=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","b").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","b=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","g").setProperty("minimum","0.0").setProperty("maximum","100.0").setProperty("format","g=0.0");
		// L's lower bound is the current size, and its upper bound comes from a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","L").setProperty("minimum","size").setProperty("maximum","%_model._method_for_SliderL_maximum()%").setProperty("format","L=0.0");
		// n runs from 2 up to the current value of n2.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidern").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","n").setProperty("minimum","2").setProperty("maximum","n2").setProperty("format","n=0");
		// Despite its name, this slider edits vmin. Its maximum comes from a model method, and
		// dragging it runs a model action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidervmax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","vmin").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Slidervmax_maximum()%").setProperty("format","vmin=0.0").setProperty("dragaction","_model._method_for_Slidervmax_dragaction()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidersize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","size").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Slidersize_maximum()%").setProperty("format","size=0.0");
		// Autoscaling is off. The x range comes from model methods, the y range from ymin and
		// ymax, and square keeps both axes at the same scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","%_model._method_for_base_sizex()%").setProperty("sizey","%_model._method_for_base_sizey()%").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","200,220,208");
		// Draws n particles at the x and y arrays, each of size size. Changing n through Slidern
		// changes how many are drawn.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true");
		// Draws an open line through up to 4 points from PX and PY, with its stroke tied to size.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","PX").setProperty("y","PY").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("color","null").setProperty("stroke","size");
		// Anchored at x 0 and y ymin, with its size from model methods. It is shown only while
		// boiling is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "region").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymin").setProperty("sizex","%_model._method_for_region_sizex()%").setProperty("sizey","%_model._method_for_region_sizey()%").setProperty("visible","boiling").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("color","255,0,0,32").setProperty("secondaryColor","255,0,0,32");
		// The draggable particle sits at x0 and y0. Dragging it runs a model action that receives
		// the new position.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("color","red");
		// Follows x0 and y0 and keeps at most npt points, and norepeat stops a point from being
		// added again when the position has not changed.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying");

	}

}
