package caldeno;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds caldeno_2 fields to EJS controls by name; read(String) and update() must list the same
 * names.
 */
class caldenoView extends EjsControl implements View {
    
    /**
   * A reference to the simulation
   */
  private caldenoSimulation _simulation = null;

  /**
   * A reference to the model
   */
  private caldeno_2 _model = null;

  /**
   * Builds the view, creates its controls and registers a listener for each model variable.
   */
  public caldenoView (caldenoSimulation _simulation,String _name, java.awt.Frame _frame) {
    super (_simulation,_name,_frame);
    this._simulation = _simulation;
    // Assumes the simulation's model is an caldeno_2; any other model type fails this cast.
    _model = (caldeno_2) _simulation.getModel ();
    // These target names are how the action strings below reach the objects, as in
    // "_model._onExit()" and "_model._method_for_reset_action()".
    addTarget ("_simulation",_simulation);
    addTarget ("_model",_model);
    // The model is reset before any control exists, so the update() call at the end of
    // construction fills the controls from freshly reset values.
    _model.reset ();
    initialize ();
    // Simulation updating is off while the controls are created and first filled, and is switched
    // back on only after that first update().
    setUpdateSimulation (false);
    createControl ();
    update ();
    setUpdateSimulation (true);
    // Listeners come last, after the controls and their values exist; each one maps a variable
    // name to apply with that same name, and the names match the branches of read(String).
    addListener ("range","apply(\"range\")");
    addListener ("xmin","apply(\"xmin\")");
    addListener ("xmax","apply(\"xmax\")");
    addListener ("ymin","apply(\"ymin\")");
    addListener ("ymax","apply(\"ymax\")");
    addListener ("t","apply(\"t\")");
    addListener ("dt","apply(\"dt\")");
    addListener ("size","apply(\"size\")");
    addListener ("label","apply(\"label\")");
    addListener ("l_play","apply(\"l_play\")");
    addListener ("l_pause","apply(\"l_pause\")");
    addListener ("l_reset","apply(\"l_reset\")");
    addListener ("l_init","apply(\"l_init\")");
    addListener ("l_xd","apply(\"l_xd\")");
    addListener ("l_D","apply(\"l_D\")");
    addListener ("l_L","apply(\"l_L\")");
    addListener ("l_show","apply(\"l_show\")");
    addListener ("nx","apply(\"nx\")");
    addListener ("ny","apply(\"ny\")");
    addListener ("I","apply(\"I\")");
    addListener ("lambda","apply(\"lambda\")");
    addListener ("Dr","apply(\"Dr\")");
    addListener ("L","apply(\"L\")");
    addListener ("D","apply(\"D\")");
    addListener ("XP","apply(\"XP\")");
    addListener ("YP","apply(\"YP\")");
    addListener ("YP1","apply(\"YP1\")");
    addListener ("YP2","apply(\"YP2\")");
    addListener ("xd","apply(\"xd\")");
    addListener ("cta","apply(\"cta\")");
    addListener ("n","apply(\"n\")");
    addListener ("yscale","apply(\"yscale\")");
  }
  
 
  /**
   * Does nothing; values are read one at a time by read(String).
   */
  public void read () {
  }

  
  /**
   * Reads the new value of a variable from the view into the model.
   * @param _name the name of the variable to read
   */
  public void read (String _name) {
    // Every test is a separate if with no else; the names are distinct, so at most one branch
    // runs, and an unknown name changes nothing.
    if ("range".equals (_name)) _model.range = getDouble ("range");
    if ("xmin".equals (_name)) _model.xmin = getDouble ("xmin");
    if ("xmax".equals (_name)) _model.xmax = getDouble ("xmax");
    if ("ymin".equals (_name)) _model.ymin = getDouble ("ymin");
    if ("ymax".equals (_name)) _model.ymax = getDouble ("ymax");
    if ("t".equals (_name)) _model.t = getDouble ("t");
    if ("dt".equals (_name)) _model.dt = getDouble ("dt");
    if ("size".equals (_name)) _model.size = getDouble ("size");
    if ("label".equals (_name)) _model.label = getString ("label");
    if ("l_play".equals (_name)) _model.l_play = getString ("l_play");
    if ("l_pause".equals (_name)) _model.l_pause = getString ("l_pause");
    if ("l_reset".equals (_name)) _model.l_reset = getString ("l_reset");
    if ("l_init".equals (_name)) _model.l_init = getString ("l_init");
    if ("l_xd".equals (_name)) _model.l_xd = getString ("l_xd");
    if ("l_D".equals (_name)) _model.l_D = getString ("l_D");
    if ("l_L".equals (_name)) _model.l_L = getString ("l_L");
    if ("l_show".equals (_name)) _model.l_show = getString ("l_show");
    // nx and ny are read as ints; storing a new value here does not resize I, XP, YP, YP1 or YP2.
    if ("nx".equals (_name)) _model.nx = getInt ("nx");
    if ("ny".equals (_name)) _model.ny = getInt ("ny");
    // Arrays are copied element by element into the model's existing array rather than replaced,
    // so the model keeps its own array and size.
    if ("I".equals (_name)) {
      double[][] data = (double[][])getValue ("I").getObject ();
      // The row count is the smaller of the two arrays' row counts. For example, if the view holds
      // 3×5 and the model 4×4, rows 0–2 and columns 0–3 are copied, and model row 3 keeps its old
      // values.
      for (int i = 0, ilen = data.length<_model.I.length?data.length:_model.I.length; i<ilen; i++) {
        // The column limit is recomputed for each row, so rows of different lengths in either
        // array are each bounded by their own shorter length.
        for (int j = 0, jlen = data[i].length<_model.I[i].length?data[i].length:_model.I[i].length; j<jlen; j++) {
          _model.I[i][j] = data[i][j];
        }
      }
    }
    if ("lambda".equals (_name)) _model.lambda = getDouble ("lambda");
    if ("Dr".equals (_name)) _model.Dr = getDouble ("Dr");
    if ("L".equals (_name)) _model.L = getDouble ("L");
    if ("D".equals (_name)) _model.D = getDouble ("D");
    // Same bounded copy in one dimension: if the view array has 50 entries and XP has 100, only
    // XP[0..49] change.
    if ("XP".equals (_name)) {
      double[] data = (double[])getValue ("XP").getObject ();
      for (int i = 0, len = data.length<_model.XP.length?data.length:_model.XP.length; i<len; i++) {
        _model.XP[i] = data[i];
      }
    }
    // YP, YP1 and YP2 below follow the XP pattern exactly, each bounded by the shorter of the two
    // lengths.
    if ("YP".equals (_name)) {
      double[] data = (double[])getValue ("YP").getObject ();
      for (int i = 0, len = data.length<_model.YP.length?data.length:_model.YP.length; i<len; i++) {
        _model.YP[i] = data[i];
      }
    }
    if ("YP1".equals (_name)) {
      double[] data = (double[])getValue ("YP1").getObject ();
      for (int i = 0, len = data.length<_model.YP1.length?data.length:_model.YP1.length; i<len; i++) {
        _model.YP1[i] = data[i];
      }
    }
    if ("YP2".equals (_name)) {
      double[] data = (double[])getValue ("YP2").getObject ();
      for (int i = 0, len = data.length<_model.YP2.length?data.length:_model.YP2.length; i<len; i++) {
        _model.YP2[i] = data[i];
      }
    }
    if ("xd".equals (_name)) _model.xd = getDouble ("xd");
    if ("cta".equals (_name)) _model.cta = getDouble ("cta");
    if ("n".equals (_name)) _model.n = getDouble ("n");
    if ("yscale".equals (_name)) _model.yscale = getDouble ("yscale");
  }
  
