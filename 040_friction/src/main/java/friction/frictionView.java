/*
 * Binds the fields of the friction_2 model to a window of named EJS control elements. The
 * constructor resets the model, builds the elements, fills them once through update(), then
 * registers a listener for each model variable. Values move by name in both directions: update()
 * copies every model field into the control under the same key, and read(String) copies one named
 * control value back into its model field. Element properties reach the model through the "_model"
 * and "_simulation" targets, which are added before any element is built.
 */
package friction;

class frictionView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

private frictionSimulation _simulation = null;
/**
 * Obtained by casting the simulation's model, so the simulation must already hold a friction_2
 * when this view is built; frictionSimulation calls setModel first.
 */
private friction_2 _model = null;

/**
 * Targets are added before createControl so property strings naming _model can resolve, and the
 * model is reset before the first update so the control starts from reset values.
 */
public frictionView (frictionSimulation _simulation, String _name, java.awt.Frame _frame) {
  super(_simulation,_name,_frame);
  this._simulation = _simulation;
  _model = (friction_2) _simulation.getModel();
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
  _model.reset();
  initialize();
  // Simulation updating is off while the elements are created and first filled, and is turned back
  // on afterwards.
  setUpdateSimulation(false);
  // Set the codebase for jarred resources.
  try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception _exc) { }
  createControl();
  update();
  setUpdateSimulation(true);
  // Each listener passes its own variable name to apply; read(String) has a branch for every one
  // of these names. _isPlaying and _isPaused, which update() sets, get no listener.
  addListener("range","apply(\"range\")");
  addListener("xmin","apply(\"xmin\")");
  addListener("xmax","apply(\"xmax\")");
  addListener("ymin","apply(\"ymin\")");
  addListener("ymax","apply(\"ymax\")");
  addListener("t","apply(\"t\")");
  addListener("dt","apply(\"dt\")");
  addListener("size","apply(\"size\")");
  addListener("size2","apply(\"size2\")");
  addListener("sc","apply(\"sc\")");
  addListener("cs","apply(\"cs\")");
  addListener("stroke","apply(\"stroke\")");
  addListener("x","apply(\"x\")");
  addListener("y","apply(\"y\")");
  addListener("vx","apply(\"vx\")");
  addListener("vy","apply(\"vy\")");
  addListener("yh","apply(\"yh\")");
  addListener("cta","apply(\"cta\")");
  addListener("PX","apply(\"PX\")");
  addListener("PY","apply(\"PY\")");
  addListener("m","apply(\"m\")");
  addListener("g","apply(\"g\")");
  addListener("mu","apply(\"mu\")");
  addListener("N","apply(\"N\")");
  addListener("fr","apply(\"fr\")");
  addListener("xc","apply(\"xc\")");
  addListener("yc","apply(\"yc\")");
  addListener("nf","apply(\"nf\")");
  addListener("scale","apply(\"scale\")");
  addListener("l_play","apply(\"l_play\")");
  addListener("l_pause","apply(\"l_pause\")");
  addListener("l_reset","apply(\"l_reset\")");
  addListener("l_init","apply(\"l_init\")");
  addListener("label","apply(\"label\")");
  addListener("l_step","apply(\"l_step\")");
  addListener("msg","apply(\"msg\")");
  addListener("l_nf","apply(\"l_nf\")");
  addListener("l_f","apply(\"l_f\")");
  addListener("msgf","apply(\"msgf\")");
}

/**
 * Copies nothing; the per-variable copying is in read(String).
 */
public void read() {
}

/**
 * Matching uses exact, case-sensitive equals, so "px" or an unknown name changes nothing. Numbers
 * are read with getDouble and text with getString.
 */
