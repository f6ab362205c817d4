/*
 * Binds the simulation model's fields to named view elements in both directions. The constructor
 * registers the simulation and model as targets, resets and initializes the model, builds the
 * windows, controls and drawables in createControl, and pushes the model's values once with
 * update() before adding one listener per variable. After that, read(String) copies a single
 * element's value from the view into the matching model field, while update() pushes every model
 * field plus the play and pause flags to the view and then refreshes the control. Arrays are
 * copied element by element into the model's existing arrays rather than replaced.
 */
package alrotec;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * alrotecView.
 */
class alrotecView extends EjsControl implements View {

    // instance fields
    private alrotecSimulation _simulation = null;
    /**
     * Typed handle to the same object the simulation holds as its model, so read and update can
     * reach its fields directly without casting each time.
     */
    private alrotec_2 _model = null;

    /**
     * Constructor alrotecView
     * @param _simulation alrotecSimulation
     * @param _model java.lang.String
     * @param _frame java.awt.Frame
     */
    public alrotecView(alrotecSimulation _simulation, String _model, Frame _frame) {
        // The String received here comes from alrotecSimulation's _view argument; despite the
        // parameter name it is not the model object, which is fetched from the simulation two
        // lines below.
        super(_simulation,_model,_frame);
        this._simulation = _simulation; // Sets local reference to _simulation
        // The cast relies on the simulation already having its model: alrotecSimulation calls
        // setModel before it constructs this view, so getModel returns the alrotec_2 instance
        // here.
        this._model = (alrotec_2) _simulation.getModel(); // Sets local reference to _model
        // Registering these names lets property strings in createControl such as
        // "_model._method_for_reset_action()" and "_model._onExit()" refer to these two objects.
        addTarget("_simulation",this._simulation);
        addTarget("_model",this._model);
        // Reset and initialize run before any control exists, so the model's fields already hold
        // their starting values when the first update() copies them into the new widgets.
        this._model.reset(); // Initialization of the model and the view
        initialize();
        setUpdateSimulation(false); // Disables model update so it can be initialized
        // If the jnlp.codebase property is absent or not a valid URL, building the URL throws; the
        // exception is swallowed and the user codebase is simply left unset.
        try {
            setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
        } catch(Exception _exc) { }
        // Simulation updates stay switched off from here until after the first update(), so
        // building and filling the controls happens while the model is not being updated.
        createControl();
        update(); // Initial view update
        setUpdateSimulation(true); // Enables model update again
        // Listeners are added only after the first update() and after updates are re-enabled, so
        // the initial setValue calls run before any listener exists. Each name here matches one
        // branch of read(String) and one setValue in update().
        addListener("range","apply(\"range\")");
        addListener("xmin","apply(\"xmin\")");
        addListener("xmax","apply(\"xmax\")");
        addListener("ymin","apply(\"ymin\")");
        addListener("ymax","apply(\"ymax\")");
        addListener("t","apply(\"t\")");
        addListener("dt","apply(\"dt\")");
        addListener("size","apply(\"size\")");
        addListener("scale","apply(\"scale\")");
        addListener("scale2","apply(\"scale2\")");
        addListener("ymin2","apply(\"ymin2\")");
        addListener("rr","apply(\"rr\")");
        addListener("stroke","apply(\"stroke\")");
        addListener("npt","apply(\"npt\")");
        addListener("n1","apply(\"n1\")");
        addListener("n","apply(\"n\")");
        addListener("n2","apply(\"n2\")");
        addListener("x","apply(\"x\")");
        addListener("y","apply(\"y\")");
        addListener("vx","apply(\"vx\")");
        addListener("vy","apply(\"vy\")");
        addListener("F0","apply(\"F0\")");
        addListener("Fmax","apply(\"Fmax\")");
        addListener("R","apply(\"R\")");
        addListener("R3","apply(\"R3\")");
        addListener("m","apply(\"m\")");
        addListener("b","apply(\"b\")");
        addListener("x0","apply(\"x0\")");
        addListener("y0","apply(\"y0\")");
        addListener("R2","apply(\"R2\")");
        addListener("vmin","apply(\"vmin\")");
        addListener("vmax","apply(\"vmax\")");
        addListener("xl","apply(\"xl\")");
        addListener("xr","apply(\"xr\")");
        addListener("xl2","apply(\"xl2\")");
        addListener("xr2","apply(\"xr2\")");
        addListener("g2","apply(\"g2\")");
        addListener("g","apply(\"g\")");
        addListener("T0","apply(\"T0\")");
        addListener("T","apply(\"T\")");
        addListener("Tk","apply(\"Tk\")");
        addListener("Tmax","apply(\"Tmax\")");
        // The l_ names and label hold the button and checkbox texts; createControl shows them
        // through percent-delimited properties such as %l_reset% and %label%.
        addListener("l_play","apply(\"l_play\")");
        addListener("l_pause","apply(\"l_pause\")");
        addListener("l_reset","apply(\"l_reset\")");
        addListener("l_init","apply(\"l_init\")");
        addListener("label","apply(\"label\")");
        addListener("l_step","apply(\"l_step\")");
        addListener("l_showv","apply(\"l_showv\")");
    }