  /**
   * Pushes the current model values and simulation state into the view.
   */
  public void update() {
    // The play and pause flags come from the simulation, not the model, and have no branch in
    // read(String), so they only flow into the view.
    setValue ("_isPlaying",_simulation.isPlaying ());
    setValue ("_isPaused",_simulation.isPaused ());
    setValue ("range",_model.range);
    setValue ("xmin",_model.xmin);
    setValue ("xmax",_model.xmax);
    setValue ("ymin",_model.ymin);
    setValue ("ymax",_model.ymax);
    setValue ("t",_model.t);
    setValue ("dt",_model.dt);
    setValue ("size",_model.size);
    setValue ("label",_model.label);
    setValue ("l_play",_model.l_play);
    setValue ("l_pause",_model.l_pause);
    setValue ("l_reset",_model.l_reset);
    setValue ("l_init",_model.l_init);
    setValue ("l_xd",_model.l_xd);
    setValue ("l_D",_model.l_D);
    setValue ("l_L",_model.l_L);
    setValue ("l_show",_model.l_show);
    setValue ("nx",_model.nx);
    setValue ("ny",_model.ny);
    // The model's arrays themselves are handed to the view; read(String) later writes back into
    // these same arrays.
    setValue ("I",_model.I);
    setValue ("lambda",_model.lambda);
    setValue ("Dr",_model.Dr);
    setValue ("L",_model.L);
    setValue ("D",_model.D);
    setValue ("XP",_model.XP);
    setValue ("YP",_model.YP);
    setValue ("YP1",_model.YP1);
    setValue ("YP2",_model.YP2);
    setValue ("xd",_model.xd);
    setValue ("cta",_model.cta);
    setValue ("n",_model.n);
    setValue ("yscale",_model.yscale);
    // The superclass update runs only after every value has been set, so controls refresh against
    // the complete set of new values.
    super.update ();
  }
  
