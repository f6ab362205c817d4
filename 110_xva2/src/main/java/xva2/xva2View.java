/*
 * Binds the fields of the xva2_2 model to a window of Swing widgets and drawing elements for the
 * xva2 simulation. The constructor registers the simulation and model as expression targets,
 * resets the model, builds every element in createControl() and fills them once with update(), and
 * only then registers one listener per named value. From then on, update() pushes model fields and
 * the play and pause flags into the named values, and read(String) copies one named value back
 * into the matching model field. Both methods work on the same name strings, so a name renamed in
 * one place must be renamed in all of them.
 */
package xva2;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A 2D view and a control for the xva2 simulation.
 */
class xva2View extends EjsControl implements View {

	/**
	 * Kept so update() can report isPlaying() and isPaused() as the _isPlaying and _isPaused
	 * values, which several elements use for their enabled, autoscale and connected properties.
	 */
	private xva2Simulation _simulation;
	/**
	 * The simulation's model, cast once to xva2_2 so its public fields can be read and written
	 * directly by name in read(String) and update().
	 */
	private xva2_2 _model;

	/**
	 * xva2View constructor
	 */
	public xva2View(xva2Simulation _simulation, String _viewName, Frame _frame) {
		// The superclass receives the simulation, the view name and the frame before any target or
		// element exists.
		super(_simulation,_viewName,_frame);
		this._simulation = _simulation;
		// If the simulation's model is not an xva2_2, this cast throws ClassCastException and no
		// view is built.
		this._model = (xva2_2) _simulation.getModel();
		// Both targets are registered before createControl(), because element properties and
		// actions refer to them as _simulation and _model, for example
		// _model._method_for_reset_action().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before the first update(), so the values first pushed into the
		// widgets come from the reset state.
		_model.reset();
		initialize();
		// Simulation updating is switched off while the elements are created and first filled, and
		// switched back on only after update() has finished.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
		// Listeners are added only after the first update(). Each one has the action apply("name")
		// for its own name, and read(String) accepts exactly these names, including the arrays PT,
		// PY1 and PY2.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("label","apply(\"label\")");
		addListener("zero","apply(\"zero\")");
		addListener("ns","apply(\"ns\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("x10","apply(\"x10\")");
		addListener("x20","apply(\"x20\")");
		addListener("v10","apply(\"v10\")");
		addListener("v20","apply(\"v20\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("amax","apply(\"amax\")");
		addListener("a2","apply(\"a2\")");
		addListener("vmax","apply(\"vmax\")");
		addListener("a1","apply(\"a1\")");
		addListener("x1s","apply(\"x1s\")");
		addListener("x2s","apply(\"x2s\")");
		addListener("v1s","apply(\"v1s\")");
		addListener("v2s","apply(\"v2s\")");
		addListener("tmax","apply(\"tmax\")");
		addListener("sizet","apply(\"sizet\")");
		addListener("ts","apply(\"ts\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("showt","apply(\"showt\")");
		addListener("vscale","apply(\"vscale\")");
		addListener("np","apply(\"np\")");
		addListener("PT","apply(\"PT\")");
		addListener("PY1","apply(\"PY1\")");
		addListener("PY2","apply(\"PY2\")");
	}

  /**
   * Does nothing. Values move back to the model only one name at a time, through read(String).
   */
  public void read() { }

	/**
	 * Each test is a separate if rather than else-if, but the names are distinct, so at most one
	 * branch runs. A null or unknown name matches nothing and leaves the model unchanged. Numeric,
	 * text and boolean fields take getDouble, getString or getBoolean, while ns and np take
	 * getInt.
	 */
	public void read(String _p) {
		if("range".equals(_p)) _model.range = getDouble("range");
		if("xmin".equals(_p)) _model.xmin = getDouble("xmin");
		if("xmax".equals(_p)) _model.xmax = getDouble("xmax");
		if("ymin".equals(_p)) _model.ymin = getDouble("ymin");
		if("ymax".equals(_p)) _model.ymax = getDouble("ymax");
		if("t".equals(_p)) _model.t = getDouble("t");
		if("dt".equals(_p)) _model.dt = getDouble("dt");
		if("size".equals(_p)) _model.size = getDouble("size");
		if("label".equals(_p)) _model.label = getString("label");
		if("zero".equals(_p)) _model.zero = getDouble("zero");
		if("ns".equals(_p)) _model.ns = getInt("ns");
		if("l_play".equals(_p)) _model.l_play = getString("l_play");
		if("l_pause".equals(_p)) _model.l_pause = getString("l_pause");
		if("l_reset".equals(_p)) _model.l_reset = getString("l_reset");
		if("l_init".equals(_p)) _model.l_init = getString("l_init");
		if("x10".equals(_p)) _model.x10 = getDouble("x10");
		if("x20".equals(_p)) _model.x20 = getDouble("x20");
		if("v10".equals(_p)) _model.v10 = getDouble("v10");
		if("v20".equals(_p)) _model.v20 = getDouble("v20");
		if("x1".equals(_p)) _model.x1 = getDouble("x1");
		if("y1".equals(_p)) _model.y1 = getDouble("y1");
		if("vx1".equals(_p)) _model.vx1 = getDouble("vx1");
		if("x2".equals(_p)) _model.x2 = getDouble("x2");
		if("y2".equals(_p)) _model.y2 = getDouble("y2");
		if("vx2".equals(_p)) _model.vx2 = getDouble("vx2");
		if("amax".equals(_p)) _model.amax = getDouble("amax");
		if("a2".equals(_p)) _model.a2 = getDouble("a2");
		if("vmax".equals(_p)) _model.vmax = getDouble("vmax");
		if("a1".equals(_p)) _model.a1 = getDouble("a1");
		if("x1s".equals(_p)) _model.x1s = getDouble("x1s");
		if("x2s".equals(_p)) _model.x2s = getDouble("x2s");
		if("v1s".equals(_p)) _model.v1s = getDouble("v1s");
		if("v2s".equals(_p)) _model.v2s = getDouble("v2s");
		if("tmax".equals(_p)) _model.tmax = getDouble("tmax");
		if("sizet".equals(_p)) _model.sizet = getDouble("sizet");
		if("ts".equals(_p)) _model.ts = getDouble("ts");
		if("stroke".equals(_p)) _model.stroke = getDouble("stroke");
		if("showt".equals(_p)) _model.showt = getBoolean("showt");
		if("vscale".equals(_p)) _model.vscale = getDouble("vscale");
		if("np".equals(_p)) _model.np = getInt("np");
		// The three array branches copy element by element into the model's existing array, so the
		// model keeps the same array object and its length never changes.
		if("PT".equals(_p)) {
			double[] array = (double[]) getValue("PT").getObject();
			// The copy is clamped to the shorter of the two lengths. If PT has 3 entries and the
			// incoming array has 5, only entries 0 to 2 are copied and the extra 2 are dropped. If
			// the incoming array has 2, entries 0 and 1 are overwritten and entry 2 keeps its old
			// value.
			int n = array.length; if(n>_model.PT.length) n=_model.PT.length;
			for(int i=0; i<n; i++) _model.PT[i] = array[i];
		}
		// The same clamped in-place copy as PT, into the PY1 array that Polygon1 draws against PT.
		if("PY1".equals(_p)) {
			double[] array = (double[]) getValue("PY1").getObject();
			int n = array.length; if(n>_model.PY1.length) n=_model.PY1.length;
			for(int i=0; i<n; i++) _model.PY1[i] = array[i];
		}
		// The same clamped in-place copy, into the PY2 array that Polygon2 draws against PT.
		if("PY2".equals(_p)) {
			double[] array = (double[]) getValue("PY2").getObject();
			int n = array.length; if(n>_model.PY2.length) n=_model.PY2.length;
			for(int i=0; i<n; i++) _model.PY2[i] = array[i];
		}
	}

	/**
	 * Pushes every bound model field into the named values, plus the two simulation flags that the
	 * model does not hold. The order of the setValue calls does not matter, but all of them come
	 * before super.update(), so the elements redraw from values that are already current.
	 */
	public void update() {
		// _isPlaying drives autoscaleY on both plotting panels and the connected property of the
		// four traces.
		setValue("_isPlaying",_simulation.isPlaying());
		// _isPaused is the enabled property of the time slider Slidert, so that slider can be
		// moved only while the simulation is paused.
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
		setValue("zero",_model.zero);
		setValue("ns",_model.ns);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("x10",_model.x10);
		setValue("x20",_model.x20);
		setValue("v10",_model.v10);
		setValue("v20",_model.v20);
		setValue("x1",_model.x1);
		setValue("y1",_model.y1);
		setValue("vx1",_model.vx1);
		setValue("x2",_model.x2);
		setValue("y2",_model.y2);
		setValue("vx2",_model.vx2);
		setValue("amax",_model.amax);
		setValue("a2",_model.a2);
		setValue("vmax",_model.vmax);
		setValue("a1",_model.a1);
		setValue("x1s",_model.x1s);
		setValue("x2s",_model.x2s);
		setValue("v1s",_model.v1s);
		setValue("v2s",_model.v2s);
		setValue("tmax",_model.tmax);
		setValue("sizet",_model.sizet);
		setValue("ts",_model.ts);
		setValue("stroke",_model.stroke);
		setValue("showt",_model.showt);
		setValue("vscale",_model.vscale);
		setValue("np",_model.np);
		// The array fields are passed as whole arrays, which the Polygon elements use as their x
		// and y coordinates.
		setValue("PT",_model.PT);
		setValue("PY1",_model.PY1);
		setValue("PY2",_model.PY2);
		// Runs the superclass update after all values are set, so every element refreshes from the
		// values just pushed.
		super.update();
	}

	/**
	 * This method creates the view
	 */
	private void createControl() {
		// Create the visual elements
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true").setProperty("visible","false")
			.setProperty("size","10,10");
		// Each element is added after the parent it names, so the tree is built top-down: Frame
		// holds Panel, DrawingPanel and Panel3. Plain property values such as v10 or tmax are
		// names of values set in update(). Values wrapped in % call a _model method, and action
		// values are calls on the _model target.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true")
			.setProperty("onExit","_model._onExit()").setProperty("waitForReset","true")
			.setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true")
			.setProperty("location","\"83,7\"").setProperty("size","\"605,368\"");
		// Panel is the vertical box at the bottom of Frame. It holds the slider row Panel2 and
		// then the button row Panel1.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south")
			.setProperty("parent","Frame").setProperty("layout","vbox");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
			.setProperty("layout","grid:1,0,0,0");
		// The v1 slider edits v10 between zero and vmax, with ns ticks and closest snapping.
		// Whether it is enabled is decided by a model method, and dragging it calls another model
		// method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderv1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2")
			.setProperty("variable","v10").setProperty("minimum","zero").setProperty("maximum","vmax")
			.setProperty("format","v1=0.0").setProperty("ticks","ns").setProperty("closest","true")
			.setProperty("enabled","%_model._method_for_Sliderv1_enabled()%")
			.setProperty("dragaction","_model._method_for_Sliderv1_dragaction()");
		// The same pattern as Sliderv1, but for a1, bounded by zero and amax.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidera1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2")
			.setProperty("variable","a1").setProperty("minimum","zero").setProperty("maximum","amax")
			.setProperty("format","a1=0.0").setProperty("ticks","ns").setProperty("closest","true")
			.setProperty("enabled","%_model._method_for_Slidera1_enabled()%")
			.setProperty("dragaction","_model._method_for_Slidera1_dragaction()");
		// The time slider sets ts between zero and tmax. Unlike the other sliders, it has no ticks
		// and is enabled by the _isPaused flag rather than by a model method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidert")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2")
			.setProperty("variable","ts").setProperty("minimum","zero").setProperty("maximum","tmax")
			.setProperty("format","t=0.0").setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Slidert_dragaction()");
		// The same pattern as Sliderv1, for v20, using the same zero to vmax range and ns ticks.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderv2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2")
			.setProperty("variable","v20").setProperty("minimum","zero").setProperty("maximum","vmax")
			.setProperty("format","v2=0.0").setProperty("ticks","ns").setProperty("closest","true")
			.setProperty("enabled","%_model._method_for_Sliderv2_enabled()%")
			.setProperty("dragaction","_model._method_for_Sliderv2_dragaction()");
		// The same pattern as Slidera1, for a2, bounded by zero and amax.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidera2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2")
			.setProperty("variable","a2").setProperty("minimum","zero").setProperty("maximum","amax")
			.setProperty("format","a2=0.0").setProperty("ticks","ns").setProperty("closest","true")
			.setProperty("enabled","%_model._method_for_Slidera2_enabled()%")
			.setProperty("dragaction","_model._method_for_Slidera2_dragaction()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south")
			.setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0");
		// The button labels come from the model's l_reset, l_init and label strings, so a change
		// to those fields relabels the buttons on the next update().
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1")
			.setProperty("text","%l_reset%").setProperty("action","_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1")
			.setProperty("text","%l_init%").setProperty("action","_model._method_for_initialize_action()");
		// The play and pause button is always enabled. Its text is the label field, and its action
		// calls the model's play and pause handler.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1")
			.setProperty("text","%label%").setProperty("enabled","true")
			.setProperty("action","_model._method_for_playpause_action()");
		// Autoscaling is off, so the visible area is fixed by xmin, xmax, ymin and ymax, and
		// square keeps equal scales on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north")
			.setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax").setProperty("square","true").setProperty("size","0,60");
		// The first image is placed at (x1s, y1). Its size, whether it can be dragged, and what
		// happens when it is dragged are all supplied by _model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel").setProperty("x","x1s").setProperty("y","y1")
			.setProperty("sizex","%_model._method_for_Image_sizex()%")
			.setProperty("sizey","%_model._method_for_Image_sizey()%")
			.setProperty("enabled","%_model._method_for_Image_enabled()%")
			.setProperty("dragaction","_model._method_for_Image_dragaction()")
			.setProperty("image","_examples/_data/dog.gif");
		// The second image follows the same pattern as the first, placed at (x2s, y2).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel").setProperty("x","x2s").setProperty("y","y2")
			.setProperty("sizex","%_model._method_for_Image2_sizex()%")
			.setProperty("sizey","%_model._method_for_Image2_sizey()%")
			.setProperty("enabled","%_model._method_for_Image2_enabled()%")
			.setProperty("dragaction","_model._method_for_Image2_dragaction()")
			.setProperty("image","_examples/_data/dogy.gif");
		// A horizontal arrow drawn at the first image's position. Its length is v1s scaled by
		// vscale, its vertical size is fixed at zero, and enabled is false.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel").setProperty("x","x1s").setProperty("y","y1")
			.setProperty("sizex","v1s").setProperty("sizey","zero").setProperty("scalex","vscale")
			.setProperty("enabled","false").setProperty("color","red")
			.setProperty("secondaryColor","red");
		// The matching arrow for the second image, drawn at (x2s, y2) with length v2s scaled by
		// vscale.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel").setProperty("x","x2s").setProperty("y","y2")
			.setProperty("sizex","v2s").setProperty("sizey","zero").setProperty("scalex","vscale")
			.setProperty("enabled","false").setProperty("color","red")
			.setProperty("secondaryColor","red");
		// Panel3 fills the centre of Frame and sets the x-t and v-t plotting panels side by side
		// in one grid row.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center")
			.setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
		// The time axis is fixed from zero to tmax. The y axis autoscales only while _isPlaying is
		// true.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelx")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center").setProperty("parent","Panel3")
			.setProperty("title","x-t").setProperty("titleX","t (s)").setProperty("autoscaleX","false")
			.setProperty("autoscaleY","_isPlaying").setProperty("minimumX","zero")
			.setProperty("maximumX","tmax").setProperty("interiorBackground","200,220,208")
			.setProperty("background","200,220,208");
		// Each trace takes the point (t, x1) from the values pushed by update(). norepeat is set,
		// and points are joined only while _isPlaying is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracex1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","t").setProperty("y","x1")
			.setProperty("norepeat","true").setProperty("connected","_isPlaying")
			.setProperty("color","white").setProperty("stroke","stroke");
		// The second position trace, plotting (t, x2) with the same settings as Tracex1.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracex2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","t").setProperty("y","x2")
			.setProperty("norepeat","true").setProperty("connected","_isPlaying")
			.setProperty("color","yellow").setProperty("stroke","stroke");
		// The marker for the chosen time sits at (ts, x1s) and is shown only when showt is true.
		// Its width is sizet and its height is size, scaled by 3 on the y axis.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlex1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x1s")
			.setProperty("sizex","sizet").setProperty("sizey","size").setProperty("scaley","3")
			.setProperty("visible","showt").setProperty("enabled","false");
		// The same marker for the second body, at (ts, x2s).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlex2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x2s")
			.setProperty("sizex","sizet").setProperty("sizey","size").setProperty("scaley","3")
			.setProperty("visible","showt").setProperty("enabled","false")
			.setProperty("color","green");
		// A vertical arrow at (ts, x1s) whose height is v1s, shown only when showt is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x1s")
			.setProperty("sizex","1").setProperty("sizey","v1s").setProperty("visible","showt")
			.setProperty("enabled","false").setProperty("color","red")
			.setProperty("secondaryColor","red");
		// The matching vertical arrow at (ts, x2s) with height v2s.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x2s")
			.setProperty("sizex","1").setProperty("sizey","v2s").setProperty("visible","showt")
			.setProperty("enabled","false").setProperty("color","red")
			.setProperty("secondaryColor","red");
		// The v-t panel uses the same fixed zero to tmax time axis and the same play-driven
		// autoscaleY as the x-t panel.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanelv")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3")
			.setProperty("title","v-t").setProperty("titleX","t (s)").setProperty("autoscaleX","false")
			.setProperty("autoscaleY","_isPlaying").setProperty("minimumX","zero")
			.setProperty("maximumX","tmax").setProperty("interiorBackground","200,220,208")
			.setProperty("background","200,220,208");
		// Plots (t, vx1) each update. Points are joined only while _isPlaying is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("x","t").setProperty("y","vx1")
			.setProperty("norepeat","true").setProperty("connected","_isPlaying")
			.setProperty("color","white").setProperty("stroke","stroke");
		// The second velocity trace, plotting (t, vx2).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Tracev2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("x","t").setProperty("y","vx2")
			.setProperty("norepeat","true").setProperty("connected","_isPlaying")
			.setProperty("color","yellow").setProperty("stroke","stroke");
		// The v-t markers sit at (ts, v1s) and (ts, v2s) and are shown only when showt is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlev1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("x","ts").setProperty("y","v1s")
			.setProperty("sizex","sizet").setProperty("sizey","size").setProperty("visible","showt")
			.setProperty("enabled","false");
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlev2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("x","ts").setProperty("y","v2s")
			.setProperty("sizex","sizet").setProperty("sizey","size").setProperty("visible","showt")
			.setProperty("enabled","false").setProperty("color","green");
		// Draws up to np points, using PT for x and PY1 for y. These are the arrays that
		// read(String) copies into in place, and it is visible only when showt is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("maxpoints","np").setProperty("x","PT")
			.setProperty("y","PY1").setProperty("visible","showt").setProperty("color","255,255,255,64")
			.setProperty("stroke","stroke");
		// Draws the second polygon from PT and PY2, limited to np points and visible only when
		// showt is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanelv").setProperty("maxpoints","np").setProperty("x","PT")
			.setProperty("y","PY2").setProperty("visible","showt").setProperty("color","255,255,0,64")
			.setProperty("stroke","stroke");
	}

}
