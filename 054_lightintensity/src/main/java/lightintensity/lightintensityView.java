/*
 * Keeps the simulation's model and a Swing window built with the EJS control library in step in
 * both directions. The constructor resets the model, builds the window, pushes the model's values
 * into it, and only then registers one listener per model variable. When a control changes a
 * variable, read(String) copies that one value into the model's public fields. update() goes the
 * other way, writing every model field and the simulation's playing and paused flags into the
 * controls. The window has reset, initialize and play/pause buttons, s and p wave radio buttons, a
 * drawing panel with three arrow sets and a draggable particle, and sliders for n1 and n2.
 */
package lightintensity;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * The View for a lightintensity simulation. This is a subclass of EjsControl.
 */
@SuppressWarnings("all")
class lightintensityView extends EjsControl implements View {

  /**
   * Read only by update(), which takes the isPlaying and isPaused flags from it so the controls
   * can reflect the run state.
   */
  private lightintensitySimulation _simulation = null;
  /**
   * The same object the simulation returns from getModel(), cast to its concrete class so that
   * read(String) and update() can reach its public fields directly.
   */
  private lightintensity_2 _model = null;

  /**
   * lightintensityView constructor
   */
  public lightintensityView(lightintensitySimulation _simulation, String _conf, Frame _frame) {
    // The superclass receives the simulation, the configuration string and the parent frame before
    // any field of this class is set, so nothing the superclass constructor runs can rely on
    // _simulation or _model here.
    super(_simulation, _conf, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a lightintensity_2; any other model type
    // throws a ClassCastException at construction.
    this._model = ((lightintensity_2)_simulation.getModel());
    // Registers the simulation under the name "_simulation" as a target for the control's method
    // strings.
    addTarget("_simulation",_simulation);
    // Registers the model under the name "_model"; the action strings set in createControl, such
    // as "_model._method_for_reset_action()", use this name as their prefix.
    addTarget("_model",_model);


    // The model is reset before any control exists, so the first update() below pushes the values
    // the model holds after its reset.
    _model.reset();
    // Runs the inherited initialize() after the model reset and before the controls are created.
    initialize();

    // Turns simulation updating off while the controls are created and first filled; it is turned
    // back on only after update() has run.
    setUpdateSimulation(
        	false
    );

    // Builds the frames, panels, buttons, radio buttons, drawing elements and sliders. Many of
    // their properties name model variables such as xmin, n, X0 or clr1, and values for those
    // names arrive through update().
    createControl();
    // Pushes every model value into the newly built controls. This happens while simulation
    // updating is still off and before any listener is registered, so these writes trigger no
    // apply calls.
    update();
    // Simulation updating is turned back on only after the controls hold the model's values.
    setUpdateSimulation(
    		true
    );


    // From here on, each model variable gets a listener whose method string is apply with the
    // variable's own name. The names listed match exactly the names handled in read(String) and
    // written in update(), so a new model variable needs an entry in all three places.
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
    // The variable "zero" is both the x and y position of the water rectangle in createControl.
    addListener("zero","apply(\"zero\")");
    addListener("stroke","apply(\"stroke\")");
    // The four l_ strings are bound to button texts in createControl: l_reset and l_init label the
    // reset and initialize buttons.
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    // n is the element count of all three arrow sets in createControl, so it controls how many
    // entries of the X, Y and D arrays are drawn.
    addListener("n","apply(\"n\")");
    addListener("X0","apply(\"X0\")");
    addListener("Y0","apply(\"Y0\")");
    addListener("DX0","apply(\"DX0\")");
    addListener("DY0","apply(\"DY0\")");
    addListener("X1","apply(\"X1\")");
    addListener("Y1","apply(\"Y1\")");
    addListener("DX1","apply(\"DX1\")");
    addListener("DY1","apply(\"DY1\")");
    addListener("DX2","apply(\"DX2\")");
    addListener("DY2","apply(\"DY2\")");
    // n1 and n2 are the variables of the two vertical sliders, each limited to the range 1.0 to
    // 2.5.
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("clr1","apply(\"clr1\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("smode","apply(\"smode\")");
    addListener("pmode","apply(\"pmode\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("h","apply(\"h\")");
  }

  /**
   * Reads nothing; variables are read one at a time through read(String).
   */
  @Override
  public void read() {
  }

  /**
   * Finds the value of variable name in the control. Invoked when a variable changes value.
   * @param _name java.lang.String
   */
  @Override
  public void read(String _name) {
    // Every test is a separate if rather than else-if, so all of them are checked on each call.
    // Because the names are distinct, at most one body runs; an unknown name changes nothing.
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    // label is read as a String because it is shown as the text of the play/pause button.
    if ("label".equals(_name)) {
      _model.label = getString("label");
    }
    if ("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if ("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if ("n".equals(_name)) {
      // n is the only variable here read with getInt, since it is used as an element count.
      _model.n = getInt("n");
    }
    // Array variables are not replaced. Their elements are copied into the array the model already
    // owns, so the model keeps its own array object.
    if ("X0".equals(_name)) {
      // getValue returns the control's value wrapper, and getObject gives the array held by the
      // control, cast to double[].
      double[] _array = (double[]) getValue("X0").getObject();
      int _len = _array.length;
      // The copy length is the shorter of the two arrays. For example, if the control holds 5
      // values and the model's X0 has 3, only 3 are copied. If the control holds 2 and the model
      // has 3, index 2 keeps its old value.
      if (_len > _model.X0.length) {
        _len = _model.X0.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.X0[_i] = _array[_i];
      }
    }
    if ("Y0".equals(_name)) {
      double[] _array = (double[]) getValue("Y0").getObject();
      int _len = _array.length;
      if (_len > _model.Y0.length) {
        _len = _model.Y0.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.Y0[_i] = _array[_i];
      }
    }
    if ("DX0".equals(_name)) {
      double[] _array = (double[]) getValue("DX0").getObject();
      int _len = _array.length;
      if (_len > _model.DX0.length) {
        _len = _model.DX0.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DX0[_i] = _array[_i];
      }
    }
    if ("DY0".equals(_name)) {
      double[] _array = (double[]) getValue("DY0").getObject();
      int _len = _array.length;
      if (_len > _model.DY0.length) {
        _len = _model.DY0.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DY0[_i] = _array[_i];
      }
    }
    // X1 and Y1 are shared by two arrow sets in createControl, ArrowSet1 and ArrowSet2, so a
    // change here moves the start points of both.
    if ("X1".equals(_name)) {
      double[] _array = (double[]) getValue("X1").getObject();
      int _len = _array.length;
      if (_len > _model.X1.length) {
        _len = _model.X1.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.X1[_i] = _array[_i];
      }
    }
    if ("Y1".equals(_name)) {
      double[] _array = (double[]) getValue("Y1").getObject();
      int _len = _array.length;
      if (_len > _model.Y1.length) {
        _len = _model.Y1.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.Y1[_i] = _array[_i];
      }
    }
    if ("DX1".equals(_name)) {
      double[] _array = (double[]) getValue("DX1").getObject();
      int _len = _array.length;
      if (_len > _model.DX1.length) {
        _len = _model.DX1.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DX1[_i] = _array[_i];
      }
    }
    if ("DY1".equals(_name)) {
      double[] _array = (double[]) getValue("DY1").getObject();
      int _len = _array.length;
      if (_len > _model.DY1.length) {
        _len = _model.DY1.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DY1[_i] = _array[_i];
      }
    }
    // DX2 and DY2 set only ArrowSet2's sizes, which start from the same X1 and Y1 points as
    // ArrowSet1.
    if ("DX2".equals(_name)) {
      double[] _array = (double[]) getValue("DX2").getObject();
      int _len = _array.length;
      if (_len > _model.DX2.length) {
        _len = _model.DX2.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DX2[_i] = _array[_i];
      }
    }
    if ("DY2".equals(_name)) {
      double[] _array = (double[]) getValue("DY2").getObject();
      int _len = _array.length;
      if (_len > _model.DY2.length) {
        _len = _model.DY2.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.DY2[_i] = _array[_i];
      }
    }
    if ("n1".equals(_name)) {
      _model.n1 = getDouble("n1");
    }
    if ("n2".equals(_name)) {
      _model.n2 = getDouble("n2");
    }
    // The color arrays are Object[] rather than double[] because their elements are used as
    // colors: clr1 for ArrowSet1 and clr2 for ArrowSet2. They are clamped to the model array's
    // length in the same way as the double arrays.
    if ("clr1".equals(_name)) {
      Object[] _array = (Object[]) getValue("clr1").getObject();
      int _len = _array.length;
      if (_len > _model.clr1.length) {
        _len = _model.clr1.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.clr1[_i] = _array[_i];
      }
    }
    if ("clr2".equals(_name)) {
      Object[] _array = (Object[]) getValue("clr2").getObject();
      int _len = _array.length;
      if (_len > _model.clr2.length) {
        _len = _model.clr2.length;
      }
      for(int _i=0; _i<_len; _i++) {
         _model.clr2[_i] = _array[_i];
      }
    }
    // smode and pmode are the booleans behind the "s wave" and "p wave" radio buttons.
    if ("smode".equals(_name)) {
      _model.smode = getBoolean("smode");
    }
    if ("pmode".equals(_name)) {
      _model.pmode = getBoolean("pmode");
    }
    // x1, x2 and h are copied like the other scalars, although no control built in createControl
    // names them.
    if ("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
    }
    if ("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
    }
    if ("h".equals(_name)) {
      _model.h = getDouble("h");
    }

  }

  /**
   * Updates the interface. Invoked during evolution of the system to refresh the display.
   */
  @Override
  public void update() {

    /** value of variable _isPlaying */
    setValue("_isPlaying",_simulation.isPlaying());
    /** value of variable _isPaused */
    setValue("_isPaused",_simulation.isPaused());
    /** value of variable range */
    setValue("range",_model.range);
    /** value of variable xmin */
    setValue("xmin",_model.xmin);
    /** value of variable xmax */
    setValue("xmax",_model.xmax);
    /** value of variable ymin */
    setValue("ymin",_model.ymin);
    /** value of variable ymax */
    setValue("ymax",_model.ymax);
    /** value of variable t */
    setValue("t",_model.t);
    /** value of variable dt */
    setValue("dt",_model.dt);
    /** value of variable size */
    setValue("size",_model.size);
    /** value of variable size2 */
    setValue("size2",_model.size2);
    /** value of variable label */
    setValue("label",_model.label);
    /** value of variable zero */
    setValue("zero",_model.zero);
    /** value of variable stroke */
    setValue("stroke",_model.stroke);
    /** value of variable l_play */
    setValue("l_play",_model.l_play);
    /** value of variable l_pause */
    setValue("l_pause",_model.l_pause);
    /** value of variable l_reset */
    setValue("l_reset",_model.l_reset);
    /** value of variable l_init */
    setValue("l_init",_model.l_init);
    /** value of variable x */
    setValue("x",_model.x);
    /** value of variable y */
    setValue("y",_model.y);
    /** value of variable n */
    setValue("n",_model.n);
    /** value of variable X0 */
    setValue("X0",_model.X0);
    /** value of variable Y0 */
    setValue("Y0",_model.Y0);
    /** value of variable DX0 */
    setValue("DX0",_model.DX0);
    /** value of variable DY0 */
    setValue("DY0",_model.DY0);
    /** value of variable X1 */
    setValue("X1",_model.X1);
    /** value of variable Y1 */
    setValue("Y1",_model.Y1);
    /** value of variable DX1 */
    setValue("DX1",_model.DX1);
    /** value of variable DY1 */
    setValue("DY1",_model.DY1);
    /** value of variable DX2 */
    setValue("DX2",_model.DX2);
    /** value of variable DY2 */
    setValue("DY2",_model.DY2);
    /** value of variable n1 */
    setValue("n1",_model.n1);
    /** value of variable n2 */
    setValue("n2",_model.n2);
    /** value of variable clr1 */
    setValue("clr1",_model.clr1);
    /** value of variable clr2 */
    setValue("clr2",_model.clr2);
    /** value of variable smode */
    setValue("smode",_model.smode);
    /** value of variable pmode */
    setValue("pmode",_model.pmode);
    /** value of variable x1 */
    setValue("x1",_model.x1);
    /** value of variable x2 */
    setValue("x2",_model.x2);
    /** value of variable h */
    setValue("h",_model.h);
    // The superclass update runs last, after every setValue above, so the refresh it performs
    // works with the values just written from the model.
    super.update();
  }

  /**
   * Creates the control and its components. Invoked at initialization time.
   */
  private void createControl() {
    /** start control TOP_SECRET */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("size","10,10");
    /** start control Frame */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"0,6\"")
      .setProperty("size","\"656,325\"");
    /** start control Panel */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","vbox");
    /** start control Panel1 */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:1,0,0,0");
    /** start control reset */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text","%l_reset%")
      .setProperty("action","_model._method_for_reset_action()");
    /** end control reset */
    /** start control initialize */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text","%l_init%")
      .setProperty("action","_model._method_for_initialize_action()");
    /** end control initialize */
    /** start control playpause */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    /** end control playpause */
    /** end control Panel1 */
    /** start control Panel3 */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("layout","grid:1,0,0,0");
    /** start control smode */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","smode")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","smode")
      .setProperty("text","s wave")
      .setProperty("action","_model._method_for_smode_action()")
      .setProperty("actionon","_model._method_for_smode_actionon()")
      .setProperty("actionoff","_model._method_for_smode_actionoff()");
    /** end control smode */
    /** start control pmode */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","pmode")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","pmode")
      .setProperty("text","p wave")
      .setProperty("action","_model._method_for_pmode_action()")
      .setProperty("actionon","_model._method_for_pmode_actionon()")
      .setProperty("actionoff","_model._method_for_pmode_actionoff()");
    /** end control pmode */
    /** end control Panel3 */
    /** start control DrawingPanel */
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
    /** start control water */
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","water")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("sizex","%_model._method_for_water_sizex()%")
      .setProperty("sizey","%_model._method_for_water_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","NORTH")
      .setProperty("color","200,220,208")
      .setProperty("secondaryColor","200,220,208");
    /** end control water */
    /** start control ArrowSet0 */
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","X0")
      .setProperty("y","Y0")
      .setProperty("sizex","DX0")
      .setProperty("sizey","DY0")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue")
      .setProperty("stroke","stroke");
    /** end control ArrowSet0 */
    /** start control ArrowSet1 */
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","X1")
      .setProperty("y","Y1")
      .setProperty("sizex","DX1")
      .setProperty("sizey","DY1")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr1")
      .setProperty("secondaryColor","clr1")
      .setProperty("stroke","stroke");
    /** end control ArrowSet1 */
    /** start control ArrowSet2 */
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","X1")
      .setProperty("y","Y1")
      .setProperty("sizex","DX2")
      .setProperty("sizey","DY2")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr2")
      .setProperty("secondaryColor","clr2")
      .setProperty("stroke","stroke");
    /** end control ArrowSet2 */
    /** start control Particle */
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()");
    /** end control Particle */
    /** end control DrawingPanel */
    /** start control Panel2 */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:0,1,0,0");
    /** start control Slidern2 */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidern2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("variable","n2")
      .setProperty("minimum","1.0")
      .setProperty("maximum","2.5")
      .setProperty("format","n2=0.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("dragaction","_model._method_for_Slidern2_dragaction()")
      .setProperty("size","60,0");
    /** end control Slidern2 */
    /** start control Slidern1 */
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidern1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("variable","n1")
      .setProperty("minimum","1.0")
      .setProperty("maximum","2.5")
      .setProperty("format","n1=0.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("dragaction","_model._method_for_Slidern1_dragaction()");
    /** end control Slidern1 */
    /** end control Panel2 */

  }
}
