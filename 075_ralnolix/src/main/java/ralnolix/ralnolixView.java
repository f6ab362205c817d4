/*
 * Mirrors the fields of a ralnolix_2 model into an EJS control and builds the window that shows
 * them. The constructor registers the simulation and model as targets, resets the model, builds
 * the widgets and drawables, fills them once with update(), then adds a listener per variable.
 * update() copies every model field plus the play and pause flags into the control, and
 * read(String) copies one named control value back into the model. Widget properties refer to
 * these same names, so a variable that must flow both ways needs an entry in update(),
 * read(String) and the listener list.
 */
package ralnolix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Holds the simulation and its model in fields set once in the constructor.
 */
class ralnolixView extends EjsControl implements View {
  /**
   * Queried in update() for the play and pause flags that enable or disable controls.
   */
  private ralnolixSimulation  _simulation = null;
  /**
   * Same object as the simulation's model, cast once so its fields can be read and written
   * directly.
   */
  private ralnolix_2 _model = null ;

/**
* ralnolixView constructor
*/
   public ralnolixView(ralnolixSimulation _simulation, String _name, Frame _frame) { super(_simulation,_name,_frame);
      this._simulation = _simulation;
      // The cast succeeds for the model installed by ralnolixSimulation, which sets a ralnolix_2
      // before building the view; any other model type would throw ClassCastException here.
      _model = (ralnolix_2)_simulation.getModel();
    // Targets are registered before createControl() so property strings such as
    // _model._method_for_reset_action() can be resolved by name when the widgets are built.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting the model first means the control is first filled from whatever reset() assigns
    // rather than from field defaults.
    _model.reset();
    initialize();
    // Simulation updates stay off while the widgets are created and filled for the first time, and
    // are turned back on only after that first update(), so this setup does not feed back into the
    // simulation.
    setUpdateSimulation(false);
    // The jnlp.codebase system property is optional; when it is unset or not a valid URL the
    // exception is swallowed and the user codebase is left unchanged.
    try { setUserCodebase (new URL(System.getProperty("jnlp.codebase"))); }  catch (Exception exc) { };
    createControl();
    // First full push of model values into the freshly built widgets.
    update();
    setUpdateSimulation(true);
    // One listener per variable that read(String) handles, each carrying its own name in an apply
    // call, so a change made in the control is passed back by that name. The array names X and Y
    // are included; _isPlaying, _isPaused, showa and showv are not, so they never flow back to the
    // model.
    addListener("range","apply(\"range\")");
    addListener("range2","apply(\"range2\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("size3","apply(\"size3\")");
    addListener("size32","apply(\"size32\")");
    addListener("label","apply(\"label\")");
    addListener("h","apply(\"h\")");
    addListener("vh","apply(\"vh\")");
    addListener("hmax","apply(\"hmax\")");
    addListener("sx","apply(\"sx\")");
    addListener("sy","apply(\"sy\")");
    addListener("zero","apply(\"zero\")");
    addListener("ascale","apply(\"ascale\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_vi","apply(\"l_vi\")");
    addListener("l_jump","apply(\"l_jump\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("yp","apply(\"yp\")");
    addListener("yp2","apply(\"yp2\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("cta","apply(\"cta\")");
    addListener("sc","apply(\"sc\")");
    addListener("cs","apply(\"cs\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("v0","apply(\"v0\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("g","apply(\"g\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("stage","apply(\"stage\")");
    addListener("m","apply(\"m\")");
    addListener("k","apply(\"k\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("ax2","apply(\"ax2\")");
    addListener("ay2","apply(\"ay2\")");
  }

  /**
   * The bulk read does nothing, so values return to the model only one name at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Copies the control value for the given name into the matching model field. Each test is a
   * separate if with no early return, so every comparison runs on each call; a name that matches
   * none, or null, changes nothing because equals is called on the literal.
   */
  public void read(String _n) { 
    if("range".equals(_n)) {
      _model.range = getDouble("range"); // READ_VARIABLE
    }
    if("range2".equals(_n)) {
      _model.range2 = getDouble("range2"); // READ_VARIABLE
    }
    if("xmin".equals(_n)) {
      _model.xmin = getDouble("xmin"); // READ_VARIABLE
    }
    if("xmax".equals(_n)) {
      _model.xmax = getDouble("xmax"); // READ_VARIABLE
    }
    if("ymin".equals(_n)) {
      _model.ymin = getDouble("ymin"); // READ_VARIABLE
    }
    if("ymax".equals(_n)) {
      _model.ymax = getDouble("ymax"); // READ_VARIABLE
    }
    if("t".equals(_n)) {
      _model.t = getDouble("t"); // READ_VARIABLE
    }
    if("dt".equals(_n)) {
      _model.dt = getDouble("dt"); // READ_VARIABLE
    }
    if("size".equals(_n)) {
      _model.size = getDouble("size"); // READ_VARIABLE
    }
    if("size2".equals(_n)) {
      _model.size2 = getDouble("size2"); // READ_VARIABLE
    }
    if("size3".equals(_n)) {
      _model.size3 = getDouble("size3"); // READ_VARIABLE
    }
    if("size32".equals(_n)) {
      _model.size32 = getDouble("size32"); // READ_VARIABLE
    }
    if("label".equals(_n)) {
      // label and the l_ texts are strings and are read with getString; every other scalar here is
      // a double.
      _model.label = getString("label"); // READ_VARIABLE
    }
    if("h".equals(_n)) {
      _model.h = getDouble("h"); // READ_VARIABLE
    }
    if("vh".equals(_n)) {
      _model.vh = getDouble("vh"); // READ_VARIABLE
    }
    if("hmax".equals(_n)) {
      _model.hmax = getDouble("hmax"); // READ_VARIABLE
    }
    if("sx".equals(_n)) {
      _model.sx = getDouble("sx"); // READ_VARIABLE
    }
    if("sy".equals(_n)) {
      _model.sy = getDouble("sy"); // READ_VARIABLE
    }
    if("zero".equals(_n)) {
      _model.zero = getDouble("zero"); // READ_VARIABLE
    }
    if("ascale".equals(_n)) {
      _model.ascale = getDouble("ascale"); // READ_VARIABLE
    }
    if("l_play".equals(_n)) {
      _model.l_play = getString("l_play"); // READ_VARIABLE
    }
    if("l_pause".equals(_n)) {
      _model.l_pause = getString("l_pause"); // READ_VARIABLE
    }
    if("l_reset".equals(_n)) {
      _model.l_reset = getString("l_reset"); // READ_VARIABLE
    }
    if("l_init".equals(_n)) {
      _model.l_init = getString("l_init"); // READ_VARIABLE
    }
    if("l_vi".equals(_n)) {
      _model.l_vi = getString("l_vi"); // READ_VARIABLE
    }
    if("l_jump".equals(_n)) {
      _model.l_jump = getString("l_jump"); // READ_VARIABLE
    }
    if("l_show".equals(_n)) {
      _model.l_show = getString("l_show"); // READ_VARIABLE
    }
    if("yp".equals(_n)) {
      _model.yp = getDouble("yp"); // READ_VARIABLE
    }
    if("yp2".equals(_n)) {
      _model.yp2 = getDouble("yp2"); // READ_VARIABLE
    }
    if("X".equals(_n)) {
         // The control's array is copied element by element into the existing model array rather
         // than replacing it, so the model keeps its own array and length.
         double[] _array = (double[]) getValue("X").getObject();
         int tablen = _array.length;
         // Copies the smaller of the two lengths: a six-element control array fills only the four
         // slots of a four-element model array, and a two-element one overwrites X[0] and X[1]
         // while X[2] and X[3] keep their old values.
         if (tablen > _model.X.length) tablen = _model.X.length;
         for (int _i = 0; _i < tablen; _i++)
              _model.X[_i] = _array[_i];
    }
    if("Y".equals(_n)) {
         // Same bounded element copy as for X.
         double[] _array = (double[]) getValue("Y").getObject();
         int tablen = _array.length;
         if (tablen > _model.Y.length) tablen = _model.Y.length;
         for (int _i = 0; _i < tablen; _i++)
              _model.Y[_i] = _array[_i];
    }
    if("cta".equals(_n)) {
      _model.cta = getDouble("cta"); // READ_VARIABLE
    }
    if("sc".equals(_n)) {
      _model.sc = getDouble("sc"); // READ_VARIABLE
    }
    if("cs".equals(_n)) {
      _model.cs = getDouble("cs"); // READ_VARIABLE
    }
    if("x".equals(_n)) {
      _model.x = getDouble("x"); // READ_VARIABLE
    }
    if("y".equals(_n)) {
      _model.y = getDouble("y"); // READ_VARIABLE
    }
    if("v0".equals(_n)) {
      _model.v0 = getDouble("v0"); // READ_VARIABLE
    }
    if("vx".equals(_n)) {
      _model.vx = getDouble("vx"); // READ_VARIABLE
    }
    if("vy".equals(_n)) {
      _model.vy = getDouble("vy"); // READ_VARIABLE
    }
    if("x2".equals(_n)) {
      _model.x2 = getDouble("x2"); // READ_VARIABLE
    }
    if("y2".equals(_n)) {
      _model.y2 = getDouble("y2"); // READ_VARIABLE
    }
    if("vx2".equals(_n)) {
      _model.vx2 = getDouble("vx2"); // READ_VARIABLE
    }
    if("vy2".equals(_n)) {
      _model.vy2 = getDouble("vy2"); // READ_VARIABLE
    }
    if("g".equals(_n)) {
      _model.g = getDouble("g"); // READ_VARIABLE
    }
    if("gx".equals(_n)) {
      _model.gx = getDouble("gx"); // READ_VARIABLE
    }
    if("gy".equals(_n)) {
      _model.gy = getDouble("gy"); // READ_VARIABLE
    }
    if("stage".equals(_n)) {
      _model.stage = getDouble("stage"); // READ_VARIABLE
    }
    if("m".equals(_n)) {
      _model.m = getDouble("m"); // READ_VARIABLE
    }
    if("k".equals(_n)) {
      _model.k = getDouble("k"); // READ_VARIABLE
    }
    if("ax".equals(_n)) {
      _model.ax = getDouble("ax"); // READ_VARIABLE
    }
    if("ay".equals(_n)) {
      _model.ay = getDouble("ay"); // READ_VARIABLE
    }
    if("ax2".equals(_n)) {
      _model.ax2 = getDouble("ax2"); // READ_VARIABLE
    }
    if("ay2".equals(_n)) {
      _model.ay2 = getDouble("ay2"); // READ_VARIABLE
    }
  }

  /**
   * Pushes the play and pause flags and every model field into the control, then lets the
   * superclass refresh the widgets.
   */
  public void update() {
    // These two flags come from the simulation, not the model, and drive the enabled state of the
    // Vxi slider and the reset, initialize and jump buttons, and whether the traces are connected.
    setValue("_isPlaying", _simulation.isPlaying()); // UPDATE_VALUE
    setValue("_isPaused", _simulation.isPaused()); // UPDATE_VALUE
    setValue("range", _model.range); // UPDATE_VALUE
    setValue("range2", _model.range2); // UPDATE_VALUE
    setValue("xmin", _model.xmin); // UPDATE_VALUE
    setValue("xmax", _model.xmax); // UPDATE_VALUE
    setValue("ymin", _model.ymin); // UPDATE_VALUE
    setValue("ymax", _model.ymax); // UPDATE_VALUE
    setValue("t", _model.t); // UPDATE_VALUE
    setValue("dt", _model.dt); // UPDATE_VALUE
    setValue("size", _model.size); // UPDATE_VALUE
    setValue("size2", _model.size2); // UPDATE_VALUE
    setValue("size3", _model.size3); // UPDATE_VALUE
    setValue("size32", _model.size32); // UPDATE_VALUE
    setValue("label", _model.label); // UPDATE_VALUE
    setValue("h", _model.h); // UPDATE_VALUE
    setValue("vh", _model.vh); // UPDATE_VALUE
    setValue("hmax", _model.hmax); // UPDATE_VALUE
    setValue("sx", _model.sx); // UPDATE_VALUE
    setValue("sy", _model.sy); // UPDATE_VALUE
    setValue("zero", _model.zero); // UPDATE_VALUE
    setValue("ascale", _model.ascale); // UPDATE_VALUE
    setValue("l_play", _model.l_play); // UPDATE_VALUE
    setValue("l_pause", _model.l_pause); // UPDATE_VALUE
    setValue("l_reset", _model.l_reset); // UPDATE_VALUE
    setValue("l_init", _model.l_init); // UPDATE_VALUE
    setValue("l_vi", _model.l_vi); // UPDATE_VALUE
    setValue("l_jump", _model.l_jump); // UPDATE_VALUE
    setValue("l_show", _model.l_show); // UPDATE_VALUE
    setValue("yp", _model.yp); // UPDATE_VALUE
    setValue("yp2", _model.yp2); // UPDATE_VALUE
    // The arrays are passed as is; the base polygon takes up to four points from X and Y.
    setValue("X", _model.X); // UPDATE_VALUE
    setValue("Y", _model.Y); // UPDATE_VALUE
    setValue("cta", _model.cta); // UPDATE_VALUE
    setValue("sc", _model.sc); // UPDATE_VALUE
    setValue("cs", _model.cs); // UPDATE_VALUE
    setValue("x", _model.x); // UPDATE_VALUE
    setValue("y", _model.y); // UPDATE_VALUE
    setValue("v0", _model.v0); // UPDATE_VALUE
    setValue("vx", _model.vx); // UPDATE_VALUE
    setValue("vy", _model.vy); // UPDATE_VALUE
    setValue("x2", _model.x2); // UPDATE_VALUE
    setValue("y2", _model.y2); // UPDATE_VALUE
    setValue("vx2", _model.vx2); // UPDATE_VALUE
    setValue("vy2", _model.vy2); // UPDATE_VALUE
    setValue("g", _model.g); // UPDATE_VALUE
    setValue("gx", _model.gx); // UPDATE_VALUE
    setValue("gy", _model.gy); // UPDATE_VALUE
    setValue("stage", _model.stage); // UPDATE_VALUE
    setValue("m", _model.m); // UPDATE_VALUE
    setValue("k", _model.k); // UPDATE_VALUE
    setValue("ax", _model.ax); // UPDATE_VALUE
    setValue("ay", _model.ay); // UPDATE_VALUE
    setValue("ax2", _model.ax2); // UPDATE_VALUE
    setValue("ay2", _model.ay2); // UPDATE_VALUE
    // Called last so the widgets refresh only after all the values above are set.
    super.update();
  }


  /**
   * Builds the widget tree by name: each element is added after the parent it names, and each gets
   * updateAfterModelAction() as its second action. Plain property values such as x or showv name a
   * variable, while values wrapped in percent signs name a variable or a _model method whose
   * result feeds the property.
   */
  private void createControl() { 
     // A hidden, green, 100 by 100 frame created before the main window; this code does not make
     // it visible.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
     // Main window with border layout; closing it exits and runs _model._onExit().
     addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"6,21\"").setProperty("size","\"614,342\"");
     // Panel is a one-column grid on the south edge holding Panel1, a one-row grid of controls.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
     // Sets v0 from 0 up to a maximum computed by the model, formatted with l_vi and usable only
     // while paused; dragging calls the model's drag action.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Vxi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","v0").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Vxi_maximum()%").setProperty("format","%l_vi%").setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Vxi_dragaction()");
     // reset and initialize are enabled only while paused.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","reset").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","initialize").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
     // The play/pause button is always enabled and shows the label text, which changes whenever
     // the model changes label.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
     // jump is enabled only while the simulation is playing.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","jump").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_jump%").setProperty("enabled","_isPlaying").setProperty("action","_model._method_for_jump_action()");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","hbox");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","show").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel2").setProperty("text","%l_show%");
     // showa starts unchecked and showv checked, so at start the velocity arrows are visible and
     // the acceleration arrows are hidden.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showa").setProperty("selected","false").setProperty("text","a");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showv").setProperty("selected","true").setProperty("text","v");
     // Center canvas with autoscale off, so its bounds are exactly xmin to xmax and ymin to ymax,
     // drawn with equal scale on both axes.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
     // Square of side size3 at (x, y), turned by angle cta.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","car").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("angle","cta").setProperty("color","lightGray");
     // Shares x and cta with car but takes its y from a model method and spans size by hmax.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","box").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","%_model._method_for_box_y()%").setProperty("sizex","size").setProperty("sizey","hmax").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("angle","cta").setProperty("color","white");
     // The spring's origin comes from model methods and its extent from sx and sy.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Spring_x()%").setProperty("y","%_model._method_for_Spring_y()%").setProperty("sizex","sx").setProperty("sizey","sy").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("radius","size2");
     // Second body, drawn at (x2, y2).
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false");
     // Velocity arrow on car from (x, y) with components vx and vy, shown while showv is checked.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Vcar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","showv").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","red").setProperty("secondaryColor","red");
     // Four-point polygon drawn from the X and Y arrays.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","X").setProperty("y","Y").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","200,220,208");
     // Both traces keep up to 600 points, skip repeated points and are drawn as connected lines
     // only while playing.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","600").setProperty("norepeat","true").setProperty("connected","_isPlaying");
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("maxpoints","600").setProperty("norepeat","true").setProperty("connected","_isPlaying");
     // Vpx and Vpy split the second body's velocity into separate horizontal and vertical arrows
     // by using zero for the other component.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Vpx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","vx2").setProperty("sizey","zero").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Vpy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","zero").setProperty("sizey","vy2").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
     // Acceleration arrows on both bodies are scaled by ascale on both axes and shown while showa
     // is checked.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Acar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("scalex","ascale").setProperty("scaley","ascale").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Ap").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","ax2").setProperty("sizey","ay2").setProperty("scalex","ascale").setProperty("scaley","ascale").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
     // Vertical slider on the west edge for yp, with bounds computed by the model and a model drag
     // action.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","yp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Frame").setProperty("variable","yp").setProperty("minimum","%_model._method_for_yp_minimum()%").setProperty("maximum","%_model._method_for_yp_maximum()%").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_yp_dragaction()");
     // Vertical slider on the east edge setting k between 1 and 15.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame").setProperty("variable","k").setProperty("minimum","1.0").setProperty("maximum","15.0").setProperty("orientation","VERTICAL");
  }



}
