/*
 * Binds the reactionTime_2 model's public fields to a Swing interface built from named EJS control
 * elements. The constructor registers the simulation and model as targets, builds the widgets in
 * createControl, copies the model's values into them with update, and then adds one listener per
 * variable. Values move from the model to the widgets in update, and from a widget back to one
 * model field in read(String). Each variable name appears in three lists: the listeners,
 * read(String) and update. A new variable therefore needs an entry in all three.
 */
package reactionTime;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class represents the interface for the whole program.
 */
class reactionTimeView extends EjsControl implements View {

  /**
   * Kept as the concrete types, so read and update can reach model fields directly without casts.
   */
  private reactionTimeSimulation _simulation;
  private reactionTime_2 _model;

  public reactionTimeView (reactionTimeSimulation _simulation, String _viewName, Frame _viewFrame) {
    super (_simulation, _viewName, _viewFrame);
    this._simulation = _simulation;
    // Relies on reactionTimeSimulation having called setModel before it constructs this view.
    this._model = (reactionTime_2) _simulation.getModel();
    // These target names match the prefixes of action strings in createControl, such as
    // "_model._method_for_reset_action()" and "_model._onExit()".
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before any widget is created and before update below fills the widgets.
    _model.reset();

    initialize();
    // Simulation updates stay off while the widgets are built and first filled. They are switched
    // back on only after update has copied the model's values in.
    setUpdateSimulation (false);

    // System.getProperty returns null when jnlp.codebase is absent, and the URL constructor then
    // throws. Either that or a malformed value leaves the user codebase unset.
    try {
      setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase"))); 
    } catch (Exception ex) { // codebase property may be missing or malformed; ignored
    }
    createControl ();

    update();
    setUpdateSimulation (true);

    // Each listener maps a variable name to apply on that same name. The 43 names here match the
    // 43 handled in read(String) and copied in update.
    addListener ("xmin","apply (\"xmin\")");
    addListener ("xmax","apply (\"xmax\")");
    addListener ("ymin","apply (\"ymin\")");
    addListener ("ymax","apply (\"ymax\")");
    addListener ("x0","apply (\"x0\")");
    addListener ("x","apply (\"x\")");
    addListener ("y","apply (\"y\")");
    addListener ("t","apply (\"t\")");
    addListener ("dt","apply (\"dt\")");
    addListener ("xs","apply (\"xs\")");
    addListener ("vxs","apply (\"vxs\")");
    addListener ("showBrake","apply (\"showBrake\")");
    addListener ("showBrake2","apply (\"showBrake2\")");
    addListener ("car_x","apply (\"car_x\")");
    addListener ("car_y","apply (\"car_y\")");
    addListener ("light_w","apply (\"light_w\")");
    addListener ("light_h","apply (\"light_h\")");
    addListener ("light_x","apply (\"light_x\")");
    addListener ("light_y","apply (\"light_y\")");
    addListener ("redLight","apply (\"redLight\")");
    addListener ("greenLight","apply (\"greenLight\")");
    addListener ("yellowLight","apply (\"yellowLight\")");
    addListener ("light","apply (\"light\")");
    addListener ("showGreen","apply (\"showGreen\")");
    addListener ("showYellow","apply (\"showYellow\")");
    addListener ("showRed","apply (\"showRed\")");
    addListener ("coef","apply (\"coef\")");
    addListener ("vi","apply (\"vi\")");
    addListener ("brake","apply (\"brake\")");
    addListener ("a","apply (\"a\")");
    addListener ("g","apply (\"g\")");
    addListener ("vx","apply (\"vx\")");
    addListener ("vimax","apply (\"vimax\")");
    addListener ("tmax","apply (\"tmax\")");
    addListener ("showVT","apply (\"showVT\")");
    addListener ("ddt","apply (\"ddt\")");
    addListener ("tYellow","apply (\"tYellow\")");
    addListener ("tRed","apply (\"tRed\")");
    addListener ("reactionTime","apply (\"reactionTime\")");
    addListener ("xb","apply (\"xb\")");
    addListener ("bx","apply (\"bx\")");
    addListener ("canBrake","apply (\"canBrake\")");
    addListener ("brakeTime","apply (\"brakeTime\")");

  }

