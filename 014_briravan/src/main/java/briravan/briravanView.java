/*
 * Builds the simulation's Swing window and ties each public field of the briravan_2 model to a
 * control variable of the same name, so values flow both ways between the form and the model. The
 * constructor registers the simulation and model as targets, resets and initializes the model,
 * builds the widget tree, fills it with update(), then attaches one listener per variable.
 * update() copies every listed model field, plus the simulation's playing and paused flags, into
 * the controls. read(String) copies back only the single variable named by an interaction. Widgets
 * refer to these variables by name, so a variable used in createControl must match the name set in
 * update() and tested in read(String).
 */
package briravan;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Holds the simulation and its model so that property strings and action strings can reach them
 * through the names registered in the constructor.
 */
class briravanView extends EjsControl implements View {
  /**
   * Same simulation passed to the constructor; update() asks it for the playing and paused flags.
   */
  private briravanSimulation _simulation = null;
  /**
   * The simulation's model cast to briravan_2. read(String) writes into its public fields and
   * update() reads from them, so the constructor's cast throws ClassCastException if the
   * simulation holds any other model type.
   */
  private briravan_2 _model = null;

  public briravanView (briravanSimulation simulation, String _name, Frame _frame) {
    super(simulation, _name, _frame);
    _simulation = simulation;
    _model = (briravan_2) simulation.getModel();
    // Registering these targets is what lets action strings in createControl, such as
    // _model._method_for_reset_action(), name the model and the simulation.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // Model values are reset and initialized before any control exists, so the first update()
    // below copies those values into the widgets.
    _model.reset();
    initialize();
    // Updates to the simulation are switched off while the widgets are built and first filled.
    // They are switched on again only after update() has copied every model value into them.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per variable, each with an apply action carrying that variable's own name; the
    // names match those tested in read(String). _isPlaying and _isPaused get no listener because
    // they only flow out from the simulation.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("scale", "apply(\"scale\")");
    addListener("displacement", "apply(\"displacement\")");
    addListener("velocity", "apply(\"velocity\")");
    addListener("acceleration", "apply(\"acceleration\")");
    addListener("totallength", "apply(\"totallength\")");
    addListener("y0", "apply(\"y0\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("cta", "apply(\"cta\")");
    addListener("cs", "apply(\"cs\")");
    addListener("sc", "apply(\"sc\")");
    addListener("L0", "apply(\"L0\")");
    addListener("L", "apply(\"L\")");
    addListener("dx", "apply(\"dx\")");
    addListener("dy", "apply(\"dy\")");
    addListener("g", "apply(\"g\")");
    addListener("k", "apply(\"k\")");
    addListener("m", "apply(\"m\")");
    addListener("xc", "apply(\"xc\")");
    addListener("yc", "apply(\"yc\")");
    addListener("acc", "apply(\"acc\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_time", "apply(\"l_time\")");
    addListener("l_title", "apply(\"l_title\")");
  }

  /**
   * The no-argument read copies nothing; model fields change only through read(String).
   */
  public void read () {
  }

  /**
   * Copies one control value into the model field of the same name. For example, read("dt") sets
   * _model.dt from getDouble("dt") and leaves every other field alone. The names are distinct, so
   * at most one branch runs, and an unknown or null name changes nothing.
   */
  public void read (String _interaction) {
    if ("range".equals(_interaction)) {
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_interaction)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_interaction)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_interaction)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_interaction)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_interaction)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_interaction)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_interaction)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(_interaction)) {
      _model.size2 = getDouble("size2");
    }
    if ("stroke".equals(_interaction)) {
      _model.stroke = getDouble("stroke");
    }
    if ("npt".equals(_interaction)) {
      // npt is the only integer field, read with getInt; both traces use it as their maximum
      // number of points.
      _model.npt = getInt("npt");
    }
    if ("scale".equals(_interaction)) {
      _model.scale = getDouble("scale");
    }
    if ("displacement".equals(_interaction)) {
      _model.displacement = getDouble("displacement");
    }
    if ("velocity".equals(_interaction)) {
      _model.velocity = getDouble("velocity");
    }
    if ("acceleration".equals(_interaction)) {
      _model.acceleration = getDouble("acceleration");
    }
    if ("totallength".equals(_interaction)) {
      _model.totallength = getDouble("totallength");
    }
    if ("y0".equals(_interaction)) {
      _model.y0 = getDouble("y0");
    }
    if ("x".equals(_interaction)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_interaction)) {
      _model.y = getDouble("y");
    }
    if ("vx".equals(_interaction)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(_interaction)) {
      _model.vy = getDouble("vy");
    }
    if ("cta".equals(_interaction)) {
      _model.cta = getDouble("cta");
    }
    if ("cs".equals(_interaction)) {
      _model.cs = getDouble("cs");
    }
    if ("sc".equals(_interaction)) {
      _model.sc = getDouble("sc");
    }
    if ("L0".equals(_interaction)) {
      _model.L0 = getDouble("L0");
    }
    if ("L".equals(_interaction)) {
      _model.L = getDouble("L");
    }
    if ("dx".equals(_interaction)) {
      _model.dx = getDouble("dx");
    }
    if ("dy".equals(_interaction)) {
      _model.dy = getDouble("dy");
    }
    if ("g".equals(_interaction)) {
      _model.g = getDouble("g");
    }
    if ("k".equals(_interaction)) {
      _model.k = getDouble("k");
    }
    if ("m".equals(_interaction)) {
      _model.m = getDouble("m");
    }
    if ("xc".equals(_interaction)) {
      _model.xc = getDouble("xc");
    }
    if ("yc".equals(_interaction)) {
      _model.yc = getDouble("yc");
    }
    if ("acc".equals(_interaction)) {
      _model.acc = getDouble("acc");
    }
    // The l_ fields and label hold text for the buttons and the plot, so they are read as strings.
    if ("l_play".equals(_interaction)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_interaction)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_interaction)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_interaction)) {
      _model.l_init = getString("l_init");
    }
    if ("label".equals(_interaction)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(_interaction)) {
      _model.l_step = getString("l_step");
    }
    if ("l_time".equals(_interaction)) {
      _model.l_time = getString("l_time");
    }
    if ("l_title".equals(_interaction)) {
      _model.l_title = getString("l_title");
    }
  }

  /**
   * Pushes the model into the controls, starting with the simulation's playing and paused flags.
   * The reset and initialize buttons use _isPaused for enabled, and the traces use _isPlaying for
   * connected.
   */
  public void update () {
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
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("scale", _model.scale);
    setValue("displacement", _model.displacement);
    setValue("velocity", _model.velocity);
    setValue("acceleration", _model.acceleration);
    setValue("totallength", _model.totallength);
    setValue("y0", _model.y0);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("cta", _model.cta);
    setValue("cs", _model.cs);
    setValue("sc", _model.sc);
    setValue("L0", _model.L0);
    setValue("L", _model.L);
    setValue("dx", _model.dx);
    setValue("dy", _model.dy);
    setValue("g", _model.g);
    setValue("k", _model.k);
    setValue("m", _model.m);
    setValue("xc", _model.xc);
    setValue("yc", _model.yc);
    setValue("acc", _model.acc);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_time", _model.l_time);
    setValue("l_title", _model.l_title);
    // The base update runs last, after every variable already holds the model's current value.
    super.update();
  }

  /**
   * Builds the widget tree. Each addNamed call gives a class and a name, and each widget's parent
   * property names one created above it in this method.
   */
  private void createControl () {
    // A hidden 10 by 10 frame, created before the visible one and sharing its waitForReset
    // setting.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("size", "10,10");
    // Main window, named Frame as in the applet's captureWindow call; closing it runs
    // _model._onExit() and exits. Its border layout holds Panel to the south, Slidery to the west
    // and Panel2 in the center.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "\"93,67\"")
      .setProperty("size", "\"682,342\"");
    // Button strip along the bottom of the frame, laid out as a grid of one row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "grid:1,0,0,0");
    // Reset and initialize are enabled only while _isPaused is true, so neither can be pressed
    // while the simulation plays. Their captions come from l_reset and l_init.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_reset%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_init%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_initialize_action()");
    // Always enabled, unlike reset and initialize; its caption comes from the model's label field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()");
    // Vertical slider bound to y0 and limited to ymin through ymax, the same range as the
    // drawing's y axis. Dragging it calls the model's drag method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidery")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west")
      .setProperty("parent", "Frame")
      .setProperty("variable", "y0")
      .setProperty("minimum", "ymin")
      .setProperty("maximum", "ymax")
      .setProperty("orientation", "VERTICAL")
      .setProperty("dragaction", "_model._method_for_Slidery_dragaction()");
    // One-row grid, so the drawing and the plot share the center of the frame side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("layout", "grid:1,0,0,0");
    // Axes are fixed to xmin..xmax and ymin..ymax rather than autoscaled, and square is set so one
    // unit has the same screen length on both axes.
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
    // Rectangle of side size placed by its south-west corner at (x, y) and turned by the angle the
    // model method returns.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("enabled", "false")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "SOUTH_WEST")
      .setProperty("angle", "%_model._method_for_Particle_angle()%")
      .setProperty("color", "lightGray")
      .setProperty("secondaryColor", "gray");
    // Segment starting at (xmin, y0), so it moves with the slider; its horizontal and vertical
    // extents come from two model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xmin")
      .setProperty("y", "y0")
      .setProperty("sizex", "%_model._method_for_line_sizex()%")
      .setProperty("sizey", "%_model._method_for_line_sizey()%")
      .setProperty("enabled", "true")
      .setProperty("style", "SEGMENT")
      .setProperty("stroke", "stroke");
    // Spring placed at a point the model computes, spanning dx by dy, with coil radius size2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring", "Spring")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "%_model._method_for_Spring_x()%")
      .setProperty("y", "%_model._method_for_Spring_y()%")
      .setProperty("sizex", "dx")
      .setProperty("sizey", "dy")
      .setProperty("enabled", "false")
      .setProperty("radius", "size2")
      .setProperty("stroke", "stroke");
    // Red velocity arrow drawn from (xc, yc) with components vx and vy, each multiplied by scale.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowV")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xc")
      .setProperty("y", "yc")
      .setProperty("sizex", "vx")
      .setProperty("sizey", "vy")
      .setProperty("scalex", "scale")
      .setProperty("scaley", "scale")
      .setProperty("enabled", "false")
      .setProperty("color", "red")
      .setProperty("secondaryColor", "red")
      .setProperty("stroke", "stroke");
    // Blue acceleration arrow from the same point (xc, yc), with components from model methods and
    // the same scale as the velocity arrow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowa")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xc")
      .setProperty("y", "yc")
      .setProperty("sizex", "%_model._method_for_Arrowa_sizex()%")
      .setProperty("sizey", "%_model._method_for_Arrowa_sizey()%")
      .setProperty("scalex", "scale")
      .setProperty("scaley", "scale")
      .setProperty("enabled", "false")
      .setProperty("color", "blue")
      .setProperty("secondaryColor", "blue")
      .setProperty("stroke", "stroke");
    // Plot with both axes autoscaled; its title and x-axis label come from l_title and l_time.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel2")
      .setProperty("title", "%l_title%")
      .setProperty("titleX", "%l_time%")
      .setProperty("autoscaleX", "true")
      .setProperty("autoscaleY", "true");
    // Plots velocity against t in red, keeping at most npt points. Points are joined only while
    // _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlottingPanel")
      .setProperty("x", "t")
      .setProperty("y", "velocity")
      .setProperty("maxpoints", "npt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "_isPlaying")
      .setProperty("color", "red")
      .setProperty("stroke", "stroke");
    // Same settings as Trace, but plots acc in blue.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlottingPanel")
      .setProperty("x", "t")
      .setProperty("y", "acc")
      .setProperty("maxpoints", "npt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "_isPlaying")
      .setProperty("color", "blue")
      .setProperty("stroke", "stroke");
  }
}
