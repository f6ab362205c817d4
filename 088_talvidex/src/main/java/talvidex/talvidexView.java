/*
 * Connects the fields of the talvidex_2 model to a Swing control built from named elements, and
 * keeps the two in step. The constructor resets the model and builds the whole interface while
 * simulation updates are switched off. It then pushes the model's values into the elements and
 * registers one listener for each shared variable. read(String) copies a single named variable
 * from the control into the matching model field. update() writes every model field, plus the
 * simulation's play and pause state, back into the control. Because the three lists use the same
 * variable names, a new model variable needs an entry in the listener list, in read(String) and in
 * update().
 */
package talvidex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class represents the view for an Easy Java Simulations control.
 * It builds the control, adds listeners to feed modifications originating
 * in the view back to the model, and updates the view from the model.
 */
class talvidexView extends EjsControl implements View {
  /**
   * Used only to report isPlaying/isPaused to the control in update(); the same object is also
   * registered as the "_simulation" target.
   */
  private talvidexSimulation _simulation = null;
  /**
   * Holds the model returned by simulation.getModel(), cast to talvidex_2; if that object is of
   * another type, the constructor fails at the cast.
   */
  private talvidex_2 _model = null;

  /**
   * talvidexView constructor
   */
  public talvidexView(talvidexSimulation simulation, String _interface,
       Frame _frame) {
    // The interface name and frame go to the inherited control constructor before any field here
    // is set.
    super(simulation,_interface,_frame);
    _simulation = simulation;
    _model = (talvidex_2) simulation.getModel();
    // Registering the simulation and model under these names lets strings such as
    // "_model._onExit()" and "%_model._method_for_fl_maximum()%" in createControl resolve against
    // these objects, so this must come before createControl().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    
    // Resetting the model first means its fields hold their starting values by the time update()
    // copies them into the freshly built elements.
    _model.reset();
		initialize();
		setUpdateSimulation(false); // Do not update simulation while building the view
		// If the jnlp.codebase property is absent or is not a valid URL, the URL constructor
		// throws, the empty catch swallows it, and the user codebase stays as it was.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {
		}
		// Building and then updating while updates are off fills every element with the model's
		// current values before the simulation is allowed to react.
		createControl();
		update();
		setUpdateSimulation(true); // OK, update the simulation from now on.
    
