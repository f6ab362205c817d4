/*
 * Connects the fields of a balanced_2 model to a Swing window built through EjsControl. The window
 * has a drawing panel showing a polygon, a beam, two blocks with their weight arrows and text
 * labels, and under it sliders, bars and a reset button. The constructor builds everything in a
 * fixed order: it registers the simulation and model as targets, resets the model, creates the
 * elements, pushes the values once with update, and then adds a listener for each variable. update
 * copies every model field into the view, and read(String) copies one named view value back into
 * the model field of the same name, so the same names must appear in the listeners, read and
 * update.
 */
package balanced;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This is the view of the model, managed by an EjsControl.
 * It creates the control elements and keeps them in sync with the model variables.
 */
@SuppressWarnings("serial")
class balancedView extends EjsControl implements View {

  /**
   * Kept as the concrete type so update can ask it whether the run is playing or paused.
   */
  private balancedSimulation _simulation;
  /**
   * Taken from the simulation in the constructor by a cast; it is the object whose public fields
   * read and update copy to and from.
   */
  private balanced_2 _model;

  /**
   * Constructor
   * @param _simulation the simulation that contains the model and the view
   * @param _name the name of the view
   * @param _frame the frame where the view is created in
   */
public balancedView(balancedSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation, the view name and the frame passed in by
    // balancedSimulation, before any element exists.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (balanced_2) _simulation.getModel();
    // Registers the two objects under the names that the element strings in createControl call
    // through, such as _model._onExit() and %_model._method_for_x1_maximum()%.
    addTarget ("_simulation", this._simulation);
    addTarget ("_model", _model);
    // Runs before createControl and update, so the first values pushed into the new elements come
    // from a freshly reset model.
    _model.reset(); // Care for variables that are calculated in methods
    initialize ();
    // Switched off while the elements are built and first filled, and switched back on only after
    // update has pushed the starting values.
    setUpdateSimulation (false);
    try {  // The user can change the codebase
      // If the jnlp.codebase property is not set, the call passes null to the URL constructor,
      // which throws. The empty catch drops that and any other failure, and the codebase set in
      // balancedSimulation stays as it was.
      setUserCodebase (new URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception _exc) {
    }
    // Must come before update, because update sets values by element variable names that only
    // exist once the elements are added.
    createControl ();
    update ();
    setUpdateSimulation (true);
        // Add listeners
    addListener ("range","apply(\"range\")");
    // Each listener is keyed by a variable name and runs apply with that same name; read(String)
    // has a branch for every one of these 40 names, so a new variable needs both a listener and a
    // branch.
    addListener ("xmin","apply(\"xmin\")");
    addListener ("xmax","apply(\"xmax\")");
    addListener ("ymin","apply(\"ymin\")");
    addListener ("ymax","apply(\"ymax\")");
    addListener ("t","apply(\"t\")");
    addListener ("dt","apply(\"dt\")");
    addListener ("size","apply(\"size\")");
    addListener ("label","apply(\"label\")");
    addListener ("zero","apply(\"zero\")");
    addListener ("msg","apply(\"msg\")");
    addListener ("msg2","apply(\"msg2\")");
    addListener ("L","apply(\"L\")");
    addListener ("L2","apply(\"L2\")");
    addListener ("ctaa","apply(\"ctaa\")");
    addListener ("cta","apply(\"cta\")");
    addListener ("x","apply(\"x\")");
    addListener ("x1","apply(\"x1\")");
    addListener ("y1","apply(\"y1\")");
    addListener ("x2","apply(\"x2\")");
    addListener ("y2","apply(\"y2\")");
    addListener ("m1","apply(\"m1\")");
    addListener ("m2","apply(\"m2\")");
    addListener ("s1","apply(\"s1\")");
    addListener ("s2","apply(\"s2\")");
    addListener ("y","apply(\"y\")");
    addListener ("bx","apply(\"bx\")");
    addListener ("by","apply(\"by\")");
    addListener ("sc","apply(\"sc\")");
    addListener ("cs","apply(\"cs\")");
    addListener ("h","apply(\"h\")");
    addListener ("minx","apply(\"minx\")");
    addListener ("maxx","apply(\"maxx\")");
    addListener ("mscale","apply(\"mscale\")");
    addListener ("l1","apply(\"l1\")");
    addListener ("l2","apply(\"l2\")");
    addListener ("l_play","apply(\"l_play\")");
    addListener ("l_pause","apply(\"l_pause\")");
    addListener ("l_reset","apply(\"l_reset\")");
    addListener ("l_init","apply(\"l_init\")");
  }

/**
 * The no-argument form does nothing; view changes reach the model only through the named form
 * below.
 */
public void read () {
  }

/**
 * Every test is a separate if rather than else-if, so all names are compared on each call. A name
 * with no branch, or a null name, changes no field, because equals on a constant string returns
 * false for it.
 */
public void read (String _p0) {
  if ("range".equals (_p0)) _model.range = getDouble ("range");
  if ("xmin".equals (_p0)) _model.xmin = getDouble ("xmin");
  if ("xmax".equals (_p0)) _model.xmax = getDouble ("xmax");
  if ("ymin".equals (_p0)) _model.ymin = getDouble ("ymin");
  if ("ymax".equals (_p0)) _model.ymax = getDouble ("ymax");
  if ("t".equals (_p0)) _model.t = getDouble ("t");
  if ("dt".equals (_p0)) _model.dt = getDouble ("dt");
  if ("size".equals (_p0)) _model.size = getDouble ("size");
  // Text variables are read with getString and all the others with getDouble, so the getter has to
  // match the type of the model field.
  if ("label".equals (_p0)) _model.label = getString ("label");
  if ("zero".equals (_p0)) _model.zero = getDouble ("zero");
  if ("msg".equals (_p0)) _model.msg = getString ("msg");
  if ("msg2".equals (_p0)) _model.msg2 = getString ("msg2");
  if ("L".equals (_p0)) _model.L = getDouble ("L");
  if ("L2".equals (_p0)) _model.L2 = getDouble ("L2");
  if ("ctaa".equals (_p0)) _model.ctaa = getDouble ("ctaa");
  if ("cta".equals (_p0)) _model.cta = getDouble ("cta");
  if ("x".equals (_p0)) _model.x = getDouble ("x");
  if ("x1".equals (_p0)) _model.x1 = getDouble ("x1");
  if ("y1".equals (_p0)) _model.y1 = getDouble ("y1");
  if ("x2".equals (_p0)) _model.x2 = getDouble ("x2");
  if ("y2".equals (_p0)) _model.y2 = getDouble ("y2");
  if ("m1".equals (_p0)) _model.m1 = getDouble ("m1");
  if ("m2".equals (_p0)) _model.m2 = getDouble ("m2");
  if ("s1".equals (_p0)) _model.s1 = getDouble ("s1");
  if ("s2".equals (_p0)) _model.s2 = getDouble ("s2");
  if ("y".equals (_p0)) _model.y = getDouble ("y");
  if ("bx".equals (_p0)) {
    // Array values come back as the object held by the view, cast to double[] and copied into the
    // model's existing array, which keeps its reference and its length.
    double[] _value = (double[]) getValue ("bx").getObject ();
    int _length = _value.length;
    // The copy is clipped to the shorter array. For example, 6 view values and a model array of 4
    // copy only indices 0 to 3, while 2 view values overwrite indices 0 and 1 and leave the rest
    // as they were.
    if (_length>_model.bx.length) _length = _model.bx.length;
    for (int _index = 0; _index<_length; _index++) _model.bx[_index] = _value[_index];
  }
  if ("by".equals (_p0)) {
    // Same clipped element-by-element copy as bx. These two arrays supply the vertices of the
    // Polygon element, which takes at most 4 points.
    double[] _value = (double[]) getValue ("by").getObject ();
    int _length = _value.length;
    if (_length>_model.by.length) _length = _model.by.length;
    for (int _index = 0; _index<_length; _index++) _model.by[_index] = _value[_index];
  }
  if ("sc".equals (_p0)) _model.sc = getDouble ("sc");
  if ("cs".equals (_p0)) _model.cs = getDouble ("cs");
  if ("h".equals (_p0)) _model.h = getDouble ("h");
  if ("minx".equals (_p0)) _model.minx = getDouble ("minx");
  if ("maxx".equals (_p0)) _model.maxx = getDouble ("maxx");
  if ("mscale".equals (_p0)) _model.mscale = getDouble ("mscale");
  if ("l1".equals (_p0)) _model.l1 = getDouble ("l1");
  if ("l2".equals (_p0)) _model.l2 = getDouble ("l2");
  if ("l_play".equals (_p0)) _model.l_play = getString ("l_play");
  if ("l_pause".equals (_p0)) _model.l_pause = getString ("l_pause");
  if ("l_reset".equals (_p0)) _model.l_reset = getString ("l_reset");
  if ("l_init".equals (_p0)) _model.l_init = getString ("l_init");
}

  /**
   * Pushes the current value of each model variable to the view.
   */
public void update() {
    // The playing and paused flags come from the simulation rather than the model, and they have
    // no listener or read branch, so they only flow from the simulation to the view.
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
    setValue ("label", _model.label);
    setValue ("zero", _model.zero);
    setValue ("msg", _model.msg);
    setValue ("msg2", _model.msg2);
    setValue ("L", _model.L);
    setValue ("L2", _model.L2);
    setValue ("ctaa", _model.ctaa);
    setValue ("cta", _model.cta);
    setValue ("x", _model.x);
    setValue ("x1", _model.x1);
    setValue ("y1", _model.y1);
    setValue ("x2", _model.x2);
    setValue ("y2", _model.y2);
    setValue ("m1", _model.m1);
    setValue ("m2", _model.m2);
    setValue ("s1", _model.s1);
    setValue ("s2", _model.s2);
    setValue ("y", _model.y);
    // Whole arrays are handed over here, while read copies them back element by element.
    setValue ("bx", _model.bx);
    setValue ("by", _model.by);
    setValue ("sc", _model.sc);
    setValue ("cs", _model.cs);
    setValue ("h", _model.h);
    setValue ("minx", _model.minx);
    setValue ("maxx", _model.maxx);
    setValue ("mscale", _model.mscale);
    setValue ("l1", _model.l1);
    setValue ("l2", _model.l2);
    setValue ("l_play", _model.l_play);
    setValue ("l_pause", _model.l_pause);
    setValue ("l_reset", _model.l_reset);
    setValue ("l_init", _model.l_init);
    // Called last, after every value has been set, so the elements refresh from a complete set of
    // values.
    super.update ();
  }

  /**
   * Creates the elements of the view.
   */
  private void createControl() {
    // The following code creates and set up the elements in the view
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_") .setProperty ("waitForReset", "true") .setProperty ("visible", "false") .setProperty ("background", "green") .setProperty ("size", "100,100");
    // The visible main window. Closing it exits and calls the model's _onExit, the same method the
    // applet's stop calls. Every element gets the same second action, updateAfterModelAction().
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("exit", "true") .setProperty ("onExit", "_model._onExit()") .setProperty ("waitForReset", "true") .setProperty ("title", "Frame") .setProperty ("layout", "border") .setProperty ("visible", "true") .setProperty ("location", "\"66,8\"") .setProperty ("size", "\"394,433\"");
    // Each element names its parent, and in this list every parent is added before its children.
    // The vbox layout stacks Panel2, Panel3 and Panel1 in the order they are added.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("position", "south") .setProperty ("parent", "Frame") .setProperty ("layout", "vbox");
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel") .setProperty ("layout", "grid:1,0,0,0");
    // This slider is bound to l2, runs from xmin up to zero and is disabled, so it only displays
    // l2 and cannot change it.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider", "x2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel2") .setProperty ("variable", "l2") .setProperty ("minimum", "xmin") .setProperty ("maximum", "zero") .setProperty ("format", "x2=0.0") .setProperty ("enabled", "false");
    // Bound to l1 with a starting value of 90. Its lower limit is the size variable and its upper
    // limit is recomputed by a model method; dragging it calls another model method.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider", "x1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel2") .setProperty ("variable", "l1") .setProperty ("value", "90") .setProperty ("minimum", "size") .setProperty ("maximum", "%_model._method_for_x1_maximum()%") .setProperty ("format", "x1=0.0") .setProperty ("dragaction", "_model._method_for_x1_dragaction()");
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel") .setProperty ("layout", "grid:1,0,0,0");
    // A display bar from 0.0 to a limit computed by the model. A value wrapped in percent signs is
    // evaluated through the model, while a bare name such as m2 refers to a model variable.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlBar", "m2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel3") .setProperty ("variable", "m2") .setProperty ("minimum", "0.0") .setProperty ("maximum", "%_model._method_for_m2_maximum()%") .setProperty ("format", "m2=0.0");
    // The label says cta, but the slider moves ctaa within -20 to 20, and the model's drag method
    // runs on each drag.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider", "cta") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel3") .setProperty ("variable", "ctaa") .setProperty ("minimum", "-20") .setProperty ("maximum", "20") .setProperty ("format", "cta=0.0") .setProperty ("dragaction", "_model._method_for_cta_dragaction()");
    // The slider for m1 allows only 10 to 100, so m1 is never set outside that range from here.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider", "m1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel3") .setProperty ("variable", "m1") .setProperty ("minimum", "10") .setProperty ("maximum", "100") .setProperty ("format", "m1=0.0") .setProperty ("dragaction", "_model._method_for_m1_dragaction()");
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("position", "south") .setProperty ("parent", "Panel") .setProperty ("layout", "grid:1,0,0,0");
    // Both limits of this bar come from model methods, so its range can change as the model
    // changes.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlBar", "y2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel1") .setProperty ("variable", "y2") .setProperty ("minimum", "%_model._method_for_y2_minimum()%") .setProperty ("maximum", "%_model._method_for_y2_maximum()%") .setProperty ("format", "y2=0.0");
    // The button text is the l_reset variable, wrapped in percent signs, so it is not a fixed
    // caption.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton", "reset") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel1") .setProperty ("text", "%l_reset%") .setProperty ("action", "_model._method_for_reset_action()");
    // Same form as the y2 bar, with its limits from the y1 methods.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlBar", "y1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "Panel1") .setProperty ("variable", "y1") .setProperty ("minimum", "%_model._method_for_y1_minimum()%") .setProperty ("maximum", "%_model._method_for_y1_maximum()%") .setProperty ("format", "y1=0.0");
    // Autoscaling is off, so the axes always span xmin to xmax and ymin to ymax, and square keeps
    // the same scale on both axes.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("position", "center") .setProperty ("parent", "Frame") .setProperty ("autoscaleX", "false") .setProperty ("autoscaleY", "false") .setProperty ("minimumX", "xmin") .setProperty ("maximumX", "xmax") .setProperty ("minimumY", "ymin") .setProperty ("maximumY", "ymax") .setProperty ("square", "true");
    // The bx and by vertices are drawn relative to the point (x, zero), with at most 4 points
    // used.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygon") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("maxpoints", "4") .setProperty ("x", "bx") .setProperty ("y", "by") .setProperty ("positionx", "x") .setProperty ("positiony", "zero") .setProperty ("enabled", "false") .setProperty ("enabledSecondary", "false");
    // This element's y reads the model variable "y", so the beam follows its height.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "baseline") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "zero") .setProperty ("y", "y") .setProperty ("sizex", "L") .setProperty ("sizey", "zero") .setProperty ("enabled", "false") .setProperty ("style", "RECTANGLE") .setProperty ("elementposition", "CENTERED") .setProperty ("angle", "cta");
    // A vertical segment at x1, with zero width and height h; its base height comes from a model
    // method.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x1") .setProperty ("y", "%_model._method_for_line1_y()%") .setProperty ("sizex", "zero") .setProperty ("sizey", "h") .setProperty ("enabled", "false") .setProperty ("style", "SEGMENT");
    // Same vertical segment as line1, placed at x2.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "line2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x2") .setProperty ("y", "%_model._method_for_line2_y()%") .setProperty ("sizex", "zero") .setProperty ("sizey", "h") .setProperty ("enabled", "false") .setProperty ("style", "SEGMENT");
    // A square block of side s1 centred horizontally at x1, with its height computed by the model.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x1") .setProperty ("y", "%_model._method_for_Particle_y()%") .setProperty ("sizex", "s1") .setProperty ("sizey", "s1") .setProperty ("enabled", "false") .setProperty ("style", "RECTANGLE");
    // The second square block, of side s2, at x2.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x2") .setProperty ("y", "%_model._method_for_Particle2_y()%") .setProperty ("sizex", "s2") .setProperty ("sizey", "s2") .setProperty ("enabled", "false") .setProperty ("style", "RECTANGLE");
    // The red vertical arrow at x1, whose length comes from a model method and is scaled by 0.75
    // in y.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "m1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x1") .setProperty ("y", "%_model._method_for_m1_y()%") .setProperty ("sizex", "zero") .setProperty ("sizey", "%_model._method_for_m1_sizey()%") .setProperty ("scaley", "0.75") .setProperty ("enabled", "false") .setProperty ("color", "red") .setProperty ("secondaryColor", "red");
    // The matching red arrow for the second block at x2.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "m2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x2") .setProperty ("y", "%_model._method_for_m2_y()%") .setProperty ("sizex", "zero") .setProperty ("sizey", "%_model._method_for_m2_sizey()%") .setProperty ("scaley", "0.75") .setProperty ("enabled", "false") .setProperty ("color", "red") .setProperty ("secondaryColor", "red");
    // Shows the msg variable at horizontal position zero, at a height given by the model.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlText", "Text") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "zero") .setProperty ("y", "%_model._method_for_Text_y()%") .setProperty ("enabled", "false") .setProperty ("text", "%msg%") .setProperty ("elementposition", "SOUTH");
    // Shows msg2 at a height computed by its own model method.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlText", "Text2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "zero") .setProperty ("y", "%_model._method_for_Text2_y()%") .setProperty ("enabled", "false") .setProperty ("text", "%msg2%");
    // The text has no percent signs, so the fixed label x1 is drawn at the point (x1, y1).
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textx1") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x1") .setProperty ("y", "y1") .setProperty ("enabled", "false") .setProperty ("text", "x1") .setProperty ("elementposition", "SOUTH");
    // The fixed label x2, drawn at the point (x2, y2).
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textx2") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x2") .setProperty ("y", "y2") .setProperty ("enabled", "false") .setProperty ("text", "x2") .setProperty ("elementposition", "SOUTH");
    // The fixed label x, drawn at x on the zero line, the same point used to place the polygon.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textx") .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()") .setProperty ("parent", "DrawingPanel") .setProperty ("x", "x") .setProperty ("y", "zero") .setProperty ("enabled", "false") .setProperty ("text", "x") .setProperty ("elementposition", "SOUTH");
  }

} // End of class balancedView
