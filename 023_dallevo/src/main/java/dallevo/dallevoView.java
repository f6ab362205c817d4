/*
 * Builds an EJS window of drawing elements, sliders, bars, buttons, a check box and a combo box,
 * and keeps it in step with the public fields of a dallevo_2 model. The constructor resets the
 * model, creates every element, pushes the model's values into the view once, and only then
 * registers a listener per variable. From then on update copies every model field, plus the
 * simulation's playing and paused flags, into the view, while read(String) copies back the single
 * field whose name it is given. The model object is shared: this view writes its fields directly
 * and the simulation hands it over through getModel.
 */
package dallevo;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the model fields of dallevo_2 to the EJS view by name. Each name passed to setValue,
 * getDouble and the other accessors must match both a model field and a name in addListener, or
 * that variable stops syncing in one direction.
 */
class dallevoView extends EjsControl implements View
{
  /**
   * Kept so update can ask the simulation for its playing and paused state; it is also registered
   * as the "_simulation" target.
   */
  private dallevoSimulation _simulation=null;
  /**
   * Same object the simulation owns, so each assignment in read(String) changes the running model
   * directly, with no copy in between.
   */
  private dallevo_2 _model=null;
  /**
   * The simulation's model must be a dallevo_2. Otherwise the cast below throws ClassCastException
   * before any view element exists.
   */
  public dallevoView(dallevoSimulation simulation, String basePackage, Frame frame) {
    // Runs before either field is set, so nothing in the superclass constructor can reach
    // _simulation or _model through this class.
    super(simulation,basePackage,frame);
    _simulation = simulation;
    _model = (dallevo_2) simulation.getModel();
    // Registering both targets must come before createControl, because property strings there call
    // "_model._onExit()" and the many "_model._method_for_..." expressions by these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Puts the model fields at their starting values before any element exists, so the first
    // update below pushes reset values rather than whatever the fields held.
    _model.reset();
    initialize();
    // Simulation updates stay switched off while the elements are built and first filled, and are
    // switched back on only after that first update has finished.
    setUpdateSimulation(false);
    createControl();
    // This first push fills every element from the model; it happens before any addListener call,
    // so no listener exists yet while these values arrive.
    update();
    setUpdateSimulation(true);
    // Each listener's action string carries the same name it is registered under, and read(String)
    // has a branch for each of these names, so a name added here also needs a branch there and a
    // setValue in update.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("zero","apply(\"zero\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_R","apply(\"l_R\")");
    addListener("l_voltage","apply(\"l_voltage\")");
    addListener("l_R1","apply(\"l_R1\")");
    addListener("l_R2","apply(\"l_R2\")");
    addListener("l_electron","apply(\"l_electron\")");
    // n, n2 and n3 are integer variables; read(String) fetches them with getInt, not getDouble.
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("n3","apply(\"n3\")");
    addListener("d","apply(\"d\")");
    addListener("d2","apply(\"d2\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("xa","apply(\"xa\")");
    addListener("xb","apply(\"xb\")");
    addListener("xc","apply(\"xc\")");
    addListener("ya","apply(\"ya\")");
    addListener("yb","apply(\"yb\")");
    addListener("lxp","apply(\"lxp\")");
    addListener("lyp","apply(\"lyp\")");
    addListener("lyp2","apply(\"lyp2\")");
    // Names are matched case-sensitively throughout, so "L", "V", "R1", "I2" and their lower-case
    // look-alikes ("v", "r1", "i2") are separate variables with separate branches.
    addListener("L","apply(\"L\")");
    addListener("d3","apply(\"d3\")");
    addListener("np","apply(\"np\")");
    addListener("ns","apply(\"ns\")");
    addListener("xdir","apply(\"xdir\")");
    addListener("ydir","apply(\"ydir\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("dd","apply(\"dd\")");
    addListener("v","apply(\"v\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("dd1","apply(\"dd1\")");
    addListener("dd2","apply(\"dd2\")");
    addListener("Vmax","apply(\"Vmax\")");
    addListener("V","apply(\"V\")");
    addListener("R1","apply(\"R1\")");
    addListener("R2","apply(\"R2\")");
    addListener("R","apply(\"R\")");
    addListener("I","apply(\"I\")");
    addListener("I1","apply(\"I1\")");
    addListener("I2","apply(\"I2\")");
    // etype and viewr2 are the boolean variables; the check box element created later is also
    // named "etype" and edits this same variable.
    addListener("etype","apply(\"etype\")");
    addListener("typeid","apply(\"typeid\")");
    // The four colour variables red, blue, green and clr are held as plain Objects and read back
    // with getObject.
    addListener("red","apply(\"red\")");
    addListener("blue","apply(\"blue\")");
    addListener("green","apply(\"green\")");
    addListener("clr","apply(\"clr\")");
    addListener("modestr","apply(\"modestr\")");
    addListener("mode","apply(\"mode\")");
    addListener("xr1","apply(\"xr1\")");
    addListener("xr2","apply(\"xr2\")");
    addListener("viewr2","apply(\"viewr2\")");
    addListener("yr2","apply(\"yr2\")");
    addListener("dxr2","apply(\"dxr2\")");
    addListener("dyr2","apply(\"dyr2\")");
    addListener("wr2","apply(\"wr2\")");
    addListener("hr2","apply(\"hr2\")");
    addListener("xr22","apply(\"xr22\")");
    addListener("yr22","apply(\"yr22\")");
    addListener("r1","apply(\"r1\")");
    addListener("r2","apply(\"r2\")");
    addListener("i2","apply(\"i2\")");
    addListener("v_R1","apply(\"v_R1\")");
    addListener("v_R2","apply(\"v_R2\")");
    addListener("v_V","apply(\"v_V\")");
    addListener("v_I","apply(\"v_I\")");
    addListener("v_I1","apply(\"v_I1\")");
    addListener("v_I2","apply(\"v_I2\")");
  }

  /**
   * Does nothing: a full read of every variable is never performed here, and values reach the
   * model only one name at a time through read(String).
   */
  public void read() { }

  /**
   * Compares _vname against each variable name in turn and assigns only the field whose name
   * matches; since every name appears once, at most one branch runs. An unknown name changes
   * nothing, and a null name is also ignored because "range".equals(null) is false.
   */
  public void read(final String _vname) {
    // The branches are independent if statements rather than else-if, so every comparison still
    // runs after a match; order here does not change the result.
    if("range".equals(_vname)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_vname)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_vname)) {
      _model.size = getDouble("size");
    }
    if("size2".equals(_vname)) {
      _model.size2 = getDouble("size2");
    }
    if("zero".equals(_vname)) {
      _model.zero = getDouble("zero");
    }
    if("stroke".equals(_vname)) {
      _model.stroke = getDouble("stroke");
    }
    // The l_ labels and label are strings; writing one here changes text shown by the buttons,
    // sliders and bar that format with it.
    if("l_play".equals(_vname)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_vname)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_vname)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_vname)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_vname)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_vname)) {
      _model.l_step = getString("l_step");
    }
    if("l_R".equals(_vname)) {
      _model.l_R = getString("l_R");
    }
    if("l_voltage".equals(_vname)) {
      _model.l_voltage = getString("l_voltage");
    }
    if("l_R1".equals(_vname)) {
      _model.l_R1 = getString("l_R1");
    }
    if("l_R2".equals(_vname)) {
      _model.l_R2 = getString("l_R2");
    }
    if("l_electron".equals(_vname)) {
      _model.l_electron = getString("l_electron");
    }
    // getInt is used for each integer field, including n, n2, n3, np, ns, typeid and i2.
    if("n".equals(_vname)) {
      _model.n = getInt("n");
    }
    if("n2".equals(_vname)) {
      _model.n2 = getInt("n2");
    }
    if("n3".equals(_vname)) {
      _model.n3 = getInt("n3");
    }
    if("d".equals(_vname)) {
      _model.d = getDouble("d");
    }
    if("d2".equals(_vname)) {
      _model.d2 = getDouble("d2");
    }
    if("x1".equals(_vname)) {
      _model.x1 = getDouble("x1");
    }
    if("x2".equals(_vname)) {
      _model.x2 = getDouble("x2");
    }
    if("y1".equals(_vname)) {
      _model.y1 = getDouble("y1");
    }
    if("y2".equals(_vname)) {
      _model.y2 = getDouble("y2");
    }
    if("xa".equals(_vname)) {
      _model.xa = getDouble("xa");
    }
    if("xb".equals(_vname)) {
      _model.xb = getDouble("xb");
    }
    if("xc".equals(_vname)) {
      _model.xc = getDouble("xc");
    }
    if("ya".equals(_vname)) {
      _model.ya = getDouble("ya");
    }
    if("yb".equals(_vname)) {
      _model.yb = getDouble("yb");
    }
    if("lxp".equals(_vname)) {
      // Arrays are not replaced: the view's array is cast to double[] and its elements are copied
      // into the model's existing array. A value of any other type makes the cast throw
      // ClassCastException.
      Object array = getValue("lxp").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      // The copy length is the smaller of the two lengths. With a view array of 6 and a model lxp
      // of 4, only indices 0 to 3 are written; with a view array of 3, indices 0 to 2 are written
      // and index 3 keeps its old value.
      if(n>_model.lxp.length)
        n = _model.lxp.length;
      // The model array keeps its identity and length; only its leading elements change.
      for(i=0;i<n;i++)
        _model.lxp[i] = (data[i]);
    }
    if("lyp".equals(_vname)) {
      Object array = getValue("lyp").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.lyp.length)
        n = _model.lyp.length;
      for(i=0;i<n;i++)
        _model.lyp[i] = (data[i]);
    }
    if("lyp2".equals(_vname)) {
      Object array = getValue("lyp2").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.lyp2.length)
        n = _model.lyp2.length;
      for(i=0;i<n;i++)
        _model.lyp2[i] = (data[i]);
    }
    if("L".equals(_vname)) {
      _model.L = getDouble("L");
    }
    if("d3".equals(_vname)) {
      _model.d3 = getDouble("d3");
    }
    if("np".equals(_vname)) {
      _model.np = getInt("np");
    }
    if("ns".equals(_vname)) {
      _model.ns = getInt("ns");
    }
    // Same truncating copy as for lxp, applied to xdir; the model array's length is the upper
    // bound.
    if("xdir".equals(_vname)) {
      Object array = getValue("xdir").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.xdir.length)
        n = _model.xdir.length;
      for(i=0;i<n;i++)
        _model.xdir[i] = (data[i]);
    }
    if("ydir".equals(_vname)) {
      Object array = getValue("ydir").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.ydir.length)
        n = _model.ydir.length;
      for(i=0;i<n;i++)
        _model.ydir[i] = (data[i]);
    }
    // Same truncating copy for x; elements past the view array's length stay as they were in the
    // model.
    if("x".equals(_vname)) {
      Object array = getValue("x").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.x.length)
        n = _model.x.length;
      for(i=0;i<n;i++)
        _model.x[i] = (data[i]);
    }
    if("y".equals(_vname)) {
      Object array = getValue("y").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.y.length)
        n = _model.y.length;
      for(i=0;i<n;i++)
        _model.y[i] = (data[i]);
    }
    // xp and yp are the arrays the ParticleSet element draws from; they are copied element by
    // element like the others.
    if("xp".equals(_vname)) {
      Object array = getValue("xp").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.xp.length)
        n = _model.xp.length;
      for(i=0;i<n;i++)
        _model.xp[i] = (data[i]);
    }
    if("yp".equals(_vname)) {
      Object array = getValue("yp").getObject();
      double[] data = (double[]) array;
      int i, n = data.length;
      if(n>_model.yp.length)
        n = _model.yp.length;
      for(i=0;i<n;i++)
        _model.yp[i] = (data[i]);
    }
    if("dd".equals(_vname)) {
      _model.dd = getDouble("dd");
    }
    if("v".equals(_vname)) {
      _model.v = getDouble("v");
    }
    if("v1".equals(_vname)) {
      _model.v1 = getDouble("v1");
    }
    if("v2".equals(_vname)) {
      _model.v2 = getDouble("v2");
    }
    if("dd1".equals(_vname)) {
      _model.dd1 = getDouble("dd1");
    }
    if("dd2".equals(_vname)) {
      _model.dd2 = getDouble("dd2");
    }
    if("Vmax".equals(_vname)) {
      _model.Vmax = getDouble("Vmax");
    }
    if("V".equals(_vname)) {
      _model.V = getDouble("V");
    }
    if("R1".equals(_vname)) {
      _model.R1 = getDouble("R1");
    }
    if("R2".equals(_vname)) {
      _model.R2 = getDouble("R2");
    }
    if("R".equals(_vname)) {
      _model.R = getDouble("R");
    }
    if("I".equals(_vname)) {
      _model.I = getDouble("I");
    }
    if("I1".equals(_vname)) {
      _model.I1 = getDouble("I1");
    }
    if("I2".equals(_vname)) {
      _model.I2 = getDouble("I2");
    }
    // etype is fetched as a boolean; the check box created in createControl is bound to it and
    // also runs its own action.
    if("etype".equals(_vname)) {
      _model.etype = getBoolean("etype");
    }
    if("typeid".equals(_vname)) {
      _model.typeid = getInt("typeid");
    }
    // Colour fields are stored as whatever object the view holds, with no conversion.
    if("red".equals(_vname)) {
      _model.red = getObject("red");
    }
    if("blue".equals(_vname)) {
      _model.blue = getObject("blue");
    }
    if("green".equals(_vname)) {
      _model.green = getObject("green");
    }
    if("clr".equals(_vname)) {
      _model.clr = getObject("clr");
    }
    // modestr and mode are both strings: modestr supplies the combo box's options and mode
    // receives its selection.
    if("modestr".equals(_vname)) {
      _model.modestr = getString("modestr");
    }
    if("mode".equals(_vname)) {
      _model.mode = getString("mode");
    }
    if("xr1".equals(_vname)) {
      _model.xr1 = getDouble("xr1");
    }
    if("xr2".equals(_vname)) {
      _model.xr2 = getDouble("xr2");
    }
    // viewr2 is the flag bound to the visibility of TextR2 and the R2 particle and to whether
    // SliderR2 is enabled.
    if("viewr2".equals(_vname)) {
      _model.viewr2 = getBoolean("viewr2");
    }
    if("yr2".equals(_vname)) {
      _model.yr2 = getDouble("yr2");
    }
    if("dxr2".equals(_vname)) {
      _model.dxr2 = getDouble("dxr2");
    }
    if("dyr2".equals(_vname)) {
      _model.dyr2 = getDouble("dyr2");
    }
    if("wr2".equals(_vname)) {
      _model.wr2 = getDouble("wr2");
    }
    if("hr2".equals(_vname)) {
      _model.hr2 = getDouble("hr2");
    }
    if("xr22".equals(_vname)) {
      _model.xr22 = getDouble("xr22");
    }
    if("yr22".equals(_vname)) {
      _model.yr22 = getDouble("yr22");
    }
    // r1 and r2 are doubles, distinct from R1 and R2 handled earlier.
    if("r1".equals(_vname)) {
      _model.r1 = getDouble("r1");
    }
    if("r2".equals(_vname)) {
      _model.r2 = getDouble("r2");
    }
    // i2 is an integer, while I2 above is read as a double.
    if("i2".equals(_vname)) {
      _model.i2 = getInt("i2");
    }
    // The v_ strings are the texts shown by the TextR1, TextR2, TextV, TextI, TextI1 and TextI2
    // elements.
    if("v_R1".equals(_vname)) {
      _model.v_R1 = getString("v_R1");
    }
    if("v_R2".equals(_vname)) {
      _model.v_R2 = getString("v_R2");
    }
    if("v_V".equals(_vname)) {
      _model.v_V = getString("v_V");
    }
    if("v_I".equals(_vname)) {
      _model.v_I = getString("v_I");
    }
    if("v_I1".equals(_vname)) {
      _model.v_I1 = getString("v_I1");
    }
    if("v_I2".equals(_vname)) {
      _model.v_I2 = getString("v_I2");
    }
  }

  /**
   * Pushes every model field into the view under its own name and then lets the superclass update
   * run; called once from the constructor and whenever the view is to catch up with the model.
   */
  public void update() {
    // _isPlaying and _isPaused are not model fields but come from the simulation; the reset
    // button's enabled property is bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The names given to setValue here are the same names that element properties in createControl
    // refer to, such as xmin for the panel bounds or V for the voltage slider.
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("zero",_model.zero);
    setValue("stroke",_model.stroke);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_R",_model.l_R);
    setValue("l_voltage",_model.l_voltage);
    setValue("l_R1",_model.l_R1);
    setValue("l_R2",_model.l_R2);
    setValue("l_electron",_model.l_electron);
    setValue("n",_model.n);
    setValue("n2",_model.n2);
    setValue("n3",_model.n3);
    setValue("d",_model.d);
    setValue("d2",_model.d2);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    setValue("xa",_model.xa);
    setValue("xb",_model.xb);
    setValue("xc",_model.xc);
    setValue("ya",_model.ya);
    setValue("yb",_model.yb);
    // Model arrays are handed over as they are; read(String) later copies view arrays back into
    // these same model arrays.
    setValue("lxp",_model.lxp);
    setValue("lyp",_model.lyp);
    setValue("lyp2",_model.lyp2);
    setValue("L",_model.L);
    setValue("d3",_model.d3);
    setValue("np",_model.np);
    setValue("ns",_model.ns);
    setValue("xdir",_model.xdir);
    setValue("ydir",_model.ydir);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("xp",_model.xp);
    setValue("yp",_model.yp);
    setValue("dd",_model.dd);
    setValue("v",_model.v);
    setValue("v1",_model.v1);
    setValue("v2",_model.v2);
    setValue("dd1",_model.dd1);
    setValue("dd2",_model.dd2);
    setValue("Vmax",_model.Vmax);
    setValue("V",_model.V);
    setValue("R1",_model.R1);
    setValue("R2",_model.R2);
    setValue("R",_model.R);
    setValue("I",_model.I);
    setValue("I1",_model.I1);
    setValue("I2",_model.I2);
    // Booleans, ints, strings and Objects all go through setValue, matched by name to their
    // getBoolean, getInt, getString and getObject counterparts in read(String).
    setValue("etype",_model.etype);
    setValue("typeid",_model.typeid);
    setValue("red",_model.red);
    setValue("blue",_model.blue);
    setValue("green",_model.green);
    setValue("clr",_model.clr);
    setValue("modestr",_model.modestr);
    setValue("mode",_model.mode);
    setValue("xr1",_model.xr1);
    setValue("xr2",_model.xr2);
    setValue("viewr2",_model.viewr2);
    setValue("yr2",_model.yr2);
    setValue("dxr2",_model.dxr2);
    setValue("dyr2",_model.dyr2);
    setValue("wr2",_model.wr2);
    setValue("hr2",_model.hr2);
    setValue("xr22",_model.xr22);
    setValue("yr22",_model.yr22);
    setValue("r1",_model.r1);
    setValue("r2",_model.r2);
    setValue("i2",_model.i2);
    setValue("v_R1",_model.v_R1);
    setValue("v_R2",_model.v_R2);
    setValue("v_V",_model.v_V);
    setValue("v_I",_model.v_I);
    setValue("v_I1",_model.v_I1);
    setValue("v_I2",_model.v_I2);
    // Comes after all setValue calls, so the superclass update sees every new value at once.
    super.update();
  }

  /** Creates all the view elements and links their properties to the model */
  private void createControl() {
     // A frame kept invisible at 10 by 10; unlike every other element it has no _ejs_SecondAction_
     // property.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
     .setProperty("waitForReset","true")
     .setProperty("visible","false")
     .setProperty("size","10,10");
     // The main window. Each element from here on has "_ejs_SecondAction_" set to
     // updateAfterModelAction(). Closing this frame runs _model._onExit(). Its location and size
     // are given as quoted strings.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("exit","true")
     .setProperty("onExit","_model._onExit()")
     .setProperty("waitForReset","true")
     .setProperty("title","Frame")
     .setProperty("layout","border")
     .setProperty("visible","true")
     .setProperty("location","\"8,0\"")
     .setProperty("size","\"620,603\"");
     // Fills the centre of Frame. Autoscaling is off on both axes, so the visible area comes only
     // from xmin, xmax, ymin and ymax; square is set to true.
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
     // Each child here names a parent that was added earlier in this method. Position comes from
     // two model methods and the text from v_R1; the element is not enabled.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextR1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_TextR1_x()%")
     .setProperty("y","%_model._method_for_TextR1_y()%")
     .setProperty("enabled","false")
     .setProperty("text","%v_R1%")
     .setProperty("elementposition","WEST");
     // Horizontal position is the variable zero; the vertical one comes from a model method and
     // the text from v_I.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextI")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","zero")
     .setProperty("y","%_model._method_for_TextI_y()%")
     .setProperty("enabled","false")
     .setProperty("text","%v_I%")
     .setProperty("elementposition","NORTH");
     // Shown only while viewr2 is true, like the R2 particle and the enabled state of SliderR2, so
     // all three follow the same flag.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextR2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_TextR2_x()%")
     .setProperty("y","%_model._method_for_TextR2_y()%")
     .setProperty("visible","viewr2")
     .setProperty("enabled","false")
     .setProperty("text","%v_R2%")
     .setProperty("elementposition","EAST");
     // Vertical position is the variable zero, horizontal from a model method; the text comes from
     // v_V.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_TextV_x()%")
     .setProperty("y","zero")
     .setProperty("enabled","false")
     .setProperty("text","%v_V%")
     .setProperty("elementposition","WEST");
     // Gray rectangle centred at (x1, zero) whose width and height come from model methods.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","battery")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","x1")
     .setProperty("y","zero")
     .setProperty("sizex","%_model._method_for_battery_sizex()%")
     .setProperty("sizey","%_model._method_for_battery_sizey()%")
     .setProperty("enabled","false")
     .setProperty("style","RECTANGLE")
     .setProperty("elementposition","CENTERED")
     .setProperty("color","gray")
     .setProperty("secondaryColor","null");
     // A polyline of at most four points taking x from lxp and y from lyp.
     addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linedown")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("maxpoints","4")
     .setProperty("x","lxp")
     .setProperty("y","lyp")
     .setProperty("enabledSecondary","false")
     .setProperty("color","null")
     .setProperty("secondaryColor","lightGray")
     .setProperty("stroke","%_model._method_for_Linedown_stroke()%");
     // Shares lxp for x with Linedown but takes y from lyp2, so changing lxp moves both lines
     // horizontally.
     addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Lineup")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("maxpoints","4")
     .setProperty("x","lxp")
     .setProperty("y","lyp2")
     .setProperty("enabledSecondary","false")
     .setProperty("color","null")
     .setProperty("secondaryColor","lightGray")
     .setProperty("stroke","%_model._method_for_Lineup_stroke()%");
     // Rectangle at (xr22, yr22) sized wr2 by hr2, visible only while viewr2 is true.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","R2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","xr22")
     .setProperty("y","yr22")
     .setProperty("sizex","wr2")
     .setProperty("sizey","hr2")
     .setProperty("visible","viewr2")
     .setProperty("enabled","false")
     .setProperty("style","RECTANGLE")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","null");
     // Rectangle at xr1 with its y set to size2, a variable that also gives the width and height
     // of each particle in ParticleSet.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","R1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","xr1")
     .setProperty("y","size2")
     .setProperty("sizex","%_model._method_for_R1_sizex()%")
     .setProperty("sizey","%_model._method_for_R1_sizey()%")
     .setProperty("enabled","false")
     .setProperty("style","RECTANGLE")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","null");
     // Segment at height yb whose start, length, visibility and stroke all come from model
     // methods; its vertical size is zero.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_Arrowh2_x()%")
     .setProperty("y","yb")
     .setProperty("sizex","%_model._method_for_Arrowh2_sizex()%")
     .setProperty("sizey","zero")
     .setProperty("visible","%_model._method_for_Arrowh2_visible()%")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","lightGray")
     .setProperty("stroke","%_model._method_for_Arrowh2_stroke()%");
     // Same kind of segment as Arrowh2 but at height ya, with its own set of model methods.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_Arrowh1_x()%")
     .setProperty("y","ya")
     .setProperty("sizex","%_model._method_for_Arrowh1_sizex()%")
     .setProperty("sizey","zero")
     .setProperty("visible","%_model._method_for_Arrowh1_visible()%")
     .setProperty("enabled","false")
     .setProperty("style","SEGMENT")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","lightGray")
     .setProperty("stroke","%_model._method_for_Arrowh1_stroke()%");
     // The number of particles drawn is ns, with positions from xp and yp; the style is the
     // integer typeid and the secondary colour is clr, and each particle is size2 by size2.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("elementnumber","ns")
     .setProperty("x","xp")
     .setProperty("y","yp")
     .setProperty("sizex","size2")
     .setProperty("sizey","size2")
     .setProperty("enabled","false")
     .setProperty("style","typeid")
     .setProperty("color","null")
     .setProperty("secondaryColor","clr")
     .setProperty("stroke","stroke");
     // Spring from (xr2, yr2) spanning dxr2 by dyr2, with coil radius size. Its stroke is bound to
     // the variable R2 and so follows that value.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringR2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","xr2")
     .setProperty("y","yr2")
     .setProperty("sizex","dxr2")
     .setProperty("sizey","dyr2")
     .setProperty("visible","true")
     .setProperty("enabled","false")
     .setProperty("radius","size")
     .setProperty("color","128,128,128,128")
     .setProperty("stroke","R2");
     // Starts at (xr1, ya) with no horizontal extent, so only its vertical size, from a model
     // method, sets its length; its stroke follows R1.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringR1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","xr1")
     .setProperty("y","ya")
     .setProperty("sizex","zero")
     .setProperty("sizey","%_model._method_for_SpringR1_sizey()%")
     .setProperty("enabled","false")
     .setProperty("radius","size")
     .setProperty("color","128,128,128,128")
     .setProperty("stroke","R1");
     // Segment whose position and length come from model methods; unlike most drawing elements
     // here, enabled is true. Its stroke is the variable stroke.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","batteryp")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_batteryp_x()%")
     .setProperty("y","%_model._method_for_batteryp_y()%")
     .setProperty("sizex","%_model._method_for_batteryp_sizex()%")
     .setProperty("sizey","zero")
     .setProperty("enabled","true")
     .setProperty("style","SEGMENT")
     .setProperty("stroke","stroke");
     // Shown only when the model method for its visibility allows; its text comes from v_I2,
     // placed at height zero.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextI2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_TextI2_x()%")
     .setProperty("y","zero")
     .setProperty("visible","%_model._method_for_TextI2_visible()%")
     .setProperty("enabled","false")
     .setProperty("text","%v_I2%")
     .setProperty("elementposition","EAST");
     // Like batteryp, enabled and with position and length from model methods, but its stroke
     // comes from a model method rather than from stroke.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","batteryn")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_batteryn_x()%")
     .setProperty("y","%_model._method_for_batteryn_y()%")
     .setProperty("sizex","%_model._method_for_batteryn_sizex()%")
     .setProperty("sizey","zero")
     .setProperty("enabled","true")
     .setProperty("style","SEGMENT")
     .setProperty("stroke","%_model._method_for_batteryn_stroke()%");
     // Text from v_I1 at height zero, with position and visibility from model methods.
     addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextI1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","DrawingPanel")
     .setProperty("x","%_model._method_for_TextI1_x()%")
     .setProperty("y","zero")
     .setProperty("visible","%_model._method_for_TextI1_visible()%")
     .setProperty("enabled","false")
     .setProperty("text","%v_I1%")
     .setProperty("elementposition","WEST");
     // Sits below the drawing panel in Frame and stacks Panel3, Panel4 and Panel vertically, in
     // the order they are added.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","Frame")
     .setProperty("layout","vbox");
     // Lays out the three sliders side by side in one grid row.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel2")
     .setProperty("layout","grid:1,0,0,0");
     // Sets V between 0.0 and Vmax; dragging also calls a model method, and the displayed format
     // is taken from l_voltage.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderV")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel3")
     .setProperty("variable","V")
     .setProperty("minimum","0.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","%l_voltage%")
     .setProperty("dragaction","_model._method_for_SliderV_dragaction()");
     // Sets R1; its lowest value is 1.0 rather than 0.0, and its highest is the same Vmax used by
     // the voltage slider and the bars.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel3")
     .setProperty("variable","R1")
     .setProperty("minimum","1.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","%l_R1%")
     .setProperty("dragaction","_model._method_for_SliderR1_dragaction()");
     // Same range as SliderR1 for R2, but it can be used only while viewr2 is true.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel3")
     .setProperty("variable","R2")
     .setProperty("minimum","1.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","%l_R2%")
     .setProperty("enabled","viewr2")
     .setProperty("dragaction","_model._method_for_SliderR2_dragaction()");
     // Second grid row, holding the three current bars.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel2")
     .setProperty("layout","grid:1,0,0,0");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarI")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel4")
     .setProperty("variable","I")
     .setProperty("minimum","0.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","I=0.0 mA");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarI1")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel4")
     .setProperty("variable","I1")
     .setProperty("minimum","0.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","I1=0.0 mA");
     addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarI2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel4")
     .setProperty("variable","I2")
     .setProperty("minimum","0.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","I2=0.0 mA");
     // Bottom row of the panel stack, holding the buttons, the resistance bar, the check box and
     // the combo box in a horizontal line.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","Panel2")
     .setProperty("layout","hbox");
     // Enabled only while _isPaused is true, a value update takes from the simulation; pressing it
     // calls a model method.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text","%l_reset%")
     .setProperty("enabled","_isPaused")
     .setProperty("action","_model._method_for_reset_action()");
     // Always enabled; its text comes from label and its action from a model method.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text","%label%")
     .setProperty("enabled","true")
     .setProperty("action","_model._method_for_playpause_action()");
     // Bar showing R from 0.0 to Vmax, formatted with l_R.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarR")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("variable","R")
     .setProperty("minimum","0.0")
     .setProperty("maximum","Vmax")
     .setProperty("format","%l_R%");
     // Toggles etype, the same variable ParticleSet styling may depend on through model code; it
     // also runs a model method after each click.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","etype")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("variable","etype")
     .setProperty("text","electron")
     .setProperty("action","_model._method_for_etype_action()");
     // Options come from the string modestr and the chosen option is written to mode, after which
     // a model method runs.
     addNamed("org.opensourcephysics.ejs.control.swing.ControlComboBox","ComboBox")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("options","%modestr%")
     .setProperty("variable","mode")
     .setProperty("action","_model._method_for_ComboBox_action()");
  }
}
