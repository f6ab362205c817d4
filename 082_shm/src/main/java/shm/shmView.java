/*
 * Binds the shm_2 model's public fields to a window of Swing controls and two drawing panels. The
 * constructor resets and initializes the model, builds every control, and copies the model values
 * into them with update. It then registers one listener per variable name. A change in a control
 * reaches a single model field through read(String), while update pushes every field out to the
 * view, plus the simulation's play and pause state. One panel draws the moving point, its
 * component markers, springs and vectors in x-y space; the other plots y against t.
 */
package shm;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * shmSimulation passes this object to setView, so the simulation side reaches the model's fields
 * through read and update here.
 */
class shmView extends EjsControl implements View {

  /**
   * Kept so update can report isPlaying and isPaused. It is also registered as the "_simulation"
   * target.
   */
  private shmSimulation _simulation = null;
  /**
   * Obtained by casting the simulation's model, so that model must be a shm_2. read and update
   * access its public fields directly.
   */
  private shm_2         _model      = null;

  /**
   * shmSimulation calls setModel before it creates this view, and the getModel cast below depends
   * on that order.
   */
  public shmView (shmSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model      = (shm_2) _simulation.getModel();
    // The action and expression strings in createControl call methods through these two names, for
    // example _model._onExit(). For that reason the targets are added before createControl.
    addTarget ("_simulation",_simulation);
    addTarget ("_model",_model);
    // The model is reset and initialized before any control exists, so the first update below
    // copies the values those calls set.
    _model.reset();
    initialize();
    // Simulation updates are turned off while the controls are built and filled from the model.
    // They are turned back on only after update has run.
    setUpdateSimulation (false);
    try {
       // If jnlp.codebase is unset, getProperty returns null and the URL constructor throws. The
       // empty catch then leaves the user codebase as it was, and construction continues.
       this.setUserCodebase(new URL (System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {};
    createControl();
    update();
    setUpdateSimulation (true);
    // Each listener is keyed by a variable name and passes that same name to apply. The 36 names
    // here match the ones handled in read(String) and update, so a new model variable needs an
    // entry in all three places.
    addListener("xmin",("apply(\"xmin\")"));
    addListener("xmax",("apply(\"xmax\")"));
    addListener("ymin",("apply(\"ymin\")"));
    addListener("ymax",("apply(\"ymax\")"));
    addListener("dx",("apply(\"dx\")"));
    addListener("dy",("apply(\"dy\")"));
    addListener("tmax",("apply(\"tmax\")"));
    addListener("yrange",("apply(\"yrange\")"));
    addListener("zero",("apply(\"zero\")"));
    addListener("size",("apply(\"size\")"));
    addListener("size2",("apply(\"size2\")"));
    addListener("xc",("apply(\"xc\")"));
    addListener("yc",("apply(\"yc\")"));
    addListener("a",("apply(\"a\")"));
    addListener("b",("apply(\"b\")"));
    addListener("x0",("apply(\"x0\")"));
    addListener("y0",("apply(\"y0\")"));
    addListener("x",("apply(\"x\")"));
    addListener("y",("apply(\"y\")"));
    addListener("omega",("apply(\"omega\")"));
    addListener("t",("apply(\"t\")"));
    addListener("dt",("apply(\"dt\")"));
    addListener("showX",("apply(\"showX\")"));
    addListener("showY",("apply(\"showY\")"));
    addListener("hline",("apply(\"hline\")"));
    addListener("vline",("apply(\"vline\")"));
    addListener("springw",("apply(\"springw\")"));
    addListener("px",("apply(\"px\")"));
    addListener("py",("apply(\"py\")"));
    addListener("l_play",("apply(\"l_play\")"));
    addListener("l_pause",("apply(\"l_pause\")"));
    addListener("l_reset",("apply(\"l_reset\")"));
    addListener("l_init",("apply(\"l_init\")"));
    addListener("label",("apply(\"label\")"));
    addListener("l_freq",("apply(\"l_freq\")"));
    addListener("l_amp",("apply(\"l_amp\")"));
  } // end of constructor

  /**
  * Reads nothing; variables are read one at a time by read(String).
  */
  public void read () {
  } // end of read ()

  /**
  * Reads the given variable from the view into the model.
  */
  public void read (String _variable) {
    // Variables
    if ("xmin".equals(_variable)) _model.xmin = getDouble("xmin");
    // Each test is separate and puts the literal first. A null or unknown name therefore matches
    // nothing and leaves the model unchanged, and one call copies at most one field.
    if ("xmax".equals(_variable)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_variable)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_variable)) _model.ymax = getDouble("ymax");
    if ("dx".equals(_variable)) _model.dx = getDouble("dx");
    if ("dy".equals(_variable)) _model.dy = getDouble("dy");
    if ("tmax".equals(_variable)) _model.tmax = getDouble("tmax");
    if ("yrange".equals(_variable)) _model.yrange = getDouble("yrange");
    if ("zero".equals(_variable)) _model.zero = getDouble("zero");
    if ("size".equals(_variable)) _model.size = getDouble("size");
    if ("size2".equals(_variable)) _model.size2 = getDouble("size2");
    if ("xc".equals(_variable)) _model.xc = getDouble("xc");
    if ("yc".equals(_variable)) _model.yc = getDouble("yc");
    if ("a".equals(_variable)) _model.a = getDouble("a");
    if ("b".equals(_variable)) _model.b = getDouble("b");
    if ("x0".equals(_variable)) _model.x0 = getDouble("x0");
    if ("y0".equals(_variable)) _model.y0 = getDouble("y0");
    if ("x".equals(_variable)) _model.x = getDouble("x");
    if ("y".equals(_variable)) _model.y = getDouble("y");
    if ("omega".equals(_variable)) _model.omega = getDouble("omega");
    if ("t".equals(_variable)) _model.t = getDouble("t");
    if ("dt".equals(_variable)) _model.dt = getDouble("dt");
    // showX and showY are read as booleans, the l_ fields and label as strings, and every other
    // field as a double.
    if ("showX".equals(_variable)) _model.showX = getBoolean("showX");
    if ("showY".equals(_variable)) _model.showY = getBoolean("showY");
    if ("hline".equals(_variable)) _model.hline = getDouble("hline");
    if ("vline".equals(_variable)) _model.vline = getDouble("vline");
    if ("springw".equals(_variable)) _model.springw = getDouble("springw");
    if ("px".equals(_variable)) _model.px = getDouble("px");
    if ("py".equals(_variable)) _model.py = getDouble("py");
    if ("l_play".equals(_variable)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_variable)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_variable)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_variable)) _model.l_init = getString("l_init");
    if ("label".equals(_variable)) _model.label = getString("label");
    if ("l_freq".equals(_variable)) _model.l_freq = getString("l_freq");
    if ("l_amp".equals(_variable)) _model.l_amp = getString("l_amp");
  }

  /**
  * Write data from model to view.
  */
  public void update () {
    // Variables
    setValue ("_isPlaying",_simulation.isPlaying());
    // These two flags come from the simulation rather than the model. dataset2's connected
    // property is bound to _isPlaying.
    setValue ("_isPaused",_simulation.isPaused());
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("tmax",_model.tmax);
    setValue("yrange",_model.yrange);
    setValue("zero",_model.zero);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("xc",_model.xc);
    setValue("yc",_model.yc);
    setValue("a",_model.a);
    setValue("b",_model.b);
    setValue("x0",_model.x0);
    setValue("y0",_model.y0);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("omega",_model.omega);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("showX",_model.showX);
    setValue("showY",_model.showY);
    setValue("hline",_model.hline);
    setValue("vline",_model.vline);
    setValue("springw",_model.springw);
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_freq",_model.l_freq);
    setValue("l_amp",_model.l_amp);
    // Called last, after every value above has been set.
    super.update();
  } // end of update ()

  /**
  * Create the whole control
  */
  private void createControl () {
    // An invisible 100 by 100 frame under its own name. It has no parent, and no element here
    // names it as a parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
     .setProperty("waitForReset","true")
     .setProperty("visible","false")
     .setProperty("background","green")
     .setProperty("size","100,100");
    // Main window, which the applet captures by the name "frame". Closing it exits and runs
    // _model._onExit(), the same method the applet's stop calls. Its location is given as a quoted
    // string, unlike the unquoted sizes. Every element in this method repeats the same second
    // action, updateAfterModelAction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frame")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("exit","true")
     .setProperty("onExit","_model._onExit()")
     .setProperty("waitForReset","true")
     .setProperty("title","frame")
     .setProperty("layout","border")
     .setProperty("visible","true")
     .setProperty("location","\"17,5\"")
     .setProperty("size","624,402")
     .setProperty("background","200,208,220");
    // Bottom strip in a two-by-two grid, filled in the order panel7, frequency slider, panel2,
    // panel4. Each element names its parent, and every parent in this method is added before the
    // elements that name it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","frame")
     .setProperty("layout","grid:2,2,0,0")
     .setProperty("background","200,208,220");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel7")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel")
     .setProperty("layout","grid:1,2,0,0")
     .setProperty("background","200,208,220");
    // Shares panel7 with slider a. No text property is set on it here.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel7")
     .setProperty("background","200,208,220");
    // Slider for a, ranging from 0 up to the current dx; with dx = 2, for example, it covers 0 to
    // 2, and changing dx moves its top end. Its format comes from l_amp, and dragging calls
    // _model._method_for_a_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","a")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","panel7")
     .setProperty("variable","a")
     .setProperty("minimum","0.0")
     .setProperty("maximum","dx")
     .setProperty("format","%l_amp%")
     .setProperty("dragaction","_model._method_for_a_dragaction()")
     .setProperty("background","200,208,220");
    // Drives omega from 0 up to the fixed 5.0, formatted with l_freq. Unlike sliders a and b, it
    // has no drag action of its own.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","frequency")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel")
     .setProperty("variable","omega")
     .setProperty("minimum","0.0")
     .setProperty("maximum","5.0")
     .setProperty("format","%l_freq%")
     .setProperty("background","200,208,220");
    // panel2 holds only panel3. panel3 is a one-row grid with column count 0, so its three check
    // boxes share that row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel")
     .setProperty("layout","grid:1,1,0,0")
     .setProperty("background","200,208,220");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel2")
     .setProperty("layout","grid:1,0,0,0")
     .setProperty("background","200,208,220");
    // showVector starts unselected and toggles displayment, vectorX and vectorY.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxShowVector")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel3")
     .setProperty("variable","showVector")
     .setProperty("selected","false")
     .setProperty("text","view vector")
     .setProperty("background","200,208,220");
    // showX starts unselected and controls arrowVline, xparticle, imageSpring2 and Arrowh.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxShowX")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel3")
     .setProperty("variable","showX")
     .setProperty("selected","false")
     .setProperty("text","X component")
     .setProperty("background","200,208,220");
    // showY starts selected and controls arrowHline0, imageSpring, yparticle and Particlev, plus
    // arrowHline in the time plot.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxShowY")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel3")
     .setProperty("variable","showY")
     .setProperty("selected","true")
     .setProperty("text","Y component")
     .setProperty("background","200,208,220");
    // Button row. Each button takes its text from the model string field named between percent
    // signs.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel")
     .setProperty("layout","grid:1,0,0,0")
     .setProperty("background","200,208,220");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel4")
     .setProperty("text","%l_reset%")
     .setProperty("action","_model._method_for_reset_action()")
     .setProperty("background","200,208,220");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel4")
     .setProperty("text","%l_init%")
     .setProperty("action","_model._method_for_init_action()")
     .setProperty("background","200,208,220");
    // Its text comes from the model field label rather than from l_play or l_pause, and one action
    // method serves every press.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","panel4")
     .setProperty("text","%label%")
     .setProperty("action","_model._method_for_playpause_action()")
     .setProperty("background","200,208,220");
    // Left column holding the vertical b slider.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel6")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","west")
     .setProperty("parent","frame")
     .setProperty("layout","grid:2,1,0,0")
     .setProperty("background","200,208,220");
    // Slider for b from 0 up to the current dy, vertical. It uses the fixed format "0" instead of
    // a model string, and dragging calls _model._method_for_b_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","b")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","panel6")
     .setProperty("variable","b")
     .setProperty("minimum","0.0")
     .setProperty("maximum","dy")
     .setProperty("format","0")
     .setProperty("orientation","vertical")
     .setProperty("dragaction","_model._method_for_b_dragaction()")
     .setProperty("background","200,208,220");
    // Centre area split into two side-by-side cells: drawingPanel on the left, drawingPanel2 on
    // the right.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel5")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","frame")
     .setProperty("layout","grid:1,2,0,0")
     .setProperty("background","200,208,220");
    // Autoscale is off and the limits are xmin, xmax, ymin and ymax, so the visible region changes
    // only when those fields do. square keeps the x and y units equal.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","panel5")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("minimumX","xmin")
     .setProperty("maximumX","xmax")
     .setProperty("minimumY","ymin")
     .setProperty("maximumY","ymax")
     .setProperty("square","true")
     .setProperty("background","200,208,220");
    // Ellipse centred at (xc, yc) with sizes a and b, so the a and b sliders reshape it directly.
    // Its color is null.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","oval")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","xc")
     .setProperty("y","yc")
     .setProperty("sizex","a")
     .setProperty("sizey","b")
     .setProperty("enabled","false")
     .setProperty("style","ELLIPSE")
     .setProperty("color","null");
    // Gray horizontal segment of length hline, starting at the point (x, y).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowHline0")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizex","hline")
     .setProperty("sizey","0")
     .setProperty("visible","showY")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT")
     .setProperty("color","gray");
    // Green vertical segment of length vline, starting at (x, py).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowVline")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","py")
     .setProperty("sizex","0")
     .setProperty("sizey","vline")
     .setProperty("visible","showX")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT")
     .setProperty("color","green");
    // The moving point, drawn in red at (x, y) with width and height size.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizex","size")
     .setProperty("sizey","size")
     .setProperty("enabled","false")
     .setProperty("color","red");
    // Shares the particle's x. Its y comes from _model._method_for_xparticle_y().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","xparticle")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","%_model._method_for_xparticle_y()%")
     .setProperty("sizex","size")
     .setProperty("sizey","size")
     .setProperty("visible","showX")
     .setProperty("enabled","false");
    // Spring image hung from the top edge ymax, with its north-west corner as the anchor. Its x
    // and its height come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","imageSpring")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","%_model._method_for_imageSpring_x()%")
     .setProperty("y","ymax")
     .setProperty("sizex","size")
     .setProperty("sizey","%_model._method_for_imageSpring_sizey()%")
     .setProperty("visible","showY")
     .setProperty("enabled","false")
     .setProperty("image","_examples/_data/spring.gif")
     .setProperty("elementposition","NORTH_WEST");
    // Placed at (px, y) and centred on that point.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","yparticle")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","px")
     .setProperty("y","y")
     .setProperty("sizex","size")
     .setProperty("sizey","size")
     .setProperty("visible","showY")
     .setProperty("enabled","false")
     .setProperty("elementposition","CENTERED");
    // displayment, vectorX and vectorY all start at the origin. The first reaches (x, y); the
    // other two reach its horizontal part (x, 0) and its vertical part (0, y).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","displayment")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("sizex","x")
     .setProperty("sizey","y")
     .setProperty("visible","showVector")
     .setProperty("enabled","false")
     .setProperty("color","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","vectorX")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("sizex","x")
     .setProperty("sizey","0")
     .setProperty("visible","showVector")
     .setProperty("enabled","false")
     .setProperty("color","blue");
    // Unlike the other two vectors, it sets neither color nor enabled.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","vectorY")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("sizex","0")
     .setProperty("sizey","y")
     .setProperty("visible","showVector");
    // Second spring image, anchored by its north-east corner on the right edge xmax. Its y, height
    // and rotation angle all come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","imageSpring2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","xmax")
     .setProperty("y","%_model._method_for_imageSpring2_y()%")
     .setProperty("sizex","size")
     .setProperty("sizey","%_model._method_for_imageSpring2_sizey()%")
     .setProperty("visible","showX")
     .setProperty("enabled","false")
     .setProperty("image","_examples/_data/spring.gif")
     .setProperty("elementposition","NORTH_EAST")
     .setProperty("angle","%_model._method_for_imageSpring2_angle()%");
    // Its x comes from _model._method_for_Particlev_x(), while its y follows the particle.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlev")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","%_model._method_for_Particlev_x()%")
     .setProperty("y","y")
     .setProperty("sizex","size")
     .setProperty("sizey","size")
     .setProperty("visible","showY")
     .setProperty("enabled","false");
    // Segment from (x, y) whose width is the model field zero and whose height comes from
    // _model._method_for_Arrowh_sizey().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizex","zero")
     .setProperty("sizey","%_model._method_for_Arrowh_sizey()%")
     .setProperty("visible","showX")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT");
    // Time plot. x runs from 0 to tmax, and y uses the same ymin and ymax as the first panel, so
    // both panels show the same vertical range.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel5")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("minimumX","0")
     .setProperty("maximumX","tmax")
     .setProperty("minimumY","ymin")
     .setProperty("maximumY","ymax")
     .setProperty("background","200,208,220");
    // Plots (t, y) in red. Its points are joined only while _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","dataset2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","t")
     .setProperty("y","y")
     .setProperty("connected","_isPlaying")
     .setProperty("color","red");
    // Vertical axis at t = 0, starting at ymin with length yrange. With ymin = -1 and yrange = 2,
    // it spans -1 to 1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowYaxis")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","0")
     .setProperty("y","ymin")
     .setProperty("sizex","0")
     .setProperty("sizey","yrange")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT");
    // Horizontal axis along y = 0, running from t = 0 to tmax.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowXaxis")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("sizex","tmax")
     .setProperty("sizey","0")
     .setProperty("enabled","false");
    // Gray segment from (0, y) to (t, y), shown with showY. At t = 3 and y = 0.5, for example, it
    // runs from (0, 0.5) to (3, 0.5).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowHline")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","0")
     .setProperty("y","y")
     .setProperty("sizex","t")
     .setProperty("sizey","0")
     .setProperty("visible","showY")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT")
     .setProperty("color","gray");
  } // end of createControl

} // end of shmView
