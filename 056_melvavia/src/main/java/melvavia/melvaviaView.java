/*
 * Mirrors the public fields of a melvavia_2 model onto named EJS control variables and back, and
 * builds the window that shows them. The constructor registers the simulation and model as
 * targets, resets the model, builds the widget tree in createControl while simulation updates are
 * off, fills it once through update, then adds a listener for each mirrored variable. update
 * copies every listed model field, plus the simulation's play and pause flags, into the control.
 * read(String) copies a single named control value back into the model. A variable name has to
 * match across update, read(String), the listeners and the widget properties in createControl for
 * a value to travel both ways.
 */
package melvavia;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * An EJS view
 * @see melvaviaSimulation
 */
class melvaviaView extends EjsControl implements View {

  /**
   * Owning simulation; update reads its isPlaying and isPaused state into the _isPlaying and
   * _isPaused control variables.
   */
  private melvaviaSimulation _simulation = null;
  /**
   * Model whose fields are mirrored; it is taken by casting the simulation's model, so the
   * simulation must already hold a melvavia_2 before this view is built, as melvaviaSimulation
   * arranges by calling setModel first.
   */
  private melvavia_2 _model = null;

  public melvaviaView(melvaviaSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (melvavia_2) _simulation.getModel();
    // These target names are the prefixes used by action strings in createControl, such as
    // "_model._method_for_reset_action()" and "_model._onExit()".
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    // The model is reset before any widget exists, so the first update below pushes its starting
    // values.
    _model.reset();

    initialize();
    // Simulation updates stay off while the widgets are created and first filled, and are switched
    // back on only after update has copied the model's values into them.
    setUpdateSimulation(false);
  // now, the creation of the view
    createControl();
    // Runs after createControl so the freshly built widgets receive the model's current values.
    update();
    setUpdateSimulation(true);

  // listeners for variables setting from external
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("zmin", "apply(\"zmin\")");
    addListener("zmax", "apply(\"zmax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("min", "apply(\"min\")");
    addListener("max", "apply(\"max\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("vz", "apply(\"vz\")");
    addListener("q", "apply(\"q\")");
    addListener("m", "apply(\"m\")");
    addListener("bx", "apply(\"bx\")");
    addListener("by", "apply(\"by\")");
    addListener("bz", "apply(\"bz\")");
    addListener("qm", "apply(\"qm\")");
    addListener("n", "apply(\"n\")");
    addListener("PX", "apply(\"PX\")");
    addListener("PZ", "apply(\"PZ\")");
    addListener("Y1", "apply(\"Y1\")");
    addListener("Y2", "apply(\"Y2\")");
    addListener("R", "apply(\"R\")");
    addListener("bcst", "apply(\"bcst\")");
    addListener("nb", "apply(\"nb\")");
    addListener("bf", "apply(\"bf\")");
    addListener("vmax", "apply(\"vmax\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_showbf", "apply(\"l_showbf\")");
  }

  /**
   * Empty on purpose in effect: values flow back to the model one at a time through read(String),
   * not all at once.
   */
  public void read() {
  }

  /**
   * Each test compares _n against one name, so only the matching field is copied and an unknown
   * name changes nothing. npt, n and nb are read as ints, the l_ labels and label as strings, and
   * everything else as doubles.
   */
  public void read(String _n) {
    if("range".equals(_n)) _model.range = getDouble("range");
    if("xmin".equals(_n)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_n)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_n)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_n)) _model.ymax = getDouble("ymax");
    if("zmin".equals(_n)) _model.zmin = getDouble("zmin");
    if("zmax".equals(_n)) _model.zmax = getDouble("zmax");
    if("t".equals(_n)) _model.t = getDouble("t");
    if("dt".equals(_n)) _model.dt = getDouble("dt");
    if("size".equals(_n)) _model.size = getDouble("size");
    if("stroke".equals(_n)) _model.stroke = getDouble("stroke");
    if("npt".equals(_n)) _model.npt = getInt("npt");
    if("min".equals(_n)) _model.min = getDouble("min");
    if("max".equals(_n)) _model.max = getDouble("max");
    if("x".equals(_n)) _model.x = getDouble("x");
    if("y".equals(_n)) _model.y = getDouble("y");
    if("z".equals(_n)) _model.z = getDouble("z");
    if("vx".equals(_n)) _model.vx = getDouble("vx");
    if("vy".equals(_n)) _model.vy = getDouble("vy");
    if("vz".equals(_n)) _model.vz = getDouble("vz");
    if("q".equals(_n)) _model.q = getDouble("q");
    if("m".equals(_n)) _model.m = getDouble("m");
    if("bx".equals(_n)) _model.bx = getDouble("bx");
    if("by".equals(_n)) _model.by = getDouble("by");
    if("bz".equals(_n)) _model.bz = getDouble("bz");
    if("qm".equals(_n)) _model.qm = getDouble("qm");
    if("n".equals(_n)) _model.n = getInt("n");
    // Copies into the model's existing PX array rather than replacing it, clamping to the shorter
    // length: a 5-value control array into a 3-element PX copies 3 values, while a 2-value one
    // overwrites PX[0] and PX[1] and leaves the rest as they were.
    if("PX".equals(_n)) {
      double[] _data = (double[]) getValue("PX").getObject();
      int count = _data.length;
      if(count>_model.PX.length) count = _model.PX.length;
      for(int i=0; i<count; i++) {
        _model.PX[i] = _data[i];
      }
    }
    // Same clamped element-by-element copy as PX, into the model's own PZ array.
    if("PZ".equals(_n)) {
      double[] _data = (double[]) getValue("PZ").getObject();
      int count = _data.length;
      if(count>_model.PZ.length) count = _model.PZ.length;
      for(int i=0; i<count; i++) {
        _model.PZ[i] = _data[i];
      }
    }
    if("Y1".equals(_n)) _model.Y1 = getDouble("Y1");
    if("Y2".equals(_n)) _model.Y2 = getDouble("Y2");
    if("R".equals(_n)) _model.R = getDouble("R");
    if("bcst".equals(_n)) _model.bcst = getDouble("bcst");
    if("nb".equals(_n)) _model.nb = getInt("nb");
    // Clamps at each of the four levels to the shorter of the two arrays. For example, a control
    // array shaped [2][3][3][3] copied into a model bf shaped [2][2][2][3] takes min(2,2)=2,
    // min(3,2)=2, min(3,2)=2 and min(3,3)=3, writing 2*2*2*3 = 24 values. Model entries beyond the
    // copied ranges keep their old values.
    if("bf".equals(_n)) {
      double[][][][] _data = (double[][][][]) getValue("bf").getObject();
      int count = _data.length;
      if(count>_model.bf.length) count = _model.bf.length;
      for(int i=0; i<count; i++) {
        int count_1 = _data[i].length;
        if(count_1>_model.bf[i].length) count_1 = _model.bf[i].length;
        for(int i_1=0; i_1<count_1; i_1++) {
          int count_2 = _data[i][i_1].length;
          if(count_2>_model.bf[i][i_1].length) count_2 = _model.bf[i][i_1].length;
          for(int i_2=0; i_2<count_2; i_2++) {
            int count_3 = _data[i][i_1][i_2].length;
            if(count_3>_model.bf[i][i_1][i_2].length) count_3 = _model.bf[i][i_1][i_2].length;
            for(int i_3=0; i_3<count_3; i_3++) {
              _model.bf[i][i_1][i_2][i_3] = _data[i][i_1][i_2][i_3];
            }
          }
        }
      }
    }
    if("vmax".equals(_n)) _model.vmax = getDouble("vmax");
    if("l_play".equals(_n)) _model.l_play = getString("l_play");
    if("l_pause".equals(_n)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_n)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_n)) _model.l_init = getString("l_init");
    if("label".equals(_n)) _model.label = getString("label");
    if("l_step".equals(_n)) _model.l_step = getString("l_step");
    if("l_showbf".equals(_n)) _model.l_showbf = getString("l_showbf");
  }

  /**
   * Pushes every mirrored model field into the control after the two simulation flags, then passes
   * on to EjsControl's own update.
   */
  public void update() {
    // These two flags are not model fields. Widgets in createControl read them: the reset and
    // initialize buttons and the six Panel2 sliders are enabled by _isPaused, and the Trace's
    // connected property follows _isPlaying.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("zmin", _model.zmin);
    setValue("zmax", _model.zmax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("min", _model.min);
    setValue("max", _model.max);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("z", _model.z);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("vz", _model.vz);
    setValue("q", _model.q);
    setValue("m", _model.m);
    setValue("bx", _model.bx);
    setValue("by", _model.by);
    setValue("bz", _model.bz);
    setValue("qm", _model.qm);
    setValue("n", _model.n);
    // Arrays are handed over as the model's own objects; read(String) copies values back into
    // these same arrays.
    setValue("PX", _model.PX);
    setValue("PZ", _model.PZ);
    setValue("Y1", _model.Y1);
    setValue("Y2", _model.Y2);
    setValue("R", _model.R);
    setValue("bcst", _model.bcst);
    setValue("nb", _model.nb);
    setValue("bf", _model.bf);
    setValue("vmax", _model.vmax);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_showbf", _model.l_showbf);
    // Runs last, after every variable has been set.
    super.update();
  }

/**
 * Each addNamed creates a widget from its class name under the given name, and the chained
 * setProperty calls configure it. A property value that names a variable, such as "R" or "xmin",
 * binds the widget to that control variable. Every widget also names updateAfterModelAction() as
 * its second action. Each parent is added before any child that names it.
 */
private void createControl() {
// Starting to create the control
addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
  setProperty("waitForReset","true").
  setProperty("visible","false").
  setProperty("size","10,10");
// Main window, using a border layout: Panel goes south, DrawingPanel3D center and Panel2 north.
// With exit set, closing it runs _model._onExit().
addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("exit","true").
  setProperty("onExit","_model._onExit()").
  setProperty("waitForReset","true").
  setProperty("title","Frame").
  setProperty("layout","border").
  setProperty("visible","true").
  setProperty("location","\"7,3\"").
  setProperty("size","\"527,525\"");
// With a grid of one row, SliderR, SliderZ and Panel3 sit side by side along the bottom.
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("position","south").
  setProperty("parent","Frame").
  setProperty("layout","grid:1,0,0,0");
// Sets R between the model's min and max, with 10 ticks and closest set; dragging calls the
// model's SliderR drag method.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel").
  setProperty("variable","R").
  setProperty("minimum","min").
  setProperty("maximum","max").
  setProperty("format","R=0.0").
  setProperty("ticks","10").
  setProperty("closest","true").
  setProperty("dragaction","_model._method_for_SliderR_dragaction()");
// Despite its name, this slider drives Y2, the height of coilb, over the same min to max range as
// SliderR.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderZ").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel").
  setProperty("variable","Y2").
  setProperty("minimum","min").
  setProperty("maximum","max").
  setProperty("format","Y=0.0").
  setProperty("ticks","10").
  setProperty("closest","true").
  setProperty("dragaction","_model._method_for_SliderZ_dragaction()");
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel").
  setProperty("layout","grid:2,0,0,0");
// The reset and initialize buttons are enabled only while _isPaused is true, and their captions
// come from l_reset and l_init.
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel3").
  setProperty("text","%l_reset%").
  setProperty("enabled","_isPaused").
  setProperty("action","_model._method_for_reset_action()");
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel3").
  setProperty("text","%l_init%").
  setProperty("enabled","_isPaused").
  setProperty("action","_model._method_for_initialize_action()");
// The showbf variable set here also drives the VectorField's visible property, so the check box
// shows or hides the field arrows.
addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshowbf").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel3").
  setProperty("variable","showbf").
  setProperty("selected","true").
  setProperty("text","%l_showbf%");
// Always enabled; its caption comes from the model's label string.
addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel3").
  setProperty("text","%label%").
  setProperty("enabled","true").
  setProperty("action","_model._method_for_playpause_action()");
// The axis bounds are bound to xmin through zmax, so changing those model fields rescales the 3D
// view.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("position","center").
  setProperty("parent","Frame").
  setProperty("minimumX","xmin").
  setProperty("maximumX","xmax").
  setProperty("minimumY","ymin").
  setProperty("maximumY","ymax").
  setProperty("minimumZ","zmin").
  setProperty("maximumZ","zmax").
  setProperty("displayMode","NO_PERSPECTIVE").
  setProperty("alpha","0.2").
  setProperty("beta","0.030000000000000023").
  setProperty("decoration","AXES");
// Open polyline of up to n points with x from PX, z from PZ and a fixed height Y1; coilb below
// draws the same outline at height Y2.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","coila").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("maxpoints","n").
  setProperty("x","PX").
  setProperty("y","Y1").
  setProperty("z","PZ").
  setProperty("closed","false").
  setProperty("stroke","stroke");
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","coilb").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("maxpoints","n").
  setProperty("x","PX").
  setProperty("y","Y2").
  setProperty("z","PZ").
  setProperty("closed","false").
  setProperty("stroke","stroke");
// The particle sits at (x, y, z) with an equal size on all three axes taken from size.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("x","x").
  setProperty("y","y").
  setProperty("z","z").
  setProperty("sizex","size").
  setProperty("sizey","size").
  setProperty("sizez","size").
  setProperty("enabled","true");
// A red arrow starting at the particle's position whose components are vx, vy and vz.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("x","x").
  setProperty("y","y").
  setProperty("z","z").
  setProperty("sizex","vx").
  setProperty("sizey","vy").
  setProperty("sizez","vz").
  setProperty("enabled","true").
  setProperty("color","red").
  setProperty("secondaryColor","red");
// Keeps at most npt points of the particle's path. With norepeat set, and connected following
// _isPlaying, the points are joined only while the simulation runs.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("x","x").
  setProperty("y","y").
  setProperty("z","z").
  setProperty("maxpoints","npt").
  setProperty("norepeat","true").
  setProperty("connected","_isPlaying");
// Draws the four-level bf array with autoscaling and 64 levels, visible only while showbf is true.
addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","DrawingPanel3D").
  setProperty("data","bf").
  setProperty("autoscale","true").
  setProperty("levels","64").
  setProperty("visible","showbf");
// A grid of zero rows and three columns puts the six sliders in two rows: x, y, z above vx, vy,
// vz.
addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("position","north").
  setProperty("parent","Frame").
  setProperty("layout","grid:0,3,0,0");
// The position sliders span the drawing bounds on their axes and are enabled only while _isPaused
// is true, so the start point can be moved only when the simulation is paused.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderx").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","x").
  setProperty("minimum","xmin").
  setProperty("maximum","xmax").
  setProperty("format","x=0.0").
  setProperty("enabled","_isPaused");
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidery").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","y").
  setProperty("minimum","ymin").
  setProperty("maximum","ymax").
  setProperty("format","y=0.0").
  setProperty("enabled","_isPaused");
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderz").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","z").
  setProperty("minimum","zmin").
  setProperty("maximum","zmax").
  setProperty("format","z=0.0").
  setProperty("enabled","_isPaused");
// The velocity sliders take vmax as their maximum and get their minimum from a model method, each
// enabled only while paused.
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervx").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","vx").
  setProperty("minimum","%_model._method_for_Slidervx_minimum()%").
  setProperty("maximum","vmax").
  setProperty("format","vx=0.0").
  setProperty("enabled","_isPaused");
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervy").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","vy").
  setProperty("minimum","%_model._method_for_Slidervy_minimum()%").
  setProperty("maximum","vmax").
  setProperty("format","vy=0.0").
  setProperty("enabled","_isPaused");
addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervz").
  setProperty("_ejs_SecondAction_","updateAfterModelAction()").
  setProperty("parent","Panel2").
  setProperty("variable","vz").
  setProperty("minimum","%_model._method_for_Slidervz_minimum()%").
  setProperty("maximum","vmax").
  setProperty("format","vz=0.0").
  setProperty("enabled","_isPaused");
  }

}
