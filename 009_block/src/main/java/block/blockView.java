/*
 * Links the block_2 model to an EJS control built in the constructor. The constructor registers
 * the simulation and model as targets, builds the control tree, fills it from the model, then adds
 * one listener per variable. update() copies every model field into the control under the same
 * name, and read(String) copies one named control value back into its model field. Both directions
 * and the listener list use the same names, so a variable added to one of them belongs in all
 * three.
 */
package block;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**<p>Title: blockView</p>
* <p>Description: View for Easy Java Simulations</p>
* @see EjsControl
*/
class blockView extends EjsControl implements View {
  private blockSimulation _simulation = null;
  /**
   * Both fields are set once in the constructor; the model comes from the simulation, not from an
   * argument.
   */
  private block_2 _model = null;

  public blockView(blockSimulation _simulation, String _name, final Frame _fr) {
  	super(_simulation, _name, _fr);
	this._simulation = _simulation;
  	// The simulation must already hold its model, and a model of another class makes this cast
  	// throw ClassCastException.
  	_model = (block_2) _simulation.getModel();
  	// Registering the simulation under "_simulation" and the model under "_model" lets action
  	// strings in createControl, such as _model._onExit(), reach these objects.
  	addTarget("_simulation", this._simulation);
  	addTarget("_model", _model);
  	// The model is reset before any control is created, so the first update() below copies reset
  	// values into the controls.
  	_model.reset();
  	initialize();
  	setUpdateSimulation(false); // stops update of the model and the simulation
  	try { // When a remote code source has been entered, set it to the user codebase
    	// When jnlp.codebase is unset, getProperty returns null and the URL constructor throws;
    	// the empty catch then leaves the user codebase unchanged.
    	URL _urlCodeSource = new URL(System.getProperty( "jnlp.codebase" ));
    	setUserCodebase(_urlCodeSource);
  	}
  	catch (Exception _exc) { /* Do nothing if there was an exception */ }
  	// Controls are created and filled from the model while simulation updates are off, and updates
  	// are turned back on only afterwards.
  	createControl();
  	update();
  	setUpdateSimulation(true); // enables the update of the model and the simulation
  	// Each listener passes its own variable name to apply; the names and their order match the
  	// cases in read(String), from range through ids.
  	addListener("range", "apply(\"range\")");
  	addListener("xmin", "apply(\"xmin\")");
  	addListener("xmax", "apply(\"xmax\")");
  	addListener("ymin", "apply(\"ymin\")");
  	addListener("ymax", "apply(\"ymax\")");
  	addListener("t", "apply(\"t\")");
  	addListener("dt", "apply(\"dt\")");
  	addListener("size", "apply(\"size\")");
  	addListener("selected", "apply(\"selected\")");
  	addListener("label", "apply(\"label\")");
  	addListener("l_play", "apply(\"l_play\")");
  	addListener("l_pause", "apply(\"l_pause\")");
  	addListener("l_reset", "apply(\"l_reset\")");
  	addListener("l_init", "apply(\"l_init\")");
  	addListener("l_msg", "apply(\"l_msg\")");
  	addListener("nmax", "apply(\"nmax\")");
  	addListener("n2", "apply(\"n2\")");
  	addListener("n", "apply(\"n\")");
  	addListener("X", "apply(\"X\")");
  	addListener("Y", "apply(\"Y\")");
  	addListener("XC", "apply(\"XC\")");
  	addListener("YC", "apply(\"YC\")");
  	addListener("CG", "apply(\"CG\")");
  	addListener("color", "apply(\"color\")");
  	addListener("msg", "apply(\"msg\")");
  	addListener("red", "apply(\"red\")");
  	addListener("blue", "apply(\"blue\")");
  	addListener("yellow", "apply(\"yellow\")");
  	addListener("width", "apply(\"width\")");
  	addListener("height", "apply(\"height\")");
  	addListener("width2", "apply(\"width2\")");
  	addListener("height2", "apply(\"height2\")");
  	addListener("my", "apply(\"my\")");
  	addListener("mx", "apply(\"mx\")");
  	addListener("xs", "apply(\"xs\")");
  	addListener("ys", "apply(\"ys\")");
  	addListener("id", "apply(\"id\")");
  	addListener("ss", "apply(\"ss\")");
  	addListener("ids", "apply(\"ids\")");
  }

