/*
 * Keeps the bravovio_2 model fields and a set of named interface values in step, in both
 * directions, and builds the window, drawing and buttons bound to them. The constructor resets the
 * model, builds the controls, fills them from the model and then attaches one listener per
 * variable. read(String) copies one named control value into the matching model field, and
 * update() copies every model field, plus the simulation's play and pause state, back into the
 * controls. Element properties refer to those same names and to _model methods, so a name must
 * match across read, update, the listeners and createControl.
 */
package bravovio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * bravovioView - View: a View class for bravovio
 */
class bravovioView extends EjsControl implements View
{
  /**
   * Kept typed so that update() can ask whether the simulation is playing or paused.
   */
  private bravovioSimulation _simulation = null;
  /**
   * The simulation's model cast to bravovio_2, so that fields can be read and written directly;
   * the cast fails if the simulation holds any other model type.
   */
  private bravovio_2 _model = null;
  public bravovioView (bravovioSimulation _simulation, String _viewname, Frame _frame) // Constructor
  {
    super (_simulation, _viewname, _frame);
    this._simulation = _simulation;
    this._model = (bravovio_2) _simulation.getModel ();
    // These target names are what action and expression strings such as "_model._onExit()" or
    // "%_model._method_for_base_y()%" in createControl resolve against.
    addTarget ("_simulation", this._simulation);
    addTarget ("_model", this._model);

    // The model is reset before initialize() and the first update(), so the controls start out
    // holding reset values.
    _model.reset ();
    initialize ();
    // Switched off while the controls are built and first filled from the model, and switched back
    // on only afterwards.
    setUpdateSimulation (false);
    try
    {
      // Any exception from building the URL is caught and ignored, and the codebase is then simply
      // left unset.
      setUserCodebase (new URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception exc)
    {
    }
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Registered only after the controls exist and already hold model values; each listener's
    // action calls apply with the same name it watches.
    addListener ("range", "apply(\"range\")");
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("size", "apply(\"size\")");
    addListener ("size2", "apply(\"size2\")");
    addListener ("stroke", "apply(\"stroke\")");
    addListener ("w", "apply(\"w\")");
    addListener ("h", "apply(\"h\")");
    addListener ("x", "apply(\"x\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("fr", "apply(\"fr\")");
    addListener ("cta", "apply(\"cta\")");
    addListener ("T", "apply(\"T\")");
    addListener ("omega", "apply(\"omega\")");
    addListener ("ng", "apply(\"ng\")");
    addListener ("ng2", "apply(\"ng2\")");
    addListener ("ng4", "apply(\"ng4\")");
    addListener ("GX", "apply(\"GX\")");
    addListener ("GY", "apply(\"GY\")");
    addListener ("bgmove", "apply(\"bgmove\")");
    addListener ("gvx", "apply(\"gvx\")");
    addListener ("gvy", "apply(\"gvy\")");
    addListener ("gx", "apply(\"gx\")");
    addListener ("gy", "apply(\"gy\")");
    addListener ("l_play", "apply(\"l_play\")");
    addListener ("l_pause", "apply(\"l_pause\")");
    addListener ("l_reset", "apply(\"l_reset\")");
    addListener ("l_init", "apply(\"l_init\")");
    addListener ("label", "apply(\"label\")");
    addListener ("l_step", "apply(\"l_step\")");
  }

  /**
   * Does nothing; model fields are copied one name at a time by read(String).
   */
  public void read ()
  { // default implementation void
  }

  /**
   * Each name is compared with equals, which is case sensitive, so "T" and "t" or "size" and
   * "size2" reach different fields. A null or unknown name matches no branch and changes nothing.
   * ng, ng2 and ng4 are read as ints, bgmove as a boolean and the l_ labels as strings; everything
   * else is read as a double.
   */
  public void read (String _element)
  {
    if ("range".equals (_element))
    {
      _model.range = getDouble ("range");
    }
    if ("xmin".equals (_element))
    {
      _model.xmin = getDouble ("xmin");
    }
    if ("xmax".equals (_element))
    {
      _model.xmax = getDouble ("xmax");
    }
    if ("ymin".equals (_element))
    {
      _model.ymin = getDouble ("ymin");
    }
    if ("ymax".equals (_element))
    {
      _model.ymax = getDouble ("ymax");
    }
    if ("t".equals (_element))
    {
      _model.t = getDouble ("t");
    }
    if ("dt".equals (_element))
    {
      _model.dt = getDouble ("dt");
    }
    if ("size".equals (_element))
    {
      _model.size = getDouble ("size");
    }
    if ("size2".equals (_element))
    {
      _model.size2 = getDouble ("size2");
    }
    if ("stroke".equals (_element))
    {
      _model.stroke = getDouble ("stroke");
    }
    if ("w".equals (_element))
    {
      _model.w = getDouble ("w");
    }
    if ("h".equals (_element))
    {
      _model.h = getDouble ("h");
    }
    if ("x".equals (_element))
    {
      _model.x = getDouble ("x");
    }
    if ("y".equals (_element))
    {
      _model.y = getDouble ("y");
    }
    if ("vx".equals (_element))
    {
      _model.vx = getDouble ("vx");
    }
    if ("vy".equals (_element))
    {
      _model.vy = getDouble ("vy");
    }
    if ("fr".equals (_element))
    {
      _model.fr = getDouble ("fr");
    }
    if ("cta".equals (_element))
    {
      _model.cta = getDouble ("cta");
    }
    if ("T".equals (_element))
    {
      _model.T = getDouble ("T");
    }
    if ("omega".equals (_element))
    {
      _model.omega = getDouble ("omega");
    }
    if ("ng".equals (_element))
    {
      _model.ng = getInt ("ng");
    }
    if ("ng2".equals (_element))
    {
      _model.ng2 = getInt ("ng2");
    }
    if ("ng4".equals (_element))
    {
      _model.ng4 = getInt ("ng4");
    }
    if ("GX".equals (_element))
    {
      // The stored object must be a double[]; its values are copied into the existing model array
      // rather than replacing it. Only min(incoming length, model length) entries are copied: with
      // 5 incoming values and a model array of 3, indices 0 to 2 are written and the rest are
      // dropped. With 2 incoming values, index 2 keeps its old value.
      double[] _value = (double[]) getValue ("GX").getObject ();
      int _length = _value.length;
      if (_length > _model.GX.length)
        _length = _model.GX.length;
      for (int _index = 0; _index < _length; _index++)
      {
        _model.GX[_index] = _value[_index];
      }
    }
    if ("GY".equals (_element))
    {
      // Same bounded copy as GX, limited by the length of the model's GY array.
      double[] _value = (double[]) getValue ("GY").getObject ();
      int _length = _value.length;
      if (_length > _model.GY.length)
        _length = _model.GY.length;
      for (int _index = 0; _index < _length; _index++)
      {
        _model.GY[_index] = _value[_index];
      }
    }
    if ("bgmove".equals (_element))
    {
      _model.bgmove = getBoolean ("bgmove");
    }
    if ("gvx".equals (_element))
    {
      _model.gvx = getDouble ("gvx");
    }
    if ("gvy".equals (_element))
    {
      _model.gvy = getDouble ("gvy");
    }
    if ("gx".equals (_element))
    {
      _model.gx = getDouble ("gx");
    }
    if ("gy".equals (_element))
    {
      _model.gy = getDouble ("gy");
    }
    if ("l_play".equals (_element))
    {
      _model.l_play = getString ("l_play");
    }
    if ("l_pause".equals (_element))
    {
      _model.l_pause = getString ("l_pause");
    }
    if ("l_reset".equals (_element))
    {
      _model.l_reset = getString ("l_reset");
    }
    if ("l_init".equals (_element))
    {
      _model.l_init = getString ("l_init");
    }
    if ("label".equals (_element))
    {
      _model.label = getString ("label");
    }
    if ("l_step".equals (_element))
    {
      _model.l_step = getString ("l_step");
    }
  }

  /**
   * Pushes the current model state into every named control value, then calls super.update() once
   * all of them are set.
   */
  public void update ()
  { // should call after changing any of the parameters
    // _isPlaying and _isPaused come from the simulation rather than the model; the reset and
    // initialize buttons use _isPaused for their enabled state.
    setValue ("_isPlaying", _simulation.isPlaying ());
    setValue ("_isPaused", _simulation.isPaused ());
    setValue ("range", _model.range);
    setValue ("xmin", _model.xmin);
    setValue ("xmax", _model.xmax);
    setValue ("ymin", _model.ymin);
    setValue ("ymax", _model.ymax);
    setValue ("t", _model.t);
    setValue ("dt", _model.dt);
    setValue ("size", _model.size);
    setValue ("size2", _model.size2);
    setValue ("stroke", _model.stroke);
    setValue ("w", _model.w);
    setValue ("h", _model.h);
    setValue ("x", _model.x);
    setValue ("y", _model.y);
    setValue ("vx", _model.vx);
    setValue ("vy", _model.vy);
    setValue ("fr", _model.fr);
    setValue ("cta", _model.cta);
    setValue ("T", _model.T);
    setValue ("omega", _model.omega);
    setValue ("ng", _model.ng);
    setValue ("ng2", _model.ng2);
    setValue ("ng4", _model.ng4);
    // The model arrays are passed as they are, so the grid polygon's x and y points follow GX and
    // GY.
    setValue ("GX", _model.GX);
    setValue ("GY", _model.GY);
    setValue ("bgmove", _model.bgmove);
    setValue ("gvx", _model.gvx);
    setValue ("gvy", _model.gvy);
    setValue ("gx", _model.gx);
    setValue ("gy", _model.gy);
    setValue ("l_play", _model.l_play);
    setValue ("l_pause", _model.l_pause);
    setValue ("l_reset", _model.l_reset);
    setValue ("l_init", _model.l_init);
    setValue ("label", _model.label);
    setValue ("l_step", _model.l_step);
    super.update ();
  }

  /**
   * Builds the element tree, in which each element names its parent. Plain property values such as
   * "xmin" refer to variables filled in update(), while values in percent signs call the listed
   * _model methods.
   */
  private void createControl ()
  {
    // Control elements created by EJS
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
     .setProperty ("waitForReset", "true")
     .setProperty ("visible", "false")
     .setProperty ("background", "green")
     .setProperty ("size", "100,100")
    ;
    // The main window; closing it runs _model._onExit(), and it holds the drawing panel in the
    // center and the button panel in the south.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("exit", "true")
     .setProperty ("onExit", "_model._onExit()")
     .setProperty ("waitForReset", "true")
     .setProperty ("title", "Frame")
     .setProperty ("layout", "border")
     .setProperty ("visible", "true")
     .setProperty ("location", "\"49,13\"")
     .setProperty ("size", "\"626,345\"")
    ;
    // Autoscaling is off, so the visible area is fixed by xmin, xmax, ymin and ymax, and square
    // keeps both axes at the same scale.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("position", "center")
     .setProperty ("parent", "Frame")
     .setProperty ("autoscaleX", "false")
     .setProperty ("autoscaleY", "false")
     .setProperty ("minimumX", "xmin")
     .setProperty ("maximumX", "xmax")
     .setProperty ("minimumY", "ymin")
     .setProperty ("maximumY", "ymax")
     .setProperty ("square", "true")
    ;
    // An open polyline of at most ng4 points taken from GX and GY and shifted by gx and gy. It is
    // shown only while bgmove is true and cannot be dragged.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "grid")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("maxpoints", "ng4")
     .setProperty ("x", "GX")
     .setProperty ("y", "GY")
     .setProperty ("positionx", "gx")
     .setProperty ("positiony", "gy")
     .setProperty ("visible", "bgmove")
     .setProperty ("enabled", "false")
     .setProperty ("enabledSecondary", "false")
     .setProperty ("closed", "false")
     .setProperty ("secondaryColor", "gray")
    ;
    // A rectangle anchored at its north edge at x "zero", with its y and size computed by model
    // methods.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "zero")
     .setProperty ("y", "%_model._method_for_base_y()%")
     .setProperty ("sizex", "%_model._method_for_base_sizex()%")
     .setProperty ("sizey", "%_model._method_for_base_sizey()%")
     .setProperty ("enabled", "false")
     .setProperty ("style", "RECTANGLE")
     .setProperty ("elementposition", "NORTH")
     .setProperty ("color", "lightGray")
     .setProperty ("secondaryColor", "lightGray")
    ;
    // The car is the only particle here with enabled set to true; it is drawn at x, y with width w
    // and height h.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "car")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "x")
     .setProperty ("y", "y")
     .setProperty ("sizex", "w")
     .setProperty ("sizey", "h")
     .setProperty ("enabled", "true")
     .setProperty ("style", "RECTANGLE")
     .setProperty ("color", "lightGray")
    ;
    // A wheel rotated by cta and sized by size, placed by model methods; tireB below uses the same
    // size and angle.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "tireA")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "%_model._method_for_tireA_x()%")
     .setProperty ("y", "%_model._method_for_tireA_y()%")
     .setProperty ("sizex", "size")
     .setProperty ("sizey", "size")
     .setProperty ("enabled", "false")
     .setProperty ("style", "WHEEL")
     .setProperty ("angle", "cta")
     .setProperty ("color", "gray")
    ;
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "tireB")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "%_model._method_for_tireB_x()%")
     .setProperty ("y", "%_model._method_for_tireB_y()%")
     .setProperty ("sizex", "size")
     .setProperty ("sizey", "size")
     .setProperty ("enabled", "false")
     .setProperty ("style", "WHEEL")
     .setProperty ("angle", "cta")
     .setProperty ("color", "gray")
    ;
    // A horizontal arrow of length fr (sizey is "zero"), shown only while showfra is set; the
    // showf1 checkbox toggles that value.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowFrA")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "%_model._method_for_ArrowFrA_x()%")
     .setProperty ("y", "%_model._method_for_ArrowFrA_y()%")
     .setProperty ("sizex", "fr")
     .setProperty ("sizey", "zero")
     .setProperty ("visible", "showfra")
     .setProperty ("enabled", "false")
     .setProperty ("color", "blue")
     .setProperty ("secondaryColor", "blue")
     .setProperty ("stroke", "stroke")
    ;
    // Like ArrowFrA, but its length comes from a model method and its visibility from showfrb,
    // which the showf2 checkbox toggles.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ArrowFrB")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "DrawingPanel")
     .setProperty ("x", "%_model._method_for_ArrowFrB_x()%")
     .setProperty ("y", "%_model._method_for_ArrowFrB_y()%")
     .setProperty ("sizex", "%_model._method_for_ArrowFrB_sizex()%")
     .setProperty ("sizey", "zero")
     .setProperty ("visible", "showfrb")
     .setProperty ("enabled", "false")
     .setProperty ("color", "blue")
     .setProperty ("secondaryColor", "blue")
     .setProperty ("stroke", "stroke")
    ;
    // Lays out the buttons and checkboxes in one horizontal row below the drawing.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("position", "south")
     .setProperty ("parent", "Frame")
     .setProperty ("layout", "hbox")
    ;
    // Its label comes from l_reset, and it can be clicked only while the simulation is paused.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("position", "center")
     .setProperty ("parent", "Panel2")
     .setProperty ("text", "%l_reset%")
     .setProperty ("enabled", "_isPaused")
     .setProperty ("action", "_model._method_for_reset_action()")
    ;
    // Its label comes from l_init, and like reset it is enabled only while paused.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "Panel2")
     .setProperty ("text", "%l_init%")
     .setProperty ("enabled", "_isPaused")
     .setProperty ("action", "_model._method_for_initialize_action()")
    ;
    // Always enabled, so it works both while running and while paused. Its text follows the label
    // field, which the model may change.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "Panel2")
     .setProperty ("text", "%label%")
     .setProperty ("enabled", "true")
     .setProperty ("action", "_model._method_for_playpause_action()")
    ;
    // Binds its checked state to showfrb, which controls whether ArrowFrB is visible.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showf2")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "Panel2")
     .setProperty ("variable", "showfrb")
     .setProperty ("text", "show F2")
    ;
    // Binds its checked state to showfra, which controls whether ArrowFrA is visible.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "showf1")
     .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty ("parent", "Panel2")
     .setProperty ("variable", "showfra")
     .setProperty ("text", "show F1")
    ;
  }

}
