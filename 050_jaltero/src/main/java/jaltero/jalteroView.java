/*
 * Keeps the fields of a jaltero_2 model and a set of named EJS controls in step, in both
 * directions. The constructor resets the model, builds the widget tree in createControl, pushes
 * every model field into the control with update, and only then registers one listener per
 * variable name. Each listener runs apply with its own name, which calls read(String) to copy that
 * single value back into the matching model field. update does the reverse for all fields at once
 * and also publishes the simulation's playing and paused flags, which the buttons use to enable
 * themselves.
 */
package jaltero;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A class to define a View for the jaltero_2 model class.
 */
class jalteroView extends EjsControl implements View {
		/**
		 * Kept typed as jalteroSimulation so update can query isPlaying and isPaused without a
		 * cast.
		 */
		private jalteroSimulation _simulation = null; 
		/**
		 * Obtained by casting the simulation's model in the constructor, so that model must be a
		 * jaltero_2 or construction fails with a ClassCastException.
		 */
		private jaltero_2 _model = null;



    /**
     * jalteroView constructor
     *
     * @param _simulation Simulation The simulation to be associated to this view
     * @param _name String The name of this element
     * @param _frame Frame The EJS frame that holds this view
     */
    public jalteroView(jalteroSimulation _simulation, String _name, Frame _frame) {
    		super(_simulation, _name, _frame); 
    		this._simulation = _simulation; 
    		this._model = (jaltero_2) _simulation.getModel(); 
    		// The targets must be registered before createControl, because action and property
    		// strings there such as "_model._method_for_reset_action()" are resolved against the
    		// names "_model" and "_simulation".
    		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before the first update so that the values pushed into the controls
		// are its initial ones.
		_model.reset();
		initialize();
		// Simulation updates stay switched off while the controls are built and first filled, and
		// are switched back on once every value is in place.
		setUpdateSimulation(false); 
		createControl();
		update();
		setUpdateSimulation(true);
		// Listeners are added only after the first update, so the initial push of model values
		// does not come back through read(String) into the model; each name listed here must match
		// a branch in read(String) to have any effect.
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
		addListener("xmax2","apply(\"xmax2\")");
		addListener("xmin2","apply(\"xmin2\")");
		addListener("xl","apply(\"xl\")");
		addListener("xr","apply(\"xr\")");
		addListener("width","apply(\"width\")");
		addListener("width2","apply(\"width2\")");
		addListener("wlength","apply(\"wlength\")");
		addListener("wheight","apply(\"wheight\")");
		addListener("x1","apply(\"x1\")");
		addListener("x2","apply(\"x2\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("n","apply(\"n\")");
		addListener("XP","apply(\"XP\")");
		addListener("YP","apply(\"YP\")");
		addListener("n3","apply(\"n3\")");
		addListener("X","apply(\"X\")");
		addListener("Y","apply(\"Y\")");
		addListener("x1n","apply(\"x1n\")");
		addListener("x2n","apply(\"x2n\")");
		addListener("clr","apply(\"clr\")");
		addListener("dark","apply(\"dark\")");
		addListener("dx","apply(\"dx\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("test","apply(\"test\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("l_dark","apply(\"l_dark\")");
		addListener("l_step","apply(\"l_step\")");
		
}

    /**
     * Left empty, so nothing is copied in bulk; view changes reach the model only one variable at
     * a time through read(String).
     */
    public void read() {
    
		
}

    /**
     * Each branch compares the changed variable's name and copies just that value into the model
     * field of the same name, using the getter that matches the field's type: getInt for n, n3 and
     * stroke, getString for the labels, getBoolean for dark and getObject for clr.
     */
    public void read(String data) { // override to handle property changes   
		if ("range".equals(data)) {
				_model.range = getDouble("range");
		}
		if ("xmin".equals(data)) {
				_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(data)) {
				_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(data)) {
				_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(data)) {
				_model.ymax = getDouble("ymax");
		}
		if ("t".equals(data)) {
				_model.t = getDouble("t");
		}
		if ("dt".equals(data)) {
				_model.dt = getDouble("dt");
		}
		if ("size".equals(data)) {
				_model.size = getDouble("size");
		}
		if ("label".equals(data)) {
				_model.label = getString("label");
		}
		if ("zero".equals(data)) {
				_model.zero = getDouble("zero");
		}
		if ("xmax2".equals(data)) {
				_model.xmax2 = getDouble("xmax2");
		}
		if ("xmin2".equals(data)) {
				_model.xmin2 = getDouble("xmin2");
		}
		if ("xl".equals(data)) {
				_model.xl = getDouble("xl");
		}
		if ("xr".equals(data)) {
				_model.xr = getDouble("xr");
		}
		if ("width".equals(data)) {
				_model.width = getDouble("width");
		}
		if ("width2".equals(data)) {
				_model.width2 = getDouble("width2");
		}
		if ("wlength".equals(data)) {
				_model.wlength = getDouble("wlength");
		}
		if ("wheight".equals(data)) {
				_model.wheight = getDouble("wheight");
		}
		if ("x1".equals(data)) {
				_model.x1 = getDouble("x1");
		}
		if ("x2".equals(data)) {
				_model.x2 = getDouble("x2");
		}
		if ("vx1".equals(data)) {
				_model.vx1 = getDouble("vx1");
		}
		if ("vx2".equals(data)) {
				_model.vx2 = getDouble("vx2");
		}
		if ("n".equals(data)) {
				_model.n = getInt("n");
		}
		if ("XP".equals(data)) {
				// The model keeps its own array object and only its contents are overwritten; if
				// the arrays differ in length only the shorter length is copied. For example, with
				// a 50-element view array and a 40-element XP, 40 values are copied; with a
				// 30-element view array, only XP[0..29] change and the rest keep their old values.
				double[] array = (double[]) getValue("XP").getObject(); 
				int _n = array.length;
				if(_n > _model.XP.length) _n = _model.XP.length;
				for(int i=0; i<_n; i++)
					_model.XP[i] = array[i];
		}
		if ("YP".equals(data)) {
				double[] array = (double[]) getValue("YP").getObject(); 
				int _n = array.length;
				if(_n > _model.YP.length) _n = _model.YP.length;
				for(int i=0; i<_n; i++)
					_model.YP[i] = array[i];
		}
		if ("n3".equals(data)) {
				_model.n3 = getInt("n3");
		}
		if ("X".equals(data)) {
				double[] array = (double[]) getValue("X").getObject(); 
				int _n = array.length;
				if(_n > _model.X.length) _n = _model.X.length;
				for(int i=0; i<_n; i++)
					_model.X[i] = array[i];
		}
		if ("Y".equals(data)) {
				double[] array = (double[]) getValue("Y").getObject(); 
				int _n = array.length;
				if(_n > _model.Y.length) _n = _model.Y.length;
				for(int i=0; i<_n; i++)
					_model.Y[i] = array[i];
		}
		if ("x1n".equals(data)) {
				_model.x1n = getDouble("x1n");
		}
		if ("x2n".equals(data)) {
				_model.x2n = getDouble("x2n");
		}
		if ("clr".equals(data)) {
				_model.clr = getObject("clr");
		}
		if ("dark".equals(data)) {
				_model.dark = getBoolean("dark");
		}
		if ("dx".equals(data)) {
				_model.dx = getDouble("dx");
		}
		if ("stroke".equals(data)) {
				_model.stroke = getInt("stroke");
		}
		if ("test".equals(data)) {
				_model.test = getDouble("test");
		}
		if ("l_play".equals(data)) {
				_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(data)) {
				_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(data)) {
				_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(data)) {
				_model.l_init = getString("l_init");
		}
		if ("l_dark".equals(data)) {
				_model.l_dark = getString("l_dark");
		}
		if ("l_step".equals(data)) {
				_model.l_step = getString("l_step");
		}
}

    public void update() { // writes all model variables to the view
		// The two play-state flags go first; the reset, initialize and step buttons take their
		// enabled state from _isPaused.
		setValue("_isPlaying",_simulation.isPlaying());
    		setValue("_isPaused",_simulation.isPaused());
		// Every model field is written under the same name that read(String) uses, so a value
		// written here and later edited in the view returns to the same field.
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
		setValue("xmax2",_model.xmax2);
		setValue("xmin2",_model.xmin2);
		setValue("xl",_model.xl);
		setValue("xr",_model.xr);
		setValue("width",_model.width);
		setValue("width2",_model.width2);
		setValue("wlength",_model.wlength);
		setValue("wheight",_model.wheight);
		setValue("x1",_model.x1);
		setValue("x2",_model.x2);
		setValue("vx1",_model.vx1);
		setValue("vx2",_model.vx2);
		setValue("n",_model.n);
		setValue("XP",_model.XP);
		setValue("YP",_model.YP);
		setValue("n3",_model.n3);
		setValue("X",_model.X);
		setValue("Y",_model.Y);
		setValue("x1n",_model.x1n);
		setValue("x2n",_model.x2n);
		setValue("clr",_model.clr);
		setValue("dark",_model.dark);
		setValue("dx",_model.dx);
		setValue("stroke",_model.stroke);
		setValue("test",_model.test);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("l_dark",_model.l_dark);
		setValue("l_step",_model.l_step);
		// The superclass update runs after all values are set, so it sees one consistent snapshot
		// of the model.
		super.update();
}

   
    
  private void createControl() { // creates the GUI interface
   		// A hidden 10 by 10 frame that is never shown; it waits for reset like the main frame.
   		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
  		// The main window, with a border layout. Closing it exits through _model._onExit(). Every
  		// element here and below carries updateAfterModelAction() as a second action, so the view
  		// is refreshed after each of its actions.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"-20,-15\"").setProperty("size","\"725,287\"");
  		// A one-row grid along the south edge that holds the buttons and the checkbox panel side
  		// by side.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0");
  		// Text written between percent signs is the current value of that variable, so the button
  		// captions follow the l_ label strings. Reset, initialize and step are enabled only while
  		// the simulation is paused.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_init%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
  		// The only button enabled at all times; its caption follows label, so the same button
  		// shows a play or a pause text.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text","%l_step%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_step_action()");
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","border");
  		// Bound to the dark variable, so ticking it changes the model field through read(String)
  		// before _method_for_dark_action runs.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","dark").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel").setProperty("variable","dark").setProperty("selected","true").setProperty("text","%l_dark%").setProperty("action","_model._method_for_dark_action()");
  		// Autoscaling is off, so the visible area is fixed to xmin..xmax by ymin..ymax from the
  		// model, and square keeps one unit the same length on both axes.
  		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
  		// A segment that starts at (xmin, zero) with width range and height zero, so it draws a
  		// horizontal line at the height of zero across range units.
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","hbase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","zero").setProperty("sizex","range").setProperty("sizey","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","cyan");
  		// Draws the first n3 points of X and Y, shifted horizontally by xl; its stroke is computed
  		// by a model method instead of the stroke variable.
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","wave").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n3").setProperty("x","X").setProperty("y","Y").setProperty("positionx","xl").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","black").setProperty("stroke","%_model._method_for_wave_stroke()%");
  		// The four polygons from here to wave2n share the same XP and YP arrays with n points each
  		// and differ only in horizontal placement: x1, x2, x1n and x2n. They rest at height zero
  		// and use red or blue secondary colours with alpha 128.
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","wave1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","XP").setProperty("y","YP").setProperty("positionx","x1").setProperty("positiony","zero").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","255,0,0,128").setProperty("stroke","stroke");
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","wave2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","XP").setProperty("y","YP").setProperty("positionx","x2").setProperty("positiony","zero").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","0,0,255,128").setProperty("stroke","stroke");
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","wave1n").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","XP").setProperty("y","YP").setProperty("positionx","x1n").setProperty("positiony","zero").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","255,0,0,128").setProperty("stroke","stroke");
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","wave2n").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","XP").setProperty("y","YP").setProperty("positionx","x2n").setProperty("positiony","zero").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","0,0,255,128").setProperty("stroke","stroke");
  		// Rectangles anchored on their west side at xmin and at xr, with sizes from model methods
  		// and colour from clr; left is enabled while right is not.
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","zero").setProperty("sizex","%_model._method_for_left_sizex()%").setProperty("sizey","%_model._method_for_left_sizey()%").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("color","clr");
  		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","right").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xr").setProperty("y","zero").setProperty("sizex","%_model._method_for_right_sizex()%").setProperty("sizey","%_model._method_for_right_sizey()%").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("color","clr");
   	
}

}