  /**
   * Creates the visible part of the view.
   */
  private void createControl () {
    // A 10×10 frame that is created with visible set to false and is never shown by this code.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
            .setProperty("waitForReset", "true")
            .setProperty("visible", "false")
            .setProperty("size", "10,10")
    ;
    // Main window with border layout, positioned at 31,46 and sized 550×616. Closing it exits,
    // running _model._onExit() first.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("exit", "true")
            .setProperty("onExit", "_model._onExit()")
            .setProperty("waitForReset", "true")
            .setProperty("title", "Frame")
            .setProperty("layout", "border")
            .setProperty("visible", "true")
            .setProperty("location", "\"31,46\"")
            .setProperty("size", "\"550,616\"")
    ;
    // Autoscaling is off on both axes, so the visible area is exactly xmin..xmax by ymin..ymax.
    // The square property keeps the x and y scales equal.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Frame")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("minimumX", "xmin")
            .setProperty("maximumX", "xmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("square", "true")
    ;
    addNamed ("org.opensourcephysics.ejs.control.drawables.ControlZGridPlot","GridPlot")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "DrawingPanel")
            .setProperty("minimumX", "xmin")
            .setProperty("maximumX", "xmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("z", "I")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("maximumZ", "2")
            .setProperty("levels", "100")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("floorcolor", "black")
            .setProperty("ceilingcolor", "white")
    ;
    // Polyline of YP1 against XP, holding up to nx points. It is visible only while show is true
    // and cannot be dragged, since enabled and enabledSecondary are false.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","I1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "DrawingPanel")
            .setProperty("maxpoints", "nx")
            .setProperty("x", "XP")
            .setProperty("y", "YP1")
            .setProperty("visible", "show")
            .setProperty("enabled", "false")
            .setProperty("enabledSecondary", "false")
            .setProperty("closed", "false")
            .setProperty("color", "green")
            .setProperty("secondaryColor", "green")
    ;
    // Same as I1 but plotting YP2; both lines are green.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","I2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "DrawingPanel")
            .setProperty("maxpoints", "nx")
            .setProperty("x", "XP")
            .setProperty("y", "YP2")
            .setProperty("visible", "show")
            .setProperty("enabled", "false")
            .setProperty("enabledSecondary", "false")
            .setProperty("closed", "false")
            .setProperty("color", "green")
            .setProperty("secondaryColor", "green")
    ;
    // Polyline of YP against XP with the same point limit and visibility; unlike I1 and I2, only
    // its secondary color (red) is set.
    addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Intensity")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "DrawingPanel")
            .setProperty("maxpoints", "nx")
            .setProperty("x", "XP")
            .setProperty("y", "YP")
            .setProperty("visible", "show")
            .setProperty("enabled", "false")
            .setProperty("enabledSecondary", "false")
            .setProperty("closed", "false")
            .setProperty("secondaryColor", "red")
    ;
    // Vertical slider on the frame's east side writing yscale between 0.1 and 10.0.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider","Slider")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "Frame")
            .setProperty("variable", "yscale")
            .setProperty("minimum", "0.1")
            .setProperty("maximum", "10.0")
            .setProperty("orientation", "VERTICAL")
    ;
    // South strip: Panel2 holds the label-and-slider grid in its center, the reset button on its
    // east and the check box on its west.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "south")
            .setProperty("parent", "Frame")
            .setProperty("layout", "border")
    ;
    // The grid layout has 2 rows and columns derived from the child count. With the four children
    // added below, there are 2 columns, filled row by row: Label1 and Label2 on top, Sliderx1 and
    // SliderDr beneath. Each label therefore sits over its slider, and the grid depends on this
    // order of addition.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Panel2")
            .setProperty("layout", "grid:2,0,0,0")
    ;
    // Text between percent signs names a model variable, so this label shows l_xd; Label2 shows
    // l_D.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlLabel","Label1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Panel")
            .setProperty("text", "%l_xd%")
            .setProperty("alignment", "CENTER")
    ;
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlLabel","Label2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Panel")
            .setProperty("text", "%l_D%")
            .setProperty("alignment", "CENTER")
    ;
    // Writes xd between 0.0 and 0.1.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderx1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Panel")
            .setProperty("variable", "xd")
            .setProperty("minimum", "0.0")
            .setProperty("maximum", "0.1")
    ;
    // Writes Dr between 50 and 1000.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderDr")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Panel")
            .setProperty("variable", "Dr")
            .setProperty("minimum", "50")
            .setProperty("maximum", "1000")
    ;
    // Pressing the button runs _model._method_for_reset_action() and shows the l_reset text.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "Panel2")
            .setProperty("text", "%l_reset%")
            .setProperty("action", "_model._method_for_reset_action()")
    ;
    // Bound to the same show variable that controls the visibility of the three polylines; it
    // starts selected.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "Panel2")
            .setProperty("variable", "show")
            .setProperty("selected", "true")
            .setProperty("text", "%l_show%")
    ;
    // North strip with one column and 2 rows, so Label sits above SliderL in order of addition.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "north")
            .setProperty("parent", "Frame")
            .setProperty("layout", "grid:2,1,0,0")
    ;
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlLabel","Label")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Panel3")
            .setProperty("text", "%l_L%")
            .setProperty("alignment", "CENTER")
    ;
    // Writes L between 0.1 and 20, and starts at 9.843637.
    addNamed ("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderL")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Panel3")
            .setProperty("variable", "L")
            .setProperty("value", "9.843637")
            .setProperty("minimum", "0.1")
            .setProperty("maximum", "20")
    ;
  }
}
