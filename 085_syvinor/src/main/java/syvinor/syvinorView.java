/*
 * Binds the public fields of a syvinor_2 model to named variables of an EjsControl and keeps the
 * two in step in both directions. The constructor resets the model, builds every window, button,
 * slider and drawing element in createControl, pushes the model's values into them with update,
 * and only then registers one listener per variable. read(String) copies a single named control
 * value back into the matching model field, and update() copies every field out again. Element
 * properties refer either to these variable names or to methods reached through the "_model"
 * target, so both targets must exist before createControl runs.
 */
package syvinor;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * syvinorView provides the default view for a syvinorSimulation.
 *
 */

class syvinorView extends EjsControl implements View {
  /**
   * Simulation that owns this view; update asks it whether it is playing or paused.
   */
  private syvinorSimulation _simulation = null;
  /**
   * Model whose fields read(String) writes and update() reads; it is obtained from the simulation
   * rather than passed in.
   */
  private syvinor_2 _model = null;

  /**
   * Constructor
   */
  public syvinorView(syvinorSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast holds because syvinorSimulation calls setModel with its syvinor_2 before it
    // constructs this view; creating the view before the model is set would break here.
    this._model = (syvinor_2) _simulation.getModel();
    // The names "_simulation" and "_model" registered here are the prefixes used in the action and
    // property strings of createControl, such as "_model._method_for_reset_action()", so these
    // calls must come before createControl.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model first so that the first update below shows its starting values rather than
    // whatever the fields held.
    _model.reset();
    initialize(); // EjsControl
    // Between this line and the matching call three lines below, the elements are created and
    // filled with model values while simulation updating is switched off; it is switched back on
    // only after that first update.
    setUpdateSimulation(false);
    createControl();
    update(); // syvinorView
    setUpdateSimulation(true);
    // Each listener name matches one branch of read(String) and one setValue in update(); a new
    // model variable needs all three, or its edits in the view never reach the model or its
    // changes never reach the view.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size1","apply(\"size1\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("w","apply(\"w\")");
    addListener("h","apply(\"h\")");
    addListener("cta","apply(\"cta\")");
    addListener("w1","apply(\"w1\")");
    addListener("x1","apply(\"x1\")");
    addListener("yc","apply(\"yc\")");
    addListener("ya","apply(\"ya\")");
    addListener("yb","apply(\"yb\")");
    addListener("w2","apply(\"w2\")");
    addListener("ctaa","apply(\"ctaa\")");
    addListener("h2","apply(\"h2\")");
    addListener("mxl","apply(\"mxl\")");
    addListener("mxr","apply(\"mxr\")");
    addListener("dl","apply(\"dl\")");
    addListener("dr","apply(\"dr\")");
    addListener("n","apply(\"n\")");
    addListener("xs","apply(\"xs\")");
    addListener("ys","apply(\"ys\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_cta","apply(\"l_cta\")");
  }

  /**
   * Reading of all variables at once is not used; see read(String)
   */
  public void read() {}

