/*
 * Binds the model's public fields to Swing and drawing elements that are built by name. The
 * constructor registers the simulation and model as targets, resets the model, builds the
 * elements, fills them from the model and then adds one listener per shared variable. Data moves
 * both ways: read(String) copies one named control value into the matching model field, and
 * update() writes every model field back to the control. The same variable names appear in read,
 * update, the listener list and the element properties, so a variable renamed or added in one
 * place has to match in all of them.
 */
package dratevan;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Built for one simulation whose getModel() must already return a dratevan_2, because the
 * constructor casts it.
 */
class dratevanView extends EjsControl implements View {
/**
* The simulation and its model
*/
private dratevanSimulation _simulation = null;
/**
 * Cast from simulation.getModel(); read and update work directly on its public fields.
 */
private dratevan_2 _model = null;

/**
* The constructor
* @param simulation dratevanSimulation
* @param _interface String
* @param __frame Frame
*/
public dratevanView (dratevanSimulation simulation, String _interface, Frame __frame) {
// _interface and __frame are only handed to the superclass; this class keeps neither.
super(simulation,_interface,__frame);
_simulation = simulation;
_model = (dratevan_2) simulation.getModel();
// Action and property strings in createControl refer to the model as _model, the name registered
// here, for example _model._onExit() and _model._method_for_reset_action().
addTarget("_simulation",_simulation);
addTarget("_model",_model);
// The model is reset before any element exists, so the first update() after createControl shows
// the reset values.
_model.reset();
initialize();
// Simulation updates stay off while the elements are created and first filled, and are switched
// back on once update() has copied the model values in.
setUpdateSimulation(false);
// use the JNLP codebase when one is given
try {
    // When jnlp.codebase is unset or is not a valid URL, the URL constructor throws, and the empty
    // catch leaves the codebase as it was.
    setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
} catch (Exception exc) {}
// Creates the actual control
createControl();
update();
setUpdateSimulation(true);
	
// Add Listeners
addListener("range","apply(\"range\")");
addListener("a","apply(\"a\")");
addListener("b","apply(\"b\")");
addListener("a2","apply(\"a2\")");
addListener("b2","apply(\"b2\")");
addListener("xmin","apply(\"xmin\")");
addListener("xmax","apply(\"xmax\")");
addListener("ymin","apply(\"ymin\")");
addListener("ymax","apply(\"ymax\")");
addListener("xmax2","apply(\"xmax2\")");
addListener("ymax2","apply(\"ymax2\")");
addListener("t","apply(\"t\")");
addListener("dt","apply(\"dt\")");
addListener("size","apply(\"size\")");
addListener("size22","apply(\"size22\")");
addListener("stroke","apply(\"stroke\")");
addListener("mx","apply(\"mx\")");
addListener("my","apply(\"my\")");
addListener("r2","apply(\"r2\")");
addListener("n","apply(\"n\")");
addListener("id","apply(\"id\")");
addListener("x","apply(\"x\")");
addListener("y","apply(\"y\")");
addListener("vx","apply(\"vx\")");
addListener("vy","apply(\"vy\")");
addListener("fx","apply(\"fx\")");
addListener("fy","apply(\"fy\")");
addListener("m","apply(\"m\")");
addListener("k","apply(\"k\")");
addListener("c","apply(\"c\")");
addListener("sign","apply(\"sign\")");
addListener("nx","apply(\"nx\")");
addListener("ny","apply(\"ny\")");
addListener("ni","apply(\"ni\")");
addListener("cst","apply(\"cst\")");
addListener("ml","apply(\"ml\")");
addListener("vn","apply(\"vn\")");
addListener("ratio","apply(\"ratio\")");
addListener("damp","apply(\"damp\")");
addListener("l_play","apply(\"l_play\")");
addListener("l_pause","apply(\"l_pause\")");
addListener("l_reset","apply(\"l_reset\")");
addListener("l_init","apply(\"l_init\")");
addListener("label","apply(\"label\")");
addListener("l_step","apply(\"l_step\")");
addListener("l_show","apply(\"l_show\")");
addListener("l_v","apply(\"l_v\")");
addListener("l_f","apply(\"l_f\")");
addListener("l_trace","apply(\"l_trace\")");
addListener("NX","apply(\"NX\")");
addListener("NY","apply(\"NY\")");
addListener("FA","apply(\"FA\")");
addListener("FB","apply(\"FB\")");
addListener("vcst","apply(\"vcst\")");
addListener("fcst","apply(\"fcst\")");
addListener("fc","apply(\"fc\")");
addListener("npt","apply(\"npt\")");
addListener("showv","apply(\"showv\")");
addListener("showf","apply(\"showf\")");
addListener("showt","apply(\"showt\")");
} // End of the constructor code
/**
 * Does nothing; all copying into the model goes through read(String).
 */
public void read (){}

/**
 * Tests the name against every variable in turn and copies only the one that matches, so an
 * unknown name changes nothing. The getter matches the field's type: getDouble for doubles, getInt
 * for ints, getString for labels and getBoolean for flags.
 */
public void read (String _type) {
if ("range".equals(_type)) {
_model.range = getDouble("range");
}
if ("a".equals(_type)) {
_model.a = getDouble("a");
}
if ("b".equals(_type)) {
_model.b = getDouble("b");
}
if ("a2".equals(_type)) {
_model.a2 = getDouble("a2");
}
if ("b2".equals(_type)) {
_model.b2 = getDouble("b2");
}
if ("xmin".equals(_type)) {
_model.xmin = getDouble("xmin");
}
if ("xmax".equals(_type)) {
_model.xmax = getDouble("xmax");
}
if ("ymin".equals(_type)) {
_model.ymin = getDouble("ymin");
}
if ("ymax".equals(_type)) {
_model.ymax = getDouble("ymax");
}
if ("xmax2".equals(_type)) {
_model.xmax2 = getDouble("xmax2");
}
if ("ymax2".equals(_type)) {
_model.ymax2 = getDouble("ymax2");
}
if ("t".equals(_type)) {
_model.t = getDouble("t");
}
if ("dt".equals(_type)) {
_model.dt = getDouble("dt");
}
if ("size".equals(_type)) {
_model.size = getDouble("size");
}
if ("size22".equals(_type)) {
_model.size22 = getDouble("size22");
}
if ("stroke".equals(_type)) {
_model.stroke = getDouble("stroke");
}
if ("mx".equals(_type)) {
_model.mx = getDouble("mx");
}
if ("my".equals(_type)) {
_model.my = getDouble("my");
}
if ("r2".equals(_type)) {
_model.r2 = getDouble("r2");
}
if ("n".equals(_type)) {
// n, id, ni and npt are the int fields and are the only ones read with getInt.
_model.n = getInt("n");
}
if ("id".equals(_type)) {
_model.id = getInt("id");
}
if ("x".equals(_type)) {
// The control's array is copied element by element into the model's existing array, which keeps
// its length. The count is the smaller of the two lengths. With 5 values on the control and a
// model array of length 3, indices 0 to 2 are copied and the rest are dropped. With 2 values and
// length 3, index 2 keeps its old value.
double[] _array=(double[])getValue("x").getObject();
int _n=_array.length;
if (_n>_model.x.length) _n=_model.x.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.x[_i] = _array[_i];
}
}
if ("y".equals(_type)) {
double[] _array=(double[])getValue("y").getObject();
int _n=_array.length;
if (_n>_model.y.length) _n=_model.y.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.y[_i] = _array[_i];
}
}
if ("vx".equals(_type)) {
double[] _array=(double[])getValue("vx").getObject();
int _n=_array.length;
if (_n>_model.vx.length) _n=_model.vx.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.vx[_i] = _array[_i];
}
}
if ("vy".equals(_type)) {
double[] _array=(double[])getValue("vy").getObject();
int _n=_array.length;
if (_n>_model.vy.length) _n=_model.vy.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.vy[_i] = _array[_i];
}
}
if ("fx".equals(_type)) {
double[] _array=(double[])getValue("fx").getObject();
int _n=_array.length;
if (_n>_model.fx.length) _n=_model.fx.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.fx[_i] = _array[_i];
}
}
if ("fy".equals(_type)) {
double[] _array=(double[])getValue("fy").getObject();
int _n=_array.length;
if (_n>_model.fy.length) _n=_model.fy.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.fy[_i] = _array[_i];
}
}
if ("m".equals(_type)) {
_model.m = getDouble("m");
}
if ("k".equals(_type)) {
_model.k = getDouble("k");
}
if ("c".equals(_type)) {
_model.c = getDouble("c");
}
if ("sign".equals(_type)) {
_model.sign = getDouble("sign");
}
if ("nx".equals(_type)) {
_model.nx = getDouble("nx");
}
if ("ny".equals(_type)) {
_model.ny = getDouble("ny");
}
if ("ni".equals(_type)) {
_model.ni = getInt("ni");
}
if ("cst".equals(_type)) {
_model.cst = getDouble("cst");
}
if ("ml".equals(_type)) {
_model.ml = getDouble("ml");
}
if ("vn".equals(_type)) {
_model.vn = getDouble("vn");
}
if ("ratio".equals(_type)) {
_model.ratio = getDouble("ratio");
}
if ("damp".equals(_type)) {
_model.damp = getDouble("damp");
}
// These strings are the texts the buttons and label show: reset uses l_reset, initialize uses
// l_init, playpause uses label, and the row label uses l_show.
if ("l_play".equals(_type)) {
_model.l_play = getString("l_play");
}
if ("l_pause".equals(_type)) {
_model.l_pause = getString("l_pause");
}
if ("l_reset".equals(_type)) {
_model.l_reset = getString("l_reset");
}
if ("l_init".equals(_type)) {
_model.l_init = getString("l_init");
}
if ("label".equals(_type)) {
_model.label = getString("label");
}
if ("l_step".equals(_type)) {
_model.l_step = getString("l_step");
}
if ("l_show".equals(_type)) {
_model.l_show = getString("l_show");
}
if ("l_v".equals(_type)) {
_model.l_v = getString("l_v");
}
if ("l_f".equals(_type)) {
_model.l_f = getString("l_f");
}
if ("l_trace".equals(_type)) {
_model.l_trace = getString("l_trace");
}
if ("NX".equals(_type)) {
// NX, NY, FA and FB use the same bounded element-wise copy as x and y.
double[] _array=(double[])getValue("NX").getObject();
int _n=_array.length;
if (_n>_model.NX.length) _n=_model.NX.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.NX[_i] = _array[_i];
}
}
if ("NY".equals(_type)) {
double[] _array=(double[])getValue("NY").getObject();
int _n=_array.length;
if (_n>_model.NY.length) _n=_model.NY.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.NY[_i] = _array[_i];
}
}
if ("FA".equals(_type)) {
double[] _array=(double[])getValue("FA").getObject();
int _n=_array.length;
if (_n>_model.FA.length) _n=_model.FA.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.FA[_i] = _array[_i];
}
}
if ("FB".equals(_type)) {
double[] _array=(double[])getValue("FB").getObject();
int _n=_array.length;
if (_n>_model.FB.length) _n=_model.FB.length; // avoid going outside limits
for(int _i=0;_i<_n;_i++){
_model.FB[_i] = _array[_i];
}
}
if ("vcst".equals(_type)) {
_model.vcst = getDouble("vcst");
}
if ("fcst".equals(_type)) {
_model.fcst = getDouble("fcst");
}
if ("fc".equals(_type)) {
_model.fc = getDouble("fc");
}
if ("npt".equals(_type)) {
_model.npt = getInt("npt");
}
// showv and showf are the checkbox variables, and showf also sets the visibility of ArrowSetF
// directly.
if ("showv".equals(_type)) {
_model.showv = getBoolean("showv");
}
if ("showf".equals(_type)) {
_model.showf = getBoolean("showf");
}
if ("showt".equals(_type)) {
_model.showt = getBoolean("showt");
}
}

