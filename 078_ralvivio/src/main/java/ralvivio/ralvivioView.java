/*
 * Links a ralvivio_2 model to an EJS control window: the constructor builds a Swing frame of
 * buttons, sliders, bars, checkboxes and a drawing panel, then keeps model fields and like-named
 * control variables in step. update() copies every model field and the simulation's play and pause
 * flags into the control, then redraws through the superclass. read(String) copies one named
 * control variable back into the model field of the same name. Widgets reach the model through the
 * registered "_model" target, and every widget runs updateAfterModelAction() after its own action.
 * The model is reset and the widgets built before the first update, and the per-variable listeners
 * are attached last.
 */
package ralvivio;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class ralvivioView extends EjsControl implements View {
  /**
   * Kept so update() can ask the simulation whether it is playing or paused each time values are
   * pushed to the control.
   */
  private ralvivioSimulation _simulation;
  /**
   * The model whose public fields are read and written directly by read(String) and update(); it
   * is the same object the simulation returns from getModel().
   */
  private ralvivio_2 _model;

  /**
   * Order matters here: the targets must be registered before createControl(), because widget
   * actions and property strings such as "_model._method_for_reset_action()" name them. The model
   * is reset before any widget exists, so the first update() pushes its fresh values rather than
   * defaults. Updates back to the simulation are switched off while the widgets are built and
   * filled the first time, then switched on again. Only after that are the listeners added, one
   * per variable, each with an action string that carries the variable's own name, the same names
   * read(String) tests.
   */
  public ralvivioView(ralvivioSimulation _simulation, String _string, Frame _frame) { 
    super(_simulation,_string,_frame);  
    this._simulation = _simulation;
    // The simulation must hold a ralvivio_2 model, or this cast throws ClassCastException
    // while the view is being built.
    this._model = (ralvivio_2) _simulation.getModel();
    // The names given here are the prefixes used in the action and property strings of
    // createControl().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Reset runs before createControl() and update(), so values such as xmin, xmax and nmax that
    // size the widgets are already set when the widgets are bound to them.
    _model.reset();
    initialize();

    // Turned off so that filling the new widgets in update() is not sent back as if the user had
    // changed them.
    setUpdateSimulation(false);  
    createControl();
    update();
    setUpdateSimulation(true);  
    // From here on, each control variable has a listener; a variable with no line here, such as
    // showArrow, gets no such action.
    addListener("range","apply(\"range\")");
    addListener("range2","apply(\"range2\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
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
    addListener("showw","apply(\"showw\")");
    addListener("showh","apply(\"showh\")");
    addListener("R","apply(\"R\")");
    addListener("h1","apply(\"h1\")");
    addListener("h2","apply(\"h2\")");
    addListener("clr","apply(\"clr\")");
    addListener("color","apply(\"color\")");
    addListener("omega","apply(\"omega\")");
  }

  /**
   * Left empty: values flow from the control into the model only one variable at a time, through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the single control variable named by _variable into the model field of the same name;
   * the match is exact and case-sensitive, and an unknown name changes nothing. The checks are
   * separate ifs rather than else-ifs, so each name is compared on every call even after a match.
   * Scalars are read with the getter of the field's type: getDouble for most, getInt for na and
   * color, getBoolean for view2, showw and showh, getString for label and getObject for clr.
   */
  public void read(String _variable) {
    if ("range".equals(_variable)) {
      _model.range = getDouble("range");
    }
    if ("range2".equals(_variable)) {
      _model.range2 = getDouble("range2");
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_variable)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_variable)) {
      _model.size = getDouble("size");
    }
    if ("label".equals(_variable)) {
      _model.label = getString("label");
    }
    if ("zero".equals(_variable)) {
      _model.zero = getDouble("zero");
    }
    if ("n1".equals(_variable)) {
      _model.n1 = getDouble("n1");
    }
    if ("n2".equals(_variable)) {
      _model.n2 = getDouble("n2");
    }
    if ("nmax".equals(_variable)) {
      _model.nmax = getDouble("nmax");
    }
    if ("x1".equals(_variable)) {
      _model.x1 = getDouble("x1");
    }
    if ("x2".equals(_variable)) {
      _model.x2 = getDouble("x2");
    }
    if ("y1".equals(_variable)) {
      _model.y1 = getDouble("y1");
    }
    if ("y2".equals(_variable)) {
      _model.y2 = getDouble("y2");
    }
    if ("c1".equals(_variable)) {
      _model.c1 = getDouble("c1");
    }
    if ("c2".equals(_variable)) {
      _model.c2 = getDouble("c2");
    }
    if ("view2".equals(_variable)) {
      _model.view2 = getBoolean("view2");
    }
    if ("w".equals(_variable)) {
      _model.w = getDouble("w");
    }
    if ("w2".equals(_variable)) {
      _model.w2 = getDouble("w2");
    }
    if ("dl".equals(_variable)) {
      _model.dl = getDouble("dl");
    }
    if ("PX".equals(_variable)) {
      // Array variables are copied element by element into the model's existing array, so the
      // model keeps its own array object and its length. Only the shorter of the two lengths is
      // copied: with a 4-element control array and a 6-element model array, indices 0 to 3 are
      // overwritten and 4 and 5 keep their old values; a longer control array has its extra
      // entries ignored. The cast throws ClassCastException if the control value does not hold a
      // double[].
      double new_array[] = (double[]) getValue("PX").getObject();
      int min = new_array.length;
      if (min > _model.PX.length) min = _model.PX.length;
      for (int i = 0; i < min; i++) _model.PX[i] = new_array[i];
    }
    if ("PY".equals(_variable)) {
      double new_array[] = (double[]) getValue("PY").getObject();
      int min = new_array.length;
      if (min > _model.PY.length) min = _model.PY.length;
      for (int i = 0; i < min; i++) _model.PY[i] = new_array[i];
    }
    if ("x".equals(_variable)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_variable)) {
      _model.y = getDouble("y");
    }
    if ("c".equals(_variable)) {
      _model.c = getDouble("c");
    }
    if ("vx".equals(_variable)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(_variable)) {
      _model.vy = getDouble("vy");
    }
    if ("MX".equals(_variable)) {
      // Same bounded in-place copy as for PX, here for the moving polygon's x coordinates.
      double new_array[] = (double[]) getValue("MX").getObject();
      int min = new_array.length;
      if (min > _model.MX.length) min = _model.MX.length;
      for (int i = 0; i < min; i++) _model.MX[i] = new_array[i];
    }
    if ("MY".equals(_variable)) {
      double new_array[] = (double[]) getValue("MY").getObject();
      int min = new_array.length;
      if (min > _model.MY.length) min = _model.MY.length;
      for (int i = 0; i < min; i++) _model.MY[i] = new_array[i];
    }
    if ("d".equals(_variable)) {
      _model.d = getDouble("d");
    }
    if ("na".equals(_variable)) {
      // na is read as an int; createControl() uses it as the element count of the velocity arrow
      // set.
      _model.na = getInt("na");
    }
    if ("ax".equals(_variable)) {
      // The four arrays ax, ay, avx and avy feed the velocity arrow set; each is copied on its
      // own, so they can differ in length after a partial copy.
      double new_array[] = (double[]) getValue("ax").getObject();
      int min = new_array.length;
      if (min > _model.ax.length) min = _model.ax.length;
      for (int i = 0; i < min; i++) _model.ax[i] = new_array[i];
    }
    if ("ay".equals(_variable)) {
      double new_array[] = (double[]) getValue("ay").getObject();
      int min = new_array.length;
      if (min > _model.ay.length) min = _model.ay.length;
      for (int i = 0; i < min; i++) _model.ay[i] = new_array[i];
    }
    if ("avx".equals(_variable)) {
      double new_array[] = (double[]) getValue("avx").getObject();
      int min = new_array.length;
      if (min > _model.avx.length) min = _model.avx.length;
      for (int i = 0; i < min; i++) _model.avx[i] = new_array[i];
    }
    if ("avy".equals(_variable)) {
      double new_array[] = (double[]) getValue("avy").getObject();
      int min = new_array.length;
      if (min > _model.avy.length) min = _model.avy.length;
      for (int i = 0; i < min; i++) _model.avy[i] = new_array[i];
    }
    if ("cs1".equals(_variable)) {
      _model.cs1 = getDouble("cs1");
    }
    if ("sc1".equals(_variable)) {
      _model.sc1 = getDouble("sc1");
    }
    if ("cs2".equals(_variable)) {
      _model.cs2 = getDouble("cs2");
    }
    if ("sc2".equals(_variable)) {
      _model.sc2 = getDouble("sc2");
    }
    if ("showw".equals(_variable)) {
      _model.showw = getBoolean("showw");
    }
    if ("showh".equals(_variable)) {
      _model.showh = getBoolean("showh");
    }
    if ("R".equals(_variable)) {
      _model.R = getDouble("R");
    }
    if ("h1".equals(_variable)) {
      _model.h1 = getDouble("h1");
    }
    if ("h2".equals(_variable)) {
      _model.h2 = getDouble("h2");
    }
    if ("clr".equals(_variable)) {
      // Read as a plain Object because the moving polygon uses clr as its color, not a number.
      _model.clr = getObject("clr");
    }
    if ("color".equals(_variable)) {
      // color is an int in the model, unlike clr, which is the value the moving polygon draws
      // with.
      _model.color = getInt("color");
    }
    if ("omega".equals(_variable)) {
      _model.omega = getDouble("omega");
    }
  }

  /**
   * Pushes the simulation's play and pause flags and then every model field into the control under
   * matching names, and only then calls super.update() so the widgets redraw with the new values.
   * Reversing that order would redraw with the previous values. Arrays are handed over as the
   * model's own arrays. showArrow is not set here, so its state lives only in the control and its
   * checkbox.
   */
  public void update() {
    // _isPlaying and _isPaused are not model fields; they come from the simulation and are read by
    // the circle's visibility and by the enabled state of the showw and showh checkboxes.
    setValue("_isPlaying",_simulation.isPlaying());    setValue("_isPaused",_simulation.isPaused());    setValue("range",_model.range);    setValue("range2",_model.range2);    setValue("xmin",_model.xmin);    setValue("xmax",_model.xmax);    setValue("ymin",_model.ymin);    setValue("ymax",_model.ymax);    setValue("t",_model.t);    setValue("dt",_model.dt);    setValue("size",_model.size);    setValue("label",_model.label);    setValue("zero",_model.zero);    setValue("n1",_model.n1);    setValue("n2",_model.n2);    setValue("nmax",_model.nmax);    setValue("x1",_model.x1);    setValue("x2",_model.x2);    setValue("y1",_model.y1);    setValue("y2",_model.y2);    setValue("c1",_model.c1);    setValue("c2",_model.c2);    setValue("view2",_model.view2);    setValue("w",_model.w);    setValue("w2",_model.w2);    setValue("dl",_model.dl);    setValue("PX",_model.PX);    setValue("PY",_model.PY);    setValue("x",_model.x);    setValue("y",_model.y);    setValue("c",_model.c);    setValue("vx",_model.vx);    setValue("vy",_model.vy);    setValue("MX",_model.MX);    setValue("MY",_model.MY);    setValue("d",_model.d);    setValue("na",_model.na);    setValue("ax",_model.ax);    setValue("ay",_model.ay);    setValue("avx",_model.avx);    setValue("avy",_model.avy);    setValue("cs1",_model.cs1);    setValue("sc1",_model.sc1);    setValue("cs2",_model.cs2);    setValue("sc2",_model.sc2);    setValue("showw",_model.showw);    setValue("showh",_model.showh);    setValue("R",_model.R);    setValue("h1",_model.h1);    setValue("h2",_model.h2);    setValue("clr",_model.clr);    setValue("color",_model.color);    setValue("omega",_model.omega);
    // Called last so every value set above is in place before the display refreshes.
    super.update();
  }

  /**
   * Builds the whole widget tree by class name; each element names its parent, which must already
   * have been added, so the order of these lines follows the nesting from frames down to
   * drawables. Plain names such as xmin or n1 bind a property to the like-named control variable.
   * Values wrapped in percent signs, such as "%label%" or "%_model._method_for_h1l_variable()%",
   * are taken from a variable or a model method call rather than used as literal text. Every
   * element carries updateAfterModelAction() as its second action.
   */
  private void createControl() {
    // An invisible 10 by 10 frame, made first and marked waitForReset like the main frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // The visible main window: border layout, fixed location and size, and closing it runs the
    // model's _onExit() and exits.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"92,237\"").setProperty("size","\"800,394\"");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","border:0,0");
    // A one-row grid at the bottom: four buttons followed by three read-only bars.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","reset").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","initialize").setProperty("action","_model._method_for_initialize_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","step").setProperty("action","_model._method_for_step_action()");
    // The button text is bound to the label variable, so the model changes the caption by changing
    // label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // The bar's value comes from a model method; its range runs from 0 to the current R, so it
    // rescales when R changes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","h1l").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","%_model._method_for_h1l_variable()%").setProperty("minimum","0").setProperty("maximum","R").setProperty("format","h1=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","h2l").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","%_model._method_for_h2l_variable()%").setProperty("minimum","0").setProperty("maximum","R").setProperty("format","h2=0.0");
    // This bar is capped by nmax rather than R, the same upper bound as the n1 and n2 sliders.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","h1h2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","%_model._method_for_h1h2_variable()%").setProperty("minimum","0.0").setProperty("maximum","nmax").setProperty("format","h1/h2=0.00");
    // Vertical slider on the frame's west side bound to c; its bounds are computed by model
    // methods, and each drag calls the model's drag handler.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","v1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Frame").setProperty("variable","c").setProperty("minimum","%_model._method_for_v1_minimum()%").setProperty("maximum","%_model._method_for_v1_maximum()%").setProperty("format","c=0.0").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_v1_dragaction()").setProperty("size","60,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","border");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel3").setProperty("layout","grid:0,1,0,0");
    // n1 and n2 share the range 1.0 to nmax; both sit in a one-column grid on the east side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","n1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","n1").setProperty("minimum","1.0").setProperty("maximum","nmax").setProperty("format","n1=0.00").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_n1_dragaction()").setProperty("size","60,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","n2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","n2").setProperty("minimum","1.0").setProperty("maximum","nmax").setProperty("format","n2=0.00").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_n2_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel3").setProperty("layout","border");
    // Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax; square
    // keeps one unit the same length on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel6").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // The only draggable drawable: it sits at (x1, y1) and each drag calls the model's top drag
    // handler.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","top").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","y1").setProperty("z","0.0").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("dragaction","_model._method_for_top_dragaction()");
    // A fixed rectangle anchored at (zero, zero) by its top edge, range2 wide and ymax tall, drawn
    // in a translucent color.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","range2").setProperty("sizey","ymax").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("color","200,220,208,128").setProperty("secondaryColor","200,220,208,128");
    // Segment from (x1, y1); its extent comes from model methods, and enabled false keeps it from
    // taking mouse input.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","line1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","y1").setProperty("sizex","%_model._method_for_line1_sizex()%").setProperty("sizey","%_model._method_for_line1_sizey()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","blue");
    // Segment from the origin to (x2, y2), shown only while view2 is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","line2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizex","x2").setProperty("sizey","y2").setProperty("visible","view2").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","blue");
    // A vertical segment at x = zero, since its x size is 0; its start and length come from model
    // methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","norm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_norm_y()%").setProperty("sizex","0").setProperty("sizey","%_model._method_for_norm_sizey()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","black");
    // Fixed-color translucent polygon from PX and PY, with at most 6 points.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","p1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","6").setProperty("x","PX").setProperty("y","PY").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","0,0,255,128").setProperty("secondaryColor","0,0,255,128");
    // Polygon from MX and MY whose fill and outline both take the model's clr.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","moving").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","6").setProperty("x","MX").setProperty("y","MY").setProperty("color","clr").setProperty("secondaryColor","clr");
    // na arrows, one per index, starting at (ax, ay) with vectors (avx, avy) halved by the 0.5
    // scales; shown only while the showArrow checkbox is ticked.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","velocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","na").setProperty("x","ax").setProperty("y","ay").setProperty("sizex","avx").setProperty("sizey","avy").setProperty("scalex","0.5").setProperty("scaley","0.5").setProperty("visible","showArrow").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","red").setProperty("secondaryColor","red");
    // Centered at (zero, zero) with sizes from model methods; visible only while the simulation is
    // paused.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","circle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","%_model._method_for_circle_sizex()%").setProperty("sizey","%_model._method_for_circle_sizey()%").setProperty("visible","_isPaused").setProperty("enabled","true").setProperty("color","200,220,208,0").setProperty("secondaryColor","red");
    // w1 and w2 are cyan segments whose position, size and visibility all come from model methods;
    // w2 starts at x = dl.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","w1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_w1_x()%").setProperty("y","zero").setProperty("sizex","%_model._method_for_w1_sizex()%").setProperty("sizey","%_model._method_for_w1_sizey()%").setProperty("visible","%_model._method_for_w1_visible()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","cyan");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","w2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","dl").setProperty("y","zero").setProperty("sizex","%_model._method_for_w2_sizex()%").setProperty("sizey","%_model._method_for_w2_sizey()%").setProperty("visible","%_model._method_for_w2_visible()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","cyan");
    // h1 and h2 are green horizontal segments at x = zero; their heights, lengths and visibility
    // come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","h1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_h1_y()%").setProperty("sizex","%_model._method_for_h1_sizex()%").setProperty("sizey","zero").setProperty("visible","%_model._method_for_h1_visible()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","green");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","h2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_h2_y()%").setProperty("sizex","%_model._method_for_h2_sizex()%").setProperty("sizey","0").setProperty("visible","%_model._method_for_h2_visible()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("style","SEGMENT").setProperty("color","green");
    // A one-row grid above the drawing: the x1 slider, then a box of toggles and the w slider.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Panel6").setProperty("layout","grid:1,0,0,0");
    // x1 can only range from xmin up to zero, so the top particle stays at or left of the zero
    // line when set from this slider.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","x1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","x1").setProperty("minimum","xmin").setProperty("maximum","zero").setProperty("dragaction","_model._method_for_x1_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","show").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("text","show");
    // showArrow exists only in the control: it is bound here and to the velocity set's visibility,
    // and is neither read into nor written from the model.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showArrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel5").setProperty("variable","showArrow").setProperty("selected","false").setProperty("text","V");
    // showw and showh can only be toggled while the simulation is paused, since their enabled
    // state follows _isPaused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showw").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("variable","showw").setProperty("text","width").setProperty("enabled","_isPaused");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showh").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("variable","showh").setProperty("text","hline").setProperty("enabled","_isPaused");
    // The slider is given a fixed initial value, while its bounds come from model methods and each
    // drag calls the model's w drag handler.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","w").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel5").setProperty("variable","w").setProperty("value","39.935599999999994").setProperty("minimum","%_model._method_for_w_minimum()%").setProperty("maximum","%_model._method_for_w_maximum()%").setProperty("dragaction","_model._method_for_w_dragaction()");
  }

}
