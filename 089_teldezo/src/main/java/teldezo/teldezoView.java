/*
 * Connects the public fields of a teldezo_2 model to the named variables of an EJS control and
 * builds the window that displays them. The constructor registers the simulation and model as
 * targets, resets the model, creates the element tree, pushes every value out once, and only then
 * adds a listener for each variable. After that, update() copies all model fields into the
 * control, and read(name) copies one named control value back into the model field with that name.
 * Any new model variable needs matching entries in the listener list, read(name) and update().
 */
package teldezo;

class teldezoView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

  /**
   * Kept so that update() can publish the playing and paused flags as well as the model's values.
   */
  private teldezoSimulation      _simulation = null;
  /**
   * Taken from the simulation rather than passed in, so it is the same model whose _view field the
   * simulation sets.
   */
  private teldezo_2     _model = null;

  public teldezoView (teldezoSimulation _simulation,String _name,java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (teldezo_2) _simulation.getModel();
    // The action and property strings in createControl, such as "_model._onExit()" and
    // "%_model._method_for_Barfl_minimum()%", name these targets, so both are added before any
    // element is created.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting first gives the model fields their starting values before the controls are built
    // and the first update() copies them.
    _model.reset();
    initialize();
    // Simulation updates stay off while the elements are created and first filled, and are turned
    // back on once every value is in place.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // The 33 listened names match the 24 numeric and 9 text variables that read(name) handles.
    // Each listener runs apply with its own name, and they are registered only after the first
    // update().
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("L","apply(\"L\")");
    addListener("L2","apply(\"L2\")");
    addListener("zero","apply(\"zero\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("w","apply(\"w\")");
    addListener("w2","apply(\"w2\")");
    addListener("m","apply(\"m\")");
    addListener("g","apply(\"g\")");
    addListener("mg","apply(\"mg\")");
    addListener("xl","apply(\"xl\")");
    addListener("xr","apply(\"xr\")");
    addListener("fl","apply(\"fl\")");
    addListener("fr","apply(\"fr\")");
    addListener("fmax","apply(\"fmax\")");
    addListener("hx","apply(\"hx\")");
    addListener("hy","apply(\"hy\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("msgr","apply(\"msgr\")");
    addListener("msgl","apply(\"msgl\")");
    addListener("msgmg","apply(\"msgmg\")");
  } // end of teldezoView constructor

  /**
   * Does nothing: values return to the model one variable at a time through read(name).
   */
  public void read () {
  } // end of read() method

  /**
   * Each test runs with no else, so one call sets at most the field whose name matches, and an
   * unknown name changes nothing. Numeric variables are read with getDouble and the labels and
   * messages with getString.
   */
  public void read (java.lang.String name) {
    if ("range".equals(name)) _model.range = getDouble("range");
    if ("xmin".equals(name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(name)) _model.ymax = getDouble("ymax");
    if ("t".equals(name)) _model.t = getDouble("t");
    if ("dt".equals(name)) _model.dt = getDouble("dt");
    if ("size".equals(name)) _model.size = getDouble("size");
    if ("L".equals(name)) _model.L = getDouble("L");
    if ("L2".equals(name)) _model.L2 = getDouble("L2");
    if ("zero".equals(name)) _model.zero = getDouble("zero");
    if ("stroke".equals(name)) _model.stroke = getDouble("stroke");
    if ("w".equals(name)) _model.w = getDouble("w");
    if ("w2".equals(name)) _model.w2 = getDouble("w2");
    if ("m".equals(name)) _model.m = getDouble("m");
    if ("g".equals(name)) _model.g = getDouble("g");
    if ("mg".equals(name)) _model.mg = getDouble("mg");
    if ("xl".equals(name)) _model.xl = getDouble("xl");
    if ("xr".equals(name)) _model.xr = getDouble("xr");
    if ("fl".equals(name)) _model.fl = getDouble("fl");
    if ("fr".equals(name)) _model.fr = getDouble("fr");
    if ("fmax".equals(name)) _model.fmax = getDouble("fmax");
    if ("hx".equals(name)) _model.hx = getDouble("hx");
    if ("hy".equals(name)) _model.hy = getDouble("hy");
    // From here on the fields are text, such as button labels and the messages drawn next to the
    // arrows.
    if ("l_play".equals(name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(name)) _model.l_init = getString("l_init");
    if ("label".equals(name)) _model.label = getString("label");
    if ("l_step".equals(name)) _model.l_step = getString("l_step");
    if ("msgr".equals(name)) _model.msgr = getString("msgr");
    if ("msgl".equals(name)) _model.msgl = getString("msgl");
    if ("msgmg".equals(name)) _model.msgmg = getString("msgmg");
  } // end of read(name) method

  /**
   * Copies every model field into the control under its own name. The two flags that lead the list
   * come from the simulation, not from the model.
   */
  public void update () {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("L",_model.L);
    setValue("L2",_model.L2);
    setValue("zero",_model.zero);
    setValue("stroke",_model.stroke);
    setValue("w",_model.w);
    setValue("w2",_model.w2);
    setValue("m",_model.m);
    setValue("g",_model.g);
    setValue("mg",_model.mg);
    setValue("xl",_model.xl);
    setValue("xr",_model.xr);
    setValue("fl",_model.fl);
    setValue("fr",_model.fr);
    setValue("fmax",_model.fmax);
    setValue("hx",_model.hx);
    setValue("hy",_model.hy);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("msgr",_model.msgr);
    setValue("msgl",_model.msgl);
    setValue("msgmg",_model.msgmg);
    // Called last, so the elements refresh only after every value above has been set.
    super.update();
  } // end of update() method

  /**
   * Each addNamed creates one element of the given class under a name, and the chained setProperty
   * calls configure it. A "parent" property refers to an element added earlier, so containers come
   * before their children. Plain values such as "fmax" or "L2" refer to variables that update()
   * publishes. Values wrapped in % call a model method or refer to a variable, and quoted strings
   * such as "\"72,131\"" are fixed values.
   */
  private void createControl () {
    // This frame is never shown: visible is false and its size is 10 by 10.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // Closing this frame exits and runs _model._onExit(). On this and every later element,
    // _ejs_SecondAction_ runs updateAfterModelAction() as the element's second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"72,131\"").setProperty("size","\"377,342\"");
    // Sits at the south edge of Frame and stacks the slider grid (Panel3) above the button row
    // (Panel) in a vertical box.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox");
    // The grid:2,0,0,0 layout lays out the four sliders in two rows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("layout","grid:2,0,0,0");
    // The force sliders fl and fr run from a minimum computed by the model up to fmax. With the
    // pattern "fl=0.0", a value of 3.47 is shown as fl=3.5.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barfl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","fl").setProperty("minimum","%_model._method_for_Barfl_minimum()%").setProperty("maximum","fmax").setProperty("format","fl=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barfr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","fr").setProperty("minimum","%_model._method_for_Barfr_minimum()%").setProperty("maximum","fmax").setProperty("format","fr=0.0");
    // The position sliders xl and xr run from a minimum computed by the model up to L2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barxl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","xl").setProperty("minimum","%_model._method_for_Barxl_minimum()%").setProperty("maximum","L2").setProperty("format","xl=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barxr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","xr").setProperty("minimum","%_model._method_for_Barxr_minimum()%").setProperty("maximum","L2").setProperty("format","xr=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("layout","grid:1,0,0,0");
    // The label comes from l_reset, and a click calls the model's reset action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    // Autoscaling is off, so the visible region is exactly xmin..xmax by ymin..ymax. The square
    // setting gives both axes the same scale.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // Vertical arrow starting at (zero, zero) with no horizontal extent. Its length is computed by
    // the model, and enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowmg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowmg_sizey()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke");
    // Gray rectangle at (zero, zero), L wide and size high.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","rod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","L").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","gray");
    // The only element here with enabled set to true. It is placed at (hx, hy), its width, height
    // and angle come from model methods, and dragging it calls the model's Image drag method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","hx").setProperty("y","hy").setProperty("z","0.0").setProperty("sizex","%_model._method_for_Image_sizex()%").setProperty("sizey","%_model._method_for_Image_sizey()%").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Image_dragaction()").setProperty("image","_examples/_data/graspingHand.gif").setProperty("angle","%_model._method_for_Image_angle()%");
    // Red vertical arrow at x = xl whose length is fl, so moving the Barfl slider changes its
    // height.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xl").setProperty("y","zero").setProperty("z","0.0").setProperty("sizex","zero").setProperty("sizey","fl").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("dragaction","_model._method_for_ArrowL_dragaction()").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke");
    // Mirrors ArrowL on the right, using xr for the position and fr for the length.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xr").setProperty("y","zero").setProperty("sizex","zero").setProperty("sizey","fr").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("dragaction","_model._method_for_ArrowR_dragaction()").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke");
    // Shows msgr at x = xr, with its height taken from a model method and the text anchored at its
    // north-west corner.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textfr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xr").setProperty("y","%_model._method_for_Textfr_y()%").setProperty("enabled","false").setProperty("text","%msgr%").setProperty("elementposition","NORTH_WEST");
    // Shows msgl at x = xl and y = size, anchored at its south-east corner.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textfl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xl").setProperty("y","size").setProperty("enabled","false").setProperty("text","%msgl%").setProperty("elementposition","SOUTH_EAST");
    // Shows msgmg above the origin line at x = zero, with its height computed by the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textmg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_Textmg_y()%").setProperty("enabled","false").setProperty("text","%msgmg%").setProperty("elementposition","NORTH");
  } // end of createControl() method

} // end of teldezoView class
