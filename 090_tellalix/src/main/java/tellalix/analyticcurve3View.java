/*
 * Connects the public fields of the tellalix_2 model to a window of Open Source Physics controls.
 * The constructor registers the simulation and model as targets, resets the model, builds the
 * controls, fills them once with update() and then registers one listener per key. In one
 * direction, read(String) copies the control value for a single key into the model field of that
 * name. In the other, update() copies the listed fields back into the controls and refreshes them.
 * The same key strings appear in createControl, addListener, read and update, so renaming a model
 * field means changing it in all four places.
 */
package tellalix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * View that binds the named controls to public fields of tellalix_2. The same names are used
 * as control keys in read(String), update() and addListener.
 */
class analyticcurve3View extends EjsControl implements View {

  /* Private fields */
  private analyticcurve3Simulation _simulation = null;
  /**
   * The object the simulation returns from getModel, cast once in the constructor so read(String)
   * and update() can reach the public fields of tellalix_2 directly; the cast throws
   * ClassCastException if the simulation holds another model type.
   */
  private tellalix_2 _model = null;

  /* Constructor */
  public analyticcurve3View(analyticcurve3Simulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    this._model = (tellalix_2) _simulation.getModel();
    // Registers the simulation and model under the names used inside property strings such as
    // "_model._onExit()" and "%_model._method_for_Text_x()%", so those expressions in
    // createControl have objects to resolve against.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resets the model before initialize() and before any control exists, so the first update()
    // below pushes the values produced by that reset.
    _model.reset();
    initialize();
    // Simulation updating is switched off while the controls are built and first filled from the
    // model, and switched back on only after that first update().
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then throws
    // MalformedURLException; the empty catch swallows that and any other parse failure, so the
    // user codebase is left unset when the property is absent or malformed.
    try { setUserCodebase (new URL(System.getProperty("jnlp.codebase"))); } catch (Exception _ex) { }
    createControl();
    // Copies the model fields into their controls once, before the listeners below are attached.
    update();
    setUpdateSimulation(true);
    // The keys registered here match the keys read(String) tests, one for one and in the same
    // order; update() sets all of them too, plus _isPlaying and _isPaused, which get no listener.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("npt", "apply(\"npt\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("key", "apply(\"key\")");
    addListener("showt", "apply(\"showt\")");
    addListener("showb", "apply(\"showb\")");
    addListener("count", "apply(\"count\")");
    addListener("filename", "apply(\"filename\")");
    addListener("k", "apply(\"k\")");
    addListener("w", "apply(\"w\")");
    addListener("A1", "apply(\"A1\")");
    addListener("A2", "apply(\"A2\")");
    addListener("A", "apply(\"A\")");
    addListener("g", "apply(\"g\")");
    addListener("pi", "apply(\"pi\")");
    addListener("var", "apply(\"var\")");
    addListener("fx", "apply(\"fx\")");
    addListener("fy", "apply(\"fy\")");
    addListener("fx1", "apply(\"fx1\")");
    addListener("fy1", "apply(\"fy1\")");
    addListener("fx2", "apply(\"fx2\")");
    addListener("fy2", "apply(\"fy2\")");
    addListener("fx3", "apply(\"fx3\")");
    addListener("fy3", "apply(\"fy3\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("title", "apply(\"title\")");
    addListener("xtitle", "apply(\"xtitle\")");
    addListener("ytitle", "apply(\"ytitle\")");
    addListener("tlabel", "apply(\"tlabel\")");
    addListener("show1", "apply(\"show1\")");
    addListener("show2", "apply(\"show2\")");
    addListener("show3", "apply(\"show3\")");
    addListener("id", "apply(\"id\")");
    addListener("msg", "apply(\"msg\")");
    addListener("n", "apply(\"n\")");
    // The array key i is registered like the scalars; read(String) handles it separately by
    // copying elements.
    addListener("i", "apply(\"i\")");
  }

  public void read() {
  }

  /**
   * Copies the control value under one key into the model field of that name; the keys are tested
   * one after another with no early return, and an unknown key matches nothing and leaves the
   * model unchanged. npt, key, showt, showb, count and n are read as integers, show1 to show3 as
   * booleans, the text keys as strings, and the rest except i as doubles.
   */
  public void read(String _string) {
    if("range".equals(_string)) _model.range =  getDouble("range"); 
    if("xmin".equals(_string)) _model.xmin =  getDouble("xmin"); 
    if("xmax".equals(_string)) _model.xmax =  getDouble("xmax"); 
    if("ymin".equals(_string)) _model.ymin =  getDouble("ymin"); 
    if("ymax".equals(_string)) _model.ymax =  getDouble("ymax"); 
    if("t".equals(_string)) _model.t =  getDouble("t"); 
    if("dt".equals(_string)) _model.dt =  getDouble("dt"); 
    if("size".equals(_string)) _model.size =  getDouble("size"); 
    if("npt".equals(_string)) _model.npt =  getInt("npt"); 
    if("stroke".equals(_string)) _model.stroke =  getDouble("stroke"); 
    if("key".equals(_string)) _model.key =  getInt("key"); 
    if("showt".equals(_string)) _model.showt =  getInt("showt"); 
    if("showb".equals(_string)) _model.showb =  getInt("showb"); 
    if("count".equals(_string)) _model.count =  getInt("count"); 
    if("filename".equals(_string)) _model.filename =  getString("filename"); 
    if("k".equals(_string)) _model.k =  getDouble("k"); 
    if("w".equals(_string)) _model.w =  getDouble("w"); 
    if("A1".equals(_string)) _model.A1 =  getDouble("A1"); 
    if("A2".equals(_string)) _model.A2 =  getDouble("A2"); 
    if("A".equals(_string)) _model.A =  getDouble("A"); 
    if("g".equals(_string)) _model.g =  getDouble("g"); 
    if("pi".equals(_string)) _model.pi =  getDouble("pi"); 
    if("var".equals(_string)) _model.var =  getString("var"); 
    if("fx".equals(_string)) _model.fx =  getString("fx"); 
    if("fy".equals(_string)) _model.fy =  getString("fy"); 
    if("fx1".equals(_string)) _model.fx1 =  getString("fx1"); 
    if("fy1".equals(_string)) _model.fy1 =  getString("fy1"); 
    if("fx2".equals(_string)) _model.fx2 =  getString("fx2"); 
    if("fy2".equals(_string)) _model.fy2 =  getString("fy2"); 
    if("fx3".equals(_string)) _model.fx3 =  getString("fx3"); 
    if("fy3".equals(_string)) _model.fy3 =  getString("fy3"); 
    if("l_play".equals(_string)) _model.l_play =  getString("l_play"); 
    if("l_pause".equals(_string)) _model.l_pause =  getString("l_pause"); 
    if("l_reset".equals(_string)) _model.l_reset =  getString("l_reset"); 
    if("l_init".equals(_string)) _model.l_init =  getString("l_init"); 
    if("label".equals(_string)) _model.label =  getString("label"); 
    if("l_step".equals(_string)) _model.l_step =  getString("l_step"); 
    if("title".equals(_string)) _model.title =  getString("title"); 
    if("xtitle".equals(_string)) _model.xtitle =  getString("xtitle"); 
    if("ytitle".equals(_string)) _model.ytitle =  getString("ytitle"); 
    if("tlabel".equals(_string)) _model.tlabel =  getString("tlabel"); 
    if("show1".equals(_string)) _model.show1 =  getBoolean("show1"); 
    if("show2".equals(_string)) _model.show2 =  getBoolean("show2"); 
    if("show3".equals(_string)) _model.show3 =  getBoolean("show3"); 
    if("id".equals(_string)) _model.id =  getString("id"); 
    if("msg".equals(_string)) _model.msg =  getString("msg"); 
    if("n".equals(_string)) _model.n =  getInt("n"); 
    // For the array key, the values are copied into the model's existing array instead of
    // replacing it, so the model keeps the same array object.
    if("i".equals(_string)) {
      double[] _object = ((double[]) getValue("i").getObject());
      int _length = _object.length;
      // Copies only as many elements as both arrays hold: a 5-element control array into a
      // 3-element model array copies indices 0 to 2 and drops the rest, while a 2-element one
      // overwrites i[0] and i[1] and leaves i[2] as it was; the model array is never resized.
      if(_length>_model.i.length) _length = _model.i.length;
        for(int _index = 0; _index<_length; _index++) {
          _model.i[_index] = _object[_index];
        }
      }
    }

    /**
     * Pushes model state into the controls: first the simulation's playing and paused flags, then
     * each field under the same key read(String) uses, and only then super.update(), so the
     * refresh sees values that are already current.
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
      setValue("npt", _model.npt); 
      setValue("stroke", _model.stroke); 
      setValue("key", _model.key); 
      setValue("showt", _model.showt); 
      setValue("showb", _model.showb); 
      setValue("count", _model.count); 
      setValue("filename", _model.filename); 
      setValue("k", _model.k); 
      setValue("w", _model.w); 
      setValue("A1", _model.A1); 
      setValue("A2", _model.A2); 
      setValue("A", _model.A); 
      setValue("g", _model.g); 
      setValue("pi", _model.pi); 
      setValue("var", _model.var); 
      setValue("fx", _model.fx); 
      setValue("fy", _model.fy); 
      setValue("fx1", _model.fx1); 
      setValue("fy1", _model.fy1); 
      setValue("fx2", _model.fx2); 
      setValue("fy2", _model.fy2); 
      setValue("fx3", _model.fx3); 
      setValue("fy3", _model.fy3); 
      setValue("l_play", _model.l_play); 
      setValue("l_pause", _model.l_pause); 
      setValue("l_reset", _model.l_reset); 
      setValue("l_init", _model.l_init); 
      setValue("label", _model.label); 
      setValue("l_step", _model.l_step); 
      setValue("title", _model.title); 
      setValue("xtitle", _model.xtitle); 
      setValue("ytitle", _model.ytitle); 
      setValue("tlabel", _model.tlabel); 
      setValue("show1", _model.show1); 
      setValue("show2", _model.show2); 
      setValue("show3", _model.show3); 
      setValue("id", _model.id); 
      setValue("msg", _model.msg); 
      setValue("n", _model.n); 
      // Hands the control the model's array reference under i; read(String) later copies back into
      // that same array element by element.
      setValue("i", _model.i); 
      super.update();
    }


    /* Creates the view objects */
    private void createControl() {
      // Hidden 100 by 100 frame named _TOP_SECRET_, with visible false and waitForReset true;
      // unlike every later element it sets no _ejs_SecondAction_.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")// Line:1
        .setProperty("waitForReset", "true") // Line:2
        .setProperty("visible", "false") // Line:3
        .setProperty("background", "green") // Line:4
        .setProperty("size", "100,100"); // Line:5
      // Main window with border layout, so its children choose center or south through their
      // position property; exit is true, and on close it calls _model._onExit(), the same method
      // the applet's stop calls. Location and size are given as quoted strings. Every element from
      // here on sets _ejs_SecondAction_ to updateAfterModelAction(), and each names as parent an
      // element created earlier in this method.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")// Line:6
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:7
        .setProperty("exit", "true") // Line:8
        .setProperty("onExit", "_model._onExit()") // Line:9
        .setProperty("waitForReset", "true") // Line:10
        .setProperty("title", "Frame") // Line:11
        .setProperty("layout", "border") // Line:12
        .setProperty("visible", "true") // Line:13
        .setProperty("location", "\"247,51\"") // Line:14
        .setProperty("size", "\"614,475\""); // Line:15
      // Plot area in the window centre. Autoscaling is off on both axes, so the visible range is
      // exactly xmin to xmax and ymin to ymax, the same fields the Panel3 number fields edit and
      // the curves use as their x range. The titles come from the title, xtitle and ytitle fields,
      // keyPressed is bound to the int field key, and a key action runs
      // _method_for_PlottingPanel_keyAction.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")// Line:16
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:17
        .setProperty("position", "center") // Line:18
        .setProperty("parent", "Frame") // Line:19
        .setProperty("title", "%title%") // Line:20
        .setProperty("titleX", "%xtitle%") // Line:21
        .setProperty("titleY", "%ytitle%") // Line:22
        .setProperty("autoscaleX", "false") // Line:23
        .setProperty("autoscaleY", "false") // Line:24
        .setProperty("minimumX", "xmin") // Line:25
        .setProperty("maximumX", "xmax") // Line:26
        .setProperty("minimumY", "ymin") // Line:27
        .setProperty("maximumY", "ymax") // Line:28
        .setProperty("keyAction", "_model._method_for_PlottingPanel_keyAction()") // Line:29
        .setProperty("keyPressed", "key"); // Line:30
      // Arrow starting at (xmin, zero) with zero vertical size, so it lies horizontally; its
      // length and its visibility come from _model methods.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowhline")// Line:31
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:32
        .setProperty("parent", "PlottingPanel") // Line:33
        .setProperty("x", "xmin") // Line:34
        .setProperty("y", "zero") // Line:35
        .setProperty("sizex", "%_model._method_for_Arrowhline_sizex()%") // Line:36
        .setProperty("sizey", "zero") // Line:37
        .setProperty("visible", "%_model._method_for_Arrowhline_visible()%") // Line:38
        .setProperty("enabled", "false") // Line:39
        .setProperty("color", "black") // Line:40
        .setProperty("secondaryColor", "black"); // Line:41
      // First curve: x runs from xmin to xmax in npt points, and the point drawn for each x is
      // given by the expression strings fx1 and fy1 in the variable x; it is shown only while
      // show1 is true.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve", "AnalyticCurve")// Line:42
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:43
        .setProperty("parent", "PlottingPanel") // Line:44
        .setProperty("javaSyntax", "false") // Line:45
        .setProperty("variable", "x") // Line:46
        .setProperty("min", "xmin") // Line:47
        .setProperty("max", "xmax") // Line:48
        .setProperty("points", "npt") // Line:49
        .setProperty("functionx", "%fx1%") // Line:50
        .setProperty("functiony", "%fy1%") // Line:51
        .setProperty("visible", "show1") // Line:52
        .setProperty("enabled", "false") // Line:53
        .setProperty("color", "blue") // Line:54
        .setProperty("stroke", "stroke"); // Line:55
      // Second curve, built like the first but from fx2 and fy2 and controlled by show2; it shares
      // xmin, xmax, npt, the blue colour and stroke.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve", "AnalyticCurve2")// Line:56
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:57
        .setProperty("parent", "PlottingPanel") // Line:58
        .setProperty("javaSyntax", "false") // Line:59
        .setProperty("variable", "x") // Line:60
        .setProperty("min", "xmin") // Line:61
        .setProperty("max", "xmax") // Line:62
        .setProperty("points", "npt") // Line:63
        .setProperty("functionx", "%fx2%") // Line:64
        .setProperty("functiony", "%fy2%") // Line:65
        .setProperty("visible", "show2") // Line:66
        .setProperty("enabled", "false") // Line:67
        .setProperty("color", "blue") // Line:68
        .setProperty("stroke", "stroke"); // Line:69
      // Third curve from fx3 and fy3, drawn in red and controlled by show3; it adds a parameter
      // named i whose values come from the model array i, the array that read(String) fills
      // element by element.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve", "AnalyticCurve3")// Line:70
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:71
        .setProperty("parent", "PlottingPanel") // Line:72
        .setProperty("javaSyntax", "false") // Line:73
        .setProperty("variable", "x") // Line:74
        .setProperty("min", "xmin") // Line:75
        .setProperty("max", "xmax") // Line:76
        .setProperty("points", "npt") // Line:77
        .setProperty("functionx", "%fx3%") // Line:78
        .setProperty("functiony", "%fy3%") // Line:79
        .setProperty("parameterName", "i") // Line:80
        .setProperty("parameterValues", "i") // Line:81
        .setProperty("visible", "show3") // Line:82
        .setProperty("enabled", "false") // Line:83
        .setProperty("color", "red") // Line:84
        .setProperty("stroke", "stroke"); // Line:85
      // Text tlabel positioned north-west, placed at the top edge y = ymax, with its x position
      // and its visibility supplied by _model methods.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Text")// Line:86
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:87
        .setProperty("parent", "PlottingPanel") // Line:88
        .setProperty("x", "%_model._method_for_Text_x()%") // Line:89
        .setProperty("y", "ymax") // Line:90
        .setProperty("visible", "%_model._method_for_Text_visible()%") // Line:91
        .setProperty("enabled", "false") // Line:92
        .setProperty("text", "%tlabel%") // Line:93
        .setProperty("elementposition", "NORTH_WEST"); // Line:94
      // Vertical counterpart of Arrowhline: it starts at (zero, ymin) with zero horizontal size,
      // and its length and visibility come from _model methods.
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrowyline")// Line:95
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:96
        .setProperty("parent", "PlottingPanel") // Line:97
        .setProperty("x", "zero") // Line:98
        .setProperty("y", "ymin") // Line:99
        .setProperty("sizex", "zero") // Line:100
        .setProperty("sizey", "%_model._method_for_Arrowyline_sizey()%") // Line:101
        .setProperty("visible", "%_model._method_for_Arrowyline_visible()%") // Line:102
        .setProperty("enabled", "false") // Line:103
        .setProperty("color", "black") // Line:104
        .setProperty("secondaryColor", "black"); // Line:105
      // Control strip along the window's south edge; grid:0,1,0,0 stacks its children Panel2,
      // Panel3, Panel4 and Label2 in one column, and _method_for_Panel_visible shows or hides the
      // whole strip.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")// Line:106
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:107
        .setProperty("position", "south") // Line:108
        .setProperty("parent", "Frame") // Line:109
        .setProperty("layout", "grid:0,1,0,0") // Line:110
        .setProperty("visible", "%_model._method_for_Panel_visible()%"); // Line:111
      // Horizontal row for choosing id and editing fx, fy and n; the combo box, both text fields
      // and the n field each run their own _model action method.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")// Line:112
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:113
        .setProperty("parent", "Panel") // Line:114
        .setProperty("layout", "hbox"); // Line:115
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "LabelFUnc")// Line:116
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:117
        .setProperty("parent", "Panel2") // Line:118
        .setProperty("text", " id="); // Line:119
      // Offers the strings 1, 2 and 3 for the String field id.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlComboBox", "ComboBox")// Line:120
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:121
        .setProperty("parent", "Panel2") // Line:122
        .setProperty("options", "1;2;3") // Line:123
        .setProperty("variable", "id") // Line:124
        .setProperty("action", "_model._method_for_ComboBox_action()"); // Line:125
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "LabelFx")// Line:126
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:127
        .setProperty("parent", "Panel2") // Line:128
        .setProperty("text", "X="); // Line:129
      addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextFieldfx")// Line:130
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:131
        .setProperty("parent", "Panel2") // Line:132
        .setProperty("variable", "fx") // Line:133
        .setProperty("action", "_model._method_for_TextFieldfx_action()"); // Line:134
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "LabelFy")// Line:135
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:136
        .setProperty("parent", "Panel2") // Line:137
        .setProperty("text", "Y="); // Line:138
      addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextFieldFy")// Line:139
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:140
        .setProperty("parent", "Panel2") // Line:141
        .setProperty("variable", "fy") // Line:142
        .setProperty("action", "_model._method_for_TextFieldFy_action()"); // Line:143
      // The format n=0 shows the integer n with the prefix n= and no decimals, so 7 appears as
      // n=7.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldn")// Line:144
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:145
        .setProperty("parent", "Panel2") // Line:146
        .setProperty("variable", "n") // Line:147
        .setProperty("format", "n=0") // Line:148
        .setProperty("action", "_model._method_for_NumberFieldn_action()"); // Line:149
      // Row of four number fields for the plot limits; grid:1,0,0,0 lays them out in a single row.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")// Line:150
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:151
        .setProperty("position", "center") // Line:152
        .setProperty("parent", "Panel") // Line:153
        .setProperty("layout", "grid:1,0,0,0"); // Line:154
      // The format xmin=0.00 shows the prefix xmin= and two decimals, so 3 appears as xmin=3.00;
      // none of these four limit fields sets an action, so an edit reaches the plot axes and curve
      // ranges through the bound field alone.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldxmin")// Line:155
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:156
        .setProperty("position", "center") // Line:157
        .setProperty("parent", "Panel3") // Line:158
        .setProperty("variable", "xmin") // Line:159
        .setProperty("format", "xmin=0.00"); // Line:160
      addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldxmax")// Line:161
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:162
        .setProperty("parent", "Panel3") // Line:163
        .setProperty("variable", "xmax") // Line:164
        .setProperty("format", "xmax=0.00"); // Line:165
      addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldymin")// Line:166
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:167
        .setProperty("parent", "Panel3") // Line:168
        .setProperty("variable", "ymin") // Line:169
        .setProperty("format", "ymin=0.00"); // Line:170
      addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "NumberFieldymax")// Line:171
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:172
        .setProperty("parent", "Panel3") // Line:173
        .setProperty("variable", "ymax") // Line:174
        .setProperty("format", "ymax=0.00"); // Line:175
      // Row of text fields for title, xtitle and ytitle, the strings the plotting panel shows
      // through %title%, %xtitle% and %ytitle%; none of them has an action.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4")// Line:176
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:177
        .setProperty("parent", "Panel") // Line:178
        .setProperty("layout", "hbox"); // Line:179
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Label")// Line:180
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:181
        .setProperty("position", "center") // Line:182
        .setProperty("parent", "Panel4") // Line:183
        .setProperty("text", " title="); // Line:184
      addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextFieldtitle")// Line:185
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:186
        .setProperty("parent", "Panel4") // Line:187
        .setProperty("variable", "title"); // Line:188
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Labelxtitle")// Line:189
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:190
        .setProperty("parent", "Panel4") // Line:191
        .setProperty("text", "xtitle="); // Line:192
      addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextFieldxtitle")// Line:193
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:194
        .setProperty("parent", "Panel4") // Line:195
        .setProperty("variable", "xtitle"); // Line:196
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Labelytitle")// Line:197
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:198
        .setProperty("parent", "Panel4") // Line:199
        .setProperty("text", "ytitle="); // Line:200
      addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "TextFieldytitle")// Line:201
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:202
        .setProperty("parent", "Panel4") // Line:203
        .setProperty("variable", "ytitle"); // Line:204
      // Last row of the south strip, showing the String field msg as its text.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Label2")// Line:205
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // Line:206
        .setProperty("parent", "Panel") // Line:207
        .setProperty("text", "%msg%"); // Line:208
    }

  }
