/*
 * Binds the public fields of a blocka_2 model to named control variables and builds the window
 * that shows them. The constructor registers _simulation and _model as targets, resets the model,
 * builds the widget tree with simulation updates off, pushes the model values out, then attaches
 * one listener per variable. read(String) copies a single control variable into the model, and
 * update() copies every model field out to the controls. Widgets name variables and model methods
 * only through property strings, so a renamed field or method has to be renamed in those strings
 * too.
 */
package blocka;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class blockaView extends EjsControl implements View {
	private blockaSimulation _simulation = null;
	private blocka_2 _model = null;


  public blockaView(blockaSimulation _simulation,
                  String _name,
                  Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = ((blocka_2) _simulation.getModel());
  	// Both targets must be registered before createControl, because action strings such as
  	// "_model._method_for_reset_action()" name them.
  	addTarget("_simulation",_simulation);
  	addTarget("_model",_model);
    // The model is reset before any control exists, so the first update() pushes the reset values
    // rather than unset fields.
    _model.reset();
    initialize();
    // Simulation updates stay off while controls are created and first filled, and are switched
    // back on only after update() has run.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Listeners are attached only after the controls exist and hold the model's values; each one
    // names apply with the same variable name that read(String) tests for.
    addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("selected","apply(\"selected\")");
		addListener("label","apply(\"label\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("l_msg","apply(\"l_msg\")");
		addListener("nmax","apply(\"nmax\")");
		addListener("n2","apply(\"n2\")");
		addListener("n","apply(\"n\")");
		addListener("X","apply(\"X\")");
		addListener("Y","apply(\"Y\")");
		addListener("XC","apply(\"XC\")");
		addListener("YC","apply(\"YC\")");
		addListener("CG","apply(\"CG\")");
		addListener("color","apply(\"color\")");
		addListener("msg","apply(\"msg\")");
		addListener("red","apply(\"red\")");
		addListener("blue","apply(\"blue\")");
		addListener("green","apply(\"green\")");
		addListener("yellow","apply(\"yellow\")");
		addListener("width","apply(\"width\")");
		addListener("height","apply(\"height\")");
		addListener("width2","apply(\"width2\")");
		addListener("height2","apply(\"height2\")");
		addListener("my","apply(\"my\")");
		addListener("mx","apply(\"mx\")");
		addListener("xs","apply(\"xs\")");
		addListener("ys","apply(\"ys\")");
		addListener("id","apply(\"id\")");
		addListener("ss","apply(\"ss\")");
		addListener("ids","apply(\"ids\")");
  }

  /**
   * The no-argument form copies nothing; values move into the model only through read(String).
   */
  public void read() {
  }

  /**
   * There is no else between the tests, so every test runs on each call; the names are distinct,
   * so at most one branch assigns, and an unknown name leaves the model unchanged.
   */
  public void read(String _objectName) {
		if ("range".equals(_objectName)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_objectName)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_objectName)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_objectName)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_objectName)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_objectName)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_objectName)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_objectName)) {
			_model.size = getDouble("size");
		}
		if ("selected".equals(_objectName)) {
			// selected, nmax, n2, n and id are read with getInt, while the other scalar numbers
			// are read with getDouble.
			_model.selected = getInt("selected");
		}
		if ("label".equals(_objectName)) {
			_model.label = getString("label");
		}
		if ("stroke".equals(_objectName)) {
			_model.stroke = getDouble("stroke");
		}
		if ("l_play".equals(_objectName)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_objectName)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_objectName)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_objectName)) {
			_model.l_init = getString("l_init");
		}
		if ("l_msg".equals(_objectName)) {
			_model.l_msg = getString("l_msg");
		}
		if ("nmax".equals(_objectName)) {
			_model.nmax = getInt("nmax");
		}
		if ("n2".equals(_objectName)) {
			_model.n2 = getInt("n2");
		}
		if ("n".equals(_objectName)) {
			_model.n = getInt("n");
		}
		if ("X".equals(_objectName)) {
			// The control must hold a double[], or the cast throws. Values are copied into the
			// model's existing array, so the model keeps its own array and length. The count is
			// clamped to the shorter array: with 5 values and X.length 3, only X[0..2] are
			// written; with 2 values, X[2] keeps its old value.
			double[] array = (double[]) getValue("X").getObject();
			int n = array.length;
			if (n > _model.X.length) {
				n = _model.X.length;
			}
			for (int i = 0; i < n; i++) {
				_model.X[i] = array[i];
			}
		}
		if ("Y".equals(_objectName)) {
			// Same clamped copy as for X, applied to Y.
			double[] array = (double[]) getValue("Y").getObject();
			int n = array.length;
			if (n > _model.Y.length) {
				n = _model.Y.length;
			}
			for (int i = 0; i < n; i++) {
				_model.Y[i] = array[i];
			}
		}
		if ("XC".equals(_objectName)) {
			// Same clamped copy, applied to XC.
			double[] array = (double[]) getValue("XC").getObject();
			int n = array.length;
			if (n > _model.XC.length) {
				n = _model.XC.length;
			}
			for (int i = 0; i < n; i++) {
				_model.XC[i] = array[i];
			}
		}
		if ("YC".equals(_objectName)) {
			double[] array = (double[]) getValue("YC").getObject();
			int n = array.length;
			if (n > _model.YC.length) {
				n = _model.YC.length;
			}
			for (int i = 0; i < n; i++) {
				_model.YC[i] = array[i];
			}
		}
		if ("CG".equals(_objectName)) {
			// Same clamped copy, applied to CG.
			double[] array = (double[]) getValue("CG").getObject();
			int n = array.length;
			if (n > _model.CG.length) {
				n = _model.CG.length;
			}
			for (int i = 0; i < n; i++) {
				_model.CG[i] = array[i];
			}
		}
		if ("color".equals(_objectName)) {
			// The elements of color are copied as plain Objects, with the same clamp to the model
			// array's length.
			java.lang.Object[] array = (java.lang.Object[]) getValue("color")
					.getObject();
			int n = array.length;
			if (n > _model.color.length) {
				n = _model.color.length;
			}
			for (int i = 0; i < n; i++) {
				_model.color[i] = array[i];
			}
		}
		if ("msg".equals(_objectName)) {
			// Same clamped copy, for the String array that feeds the text labels.
			String[] array = (String[]) getValue("msg").getObject();
			int n = array.length;
			if (n > _model.msg.length) {
				n = _model.msg.length;
			}
			for (int i = 0; i < n; i++) {
				_model.msg[i] = array[i];
			}
		}
		if ("red".equals(_objectName)) {
			// red, blue, green and yellow are object values, so the model takes the reference that
			// getObject returns.
			_model.red = getObject("red");
		}
		if ("blue".equals(_objectName)) {
			_model.blue = getObject("blue");
		}
		if ("green".equals(_objectName)) {
			_model.green = getObject("green");
		}
		if ("yellow".equals(_objectName)) {
			_model.yellow = getObject("yellow");
		}
		if ("width".equals(_objectName)) {
			_model.width = getDouble("width");
		}
		if ("height".equals(_objectName)) {
			_model.height = getDouble("height");
		}
		if ("width2".equals(_objectName)) {
			_model.width2 = getDouble("width2");
		}
		if ("height2".equals(_objectName)) {
			_model.height2 = getDouble("height2");
		}
		if ("my".equals(_objectName)) {
			_model.my = getDouble("my");
		}
		if ("mx".equals(_objectName)) {
			_model.mx = getDouble("mx");
		}
		if ("xs".equals(_objectName)) {
			_model.xs = getDouble("xs");
		}
		if ("ys".equals(_objectName)) {
			_model.ys = getDouble("ys");
		}
		if ("id".equals(_objectName)) {
			_model.id = getInt("id");
		}
		if ("ss".equals(_objectName)) {
			_model.ss = getDouble("ss");
		}
		if ("ids".equals(_objectName)) {
			_model.ids = getDouble("ids");
		}
  }

  /**
   * _isPlaying and _isPaused come from the simulation, not the model. They are set first, and then
   * each model field is set in the same order that read(String) uses.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
		setValue("range",_model.range);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("size",_model.size);
		setValue("selected",_model.selected);
		setValue("label",_model.label);
		setValue("stroke",_model.stroke);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("l_msg",_model.l_msg);
		setValue("nmax",_model.nmax);
		setValue("n2",_model.n2);
		setValue("n",_model.n);
		setValue("X",_model.X);
		setValue("Y",_model.Y);
		setValue("XC",_model.XC);
		setValue("YC",_model.YC);
		setValue("CG",_model.CG);
		setValue("color",_model.color);
		setValue("msg",_model.msg);
		setValue("red",_model.red);
		setValue("blue",_model.blue);
		setValue("green",_model.green);
		setValue("yellow",_model.yellow);
		setValue("width",_model.width);
		setValue("height",_model.height);
		setValue("width2",_model.width2);
		setValue("height2",_model.height2);
		setValue("my",_model.my);
		setValue("mx",_model.mx);
		setValue("xs",_model.xs);
		setValue("ys",_model.ys);
		setValue("id",_model.id);
		setValue("ss",_model.ss);
		setValue("ids",_model.ids);
    // This runs last, so the base update sees every variable already set.
    super.update();
  }

  /**
   * Each addNamed creates an element of the given class under a name, and the chained setProperty
   * calls configure it. The "parent" property builds the tree: Frame holds Panel1 (south),
   * DrawingPanel (center) and the slider (east). Every parent is declared before the elements that
   * name it.
   */
  private void createControl() {
    // This frame is never shown (visible false, size 10 by 10) and sets waitForReset like the main
    // frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("size","10,10");
    // The name "Frame" must match the name that blockaApplet passes to captureWindow. Closing this
    // frame calls _model._onExit(). Location and size are given as quoted strings, unlike the bare
    // "10,10" above.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("onExit","_model._onExit()")
    .setProperty("waitForReset","true")
    .setProperty("title","Frame")
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","\"7,3\"")
    .setProperty("size","\"502,308\"");
    // The grid layout "1,0,0,0" lays the two buttons and the checkbox out in a single row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","Frame")
    .setProperty("layout","grid:1,0,0,0");
    // Text wrapped in percent signs is read from a variable, so the button label comes from the
    // model's l_reset string.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("text","%l_reset%")
    .setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("text","%l_init%")
    .setProperty("action","_model._method_for_initialize_action()");
    // The checked state is bound to showcg, the same variable that sets whether ArrowSet is
    // visible.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show_Center_of_Gravity")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("variable","showcg")
    .setProperty("text","%l_msg%");
    // With autoscale off, the axes stay fixed at xmin to xmax and ymin to ymax, and square keeps
    // the two scales equal. Mouse coordinates are written to mx and my, and press, drag and action
    // each call their own model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","Frame")
    .setProperty("autoscaleX","false")
    .setProperty("autoscaleY","false")
    .setProperty("minimumX","xmin")
    .setProperty("maximumX","xmax")
    .setProperty("minimumY","ymin")
    .setProperty("maximumY","ymax")
    .setProperty("x","mx")
    .setProperty("y","my")
    .setProperty("pressaction","_model._method_for_DrawingPanel_pressaction()")
    .setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()")
    .setProperty("action","_model._method_for_DrawingPanel_action()")
    .setProperty("square","true");
    // Draws n rectangles, element i at (X[i], Y[i]) with size width by height and colour color[i].
    // enabled false is set here and on the two sets below.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("elementnumber","n")
    .setProperty("x","X")
    .setProperty("y","Y")
    .setProperty("sizex","width")
    .setProperty("sizey","height")
    .setProperty("enabled","false")
    .setProperty("style","RECTANGLE")
    .setProperty("elementposition","SOUTH")
    .setProperty("color","color")
    .setProperty("secondaryColor","black");
    // Draws one arrow per element, starting at (XC[i], YC[i]), with horizontal size from zero and
    // vertical size from CG. It is shown only while showcg is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("elementnumber","n")
    .setProperty("x","XC")
    .setProperty("y","YC")
    .setProperty("sizex","zero")
    .setProperty("sizey","CG")
    .setProperty("visible","showcg")
    .setProperty("enabled","false")
    .setProperty("color","blue")
    .setProperty("secondaryColor","blue")
    .setProperty("stroke","stroke");
    // Places msg[i] at (X[i], Y[i]), the same anchor as the rectangles, with the same SOUTH
    // element position.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet", "TextSet")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("elementnumber","n")
    .setProperty("x","X")
    .setProperty("y","Y")
    .setProperty("enabled","false")
    .setProperty("text","%msg%")
    .setProperty("elementposition","SOUTH");
    // The slider is named "n" but is bound to n2, not n. Its range runs from 2 up to whatever
    // _model._method_for_n_maximum() returns, and dragging it calls
    // _model._method_for_n_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","Frame")
    .setProperty("variable","n2")
    .setProperty("minimum","2")
    .setProperty("maximum","%_model._method_for_n_maximum()%")
    .setProperty("format","n=0")
    .setProperty("orientation","VERTICAL")
    .setProperty("dragaction","_model._method_for_n_dragaction()");
  }

}
