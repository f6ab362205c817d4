/*
 * Keeps the fields of a velvelor_2 model in step with named interface variables and declares the
 * window that shows them. The constructor resets the model, builds the controls and copies model
 * values into them with simulation updates switched off, then attaches one listener per variable.
 * read(String) copies a single named variable from the controls into the model. update() does the
 * reverse for every variable at once. createControl declares the widgets by class and name,
 * linking each to its parent and to model variables or model methods through property strings.
 */
package velvelor;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/** User interface of the Brownian motion simulation.
 */

class browianmotion2View extends EjsControl implements View {

// Private references to objects that may be modified at run time.
  private browianmotion2Simulation _simulation = null;
  /**
   * The same object the simulation returns from getModel, kept in its concrete type so read and
   * update can reach its fields directly.
   */
  private velvelor_2 _model = null;

  public browianmotion2View(browianmotion2Simulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast assumes the simulation was built for velvelor_2; any other model fails here
    // with a ClassCastException.
    _model = (velvelor_2) _simulation.getModel();
    // These target names are the prefixes used in createControl's action strings, such as
    // "_model._method_for_Reset_action()", so renaming either side breaks those actions.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the controls exist, so its fields hold their start values when
    // createControl runs and update() first copies them out.
    _model.reset();
    initialize();
    // Simulation updates are switched off while the controls are created and filled from the
    // model, and switched back on straight after that first update.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Listeners are attached only after the first update. Each pairs a variable name with apply on
    // that same name, and this list covers the same names that read(String) handles.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("ep","apply(\"ep\")");
    addListener("ed","apply(\"ed\")");
    addListener("np","apply(\"np\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("vi","apply(\"vi\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_viewv","apply(\"l_viewv\")");
    addListener("label","apply(\"label\")");
    addListener("l_size","apply(\"l_size\")");
    addListener("n0","apply(\"n0\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("diameter","apply(\"diameter\")");
    addListener("mass","apply(\"mass\")");
    addListener("clr","apply(\"clr\")");
    addListener("green","apply(\"green\")");
    addListener("blue","apply(\"blue\")");
    addListener("nv","apply(\"nv\")");
    addListener("V","apply(\"V\")");
    addListener("ID","apply(\"ID\")");
    addListener("b","apply(\"b\")");
    addListener("size","apply(\"size\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("scale","apply(\"scale\")");
    addListener("sizen","apply(\"sizen\")");
    addListener("R1","apply(\"R1\")");
    addListener("R2","apply(\"R2\")");
    addListener("m0","apply(\"m0\")");
    addListener("ratio","apply(\"ratio\")");
    addListener("vcst","apply(\"vcst\")");
    addListener("TOLERANCE","apply(\"TOLERANCE\")");
    addListener("horizontalRebound","apply(\"horizontalRebound\")");
    addListener("rebound","apply(\"rebound\")");
    addListener("collision","apply(\"collision\")");
    addListener("collision2","apply(\"collision2\")");
    addListener("g","apply(\"g\")");
  }

  /**
   * Left empty; every copy from controls into the model goes through read(String).
   */
  public void read() {
  }

  /**
   * Each test is independent, so exactly the branch whose name matches runs, and an unknown name
   * changes nothing. Scalars are fetched with the getter that matches the model field's type:
   * double, int, String, boolean or Object.
   */
  public void read(String _name) {
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("ep".equals(_name)) _model.ep = getDouble("ep");
    if("ed".equals(_name)) _model.ed = getDouble("ed");
    if("np".equals(_name)) _model.np = getInt("np");
    if("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if("vi".equals(_name)) _model.vi = getDouble("vi");
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("l_step".equals(_name)) _model.l_step = getString("l_step");
    if("l_viewv".equals(_name)) _model.l_viewv = getString("l_viewv");
    if("label".equals(_name)) _model.label = getString("label");
    if("l_size".equals(_name)) _model.l_size = getString("l_size");
    if("n0".equals(_name)) _model.n0 = getInt("n0");
    if("n".equals(_name)) _model.n = getInt("n");
    // Array variables are copied element by element into the model's existing array, not by
    // replacing the reference. The copy stops at the shorter length. If the control holds 5 values
    // and _model.x has 3, only x[0..2] are written; if the control holds 2, x[2] keeps its old
    // value.
    if("x".equals(_name)) {
      // The control value must hold a double[] for this cast to succeed.
      double[] x_data = (double[])getValue("x").getObject();
      int x_data_length = x_data.length;
      if(x_data_length>_model.x.length) x_data_length=_model.x.length;
      for(int x_index = 0; x_index<x_data_length; x_index++) {
        _model.x[x_index] = x_data[x_index];
      }
    }
    if("vx".equals(_name)) {
      double[] vx_data = (double[])getValue("vx").getObject();
      int vx_data_length = vx_data.length;
      if(vx_data_length>_model.vx.length) vx_data_length=_model.vx.length;
      for(int vx_index = 0; vx_index<vx_data_length; vx_index++) {
        _model.vx[vx_index] = vx_data[vx_index];
      }
    }
    if("y".equals(_name)) {
      double[] y_data = (double[])getValue("y").getObject();
      int y_data_length = y_data.length;
      if(y_data_length>_model.y.length) y_data_length=_model.y.length;
      for(int y_index = 0; y_index<y_data_length; y_index++) {
        _model.y[y_index] = y_data[y_index];
      }
    }
    if("vy".equals(_name)) {
      double[] vy_data = (double[])getValue("vy").getObject();
      int vy_data_length = vy_data.length;
      if(vy_data_length>_model.vy.length) vy_data_length=_model.vy.length;
      for(int vy_index = 0; vy_index<vy_data_length; vy_index++) {
        _model.vy[vy_index] = vy_data[vy_index];
      }
    }
    if("diameter".equals(_name)) {
      double[] diameter_data = (double[])getValue("diameter").getObject();
      int diameter_data_length = diameter_data.length;
      if(diameter_data_length>_model.diameter.length) diameter_data_length=_model.diameter.length;
      for(int diameter_index = 0; diameter_index<diameter_data_length; diameter_index++) {
        _model.diameter[diameter_index] = diameter_data[diameter_index];
      }
    }
    if("mass".equals(_name)) {
      double[] mass_data = (double[])getValue("mass").getObject();
      int mass_data_length = mass_data.length;
      if(mass_data_length>_model.mass.length) mass_data_length=_model.mass.length;
      for(int mass_index = 0; mass_index<mass_data_length; mass_index++) {
        _model.mass[mass_index] = mass_data[mass_index];
      }
    }
    // clr uses the same truncating copy over an Object[], so the model's array receives references
    // to the control's elements.
    if("clr".equals(_name)) {
      Object[] clr_data = (Object[])getValue("clr").getObject();
      int clr_data_length = clr_data.length;
      if(clr_data_length>_model.clr.length) clr_data_length=_model.clr.length;
      for(int clr_index = 0; clr_index<clr_data_length; clr_index++) {
        _model.clr[clr_index] = clr_data[clr_index];
      }
    }
    // Unlike clr, green and blue are replaced as whole objects.
    if("green".equals(_name)) _model.green = getObject("green");
    if("blue".equals(_name)) _model.blue = getObject("blue");
    if("nv".equals(_name)) _model.nv = getInt("nv");
    // V and ID follow the same rule as x: the copy is clamped to the model array's length, and the
    // model array itself is kept.
    if("V".equals(_name)) {
      double[] V_data = (double[])getValue("V").getObject();
      int V_data_length = V_data.length;
      if(V_data_length>_model.V.length) V_data_length=_model.V.length;
      for(int V_index = 0; V_index<V_data_length; V_index++) {
        _model.V[V_index] = V_data[V_index];
      }
    }
    if("ID".equals(_name)) {
      double[] ID_data = (double[])getValue("ID").getObject();
      int ID_data_length = ID_data.length;
      if(ID_data_length>_model.ID.length) ID_data_length=_model.ID.length;
      for(int ID_index = 0; ID_index<ID_data_length; ID_index++) {
        _model.ID[ID_index] = ID_data[ID_index];
      }
    }
    if("b".equals(_name)) _model.b = getDouble("b");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("px".equals(_name)) _model.px = getDouble("px");
    if("py".equals(_name)) _model.py = getDouble("py");
    if("scale".equals(_name)) _model.scale = getDouble("scale");
    if("sizen".equals(_name)) _model.sizen = getDouble("sizen");
    if("R1".equals(_name)) _model.R1 = getDouble("R1");
    if("R2".equals(_name)) _model.R2 = getDouble("R2");
    if("m0".equals(_name)) _model.m0 = getDouble("m0");
    if("ratio".equals(_name)) _model.ratio = getDouble("ratio");
    if("vcst".equals(_name)) _model.vcst = getDouble("vcst");
    if("TOLERANCE".equals(_name)) _model.TOLERANCE = getDouble("TOLERANCE");
    // horizontalRebound is the only boolean variable; rebound, collision and collision2 are read
    // as ints.
    if("horizontalRebound".equals(_name)) _model.horizontalRebound = getBoolean("horizontalRebound");
    if("rebound".equals(_name)) _model.rebound = getInt("rebound");
    if("collision".equals(_name)) _model.collision = getInt("collision");
    if("collision2".equals(_name)) _model.collision2 = getInt("collision2");
    if("g".equals(_name)) _model.g = getDouble("g");
  }

  /**
   * Pushes the play and pause state first, then every model field in the same order read(String)
   * lists them. _isPlaying and _isPaused only flow outward; read(String) never copies them back.
   */
  public void update() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("ep",_model.ep);
    setValue("ed",_model.ed);
    setValue("np",_model.np);
    setValue("stroke",_model.stroke);
    setValue("vi",_model.vi);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_step",_model.l_step);
    setValue("l_viewv",_model.l_viewv);
    setValue("label",_model.label);
    setValue("l_size",_model.l_size);
    setValue("n0",_model.n0);
    setValue("n",_model.n);
    setValue("x",_model.x);
    setValue("vx",_model.vx);
    setValue("y",_model.y);
    setValue("vy",_model.vy);
    setValue("diameter",_model.diameter);
    setValue("mass",_model.mass);
    setValue("clr",_model.clr);
    setValue("green",_model.green);
    setValue("blue",_model.blue);
    setValue("nv",_model.nv);
    setValue("V",_model.V);
    setValue("ID",_model.ID);
    setValue("b",_model.b);
    setValue("size",_model.size);
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("scale",_model.scale);
    setValue("sizen",_model.sizen);
    setValue("R1",_model.R1);
    setValue("R2",_model.R2);
    setValue("m0",_model.m0);
    setValue("ratio",_model.ratio);
    setValue("vcst",_model.vcst);
    setValue("TOLERANCE",_model.TOLERANCE);
    setValue("horizontalRebound",_model.horizontalRebound);
    setValue("rebound",_model.rebound);
    setValue("collision",_model.collision);
    setValue("collision2",_model.collision2);
    setValue("g",_model.g);
    // Runs after every setValue above, so the parent's refresh sees the whole new state.
    super.update();
  }

  /**
   * Each addNamed gives a widget class and a unique name, then chains its properties. Every
   * "parent" value names a widget declared earlier in this method. Plain names such as "R1" or
   * "xmin" bind a property to the variable of that name. Text wrapped in % refers to a model
   * variable or _model method rather than a literal.
   */
  private void createControl() {
    // An invisible 10 by 10 frame is declared first, with the same waitForReset setting as the
    // main frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // The main window uses a border layout and runs _model._onExit() when closed. Its location and
    // size are given as quoted strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Brownian motion").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"100,4\"").setProperty("size","\"652,366\"");
    // The south panel is laid out as a single grid row holding the three sliders and the button
    // panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
    // SliderD1 and SliderD2 edit R1 and R2 within 0.1 to 0.3, snapping to the closest tick, and
    // each drag calls its own model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderD1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","R1").setProperty("minimum","0.1").setProperty("maximum","0.3").setProperty("format","R1=0.00").setProperty("ticks","30").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderD1_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderD2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","R2").setProperty("minimum","0.1").setProperty("maximum","0.3").setProperty("format","R2=0.00").setProperty("ticks","30").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderD2_dragaction()");
    // The starting value 0.99997 is literal, but both bounds come from model methods, so the
    // slider's range follows the model's state.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderVi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","vi").setProperty("value","0.99997").setProperty("minimum","%_model._method_for_SliderVi_minimum()%").setProperty("maximum","%_model._method_for_SliderVi_maximum()%").setProperty("format","vi=0.0").setProperty("ticks","20").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderVi_dragaction()");
    // The nested panel uses a two-column grid, so its four widgets form two rows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,2,0,0");
    // The button captions come from l_reset, l_init and label, so changing those model strings
    // relabels the buttons on the next update.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_reset%").setProperty("action","_model._method_for_Reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "init").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_init%").setProperty("action","_model._method_for_init_action()");
    // The checkbox writes showv, the same variable that ArrowSet uses for its visible property, so
    // ticking it shows or hides the velocity arrows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showv").setProperty("text","%l_viewv%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%label%").setProperty("action","_model._method_for_Play_action()");
    // The axis limits are bound to xmin, xmax, ymin and ymax with autoscaling off, so the visible
    // area changes only when those model fields change. The plot is kept square.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // The base rectangle is anchored by its south-west corner at (xmin, ymin), and its width and
    // height come from model methods. Its border width follows the stroke variable.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","ymin").setProperty("sizex","%_model._method_for_base_sizex()%").setProperty("sizey","%_model._method_for_base_sizey()%").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("color","200,220,208,32").setProperty("secondaryColor","gray").setProperty("stroke","stroke");
    // Draws n ellipses from the x and y arrays, each diameter[i] wide and tall, filled with clr.
    // Interaction with the particles is disabled.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","diameter").setProperty("sizey","diameter").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("color","clr").setProperty("secondaryColor","clr");
    // Draws n red arrows starting at each particle's (x, y), with components vx and vy scaled on
    // both axes by scale. The arrows are visible only while showv is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    // The vertical slider on the east side sets n between 2 and n0. That bounds how many particles
    // and arrows are drawn, and each drag calls a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderns").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame").setProperty("variable","n").setProperty("minimum","2").setProperty("maximum","n0").setProperty("format","N=0").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Sliderns_dragaction()").setProperty("size","40,0");
  }

}
