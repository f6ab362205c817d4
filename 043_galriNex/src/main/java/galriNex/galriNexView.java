/*
 * Links the fields of galriNex_2 to named Swing and drawing elements and keeps the two in step.
 * The constructor registers the simulation and model as targets, resets the model, builds every
 * element in createControl with simulation updates switched off, pushes the model values out once,
 * and then attaches one listener per variable. After that, update copies every model field into
 * the elements, and read(String) copies the single named element value back into the matching
 * model field. Both directions go through the shared _model reference, and the play and pause
 * flags come from _simulation.
 */
package galriNex;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the named values of galriNex_2 to the Swing and drawing elements, copying them into the
 * controls on update and back into the model on read.
 */
class galriNexView extends EjsControl implements View {
    /**
     * Kept only so update can publish the simulation's playing and paused state as the _isPlaying
     * and _isPaused values.
     */
    private galriNexSimulation _simulation = null;
    /**
     * Typed model reference, so read and update can reach its fields directly without a cast on
     * each access.
     */
    private galriNex_2 _model = null;

    /**
     * The order of the steps below matters: targets first, then reset and initialize, then element
     * creation, a first update and finally the listeners.
     */
    public galriNexView(galriNexSimulation _simulation,String _vName,Frame _frame) {
        super(_simulation,_vName,_frame);
        this._simulation = _simulation;
        // The simulation must already hold a galriNex_2 model, or this cast throws
        // ClassCastException.
        this._model = (galriNex_2) _simulation.getModel();
        addTarget("_simulation",_simulation); // This is always present in the targets of the view
        addTarget("_model",_model); // This assumed that the model target has this name, or clash otherwise
        _model.reset(); //  This is needed to force the initialization after "targeting"
        initialize(); // This is needed because otherwise the panels won't exist
        setUpdateSimulation(false); // Avoid unexpected calls to "update" during "createControl"
        createControl();
        // Fills the new elements with the model's current values while updates to the simulation
        // are still switched off, so the first display matches the model.
        update();
        setUpdateSimulation(true);
        // Listeners are attached only after createControl and the first update, so the setValue
        // calls made during start-up cannot fire them. Each one runs apply with its own variable
        // name when that element's value changes.
        addListener("range","apply(\"range\")");
        addListener("xmin","apply(\"xmin\")");
        addListener("xmax","apply(\"xmax\")");
        addListener("ymin","apply(\"ymin\")");
        addListener("ymax","apply(\"ymax\")");
        addListener("t","apply(\"t\")");
        addListener("dt","apply(\"dt\")");
        addListener("size","apply(\"size\")");
        addListener("size2","apply(\"size2\")");
        addListener("stroke","apply(\"stroke\")");
        addListener("mass","apply(\"mass\")");
        addListener("zero","apply(\"zero\")");
        addListener("n","apply(\"n\")");
        addListener("nv","apply(\"nv\")");
        addListener("y0","apply(\"y0\")");
        addListener("d","apply(\"d\")");
        addListener("d2","apply(\"d2\")");
        addListener("x","apply(\"x\")");
        addListener("y","apply(\"y\")");
        addListener("vx","apply(\"vx\")");
        addListener("vy","apply(\"vy\")");
        addListener("dy","apply(\"dy\")");
        addListener("m","apply(\"m\")");
        addListener("g","apply(\"g\")");
        addListener("k0","apply(\"k0\")");
        addListener("k","apply(\"k\")");
        addListener("x2","apply(\"x2\")");
        addListener("y2","apply(\"y2\")");
        addListener("vy2","apply(\"vy2\")");
        addListener("dy2","apply(\"dy2\")");
        addListener("x3","apply(\"x3\")");
        addListener("y3","apply(\"y3\")");
        addListener("vy3","apply(\"vy3\")");
        addListener("dy3","apply(\"dy3\")");
        addListener("l_play","apply(\"l_play\")");
        addListener("l_pause","apply(\"l_pause\")");
        addListener("l_reset","apply(\"l_reset\")");
        addListener("l_init","apply(\"l_init\")");
        addListener("label","apply(\"label\")");
        addListener("l_step","apply(\"l_step\")");
        addListener("l_showv","apply(\"l_showv\")");
    }
    /**
     * Does nothing; values come back into the model only through read(String), one name at a time.
     */
    public void read() { /* does nothing */ }
    /**
     * Every if below is tested in turn, but the names are all distinct, so at most one branch
     * copies a value. A null or unknown name matches none of them and leaves the model unchanged.
     */
    public void read(String _name) {
        if("range".equals(_name)) {
            _model.range=getDouble("range");
        }
        if("xmin".equals(_name)) {
            _model.xmin=getDouble("xmin");
        }
        if("xmax".equals(_name)) {
            _model.xmax=getDouble("xmax");
        }
        if("ymin".equals(_name)) {
            _model.ymin=getDouble("ymin");
        }
        if("ymax".equals(_name)) {
            _model.ymax=getDouble("ymax");
        }
        if("t".equals(_name)) {
            _model.t=getDouble("t");
        }
        if("dt".equals(_name)) {
            _model.dt=getDouble("dt");
        }
        if("size".equals(_name)) {
            _model.size=getDouble("size");
        }
        if("size2".equals(_name)) {
            _model.size2=getDouble("size2");
        }
        if("stroke".equals(_name)) {
            _model.stroke=getDouble("stroke");
        }
        if("mass".equals(_name)) {
            _model.mass=getDouble("mass");
        }
        if("zero".equals(_name)) {
            _model.zero=getDouble("zero");
        }
        // n and nv are counts, so they are read with getInt rather than getDouble. n is also the
        // upper bound of the Slidernv slider.
        if("n".equals(_name)) {
            _model.n=getInt("n");
        }
        if("nv".equals(_name)) {
            _model.nv=getInt("nv");
        }
        if("y0".equals(_name)) {
            _model.y0=getDouble("y0");
        }
        if("d".equals(_name)) {
            _model.d=getDouble("d");
        }
        if("d2".equals(_name)) {
            _model.d2=getDouble("d2");
        }
        // Array values are copied element by element into the model's existing array, so the model
        // keeps its own array object. The count is clamped to the shorter length: a 12-element
        // source into a 10-element model array copies 10 values, while a 5-element source copies 5
        // and leaves indexes 5 to 9 unchanged.
        if("x".equals(_name)) {
            double[] source=(double[]) getValue("x").getObject();
            int len=source.length;
            if(len>_model.x.length) len=_model.x.length;
            for(int i=0;i<len;i++) { _model.x[i]=source[i]; }
        }
        if("y".equals(_name)) {
            double[] source=(double[]) getValue("y").getObject();
            int len=source.length;
            if(len>_model.y.length) len=_model.y.length;
            for(int i=0;i<len;i++) { _model.y[i]=source[i]; }
        }
        if("vx".equals(_name)) {
            double[] source=(double[]) getValue("vx").getObject();
            int len=source.length;
            if(len>_model.vx.length) len=_model.vx.length;
            for(int i=0;i<len;i++) { _model.vx[i]=source[i]; }
        }
        if("vy".equals(_name)) {
            double[] source=(double[]) getValue("vy").getObject();
            int len=source.length;
            if(len>_model.vy.length) len=_model.vy.length;
            for(int i=0;i<len;i++) { _model.vy[i]=source[i]; }
        }
        if("dy".equals(_name)) {
            double[] source=(double[]) getValue("dy").getObject();
            int len=source.length;
            if(len>_model.dy.length) len=_model.dy.length;
            for(int i=0;i<len;i++) { _model.dy[i]=source[i]; }
        }
        if("m".equals(_name)) {
            _model.m=getDouble("m");
        }
        if("g".equals(_name)) {
            _model.g=getDouble("g");
        }
        if("k0".equals(_name)) {
            _model.k0=getDouble("k0");
        }
        if("k".equals(_name)) {
            _model.k=getDouble("k");
        }
        // x2 and x3 are single doubles, unlike x, so they are read with getDouble, while their
        // matching y2 and y3 arrays are copied element-wise below.
        if("x2".equals(_name)) {
            _model.x2=getDouble("x2");
        }
        if("y2".equals(_name)) {
            double[] source=(double[]) getValue("y2").getObject();
            int len=source.length;
            if(len>_model.y2.length) len=_model.y2.length;
            for(int i=0;i<len;i++) { _model.y2[i]=source[i]; }
        }
        if("vy2".equals(_name)) {
            double[] source=(double[]) getValue("vy2").getObject();
            int len=source.length;
            if(len>_model.vy2.length) len=_model.vy2.length;
            for(int i=0;i<len;i++) { _model.vy2[i]=source[i]; }
        }
        if("dy2".equals(_name)) {
            double[] source=(double[]) getValue("dy2").getObject();
            int len=source.length;
            if(len>_model.dy2.length) len=_model.dy2.length;
            for(int i=0;i<len;i++) { _model.dy2[i]=source[i]; }
        }
        if("x3".equals(_name)) {
            _model.x3=getDouble("x3");
        }
        if("y3".equals(_name)) {
            double[] source=(double[]) getValue("y3").getObject();
            int len=source.length;
            if(len>_model.y3.length) len=_model.y3.length;
            for(int i=0;i<len;i++) { _model.y3[i]=source[i]; }
        }
        if("vy3".equals(_name)) {
            double[] source=(double[]) getValue("vy3").getObject();
            int len=source.length;
            if(len>_model.vy3.length) len=_model.vy3.length;
            for(int i=0;i<len;i++) { _model.vy3[i]=source[i]; }
        }
        if("dy3".equals(_name)) {
            double[] source=(double[]) getValue("dy3").getObject();
            int len=source.length;
            if(len>_model.dy3.length) len=_model.dy3.length;
            for(int i=0;i<len;i++) { _model.dy3[i]=source[i]; }
        }
        // These strings are the button and checkbox texts, which createControl shows through
        // %l_reset%, %l_init%, %label% and %l_showv%.
        if("l_play".equals(_name)) {
            _model.l_play=getString("l_play");
        }
        if("l_pause".equals(_name)) {
            _model.l_pause=getString("l_pause");
        }
        if("l_reset".equals(_name)) {
            _model.l_reset=getString("l_reset");
        }
        if("l_init".equals(_name)) {
            _model.l_init=getString("l_init");
        }
        if("label".equals(_name)) {
            _model.label=getString("label");
        }
        if("l_step".equals(_name)) {
            _model.l_step=getString("l_step");
        }
        if("l_showv".equals(_name)) {
            _model.l_showv=getString("l_showv");
        }
    }
    /**
     * Pushes every bound model field out to the elements, whether it changed or not.
     */
    public void update() {
        // The two status flags are set first. The reset and initialize buttons read _isPaused for
        // their enabled property.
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
        setValue("size2",_model.size2);
        setValue("stroke",_model.stroke);
        setValue("mass",_model.mass);
        setValue("zero",_model.zero);
        setValue("n",_model.n);
        setValue("nv",_model.nv);
        setValue("y0",_model.y0);
        setValue("d",_model.d);
        setValue("d2",_model.d2);
        // Arrays are passed whole; the particle, spring and arrow sets read one element per index
        // from them.
        setValue("x",_model.x);
        setValue("y",_model.y);
        setValue("vx",_model.vx);
        setValue("vy",_model.vy);
        setValue("dy",_model.dy);
        setValue("m",_model.m);
        setValue("g",_model.g);
        setValue("k0",_model.k0);
        setValue("k",_model.k);
        setValue("x2",_model.x2);
        setValue("y2",_model.y2);
        setValue("vy2",_model.vy2);
        setValue("dy2",_model.dy2);
        setValue("x3",_model.x3);
        setValue("y3",_model.y3);
        setValue("vy3",_model.vy3);
        setValue("dy3",_model.dy3);
        setValue("l_play",_model.l_play);
        setValue("l_pause",_model.l_pause);
        setValue("l_reset",_model.l_reset);
        setValue("l_init",_model.l_init);
        setValue("label",_model.label);
        setValue("l_step",_model.l_step);
        setValue("l_showv",_model.l_showv);
        // Called last, so the elements refresh using the values set just above.
        super.update();
    }
    /**
     * Builds the element tree. Each element names its parent through the parent property, and
     * every parent here is added before its children. Property values such as xmin or nv are names
     * of bound variables, and text wrapped in % is evaluated.
     */
    private void createControl() {
        // An invisible 10 by 10 frame named _TOP_SECRET_, created before the main frame.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
        // The main window. The applet captures it by the name Frame. Closing it runs
        // _model._onExit() because exit is true.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"21,10\"").setProperty("size","\"318,517\"");
        // Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax. The
        // square setting keeps equal units on both axes.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
        // Draws nv particles, all at the x value zero, with heights taken from the y array and
        // size from size.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","zero").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false");
        // The spring count comes from a model method rather than nv. Each spring starts at (x[i],
        // y[i]) and reaches by (zero, dy[i]), so all springs are vertical.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpringSet","SpringSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","%_model._method_for_SpringSet_elementnumber()%").setProperty("x","x").setProperty("y","y").setProperty("sizex","zero").setProperty("sizey","dy").setProperty("enabled","false").setProperty("radius","size2");
        // Velocity arrows start at the particle positions and point by (zero, vy[i]). They are
        // shown only when showv is true, which the checkbox below sets.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","zero").setProperty("y","y").setProperty("sizex","zero").setProperty("sizey","vy").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
        // The second column repeats the first column's pattern with the scalar x2 and the arrays
        // y2, dy2 and vy2. The third column below uses x3, y3, dy3 and vy3.
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpringSet","SpringSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","%_model._method_for_SpringSet2_elementnumber()%").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","zero").setProperty("sizey","dy2").setProperty("enabled","false").setProperty("radius","size2");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpringSet","SpringSet3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","%_model._method_for_SpringSet3_elementnumber()%").setProperty("x","x3").setProperty("y","y3").setProperty("sizex","zero").setProperty("sizey","dy3").setProperty("enabled","false").setProperty("radius","size2");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","x3").setProperty("y","y3").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","zero").setProperty("sizey","vy2").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
        addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv").setProperty("x","x3").setProperty("y","y3").setProperty("sizex","zero").setProperty("sizey","vy3").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
        // The bottom strip lays out its children in a horizontal box.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox");
        // Reset and initialize can be pressed only while _isPaused, as published by update.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%l_init%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
        // Always enabled. Its caption is the model's label string, which the model can switch
        // between the play and pause texts.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
        // Toggles showv, the same variable that drives the visibility of all three arrow sets.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","showv").setProperty("text","%l_showv%");
        // A single-column grid 60 pixels wide on the right edge, stacking the three vertical
        // sliders.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0").setProperty("size","60,0");
        // Binds k0 over 3 to 30. Dragging calls the model's Sliderk method before the usual
        // updateAfterModelAction.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","k0").setProperty("minimum","3").setProperty("maximum","30").setProperty("format","k=0.0").setProperty("orientation","VERTICAL").setProperty("closest","false").setProperty("dragaction","_model._method_for_Sliderk_dragaction()").setProperty("size","0,60");
        // Binds mass over 20 to 100, shown with the m= prefix.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","mass").setProperty("minimum","20").setProperty("maximum","100").setProperty("format","m=0.0").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Sliderm_dragaction()");
        // Binds nv between 2 and the current n, because maximum names the variable n rather than a
        // fixed number. nv sets how many particles and arrows each column draws.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidernv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","nv").setProperty("minimum","2").setProperty("maximum","n").setProperty("format","N=0").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_Slidernv_dragaction()");
    }
}
