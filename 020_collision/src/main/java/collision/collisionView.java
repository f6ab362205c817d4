/*
 * Binds the collision_2 model to an EJS control window. The constructor registers the simulation
 * and the model as targets, builds the element tree, pushes the model state into it once, and then
 * adds one listener per shared variable name. update() copies every model field into the control
 * under the same name, and read(String) copies one named control value back into the model field
 * of that name. A model variable therefore needs an entry in the listener list, read(String) and
 * update() to be both shown and written back. The window shows the two bodies, their velocity
 * arrows and a spring above two time plots, with sliders and buttons below.
 */
package collision;

class collisionView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
  private collisionSimulation _simulation = null;
  private collision_2 _model = null;

  public collisionView(collisionSimulation _simulation, String _CustomCode, java.awt.Frame _guiFrame) {
    super(_simulation,_CustomCode,_guiFrame);
    this._simulation = _simulation;
    // The simulation's model is cast to collision_2, so a simulation built around any other model
    // type fails here with a ClassCastException.
    _model = (collision_2) _simulation.getModel();
    // Registering the two targets under these names lets element properties below call
    // _model._method_for_... and _model._onExit() by name.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset and this control initialized before any element exists, so the first
    // update() below reads the model's reset values.
    _model.reset();  initialize();
    // Simulation updates are switched off while the elements are built and filled with their first
    // values, and switched back on only afterwards.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    
    // Each listener is keyed by a variable name and runs apply with that same name. The names
    // match the branches of read(String) and cover every variable that update() sets, except
    // _isPlaying and _isPaused.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("sizeh","apply(\"sizeh\")");
    addListener("zero","apply(\"zero\")");
    addListener("np","apply(\"np\")");
    addListener("x1","apply(\"x1\")");
    addListener("vx1","apply(\"vx1\")");
    addListener("x2","apply(\"x2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("L","apply(\"L\")");
    addListener("L2","apply(\"L2\")");
    addListener("sx","apply(\"sx\")");
    addListener("sl","apply(\"sl\")");
    addListener("k","apply(\"k\")");
    addListener("m1","apply(\"m1\")");
    addListener("m2","apply(\"m2\")");
    addListener("vmax","apply(\"vmax\")");
    addListener("views","apply(\"views\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_mv","apply(\"l_mv\")");
    addListener("l_mv2","apply(\"l_mv2\")");
    addListener("l_t","apply(\"l_t\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("w1","apply(\"w1\")");
    addListener("w2","apply(\"w2\")");
    addListener("stroke","apply(\"stroke\")");
  }

  /**
   * The no-argument read copies nothing. This view copies values back into the model only one name
   * at a time, through read(String).
   */
  public void read() {}

  /**
   * Compares the name against each variable in turn and assigns the control value with the getter
   * that matches the field's type: getInt for np, getBoolean for views, getString for label and
   * the l_ labels, and getDouble for the rest. A name that matches no branch, including null,
   * leaves the model unchanged. For example, read("k") only sets _model.k from getDouble("k").
   */
  public void read(String substance) {
    if("range".equals(substance)) _model.range = getDouble("range");
    if("xmin".equals(substance)) _model.xmin = getDouble("xmin");
    if("xmax".equals(substance)) _model.xmax = getDouble("xmax");
    if("ymin".equals(substance)) _model.ymin = getDouble("ymin");
    if("ymax".equals(substance)) _model.ymax = getDouble("ymax");
    if("t".equals(substance)) _model.t = getDouble("t");
    if("dt".equals(substance)) _model.dt = getDouble("dt");
    if("size".equals(substance)) _model.size = getDouble("size");
    if("sizeh".equals(substance)) _model.sizeh = getDouble("sizeh");
    if("zero".equals(substance)) _model.zero = getDouble("zero");
    if("np".equals(substance)) _model.np = getInt("np");
    if("x1".equals(substance)) _model.x1 = getDouble("x1");
    if("vx1".equals(substance)) _model.vx1 = getDouble("vx1");
    if("x2".equals(substance)) _model.x2 = getDouble("x2");
    if("vx2".equals(substance)) _model.vx2 = getDouble("vx2");
    if("L".equals(substance)) _model.L = getDouble("L");
    if("L2".equals(substance)) _model.L2 = getDouble("L2");
    if("sx".equals(substance)) _model.sx = getDouble("sx");
    if("sl".equals(substance)) _model.sl = getDouble("sl");
    if("k".equals(substance)) _model.k = getDouble("k");
    if("m1".equals(substance)) _model.m1 = getDouble("m1");
    if("m2".equals(substance)) _model.m2 = getDouble("m2");
    if("vmax".equals(substance)) _model.vmax = getDouble("vmax");
    if("views".equals(substance)) _model.views = getBoolean("views");
    if("l_play".equals(substance)) _model.l_play = getString("l_play");
    if("l_pause".equals(substance)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(substance)) _model.l_reset = getString("l_reset");
    if("l_init".equals(substance)) _model.l_init = getString("l_init");
    if("label".equals(substance)) _model.label = getString("label");
    if("l_mv".equals(substance)) _model.l_mv = getString("l_mv");
    if("l_mv2".equals(substance)) _model.l_mv2 = getString("l_mv2");
    if("l_t".equals(substance)) _model.l_t = getString("l_t");
    if("l_step".equals(substance)) _model.l_step = getString("l_step");
    if("w1".equals(substance)) _model.w1 = getDouble("w1");
    if("w2".equals(substance)) _model.w2 = getDouble("w2");
    if("stroke".equals(substance)) _model.stroke = getDouble("stroke");
  }

  /**
   * Pushes the simulation's play and pause state and every model field into the control, in the
   * same order as the listener list. super.update() is called last, after all new values are in
   * place.
   */
  public void update() {
    // _isPlaying is not a model field. All four traces bind connected to it, so their points are
    // joined only while the simulation plays.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("sizeh",_model.sizeh);
    setValue("zero",_model.zero);
    setValue("np",_model.np);
    setValue("x1",_model.x1);
    setValue("vx1",_model.vx1);
    setValue("x2",_model.x2);
    setValue("vx2",_model.vx2);
    setValue("L",_model.L);
    setValue("L2",_model.L2);
    setValue("sx",_model.sx);
    setValue("sl",_model.sl);
    setValue("k",_model.k);
    setValue("m1",_model.m1);
    setValue("m2",_model.m2);
    setValue("vmax",_model.vmax);
    setValue("views",_model.views);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_mv",_model.l_mv);
    setValue("l_mv2",_model.l_mv2);
    setValue("l_t",_model.l_t);
    setValue("l_step",_model.l_step);
    setValue("w1",_model.w1);
    setValue("w2",_model.w2);
    setValue("stroke",_model.stroke);
    super.update();
  }

  /**
   * Creates each element from a class name and an element name, then sets its properties as
   * strings. A bare value such as x1 or vmax names a variable set in update(), and a value wrapped
   * in % signs refers to a model method result or a label variable. Each element attaches to the
   * element named by its parent property, and every parent is added before its children. Every
   * element except the hidden frame sets _ejs_SecondAction_ to updateAfterModelAction().
   */
  private void createControl() {
    // Hidden 10 by 10 frame that no other element uses as a parent. Like the main Frame, it waits
    // for reset.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlFrame",
      "_TOP_SECRET_"
).setProperty(
      "waitForReset", "true"
).setProperty(
      "visible", "false"
).setProperty(
      "size", "10,10"
);
    // Visible main window at 0,0, 518 by 432, with a border layout. exit is set, and onExit calls
    // _model._onExit().
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlFrame",
      "Frame"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "exit", "true"
).setProperty(
      "onExit","_model._onExit()"
).setProperty(
      "waitForReset", "true"
).setProperty(
      "title", "Frame"
).setProperty(
      "layout", "border"
).setProperty(
      "visible", "true"
).setProperty(
      "location", "\"0,0\""
).setProperty(
      "size", "\"518,432\""
);
    // Central container holding the drawing strip at north and Panel2 at center.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "position", "center"
).setProperty(
      "parent", "Frame"
).setProperty(
      "layout", "border:0,0"
);
    // Autoscaling is off on both axes, so the visible region is the xmin to xmax and ymin to ymax
    // bounds pushed by update().
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlDrawingPanel",
      "DrawingPanel"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "position", "north"
).setProperty(
      "parent", "Panel"
).setProperty(
      "autoscaleX", "false"
).setProperty(
      "autoscaleY", "false"
).setProperty(
      "minimumX", "xmin"
).setProperty(
      "maximumX", "xmax"
).setProperty(
      "minimumY", "ymin"
).setProperty(
      "maximumY", "ymax"
).setProperty(
      "square", "true"
).setProperty(
      "size", "0,60"
);
    // Body 1 is drawn at (x1, y1), with width w1 and height size. p2 below does the same for x2,
    // y2 and w2 in green. Both are set with enabled false.
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlParticle",
      "p1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "DrawingPanel"
).setProperty(
      "x", "x1"
).setProperty(
      "y", "y1"
).setProperty(
      "sizex", "w1"
).setProperty(
      "sizey", "size"
).setProperty(
      "enabled", "false"
);
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlParticle",
      "p2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "DrawingPanel"
).setProperty(
      "x", "x2"
).setProperty(
      "y", "y2"
).setProperty(
      "sizex", "w2"
).setProperty(
      "sizey", "size"
).setProperty(
      "enabled", "false"
).setProperty(
      "color", "green"
);
    // The spring starts at sx with horizontal size sl, and takes zero for both its y and its
    // vertical size. Its radius is sizeh, and it is shown only while views is true.
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlSpring",
      "Spring"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "DrawingPanel"
).setProperty(
      "x", "sx"
).setProperty(
      "y", "zero"
).setProperty(
      "sizex", "sl"
).setProperty(
      "sizey", "zero"
).setProperty(
      "visible", "views"
).setProperty(
      "enabled", "false"
).setProperty(
      "radius", "sizeh"
);
    // Arrow starting at (x1, zero) whose horizontal size is vx1, so its length and direction
    // follow that value. For vx1 = -2 it points 2 units to the left. Arrow2 does the same with x2
    // and vx2.
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlArrow",
      "Arrow1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "DrawingPanel"
).setProperty(
      "x", "x1"
).setProperty(
      "y", "zero"
).setProperty(
      "sizex", "vx1"
).setProperty(
      "sizey", "zero"
).setProperty(
      "enabled", "true"
).setProperty(
      "color", "red"
).setProperty(
      "secondaryColor", "red"
);
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlArrow",
      "Arrow2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "DrawingPanel"
).setProperty(
      "x", "x2"
).setProperty(
      "y", "zero"
).setProperty(
      "sizex", "vx2"
).setProperty(
      "sizey", "zero"
).setProperty(
      "enabled", "true"
).setProperty(
      "color", "red"
).setProperty(
      "secondaryColor", "red"
);
    // Holds the two plotting panels in a grid layout below the drawing strip.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "position", "center"
).setProperty(
      "parent", "Panel"
).setProperty(
      "layout", "grid:1,0,0,0"
);
    // First plot. Its title comes from the l_mv variable and its x-axis title from l_t, and both
    // axes autoscale.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPlottingPanel",
      "PlottingPanel"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "position", "center"
).setProperty(
      "parent", "Panel2"
).setProperty(
      "title", "%l_mv%"
).setProperty(
      "titleX", "%l_t%"
).setProperty(
      "autoscaleX", "true"
).setProperty(
      "autoscaleY", "true"
).setProperty(
      "minimumY", "-100"
).setProperty(
      "maximumY", "100"
);
    // Plots t against the value from _model._method_for_Tracep1_y(), keeping at most np points,
    // with norepeat set. Tracep2 repeats this with _method_for_Tracep2_y() in green.
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlTrace",
      "Tracep1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "PlottingPanel"
).setProperty(
      "x", "t"
).setProperty(
      "y", "%_model._method_for_Tracep1_y()%"
).setProperty(
      "maxpoints", "np"
).setProperty(
      "norepeat", "true"
).setProperty(
      "connected", "_isPlaying"
).setProperty(
      "color", "blue"
).setProperty(
      "stroke", "stroke"
);
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlTrace",
      "Tracep2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "PlottingPanel"
).setProperty(
      "x", "t"
).setProperty(
      "y", "%_model._method_for_Tracep2_y()%"
).setProperty(
      "maxpoints", "np"
).setProperty(
      "norepeat", "true"
).setProperty(
      "connected", "_isPlaying"
).setProperty(
      "color", "green"
).setProperty(
      "stroke", "stroke"
);
    // Second plot, titled by l_mv2 and fed by Tracek1 and Tracek2 in the same way as the first
    // plot's traces.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPlottingPanel",
      "PlottingPanel2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel2"
).setProperty(
      "title", "%l_mv2%"
).setProperty(
      "titleX", "%l_t%"
).setProperty(
      "autoscaleX", "true"
).setProperty(
      "autoscaleY", "true"
).setProperty(
      "minimumY", "0"
).setProperty(
      "maximumY", "5000"
);
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlTrace",
      "Tracek1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "PlottingPanel2"
).setProperty(
      "x", "t"
).setProperty(
      "y", "%_model._method_for_Tracek1_y()%"
).setProperty(
      "maxpoints", "np"
).setProperty(
      "norepeat", "true"
).setProperty(
      "connected", "_isPlaying"
).setProperty(
      "color", "blue"
).setProperty(
      "stroke", "stroke"
);
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlTrace",
      "Tracek2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "PlottingPanel2"
).setProperty(
      "x", "t"
).setProperty(
      "y", "%_model._method_for_Tracek2_y()%"
).setProperty(
      "maxpoints", "np"
).setProperty(
      "norepeat", "true"
).setProperty(
      "connected", "_isPlaying"
).setProperty(
      "color", "green"
).setProperty(
      "stroke", "stroke"
);
    // Bottom strip in a grid layout, holding the three sliders and the two button panels.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "position", "south"
).setProperty(
      "parent", "Frame"
).setProperty(
      "layout", "grid:1,0,0,0"
);
    // The slider bound to vx1 runs from a minimum computed by a model method up to vmax. Slidervx2
    // mirrors it for vx2.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlSlider",
      "Slidervx1"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel1"
).setProperty(
      "variable", "vx1"
).setProperty(
      "minimum", "%_model._method_for_Slidervx1_minimum()%"
).setProperty(
      "maximum", "vmax"
).setProperty(
      "format", "vx1=0.0"
);
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlSlider",
      "Slidervx2"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel1"
).setProperty(
      "variable", "vx2"
).setProperty(
      "minimum", "%_model._method_for_Slidervx2_minimum()%"
).setProperty(
      "maximum", "vmax"
).setProperty(
      "format", "vx2=0.0"
);
    // Bound to k, with a range from 1 to 100, 20 ticks and closest set. The value property gives
    // its starting position.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlSlider",
      "Sliderk"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel1"
).setProperty(
      "variable", "k"
).setProperty(
      "value", "11.42074"
).setProperty(
      "minimum", "1.0"
).setProperty(
      "maximum", "100."
).setProperty(
      "format", "k=0.0"
).setProperty(
      "ticks", "20"
).setProperty(
      "closest", "true"
);
    // Panel3 here and Panel4 below each hold two buttons in a grid:0,1 layout.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel3"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel1"
).setProperty(
      "layout", "grid:0,1,0,0"
);
    // Button captions are label variables, so new l_reset or l_init values in the model relabel
    // these buttons on the next update().
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "reset"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel3"
).setProperty(
      "text", "%l_reset%"
).setProperty(
      "action","_model._method_for_reset_action()"
);
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "initialize"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel3"
).setProperty(
      "text", "%l_init%"
).setProperty(
      "action","_model._method_for_initialize_action()"
);
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel4"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel1"
).setProperty(
      "layout", "grid:0,1,0,0"
);
    // Its caption comes from the label variable rather than from l_play or l_pause, so it changes
    // whenever update() pushes a new label.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "playpause"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel4"
).setProperty(
      "text", "%label%"
).setProperty(
      "enabled", "true"
).setProperty(
      "action","_model._method_for_playpause_action()"
);
    // Runs _model._method_for_step_action(), with its caption taken from l_step.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "step"
).setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()"
).setProperty(
      "parent", "Panel4"
).setProperty(
      "text", "%l_step%"
).setProperty(
      "action","_model._method_for_step_action()"
);
  }

}
