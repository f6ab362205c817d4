/*
 * A Swing view that binds named variables to the public fields of a cytaria_2 model and builds the
 * simulation window out of EJS control elements. The constructor resets the model, creates the
 * controls while simulation updates are off, fills them once with update(), and then registers an
 * apply action for each shared variable name. update() copies every model field into the view
 * under the same name, and read(String) copies one named value back, so the two methods must use
 * matching names and types. Control properties refer to those names or call methods on the
 * "_model" target.
 */
package cytaria;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to display views of cytaria
 */
class cytariaView extends EjsControl implements View {

	/**
	 * The simulation passed to the constructor; update() asks it for the playing and paused flags
	 * that some controls are bound to.
	 */
	private cytariaSimulation _simulation;
	/**
	 * The simulation's model cast to cytaria_2; read(String) writes straight into its fields and
	 * update() reads them, so the cast throws ClassCastException at construction if the simulation
	 * holds another model type.
	 */
	private cytaria_2 _model;

	/**
	 * cytariaView constructor
	 *
	 * @param _simulation cytariaSimulation
	 * @param windowTitle String
	 * @param _frame Frame
	 */
	public cytariaView(cytariaSimulation _simulation,String windowTitle,Frame _frame) {
		super(_simulation,windowTitle,_frame);
		this._simulation = _simulation;
		this._model      = ( cytaria_2 ) _simulation.getModel();
		// Registers both objects under the names used inside property strings such as
		// "_model._onExit()", so they must be added before createControl builds elements that call
		// them.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		
		// The model is reset before initialize() and createControl(), so the first update() fills
		// the new controls from the reset state.
		_model.reset();
		initialize();
		// Simulation updates stay off while the controls are created and first filled, and are
		// switched back on just after that first update().
		setUpdateSimulation(false);
		try {
			// System.getProperty returns null when "jnlp.codebase" is not set, and new URL(null)
			// then throws; the empty catch leaves the codebase as it was in that case.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { 
		}
		// Controls must exist before update(), because update() sets the values that their
		// properties are bound to.
		createControl();
		update();
		setUpdateSimulation(true);
				
		// Listeners are added only after the first fill, one per variable that read(String) also
		// handles, each action being apply on that variable's own name; for example a drag of the
		// Sliderf control changes "f" and its listener runs apply("f").
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("H","apply(\"H\")");
		addListener("xc","apply(\"xc\")");
		addListener("yc","apply(\"yc\")");
		addListener("f","apply(\"f\")");
		addListener("f1","apply(\"f1\")");
		addListener("f2","apply(\"f2\")");
		addListener("n","apply(\"n\")");
		addListener("ox","apply(\"ox\")");
		addListener("oy","apply(\"oy\")");
		addListener("ix","apply(\"ix\")");
		addListener("iy","apply(\"iy\")");
		addListener("oc","apply(\"oc\")");
		addListener("r","apply(\"r\")");
		addListener("scale","apply(\"scale\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_o","apply(\"l_o\")");
		addListener("l_i","apply(\"l_i\")");
		addListener("lc","apply(\"lc\")");
		addListener("bg","apply(\"bg\")");
		addListener("c","apply(\"c\")");
		addListener("c1","apply(\"c1\")");
		addListener("c2","apply(\"c2\")");
		addListener("fn","apply(\"fn\")");
		addListener("p","apply(\"p\")");
		addListener("q","apply(\"q\")");
		addListener("sign","apply(\"sign\")");
		addListener("ic","apply(\"ic\")");
		addListener("od","apply(\"od\")");
		addListener("tx","apply(\"tx\")");
		addListener("ty","apply(\"ty\")");
		addListener("dx2","apply(\"dx2\")");
		addListener("dy2","apply(\"dy2\")");
		addListener("tx2","apply(\"tx2\")");
		addListener("ty2","apply(\"ty2\")");
	}

        /**
         * Has an empty body, so view values reach the model only through read(String).
         */
        public void read() {
	}