/**
 * Writes each model field to the control under the same name and calls super.update() only after
 * all the values are set.
 */
public void update() {
// _isPlaying and _isPaused are not model fields. They come from the simulation, and the reset and
// initialize buttons take their enabled state from _isPaused.
setValue("_isPlaying", _simulation.isPlaying());
setValue("_isPaused", _simulation.isPaused());
setValue("range",_model.range);
setValue("a",_model.a);
setValue("b",_model.b);
setValue("a2",_model.a2);
setValue("b2",_model.b2);
setValue("xmin",_model.xmin);
setValue("xmax",_model.xmax);
setValue("ymin",_model.ymin);
setValue("ymax",_model.ymax);
setValue("xmax2",_model.xmax2);
setValue("ymax2",_model.ymax2);
setValue("t",_model.t);
setValue("dt",_model.dt);
setValue("size",_model.size);
setValue("size22",_model.size22);
setValue("stroke",_model.stroke);
setValue("mx",_model.mx);
setValue("my",_model.my);
setValue("r2",_model.r2);
setValue("n",_model.n);
setValue("id",_model.id);
// setValue receives the model's array references, and read(String) later copies values back into
// those same arrays.
setValue("x",_model.x);
setValue("y",_model.y);
setValue("vx",_model.vx);
setValue("vy",_model.vy);
setValue("fx",_model.fx);
setValue("fy",_model.fy);
setValue("m",_model.m);
setValue("k",_model.k);
setValue("c",_model.c);
setValue("sign",_model.sign);
setValue("nx",_model.nx);
setValue("ny",_model.ny);
setValue("ni",_model.ni);
setValue("cst",_model.cst);
setValue("ml",_model.ml);
setValue("vn",_model.vn);
setValue("ratio",_model.ratio);
setValue("damp",_model.damp);
setValue("l_play",_model.l_play);
setValue("l_pause",_model.l_pause);
setValue("l_reset",_model.l_reset);
setValue("l_init",_model.l_init);
setValue("label",_model.label);
setValue("l_step",_model.l_step);
setValue("l_show",_model.l_show);
setValue("l_v",_model.l_v);
setValue("l_f",_model.l_f);
setValue("l_trace",_model.l_trace);
setValue("NX",_model.NX);
setValue("NY",_model.NY);
setValue("FA",_model.FA);
setValue("FB",_model.FB);
setValue("vcst",_model.vcst);
setValue("fcst",_model.fcst);
setValue("fc",_model.fc);
setValue("npt",_model.npt);
setValue("showv",_model.showv);
setValue("showf",_model.showf);
setValue("showt",_model.showt);
super.update();
} // End of the update method

