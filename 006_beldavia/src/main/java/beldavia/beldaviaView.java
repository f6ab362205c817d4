/*
 * Binds the beldavia_2 model to an EJS control window. The constructor resets and initializes the
 * model, builds a frame with a drawing panel and a bottom row of buttons and sliders, fills the
 * controls from the model, and registers one listener per variable. When a control changes,
 * read(String) copies that one variable back into the model's public fields. update() copies every
 * field the other way, then refreshes the elements.
 */
package beldavia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Acts both as the EJS control container and as the View whose read and update the simulation
 * calls.
 */
class beldaviaView extends EjsControl implements View  {
  private beldaviaSimulation _simulation = null;
  private beldavia_2 _model = null;


  /**
   * Targets are added first because the action strings set in createControl call methods on
   * _simulation and _model.
   */
  public beldaviaView(beldaviaSimulation _simulation, String _string, Frame _frame) {
    super(_simulation,_string,_frame);
    this._simulation = _simulation;
    // Assumes the simulation's model is a beldavia_2; any other type throws ClassCastException
    // here.
    this._model = (beldavia_2) _simulation.getModel() ;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();

    initialize();

    // Simulation updates stay off while the controls are created and filled, and are switched back
    // on only after the first update().
    setUpdateSimulation(false);
    // If jnlp.codebase is unset, the URL constructor throws, the exception is swallowed and the
    // user codebase is left unchanged.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception _exc) {}

    createControl();
    update();
    setUpdateSimulation(true);

    // Each action names its own variable, matching the source strings tested in read(String), so a
    // new model variable needs a listener here and a branch in both read and update.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("n","apply(\"n\")");
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("clr","apply(\"clr\")");
    addListener("vi","apply(\"vi\")");
    addListener("B","apply(\"B\")");
    addListener("Bcst","apply(\"Bcst\")");
    addListener("tmp","apply(\"tmp\")");
    addListener("r","apply(\"r\")");
    addListener("id","apply(\"id\")");
  } // constructor

  public void read() {}

