/*
 * Binds the model's public fields to an Easy Java Simulations control tree, so that the
 * simulation's variables appear in and can be edited from a window of panels, number fields,
 * sliders, a drawing panel and two time plots. The constructor resets the model, builds the
 * elements, pushes the model values out with update(), and only then registers listeners. From
 * then on, an edit on an element reaches read(String), which copies that one value into the
 * matching model field. update() sends every field back to the elements. Element properties name
 * model variables and methods, so the names used in listeners, read, update and createControl must
 * agree.
 */
package xva;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * xvaView allows to interact with the simulation.
 */
class xvaView extends EjsControl implements View {

// These are references to the main objects in the program
  private xvaSimulation _simulation;
  /**
   * Taken from the simulation and cast, not passed in separately; read and update write and read
   * its fields directly, so those fields must stay accessible from this package.
   */
  private xva_2 _model;

///////////////////////////////////////////////////////////////////////////
//////////////////////////// Constructor //////////////////////////////////
///////////////////////////////////////////////////////////////////////////

  /**
   * This builds the view
   *
   * @param _simulation xvaSimulation
   * @param _ref String
   * @param _frame Frame
   */
  public xvaView(xvaSimulation _simulation, String _ref, Frame _frame) {
    // The base control must exist before targets, elements or listeners can be registered on it.
    super(_simulation,_ref,_frame);
    // keeps reference to simulation and model for later use
    this._simulation = _simulation;
    // The cast assumes the simulation's model is an xva_2; any other model class would throw
    // ClassCastException here, before the view is built.
    _model = (xva_2) _simulation.getModel();
    // registers simulation and model as targets for the actions of the view elements
    addTarget("_simulation",_simulation);
    // These target names are the prefixes used in action strings such as
    // "_model._method_for_reset_action()" in createControl, so renaming a target would leave those
    // actions with nothing to call.
    addTarget("_model",_model);
    // The model is reset before the elements are created so that the first update() below shows
    // its initial values rather than unset fields.
    _model.reset();    // set initial values
    initialize();
    // With simulation updating switched off, building the elements and the first update() cannot
    // write element defaults, such as the number field value 0.0, back into the model; it is
    // switched on again once the elements match the model.
    setUpdateSimulation(false);
    // Creates the panel and all its views

    createControl();
    // Updates the view values in the user interface
    update();
    // Indicates that model must be updated with parameters from the interface
    setUpdateSimulation(true);

    // This registers apply() for all variables that can be modified by the user
    addListener("range","apply(\"range\")");
    // Each name listened to here has a matching branch in read(String) and a setValue in update();
    // a new editable variable needs all three, or its edits are ignored or never shown.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("vmax","apply(\"vmax\")");
    addListener("amax","apply(\"amax\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_vi","apply(\"l_vi\")");
    addListener("l_tf","apply(\"l_tf\")");
    addListener("l_xtitle","apply(\"l_xtitle\")");
    addListener("l_v","apply(\"l_v\")");
    addListener("l_x","apply(\"l_x\")");
    addListener("l_a","apply(\"l_a\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("tmax","apply(\"tmax\")");
    addListener("t1","apply(\"t1\")");
    addListener("t2","apply(\"t2\")");
    addListener("t3","apply(\"t3\")");
    addListener("a1","apply(\"a1\")");
    addListener("a2","apply(\"a2\")");
    addListener("a3","apply(\"a3\")");
  } // xvaView constructor

///////////////////////////////////////////////////////////////////////////
////////////////////////// Easy Java Simulations Methods //////////////////
///////////////////////////////////////////////////////////////////////////

  /**
   * Reads all variables from the view (nothing to do here)
   */
  public void read() {
  } // read()

  /**
   * Reads data from a variable and into a field
   * @param _name String
   */
  public void read(String _name) {
    // Each branch is a separate if, not else-if, so every comparison runs, but at most one
    // matches. An unknown name changes nothing, and because the literal is the receiver of equals,
    // a null name also matches nothing instead of throwing.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_name)) {
      // size and size2 are separate doubles; in createControl only size is bound, to both sizex
      // and sizey of the particle, so it stays a circle of that diameter.
      _model.size = getDouble("size");
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if("label".equals(_name)) {
      // label and the l_ fields are read with getString and every other field with getDouble; the
      // getter must match the model field's type, or the assignment fails to compile.
      _model.label = getString("label");
    }
    if("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if("vmax".equals(_name)) {
      _model.vmax = getDouble("vmax");
    }
    if("amax".equals(_name)) {
      _model.amax = getDouble("amax");
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if("l_play".equals(_name)) {
      // The l_ strings hold the texts shown on buttons, labels, slider formats and plot titles, so
      // assigning them here changes what those elements display.
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if("l_vi".equals(_name)) {
      _model.l_vi = getString("l_vi");
    }
    if("l_tf".equals(_name)) {
      _model.l_tf = getString("l_tf");
    }
    if("l_xtitle".equals(_name)) {
      _model.l_xtitle = getString("l_xtitle");
    }
    if("l_v".equals(_name)) {
      _model.l_v = getString("l_v");
    }
    if("l_x".equals(_name)) {
      _model.l_x = getString("l_x");
    }
    if("l_a".equals(_name)) {
      _model.l_a = getString("l_a");
    }
    // x and y also set where the particle and both arrows are drawn, so writing them from the view
    // moves all three together.
    if("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if("vx0".equals(_name)) {
      _model.vx0 = getDouble("vx0");
    }
    if("vx".equals(_name)) {
      _model.vx = getDouble("vx");
    }
    if("vy".equals(_name)) {
      _model.vy = getDouble("vy");
    }
    if("ax".equals(_name)) {
      _model.ax = getDouble("ax");
    }
    if("ay".equals(_name)) {
      _model.ay = getDouble("ay");
    }
    // tmax is the upper limit of both plots' time axis as well as a slider value, so a change here
    // rescales both graphs.
    if("tmax".equals(_name)) {
      _model.tmax = getDouble("tmax");
    }
    if("t1".equals(_name)) {
      _model.t1 = getDouble("t1");
    }
    if("t2".equals(_name)) {
      _model.t2 = getDouble("t2");
    }
    if("t3".equals(_name)) {
      _model.t3 = getDouble("t3");
    }
    if("a1".equals(_name)) {
      _model.a1 = getDouble("a1");
    }
    if("a2".equals(_name)) {
      _model.a2 = getDouble("a2");
    }
    if("a3".equals(_name)) {
      _model.a3 = getDouble("a3");
    }
  } // read(String name)

  /**
   * Updates the view fields
   */
  public void update() {
    // _isPlaying and _isPaused have no model field and are sent only from here. Elements use them
    // as flags: the number fields and the tmax slider are editable only while paused, and trace
    // points are joined only while playing.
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
    setValue("label",_model.label);
    setValue("zero",_model.zero);
    setValue("vmax",_model.vmax);
    setValue("amax",_model.amax);
    setValue("stroke",_model.stroke);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_vi",_model.l_vi);
    setValue("l_tf",_model.l_tf);
    setValue("l_xtitle",_model.l_xtitle);
    setValue("l_v",_model.l_v);
    setValue("l_x",_model.l_x);
    setValue("l_a",_model.l_a);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx0",_model.vx0);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("tmax",_model.tmax);
    setValue("t1",_model.t1);
    setValue("t2",_model.t2);
    setValue("t3",_model.t3);
    setValue("a1",_model.a1);
    setValue("a2",_model.a2);
    setValue("a3",_model.a3);
    // The base update runs last, so the elements refresh only after every value above has been set
    // and never show a half-updated mix.
    super.update();
  } // update()

  /**
   * Creates the visualization
   */
  private void createControl() {
    // Non viewable elements
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("size","10,10");

    // View elements
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","\"-1,1\"")
        .setProperty("size","\"637,342\"");
    // The south panel holds the inputs and buttons; the drawing panel goes north and the plots
    // take the centre of the same frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:0,2,0,0");
    // Label texts between percent signs are linked to the model strings l_xtitle and l_a, so they
    // change whenever update() sends new values for those strings.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","t")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("text","%l_xtitle%")
        .setProperty("alignment","CENTER");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","a")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("text","%l_a%")
        .setProperty("alignment","CENTER");
    // t1 is editable only while _isPaused is true. After an edit, _method_for_t1_action runs on
    // the model, and _ejs_SecondAction_ then calls updateAfterModelAction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","t1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","t1")
        .setProperty("value","0.0")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_t1_action()");
    // Panel4's children are added as t, a, t1, a1, t2, a2, t3, a3, so the order of these calls
    // decides where each time or acceleration field is placed in its grid.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","a1")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_a1_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","t2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","t2")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_t2_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","a2")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_a2_action()");
    // The t3 and a3 fields follow the same pattern as the pairs above: bound variable, format 0.0,
    // editable only while paused, and their own model action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","t3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","t3")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_t3_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel4")
        .setProperty("variable","a3")
        .setProperty("format","0.0")
        .setProperty("editable","_isPaused")
        .setProperty("action","_model._method_for_a3_action()");
    // Panel3 stacks the button row above the slider row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("layout","vbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel3")
        .setProperty("layout","grid:1,0,0,0");
    // The reset and initialize buttons take their texts from l_reset and l_init and call their own
    // model methods. The view calls no reset or initialize itself.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("text","%l_reset%")
        .setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("text","%l_init%")
        .setProperty("action","_model._method_for_initialize_action()");
    // The caption is linked to the model string label, not to l_play or l_pause. It changes only
    // when the model updates label and update() sends the new value.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("text","%label%")
        .setProperty("action","_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3")
        .setProperty("layout","grid:1,0,0,0");
    // The lower bound comes from a model method evaluated as a property, and the upper bound is
    // vmax. With 41 ticks and closest set, the value snaps to one of 40 equal steps between them.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","VX")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("variable","vx0")
        .setProperty("minimum","%_model._method_for_VX_minimum()%")
        .setProperty("maximum","vmax")
        .setProperty("format","%l_vi%")
        .setProperty("ticks","41")
        .setProperty("closest","true")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_VX_dragaction()");
    // With minimum 0, maximum 30 and 31 ticks, the ticks are 30/(31-1) = 1 apart, so closest snaps
    // tmax to whole numbers. It can be changed only while paused, even though it sets the time
    // axis of both plots.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","tmax")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel5")
        .setProperty("variable","tmax")
        .setProperty("value","14.9985")
        .setProperty("minimum","0")
        .setProperty("maximum","30")
        .setProperty("format","%l_tf%")
        .setProperty("ticks","31")
        .setProperty("closest","true")
        .setProperty("enabled","_isPaused");
    // Autoscale is off, so the visible area is exactly xmin..xmax by ymin..ymax from the model;
    // changing those fields through read or update reframes the drawing.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","Frame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true")
        .setProperty("size","0,40");
    // The particle is drawn at the model's (x, y), with width and height both taken from size.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","size")
        .setProperty("sizey","size")
        .setProperty("enabled","true");
    // The green arrow starts at the particle and takes its components from (vx, vy). A drag calls
    // the model method, which decides how the drag changes the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","v")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","vx")
        .setProperty("sizey","vy")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_v_dragaction()")
        .setProperty("color","green")
        .setProperty("secondaryColor","green");
    // The red arrow shares the particle's x but gets its y from a model method rather than from y,
    // so its starting height is set by the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","a")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","%_model._method_for_a_y()%")
        .setProperty("sizex","ax")
        .setProperty("sizey","ay")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_a_dragaction()")
        .setProperty("color","red")
        .setProperty("secondaryColor","red");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Frame")
        .setProperty("layout","grid:1,0,0,0");
    // The horizontal axis is fixed from 0 to tmax while the vertical axis autoscales, so the time
    // span follows the tmax slider and the velocity range follows the data.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel2")
        .setProperty("title","V-t")
        .setProperty("titleX","%l_xtitle%")
        .setProperty("titleY","%l_v%")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","0")
        .setProperty("maximumX","tmax");
    // Points are (t, vx). Lines join them only while the simulation plays, so points added while
    // paused are drawn unconnected.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PlottingPanel")
        .setProperty("x","t")
        .setProperty("y","vx")
        .setProperty("norepeat","true")
        .setProperty("connected","_isPlaying")
        .setProperty("stroke","stroke");
    // The panel has no position property, unlike PlottingPanel, and sits with it in Panel2's grid
    // as a second graph sharing the same time axis limits.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("title","x-t")
        .setProperty("titleX","%l_xtitle%")
        .setProperty("titleY","%l_x%")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","0")
        .setProperty("maximumX","tmax");
    // The trace plots position x against t, with the same repeat and connection rules as the
    // velocity trace.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PlottingPanel2")
        .setProperty("x","t")
        .setProperty("y","x")
        .setProperty("norepeat","true")
        .setProperty("connected","_isPlaying")
        .setProperty("stroke","stroke");
  } // createControl()

} // End of class xvaView
