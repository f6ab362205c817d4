/*
 * Connects the xvav_2 model to a Swing window of plots and controls. The constructor registers the
 * simulation and model as targets and resets and initializes the model. It then builds the
 * elements in createControl, pushes the model fields in with update, and adds one listener per
 * variable name. update copies each model field into the view under the same name, plus the
 * _isPlaying and _isPaused flags, and read(String) copies one named view variable back into its
 * model field. Element properties in createControl refer to those variable names, so the names in
 * update, read(String) and createControl must stay in step.
 */
package xvav;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

class xvavView
    extends EjsControl
    implements View {
  /**
   * Set once in the constructor and read in update for the play and pause flags.
   */
  private xvavSimulation _simulation = null;
  /**
   * Model whose public fields update and read(String) copy to and from; taken from the simulation
   * in the constructor.
   */
  private xvav_2 _model = null;
  
    /**
     * Does nothing; model fields are copied back one name at a time through read(String).
     */
    public void read() {
    }

  
  /**
   * Copies the single view variable named _e into the matching model field. Each test is a
   * separate if on an exact name, so an unknown or null name changes nothing. The l_ labels and
   * label are read as strings, n and id as ints, and the arrays through getValue; the rest are
   * doubles.
   */
  public void read(String _e) {
    if("range".equals(_e)) {
          _model.range = getDouble("range");
    }
    if("xmin".equals(_e)) {
          _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_e)) {
          _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_e)) {
          _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_e)) {
          _model.ymax = getDouble("ymax");
    }
    if("t".equals(_e)) {
          _model.t = getDouble("t");
    }
    if("dt".equals(_e)) {
          _model.dt = getDouble("dt");
    }
    if("size".equals(_e)) {
          _model.size = getDouble("size");
    }
    if("size2".equals(_e)) {
          _model.size2 = getDouble("size2");
    }
    if("zero".equals(_e)) {
          _model.zero = getDouble("zero");
    }
    if("tmax".equals(_e)) {
          _model.tmax = getDouble("tmax");
    }
    if("vt".equals(_e)) {
          _model.vt = getDouble("vt");
    }
    if("stroke".equals(_e)) {
          _model.stroke = getDouble("stroke");
    }
    if("l_play".equals(_e)) {
          _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_e)) {
          _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_e)) {
          _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_e)) {
          _model.l_init = getString("l_init");
    }
    if("label".equals(_e)) {
          _model.label = getString("label");
    }
    if("l_step".equals(_e)) {
          _model.l_step = getString("l_step");
    }
    if("l_clear".equals(_e)) {
          _model.l_clear = getString("l_clear");
    }
    if("n".equals(_e)) {
          _model.n = getInt("n");
    }
    if("delt".equals(_e)) {
          _model.delt = getDouble("delt");
    }
    if("T".equals(_e)) {
          // The array is copied element by element into the model's existing array, so its length
          // never changes, and the cast assumes the view holds a double[]. With a 10-entry view
          // array and an 8-entry T, len becomes 8 and indices 0 to 7 are copied. With a shorter
          // view array, the remaining model entries keep their old values.
          double[] obj = (double[]) getValue("T").getObject();
          int len = obj.length;
          if (len > _model.T.length) len = _model.T.length;
          for (int i = 0; i < len; i++) {
		          _model.T[i] = obj[i];
          }
    }
    if("yv".equals(_e)) {
          // Same bounded copy as for T, into yv.
          double[] obj = (double[]) getValue("yv").getObject();
          int len = obj.length;
          if (len > _model.yv.length) len = _model.yv.length;
          for (int i = 0; i < len; i++) {
		          _model.yv[i] = obj[i];
          }
    }
    if("vmax".equals(_e)) {
          _model.vmax = getDouble("vmax");
    }
    if("x".equals(_e)) {
          _model.x = getDouble("x");
    }
    if("a".equals(_e)) {
          _model.a = getDouble("a");
    }
    if("xi".equals(_e)) {
          _model.xi = getDouble("xi");
    }
    if("id".equals(_e)) {
          _model.id = getInt("id");
    }
  }
  
  /**
   * Pushes the play state and each model field handled in read(String) into the view under the
   * same names, then lets the superclass update. _isPlaying and _isPaused are set only here;
   * createControl binds trace connection, button enabling and ParticleSet visibility to them.
   */
  public void update() {
  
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
    setValue("zero",_model.zero);
    setValue("tmax",_model.tmax);
    setValue("vt",_model.vt);
    setValue("stroke",_model.stroke);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_clear",_model.l_clear);
    setValue("n",_model.n);
    setValue("delt",_model.delt);
    setValue("T",_model.T);
    setValue("yv",_model.yv);
    setValue("vmax",_model.vmax);
    setValue("x",_model.x);
    setValue("a",_model.a);
    setValue("xi",_model.xi);
    setValue("id",_model.id);
    // Comes after all setValue calls so the superclass update works with the full set of new
    // values.
    super.update();
  }
  
  /**
   * Builds the named elements with each parent added before its children, since every element
   * names its parent. Property values that are variable names bind to the values set in update.
   * Strings of the form %_model...()% are given as calls on the _model target rather than fixed
   * values.
   */
  private void createControl() {
  
        ControlElement _target;

    // An extra frame, created invisible, that waits for reset like the main frame.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
			  _target.setProperty("waitForReset","true");
			  _target.setProperty("visible","false");
			  _target.setProperty("background","green");
			  _target.setProperty("size","100,100");
    // Main window: closing it exits and runs _model._onExit(). It holds Panel3 in the center,
    // DrawingPanel north and Panel1 south.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("exit","true");
			  _target.setProperty("onExit","_model._onExit()");
			  _target.setProperty("waitForReset","true");
			  _target.setProperty("title","Frame");
			  _target.setProperty("layout","border");
			  _target.setProperty("visible","true");
			  _target.setProperty("location","\"42,177\"");
			  _target.setProperty("size","\"782,377\"");
    // Holds the x-t, v-t and a-t plotting panels, added in that order.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("position","center");
			  _target.setProperty("parent","Frame");
			  _target.setProperty("layout","grid:1,0,0,0");
    // The time axis is fixed from zero to tmax while x autoscales.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelX");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel3");
			  _target.setProperty("title","X-t");
			  _target.setProperty("titleX","t (s)");
			  _target.setProperty("titleY","x");
			  _target.setProperty("autoscaleX","false");
			  _target.setProperty("autoscaleY","true");
			  _target.setProperty("minimumX","zero");
			  _target.setProperty("maximumX","tmax");
    // Draws x against t, with memory n, and joins points only while _isPlaying is true.
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracex");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelX");
			  _target.setProperty("x","t");
			  _target.setProperty("y","x");
			  _target.setProperty("norepeat","true");
			  _target.setProperty("connected","_isPlaying");
			  _target.setProperty("stroke","stroke");
			  _target.setProperty("memory","n");
    // Marks the current (t, x) point and is not enabled for interaction.
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelX");
			  _target.setProperty("x","t");
			  _target.setProperty("y","x");
			  _target.setProperty("sizex","%_model._method_for_Particle2_sizex()%");
			  _target.setProperty("sizey","%_model._method_for_Particle2_sizey()%");
			  _target.setProperty("enabled","false");
    // Unlike the other two plots, v has no autoscale: its range runs from a model-computed minimum
    // up to vmax.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelV");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel3");
			  _target.setProperty("title","V-t");
			  _target.setProperty("titleX","t (s)");
			  _target.setProperty("titleY","v");
			  _target.setProperty("autoscaleX","false");
			  _target.setProperty("autoscaleY","false");
			  _target.setProperty("minimumX","zero");
			  _target.setProperty("maximumX","tmax");
			  _target.setProperty("minimumY","%_model._method_for_PlottingPanelV_minimumY()%");
			  _target.setProperty("maximumY","vmax");
    // Open polyline through the n points (T[i], yv[i]); dragging a point runs
    // _model._method_for_Polygon_dragaction().
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelV");
			  _target.setProperty("maxpoints","n");
			  _target.setProperty("x","T");
			  _target.setProperty("y","yv");
			  _target.setProperty("enabledSecondary","true");
			  _target.setProperty("dragaction","_model._method_for_Polygon_dragaction()");
			  _target.setProperty("closed","false");
			  _target.setProperty("secondaryColor","red");
			  _target.setProperty("stroke","stroke");
    // Shows the same n points as blue markers only while the simulation is paused.
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelV");
			  _target.setProperty("elementnumber","n");
			  _target.setProperty("x","T");
			  _target.setProperty("y","yv");
			  _target.setProperty("sizex","%_model._method_for_ParticleSet_sizex()%");
			  _target.setProperty("sizey","%_model._method_for_ParticleSet_sizey()%");
			  _target.setProperty("visible","_isPaused");
			  _target.setProperty("enabled","false");
			  _target.setProperty("color","blue");
    // Current (t, vt) point in red on the v-t plot.
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle3");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelV");
			  _target.setProperty("x","t");
			  _target.setProperty("y","vt");
			  _target.setProperty("sizex","%_model._method_for_Particle3_sizex()%");
			  _target.setProperty("sizey","%_model._method_for_Particle3_sizey()%");
			  _target.setProperty("enabled","false");
			  _target.setProperty("color","red");
			  _target.setProperty("secondaryColor","black");
    // The a-t plot's time axis is fixed like the others.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelA");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel3");
			  _target.setProperty("title","a-t");
			  _target.setProperty("titleX","t (s)");
			  _target.setProperty("titleY","a");
			  _target.setProperty("autoscaleX","false");
			  _target.setProperty("autoscaleY","true");
			  _target.setProperty("minimumX","zero");
			  _target.setProperty("maximumX","tmax");
			  _target.setProperty("minimumY","%_model._method_for_PlottingPanelA_minimumY()%");
			  _target.setProperty("maximumY","%_model._method_for_PlottingPanelA_maximumY()%");
    // Same trace settings as Tracex, for a against t.
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracea");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelA");
			  _target.setProperty("x","t");
			  _target.setProperty("y","a");
			  _target.setProperty("norepeat","true");
			  _target.setProperty("connected","_isPlaying");
			  _target.setProperty("color","blue");
			  _target.setProperty("stroke","stroke");
			  _target.setProperty("memory","n");
    _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle4");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","PlottingPanelA");
			  _target.setProperty("x","t");
			  _target.setProperty("y","a");
			  _target.setProperty("sizex","%_model._method_for_Particle4_sizex()%");
			  _target.setProperty("sizey","%_model._method_for_Particle4_sizey()%");
			  _target.setProperty("enabled","false");
    // Motion strip above the plots, with fixed axes xmin..xmax and ymin..ymax and square scaling.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("position","north");
			  _target.setProperty("parent","Frame");
			  _target.setProperty("autoscaleX","false");
			  _target.setProperty("autoscaleY","false");
			  _target.setProperty("minimumX","xmin");
			  _target.setProperty("maximumX","xmax");
			  _target.setProperty("minimumY","ymin");
			  _target.setProperty("maximumY","ymax");
			  _target.setProperty("square","true");
			  _target.setProperty("size","0,60");
      // The body in the strip, drawn at (x, zero) with width and height size2 and enabled, so
      // drags run the model's drag action.
      _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","DrawingPanel");
			  _target.setProperty("x","x");
			  _target.setProperty("y","zero");
			  _target.setProperty("sizex","size2");
			  _target.setProperty("sizey","size2");
			  _target.setProperty("enabled","true");
			  _target.setProperty("dragaction","_model._method_for_Particle_dragaction()");
      // Arrow starting at the body whose horizontal length is vt, since its vertical size is zero.
      _target = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","DrawingPanel");
			  _target.setProperty("x","x");
			  _target.setProperty("y","zero");
			  _target.setProperty("sizex","vt");
			  _target.setProperty("sizey","zero");
			  _target.setProperty("enabled","false");
			  _target.setProperty("color","red");
			  _target.setProperty("secondaryColor","red");
    // Button row at the bottom of the frame.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("position","south");
			  _target.setProperty("parent","Frame");
			  _target.setProperty("layout","grid:1,0,0,0");
    // reset, initialize and clear are enabled only while paused, and their captions come from the
    // l_ strings.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel1");
			  _target.setProperty("text","%l_reset%");
			  _target.setProperty("enabled","_isPaused");
			  _target.setProperty("action","_model._method_for_reset_action()");
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel1");
			  _target.setProperty("text","%l_init%");
			  _target.setProperty("enabled","_isPaused");
			  _target.setProperty("action","_model._method_for_initialize_action()");
    // Always enabled; its caption is label, a model field that the view reads and writes like the
    // others.
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel1");
			  _target.setProperty("text","%label%");
			  _target.setProperty("enabled","true");
			  _target.setProperty("action","_model._method_for_playpause_action()");
    _target = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clear");
			  _target.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
			  _target.setProperty("parent","Panel1");
			  _target.setProperty("text","%l_clear%");
			  _target.setProperty("enabled","_isPaused");
			  _target.setProperty("action","_model._method_for_clear_action()");
  }
  
    
  /**
   * Order matters here. Targets are registered before createControl so its action strings naming
   * _model and _simulation refer to registered targets. The model is also reset and initialized
   * before the first update pushes its values.
   */
  public xvavView(xvavSimulation _simulation,String _name,java.awt.Frame _frame) {
    super(_simulation,_name,_frame);    this._simulation = _simulation;
    _model = (xvav_2) _simulation.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    _model.reset();
    initialize();
    
    // Simulation updates are switched off while the elements are created and first filled, and
    // switched back on before the listeners are attached.
    setUpdateSimulation(false);
try {
	// Uses the jnlp.codebase system property as the user codebase. If it is unset or not a valid
	// URL, the exception is ignored and the call is skipped.
	setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
} catch (Exception e) { }
    
    createControl();
		update();
    
    setUpdateSimulation(true);
// One listener per model variable, each with the action apply on that variable's name; the names
// are the same ones read(String) handles.
addListener("range","apply(\"range\")");
addListener("xmin","apply(\"xmin\")");
addListener("xmax","apply(\"xmax\")");
addListener("ymin","apply(\"ymin\")");
addListener("ymax","apply(\"ymax\")");
addListener("t","apply(\"t\")");
addListener("dt","apply(\"dt\")");
addListener("size","apply(\"size\")");
addListener("size2","apply(\"size2\")");
addListener("zero","apply(\"zero\")");
addListener("tmax","apply(\"tmax\")");
addListener("vt","apply(\"vt\")");
addListener("stroke","apply(\"stroke\")");
addListener("l_play","apply(\"l_play\")");
addListener("l_pause","apply(\"l_pause\")");
addListener("l_reset","apply(\"l_reset\")");
addListener("l_init","apply(\"l_init\")");
addListener("label","apply(\"label\")");
addListener("l_step","apply(\"l_step\")");
addListener("l_clear","apply(\"l_clear\")");
addListener("n","apply(\"n\")");
addListener("delt","apply(\"delt\")");
addListener("T","apply(\"T\")");
addListener("yv","apply(\"yv\")");
addListener("vmax","apply(\"vmax\")");
addListener("x","apply(\"x\")");
addListener("a","apply(\"a\")");
addListener("xi","apply(\"xi\")");
addListener("id","apply(\"id\")");
  }
  
}
