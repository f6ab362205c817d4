/*
 * Binds a 3D wave display and its Swing controls to the public fields of a LanviRex model through
 * the EjsControl variable table. The constructor registers the simulation and the model as
 * targets, resets the model, builds every element in createControl, and pushes the first values
 * with update while simulation updating is switched off. After that, update copies each listed
 * model field into a view variable of the same name, and read(String) copies one named view
 * variable back into the model field. Element properties given as variable names, such as x, Bz or
 * show_Bz, draw from those same view variables, so the names used in update, read and
 * createControl must match.
 */
package lanviRex;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * LanviRexView is the default view for the model.
 */
class LanviRexView extends EjsControl
                                implements View {
  /**
   * Used in update to report the play and pause state; it is the same object that is passed to the
   * superclass.
   */
  private LanviRexSimulation _simulation;
  /**
   * The model whose public fields are read and written by name; it is set once in the constructor
   * from the simulation's model.
   */
  private LanviRex _model;

  public LanviRexView(LanviRexSimulation _simulation, String _viewName, 
    Frame _viewFrame) {
    // The superclass constructor runs before either field here is assigned, so anything it calls
    // back into this class sees _simulation and _model as null.
    super(_simulation, _viewName, _viewFrame);
    this._simulation = _simulation;
    // The cast assumes the simulation was built around an LanviRex model. Any other model
    // type fails here with a ClassCastException before any control exists.
    this._model = (LanviRex) _simulation.getModel();
    // Registers the two objects under the names that action strings use, such as _model._onExit(),
    // so they are in place before createControl installs actions that name them.
    this.addTarget("_simulation", _simulation); //$NON-NLS-1$
    this.addTarget("_model", _model); //$NON-NLS-1$
    // The model is reset before any element exists, so the first update pushes the values that
    // reset leaves.
    _model.reset();
    initialize();
    // Simulation updating stays off while the elements are built and filled with their first
    // values, and is switched back on only after update has run.
    setUpdateSimulation(false);
    createControl();
    update();
    setUpdateSimulation(true);
    // One listener per variable, each running apply with that variable's own name; the names match
    // the branches in read(String). A variable that must stay in step both ways needs an entry
    // here, a branch in read and a line in update.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("zmin", "apply(\"zmin\")");
    addListener("zmax", "apply(\"zmax\")");
    addListener("alpha", "apply(\"alpha\")");
    addListener("beta", "apply(\"beta\")");
    addListener("zoom", "apply(\"zoom\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("Vy", "apply(\"Vy\")");
    addListener("phase", "apply(\"phase\")");
    addListener("E1", "apply(\"E1\")");
    addListener("E2", "apply(\"E2\")");
    addListener("B1", "apply(\"B1\")");
    addListener("B2", "apply(\"B2\")");
    addListener("n", "apply(\"n\")");
    addListener("Ez", "apply(\"Ez\")");
    addListener("Ex", "apply(\"Ex\")");
    addListener("Bx", "apply(\"Bx\")");
    addListener("Bz", "apply(\"Bz\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("wavelength", "apply(\"wavelength\")");
    addListener("period", "apply(\"period\")");
    addListener("PI2", "apply(\"PI2\")");
    addListener("omega", "apply(\"omega\")");
    addListener("k", "apply(\"k\")");
    addListener("yp", "apply(\"yp\")");
    addListener("dy", "apply(\"dy\")");
    addListener("id", "apply(\"id\")");
    addListener("E", "apply(\"E\")");
    addListener("B", "apply(\"B\")");
    addListener("size", "apply(\"size\")");
    addListener("cst", "apply(\"cst\")");
    addListener("cta", "apply(\"cta\")");
    addListener("show_Ex", "apply(\"show_Ex\")");
    addListener("show_Ez", "apply(\"show_Ez\")");
    addListener("show_Bx", "apply(\"show_Bx\")");
    addListener("show_Bz", "apply(\"show_Bz\")");
    addListener("show_B", "apply(\"show_B\")");
    addListener("nn", "apply(\"nn\")");
    addListener("P", "apply(\"P\")");
    addListener("pEx", "apply(\"pEx\")");
    addListener("pEz", "apply(\"pEz\")");
    addListener("pBx", "apply(\"pBx\")");
    addListener("pBz", "apply(\"pBz\")");
  }

  /**
   * Left empty; the per-variable read(String) below is the only code in this class that copies
   * from the view to the model.
   */
  public void read() {
  }

  /**
   * Each branch compares one literal against the name. An unknown name changes nothing, and a null
   * name matches no branch without throwing, because equals is called on the literal. Scalars are
   * replaced outright, while arrays are copied element by element into the model's existing
   * arrays, so the model keeps the same array objects.
   */
  public void read(String _vName) {
    if("xmin".equals(_vName)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
    }
    if("zmin".equals(_vName)) {
      _model.zmin = getDouble("zmin");
    }
    if("zmax".equals(_vName)) {
      _model.zmax = getDouble("zmax");
    }
    if("alpha".equals(_vName)) {
      _model.alpha = getDouble("alpha");
    }
    if("beta".equals(_vName)) {
      _model.beta = getDouble("beta");
    }
    if("zoom".equals(_vName)) {
      _model.zoom = getDouble("zoom");
    }
    if("t".equals(_vName)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
    }
    if("Vy".equals(_vName)) {
      _model.Vy = getDouble("Vy");
    }
    if("phase".equals(_vName)) {
      _model.phase = getDouble("phase");
    }
    if("E1".equals(_vName)) {
      _model.E1 = getDouble("E1");
    }
    if("E2".equals(_vName)) {
      _model.E2 = getDouble("E2");
    }
    if("B1".equals(_vName)) {
      _model.B1 = getDouble("B1");
    }
    if("B2".equals(_vName)) {
      _model.B2 = getDouble("B2");
    }
    if("n".equals(_vName)) {
      // n is read as an int; in createControl it sets elementnumber for every arrow set.
      _model.n = getInt("n");
    }
    if("Ez".equals(_vName)) {
      // The view value must hold a double[]; its contents are copied, not the array reference.
      double[] _array = (double[]) getValue("Ez").getObject();
      int _n_ = _array.length;
      // Copies only as many elements as both arrays hold. A view array of 5 into a model array of
      // 3 copies indices 0 to 2, and a view array of 2 into a model array of 3 leaves index 2 at
      // its old value.
      if(_n_>_model.Ez.length) {
        _n_ = _model.Ez.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.Ez[_i_] = _array[_i_];
      }
    }
    if("Ex".equals(_vName)) {
      double[] _array = (double[]) getValue("Ex").getObject();
      int _n_ = _array.length;
      if(_n_>_model.Ex.length) {
        _n_ = _model.Ex.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.Ex[_i_] = _array[_i_];
      }
    }
    if("Bx".equals(_vName)) {
      double[] _array = (double[]) getValue("Bx").getObject();
      int _n_ = _array.length;
      if(_n_>_model.Bx.length) {
        _n_ = _model.Bx.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.Bx[_i_] = _array[_i_];
      }
    }
    if("Bz".equals(_vName)) {
      double[] _array = (double[]) getValue("Bz").getObject();
      int _n_ = _array.length;
      if(_n_>_model.Bz.length) {
        _n_ = _model.Bz.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.Bz[_i_] = _array[_i_];
      }
    }
    if("x".equals(_vName)) {
      // x, y and z are the base points shared by every arrow set, and each is copied with the same
      // shorter-length rule as Ez.
      double[] _array = (double[]) getValue("x").getObject();
      int _n_ = _array.length;
      if(_n_>_model.x.length) {
        _n_ = _model.x.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.x[_i_] = _array[_i_];
      }
    }
    if("y".equals(_vName)) {
      double[] _array = (double[]) getValue("y").getObject();
      int _n_ = _array.length;
      if(_n_>_model.y.length) {
        _n_ = _model.y.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.y[_i_] = _array[_i_];
      }
    }
    if("z".equals(_vName)) {
      double[] _array = (double[]) getValue("z").getObject();
      int _n_ = _array.length;
      if(_n_>_model.z.length) {
        _n_ = _model.z.length;
      }
      for(int _i_ = 0;_i_<_n_;_i_++) {
        _model.z[_i_] = _array[_i_];
      }
    }
    if("wavelength".equals(_vName)) {
      _model.wavelength = getDouble("wavelength");
    }
    if("period".equals(_vName)) {
      _model.period = getDouble("period");
    }
    if("PI2".equals(_vName)) {
      _model.PI2 = getDouble("PI2");
    }
    if("omega".equals(_vName)) {
      _model.omega = getDouble("omega");
    }
    if("k".equals(_vName)) {
      _model.k = getDouble("k");
    }
    if("yp".equals(_vName)) {
      _model.yp = getDouble("yp");
    }
    if("dy".equals(_vName)) {
      _model.dy = getDouble("dy");
    }
    // id, like n and nn, is an int, so getInt is used rather than getDouble.
    if("id".equals(_vName)) {
      _model.id = getInt("id");
    }
    if("E".equals(_vName)) {
      _model.E = getDouble("E");
    }
    if("B".equals(_vName)) {
      _model.B = getDouble("B");
    }
    if("size".equals(_vName)) {
      _model.size = getDouble("size");
    }
    if("cst".equals(_vName)) {
      _model.cst = getDouble("cst");
    }
    if("cta".equals(_vName)) {
      _model.cta = getDouble("cta");
    }
    // The show_ flags are booleans that drive the visible property of the matching arrow sets in
    // createControl.
    if("show_Ex".equals(_vName)) {
      _model.show_Ex = getBoolean("show_Ex");
    }
    if("show_Ez".equals(_vName)) {
      _model.show_Ez = getBoolean("show_Ez");
    }
    if("show_Bx".equals(_vName)) {
      _model.show_Bx = getBoolean("show_Bx");
    }
    if("show_Bz".equals(_vName)) {
      _model.show_Bz = getBoolean("show_Bz");
    }
    if("show_B".equals(_vName)) {
      _model.show_B = getBoolean("show_B");
    }
    if("nn".equals(_vName)) {
      _model.nn = getInt("nn");
    }
    if("P".equals(_vName)) {
      // P is three-dimensional and is copied with the same rule at each level, using each row's
      // own length, so ragged arrays are handled. For a view row of length 4 against a model row
      // of length 6, only indices 0 to 3 of that row change.
      double[][][] _array = (double[][][]) getValue("P").getObject();
      int _n__ = _array.length;
      if(_n__>_model.P.length) {
        _n__ = _model.P.length;
      }
      for(int _i__ = 0;_i__<_n__;_i__++) {
        int _n_ = _array[_i__].length;
        if(_n_>_model.P[_i__].length) {
          _n_ = _model.P[_i__].length;
        }
        for(int _i_ = 0;_i_<_n_;_i_++) {
          int _n1_ = _array[_i__][_i_].length;
          if(_n1_>_model.P[_i__][_i_].length) {
            _n1_ = _model.P[_i__][_i_].length;
          }
          for(int _i1_ = 0;_i1_<_n1_;_i1_++) {
            _model.P[_i__][_i_][_i1_] = _array[_i__][_i_][_i1_];
          }
        }
      }
    }
    if("pEx".equals(_vName)) {
      _model.pEx = getDouble("pEx");
    }
    if("pEz".equals(_vName)) {
      _model.pEz = getDouble("pEz");
    }
    if("pBx".equals(_vName)) {
      _model.pBx = getDouble("pBx");
    }
    if("pBz".equals(_vName)) {
      _model.pBz = getDouble("pBz");
    }
  }

  /**
   * Pushes model state into the view variables. super.update runs only after all values are set,
   * so whatever it refreshes sees the new values.
   */
  public void update() {
    // Play and pause state come from the simulation, not the model.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("zmin", _model.zmin);
    setValue("zmax", _model.zmax);
    setValue("alpha", _model.alpha);
    setValue("beta", _model.beta);
    setValue("zoom", _model.zoom);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("Vy", _model.Vy);
    setValue("phase", _model.phase);
    setValue("E1", _model.E1);
    setValue("E2", _model.E2);
    setValue("B1", _model.B1);
    setValue("B2", _model.B2);
    setValue("n", _model.n);
    setValue("Ez", _model.Ez);
    setValue("Ex", _model.Ex);
    setValue("Bx", _model.Bx);
    setValue("Bz", _model.Bz);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("z", _model.z);
    setValue("wavelength", _model.wavelength);
    setValue("period", _model.period);
    setValue("PI2", _model.PI2);
    setValue("omega", _model.omega);
    setValue("k", _model.k);
    setValue("yp", _model.yp);
    setValue("dy", _model.dy);
    setValue("id", _model.id);
    setValue("E", _model.E);
    setValue("B", _model.B);
    setValue("size", _model.size);
    setValue("cst", _model.cst);
    setValue("cta", _model.cta);
    setValue("show_Ex", _model.show_Ex);
    setValue("show_Ez", _model.show_Ez);
    setValue("show_Bx", _model.show_Bx);
    setValue("show_Bz", _model.show_Bz);
    setValue("show_B", _model.show_B);
    setValue("nn", _model.nn);
    // P feeds the data property of the surface element in createControl.
    setValue("P", _model.P);
    setValue("pEx", _model.pEx);
    setValue("pEz", _model.pEz);
    setValue("pBx", _model.pBx);
    setValue("pBz", _model.pBz);
    super.update();
  }

  /**
   * Adds each element by class name and element name, then sets its properties as strings. A
   * numeric or keyword value is used as given, while a value that names a variable, such as xmin
   * or show_Bz, ties the property to that view variable. Each parent is added before any element
   * that names it in its parent property.
   */
  private void createControl() {
    ControlElement ctrl;
    // A hidden 10 by 10 frame that is never shown and is not the parent of anything here.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
    ctrl.setProperty("waitForReset","true"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("visible","false"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("size","10,10"); //$NON-NLS-1$ //$NON-NLS-2$
    // Main window of 630 by 370 pixels with a border layout, so its children choose center, east,
    // south or north. Closing it runs _model._onExit() and exits.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frame");
    // Every element gets this same second action, updateAfterModelAction().
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("exit","true");
    ctrl.setProperty("onExit","_model._onExit()");
    ctrl.setProperty("waitForReset","true");
    ctrl.setProperty("title","frame"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("layout","border"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("visible","true");
    ctrl.setProperty("size","630,370");
    // Fills the frame's center. Its axis ranges, viewing angles alpha and beta, and zoom are tied
    // to model variables of those names.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","drawingPanel3D");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","center");
    ctrl.setProperty("parent","frame");
    ctrl.setProperty("minimumX","xmin");
    ctrl.setProperty("maximumX","xmax");
    ctrl.setProperty("minimumY","ymin");
    ctrl.setProperty("maximumY","ymax");
    ctrl.setProperty("minimumZ","zmin");
    ctrl.setProperty("maximumZ","zmax");
    ctrl.setProperty("square","false");
    ctrl.setProperty("alpha","alpha");
    ctrl.setProperty("beta","beta");
    ctrl.setProperty("zoom","zoom");
    ctrl.setProperty("decoration","AXES");
    ctrl.setProperty("background","lightGray"); //$NON-NLS-1$
    // Each arrow set draws n segments, with segment i starting at (x[i], y[i], z[i]) and sized
    // from the component arrays. The B sets scale their nonzero components by 30, and this one
    // draws Bz along z only.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetB2");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","0");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","Bz");
    ctrl.setProperty("scalez","30.");
    ctrl.setProperty("visible","show_Bz");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","cyan"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetB1");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","Bx");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","0");
    ctrl.setProperty("scalex","30.");
    ctrl.setProperty("visible","show_Bx");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","cyan"); //$NON-NLS-1$ //$NON-NLS-2$
    // Combines Bx and Bz into one blue segment per point, shown by show_B. It overlaps the two
    // cyan component sets when those are also on.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetB");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","Bx");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","Bz");
    ctrl.setProperty("scalex","30.");
    ctrl.setProperty("scalez","30.");
    ctrl.setProperty("visible","show_B");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","blue"); //$NON-NLS-1$ //$NON-NLS-2$
    // The E sets follow the B sets: Ex alone here and Ez alone next, both in magenta, followed by
    // the combined set in red.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetE2");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","Ex");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","0");
    ctrl.setProperty("scalez","1.5");
    ctrl.setProperty("visible","show_Ex");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","magenta"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetE1");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","0");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","Ez");
    ctrl.setProperty("scalez","1.5");
    ctrl.setProperty("visible","show_Ez");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","magenta"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSetE");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("elementnumber","n");
    ctrl.setProperty("x","x");
    ctrl.setProperty("y","y");
    ctrl.setProperty("z","z");
    ctrl.setProperty("sizex","Ex");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","Ez");
    ctrl.setProperty("scalez","1.5");
    ctrl.setProperty("visible","show_E");
    ctrl.setProperty("style","SEGMENT"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("color","red"); //$NON-NLS-1$ //$NON-NLS-2$
    // Draws the grid of points in P as a surface. It shows only while show_p is true, the same
    // flag that shows the two probe arrows and enables sliderID.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSurface","surface");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("visible","show_p");
    ctrl.setProperty("data","P");
    ctrl.setProperty("color","white"); //$NON-NLS-1$
    ctrl.setProperty("secondaryColor","darkGray"); //$NON-NLS-1$
    // Single arrows at (0, yp, 0) that show pEx and pEz here, and pBx and pBz next, at the y
    // picked by sliderID. arrowB uses the same scale of 30 as the B sets.
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowE");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("x","0");
    ctrl.setProperty("y","yp");
    ctrl.setProperty("z","0");
    ctrl.setProperty("sizex","pEx");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","pEz");
    ctrl.setProperty("scalez","1.5");
    ctrl.setProperty("visible","show_p");
    ctrl.setProperty("color","red"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowB");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel3D");
    ctrl.setProperty("x","0");
    ctrl.setProperty("y","yp");
    ctrl.setProperty("z","0");
    ctrl.setProperty("sizex","pBx");
    ctrl.setProperty("sizey","0");
    ctrl.setProperty("sizez","pBz");
    ctrl.setProperty("scalex","30.");
    ctrl.setProperty("scalez","30.");
    ctrl.setProperty("visible","show_p");
    // Vertical zoom slider on the east side, ranging from 1 to 3.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderGamma");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","east");
    ctrl.setProperty("parent","frame");
    ctrl.setProperty("variable","zoom");
    ctrl.setProperty("minimum","1.0");
    ctrl.setProperty("maximum","3.0");
    ctrl.setProperty("orientation","vertical"); //$NON-NLS-1$ //$NON-NLS-2$
    // Lays out its two children in a row: panel, holding the sliders and panel2, then panel4,
    // holding the buttons and check boxes.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel7");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","south");
    ctrl.setProperty("parent","frame");
    ctrl.setProperty("layout","hbox"); //$NON-NLS-1$ //$NON-NLS-2$
    // grid:2,3,0,0 gives 2 rows of 3 cells, which fits its six children exactly: five sliders and
    // panel2, filled row by row.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","south");
    ctrl.setProperty("parent","panel7");
    ctrl.setProperty("layout","grid:2,3,0,0"); //$NON-NLS-1$ //$NON-NLS-2$
    // Although its label reads Ex, this slider sets E2. It runs from 0 to zmax, so raising zmax
    // also raises its top. With 11 ticks and closest on, values snap to tenths of the range; for a
    // zmax of 10 that gives steps of 1.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderEx");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("variable","E2");
    ctrl.setProperty("minimum","0");
    ctrl.setProperty("maximum","zmax");
    ctrl.setProperty("format","Ex=0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("ticks","11");
    ctrl.setProperty("closest","true");
    ctrl.setProperty("pressaction","_model._method_for_sliderEx_pressaction()");
    ctrl.setProperty("dragaction","_model._method_for_sliderEx_dragaction()");
    ctrl.setProperty("action","_model._method_for_sliderEx_action()");
    // Phase runs from 0 to PI2 with 9 ticks, so snapping gives 8 steps of PI2/8 each.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderphase");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("variable","phase");
    ctrl.setProperty("minimum","0.0");
    ctrl.setProperty("maximum","PI2");
    ctrl.setProperty("format","phase=0.00000"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("ticks","9");
    ctrl.setProperty("closest","true");
    ctrl.setProperty("dragaction","_model._method_for_sliderphase_dragaction()");
    ctrl.setProperty("action","_model._method_for_sliderphase_action()");
    // Its label reads Ez but it is bound to E1, with the same 0 to zmax range and 11 ticks as
    // sliderEx.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderEz");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("variable","E1");
    ctrl.setProperty("minimum","0.0");
    ctrl.setProperty("maximum","zmax");
    ctrl.setProperty("format","Ez=0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("ticks","11");
    ctrl.setProperty("closest","true");
    ctrl.setProperty("dragaction","_model._method_for_sliderEz_dragaction()");
    ctrl.setProperty("action","_model._method_for_sliderEz_action()");
    // Period runs from 5 to 20, and this slider sets neither ticks nor closest.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderT");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("variable","period");
    ctrl.setProperty("minimum","5.0");
    ctrl.setProperty("maximum","20.");
    ctrl.setProperty("format","T=0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("dragaction","_model._method_for_sliderT_dragaction()");
    ctrl.setProperty("action","_model._method_for_sliderT_action()");
    // Vy runs from 10 to 50 with 9 ticks, so snapping gives steps of 5: 10, 15 and so on up to 50.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderVy");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("variable","Vy");
    ctrl.setProperty("minimum","10.");
    ctrl.setProperty("maximum","50.");
    ctrl.setProperty("format","Vy=0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("ticks","9");
    ctrl.setProperty("closest","true");
    ctrl.setProperty("dragaction","_model._method_for_sliderVy_dragaction()");
    ctrl.setProperty("action","_model._method_for_sliderVy_action()");
    // grid:0,1,0,0 means one column with as many rows as children: the wavelength bar above the
    // show panel check box.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("layout","grid:0,1,0,0"); //$NON-NLS-1$ //$NON-NLS-2$
    // A bar that shows wavelength on a 0 to ymax scale, with no action set.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","barLamda");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel2");
    ctrl.setProperty("variable","wavelength");
    ctrl.setProperty("minimum","0.0");
    ctrl.setProperty("maximum","ymax");
    ctrl.setProperty("format","lamda=0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxPanel");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel2");
    ctrl.setProperty("variable","show_p");
    ctrl.setProperty("text","show panel"); //$NON-NLS-1$ //$NON-NLS-2$
    // grid:0,3,0,0 means three columns with rows added as needed, so its nine children fill three
    // rows.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel7");
    ctrl.setProperty("layout","grid:0,3,0,0"); //$NON-NLS-1$ //$NON-NLS-2$
    // The buttons call model methods by name through the _model target registered in the
    // constructor.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","center");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("text","play"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_play_action()");
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("text","reset"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_reset_action()");
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","pause");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","center");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("text","pause"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_pause_action()");
    // The two E component boxes start selected and checkBoxB starts cleared. Boxes with an action
    // also call a model method when toggled.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxEz");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_Ez");
    ctrl.setProperty("selected","true");
    ctrl.setProperty("text","wave1 E"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_checkBoxEz_action()");
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxEx");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_Ex");
    ctrl.setProperty("selected","true");
    ctrl.setProperty("text","wave2 E"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_checkBoxEx_action()");
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxE");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_E");
    ctrl.setProperty("text","total E"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxBx");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_Bx");
    ctrl.setProperty("text","wave1 B"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxBz");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_Bz");
    ctrl.setProperty("text","wave2 B"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBoxB");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","panel4");
    ctrl.setProperty("variable","show_B");
    ctrl.setProperty("selected","false");
    ctrl.setProperty("text","total B"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("action","_model._method_for_checkBoxB_action()");
    // North slider that picks yp between ymin and ymax, enabled only while show_p is true. The
    // format has a separate negative pattern, so -2.5 shows as y=-2.5 rather than -y=2.5.
    ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderID");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","north");
    ctrl.setProperty("parent","frame");
    ctrl.setProperty("variable","yp");
    ctrl.setProperty("minimum","ymin");
    ctrl.setProperty("maximum","ymax");
    ctrl.setProperty("format","y=0.0;y=-0.0"); //$NON-NLS-1$ //$NON-NLS-2$
    ctrl.setProperty("enabled","show_p");
    ctrl.setProperty("dragaction","_model._method_for_sliderID_dragaction()");
  }
}
