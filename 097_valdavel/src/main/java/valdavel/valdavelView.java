/*
 * Binds the valdavel_2 model to a tree of EJS control elements through shared variable names. The
 * constructor resets and initializes the model, builds the elements, pushes every model value,
 * then registers one listener per variable. update copies model fields into control values before
 * redrawing, and read(String) copies one named control value back into its model field. A variable
 * name must agree across update, read(String), the listener list and createControl.
 */
package valdavel;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Serves as the simulation's View; the strings passed to setValue, getDouble and addListener are
 * the only link between element properties and model fields.
 */
class valdavelView extends EjsControl implements View{
private valdavelSimulation _simulation = null;
/**
 * The same model instance the simulation holds, cast once so read and update can touch its fields
 * directly.
 */
private valdavel_2 _model = null;



  public valdavelView(valdavelSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (valdavel_2)_simulation.getModel();
    // Registers the names used in action strings such as _model._onExit() and
    // _model._method_for_reset_action(), before createControl installs those actions.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // pushes values set by that reset.
    _model.reset();
    initialize();
    // Kept false while the elements are built and first filled, and switched back on only after
    // both steps finish.
    setUpdateSimulation(false);
    // Without a jnlp.codebase property, getProperty yields null and new URL(null) throws; the
    // catch swallows that, or a malformed value, leaving the user codebase unchanged.
    try {
    	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {}
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per variable, matching the names in read(String), each with apply on its own
    // name; _isPlaying and _isPaused have none, so they only flow from simulation to view.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("npt","apply(\"npt\")");
    addListener("vmax","apply(\"vmax\")");
    addListener("g","apply(\"g\")");
    addListener("n","apply(\"n\")");
    addListener("n0","apply(\"n0\")");
    addListener("n1","apply(\"n1\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("L","apply(\"L\")");
    addListener("L2","apply(\"L2\")");
    addListener("k","apply(\"k\")");
    addListener("m","apply(\"m\")");
    addListener("km","apply(\"km\")");
    addListener("b","apply(\"b\")");
    addListener("qcst","apply(\"qcst\")");
    addListener("q","apply(\"q\")");
    addListener("scale","apply(\"scale\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_tension","apply(\"l_tension\")");
    addListener("l_g","apply(\"l_g\")");
    addListener("l_n","apply(\"l_n\")");
  }



  /**
   * Empty: model fields change only through read(String), one name at a time.
   */
  public void read() {
  }



  /**
   * The checks are separate ifs, but the names are distinct, so at most one branch runs; an
   * unknown name or null matches nothing, since the literal's equals returns false for both.
   * Integer fields use getInt, labels getString, the rest getDouble.
   */
  public void read(String _variable) {
    if ("range".equals(_variable)) {
      _model.range = getDouble("range");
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
    if ("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
    }
    if ("npt".equals(_variable)) {
      // npt, n, n0 and n1 are ints; n0 is what the Slidern slider writes, and it sets the element
      // count of both drawn sets.
      _model.npt = getInt("npt");
    }
    if ("vmax".equals(_variable)) {
      _model.vmax = getDouble("vmax");
    }
    if ("g".equals(_variable)) {
      _model.g = getDouble("g");
    }
    if ("n".equals(_variable)) {
      _model.n = getInt("n");
    }
    if ("n0".equals(_variable)) {
      _model.n0 = getInt("n0");
    }
    if ("n1".equals(_variable)) {
      _model.n1 = getInt("n1");
    }
    if ("x".equals(_variable)) {
      // Copies into the existing model array rather than replacing it, capped at the shorter
      // length: a 50-entry control array into a 40-entry model array writes indices 0 to 39, while
      // a 30-entry one leaves entries 30 onward unchanged. A control value that is not a double[]
      // throws ClassCastException.
      final double[] _array = (double[]) getValue("x").getObject();
      int _rows = _array.length;
      if(_rows>_model.x.length) _rows = _model.x.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.x[_i] = _array[_i];
      }
    }
    if ("y".equals(_variable)) {
      final double[] _array = (double[]) getValue("y").getObject();
      int _rows = _array.length;
      if(_rows>_model.y.length) _rows = _model.y.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.y[_i] = _array[_i];
      }
    }
    if ("vx".equals(_variable)) {
      final double[] _array = (double[]) getValue("vx").getObject();
      int _rows = _array.length;
      if(_rows>_model.vx.length) _rows = _model.vx.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.vx[_i] = _array[_i];
      }
    }
    if ("vy".equals(_variable)) {
      final double[] _array = (double[]) getValue("vy").getObject();
      int _rows = _array.length;
      if(_rows>_model.vy.length) _rows = _model.vy.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.vy[_i] = _array[_i];
      }
    }
    if ("dx".equals(_variable)) {
      // dx and dy feed the SpringSet extents, so a shorter control array leaves old extents at the
      // tail indices.
      final double[] _array = (double[]) getValue("dx").getObject();
      int _rows = _array.length;
      if(_rows>_model.dx.length) _rows = _model.dx.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.dx[_i] = _array[_i];
      }
    }
    if ("dy".equals(_variable)) {
      final double[] _array = (double[]) getValue("dy").getObject();
      int _rows = _array.length;
      if(_rows>_model.dy.length) _rows = _model.dy.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.dy[_i] = _array[_i];
      }
    }
    if ("ax".equals(_variable)) {
      final double[] _array = (double[]) getValue("ax").getObject();
      int _rows = _array.length;
      if(_rows>_model.ax.length) _rows = _model.ax.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.ax[_i] = _array[_i];
      }
    }
    if ("ay".equals(_variable)) {
      final double[] _array = (double[]) getValue("ay").getObject();
      int _rows = _array.length;
      if(_rows>_model.ay.length) _rows = _model.ay.length;
      for(int _i = 0; _i<_rows; _i++) {
        _model.ay[_i] = _array[_i];
      }
    }
    if ("L".equals(_variable)) {
      _model.L = getDouble("L");
    }
    if ("L2".equals(_variable)) {
      _model.L2 = getDouble("L2");
    }
    if ("k".equals(_variable)) {
      _model.k = getDouble("k");
    }
    if ("m".equals(_variable)) {
      _model.m = getDouble("m");
    }
    if ("km".equals(_variable)) {
      _model.km = getDouble("km");
    }
    if ("b".equals(_variable)) {
      _model.b = getDouble("b");
    }
    if ("qcst".equals(_variable)) {
      _model.qcst = getDouble("qcst");
    }
    if ("q".equals(_variable)) {
      _model.q = getDouble("q");
    }
    if ("scale".equals(_variable)) {
      _model.scale = getDouble("scale");
    }
    // These label strings reach button text and slider formats through %...% references in
    // createControl.
    if ("l_play".equals(_variable)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_variable)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_variable)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_variable)) {
      _model.l_init = getString("l_init");
    }
    if ("label".equals(_variable)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(_variable)) {
      _model.l_step = getString("l_step");
    }
    if ("l_tension".equals(_variable)) {
      _model.l_tension = getString("l_tension");
    }
    if ("l_g".equals(_variable)) {
      _model.l_g = getString("l_g");
    }
    if ("l_n".equals(_variable)) {
      _model.l_n = getString("l_n");
    }
  }



  /**
   * Pushes the simulation's play and pause state and every model field, then calls super.update()
   * last so the elements redraw from values already set.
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
    setValue("size2",_model.size2);
    setValue("npt",_model.npt);
    setValue("vmax",_model.vmax);
    setValue("g",_model.g);
    setValue("n",_model.n);
    setValue("n0",_model.n0);
    setValue("n1",_model.n1);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("L",_model.L);
    setValue("L2",_model.L2);
    setValue("k",_model.k);
    setValue("m",_model.m);
    setValue("km",_model.km);
    setValue("b",_model.b);
    setValue("qcst",_model.qcst);
    setValue("q",_model.q);
    setValue("scale",_model.scale);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_tension",_model.l_tension);
    setValue("l_g",_model.l_g);
    setValue("l_n",_model.l_n);
    super.update();
  }



  /**
   * Builds the element tree: DrawingPanel and Panel sit in Frame, the two sets in DrawingPanel,
   * the buttons and sliders in Panel. Values wrapped in %...% refer to model variables or method
   * calls instead of literal text, and bare names like x or n0 bind to model variables.
   */
  private void createControl() {
    // A hidden 100 by 100 frame with waitForReset set, no parent and no second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this visible window exits and calls _model._onExit(), the same call the applet's
    // stop() makes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"-11,41\"").setProperty("size","\"554,578\"");
    // Autoscaling is off on both axes, so the plotted region comes only from the four model
    // methods, with square keeping equal x and y scale.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%").setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%").setProperty("square","true");
    // Shares elementnumber and the x and y arrays with ParticleSet, so index i of both sets draws
    // the same model entry.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpringSet","SpringSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n0").setProperty("x","x").setProperty("y","y").setProperty("sizex","dx").setProperty("sizey","dy").setProperty("enabled","true").setProperty("radius","size2");
    // Every particle uses the single scalar size for both axes, unlike the per-element dx and dy
    // of the springs.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n0").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    // Keeps n0 between 3 and the current value of n; closest snaps to the ticks the model
    // supplies, and press, drag and release each call their own model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidern").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","n0").setProperty("value","39.99038").setProperty("minimum","3").setProperty("maximum","n").setProperty("format","n=0").setProperty("ticks","%_model._method_for_Slidern_ticks()%").setProperty("closest","true").setProperty("pressaction","_model._method_for_Slidern_pressaction()").setProperty("dragaction","_model._method_for_Slidern_dragaction()").setProperty("action","_model._method_for_Slidern_action()");
    // Changes g directly with no action, between 0 and 10.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("variable","g").setProperty("minimum","0.0").setProperty("maximum","10.0").setProperty("format","%l_g%");
    // Only a drag action is attached, so the model method runs while the thumb moves, not on press
    // or release.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderqcst").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","qcst").setProperty("minimum","10").setProperty("maximum","500").setProperty("format","%l_tension%").setProperty("dragaction","_model._method_for_Sliderqcst_dragaction()");
    // Its text comes from l_init, as the reset button's comes from l_reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
  }

}
