/*
 * Mirrors the model's variables into a Swing control tree and back again. update() pushes every
 * model field, plus the simulation's playing and paused flags, into control values with the same
 * names, and read(String) copies one named value from the controls into the model. The constructor
 * resets the model, builds the widgets with createControl(), fills them once with update(), and
 * only then registers a listener for each variable. createControl() builds a main window that
 * holds a slider and button panel beside a drawing panel whose wheels are bound to the model's
 * position and angle variables.
 */
package viewrotation;

/**
 * A class to describe the view for the viewrotation simulation
 */
class viewrotationView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
  /**
   * Both references are set once in the constructor; the model is taken from the simulation rather
   * than passed in, so the simulation must already hold it.
   */
  private viewrotationSimulation _simulation = null;
  private viewrotation_2 _model = null;
  public viewrotationView (viewrotationSimulation _simulation, String _viewName, java.awt.Frame _frame) {
    super (_simulation, _viewName, _frame);
    this._simulation = _simulation;
    _model = ( viewrotation_2) _simulation.getModel ();
    addTarget ("_simulation", this._simulation);
    addTarget ("_model",      this._model);
    // The model is reset before initialize() and update(), so the first values pushed into the
    // controls are its starting values.
    _model.reset();
    initialize ();    
    // Updates back to the simulation stay off while the controls are built and first filled, and
    // are switched on again only after update() has run.
    setUpdateSimulation (false);
    // System.getProperty returns null when jnlp.codebase is unset, so new URL throws and the
    // exception is caught, leaving the user codebase unchanged; a malformed value is ignored the
    // same way.
    try {	setUserCodebase (new  java.net.URL (System.getProperty ("jnlp.codebase"))); } catch (Exception _doNothing) {
    }
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Each variable gets a listener whose action is apply with its own name. The names are exactly
    // those handled by read(String), so a new model variable must be added here, in read(String)
    // and in update().
    addListener ("range", "apply(\"range\")");
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("size", "apply(\"size\")");
    addListener ("pi", "apply(\"pi\")");
    addListener ("stroke", "apply(\"stroke\")");
    addListener ("x", "apply(\"x\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("T", "apply(\"T\")");
    addListener ("omega", "apply(\"omega\")");
    addListener ("cta", "apply(\"cta\")");
    addListener ("fps", "apply(\"fps\")");
    addListener ("n", "apply(\"n\")");
    addListener ("xp", "apply(\"xp\")");
    addListener ("yp", "apply(\"yp\")");
    addListener ("cp", "apply(\"cp\")");
    addListener ("f", "apply(\"f\")");
    addListener ("xp2", "apply(\"xp2\")");
    addListener ("yp2", "apply(\"yp2\")");
    addListener ("l_play", "apply(\"l_play\")");
    addListener ("l_pause", "apply(\"l_pause\")");
    addListener ("l_reset", "apply(\"l_reset\")");
    addListener ("l_init", "apply(\"l_init\")");
    addListener ("label", "apply(\"label\")");
    addListener ("l_step", "apply(\"l_step\")");
    addListener ("l_f", "apply(\"l_f\")");
    addListener ("l_T", "apply(\"l_T\")");
    addListener ("sc", "apply(\"sc\")");
    addListener ("cs", "apply(\"cs\")");
    addListener ("R", "apply(\"R\")");
    addListener ("R2", "apply(\"R2\")");
  }
  
  /**
   * Left empty: values reach the model only through read(String), one variable at a time.
   */
  public void read() {
  }
  /**
   * Each name is tested by its own if, with no else. Because the names are distinct, at most one
   * branch runs, and an unknown name changes nothing. Each field is read with the getter that
   * matches its type.
   */
  public void read(String _name) {
    if ("range".equals (_name)) {    
      _model.range = getDouble ("range");
    }
    if ("xmin".equals (_name)) {    
      _model.xmin = getDouble ("xmin");
    }
    if ("xmax".equals (_name)) {    
      _model.xmax = getDouble ("xmax");
    }
    if ("ymin".equals (_name)) {    
      _model.ymin = getDouble ("ymin");
    }
    if ("ymax".equals (_name)) {    
      _model.ymax = getDouble ("ymax");
    }
    if ("t".equals (_name)) {    
      _model.t = getDouble ("t");
    }
    if ("dt".equals (_name)) {    
      _model.dt = getDouble ("dt");
    }
    if ("size".equals (_name)) {    
      _model.size = getDouble ("size");
    }
    if ("pi".equals (_name)) {    
      _model.pi = getDouble ("pi");
    }
    if ("stroke".equals (_name)) {    
      _model.stroke = getDouble ("stroke");
    }
    if ("x".equals (_name)) {    
      _model.x = getDouble ("x");
    }
    if ("y".equals (_name)) {    
      _model.y = getDouble ("y");
    }
    if ("vx".equals (_name)) {    
      _model.vx = getDouble ("vx");
    }
    if ("vy".equals (_name)) {    
      _model.vy = getDouble ("vy");
    }
    if ("T".equals (_name)) {    
      _model.T = getDouble ("T");
    }
    if ("omega".equals (_name)) {    
      _model.omega = getDouble ("omega");
    }
    if ("cta".equals (_name)) {    
      _model.cta = getDouble ("cta");
    }
    if ("fps".equals (_name)) {    
      // fps and n are the only int fields; every other numeric field is read as a double.
      _model.fps = getInt ("fps");
    }
    if ("n".equals (_name)) {    
      _model.n = getInt ("n");
    }
    // The array is copied element by element into the model's existing array, which is not
    // replaced, up to the shorter of the two lengths. For example, a 5-element value into a
    // 3-element xp fills xp[0..2] and drops the rest, while a 2-element value leaves xp[2]
    // unchanged. yp, cp, xp2 and yp2 follow the same rule.
    if ("xp".equals (_name)) {
      double[] newvalue = (double[]) (getValue ("xp").getObject ());
      int len = newvalue.length;
      if (len > _model.xp.length) len = _model.xp.length;
      for (int i = 0; i < len; i++) _model.xp[i] = newvalue[i];
    }
    if ("yp".equals (_name)) {
      double[] newvalue = (double[]) (getValue ("yp").getObject ());
      int len = newvalue.length;
      if (len > _model.yp.length) len = _model.yp.length;
      for (int i = 0; i < len; i++) _model.yp[i] = newvalue[i];
    }
    if ("cp".equals (_name)) {
      double[] newvalue = (double[]) (getValue ("cp").getObject ());
      int len = newvalue.length;
      if (len > _model.cp.length) len = _model.cp.length;
      for (int i = 0; i < len; i++) _model.cp[i] = newvalue[i];
    }
    if ("f".equals (_name)) {    
      _model.f = getDouble ("f");
    }
    if ("xp2".equals (_name)) {
      double[] newvalue = (double[]) (getValue ("xp2").getObject ());
      int len = newvalue.length;
      if (len > _model.xp2.length) len = _model.xp2.length;
      for (int i = 0; i < len; i++) _model.xp2[i] = newvalue[i];
    }
    if ("yp2".equals (_name)) {
      double[] newvalue = (double[]) (getValue ("yp2").getObject ());
      int len = newvalue.length;
      if (len > _model.yp2.length) len = _model.yp2.length;
      for (int i = 0; i < len; i++) _model.yp2[i] = newvalue[i];
    }
    // The l_ fields and label are plain strings: label supplies the playpause caption, l_f and l_T
    // the slider formats, and l_reset the reset button text.
    if ("l_play".equals (_name)) {    
      _model.l_play = getString ("l_play");
    }
    if ("l_pause".equals (_name)) {    
      _model.l_pause = getString ("l_pause");
    }
    if ("l_reset".equals (_name)) {    
      _model.l_reset = getString ("l_reset");
    }
    if ("l_init".equals (_name)) {    
      _model.l_init = getString ("l_init");
    }
    if ("label".equals (_name)) {    
      _model.label = getString ("label");
    }
    if ("l_step".equals (_name)) {    
      _model.l_step = getString ("l_step");
    }
    if ("l_f".equals (_name)) {    
      _model.l_f = getString ("l_f");
    }
    if ("l_T".equals (_name)) {    
      _model.l_T = getString ("l_T");
    }
    if ("sc".equals (_name)) {    
      _model.sc = getDouble ("sc");
    }
    if ("cs".equals (_name)) {    
      _model.cs = getDouble ("cs");
    }
    if ("R".equals (_name)) {    
      _model.R = getDouble ("R");
    }
    if ("R2".equals (_name)) {    
      _model.R2 = getDouble ("R2");
    }
  }
  /**
   * Pushes the whole model into the controls, starting with the simulation's playing and paused
   * flags, which bind properties such as the reset button's enabled state.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("pi", _model.pi);
    setValue("stroke", _model.stroke);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("T", _model.T);
    setValue("omega", _model.omega);
    setValue("cta", _model.cta);
    setValue("fps", _model.fps);
    setValue("n", _model.n);
    setValue("xp", _model.xp);
    setValue("yp", _model.yp);
    setValue("cp", _model.cp);
    setValue("f", _model.f);
    setValue("xp2", _model.xp2);
    setValue("yp2", _model.yp2);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_f", _model.l_f);
    setValue("l_T", _model.l_T);
    setValue("sc", _model.sc);
    setValue("cs", _model.cs);
    setValue("R", _model.R);
    setValue("R2", _model.R2);
    // The superclass update runs after every setValue, so it works on the values just pushed.
    super.update();
  }
  
  
  /**
   * Each element is created by addNamed from a class name and a unique element name, then
   * configured through property strings. A property value that is a variable name, or %name%
   * inside text, refers to the entry update() sets under that name. Parent names build the tree:
   * Frame holds Panel (south) and DrawingPanel (center).
   */
  private void createControl() {

    // Create controls
    //-----------------
    org.opensourcephysics.ejs.control.swing.ControlFrame _TOP_SECRET_ = (org.opensourcephysics.ejs.control.swing.ControlFrame) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_"
    );
    // _TOP_SECRET_ is a hidden 100 by 100 frame; nothing below names it as a parent.
    _TOP_SECRET_
      .setProperty ("waitForReset", "true")
      .setProperty ("visible", "false")
      .setProperty ("background", "green")
      .setProperty ("size", "100,100")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlFrame Frame = (org.opensourcephysics.ejs.control.swing.ControlFrame) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame"
    );
    // The name Frame must match the name the applet passes to captureWindow, since that window
    // becomes the applet's main component. Closing it runs _model._onExit(), and it opens at 500
    // by 478. This element and every element after it carry the same _ejs_SecondAction_ of
    // updateAfterModelAction().
    Frame
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("exit", "true")
      .setProperty ("onExit", "_model._onExit()")
      .setProperty ("waitForReset", "true")
      .setProperty ("title", "Frame")
      .setProperty ("layout", "border")
      .setProperty ("visible", "true")
      .setProperty ("location", "\"8,-1\"")
      .setProperty ("size", "\"500,478\"")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlPanel Panel = (org.opensourcephysics.ejs.control.swing.ControlPanel) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel"
    );
    // A horizontal box that holds SliderT, Sliderfps and Panel2, in the order they are added.
    Panel
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("position", "south")
      .setProperty ("parent", "Frame")
      .setProperty ("layout", "hbox")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlSlider SliderT = (org.opensourcephysics.ejs.control.swing.ControlSlider) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderT"
    );
    // SliderT edits T between 0.1 and 5.0 with 50 ticks and takes its text from l_T; dragging it
    // calls the model's SliderT drag method.
    SliderT
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("variable", "T")
      .setProperty ("value", "4.9980400000000005")
      .setProperty ("minimum", "0.1")
      .setProperty ("maximum", "5.0")
      .setProperty ("format", "%l_T%")
      .setProperty ("ticks", "50")
      .setProperty ("closest", "true")
      .setProperty ("dragaction", "_model._method_for_SliderT_dragaction()")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlSlider Sliderfps = (org.opensourcephysics.ejs.control.swing.ControlSlider) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderfps"
    );
    // Sliderfps is bound to the double f, not to the int field fps, over 0.02 to 10, with its text
    // taken from l_f.
    Sliderfps
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("variable", "f")
      .setProperty ("minimum", "0.02")
      .setProperty ("maximum", "10")
      .setProperty ("format", "%l_f%")
      .setProperty ("dragaction", "_model._method_for_Sliderfps_dragaction()")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlPanel Panel2 = (org.opensourcephysics.ejs.control.swing.ControlPanel) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2"
    );
    // A single-column grid, so reset stacks above playpause.
    Panel2
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel")
      .setProperty ("layout", "grid:0,1,0,0")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlButton reset = (org.opensourcephysics.ejs.control.swing.ControlButton) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlButton", "reset"
    );
    // reset is enabled only while _isPaused is true, a value update() copies from the simulation.
    reset
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel2")
      .setProperty ("text", "%l_reset%")
      .setProperty ("enabled", "_isPaused")
      .setProperty ("action", "_model._method_for_reset_action()")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlButton playpause = (org.opensourcephysics.ejs.control.swing.ControlButton) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlButton", "playpause"
    );
    // playpause is always enabled, and its caption follows the label variable.
    playpause
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "Panel2")
      .setProperty ("text", "%label%")
      .setProperty ("enabled", "true")
      .setProperty ("action", "_model._method_for_playpause_action()")
    ;  
    org.opensourcephysics.ejs.control.swing.ControlDrawingPanel DrawingPanel = (org.opensourcephysics.ejs.control.swing.ControlDrawingPanel) addNamed (
      "org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel"
    );
    // Autoscaling is off on both axes, so the visible area stays fixed at xmin..xmax by
    // ymin..ymax; square keeps both axes at equal scale.
    DrawingPanel
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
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
    org.opensourcephysics.ejs.control.displayejs.ControlParticleSet ParticleSet = (org.opensourcephysics.ejs.control.displayejs.ControlParticleSet) addNamed (
      "org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet"
    );
    // Draws n wheels, the i-th at xp[i], yp[i] and turned by cp[i], all of the same size. n sets
    // the element count separately from the array lengths.
    ParticleSet
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "DrawingPanel")
      .setProperty ("elementnumber", "n")
      .setProperty ("x", "xp")
      .setProperty ("y", "yp")
      .setProperty ("sizex", "size")
      .setProperty ("sizey", "size")
      .setProperty ("enabled", "false")
      .setProperty ("style", "WHEEL")
      .setProperty ("angle", "cp")
      .setProperty ("color", "lightGray")
      .setProperty ("stroke", "stroke")
    ;  
    org.opensourcephysics.ejs.control.displayejs.ControlParticle Particle = (org.opensourcephysics.ejs.control.displayejs.ControlParticle) addNamed (
      "org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle"
    );
    // A single wheel at x, y, turned by cta, with the same size, color and stroke as the sets.
    Particle
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "DrawingPanel")
      .setProperty ("x", "x")
      .setProperty ("y", "y")
      .setProperty ("sizex", "size")
      .setProperty ("sizey", "size")
      .setProperty ("enabled", "false")
      .setProperty ("style", "WHEEL")
      .setProperty ("angle", "cta")
      .setProperty ("color", "lightGray")
      .setProperty ("stroke", "stroke")
    ;  
    org.opensourcephysics.ejs.control.displayejs.ControlParticleSet ParticleSet2 = (org.opensourcephysics.ejs.control.displayejs.ControlParticleSet) addNamed (
      "org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet2"
    );
    // Repeats ParticleSet at xp2, yp2 with the same cp angles and count n, but sets no stroke
    // property.
    ParticleSet2
      .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty ("parent", "DrawingPanel")
      .setProperty ("elementnumber", "n")
      .setProperty ("x", "xp2")
      .setProperty ("y", "yp2")
      .setProperty ("sizex", "size")
      .setProperty ("sizey", "size")
      .setProperty ("enabled", "false")
      .setProperty ("style", "WHEEL")
      .setProperty ("angle", "cp")
      .setProperty ("color", "lightGray")
    ;  
  }
}
