/*
 * Binds the public fields of a vectorsum_2 model to an EJS control whose window draws a set of
 * arrows, their component arrows and text labels. The constructor registers the model and
 * simulation as named targets, builds the widget tree in createControl, pushes every model value
 * into the control with update(), and only then registers one listener per variable. Data moves
 * both ways by variable name: update() copies all model fields into the control, and read(String)
 * copies back the one field whose name it is given. The names used here and in createControl's
 * property strings are matched to the model's fields by string.
 */
package vectorsum;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class vectorsumView extends EjsControl implements View {

  private vectorsumSimulation _simulation = null;
  private vectorsum_2 _model = null;

  public vectorsumView(final vectorsumSimulation _simulation, final String _viewCreationInfo, final Frame _frame) {
    super(_simulation,_viewCreationInfo,_frame);
    this._simulation = _simulation;
    // The model is taken from the simulation instead of being passed in, so the simulation must
    // already hold it when this constructor runs.
    this._model = (vectorsum_2) _simulation.getModel();
    // The target names "_simulation" and "_model" are the prefixes used by the action strings in
    // createControl, such as "_model._onExit()" and "_model._method_for_reset_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any widget exists, so the first update() below pushes the values
    // the reset leaves.
    _model.reset();
    initialize();
    // Model updates are switched off while the widgets are built and first filled, then switched
    // back on by setUpdateSimulation(true) below.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is unset, getProperty returns null and the URL constructor
    // throws. Every exception here is swallowed, which leaves the user codebase unchanged.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (final Exception ignored) { }
    // Widgets are created and filled while model updates are off, and listeners are added only
    // afterwards. Building the controls therefore writes no widget defaults back into the model.
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener ties a variable name to the script apply(name), and read(String) has a branch
    // for every name registered here. The variable changesize, used by the changeSize check box
    // and by ArrowSet's enabled property, has no listener, no read branch and no update entry, so
    // it lives only in the control.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("showComponent","apply(\"showComponent\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_showsum","apply(\"l_showsum\")");
    addListener("l_size","apply(\"l_size\")");
    addListener("l_component","apply(\"l_component\")");
    addListener("nmax","apply(\"nmax\")");
    addListener("n","apply(\"n\")");
    addListener("n1","apply(\"n1\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("X2","apply(\"X2\")");
    addListener("DX","apply(\"DX\")");
    addListener("DY","apply(\"DY\")");
    addListener("VX","apply(\"VX\")");
    addListener("VY","apply(\"VY\")");
    addListener("VIEW","apply(\"VIEW\")");
    addListener("VIEW2","apply(\"VIEW2\")");
    addListener("clr","apply(\"clr\")");
    addListener("dragable","apply(\"dragable\")");
    addListener("TX","apply(\"TX\")");
    addListener("TY","apply(\"TY\")");
    addListener("PX","apply(\"PX\")");
    addListener("PY","apply(\"PY\")");
    addListener("TEXT","apply(\"TEXT\")");
    addListener("time","apply(\"time\")");
    addListener("showsum","apply(\"showsum\")");
    addListener("zero","apply(\"zero\")");

  }

  /**
   * The no-argument read copies nothing. Values reach the model only through read(String), one
   * variable at a time.
   */
  public void read() { }

  /**
   * The branches are independent ifs rather than else-ifs, so every comparison is made on each
   * call. A name that matches none of them leaves the model unchanged. Scalars are read with the
   * getter that matches the field's type.
   */
  public void read(final String _reference) { // optimized to read only one variable
    if ("range".equals(_reference)) _model.range = getDouble("range");
    if ("xmin".equals(_reference)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_reference)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_reference)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_reference)) _model.ymax = getDouble("ymax");
    if ("t".equals(_reference)) _model.t = getDouble("t");
    if ("dt".equals(_reference)) _model.dt = getDouble("dt");
    if ("size".equals(_reference)) _model.size = getDouble("size");
    if ("label".equals(_reference)) _model.label = getString("label");
    if ("stroke".equals(_reference)) _model.stroke = getDouble("stroke");
    if ("showComponent".equals(_reference)) _model.showComponent = getBoolean("showComponent");
    if ("l_play".equals(_reference)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_reference)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_reference)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_reference)) _model.l_init = getString("l_init");
    if ("l_showsum".equals(_reference)) _model.l_showsum = getString("l_showsum");
    if ("l_size".equals(_reference)) _model.l_size = getString("l_size");
    if ("l_component".equals(_reference)) _model.l_component = getString("l_component");
    if ("nmax".equals(_reference)) _model.nmax = getInt("nmax");
    if ("n".equals(_reference)) _model.n = getInt("n");
    if ("n1".equals(_reference)) _model.n1 = getInt("n1");
    // Array values are copied element by element into the model's existing array, so the model
    // keeps its own array object. Only the shorter of the two lengths is copied. For example, a
    // 12-element control array into a 10-element model array copies indices 0 to 9, while a
    // 5-element one overwrites indices 0 to 4 and leaves 5 to 9 as they were. The cast throws
    // ClassCastException if the stored object is not a double[].
    if ("X".equals(_reference)) {
      double[] _temp = ((double[]) getValue("X").getObject());
      int _width = _temp.length;
      if (_width>_model.X.length) _width=_model.X.length;
      for (int _i=0;_i<_width; _i++) _model.X[_i]=_temp[_i];
    }
    if ("Y".equals(_reference)) {
      double[] _temp = ((double[]) getValue("Y").getObject());
      int _width = _temp.length;
      if (_width>_model.Y.length) _width=_model.Y.length;
      for (int _i=0;_i<_width; _i++) _model.Y[_i]=_temp[_i];
    }
    if ("X2".equals(_reference)) {
      double[] _temp = ((double[]) getValue("X2").getObject());
      int _width = _temp.length;
      if (_width>_model.X2.length) _width=_model.X2.length;
      for (int _i=0;_i<_width; _i++) _model.X2[_i]=_temp[_i];
    }
    if ("DX".equals(_reference)) {
      double[] _temp = ((double[]) getValue("DX").getObject());
      int _width = _temp.length;
      if (_width>_model.DX.length) _width=_model.DX.length;
      for (int _i=0;_i<_width; _i++) _model.DX[_i]=_temp[_i];
    }
    if ("DY".equals(_reference)) {
      double[] _temp = ((double[]) getValue("DY").getObject());
      int _width = _temp.length;
      if (_width>_model.DY.length) _width=_model.DY.length;
      for (int _i=0;_i<_width; _i++) _model.DY[_i]=_temp[_i];
    }
    if ("VX".equals(_reference)) {
      double[] _temp = ((double[]) getValue("VX").getObject());
      int _width = _temp.length;
      if (_width>_model.VX.length) _width=_model.VX.length;
      for (int _i=0;_i<_width; _i++) _model.VX[_i]=_temp[_i];
    }
    if ("VY".equals(_reference)) {
      double[] _temp = ((double[]) getValue("VY").getObject());
      int _width = _temp.length;
      if (_width>_model.VY.length) _width=_model.VY.length;
      for (int _i=0;_i<_width; _i++) _model.VY[_i]=_temp[_i];
    }
    // VIEW, VIEW2 and dragable are boolean arrays, and they are copied with the same truncation to
    // the model's length.
    if ("VIEW".equals(_reference)) {
      boolean[] _temp = ((boolean[]) getValue("VIEW").getObject());
      int _width = _temp.length;
      if (_width>_model.VIEW.length) _width=_model.VIEW.length;
      for (int _i=0;_i<_width; _i++) _model.VIEW[_i]=_temp[_i];
    }
    if ("VIEW2".equals(_reference)) {
      boolean[] _temp = ((boolean[]) getValue("VIEW2").getObject());
      int _width = _temp.length;
      if (_width>_model.VIEW2.length) _width=_model.VIEW2.length;
      for (int _i=0;_i<_width; _i++) _model.VIEW2[_i]=_temp[_i];
    }
    // clr holds Object elements, so only the references are copied into the model's array and the
    // colour objects themselves are shared.
    if ("clr".equals(_reference)) {
      Object[] _temp = ((Object[]) getValue("clr").getObject());
      int _width = _temp.length;
      if (_width>_model.clr.length) _width=_model.clr.length;
      for (int _i=0;_i<_width; _i++) _model.clr[_i]=_temp[_i];
    }
    if ("dragable".equals(_reference)) {
      boolean[] _temp = ((boolean[]) getValue("dragable").getObject());
      int _width = _temp.length;
      if (_width>_model.dragable.length) _width=_model.dragable.length;
      for (int _i=0;_i<_width; _i++) _model.dragable[_i]=_temp[_i];
    }
    if ("TX".equals(_reference)) {
      double[] _temp = ((double[]) getValue("TX").getObject());
      int _width = _temp.length;
      if (_width>_model.TX.length) _width=_model.TX.length;
      for (int _i=0;_i<_width; _i++) _model.TX[_i]=_temp[_i];
    }
    if ("TY".equals(_reference)) {
      double[] _temp = ((double[]) getValue("TY").getObject());
      int _width = _temp.length;
      if (_width>_model.TY.length) _width=_model.TY.length;
      for (int _i=0;_i<_width; _i++) _model.TY[_i]=_temp[_i];
    }
    if ("PX".equals(_reference)) {
      double[] _temp = ((double[]) getValue("PX").getObject());
      int _width = _temp.length;
      if (_width>_model.PX.length) _width=_model.PX.length;
      for (int _i=0;_i<_width; _i++) _model.PX[_i]=_temp[_i];
    }
    if ("PY".equals(_reference)) {
      double[] _temp = ((double[]) getValue("PY").getObject());
      int _width = _temp.length;
      if (_width>_model.PY.length) _width=_model.PY.length;
      for (int _i=0;_i<_width; _i++) _model.PY[_i]=_temp[_i];
    }
    // TEXT is copied reference by reference into the model's String array, again truncated to the
    // model's length.
    if ("TEXT".equals(_reference)) {
      String[] _temp = ((String[]) getValue("TEXT").getObject());
      int _width = _temp.length;
      if (_width>_model.TEXT.length) _width=_model.TEXT.length;
      for (int _i=0;_i<_width; _i++) _model.TEXT[_i]=_temp[_i];
    }
    if ("time".equals(_reference)) _model.time = getDouble("time");
    if ("showsum".equals(_reference)) _model.showsum = getBoolean("showsum");
    if ("zero".equals(_reference)) _model.zero = getDouble("zero");
  }

  /**
   * The control receives two simulation flags, _isPlaying and _isPaused, followed by every model
   * field in the same order as the listener list. Arrays are handed over as the model's own array
   * objects. super.update() is called last, after every value has been set.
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
    setValue("label",_model.label);
    setValue("stroke",_model.stroke);
    setValue("showComponent",_model.showComponent);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_showsum",_model.l_showsum);
    setValue("l_size",_model.l_size);
    setValue("l_component",_model.l_component);
    setValue("nmax",_model.nmax);
    setValue("n",_model.n);
    setValue("n1",_model.n1);
    setValue("X",_model.X);
    setValue("Y",_model.Y);
    setValue("X2",_model.X2);
    setValue("DX",_model.DX);
    setValue("DY",_model.DY);
    setValue("VX",_model.VX);
    setValue("VY",_model.VY);
    setValue("VIEW",_model.VIEW);
    setValue("VIEW2",_model.VIEW2);
    setValue("clr",_model.clr);
    setValue("dragable",_model.dragable);
    setValue("TX",_model.TX);
    setValue("TY",_model.TY);
    setValue("PX",_model.PX);
    setValue("PY",_model.PY);
    setValue("TEXT",_model.TEXT);
    setValue("time",_model.time);
    setValue("showsum",_model.showsum);
    setValue("zero",_model.zero);
    super.update();
  }

  /**
   * Builds every widget by class name and instance name. A widget is nested by naming its
   * container in the parent property, and a property given as a bare variable name, such as
   * minimumX set to xmin, is bound to that variable. The parent chain is Frame, then Panel, then
   * Panel1, then Panel3 for the buttons and Panel2 for the check boxes, with DrawingPanel and the
   * slider placed directly in Frame.
   */
  private void createControl() {
    // This frame is invisible and green, 100 by 100 pixels, and no widget names it as a parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The applet captures this window by the name "Frame". Closing it calls _model._onExit(), and
    // because exit is true, closing it also ends the program.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"16,64\"").setProperty("size","\"604,475\"");
    // The grid of 0 rows by 1 column stacks its children vertically, while Panel1 and Panel3 use 1
    // row by 0 columns to lay out side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
    // The button's text comes from the label variable rather than from l_play or l_pause, so it
    // shows whatever string the model currently holds in label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showsum").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("variable","showsum").setProperty("text","%l_showsum%").setProperty("action","_model._method_for_showsum_action()");
    // This box is bound to changesize, which turns dragging of the ArrowSet arrows on and off.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","changeSize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","changesize").setProperty("text","%l_size%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showComponent").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showComponent").setProperty("text","%l_component%").setProperty("action","_model._method_for_showComponent_action()");
    // Autoscaling is off, so the visible region is exactly xmin to xmax by ymin to ymax. With
    // square set to true, one unit has the same length on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("background","200,220,208");
    // The TextSet draws n labels, the i-th text TEXT[i] at (TX[i], TY[i]). It is disabled, so the
    // labels cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet","TextSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","TX").setProperty("y","TY").setProperty("enabled","false").setProperty("text","%TEXT%");
    // These are the horizontal component arrows. Arrow i starts at (X[i], Y[i]) with size (DX[i],
    // zero), and it is shown where VIEW2[i] is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetX").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","X").setProperty("y","Y").setProperty("sizex","DX").setProperty("sizey","zero").setProperty("visible","VIEW2").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
    // These are the vertical component arrows. Arrow i starts at (X2[i], Y[i]) with size (zero,
    // DY[i]), so its start can differ from the horizontal arrow's start. The same VIEW2 flags
    // control its visibility.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","X2").setProperty("y","Y").setProperty("sizex","zero").setProperty("sizey","DY").setProperty("visible","VIEW2").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
    // These are the main arrows. Arrow i runs from (X[i], Y[i]) by (DX[i], DY[i]) and is shown
    // where VIEW[i] is true. Dragging them depends on changesize, while the secondary handle
    // depends on dragable[i]. A drag calls _model._method_for_ArrowSet_dragaction(), and
    // read(String) brings the new X, Y, DX and DY values back into the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","X").setProperty("y","Y").setProperty("sizex","DX").setProperty("sizey","DY").setProperty("visible","VIEW").setProperty("enabled","changesize").setProperty("enabledSecondary","dragable").setProperty("dragaction","_model._method_for_ArrowSet_dragaction()").setProperty("color","clr").setProperty("secondaryColor","clr").setProperty("stroke","stroke");
    // The slider writes n1, not n, which is the element count used by every set. It runs from a
    // minimum of 2 up to a maximum returned by _model._method_for_n_maximum(), and with closest
    // set to true it snaps to the nearest tick. Dragging calls _model._method_for_n_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","n").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame").setProperty("variable","n1").setProperty("minimum","2").setProperty("maximum","%_model._method_for_n_maximum()%").setProperty("format","n=0").setProperty("orientation","VERTICAL").setProperty("ticks","8").setProperty("ticksFormat","0").setProperty("closest","true").setProperty("dragaction","_model._method_for_n_dragaction()").setProperty("size","50,0");
  }
}