  // Used to read input user data from control
  public void read() {}
  /**
   * The tests are separate ifs rather than else-ifs, but the names are distinct, so at most one
   * branch runs and an unlisted name changes nothing. Scalars are assigned directly through the
   * typed getters getDouble, getInt and getString.
   */
  public void read(final String _variable) {
  	if ("range".equals(_variable)) _model.range = getDouble("range");
  	if ("xmin".equals(_variable)) _model.xmin = getDouble("xmin");
  	if ("xmax".equals(_variable)) _model.xmax = getDouble("xmax");
  	if ("ymin".equals(_variable)) _model.ymin = getDouble("ymin");
  	if ("ymax".equals(_variable)) _model.ymax = getDouble("ymax");
  	if ("t".equals(_variable)) _model.t = getDouble("t");
  	if ("dt".equals(_variable)) _model.dt = getDouble("dt");
  	if ("size".equals(_variable)) _model.size = getDouble("size");
  	if ("selected".equals(_variable)) _model.selected = getInt("selected");
  	if ("label".equals(_variable)) _model.label = getString("label");
  	if ("l_play".equals(_variable)) _model.l_play = getString("l_play");
  	if ("l_pause".equals(_variable)) _model.l_pause = getString("l_pause");
  	if ("l_reset".equals(_variable)) _model.l_reset = getString("l_reset");
  	if ("l_init".equals(_variable)) _model.l_init = getString("l_init");
  	if ("l_msg".equals(_variable)) _model.l_msg = getString("l_msg");
  	if ("nmax".equals(_variable)) _model.nmax = getInt("nmax");
  	if ("n2".equals(_variable)) _model.n2 = getInt("n2");
  	if ("n".equals(_variable)) _model.n = getInt("n");
  	if ("X".equals(_variable)) {
		// Arrays are copied element by element into the model's existing array instead of
		// replacing it, up to the shorter length. A 5-element control array into a 3-element X
		// copies 3 values; a 2-element array into a 3-element X leaves X[2] unchanged. The cast
		// expects the control to hold a double[].
		final double[] _array = (double[]) getValue("X").getObject();
		final int _n =  Math.min(_array.length, _model.X.length);
		for (int _index = 0; _index < _n; ++_index) _model.X[_index] = _array[_index];
  	}
  	if ("Y".equals(_variable)) {
		// Same truncating copy as X, applied to Y, XC, YC and CG.
		final double[] _array = (double[]) getValue("Y").getObject();
		final int _n =  Math.min(_array.length, _model.Y.length);
		for (int _index = 0; _index < _n; ++_index) _model.Y[_index] = _array[_index];
  	}
  	if ("XC".equals(_variable)) {
		final double[] _array = (double[]) getValue("XC").getObject();
		final int _n =  Math.min(_array.length, _model.XC.length);
		for (int _index = 0; _index < _n; ++_index) _model.XC[_index] = _array[_index];
  	}
  	if ("YC".equals(_variable)) {
		final double[] _array = (double[]) getValue("YC").getObject();
		final int _n =  Math.min(_array.length, _model.YC.length);
		for (int _index = 0; _index < _n; ++_index) _model.YC[_index] = _array[_index];
  	}
  	if ("CG".equals(_variable)) {
		final double[] _array = (double[]) getValue("CG").getObject();
		final int _n =  Math.min(_array.length, _model.CG.length);
		for (int _index = 0; _index < _n; ++_index) _model.CG[_index] = _array[_index];
  	}
  	if ("color".equals(_variable)) {
		// color holds Object elements, so its copy casts to Object[]; msg below casts to String[].
		final Object[] _array = (Object[]) getValue("color").getObject();
		final int _n =  Math.min(_array.length, _model.color.length);
		for (int _index = 0; _index < _n; ++_index) _model.color[_index] = _array[_index];
  	}
  	if ("msg".equals(_variable)) {
		final String[] _array = (String[]) getValue("msg").getObject();
		final int _n =  Math.min(_array.length, _model.msg.length);
		for (int _index = 0; _index < _n; ++_index) _model.msg[_index] = _array[_index];
  	}
  	// The three single colors are read as plain objects through getObject.
  	if ("red".equals(_variable)) _model.red = getObject("red");
  	if ("blue".equals(_variable)) _model.blue = getObject("blue");
  	if ("yellow".equals(_variable)) _model.yellow = getObject("yellow");
  	if ("width".equals(_variable)) _model.width = getDouble("width");
  	if ("height".equals(_variable)) _model.height = getDouble("height");
  	if ("width2".equals(_variable)) _model.width2 = getDouble("width2");
  	if ("height2".equals(_variable)) _model.height2 = getDouble("height2");
  	if ("my".equals(_variable)) _model.my = getDouble("my");
  	if ("mx".equals(_variable)) _model.mx = getDouble("mx");
  	if ("xs".equals(_variable)) _model.xs = getDouble("xs");
  	if ("ys".equals(_variable)) _model.ys = getDouble("ys");
  	// id is read as an int, while ids is read as a double.
  	if ("id".equals(_variable)) _model.id = getInt("id");
  	if ("ss".equals(_variable)) _model.ss = getDouble("ss");
  	if ("ids".equals(_variable)) _model.ids = getDouble("ids");
  }

