/*
 * Builds the Swing window for the bellalia model and keeps the model's public fields and the
 * control's named values in step. The constructor resets the model, creates the element tree,
 * pushes every field out with update, then registers one listener per variable. update copies all
 * model fields, plus the play and pause flags of the simulation, into the control; read(String)
 * copies one named control value back into the matching model field. Element properties name those
 * variables, and button and drag actions call methods on the object registered under the name
 * _model.
 */
package bellalia;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class bellaliaView extends EjsControl implements View {
  /**
   * Both references are set once in the constructor and then used by read(String) and update to
   * reach the model's fields and the simulation's state.
   */
  private bellaliaSimulation _simulation = null;
  private bellalia_2          _model = null;
  
  /**
   * Order matters here: the named targets exist before createControl, and the model is reset
   * before update first pushes its fields into the freshly built elements.
   */
  public bellaliaView(bellaliaSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a bellalia_2; bellaliaSimulation calls
    // setModel before it creates this view, so the model is already there.
    _model = (bellalia_2) _simulation.getModel();
    // Action strings such as _model._onExit() and _model._method_for_reset_action() are written
    // against these two target names.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset(); // Initialize model
    initialize();   // Initialize view
    // Simulation updating is switched off while the elements are created and first filled, and
    // switched back on before any listener is added.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener runs apply with its own variable's name; this list matches, name for name, the
    // branches of read(String) and the setValue calls of update, so adding a model variable means
    // adding it in all three places.
    addListener("range",    "apply(\"range\")");
    addListener("xmin",     "apply(\"xmin\")");
    addListener("xmax",     "apply(\"xmax\")");
    addListener("ymin",     "apply(\"ymin\")");
    addListener("ymax",     "apply(\"ymax\")");
    addListener("t",        "apply(\"t\")");
    addListener("dt",       "apply(\"dt\")");
    addListener("size",     "apply(\"size\")");
    addListener("npt",      "apply(\"npt\")");
    addListener("pi2",      "apply(\"pi2\")");
    addListener("n",        "apply(\"n\")");
    addListener("s",        "apply(\"s\")");
    addListener("x",        "apply(\"x\")");
    addListener("y",        "apply(\"y\")");
    addListener("vx",       "apply(\"vx\")");
    addListener("vy",       "apply(\"vy\")");
    addListener("status",   "apply(\"status\")");
    addListener("index",    "apply(\"index\")");
    addListener("count",    "apply(\"count\")");
    addListener("l_play",   "apply(\"l_play\")");
    addListener("l_pause",  "apply(\"l_pause\")");
    addListener("l_reset",  "apply(\"l_reset\")");
    addListener("l_init",   "apply(\"l_init\")");
    addListener("label",    "apply(\"label\")");
    addListener("l_step",   "apply(\"l_step\")");
    addListener("x0",       "apply(\"x0\")");
    addListener("y0",       "apply(\"y0\")");
    addListener("x1",       "apply(\"x1\")");
    addListener("y1",       "apply(\"y1\")");
    addListener("x2",       "apply(\"x2\")");
    addListener("y2",       "apply(\"y2\")");
    addListener("PX",       "apply(\"PX\")");
    addListener("PY",       "apply(\"PY\")");
    addListener("m",        "apply(\"m\")");
    addListener("c",        "apply(\"c\")");
    addListener("xs",       "apply(\"xs\")");
    addListener("ys",       "apply(\"ys\")");
    addListener("dx",       "apply(\"dx\")");
    addListener("dy",       "apply(\"dy\")");
    addListener("id",       "apply(\"id\")");
    addListener("cc",       "apply(\"cc\")");
    addListener("connect",  "apply(\"connect\")");
    addListener("ID",       "apply(\"ID\")");
    addListener("c1",       "apply(\"c1\")");
    addListener("c2",       "apply(\"c2\")");
    addListener("c0",       "apply(\"c0\")");
    addListener("cta",      "apply(\"cta\")");
  }
  
  public void read() { }
  
  /**
   * Copies only the control value named by _name into the model field of the same name, using
   * getDouble, getInt or getString to match the field's type; a name with no branch changes
   * nothing.
   */
  public void read(String _name) {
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
    if ("npt".equals(_name)) {
      _model.npt = getInt("npt");
    }
    if ("pi2".equals(_name)) {
      _model.pi2 = getDouble("pi2");
    }
    if ("n".equals(_name)) {
      _model.n = getInt("n");
    }
    if ("s".equals(_name)) {
      // Arrays are copied element by element into the model's existing array rather than replacing
      // it, so the model keeps its own array and length; the count is the shorter of the two, e.g.
      // a 5-element control array into a 3-element model array fills indices 0 to 2, while a
      // shorter control array leaves the model's remaining elements unchanged.
      boolean[] _var = (boolean[])(getValue("s").getObject());
      int _len = _var.length;
      if (_len>_model.s.length) _len = _model.s.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.s[_i] = _var[_i];
      }
    }
    if ("x".equals(_name)) {
      double[] _var = (double[])(getValue("x").getObject());
      int _len = _var.length;
      if (_len>_model.x.length) _len = _model.x.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.x[_i] = _var[_i];
      }
    }
    if ("y".equals(_name)) {
      double[] _var = (double[])(getValue("y").getObject());
      int _len = _var.length;
      if (_len>_model.y.length) _len = _model.y.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.y[_i] = _var[_i];
      }
    }
    if ("vx".equals(_name)) {
      double[] _var = (double[])(getValue("vx").getObject());
      int _len = _var.length;
      if (_len>_model.vx.length) _len = _model.vx.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.vx[_i] = _var[_i];
      }
    }
    if ("vy".equals(_name)) {
      double[] _var = (double[])(getValue("vy").getObject());
      int _len = _var.length;
      if (_len>_model.vy.length) _len = _model.vy.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.vy[_i] = _var[_i];
      }
    }
    if ("status".equals(_name)) {
      // The two-dimensional status array is clipped twice: first the row count, then each row's
      // length against the model row with the same index, so each row is copied only as far as
      // both rows reach.
      int[][] _var = (int[][])(getValue("status").getObject());
      int _len = _var.length;
      if (_len>_model.status.length) _len = _model.status.length;
      for (int _i = 0; _i < _len; ++_i) {
        int _len_i = _var[_i].length;
        if (_len_i>_model.status[_i].length) _len_i = _model.status[_i].length;
        for (int _j = 0; _j < _len_i; ++_j) {
          _model.status[_i][_j] = _var[_i][_j];
        }
      }
    }
    if ("index".equals(_name)) {
      // The slider below is bound to this variable, so its values fall between 1.0 and 2.0.
      _model.index = getDouble("index");
    }
    if ("count".equals(_name)) {
      _model.count = getInt("count");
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
    if ("label".equals(_name)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
    }
    if ("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
    }
    if ("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
    }
    if ("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
    }
    if ("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
    }
    if ("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
    }
    if ("PX".equals(_name)) {
      double[] _var = (double[])(getValue("PX").getObject());
      int _len = _var.length;
      if (_len>_model.PX.length) _len = _model.PX.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.PX[_i] = _var[_i];
      }
    }
    if ("PY".equals(_name)) {
      double[] _var = (double[])(getValue("PY").getObject());
      int _len = _var.length;
      if (_len>_model.PY.length) _len = _model.PY.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.PY[_i] = _var[_i];
      }
    }
    if ("m".equals(_name)) {
      double[] _var = (double[])(getValue("m").getObject());
      int _len = _var.length;
      if (_len>_model.m.length) _len = _model.m.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.m[_i] = _var[_i];
      }
    }
    if ("c".equals(_name)) {
      double[] _var = (double[])(getValue("c").getObject());
      int _len = _var.length;
      if (_len>_model.c.length) _len = _model.c.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.c[_i] = _var[_i];
      }
    }
    if ("xs".equals(_name)) {
      _model.xs = getDouble("xs");
    }
    if ("ys".equals(_name)) {
      _model.ys = getDouble("ys");
    }
    if ("dx".equals(_name)) {
      _model.dx = getDouble("dx");
    }
    if ("dy".equals(_name)) {
      _model.dy = getDouble("dy");
    }
    if ("id".equals(_name)) {
      _model.id = getInt("id");
    }
    if ("cc".equals(_name)) {
      _model.cc = getDouble("cc");
    }
    if ("connect".equals(_name)) {
      boolean[] _var = (boolean[])(getValue("connect").getObject());
      int _len = _var.length;
      if (_len>_model.connect.length) _len = _model.connect.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.connect[_i] = _var[_i];
      }
    }
    if ("ID".equals(_name)) {
      int[] _var = (int[])(getValue("ID").getObject());
      int _len = _var.length;
      if (_len>_model.ID.length) _len = _model.ID.length;
      for (int _i = 0; _i < _len; ++_i) {
        _model.ID[_i] = _var[_i];
      }
    }
    if ("c1".equals(_name)) {
      _model.c1 = getDouble("c1");
    }
    if ("c2".equals(_name)) {
      _model.c2 = getDouble("c2");
    }
    if ("c0".equals(_name)) {
      _model.c0 = getDouble("c0");
    }
    if ("cta".equals(_name)) {
      _model.cta = getDouble("cta");
    }
  }
  
  /**
   * Pushes every model field into the control under the same name; the first two values come from
   * the simulation, not the model, and feed the enabled and visible properties that name
   * _isPaused.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused",  _simulation.isPaused());
    setValue("range",   _model.range);
    setValue("xmin",    _model.xmin);
    setValue("xmax",    _model.xmax);
    setValue("ymin",    _model.ymin);
    setValue("ymax",    _model.ymax);
    setValue("t",       _model.t);
    setValue("dt",      _model.dt);
    setValue("size",    _model.size);
    setValue("npt",     _model.npt);
    setValue("pi2",     _model.pi2);
    setValue("n",       _model.n);
    setValue("s",       _model.s);
    setValue("x",       _model.x);
    setValue("y",       _model.y);
    setValue("vx",      _model.vx);
    setValue("vy",      _model.vy);
    setValue("status",  _model.status);
    setValue("index",   _model.index);
    setValue("count",   _model.count);
    setValue("l_play",  _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init",  _model.l_init);
    setValue("label",   _model.label);
    setValue("l_step",  _model.l_step);
    setValue("x0",      _model.x0);
    setValue("y0",      _model.y0);
    setValue("x1",      _model.x1);
    setValue("y1",      _model.y1);
    setValue("x2",      _model.x2);
    setValue("y2",      _model.y2);
    setValue("PX",      _model.PX);
    setValue("PY",      _model.PY);
    setValue("m",       _model.m);
    setValue("c",       _model.c);
    setValue("xs",      _model.xs);
    setValue("ys",      _model.ys);
    setValue("dx",      _model.dx);
    setValue("dy",      _model.dy);
    setValue("id",      _model.id);
    setValue("cc",      _model.cc);
    setValue("connect", _model.connect);
    setValue("ID",      _model.ID);
    setValue("c1",      _model.c1);
    setValue("c2",      _model.c2);
    setValue("c0",      _model.c0);
    setValue("cta",     _model.cta);
    // The base class update runs only after every value above has been set.
    super.update();
  }
  
  /**
   * Elements are added so that each follows the element its parent property names: Frame before
   * Panel and DrawingPanel, Panel before the buttons and slider, DrawingPanel before the
   * drawables. Every element except the hidden frame routes its second action to
   * updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 10 by 10 frame with no parent, no actions and no second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("size", "10,10");
    // The main window: closing it calls the model's _onExit() with exit set to true, and its
    // border layout puts DrawingPanel in the center and Panel in the south.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "\"25,4\"")
      .setProperty("size", "\"457,423\"");
    // Lays out the four buttons and the slider with its grid layout, in the order they are added
    // below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "grid:1,0,0,0");
    // Among the buttons, reset and step are enabled only while _isPaused is true, init has no
    // enabled property, and playpause is always enabled. Each button's text names a model string
    // between percent signs, so playpause shows whatever label currently holds.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_reset%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_init%")
      .setProperty("action", "_model._method_for_init_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%label%")
      .setProperty("enabled", "true")
      .setProperty("action", "_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "%l_step%")
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_step_action()");
    // Bound to index within 1.0 to 2.0, shown with the format n=0.0 and enabled only while paused;
    // the model reads index with getDouble.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "index")
      .setProperty("minimum", "1.0")
      .setProperty("maximum", "2.0")
      .setProperty("format", "n=0.0")
      .setProperty("enabled", "_isPaused");
    // World bounds come from xmin, xmax, ymin and ymax with autoscaling off on both axes, so the
    // shown region changes only when the model changes those fields; square is set to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true");
    // Draws up to three vertices from the PX and PY arrays with colors 200,220,208 and lightGray,
    // and both of its enabled properties are false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","priam")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "3")
      .setProperty("x", "PX")
      .setProperty("y", "PY")
      .setProperty("enabled", "false")
      .setProperty("enabledSecondary", "false")
      .setProperty("color", "200,220,208")
      .setProperty("secondaryColor", "lightGray");
    // The three particles sit at (x0,y0), (x1,y1) and (x2,y2) with width and height size, and are
    // visible and enabled only while paused; dragging one calls its own drag method on the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle0")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x0")
      .setProperty("y", "y0")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("visible", "_isPaused")
      .setProperty("enabled", "_isPaused")
      .setProperty("dragaction", "_model._method_for_Particle0_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle1")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "y1")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("visible", "_isPaused")
      .setProperty("enabled", "_isPaused")
      .setProperty("dragaction", "_model._method_for_Particle1_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x2")
      .setProperty("y", "y2")
      .setProperty("z", "0.0")
      .setProperty("sizex", "size")
      .setProperty("sizey", "size")
      .setProperty("visible", "_isPaused")
      .setProperty("enabled", "_isPaused")
      .setProperty("dragaction", "_model._method_for_Particle2_dragaction()");
    // An arrow at (xs,ys) with extent dx by dy; unlike the particles it stays enabled at all
    // times, but it is visible only while paused, and dragging it calls the model's source drag
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","source")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xs")
      .setProperty("y", "ys")
      .setProperty("sizex", "dx")
      .setProperty("sizey", "dy")
      .setProperty("visible", "_isPaused")
      .setProperty("enabled", "true")
      .setProperty("enabledSecondary", "true")
      .setProperty("dragaction", "_model._method_for_source_dragaction()");
    // Draws n traces from the x and y arrays, keeping up to npt points each, with the connected
    // setting taken from the connect array.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("elementnumber", "n")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("maxpoints", "npt")
      .setProperty("connected", "connect");
  }
} // End of bellaliaView class
