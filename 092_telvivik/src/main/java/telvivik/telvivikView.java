/*
 * Binds the model's fields to an EJS control and builds the window that draws and drives them. The
 * constructor registers the simulation and the model as named targets, resets the model, builds
 * every element and pushes the model values once with simulation updates switched off, and only
 * then registers one listener per variable. After that, update() copies every model field into the
 * control under the same name, and read(String) copies one named control value back into the
 * matching model field. Element properties refer to these names or to model methods, so adding or
 * renaming a variable means changing the field, its update() line, its read(String) branch and its
 * listener together.
 */
package telvivik;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/*
 * View ejs for telvivik
 *
 */

class telvivikView extends EjsControl implements View{
  /**
   * Read in update() for isPlaying() and isPaused(), and registered as the "_simulation" target.
   */
  private telvivikSimulation _simulation = null;
  /**
   * The model the simulation holds, cast to telvivik_2 so its fields can be read and written
   * directly; it is also the "_model" target that property strings such as
   * "_model._method_for_reset_action()" call into.
   */
  private telvivik_2 _model = null;

  /**
   * The simulation must already hold a telvivik_2 model, because getModel() is cast and reset() is
   * then called on the result.
   */
  public telvivikView(telvivikSimulation simulation, java.lang.String _name, Frame _frame) {
    super(simulation, _name, _frame);
    _simulation = simulation;
    _model = (telvivik_2) simulation.getModel();
    // Both targets are registered before createControl(), whose property strings call methods on
    // "_model".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // below pushes the reset values.
    _model.reset();
    initialize();
    // The flag stays false while the elements are built and the first values are pushed, and is
    // set to true only after that and before any listener is added.
    setUpdateSimulation(false);
    createControl();
    // This first update() fills every element property that is bound to a variable, before the
    // window is shown with live listeners.
    update();
    // listeners
    setUpdateSimulation(true);
    // Each listener links a control variable to the script apply("name") under the same name;
    // read(String) has a branch for every name registered here.
    addListener("range", "apply(\"range\")"); // listening to range
    addListener("xmin", "apply(\"xmin\")"); // listening to xmin
    addListener("xmax", "apply(\"xmax\")"); // listening to xmax
    addListener("ymin", "apply(\"ymin\")"); // listening to ymin
    addListener("ymax", "apply(\"ymax\")"); // listening to ymax
    addListener("t", "apply(\"t\")"); // listening to t
    addListener("dt", "apply(\"dt\")"); // listening to dt
    addListener("size", "apply(\"size\")"); // listening to size
    addListener("size2", "apply(\"size2\")"); // listening to size2
    addListener("size4", "apply(\"size4\")"); // listening to size4
    addListener("label", "apply(\"label\")"); // listening to label
    addListener("zero", "apply(\"zero\")"); // listening to zero
    addListener("w", "apply(\"w\")"); // listening to w
    addListener("w2", "apply(\"w2\")"); // listening to w2
    addListener("h", "apply(\"h\")"); // listening to h
    addListener("h2", "apply(\"h2\")"); // listening to h2
    addListener("cta", "apply(\"cta\")"); // listening to cta
    addListener("omega", "apply(\"omega\")"); // listening to omega
    addListener("cs", "apply(\"cs\")"); // listening to cs
    addListener("sc", "apply(\"sc\")"); // listening to sc
    addListener("m", "apply(\"m\")"); // listening to m
    addListener("R2", "apply(\"R2\")"); // listening to R2
    addListener("I", "apply(\"I\")"); // listening to I
    addListener("g", "apply(\"g\")"); // listening to g
    addListener("cst", "apply(\"cst\")"); // listening to cst
    addListener("mg", "apply(\"mg\")"); // listening to mg
    addListener("x", "apply(\"x\")"); // listening to x
    addListener("y", "apply(\"y\")"); // listening to y
    addListener("x2", "apply(\"x2\")"); // listening to x2
    addListener("y2", "apply(\"y2\")"); // listening to y2
    addListener("xl", "apply(\"xl\")"); // listening to xl
    addListener("yl", "apply(\"yl\")"); // listening to yl
    addListener("xr", "apply(\"xr\")"); // listening to xr
    addListener("yr", "apply(\"yr\")"); // listening to yr
    addListener("xc", "apply(\"xc\")"); // listening to xc
    addListener("yc", "apply(\"yc\")"); // listening to yc
    addListener("n", "apply(\"n\")"); // listening to n
    addListener("PX", "apply(\"PX\")"); // listening to PX
    addListener("PY", "apply(\"PY\")"); // listening to PY
    addListener("l_play", "apply(\"l_play\")"); // listening to l_play
    addListener("l_pause", "apply(\"l_pause\")"); // listening to l_pause
    addListener("l_reset", "apply(\"l_reset\")"); // listening to l_reset
    addListener("l_init", "apply(\"l_init\")"); // listening to l_init
    addListener("l_cg", "apply(\"l_cg\")"); // listening to l_cg
  }