    /**
     * Does nothing; values are read one element at a time.
     */
    public void read() {
    }

    /**
     * Reads the value of the given element from the view into the model.
     * @param _element
     */
    public void read(String _element) {
        // The checks are independent ifs, not else-ifs, so every comparison runs on each call; a
        // name that matches none of them leaves the model unchanged, and a null name matches
        // nothing without throwing because equals is called on the literal.
        if("range".equals(_element)) {
            _model.range = getDouble("range");
        }
        if("xmin".equals(_element)) {
            _model.xmin = getDouble("xmin");
        }
        if("xmax".equals(_element)) {
            _model.xmax = getDouble("xmax");
        }
        if("ymin".equals(_element)) {
            _model.ymin = getDouble("ymin");
        }
        if("ymax".equals(_element)) {
            _model.ymax = getDouble("ymax");
        }
        if("t".equals(_element)) {
            _model.t = getDouble("t");
        }
        if("dt".equals(_element)) {
            _model.dt = getDouble("dt");
        }
        if("size".equals(_element)) {
            _model.size = getDouble("size");
        }
        if("scale".equals(_element)) {
            _model.scale = getDouble("scale");
        }
        if("scale2".equals(_element)) {
            _model.scale2 = getDouble("scale2");
        }
        if("ymin2".equals(_element)) {
            _model.ymin2 = getDouble("ymin2");
        }
        if("rr".equals(_element)) {
            _model.rr = getDouble("rr");
        }
        if("stroke".equals(_element)) {
            _model.stroke = getDouble("stroke");
        }
        // The counters npt, n1, n and n2 are read with getInt, unlike the double fields above
        // them.
        if("npt".equals(_element)) {
            _model.npt = getInt("npt");
        }
        if("n1".equals(_element)) {
            _model.n1 = getInt("n1");
        }
        if("n".equals(_element)) {
            _model.n = getInt("n");
        }
        if("n2".equals(_element)) {
            _model.n2 = getInt("n2");
        }
        // The view's array is copied into the model's existing array up to the shorter length. For
        // example, a view array of 5 values into a model array of 3 copies 3 and drops the rest,
        // while a view array of 2 overwrites only indices 0 and 1 and leaves the model's tail
        // unchanged. The model keeps the same array object, so other holders of _model.x still see
        // the new values.
        if("x".equals(_element)) {
            double[] array = (double[]) getValue("x").getObject();
            int len = array.length;
            if (len>_model.x.length) len = _model.x.length;
            for(int i = 0; i<len; i++) {
                _model.x[i] = array[i];
            }
        }
        // Same bounded copy as for x, applied to the y coordinates.
        if("y".equals(_element)) {
            double[] array = (double[]) getValue("y").getObject();
            int len = array.length;
            if (len>_model.y.length) len = _model.y.length;
            for(int i = 0; i<len; i++) {
                _model.y[i] = array[i];
            }
        }
        // Same bounded copy for the velocity components; vx and vy also size the arrows of
        // ArrowSet.
        if("vx".equals(_element)) {
            double[] array = (double[]) getValue("vx").getObject();
            int len = array.length;
            if (len>_model.vx.length) len = _model.vx.length;
            for(int i = 0; i<len; i++) {
                _model.vx[i] = array[i];
            }
        }
        if("vy".equals(_element)) {
            double[] array = (double[]) getValue("vy").getObject();
            int len = array.length;
            if (len>_model.vy.length) len = _model.vy.length;
            for(int i = 0; i<len; i++) {
                _model.vy[i] = array[i];
            }
        }
        if("F0".equals(_element)) {
            _model.F0 = getDouble("F0");
        }
        if("Fmax".equals(_element)) {
            _model.Fmax = getDouble("Fmax");
        }
        if("R".equals(_element)) {
            _model.R = getDouble("R");
        }
        if("R3".equals(_element)) {
            _model.R3 = getDouble("R3");
        }
        if("m".equals(_element)) {
            _model.m = getDouble("m");
        }
        if("b".equals(_element)) {
            _model.b = getDouble("b");
        }
        if("x0".equals(_element)) {
            _model.x0 = getDouble("x0");
        }
        if("y0".equals(_element)) {
            _model.y0 = getDouble("y0");
        }
        if("R2".equals(_element)) {
            _model.R2 = getDouble("R2");
        }
        if("vmin".equals(_element)) {
            _model.vmin = getDouble("vmin");
        }
        if("vmax".equals(_element)) {
            _model.vmax = getDouble("vmax");
        }
        if("xl".equals(_element)) {
            _model.xl = getDouble("xl");
        }
        if("xr".equals(_element)) {
            _model.xr = getDouble("xr");
        }
        if("xl2".equals(_element)) {
            _model.xl2 = getDouble("xl2");
        }
        if("xr2".equals(_element)) {
            _model.xr2 = getDouble("xr2");
        }
        if("g2".equals(_element)) {
            _model.g2 = getDouble("g2");
        }
        if("g".equals(_element)) {
            _model.g = getDouble("g");
        }
        if("T0".equals(_element)) {
            _model.T0 = getDouble("T0");
        }
        if("T".equals(_element)) {
            _model.T = getDouble("T");
        }
        if("Tk".equals(_element)) {
            _model.Tk = getDouble("Tk");
        }
        if("Tmax".equals(_element)) {
            _model.Tmax = getDouble("Tmax");
        }
        // Text fields are read with getString and stored as is.
        if("l_play".equals(_element)) {
            _model.l_play = getString("l_play");
        }
        if("l_pause".equals(_element)) {
            _model.l_pause = getString("l_pause");
        }
        if("l_reset".equals(_element)) {
            _model.l_reset = getString("l_reset");
        }
        if("l_init".equals(_element)) {
            _model.l_init = getString("l_init");
        }
        if("label".equals(_element)) {
            _model.label = getString("label");
        }
        if("l_step".equals(_element)) {
            _model.l_step = getString("l_step");
        }
        if("l_showv".equals(_element)) {
            _model.l_showv = getString("l_showv");
        }
    }

