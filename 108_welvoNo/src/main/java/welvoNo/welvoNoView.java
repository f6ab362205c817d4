/*
 * Binds the fields of a welvoNo_2 model to named EJS control elements, and builds the window that
 * shows them. The constructor resets the model, builds every element in createControl, fills them
 * once through update, and only then adds listeners. update copies each model field, plus the
 * simulation's playing and paused flags, into a control value of the same name; read(String)
 * copies one named control value back into its field. The model and simulation are registered as
 * targets so that action strings on the elements can call their methods.
 */
package welvoNo;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class welvoNoView extends EjsControl implements View {

  /**
   * Kept so that update can publish the simulation's playing and paused state to the controls.
   */
  private welvoNoSimulation _simulation=null;
  /**
   * The same welvoNo_2 the simulation holds. read and update touch its fields directly, so every
   * name used here must match a field there.
   */
  private welvoNo_2 _model=null;

  public welvoNoView(welvoNoSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Relies on the simulation constructor having already called setModel with a welvoNo_2.
    this._model = (welvoNo_2) _simulation.getModel();
    // These target names let action strings in createControl, such as "_model._onExit()" and
    // "_model._method_for_play_action()", reach the model by name.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
  
    // The model is reset before any element exists, so the first update below publishes the
    // model's starting values into the controls.
    _model.reset();
    initialize();
    // setUpdateSimulation(false) brackets createControl and the first update. It is set true again
    // only after the controls already hold the model's values.
    setUpdateSimulation(false);
  
    // Add .jnlp support
    try {
      // When jnlp.codebase is not set, the URL constructor throws. The empty catch then skips
      // setUserCodebase and construction goes on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception e) {  // Fail gracefully
    }
  
    // Elements are built and filled from the model before any listener below is registered.
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener pairs a variable name with the action apply("name"), using the same names that
    // read(String) handles. _isPlaying and _isPaused get no listener and no read branch, so they
    // only flow from the simulation to the controls.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("gravity","apply(\"gravity\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("np","apply(\"np\")");
    addListener("dn","apply(\"dn\")");
    addListener("co","apply(\"co\")");
    addListener("cc","apply(\"cc\")");
    addListener("pxmin","apply(\"pxmin\")");
    addListener("pxmax","apply(\"pxmax\")");
    addListener("pymin","apply(\"pymin\")");
    addListener("pymax","apply(\"pymax\")");
    addListener("m1","apply(\"m1\")");
    addListener("L1","apply(\"L1\")");
    addListener("cta1","apply(\"cta1\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("omega1","apply(\"omega1\")");
    addListener("cst1","apply(\"cst1\")");
    addListener("size1","apply(\"size1\")");
    addListener("ya","apply(\"ya\")");
    addListener("vx1","apply(\"vx1\")");
    addListener("vy1","apply(\"vy1\")");
    addListener("m2","apply(\"m2\")");
    addListener("L2","apply(\"L2\")");
    addListener("cta2","apply(\"cta2\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("omega2","apply(\"omega2\")");
    addListener("cst12","apply(\"cst12\")");
    addListener("cst2","apply(\"cst2\")");
    addListener("size2","apply(\"size2\")");
    addListener("xb","apply(\"xb\")");
    addListener("yb","apply(\"yb\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    // A new model variable needs a listener here, a branch in read(String) and a setValue in
    // update, all under the same name, or it stays out of step.
    addListener("l_title","apply(\"l_title\")");
  }

  /**
   * Copies nothing; control values reach the model only through read(String), one name at a time.
   */
  public void read() {
  }

  /**
   * Uses independent ifs rather than else-if, so all 48 comparisons run on each call. An unknown
   * or null name matches none of them and leaves the model unchanged.
   */
  public void read(String _variable) {
    if ("xmin".equals(_variable)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_variable)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_variable)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_variable)) _model.ymax = getDouble("ymax");
    if ("t".equals(_variable)) _model.t = getDouble("t");
    if ("dt".equals(_variable)) _model.dt = getDouble("dt");
    if ("gravity".equals(_variable)) _model.gravity = getDouble("gravity");
    if ("size".equals(_variable)) _model.size = getDouble("size");
    // label and the l_ names are strings; they supply the text of the play, reset and initialize
    // buttons and the plot title.
    if ("label".equals(_variable)) _model.label = getString("label");
    if ("px".equals(_variable)) _model.px = getDouble("px");
    if ("py".equals(_variable)) _model.py = getDouble("py");
    // np and dn are read as int. np also sets maxpoints for Trace2, dataset and dataset2.
    if ("np".equals(_variable)) _model.np = getInt("np");
    if ("dn".equals(_variable)) _model.dn = getInt("dn");
    // co and cc are booleans bound to radioButton1 and radioButton2.
    if ("co".equals(_variable)) _model.co = getBoolean("co");
    if ("cc".equals(_variable)) _model.cc = getBoolean("cc");
    if ("pxmin".equals(_variable)) _model.pxmin = getDouble("pxmin");
    if ("pxmax".equals(_variable)) _model.pxmax = getDouble("pxmax");
    if ("pymin".equals(_variable)) _model.pymin = getDouble("pymin");
    if ("pymax".equals(_variable)) _model.pymax = getDouble("pymax");
    if ("m1".equals(_variable)) _model.m1 = getDouble("m1");
    if ("L1".equals(_variable)) _model.L1 = getDouble("L1");
    if ("cta1".equals(_variable)) _model.cta1 = getDouble("cta1");
    if ("x1".equals(_variable)) _model.x1 = getDouble("x1");
    if ("y1".equals(_variable)) _model.y1 = getDouble("y1");
    if ("omega1".equals(_variable)) _model.omega1 = getDouble("omega1");
    if ("cst1".equals(_variable)) _model.cst1 = getDouble("cst1");
    if ("size1".equals(_variable)) _model.size1 = getDouble("size1");
    if ("ya".equals(_variable)) _model.ya = getDouble("ya");
    if ("vx1".equals(_variable)) _model.vx1 = getDouble("vx1");
    if ("vy1".equals(_variable)) _model.vy1 = getDouble("vy1");
    if ("m2".equals(_variable)) _model.m2 = getDouble("m2");
    if ("L2".equals(_variable)) _model.L2 = getDouble("L2");
    if ("cta2".equals(_variable)) _model.cta2 = getDouble("cta2");
    if ("x2".equals(_variable)) _model.x2 = getDouble("x2");
    if ("y2".equals(_variable)) _model.y2 = getDouble("y2");
    if ("omega2".equals(_variable)) _model.omega2 = getDouble("omega2");
    if ("cst12".equals(_variable)) _model.cst12 = getDouble("cst12");
    if ("cst2".equals(_variable)) _model.cst2 = getDouble("cst2");
    if ("size2".equals(_variable)) _model.size2 = getDouble("size2");
    if ("xb".equals(_variable)) _model.xb = getDouble("xb");
    if ("yb".equals(_variable)) _model.yb = getDouble("yb");
    if ("vx2".equals(_variable)) _model.vx2 = getDouble("vx2");
    if ("vy2".equals(_variable)) _model.vy2 = getDouble("vy2");
    if ("l_play".equals(_variable)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_variable)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_variable)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_variable)) _model.l_init = getString("l_init");
    if ("l_title".equals(_variable)) _model.l_title = getString("l_title");
  }

  /**
   * Pushes every model field, plus the two simulation flags, into the control values, then calls
   * super.update.
   */
  public void update() {
    // _isPaused is the enabled property of slidercta1 and slidercta2, so those sliders follow the
    // paused state published here.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("gravity",_model.gravity);
    setValue("size",_model.size);
    setValue("label",_model.label);
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("np",_model.np);
    setValue("dn",_model.dn);
    setValue("co",_model.co);
    setValue("cc",_model.cc);
    setValue("pxmin",_model.pxmin);
    setValue("pxmax",_model.pxmax);
    setValue("pymin",_model.pymin);
    setValue("pymax",_model.pymax);
    setValue("m1",_model.m1);
    setValue("L1",_model.L1);
    setValue("cta1",_model.cta1);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("omega1",_model.omega1);
    setValue("cst1",_model.cst1);
    setValue("size1",_model.size1);
    setValue("ya",_model.ya);
    setValue("vx1",_model.vx1);
    setValue("vy1",_model.vy1);
    setValue("m2",_model.m2);
    setValue("L2",_model.L2);
    setValue("cta2",_model.cta2);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("omega2",_model.omega2);
    setValue("cst12",_model.cst12);
    setValue("cst2",_model.cst2);
    setValue("size2",_model.size2);
    setValue("xb",_model.xb);
    setValue("yb",_model.yb);
    setValue("vx2",_model.vx2);
    setValue("vy2",_model.vy2);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_title",_model.l_title);
    super.update();
  }

  /**
   * Adds each element by class name and element name. Each parent here is added before its
   * children. Bare property values such as xmin, x1 or np are the same names that update
   * publishes.
   */
  private void createControl() {
    // This frame is created hidden at 100 by 100, and no element below names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
                     .setProperty("visible","false")
                     .setProperty("background","green")
                     .setProperty("size","100,100");
    // Main window; its name matches the one the applet captures. Closing it runs _model._onExit(),
    // the same method the applet's stop calls.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frameBasic")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("exit","true")
                     .setProperty("onExit","_model._onExit()")
                     .setProperty("waitForReset","true")
                     .setProperty("title","frameBasic")
                     .setProperty("layout","border")
                     .setProperty("visible","true")
                     .setProperty("size","600,300");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","center")
                     .setProperty("parent","frameBasic")
                     .setProperty("layout","grid:1,0,0,0");
    // Autoscale is off, so the axes span exactly xmin to xmax and ymin to ymax. Changing those
    // fields and calling update rescales the panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","center")
                     .setProperty("parent","panel4")
                     .setProperty("autoscaleX","false")
                     .setProperty("autoscaleY","false")
                     .setProperty("minimumX","xmin")
                     .setProperty("maximumX","xmax")
                     .setProperty("minimumY","ymin")
                     .setProperty("maximumY","ymax")
                     .setProperty("x","mousex")
                     .setProperty("y","mousey")
                     .setProperty("background","lightGray");
    // A segment that starts at (x1, ya) with components (x2, y2). For example, x1=1, ya=-2, x2=0.5
    // and y2=-1 give a segment from (1,-2) to (1.5,-3). It starts at the same point as particle1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","L2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","x1")
                     .setProperty("y","ya")
                     .setProperty("sizex","x2")
                     .setProperty("sizey","y2")
                     .setProperty("enabled","false")
                     .setProperty("style","SEGMENT");
    // A blue segment from (0, ymax) with components (x1, y1). For example, with ymax=1, x1=0.6 and
    // y1=-0.8, it ends at (0.6, 0.2).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","L1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","0")
                     .setProperty("y","ymax")
                     .setProperty("sizex","x1")
                     .setProperty("sizey","y1")
                     .setProperty("enabled","false")
                     .setProperty("style","SEGMENT")
                     .setProperty("color","blue");
    // Drawn at (x1, ya) with width and height size1. Dragging it calls the model's drag method for
    // particle1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","x1")
                     .setProperty("y","ya")
                     .setProperty("sizex","size1")
                     .setProperty("sizey","size1")
                     .setProperty("dragaction","_model._method_for_particle1_dragaction()");
    // Drawn at (xb, yb), the point that V2 and Trace2 also use, with width and height size2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","xb")
                     .setProperty("y","yb")
                     .setProperty("sizex","size2")
                     .setProperty("sizey","size2")
                     .setProperty("dragaction","_model._method_for_particle2_dragaction()");
    // An arrow from particle1's point with components vx1 and vy1, in red like V2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","V1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","x1")
                     .setProperty("y","ya")
                     .setProperty("sizex","vx1")
                     .setProperty("sizey","vy1")
                     .setProperty("enabled","false")
                     .setProperty("color","red")
                     .setProperty("secondaryColor","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","V2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","xb")
                     .setProperty("y","yb")
                     .setProperty("sizex","vx2")
                     .setProperty("sizey","vy2")
                     .setProperty("enabled","false")
                     .setProperty("color","red")
                     .setProperty("secondaryColor","red");
    // Connects the successive (xb, yb) positions of particle2, keeping at most np points.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","drawingPanel")
                     .setProperty("x","xb")
                     .setProperty("y","yb")
                     .setProperty("maxpoints","np")
                     .setProperty("norepeat","true")
                     .setProperty("connected","true")
                     .setProperty("enabled","false");
    // Shares panel4 with drawingPanel in its single-row grid, so the two appear side by side. Its
    // title comes from l_title.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel4")
                     .setProperty("title","%l_title%")
                     .setProperty("titleX","cta2")
                     .setProperty("titleY","omega2")
                     .setProperty("autoscaleX","true")
                     .setProperty("autoscaleY","true")
                     .setProperty("background","lightGray");
    // Plots px against py. It shares np as its point limit with dataset2, in a different colour.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","dataset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","plottingPanel")
                     .setProperty("x","px")
                     .setProperty("y","py")
                     .setProperty("maxpoints","np")
                     .setProperty("connected","true")
                     .setProperty("enabled","false")
                     .setProperty("color","blue");
    // Plots cta2 against omega2 directly from the model fields.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","dataset2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","plottingPanel")
                     .setProperty("x","cta2")
                     .setProperty("y","omega2")
                     .setProperty("maxpoints","np")
                     .setProperty("connected","true")
                     .setProperty("enabled","false")
                     .setProperty("color","black");
    // Sits south of frameBasic in a two-column grid, holding the sliders and the panel of buttons.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel9")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","south")
                     .setProperty("parent","frameBasic")
                     .setProperty("layout","grid:0,2,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel8")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel9")
                     .setProperty("layout","grid:1,0,0,0");
    // Bound to cta1, with its minimum and maximum computed by model methods. It can be moved only
    // while _isPaused is true, and each move runs the model's slidercta1 action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slidercta1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","center")
                     .setProperty("parent","panel8")
                     .setProperty("variable","cta1")
                     .setProperty("minimum","%_model._method_for_slidercta1_minimum()%")
                     .setProperty("maximum","%_model._method_for_slidercta1_maximum()%")
                     .setProperty("format","cta1=0.0")
                     .setProperty("enabled","_isPaused")
                     .setProperty("action","_model._method_for_slidercta1_action()");
    // The same setup as slidercta1, applied to cta2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slidercta2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel8")
                     .setProperty("variable","cta2")
                     .setProperty("minimum","%_model._method_for_slidercta2_minimum()%")
                     .setProperty("maximum","%_model._method_for_slidercta2_maximum()%")
                     .setProperty("format","cta2=0.0")
                     .setProperty("enabled","_isPaused")
                     .setProperty("action","_model._method_for_slidercta2_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","south")
                     .setProperty("parent","panel9")
                     .setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel7")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel2")
                     .setProperty("layout","hbox");
    // Only radioButton1 starts selected, and only radioButton3 has an action attached.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel7")
                     .setProperty("variable","co")
                     .setProperty("selected","true")
                     .setProperty("text","cta1-omega1");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel7")
                     .setProperty("variable","cc")
                     .setProperty("text","cta1-cta2");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel7")
                     .setProperty("variable","oo")
                     .setProperty("text","omega1-omega2")
                     .setProperty("action","_model._method_for_radioButton3_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("position","center")
                     .setProperty("parent","panel2")
                     .setProperty("layout","grid:1,0,0,0");
    // Button captions come from l_reset, l_init and label. Since label is a model field, the play
    // button's caption follows it through update.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel")
                     .setProperty("text","%l_reset%")
                     .setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel")
                     .setProperty("text","%l_init%")
                     .setProperty("action","_model._method_for_initialize_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                     .setProperty("parent","panel")
                     .setProperty("text","%label%")
                     .setProperty("action","_model._method_for_play_action()");

  }
}
