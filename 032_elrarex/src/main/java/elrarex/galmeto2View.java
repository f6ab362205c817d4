/*
 * Keeps the fields of an elrarex_2 model and the named variables of an EJS control in step, and
 * declares the window that shows them. The constructor resets and initializes the model, builds
 * the elements in createControl, pushes every model value once with update, and only then turns
 * simulation updates on and registers one listener per variable. update copies every model field,
 * plus the simulation's playing and paused flags, into the control; read(String) copies one named
 * control variable back into its model field. Elements refer to these variables by name, so a
 * variable's name must match across the listeners, read, update and createControl.
 */
package elrarex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class galmeto2View extends EjsControl implements View {
  /**
   * Simulation that built this view; update reads its playing and paused state from it.
   */
  private galmeto2Simulation _simulation = null;
  /**
   * Model whose fields read(String) and update() access directly, taken from getModel(), which
   * galmeto2Simulation sets before creating this view.
   */
  private elrarex_2 _model = null;

  
  /**
   * The targets are registered under the names _simulation and _model, which the action strings in
   * createControl, such as _model._onExit(), call through.
   */
  public galmeto2View (galmeto2Simulation _simulation, String _name, Frame _frame) {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (elrarex_2) _simulation.getModel ();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    
    // --------- Initializations ---------
    _model.reset();
    // The model is reset and initialized before any element exists, so the first update() pushes
    // the values left by both calls.
    initialize();
    // ---------------------------------
    setUpdateSimulation(false);
    // Using codebase to search for files
    try {
      // If jnlp.codebase is not set, getProperty returns null and the URL constructor throws
      // MalformedURLException; the empty catch then leaves the user codebase unset, as it does for
      // a malformed value.
      URL _url = new URL(System.getProperty("jnlp.codebase")); // to search resources in Web Start
      setUserCodebase(_url);
    } catch (Exception _exc) { }
    createControl(); // creates the control and its elements
    
    // Simulation updating stays off from before createControl until after this first update(), so
    // filling the new elements from the model runs with it disabled.
    update(); // first time update to initialize the objects
    setUpdateSimulation(true); // activates the binding mechanism
    
    // These names are the same set, in the same order, that read(String) handles and update()
    // pushes; each listener's action is apply with the variable's own name, so a new model
    // variable needs a line here, a branch in read and a setValue in update.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_clear","apply(\"l_clear\")");
    addListener("l_vx","apply(\"l_vx\")");
    addListener("l_vy","apply(\"l_vy\")");
    addListener("l_v","apply(\"l_v\")");
    addListener("l_ax","apply(\"l_ax\")");
    addListener("l_ay","apply(\"l_ay\")");
    addListener("l_a","apply(\"l_a\")");
    addListener("l_xy","apply(\"l_xy\")");
    addListener("l_vxy","apply(\"l_vxy\")");
    // x and y are also the particle position in DrawingPanel and the plotted values of Tracex and
    // Tracey.
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("n","apply(\"n\")");
    addListener("XP","apply(\"XP\")");
    addListener("YP","apply(\"YP\")");
    addListener("yc","apply(\"yc\")");
    addListener("xc","apply(\"xc\")");
    addListener("cta","apply(\"cta\")");
    addListener("g","apply(\"g\")");
    addListener("showvx","apply(\"showvx\")");
    addListener("showvy","apply(\"showvy\")");
    addListener("showV","apply(\"showV\")");
    addListener("showax","apply(\"showax\")");
    addListener("showay","apply(\"showay\")");
    addListener("showA","apply(\"showA\")");
  }
  
  /**
   * The no-argument read changes nothing; model fields are written one name at a time through
   * read(String).
   */
  public void read () { }
  
  /**
   * Tests the name against every known variable in turn; the names are distinct, so at most one
   * branch assigns, and an unknown or null name leaves the model untouched because the literal's
   * equals returns false for null.
   */
  public void read (String _variable) {
    if ("range".equals(_variable)) {
      // Each field uses the getter for its type: getDouble for numbers, getString for label and
      // the l_ texts, getInt for n, getBoolean for the show flags.
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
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
    if ("label".equals(_variable)) {
      _model.label = getString("label");
    }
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
    if ("l_clear".equals(_variable)) {
      _model.l_clear = getString("l_clear");
    }
    if ("l_vx".equals(_variable)) {
      _model.l_vx = getString("l_vx");
    }
    if ("l_vy".equals(_variable)) {
      _model.l_vy = getString("l_vy");
    }
    if ("l_v".equals(_variable)) {
      _model.l_v = getString("l_v");
    }
    if ("l_ax".equals(_variable)) {
      _model.l_ax = getString("l_ax");
    }
    if ("l_ay".equals(_variable)) {
      _model.l_ay = getString("l_ay");
    }
    if ("l_a".equals(_variable)) {
      _model.l_a = getString("l_a");
    }
    if ("l_xy".equals(_variable)) {
      _model.l_xy = getString("l_xy");
    }
    if ("l_vxy".equals(_variable)) {
      _model.l_vxy = getString("l_vxy");
    }
    if ("x".equals(_variable)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_variable)) {
      _model.y = getDouble("y");
    }
    if ("vx".equals(_variable)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(_variable)) {
      _model.vy = getDouble("vy");
    }
    if ("ax".equals(_variable)) {
      _model.ax = getDouble("ax");
    }
    if ("ay".equals(_variable)) {
      _model.ay = getDouble("ay");
    }
    if ("n".equals(_variable)) {
      // Read as an int; the traces in createControl bind both memory and drivenby to n.
      _model.n = getInt("n");
    }
    if ("XP".equals(_variable)) {
      // The array is copied element by element into the model's existing array instead of
      // replacing it, so the model keeps its own array object.
      double[] val = (double[]) getValue("XP").getObject();
      // copy into the model's array, no more elements than it holds
      int length = val.length;
      // The shorter length wins: a 5-element control array into a 3-element model array copies
      // indices 0 to 2, while a 2-element one copies 0 and 1 and leaves index 2 as it was.
      if (length > _model.XP.length) {
        length = _model.XP.length;
      }
      for (int i = 0; i < length; i++) {
        _model.XP[i] = val[i];
      }
    }
    if ("YP".equals(_variable)) {
      // Same bounded copy as XP; XP and YP hold the vertex coordinates the Polygon element draws.
      double[] val = (double[]) getValue("YP").getObject();
      int length = val.length;
      if (length > _model.YP.length) {
        length = _model.YP.length;
      }
      for (int i = 0; i < length; i++) {
        _model.YP[i] = val[i];
      }
    }
    if ("yc".equals(_variable)) {
      _model.yc = getDouble("yc");
    }
    if ("xc".equals(_variable)) {
      _model.xc = getDouble("xc");
    }
    if ("cta".equals(_variable)) {
      _model.cta = getDouble("cta");
    }
    if ("g".equals(_variable)) {
      _model.g = getDouble("g");
    }
    if ("showvx".equals(_variable)) {
      // The show flags are bound to the checkboxes and give the visible property of the matching
      // arrows in DrawingPanel.
      _model.showvx = getBoolean("showvx");
    }
    if ("showvy".equals(_variable)) {
      _model.showvy = getBoolean("showvy");
    }
    if ("showV".equals(_variable)) {
      _model.showV = getBoolean("showV");
    }
    if ("showax".equals(_variable)) {
      _model.showax = getBoolean("showax");
    }
    if ("showay".equals(_variable)) {
      _model.showay = getBoolean("showay");
    }
    if ("showA".equals(_variable)) {
      _model.showA = getBoolean("showA");
    }
  }
  
  /**
   * Pushes every model field into the control under the same name; the playing and paused flags
   * come from the simulation, not the model, and read(String) never writes them back.
   */
  public void update () {
    // _isPlaying is the connected value of all four traces.
    setValue("_isPlaying", _simulation.isPlaying ());
    setValue("_isPaused", _simulation.isPaused ());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymax",_model.ymax);
    setValue("ymin",_model.ymin);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("label",_model.label);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_clear",_model.l_clear);
    setValue("l_vx",_model.l_vx);
    setValue("l_vy",_model.l_vy);
    setValue("l_v",_model.l_v);
    setValue("l_ax",_model.l_ax);
    setValue("l_ay",_model.l_ay);
    setValue("l_a",_model.l_a);
    setValue("l_xy",_model.l_xy);
    setValue("l_vxy",_model.l_vxy);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("n",_model.n);
    // Arrays are handed over as references here, while read copies into them.
    setValue("XP",_model.XP);
    setValue("YP",_model.YP);
    setValue("yc",_model.yc);
    setValue("xc",_model.xc);
    setValue("cta",_model.cta);
    setValue("g",_model.g);
    setValue("showvx",_model.showvx);
    setValue("showvy",_model.showvy);
    setValue("showV",_model.showV);
    setValue("showax",_model.showax);
    setValue("showay",_model.showay);
    setValue("showA",_model.showA);
    // Runs last, after every variable has been set.
    super.update();
  }
  
  /**
   * Declares elements by class and instance name; a property value naming a variable, such as
   * minimumX set to xmin, binds to it, and text wrapped in percent signs, such as %l_vx%, takes
   * its text from that string variable. Each parent here is declared before its children.
   */
  private void createControl () { // Creates the view elements for this Simulation
    // Created hidden at 100 by 100, and no other element here names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The applet captures this element by its name Frame; closing it runs _model._onExit() with
    // exit set to true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("size","600,559");
    // Bottom strip of Frame, stacking Panel2 with the checkboxes and then Panel1 with the buttons.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox");
    // One-row grid; the six checkboxes below fill it in declaration order.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
    // Each checkbox toggles one boolean that is the visible value of an arrow in DrawingPanel:
    // showvx for ArrowVX, showvy for ArrowVY, showV for ArrowV, showax for Arrowax, showay for
    // Arroway, showA for ArrowA.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showvx"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","center").setProperty("parent","Panel2").setProperty("variable","showvx").setProperty("text","%l_vx%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showvy"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel2").setProperty("variable","showvy").setProperty("text","%l_vy%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showV"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel2").setProperty("variable","showV").setProperty("text","%l_v%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showax"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel2").setProperty("variable","showax").setProperty("text","%l_ax%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showay"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel2").setProperty("variable","showay").setProperty("text","%l_ay%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showA"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel2").setProperty("variable","showA").setProperty("text","%l_a%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
    // The four buttons call action methods on the model through the _model target, with their
    // labels taken from string variables.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel1").setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel1").setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
    // The play button's text comes from label, not from l_play.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel1").setProperty("text","%label%").setProperty("action","_model._method_for_play_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clear"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel1").setProperty("text","%l_clear%").setProperty("action","_model._method_for_clear_action()");
    // Center of Frame: a one-row grid placing the position plot and the velocity plot side by
    // side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
    // Autoscaled plot of x and y against t.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel3").setProperty("title","%l_xy%").setProperty("autoscaleX","true").setProperty("autoscaleY","true");
    // Traces against t with memory and drivenby bound to n; connected is bound to _isPlaying,
    // which update sets from the simulation.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracex"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","x").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("memory","n").setProperty("drivenby","n");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracey"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","y").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","green").setProperty("memory","n").setProperty("drivenby","n");
    // Arrowy and Arrowx sit on the curves at (t, y) and (t, x) with horizontal size 1 and vertical
    // size vy or vx, so each has a slope equal to that velocity: with vy of 3 the arrow runs from
    // (t, y) to (t+1, y+3).
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowy"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","y").setProperty("sizex","1").setProperty("sizey","vy").setProperty("enabled","true").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowx"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","x").setProperty("sizex","1").setProperty("sizey","vx").setProperty("enabled","true").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    // Second autoscaled plot, of vx and vy against t, using the same colors as the position
    // traces: blue for x components, green for y.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelV"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","Panel3").setProperty("title","%l_vxy%").setProperty("autoscaleX","true").setProperty("autoscaleY","true");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracevy"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanelV").setProperty("x","t").setProperty("y","vy").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","green").setProperty("memory","n").setProperty("drivenby","n");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracevx"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","PlottingPanelV").setProperty("x","t").setProperty("y","vx").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("memory","n").setProperty("drivenby","n");
    // Top of Frame: DrawingPanel in the center with the yc slider to its west.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","north").setProperty("parent","Frame").setProperty("layout","border");
    // Fixed scales bound to xmin, xmax, ymin and ymax rather than autoscaled, with square set to
    // true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","center").setProperty("parent","Panel5").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("size","600,250");
    // Rectangle of side size, centered on (x, y) and turned by cta.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","CENTERED").setProperty("angle","cta");
    // Closed shape drawn from at most three points of XP and YP.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","XP").setProperty("y","YP").setProperty("closed","true").setProperty("color","lightGray");
    // ArrowV and ArrowA start at the particle's (x, y) with components (vx, vy) and (ax, ay); the
    // four arrows after them each show a single component by fixing the other size at 0.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowV"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","showV").setProperty("enabled","false").setProperty("color","yellow").setProperty("secondaryColor","yellow");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowA"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("visible","showA").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowax"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","0").setProperty("visible","showax").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arroway"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","0").setProperty("sizey","ay").setProperty("visible","showay").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowVX"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","0").setProperty("visible","showvx").setProperty("enabled","false").setProperty("color","yellow").setProperty("secondaryColor","yellow");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowVY"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","0").setProperty("sizey","vy").setProperty("visible","showvy").setProperty("enabled","false").setProperty("color","yellow").setProperty("secondaryColor","yellow");
    // Vertical slider bound to yc, spanning ymin to ymax like the drawing's vertical axis;
    // dragging calls the model's Slideryc drag action.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slideryc"). // class of the element to create
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").  // Action when instanced
      setProperty("position","west").setProperty("parent","Panel5").setProperty("variable","yc").setProperty("minimum","ymin").setProperty("maximum","ymax").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Slideryc_dragaction()");
  }
  
}