	/**
	 * Copies the named variable from the view into the model
	 *
	 * @param _name String
	 */
	public void read(String _name) {
		// Each line compares _name against one variable and has no else; since the names differ,
		// at most one branch copies, and an unknown name leaves the model unchanged.
		if (("range").equals(_name)) _model.range = getDouble("range");
		if (("xmin").equals(_name)) _model.xmin = getDouble("xmin");
		if (("xmax").equals(_name)) _model.xmax = getDouble("xmax");
		if (("ymin").equals(_name)) _model.ymin = getDouble("ymin");
		if (("ymax").equals(_name)) _model.ymax = getDouble("ymax");
		if (("t").equals(_name)) _model.t = getDouble("t");
		if (("dt").equals(_name)) _model.dt = getDouble("dt");
		if (("size").equals(_name)) _model.size = getDouble("size");
		if (("size2").equals(_name)) _model.size2 = getDouble("size2");
		if (("stroke").equals(_name)) _model.stroke = getDouble("stroke");
		if (("H").equals(_name)) _model.H = getDouble("H");
		if (("xc").equals(_name)) _model.xc = getDouble("xc");
		if (("yc").equals(_name)) _model.yc = getDouble("yc");
		if (("f").equals(_name)) _model.f = getDouble("f");
		if (("f1").equals(_name)) _model.f1 = getDouble("f1");
		if (("f2").equals(_name)) _model.f2 = getDouble("f2");
		// n and od are the only values read with getInt; the other scalars use getDouble.
		if (("n").equals(_name)) _model.n = getInt("n");
		if (("ox").equals(_name)) {
			// The array is copied element by element into the model's existing array, limited to
			// the shorter length; with 5 view values and a model array of 3, only indices 0 to 2
			// change, and with 2 view values index 2 keeps its old value.
			double[] _value = (double[]) getValue("ox").getObject();
			int _length = _value.length;
			if (_length>_model.ox.length) _length = _model.ox.length;
			for (int _index = 0; _index<_length; _index++) _model.ox[_index] = _value[_index];
		}
		if (("oy").equals(_name)) {
			double[] _value = (double[]) getValue("oy").getObject();
			int _length = _value.length;
			if (_length>_model.oy.length) _length = _model.oy.length;
			for (int _index = 0; _index<_length; _index++) _model.oy[_index] = _value[_index];
		}
		if (("ix").equals(_name)) {
			double[] _value = (double[]) getValue("ix").getObject();
			int _length = _value.length;
			if (_length>_model.ix.length) _length = _model.ix.length;
			for (int _index = 0; _index<_length; _index++) _model.ix[_index] = _value[_index];
		}
		if (("iy").equals(_name)) {
			double[] _value = (double[]) getValue("iy").getObject();
			int _length = _value.length;
			if (_length>_model.iy.length) _length = _model.iy.length;
			for (int _index = 0; _index<_length; _index++) _model.iy[_index] = _value[_index];
		}
		// oc is a plain double here, while ox and oy above are arrays, even though createControl
		// binds "oc" as a position of the obj polygon.
		if (("oc").equals(_name)) _model.oc = getDouble("oc");
		if (("r").equals(_name)) _model.r = getDouble("r");
		if (("scale").equals(_name)) _model.scale = getDouble("scale");
		// Label strings are taken with getString; l_reset, l_o and l_i appear in controls as
		// "%l_reset%", "%l_o%" and "%l_i%".
		if (("l_play").equals(_name)) _model.l_play = getString("l_play");
		if (("l_pause").equals(_name)) _model.l_pause = getString("l_pause");
		if (("l_reset").equals(_name)) _model.l_reset = getString("l_reset");
		if (("l_init").equals(_name)) _model.l_init = getString("l_init");
		if (("label").equals(_name)) _model.label = getString("label");
		if (("l_step").equals(_name)) _model.l_step = getString("l_step");
		if (("l_o").equals(_name)) _model.l_o = getString("l_o");
		if (("l_i").equals(_name)) _model.l_i = getString("l_i");
		// These five are taken with getObject and stored with no conversion; createControl uses
		// them as element and background colors.
		if (("lc").equals(_name)) _model.lc = getObject("lc");
		if (("bg").equals(_name)) _model.bg = getObject("bg");
		if (("c").equals(_name)) _model.c = getObject("c");
		if (("c1").equals(_name)) _model.c1 = getObject("c1");
		if (("c2").equals(_name)) _model.c2 = getObject("c2");
		if (("fn").equals(_name)) _model.fn = getDouble("fn");
		if (("p").equals(_name)) _model.p = getDouble("p");
		if (("q").equals(_name)) _model.q = getDouble("q");
		if (("sign").equals(_name)) _model.sign = getDouble("sign");
		if (("ic").equals(_name)) _model.ic = getDouble("ic");
		if (("od").equals(_name)) _model.od = getInt("od");
		// Same bounded element-wise copy as ox, applied in turn to tx, ty, dx2, dy2, tx2 and ty2.
		if (("tx").equals(_name)) {
			double[] _value = (double[]) getValue("tx").getObject();
			int _length = _value.length;
			if (_length>_model.tx.length) _length = _model.tx.length;
			for (int _index = 0; _index<_length; _index++) _model.tx[_index] = _value[_index];
		}
		if (("ty").equals(_name)) {
			double[] _value = (double[]) getValue("ty").getObject();
			int _length = _value.length;
			if (_length>_model.ty.length) _length = _model.ty.length;
			for (int _index = 0; _index<_length; _index++) _model.ty[_index] = _value[_index];
		}
		if (("dx2").equals(_name)) {
			double[] _value = (double[]) getValue("dx2").getObject();
			int _length = _value.length;
			if (_length>_model.dx2.length) _length = _model.dx2.length;
			for (int _index = 0; _index<_length; _index++) _model.dx2[_index] = _value[_index];
		}
		if (("dy2").equals(_name)) {
			double[] _value = (double[]) getValue("dy2").getObject();
			int _length = _value.length;
			if (_length>_model.dy2.length) _length = _model.dy2.length;
			for (int _index = 0; _index<_length; _index++) _model.dy2[_index] = _value[_index];
		}
		if (("tx2").equals(_name)) {
			double[] _value = (double[]) getValue("tx2").getObject();
			int _length = _value.length;
			if (_length>_model.tx2.length) _length = _model.tx2.length;
			for (int _index = 0; _index<_length; _index++) _model.tx2[_index] = _value[_index];
		}
		if (("ty2").equals(_name)) {
			double[] _value = (double[]) getValue("ty2").getObject();
			int _length = _value.length;
			if (_length>_model.ty2.length) _length = _model.ty2.length;
			for (int _index = 0; _index<_length; _index++) _model.ty2[_index] = _value[_index];
		}
	}

