/*
 * Binds the model's fields to named interface variables and builds the window. The constructor
 * resets the model, builds the widgets, pushes every field out with update, then registers one
 * listener per variable. update copies model fields into the controls, and read(String) copies one
 * named control value back into the matching model field. Because widgets in createControl refer
 * to these names, a variable in use needs matching entries in read(String), update and the
 * listener list.
 */
package calnolia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * EJS generated class
 */
@SuppressWarnings("serial")
class calnoliaView extends EjsControl implements View {

	/**
	 * Both fields are set once in the constructor; update and read(String) read and write _model's
	 * fields directly through this cast reference.
	 */
	private calnoliaSimulation _simulation = null;
	private calnolia_2 _model = null;

	/**
	 * Constructor calnoliaView
	 */
	public calnoliaView(calnoliaSimulation _simulation, String _interfaceName, Frame _frame) {
		super(_simulation, _interfaceName, _frame);
		this._simulation = _simulation;
		// The cast relies on getModel returning a calnolia_2, which holds because
		// calnoliaSimulation calls setModel with one before constructing this view.
		_model = (calnolia_2) _simulation.getModel();
		// Registering these targets lets the action strings in createControl, such as
		// _model._onExit() and the _model._method_for_ calls, reach the model and simulation by
		// name.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The reset runs before any widget exists, so the first update below pushes the values the
		// model holds after its reset.
		_model.reset();
		initialize();
		setUpdateSimulation(false); // dont update simulation yet, just read model
		try {
			// When jnlp.codebase is unset, getProperty returns null and new URL(null) throws
			// MalformedURLException; the catch then leaves the user codebase as it was. A
			// malformed value is handled the same way.
			setUserCodebase(new URL(java.lang.System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { /* nothing here */
		}
		// The widgets are built before update, so the first round of setValue calls reaches
		// controls that are already bound to these variable names.
		createControl();
		update();
		// This is switched back on only after every control holds the model's values, and before
		// any listener is registered.
		setUpdateSimulation(true);
		// Each listener names the action apply("name") for its variable. These names and their
		// order match the branches of read(String) and the setValue calls in update, so a new
		// variable should be added in all three places.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("npt", "apply(\"npt\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("key", "apply(\"key\")");
		addListener("showt", "apply(\"showt\")");
		addListener("showb", "apply(\"showb\")");
		addListener("id", "apply(\"id\")");
		addListener("filename", "apply(\"filename\")");
		addListener("tmin", "apply(\"tmin\")");
		addListener("tmax", "apply(\"tmax\")");
		addListener("n", "apply(\"n\")");
		addListener("i", "apply(\"i\")");
		addListener("PI", "apply(\"PI\")");
		addListener("k", "apply(\"k\")");
		addListener("w", "apply(\"w\")");
		addListener("A1", "apply(\"A1\")");
		addListener("A2", "apply(\"A2\")");
		addListener("A", "apply(\"A\")");
		addListener("g", "apply(\"g\")");
		addListener("fx", "apply(\"fx\")");
		addListener("fx1", "apply(\"fx1\")");
		addListener("fy1", "apply(\"fy1\")");
		addListener("fx2", "apply(\"fx2\")");
		addListener("fy2", "apply(\"fy2\")");
		addListener("fx3", "apply(\"fx3\")");
		addListener("fy3", "apply(\"fy3\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("title", "apply(\"title\")");
		addListener("xtitle", "apply(\"xtitle\")");
		addListener("ytitle", "apply(\"ytitle\")");
		addListener("tlabel", "apply(\"tlabel\")");
		addListener("show1", "apply(\"show1\")");
		addListener("show2", "apply(\"show2\")");
		addListener("show3", "apply(\"show3\")");
		addListener("msg", "apply(\"msg\")");
	}

	/**
	 * Method read
	 */
	public void read() {
	}

	/**
	 * Method read
	 */
	public void read(String _vName) {
		// Each branch checks the name and copies the control's current value into the same-named
		// model field, using getInt, getBoolean or getString where the field is not a double. A
		// name that matches no branch changes nothing. The no-argument read is empty, so values
		// reach the model only through this per-name form.
		if ("range".equals(_vName)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_vName)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_vName)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_vName)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_vName)) {
			_model.ymax = getDouble("ymax");
		}
		if ("dt".equals(_vName)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_vName)) {
			_model.size = getDouble("size");
		}
		if ("npt".equals(_vName)) {
			_model.npt = getInt("npt");
		}
		if ("stroke".equals(_vName)) {
			_model.stroke = getDouble("stroke");
		}
		if ("key".equals(_vName)) {
			_model.key = getInt("key");
		}
		if ("showt".equals(_vName)) {
			_model.showt = getInt("showt");
		}
		if ("showb".equals(_vName)) {
			_model.showb = getInt("showb");
		}
		if ("id".equals(_vName)) {
			_model.id = getInt("id");
		}
		if ("filename".equals(_vName)) {
			_model.filename = getString("filename");
		}
		if ("tmin".equals(_vName)) {
			_model.tmin = getDouble("tmin");
		}
		if ("tmax".equals(_vName)) {
			_model.tmax = getDouble("tmax");
		}
		if ("n".equals(_vName)) {
			_model.n = getInt("n");
		}
		if ("i".equals(_vName)) {
			// The copy length is capped at the model array's length, and _model.i itself is never
			// reassigned. For example, if the control holds 5 values and _model.i has 3, only
			// indices 0 to 2 are copied. If the control holds 2 values, indices 2 onward keep
			// their old contents.
			double[] tempi = (double[]) (getValue("i").getObject());
			int lengthi = tempi.length;
			if (lengthi > _model.i.length) {
				lengthi = _model.i.length;
			}
			for (int ii = 0; ii < lengthi; ++ii) {
				_model.i[ii] = tempi[ii];
			}
		}
		if ("PI".equals(_vName)) {
			_model.PI = getDouble("PI");
		}
		if ("k".equals(_vName)) {
			_model.k = getDouble("k");
		}
		if ("w".equals(_vName)) {
			_model.w = getDouble("w");
		}
		if ("A1".equals(_vName)) {
			_model.A1 = getDouble("A1");
		}
		if ("A2".equals(_vName)) {
			_model.A2 = getDouble("A2");
		}
		if ("A".equals(_vName)) {
			_model.A = getDouble("A");
		}
		if ("g".equals(_vName)) {
			_model.g = getDouble("g");
		}
		if ("fx".equals(_vName)) {
			_model.fx = getString("fx");
		}
		if ("fx1".equals(_vName)) {
			_model.fx1 = getString("fx1");
		}
		if ("fy1".equals(_vName)) {
			_model.fy1 = getString("fy1");
		}
		if ("fx2".equals(_vName)) {
			_model.fx2 = getString("fx2");
		}
		if ("fy2".equals(_vName)) {
			_model.fy2 = getString("fy2");
		}
		if ("fx3".equals(_vName)) {
			_model.fx3 = getString("fx3");
		}
		if ("fy3".equals(_vName)) {
			_model.fy3 = getString("fy3");
		}
		if ("l_play".equals(_vName)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_vName)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_vName)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_vName)) {
			_model.l_init = getString("l_init");
		}
		if ("label".equals(_vName)) {
			_model.label = getString("label");
		}
		if ("l_step".equals(_vName)) {
			_model.l_step = getString("l_step");
		}
		if ("title".equals(_vName)) {
			_model.title = getString("title");
		}
		if ("xtitle".equals(_vName)) {
			_model.xtitle = getString("xtitle");
		}
		if ("ytitle".equals(_vName)) {
			_model.ytitle = getString("ytitle");
		}
		if ("tlabel".equals(_vName)) {
			_model.tlabel = getString("tlabel");
		}
		if ("show1".equals(_vName)) {
			_model.show1 = getBoolean("show1");
		}
		if ("show2".equals(_vName)) {
			_model.show2 = getBoolean("show2");
		}
		if ("show3".equals(_vName)) {
			_model.show3 = getBoolean("show3");
		}
		if ("msg".equals(_vName)) {
			_model.msg = getString("msg");
		}
	}

	/**
	 * Method update
	 */
	public void update() {
		// _isPlaying and _isPaused come from the simulation's state and have no branch in
		// read(String), so controls can display them but never write them back.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("npt", _model.npt);
		setValue("stroke", _model.stroke);
		setValue("key", _model.key);
		setValue("showt", _model.showt);
		setValue("showb", _model.showb);
		setValue("id", _model.id);
		setValue("filename", _model.filename);
		setValue("tmin", _model.tmin);
		setValue("tmax", _model.tmax);
		setValue("n", _model.n);
		// The model's own array goes to setValue; the reverse path in read(String) writes only
		// into its elements.
		setValue("i", _model.i);
		setValue("PI", _model.PI);
		setValue("k", _model.k);
		setValue("w", _model.w);
		setValue("A1", _model.A1);
		setValue("A2", _model.A2);
		setValue("A", _model.A);
		setValue("g", _model.g);
		setValue("fx", _model.fx);
		setValue("fx1", _model.fx1);
		setValue("fy1", _model.fy1);
		setValue("fx2", _model.fx2);
		setValue("fy2", _model.fy2);
		setValue("fx3", _model.fx3);
		setValue("fy3", _model.fy3);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("title", _model.title);
		setValue("xtitle", _model.xtitle);
		setValue("ytitle", _model.ytitle);
		setValue("tlabel", _model.tlabel);
		setValue("show1", _model.show1);
		setValue("show2", _model.show2);
		setValue("show3", _model.show3);
		setValue("msg", _model.msg);
		// The superclass update runs last, once every variable above holds the model's current
		// value.
		super.update();
	}

	/**
	 * Method createControl
	 */
	private void createControl() {
		// The hidden frame is invisible, waits for reset and has a fixed 100 by 100 size.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// The applet captures its window by the name "Frame", so renaming this widget breaks
		// captureWindow there. Closing the window calls _model._onExit() with exit enabled, and
		// location and size are given as quoted strings.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"426,75\"").setProperty("size", "\"621,342\"");
		// The panel fills the centre of Frame. The title texts come from title, xtitle and ytitle
		// wrapped in percent signs, while the axis limits name xmin, xmax, ymin and ymax directly.
		// A key press is stored in key and then triggers the model's keyAction method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("title", "%title%").setProperty("titleX", "%xtitle%").setProperty("titleY", "%ytitle%").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("keyAction", "_model._method_for_PlottingPanel_keyAction()").setProperty("keyPressed", "key");
		// The parametric curve in t runs from tmin to tmax using npt points, and its x and y
		// formulas are the strings fx1 and fy1, which the TextField and TextField1 widgets edit.
		// The formulas use non-Java syntax. The parameter named i takes its values from the array
		// i, and visibility comes from a model method each refresh.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve", "AnalyticCurve").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("javaSyntax", "false").setProperty("variable", "t").setProperty("min", "tmin").setProperty("max", "tmax").setProperty("points", "npt").setProperty("functionx", "%fx1%").setProperty("functiony", "%fy1%").setProperty("parameterName", "i").setProperty("parameterValues", "i").setProperty("visible", "%_model._method_for_AnalyticCurve_visible()%").setProperty("enabled", "false").setProperty("color", "blue").setProperty("stroke", "stroke");
		// This curve matches the one above except for its red colour, its fx2 and fy2 formulas and
		// its own visibility method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve", "AnalyticCurve2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("javaSyntax", "false").setProperty("variable", "t").setProperty("min", "tmin").setProperty("max", "tmax").setProperty("points", "npt").setProperty("functionx", "%fx2%").setProperty("functiony", "%fy2%").setProperty("parameterName", "i").setProperty("parameterValues", "i").setProperty("visible", "%_model._method_for_AnalyticCurve2_visible()%").setProperty("enabled", "false").setProperty("color", "red").setProperty("stroke", "stroke");
		// The horizontal arrow starts at (xmin, zero) with zero vertical size, and a model method
		// supplies its length and visibility.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "hline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("x", "xmin").setProperty("y", "zero").setProperty("sizex", "%_model._method_for_hline_sizex()%").setProperty("sizey", "zero").setProperty("visible", "%_model._method_for_hline_visible()%").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "black").setProperty("secondaryColor", "black").setProperty("stroke", "stroke");
		// The vertical arrow mirrors hline: it starts at (zero, ymin), a model method gives its
		// height, and no style is set.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowvline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("x", "zero").setProperty("y", "ymin").setProperty("sizex", "zero").setProperty("sizey", "%_model._method_for_Arrowvline_sizey()%").setProperty("visible", "%_model._method_for_Arrowvline_visible()%").setProperty("enabled", "false").setProperty("color", "black").setProperty("secondaryColor", "black").setProperty("stroke", "stroke");
		// The south panel stacks its children in a single column of any number of rows, and the
		// whole control area can be hidden through a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0").setProperty("visible", "%_model._method_for_Panel2_visible()%");
		// This row holds the editable x1, y1, x2 and y2 formula fields followed by the n field,
		// laid out left to right.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Panel2").setProperty("layout", "hbox");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "x1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "x1=");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("variable", "fx1").setProperty("editable", "true");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "y1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "y1=");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("variable", "fy1");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "x2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "x2=");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("variable", "fx2");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "y2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "y2=");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("variable", "fy2");
		// The format n=0 shows n as a whole number after the prefix; entering a value also runs
		// the model's NumberFieldn action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldn").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("variable", "n").setProperty("format", "n=0").setProperty("action", "_model._method_for_NumberFieldn_action()");
		// This grid has one row with as many columns as children, so tmin, tmax, xmin, xmax, ymin
		// and ymax sit side by side.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel2").setProperty("layout", "grid:1,0,0,0");
		// Each of these number fields shows one decimal after its prefix; for example, 3.14159
		// displays as tmin=3.1.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "tmin").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "tmin").setProperty("format", "tmin=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "tmax").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "tmax").setProperty("format", "tmax=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "xmin").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "xmin").setProperty("format", "xmin=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "xmax").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "xmax").setProperty("format", "xmax=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "ymin").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "ymin").setProperty("format", "ymin=0.0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "ymax").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "ymax").setProperty("format", "ymax=0.0");
		// This row edits the title strings that the plotting panel reads through its
		// percent-wrapped title properties.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("layout", "hbox");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Labeltitle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel4").setProperty("text", " title= ");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField4title").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4").setProperty("variable", "title");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Labelxtitle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4").setProperty("text", " xtitle= ");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField4xtitle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4").setProperty("variable", "xtitle");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Labelytitle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4").setProperty("text", " ytitle= ");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextField4ytitle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4").setProperty("variable", "ytitle");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel5").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("layout", "hbox");
		// The label text is bound to msg, so any change the model makes to msg appears here on the
		// next update.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel5").setProperty("text", "%msg%");
	}

}
