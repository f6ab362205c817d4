/*
 * Binds the public fields of valnevio_2 to a tree of Ejs control elements. The constructor
 * registers the simulation and model as targets, resets the model, builds the elements and primes
 * them with values. It then links each variable name to an apply action. read(String) copies one
 * named value from the control into the matching model field. update() pushes the play state and
 * every model field back into the control. Element properties name these variables, give literal
 * values, or use %_model._method_for_...% expressions, so the drawing follows both the model's
 * fields and its methods.
 */
package valnevio;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This is the view
 */
class valnevioView extends EjsControl implements View {
  /**
   * Both references come from the one simulation passed in, because the model is read from
   * simulation.getModel().
   */
  private valnevioSimulation _simulation = null;
  private valnevio_2 _model = null;
  public valnevioView(valnevioSimulation simulation, String _string, Frame _frame) {
    super(simulation, _string, _frame);
    _simulation = simulation;
    _model = (valnevio_2) simulation.getModel();
    // These target names are how action strings such as "_model._onExit()" and
    // "_model._method_for_reset_action()" reach the model.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and createControl, so the elements are built and filled
    // from the model's starting values.
    _model.reset();
    initialize();
    // Simulation updating is off while the elements are created and given their first values by
    // update(), and it is turned back on afterwards.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Each variable name gets a listener that runs apply with that same name. showF and showV get
    // no listener and never pass through read or update; they live only among the checkboxes,
    // arrows and traces.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("zero", "apply(\"zero\")");
    addListener("length", "apply(\"length\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("k", "apply(\"k\")");
    addListener("m", "apply(\"m\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
  }
  
  /**
   * This no-argument form does nothing, so values move into the model only one name at a time
   * through read(String).
   */
  public void read() { }
  
  /**
   * Each test compares one literal against the name. An unknown name passes every test and changes
   * nothing, and a null name is tolerated because equals is called on the literal.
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
    if ("zero".equals(_string)) {
      _model.zero = getDouble("zero");
    }
    if ("length".equals(_string)) {
      _model.length = getDouble("length");
    }
    if ("stroke".equals(_string)) {
      _model.stroke = getDouble("stroke");
    }
    // npt is the only field read as an int; it feeds the traces' maxpoints.
    if ("npt".equals(_string)) {
      _model.npt = getInt("npt");
    }
    if ("x".equals(_string)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_string)) {
      _model.y = getDouble("y");
    }
    if ("vx".equals(_string)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(_string)) {
      _model.vy = getDouble("vy");
    }
    if ("k".equals(_string)) {
      _model.k = getDouble("k");
    }
    if ("m".equals(_string)) {
      _model.m = getDouble("m");
    }
    // The label strings are read as text; l_reset and label become the button captions through
    // %l_reset% and %label%.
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
    if ("label".equals(_string)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(_string)) {
      _model.l_step = getString("l_step");
    }
  }
  
  /**
   * The play and pause flags are pushed first as _isPlaying and _isPaused. The reset button's
   * enabled state and every trace's connected state read these flags. The superclass update is
   * called only after all values are set.
   */
  public void update() {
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
    setValue("zero", _model.zero);
    setValue("length", _model.length);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("k", _model.k);
    setValue("m", _model.m);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    super.update();
  }
  
  /**
   * Each addNamed gives an element class and name, and a "parent" property names an element added
   * earlier, so the order below follows the containment tree. Property values are variable names,
   * literals, or %...% expressions that call model methods.
   */
  private void createControl() {
    // A frame that is never made visible, sized 10 by 10.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("size", "10,10");
    // Main window; closing it exits and calls _model._onExit(). Its grid layout holds its two
    // children, Panel2 and PlottingPanel. The name "Frame" is the one the applet captures.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "grid:1,0,0,0")
      .setProperty("visible", "true")
      .setProperty("location", "\"8,-1\"")
      .setProperty("size", "\"745,399\"");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Frame")
      .setProperty("layout", "border");
    // Axes are fixed to xmin..xmax and ymin..ymax with autoscaling off. square keeps equal units
    // on both axes, so shapes are not stretched.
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
    // Drawn from x = zero with a disabled RECTANGLE anchored NORTH. Its y and width come from
    // model methods and its height is ymax, so it cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "%_model._method_for_base_y()%")
      .setProperty("sizex", "%_model._method_for_base_sizex()%")
      .setProperty("sizey", "ymax")
      .setProperty("enabled", "false")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("color", "200,220,208")
      .setProperty("secondaryColor", "200,220,208");
    // Starts at xmin on the line y = zero and stays horizontal because sizey is zero. Its length
    // and coil radius come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring", "Spring")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xmin")
      .setProperty("y", "zero")
      .setProperty("sizex", "%_model._method_for_Spring_sizex()%")
      .setProperty("sizey", "zero")
      .setProperty("enabled", "false")
      .setProperty("radius", "%_model._method_for_Spring_radius()%");
    // The block at (x, zero) with side size. It is the only enabled particle, and dragging and
    // releasing it call the model's dragaction and action methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x")
      .setProperty("y", "zero")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("enabled", "true")
      .setProperty("dragaction", "_model._method_for_Particle_dragaction()")
      .setProperty("action", "_model._method_for_Particle_action()")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "CENTERED")
      .setProperty("color", "lightGray")
      .setProperty("secondaryColor", "lightGray");
    // Velocity arrow starting at the block, with length vx along the axis. It shows only while
    // showV is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x")
      .setProperty("y", "zero")
      .setProperty("sizex", "vx")
      .setProperty("sizey", "zero")
      .setProperty("visible", "showV")
      .setProperty("enabled", "false")
      .setProperty("color", "red")
      .setProperty("secondaryColor", "red")
      .setProperty("stroke", "stroke");
    // Force arrow from the same point. Its length comes from a model method and it shows only
    // while showF is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowF")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x")
      .setProperty("y", "zero")
      .setProperty("sizex", "%_model._method_for_ArrowF_sizex()%")
      .setProperty("sizey", "zero")
      .setProperty("visible", "showF")
      .setProperty("enabled", "false")
      .setProperty("color", "blue")
      .setProperty("secondaryColor", "blue");
    // A vertical arrow, since sizex is zero, at x = zero drawn as a BOX. Its y and height come
    // from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowVline")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "%_model._method_for_ArrowVline_y()%")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_ArrowVline_sizey()%")
      .setProperty("enabled", "true")
      .setProperty("style", "BOX")
      .setProperty("color", "200,220,208");
    // Bottom strip of Panel2 holding the buttons, label and checkboxes in a horizontal box.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Panel2")
      .setProperty("layout", "hbox");
    // Enabled only while _isPaused is true, so the model can be reset only when the run is paused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_reset%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_reset_action()");
    // Always enabled. Its caption is the model's label field, and its click runs the model's
    // playpause method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "show")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "show");
    // These checkboxes write showF and showV, which set the visibility of the force and velocity
    // arrows and traces.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "CheckBoxF")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "showF")
      .setProperty("text", "Force");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "CheckBoxV")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "showV")
      .setProperty("text", "Velocity");
    // Second cell of the main grid, with both axes autoscaled to the traced data.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Frame")
      .setProperty("title", "x/V/F -t")
      .setProperty("titleX", "t(s)")
      .setProperty("autoscaleX", "true")
      .setProperty("autoscaleY", "true");
    // Plots x against t and keeps at most npt points. norepeat is set and points are joined only
    // while _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "TraceX")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlottingPanel")
      .setProperty("x", "t")
      .setProperty("y", "x")
      .setProperty("maxpoints", "npt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "_isPlaying")
      .setProperty("color", "black");
    // Plots vx against t under the same point limit and joining rule, and shows only with showV.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "TraceV")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlottingPanel")
      .setProperty("x", "t")
      .setProperty("y", "vx")
      .setProperty("maxpoints", "npt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "_isPlaying")
      .setProperty("visible", "showV")
      .setProperty("color", "red");
    // The force curve's y comes from a model method, and it shows only with showF.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "TraceF")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlottingPanel")
      .setProperty("x", "t")
      .setProperty("y", "%_model._method_for_TraceF_y()%")
      .setProperty("maxpoints", "npt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "_isPlaying")
      .setProperty("visible", "showF")
      .setProperty("color", "blue");
  }
}
