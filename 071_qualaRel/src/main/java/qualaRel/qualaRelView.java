/*
 * Connects the qualaRel_2 model's public fields to a tree of EJS Swing controls and drawing
 * elements, in both directions. The constructor registers the simulation and model as named
 * targets, resets and initializes the model, builds the widgets with simulation updates switched
 * off, pushes the model values in once, and only then attaches a listener expression to each
 * variable. read(name) copies the one named control value into the matching model field, and
 * update() copies every model field back into the controls before redrawing. Array variables are
 * copied element by element into the model's existing arrays, never by swapping the array
 * reference.
 */
package qualaRel;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Holds the model and simulation that every read and update goes through; the same 53 variable
 * names appear in the constructor's listeners, in read(String) and in update(), so a new variable
 * must be added to all three.
 */
class qualaRelView extends EjsControl implements View {
  /**
   * Typed reference to the simulation, kept so that update() can query isPlaying() and isPaused().
   */
  private qualaRelSimulation _simulation;
  /**
   * The model object the simulation owns; read(String) writes straight into its public fields and
   * update() reads them.
   */
  private qualaRel_2 _model;

  /**
   * Order matters here: targets first, then model values, then widgets, then the first update,
   * then listeners, so no listener fires before the controls and the model hold consistent values.
   */
  public qualaRelView(qualaRelSimulation simulation, String _view, Frame _frame) {
    super(simulation,_view,_frame);
    _simulation = simulation;
    // The simulation must already hold an qualaRel_2 model, otherwise this cast throws.
    _model = (qualaRel_2) _simulation.getModel();
    // The target names "_simulation" and "_model" are the prefixes used by the action and property
    // strings in createControl, such as "_model._onExit()", so they must be registered before
    // createControl runs.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Reset runs before initialize so the initialization sees default values rather than whatever
    // the fields held before.
    _model.reset(); // Updates the (default) values of the variables to the default view (reset simulation)
    initialize(); // Updates the initial values of the variables to the default view (init simulation)
    // Simulation updating stays off while widgets are created and first filled, and is switched
    // back on right after the first update().
    setUpdateSimulation(false);
    createControl();
    // Pushes every model value into the freshly created controls so they start out showing the
    // model's state.
    update();  // Updates the view itself
    setUpdateSimulation(true);
    // Each listener is keyed by a variable name and carries an apply("name") expression; the list
    // matches the names written in update() except _isPlaying and _isPaused, which have no model
    // field to write back.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("label","apply(\"label\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("s","apply(\"s\")");
    addListener("ng","apply(\"ng\")");
    addListener("ng2","apply(\"ng2\")");
    addListener("ng4","apply(\"ng4\")");
    addListener("GX","apply(\"GX\")");
    addListener("GY","apply(\"GY\")");
    addListener("bgmove","apply(\"bgmove\")");
    addListener("gvx","apply(\"gvx\")");
    addListener("gvy","apply(\"gvy\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("h1","apply(\"h1\")");
    addListener("h","apply(\"h\")");
    addListener("d1","apply(\"d1\")");
    addListener("d2","apply(\"d2\")");
    addListener("h2","apply(\"h2\")");
    addListener("dh","apply(\"dh\")");
    addListener("dh2","apply(\"dh2\")");
    addListener("dmax","apply(\"dmax\")");
    addListener("g","apply(\"g\")");
    addListener("a","apply(\"a\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("w","apply(\"w\")");
    addListener("w2","apply(\"w2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("xin","apply(\"xin\")");
    addListener("yin","apply(\"yin\")");
    addListener("xout","apply(\"xout\")");
    addListener("yout","apply(\"yout\")");
    addListener("xa","apply(\"xa\")");
    addListener("ya","apply(\"ya\")");
    addListener("xb","apply(\"xb\")");
    addListener("yb","apply(\"yb\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("L","apply(\"L\")");
  }
  // Method of the View interface
  //  Reads data from _view and writes it to _model
  public void read() { }
  /**
   * Each test is an independent if with a distinct name, so at most one branch runs per call; a
   * null or unknown name matches nothing and leaves the model unchanged. The getter used fixes the
   * type: getInt for ng, ng2 and ng4, getString for label and the l_ texts, getBoolean for bgmove,
   * getObject for c1 and c2, getDouble otherwise.
   */
  public void read(String _name) {
    if("range".equals(_name))
      _model.range = getDouble("range");
    if("xmin".equals(_name))
      _model.xmin = getDouble("xmin");
    if("xmax".equals(_name))
      _model.xmax = getDouble("xmax");
    if("ymin".equals(_name))
      _model.ymin = getDouble("ymin");
    if("ymax".equals(_name))
      _model.ymax = getDouble("ymax");
    if("t".equals(_name))
      _model.t = getDouble("t");
    if("dt".equals(_name))
      _model.dt = getDouble("dt");
    if("size".equals(_name))
      _model.size = getDouble("size");
    if("size2".equals(_name))
      _model.size2 = getDouble("size2");
    if("label".equals(_name))
      _model.label = getString("label");
    if("stroke".equals(_name))
      _model.stroke = getDouble("stroke");
    if("s".equals(_name))
      _model.s = getDouble("s");
    // ng, ng2 and ng4 are integers; ng4 is also used as the point count of the grid polygon in
    // createControl.
    if("ng".equals(_name))
      _model.ng = getInt("ng");
    if("ng2".equals(_name))
      _model.ng2 = getInt("ng2");
    if("ng4".equals(_name))
      _model.ng4 = getInt("ng4");
    // GX and GY give the grid polygon's point coordinates; the control's array is copied into the
    // model's own array.
    if("GX".equals(_name)) {
      // The cast assumes the control holds a double[]; any other type throws ClassCastException
      // here.
      double _data[] = (double[]) getValue("GX").getObject();
      // The copy length is the shorter of the two arrays: with 5 incoming values and a model GX of
      // length 3, only indices 0 to 2 are written. If the incoming array is shorter, the model's
      // trailing elements keep their old values.
      int _length = _data.length;
      if(_length>_model.GX.length)
        _length = _model.GX.length;
      for(int _it=0;_it<_length;_it++)
        _model.GX[_it] = _data[_it];
    }
    // Same bounded element-wise copy as GX, so the model keeps its own GY array and its length.
    if("GY".equals(_name)) {
      double _data[] = (double[]) getValue("GY").getObject();
      int _length = _data.length;
      if(_length>_model.GY.length)
        _length = _model.GY.length;
      for(int _it=0;_it<_length;_it++)
        _model.GY[_it] = _data[_it];
    }
    // bgmove is the only boolean variable in the view.
    if("bgmove".equals(_name))
      _model.bgmove = getBoolean("bgmove");
    if("gvx".equals(_name))
      _model.gvx = getDouble("gvx");
    if("gvy".equals(_name))
      _model.gvy = getDouble("gvy");
    if("gx".equals(_name))
      _model.gx = getDouble("gx");
    if("gy".equals(_name))
      _model.gy = getDouble("gy");
    if("h1".equals(_name))
      _model.h1 = getDouble("h1");
    if("h".equals(_name))
      _model.h = getDouble("h");
    if("d1".equals(_name))
      _model.d1 = getDouble("d1");
    if("d2".equals(_name))
      _model.d2 = getDouble("d2");
    if("h2".equals(_name))
      _model.h2 = getDouble("h2");
    if("dh".equals(_name))
      _model.dh = getDouble("dh");
    if("dh2".equals(_name))
      _model.dh2 = getDouble("dh2");
    if("dmax".equals(_name))
      _model.dmax = getDouble("dmax");
    if("g".equals(_name))
      _model.g = getDouble("g");
    if("a".equals(_name))
      _model.a = getDouble("a");
    if("l_play".equals(_name))
      _model.l_play = getString("l_play");
    if("l_pause".equals(_name))
      _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name))
      _model.l_reset = getString("l_reset");
    if("l_init".equals(_name))
      _model.l_init = getString("l_init");
    if("x1".equals(_name))
      _model.x1 = getDouble("x1");
    if("x2".equals(_name))
      _model.x2 = getDouble("x2");
    if("w".equals(_name))
      _model.w = getDouble("w");
    if("w2".equals(_name))
      _model.w2 = getDouble("w2");
    if("y1".equals(_name))
      _model.y1 = getDouble("y1");
    if("y2".equals(_name))
      _model.y2 = getDouble("y2");
    // The xin/yin and xout/yout pairs feed the Linein and Lineout elements; they use the same
    // bounded copy, so the model array lengths never change through the view.
    if("xin".equals(_name)) {
      double _data[] = (double[]) getValue("xin").getObject();
      int _length = _data.length;
      if(_length>_model.xin.length)
        _length = _model.xin.length;
      for(int _it=0;_it<_length;_it++)
        _model.xin[_it] = _data[_it];
    }
    if("yin".equals(_name)) {
      double _data[] = (double[]) getValue("yin").getObject();
      int _length = _data.length;
      if(_length>_model.yin.length)
        _length = _model.yin.length;
      for(int _it=0;_it<_length;_it++)
        _model.yin[_it] = _data[_it];
    }
    if("xout".equals(_name)) {
      double _data[] = (double[]) getValue("xout").getObject();
      int _length = _data.length;
      if(_length>_model.xout.length)
        _length = _model.xout.length;
      for(int _it=0;_it<_length;_it++)
        _model.xout[_it] = _data[_it];
    }
    if("yout".equals(_name)) {
      double _data[] = (double[]) getValue("yout").getObject();
      int _length = _data.length;
      if(_length>_model.yout.length)
        _length = _model.yout.length;
      for(int _it=0;_it<_length;_it++)
        _model.yout[_it] = _data[_it];
    }
    // xa/ya are the PolygonL vertices and xb/yb the PolygonR vertices; the copy stops at the model
    // array's length even when the polygon's maxpoints differs.
    if("xa".equals(_name)) {
      double _data[] = (double[]) getValue("xa").getObject();
      int _length = _data.length;
      if(_length>_model.xa.length)
        _length = _model.xa.length;
      for(int _it=0;_it<_length;_it++)
        _model.xa[_it] = _data[_it];
    }
    if("ya".equals(_name)) {
      double _data[] = (double[]) getValue("ya").getObject();
      int _length = _data.length;
      if(_length>_model.ya.length)
        _length = _model.ya.length;
      for(int _it=0;_it<_length;_it++)
        _model.ya[_it] = _data[_it];
    }
    if("xb".equals(_name)) {
      double _data[] = (double[]) getValue("xb").getObject();
      int _length = _data.length;
      if(_length>_model.xb.length)
        _length = _model.xb.length;
      for(int _it=0;_it<_length;_it++)
        _model.xb[_it] = _data[_it];
    }
    if("yb".equals(_name)) {
      double _data[] = (double[]) getValue("yb").getObject();
      int _length = _data.length;
      if(_length>_model.yb.length)
        _length = _model.yb.length;
      for(int _it=0;_it<_length;_it++)
        _model.yb[_it] = _data[_it];
    }
    // c1 and c2 are read as plain objects because they are used as the color property of PolygonL
    // and PolygonR.
    if("c1".equals(_name))
      _model.c1 = getObject("c1");
    if("c2".equals(_name))
      _model.c2 = getObject("c2");
    if("L".equals(_name))
      _model.L = getDouble("L");
  }
  // Method of the View interface
  //  Reads data from _model and writes it to _view
  public void update() {
    // These two values come from the simulation's state, not from model fields; the reset button's
    // enabled property is bound to _isPaused, so reset is clickable only while paused.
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
    setValue("label",_model.label);
    setValue("stroke",_model.stroke);
    setValue("s",_model.s);
    setValue("ng",_model.ng);
    setValue("ng2",_model.ng2);
    setValue("ng4",_model.ng4);
    // The model's array references are passed as they are; no copy is made in this method.
    setValue("GX",_model.GX);
    setValue("GY",_model.GY);
    setValue("bgmove",_model.bgmove);
    setValue("gvx",_model.gvx);
    setValue("gvy",_model.gvy);
    setValue("gx",_model.gx);
    setValue("gy",_model.gy);
    setValue("h1",_model.h1);
    setValue("h",_model.h);
    setValue("d1",_model.d1);
    setValue("d2",_model.d2);
    setValue("h2",_model.h2);
    setValue("dh",_model.dh);
    setValue("dh2",_model.dh2);
    setValue("dmax",_model.dmax);
    setValue("g",_model.g);
    setValue("a",_model.a);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("w",_model.w);
    setValue("w2",_model.w2);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    setValue("xin",_model.xin);
    setValue("yin",_model.yin);
    setValue("xout",_model.xout);
    setValue("yout",_model.yout);
    setValue("xa",_model.xa);
    setValue("ya",_model.ya);
    setValue("xb",_model.xb);
    setValue("yb",_model.yb);
    setValue("c1",_model.c1);
    setValue("c2",_model.c2);
    setValue("L",_model.L);
    // Called last so the displays redraw only after every value above has been set.
    super.update(); // Updates the displays
  }
  // *** Create widgets method (automatically generated) ***
  private void createControl() {
    // An invisible 10 by 10 frame is created before the visible one; it takes no part in the
    // layout below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // Closing the main frame runs _model._onExit(); like every element here, it also carries
    // updateAfterModelAction() as its second action. Location and size are given as quoted
    // strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"63,131\"").setProperty("size","\"436,464\"");
    // Layout: Panel sits south of the frame with a vertical box; Panel1 inside it lays the three
    // sliders and the button column Panel2 out in a row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","hbox");
    // The d1 slider ranges from 0.1 up to the current value of dmax and calls a model method while
    // dragged.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","d1").setProperty("minimum","0.1").setProperty("maximum","dmax").setProperty("format","d1=0.00").setProperty("dragaction","_model._method_for_Sliderd1_dragaction()");
    // The d2 slider's maximum is bound to d1, so through this slider d2 cannot exceed d1; its
    // minimum is computed by a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","d2").setProperty("minimum","%_model._method_for_Sliderd2_minimum()%").setProperty("maximum","d1").setProperty("format","d2=0.00").setProperty("dragaction","_model._method_for_Sliderd2_dragaction()");
    // The a slider starts at 0 and gets its upper limit from a model method; the format shows the
    // value in units of g.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidera").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","a").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Slidera_maximum()%").setProperty("format","a=0.00 g").setProperty("dragaction","_model._method_for_Slidera_dragaction()");
    // A one-column grid, so reset and play/pause stack vertically.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","grid:0,1,0,0");
    // Button text comes from l_reset; enablement follows _isPaused, which update() refreshes on
    // every call.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
    // The play/pause text is bound to label, so changing label in the model relabels the button at
    // the next update.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // Autoscale is off and the axes are bound to xmin, xmax, ymin and ymax, so the view changes
    // only when those variables do; square keeps one unit the same length on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("background","200,220,208");
    // The grid polygon draws up to ng4 points from GX and GY, shifted by gx and gy; it is open,
    // cannot be dragged, and its visibility comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","grid").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","ng4").setProperty("x","GX").setProperty("y","GY").setProperty("positionx","gx").setProperty("positiony","gy").setProperty("visible","%_model._method_for_grid_visible()%").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","orange");
    // PolygonL is drawn from up to 8 points of xa/ya in color c1; PolygonR below uses 4 points of
    // xb/yb in color c2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","PolygonL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","8").setProperty("x","xa").setProperty("y","ya").setProperty("color","c1").setProperty("secondaryColor","null");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","PolygonR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","xb").setProperty("y","yb").setProperty("color","c2").setProperty("secondaryColor","null");
    // Linein and Lineout each draw up to 4 points, with a line width bound to stroke.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linein").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","xin").setProperty("y","yin").setProperty("enabledSecondary","false").setProperty("color","null").setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Lineout").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","xout").setProperty("y","yout").setProperty("enabledSecondary","false").setProperty("color","null").setProperty("stroke","stroke");
    // Arrowa is horizontal: its y and sizey are both bound to zero, while its x position, length
    // and visibility come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrowa_x()%").setProperty("y","zero").setProperty("sizex","%_model._method_for_Arrowa_sizex()%").setProperty("sizey","zero").setProperty("visible","%_model._method_for_Arrowa_visible()%").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke");
    // Label "a" placed next to the arrow, with its height and visibility from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","%_model._method_for_Texta_y()%").setProperty("visible","%_model._method_for_Texta_visible()%").setProperty("enabled","false").setProperty("text","a").setProperty("color","blue");
    // Labels h1, h and h2 are positioned by model methods; the elementposition anchors decide
    // which corner touches that point.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texth1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texth1_x()%").setProperty("y","%_model._method_for_Texth1_y()%").setProperty("enabled","false").setProperty("text","h1").setProperty("elementposition","NORTH_EAST");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texth").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texth_x()%").setProperty("y","%_model._method_for_Texth_y()%").setProperty("enabled","false").setProperty("text","h").setProperty("elementposition","NORTH_WEST");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texth2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texth2_x()%").setProperty("y","%_model._method_for_Texth2_y()%").setProperty("enabled","false").setProperty("text","h2").setProperty("elementposition","NORTH_WEST");
    // Shows the balance formula as literal text, anchored at the top edge (y bound to ymax). It is
    // the only text element left enabled.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texttop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","ymax").setProperty("enabled","true").setProperty("text","d1*(h1+L*a/g/2)=d1*(h-L*a/g/2)+d2*h2").setProperty("elementposition","NORTH");
    // TextL is anchored from its bottom edge at x bound to zero, with its height from a model
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","%_model._method_for_TextL_y()%").setProperty("enabled","false").setProperty("text","L").setProperty("elementposition","SOUTH");
    // Texttop2 shows the angle relation as literal text at height y2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texttop2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","y2").setProperty("enabled","false").setProperty("text","tan(cta)=a/g").setProperty("elementposition","SOUTH");
  } // end of create method
} // end of class
