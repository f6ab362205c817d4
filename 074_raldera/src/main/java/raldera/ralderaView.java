/*
 * Binds the fields of the simulation's model object to named controls and drawables of a windowed
 * interface, built on the EjsControl base class. The constructor resets the model, builds the
 * element tree, pushes the starting values and only then registers one listener per variable.
 * read(String) is the path from the controls into the model: it copies the named control value
 * into the matching model field. update() goes the other way, pushing every model field and the
 * play/pause state into the controls before the base class update runs. Widget properties in
 * createControl refer to these same variable names and to _model methods, so the three lists must
 * stay in step.
 */
package raldera;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * ralderaView is the view for ralderaSimulation.
 */

class ralderaView extends EjsControl implements View
{
	/**
	 * Kept so update() can report the play and pause state of the simulation on each refresh.
	 */
	private ralderaSimulation _simulation;
	/**
	 * The model whose public fields read(String) writes and update() reads directly; it is the
	 * same object the simulation returns from getModel().
	 */
	private raldera_2 _model;

	/**
	 * The order of steps matters: the targets are named, the model is reset and the controls are
	 * built before any listener exists, so the first fill of values cannot set off listener
	 * actions.
	 */
	public ralderaView(ralderaSimulation _simulation, String _string, Frame frame) {
		super(_simulation, _string, frame);
		this._simulation = _simulation;
		// The cast assumes getModel() returns a raldera_2; any other model type makes the
		// constructor throw ClassCastException.
		_model = (raldera_2)_simulation.getModel();
		// These target names are what the action and property strings in createControl refer to,
		// such as "_model._method_for_reset_action()", so renaming either breaks those bindings.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The reset runs before createControl and update(), so the first values pushed into the
		// new widgets are the model's values after reset and initialize().
		_model.reset();
		initialize();
		// Simulation updating is switched off while the controls are created and first filled, and
		// switched back on before the listeners are added.
		setUpdateSimulation(false);
		createControl(); update();
		setUpdateSimulation(true);

		// Each variable gets the expression apply("name") with its own name; the list matches the
		// branches of read(String) one for one, so a variable added to either place needs a
		// matching entry in the other.
		addListener("range", "apply(\"range\")" );
		addListener("xmin", "apply(\"xmin\")" );
		addListener("xmax", "apply(\"xmax\")" );
		addListener("ymin", "apply(\"ymin\")" );
		addListener("ymax", "apply(\"ymax\")" );
		addListener("t", "apply(\"t\")" );
		addListener("dt", "apply(\"dt\")" );
		addListener("size", "apply(\"size\")" );
		addListener("size2", "apply(\"size2\")" );
		addListener("size0", "apply(\"size0\")" );
		addListener("label", "apply(\"label\")" );
		addListener("pi2", "apply(\"pi2\")" );
		addListener("c2a", "apply(\"c2a\")" );
		addListener("l_play", "apply(\"l_play\")" );
		addListener("l_pause", "apply(\"l_pause\")" );
		addListener("l_reset", "apply(\"l_reset\")" );
		addListener("l_init", "apply(\"l_init\")" );
		addListener("l_width", "apply(\"l_width\")" );
		addListener("l_reflectedIs", "apply(\"l_reflectedIs\")" );
		addListener("l_reflectedIp", "apply(\"l_reflectedIp\")" );
		addListener("l_clear", "apply(\"l_clear\")" );
		addListener("l_realIntensity", "apply(\"l_realIntensity\")" );
		addListener("l_showplot", "apply(\"l_showplot\")" );
		addListener("l_n1", "apply(\"l_n1\")" );
		addListener("l_n2", "apply(\"l_n2\")" );
		addListener("l_swave", "apply(\"l_swave\")" );
		addListener("l_pwave", "apply(\"l_pwave\")" );
		addListener("l_degree", "apply(\"l_degree\")" );
		addListener("l_reflectedpwave", "apply(\"l_reflectedpwave\")" );
		addListener("l_reflectedswave", "apply(\"l_reflectedswave\")" );
		addListener("l_reflectedratio", "apply(\"l_reflectedratio\")" );
		addListener("x", "apply(\"x\")" );
		addListener("y", "apply(\"y\")" );
		addListener("dx", "apply(\"dx\")" );
		addListener("dy", "apply(\"dy\")" );
		addListener("len", "apply(\"len\")" );
		addListener("x0", "apply(\"x0\")" );
		addListener("y0", "apply(\"y0\")" );
		addListener("dx1", "apply(\"dx1\")" );
		addListener("dy1", "apply(\"dy1\")" );
		addListener("x1", "apply(\"x1\")" );
		addListener("y1", "apply(\"y1\")" );
		addListener("dx2", "apply(\"dx2\")" );
		addListener("dy2", "apply(\"dy2\")" );
		addListener("x2", "apply(\"x2\")" );
		addListener("y2", "apply(\"y2\")" );
		addListener("dx3", "apply(\"dx3\")" );
		addListener("dy3", "apply(\"dy3\")" );
		addListener("n1", "apply(\"n1\")" );
		addListener("n2", "apply(\"n2\")" );
		addListener("c1", "apply(\"c1\")" );
		addListener("c2", "apply(\"c2\")" );
		addListener("nmin", "apply(\"nmin\")" );
		addListener("nmax", "apply(\"nmax\")" );
		addListener("Ip", "apply(\"Ip\")" );
		addListener("Is", "apply(\"Is\")" );
		addListener("scale", "apply(\"scale\")" );
		addListener("wx1", "apply(\"wx1\")" );
		addListener("wy1", "apply(\"wy1\")" );
		addListener("wdx1", "apply(\"wdx1\")" );
		addListener("wdy1", "apply(\"wdy1\")" );
		addListener("wvx1", "apply(\"wvx1\")" );
		addListener("wvy1", "apply(\"wvy1\")" );
		addListener("wx2", "apply(\"wx2\")" );
		addListener("wy2", "apply(\"wy2\")" );
		addListener("wdx2", "apply(\"wdx2\")" );
		addListener("wdy2", "apply(\"wdy2\")" );
		addListener("wvx2", "apply(\"wvx2\")" );
		addListener("wvy2", "apply(\"wvy2\")" );
		addListener("showNormal", "apply(\"showNormal\")" );
		addListener("view1", "apply(\"view1\")" );
		addListener("view2", "apply(\"view2\")" );
		addListener("pwave", "apply(\"pwave\")" );
		addListener("swave", "apply(\"swave\")" );
		addListener("viewg", "apply(\"viewg\")" );
		addListener("clr1", "apply(\"clr1\")" );
		addListener("clr12", "apply(\"clr12\")" );
		addListener("clr2", "apply(\"clr2\")" );
		addListener("R", "apply(\"R\")" );
		addListener("vscale", "apply(\"vscale\")" );
	}

