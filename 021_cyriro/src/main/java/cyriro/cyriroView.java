/*
 * Connects a simulation's model object to a window of Swing controls and drawing elements built
 * through EjsControl, and keeps named view variables and model fields in step. The constructor
 * registers the simulation and model as call targets and resets the model. It then builds the
 * control tree, pushes every model value to the view once, and attaches one listener per variable.
 * read(String) copies a single named view variable into the matching model field. update() copies
 * every model field and the play/pause state out to the view, then lets the superclass refresh.
 * Each variable name must match in three places: the listener list, a branch in read(String) and a
 * setValue call in update().
 */
package cyriro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * An EjsControl that also serves as the simulation's View. It holds no state of its own beyond the
 * simulation and its model, and moves values between them and the named control variables.
 */
class cyriroView extends EjsControl implements View {
  
// MEMBER VARIABLES
  private cyriroSimulation _simulation;
  /**
   * Set once in the constructor by casting the simulation's model, so the simulation must be built
   * around a cyriro_2 or construction fails with a ClassCastException.
   */
  private cyriro_2 _model;


// METHODS 
  public cyriroView(cyriroSimulation _simulation, String _name, Frame _frame) {
    // The superclass receives the simulation, name and frame before any target or control exists,
    // so everything below runs on an initialised EjsControl.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Taking the model from the simulation, not from a parameter, ties this view to whatever model
    // the given simulation was built with.
    this._model = (cyriro_2) _simulation.getModel();
    // The target names "_simulation" and "_model" are the prefixes used by the action and property
    // strings in createControl, such as "_model._onExit()" and
    // "_model._method_for_reset_action()". Renaming either target breaks every string that uses
    // it.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before the controls exist, so the first update() below copies reset
    // values into the view rather than whatever the fields held at construction.
    _model.reset();
    initialize();
    // Simulation updating is switched off here and switched back on at 35, so creating the
    // controls and the first full push of values happen inside that window.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is not set, getProperty returns null and the URL constructor
    // throws MalformedURLException. The empty catch then leaves the user codebase unset, and
    // construction continues.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch (Exception exc) {}
    // The controls are created only after the targets exist, because their action and expression
    // strings name _model and its methods.
    createControl();
    update(); // This calls refresh views
    // Updating is re-enabled only after the first update(), so the initial copy of model values
    // into the view is complete before normal updating resumes.
    setUpdateSimulation(true);
  // Method when one of the variables change
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("size3","apply(\"size3\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("zero","apply(\"zero\")");
    addListener("scale","apply(\"scale\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_mode","apply(\"l_mode\")");
    addListener("mode","apply(\"mode\")");
    addListener("l_anglemsg","apply(\"l_anglemsg\")");
    addListener("l_angle","apply(\"l_angle\")");
    addListener("l_n","apply(\"l_n\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("l_lens","apply(\"l_lens\")");
    addListener("d","apply(\"d\")");
    addListener("d2","apply(\"d2\")");
    addListener("n","apply(\"n\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("l","apply(\"l\")");
    addListener("lx","apply(\"lx\")");
    addListener("ly","apply(\"ly\")");
    addListener("ldx","apply(\"ldx\")");
    addListener("ldy","apply(\"ldy\")");
    addListener("id","apply(\"id\")");
    addListener("area","apply(\"area\")");
    addListener("out","apply(\"out\")");
    addListener("a","apply(\"a\")");
    addListener("n2max","apply(\"n2max\")");
    addListener("n2","apply(\"n2\")");
    addListener("tx","apply(\"tx\")");
    addListener("ty","apply(\"ty\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("tx2","apply(\"tx2\")");
    addListener("ty2","apply(\"ty2\")");
    addListener("mshow","apply(\"mshow\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("dx2","apply(\"dx2\")");
    addListener("dy2","apply(\"dy2\")");
    addListener("dx3","apply(\"dx3\")");
    addListener("dy3","apply(\"dy3\")");
    addListener("I","apply(\"I\")");
    addListener("I2","apply(\"I2\")");
    addListener("clr","apply(\"clr\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("Is","apply(\"Is\")");
    addListener("npt","apply(\"npt\")");
    addListener("xt","apply(\"xt\")");
    addListener("yt","apply(\"yt\")");
    addListener("ci","apply(\"ci\")");
    addListener("pi","apply(\"pi\")");
    addListener("pi2","apply(\"pi2\")");
    addListener("cv","apply(\"cv\")");
    addListener("prismc","apply(\"prismc\")");
    addListener("idg","apply(\"idg\")");
    addListener("cc","apply(\"cc\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("c","apply(\"c\")");
    addListener("cs","apply(\"cs\")");
    addListener("sc","apply(\"sc\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
    addListener("rindex","apply(\"rindex\")");
    addListener("pmode","apply(\"pmode\")");
    addListener("nmode","apply(\"nmode\")");
    addListener("show","apply(\"show\")");
    addListener("epsilon","apply(\"epsilon\")");
    addListener("xn","apply(\"xn\")");
    addListener("yn","apply(\"yn\")");
    addListener("Ln","apply(\"Ln\")");
    addListener("R","apply(\"R\")");
    addListener("dn","apply(\"dn\")");
    addListener("cn","apply(\"cn\")");
    addListener("cnc","apply(\"cnc\")");
    addListener("nn","apply(\"nn\")");
    addListener("pxn","apply(\"pxn\")");
    addListener("pyn","apply(\"pyn\")");
    addListener("lenmode","apply(\"lenmode\")");
    addListener("cin","apply(\"cin\")");
    addListener("cfn","apply(\"cfn\")");
    addListener("dcn","apply(\"dcn\")");
    addListener("xnc","apply(\"xnc\")");
    addListener("ync","apply(\"ync\")");
    addListener("showR","apply(\"showR\")");
    addListener("showRpt","apply(\"showRpt\")");
    addListener("cbase","apply(\"cbase\")");
    addListener("showangle","apply(\"showangle\")");
    addListener("ddd","apply(\"ddd\")");
  }
  /**
   * Kept empty; all copying from view to model is done one variable at a time by read(String).
   */
  public void read() { /* currently empty */ }
  /**
   * Compares the given name against every known variable in a chain of separate if statements, not
   * else-if, so every call tests all of them. At most one branch can match because the names are
   * distinct. An unknown name, or null, matches none and leaves the model unchanged. Scalars are
   * fetched with the getter for their type, so the view variable must hold a value of the type the
   * getter expects.
   */
  public void read(String _name) {
    if ("range".equals(_name))
      _model.range = getDouble("range");
    if ("xmin".equals(_name))
      _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name))
      _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name))
      _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name))
      _model.ymax = getDouble("ymax");
    if ("t".equals(_name))
      _model.t = getDouble("t");
    if ("dt".equals(_name))
      _model.dt = getDouble("dt");
    if ("size".equals(_name))
      _model.size = getDouble("size");
    if ("size2".equals(_name))
      _model.size2 = getDouble("size2");
    if ("size3".equals(_name))
      _model.size3 = getDouble("size3");
    if ("stroke".equals(_name))
      _model.stroke = getDouble("stroke");
    if ("zero".equals(_name))
      _model.zero = getDouble("zero");
    if ("scale".equals(_name))
      _model.scale = getDouble("scale");
    if ("l_play".equals(_name))
      _model.l_play = getString("l_play");
    if ("l_pause".equals(_name))
      _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_name))
      _model.l_reset = getString("l_reset");
    if ("l_init".equals(_name))
      _model.l_init = getString("l_init");
    if ("label".equals(_name))
      _model.label = getString("label");
    if ("l_step".equals(_name))
      _model.l_step = getString("l_step");
    if ("l_mode".equals(_name))
      _model.l_mode = getString("l_mode");
    if ("mode".equals(_name))
      _model.mode = getString("mode");
    if ("l_anglemsg".equals(_name))
      _model.l_anglemsg = getString("l_anglemsg");
    if ("l_angle".equals(_name))
      _model.l_angle = getString("l_angle");
    if ("l_n".equals(_name))
      _model.l_n = getString("l_n");
    if ("l_show".equals(_name))
      _model.l_show = getString("l_show");
    if ("l_lens".equals(_name))
      _model.l_lens = getString("l_lens");
    if ("d".equals(_name))
      _model.d = getDouble("d");
    if ("d2".equals(_name))
      _model.d2 = getDouble("d2");
    // n is an int field in the model and is read with getInt, unlike the double fields around it.
    if ("n".equals(_name))
      _model.n = getInt("n");
    // Array variables are copied element by element into the model's existing array, not assigned,
    // so the model keeps the same array object. The count is the shorter of the two lengths. For
    // example, a view array of 5 into a model array of 3 copies indices 0 to 2 and drops the rest,
    // while a view array of 2 into a model array of 3 copies indices 0 and 1 and leaves index 2 as
    // it was. The cast fails with ClassCastException if the stored object is not a double[].
    if ("px".equals(_name)) {
      double[] px = (double[])(getValue("px").getObject());
    int size = px.length;
      if (size>_model.px.length) size = _model.px.length;
      for(int i = 0; i<size; i++) {
        _model.px[i] = px[i];
      }
    }
    if ("py".equals(_name)) {
      double[] py = (double[])(getValue("py").getObject());
    int size = py.length;
      if (size>_model.py.length) size = _model.py.length;
      for(int i = 0; i<size; i++) {
        _model.py[i] = py[i];
      }
    }
    if ("l".equals(_name))
      _model.l = getDouble("l");
    if ("lx".equals(_name))
      _model.lx = getDouble("lx");
    if ("ly".equals(_name))
      _model.ly = getDouble("ly");
    if ("ldx".equals(_name))
      _model.ldx = getDouble("ldx");
    if ("ldy".equals(_name))
      _model.ldy = getDouble("ldy");
    // id is read as an int, as are n2max, n2, npt, cv, idg, nn and cbase further down.
    if ("id".equals(_name))
      _model.id = getInt("id");
    if ("area".equals(_name))
      _model.area = getDouble("area");
    // out is one of the boolean fields, read with getBoolean.
    if ("out".equals(_name))
      _model.out = getBoolean("out");
    if ("a".equals(_name))
      _model.a = getDouble("a");
    if ("n2max".equals(_name))
      _model.n2max = getInt("n2max");
    if ("n2".equals(_name))
      _model.n2 = getInt("n2");
    if ("tx".equals(_name)) {
      double[] tx = (double[])(getValue("tx").getObject());
    int size = tx.length;
      if (size>_model.tx.length) size = _model.tx.length;
      for(int i = 0; i<size; i++) {
        _model.tx[i] = tx[i];
      }
    }
    if ("ty".equals(_name)) {
      double[] ty = (double[])(getValue("ty").getObject());
    int size = ty.length;
      if (size>_model.ty.length) size = _model.ty.length;
      for(int i = 0; i<size; i++) {
        _model.ty[i] = ty[i];
      }
    }
    if ("nx".equals(_name)) {
      double[] nx = (double[])(getValue("nx").getObject());
    int size = nx.length;
      if (size>_model.nx.length) size = _model.nx.length;
      for(int i = 0; i<size; i++) {
        _model.nx[i] = nx[i];
      }
    }
    if ("ny".equals(_name)) {
      double[] ny = (double[])(getValue("ny").getObject());
    int size = ny.length;
      if (size>_model.ny.length) size = _model.ny.length;
      for(int i = 0; i<size; i++) {
        _model.ny[i] = ny[i];
      }
    }
    if ("tx2".equals(_name)) {
      double[] tx2 = (double[])(getValue("tx2").getObject());
    int size = tx2.length;
      if (size>_model.tx2.length) size = _model.tx2.length;
      for(int i = 0; i<size; i++) {
        _model.tx2[i] = tx2[i];
      }
    }
    if ("ty2".equals(_name)) {
      double[] ty2 = (double[])(getValue("ty2").getObject());
    int size = ty2.length;
      if (size>_model.ty2.length) size = _model.ty2.length;
      for(int i = 0; i<size; i++) {
        _model.ty2[i] = ty2[i];
      }
    }
    // mshow is a boolean[] and uses the same clamped element copy as the double arrays. It
    // supplies the per-element visibility of the TextSet created in createControl.
    if ("mshow".equals(_name)) {
      boolean[] mshow = (boolean[])(getValue("mshow").getObject());
    int size = mshow.length;
      if (size>_model.mshow.length) size = _model.mshow.length;
      for(int i = 0; i<size; i++) {
        _model.mshow[i] = mshow[i];
      }
    }
    if ("dx".equals(_name)) {
      double[] dx = (double[])(getValue("dx").getObject());
    int size = dx.length;
      if (size>_model.dx.length) size = _model.dx.length;
      for(int i = 0; i<size; i++) {
        _model.dx[i] = dx[i];
      }
    }
    if ("dy".equals(_name)) {
      double[] dy = (double[])(getValue("dy").getObject());
    int size = dy.length;
      if (size>_model.dy.length) size = _model.dy.length;
      for(int i = 0; i<size; i++) {
        _model.dy[i] = dy[i];
      }
    }
    if ("dx2".equals(_name)) {
      double[] dx2 = (double[])(getValue("dx2").getObject());
    int size = dx2.length;
      if (size>_model.dx2.length) size = _model.dx2.length;
      for(int i = 0; i<size; i++) {
        _model.dx2[i] = dx2[i];
      }
    }
    if ("dy2".equals(_name)) {
      double[] dy2 = (double[])(getValue("dy2").getObject());
    int size = dy2.length;
      if (size>_model.dy2.length) size = _model.dy2.length;
      for(int i = 0; i<size; i++) {
        _model.dy2[i] = dy2[i];
      }
    }
    if ("dx3".equals(_name)) {
      double[] dx3 = (double[])(getValue("dx3").getObject());
    int size = dx3.length;
      if (size>_model.dx3.length) size = _model.dx3.length;
      for(int i = 0; i<size; i++) {
        _model.dx3[i] = dx3[i];
      }
    }
    if ("dy3".equals(_name)) {
      double[] dy3 = (double[])(getValue("dy3").getObject());
    int size = dy3.length;
      if (size>_model.dy3.length) size = _model.dy3.length;
      for(int i = 0; i<size; i++) {
        _model.dy3[i] = dy3[i];
      }
    }
    if ("I".equals(_name)) {
      double[] I = (double[])(getValue("I").getObject());
    int size = I.length;
      if (size>_model.I.length) size = _model.I.length;
      for(int i = 0; i<size; i++) {
        _model.I[i] = I[i];
      }
    }
    if ("I2".equals(_name)) {
      double[] I2 = (double[])(getValue("I2").getObject());
    int size = I2.length;
      if (size>_model.I2.length) size = _model.I2.length;
      for(int i = 0; i<size; i++) {
        _model.I2[i] = I2[i];
      }
    }
    // clr is an Object[], copied by reference element by element with the same length clamp. It
    // supplies the per-segment colour of the "trace" arrow set, and clr2 that of "traceout".
    if ("clr".equals(_name)) {
      Object[] clr = (Object[])(getValue("clr").getObject());
    int size = clr.length;
      if (size>_model.clr.length) size = _model.clr.length;
      for(int i = 0; i<size; i++) {
        _model.clr[i] = clr[i];
      }
    }
    if ("clr2".equals(_name)) {
      Object[] clr2 = (Object[])(getValue("clr2").getObject());
    int size = clr2.length;
      if (size>_model.clr2.length) size = _model.clr2.length;
      for(int i = 0; i<size; i++) {
        _model.clr2[i] = clr2[i];
      }
    }
    // Is is a String[] copied the same way. Its entries are the texts shown by the TextSet
    // element.
    if ("Is".equals(_name)) {
      String[] Is = (String[])(getValue("Is").getObject());
    int size = Is.length;
      if (size>_model.Is.length) size = _model.Is.length;
      for(int i = 0; i<size; i++) {
        _model.Is[i] = Is[i];
      }
    }
    // npt is read as an int. createControl uses it as the element count of trace, traceout, norm
    // and TextSet.
    if ("npt".equals(_name))
      _model.npt = getInt("npt");
    if ("xt".equals(_name)) {
      double[] xt = (double[])(getValue("xt").getObject());
    int size = xt.length;
      if (size>_model.xt.length) size = _model.xt.length;
      for(int i = 0; i<size; i++) {
        _model.xt[i] = xt[i];
      }
    }
    if ("yt".equals(_name)) {
      double[] yt = (double[])(getValue("yt").getObject());
    int size = yt.length;
      if (size>_model.yt.length) size = _model.yt.length;
      for(int i = 0; i<size; i++) {
        _model.yt[i] = yt[i];
      }
    }
    if ("ci".equals(_name)) {
      double[] ci = (double[])(getValue("ci").getObject());
    int size = ci.length;
      if (size>_model.ci.length) size = _model.ci.length;
      for(int i = 0; i<size; i++) {
        _model.ci[i] = ci[i];
      }
    }
    // pi and pi2 are ordinary double fields of the model and are copied like any other scalar.
    if ("pi".equals(_name))
      _model.pi = getDouble("pi");
    if ("pi2".equals(_name))
      _model.pi2 = getDouble("pi2");
    if ("cv".equals(_name))
      _model.cv = getInt("cv");
    // prismc is the variable behind Sliderprismc, so slider moves reach the model through this
    // branch.
    if ("prismc".equals(_name))
      _model.prismc = getDouble("prismc");
    // idg is the shared selected-index variable of the prism polygon and the prismpoints set.
    if ("idg".equals(_name))
      _model.idg = getInt("idg");
    if ("cc".equals(_name))
      _model.cc = getDouble("cc");
    if ("x".equals(_name))
      _model.x = getDouble("x");
    if ("y".equals(_name))
      _model.y = getDouble("y");
    if ("x2".equals(_name))
      _model.x2 = getDouble("x2");
    if ("y2".equals(_name))
      _model.y2 = getDouble("y2");
    if ("c".equals(_name))
      _model.c = getDouble("c");
    if ("cs".equals(_name))
      _model.cs = getDouble("cs");
    if ("sc".equals(_name))
      _model.sc = getDouble("sc");
    if ("c1".equals(_name))
      _model.c1 = getDouble("c1");
    if ("c2".equals(_name))
      _model.c2 = getDouble("c2");
    if ("c3".equals(_name))
      _model.c3 = getDouble("c3");
    // rindex is the variable behind Sliderindex.
    if ("rindex".equals(_name))
      _model.rindex = getDouble("rindex");
    // pmode and nmode are bound to the p and n radio buttons and decide whether arrowP and
    // ParticleN are visible.
    if ("pmode".equals(_name))
      _model.pmode = getBoolean("pmode");
    if ("nmode".equals(_name))
      _model.nmode = getBoolean("nmode");
    // show is bound to the show check box and makes the norm arrow set visible.
    if ("show".equals(_name))
      _model.show = getBoolean("show");
    if ("epsilon".equals(_name))
      _model.epsilon = getDouble("epsilon");
    if ("xn".equals(_name))
      _model.xn = getDouble("xn");
    if ("yn".equals(_name))
      _model.yn = getDouble("yn");
    if ("Ln".equals(_name))
      _model.Ln = getDouble("Ln");
    // R is the variable behind SliderR.
    if ("R".equals(_name))
      _model.R = getDouble("R");
    if ("dn".equals(_name))
      _model.dn = getDouble("dn");
    if ("cn".equals(_name))
      _model.cn = getDouble("cn");
    if ("cnc".equals(_name))
      _model.cnc = getDouble("cnc");
    if ("nn".equals(_name))
      _model.nn = getInt("nn");
    if ("pxn".equals(_name)) {
      double[] pxn = (double[])(getValue("pxn").getObject());
    int size = pxn.length;
      if (size>_model.pxn.length) size = _model.pxn.length;
      for(int i = 0; i<size; i++) {
        _model.pxn[i] = pxn[i];
      }
    }
    if ("pyn".equals(_name)) {
      double[] pyn = (double[])(getValue("pyn").getObject());
    int size = pyn.length;
      if (size>_model.pyn.length) size = _model.pyn.length;
      for(int i = 0; i<size; i++) {
        _model.pyn[i] = pyn[i];
      }
    }
    // lenmode is bound to the cmode check box. It enables SliderR and makes Polygonn visible.
    if ("lenmode".equals(_name))
      _model.lenmode = getBoolean("lenmode");
    if ("cin".equals(_name))
      _model.cin = getDouble("cin");
    if ("cfn".equals(_name))
      _model.cfn = getDouble("cfn");
    if ("dcn".equals(_name))
      _model.dcn = getDouble("dcn");
    if ("xnc".equals(_name))
      _model.xnc = getDouble("xnc");
    if ("ync".equals(_name))
      _model.ync = getDouble("ync");
    // showR decides whether lenline is drawn.
    if ("showR".equals(_name))
      _model.showR = getBoolean("showR");
    if ("showRpt".equals(_name))
      _model.showRpt = getBoolean("showRpt");
    // cbase is read as an int.
    if ("cbase".equals(_name))
      _model.cbase = getInt("cbase");
    if ("showangle".equals(_name))
      _model.showangle = getBoolean("showangle");
    if ("ddd".equals(_name))
      _model.ddd = getDouble("ddd");
  }

