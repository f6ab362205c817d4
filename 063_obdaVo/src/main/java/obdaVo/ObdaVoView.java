/*
 * Connects the ObdaVo model to an Ejs window by copying values both ways between the model's
 * public fields and named view variables. The constructor registers the simulation and model as
 * targets, resets the model, builds the controls, fills them once with update(), and then adds one
 * listener per variable name. When a control changes a variable, read(String) copies only that
 * value into the model field of the same name. update() copies every model field back into the
 * view, along with the play and pause flags. The variable names must match across the listeners,
 * read(String), update() and the property strings in createControl.
 */
package obdaVo;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

@SuppressWarnings({"serial","unused"})
class ObdaVoView extends EjsControl implements View {
	// Simulation this view was built for; update() asks it for the playing and paused state that
	// drives the buttons.
	private ObdaVoSimulation _simulation = null;
	// Model whose public fields read(String) writes and update() reads directly, with no copying
	// or validation in between.
	private ObdaVo           _model      = null;

	// The steps run in a fixed order: register targets, reset the model, build the controls with
	// simulation updates turned off, fill them from the model, then attach listeners.
	public ObdaVoView(ObdaVoSimulation _simulation,String _interface,Frame _frame) {
		super(_simulation,_interface,_frame);
		this._simulation = _simulation;
		// The cast assumes the simulation was built around a ObdaVo model; any other model
		// type fails here with a ClassCastException.
		_model = (ObdaVo) _simulation.getModel();
		// The action strings in createControl, such as "_model._method_for_reset_action()", begin
		// with the names registered here, so both targets are added before the controls are built.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Resetting before the controls exist means the first update() shows the model's starting
		// values rather than whatever the fields held before.
		_model.reset();
		initialize();
		// Keep the view from pushing values into the simulation while the controls are built
		setUpdateSimulation(false);
		createControl();
		// Fills every newly built control from the model while simulation updates are still off,
		// so the controls start in step with the model.
		update();
		setUpdateSimulation(true);
		// Each listener passes its variable's own name as a string; read(String) compares against
		// exactly these strings, so a new variable needs a listener here, a branch in read(String)
		// and a setValue in update().
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size1","apply(\"size1\")");
		addListener("size2","apply(\"size2\")");
		addListener("max","apply(\"max\")");
		addListener("min","apply(\"min\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("vy1","apply(\"vy1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("vy2","apply(\"vy2\")");
		addListener("m1","apply(\"m1\")");
		addListener("m2","apply(\"m2\")");
		addListener("v1","apply(\"v1\")");
		addListener("v2","apply(\"v2\")");
		addListener("vcst","apply(\"vcst\")");
		addListener("ddt","apply(\"ddt\")");
		addListener("cs","apply(\"cs\")");
		addListener("sc","apply(\"sc\")");
		addListener("vp1","apply(\"vp1\")");
		addListener("vp2","apply(\"vp2\")");
		addListener("vn1","apply(\"vn1\")");
		addListener("vn2","apply(\"vn2\")");
		addListener("vp3","apply(\"vp3\")");
		addListener("vp4","apply(\"vp4\")");
		addListener("r12","apply(\"r12\")");
		addListener("mcm","apply(\"mcm\")");
		addListener("momentum","apply(\"momentum\")");
		addListener("Vrel","apply(\"Vrel\")");
		addListener("eta","apply(\"eta\")");
		addListener("dmin","apply(\"dmin\")");
		addListener("collisionPause","apply(\"collisionPause\")");
		addListener("collisionStage","apply(\"collisionStage\")");
		addListener("collisionView","apply(\"collisionView\")");
		addListener("dx","apply(\"dx\")");
		addListener("dy","apply(\"dy\")");
		addListener("px1","apply(\"px1\")");
		addListener("px2","apply(\"px2\")");
		addListener("py1","apply(\"py1\")");
		addListener("py2","apply(\"py2\")");
		addListener("nx1","apply(\"nx1\")");
		addListener("nx2","apply(\"nx2\")");
		addListener("ny1","apply(\"ny1\")");
		addListener("ny2","apply(\"ny2\")");
	}
	// Left empty on purpose: changes from the view reach the model one variable at a time through
	// read(String), never as a bulk read.
	public void read() {
	}
	// Each test is a separate if with no else, but the names are all different, so at most one
	// branch runs per call. An unknown name or a null _vName matches nothing and leaves the model
	// unchanged, because equals on a literal returns false for null.
	public void read(String _vName) {
		// Called with the name of the variable that is being changed in the view
		if("xmin".equals(_vName)) { // need to read
			// For example, dragging a control bound to "xmin" calls read("xmin"), and only
			// _model.xmin receives the new double.
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(_vName)) { // need to read
			_model.xmax = getDouble("xmax");
		}
		if("ymin".equals(_vName)) { // need to read
			_model.ymin = getDouble("ymin");
		}
		if("ymax".equals(_vName)) { // need to read
			_model.ymax = getDouble("ymax");
		}
		if("t".equals(_vName)) { // need to read
			_model.t = getDouble("t");
		}
		if("dt".equals(_vName)) { // need to read
			_model.dt = getDouble("dt");
		}
		if("size".equals(_vName)) { // need to read
			_model.size = getDouble("size");
		}
		if("size1".equals(_vName)) { // need to read
			_model.size1 = getDouble("size1");
		}
		if("size2".equals(_vName)) { // need to read
			_model.size2 = getDouble("size2");
		}
		if("max".equals(_vName)) { // need to read
			_model.max = getDouble("max");
		}
		if("min".equals(_vName)) { // need to read
			_model.min = getDouble("min");
		}
		if("x1".equals(_vName)) { // need to read
			_model.x1 = getDouble("x1");
		}
		if("y1".equals(_vName)) { // need to read
			_model.y1 = getDouble("y1");
		}
		if("vx1".equals(_vName)) { // need to read
			_model.vx1 = getDouble("vx1");
		}
		if("vy1".equals(_vName)) { // need to read
			_model.vy1 = getDouble("vy1");
		}
		if("x2".equals(_vName)) { // need to read
			_model.x2 = getDouble("x2");
		}
		if("y2".equals(_vName)) { // need to read
			_model.y2 = getDouble("y2");
		}
		if("vx2".equals(_vName)) { // need to read
			_model.vx2 = getDouble("vx2");
		}
		if("vy2".equals(_vName)) { // need to read
			_model.vy2 = getDouble("vy2");
		}
		if("m1".equals(_vName)) { // need to read
			_model.m1 = getDouble("m1");
		}
		if("m2".equals(_vName)) { // need to read
			_model.m2 = getDouble("m2");
		}
		if("v1".equals(_vName)) { // need to read
			_model.v1 = getDouble("v1");
		}
		if("v2".equals(_vName)) { // need to read
			_model.v2 = getDouble("v2");
		}
		if("vcst".equals(_vName)) { // need to read
			_model.vcst = getDouble("vcst");
		}
		if("ddt".equals(_vName)) { // need to read
			_model.ddt = getDouble("ddt");
		}
		if("cs".equals(_vName)) { // need to read
			_model.cs = getDouble("cs");
		}
		if("sc".equals(_vName)) { // need to read
			_model.sc = getDouble("sc");
		}
		if("vp1".equals(_vName)) { // need to read
			_model.vp1 = getDouble("vp1");
		}
		if("vp2".equals(_vName)) { // need to read
			_model.vp2 = getDouble("vp2");
		}
		if("vn1".equals(_vName)) { // need to read
			_model.vn1 = getDouble("vn1");
		}
		if("vn2".equals(_vName)) { // need to read
			_model.vn2 = getDouble("vn2");
		}
		if("vp3".equals(_vName)) { // need to read
			_model.vp3 = getDouble("vp3");
		}
		if("vp4".equals(_vName)) { // need to read
			_model.vp4 = getDouble("vp4");
		}
		if("r12".equals(_vName)) { // need to read
			_model.r12 = getDouble("r12");
		}
		if("mcm".equals(_vName)) { // need to read
			_model.mcm = getDouble("mcm");
		}
		if("momentum".equals(_vName)) { // need to read
			_model.momentum = getDouble("momentum");
		}
		// The match is case sensitive, so the view variable must be spelled "Vrel" with a capital
		// V.
		if("Vrel".equals(_vName)) { // need to read
			_model.Vrel = getDouble("Vrel");
		}
		if("eta".equals(_vName)) { // need to read
			_model.eta = getDouble("eta");
		}
		if("dmin".equals(_vName)) { // need to read
			_model.dmin = getDouble("dmin");
		}
		if("collisionPause".equals(_vName)) { // need to read
			// The check box bound to collisionPause supplies a boolean, so this branch uses
			// getBoolean instead of getDouble.
			_model.collisionPause = getBoolean("collisionPause");
		}
		if("collisionStage".equals(_vName)) { // need to read
			// collisionStage is read as an int, so the view must hold an integer value under this
			// name.
			_model.collisionStage = getInt("collisionStage");
		}
		if("collisionView".equals(_vName)) { // need to read
			_model.collisionView = getBoolean("collisionView");
		}
		if("dx".equals(_vName)) { // need to read
			_model.dx = getDouble("dx");
		}
		if("dy".equals(_vName)) { // need to read
			_model.dy = getDouble("dy");
		}
		if("px1".equals(_vName)) { // need to read
			_model.px1 = getDouble("px1");
		}
		if("px2".equals(_vName)) { // need to read
			_model.px2 = getDouble("px2");
		}
		if("py1".equals(_vName)) { // need to read
			_model.py1 = getDouble("py1");
		}
		if("py2".equals(_vName)) { // need to read
			_model.py2 = getDouble("py2");
		}
		if("nx1".equals(_vName)) { // need to read
			_model.nx1 = getDouble("nx1");
		}
		if("nx2".equals(_vName)) { // need to read
			_model.nx2 = getDouble("nx2");
		}
		if("ny1".equals(_vName)) { // need to read
			_model.ny1 = getDouble("ny1");
		}
		if("ny2".equals(_vName)) { // need to read
			_model.ny2 = getDouble("ny2");
		}
	}
	// Sends model state to the view by writing every mirrored field under its view name, then lets
	// the superclass refresh the elements.
	public void update() { // From _model to the view
		// The pause button's enabled property is bound to _isPlaying and the play button's to
		// _isPaused, so these two values decide which button can be pressed.
		setValue("_isPlaying",_simulation.isPlaying()); // To update enable/disable of view elements
		setValue("_isPaused",_simulation.isPaused()); // To update enable/disable of view elements
		// Model variables going to the view
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("size",_model.size);
		setValue("size1",_model.size1);
		setValue("size2",_model.size2);
		setValue("max",_model.max);
		setValue("min",_model.min);
		setValue("x1",_model.x1);
		setValue("y1",_model.y1);
		setValue("vx1",_model.vx1);
		setValue("vy1",_model.vy1);
		setValue("x2",_model.x2);
		setValue("y2",_model.y2);
		setValue("vx2",_model.vx2);
		setValue("vy2",_model.vy2);
		setValue("m1",_model.m1);
		setValue("m2",_model.m2);
		setValue("v1",_model.v1);
		setValue("v2",_model.v2);
		setValue("vcst",_model.vcst);
		setValue("ddt",_model.ddt);
		setValue("cs",_model.cs);
		setValue("sc",_model.sc);
		setValue("vp1",_model.vp1);
		setValue("vp2",_model.vp2);
		setValue("vn1",_model.vn1);
		setValue("vn2",_model.vn2);
		setValue("vp3",_model.vp3);
		setValue("vp4",_model.vp4);
		setValue("r12",_model.r12);
		setValue("mcm",_model.mcm);
		setValue("momentum",_model.momentum);
		setValue("Vrel",_model.Vrel);
		setValue("eta",_model.eta);
		setValue("dmin",_model.dmin);
		setValue("collisionPause",_model.collisionPause);
		setValue("collisionStage",_model.collisionStage);
		setValue("collisionView",_model.collisionView);
		setValue("dx",_model.dx);
		setValue("dy",_model.dy);
		setValue("px1",_model.px1);
		setValue("px2",_model.px2);
		setValue("py1",_model.py1);
		setValue("py2",_model.py2);
		setValue("nx1",_model.nx1);
		setValue("nx2",_model.nx2);
		setValue("ny1",_model.ny1);
		setValue("ny2",_model.ny2);
		// Runs after all the setValue calls, so the superclass refresh sees the complete set of
		// new values.
		super.update();
	}
	// Each addNamed creates an element from its class name and registers it under the second
	// argument. Property values are either literal settings or the names of view variables, such
	// as "xmin", that bind the element to those variables. Each element is added after the parent
	// it names, for example panelM after panel2.
	private void createControl() {
		// An invisible 10 by 10 frame, built like the other elements but never shown.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("size","10,10")
		;
		// Main window: closing it exits and runs _model._onExit(); its border layout takes panel2
		// at the south, drawingPanel at the centre and the two vertical sliders at west and east.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frameBasic")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","frameBasic")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("size","473,360")
		;
		// Stacks the slider row above the button row using a vertical box layout.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","frameBasic")
			.setProperty("layout","vbox")
		;
		// Grid layout "1,0,0,0" places the four mass and speed sliders side by side in one row.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelM")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel2")
			.setProperty("layout","grid:1,0,0,0")
		;
		// Moves m1 between 1 and 4 and shows it with one decimal; dragging also calls the model's
		// slider method, and after each action updateAfterModelAction() runs.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider_m1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelM")
			.setProperty("variable","m1")
			.setProperty("minimum","1.0")
			.setProperty("maximum","4.")
			.setProperty("format","m1=0.0")
			.setProperty("dragaction","_model._method_for_slider_m1_dragaction()")
		;
		// Same range and format as slider_m1, but bound to m2 and calling its own drag method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider_m2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panelM")
			.setProperty("variable","m2")
			.setProperty("minimum","1.0")
			.setProperty("maximum","4.0")
			.setProperty("format","m2=0.0")
			.setProperty("dragaction","_model._method_for_slider_m2_dragaction()")
		;
		// Sets v1 between 0 and 200 and calls the model's drag method for this slider.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderV1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panelM")
			.setProperty("variable","v1")
			.setProperty("minimum","0.")
			.setProperty("maximum","200.")
			.setProperty("format","v1=0.0")
			.setProperty("dragaction","_model._method_for_sliderV1_dragaction()")
		;
		// Same as sliderV1 for v2, with the same 0 to 200 range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderV2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelM")
			.setProperty("variable","v2")
			.setProperty("minimum","0.")
			.setProperty("maximum","200.")
			.setProperty("format","v2=0.0")
			.setProperty("dragaction","_model._method_for_sliderV2_dragaction()")
		;
		// Horizontal row holding the reset, pause and play buttons and the pause-on-collision
		// check box.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","panel2")
			.setProperty("layout","hbox")
		;
		// Each button forwards its press to a matching _method_for_..._action() on the model.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel")
			.setProperty("text","reset")
			.setProperty("action","_model._method_for_reset_action()")
		;
		// Enabled only while _isPlaying is true, as set in update() from the simulation.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","pause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel")
			.setProperty("text","pause")
			.setProperty("enabled","_isPlaying")
			.setProperty("action","_model._method_for_pause_action()")
		;
		// Enabled only while _isPaused is true, so play and pause follow the simulation's state.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel")
			.setProperty("text","play")
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_play_action()")
		;
		// Bound to collisionPause, so ticking it changes that model field through
		// read("collisionPause") and also calls the model's action method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxpPause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel")
			.setProperty("variable","collisionPause")
			.setProperty("text","paused when collide")
			.setProperty("action","_model._method_for_checkBoxpPause_action()")
		;
		// Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax from the
		// model; "square" keeps the two axes at equal scale.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","frameBasic")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("action","_model._method_for_drawingPanel_action()")
			.setProperty("square","true")
		;
		// Draws a filled circle at (x1, y1) whose width and height both come from size1.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","size1")
			.setProperty("sizey","size1")
			.setProperty("style","FILLED_CIRCLE")
			.setProperty("color","cyan")
		;
		// Same as particle1 for the second body, at (x2, y2) with size size2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","particle2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","size2")
			.setProperty("sizey","size2")
			.setProperty("style","FILLED_CIRCLE")
			.setProperty("color","green")
		;
		// Segment from particle 1 with components (dx, dy), built hidden; no property here ever
		// makes it visible.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","dx")
			.setProperty("sizey","dy")
			.setProperty("visible","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","red")
		;
		// Velocity arrow for particle 1 with components (vx1, vy1) scaled by 0.5. Dragging it
		// calls the model's arrow1 drag method, which can set new velocity values.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrow1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","vx1")
			.setProperty("sizey","vy1")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("dragaction","_model._method_for_arrow1_dragaction()")
		;
		// Velocity arrow for particle 2, set up the same way as arrow1 but using vx2 and vy2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrow2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","vx2")
			.setProperty("sizey","vy2")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("dragaction","_model._method_for_arrow2_dragaction()")
		;
		// Red arrow from particle 1 with components (px1, py1), scaled by 0.5. It appears only
		// while collisionView is true and cannot be dragged because enabled is false.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowp1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","px1")
			.setProperty("sizey","py1")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("visible","collisionView")
			.setProperty("enabled","false")
			.setProperty("color","red")
		;
		// Red arrow matching arrowp1 for particle 2, using px2 and py2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowp2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","px2")
			.setProperty("sizey","py2")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("visible","collisionView")
			.setProperty("enabled","false")
			.setProperty("color","red")
		;
		// Black arrow from particle 1 with components (nx1, ny1). Like the red arrows, it is shown
		// only when collisionView is true and is not interactive.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrown1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","nx1")
			.setProperty("sizey","ny1")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("visible","collisionView")
			.setProperty("enabled","false")
			.setProperty("color","black")
		;
		// Black arrow matching arrown1 for particle 2, using nx2 and ny2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrown2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y2")
			.setProperty("sizex","nx2")
			.setProperty("sizey","ny2")
			.setProperty("scalex","0.5")
			.setProperty("scaley","0.5")
			.setProperty("visible","collisionView")
			.setProperty("enabled","false")
			.setProperty("color","black")
		;
		// Vertical slider on the west edge that sets y1; its range is bound to ymin and ymax, so
		// it follows any change to the model's vertical limits.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slidery1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","frameBasic")
			.setProperty("variable","y1")
			.setProperty("minimum","ymin")
			.setProperty("maximum","ymax")
			.setProperty("orientation","vertical")
		;
		// Matching slider on the east edge for y2, with the same ymin to ymax range.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slidery2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","frameBasic")
			.setProperty("variable","y2")
			.setProperty("minimum","ymin")
			.setProperty("maximum","ymax")
			.setProperty("orientation","vertical")
		;
	}
}
