/*
 * Links a mirrorimage_2 model to an EJS control window by copying named model fields into view
 * elements and back again. The constructor first builds the element tree in createControl and
 * pushes the model's starting values with update. Only after that does it register one listener
 * per field name. read(String) copies one named value from the control into the model field of the
 * same name, and update copies every field in the other direction. The name strings in the
 * constructor, read(String), update and the element properties must stay in step: a name missing
 * from read has no branch, so control changes to it never reach the model.
 */
package mirrorimage;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to provide a view for EJS simulations in the Java language.
 */
class mirrorimageView extends EjsControl implements View {

  /**
   * Kept so that update can publish the simulation's play and pause state to the control every
   * time it runs.
   */
  private mirrorimageSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and update reads. It is assigned once in the
   * constructor and never reassigned in this class, so every binding refers to that one object.
   */
  private mirrorimage_2 _model;

  /**
   * Constructor
   */
  public mirrorimageView(mirrorimageSimulation _simulation, String _interfaceName, Frame _frame) {
    // The base class gets the simulation, interface name and frame before either field here is
    // assigned, so both fields are still null while the superclass constructor runs.
    super(_simulation, _interfaceName, _frame);
    this._simulation = _simulation;
    // The cast needs getModel() to return a mirrorimage_2. Any other model type throws
    // ClassCastException here, before any control element exists.
    _model = (mirrorimage_2) _simulation.getModel();
    // The target names must match the prefixes used in the action and property strings of
    // createControl, such as "_model._method_for_reset_action()". Renaming a target means editing
    // every such string.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The reset runs before initialize and createControl, so the first update copies initialized
    // model values into the new elements.
    _model.reset(); // reset the model
    initialize();
    // Wait before updating while the simulation is loading
    setUpdateSimulation(false);
    // Use the JNLP codebase, if any, as the user codebase
    try {
      // System.getProperty returns null when jnlp.codebase is not set, so the URL constructor
      // throws and the empty catch leaves the user codebase unchanged. A malformed value is
      // dropped the same way.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {
    }
    // Create the control and update it
    createControl();
    // This first update runs while simulation updating is switched off and before any listener
    // exists, so nothing reacts to the starting values as they are pushed into the elements.
    update();
    // Turned back on only once the control is built and holds the model's values, undoing the
    // false setting made before createControl.
    setUpdateSimulation(true);
    // Add all the control listeners
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("zero", "apply(\"zero\")");
    addListener("xm", "apply(\"xm\")");
    addListener("R", "apply(\"R\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("xfc", "apply(\"xfc\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_focus", "apply(\"l_focus\")");
    addListener("l_R", "apply(\"l_R\")");
    addListener("l_show", "apply(\"l_show\")");
    addListener("nm", "apply(\"nm\")");
    addListener("mx", "apply(\"mx\")");
    addListener("my", "apply(\"my\")");
    addListener("h", "apply(\"h\")");
    addListener("n", "apply(\"n\")");
    addListener("nd", "apply(\"nd\")");
    addListener("ox", "apply(\"ox\")");
    addListener("oy", "apply(\"oy\")");
    addListener("ix", "apply(\"ix\")");
    addListener("iy", "apply(\"iy\")");
    addListener("ix2", "apply(\"ix2\")");
    addListener("iy2", "apply(\"iy2\")");
    addListener("r", "apply(\"r\")");
    addListener("oc", "apply(\"oc\")");
    addListener("tx", "apply(\"tx\")");
    addListener("ty", "apply(\"ty\")");
    addListener("tx2", "apply(\"tx2\")");
    addListener("ty2", "apply(\"ty2\")");
    addListener("dx2", "apply(\"dx2\")");
    addListener("dy2", "apply(\"dy2\")");
    addListener("tx1", "apply(\"tx1\")");
    addListener("ty1", "apply(\"ty1\")");
    addListener("dx1", "apply(\"dx1\")");
    addListener("dy1", "apply(\"dy1\")");
    addListener("c", "apply(\"c\")");
    addListener("dc", "apply(\"dc\")");
    addListener("ci", "apply(\"ci\")");
    addListener("xt", "apply(\"xt\")");
    addListener("yt", "apply(\"yt\")");
    addListener("m1", "apply(\"m1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("m3", "apply(\"m3\")");
    addListener("pi2", "apply(\"pi2\")");
    addListener("oxmax", "apply(\"oxmax\")");
    addListener("id", "apply(\"id\")");
    addListener("scale", "apply(\"scale\")");
    addListener("show", "apply(\"show\")");
    addListener("c2", "apply(\"c2\")");
    addListener("fn", "apply(\"fn\")");
  } // end of constructor

  /**
   * Reads from the view for method based state changes.
   */
  public void read() {
  }

  /**
   * Reads from the view when fields change.
   */
  public void read(String _name) {
    // Each test is a separate if rather than else-if, but the names are all distinct, so at most
    // one branch runs. A null or unknown name matches none of them and leaves the model unchanged.
    if ("range".equals(_name)) {
      // The getter must match the model field's type: getDouble for most names, getString for the
      // l_ names and label, getInt for nm, n, nd and id, and getBoolean for show.
      _model.range=getDouble("range");
    }
    if ("xmin".equals(_name)) {
      _model.xmin=getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      _model.xmax=getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      _model.ymin=getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      _model.ymax=getDouble("ymax");
    }
    if ("t".equals(_name)) {
      _model.t=getDouble("t");
    }
    if ("dt".equals(_name)) {
      _model.dt=getDouble("dt");
    }
    if ("size".equals(_name)) {
      _model.size=getDouble("size");
    }
    if ("size2".equals(_name)) {
      _model.size2=getDouble("size2");
    }
    if ("stroke".equals(_name)) {
      _model.stroke=getDouble("stroke");
    }
    if ("zero".equals(_name)) {
      _model.zero=getDouble("zero");
    }
    if ("xm".equals(_name)) {
      _model.xm=getDouble("xm");
    }
    if ("R".equals(_name)) {
      _model.R=getDouble("R");
    }
    if ("vx".equals(_name)) {
      _model.vx=getDouble("vx");
    }
    if ("vy".equals(_name)) {
      _model.vy=getDouble("vy");
    }
    if ("xfc".equals(_name)) {
      _model.xfc=getDouble("xfc");
    }
    // Some of these strings are shown by the control: l_reset on the reset button, l_show on the
    // checkbox, and l_focus and l_R in the two drawing-panel texts.
    if ("l_play".equals(_name)) {
      _model.l_play=getString("l_play");
    }
    if ("l_pause".equals(_name)) {
      _model.l_pause=getString("l_pause");
    }
    if ("l_reset".equals(_name)) {
      _model.l_reset=getString("l_reset");
    }
    if ("l_init".equals(_name)) {
      _model.l_init=getString("l_init");
    }
    if ("label".equals(_name)) {
      _model.label=getString("label");
    }
    if ("l_step".equals(_name)) {
      _model.l_step=getString("l_step");
    }
    if ("l_focus".equals(_name)) {
      _model.l_focus=getString("l_focus");
    }
    if ("l_R".equals(_name)) {
      _model.l_R=getString("l_R");
    }
    if ("l_show".equals(_name)) {
      _model.l_show=getString("l_show");
    }
    if ("nm".equals(_name)) {
      // nm is the int bound to the mirror polygon's maxpoints in createControl.
      _model.nm=getInt("nm");
    }
    if ("mx".equals(_name)) {
      // Array values are copied element by element into the model's existing array rather than
      // replacing it, so the model keeps its own array object. The copy stops at the shorter
      // length: a 10-element control array into a 7-element model array copies indices 0 to 6,
      // while a 5-element one leaves model indices 5 and 6 as they were. The cast throws
      // ClassCastException if the stored object is not a double[].
      double[] _array_mx = (double[]) getValue("mx").getObject();
      int arrayLength = _array_mx.length;
      if (arrayLength>_model.mx.length) arrayLength = _model.mx.length; 
      for (int i = 0; i<arrayLength; i++) _model.mx[i] = _array_mx[i];
    }
    if ("my".equals(_name)) {
      // Same bounded copy as mx; mx and my together are the point lists of the mirror polygon.
      double[] _array_my = (double[]) getValue("my").getObject();
      int arrayLength = _array_my.length;
      if (arrayLength>_model.my.length) arrayLength = _model.my.length; 
      for (int i = 0; i<arrayLength; i++) _model.my[i] = _array_my[i];
    }
    if ("h".equals(_name)) {
      _model.h=getDouble("h");
    }
    if ("n".equals(_name)) {
      // n is the int bound as maxpoints to Polygonobj, Polygonimg and Polygonimg2.
      _model.n=getInt("n");
    }
    if ("nd".equals(_name)) {
      // nd is the variable of Slidernd, whose range runs from 0 to a maximum computed by a model
      // method.
      _model.nd=getInt("nd");
    }
    if ("ox".equals(_name)) {
      // ox and oy are the vertex lists of the draggable Polygonobj. A control array longer than
      // the model's array is cut to the model's length.
      double[] _array_ox = (double[]) getValue("ox").getObject();
      int arrayLength = _array_ox.length;
      if (arrayLength>_model.ox.length) arrayLength = _model.ox.length; 
      for (int i = 0; i<arrayLength; i++) _model.ox[i] = _array_ox[i];
    }
    if ("oy".equals(_name)) {
      double[] _array_oy = (double[]) getValue("oy").getObject();
      int arrayLength = _array_oy.length;
      if (arrayLength>_model.oy.length) arrayLength = _model.oy.length; 
      for (int i = 0; i<arrayLength; i++) _model.oy[i] = _array_oy[i];
    }
    if ("ix".equals(_name)) {
      // ix and iy are the vertex lists of Polygonimg; this is the same bounded copy as above.
      double[] _array_ix = (double[]) getValue("ix").getObject();
      int arrayLength = _array_ix.length;
      if (arrayLength>_model.ix.length) arrayLength = _model.ix.length; 
      for (int i = 0; i<arrayLength; i++) _model.ix[i] = _array_ix[i];
    }
    if ("iy".equals(_name)) {
      double[] _array_iy = (double[]) getValue("iy").getObject();
      int arrayLength = _array_iy.length;
      if (arrayLength>_model.iy.length) arrayLength = _model.iy.length; 
      for (int i = 0; i<arrayLength; i++) _model.iy[i] = _array_iy[i];
    }
    if ("ix2".equals(_name)) {
      // ix2 and iy2 feed Polygonimg2, which is drawn only while show is true.
      double[] _array_ix2 = (double[]) getValue("ix2").getObject();
      int arrayLength = _array_ix2.length;
      if (arrayLength>_model.ix2.length) arrayLength = _model.ix2.length; 
      for (int i = 0; i<arrayLength; i++) _model.ix2[i] = _array_ix2[i];
    }
    if ("iy2".equals(_name)) {
      double[] _array_iy2 = (double[]) getValue("iy2").getObject();
      int arrayLength = _array_iy2.length;
      if (arrayLength>_model.iy2.length) arrayLength = _model.iy2.length; 
      for (int i = 0; i<arrayLength; i++) _model.iy2[i] = _array_iy2[i];
    }
    if ("r".equals(_name)) {
      _model.r=getDouble("r");
    }
    if ("oc".equals(_name)) {
      // oc is both the x of the black particle named oc and the positionx of Polygonobj, so the
      // value read here sets both.
      _model.oc=getDouble("oc");
    }
    if ("tx".equals(_name)) {
      // tx and ty are the point lists of the element named Line, whose maxpoints is the fixed
      // value 7.
      double[] _array_tx = (double[]) getValue("tx").getObject();
      int arrayLength = _array_tx.length;
      if (arrayLength>_model.tx.length) arrayLength = _model.tx.length; 
      for (int i = 0; i<arrayLength; i++) _model.tx[i] = _array_tx[i];
    }
    if ("ty".equals(_name)) {
      double[] _array_ty = (double[]) getValue("ty").getObject();
      int arrayLength = _array_ty.length;
      if (arrayLength>_model.ty.length) arrayLength = _model.ty.length; 
      for (int i = 0; i<arrayLength; i++) _model.ty[i] = _array_ty[i];
    }
    if ("tx2".equals(_name)) {
      // tx2, ty2, dx2 and dy2 give the origins and sizes of the three-element arrow set line2.
      double[] _array_tx2 = (double[]) getValue("tx2").getObject();
      int arrayLength = _array_tx2.length;
      if (arrayLength>_model.tx2.length) arrayLength = _model.tx2.length; 
      for (int i = 0; i<arrayLength; i++) _model.tx2[i] = _array_tx2[i];
    }
    if ("ty2".equals(_name)) {
      double[] _array_ty2 = (double[]) getValue("ty2").getObject();
      int arrayLength = _array_ty2.length;
      if (arrayLength>_model.ty2.length) arrayLength = _model.ty2.length; 
      for (int i = 0; i<arrayLength; i++) _model.ty2[i] = _array_ty2[i];
    }
    if ("dx2".equals(_name)) {
      double[] _array_dx2 = (double[]) getValue("dx2").getObject();
      int arrayLength = _array_dx2.length;
      if (arrayLength>_model.dx2.length) arrayLength = _model.dx2.length; 
      for (int i = 0; i<arrayLength; i++) _model.dx2[i] = _array_dx2[i];
    }
    if ("dy2".equals(_name)) {
      double[] _array_dy2 = (double[]) getValue("dy2").getObject();
      int arrayLength = _array_dy2.length;
      if (arrayLength>_model.dy2.length) arrayLength = _model.dy2.length; 
      for (int i = 0; i<arrayLength; i++) _model.dy2[i] = _array_dy2[i];
    }
    if ("tx1".equals(_name)) {
      // tx1, ty1, dx1 and dy1 give the origins and sizes of the two-element segment set named
      // line.
      double[] _array_tx1 = (double[]) getValue("tx1").getObject();
      int arrayLength = _array_tx1.length;
      if (arrayLength>_model.tx1.length) arrayLength = _model.tx1.length; 
      for (int i = 0; i<arrayLength; i++) _model.tx1[i] = _array_tx1[i];
    }
    if ("ty1".equals(_name)) {
      double[] _array_ty1 = (double[]) getValue("ty1").getObject();
      int arrayLength = _array_ty1.length;
      if (arrayLength>_model.ty1.length) arrayLength = _model.ty1.length; 
      for (int i = 0; i<arrayLength; i++) _model.ty1[i] = _array_ty1[i];
    }
    if ("dx1".equals(_name)) {
      double[] _array_dx1 = (double[]) getValue("dx1").getObject();
      int arrayLength = _array_dx1.length;
      if (arrayLength>_model.dx1.length) arrayLength = _model.dx1.length; 
      for (int i = 0; i<arrayLength; i++) _model.dx1[i] = _array_dx1[i];
    }
    if ("dy1".equals(_name)) {
      double[] _array_dy1 = (double[]) getValue("dy1").getObject();
      int arrayLength = _array_dy1.length;
      if (arrayLength>_model.dy1.length) arrayLength = _model.dy1.length; 
      for (int i = 0; i<arrayLength; i++) _model.dy1[i] = _array_dy1[i];
    }
    if ("c".equals(_name)) {
      _model.c=getDouble("c");
    }
    if ("dc".equals(_name)) {
      _model.dc=getDouble("dc");
    }
    if ("ci".equals(_name)) {
      _model.ci=getDouble("ci");
    }
    if ("xt".equals(_name)) {
      _model.xt=getDouble("xt");
    }
    if ("yt".equals(_name)) {
      _model.yt=getDouble("yt");
    }
    if ("m1".equals(_name)) {
      _model.m1=getDouble("m1");
    }
    if ("m2".equals(_name)) {
      _model.m2=getDouble("m2");
    }
    if ("m3".equals(_name)) {
      _model.m3=getDouble("m3");
    }
    if ("pi2".equals(_name)) {
      _model.pi2=getDouble("pi2");
    }
    if ("oxmax".equals(_name)) {
      _model.oxmax=getDouble("oxmax");
    }
    if ("id".equals(_name)) {
      // id is bound to Polygonobj's indexSelected and is read as an int.
      _model.id=getInt("id");
    }
    if ("scale".equals(_name)) {
      _model.scale=getDouble("scale");
    }
    if ("show".equals(_name)) {
      // show is the only boolean, set by the checkbox of the same name. It controls the visibility
      // of Textfc, TextR, Polygonimg2 and line.
      _model.show=getBoolean("show");
    }
    if ("c2".equals(_name)) {
      _model.c2=getDouble("c2");
    }
    if ("fn".equals(_name)) {
      _model.fn=getDouble("fn");
    }
  }

  /**
   * Updates the view. Usually called by the simulation after reset or step.
   */
  public void update() {
    // Play and pause state are set before the model fields. The reset button's enabled property is
    // bound to _isPaused, so it can only be pressed while the simulation is paused.
    setValue("_isPlaying", _simulation.isPlaying()); // control knows about play state
    setValue("_isPaused", _simulation.isPaused()); // control knows about pause state
    // Set the variables of the interface
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("zero", _model.zero);
    setValue("xm", _model.xm);
    setValue("R", _model.R);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("xfc", _model.xfc);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_focus", _model.l_focus);
    setValue("l_R", _model.l_R);
    setValue("l_show", _model.l_show);
    setValue("nm", _model.nm);
    setValue("mx", _model.mx);
    setValue("my", _model.my);
    setValue("h", _model.h);
    setValue("n", _model.n);
    setValue("nd", _model.nd);
    setValue("ox", _model.ox);
    setValue("oy", _model.oy);
    setValue("ix", _model.ix);
    setValue("iy", _model.iy);
    setValue("ix2", _model.ix2);
    setValue("iy2", _model.iy2);
    setValue("r", _model.r);
    setValue("oc", _model.oc);
    setValue("tx", _model.tx);
    setValue("ty", _model.ty);
    setValue("tx2", _model.tx2);
    setValue("ty2", _model.ty2);
    setValue("dx2", _model.dx2);
    setValue("dy2", _model.dy2);
    setValue("tx1", _model.tx1);
    setValue("ty1", _model.ty1);
    setValue("dx1", _model.dx1);
    setValue("dy1", _model.dy1);
    setValue("c", _model.c);
    setValue("dc", _model.dc);
    setValue("ci", _model.ci);
    setValue("xt", _model.xt);
    setValue("yt", _model.yt);
    setValue("m1", _model.m1);
    setValue("m2", _model.m2);
    setValue("m3", _model.m3);
    setValue("pi2", _model.pi2);
    setValue("oxmax", _model.oxmax);
    setValue("id", _model.id);
    setValue("scale", _model.scale);
    setValue("show", _model.show);
    setValue("c2", _model.c2);
    setValue("fn", _model.fn);
    // The base update runs last, after every named value has been set, so it sees this pass's
    // values.
    super.update();
  }

  /**
   * Creates and populates the control.
   */
  private void createControl() {
    // Assemble the control
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");
    // The visible main window, with exit set and _model._onExit() as its exit action. Its border
    // layout puts Panel at south and DrawingPanel at center. Like every element here, it runs
    // updateAfterModelAction() as its second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", "Frame")
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("location", "\"8,0\"")
        .setProperty("size", "\"729,342\"");
    // Elements name their parent by string. Each parent in this method is added before any element
    // that names it, so keep that order when adding elements.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "Frame")
        .setProperty("layout", "hbox");
    // The label comes from l_reset, the button is enabled only while _isPaused is true, and
    // pressing it calls a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("text", "%l_reset%")
        .setProperty("enabled", "_isPaused")
        .setProperty("action", "_model._method_for_reset_action()");
    // The scale slider has a fixed range of 1.0 to 10.0 and shows one decimal place.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderscale").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("variable", "scale")
        .setProperty("minimum", "1.0")
        .setProperty("maximum", "10.0")
        .setProperty("format", "scale=0.0");
    // Unlike the scale slider, the bounds of the R slider come from two model methods. A third
    // model method runs as its drag action, and the value shows two decimals.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderR").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("variable", "R")
        .setProperty("minimum", "%_model._method_for_SliderR_minimum()%")
        .setProperty("maximum", "%_model._method_for_SliderR_maximum()%")
        .setProperty("format", "R=0.00")
        .setProperty("dragaction", "_model._method_for_SliderR_dragaction()");
    // Writes nd, ranging from 0 to a bound from a model method, with tick marks shown.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidernd").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("variable", "nd")
        .setProperty("minimum", "0")
        .setProperty("maximum", "%_model._method_for_Slidernd_maximum()%")
        .setProperty("format", "id=0")
        .setProperty("ticks", "show");
    // The only control that writes show; its text is taken from l_show.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "show").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("variable", "show")
        .setProperty("text", "%l_show%");
    // Autoscaling is off on both axes, so the visible area is exactly the four bounds returned by
    // model methods.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Frame")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "%_model._method_for_DrawingPanel_minimumX()%")
        .setProperty("maximumX", "%_model._method_for_DrawingPanel_maximumX()%")
        .setProperty("minimumY", "%_model._method_for_DrawingPanel_minimumY()%")
        .setProperty("maximumY", "%_model._method_for_DrawingPanel_maximumY()%")
        .setProperty("square", "true");
    // rc, oc and xm all sit at y = zero and use size2 for both sizes, so changing zero or size2
    // moves or resizes all of them together. Each of the three is enabled and has its own model
    // drag method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "rc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "xfc")
        .setProperty("y", "zero")
        .setProperty("sizex", "size2")
        .setProperty("sizey", "size2")
        .setProperty("enabled", "true")
        .setProperty("dragaction", "_model._method_for_rc_dragaction()");
    // An open polyline of up to nm points taken from mx and my. It is not interactive and is drawn
    // with the stroke width.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "mirror").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("maxpoints", "nm")
        .setProperty("x", "mx")
        .setProperty("y", "my")
        .setProperty("enabled", "false")
        .setProperty("enabledSecondary", "false")
        .setProperty("closed", "false")
        .setProperty("stroke", "stroke");
    // Unlike the image polygons, this one has both enabled and enabledSecondary set to true and a
    // model drag action. indexSelected is bound to id, so the selected vertex index passes through
    // that field. Its horizontal position follows oc.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygonobj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("maxpoints", "n")
        .setProperty("x", "ox")
        .setProperty("y", "oy")
        .setProperty("positionx", "oc")
        .setProperty("enabled", "true")
        .setProperty("enabledSecondary", "true")
        .setProperty("dragaction", "_model._method_for_Polygonobj_dragaction()")
        .setProperty("indexSelected", "id")
        .setProperty("color", "192,192,192,200")
        .setProperty("stroke", "stroke");
    // Uses the same n as Polygonobj but is not interactive, and its fill alpha is 128 against
    // Polygonobj's 200.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygonimg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("maxpoints", "n")
        .setProperty("x", "ix")
        .setProperty("y", "iy")
        .setProperty("enabled", "false")
        .setProperty("enabledSecondary", "false")
        .setProperty("color", "192,192,192,128")
        .setProperty("secondaryColor", "128,128,128,128");
    // The only black particle. It shares the oc variable with Polygonobj's positionx, so dragging
    // it is handled by its own model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "oc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "oc")
        .setProperty("y", "zero")
        .setProperty("sizex", "size2")
        .setProperty("sizey", "size2")
        .setProperty("enabled", "true")
        .setProperty("dragaction", "_model._method_for_oc_dragaction()")
        .setProperty("color", "black");
    // Placed at xm on the y = zero line and draggable through its own model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "xm").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "xm")
        .setProperty("y", "zero")
        .setProperty("sizex", "size2")
        .setProperty("sizey", "size2")
        .setProperty("enabled", "true")
        .setProperty("dragaction", "_model._method_for_xm_dragaction()");
    // The x position is computed by a model method. It is the only particle that is not enabled
    // and the only one with no drag action.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "fc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "%_model._method_for_fc_x()%")
        .setProperty("y", "zero")
        .setProperty("sizex", "size2")
        .setProperty("sizey", "size2")
        .setProperty("enabled", "false")
        .setProperty("color", "lightGray")
        .setProperty("secondaryColor", "lightGray");
    // Both coordinates come from model methods. Like TextR it is hidden whenever show is false,
    // and it shows l_focus.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Textfc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "%_model._method_for_Textfc_x()%")
        .setProperty("y", "%_model._method_for_Textfc_y()%")
        .setProperty("visible", "show")
        .setProperty("enabled", "false")
        .setProperty("text", "%l_focus%")
        .setProperty("elementposition", "NORTH");
    // Shares its x with the rc particle (xfc), while its y comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "TextR").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("x", "xfc")
        .setProperty("y", "%_model._method_for_TextR_y()%")
        .setProperty("visible", "show")
        .setProperty("enabled", "false")
        .setProperty("text", "%l_R%")
        .setProperty("elementposition", "NORTH");
    // A non-interactive copy of the image polygon built from ix2 and iy2, drawn only while show is
    // true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "Polygonimg2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("maxpoints", "n")
        .setProperty("x", "ix2")
        .setProperty("y", "iy2")
        .setProperty("visible", "show")
        .setProperty("enabled", "false")
        .setProperty("enabledSecondary", "false")
        .setProperty("color", "192,192,192,128")
        .setProperty("secondaryColor", "192,192,192,128");
    // maxpoints is the literal 7 rather than a model variable. The main color is given as "null"
    // and the secondary color is blue.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "Line").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("maxpoints", "7")
        .setProperty("x", "tx")
        .setProperty("y", "ty")
        .setProperty("enabledSecondary", "false")
        .setProperty("color", "null")
        .setProperty("secondaryColor", "blue");
    // Three blue arrows from tx2, ty2, dx2 and dy2. Their visibility comes from a model method
    // rather than from show.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "line2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("elementnumber", "3")
        .setProperty("x", "tx2")
        .setProperty("y", "ty2")
        .setProperty("sizex", "dx2")
        .setProperty("sizey", "dy2")
        .setProperty("visible", "%_model._method_for_line2_visible()%")
        .setProperty("enabled", "true")
        .setProperty("color", "blue")
        .setProperty("secondaryColor", "blue");
    // Two gray segments from tx1, ty1, dx1 and dy1. They are not interactive and are visible only
    // while show is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "line").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("elementnumber", "2")
        .setProperty("x", "tx1")
        .setProperty("y", "ty1")
        .setProperty("sizex", "dx1")
        .setProperty("sizey", "dy1")
        .setProperty("visible", "show")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("color", "gray")
        .setProperty("secondaryColor", "gray");
  }
}
