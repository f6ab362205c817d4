/*
 * Connects a dravaza_2 model to an EJS Swing control panel and drawing area, copying values in
 * both directions by variable name. The constructor resets the model, builds the widgets in
 * createControl, pushes every model value out with update(), and only then registers a listener
 * for each variable. read(String) copies one named control value back into the matching model
 * field, and update() writes all model fields plus the play and pause state to the control. Widget
 * properties refer to model variables by name or, inside percent signs, to expressions such as
 * calls to model methods.
 */
package dravaza;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view for the model and simulation
 *
 **/
class dravazaView extends EjsControl implements View {
  /**
   * Kept so that update() can report whether the simulation is playing or paused.
   */
  private dravazaSimulation _simulation;
  /**
   * The model that every branch of read(String) writes into and that update() reads from, so both
   * directions act on the same object.
   */
  private dravaza_2 _model;

  // ------------------------------------
  // Constructor
  // ------------------------------------

  public dravazaView (dravazaSimulation _simulation, String _vName, Frame _frame) {
    // The superclass receives the simulation, view name and frame before the model is fetched, so
    // the control exists before any target or widget is added to it.
    super(_simulation, _vName, _frame);
    this._simulation = _simulation;
    // The cast assumes the simulation was built with a dravaza_2 model. Any other model
    // type fails here with a ClassCastException.
    _model = (dravaza_2) _simulation.getModel();

    // These target names are the prefixes used in the action and property strings in
    // createControl, such as "_model._onExit()" and "_model._method_for_reset_action()", so they
    // must match those strings exactly.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // The model is reset before initialize(), createControl() and update(), so the first values
    // pushed to the widgets are the reset values.
    _model.reset();
    initialize();
    // The update-simulation flag is off while the widgets are created and first filled, and is
    // turned back on only after update() has run.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is unset, System.getProperty returns null and new URL(null)
    // throws, so the empty catch just leaves the user codebase unset and construction carries on.
    try {
      setUserCodebase (new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    // createControl() runs after the targets are added, because its action and property strings
    // refer to "_model" and "_simulation".
    createControl();
    update();
    setUpdateSimulation(true);

    // The listeners are added only after the first update(), so the starting values are already in
    // place when they attach. The names registered here are the same ones that read(String)
    // handles, one branch per name, in the same order.
    addListener ("range", "apply(\"range\")");
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("size", "apply(\"size\")");
    addListener ("size2", "apply(\"size2\")");
    addListener ("L", "apply(\"L\")");
    addListener ("pi", "apply(\"pi\")");
    addListener ("R", "apply(\"R\")");
    addListener ("c2d", "apply(\"c2d\")");
    addListener ("dc", "apply(\"dc\")");
    addListener ("NL", "apply(\"NL\")");
    addListener ("stroke", "apply(\"stroke\")");
    addListener ("cmd", "apply(\"cmd\")");
    addListener ("cm", "apply(\"cm\")");
    addListener ("ym", "apply(\"ym\")");
    addListener ("cl", "apply(\"cl\")");
    addListener ("xl", "apply(\"xl\")");
    addListener ("yl", "apply(\"yl\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("c1", "apply(\"c1\")");
    addListener ("c2", "apply(\"c2\")");
    addListener ("cn", "apply(\"cn\")");
    addListener ("l_play", "apply(\"l_play\")");
    addListener ("l_pause", "apply(\"l_pause\")");
    addListener ("l_reset", "apply(\"l_reset\")");
    addListener ("l_init", "apply(\"l_init\")");
    addListener ("label", "apply(\"label\")");
    addListener ("l_step", "apply(\"l_step\")");
    addListener ("l_mirror", "apply(\"l_mirror\")");
    addListener ("l_c1", "apply(\"l_c1\")");
    addListener ("l_c2", "apply(\"l_c2\")");
    addListener ("l_lighton", "apply(\"l_lighton\")");
    addListener ("l_showc2", "apply(\"l_showc2\")");
    addListener ("LT", "apply(\"LT\")");
    addListener ("n", "apply(\"n\")");
    addListener ("XC", "apply(\"XC\")");
    addListener ("YC", "apply(\"YC\")");
    addListener ("XC1", "apply(\"XC1\")");
    addListener ("YC1", "apply(\"YC1\")");
    addListener ("XC2", "apply(\"XC2\")");
    addListener ("YC2", "apply(\"YC2\")");
    addListener ("XC3", "apply(\"XC3\")");
    addListener ("YC3", "apply(\"YC3\")");
    addListener ("XC4", "apply(\"XC4\")");
    addListener ("YC4", "apply(\"YC4\")");
    addListener ("lighton", "apply(\"lighton\")");
    addListener ("showc2", "apply(\"showc2\")");
  }

  /**
   * The no-argument read copies nothing, so the model changes only through the per-name
   * read(String).
   */
  public void read () {
  }

  /**
   * Each name is tested with its own independent if rather than else-if, so every test runs on
   * each call. Because the names are distinct, at most one branch fires, and an unknown name
   * changes nothing.
   */
  public void read (String _vName) {
    // Scalar fields are copied with the getter that matches their type: getDouble for numbers,
    // getString for the l_ labels and label, getInt for n and getBoolean for lighton and showc2.
    if ("range".equals(_vName))
      _model.range = getDouble("range");

    if ("xmin".equals(_vName))
      _model.xmin = getDouble("xmin");

    if ("xmax".equals(_vName))
      _model.xmax = getDouble("xmax");

    if ("ymin".equals(_vName))
      _model.ymin = getDouble("ymin");

    if ("ymax".equals(_vName))
      _model.ymax = getDouble("ymax");

    if ("t".equals(_vName))
      _model.t = getDouble("t");

    if ("dt".equals(_vName))
      _model.dt = getDouble("dt");

    if ("size".equals(_vName))
      _model.size = getDouble("size");

    if ("size2".equals(_vName))
      _model.size2 = getDouble("size2");

    if ("L".equals(_vName))
      _model.L = getDouble("L");

    if ("pi".equals(_vName))
      _model.pi = getDouble("pi");

    if ("R".equals(_vName))
      _model.R = getDouble("R");

    if ("c2d".equals(_vName))
      _model.c2d = getDouble("c2d");

    if ("dc".equals(_vName))
      _model.dc = getDouble("dc");

    if ("NL".equals(_vName))
      _model.NL = getDouble("NL");

    if ("stroke".equals(_vName))
      _model.stroke = getDouble("stroke");

    if ("cmd".equals(_vName))
      _model.cmd = getDouble("cmd");

    if ("cm".equals(_vName))
      _model.cm = getDouble("cm");

    if ("ym".equals(_vName))
      _model.ym = getDouble("ym");

    if ("cl".equals(_vName))
      _model.cl = getDouble("cl");

    if ("xl".equals(_vName))
      _model.xl = getDouble("xl");

    if ("yl".equals(_vName))
      _model.yl = getDouble("yl");

    if ("vx".equals(_vName))
      _model.vx = getDouble("vx");

    if ("vy".equals(_vName))
      _model.vy = getDouble("vy");

    if ("c1".equals(_vName))
      _model.c1 = getDouble("c1");

    if ("c2".equals(_vName))
      _model.c2 = getDouble("c2");

    if ("cn".equals(_vName))
      _model.cn = getDouble("cn");

    // The l_ strings and label are the texts that createControl uses as widget captions and bar or
    // slider formats, such as %l_reset% on the reset button.
    if ("l_play".equals(_vName))
      _model.l_play = getString("l_play");

    if ("l_pause".equals(_vName))
      _model.l_pause = getString("l_pause");

    if ("l_reset".equals(_vName))
      _model.l_reset = getString("l_reset");

    if ("l_init".equals(_vName))
      _model.l_init = getString("l_init");

    if ("label".equals(_vName))
      _model.label = getString("label");

    if ("l_step".equals(_vName))
      _model.l_step = getString("l_step");

    if ("l_mirror".equals(_vName))
      _model.l_mirror = getString("l_mirror");

    if ("l_c1".equals(_vName))
      _model.l_c1 = getString("l_c1");

    if ("l_c2".equals(_vName))
      _model.l_c2 = getString("l_c2");

    if ("l_lighton".equals(_vName))
      _model.l_lighton = getString("l_lighton");

    if ("l_showc2".equals(_vName))
      _model.l_showc2 = getString("l_showc2");

    if ("LT".equals(_vName))
      _model.LT = getDouble("LT");

    // n is the only integer read here, and the polygons use it as their maxpoints.
    if ("n".equals(_vName))
      _model.n = getInt("n");

    // The array is copied element by element into the model's existing XC array rather than
    // swapping the reference. The same pattern repeats for YC and the C1 to C4 arrays below.
    if ("XC".equals(_vName)) {
      double[] data=(double[]) getValue("XC").getObject();
      int length=data.length;
      // The copy is capped at the model array's length. For example, 5 control values into a model
      // array of length 3 copies 3 and drops the rest, while 2 values into length 3 overwrite
      // indexes 0 and 1 and leave index 2 unchanged.
      if(length>_model.XC.length) length=_model.XC.length;
      for(int i=0;i<length;i++) _model.XC[i]=data[i];
    }

    if ("YC".equals(_vName)) {
      double[] data=(double[]) getValue("YC").getObject();
      int length=data.length;
      if(length>_model.YC.length) length=_model.YC.length;
      for(int i=0;i<length;i++) _model.YC[i]=data[i];
    }

    if ("XC1".equals(_vName)) {
      double[] data=(double[]) getValue("XC1").getObject();
      int length=data.length;
      if(length>_model.XC1.length) length=_model.XC1.length;
      for(int i=0;i<length;i++) _model.XC1[i]=data[i];
    }

    if ("YC1".equals(_vName)) {
      double[] data=(double[]) getValue("YC1").getObject();
      int length=data.length;
      if(length>_model.YC1.length) length=_model.YC1.length;
      for(int i=0;i<length;i++) _model.YC1[i]=data[i];
    }

    if ("XC2".equals(_vName)) {
      double[] data=(double[]) getValue("XC2").getObject();
      int length=data.length;
      if(length>_model.XC2.length) length=_model.XC2.length;
      for(int i=0;i<length;i++) _model.XC2[i]=data[i];
    }

    if ("YC2".equals(_vName)) {
      double[] data=(double[]) getValue("YC2").getObject();
      int length=data.length;
      if(length>_model.YC2.length) length=_model.YC2.length;
      for(int i=0;i<length;i++) _model.YC2[i]=data[i];
    }

    if ("XC3".equals(_vName)) {
      double[] data=(double[]) getValue("XC3").getObject();
      int length=data.length;
      if(length>_model.XC3.length) length=_model.XC3.length;
      for(int i=0;i<length;i++) _model.XC3[i]=data[i];
    }

    if ("YC3".equals(_vName)) {
      double[] data=(double[]) getValue("YC3").getObject();
      int length=data.length;
      if(length>_model.YC3.length) length=_model.YC3.length;
      for(int i=0;i<length;i++) _model.YC3[i]=data[i];
    }

    if ("XC4".equals(_vName)) {
      double[] data=(double[]) getValue("XC4").getObject();
      int length=data.length;
      if(length>_model.XC4.length) length=_model.XC4.length;
      for(int i=0;i<length;i++) _model.XC4[i]=data[i];
    }

    if ("YC4".equals(_vName)) {
      double[] data=(double[]) getValue("YC4").getObject();
      int length=data.length;
      if(length>_model.YC4.length) length=_model.YC4.length;
      for(int i=0;i<length;i++) _model.YC4[i]=data[i];
    }

    // The two booleans are bound to the "show" and "lighton" check boxes, and they also drive the
    // visibility of the polygons and arrows.
    if ("lighton".equals(_vName))
      _model.lighton = getBoolean("lighton");

    if ("showc2".equals(_vName))
      _model.showc2 = getBoolean("showc2");

  }

  /**
   * Pushes every model field to the control in the same name order that read(String) uses, and
   * then lets the superclass finish its own update.
   */
  public void update () {
    // _isPlaying and _isPaused have no model field and no listener. They are derived here on each
    // update, and the reset button's enabled property is bound to _isPaused.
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
    setValue("L", _model.L);
    setValue("pi", _model.pi);
    setValue("R", _model.R);
    setValue("c2d", _model.c2d);
    setValue("dc", _model.dc);
    setValue("NL", _model.NL);
    setValue("stroke", _model.stroke);
    setValue("cmd", _model.cmd);
    setValue("cm", _model.cm);
    setValue("ym", _model.ym);
    setValue("cl", _model.cl);
    setValue("xl", _model.xl);
    setValue("yl", _model.yl);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("c1", _model.c1);
    setValue("c2", _model.c2);
    setValue("cn", _model.cn);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_mirror", _model.l_mirror);
    setValue("l_c1", _model.l_c1);
    setValue("l_c2", _model.l_c2);
    setValue("l_lighton", _model.l_lighton);
    setValue("l_showc2", _model.l_showc2);
    setValue("LT", _model.LT);
    setValue("n", _model.n);
    setValue("XC", _model.XC);
    setValue("YC", _model.YC);
    setValue("XC1", _model.XC1);
    setValue("YC1", _model.YC1);
    setValue("XC2", _model.XC2);
    setValue("YC2", _model.YC2);
    setValue("XC3", _model.XC3);
    setValue("YC3", _model.YC3);
    setValue("XC4", _model.XC4);
    setValue("YC4", _model.YC4);
    setValue("lighton", _model.lighton);
    setValue("showc2", _model.showc2);
    // super.update() is called last, after all values have been set, so the superclass works with
    // the complete new state.
    super.update();
  }

  /**
   * Builds the widget tree. Each element after the hidden one names its parent, so parents must be
   * added before their children, and every one of those elements sets "_ejs_SecondAction_" to
   * updateAfterModelAction().
   */
  private void createControl () {
    // A hidden 100 by 100 frame with waitForReset. It is the only element here without the second
    // action or a parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");
    // The visible main window, in border layout. Closing it exits and first runs the model's
    // _onExit(); the control panel sits on its south side and the drawing panel in its center.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "\"8,-1\"")
      .setProperty("size", "\"633,382\"");
    // A horizontal box along the south edge that holds, from left to right, the bar column, the
    // slider, the button column and the check-box column.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "hbox");
    // A vertical column that stacks the two bars.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("layout", "vbox");
    // Its value comes from a model method, it spans -90 to 90, and its format string is the l_c1
    // text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "Barc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Panel3")
      .setProperty("variable", "%_model._method_for_Barc_variable()%")
      .setProperty("minimum", "-90")
      .setProperty("maximum", "90")
      .setProperty("format", "%l_c1%");
    // Its value comes from a model method, it spans 0 to 360, and it is labelled by l_c2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "Barc2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel3")
      .setProperty("variable", "%_model._method_for_Barc2_variable()%")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "360.")
      .setProperty("format", "%l_c2%");
    // Bound to the model variable cmd, with both bounds computed by model methods. Dragging runs a
    // model method, and the display format is the l_mirror text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidercm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "cmd")
      .setProperty("minimum", "%_model._method_for_Slidercm_minimum()%")
      .setProperty("maximum", "%_model._method_for_Slidercm_maximum()%")
      .setProperty("format", "%l_mirror%")
      .setProperty("dragaction", "_model._method_for_Slidercm_dragaction()");
    // A one-column grid (grid:0,1,0,0) that stacks the reset and play/pause buttons.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("layout", "grid:0,1,0,0");
    // Enabled only while _isPaused is true, a value that update() refreshes on each pass, so reset
    // cannot be clicked while the simulation is playing.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel2")
      .setProperty("text", "%l_reset%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_reset_action()");
    // Always enabled. Its caption is the model's label string, and the click is handled by a model
    // method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel2")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()");
    // A second one-column grid, used for the two check boxes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("layout", "grid:0,1,0,0");
    // Toggles showc2, which is also the visible property of PolygonC2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel4")
      .setProperty("variable", "showc2")
      .setProperty("text", "%l_showc2%");
    // Toggles lighton and starts selected. PolygonC, PolygonC1 and the normal, light1 and light2
    // arrows all take their visibility from lighton.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "lighton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "Panel4")
      .setProperty("variable", "lighton")
      .setProperty("selected", "true")
      .setProperty("text", "%l_lighton%");
    // Autoscale is off on both axes, so the view always spans xmin to xmax and ymin to ymax from
    // the model, and square keeps the two axes at equal scale.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true");
    // Each polygon takes up to n points from a pair of model arrays (XC2 and YC2 here), so arrays
    // shorter than n limit what it can draw.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "PolygonC2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "XC2")
      .setProperty("y", "YC2")
      .setProperty("visible", "showc2")
      .setProperty("color", "255,255,0,128")
      .setProperty("secondaryColor", "255,255,0,128");
    // Uses the XC and YC arrays, is visible only while lighton is true, and has a null secondary
    // color.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "PolygonC")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "XC")
      .setProperty("y", "YC")
      .setProperty("visible", "lighton")
      .setProperty("color", "green")
      .setProperty("secondaryColor", "null");
    // Uses the XC1 and YC1 arrays and, like PolygonC, shows only while lighton is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "PolygonC1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "XC1")
      .setProperty("y", "YC1")
      .setProperty("visible", "lighton")
      .setProperty("color", "0,255,0,128")
      .setProperty("secondaryColor", "null");
    // The only draggable particle. It is drawn as a rectangle at (xl, yl), L wide and size2 high,
    // turned by angle cl with its west edge at the anchor, and drags are handled by a model
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "light")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xl")
      .setProperty("y", "yl")
      .setProperty("sizex", "L")
      .setProperty("sizey", "size2")
      .setProperty("enabled", "true")
      .setProperty("dragaction", "_model._method_for_light_dragaction()")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "WEST")
      .setProperty("angle", "cl")
      .setProperty("color", "blue")
      .setProperty("secondaryColor", "blue");
    // Not enabled, so it cannot be dragged. It sits at x "zero" and y ym, is turned by cm with its
    // north edge at the anchor, and its width comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "mirror")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ym")
      .setProperty("sizex", "%_model._method_for_mirror_sizex()%")
      .setProperty("sizey", "size2")
      .setProperty("enabled", "false")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("angle", "cm")
      .setProperty("color", "lightGray")
      .setProperty("secondaryColor", "lightGray");
    // Polygon3 and Polygon4 draw the C3 and C4 arrays, and their visibility is computed by model
    // methods rather than bound to a flag.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "XC3")
      .setProperty("y", "YC3")
      .setProperty("visible", "%_model._method_for_Polygon3_visible()%")
      .setProperty("color", "255,0,0,200")
      .setProperty("secondaryColor", "255,0,0,200");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "n")
      .setProperty("x", "XC4")
      .setProperty("y", "YC4")
      .setProperty("visible", "%_model._method_for_Polygon4_visible()%")
      .setProperty("color", "200,220,208,200")
      .setProperty("secondaryColor", "200,220,208,200");
    // A non-interactive segment anchored at the mirror point (zero, ym), whose components come
    // from two model methods. It shows while lighton is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "normal")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ym")
      .setProperty("sizex", "%_model._method_for_normal_sizex()%")
      .setProperty("sizey", "%_model._method_for_normal_sizey()%")
      .setProperty("visible", "lighton")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
      .setProperty("color", "gray")
      .setProperty("secondaryColor", "gray");
    // A segment starting at the light's position (xl, yl), with components from model methods and
    // a line width from the stroke variable.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "light1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xl")
      .setProperty("y", "yl")
      .setProperty("sizex", "%_model._method_for_light1_sizex()%")
      .setProperty("sizey", "%_model._method_for_light1_sizey()%")
      .setProperty("visible", "lighton")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
      .setProperty("color", "blue")
      .setProperty("secondaryColor", "blue")
      .setProperty("stroke", "stroke");
    // Starts at the mirror point like the normal, but unlike the other arrows it is enabled and
    // sets no style. Its components come from model methods and its width from stroke.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "light2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ym")
      .setProperty("sizex", "%_model._method_for_light2_sizex()%")
      .setProperty("sizey", "%_model._method_for_light2_sizey()%")
      .setProperty("visible", "lighton")
      .setProperty("enabled", "true")
      .setProperty("color", "blue")
      .setProperty("secondaryColor", "blue")
      .setProperty("stroke", "stroke");
    // A fixed horizontal reference segment of length NL from the mirror point, with a y component
    // of zero.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "horizontal")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "zero")
      .setProperty("y", "ym")
      .setProperty("sizex", "NL")
      .setProperty("sizey", "zero")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
      .setProperty("color", "lightGray")
      .setProperty("secondaryColor", "lightGray");
  }

}
