/*
 * Builds the Swing window for the raltanix model and keeps it in step with the model's public
 * fields. The constructor resets the model, registers _simulation and _model as targets, builds
 * every widget in createControl(), pushes the model state into the controls with update(), and
 * then adds one listener per variable. read(String) copies one named control variable back into
 * the matching model field, and update() copies every field the other way before refreshing the
 * displays. The window holds two 3D drawing panels side by side, a row of sliders and buttons
 * beneath them, and a vertical slider on the east edge.
 */
package raltanix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This is the view class of the Ejs model raltanix.
 */
class raltanixView extends EjsControl implements View {
  /**
   * Kept only so update() can ask the simulation whether it is playing or paused.
   */
  private raltanixSimulation _simulation;
  /**
   * The model whose public fields are read and written directly by read(String) and update(). It
   * is set once in the constructor and never reassigned.
   */
  private raltanix_2 _model;

  /**
   * The order of steps matters here: the targets must exist before createControl() builds widgets
   * whose action strings name them, and the model must be reset before update() copies its fields
   * into the controls.
   */
  public raltanixView(raltanixSimulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The simulation's model must be a raltanix_2, or this cast throws ClassCastException and no
    // view is built.
    _model = (raltanix_2) _simulation.getModel();

    // These names are the ones the property strings in createControl() call through, such as
    // _model._onExit() and _model._method_for_reset_action(). They must be registered before those
    // widgets are created.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before any widget exists, so the first update() shows the reset values
    // and not uninitialised fields.
    _model.reset();
    initialize();
    // Simulation updates stay switched off while the widgets are built and first filled. They are
    // switched back on after update(), once every control holds a model value.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is not set, the URL constructor fails. The catch ignores any
    // such exception, so the codebase is simply left unset and construction carries on.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}

    // update() runs right after the widgets exist, so each one starts with the model's current
    // values, not the control's defaults.
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener is added per model variable, and its action passes that variable's name to
    // apply. The list matches the branches of read(String) name for name. A variable added to the
    // model needs an entry here as well as a branch in read(String) and a line in update().
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("zmin", "apply(\"zmin\")");
    addListener("zmax", "apply(\"zmax\")");
    addListener("D", "apply(\"D\")");
    addListener("R", "apply(\"R\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("pi2", "apply(\"pi2\")");
    addListener("npt", "apply(\"npt\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("beta", "apply(\"beta\")");
    addListener("zoom", "apply(\"zoom\")");
    addListener("n", "apply(\"n\")");
    addListener("n2", "apply(\"n2\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("vz", "apply(\"vz\")");
    addListener("stopped", "apply(\"stopped\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("z2", "apply(\"z2\")");
    addListener("x21", "apply(\"x21\")");
    addListener("y21", "apply(\"y21\")");
    addListener("z21", "apply(\"z21\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("z3", "apply(\"z3\")");
    addListener("vx3", "apply(\"vx3\")");
    addListener("vy3", "apply(\"vy3\")");
    addListener("vz3", "apply(\"vz3\")");
    addListener("x4", "apply(\"x4\")");
    addListener("y4", "apply(\"y4\")");
    addListener("z4", "apply(\"z4\")");
    addListener("x34", "apply(\"x34\")");
    addListener("y34", "apply(\"y34\")");
    addListener("z34", "apply(\"z34\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_jump", "apply(\"l_jump\")");
    addListener("l_viewD", "apply(\"l_viewD\")");
    addListener("l_inertial", "apply(\"l_inertial\")");
    addListener("l_noninertial", "apply(\"l_noninertial\")");
    addListener("axis", "apply(\"axis\")");
    addListener("cta", "apply(\"cta\")");
    addListener("T", "apply(\"T\")");
    addListener("alpha", "apply(\"alpha\")");
    addListener("alpha2", "apply(\"alpha2\")");
    addListener("omega", "apply(\"omega\")");
    addListener("cs", "apply(\"cs\")");
    addListener("sc", "apply(\"sc\")");
    addListener("stage", "apply(\"stage\")");
    addListener("vr", "apply(\"vr\")");
    addListener("ax", "apply(\"ax\")");
    addListener("ay", "apply(\"ay\")");
    addListener("az", "apply(\"az\")");
    addListener("G", "apply(\"G\")");
    addListener("scale", "apply(\"scale\")");
    addListener("viewtrace", "apply(\"viewtrace\")");
    addListener("viewd", "apply(\"viewd\")");
    addListener("connect", "apply(\"connect\")");

  }

  /**
   * This does nothing; each change is handled by name in read(String).
   */
  public void read() { 
  }

  /**
   * Each branch tests one variable name. Since the names are distinct, at most one branch copies
   * anything, and an unknown name leaves the model untouched. Scalars are copied with the getter
   * that matches the field's type: getDouble, getInt, getString or getBoolean.
   */
  public void read(String _vname) { 
    if("range".equals(_vname)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
    }
    if("zmin".equals(_vname)) {
      _model.zmin = getDouble("zmin");
    }
    if("zmax".equals(_vname)) {
      _model.zmax = getDouble("zmax");
    }
    if("D".equals(_vname)) {
      _model.D = getDouble("D");
    }
    if("R".equals(_vname)) {
      _model.R = getDouble("R");
    }
    if("t".equals(_vname)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_vname)) {
      _model.size = getDouble("size");
    }
    if("pi2".equals(_vname)) {
      _model.pi2 = getDouble("pi2");
    }
    if("npt".equals(_vname)) {
      _model.npt = getDouble("npt");
    }
    if("stroke".equals(_vname)) {
      _model.stroke = getDouble("stroke");
    }
    if("beta".equals(_vname)) {
      _model.beta = getDouble("beta");
    }
    if("zoom".equals(_vname)) {
      _model.zoom = getDouble("zoom");
    }
    // n is read as an int. It also sets how many elements every particle, arrow and trace set in
    // createControl() draws.
    if("n".equals(_vname)) {
      _model.n = getInt("n");
    }
    if("n2".equals(_vname)) {
      _model.n2 = getInt("n2");
    }
    // Arrays are copied element by element into the model's existing array, so its reference never
    // changes. The count is capped at the shorter length. For example, if the control holds 5
    // values and _model.x has 3, only indices 0 to 2 are written; if the control holds 2,
    // _model.x[2] keeps its old value. The cast throws ClassCastException if the control value is
    // not a double[].
    if("x".equals(_vname)) {
      double[] x = (double[]) getValue("x").getObject();
      int len = x.length;
      if(len > _model.x.length) len = _model.x.length;
      for(int i = 0; i < len; i++) {
        _model.x[i] = x[i];
      }
    }
    if("y".equals(_vname)) {
      double[] y = (double[]) getValue("y").getObject();
      int len = y.length;
      if(len > _model.y.length) len = _model.y.length;
      for(int i = 0; i < len; i++) {
        _model.y[i] = y[i];
      }
    }
    if("z".equals(_vname)) {
      double[] z = (double[]) getValue("z").getObject();
      int len = z.length;
      if(len > _model.z.length) len = _model.z.length;
      for(int i = 0; i < len; i++) {
        _model.z[i] = z[i];
      }
    }
    if("vx".equals(_vname)) {
      double[] vx = (double[]) getValue("vx").getObject();
      int len = vx.length;
      if(len > _model.vx.length) len = _model.vx.length;
      for(int i = 0; i < len; i++) {
        _model.vx[i] = vx[i];
      }
    }
    if("vy".equals(_vname)) {
      double[] vy = (double[]) getValue("vy").getObject();
      int len = vy.length;
      if(len > _model.vy.length) len = _model.vy.length;
      for(int i = 0; i < len; i++) {
        _model.vy[i] = vy[i];
      }
    }
    if("vz".equals(_vname)) {
      double[] vz = (double[]) getValue("vz").getObject();
      int len = vz.length;
      if(len > _model.vz.length) len = _model.vz.length;
      for(int i = 0; i < len; i++) {
        _model.vz[i] = vz[i];
      }
    }
    // The same capped copy as for x, but stopped is a boolean[], so the cast must match.
    if("stopped".equals(_vname)) {
      boolean[] stopped = (boolean[]) getValue("stopped").getObject();
      int len = stopped.length;
      if(len > _model.stopped.length) len = _model.stopped.length;
      for(int i = 0; i < len; i++) {
        _model.stopped[i] = stopped[i];
      }
    }
    if("x2".equals(_vname)) {
      double[] x2 = (double[]) getValue("x2").getObject();
      int len = x2.length;
      if(len > _model.x2.length) len = _model.x2.length;
      for(int i = 0; i < len; i++) {
        _model.x2[i] = x2[i];
      }
    }
    if("y2".equals(_vname)) {
      double[] y2 = (double[]) getValue("y2").getObject();
      int len = y2.length;
      if(len > _model.y2.length) len = _model.y2.length;
      for(int i = 0; i < len; i++) {
        _model.y2[i] = y2[i];
      }
    }
    if("z2".equals(_vname)) {
      double[] z2 = (double[]) getValue("z2").getObject();
      int len = z2.length;
      if(len > _model.z2.length) len = _model.z2.length;
      for(int i = 0; i < len; i++) {
        _model.z2[i] = z2[i];
      }
    }
    // x21, y21 and z21 are the components of the arrows drawn from x2, y2 and z2 in the first
    // panel, and they are copied the same capped way.
    if("x21".equals(_vname)) {
      double[] x21 = (double[]) getValue("x21").getObject();
      int len = x21.length;
      if(len > _model.x21.length) len = _model.x21.length;
      for(int i = 0; i < len; i++) {
        _model.x21[i] = x21[i];
      }
    }
    if("y21".equals(_vname)) {
      double[] y21 = (double[]) getValue("y21").getObject();
      int len = y21.length;
      if(len > _model.y21.length) len = _model.y21.length;
      for(int i = 0; i < len; i++) {
        _model.y21[i] = y21[i];
      }
    }
    if("z21".equals(_vname)) {
      double[] z21 = (double[]) getValue("z21").getObject();
      int len = z21.length;
      if(len > _model.z21.length) len = _model.z21.length;
      for(int i = 0; i < len; i++) {
        _model.z21[i] = z21[i];
      }
    }
    if("x3".equals(_vname)) {
      double[] x3 = (double[]) getValue("x3").getObject();
      int len = x3.length;
      if(len > _model.x3.length) len = _model.x3.length;
      for(int i = 0; i < len; i++) {
        _model.x3[i] = x3[i];
      }
    }
    if("y3".equals(_vname)) {
      double[] y3 = (double[]) getValue("y3").getObject();
      int len = y3.length;
      if(len > _model.y3.length) len = _model.y3.length;
      for(int i = 0; i < len; i++) {
        _model.y3[i] = y3[i];
      }
    }
    if("z3".equals(_vname)) {
      double[] z3 = (double[]) getValue("z3").getObject();
      int len = z3.length;
      if(len > _model.z3.length) len = _model.z3.length;
      for(int i = 0; i < len; i++) {
        _model.z3[i] = z3[i];
      }
    }
    if("vx3".equals(_vname)) {
      double[] vx3 = (double[]) getValue("vx3").getObject();
      int len = vx3.length;
      if(len > _model.vx3.length) len = _model.vx3.length;
      for(int i = 0; i < len; i++) {
        _model.vx3[i] = vx3[i];
      }
    }
    if("vy3".equals(_vname)) {
      double[] vy3 = (double[]) getValue("vy3").getObject();
      int len = vy3.length;
      if(len > _model.vy3.length) len = _model.vy3.length;
      for(int i = 0; i < len; i++) {
        _model.vy3[i] = vy3[i];
      }
    }
    if("vz3".equals(_vname)) {
      double[] vz3 = (double[]) getValue("vz3").getObject();
      int len = vz3.length;
      if(len > _model.vz3.length) len = _model.vz3.length;
      for(int i = 0; i < len; i++) {
        _model.vz3[i] = vz3[i];
      }
    }
    if("x4".equals(_vname)) {
      double[] x4 = (double[]) getValue("x4").getObject();
      int len = x4.length;
      if(len > _model.x4.length) len = _model.x4.length;
      for(int i = 0; i < len; i++) {
        _model.x4[i] = x4[i];
      }
    }
    if("y4".equals(_vname)) {
      double[] y4 = (double[]) getValue("y4").getObject();
      int len = y4.length;
      if(len > _model.y4.length) len = _model.y4.length;
      for(int i = 0; i < len; i++) {
        _model.y4[i] = y4[i];
      }
    }
    if("z4".equals(_vname)) {
      double[] z4 = (double[]) getValue("z4").getObject();
      int len = z4.length;
      if(len > _model.z4.length) len = _model.z4.length;
      for(int i = 0; i < len; i++) {
        _model.z4[i] = z4[i];
      }
    }
    // x34, y34 and z34 are the components of the arrows drawn from x4, y4 and z4 in the second
    // panel.
    if("x34".equals(_vname)) {
      double[] x34 = (double[]) getValue("x34").getObject();
      int len = x34.length;
      if(len > _model.x34.length) len = _model.x34.length;
      for(int i = 0; i < len; i++) {
        _model.x34[i] = x34[i];
      }
    }
    if("y34".equals(_vname)) {
      double[] y34 = (double[]) getValue("y34").getObject();
      int len = y34.length;
      if(len > _model.y34.length) len = _model.y34.length;
      for(int i = 0; i < len; i++) {
        _model.y34[i] = y34[i];
      }
    }
    if("z34".equals(_vname)) {
      double[] z34 = (double[]) getValue("z34").getObject();
      int len = z34.length;
      if(len > _model.z34.length) len = _model.z34.length;
      for(int i = 0; i < len; i++) {
        _model.z34[i] = z34[i];
      }
    }
    // The l_ strings and label are the button, check box and text captions that createControl()
    // binds through %name%.
    if("l_play".equals(_vname)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_vname)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_vname)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_vname)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_vname)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_vname)) {
      _model.l_step = getString("l_step");
    }
    if("l_jump".equals(_vname)) {
      _model.l_jump = getString("l_jump");
    }
    if("l_viewD".equals(_vname)) {
      _model.l_viewD = getString("l_viewD");
    }
    if("l_inertial".equals(_vname)) {
      _model.l_inertial = getString("l_inertial");
    }
    if("l_noninertial".equals(_vname)) {
      _model.l_noninertial = getString("l_noninertial");
    }
    // axis is copied with the same capped loop. It supplies the axes of the first panel's sphere.
    if("axis".equals(_vname)) {
      double[] axis = (double[]) getValue("axis").getObject();
      int len = axis.length;
      if(len > _model.axis.length) len = _model.axis.length;
      for(int i = 0; i < len; i++) {
        _model.axis[i] = axis[i];
      }
    }
    if("cta".equals(_vname)) {
      _model.cta = getDouble("cta");
    }
    if("T".equals(_vname)) {
      _model.T = getDouble("T");
    }
    if("alpha".equals(_vname)) {
      _model.alpha = getDouble("alpha");
    }
    if("alpha2".equals(_vname)) {
      _model.alpha2 = getDouble("alpha2");
    }
    if("omega".equals(_vname)) {
      _model.omega = getDouble("omega");
    }
    if("cs".equals(_vname)) {
      _model.cs = getDouble("cs");
    }
    if("sc".equals(_vname)) {
      _model.sc = getDouble("sc");
    }
    // stage is read as an int, not a double.
    if("stage".equals(_vname)) {
      _model.stage = getInt("stage");
    }
    if("vr".equals(_vname)) {
      _model.vr = getDouble("vr");
    }
    if("ax".equals(_vname)) {
      _model.ax = getDouble("ax");
    }
    if("ay".equals(_vname)) {
      _model.ay = getDouble("ay");
    }
    if("az".equals(_vname)) {
      _model.az = getDouble("az");
    }
    if("G".equals(_vname)) {
      _model.G = getDouble("G");
    }
    if("scale".equals(_vname)) {
      _model.scale = getDouble("scale");
    }
    if("viewtrace".equals(_vname)) {
      _model.viewtrace = getBoolean("viewtrace");
    }
    if("viewd".equals(_vname)) {
      _model.viewd = getBoolean("viewd");
    }
    // connect is read as an int.
    if("connect".equals(_vname)) {
      _model.connect = getInt("connect");
    }
  }

  /**
   * Sets every control variable from the model in the same order as read(String), then calls
   * super.update(). That call comes last so the displays are refreshed only once every value is in
   * place.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation, not the model. The reset button is
    // enabled only when paused and the jump button only when playing.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("zmin", _model.zmin);
    setValue("zmax", _model.zmax);
    setValue("D", _model.D);
    setValue("R", _model.R);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("pi2", _model.pi2);
    setValue("npt", _model.npt);
    setValue("stroke", _model.stroke);
    setValue("beta", _model.beta);
    setValue("zoom", _model.zoom);
    setValue("n", _model.n);
    setValue("n2", _model.n2);
    // Arrays are handed over as the model's own array objects; whether the control copies them
    // depends on EjsControl.
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("z", _model.z);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("vz", _model.vz);
    setValue("stopped", _model.stopped);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("z2", _model.z2);
    setValue("x21", _model.x21);
    setValue("y21", _model.y21);
    setValue("z21", _model.z21);
    setValue("x3", _model.x3);
    setValue("y3", _model.y3);
    setValue("z3", _model.z3);
    setValue("vx3", _model.vx3);
    setValue("vy3", _model.vy3);
    setValue("vz3", _model.vz3);
    setValue("x4", _model.x4);
    setValue("y4", _model.y4);
    setValue("z4", _model.z4);
    setValue("x34", _model.x34);
    setValue("y34", _model.y34);
    setValue("z34", _model.z34);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_jump", _model.l_jump);
    setValue("l_viewD", _model.l_viewD);
    setValue("l_inertial", _model.l_inertial);
    setValue("l_noninertial", _model.l_noninertial);
    setValue("axis", _model.axis);
    setValue("cta", _model.cta);
    setValue("T", _model.T);
    setValue("alpha", _model.alpha);
    setValue("alpha2", _model.alpha2);
    setValue("omega", _model.omega);
    setValue("cs", _model.cs);
    setValue("sc", _model.sc);
    setValue("stage", _model.stage);
    setValue("vr", _model.vr);
    setValue("ax", _model.ax);
    setValue("ay", _model.ay);
    setValue("az", _model.az);
    setValue("G", _model.G);
    setValue("scale", _model.scale);
    setValue("viewtrace", _model.viewtrace);
    setValue("viewd", _model.viewd);
    setValue("connect", _model.connect);
    super.update();
  }

  /**
   * Creates the control.
   */
  private void createControl() {
    // A hidden 100 by 100 frame that is created but never shown.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window. Its exit property set to true closes the program when the window is closed,
    // and onExit first runs _model._onExit(). Location and size are given as quoted strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"2,5\"")
      .setProperty("size","\"780,520\"");
    // The control strip along the bottom of the frame. Its grid layout of one row with any number
    // of columns places its children side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0");
    // This check box is bound to viewd, and its text comes from the model field l_viewD.
    // The visibility of ArrowSet2 and ArrowSet4 is tied to the same viewd variable.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","viewD")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","viewd")
      .setProperty("text","%l_viewD%");
    // The upper limit of the vr slider follows the variable R. The lower limit and whether the
    // slider is enabled are computed by model methods, so both can change as the model runs.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervr")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","vr")
      .setProperty("minimum","%_model._method_for_Slidervr_minimum()%")
      .setProperty("maximum","R")
      .setProperty("format","vr=0.0")
      .setProperty("enabled","%_model._method_for_Slidervr_enabled()%");
    // The T slider has fixed limits from 7.5 to 15. Besides updating T, dragging the slider runs a
    // model method, and a second model method decides whether the slider is enabled.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderT")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","T")
      .setProperty("minimum","7.5")
      .setProperty("maximum","15")
      .setProperty("format","T=0.0")
      .setProperty("enabled","%_model._method_for_SliderT_enabled()%")
      .setProperty("dragaction","_model._method_for_SliderT_dragaction()");
    // Holds the four buttons in a grid of two rows, so they form a two by two block inside the
    // bottom strip.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:2,0,0,0");
    // Resetting is allowed only while the simulation is paused, because the button's enabled state
    // is bound to _isPaused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // The init button has no enabled binding, so it can always be pressed.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%l_init%")
      .setProperty("action","_model._method_for_init_action()");
    // The caption comes from the model's label field, so the model can switch the same button
    // between play and pause text.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%label%")
      .setProperty("enabled","%_model._method_for_playpause_enabled()%")
      .setProperty("action","_model._method_for_playpause_action()");
    // Enabled only while the simulation is playing.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","jump")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text","%l_jump%")
      .setProperty("enabled","_isPlaying")
      .setProperty("action","_model._method_for_jump_action()");
    // Fills the centre of the frame. The one-row grid splits it into two equal columns, one for
    // each 3D panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0");
    // The left 3D panel. Both panels share the same bounds, beta and zoom, so the east slider
    // tilts both views together. This panel takes its alpha angle from alpha2, while the right
    // panel uses alpha, so the two views can turn by different amounts.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("minimumZ","zmin")
      .setProperty("maximumZ","zmax")
      .setProperty("alpha","alpha2")
      .setProperty("beta","beta")
      .setProperty("zoom","zoom");
    // A sphere at the origin with diameter D. The custom direction with axes taken from the axis
    // array lets the model set its orientation; Sphere2 in the other panel has neither setting.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSphere","Sphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("z","zero")
      .setProperty("sizex","D")
      .setProperty("sizey","D")
      .setProperty("sizez","D")
      .setProperty("enabled","false")
      .setProperty("direction","custom")
      .setProperty("axes","axis")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    // Draws n grey particles at the positions in x, y and z, each size units across.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","false")
      .setProperty("color","gray")
      .setProperty("secondaryColor","darkGray");
    // Arrows from each x, y, z point with components vx, vy and vz multiplied by scale. A model
    // method decides whether they are shown.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizex","vx")
      .setProperty("sizey","vy")
      .setProperty("sizez","vz")
      .setProperty("scalex","scale")
      .setProperty("scaley","scale")
      .setProperty("scalez","scale")
      .setProperty("visible","%_model._method_for_ArrowSet_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    // Traces the path of each of the n particles, keeping at most npt points per trace. norepeat
    // skips a point equal to the last one added. Whether the points are joined by lines is decided
    // by a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_TraceSet_connected()%");
    // A second set of n pink particles in the left panel, placed at x2, y2 and z2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","z2")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","false")
      .setProperty("color","pink")
      .setProperty("secondaryColor","darkGray");
    // These arrows start at the x2, y2, z2 positions with components x21, y21 and z21. They are
    // shown only when viewd is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","z2")
      .setProperty("sizex","x21")
      .setProperty("sizey","y21")
      .setProperty("sizez","z21")
      .setProperty("visible","viewd")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    // A caption at the panel's vertical axis whose height comes from a model method and whose text
    // is l_inertial.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("z","%_model._method_for_Text_z()%")
      .setProperty("enabled","true")
      .setProperty("text","%l_inertial%");
    // The right 3D panel, with the same bounds, beta and zoom as the left one but turned by alpha.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("minimumZ","zmin")
      .setProperty("maximumZ","zmax")
      .setProperty("alpha","alpha")
      .setProperty("beta","beta")
      .setProperty("zoom","zoom");
    // The right panel's sphere matches the left one in position and size, but has no custom axes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSphere","Sphere2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("z","zero")
      .setProperty("sizex","D")
      .setProperty("sizey","D")
      .setProperty("sizez","D")
      .setProperty("enabled","false")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    // The grey particles of the right panel, placed at x3, y3 and z3.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("elementnumber","n")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("z","z3")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","false")
      .setProperty("color","gray")
      .setProperty("secondaryColor","darkGray");
    // The pink particles of the right panel, placed at x4, y4 and z4.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("elementnumber","n")
      .setProperty("x","x4")
      .setProperty("y","y4")
      .setProperty("z","z4")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","false")
      .setProperty("color","pink")
      .setProperty("secondaryColor","darkGray");
    // The right panel's red arrows, using vx3, vy3 and vz3 scaled by scale, with their own model
    // method for visibility.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("elementnumber","n")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("z","z3")
      .setProperty("sizex","vx3")
      .setProperty("sizey","vy3")
      .setProperty("sizez","vz3")
      .setProperty("scalex","scale")
      .setProperty("scaley","scale")
      .setProperty("scalez","scale")
      .setProperty("visible","%_model._method_for_ArrowSet3_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    // Traces the x3, y3, z3 positions in the same way as TraceSet, with its own model method for
    // joining points.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("elementnumber","n")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("z","z3")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_TraceSet2_connected()%");
    // The blue arrows of the right panel, drawn from x4, y4 and z4 with components x34, y34 and
    // z34.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("elementnumber","n")
      .setProperty("x","x4")
      .setProperty("y","y4")
      .setProperty("z","z4")
      .setProperty("sizex","x34")
      .setProperty("sizey","y34")
      .setProperty("sizez","z34")
      .setProperty("visible","viewd")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    // The right panel's caption, using l_noninertial and its own model method for height.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D2")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("z","%_model._method_for_Text2_z()%")
      .setProperty("enabled","true")
      .setProperty("text","%l_noninertial%");
    // A vertical slider on the east edge that drives beta. Both drawing panels bind beta, so
    // moving it changes the view angle of both at once. Its limits come from model methods.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("variable","beta")
      .setProperty("minimum","%_model._method_for_Slider_minimum()%")
      .setProperty("maximum","%_model._method_for_Slider_maximum()%")
      .setProperty("orientation","VERTICAL");
  }

}
