/*
 * Connects a simulation and its model to a Swing window built from named EJS controls, and keeps
 * model fields and control values in step in both directions. The constructor resets the model,
 * builds the control tree, pushes the model's starting values out with update(), and only then
 * adds one listener per bound variable. Each listener's action names one variable, and
 * read(String) copies just that one value or array into the model; update() copies every field
 * back out together with the play and pause state. Control properties refer to model fields by
 * name, so a name must match across read, update, addListener and createControl.
 */
package pelnoza;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the pelnoza_2 model fields to named controls. read(String) copies edits from the controls
 * into the model, and update() pushes model values back to the controls.
 */
class pelnozaView extends  EjsControl implements View {
  /**
   * The simulation this view reports on; update() asks it for the playing and paused flags.
   */
  private pelnozaSimulation _simulation = null;
  /**
   * The object the simulation returns as its model, kept with its concrete type so read and update
   * can reach its public fields directly.
   */
  private pelnoza_2 _model = null;

  public pelnozaView (pelnozaSimulation _simulation, String _string, Frame _frame) {
    // _simulation and _model are still null while the superclass constructor runs, since they are
    // assigned only below.
    super (_simulation, _string, _frame);

    this._simulation = _simulation;
    // The cast assumes the simulation's model is a pelnoza_2. Any other model type fails here with a
    // ClassCastException.
    this._model = (pelnoza_2)_simulation.getModel();

    // Registers the two objects under the names used in action strings such as
    // "_model._method_for_reset_action()", so those names must stay the same as the prefixes used
    // in createControl.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);

    // Resets the model before any control exists, so the values that update() pushes out at the
    // end of construction are the reset ones.
    _model.reset();
    initialize ();
    // The flag stays off while the controls are built and first filled, and is switched back on
    // only after update(), so those first values are set with it off.
    setUpdateSimulation(false);

    // No codebase available outside Java Web Start; ignore
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }

    // The controls must exist before update(), because update() sets values on the names created
    // here.
    createControl ();

    update ();
    setUpdateSimulation(true);

