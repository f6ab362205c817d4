/*
 * Binds the decay_2 model's public fields to Swing and drawing elements by name. update() copies
 * each field into a view variable of the same name, which the elements display. When an element
 * changes one, its listener carries the value back into the model through read(String). The
 * constructor fixes the order: targets, model reset, element creation, first update, then
 * listeners. Button and slider actions call the model's _method_for_* methods or write p, so
 * control returns to the model.
 */
package decay;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class decayView extends EjsControl implements View {

  /**
   * Kept so update() can read the simulation's play and pause flags.
   */
  private decaySimulation _simulation;
  /**
   * Same object the simulation returns from getModel(); read and update work on its public fields
   * directly.
   */
  private decay_2 _model;

// ----------------------------------------------------
// constructor
// ----------------------------------------------------

  public decayView(decaySimulation _simulation, String _windowTitle, Frame _frame) {
    super(_simulation, _windowTitle, _frame);
    this._simulation = _simulation;
    _model = (decay_2) _simulation.getModel();
    // Registers the names used in the action strings below, so "_model._onExit()" and the button
    // actions resolve to this model.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Must come before createControl and update: data is null until reset() allocates it, and each
    // field needs its start value before the elements bind to it.
    _model.reset();

    initialize();
    // Model-update callbacks stay off while the elements are built and filled, and come back on
    // only after the first update.
    setUpdateSimulation(false);
    try {
      // If jnlp.codebase is unset, getProperty returns null and the URL constructor throws; the
      // empty catch then leaves the codebase unchanged.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {}
    createControl();
    update();                         // update all values
    setUpdateSimulation(true); // activate the updateAfterModelAction()
// Listeners:
    addListener("range","apply(\"range\")"); ///  range        Read Double
    addListener("xmin","apply(\"xmin\")"); ///  xmin        Read Double
    addListener("xmax","apply(\"xmax\")"); ///  xmax        Read Double
    addListener("ymin","apply(\"ymin\")"); ///  ymin        Read Double
    addListener("ymax","apply(\"ymax\")"); ///  ymax        Read Double
    addListener("t","apply(\"t\")"); ///  t        Read Double
    addListener("dt","apply(\"dt\")"); ///  dt        Read Double
    addListener("size","apply(\"size\")"); ///  size        Read Double
    addListener("label","apply(\"label\")"); ///  label        Read String
    addListener("l_play","apply(\"l_play\")"); ///  l_play        Read String
    addListener("l_pause","apply(\"l_pause\")"); ///  l_pause        Read String
    addListener("l_reset","apply(\"l_reset\")"); ///  l_reset        Read String
    addListener("l_init","apply(\"l_init\")"); ///  l_init        Read String
    addListener("l_p","apply(\"l_p\")"); ///  l_p        Read String
    addListener("l_title","apply(\"l_title\")"); ///  l_title        Read String
    addListener("l_xtitle","apply(\"l_xtitle\")"); ///  l_xtitle        Read String
    addListener("l_ytitle","apply(\"l_ytitle\")"); ///  l_ytitle        Read String
    addListener("n","apply(\"n\")"); ///  n        Read Integer
    addListener("n2","apply(\"n2\")"); ///  n2        Read Double
    addListener("data","apply(\"data\")"); ///  data        Read int[][]
    addListener("p","apply(\"p\")"); ///  p        Read Double
    addListener("count","apply(\"count\")"); ///  count        Read Integer
    addListener("ratio","apply(\"ratio\")"); ///  ratio        Read Double
  }

// ----------------------------------------------------
// interface View
// ----------------------------------------------------

  public void read() {
  }

  /**
   * At most one branch assigns per call, since the names are distinct, and an unknown name changes
   * nothing. n and count are read as int, the other numbers as double.
   */
  public void read(String _variableName) {
    if("range".equals(_variableName)) _model.range=getDouble("range");  ///  range
    if("xmin".equals(_variableName)) _model.xmin=getDouble("xmin");  ///  xmin
    if("xmax".equals(_variableName)) _model.xmax=getDouble("xmax");  ///  xmax
    if("ymin".equals(_variableName)) _model.ymin=getDouble("ymin");  ///  ymin
    if("ymax".equals(_variableName)) _model.ymax=getDouble("ymax");  ///  ymax
    if("t".equals(_variableName)) _model.t=getDouble("t");  ///  t
    if("dt".equals(_variableName)) _model.dt=getDouble("dt");  ///  dt
    if("size".equals(_variableName)) _model.size=getDouble("size");  ///  size
    if("label".equals(_variableName)) _model.label=getString("label");  ///  label
    if("l_play".equals(_variableName)) _model.l_play=getString("l_play");  ///  l_play
    if("l_pause".equals(_variableName)) _model.l_pause=getString("l_pause");  ///  l_pause
    if("l_reset".equals(_variableName)) _model.l_reset=getString("l_reset");  ///  l_reset
    if("l_init".equals(_variableName)) _model.l_init=getString("l_init");  ///  l_init
    if("l_p".equals(_variableName)) _model.l_p=getString("l_p");  ///  l_p
    if("l_title".equals(_variableName)) _model.l_title=getString("l_title");  ///  l_title
    if("l_xtitle".equals(_variableName)) _model.l_xtitle=getString("l_xtitle");  ///  l_xtitle
    if("l_ytitle".equals(_variableName)) _model.l_ytitle=getString("l_ytitle");  ///  l_ytitle
    if("n".equals(_variableName)) _model.n=getInt("n");  ///  n
    if("n2".equals(_variableName)) _model.n2=getDouble("n2");  ///  n2
    // Copied element by element into the model's existing array, clipped to the smaller size in
    // each dimension. A 50x50 view array fills only the 40x40 model grid, and a 30-row one leaves
    // model rows 30 to 39 untouched.
    if("data".equals(_variableName)) {
      int[][] aux2 = (int[][]) getValue("data").getObject();
      int length1 = aux2.length;
      if(length1>_model.data.length) length1 = _model.data.length;
      for(int i1=0; i1<length1; i1++) {
        int length2 = aux2[i1].length;
        if(length2>_model.data[i1].length) length2 = _model.data[i1].length;
        for(int i2=0; i2<length2; i2++) _model.data[i1][i2] = aux2[i1][i2];
      }
    }  ///  data
    if("p".equals(_variableName)) _model.p=getDouble("p");  ///  p
    if("count".equals(_variableName)) _model.count=getInt("count");  ///  count
    if("ratio".equals(_variableName)) _model.ratio=getDouble("ratio");  ///  ratio
  }

  /**
   * Pushes the two simulation flags and then every model field into the view, before
   * super.update() refreshes the elements; _isPlaying is what the Trace's connected property
   * reads.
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
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_p",_model.l_p);
    setValue("l_title",_model.l_title);
    setValue("l_xtitle",_model.l_xtitle);
    setValue("l_ytitle",_model.l_ytitle);
    setValue("n",_model.n);
    setValue("n2",_model.n2);
    setValue("data",_model.data);
    setValue("p",_model.p);
    setValue("count",_model.count);
    setValue("ratio",_model.ratio);
    super.update();
  }

  // ---------------------------------------------------------
  // EJS GUI objects
  // ---------------------------------------------------------

  private void createControl() {
    // Each element is added after the parent it names. This first frame starts hidden at 100x100.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlFrame",
      "_TOP_SECRET_").setProperty(
      "waitForReset","true").setProperty(
      "visible","false").setProperty(
      "background","green").setProperty(
      "size","100,100");
    // The visible main window: closing it exits and runs _model._onExit(). Every element's second
    // action calls updateAfterModelAction() after its own action.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlFrame",
      "Frame").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "exit","true").setProperty(
      "onExit","_model._onExit()").setProperty(
      "waitForReset","true").setProperty(
      "title","Frame").setProperty(
      "layout","border").setProperty(
      "visible","true").setProperty(
      "location","\"5,8\"").setProperty(
      "size","\"583,342\"");
    // A one-row grid, so the lattice and the plot sit side by side in the centre.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel3").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "position","center").setProperty(
      "parent","Frame").setProperty(
      "layout","grid:1,0,0,0");
    // Axes are fixed to xmin..xmax and ymin..ymax, which is -100 to 100 with range 200, and kept
    // square.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlDrawingPanel",
      "DrawingPanel").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "position","center").setProperty(
      "parent","Panel3").setProperty(
      "autoscaleX","false").setProperty(
      "autoscaleY","false").setProperty(
      "minimumX","xmin").setProperty(
      "maximumX","xmax").setProperty(
      "minimumY","ymin").setProperty(
      "maximumY","ymax").setProperty(
      "square","true");
    // Draws the model's 0/1 grid over that same box in two colours with grid lines; 40 cells
    // across 200 units makes each cell 5 units wide, the value of size.
    addNamed(
      "org.opensourcephysics.ejs.control.drawables.ControlBinaryLattice",
      "Lattice").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","DrawingPanel").setProperty(
      "data","data").setProperty(
      "minimumX","xmin").setProperty(
      "maximumX","xmax").setProperty(
      "minimumY","ymin").setProperty(
      "maximumY","ymax").setProperty(
      "deadcolor","200,220,208").setProperty(
      "color","red").setProperty(
      "showgrid","true").setProperty(
      "gridcolor","darkGray");
    // Titles come from the string variables between % signs, so zh_tw() relabels the plot;
    // minimumY 0 and maximumY 1 match the range of ratio.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPlottingPanel",
      "PlottingPanel").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","Panel3").setProperty(
      "title","%l_title%").setProperty(
      "titleX","%l_xtitle%").setProperty(
      "titleY","%l_ytitle%").setProperty(
      "autoscaleX","true").setProperty(
      "autoscaleY","true").setProperty(
      "minimumY","0").setProperty(
      "maximumY","1");
    // Adds points (t, ratio), joined by lines only while _isPlaying is true.
    addNamed(
      "org.opensourcephysics.ejs.control.displayejs.ControlTrace",
      "Trace").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","PlottingPanel").setProperty(
      "x","t").setProperty(
      "y","ratio").setProperty(
      "skippoints","4").setProperty(
      "norepeat","true").setProperty(
      "connected","_isPlaying").setProperty(
      "memory","5").setProperty(
      "drivenby","SHOW_ALL");
    // Bottom strip holding the three buttons and the slider in one row.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlPanel",
      "Panel1").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "position","south").setProperty(
      "parent","Frame").setProperty(
      "layout","grid:1,0,0,0");
    // Runs _model._reset(), which resets the external apps and the simulation.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "reset").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","Panel1").setProperty(
      "text","%l_reset%").setProperty(
      "action","_model._method_for_reset_action()");
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "initialize").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","Panel1").setProperty(
      "text","%l_init%").setProperty(
      "action","_model._method_for_initialize_action()");
    // Text follows label, which playpause() swaps between l_play and l_pause on each press.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlButton",
      "playpause").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "parent","Panel1").setProperty(
      "text","%label%").setProperty(
      "enabled","true").setProperty(
      "action","_model._method_for_playpause_action()");
    // Writes p directly, between 0.001 and 0.020, and shows it through the l_p pattern, three
    // decimals as in p=0.000.
    addNamed(
      "org.opensourcephysics.ejs.control.swing.ControlSlider",
      "Slider").setProperty(
      "_ejs_SecondAction_","updateAfterModelAction()").setProperty(
      "position","center").setProperty(
      "parent","Panel1").setProperty(
      "variable","p").setProperty(
      "value","0.009999729999999998").setProperty(
      "minimum","0.001").setProperty(
      "maximum","0.020").setProperty(
      "format","%l_p%").setProperty(
      "ticks","20").setProperty(
      "closest","true");
  }

}
