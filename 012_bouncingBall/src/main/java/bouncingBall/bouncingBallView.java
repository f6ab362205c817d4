package bouncingBall;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to represent the interface between the user and the simulation.
 */
class bouncingBallView extends EjsControl implements View {
  private bouncingBallSimulation  _simulation = null;
  private bouncingBall_2          _model = null;

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:0 ***

// *** End   protected section *** DOWHATSPROTECTED1:0 ***

/**
 * This is the implementation of a View for Easy Java Simulations
 * @param _simulation bouncingBallSimulation
 * @param _windowTitle String
 * @param _windowParent Frame
 */
public bouncingBallView (bouncingBallSimulation _simulation, String _windowTitle, Frame _windowParent) {
  super(_simulation,_windowTitle,_windowParent);
  this._simulation = _simulation;
  this._model      = (bouncingBall_2) _simulation.getModel();
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:1 ***

// *** End   protected section *** DOWHATSPROTECTED1:1 ***

  _model.reset();
  initialize();
  setUpdateSimulation(false);
  try {
    setUserCodebase (new URL (System.getProperty("jnlp.codebase")));
  } catch (Exception e) {} // Treat this error
  createControl();
  update();
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:2 ***

// *** End   protected section *** DOWHATSPROTECTED1:2 ***
  setUpdateSimulation(true);
  // Applies the changes of each variable made in the view
  addListener ("range","apply(\"range\")");
  addListener ("xmin","apply(\"xmin\")");
  addListener ("xmax","apply(\"xmax\")");
  addListener ("ymin","apply(\"ymin\")");
  addListener ("ymax","apply(\"ymax\")");
  addListener ("t","apply(\"t\")");
  addListener ("dt","apply(\"dt\")");
  addListener ("size","apply(\"size\")");
  addListener ("npt","apply(\"npt\")");
  addListener ("x","apply(\"x\")");
  addListener ("y","apply(\"y\")");
  addListener ("vx","apply(\"vx\")");
  addListener ("vy","apply(\"vy\")");
  addListener ("g","apply(\"g\")");
  addListener ("l_play","apply(\"l_play\")");
  addListener ("l_pause","apply(\"l_pause\")");
  addListener ("l_reset","apply(\"l_reset\")");
  addListener ("l_init","apply(\"l_init\")");
  addListener ("label","apply(\"label\")");
  addListener ("l_step","apply(\"l_step\")");
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:3 ***

// *** End   protected section *** DOWHATSPROTECTED1:3 ***

}

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  public void read() {
// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  }

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
  public void read(String _vname) {
// *** End   non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/
    if ("range".equals(_vname)) _model.range=getDouble("range");
    if ("xmin".equals(_vname)) _model.xmin=getDouble("xmin");
    if ("xmax".equals(_vname)) _model.xmax=getDouble("xmax");
    if ("ymin".equals(_vname)) _model.ymin=getDouble("ymin");
    if ("ymax".equals(_vname)) _model.ymax=getDouble("ymax");
    if ("t".equals(_vname)) _model.t=getDouble("t");
    if ("dt".equals(_vname)) _model.dt=getDouble("dt");
    if ("size".equals(_vname)) _model.size=getDouble("size");
    if ("npt".equals(_vname)) _model.npt=getInt("npt");
    if ("x".equals(_vname)) _model.x=getDouble("x");
    if ("y".equals(_vname)) _model.y=getDouble("y");
    if ("vx".equals(_vname)) _model.vx=getDouble("vx");
    if ("vy".equals(_vname)) _model.vy=getDouble("vy");
    if ("g".equals(_vname)) _model.g=getDouble("g");
    if ("l_play".equals(_vname)) _model.l_play=getString("l_play");
    if ("l_pause".equals(_vname)) _model.l_pause=getString("l_pause");
    if ("l_reset".equals(_vname)) _model.l_reset=getString("l_reset");
    if ("l_init".equals(_vname)) _model.l_init=getString("l_init");
    if ("label".equals(_vname)) _model.label=getString("label");
    if ("l_step".equals(_vname)) _model.l_step=getString("l_step");
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:4 ***

// *** End   protected section *** DOWHATSPROTECTED1:4 ***
  }

  /**
   * This method is called by Easy Java Simulations to update the view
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
    setValue("npt",_model.npt);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("g",_model.g);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    super.update();
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:5 ***

// *** End   protected section *** DOWHATSPROTECTED1:5 ***
  }

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not work ****************************************************************/

  private void createControl () {
    String _type = "org.opensourcephysics.ejs.control.swing.ControlFrame";
    String _name = "_TOP_SECRET_";
    addNamed(_type,_name)
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    _type = "org.opensourcephysics.ejs.control.swing.ControlFrame";
    _name = "Frame";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"94,104\"")
      .setProperty("size","\"324,307\"");
    _type = "org.opensourcephysics.ejs.control.swing.ControlPanel";
    _name = "Panel";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0");
    _type = "org.opensourcephysics.ejs.control.swing.ControlButton";
    _name = "reset";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    _type = "org.opensourcephysics.ejs.control.swing.ControlButton";
    _name = "initialize";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_init%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()");
    _type = "org.opensourcephysics.ejs.control.swing.ControlButton";
    _name = "playpause";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    _type = "org.opensourcephysics.ejs.control.swing.ControlDrawingPanel";
    _name = "DrawingPanel";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true");
    _type = "org.opensourcephysics.ejs.control.displayejs.ControlTrace";
    _name = "Trace";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying");
    _type = "org.opensourcephysics.ejs.control.displayejs.ControlParticle";
    _name = "Particle";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","false");
    _type = "org.opensourcephysics.ejs.control.displayejs.ControlArrow";
    _name = "ArrowV";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","vx")
      .setProperty("sizey","vy")
      .setProperty("enabled","true")
      .setProperty("enabledSecondary","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    _type = "org.opensourcephysics.ejs.control.swing.ControlSlider";
    _name = "Sliderg";
    addNamed(_type,_name)
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("variable","g")
      .setProperty("minimum","0.0")
      .setProperty("maximum","10.0")
      .setProperty("format","g=0.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("size","50,0");
  }

// *** End   non-modifiable section ********************************************************************************************/

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSPROTECTED1:6 ***

// *** End   protected section *** DOWHATSPROTECTED1:6 ***

} // End of the bouncingBallView class