  /**
   * Override EjsControl superclass method read
   */
  public void read() {}

  /**
   * Override EjsControl superclass method read
   */
  public void read (String _element) {
    // Each field has its own if rather than else-if, so every comparison runs on each call. The
    // constant comes first in equals, so a null element name matches nothing. Fields use
    // getDouble, getBoolean or getString to match their types.
    if ("xmin".equals(_element)) {
      _model.xmin = getDouble ("xmin");
    }
    if ("xmax".equals(_element)) {
      _model.xmax = getDouble ("xmax");
    }
    if ("ymin".equals(_element)) {
      _model.ymin = getDouble ("ymin");
    }
    if ("ymax".equals(_element)) {
      _model.ymax = getDouble ("ymax");
    }
    if ("x0".equals(_element)) {
      _model.x0 = getDouble ("x0");
    }
    if ("x".equals(_element)) {
      _model.x = getDouble ("x");
    }
    if ("y".equals(_element)) {
      _model.y = getDouble ("y");
    }
    if ("t".equals(_element)) {
      _model.t = getDouble ("t");
    }
    if ("dt".equals(_element)) {
      _model.dt = getDouble ("dt");
    }
    if ("xs".equals(_element)) {
      _model.xs = getDouble ("xs");
    }
    if ("vxs".equals(_element)) {
      _model.vxs = getDouble ("vxs");
    }
    if ("showBrake".equals(_element)) {
      _model.showBrake = getBoolean ("showBrake");
    }
    if ("showBrake2".equals(_element)) {
      _model.showBrake2 = getBoolean ("showBrake2");
    }
    if ("car_x".equals(_element)) {
      _model.car_x = getDouble ("car_x");
    }
    if ("car_y".equals(_element)) {
      _model.car_y = getDouble ("car_y");
    }
    if ("light_w".equals(_element)) {
      _model.light_w = getDouble ("light_w");
    }
    if ("light_h".equals(_element)) {
      _model.light_h = getDouble ("light_h");
    }
    if ("light_x".equals(_element)) {
      _model.light_x = getDouble ("light_x");
    }
    if ("light_y".equals(_element)) {
      _model.light_y = getDouble ("light_y");
    }
    // redLight, greenLight, yellowLight and light are the only string variables.
    if ("redLight".equals(_element)) {
      _model.redLight = getString ("redLight");
    }
    if ("greenLight".equals(_element)) {
      _model.greenLight = getString ("greenLight");
    }
    if ("yellowLight".equals(_element)) {
      _model.yellowLight = getString ("yellowLight");
    }
    if ("light".equals(_element)) {
      _model.light = getString ("light");
    }
    if ("showGreen".equals(_element)) {
      _model.showGreen = getBoolean ("showGreen");
    }
    if ("showYellow".equals(_element)) {
      _model.showYellow = getBoolean ("showYellow");
    }
    if ("showRed".equals(_element)) {
      _model.showRed = getBoolean ("showRed");
    }
    if ("coef".equals(_element)) {
      _model.coef = getDouble ("coef");
    }
    // vi is the variable behind the slider element named vx. The model field vx is a separate
    // value, the one the traces draw.
    if ("vi".equals(_element)) {
      _model.vi = getDouble ("vi");
    }
    if ("brake".equals(_element)) {
      _model.brake = getBoolean ("brake");
    }
    if ("a".equals(_element)) {
      _model.a = getDouble ("a");
    }
    if ("g".equals(_element)) {
      _model.g = getDouble ("g");
    }
    if ("vx".equals(_element)) {
      _model.vx = getDouble ("vx");
    }
    if ("vimax".equals(_element)) {
      _model.vimax = getDouble ("vimax");
    }
    if ("tmax".equals(_element)) {
      _model.tmax = getDouble ("tmax");
    }
    if ("showVT".equals(_element)) {
      _model.showVT = getBoolean ("showVT");
    }
    if ("ddt".equals(_element)) {
      _model.ddt = getDouble ("ddt");
    }
    if ("tYellow".equals(_element)) {
      _model.tYellow = getDouble ("tYellow");
    }
    if ("tRed".equals(_element)) {
      _model.tRed = getDouble ("tRed");
    }
    if ("reactionTime".equals(_element)) {
      _model.reactionTime = getDouble ("reactionTime");
    }
    if ("xb".equals(_element)) {
      _model.xb = getDouble ("xb");
    }
    if ("bx".equals(_element)) {
      _model.bx = getDouble ("bx");
    }
    // canBrake also drives the brake button's enabled property in createControl.
    if ("canBrake".equals(_element)) {
      _model.canBrake = getBoolean ("canBrake");
    }
    // brakeTime is shown only in the read-only field fieldBrake, yet it still has a read branch
    // like every other variable.
    if ("brakeTime".equals(_element)) {
      _model.brakeTime = getDouble ("brakeTime");
    }
  }

