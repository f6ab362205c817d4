/*
 * Connects a simulation model's public fields to a window of Swing controls and drawing elements,
 * and copies values both ways between them. The constructor registers the simulation and model
 * under the names "_simulation" and "_model", resets the model, builds the element tree in
 * createControl, and pushes the model's values with update() before attaching listeners. update()
 * writes each model field, plus the simulation's playing and paused flags, into the view's
 * variable table. read(String) goes the other way for one named variable, and the model fields and
 * the view's variable names stay paired by identical strings.
 */
package telledex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class creates the view for a EJS simulation.
 */
class telledexView extends EjsControl implements View {

/**
 * The simulation
 */
  private telledexSimulation _simulation = null;

/**
 * The simulation's model
 */
  private telledex_2 _model = null;

/**
 * Constructor to make the GUI.
 * @param simulation Simulation
 * @param name String
 * @param frame Frame
 */
  public telledexView(telledexSimulation simulation, String name, Frame frame) {
    // The simulation is passed to the EjsControl base as well as kept here, so the base class and
    // this view work with the same simulation object.
    super(simulation, name, frame);
    // Kept so update() can query isPlaying() and isPaused() each time it refreshes the view; the
    // model alone does not supply those two flags.
    _simulation = simulation;
    // The cast assumes the simulation was built with an telledex_2 model; any other model
    // class fails here with a ClassCastException.
    _model = (telledex_2)simulation.getModel();
    // Registers the simulation under the literal name "_simulation". The name matters because
    // strings elsewhere resolve objects by it, so renaming it here without changing those strings
    // would break the lookup.
    addTarget("_simulation",_simulation);
    // Registers the model as "_model". createControl uses this name in property strings such as
    // "_model._method_for_reset_action()" and "%_model._method_for_SliderR_minimum()%", so the
    // target must exist before createControl runs.
    addTarget("_model",_model);
    // Resets the model before any widget exists, so the first update() at the end of construction
    // shows the reset values rather than whatever the model held when it was built.
    _model.reset();
    // Called after the model reset and before createControl, so at this point no controls defined
    // in this class have been added yet.
    initialize();
    // Together with setUpdateSimulation(true) a few steps below, this brackets createControl and
    // the first update(), so widget creation and the initial push of model values both run with
    // the flag turned off.
    setUpdateSimulation(false);
    // Reads the codebase from the jnlp.codebase system property. When the property is absent,
    // getProperty returns null and the URL constructor throws, and the empty catch swallows that.
    // Any other failure here is ignored the same way, and the user codebase then stays unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
    // Builds the whole widget tree. It must come after both addTarget calls, because many property
    // strings in it call methods on "_model".
    createControl();
    // First push of every model field into the freshly created elements. Without it, the widgets
    // would show their own defaults until the next refresh.
    update();
    // Switched back on only after the initial update. The listeners below are registered after
    // this, so building and first filling the view does not trigger them.
    setUpdateSimulation(true);
// write listeners
    addListener("range","apply(\"range\")");
    // Each listener pairs a view variable with an action string that passes the same variable
    // name. These names must match the string tests in read(String) and the keys in update(); a
    // misspelt name would leave that variable without a working route into the model.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("size4","apply(\"size4\")");
    addListener("size1","apply(\"size1\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("stroke2","apply(\"stroke2\")");
    addListener("zero","apply(\"zero\")");
    addListener("scale","apply(\"scale\")");
    addListener("emove","apply(\"emove\")");
    addListener("id","apply(\"id\")");
    addListener("ids","apply(\"ids\")");
    // n is an int in the model. It is also the element count for the trace arrow sets and the
    // point limit of ptraceforeyemove in createControl, so it is registered the same way as the
    // arrays it sizes.
    addListener("n","apply(\"n\")");
    addListener("tx","apply(\"tx\")");
    addListener("ty","apply(\"ty\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("tx2","apply(\"tx2\")");
    addListener("ty2","apply(\"ty2\")");
    addListener("dx2","apply(\"dx2\")");
    addListener("dy2","apply(\"dy2\")");
    addListener("tx1","apply(\"tx1\")");
    addListener("ty1","apply(\"ty1\")");
    addListener("dx1","apply(\"dx1\")");
    addListener("dy1","apply(\"dy1\")");
    addListener("tx3","apply(\"tx3\")");
    addListener("ty3","apply(\"ty3\")");
    addListener("dx3","apply(\"dx3\")");
    addListener("dy3","apply(\"dy3\")");
    addListener("tx4","apply(\"tx4\")");
    addListener("ty4","apply(\"ty4\")");
    addListener("dx4","apply(\"dx4\")");
    addListener("dy4","apply(\"dy4\")");
    // I, Ix and Iy are double arrays in the model. A change to them arrives through this listener
    // as a whole array, which read(String) then copies element by element.
    addListener("I","apply(\"I\")");
    addListener("Ix","apply(\"Ix\")");
    addListener("Iy","apply(\"Iy\")");
    // clr, clr2 and clr4 are Object arrays rather than double arrays, and read(String) copies them
    // with an Object[] cast. Their listener lines look the same as the numeric ones.
    addListener("clr","apply(\"clr\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("clr4","apply(\"clr4\")");
    addListener("npt","apply(\"npt\")");
    addListener("rindex0","apply(\"rindex0\")");
    addListener("rindex","apply(\"rindex\")");
    addListener("pi2","apply(\"pi2\")");
    addListener("xe","apply(\"xe\")");
    addListener("ye","apply(\"ye\")");
    addListener("np","apply(\"np\")");
    addListener("np2","apply(\"np2\")");
    addListener("np3","apply(\"np3\")");
    addListener("np4","apply(\"np4\")");
    addListener("np8","apply(\"np8\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("px2","apply(\"px2\")");
    addListener("py2","apply(\"py2\")");
    addListener("px3","apply(\"px3\")");
    addListener("py3","apply(\"py3\")");
    addListener("clr3","apply(\"clr3\")");
    addListener("R","apply(\"R\")");
    addListener("R2","apply(\"R2\")");
    addListener("xc","apply(\"xc\")");
    addListener("yc","apply(\"yc\")");
    addListener("xc2","apply(\"xc2\")");
    addListener("yc2","apply(\"yc2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("xt","apply(\"xt\")");
    addListener("d","apply(\"d\")");
    addListener("d2","apply(\"d2\")");
    addListener("dd","apply(\"dd\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("L","apply(\"L\")");
    // pmode and nmode are booleans bound to the two radio buttons in Panel4. Their listeners carry
    // the new checked state back to the model fields of the same names.
    addListener("pmode","apply(\"pmode\")");
    addListener("nmode","apply(\"nmode\")");
    addListener("cbase","apply(\"cbase\")");
    addListener("m1","apply(\"m1\")");
    addListener("m0","apply(\"m0\")");
    addListener("check","apply(\"check\")");
    addListener("viewing","apply(\"viewing\")");
    addListener("mc","apply(\"mc\")");
    addListener("vxe","apply(\"vxe\")");
    addListener("ixe","apply(\"ixe\")");
    addListener("iye","apply(\"iye\")");
    addListener("x0","apply(\"x0\")");
    addListener("cc","apply(\"cc\")");
    addListener("xid","apply(\"xid\")");
    addListener("yid","apply(\"yid\")");
    addListener("xid2","apply(\"xid2\")");
    addListener("yid2","apply(\"yid2\")");
    addListener("showcc","apply(\"showcc\")");
    // showtrace, drag and showtotalreflection are model booleans with no widget bound to them in
    // createControl. They are still listened to and exchanged in read(String) and update() like
    // the rest.
    addListener("showtrace","apply(\"showtrace\")");
    addListener("drag","apply(\"drag\")");
    addListener("xcheck","apply(\"xcheck\")");
    addListener("showtotalreflection","apply(\"showtotalreflection\")");
    addListener("rx","apply(\"rx\")");
    addListener("ry","apply(\"ry\")");
    addListener("rxe","apply(\"rxe\")");
    addListener("rye","apply(\"rye\")");
    addListener("rx2","apply(\"rx2\")");
    addListener("ry2","apply(\"ry2\")");
    addListener("rx2e","apply(\"rx2e\")");
    addListener("ry2e","apply(\"ry2e\")");
    addListener("sign","apply(\"sign\")");
    addListener("show","apply(\"show\")");
    addListener("trace","apply(\"trace\")");
    addListener("xtr0","apply(\"xtr0\")");
    addListener("ytr0","apply(\"ytr0\")");
    addListener("xtr","apply(\"xtr\")");
    addListener("ytr","apply(\"ytr\")");
    addListener("xcontrol","apply(\"xcontrol\")");
    addListener("control","apply(\"control\")");
    addListener("square","apply(\"square\")");
    addListener("ixc","apply(\"ixc\")");
    addListener("iyc","apply(\"iyc\")");
    // The l_ strings and label are model String fields. createControl uses them as button text,
    // slider formats and on-canvas text, so they travel through the same listener path as the
    // numbers.
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("l_index","apply(\"l_index\")");
    addListener("l_obj","apply(\"l_obj\")");
    addListener("l_obj2","apply(\"l_obj2\")");
    addListener("l_image","apply(\"l_image\")");
    addListener("l_image2","apply(\"l_image2\")");
    addListener("l_R","apply(\"l_R\")");
    addListener("l_eye","apply(\"l_eye\")");
    addListener("l_text","apply(\"l_text\")");
    addListener("l_trace","apply(\"l_trace\")");
    addListener("l_square","apply(\"l_square\")");
    addListener("l_water","apply(\"l_water\")");
    addListener("l_air","apply(\"l_air\")");
    addListener("l_pmode","apply(\"l_pmode\")");
    addListener("l_nmode","apply(\"l_nmode\")");
    addListener("l_intensity","apply(\"l_intensity\")");
    addListener("l_info","apply(\"l_info\")");
    addListener("xx","apply(\"xx\")");
    addListener("yy","apply(\"yy\")");
    addListener("h","apply(\"h\")");
    addListener("cx","apply(\"cx\")");
    addListener("cy","apply(\"cy\")");
    // msg is a String field like the l_ entries, but no element in createControl refers to it. It
    // is still synchronised both ways.
    addListener("msg","apply(\"msg\")");
    addListener("minimum","apply(\"minimum\")");
    addListener("mc1","apply(\"mc1\")");
    addListener("mc2","apply(\"mc2\")");
    addListener("m2","apply(\"m2\")");
    addListener("mx","apply(\"mx\")");
    // mx and my are the last pair registered, and they are the variables bound to the drawing
    // panel's x and y properties in createControl.
    addListener("my","apply(\"my\")");
  }

/**
 * Does nothing; variables are read one at a time by {@link #read(String)}.
 */
  public void read() {
  }

/**
 * Sets the value of a variable.
 * @param _variable Variable
 */
  public void read(String _variable) {
    // The tests are separate if statements rather than an else-if chain. Every comparison runs for
    // each call, but at most one matches because the names are distinct. A name that matches none,
    // such as "_isPlaying", changes nothing in the model.
    if("range".equals(_variable)) {
      // Scalars are read with a typed getter chosen to match the model field: getDouble here,
      // getInt for counts and indices, getBoolean for flags and getString for texts. Swapping the
      // getter for a different type would not compile against the field.
      _model.range = getDouble("range");
    }
    if("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_variable)) {
      _model.size = getDouble("size");
    }
    if("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
    }
    if("size4".equals(_variable)) {
      _model.size4 = getDouble("size4");
    }
    if("size1".equals(_variable)) {
      _model.size1 = getDouble("size1");
    }
    if("stroke".equals(_variable)) {
      _model.stroke = getDouble("stroke");
    }
    if("stroke2".equals(_variable)) {
      _model.stroke2 = getDouble("stroke2");
    }
    if("zero".equals(_variable)) {
      _model.zero = getDouble("zero");
    }
    if("scale".equals(_variable)) {
      _model.scale = getDouble("scale");
    }
    if("emove".equals(_variable)) {
      _model.emove = getDouble("emove");
    }
    if("id".equals(_variable)) {
      // id is read as an int. Sliderid in createControl binds to it with a minimum of 0 and a
      // maximum computed by the model.
      _model.id = getInt("id");
    }
    if("ids".equals(_variable)) {
      _model.ids = getInt("ids");
    }
    if("n".equals(_variable)) {
      _model.n = getInt("n");
    }
    if("tx".equals(_variable)) {
      // Array variables are fetched as a raw object and cast. If the view holds something other
      // than a double[] under this name, the cast throws ClassCastException and no element is
      // copied.
      double[] _tx = (double[])getValue("tx").getObject();
      int len = _tx.length;
      // The copy length is clipped to the shorter of the two arrays. For example, a view array of
      // 7 into a model array of 5 copies indices 0 to 4. A view array of 3 overwrites only 0 to 2,
      // and model entries 3 and 4 keep their old values.
      if(len>_model.tx.length)len = _model.tx.length;
      for(int i = 0; i<len; i++) {
        // Elements are copied into the model's existing array instead of replacing the field. The
        // model keeps the same array object, so anything else holding that reference sees the new
        // values.
        _model.tx[i] = _tx[i];
      }
    }
    if("ty".equals(_variable)) {
      double[] _ty = (double[])getValue("ty").getObject();
      int len = _ty.length;
      if(len>_model.ty.length)len = _model.ty.length;
      for(int i = 0; i<len; i++) {
        _model.ty[i] = _ty[i];
      }
    }
    if("dx".equals(_variable)) {
      double[] _dx = (double[])getValue("dx").getObject();
      int len = _dx.length;
      if(len>_model.dx.length)len = _model.dx.length;
      for(int i = 0; i<len; i++) {
        _model.dx[i] = _dx[i];
      }
    }
    if("dy".equals(_variable)) {
      double[] _dy = (double[])getValue("dy").getObject();
      int len = _dy.length;
      if(len>_model.dy.length)len = _model.dy.length;
      for(int i = 0; i<len; i++) {
        _model.dy[i] = _dy[i];
      }
    }
    if("tx2".equals(_variable)) {
      double[] _tx2 = (double[])getValue("tx2").getObject();
      int len = _tx2.length;
      if(len>_model.tx2.length)len = _model.tx2.length;
      for(int i = 0; i<len; i++) {
        _model.tx2[i] = _tx2[i];
      }
    }
    if("ty2".equals(_variable)) {
      double[] _ty2 = (double[])getValue("ty2").getObject();
      int len = _ty2.length;
      if(len>_model.ty2.length)len = _model.ty2.length;
      for(int i = 0; i<len; i++) {
        _model.ty2[i] = _ty2[i];
      }
    }
    if("dx2".equals(_variable)) {
      double[] _dx2 = (double[])getValue("dx2").getObject();
      int len = _dx2.length;
      if(len>_model.dx2.length)len = _model.dx2.length;
      for(int i = 0; i<len; i++) {
        _model.dx2[i] = _dx2[i];
      }
    }
    if("dy2".equals(_variable)) {
      double[] _dy2 = (double[])getValue("dy2").getObject();
      int len = _dy2.length;
      if(len>_model.dy2.length)len = _model.dy2.length;
      for(int i = 0; i<len; i++) {
        _model.dy2[i] = _dy2[i];
      }
    }
    if("tx1".equals(_variable)) {
      double[] _tx1 = (double[])getValue("tx1").getObject();
      int len = _tx1.length;
      if(len>_model.tx1.length)len = _model.tx1.length;
      for(int i = 0; i<len; i++) {
        _model.tx1[i] = _tx1[i];
      }
    }
    if("ty1".equals(_variable)) {
      double[] _ty1 = (double[])getValue("ty1").getObject();
      int len = _ty1.length;
      if(len>_model.ty1.length)len = _model.ty1.length;
      for(int i = 0; i<len; i++) {
        _model.ty1[i] = _ty1[i];
      }
    }
    if("dx1".equals(_variable)) {
      double[] _dx1 = (double[])getValue("dx1").getObject();
      int len = _dx1.length;
      if(len>_model.dx1.length)len = _model.dx1.length;
      for(int i = 0; i<len; i++) {
        _model.dx1[i] = _dx1[i];
      }
    }
    if("dy1".equals(_variable)) {
      double[] _dy1 = (double[])getValue("dy1").getObject();
      int len = _dy1.length;
      if(len>_model.dy1.length)len = _model.dy1.length;
      for(int i = 0; i<len; i++) {
        _model.dy1[i] = _dy1[i];
      }
    }
    if("tx3".equals(_variable)) {
      double[] _tx3 = (double[])getValue("tx3").getObject();
      int len = _tx3.length;
      if(len>_model.tx3.length)len = _model.tx3.length;
      for(int i = 0; i<len; i++) {
        _model.tx3[i] = _tx3[i];
      }
    }
    if("ty3".equals(_variable)) {
      double[] _ty3 = (double[])getValue("ty3").getObject();
      int len = _ty3.length;
      if(len>_model.ty3.length)len = _model.ty3.length;
      for(int i = 0; i<len; i++) {
        _model.ty3[i] = _ty3[i];
      }
    }
    if("dx3".equals(_variable)) {
      double[] _dx3 = (double[])getValue("dx3").getObject();
      int len = _dx3.length;
      if(len>_model.dx3.length)len = _model.dx3.length;
      for(int i = 0; i<len; i++) {
        _model.dx3[i] = _dx3[i];
      }
    }
    if("dy3".equals(_variable)) {
      double[] _dy3 = (double[])getValue("dy3").getObject();
      int len = _dy3.length;
      if(len>_model.dy3.length)len = _model.dy3.length;
      for(int i = 0; i<len; i++) {
        _model.dy3[i] = _dy3[i];
      }
    }
    if("tx4".equals(_variable)) {
      double[] _tx4 = (double[])getValue("tx4").getObject();
      int len = _tx4.length;
      if(len>_model.tx4.length)len = _model.tx4.length;
      for(int i = 0; i<len; i++) {
        _model.tx4[i] = _tx4[i];
      }
    }
    if("ty4".equals(_variable)) {
      double[] _ty4 = (double[])getValue("ty4").getObject();
      int len = _ty4.length;
      if(len>_model.ty4.length)len = _model.ty4.length;
      for(int i = 0; i<len; i++) {
        _model.ty4[i] = _ty4[i];
      }
    }
    if("dx4".equals(_variable)) {
      double[] _dx4 = (double[])getValue("dx4").getObject();
      int len = _dx4.length;
      if(len>_model.dx4.length)len = _model.dx4.length;
      for(int i = 0; i<len; i++) {
        _model.dx4[i] = _dx4[i];
      }
    }
    if("dy4".equals(_variable)) {
      double[] _dy4 = (double[])getValue("dy4").getObject();
      int len = _dy4.length;
      if(len>_model.dy4.length)len = _model.dy4.length;
      for(int i = 0; i<len; i++) {
        _model.dy4[i] = _dy4[i];
      }
    }
    // Same clipped element copy for I. An empty view array gives len 0, and the model array is
    // left untouched.
    if("I".equals(_variable)) {
      double[] _I = (double[])getValue("I").getObject();
      int len = _I.length;
      if(len>_model.I.length)len = _model.I.length;
      for(int i = 0; i<len; i++) {
        _model.I[i] = _I[i];
      }
    }
    if("Ix".equals(_variable)) {
      double[] _Ix = (double[])getValue("Ix").getObject();
      int len = _Ix.length;
      if(len>_model.Ix.length)len = _model.Ix.length;
      for(int i = 0; i<len; i++) {
        _model.Ix[i] = _Ix[i];
      }
    }
    if("Iy".equals(_variable)) {
      double[] _Iy = (double[])getValue("Iy").getObject();
      int len = _Iy.length;
      if(len>_model.Iy.length)len = _model.Iy.length;
      for(int i = 0; i<len; i++) {
        _model.Iy[i] = _Iy[i];
      }
    }
    if("clr".equals(_variable)) {
      // Colour arrays are copied as Object references, not cloned. After this loop, the model and
      // the view's array hold the same element objects at indices 0 to len-1.
      Object[] _clr = (Object[])getValue("clr").getObject();
      int len = _clr.length;
      if(len>_model.clr.length)len = _model.clr.length;
      for(int i = 0; i<len; i++) {
        _model.clr[i] = _clr[i];
      }
    }
    if("clr2".equals(_variable)) {
      Object[] _clr2 = (Object[])getValue("clr2").getObject();
      int len = _clr2.length;
      if(len>_model.clr2.length)len = _model.clr2.length;
      for(int i = 0; i<len; i++) {
        _model.clr2[i] = _clr2[i];
      }
    }
    if("clr4".equals(_variable)) {
      Object[] _clr4 = (Object[])getValue("clr4").getObject();
      int len = _clr4.length;
      if(len>_model.clr4.length)len = _model.clr4.length;
      for(int i = 0; i<len; i++) {
        _model.clr4[i] = _clr4[i];
      }
    }
    // npt is the point limit of the Trace element in createControl. It is read here as a plain int
    // with no check against any range.
    if("npt".equals(_variable)) {
      _model.npt = getInt("npt");
    }
    if("rindex0".equals(_variable)) {
      _model.rindex0 = getDouble("rindex0");
    }
    if("rindex".equals(_variable)) {
      _model.rindex = getDouble("rindex");
    }
    if("pi2".equals(_variable)) {
      _model.pi2 = getDouble("pi2");
    }
    if("xe".equals(_variable)) {
      _model.xe = getDouble("xe");
    }
    if("ye".equals(_variable)) {
      _model.ye = getDouble("ye");
    }
    // np, np2, np3, np4 and np8 are ints read the same way. np sets the point counts of object,
    // object2 and Polygonimage and the element count of ParticleSet; np3 sets Polygonimage2's.
    if("np".equals(_variable)) {
      _model.np = getInt("np");
    }
    if("np2".equals(_variable)) {
      _model.np2 = getInt("np2");
    }
    if("np3".equals(_variable)) {
      _model.np3 = getInt("np3");
    }
    if("np4".equals(_variable)) {
      _model.np4 = getInt("np4");
    }
    if("np8".equals(_variable)) {
      _model.np8 = getInt("np8");
    }
    // px and py supply the vertices of both the object and object2 polygons, so after this copy
    // both shapes take the new outline. They differ only in their anchor positions.
    if("px".equals(_variable)) {
      double[] _px = (double[])getValue("px").getObject();
      int len = _px.length;
      if(len>_model.px.length)len = _model.px.length;
      for(int i = 0; i<len; i++) {
        _model.px[i] = _px[i];
      }
    }
    if("py".equals(_variable)) {
      double[] _py = (double[])getValue("py").getObject();
      int len = _py.length;
      if(len>_model.py.length)len = _model.py.length;
      for(int i = 0; i<len; i++) {
        _model.py[i] = _py[i];
      }
    }
    if("px2".equals(_variable)) {
      double[] _px2 = (double[])getValue("px2").getObject();
      int len = _px2.length;
      if(len>_model.px2.length)len = _model.px2.length;
      for(int i = 0; i<len; i++) {
        _model.px2[i] = _px2[i];
      }
    }
    if("py2".equals(_variable)) {
      double[] _py2 = (double[])getValue("py2").getObject();
      int len = _py2.length;
      if(len>_model.py2.length)len = _model.py2.length;
      for(int i = 0; i<len; i++) {
        _model.py2[i] = _py2[i];
      }
    }
    if("px3".equals(_variable)) {
      double[] _px3 = (double[])getValue("px3").getObject();
      int len = _px3.length;
      if(len>_model.px3.length)len = _model.px3.length;
      for(int i = 0; i<len; i++) {
        _model.px3[i] = _px3[i];
      }
    }
    if("py3".equals(_variable)) {
      double[] _py3 = (double[])getValue("py3").getObject();
      int len = _py3.length;
      if(len>_model.py3.length)len = _model.py3.length;
      for(int i = 0; i<len; i++) {
        _model.py3[i] = _py3[i];
      }
    }
    // clr3 is read here, in the middle of the numeric fields, and not grouped with the other
    // colour arrays. ParticleSet uses it as its per-element colour source.
    if("clr3".equals(_variable)) {
      Object[] _clr3 = (Object[])getValue("clr3").getObject();
      int len = _clr3.length;
      if(len>_model.clr3.length)len = _model.clr3.length;
      for(int i = 0; i<len; i++) {
        _model.clr3[i] = _clr3[i];
      }
    }
    // R is the variable of SliderR. A slider change reaches the model through this branch as a
    // double.
    if("R".equals(_variable)) {
      _model.R = getDouble("R");
    }
    if("R2".equals(_variable)) {
      _model.R2 = getDouble("R2");
    }
    // xc and yc position the object polygon, the Particlec handle and the Textobj label, so one
    // write here moves all three on the next refresh.
    if("xc".equals(_variable)) {
      _model.xc = getDouble("xc");
    }
    if("yc".equals(_variable)) {
      _model.yc = getDouble("yc");
    }
    if("xc2".equals(_variable)) {
      _model.xc2 = getDouble("xc2");
    }
    if("yc2".equals(_variable)) {
      _model.yc2 = getDouble("yc2");
    }
    if("x".equals(_variable)) {
      _model.x = getDouble("x");
    }
    if("y".equals(_variable)) {
      _model.y = getDouble("y");
    }
    if("xt".equals(_variable)) {
      _model.xt = getDouble("xt");
    }
    if("d".equals(_variable)) {
      _model.d = getDouble("d");
    }
    if("d2".equals(_variable)) {
      _model.d2 = getDouble("d2");
    }
    if("dd".equals(_variable)) {
      _model.dd = getDouble("dd");
    }
    if("c1".equals(_variable)) {
      _model.c1 = getDouble("c1");
    }
    if("c2".equals(_variable)) {
      _model.c2 = getDouble("c2");
    }
    if("L".equals(_variable)) {
      _model.L = getDouble("L");
    }
    // pmode and nmode are read separately. Nothing in this method makes one false when the other
    // becomes true.
    if("pmode".equals(_variable)) {
      _model.pmode = getBoolean("pmode");
    }
    if("nmode".equals(_variable)) {
      _model.nmode = getBoolean("nmode");
    }
    // cbase is an int field, although most fields near it are doubles.
    if("cbase".equals(_variable)) {
      _model.cbase = getInt("cbase");
    }
    if("m1".equals(_variable)) {
      _model.m1 = getDouble("m1");
    }
    if("m0".equals(_variable)) {
      _model.m0 = getDouble("m0");
    }
    if("check".equals(_variable)) {
      _model.check = getDouble("check");
    }
    // viewing is a boolean read here with no widget bound to it in createControl.
    if("viewing".equals(_variable)) {
      _model.viewing = getBoolean("viewing");
    }
    if("mc".equals(_variable)) {
      _model.mc = getDouble("mc");
    }
    if("vxe".equals(_variable)) {
      _model.vxe = getDouble("vxe");
    }
    if("ixe".equals(_variable)) {
      _model.ixe = getDouble("ixe");
    }
    if("iye".equals(_variable)) {
      _model.iye = getDouble("iye");
    }
    // x0 and cc are doubles copied directly. Like most scalars in this method, no range or sign is
    // checked before assignment.
    if("x0".equals(_variable)) {
      _model.x0 = getDouble("x0");
    }
    if("cc".equals(_variable)) {
      _model.cc = getDouble("cc");
    }
    if("xid".equals(_variable)) {
      _model.xid = getDouble("xid");
    }
    if("yid".equals(_variable)) {
      _model.yid = getDouble("yid");
    }
    if("xid2".equals(_variable)) {
      _model.xid2 = getDouble("xid2");
    }
    if("yid2".equals(_variable)) {
      _model.yid2 = getDouble("yid2");
    }
    // showcc is bound both to the showcc checkbox and to the visible property of Particlexcimg, so
    // toggling the box shows or hides that marker.
    if("showcc".equals(_variable)) {
      _model.showcc = getBoolean("showcc");
    }
    if("showtrace".equals(_variable)) {
      _model.showtrace = getBoolean("showtrace");
    }
    if("drag".equals(_variable)) {
      _model.drag = getBoolean("drag");
    }
    if("xcheck".equals(_variable)) {
      _model.xcheck = getDouble("xcheck");
    }
    if("showtotalreflection".equals(_variable)) {
      _model.showtotalreflection = getBoolean("showtotalreflection");
    }
    // rx and ry feed Linepath, which allows up to 5 points. The copy is still clipped only by the
    // model array's own length.
    if("rx".equals(_variable)) {
      double[] _rx = (double[])getValue("rx").getObject();
      int len = _rx.length;
      if(len>_model.rx.length)len = _model.rx.length;
      for(int i = 0; i<len; i++) {
        _model.rx[i] = _rx[i];
      }
    }
    if("ry".equals(_variable)) {
      double[] _ry = (double[])getValue("ry").getObject();
      int len = _ry.length;
      if(len>_model.ry.length)len = _model.ry.length;
      for(int i = 0; i<len; i++) {
        _model.ry[i] = _ry[i];
      }
    }
    if("rxe".equals(_variable)) {
      double[] _rxe = (double[])getValue("rxe").getObject();
      int len = _rxe.length;
      if(len>_model.rxe.length)len = _model.rxe.length;
      for(int i = 0; i<len; i++) {
        _model.rxe[i] = _rxe[i];
      }
    }
    if("rye".equals(_variable)) {
      double[] _rye = (double[])getValue("rye").getObject();
      int len = _rye.length;
      if(len>_model.rye.length)len = _model.rye.length;
      for(int i = 0; i<len; i++) {
        _model.rye[i] = _rye[i];
      }
    }
    // rx2 and ry2 are shared by Polygonptrace3, which allows 3 points, and Linepath2e, which
    // allows 5. One copy here updates both elements.
    if("rx2".equals(_variable)) {
      double[] _rx2 = (double[])getValue("rx2").getObject();
      int len = _rx2.length;
      if(len>_model.rx2.length)len = _model.rx2.length;
      for(int i = 0; i<len; i++) {
        _model.rx2[i] = _rx2[i];
      }
    }
    if("ry2".equals(_variable)) {
      double[] _ry2 = (double[])getValue("ry2").getObject();
      int len = _ry2.length;
      if(len>_model.ry2.length)len = _model.ry2.length;
      for(int i = 0; i<len; i++) {
        _model.ry2[i] = _ry2[i];
      }
    }
    if("rx2e".equals(_variable)) {
      double[] _rx2e = (double[])getValue("rx2e").getObject();
      int len = _rx2e.length;
      if(len>_model.rx2e.length)len = _model.rx2e.length;
      for(int i = 0; i<len; i++) {
        _model.rx2e[i] = _rx2e[i];
      }
    }
    if("ry2e".equals(_variable)) {
      double[] _ry2e = (double[])getValue("ry2e").getObject();
      int len = _ry2e.length;
      if(len>_model.ry2e.length)len = _model.ry2e.length;
      for(int i = 0; i<len; i++) {
        _model.ry2e[i] = _ry2e[i];
      }
    }
    // sign is a double, not an int or boolean. Any value the view holds is stored unchanged.
    if("sign".equals(_variable)) {
      _model.sign = getDouble("sign");
    }
    if("show".equals(_variable)) {
      _model.show = getBoolean("show");
    }
    // trace is bound to the trace checkbox in Panel4. That checkbox can only be changed while
    // _isPaused is true.
    if("trace".equals(_variable)) {
      _model.trace = getBoolean("trace");
    }
    // xtr0 and ytr0 feed Linetotalreflection0, and xtr and ytr feed Linetotalreflection. Both
    // lines allow up to 5 points.
    if("xtr0".equals(_variable)) {
      double[] _xtr0 = (double[])getValue("xtr0").getObject();
      int len = _xtr0.length;
      if(len>_model.xtr0.length)len = _model.xtr0.length;
      for(int i = 0; i<len; i++) {
        _model.xtr0[i] = _xtr0[i];
      }
    }
    if("ytr0".equals(_variable)) {
      double[] _ytr0 = (double[])getValue("ytr0").getObject();
      int len = _ytr0.length;
      if(len>_model.ytr0.length)len = _model.ytr0.length;
      for(int i = 0; i<len; i++) {
        _model.ytr0[i] = _ytr0[i];
      }
    }
    if("xtr".equals(_variable)) {
      double[] _xtr = (double[])getValue("xtr").getObject();
      int len = _xtr.length;
      if(len>_model.xtr.length)len = _model.xtr.length;
      for(int i = 0; i<len; i++) {
        _model.xtr[i] = _xtr[i];
      }
    }
    if("ytr".equals(_variable)) {
      double[] _ytr = (double[])getValue("ytr").getObject();
      int len = _ytr.length;
      if(len>_model.ytr.length)len = _model.ytr.length;
      for(int i = 0; i<len; i++) {
        _model.ytr[i] = _ytr[i];
      }
    }
    // xcontrol is the variable of Sliderxcontrol, whose limits come from model methods rather than
    // fixed numbers.
    if("xcontrol".equals(_variable)) {
      _model.xcontrol = getDouble("xcontrol");
    }
    if("control".equals(_variable)) {
      _model.control = getBoolean("control");
    }
    // square is bound to the checkbox labelled with the literal text "square". Its action calls
    // the model's _method_for_square_action().
    if("square".equals(_variable)) {
      _model.square = getBoolean("square");
    }
    if("ixc".equals(_variable)) {
      _model.ixc = getDouble("ixc");
    }
    if("iyc".equals(_variable)) {
      _model.iyc = getDouble("iyc");
    }
    // Strings are copied by reference with getString. A null coming from the view would be stored
    // as null in the model field.
    if("l_play".equals(_variable)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_variable)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_variable)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_variable)) {
      _model.l_init = getString("l_init");
    }
    // label supplies the text of the playpause button, so a change here changes that button's
    // caption on the next update.
    if("label".equals(_variable)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_variable)) {
      _model.l_step = getString("l_step");
    }
    if("l_show".equals(_variable)) {
      _model.l_show = getString("l_show");
    }
    if("l_index".equals(_variable)) {
      _model.l_index = getString("l_index");
    }
    if("l_obj".equals(_variable)) {
      _model.l_obj = getString("l_obj");
    }
    if("l_obj2".equals(_variable)) {
      _model.l_obj2 = getString("l_obj2");
    }
    if("l_image".equals(_variable)) {
      _model.l_image = getString("l_image");
    }
    if("l_image2".equals(_variable)) {
      _model.l_image2 = getString("l_image2");
    }
    if("l_R".equals(_variable)) {
      _model.l_R = getString("l_R");
    }
    if("l_eye".equals(_variable)) {
      _model.l_eye = getString("l_eye");
    }
    if("l_text".equals(_variable)) {
      _model.l_text = getString("l_text");
    }
    if("l_trace".equals(_variable)) {
      _model.l_trace = getString("l_trace");
    }
    if("l_square".equals(_variable)) {
      _model.l_square = getString("l_square");
    }
    if("l_water".equals(_variable)) {
      _model.l_water = getString("l_water");
    }
    if("l_air".equals(_variable)) {
      _model.l_air = getString("l_air");
    }
    if("l_pmode".equals(_variable)) {
      _model.l_pmode = getString("l_pmode");
    }
    if("l_nmode".equals(_variable)) {
      _model.l_nmode = getString("l_nmode");
    }
    if("l_intensity".equals(_variable)) {
      _model.l_intensity = getString("l_intensity");
    }
    if("l_info".equals(_variable)) {
      _model.l_info = getString("l_info");
    }
    // xx, yy, h, cx and cy are doubles with no element in createControl bound to them.
    if("xx".equals(_variable)) {
      _model.xx = getDouble("xx");
    }
    if("yy".equals(_variable)) {
      _model.yy = getDouble("yy");
    }
    if("h".equals(_variable)) {
      _model.h = getDouble("h");
    }
    if("cx".equals(_variable)) {
      _model.cx = getDouble("cx");
    }
    if("cy".equals(_variable)) {
      _model.cy = getDouble("cy");
    }
    // msg is read as a String in the same way as the l_ texts.
    if("msg".equals(_variable)) {
      _model.msg = getString("msg");
    }
    if("minimum".equals(_variable)) {
      _model.minimum = getDouble("minimum");
    }
    if("mc1".equals(_variable)) {
      _model.mc1 = getDouble("mc1");
    }
    if("mc2".equals(_variable)) {
      _model.mc2 = getDouble("mc2");
    }
    if("m2".equals(_variable)) {
      _model.m2 = getDouble("m2");
    }
    if("mx".equals(_variable)) {
      // mx and my are bound to the drawing panel's x and y properties. This is where those panel
      // values reach the model.
      _model.mx = getDouble("mx");
    }
    if("my".equals(_variable)) {
      _model.my = getDouble("my");
    }
  }

/**
 * Updates the view.
 */
  public void update() {
    // _isPlaying and _isPaused are not model fields; they come from the simulation. Several
    // widgets in createControl use them: the paused flag enables the sliders, reset and the trace
    // checkbox, and the playing flag switches the Trace element's recording and joining.
    setValue("_isPlaying",  _simulation.isPlaying());
    // Both flags are pushed first, so elements whose enabled state depends on them are current
    // before the model fields follow.
    setValue("_isPaused",  _simulation.isPaused());
    // Scalars are pushed by value from the model fields. The view does not read these back until a
    // listener routes a change through read(String).
    setValue("range",  _model.range );
    setValue("xmin",  _model.xmin );
    setValue("xmax",  _model.xmax );
    setValue("ymin",  _model.ymin );
    setValue("ymax",  _model.ymax );
    setValue("t",  _model.t );
    setValue("dt",  _model.dt );
    setValue("size",  _model.size );
    setValue("size2",  _model.size2 );
    setValue("size4",  _model.size4 );
    setValue("size1",  _model.size1 );
    setValue("stroke",  _model.stroke );
    setValue("stroke2",  _model.stroke2 );
    setValue("zero",  _model.zero );
    setValue("scale",  _model.scale );
    setValue("emove",  _model.emove );
    // id, ids and n are pushed as ints. ids feeds the object polygon's indexSelected property, and
    // n sets how many entries the arrow sets draw.
    setValue("id",  _model.id );
    setValue("ids",  _model.ids );
    setValue("n",  _model.n );
    // Arrays are handed over as the model's own array objects, not as copies here. What the view
    // does with them is up to setValue.
    setValue("tx",  _model.tx );
    setValue("ty",  _model.ty );
    setValue("dx",  _model.dx );
    setValue("dy",  _model.dy );
    setValue("tx2",  _model.tx2 );
    setValue("ty2",  _model.ty2 );
    setValue("dx2",  _model.dx2 );
    setValue("dy2",  _model.dy2 );
    setValue("tx1",  _model.tx1 );
    setValue("ty1",  _model.ty1 );
    setValue("dx1",  _model.dx1 );
    setValue("dy1",  _model.dy1 );
    setValue("tx3",  _model.tx3 );
    setValue("ty3",  _model.ty3 );
    setValue("dx3",  _model.dx3 );
    setValue("dy3",  _model.dy3 );
    setValue("tx4",  _model.tx4 );
    setValue("ty4",  _model.ty4 );
    setValue("dx4",  _model.dx4 );
    setValue("dy4",  _model.dy4 );
    setValue("I",  _model.I );
    setValue("Ix",  _model.Ix );
    setValue("Iy",  _model.Iy );
    // The colour arrays are passed as Object arrays. The trace arrow sets and ParticleSet take
    // their per-element colours from these variables.
    setValue("clr",  _model.clr );
    setValue("clr2",  _model.clr2 );
    setValue("clr4",  _model.clr4 );
    setValue("npt",  _model.npt );
    setValue("rindex0",  _model.rindex0 );
    setValue("rindex",  _model.rindex );
    setValue("pi2",  _model.pi2 );
    setValue("xe",  _model.xe );
    setValue("ye",  _model.ye );
    setValue("np",  _model.np );
    setValue("np2",  _model.np2 );
    setValue("np3",  _model.np3 );
    setValue("np4",  _model.np4 );
    setValue("np8",  _model.np8 );
    setValue("px",  _model.px );
    setValue("py",  _model.py );
    setValue("px2",  _model.px2 );
    setValue("py2",  _model.py2 );
    setValue("px3",  _model.px3 );
    setValue("py3",  _model.py3 );
    setValue("clr3",  _model.clr3 );
    setValue("R",  _model.R );
    setValue("R2",  _model.R2 );
    setValue("xc",  _model.xc );
    setValue("yc",  _model.yc );
    setValue("xc2",  _model.xc2 );
    setValue("yc2",  _model.yc2 );
    setValue("x",  _model.x );
    setValue("y",  _model.y );
    setValue("xt",  _model.xt );
    setValue("d",  _model.d );
    setValue("d2",  _model.d2 );
    setValue("dd",  _model.dd );
    setValue("c1",  _model.c1 );
    setValue("c2",  _model.c2 );
    setValue("L",  _model.L );
    // Booleans go out as booleans, so radio buttons and checkboxes bound to pmode, nmode and
    // similar flags follow the model after each update.
    setValue("pmode",  _model.pmode );
    setValue("nmode",  _model.nmode );
    setValue("cbase",  _model.cbase );
    setValue("m1",  _model.m1 );
    setValue("m0",  _model.m0 );
    setValue("check",  _model.check );
    setValue("viewing",  _model.viewing );
    setValue("mc",  _model.mc );
    setValue("vxe",  _model.vxe );
    setValue("ixe",  _model.ixe );
    setValue("iye",  _model.iye );
    setValue("x0",  _model.x0 );
    setValue("cc",  _model.cc );
    setValue("xid",  _model.xid );
    setValue("yid",  _model.yid );
    setValue("xid2",  _model.xid2 );
    setValue("yid2",  _model.yid2 );
    setValue("showcc",  _model.showcc );
    setValue("showtrace",  _model.showtrace );
    setValue("drag",  _model.drag );
    setValue("xcheck",  _model.xcheck );
    setValue("showtotalreflection",  _model.showtotalreflection );
    setValue("rx",  _model.rx );
    setValue("ry",  _model.ry );
    setValue("rxe",  _model.rxe );
    setValue("rye",  _model.rye );
    setValue("rx2",  _model.rx2 );
    setValue("ry2",  _model.ry2 );
    setValue("rx2e",  _model.rx2e );
    setValue("ry2e",  _model.ry2e );
    setValue("sign",  _model.sign );
    setValue("show",  _model.show );
    setValue("trace",  _model.trace );
    setValue("xtr0",  _model.xtr0 );
    setValue("ytr0",  _model.ytr0 );
    setValue("xtr",  _model.xtr );
    setValue("ytr",  _model.ytr );
    setValue("xcontrol",  _model.xcontrol );
    setValue("control",  _model.control );
    setValue("square",  _model.square );
    setValue("ixc",  _model.ixc );
    setValue("iyc",  _model.iyc );
    // The text fields are pushed on every update. A model change to one of these strings, such as
    // label, reaches its widget text at the next refresh.
    setValue("l_play",  _model.l_play );
    setValue("l_pause",  _model.l_pause );
    setValue("l_reset",  _model.l_reset );
    setValue("l_init",  _model.l_init );
    setValue("label",  _model.label );
    setValue("l_step",  _model.l_step );
    setValue("l_show",  _model.l_show );
    setValue("l_index",  _model.l_index );
    setValue("l_obj",  _model.l_obj );
    setValue("l_obj2",  _model.l_obj2 );
    setValue("l_image",  _model.l_image );
    setValue("l_image2",  _model.l_image2 );
    setValue("l_R",  _model.l_R );
    setValue("l_eye",  _model.l_eye );
    setValue("l_text",  _model.l_text );
    setValue("l_trace",  _model.l_trace );
    setValue("l_square",  _model.l_square );
    setValue("l_water",  _model.l_water );
    setValue("l_air",  _model.l_air );
    setValue("l_pmode",  _model.l_pmode );
    setValue("l_nmode",  _model.l_nmode );
    setValue("l_intensity",  _model.l_intensity );
    setValue("l_info",  _model.l_info );
    setValue("xx",  _model.xx );
    setValue("yy",  _model.yy );
    setValue("h",  _model.h );
    setValue("cx",  _model.cx );
    setValue("cy",  _model.cy );
    setValue("msg",  _model.msg );
    setValue("minimum",  _model.minimum );
    setValue("mc1",  _model.mc1 );
    setValue("mc2",  _model.mc2 );
    setValue("m2",  _model.m2 );
    // mx and my are pushed last of the model fields. The drawing panel's x and y properties are
    // bound to them.
    setValue("mx",  _model.mx );
    setValue("my",  _model.my );
    // The base class update runs after all variables above have been set.
    super.update();
  }

  /**
   * Builds the element tree with addNamed(class, name) and chained setProperty calls. A property
   * value that is a bare name binds to a variable; a value wrapped in percent signs names a
   * variable or a call on "_model" whose result is used. Elements are attached through their
   * "parent" name, and each parent here is added before its children. Except for the hidden first
   * frame, every element sets _ejs_SecondAction_ to updateAfterModelAction().
   */
  private void createControl() {
    // A hidden frame created before the main window. It is never shown and has no children.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window. Closing it calls _model._onExit(). Unlike most values, location and size
    // are given as quoted strings, and the layout is border, so children pick their side with a
    // "position" property.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","\"58,50\"")
      .setProperty("size","\"634,523\"");
    // Bottom strip of the window in a horizontal box. It holds the two sliders, the button column
    // Panel2 and the option grid Panel3, left to right in the order they are added.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox");
    // Slider for R. Its range comes from two model methods, the displayed format from the string
    // variable l_R, and dragging calls a model method. It is enabled only while _isPaused is true,
    // so R cannot be changed by this slider during a run.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","R")
      .setProperty("minimum","%_model._method_for_SliderR_minimum()%")
      .setProperty("maximum","%_model._method_for_SliderR_maximum()%")
      .setProperty("format","%l_R%")
      .setProperty("enabled","_isPaused")
      .setProperty("dragaction","_model._method_for_SliderR_dragaction()");
    // Slider for rindex0 with a fixed range of 1.0 to 2.5. It is also enabled only while paused,
    // and its format text comes from l_index.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderindex")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","rindex0")
      .setProperty("minimum","1.0")
      .setProperty("maximum","2.5")
      .setProperty("format","%l_index%")
      .setProperty("enabled","_isPaused");
    // The grid spec 0,1 stacks the reset and playpause buttons in a single column.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:0,1,0,0");
    // Reset button, enabled only while paused. Its action goes to
    // _model._method_for_reset_action().
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","%l_reset%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()");
    // The playpause button has no enabled property, so it stays usable both while running and
    // while paused. Its caption follows the model's label string.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","%label%")
      .setProperty("action","_model._method_for_playpause_action()");
    // The grid spec 2,0 lays its two children, Panel4 and Panel5, out as two rows.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:2,0,0,0");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("layout","hbox");
    // pmode and nmode are radio buttons bound to separate booleans. Whether checking one clears
    // the other depends on the control classes, not on this code.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","pmode")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel4")
      .setProperty("variable","pmode")
      .setProperty("text","%l_pmode%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","nmode")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel4")
      .setProperty("variable","nmode")
      .setProperty("text","%l_nmode%");
    // The trace checkbox is paused-only and also runs a model action when toggled. Its text comes
    // from l_trace.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel4")
      .setProperty("variable","trace")
      .setProperty("text","%l_trace%")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_trace_action()");
    // showcc uses the l_info string as its text even though the bound variable is showcc.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showcc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel4")
      .setProperty("variable","showcc")
      .setProperty("text","%l_info%");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("layout","hbox");
    // The square checkbox has a literal "square" caption instead of a string variable, so its text
    // does not change when other captions do.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","square")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel5")
      .setProperty("variable","square")
      .setProperty("text","square")
      .setProperty("action","_model._method_for_square_action()");
    // The show checkbox drives the visibility of the Textimage, Textobj, Texteye, Textair and
    // Textwater labels, which all use "show" as their visible value.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","show")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel5")
      .setProperty("variable","show")
      .setProperty("text","%l_text%");
    // Canvas filling the window centre. Autoscaling is off, so the four bounds come only from
    // model methods, and "square" is true. Its x and y properties are bound to mx and my.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%")
      .setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%")
      .setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%")
      .setProperty("x","mx")
      .setProperty("y","my")
      .setProperty("square","true");
    // baseu and base are rectangles drawn at (zero, zero) with sizes from model methods.
    // elementposition SOUTH and NORTH place them on opposite sides of that point, and enabled is
    // false, so neither can be dragged.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","baseu")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("sizex","%_model._method_for_baseu_sizex()%")
      .setProperty("sizey","%_model._method_for_baseu_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH")
      .setProperty("color","128,128,128,128")
      .setProperty("secondaryColor","128,128,128,128");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","base")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","zero")
      .setProperty("sizex","%_model._method_for_base_sizex()%")
      .setProperty("sizey","%_model._method_for_base_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","NORTH")
      .setProperty("color","0,0,0,128")
      .setProperty("secondaryColor","0,0,0,128");
    // A draggable handle at (xc2, yc2) whose visibility is decided by a model method. Both its
    // drag and its release call into the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlec2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc2")
      .setProperty("y","yc2")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("visible","%_model._method_for_Particlec2_visible()%")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particlec2_dragaction()")
      .setProperty("action","_model._method_for_Particlec2_action()")
      .setProperty("color","255,64,0,255");
    // Shares the px/py vertex arrays and np count with the object polygon, but is anchored at
    // (xc2, yc2). Editing the vertices reshapes both polygons together.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","object2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","np")
      .setProperty("x","px")
      .setProperty("y","py")
      .setProperty("positionx","xc2")
      .setProperty("positiony","yc2")
      .setProperty("visible","%_model._method_for_object2_visible()%")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("color","0,0,255,128")
      .setProperty("secondaryColor","0,0,255,128");
    // The main polygon at (xc, yc). enabledSecondary is true, and indexSelected is bound to ids,
    // so the model learns which vertex is selected. The outline width comes from stroke.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","object")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","np")
      .setProperty("x","px")
      .setProperty("y","py")
      .setProperty("positionx","xc")
      .setProperty("positiony","yc")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","true")
      .setProperty("indexSelected","ids")
      .setProperty("color","255,0,0,150")
      .setProperty("secondaryColor","red")
      .setProperty("stroke","stroke");
    // Lightgray handle at (xc, yc) over the object polygon. Besides drag and release, mouse enter
    // and exit each call a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlec")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc")
      .setProperty("y","yc")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particlec_dragaction()")
      .setProperty("action","_model._method_for_Particlec_action()")
      .setProperty("enteredAction","_model._method_for_Particlec_enteredAction()")
      .setProperty("exitedAction","_model._method_for_Particlec_exitedAction()")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","lightGray");
    // Draws n segments, each starting at (tx3[i], ty3[i]) and spanning (dx3[i], dy3[i]), coloured
    // per element from clr2. trace21 below does the same with the index-4 arrays.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace20")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","tx3")
      .setProperty("y","ty3")
      .setProperty("sizex","dx3")
      .setProperty("sizey","dy3")
      .setProperty("visible","%_model._method_for_trace20_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr2")
      .setProperty("secondaryColor","clr2");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace21")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","tx4")
      .setProperty("y","ty4")
      .setProperty("sizex","dx4")
      .setProperty("sizey","dy4")
      .setProperty("visible","%_model._method_for_trace21_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr2")
      .setProperty("secondaryColor","clr2");
    // Same segment set using tx/ty/dx/dy, but in one fixed translucent red instead of a colour
    // array.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","tx")
      .setProperty("y","ty")
      .setProperty("sizex","dx")
      .setProperty("sizey","dy")
      .setProperty("visible","%_model._method_for_trace_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","255,0,0,64")
      .setProperty("secondaryColor","255,0,0,64");
    // trace1 and trace2 take their per-element colours from clr, while trace20 and trace21 take
    // theirs from clr2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","tx1")
      .setProperty("y","ty1")
      .setProperty("sizex","dx1")
      .setProperty("sizey","dy1")
      .setProperty("visible","%_model._method_for_trace1_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr")
      .setProperty("secondaryColor","clr");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","trace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","tx2")
      .setProperty("y","ty2")
      .setProperty("sizex","dx2")
      .setProperty("sizey","dy2")
      .setProperty("visible","%_model._method_for_trace2_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","clr")
      .setProperty("secondaryColor","clr");
    // Image element at (xe, ye). Its height is "size" and its width comes from a model method.
    // Press, drag and release each call the model. The image path is relative, so loading depends
    // on the codebase set in the constructor.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Imageeye")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xe")
      .setProperty("y","ye")
      .setProperty("sizex","%_model._method_for_Imageeye_sizex()%")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("pressaction","_model._method_for_Imageeye_pressaction()")
      .setProperty("dragaction","_model._method_for_Imageeye_dragaction()")
      .setProperty("action","_model._method_for_Imageeye_action()")
      .setProperty("image","_examples/_data/eyescan.gif");
    // Particleid at (xid, yid) reports mouse enter and exit to the model. Unlike Particleid2, it
    // has no visible property and is enabled.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particleid")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xid")
      .setProperty("y","yid")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("enabled","true")
      .setProperty("enteredAction","_model._method_for_Particleid_enteredAction()")
      .setProperty("exitedAction","_model._method_for_Particleid_exitedAction()")
      .setProperty("color","255,64,0,255")
      .setProperty("secondaryColor","cyan");
    // Its position comes from two model methods, and it is shown only while showcc is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particlexcimg")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Particlexcimg_x()%")
      .setProperty("y","%_model._method_for_Particlexcimg_y()%")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("visible","showcc")
      .setProperty("enabled","false")
      .setProperty("color","192,192,192,128")
      .setProperty("secondaryColor","192,192,192,128");
    // Polygonimage and ParticleSet both read px2 and py2 with np points, so the polygon outline
    // and the set of dots mark the same vertices.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonimage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","np")
      .setProperty("x","px2")
      .setProperty("y","py2")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("color","255,64,0,128")
      .setProperty("secondaryColor","255,64,0,192")
      .setProperty("stroke","stroke");
    // Uses np3 and the px3/py3 arrays, so its point count can differ from the other polygons that
    // use np.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonimage2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","np3")
      .setProperty("x","px3")
      .setProperty("y","py3")
      .setProperty("visible","%_model._method_for_Polygonimage2_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","0,0,255,64")
      .setProperty("secondaryColor","0,0,255,64");
    // An open polyline through n points of Ix and Iy. It is the only polygon here given only a
    // secondary colour, with no primary colour set.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","ptraceforeyemove")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","n")
      .setProperty("x","Ix")
      .setProperty("y","Iy")
      .setProperty("visible","%_model._method_for_ptraceforeyemove_visible()%")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("closed","false")
      .setProperty("secondaryColor","0,255,255,128");
    // Shares its x with Particleid2 (xid2) but takes its y from a model method. Its height is
    // size4 while its width is size2.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particleev2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xid2")
      .setProperty("y","%_model._method_for_Particleev2_y()%")
      .setProperty("sizex","size2")
      .setProperty("sizey","size4")
      .setProperty("visible","%_model._method_for_Particleev2_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","cyan")
      .setProperty("secondaryColor","pink");
    // Particleev, the Trace element and the Textimage label all use (ixe, iye), so they move
    // together.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particleev")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","ixe")
      .setProperty("y","iye")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("enabled","false")
      .setProperty("color","cyan")
      .setProperty("secondaryColor","magenta");
    // Both enabled and visible are controlled here, with visibility from a model method. Enter and
    // exit actions are set, but enabled is false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particleid2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xid2")
      .setProperty("y","yid2")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("visible","%_model._method_for_Particleid2_visible()%")
      .setProperty("enabled","false")
      .setProperty("enteredAction","_model._method_for_Particleid2_enteredAction()")
      .setProperty("exitedAction","_model._method_for_Particleid2_exitedAction()")
      .setProperty("color","blue")
      .setProperty("secondaryColor","cyan");
    // visible is the literal "false", so this polyline over rx2/ry2 is not shown by any variable.
    // Linepath2e draws the same arrays with a limit of 5 points.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygonptrace3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","3")
      .setProperty("x","rx2")
      .setProperty("y","ry2")
      .setProperty("visible","false")
      .setProperty("enabled","false")
      .setProperty("closed","false")
      .setProperty("secondaryColor","cyan")
      .setProperty("stroke","stroke");
    // These lines set their primary colour to "null" and their secondary colour to gray or cyan.
    // Each line's visibility comes from its own model method.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linetotalreflection0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","5")
      .setProperty("x","xtr0")
      .setProperty("y","ytr0")
      .setProperty("visible","%_model._method_for_Linetotalreflection0_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","gray");
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linetotalreflection")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","5")
      .setProperty("x","xtr")
      .setProperty("y","ytr")
      .setProperty("visible","%_model._method_for_Linetotalreflection_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","cyan");
    // Linepath2 and Linepathe allow 3 points; Linepath and Linepath2e allow 5. All four use
    // stroke2 for line width, while the polygons use stroke.
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linepath2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","3")
      .setProperty("x","rx2e")
      .setProperty("y","ry2e")
      .setProperty("visible","%_model._method_for_Linepath2_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","0,64,255,128")
      .setProperty("stroke","stroke2");
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linepath")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","5")
      .setProperty("x","rx")
      .setProperty("y","ry")
      .setProperty("visible","%_model._method_for_Linepath_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","red")
      .setProperty("stroke","stroke2");
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linepath2e")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","5")
      .setProperty("x","rx2")
      .setProperty("y","ry2")
      .setProperty("visible","%_model._method_for_Linepath2e_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","blue")
      .setProperty("stroke","stroke2");
    addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Linepathe")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","3")
      .setProperty("x","rxe")
      .setProperty("y","rye")
      .setProperty("visible","%_model._method_for_Linepathe_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("color","null")
      .setProperty("secondaryColor","255,128,0")
      .setProperty("stroke","stroke2");
    // A width of zero and a height of size make a vertical segment starting at the model-computed
    // point. norm1 below has the same shape at its own point.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","norm2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_norm2_x()%")
      .setProperty("y","%_model._method_for_norm2_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","size")
      .setProperty("visible","%_model._method_for_norm2_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","gray");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","norm1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_norm1_x()%")
      .setProperty("y","%_model._method_for_norm1_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","size")
      .setProperty("visible","%_model._method_for_norm1_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","gray");
    // Draws np dots at the Polygonimage vertices, each size4 across, coloured per element from
    // clr3. Visibility comes from a model method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","np")
      .setProperty("x","px2")
      .setProperty("y","py2")
      .setProperty("sizex","size4")
      .setProperty("sizey","size4")
      .setProperty("visible","%_model._method_for_ParticleSet_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","clr3")
      .setProperty("secondaryColor","clr3");
    // Records (ixe, iye) up to npt points. Recording and joining points with lines are both active
    // only while _isPlaying is true, so a paused run adds no points. norepeat is set to true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","ixe")
      .setProperty("y","iye")
      .setProperty("maxpoints","npt")
      .setProperty("active","_isPlaying")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("visible","%_model._method_for_Trace_visible()%")
      .setProperty("color","0,0,255,150");
    // Label placed at xc2 with a y from a model method. Its text follows l_image2 and its
    // visibility is computed by the model, not taken from show.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textimage2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc2")
      .setProperty("y","%_model._method_for_Textimage2_y()%")
      .setProperty("visible","%_model._method_for_Textimage2_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_image2%")
      .setProperty("color","white");
    // Sits on the Particleev position, offset EAST, and follows the show checkbox.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textimage")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","ixe")
      .setProperty("y","iye")
      .setProperty("visible","show")
      .setProperty("enabled","false")
      .setProperty("text","%l_image%")
      .setProperty("elementposition","EAST")
      .setProperty("color","white");
    // Textobj2 has model-computed visibility, while Textobj follows show. Both are drawn white on
    // the object anchors.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textobj2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc2")
      .setProperty("y","yc2")
      .setProperty("visible","%_model._method_for_Textobj2_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_obj2%")
      .setProperty("color","white");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textobj")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc")
      .setProperty("y","yc")
      .setProperty("visible","show")
      .setProperty("enabled","false")
      .setProperty("text","%l_obj%")
      .setProperty("color","white");
    // Placed at xe with a y from a model method and offset SOUTH, so it stays with the image
    // element horizontally.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texteye")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xe")
      .setProperty("y","%_model._method_for_Texteye_y()%")
      .setProperty("visible","show")
      .setProperty("enabled","false")
      .setProperty("text","%l_eye%")
      .setProperty("elementposition","SOUTH")
      .setProperty("color","white");
    // The air and water labels have x positions from model methods. Their opposite offsets,
    // SOUTH_WEST and NORTH_WEST, put them on either side of their anchor points.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textair")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Textair_x()%")
      .setProperty("y","size")
      .setProperty("visible","show")
      .setProperty("enabled","false")
      .setProperty("text","%l_air%")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("color","white");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textwater")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Textwater_x()%")
      .setProperty("y","%_model._method_for_Textwater_y()%")
      .setProperty("visible","show")
      .setProperty("enabled","false")
      .setProperty("text","%l_water%")
      .setProperty("elementposition","NORTH_WEST")
      .setProperty("color","white");
    // The only text label here with no visible property and no colour set. Its position and
    // l_intensity text come from the model.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textintensity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","%_model._method_for_Textintensity_x()%")
      .setProperty("y","%_model._method_for_Textintensity_y()%")
      .setProperty("enabled","false")
      .setProperty("text","%l_intensity%")
      .setProperty("elementposition","NORTH_EAST");
    // Vertical slider on the east edge for id, from 0 to a model-computed maximum. It is
    // paused-only, and both press and release call into the model.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderid")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("variable","id")
      .setProperty("minimum","0")
      .setProperty("maximum","%_model._method_for_Sliderid_maximum()%")
      .setProperty("orientation","VERTICAL")
      .setProperty("enabled","_isPaused")
      .setProperty("pressaction","_model._method_for_Sliderid_pressaction()")
      .setProperty("action","_model._method_for_Sliderid_action()");
    // Vertical slider on the west edge for scale, fixed at 0.8 to 10.0. Having no enabled
    // property, it stays usable while the simulation runs.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderscale")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Frame")
      .setProperty("variable","scale")
      .setProperty("minimum","0.8")
      .setProperty("maximum","10.0")
      .setProperty("orientation","VERTICAL");
    // Slider along the top edge for xcontrol. Its range comes from model methods, it is
    // paused-only, and both press and release call into the model.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderxcontrol")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Frame")
      .setProperty("variable","xcontrol")
      .setProperty("minimum","%_model._method_for_Sliderxcontrol_minimum()%")
      .setProperty("maximum","%_model._method_for_Sliderxcontrol_maximum()%")
      .setProperty("enabled","_isPaused")
      .setProperty("pressaction","_model._method_for_Sliderxcontrol_pressaction()")
      .setProperty("action","_model._method_for_Sliderxcontrol_action()");
  }
}
