/*
 * Connects the simulation model to its on-screen controls. Values flow outward in update(), which
 * copies each model field plus the play and pause state into the control's named variables, and
 * inward in read(String), which copies one named variable back into the matching model field. The
 * constructor registers the simulation and model as targets, builds the elements with simulation
 * updates switched off, pushes the first values out, then switches updates on and adds one
 * listener per model variable. createControl() declares a window with a button row and a
 * fixed-scale drawing panel whose drawables are bound to those variables by name.
 */
package mirror2;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

class mirror2View extends EjsControl implements View {
  /**
   * Both references are set once in the constructor and used by read(String) and update() to reach
   * the model's fields and the simulation's play state.
   */
  private mirror2Simulation _simulation = null;
  private mirror2_2 _model = null;

  public mirror2View (mirror2Simulation _simulation, String _name, Frame _frame) {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model comes from the simulation and is cast to mirror2_2, so a simulation holding any
    // other model type fails here with a ClassCastException.
    this._model = (mirror2_2) _simulation.getModel ();
    // Targets are registered before any element exists, so action strings such as _model._onExit()
    // and _model._method_for_reset_action() have objects to refer to once createControl() adds
    // them.
    addTarget ("_simulation", _simulation);
    addTarget ("_model", _model);
    // The model is reset before the elements are built, so the first update() further down pushes
    // its starting values rather than unset fields.
    _model.reset ();
    initialize ();
    // Simulation updates stay off while the elements are created and the first update() runs, and
    // are switched on only after both are done.
    setUpdateSimulation (false);
    // jnlp.codebase is a system property; when it is unset, new URL receives null and throws, and
    // the empty catch leaves the codebase unchanged, so a missing or malformed value never stops
    // construction.
    try {
      setUserCodebase (new URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception exc) {
    }
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Each listener ties a variable name to apply with that same name; the names match the
    // branches of read(String) one for one, while _isPlaying and _isPaused get neither a listener
    // nor a read branch, so they only flow from the simulation to the view.
    addListener ("range", "apply(\"range\")");
    addListener ("xmin", "apply(\"xmin\")");
    addListener ("xmax", "apply(\"xmax\")");
    addListener ("ymin", "apply(\"ymin\")");
    addListener ("ymax", "apply(\"ymax\")");
    addListener ("t", "apply(\"t\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("size", "apply(\"size\")");
    addListener ("size2", "apply(\"size2\")");
    addListener ("R", "apply(\"R\")");
    addListener ("R2", "apply(\"R2\")");
    addListener ("angle", "apply(\"angle\")");
    addListener ("stroke", "apply(\"stroke\")");
    addListener ("np", "apply(\"np\")");
    addListener ("np2", "apply(\"np2\")");
    addListener ("x", "apply(\"x\")");
    addListener ("y", "apply(\"y\")");
    addListener ("vx", "apply(\"vx\")");
    addListener ("vy", "apply(\"vy\")");
    addListener ("clr", "apply(\"clr\")");
    addListener ("vi", "apply(\"vi\")");
    addListener ("id", "apply(\"id\")");
    addListener ("l_play", "apply(\"l_play\")");
    addListener ("l_pause", "apply(\"l_pause\")");
    addListener ("l_reset", "apply(\"l_reset\")");
    addListener ("l_init", "apply(\"l_init\")");
    addListener ("label", "apply(\"label\")");
    addListener ("l_step", "apply(\"l_step\")");
    addListener ("N", "apply(\"N\")");
    addListener ("N2", "apply(\"N2\")");
    addListener ("XP", "apply(\"XP\")");
    addListener ("YP", "apply(\"YP\")");
    addListener ("yc", "apply(\"yc\")");
    addListener ("yt", "apply(\"yt\")");
    addListener ("pts", "apply(\"pts\")");
    addListener ("yi", "apply(\"yi\")");
    addListener ("ci", "apply(\"ci\")");
    addListener ("dc", "apply(\"dc\")");
    addListener ("xi", "apply(\"xi\")");
    addListener ("L", "apply(\"L\")");
    addListener ("dx1", "apply(\"dx1\")");
    addListener ("dy1", "apply(\"dy1\")");
    addListener ("dx2", "apply(\"dx2\")");
    addListener ("dy2", "apply(\"dy2\")");
    addListener ("x1", "apply(\"x1\")");
    addListener ("y1", "apply(\"y1\")");
    addListener ("x2", "apply(\"x2\")");
    addListener ("y2", "apply(\"y2\")");
    addListener ("d1", "apply(\"d1\")");
    addListener ("d2", "apply(\"d2\")");
    addListener ("d1s", "apply(\"d1s\")");
    addListener ("d2s", "apply(\"d2s\")");
    addListener ("view", "apply(\"view\")");
  }

  /**
   * Copies nothing in bulk; model fields change from the view only through read(String).
   */
  public void read () {
  }

  /**
   * Compares the name with every branch in turn; each name appears in one branch only, so a known
   * name writes exactly one field, while an unknown or null name writes none, since equals on a
   * string literal returns false for null.
   */
  public void read (String _vname) {
    // Scalars are copied by value with the getter matching the field type: getDouble for doubles,
    // getInt for np, np2, id, N, N2 and pts, getString for the label texts and getBoolean for
    // view.
    if ("range".equals (_vname)) {
      _model.range = getDouble ("range");
    }
    if ("xmin".equals (_vname)) {
      _model.xmin = getDouble ("xmin");
    }
    if ("xmax".equals (_vname)) {
      _model.xmax = getDouble ("xmax");
    }
    if ("ymin".equals (_vname)) {
      _model.ymin = getDouble ("ymin");
    }
    if ("ymax".equals (_vname)) {
      _model.ymax = getDouble ("ymax");
    }
    if ("t".equals (_vname)) {
      _model.t = getDouble ("t");
    }
    if ("dt".equals (_vname)) {
      _model.dt = getDouble ("dt");
    }
    if ("size".equals (_vname)) {
      _model.size = getDouble ("size");
    }
    if ("size2".equals (_vname)) {
      _model.size2 = getDouble ("size2");
    }
    if ("R".equals (_vname)) {
      _model.R = getDouble ("R");
    }
    if ("R2".equals (_vname)) {
      _model.R2 = getDouble ("R2");
    }
    if ("angle".equals (_vname)) {
      _model.angle = getDouble ("angle");
    }
    if ("stroke".equals (_vname)) {
      _model.stroke = getDouble ("stroke");
    }
    if ("np".equals (_vname)) {
      _model.np = getInt ("np");
    }
    if ("np2".equals (_vname)) {
      _model.np2 = getInt ("np2");
    }
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, up to the shorter length: a view array of 5 against a model array of 3 copies indices 0
    // to 2, while a view array of 2 copies indices 0 and 1 and leaves index 2 as it was.
    if ("x".equals (_vname)) {
      double[] data = (double[]) getValue ("x").getObject ();
      int size = data.length;
      // Clamping to the model's length keeps the loop from writing past the end of _model.x when
      // the view holds more values than the model.
      if (size > _model.x.length) {
        size = _model.x.length;
      }
      for (int i = 0; i < size; i++) {
        _model.x[i] = data[i];
      }
    }
    if ("y".equals (_vname)) {
      double[] data = (double[]) getValue ("y").getObject ();
      int size = data.length;
      if (size > _model.y.length) {
        size = _model.y.length;
      }
      for (int i = 0; i < size; i++) {
        _model.y[i] = data[i];
      }
    }
    if ("vx".equals (_vname)) {
      double[] data = (double[]) getValue ("vx").getObject ();
      int size = data.length;
      if (size > _model.vx.length) {
        size = _model.vx.length;
      }
      for (int i = 0; i < size; i++) {
        _model.vx[i] = data[i];
      }
    }
    if ("vy".equals (_vname)) {
      double[] data = (double[]) getValue ("vy").getObject ();
      int size = data.length;
      if (size > _model.vy.length) {
        size = _model.vy.length;
      }
      for (int i = 0; i < size; i++) {
        _model.vy[i] = data[i];
      }
    }
    // clr is read as Object[] rather than double[], but gets the same clipped copy; these are the
    // values bound to the TraceSet colour.
    if ("clr".equals (_vname)) {
      Object[] data = (Object[]) getValue ("clr").getObject ();
      int size = data.length;
      if (size > _model.clr.length) {
        size = _model.clr.length;
      }
      for (int i = 0; i < size; i++) {
        _model.clr[i] = data[i];
      }
    }
    if ("vi".equals (_vname)) {
      _model.vi = getDouble ("vi");
    }
    if ("id".equals (_vname)) {
      _model.id = getInt ("id");
    }
    if ("l_play".equals (_vname)) {
      _model.l_play = getString ("l_play");
    }
    if ("l_pause".equals (_vname)) {
      _model.l_pause = getString ("l_pause");
    }
    if ("l_reset".equals (_vname)) {
      _model.l_reset = getString ("l_reset");
    }
    if ("l_init".equals (_vname)) {
      _model.l_init = getString ("l_init");
    }
    if ("label".equals (_vname)) {
      _model.label = getString ("label");
    }
    if ("l_step".equals (_vname)) {
      _model.l_step = getString ("l_step");
    }
    if ("N".equals (_vname)) {
      _model.N = getInt ("N");
    }
    if ("N2".equals (_vname)) {
      _model.N2 = getInt ("N2");
    }
    // XP and YP are the arrays bound to the Polygon's x and y in createControl(), so values copied
    // here move that outline's points.
    if ("XP".equals (_vname)) {
      double[] data = (double[]) getValue ("XP").getObject ();
      int size = data.length;
      if (size > _model.XP.length) {
        size = _model.XP.length;
      }
      for (int i = 0; i < size; i++) {
        _model.XP[i] = data[i];
      }
    }
    if ("YP".equals (_vname)) {
      double[] data = (double[]) getValue ("YP").getObject ();
      int size = data.length;
      if (size > _model.YP.length) {
        size = _model.YP.length;
      }
      for (int i = 0; i < size; i++) {
        _model.YP[i] = data[i];
      }
    }
    if ("yc".equals (_vname)) {
      _model.yc = getDouble ("yc");
    }
    if ("yt".equals (_vname)) {
      _model.yt = getDouble ("yt");
    }
    if ("pts".equals (_vname)) {
      _model.pts = getInt ("pts");
    }
    if ("yi".equals (_vname)) {
      _model.yi = getDouble ("yi");
    }
    if ("ci".equals (_vname)) {
      _model.ci = getDouble ("ci");
    }
    if ("dc".equals (_vname)) {
      _model.dc = getDouble ("dc");
    }
    if ("xi".equals (_vname)) {
      _model.xi = getDouble ("xi");
    }
    if ("L".equals (_vname)) {
      _model.L = getDouble ("L");
    }
    if ("dx1".equals (_vname)) {
      _model.dx1 = getDouble ("dx1");
    }
    if ("dy1".equals (_vname)) {
      _model.dy1 = getDouble ("dy1");
    }
    if ("dx2".equals (_vname)) {
      _model.dx2 = getDouble ("dx2");
    }
    if ("dy2".equals (_vname)) {
      _model.dy2 = getDouble ("dy2");
    }
    if ("x1".equals (_vname)) {
      _model.x1 = getDouble ("x1");
    }
    if ("y1".equals (_vname)) {
      _model.y1 = getDouble ("y1");
    }
    if ("x2".equals (_vname)) {
      _model.x2 = getDouble ("x2");
    }
    if ("y2".equals (_vname)) {
      _model.y2 = getDouble ("y2");
    }
    if ("d1".equals (_vname)) {
      _model.d1 = getDouble ("d1");
    }
    if ("d2".equals (_vname)) {
      _model.d2 = getDouble ("d2");
    }
    if ("d1s".equals (_vname)) {
      _model.d1s = getDouble ("d1s");
    }
    if ("d2s".equals (_vname)) {
      _model.d2s = getDouble ("d2s");
    }
    // view is the boolean bound to the visible property of Image2, Particle2 and Particle3.
    if ("view".equals (_vname)) {
      _model.view = getBoolean ("view");
    }
  }

  /**
   * Pushes the play and pause state first, then every model field under its own name, and calls
   * super.update() last, so it runs only after all values are current; array fields are handed
   * over as the model's own array references.
   */
  public void update () {
    // _isPlaying and _isPaused drive the enabled state of the reset and initialize buttons, the
    // visibility of both arrows and whether the traces are connected.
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
    setValue ("R", _model.R);
    setValue ("R2", _model.R2);
    setValue ("angle", _model.angle);
    setValue ("stroke", _model.stroke);
    setValue ("np", _model.np);
    setValue ("np2", _model.np2);
    setValue ("x", _model.x);
    setValue ("y", _model.y);
    setValue ("vx", _model.vx);
    setValue ("vy", _model.vy);
    setValue ("clr", _model.clr);
    setValue ("vi", _model.vi);
    setValue ("id", _model.id);
    setValue ("l_play", _model.l_play);
    setValue ("l_pause", _model.l_pause);
    setValue ("l_reset", _model.l_reset);
    setValue ("l_init", _model.l_init);
    setValue ("label", _model.label);
    setValue ("l_step", _model.l_step);
    setValue ("N", _model.N);
    setValue ("N2", _model.N2);
    setValue ("XP", _model.XP);
    setValue ("YP", _model.YP);
    setValue ("yc", _model.yc);
    setValue ("yt", _model.yt);
    setValue ("pts", _model.pts);
    setValue ("yi", _model.yi);
    setValue ("ci", _model.ci);
    setValue ("dc", _model.dc);
    setValue ("xi", _model.xi);
    setValue ("L", _model.L);
    setValue ("dx1", _model.dx1);
    setValue ("dy1", _model.dy1);
    setValue ("dx2", _model.dx2);
    setValue ("dy2", _model.dy2);
    setValue ("x1", _model.x1);
    setValue ("y1", _model.y1);
    setValue ("x2", _model.x2);
    setValue ("y2", _model.y2);
    setValue ("d1", _model.d1);
    setValue ("d2", _model.d2);
    setValue ("d1s", _model.d1s);
    setValue ("d2s", _model.d2s);
    setValue ("view", _model.view);
    super.update ();
  }

  /**
   * Adds the elements in an order in which every parent exists before its children: Frame before
   * Panel and DrawingPanel, Panel before its four buttons, DrawingPanel before its drawables; each
   * element after the hidden frame gets updateAfterModelAction() as its second action.
   */
  private void createControl () {
    ControlElement control;
    // A frame with visible set to false, a green background and a 100 by 100 size; no element
    // names it as a parent.
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
    control.setProperty ("waitForReset","true");
    control.setProperty ("visible","false");
    control.setProperty ("background","green");
    control.setProperty ("size","100,100");
    // Main window, named Frame as the applet's captureWindow call expects; closing it runs
    // _model._onExit(), and its border layout holds Panel in the south and DrawingPanel in the
    // center.
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("exit","true");
    control.setProperty ("onExit","_model._onExit()");
    control.setProperty ("waitForReset","true");
    control.setProperty ("title","Frame");
    control.setProperty ("layout","border");
    control.setProperty ("visible","true");
    control.setProperty ("location","\"20,108\"");
    control.setProperty ("size","\"566,316\"");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("position","south");
    control.setProperty ("parent","Frame");
    // grid:1,0,0,0 sets one row, so the four buttons line up side by side.
    control.setProperty ("layout","grid:1,0,0,0");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","Panel");
    // Values wrapped in percent signs, such as %l_reset%, take the text from the model field of
    // that name instead of the literal characters.
    control.setProperty ("text","%l_reset%");
    // Reset and initialize can be clicked only while the simulation is paused; the play/pause
    // button is always enabled and shows whatever label holds, and step sets no enabled property.
    control.setProperty ("enabled","_isPaused");
    control.setProperty ("action","_model._method_for_reset_action()");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","initialize");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","Panel");
    control.setProperty ("text","%l_init%");
    control.setProperty ("enabled","_isPaused");
    control.setProperty ("action","_model._method_for_initialize_action()");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","Panel");
    control.setProperty ("text","%label%");
    control.setProperty ("enabled","true");
    control.setProperty ("action","_model._method_for_playpause_action()");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","step");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","Panel");
    control.setProperty ("text","%l_step%");
    control.setProperty ("action","_model._method_for_step_action()");
    control = addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("position","center");
    control.setProperty ("parent","Frame");
    // With autoscaling off, the visible area is exactly xmin to xmax by ymin to ymax from the
    // model, and square is requested for the axes.
    control.setProperty ("autoscaleX","false");
    control.setProperty ("autoscaleY","false");
    control.setProperty ("minimumX","xmin");
    control.setProperty ("maximumX","xmax");
    control.setProperty ("minimumY","ymin");
    control.setProperty ("maximumY","ymax");
    control.setProperty ("square","true");
    control.setProperty ("background","lightGray");
    // Open line through the XP and YP coordinates, holding at most N points, with its line width
    // taken from stroke.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("maxpoints","N");
    control.setProperty ("x","XP");
    control.setProperty ("y","YP");
    control.setProperty ("closed","false");
    control.setProperty ("stroke","stroke");
    // Disabled rectangle at (zero, yt) drawn in lightGray for both colours, the same as the panel
    // background; its size comes from two model methods evaluated as expressions.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle","hide");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","zero");
    control.setProperty ("y","yt");
    control.setProperty ("sizex","%_model._method_for_hide_sizex()%");
    control.setProperty ("sizey","%_model._method_for_hide_sizey()%");
    control.setProperty ("enabled","false");
    control.setProperty ("style","RECTANGLE");
    control.setProperty ("color","lightGray");
    control.setProperty ("secondaryColor","lightGray");
    // Image at (xi, yi), enabled so it can be dragged; a drag runs _method_for_Image_dragaction()
    // on the model.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","xi");
    control.setProperty ("y","yi");
    control.setProperty ("sizex","%_model._method_for_Image_sizex()%");
    control.setProperty ("sizey","%_model._method_for_Image_sizey()%");
    control.setProperty ("enabled","true");
    control.setProperty ("dragaction","_model._method_for_Image_dragaction()");
    control.setProperty ("image","_examples/_data/teddy.gif");
    // Same picture as Image, but position and size come entirely from model methods, enabled is
    // false, and it shows only while view is true.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image2");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","%_model._method_for_Image2_x()%");
    control.setProperty ("y","%_model._method_for_Image2_y()%");
    control.setProperty ("sizex","%_model._method_for_Image2_sizex()%");
    control.setProperty ("sizey","%_model._method_for_Image2_sizey()%");
    control.setProperty ("visible","view");
    control.setProperty ("enabled","false");
    control.setProperty ("image","_examples/_data/teddy.gif");
    // One trace per element up to np2, fed from the x and y arrays with colours from clr; each
    // keeps at most pts points and joins them only while the simulation is playing.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("elementnumber","np2");
    control.setProperty ("x","x");
    control.setProperty ("y","y");
    control.setProperty ("maxpoints","pts");
    control.setProperty ("connected","_isPlaying");
    control.setProperty ("color","clr");
    // Both arrows start at the image position (xi, yi), with components dx1, dy1 and dx2, dy2, and
    // show only while paused; enabled is true for Arrow1 and false for Arrow2.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow1");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","xi");
    control.setProperty ("y","yi");
    control.setProperty ("sizex","dx1");
    control.setProperty ("sizey","dy1");
    control.setProperty ("visible","_isPaused");
    control.setProperty ("enabled","true");
    control.setProperty ("dragaction","_model._method_for_Arrow1_dragaction()");
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow2");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","xi");
    control.setProperty ("y","yi");
    control.setProperty ("sizex","dx2");
    control.setProperty ("sizey","dy2");
    control.setProperty ("visible","_isPaused");
    control.setProperty ("enabled","false");
    control.setProperty ("dragaction","_model._method_for_Arrow2_dragaction()");
    // Red and blue markers at (x1, y1) and (x2, y2), sized by model methods, not enabled, and
    // shown only while view is true.
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","x1");
    control.setProperty ("y","y1");
    control.setProperty ("sizex","%_model._method_for_Particle2_sizex()%");
    control.setProperty ("sizey","%_model._method_for_Particle2_sizey()%");
    control.setProperty ("visible","view");
    control.setProperty ("enabled","false");
    control.setProperty ("color","red");
    control.setProperty ("secondaryColor","red");
    control = addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle3");
    control.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    control.setProperty ("parent","DrawingPanel");
    control.setProperty ("x","x2");
    control.setProperty ("y","y2");
    control.setProperty ("sizex","%_model._method_for_Particle3_sizex()%");
    control.setProperty ("sizey","%_model._method_for_Particle3_sizey()%");
    control.setProperty ("visible","view");
    control.setProperty ("enabled","false");
    control.setProperty ("color","blue");
    control.setProperty ("secondaryColor","blue");
  }

}
