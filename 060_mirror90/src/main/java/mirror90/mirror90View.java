/*
 * Builds the simulation's window, buttons, combo box and drawing elements, and copies values both
 * ways between those elements and the public fields of the model. The constructor resets the
 * model, creates the elements in createControl, fills them from the model with update, and only
 * then registers one listener per variable. update copies every model field into the control under
 * the field's own name and then lets the parent refresh; read(String) goes the other way, copying
 * one named control value back into the model field of the same name. Both directions share the
 * _model reference taken from the simulation.
 */
package mirror90;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * View that builds the simulation's controls and keeps them in sync
 * with the model variables.
 */
class mirror90View extends EjsControl implements View {
  // ----------------
  // private members
  // ----------------
  private mirror90Simulation _simulation = null;
  /**
   * Model taken from the simulation in the constructor and cast to its concrete type; update()
   * reads its fields and read(String) writes them, so both rely on this having been set.
   */
  private mirror90_2 _model = null;

  // ----------------
  // constructor
  // ----------------
  public mirror90View(mirror90Simulation simulation, String _ejsRef, Frame _frame) {
    // The simulation, reference string and frame go to the parent first; the two fields of this
    // class are assigned only after the parent constructor has returned.
    super(simulation, _ejsRef, _frame);
    _simulation = simulation;
    _model = (mirror90_2)simulation.getModel();
    // The names _simulation and _model are registered as targets before createControl runs,
    // because the action strings built there, such as _model._method_for_reset_action(), reach the
    // model through the name _model.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset(); // Sets model variables to start values
    initialize();
    // Simulation updates are switched off while the elements are created and first filled from the
    // model, and switched back on only after that first update() has finished.
    setUpdateSimulation(false);
    createControl();
    // This first update() copies the start values that reset() gave the model into the newly
    // created elements, so the window opens showing the model's initial state.
    update();
    setUpdateSimulation(true);
    // prepare for element changes
    addListener("range", "apply(\"range\")");
    // Like the range listener just above, each variable gets one listener whose action string
    // carries its own name, spelled the same way that read(String) tests and update() sets it; a
    // variable added to the model has to appear in all three places. All listeners are registered
    // only after the first update() above has run.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("np", "apply(\"np\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("dx", "apply(\"dx\")");
    addListener("dy", "apply(\"dy\")");
    addListener("xp", "apply(\"xp\")");
    addListener("yp", "apply(\"yp\")");
    addListener("r", "apply(\"r\")");
    addListener("n", "apply(\"n\")");
    addListener("px", "apply(\"px\")");
    addListener("py", "apply(\"py\")");
    // Array variables such as px, py, vpx and vpy get the same kind of listener as the scalars;
    // read(String) then copies them back into the model element by element.
    addListener("vpx", "apply(\"vpx\")");
    addListener("vpy", "apply(\"vpy\")");
    addListener("v0", "apply(\"v0\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_showTiger", "apply(\"l_showTiger\")");
    addListener("l_all", "apply(\"l_all\")");
    addListener("l_mode", "apply(\"l_mode\")");
    // mode is the variable the combo box edits, while its list of options comes from l_mode.
    addListener("mode", "apply(\"mode\")");
    addListener("XP", "apply(\"XP\")");
    addListener("YP", "apply(\"YP\")");
    addListener("X", "apply(\"X\")");
    addListener("Y", "apply(\"Y\")");
    addListener("DX", "apply(\"DX\")");
    addListener("DY", "apply(\"DY\")");
    addListener("px2", "apply(\"px2\")");
    addListener("py2", "apply(\"py2\")");
    addListener("px3", "apply(\"px3\")");
    addListener("py3", "apply(\"py3\")");
    addListener("pvx2", "apply(\"pvx2\")");
    addListener("pvy2", "apply(\"pvy2\")");
    addListener("pvx3", "apply(\"pvx3\")");
    addListener("pvy3", "apply(\"pvy3\")");
    addListener("connect2", "apply(\"connect2\")");
    addListener("connect3", "apply(\"connect3\")");
    addListener("TX", "apply(\"TX\")");
    addListener("count", "apply(\"count\")");
    addListener("ix", "apply(\"ix\")");
    addListener("iy", "apply(\"iy\")");
    addListener("ivx", "apply(\"ivx\")");
    addListener("ivy", "apply(\"ivy\")");
    addListener("sx", "apply(\"sx\")");
    addListener("sy", "apply(\"sy\")");
    // dragable is a boolean array; the image set uses it as its enabled property, one flag per
    // image.
    addListener("dragable", "apply(\"dragable\")");
    addListener("cta", "apply(\"cta\")");
  }

