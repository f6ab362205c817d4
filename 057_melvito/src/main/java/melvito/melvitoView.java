/*
 * Builds the Swing window for an EJS simulation and keeps its controls and the melvito_2 model in
 * step in both directions. The constructor resets the model, builds the element tree in
 * createControl(), pushes the model's values out through update(), and only then registers one
 * listener per variable, each calling apply with that variable's name. read(String) copies one
 * named control value back into the matching model field, and copies arrays element by element
 * into the model's existing arrays. The model is shared by both directions and is also the target
 * of the action strings that createControl() attaches to its elements.
 */
package melvito;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view for an EJS simulation.
 * It creates the controls and keeps them in sync with the model variables.
 */
class melvitoView extends EjsControl implements View {

  //-----------------------------------------------------------------------
  // Variables
  //-----------------------------------------------------------------------

  /**
   * The simulation for this view
   */
  private melvitoSimulation _simulation;

  /**
   * The model for this view
   */
  private melvito_2 _model;

  //-----------------------------------------------------------------------
  // Constructor
  //-----------------------------------------------------------------------

  /**
   * The only constructor
   */
  public melvitoView (melvitoSimulation _simulation, String _string, Frame _frame) {
    // The base EjsControl must be built before any field here is set, because every later step
    // calls its methods.
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The simulation's model must be a melvito_2, or this cast throws ClassCastException and
    // no view is built.
    this._model = ((melvito_2) _simulation.getModel());
    // The names "_simulation" and "_model" match the prefix of every action string in
    // createControl(), such as "_model._method_for_reset_action()", so both targets are registered
    // before createControl() runs.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before initialize() and before the first update(), so whatever reset()
    // sets is already in place when values are first sent to the controls.
    _model.reset();                // reset the model

    initialize();                // initialize the view with all default values

    // Updating of the simulation stays off through createControl() and the first update(), and is
    // switched back on only after the controls hold the model's values.
    setUpdateSimulation(false);  // so that update() works before running the simulation

    // If the jnlp.codebase property is not set, getProperty returns null and building the URL
    // throws; the empty catch lets construction go on with no user codebase set.
    try {
        setUserCodebase(new java.net.URL (System.getProperty("jnlp.codebase")));
      } catch (Exception exc) {
      }
    // Runs after both targets are registered and after initialize(), since its elements name
    // "_model" methods and model variables such as xmin and F.
    createControl();             // create all simulation controls

    // This first push fills every control, including the _isPlaying and _isPaused flags, with the
    // values the model and simulation hold after reset().
    update();          // update the view controls with the current values in the simulation

    // From here on apply reaches the simulation, which the listeners added below depend on.
    setUpdateSimulation(true);      // so that apply works before running the simulation

    // Add all listeners
    addListener("range", "apply(\"range\")");
    // Each listener pairs a variable name with an apply call carrying the same name, which is the
    // name that read(String) tests; a name listed here but missing from read(String) would match
    // no branch and leave the model unchanged.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size1", "apply(\"size1\")");
    addListener("size2", "apply(\"size2\")");
    addListener("level", "apply(\"level\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("type", "apply(\"type\")");
    addListener("showc", "apply(\"showc\")");
    addListener("gray", "apply(\"gray\")");
    addListener("red", "apply(\"red\")");
    addListener("clr", "apply(\"clr\")");
    addListener("red2", "apply(\"red2\")");
    addListener("green", "apply(\"green\")");
    addListener("green2", "apply(\"green2\")");
    addListener("black2", "apply(\"black2\")");
    addListener("demo", "apply(\"demo\")");
    addListener("gray2", "apply(\"gray2\")");
    addListener("black", "apply(\"black\")");
    addListener("clrc", "apply(\"clrc\")");
    addListener("clre", "apply(\"clre\")");
    addListener("key", "apply(\"key\")");
    addListener("filename", "apply(\"filename\")");
    addListener("colormode", "apply(\"colormode\")");
    addListener("drag", "apply(\"drag\")");
    // q0 is the variable that the vertical slider SliderQo edits, so moving that slider goes
    // through this listener.
    addListener("q0", "apply(\"q0\")");
    addListener("x1", "apply(\"x1\")");
    addListener("D1", "apply(\"D1\")");
    addListener("R1", "apply(\"R1\")");
    addListener("R12", "apply(\"R12\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("q", "apply(\"q\")");
    addListener("z0", "apply(\"z0\")");
    addListener("x2", "apply(\"x2\")");
    addListener("q2", "apply(\"q2\")");
    addListener("n", "apply(\"n\")");
    // E, V, X, Y and S are arrays; their names lead into the element-by-element copy branches of
    // read(String) rather than a plain assignment.
    addListener("E", "apply(\"E\")");
    addListener("d", "apply(\"d\")");
    addListener("k", "apply(\"k\")");
    addListener("V", "apply(\"V\")");
    addListener("F", "apply(\"F\")");
    addListener("q1", "apply(\"q1\")");
    addListener("xr", "apply(\"xr\")");
    addListener("xb", "apply(\"xb\")");
    addListener("np", "apply(\"np\")");
    addListener("X", "apply(\"X\")");
    addListener("Y", "apply(\"Y\")");
    addListener("S", "apply(\"S\")");
    addListener("SC", "apply(\"SC\")");
    addListener("FK", "apply(\"FK\")");
    // The names starting with l_ hold text that update() sends and that createControl() shows
    // through %l_...% properties, such as the reset button's text taken from l_reset.
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_v", "apply(\"l_v\")");
    addListener("l_q", "apply(\"l_q\")");
    addListener("l_label", "apply(\"l_label\")");
    addListener("l_q1", "apply(\"l_q1\")");
    addListener("l_q2", "apply(\"l_q2\")");
    addListener("l_E", "apply(\"l_E\")");
    addListener("l_V", "apply(\"l_V\")");
    addListener("l_Q", "apply(\"l_Q\")");
    addListener("l_F", "apply(\"l_F\")");
    addListener("l_imageq", "apply(\"l_imageq\")");
    // Listeners are added only after createControl() and the first update(), so building and
    // filling the controls cannot set off any of them.
    addListener("l_vc", "apply(\"l_vc\")");
  }

  /**
   * Does nothing; values are read one at a time by read(String)
   */
  public void read() { }

  /**
   * Sets a value in the model 
   * @param _variable String
   */
  public void read(String _variable) {
    // Every test is a separate if rather than else-if, so each call compares the name with all
    // entries; since the names are all different at most one branch runs, and an unknown name runs
    // none. "range".equals(null) is false, so a null name passes through without an exception.
    if ("range".equals(_variable))                                                                                                              // range 
       _model.range = getDouble("range"); 
    if ("xmin".equals(_variable))                                                                                                                      // xmin 
       _model.xmin = getDouble("xmin"); 
    if ("xmax".equals(_variable))                                                                                                                      // xmax 
       _model.xmax = getDouble("xmax"); 
    if ("ymin".equals(_variable))                                                                                                                      // ymin 
       _model.ymin = getDouble("ymin"); 
    if ("ymax".equals(_variable))                                                                                                                      // ymax 
       _model.ymax = getDouble("ymax"); 
    if ("t".equals(_variable))                                                                                                                            // t 
       _model.t = getDouble("t"); 
    if ("dt".equals(_variable))                                                                                                                        // dt 
       _model.dt = getDouble("dt"); 
    if ("size".equals(_variable))                                                                                                                      // size 
       _model.size = getDouble("size"); 
    if ("size1".equals(_variable))                                                                                                                    // size1 
       _model.size1 = getDouble("size1"); 
    if ("size2".equals(_variable))                                                                                                                    // size2 
       _model.size2 = getDouble("size2"); 
    // level is read with getInt; the ContourPlot's levels property is bound to this same name.
    if ("level".equals(_variable))                                                                                                                  // level 
       _model.level = getInt("level"); 
    if ("stroke".equals(_variable))                                                                                                                // stroke 
       _model.stroke = getDouble("stroke"); 
    // type is a boolean edited by the CheckBox element, and SliderQo's enabled property follows
    // it, so toggling the box turns the slider on or off.
    if ("type".equals(_variable))                                                                                                                    // type 
       _model.type = getBoolean("type"); 
    if ("showc".equals(_variable))                                                                                                                  // showc 
       _model.showc = getBoolean("showc"); 
    // These values are stored as plain objects with no conversion; TraceSet's color names gray,
    // VectorField uses clr, the red and green particles use red2 and green2, sphere uses clre and
    // Particle3 uses clrc.
    if ("gray".equals(_variable))                                                                                                                      // gray 
       _model.gray = getObject("gray"); 
    if ("red".equals(_variable))                                                                                                                        // red 
       _model.red = getObject("red"); 
    if ("clr".equals(_variable))                                                                                                                        // clr 
       _model.clr = getObject("clr"); 
    if ("red2".equals(_variable))                                                                                                                      // red2 
       _model.red2 = getObject("red2"); 
    if ("green".equals(_variable))                                                                                                                    // green 
       _model.green = getObject("green"); 
    if ("green2".equals(_variable))                                                                                                                  // green2 
       _model.green2 = getObject("green2"); 
    if ("black2".equals(_variable))                                                                                                                  // black2 
       _model.black2 = getObject("black2"); 
    if ("demo".equals(_variable))                                                                                                                      // demo 
       _model.demo = getObject("demo"); 
    if ("gray2".equals(_variable))                                                                                                                    // gray2 
       _model.gray2 = getObject("gray2"); 
    if ("black".equals(_variable))                                                                                                                    // black 
       _model.black = getObject("black"); 
    if ("clrc".equals(_variable))                                                                                                                      // clrc 
       _model.clrc = getObject("clrc"); 
    if ("clre".equals(_variable))                                                                                                                      // clre 
       _model.clre = getObject("clre"); 
    // key is an int; the DrawingPanel's keyPressed property is bound to this name.
    if ("key".equals(_variable))                                                                                                                        // key 
       _model.key = getInt("key"); 
    // filename is read as a string and assigned as is; nothing in this class uses it beyond
    // read(String) and update().
    if ("filename".equals(_variable))                                                                                                              // filename 
       _model.filename = getString("filename"); 
    if ("colormode".equals(_variable))                                                                                                            // colormode 
       _model.colormode = getBoolean("colormode"); 
    // colormode is edited by CheckBoxcmode, which is enabled only while showv is true.
    if ("drag".equals(_variable))                                                                                                                      // drag 
       _model.drag = getBoolean("drag"); 
    if ("q0".equals(_variable))                                                                                                                          // q0 
       _model.q0 = getDouble("q0"); 
    if ("x1".equals(_variable))                                                                                                                          // x1 
       _model.x1 = getDouble("x1"); 
    if ("D1".equals(_variable))                                                                                                                          // D1 
       _model.D1 = getDouble("D1"); 
    if ("R1".equals(_variable))                                                                                                                          // R1 
       _model.R1 = getDouble("R1"); 
    if ("R12".equals(_variable))                                                                                                                        // R12 
       _model.R12 = getDouble("R12"); 
    if ("x".equals(_variable))                                                                                                                            // x 
       _model.x = getDouble("x"); 
    if ("y".equals(_variable))                                                                                                                            // y 
       _model.y = getDouble("y"); 
    if ("q".equals(_variable))                                                                                                                            // q 
       _model.q = getDouble("q"); 
    if ("z0".equals(_variable))                                                                                                                          // z0 
       _model.z0 = getDouble("z0"); 
    if ("x2".equals(_variable))                                                                                                                          // x2 
       _model.x2 = getDouble("x2"); 
    if ("q2".equals(_variable))                                                                                                                          // q2 
       _model.q2 = getDouble("q2"); 
    // n is read as an int and only passed through; no element in createControl() names it.
    if ("n".equals(_variable))                                                                                                                              // n 
       _model.n = getInt("n"); 
    // The control value is cast to double[][][], so a value of any other type throws
    // ClassCastException. The values are copied into the model's own E array instead of replacing
    // it, so the model keeps the same array object.
    if ("E".equals(_variable)) {                                                                                                                          // E 
      double[][][] data = (double[][][]) getValue("E").getObject();
      // Each level copies only the overlap of the two shapes: with a model E of 10×10×2 and
      // incoming data of 12×10×3, the loops run 10, 10 and 2 times, data's extra entries are
      // ignored, and a shorter incoming array leaves the model's remaining entries unchanged.
      for (int i1 = 0, n1 = Math.min(_model.E.length, data.length); i1<n1; i1++) {
         for (int i2 = 0, n2 = Math.min(_model.E[i1].length, data[i1].length); i2<n2; i2++) {
            for (int i3 = 0, n3 = Math.min(_model.E[i1][i2].length, data[i1][i2].length); i3<n3; i3++) {
               _model.E[i1][i2][i3] = data[i1][i2][i3];
            }
         }
      }
    }
    if ("d".equals(_variable))                                                                                                                              // d 
       _model.d = getDouble("d"); 
    if ("k".equals(_variable))                                                                                                                              // k 
       _model.k = getDouble("k"); 
    // V gets the same overlap copy in two dimensions: a model V of 20×20 and incoming data of
    // 15×25 update only the 15×20 block at the top left, leaving the model's last 5 rows as they
    // were.
    if ("V".equals(_variable)) {                                                                                                                          // V 
      double[][] data = (double[][]) getValue("V").getObject();
      for (int i1 = 0, n1 = Math.min(_model.V.length, data.length); i1<n1; i1++) {
         for (int i2 = 0, n2 = Math.min(_model.V[i1].length, data[i1].length); i2<n2; i2++) {
            _model.V[i1][i2] = data[i1][i2];
         }
      }
    }
    if ("F".equals(_variable))                                                                                                                              // F 
       _model.F = getDouble("F"); 
    if ("q1".equals(_variable))                                                                                                                          // q1 
       _model.q1 = getDouble("q1"); 
    if ("xr".equals(_variable))                                                                                                                          // xr 
       _model.xr = getDouble("xr"); 
    if ("xb".equals(_variable))                                                                                                                          // xb 
       _model.xb = getDouble("xb"); 
    // np is an int; TraceSet's elementnumber property is bound to it.
    if ("np".equals(_variable))                                                                                                                          // np 
       _model.np = getInt("np"); 
    // X and Y are copied in separate branches, each clipped to its own shorter length, so a call
    // for X leaves Y untouched; their lengths are not checked against each other or against np.
    if ("X".equals(_variable)) {                                                                                                                          // X 
      double[] data = (double[]) getValue("X").getObject();
      for (int i1 = 0, n1 = Math.min(_model.X.length, data.length); i1<n1; i1++) {
         _model.X[i1] = data[i1];
      }
    }
    if ("Y".equals(_variable)) {                                                                                                                          // Y 
      double[] data = (double[]) getValue("Y").getObject();
      for (int i1 = 0, n1 = Math.min(_model.Y.length, data.length); i1<n1; i1++) {
         _model.Y[i1] = data[i1];
      }
    }
    // S is a boolean[] copied with the same overlap rule as X and Y; a value that is not a
    // boolean[] throws ClassCastException at the cast.
    if ("S".equals(_variable)) {                                                                                                                          // S 
      boolean[] data = (boolean[]) getValue("S").getObject();
      for (int i1 = 0, n1 = Math.min(_model.S.length, data.length); i1<n1; i1++) {
         _model.S[i1] = data[i1];
      }
    }
    if ("SC".equals(_variable))                                                                                                                        // SC 
       _model.SC = getInt("SC"); 
    if ("FK".equals(_variable))                                                                                                                        // FK 
       _model.FK = getDouble("FK"); 
    // The l_ strings are assigned directly; these are the texts that the button, the label, the
    // check boxes and the drawing texts show through their %l_...% properties.
    if ("l_play".equals(_variable))                                                                                                                // l_play 
       _model.l_play = getString("l_play"); 
    if ("l_pause".equals(_variable))                                                                                                              // l_pause 
       _model.l_pause = getString("l_pause"); 
    if ("l_reset".equals(_variable))                                                                                                              // l_reset 
       _model.l_reset = getString("l_reset"); 
    if ("l_init".equals(_variable))                                                                                                                // l_init 
       _model.l_init = getString("l_init"); 
    if ("label".equals(_variable))                                                                                                                  // label 
       _model.label = getString("label"); 
    if ("l_step".equals(_variable))                                                                                                                // l_step 
       _model.l_step = getString("l_step"); 
    if ("l_v".equals(_variable))                                                                                                                      // l_v 
       _model.l_v = getString("l_v"); 
    if ("l_q".equals(_variable))                                                                                                                      // l_q 
       _model.l_q = getString("l_q"); 
    if ("l_label".equals(_variable))                                                                                                              // l_label 
       _model.l_label = getString("l_label"); 
    if ("l_q1".equals(_variable))                                                                                                                    // l_q1 
       _model.l_q1 = getString("l_q1"); 
    if ("l_q2".equals(_variable))                                                                                                                    // l_q2 
       _model.l_q2 = getString("l_q2"); 
    if ("l_E".equals(_variable))                                                                                                                      // l_E 
       _model.l_E = getString("l_E"); 
    if ("l_V".equals(_variable))                                                                                                                      // l_V 
       _model.l_V = getString("l_V"); 
    if ("l_Q".equals(_variable))                                                                                                                      // l_Q 
       _model.l_Q = getString("l_Q"); 
    if ("l_F".equals(_variable))                                                                                                                      // l_F 
       _model.l_F = getString("l_F"); 
    if ("l_imageq".equals(_variable))                                                                                                            // l_imageq 
       _model.l_imageq = getString("l_imageq"); 
    if ("l_vc".equals(_variable))                                                                                                                    // l_vc 
       _model.l_vc = getString("l_vc"); 
  }

  /**
   * Updates the view by getting the current values of all variables 
   * from the model and sending them to the control.
   */
  public void update() {
    // _isPlaying and _isPaused come from the simulation, not the model; the reset button's enabled
    // property names _isPaused, so that button is enabled only while the simulation reports paused
    // at the last update().
    setValue("_isPlaying", _simulation.isPlaying()); 
    setValue("_isPaused", _simulation.isPaused()); 
    // Values go out under the same names that read(String) tests, so a control bound by name in
    // createControl(), such as BarF's variable F or the DrawingPanel bounds xmin to ymax, receives
    // what the model holds.
    setValue("range", _model.range);                                                                                                            // range 
    setValue("xmin", _model.xmin);                                                                                                                    // xmin 
    setValue("xmax", _model.xmax);                                                                                                                    // xmax 
    setValue("ymin", _model.ymin);                                                                                                                    // ymin 
    setValue("ymax", _model.ymax);                                                                                                                    // ymax 
    setValue("t", _model.t);                                                                                                                          // t 
    setValue("dt", _model.dt);                                                                                                                      // dt 
    setValue("size", _model.size);                                                                                                                    // size 
    setValue("size1", _model.size1);                                                                                                                // size1 
    setValue("size2", _model.size2);                                                                                                                // size2 
    setValue("level", _model.level);                                                                                                                // level 
    setValue("stroke", _model.stroke);                                                                                                            // stroke 
    setValue("type", _model.type);                                                                                                                // type 
    setValue("showc", _model.showc);                                                                                                                // showc 
    setValue("gray", _model.gray);                                                                                                                    // gray 
    setValue("red", _model.red);                                                                                                                      // red 
    setValue("clr", _model.clr);                                                                                                                      // clr 
    setValue("red2", _model.red2);                                                                                                                  // red2 
    setValue("green", _model.green);                                                                                                              // green 
    setValue("green2", _model.green2);                                                                                                            // green2 
    setValue("black2", _model.black2);                                                                                                            // black2 
    setValue("demo", _model.demo);                                                                                                                  // demo 
    setValue("gray2", _model.gray2);                                                                                                                // gray2 
    setValue("black", _model.black);                                                                                                                // black 
    setValue("clrc", _model.clrc);                                                                                                                    // clrc 
    setValue("clre", _model.clre);                                                                                                                    // clre 
    setValue("key", _model.key);                                                                                                                      // key 
    setValue("filename", _model.filename);                                                                                                          // filename 
    setValue("colormode", _model.colormode);                                                                                                      // colormode 
    setValue("drag", _model.drag);                                                                                                                  // drag 
    setValue("q0", _model.q0);                                                                                                                        // q0 
    setValue("x1", _model.x1);                                                                                                                        // x1 
    setValue("D1", _model.D1);                                                                                                                        // D1 
    setValue("R1", _model.R1);                                                                                                                        // R1 
    setValue("R12", _model.R12);                                                                                                                    // R12 
    setValue("x", _model.x);                                                                                                                          // x 
    setValue("y", _model.y);                                                                                                                          // y 
    setValue("q", _model.q);                                                                                                                          // q 
    setValue("z0", _model.z0);                                                                                                                      // z0 
    setValue("x2", _model.x2);                                                                                                                      // x2 
    setValue("q2", _model.q2);                                                                                                                      // q2 
    setValue("n", _model.n);                                                                                                                          // n 
    // The arrays E, V, X, Y and S are passed as the model's own array objects; read(String) writes
    // back into those same objects rather than replacing them.
    setValue("E", _model.E);                                                                                                                          // E 
    setValue("d", _model.d);                                                                                                                          // d 
    setValue("k", _model.k);                                                                                                                          // k 
    setValue("V", _model.V);                                                                                                                          // V 
    setValue("F", _model.F);                                                                                                                          // F 
    setValue("q1", _model.q1);                                                                                                                      // q1 
    setValue("xr", _model.xr);                                                                                                                      // xr 
    setValue("xb", _model.xb);                                                                                                                      // xb 
    setValue("np", _model.np);                                                                                                                      // np 
    setValue("X", _model.X);                                                                                                                          // X 
    setValue("Y", _model.Y);                                                                                                                          // Y 
    setValue("S", _model.S);                                                                                                                          // S 
    setValue("SC", _model.SC);                                                                                                                      // SC 
    setValue("FK", _model.FK);                                                                                                                      // FK 
    setValue("l_play", _model.l_play);                                                                                                          // l_play 
    setValue("l_pause", _model.l_pause);                                                                                                      // l_pause 
    setValue("l_reset", _model.l_reset);                                                                                                      // l_reset 
    setValue("l_init", _model.l_init);                                                                                                          // l_init 
    setValue("label", _model.label);                                                                                                              // label 
    setValue("l_step", _model.l_step);                                                                                                          // l_step 
    setValue("l_v", _model.l_v);                                                                                                                  // l_v 
    setValue("l_q", _model.l_q);                                                                                                                  // l_q 
    setValue("l_label", _model.l_label);                                                                                                          // l_label 
    setValue("l_q1", _model.l_q1);                                                                                                                // l_q1 
    setValue("l_q2", _model.l_q2);                                                                                                                // l_q2 
    setValue("l_E", _model.l_E);                                                                                                                  // l_E 
    setValue("l_V", _model.l_V);                                                                                                                  // l_V 
    setValue("l_Q", _model.l_Q);                                                                                                                  // l_Q 
    setValue("l_F", _model.l_F);                                                                                                                  // l_F 
    setValue("l_imageq", _model.l_imageq);                                                                                                      // l_imageq 
    setValue("l_vc", _model.l_vc);                                                                                                                // l_vc 
    // The base update() runs after every setValue call in this method, so it sees the complete set
    // of values.
    super.update();
  }

  /**
   * Creates the simulation control structure (including windows) using a tree structure
   */
  private void createControl() {
    // Elements are added in tree order: every element that names a parent (Frame, Panel or
    // DrawingPanel) is added after that parent in this method. This first frame is created hidden,
    // has no parent, and no element names it as its parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Frame uses a border layout: Panel goes south, DrawingPanel to the centre and SliderQo to the
    // west. Closing it runs _model._onExit(), and every element in this method sets the same
    // _ejs_SecondAction_ value.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"14,-4\"")
      .setProperty("size","\"546,528\"");
    // Panel lays its children out in an hbox in the order they are added below: two bars, the
    // reset button, a check box, a label and five more check boxes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox");
    // BarF shows F within the range given by the model's xmin and xmax, so changing those bounds
    // also rescales this bar; "F=0.00" is the display pattern.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarF")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","F")
      .setProperty("minimum","xmin")
      .setProperty("maximum","xmax")
      .setProperty("format","F=0.00");
    // Barq shows q2 on the fixed range 0.0 to 1.0, unlike BarF whose range comes from model
    // variables.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","Barq")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","q2")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format","Qi=0.00 Q");
    // The button's text comes from l_reset and it is enabled only while _isPaused is true, so it
    // can be pressed only after the simulation is paused.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // This box edits type and also calls the model's action method; SliderQo's enabled property
    // follows type.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","type")
      .setProperty("action","_model._method_for_CheckBox_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text","%l_label%");
    // This box edits showe and starts unselected; VectorField's visible property names the same
    // showe, so the box shows and hides the field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxE")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showe")
      .setProperty("selected","false")
      .setProperty("text","%l_E%");
    // showv controls both the ContourPlot's visibility and whether CheckBoxcmode can be used.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showv")
      .setProperty("text","%l_V%");
    // showc controls the visibility of both the red and the green particles.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshowc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showc")
      .setProperty("text","%l_Q%");
    // showF controls the visibility of TraceF, the trace of F plotted against x.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxF")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showF")
      .setProperty("text","%l_F%");
    // colormode is editable only while showv is true, and changing it also calls the model's
    // action method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxcmode")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","colormode")
      .setProperty("enabled","showv")
      .setProperty("action","_model._method_for_CheckBoxcmode_action()");
    // Autoscaling is off on both axes, so the view is fixed to xmin to xmax and ymin to ymax, the
    // same bounds the ContourPlot uses. Key presses are stored in key and then handled by the
    // model's keyAction method; the background uses the same RGB triple as the sphere particle's
    // color.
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
      .setProperty("keyAction","_model._method_for_DrawingPanel_keyAction()")
      .setProperty("keyPressed","key")
      .setProperty("square","true")
      .setProperty("background","200,220,208");
    // The contour of V is drawn over the same bounds as the panel, with its z range autoscaled,
    // its number of levels taken from level and a wireframe color mode.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlZContourPlot","ContourPlot")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("z","V")
      .setProperty("autoscaleZ","true")
      .setProperty("levels","level")
      .setProperty("colormode","WIREFRAME")
      .setProperty("gridcolor","darkGray")
      .setProperty("visible","showv");
    // The vector field draws E with autoscaling off; mincolor and maxcolor both name clr, so the
    // color range has a single value.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("data","E")
      .setProperty("autoscale","false")
      .setProperty("mincolor","clr")
      .setProperty("maxcolor","clr")
      .setProperty("visible","showe");
    // TraceSet draws np traces from the X and Y arrays in gray, and whether points are joined
    // comes from a model method each time the value is needed.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","np")
      .setProperty("x","X")
      .setProperty("y","Y")
      .setProperty("connected","%_model._method_for_TraceSet_connected()%")
      .setProperty("color","gray");
    // sphere sits at (x1, y) with width and height D1, uses clre as its secondary color and the
    // shared stroke, and cannot be picked by the user.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","sphere")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y")
      .setProperty("sizex","D1")
      .setProperty("sizey","D1")
      .setProperty("enabled","false")
      .setProperty("color","200,220,208")
      .setProperty("secondaryColor","clre")
      .setProperty("stroke","stroke");
    // The red particle sits at (xr, y) with size D1 and is shown only while showc is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","red")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xr")
      .setProperty("y","y")
      .setProperty("sizex","D1")
      .setProperty("sizey","D1")
      .setProperty("visible","showc")
      .setProperty("enabled","false")
      .setProperty("color","red2");
    // The green particle sits at (xb, y); its height is D1 but its width comes from a model
    // method, and it shares showc with the red particle.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","green")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xb")
      .setProperty("y","y")
      .setProperty("sizex","%_model._method_for_green_sizex()%")
      .setProperty("sizey","D1")
      .setProperty("visible","showc")
      .setProperty("enabled","false")
      .setProperty("color","green2");
    // Particle is the only drawable here with enabled set to true, so it is the one the user can
    // press and drag; its position is bound to x and y, and press, drag and release each call
    // their own model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("pressaction","_model._method_for_Particle_pressaction()")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("action","_model._method_for_Particle_action()")
      .setProperty("color","green");
    // Particle2 sits at (x2, y) at the same size as Particle and is not interactive; its
    // visibility comes from a model method, and TextQ2 and TextQ2L are placed at the same x2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("visible","%_model._method_for_Particle2_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red");
    // The arrow starts at Particle's position (x, y) with horizontal length F and vertical length
    // 0, so it always lies along the x axis and its direction follows the sign of F.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowF")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","F")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue")
      .setProperty("stroke","stroke");
    // Particle3 shares x1 with sphere, TextQ1 and TextV; its visibility comes from a model method
    // and its color from clrc.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("visible","%_model._method_for_Particle3_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","clrc");
    // TextQ shows the fixed text "Q" above its anchor at Particle's x, with a y position computed
    // by a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextQ")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","%_model._method_for_TextQ_y()%")
      .setProperty("enabled","false")
      .setProperty("text","Q")
      .setProperty("elementposition","NORTH");
    // TextQ1 sits at x1 below its anchor, shows l_q1, and both its height and its visibility come
    // from model methods.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextQ1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","%_model._method_for_TextQ1_y()%")
      .setProperty("visible","%_model._method_for_TextQ1_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_q1%")
      .setProperty("elementposition","SOUTH");
    // TextQ2 shows l_q2 above its anchor at x2, while TextQ2L, added later, shows l_imageq below
    // its anchor at the same x2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextQ2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","%_model._method_for_TextQ2_y()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_q2%")
      .setProperty("elementposition","NORTH");
    // TraceF adds the point (x, F) as those values change; norepeat is set to true, and it shows
    // only while showF is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","TraceF")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","F")
      .setProperty("norepeat","true")
      .setProperty("visible","showF")
      .setProperty("color","blue")
      .setProperty("stroke","stroke");
    // The SOUTH position places this text below its anchor, opposite TextQ2, with its y computed
    // by a separate model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextQ2L")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","%_model._method_for_TextQ2L_y()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_imageq%")
      .setProperty("elementposition","SOUTH");
    // TextV shows l_vc above its anchor at x1, the same x as sphere and Particle3.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","%_model._method_for_TextV_y()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_vc%")
      .setProperty("elementposition","NORTH");
    // SliderQo sits on the west side of Frame, vertical, and edits q0 from a fixed minimum of -5
    // up to a maximum computed by a model method. It is enabled only while type is true, and its
    // press, drag and release each call a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderQo")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Frame")
      .setProperty("variable","q0")
      .setProperty("minimum","-5")
      .setProperty("maximum","%_model._method_for_SliderQo_maximum()%")
      .setProperty("format","Qo=0.00")
      .setProperty("orientation","VERTICAL")
      .setProperty("closest","false")
      .setProperty("enabled","type")
      .setProperty("pressaction","_model._method_for_SliderQo_pressaction()")
      .setProperty("dragaction","_model._method_for_SliderQo_dragaction()")
      .setProperty("action","_model._method_for_SliderQo_action()")
      .setProperty("size","50,40");
  }

}
