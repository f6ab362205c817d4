/*
 * Binds the public fields of the obneLio_2 model to an EJS control and builds its Swing window.
 * The constructor registers the simulation and model as targets, resets the model, builds the
 * elements with createControl(), copies the model's values into them with update(), and then adds
 * one listener per variable. update() pushes every model value plus the play and pause flags into
 * the control. read(String) copies a single named control value back into the matching model
 * field. The listener list, read(String) and update() use the same variable names in the same
 * order, so a new model variable needs an entry in all three.
 */
package obneLio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A View capable of running a simulation in AWT or SWING that is defined
 * as a Launcher subclass.
 *
 */
class obneLioView extends EjsControl implements View {

  /**
   * Kept so update() can ask whether the simulation is playing or paused.
   */
  private obneLioSimulation _simulation = null;
  /**
   * Taken from the simulation rather than passed in; read(String) and update() reach the model's
   * fields directly through it.
   */
  private obneLio_2 _model = null;

  /**
   * Constructor obneLioView
   */
  public obneLioView(obneLioSimulation _simulation, String _interface, Frame _frame) {
    // Passes the simulation, the interface name and the parent frame to EjsControl;
    // obneLioSimulation hands its own _interface and mainFrame arguments through unchanged.
    super(_simulation,_interface, _frame);
    this._simulation = _simulation;
    // Valid only because obneLioSimulation calls setModel before it builds this view.
    _model = (obneLio_2) _simulation.getModel();
    // These names let property strings in createControl, such as
    // "_model._method_for_reset_action()" and "_model._onExit()", resolve to these objects, so
    // both targets must be added before createControl runs.
    addTarget("_simulation",this._simulation);
    addTarget("_model",_model);
    // Runs before createControl and update, so the first values copied into the new elements are
    // the ones reset leaves in the model.
    _model.reset(); // Initializes the drawable variables for this _model
    // The initalization of the interface begins here
    initialize(); // Must be invoked just once, before creating the control
    setUpdateSimulation(false); // Set to false while creating the GUI
    // Uses the JNLP codebase when it is set
    try {
      // When the jnlp.codebase property is not set, getProperty returns null and new URL(null)
      // throws MalformedURLException. The empty catch swallows that, and any malformed value, so
      // the user codebase is simply left unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}
    createControl(); // Creates the elements of the interface
    // Must follow createControl, since only then do elements exist to receive the model's values
    // and the play and pause flags.
    update();
    // Switched back on only after the first full update, so that update runs with simulation
    // updates still off.
    setUpdateSimulation(true);
    // Listeners that apply changes of each variable back to the model
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("w","apply(\"w\")");
    addListener("h","apply(\"h\")");
    addListener("stopped","apply(\"stopped\")");
    addListener("xi","apply(\"xi\")");
    addListener("yi","apply(\"yi\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vi","apply(\"vi\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("xb","apply(\"xb\")");
    addListener("yb","apply(\"yb\")");
    addListener("vxb","apply(\"vxb\")");
    addListener("vyb","apply(\"vyb\")");
    addListener("m","apply(\"m\")");
    addListener("mb","apply(\"mb\")");
    addListener("T","apply(\"T\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("L","apply(\"L\")");
    addListener("g","apply(\"g\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("dxs","apply(\"dxs\")");
    addListener("b","apply(\"b\")");
    addListener("P1","apply(\"P1\")");
    addListener("P2","apply(\"P2\")");
    addListener("npt","apply(\"npt\")");
    addListener("y0","apply(\"y0\")");
    addListener("E0","apply(\"E0\")");
    addListener("F0","apply(\"F0\")");
  }

  /**
   * Does nothing; values are read one variable at a time.
   */
  public void read() {
  }

  /**
   * Copies the value of the named control variable into the model.
   *
   * @param _name String
   */
  public void read(String _name) {
    // These are independent ifs rather than else-ifs, so every comparison runs on each call.
    // Calling equals on the literal means a null or unknown name matches nothing and leaves the
    // model unchanged. Names are case-sensitive, so "T" and "t" are separate variables.
    if ("range".equals(_name)) _model.range = getDouble("range");
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_name)) _model.t = getDouble("t");
    if ("dt".equals(_name)) _model.dt = getDouble("dt");
    if ("size".equals(_name)) _model.size = getDouble("size");
    if ("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if ("w".equals(_name)) _model.w = getDouble("w");
    if ("h".equals(_name)) _model.h = getDouble("h");
    // The getter must match the model field's type; stopped is the only boolean and is read with
    // getBoolean.
    if ("stopped".equals(_name)) _model.stopped = getBoolean("stopped");
    if ("xi".equals(_name)) _model.xi = getDouble("xi");
    if ("yi".equals(_name)) _model.yi = getDouble("yi");
    if ("x".equals(_name)) _model.x = getDouble("x");
    if ("y".equals(_name)) _model.y = getDouble("y");
    if ("vi".equals(_name)) _model.vi = getDouble("vi");
    if ("vx".equals(_name)) _model.vx = getDouble("vx");
    if ("vy".equals(_name)) _model.vy = getDouble("vy");
    if ("xb".equals(_name)) _model.xb = getDouble("xb");
    if ("yb".equals(_name)) _model.yb = getDouble("yb");
    if ("vxb".equals(_name)) _model.vxb = getDouble("vxb");
    if ("vyb".equals(_name)) _model.vyb = getDouble("vyb");
    if ("m".equals(_name)) _model.m = getDouble("m");
    if ("mb".equals(_name)) _model.mb = getDouble("mb");
    if ("T".equals(_name)) _model.T = getDouble("T");
    if ("cta".equals(_name)) _model.cta = getDouble("cta");
    if ("omega".equals(_name)) _model.omega = getDouble("omega");
    if ("L".equals(_name)) _model.L = getDouble("L");
    if ("g".equals(_name)) _model.g = getDouble("g");
    // The l_ variables and label hold button texts, so they are read as strings.
    if ("l_play".equals(_name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init = getString("l_init");
    if ("label".equals(_name)) _model.label = getString("label");
    if ("l_step".equals(_name)) _model.l_step = getString("l_step");
    if ("dxs".equals(_name)) _model.dxs = getDouble("dxs");
    if ("b".equals(_name)) _model.b = getDouble("b");
    if ("P1".equals(_name)) _model.P1 = getDouble("P1");
    if ("P2".equals(_name)) _model.P2 = getDouble("P2");
    // npt is the only int, read with getInt; it also caps the Trace element's point count through
    // its maxpoints property.
    if ("npt".equals(_name)) _model.npt = getInt("npt");
    if ("y0".equals(_name)) _model.y0 = getDouble("y0");
    if ("E0".equals(_name)) _model.E0 = getDouble("E0");
    if ("F0".equals(_name)) _model.F0 = getDouble("F0");
  }

  /**
   * Sets the _isPlaying and _isPaused variables and copies the model variables into the control.
   */
  public void update() {
    // The flags are set first. The reset and initialize buttons bind enabled to _isPaused, so each
    // update enables them only while the simulation is paused.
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
    setValue("w",_model.w);
    setValue("h",_model.h);
    setValue("stopped",_model.stopped);
    setValue("xi",_model.xi);
    setValue("yi",_model.yi);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vi",_model.vi);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("xb",_model.xb);
    setValue("yb",_model.yb);
    setValue("vxb",_model.vxb);
    setValue("vyb",_model.vyb);
    setValue("m",_model.m);
    setValue("mb",_model.mb);
    setValue("T",_model.T);
    setValue("cta",_model.cta);
    setValue("omega",_model.omega);
    setValue("L",_model.L);
    setValue("g",_model.g);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("dxs",_model.dxs);
    setValue("b",_model.b);
    setValue("P1",_model.P1);
    setValue("P2",_model.P2);
    setValue("npt",_model.npt);
    setValue("y0",_model.y0);
    setValue("E0",_model.E0);
    setValue("F0",_model.F0);
    // Called after every setValue, so the base class update works on the values just copied.
    super.update();
  }
  /**
   * Creates the elements of the user interface
   *
   */
  private void createControl() {
    // A small frame that is never shown, because visible is false.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The name "Frame" is the same one obneLioApplet passes to captureWindow, which is how the
    // applet finds this window. With exit set to true, closing the window runs _model._onExit().
    // Every element runs updateAfterModelAction() as a second action after its own.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"8,0\"").setProperty("size","\"624,338\"");
    // Sits at the south edge of Frame and lays out its children in a row; Panel2 below stacks two
    // bars vertically.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","vbox");
    // A value between percent signs is taken from the named model method, not from a variable. The
    // bar spans -90 to 90.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barcta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Barcta_variable()%").setProperty("minimum","-90").setProperty("maximum","90").setProperty("format","cta=0.0");
    // The maximum is the variable name xmax, so the bar's top end follows the model's xmax. The
    // format string only sets how the value is displayed.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Baromega").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Baromega_variable()%").setProperty("minimum","0").setProperty("maximum","xmax").setProperty("format","L*omega=0.0");
    // Bound directly to the model's vi. The maximum comes from a model method, closest snaps the
    // value to the nearest of the 9 ticks, and dragaction runs a model method while the thumb is
    // dragged.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","vi").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Slidervi_maximum()%").setProperty("format","vi=0.0").setProperty("ticks","9").setProperty("closest","true").setProperty("dragaction","_model._method_for_Slidervi_dragaction()");
    // A two-row grid that holds the reset, initialize, Barh and playpause elements in the order
    // they are added.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:2,0,0,0");
    // The caption is read from the model's l_reset string.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_init%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
    // The maximum follows the model's ymax, in the same way that Baromega follows xmax.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barh").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","%_model._method_for_Barh_variable()%").setProperty("minimum","0.0").setProperty("maximum","ymax").setProperty("format","dy=0.0");
    // Always enabled, unlike reset and initialize; its caption is read from the model's label
    // string, so the model can change it between play and pause.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // Autoscaling is off, so the visible area is fixed by xmin, xmax, ymin and ymax. Setting
    // square to true keeps the x and y scales equal.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // Anchored at xb, with its y position and both extents computed by model methods, and drawn in
    // BOX style.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","string").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xb").setProperty("y","%_model._method_for_string_y()%").setProperty("sizex","%_model._method_for_string_sizex()%").setProperty("sizey","%_model._method_for_string_sizey()%").setProperty("enabled","false").setProperty("style","BOX");
    // A gray rectangle at xb, yb whose width and height are the model's w and h.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","box").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xb").setProperty("y","yb").setProperty("sizex","w").setProperty("sizey","h").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("color","gray");
    // Follows x and y, keeping at most npt points and skipping repeated points because norepeat is
    // true. Whether it records points and whether it joins them with lines both come from model
    // methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_Trace_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_Trace_connected()%").setProperty("color","lightGray").setProperty("stroke","stroke");
    // Drawn at the same x, y that the Trace follows, with size as both width and height.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true");
    // Starts at the particle's x, y with components vx and vy; a model method decides whether it
    // is visible.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","%_model._method_for_Arrowv_visible()%").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
  }
}
