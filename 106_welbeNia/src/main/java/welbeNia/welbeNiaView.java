/*
 * Connects the public fields of a welbeNia_2 model to a named set of GUI elements that show
 * charged particles moving in a field B between two boundary bars. The constructor resets the
 * model, builds the elements, fills them from the model, and then registers a listener for each
 * variable name. update() copies every model field into the control under the same name, and
 * read(String) copies one named value back into the model. createControl() lays out the main
 * frame: a south panel with sliders and buttons, a central drawing panel with particles, arrows
 * and traces, and a vertical B slider on the east side.
 */
package welbeNia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class welbeNiaView extends EjsControl implements View {
    // Access to model and simulation variables
    private welbeNiaSimulation _simulation = null;
    /**
     * Same object as the simulation's model, cast once in the constructor so reads and writes
     * reach the welbeNia_2 fields directly.
     */
    private welbeNia_2 _model = null;

    /**
     * The order matters: the model is reset before any element exists, so the first update()
     * pushes reset values, and listeners are added only after the GUI is filled.
     */
    public welbeNiaView(welbeNiaSimulation _simulation, String _vname, Frame _frame) {
        super(_simulation, _vname, _frame);
        this._simulation = _simulation;
        // The cast throws ClassCastException if the simulation was not given a welbeNia_2 model.
        _model = (welbeNia_2) _simulation.getModel();
        // These target names are what the property strings in createControl refer to, such as
        // "_model._onExit()" and "_model._method_for_play_action()".
        addTarget("_simulation", _simulation);
        addTarget("_model", _model);
        _model.reset();
        initialize();
        // Simulation updates stay off while the elements are created and first filled, and are
        // turned on again once the GUI matches the model.
        setUpdateSimulation(false);

        {
            // If the jnlp.codebase property is absent, getProperty returns null and new URL(null)
            // throws MalformedURLException; it is swallowed, so the user codebase is simply left
            // unset.
            try {
                setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
            } catch (Exception e) {
            }
        }
        // Elements must exist before update() sets their values, so creation comes first.
        createControl();
        update();
        setUpdateSimulation(true);

        // Each listener routes a change of that variable to apply with the same name; the list
        // matches the names handled by read(String), while _isPlaying and _isPaused are only
        // written, never read back.
        addListener("range", "apply(\"range\")");
        addListener("xmin", "apply(\"xmin\")");
        addListener("xmax", "apply(\"xmax\")");
        addListener("ymin", "apply(\"ymin\")");
        addListener("ymax", "apply(\"ymax\")");
        addListener("t", "apply(\"t\")");
        addListener("dt", "apply(\"dt\")");
        addListener("size", "apply(\"size\")");
        addListener("ratio", "apply(\"ratio\")");
        addListener("x1", "apply(\"x1\")");
        addListener("x2", "apply(\"x2\")");
        addListener("w", "apply(\"w\")");
        addListener("l_play", "apply(\"l_play\")");
        addListener("l_pause", "apply(\"l_pause\")");
        addListener("l_reset", "apply(\"l_reset\")");
        addListener("l_init", "apply(\"l_init\")");
        addListener("label", "apply(\"label\")");
        addListener("B", "apply(\"B\")");
        addListener("n", "apply(\"n\")");
        addListener("x", "apply(\"x\")");
        addListener("y", "apply(\"y\")");
        addListener("vx", "apply(\"vx\")");
        addListener("vy", "apply(\"vy\")");
        addListener("q", "apply(\"q\")");
        addListener("m", "apply(\"m\")");
        addListener("np", "apply(\"np\")");
    }

    /**
     * Does nothing; values flow back into the model one name at a time through read(String).
     */
    public void read() {
    }

    /**
     * Every test runs in turn, so only the branch whose name equals _vname writes to the model and
     * an unknown name changes nothing; labels are read as strings, n and np as ints, and all other
     * scalars as doubles.
     */
    public void read(String _vname) {
        if ("range".equals(_vname)) {
            _model.range = getDouble("range");
        }
        if ("xmin".equals(_vname)) {
            _model.xmin = getDouble("xmin");
        }
        if ("xmax".equals(_vname)) {
            _model.xmax = getDouble("xmax");
        }
        if ("ymin".equals(_vname)) {
            _model.ymin = getDouble("ymin");
        }
        if ("ymax".equals(_vname)) {
            _model.ymax = getDouble("ymax");
        }
        if ("t".equals(_vname)) {
            _model.t = getDouble("t");
        }
        if ("dt".equals(_vname)) {
            _model.dt = getDouble("dt");
        }
        if ("size".equals(_vname)) {
            _model.size = getDouble("size");
        }
        if ("ratio".equals(_vname)) {
            _model.ratio = getDouble("ratio");
        }
        if ("x1".equals(_vname)) {
            _model.x1 = getDouble("x1");
        }
        if ("x2".equals(_vname)) {
            _model.x2 = getDouble("x2");
        }
        if ("w".equals(_vname)) {
            _model.w = getDouble("w");
        }
        if ("l_play".equals(_vname)) {
            _model.l_play = getString("l_play");
        }
        if ("l_pause".equals(_vname)) {
            _model.l_pause = getString("l_pause");
        }
        if ("l_reset".equals(_vname)) {
            _model.l_reset = getString("l_reset");
        }
        if ("l_init".equals(_vname)) {
            _model.l_init = getString("l_init");
        }
        if ("label".equals(_vname)) {
            _model.label = getString("label");
        }
        if ("B".equals(_vname)) {
            _model.B = getDouble("B");
        }
        if ("n".equals(_vname)) {
            _model.n = getInt("n");
        }
        // Arrays are copied element by element into the model's existing array, never replaced: a
        // control array of length 5 into a model array of length 3 copies indexes 0 to 2, and a
        // control array of length 2 copies only indexes 0 and 1, leaving the rest of the model
        // array as it was.
        if ("x".equals(_vname)) {
            // The value must hold a double[]; any other object type makes the cast throw
            // ClassCastException.
            Object _tmp = getValue("x").getObject();
            double[] _var = (double[]) _tmp;
            int _n = _var.length;
            if (_n > _model.x.length) {
                _n = _model.x.length;
            }
            for (int _index = 0; _index < _n; _index++) {
                _model.x[_index] = _var[_index];
            }
        }
        // Same bounded element-wise copy as for x, applied to the y positions.
        if ("y".equals(_vname)) {
            Object _tmp = getValue("y").getObject();
            double[] _var = (double[]) _tmp;
            int _n = _var.length;
            if (_n > _model.y.length) {
                _n = _model.y.length;
            }
            for (int _index = 0; _index < _n; _index++) {
                _model.y[_index] = _var[_index];
            }
        }
        // Velocity arrays use the same bounded copy; their values also size the red arrows drawn
        // in the drawing panel.
        if ("vx".equals(_vname)) {
            Object _tmp = getValue("vx").getObject();
            double[] _var = (double[]) _tmp;
            int _n = _var.length;
            if (_n > _model.vx.length) {
                _n = _model.vx.length;
            }
            for (int _index = 0; _index < _n; _index++) {
                _model.vx[_index] = _var[_index];
            }
        }
        if ("vy".equals(_vname)) {
            Object _tmp = getValue("vy").getObject();
            double[] _var = (double[]) _tmp;
            int _n = _var.length;
            if (_n > _model.vy.length) {
                _n = _model.vy.length;
            }
            for (int _index = 0; _index < _n; _index++) {
                _model.vy[_index] = _var[_index];
            }
        }
        if ("q".equals(_vname)) {
            _model.q = getDouble("q");
        }
        if ("m".equals(_vname)) {
            _model.m = getDouble("m");
        }
        if ("np".equals(_vname)) {
            _model.np = getInt("np");
        }
    }

    /**
     * Pushes model state to the GUI in the opposite direction to read(String); the play and pause
     * flags come from the simulation, not the model.
     */
    public void update() {
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        setValue("range", _model.range);
        setValue("xmin", _model.xmin);
        setValue("xmax", _model.xmax);
        setValue("ymin", _model.ymin);
        setValue("ymax", _model.ymax);
        setValue("t", _model.t);
        setValue("dt", _model.dt);
        setValue("size", _model.size);
        setValue("ratio", _model.ratio);
        setValue("x1", _model.x1);
        setValue("x2", _model.x2);
        setValue("w", _model.w);
        setValue("l_play", _model.l_play);
        setValue("l_pause", _model.l_pause);
        setValue("l_reset", _model.l_reset);
        setValue("l_init", _model.l_init);
        setValue("label", _model.label);
        setValue("B", _model.B);
        // n sets the element count of the particle, arrow and trace sets, so it should not exceed
        // the lengths of x, y, vx and vy.
        setValue("n", _model.n);
        setValue("x", _model.x);
        setValue("y", _model.y);
        setValue("vx", _model.vx);
        setValue("vy", _model.vy);
        setValue("q", _model.q);
        setValue("m", _model.m);
        setValue("np", _model.np);
        // The superclass update runs last, after every value above has been set.
        super.update();
    }

    /**
     * Elements are linked through their parent property, so each parent must be added before its
     * children, as done here.
     */
    private void createControl() { // Main construction method for the view's GUI
        // A hidden 100 by 100 frame that is never made visible.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
                .setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green")
                .setProperty("size", "100,100");
        // The main window: closing it runs _model._onExit() and exits, and it uses a border layout
        // for its south, center and east children.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true")
                .setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true")
                .setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true")
                .setProperty("size", "\"622,338\"");
        // A single-column grid at the bottom of the frame, holding Panel1, which is a single-row
        // grid of three sliders and three buttons.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "Panel").setProperty("layout", "grid:1,0,0,0");
        // Charge and mass sliders both span 1.0 to 5.0 and write to q and m.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderq")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("variable", "q").setProperty("minimum", "1.0").setProperty("maximum", "5.0")
                .setProperty("format", "Q=0.0");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderm")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("variable", "m").setProperty("minimum", "1.0").setProperty("maximum", "5.0")
                .setProperty("format", "m=0.0");
        // Moving the ratio slider also calls _model._method_for_Slider_dragaction() while it is
        // dragged.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slider")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("variable", "ratio").setProperty("minimum", "0.0").setProperty("maximum", "1.0")
                .setProperty("format", "d=0.0").setProperty("dragaction", "_model._method_for_Slider_dragaction()");
        // Button texts of the form %name% are bound to the string variables l_init, l_reset and
        // label, so setting those model fields relabels the buttons.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("text", "%l_init%").setProperty("action", "_model._method_for_initialize_action()");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("text", "%l_reset%").setProperty("action", "_model._method_for_reset_action()");
        // The play button shows label, which the model can switch, rather than a fixed l_play or
        // l_pause.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "play")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1")
                .setProperty("text", "%label%").setProperty("action", "_model._method_for_play_action()");
        // Axes are fixed by xmin, xmax, ymin and ymax with autoscaling off, and square keeps equal
        // scales on both axes.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
                .setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin")
                .setProperty("maximumY", "ymax").setProperty("square", "true");
        // The two bars are drawn at the x limits, LB at xmax with EAST positioning and RB at xmin
        // with WEST positioning, each w wide and range tall at y = 0.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "LB")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
                .setProperty("x", "xmax").setProperty("y", "0").setProperty("sizex", "w")
                .setProperty("sizey", "range").setProperty("enabled", "true").setProperty("style", "RECTANGLE")
                .setProperty("elementposition", "EAST").setProperty("color", "200,220,208")
                .setProperty("secondaryColor", "200,220,208");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "RB")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
                .setProperty("x", "xmin").setProperty("y", "0").setProperty("sizex", "w")
                .setProperty("sizey", "range").setProperty("enabled", "true").setProperty("style", "RECTANGLE")
                .setProperty("elementposition", "WEST").setProperty("color", "200,220,208")
                .setProperty("secondaryColor", "200,220,208");
        // Draws n particles at the paired entries of x and y, each size by size.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y")
                .setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true");
        // Draws a red arrow from each particle position with components vx and vy, so arrow length
        // follows speed.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "ArrowSet")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y")
                .setProperty("sizex", "vx").setProperty("sizey", "vy").setProperty("enabled", "true")
                .setProperty("color", "red").setProperty("secondaryColor", "red");
        // Keeps one connected trace per particle, each holding at most np points.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "TraceSet")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y")
                .setProperty("maxpoints", "np").setProperty("connected", "true");
        // B slider runs from 0.0 to 10.0, placed vertically on the east side of the frame with a
        // width of 40.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderB")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east")
                .setProperty("parent", "Frame").setProperty("variable", "B").setProperty("minimum", "0.0")
                .setProperty("maximum", "10.0").setProperty("format", "B=0.0").setProperty("orientation", "VERTICAL")
                .setProperty("size", "40,0");
    }
}