    // Listeners are added only after the first update(), one for each variable that read(String)
    // handles, and each action string names the variable it applies. A new model variable needs an
    // entry here, in read, in update and, if a control shows it, in createControl.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("deltat","apply(\"deltat\")");
    addListener("size","apply(\"size\")");
    addListener("zero","apply(\"zero\")");
    addListener("showv","apply(\"showv\")");
    addListener("shows","apply(\"shows\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("l","apply(\"l\")");
    addListener("vy","apply(\"vy\")");
    addListener("y2","apply(\"y2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("free","apply(\"free\")");
    addListener("k1","apply(\"k1\")");
    addListener("k2","apply(\"k2\")");
    addListener("m","apply(\"m\")");
    addListener("g","apply(\"g\")");
    addListener("y0","apply(\"y0\")");
    addListener("v","apply(\"v\")");
    addListener("dx","apply(\"dx\")");
    addListener("wavev","apply(\"wavev\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("wavelength","apply(\"wavelength\")");
    addListener("frequency","apply(\"frequency\")");
    addListener("PI2","apply(\"PI2\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("l_shows","apply(\"l_shows\")");
    addListener("l_showv","apply(\"l_showv\")");
    addListener("l_delay","apply(\"l_delay\")");
    addListener("l_k1","apply(\"l_k1\")");
    addListener("l_k2","apply(\"l_k2\")");
    addListener("l_v","apply(\"l_v\")");
    addListener("l_t","apply(\"l_t\")");
    addListener("l_wavelength","apply(\"l_wavelength\")");
    addListener("l_wave1","apply(\"l_wave1\")");
    addListener("l_wave2","apply(\"l_wave2\")");
    addListener("l_frequency","apply(\"l_frequency\")");
  }

  /**
   * The no-argument form copies nothing; all transfer into the model goes through read(String),
   * one variable at a time.
   */
  public void read() { }
  /**
   * Each test stands alone and compares names exactly, case included, so only the branch for the
   * given name runs. An unknown name or null changes nothing, because equals on a string literal
   * returns false for null.
   */
  public void read(String _string) {
    // Each scalar is read with the getter that matches its model field's type: getDouble here,
    // getBoolean for showv and shows, getInt for n and getString for the text fields.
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
    if ("deltat".equals(_string))
      _model.deltat = getDouble("deltat");
    if ("size".equals(_string))
      _model.size = getDouble("size");
    if ("zero".equals(_string))
      _model.zero = getDouble("zero");
    if ("showv".equals(_string))
      _model.showv = getBoolean("showv");
    if ("shows".equals(_string))
      _model.shows = getBoolean("shows");
    if ("n".equals(_string))
      _model.n = getInt("n");
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, so the model keeps its own array object and its length.
    if ("x".equals(_string)) {
      // The cast assumes the control value holds a double[]; any other type throws
      // ClassCastException here.
      double[] _var = (double[])getValue("x").getObject();
      int _len = _var.length;
      // The copy length is the shorter of the two lengths. For example, 5 control values into a
      // model array of 3 copy indices 0 to 2 only, while 2 control values into a model array of 3
      // copy indices 0 and 1 and leave index 2 as it was.
      if (_len>_model.x.length) _len = _model.x.length;
      for (int _i = 0; _i<_len; _i++) { _model.x[_i] = _var[_i]; }
    }
    if ("y".equals(_string)) {
      double[] _var = (double[])getValue("y").getObject();
      int _len = _var.length;
      if (_len>_model.y.length) _len = _model.y.length;
      for (int _i = 0; _i<_len; _i++) { _model.y[_i] = _var[_i]; }
    }
    if ("l".equals(_string)) {
      double[] _var = (double[])getValue("l").getObject();
      int _len = _var.length;
      if (_len>_model.l.length) _len = _model.l.length;
      for (int _i = 0; _i<_len; _i++) { _model.l[_i] = _var[_i]; }
    }
    if ("vy".equals(_string)) {
      double[] _var = (double[])getValue("vy").getObject();
      int _len = _var.length;
      if (_len>_model.vy.length) _len = _model.vy.length;
      for (int _i = 0; _i<_len; _i++) { _model.vy[_i] = _var[_i]; }
    }
    if ("y2".equals(_string)) {
      double[] _var = (double[])getValue("y2").getObject();
      int _len = _var.length;
      if (_len>_model.y2.length) _len = _model.y2.length;
      for (int _i = 0; _i<_len; _i++) { _model.y2[_i] = _var[_i]; }
    }
    if ("vy2".equals(_string)) {
      double[] _var = (double[])getValue("vy2").getObject();
      int _len = _var.length;
      if (_len>_model.vy2.length) _len = _model.vy2.length;
      for (int _i = 0; _i<_len; _i++) { _model.vy2[_i] = _var[_i]; }
    }
    // The same bounded copy as for the double arrays, except that the control value must hold a
    // boolean[].
    if ("free".equals(_string)) {
      boolean[] _var = (boolean[])getValue("free").getObject();
      int _len = _var.length;
      if (_len>_model.free.length) _len = _model.free.length;
      for (int _i = 0; _i<_len; _i++) { _model.free[_i] = _var[_i]; }
    }
    if ("k1".equals(_string))
      _model.k1 = getDouble("k1");
    if ("k2".equals(_string))
      _model.k2 = getDouble("k2");
    if ("m".equals(_string))
      _model.m = getDouble("m");
    if ("g".equals(_string))
      _model.g = getDouble("g");
    if ("y0".equals(_string))
      _model.y0 = getDouble("y0");
    if ("v".equals(_string))
      _model.v = getDouble("v");
    if ("dx".equals(_string))
      _model.dx = getDouble("dx");
    if ("wavev".equals(_string))
      _model.wavev = getDouble("wavev");
    if ("x1".equals(_string))
      _model.x1 = getDouble("x1");
    if ("x2".equals(_string))
      _model.x2 = getDouble("x2");
    if ("wavelength".equals(_string))
      _model.wavelength = getDouble("wavelength");
    if ("frequency".equals(_string))
      _model.frequency = getDouble("frequency");
    // PI2 is read in like any other field, so a control bound to that name can overwrite the
    // model's value.
    if ("PI2".equals(_string))
      _model.PI2 = getDouble("PI2");
    // The string fields supply the texts shown by buttons, labels, text elements and slider
    // formats in createControl.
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
    if ("l_show".equals(_string))
      _model.l_show = getString("l_show");
    if ("l_shows".equals(_string))
      _model.l_shows = getString("l_shows");
    if ("l_showv".equals(_string))
      _model.l_showv = getString("l_showv");
    if ("l_delay".equals(_string))
      _model.l_delay = getString("l_delay");
    if ("l_k1".equals(_string))
      _model.l_k1 = getString("l_k1");
    if ("l_k2".equals(_string))
      _model.l_k2 = getString("l_k2");
    if ("l_v".equals(_string))
      _model.l_v = getString("l_v");
    if ("l_t".equals(_string))
      _model.l_t = getString("l_t");
    if ("l_wavelength".equals(_string))
      _model.l_wavelength = getString("l_wavelength");
    if ("l_wave1".equals(_string))
      _model.l_wave1 = getString("l_wave1");
    if ("l_wave2".equals(_string))
      _model.l_wave2 = getString("l_wave2");
    if ("l_frequency".equals(_string))
      _model.l_frequency = getString("l_frequency");
  }

  /**
   * Pushes every bound model field to its control, then lets the superclass finish the update; it
   * copies all fields each time, whether they changed or not.
   */
  public void update() {
    // These two flags are not model fields. The reset button's enabled property reads _isPaused,
    // so that button is usable only while the simulation reports it is paused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("deltat",_model.deltat);
    setValue("size",_model.size);
    setValue("zero",_model.zero);
    setValue("showv",_model.showv);
    setValue("shows",_model.shows);
    // n sets the element count of the spring, particle and arrow sets in createControl, which take
    // their positions and sizes from x, y, l, vy, y2 and vy2.
    setValue("n",_model.n);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("l",_model.l);
    setValue("vy",_model.vy);
    setValue("y2",_model.y2);
    setValue("vy2",_model.vy2);
    setValue("free",_model.free);
    setValue("k1",_model.k1);
    setValue("k2",_model.k2);
    setValue("m",_model.m);
    setValue("g",_model.g);
    setValue("y0",_model.y0);
    setValue("v",_model.v);
    setValue("dx",_model.dx);
    setValue("wavev",_model.wavev);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("wavelength",_model.wavelength);
    setValue("frequency",_model.frequency);
    setValue("PI2",_model.PI2);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_show",_model.l_show);
    setValue("l_shows",_model.l_shows);
    setValue("l_showv",_model.l_showv);
    setValue("l_delay",_model.l_delay);
    setValue("l_k1",_model.l_k1);
    setValue("l_k2",_model.l_k2);
    setValue("l_v",_model.l_v);
    setValue("l_t",_model.l_t);
    setValue("l_wavelength",_model.l_wavelength);
    setValue("l_wave1",_model.l_wave1);
    setValue("l_wave2",_model.l_wave2);
    setValue("l_frequency",_model.l_frequency);

	// Runs only after all values above are set, so the superclass works with the current model
	// state.
	super.update ();
  }

  /**
   * Builds the control tree by name; each element's parent property names another element, which
   * gives the nesting: Frame holds Panel, DrawingPanel and Sliderv, and Panel holds the three
   * sliders, Panel2 and Panel3.
   */
  private void createControl(  ) {

    // A hidden frame under its own name; no element in this method names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")  // Set values
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100")
    ;
    // The main window. Its onExit action calls the model's _onExit method, and its border layout
    // puts Panel to the south, DrawingPanel in the center and Sliderv to the east.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "\"25,36\"")
      .setProperty("size", "\"729,399\"")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "hbox")
    ;
    // Slider bound to deltat, from 0 up to a maximum computed by a model method, with 11 ticks and
    // closest set; its action calls a model method and its format text comes from l_delay.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderdt")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "deltat")
      .setProperty("value", "0.15")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "%_model._method_for_Sliderdt_maximum()%")
      .setProperty("format", "%l_delay%")
      .setProperty("ticks", "11")
      .setProperty("closest", "true")
      .setProperty("action", "_model._method_for_Sliderdt_action()")
    ;
    // The k1 and k2 sliders share the range 1 to 10 with 10 ticks, and each has its own model
    // action method and its own format field, l_k1 or l_k2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderk")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "k1")
      .setProperty("minimum", "1.0")
      .setProperty("maximum", "10.0")
      .setProperty("format", "%l_k1%")
      .setProperty("ticks", "10")
      .setProperty("closest", "true")
      .setProperty("action", "_model._method_for_Sliderk_action()")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderk2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "k2")
      .setProperty("minimum", "1.0")
      .setProperty("maximum", "10.0")
      .setProperty("format", "%l_k2%")
      .setProperty("ticks", "10")
      .setProperty("closest", "true")
      .setProperty("action", "_model._method_for_Sliderk2_action()")
    ;
    // Stacks the reset and play buttons in a single column.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("layout", "grid:0,1,0,0")
    ;
    // Enabled only while _isPaused is true, the flag that update() sets from the simulation.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel2")
      .setProperty("text", "%l_reset%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_reset_action()")
    ;
    // Always enabled; its text comes from the model field label, so the shown text changes
    // whenever the model changes that field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel2")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("layout", "grid:0,1,0,0")
    ;
    // Bar showing wavev from 0 up to the model's range field, given by variable name rather than
    // as a fixed number.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "Barwavev")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel3")
      .setProperty("variable", "wavev")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "range")
      .setProperty("format", "%l_v%")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel3")
      .setProperty("layout", "hbox")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Label")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel4")
      .setProperty("text", "%l_show%")
    ;
    // The two checkboxes write the booleans shows and showv, which in turn set the visibility of
    // SpringSet and ArrowSet below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "CheckBoxshows")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel4")
      .setProperty("variable", "shows")
      .setProperty("selected", "true")
      .setProperty("text", "%l_shows%")
    ;
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "CheckBoxshowv")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel4")
      .setProperty("variable", "showv")
      .setProperty("text", "%l_showv%")
    ;
    // The axes are fixed by xmin, xmax, ymin and ymax instead of autoscaling, so changing those
    // model fields moves the visible region.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true")
      .setProperty("background", "200,220,208")
    ;
    // A segment starting at (xmin, y0), its width given by a model method and its height by zero.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowhline")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xmin")
      .setProperty("y", "y0")
      .setProperty("sizex", "%_model._method_for_Arrowhline_sizex()%")
      .setProperty("sizey", "zero")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
    ;
    // Springs placed at x, with lengths from l and radius from size; they are visible only while
    // shows is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpringSet", "SpringSet")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "zero")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "l")
      .setProperty("visible", "shows")
      .setProperty("enabled", "false")
      .setProperty("radius", "size")
    ;
    // Particles at (x[i], y[i]) for each of the n elements; ParticleSet2 below draws a second set
    // at (x[i], y2[i]) in half-transparent green, its visibility chosen by a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("enabled", "false")
    ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "y2")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("visible", "%_model._method_for_ParticleSet2_visible()%")
      .setProperty("enabled", "false")
      .setProperty("color", "0,255,0,128")
      .setProperty("secondaryColor", "0,255,0,128")
    ;
    // One arrow per particle starting at (x[i], y[i]) with vertical size vy[i], visible while
    // showv is true; ArrowSet2 does the same for y2 and vy2, with its visibility from a model
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "vy")
      .setProperty("visible", "showv")
      .setProperty("enabled", "false")
      .setProperty("color", "red")
      .setProperty("secondaryColor", "red")
    ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "y2")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "vy2")
      .setProperty("visible", "%_model._method_for_ArrowSet2_visible()%")
      .setProperty("enabled", "false")
      .setProperty("color", "255,0,0,128")
      .setProperty("secondaryColor", "255,0,0,128")
    ;
    // Text anchored at the top-left corner (xmin, ymax) showing l_t, shown when the model method
    // returns true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textt")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xmin")
      .setProperty("y", "ymax")
      .setProperty("visible", "%_model._method_for_Textt_visible()%")
      .setProperty("enabled", "false")
      .setProperty("text", "%l_t%")
      .setProperty("elementposition", "NORTH_WEST")
    ;
    // Markers standing at x1 and x2 from height y0; each one's height and visibility come from its
    // own model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowX1")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "y0")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_ArrowX1_sizey()%")
      .setProperty("visible", "%_model._method_for_ArrowX1_visible()%")
      .setProperty("enabled", "false")
      .setProperty("color", "black")
      .setProperty("secondaryColor", "black")
    ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowX2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x2")
      .setProperty("y", "y0")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_ArrowX2_sizey()%")
      .setProperty("visible", "%_model._method_for_ArrowX2_visible()%")
      .setProperty("enabled", "false")
      .setProperty("color", "black")
      .setProperty("secondaryColor", "black")
    ;
    // Two texts at x equal to zero, taking their strings from l_wave1 and l_wave2; the first sits
    // at ymax, and the second takes its height and visibility from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textwave")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ymax")
      .setProperty("enabled", "false")
      .setProperty("text", "%l_wave1%")
      .setProperty("elementposition", "NORTH_WEST")
    ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textwave2")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "%_model._method_for_Textwave2_y()%")
      .setProperty("visible", "%_model._method_for_Textwave2_visible()%")
      .setProperty("enabled", "false")
      .setProperty("text", "%l_wave2%")
      .setProperty("elementposition", "NORTH_WEST")
    ;
    // Vertical slider on the east side bound to v, starting at 20 with limits from model methods;
    // its format is a fixed string, unlike the other sliders, which take theirs from model fields.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderv")  // Set values
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east")
      .setProperty("parent", "Frame")
      .setProperty("variable", "v")
      .setProperty("value", "20.0")
      .setProperty("minimum", "%_model._method_for_Sliderv_minimum()%")
      .setProperty("maximum", "%_model._method_for_Sliderv_maximum()%")
      .setProperty("format", "v=0.0")
      .setProperty("orientation", "VERTICAL")
      .setProperty("ticks", "9")
      .setProperty("closest", "true")
      .setProperty("action", "_model._method_for_Sliderv_action()")
    ;
  } // end of create control method

} /* end class */
