/*
 * Connects a garvetia_2 model to an EJS control tree, so that values move both ways between the
 * model's public fields and named GUI variables. The constructor resets the model, registers the
 * simulation and the model as targets, builds the widgets in createControl, fills them through
 * update, and only then attaches one listener per variable. read(String) copies one named control
 * value into the matching model field, and update() pushes every model field and the play/pause
 * status back to the controls before calling super.update(). Adding a variable means keeping three
 * places in step: its listener in the constructor, its branch in read(String) and its setValue in
 * update().
 */
package garvetia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * garvetiaView is part of garvetia_2 Simulation 
 */
class garvetiaView extends EjsControl implements View {
	/**
	 * The simulation passed to the constructor; update() asks it for its playing and paused state
	 * on every refresh.
	 */
	private garvetiaSimulation _simulation    = null;
	/**
	 * Obtained by casting the simulation's model, so it is the object whose fields read(String)
	 * writes and update() reads; a model of another type makes the cast in the constructor throw
	 * ClassCastException.
	 */
	private garvetia_2 _model = null;

	/**
	 * Setup order matters: the model must be reset before update() reads it, initialize() must run
	 * before createControl(), and update() must run after createControl() so the new widgets
	 * receive the model's starting values before listeners are attached.
	 */
	public garvetiaView(garvetiaSimulation _simulation, String _name,	Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model           = (garvetia_2) _simulation.getModel();
    // These target names are the prefixes used in the action and property strings of
    // createControl, such as "_model._onExit()" and "_model._method_for_reset_action()", so
    // renaming them would leave those strings pointing at nothing.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
		// Resetting here gives the model's fields their starting values before the first update()
		// copies them into the controls.
		_model.reset();    // reset the model for first time use
    initialize();    // call initialize before createControl
    // The simulation-update flag stays off while the controls are created and first filled, and is
    // switched back on once that work is done.
    setUpdateSimulation(false);
    // The codebase is taken from the jnlp.codebase system property; when it is absent or not a
    // valid URL, the constructor throws inside the try, the exception is swallowed, and the
    // codebase is simply left unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception _e) { }
		createControl();    // create the control
		// Pushes the freshly reset model values into the controls built just above, so widgets
		// bound to names like xmin or R1 start with model values rather than defaults.
		update();    // call update after createControl
    setUpdateSimulation(true);
    // Each listener ties a control variable name to an action string apply("name") that carries
    // the same name; the list matches the names handled by read(String) and published by update(),
    // and the listeners are added only after the initial update() above.
    addListener("range","apply(\"range\")");;
    addListener("xmin","apply(\"xmin\")");;
    addListener("xmax","apply(\"xmax\")");;
    addListener("ymin","apply(\"ymin\")");;
    addListener("ymax","apply(\"ymax\")");;
    addListener("t","apply(\"t\")");;
    addListener("dt","apply(\"dt\")");;
    addListener("size","apply(\"size\")");;
    addListener("size2","apply(\"size2\")");;
    addListener("D","apply(\"D\")");;
    addListener("w","apply(\"w\")");;
    addListener("w2","apply(\"w2\")");;
    addListener("zero","apply(\"zero\")");;
    addListener("stroke","apply(\"stroke\")");;
    addListener("yw","apply(\"yw\")");;
    addListener("cw","apply(\"cw\")");;
    addListener("xa","apply(\"xa\")");;
    addListener("xb","apply(\"xb\")");;
    addListener("xc","apply(\"xc\")");;
    addListener("xd","apply(\"xd\")");;
    addListener("ya","apply(\"ya\")");;
    addListener("yb","apply(\"yb\")");;
    addListener("yc","apply(\"yc\")");;
    addListener("yd","apply(\"yd\")");;
    addListener("x1","apply(\"x1\")");;
    addListener("y1","apply(\"y1\")");;
    addListener("x2","apply(\"x2\")");;
    addListener("y2","apply(\"y2\")");;
    addListener("x3","apply(\"x3\")");;
    addListener("y3","apply(\"y3\")");;
    addListener("x4","apply(\"x4\")");;
    addListener("y4","apply(\"y4\")");;
    addListener("l_play","apply(\"l_play\")");;
    addListener("l_pause","apply(\"l_pause\")");;
    addListener("l_reset","apply(\"l_reset\")");;
    addListener("l_init","apply(\"l_init\")");;
    addListener("label","apply(\"label\")");;
    addListener("l_step","apply(\"l_step\")");;
    addListener("l_V0","apply(\"l_V0\")");;
    addListener("l_VR1","apply(\"l_VR1\")");;
    addListener("l_VR2","apply(\"l_VR2\")");;
    addListener("l_VC","apply(\"l_VC\")");;
    addListener("l_charge","apply(\"l_charge\")");;
    addListener("l_discharge","apply(\"l_discharge\")");;
    addListener("l_c","apply(\"l_c\")");;
    addListener("V0","apply(\"V0\")");;
    addListener("VC","apply(\"VC\")");;
    addListener("R1","apply(\"R1\")");;
    addListener("R2","apply(\"R2\")");;
    addListener("C","apply(\"C\")");;
    addListener("I","apply(\"I\")");;
    addListener("RC1","apply(\"RC1\")");;
    addListener("RC2","apply(\"RC2\")");;
    addListener("VR1","apply(\"VR1\")");;
    addListener("VR2","apply(\"VR2\")");;
    addListener("charge","apply(\"charge\")");;
    addListener("change","apply(\"change\")");;
    addListener("n","apply(\"n\")");;
    addListener("n4","apply(\"n4\")");;
    addListener("n3","apply(\"n3\")");;
    addListener("n7","apply(\"n7\")");;
    addListener("xm","apply(\"xm\")");;
    addListener("ym","apply(\"ym\")");;
    addListener("xs","apply(\"xs\")");;
    addListener("ys","apply(\"ys\")");;
    addListener("X","apply(\"X\")");;
    addListener("Y","apply(\"Y\")");;
    addListener("x","apply(\"x\")");;
    addListener("y","apply(\"y\")");;
    addListener("s","apply(\"s\")");;
    addListener("L","apply(\"L\")");;
    addListener("d","apply(\"d\")");;
    addListener("ds","apply(\"ds\")");;
    addListener("sign","apply(\"sign\")");;
    addListener("ne","apply(\"ne\")");;
    addListener("EX","apply(\"EX\")");;
    addListener("EY","apply(\"EY\")");;
    addListener("EV","apply(\"EV\")");;
    addListener("nx","apply(\"nx\")");;
    addListener("ny","apply(\"ny\")");;
    addListener("data","apply(\"data\")");;
	}