  /**
   * The no-argument read() copies nothing; in this class, control values are written back to the
   * model only by read(String).
   */
  public void read() {
  } // end of read() method

  /**
   * The name is tested against each variable with separate if statements rather than else-if.
   * Since the names all differ, at most one branch runs, and an unknown name or null changes
   * nothing, because "range".equals(null) is false.
   */
  public void read(String _vName) {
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
    if ("t".equals(_vName)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_vName)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(_vName)) {
      _model.size2 = getDouble("size2");
    }
    if ("size4".equals(_vName)) {
      _model.size4 = getDouble("size4");
    }
    // label is read with getString, like the five l_ button texts, and n with getInt, while every
    // other scalar uses getDouble; the getter has to match the type of the model field.
    if ("label".equals(_vName)) {
      _model.label = getString("label");
    }
    if ("zero".equals(_vName)) {
      _model.zero = getDouble("zero");
    }
    if ("w".equals(_vName)) {
      _model.w = getDouble("w");
    }
    if ("w2".equals(_vName)) {
      _model.w2 = getDouble("w2");
    }
    if ("h".equals(_vName)) {
      _model.h = getDouble("h");
    }
    if ("h2".equals(_vName)) {
      _model.h2 = getDouble("h2");
    }
    if ("cta".equals(_vName)) {
      _model.cta = getDouble("cta");
    }
    if ("omega".equals(_vName)) {
      _model.omega = getDouble("omega");
    }
    if ("cs".equals(_vName)) {
      _model.cs = getDouble("cs");
    }
    if ("sc".equals(_vName)) {
      _model.sc = getDouble("sc");
    }
    if ("m".equals(_vName)) {
      _model.m = getDouble("m");
    }
    if ("R2".equals(_vName)) {
      _model.R2 = getDouble("R2");
    }
    if ("I".equals(_vName)) {
      _model.I = getDouble("I");
    }
    if ("g".equals(_vName)) {
      _model.g = getDouble("g");
    }
    if ("cst".equals(_vName)) {
      _model.cst = getDouble("cst");
    }
    if ("mg".equals(_vName)) {
      _model.mg = getDouble("mg");
    }
    if ("x".equals(_vName)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_vName)) {
      _model.y = getDouble("y");
    }
    if ("x2".equals(_vName)) {
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(_vName)) {
      _model.y2 = getDouble("y2");
    }
    if ("xl".equals(_vName)) {
      _model.xl = getDouble("xl");
    }
    if ("yl".equals(_vName)) {
      _model.yl = getDouble("yl");
    }
    if ("xr".equals(_vName)) {
      _model.xr = getDouble("xr");
    }
    if ("yr".equals(_vName)) {
      _model.yr = getDouble("yr");
    }
    if ("xc".equals(_vName)) {
      _model.xc = getDouble("xc");
    }
    if ("yc".equals(_vName)) {
      _model.yc = getDouble("yc");
    }
    // n is the only integer variable, and it also sets the Polygon's maxpoints.
    if ("n".equals(_vName)) {
      _model.n = getInt("n");
    }
    // PX is copied element by element into the model's existing array instead of replacing it, and
    // the count is capped at that array's length. With a model array of 5 and incoming data of 8,
    // only the first 5 values are copied; with incoming data of 3, entries 3 and 4 keep their old
    // values.
    if ("PX".equals(_vName)) {
      double[] _data0 = (double[]) getValue("PX").getObject();
      int _len0 = _data0.length;
      if(_len0 > _model.PX.length)
        _len0 = _model.PX.length;
      for(int _i0=0; _i0 < _len0; _i0++)
        _model.PX[_i0] = _data0[_i0];
    }
    // PY follows the same rule as PX, so neither model array ever changes length here.
    if ("PY".equals(_vName)) {
      double[] _data0 = (double[]) getValue("PY").getObject();
      int _len0 = _data0.length;
      if(_len0 > _model.PY.length)
        _len0 = _model.PY.length;
      for(int _i0=0; _i0 < _len0; _i0++)
        _model.PY[_i0] = _data0[_i0];
    }
    // The button label strings can be written from the control, like any other variable.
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
    if ("l_cg".equals(_vName)) {
      _model.l_cg = getString("l_cg");
    }

  } // end of read(String) method

  /**
   * Writes the play and pause state first, then every model field under its own name, and calls
   * super.update() only after every value is set.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation rather than the model and have no listener
    // or read(String) branch, so they only flow out to the control.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range); // variable: range
    setValue("xmin", _model.xmin); // variable: xmin
    setValue("xmax", _model.xmax); // variable: xmax
    setValue("ymin", _model.ymin); // variable: ymin
    setValue("ymax", _model.ymax); // variable: ymax
    setValue("t", _model.t); // variable: t
    setValue("dt", _model.dt); // variable: dt
    setValue("size", _model.size); // variable: size
    setValue("size2", _model.size2); // variable: size2
    setValue("size4", _model.size4); // variable: size4
    setValue("label", _model.label); // variable: label
    setValue("zero", _model.zero); // variable: zero
    setValue("w", _model.w); // variable: w
    setValue("w2", _model.w2); // variable: w2
    setValue("h", _model.h); // variable: h
    setValue("h2", _model.h2); // variable: h2
    setValue("cta", _model.cta); // variable: cta
    setValue("omega", _model.omega); // variable: omega
    setValue("cs", _model.cs); // variable: cs
    setValue("sc", _model.sc); // variable: sc
    setValue("m", _model.m); // variable: m
    setValue("R2", _model.R2); // variable: R2
    setValue("I", _model.I); // variable: I
    setValue("g", _model.g); // variable: g
    setValue("cst", _model.cst); // variable: cst
    setValue("mg", _model.mg); // variable: mg
    setValue("x", _model.x); // variable: x
    setValue("y", _model.y); // variable: y
    setValue("x2", _model.x2); // variable: x2
    setValue("y2", _model.y2); // variable: y2
    setValue("xl", _model.xl); // variable: xl
    setValue("yl", _model.yl); // variable: yl
    setValue("xr", _model.xr); // variable: xr
    setValue("yr", _model.yr); // variable: yr
    setValue("xc", _model.xc); // variable: xc
    setValue("yc", _model.yc); // variable: yc
    // n goes out as an int, which matches getInt in read(String).
    setValue("n", _model.n); // variable: n
    // The model arrays are passed as they are; read(String) later copies values back into these
    // same arrays.
    setValue("PX", _model.PX); // variable: PX
    setValue("PY", _model.PY); // variable: PY
    setValue("l_play", _model.l_play); // variable: l_play
    setValue("l_pause", _model.l_pause); // variable: l_pause
    setValue("l_reset", _model.l_reset); // variable: l_reset
    setValue("l_init", _model.l_init); // variable: l_init
    setValue("l_cg", _model.l_cg); // variable: l_cg

    super.update();
  } // end of update() method

  /** Creates the visible interface constructed with EJS */
  private void createControl() {

    // constructs elements
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("size", "10,10");
    // Elements are added parent first, so every later element names a parent that already exists:
    // Frame, DrawingPanel or Panel1. The hidden 10 by 10 frame just above has no parent and no
    // children. This main frame sets exit to true, calls _model._onExit() on closing, and opens at
    // 122,20 with size 376,403. Its border layout holds the drawing panel in the center, the
    // button row to the south and the two sliders to the east and north.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "\"122,20\"")
      .setProperty("size", "\"376,403\"");
    // Autoscale is off on both axes, so the visible world is set only by the model's xmin, xmax,
    // ymin and ymax; square is set to true for an equal scale on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true");
    // Background rectangle at (zero, zero), range wide and range high. A plain name such as "zero"
    // or "range" binds a property to the model variable of that name. Text between percent signs,
    // as in later elements, is taken as an expression: either a variable such as l_cg or a call on
    // the _model target.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","BG")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "zero")
      .setProperty("sizex", "range")
      .setProperty("sizey", "range")
      .setProperty("enabled", "false")
      .setProperty("style", "RECTANGLE")
      .setProperty("color", "200,220,208")
      .setProperty("secondaryColor", "200,220,208");
    // A w by h box at (x, y), turned by cta and anchored NORTH like the wheels; visible is false
    // and its color is null.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","half")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizex", "w")
      .setProperty("sizey", "h")
      .setProperty("visible", "false")
      .setProperty("enabled", "false")
      .setProperty("elementposition", "NORTH")
      .setProperty("angle", "cta")
      .setProperty("color", "null");
    // Left wheel at (xl, yl), size by size. It shares its cta rotation and NORTH anchor with the
    // right wheel, so both turn together when cta changes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleL")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xl")
      .setProperty("y", "yl")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("enabled", "false")
      .setProperty("style", "WHEEL")
      .setProperty("elementposition", "NORTH")
      .setProperty("angle", "cta");
    // The right wheel differs from the left one only in its position, (xr, yr).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleR")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xr")
      .setProperty("y", "yr")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("enabled", "false")
      .setProperty("style", "WHEEL")
      .setProperty("elementposition", "NORTH")
      .setProperty("angle", "cta");
    // Black marker at (xc, yc) whose width and height come from two separate model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlecm")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xc")
      .setProperty("y", "yc")
      .setProperty("sizex", "%_model._method_for_Particlecm_sizex()%")
      .setProperty("sizey", "%_model._method_for_Particlecm_sizey()%")
      .setProperty("enabled", "false")
      .setProperty("color", "black")
      .setProperty("secondaryColor", "black");
    // Vertical arrow from (zero, ymin). sizex is zero, so only the model method bound to sizey
    // sets its length.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowc")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ymin")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_Arrowc_sizey()%")
      .setProperty("enabled", "false");
    // The same kind of zero-width arrow, starting at (xc, yc), with its length from its own model
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowcm")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xc")
      .setProperty("y", "yc")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_Arrowcm_sizey()%")
      .setProperty("enabled", "false");
    // Text showing l_cg at x position xc and anchored SOUTH; its y comes from a model method, not
    // from yc.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textcm")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xc")
      .setProperty("y", "%_model._method_for_Textcm_y()%")
      .setProperty("enabled", "false")
      .setProperty("text", "%l_cg%")
      .setProperty("elementposition", "SOUTH");
    // Arrowm1g and Arrowm2g are black vertical arrows. Their start point and length all come from
    // model methods, with one set of three methods per arrow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowm1g")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "%_model._method_for_Arrowm1g_x()%")
      .setProperty("y", "%_model._method_for_Arrowm1g_y()%")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_Arrowm1g_sizey()%")
      .setProperty("visible", "true")
      .setProperty("enabled", "false")
      .setProperty("color", "black")
      .setProperty("secondaryColor", "black");
    // The second arrow repeats the first with its own three methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowm2g")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "%_model._method_for_Arrowm2g_x()%")
      .setProperty("y", "%_model._method_for_Arrowm2g_y()%")
      .setProperty("sizex", "zero")
      .setProperty("sizey", "%_model._method_for_Arrowm2g_sizey()%")
      .setProperty("visible", "true")
      .setProperty("enabled", "false")
      .setProperty("color", "black")
      .setProperty("secondaryColor", "black");
    // Open line (closed is false) through the points (PX[i], PY[i]); maxpoints is bound to n, the
    // model's integer count.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "PX")
      .setProperty("y", "PY")
      .setProperty("enabled", "false")
      .setProperty("enabledSecondary", "false")
      .setProperty("closed", "false");
    // Button row at the bottom of the frame; grid 1,0,0,0 sets one row, which holds all three
    // buttons.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "grid:1,0,0,0");
    // Each button's text is bound to a model string, and each action calls a model method through
    // the "_model" target.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel1")
      .setProperty("text", "%l_reset%")
      .setProperty("action", "_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel1")
      .setProperty("text", "%l_init%")
      .setProperty("action", "_model._method_for_initialize_action()");
    // This button's text is bound to label, the same string that read(String) and update() handle
    // under "label".
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel1")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()");
    // Vertical slider on the east side, bound to h2. Its minimum and maximum come from two model
    // methods, and each drag also calls _method_for_Sliderh_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderh")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east")
      .setProperty("parent", "Frame")
      .setProperty("variable", "h2")
      .setProperty("minimum", "%_model._method_for_Sliderh_minimum()%")
      .setProperty("maximum", "%_model._method_for_Sliderh_maximum()%")
      .setProperty("orientation", "VERTICAL")
      .setProperty("dragaction", "_model._method_for_Sliderh_dragaction()");
    // Slider at the top, bound to cta, the angle that turns both wheels and the hidden box; its
    // range comes from two model methods, and it has no drag action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidercta")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "north")
      .setProperty("parent", "Frame")
      .setProperty("variable", "cta")
      .setProperty("minimum", "%_model._method_for_Slidercta_minimum()%")
      .setProperty("maximum", "%_model._method_for_Slidercta_maximum()%");

  } // end of createControl() method

} // end of telvivikView class
