/*
 * Binds the dalrolor_2 model's public fields to an EJS control that draws rectangles, springs,
 * arrows, labels, a hand image and a particle set, above a bar of buttons and sliders. Values flow
 * both ways. read(String) copies one named control variable into the matching model field, and
 * update() pushes every model field, plus the simulation's playing and paused flags, back into the
 * control. The constructor must register its targets, reset the model, build the elements and run
 * a first update before it attaches the listeners.
 */
package dalrolor;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A EJS View for a model of dalrolor.
 */
class dalrolorView extends EjsControl implements View {
  /**
   * Used only by update() to read the playing and paused state; it is set once in the constructor.
   */
  private dalrolorSimulation _simulation = null;
  /**
   * The model whose public fields read(String) writes and update() reads. It is taken from the
   * simulation by cast, so that model must be a dalrolor_2.
   */
  private dalrolor_2  _model = null;

  public dalrolorView (dalrolorSimulation _simulation, String _view_name, Frame _view_frame) {
    super(_simulation,_view_name,_view_frame);
    this._simulation = _simulation;
    _model = ( dalrolor_2 ) _simulation.getModel();
    // Registers the simulation and model under the names that the action and property strings in
    // createControl use, such as _model._method_for_reset_action().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the first update() below reads the model's
    // reset state.
    _model.reset();
    initialize();
    // Simulation updating stays off while the elements are created and first filled, and is turned
    // back on only after update() has run.
    setUpdateSimulation(false);
    createControl(); // Create the elements of the EjsControl
    // First fill of every element from the model's current fields.
    update();
    setUpdateSimulation(true);
    //Now add the listeners
    addListener("range", "apply(\"range\")");
    // Each registration pairs a control variable with apply of its own name. The names match
    // read(String) and update() one for one, so a variable added to only one or two of these lists
    // either never reaches the model or never shows in the view.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("size4", "apply(\"size4\")");
    addListener("x2", "apply(\"x2\")");
    addListener("x1", "apply(\"x1\")");
    addListener("vx1", "apply(\"vx1\")");
    addListener("vx2", "apply(\"vx2\")");
    addListener("y", "apply(\"y\")");
    addListener("L0", "apply(\"L0\")");
    addListener("L", "apply(\"L\")");
    addListener("k1", "apply(\"k1\")");
    addListener("k2", "apply(\"k2\")");
    addListener("m1", "apply(\"m1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("w", "apply(\"w\")");
    addListener("w2", "apply(\"w2\")");
    addListener("h", "apply(\"h\")");
    addListener("xh", "apply(\"xh\")");
    addListener("yh", "apply(\"yh\")");
    addListener("pull", "apply(\"pull\")");
    addListener("yh2", "apply(\"yh2\")");
    addListener("wx", "apply(\"wx\")");
    addListener("vcm", "apply(\"vcm\")");
    addListener("n", "apply(\"n\")");
    // px is the only array variable; read(String) copies it element by element instead of
    // replacing the model's array.
    addListener("px", "apply(\"px\")");
    addListener("dpx", "apply(\"dpx\")");
    addListener("text1", "apply(\"text1\")");
    addListener("text2", "apply(\"text2\")");
    addListener("textcm", "apply(\"textcm\")");
  }

  /**
   * Does nothing; model fields change only through read(String), one variable at a time.
   */
  public void read () {
  }

  /**
   * Copies the control's current value for the one named variable into the model field of the same
   * name, using the getter that matches the field's type. An unknown name changes nothing. The
   * checks are separate ifs, not else-if, so each call compares the name against every entry.
   */
  public void read (String _p_name) {
    if ("range".equals(_p_name)) _model.range = getDouble("range");
    if ("xmin".equals(_p_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_p_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_p_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_p_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_p_name)) _model.t = getDouble("t");
    if ("dt".equals(_p_name)) _model.dt = getDouble("dt");
    if ("size".equals(_p_name)) _model.size = getDouble("size");
    if ("size2".equals(_p_name)) _model.size2 = getDouble("size2");
    if ("stroke".equals(_p_name)) _model.stroke = getDouble("stroke");
    if ("size4".equals(_p_name)) _model.size4 = getDouble("size4");
    if ("x2".equals(_p_name)) _model.x2 = getDouble("x2");
    if ("x1".equals(_p_name)) _model.x1 = getDouble("x1");
    if ("vx1".equals(_p_name)) _model.vx1 = getDouble("vx1");
    if ("vx2".equals(_p_name)) _model.vx2 = getDouble("vx2");
    if ("y".equals(_p_name)) _model.y = getDouble("y");
    if ("L0".equals(_p_name)) _model.L0 = getDouble("L0");
    if ("L".equals(_p_name)) _model.L = getDouble("L");
    if ("k1".equals(_p_name)) _model.k1 = getDouble("k1");
    if ("k2".equals(_p_name)) _model.k2 = getDouble("k2");
    if ("m1".equals(_p_name)) _model.m1 = getDouble("m1");
    if ("m2".equals(_p_name)) _model.m2 = getDouble("m2");
    // Button captions and labels are strings, so they are read with getString.
    if ("l_play".equals(_p_name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_p_name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_p_name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_p_name)) _model.l_init = getString("l_init");
    if ("label".equals(_p_name)) _model.label = getString("label");
    if ("l_step".equals(_p_name)) _model.l_step = getString("l_step");
    if ("w".equals(_p_name)) _model.w = getDouble("w");
    if ("w2".equals(_p_name)) _model.w2 = getDouble("w2");
    if ("h".equals(_p_name)) _model.h = getDouble("h");
    if ("xh".equals(_p_name)) _model.xh = getDouble("xh");
    if ("yh".equals(_p_name)) _model.yh = getDouble("yh");
    // pull is the only boolean field.
    if ("pull".equals(_p_name)) _model.pull = getBoolean("pull");
    if ("yh2".equals(_p_name)) _model.yh2 = getDouble("yh2");
    if ("wx".equals(_p_name)) _model.wx = getDouble("wx");
    if ("vcm".equals(_p_name)) _model.vcm = getDouble("vcm");
    // n is read as an int; the ParticleSet uses it as its element count.
    if ("n".equals(_p_name)) _model.n = getInt("n");
    // The values go into the model's existing px array, never replacing it, and only up to the
    // shorter of the two lengths. For example, a 10-slot model array and a 12-value control array
    // copy 10 values. With only 6 control values, px[6] to px[9] keep their old contents.
    if ("px".equals(_p_name)) {
      double[] _tmp = (double[]) getValue("px").getObject();
      int len = _tmp.length;
      if (len>_model.px.length) len = _model.px.length;
      for (int _i=0;_i<len;_i++) _model.px[_i] = _tmp[_i];
    }
    if ("dpx".equals(_p_name)) _model.dpx = getDouble("dpx");
    if ("text1".equals(_p_name)) _model.text1 = getString("text1");
    if ("text2".equals(_p_name)) _model.text2 = getString("text2");
    if ("textcm".equals(_p_name)) _model.textcm = getString("textcm");
  }

  public void update () {
    // These two flags come from the simulation, not the model. The reset and initialize buttons
    // use _isPaused for their enabled state.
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
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("size4", _model.size4);
    setValue("x2", _model.x2);
    setValue("x1", _model.x1);
    setValue("vx1", _model.vx1);
    setValue("vx2", _model.vx2);
    setValue("y", _model.y);
    setValue("L0", _model.L0);
    setValue("L", _model.L);
    setValue("k1", _model.k1);
    setValue("k2", _model.k2);
    setValue("m1", _model.m1);
    setValue("m2", _model.m2);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("w", _model.w);
    setValue("w2", _model.w2);
    setValue("h", _model.h);
    setValue("xh", _model.xh);
    setValue("yh", _model.yh);
    setValue("pull", _model.pull);
    setValue("yh2", _model.yh2);
    setValue("wx", _model.wx);
    setValue("vcm", _model.vcm);
    setValue("n", _model.n);
    setValue("px", _model.px);
    setValue("dpx", _model.dpx);
    setValue("text1", _model.text1);
    setValue("text2", _model.text2);
    setValue("textcm", _model.textcm);
    // Called last, so the base class works with the values already set above.
    super.update();
  }

  /**
   * Builds each element from a class name and an element name, and nests it under its parent
   * element. A property value either names a model variable, such as m2, or wraps a variable or
   * model method call in percent signs.
   */
  private void createControl () {
    // create the elements
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("size","10,10");
    // Main window. dalrolorApplet captures it by this name, and closing it calls _model._onExit().
    // Every element from here on also carries updateAfterModelAction() as a second action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","\"14,119\"")
        .setProperty("size","\"587,346\"");
    // South bar, laid out as a horizontal box, that holds the buttons and sliders below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","hbox");
    // Enabled only while _isPaused is true, a value that update() copies from the simulation. Its
    // caption is the model string l_reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("text","%l_reset%")
        .setProperty("enabled","_isPaused")
        .setProperty("action","_model._method_for_reset_action()");
    // Mass sliders run from 1 to 100, so a mass cannot be set to zero from here. The spring
    // constant sliders start at 0. The format shows one decimal, for example m2=12.5.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("variable","m2")
        .setProperty("minimum","1.0")
        .setProperty("maximum","100.0")
        .setProperty("format","m2=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("variable","k2")
        .setProperty("minimum","0.0")
        .setProperty("maximum","100.0")
        .setProperty("format","k2=0.0");
    // Follows the same pause-only rule as reset; its caption is l_init.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("text","%l_init%")
        .setProperty("enabled","_isPaused")
        .setProperty("action","_model._method_for_initialize_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("variable","m1")
        .setProperty("minimum","1.0")
        .setProperty("maximum","100.")
        .setProperty("format","m1=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("variable","k1")
        .setProperty("minimum","0.0")
        .setProperty("maximum","100.0")
        .setProperty("format","k1=0.0");
    // Always enabled, unlike reset and initialize. Its caption comes from the model string label.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("text","%label%")
        .setProperty("enabled","true")
        .setProperty("action","_model._method_for_playpause_action()");
    // Horizontal limits come from two model methods and vertical limits from ymin and ymax.
    // Autoscaling is off and square is set to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Frame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
        .setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true");
    // Rectangle at wx, y whose width and height come from two model methods. Of the drawn
    // elements, only Imagehand has a computed enabled value; every other one is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","wx")
        .setProperty("y","y")
        .setProperty("sizex","%_model._method_for_base_sizex()%")
        .setProperty("sizey","%_model._method_for_base_sizey()%")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","NORTH")
        .setProperty("color","lightGray");
    // box1 and box2 share the width size and take their heights from their own model methods. They
    // sit at x1 and x2 on the same y as base, and use elementposition SOUTH where base uses NORTH.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","box1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x1")
        .setProperty("y","y")
        .setProperty("sizex","size")
        .setProperty("sizey","%_model._method_for_box1_sizey()%")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","box2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x2")
        .setProperty("y","y")
        .setProperty("sizex","size")
        .setProperty("sizey","%_model._method_for_box2_sizey()%")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH");
    // Arrow anchored at x1 whose sizex is vx1, so its horizontal extent follows that velocity's
    // value and sign. Its height comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x1")
        .setProperty("y","%_model._method_for_ArrowV1_y()%")
        .setProperty("sizex","vx1")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("color","red")
        .setProperty("secondaryColor","red");
    // Both springs are drawn at height yh. Spring1's length is L, while Spring2's start, length
    // and radius come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_Spring1_x()%")
        .setProperty("y","yh")
        .setProperty("sizex","L")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("radius","%_model._method_for_Spring1_radius()%");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","Spring2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_Spring2_x()%")
        .setProperty("y","yh")
        .setProperty("sizex","%_model._method_for_Spring2_sizex()%")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("radius","%_model._method_for_Spring2_radius()%");
    // The caption textcm, drawn at wx at a height given by a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textcm")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","wx")
        .setProperty("y","%_model._method_for_Textcm_y()%")
        .setProperty("enabled","false")
        .setProperty("text","%textcm%")
        .setProperty("elementposition","SOUTH");
    // The one drawn element with a computed enabled value and an action. It sits at xh, yh2 with
    // size w by h, and its action calls _model._method_for_Imagehand_action().
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Imagehand")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xh")
        .setProperty("y","yh2")
        .setProperty("z","0.0")
        .setProperty("sizex","w")
        .setProperty("sizey","h")
        .setProperty("enabled","%_model._method_for_Imagehand_enabled()%")
        .setProperty("action","_model._method_for_Imagehand_action()")
        .setProperty("image","_examples/_data/graspingHand.gif");
    // Text1 and Text2 show text1 and text2 at x1 and x2, on the same height y as the boxes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x1")
        .setProperty("y","y")
        .setProperty("enabled","false")
        .setProperty("text","%text1%")
        .setProperty("elementposition","NORTH");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x2")
        .setProperty("y","y")
        .setProperty("enabled","false")
        .setProperty("text","%text2%")
        .setProperty("elementposition","NORTH");
    // Draws n gray markers of size size4 at the x positions held in px, which read(String) fills
    // element by element. Their heights come from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("elementnumber","n")
        .setProperty("x","px")
        .setProperty("y","%_model._method_for_ParticleSet_y()%")
        .setProperty("sizex","size4")
        .setProperty("sizey","size4")
        .setProperty("enabled","false")
        .setProperty("elementposition","WEST")
        .setProperty("color","gray");
    // Matches ArrowV1 for the second box, using x2 and vx2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x2")
        .setProperty("y","%_model._method_for_ArrowV2_y()%")
        .setProperty("sizex","vx2")
        .setProperty("sizey","zero")
        .setProperty("enabled","false")
        .setProperty("color","red")
        .setProperty("secondaryColor","red");
  }

}
