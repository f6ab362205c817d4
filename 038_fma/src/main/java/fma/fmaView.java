/*
 * Builds and drives the Swing window for a one-particle force-and-motion simulation, keeping the
 * public fields of an fma_2 model and the named variables of an EjsControl in step. The
 * constructor links the view to the simulation and its model, resets the model, creates every
 * element in createControl, pushes the first values with update(), and only then registers one
 * listener per variable. Data flows two ways: read(String) copies a single named view value into
 * the matching model field, while update() writes every model field, plus the simulation's play
 * and pause state, back into the view. Elements in createControl get their properties either from
 * those variable names or from "%...%" expressions that call methods on the model.
 */
package fma;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class contains the GUI components of the fma simulation.
 */
@SuppressWarnings("all")
class fmaView extends EjsControl implements View {
  /**
   * Kept so update() can ask the simulation whether it is playing or paused, which the model
   * fields do not hold.
   */
  private fmaSimulation _simulation = null;
  /**
   * Every read and update goes through this model's public fields. It is obtained by casting the
   * simulation's model, so a model of another class fails at that cast with a ClassCastException.
   */
  private fma_2 _model = null;

  /**
   * Constructor.
   * @param _simulation fmaSimulation.
   * @param _viewName java.lang.String.
   * @param _viewedObj java.awt.Frame.
   */
  public fmaView(final fmaSimulation _simulation,final String _viewName, final Frame _viewedObj) {
    // The base class receives the simulation, the view name and the frame before any of this
    // class's own fields are set.
    super(_simulation,_viewName,_viewedObj);
    this._simulation = _simulation;
    this._model = (fma_2)_simulation.getModel();
    // These two names are what the property strings in createControl refer to, as in
    // "_model._method_for_reset_action()" and "%_model._method_for_base_y()%", so both targets
    // must exist before createControl runs.
    this.addTarget("_simulation", _simulation);
    this.addTarget("_model", _model);
    // The model is reset before the controls are built, so the first update() below pushes
    // initialised values rather than whatever the fields held before.
    _model.reset();
    initialize();
    // Simulation updating is switched off while the GUI is built and the first values are pushed,
    // and switched on again only after update() has run.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is absent, System.getProperty returns null and new URL(null)
    // throws. That exception, like any other here, is caught and ignored, so the user codebase is
    // simply left unset.
    try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {      // Do nothing: not running through webstart
    }
    // The elements must exist before update() below, so the values it sets reach controls that
    // already display them.
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per variable, registered only after the first update(). Its names are the same
    // ones read(String) handles and update() writes; the two extras, _isPlaying and _isPaused, are
    // written by update() alone and have no listener.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("label","apply(\"label\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("scale","apply(\"scale\")");
    addListener("ng","apply(\"ng\")");
    addListener("ng2","apply(\"ng2\")");
    addListener("ng4","apply(\"ng4\")");
    addListener("GX","apply(\"GX\")");
    addListener("GY","apply(\"GY\")");
    addListener("bgmove","apply(\"bgmove\")");
    addListener("gvx","apply(\"gvx\")");
    addListener("gvy","apply(\"gvy\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("m","apply(\"m\")");
    addListener("g","apply(\"g\")");
    addListener("mu","apply(\"mu\")");
    addListener("gf","apply(\"gf\")");
    addListener("nf","apply(\"nf\")");
    addListener("vi","apply(\"vi\")");
    addListener("F","apply(\"F\")");
    addListener("m2","apply(\"m2\")");
    addListener("f2","apply(\"f2\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_mu","apply(\"l_mu\")");
    addListener("l_F","apply(\"l_F\")");
    addListener("l_netforce","apply(\"l_netforce\")");
    addListener("l_showgrid","apply(\"l_showgrid\")");
    addListener("l_title","apply(\"l_title\")");
    addListener("l_showf","apply(\"l_showf\")");
    addListener("l_shownf","apply(\"l_shownf\")");
    addListener("l_showbf","apply(\"l_showbf\")");
    addListener("showbf","apply(\"showbf\")");
    addListener("shownf","apply(\"shownf\")");
    addListener("showf","apply(\"showf\")");
  }

  /**
   * The no-argument form does nothing. View values reach the model only through read(String), one
   * element at a time.
   */
  public void read() { }

  /**
   * The element name is compared against each variable in a chain of independent ifs, and only the
   * field of the same name is assigned. An unknown name, or null (since "x".equals(null) is
   * false), changes nothing. The getter used matches the field type: getDouble, getInt, getString
   * or getBoolean.
   */
  public void read(String _element) {
    if ("range".equals(_element)) { _model.range = getDouble("range"); }
    if ("xmin".equals(_element)) { _model.xmin = getDouble("xmin"); }
    if ("xmax".equals(_element)) { _model.xmax = getDouble("xmax"); }
    if ("ymin".equals(_element)) { _model.ymin = getDouble("ymin"); }
    if ("ymax".equals(_element)) { _model.ymax = getDouble("ymax"); }
    if ("t".equals(_element)) { _model.t = getDouble("t"); }
    if ("dt".equals(_element)) { _model.dt = getDouble("dt"); }
    if ("size".equals(_element)) { _model.size = getDouble("size"); }
    if ("size2".equals(_element)) { _model.size2 = getDouble("size2"); }
    if ("label".equals(_element)) { _model.label = getString("label"); }
    if ("stroke".equals(_element)) { _model.stroke = getDouble("stroke"); }
    // npt, ng, ng2 and ng4 are read as int rather than double, unlike the other numeric fields.
    if ("npt".equals(_element)) { _model.npt = getInt("npt"); }
    if ("scale".equals(_element)) { _model.scale = getDouble("scale"); }
    if ("ng".equals(_element)) { _model.ng = getInt("ng"); }
    if ("ng2".equals(_element)) { _model.ng2 = getInt("ng2"); }
    if ("ng4".equals(_element)) { _model.ng4 = getInt("ng4"); }
    // The view's array is copied element by element into the model's existing GX array, up to the
    // shorter of the two lengths, so the model keeps the same array object. For example, a view
    // array of 5 into a model array of 3 copies indices 0 to 2; a view array of 2 into a model
    // array of 3 copies indices 0 and 1 and leaves index 2 unchanged.
    if ("GX".equals(_element)) { double[] tmp = (double[]) getValue("GX").getObject(); 
      int l = tmp.length; if (l>_model.GX.length) l = _model.GX.length;
      for (int i=0; i<l; i++) { _model.GX[i] = tmp[i]; } }
    // Same bounded element-wise copy for GY, so a length mismatch never causes an index error.
    if ("GY".equals(_element)) { double[] tmp = (double[]) getValue("GY").getObject(); 
      int l = tmp.length; if (l>_model.GY.length) l = _model.GY.length;
      for (int i=0; i<l; i++) { _model.GY[i] = tmp[i]; } }
    // The boolean bgmove drives the grid polygon's visible property in createControl.
    if ("bgmove".equals(_element)) { _model.bgmove = getBoolean("bgmove"); }
    if ("gvx".equals(_element)) { _model.gvx = getDouble("gvx"); }
    if ("gvy".equals(_element)) { _model.gvy = getDouble("gvy"); }
    if ("gx".equals(_element)) { _model.gx = getDouble("gx"); }
    if ("gy".equals(_element)) { _model.gy = getDouble("gy"); }
    if ("x".equals(_element)) { _model.x = getDouble("x"); }
    if ("y".equals(_element)) { _model.y = getDouble("y"); }
    if ("vx".equals(_element)) { _model.vx = getDouble("vx"); }
    if ("vy".equals(_element)) { _model.vy = getDouble("vy"); }
    if ("m".equals(_element)) { _model.m = getDouble("m"); }
    if ("g".equals(_element)) { _model.g = getDouble("g"); }
    if ("mu".equals(_element)) { _model.mu = getDouble("mu"); }
    if ("gf".equals(_element)) { _model.gf = getDouble("gf"); }
    if ("nf".equals(_element)) { _model.nf = getDouble("nf"); }
    if ("vi".equals(_element)) { _model.vi = getDouble("vi"); }
    if ("F".equals(_element)) { _model.F = getDouble("F"); }
    if ("m2".equals(_element)) { _model.m2 = getDouble("m2"); }
    if ("f2".equals(_element)) { _model.f2 = getDouble("f2"); }
    if ("l_play".equals(_element)) { _model.l_play = getString("l_play"); }
    if ("l_pause".equals(_element)) { _model.l_pause = getString("l_pause"); }
    if ("l_reset".equals(_element)) { _model.l_reset = getString("l_reset"); }
    if ("l_init".equals(_element)) { _model.l_init = getString("l_init"); }
    if ("l_mu".equals(_element)) { _model.l_mu = getString("l_mu"); }
    if ("l_F".equals(_element)) { _model.l_F = getString("l_F"); }
    if ("l_netforce".equals(_element)) { _model.l_netforce = getString("l_netforce"); }
    if ("l_showgrid".equals(_element)) { _model.l_showgrid = getString("l_showgrid"); }
    if ("l_title".equals(_element)) { _model.l_title = getString("l_title"); }
    if ("l_showf".equals(_element)) { _model.l_showf = getString("l_showf"); }
    if ("l_shownf".equals(_element)) { _model.l_shownf = getString("l_shownf"); }
    if ("l_showbf".equals(_element)) { _model.l_showbf = getString("l_showbf"); }
    if ("showbf".equals(_element)) { _model.showbf = getBoolean("showbf"); }
    if ("shownf".equals(_element)) { _model.shownf = getBoolean("shownf"); }
    if ("showf".equals(_element)) { _model.showf = getBoolean("showf"); }
  }

  /**
   * Update the view after model update.
   * Reads values from the model into the view.
   */
  public void update() {
    // These two values come from the simulation, not the model. _isPlaying sets whether Trace2
    // connects its points, and _isPaused enables the reset button.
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
    setValue("label", _model.label);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("scale", _model.scale);
    setValue("ng", _model.ng);
    setValue("ng2", _model.ng2);
    setValue("ng4", _model.ng4);
    // GX and GY feed the grid polygon's x and y coordinates.
    setValue("GX", _model.GX);
    setValue("GY", _model.GY);
    setValue("bgmove", _model.bgmove);
    setValue("gvx", _model.gvx);
    setValue("gvy", _model.gvy);
    setValue("gx", _model.gx);
    setValue("gy", _model.gy);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("m", _model.m);
    setValue("g", _model.g);
    setValue("mu", _model.mu);
    setValue("gf", _model.gf);
    setValue("nf", _model.nf);
    setValue("vi", _model.vi);
    setValue("F", _model.F);
    setValue("m2", _model.m2);
    setValue("f2", _model.f2);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_mu", _model.l_mu);
    setValue("l_F", _model.l_F);
    setValue("l_netforce", _model.l_netforce);
    setValue("l_showgrid", _model.l_showgrid);
    setValue("l_title", _model.l_title);
    setValue("l_showf", _model.l_showf);
    setValue("l_shownf", _model.l_shownf);
    setValue("l_showbf", _model.l_showbf);
    // showbf, shownf and showf are the booleans behind the three check boxes in Panel7.
    setValue("showbf", _model.showbf);
    setValue("shownf", _model.shownf);
    setValue("showf", _model.showf);
    // The base class update runs last, after every variable has been set, so its refresh works
    // with the values just written.
    super.update();
  }

  /**
   * Creates the GUI.
   */
  private void createControl() {
    
    // A second frame that is never shown, since visible is false, created with waitForReset like
    // the main Frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty( "waitForReset", "true" ).setProperty( "visible", "false" ).setProperty( "background", "green" ).setProperty( "size", "100,100" );
    
    // The visible main window. Closing it exits and calls the model's _onExit(). Like every
    // element below, it lists updateAfterModelAction() as a second action after its own.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "exit", "true" ).setProperty( "onExit", "_model._onExit()" ).setProperty( "waitForReset", "true" ).setProperty( "title", "Frame" ).setProperty( "layout", "border" ).setProperty( "visible", "true" ).setProperty( "location", "\"9,53\"" ).setProperty( "size", "\"577,556\"" );
    
    // The vbox layout stacks DrawingPanel above Panel2 in the centre of the frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "center" ).setProperty( "parent", "Frame" ).setProperty( "layout", "vbox" );
    
    // Autoscale is off and the axes are fixed to xmin..xmax and ymin..ymax. square keeps one unit
    // the same length on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "center" ).setProperty( "parent", "Panel" ).setProperty( "autoscaleX", "false" ).setProperty( "autoscaleY", "false" ).setProperty( "minimumX", "xmin" ).setProperty( "maximumX", "xmax" ).setProperty( "minimumY", "ymin" ).setProperty( "maximumY", "ymax" ).setProperty( "square", "true" );
    
    // Drawn at the x value named "zero", anchored at NORTH, so the y returned by the model marks
    // the rectangle's top edge. Its width and height come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "zero" ).setProperty( "y", "%_model._method_for_base_y()%" ).setProperty( "sizex", "%_model._method_for_base_sizex()%" ).setProperty( "sizey", "%_model._method_for_base_sizey()%" ).setProperty( "enabled", "false" ).setProperty( "style", "RECTANGLE" ).setProperty( "elementposition", "NORTH" ).setProperty( "color", "gray" ).setProperty( "secondaryColor", "gray" );
    
    // The moving block: a square of side size centred on (x, y), and not draggable because enabled
    // is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "y" ).setProperty( "sizex", "size" ).setProperty( "sizey", "size" ).setProperty( "enabled", "false" ).setProperty( "style", "RECTANGLE" ).setProperty( "color", "lightGray" ).setProperty( "secondaryColor", "lightGray" );
    
    // An open polyline of at most ng4 points from GX and GY, shifted by (gx, gy). It is shown only
    // while bgmove is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","grid").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "maxpoints", "ng4" ).setProperty( "x", "GX" ).setProperty( "y", "GY" ).setProperty( "positionx", "gx" ).setProperty( "positiony", "gy" ).setProperty( "visible", "bgmove" ).setProperty( "enabled", "false" ).setProperty( "enabledSecondary", "false" ).setProperty( "closed", "false" );
    
    // The image's width follows size, while its position, height and visibility come from model
    // methods. The image path is relative.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","hand").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "%_model._method_for_hand_x()%" ).setProperty( "y", "%_model._method_for_hand_y()%" ).setProperty( "sizex", "size" ).setProperty( "sizey", "%_model._method_for_hand_sizey()%" ).setProperty( "visible", "%_model._method_for_hand_visible()%" ).setProperty( "enabled", "false" ).setProperty( "image", "_examples/_data/pointer.gif" );
    
    // With sizey "zero" the arrow is horizontal, and its length is the model's value multiplied by
    // scale. The other blue force arrows below follow the same pattern.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","groundfriction").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "zero" ).setProperty( "y", "%_model._method_for_groundfriction_y()%" ).setProperty( "sizex", "%_model._method_for_groundfriction_sizex()%" ).setProperty( "sizey", "zero" ).setProperty( "scalex", "scale" ).setProperty( "visible", "%_model._method_for_groundfriction_visible()%" ).setProperty( "enabled", "false" ).setProperty( "color", "blue" ).setProperty( "stroke", "stroke" );
    
    // Starts at the block's position (x, y). Its length and visibility come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","netforce").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "y" ).setProperty( "sizex", "%_model._method_for_netforce_sizex()%" ).setProperty( "sizey", "zero" ).setProperty( "scalex", "scale" ).setProperty( "visible", "%_model._method_for_netforce_visible()%" ).setProperty( "enabled", "false" ).setProperty( "color", "blue" ).setProperty( "stroke", "stroke" );
    
    // The red arrow starts at the block, but unlike the blue force arrows it sets no scalex and
    // has no visible property, so it is always drawn.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "y" ).setProperty( "sizex", "%_model._method_for_ArrowV_sizex()%" ).setProperty( "sizey", "zero" ).setProperty( "enabled", "false" ).setProperty( "color", "red" ).setProperty( "secondaryColor", "red" ).setProperty( "stroke", "stroke" );
    
    // Length is F times scale. Start point and visibility come from the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "%_model._method_for_ArrowF_x()%" ).setProperty( "y", "%_model._method_for_ArrowF_y()%" ).setProperty( "sizex", "F" ).setProperty( "sizey", "zero" ).setProperty( "scalex", "scale" ).setProperty( "visible", "%_model._method_for_ArrowF_visible()%" ).setProperty( "enabled", "false" ).setProperty( "color", "blue" ).setProperty( "stroke", "stroke" );
    
    // Shares the block's x, is anchored at SOUTH, and is coloured with an RGB triple. Its size and
    // visibility come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "%_model._method_for_Particle2_y()%" ).setProperty( "sizex", "%_model._method_for_Particle2_sizex()%" ).setProperty( "sizey", "%_model._method_for_Particle2_sizey()%" ).setProperty( "visible", "%_model._method_for_Particle2_visible()%" ).setProperty( "enabled", "false" ).setProperty( "style", "RECTANGLE" ).setProperty( "elementposition", "SOUTH" ).setProperty( "color", "200,220,208" ).setProperty( "secondaryColor", "200,220,208" );
    
    // Length comes from f2 directly. The companion ArrowF2d below gets its length from a model
    // method instead.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF2u").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "%_model._method_for_ArrowF2u_y()%" ).setProperty( "sizex", "f2" ).setProperty( "sizey", "zero" ).setProperty( "scalex", "scale" ).setProperty( "visible", "%_model._method_for_ArrowF2u_visible()%" ).setProperty( "enabled", "false" ).setProperty( "color", "blue" ).setProperty( "secondaryColor", "blue" );
    
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF2d").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "DrawingPanel" ).setProperty( "x", "x" ).setProperty( "y", "%_model._method_for_ArrowF2d_y()%" ).setProperty( "sizex", "%_model._method_for_ArrowF2d_sizex()%" ).setProperty( "sizey", "zero" ).setProperty( "scalex", "scale" ).setProperty( "visible", "%_model._method_for_ArrowF2d_visible()%" ).setProperty( "enabled", "false" ).setProperty( "color", "blue" );
    
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel" ).setProperty( "layout", "hbox" );
    
    // The title comes from l_title. Both axes autoscale, unlike the fixed DrawingPanel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel2").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel2" ).setProperty( "title", "%l_title%" ).setProperty( "autoscaleX", "true" ).setProperty( "autoscaleY", "true" );
    
    // Plots a model-computed value against t and keeps at most npt points. norepeat skips a point
    // equal to the previous one, and connected follows _isPlaying, so points are joined only while
    // the simulation plays.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "PlottingPanel2" ).setProperty( "x", "t" ).setProperty( "y", "%_model._method_for_Trace2_y()%" ).setProperty( "maxpoints", "npt" ).setProperty( "norepeat", "true" ).setProperty( "connected", "_isPlaying" ).setProperty( "stroke", "stroke" );
    
    // Panel3 sits at the bottom of the frame, with the buttons on its east side and the sliders
    // and check boxes in its centre.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "south" ).setProperty( "parent", "Frame" ).setProperty( "layout", "border" );
    
    // A two-row, one-column grid holding reset above playpause.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "east" ).setProperty( "parent", "Panel3" ).setProperty( "layout", "grid:2,1,0,0" );
    
    // Enabled only while _isPaused is true, as set by update() from the simulation.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel5" ).setProperty( "text", "%l_reset%" ).setProperty( "enabled", "_isPaused" ).setProperty( "action", "_model._method_for_reset_action()" );
    
    // Always enabled. Its text comes from label, so the model can relabel it between play and
    // pause.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel5" ).setProperty( "text", "%label%" ).setProperty( "enabled", "true" ).setProperty( "action", "_model._method_for_playpause_action()" );
    
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "center" ).setProperty( "parent", "Panel3" ).setProperty( "layout", "vbox" );
    
    // The grid layout places the three sliders side by side in one row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "position", "center" ).setProperty( "parent", "Panel6" ).setProperty( "layout", "grid:1,0,0,0" );
    
    // 21 ticks over 0..2 gives 20 intervals of 0.1, and closest snaps mu to the nearest tick, for
    // example 0.73 becomes 0.7.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidermu").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel4" ).setProperty( "variable", "mu" ).setProperty( "minimum", "0.0" ).setProperty( "maximum", "2.0" ).setProperty( "format", "%l_mu%" ).setProperty( "ticks", "21" ).setProperty( "closest", "true" );
    
    // Starts at 2.0. 11 ticks over 0..20 gives steps of 2, so F snaps to even values such as 4 or
    // 6.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderF").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel4" ).setProperty( "variable", "F" ).setProperty( "value", "2.0" ).setProperty( "minimum", "0.0" ).setProperty( "maximum", "20.0" ).setProperty( "format", "%l_F%" ).setProperty( "ticks", "11" ).setProperty( "closest", "true" );
    
    // 11 ticks over 0..1 gives steps of 0.1. The format is fixed text here rather than a "%...%"
    // reference like the two sliders before it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm2").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel4" ).setProperty( "variable", "m2" ).setProperty( "minimum", "0.0" ).setProperty( "maximum", "1.0" ).setProperty( "format", "m2=0.0" ).setProperty( "ticks", "11" ).setProperty( "closest", "true" );
    
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel7").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel6" ).setProperty( "layout", "hbox" );
    
    // Each check box is bound to a boolean, and its label comes from an l_ string variable. The
    // element name showF differs in case from its variable showf.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showF").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel7" ).setProperty( "variable", "showf" ).setProperty( "text", "%l_showf%" );
    
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showbf").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel7" ).setProperty( "variable", "showbf" ).setProperty( "text", "%l_showbf%" );
    
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","shownf").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel7" ).setProperty( "variable", "shownf" ).setProperty( "text", "%l_shownf%" );
    
    // The bar's value, minimum and maximum all come from model methods, and the format text comes
    // from l_netforce.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarNetF").setProperty( "_ejs_SecondAction_", "updateAfterModelAction()" ).setProperty( "parent", "Panel7" ).setProperty( "variable", "%_model._method_for_BarNetF_variable()%" ).setProperty( "minimum", "%_model._method_for_BarNetF_minimum()%" ).setProperty( "maximum", "%_model._method_for_BarNetF_maximum()%" ).setProperty( "format", "%l_netforce%" );
  }

}
