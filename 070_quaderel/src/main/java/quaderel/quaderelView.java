/*
 * Builds the control window of the quaderel simulation and keeps the public fields of the
 * quaderel_2 model and the view's named variables in step. The constructor resets the model,
 * creates every element in createControl, pushes the model values out with update, and only then
 * registers one listener per variable, each running apply with that variable's name. read(String)
 * copies a single named view value back into its model field, while update copies every model
 * field out, together with the simulation's playing and paused flags. Element properties refer
 * either to these variable names or to methods reached through the _model and _simulation targets.
 */
package quaderel;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * View of the quaderel simulation. Builds the control elements and keeps
 * their values in sync with the fields of the quaderel_2 model.
 */
class quaderelView extends EjsControl
	implements View {

  /**
   * Simulation passed to the constructor; update() asks it whether it is playing or paused, and it
   * is registered as the "_simulation" target.
   */
  private quaderelSimulation _simulation = null;
	/**
	 * The simulation's model, cast once in the constructor. read and update access its fields
	 * directly, so each variable name used here must match a public field of quaderel_2 with a
	 * compatible type.
	 */
	private quaderel_2 _model = null;


  /* *********************************************
   * Constructor
   ***********************************************/

  public quaderelView(quaderelSimulation simulation, String _viewName, Frame _frame) {
  	// The superclass receives the simulation, the view name and the owning frame before any
  	// element is created.
  	super(simulation, _viewName,_frame);
    _simulation = simulation;
    // The cast assumes the simulation was built around a quaderel_2. Any other model class makes
    // construction fail with a ClassCastException.
    _model = (quaderel_2) simulation.getModel();    
    // Registering these objects under the names "_simulation" and "_model" is what lets action
    // strings such as "_model._method_for_reset_action()" and "_model._onExit()" in createControl
    // reach them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
 
		// The model is reset before the elements exist, so the update() call below fills the new
		// view with reset values rather than with whatever the fields held before.
		_model.reset();
    initialize();
    /* Create and load the control frame */
    setUpdateSimulation(false);
    // Elements are created while simulation updates are switched off, and they must exist before
    // update() runs. Otherwise the values set there would have no bound elements to reach.
    createControl();
    update();
    setUpdateSimulation(true);
    // Listeners are added only after the first update() and after simulation updates are switched
    // back on. The initial filling of values therefore triggers none of them. Each listener runs
    // apply with its own variable name, and the list follows the same variables, in the same
    // order, that read and update handle.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("case1","apply(\"case1\")");
    addListener("case2","apply(\"case2\")");
    addListener("v0","apply(\"v0\")");
    addListener("dv","apply(\"dv\")");
    addListener("R","apply(\"R\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("vx1","apply(\"vx1\")");
    addListener("vy1","apply(\"vy1\")");
    addListener("dc","apply(\"dc\")");
    addListener("dca","apply(\"dca\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("GM","apply(\"GM\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("v3","apply(\"v3\")");
    addListener("r12","apply(\"r12\")");
    addListener("count","apply(\"count\")");
    addListener("t0","apply(\"t0\")");
    addListener("score","apply(\"score\")");
    addListener("dvmax","apply(\"dvmax\")");
    addListener("dvs","apply(\"dvs\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_right","apply(\"l_right\")");
    addListener("l_left","apply(\"l_left\")");
    addListener("l_forward","apply(\"l_forward\")");
    addListener("l_backward","apply(\"l_backward\")");
    addListener("l_dv","apply(\"l_dv\")");
    addListener("l_angle","apply(\"l_angle\")");
    addListener("l_count","apply(\"l_count\")");
    addListener("l_score","apply(\"l_score\")");
    addListener("l_dt","apply(\"l_dt\")");
    addListener("l_fire","apply(\"l_fire\")");
    addListener("dvx","apply(\"dvx\")");
    addListener("dvy","apply(\"dvy\")");
    addListener("x3","apply(\"x3\")");
    addListener("y3","apply(\"y3\")");
    addListener("vx3","apply(\"vx3\")");
    addListener("vy3","apply(\"vy3\")");
    addListener("fire","apply(\"fire\")");
    addListener("c3","apply(\"c3\")");
    addListener("cv","apply(\"cv\")");
    addListener("dv3","apply(\"dv3\")");
  }

  /* *********************************************
   * Public methods
   ***********************************************/
  
  /** Does nothing; variables are read one by one through read(String)  */
  public void read() { }
  /** 
   * Copies the view value of the given variable into the model
   * @param _variable String
   */
  public void read(String _variable) {
    // Each test compares a constant to the argument, so a null or unknown name matches nothing and
    // leaves the model unchanged. The tests are not chained with else, so every line is checked on
    // each call even after a match. A field added to the model needs a matching line here, in
    // update() and in the constructor's listeners.
    if ("range".equals(_variable)) _model.range = getDouble("range"); 
    if ("xmin".equals(_variable)) _model.xmin = getDouble("xmin"); 
    if ("xmax".equals(_variable)) _model.xmax = getDouble("xmax"); 
    if ("ymin".equals(_variable)) _model.ymin = getDouble("ymin"); 
    if ("ymax".equals(_variable)) _model.ymax = getDouble("ymax"); 
    if ("t".equals(_variable)) _model.t = getDouble("t"); 
    if ("dt".equals(_variable)) _model.dt = getDouble("dt"); 
    if ("size".equals(_variable)) _model.size = getDouble("size"); 
    if ("size2".equals(_variable)) _model.size2 = getDouble("size2"); 
    if ("stroke".equals(_variable)) _model.stroke = getDouble("stroke"); 
    // npt is read as an int. It also serves as maxpoints for several traces, so it counts points
    // rather than measuring a length.
    if ("npt".equals(_variable)) _model.npt = getInt("npt"); 
    // case1 and case2 are booleans. The radio buttons caseA and caseB write them, and they drive
    // the visibility of the two button groups, the dv slider and two of the arrows.
    if ("case1".equals(_variable)) _model.case1 = getBoolean("case1"); 
    if ("case2".equals(_variable)) _model.case2 = getBoolean("case2"); 
    if ("v0".equals(_variable)) _model.v0 = getDouble("v0"); 
    if ("dv".equals(_variable)) _model.dv = getDouble("dv"); 
    if ("R".equals(_variable)) _model.R = getDouble("R"); 
    if ("x1".equals(_variable)) _model.x1 = getDouble("x1"); 
    if ("y1".equals(_variable)) _model.y1 = getDouble("y1"); 
    if ("vx1".equals(_variable)) _model.vx1 = getDouble("vx1"); 
    if ("vy1".equals(_variable)) _model.vy1 = getDouble("vy1"); 
    if ("dc".equals(_variable)) _model.dc = getDouble("dc"); 
    if ("dca".equals(_variable)) _model.dca = getDouble("dca"); 
    if ("x2".equals(_variable)) _model.x2 = getDouble("x2"); 
    if ("y2".equals(_variable)) _model.y2 = getDouble("y2"); 
    if ("vx2".equals(_variable)) _model.vx2 = getDouble("vx2"); 
    if ("vy2".equals(_variable)) _model.vy2 = getDouble("vy2"); 
    if ("GM".equals(_variable)) _model.GM = getDouble("GM"); 
    if ("v1".equals(_variable)) _model.v1 = getDouble("v1"); 
    if ("v2".equals(_variable)) _model.v2 = getDouble("v2"); 
    if ("v3".equals(_variable)) _model.v3 = getDouble("v3"); 
    if ("r12".equals(_variable)) _model.r12 = getDouble("r12"); 
    // count is an int; the count bar shows it over the range 0 to 10.
    if ("count".equals(_variable)) _model.count = getInt("count"); 
    if ("t0".equals(_variable)) _model.t0 = getDouble("t0"); 
    if ("score".equals(_variable)) _model.score = getDouble("score"); 
    if ("dvmax".equals(_variable)) _model.dvmax = getDouble("dvmax"); 
    if ("dvs".equals(_variable)) _model.dvs = getDouble("dvs"); 
    // The l_ fields and label are strings used as button texts and bar or slider formats, so they
    // are read with getString.
    if ("l_play".equals(_variable)) _model.l_play = getString("l_play"); 
    if ("l_pause".equals(_variable)) _model.l_pause = getString("l_pause"); 
    if ("l_reset".equals(_variable)) _model.l_reset = getString("l_reset"); 
    if ("l_init".equals(_variable)) _model.l_init = getString("l_init"); 
    if ("label".equals(_variable)) _model.label = getString("label"); 
    if ("l_step".equals(_variable)) _model.l_step = getString("l_step"); 
    if ("l_right".equals(_variable)) _model.l_right = getString("l_right"); 
    if ("l_left".equals(_variable)) _model.l_left = getString("l_left"); 
    if ("l_forward".equals(_variable)) _model.l_forward = getString("l_forward"); 
    if ("l_backward".equals(_variable)) _model.l_backward = getString("l_backward"); 
    if ("l_dv".equals(_variable)) _model.l_dv = getString("l_dv"); 
    if ("l_angle".equals(_variable)) _model.l_angle = getString("l_angle"); 
    if ("l_count".equals(_variable)) _model.l_count = getString("l_count"); 
    if ("l_score".equals(_variable)) _model.l_score = getString("l_score"); 
    if ("l_dt".equals(_variable)) _model.l_dt = getString("l_dt"); 
    if ("l_fire".equals(_variable)) _model.l_fire = getString("l_fire"); 
    if ("dvx".equals(_variable)) _model.dvx = getDouble("dvx"); 
    if ("dvy".equals(_variable)) _model.dvy = getDouble("dvy"); 
    if ("x3".equals(_variable)) _model.x3 = getDouble("x3"); 
    if ("y3".equals(_variable)) _model.y3 = getDouble("y3"); 
    if ("vx3".equals(_variable)) _model.vx3 = getDouble("vx3"); 
    if ("vy3".equals(_variable)) _model.vy3 = getDouble("vy3"); 
    if ("fire".equals(_variable)) _model.fire = getDouble("fire"); 
    if ("c3".equals(_variable)) _model.c3 = getDouble("c3"); 
    if ("cv".equals(_variable)) _model.cv = getDouble("cv"); 
    if ("dv3".equals(_variable)) _model.dv3 = getDouble("dv3"); 
  }

  /** Copies the model values into the view  */
  public void update() {
    // _isPlaying and _isPaused exist only in the view and have no model field. The traces bind
    // connected to _isPlaying, so they are refreshed from the simulation on every update.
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
    setValue("stroke",_model.stroke);
    setValue("npt",_model.npt);
    setValue("case1",_model.case1);
    setValue("case2",_model.case2);
    setValue("v0",_model.v0);
    setValue("dv",_model.dv);
    setValue("R",_model.R);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("vx1",_model.vx1);
    setValue("vy1",_model.vy1);
    setValue("dc",_model.dc);
    setValue("dca",_model.dca);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("vx2",_model.vx2);
    setValue("vy2",_model.vy2);
    setValue("GM",_model.GM);
    setValue("v1",_model.v1);
    setValue("v2",_model.v2);
    setValue("v3",_model.v3);
    setValue("r12",_model.r12);
    setValue("count",_model.count);
    setValue("t0",_model.t0);
    setValue("score",_model.score);
    setValue("dvmax",_model.dvmax);
    setValue("dvs",_model.dvs);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_right",_model.l_right);
    setValue("l_left",_model.l_left);
    setValue("l_forward",_model.l_forward);
    setValue("l_backward",_model.l_backward);
    setValue("l_dv",_model.l_dv);
    setValue("l_angle",_model.l_angle);
    setValue("l_count",_model.l_count);
    setValue("l_score",_model.l_score);
    setValue("l_dt",_model.l_dt);
    setValue("l_fire",_model.l_fire);
    setValue("dvx",_model.dvx);
    setValue("dvy",_model.dvy);
    setValue("x3",_model.x3);
    setValue("y3",_model.y3);
    setValue("vx3",_model.vx3);
    setValue("vy3",_model.vy3);
    setValue("fire",_model.fire);
    setValue("c3",_model.c3);
    setValue("cv",_model.cv);
    setValue("dv3",_model.dv3);
    // The superclass update runs last, after every setValue, so the elements are refreshed with
    // the full new set of values instead of a partly updated one.
    super.update();
  }


  /* *********************************************
   * Creating and adding the elements in the view
   ***********************************************/

  private void createControl() {
    // Hidden 10-by-10 frame created first. Unlike every other element below, it has no second
    // action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
    setProperty("waitForReset","true").
    setProperty("visible","false").
    setProperty("size","10,10");
    // Main window. Each element from here on sets _ejs_SecondAction_ to updateAfterModelAction().
    // Closing the window runs _model._onExit(), and exit is true. Location and size are given as
    // quoted strings, 698 by 383 at 61,21.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("exit","true").
    setProperty("onExit","_model._onExit()").
    setProperty("waitForReset","true").
    setProperty("title","Frame").
    setProperty("layout","border").
    setProperty("visible","true").
    setProperty("location","\"61,21\"").
    setProperty("size","\"698,383\"");
    // Bottom strip of the main frame. The controls sit on its east side and the bars and sliders
    // in its centre.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","south").
    setProperty("parent","Frame").
    setProperty("layout","border:0,0");
    // Horizontal box holding the run buttons on the west and the two mode-specific button groups.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel8").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","east").
    setProperty("parent","Panel").
    setProperty("layout","hbox");
    // Button group shown only while case1 is true. The border layout places forward at the north,
    // backward at the south, left at the west and right at the east, like a direction pad.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","caseA1").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","east").
    setProperty("parent","Panel8").
    setProperty("layout","border:0,0").
    setProperty("visible","case1");
    // Each direction button takes its label from a model string. Whether it is enabled and what it
    // does are decided by model methods, so the conditions for pressing it live in quaderel_2.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Buttonb").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","south").
    setProperty("parent","caseA1").
    setProperty("text","%l_backward%").
    setProperty("enabled","%_model._method_for_Buttonb_enabled()%").
    setProperty("action","_model._method_for_Buttonb_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Buttonf").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","north").
    setProperty("parent","caseA1").
    setProperty("text","%l_forward%").
    setProperty("enabled","%_model._method_for_Buttonf_enabled()%").
    setProperty("action","_model._method_for_Buttonf_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Buttonl").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","west").
    setProperty("parent","caseA1").
    setProperty("text","%l_left%").
    setProperty("enabled","%_model._method_for_Buttonl_enabled()%").
    setProperty("action","_model._method_for_Buttonl_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Buttonr").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","east").
    setProperty("parent","caseA1").
    setProperty("text","%l_right%").
    setProperty("enabled","%_model._method_for_Buttonr_enabled()%").
    setProperty("action","_model._method_for_Buttonr_action()");
    // Group shown only while case2 is true. It holds only the fire button, so in practice it swaps
    // with caseA1 as the mode changes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","caseA2").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","east").
    setProperty("parent","Panel8").
    setProperty("layout","border").
    setProperty("visible","case2");
    // Button with the same element name as the model field fire. Its text, enabled state and
    // action come from the model.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","fire").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","caseA2").
    setProperty("text","%l_fire%").
    setProperty("enabled","%_model._method_for_fire_enabled()%").
    setProperty("action","_model._method_for_fire_action()");
    // Single-column grid stacking reset, initialize, play/pause and the mode selector from top to
    // bottom.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","west").
    setProperty("parent","Panel8").
    setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel3").
    setProperty("text","%l_reset%").
    setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel3").
    setProperty("text","%l_init%").
    setProperty("action","_model._method_for_initialize_action()");
    // The play/pause button shows the model's label string, so that string must be updated in the
    // model when the run state changes. It is always enabled, unlike the direction and fire
    // buttons.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel3").
    setProperty("text","%label%").
    setProperty("enabled","true").
    setProperty("action","_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel9").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel3").
    setProperty("layout","grid:1,0,0,0");
    // The mode radio buttons write case1 and case2 and run a model action when selected or
    // deselected. caseA starts selected and caseB does not, which matches starting in mode 1 with
    // caseA1 visible.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","caseA").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel9").
    setProperty("variable","case1").
    setProperty("selected","true").
    setProperty("text","1").
    setProperty("action","_model._method_for_caseA_action()").
    setProperty("actionoff","_model._method_for_caseA_actionoff()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","caseB").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel9").
    setProperty("variable","case2").
    setProperty("selected","false").
    setProperty("text","2").
    setProperty("action","_model._method_for_caseB_action()").
    setProperty("actionoff","_model._method_for_caseB_actionoff()");
    // Single-row grid placing the bar column, Panel5, beside the slider column, Panel7.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel").
    setProperty("layout","grid:1,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel6").
    setProperty("layout","grid:0,1,0,0");
    // Read-only bar for count over 0 to 10; its format string comes from l_count.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","count").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel5").
    setProperty("variable","count").
    setProperty("minimum","0").
    setProperty("maximum","10").
    setProperty("format","%l_count%");
    // The displayed variable for this bar comes from a model method rather than a fixed field
    // name, over the range 0 to 100.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Bart").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel5").
    setProperty("variable","%_model._method_for_Bart_variable()%").
    setProperty("minimum","0.0").
    setProperty("maximum","100.0").
    setProperty("format","%l_dt%");
    // Score bar with a fixed range of 0 to 1000. Values outside that range fall beyond the bar's
    // limits.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barscore").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel5").
    setProperty("variable","score").
    setProperty("minimum","0.0").
    setProperty("maximum","1000.0").
    setProperty("format","%l_score%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel7").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel6").
    setProperty("layout","grid:0,1,0,0");
    // Slider for dv, enabled only in mode 1. Its upper limit comes from a model method. With 11
    // ticks the range divides into ten steps, so a maximum of 2.0 puts ticks every 0.2, and
    // closest is set to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderdv").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel7").
    setProperty("variable","dv").
    setProperty("minimum","0.0").
    setProperty("maximum","%_model._method_for_Sliderdv_maximum()%").
    setProperty("format","%l_dv%").
    setProperty("ticks","11").
    setProperty("closest","true").
    setProperty("enabled","case1");
    // Angle slider writing dca, starting at 30 and running from 10 to 90. Nine ticks over that
    // range give steps of 10 (10, 20, up to 90). Dragging also calls a model method on each move.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderdc").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel7").
    setProperty("variable","dca").
    setProperty("value","30.0").
    setProperty("minimum","10.0").
    setProperty("maximum","90.").
    setProperty("format","%l_angle%").
    setProperty("ticks","9").
    setProperty("closest","true").
    setProperty("dragaction","_model._method_for_Sliderdc_dragaction()");
    // Single-row grid placing the trajectory drawing and the velocity plot side by side in the
    // centre of the frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Frame").
    setProperty("layout","grid:1,0,0,0");
    // Autoscale is off, so the visible area is exactly xmin..xmax by ymin..ymax. Square keeps
    // equal units on both axes, so the model can change the view range by changing these four
    // fields.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("position","center").
    setProperty("parent","Panel4").
    setProperty("autoscaleX","false").
    setProperty("autoscaleY","false").
    setProperty("minimumX","xmin").
    setProperty("maximumX","xmax").
    setProperty("minimumY","ymin").
    setProperty("maximumY","ymax").
    setProperty("square","true");
    // Velocity arrow drawn from position (x2, y2) with components (vx2, vy2), shown only in mode
    // 1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow2").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x2").
    setProperty("y","y2").
    setProperty("sizex","vx2").
    setProperty("sizey","vy2").
    setProperty("visible","case1").
    setProperty("enabled","false").
    setProperty("color","magenta").
    setProperty("secondaryColor","magenta");
    // Marker at (x1, y1) with size size2 on both axes. Its z is fixed at 0.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x1").
    setProperty("y","y1").
    setProperty("z","0.0").
    setProperty("sizex","size2").
    setProperty("sizey","size2").
    setProperty("enabled","false");
    // Black marker of size size, drawn in the drawing panel with enabled false like the other
    // markers.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","center").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","zero").
    setProperty("y","zero").
    setProperty("sizex","size").
    setProperty("sizey","size").
    setProperty("enabled","false").
    setProperty("color","black");
    // Path of (x2, y2), keeping at most npt points. norepeat is set, and segments are joined only
    // while _isPlaying is true. Whether the trace records at all is decided by a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace2").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x2").
    setProperty("y","y2").
    setProperty("maxpoints","npt").
    setProperty("active","%_model._method_for_Trace2_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying").
    setProperty("color","cyan");
    // Cyan marker at (x2, y2) matching the colour of Trace2, sized by size2 like Particle.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x2").
    setProperty("y","y2").
    setProperty("sizex","size2").
    setProperty("sizey","size2").
    setProperty("enabled","false").
    setProperty("color","cyan");
    // Blue path of (x1, y1) with the same point limit and joining rule as Trace2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace1").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x1").
    setProperty("y","y1").
    setProperty("maxpoints","npt").
    setProperty("active","%_model._method_for_Trace1_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying").
    setProperty("color","blue");
    // Red velocity arrow at (x1, y1) with components (vx1, vy1), visible only in mode 1.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow1").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x1").
    setProperty("y","y1").
    setProperty("sizex","vx1").
    setProperty("sizey","vy1").
    setProperty("visible","case1").
    setProperty("enabled","false").
    setProperty("color","red").
    setProperty("secondaryColor","red");
    // Path of (x3, y3). Unlike the other traces it sets no maxpoints, so npt does not limit it.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace3").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x3").
    setProperty("y","y3").
    setProperty("active","%_model._method_for_Trace3_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying");
    // Arrow at (x3, y3) with components (dvx, dvy). It is the only enabled drawing element, and
    // its drag and release actions run model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow3").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x3").
    setProperty("y","y3").
    setProperty("sizex","dvx").
    setProperty("sizey","dvy").
    setProperty("enabled","true").
    setProperty("dragaction","_model._method_for_Arrow3_dragaction()").
    setProperty("action","_model._method_for_Arrow3_action()").
    setProperty("color","red").
    setProperty("secondaryColor","red");
    // Black marker at (x3, y3). Its width, height and visibility all come from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle3").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","DrawingPanel").
    setProperty("x","x3").
    setProperty("y","y3").
    setProperty("sizex","%_model._method_for_Particle3_sizex()%").
    setProperty("sizey","%_model._method_for_Particle3_sizey()%").
    setProperty("visible","%_model._method_for_Particle3_visible()%").
    setProperty("enabled","false").
    setProperty("color","black").
    setProperty("secondaryColor","black");
    // V-t plot to the right of the drawing. It autoscales both axes, unlike the drawing panel.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","Panel4").
    setProperty("title","V-t").
    setProperty("autoscaleX","true").
    setProperty("autoscaleY","true");
    // v1 plotted against t, limited to npt points, with active and joining rules like the position
    // traces.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev1").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","PlottingPanel").
    setProperty("x","t").
    setProperty("y","v1").
    setProperty("maxpoints","npt").
    setProperty("active","%_model._method_for_Tracev1_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying").
    setProperty("color","red");
    // v2 against t in magenta, with the same limits and rules.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev2").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","PlottingPanel").
    setProperty("x","t").
    setProperty("y","v2").
    setProperty("maxpoints","npt").
    setProperty("active","%_model._method_for_Tracev2_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying").
    setProperty("color","magenta");
    // v3 against t. No colour is set, so it uses the element's default colour.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev3").
    setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    setProperty("parent","PlottingPanel").
    setProperty("x","t").
    setProperty("y","v3").
    setProperty("maxpoints","npt").
    setProperty("active","%_model._method_for_Tracev3_active()%").
    setProperty("norepeat","true").
    setProperty("connected","_isPlaying");
  }


}
