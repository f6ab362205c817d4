/*
 * Binds the public fields of obtemex_2 to named Swing and drawing elements. The constructor
 * registers the simulation and model as targets and resets the model. It then builds the elements,
 * pushes the starting values and registers a listener string apply(name) for each variable.
 * read(String) copies one named view value into the matching model field, and update pushes every
 * field plus the simulation's playing and paused flags back out. Element properties written as
 * bare names, such as xmin or dl, refer to these variables, so the three lists must stay in step.
 */
package obtemex;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Class to load the view information.
 */
class obtemexView extends EjsControl implements View {
  /**
   * Held as the concrete type so update can ask it for isPlaying and isPaused.
   */
  private obtemexSimulation _simulation = null;
  /**
   * Taken from the simulation rather than passed in; read and update use its fields directly.
   */
  private obtemex_2 _model = null;

  /**
   * Constructor obtemexView
   *
   * @param _simulation obtemexSimulation
   */
  public obtemexView(obtemexSimulation _simulation,
                            String _name,
                            Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Cast is valid because the simulation was handed a obtemex_2 before this constructor
    // runs.
    _model = (obtemex_2) _simulation.getModel();
    // These target names let action strings in createControl, such as _model._onExit() and
    // _model._method_for_reset_action(), reach these two objects.
    addTarget("_simulation", _simulation );
    addTarget("_model", _model );

    // The reset comes before initialize and createControl, so the first update sends reset values
    // to the new elements.
    _model.reset();

    initialize();
    setUpdateSimulation(false); // Wait until views are created to update simulation.
    createControl();
    // Pushes every model field into the freshly built elements while simulation updates are still
    // off.
    update();
    setUpdateSimulation(true); // Enable interactions making the model "dirty".
    // The names below are the same 31 that read and update handle. A variable added to the model
    // needs an entry here, in read and in update, or the view and the model drift apart.
    // _isPlaying and _isPaused get no listener and are written only by update.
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
    addListener("D", "apply(\"D\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("np", "apply(\"np\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("l_dl", "apply(\"l_dl\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("L", "apply(\"L\")");
    addListener("k", "apply(\"k\")");
    addListener("m", "apply(\"m\")");
    addListener("v", "apply(\"v\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("scale", "apply(\"scale\")");
    addListener("ax", "apply(\"ax\")");
    addListener("ay", "apply(\"ay\")");
    addListener("dl", "apply(\"dl\")");
    addListener("dlmax", "apply(\"dlmax\")");
  }


  /**
   * Does nothing; values come back one at a time through read(String).
   */
  public void read() {}

/**
 * equals is called on each literal, so a null or unknown name changes nothing. Every test runs
 * even after a match, which is harmless because the names are distinct.
 */
public void read(String _name) {
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    // label and the l_ captions are text and are read with getString, np is read with getInt, and
    // every other variable is read with getDouble.
    if ("label".equals(_name)) {
      _model.label = getString("label");
    }
    if ("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if ("D".equals(_name)) {
      _model.D = getDouble("D");
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if ("np".equals(_name)) {
      // np sets the trace's maximum point count, so it is read as an int.
      _model.np = getInt("np");
    }
    if ("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if ("l_dl".equals(_name)) {
      _model.l_dl = getString("l_dl");
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if ("L".equals(_name)) {
      _model.L = getDouble("L");
    }
    if ("k".equals(_name)) {
      _model.k = getDouble("k");
    }
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
    }
    if ("v".equals(_name)) {
      _model.v = getDouble("v");
    }
    if ("vx".equals(_name)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(_name)) {
      _model.vy = getDouble("vy");
    }
    if ("scale".equals(_name)) {
      _model.scale = getDouble("scale");
    }
    if ("ax".equals(_name)) {
      _model.ax = getDouble("ax");
    }
    if ("ay".equals(_name)) {
      _model.ay = getDouble("ay");
    }
    if ("dl".equals(_name)) {
      _model.dl = getDouble("dl");
    }
    if ("dlmax".equals(_name)) {
      _model.dlmax = getDouble("dlmax");
    }
  }

  /**
   * Works opposite to read: each setValue only queues a value, and the closing super.update sends
   * them together.
   */
  public void update() {
    // These two flags come from the simulation, not the model. The trace's connected property and
    // the slider's enabled property are bound to them.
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
    setValue("D", _model.D);
    setValue("stroke", _model.stroke);
    setValue("np", _model.np);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_dl", _model.l_dl);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("L", _model.L);
    setValue("k", _model.k);
    setValue("m", _model.m);
    setValue("v", _model.v);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("scale", _model.scale);
    setValue("ax", _model.ax);
    setValue("ay", _model.ay);
    setValue("dl", _model.dl);
    setValue("dlmax", _model.dlmax);
    super.update();  // Send all queued values
  }


  /**
   * Creates the view objects for this view and sets up the mappings between variables
   * in the view and in the simulation
   */
  private void createControl() {
    
    // A hidden 10 by 10 frame with no child elements that, like Frame, waits for reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").
            setProperty("waitForReset", "true").
            setProperty("visible", "false").
            setProperty("size", "10,10"); // no sub-elements
    // The visible window: exit is true and onExit calls _model._onExit(). Every element from here
    // on names updateAfterModelAction() as its second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("exit", "true").
            setProperty("onExit", "_model._onExit()").
            setProperty("waitForReset", "true").
            setProperty("title", "Frame").
            setProperty("layout", "border").
            setProperty("visible", "true").
            setProperty("location", "\"8,-1\"").
            setProperty("size", "300,342");
    // Autoscaling is off on both axes, so only xmin, xmax, ymin and ymax set the visible region.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("position", "center").
            setProperty("parent", "Frame").
            setProperty("autoscaleX", "false").
            setProperty("autoscaleY", "false").
            setProperty("minimumX", "xmin").
            setProperty("maximumX", "xmax").
            setProperty("minimumY", "ymin").
            setProperty("maximumY", "ymax").
            setProperty("square", "true"); // sub-elements of DrawingPanel
    // The mass, drawn at (x, y) with width and height both equal to size; enabled is false here.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "x").
            setProperty("y", "y").
            setProperty("sizex", "size").
            setProperty("sizey", "size").
            setProperty("enabled", "false"); // sub-elements of DrawingPanel
    // A second particle fixed at (zero, zero), the same size as the mass.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particlec").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "zero").
            setProperty("y", "zero").
            setProperty("sizex", "size").
            setProperty("sizey", "size").
            setProperty("enabled", "false"); // sub-elements of DrawingPanel
    // Starts at (zero, zero), takes its extent from x and y, and uses size as its coil radius.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring", "Spring").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "zero").
            setProperty("y", "zero").
            setProperty("sizex", "x").
            setProperty("sizey", "y").
            setProperty("enabled", "false").
            setProperty("radius", "size"); // sub-elements of DrawingPanel
    // Velocity arrow based at the mass with components vx and vy scaled by scale. It is the only
    // drawing element with enabled set to true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV2").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "x").
            setProperty("y", "y").
            setProperty("sizex", "vx").
            setProperty("sizey", "vy").
            setProperty("sizez", "0.1").
            setProperty("scalex", "scale").
            setProperty("scaley", "scale").
            setProperty("enabled", "true").
            setProperty("color", "red").
            setProperty("secondaryColor", "red").
            setProperty("stroke", "stroke"); // sub-elements of DrawingPanel
    // Acceleration arrow from the mass with components ax and ay and no scale property, unlike the
    // velocity arrow; it is drawn green against the red velocity arrow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowa").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "x").
            setProperty("y", "y").
            setProperty("sizex", "ax").
            setProperty("sizey", "ay").
            setProperty("enabled", "false").
            setProperty("color", "green").
            setProperty("secondaryColor", "green").
            setProperty("stroke", "stroke"); // sub-elements of DrawingPanel
    // Records (x, y) and keeps at most np points. Because connected is bound to _isPlaying, points
    // are joined only while the simulation plays.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "DrawingPanel").
            setProperty("x", "x").
            setProperty("y", "y").
            setProperty("maxpoints", "np").
            setProperty("skippoints", "3").
            setProperty("norepeat", "true").
            setProperty("connected", "_isPlaying");
    // Bottom strip of Frame: the slider fills its center and the button column sits on its east
    // side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("position", "south").
            setProperty("parent", "Frame").
            setProperty("layout", "border:0,0"); // sub-elements of Panel1
    // Grid with one column, holding the reset and play/pause buttons one above the other.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("position", "east").
            setProperty("parent", "Panel1").
            setProperty("layout", "grid:0,1,0,0"); // sub-elements of Panel
    // The caption comes from the l_reset variable through the %...% form rather than fixed text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "Panel").
            setProperty("text", "%l_reset%").
            setProperty("action", "_model._method_for_reset_action()"); // sub-elements of Panel
    // Its caption is bound to label, so it changes whenever the model changes label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("parent", "Panel").
            setProperty("text", "%label%").
            setProperty("enabled", "true").
            setProperty("action", "_model._method_for_playpause_action()");
    // Edits dl between bounds returned by two model methods and formats it with l_dl. enabled
    // follows _isPaused, so the slider responds only while paused, and dragging it calls the
    // model's drag action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderdl").
            setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
            setProperty("position", "center").
            setProperty("parent", "Panel1").
            setProperty("variable", "dl").
            setProperty("minimum", "%_model._method_for_Sliderdl_minimum()%").
            setProperty("maximum", "%_model._method_for_Sliderdl_maximum()%").
            setProperty("format", "%l_dl%").
            setProperty("enabled", "_isPaused").
            setProperty("dragaction", "_model._method_for_Sliderdl_dragaction()");
  }

} // end of obtemexView class