  /**
   * Publishes the simulation's play and pause state first, then every model field under its own
   * name. super.update() runs last, so the superclass refresh sees the values just set. The reset
   * button's enabled property is bound to _isPaused, so that button follows the pause state
   * published here.
   */
  public void update() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Scalars and arrays are passed directly as model fields. Each setValue call corresponds to
    // one branch in read(String), which is what keeps the two directions symmetric.
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("size3",_model.size3);
    setValue("stroke",_model.stroke);
    setValue("zero",_model.zero);
    setValue("scale",_model.scale);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_mode",_model.l_mode);
    setValue("mode",_model.mode);
    setValue("l_anglemsg",_model.l_anglemsg);
    setValue("l_angle",_model.l_angle);
    setValue("l_n",_model.l_n);
    setValue("l_show",_model.l_show);
    setValue("l_lens",_model.l_lens);
    setValue("d",_model.d);
    setValue("d2",_model.d2);
    setValue("n",_model.n);
    // Arrays are handed to setValue as the model's own array objects. This matters because
    // read(String) fills those same arrays in place rather than replacing them.
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("l",_model.l);
    setValue("lx",_model.lx);
    setValue("ly",_model.ly);
    setValue("ldx",_model.ldx);
    setValue("ldy",_model.ldy);
    setValue("id",_model.id);
    setValue("area",_model.area);
    setValue("out",_model.out);
    setValue("a",_model.a);
    setValue("n2max",_model.n2max);
    setValue("n2",_model.n2);
    setValue("tx",_model.tx);
    setValue("ty",_model.ty);
    setValue("nx",_model.nx);
    setValue("ny",_model.ny);
    setValue("tx2",_model.tx2);
    setValue("ty2",_model.ty2);
    setValue("mshow",_model.mshow);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("dx2",_model.dx2);
    setValue("dy2",_model.dy2);
    setValue("dx3",_model.dx3);
    setValue("dy3",_model.dy3);
    setValue("I",_model.I);
    setValue("I2",_model.I2);
    setValue("clr",_model.clr);
    setValue("clr2",_model.clr2);
    setValue("Is",_model.Is);
    setValue("npt",_model.npt);
    setValue("xt",_model.xt);
    setValue("yt",_model.yt);
    setValue("ci",_model.ci);
    setValue("pi",_model.pi);
    setValue("pi2",_model.pi2);
    setValue("cv",_model.cv);
    setValue("prismc",_model.prismc);
    setValue("idg",_model.idg);
    setValue("cc",_model.cc);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("c",_model.c);
    setValue("cs",_model.cs);
    setValue("sc",_model.sc);
    setValue("c1",_model.c1);
    setValue("c2",_model.c2);
    setValue("c3",_model.c3);
    setValue("rindex",_model.rindex);
    setValue("pmode",_model.pmode);
    setValue("nmode",_model.nmode);
    setValue("show",_model.show);
    setValue("epsilon",_model.epsilon);
    setValue("xn",_model.xn);
    setValue("yn",_model.yn);
    setValue("Ln",_model.Ln);
    setValue("R",_model.R);
    setValue("dn",_model.dn);
    setValue("cn",_model.cn);
    setValue("cnc",_model.cnc);
    setValue("nn",_model.nn);
    setValue("pxn",_model.pxn);
    setValue("pyn",_model.pyn);
    setValue("lenmode",_model.lenmode);
    setValue("cin",_model.cin);
    setValue("cfn",_model.cfn);
    setValue("dcn",_model.dcn);
    setValue("xnc",_model.xnc);
    setValue("ync",_model.ync);
    setValue("showR",_model.showR);
    setValue("showRpt",_model.showRpt);
    setValue("cbase",_model.cbase);
    setValue("showangle",_model.showangle);
    setValue("ddd",_model.ddd);
    // The superclass update runs after all values are set, and the constructor's existing note
    // says this is what refreshes the views.
    super.update();
  }
 

  /**
   * Builds the control tree. Each addNamed call takes a class name and an element name, and the
   * chained setProperty calls configure it. A plain variable name as a property value, such as
   * "prismc", binds the property to that view variable. Values wrapped in percent signs, such as
   * "%_model._method_for_DrawingPanel_minimumX()%" or "%l_reset%", are expressions or variable
   * texts. Every element names a parent that was added earlier in this method. Every element also
   * sets "_ejs_SecondAction_" to updateAfterModelAction().
   */
  private void createControl() {
    // Finally the code to create the views
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
      setProperty("waitForReset","true").
      setProperty("visible","false").
      setProperty("background","green").
      setProperty("size","100,100");
    // Main window with a border layout; its children take the positions south (Panel), center
    // (DrawingPanel), north (SliderR), west (Sliderscale) and east (Slidern2). Closing it exits
    // and first calls the model's _onExit method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("exit","true").
      setProperty("onExit","_model._onExit()").
      setProperty("waitForReset","true").
      setProperty("title","Frame").
      setProperty("layout","border").
      setProperty("visible","true").
      setProperty("location","\"95,142\"").
      setProperty("size","\"510,489\"");
    // Horizontal strip along the bottom of the frame that holds the angle slider, the index slider
    // and the Panel2 column, in that order.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","Frame").
      setProperty("layout","hbox");
    // Bound to prismc with a range of 30 to 160 and an initial value of 89.9976. Dragging also
    // calls the model's Sliderprismc drag method, so the model can react while the value changes
    // and not only after it is read back.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderprismc").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("variable","prismc").
      setProperty("value","89.9976").
      setProperty("minimum","30").
      setProperty("maximum","160").
      setProperty("format","angle=0.0").
      setProperty("ticks","14").
      setProperty("closest","true").
      setProperty("dragaction","_model._method_for_Sliderprismc_dragaction()");
    // Bound to rindex over 1.0 to 2.5. Its display format is taken from the l_n text variable, not
    // from a fixed string.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderindex").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("variable","rindex").
      setProperty("minimum","1.0").
      setProperty("maximum","2.5").
      setProperty("format","%l_n%").
      setProperty("ticks","16");
    // Grid with zero rows and one column, so its two children, Panel4 and Panel3, stack
    // vertically.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel2").
      setProperty("layout","border");
    // The reset button's label comes from l_reset, and it is enabled only while _isPaused, as
    // published by update(), is true. Pressing it calls the model's reset action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","west").
      setProperty("parent","Panel4").
      setProperty("text","%l_reset%").
      setProperty("enabled","_isPaused").
      setProperty("action","_model._method_for_reset_action()");
    // Check box bound to lenmode, labelled from l_lens. Through lenmode it controls both SliderR's
    // enabled state and Polygonn's visibility.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","cmode").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Panel4").
      setProperty("variable","lenmode").
      setProperty("text","%l_lens%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel2").
      setProperty("layout","hbox");
    // The n and p radio buttons write nmode and pmode, which in turn set the visibility of
    // ParticleN and arrowP.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","n").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Panel3").
      setProperty("variable","nmode").
      setProperty("text","n");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","p").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("variable","pmode").
      setProperty("text","p");
    // Check box bound to show, labelled from l_show. It controls the norm arrow set.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel3").
      setProperty("variable","show").
      setProperty("text","%l_show%");
    // Autoscaling is off on both axes. The four bounds come from model methods, and square is set
    // to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Frame").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%").
      setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%").
      setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%").
      setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%").
      setProperty("square","true");
    // Rectangle drawn from its west edge at height zero. Its x position and both sizes come from
    // model methods, and it is not interactive.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","bg").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","%_model._method_for_bg_x()%").
      setProperty("y","zero").
      setProperty("sizex","%_model._method_for_bg_sizex()%").
      setProperty("sizey","%_model._method_for_bg_sizey()%").
      setProperty("enabled","false").
      setProperty("style","RECTANGLE").
      setProperty("elementposition","WEST").
      setProperty("color","darkGray").
      setProperty("secondaryColor","darkGray");
    // traceout and trace share the npt count and the tx, ty start points. They differ only in
    // their segment extents (dx2, dy2 against dx, dy) and colour arrays (clr2 against clr), so
    // both depend on those arrays holding at least npt entries.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","traceout").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","npt").
      setProperty("x","tx").
      setProperty("y","ty").
      setProperty("sizex","dx2").
      setProperty("sizey","dy2").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","clr2").
      setProperty("secondaryColor","clr2").
      setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","npt").
      setProperty("x","tx").
      setProperty("y","ty").
      setProperty("sizex","dx").
      setProperty("sizey","dy").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","clr").
      setProperty("secondaryColor","clr").
      setProperty("stroke","stroke");
    // Yellow segments starting at nx, ny with extents dx3, dy3, drawn for npt elements and shown
    // only while show is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","norm").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","npt").
      setProperty("x","nx").
      setProperty("y","ny").
      setProperty("sizex","dx3").
      setProperty("sizey","dy3").
      setProperty("visible","show").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","yellow").
      setProperty("secondaryColor","yellow");
    // Draggable polygon through the px, py points, with up to four points. The index of the
    // dragged vertex is written to idg, and a drag calls the model's prism drag method. Its
    // visibility comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","prism").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("maxpoints","4").
      setProperty("x","px").
      setProperty("y","py").
      setProperty("visible","%_model._method_for_prism_visible()%").
      setProperty("enabledSecondary","true").
      setProperty("dragaction","_model._method_for_prism_dragaction()").
      setProperty("indexSelected","idg").
      setProperty("color","200,220,208,128");
    // Closed, non-interactive polygon of nn points from pxn, pyn, shown only while lenmode is
    // true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonn").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("maxpoints","nn").
      setProperty("x","pxn").
      setProperty("y","pyn").
      setProperty("visible","lenmode").
      setProperty("enabled","false").
      setProperty("enabledSecondary","false").
      setProperty("closed","true").
      setProperty("color","200,220,208,128");
    // Arrow from lx, ly with extent ldx, ldy. It can be dragged by either end, and each drag calls
    // the model's light drag method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","light").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","lx").
      setProperty("y","ly").
      setProperty("z","0.0").
      setProperty("sizex","ldx").
      setProperty("sizey","ldy").
      setProperty("sizez","0.1").
      setProperty("enabled","true").
      setProperty("enabledSecondary","true").
      setProperty("dragaction","_model._method_for_light_dragaction()").
      setProperty("color","cyan").
      setProperty("secondaryColor","cyan").
      setProperty("stroke","stroke");
    // Places the npt strings of Is at tx2, ty2. Each label's visibility is taken from the matching
    // entry of mshow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet","TextSet").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","npt").
      setProperty("x","tx2").
      setProperty("y","ty2").
      setProperty("visible","mshow").
      setProperty("enabled","false").
      setProperty("text","%Is%").
      setProperty("elementposition","SOUTH_WEST").
      setProperty("color","blue");
    // Text from l_anglemsg at a position computed by model methods. Pressing it calls the model's
    // Text press method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Text").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","%_model._method_for_Text_x()%").
      setProperty("y","%_model._method_for_Text_y()%").
      setProperty("enabled","true").
      setProperty("pressaction","_model._method_for_Text_pressaction()").
      setProperty("text","%l_anglemsg%").
      setProperty("elementposition","CENTERED").
      setProperty("color","blue");
    // Segment whose start and extent come from model methods, shown only in p mode.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowP").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","%_model._method_for_arrowP_x()%").
      setProperty("y","%_model._method_for_arrowP_y()%").
      setProperty("sizex","%_model._method_for_arrowP_sizex()%").
      setProperty("sizey","%_model._method_for_arrowP_sizey()%").
      setProperty("visible","pmode").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","blue").
      setProperty("secondaryColor","blue").
      setProperty("stroke","stroke");
    // Marker placed at lx, ly, the same point the light arrow starts from, with sizes from model
    // methods. It is shown only in n mode.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleN").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","lx").
      setProperty("y","ly").
      setProperty("sizex","%_model._method_for_ParticleN_sizex()%").
      setProperty("sizey","%_model._method_for_ParticleN_sizey()%").
      setProperty("visible","nmode").
      setProperty("enabled","false").
      setProperty("color","blue").
      setProperty("secondaryColor","blue");
    // Yellow segment starting at xn, yn with extent from model methods, shown while showR is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","lenline").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","xn").
      setProperty("y","yn").
      setProperty("sizex","%_model._method_for_lenline_sizex()%").
      setProperty("sizey","%_model._method_for_lenline_sizey()%").
      setProperty("visible","showR").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","yellow").
      setProperty("secondaryColor","yellow");
    // Three draggable markers on the first three entries of px, py. They share idg with the prism
    // polygon, so selecting a marker or a polygon vertex writes the same index.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","prismpoints").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("elementnumber","3").
      setProperty("x","px").
      setProperty("y","py").
      setProperty("sizex","size3").
      setProperty("sizey","size3").
      setProperty("enabled","true").
      setProperty("dragaction","_model._method_for_prismpoints_dragaction()").
      setProperty("elementSelected","idg").
      setProperty("color","green");
    // Draggable marker at xn, yn with separate press, drag and release actions on the model. Its
    // visibility comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlenc").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","DrawingPanel").
      setProperty("x","xn").
      setProperty("y","yn").
      setProperty("sizex","size3").
      setProperty("sizey","size3").
      setProperty("visible","%_model._method_for_Particlenc_visible()%").
      setProperty("enabled","true").
      setProperty("pressaction","_model._method_for_Particlenc_pressaction()").
      setProperty("dragaction","_model._method_for_Particlenc_dragaction()").
      setProperty("action","_model._method_for_Particlenc_action()").
      setProperty("color","yellow").
      setProperty("secondaryColor","null");
    // Slider bound to R along the top of the frame, with limits computed by model methods. It is
    // enabled only while lenmode is true, and pressing or dragging it calls model methods.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","north").
      setProperty("parent","Frame").
      setProperty("variable","R").
      setProperty("minimum","%_model._method_for_SliderR_minimum()%").
      setProperty("maximum","%_model._method_for_SliderR_maximum()%").
      setProperty("format","R=0.00").
      setProperty("enabled","lenmode").
      setProperty("pressaction","_model._method_for_SliderR_pressaction()").
      setProperty("dragaction","_model._method_for_SliderR_dragaction()");
    // Vertical slider on the west side bound to scale, ranging from 1.0 to 2.0.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderscale").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","west").
      setProperty("parent","Frame").
      setProperty("variable","scale").
      setProperty("minimum","1.0").
      setProperty("maximum","2.0").
      setProperty("orientation","VERTICAL");
    // Vertical slider on the east side bound to n2. Its minimum is fixed at 2, and its maximum is
    // bound to the n2max variable, so the model can change the upper limit.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidern2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","east").
      setProperty("parent","Frame").
      setProperty("variable","n2").
      setProperty("minimum","2").
      setProperty("maximum","n2max").
      setProperty("orientation","VERTICAL");
  }

}
