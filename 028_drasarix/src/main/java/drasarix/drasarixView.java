/*
 * Connects the public fields of a drasarix_2 model to an EJS control window in both directions:
 * read(String) copies one named value from the view into the model, and update() copies every
 * model field into the view before refreshing it. The constructor resets the model, builds the
 * elements in createControl(), fills them once, then registers an apply action for each variable
 * name. createControl() lays out a frame with a square drawing panel of rectangles, texts, a line
 * and arrow sets in the centre, sliders west and east, a reset button and checkbox below, and
 * pressure bars south that show only when showp is true.
 */
package drasarix;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * The main view class  for drasarix
 */
class drasarixView extends EjsControl implements View {

  /**
   * The simulation this view was built for; update() reads its playing and paused state from here.
   */
  private drasarixSimulation _simulation = null;
  /**
   * Model fetched from the simulation in the constructor; read(String) writes its fields and
   * update() reads them, so it must be a drasarix_2.
   */
  private drasarix_2 _model = null;

  /**
   * Needs a simulation whose model is already set, because the model is fetched and cast from it
   * here; drasarixSimulation calls setModel before it constructs this view.
   */
  public drasarixView(drasarixSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = (drasarix_2) this._simulation.getModel();
    // Registers the simulation and model under the names "_simulation" and "_model", the names
    // that the action and property strings in createControl() call through, such as
    // "_model._onExit()" and "%_model._method_for_base_sizex()%".
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // Resetting here, before createControl() and the first update(), means the elements start from
    // the reset field values rather than from whatever the model held before.
    _model.reset();     // Ensure model is reset before the creation of the elements.
    initialize();
    // Simulation updates stay switched off while the elements are created and given their first
    // values by update(), and are switched back on only after that first update() returns.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with the action apply("<name>"). The names here match
    // the branches of read(String) and the setValue calls in update() one for one, in the same
    // order, so a new model variable needs an entry in all three places. _isPlaying and _isPaused
    // get no listener because only update() writes them.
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
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("d","apply(\"d\")");
    addListener("d0","apply(\"d0\")");
    addListener("w","apply(\"w\")");
    addListener("h","apply(\"h\")");
    addListener("d1","apply(\"d1\")");
    addListener("d2","apply(\"d2\")");
    addListener("d3","apply(\"d3\")");
    addListener("y","apply(\"y\")");
    addListener("g","apply(\"g\")");
    // pressure, like pressure2, is the variable shown by one of the bars in the south panel.
    addListener("pressure","apply(\"pressure\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_showP","apply(\"l_showP\")");
    addListener("l_pressure1","apply(\"l_pressure1\")");
    addListener("l_pressure2","apply(\"l_pressure2\")");
    addListener("l_pressure3","apply(\"l_pressure3\")");
    // The array variables xp, yp and px are registered like the scalars; read(String) copies them
    // element by element instead of assigning them.
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("dmax","apply(\"dmax\")");
    addListener("c","apply(\"c\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
    addListener("np","apply(\"np\")");
    addListener("px","apply(\"px\")");
    addListener("pressure2","apply(\"pressure2\")");
    addListener("pcst","apply(\"pcst\")");
    // Registered last, after the first update(), so the initial fill of the elements happens
    // before any listener exists.
    addListener("showp","apply(\"showp\")");
  }

  /**
   * Read method
   */
  public void read() {
  }

  /**
   * Read method
   */
  public void read(String _name) {
    // Each test is a separate if rather than else-if, with the literal first, so a null _name
    // matches nothing and a name without a branch leaves the model unchanged. Example: read("dt")
    // assigns only _model.dt, from getDouble("dt").
    if ("range".equals(_name)) _model.range = getDouble("range");
    // xmin to ymax fix the drawing panel's ranges, since autoscale is off on both axes; ymax also
    // caps all three pressure bars.
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_name)) _model.t = getDouble("t");
    if ("dt".equals(_name)) _model.dt = getDouble("dt");
    if ("size".equals(_name)) _model.size = getDouble("size");
    if ("size2".equals(_name)) _model.size2 = getDouble("size2");
    if ("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    // x1 places Text1 and Text3 horizontally; y1 and y2 give the heights of the base and top
    // rectangles.
    if ("x1".equals(_name)) _model.x1 = getDouble("x1");
    if ("x2".equals(_name)) _model.x2 = getDouble("x2");
    if ("y1".equals(_name)) _model.y1 = getDouble("y1");
    if ("y2".equals(_name)) _model.y2 = getDouble("y2");
    // d is the height of the top rectangle and the value of Sliderd; d0 is the value of Sliderd0.
    if ("d".equals(_name)) _model.d = getDouble("d");
    if ("d0".equals(_name)) _model.d0 = getDouble("d0");
    // w and h are the width and height of the obj rectangle, which sits at height y.
    if ("w".equals(_name)) _model.w = getDouble("w");
    if ("h".equals(_name)) _model.h = getDouble("h");
    // d1, d2 and d3 are slider values and also the texts shown by Text1, Text2 and Text3.
    if ("d1".equals(_name)) _model.d1 = getDouble("d1");
    if ("d2".equals(_name)) _model.d2 = getDouble("d2");
    if ("d3".equals(_name)) _model.d3 = getDouble("d3");
    if ("y".equals(_name)) _model.y = getDouble("y");
    if ("g".equals(_name)) _model.g = getDouble("g");
    if ("pressure".equals(_name)) _model.pressure = getDouble("pressure");
    // Label texts are strings read with getString; the button, checkbox and bars display them
    // through %l_reset%, %l_showP% and %l_pressure1% to %l_pressure3%.
    if ("l_play".equals(_name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init = getString("l_init");
    if ("label".equals(_name)) _model.label = getString("label");
    if ("l_step".equals(_name)) _model.l_step = getString("l_step");
    if ("l_showP".equals(_name)) _model.l_showP = getString("l_showP");
    if ("l_pressure1".equals(_name)) _model.l_pressure1 = getString("l_pressure1");
    if ("l_pressure2".equals(_name)) _model.l_pressure2 = getString("l_pressure2");
    if ("l_pressure3".equals(_name)) _model.l_pressure3 = getString("l_pressure3");
    // Arrays are copied into the existing model array rather than replacing it, so the model array
    // keeps its length, and only min(view length, model length) entries are copied. With a view
    // array of 6 and a model xp of 4, entries 0 to 3 are copied and the other two ignored; with a
    // view array of 2, model entries 2 and 3 keep their old values.
    if ("xp".equals(_name)) {
      // The stored object must be a double[]; any other type makes this cast throw a
      // ClassCastException.
      double[] xpvalue = (double[]) getValue("xp").getObject();
      int n = xpvalue.length;
      if (n>_model.xp.length) n = _model.xp.length;
      for (int i = 0; i<n; i++) _model.xp[i] = (xpvalue[i]);
    }
    // Same bounded copy as xp; the Line element draws xp against yp with at most 4 points.
    if ("yp".equals(_name)) {
      double[] ypvalue = (double[]) getValue("yp").getObject();
      int n = ypvalue.length;
      if (n>_model.yp.length) n = _model.yp.length;
      for (int i = 0; i<n; i++) _model.yp[i] = (ypvalue[i]);
    }
    // dmax is the upper end of Sliderd1, whose value d1 is in turn the maximum of Sliderd2 and
    // Sliderd3, so d2 and d3 range from 0 to d1.
    if ("dmax".equals(_name)) _model.dmax = getDouble("dmax");
    // c and np are integers; np also sets the element count of both arrow sets, which take their x
    // positions from px.
    if ("c".equals(_name)) _model.c = getInt("c");
    // The colours c1, c2 and c3 are read as plain objects with no cast; they fill the base, obj
    // and top rectangles respectively.
    if ("c1".equals(_name)) _model.c1 = getObject("c1");
    if ("c2".equals(_name)) _model.c2 = getObject("c2");
    if ("c3".equals(_name)) _model.c3 = getObject("c3");
    if ("np".equals(_name)) _model.np = getInt("np");
    // px gets the same bounded copy, so read(String) never resizes it, whatever np is set to.
    if ("px".equals(_name)) {
      double[] pxvalue = (double[]) getValue("px").getObject();
      int n = pxvalue.length;
      if (n>_model.px.length) n = _model.px.length;
      for (int i = 0; i<n; i++) _model.px[i] = (pxvalue[i]);
    }
    // pressure2 feeds BarPressure2 and pcst is a plain double; all bars run from 0 to ymax.
    if ("pressure2".equals(_name)) _model.pressure2 = getDouble("pressure2");
    if ("pcst".equals(_name)) _model.pcst = getDouble("pcst");
    // showp is the checkbox variable; it also controls the visibility of ArrowSetP and of the
    // pressure bar panel.
    if ("showp".equals(_name)) _model.showp = getBoolean("showp");
  }

  /**
   * Update the view
   */
  public void update() {
    // Play and pause state come from the simulation, not the model; the reset button's enabled
    // property is bound to _isPaused, so these two values must be set on every call.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused",  _simulation.isPaused());
    // Every model field is pushed on each call, whether it changed or not, in the same order as
    // read(String) and the listeners.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("x1", _model.x1);
    setValue("x2", _model.x2);
    setValue("y1", _model.y1);
    setValue("y2", _model.y2);
    setValue("d", _model.d);
    setValue("d0", _model.d0);
    setValue("w", _model.w);
    setValue("h", _model.h);
    setValue("d1", _model.d1);
    setValue("d2", _model.d2);
    setValue("d3", _model.d3);
    setValue("y", _model.y);
    setValue("g", _model.g);
    setValue("pressure", _model.pressure);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_showP", _model.l_showP);
    setValue("l_pressure1", _model.l_pressure1);
    setValue("l_pressure2", _model.l_pressure2);
    setValue("l_pressure3", _model.l_pressure3);
    // Arrays are passed as the model's array references; the Line and the arrow sets read xp, yp
    // and px through these names.
    setValue("xp", _model.xp);
    setValue("yp", _model.yp);
    setValue("dmax", _model.dmax);
    setValue("c", _model.c);
    setValue("c1", _model.c1);
    setValue("c2", _model.c2);
    setValue("c3", _model.c3);
    setValue("np", _model.np);
    setValue("px", _model.px);
    setValue("pressure2", _model.pressure2);
    setValue("pcst", _model.pcst);
    setValue("showp", _model.showp);
    // Called after every setValue so that the inherited refresh sees the complete set of new
    // values rather than a partly updated one.
    super.update();
  }

  /**
   * Create all elements
   */
  private void createControl() {
      //start creation
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
         .setProperty("waitForReset","true")
         .setProperty("visible","false")
         .setProperty("size","10,10");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("exit","true")
         .setProperty("onExit","_model._onExit()")
         .setProperty("waitForReset","true")
         .setProperty("title","Frame")
         .setProperty("layout","border")
         .setProperty("visible","true")
         .setProperty("location","\"32,68\"")
         .setProperty("size","\"495,422\"");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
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
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","y1")
         .setProperty("sizex","%_model._method_for_base_sizex()%")
         .setProperty("sizey","%_model._method_for_base_sizey()%")
         .setProperty("enabled","true")
         .setProperty("style","RECTANGLE")
         .setProperty("elementposition","SOUTH")
         .setProperty("color","c1")
         .setProperty("secondaryColor","c1");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("maxpoints","4")
         .setProperty("x","xp")
         .setProperty("y","yp")
         .setProperty("enabledSecondary","false")
         .setProperty("color","null")
         .setProperty("stroke","stroke");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","top")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","y2")
         .setProperty("sizex","%_model._method_for_top_sizex()%")
         .setProperty("sizey","d")
         .setProperty("enabled","false")
         .setProperty("style","RECTANGLE")
         .setProperty("elementposition","SOUTH")
         .setProperty("color","c3")
         .setProperty("secondaryColor","c3");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","obj")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","y")
         .setProperty("sizex","w")
         .setProperty("sizey","h")
         .setProperty("enabled","false")
         .setProperty("style","RECTANGLE")
         .setProperty("elementposition","SOUTH")
         .setProperty("color","c2")
         .setProperty("secondaryColor","c2");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","%_model._method_for_Text1_y()%")
         .setProperty("enabled","false")
         .setProperty("text","d1")
         .setProperty("elementposition","WEST");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","%_model._method_for_Text2_y()%")
         .setProperty("enabled","false")
         .setProperty("text","d2");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text3")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","%_model._method_for_Text3_y()%")
         .setProperty("visible","%_model._method_for_Text3_visible()%")
         .setProperty("enabled","false")
         .setProperty("text","d3")
         .setProperty("elementposition","SOUTH_WEST");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetP")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("elementnumber","np")
         .setProperty("x","px")
         .setProperty("y","%_model._method_for_ArrowSetP_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","%_model._method_for_ArrowSetP_sizey()%")
         .setProperty("visible","showp")
         .setProperty("enabled","false")
         .setProperty("color","blue")
         .setProperty("secondaryColor","blue");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetP2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("elementnumber","np")
         .setProperty("x","px")
         .setProperty("y","%_model._method_for_ArrowSetP2_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","%_model._method_for_ArrowSetP2_sizey()%")
         .setProperty("visible","%_model._method_for_ArrowSetP2_visible()%")
         .setProperty("enabled","false")
         .setProperty("color","blue")
         .setProperty("secondaryColor","blue");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","west")
         .setProperty("parent","Frame")
         .setProperty("layout","grid:0,1,0,0")
         .setProperty("size","50,0");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd3")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","d3")
         .setProperty("minimum","0.0")
         .setProperty("maximum","d1")
         .setProperty("format","d3=0.00")
         .setProperty("orientation","VERTICAL")
         .setProperty("dragaction","_model._method_for_Sliderd3_dragaction()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","d2")
         .setProperty("minimum","0.0")
         .setProperty("maximum","d1")
         .setProperty("format","d2=0.00")
         .setProperty("orientation","VERTICAL")
         .setProperty("dragaction","_model._method_for_Sliderd2_dragaction()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","d1")
         .setProperty("minimum","1.0")
         .setProperty("maximum","dmax")
         .setProperty("format","d1=0.00")
         .setProperty("orientation","VERTICAL")
         .setProperty("dragaction","_model._method_for_Sliderd1_dragaction()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","east")
         .setProperty("parent","Frame")
         .setProperty("layout","border");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","Panel4")
         .setProperty("layout","grid:0,1,0,0")
         .setProperty("size","50,0");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel2")
         .setProperty("variable","d")
         .setProperty("minimum","0.0")
         .setProperty("maximum","%_model._method_for_Sliderd_maximum()%")
         .setProperty("format","h3=0.0")
         .setProperty("orientation","VERTICAL")
         .setProperty("dragaction","_model._method_for_Sliderd_dragaction()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd0")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel2")
         .setProperty("variable","d0")
         .setProperty("minimum","0.0")
         .setProperty("maximum","%_model._method_for_Sliderd0_maximum()%")
         .setProperty("format","h1=0.0")
         .setProperty("orientation","VERTICAL")
         .setProperty("dragaction","_model._method_for_Sliderd0_dragaction()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Panel4")
         .setProperty("layout","grid:0,1,0,0");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Panel")
         .setProperty("text","%l_reset%")
         .setProperty("enabled","_isPaused")
         .setProperty("action","_model._method_for_reset_action()");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showp")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel")
         .setProperty("variable","showp")
         .setProperty("text","%l_showP%");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Frame")
         .setProperty("layout","grid:1,0,0,0")
         .setProperty("visible","showp");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarPressure")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Panel5")
         .setProperty("variable","pressure")
         .setProperty("minimum","0.0")
         .setProperty("maximum","ymax")
         .setProperty("format","%l_pressure1%");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarPressure2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel5")
         .setProperty("variable","pressure2")
         .setProperty("minimum","0.0")
         .setProperty("maximum","ymax")
         .setProperty("format","%l_pressure2%");
      //start new element
      addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarDP")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel5")
         .setProperty("variable","%_model._method_for_BarDP_variable()%")
         .setProperty("minimum","0.0")
         .setProperty("maximum","ymax")
         .setProperty("format","%l_pressure3%");
  }
}
