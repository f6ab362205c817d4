/*
 * Links the sailboat model's public variables to an Open Source Physics EJS control window, in
 * both directions. The constructor resets the model, builds the Swing panels and drawing elements
 * in createControl, and pushes the model's values into the view once. It then registers one
 * listener per variable. When a control changes a variable, its listener calls apply with that
 * name, and read(String) copies just that variable back into the model field. update() goes the
 * other way: it writes every model field and the play and pause state into the view, then
 * refreshes it.
 */
package sailboat;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Holds the model taken from the simulation and mirrors its fields as view variables. Each view
 * variable has the same name as its model field.
 */
class sailboatView extends EjsControl implements View {
  /**
   * Simulation running the model. Its playing and paused flags feed the _isPlaying and _isPaused
   * view variables in update().
   */
  private sailboatSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by name. It is obtained by casting
   * simulation.getModel(), so a model of any other class makes the constructor throw
   * ClassCastException.
   */
  private sailboat_2         _model;

  public sailboatView(sailboatSimulation simulation, String _name, Frame _frame) {
    super(simulation,_name,_frame);
    _simulation = simulation;
    _model = (sailboat_2) simulation.getModel();
    // Registering both objects under these names lets the action and property strings in
    // createControl, such as _model._method_for_reset_action(), reach their methods.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The reset comes before the elements are built so that the first update() below has model
    // values to push into them.
    _model.reset(); // resets the variables of the model and view
    initialize(); //  creates the elements
    // Simulation updates are off while the controls are created and first filled, and on again
    // once the view holds the model's values.
    setUpdateSimulation(false);
    createControl();  //  creates the control
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each passing its own name to apply. A variable added to the
    // model needs a matching line here, in read(String) and in update(); otherwise view changes to
    // it never reach the model. The listeners are added after the first update(), so the initial
    // setValue calls run before any listener exists.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("size1","apply(\"size1\")");
    addListener("size2","apply(\"size2\")");
    addListener("L","apply(\"L\")");
    addListener("L2","apply(\"L2\")");
    addListener("m","apply(\"m\")");
    addListener("scale","apply(\"scale\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_hangle","apply(\"l_hangle\")");
    addListener("l_sangle","apply(\"l_sangle\")");
    addListener("l_rudder","apply(\"l_rudder\")");
    addListener("l_showf","apply(\"l_showf\")");
    addListener("l_bg","apply(\"l_bg\")");
    addListener("l_netforce","apply(\"l_netforce\")");
    // The boat position, velocity and force variables are wired the same way as the settings
    // above.
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("cta","apply(\"cta\")");
    addListener("x0","apply(\"x0\")");
    addListener("y0","apply(\"y0\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("cta2","apply(\"cta2\")");
    addListener("xf","apply(\"xf\")");
    addListener("yf","apply(\"yf\")");
    addListener("fx","apply(\"fx\")");
    addListener("fy","apply(\"fy\")");
    addListener("f","apply(\"f\")");
    addListener("bf","apply(\"bf\")");
    addListener("bfx","apply(\"bfx\")");
    addListener("bfy","apply(\"bfy\")");
    addListener("b","apply(\"b\")");
    addListener("T","apply(\"T\")");
    addListener("cta3","apply(\"cta3\")");
    addListener("cta3a","apply(\"cta3a\")");
    addListener("xh","apply(\"xh\")");
    addListener("yh","apply(\"yh\")");
    addListener("omega","apply(\"omega\")");
    addListener("turncst","apply(\"turncst\")");
    addListener("n","apply(\"n\")");
    // Array variables are registered like scalars. read(String) copies their changes element by
    // element.
    addListener("PX","apply(\"PX\")");
    addListener("PY","apply(\"PY\")");
    addListener("DX","apply(\"DX\")");
    addListener("DY","apply(\"DY\")");
    addListener("pi","apply(\"pi\")");
    addListener("npi","apply(\"npi\")");
    addListener("tsum","apply(\"tsum\")");
    addListener("wind","apply(\"wind\")");
    addListener("a2c","apply(\"a2c\")");
    addListener("cta2a","apply(\"cta2a\")");
    addListener("ctaa","apply(\"ctaa\")");
    addListener("amin","apply(\"amin\")");
    addListener("amax","apply(\"amax\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("wsize","apply(\"wsize\")");
    addListener("fshow","apply(\"fshow\")");
    addListener("textnf","apply(\"textnf\")");
    addListener("showF","apply(\"showF\")");
    addListener("ng","apply(\"ng\")");
    addListener("ng2","apply(\"ng2\")");
    addListener("ng4","apply(\"ng4\")");
    addListener("GX","apply(\"GX\")");
    addListener("GY","apply(\"GY\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("gvx","apply(\"gvx\")");
    addListener("gvy","apply(\"gvy\")");
    addListener("gdx","apply(\"gdx\")");
    addListener("gdy","apply(\"gdy\")");
    addListener("zero","apply(\"zero\")");
    addListener("bgmove","apply(\"bgmove\")");
  }

  /**
   * Does nothing. View changes reach the model one variable at a time through read(String).
   */
  public void read() {}

  /**
   * Copies one view variable, picked by its exact, case-sensitive name, into the model field of
   * the same name; t and T are different variables. The tests are separate ifs, not else-ifs, so
   * every comparison runs, but no name repeats, so at most one branch writes. An unknown name
   * leaves the model unchanged. Each scalar uses getDouble, getInt, getString or getBoolean to
   * match the field's type.
   */
  public void read(String _name) {
    if ("range".equals(_name)) _model.range = getDouble("range"); 
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin"); 
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax"); 
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin"); 
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax"); 
    if ("t".equals(_name)) _model.t = getDouble("t"); 
    if ("dt".equals(_name)) _model.dt = getDouble("dt"); 
    if ("size".equals(_name)) _model.size = getDouble("size"); 
    if ("label".equals(_name)) _model.label = getString("label"); 
    if ("size1".equals(_name)) _model.size1 = getDouble("size1"); 
    if ("size2".equals(_name)) _model.size2 = getDouble("size2"); 
    if ("L".equals(_name)) _model.L = getDouble("L"); 
    if ("L2".equals(_name)) _model.L2 = getDouble("L2"); 
    if ("m".equals(_name)) _model.m = getDouble("m"); 
    if ("scale".equals(_name)) _model.scale = getDouble("scale"); 
    if ("l_play".equals(_name)) _model.l_play = getString("l_play"); 
    if ("l_pause".equals(_name)) _model.l_pause = getString("l_pause"); 
    if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset"); 
    if ("l_init".equals(_name)) _model.l_init = getString("l_init"); 
    if ("l_hangle".equals(_name)) _model.l_hangle = getString("l_hangle"); 
    if ("l_sangle".equals(_name)) _model.l_sangle = getString("l_sangle"); 
    if ("l_rudder".equals(_name)) _model.l_rudder = getString("l_rudder"); 
    if ("l_showf".equals(_name)) _model.l_showf = getString("l_showf"); 
    if ("l_bg".equals(_name)) _model.l_bg = getString("l_bg"); 
    if ("l_netforce".equals(_name)) _model.l_netforce = getString("l_netforce"); 
    if ("x".equals(_name)) _model.x = getDouble("x"); 
    if ("y".equals(_name)) _model.y = getDouble("y"); 
    if ("vx".equals(_name)) _model.vx = getDouble("vx"); 
    if ("vy".equals(_name)) _model.vy = getDouble("vy"); 
    if ("cta".equals(_name)) _model.cta = getDouble("cta"); 
    if ("x0".equals(_name)) _model.x0 = getDouble("x0"); 
    if ("y0".equals(_name)) _model.y0 = getDouble("y0"); 
    if ("x2".equals(_name)) _model.x2 = getDouble("x2"); 
    if ("y2".equals(_name)) _model.y2 = getDouble("y2"); 
    if ("cta2".equals(_name)) _model.cta2 = getDouble("cta2"); 
    if ("xf".equals(_name)) _model.xf = getDouble("xf"); 
    if ("yf".equals(_name)) _model.yf = getDouble("yf"); 
    if ("fx".equals(_name)) _model.fx = getDouble("fx"); 
    if ("fy".equals(_name)) _model.fy = getDouble("fy"); 
    if ("f".equals(_name)) _model.f = getDouble("f"); 
    if ("bf".equals(_name)) _model.bf = getDouble("bf"); 
    if ("bfx".equals(_name)) _model.bfx = getDouble("bfx"); 
    if ("bfy".equals(_name)) _model.bfy = getDouble("bfy"); 
    if ("b".equals(_name)) _model.b = getDouble("b"); 
    if ("T".equals(_name)) _model.T = getDouble("T"); 
    if ("cta3".equals(_name)) _model.cta3 = getDouble("cta3"); 
    if ("cta3a".equals(_name)) _model.cta3a = getDouble("cta3a"); 
    if ("xh".equals(_name)) _model.xh = getDouble("xh"); 
    if ("yh".equals(_name)) _model.yh = getDouble("yh"); 
    if ("omega".equals(_name)) _model.omega = getDouble("omega"); 
    if ("turncst".equals(_name)) _model.turncst = getDouble("turncst"); 
    // n is read as an int. It sets how many arrows the wind arrow set draws.
    if ("n".equals(_name)) _model.n = getInt("n"); 
    // Arrays are copied into the model's existing array rather than replacing it, so the model
    // array keeps its identity and length. Only the first min(data.length, PX.length) entries are
    // written. With 5 incoming values and a model array of 3, entries 0 to 2 change and the extra
    // values are dropped. With 2 incoming values and a model array of 3, entry 2 keeps its old
    // value. The local n is unrelated to the model's n. A value that is not a double array makes
    // the cast throw ClassCastException.
    if ("PX".equals(_name)) { double[] data = (double[]) getValue("PX").getObject(); int n = data.length; if (n > _model.PX.length) n = _model.PX.length; for (int i = 0; i < n; i++) _model.PX[i] = data[i]; } 
    if ("PY".equals(_name)) { double[] data = (double[]) getValue("PY").getObject(); int n = data.length; if (n > _model.PY.length) n = _model.PY.length; for (int i = 0; i < n; i++) _model.PY[i] = data[i]; } 
    if ("DX".equals(_name)) { double[] data = (double[]) getValue("DX").getObject(); int n = data.length; if (n > _model.DX.length) n = _model.DX.length; for (int i = 0; i < n; i++) _model.DX[i] = data[i]; } 
    if ("DY".equals(_name)) { double[] data = (double[]) getValue("DY").getObject(); int n = data.length; if (n > _model.DY.length) n = _model.DY.length; for (int i = 0; i < n; i++) _model.DY[i] = data[i]; } 
    if ("pi".equals(_name)) _model.pi = getDouble("pi"); 
    if ("npi".equals(_name)) _model.npi = getDouble("npi"); 
    if ("tsum".equals(_name)) _model.tsum = getDouble("tsum"); 
    // wind and showF are booleans that switch on the wind arrows and the two force arrows. bgmove
    // is the boolean behind the coor checkbox.
    if ("wind".equals(_name)) _model.wind = getBoolean("wind"); 
    if ("a2c".equals(_name)) _model.a2c = getDouble("a2c"); 
    if ("cta2a".equals(_name)) _model.cta2a = getDouble("cta2a"); 
    if ("ctaa".equals(_name)) _model.ctaa = getDouble("ctaa"); 
    if ("amin".equals(_name)) _model.amin = getDouble("amin"); 
    if ("amax".equals(_name)) _model.amax = getDouble("amax"); 
    if ("stroke".equals(_name)) _model.stroke = getDouble("stroke"); 
    if ("wsize".equals(_name)) _model.wsize = getDouble("wsize"); 
    if ("fshow".equals(_name)) _model.fshow = getDouble("fshow"); 
    if ("textnf".equals(_name)) _model.textnf = getString("textnf"); 
    if ("showF".equals(_name)) _model.showF = getBoolean("showF"); 
    // ng, ng2 and ng4 are read as ints. ng4 caps the number of points in the polygon grid.
    if ("ng".equals(_name)) _model.ng = getInt("ng"); 
    if ("ng2".equals(_name)) _model.ng2 = getInt("ng2"); 
    if ("ng4".equals(_name)) _model.ng4 = getInt("ng4"); 
    // GX and GY use the same bounded, in-place copy as PX and PY.
    if ("GX".equals(_name)) { double[] data = (double[]) getValue("GX").getObject(); int n = data.length; if (n > _model.GX.length) n = _model.GX.length; for (int i = 0; i < n; i++) _model.GX[i] = data[i]; } 
    if ("GY".equals(_name)) { double[] data = (double[]) getValue("GY").getObject(); int n = data.length; if (n > _model.GY.length) n = _model.GY.length; for (int i = 0; i < n; i++) _model.GY[i] = data[i]; } 
    if ("gx".equals(_name)) _model.gx = getDouble("gx"); 
    if ("gy".equals(_name)) _model.gy = getDouble("gy"); 
    if ("gvx".equals(_name)) _model.gvx = getDouble("gvx"); 
    if ("gvy".equals(_name)) _model.gvy = getDouble("gvy"); 
    if ("gdx".equals(_name)) _model.gdx = getDouble("gdx"); 
    if ("gdy".equals(_name)) _model.gdy = getDouble("gdy"); 
    if ("zero".equals(_name)) _model.zero = getDouble("zero"); 
    if ("bgmove".equals(_name)) _model.bgmove = getBoolean("bgmove"); 
  }

  /**
   * Pushes the current model state into the view, then lets the superclass refresh the elements.
   * It runs once from the constructor. Every setValue comes before super.update(), so the elements
   * redraw from one consistent set of values.
   */
  public void update() {
    // Play state comes from the simulation, not the model. _isPaused enables the reset button and
    // the cta slider; _isPlaying enables the cta3 slider.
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
    setValue("label",_model.label);
    setValue("size1",_model.size1);
    setValue("size2",_model.size2);
    setValue("L",_model.L);
    setValue("L2",_model.L2);
    setValue("m",_model.m);
    setValue("scale",_model.scale);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_hangle",_model.l_hangle);
    setValue("l_sangle",_model.l_sangle);
    setValue("l_rudder",_model.l_rudder);
    setValue("l_showf",_model.l_showf);
    setValue("l_bg",_model.l_bg);
    setValue("l_netforce",_model.l_netforce);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("cta",_model.cta);
    setValue("x0",_model.x0);
    setValue("y0",_model.y0);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("cta2",_model.cta2);
    setValue("xf",_model.xf);
    setValue("yf",_model.yf);
    setValue("fx",_model.fx);
    setValue("fy",_model.fy);
    setValue("f",_model.f);
    setValue("bf",_model.bf);
    setValue("bfx",_model.bfx);
    setValue("bfy",_model.bfy);
    setValue("b",_model.b);
    setValue("T",_model.T);
    setValue("cta3",_model.cta3);
    setValue("cta3a",_model.cta3a);
    setValue("xh",_model.xh);
    setValue("yh",_model.yh);
    setValue("omega",_model.omega);
    setValue("turncst",_model.turncst);
    setValue("n",_model.n);
    // Arrays are handed to the view whole. read(String) copies them back element by element.
    setValue("PX",_model.PX);
    setValue("PY",_model.PY);
    setValue("DX",_model.DX);
    setValue("DY",_model.DY);
    setValue("pi",_model.pi);
    setValue("npi",_model.npi);
    setValue("tsum",_model.tsum);
    setValue("wind",_model.wind);
    setValue("a2c",_model.a2c);
    setValue("cta2a",_model.cta2a);
    setValue("ctaa",_model.ctaa);
    setValue("amin",_model.amin);
    setValue("amax",_model.amax);
    setValue("stroke",_model.stroke);
    setValue("wsize",_model.wsize);
    setValue("fshow",_model.fshow);
    setValue("textnf",_model.textnf);
    setValue("showF",_model.showF);
    setValue("ng",_model.ng);
    setValue("ng2",_model.ng2);
    setValue("ng4",_model.ng4);
    setValue("GX",_model.GX);
    setValue("GY",_model.GY);
    setValue("gx",_model.gx);
    setValue("gy",_model.gy);
    setValue("gvx",_model.gvx);
    setValue("gvy",_model.gvy);
    setValue("gdx",_model.gdx);
    setValue("gdy",_model.gdy);
    setValue("zero",_model.zero);
    setValue("bgmove",_model.bgmove);
    super.update();
  }

  /**
   * Declares the window layout. Each addNamed creates an element of the named class, and the
   * chained setProperty calls bind it to a parent, a layout position, fixed values or view
   * variables. Every element gets updateAfterModelAction() as its second action. Each element's
   * parent is added earlier in this method.
   */
  private void createControl() {
    // Hidden 10 by 10 frame, set to wait for reset like the main frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // Main window. With exit set to true, closing it goes through the model's _onExit() method.
    // The location and size are given as quoted literals.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true")
      .setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true")
      .setProperty("location","\"168,167\"").setProperty("size","\"580,441\"");
    // Bottom strip: the buttons sit on its east side, and the sliders and checkboxes fill its
    // center.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","Frame").setProperty("layout","border:0,0");
    // Single-column grid, so the two buttons stack vertically.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","Panel").setProperty("layout","grid:0,1,0,0");
    // Usable only while paused, through the _isPaused variable that update() sets.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2").setProperty("text","%l_reset%").setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // Always enabled. Its caption follows the label variable, and its action is a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2").setProperty("text","%label%").setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    // Single-row grid: the three sliders and the checkbox column sit side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel")
      .setProperty("layout","grid:1,0,0,0");
    // Named cta but bound to the variable ctaa, not cta; the boat particle's angle reads cta. The
    // range comes from two model methods and the format from l_hangle. It moves only while paused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","cta").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1").setProperty("variable","ctaa").setProperty("value","0.99972").setProperty("minimum","%_model._method_for_cta_minimum()%")
      .setProperty("maximum","%_model._method_for_cta_maximum()%").setProperty("format","%l_hangle%")
      .setProperty("ticks","37").setProperty("closest","true").setProperty("enabled","_isPaused")
      .setProperty("dragaction","_model._method_for_cta_dragaction()");
    // Range is amin to amax. There is no enabled property, so it stays usable whether the run is
    // playing or paused. closest is false here, unlike on the other two sliders.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","cta2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1").setProperty("variable","cta2a").setProperty("minimum","amin").setProperty("maximum","amax")
      .setProperty("format","%l_sangle%").setProperty("ticks","10").setProperty("closest","false")
      .setProperty("dragaction","_model._method_for_cta2_dragaction()");
    // Shares the amin to amax range with cta2. It is enabled only while playing, the opposite of
    // the cta slider.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","cta3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1").setProperty("variable","cta3a").setProperty("value","-0.0045000000000001705").setProperty("minimum","amin")
      .setProperty("maximum","amax").setProperty("format","%l_rudder%").setProperty("ticks","19").setProperty("closest","true")
      .setProperty("enabled","_isPlaying").setProperty("dragaction","_model._method_for_cta3_dragaction()");
    // Single-column grid holding the two checkboxes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1").setProperty("layout","grid:0,1,0,0");
    // A model method decides on each update whether it is enabled. The same showF variable shows
    // or hides the ArrowF and Arrowbf arrows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showF").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3").setProperty("variable","showF").setProperty("text","%l_showf%").setProperty("enabled","%_model._method_for_showF_enabled()%");
    // Element named coor, bound to the bgmove variable, with its caption from l_bg.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","coor").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3").setProperty("variable","bgmove").setProperty("text","%l_bg%");
    // Autoscaling is off, so the visible region is exactly xmin to xmax by ymin to ymax. It
    // changes only when those variables change. square keeps one unit the same length on both
    // axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame")
      .setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // Open polyline of up to ng4 points taken from GX and GY, positioned by gx and gy. enabled is
    // false, so it cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","PolygonGrid")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","ng4")
      .setProperty("x","GX").setProperty("y","GY").setProperty("positionx","gx").setProperty("positiony","gy").setProperty("enabled","false")
      .setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","gray");
    // Ellipse centered on x, y, sized size1 by size2 and rotated by cta. It can be dragged, and a
    // model method handles the drag.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","boat")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x")
      .setProperty("y","y").setProperty("sizex","size1").setProperty("sizey","size2").setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_boat_dragaction()").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED")
      .setProperty("angle","cta");
    // Red rectangle at xh, yh, anchored at its north edge. Its width and angle come from model
    // methods, and it cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","helm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xh")
      .setProperty("y","yh").setProperty("sizex","%_model._method_for_helm_sizex()%").setProperty("sizey","size").setProperty("enabled","false")
      .setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("angle","%_model._method_for_helm_angle()%")
      .setProperty("color","red");
    // Cyan rectangle at x2, y2, anchored at its south edge and rotated by cta2, the same angle as
    // the V and F labels. It can be dragged through a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2")
      .setProperty("y","y2").setProperty("sizex","%_model._method_for_Particle_sizex()%")
      .setProperty("sizey","%_model._method_for_Particle_sizey()%").setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH").setProperty("angle","cta2").setProperty("color","cyan");
    // n arrows with tails at PX, PY and components DX, DY. They are drawn only while wind is true,
    // using the stroke variable for their stroke.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetwind")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n")
      .setProperty("x","PX").setProperty("y","PY").setProperty("sizex","DX").setProperty("sizey","DY")
      .setProperty("visible","wind").setProperty("enabled","false").setProperty("color","lightGray")
      .setProperty("secondaryColor","lightGray").setProperty("stroke","stroke");
    // ArrowF and Arrowbf share the tail point xf, yf and the showF switch. Their components are
    // fx, fy and bfx, bfy, each scaled by model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xf")
      .setProperty("y","yf").setProperty("sizex","fx").setProperty("sizey","fy")
      .setProperty("scalex","%_model._method_for_ArrowF_scalex()%").setProperty("scaley","%_model._method_for_ArrowF_scaley()%")
      .setProperty("visible","showF").setProperty("enabled","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowbf")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xf")
      .setProperty("y","yf").setProperty("sizex","bfx").setProperty("sizey","bfy")
      .setProperty("scalex","%_model._method_for_Arrowbf_scalex()%").setProperty("scaley","%_model._method_for_Arrowbf_scaley()%")
      .setProperty("visible","showF").setProperty("enabled","false").setProperty("color","magenta")
      .setProperty("secondaryColor","magenta");
    // Arrow from the boat's center with components gvx, gvy, scaled by the scale variable on both
    // axes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","boatV").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","gvx")
      .setProperty("sizey","gvy").setProperty("scalex","scale").setProperty("scaley","scale")
      .setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    // visible is the literal false, so this arrow is never shown. Its horizontal component is the
    // zero variable.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowVf")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xf")
      .setProperty("y","yf").setProperty("sizex","zero").setProperty("sizey","bfy")
      .setProperty("scalex","%_model._method_for_ArrowVf_scalex()%").setProperty("scaley","%_model._method_for_ArrowVf_scaley()%")
      .setProperty("visible","false").setProperty("enabled","false").setProperty("color","yellow")
      .setProperty("secondaryColor","yellow");
    // Placed at xmin, ymax by its north-west point, so it stays in the top-left corner when the
    // bounds change. Model methods decide when it is visible.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextNF").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","ymax")
      .setProperty("visible","%_model._method_for_TextNF_visible()%").setProperty("enabled","false")
      .setProperty("text","%textnf%").setProperty("elementposition","NORTH_WEST").setProperty("color","magenta");
    // Fixed text V. Its position and visibility come from model methods, and it is rotated by cta2
    // like the cyan rectangle.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_TextV_x()%").setProperty("y","%_model._method_for_TextV_y()%")
      .setProperty("visible","%_model._method_for_TextV_visible()%").setProperty("enabled","false")
      .setProperty("text","V").setProperty("elementposition","SOUTH_WEST").setProperty("angle","cta2").setProperty("color","red");
    // Fixed text F, set up like TextV but anchored south-east, so the two labels sit on opposite
    // sides of the same point.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextF").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_TextF_x()%").setProperty("y","%_model._method_for_TextF_y()%")
      .setProperty("visible","%_model._method_for_TextF_visible()%").setProperty("enabled","false")
      .setProperty("text","F").setProperty("elementposition","SOUTH_EAST").setProperty("angle","cta2").setProperty("color","darkGray");
    // Vertical slider on the frame's east side, bound to wsize. It runs from a minimum computed by
    // a model method up to the zero variable, and its drag action is a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderwsize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame")
      .setProperty("variable","wsize").setProperty("minimum","%_model._method_for_Sliderwsize_minimum()%").setProperty("maximum","zero")
      .setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Sliderwsize_dragaction()");
  }
}