  /**
   * Each branch tests the source name on its own, so a call copies only the variable whose name
   * matches and ignores unknown names.
   */
  public void read(String _source) {
    if ("range".equals(_source)) _model.range = getDouble("range");
    if ("xmin".equals(_source)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_source)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_source)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_source)) _model.ymax = getDouble("ymax");
    if ("t".equals(_source)) _model.t = getDouble("t");
    if ("dt".equals(_source)) _model.dt = getDouble("dt");
    if ("size".equals(_source)) _model.size = getDouble("size");
    if ("label".equals(_source)) _model.label = getString("label");
    if ("zero".equals(_source)) _model.zero = getDouble("zero");
    if ("l_play".equals(_source)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_source)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_source)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_source)) _model.l_init = getString("l_init");
    if ("n".equals(_source)) _model.n = getInt("n");
    if ("n1".equals(_source)) _model.n1 = getInt("n1");
    if ("n2".equals(_source)) _model.n2 = getInt("n2");
    if ("x".equals(_source)) {
      // Copies at most as many elements as the model array holds. A 5-element control array into a
      // 3-element x fills x[0..2] and drops the rest, while a shorter array leaves the remaining
      // model elements unchanged.
      double[] _array = (double[]) (getValue("x").getObject());
      int _dim = _array.length;
      if (_dim>_model.x.length) _dim = _model.x.length;
      for (int _i = 0; _i<_dim; _i++) {
        _model.x[_i] = _array[_i];
      }
    }
    if ("vx".equals(_source)) {
      // Same bounded copy as for x, so vx keeps its own length.
      double[] _array = (double[]) (getValue("vx").getObject());
      int _dim = _array.length;
      if (_dim>_model.vx.length) _dim = _model.vx.length;
      for (int _i = 0; _i<_dim; _i++) {
        _model.vx[_i] = _array[_i];
      }
    }
    if ("clr".equals(_source)) {
      // Colours are read as plain Objects and stored in clr as they are.
      Object[] _array = (Object[]) (getValue("clr").getObject());
      int _dim = _array.length;
      if (_dim>_model.clr.length) _dim = _model.clr.length;
      for (int _i = 0; _i<_dim; _i++) {
        _model.clr[_i] = _array[_i];
      }
    }
    if ("vi".equals(_source)) _model.vi = getDouble("vi");
    if ("B".equals(_source)) _model.B = getDouble("B");
    if ("Bcst".equals(_source)) _model.Bcst = getDouble("Bcst");
    if ("tmp".equals(_source)) _model.tmp = getDouble("tmp");
    if ("r".equals(_source)) _model.r = getDouble("r");
    if ("id".equals(_source)) _model.id = getInt("id");
  }

  /**
   * Play state is set first, then each model field, and super.update() runs last, after all values
   * are in place.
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
    setValue("zero",_model.zero);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("n",_model.n);
    setValue("n1",_model.n1);
    setValue("n2",_model.n2);
    setValue("x",_model.x);
    setValue("vx",_model.vx);
    setValue("clr",_model.clr);
    setValue("vi",_model.vi);
    setValue("B",_model.B);
    setValue("Bcst",_model.Bcst);
    setValue("tmp",_model.tmp);
    setValue("r",_model.r);
    setValue("id",_model.id);
    super.update();
  }

  /**
   * Each parent named in a property (Frame, DrawingPanel, Panel1) is added earlier in this method
   * than its children.
   */
  private void createControl() {
    EjsControl _ejsControl = this;
    // Create all the declared elements
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
        setProperty("waitForReset","true").
        setProperty("visible","false").
        setProperty("background","green").
        setProperty("size","100,100");
    // Its onExit action calls the model's _onExit, the same method the applet's stop() calls.
    // Location and size are given as quoted literals.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("exit","true").
        setProperty("onExit","_model._onExit()").
        setProperty("waitForReset","true").
        setProperty("title","Frame").
        setProperty("layout","border").
        setProperty("visible","true").
        setProperty("location","\"34,24\"").
        setProperty("size","\"581,342\"");
    // Autoscale is off, so the axes follow xmin, xmax, ymin and ymax, and square keeps one unit
    // equal on both axes.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("position","center").
        setProperty("parent","Frame").
        setProperty("autoscaleX","false").
        setProperty("autoscaleY","false").
        setProperty("minimumX","xmin").
        setProperty("maximumX","xmax").
        setProperty("minimumY","ymin").
        setProperty("maximumY","ymax").
        setProperty("square","true");
    // Draws n ellipses. The i-th one sits at x[i] with height given by zero, is size wide and
    // high, and is coloured clr[i].
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","DrawingPanel").
        setProperty("elementnumber","n").
        setProperty("x","x").
        setProperty("y","zero").
        setProperty("sizex","size").
        setProperty("sizey","size").
        setProperty("enabled","true").
        setProperty("style","ELLIPSE").
        setProperty("color","clr");
    // Each of the n red arrows starts where its particle sits and has horizontal length vx[i] and
    // vertical length zero.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","DrawingPanel").
        setProperty("elementnumber","n").
        setProperty("x","x").
        setProperty("y","zero").
        setProperty("sizex","vx").
        setProperty("sizey","zero").
        setProperty("enabled","true").
        setProperty("color","red").
        setProperty("secondaryColor","red");
    // grid:1,0,0,0 puts the buttons and sliders in a single row along the bottom of the frame.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("position","south").
        setProperty("parent","Frame").
        setProperty("layout","grid:1,0,0,0");
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","Panel1").
        setProperty("text","reset").
        setProperty("action","_model._method_for_reset_action()");
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","Panel1").
        setProperty("text","step").
        setProperty("action","_model._method_for_step_action()");
    // The %label% text makes the caption follow the label variable.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","Panel1").
        setProperty("text","%label%").
        setProperty("enabled","true").
        setProperty("action","_model._method_for_playpause_action()");
    // Disabled, so its value, taken from a model method, is shown but cannot be dragged.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","V0").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","Panel1").
        setProperty("variable","%_model._method_for_V0_variable()%").
        setProperty("minimum","xmin").
        setProperty("maximum","xmax").
        setProperty("format","vx1=0.0").
        setProperty("enabled","false");
    // Bound to vi, with bounds from two model methods. With closest set and 9 ticks, the knob
    // snaps to the nearest tick, and each drag calls the model's drag method.
    _ejsControl.addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Vn").
        setProperty("_ejs_SecondAction_","updateAfterModelAction()").
        setProperty("parent","Panel1").
        setProperty("variable","vi").
        setProperty("minimum","%_model._method_for_Vn_minimum()%").
        setProperty("maximum","%_model._method_for_Vn_maximum()%").
        setProperty("format","vxn=0.0").
        setProperty("ticks","9").
        setProperty("closest","true").
        setProperty("dragaction","_model._method_for_Vn_dragaction()");
  }
}