  /**
   * Override EjsControl superclass method update
   */
  public void update() {
    // The play and pause states go first, under names that have no model field and no read branch.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model field is copied into the control under its own name. The widgets in createControl
    // refer to that name, for example maximum=vimax on the velocity slider and visible=showVT on
    // the second frame.
    setValue ("xmin",_model.xmin);
    setValue ("xmax",_model.xmax);
    setValue ("ymin",_model.ymin);
    setValue ("ymax",_model.ymax);
    setValue ("x0",_model.x0);
    setValue ("x",_model.x);
    setValue ("y",_model.y);
    setValue ("t",_model.t);
    setValue ("dt",_model.dt);
    setValue ("xs",_model.xs);
    setValue ("vxs",_model.vxs);
    setValue ("showBrake",_model.showBrake);
    setValue ("showBrake2",_model.showBrake2);
    setValue ("car_x",_model.car_x);
    setValue ("car_y",_model.car_y);
    setValue ("light_w",_model.light_w);
    setValue ("light_h",_model.light_h);
    setValue ("light_x",_model.light_x);
    setValue ("light_y",_model.light_y);
    setValue ("redLight",_model.redLight);
    setValue ("greenLight",_model.greenLight);
    setValue ("yellowLight",_model.yellowLight);
    setValue ("light",_model.light);
    setValue ("showGreen",_model.showGreen);
    setValue ("showYellow",_model.showYellow);
    setValue ("showRed",_model.showRed);
    setValue ("coef",_model.coef);
    setValue ("vi",_model.vi);
    setValue ("brake",_model.brake);
    setValue ("a",_model.a);
    setValue ("g",_model.g);
    setValue ("vx",_model.vx);
    setValue ("vimax",_model.vimax);
    setValue ("tmax",_model.tmax);
    setValue ("showVT",_model.showVT);
    setValue ("ddt",_model.ddt);
    setValue ("tYellow",_model.tYellow);
    setValue ("tRed",_model.tRed);
    setValue ("reactionTime",_model.reactionTime);
    setValue ("xb",_model.xb);
    setValue ("bx",_model.bx);
    setValue ("canBrake",_model.canBrake);
    setValue ("brakeTime",_model.brakeTime);
    // The superclass update runs only after every value has been set, so it sees all the model's
    // values together.
    super.update();
  }