  /**
   * Used by Easy Java Simulation to read data from the interface into the _model.
   * @param name String
   */
  public void read(String name) {
    // The branches are independent ifs compared against constant strings, so a name with no branch
    // changes nothing, and a null name matches none because "range".equals(null) is false.
    if("range".equals(name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(name)) {
      _model.size = getDouble("size");
    }
    if("size1".equals(name)) {
      _model.size1 = getDouble("size1");
    }
    if("size2".equals(name)) {
      _model.size2 = getDouble("size2");
    }
    if("stroke".equals(name)) {
      _model.stroke = getDouble("stroke");
    }
    if("y1".equals(name)) {
      _model.y1 = getDouble("y1");
    }
    if("y2".equals(name)) {
      _model.y2 = getDouble("y2");
    }
    if("w".equals(name)) {
      _model.w = getDouble("w");
    }
    if("h".equals(name)) {
      _model.h = getDouble("h");
    }
    if("cta".equals(name)) {
      _model.cta = getDouble("cta");
    }
    if("w1".equals(name)) {
      _model.w1 = getDouble("w1");
    }
    if("x1".equals(name)) {
      _model.x1 = getDouble("x1");
    }
    if("yc".equals(name)) {
      _model.yc = getDouble("yc");
    }
    if("ya".equals(name)) {
      _model.ya = getDouble("ya");
    }
    if("yb".equals(name)) {
      _model.yb = getDouble("yb");
    }
    if("w2".equals(name)) {
      _model.w2 = getDouble("w2");
    }
    if("ctaa".equals(name)) {
      _model.ctaa = getDouble("ctaa");
    }
    if("h2".equals(name)) {
      _model.h2 = getDouble("h2");
    }
    if("mxl".equals(name)) {
      _model.mxl = getDouble("mxl");
    }
    if("mxr".equals(name)) {
      _model.mxr = getDouble("mxr");
    }
    if("dl".equals(name)) {
      _model.dl = getDouble("dl");
    }
    if("dr".equals(name)) {
      _model.dr = getDouble("dr");
    }
    if("n".equals(name)) {
      // n is read with getInt, unlike the other numeric variables, which are read as doubles.
      _model.n = getInt("n");
    }
    if("xs".equals(name)) {
      // Copies element by element into the existing model array instead of replacing it, stopping
      // at the shorter length: a 5-element control array into a 3-element xs copies 3 and drops 2,
      // while a 2-element one leaves xs[2] unchanged.
      double[] value = (double[]) getValue("xs").getObject();
      int size = value.length; // get the array size
      if(size>_model.xs.length) {
        size = _model.xs.length;
      }
      for(int i=0; i<size; i++) // copy data
      {
        _model.xs[i] = value[i];
      }
    }
    // Same length-limited copy as for xs, into the existing ys array.
    if("ys".equals(name)) {
      double[] value = (double[]) getValue("ys").getObject();
      int size = value.length; // get the array size
      if(size>_model.ys.length) {
        size = _model.ys.length;
      }
      for(int i=0; i<size; i++) // copy data
      {
        _model.ys[i] = value[i];
      }
    }
    // The l_ labels and label are text shown on the buttons and the slider, read with getString.
    if("l_play".equals(name)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(name)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(name)) {
      _model.label = getString("label");
    }
    if("l_step".equals(name)) {
      _model.l_step = getString("l_step");
    }
    if("l_cta".equals(name)) {
      _model.l_cta = getString("l_cta");
    }
  }

  /**
   * Copies the values of the _model variables into the view.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation, not the model; the reset and initialize
    // buttons use _isPaused as their enabled property.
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
    setValue("size1",_model.size1);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    setValue("w",_model.w);
    setValue("h",_model.h);
    setValue("cta",_model.cta);
    setValue("w1",_model.w1);
    setValue("x1",_model.x1);
    setValue("yc",_model.yc);
    setValue("ya",_model.ya);
    setValue("yb",_model.yb);
    setValue("w2",_model.w2);
    setValue("ctaa",_model.ctaa);
    setValue("h2",_model.h2);
    setValue("mxl",_model.mxl);
    setValue("mxr",_model.mxr);
    setValue("dl",_model.dl);
    setValue("dr",_model.dr);
    setValue("n",_model.n);
    // The xs and ys arrays are handed to the view whole, where the ParticleSet uses them as its
    // coordinates.
    setValue("xs",_model.xs);
    setValue("ys",_model.ys);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_cta",_model.l_cta);
    // Called after every setValue so the elements refresh using the values just pushed.
    super.update();
  }

  /**
   * Creates the elements of the _view
   */
  private void createControl() {
    // Hidden 10 by 10 frame named "_TOP_SECRET_", created first and never shown.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("size","10,10");
    // Main window; its name "Frame" is the one syvinorApplet passes to captureWindow, and closing
    // it runs _model._onExit().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"8,0\"")
      .setProperty("size","\"557,342\"");
    // Button row along the bottom of the main frame, laying its children out horizontally.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox");
    // Reset button labelled from l_reset; it can be pressed only while _isPaused is true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // Initialize button labelled from l_init, with the same pause-only rule as reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_init%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()");
    // Play and pause share one button, always enabled, whose text comes from the label variable.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    // The element is named "cta" but is bound to the variable ctaa, not to cta, which the hbar
    // elements use as their angle; it spans -30 to 30, and dragging it calls the model's cta drag
    // method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","cta")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","ctaa")
      .setProperty("value","0.0")
      .setProperty("minimum","-30")
      .setProperty("maximum","30")
      .setProperty("format","%l_cta%")
      .setProperty("dragaction","_model._method_for_cta_dragaction()");
    // Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax, and
    // changing those variables rescales the drawing; square keeps one unit equal on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true");
    // Base bar anchored at its bottom edge on ymin at x = zero, with a height computed by a model
    // method; enabled false means it cannot be dragged, as for every other bar.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","cbar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","ymin")
      .setProperty("sizex","size")
      .setProperty("sizey","%_model._method_for_cbar_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH")
      .setProperty("color","lightGray");
    // hbar2 and hbar1 are identical apart from their heights y2 and y1, each w wide and rotated by
    // cta.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","hbar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y2")
      .setProperty("sizex","w")
      .setProperty("sizey","size")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("angle","cta")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","hbar1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y1")
      .setProperty("sizex","w")
      .setProperty("sizey","size")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("angle","cta")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    // rbar and lbar take their x from model methods and are anchored on opposite edges, WEST here
    // and EAST for lbar, at heights ya and yb with width w2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","rbar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_rbar_x()%")
      .setProperty("y","ya")
      .setProperty("sizex","w2")
      .setProperty("sizey","size")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","WEST")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","lbar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_lbar_x()%")
      .setProperty("y","yb")
      .setProperty("sizex","w2")
      .setProperty("sizey","size")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","EAST")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    // vbar1 stands at x1 with height h; vbar2 uses the same height but gets its x from a model
    // method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","vbar1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","ya")
      .setProperty("sizex","size")
      .setProperty("sizey","h")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","vbar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_vbar2_x()%")
      .setProperty("y","yb")
      .setProperty("sizex","size")
      .setProperty("sizey","h")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","gray");
    // Draws n particles of size size2 at the coordinates in xs and ys.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","xs")
      .setProperty("y","ys")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("enabled","false");
    // sizex is zero, so each SEGMENT arrow is vertical at mxl or mxr, with start point and length
    // from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowL")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","mxl")
      .setProperty("y","%_model._method_for_ArrowL_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_ArrowL_sizey()%")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","true")
      .setProperty("style","SEGMENT")
      ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","mxr")
      .setProperty("y","%_model._method_for_ArrowR_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_ArrowR_sizey()%")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","true")
      .setProperty("style","SEGMENT")
      ;
    // ParticleL and ParticleR are the only drawing elements enabled for interaction; dragging one
    // calls its model drag method, and its y is recomputed from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleL")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","mxl")
      .setProperty("y","%_model._method_for_ParticleL_y()%")
      .setProperty("sizex","size1")
      .setProperty("sizey","size1")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_ParticleL_dragaction()")
      .setProperty("style","RECTANGLE")
      ;
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","mxr")
      .setProperty("y","%_model._method_for_ParticleR_y()%")
      .setProperty("sizex","size1")
      .setProperty("sizey","size1")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_ParticleR_dragaction()")
      .setProperty("style","RECTANGLE")
      ;
  }
}
