/*
 * Binds the model's fields to a Swing control tree and keeps both sides in step. The constructor
 * registers the simulation and model as targets, builds the widgets with createControl, pushes the
 * model's values once with update, and then registers one listener per variable. After that,
 * read(String) copies one named control value into the matching model field. The update method
 * copies every model field, plus the play and pause state, back into the controls. Widget
 * properties name these variables or call model methods, so the two sides share state only through
 * the names used here.
 */
package alvono;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class alvonoView extends EjsControl implements View {
  private alvonoSimulation _simulation = null;
  private alvono_2 _model = null;


  public alvonoView (alvonoSimulation _simulation, String _name, Frame _frame) {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (alvono_2) _simulation.getModel ();
    // These target names let action strings in createControl, such as
    // "_model._method_for_reset_action()", reach the simulation and model objects.
    addTarget ("_simulation", _simulation);
    addTarget ("_model", _model);
    // The model is reset before any control exists, so the first update below pushes its reset
    // values into the widgets.
    _model.reset ();
    initialize ();
    // Simulation updates are switched off while the widgets are created and first filled, and
    // switched back on only after update has set every value, so building the view does not drive
    // the simulation.
    setUpdateSimulation (false);
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Each listener ties one variable name to apply with the same name, and read(String) handles
    // exactly these names. A new variable therefore needs a listener here, a case in read(String)
    // and a setValue in update.
    addListener ("range", "apply(\"range\")");
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("size", "apply(\"size\")");
    addListener ("label", "apply(\"label\")");
    addListener ("tmax", "apply(\"tmax\")");
    addListener ("size2", "apply(\"size2\")");
    addListener ("l_play", "apply(\"l_play\")");
    addListener ("l_pause", "apply(\"l_pause\")");
    addListener ("l_reset", "apply(\"l_reset\")");
    addListener ("l_init", "apply(\"l_init\")");
    addListener ("l_clear", "apply(\"l_clear\")");
    addListener ("l_x", "apply(\"l_x\")");
    addListener ("l_v", "apply(\"l_v\")");
    addListener ("l_xtitle", "apply(\"l_xtitle\")");
    addListener ("l_t", "apply(\"l_t\")");
    addListener ("x", "apply(\"x\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("amax", "apply(\"amax\")");
    addListener ("vmax", "apply(\"vmax\")");
    addListener ("n", "apply(\"n\")");
    addListener ("PX", "apply(\"PX\")");
    addListener ("PY", "apply(\"PY\")");
    addListener ("a", "apply(\"a\")");
    addListener ("dtime", "apply(\"dtime\")");
  }
  

  /**
   * The no-argument read copies nothing; values reach the model through read(String).
   */
  public void read () { }
  

  /**
   * Copies the control value named _name into the model field of the same name. The checks are
   * separate ifs, but at most one can match because every name differs, and an unknown name
   * changes nothing. Doubles, the int n and the text fields each use the getter that matches their
   * type.
   */
  public void read (String _name) {
    if ("range".equals (_name)) _model.range = getDouble ("range");
    if ("xmin".equals (_name)) _model.xmin = getDouble ("xmin");
    if ("xmax".equals (_name)) _model.xmax = getDouble ("xmax");
    if ("ymax".equals (_name)) _model.ymax = getDouble ("ymax");
    if ("ymin".equals (_name)) _model.ymin = getDouble ("ymin");
    if ("t".equals (_name)) _model.t = getDouble ("t");
    if ("dt".equals (_name)) _model.dt = getDouble ("dt");
    if ("size".equals (_name)) _model.size = getDouble ("size");
    if ("label".equals (_name)) _model.label = getString ("label");
    if ("tmax".equals (_name)) _model.tmax = getDouble ("tmax");
    if ("size2".equals (_name)) _model.size2 = getDouble ("size2");
    if ("l_play".equals (_name)) _model.l_play = getString ("l_play");
    if ("l_pause".equals (_name)) _model.l_pause = getString ("l_pause");
    if ("l_reset".equals (_name)) _model.l_reset = getString ("l_reset");
    if ("l_init".equals (_name)) _model.l_init = getString ("l_init");
    if ("l_clear".equals (_name)) _model.l_clear = getString ("l_clear");
    if ("l_x".equals (_name)) _model.l_x = getString ("l_x");
    if ("l_v".equals (_name)) _model.l_v = getString ("l_v");
    if ("l_xtitle".equals (_name)) _model.l_xtitle = getString ("l_xtitle");
    if ("l_t".equals (_name)) _model.l_t = getString ("l_t");
    if ("x".equals (_name)) _model.x = getDouble ("x");
    if ("y".equals (_name)) _model.y = getDouble ("y");
    if ("vx".equals (_name)) _model.vx = getDouble ("vx");
    if ("amax".equals (_name)) _model.amax = getDouble ("amax");
    if ("vmax".equals (_name)) _model.vmax = getDouble ("vmax");
    // n is read as an int; the widgets use it as the trace memory, the polygon's maximum points
    // and the particle set's element count.
    if ("n".equals (_name)) _model.n = getInt ("n");
    // Arrays are copied element by element into the model's existing array, which is never
    // replaced or resized. The count is the shorter of the two lengths. A control array of 3
    // against a model PX of 5 overwrites indices 0 to 2 and leaves 3 and 4 as they were, while a
    // control array of 7 copies only the first 5.
    if ("PX".equals (_name)) {
      double[] _array = (double[]) getValue ("PX").getObject ();
      int _length = _array.length;
      if (_length > _model.PX.length) _length = _model.PX.length;
      for (int _index = 0; _index < _length; _index++) _model.PX[_index] = _array[_index];
    }
    // Same bounded copy as PX; the model array keeps its own length.
    if ("PY".equals (_name)) {
      double[] _array = (double[]) getValue ("PY").getObject ();
      int _length = _array.length;
      if (_length > _model.PY.length) _length = _model.PY.length;
      for (int _index = 0; _index < _length; _index++) _model.PY[_index] = _array[_index];
    }
    // Same bounded copy for a.
    if ("a".equals (_name)) {
      double[] _array = (double[]) getValue ("a").getObject ();
      int _length = _array.length;
      if (_length > _model.a.length) _length = _model.a.length;
      for (int _index = 0; _index < _length; _index++) _model.a[_index] = _array[_index];
    }
    if ("dtime".equals (_name)) _model.dtime = getDouble ("dtime");
  }


  /**
   * Pushes the whole model state to the controls. _isPlaying and _isPaused are not model fields:
   * they come from the simulation and drive the enabled state of the reset, initialize, clear and
   * particle-set elements, and whether the trace is connected. super.update runs last, so it sees
   * every value already set.
   */
  public void update () {
    setValue ("_isPlaying", _simulation.isPlaying ());
    setValue ("_isPaused", _simulation.isPaused ());
    setValue ("range", _model.range);
    setValue ("xmin", _model.xmin);
    setValue ("xmax", _model.xmax);
    setValue ("ymax", _model.ymax);
    setValue ("ymin", _model.ymin);
    setValue ("t", _model.t);
    setValue ("dt", _model.dt);
    setValue ("size", _model.size);
    setValue ("label", _model.label);
    setValue ("tmax", _model.tmax);
    setValue ("size2", _model.size2);
    setValue ("l_play", _model.l_play);
    setValue ("l_pause", _model.l_pause);
    setValue ("l_reset", _model.l_reset);
    setValue ("l_init", _model.l_init);
    setValue ("l_clear", _model.l_clear);
    setValue ("l_x", _model.l_x);
    setValue ("l_v", _model.l_v);
    setValue ("l_xtitle", _model.l_xtitle);
    setValue ("l_t", _model.l_t);
    setValue ("x", _model.x);
    setValue ("y", _model.y);
    setValue ("vx", _model.vx);
    setValue ("amax", _model.amax);
    setValue ("vmax", _model.vmax);
    setValue ("n", _model.n);
    setValue ("PX", _model.PX);
    setValue ("PY", _model.PY);
    setValue ("a", _model.a);
    setValue ("dtime", _model.dtime);
    super.update ();
  }


  /**
   * Builds the widget tree by name, and each parent is created before its children. Property
   * values that are bare names bind to the variables above. Values wrapped in percent signs take
   * their text or number from a variable or a model method. Every element runs
   * updateAfterModelAction as its second action.
   */
  private void createControl () {
    // An invisible 10 by 10 frame that, like the main frame, waits for reset.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
            .setProperty ("waitForReset", "true")
            .setProperty ("visible", "false")
            .setProperty ("size", "10,10");

    // Main window, 600 by 377 at 1,33, with border layout; closing it exits and calls the model's
    // _onExit.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("exit", "true")
            .setProperty ("onExit", "_model._onExit()")
            .setProperty ("waitForReset", "true")
            .setProperty ("title", "Frame")
            .setProperty ("layout", "border")
            .setProperty ("visible", "true")
            .setProperty ("location", "\"1,33\"")
            .setProperty ("size", "600,377");

    // Bottom strip that stacks its content vertically.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("position", "south")
            .setProperty ("parent", "Frame")
            .setProperty ("layout", "vbox");

    // One row of controls: a grid with a single row and one column per child.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("position", "south")
            .setProperty ("parent", "Panel")
            .setProperty ("layout", "grid:1,0,0,0");

    // Reset, initialize and clear are enabled only while the simulation is paused, so they cannot
    // act on the model mid-run.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel1")
            .setProperty ("text", "%l_reset%")
            .setProperty ("enabled", "_isPaused")
            .setProperty ("action", "_model._method_for_reset_action()");

    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel1")
            .setProperty ("text", "%l_init%")
            .setProperty ("enabled", "_isPaused")
            .setProperty ("action", "_model._method_for_initialize_action()");

    // Play has no enabled property, so it stays usable at all times, and its caption is the text
    // held in label.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlButton", "play")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel1")
            .setProperty ("text", "%label%")
            .setProperty ("action", "_model._method_for_play_action()");

    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlButton", "clear")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel1")
            .setProperty ("text", "%l_clear%")
            .setProperty ("enabled", "_isPaused")
            .setProperty ("action", "_model._method_for_clear_action()");

    // Bar showing t with l_t as its format; its fixed 0 to 20 scale does not follow tmax.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlBar", "Bart")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel1")
            .setProperty ("variable", "t")
            .setProperty ("minimum", "0.0")
            .setProperty ("maximum", "20")
            .setProperty ("format", "%l_t%");

    // Centre area that places the x-t and v-t plots side by side in one grid row.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("position", "center")
            .setProperty ("parent", "Frame")
            .setProperty ("layout", "grid:1,0,0,0");

    // x-t plot whose horizontal axis is fixed from 0 to tmax; vertical bounds xmin to xmax are
    // given while autoscaleY is on.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanel")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel3")
            .setProperty ("title", "x-t")
            .setProperty ("titleX", "%l_xtitle%")
            .setProperty ("titleY", "%l_x%")
            .setProperty ("autoscaleX", "false")
            .setProperty ("autoscaleY", "true")
            .setProperty ("minimumX", "0")
            .setProperty ("maximumX", "tmax")
            .setProperty ("minimumY", "xmin")
            .setProperty ("maximumY", "xmax");

    // Red trace of (t, x) with memory and driving both set by n; its points are joined only while
    // the simulation plays.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Trace")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "PlottingPanel")
            .setProperty ("x", "t")
            .setProperty ("y", "x")
            .setProperty ("norepeat", "true")
            .setProperty ("connected", "_isPlaying")
            .setProperty ("color", "red")
            .setProperty ("memory", "n")
            .setProperty ("drivenby", "n");

    // Marker at the current (t, x) that cannot be picked or dragged; sizex uses size2 and sizey
    // comes from a model method.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle3")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "PlottingPanel")
            .setProperty ("x", "t")
            .setProperty ("y", "x")
            .setProperty ("sizex", "size2")
            .setProperty ("sizey", "%_model._method_for_Particle3_sizey()%")
            .setProperty ("enabled", "false");

    // v-t plot sharing the 0 to tmax horizontal range; its vertical axis autoscales with no fixed
    // bounds.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "PlottingPanelV")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "Panel3")
            .setProperty ("title", "v-t")
            .setProperty ("titleX", "%l_xtitle%")
            .setProperty ("titleY", "%l_v%")
            .setProperty ("autoscaleX", "false")
            .setProperty ("autoscaleY", "true")
            .setProperty ("minimumX", "0")
            .setProperty ("maximumX", "tmax");

    // Open, non-interactive polyline through up to n points of PX and PY.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "PlottingPanelV")
            .setProperty ("maxpoints", "n")
            .setProperty ("x", "PX")
            .setProperty ("y", "PY")
            .setProperty ("enabled", "false")
            .setProperty ("enabledSecondary", "false")
            .setProperty ("closed", "false");

    // The same n points drawn as particles; they can be dragged only while paused, and each drag
    // runs the model's drag method.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "PlottingPanelV")
            .setProperty ("elementnumber", "n")
            .setProperty ("x", "PX")
            .setProperty ("y", "PY")
            .setProperty ("sizex", "size2")
            .setProperty ("sizey", "size2")
            .setProperty ("visible", "true")
            .setProperty ("enabled", "_isPaused")
            .setProperty ("dragaction", "_model._method_for_ParticleSet_dragaction()");

    // Red, non-interactive marker at the current (t, vx).
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle2")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "PlottingPanelV")
            .setProperty ("x", "t")
            .setProperty ("y", "vx")
            .setProperty ("sizex", "size2")
            .setProperty ("sizey", "size2")
            .setProperty ("enabled", "false")
            .setProperty ("color", "red");

    // Left strip, 50 pixels wide, holding the motion view.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("position", "west")
            .setProperty ("parent", "Frame")
            .setProperty ("layout", "border")
            .setProperty ("size", "50,0");

    // Motion view with fixed scales: horizontal from ymin to ymax, vertical from two model
    // methods, and equal units on both axes.
    addNamed  ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("position", "center")
            .setProperty ("parent", "Panel2")
            .setProperty ("autoscaleX", "false")
            .setProperty ("autoscaleY", "false")
            .setProperty ("minimumX", "ymin")
            .setProperty ("maximumX", "ymax")
            .setProperty ("minimumY", "%_model._method_for_DrawingPanel_minimumY()%")
            .setProperty ("maximumY", "%_model._method_for_DrawingPanel_maximumY()%")
            .setProperty ("square", "true")
            .setProperty ("size", "600,50");

    // The horizontal position comes from the model's y and the vertical one from x, so motion in x
    // runs up and down the strip.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "DrawingPanel")
            .setProperty ("x", "y")
            .setProperty ("y", "x")
            .setProperty ("sizex", "%_model._method_for_Particle_sizex()%")
            .setProperty ("sizey", "%_model._method_for_Particle_sizey()%")
            .setProperty ("enabled", "true");

    // Red, non-interactive arrow at the particle's position with no horizontal extent and a
    // vertical length of vx, so it points up or down with the sign of vx.
    addNamed  ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "Arrow")
            .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty ("parent", "DrawingPanel")
            .setProperty ("x", "y")
            .setProperty ("y", "x")
            .setProperty ("sizex", "0")
            .setProperty ("sizey", "vx")
            .setProperty ("enabled", "false")
            .setProperty ("enabledSecondary", "false")
            .setProperty ("color", "red")
            .setProperty ("secondaryColor", "red");

  }

}