public void read(String _variable) {
	if ("range".equals(_variable)) { 
	  _model.range = getDouble("range");
	}
	if ("xmin".equals(_variable)) { 
	  _model.xmin = getDouble("xmin");
	}
	if ("xmax".equals(_variable)) { 
	  _model.xmax = getDouble("xmax");
	}
	if ("ymin".equals(_variable)) { 
	  _model.ymin = getDouble("ymin");
	}
	if ("ymax".equals(_variable)) { 
	  _model.ymax = getDouble("ymax");
	}
	if ("t".equals(_variable)) { 
	  _model.t = getDouble("t");
	}
	if ("dt".equals(_variable)) { 
	  _model.dt = getDouble("dt");
	}
	if ("size".equals(_variable)) { 
	  _model.size = getDouble("size");
	}
	if ("size2".equals(_variable)) { 
	  _model.size2 = getDouble("size2");
	}
	if ("sc".equals(_variable)) { 
	  _model.sc = getDouble("sc");
	}
	if ("cs".equals(_variable)) { 
	  _model.cs = getDouble("cs");
	}
	if ("stroke".equals(_variable)) { 
	  _model.stroke = getDouble("stroke");
	}
	if ("x".equals(_variable)) { 
	  _model.x = getDouble("x");
	}
	if ("y".equals(_variable)) { 
	  _model.y = getDouble("y");
	}
	if ("vx".equals(_variable)) { 
	  _model.vx = getDouble("vx");
	}
	if ("vy".equals(_variable)) { 
	  _model.vy = getDouble("vy");
	}
	if ("yh".equals(_variable)) { 
	  _model.yh = getDouble("yh");
	}
	if ("cta".equals(_variable)) { 
	  _model.cta = getDouble("cta");
	}
	if ("PX".equals(_variable)) { 
{
  int i;
  double[] aux = (double[]) getValue("PX").getObject();
  int len = aux.length;
  // Copies element by element into the model's existing array and stops at the shorter length. A
  // 5-element control array fills a 3-element PX with its first 3 values; a 2-element one writes
  // PX[0] and PX[1] and leaves PX[2] as it was.
  if ( len > _model.PX.length ) len = _model.PX.length;
  for (i = 0; i < len; i++)
    (_model.PX)[i] = aux[i];
}
	}
	if ("PY".equals(_variable)) { 
{
  int i;
  double[] aux = (double[]) getValue("PY").getObject();
  int len = aux.length;
  // Uses the same truncating copy as PX, writing at most min(aux.length, PY.length) entries.
  if ( len > _model.PY.length ) len = _model.PY.length;
  for (i = 0; i < len; i++)
    (_model.PY)[i] = aux[i];
}
	}
	if ("m".equals(_variable)) { 
	  _model.m = getDouble("m");
	}
	if ("g".equals(_variable)) { 
	  _model.g = getDouble("g");
	}
	if ("mu".equals(_variable)) { 
	  _model.mu = getDouble("mu");
	}
	if ("N".equals(_variable)) { 
	  _model.N = getDouble("N");
	}
	if ("fr".equals(_variable)) { 
	  _model.fr = getDouble("fr");
	}
	if ("xc".equals(_variable)) { 
	  _model.xc = getDouble("xc");
	}
	if ("yc".equals(_variable)) { 
	  _model.yc = getDouble("yc");
	}
	if ("nf".equals(_variable)) { 
	  _model.nf = getDouble("nf");
	}
	if ("scale".equals(_variable)) { 
	  _model.scale = getDouble("scale");
	}
	if ("l_play".equals(_variable)) { 
	  _model.l_play = getString("l_play");
	}
	if ("l_pause".equals(_variable)) { 
	  _model.l_pause = getString("l_pause");
	}
	if ("l_reset".equals(_variable)) { 
	  _model.l_reset = getString("l_reset");
	}
	if ("l_init".equals(_variable)) { 
	  _model.l_init = getString("l_init");
	}
	if ("label".equals(_variable)) { 
	  _model.label = getString("label");
	}
	if ("l_step".equals(_variable)) { 
	  _model.l_step = getString("l_step");
	}
	if ("msg".equals(_variable)) { 
	  _model.msg = getString("msg");
	}
	if ("l_nf".equals(_variable)) { 
	  _model.l_nf = getString("l_nf");
	}
	if ("l_f".equals(_variable)) { 
	  _model.l_f = getString("l_f");
	}
	if ("msgf".equals(_variable)) { 
	  _model.msgf = getString("msgf");
	}
}