	/**
	 * Copies the state of the model into the view
	 *
	 */
	public void update() {
		// _isPlaying and _isPaused come from the simulation, not the model, and read(String) has
		// no branch for them, so they flow only into the view.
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
		setValue("stroke",_model.stroke);
		setValue("H",_model.H);
		setValue("xc",_model.xc);
		setValue("yc",_model.yc);
		setValue("f",_model.f);
		setValue("f1",_model.f1);
		setValue("f2",_model.f2);
		setValue("n",_model.n);
		// Arrays are passed as whole objects, whereas read(String) copies values back one element
		// at a time into the model's arrays.
		setValue("ox",_model.ox);
		setValue("oy",_model.oy);
		setValue("ix",_model.ix);
		setValue("iy",_model.iy);
		setValue("oc",_model.oc);
		setValue("r",_model.r);
		setValue("scale",_model.scale);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("l_o",_model.l_o);
		setValue("l_i",_model.l_i);
		setValue("lc",_model.lc);
		setValue("bg",_model.bg);
		setValue("c",_model.c);
		setValue("c1",_model.c1);
		setValue("c2",_model.c2);
		setValue("fn",_model.fn);
		setValue("p",_model.p);
		setValue("q",_model.q);
		setValue("sign",_model.sign);
		setValue("ic",_model.ic);
		setValue("od",_model.od);
		setValue("tx",_model.tx);
		setValue("ty",_model.ty);
		setValue("dx2",_model.dx2);
		setValue("dy2",_model.dy2);
		setValue("tx2",_model.tx2);
		setValue("ty2",_model.ty2);
		// Runs last, once every named value has been set here.
		super.update();
	}
	/**
	 * Elements are added by class name and element name; each parent property names an element
	 * added earlier, with Panel placed south and DrawingPanel center in Frame, and the other
	 * elements inside one of these two.
	 */
	private void createControl() {
		// A second frame, created invisible with a fixed 100 by 100 size; no other element names
		// it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The visible main window; its onExit runs _model._onExit(), the same model method the
		// applet's stop() calls, and its location and size are given as quoted strings.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","Frame")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","\"8,0\"")
			.setProperty("size","\"734,342\"");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","hbox");
		// Enabled is bound to _isPaused, which update() sets from the simulation, so the button
		// can be pressed only while the simulation reports paused; its text comes from l_reset.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text","%l_reset%")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()");
		// A check box labelled "-" whose action is a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","N")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text","-")
			.setProperty("action","_model._method_for_N_action()");
		// Edits f within the range set by xmin and xmax, with 41 ticks marking 40 equal steps;
		// dragging calls a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderf")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","f")
			.setProperty("minimum","xmin")
			.setProperty("maximum","xmax")
			.setProperty("format","f=0.00")
			.setProperty("ticks","41")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_Sliderf_dragaction()");
		// Edits scale between the literal bounds 1.0 and 10.0, shown with one decimal place.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","scale")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","scale")
			.setProperty("minimum","1.0")
			.setProperty("maximum","10.0")
			.setProperty("format","scale=0.0");
		// Edits od from 0 up to a maximum computed by a model method, shown as a whole number.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderod")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","od")
			.setProperty("minimum","0")
			.setProperty("maximum","%_model._method_for_Sliderod_maximum()%")
			.setProperty("format","id=0");
		// Displays a value returned by a model method against the xmin to xmax range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barp")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","%_model._method_for_Barp_variable()%")
			.setProperty("minimum","xmin")
			.setProperty("maximum","xmax")
			.setProperty("format","p=0.0");
		// Autoscaling is off, so the visible area comes only from the four model methods; square
		// keeps equal scales on both axes, and the background is bound to bg.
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
			.setProperty("square","true")
			.setProperty("background","bg");
		// A rectangle centred at xc, yc with width size and height H, shown or hidden by a model
		// method; enabled is false, so it cannot be dragged.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","lenb")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xc")
			.setProperty("y","yc")
			.setProperty("sizex","size")
			.setProperty("sizey","H")
			.setProperty("visible","%_model._method_for_lenb_visible()%")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("color","lc")
			.setProperty("secondaryColor","lc");
		// Shares yc and height H with lenb but takes its x from a model method and width size2,
		// drawn in c.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","len1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_len1_x()%")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","H")
			.setProperty("enabled","false")
			.setProperty("color","c")
			.setProperty("secondaryColor","c");
		// Same shape as len1 but filled with bg, the panel background color, and with its own
		// visibility method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","len2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_len2_x()%")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","H")
			.setProperty("visible","%_model._method_for_len2_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","bg")
			.setProperty("secondaryColor","bg");
		// A draggable particle at xc, yc, size2 on both axes; dragging calls a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","lc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xc")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","size2")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_lc_dragaction()")
			.setProperty("color","black")
			.setProperty("secondaryColor","black");
		// A draggable blue particle at f1 on the yc line; dragging calls a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","fc1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","f1")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","size2")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_fc1_dragaction()")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue");
		// Like fc1 but placed at f2, with a red primary color and a blue secondary color.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","fc2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","f2")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","size2")
			.setProperty("enabled","true")
			.setProperty("dragaction","_model._method_for_fc2_dragaction()")
			.setProperty("color","red")
			.setProperty("secondaryColor","blue");
		// Draws up to n points from ox and oy, with its position bound to oc; it is enabled, and
		// so is its secondary interaction.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","obj")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","n")
			.setProperty("x","ox")
			.setProperty("y","oy")
			.setProperty("positionx","oc")
			.setProperty("enabled","true")
			.setProperty("enabledSecondary","true")
			.setProperty("indexSelected","id")
			.setProperty("color","128,128,128,200");
		// Uses the same point limit n with ix and iy but responds to no interaction; its fourth
		// color component is 128 against 200 for obj.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","img")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","n")
			.setProperty("x","ix")
			.setProperty("y","iy")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("color","128,128,128,128");
		// An enabled black particle at oc on the yc line, with no drag action set.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","oc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","oc")
			.setProperty("y","yc")
			.setProperty("sizex","size2")
			.setProperty("sizey","size2")
			.setProperty("enabled","true")
			.setProperty("color","black")
			.setProperty("secondaryColor","black");
		// Text l_o placed at x oc, with its y from a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texto")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","oc")
			.setProperty("y","%_model._method_for_Texto_y()%")
			.setProperty("enabled","false")
			.setProperty("text","%l_o%");
		// Text l_i placed at x ic, with its y from a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texti")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","ic")
			.setProperty("y","%_model._method_for_Texti_y()%")
			.setProperty("enabled","false")
			.setProperty("text","%l_i%");
		// A closed, non-interactive outline of at most 3 points from tx and ty, with a primary
		// color of "null" and a blue secondary color.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","trace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","tx")
			.setProperty("y","ty")
			.setProperty("enabled","false")
			.setProperty("enabledSecondary","false")
			.setProperty("closed","true")
			.setProperty("color","null")
			.setProperty("secondaryColor","blue");
		// Two arrows starting at tx2 and ty2 with components dx2 and dy2, shown or hidden by a
		// model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSettrace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","2")
			.setProperty("x","tx2")
			.setProperty("y","ty2")
			.setProperty("sizex","dx2")
			.setProperty("sizey","dy2")
			.setProperty("visible","%_model._method_for_ArrowSettrace_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue");
	}
}
