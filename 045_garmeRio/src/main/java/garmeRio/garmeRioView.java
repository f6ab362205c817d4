/*
 * Connects the controls built in createControl to the public fields of garmeRio_2, so the controls
 * and the simulation share the model's fields as their state. The constructor registers the
 * simulation and model as targets, resets the model, builds the controls while simulation updates
 * are switched off, pushes the model's values out once with update, and then adds one listener per
 * variable name. read(String) copies a single named control value into the matching model field,
 * and update writes every model field back to the controls together with the play and pause state.
 */
package garmeRio;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds named values of the controls to public fields of garmeRio_2, reading one value
 * per change and writing them all back on update.
 */
class garmeRioView 
					extends EjsControl
					implements View{
  /**
   * Kept so that update can publish isPlaying and isPaused to the controls.
   */
  private garmeRioSimulation _simulation = null;
  /**
   * The model whose public fields read(String) assigns and update publishes.
   */
  private garmeRio_2 _model = null;

  /**
   * The steps below run in a fixed order: targets, reset, initialize, control creation with
   * updates off, one full update, then listeners.
   */
  public garmeRioView (garmeRioSimulation _simulation, String _name, Frame _frame) {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model is taken from the simulation, so it must already be an garmeRio_2 or
    // this cast fails.
    _model = (garmeRio_2) _simulation.getModel();
    // Action strings such as "_model._onExit()" and "_model._method_for_reset_action()" in
    // createControl refer to the target names registered on these two lines.
    addTarget ("_simulation", _simulation);
    addTarget ("_model", _model);
    // The reset runs before any control exists, so the first update pushes the post-reset values
    // rather than whatever the fields held before.
    _model.reset ();
    initialize (); // invoke the initialize method
    // While this flag is false, building the controls and the first update are kept from updating
    // the simulation; it is set back to true only after update has run.
    setUpdateSimulation (false); // don't update the simulation while the controls are being built
    createControl ();
    update();
    setUpdateSimulation (true);
    // Each name here must match a case in read(String) and a setValue in update; adding a model
    // variable means editing all three places, or a change to it is never applied.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("np","apply(\"np\")");
    addListener("d","apply(\"d\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_title","apply(\"l_title\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("xs","apply(\"xs\")");
    addListener("ys","apply(\"ys\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("v","apply(\"v\")");
    addListener("K","apply(\"K\")");
    addListener("U","apply(\"U\")");
    addListener("KY","apply(\"KY\")");
    addListener("cta","apply(\"cta\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("XP","apply(\"XP\")");
    addListener("YP","apply(\"YP\")");
    addListener("g","apply(\"g\")");
    addListener("m","apply(\"m\")");
  }
  /**
   * Does nothing, because values are copied one name at a time by read(String).
   */
  public void read() {
    // Intentionally left blank;
  }
  /**
   * Tests each name with its own if; exactly one case matches a known name, and an unknown name
   * changes nothing.
   */
  public void read(String _name) {
    if ("range".equals(_name)) _model.range = getDouble("range");
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_name)) _model.t = getDouble("t");
    if ("dt".equals(_name)) _model.dt = getDouble("dt");
    if ("size".equals(_name)) _model.size = getDouble("size");
    if ("label".equals(_name)) _model.label = getString("label");
    // np and n are read with getInt, while the other scalar numbers use getDouble.
    if ("np".equals(_name)) _model.np = getInt("np");
    if ("d".equals(_name)) _model.d = getDouble("d");
    if ("l_play".equals(_name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init = getString("l_init");
    if ("l_title".equals(_name)) _model.l_title = getString("l_title");
    if ("l_show".equals(_name)) _model.l_show = getString("l_show");
    if ("n".equals(_name)) _model.n = getInt("n");
    // Arrays are copied element by element into the model's existing array, so the model keeps its
    // own array reference. Only the shorter length is copied: a 5-element control array into a
    // 3-element model array copies 3 values, and a 2-element one leaves model x[2] unchanged.
    if ("x".equals(_name)) {
      // The cast needs the stored value to be a double[]; any other object throws
      // ClassCastException here.
      double [] x = (double []) getValue("x").getObject();
      int size1 = x.length;
      if (size1 > _model.x.length) size1 = _model.x.length;
      for (int i = 0; i < size1; i++) _model.x[i] = x[i];
    }
    if ("y".equals(_name)) {
      double [] y = (double []) getValue("y").getObject();
      int size1 = y.length;
      if (size1 > _model.y.length) size1 = _model.y.length;
      for (int i = 0; i < size1; i++) _model.y[i] = y[i];
    }
    if ("xs".equals(_name)) {
      double [] xs = (double []) getValue("xs").getObject();
      int size1 = xs.length;
      if (size1 > _model.xs.length) size1 = _model.xs.length;
      for (int i = 0; i < size1; i++) _model.xs[i] = xs[i];
    }
    if ("ys".equals(_name)) {
      double [] ys = (double []) getValue("ys").getObject();
      int size1 = ys.length;
      if (size1 > _model.ys.length) size1 = _model.ys.length;
      for (int i = 0; i < size1; i++) _model.ys[i] = ys[i];
    }
    if ("vx".equals(_name)) {
      double [] vx = (double []) getValue("vx").getObject();
      int size1 = vx.length;
      if (size1 > _model.vx.length) size1 = _model.vx.length;
      for (int i = 0; i < size1; i++) _model.vx[i] = vx[i];
    }
    if ("vy".equals(_name)) {
      double [] vy = (double []) getValue("vy").getObject();
      int size1 = vy.length;
      if (size1 > _model.vy.length) size1 = _model.vy.length;
      for (int i = 0; i < size1; i++) _model.vy[i] = vy[i];
    }
    if ("v".equals(_name)) {
      double [] v = (double []) getValue("v").getObject();
      int size1 = v.length;
      if (size1 > _model.v.length) size1 = _model.v.length;
      for (int i = 0; i < size1; i++) _model.v[i] = v[i];
    }
    if ("K".equals(_name)) {
      double [] K = (double []) getValue("K").getObject();
      int size1 = K.length;
      if (size1 > _model.K.length) size1 = _model.K.length;
      for (int i = 0; i < size1; i++) _model.K[i] = K[i];
    }
    if ("U".equals(_name)) {
      double [] U = (double []) getValue("U").getObject();
      int size1 = U.length;
      if (size1 > _model.U.length) size1 = _model.U.length;
      for (int i = 0; i < size1; i++) _model.U[i] = U[i];
    }
    if ("KY".equals(_name)) {
      double [] KY = (double []) getValue("KY").getObject();
      int size1 = KY.length;
      if (size1 > _model.KY.length) size1 = _model.KY.length;
      for (int i = 0; i < size1; i++) _model.KY[i] = KY[i];
    }
    if ("cta".equals(_name)) {
      double [] cta = (double []) getValue("cta").getObject();
      int size1 = cta.length;
      if (size1 > _model.cta.length) size1 = _model.cta.length;
      for (int i = 0; i < size1; i++) _model.cta[i] = cta[i];
    }
    // dx and dy are the components of the arrows drawn from xs, ys by ArrowSet.
    if ("dx".equals(_name)) {
      double [] dx = (double []) getValue("dx").getObject();
      int size1 = dx.length;
      if (size1 > _model.dx.length) size1 = _model.dx.length;
      for (int i = 0; i < size1; i++) _model.dx[i] = dx[i];
    }
    if ("dy".equals(_name)) {
      double [] dy = (double []) getValue("dy").getObject();
      int size1 = dy.length;
      if (size1 > _model.dy.length) size1 = _model.dy.length;
      for (int i = 0; i < size1; i++) _model.dy[i] = dy[i];
    }
    // XP and YP are read and published like the other arrays, but none of the controls in
    // createControl binds to them.
    if ("XP".equals(_name)) {
      double [] XP = (double []) getValue("XP").getObject();
      int size1 = XP.length;
      if (size1 > _model.XP.length) size1 = _model.XP.length;
      for (int i = 0; i < size1; i++) _model.XP[i] = XP[i];
    }
    if ("YP".equals(_name)) {
      double [] YP = (double []) getValue("YP").getObject();
      int size1 = YP.length;
      if (size1 > _model.YP.length) size1 = _model.YP.length;
      for (int i = 0; i < size1; i++) _model.YP[i] = YP[i];
    }
    // g and m are plain doubles read like the other scalars.
    if ("g".equals(_name)) _model.g = getDouble("g");
    if ("m".equals(_name)) _model.m = getDouble("m");
  }
  /**
   * Pushes every bound model field to the controls, which is what the displays then draw.
   */
  public void update() {
    // _isPlaying and _isPaused exist only on the control side; _isPlaying drives the connected
    // property of TraceSetKY.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("label",_model.label);
    setValue("np",_model.np);
    setValue("d",_model.d);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_title",_model.l_title);
    setValue("l_show",_model.l_show);
    setValue("n",_model.n);
    // Arrays are handed over by reference, so the displays see the model's current element values.
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("xs",_model.xs);
    setValue("ys",_model.ys);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("v",_model.v);
    setValue("K",_model.K);
    setValue("U",_model.U);
    setValue("KY",_model.KY);
    setValue("cta",_model.cta);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("XP",_model.XP);
    setValue("YP",_model.YP);
    setValue("g",_model.g);
    setValue("m",_model.m);
    // Runs last so the subcomponents refresh with the values just set.
    super.update(); // call the subcomponents' update method
  }

  /**
   * Builds a hidden frame and the visible Frame, with a button row to the south and a plotting
   * panel in the centre. A property value that names a model field, such as "xmin" or "n", binds
   * the control to that variable, and text written as %name% takes its string from that variable.
   */
  private void createControl() {
    // A hidden 10 by 10 frame that waits for reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // The name "Frame" is the one the applet passes to captureWindow, and closing this window
    // calls _model._onExit().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"6,7\"").setProperty("size","\"471,499\"");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
    // Each button runs its model action first and updateAfterModelAction() after it, as its second
    // action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
    // The button text is bound to label, so changing label in the model relabels this button after
    // the next update.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // The checkbox variable showk sets the visible property of both KY displays, TraceSetKY and
    // ParticleSetKY.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","showk").setProperty("selected","true").setProperty("text","%l_show%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
    // Both axes autoscale and the panel is kept square, with xmin, xmax, ymin and ymax bound as
    // the axis limits.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("title","%l_title%").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // Draws n gray rectangles of side size at (x[i], y[i]), each turned by cta[i]; enabled is
    // false, so they are not interactive.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("angle","cta").setProperty("color","gray");
    // Draws n arrows starting at (xs[i], ys[i]) with components (dx[i], dy[i]).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("elementnumber","n").setProperty("x","xs").setProperty("y","ys").setProperty("sizex","dx").setProperty("sizey","dy").setProperty("visible","true").setProperty("enabled","false");
    // Draws red velocity arrows from each particle position (x[i], y[i]) with components (vx[i],
    // vy[i]).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    // Traces points (x[i], KY[i]) in blue; connected follows _isPlaying, so points are joined only
    // while the simulation plays.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSetKY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","KY").setProperty("connected","_isPlaying").setProperty("visible","showk").setProperty("color","blue");
    // Marks the current (x[i], KY[i]) points with blue markers of the same size as the particles,
    // shown only when showk is set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetKY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","KY").setProperty("sizex","size").setProperty("sizey","size").setProperty("visible","showk").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
  }

}