  /**
   * Builds every widget as a named element whose properties are either literals or names of
   * variables set in update, such as "tmax" or "showGreen". Each parent element is added before
   * any child that names it as its parent, and that order holds throughout.
   */
  private void createControl () {

   // A hidden 100 by 100 frame that is never made visible; no element below names it as a parent.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
   // The main window. Closing it exits and calls the model's _onExit, the same routine the
   // applet's stop runs. Its name matches the "mainframe" view name that the applet's framed
   // branch passes and captures.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "mainframe").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","reaction time vs distance to fully stopped").setProperty("layout","border").setProperty("visible","true").setProperty("size","620,286");
   // The east panel holds the reset, start and brake buttons, whose actions call model methods
   // through the _model target.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "control").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","mainframe").setProperty("layout","grid:0,1,0,0");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text","reset").setProperty("action","_model._method_for_reset_action()");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "start").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text","start").setProperty("action","_model._method_for_start_action()");
   // The brake button is enabled only while the model's canBrake is true.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "brake").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("text","brake").setProperty("enabled","canBrake").setProperty("action","_model._method_for_brake_action()");
   // The south panel holds the two sliders and the two sub-panels of read-only numbers.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "params").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainframe").setProperty("layout","grid:1,0,0,0");
   // The element name vx differs from its variable vi. The slider sets the initial velocity from 0
   // up to the current vimax, showing one decimal.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "vx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("variable","vi").setProperty("minimum","0.0").setProperty("maximum","vimax").setProperty("format","initial Velocity=0.0m/s").setProperty("ticks","8");
   // The friction coefficient runs from 0 to 1.5; 16 ticks place one every 0.1 (0, 0.1, ..., 1.5).
   addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "coef").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("variable","coef").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format","friction coef=0.0").setProperty("ticks","16");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("layout","grid:2,1,0,0");
   // A bar showing t between 0 and tmax, so it fills as time approaches tmax.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlBar", "time").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("variable","t").setProperty("minimum","0.0").setProperty("maximum","tmax").setProperty("format","time=0.0\u00ac\u00ed");
   // Read-only displays: brakeTime here, and reactionTime and bx in panel2, each with a set number
   // of decimals.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "fieldBrake").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","brakeTime").setProperty("format","brake time=0.00s").setProperty("editable","false");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","params").setProperty("layout","grid:2,1,0,0");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "fieldTime").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","reactionTime").setProperty("format","reaction time=0.00s").setProperty("editable","false");
   addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "fieldX").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","bx").setProperty("format","brake distance=0.0m").setProperty("editable","false");
   // World coordinates come from xmin, xmax, ymin and ymax with autoscaling off. Changing those
   // four variables is the only way this panel rescales.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainframe").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("background","white");
   // The car is a 30 by 15 image placed at the model's x and y, with interaction disabled.
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "car").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","30").setProperty("sizey","15").setProperty("enabled","false").setProperty("image","_examples/_data/redCar.gif");
   // The three light images share position and size. Only their visible flags, showGreen,
   // showYellow and showRed, decide which colour appears.
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "greenLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showGreen").setProperty("enabled","false").setProperty("image","_examples/_data/greenLight.gif");
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "yellowLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showYellow").setProperty("enabled","false").setProperty("image","_examples/_data/yellowLight.gif");
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "redLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","light_x").setProperty("y","light_y").setProperty("sizex","light_w").setProperty("sizey","light_h").setProperty("visible","showRed").setProperty("enabled","false").setProperty("image","_examples/_data/redLight.gif");
   // arrow2 is a black vertical segment of height 10 at xb and height vxs, shown while showBrake2
   // is true. The red arrow below marks xs the same way under showBrake.
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xb").setProperty("y","vxs").setProperty("sizex","0").setProperty("sizey","10").setProperty("visible","showBrake2").setProperty("color","black");
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xs").setProperty("y","vxs").setProperty("sizex","0").setProperty("sizey","10").setProperty("visible","showBrake").setProperty("style","ARROW").setProperty("color","red").setProperty("secondaryColor","red");
   // Traces x against vx inside the scene, drawing velocity against position as a connected line.
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","vx").setProperty("connected","true");
   // A second window at location 0,320, visible only while showVT is true.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "vtplot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","velocity vs time").setProperty("layout","border").setProperty("visible","showVT").setProperty("location","0,320").setProperty("size","410,249").setProperty("background","200,208,220");
   // Plots velocity against time, with both axes autoscaling.
   addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","vtplot").setProperty("title","velocity vs time").setProperty("titleX","time(s)").setProperty("titleY","velocity (m/s)").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","tmax").setProperty("minimumY","0").setProperty("maximumY","vimax").setProperty("background","200,208,220");
   // Records t against vx as a connected line, keeping at most 600 points.
   addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "dataset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","vx").setProperty("maxpoints","600").setProperty("connected","true");
  }

}
