/*
 * Links a zenrorix_2 model to an Ejs control window, so that model fields and named view variables
 * stay in step. The constructor builds the widget tree, then pushes model values into it. update
 * copies the listed model fields, plus the simulation's playing and paused state, into the view.
 * read(String) copies one named view variable back into its model field, and the listeners added
 * at the end of construction use those same names. createControl declares a frame with a control
 * bar (voltage slider, buttons, check boxes) and a drawing area with a particle, segments, a
 * vector field and vertical arrows over a lattice, beside a vy-against-t plot.
 */
package zenrorix;

/**
 * Works as both the Ejs control (widget registry and variable table) and the view of the
 * simulation, so the same object stores values for widgets and copies them to and from the model.
 */
class zenrorixView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

  /**
   * Set once in the constructor; update reads only its isPlaying and isPaused state, which drive
   * the reset button and the trace.
   */
  private zenrorixSimulation _simulation = null;
  /**
   * The model whose public fields read and update copy; the view copies into the arrays it already
   * holds, so the model keeps owning those arrays.
   */
  private zenrorix_2 _model = null;

  /**
   * The order of steps matters: the model is reset and targets are registered before any widget is
   * created, so that widget expressions naming _model or _simulation can resolve.
   */
  public zenrorixView (zenrorixSimulation _simulation, java.lang.String _name, java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a zenrorix_2. Any other model type fails here
    // with a ClassCastException.
    _model = (zenrorix_2) _simulation.getModel();
    // Registers the objects under the names that action strings such as
    // "_model._method_for_reset_action()" use.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resetting before createControl and update means the first values pushed into the widgets
    // come from a freshly reset model rather than from default field values.
    _model.reset();
    initialize();
    // Building widgets and doing the first update with simulation updates switched off keeps the
    // initial setValue calls from being fed back to the model; the switch is turned back on only
    // once every widget shows model values.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per variable that read(String) handles, each with an action string carrying
    // that variable's name. showdrag, showef, showvy and showmg, which the check boxes bind, get
    // no listener and no branch in read or update, so only the control holds them.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("zero","apply(\"zero\")");
    addListener("stroke2","apply(\"stroke2\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_v","apply(\"l_v\")");
    addListener("l_msg","apply(\"l_msg\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("l_drag","apply(\"l_drag\")");
    addListener("l_qe","apply(\"l_qe\")");
    addListener("l_vy","apply(\"l_vy\")");
    addListener("l_mg","apply(\"l_mg\")");
    addListener("l_changeQ","apply(\"l_changeQ\")");
    addListener("l_voltage","apply(\"l_voltage\")");
    addListener("l_drop","apply(\"l_drop\")");
    addListener("l_von","apply(\"l_von\")");
    addListener("l_warning","apply(\"l_warning\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("D","apply(\"D\")");
    addListener("np","apply(\"np\")");
    addListener("data","apply(\"data\")");
    addListener("d","apply(\"d\")");
    addListener("vmax","apply(\"vmax\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
    addListener("auto","apply(\"auto\")");
    addListener("ne","apply(\"ne\")");
    addListener("xe","apply(\"xe\")");
    addListener("pcst","apply(\"pcst\")");
    addListener("eqn","apply(\"eqn\")");
    addListener("efield","apply(\"efield\")");
    addListener("ding","apply(\"ding\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("r","apply(\"r\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("v0","apply(\"v0\")");
    addListener("q","apply(\"q\")");
    addListener("eta","apply(\"eta\")");
    addListener("rho","apply(\"rho\")");
    addListener("g","apply(\"g\")");
    addListener("on","apply(\"on\")");
    addListener("V","apply(\"V\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("Q","apply(\"Q\")");
    addListener("mass","apply(\"mass\")");
    addListener("clength","apply(\"clength\")");
    addListener("qcst","apply(\"qcst\")");
  }

  /**
   * Left empty: view values reach the model only one name at a time, through read(String).
   */
  public void read() {
  }

  public void read (java.lang.String _name) { // Copies the named view value into the model
    // The tests are independent ifs, not else-if, so every comparison runs on each call; at most
    // one matches, and a name with no branch changes nothing.
    if ("range".equals(_name)) _model.range = getDouble("range");
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_name)) _model.t = getDouble("t");
    if ("dt".equals(_name)) _model.dt = getDouble("dt");
    if ("size".equals(_name)) _model.size = getDouble("size");
    if ("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    // npt, np, ne and q are read as ints, auto, ding and on as booleans, the l_ labels, label and
    // eqn as strings, and every other scalar as a double, matching the types update writes.
    if ("npt".equals(_name)) _model.npt = getInt("npt");
    if ("zero".equals(_name)) _model.zero = getDouble("zero");
    if ("stroke2".equals(_name)) _model.stroke2 = getDouble("stroke2");
    if ("l_play".equals(_name)) _model.l_play=getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause=getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset=getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init=getString("l_init");
    if ("label".equals(_name)) _model.label=getString("label");
    if ("l_step".equals(_name)) _model.l_step=getString("l_step");
    if ("l_v".equals(_name)) _model.l_v=getString("l_v");
    if ("l_msg".equals(_name)) _model.l_msg=getString("l_msg");
    if ("l_show".equals(_name)) _model.l_show=getString("l_show");
    if ("l_drag".equals(_name)) _model.l_drag=getString("l_drag");
    if ("l_qe".equals(_name)) _model.l_qe=getString("l_qe");
    if ("l_vy".equals(_name)) _model.l_vy=getString("l_vy");
    if ("l_mg".equals(_name)) _model.l_mg=getString("l_mg");
    if ("l_changeQ".equals(_name)) _model.l_changeQ=getString("l_changeQ");
    if ("l_voltage".equals(_name)) _model.l_voltage=getString("l_voltage");
    if ("l_drop".equals(_name)) _model.l_drop=getString("l_drop");
    if ("l_von".equals(_name)) _model.l_von=getString("l_von");
    if ("l_warning".equals(_name)) _model.l_warning=getString("l_warning");
    if ("x1".equals(_name)) _model.x1 = getDouble("x1");
    if ("x2".equals(_name)) _model.x2 = getDouble("x2");
    if ("y1".equals(_name)) _model.y1 = getDouble("y1");
    if ("y2".equals(_name)) _model.y2 = getDouble("y2");
    if ("D".equals(_name)) _model.D = getDouble("D");
    if ("np".equals(_name)) _model.np = getInt("np");
    // Arrays are copied element by element into the model's existing array instead of being
    // replaced, so the model's reference stays the same.
    if ("data".equals(_name)) {
      int[][] _data = (int[][]) getValue("data").getObject();
      int length2 = _data.length;
      // Each dimension is cut to the smaller of the two sizes. For example, a 5x3 view array into
      // a 4x4 model array copies rows 0 to 3 and columns 0 to 2; the view's fifth row is dropped
      // and the model's column 3 keeps its old values.
      if(length2>_model.data.length) length2 = _model.data.length;
      for(int i=0; i<length2; i++) {
        int length1 = _data[i].length;
        // The column limit is worked out per row, so rows of different lengths in either array are
        // each clipped on their own.
        if(length1>_model.data[i].length) length1 = _model.data[i].length;
        for(int j=0; j<length1; j++) {
          _model.data[i][j] = _data[i][j];
        }
      }
    }
    if ("d".equals(_name)) _model.d = getDouble("d");
    if ("vmax".equals(_name)) _model.vmax = getDouble("vmax");
    if ("c1".equals(_name)) _model.c1 = getDouble("c1");
    if ("c2".equals(_name)) _model.c2 = getDouble("c2");
    if ("c3".equals(_name)) _model.c3 = getDouble("c3");
    if ("auto".equals(_name))
      _model.auto=getBoolean("auto");
    if ("ne".equals(_name)) _model.ne = getInt("ne");
    // Same clipping for the one-dimensional array: a view array of 10 into a model array of 8
    // copies indexes 0 to 7 only.
    if ("xe".equals(_name)) {
      double[] _data = (double[]) getValue("xe").getObject();
      int length1 = _data.length;
      if(length1>_model.xe.length) length1 = _model.xe.length;
      for(int i=0; i<length1; i++) {
        _model.xe[i] = _data[i];
      }
    }
    if ("pcst".equals(_name)) _model.pcst = getDouble("pcst");
    if ("eqn".equals(_name)) _model.eqn=getString("eqn");
    // The three-dimensional field is clipped at every level, outer index k first, then i, then j,
    // so mismatched sizes at any depth never index past the model's array.
    if ("efield".equals(_name)) {
      double[][][] _data = (double[][][]) getValue("efield").getObject();
      int length3 = _data.length;
      if(length3>_model.efield.length) length3 = _model.efield.length;
      for(int k=0; k<length3; k++) {
        int length2 = _data[k].length;
        if(length2>_model.efield[k].length) length2 = _model.efield[k].length;
        for(int i=0; i<length2; i++) {
          int length1 = _data[k][i].length;
          if(length1>_model.efield[k][i].length) length1 = _model.efield[k][i].length;
          for(int j=0; j<length1; j++) {
            _model.efield[k][i][j] = _data[k][i][j];
          }
        }
      }
    }
    if ("ding".equals(_name))
      _model.ding=getBoolean("ding");
    if ("x".equals(_name)) _model.x = getDouble("x");
    if ("y".equals(_name)) _model.y = getDouble("y");
    if ("vy".equals(_name)) _model.vy = getDouble("vy");
    if ("r".equals(_name)) _model.r = getDouble("r");
    if ("rmin".equals(_name)) _model.rmin = getDouble("rmin");
    if ("v0".equals(_name)) _model.v0 = getDouble("v0");
    if ("q".equals(_name)) _model.q = getInt("q");
    if ("eta".equals(_name)) _model.eta = getDouble("eta");
    if ("rho".equals(_name)) _model.rho = getDouble("rho");
    if ("g".equals(_name)) _model.g = getDouble("g");
    if ("on".equals(_name))
      _model.on=getBoolean("on");
    if ("V".equals(_name)) _model.V = getDouble("V");
    if ("v1".equals(_name)) _model.v1 = getDouble("v1");
    if ("v2".equals(_name)) _model.v2 = getDouble("v2");
    if ("Q".equals(_name)) _model.Q = getDouble("Q");
    if ("mass".equals(_name)) _model.mass = getDouble("mass");
    if ("clength".equals(_name)) _model.clength = getDouble("clength");
    if ("qcst".equals(_name)) _model.qcst = getDouble("qcst");
  }

  /**
   * Pushes model state into the view variable table. It also reports the simulation's playing and
   * paused flags, which the view reads from no model field.
   */
  public void update() {
    // _isPlaying and _isPaused are set first; the reset button's enabled state and the trace's
    // connected flag are bound to them.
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
    setValue("stroke",_model.stroke);
    setValue("npt",_model.npt);
    setValue("zero",_model.zero);
    setValue("stroke2",_model.stroke2);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_v",_model.l_v);
    setValue("l_msg",_model.l_msg);
    setValue("l_show",_model.l_show);
    setValue("l_drag",_model.l_drag);
    setValue("l_qe",_model.l_qe);
    setValue("l_vy",_model.l_vy);
    setValue("l_mg",_model.l_mg);
    setValue("l_changeQ",_model.l_changeQ);
    setValue("l_voltage",_model.l_voltage);
    setValue("l_drop",_model.l_drop);
    setValue("l_von",_model.l_von);
    setValue("l_warning",_model.l_warning);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    setValue("D",_model.D);
    setValue("np",_model.np);
    // The model's arrays are passed to setValue as they are; read(String) later copies element by
    // element back into these same model arrays.
    setValue("data",_model.data);
    setValue("d",_model.d);
    setValue("vmax",_model.vmax);
    setValue("c1",_model.c1);
    setValue("c2",_model.c2);
    setValue("c3",_model.c3);
    setValue("auto",_model.auto);
    setValue("ne",_model.ne);
    setValue("xe",_model.xe);
    setValue("pcst",_model.pcst);
    setValue("eqn",_model.eqn);
    setValue("efield",_model.efield);
    setValue("ding",_model.ding);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vy",_model.vy);
    setValue("r",_model.r);
    setValue("rmin",_model.rmin);
    setValue("v0",_model.v0);
    setValue("q",_model.q);
    setValue("eta",_model.eta);
    setValue("rho",_model.rho);
    setValue("g",_model.g);
    setValue("on",_model.on);
    setValue("V",_model.V);
    setValue("v1",_model.v1);
    setValue("v2",_model.v2);
    setValue("Q",_model.Q);
    setValue("mass",_model.mass);
    setValue("clength",_model.clength);
    setValue("qcst",_model.qcst);
    // Runs after every setValue, so the base class works with the full set of current values.
    super.update();

  }

  /**
   * Every addNamed gives the element's parent by name, and in this method each parent is added
   * before the children that name it; new elements should keep that order. Plain values such as
   * "true" are constants, variable names bind to view variables, and values wrapped in percent
   * signs refer to a variable or a model method call.
   */
  private void createControl() {
    // An invisible 10 by 10 frame that, like the main frame, sets waitForReset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("size","10,10");
    // The main window: it uses a border layout, closing it runs _model._onExit(), and exit is set.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","\"35,86\"")
        .setProperty("size","\"765,525\"");
    // The control bar along the bottom of the main frame, with the on check box to the west, the
    // voltage slider in the centre and the button and check box panels to the east.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","border:0,0");
    // Bound to the model's on flag, which also sets whether the vector field is visible; toggling
    // the box also runs the model's Eon action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Eon")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","Panel")
        .setProperty("variable","on")
        .setProperty("text","%l_von%")
        .setProperty("action","_model._method_for_Eon_action()");
    // Bound to V over 0 to 15. The 31 ticks give 30 steps of 15/30 = 0.5, and closest is set; the
    // label format comes from l_voltage, and dragging calls a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderV")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel")
        .setProperty("variable","V")
        .setProperty("minimum","0.0")
        .setProperty("maximum","15.0")
        .setProperty("format","%l_voltage%")
        .setProperty("orientation","HORIZONTAL")
        .setProperty("ticks","31")
        .setProperty("closest","true")
        .setProperty("dragaction","_model._method_for_SliderV_dragaction()")
        .setProperty("size","0,60");
    // A one-column grid (any number of rows, no gaps), so Panel5 and Panel6 are stacked in the
    // order they are added.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel4")
        .setProperty("layout","hbox");
    // Enabled only while the simulation is paused, through the _isPaused value that update sets.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("text","%l_reset%")
        .setProperty("enabled","_isPaused")
        .setProperty("action","_model._method_for_reset_action()");
    // The caption comes from the label variable rather than a fixed string, so the model can
    // switch this button's text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("text","%label%")
        .setProperty("enabled","true")
        .setProperty("action","_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","changeQ")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("text","%l_changeQ%")
        .setProperty("action","_model._method_for_changeQ_action()");
    // Its enabled state is recomputed from a model method instead of a variable.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","drop")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("text","%l_drop%")
        .setProperty("enabled","%_model._method_for_drop_enabled()%")
        .setProperty("action","_model._method_for_drop_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel4")
        .setProperty("layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","show")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("text","%l_show%");
    // Bound to showdrag, a variable known only to the control; ArrowDrag's visibility reads it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxDrag")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("variable","showdrag")
        .setProperty("text","%l_drag%");
    // Starts selected, so ArrowEF, bound to showef, is visible at start; the drag and mg boxes set
    // no selected value.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxEforce")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("variable","showef")
        .setProperty("selected","true")
        .setProperty("text","%l_qe%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxvy")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("variable","showvy")
        .setProperty("selected","true")
        .setProperty("text","%l_vy%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxmg")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("variable","showmg")
        .setProperty("text","%l_mg%");
    // Bound to the model's auto field, which read(String) and update both handle, unlike the show
    // check boxes next to it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","auto")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("variable","auto")
        .setProperty("text","auto");
    // Plays ding.wav according to the model's ding boolean; read and update keep ding in step.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSound","Sound")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel6")
        .setProperty("audiofile","ding.wav")
        .setProperty("playing","ding");
    // The central area of the frame: the drawing panel in the centre and, to its east, Panel3 with
    // the plot and the equation.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Frame")
        .setProperty("layout","border:0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Panel2")
        .setProperty("layout","border");
    // Both axes autoscale, unlike the drawing panel, whose range is fixed by xmin to ymax.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel3")
        .setProperty("title","Vy-t")
        .setProperty("titleX","t (s)")
        .setProperty("titleY","vy")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true");
    // Plots vy against t, keeping at most npt points. norepeat is set, and points are connected
    // only while _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PlottingPanel")
        .setProperty("x","t")
        .setProperty("y","vy")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","_isPlaying");
    // Shows the text of the model's eqn string under the plot.
    addNamed("org.colos.ejs.contrib.control.swing.ControlEquation","Equation")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Panel3")
        .setProperty("variable","%eqn%");
    // Autoscale is off, so the world range is exactly xmin..xmax by ymin..ymax as update last set
    // them; square is set.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel2")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true");
    // Draws the int[][] data array over the same xmin..xmax, ymin..ymax range as the panel, so the
    // lattice cells fill the drawing area.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlBinaryLattice","Lattice")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("data","data")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("deadcolor","200,220,208")
        .setProperty("color","200,220,208,64")
        .setProperty("showgrid","true")
        .setProperty("gridcolor","lightGray");
    // Draws the three-dimensional efield array and is shown only while the model's on flag is
    // true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("data","efield")
        .setProperty("visible","on");
    // A SEGMENT arrow with sizey zero is a horizontal line; its width comes from a model method,
    // and enabled false is set on it.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","plate1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x1")
        .setProperty("y","y1")
        .setProperty("sizex","%_model._method_for_plate1_sizex()%")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("style","SEGMENT")
        .setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","plate2l")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x1")
        .setProperty("y","y2")
        .setProperty("sizex","%_model._method_for_plate2l_sizex()%")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("style","SEGMENT")
        .setProperty("stroke","stroke");
    // Starts at x = D, unlike plate1 and plate2l, which start at x1, both at height y2 for plate2l
    // and this segment.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","plate2r")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","D")
        .setProperty("y","y2")
        .setProperty("sizex","%_model._method_for_plate2r_sizex()%")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("style","SEGMENT")
        .setProperty("stroke","stroke");
    // The particle follows the model's x and y; its size comes from two model methods, and it is
    // the only drawable here with enabled set to true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","%_model._method_for_Particle_sizex()%")
        .setProperty("sizey","%_model._method_for_Particle_sizey()%")
        .setProperty("enabled","true")
        .setProperty("color","yellow");
    // Draws ne arrows at the xe x positions, with y and vertical size from model methods and sizex
    // zero. Its visible property is the constant false, not a variable.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("elementnumber","ne")
        .setProperty("x","xe")
        .setProperty("y","%_model._method_for_ArrowSet_y()%")
        .setProperty("sizex","zero")
        .setProperty("sizey","%_model._method_for_ArrowSet_sizey()%")
        .setProperty("visible","false")
        .setProperty("enabled","false")
        .setProperty("color","0,0,255,128")
        .setProperty("secondaryColor","0,0,255,128")
        .setProperty("stroke","stroke");
    // Anchored at the left edge xmin with its south-west corner on a height from a model method;
    // its text is l_v.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xmin")
        .setProperty("y","%_model._method_for_TextV_y()%")
        .setProperty("enabled","true")
        .setProperty("text","%l_v%")
        .setProperty("elementposition","SOUTH_WEST");
    // Placed at the top-left corner (xmin, ymax) with elementposition NORTH_WEST, so the text
    // l_msg hangs down into the panel from that corner.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","msg")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xmin")
        .setProperty("y","ymax")
        .setProperty("enabled","true")
        .setProperty("text","%l_msg%")
        .setProperty("elementposition","NORTH_WEST");
    // Starts at the particle's position and is purely vertical (sizex zero). Its length comes from
    // a model method scaled by pcst, and it shows only while the showdrag check box is ticked.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowDrag")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","zero")
        .setProperty("sizey","%_model._method_for_ArrowDrag_sizey()%")
        .setProperty("scaley","pcst")
        .setProperty("visible","showdrag")
        .setProperty("enabled","false")
        .setProperty("color","gray")
        .setProperty("secondaryColor","gray")
        .setProperty("stroke","stroke2");
    // Shows vy directly as a vertical arrow at the particle, scaled by the constant 2 rather than
    // pcst, and visible only while showvy is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","V")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","zero")
        .setProperty("sizey","vy")
        .setProperty("scaley","2")
        .setProperty("visible","showvy")
        .setProperty("enabled","false")
        .setProperty("color","red")
        .setProperty("secondaryColor","red")
        .setProperty("stroke","stroke2");
    // Its length comes from a model method and is scaled by the same pcst as ArrowDrag and ArrowG,
    // so their lengths can be compared on screen; it is visible only while showef is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowEF")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","zero")
        .setProperty("sizey","%_model._method_for_ArrowEF_sizey()%")
        .setProperty("scaley","pcst")
        .setProperty("visible","showef")
        .setProperty("enabled","false")
        .setProperty("color","blue")
        .setProperty("secondaryColor","blue")
        .setProperty("stroke","stroke2");
    // Its length comes from a model method and is scaled by pcst like the other two, and it is
    // shown only while the showmg check box is ticked; showmg starts unselected.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowG")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","zero")
        .setProperty("sizey","%_model._method_for_ArrowG_sizey()%")
        .setProperty("scaley","pcst")
        .setProperty("visible","showmg")
        .setProperty("enabled","false")
        .setProperty("color","black")
        .setProperty("secondaryColor","black")
        .setProperty("stroke","stroke2");
  }

}