  // Used to update the user with output data from model
  public void update() {
    // Play and pause state are sent as _isPlaying and _isPaused, names that read(String) never
    // handles, so they only flow from simulation to control.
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
  	setValue("selected", _model.selected);
  	setValue("label", _model.label);
  	setValue("l_play", _model.l_play);
  	setValue("l_pause", _model.l_pause);
  	setValue("l_reset", _model.l_reset);
  	setValue("l_init", _model.l_init);
  	setValue("l_msg", _model.l_msg);
  	setValue("nmax", _model.nmax);
  	setValue("n2", _model.n2);
  	setValue("n", _model.n);
  	// Arrays are handed over whole here, while read(String) copies them back element by element.
  	setValue("X", _model.X);
  	setValue("Y", _model.Y);
  	setValue("XC", _model.XC);
  	setValue("YC", _model.YC);
  	setValue("CG", _model.CG);
  	setValue("color", _model.color);
  	setValue("msg", _model.msg);
  	setValue("red", _model.red);
  	setValue("blue", _model.blue);
  	setValue("yellow", _model.yellow);
  	setValue("width", _model.width);
  	setValue("height", _model.height);
  	setValue("width2", _model.width2);
  	setValue("height2", _model.height2);
  	setValue("my", _model.my);
  	setValue("mx", _model.mx);
  	setValue("xs", _model.xs);
  	setValue("ys", _model.ys);
  	setValue("id", _model.id);
  	setValue("ss", _model.ss);
  	setValue("ids", _model.ids);
    // Called after every variable has been set, so the parent update works with this round's
    // values.
    super.update();
  }