	/**
	 * The no-argument form has an empty body; all copying from controls to the model happens in
	 * the named overload below.
	 */
	public void read() { }

	/** Copies the value of the named control variable into the model */
	public void read(String _name) {
		// The branches are independent if statements with distinct names, so at most one matches a
		// given name and an unknown name leaves the model unchanged; each scalar is read with the
		// getter matching the field's type (getDouble, getString, getBoolean or getInt).
		if("range".equals(_name)) {
			_model.range = getDouble("range");
		}
		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
		}
		if("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
		}
		if("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
		}
		if("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if("size2".equals(_name)) {
			_model.size2 = getDouble("size2");
		}
		if("D".equals(_name)) {
			_model.D = getDouble("D");
		}
		if("w".equals(_name)) {
			_model.w = getDouble("w");
		}
		if("w2".equals(_name)) {
			_model.w2 = getDouble("w2");
		}
		if("zero".equals(_name)) {
			_model.zero = getDouble("zero");
		}
		if("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
		}
		if("yw".equals(_name)) {
			_model.yw = getDouble("yw");
		}
		if("cw".equals(_name)) {
			_model.cw = getDouble("cw");
		}
		if("xa".equals(_name)) {
			_model.xa = getDouble("xa");
		}
		if("xb".equals(_name)) {
			_model.xb = getDouble("xb");
		}
		if("xc".equals(_name)) {
			_model.xc = getDouble("xc");
		}
		if("xd".equals(_name)) {
			_model.xd = getDouble("xd");
		}
		if("ya".equals(_name)) {
			_model.ya = getDouble("ya");
		}
		if("yb".equals(_name)) {
			_model.yb = getDouble("yb");
		}
		if("yc".equals(_name)) {
			_model.yc = getDouble("yc");
		}
		if("yd".equals(_name)) {
			_model.yd = getDouble("yd");
		}
		if("x1".equals(_name)) {
			// Arrays are copied element by element into the model's existing array, never
			// replaced, and only min(control length, model length) elements move. For example, 5
			// incoming values into a model array of 3 copy 3, while 2 incoming values into an
			// array of 3 leave element 2 unchanged; the cast throws if the stored object is not a
			// double[].
			double[] array = (double[]) getValue("x1").getObject();
			int n = array.length;
			if (n>_model.x1.length) n = _model.x1.length;
			for (int i = 0; i<n; i++) {
				_model.x1[i] = array[i];
			}
		}
		// The same clipped element-wise copy as x1; y1 and x1 are the point arrays of LineLU, so
		// they are copied separately and can differ in length.
		if("y1".equals(_name)) {
			double[] array = (double[]) getValue("y1").getObject();
			int n = array.length;
			if (n>_model.y1.length) n = _model.y1.length;
			for (int i = 0; i<n; i++) {
				_model.y1[i] = array[i];
			}
		}
		// x2 and y2 feed LineRU and use the same clipped copy.
		if("x2".equals(_name)) {
			double[] array = (double[]) getValue("x2").getObject();
			int n = array.length;
			if (n>_model.x2.length) n = _model.x2.length;
			for (int i = 0; i<n; i++) {
				_model.x2[i] = array[i];
			}
		}
		if("y2".equals(_name)) {
			double[] array = (double[]) getValue("y2").getObject();
			int n = array.length;
			if (n>_model.y2.length) n = _model.y2.length;
			for (int i = 0; i<n; i++) {
				_model.y2[i] = array[i];
			}
		}
		// x3/y3 and x4/y4 feed LineLL and LineLR, whose maxpoints is 4, and are copied with the
		// same clipping rule.
		if("x3".equals(_name)) {
			double[] array = (double[]) getValue("x3").getObject();
			int n = array.length;
			if (n>_model.x3.length) n = _model.x3.length;
			for (int i = 0; i<n; i++) {
				_model.x3[i] = array[i];
			}
		}
		if("y3".equals(_name)) {
			double[] array = (double[]) getValue("y3").getObject();
			int n = array.length;
			if (n>_model.y3.length) n = _model.y3.length;
			for (int i = 0; i<n; i++) {
				_model.y3[i] = array[i];
			}
		}
		if("x4".equals(_name)) {
			double[] array = (double[]) getValue("x4").getObject();
			int n = array.length;
			if (n>_model.x4.length) n = _model.x4.length;
			for (int i = 0; i<n; i++) {
				_model.x4[i] = array[i];
			}
		}
		if("y4".equals(_name)) {
			double[] array = (double[]) getValue("y4").getObject();
			int n = array.length;
			if (n>_model.y4.length) n = _model.y4.length;
			for (int i = 0; i<n; i++) {
				_model.y4[i] = array[i];
			}
		}
		// The l_ fields and label are text values; the text properties of widgets in createControl
		// bind to them, such as the reset button's text to l_reset and the play/pause button's
		// text to label.
		if("l_play".equals(_name)) {
			_model.l_play = getString("l_play");
		}
		if("l_pause".equals(_name)) {
			_model.l_pause = getString("l_pause");
		}
		if("l_reset".equals(_name)) {
			_model.l_reset = getString("l_reset");
		}
		if("l_init".equals(_name)) {
			_model.l_init = getString("l_init");
		}
		if("label".equals(_name)) {
			_model.label = getString("label");
		}
		if("l_step".equals(_name)) {
			_model.l_step = getString("l_step");
		}
		if("l_V0".equals(_name)) {
			_model.l_V0 = getString("l_V0");
		}
		if("l_VR1".equals(_name)) {
			_model.l_VR1 = getString("l_VR1");
		}
		if("l_VR2".equals(_name)) {
			_model.l_VR2 = getString("l_VR2");
		}
		if("l_VC".equals(_name)) {
			_model.l_VC = getString("l_VC");
		}
		if("l_charge".equals(_name)) {
			_model.l_charge = getString("l_charge");
		}
		if("l_discharge".equals(_name)) {
			_model.l_discharge = getString("l_discharge");
		}
		if("l_c".equals(_name)) {
			_model.l_c = getString("l_c");
		}
		// Circuit values are plain doubles; BarVR1 and BarVC take V0 as their maximum, so a new V0
		// changes those bars' scale on the next refresh.
		if("V0".equals(_name)) {
			_model.V0 = getDouble("V0");
		}
		if("VC".equals(_name)) {
			_model.VC = getDouble("VC");
		}
		if("R1".equals(_name)) {
			_model.R1 = getDouble("R1");
		}
		if("R2".equals(_name)) {
			_model.R2 = getDouble("R2");
		}
		if("C".equals(_name)) {
			_model.C = getDouble("C");
		}
		if("I".equals(_name)) {
			_model.I = getDouble("I");
		}
		if("RC1".equals(_name)) {
			_model.RC1 = getDouble("RC1");
		}
		if("RC2".equals(_name)) {
			_model.RC2 = getDouble("RC2");
		}
		if("VR1".equals(_name)) {
			_model.VR1 = getDouble("VR1");
		}
		if("VR2".equals(_name)) {
			_model.VR2 = getDouble("VR2");
		}
		// charge and change are the two boolean fields and are read with getBoolean.
		if("charge".equals(_name)) {
			_model.charge = getBoolean("charge");
		}
		if("change".equals(_name)) {
			_model.change = getBoolean("change");
		}
		// These counters are ints; n7 sets the element count of ParticleSet and is read with
		// getInt, so a non-integer control value is converted by the control layer, not here.
		if("n".equals(_name)) {
			_model.n = getInt("n");
		}
		if("n4".equals(_name)) {
			_model.n4 = getInt("n4");
		}
		if("n3".equals(_name)) {
			_model.n3 = getInt("n3");
		}
		if("n7".equals(_name)) {
			_model.n7 = getInt("n7");
		}
		// xm, ym, xs and ys use the same clipped element-wise copy as the line arrays.
		if("xm".equals(_name)) {
			double[] array = (double[]) getValue("xm").getObject();
			int n = array.length;
			if (n>_model.xm.length) n = _model.xm.length;
			for (int i = 0; i<n; i++) {
				_model.xm[i] = array[i];
			}
		}
		if("ym".equals(_name)) {
			double[] array = (double[]) getValue("ym").getObject();
			int n = array.length;
			if (n>_model.ym.length) n = _model.ym.length;
			for (int i = 0; i<n; i++) {
				_model.ym[i] = array[i];
			}
		}
		if("xs".equals(_name)) {
			double[] array = (double[]) getValue("xs").getObject();
			int n = array.length;
			if (n>_model.xs.length) n = _model.xs.length;
			for (int i = 0; i<n; i++) {
				_model.xs[i] = array[i];
			}
		}
		if("ys".equals(_name)) {
			double[] array = (double[]) getValue("ys").getObject();
			int n = array.length;
			if (n>_model.ys.length) n = _model.ys.length;
			for (int i = 0; i<n; i++) {
				_model.ys[i] = array[i];
			}
		}
		// X and Y give the positions of the ParticleSet elements; copying in place keeps the model
		// arrays that update() later hands back to the same widget.
		if("X".equals(_name)) {
			double[] array = (double[]) getValue("X").getObject();
			int n = array.length;
			if (n>_model.X.length) n = _model.X.length;
			for (int i = 0; i<n; i++) {
				_model.X[i] = array[i];
			}
		}
		if("Y".equals(_name)) {
			double[] array = (double[]) getValue("Y").getObject();
			int n = array.length;
			if (n>_model.Y.length) n = _model.Y.length;
			for (int i = 0; i<n; i++) {
				_model.Y[i] = array[i];
			}
		}
		if("x".equals(_name)) {
			_model.x = getDouble("x");
		}
		if("y".equals(_name)) {
			_model.y = getDouble("y");
		}
		// s and ne are ints; ne is the element count of ArrowSetE.
		if("s".equals(_name)) {
			_model.s = getInt("s");
		}
		if("L".equals(_name)) {
			_model.L = getDouble("L");
		}
		if("d".equals(_name)) {
			_model.d = getDouble("d");
		}
		if("ds".equals(_name)) {
			_model.ds = getDouble("ds");
		}
		if("sign".equals(_name)) {
			_model.sign = getDouble("sign");
		}
		if("ne".equals(_name)) {
			_model.ne = getInt("ne");
		}
		// EX is read as a scalar while EY below is read as an array; ArrowSetE takes its x from EX
		// and its y from EY.
		if("EX".equals(_name)) {
			_model.EX = getDouble("EX");
		}
		// EY uses the same clipped element-wise copy as the other one-dimensional arrays.
		if("EY".equals(_name)) {
			double[] array = (double[]) getValue("EY").getObject();
			int n = array.length;
			if (n>_model.EY.length) n = _model.EY.length;
			for (int i = 0; i<n; i++) {
				_model.EY[i] = array[i];
			}
		}
		if("EV".equals(_name)) {
			_model.EV = getDouble("EV");
		}
		// nx and ny are int fields read with getInt.
		if("nx".equals(_name)) {
			_model.nx = getInt("nx");
		}
		if("ny".equals(_name)) {
			_model.ny = getInt("ny");
		}
		if("data".equals(_name)) {
			// The three-dimensional data array is clipped at every level independently. For
			// example, an incoming [2][3][4] array copied into a model [2][2][5] array writes h
			// 0..1, i 0..1 and j 0..3, and leaves j = 4 of each model row unchanged.
			double[][][] hArray = (double[][][]) getValue("data").getObject();
			int m = hArray.length;
			if (m>_model.data.length) m = _model.data.length;
			for (int h = 0; h<m; h++) {
				double[][] array = hArray[h];
				int n = array.length;
				// The bound for the second index is taken from the model row data[h], so ragged
				// model arrays are handled row by row.
				if (n>_model.data[h].length) n = _model.data[h].length;
				for (int i = 0; i<n; i++) {
					double[] _array = array[i];
					int _n = _array.length;
					if (_n>_model.data[h][i].length) _n = _model.data[h][i].length;
					for (int j = 0; j<_n; j++) {
						_model.data[h][i][j] = _array[j];
					}
				}
			}
		}
	}

	/**
	 * Updates all interactive controls
	 */
	public void update() {
		// update simulation status
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// update variables
		setValue("range",_model.range);
		// Every model field is pushed under the same name used by its listener and by
		// read(String), which keeps the round trip between model and controls symmetric.
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("size",_model.size);
		setValue("size2",_model.size2);
		setValue("D",_model.D);
		setValue("w",_model.w);
		setValue("w2",_model.w2);
		setValue("zero",_model.zero);
		setValue("stroke",_model.stroke);
		setValue("yw",_model.yw);
		setValue("cw",_model.cw);
		setValue("xa",_model.xa);
		setValue("xb",_model.xb);
		setValue("xc",_model.xc);
		setValue("xd",_model.xd);
		setValue("ya",_model.ya);
		setValue("yb",_model.yb);
		setValue("yc",_model.yc);
		setValue("yd",_model.yd);
		// Array fields are handed over as whole arrays; read(String) later copies values back into
		// these same model arrays rather than replacing them.
		setValue("x1",_model.x1);
		setValue("y1",_model.y1);
		setValue("x2",_model.x2);
		setValue("y2",_model.y2);
		setValue("x3",_model.x3);
		setValue("y3",_model.y3);
		setValue("x4",_model.x4);
		setValue("y4",_model.y4);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("l_V0",_model.l_V0);
		setValue("l_VR1",_model.l_VR1);
		setValue("l_VR2",_model.l_VR2);
		setValue("l_VC",_model.l_VC);
		setValue("l_charge",_model.l_charge);
		setValue("l_discharge",_model.l_discharge);
		setValue("l_c",_model.l_c);
		setValue("V0",_model.V0);
		setValue("VC",_model.VC);
		setValue("R1",_model.R1);
		setValue("R2",_model.R2);
		setValue("C",_model.C);
		setValue("I",_model.I);
		setValue("RC1",_model.RC1);
		setValue("RC2",_model.RC2);
		setValue("VR1",_model.VR1);
		setValue("VR2",_model.VR2);
		setValue("charge",_model.charge);
		setValue("change",_model.change);
		setValue("n",_model.n);
		setValue("n4",_model.n4);
		setValue("n3",_model.n3);
		setValue("n7",_model.n7);
		setValue("xm",_model.xm);
		setValue("ym",_model.ym);
		setValue("xs",_model.xs);
		setValue("ys",_model.ys);
		setValue("X",_model.X);
		setValue("Y",_model.Y);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("s",_model.s);
		setValue("L",_model.L);
		setValue("d",_model.d);
		setValue("ds",_model.ds);
		setValue("sign",_model.sign);
		setValue("ne",_model.ne);
		setValue("EX",_model.EX);
		setValue("EY",_model.EY);
		setValue("EV",_model.EV);
		setValue("nx",_model.nx);
		setValue("ny",_model.ny);
		// The three-dimensional data array feeds the data property of the VectorField element.
		setValue("data",_model.data);
    // The parent update runs only after every setValue above, so the widgets refresh against a
    // complete set of current values.
    super.update();
	}

	/** This method creates the view's GUI */
	private void createControl() {
		// The three variables are reused holders, roughly one per nesting depth; the real parent
		// of each element is set by its "parent" property string, not by the variable that holds
		// it (the bars at the end sit under Frame while held in control0).
		ControlElement control0, control1, control2;
		// A separate frame with visible set to false and a 100 by 100 size, created before the
		// main frame.
		control0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
		control0.setProperty("waitForReset","true");
		control0.setProperty("visible","false");
		control0.setProperty("background","green");
		control0.setProperty("size","100,100");
		// Main window: exit is true with onExit calling the model's _onExit(), and the border
		// layout places its children by their position values (center, south, north, east, west).
		control0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
		// Every element created below gets the same _ejs_SecondAction_ value,
		// updateAfterModelAction().
		control0.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control0.setProperty("exit","true");
		control0.setProperty("onExit","_model._onExit()");
		control0.setProperty("waitForReset","true");
		control0.setProperty("title","Frame");
		control0.setProperty("layout","border");
		control0.setProperty("visible","true");
		control0.setProperty("location","\"37,-9\"");
		control0.setProperty("size","\"600,600\"");
		// The drawing panel turns autoscaling off and binds its axis limits to xmin, xmax, ymin
		// and ymax, so changing those model fields rescales the view on the next update(); square
		// keeps both axes at the same scale.
		control1 = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
		control1.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control1.setProperty("position","center");
		control1.setProperty("parent","Frame");
		control1.setProperty("autoscaleX","false");
		control1.setProperty("autoscaleY","false");
		control1.setProperty("minimumX","xmin");
		control1.setProperty("maximumX","xmax");
		control1.setProperty("minimumY","ymin");
		control1.setProperty("maximumY","ymax");
		control1.setProperty("square","true");
		control1.setProperty("background","200,220,208");
		// Property values wrapped in percent signs call a model method, while plain names such as
		// zero or size2 bind to variables published by update(); this particle combines both for
		// its position and size.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleCL");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_ParticleCL_x()%");
		control2.setProperty("y","zero");
		control2.setProperty("sizex","size2");
		control2.setProperty("sizey","%_model._method_for_ParticleCL_sizey()%");
		control2.setProperty("enabled","false");
		control2.setProperty("style","RECTANGLE");
		control2.setProperty("color","yellow");
		control2.setProperty("secondaryColor","gray");
		// Unlike ParticleCL, this particle's x binds directly to the variable w, and only its
		// height comes from a model method.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleCR");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","w");
		control2.setProperty("y","zero");
		control2.setProperty("sizex","size2");
		control2.setProperty("sizey","%_model._method_for_ParticleCR_sizey()%");
		control2.setProperty("enabled","false");
		control2.setProperty("style","RECTANGLE");
		control2.setProperty("color","yellow");
		control2.setProperty("secondaryColor","gray");
		// Both springs take their ends from model methods, use w2 as horizontal extent and zero as
		// vertical extent, and draw with radius size.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringC");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_SpringC_x()%");
		control2.setProperty("y","%_model._method_for_SpringC_y()%");
		control2.setProperty("sizex","w2");
		control2.setProperty("sizey","zero");
		control2.setProperty("enabled","false");
		control2.setProperty("radius","size");
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlSpring","SpringC2");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_SpringC2_x()%");
		control2.setProperty("y","%_model._method_for_SpringC2_y()%");
		control2.setProperty("sizex","w2");
		control2.setProperty("sizey","zero");
		control2.setProperty("enabled","false");
		control2.setProperty("radius","size");
		// Battery plates are drawn as SEGMENT arrows with line width from the variable stroke;
		// battery1's length comes from a model method while battery2's is size2.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","battery1");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_battery1_x()%");
		control2.setProperty("y","yc");
		control2.setProperty("sizex","%_model._method_for_battery1_sizex()%");
		control2.setProperty("sizey","zero");
		control2.setProperty("enabled","false");
		control2.setProperty("style","SEGMENT");
		control2.setProperty("stroke","stroke");
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","battery2");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_battery2_x()%");
		control2.setProperty("y","yd");
		control2.setProperty("sizex","size2");
		control2.setProperty("sizey","zero");
		control2.setProperty("enabled","false");
		control2.setProperty("style","SEGMENT");
		control2.setProperty("stroke","stroke");
		// Line elements draw up to maxpoints vertices from paired x/y arrays; this one and LineRU
		// allow 3 points, LineLL and LineLR allow 4.
		control2 = addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","LineLU");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("maxpoints","3");
		control2.setProperty("x","x1");
		control2.setProperty("y","y1");
		control2.setProperty("enabledSecondary","false");
		control2.setProperty("color","null");
		control2 = addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","LineRU");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("maxpoints","3");
		control2.setProperty("x","x2");
		control2.setProperty("y","y2");
		control2.setProperty("enabledSecondary","false");
		control2.setProperty("color","null");
		// A vertical SEGMENT at x = xa whose height comes from a model method and whose horizontal
		// extent is zero.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowLU");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","xa");
		control2.setProperty("y","zero");
		control2.setProperty("sizex","zero");
		control2.setProperty("sizey","%_model._method_for_ArrowLU_sizey()%");
		control2.setProperty("enabled","false");
		control2.setProperty("style","SEGMENT");
		control2 = addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","LineLL");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("maxpoints","4");
		control2.setProperty("x","x3");
		control2.setProperty("y","y3");
		control2.setProperty("enabledSecondary","false");
		control2.setProperty("color","null");
		control2 = addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","LineLR");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("maxpoints","4");
		control2.setProperty("x","x4");
		control2.setProperty("y","y4");
		control2.setProperty("enabledSecondary","false");
		control2.setProperty("color","null");
		// The particle set draws n7 red dots at positions from X and Y, each D by D in size; the
		// set reads X and Y up to that element count.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("elementnumber","n7");
		control2.setProperty("x","X");
		control2.setProperty("y","Y");
		control2.setProperty("sizex","D");
		control2.setProperty("sizey","D");
		control2.setProperty("enabled","false");
		control2.setProperty("color","red");
		// The switch is a rectangle filled with 200,220,208, the same color as the drawing panel's
		// background, placed at (xb, yw).
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","switch");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","xb");
		control2.setProperty("y","yw");
		control2.setProperty("sizex","size");
		control2.setProperty("sizey","size2");
		control2.setProperty("enabled","false");
		control2.setProperty("style","RECTANGLE");
		control2.setProperty("color","200,220,208");
		control2.setProperty("secondaryColor","null");
		// TextV0 is the only text element with enabled set to true; its label text binds to l_V0
		// and sits to the south-east of its point.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextV0");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_TextV0_x()%");
		control2.setProperty("y","%_model._method_for_TextV0_y()%");
		control2.setProperty("enabled","true");
		control2.setProperty("text","%l_V0%");
		control2.setProperty("elementposition","SOUTH_EAST");
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVR1");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","zero");
		control2.setProperty("y","%_model._method_for_TextVR1_y()%");
		control2.setProperty("enabled","false");
		control2.setProperty("text","%l_VR1%");
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVR2");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","zero");
		control2.setProperty("y","%_model._method_for_TextVR2_y()%");
		control2.setProperty("enabled","false");
		control2.setProperty("text","%l_VR2%");
		// TextVC sets no x property, only a y from a model method, and is anchored to the south of
		// its point.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","TextVC");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("y","%_model._method_for_TextVC_y()%");
		control2.setProperty("enabled","false");
		control2.setProperty("text","%l_VC%");
		control2.setProperty("elementposition","SOUTH");
		// The arrow set draws ne blue arrows at EX and EY with horizontal length EV; it starts
		// with visible set to false.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","ArrowSetE");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("elementnumber","ne");
		control2.setProperty("x","EX");
		control2.setProperty("y","EY");
		control2.setProperty("sizex","EV");
		control2.setProperty("sizey","zero");
		control2.setProperty("visible","false");
		control2.setProperty("enabled","false");
		control2.setProperty("color","blue");
		control2.setProperty("secondaryColor","blue");
		// The vector field draws the three-dimensional data array pushed by update(), using 16
		// levels.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("data","data");
		control2.setProperty("levels","16");
		// ParticleL and ParticleR are cw wide with heights from model methods; ParticleL is red
		// and anchored EAST, ParticleR is green and anchored WEST.
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleL");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_ParticleL_x()%");
		control2.setProperty("y","zero");
		control2.setProperty("sizex","cw");
		control2.setProperty("sizey","%_model._method_for_ParticleL_sizey()%");
		control2.setProperty("enabled","false");
		control2.setProperty("style","RECTANGLE");
		control2.setProperty("elementposition","EAST");
		control2.setProperty("color","red");
		control2.setProperty("secondaryColor","null");
		control2 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleR");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","DrawingPanel");
		control2.setProperty("x","%_model._method_for_ParticleR_x()%");
		control2.setProperty("y","zero");
		control2.setProperty("sizex","cw");
		control2.setProperty("sizey","%_model._method_for_ParticleR_sizey()%");
		control2.setProperty("enabled","false");
		control2.setProperty("style","RECTANGLE");
		control2.setProperty("elementposition","WEST");
		control2.setProperty("color","green");
		control2.setProperty("secondaryColor","null");
		// Panel2 takes the south side of the frame with a vertical box layout, and Panel inside it
		// lays out the buttons, checkbox and sliders in one row.
		control1 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2");
		control1.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control1.setProperty("position","south");
		control1.setProperty("parent","Frame");
		control1.setProperty("layout","vbox");
		control1 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
		control1.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control1.setProperty("position","center");
		control1.setProperty("parent","Panel2");
		control1.setProperty("layout","hbox");
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		control2.setProperty("text","%l_reset%");
		// The reset button is enabled only while the simulation is paused, through the _isPaused
		// value set in update().
		control2.setProperty("enabled","_isPaused");
		control2.setProperty("action","_model._method_for_reset_action()");
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		// The play/pause button's caption binds to label, so the model can change it between play
		// and pause text.
		control2.setProperty("text","%label%");
		control2.setProperty("enabled","true");
		control2.setProperty("action","_model._method_for_playpause_action()");
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBox");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		// The checkbox's variable is the literal true rather than a model field, and its action
		// calls the model's _method_for_CheckBox_action().
		control2.setProperty("variable","true");
		control2.setProperty("text","%l_c%");
		control2.setProperty("action","_model._method_for_CheckBox_action()");
		// Each resistor slider covers 1.0 to 10.0 with 10 ticks, and closest set to true snaps to
		// the nearest tick; dragging calls the model's drag method, and the value is written into
		// R1 through the variable binding.
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR1");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		control2.setProperty("variable","R1");
		control2.setProperty("minimum","1.0");
		control2.setProperty("maximum","10.0");
		control2.setProperty("format","R1=0.0");
		control2.setProperty("ticks","10");
		control2.setProperty("closest","true");
		control2.setProperty("dragaction","_model._method_for_SliderR1_dragaction()");
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR2");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		control2.setProperty("variable","R2");
		control2.setProperty("minimum","1.0");
		control2.setProperty("maximum","10.0");
		control2.setProperty("format","R2=0.0");
		control2.setProperty("ticks","10");
		control2.setProperty("closest","true");
		control2.setProperty("dragaction","_model._method_for_SliderR2_dragaction()");
		// SliderC also sets an explicit starting value, which the two resistor sliders do not.
		control2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderC");
		control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control2.setProperty("parent","Panel");
		control2.setProperty("variable","C");
		control2.setProperty("value","9.99991");
		control2.setProperty("minimum","1.0");
		control2.setProperty("maximum","10.0");
		control2.setProperty("format","C=0.0");
		control2.setProperty("ticks","10");
		control2.setProperty("closest","true");
		control2.setProperty("dragaction","_model._method_for_SliderC_dragaction()");
		// Three bars frame the drawing: BarVR1 runs along the top from 0 to V0, BarVC runs
		// vertically on the east side from 0 to V0, and BarI runs vertically on the west side with
		// ymax as its maximum.
		control0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarVR1");
		control0.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control0.setProperty("position","north");
		control0.setProperty("parent","Frame");
		control0.setProperty("variable","VR1");
		control0.setProperty("minimum","0.0");
		control0.setProperty("maximum","V0");
		control0.setProperty("format","VR1=0.00");
		control0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarVC");
		control0.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control0.setProperty("position","east");
		control0.setProperty("parent","Frame");
		control0.setProperty("variable","VC");
		control0.setProperty("minimum","0.0");
		control0.setProperty("maximum","V0");
		control0.setProperty("format","VC=0.00");
		control0.setProperty("orientation","VERTICAL");
		control0 = addNamed("org.opensourcephysics.ejs.control.swing.ControlBar","BarI");
		control0.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		control0.setProperty("position","west");
		control0.setProperty("parent","Frame");
		control0.setProperty("variable","I");
		control0.setProperty("minimum","0.0");
		control0.setProperty("maximum","ymax");
		control0.setProperty("format","I=0.00");
		control0.setProperty("orientation","VERTICAL");
	}

}
