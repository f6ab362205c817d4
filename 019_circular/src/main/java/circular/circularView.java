/*
 * Binds the model's public fields to named values of the EJS control and builds the Swing window
 * that shows them. The constructor registers the simulation and model as targets, resets the
 * model, builds the widgets with simulation updates switched off, pushes the model values once,
 * then turns updates back on and attaches one listener per variable. Values go out through
 * update(), which copies every model field into the control, and come back through read(String),
 * which copies a single named control value into the field of the same name.
 */
package circular;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class circularView extends EjsControl implements View {
  private circularSimulation _simulation = null;
  private circular_2 _model = null;

  public circularView(circularSimulation simulation, String _dbCache, Frame _parentFrame) {
    super( simulation,_dbCache,_parentFrame );
    _simulation = simulation;
    _model = (circular_2) simulation.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Reset runs before the widgets exist, so the first update() sends the starting values; it
    // also creates the model's ODE object that later steps rely on.
    _model.reset();
    initialize();
    // Updates stay off while the widgets are created and filled, then are switched on again once
    // the control holds the model's values.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is not set, new URL(null) throws and the catch leaves the
    // user codebase as it was.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch (Exception e) { /* nop */ }
    createControl();
    update();
    setUpdateSimulation(true);
		// Each listener's action calls apply with its own variable name; these names must match
		// the ones handled in read(String) and sent in update(), or a change would not reach the
		// model.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("label","apply(\"label\")");
		addListener("zero","apply(\"zero\")");
		addListener("D","apply(\"D\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("pi2","apply(\"pi2\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("r","apply(\"r\")");
		addListener("cta","apply(\"cta\")");
		addListener("T","apply(\"T\")");
		addListener("omega","apply(\"omega\")");
		addListener("v","apply(\"v\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("scale","apply(\"scale\")");
		addListener("acst","apply(\"acst\")");
		addListener("ax","apply(\"ax\")");
		addListener("ay","apply(\"ay\")");
  }
  /**
   * No bulk read: values come back one name at a time through read(String).
   */
  public void read() {}
  	/**
  	 * Each test stands alone, so a name that matches none changes nothing. label and the four l_
  	 * strings are read as strings; every other variable is read as a double.
  	 */
  	public void read(String _vname) {
		if ("range".equals(_vname)) 
			_model.range = getDouble("range");
		if ("xmin".equals(_vname)) 
			_model.xmin = getDouble("xmin");
		if ("xmax".equals(_vname)) 
			_model.xmax = getDouble("xmax");
		if ("ymin".equals(_vname)) 
			_model.ymin = getDouble("ymin");
		if ("ymax".equals(_vname)) 
			_model.ymax = getDouble("ymax");
		if ("t".equals(_vname)) 
			_model.t = getDouble("t");
		if ("dt".equals(_vname)) 
			_model.dt = getDouble("dt");
		if ("size".equals(_vname)) 
			_model.size = getDouble("size");
		if ("label".equals(_vname)) 
			_model.label = getString("label");
		if ("zero".equals(_vname)) 
			_model.zero = getDouble("zero");
		if ("D".equals(_vname)) 
			_model.D = getDouble("D");
		if ("stroke".equals(_vname)) 
			_model.stroke = getDouble("stroke");
		if ("pi2".equals(_vname)) 
			_model.pi2 = getDouble("pi2");
		if ("l_play".equals(_vname)) 
			_model.l_play = getString("l_play");
		if ("l_pause".equals(_vname)) 
			_model.l_pause = getString("l_pause");
		if ("l_reset".equals(_vname)) 
			_model.l_reset = getString("l_reset");
		if ("l_init".equals(_vname)) 
			_model.l_init = getString("l_init");
		if ("x".equals(_vname)) 
			_model.x = getDouble("x");
		if ("y".equals(_vname)) 
			_model.y = getDouble("y");
		if ("r".equals(_vname)) 
			_model.r = getDouble("r");
		if ("cta".equals(_vname)) 
			_model.cta = getDouble("cta");
		if ("T".equals(_vname)) 
			_model.T = getDouble("T");
		if ("omega".equals(_vname)) 
			_model.omega = getDouble("omega");
		if ("v".equals(_vname)) 
			_model.v = getDouble("v");
		if ("vx".equals(_vname)) 
			_model.vx = getDouble("vx");
		if ("vy".equals(_vname)) 
			_model.vy = getDouble("vy");
		if ("scale".equals(_vname)) 
			_model.scale = getDouble("scale");
		if ("acst".equals(_vname)) 
			_model.acst = getDouble("acst");
		if ("ax".equals(_vname)) 
			_model.ax = getDouble("ax");
		if ("ay".equals(_vname)) 
			_model.ay = getDouble("ay");
	}
  /**
   * _isPlaying and _isPaused are sent from the simulation's state but have no listener and no
   * branch in read(String).
   */
  public void update() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range",_model.range);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("size",_model.size);
		setValue("label",_model.label);
		setValue("zero",_model.zero);
		setValue("D",_model.D);
		setValue("stroke",_model.stroke);
		setValue("pi2",_model.pi2);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("r",_model.r);
		setValue("cta",_model.cta);
		setValue("T",_model.T);
		setValue("omega",_model.omega);
		setValue("v",_model.v);
		setValue("vx",_model.vx);
		setValue("vy",_model.vy);
		setValue("scale",_model.scale);
		setValue("acst",_model.acst);
		setValue("ax",_model.ax);
		setValue("ay",_model.ay);
		// The superclass refresh runs last, so the widgets redraw from a complete set of new
		// values.
		super.update();
	}
  /** This methos is called from the constructor to create the control */
  private void createControl() {
    // A hidden 100 by 100 frame named _TOP_SECRET_ is created first; it is never made visible.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing the main frame runs _model._onExit(). Every element below has
    // updateAfterModelAction() as its second action, and property values such as "v" or "ymin"
    // name model variables rather than literal numbers.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"8,0\"").setProperty("size","300,342");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox");
    // The slider edits v within ymin to ymax, which is -10 to 10 after reset. Dragging calls
    // _method_for_SliderV_dragaction, which derives omega and T from the new v.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","v").setProperty("minimum","ymin").setProperty("maximum","ymax").setProperty("format","V=0.0").setProperty("dragaction","_model._method_for_SliderV_dragaction()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
    // The %l_reset% text follows the model's l_reset string, so a change in zh_tw() shows up on
    // the button.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    // The text follows label, which playpause() switches between l_play and l_pause.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // Autoscale is off and the axes are bound to xmin..xmax and ymin..ymax (-10 to 10 after
    // reset), so the view keeps the same scale while the point moves.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // The ellipse is centred on (zero, zero) with width and height D, 16 after reset. That is
    // twice r, so the path of (x, y) lies on its outline.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","circle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","D").setProperty("sizey","D").setProperty("enabled","true").setProperty("style","ELLIPSE").setProperty("color","null").setProperty("secondaryColor","black");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false");
    // Segment from the origin to the point: the radius vector (x, y).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","x").setProperty("sizey","y").setProperty("enabled","false").setProperty("style","SEGMENT");
    // The velocity arrow starts at the point and is drawn at scale 0.5. After reset v = 8 * 2π /
    // 10 ≈ 5.03, so it is drawn about 2.51 long.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","scale").setProperty("scaley","scale").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke");
    // The acceleration arrow has no scale. Its length is omega² r, ≈ 0.395 * 8 ≈ 3.16 after reset,
    // and it always points at the centre.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("enabled","false").setProperty("color","green").setProperty("secondaryColor","green").setProperty("stroke","stroke");
    // Both text labels follow the point, offset to opposite corners so V and a do not overlap.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("enabled","true").setProperty("text","V").setProperty("elementposition","SOUTH_EAST").setProperty("color","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextA").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("enabled","true").setProperty("text","a").setProperty("elementposition","NORTH_WEST").setProperty("color","green");
  }
}
