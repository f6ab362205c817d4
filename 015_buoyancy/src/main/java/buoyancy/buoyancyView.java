/*
 * Binds the buoyancy model's fields to a Swing window built from Open Source Physics control
 * elements, and keeps the two in step in both directions. The constructor resets the model, builds
 * the element tree in createControl, pushes the model's values out once with update, and then
 * registers one listener per model variable. When a control changes, its listener leads to
 * read(String), which copies that one value back into the matching model field. update runs the
 * other way: it writes the simulation's play and pause flags and the model fields into the
 * control, then delegates to the base class. The sliders, checkbox, buttons, drawing elements and
 * traces are tied to those same variable names, or to model methods, by string.
 */
package buoyancy;

/**
 * View of an Easy Java Simulation.
 */
class buoyancyView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
/**
 * Kept so update() can publish the simulation's playing and paused state; the constructor assigns
 * it before anything else runs.
 */
private buoyancySimulation _simulation=null;
/**
 * Model whose public fields read(String) writes and update() reads. It is obtained by casting the
 * simulation's model, so a model of any other type makes the constructor fail with a
 * ClassCastException.
 */
private buoyancy_2 _model=null;

  /**
   * Order matters here. The model is reset before initialize and before any element exists, so the
   * first update() publishes reset values. Simulation updating is switched off while createControl
   * and that first update run and switched back on afterwards. The listeners are added only once
   * the named elements have been built.
   */
  public buoyancyView(buoyancySimulation _simulation,String _ref,java.awt.Frame _frame) {
    super(_simulation,_ref,_frame);
    this._simulation = _simulation;
    _model = (buoyancy_2) _simulation.getModel();
    // The names "_simulation" and "_model" registered here are what the action strings in
    // createControl refer to, such as "_model._onExit()" and "_model._method_for_clear_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();
    initialize();
  setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. When that property is missing or
    // is not a valid URL, the exception is swallowed and the codebase simply stays unset.
    try {setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));}catch(Exception _exc) {}
    createControl();
    update();  
  setUpdateSimulation(true);
    // Each listener runs apply on its own variable name. These names match the branches of
    // read(String) in the same order, so renaming a variable means changing it here, in
    // read(String), in update() and in every createControl property that names it.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("width","apply(\"width\")");
    addListener("width2","apply(\"width2\")");
    addListener("height","apply(\"height\")");
    addListener("height2","apply(\"height2\")");
    addListener("out","apply(\"out\")");
    addListener("zero","apply(\"zero\")");
    addListener("Fbu","apply(\"Fbu\")");
    addListener("Fbd","apply(\"Fbd\")");
    addListener("n","apply(\"n\")");
    addListener("dx","apply(\"dx\")");
    addListener("xp","apply(\"xp\")");
    addListener("fcst","apply(\"fcst\")");
    addListener("yp","apply(\"yp\")");
    addListener("ypf","apply(\"ypf\")");
    addListener("ypf2","apply(\"ypf2\")");
    addListener("dy","apply(\"dy\")");
    addListener("dyf","apply(\"dyf\")");
    addListener("xpl","apply(\"xpl\")");
    addListener("xpr","apply(\"xpr\")");
    addListener("showy","apply(\"showy\")");
    addListener("show","apply(\"show\")");
    addListener("h0","apply(\"h0\")");
    addListener("level","apply(\"level\")");
    addListener("cst","apply(\"cst\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("rho0","apply(\"rho0\")");
    addListener("rho","apply(\"rho\")");
    addListener("g","apply(\"g\")");
    addListener("b","apply(\"b\")");
    addListener("ay","apply(\"ay\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_rho0","apply(\"l_rho0\")");
    addListener("l_rho","apply(\"l_rho\")");
    addListener("l_title","apply(\"l_title\")");
    addListener("l_showB","apply(\"l_showB\")");
  }

  /**
   * Left empty because values are pulled one at a time through read(String), driven by the
   * listeners registered in the constructor.
   */
  public void read() {
  }

  /**
   * Copies the single named control value into the matching model field. The branches are
   * independent ifs, so a name that matches none of them changes nothing. npt and n are read as
   * ints, out and show as booleans, and label and the l_ entries as strings.
   */
  public void read(java.lang.String _name) {
    if("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if("npt".equals(_name)) {
      _model.npt = getInt("npt");
    }
    if("width".equals(_name)) {
      _model.width = getDouble("width");
    }
    if("width2".equals(_name)) {
      _model.width2 = getDouble("width2");
    }
    if("height".equals(_name)) {
      _model.height = getDouble("height");
    }
    if("height2".equals(_name)) {
      _model.height2 = getDouble("height2");
    }
    if("out".equals(_name)) {
      _model.out = getBoolean("out");
    }
    if("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if("Fbu".equals(_name)) {
      _model.Fbu = getDouble("Fbu");
    }
    if("Fbd".equals(_name)) {
      _model.Fbd = getDouble("Fbd");
    }
    if("n".equals(_name)) {
      _model.n = getInt("n");
    }
    if("dx".equals(_name)) {
      _model.dx = getDouble("dx");
    }
    // Array values are copied element by element into the model's existing array rather than
    // replacing it, and the count is capped at the model array's length. For example, a 12-element
    // control array copied into a 10-element xp fills all 10 slots, while a 5-element one
    // overwrites xp[0] to xp[4] and leaves the rest as they were.
    if("xp".equals(_name)) {
      double[] data = (double[])getValue("xp").getObject();
      int len = data.length;
      if(len>_model.xp.length) len = _model.xp.length;
      for(int i=0;i<len;i++) _model.xp[i] = data[i];
    }
    if("fcst".equals(_name)) {
      _model.fcst = getDouble("fcst");
    }
    if("yp".equals(_name)) {
      double[] data = (double[])getValue("yp").getObject();
      int len = data.length;
      if(len>_model.yp.length) len = _model.yp.length;
      for(int i=0;i<len;i++) _model.yp[i] = data[i];
    }
    if("ypf".equals(_name)) {
      double[] data = (double[])getValue("ypf").getObject();
      int len = data.length;
      if(len>_model.ypf.length) len = _model.ypf.length;
      for(int i=0;i<len;i++) _model.ypf[i] = data[i];
    }
    if("ypf2".equals(_name)) {
      double[] data = (double[])getValue("ypf2").getObject();
      int len = data.length;
      if(len>_model.ypf2.length) len = _model.ypf2.length;
      for(int i=0;i<len;i++) _model.ypf2[i] = data[i];
    }
    if("dy".equals(_name)) {
      _model.dy = getDouble("dy");
    }
    if("dyf".equals(_name)) {
      _model.dyf = getDouble("dyf");
    }
    if("xpl".equals(_name)) {
      double[] data = (double[])getValue("xpl").getObject();
      int len = data.length;
      if(len>_model.xpl.length) len = _model.xpl.length;
      for(int i=0;i<len;i++) _model.xpl[i] = data[i];
    }
    if("xpr".equals(_name)) {
      double[] data = (double[])getValue("xpr").getObject();
      int len = data.length;
      if(len>_model.xpr.length) len = _model.xpr.length;
      for(int i=0;i<len;i++) _model.xpr[i] = data[i];
    }
    if("showy".equals(_name)) {
      // showy is a boolean array copied with the same capped loop; its elements feed the visible
      // property of the BFL and BFR arrow sets.
      boolean[] data = (boolean[])getValue("showy").getObject();
      int len = data.length;
      if(len>_model.showy.length) len = _model.showy.length;
      for(int i=0;i<len;i++) _model.showy[i] = data[i];
    }
    if("show".equals(_name)) {
      _model.show = getBoolean("show");
    }
    if("h0".equals(_name)) {
      _model.h0 = getDouble("h0");
    }
    if("level".equals(_name)) {
      _model.level = getDouble("level");
    }
    if("cst".equals(_name)) {
      _model.cst = getDouble("cst");
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if("vx".equals(_name)) {
      _model.vx = getDouble("vx");
    }
    if("vy".equals(_name)) {
      _model.vy = getDouble("vy");
    }
    if("rho0".equals(_name)) {
      _model.rho0 = getDouble("rho0");
    }
    if("rho".equals(_name)) {
      _model.rho = getDouble("rho");
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if("b".equals(_name)) {
      _model.b = getDouble("b");
    }
    if("ay".equals(_name)) {
      _model.ay = getDouble("ay");
    }
    if("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
    }
    if("l_rho0".equals(_name)) {
      _model.l_rho0 = getString("l_rho0");
    }
    if("l_rho".equals(_name)) {
      _model.l_rho = getString("l_rho");
    }
    if("l_title".equals(_name)) {
      _model.l_title = getString("l_title");
    }
    if("l_showB".equals(_name)) {
      _model.l_showB = getString("l_showB");
    }
  }

  /**
   * Pushes state out to the control. The two play flags come first because several properties are
   * bound to them: the reset button's enabled property and the active property of the Tracey and
   * Tracevy traces.
   */
  public void update() {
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
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("npt",_model.npt);
    setValue("width",_model.width);
    setValue("width2",_model.width2);
    setValue("height",_model.height);
    setValue("height2",_model.height2);
    setValue("out",_model.out);
    setValue("zero",_model.zero);
    setValue("Fbu",_model.Fbu);
    setValue("Fbd",_model.Fbd);
    setValue("n",_model.n);
    setValue("dx",_model.dx);
    setValue("xp",_model.xp);
    setValue("fcst",_model.fcst);
    setValue("yp",_model.yp);
    setValue("ypf",_model.ypf);
    setValue("ypf2",_model.ypf2);
    setValue("dy",_model.dy);
    setValue("dyf",_model.dyf);
    setValue("xpl",_model.xpl);
    setValue("xpr",_model.xpr);
    setValue("showy",_model.showy);
    setValue("show",_model.show);
    setValue("h0",_model.h0);
    setValue("level",_model.level);
    setValue("cst",_model.cst);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("rho0",_model.rho0);
    setValue("rho",_model.rho);
    setValue("g",_model.g);
    setValue("b",_model.b);
    setValue("ay",_model.ay);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_rho0",_model.l_rho0);
    setValue("l_rho",_model.l_rho);
    setValue("l_title",_model.l_title);
    setValue("l_showB",_model.l_showB);
    // The base update runs last, after every setValue, so it works with the values just written.
    super.update();
  }

/**
 * Builds the element tree by name. Each element names its parent, and that parent's layout decides
 * placement: Panel and Panel2 sit south and centre in Frame's border layout, and DrawingPanel and
 * PlottingPanel share Panel2's grid. Each element except the hidden frame also carries
 * updateAfterModelAction() as a second action.
 */
private void createControl() {
    // _TOP_SECRET_ is an invisible 100 by 100 frame with waitForReset set. No other element in
    // this method names it as a parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
      setProperty("waitForReset","true").
      setProperty("visible","false").
      setProperty("background","green").
      setProperty("size","100,100");
    // Main window. Exit is enabled, and onExit routes through the model's _onExit() method. The
    // location and size values carry their own inner quotes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("exit","true").
      setProperty("onExit","_model._onExit()").
      setProperty("waitForReset","true").
      setProperty("title","Frame").
      setProperty("layout","border").
      setProperty("visible","true").
      setProperty("location","\"4,11\"").
      setProperty("size","\"727,415\"");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","Frame").
      setProperty("layout","hbox");
    // Slider for rho0 over 0 to 2. Its 21 ticks give 20 gaps of 0.1 each, and its label format
    // comes from the model string l_rho0.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderrho0").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("variable","rho0").
      setProperty("minimum","0.0").
      setProperty("maximum","2.0").
      setProperty("format","%l_rho0%").
      setProperty("ticks","21").
      setProperty("closest","true");
    // Same range and tick count for rho, so it also moves in steps of 0.1; its format comes from
    // l_rho.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderrho").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("variable","rho").
      setProperty("minimum","0.0").
      setProperty("maximum","2.0").
      setProperty("format","%l_rho%").
      setProperty("ticks","21").
      setProperty("closest","true");
    // Slider for b from 0 to 1 with a starting value of 0.5. Its 11 ticks are 0.1 apart, and
    // unlike the two density sliders its format is a fixed pattern with two decimals.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderb").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("variable","b").
      setProperty("value","0.5").
      setProperty("minimum","0.0").
      setProperty("maximum","1.0").
      setProperty("format","b=0.00").
      setProperty("ticks","11").
      setProperty("closest","true");
    // Panel3 holds the three buttons and the checkbox in a grid laid out in two rows, inside the
    // south panel beside the sliders.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("layout","grid:2,0,0,0");
    // Only this button has fixed text; the reset and play/pause buttons and the checkbox take
    // their captions from model strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clear").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("text","clear").
      setProperty("action","_model._method_for_clear_action()");
    // Enabled only while _isPaused is true, so reset cannot be pressed while the simulation is
    // running; update() refreshes that flag.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("text","%l_reset%").
      setProperty("enabled","_isPaused").
      setProperty("action","_model._method_for_reset_action()");
    // Its caption is the model string label, and its action is a single model method, so one
    // button serves both playing and pausing with whatever text the model puts in label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("text","%label%").
      setProperty("enabled","true").
      setProperty("action","_model._method_for_playpause_action()");
    // Checkbox bound to the boolean show, labelled from l_showB; toggling it goes back into the
    // model through read("show").
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showB").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("variable","show").
      setProperty("text","%l_showB%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Frame").
      setProperty("layout","grid:1,0,0,0");
    // Autoscaling is off on both axes, so the visible region is exactly xmin to xmax by ymin to
    // ymax taken from the model, with square set.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Panel2").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","xmin").
      setProperty("maximumX","xmax").
      setProperty("minimumY","ymin").
      setProperty("maximumY","ymax").
      setProperty("square","true");
    // Tank placed at (zero, ymin), with its fill given by level and its height and width computed
    // by model methods. It is movable and resizable and is drawn with the shared stroke value.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlTank","Tank").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("level","level").
      setProperty("x","zero").
      setProperty("y","ymin").
      setProperty("height","%_model._method_for_Tank_height()%").
      setProperty("width","%_model._method_for_Tank_width()%").
      setProperty("movable","true").
      setProperty("resizable","true").
      setProperty("stroke","stroke").
      setProperty("fillColor","200,220,208");
    // The body is a gray rectangle centred at (zero, y) and sized width by height. Pressing,
    // dragging and releasing it call three separate model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","zero").
      setProperty("y","y").
      setProperty("sizex","width").
      setProperty("sizey","height").
      setProperty("enabled","true").
      setProperty("pressaction","_model._method_for_Particle_pressaction()").
      setProperty("dragaction","_model._method_for_Particle_dragaction()").
      setProperty("action","_model._method_for_Particle_action()").
      setProperty("style","RECTANGLE").
      setProperty("elementposition","CENTERED").
      setProperty("color","gray").
      setProperty("secondaryColor","gray");
    // BFR and BFL draw n horizontal arrows at heights yp, starting at xpr and at xpl respectively.
    // Their lengths are ypf2 and ypf, scaled by fcst, with zero vertical size, and each arrow's
    // visibility comes from the matching showy element.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","BFR").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","n").
      setProperty("x","xpr").
      setProperty("y","yp").
      setProperty("sizex","ypf2").
      setProperty("sizey","zero").
      setProperty("scalex","fcst").
      setProperty("visible","showy").
      setProperty("enabled","false").
      setProperty("color","black").
      setProperty("secondaryColor","black").
      setProperty("stroke","stroke");
    // BFU and BFD draw n vertical arrows at the x positions xp. Their y positions come from model
    // methods; BFU's length is Fbu, while BFD's length and both arrow sets' visibility are also
    // computed by model methods. Lengths are scaled by fcst, and the arrow sets do not respond to
    // the mouse.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","BFU").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","n").
      setProperty("x","xp").
      setProperty("y","%_model._method_for_BFU_y()%").
      setProperty("sizex","zero").
      setProperty("sizey","Fbu").
      setProperty("scaley","fcst").
      setProperty("visible","%_model._method_for_BFU_visible()%").
      setProperty("enabled","false").
      setProperty("color","black").
      setProperty("secondaryColor","black").
      setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","BFL").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","n").
      setProperty("x","xpl").
      setProperty("y","yp").
      setProperty("sizex","ypf").
      setProperty("sizey","zero").
      setProperty("scalex","fcst").
      setProperty("visible","showy").
      setProperty("enabled","false").
      setProperty("color","black").
      setProperty("secondaryColor","black").
      setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","BFD").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","n").
      setProperty("x","xp").
      setProperty("y","%_model._method_for_BFD_y()%").
      setProperty("sizex","zero").
      setProperty("sizey","%_model._method_for_BFD_sizey()%").
      setProperty("scaley","fcst").
      setProperty("visible","%_model._method_for_BFD_visible()%").
      setProperty("enabled","false").
      setProperty("color","black").
      setProperty("secondaryColor","black").
      setProperty("stroke","stroke");
    // Red velocity arrow drawn from (zero, y) with vertical length vy and no horizontal part; a
    // model method decides when it shows.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowvy").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","zero").
      setProperty("y","y").
      setProperty("sizex","zero").
      setProperty("sizey","vy").
      setProperty("visible","%_model._method_for_Arrowvy_visible()%").
      setProperty("enabled","false").
      setProperty("color","red").
      setProperty("secondaryColor","red").
      setProperty("stroke","stroke");
    // Blue acceleration arrow of vertical length ay anchored at (x, y), shown when its model
    // method returns true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arroway").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","x").
      setProperty("y","y").
      setProperty("sizex","zero").
      setProperty("sizey","ay").
      setProperty("visible","%_model._method_for_Arroway_visible()%").
      setProperty("enabled","false").
      setProperty("color","blue").
      setProperty("secondaryColor","blue");
    // Autoscaling plot, titled from l_title, that holds the three time traces beside the drawing
    // panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel2").
      setProperty("title","%l_title%").
      setProperty("autoscaleX","true").
      setProperty("autoscaleY","true");
    // Traces ay against t, capped at npt points. Both whether it records and whether its points
    // are joined are decided by model methods, and norepeat is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Traceay").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","PlottingPanel").
      setProperty("x","t").
      setProperty("y","ay").
      setProperty("maxpoints","npt").
      setProperty("active","%_model._method_for_Traceay_active()%").
      setProperty("norepeat","true").
      setProperty("connected","%_model._method_for_Traceay_connected()%").
      setProperty("color","blue");
    // Traces y against t, capped at npt points, with norepeat set. It records only while
    // _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracey").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","PlottingPanel").
      setProperty("x","t").
      setProperty("y","y").
      setProperty("maxpoints","npt").
      setProperty("active","_isPlaying").
      setProperty("norepeat","true").
      setProperty("connected","%_model._method_for_Tracey_connected()%").
      setProperty("color","black");
    // Traces vy against t under the same point cap and play condition. Unlike the other two traces
    // it does not set norepeat.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracevy").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","PlottingPanel").
      setProperty("x","t").
      setProperty("y","vy").
      setProperty("maxpoints","npt").
      setProperty("active","_isPlaying").
      setProperty("connected","%_model._method_for_Tracevy_connected()%").
      setProperty("color","red");
  }
}
