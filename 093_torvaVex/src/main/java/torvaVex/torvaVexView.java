/*
 * Connects a torvaVex_2 model's public fields to an EJS control view of particles in a 3D box. The
 * constructor resets and initializes the model, builds a Swing frame around a 3D drawing panel,
 * does a first refresh, and then registers a listener for each model variable. When a control
 * changes one of those variables, its listener calls apply with that name, and read(String) copies
 * the one matching value from the control's variable table into the model field. update() works
 * the other way: it pushes the simulation's play and pause state and every model field into the
 * table, and then super.update() refreshes the elements bound to those names.
 */
package torvaVex;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * User interface of the 3D solid, liquid and gas simulation.
 */
class torvaVexView extends EjsControl implements View {
  /**
   * The simulation supplies isPlaying() and isPaused() to update() and is registered as the
   * "_simulation" target.
   */
  private torvaVexSimulation _simulation;
  /**
   * This is the model whose public fields read(String) writes and update() reads; it is the
   * simulation's own model, not a separate copy.
   */
  private torvaVex_2 _model;

  /**
   * Order matters here: the targets must exist before any element action string that refers to
   * them, the model is reset before anything reads it, and the listeners come last so building the
   * view cannot trigger them.
   */
  public torvaVexView(torvaVexSimulation simulation, String _name, Frame _frame) {
    super(simulation, _name, _frame); // invoke the superclass constructor
    _simulation = simulation;
    // The cast requires the simulation's model to be a torvaVex_2. Any other model type
    // fails here with a ClassCastException.
    this._model = (torvaVex_2) simulation.getModel();
    // Registering the objects under these names lets action strings such as "_model._onExit()" and
    // "_model._method_for_reset_action()" in createControl() resolve to this simulation and model.
    this.addTarget("_simulation", _simulation);
    this.addTarget("_model", _model);
    // -------------------------------------------------------
    // --------------- Reset and initialize the model --------
    // -------------------------------------------------------
    _model.reset(); // Force resetting the Model.
    // Runs after the model reset and before any element is created, so it sees the freshly reset
    // model.
    initialize();
    // -------------------------------------------------------
    // ------ Build the view without feeding it back ---------
    // -------------------------------------------------------
    this.setUpdateSimulation(false);
    // Elements are created and first filled with setUpdateSimulation(false), so building the view
    // and pushing the initial values do not feed element defaults (such as the selected "Z plane"
    // checkbox) back into the model.
    createControl();
    // This first update pushes the reset model values into the elements before the user can touch
    // them.
    update();
    // Feedback is switched back on only after the view exists and holds the model's values, so
    // later user edits reach the model.
    this.setUpdateSimulation(true);
    // -------------------------------------------------------
    // ---------------- Now the listeners part ---------------
    // -------------------------------------------------------
    this.addListener("range", "apply(\"range\")");
    // Each listener runs apply with its own variable name, which leads to read(String) for just
    // that variable. Adding a model field to the view needs three matching pieces: a listener
    // here, a branch in read(String) and a setValue line in update().
    this.addListener("xmin", "apply(\"xmin\")");
    this.addListener("xmax", "apply(\"xmax\")");
    this.addListener("ymin", "apply(\"ymin\")");
    this.addListener("ymax", "apply(\"ymax\")");
    this.addListener("zmin", "apply(\"zmin\")");
    this.addListener("zmax", "apply(\"zmax\")");
    this.addListener("t", "apply(\"t\")");
    this.addListener("dt", "apply(\"dt\")");
    this.addListener("size", "apply(\"size\")");
    this.addListener("size2", "apply(\"size2\")");
    this.addListener("scale", "apply(\"scale\")");
    this.addListener("scale2", "apply(\"scale2\")");
    this.addListener("ymin2", "apply(\"ymin2\")");
    this.addListener("rr", "apply(\"rr\")");
    this.addListener("stroke", "apply(\"stroke\")");
    this.addListener("npt", "apply(\"npt\")");
    this.addListener("showzp", "apply(\"showzp\")");
    this.addListener("n1", "apply(\"n1\")");
    this.addListener("n", "apply(\"n\")");
    this.addListener("n2", "apply(\"n2\")");
    this.addListener("x", "apply(\"x\")");
    this.addListener("y", "apply(\"y\")");
    this.addListener("z", "apply(\"z\")");
    this.addListener("vx", "apply(\"vx\")");
    this.addListener("vy", "apply(\"vy\")");
    this.addListener("vz", "apply(\"vz\")");
    this.addListener("clr", "apply(\"clr\")");
    this.addListener("xp", "apply(\"xp\")");
    this.addListener("yp", "apply(\"yp\")");
    this.addListener("np", "apply(\"np\")");
    this.addListener("zp", "apply(\"zp\")");
    this.addListener("cst", "apply(\"cst\")");
    this.addListener("clr2", "apply(\"clr2\")");
    this.addListener("F0", "apply(\"F0\")");
    this.addListener("Fmax", "apply(\"Fmax\")");
    this.addListener("R", "apply(\"R\")");
    this.addListener("R3", "apply(\"R3\")");
    this.addListener("m", "apply(\"m\")");
    this.addListener("b", "apply(\"b\")");
    this.addListener("x0", "apply(\"x0\")");
    this.addListener("y0", "apply(\"y0\")");
    this.addListener("z0", "apply(\"z0\")");
    this.addListener("R2", "apply(\"R2\")");
    this.addListener("vmin", "apply(\"vmin\")");
    this.addListener("vmax", "apply(\"vmax\")");
    this.addListener("xl", "apply(\"xl\")");
    this.addListener("xr", "apply(\"xr\")");
    this.addListener("xl2", "apply(\"xl2\")");
    this.addListener("xr2", "apply(\"xr2\")");
    this.addListener("g2", "apply(\"g2\")");
    this.addListener("g", "apply(\"g\")");
    this.addListener("T0", "apply(\"T0\")");
    this.addListener("Tmax", "apply(\"Tmax\")");
    this.addListener("T", "apply(\"T\")");
    this.addListener("Tk", "apply(\"Tk\")");
    this.addListener("gscale", "apply(\"gscale\")");
    this.addListener("zoffset", "apply(\"zoffset\")");
    // The button captions l_play through l_showv are listened to like numbers, so changing one of
    // these strings in the view is stored back into the model.
    this.addListener("l_play", "apply(\"l_play\")");
    this.addListener("l_pause", "apply(\"l_pause\")");
    this.addListener("l_reset", "apply(\"l_reset\")");
    this.addListener("l_init", "apply(\"l_init\")");
    this.addListener("label", "apply(\"label\")");
    this.addListener("l_step", "apply(\"l_step\")");
    this.addListener("l_showv", "apply(\"l_showv\")");
  }

