/*
 * Binds the public fields of the waterpressure_2 model by name to Swing controls and drawing
 * elements. The constructor resets the model, builds the element tree in createControl, pushes
 * model values into it, and then registers one listener per variable. read(String) copies one
 * named element value back into the matching model field. update pushes every field and the play
 * and pause state out, then lets the superclass refresh the elements. Element properties name the
 * same model variables, so renaming a variable means changing read, update, the listener list and
 * createControl together.
 */
package waterpressure;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class waterpressureView extends EjsControl implements View {
    private waterpressureSimulation _simulation = null;
    /**
     * Cast once from the simulation's model in the constructor; read and update access its fields
     * directly.
     */
    private waterpressure_2 _model = null;

  public waterpressureView (final waterpressureSimulation simulation, final String template, final Frame _frame) {
    super (simulation, template, _frame);
    _simulation = simulation;
    _model = (waterpressure_2) simulation.getModel ();
    // Registers the simulation and the model under the names that action strings such as
    // _model._onExit() and _model._method_for_reset_action() use.
    this.addTarget ("_simulation", _simulation);
    this.addTarget ("_model", _model);
    // Reset the model
    _model.reset ();
    // Now creates the view
    this.initialize (); // First, some initialization of variables
    this.setUpdateSimulation (false); // Now we do not want the view to update the simulation
    try {
      // Takes the codebase from the jnlp.codebase system property. If the property is absent or is
      // not a usable URL, the exception is ignored and the user codebase stays unset.
      this.setUserCodebase (new URL (System.getProperty ("jnlp.codebase")));
    }
    catch (Exception exc) {
      // nothing to do
    }
    // Runs while updateSimulation is false, as does the first update below, so building the
    // elements and their initial values is not written back to the model.
    this.createControl ();
    this.update (); // initializes the view to be consistent with the model
    this.setUpdateSimulation (true); // I want the view to update the simulation
    // These attach listeners to update the model when a view value changes
    this.addListener ("range", "apply(\"range\")");
    this.addListener ("xmin", "apply(\"xmin\")");
    this.addListener ("xmax", "apply(\"xmax\")");
    this.addListener ("ymin", "apply(\"ymin\")");
    this.addListener ("ymax", "apply(\"ymax\")");
    this.addListener ("t", "apply(\"t\")");
    this.addListener ("dt", "apply(\"dt\")");
    this.addListener ("size", "apply(\"size\")");
    this.addListener ("size2", "apply(\"size2\")");
    this.addListener ("label", "apply(\"label\")");
    this.addListener ("stroke", "apply(\"stroke\")");
    this.addListener ("zero", "apply(\"zero\")");
    this.addListener ("basex", "apply(\"basex\")");
    this.addListener ("basey", "apply(\"basey\")");
    this.addListener ("bx", "apply(\"bx\")");
    this.addListener ("by", "apply(\"by\")");
    this.addListener ("baseh", "apply(\"baseh\")");
    this.addListener ("waterh", "apply(\"waterh\")");
    this.addListener ("waterw", "apply(\"waterw\")");
    this.addListener ("hy", "apply(\"hy\")");
    this.addListener ("l_play", "apply(\"l_play\")");
    this.addListener ("l_pause", "apply(\"l_pause\")");
    this.addListener ("l_reset", "apply(\"l_reset\")");
    this.addListener ("l_init", "apply(\"l_init\")");
    this.addListener ("l_showbase", "apply(\"l_showbase\")");
    this.addListener ("l_showvx", "apply(\"l_showvx\")");
    this.addListener ("n", "apply(\"n\")");
    this.addListener ("x", "apply(\"x\")");
    this.addListener ("y", "apply(\"y\")");
    this.addListener ("vy", "apply(\"vy\")");
    this.addListener ("vx", "apply(\"vx\")");
    this.addListener ("h", "apply(\"h\")");
    this.addListener ("depth", "apply(\"depth\")");
    this.addListener ("g", "apply(\"g\")");
    this.addListener ("tmax", "apply(\"tmax\")");
  }

  /**
   * Does nothing. Model fields change only through read(String), one name at a time.
   */
  public void read() {
  }

  /**
   * Each branch tests one name and reads it with getDouble, getInt or getString to match the
   * field's type (label and the l_ fields are strings, n is an int). A name with no branch changes
   * nothing.
   */
  public void read(final String _name) {
    if ("range".equals (_name) ) {
      _model.range = this.getDouble ("range");
    }
    if ("xmin".equals (_name) ) {
      _model.xmin = this.getDouble ("xmin");
    }
    if ("xmax".equals (_name) ) {
      _model.xmax = this.getDouble ("xmax");
    }
    if ("ymin".equals (_name) ) {
      _model.ymin = this.getDouble ("ymin");
    }
    if ("ymax".equals (_name) ) {
      _model.ymax = this.getDouble ("ymax");
    }
    if ("t".equals (_name) ) {
      _model.t = this.getDouble ("t");
    }
    if ("dt".equals (_name) ) {
      _model.dt = this.getDouble ("dt");
    }
    if ("size".equals (_name) ) {
      _model.size = this.getDouble ("size");
    }
    if ("size2".equals (_name) ) {
      _model.size2 = this.getDouble ("size2");
    }
    if ("label".equals (_name) ) {
      _model.label = this.getString ("label");
    }
    if ("stroke".equals (_name) ) {
      _model.stroke = this.getDouble ("stroke");
    }
    if ("zero".equals (_name) ) {
      _model.zero = this.getDouble ("zero");
    }
    if ("basex".equals (_name) ) {
      _model.basex = this.getDouble ("basex");
    }
    if ("basey".equals (_name) ) {
      _model.basey = this.getDouble ("basey");
    }
    if ("bx".equals (_name) ) {
      double[] _val;
      // Array values are copied element by element into the model's existing array instead of
      // replacing it, so the model keeps its own array object and length.
      _val = ((double[]) this.getValue ("bx").getObject ());
      int _n = _val.length;
      // Copies at most the model's length. For example, a 6-element view array into a 4-element bx
      // fills bx[0] to bx[3] and drops the rest, and a 2-element one leaves bx[2] and bx[3]
      // unchanged.
      if(_n>_model.bx.length) _n=_model.bx.length; // prevent arrays from crashing
      for(int _i=0;_i<_n;_i++) {
        _model.bx[_i] = _val[_i] ;
      }
    }
    if ("by".equals (_name) ) {
      double[] _val;
      _val = ((double[]) this.getValue ("by").getObject ());
      int _n = _val.length;
      if(_n>_model.by.length) _n=_model.by.length; // prevent arrays from crashing
      for(int _i=0;_i<_n;_i++) {
        _model.by[_i] = _val[_i] ;
      }
    }
    if ("baseh".equals (_name) ) {
      _model.baseh = this.getDouble ("baseh");
    }
    if ("waterh".equals (_name) ) {
      _model.waterh = this.getDouble ("waterh");
    }
    if ("waterw".equals (_name) ) {
      _model.waterw = this.getDouble ("waterw");
    }
    if ("hy".equals (_name) ) {
      _model.hy = this.getDouble ("hy");
    }
    if ("l_play".equals (_name) ) {
      _model.l_play = this.getString ("l_play");
    }
    if ("l_pause".equals (_name) ) {
      _model.l_pause = this.getString ("l_pause");
    }
    if ("l_reset".equals (_name) ) {
      _model.l_reset = this.getString ("l_reset");
    }
    if ("l_init".equals (_name) ) {
      _model.l_init = this.getString ("l_init");
    }
    if ("l_showbase".equals (_name) ) {
      _model.l_showbase = this.getString ("l_showbase");
    }
    if ("l_showvx".equals (_name) ) {
      _model.l_showvx = this.getString ("l_showvx");
    }
    if ("n".equals (_name) ) {
      // n is also the maxpoints of the waterjet polygon in createControl.
      _model.n = this.getInt ("n");
    }
    if ("x".equals (_name) ) {
      double[] _val;
      // x and y hold the waterjet polygon points and are truncated the same way as bx and by.
      _val = ((double[]) this.getValue ("x").getObject ());
      int _n = _val.length;
      if(_n>_model.x.length) _n=_model.x.length; // prevent arrays from crashing
      for(int _i=0;_i<_n;_i++) {
        _model.x[_i] = _val[_i] ;
      }
    }
    if ("y".equals (_name) ) {
      double[] _val;
      _val = ((double[]) this.getValue ("y").getObject ());
      int _n = _val.length;
      if(_n>_model.y.length) _n=_model.y.length; // prevent arrays from crashing
      for(int _i=0;_i<_n;_i++) {
        _model.y[_i] = _val[_i] ;
      }
    }
    if ("vy".equals (_name) ) {
      _model.vy = this.getDouble ("vy");
    }
    if ("vx".equals (_name) ) {
      _model.vx = this.getDouble ("vx");
    }
    if ("h".equals (_name) ) {
      _model.h = this.getDouble ("h");
    }
    if ("depth".equals (_name) ) {
      _model.depth = this.getDouble ("depth");
    }
    if ("g".equals (_name) ) {
      _model.g = this.getDouble ("g");
    }
    if ("tmax".equals (_name) ) {
      _model.tmax = this.getDouble ("tmax");
    }
  }

  /**
   * Sends the simulation's playing and paused flags and every model field to the elements under
   * their own names, then calls super.update(). Arrays are passed as references to the model's own
   * arrays.
   */
  public void update() {
        this.setValue ("_isPlaying", _simulation.isPlaying ());
        this.setValue ("_isPaused", _simulation.isPaused ());
    this.setValue ("range", _model.range);
    this.setValue ("xmin", _model.xmin);
    this.setValue ("xmax", _model.xmax);
    this.setValue ("ymin", _model.ymin);
    this.setValue ("ymax", _model.ymax);
    this.setValue ("t", _model.t);
    this.setValue ("dt", _model.dt);
    this.setValue ("size", _model.size);
    this.setValue ("size2", _model.size2);
    this.setValue ("label", _model.label);
    this.setValue ("stroke", _model.stroke);
    this.setValue ("zero", _model.zero);
    this.setValue ("basex", _model.basex);
    this.setValue ("basey", _model.basey);
    this.setValue ("bx", _model.bx);
    this.setValue ("by", _model.by);
    this.setValue ("baseh", _model.baseh);
    this.setValue ("waterh", _model.waterh);
    this.setValue ("waterw", _model.waterw);
    this.setValue ("hy", _model.hy);
    this.setValue ("l_play", _model.l_play);
    this.setValue ("l_pause", _model.l_pause);
    this.setValue ("l_reset", _model.l_reset);
    this.setValue ("l_init", _model.l_init);
    this.setValue ("l_showbase", _model.l_showbase);
    this.setValue ("l_showvx", _model.l_showvx);
    this.setValue ("n", _model.n);
    this.setValue ("x", _model.x);
    this.setValue ("y", _model.y);
    this.setValue ("vy", _model.vy);
    this.setValue ("vx", _model.vx);
    this.setValue ("h", _model.h);
    this.setValue ("depth", _model.depth);
    this.setValue ("g", _model.g);
    this.setValue ("tmax", _model.tmax);
    super.update ();
  }

  /**
   * Creates the elements parents first, each through addNamed with string properties. A property
   * value such as xmin or hy names a model variable to bind, and text in percent signs, such as
   * %l_reset%, takes its value from that variable.
   */
  private void createControl() {

{
  // An invisible green 100 by 100 frame that waits for reset; no element in this method uses it as
  // a parent.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
    .setProperty ("waitForReset", "true")
    .setProperty ("visible", "false")
    .setProperty ("background", "green")
    .setProperty ("size", "100,100");
}

{
  // Main window with a border layout. Its name matches the "Frame" that the applet captures, and
  // closing it runs _model._onExit().
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("exit", "true")
    .setProperty ("onExit", "_model._onExit()")
    .setProperty ("waitForReset", "true")
    .setProperty ("title", "Frame")
    .setProperty ("layout", "border")
    .setProperty ("visible", "true")
    .setProperty ("location", "\"7,6\"")
    .setProperty ("size", "\"587,312\"");
}

{
  // South bar with a one-row grid. It holds the reset, initialize and play/pause buttons and then
  // the two checkboxes, in the order they are added.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("position", "south")
    .setProperty ("parent", "Frame")
    .setProperty ("layout", "grid:1,0,0,0");
} // end of block for parent Frame

{
  // Caption follows l_reset, and a click runs the model's reset action method.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel1")
    .setProperty ("text", "%l_reset%")
    .setProperty ("action", "_model._method_for_reset_action()");
} // end of block for parent Panel1

{
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel1")
    .setProperty ("text", "%l_init%")
    .setProperty ("action", "_model._method_for_initialize_action()");
} // end of block for parent Panel1

{
  // The caption follows label rather than a fixed string, and label is carried by read and update
  // like the other fields.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel1")
    .setProperty ("text", "%label%")
    .setProperty ("enabled", "true")
    .setProperty ("action", "_model._method_for_playpause_action()");
} // end of block for parent Panel1

{
  // Bound to showbase, which is the visible property of the baseline segment.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showbase")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel1")
    .setProperty ("variable", "showbase")
    .setProperty ("text", "%l_showbase%");
} // end of block for parent Panel1

{
  // Bound to showvx, which is the visible property of the red velocity Arrow.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshowvx")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel1")
    .setProperty ("variable", "showvx")
    .setProperty ("text", "%l_showvx%");
} // end of block for parent Panel1

{
  // West column with a two-row, one-column grid; the water slider is the only element added to it
  // here.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("position", "west")
    .setProperty ("parent", "Frame")
    .setProperty ("layout", "grid:2,1,0,0");
} // end of block for parent Frame

{
  // Sets waterh, the height of the water rectangle, vertically between hy and ymax.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderwater")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "Panel")
    .setProperty ("variable", "waterh")
    .setProperty ("minimum", "hy")
    .setProperty ("maximum", "ymax")
    .setProperty ("orientation", "VERTICAL");
} // end of block for parent Panel

{
  // Autoscale is off on both axes, so the visible region stays fixed at xmin to xmax and ymin to
  // ymax whatever is drawn, with a square aspect.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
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
    .setProperty ("background", "200,220,208");
} // end of block for parent Frame

{
  // Rectangle anchored at its bottom-left corner (xmin, basey), waterw wide and waterh tall, so
  // the slider changes only its height.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","water")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("x", "xmin")
    .setProperty ("y", "basey")
    .setProperty ("sizex", "waterw")
    .setProperty ("sizey", "waterh")
    .setProperty ("enabled", "true")
    .setProperty ("style", "RECTANGLE")
    .setProperty ("elementposition", "SOUTH_WEST")
    .setProperty ("color", "lightGray")
    .setProperty ("secondaryColor", "lightGray");
} // end of block for parent DrawingPanel

{
  // Gray rectangle with its bottom-left corner at (xmin, ymin), as wide as the water and baseh
  // tall.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("x", "xmin")
    .setProperty ("y", "ymin")
    .setProperty ("sizex", "waterw")
    .setProperty ("sizey", "baseh")
    .setProperty ("enabled", "true")
    .setProperty ("style", "RECTANGLE")
    .setProperty ("elementposition", "SOUTH_WEST")
    .setProperty ("color", "gray");
} // end of block for parent DrawingPanel

{
  // Outline of up to 4 points from bx and by, placed relative to (basex, basey). Dragging it calls
  // _model._method_for_box_dragaction().
  addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","box")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("maxpoints", "4")
    .setProperty ("x", "bx")
    .setProperty ("y", "by")
    .setProperty ("positionx", "basex")
    .setProperty ("positiony", "basey")
    .setProperty ("enabled", "true")
    .setProperty ("enabledSecondary", "false")
    .setProperty ("dragaction", "_model._method_for_box_dragaction()")
    .setProperty ("color", "null")
    .setProperty ("stroke", "stroke");
} // end of block for parent DrawingPanel

{
  // Open polyline of up to n points from the x and y arrays, drawn in the water's color.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","waterjet")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("maxpoints", "n")
    .setProperty ("x", "x")
    .setProperty ("y", "y")
    .setProperty ("closed", "false")
    .setProperty ("color", "lightGray")
    .setProperty ("secondaryColor", "lightGray")
    .setProperty ("stroke", "stroke");
} // end of block for parent DrawingPanel

{
  // Vertical marker at (basex, hy): zero width and size2 tall. Only its secondary interaction is
  // enabled, and a drag calls _model._method_for_hole_dragaction().
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","hole")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("x", "basex")
    .setProperty ("y", "hy")
    .setProperty ("sizex", "zero")
    .setProperty ("sizey", "size2")
    .setProperty ("enabled", "false")
    .setProperty ("enabledSecondary", "true")
    .setProperty ("dragaction", "_model._method_for_hole_dragaction()")
    .setProperty ("color", "white")
    .setProperty ("secondaryColor", "white")
    .setProperty ("stroke", "stroke");
} // end of block for parent DrawingPanel

{
  // Horizontal segment from (basex, basey) whose length comes from
  // _model._method_for_baseline_sizex(). It is shown only when showbase is true.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","baseline")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("x", "basex")
    .setProperty ("y", "basey")
    .setProperty ("sizex", "%_model._method_for_baseline_sizex()%")
    .setProperty ("sizey", "zero")
    .setProperty ("visible", "showbase")
    .setProperty ("enabled", "false")
    .setProperty ("style", "SEGMENT");
} // end of block for parent DrawingPanel

{
  // Horizontal red arrow starting at the hole position (basex, hy), with length vx scaled by 0.1,
  // so vx = 20 draws 2 world units. It is shown only when showvx is true.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow")
    .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty ("parent", "DrawingPanel")
    .setProperty ("x", "basex")
    .setProperty ("y", "hy")
    .setProperty ("sizex", "vx")
    .setProperty ("sizey", "zero")
    .setProperty ("scalex", "0.1")
    .setProperty ("visible", "showvx")
    .setProperty ("enabled", "true")
    .setProperty ("color", "red")
    .setProperty ("secondaryColor", "red");
} // end of block for parent DrawingPanel

} // end of createControl method
}
