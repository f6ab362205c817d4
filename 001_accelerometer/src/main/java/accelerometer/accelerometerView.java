/*
 * Binds the accelerometer_2 model to a Swing control tree so the two stay in step. The constructor
 * resets and initializes the model, builds every window, panel and drawing element in
 * createControl, pushes the model's values into the controls with update, and only then registers
 * one listener per model variable. Data flows both ways by variable name: update copies each model
 * field into the control value of the same name, and read(String) copies one named control value
 * back into the model field. Adding a variable means adding it to the listener list, to
 * read(String) and to update.
 */
package accelerometer;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

class accelerometerView extends EjsControl implements View {
	/**
	 * Both are set once in the constructor; _model is the simulation's model cast to
	 * accelerometer_2, so any other model type fails there with a ClassCastException.
	 */
	private accelerometerSimulation _simulation=null;
	private accelerometer_2 _model=null;
	
	public accelerometerView(accelerometerSimulation simulation,String _string,Frame _frame) {
		super(simulation,_string,_frame);
		_simulation=simulation;
		_model=(accelerometer_2) simulation.getModel();
		// These target names are the prefixes used by the action strings in createControl, such as
		// _model._onExit().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model.reset(); // To start with default values
		initialize();
		// Simulation updates stay off while the controls are created and first filled by update,
		// and are switched back on before any listener is added.
		setUpdateSimulation(false);

		// When jnlp.codebase is not set, getProperty returns null and the URL constructor throws;
		// the exception is ignored and setUserCodebase is never called.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}

		createControl();
		update();
		
		setUpdateSimulation(true);
		// Each listener passes its own variable name to apply, and these names match the branches
		// in read(String) and the values set in update.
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
		addListener("gcst","apply(\"gcst\")");
		addListener("a","apply(\"a\")");
		addListener("zero","apply(\"zero\")");
		addListener("g","apply(\"g\")");
		addListener("b","apply(\"b\")");
		addListener("gvxmax","apply(\"gvxmax\")");
		addListener("ng","apply(\"ng\")");
		addListener("ng2","apply(\"ng2\")");
		addListener("ng4","apply(\"ng4\")");
		addListener("GX","apply(\"GX\")");
		addListener("GY","apply(\"GY\")");
		addListener("bgmove","apply(\"bgmove\")");
		addListener("gvx","apply(\"gvx\")");
		addListener("gx","apply(\"gx\")");
		addListener("gy","apply(\"gy\")");
		addListener("x0","apply(\"x0\")");
		addListener("y0","apply(\"y0\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("vcst","apply(\"vcst\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("n","apply(\"n\")");
		addListener("px","apply(\"px\")");
		addListener("py","apply(\"py\")");
		addListener("r","apply(\"r\")");
		addListener("c","apply(\"c\")");
	}

	/**
	 * Left empty, because copying is done one name at a time by read(String).
	 */
	public void read() {	}

	/**
	 * The tests are separate ifs rather than else-if, so every call checks all names; the names
	 * are distinct, so at most one branch runs, and an unknown name changes nothing. ng, ng2, ng4
	 * and n are read as ints, bgmove as a boolean, and label and the l_ fields as strings.
	 */
	public void read(String _string) {
		if ("range".equals(_string))
			_model.range = getDouble("range");
		if ("xmin".equals(_string))
			_model.xmin = getDouble("xmin");
		if ("xmax".equals(_string))
			_model.xmax = getDouble("xmax");
		if ("ymin".equals(_string))
			_model.ymin = getDouble("ymin");
		if ("ymax".equals(_string))
			_model.ymax = getDouble("ymax");
		if ("t".equals(_string))
			_model.t = getDouble("t");
		if ("dt".equals(_string))
			_model.dt = getDouble("dt");
		if ("size".equals(_string))
			_model.size = getDouble("size");
		if ("size2".equals(_string))
			_model.size2 = getDouble("size2");
		if ("stroke".equals(_string))
			_model.stroke = getDouble("stroke");
		if ("gcst".equals(_string))
			_model.gcst = getDouble("gcst");
		if ("a".equals(_string))
			_model.a = getDouble("a");
		if ("zero".equals(_string))
			_model.zero = getDouble("zero");
		if ("g".equals(_string))
			_model.g = getDouble("g");
		if ("b".equals(_string))
			_model.b = getDouble("b");
		if ("gvxmax".equals(_string))
			_model.gvxmax = getDouble("gvxmax");
		if ("ng".equals(_string))
			_model.ng = getInt("ng");
		if ("ng2".equals(_string))
			_model.ng2 = getInt("ng2");
		if ("ng4".equals(_string))
			_model.ng4 = getInt("ng4");
		// The array is copied element by element into the existing model array rather than
		// replaced, up to the shorter length: a 10-element control array fills only the first 8
		// slots of an 8-element GX, and a 5-element one leaves GX[5] to GX[7] as they were.
		if ("GX".equals(_string)) {
			double[] _data=(double[])(getValue("GX").getObject());
			int _n=_data.length;
			if(_n>_model.GX.length) _n=_model.GX.length;
			for (int _i=0;_i<_n;_i++)
				_model.GX[_i]=_data[_i];
		}
		// Same bounded copy as for GX.
		if ("GY".equals(_string)) {
			double[] _data=(double[])(getValue("GY").getObject());
			int _n=_data.length;
			if(_n>_model.GY.length) _n=_model.GY.length;
			for (int _i=0;_i<_n;_i++)
				_model.GY[_i]=_data[_i];
		}
		if ("bgmove".equals(_string))
			_model.bgmove = getBoolean("bgmove");
		if ("gvx".equals(_string))
			_model.gvx = getDouble("gvx");
		if ("gx".equals(_string))
			_model.gx = getDouble("gx");
		if ("gy".equals(_string))
			_model.gy = getDouble("gy");
		if ("x0".equals(_string))
			_model.x0 = getDouble("x0");
		if ("y0".equals(_string))
			_model.y0 = getDouble("y0");
		if ("x".equals(_string))
			_model.x = getDouble("x");
		if ("y".equals(_string))
			_model.y = getDouble("y");
		if ("vx".equals(_string))
			_model.vx = getDouble("vx");
		if ("vy".equals(_string))
			_model.vy = getDouble("vy");
		if ("vcst".equals(_string))
			_model.vcst = getDouble("vcst");
		if ("l_play".equals(_string))
			_model.l_play = getString("l_play");
		if ("l_pause".equals(_string))
			_model.l_pause = getString("l_pause");
		if ("l_reset".equals(_string))
			_model.l_reset = getString("l_reset");
		if ("l_init".equals(_string))
			_model.l_init = getString("l_init");
		if ("label".equals(_string))
			_model.label = getString("label");
		if ("l_step".equals(_string))
			_model.l_step = getString("l_step");
		if ("n".equals(_string))
			_model.n = getInt("n");
		// Same bounded copy as for GX.
		if ("px".equals(_string)) {
			double[] _data=(double[])(getValue("px").getObject());
			int _n=_data.length;
			if(_n>_model.px.length) _n=_model.px.length;
			for (int _i=0;_i<_n;_i++)
				_model.px[_i]=_data[_i];
		}
		// Same bounded copy as for GX.
		if ("py".equals(_string)) {
			double[] _data=(double[])(getValue("py").getObject());
			int _n=_data.length;
			if(_n>_model.py.length) _n=_model.py.length;
			for (int _i=0;_i<_n;_i++)
				_model.py[_i]=_data[_i];
		}
		if ("r".equals(_string))
			_model.r = getDouble("r");
		if ("c".equals(_string))
			_model.c = getDouble("c");
	}

	/**
	 * Pushes the play and pause state, then every model field, into the control values of the same
	 * names; super.update() comes last so it runs with all of them already set.
	 */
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
		setValue("size2",_model.size2);
		setValue("stroke",_model.stroke);
		setValue("gcst",_model.gcst);
		setValue("a",_model.a);
		setValue("zero",_model.zero);
		setValue("g",_model.g);
		setValue("b",_model.b);
		setValue("gvxmax",_model.gvxmax);
		setValue("ng",_model.ng);
		setValue("ng2",_model.ng2);
		setValue("ng4",_model.ng4);
		setValue("GX",_model.GX);
		setValue("GY",_model.GY);
		setValue("bgmove",_model.bgmove);
		setValue("gvx",_model.gvx);
		setValue("gx",_model.gx);
		setValue("gy",_model.gy);
		setValue("x0",_model.x0);
		setValue("y0",_model.y0);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("vx",_model.vx);
		setValue("vy",_model.vy);
		setValue("vcst",_model.vcst);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("n",_model.n);
		setValue("px",_model.px);
		setValue("py",_model.py);
		setValue("r",_model.r);
		setValue("c",_model.c);
		super.update();
	}

	/**
	 * Builds the control tree by name. Each element names its container through parent, and every
	 * container is added before the elements placed in it. Property values that are bare names
	 * bind to model variables, values in percent signs name a variable or a _model method call,
	 * and quoted values are constants.
	 */
	private void createControl() {
		ControlElement _ctrl;
		// A hidden 100 by 100 frame with a green background; no element here names it as parent.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
		_ctrl.setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// The main window: closing it runs _model._onExit() with exit set to true, and its border
		// layout puts Panel to the south and DrawingPanel in the center.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"58,22\"").setProperty("size","\"553,342\"");
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").setProperty("visible","true");
		// Slider for a from -3 to 3, shown with the format a=0.0 g; its dragaction is
		// _model._method_for_Slidera_dragaction().
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidera");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","a").setProperty("value","0.0").setProperty("minimum","-3").setProperty("maximum","3").setProperty("format","a=0.0 g").setProperty("dragaction","_model._method_for_Slidera_dragaction()");
		// Binds showa, which also drives the visible property of Arrowh, Arrow and Arrowg below.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showa");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showa").setProperty("text","showa");
		// Button texts come from the fields l_reset, l_init and label, which update pushes into
		// the controls.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_init%").setProperty("action","_model._method_for_init_action()");
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%label%").setProperty("action","_model._method_for_play_action()");
		// Slider for b over 0 to 1, shown with two decimals.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderb");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","b").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","b=0.00");
		// Autoscaling is off, so the axis limits come from xmin, xmax, ymin and ymax, with square
		// set.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
		// Background grid drawn from GX and GY with up to ng4 points, placed at gx, gy and shown
		// only while bgmove is true.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","grid");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","ng4").setProperty("x","GX").setProperty("y","GY").setProperty("positionx","gx").setProperty("positiony","gy").setProperty("visible","bgmove").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("color","null").setProperty("secondaryColor","lightGray");
		// Gray polygon through px and py; its point count comes from
		// _model._method_for_Polygon_maxpoints().
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","%_model._method_for_Polygon_maxpoints()%").setProperty("x","px").setProperty("y","py").setProperty("color","gray");
		// Light gray particle at the fixed point x0, y0, where Arrowh and Arrowg also start.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("color","lightGray");
		// Horizontal arrow from x0, y0: its y size is zero and its x size comes from a model
		// method.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("sizex","%_model._method_for_Arrowh_sizex()%").setProperty("sizey","zero").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
		// Vertical size is gcst, while position and x size come from model methods.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrow_x()%").setProperty("y","%_model._method_for_Arrow_y()%").setProperty("sizex","%_model._method_for_Arrow_sizex()%").setProperty("sizey","gcst").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		// Vertical arrow from x0, y0 with zero x size; its height comes from a model method and
		// its line width from stroke.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowg");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowg_sizey()%").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke");
		// Blue particle with alpha 128 at the moving position x, y.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("color","0,0,255,128");
		// Velocity arrow from x, y with components vx and vy, both scaled by vcst; it is the only
		// element here with enabled set to true.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","vcst").setProperty("scaley","vcst").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red");
		// Horizontal arrow of length a, drawn with width stroke, whose start point comes from
		// model methods.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowA");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowA_x()%").setProperty("y","%_model._method_for_ArrowA_y()%").setProperty("sizex","a").setProperty("sizey","zero").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke");
		// Shows the text a south of its point; position and visibility come from model methods.
		_ctrl=addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texta");
		_ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texta_x()%").setProperty("y","%_model._method_for_Texta_y()%").setProperty("visible","%_model._method_for_Texta_visible()%").setProperty("enabled","false").setProperty("text","a").setProperty("elementposition","SOUTH").setProperty("color","blue");
	}
}
