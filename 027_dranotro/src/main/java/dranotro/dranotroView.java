/*
 * Connects a simulation model to an EJS control window by name, so that model fields and interface
 * variables stay in step. The constructor registers the simulation and model as named targets,
 * resets the model, builds every window element in createControl, pushes the first values with
 * update(), and then adds one listener per variable. update() copies every model field into the
 * view and then refreshes the elements. read(String) copies a single named variable back into the
 * model field of the same name. Arrays are copied element by element into the model's existing
 * arrays, never replacing them.
 */
package dranotro;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/** <p>Title: Thin Lens View</p>
<p><b>Description: </b>Class to interactively display the diagrams and interact with the user.</p> */

@SuppressWarnings("serial")
class dranotroView extends EjsControl implements View {
  /**
   * Used only to report play and pause state in update() and as the "_simulation" target; it is
   * fixed at construction.
   */
  private dranotroSimulation _simulation;
  /**
   * The model whose public fields are read and written directly by name; the cast on its
   * assignment requires the simulation's model to be a dranotro_2.
   */
  private dranotro_2 _model;
  
	/**
	 * Order matters here: targets must exist before createControl, because element actions name
	 * "_model.", and the model must be reset before update() pushes its values into the new
	 * elements.
	 */
	public dranotroView(dranotroSimulation simulation, String _interfacePath, Frame _interfaceFrame) {
	  super(simulation,_interfacePath,_interfaceFrame);
    _simulation = simulation;
    _model = (dranotro_2) simulation.getModel();
    // Registering the objects under these names is what lets action strings such as
    // "_model._method_for_reset_action()" in createControl reach the model.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting before the elements are built means the first update() shows the model's reset
    // values rather than whatever the fields held before.
    _model.reset();
    initialize();
    // Simulation updates are switched off while elements are created and filled with the first
    // values, and switched back on only after; keep createControl and update inside this bracket.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener names its own variable, so a change made through the interface can be copied
    // back by the matching branch of read(String); _isPlaying and _isPaused get no listener and
    // only flow from model to view.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("size4","apply(\"size4\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("h","apply(\"h\")");
    addListener("h2","apply(\"h2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_msg","apply(\"l_msg\")");
    addListener("l_focus","apply(\"l_focus\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("f","apply(\"f\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("p","apply(\"p\")");
    addListener("q","apply(\"q\")");
    addListener("lh","apply(\"lh\")");
    addListener("n","apply(\"n\")");
    addListener("xp1","apply(\"xp1\")");
    addListener("yp1","apply(\"yp1\")");
    addListener("xp2","apply(\"xp2\")");
    addListener("yp2","apply(\"yp2\")");
    addListener("dxp1","apply(\"dxp1\")");
    addListener("dyp1","apply(\"dyp1\")");
    addListener("dxp2","apply(\"dxp2\")");
    addListener("dyp2","apply(\"dyp2\")");
    addListener("ly","apply(\"ly\")");
    addListener("vxp","apply(\"vxp\")");
    addListener("vyp","apply(\"vyp\")");
    addListener("block","apply(\"block\")");
    addListener("stage","apply(\"stage\")");
    addListener("c","apply(\"c\")");
    addListener("bx","apply(\"bx\")");
    addListener("bh","apply(\"bh\")");
    addListener("clr","apply(\"clr\")");
    // A model variable added to the view needs three matching entries: a listener here, a branch
    // in read(String) and a setValue in update(); missing any one leaves that direction of copying
    // broken.
    addListener("bcount","apply(\"bcount\")");
  }
  
  /**
   * Left empty; all copying from view to model goes through read(String) one variable at a time.
   */
  public void read() {
  }
  
  /**
   * The tests are separate ifs rather than else-ifs, so every name is compared on each call; a
   * name that matches none, or null, leaves the model unchanged because "x".equals(null) is false.
   */
  public void read(String _vname) {
     // Plain numeric variables are fetched with getDouble and assigned straight into the model
     // field of the same name.
     if ("range".equals(_vname)) _model.range = getDouble("range");
     if ("xmin".equals(_vname)) _model.xmin = getDouble("xmin");
     if ("xmax".equals(_vname)) _model.xmax = getDouble("xmax");
     if ("ymin".equals(_vname)) _model.ymin = getDouble("ymin");
     if ("ymax".equals(_vname)) _model.ymax = getDouble("ymax");
     if ("t".equals(_vname)) _model.t = getDouble("t");
     if ("dt".equals(_vname)) _model.dt = getDouble("dt");
     if ("size".equals(_vname)) _model.size = getDouble("size");
     if ("size2".equals(_vname)) _model.size2 = getDouble("size2");
     if ("size4".equals(_vname)) _model.size4 = getDouble("size4");
     // Text variables such as label and the l_ captions use getString; the playpause button shows
     // label, so writing it changes that button's caption.
     if ("label".equals(_vname)) _model.label = getString("label");
     if ("zero".equals(_vname)) _model.zero = getDouble("zero");
     if ("h".equals(_vname)) _model.h = getDouble("h");
     if ("h2".equals(_vname)) _model.h2 = getDouble("h2");
     if ("stroke".equals(_vname)) _model.stroke = getDouble("stroke");
     if ("l_play".equals(_vname)) _model.l_play = getString("l_play");
     if ("l_pause".equals(_vname)) _model.l_pause = getString("l_pause");
     if ("l_reset".equals(_vname)) _model.l_reset = getString("l_reset");
     if ("l_init".equals(_vname)) _model.l_init = getString("l_init");
     if ("l_msg".equals(_vname)) _model.l_msg = getString("l_msg");
     if ("l_focus".equals(_vname)) _model.l_focus = getString("l_focus");
     if ("x".equals(_vname)) _model.x = getDouble("x");
     if ("y".equals(_vname)) _model.y = getDouble("y");
     if ("f".equals(_vname)) _model.f = getDouble("f");
     if ("x1".equals(_vname)) _model.x1 = getDouble("x1");
     if ("x2".equals(_vname)) _model.x2 = getDouble("x2");
     if ("p".equals(_vname)) _model.p = getDouble("p");
     if ("q".equals(_vname)) _model.q = getDouble("q");
     if ("lh".equals(_vname)) _model.lh = getDouble("lh");
     // n is read as an int because it sets the element count of ray1, ray2, ray and TraceSet in
     // createControl.
     if ("n".equals(_vname)) _model.n = getInt("n");
     // The view array is copied into the model's own array up to the shorter length: a view array
     // of 5 into a model array of 3 copies indices 0 to 2, while a view array of 2 copies indices
     // 0 and 1 and leaves index 2 untouched; the model array is never resized.
     if ("xp1".equals(_vname)) {
       double[] array = (double[]) getValue("xp1").getObject();
       int length = array.length;
       if (length>_model.xp1.length) length = _model.xp1.length;
       for (int i = 0; i<length; i++) {
         _model.xp1[i] = array[i];
       }
     }
     // Same bounded, in-place copy as xp1; yp1 pairs with xp1 as the point coordinates of ray1,
     // ray and TraceSet.
     if ("yp1".equals(_vname)) {
       double[] array = (double[]) getValue("yp1").getObject();
       int length = array.length;
       if (length>_model.yp1.length) length = _model.yp1.length;
       for (int i = 0; i<length; i++) {
         _model.yp1[i] = array[i];
       }
     }
     // xp2 and yp2 are the start points of the ray2 arrow set; copied with the same length limit.
     if ("xp2".equals(_vname)) {
       double[] array = (double[]) getValue("xp2").getObject();
       int length = array.length;
       if (length>_model.xp2.length) length = _model.xp2.length;
       for (int i = 0; i<length; i++) {
         _model.xp2[i] = array[i];
       }
     }
     if ("yp2".equals(_vname)) {
       double[] array = (double[]) getValue("yp2").getObject();
       int length = array.length;
       if (length>_model.yp2.length) length = _model.yp2.length;
       for (int i = 0; i<length; i++) {
         _model.yp2[i] = array[i];
       }
     }
     // The dxp and dyp arrays give the segment offsets of the ray1 and ray2 sets; each is copied
     // in place up to the shorter length.
     if ("dxp1".equals(_vname)) {
       double[] array = (double[]) getValue("dxp1").getObject();
       int length = array.length;
       if (length>_model.dxp1.length) length = _model.dxp1.length;
       for (int i = 0; i<length; i++) {
         _model.dxp1[i] = array[i];
       }
     }
     if ("dyp1".equals(_vname)) {
       double[] array = (double[]) getValue("dyp1").getObject();
       int length = array.length;
       if (length>_model.dyp1.length) length = _model.dyp1.length;
       for (int i = 0; i<length; i++) {
         _model.dyp1[i] = array[i];
       }
     }
     if ("dxp2".equals(_vname)) {
       double[] array = (double[]) getValue("dxp2").getObject();
       int length = array.length;
       if (length>_model.dxp2.length) length = _model.dxp2.length;
       for (int i = 0; i<length; i++) {
         _model.dxp2[i] = array[i];
       }
     }
     if ("dyp2".equals(_vname)) {
       double[] array = (double[]) getValue("dyp2").getObject();
       int length = array.length;
       if (length>_model.dyp2.length) length = _model.dyp2.length;
       for (int i = 0; i<length; i++) {
         _model.dyp2[i] = array[i];
       }
     }
     // ly is the vertical position of the light particle, which shares its horizontal position p
     // with the object arrow.
     if ("ly".equals(_vname)) _model.ly = getDouble("ly");
     if ("vxp".equals(_vname)) _model.vxp = getDouble("vxp");
     if ("vyp".equals(_vname)) _model.vyp = getDouble("vyp");
     // int arrays follow the same pattern as the double arrays, with the cast requiring the view
     // to hold an int[].
     if ("block".equals(_vname)) {
       int[] array = (int[]) getValue("block").getObject();
       int length = array.length;
       if (length>_model.block.length) length = _model.block.length;
       for (int i = 0; i<length; i++) {
         _model.block[i] = array[i];
       }
     }
     if ("stage".equals(_vname)) {
       int[] array = (int[]) getValue("stage").getObject();
       int length = array.length;
       if (length>_model.stage.length) length = _model.stage.length;
       for (int i = 0; i<length; i++) {
         _model.stage[i] = array[i];
       }
     }
     // c, bx and bh are plain doubles; bx and bh place the blockp2, blocka and blockb elements.
     if ("c".equals(_vname)) _model.c = getDouble("c");
     if ("bx".equals(_vname)) _model.bx = getDouble("bx");
     if ("bh".equals(_vname)) _model.bh = getDouble("bh");
     // clr is read as a plain object because it is used directly as the color of the image arrow
     // and the imageL particle.
     if ("clr".equals(_vname)) _model.clr = getObject("clr");
     if ("bcount".equals(_vname)) _model.bcount = getInt("bcount");
  }
  
  
  /**
   * Pushes every model value into the view, then calls super.update() last so the elements redraw
   * only after all values are in place.
   */
  public void update() {
     // _isPlaying also drives TraceSet's connected property, so the trace points are joined only
     // while the simulation plays.
     setValue("_isPlaying",_simulation.isPlaying());
     setValue("_isPaused",_simulation.isPaused());
     setValue("range",_model.range);
     setValue("xmin",_model.xmin);
     setValue("xmax",_model.xmax);
     setValue("ymin",_model.ymin);
     setValue("ymax",_model.ymax);
     setValue("t",_model.t);
     setValue("dt",_model.dt);
     setValue("size",_model.size);
     setValue("size2",_model.size2);
     setValue("size4",_model.size4);
     setValue("label",_model.label);
     setValue("zero",_model.zero);
     setValue("h",_model.h);
     setValue("h2",_model.h2);
     setValue("stroke",_model.stroke);
     setValue("l_play",_model.l_play);
     setValue("l_pause",_model.l_pause);
     setValue("l_reset",_model.l_reset);
     setValue("l_init",_model.l_init);
     setValue("l_msg",_model.l_msg);
     setValue("l_focus",_model.l_focus);
     setValue("x",_model.x);
     setValue("y",_model.y);
     setValue("f",_model.f);
     setValue("x1",_model.x1);
     setValue("x2",_model.x2);
     setValue("p",_model.p);
     setValue("q",_model.q);
     setValue("lh",_model.lh);
     setValue("n",_model.n);
     // Arrays are handed to setValue as the model's own array references; the element sets draw
     // their first n entries.
     setValue("xp1",_model.xp1);
     setValue("yp1",_model.yp1);
     setValue("xp2",_model.xp2);
     setValue("yp2",_model.yp2);
     setValue("dxp1",_model.dxp1);
     setValue("dyp1",_model.dyp1);
     setValue("dxp2",_model.dxp2);
     setValue("dyp2",_model.dyp2);
     setValue("ly",_model.ly);
     setValue("vxp",_model.vxp);
     setValue("vyp",_model.vyp);
     setValue("block",_model.block);
     setValue("stage",_model.stage);
     setValue("c",_model.c);
     setValue("bx",_model.bx);
     setValue("bh",_model.bh);
     setValue("clr",_model.clr);
     setValue("bcount",_model.bcount);
     // Must stay after all setValue calls; moving it earlier would redraw with a mix of old and
     // new values.
     super.update();
  }
  
	/**
	 * Each element is added by class name and element name, and a child's parent must already be
	 * added. A bare property value such as xmin binds to the variable of that name, while a value
	 * wrapped in percent signs around a model call takes its value from that model method.
	 */
	private void createControl() {
		ControlElement _p0;

	   // {{INIT_CONTROLS
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
	   // A hidden 10 by 10 frame that also waits for reset; it has no children.
	   _p0.setProperty("waitForReset", "true");
	   _p0.setProperty("visible", "false");
	   _p0.setProperty("size", "10,10");
	   // The visible main window; closing it exits and first runs the model's _onExit method.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
	   // Every element carries this second action, so any action it fires is followed by
	   // updateAfterModelAction().
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("exit", "true");
	   _p0.setProperty("onExit", "_model._onExit()");
	   _p0.setProperty("waitForReset", "true");
	   _p0.setProperty("title", "Frame");
	   _p0.setProperty("layout", "border");
	   _p0.setProperty("visible", "true");
	   // Location and size are given as quoted strings, placing the frame at 169,34 with size 684
	   // by 355.
	   _p0.setProperty("location", "\"169,34\"");
	   _p0.setProperty("size", "\"684,355\"");
	   // Panel fills the south edge with a one-column grid; Panel1 inside it uses a one-row grid,
	   // so the four buttons sit side by side.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("position", "south");
	   _p0.setProperty("parent", "Frame");
	   _p0.setProperty("layout", "grid:0,1,0,0");
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("position", "south");
	   _p0.setProperty("parent", "Panel");
	   _p0.setProperty("layout", "grid:1,0,0,0");
	   // Button captions come from the l_ text variables through percent-sign binding, and each
	   // click calls the matching model action method.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "Panel1");
	   _p0.setProperty("text", "%l_reset%");
	   _p0.setProperty("action", "_model._method_for_reset_action()");
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "Panel1");
	   _p0.setProperty("text", "%l_init%");
	   _p0.setProperty("action", "_model._method_for_initialize_action()");
	   // The caption is bound to label rather than a fixed text, so the model can switch it
	   // between its play and pause captions.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "Panel1");
	   _p0.setProperty("text", "%label%");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("action", "_model._method_for_playpause_action()");
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Button");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "Panel1");
	   _p0.setProperty("text", "%l_msg%");
	   _p0.setProperty("action", "_model._method_for_Button_action()");
	   // Autoscale is off, so the visible area is exactly xmin to xmax by ymin to ymax; square
	   // keeps the same scale on both axes.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("position", "center");
	   _p0.setProperty("parent", "Frame");
	   _p0.setProperty("autoscaleX", "false");
	   _p0.setProperty("autoscaleY", "false");
	   _p0.setProperty("minimumX", "xmin");
	   _p0.setProperty("maximumX", "xmax");
	   _p0.setProperty("minimumY", "ymin");
	   _p0.setProperty("maximumY", "ymax");
	   _p0.setProperty("square", "true");
	   // Drawn at (x, zero) with width size and height lh; dragging it calls the model's lens drag
	   // method, which can then move it.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","lens");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "x");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "size");
	   _p0.setProperty("sizey", "lh");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("dragaction", "_model._method_for_lens_dragaction()");
	   _p0.setProperty("color", "lightGray");
	   _p0.setProperty("secondaryColor", "lightGray");
	   // A flat segment from xmin along the zero line, with its length computed by the model
	   // rather than stored in a field.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","baseline");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "xmin");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "%_model._method_for_baseline_sizex()%");
	   _p0.setProperty("sizey", "zero");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("style", "SEGMENT");
	   // The two black markers sit at x1 and x2 on the zero line; each has its own drag method in
	   // the model.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","f1");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "x1");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "size2");
	   _p0.setProperty("sizey", "size2");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("dragaction", "_model._method_for_f1_dragaction()");
	   _p0.setProperty("color", "black");
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","f2");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "x2");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "size2");
	   _p0.setProperty("sizey", "size2");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("dragaction", "_model._method_for_f2_dragaction()");
	   _p0.setProperty("color", "black");
	   // A marker at p on the zero line, drawn with size by size and set as not enabled.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","objectp");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "p");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "size");
	   _p0.setProperty("sizey", "size");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("dragaction", "_model._method_for_objectp_dragaction()");
	   // A vertical arrow at q with height h2, colored by clr and not draggable at either end.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","image");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "q");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "zero");
	   _p0.setProperty("sizey", "h2");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("enabledSecondary", "false");
	   _p0.setProperty("color", "clr");
	   _p0.setProperty("secondaryColor", "clr");
	   _p0.setProperty("stroke", "size2");
	   // Draws n segments, each starting at (xp1[i], yp1[i]) and extending by (dxp1[i], dyp1[i]);
	   // it starts hidden.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ray1");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("elementnumber", "n");
	   _p0.setProperty("x", "xp1");
	   _p0.setProperty("y", "yp1");
	   _p0.setProperty("sizex", "dxp1");
	   _p0.setProperty("sizey", "dyp1");
	   _p0.setProperty("visible", "false");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("enabledSecondary", "false");
	   _p0.setProperty("style", "SEGMENT");
	   // Same as ray1 but using the second set of start points and offsets; also hidden at start.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ray2");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("elementnumber", "n");
	   _p0.setProperty("x", "xp2");
	   _p0.setProperty("y", "yp2");
	   _p0.setProperty("sizex", "dxp2");
	   _p0.setProperty("sizey", "dyp2");
	   _p0.setProperty("visible", "false");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("enabledSecondary", "false");
	   _p0.setProperty("style", "SEGMENT");
	   // A half-transparent blue ellipse at (p, ly); dragging it calls the model's light drag
	   // method.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","light");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "p");
	   _p0.setProperty("y", "ly");
	   _p0.setProperty("z", "0.0");
	   _p0.setProperty("sizex", "size");
	   _p0.setProperty("sizey", "size");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("dragaction", "_model._method_for_light_dragaction()");
	   _p0.setProperty("style", "ELLIPSE");
	   _p0.setProperty("color", "0,0,255,128");
	   _p0.setProperty("secondaryColor", "0,0,255,128");
	   // Draws n small markers of size4 at the same points as the ray1 start points, so they move
	   // with xp1 and yp1.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ray");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("elementnumber", "n");
	   _p0.setProperty("x", "xp1");
	   _p0.setProperty("y", "yp1");
	   _p0.setProperty("sizex", "size4");
	   _p0.setProperty("sizey", "size4");
	   _p0.setProperty("enabled", "false");
	   // Adds the current xp1 and yp1 points to n traces on each update, in the same
	   // half-transparent blue as the light.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("elementnumber", "n");
	   _p0.setProperty("x", "xp1");
	   _p0.setProperty("y", "yp1");
	   _p0.setProperty("connected", "_isPlaying");
	   _p0.setProperty("color", "0,0,255,128");
	   // A blue arrow rising from (p, zero) with height h; both ends are enabled and dragging
	   // calls the model's object drag method.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","object");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "p");
	   _p0.setProperty("y", "zero");
	   _p0.setProperty("sizex", "zero");
	   _p0.setProperty("sizey", "h");
	   _p0.setProperty("sizez", "0.1");
	   _p0.setProperty("enabled", "true");
	   _p0.setProperty("enabledSecondary", "true");
	   _p0.setProperty("dragaction", "_model._method_for_object_dragaction()");
	   _p0.setProperty("color", "blue");
	   _p0.setProperty("secondaryColor", "blue");
	   _p0.setProperty("stroke", "size2");
	   // A non-draggable marker at (bx, bh), where blocka also starts.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","blockp2");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "bx");
	   _p0.setProperty("y", "bh");
	   _p0.setProperty("sizex", "size2");
	   _p0.setProperty("sizey", "size2");
	   _p0.setProperty("enabled", "false");
	   // A segment from (bx, bh) whose height comes from a model method; only its far end is
	   // enabled, with the model's blocka drag method attached.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","blocka");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "bx");
	   _p0.setProperty("y", "bh");
	   _p0.setProperty("z", "0.0");
	   _p0.setProperty("sizex", "zero");
	   _p0.setProperty("sizey", "%_model._method_for_blocka_sizey()%");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("enabledSecondary", "true");
	   _p0.setProperty("dragaction", "_model._method_for_blocka_dragaction()");
	   _p0.setProperty("style", "SEGMENT");
	   _p0.setProperty("stroke", "stroke");
	   // Both the start height and the length of this segment are computed by model methods, so it
	   // follows the model without stored fields.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","blockb");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "bx");
	   _p0.setProperty("y", "%_model._method_for_blockb_y()%");
	   _p0.setProperty("sizex", "zero");
	   _p0.setProperty("sizey", "%_model._method_for_blockb_sizey()%");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("enabledSecondary", "true");
	   _p0.setProperty("dragaction", "_model._method_for_blockb_dragaction()");
	   _p0.setProperty("style", "SEGMENT");
	   _p0.setProperty("stroke", "stroke");
	   // A marker at q whose height comes from a model method, colored clr to match the image
	   // arrow.
	   _p0 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","imageL");
	   _p0.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
	   _p0.setProperty("parent", "DrawingPanel");
	   _p0.setProperty("x", "q");
	   _p0.setProperty("y", "%_model._method_for_imageL_y()%");
	   _p0.setProperty("sizex", "size2");
	   _p0.setProperty("sizey", "size2");
	   _p0.setProperty("enabled", "false");
	   _p0.setProperty("color", "clr");
	   _p0.setProperty("secondaryColor", "clr");
	   // }}END_INIT_CONTROLS

	}

}