  /**
   * Each element names its parent, and every parent is declared above its children. Frame holds
   * Panel1 to the south, DrawingPanel in the center and the slider to the east; Panel1 holds the
   * two buttons and the checkbox; DrawingPanel holds the arrow, particle and text sets. Every
   * element except the hidden frame has updateAfterModelAction() as its second action.
   */
  private void createControl() {
  	// A second, hidden 100x100 frame with no parent; no element here uses it as a parent.
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
  		.setProperty("waitForReset", "true")
  		.setProperty("visible", "false")
  		.setProperty("background", "green")
  		.setProperty("size", "100,100")
  	;
  	// Its onExit calls _model._onExit(), the same method the applet's stop() calls.
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("exit", "true")
  		.setProperty("onExit", "_model._onExit()")
  		.setProperty("waitForReset", "true")
  		.setProperty("title", "Frame")
  		.setProperty("layout", "border")
  		.setProperty("visible", "true")
  		.setProperty("location", "\"7,3\"")
  		.setProperty("size", "\"502,308\"")
  	;
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("position", "south")
  		.setProperty("parent", "Frame")
  		.setProperty("layout", "grid:1,0,0,0")
  	;
  	// The button labels come from the model strings l_reset and l_init, and the actions call model
  	// methods through the "_model" target.
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "Panel1")
  		.setProperty("text", "%l_reset%")
  		.setProperty("action", "_model._method_for_reset_action()")
  	;
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "Panel1")
  		.setProperty("text", "%l_init%")
  		.setProperty("action", "_model._method_for_initialize_action()")
  	;
  	// Bound to showcg, which also drives the ArrowSet's visible property, so ticking the box shows
  	// or hides the arrows.
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show_Center_of_Gravity")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "Panel1")
  		.setProperty("variable", "showcg")
  		.setProperty("text", "%l_msg%")
  	;
  	// Autoscale is off on both axes, so the visible area is fixed by the model's xmin..xmax and
  	// ymin..ymax. The pointer position is bound to mx and my, and press, drag and action events
  	// call model methods.
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("position", "center")
  		.setProperty("parent", "Frame")
  		.setProperty("autoscaleX", "false")
  		.setProperty("autoscaleY", "false")
  		.setProperty("minimumX", "xmin")
  		.setProperty("maximumX", "xmax")
  		.setProperty("minimumY", "ymin")
  		.setProperty("maximumY", "ymax")
  		.setProperty("x", "mx")
  		.setProperty("y", "my")
  		.setProperty("pressaction", "_model._method_for_DrawingPanel_pressaction()")
  		.setProperty("dragaction", "_model._method_for_DrawingPanel_dragaction()")
  		.setProperty("action", "_model._method_for_DrawingPanel_action()")
  		.setProperty("square", "true")
  	;
  	// Draws n arrows starting at (XC[i], YC[i]), with horizontal size from zero and vertical size
  	// from CG[i], all in red. Disabled, so they do not respond to the pointer.
  	addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "DrawingPanel")
  		.setProperty("elementnumber", "n")
  		.setProperty("x", "XC")
  		.setProperty("y", "YC")
  		.setProperty("sizex", "zero")
  		.setProperty("sizey", "CG")
  		.setProperty("visible", "showcg")
  		.setProperty("enabled", "false")
  		.setProperty("color", "red")
  		.setProperty("secondaryColor", "red")
  	;
  	// Draws n rectangles at (X[i], Y[i]), sized width by height and filled with color[i], using
  	// elementposition SOUTH and a black secondary color.
  	addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "DrawingPanel")
  		.setProperty("elementnumber", "n")
  		.setProperty("x", "X")
  		.setProperty("y", "Y")
  		.setProperty("sizex", "width")
  		.setProperty("sizey", "height")
  		.setProperty("enabled", "false")
  		.setProperty("style", "RECTANGLE")
  		.setProperty("elementposition", "SOUTH")
  		.setProperty("color", "color")
  		.setProperty("secondaryColor", "black")
  	;
  	// Places msg[i] at the same (X[i], Y[i]) points as the rectangles, so each text stays with its
  	// block.
  	addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet", "TextSet")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("parent", "DrawingPanel")
  		.setProperty("elementnumber", "n")
  		.setProperty("x", "X")
  		.setProperty("y", "Y")
  		.setProperty("enabled", "false")
  		.setProperty("text", "%msg%")
  		.setProperty("elementposition", "SOUTH")
  	;
  	// The slider named "n" edits n2, not n. Its range runs from 2 up to the value of
  	// _model._method_for_n_maximum(), and dragging it calls _model._method_for_n_dragaction().
  	addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n")
  		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
  		.setProperty("position", "east")
  		.setProperty("parent", "Frame")
  		.setProperty("variable", "n2")
  		.setProperty("minimum", "2")
  		.setProperty("maximum", "%_model._method_for_n_maximum()%")
  		.setProperty("format", "n=0")
  		.setProperty("orientation", "VERTICAL")
  		.setProperty("dragaction", "_model._method_for_n_dragaction()")
  	;
  }

} // end of class