/**
 * Adds each element by class name and element name, then sets its properties as strings. Every
 * parent named here is added above its children: Frame before Panel, Panel before Panel4 and
 * Panel3, and DrawingPanel before the particles and arrows.
 */
private void createControl() {
ControlElement _element = null;
// _TOP_SECRET_
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
_element.setProperty("waitForReset","true");
_element.setProperty("visible","false");
_element.setProperty("background","green");
_element.setProperty("size","100,100");
// Frame
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
// Frame and every element after it get updateAfterModelAction() as a second action, alongside any
// action of their own.
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("exit","true");
// Closing this frame runs _model._onExit(), the same model method that the applet's stop() calls.
_element.setProperty("onExit","_model._onExit()");
_element.setProperty("waitForReset","true");
_element.setProperty("title","Frame");
_element.setProperty("layout","border");
_element.setProperty("visible","true");
_element.setProperty("location","\"10,139\"");
_element.setProperty("size","\"617,342\"");
// Panel
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("position","south");
_element.setProperty("parent","Frame");
_element.setProperty("layout","grid:1,0,0,0");
// Panel4
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel");
_element.setProperty("layout","hbox");
// Label
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel4");
// A text written between percent signs, such as %l_show%, names a model variable, so the label
// shows that string field.
_element.setProperty("text","%l_show%");
// V
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","V");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel4");
// The box's state is the boolean showv, which read(String) copies into the model.
_element.setProperty("variable","showv");
_element.setProperty("text","%l_v%");
// F
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","F");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel4");
_element.setProperty("variable","showf");
_element.setProperty("text","%l_f%");
// Panel3
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel");
_element.setProperty("layout","hbox");
// reset
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("position","center");
_element.setProperty("parent","Panel3");
_element.setProperty("text","%l_reset%");
// Reset and initialize are enabled only while the simulation is paused, through the _isPaused
// value that update() sets.
_element.setProperty("enabled","_isPaused");
_element.setProperty("action","_model._method_for_reset_action()");
// initialize
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel3");
_element.setProperty("text","%l_init%");
_element.setProperty("enabled","_isPaused");
_element.setProperty("action","_model._method_for_initialize_action()");
// playpause
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","Panel3");
// The play/pause text comes from the label field, and the button stays enabled in every state.
_element.setProperty("text","%label%");
_element.setProperty("enabled","true");
_element.setProperty("action","_model._method_for_playpause_action()");
// DrawingPanel
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("position","center");
_element.setProperty("parent","Frame");
// With autoscaling off on both axes, the visible bounds come only from the four model methods
// named below.
_element.setProperty("autoscaleX","false");
_element.setProperty("autoscaleY","false");
_element.setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%");
_element.setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%");
_element.setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%");
_element.setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%");
// mx and my hold the panel's point, and the panel's action calls a model method.
_element.setProperty("x","mx");
_element.setProperty("y","my");
_element.setProperty("action","_model._method_for_DrawingPanel_action()");
_element.setProperty("square","false");
// base
_element = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","DrawingPanel");
_element.setProperty("x","x");
_element.setProperty("y","y");
_element.setProperty("sizex","%_model._method_for_base_sizex()%");
_element.setProperty("sizey","%_model._method_for_base_sizey()%");
_element.setProperty("enabled","false");
_element.setProperty("color","lightGray");
_element.setProperty("secondaryColor","lightGray");
_element.setProperty("stroke","stroke");
// ParticleSet
_element = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","DrawingPanel");
// elementnumber is tied to the int id, and positions come from matching indices of x and y, drawn
// with the shared size value.
_element.setProperty("elementnumber","id");
_element.setProperty("x","x");
_element.setProperty("y","y");
_element.setProperty("sizex","size");
_element.setProperty("sizey","size");
_element.setProperty("visible","%_model._method_for_ParticleSet_visible()%");
_element.setProperty("enabled","true");
_element.setProperty("color","gray");
// ArrowSetV
_element = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetV");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","DrawingPanel");
_element.setProperty("elementnumber","id");
_element.setProperty("x","x");
_element.setProperty("y","y");
// Each arrow starts at a particle position, takes its components from vx and vy, and uses vcst as
// the scale on both axes. Its visibility comes from a model method.
_element.setProperty("sizex","vx");
_element.setProperty("sizey","vy");
_element.setProperty("scalex","vcst");
_element.setProperty("scaley","vcst");
_element.setProperty("visible","%_model._method_for_ArrowSetV_visible()%");
_element.setProperty("enabled","true");
_element.setProperty("color","red");
_element.setProperty("secondaryColor","red");
// ArrowSetF
_element = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetF");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("parent","DrawingPanel");
_element.setProperty("elementnumber","id");
_element.setProperty("x","x");
_element.setProperty("y","y");
_element.setProperty("sizex","fx");
_element.setProperty("sizey","fy");
_element.setProperty("scalex","fcst");
_element.setProperty("scaley","fcst");
// Unlike ArrowSetV, whose visibility goes through a model method, this set is shown straight from
// showf, and its components come from fx and fy scaled by fcst.
_element.setProperty("visible","showf");
_element.setProperty("enabled","false");
_element.setProperty("color","blue");
_element.setProperty("secondaryColor","blue");
// Sliderb
_element = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderb");
_element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
_element.setProperty("position","east");
_element.setProperty("parent","Frame");
// The slider is bound to b between 0.1 and 1.0, and dragging and releasing each call their own
// model method.
_element.setProperty("variable","b");
_element.setProperty("minimum","0.1");
_element.setProperty("maximum","1.0");
_element.setProperty("orientation","VERTICAL");
_element.setProperty("dragaction","_model._method_for_Sliderb_dragaction()");
_element.setProperty("action","_model._method_for_Sliderb_action()");
} // End of the createControl method

} // End of class