  // ----------------
  // public methods
  // ----------------
  public void read() { /* empty block */ }
  /**
   * Copies the single control value named by _vName into the model field of the same name; the
   * no-argument read() above does nothing, so only this form moves data into the model. The tests
   * are separate ifs rather than an else chain, but because every name is distinct at most one
   * branch matches, and a name that matches none leaves the model unchanged.
   */
  public void read(String _vName) {
    if("range".equals(_vName)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_vName)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_vName)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_vName)) {
      _model.size = getDouble("size");
    }
    if("np".equals(_vName)) {
      // np, n and count are ints in the model, so they are read with getInt rather than getDouble.
      _model.np = getInt("np");
    }
    if("stroke".equals(_vName)) {
      _model.stroke = getDouble("stroke");
    }
    if("x".equals(_vName)) {
      _model.x = getDouble("x");
    }
    if("y".equals(_vName)) {
      _model.y = getDouble("y");
    }
    if("dx".equals(_vName)) {
      _model.dx = getDouble("dx");
    }
    if("dy".equals(_vName)) {
      _model.dy = getDouble("dy");
    }
    if("xp".equals(_vName)) {
      _model.xp = getDouble("xp");
    }
    if("yp".equals(_vName)) {
      _model.yp = getDouble("yp");
    }
    if("r".equals(_vName)) {
      _model.r = getDouble("r");
    }
    if("n".equals(_vName)) {
      _model.n = getInt("n");
    }
    if("px".equals(_vName)) {
      // Array values are copied into the model's existing array instead of replacing it, and only
      // up to the shorter of the two lengths: with 5 incoming values and a model array of 3,
      // indices 0 to 2 are copied and the extra two are dropped; with 2 incoming and 3 in the
      // model, index 2 keeps its old value. The model array's length never changes here.
      double[] px = (double[])getValue("px").getObject();
      int len = px.length;
      if(len>_model.px.length) len = _model.px.length;
      for(int i=0; i<len; i++) {
        _model.px[i] = px[i];
      }
    }
    if("py".equals(_vName)) {
      double[] py = (double[])getValue("py").getObject();
      int len = py.length;
      if(len>_model.py.length) len = _model.py.length;
      for(int i=0; i<len; i++) {
        _model.py[i] = py[i];
      }
    }
    if("vpx".equals(_vName)) {
      double[] vpx = (double[])getValue("vpx").getObject();
      int len = vpx.length;
      if(len>_model.vpx.length) len = _model.vpx.length;
      for(int i=0; i<len; i++) {
        _model.vpx[i] = vpx[i];
      }
    }
    if("vpy".equals(_vName)) {
      double[] vpy = (double[])getValue("vpy").getObject();
      int len = vpy.length;
      if(len>_model.vpy.length) len = _model.vpy.length;
      for(int i=0; i<len; i++) {
        _model.vpy[i] = vpy[i];
      }
    }
    if("v0".equals(_vName)) {
      _model.v0 = getDouble("v0");
    }
    if("l_play".equals(_vName)) {
      // Button labels, the play/pause label and the mode are whole String values, so they are
      // taken with getString.
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_vName)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_vName)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_vName)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_vName)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_vName)) {
      _model.l_step = getString("l_step");
    }
    if("l_showTiger".equals(_vName)) {
      _model.l_showTiger = getString("l_showTiger");
    }
    if("l_all".equals(_vName)) {
      _model.l_all = getString("l_all");
    }
    if("l_mode".equals(_vName)) {
      _model.l_mode = getString("l_mode");
    }
    if("mode".equals(_vName)) {
      _model.mode = getString("mode");
    }
    if("XP".equals(_vName)) {
      // XP and YP are the point lists drawn by the Line element; they follow the same clamped,
      // element-by-element copy as px.
      double[] XP = (double[])getValue("XP").getObject();
      int len = XP.length;
      if(len>_model.XP.length) len = _model.XP.length;
      for(int i=0; i<len; i++) {
        _model.XP[i] = XP[i];
      }
    }
    if("YP".equals(_vName)) {
      double[] YP = (double[])getValue("YP").getObject();
      int len = YP.length;
      if(len>_model.YP.length) len = _model.YP.length;
      for(int i=0; i<len; i++) {
        _model.YP[i] = YP[i];
      }
    }
    if("X".equals(_vName)) {
      // X, Y, DX and DY are shared by the arrow set and, for X and Y, the text set, so writing
      // them back moves both the arrows and their labels.
      double[] X = (double[])getValue("X").getObject();
      int len = X.length;
      if(len>_model.X.length) len = _model.X.length;
      for(int i=0; i<len; i++) {
        _model.X[i] = X[i];
      }
    }
    if("Y".equals(_vName)) {
      double[] Y = (double[])getValue("Y").getObject();
      int len = Y.length;
      if(len>_model.Y.length) len = _model.Y.length;
      for(int i=0; i<len; i++) {
        _model.Y[i] = Y[i];
      }
    }
    if("DX".equals(_vName)) {
      double[] DX = (double[])getValue("DX").getObject();
      int len = DX.length;
      if(len>_model.DX.length) len = _model.DX.length;
      for(int i=0; i<len; i++) {
        _model.DX[i] = DX[i];
      }
    }
    if("DY".equals(_vName)) {
      double[] DY = (double[])getValue("DY").getObject();
      int len = DY.length;
      if(len>_model.DY.length) len = _model.DY.length;
      for(int i=0; i<len; i++) {
        _model.DY[i] = DY[i];
      }
    }
    if("px2".equals(_vName)) {
      double[] px2 = (double[])getValue("px2").getObject();
      int len = px2.length;
      if(len>_model.px2.length) len = _model.px2.length;
      for(int i=0; i<len; i++) {
        _model.px2[i] = px2[i];
      }
    }
    if("py2".equals(_vName)) {
      double[] py2 = (double[])getValue("py2").getObject();
      int len = py2.length;
      if(len>_model.py2.length) len = _model.py2.length;
      for(int i=0; i<len; i++) {
        _model.py2[i] = py2[i];
      }
    }
    if("px3".equals(_vName)) {
      double[] px3 = (double[])getValue("px3").getObject();
      int len = px3.length;
      if(len>_model.px3.length) len = _model.px3.length;
      for(int i=0; i<len; i++) {
        _model.px3[i] = px3[i];
      }
    }
    if("py3".equals(_vName)) {
      double[] py3 = (double[])getValue("py3").getObject();
      int len = py3.length;
      if(len>_model.py3.length) len = _model.py3.length;
      for(int i=0; i<len; i++) {
        _model.py3[i] = py3[i];
      }
    }
    if("pvx2".equals(_vName)) {
      double[] pvx2 = (double[])getValue("pvx2").getObject();
      int len = pvx2.length;
      if(len>_model.pvx2.length) len = _model.pvx2.length;
      for(int i=0; i<len; i++) {
        _model.pvx2[i] = pvx2[i];
      }
    }
    if("pvy2".equals(_vName)) {
      double[] pvy2 = (double[])getValue("pvy2").getObject();
      int len = pvy2.length;
      if(len>_model.pvy2.length) len = _model.pvy2.length;
      for(int i=0; i<len; i++) {
        _model.pvy2[i] = pvy2[i];
      }
    }
    if("pvx3".equals(_vName)) {
      double[] pvx3 = (double[])getValue("pvx3").getObject();
      int len = pvx3.length;
      if(len>_model.pvx3.length) len = _model.pvx3.length;
      for(int i=0; i<len; i++) {
        _model.pvx3[i] = pvx3[i];
      }
    }
    if("pvy3".equals(_vName)) {
      double[] pvy3 = (double[])getValue("pvy3").getObject();
      int len = pvy3.length;
      if(len>_model.pvy3.length) len = _model.pvy3.length;
      for(int i=0; i<len; i++) {
        _model.pvy3[i] = pvy3[i];
      }
    }
    if("connect2".equals(_vName)) {
      // connect2 and connect3 are boolean arrays copied with the same length clamp; ray2 and ray3
      // take them as their connected property.
      boolean[] connect2 = (boolean[])getValue("connect2").getObject();
      int len = connect2.length;
      if(len>_model.connect2.length) len = _model.connect2.length;
      for(int i=0; i<len; i++) {
        _model.connect2[i] = connect2[i];
      }
    }
    if("connect3".equals(_vName)) {
      boolean[] connect3 = (boolean[])getValue("connect3").getObject();
      int len = connect3.length;
      if(len>_model.connect3.length) len = _model.connect3.length;
      for(int i=0; i<len; i++) {
        _model.connect3[i] = connect3[i];
      }
    }
    if("TX".equals(_vName)) {
      // The local is named tx while the model field is TX; the loop stores the String references
      // themselves into the model array.
      String[] tx = (String[])getValue("TX").getObject();
      int len = tx.length;
      if(len>_model.TX.length) len = _model.TX.length;
      for(int i=0; i<len; i++) {
        _model.TX[i] = tx[i];
      }
    }
    if("count".equals(_vName)) {
      // count is a single int, read with getInt like np and n.
      _model.count = getInt("count");
    }
    if("ix".equals(_vName)) {
      double[] ix = (double[])getValue("ix").getObject();
      int len = ix.length;
      if(len>_model.ix.length) len = _model.ix.length;
      for(int i=0; i<len; i++) {
        _model.ix[i] = ix[i];
      }
    }
    if("iy".equals(_vName)) {
      double[] iy = (double[])getValue("iy").getObject();
      int len = iy.length;
      if(len>_model.iy.length) len = _model.iy.length;
      for(int i=0; i<len; i++) {
        _model.iy[i] = iy[i];
      }
    }
    if("ivx".equals(_vName)) {
      double[] ivx = (double[])getValue("ivx").getObject();
      int len = ivx.length;
      if(len>_model.ivx.length) len = _model.ivx.length;
      for(int i=0; i<len; i++) {
        _model.ivx[i] = ivx[i];
      }
    }
    if("ivy".equals(_vName)) {
      double[] ivy = (double[])getValue("ivy").getObject();
      int len = ivy.length;
      if(len>_model.ivy.length) len = _model.ivy.length;
      for(int i=0; i<len; i++) {
        _model.ivy[i] = ivy[i];
      }
    }
    if("sx".equals(_vName)) {
      double[] sx = (double[])getValue("sx").getObject();
      int len = sx.length;
      if(len>_model.sx.length) len = _model.sx.length;
      for(int i=0; i<len; i++) {
        _model.sx[i] = sx[i];
      }
    }
    if("sy".equals(_vName)) {
      double[] sy = (double[])getValue("sy").getObject();
      int len = sy.length;
      if(len>_model.sy.length) len = _model.sy.length;
      for(int i=0; i<len; i++) {
        _model.sy[i] = sy[i];
      }
    }
    if("dragable".equals(_vName)) {
      boolean[] dragable = (boolean[])getValue("dragable").getObject();
      int len = dragable.length;
      if(len>_model.dragable.length) len = _model.dragable.length;
      for(int i=0; i<len; i++) {
        _model.dragable[i] = dragable[i];
      }
    }
    if("cta".equals(_vName)) {
      // cta feeds the image set's angle property, one value per image, and is copied with the same
      // length clamp as the other arrays.
      double[] cta = (double[])getValue("cta").getObject();
      int len = cta.length;
      if(len>_model.cta.length) len = _model.cta.length;
      for(int i=0; i<len; i++) {
        _model.cta[i] = cta[i];
      }
    }
  }

  /**
   * Pushes the simulation's play and pause state first, under _isPlaying and _isPaused, then every
   * model field under its own name, and calls the parent's update only at the end, after all
   * values have been set.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    // The combo box's editable property is bound to _isPaused, so the value set here decides
    // whether the mode can be changed from the panel.
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("np",_model.np);
    setValue("stroke",_model.stroke);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("xp",_model.xp);
    setValue("yp",_model.yp);
    setValue("r",_model.r);
    setValue("n",_model.n);
    // Arrays are handed to the control whole here, whereas read(String) copies them back into the
    // model's own arrays one element at a time.
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("vpx",_model.vpx);
    setValue("vpy",_model.vpy);
    setValue("v0",_model.v0);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_showTiger",_model.l_showTiger);
    setValue("l_all",_model.l_all);
    setValue("l_mode",_model.l_mode);
    setValue("mode",_model.mode);
    setValue("XP",_model.XP);
    setValue("YP",_model.YP);
    setValue("X",_model.X);
    setValue("Y",_model.Y);
    setValue("DX",_model.DX);
    setValue("DY",_model.DY);
    setValue("px2",_model.px2);
    setValue("py2",_model.py2);
    setValue("px3",_model.px3);
    setValue("py3",_model.py3);
    setValue("pvx2",_model.pvx2);
    setValue("pvy2",_model.pvy2);
    setValue("pvx3",_model.pvx3);
    setValue("pvy3",_model.pvy3);
    setValue("connect2",_model.connect2);
    setValue("connect3",_model.connect3);
    // TX supplies the texts of the text set, one string per label.
    setValue("TX",_model.TX);
    setValue("count",_model.count);
    setValue("ix",_model.ix);
    setValue("iy",_model.iy);
    setValue("ivx",_model.ivx);
    setValue("ivy",_model.ivy);
    setValue("sx",_model.sx);
    setValue("sy",_model.sy);
    setValue("dragable",_model.dragable);
    setValue("cta",_model.cta);
    // The parent's update runs last so that it sees every value set above.
    super.update();
  }

  // ----------------
  // private methods
  // ----------------
  private void createControl() {
    // Each element is created from a class name and an instance name, then configured through
    // chained setProperty calls; a parent property places an element inside the named container,
    // so each container is created before the elements that name it. This first frame is kept
    // hidden at a size of 10 by 10.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
                  .setProperty("waitForReset", "true")
                  .setProperty("visible", "false")
                  .setProperty("size", "10,10");
    // Closing this frame exits and calls _model._onExit(); its border layout puts Panel on the
    // south edge and DrawingPanel in the center. Like every element here it carries
    // updateAfterModelAction() as its second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("exit", "true")
                  .setProperty("onExit", "_model._onExit()")
                  .setProperty("waitForReset", "true")
                  .setProperty("title", "Frame")
                  .setProperty("layout", "border")
                  .setProperty("visible", "true")
                  .setProperty("location", "\"3,2\"")
                  .setProperty("size", "\"477,506\"");
    // The buttons, the checkbox and the combo box created next all name Panel as their parent, so
    // they are laid out in its grid.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("position", "south")
                  .setProperty("parent", "Frame")
                  .setProperty("layout", "grid:1,0,0,0");
    // The button text is tied to the model's l_reset string, and a click calls the model's reset
    // action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "Panel")
                  .setProperty("text", "%l_reset%")
                  .setProperty("action", "_model._method_for_reset_action()");
    // The text comes from l_init, and a click calls the model's initialize action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "Panel")
                  .setProperty("text", "%l_init%")
                  .setProperty("action", "_model._method_for_initialize_action()");
    // The text comes from the label variable, so the same button can show a different caption as
    // the model changes label; a click calls the play/pause action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "Panel")
                  .setProperty("text", "%label%")
                  .setProperty("enabled", "true")
                  .setProperty("action", "_model._method_for_playpause_action()");
    // The checkbox edits the showtiger variable, which the image set below also uses for its
    // visible property.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showtiger")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "Panel")
                  .setProperty("variable", "showtiger")
                  .setProperty("text", "show tiger");
    // Its options come from l_mode and the chosen entry is stored in mode; it is editable
    // according to _isPaused, and a selection calls the model's combo box action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlComboBox", "ComboBox")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "Panel")
                  .setProperty("options", "%l_mode%")
                  .setProperty("variable", "mode")
                  .setProperty("editable", "_isPaused")
                  .setProperty("action", "_model._method_for_ComboBox_action()");
    // Autoscaling is off on both axes, so the visible area is set only by xmin, xmax, ymin and
    // ymax; the background is given as a red, green, blue triple.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("position", "center")
                  .setProperty("parent", "Frame")
                  .setProperty("autoscaleX", "false")
                  .setProperty("autoscaleY", "false")
                  .setProperty("minimumX", "xmin")
                  .setProperty("maximumX", "xmax")
                  .setProperty("minimumY", "ymin")
                  .setProperty("maximumY", "ymax")
                  .setProperty("square", "true")
                  .setProperty("background", "200,220,208");
    // A white rectangle anchored by its south-west corner at (zero, zero) and sized xmax by ymax,
    // so with xmax = 10 and ymax = 8 it spans from that corner out to (10, 8).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("x", "zero")
                  .setProperty("y", "zero")
                  .setProperty("sizex", "xmax")
                  .setProperty("sizey", "ymax")
                  .setProperty("enabled", "true")
                  .setProperty("style", "RECTANGLE")
                  .setProperty("elementposition", "SOUTH_WEST")
                  .setProperty("color", "white");
    // Draws a line through at most three points taken from XP and YP, with its width from stroke.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "Line")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("maxpoints", "3")
                  .setProperty("x", "XP")
                  .setProperty("y", "YP")
                  .setProperty("enabledSecondary", "false")
                  .setProperty("color", "null")
                  .setProperty("stroke", "stroke");
    // A set of n traces, each holding up to np points taken from px and py, drawn in gray.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "ray")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "n")
                  .setProperty("x", "px")
                  .setProperty("y", "py")
                  .setProperty("maxpoints", "np")
                  .setProperty("color", "gray");
    // Same layout as ray but from px2 and py2, with connect2 deciding per trace whether points are
    // joined; the fourth color component, 128, makes it half transparent.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "ray2")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "n")
                  .setProperty("x", "px2")
                  .setProperty("y", "py2")
                  .setProperty("maxpoints", "np")
                  .setProperty("connected", "connect2")
                  .setProperty("color", "128,128,128,128");
    // The third trace set, from px3 and py3, joined according to connect3 and drawn in the same
    // half-transparent gray.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "ray3")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "n")
                  .setProperty("x", "px3")
                  .setProperty("y", "py3")
                  .setProperty("maxpoints", "np")
                  .setProperty("connected", "connect3")
                  .setProperty("color", "128,128,128,128");
    // A round particle at (xp, yp), size by size wide; dragging it calls the model's Particle drag
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("x", "xp")
                  .setProperty("y", "yp")
                  .setProperty("sizex", "size")
                  .setProperty("sizey", "size")
                  .setProperty("enabled", "true")
                  .setProperty("dragaction", "_model._method_for_Particle_dragaction()")
                  .setProperty("style", "ELLIPSE");
    // The image set has a fixed count of 4, so ix, iy, sx, sy and cta need at least four entries;
    // its visibility follows the showtiger checkbox, and only the images dragable marks can be
    // dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImageSet", "ImageSet")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "4")
                  .setProperty("x", "ix")
                  .setProperty("y", "iy")
                  .setProperty("sizex", "sx")
                  .setProperty("sizey", "sy")
                  .setProperty("visible", "showtiger")
                  .setProperty("enabled", "dragable")
                  .setProperty("image", "_examples/_data/tiger.gif")
                  .setProperty("angle", "cta");
    // A single blue arrow at (x, y) with components dx and dy; dragging it calls the model's Arrow
    // drag method, and its width comes from stroke like the Line.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrow")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("x", "x")
                  .setProperty("y", "y")
                  .setProperty("sizex", "dx")
                  .setProperty("sizey", "dy")
                  .setProperty("enabled", "true")
                  .setProperty("enabledSecondary", "true")
                  .setProperty("dragaction", "_model._method_for_Arrow_dragaction()")
                  .setProperty("color", "blue")
                  .setProperty("secondaryColor", "blue")
                  .setProperty("stroke", "stroke");
    // Three half-transparent blue arrows at X, Y with components DX and DY; enabled is false here,
    // unlike the single Arrow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "3")
                  .setProperty("x", "X")
                  .setProperty("y", "Y")
                  .setProperty("sizex", "DX")
                  .setProperty("sizey", "DY")
                  .setProperty("enabled", "false")
                  .setProperty("color", "0,0,255,128")
                  .setProperty("secondaryColor", "0,0,255,128")
                  .setProperty("stroke", "stroke");
    // Three texts from TX, placed at the same X and Y values as the arrow set, with enabled set to
    // false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet", "TextSet")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "3")
                  .setProperty("x", "X")
                  .setProperty("y", "Y")
                  .setProperty("enabled", "false")
                  .setProperty("text", "%TX%");
    // n particles at the same px, py points as the ray traces, with width and height computed by
    // model methods through the percent-wrapped expressions, and enabled set to false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
                  .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                  .setProperty("parent", "DrawingPanel")
                  .setProperty("elementnumber", "n")
                  .setProperty("x", "px")
                  .setProperty("y", "py")
                  .setProperty("sizex", "%_model._method_for_ParticleSet_sizex()%")
                  .setProperty("sizey", "%_model._method_for_ParticleSet_sizey()%")
                  .setProperty("enabled", "false");
  }

}
