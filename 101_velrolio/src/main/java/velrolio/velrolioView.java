/*
 * Links the model's public fields to a generated Swing and 3D interface. The constructor registers
 * the simulation and model as targets, resets the model, builds the controls, and pushes the model
 * values out once. It then registers one listener per variable that runs apply with that
 * variable's name. read(String) copies one named control value back into the matching model field.
 * update() sends every model field, plus the play and pause flags, out to the controls. Control
 * properties refer to model variables and methods by name inside strings, so renaming a model
 * member means editing those strings too.
 */
package velrolio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Each model variable appears in three places: a listener in the constructor, a branch in
 * read(String) and a setValue in update(). Adding a variable means touching all three, plus any
 * control property that names it.
 */
class velrolioView extends EjsControl implements View {
	private velrolioSimulation _simulation = null;
	private velrolio_2 _model = null;

	public velrolioView(velrolioSimulation simulation, String _tName, Frame _frame) {
		super(simulation, _tName, _frame);
		_simulation = simulation;
		_model = (velrolio_2) simulation.getModel();
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before createControl, so the first update() after building the
		// controls pushes reset values rather than uninitialised ones.
		_model.reset();
		initialize();
		// Simulation updating is off while the controls are built and first filled, and is turned
		// back on only after update() has pushed the initial model values.
		setUpdateSimulation(false);
		try { 
			// When the jnlp.codebase property is absent, getProperty returns null and new URL
			// throws. The empty catch then leaves the user codebase unset, and construction
			// continues.
			URL codebase = new URL(System.getProperty("jnlp.codebase"));
			setUserCodebase(codebase);
		} catch(Exception e) {}
		createControl();
		update();
		setUpdateSimulation(true);
		// Each listener expression passes its own variable name to apply. The names must match the
		// branches in read(String) and the names given to setValue in update().
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("zmin", "apply(\"zmin\")");
		addListener("zmax", "apply(\"zmax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("label", "apply(\"label\")");
		addListener("zero", "apply(\"zero\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("n", "apply(\"n\")");
		addListener("n2", "apply(\"n2\")");
		addListener("xn", "apply(\"xn\")");
		addListener("yn", "apply(\"yn\")");
		addListener("zn", "apply(\"zn\")");
		addListener("cta", "apply(\"cta\")");
		addListener("omega", "apply(\"omega\")");
		addListener("dc", "apply(\"dc\")");
		addListener("np", "apply(\"np\")");
		addListener("b", "apply(\"b\")");
		addListener("z", "apply(\"z\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vz", "apply(\"vz\")");
		addListener("T", "apply(\"T\")");
		addListener("T2", "apply(\"T2\")");
		addListener("R", "apply(\"R\")");
		addListener("psi", "apply(\"psi\")");
		addListener("scale", "apply(\"scale\")");
		addListener("showdialog", "apply(\"showdialog\")");
		addListener("stroke", "apply(\"stroke\")");
	}

	/**
	* Does nothing; variables are read one at a time by read(String)
	*/
	public void read() {}

	/**
	* Reads a single variable into the model
	*/
	public void read(String _n) {
		// The branches are separate if statements, not else-if, so every comparison runs on each
		// call. A name that matches none of them leaves the model unchanged.
		if ("range".equals(_n)) {
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_n)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_n)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_n)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_n)) {
			_model.ymax = getDouble("ymax");
		}
		if ("zmin".equals(_n)) {
			_model.zmin = getDouble("zmin");
		}
		if ("zmax".equals(_n)) {
			_model.zmax = getDouble("zmax");
		}
		if ("t".equals(_n)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_n)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_n)) {
			_model.size = getDouble("size");
		}
		if ("label".equals(_n)) {
			_model.label = getString("label");
		}
		if ("zero".equals(_n)) {
			_model.zero = getDouble("zero");
		}
		if ("l_play".equals(_n)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_n)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_n)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_n)) {
			_model.l_init = getString("l_init");
		}
		// n, n2 and np are read with getInt, while the other scalars use getDouble, label-like
		// fields use getString, and showdialog uses getBoolean. The getter has to match the
		// field's type.
		if ("n".equals(_n)) {
			_model.n = getInt("n");
		}
		if ("n2".equals(_n)) {
			_model.n2 = getInt("n2");
		}
		if ("xn".equals(_n)) {
			// Arrays are copied element by element into the model's existing array, never
			// replaced, and only up to the shorter length. A 50-element value written into a
			// 40-element xn fills indices 0 to 39 and drops the rest. A 30-element value leaves
			// xn[30] to xn[39] unchanged.
			double[] val = (double[])getValue("xn").getObject();
			int dim1 = val.length;
			if (dim1>_model.xn.length) dim1 = _model.xn.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.xn[i1] = val[i1];
			}
		}
		if ("yn".equals(_n)) {
			double[] val = (double[])getValue("yn").getObject();
			int dim1 = val.length;
			if (dim1>_model.yn.length) dim1 = _model.yn.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.yn[i1] = val[i1];
			}
		}
		if ("zn".equals(_n)) {
			double[] val = (double[])getValue("zn").getObject();
			int dim1 = val.length;
			if (dim1>_model.zn.length) dim1 = _model.zn.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.zn[i1] = val[i1];
			}
		}
		if ("cta".equals(_n)) {
			double[] val = (double[])getValue("cta").getObject();
			int dim1 = val.length;
			if (dim1>_model.cta.length) dim1 = _model.cta.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.cta[i1] = val[i1];
			}
		}
		if ("omega".equals(_n)) {
			_model.omega = getDouble("omega");
		}
		if ("dc".equals(_n)) {
			_model.dc = getDouble("dc");
		}
		if ("np".equals(_n)) {
			_model.np = getInt("np");
		}
		if ("b".equals(_n)) {
			// Each of the four levels is clipped on its own. If val[0] has length 3 and b[0] has
			// length 5, only b[0][0] to b[0][2] are written, and the other sub-arrays of b keep
			// their old contents.
			double[][][][] val = (double[][][][])getValue("b").getObject();
			int dim1 = val.length;
			if (dim1>_model.b.length) dim1 = _model.b.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				int dim2 = val[i1].length;
				if (dim2>_model.b[i1].length) dim2 = _model.b[i1].length;

				for (int i2 = 0; i2 < dim2; i2++) {
					int dim3 = val[i1][i2].length;
					if (dim3>_model.b[i1][i2].length) dim3 = _model.b[i1][i2].length;

					for (int i3 = 0; i3 < dim3; i3++) {
						int dim4 = val[i1][i2][i3].length;
						if (dim4>_model.b[i1][i2][i3].length) dim4 = _model.b[i1][i2][i3].length;

						for (int i4 = 0; i4 < dim4; i4++) {
							_model.b[i1][i2][i3][i4] = val[i1][i2][i3][i4];
						}
					}
				}
			}
		}
		if ("z".equals(_n)) {
			_model.z = getDouble("z");
		}
		if ("vx".equals(_n)) {
			double[] val = (double[])getValue("vx").getObject();
			int dim1 = val.length;
			if (dim1>_model.vx.length) dim1 = _model.vx.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.vx[i1] = val[i1];
			}
		}
		if ("vz".equals(_n)) {
			double[] val = (double[])getValue("vz").getObject();
			int dim1 = val.length;
			if (dim1>_model.vz.length) dim1 = _model.vz.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				_model.vz[i1] = val[i1];
			}
		}
		if ("T".equals(_n)) {
			_model.T = getDouble("T");
		}
		if ("T2".equals(_n)) {
			_model.T2 = getDouble("T2");
		}
		if ("R".equals(_n)) {
			_model.R = getDouble("R");
		}
		if ("psi".equals(_n)) {
			// Same two-level clipping as b. Rows and columns beyond the incoming array keep their
			// previous values.
			double[][] val = (double[][])getValue("psi").getObject();
			int dim1 = val.length;
			if (dim1>_model.psi.length) dim1 = _model.psi.length;

			for (int i1 = 0; i1 < dim1; i1++) {
				int dim2 = val[i1].length;
				if (dim2>_model.psi[i1].length) dim2 = _model.psi[i1].length;

				for (int i2 = 0; i2 < dim2; i2++) {
					_model.psi[i1][i2] = val[i1][i2];
				}
			}
		}
		if ("scale".equals(_n)) {
			_model.scale = getDouble("scale");
		}
		if ("showdialog".equals(_n)) {
			// showdialog feeds the visible property of the MagnetciFlux dialog, so changing it
			// from the interface shows or hides that dialog.
			_model.showdialog = getBoolean("showdialog");
		}
		if ("stroke".equals(_n)) {
			_model.stroke = getDouble("stroke");
		}
	}

	/**
	* Updates the view
	*/
	public void update() {
		// _isPlaying and _isPaused come from the simulation, not from model fields. _isPaused
		// drives the enabled property of Sliderz and of the reset and initialize buttons, so those
		// are usable only while paused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("zmin", _model.zmin);
		setValue("zmax", _model.zmax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("label", _model.label);
		setValue("zero", _model.zero);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("n", _model.n);
		setValue("n2", _model.n2);
		setValue("xn", _model.xn);
		setValue("yn", _model.yn);
		setValue("zn", _model.zn);
		setValue("cta", _model.cta);
		setValue("omega", _model.omega);
		setValue("dc", _model.dc);
		setValue("np", _model.np);
		// Arrays are passed whole. The shown code does not resize them, so their sizes are
		// whatever the model already holds.
		setValue("b", _model.b);
		setValue("z", _model.z);
		setValue("vx", _model.vx);
		setValue("vz", _model.vz);
		setValue("T", _model.T);
		setValue("T2", _model.T2);
		setValue("R", _model.R);
		setValue("psi", _model.psi);
		setValue("scale", _model.scale);
		setValue("showdialog", _model.showdialog);
		setValue("stroke", _model.stroke);
		// super.update() runs after all values are set, so it sees the complete new state.
		super.update();
	}

	/**
	* Creates all the control.
	*/
	private void createControl() {
		// Each addNamed creates an element of the named class under a name, and children name
		// their container through the parent property. Here every parent is added before its
		// children. Property values are literals, model variable names, or %...% expressions that
		// call model methods.
		ControlElement ctrl;
		// An invisible 100x100 frame with no children. Nothing below names it as a parent.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_");
	        ctrl.setProperty("waitForReset","true");
	        ctrl.setProperty("visible","false");
	        ctrl.setProperty("background","green");
	        ctrl.setProperty("size","100,100");
		// The main window. Its name "Frame" is the one the applet passes to captureWindow, and
		// closing it calls _model._onExit().
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("exit","true");
	        ctrl.setProperty("onExit","_model._onExit()");
	        ctrl.setProperty("waitForReset","true");
	        ctrl.setProperty("title","Frame");
	        ctrl.setProperty("layout","border");
	        ctrl.setProperty("visible","true");
	        ctrl.setProperty("location","\"5,0\"");
	        ctrl.setProperty("size","\"473,439\"");
		// Moves z between zmin and zmax on 21 ticks and snaps to the closest tick. Dragging calls
		// a model method, and the slider is enabled only while paused.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderz");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("position","east");
	        ctrl.setProperty("parent","Frame");
	        ctrl.setProperty("variable","z");
	        ctrl.setProperty("minimum","zmin");
	        ctrl.setProperty("maximum","zmax");
	        ctrl.setProperty("format","z=0.0");
	        ctrl.setProperty("orientation","VERTICAL");
	        ctrl.setProperty("ticks","21");
	        ctrl.setProperty("closest","true");
	        ctrl.setProperty("enabled","_isPaused");
	        ctrl.setProperty("dragaction","_model._method_for_Sliderz_dragaction()");
	        ctrl.setProperty("size","60,0");
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("position","south");
	        ctrl.setProperty("parent","Frame");
	        ctrl.setProperty("layout","grid:1,0,0,0");
		// The reset and initialize buttons are enabled only while paused. The playpause button
		// stays enabled and takes its text from the label variable through %label%.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","Panel1");
	        ctrl.setProperty("text","reset");
	        ctrl.setProperty("enabled","_isPaused");
	        ctrl.setProperty("action","_model._method_for_reset_action()");
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","Panel1");
	        ctrl.setProperty("text","initialize");
	        ctrl.setProperty("enabled","_isPaused");
	        ctrl.setProperty("action","_model._method_for_initialize_action()");
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","Panel1");
	        ctrl.setProperty("text","%label%");
	        ctrl.setProperty("enabled","true");
	        ctrl.setProperty("action","_model._method_for_playpause_action()");
		// Sets R. Its lower bound comes from a model method on each evaluation, and its upper
		// bound is xmax.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","SliderR");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","Panel1");
	        ctrl.setProperty("variable","R");
	        ctrl.setProperty("value","55.555");
	        ctrl.setProperty("minimum","%_model._method_for_SliderR_minimum()%");
	        ctrl.setProperty("maximum","xmax");
	        ctrl.setProperty("format","R=0.0");
	        ctrl.setProperty("ticks","10");
	        ctrl.setProperty("closest","true");
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("position","center");
	        ctrl.setProperty("parent","Frame");
	        ctrl.setProperty("layout","grid:1,0,0,0");
		// A perspective 3D panel whose six bounds each come from a model method. alpha and beta
		// set the initial viewing angles.
		ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("position","center");
	        ctrl.setProperty("parent","Panel");
	        ctrl.setProperty("minimumX","%_model._method_for_DrawingPanel3D_minimumX()%");
	        ctrl.setProperty("maximumX","%_model._method_for_DrawingPanel3D_maximumX()%");
	        ctrl.setProperty("minimumY","%_model._method_for_DrawingPanel3D_minimumY()%");
	        ctrl.setProperty("maximumY","%_model._method_for_DrawingPanel3D_maximumY()%");
	        ctrl.setProperty("minimumZ","%_model._method_for_DrawingPanel3D_minimumZ()%");
	        ctrl.setProperty("maximumZ","%_model._method_for_DrawingPanel3D_maximumZ()%");
	        ctrl.setProperty("displayMode","PERSPECTIVE");
	        ctrl.setProperty("alpha","-1.6900000000000015");
	        ctrl.setProperty("beta","0.7399999999999995");
	        ctrl.setProperty("decoration","CUBE");
	        ctrl.setProperty("showCoordinates","true");
		// Draws an open 3D line through n points taken from xn, yn and zn. If n is larger than the
		// arrays, the polygon relies on the arrays' lengths.
		ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon2");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","DrawingPanel3D");
	        ctrl.setProperty("maxpoints","n");
	        ctrl.setProperty("x","xn");
	        ctrl.setProperty("y","yn");
	        ctrl.setProperty("z","zn");
	        ctrl.setProperty("enabled","false");
	        ctrl.setProperty("enabledSecondary","false");
	        ctrl.setProperty("closed","false");
	        ctrl.setProperty("stroke","stroke");
		// Shows the four-level array b as vectors, autoscaled and coloured on 32 levels.
		ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","DrawingPanel3D");
	        ctrl.setProperty("data","b");
	        ctrl.setProperty("autoscale","true");
	        ctrl.setProperty("levels","32");
		// A red arrow whose position, size and stroke are all evaluated from model methods, so it
		// follows the model on each update.
		ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","ArrowI");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","DrawingPanel3D");
	        ctrl.setProperty("x","%_model._method_for_ArrowI_x()%");
	        ctrl.setProperty("y","%_model._method_for_ArrowI_y()%");
	        ctrl.setProperty("z","%_model._method_for_ArrowI_z()%");
	        ctrl.setProperty("sizex","%_model._method_for_ArrowI_sizex()%");
	        ctrl.setProperty("sizey","%_model._method_for_ArrowI_sizey()%");
	        ctrl.setProperty("sizez","%_model._method_for_ArrowI_sizez()%");
	        ctrl.setProperty("enabled","false");
	        ctrl.setProperty("color","red");
	        ctrl.setProperty("secondaryColor","red");
	        ctrl.setProperty("stroke","%_model._method_for_ArrowI_stroke()%");
		// A separate dialog whose visibility follows showdialog. It is placed to the right of the
		// main frame by its location.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog","MagnetciFlux");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("waitForReset","true");
	        ctrl.setProperty("title","Dialog");
	        ctrl.setProperty("layout","border");
	        ctrl.setProperty("visible","showdialog");
	        ctrl.setProperty("location","\"486,5\"");
	        ctrl.setProperty("size","300,300");
		// Autoscaling is off, so the 2D panel always spans xmin to xmax and ymin to ymax, the same
		// range that SliderR's maximum uses.
		ctrl = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("position","center");
	        ctrl.setProperty("parent","MagnetciFlux");
	        ctrl.setProperty("autoscaleX","false");
	        ctrl.setProperty("autoscaleY","false");
	        ctrl.setProperty("minimumX","xmin");
	        ctrl.setProperty("maximumX","xmax");
	        ctrl.setProperty("minimumY","ymin");
	        ctrl.setProperty("maximumY","ymax");
		// Colours the 2D array psi over the same bounds as its panel, using 64 contour levels in
		// spectrum mode.
		ctrl = addNamed("org.opensourcephysics.ejs.control.drawables.ControlZContourPlot","ContourPlot");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","DrawingPanel");
	        ctrl.setProperty("minimumX","xmin");
	        ctrl.setProperty("maximumX","xmax");
	        ctrl.setProperty("minimumY","ymin");
	        ctrl.setProperty("maximumY","ymax");
	        ctrl.setProperty("z","psi");
	        ctrl.setProperty("levels","64");
	        ctrl.setProperty("colormode","SPECTRUM");
		// Overlays the 2D projection of the same xn and yn path drawn in 3D by Polygon2, also
		// limited to n points.
		ctrl = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon","Polygon");
	        ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
	        ctrl.setProperty("parent","DrawingPanel");
	        ctrl.setProperty("maxpoints","n");
	        ctrl.setProperty("x","xn");
	        ctrl.setProperty("y","yn");
	        ctrl.setProperty("enabledSecondary","false");
	        ctrl.setProperty("closed","false");
	        ctrl.setProperty("stroke","stroke");
	}

}
