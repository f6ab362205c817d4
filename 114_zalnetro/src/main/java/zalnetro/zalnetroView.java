/*
 * Binds the fields of a zalnetro_2 model to a Swing control window. The constructor registers the
 * simulation and model as targets, resets the model, builds the widgets in createControl and
 * pushes the first values. After that, update copies every model field, plus the play and pause
 * state, into control values of the same names. In the other direction, read(String) copies one
 * named value back into the matching model field. A model variable shown here therefore needs
 * matching entries in read, update, the listener list and, where drawn, a widget property.
 */
package zalnetro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A ZalneTro Control to render a zalnetro simulation.
 */
class zalnetroView extends EjsControl implements View {
/**
 * Kept as the concrete type so update can ask it for isPlaying and isPaused.
 */
private zalnetroSimulation         _simulation = null;
/**
 * Same object as _simulation.getModel(), cast once so read and update can reach its public fields
 * directly.
 */
private zalnetro_2              _model = null;

/**
 * _host and _main go unchanged to EjsControl.
 */
public zalnetroView (zalnetroSimulation _simulation, String _host, Frame _main) {
  super(_simulation,_host,_main);
  this._simulation = _simulation;
  // The simulation's model must be a zalnetro_2, or this cast throws.
  _model = (zalnetro_2) _simulation.getModel();
  // Registered under the names that the action strings in createControl use, such as
  // "_model._onExit()".
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
	
	// Reset the model
	_model.reset();
	// Construct this control
	initialize();
  // Switched off while the widgets are created and given their first values, and switched back on
  // only once the initial update is done.
  setUpdateSimulation(false);
  try {
    // When the property is absent, System.getProperty returns null, the URL constructor throws,
    // and the empty catch leaves the user codebase unchanged.
    setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  } catch (Exception _exc) {}
	
	// Widgets are created only after the model reset, and update follows at once so they show the
	// reset values.
	createControl();

  	update(); // initial update
  	
  setUpdateSimulation(true);

  // Each listener registers apply with its own name. The 32 names here are the same as those
  // handled in read and set in update, one for one.
  addListener ("range","apply(\"range\")");
  addListener ("xmin","apply(\"xmin\")");
  addListener ("xmax","apply(\"xmax\")");
  addListener ("ymin","apply(\"ymin\")");
  addListener ("ymax","apply(\"ymax\")");
  addListener ("t","apply(\"t\")");
  addListener ("dt","apply(\"dt\")");
  addListener ("size","apply(\"size\")");
  addListener ("D","apply(\"D\")");
  addListener ("R","apply(\"R\")");
  addListener ("g","apply(\"g\")");
  addListener ("zero","apply(\"zero\")");
  addListener ("stroke","apply(\"stroke\")");
  addListener ("x","apply(\"x\")");
  addListener ("y","apply(\"y\")");
  addListener ("cta","apply(\"cta\")");
  addListener ("omega","apply(\"omega\")");
  addListener ("m","apply(\"m\")");
  addListener ("T","apply(\"T\")");
  addListener ("Tx","apply(\"Tx\")");
  addListener ("Ty","apply(\"Ty\")");
  addListener ("vx","apply(\"vx\")");
  addListener ("vy","apply(\"vy\")");
  addListener ("mg","apply(\"mg\")");
  addListener ("l_play","apply(\"l_play\")");
  addListener ("l_pause","apply(\"l_pause\")");
  addListener ("l_reset","apply(\"l_reset\")");
  addListener ("l_init","apply(\"l_init\")");
  addListener ("label","apply(\"label\")");
  addListener ("l_showv","apply(\"l_showv\")");
  addListener ("l_showt","apply(\"l_showt\")");
  addListener ("l_showmg","apply(\"l_showmg\")");
}

/**
 * Empty; values reach the model one name at a time through read(String).
 */
public void read () {
}

/**
 * Each name is compared with fixed strings, so an unknown name or null changes nothing. The checks
 * are separate ifs rather than else-if, so every comparison runs even after a match. For example,
 * read("dt") stores getDouble("dt") in _model.dt and leaves every other field as it was.
 */
public void read (String _variable) {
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
  if ("D".equals(_variable)) {
    _model.D = getDouble("D");
  }
  if ("R".equals(_variable)) {
    _model.R = getDouble("R");
  }
  if ("g".equals(_variable)) {
    _model.g = getDouble("g");
  }
  if ("zero".equals(_variable)) {
    _model.zero = getDouble("zero");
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
  if ("cta".equals(_variable)) {
    _model.cta = getDouble("cta");
  }
  if ("omega".equals(_variable)) {
    _model.omega = getDouble("omega");
  }
  if ("m".equals(_variable)) {
    _model.m = getDouble("m");
  }
  if ("T".equals(_variable)) {
    _model.T = getDouble("T");
  }
  if ("Tx".equals(_variable)) {
    _model.Tx = getDouble("Tx");
  }
  if ("Ty".equals(_variable)) {
    _model.Ty = getDouble("Ty");
  }
  if ("vx".equals(_variable)) {
    _model.vx = getDouble("vx");
  }
  if ("vy".equals(_variable)) {
    _model.vy = getDouble("vy");
  }
  if ("mg".equals(_variable)) {
    _model.mg = getDouble("mg");
  }
  // From here on the names are text values read with getString; several of them appear as widget
  // text through %name% references in createControl.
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
  if ("l_showv".equals(_variable)) {
    _model.l_showv = getString("l_showv");
  }
  if ("l_showt".equals(_variable)) {
    _model.l_showt = getString("l_showt");
  }
  if ("l_showmg".equals(_variable)) {
    _model.l_showmg = getString("l_showmg");
  }
}

/**
 * Works in the reverse direction of read: each model field goes to the control value of the same
 * name, and the simulation's play and pause flags go to _isPlaying and _isPaused.
 */
public void update () {
  setValue("_isPlaying",_simulation.isPlaying());
  setValue("_isPaused",_simulation.isPaused());
  setValue("range", _model.range);
  setValue("xmin", _model.xmin);
  setValue("xmax", _model.xmax);
  setValue("ymin", _model.ymin);
  setValue("ymax", _model.ymax);
  setValue("t", _model.t);
  setValue("dt", _model.dt);
  setValue("size", _model.size);
  setValue("D", _model.D);
  setValue("R", _model.R);
  setValue("g", _model.g);
  setValue("zero", _model.zero);
  setValue("stroke", _model.stroke);
  setValue("x", _model.x);
  setValue("y", _model.y);
  setValue("cta", _model.cta);
  setValue("omega", _model.omega);
  setValue("m", _model.m);
  setValue("T", _model.T);
  setValue("Tx", _model.Tx);
  setValue("Ty", _model.Ty);
  setValue("vx", _model.vx);
  setValue("vy", _model.vy);
  setValue("mg", _model.mg);
  setValue("l_play", _model.l_play);
  setValue("l_pause", _model.l_pause);
  setValue("l_reset", _model.l_reset);
  setValue("l_init", _model.l_init);
  setValue("label", _model.label);
  setValue("l_showv", _model.l_showv);
  setValue("l_showt", _model.l_showt);
  setValue("l_showmg", _model.l_showmg);
  // Runs after all the setValue calls, so the inherited update sees the values set in this pass.
  super.update();
}

/**
 * Widgets are added parent before child, and each "parent" property names a widget added above it.
 * Plain strings such as "xmin" or "x" name the control values that update sets, while %name% text
 * is replaced by that value.
 */
private void createControl () {
  // Hidden frame used as a placeholder
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("background","green")
    .setProperty("size","100,100");
  // The visible window: closing it runs _model._onExit(). The drawing panel sits at center and the
  // control panels at south. On this and every other widget, _ejs_SecondAction_ runs
  // updateAfterModelAction() after the widget's own action.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("onExit","_model._onExit()")
    .setProperty("waitForReset","true")
    .setProperty("title","Frame")
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","\"8,-1\"")
    .setProperty("size","300,342");
  // Holds Panel2 with the check boxes and Panel1 with the buttons in a vertical box.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","Frame")
    .setProperty("layout","vbox");
  // grid:1,0,0,0 lays its children out in a single row.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel")
    .setProperty("layout","grid:1,0,0,0");
  // The three check boxes write showv, showt and showmg, which the "visible" properties of ArrowV,
  // ArrowT and Arrowmg read. Only CheckBoxV and CheckBoxT set selected to true.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxV")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel2")
    .setProperty("variable","showv")
    .setProperty("selected","true")
    .setProperty("text","%l_showv%");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxT")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel2")
    .setProperty("variable","showt")
    .setProperty("selected","true")
    .setProperty("text","%l_showt%");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxmg")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel2")
    .setProperty("variable","showmg")
    .setProperty("text","%l_showmg%");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","Panel")
    .setProperty("layout","grid:1,0,0,0");
  // The three buttons call model methods. The play/pause button's text is %label%, so it shows
  // whatever the model stores in label.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("text","%l_reset%")
    .setProperty("action","_model._method_for_reset_action()");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("text","%l_init%")
    .setProperty("action","_model._method_for_initialize_action()");
  addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","Panel1")
    .setProperty("text","%label%")
    .setProperty("enabled","true")
    .setProperty("action","_model._method_for_playpause_action()");
  // Autoscale is off on both axes, so the visible area is fixed by xmin, xmax, ymin and ymax
  // rather than by the drawn elements.
  addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","Frame")
    .setProperty("autoscaleX","false")
    .setProperty("autoscaleY","false")
    .setProperty("minimumX","xmin")
    .setProperty("maximumX","xmax")
    .setProperty("minimumY","ymin")
    .setProperty("maximumY","ymax")
    .setProperty("square","true");
  // Placed at (x, y) with width and height size; ArrowV, ArrowT and Arrowmg start from the same
  // point.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizex","size")
    .setProperty("sizey","size")
    .setProperty("enabled","true");
  // Placed at (zero, zero) with width and height D.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","circle")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","zero")
    .setProperty("y","zero")
    .setProperty("sizex","D")
    .setProperty("sizey","D")
    .setProperty("enabled","false")
    .setProperty("color","null");
  // Drawn from (x, y) with extent (vx, vy), so it follows both the particle and the model's vx and
  // vy.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizex","vx")
    .setProperty("sizey","vy")
    .setProperty("visible","showv")
    .setProperty("enabled","false")
    .setProperty("color","red")
    .setProperty("secondaryColor","red")
    .setProperty("stroke","stroke");
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowT")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizex","Tx")
    .setProperty("sizey","Ty")
    .setProperty("visible","showt")
    .setProperty("enabled","false")
    .setProperty("stroke","stroke");
  // SEGMENT draws a plain line from (zero, zero) with extent (x, y). For example, with zero at 0,
  // x at 1 and y at -2, the line runs from the origin to (1, -2), where the particle is drawn.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","wire")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","zero")
    .setProperty("y","zero")
    .setProperty("sizex","x")
    .setProperty("sizey","y")
    .setProperty("enabled","true")
    .setProperty("style","SEGMENT");
  // Horizontal extent is fixed at zero, so this arrow is always vertical. Its vertical extent
  // comes from _model._method_for_Arrowmg_sizey() through the %...% expression.
  addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowmg")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","DrawingPanel")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("sizex","zero")
    .setProperty("sizey","%_model._method_for_Arrowmg_sizey()%")
    .setProperty("visible","showmg")
    .setProperty("enabled","true")
    .setProperty("color","black")
    .setProperty("secondaryColor","black")
    .setProperty("stroke","stroke");
}
}
