/*
 * Connects the fields of a talleDor_2 model to a Swing window built from Open Source Physics EJS
 * control elements, and copies values between them by variable name. The constructor resets the
 * model, builds the element tree in createControl, fills it once through update, and then
 * registers one listener for each model variable. read(String) copies one named value from the
 * control back into the matching model field, and it caps array copies at the model array's
 * length. update() does the reverse for every field at once, and it also publishes the
 * simulation's play and pause state. Element properties refer to these same variable names, and
 * button, key and exit actions call model methods through the "_model" target.
 */
package talleDor;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * talleDorView is the view class
 *
 */
class talleDorView extends EjsControl implements View {
  /**
   * The simulation passed to the constructor. update() asks it for its playing and paused state,
   * and it is registered as the "_simulation" target for action strings.
   */
  private talleDorSimulation _simulation;
  /**
   * The model whose public fields are read and written directly by name in read(String) and
   * update(). It is the simulation's model, cast to talleDor_2, so the cast in the constructor
   * throws ClassCastException if getModel() returns any other type.
   */
  private talleDor_2 _model;

  public talleDorView(talleDorSimulation simulation,String _T_ref,Frame _T_frame) {
    super(simulation,_T_ref,_T_frame);
    _simulation=simulation;
    // The model is fetched once here and kept, so read(String) and update() always work on this
    // instance even if the simulation later hands out another model.
    _model=(talleDor_2) simulation.getModel();
    // Registering the two targets lets action strings such as "_model._method_for_reset_action()"
    // in createControl resolve to these objects. The targets must be in place before createControl
    // sets those actions.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the first update() below pushes the reset
    // values into the new controls rather than whatever the fields held before.
    _model.reset();
    initialize();
    // Simulation updates are turned off while the elements are created and first filled, and
    // turned on again right after. Everything done by createControl() and the first update()
    // therefore runs with the flag off.
    setUpdateSimulation(false);
    createControl();
    // The first full push of model values into the control. Properties such as "minimumX"="xmin"
    // or "maxpoints"="n" get real numbers here instead of their initial state.
    update();
    setUpdateSimulation(true);
    // From here on, each model variable gets a listener whose action is apply with that variable's
    // own name. read(String) has a branch for every one of these names, so a variable added to the
    // model needs a listener here, a branch in read(String) and a setValue in update() to take
    // part in the two-way copy.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("v","apply(\"v\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("n","apply(\"n\")");
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("ic","apply(\"ic\")");
    addListener("id","apply(\"id\")");
    addListener("X0","apply(\"X0\")");
    addListener("Y0","apply(\"Y0\")");
    addListener("VX0","apply(\"VX0\")");
    addListener("VY0","apply(\"VY0\")");
    addListener("X1","apply(\"X1\")");
    addListener("Y1","apply(\"Y1\")");
    addListener("VX1","apply(\"VX1\")");
    addListener("VY1","apply(\"VY1\")");
    addListener("nv","apply(\"nv\")");
    addListener("nv2","apply(\"nv2\")");
    addListener("VX","apply(\"VX\")");
    addListener("VY","apply(\"VY\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("X2","apply(\"X2\")");
    addListener("Y2","apply(\"Y2\")");
    addListener("VX2","apply(\"VX2\")");
    addListener("VY2","apply(\"VY2\")");
    addListener("X3","apply(\"X3\")");
    addListener("Y3","apply(\"Y3\")");
    addListener("VX3","apply(\"VX3\")");
    addListener("VY3","apply(\"VY3\")");
    addListener("X4","apply(\"X4\")");
    addListener("Y4","apply(\"Y4\")");
    addListener("VX4","apply(\"VX4\")");
    addListener("VY4","apply(\"VY4\")");
    addListener("X5","apply(\"X5\")");
    addListener("Y5","apply(\"Y5\")");
    addListener("VX5","apply(\"VX5\")");
    addListener("VY5","apply(\"VY5\")");
    addListener("X6","apply(\"X6\")");
    addListener("Y6","apply(\"Y6\")");
    addListener("VX6","apply(\"VX6\")");
    addListener("VY6","apply(\"VY6\")");
    addListener("X7","apply(\"X7\")");
    addListener("Y7","apply(\"Y7\")");
    addListener("VX7","apply(\"VX7\")");
    addListener("VY7","apply(\"VY7\")");
    addListener("X8","apply(\"X8\")");
    addListener("Y8","apply(\"Y8\")");
    addListener("VX8","apply(\"VX8\")");
    addListener("VY8","apply(\"VY8\")");
    addListener("X9","apply(\"X9\")");
    addListener("Y9","apply(\"Y9\")");
    addListener("VX9","apply(\"VX9\")");
    addListener("VY9","apply(\"VY9\")");
    addListener("X10","apply(\"X10\")");
    addListener("Y10","apply(\"Y10\")");
    addListener("VX10","apply(\"VX10\")");
    addListener("VY10","apply(\"VY10\")");
    addListener("X11","apply(\"X11\")");
    addListener("Y11","apply(\"Y11\")");
    addListener("VX11","apply(\"VX11\")");
    addListener("VY11","apply(\"VY11\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_showv","apply(\"l_showv\")");
    // showv is the only boolean here bound to a checkbox that also drives element visibility: it
    // is the "visible" property of ArrowSet.
    addListener("showv","apply(\"showv\")");
    addListener("l_osc","apply(\"l_osc\")");
    addListener("w","apply(\"w\")");
    addListener("R","apply(\"R\")");
    addListener("dc","apply(\"dc\")");
    addListener("init","apply(\"init\")");
    addListener("k","apply(\"k\")");
    addListener("osc","apply(\"osc\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("scount","apply(\"scount\")");
    // key is bound to the drawing panel's "keyPressed" property in createControl, so this listener
    // fires for key presses as well as for direct edits.
    addListener("key","apply(\"key\")");
    addListener("nf","apply(\"nf\")");
    addListener("fx","apply(\"fx\")");
    addListener("fy","apply(\"fy\")");
    addListener("fdx","apply(\"fdx\")");
    addListener("fdy","apply(\"fdy\")");
    addListener("fvx","apply(\"fvx\")");
    addListener("fvy","apply(\"fvy\")");
  }
  /**
   * Does nothing. Values come back one name at a time through read(String), never as a single bulk
   * read.
   */
  public void read() {
  }
  /**
   * Copies the control's current value for one variable name into the model field of the same
   * name. Every test is a separate if rather than an else-if. Because the names are distinct, at
   * most one branch does any work, but all of the tests are evaluated on each call. A name with no
   * branch is ignored. Scalars use getDouble, getInt, getString or getBoolean to match the field's
   * type.
   */
  public void read(String _T_name) {
    if("range".equals(_T_name)) {
      _model.range= getDouble("range");
    }
    if("xmin".equals(_T_name)) {
      _model.xmin= getDouble("xmin");
    }
    if("xmax".equals(_T_name)) {
      _model.xmax= getDouble("xmax");
    }
    if("ymin".equals(_T_name)) {
      _model.ymin= getDouble("ymin");
    }
    if("ymax".equals(_T_name)) {
      _model.ymax= getDouble("ymax");
    }
    if("t".equals(_T_name)) {
      _model.t= getDouble("t");
    }
    if("dt".equals(_T_name)) {
      _model.dt= getDouble("dt");
    }
    if("size".equals(_T_name)) {
      _model.size= getDouble("size");
    }
    if("size2".equals(_T_name)) {
      _model.size2= getDouble("size2");
    }
    if("x".equals(_T_name)) {
      _model.x= getDouble("x");
    }
    if("y".equals(_T_name)) {
      _model.y= getDouble("y");
    }
    if("v".equals(_T_name)) {
      _model.v= getDouble("v");
    }
    if("vx".equals(_T_name)) {
      _model.vx= getDouble("vx");
    }
    if("vy".equals(_T_name)) {
      _model.vy= getDouble("vy");
    }
    // The integer counts n, n1, n2, ic and id are read with getInt. n is the "maxpoints" of all
    // twelve polygons in createControl, so changing it here changes how many points each polygon
    // keeps.
    if("n".equals(_T_name)) {
      _model.n= getInt("n");
    }
    if("n1".equals(_T_name)) {
      _model.n1= getInt("n1");
    }
    if("n2".equals(_T_name)) {
      _model.n2= getInt("n2");
    }
    if("ic".equals(_T_name)) {
      _model.ic= getInt("ic");
    }
    if("id".equals(_T_name)) {
      _model.id= getInt("id");
    }
    // Array branches copy element by element into the model's existing array rather than replacing
    // the reference, so the model array's length never changes. The control's stored object must
    // be a double[], or the cast throws ClassCastException.
    if("X0".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X0").getObject();
      int _T_size= _T_array.length;
      // Caps the copy at the shorter of the two lengths. For example, a 5-element source and a
      // 3-element model array copy indices 0 to 2 and drop the rest. A 2-element source copies
      // indices 0 and 1 and leaves index 2 of the model with its old value.
      if(_T_size>_model.X0.length) {
        _T_size=_model.X0.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X0[i]= _T_array[i];
      }
    }
    if("Y0".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y0").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y0.length) {
        _T_size=_model.Y0.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y0[i]= _T_array[i];
      }
    }
    if("VX0".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX0").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX0.length) {
        _T_size=_model.VX0.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX0[i]= _T_array[i];
      }
    }
    if("VY0".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY0").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY0.length) {
        _T_size=_model.VY0.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY0[i]= _T_array[i];
      }
    }
    if("X1".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X1").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X1.length) {
        _T_size=_model.X1.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X1[i]= _T_array[i];
      }
    }
    if("Y1".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y1").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y1.length) {
        _T_size=_model.Y1.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y1[i]= _T_array[i];
      }
    }
    if("VX1".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX1").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX1.length) {
        _T_size=_model.VX1.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX1[i]= _T_array[i];
      }
    }
    if("VY1".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY1").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY1.length) {
        _T_size=_model.VY1.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY1[i]= _T_array[i];
      }
    }
    // nv and nv2 are integer counts. In createControl, nv2 sets how many arrows ArrowSet draws
    // from the X, Y, VX and VY arrays that follow.
    if("nv".equals(_T_name)) {
      _model.nv= getInt("nv");
    }
    if("nv2".equals(_T_name)) {
      _model.nv2= getInt("nv2");
    }
    // VX, VY, X and Y are the arrays read by ArrowSet: X and Y give the arrow tails, and VX and VY
    // give their components. nv2 decides how many entries are drawn.
    if("VX".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX.length) {
        _T_size=_model.VX.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX[i]= _T_array[i];
      }
    }
    if("VY".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY.length) {
        _T_size=_model.VY.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY[i]= _T_array[i];
      }
    }
    if("X".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X.length) {
        _T_size=_model.X.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X[i]= _T_array[i];
      }
    }
    if("Y".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y.length) {
        _T_size=_model.Y.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y[i]= _T_array[i];
      }
    }
    // X2 to Y11 and their VX and VY partners follow the same capped in-place copy. Each Xi and Yi
    // pair is the point list of the polygon with the same index in createControl.
    if("X2".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X2").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X2.length) {
        _T_size=_model.X2.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X2[i]= _T_array[i];
      }
    }
    if("Y2".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y2").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y2.length) {
        _T_size=_model.Y2.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y2[i]= _T_array[i];
      }
    }
    if("VX2".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX2").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX2.length) {
        _T_size=_model.VX2.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX2[i]= _T_array[i];
      }
    }
    if("VY2".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY2").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY2.length) {
        _T_size=_model.VY2.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY2[i]= _T_array[i];
      }
    }
    if("X3".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X3").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X3.length) {
        _T_size=_model.X3.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X3[i]= _T_array[i];
      }
    }
    if("Y3".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y3").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y3.length) {
        _T_size=_model.Y3.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y3[i]= _T_array[i];
      }
    }
    if("VX3".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX3").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX3.length) {
        _T_size=_model.VX3.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX3[i]= _T_array[i];
      }
    }
    if("VY3".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY3").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY3.length) {
        _T_size=_model.VY3.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY3[i]= _T_array[i];
      }
    }
    if("X4".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X4").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X4.length) {
        _T_size=_model.X4.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X4[i]= _T_array[i];
      }
    }
    if("Y4".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y4").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y4.length) {
        _T_size=_model.Y4.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y4[i]= _T_array[i];
      }
    }
    if("VX4".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX4").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX4.length) {
        _T_size=_model.VX4.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX4[i]= _T_array[i];
      }
    }
    if("VY4".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY4").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY4.length) {
        _T_size=_model.VY4.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY4[i]= _T_array[i];
      }
    }
    if("X5".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X5").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X5.length) {
        _T_size=_model.X5.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X5[i]= _T_array[i];
      }
    }
    if("Y5".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y5").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y5.length) {
        _T_size=_model.Y5.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y5[i]= _T_array[i];
      }
    }
    if("VX5".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX5").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX5.length) {
        _T_size=_model.VX5.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX5[i]= _T_array[i];
      }
    }
    if("VY5".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY5").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY5.length) {
        _T_size=_model.VY5.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY5[i]= _T_array[i];
      }
    }
    if("X6".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X6").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X6.length) {
        _T_size=_model.X6.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X6[i]= _T_array[i];
      }
    }
    if("Y6".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y6").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y6.length) {
        _T_size=_model.Y6.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y6[i]= _T_array[i];
      }
    }
    if("VX6".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX6").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX6.length) {
        _T_size=_model.VX6.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX6[i]= _T_array[i];
      }
    }
    if("VY6".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY6").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY6.length) {
        _T_size=_model.VY6.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY6[i]= _T_array[i];
      }
    }
    if("X7".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X7").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X7.length) {
        _T_size=_model.X7.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X7[i]= _T_array[i];
      }
    }
    if("Y7".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y7").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y7.length) {
        _T_size=_model.Y7.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y7[i]= _T_array[i];
      }
    }
    if("VX7".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX7").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX7.length) {
        _T_size=_model.VX7.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX7[i]= _T_array[i];
      }
    }
    if("VY7".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY7").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY7.length) {
        _T_size=_model.VY7.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY7[i]= _T_array[i];
      }
    }
    if("X8".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X8").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X8.length) {
        _T_size=_model.X8.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X8[i]= _T_array[i];
      }
    }
    if("Y8".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y8").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y8.length) {
        _T_size=_model.Y8.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y8[i]= _T_array[i];
      }
    }
    if("VX8".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX8").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX8.length) {
        _T_size=_model.VX8.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX8[i]= _T_array[i];
      }
    }
    if("VY8".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY8").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY8.length) {
        _T_size=_model.VY8.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY8[i]= _T_array[i];
      }
    }
    if("X9".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X9").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X9.length) {
        _T_size=_model.X9.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X9[i]= _T_array[i];
      }
    }
    if("Y9".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y9").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y9.length) {
        _T_size=_model.Y9.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y9[i]= _T_array[i];
      }
    }
    if("VX9".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX9").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX9.length) {
        _T_size=_model.VX9.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX9[i]= _T_array[i];
      }
    }
    if("VY9".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY9").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY9.length) {
        _T_size=_model.VY9.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY9[i]= _T_array[i];
      }
    }
    if("X10".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X10").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X10.length) {
        _T_size=_model.X10.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X10[i]= _T_array[i];
      }
    }
    if("Y10".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y10").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y10.length) {
        _T_size=_model.Y10.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y10[i]= _T_array[i];
      }
    }
    if("VX10".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX10").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX10.length) {
        _T_size=_model.VX10.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX10[i]= _T_array[i];
      }
    }
    if("VY10".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY10").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY10.length) {
        _T_size=_model.VY10.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY10[i]= _T_array[i];
      }
    }
    if("X11".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("X11").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.X11.length) {
        _T_size=_model.X11.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.X11[i]= _T_array[i];
      }
    }
    if("Y11".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("Y11").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.Y11.length) {
        _T_size=_model.Y11.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.Y11[i]= _T_array[i];
      }
    }
    if("VX11".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VX11").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VX11.length) {
        _T_size=_model.VX11.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VX11[i]= _T_array[i];
      }
    }
    if("VY11".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("VY11").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.VY11.length) {
        _T_size=_model.VY11.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.VY11[i]= _T_array[i];
      }
    }
    // String fields hold button and checkbox captions. createControl refers to them as
    // "%l_reset%", "%l_init%", "%label%", "%l_showv%" and "%l_osc%", so a change here changes the
    // visible text after the next update.
    if("l_play".equals(_T_name)) {
      _model.l_play= getString("l_play");
    }
    if("l_pause".equals(_T_name)) {
      _model.l_pause= getString("l_pause");
    }
    if("l_reset".equals(_T_name)) {
      _model.l_reset= getString("l_reset");
    }
    if("l_init".equals(_T_name)) {
      _model.l_init= getString("l_init");
    }
    if("label".equals(_T_name)) {
      _model.label= getString("label");
    }
    if("l_step".equals(_T_name)) {
      _model.l_step= getString("l_step");
    }
    if("l_showv".equals(_T_name)) {
      _model.l_showv= getString("l_showv");
    }
    // Booleans go through getBoolean. showv drives ArrowSet's visibility, and osc is the variable
    // of the CheckBoxosc checkbox.
    if("showv".equals(_T_name)) {
      _model.showv= getBoolean("showv");
    }
    if("l_osc".equals(_T_name)) {
      _model.l_osc= getString("l_osc");
    }
    if("w".equals(_T_name)) {
      _model.w= getDouble("w");
    }
    if("R".equals(_T_name)) {
      _model.R= getDouble("R");
    }
    if("dc".equals(_T_name)) {
      _model.dc= getDouble("dc");
    }
    if("init".equals(_T_name)) {
      _model.init= getBoolean("init");
    }
    // k is the variable of the Sliderk slider, which runs from 1.0 to 10.0, so values set through
    // the slider stay in that range.
    if("k".equals(_T_name)) {
      _model.k= getDouble("k");
    }
    if("osc".equals(_T_name)) {
      _model.osc= getBoolean("osc");
    }
    // stroke is the line width property of both Arrowv and ArrowEField.
    if("stroke".equals(_T_name)) {
      _model.stroke= getDouble("stroke");
    }
    if("scount".equals(_T_name)) {
      _model.scount= getInt("scount");
    }
    // key receives the value written by the drawing panel's "keyPressed" binding, which the
    // panel's keyAction model method can then use.
    if("key".equals(_T_name)) {
      _model.key= getInt("key");
    }
    // nf is the "elementnumber" of ArrowEField, which is how many field arrows are drawn from fx,
    // fy, fdx and fdy.
    if("nf".equals(_T_name)) {
      _model.nf= getInt("nf");
    }
    // fx and fy are the field-arrow positions, and fdx and fdy their components, all copied with
    // the same length cap as the other arrays.
    if("fx".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fx").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fx.length) {
        _T_size=_model.fx.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fx[i]= _T_array[i];
      }
    }
    if("fy".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fy").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fy.length) {
        _T_size=_model.fy.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fy[i]= _T_array[i];
      }
    }
    if("fdx".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fdx").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fdx.length) {
        _T_size=_model.fdx.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fdx[i]= _T_array[i];
      }
    }
    if("fdy".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fdy").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fdy.length) {
        _T_size=_model.fdy.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fdy[i]= _T_array[i];
      }
    }
    // fvx and fvy are copied like the other arrays. In createControl no element property is bound
    // to them.
    if("fvx".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fvx").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fvx.length) {
        _T_size=_model.fvx.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fvx[i]= _T_array[i];
      }
    }
    if("fvy".equals(_T_name)) {
      double _T_array[]=(double[]) getValue("fvy").getObject();
      int _T_size= _T_array.length;
      if(_T_size>_model.fvy.length) {
        _T_size=_model.fvy.length;
      }
      for(int i=0;i<_T_size;i++) {
        _model.fvy[i]= _T_array[i];
      }
    }
  }
  /**
   * Pushes every model field into the control under its own name, which is the reverse of
   * read(String). Arrays are passed by reference to setValue. The method runs once from the
   * constructor after createControl, and after that whenever the framework asks for a refresh.
   */
  public void update() {
    // These two values are not model fields. They come from the simulation, and the reset and
    // initialize buttons use "_isPaused" as their "enabled" property, so those buttons work only
    // while the simulation is paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("v", _model.v);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("n", _model.n);
    setValue("n1", _model.n1);
    setValue("n2", _model.n2);
    setValue("ic", _model.ic);
    setValue("id", _model.id);
    setValue("X0", _model.X0);
    setValue("Y0", _model.Y0);
    setValue("VX0", _model.VX0);
    setValue("VY0", _model.VY0);
    setValue("X1", _model.X1);
    setValue("Y1", _model.Y1);
    setValue("VX1", _model.VX1);
    setValue("VY1", _model.VY1);
    setValue("nv", _model.nv);
    setValue("nv2", _model.nv2);
    setValue("VX", _model.VX);
    setValue("VY", _model.VY);
    setValue("X", _model.X);
    setValue("Y", _model.Y);
    setValue("X2", _model.X2);
    setValue("Y2", _model.Y2);
    setValue("VX2", _model.VX2);
    setValue("VY2", _model.VY2);
    setValue("X3", _model.X3);
    setValue("Y3", _model.Y3);
    setValue("VX3", _model.VX3);
    setValue("VY3", _model.VY3);
    setValue("X4", _model.X4);
    setValue("Y4", _model.Y4);
    setValue("VX4", _model.VX4);
    setValue("VY4", _model.VY4);
    setValue("X5", _model.X5);
    setValue("Y5", _model.Y5);
    setValue("VX5", _model.VX5);
    setValue("VY5", _model.VY5);
    setValue("X6", _model.X6);
    setValue("Y6", _model.Y6);
    setValue("VX6", _model.VX6);
    setValue("VY6", _model.VY6);
    setValue("X7", _model.X7);
    setValue("Y7", _model.Y7);
    setValue("VX7", _model.VX7);
    setValue("VY7", _model.VY7);
    setValue("X8", _model.X8);
    setValue("Y8", _model.Y8);
    setValue("VX8", _model.VX8);
    setValue("VY8", _model.VY8);
    setValue("X9", _model.X9);
    setValue("Y9", _model.Y9);
    setValue("VX9", _model.VX9);
    setValue("VY9", _model.VY9);
    setValue("X10", _model.X10);
    setValue("Y10", _model.Y10);
    setValue("VX10", _model.VX10);
    setValue("VY10", _model.VY10);
    setValue("X11", _model.X11);
    setValue("Y11", _model.Y11);
    setValue("VX11", _model.VX11);
    setValue("VY11", _model.VY11);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_showv", _model.l_showv);
    setValue("showv", _model.showv);
    setValue("l_osc", _model.l_osc);
    setValue("w", _model.w);
    setValue("R", _model.R);
    setValue("dc", _model.dc);
    setValue("init", _model.init);
    setValue("k", _model.k);
    setValue("osc", _model.osc);
    setValue("stroke", _model.stroke);
    setValue("scount", _model.scount);
    setValue("key", _model.key);
    setValue("nf", _model.nf);
    setValue("fx", _model.fx);
    setValue("fy", _model.fy);
    setValue("fdx", _model.fdx);
    setValue("fdy", _model.fdy);
    setValue("fvx", _model.fvx);
    setValue("fvy", _model.fvy);
    // The base update runs only after every setValue above, so whatever the base class does at
    // that point sees the complete, current set of values.
    super.update();
  }
  /**
   * Builds the element tree. Each addNamed creates one element of the named class under a unique
   * name, and the chained setProperty calls set its properties. A property value that is a
   * variable name binds to the value published by update(). "parent" nests elements, and each
   * parent here is added before any element that names it, so keep that order when adding
   * elements. Every element except the hidden frame sets "_ejs_SecondAction_" to
   * updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 10 by 10 frame with waitForReset. No element here names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("size","10,10");
    // The visible main window. It uses a border layout, so its children are placed by their
    // "position" property. Closing it runs the model's _onExit() method, and "exit" is set to
    // true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"25,4\"").setProperty("size","\"481,541\"");
    // The plot area fills the window's center. Autoscaling is off in both directions, so the
    // visible range is exactly xmin to xmax and ymin to ymax, and changing those fields and
    // calling update() rescales the view. A key press is written to "key" and then the model's
    // keyAction method runs.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("keyAction","_model._method_for_DrawingPanel_keyAction()").setProperty("keyPressed","key");
    // Draws nv2 red arrows, each with its tail at (X[i], Y[i]) and components (VX[i], VY[i]). The
    // arrows are shown only when showv is true, and both enabled flags are false.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nv2").setProperty("x","X").setProperty("y","Y").setProperty("sizex","VX").setProperty("sizey","VY").setProperty("visible","showv").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","red").setProperty("secondaryColor","red");
    // The moving body is drawn at (x, y) with width and height both taken from size. It is
    // half-transparent blue, given as the RGBA values 0, 0, 255, 128.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("color","0,0,255,128").setProperty("secondaryColor","0,0,255,128");
    // Each of the twelve polygons in this method draws an open line through the points of one Xi
    // and Yi array pair, keeping at most n points. The polygons are added in the order 1, 2, 0, 3,
    // 4, 5, 11, 10, 9, 7, 8, 6.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X1").setProperty("y","Y1").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X2").setProperty("y","Y2").setProperty("closed","false");
    // A single red arrow from the body's position (x, y) with components (vx, vy), both scaled by
    // 2. For example, vx = 1.5 is drawn 3 units long along x. Its width comes from stroke, and
    // dragging it calls the model's dragaction method.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","2").setProperty("scaley","2").setProperty("enabled","false").setProperty("dragaction","_model._method_for_Arrowv_dragaction()").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X0").setProperty("y","Y0").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X3").setProperty("y","Y3").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X4").setProperty("y","Y4").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X5").setProperty("y","Y5").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon11").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X11").setProperty("y","Y11").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon10").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X10").setProperty("y","Y10").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon9").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X9").setProperty("y","Y9").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon7").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X7").setProperty("y","Y7").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon8").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X8").setProperty("y","Y8").setProperty("closed","false");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","X6").setProperty("y","Y6").setProperty("closed","false");
    // Draws nf blue arrows at (fx[i], fy[i]) with components (fdx[i], fdy[i]) and line width
    // stroke. Their visibility follows showE, which is also the variable of CheckBoxEfield.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowEField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nf").setProperty("x","fx").setProperty("y","fy").setProperty("sizex","fdx").setProperty("sizey","fdy").setProperty("visible","showE").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke");
    // The bottom strip of the window. Its border layout puts the button grid in its center and the
    // k slider on its east side.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","border");
    // The grid has two rows of three cells. The six children added to it below (three buttons,
    // then three checkboxes) fill it row by row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("layout","grid:2,3,0,0");
    // The reset and initialize buttons take their captions from l_reset and l_init and call the
    // matching model action methods. Both are enabled only while _isPaused is true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_init%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
    // The play/pause button is always enabled, and its caption comes from the label field. Its
    // model action method decides whether to play or pause.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // Toggling this checkbox writes showv, which shows or hides ArrowSet.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshowv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showv").setProperty("text","%l_showv%");
    // Toggling this checkbox writes showE, which shows or hides ArrowEField. Switching it on also
    // calls the model's actionon method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxEfield").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showE").setProperty("text","show E field").setProperty("actionon","_model._method_for_CheckBoxEfield_actionon()");
    // Writes the osc field, the boolean that has a listener and a read branch.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxosc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","osc").setProperty("text","%l_osc%");
    // The k slider sits east of the button grid and spans 1.0 to 10.0. It has 10 ticks, and
    // "closest" is true. Its label uses the pattern "k=0.0", so a value of 3.25 would show as
    // k=3.3 under standard decimal formatting.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel2").setProperty("variable","k").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format","k=0.0").setProperty("ticks","10").setProperty("closest","true");
  }
}