	/**
	 * The no-argument form copies nothing; all copying from controls into the model happens one
	 * variable at a time in read(String).
	 */
	public void read() {
	}

	/**
	 * The tests are independent ifs, not else-ifs, but the names are all different, so at most one
	 * branch runs per call; a null or unknown reference matches nothing and leaves the model
	 * unchanged, since equals on a string constant returns false for null.
	 */
	public void read(String _reference) {
		// The required string constant names are compared to variable "_reference"
		if ("range".equals(_reference)) {
			// Numeric variables are fetched with getDouble, text with getString, flags with
			// getBoolean and the three clr values with getObject; the getter must match the model
			// field's type.
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_reference)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_reference)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_reference)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_reference)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_reference)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_reference)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_reference)) {
			_model.size = getDouble("size");
		}
		if ("size2".equals(_reference)) {
			_model.size2 = getDouble("size2");
		}
		if ("size0".equals(_reference)) {
			_model.size0 = getDouble("size0");
		}
		if ("label".equals(_reference)) {
			// label is the text shown on the playpause button, which createControl binds through
			// %label%.
			_model.label = getString("label");
		}
		if ("pi2".equals(_reference)) {
			_model.pi2 = getDouble("pi2");
		}
		if ("c2a".equals(_reference)) {
			_model.c2a = getDouble("c2a");
		}
		if ("l_play".equals(_reference)) {
			// The l_ strings are the texts and formats that createControl binds into button
			// captions, bar and slider formats and plot titles.
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_reference)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_reference)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_reference)) {
			_model.l_init = getString("l_init");
		}
		if ("l_width".equals(_reference)) {
			_model.l_width = getString("l_width");
		}
		if ("l_reflectedIs".equals(_reference)) {
			_model.l_reflectedIs = getString("l_reflectedIs");
		}
		if ("l_reflectedIp".equals(_reference)) {
			_model.l_reflectedIp = getString("l_reflectedIp");
		}
		if ("l_clear".equals(_reference)) {
			_model.l_clear = getString("l_clear");
		}
		if ("l_realIntensity".equals(_reference)) {
			_model.l_realIntensity = getString("l_realIntensity");
		}
		if ("l_showplot".equals(_reference)) {
			_model.l_showplot = getString("l_showplot");
		}
		if ("l_n1".equals(_reference)) {
			_model.l_n1 = getString("l_n1");
		}
		if ("l_n2".equals(_reference)) {
			_model.l_n2 = getString("l_n2");
		}
		if ("l_swave".equals(_reference)) {
			_model.l_swave = getString("l_swave");
		}
		if ("l_pwave".equals(_reference)) {
			_model.l_pwave = getString("l_pwave");
		}
		if ("l_degree".equals(_reference)) {
			_model.l_degree = getString("l_degree");
		}
		if ("l_reflectedpwave".equals(_reference)) {
			_model.l_reflectedpwave = getString("l_reflectedpwave");
		}
		if ("l_reflectedswave".equals(_reference)) {
			_model.l_reflectedswave = getString("l_reflectedswave");
		}
		if ("l_reflectedratio".equals(_reference)) {
			_model.l_reflectedratio = getString("l_reflectedratio");
		}
		if ("x".equals(_reference)) {
			// x, y, dx and dy give the start point and extent of the pen arrow, the one drawing
			// element the user can drag.
			_model.x = getDouble("x");
		}
		if ("y".equals(_reference)) {
			_model.y = getDouble("y");
		}
		if ("dx".equals(_reference)) {
			_model.dx = getDouble("dx");
		}
		if ("dy".equals(_reference)) {
			_model.dy = getDouble("dy");
		}
		if ("len".equals(_reference)) {
			_model.len = getDouble("len");
		}
		if ("x0".equals(_reference)) {
			// x0 and y0 are shared by ray1 and the head particle, so both are drawn from the same
			// point.
			_model.x0 = getDouble("x0");
		}
		if ("y0".equals(_reference)) {
			_model.y0 = getDouble("y0");
		}
		if ("dx1".equals(_reference)) {
			_model.dx1 = getDouble("dx1");
		}
		if ("dy1".equals(_reference)) {
			_model.dy1 = getDouble("dy1");
		}
		if ("x1".equals(_reference)) {
			_model.x1 = getDouble("x1");
		}
		if ("y1".equals(_reference)) {
			_model.y1 = getDouble("y1");
		}
		if ("dx2".equals(_reference)) {
			_model.dx2 = getDouble("dx2");
		}
		if ("dy2".equals(_reference)) {
			_model.dy2 = getDouble("dy2");
		}
		if ("x2".equals(_reference)) {
			_model.x2 = getDouble("x2");
		}
		if ("y2".equals(_reference)) {
			_model.y2 = getDouble("y2");
		}
		if ("dx3".equals(_reference)) {
			_model.dx3 = getDouble("dx3");
		}
		if ("dy3".equals(_reference)) {
			_model.dy3 = getDouble("dy3");
		}
		// n1 and n2 are the values of the two vertical sliders, whose limits come from nmin and
		// nmax.
		if ("n1".equals(_reference)) {
			_model.n1 = getDouble("n1");
		}
		if ("n2".equals(_reference)) {
			_model.n2 = getDouble("n2");
		}
		if ("c1".equals(_reference)) {
			_model.c1 = getDouble("c1");
		}
		if ("c2".equals(_reference)) {
			_model.c2 = getDouble("c2");
		}
		if ("nmin".equals(_reference)) {
			_model.nmin = getDouble("nmin");
		}
		if ("nmax".equals(_reference)) {
			_model.nmax = getDouble("nmax");
		}
		// Ip and Is feed the two horizontal bars, whose range in createControl runs from 0.0 to 1.
		if ("Ip".equals(_reference)) {
			_model.Ip = getDouble("Ip");
		}
		if ("Is".equals(_reference)) {
			_model.Is = getDouble("Is");
		}
		if ("scale".equals(_reference)) {
			// scale is the value of the width slider, limited there to 0.1 through 1.0.
			_model.scale = getDouble("scale");
		}
		if ("wx1".equals(_reference)) {
			_model.wx1 = getDouble("wx1");
		}
		if ("wy1".equals(_reference)) {
			_model.wy1 = getDouble("wy1");
		}
		if ("wdx1".equals(_reference)) {
			_model.wdx1 = getDouble("wdx1");
		}
		if ("wdy1".equals(_reference)) {
			_model.wdy1 = getDouble("wdy1");
		}
		if ("wvx1".equals(_reference)) {
			_model.wvx1 = getDouble("wvx1");
		}
		if ("wvy1".equals(_reference)) {
			_model.wvy1 = getDouble("wvy1");
		}
		if ("wx2".equals(_reference)) {
			_model.wx2 = getDouble("wx2");
		}
		if ("wy2".equals(_reference)) {
			_model.wy2 = getDouble("wy2");
		}
		if ("wdx2".equals(_reference)) {
			_model.wdx2 = getDouble("wdx2");
		}
		if ("wdy2".equals(_reference)) {
			_model.wdy2 = getDouble("wdy2");
		}
		if ("wvx2".equals(_reference)) {
			_model.wvx2 = getDouble("wvx2");
		}
		if ("wvy2".equals(_reference)) {
			_model.wvy2 = getDouble("wvy2");
		}
		if ("showNormal".equals(_reference)) {
			// showNormal decides whether the normal and ray2 segments are visible; the other flags
			// are bound to the two radio buttons and the Intensity check box.
			_model.showNormal = getBoolean("showNormal");
		}
		if ("view1".equals(_reference)) {
			_model.view1 = getBoolean("view1");
		}
		if ("view2".equals(_reference)) {
			_model.view2 = getBoolean("view2");
		}
		if ("pwave".equals(_reference)) {
			_model.pwave = getBoolean("pwave");
		}
		if ("swave".equals(_reference)) {
			_model.swave = getBoolean("swave");
		}
		if ("viewg".equals(_reference)) {
			_model.viewg = getBoolean("viewg");
		}
		if ("clr1".equals(_reference)) {
			// The clr values are read as plain objects and passed unchanged to the color
			// properties of rays, waves and particles.
			_model.clr1 = getObject("clr1");
		}
		if ("clr12".equals(_reference)) {
			_model.clr12 = getObject("clr12");
		}
		if ("clr2".equals(_reference)) {
			_model.clr2 = getObject("clr2");
		}
		if ("R".equals(_reference)) {
			_model.R = getDouble("R");
		}
		if ("vscale".equals(_reference)) {
			_model.vscale = getDouble("vscale");
		}
	}

	/**
	 * Pushes the model into the controls in the same order read(String) lists the fields;
	 * super.update() comes last, after every value has been set.
	 */
	public void update() {
		// _isPlaying and _isPaused are pushed here but have no listener or read branch, so they
		// flow from simulation to view and never back.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("size0", _model.size0);
		setValue("label", _model.label);
		setValue("pi2", _model.pi2);
		setValue("c2a", _model.c2a);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("l_width", _model.l_width);
		setValue("l_reflectedIs", _model.l_reflectedIs);
		setValue("l_reflectedIp", _model.l_reflectedIp);
		setValue("l_clear", _model.l_clear);
		setValue("l_realIntensity", _model.l_realIntensity);
		setValue("l_showplot", _model.l_showplot);
		setValue("l_n1", _model.l_n1);
		setValue("l_n2", _model.l_n2);
		setValue("l_swave", _model.l_swave);
		setValue("l_pwave", _model.l_pwave);
		setValue("l_degree", _model.l_degree);
		setValue("l_reflectedpwave", _model.l_reflectedpwave);
		setValue("l_reflectedswave", _model.l_reflectedswave);
		setValue("l_reflectedratio", _model.l_reflectedratio);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("dx", _model.dx);
		setValue("dy", _model.dy);
		setValue("len", _model.len);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("dx1", _model.dx1);
		setValue("dy1", _model.dy1);
		setValue("x1", _model.x1);
		setValue("y1", _model.y1);
		setValue("dx2", _model.dx2);
		setValue("dy2", _model.dy2);
		setValue("x2", _model.x2);
		setValue("y2", _model.y2);
		setValue("dx3", _model.dx3);
		setValue("dy3", _model.dy3);
		setValue("n1", _model.n1);
		setValue("n2", _model.n2);
		setValue("c1", _model.c1);
		setValue("c2", _model.c2);
		setValue("nmin", _model.nmin);
		setValue("nmax", _model.nmax);
		setValue("Ip", _model.Ip);
		setValue("Is", _model.Is);
		setValue("scale", _model.scale);
		setValue("wx1", _model.wx1);
		setValue("wy1", _model.wy1);
		setValue("wdx1", _model.wdx1);
		setValue("wdy1", _model.wdy1);
		setValue("wvx1", _model.wvx1);
		setValue("wvy1", _model.wvy1);
		setValue("wx2", _model.wx2);
		setValue("wy2", _model.wy2);
		setValue("wdx2", _model.wdx2);
		setValue("wdy2", _model.wdy2);
		setValue("wvx2", _model.wvx2);
		setValue("wvy2", _model.wvy2);
		setValue("showNormal", _model.showNormal);
		setValue("view1", _model.view1);
		setValue("view2", _model.view2);
		setValue("pwave", _model.pwave);
		setValue("swave", _model.swave);
		setValue("viewg", _model.viewg);
		setValue("clr1", _model.clr1);
		setValue("clr12", _model.clr12);
		setValue("clr2", _model.clr2);
		setValue("R", _model.R);
		setValue("vscale", _model.vscale);
		super.update();
	}
	/**
	 * Builds the element tree by name: each element names its parent, and every parent here is
	 * added before its children. Property values are strings: some are variable names such as
	 * xmin, some are literals, and some wrap a _model method or a label field in percent signs.
	 * Every element also gets the same _ejs_SecondAction_ property, "updateAfterModelAction()".
	 */
	private void createControl() {
		// This frame is added first, is never visible and is sized 10 by 10; no other element
		// names it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
					.setProperty("waitForReset", "true")
					.setProperty("visible", "false")
					.setProperty("size", "10,10");
		// The main window: closing it runs _model._onExit(), and its location and size are given
		// as quoted strings of 258,222 and 629,346.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("exit", "true")
					.setProperty("onExit", "_model._onExit()")
					.setProperty("waitForReset", "true")
					.setProperty("title", "Frame")
					.setProperty("layout", "border")
					.setProperty("visible", "true")
					.setProperty("location", "\"258,222\"")
					.setProperty("size", "\"629,346\"");
		// The south strip of the main frame, which holds the two bar rows, the button row and the
		// width slider.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "south")
					.setProperty("parent", "Frame")
					.setProperty("layout", "border:0,0");
		// A one-row grid in the centre of the strip; its single child, Panel8, stacks the s-wave
		// and p-wave rows in one column.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel")
					.setProperty("layout", "grid:1,0,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel8")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel4")
					.setProperty("layout", "grid:0,1,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel9")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel8")
					.setProperty("layout", "border");
		// The radio button writes the swave flag and runs the model's swave action; its caption
		// comes from l_swave.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "swave")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "west")
					.setProperty("parent", "Panel9")
					.setProperty("variable", "swave")
					.setProperty("text", "%l_swave%")
					.setProperty("action", "_model._method_for_swave_action()");
		// The bar shows Is on a fixed 0.0 to 1 scale with a format taken from l_reflectedIs.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "Is")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel9")
					.setProperty("variable", "Is")
					.setProperty("minimum", "0.0")
					.setProperty("maximum", "1.")
					.setProperty("format", "%l_reflectedIs%");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel10")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel8")
					.setProperty("layout", "border");
		// Mirrors the swave row for the pwave flag, with its own action and caption.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "pwave")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "west")
					.setProperty("parent", "Panel10")
					.setProperty("variable", "pwave")
					.setProperty("text", "%l_pwave%")
					.setProperty("action", "_model._method_for_pwave_action()");
		// Shows Ip on the same 0.0 to 1 scale, formatted by l_reflectedIp.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "Ip")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel10")
					.setProperty("variable", "Ip")
					.setProperty("minimum", "0.0")
					.setProperty("maximum", "1.")
					.setProperty("format", "%l_reflectedIp%");
		// The east part of the strip, stacking the button row above the two check boxes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel7")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "east")
					.setProperty("parent", "Panel")
					.setProperty("layout", "grid:0,1,0,0");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel7")
					.setProperty("layout", "hbox");
		// The four buttons in this box, reset, initialize, playpause and cleaView, each call a
		// _model action method and take their captions from model label fields.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel1")
					.setProperty("text", "%l_reset%")
					.setProperty("action", "_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel1")
					.setProperty("text", "%l_init%")
					.setProperty("action", "_model._method_for_initialize_action()");
		// Its caption tracks the label field, so the model can change the text between play and
		// pause states.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel1")
					.setProperty("text", "%label%")
					.setProperty("enabled", "true")
					.setProperty("action", "_model._method_for_playpause_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "cleaView")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel1")
					.setProperty("text", "%l_clear%")
					.setProperty("action", "_model._method_for_cleaView_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel5")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "east")
					.setProperty("parent", "Panel7")
					.setProperty("layout", "grid:1,0,0,0");
		// The Intensity check box writes viewg and runs the model's Intensity action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Intensity")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel5")
					.setProperty("variable", "viewg")
					.setProperty("text", "%l_realIntensity%")
					.setProperty("action", "_model._method_for_Intensity_action()");
		// Starts unselected, and its showg variable is the same name the Dialog uses for its
		// visible property.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showg")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel5")
					.setProperty("variable", "showg")
					.setProperty("selected", "false")
					.setProperty("text", "%l_showplot%");
		// The width slider edits scale between 0.1 and 1.0 starting at 0.500045, calls the model
		// while dragging, and is given a width of 100.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "width")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "west")
					.setProperty("parent", "Panel")
					.setProperty("variable", "scale")
					.setProperty("value", "0.500045")
					.setProperty("minimum", "0.1")
					.setProperty("maximum", "1.0")
					.setProperty("format", "%l_width%")
					.setProperty("dragaction", "_model._method_for_width_dragaction()")
					.setProperty("size", "100,0");
		// The centre area of the main frame, holding the drawing panel with the index sliders to
		// its east.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Frame")
					.setProperty("layout", "border");
		// Autoscaling is off, so the visible world is fixed by xmin, xmax, ymin and ymax, and
		// square keeps both axes at the same scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel2")
					.setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("minimumX", "xmin")
					.setProperty("maximumX", "xmax")
					.setProperty("minimumY", "ymin")
					.setProperty("maximumY", "ymax")
					.setProperty("square", "true");
		// A disabled rectangle anchored at the origin, with NORTH positioning, its width computed
		// by a model method and its height equal to ymax.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("sizex", "%_model._method_for_base_sizex()%")
					.setProperty("sizey", "ymax")
					.setProperty("enabled", "false")
					.setProperty("style", "RECTANGLE")
					.setProperty("elementposition", "NORTH")
					.setProperty("color", "200,220,208,128")
					.setProperty("secondaryColor", "200,220,208,128");
		// ray2 starts at (x1, y1) with extent (dx3, dy3) and shares showNormal with the normal
		// line.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ray2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x1")
					.setProperty("y", "y1")
					.setProperty("sizex", "dx3")
					.setProperty("sizey", "dy3")
					.setProperty("visible", "showNormal")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "clr2")
					.setProperty("secondaryColor", "clr2")
					.setProperty("stroke", "size2");
		// ray1 runs from (x0, y0) by (dx1, dy1) in red, the same point and color as the head
		// particle.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ray1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x0")
					.setProperty("y", "y0")
					.setProperty("sizex", "dx1")
					.setProperty("sizey", "dy1")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "red")
					.setProperty("secondaryColor", "red")
					.setProperty("stroke", "size2");
		// r12 also starts at (x1, y1) but uses (dx2, dy2) and the clr12 color.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "r12")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x1")
					.setProperty("y", "y1")
					.setProperty("sizex", "dx2")
					.setProperty("sizey", "dy2")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "clr12")
					.setProperty("secondaryColor", "clr12")
					.setProperty("stroke", "size2");
		// pen is the only drawing element enabled for interaction, on both ends; dragging it calls
		// _model._method_for_pen_dragaction(), and its start (x, y) and extent (dx, dy) flow back
		// through read(String).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "pen")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x")
					.setProperty("y", "y")
					.setProperty("sizex", "dx")
					.setProperty("sizey", "dy")
					.setProperty("enabled", "true")
					.setProperty("enabledSecondary", "true")
					.setProperty("dragaction", "_model._method_for_pen_dragaction()")
					.setProperty("style", "SEGMENT")
					.setProperty("stroke", "size");
		// A red marker of size "size" drawn at (x0, y0).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "head")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x0")
					.setProperty("y", "y0")
					.setProperty("sizex", "size")
					.setProperty("sizey", "size")
					.setProperty("enabled", "false")
					.setProperty("color", "red");
		// Both the position and the visibility of wave2 are computed by model methods on every
		// refresh, while its extent comes from wdx2 and wdy2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "wave2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "%_model._method_for_wave2_x()%")
					.setProperty("y", "%_model._method_for_wave2_y()%")
					.setProperty("sizex", "wdx2")
					.setProperty("sizey", "wdy2")
					.setProperty("visible", "%_model._method_for_wave2_visible()%")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "clr2")
					.setProperty("secondaryColor", "clr2");
		// Built like wave2 but with the wave1 methods, wdx1 and wdy1, and the clr1 color.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "wave1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "%_model._method_for_wave1_x()%")
					.setProperty("y", "%_model._method_for_wave1_y()%")
					.setProperty("sizex", "wdx1")
					.setProperty("sizey", "wdy1")
					.setProperty("visible", "%_model._method_for_wave1_visible()%")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "clr1")
					.setProperty("secondaryColor", "clr1");
		// The swave particles sit at (wx2, wy2) and (wx1, wy1) with size size2, each shown or
		// hidden by its own model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "swave2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "wx2")
					.setProperty("y", "wy2")
					.setProperty("sizex", "size2")
					.setProperty("sizey", "size2")
					.setProperty("visible", "%_model._method_for_swave2_visible()%")
					.setProperty("enabled", "false")
					.setProperty("color", "clr2")
					.setProperty("secondaryColor", "black");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "swave1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "wx1")
					.setProperty("y", "wy1")
					.setProperty("sizex", "size2")
					.setProperty("sizey", "size2")
					.setProperty("visible", "%_model._method_for_swave1_visible()%")
					.setProperty("enabled", "false")
					.setProperty("color", "clr1")
					.setProperty("secondaryColor", "black");
		// A vertical segment: sizex is 0 and sizey is len, starting at x1 with a y from the model,
		// shown when showNormal is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "normal")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "DrawingPanel")
					.setProperty("x", "x1")
					.setProperty("y", "%_model._method_for_normal_y()%")
					.setProperty("sizex", "0")
					.setProperty("sizey", "len")
					.setProperty("visible", "showNormal")
					.setProperty("enabled", "false")
					.setProperty("enabledSecondary", "false")
					.setProperty("style", "SEGMENT");
		// A one-column grid east of the drawing panel that stacks the two index sliders.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "east")
					.setProperty("parent", "Panel2")
					.setProperty("layout", "grid:0,1,0,0");
		// The slider limits are the variables nmin and nmax, so changing them in the model moves
		// the range; n1 starts at 1.0 and is given a width of 60.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel3")
					.setProperty("variable", "n1")
					.setProperty("value", "1.0")
					.setProperty("minimum", "nmin")
					.setProperty("maximum", "nmax")
					.setProperty("format", "%l_n1%")
					.setProperty("orientation", "VERTICAL")
					.setProperty("dragaction", "_model._method_for_n1_dragaction()")
					.setProperty("size", "60,0");
		// Unlike n1, n2 sets no starting value or size, so it takes its value from the n2 field
		// pushed by update().
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel3")
					.setProperty("variable", "n2")
					.setProperty("minimum", "nmin")
					.setProperty("maximum", "nmax")
					.setProperty("format", "%l_n2%")
					.setProperty("orientation", "VERTICAL")
					.setProperty("dragaction", "_model._method_for_n2_dragaction()");
		// A separate window whose visibility is bound to showg rather than fixed, placed at 0,382
		// with size 379,174.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog", "Dialog")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("waitForReset", "true")
					.setProperty("title", "Dialog")
					.setProperty("layout", "border")
					.setProperty("visible", "showg")
					.setProperty("location", "\"0,382\"")
					.setProperty("size", "\"379,174\"");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel6")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Dialog")
					.setProperty("layout", "grid:1,0,0,0");
		// Both plots use fixed axes from 0 to 90 on x and 0 to 100 on y, with titles from model
		// label fields.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "pwaveg")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel6")
					.setProperty("title", "%l_reflectedpwave%")
					.setProperty("titleX", "%l_degree%")
					.setProperty("titleY", "%l_reflectedratio%")
					.setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("minimumX", "0")
					.setProperty("maximumX", "90")
					.setProperty("minimumY", "0")
					.setProperty("maximumY", "100");
		// Each point's x and y come from model methods; norepeat and connected are set, so points
		// are joined into a line.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "pwaveg")
					.setProperty("x", "%_model._method_for_Trace_x()%")
					.setProperty("y", "%_model._method_for_Trace_y()%")
					.setProperty("norepeat", "true")
					.setProperty("connected", "true");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "swaveg")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Panel6")
					.setProperty("title", "%l_reflectedswave%")
					.setProperty("titleX", "%l_degree%")
					.setProperty("titleY", "%l_reflectedratio%")
					.setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("minimumX", "0")
					.setProperty("maximumX", "90")
					.setProperty("minimumY", "0")
					.setProperty("maximumY", "100");
		// Trace2 feeds the s-wave plot the same way from its own pair of model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "swaveg")
					.setProperty("x", "%_model._method_for_Trace2_x()%")
					.setProperty("y", "%_model._method_for_Trace2_y()%")
					.setProperty("norepeat", "true")
					.setProperty("connected", "true");
	}
}
