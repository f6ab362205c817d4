/*
 * Binds the model's public fields to a tree of named Swing and drawing controls. The constructor
 * registers the simulation and model as targets, resets and initializes the model, builds the
 * controls with simulation updating switched off, pushes model values out once, and then adds one
 * listener per variable. read(String) copies one control value back into the model field of the
 * same name, while update pushes every model field out to the controls before the superclass
 * update runs. Variable names appear as strings in the listeners, read, update and control
 * properties, so renaming one means changing every place.
 */
package torviRen;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * The view is also the control: EjsControl supplies getDouble, setValue, addNamed, addListener and
 * the other calls used below.
 */
class torviRenView extends EjsControl implements View {
  private torviRenSimulation _simulation;
  /**
   * Held with its concrete type so read and update can reach model fields without casts.
   */
  private torviRen_2 _model;

  public torviRenView(torviRenSimulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // getModel must return a torviRen_2, or this cast throws ClassCastException and the view is
    // never built.
    _model = (torviRen_2) _simulation.getModel();
    // These target names are the ones that action strings in createControl refer to, such as
    // _model._onExit(), and they are registered before those controls are created.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset and initialized before any control exists, so the first update pushes
    // these starting values into the new controls.
    _model.reset();
    initialize();
    // Simulation updating stays off while the controls are built and first filled, and is turned
    // back on only afterwards.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener runs apply with its own variable name. They are added after the first update,
    // so that initial push runs before any of them exists.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("label", "apply(\"label\")");
    addListener("zero", "apply(\"zero\")");
    addListener("w", "apply(\"w\")");
    addListener("h", "apply(\"h\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("l_title", "apply(\"l_title\")");
    addListener("l_xtitle", "apply(\"l_xtitle\")");
    addListener("l_ytitle", "apply(\"l_ytitle\")");
    addListener("L", "apply(\"L\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("y", "apply(\"y\")");
    addListener("y0", "apply(\"y0\")");
    addListener("vy", "apply(\"vy\")");
    addListener("d", "apply(\"d\")");
    addListener("cta", "apply(\"cta\")");
    addListener("omega", "apply(\"omega\")");
    addListener("k", "apply(\"k\")");
    addListener("kr2", "apply(\"kr2\")");
    addListener("m", "apply(\"m\")");
    addListener("g", "apply(\"g\")");
    addListener("I", "apply(\"I\")");
    addListener("L1", "apply(\"L1\")");
    addListener("L2", "apply(\"L2\")");
    addListener("k1", "apply(\"k1\")");
    addListener("k2", "apply(\"k2\")");
  }

  /**
   * The no-argument form copies nothing; model fields change only through read(String) with a
   * variable name.
   */
  public void read() {
  }


  /**
   * Copies the control value named by _string into the matching model field. Matching is exact and
   * case-sensitive, so read("L") sets only L and leaves L1 and L2 alone; an unknown or null name
   * matches no branch and changes nothing.
   */
  public void read(String _string) {
    if ("range".equals(_string)) {
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_string)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_string)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_string)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_string)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_string)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_string)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_string)) {
      _model.size = getDouble("size");
    }
    if ("label".equals(_string)) {
      // label is read as text, not a number, since it supplies the play/pause button caption.
      _model.label = getString("label");
    }
    if ("zero".equals(_string)) {
      _model.zero = getDouble("zero");
    }
    if ("w".equals(_string)) {
      _model.w = getDouble("w");
    }
    if ("h".equals(_string)) {
      _model.h = getDouble("h");
    }
    if ("stroke".equals(_string)) {
      _model.stroke = getDouble("stroke");
    }
    if ("npt".equals(_string)) {
      // npt is the only integer variable here; it also caps the points kept by each plot trace.
      _model.npt = getInt("npt");
    }
    if ("l_play".equals(_string)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_string)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_string)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_string)) {
      _model.l_init = getString("l_init");
    }
    if ("l_title".equals(_string)) {
      _model.l_title = getString("l_title");
    }
    if ("l_xtitle".equals(_string)) {
      _model.l_xtitle = getString("l_xtitle");
    }
    if ("l_ytitle".equals(_string)) {
      _model.l_ytitle = getString("l_ytitle");
    }
    if ("L".equals(_string)) {
      _model.L = getDouble("L");
    }
    if ("x1".equals(_string)) {
      _model.x1 = getDouble("x1");
    }
    if ("y1".equals(_string)) {
      _model.y1 = getDouble("y1");
    }
    if ("x2".equals(_string)) {
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(_string)) {
      _model.y2 = getDouble("y2");
    }
    if ("y".equals(_string)) {
      _model.y = getDouble("y");
    }
    if ("y0".equals(_string)) {
      _model.y0 = getDouble("y0");
    }
    if ("vy".equals(_string)) {
      _model.vy = getDouble("vy");
    }
    if ("d".equals(_string)) {
      _model.d = getDouble("d");
    }
    if ("cta".equals(_string)) {
      _model.cta = getDouble("cta");
    }
    if ("omega".equals(_string)) {
      _model.omega = getDouble("omega");
    }
    if ("k".equals(_string)) {
      _model.k = getDouble("k");
    }
    if ("kr2".equals(_string)) {
      _model.kr2 = getDouble("kr2");
    }
    if ("m".equals(_string)) {
      _model.m = getDouble("m");
    }
    if ("g".equals(_string)) {
      _model.g = getDouble("g");
    }
    if ("I".equals(_string)) {
      _model.I = getDouble("I");
    }
    if ("L1".equals(_string)) {
      _model.L1 = getDouble("L1");
    }
    if ("L2".equals(_string)) {
      _model.L2 = getDouble("L2");
    }
    if ("k1".equals(_string)) {
      _model.k1 = getDouble("k1");
    }
    if ("k2".equals(_string)) {
      _model.k2 = getDouble("k2");
    }
  }


  /**
   * Pushes the simulation's playing and paused flags, then every model field under its own name,
   * then runs the superclass update.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation, not the model, and have no read branch.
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
    setValue("label", _model.label);
    setValue("zero", _model.zero);
    setValue("w", _model.w);
    setValue("h", _model.h);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_title", _model.l_title);
    setValue("l_xtitle", _model.l_xtitle);
    setValue("l_ytitle", _model.l_ytitle);
    setValue("L", _model.L);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("y", _model.y);
    setValue("y0", _model.y0);
    setValue("vy", _model.vy);
    setValue("d", _model.d);
    setValue("cta", _model.cta);
    setValue("omega", _model.omega);
    setValue("k", _model.k);
    setValue("kr2", _model.kr2);
    setValue("m", _model.m);
    setValue("g", _model.g);
    setValue("I", _model.I);
    setValue("L1", _model.L1);
    setValue("L2", _model.L2);
    setValue("k1", _model.k1);
    setValue("k2", _model.k2);
    // Runs last so the superclass works with the values set above.
    super.update();
  }


  /**
   * Builds the element tree: each addNamed creates an element from a class name and a name, and
   * its parent property places it inside an element added earlier, so parents come before their
   * children. Values such as %l_reset% refer to a variable or a _model method, and every element
   * sets _ejs_SecondAction_ to updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 10 by 10 frame named _TOP_SECRET_ with waitForReset set; no element names it as
    // parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("size", "10,10");
    // Main 600 by 600 window with border layout; closing it exits and calls _model._onExit(). Its
    // name Frame is the name the applet captures.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("size", "\"600,600\"");
    // Bottom strip: Panel uses grid 0,1 (one column) and holds Panel1, whose grid 1,0 puts the
    // three buttons in one row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Panel").setProperty("layout", "grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%l_reset%").setProperty("action", "_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%l_init%").setProperty("action", "_model._method_for_initialize_action()");
    // The caption comes from the label variable, so changing label changes this button's text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", "%label%").setProperty("enabled", "true").setProperty("action", "_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "Frame").setProperty("layout", "grid:1,0,0,0");
    // Sliders for k1 and k2 run from 0 to 10 and show one decimal; dragging runs the matching
    // _model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "k1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("variable", "k1").setProperty("minimum", "0.0").setProperty("maximum", "10.").setProperty("format", "k1=0.0").setProperty("dragaction", "_model._method_for_k1_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "k2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("variable", "k2").setProperty("minimum", "0.0").setProperty("maximum", "10.").setProperty("format", "k2=0.0").setProperty("dragaction", "_model._method_for_k2_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0");
    // Autoscale is off and square is on, so the axes stay at xmin..xmax and ymin..ymax with equal
    // scales for every element drawn below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel3").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true");
    // Spring1 has its base at (x1, ymin) and size (zero, y1), so its length follows y1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring", "Spring1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x1").setProperty("y", "ymin").setProperty("sizex", "zero").setProperty("sizey", "y1").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Spring1_dragaction()").setProperty("radius", "size").setProperty("stroke", "stroke");
    // Same as Spring1 but at x2 with length y2, plus a z size of 0.0.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring", "Spring2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x2").setProperty("y", "ymin").setProperty("sizex", "zero").setProperty("sizey", "y2").setProperty("sizez", "0.0").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Spring2_dragaction()").setProperty("radius", "size").setProperty("stroke", "stroke");
    // The rod is a w by h rectangle placed at (zero, y) by its SOUTH point and turned by the angle
    // cta; dragging calls _model._method_for_rod_dragaction().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "rod").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "y").setProperty("sizex", "w").setProperty("sizey", "h").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_rod_dragaction()").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH").setProperty("angle", "cta");
    // A segment from (xmin, y0) whose x length comes from _model._method_for_balance_sizex() and
    // whose y length is zero; enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "balance").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "y0").setProperty("sizex", "%_model._method_for_balance_sizex()%").setProperty("sizey", "zero").setProperty("enabled", "false").setProperty("style", "SEGMENT");
    // Black rectangle centred at (0, ymin), with width from _model._method_for_base_sizex() and
    // height h.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "0").setProperty("y", "ymin").setProperty("sizex", "%_model._method_for_base_sizex()%").setProperty("sizey", "h").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("elementposition", "CENTERED").setProperty("color", "black");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("layout", "grid:1,0,0,0");
    // Titles come from the l_title, l_xtitle and l_ytitle text variables, and both axes autoscale.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel4").setProperty("title", "%l_title%").setProperty("titleX", "%l_xtitle%").setProperty("titleY", "%l_ytitle%").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true");
    // Plots t against the value of _model._method_for_y1_y() in red and keeps at most npt points,
    // with norepeat and connected on.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "y1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_y1_y()%").setProperty("maxpoints", "npt").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "red");
    // Blue twin of the y1 trace, with y taken from _model._method_for_y2_y().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "y2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_y2_y()%").setProperty("maxpoints", "npt").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "blue");
  }

}
