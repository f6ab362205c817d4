/*
 * Binds the public fields of the evtarex_2 model to an EJS control and builds the Swing window
 * that displays them. The constructor registers the model and simulation as targets, resets and
 * initializes the model, and builds the widgets with createControl. It fills them once with
 * update, then attaches one listener per model variable. read(name) copies one changed widget
 * value into the matching model field, and update copies every field plus the play and pause state
 * back to the widgets. Widget properties name these same variables, so read, update, the listener
 * list and createControl must stay in step when a variable is added or renamed.
 */
package evtarex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class evtarexView extends EjsControl implements View {

  // Private variables
  private evtarexSimulation _simulation = null;
  /**
   * Taken from simulation.getModel() with a cast, so constructing this view with a simulation
   * whose model is not an evtarex_2 throws ClassCastException before any widget is built.
   */
  private evtarex_2 _model = null;

  public evtarexView(evtarexSimulation simulation,String mainID,  
                    Frame _simulationFrame) {
    super(simulation, mainID, _simulationFrame);
    this._simulation = simulation;
    this._model = (evtarex_2) simulation.getModel();
    // The target names "_simulation" and "_model" are the prefixes that action and property
    // strings in createControl use, such as "_model._onExit()" or "_model._method_for_Trace_x()",
    // so both must be registered before createControl runs.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset and initialized before any widget exists, so the first update pushes the
    // model's starting values into the new widgets rather than widget defaults.
    _model.reset();
    initialize();
    // Simulation updates are switched off while createControl builds the widgets and update fills
    // them, and switched back on only after both are done.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is absent, new URL(null) throws a MalformedURLException that
    // is caught and ignored, leaving the user codebase unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }

    createControl();
    update();
    setUpdateSimulation(true);

    // Each listener carries the script apply("name") with the variable's own name, the same
    // strings that read(name) tests, so a change to one control value is handled for that variable
    // alone.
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
    addListener("xa","apply(\"xa\")");
    addListener("xb","apply(\"xb\")");
    addListener("ya","apply(\"ya\")");
    addListener("yb","apply(\"yb\")");
    addListener("dummy","apply(\"dummy\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("L10","apply(\"L10\")");
    addListener("L20","apply(\"L20\")");
    addListener("w","apply(\"w\")");
    addListener("w2","apply(\"w2\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("k1","apply(\"k1\")");
    addListener("k2","apply(\"k2\")");
    addListener("g","apply(\"g\")");
    addListener("m","apply(\"m\")");
    addListener("f1","apply(\"f1\")");
    addListener("f2","apply(\"f2\")");
    addListener("f1x","apply(\"f1x\")");
    addListener("f1y","apply(\"f1y\")");
    addListener("f2x","apply(\"f2x\")");
    addListener("f2y","apply(\"f2y\")");
    addListener("I","apply(\"I\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("dx1","apply(\"dx1\")");
    addListener("dy1","apply(\"dy1\")");
    addListener("dx2","apply(\"dx2\")");
    addListener("dy2","apply(\"dy2\")");
    addListener("fcst","apply(\"fcst\")");
    addListener("npt","apply(\"npt\")");
  }

  /**
   * Does nothing; all copying from widgets to the model goes through read(name), one variable at a
   * time.
   */
  public void read() { }

  /**
   * Tests the name against each known variable with case-sensitive equals, so "I" matches but "i"
   * does not. Every test runs even after a match. An unknown name, or null ("range".equals(null)
   * is false), leaves the model unchanged.
   */
  public void read(java.lang.String name) {
    if ("range".equals(name)) {
      _model.range = getDouble("range");
    }
    if ("xmin".equals(name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(name)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(name)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(name)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(name)) {
      _model.size2 = getDouble("size2");
    }
    if ("stroke".equals(name)) {
      _model.stroke = getDouble("stroke");
    }
    if ("xa".equals(name)) {
      _model.xa = getDouble("xa");
    }
    if ("xb".equals(name)) {
      _model.xb = getDouble("xb");
    }
    if ("ya".equals(name)) {
      _model.ya = getDouble("ya");
    }
    if ("yb".equals(name)) {
      _model.yb = getDouble("yb");
    }
    if ("dummy".equals(name)) {
      _model.dummy = getDouble("dummy");
    }
    if ("x".equals(name)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(name)) {
      _model.y = getDouble("y");
    }
    if ("L10".equals(name)) {
      _model.L10 = getDouble("L10");
    }
    if ("L20".equals(name)) {
      _model.L20 = getDouble("L20");
    }
    if ("w".equals(name)) {
      _model.w = getDouble("w");
    }
    if ("w2".equals(name)) {
      _model.w2 = getDouble("w2");
    }
    if ("cta".equals(name)) {
      _model.cta = getDouble("cta");
    }
    if ("omega".equals(name)) {
      _model.omega = getDouble("omega");
    }
    if ("x1".equals(name)) {
      _model.x1 = getDouble("x1");
    }
    if ("y1".equals(name)) {
      _model.y1 = getDouble("y1");
    }
    if ("x2".equals(name)) {
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(name)) {
      _model.y2 = getDouble("y2");
    }
    if ("vx".equals(name)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(name)) {
      _model.vy = getDouble("vy");
    }
    if ("k1".equals(name)) {
      _model.k1 = getDouble("k1");
    }
    if ("k2".equals(name)) {
      _model.k2 = getDouble("k2");
    }
    if ("g".equals(name)) {
      _model.g = getDouble("g");
    }
    if ("m".equals(name)) {
      _model.m = getDouble("m");
    }
    if ("f1".equals(name)) {
      _model.f1 = getDouble("f1");
    }
    if ("f2".equals(name)) {
      _model.f2 = getDouble("f2");
    }
    if ("f1x".equals(name)) {
      _model.f1x = getDouble("f1x");
    }
    if ("f1y".equals(name)) {
      _model.f1y = getDouble("f1y");
    }
    if ("f2x".equals(name)) {
      _model.f2x = getDouble("f2x");
    }
    if ("f2y".equals(name)) {
      _model.f2y = getDouble("f2y");
    }
    if ("I".equals(name)) {
      _model.I = getDouble("I");
    }
    // The button labels l_play through l_step are strings, so they are read with getString instead
    // of getDouble.
    if ("l_play".equals(name)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(name)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(name)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(name)) {
      _model.l_init = getString("l_init");
    }
    if ("label".equals(name)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(name)) {
      _model.l_step = getString("l_step");
    }
    if ("dx1".equals(name)) {
      _model.dx1 = getDouble("dx1");
    }
    if ("dy1".equals(name)) {
      _model.dy1 = getDouble("dy1");
    }
    if ("dx2".equals(name)) {
      _model.dx2 = getDouble("dx2");
    }
    if ("dy2".equals(name)) {
      _model.dy2 = getDouble("dy2");
    }
    if ("fcst".equals(name)) {
      _model.fcst = getDouble("fcst");
    }
    // npt is read with getInt because it is the model's int field; createControl binds it to the
    // maxpoints of both traces.
    if ("npt".equals(name)) {
      _model.npt = getInt("npt");
    }
  }

  /**
   * Copies the simulation state and every model field into the control, then lets the superclass
   * refresh the widgets.
   */
  public void update() {
    // _isPlaying and _isPaused are not model fields but are still set here. The reset and
    // initialize buttons take their enabled state from _isPaused.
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
    setValue("xa",_model.xa);
    setValue("xb",_model.xb);
    setValue("ya",_model.ya);
    setValue("yb",_model.yb);
    setValue("dummy",_model.dummy);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("L10",_model.L10);
    setValue("L20",_model.L20);
    setValue("w",_model.w);
    setValue("w2",_model.w2);
    setValue("cta",_model.cta);
    setValue("omega",_model.omega);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("k1",_model.k1);
    setValue("k2",_model.k2);
    setValue("g",_model.g);
    setValue("m",_model.m);
    setValue("f1",_model.f1);
    setValue("f2",_model.f2);
    setValue("f1x",_model.f1x);
    setValue("f1y",_model.f1y);
    setValue("f2x",_model.f2x);
    setValue("f2y",_model.f2y);
    setValue("I",_model.I);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("dx1",_model.dx1);
    setValue("dy1",_model.dy1);
    setValue("dx2",_model.dx2);
    setValue("dy2",_model.dy2);
    setValue("fcst",_model.fcst);
    setValue("npt",_model.npt);
    // Called last, so the widgets refresh only after every value above has been set.
    super.update();
  }

  /**
   * Each addNamed creates a widget of the given class under a name, and the chained setProperty
   * calls configure it. A "parent" property nests a widget inside the named container, so
   * containers are added before their children. Every element also sets _ejs_SecondAction_ to
   * updateAfterModelAction(), which runs after that element's own action.
   */
  private void createControl() { 
    // A hidden 100 by 100 frame named _TOP_SECRET_ with waitForReset set. It has no children and
    // no parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The visible main window, titled "Frame" with a border layout; the applet captures it under
    // this name. Closing it calls _model._onExit(). Location and size are given as quoted strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"8,0\"")
      .setProperty("size","\"422,399\"");
    // Control strip placed at the south edge of the main frame with a horizontal box layout. It
    // holds the two sliders and the button panel, in that order.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox");
    // Slider bound to k1, ranging from 10.0 to 50.0 with 5 ticks and closest set. Its format shows
    // the value after "k1=" with one decimal.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","k1")
      .setProperty("minimum","10.0")
      .setProperty("maximum","50.0")
      .setProperty("format","k1=0.0")
      .setProperty("ticks","5")
      .setProperty("closest","true");
    // Same range, ticks and closest setting as the k1 slider, but bound to k2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","k2")
      .setProperty("minimum","10.0")
      .setProperty("maximum","50.0")
      .setProperty("format","k2=0.0")
      .setProperty("ticks","5")
      .setProperty("closest","true");
    // A 2 by 2 grid holding exactly the four controls that follow: reset, initialize, play/pause
    // and the show checkbox.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:2,2,0,0");
    // Its text comes from l_reset. It is enabled only while _isPaused is true, and its action
    // calls the model's reset action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // Its text comes from l_init and, like reset, it is enabled only while _isPaused is true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%l_init%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()");
    // Always enabled. Its text is bound to the model's label field, which read and update keep in
    // step with the widgets.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    // Bound to the variable show, which also sets the visible property of both traces, so the
    // checkbox shows or hides the two traces together.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","show")
      .setProperty("text","show");
    // Center area of the main frame, holding only the drawing panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0");
    // Autoscaling is off on both axes, so the view spans exactly xmin to xmax and ymin to ymax.
    // The square property is set to true.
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
    // Draws connected light-gray points at the coordinates returned by _method_for_Trace_x and
    // _method_for_Trace_y. It is active only when _method_for_Trace_active allows, keeps at most
    // npt points, and has norepeat set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Trace_x()%")
      .setProperty("y","%_model._method_for_Trace_y()%")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","show")
      .setProperty("color","lightGray");
    // Same settings as Trace, but its coordinates and active flag come from the _method_for_Trace2
    // methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Trace2_x()%")
      .setProperty("y","%_model._method_for_Trace2_y()%")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace2_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","show")
      .setProperty("color","lightGray");
    // Gray rectangle at (x, y), w wide and size high, rotated by cta. Dragging it calls
    // _model._method_for_bar_dragaction().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","bar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","w")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_bar_dragaction()")
      .setProperty("style","RECTANGLE")
      .setProperty("angle","cta")
      .setProperty("color","gray");
    // Spring starting at (xa, ya) with extent (dx1, dy1), coil radius size2 and line width stroke.
    // Dragging it calls the model's Spring1 drag action.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xa")
      .setProperty("y","ya")
      .setProperty("sizex","dx1")
      .setProperty("sizey","dy1")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Spring1_dragaction()")
      .setProperty("radius","size2")
      .setProperty("stroke","stroke");
    // Starts at (xb, ya), so it shares its y coordinate ya with Spring1. Its extent is (dx2, dy2),
    // and dragging it calls the model's Spring2 drag action.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xb")
      .setProperty("y","ya")
      .setProperty("sizex","dx2")
      .setProperty("sizey","dy2")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Spring2_dragaction()")
      .setProperty("radius","size2")
      .setProperty("stroke","stroke");
    // Black arrow from (x, y) whose x size is the variable zero and whose y size comes from
    // _method_for_Arrowmg_sizey(). Only the y size is scaled by fcst, and enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowmg")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_Arrowmg_sizey()%")
      .setProperty("scaley","fcst")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black");
    // Blue arrow from (x1, y1) with components (f1x, f1y). Both components are scaled by fcst, and
    // enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","f1x")
      .setProperty("sizey","f1y")
      .setProperty("scalex","fcst")
      .setProperty("scaley","fcst")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    // Same as ArrowF1 but drawn from (x2, y2) with components (f2x, f2y), also scaled by fcst on
    // both axes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","f2x")
      .setProperty("sizey","f2y")
      .setProperty("scalex","fcst")
      .setProperty("scaley","fcst")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
  }
}
