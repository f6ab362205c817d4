/*
 * Keeps the fields of a Bloop model and a tree of EJS widgets in step, with variables matched by
 * name. The constructor registers the simulation and the model as targets, resets the model,
 * builds the widgets while simulation updating is off, pushes the first values, and then registers
 * one listener per variable. read(String) copies a single named variable from the control into the
 * matching model field. update() copies every model field, plus the simulation's play and pause
 * state, into the control and then lets the superclass refresh. createControl declares a hidden
 * frame and a main frame; the main frame holds a bottom panel of sliders and buttons and a drawing
 * panel of shapes bound to model variables.
 */
package bloop;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Both the control and the view for one Bloop simulation: it owns the widget tree and reads and
 * writes the model's public fields directly by name.
 */
class BloopView extends EjsControl
                     implements View {
  /**
   * Simulation that built this view; update() asks it for the play and pause state.
   */
  private BloopSimulation _simulation;
  /**
   * The simulation's model, cast once in the constructor; every read and update branch
   * dereferences it.
   */
  private Bloop _model;

  public BloopView (BloopSimulation _simulation, String _string, Frame _frame) {
    super(_simulation,_string,_frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException unless the simulation's model really is a Bloop, so this
    // view can only be paired with that model.
    this._model = (Bloop) _simulation.getModel();
    // Property strings refer to these target names; for example,
    // "_model._method_for_reset_action()" and "_model._onExit()" in createControl resolve only
    // because the model is registered as "_model" here.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before the widgets exist, so that the first update() below pushes freshly
    // initialised values rather than defaults.
    _model.reset();
    initialize();
    // Updating is off while createControl builds the widgets and update() fills them for the first
    // time, and it is turned back on only after both; these four calls must keep this order.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Each name registered here also has a branch in read(String) and a setValue in update(); a
    // variable added to the model needs all three, or it will only flow one way. The names
    // _isPlaying and _isPaused get no listener and no read branch, so they only go from the
    // simulation to the control.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("bxc","apply(\"bxc\")");
    addListener("bw","apply(\"bw\")");
    addListener("bh","apply(\"bh\")");
    addListener("w","apply(\"w\")");
    addListener("w6","apply(\"w6\")");
    addListener("h","apply(\"h\")");
    addListener("area","apply(\"area\")");
    addListener("x","apply(\"x\")");
    addListener("ix","apply(\"ix\")");
    addListener("v0","apply(\"v0\")");
    addListener("vx","apply(\"vx\")");
    addListener("ax","apply(\"ax\")");
    addListener("y","apply(\"y\")");
    addListener("w2","apply(\"w2\")");
    addListener("w3","apply(\"w3\")");
    addListener("w4","apply(\"w4\")");
    addListener("w5","apply(\"w5\")");
    addListener("d","apply(\"d\")");
    addListener("Bfield","apply(\"Bfield\")");
    addListener("Acst","apply(\"Acst\")");
    addListener("Icst","apply(\"Icst\")");
    addListener("mass","apply(\"mass\")");
    addListener("Resistance","apply(\"Resistance\")");
    addListener("current","apply(\"current\")");
    addListener("inductance","apply(\"inductance\")");
    addListener("size","apply(\"size\")");
    addListener("dc0","apply(\"dc0\")");
    addListener("dc","apply(\"dc\")");
    addListener("nw","apply(\"nw\")");
    addListener("nh","apply(\"nh\")");
    addListener("xp1","apply(\"xp1\")");
    addListener("yp1","apply(\"yp1\")");
    addListener("xp2","apply(\"xp2\")");
    addListener("yp2","apply(\"yp2\")");
    addListener("xp3","apply(\"xp3\")");
    addListener("yp3","apply(\"yp3\")");
    addListener("xp4","apply(\"xp4\")");
    addListener("yp4","apply(\"yp4\")");
  }

  /**
   * Bulk read is a no-op; values come back into the model one at a time through read(String).
   */
  public void read () {
  }

  /**
   * Copies the one control variable named by the argument into the model field of the same name.
   * The checks are independent ifs rather than else-ifs, but the names are distinct, so at most
   * one branch runs. An unknown name, or null, matches nothing and changes nothing, because a
   * literal's equals(null) is false.
   */
  public void read (java.lang.String _string) {
    if("xmin".equals(_string)) { //$NON-NLS-1$
      _model.xmin = getDouble("xmin"); //$NON-NLS-1$
    }
    if("xmax".equals(_string)) { //$NON-NLS-1$
      _model.xmax = getDouble("xmax"); //$NON-NLS-1$
    }
    if("ymin".equals(_string)) { //$NON-NLS-1$
      _model.ymin = getDouble("ymin"); //$NON-NLS-1$
    }
    if("ymax".equals(_string)) { //$NON-NLS-1$
      _model.ymax = getDouble("ymax"); //$NON-NLS-1$
    }
    if("t".equals(_string)) { //$NON-NLS-1$
      _model.t = getDouble("t"); //$NON-NLS-1$
    }
    if("dt".equals(_string)) { //$NON-NLS-1$
      _model.dt = getDouble("dt"); //$NON-NLS-1$
    }
    if("stroke".equals(_string)) { //$NON-NLS-1$
      _model.stroke = getDouble("stroke"); //$NON-NLS-1$
    }
    if("l_play".equals(_string)) { //$NON-NLS-1$
      // The button labels are strings, so they use getString; a double getter would not fit these
      // fields.
      _model.l_play = getString("l_play"); //$NON-NLS-1$
    }
    if("l_pause".equals(_string)) { //$NON-NLS-1$
      _model.l_pause = getString("l_pause"); //$NON-NLS-1$
    }
    if("l_reset".equals(_string)) { //$NON-NLS-1$
      _model.l_reset = getString("l_reset"); //$NON-NLS-1$
    }
    if("l_init".equals(_string)) { //$NON-NLS-1$
      _model.l_init = getString("l_init"); //$NON-NLS-1$
    }
    if("label".equals(_string)) { //$NON-NLS-1$
      _model.label = getString("label"); //$NON-NLS-1$
    }
    if("l_step".equals(_string)) { //$NON-NLS-1$
      _model.l_step = getString("l_step"); //$NON-NLS-1$
    }
    if("x1".equals(_string)) { //$NON-NLS-1$
      _model.x1 = getDouble("x1"); //$NON-NLS-1$
    }
    if("x2".equals(_string)) { //$NON-NLS-1$
      _model.x2 = getDouble("x2"); //$NON-NLS-1$
    }
    if("bxc".equals(_string)) { //$NON-NLS-1$
      _model.bxc = getDouble("bxc"); //$NON-NLS-1$
    }
    if("bw".equals(_string)) { //$NON-NLS-1$
      _model.bw = getDouble("bw"); //$NON-NLS-1$
    }
    if("bh".equals(_string)) { //$NON-NLS-1$
      _model.bh = getDouble("bh"); //$NON-NLS-1$
    }
    if("w".equals(_string)) { //$NON-NLS-1$
      _model.w = getDouble("w"); //$NON-NLS-1$
    }
    if("w6".equals(_string)) { //$NON-NLS-1$
      _model.w6 = getDouble("w6"); //$NON-NLS-1$
    }
    if("h".equals(_string)) { //$NON-NLS-1$
      _model.h = getDouble("h"); //$NON-NLS-1$
    }
    if("area".equals(_string)) { //$NON-NLS-1$
      _model.area = getDouble("area"); //$NON-NLS-1$
    }
    if("x".equals(_string)) { //$NON-NLS-1$
      _model.x = getDouble("x"); //$NON-NLS-1$
    }
    if("ix".equals(_string)) { //$NON-NLS-1$
      _model.ix = getDouble("ix"); //$NON-NLS-1$
    }
    if("v0".equals(_string)) { //$NON-NLS-1$
      _model.v0 = getDouble("v0"); //$NON-NLS-1$
    }
    if("vx".equals(_string)) { //$NON-NLS-1$
      _model.vx = getDouble("vx"); //$NON-NLS-1$
    }
    if("ax".equals(_string)) { //$NON-NLS-1$
      _model.ax = getDouble("ax"); //$NON-NLS-1$
    }
    if("y".equals(_string)) { //$NON-NLS-1$
      _model.y = getDouble("y"); //$NON-NLS-1$
    }
    if("w2".equals(_string)) { //$NON-NLS-1$
      _model.w2 = getDouble("w2"); //$NON-NLS-1$
    }
    if("w3".equals(_string)) { //$NON-NLS-1$
      _model.w3 = getDouble("w3"); //$NON-NLS-1$
    }
    if("w4".equals(_string)) { //$NON-NLS-1$
      _model.w4 = getDouble("w4"); //$NON-NLS-1$
    }
    if("w5".equals(_string)) { //$NON-NLS-1$
      _model.w5 = getDouble("w5"); //$NON-NLS-1$
    }
    if("d".equals(_string)) { //$NON-NLS-1$
      _model.d = getDouble("d"); //$NON-NLS-1$
    }
    if("Bfield".equals(_string)) { //$NON-NLS-1$
      _model.Bfield = getDouble("Bfield"); //$NON-NLS-1$
    }
    if("Acst".equals(_string)) { //$NON-NLS-1$
      _model.Acst = getDouble("Acst"); //$NON-NLS-1$
    }
    if("Icst".equals(_string)) { //$NON-NLS-1$
      _model.Icst = getDouble("Icst"); //$NON-NLS-1$
    }
    if("mass".equals(_string)) { //$NON-NLS-1$
      _model.mass = getDouble("mass"); //$NON-NLS-1$
    }
    if("Resistance".equals(_string)) { //$NON-NLS-1$
      _model.Resistance = getDouble("Resistance"); //$NON-NLS-1$
    }
    if("current".equals(_string)) { //$NON-NLS-1$
      _model.current = getDouble("current"); //$NON-NLS-1$
    }
    if("inductance".equals(_string)) { //$NON-NLS-1$
      _model.inductance = getDouble("inductance"); //$NON-NLS-1$
    }
    if("size".equals(_string)) { //$NON-NLS-1$
      _model.size = getDouble("size"); //$NON-NLS-1$
    }
    if("dc0".equals(_string)) { //$NON-NLS-1$
      _model.dc0 = getDouble("dc0"); //$NON-NLS-1$
    }
    if("dc".equals(_string)) { //$NON-NLS-1$
      _model.dc = getDouble("dc"); //$NON-NLS-1$
    }
    if("nw".equals(_string)) { //$NON-NLS-1$
      // nw and nh are read as ints; in createControl they set how many elements particleSet1 to
      // particleSet4 show.
      _model.nw = getInt("nw"); //$NON-NLS-1$
    }
    if("nh".equals(_string)) { //$NON-NLS-1$
      _model.nh = getInt("nh"); //$NON-NLS-1$
    }
    if("xp1".equals(_string)) { //$NON-NLS-1$
      // The control's value must be a double[], or the cast throws ClassCastException.
      double[] array = (double[]) getValue("xp1").getObject(); //$NON-NLS-1$
      int size = array.length;
      // The copy length is clamped to the shorter of the two arrays. For example, a control array
      // of 5 into a model array of 3 copies 3 elements; a control array of 2 into a model array of
      // 3 copies indices 0 and 1 and leaves index 2 unchanged.
      if(size>_model.xp1.length) size = _model.xp1.length;
      for(int i = 0; i<size; i++) {
        // Elements are written into the model's existing array and the field itself is never
        // reassigned, so the model keeps the same array object across reads.
        _model.xp1[i] = array[i];
      }
    }
    if("yp1".equals(_string)) { //$NON-NLS-1$
      // Same clamped, in-place copy as xp1; yp1 pairs with xp1 as the y coordinates of
      // particleSet1.
      double[] array = (double[]) getValue("yp1").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.yp1.length) size = _model.yp1.length;
      for(int i = 0; i<size; i++) {
        _model.yp1[i] = array[i];
      }
    }
    if("xp2".equals(_string)) { //$NON-NLS-1$
      // Same clamped, in-place copy; xp2 and yp2 are the coordinates of particleSet2, which shows
      // nh elements.
      double[] array = (double[]) getValue("xp2").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.xp2.length) size = _model.xp2.length;
      for(int i = 0; i<size; i++) {
        _model.xp2[i] = array[i];
      }
    }
    if("yp2".equals(_string)) { //$NON-NLS-1$
      double[] array = (double[]) getValue("yp2").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.yp2.length) size = _model.yp2.length;
      for(int i = 0; i<size; i++) {
        _model.yp2[i] = array[i];
      }
    }
    if("xp3".equals(_string)) { //$NON-NLS-1$
      // Same clamped, in-place copy; xp3 and yp3 feed particleSet3, which shows nw elements.
      double[] array = (double[]) getValue("xp3").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.xp3.length) size = _model.xp3.length;
      for(int i = 0; i<size; i++) {
        _model.xp3[i] = array[i];
      }
    }
    if("yp3".equals(_string)) { //$NON-NLS-1$
      double[] array = (double[]) getValue("yp3").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.yp3.length) size = _model.yp3.length;
      for(int i = 0; i<size; i++) {
        _model.yp3[i] = array[i];
      }
    }
    if("xp4".equals(_string)) { //$NON-NLS-1$
      // Same clamped, in-place copy; xp4 and yp4 feed particleSet4, which shows nh elements.
      double[] array = (double[]) getValue("xp4").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.xp4.length) size = _model.xp4.length;
      for(int i = 0; i<size; i++) {
        _model.xp4[i] = array[i];
      }
    }
    if("yp4".equals(_string)) { //$NON-NLS-1$
      double[] array = (double[]) getValue("yp4").getObject(); //$NON-NLS-1$
      int size = array.length;
      if(size>_model.yp4.length) size = _model.yp4.length;
      for(int i = 0; i<size; i++) {
        _model.yp4[i] = array[i];
      }
    }
  }

  /**
   * Pushes the whole model state into the control, in the direction opposite to read(String).
   * Every field is set before super.update(), so the superclass refresh sees the new values and
   * not a mix of old and new ones.
   */
  public void update () {
    // These two flags come from the simulation, not the model, and no listener is registered for
    // them, so widget changes never write them back.
    setValue("_isPlaying", _simulation.isPlaying()); //$NON-NLS-1$
    setValue("_isPaused", _simulation.isPaused()); //$NON-NLS-1$
    setValue("xmin", _model.xmin); //$NON-NLS-1$
    setValue("xmax", _model.xmax); //$NON-NLS-1$
    setValue("ymin", _model.ymin); //$NON-NLS-1$
    setValue("ymax", _model.ymax); //$NON-NLS-1$
    setValue("t", _model.t); //$NON-NLS-1$
    setValue("dt", _model.dt); //$NON-NLS-1$
    setValue("stroke", _model.stroke); //$NON-NLS-1$
    setValue("l_play", _model.l_play); //$NON-NLS-1$
    setValue("l_pause", _model.l_pause); //$NON-NLS-1$
    setValue("l_reset", _model.l_reset); //$NON-NLS-1$
    setValue("l_init", _model.l_init); //$NON-NLS-1$
    setValue("label", _model.label); //$NON-NLS-1$
    setValue("l_step", _model.l_step); //$NON-NLS-1$
    // Every variable bound by name in createControl, such as x, y, w, h, vx, ax, ix, current and
    // the display limits, must be pushed here, or its widget would show a stale value.
    setValue("x1", _model.x1); //$NON-NLS-1$
    setValue("x2", _model.x2); //$NON-NLS-1$
    setValue("bxc", _model.bxc); //$NON-NLS-1$
    setValue("bw", _model.bw); //$NON-NLS-1$
    setValue("bh", _model.bh); //$NON-NLS-1$
    setValue("w", _model.w); //$NON-NLS-1$
    setValue("w6", _model.w6); //$NON-NLS-1$
    setValue("h", _model.h); //$NON-NLS-1$
    setValue("area", _model.area); //$NON-NLS-1$
    setValue("x", _model.x); //$NON-NLS-1$
    setValue("ix", _model.ix); //$NON-NLS-1$
    setValue("v0", _model.v0); //$NON-NLS-1$
    setValue("vx", _model.vx); //$NON-NLS-1$
    setValue("ax", _model.ax); //$NON-NLS-1$
    setValue("y", _model.y); //$NON-NLS-1$
    setValue("w2", _model.w2); //$NON-NLS-1$
    setValue("w3", _model.w3); //$NON-NLS-1$
    setValue("w4", _model.w4); //$NON-NLS-1$
    setValue("w5", _model.w5); //$NON-NLS-1$
    setValue("d", _model.d); //$NON-NLS-1$
    setValue("Bfield", _model.Bfield); //$NON-NLS-1$
    setValue("Acst", _model.Acst); //$NON-NLS-1$
    setValue("Icst", _model.Icst); //$NON-NLS-1$
    setValue("mass", _model.mass); //$NON-NLS-1$
    setValue("Resistance", _model.Resistance); //$NON-NLS-1$
    setValue("current", _model.current); //$NON-NLS-1$
    setValue("inductance", _model.inductance); //$NON-NLS-1$
    setValue("size", _model.size); //$NON-NLS-1$
    setValue("dc0", _model.dc0); //$NON-NLS-1$
    setValue("dc", _model.dc); //$NON-NLS-1$
    // These counts are pushed before the arrays they limit, in the same pass, so the particle sets
    // get a count and coordinates from the same model state.
    setValue("nw", _model.nw); //$NON-NLS-1$
    setValue("nh", _model.nh); //$NON-NLS-1$
    setValue("xp1", _model.xp1); //$NON-NLS-1$
    setValue("yp1", _model.yp1); //$NON-NLS-1$
    setValue("xp2", _model.xp2); //$NON-NLS-1$
    setValue("yp2", _model.yp2); //$NON-NLS-1$
    setValue("xp3", _model.xp3); //$NON-NLS-1$
    setValue("yp3", _model.yp3); //$NON-NLS-1$
    setValue("xp4", _model.xp4); //$NON-NLS-1$
    setValue("yp4", _model.yp4); //$NON-NLS-1$
    // Runs last so that the superclass acts on the values that were just set above.
    super.update();
  }

  /**
   * Declares the widget tree. Each addNamed creates an element from a class name and gives it a
   * name; setProperty then either fixes a literal value or binds the property to a model variable
   * named in the string, as "x" is bound to x. The "parent" property nests elements, and each
   * parent is added before the elements that name it. Every element also carries an
   * _ejs_SecondAction_ of updateAfterModelAction().
   */
  private void createControl () {
    // An extra frame that is never shown: visible is false, its size is 10 by 10, and like the
    // main frame it waits for reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
    // The main window: closing it exits and runs the model's _onExit(). Its border layout places
    // the control panel to the south and the drawing panel in the centre.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frameBasic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","frameBasic").setProperty("layout","border:0,0").setProperty("visible","true").setProperty("location","\"17,2\"").setProperty("size","\"600,350\"");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$
    // The bottom strip lays out its children in a horizontal box: two sliders, sliderR and
    // sliderB, and then the button grid; sliderVx also names it as parent but is declared after
    // sliderB.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","frameBasic").setProperty("layout","hbox");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
    // Writes Resistance from 0 upward through a slider with 11 ticks; the maximum is bound to the
    // variable h, so the range follows that model value.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","Resistance").setProperty("minimum","0.0").setProperty("maximum","h").setProperty("format","R=0.0").setProperty("ticks","11").setProperty("closest","true");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$
    // Sets Bfield between 0 and 5; the format shows the value with a "B=" prefix.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","Bfield").setProperty("minimum","0.0").setProperty("maximum","5.0").setProperty("format","B=0.0");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$
    // Sets v0 between 0 and 100. While the slider is being dragged, the model's sliderVx drag
    // method runs, on top of the usual variable binding.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderVx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","v0").setProperty("minimum","0.").setProperty("maximum","100.").setProperty("format","Vi=0.0").setProperty("ticks","11").setProperty("closest","true").setProperty("dragaction","_model._method_for_sliderVx_dragaction()");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$//$NON-NLS-20$
    // A two-row grid holding the four buttons below. Its name "Panel" differs from "panel" only by
    // case, and the buttons name this one as their parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("layout","grid:2,0,0,0");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$
    // The button text is taken from the model string l_reset through the %...% binding, so
    // changing that field relabels the button on the next update.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_step%").setProperty("action","_model._method_for_step_action()");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","init").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_init%").setProperty("action","_model._method_for_init_action()");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
    // The play button shows the label field rather than l_play, so the model can change this one
    // button's text, for example between play and pause words, by writing label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%label%").setProperty("action","_model._method_for_play_action()");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
    // Autoscaling is off in both directions, so the visible region changes only through the
    // model's xmin, xmax, ymin and ymax.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","frameBasic").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$
    // Positioned at bxc, the field centre; it is disabled, so it cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particleB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","bxc").setProperty("y","0").setProperty("sizex","bw").setProperty("sizey","bh").setProperty("enabled","false").setProperty("style","FILLED_SQUARE").setProperty("color","lightGray");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    // The loop rectangle is centred at (x, y) with size w by h and no fill colour. Its stroke
    // comes from a model method that is evaluated through the %...% binding.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particleLoop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","w").setProperty("sizey","h").setProperty("style","RECTANGLE").setProperty("color","null").setProperty("secondaryColor","gray").setProperty("stroke","%_model._method_for_particleLoop_stroke()%");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$//$NON-NLS-20$//$NON-NLS-21$//$NON-NLS-22$
    // The four particle sets draw green markers of side size. Sets 1 and 3 show nw elements and
    // sets 2 and 4 show nh elements, taken from the matching xp and yp arrays; sets 3 and 4 are
    // disabled, while sets 1 and 2 leave enabled at its default.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","nh").setProperty("x","xp4").setProperty("y","yp4").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("color","green");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","nw").setProperty("x","xp3").setProperty("y","yp3").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("color","green");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    // Uses nh elements from xp2 and yp2; through the xp2 and yp2 listeners, any change to these
    // arrays reaches the model by the clamped copy in read(String).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","nh").setProperty("x","xp2").setProperty("y","yp2").setProperty("sizex","size").setProperty("sizey","size").setProperty("color","green");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","nw").setProperty("x","xp1").setProperty("y","yp1").setProperty("sizex","size").setProperty("sizey","size").setProperty("color","green");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    // A red horizontal arrow drawn from the loop position (x, y), with length vx scaled by 2; for
    // example, vx equal to 3 gives an arrow 6 units long in drawing coordinates.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowVx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","0.").setProperty("scalex","2.").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$//$NON-NLS-20$//$NON-NLS-21$//$NON-NLS-22$//$NON-NLS-23$
    // A green vertical arrow at x equal to ix and a fixed y of 5, with height equal to current; a
    // negative current points it downward.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowI").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","ix").setProperty("y","5").setProperty("sizex","0").setProperty("sizey","current").setProperty("color","green");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$
    // A blue horizontal arrow at the loop's x but a fixed y of 5, with length ax scaled by 2, so
    // that it stays separate from the velocity arrow drawn at y.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowAx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","5").setProperty("sizex","ax").setProperty("sizey","0.").setProperty("scalex","2.").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$//$NON-NLS-20$//$NON-NLS-21$//$NON-NLS-22$//$NON-NLS-23$
    // Plots the points (x, vx) as a connected gray line. norepeat is on, so a repeated point is
    // not added twice, and the velocity is shown against the position inside the same axes as the
    // scene.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","vx").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","gray");   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$//$NON-NLS-9$//$NON-NLS-10$//$NON-NLS-11$//$NON-NLS-12$//$NON-NLS-13$//$NON-NLS-14$//$NON-NLS-15$//$NON-NLS-16$//$NON-NLS-17$//$NON-NLS-18$//$NON-NLS-19$//$NON-NLS-20$//$NON-NLS-21$
  }

}
