/*
 * Bridges the public fields of the xva3_2 model and an EJS control panel. update() pushes every
 * model field, plus the simulation's playing and paused flags, into the control's named variables
 * and then refreshes the widgets. read(String) copies one named variable back into the matching
 * model field. The constructor registers the model and simulation as action targets, builds the
 * widget tree in createControl(), does a first update, and then attaches one listener per
 * variable. Buttons and number fields reach model methods through action strings that name _model.
 */
package xva3;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class xva3View extends EjsControl implements View
{
  /**
   * Kept so update() can ask whether the simulation is playing or paused.
   */
  private xva3Simulation _simulation = null;
  /**
   * The model whose fields are copied both ways; it is cast from the simulation's model, so the
   * simulation must hold an xva3_2.
   */
  private xva3_2 _model = null;

  public xva3View(xva3Simulation _d_simulation,String _classname,Frame _d_parent) {
    super(_d_simulation,_classname,_d_parent);
    _simulation = _d_simulation;
    _model = (xva3_2)_d_simulation.getModel();
    // Registering both objects under these names lets action strings in createControl(), such as
    // "_model._onExit()" and "_model._method_for_reset_action()", reach them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and before any widget exists, so its fields are
    // already reset when the first update() below copies them into the controls.
    _model.reset();
    initialize();
    // Simulation updating is switched off while createControl() builds the widgets and update()
    // loads their first values, and is switched back on only after both are done.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is unset, which makes the URL constructor
    // throw; that exception and any malformed value are swallowed, and the user codebase is left
    // as it was.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception _exc) { }
    createControl();
    update();
    setUpdateSimulation(true);

    // Each variable gets a listener whose script is an apply call naming that same variable. The
    // names match, one for one, the names read(String) handles. _isPlaying, _isPaused, drawxt and
    // drawvt get no listener.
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
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_initcond","apply(\"l_initcond\")");
    addListener("l_time","apply(\"l_time\")");
    addListener("l_a","apply(\"l_a\")");
    addListener("l_drawxt","apply(\"l_drawxt\")");
    addListener("l_drawvt","apply(\"l_drawvt\")");
    addListener("l_redrawxvt","apply(\"l_redrawxvt\")");
    addListener("l_xtitle","apply(\"l_xtitle\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("t0","apply(\"t0\")");
    addListener("t1","apply(\"t1\")");
    addListener("t2","apply(\"t2\")");
    addListener("a0","apply(\"a0\")");
    addListener("a1","apply(\"a1\")");
    addListener("a2","apply(\"a2\")");
    addListener("tmax","apply(\"tmax\")");
    addListener("tp","apply(\"tp\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("xs","apply(\"xs\")");
    addListener("a","apply(\"a\")");
    addListener("vs","apply(\"vs\")");
    addListener("np","apply(\"np\")");
    addListener("PT","apply(\"PT\")");
    addListener("PX","apply(\"PX\")");
    addListener("PV","apply(\"PV\")");
    addListener("redraw","apply(\"redraw\")");
  }

  /**
   * The no-argument form copies nothing; model fields are refreshed one variable at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Tests the name against every variable in turn, with no early return. The names are distinct,
   * so at most one branch runs, and an unknown name changes nothing. Each value is read with the
   * getter for its field's type: getInt for tp and np, getString for label and the l_ text fields,
   * getBoolean for redraw, and getDouble for the rest.
   */
  public void read(String _name) { 
    if("range".equals(_name)) _model.range = getDouble("range");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("label".equals(_name)) _model.label = getString("label");
    if("zero".equals(_name)) _model.zero = getDouble("zero");
    if("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("l_initcond".equals(_name)) _model.l_initcond = getString("l_initcond");
    if("l_time".equals(_name)) _model.l_time = getString("l_time");
    if("l_a".equals(_name)) _model.l_a = getString("l_a");
    if("l_drawxt".equals(_name)) _model.l_drawxt = getString("l_drawxt");
    if("l_drawvt".equals(_name)) _model.l_drawvt = getString("l_drawvt");
    if("l_redrawxvt".equals(_name)) _model.l_redrawxvt = getString("l_redrawxvt");
    if("l_xtitle".equals(_name)) _model.l_xtitle = getString("l_xtitle");
    if("x0".equals(_name)) _model.x0 = getDouble("x0");
    if("v0".equals(_name)) _model.v0 = getDouble("v0");
    if("t0".equals(_name)) _model.t0 = getDouble("t0");
    if("t1".equals(_name)) _model.t1 = getDouble("t1");
    if("t2".equals(_name)) _model.t2 = getDouble("t2");
    if("a0".equals(_name)) _model.a0 = getDouble("a0");
    if("a1".equals(_name)) _model.a1 = getDouble("a1");
    if("a2".equals(_name)) _model.a2 = getDouble("a2");
    if("tmax".equals(_name)) _model.tmax = getDouble("tmax");
    if("tp".equals(_name)) _model.tp = getInt("tp");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("vx".equals(_name)) _model.vx = getDouble("vx");
    if("xs".equals(_name)) _model.xs = getDouble("xs");
    if("a".equals(_name)) _model.a = getDouble("a");
    if("vs".equals(_name)) _model.vs = getDouble("vs");
    if("np".equals(_name)) _model.np = getInt("np");
    // Arrays are copied element by element into the model's existing array, up to the shorter
    // length. A 5-element control value copied into a 3-element PT writes PT[0..2] and drops the
    // rest, while a 2-element value leaves PT[2] unchanged. The cast throws ClassCastException if
    // the stored object is not a double[].
    if("PT".equals(_name)) { 
      double[] d = (double[]) getValue("PT").getObject();
      int len = d.length;
      if(len>_model.PT.length) len = _model.PT.length;
      for(int i = 0; i < len; i++) _model.PT[i] = d[i];
    }
    // Same bounded, in-place copy as PT, here into PX.
    if("PX".equals(_name)) { 
      double[] d = (double[]) getValue("PX").getObject();
      int len = d.length;
      if(len>_model.PX.length) len = _model.PX.length;
      for(int i = 0; i < len; i++) _model.PX[i] = d[i];
    }
    if("PV".equals(_name)) { 
      double[] d = (double[]) getValue("PV").getObject();
      int len = d.length;
      if(len>_model.PV.length) len = _model.PV.length;
      for(int i = 0; i < len; i++) _model.PV[i] = d[i];
    }
    if("redraw".equals(_name)) _model.redraw = getBoolean("redraw");
  }

  /**
   * Besides every model field, this writes _isPlaying and _isPaused, which are taken from the
   * simulation and have no model field; the traces use _isPlaying to decide whether to join their
   * points. super.update() runs last so the widgets redraw with the values just set.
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
    setValue("label",_model.label);
    setValue("zero",_model.zero);
    setValue("stroke",_model.stroke);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_initcond",_model.l_initcond);
    setValue("l_time",_model.l_time);
    setValue("l_a",_model.l_a);
    setValue("l_drawxt",_model.l_drawxt);
    setValue("l_drawvt",_model.l_drawvt);
    setValue("l_redrawxvt",_model.l_redrawxvt);
    setValue("l_xtitle",_model.l_xtitle);
    setValue("x0",_model.x0);
    setValue("v0",_model.v0);
    setValue("t0",_model.t0);
    setValue("t1",_model.t1);
    setValue("t2",_model.t2);
    setValue("a0",_model.a0);
    setValue("a1",_model.a1);
    setValue("a2",_model.a2);
    setValue("tmax",_model.tmax);
    setValue("tp",_model.tp);
    setValue("x",_model.x);
    setValue("vx",_model.vx);
    setValue("xs",_model.xs);
    setValue("a",_model.a);
    setValue("vs",_model.vs);
    setValue("np",_model.np);
    // read(String) later writes changed entries back into these model arrays in place and does not
    // replace the array references.
    setValue("PT",_model.PT);
    setValue("PX",_model.PX);
    setValue("PV",_model.PV);
    setValue("redraw",_model.redraw);
    super.update();
  }

  /**
   * Declares every widget by class name and a unique name, then sets its properties as strings.
   * parent names a widget declared earlier, and position picks a border-layout slot. A value that
   * is a variable name, such as minimumX set to xmin, follows that variable as update() changes
   * it, and text in percent signs takes a string variable's value. Every widget gets
   * updateAfterModelAction() as its _ejs_SecondAction_.
   */
  private void createControl() { 
    // A hidden 100 by 100 frame; no widget below names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The visible main window; its name matches the window the applet captures. Closing it exits
    // and runs _model._onExit(), the same method the applet's stop() calls.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"14,12\"")
      .setProperty("size","\"706,465\"");
    // Fixed axes from xmin to xmax and ymin to ymax, with autoscaling off and a square aspect; it
    // spans the top of the frame with a preferred height of 60.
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
      .setProperty("size","0,60");
    // Drawn at (xs, zero) with both sizes equal to size, so it moves only horizontally as xs
    // changes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xs")
      .setProperty("y","zero")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true");
    // Starts at the particle's position with a horizontal extent of vs and no vertical extent, so
    // a negative vs points it left; vs is also what the v-t trace plots.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xs")
      .setProperty("y","zero")
      .setProperty("sizex","vs")
      .setProperty("sizey","zero")
      .setProperty("enabled","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    // A one-row grid, so the two plotting panels sit side by side in the frame's centre.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0");
    // The time axis runs from zero to tmax with autoscaling off, while the vertical axis
    // autoscales to the data.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("title","x-t")
      .setProperty("titleX","%l_xtitle%")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","zero")
      .setProperty("maximumX","tmax");
    // Draws np points, taken pairwise from PT and PX, as an open polyline that shows only while
    // the drawxt checkbox is selected. drawxt lives only in the control, because read(String) and
    // update() never touch it.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonxt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanelx")
      .setProperty("maxpoints","np")
      .setProperty("x","PT")
      .setProperty("y","PX")
      .setProperty("visible","drawxt")
      .setProperty("closed","false")
      .setProperty("stroke","stroke");
    // Adds the point (t, x) as values update, keeping at most tp points; the points are joined
    // only while _isPlaying is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","xt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanelx")
      .setProperty("x","t")
      .setProperty("y","x")
      .setProperty("maxpoints","tp")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("color","red")
      .setProperty("stroke","stroke");
    // Set up like the x-t panel, with the same zero to tmax time range, so the two graphs line up.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("title","v-t")
      .setProperty("titleX","%l_xtitle%")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","zero")
      .setProperty("maximumX","tmax");
    // Shares the time array PT with the x-t polygon but takes its vertical values from PV; its
    // visibility follows drawvt.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonvt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanelv")
      .setProperty("maxpoints","np")
      .setProperty("x","PT")
      .setProperty("y","PV")
      .setProperty("visible","drawvt")
      .setProperty("closed","false")
      .setProperty("stroke","stroke");
    // Plots vs, not vx, against t, so this trace shows the same value that sets the arrow's
    // length.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","vt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanelv")
      .setProperty("x","t")
      .setProperty("y","vs")
      .setProperty("maxpoints","tp")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("color","red")
      .setProperty("stroke","stroke");
    // The bottom strip: setup fills its centre and the button column Panel8 sits at its east edge.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","border");
    // A one-row grid that places Panel4, the initial-value block, beside Panel5, the time and
    // acceleration table.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","setup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","setup")
      .setProperty("layout","border:0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Panel4")
      .setProperty("text","%l_initcond%")
      .setProperty("alignment","CENTER")
      .setProperty("size","0,25");
    // A two-column grid, so labels and fields pair up row by row: Label2 with x0, Label3 with v0,
    // and label4 with a0.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel4")
      .setProperty("layout","grid:0,2,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("text","x(t=0) =")
      .setProperty("alignment","CENTER");
    // Editing x0 stores the value and calls _model._method_for_x0_action(); the v0 field does the
    // same with its own method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","x0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("variable","x0")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_x0_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("text","v(t=0) =")
      .setProperty("alignment","CENTER");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","v0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("variable","v0")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_v0_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("text","a(t=0) =")
      .setProperty("alignment","CENTER");
    // No action is set, so editing a0 only changes the variable.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel6")
      .setProperty("variable","a0")
      .setProperty("format","0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","setup")
      .setProperty("layout","border");
    // A two-column grid filled in declaration order: first the time and acceleration headings,
    // then t1 beside a1, t2 beside a2, and tmax beside the checkbox panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel5")
      .setProperty("layout","grid:0,2,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","time")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("text","%l_time%")
      .setProperty("alignment","CENTER");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","acceleration")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("text","%l_a%")
      .setProperty("alignment","CENTER");
    // Editable only while redraw is true; the format puts "t=" before the value with one decimal,
    // so 1.5 shows as t=1.5.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","t1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("variable","t1")
      .setProperty("format","t=0.0")
      .setProperty("editable","redraw");
    // Unlike t1, t2 and tmax, the fields a1 and a2 stay editable whatever redraw holds.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("variable","a1")
      .setProperty("format","a=0.0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","t2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("variable","t2")
      .setProperty("format","t=0.0")
      .setProperty("editable","redraw");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","a2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("variable","a2")
      .setProperty("format","a=0.0");
    // Locked with the other time fields while redraw is false; tmax also sets the right end of
    // both time axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","tmax")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("variable","tmax")
      .setProperty("format","tmax=0.0")
      .setProperty("editable","redraw");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel7")
      .setProperty("layout","grid:1,0,0,0");
    // Both checkboxes start selected, so both polygons are visible on first display.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","drawxt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","drawxt")
      .setProperty("selected","true")
      .setProperty("text","%l_drawxt%")
      .setProperty("alignment","CENTER");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","drawvt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","drawvt")
      .setProperty("selected","true")
      .setProperty("text","%l_drawvt%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel8")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Panel2")
      .setProperty("layout","grid:0,1,0,0");
    // Enabled only while redraw is true, the same flag that unlocks t1, t2 and tmax.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","drawxvt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel8")
      .setProperty("text","%l_redrawxvt%")
      .setProperty("enabled","redraw")
      .setProperty("action","_model._method_for_drawxvt_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel8")
      .setProperty("text","%l_reset%")
      .setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel8")
      .setProperty("text","%l_init%")
      .setProperty("action","_model._method_for_initialize_action()");
    // Its caption is the label variable, so the model changes the text by setting label; a single
    // action method serves this button.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel8")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
  }

}