  /**
   * Read data from the interface to the model
   */
  @Override
  public void read() {
    // No reading should be done!
  }

  /**
   * Read data from one variable from the interface to the model
   */
  @Override
  public void read(String _name) {
    // The checks are independent ifs rather than an else-if chain, but the names are all
    // different, so at most one branch runs per call. A name that matches no branch, including
    // null (because "range".equals(null) is false), leaves the model unchanged.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("zmin".equals(_name)) {
      _model.zmin = getDouble("zmin");
    }
    if("zmax".equals(_name)) {
      _model.zmax = getDouble("zmax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if("scale".equals(_name)) {
      _model.scale = getDouble("scale");
    }
    if("scale2".equals(_name)) {
      _model.scale2 = getDouble("scale2");
    }
    if("ymin2".equals(_name)) {
      _model.ymin2 = getDouble("ymin2");
    }
    if("rr".equals(_name)) {
      _model.rr = getDouble("rr");
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if("npt".equals(_name)) {
      // npt is read as an int because the Trace uses it as its "maxpoints" limit.
      _model.npt = getInt("npt");
    }
    if("showzp".equals(_name)) {
      // showzp is the boolean behind the "Z plane" checkbox, and it also enables Sliderzp.
      _model.showzp = getBoolean("showzp");
    }
    if("n1".equals(_name)) {
      _model.n1 = getInt("n1");
    }
    if("n".equals(_name)) {
      // n is read as an int because ParticleSet and ArrowSet use it as "elementnumber", the number
      // of elements to draw from the x, y, z arrays.
      _model.n = getInt("n");
    }
    if("n2".equals(_name)) {
      _model.n2 = getInt("n2");
    }
    if("x".equals(_name)) {
    // Arrays are copied element by element into the model's existing array, up to the shorter of
    // the two lengths, so the model keeps its own array object. For example, a view array of
    // length 5 and a model array of length 3 copies indices 0 to 2. A view array of length 2
    // updates only indices 0 and 1 and leaves index 2 as it was. A value that is not a double[]
    // throws ClassCastException at the cast.
    double[] _x = (double[]) getValue("x").getObject();
      int _dim = _x.length;
      if(_dim>_model.x.length) _dim = _model.x.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.x[_i] = _x[_i];
      }
    }
    if("y".equals(_name)) {
    double[] _x = (double[]) getValue("y").getObject();
      int _dim = _x.length;
      if(_dim>_model.y.length) _dim = _model.y.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.y[_i] = _x[_i];
      }
    }
    if("z".equals(_name)) {
    double[] _x = (double[]) getValue("z").getObject();
      int _dim = _x.length;
      if(_dim>_model.z.length) _dim = _model.z.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.z[_i] = _x[_i];
      }
    }
    if("vx".equals(_name)) {
    double[] _x = (double[]) getValue("vx").getObject();
      int _dim = _x.length;
      if(_dim>_model.vx.length) _dim = _model.vx.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.vx[_i] = _x[_i];
      }
    }
    if("vy".equals(_name)) {
    double[] _x = (double[]) getValue("vy").getObject();
      int _dim = _x.length;
      if(_dim>_model.vy.length) _dim = _model.vy.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.vy[_i] = _x[_i];
      }
    }
    if("vz".equals(_name)) {
    double[] _x = (double[]) getValue("vz").getObject();
      int _dim = _x.length;
      if(_dim>_model.vz.length) _dim = _model.vz.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.vz[_i] = _x[_i];
      }
    }
    if("clr".equals(_name)) {
    // Colors are held as an Object[] rather than double[], but they follow the same clamped,
    // element-by-element copy as the coordinate arrays.
    Object[] _x = (Object[]) getValue("clr").getObject();
      int _dim = _x.length;
      if(_dim>_model.clr.length) _dim = _model.clr.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.clr[_i] = _x[_i];
      }
    }
    if("xp".equals(_name)) {
    double[] _x = (double[]) getValue("xp").getObject();
      int _dim = _x.length;
      if(_dim>_model.xp.length) _dim = _model.xp.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.xp[_i] = _x[_i];
      }
    }
    if("yp".equals(_name)) {
    double[] _x = (double[]) getValue("yp").getObject();
      int _dim = _x.length;
      if(_dim>_model.yp.length) _dim = _model.yp.length;
        for(int _i=0;_i<_dim;_i++) {
        _model.yp[_i] = _x[_i];
      }
    }
    if("np".equals(_name)) {
      // np is the element count for ParticleSet2, which draws its points from the xp and yp
      // arrays.
      _model.np = getInt("np");
    }
    if("zp".equals(_name)) {
      _model.zp = getDouble("zp");
    }
    if("cst".equals(_name)) {
      _model.cst = getDouble("cst");
    }
    if("clr2".equals(_name)) {
      // clr2 is read with getObject because it is a color object used by the draggable Particle,
      // not a number.
      _model.clr2 = getObject("clr2");
    }
    if("F0".equals(_name)) {
      _model.F0 = getDouble("F0");
    }
    if("Fmax".equals(_name)) {
      _model.Fmax = getDouble("Fmax");
    }
    if("R".equals(_name)) {
      _model.R = getDouble("R");
    }
    if("R3".equals(_name)) {
      _model.R3 = getDouble("R3");
    }
    if("m".equals(_name)) {
      _model.m = getDouble("m");
    }
    if("b".equals(_name)) {
      _model.b = getDouble("b");
    }
    if("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
    }
    if("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
    }
    if("z0".equals(_name)) {
      _model.z0 = getDouble("z0");
    }
    if("R2".equals(_name)) {
      _model.R2 = getDouble("R2");
    }
    if("vmin".equals(_name)) {
      _model.vmin = getDouble("vmin");
    }
    if("vmax".equals(_name)) {
      _model.vmax = getDouble("vmax");
    }
    if("xl".equals(_name)) {
      _model.xl = getDouble("xl");
    }
    if("xr".equals(_name)) {
      _model.xr = getDouble("xr");
    }
    if("xl2".equals(_name)) {
      _model.xl2 = getDouble("xl2");
    }
    if("xr2".equals(_name)) {
      _model.xr2 = getDouble("xr2");
    }
    if("g2".equals(_name)) {
      _model.g2 = getDouble("g2");
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if("T0".equals(_name)) {
      _model.T0 = getDouble("T0");
    }
    if("Tmax".equals(_name)) {
      _model.Tmax = getDouble("Tmax");
    }
    if("T".equals(_name)) {
      _model.T = getDouble("T");
    }
    if("Tk".equals(_name)) {
      _model.Tk = getDouble("Tk");
    }
    if("gscale".equals(_name)) {
      _model.gscale = getDouble("gscale");
    }
    if("zoffset".equals(_name)) {
      _model.zoffset = getDouble("zoffset");
    }
    if("l_play".equals(_name)) {
      // The captions are read with getString; l_reset, l_init and label feed the button texts in
      // createControl().
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
    }
    if("l_showv".equals(_name)) {
      _model.l_showv = getString("l_showv");
    }
  }

  /**
   * Update the interface
   */
  @Override
  public void update() {
    // The play and pause flags are pushed first. _isPaused enables the reset and initialize
    // buttons, and _isPlaying sets the Trace's "connected" property.
    this.setValue("_isPlaying", _simulation.isPlaying());
    this.setValue("_isPaused", _simulation.isPaused());
    this.setValue("range", _model.range);
    this.setValue("xmin", _model.xmin);
    this.setValue("xmax", _model.xmax);
    this.setValue("ymin", _model.ymin);
    this.setValue("ymax", _model.ymax);
    this.setValue("zmin", _model.zmin);
    this.setValue("zmax", _model.zmax);
    this.setValue("t", _model.t);
    this.setValue("dt", _model.dt);
    this.setValue("size", _model.size);
    this.setValue("size2", _model.size2);
    this.setValue("scale", _model.scale);
    this.setValue("scale2", _model.scale2);
    this.setValue("ymin2", _model.ymin2);
    this.setValue("rr", _model.rr);
    this.setValue("stroke", _model.stroke);
    // npt, n and np go out as ints, matching the getInt calls in read(String).
    this.setValue("npt", _model.npt);
    this.setValue("showzp", _model.showzp);
    this.setValue("n1", _model.n1);
    this.setValue("n", _model.n);
    this.setValue("n2", _model.n2);
    // The coordinate, velocity and color arrays are handed to setValue as whole arrays, and each
    // bound set element reads its entries up to its own element count.
    this.setValue("x", _model.x);
    this.setValue("y", _model.y);
    this.setValue("z", _model.z);
    this.setValue("vx", _model.vx);
    this.setValue("vy", _model.vy);
    this.setValue("vz", _model.vz);
    this.setValue("clr", _model.clr);
    this.setValue("xp", _model.xp);
    this.setValue("yp", _model.yp);
    this.setValue("np", _model.np);
    this.setValue("zp", _model.zp);
    this.setValue("cst", _model.cst);
    // clr2 is passed as an object, the counterpart of getObject in read(String).
    this.setValue("clr2", _model.clr2);
    this.setValue("F0", _model.F0);
    this.setValue("Fmax", _model.Fmax);
    this.setValue("R", _model.R);
    this.setValue("R3", _model.R3);
    this.setValue("m", _model.m);
    this.setValue("b", _model.b);
    this.setValue("x0", _model.x0);
    this.setValue("y0", _model.y0);
    this.setValue("z0", _model.z0);
    this.setValue("R2", _model.R2);
    this.setValue("vmin", _model.vmin);
    this.setValue("vmax", _model.vmax);
    this.setValue("xl", _model.xl);
    this.setValue("xr", _model.xr);
    this.setValue("xl2", _model.xl2);
    this.setValue("xr2", _model.xr2);
    this.setValue("g2", _model.g2);
    this.setValue("g", _model.g);
    this.setValue("T0", _model.T0);
    this.setValue("Tmax", _model.Tmax);
    this.setValue("T", _model.T);
    this.setValue("Tk", _model.Tk);
    this.setValue("gscale", _model.gscale);
    this.setValue("zoffset", _model.zoffset);
    // The caption strings are refreshed on every update, so a button's text changes as soon as the
    // model changes the field, for example label when play and pause toggle.
    this.setValue("l_play", _model.l_play);
    this.setValue("l_pause", _model.l_pause);
    this.setValue("l_reset", _model.l_reset);
    this.setValue("l_init", _model.l_init);
    this.setValue("label", _model.label);
    this.setValue("l_step", _model.l_step);
    this.setValue("l_showv", _model.l_showv);
    // Call all fields updates
    super.update();

  }

  /**
   * Creates all the elements of the view.
   */
  private void createControl() {
    // This frame is invisible and 10 by 10 pixels, and it waits for a reset; nothing else in the
    // view is its child.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("size","10,10");
    // The main window ends the program on close and runs _model._onExit() when that happens. It
    // uses a border layout whose center, south and east slots are filled by DrawingPanel3D, Panel2
    // and Sliderzp.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"75,0\"")
      .setProperty("size","\"478,526\"");
    // The panel's X, Y and Z bounds follow the model's xmin through zmax, and its zoom follows
    // gscale, which SliderScale moves between 1 and 10. The alpha and beta values set the initial
    // viewing angles.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("minimumZ","zmin")
      .setProperty("maximumZ","zmax")
      .setProperty("alpha","0.020000000000000004")
      .setProperty("beta","-0.09999999999999998")
      .setProperty("zoom","gscale");
    // This draws n particles at (x[i], y[i], z[i]), colored by clr[i], with the same scalar size
    // used on all three axes.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","true")
      .setProperty("color","clr");
    // This single particle sits at (x0, y0, z0) and is drawn in clr2. Dragging it calls
    // _model._method_for_Particle_dragaction(), which is how the user moves it.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x0")
      .setProperty("y","y0")
      .setProperty("z","z0")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("color","clr2")
      .setProperty("secondaryColor","red");
    // Each arrow starts at particle i's position and has components (vx[i], vy[i], vz[i]), so the
    // arrows show the particles' velocities. It is shown only when the "V" checkbox sets showv,
    // and it cannot be dragged because enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizex","vx")
      .setProperty("sizey","vy")
      .setProperty("sizez","vz")
      .setProperty("visible","showv")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    // The Trace records the path of (x0, y0, z0), keeping at most npt points. Because "connected"
    // is bound to _isPlaying, points are joined only while the simulation runs. It is visible only
    // when the "Trace" checkbox sets showt.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x0")
      .setProperty("y","y0")
      .setProperty("z","z0")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("visible","showt");
    // This draws np gray points at (xp[i], yp[i]). They all share the one z value zmax, so they
    // lie on the top face of the box. Whether they are visible is decided by a model method, and
    // they cannot be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("elementnumber","np")
      .setProperty("x","xp")
      .setProperty("y","yp")
      .setProperty("z","zmax")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("visible","%_model._method_for_ParticleSet2_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray");
    // The plane's corner is at (xmin, ymin, zp), and it spans range along the x and y axes given
    // by direction1 and direction2. Moving Sliderzp changes zp, which shifts the plane up or down.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPlane","Plane")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","xmin")
      .setProperty("y","ymin")
      .setProperty("z","zp")
      .setProperty("sizex","range")
      .setProperty("sizey","range")
      .setProperty("enabled","false")
      .setProperty("direction1","{1,0,0}")
      .setProperty("direction2","{0,1,0}")
      .setProperty("secondaryColor","192,192,192,128");
    // This southern strip stacks two panels vertically: Panel holds the buttons and checkboxes,
    // and Panel3 holds the sliders.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","vbox");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("layout","hbox");
    // Reset and initialize are enabled only while _isPaused is true, so neither can run mid-step.
    // Their captions come from l_reset and l_init.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_init%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()");
    // The play/pause button stays enabled at all times. Its caption comes from label, and its
    // action calls a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%label%")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","show")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","show");
    // The two checkboxes bind showv and showt, which are the variables the ArrowSet and Trace use
    // for their "visible" property.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showv")
      .setProperty("text","V");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showt")
      .setProperty("text","Trace");
    // The checkbox starts selected. The same showzp variable also enables Sliderzp, so unchecking
    // it locks the plane's height.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showzp")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showzp")
      .setProperty("selected","true")
      .setProperty("text","Z plane");
    // grid:1,0,0,0 lays the three sliders out in a single row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("layout","grid:1,0,0,0");
    // The slider named g sets g2, not g, within 0 to 10. While it is dragged it calls
    // _model._method_for_g_dragaction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","g")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","g2")
      .setProperty("minimum","0.0")
      .setProperty("maximum","10.")
      .setProperty("format","g=0.0")
      .setProperty("dragaction","_model._method_for_g_dragaction()");
    // The temperature slider's bounds are the model's T0 and Tmax rather than constants. Dragging
    // it calls the model's SliderT method; "closest" is set to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderT")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","T")
      .setProperty("minimum","T0")
      .setProperty("maximum","Tmax")
      .setProperty("format","T=0. K")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_SliderT_dragaction()");
    // This slider only changes gscale, the panel's zoom, between 1 and 10; it has no drag action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderScale")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","gscale")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format","scale=0.0");
    // The vertical slider on the frame's east side sets zp, the plane's height. Its minimum and
    // maximum come from model methods, and it is enabled only while showzp is true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderzp")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("variable","zp")
      .setProperty("minimum","%_model._method_for_Sliderzp_minimum()%")
      .setProperty("maximum","%_model._method_for_Sliderzp_maximum()%")
      .setProperty("orientation","VERTICAL")
      .setProperty("enabled","showzp");
  }
} // End of class torvaVexView
