/*
 * Binds the blackbody_2 model's public fields to a set of EJS view elements in both directions.
 * The constructor resets the model, builds the elements in createControl(), pushes the model's
 * values in with update() and then registers one listener per variable. update() copies every
 * field, plus the simulation's play and pause state, into the view. read(String) copies one named
 * value from the view back into the model field of the same name. The elements are a frame holding
 * a plot of intensity curves and a row of temperature and wavelength controls.
 */
package blackbody;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class blackbodyView extends EjsControl implements View {
 private blackbodySimulation _simulation = null;
 /**
  * Cast from the simulation's model, so the simulation must have been built around a blackbody_2;
  * read(String) and update() write and read its fields directly.
  */
 private blackbody_2 _model = null;
 public blackbodyView(blackbodySimulation _simulation,String _name,Frame _frame) {
  super(_simulation,_name,_frame);
  this._simulation = _simulation;
  _model = (blackbody_2) _simulation.getModel();
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
  // reset() runs first so every default is in place before the first update(), including TS, which
  // stays null until reset() creates it and whose length read("TS") relies on.
  _model.reset();
  initialize();
  // While the elements are built and first filled, setUpdateSimulation(false) keeps those changes
  // from updating the simulation; it is switched back on once the view holds the model's values.
  setUpdateSimulation(false);
  createControl();
  update();
  setUpdateSimulation(true);
  // Each listener's action names its own variable, matching one branch of read(String); a new
  // model variable needs a listener here, a branch in read(String) and a line in update().
  addListener("range","apply(\"range\")");
  addListener("xmin","apply(\"xmin\")");
  addListener("xmax","apply(\"xmax\")");
  addListener("ymin","apply(\"ymin\")");
  addListener("ymax","apply(\"ymax\")");
  addListener("t","apply(\"t\")");
  addListener("dt","apply(\"dt\")");
  addListener("size","apply(\"size\")");
  addListener("label","apply(\"label\")");
  addListener("T1","apply(\"T1\")");
  addListener("T2","apply(\"T2\")");
  addListener("h","apply(\"h\")");
  addListener("h4","apply(\"h4\")");
  addListener("c","apply(\"c\")");
  addListener("k","apply(\"k\")");
  addListener("cst","apply(\"cst\")");
  addListener("f6000","apply(\"f6000\")");
  addListener("f3000","apply(\"f3000\")");
  addListener("f2000","apply(\"f2000\")");
  addListener("fT","apply(\"fT\")");
  addListener("rmin","apply(\"rmin\")");
  addListener("rmax","apply(\"rmax\")");
  addListener("np","apply(\"np\")");
  addListener("Imin","apply(\"Imin\")");
  addListener("Imax","apply(\"Imax\")");
  addListener("n","apply(\"n\")");
  addListener("TS","apply(\"TS\")");
  addListener("T","apply(\"T\")");
  addListener("l_title","apply(\"l_title\")");
  addListener("l_xtitle","apply(\"l_xtitle\")");
  addListener("l_ytitle","apply(\"l_ytitle\")");
  addListener("l_T","apply(\"l_T\")");
  addListener("l_Tmin","apply(\"l_Tmin\")");
  addListener("l_Tmax","apply(\"l_Tmax\")");
  addListener("l_lambda","apply(\"l_lambda\")");
 }
 /**
  * The no-argument read() does nothing; values come back one variable at a time through
  * read(String).
  */
 public void read() {}
 /**
  * Each branch calls equals on a literal, so a null name or an unknown name matches nothing and
  * leaves the model unchanged. getDouble, getInt and getString are chosen to match each field's
  * type.
  */
 public void read(String _variable) {
  if("range".equals(_variable)) {
   _model.range = getDouble("range");
  }
  if("xmin".equals(_variable)) {
   _model.xmin = getDouble("xmin");
  }
  if("xmax".equals(_variable)) {
   _model.xmax = getDouble("xmax");
  }
  if("ymin".equals(_variable)) {
   _model.ymin = getDouble("ymin");
  }
  if("ymax".equals(_variable)) {
   _model.ymax = getDouble("ymax");
  }
  if("t".equals(_variable)) {
   _model.t = getDouble("t");
  }
  if("dt".equals(_variable)) {
   _model.dt = getDouble("dt");
  }
  if("size".equals(_variable)) {
   _model.size = getDouble("size");
  }
  if("label".equals(_variable)) {
   _model.label = getString("label");
  }
  if("T1".equals(_variable)) {
   _model.T1 = getDouble("T1");
  }
  if("T2".equals(_variable)) {
   _model.T2 = getDouble("T2");
  }
  if("h".equals(_variable)) {
   _model.h = getDouble("h");
  }
  if("h4".equals(_variable)) {
   _model.h4 = getDouble("h4");
  }
  if("c".equals(_variable)) {
   _model.c = getDouble("c");
  }
  if("k".equals(_variable)) {
   _model.k = getDouble("k");
  }
  if("cst".equals(_variable)) {
   _model.cst = getDouble("cst");
  }
  if("f6000".equals(_variable)) {
   _model.f6000 = getString("f6000");
  }
  if("f3000".equals(_variable)) {
   _model.f3000 = getString("f3000");
  }
  if("f2000".equals(_variable)) {
   _model.f2000 = getString("f2000");
  }
  if("fT".equals(_variable)) {
   _model.fT = getString("fT");
  }
  if("rmin".equals(_variable)) {
   _model.rmin = getDouble("rmin");
  }
  if("rmax".equals(_variable)) {
   _model.rmax = getDouble("rmax");
  }
  if("np".equals(_variable)) {
   _model.np = getInt("np");
  }
  if("Imin".equals(_variable)) {
   _model.Imin = getDouble("Imin");
  }
  if("Imax".equals(_variable)) {
   _model.Imax = getDouble("Imax");
  }
  // np and n are int fields, so they are read with getInt; n sets how many entries changeRange()
  // writes into TS.
  if("n".equals(_variable)) {
   _model.n = getInt("n");
  }
  if("TS".equals(_variable)) {
    // TS is copied element by element into the model's existing array rather than replacing it, up
    // to the shorter length. A 5-element vector from the view overwrites TS[0] to TS[4] and leaves
    // TS[5] and TS[6] of the default 7; extra entries in a longer vector are dropped.
    double[] vector = (double[]) getValue("TS").getObject();
    int length = vector.length;
    if (length>_model.TS.length) length = _model.TS.length;
    for (int i=0;i<length;i++) _model.TS[i] = vector[i];
  }
  if("T".equals(_variable)) {
   _model.T = getDouble("T");
  }
  if("l_title".equals(_variable)) {
   _model.l_title = getString("l_title");
  }
  if("l_xtitle".equals(_variable)) {
   _model.l_xtitle = getString("l_xtitle");
  }
  if("l_ytitle".equals(_variable)) {
   _model.l_ytitle = getString("l_ytitle");
  }
  if("l_T".equals(_variable)) {
   _model.l_T = getString("l_T");
  }
  if("l_Tmin".equals(_variable)) {
   _model.l_Tmin = getString("l_Tmin");
  }
  if("l_Tmax".equals(_variable)) {
   _model.l_Tmax = getString("l_Tmax");
  }
  if("l_lambda".equals(_variable)) {
   _model.l_lambda = getString("l_lambda");
  }
 }

 /**
  * Writes every model field into the view under the same name, starting with the simulation's
  * _isPlaying and _isPaused flags; super.update() runs only after all values are set.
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
  setValue("T1",_model.T1);
  setValue("T2",_model.T2);
  setValue("h",_model.h);
  setValue("h4",_model.h4);
  setValue("c",_model.c);
  setValue("k",_model.k);
  setValue("cst",_model.cst);
  setValue("f6000",_model.f6000);
  setValue("f3000",_model.f3000);
  setValue("f2000",_model.f2000);
  setValue("fT",_model.fT);
  setValue("rmin",_model.rmin);
  setValue("rmax",_model.rmax);
  setValue("np",_model.np);
  setValue("Imin",_model.Imin);
  setValue("Imax",_model.Imax);
  setValue("n",_model.n);
  setValue("TS",_model.TS);
  setValue("T",_model.T);
  setValue("l_title",_model.l_title);
  setValue("l_xtitle",_model.l_xtitle);
  setValue("l_ytitle",_model.l_ytitle);
  setValue("l_T",_model.l_T);
  setValue("l_Tmin",_model.l_Tmin);
  setValue("l_Tmax",_model.l_Tmax);
  setValue("l_lambda",_model.l_lambda);
  super.update();
 }

 /**
  * Elements are created parent first: each one names its parent, so Frame comes before
  * PlottingPanel and Panel, and those come before the curves and controls inside them. Property
  * values that are model variable names, bare like rmin or wrapped in percent signs like
  * %l_title%, take the model's values, so a change to l_title or rmax in the model reaches the
  * elements.
  */
 private void createControl() {
  // A hidden 10 by 10 frame is added first and, like the main frame, waits for reset.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("waitForReset","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("visible","false") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("size","10,10") //$NON-NLS-1$ //$NON-NLS-2$
;
  // This is the main window. Closing it exits and runs _model._onExit(), which quits external
  // applications and tells the view it is exiting. Its border layout puts the plot in the center
  // and the control panel to the south.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("exit","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("onExit","_model._onExit()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("waitForReset","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("title","Frame") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("layout","border") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("visible","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("location","\"13,15\"") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("size","\"609,342\"") //$NON-NLS-1$ //$NON-NLS-2$
;
  // The x axis is fixed to the range rmin to rmax, 1000 to 50000 by default, while the y axis
  // autoscales to whatever the curves produce.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("position","center") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Frame") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("title","%l_title%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("axesType","Cartesian1") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("titleX","%l_xtitle%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("xaxisType","LINEAR") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("majorTicksX","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("titleY","%l_ytitle%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("yaxisType","LINEAR") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("autoscaleX","false") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("autoscaleY","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("minimumX","rmin") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("maximumX","rmax") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("showCoordinates","true") //$NON-NLS-1$ //$NON-NLS-2$
;
  // Draws the curve y = fT(r) at x = r, sampling np points between rmin and rmax. fT is a
  // Java-syntax expression in r, T, h4 and cst, so this red curve follows the model's T as the
  // slider moves it.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve","AnalyticCurve") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","PlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("javaSyntax","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","r") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("min","rmin") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("max","rmax") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("points","np") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("functionx","r") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("functiony","%fT%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("enabled","false") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("color","red") //$NON-NLS-1$ //$NON-NLS-2$
;
  // Uses the same expression and range as AnalyticCurve, but runs T as a parameter over the values
  // in TS, giving one curve per entry. That is seven curves for the default TS of 500 to 6000, or
  // for the T1 to T2 series that changeRange() writes.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve","AnalyticCurveft") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","PlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("javaSyntax","true") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","r") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("min","rmin") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("max","rmax") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("points","np") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("functionx","r") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("functiony","%fT%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parameterName","\"T\"") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parameterValues","TS") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("enabled","false") //$NON-NLS-1$ //$NON-NLS-2$
;
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("position","south") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Frame") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("layout","hbox") //$NON-NLS-1$ //$NON-NLS-2$
;
  // Sets the model's T between the current T1 and T2, so editing either number field moves the
  // slider's limits; its display format comes from l_T.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderT") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("position","center") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Panel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","T") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("value","2500") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("minimum","T1") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("maximum","T2") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("format","%l_T%") //$NON-NLS-1$ //$NON-NLS-2$
;
  // Editing T1 writes the model field and then runs _method_for_T1_action(), which rebuilds TS
  // from T1 to T2 through changeRange(); the T2 field below works the same way.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","T1") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Panel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","T1") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("value","1000") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("format","%l_Tmin%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("action","_model._method_for_T1_action()") //$NON-NLS-1$ //$NON-NLS-2$
;
  addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","T2") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Panel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","T2") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("value","6000") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("format","%l_Tmax%") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("action","_model._method_for_T2_action()") //$NON-NLS-1$ //$NON-NLS-2$
;
  // Sets rmax, the right end of both the x axis and the curves, between 5000 and 50000; rmin stays
  // at 1000.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderRMAX") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("parent","Panel") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("variable","rmax") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("value","50000.0") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("minimum","5000") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("maximum","50000") //$NON-NLS-1$ //$NON-NLS-2$
    .setProperty("format","%l_lambda%") //$NON-NLS-1$ //$NON-NLS-2$
;
 }
}