    /**
     * Updates the view with variable values from the model.
     */
    public void update() {
        // _isPlaying and _isPaused are not model fields: they come from the simulation and drive
        // the enabled state of the reset and initialize buttons and the connected property of
        // Trace.
        setValue("_isPlaying",_simulation.isPlaying());
        setValue("_isPaused",_simulation.isPaused());
        setValue("range",_model.range);
        setValue("xmin",_model.xmin);
        setValue("xmax",_model.xmax);
        setValue("ymin",_model.ymin);
        setValue("ymax",_model.ymax);
        setValue("t",_model.t);
        setValue("dt",_model.dt);
        setValue("size",_model.size);
        setValue("scale",_model.scale);
        setValue("scale2",_model.scale2);
        setValue("ymin2",_model.ymin2);
        setValue("rr",_model.rr);
        setValue("stroke",_model.stroke);
        setValue("npt",_model.npt);
        setValue("n1",_model.n1);
        setValue("n",_model.n);
        setValue("n2",_model.n2);
        // The model's arrays are passed to the view whole, so ParticleSet and ArrowSet draw from
        // the same x, y, vx and vy values that read(String) writes into.
        setValue("x",_model.x);
        setValue("y",_model.y);
        setValue("vx",_model.vx);
        setValue("vy",_model.vy);
        setValue("F0",_model.F0);
        setValue("Fmax",_model.Fmax);
        setValue("R",_model.R);
        setValue("R3",_model.R3);
        setValue("m",_model.m);
        setValue("b",_model.b);
        setValue("x0",_model.x0);
        setValue("y0",_model.y0);
        setValue("R2",_model.R2);
        setValue("vmin",_model.vmin);
        setValue("vmax",_model.vmax);
        setValue("xl",_model.xl);
        setValue("xr",_model.xr);
        setValue("xl2",_model.xl2);
        setValue("xr2",_model.xr2);
        setValue("g2",_model.g2);
        setValue("g",_model.g);
        setValue("T0",_model.T0);
        setValue("T",_model.T);
        setValue("Tk",_model.Tk);
        setValue("Tmax",_model.Tmax);
        setValue("l_play",_model.l_play);
        setValue("l_pause",_model.l_pause);
        setValue("l_reset",_model.l_reset);
        setValue("l_init",_model.l_init);
        setValue("label",_model.label);
        setValue("l_step",_model.l_step);
        setValue("l_showv",_model.l_showv);
        // The base class update runs only after every setValue above, so the elements refresh
        // against a complete set of current values rather than a partial one.
        super.update(); // updates the elements in the control
    }

