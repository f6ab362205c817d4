package elsator;

import java.awt.Frame;

/**
 * Defines GUI behavior for elsator.
 */
class elsatorView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
  private elsatorSimulation _simulation = null;
  private elsator_2 _model = null;

  /**
   * Constructor.
   */
  public elsatorView(elsatorSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is always a elsator_2, as the simulation
    // constructor sets it.
    this._model = (elsator_2) _simulation.getModel();
    // Make model available by name
    addTarget("_simulation",this._simulation); //$NON-NLS-1$
    addTarget("_model",this._model); //$NON-NLS-1$
    // Resets the model before initialize() and createControl(), so the arrays exist before any
    // element binds to I, PX or PY.
    _model.reset(); //reset the _model
    initialize(); // reset the view
    // Model writes are off while the controls are built and first filled, so building the view
    // does not push values back into the model.
    setUpdateSimulation(false);
    java.net.URL codebase = null;
    try { 
      // Only honoured when a launcher sets the jnlp.codebase property; a missing or malformed
      // value is ignored and the codebase stays unset.
      codebase = new java.net.URL(System.getProperty("jnlp.codebase") ); //$NON-NLS-1$
      setUserCodebase(codebase); 
    } catch (Exception ex) { }  
    createControl(); // create the control
    update(); // update the view
    setUpdateSimulation(true);
    // establish listeners after update (to avoid unnecessary calls during initialization)
    addListener("range","apply(\"range\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("h","apply(\"h\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("xmin","apply(\"xmin\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("xmax","apply(\"xmax\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("ymin","apply(\"ymin\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("ymax","apply(\"ymax\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("t","apply(\"t\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("dt","apply(\"dt\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("size","apply(\"size\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("nx","apply(\"nx\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("ny","apply(\"ny\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("I","apply(\"I\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("PX","apply(\"PX\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("PY","apply(\"PY\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("D","apply(\"D\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("cta","apply(\"cta\")"); //$NON-NLS-1$ //$NON-NLS-2$
    addListener("lambda","apply(\"lambda\")"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Sets the simulation variables to the new values selected in the view.
   */
  public void read() { }

  /**
   * Sets the value of the named variable in the simulation to the new value selected in the view.
   * @param _variable the variable whose value has been changed in the GUI
   */
  public void read(String _variable) {
    // The branches are independent ifs, so exactly the one variable that changed is copied and the
    // rest are left alone.
    if("range".equals(_variable)) { //$NON-NLS-1$
      _model.range = getDouble("range"); //$NON-NLS-1$
    }
    if("h".equals(_variable)) { //$NON-NLS-1$
      _model.h = getDouble("h"); //$NON-NLS-1$
    }
    if("xmin".equals(_variable)) { //$NON-NLS-1$
      _model.xmin = getDouble("xmin"); //$NON-NLS-1$
    }
    if("xmax".equals(_variable)) { //$NON-NLS-1$
      _model.xmax = getDouble("xmax"); //$NON-NLS-1$
    }
    if("ymin".equals(_variable)) { //$NON-NLS-1$
      _model.ymin = getDouble("ymin"); //$NON-NLS-1$
    }
    if("ymax".equals(_variable)) { //$NON-NLS-1$
      _model.ymax = getDouble("ymax"); //$NON-NLS-1$
    }
    if("t".equals(_variable)) { //$NON-NLS-1$
      _model.t = getDouble("t"); //$NON-NLS-1$
    }
    if("dt".equals(_variable)) { //$NON-NLS-1$
      _model.dt = getDouble("dt"); //$NON-NLS-1$
    }
    if("size".equals(_variable)) { //$NON-NLS-1$
      _model.size = getDouble("size"); //$NON-NLS-1$
    }
    if("nx".equals(_variable)) { //$NON-NLS-1$
      _model.nx = getInt("nx"); //$NON-NLS-1$
    }
    if("ny".equals(_variable)) { //$NON-NLS-1$
      _model.ny = getInt("ny"); //$NON-NLS-1$
    }
    if("I".equals(_variable)) { //$NON-NLS-1$
      // Copies into the existing model array instead of replacing it, so the model keeps its own
      // nx by ny grid.
      double[][] tmp = (double[][]) getValue("I").getObject(); //$NON-NLS-1$
      int ncol = tmp.length;
      // Extra rows or columns from the view are dropped; a smaller view array leaves the remaining
      // model cells unchanged.
      if (ncol>_model.I.length) ncol = _model.I.length;
      for (int i=0;i<ncol;i++) {
        int nrow = tmp[i].length;
        if (nrow>_model.I[i].length) nrow = _model.I[i].length;
        for (int j=0;j<nrow;j++) {
          _model.I[i][j] = tmp[i][j];
        }
      }
    }
    if("PX".equals(_variable)) { //$NON-NLS-1$
      // As with I, the copy is clipped to the shorter of the two lengths and the model array
      // itself is kept.
      double[] tmp = (double[]) getValue("PX").getObject(); //$NON-NLS-1$
      int n = tmp.length;
      if (n>_model.PX.length) n = _model.PX.length;
      for (int i=0;i<n;i++) {
        _model.PX[i] = tmp[i];

      }
    }
    if("PY".equals(_variable)) { //$NON-NLS-1$
      double[] tmp = (double[]) getValue("PY").getObject(); //$NON-NLS-1$
      int n = tmp.length;
      if (n>_model.PY.length) n = _model.PY.length;
      for (int i=0;i<n;i++) {
        _model.PY[i] = tmp[i];

      }
    }
    if("D".equals(_variable)) { //$NON-NLS-1$
      _model.D = getDouble("D"); //$NON-NLS-1$
    }
    if("cta".equals(_variable)) { //$NON-NLS-1$
      _model.cta = getDouble("cta"); //$NON-NLS-1$
    }
    if("lambda".equals(_variable)) { //$NON-NLS-1$
      _model.lambda = getDouble("lambda"); //$NON-NLS-1$
    }
  }

  /**
   * Sets the view variables to the new values from the simulation.
   */
  public void update() {
    // The play and pause state is pushed first, so elements bound to these flags reflect the
    // current run state.
    setValue("_isPlaying",_simulation.isPlaying()); //$NON-NLS-1$
    setValue("_isPaused",_simulation.isPaused()); //$NON-NLS-1$
    setValue("range",_model.range); //$NON-NLS-1$
    setValue("h",_model.h); //$NON-NLS-1$
    setValue("xmin",_model.xmin); //$NON-NLS-1$
    setValue("xmax",_model.xmax); //$NON-NLS-1$
    setValue("ymin",_model.ymin); //$NON-NLS-1$
    setValue("ymax",_model.ymax); //$NON-NLS-1$
    setValue("t",_model.t); //$NON-NLS-1$
    setValue("dt",_model.dt); //$NON-NLS-1$
    setValue("size",_model.size); //$NON-NLS-1$
    setValue("nx",_model.nx); //$NON-NLS-1$
    setValue("ny",_model.ny); //$NON-NLS-1$
    setValue("I",_model.I); //$NON-NLS-1$
    setValue("PX",_model.PX); //$NON-NLS-1$
    setValue("PY",_model.PY); //$NON-NLS-1$
    setValue("D",_model.D); //$NON-NLS-1$
    setValue("cta",_model.cta); //$NON-NLS-1$
    setValue("lambda",_model.lambda); //$NON-NLS-1$
    super.update();
  }

  private void createControl() {
    // A hidden frame named "_TOP_SECRET_" is created alongside the visible window.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("waitForReset", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("visible", "false").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("background", "green").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("size", "100,100"); ///$NON-NLS-1$ //$NON-NLS-2$
    // The name "Frame" must stay equal to the window name the applet captures.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("exit", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("onExit", "_model._onExit()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("waitForReset", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("title", "Frame").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("layout", "border").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("visible", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("location", "\"7,1\"").setProperty ///$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
              ("size", "\"499,94\""); ///$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("position", "center").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "Frame").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("autoscaleX", "false").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("autoscaleY", "false").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimumX", "xmin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximumX", "xmax").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimumY", "ymin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximumY", "ymax").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("square", "true"); ///$NON-NLS-1$ //$NON-NLS-2$
    // The lower plate starts at (xmin, ymin), is range wide and size tall, and its lower-left
    // corner is the anchor.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "base").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "DrawingPanel").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("x", "xmin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("y", "ymin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizex", "range").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizey", "size").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("enabled", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("style", "RECTANGLE").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("elementposition", "SOUTH_WEST").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("color", "lightGray").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("secondaryColor", "lightGray"); ///$NON-NLS-1$ //$NON-NLS-2$
    // The upper plate tilts by cta about its lower-left corner, which sits slightly above the
    // lower plate, so the two form a wedge.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "top").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "DrawingPanel").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("x", "xmin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("y", "%_model._method_for_top_y()%").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizex", "range").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizey", "size").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("enabled", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("style", "RECTANGLE").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("elementposition", "SOUTH_WEST").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("angle", "cta").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("color", "lightGray").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("secondaryColor", "lightGray"); ///$NON-NLS-1$ //$NON-NLS-2$
    // A square of side D is anchored by its lower-right corner at xmax, giving the spacer that
    // sets the wedge angle.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "DrawingPanel").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("x", "xmax").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("y", "%_model._method_for_Particle_y()%").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizex", "D").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("sizey", "D").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("enabled", "false").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("elementposition", "SOUTH_EAST").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("color", "black"); ///$NON-NLS-1$ //$NON-NLS-2$
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlZGridPlot", "GridPlot").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "DrawingPanel").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimumX", "xmin").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximumX", "xmax").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimumY", "0").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximumY", "ymax").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("z", "I").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimumZ", "0").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximumZ", "1").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("levels", "256").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("colormode", "RED").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("floorcolor", "black").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("ceilingcolor", "red"); ///$NON-NLS-1$ //$NON-NLS-2$
    // The slider range comes from model methods: with range = 1, D goes from 0.005 to 0.05.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderD").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("_ejs_SecondAction_", "updateAfterModelAction()").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("position", "east").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("parent", "Frame").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("variable", "D").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("minimum", "%_model._method_for_SliderD_minimum()%").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("maximum", "%_model._method_for_SliderD_maximum()%").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("format", "D=0.000").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("orientation", "VERTICAL").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("ticks", "10").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("closest", "true").setProperty ///$NON-NLS-1$ //$NON-NLS-2$
              ("size", "60,0"); ///$NON-NLS-1$ //$NON-NLS-2$
  }

}