/**
 * Sends the play and pause flags first and then every model field, each under its own name;
 * super.update() runs last, after all values are set.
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
  setValue("sc",_model.sc);
  setValue("cs",_model.cs);
  setValue("stroke",_model.stroke);
  setValue("x",_model.x);
  setValue("y",_model.y);
  setValue("vx",_model.vx);
  setValue("vy",_model.vy);
  setValue("yh",_model.yh);
  setValue("cta",_model.cta);
  setValue("PX",_model.PX);
  setValue("PY",_model.PY);
  setValue("m",_model.m);
  setValue("g",_model.g);
  setValue("mu",_model.mu);
  setValue("N",_model.N);
  setValue("fr",_model.fr);
  setValue("xc",_model.xc);
  setValue("yc",_model.yc);
  setValue("nf",_model.nf);
  setValue("scale",_model.scale);
  setValue("l_play",_model.l_play);
  setValue("l_pause",_model.l_pause);
  setValue("l_reset",_model.l_reset);
  setValue("l_init",_model.l_init);
  setValue("label",_model.label);
  setValue("l_step",_model.l_step);
  setValue("msg",_model.msg);
  setValue("l_nf",_model.l_nf);
  setValue("l_f",_model.l_f);
  setValue("msgf",_model.msgf);
  super.update();
}

/**
 * Builds the element tree by name, adding parents before their children. Every element sets
 * _ejs_SecondAction_ to updateAfterModelAction(). Percent-wrapped values such as %l_reset% or
 * %_model._method_for_TextF_y()% link a property to a model variable or a model method.
 */
private void createControl () {
  // Hidden 100 by 100 frame with waitForReset set; nothing here makes it visible.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
  // Main window, 389 by 545. Closing it exits and runs _model._onExit(), the same method the
  // applet's stop calls.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"13,10\"").setProperty("size","\"389,545\"");
  // The one-row grid puts Slidermu and Panel2 side by side.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
  // Slider for mu from 0 to 1.2; dragging it runs the model's Slidermu method.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidermu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","mu").setProperty("minimum","0.0").setProperty("maximum","1.2").setProperty("format","mu=0.00").setProperty("dragaction","_model._method_for_Slidermu_dragaction()");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:2,2,0,0");
  // Reset is enabled only while _isPaused is true, a value update() takes from the simulation.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initial").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_init%").setProperty("action","_model._method_for_initial_action()");
  // Bar shows nf on a 0 to 10 scale, and its format text comes from l_nf.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","nf").setProperty("minimum","0.0").setProperty("maximum","10").setProperty("format","%l_nf%");
  // The button's text comes from label and its action from the model's Buttonplay method.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Buttonplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%label%").setProperty("action","_model._method_for_Buttonplay_action()");
  // The x range is fixed at xmin to xmax with autoscale off, while model methods supply the y
  // limits; square is set to true.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%").setProperty("square","true");
  // The block is a gray rectangle, size by size, at (x, y), anchored at its south side and turned
  // by the model's angle method.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("angle","%_model._method_for_Particle_angle()%").setProperty("color","gray").setProperty("secondaryColor","null");
  // Triangle whose vertices come from the PX and PY arrays.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","PX").setProperty("y","PY").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","lightGray").setProperty("secondaryColor","null");
  // Starts at (xc, yc); its x size comes from the variable zero and its y size from a model
  // method. Like the other arrows it uses scale and stroke.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowmg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowmg_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","blue").setProperty("stroke","stroke");
  // Starts at the block position (x, y), and model methods give both of its components.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","%_model._method_for_Arrowf_sizex()%").setProperty("sizey","%_model._method_for_Arrowf_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","blue").setProperty("stroke","stroke");
  // Also starts at (xc, yc); a model method decides whether it is shown.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrownf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizex","%_model._method_for_Arrownf_sizex()%").setProperty("sizey","%_model._method_for_Arrownf_sizey()%").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("visible","%_model._method_for_Arrownf_visible()%").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke");
  // Shows msg at the lower-left corner (xmin, ymin).
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","ymin").setProperty("enabled","false").setProperty("text","%msg%").setProperty("elementposition","SOUTH_WEST");
  // Shows msgf at xmin, with its y taken from a model method.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","%_model._method_for_TextF_y()%").setProperty("enabled","false").setProperty("text","%msgf%").setProperty("elementposition","NORTH_WEST");
  // Vertical slider for yh on the left, starting at -50, with a range from ymin to a maximum
  // computed by the model.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidercta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Frame").setProperty("variable","yh").setProperty("value","-50").setProperty("minimum","ymin").setProperty("maximum","%_model._method_for_Slidercta_maximum()%").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Slidercta_dragaction()");
}

}