    /**
     * Creates the frames, panels, controls and drawables used in the view.
     */
    private void createControl() {
        // An invisible 100 by 100 frame named _TOP_SECRET_ is added first; like the visible window
        // it has waitForReset set, and nothing else in this method is parented to it.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
            .setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green")
            .setProperty("size","100,100");
        // Main window: exit is true and onExit calls the model's _onExit, the same method
        // alrotecApplet.stop invokes. It uses a border layout, so the children below choose south
        // or center positions.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true")
            .setProperty("onExit","_model._onExit()").setProperty("waitForReset","true")
            .setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true")
            .setProperty("location","\"20,-3\"").setProperty("size","\"478,526\"");
        // Children name their parent by string, so Panel must be added after Frame and before the
        // buttons, checkbox and sliders that name it as their parent.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south")
            .setProperty("parent","Frame").setProperty("layout","hbox");
        // Reset and initialize are enabled only while _isPaused is true, which update() takes from
        // simulation.isPaused(); while the simulation plays, both buttons are greyed out.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("text","%l_reset%").setProperty("enabled","_isPaused")
            .setProperty("action","_model._method_for_reset_action()");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("text","%l_init%").setProperty("enabled","_isPaused")
            .setProperty("action","_model._method_for_initialize_action()");
        // The play/pause button is always enabled, and its caption is the model's label string, so
        // the model can change the caption it shows from one state to the other.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("text","%label%").setProperty("enabled","true")
            .setProperty("action","_model._method_for_playpause_action()");
        // The checkbox toggles showv, the same variable that sets the visible property of
        // ArrowSet.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showv")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("variable","showv").setProperty("text","%l_showv%");
        // The slider named g is bound to g2 rather than g, ranges from 0.0 to 10, and runs a model
        // method while it is being dragged.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","g")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("variable","g2").setProperty("minimum","0.0").setProperty("maximum","10.")
            .setProperty("format","g=0.0").setProperty("dragaction","_model._method_for_g_dragaction()");
        // The temperature slider takes its bounds from the model's T0 and Tmax rather than fixed
        // numbers, and closest is set to true.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderT")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel")
            .setProperty("variable","T").setProperty("minimum","T0").setProperty("maximum","Tmax")
            .setProperty("format","T=0. K").setProperty("closest","true")
            .setProperty("dragaction","_model._method_for_SliderT_dragaction()");
        // Autoscaling is off on both axes, so the visible region is exactly xmin..xmax by
        // ymin..ymax from the model, and square keeps the two axes at one scale.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center")
            .setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
            .setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin")
            .setProperty("maximumY","ymax").setProperty("square","true");
        // Draws n particles at x[i], y[i], each of width and height size; n comes from the model,
        // so it sets how many array entries are drawn.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y")
            .setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true");
        // The red particle at (x0, y0) can be dragged, and dragging calls the model's handler;
        // Trace below follows the same coordinates.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","x0").setProperty("y","y0").setProperty("sizex","size").setProperty("sizey","size")
            .setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()")
            .setProperty("color","red").setProperty("secondaryColor","red");
        // A translucent green rectangle (alpha 32 of 255) centred at the origin, whose width and
        // height are computed by model methods each time the view is refreshed.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","0").setProperty("y","0").setProperty("sizex","%_model._method_for_base_sizex()%")
            .setProperty("sizey","%_model._method_for_base_sizey()%").setProperty("enabled","true")
            .setProperty("style","RECTANGLE").setProperty("color","0,255,0,32")
            .setProperty("secondaryColor","0,255,0,32");
        // With sizex set to zero each arrow is a vertical segment standing at xl2 or xr2 from
        // ymin2. Only the secondary (tip) interaction is enabled, and dragging it calls the
        // model's handler.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowL")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","xl2").setProperty("y","ymin2").setProperty("sizex","zero")
            .setProperty("sizey","%_model._method_for_ArrowL_sizey()%").setProperty("enabled","false")
            .setProperty("enabledSecondary","true")
            .setProperty("dragaction","_model._method_for_ArrowL_dragaction()").setProperty("style","SEGMENT")
            .setProperty("stroke","stroke");
        // Mirror of ArrowL on the other side, placed at xr2 and using its own sizey and drag
        // methods.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowR")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","xr2").setProperty("y","ymin2").setProperty("sizex","zero")
            .setProperty("sizey","%_model._method_for_ArrowR_sizey()%").setProperty("enabled","false")
            .setProperty("enabledSecondary","true")
            .setProperty("dragaction","_model._method_for_ArrowR_dragaction()").setProperty("style","SEGMENT")
            .setProperty("stroke","stroke");
        // Uses the same x, y and n as ParticleSet, with vx and vy as arrow components, so each
        // particle gets its velocity arrow; both interactions are disabled, so the arrows cannot
        // be dragged.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y")
            .setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","showv")
            .setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","red")
            .setProperty("secondaryColor","red");
        // Records (x0, y0) up to npt points, skips repeated positions, and joins the points only
        // while the simulation is playing.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","x0").setProperty("y","y0").setProperty("maxpoints","npt")
            .setProperty("norepeat","true").setProperty("connected","_isPlaying");
        // Fixed marker at (xl, ymin); note it uses ymin while pr below uses ymin2, and neither
        // marker can be dragged.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Pl")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","xl").setProperty("y","ymin").setProperty("sizex","size")
            .setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE")
            .setProperty("elementposition","SOUTH_EAST").setProperty("color","green");
        // Fixed marker at (xr, ymin2), anchored at its south-west corner where Pl uses south-east.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","pr")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel")
            .setProperty("x","xr").setProperty("y","ymin2").setProperty("sizex","size")
            .setProperty("sizey","size").setProperty("enabled","false").setProperty("style","RECTANGLE")
            .setProperty("elementposition","SOUTH_WEST").setProperty("color","green");
    }
}
