/*
 * Binds the diffraction_2 model's fields to a Swing window built from EJS controls and keeps the
 * two in step. The constructor resets and initializes the model, builds the controls with
 * createControl, pushes the first values with update, and only then registers one listener per
 * variable. Values move both ways: read(String) copies one named view value into the matching
 * model field, and update copies every model field, plus the simulation's playing and paused
 * flags, back to the view. The model is fetched from the simulation passed in, so that simulation
 * must already hold it.
 */
package diffraction;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class diffractionView extends EjsControl implements View {
  /**
   * Owner of this view; its getModel() supplies _model, and it is registered as the action target
   * "_simulation".
   */
  private diffractionSimulation _simulation=null;
  /**
   * Model whose public fields read and update copy; it is also the target "_model" that control
   * actions such as the reset button call into.
   */
  private diffraction_2 _model=null;
  /**
   * The order matters here. The model is reset and initialize() runs before any control exists.
   * Simulation updates stay off while createControl() and the first update() fill the controls.
   * Listeners are attached only afterwards, so setting the starting values cannot trigger them.
   */
  public diffractionView (diffractionSimulation simulation, String name, Frame frame) {
    super(simulation,name,frame);
    _simulation=simulation;
    _model=(diffraction_2) _simulation.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();
    initialize();
    setUpdateSimulation(false);
    // The user codebase comes from the jnlp.codebase system property. When that property is
    // absent, new URL(null) throws, the exception is swallowed, and the setUserCodebase call is
    // skipped.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}
    createControl();
    update();
    setUpdateSimulation(true);
    // Each listener passes its own name to apply, and every name listed has a matching branch in
    // read(String). A new model variable needs an entry here, in read(String) and in update().
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("zmin","apply(\"zmin\")");
    addListener("zmax","apply(\"zmax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("um","apply(\"um\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_intensity","apply(\"l_intensity\")");
    addListener("l_slitwidth","apply(\"l_slitwidth\")");
    addListener("l_slitseparation","apply(\"l_slitseparation\")");
    addListener("l_wavelength","apply(\"l_wavelength\")");
    addListener("l_N","apply(\"l_N\")");
    addListener("label","apply(\"label\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("Intensity","apply(\"Intensity\")");
    addListener("lambda","apply(\"lambda\")");
    addListener("lambdar","apply(\"lambdar\")");
    addListener("a","apply(\"a\")");
    addListener("L","apply(\"L\")");
    addListener("spectrumy","apply(\"spectrumy\")");
    addListener("spectrumy1","apply(\"spectrumy1\")");
    addListener("spectrumy2","apply(\"spectrumy2\")");
    addListener("Imax","apply(\"Imax\")");
    addListener("pi","apply(\"pi\")");
    addListener("XP","apply(\"XP\")");
    addListener("YP","apply(\"YP\")");
    addListener("YP2","apply(\"YP2\")");
    addListener("xscale","apply(\"xscale\")");
    addListener("yscale","apply(\"yscale\")");
    addListener("d","apply(\"d\")");
    addListener("N","apply(\"N\")");
    addListener("singleSlit","apply(\"singleSlit\")");
    addListener("ar","apply(\"ar\")");
    addListener("dr","apply(\"dr\")");
  }
  /**
   * This does nothing; values are copied one name at a time by read(String).
   */
  public void read() {}
  /**
   * Copies the one view value named _name into the same-named model field, with the getter that
   * fits the field's type. An unknown name changes nothing. Scalars are replaced, and the array
   * fields are filled in place.
   */
  public void read(String _name) {
    if ("range".equals(_name)) _model.range=getDouble("range");
    if ("xmin".equals(_name)) _model.xmin=getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax=getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin=getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax=getDouble("ymax");
    if ("zmin".equals(_name)) _model.zmin=getDouble("zmin");
    if ("zmax".equals(_name)) _model.zmax=getDouble("zmax");
    if ("t".equals(_name)) _model.t=getDouble("t");
    if ("dt".equals(_name)) _model.dt=getDouble("dt");
    if ("size".equals(_name)) _model.size=getDouble("size");
    if ("um".equals(_name)) _model.um=getDouble("um");
    if ("l_play".equals(_name)) _model.l_play=getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause=getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset=getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init=getString("l_init");
    if ("l_intensity".equals(_name)) _model.l_intensity=getString("l_intensity");
    if ("l_slitwidth".equals(_name)) _model.l_slitwidth=getString("l_slitwidth");
    if ("l_slitseparation".equals(_name)) _model.l_slitseparation=getString("l_slitseparation");
    if ("l_wavelength".equals(_name)) _model.l_wavelength=getString("l_wavelength");
    if ("l_N".equals(_name)) _model.l_N=getString("l_N");
    if ("label".equals(_name)) _model.label=getString("label");
    if ("nx".equals(_name)) _model.nx=getInt("nx");
    if ("ny".equals(_name)) _model.ny=getInt("ny");
    // Intensity is copied into the model's existing array, clipped to the smaller size on each
    // axis, row by row. With a 3x5 view array and a 2x4 model array, rows 0–1 and columns 0–3 are
    // copied and the rest is dropped. Model cells beyond the view's size keep their old values.
    if ("Intensity".equals(_name)) {
      double[][] old=(double[][]) getValue("Intensity").getObject();
      int len=old.length;
      if (len>_model.Intensity.length) len=_model.Intensity.length;
      for (int i=0; i<len; i++) {
        int len2=old[i].length;
        if (len2>_model.Intensity[i].length) len2=_model.Intensity[i].length;
        for (int j=0; j<len2; j++) _model.Intensity[i][j]=old[i][j];
      }
    }
    if ("lambda".equals(_name)) _model.lambda=getDouble("lambda");
    if ("lambdar".equals(_name)) _model.lambdar=getDouble("lambdar");
    if ("a".equals(_name)) _model.a=getDouble("a");
    if ("L".equals(_name)) _model.L=getDouble("L");
    if ("spectrumy".equals(_name)) _model.spectrumy=getDouble("spectrumy");
    if ("spectrumy1".equals(_name)) _model.spectrumy1=getDouble("spectrumy1");
    if ("spectrumy2".equals(_name)) _model.spectrumy2=getDouble("spectrumy2");
    if ("Imax".equals(_name)) _model.Imax=getDouble("Imax");
    if ("pi".equals(_name)) _model.pi=getDouble("pi");
    // This is the same clipped in-place copy in one dimension: with 10 view values and 8 model
    // slots, only indices 0 to 7 are copied.
    if ("XP".equals(_name)) {
      double[] old=(double[]) getValue("XP").getObject();
      int len=old.length;
      if (len>_model.XP.length) len=_model.XP.length;
      for (int i=0; i<len; i++) {
        _model.XP[i]=old[i];
      }
    }
    // YP, and YP2 below, use the same clipped copy as XP.
    if ("YP".equals(_name)) {
      double[] old=(double[]) getValue("YP").getObject();
      int len=old.length;
      if (len>_model.YP.length) len=_model.YP.length;
      for (int i=0; i<len; i++) {
        _model.YP[i]=old[i];
      }
    }
    if ("YP2".equals(_name)) {
      double[] old=(double[]) getValue("YP2").getObject();
      int len=old.length;
      if (len>_model.YP2.length) len=_model.YP2.length;
      for (int i=0; i<len; i++) {
        _model.YP2[i]=old[i];
      }
    }
    if ("xscale".equals(_name)) _model.xscale=getDouble("xscale");
    if ("yscale".equals(_name)) _model.yscale=getDouble("yscale");
    if ("d".equals(_name)) _model.d=getDouble("d");
    if ("N".equals(_name)) _model.N=getInt("N");
    if ("singleSlit".equals(_name)) _model.singleSlit=getBoolean("singleSlit");
    if ("ar".equals(_name)) _model.ar=getDouble("ar");
    if ("dr".equals(_name)) _model.dr=getDouble("dr");
  }
  /**
   * Pushes the _isPlaying and _isPaused flags and every model field to the view, under the same
   * names read(String) uses. super.update() runs last, once all values are set.
   */
  public void update() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("zmin",_model.zmin);
    setValue("zmax",_model.zmax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("um",_model.um);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("l_intensity",_model.l_intensity);
    setValue("l_slitwidth",_model.l_slitwidth);
    setValue("l_slitseparation",_model.l_slitseparation);
    setValue("l_wavelength",_model.l_wavelength);
    setValue("l_N",_model.l_N);
    setValue("label",_model.label);
    setValue("nx",_model.nx);
    setValue("ny",_model.ny);
    setValue("Intensity",_model.Intensity);
    setValue("lambda",_model.lambda);
    setValue("lambdar",_model.lambdar);
    setValue("a",_model.a);
    setValue("L",_model.L);
    setValue("spectrumy",_model.spectrumy);
    setValue("spectrumy1",_model.spectrumy1);
    setValue("spectrumy2",_model.spectrumy2);
    setValue("Imax",_model.Imax);
    setValue("pi",_model.pi);
    setValue("XP",_model.XP);
    setValue("YP",_model.YP);
    setValue("YP2",_model.YP2);
    setValue("xscale",_model.xscale);
    setValue("yscale",_model.yscale);
    setValue("d",_model.d);
    setValue("N",_model.N);
    setValue("singleSlit",_model.singleSlit);
    setValue("ar",_model.ar);
    setValue("dr",_model.dr);

    super.update();
  }
  /**
   * Declares the control tree by name: addNamed creates an element of the given class, "parent"
   * names its container and "position" its slot in a border layout. Each parent is declared before
   * its children. Every element except the hidden frame sets _ejs_SecondAction_ to
   * updateAfterModelAction().
   */
  private void createControl () {
    // A hidden 100x100 frame with waitForReset set; nothing is placed in it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // This is the main 627x379 window. Closing it exits and calls _model._onExit(). It holds the
    // drawing panel at its center, the yscale slider to the east, Panel3 to the north and Panel to
    // the south.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("size","627,379");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","vbox");
    // grid:1,0 lays the four sliders out in a single row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:1,0,0,0");
    // Slider for N from 1 to 20, starting at 2. It has 20 ticks with closest set, and its format
    // text comes from l_N.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderN")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("variable","N")
        .setProperty("value","2")
        .setProperty("minimum","1")
        .setProperty("maximum","20")
        .setProperty("format","%l_N%")
        .setProperty("ticks","20")
        .setProperty("closest","true");
    // Sets ar between 1 and 100 over 100 ticks and is labelled by l_slitwidth. No starting value
    // is given.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderA")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel2")
        .setProperty("variable","ar")
        .setProperty("minimum","1.0")
        .setProperty("maximum","100.")
        .setProperty("format","%l_slitwidth%")
        .setProperty("ticks","100")
        .setProperty("closest","true");
    // Sets dr between 1 and 300. Its enabled state comes from
    // _model._method_for_Sliderd_enabled(), so the model decides when it can be used.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderd")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("variable","dr")
        .setProperty("value","99.86734")
        .setProperty("minimum","1.0")
        .setProperty("maximum","300")
        .setProperty("format","%l_slitseparation%")
        .setProperty("ticks","300")
        .setProperty("closest","true")
        .setProperty("enabled","%_model._method_for_Sliderd_enabled()%");
    // Sets lambdar from 0.1 to 0.7 with 70 ticks and is labelled by l_wavelength.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderlambda")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("variable","lambdar")
        .setProperty("minimum","0.1")
        .setProperty("maximum","0.7")
        .setProperty("format","%l_wavelength%")
        .setProperty("ticks","70")
        .setProperty("closest","true");
    // The axes are fixed to xmin..xmax and ymin..ymax rather than autoscaled, and square keeps
    // both scales equal. Every plot and polygon below draws inside this panel.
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
        .setProperty("square","true")
        .setProperty("showCoordinates","true");
    // Draws Intensity in grayscale, black at 0 and white at the maximum from
    // _model._method_for_GridPlot_maximumZ(), in the y band from spectrumy1 to spectrumy2.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlZGridPlot","GridPlot")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","spectrumy1")
        .setProperty("maximumY","spectrumy2")
        .setProperty("z","Intensity")
        .setProperty("autoscaleZ","false")
        .setProperty("minimumZ","0")
        .setProperty("maximumZ","%_model._method_for_GridPlot_maximumZ()%")
        .setProperty("levels","100")
        .setProperty("colormode","GRAYSCALE")
        .setProperty("floorcolor","black")
        .setProperty("ceilingcolor","white")
        .setProperty("showgrid","false");
    // Draws the same Intensity array again in red, in the band from spectrumy to spectrumy1, so it
    // shares an edge with the gray band. Unlike the gray plot, its z range is autoscaled.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlZGridPlot","GridPlot22")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","spectrumy")
        .setProperty("maximumY","spectrumy1")
        .setProperty("z","Intensity")
        .setProperty("autoscaleZ","true")
        .setProperty("levels","100")
        .setProperty("colormode","RED");
    // Draws up to nx points of XP against YP2 as an open line, shown only while showXY is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("maxpoints","nx")
        .setProperty("x","XP")
        .setProperty("y","YP2")
        .setProperty("visible","showXY")
        .setProperty("connected","true")
        .setProperty("closed","false")
        .setProperty("secondaryColor","magenta");
    // Like Polygon2, but it plots XP against YP. The Ctrace checkbox hides both together.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("maxpoints","nx")
        .setProperty("x","XP")
        .setProperty("y","YP")
        .setProperty("visible","showXY")
        .setProperty("connected","true")
        .setProperty("closed","false")
        .setProperty("secondaryColor","red");
    // Vertical yscale slider whose bounds come from two _model methods rather than fixed numbers.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderYscale")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Frame")
        .setProperty("variable","yscale")
        .setProperty("minimum","%_model._method_for_SliderYscale_minimum()%")
        .setProperty("maximum","%_model._method_for_SliderYscale_maximum()%")
        .setProperty("orientation","VERTICAL")
        .setProperty("enabled","true")
        .setProperty("tooltip","Intensity Scale");
    // Top bar with the xscale slider at center, the trace checkbox to the east and the reset
    // button to the west.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","Frame")
        .setProperty("layout","border");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderXscale")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel3")
        .setProperty("variable","xscale")
        .setProperty("minimum","1")
        .setProperty("maximum","100");
    // Toggles showXY, which starts selected and sets the visibility of both polygons. Its text
    // comes from l_intensity.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Ctrace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Panel3")
        .setProperty("variable","showXY")
        .setProperty("selected","true")
        .setProperty("text","%l_intensity%");
    // Pressing it runs _model._method_for_reset_action(); its text comes from l_reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","Panel3")
        .setProperty("text","%l_reset%")
        .setProperty("action","_model._method_for_reset_action()");
  }
}
