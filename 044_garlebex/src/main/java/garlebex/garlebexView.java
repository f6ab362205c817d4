/*
 * Connects the fields of the model object (of type garlebex_2) to the named variables of an EJS
 * control, and builds the Swing window and drawing elements that show and edit those fields. The
 * constructor runs a fixed order of steps: it registers the simulation and model as targets,
 * resets the model, builds every element with simulation updates switched off, pushes all model
 * values once, and then attaches one listener per variable. After that, a change to one control
 * variable is copied into the model by read(String). update() pushes every model field and the
 * play/pause state back into the control. createControl() binds element properties either to
 * variable names or to %...% expressions that call methods on the registered "_model" target.
 */
package garlebex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * garlebexView defines a view for EJSS simulations.
 */
@SuppressWarnings("serial")
class garlebexView extends EjsControl implements View {
// Private variables
  private garlebexSimulation _simulation = null;
  /**
   * The same object the simulation returns from getModel(), cast once in the constructor;
   * read(String) writes into its public fields and update() reads them.
   */
  private garlebex_2 _model = null;

/**
 * garlebexView constructor
 *
 * @param _simulation garlebexSimulation
 * @param _vName String
 * @param _frame Frame
 */
  public garlebexView(garlebexSimulation _simulation, String _vName, Frame _frame) {
    // The base control is built first, because every later call (addTarget, addNamed, setValue)
    // works on the state it sets up.
    super(_simulation, _vName, _frame);
    // The simulation is kept so that update() can ask it for isPlaying() and isPaused() on every
    // refresh.
    this._simulation = _simulation;
    // The cast succeeds only if the simulation's model is a garlebex_2; any other model type
    // throws ClassCastException here, before any element exists.
    _model = (garlebex_2) _simulation.getModel();
    // Registering "_simulation" and "_model" by name is what lets the action and property strings
    // in createControl(), such as "_model._method_for_reset_action()", find the objects they call.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and createControl(), so the first update() copies
    // freshly reset values into the newly built elements.
    _model.reset();
    // Initialize elements
    initialize();
    // Simulation updating stays off while elements are created and first filled by update(), and
    // is switched on again only after that first update has run.
    setUpdateSimulation(false);
    // Try to build a valid code base
    try {
      // When the property is absent, or holds text that is not a URL, the URL constructor throws;
      // the empty catch then leaves the control's existing codebase in place.
      setUserCodebase(new URL(java.lang.System.getProperty("jnlp.codebase"))); // This is null if the application is not using WebStart
    } catch(Exception ex) {
      // No usable code base; keep the default one
    }
    // Create the control
    createControl();
    // Update
    update();
    // Set it back to normal
    setUpdateSimulation(true);
    // Add listeners to the variables
    addListener("range","apply(\"range\")");
    // The name inside each apply(...) action string is the same key that read(String) compares
    // against, so every variable listed here needs a matching branch there for its change to reach
    // the model.
    addListener("range2","apply(\"range2\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    // t and dt get listeners like every other model field, so a value typed or dragged into the
    // control for either one goes through the same read(String) path.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("l_v","apply(\"l_v\")");
    addListener("l_w","apply(\"l_w\")");
    addListener("l_h","apply(\"l_h\")");
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("nmax","apply(\"nmax\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("view2","apply(\"view2\")");
    addListener("w","apply(\"w\")");
    addListener("w2","apply(\"w2\")");
    addListener("dl","apply(\"dl\")");
    // Array variables get listeners too; their read(String) branches copy elements into the
    // model's existing arrays instead of storing a new array.
    addListener("PX","apply(\"PX\")");
    addListener("PY","apply(\"PY\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("c","apply(\"c\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("MX","apply(\"MX\")");
    addListener("MY","apply(\"MY\")");
    addListener("d","apply(\"d\")");
    addListener("na","apply(\"na\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("avx","apply(\"avx\")");
    addListener("avy","apply(\"avy\")");
    addListener("cs1","apply(\"cs1\")");
    addListener("sc1","apply(\"sc1\")");
    addListener("cs2","apply(\"cs2\")");
    addListener("sc2","apply(\"sc2\")");
    // showArrow gets no listener, unlike showw and showh, because it is not a model field; only
    // the checkbox and the velocity arrow set use it.
    addListener("showw","apply(\"showw\")");
    addListener("showh","apply(\"showh\")");
    addListener("R","apply(\"R\")");
    addListener("h1","apply(\"h1\")");
    addListener("h2","apply(\"h2\")");
    addListener("clr","apply(\"clr\")");
    // clr and color are separate variables: clr is read with getObject and colours the moving
    // polygon, while color is read with getInt.
    addListener("color","apply(\"color\")");
    addListener("omega","apply(\"omega\")");
  }

  /**
   * Empty by design: all copying from control to model is done one variable at a time by
   * read(String).
   */
  public void read() {
  }

  /**
   * The branches are independent ifs, not else-ifs, so every comparison is evaluated; because the
   * literals are all different, at most one branch copies anything. The literal is the receiver of
   * equals, so a null _var matches none and the method does nothing.
   */
  public void read(String _var) {
    // Scalar doubles are read with getDouble; the labels l_* and label use getString, view2, showw
    // and showh use getBoolean, na and color use getInt, and clr uses getObject.
    if("range".equals(_var)) _model.range = getDouble("range");
    if("range2".equals(_var)) _model.range2 = getDouble("range2");
    if("xmin".equals(_var)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_var)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_var)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_var)) _model.ymax = getDouble("ymax");
    if("t".equals(_var)) _model.t = getDouble("t");
    if("dt".equals(_var)) _model.dt = getDouble("dt");
    if("size".equals(_var)) _model.size = getDouble("size");
    // label is a String in the model, and the playpause button shows it as its caption through
    // "%label%".
    if("label".equals(_var)) _model.label = getString("label");
    if("zero".equals(_var)) _model.zero = getDouble("zero");
    if("l_play".equals(_var)) _model.l_play = getString("l_play");
    if("l_pause".equals(_var)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_var)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_var)) _model.l_init = getString("l_init");
    if("l_step".equals(_var)) _model.l_step = getString("l_step");
    if("l_show".equals(_var)) _model.l_show = getString("l_show");
    if("l_v".equals(_var)) _model.l_v = getString("l_v");
    if("l_w".equals(_var)) _model.l_w = getString("l_w");
    if("l_h".equals(_var)) _model.l_h = getString("l_h");
    if("n1".equals(_var)) _model.n1 = getDouble("n1");
    if("n2".equals(_var)) _model.n2 = getDouble("n2");
    if("nmax".equals(_var)) _model.nmax = getDouble("nmax");
    if("x1".equals(_var)) _model.x1 = getDouble("x1");
    if("x2".equals(_var)) _model.x2 = getDouble("x2");
    if("y1".equals(_var)) _model.y1 = getDouble("y1");
    if("y2".equals(_var)) _model.y2 = getDouble("y2");
    if("c1".equals(_var)) _model.c1 = getDouble("c1");
    if("c2".equals(_var)) _model.c2 = getDouble("c2");
    // view2 decides whether the line2 segment is drawn, through its "visible" property.
    if("view2".equals(_var)) _model.view2 = getBoolean("view2");
    if("w".equals(_var)) _model.w = getDouble("w");
    if("w2".equals(_var)) _model.w2 = getDouble("w2");
    if("dl".equals(_var)) _model.dl = getDouble("dl");
    if("PX".equals(_var)) {
      // The control's value must hold a double[]; any other object makes this cast throw
      // ClassCastException.
      double[] tmpRead = (double[])getValue("PX").getObject();
      int tmpLength = tmpRead.length;
      // Only min(control length, model length) elements are copied. For example, with a control
      // array of 8 and PX of length 6, elements 0–5 are copied and 6–7 are ignored; with a control
      // array of 4, only PX[0..3] change and PX[4..5] keep their old values. PX itself is never
      // replaced, so its length stays fixed.
      if (tmpLength>_model.PX.length) tmpLength = _model.PX.length;
      for (int i = 0; i<tmpLength; i++) _model.PX[i] = tmpRead[i];
    } // Could use arraycopy
    if("PY".equals(_var)) {
      // PY follows the same bounded copy as PX, so its length is also kept; p1 draws from PX and
      // PY together.
      double[] tmpRead = (double[])getValue("PY").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.PY.length) tmpLength = _model.PY.length;
      for (int i = 0; i<tmpLength; i++) _model.PY[i] = tmpRead[i];
    } // Could use arraycopy
    if("x".equals(_var)) _model.x = getDouble("x");
    if("y".equals(_var)) _model.y = getDouble("y");
    if("c".equals(_var)) _model.c = getDouble("c");
    if("vx".equals(_var)) _model.vx = getDouble("vx");
    if("vy".equals(_var)) _model.vy = getDouble("vy");
    if("MX".equals(_var)) {
      // MX and MY are copied with the same length bound and feed the moving polygon's x and y.
      double[] tmpRead = (double[])getValue("MX").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.MX.length) tmpLength = _model.MX.length;
      for (int i = 0; i<tmpLength; i++) _model.MX[i] = tmpRead[i];
    } // Could use arraycopy
    if("MY".equals(_var)) {
      double[] tmpRead = (double[])getValue("MY").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.MY.length) tmpLength = _model.MY.length;
      for (int i = 0; i<tmpLength; i++) _model.MY[i] = tmpRead[i];
    } // Could use arraycopy
    if("d".equals(_var)) _model.d = getDouble("d");
    // na is read as an int; the velocity arrow set uses it as its element count, next to the ax,
    // ay, avx and avy arrays copied below.
    if("na".equals(_var)) _model.na = getInt("na");
    if("ax".equals(_var)) {
      // Each of ax, ay, avx and avy is filled in place up to the shorter length, so an arrow count
      // na larger than these arrays cannot grow them from here.
      double[] tmpRead = (double[])getValue("ax").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.ax.length) tmpLength = _model.ax.length;
      for (int i = 0; i<tmpLength; i++) _model.ax[i] = tmpRead[i];
    } // Could use arraycopy
    if("ay".equals(_var)) {
      double[] tmpRead = (double[])getValue("ay").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.ay.length) tmpLength = _model.ay.length;
      for (int i = 0; i<tmpLength; i++) _model.ay[i] = tmpRead[i];
    } // Could use arraycopy
    if("avx".equals(_var)) {
      double[] tmpRead = (double[])getValue("avx").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.avx.length) tmpLength = _model.avx.length;
      for (int i = 0; i<tmpLength; i++) _model.avx[i] = tmpRead[i];
    } // Could use arraycopy
    if("avy".equals(_var)) {
      double[] tmpRead = (double[])getValue("avy").getObject();
      int tmpLength = tmpRead.length;
      if (tmpLength>_model.avy.length) tmpLength = _model.avy.length;
      for (int i = 0; i<tmpLength; i++) _model.avy[i] = tmpRead[i];
    } // Could use arraycopy
    if("cs1".equals(_var)) _model.cs1 = getDouble("cs1");
    if("sc1".equals(_var)) _model.sc1 = getDouble("sc1");
    if("cs2".equals(_var)) _model.cs2 = getDouble("cs2");
    if("sc2".equals(_var)) _model.sc2 = getDouble("sc2");
    // showw and showh are bound to checkboxes that are enabled only while the simulation is
    // paused.
    if("showw".equals(_var)) _model.showw = getBoolean("showw");
    if("showh".equals(_var)) _model.showh = getBoolean("showh");
    if("R".equals(_var)) _model.R = getDouble("R");
    if("h1".equals(_var)) _model.h1 = getDouble("h1");
    if("h2".equals(_var)) _model.h2 = getDouble("h2");
    // getObject passes the control's value through without conversion; the moving polygon then
    // uses clr for both its colours.
    if("clr".equals(_var)) _model.clr = getObject("clr");
    if("color".equals(_var)) _model.color = getInt("color");
    if("omega".equals(_var)) _model.omega = getDouble("omega");
  }

  /**
   * Copies the whole model state into the control on each call, regardless of which fields
   * changed, and then lets the base class refresh the elements.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation, not the model; "_isPaused" is what
    // enables the reset, initialize and step buttons and the showw and showh checkboxes, so these
    // can be used only while paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("range2",_model.range2);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("label",_model.label);
    setValue("zero",_model.zero);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_step",_model.l_step);
    setValue("l_show",_model.l_show);
    setValue("l_v",_model.l_v);
    setValue("l_w",_model.l_w);
    setValue("l_h",_model.l_h);
    setValue("n1",_model.n1);
    setValue("n2",_model.n2);
    setValue("nmax",_model.nmax);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    setValue("c1",_model.c1);
    setValue("c2",_model.c2);
    setValue("view2",_model.view2);
    setValue("w",_model.w);
    setValue("w2",_model.w2);
    setValue("dl",_model.dl);
    // Arrays are handed over as whole objects, with no length check, unlike the bounded element
    // copy in read(String).
    setValue("PX",_model.PX);
    setValue("PY",_model.PY);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("c",_model.c);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("MX",_model.MX);
    setValue("MY",_model.MY);
    setValue("d",_model.d);
    // na is sent as an int so that the arrow set's element count matches the type read back by
    // getInt.
    setValue("na",_model.na);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("avx",_model.avx);
    setValue("avy",_model.avy);
    setValue("cs1",_model.cs1);
    setValue("sc1",_model.sc1);
    setValue("cs2",_model.cs2);
    setValue("sc2",_model.sc2);
    setValue("showw",_model.showw);
    setValue("showh",_model.showh);
    setValue("R",_model.R);
    setValue("h1",_model.h1);
    setValue("h2",_model.h2);
    setValue("clr",_model.clr);
    setValue("color",_model.color);
    setValue("omega",_model.omega);
    // Called only after every setValue above, so the base update works with a complete and
    // consistent set of values.
    super.update();
  }

  /**
   * Builds the element tree. Each element names a parent that has already been added, and every
   * element except the first hidden frame names updateAfterModelAction() as its second action.
   * Layout: the Frame holds Panel (south, the button row), the v1 slider (west) and Panel3
   * (centre). Panel3 holds Panel4 (east, the n1 and n2 sliders) and Panel6. Panel6 holds the
   * drawing panel (centre) and Panel2 (north, the x1 slider and the checkbox row).
   */
  private void createControl() {
    // An invisible 100×100 frame with waitForReset set; no other element names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty(
            "waitForReset","true").setProperty(
            "visible","false").setProperty(
            "background","green").setProperty(
            "size","100,100");
    // The main window: closing it runs "_model._onExit()", and exit is set to true; its location
    // and size are given as quoted string literals.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "exit","true").setProperty(
            "onExit","_model._onExit()").setProperty(
            "waitForReset","true").setProperty(
            "title","Frame").setProperty(
            "layout","border").setProperty(
            "visible","true").setProperty(
            "location","\"2,109\"").setProperty(
            "size","\"800,394\"");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","south").setProperty(
            "parent","Frame").setProperty(
            "layout","border:0,0");
    // "grid:1,0,0,0" is a grid of one row and as many columns as there are children, so the four
    // buttons and three bars sit side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","center").setProperty(
            "parent","Panel").setProperty(
            "layout","grid:1,0,0,0");
    // Text in percent signs binds to a variable, so the caption comes from the model's l_reset
    // string and follows any change made to it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "text","%l_reset%").setProperty(
            "enabled","_isPaused").setProperty(
            "action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "text","%l_init%").setProperty(
            "enabled","_isPaused").setProperty(
            "action","_model._method_for_initialize_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "step").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "text","%l_step%").setProperty(
            "enabled","_isPaused").setProperty(
            "action","_model._method_for_step_action()");
    // The only button with enabled fixed to true, so play/pause works in every state; its caption
    // follows the model's label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "text","%label%").setProperty(
            "enabled","true").setProperty(
            "action","_model._method_for_playpause_action()");
    // A bar bounded by 0 and R, whose value comes from the model method named in the expression;
    // the format pattern puts the "h1=" prefix before one decimal place.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "h1l").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "variable","%_model._method_for_h1l_variable()%").setProperty(
            "minimum","0").setProperty(
            "maximum","R").setProperty(
            "format","h1=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "h2l").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "variable","%_model._method_for_h2l_variable()%").setProperty(
            "minimum","0").setProperty(
            "maximum","R").setProperty(
            "format","h2=0.0");
    // Bounded by 0.0 and nmax, the same upper bound as the n1 and n2 sliders; the format shows two
    // decimal places.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "h1h2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel1").setProperty(
            "variable","%_model._method_for_h1h2_variable()%").setProperty(
            "minimum","0.0").setProperty(
            "maximum","nmax").setProperty(
            "format","h1/h2=0.00");
    // Edits the model variable c; both of its bounds are computed by model methods, so its range
    // can change with the model state.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "v1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","west").setProperty(
            "parent","Frame").setProperty(
            "variable","c").setProperty(
            "minimum","%_model._method_for_v1_minimum()%").setProperty(
            "maximum","%_model._method_for_v1_maximum()%").setProperty(
            "format","c=0.0").setProperty(
            "orientation","VERTICAL").setProperty(
            "dragaction","_model._method_for_v1_dragaction()").setProperty(
            "size","60,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","center").setProperty(
            "parent","Frame").setProperty(
            "layout","border");
    // "grid:0,1,0,0" stacks children in one column, so n1 sits above n2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","east").setProperty(
            "parent","Panel3").setProperty(
            "layout","grid:0,1,0,0");
    // n1 and n2 both run from 1.0 to nmax, so neither slider can set a value below 1.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel4").setProperty(
            "variable","n1").setProperty(
            "minimum","1.0").setProperty(
            "maximum","nmax").setProperty(
            "format","n1=0.00").setProperty(
            "orientation","VERTICAL").setProperty(
            "dragaction","_model._method_for_n1_dragaction()").setProperty(
            "size","60,0");
    // Unlike n1, no fixed size is given, so this slider keeps its default preferred size.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "n2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel4").setProperty(
            "variable","n2").setProperty(
            "minimum","1.0").setProperty(
            "maximum","nmax").setProperty(
            "format","n2=0.00").setProperty(
            "orientation","VERTICAL").setProperty(
            "dragaction","_model._method_for_n2_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel6").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","center").setProperty(
            "parent","Panel3").setProperty(
            "layout","border");
    // Autoscaling is off and the visible area is fixed by xmin..xmax and ymin..ymax; with square
    // set, x and y are drawn on the same scale.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","center").setProperty(
            "parent","Panel6").setProperty(
            "autoscaleX","false").setProperty(
            "autoscaleY","false").setProperty(
            "minimumX","xmin").setProperty(
            "maximumX","xmax").setProperty(
            "minimumY","ymin").setProperty(
            "maximumY","ymax").setProperty(
            "square","true");
    // The only particle that can be dragged by the user: it is drawn at (x1, y1) and runs its
    // dragaction model method when moved.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "top").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","x1").setProperty(
            "y","y1").setProperty(
            "z","0.0").setProperty(
            "sizex","size").setProperty(
            "sizey","size").setProperty(
            "enabled","true").setProperty(
            "dragaction","_model._method_for_top_dragaction()");
    // A non-interactive rectangle anchored at (zero, zero) by its NORTH position, range2 wide and
    // ymax tall, drawn in a half-transparent colour (alpha 128).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","zero").setProperty(
            "y","zero").setProperty(
            "sizex","range2").setProperty(
            "sizey","ymax").setProperty(
            "enabled","false").setProperty(
            "style","RECTANGLE").setProperty(
            "elementposition","NORTH").setProperty(
            "color","200,220,208,128").setProperty(
            "secondaryColor","200,220,208,128");
    // A segment that starts at the same point (x1, y1) as the top particle, so it moves with that
    // particle; its extent comes from two model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","x1").setProperty(
            "y","y1").setProperty(
            "sizex","%_model._method_for_line1_sizex()%").setProperty(
            "sizey","%_model._method_for_line1_sizey()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","blue");
    // A segment from the origin to (x2, y2), shown only while view2 is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","0").setProperty(
            "y","0").setProperty(
            "sizex","x2").setProperty(
            "sizey","y2").setProperty(
            "visible","view2").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","blue");
    // A black vertical segment (sizex 0) at x = zero, whose y position and length are computed by
    // the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "norm").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","zero").setProperty(
            "y","%_model._method_for_norm_y()%").setProperty(
            "sizex","0").setProperty(
            "sizey","%_model._method_for_norm_sizey()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","black");
    // Draws at most six points from PX and PY, in translucent blue; not interactive.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "p1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "maxpoints","6").setProperty(
            "x","PX").setProperty(
            "y","PY").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "color","0,0,255,128").setProperty(
            "secondaryColor","0,0,255,128");
    // Draws from MX and MY, also limited to six points, with both colours taken from the model's
    // clr.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "moving").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "maxpoints","6").setProperty(
            "x","MX").setProperty(
            "y","MY").setProperty(
            "color","clr").setProperty(
            "secondaryColor","clr");
    // Draws na arrows, based at ax/ay, with components avx/avy and a 0.5 scale on each axis. Its
    // visibility comes from the showArrow checkbox variable, which exists only in the control and
    // is never copied into the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "velocity").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "elementnumber","na").setProperty(
            "x","ax").setProperty(
            "y","ay").setProperty(
            "sizex","avx").setProperty(
            "sizey","avy").setProperty(
            "scalex","0.5").setProperty(
            "scaley","0.5").setProperty(
            "visible","showArrow").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "color","red").setProperty(
            "secondaryColor","red");
    // Centred at (zero, zero) with its size and visibility computed by the model; the fill alpha
    // is 0, so only the red secondary colour is seen.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "circle").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","zero").setProperty(
            "y","zero").setProperty(
            "sizex","%_model._method_for_circle_sizex()%").setProperty(
            "sizey","%_model._method_for_circle_sizey()%").setProperty(
            "visible","%_model._method_for_circle_visible()%").setProperty(
            "enabled","true").setProperty(
            "color","200,220,208,0").setProperty(
            "secondaryColor","red");
    // Texth1 and Texth2 use opposite anchors (SOUTH and NORTH), and their position and visibility
    // are computed by the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Texth1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","%_model._method_for_Texth1_x()%").setProperty(
            "y","%_model._method_for_Texth1_y()%").setProperty(
            "visible","%_model._method_for_Texth1_visible()%").setProperty(
            "enabled","false").setProperty(
            "text","h1").setProperty(
            "elementposition","SOUTH");
    // w1 and w2 are cyan segments at height zero; w1's x comes from a model method while w2 starts
    // at dl, and both use model methods for size and visibility.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "w1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","%_model._method_for_w1_x()%").setProperty(
            "y","zero").setProperty(
            "sizex","%_model._method_for_w1_sizex()%").setProperty(
            "sizey","%_model._method_for_w1_sizey()%").setProperty(
            "visible","%_model._method_for_w1_visible()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","cyan");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "w2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","dl").setProperty(
            "y","zero").setProperty(
            "sizex","%_model._method_for_w2_sizex()%").setProperty(
            "sizey","%_model._method_for_w2_sizey()%").setProperty(
            "visible","%_model._method_for_w2_visible()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","cyan");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Texth2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","%_model._method_for_Texth2_x()%").setProperty(
            "y","%_model._method_for_Texth2_y()%").setProperty(
            "visible","%_model._method_for_Texth2_visible()%").setProperty(
            "enabled","false").setProperty(
            "text","h2").setProperty(
            "elementposition","NORTH");
    // h1 and h2 are horizontal green segments starting at x = zero, with their height, length and
    // visibility computed by the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "h1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","zero").setProperty(
            "y","%_model._method_for_h1_y()%").setProperty(
            "sizex","%_model._method_for_h1_sizex()%").setProperty(
            "sizey","zero").setProperty(
            "visible","%_model._method_for_h1_visible()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","green");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "h2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","DrawingPanel").setProperty(
            "x","zero").setProperty(
            "y","%_model._method_for_h2_y()%").setProperty(
            "sizex","%_model._method_for_h2_sizex()%").setProperty(
            "sizey","0").setProperty(
            "visible","%_model._method_for_h2_visible()%").setProperty(
            "enabled","false").setProperty(
            "enabledSecondary","false").setProperty(
            "style","SEGMENT").setProperty(
            "color","green");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","north").setProperty(
            "parent","Panel6").setProperty(
            "layout","grid:1,0,0,0");
    // Limits x1 to the range xmin..zero, so this slider cannot move the top particle to the right
    // of zero.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "x1").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel2").setProperty(
            "variable","x1").setProperty(
            "minimum","xmin").setProperty(
            "maximum","zero").setProperty(
            "dragaction","_model._method_for_x1_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel5").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel2").setProperty(
            "layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "show").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel5").setProperty(
            "text","%l_show%");
    // Starts unselected, so the velocity arrows are hidden until it is ticked; being bound to the
    // same showArrow name keeps the arrow set in step with it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showArrow").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "position","center").setProperty(
            "parent","Panel5").setProperty(
            "variable","showArrow").setProperty(
            "selected","false").setProperty(
            "text","%l_v%");
    // showw starts unselected and, like showh, can be changed only while paused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showw").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel5").setProperty(
            "variable","showw").setProperty(
            "selected","false").setProperty(
            "text","%l_w%").setProperty(
            "enabled","_isPaused");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showh").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel5").setProperty(
            "variable","showh").setProperty(
            "text","%l_h%").setProperty(
            "enabled","_isPaused");
    // A slider for the model's w, with an explicit starting value and bounds computed by model
    // methods.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "w").setProperty(
            "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
            "parent","Panel5").setProperty(
            "variable","w").setProperty(
            "value","39.935599999999994").setProperty(
            "minimum","%_model._method_for_w_minimum()%").setProperty(
            "maximum","%_model._method_for_w_maximum()%").setProperty(
            "dragaction","_model._method_for_w_dragaction()");
  }
}