    // Listeners are attached only after the control exists and holds model values. Each passes an
    // action string naming apply with the same variable name used in read(String) and update().
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("D","apply(\"D\")");
    addListener("D0","apply(\"D0\")");
    addListener("R","apply(\"R\")");
    addListener("L","apply(\"L\")");
    addListener("zero","apply(\"zero\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
    addListener("d","apply(\"d\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("PX","apply(\"PX\")");
    addListener("PY","apply(\"PY\")");
    addListener("a2c","apply(\"a2c\")");
    addListener("c1a","apply(\"c1a\")");
    addListener("c2a","apply(\"c2a\")");
    addListener("c1min","apply(\"c1min\")");
    addListener("c1max","apply(\"c1max\")");
    addListener("mg0","apply(\"mg0\")");
    addListener("mg","apply(\"mg\")");
    addListener("fr","apply(\"fr\")");
    addListener("fl","apply(\"fl\")");
    addListener("w","apply(\"w\")");
    addListener("cs1","apply(\"cs1\")");
    addListener("sc1","apply(\"sc1\")");
    addListener("cs3","apply(\"cs3\")");
    addListener("sc3","apply(\"sc3\")");
    addListener("xr","apply(\"xr\")");
    addListener("yr","apply(\"yr\")");
    addListener("xl","apply(\"xl\")");
    addListener("yl","apply(\"yl\")");
    addListener("frx","apply(\"frx\")");
    addListener("fry","apply(\"fry\")");
    addListener("flx","apply(\"flx\")");
    addListener("fly","apply(\"fly\")");
    addListener("T","apply(\"T\")");
    addListener("frvx","apply(\"frvx\")");
    addListener("frvy","apply(\"frvy\")");
    addListener("flvx","apply(\"flvx\")");
    addListener("flvy","apply(\"flvy\")");
    addListener("c1x","apply(\"c1x\")");
    addListener("c1y","apply(\"c1y\")");
    addListener("c2x","apply(\"c2x\")");
    addListener("c2y","apply(\"c2y\")");
    addListener("tr","apply(\"tr\")");
    addListener("l_fl","apply(\"l_fl\")");
    addListener("l_fr","apply(\"l_fr\")");
    addListener("l_c1","apply(\"l_c1\")");
    addListener("l_c2","apply(\"l_c2\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("label","apply(\"label\")");
    
  }

  /**
   * Does nothing; values are read one variable at a time.
   */
  public void read() {}

  /**
   * Copies the value of one view variable into the model
   * @param _variable String
   */
  public void read(String _variable) {
    // Every test is a separate if rather than an else-if, so all the names are compared on each
    // call, but at most one assignment runs; an unknown name changes nothing.
    if("range".equals(_variable)) _model.range = getDouble("range");
    if("xmin".equals(_variable)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_variable)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_variable)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_variable)) _model.ymax = getDouble("ymax");
    if("t".equals(_variable)) _model.t = getDouble("t");
    if("dt".equals(_variable)) _model.dt = getDouble("dt");
    if("D".equals(_variable)) _model.D = getDouble("D");
    if("D0".equals(_variable)) _model.D0 = getDouble("D0");
    if("R".equals(_variable)) _model.R = getDouble("R");
    if("L".equals(_variable)) _model.L = getDouble("L");
    if("zero".equals(_variable)) _model.zero = getDouble("zero");
    if("stroke".equals(_variable)) _model.stroke = getDouble("stroke");
    if("c1".equals(_variable)) _model.c1 = getDouble("c1");
    if("c2".equals(_variable)) _model.c2 = getDouble("c2");
    if("c3".equals(_variable)) _model.c3 = getDouble("c3");
    if("d".equals(_variable)) _model.d = getDouble("d");
    if("x".equals(_variable)) _model.x = getDouble("x");
    if("y".equals(_variable)) _model.y = getDouble("y");
    // The values are copied into the model's existing PX array, so the array object does not
    // change, and only min(view length, PX length) entries are written. For example, a 5-element
    // view array and a 3-element PX copies 3 values, while a 2-element view array leaves PX[2]
    // unchanged.
    if("PX".equals(_variable)) {
    	double[] obj = (double[]) getValue("PX").getObject();
    	int n=obj.length;
    	if(n>_model.PX.length) n=_model.PX.length;
    	for(int i=0;i<n;i++) {
    		_model.PX[i] = obj[i];
    	}
    }
    // Uses the same bounded element-by-element copy as PX, so a view array of a different length
    // never resizes or replaces PY.
    if("PY".equals(_variable)) {
    	double[] obj = (double[]) getValue("PY").getObject();
    	int n=obj.length;
    	if(n>_model.PY.length) n=_model.PY.length;
    	for(int i=0;i<n;i++) {
    		_model.PY[i] = obj[i];
    	}
    }
    if("a2c".equals(_variable)) _model.a2c = getDouble("a2c");
    if("c1a".equals(_variable)) _model.c1a = getDouble("c1a");
    if("c2a".equals(_variable)) _model.c2a = getDouble("c2a");
    if("c1min".equals(_variable)) _model.c1min = getDouble("c1min");
    if("c1max".equals(_variable)) _model.c1max = getDouble("c1max");
    if("mg0".equals(_variable)) _model.mg0 = getDouble("mg0");
    if("mg".equals(_variable)) _model.mg = getDouble("mg");
    if("fr".equals(_variable)) _model.fr = getDouble("fr");
    if("fl".equals(_variable)) _model.fl = getDouble("fl");
    if("w".equals(_variable)) _model.w = getDouble("w");
    if("cs1".equals(_variable)) _model.cs1 = getDouble("cs1");
    if("sc1".equals(_variable)) _model.sc1 = getDouble("sc1");
    if("cs3".equals(_variable)) _model.cs3 = getDouble("cs3");
    if("sc3".equals(_variable)) _model.sc3 = getDouble("sc3");
    if("xr".equals(_variable)) _model.xr = getDouble("xr");
    if("yr".equals(_variable)) _model.yr = getDouble("yr");
    if("xl".equals(_variable)) _model.xl = getDouble("xl");
    if("yl".equals(_variable)) _model.yl = getDouble("yl");
    if("frx".equals(_variable)) _model.frx = getDouble("frx");
    if("fry".equals(_variable)) _model.fry = getDouble("fry");
    if("flx".equals(_variable)) _model.flx = getDouble("flx");
    if("fly".equals(_variable)) _model.fly = getDouble("fly");
    if("T".equals(_variable)) _model.T = getDouble("T");
    if("frvx".equals(_variable)) _model.frvx = getDouble("frvx");
    if("frvy".equals(_variable)) _model.frvy = getDouble("frvy");
    if("flvx".equals(_variable)) _model.flvx = getDouble("flvx");
    if("flvy".equals(_variable)) _model.flvy = getDouble("flvy");
    if("c1x".equals(_variable)) _model.c1x = getDouble("c1x");
    if("c1y".equals(_variable)) _model.c1y = getDouble("c1y");
    if("c2x".equals(_variable)) _model.c2x = getDouble("c2x");
    if("c2y".equals(_variable)) _model.c2y = getDouble("c2y");
    if("tr".equals(_variable)) _model.tr = getDouble("tr");
    // Label variables are text, so they are read with getString instead of getDouble.
    if("l_fl".equals(_variable)) _model.l_fl = getString("l_fl");
    if("l_fr".equals(_variable)) _model.l_fr = getString("l_fr");
    if("l_c1".equals(_variable)) _model.l_c1 = getString("l_c1");
    if("l_c2".equals(_variable)) _model.l_c2 = getString("l_c2");
    if("l_reset".equals(_variable)) _model.l_reset = getString("l_reset");
    if("l_play".equals(_variable)) _model.l_play = getString("l_play");
    if("l_pause".equals(_variable)) _model.l_pause = getString("l_pause");
    if("label".equals(_variable)) _model.label = getString("label");
    
  }

  /**
   * Updates the view from the model.
   */
  public void update() {
    // These two flags come from the simulation, not from model fields, and read(String) never
    // copies them back.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("D",_model.D);
    setValue("D0",_model.D0);
    setValue("R",_model.R);
    setValue("L",_model.L);
    setValue("zero",_model.zero);
    setValue("stroke",_model.stroke);
    setValue("c1",_model.c1);
    setValue("c2",_model.c2);
    setValue("c3",_model.c3);
    setValue("d",_model.d);
    setValue("x",_model.x);
    setValue("y",_model.y);
    // The array references are handed over directly; the ControlLine "base" element uses PX and PY
    // as its point coordinates.
    setValue("PX",_model.PX);
    setValue("PY",_model.PY);
    setValue("a2c",_model.a2c);
    setValue("c1a",_model.c1a);
    setValue("c2a",_model.c2a);
    setValue("c1min",_model.c1min);
    setValue("c1max",_model.c1max);
    setValue("mg0",_model.mg0);
    setValue("mg",_model.mg);
    setValue("fr",_model.fr);
    setValue("fl",_model.fl);
    setValue("w",_model.w);
    setValue("cs1",_model.cs1);
    setValue("sc1",_model.sc1);
    setValue("cs3",_model.cs3);
    setValue("sc3",_model.sc3);
    setValue("xr",_model.xr);
    setValue("yr",_model.yr);
    setValue("xl",_model.xl);
    setValue("yl",_model.yl);
    setValue("frx",_model.frx);
    setValue("fry",_model.fry);
    setValue("flx",_model.flx);
    setValue("fly",_model.fly);
    setValue("T",_model.T);
    setValue("frvx",_model.frvx);
    setValue("frvy",_model.frvy);
    setValue("flvx",_model.flvx);
    setValue("flvy",_model.flvy);
    setValue("c1x",_model.c1x);
    setValue("c1y",_model.c1y);
    setValue("c2x",_model.c2x);
    setValue("c2y",_model.c2y);
    setValue("tr",_model.tr);
    setValue("l_fl",_model.l_fl);
    setValue("l_fr",_model.l_fr);
    setValue("l_c1",_model.l_c1);
    setValue("l_c2",_model.l_c2);
    setValue("l_reset",_model.l_reset);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("label",_model.label);
    
    // Runs after all values are set, so the inherited update works with the complete, current set
    // of values.
    super.update();
  }

  /**
   * Builds the interface.
   */
  private void createControl() {
    // A hidden 100 by 100 frame named "_TOP_SECRET_"; the visible interface is built in the
    // "Frame" element that follows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").
    	setProperty("visible","false").
    	setProperty("background","green").
    	setProperty("size","100,100");
    // The main window is named "Frame", the same name the applet passes to captureWindow. Closing
    // it runs _model._onExit(), and each element here also carries the second action
    // updateAfterModelAction().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").
    	setProperty("title","Frame").
    	setProperty("layout","border").
    	setProperty("visible","true").
    	setProperty("location","\"48,89\"").
    	setProperty("size","\"502,393\"");
    // Panel sits at the south edge of Frame. Panel2, a single-row grid, fills its centre, so the
    // bars and sliders added to it line up side by side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("position","south").
    	setProperty("parent","Frame").
    	setProperty("layout","border:0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("position","center").
    	setProperty("parent","Panel").
    	setProperty("layout","grid:1,0,0,0");
    // A one-column grid inside Panel2, which stacks the fl and fr bars vertically within one cell
    // of the row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel2").
    	setProperty("layout","grid:0,1,0,0");
    // The fl bar displays the model's fl from 0 up to a maximum computed by a model method. The
    // %...% wrapping marks the value as an expression evaluated against the "_model" target rather
    // than a fixed number.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","fl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel3").
    	setProperty("variable","fl").
    	setProperty("minimum","0.0").
    	setProperty("maximum","%_model._method_for_fl_maximum()%").
    	setProperty("format","fl=0.0");
    // The fr bar mirrors the fl bar, reading fr with its own computed maximum.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","fr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel3").
    	setProperty("variable","fr").
    	setProperty("minimum","0.0").
    	setProperty("maximum","%_model._method_for_fr_maximum()%").
    	setProperty("format","fr=0.0");
    // This slider edits c1a, not c1, within bounds taken from the model variables c1min and c1max.
    // Dragging it calls a model method, while the displayed label says c1.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","c1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel2").
    	setProperty("variable","c1a").
    	setProperty("minimum","c1min").
    	setProperty("maximum","c1max").
    	setProperty("format","c1=0.0").
    	setProperty("dragaction","_model._method_for_c1_dragaction()");
    // Unlike the c1 slider, the c2 slider has fixed bounds of 20 to 70 and an initial value of
    // 69.9995, and it edits c2a.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","c2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel2").
    	setProperty("variable","c2a").
    	setProperty("value","69.9995").
    	setProperty("minimum","20").
    	setProperty("maximum","70").
    	setProperty("format","c2=0.0").
    	setProperty("dragaction","_model._method_for_c2_dragaction()");
    // Bound to mg0, not mg, with both bounds computed by model methods; its format shows two
    // decimals, compared with one decimal on the other sliders.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidermg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel2").
    	setProperty("variable","mg0").
    	setProperty("minimum","%_model._method_for_Slidermg_minimum()%").
    	setProperty("maximum","%_model._method_for_Slidermg_maximum()%").
    	setProperty("format","mg=0.00").
    	setProperty("dragaction","_model._method_for_Slidermg_dragaction()");
    // Panel4 sits at the east edge of Panel as a one-column grid, so the reset and play buttons
    // stack vertically.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("position","east").
    	setProperty("parent","Panel").
    	setProperty("layout","grid:0,1,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel4").
    	setProperty("text","reset").
    	setProperty("action","_model._method_for_reset_action()");
    // The button text is the model's label variable, so when the model changes label the caption
    // follows on the next update(); the action goes through a model method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","Panel4").
    	setProperty("text","%label%").
    	setProperty("action","_model._method_for_play_action()");
    // Autoscaling is off on both axes, so the visible region is fixed by the model's xmin, xmax,
    // ymin and ymax. The square setting keeps one unit the same length on both axes.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").
    	setProperty("autoscaleX","false").
    	setProperty("autoscaleY","false").
    	setProperty("minimumX","xmin").
    	setProperty("maximumX","xmax").
    	setProperty("minimumY","ymin").
    	setProperty("maximumY","ymax").
    	setProperty("square","true");
    // A text marker drawn at the model point (c1x, c1y), placed NORTH_WEST of that point.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","c1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","c1x").
    	setProperty("y","c1y").
    	setProperty("enabled","true").
    	setProperty("text","c1").
    	setProperty("elementposition","NORTH_WEST");
    // A line of at most three points whose coordinates come from the PX and PY arrays. Dragging it
    // calls a model method, and the values read back from the control land in PX and PY through
    // read(String).
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").
    	setProperty("maxpoints","3").
    	setProperty("x","PX").
    	setProperty("y","PY").
    	setProperty("enabledSecondary","true").
    	setProperty("dragaction","_model._method_for_base_dragaction()").
    	setProperty("color","null").
    	setProperty("stroke","stroke");
    // A disc centred at (x, y) with both diameters equal to D, with enabled set to false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","x").
    	setProperty("y","y").
    	setProperty("sizex","D").
    	setProperty("sizey","D").
    	setProperty("enabled","false").
    	setProperty("color","green");
    // The weight arrow starts at (x, y), with horizontal size zero and vertical size mg, so it
    // always points straight up or down. It is enabled and has a drag action, unlike the particle
    // it is attached to.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","mg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","x").
    	setProperty("y","y").
    	setProperty("sizex","zero").
    	setProperty("sizey","mg").
    	setProperty("visible","true").
    	setProperty("enabled","true").
    	setProperty("dragaction","_model._method_for_mg_dragaction()").
    	setProperty("color","red").
    	setProperty("secondaryColor","red").
    	setProperty("stroke","stroke");
    // Force arrow starting at (xl, yl) with components (flx, fly), enabled set to false and drawn
    // in blue like fr.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","fl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","xl").
    	setProperty("y","yl").
    	setProperty("sizex","flx").
    	setProperty("sizey","fly").
    	setProperty("enabled","false").
    	setProperty("color","blue").
    	setProperty("secondaryColor","blue").
    	setProperty("stroke","stroke");
    // Force arrow starting at (xr, yr) with components (frx, fry), configured the same way as the
    // fl arrow.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","fr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","xr").
    	setProperty("y","yr").
    	setProperty("sizex","frx").
    	setProperty("sizey","fry").
    	setProperty("enabled","false").
    	setProperty("color","blue").
    	setProperty("secondaryColor","blue").
    	setProperty("stroke","stroke");
    // A SEGMENT from the lower-left corner (xmin, ymin). Its width comes from a model method and
    // its height is zero, so it draws a horizontal line along the bottom edge.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","baseline").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","xmin").
    	setProperty("y","ymin").
    	setProperty("sizex","%_model._method_for_baseline_sizex()%").
    	setProperty("sizey","zero").
    	setProperty("enabled","false").
    	setProperty("style","SEGMENT").
    	setProperty("stroke","stroke");
    // A text marker at (c2x, c2y), placed SOUTH_WEST of the point, unlike the NORTH_WEST placement
    // of the c1 marker.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textc2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").
    	setProperty("parent","DrawingPanel").
    	setProperty("x","c2x").
    	setProperty("y","c2y").
    	setProperty("enabled","true").
    	setProperty("text","c2").
    	setProperty("elementposition","SOUTH_WEST");
    
  }

}
