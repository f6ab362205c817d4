/*
 * Builds the Swing window of a charged-particle and wall simulation and keeps it in step with the
 * public fields of the simulation's model. The constructor resets the model and builds the element
 * tree in createControl(). It then pushes the starting values with update() and registers one
 * listener per variable name. update() copies the model fields, plus the play and pause state,
 * into the named view variables before the elements redraw. read(String) copies one named value
 * back from the view into the model. Element properties refer to those variable names, and to
 * model methods through the "_model" target, as plain strings, so renaming a model field means
 * editing the listener list, read(String), update() and every property string that uses it.
 */
package ixsaLia;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * An EjsControl that also fills the View role. It owns the element tree built in createControl()
 * and moves values between that tree and the model by variable name, not through typed bindings.
 */
class ixsaLiaView extends EjsControl implements View {
	
	/**
	 * The running simulation that owns the model. update() asks it for the playing and paused
	 * flags on each refresh.
	 */
	private ixsaLiaSimulation _simulation;
	/**
	 * The model whose public fields read(String) writes and update() reads. It is taken from the
	 * simulation once, in the constructor, and never replaced, so the view and the simulation
	 * share this one instance.
	 */
	private ixsaLia_2 _model;
	
	
	/**
	 * Setup order matters: the model must be reset before update() first pushes its values, and
	 * createControl() must run before update() so that the named elements exist to receive those
	 * values. Listeners are registered only after the first update(), so pushing the initial
	 * values does not go through them.
	 */
	public ixsaLiaView(ixsaLiaSimulation _simulation0, String _string0, Frame _frame0) {
		super(_simulation0, _string0, _frame0);
		_simulation = _simulation0;
		// The cast requires the simulation's model to be an ixsaLia_2; any other model type throws
		// ClassCastException here, before any element is built.
		_model = (ixsaLia_2) _simulation.getModel();
		// Registers the two objects under the names that the action strings in createControl()
		// start with, such as "_model._method_for_Play_action()". Without the "_model" target
		// those strings would have nothing to call.
		this.addTarget("_simulation", _simulation);
		this.addTarget("_model", _model);
		// Resetting here means the first update() below shows the model's reset values, not
		// whatever the fields held when the model was made.
		_model.reset();
		initialize();
		setUpdateSimulation(false); // disables simulation operation
		// Builds every window, panel, control and drawable, linking each one to its parent by
		// name.
		createControl();
		// Pushes the freshly reset model into the new elements while simulation updates are still
		// switched off.
		update();
		setUpdateSimulation(true); // enables simulation operation
		// One listener per model variable, each given an apply call for that same name. These are
		// the names that read(String) copies back and update() pushes out, so a new model variable
		// needs a line here, a branch in read(String) and a setValue in update().
		addListener("minimum", "apply(\"minimum\")");
		addListener("maximum", "apply(\"maximum\")");
		addListener("time", "apply(\"time\")");
		addListener("deltaTime", "apply(\"deltaTime\")");
		addListener("resistance", "apply(\"resistance\")");
		addListener("K", "apply(\"K\")");
		addListener("threshold", "apply(\"threshold\")");
		addListener("Ex", "apply(\"Ex\")");
		addListener("Ey", "apply(\"Ey\")");
		addListener("resolution", "apply(\"resolution\")");
		addListener("field", "apply(\"field\")");
		addListener("potential", "apply(\"potential\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_freeze", "apply(\"l_freeze\")");
		addListener("l_collapse", "apply(\"l_collapse\")");
		addListener("l_velocity", "apply(\"l_velocity\")");
		addListener("l_vector_field", "apply(\"l_vector_field\")");
		addListener("l_contour", "apply(\"l_contour\")");
		addListener("l_checker_view", "apply(\"l_checker_view\")");
		addListener("l_3dview", "apply(\"l_3dview\")");
		addListener("l_efield", "apply(\"l_efield\")");
		addListener("l_fixed", "apply(\"l_fixed\")");
		addListener("l_positive", "apply(\"l_positive\")");
		addListener("l_negative", "apply(\"l_negative\")");
		addListener("l_wall", "apply(\"l_wall\")");
		addListener("l_showfield", "apply(\"l_showfield\")");
		addListener("l_wallparam", "apply(\"l_wallparam\")");
		addListener("l_rectwall", "apply(\"l_rectwall\")");
		addListener("l_circlewall", "apply(\"l_circlewall\")");
		addListener("l_clearparts", "apply(\"l_clearparts\")");
		addListener("l_clearwalls", "apply(\"l_clearwalls\")");
		addListener("l_save", "apply(\"l_save\")");
		addListener("l_read", "apply(\"l_read\")");
		addListener("l_res", "apply(\"l_res\")");
		addListener("l_wall_absorbtion", "apply(\"l_wall_absorbtion\")");
		addListener("maxParticles", "apply(\"maxParticles\")");
		addListener("numParticles", "apply(\"numParticles\")");
		addListener("speed", "apply(\"speed\")");
		addListener("type", "apply(\"type\")");
		addListener("color", "apply(\"color\")");
		addListener("mass", "apply(\"mass\")");
		addListener("charge", "apply(\"charge\")");
		addListener("size", "apply(\"size\")");
		addListener("visible", "apply(\"visible\")");
		addListener("showVel", "apply(\"showVel\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("xPrev", "apply(\"xPrev\")");
		addListener("yPrev", "apply(\"yPrev\")");
		addListener("particleFixed", "apply(\"particleFixed\")");
		addListener("wallMaxPoints", "apply(\"wallMaxPoints\")");
		addListener("wallNumPoints", "apply(\"wallNumPoints\")");
		addListener("wallStartNewOne", "apply(\"wallStartNewOne\")");
		addListener("wallPointSelected", "apply(\"wallPointSelected\")");
		addListener("wallMinDistance", "apply(\"wallMinDistance\")");
		addListener("wallAbsortion", "apply(\"wallAbsortion\")");
		addListener("wallX", "apply(\"wallX\")");
		addListener("wallY", "apply(\"wallY\")");
		addListener("wallConnectedTo", "apply(\"wallConnectedTo\")");
		addListener("wallVisible", "apply(\"wallVisible\")");
		addListener("wallDx", "apply(\"wallDx\")");
		addListener("wallDy", "apply(\"wallDy\")");
		addListener("wallC", "apply(\"wallC\")");
		addListener("wallR2", "apply(\"wallR2\")");
		addListener("addPositive", "apply(\"addPositive\")");
		addListener("addNegative", "apply(\"addNegative\")");
		addListener("addWall", "apply(\"addWall\")");
		addListener("showField", "apply(\"showField\")");
		addListener("showVectorField", "apply(\"showVectorField\")");
		addListener("showPotential", "apply(\"showPotential\")");
		addListener("showPotential3D", "apply(\"showPotential3D\")");
		addListener("showCheckerPotential", "apply(\"showCheckerPotential\")");
		addListener("potentialMinimum", "apply(\"potentialMinimum\")");
		addListener("potentialMaximum", "apply(\"potentialMaximum\")");
		addListener("newX", "apply(\"newX\")");
		addListener("newY", "apply(\"newY\")");
		addListener("howMany", "apply(\"howMany\")");
		addListener("showSpeeds", "apply(\"showSpeeds\")");
		addListener("filename", "apply(\"filename\")");
		addListener("fixed", "apply(\"fixed\")");
		addListener("wallx", "apply(\"wallx\")");
		addListener("wally", "apply(\"wally\")");
		addListener("wallwidth", "apply(\"wallwidth\")");
		addListener("wallheight", "apply(\"wallheight\")");
		addListener("wallR", "apply(\"wallR\")");
		addListener("Efieldx", "apply(\"Efieldx\")");
		addListener("Efieldy", "apply(\"Efieldy\")");
		addListener("Q", "apply(\"Q\")");
	}
	
	
	/**
	 * Empty: nothing is read in bulk. Values reach the model one name at a time through
	 * read(String).
	 */
	public void read() {
	}
	
	
	/**
	 * Copies the view value named by the argument into the matching model field. The branches are
	 * independent ifs, not else-ifs, so every comparison runs on each call, but distinct names
	 * mean at most one branch fires. The literal is the receiver of each equals call, so a null or
	 * unknown name matches nothing and leaves the model unchanged. Scalars are assigned through
	 * getDouble, getInt, getBoolean or getString. Arrays are copied element by element into the
	 * model's existing arrays, so their references and lengths never change.
	 */
	public void read(String _string0) {
		if ("minimum".equals(_string0)) {
			_model.minimum = getDouble("minimum");
		}
		if ("maximum".equals(_string0)) {
			_model.maximum = getDouble("maximum");
		}
		if ("time".equals(_string0)) {
			_model.time = getDouble("time");
		}
		if ("deltaTime".equals(_string0)) {
			_model.deltaTime = getDouble("deltaTime");
		}
		if ("resistance".equals(_string0)) {
			_model.resistance = getDouble("resistance");
		}
		if ("K".equals(_string0)) {
			_model.K = getDouble("K");
		}
		if ("threshold".equals(_string0)) {
			_model.threshold = getDouble("threshold");
		}
		if ("Ex".equals(_string0)) {
			_model.Ex = getDouble("Ex");
		}
		if ("Ey".equals(_string0)) {
			_model.Ey = getDouble("Ey");
		}
		if ("resolution".equals(_string0)) {
			// resolution is read as an int, unlike the double scalars around it; the view variable
			// has to hold a value that getInt accepts.
			_model.resolution = getInt("resolution");
		}
		if ("field".equals(_string0)) {
			// The view value must hold a double[][][]; any other array type fails at this cast.
			// The copy fills the model's existing field array in place, so any element already
			// drawing that array keeps the same object.
			double[][][]_array0 = (double[][][]) getValue("field").getObject();
			int _maxSize0 = _array0.length;
			// Each of the three levels is clamped to the shorter of the two lengths. For example,
			// an incoming 30×30×2 array copied into a 20×20×2 model array writes only the 20×20×2
			// block at the low indices. An incoming 10×10×2 array changes only that corner, and
			// the other model cells keep their old values.
			if (_maxSize0>_model.field.length) _maxSize0 = _model.field.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				// The row length is taken again for each _i0, so ragged incoming arrays are
				// handled row by row instead of assuming every row has the first row's length.
				int _maxSize1 = _array0[_i0].length;
				if (_maxSize1>_model.field[_i0].length) _maxSize1 = _model.field[_i0].length;
				for(int _i1 = 0; _i1<_maxSize1; _i1++) {
					int _maxSize2 = _array0[_i0][_i1].length;
					if (_maxSize2>_model.field[_i0][_i1].length) _maxSize2 = _model.field[_i0][_i1].length;
					for(int _i2 = 0; _i2<_maxSize2; _i2++) {
						_model.field[_i0][_i1][_i2] = _array0[_i0][_i1][_i2];
					}
				}
			}
		}
		if ("potential".equals(_string0)) {
			// Same in-place, length-clamped copy as for field, applied to the potential grid that
			// the contour, checker and surface plots all draw from.
			double[][][]_array1 = (double[][][]) getValue("potential").getObject();
			int _maxSize0 = _array1.length;
			if (_maxSize0>_model.potential.length) _maxSize0 = _model.potential.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				int _maxSize1 = _array1[_i0].length;
				if (_maxSize1>_model.potential[_i0].length) _maxSize1 = _model.potential[_i0].length;
				for(int _i1 = 0; _i1<_maxSize1; _i1++) {
					int _maxSize2 = _array1[_i0][_i1].length;
					if (_maxSize2>_model.potential[_i0][_i1].length) _maxSize2 = _model.potential[_i0][_i1].length;
					for(int _i2 = 0; _i2<_maxSize2; _i2++) {
						_model.potential[_i0][_i1][_i2] = _array1[_i0][_i1][_i2];
					}
				}
			}
		}
		if ("l_play".equals(_string0)) {
			// The l_* strings and label are caption texts. Buttons and checkboxes show them
			// through %name% properties in createControl(), so a value read here changes a caption
			// once update() pushes it again.
			_model.l_play = (getString("l_play"));
		}
		if ("l_pause".equals(_string0)) {
			_model.l_pause = (getString("l_pause"));
		}
		if ("l_reset".equals(_string0)) {
			_model.l_reset = (getString("l_reset"));
		}
		if ("l_init".equals(_string0)) {
			_model.l_init = (getString("l_init"));
		}
		if ("label".equals(_string0)) {
			_model.label = (getString("label"));
		}
		if ("l_step".equals(_string0)) {
			_model.l_step = (getString("l_step"));
		}
		if ("l_freeze".equals(_string0)) {
			_model.l_freeze = (getString("l_freeze"));
		}
		if ("l_collapse".equals(_string0)) {
			_model.l_collapse = (getString("l_collapse"));
		}
		if ("l_velocity".equals(_string0)) {
			_model.l_velocity = (getString("l_velocity"));
		}
		if ("l_vector_field".equals(_string0)) {
			_model.l_vector_field = (getString("l_vector_field"));
		}
		if ("l_contour".equals(_string0)) {
			_model.l_contour = (getString("l_contour"));
		}
		if ("l_checker_view".equals(_string0)) {
			_model.l_checker_view = (getString("l_checker_view"));
		}
		if ("l_3dview".equals(_string0)) {
			_model.l_3dview = (getString("l_3dview"));
		}
		if ("l_efield".equals(_string0)) {
			_model.l_efield = (getString("l_efield"));
		}
		if ("l_fixed".equals(_string0)) {
			_model.l_fixed = (getString("l_fixed"));
		}
		if ("l_positive".equals(_string0)) {
			_model.l_positive = (getString("l_positive"));
		}
		if ("l_negative".equals(_string0)) {
			_model.l_negative = (getString("l_negative"));
		}
		if ("l_wall".equals(_string0)) {
			_model.l_wall = (getString("l_wall"));
		}
		if ("l_showfield".equals(_string0)) {
			_model.l_showfield = (getString("l_showfield"));
		}
		if ("l_wallparam".equals(_string0)) {
			_model.l_wallparam = (getString("l_wallparam"));
		}
		if ("l_rectwall".equals(_string0)) {
			_model.l_rectwall = (getString("l_rectwall"));
		}
		if ("l_circlewall".equals(_string0)) {
			_model.l_circlewall = (getString("l_circlewall"));
		}
		if ("l_clearparts".equals(_string0)) {
			_model.l_clearparts = (getString("l_clearparts"));
		}
		if ("l_clearwalls".equals(_string0)) {
			_model.l_clearwalls = (getString("l_clearwalls"));
		}
		if ("l_save".equals(_string0)) {
			_model.l_save = (getString("l_save"));
		}
		if ("l_read".equals(_string0)) {
			_model.l_read = (getString("l_read"));
		}
		if ("l_res".equals(_string0)) {
			_model.l_res = (getString("l_res"));
		}
		if ("l_wall_absorbtion".equals(_string0)) {
			_model.l_wall_absorbtion = (getString("l_wall_absorbtion"));
		}
		if ("maxParticles".equals(_string0)) {
			_model.maxParticles = getInt("maxParticles");
		}
		if ("numParticles".equals(_string0)) {
			_model.numParticles = getInt("numParticles");
		}
		if ("speed".equals(_string0)) {
			_model.speed = getDouble("speed");
		}
		if ("type".equals(_string0)) {
			// Int arrays are copied by the same rule as the double arrays. If the view array has 8
			// entries and model.type has 5, only indices 0 to 4 are written; with 3 incoming
			// entries, indices 3 and 4 keep their values.
			int[]_array2 = (int[]) getValue("type").getObject();
			int _maxSize0 = _array2.length;
			if (_maxSize0>_model.type.length) _maxSize0 = _model.type.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.type[_i0] = _array2[_i0];
			}
		}
		if ("color".equals(_string0)) {
			// The color entries are Object references, so this copies references into model.color,
			// not the color objects themselves; both arrays then point at the same color objects.
			Object[]_array3 = (Object[]) getValue("color").getObject();
			int _maxSize0 = _array3.length;
			if (_maxSize0>_model.color.length) _maxSize0 = _model.color.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.color[_i0] = _array3[_i0];
			}
		}
		if ("mass".equals(_string0)) {
			double[]_array4 = (double[]) getValue("mass").getObject();
			int _maxSize0 = _array4.length;
			if (_maxSize0>_model.mass.length) _maxSize0 = _model.mass.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.mass[_i0] = _array4[_i0];
			}
		}
		if ("charge".equals(_string0)) {
			double[]_array5 = (double[]) getValue("charge").getObject();
			int _maxSize0 = _array5.length;
			if (_maxSize0>_model.charge.length) _maxSize0 = _model.charge.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.charge[_i0] = _array5[_i0];
			}
		}
		if ("size".equals(_string0)) {
			double[]_array6 = (double[]) getValue("size").getObject();
			int _maxSize0 = _array6.length;
			if (_maxSize0>_model.size.length) _maxSize0 = _model.size.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.size[_i0] = _array6[_i0];
			}
		}
		if ("visible".equals(_string0)) {
			// Per-particle visibility flags. The particleSet element draws maxParticles slots, and
			// these flags decide which of them appear.
			boolean[]_array7 = (boolean[]) getValue("visible").getObject();
			int _maxSize0 = _array7.length;
			if (_maxSize0>_model.visible.length) _maxSize0 = _model.visible.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.visible[_i0] = _array7[_i0];
			}
		}
		if ("showVel".equals(_string0)) {
			boolean[]_array8 = (boolean[]) getValue("showVel").getObject();
			int _maxSize0 = _array8.length;
			if (_maxSize0>_model.showVel.length) _maxSize0 = _model.showVel.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.showVel[_i0] = _array8[_i0];
			}
		}
		if ("x".equals(_string0)) {
			// Position arrays are copied in place like the others, so a shorter incoming x array
			// leaves the tail of model.x untouched rather than cleared.
			double[]_array9 = (double[]) getValue("x").getObject();
			int _maxSize0 = _array9.length;
			if (_maxSize0>_model.x.length) _maxSize0 = _model.x.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.x[_i0] = _array9[_i0];
			}
		}
		if ("y".equals(_string0)) {
			double[]_array10 = (double[]) getValue("y").getObject();
			int _maxSize0 = _array10.length;
			if (_maxSize0>_model.y.length) _maxSize0 = _model.y.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.y[_i0] = _array10[_i0];
			}
		}
		if ("vx".equals(_string0)) {
			double[]_array11 = (double[]) getValue("vx").getObject();
			int _maxSize0 = _array11.length;
			if (_maxSize0>_model.vx.length) _maxSize0 = _model.vx.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.vx[_i0] = _array11[_i0];
			}
		}
		if ("vy".equals(_string0)) {
			double[]_array12 = (double[]) getValue("vy").getObject();
			int _maxSize0 = _array12.length;
			if (_maxSize0>_model.vy.length) _maxSize0 = _model.vy.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.vy[_i0] = _array12[_i0];
			}
		}
		if ("xPrev".equals(_string0)) {
			double[]_array13 = (double[]) getValue("xPrev").getObject();
			int _maxSize0 = _array13.length;
			if (_maxSize0>_model.xPrev.length) _maxSize0 = _model.xPrev.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.xPrev[_i0] = _array13[_i0];
			}
		}
		if ("yPrev".equals(_string0)) {
			double[]_array14 = (double[]) getValue("yPrev").getObject();
			int _maxSize0 = _array14.length;
			if (_maxSize0>_model.yPrev.length) _maxSize0 = _model.yPrev.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.yPrev[_i0] = _array14[_i0];
			}
		}
		if ("particleFixed".equals(_string0)) {
			// Boolean per-particle flags, clamped to the model array length like the numeric
			// arrays.
			boolean[]_array15 = (boolean[]) getValue("particleFixed").getObject();
			int _maxSize0 = _array15.length;
			if (_maxSize0>_model.particleFixed.length) _maxSize0 = _model.particleFixed.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.particleFixed[_i0] = _array15[_i0];
			}
		}
		if ("wallMaxPoints".equals(_string0)) {
			// Only the count is stored. The wall arrays are not resized here, and the walls
			// element uses wallMaxPoints as its element count.
			_model.wallMaxPoints = getInt("wallMaxPoints");
		}
		if ("wallNumPoints".equals(_string0)) {
			_model.wallNumPoints = getInt("wallNumPoints");
		}
		if ("wallStartNewOne".equals(_string0)) {
			// getBoolean is used for this flag; the view variable has to hold a boolean value.
			_model.wallStartNewOne = getBoolean("wallStartNewOne");
		}
		if ("wallPointSelected".equals(_string0)) {
			_model.wallPointSelected = getInt("wallPointSelected");
		}
		if ("wallMinDistance".equals(_string0)) {
			_model.wallMinDistance = getDouble("wallMinDistance");
		}
		if ("wallAbsortion".equals(_string0)) {
			_model.wallAbsortion = getDouble("wallAbsortion");
		}
		if ("wallX".equals(_string0)) {
			// Wall start points, one per wall segment. The walls element draws segment i from
			// (wallX[i], wallY[i]) with extent (wallDx[i], wallDy[i]).
			double[]_array16 = (double[]) getValue("wallX").getObject();
			int _maxSize0 = _array16.length;
			if (_maxSize0>_model.wallX.length) _maxSize0 = _model.wallX.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallX[_i0] = _array16[_i0];
			}
		}
		if ("wallY".equals(_string0)) {
			double[]_array17 = (double[]) getValue("wallY").getObject();
			int _maxSize0 = _array17.length;
			if (_maxSize0>_model.wallY.length) _maxSize0 = _model.wallY.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallY[_i0] = _array17[_i0];
			}
		}
		if ("wallConnectedTo".equals(_string0)) {
			// Integer links between wall entries, copied with the same length clamp as the other
			// int arrays.
			int[]_array18 = (int[]) getValue("wallConnectedTo").getObject();
			int _maxSize0 = _array18.length;
			if (_maxSize0>_model.wallConnectedTo.length) _maxSize0 = _model.wallConnectedTo.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallConnectedTo[_i0] = _array18[_i0];
			}
		}
		if ("wallVisible".equals(_string0)) {
			boolean[]_array19 = (boolean[]) getValue("wallVisible").getObject();
			int _maxSize0 = _array19.length;
			if (_maxSize0>_model.wallVisible.length) _maxSize0 = _model.wallVisible.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallVisible[_i0] = _array19[_i0];
			}
		}
		if ("wallDx".equals(_string0)) {
			double[]_array20 = (double[]) getValue("wallDx").getObject();
			int _maxSize0 = _array20.length;
			if (_maxSize0>_model.wallDx.length) _maxSize0 = _model.wallDx.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallDx[_i0] = _array20[_i0];
			}
		}
		if ("wallDy".equals(_string0)) {
			double[]_array21 = (double[]) getValue("wallDy").getObject();
			int _maxSize0 = _array21.length;
			if (_maxSize0>_model.wallDy.length) _maxSize0 = _model.wallDy.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallDy[_i0] = _array21[_i0];
			}
		}
		if ("wallC".equals(_string0)) {
			double[]_array22 = (double[]) getValue("wallC").getObject();
			int _maxSize0 = _array22.length;
			if (_maxSize0>_model.wallC.length) _maxSize0 = _model.wallC.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallC[_i0] = _array22[_i0];
			}
		}
		if ("wallR2".equals(_string0)) {
			double[]_array23 = (double[]) getValue("wallR2").getObject();
			int _maxSize0 = _array23.length;
			if (_maxSize0>_model.wallR2.length) _maxSize0 = _model.wallR2.length;
			for(int _i0 = 0; _i0<_maxSize0; _i0++) {
				_model.wallR2[_i0] = _array23[_i0];
			}
		}
		if ("addPositive".equals(_string0)) {
			// addPositive, addNegative and addWall are the variables of the three placement radio
			// buttons, so each one arrives here as its own boolean.
			_model.addPositive = getBoolean("addPositive");
		}
		if ("addNegative".equals(_string0)) {
			_model.addNegative = getBoolean("addNegative");
		}
		if ("addWall".equals(_string0)) {
			_model.addWall = getBoolean("addWall");
		}
		if ("showField".equals(_string0)) {
			// showField is the variable of the Field radio button and also controls whether
			// arrowField is visible.
			_model.showField = getBoolean("showField");
		}
		if ("showVectorField".equals(_string0)) {
			_model.showVectorField = getBoolean("showVectorField");
		}
		if ("showPotential".equals(_string0)) {
			_model.showPotential = getBoolean("showPotential");
		}
		if ("showPotential3D".equals(_string0)) {
			_model.showPotential3D = getBoolean("showPotential3D");
		}
		if ("showCheckerPotential".equals(_string0)) {
			_model.showCheckerPotential = getBoolean("showCheckerPotential");
		}
		if ("potentialMinimum".equals(_string0)) {
			_model.potentialMinimum = getDouble("potentialMinimum");
		}
		if ("potentialMaximum".equals(_string0)) {
			_model.potentialMaximum = getDouble("potentialMaximum");
		}
		if ("newX".equals(_string0)) {
			// newX and newY are bound to the drawingPanel's x and y properties, and arrowField is
			// drawn at the same point.
			_model.newX = getDouble("newX");
		}
		if ("newY".equals(_string0)) {
			_model.newY = getDouble("newY");
		}
		if ("howMany".equals(_string0)) {
			_model.howMany = getInt("howMany");
		}
		if ("showSpeeds".equals(_string0)) {
			_model.showSpeeds = getBoolean("showSpeeds");
		}
		if ("filename".equals(_string0)) {
			// The text typed into fieldFilename is stored here as a plain string, with no checks.
			_model.filename = (getString("filename"));
		}
		if ("fixed".equals(_string0)) {
			_model.fixed = getBoolean("fixed");
		}
		if ("wallx".equals(_string0)) {
			_model.wallx = getDouble("wallx");
		}
		if ("wally".equals(_string0)) {
			_model.wally = getDouble("wally");
		}
		if ("wallwidth".equals(_string0)) {
			_model.wallwidth = getDouble("wallwidth");
		}
		if ("wallheight".equals(_string0)) {
			_model.wallheight = getDouble("wallheight");
		}
		if ("wallR".equals(_string0)) {
			_model.wallR = getDouble("wallR");
		}
		if ("Efieldx".equals(_string0)) {
			_model.Efieldx = getDouble("Efieldx");
		}
		if ("Efieldy".equals(_string0)) {
			_model.Efieldy = getDouble("Efieldy");
		}
		if ("Q".equals(_string0)) {
			// Q is the value typed into the charge number field on the east panel, which is
			// separate from the per-particle charge array above.
			_model.Q = getDouble("Q");
		}
	}
	
	
	/**
	 * Pushes the current model into the view. Every value is set first and super.update() runs
	 * last, so the elements redraw once against a consistent set of values.
	 */
	public void update() {
		// _isPlaying and _isPaused are not model fields; they come from the simulation. The Step
		// button's enabled property names _isPaused, so Step can be clicked only while paused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// From here on each model field goes out under the same name that read(String) uses for
		// the way back.
		setValue("minimum", _model.minimum);
		setValue("maximum", _model.maximum);
		setValue("time", _model.time);
		setValue("deltaTime", _model.deltaTime);
		setValue("resistance", _model.resistance);
		setValue("K", _model.K);
		setValue("threshold", _model.threshold);
		setValue("Ex", _model.Ex);
		setValue("Ey", _model.Ey);
		setValue("resolution", _model.resolution);
		// Multi-dimensional arrays are passed as the model's own array objects, the same ones that
		// read(String) fills in place.
		setValue("field", _model.field);
		setValue("potential", _model.potential);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_freeze", _model.l_freeze);
		setValue("l_collapse", _model.l_collapse);
		setValue("l_velocity", _model.l_velocity);
		setValue("l_vector_field", _model.l_vector_field);
		setValue("l_contour", _model.l_contour);
		setValue("l_checker_view", _model.l_checker_view);
		setValue("l_3dview", _model.l_3dview);
		setValue("l_efield", _model.l_efield);
		setValue("l_fixed", _model.l_fixed);
		setValue("l_positive", _model.l_positive);
		setValue("l_negative", _model.l_negative);
		setValue("l_wall", _model.l_wall);
		setValue("l_showfield", _model.l_showfield);
		setValue("l_wallparam", _model.l_wallparam);
		setValue("l_rectwall", _model.l_rectwall);
		setValue("l_circlewall", _model.l_circlewall);
		setValue("l_clearparts", _model.l_clearparts);
		setValue("l_clearwalls", _model.l_clearwalls);
		setValue("l_save", _model.l_save);
		setValue("l_read", _model.l_read);
		setValue("l_res", _model.l_res);
		setValue("l_wall_absorbtion", _model.l_wall_absorbtion);
		setValue("maxParticles", _model.maxParticles);
		setValue("numParticles", _model.numParticles);
		setValue("speed", _model.speed);
		setValue("type", _model.type);
		setValue("color", _model.color);
		setValue("mass", _model.mass);
		setValue("charge", _model.charge);
		setValue("size", _model.size);
		setValue("visible", _model.visible);
		setValue("showVel", _model.showVel);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("xPrev", _model.xPrev);
		setValue("yPrev", _model.yPrev);
		setValue("particleFixed", _model.particleFixed);
		setValue("wallMaxPoints", _model.wallMaxPoints);
		setValue("wallNumPoints", _model.wallNumPoints);
		setValue("wallStartNewOne", _model.wallStartNewOne);
		setValue("wallPointSelected", _model.wallPointSelected);
		setValue("wallMinDistance", _model.wallMinDistance);
		setValue("wallAbsortion", _model.wallAbsortion);
		setValue("wallX", _model.wallX);
		setValue("wallY", _model.wallY);
		setValue("wallConnectedTo", _model.wallConnectedTo);
		setValue("wallVisible", _model.wallVisible);
		setValue("wallDx", _model.wallDx);
		setValue("wallDy", _model.wallDy);
		setValue("wallC", _model.wallC);
		setValue("wallR2", _model.wallR2);
		setValue("addPositive", _model.addPositive);
		setValue("addNegative", _model.addNegative);
		setValue("addWall", _model.addWall);
		setValue("showField", _model.showField);
		setValue("showVectorField", _model.showVectorField);
		setValue("showPotential", _model.showPotential);
		setValue("showPotential3D", _model.showPotential3D);
		setValue("showCheckerPotential", _model.showCheckerPotential);
		setValue("potentialMinimum", _model.potentialMinimum);
		setValue("potentialMaximum", _model.potentialMaximum);
		setValue("newX", _model.newX);
		setValue("newY", _model.newY);
		setValue("howMany", _model.howMany);
		setValue("showSpeeds", _model.showSpeeds);
		setValue("filename", _model.filename);
		setValue("fixed", _model.fixed);
		setValue("wallx", _model.wallx);
		setValue("wally", _model.wally);
		setValue("wallwidth", _model.wallwidth);
		setValue("wallheight", _model.wallheight);
		setValue("wallR", _model.wallR);
		setValue("Efieldx", _model.Efieldx);
		setValue("Efieldy", _model.Efieldy);
		setValue("Q", _model.Q);
		// Runs after all setValue calls, so the elements refresh from the complete new state.
		super.update();
	}
	
	
	/**
	 * Builds the element tree. Each element is created by addNamed with a class and a unique name,
	 * then configured through string properties. A "parent" property names an earlier container,
	 * and in this method each container is created before the elements that name it. Properties
	 * hold either literal values or names of view variables and "_model." method calls, which are
	 * resolved by name.
	 */
	private void createControl() {
		// ----------------------------
		// Container   _TOP_SECRET_
		// ----------------------------
		ControlElement _container_7 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_");
		// A hidden 10×10 frame that is never made visible here, and no element in this method
		// names it as parent.
		_container_7.setProperty("waitForReset", "true");
		_container_7.setProperty("visible", "false");
		_container_7.setProperty("size", "10,10");
		
		// ----------------------------
		// Container   mainFrame
		// ----------------------------
		ControlElement _container_8 = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "mainFrame");
		// The main window uses a border layout whose west, center and east regions take the panel,
		// Panel4 and panelEast containers below. Closing it calls _model._onExit() before exiting.
		_container_8.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_8.setProperty("exit", "true");
		_container_8.setProperty("onExit", "_model._onExit()");
		_container_8.setProperty("waitForReset", "true");
		_container_8.setProperty("title", "Particles and Walls");
		_container_8.setProperty("layout", "border");
		_container_8.setProperty("visible", "true");
		_container_8.setProperty("location", "\"123,67\"");
		_container_8.setProperty("size", "\"760,504\"");
		
		// ----------------------------
		// Container   panel
		// ----------------------------
		ControlElement _container_9 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel");
		// The west column of mainFrame. Its north region holds the run and display buttons.
		_container_9.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_9.setProperty("position", "west");
		_container_9.setProperty("parent", "mainFrame");
		_container_9.setProperty("layout", "border");
		
		// ----------------------------
		// Container   panelButtons
		// ----------------------------
		ControlElement _container_10 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelButtons");
		// "grid:0,1" gives one column with as many rows as children. The 11 elements below, from
		// Play to Efield0, stack into 11 rows.
		_container_10.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_10.setProperty("position", "north");
		_container_10.setProperty("parent", "panel");
		_container_10.setProperty("layout", "grid:0,1,0,0");
		
		// ----------------------------
		// Element   Play
		// ----------------------------
		ControlElement _element_3 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play");
		// Starts or stops the run through _model._method_for_Play_action().
		_element_3.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_3.setProperty("parent", "panelButtons");
		// The percent signs make the caption come from the variable label, not a literal, so the
		// Play text follows whatever update() last pushed for label.
		_element_3.setProperty("text", "%label%");
		_element_3.setProperty("action", "_model._method_for_Play_action()");
		
		// ----------------------------
		// Element   Step
		// ----------------------------
		ControlElement _element_4 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Step");
		// Single-step control. Its enabled property is the _isPaused value that update() sets from
		// the simulation.
		_element_4.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_4.setProperty("parent", "panelButtons");
		_element_4.setProperty("text", "%l_step%");
		_element_4.setProperty("enabled", "_isPaused");
		_element_4.setProperty("action", "_model._method_for_Step_action()");
		
		// ----------------------------
		// Element   Reset
		// ----------------------------
		ControlElement _element_5 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset");
		// Unlike its neighbours, the caption is the fixed text "Reset" and not a %variable%, so
		// changing l_reset does not change it.
		_element_5.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_5.setProperty("parent", "panelButtons");
		_element_5.setProperty("text", "Reset");
		_element_5.setProperty("action", "_model._method_for_Reset_action()");
		
		// ----------------------------
		// Element   Freeze
		// ----------------------------
		ControlElement _element_6 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Freeze");
		// Caption from l_freeze; the click is handled by _model._method_for_Freeze_action().
		_element_6.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_6.setProperty("parent", "panelButtons");
		_element_6.setProperty("text", "%l_freeze%");
		_element_6.setProperty("action", "_model._method_for_Freeze_action()");
		
		// ----------------------------
		// Element   Collapse
		// ----------------------------
		ControlElement _element_7 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Collapse");
		// Caption from l_collapse; the click is handled by _model._method_for_Collapse_action().
		_element_7.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_7.setProperty("parent", "panelButtons");
		_element_7.setProperty("text", "%l_collapse%");
		_element_7.setProperty("action", "_model._method_for_Collapse_action()");
		
		// ----------------------------
		// Element   Velocities
		// ----------------------------
		ControlElement _element_8 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Velocities");
		// The checkbox both sets showSpeeds and calls its action method. Drawing uses the
		// per-particle showVel array, not showSpeeds.
		_element_8.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_8.setProperty("parent", "panelButtons");
		_element_8.setProperty("variable", "showSpeeds");
		_element_8.setProperty("text", "%l_velocity%");
		_element_8.setProperty("action", "_model._method_for_Velocities_action()");
		
		// ----------------------------
		// Element   VectorField
		// ----------------------------
		ControlElement _element_9 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "VectorField");
		// Checkbox bound to showVectorField, the visibility variable of the vectorField drawable.
		_element_9.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_9.setProperty("parent", "panelButtons");
		_element_9.setProperty("variable", "showVectorField");
		_element_9.setProperty("text", "%l_vector_field%");
		_element_9.setProperty("action", "_model._method_for_VectorField_action()");
		
		// ----------------------------
		// Element   Contour
		// ----------------------------
		ControlElement _element_10 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Contour");
		// Checkbox bound to showPotential, which the contourPotencial drawable uses as its visible
		// property.
		_element_10.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_10.setProperty("parent", "panelButtons");
		_element_10.setProperty("variable", "showPotential");
		_element_10.setProperty("text", "%l_contour%");
		_element_10.setProperty("action", "_model._method_for_Contour_action()");
		
		// ----------------------------
		// Element   Checker
		// ----------------------------
		ControlElement _element_11 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Checker");
		// Bound to showCheckerPotential, which shows or hides the checkerField grid plot. It
		// starts unselected.
		_element_11.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_11.setProperty("parent", "panelButtons");
		_element_11.setProperty("variable", "showCheckerPotential");
		_element_11.setProperty("selected", "false");
		_element_11.setProperty("text", "%l_checker_view%");
		_element_11.setProperty("action", "_model._method_for_Checker_action()");
		
		// ----------------------------
		// Element   Surface
		// ----------------------------
		ControlElement _element_12 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Surface");
		// Bound to showPotential3D, which is also the visible property of dialogSurface, so
		// ticking this opens the surface dialog and clearing it closes the dialog.
		_element_12.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_12.setProperty("parent", "panelButtons");
		_element_12.setProperty("variable", "showPotential3D");
		_element_12.setProperty("selected", "false");
		_element_12.setProperty("text", "%l_3dview%");
		_element_12.setProperty("action", "_model._method_for_Surface_action()");
		
		// ----------------------------
		// Element   Efield0
		// ----------------------------
		ControlElement _element_13 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Efield0");
		// Has no variable and only an actionon handler, so _model._method_for_Efield0_actionon()
		// is named only for the checked state.
		_element_13.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_13.setProperty("parent", "panelButtons");
		_element_13.setProperty("text", "%l_efield%");
		_element_13.setProperty("actionon", "_model._method_for_Efield0_actionon()");
		
		// ----------------------------
		// Container   panelEast
		// ----------------------------
		ControlElement _container_11 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelEast");
		// East column of mainFrame. Its north region holds the editing controls, south the two
		// sliders and center the filename field.
		_container_11.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_11.setProperty("position", "east");
		_container_11.setProperty("parent", "mainFrame");
		_container_11.setProperty("layout", "border");
		
		// ----------------------------
		// Container   panelEastButtons
		// ----------------------------
		ControlElement _container_12 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelEastButtons");
		// "grid:0,2" lays the children out two per row. The 18 children, from fieldParticles to
		// Read, fill 9 rows.
		_container_12.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_12.setProperty("position", "north");
		_container_12.setProperty("parent", "panelEast");
		_container_12.setProperty("layout", "grid:0,2,0,0");
		
		// ----------------------------
		// Element   fieldParticles
		// ----------------------------
		ControlElement _element_14 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "fieldParticles");
		// Read-only display of numParticles; the literal text in the format pattern labels the
		// number.
		_element_14.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_14.setProperty("parent", "panelEastButtons");
		_element_14.setProperty("variable", "numParticles");
		_element_14.setProperty("format", "Particles = 0");
		_element_14.setProperty("editable", "false");
		
		// ----------------------------
		// Element   fieldHowmany
		// ----------------------------
		ControlElement _element_15 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "fieldHowmany");
		// Editable count bound to howMany, shown with an "Add" prefix.
		_element_15.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_15.setProperty("position", "center");
		_element_15.setProperty("parent", "panelEastButtons");
		_element_15.setProperty("variable", "howMany");
		_element_15.setProperty("format", "Add 0");
		
		// ----------------------------
		// Element   charge
		// ----------------------------
		ControlElement _element_16 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "charge");
		// Edits the scalar Q, not the per-particle charge array.
		_element_16.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_16.setProperty("parent", "panelEastButtons");
		_element_16.setProperty("variable", "Q");
		_element_16.setProperty("format", "charge=0.");
		_element_16.setProperty("editable", "true");
		
		// ----------------------------
		// Element   fixed
		// ----------------------------
		ControlElement _element_17 = addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "fixed");
		// Checkbox bound to the fixed flag, starting unselected.
		_element_17.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_17.setProperty("parent", "panelEastButtons");
		_element_17.setProperty("variable", "fixed");
		_element_17.setProperty("selected", "false");
		_element_17.setProperty("text", "%l_fixed%");
		
		// ----------------------------
		// Element   Positive
		// ----------------------------
		ControlElement _element_18 = addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "Positive");
		// Radio button bound to addPositive and initially selected. It sits with the Negative and
		// Wall buttons, which bind addNegative and addWall.
		_element_18.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_18.setProperty("position", "center");
		_element_18.setProperty("parent", "panelEastButtons");
		_element_18.setProperty("variable", "addPositive");
		_element_18.setProperty("selected", "true");
		_element_18.setProperty("text", "%l_positive%");
		
		// ----------------------------
		// Element   Negative
		// ----------------------------
		ControlElement _element_19 = addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "Negative");
		// Radio button bound to addNegative, starting unselected.
		_element_19.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_19.setProperty("parent", "panelEastButtons");
		_element_19.setProperty("variable", "addNegative");
		_element_19.setProperty("selected", "false");
		_element_19.setProperty("text", "%l_negative%");
		
		// ----------------------------
		// Element   Wall
		// ----------------------------
		ControlElement _element_20 = addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "Wall");
		// When addWall is true, the wall position, size and radius fields become editable and the
		// two wall buttons become enabled, through their editable and enabled properties.
		_element_20.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_20.setProperty("parent", "panelEastButtons");
		_element_20.setProperty("variable", "addWall");
		_element_20.setProperty("text", "%l_wall%");
		
		// ----------------------------
		// Element   Field
		// ----------------------------
		ControlElement _element_21 = addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "Field");
		// A radio button bound to showField that also runs its own action method. The caption is
		// literal text, not taken from l_showfield.
		_element_21.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_21.setProperty("parent", "panelEastButtons");
		_element_21.setProperty("variable", "showField");
		_element_21.setProperty("text", "Show Field");
		_element_21.setProperty("action", "_model._method_for_Field_action()");
		
		// ----------------------------
		// Element   wall
		// ----------------------------
		ControlElement _element_22 = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "wall");
		// Caption label for the wall parameters, taken from l_wallparam and centred.
		_element_22.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_22.setProperty("parent", "panelEastButtons");
		_element_22.setProperty("text", "%l_wallparam%");
		_element_22.setProperty("alignment", "CENTER");
		
		// ----------------------------
		// Container   Panel3
		// ----------------------------
		ControlElement _container_13 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3");
		// "grid:1,0" puts its children in a single row, here the wall x and y fields side by side.
		_container_13.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_13.setProperty("parent", "panelEastButtons");
		_container_13.setProperty("layout", "grid:1,0,0,0");
		
		// ----------------------------
		// Element   wallX
		// ----------------------------
		ControlElement _element_23 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "wallX");
		// This field edits the scalar wallx (lower case), not the wallX array of wall start
		// points. It can be edited only while addWall is true.
		_element_23.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_23.setProperty("position", "center");
		_element_23.setProperty("parent", "Panel3");
		_element_23.setProperty("variable", "wallx");
		_element_23.setProperty("format", "x=0.0");
		_element_23.setProperty("editable", "addWall");
		
		// ----------------------------
		// Element   wallY
		// ----------------------------
		ControlElement _element_24 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "wallY");
		// Edits the scalar wally, which is separate from the wallY array.
		_element_24.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_24.setProperty("parent", "Panel3");
		_element_24.setProperty("variable", "wally");
		_element_24.setProperty("format", "y=0.0");
		_element_24.setProperty("editable", "addWall");
		
		// ----------------------------
		// Element   Rect_Wall
		// ----------------------------
		ControlElement _element_25 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Rect_Wall");
		// Adds a rectangular wall through its model method and is enabled only while addWall is
		// true. Its nearby inputs are wallx, wally, wallwidth and wallheight.
		_element_25.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_25.setProperty("parent", "panelEastButtons");
		_element_25.setProperty("text", "%l_rectwall%");
		_element_25.setProperty("enabled", "addWall");
		_element_25.setProperty("action", "_model._method_for_Rect_Wall_action()");
		
		// ----------------------------
		// Container   Panel2
		// ----------------------------
		ControlElement _container_14 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2");
		// Same single-row layout as Panel3, holding the width and height fields.
		_container_14.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_14.setProperty("parent", "panelEastButtons");
		_container_14.setProperty("layout", "grid:1,0,0,0");
		
		// ----------------------------
		// Element   width
		// ----------------------------
		ControlElement _element_26 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "width");
		// Bound to wallwidth; editable only while addWall is true.
		_element_26.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_26.setProperty("position", "center");
		_element_26.setProperty("parent", "Panel2");
		_element_26.setProperty("variable", "wallwidth");
		_element_26.setProperty("format", "w=0.0");
		_element_26.setProperty("editable", "addWall");
		
		// ----------------------------
		// Element   height
		// ----------------------------
		ControlElement _element_27 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "height");
		// Bound to wallheight; editable only while addWall is true.
		_element_27.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_27.setProperty("position", "center");
		_element_27.setProperty("parent", "Panel2");
		_element_27.setProperty("variable", "wallheight");
		_element_27.setProperty("format", "h=0.0");
		_element_27.setProperty("editable", "addWall");
		
		// ----------------------------
		// Element   circleWall
		// ----------------------------
		ControlElement _element_28 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "circleWall");
		// Adds a circular wall through its model method. It is gated by addWall like Rect_Wall,
		// with the radius entered in the Radius field.
		_element_28.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_28.setProperty("parent", "panelEastButtons");
		_element_28.setProperty("text", "%l_circlewall%");
		_element_28.setProperty("enabled", "addWall");
		_element_28.setProperty("action", "_model._method_for_circleWall_action()");
		
		// ----------------------------
		// Element   Radius
		// ----------------------------
		ControlElement _element_29 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "Radius");
		// Bound to wallR, the scalar radius; editable only while addWall is true.
		_element_29.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_29.setProperty("parent", "panelEastButtons");
		_element_29.setProperty("variable", "wallR");
		_element_29.setProperty("format", "R=0.0");
		_element_29.setProperty("editable", "addWall");
		
		// ----------------------------
		// Element   clearParts
		// ----------------------------
		ControlElement _element_30 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "clearParts");
		// Handled by _model._method_for_clearParts_action(); its caption comes from l_clearparts.
		_element_30.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_30.setProperty("parent", "panelEastButtons");
		_element_30.setProperty("text", "%l_clearparts%");
		_element_30.setProperty("action", "_model._method_for_clearParts_action()");
		
		// ----------------------------
		// Element   clearWalls
		// ----------------------------
		ControlElement _element_31 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "clearWalls");
		// Handled by _model._method_for_clearWalls_action(); its caption comes from l_clearwalls.
		_element_31.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_31.setProperty("parent", "panelEastButtons");
		_element_31.setProperty("text", "%l_clearwalls%");
		_element_31.setProperty("action", "_model._method_for_clearWalls_action()");
		
		// ----------------------------
		// Element   Save
		// ----------------------------
		ControlElement _element_32 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Save");
		// Save and Read only call their model methods. The filename text field in this column is
		// the only place in the view where a file name is entered.
		_element_32.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_32.setProperty("parent", "panelEastButtons");
		_element_32.setProperty("text", "%l_save%");
		_element_32.setProperty("action", "_model._method_for_Save_action()");
		
		// ----------------------------
		// Element   Read
		// ----------------------------
		ControlElement _element_33 = addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Read");
		// Handled by _model._method_for_Read_action(); its caption comes from l_read.
		_element_33.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_33.setProperty("parent", "panelEastButtons");
		_element_33.setProperty("text", "%l_read%");
		_element_33.setProperty("action", "_model._method_for_Read_action()");
		
		// ----------------------------
		// Container   panelSouthEast
		// ----------------------------
		ControlElement _container_15 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelSouthEast");
		// One-column grid at the bottom of panelEast for the two sliders.
		_container_15.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_15.setProperty("position", "south");
		_container_15.setProperty("parent", "panelEast");
		_container_15.setProperty("layout", "grid:0,1,0,0");
		
		// ----------------------------
		// Element   sliderFriction
		// ----------------------------
		ControlElement _element_34 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderFriction");
		// Sets resistance within 0.0 to 0.2. The label text comes from l_res through the format
		// property.
		_element_34.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_34.setProperty("parent", "panelSouthEast");
		_element_34.setProperty("variable", "resistance");
		_element_34.setProperty("minimum", "0.0");
		_element_34.setProperty("maximum", "0.2");
		_element_34.setProperty("format", "%l_res%");
		
		// ----------------------------
		// Element   sliderWallAbsortion
		// ----------------------------
		ControlElement _element_35 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "sliderWallAbsortion");
		// Sets wallAbsortion within 0.0 to 1.0, five times the range of the resistance slider
		// above.
		_element_35.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_35.setProperty("parent", "panelSouthEast");
		_element_35.setProperty("variable", "wallAbsortion");
		_element_35.setProperty("minimum", "0.0");
		_element_35.setProperty("maximum", "1.0");
		_element_35.setProperty("format", "%l_wall_absorbtion%");
		
		// ----------------------------
		// Container   panelEastCenter
		// ----------------------------
		ControlElement _container_16 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelEastCenter");
		// Fills the middle of panelEast; only its north region is used, by panelFilename.
		_container_16.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_16.setProperty("position", "center");
		_container_16.setProperty("parent", "panelEast");
		_container_16.setProperty("layout", "border");
		
		// ----------------------------
		// Container   panelFilename
		// ----------------------------
		ControlElement _container_17 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelFilename");
		// Border-layout holder that stretches the filename field across the column.
		_container_17.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_17.setProperty("position", "north");
		_container_17.setProperty("parent", "panelEastCenter");
		_container_17.setProperty("layout", "border");
		
		// ----------------------------
		// Element   fieldFilename
		// ----------------------------
		ControlElement _element_36 = addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField", "fieldFilename");
		// Bound to filename in a 14-point Dialog font; read(String) stores the text as a string.
		_element_36.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_36.setProperty("position", "center");
		_element_36.setProperty("parent", "panelFilename");
		_element_36.setProperty("variable", "filename");
		_element_36.setProperty("font", "Dialog,PLAIN,14");
		
		// ----------------------------
		// Container   Panel4
		// ----------------------------
		ControlElement _container_18 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel4");
		// Center of mainFrame. The plot takes the center, the Ex slider the south and the Ey
		// slider the east.
		_container_18.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_18.setProperty("position", "center");
		_container_18.setProperty("parent", "mainFrame");
		_container_18.setProperty("layout", "border");
		
		// ----------------------------
		// Element   SliderEx
		// ----------------------------
		ControlElement _element_37 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderEx");
		// Sets Efieldx, not Ex: the arrowField drawable shows Ex and Ey, so the slider values and
		// the drawn arrow come from different variables.
		_element_37.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_37.setProperty("position", "south");
		_element_37.setProperty("parent", "Panel4");
		_element_37.setProperty("variable", "Efieldx");
		// The lower bound is the result of a model method and the upper bound is the variable K,
		// so the slider range changes with K.
		_element_37.setProperty("minimum", "%_model._method_for_SliderEx_minimum()%");
		_element_37.setProperty("maximum", "K");
		_element_37.setProperty("format", "Ex=0.0");
		
		// ----------------------------
		// Element   SliderEy
		// ----------------------------
		ControlElement _element_38 = addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "SliderEy");
		// Vertical slider for Efieldy, with the same range rule as SliderEx and a width of 60.
		_element_38.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_38.setProperty("position", "east");
		_element_38.setProperty("parent", "Panel4");
		_element_38.setProperty("variable", "Efieldy");
		_element_38.setProperty("minimum", "%_model._method_for_SliderEy_minimum()%");
		_element_38.setProperty("maximum", "K");
		_element_38.setProperty("format", "Ey=0.0");
		_element_38.setProperty("orientation", "VERTICAL");
		_element_38.setProperty("size", "60,0");
		
		// ----------------------------
		// Element   drawingPanel
		// ----------------------------
		ControlElement _element_39 = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel");
		// Autoscale is off and both axes run from minimum to maximum, so the view is square in
		// model units and only changes when those two fields change. The pointer position is bound
		// to newX and newY, and clicks and drags call the two model methods set below.
		_element_39.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_39.setProperty("position", "center");
		_element_39.setProperty("parent", "Panel4");
		_element_39.setProperty("autoscaleX", "false");
		_element_39.setProperty("autoscaleY", "false");
		_element_39.setProperty("minimumX", "minimum");
		_element_39.setProperty("maximumX", "maximum");
		_element_39.setProperty("minimumY", "minimum");
		_element_39.setProperty("maximumY", "maximum");
		_element_39.setProperty("x", "newX");
		_element_39.setProperty("y", "newY");
		_element_39.setProperty("dragaction", "_model._method_for_drawingPanel_dragaction()");
		_element_39.setProperty("action", "_model._method_for_drawingPanel_action()");
		
		// ----------------------------
		// Element   contourPotencial
		// ----------------------------
		ControlElement _element_40 = addNamed("org.opensourcephysics.ejs.control.drawables.ControlContourPlot", "contourPotencial");
		// Contour plot of the potential with 21 levels, a fixed z range from potentialMinimum to
		// potentialMaximum, and visibility tied to showPotential.
		_element_40.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_40.setProperty("parent", "drawingPanel");
		_element_40.setProperty("data", "potential");
		_element_40.setProperty("autoscaleZ", "false");
		_element_40.setProperty("minimumZ", "potentialMinimum");
		_element_40.setProperty("maximumZ", "potentialMaximum");
		_element_40.setProperty("levels", "21");
		_element_40.setProperty("colormode", "SPECTRUM");
		_element_40.setProperty("visible", "showPotential");
		
		// ----------------------------
		// Element   checkerField
		// ----------------------------
		ControlElement _element_41 = addNamed("org.opensourcephysics.ejs.control.drawables.ControlGridPlot", "checkerField");
		// Draws the same potential array as a colour grid with 256 levels. Switching between
		// contour and checker views changes only which element is visible, not the data.
		_element_41.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_41.setProperty("parent", "drawingPanel");
		_element_41.setProperty("data", "potential");
		_element_41.setProperty("minimumZ", "potentialMinimum");
		_element_41.setProperty("maximumZ", "potentialMaximum");
		_element_41.setProperty("levels", "256");
		_element_41.setProperty("colormode", "SPECTRUM");
		_element_41.setProperty("visible", "showCheckerPotential");
		
		// ----------------------------
		// Element   vectorField
		// ----------------------------
		ControlElement _element_42 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D", "vectorField");
		// Draws the field array with a fixed colour scale from 0 to 7 in 16 steps, from blue at
		// the low end to red at the high end. Values above 7 take the top colour instead of
		// stretching the scale.
		_element_42.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_42.setProperty("parent", "drawingPanel");
		_element_42.setProperty("data", "field");
		_element_42.setProperty("autoscale", "false");
		_element_42.setProperty("minimum", "0");
		_element_42.setProperty("maximum", "7");
		_element_42.setProperty("levels", "16");
		_element_42.setProperty("mincolor", "blue");
		_element_42.setProperty("maxcolor", "red");
		_element_42.setProperty("zoom", "5");
		_element_42.setProperty("visible", "showVectorField");
		
		// ----------------------------
		// Element   particleSet
		// ----------------------------
		ControlElement _element_43 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "particleSet");
		// Draws one filled circle per slot, up to maxParticles slots, not numParticles, centred on
		// (x[i], y[i]). The size array gives both width and height, and visible[i] hides unused
		// slots.
		_element_43.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_43.setProperty("parent", "drawingPanel");
		_element_43.setProperty("elementnumber", "maxParticles");
		_element_43.setProperty("x", "x");
		_element_43.setProperty("y", "y");
		_element_43.setProperty("sizex", "size");
		_element_43.setProperty("sizey", "size");
		_element_43.setProperty("visible", "visible");
		_element_43.setProperty("style", "FILLED_CIRCLE");
		_element_43.setProperty("elementposition", "CENTERED");
		_element_43.setProperty("color", "color");
		
		// ----------------------------
		// Element   walls
		// ----------------------------
		ControlElement _element_44 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "walls");
		// Draws each wall entry as a black segment from (wallX[i], wallY[i]) with components
		// wallDx[i] and wallDy[i]. With enabled and enabledSecondary set to false, the segments
		// cannot be picked or moved with the pointer.
		_element_44.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_44.setProperty("parent", "drawingPanel");
		_element_44.setProperty("elementnumber", "wallMaxPoints");
		_element_44.setProperty("x", "wallX");
		_element_44.setProperty("y", "wallY");
		_element_44.setProperty("sizex", "wallDx");
		_element_44.setProperty("sizey", "wallDy");
		_element_44.setProperty("visible", "wallVisible");
		_element_44.setProperty("enabled", "false");
		_element_44.setProperty("enabledSecondary", "false");
		_element_44.setProperty("style", "SEGMENT");
		_element_44.setProperty("color", "black");
		
		// ----------------------------
		// Element   arrowSet
		// ----------------------------
		ControlElement _element_45 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet", "arrowSet");
		// Red velocity arrows anchored at the particle positions, with components vx and vy scaled
		// by 5.0. For example, vx = 0.2 and vy = 0 gives an arrow 1.0 long along x. Each arrow
		// shows only where showVel[i] is true.
		_element_45.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_45.setProperty("parent", "drawingPanel");
		_element_45.setProperty("elementnumber", "maxParticles");
		_element_45.setProperty("x", "x");
		_element_45.setProperty("y", "y");
		_element_45.setProperty("sizex", "vx");
		_element_45.setProperty("sizey", "vy");
		_element_45.setProperty("scalex", "5.0");
		_element_45.setProperty("scaley", "5.0");
		_element_45.setProperty("visible", "showVel");
		_element_45.setProperty("style", "ARROW");
		_element_45.setProperty("color", "red");
		_element_45.setProperty("secondaryColor", "red");
		
		// ----------------------------
		// Element   arrowField
		// ----------------------------
		ControlElement _element_46 = addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrowField");
		// One green arrow at (newX, newY) with components Ex and Ey scaled by 20.0, shown only
		// while showField is true and not movable with the pointer.
		_element_46.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_46.setProperty("parent", "drawingPanel");
		_element_46.setProperty("x", "newX");
		_element_46.setProperty("y", "newY");
		_element_46.setProperty("sizex", "Ex");
		_element_46.setProperty("sizey", "Ey");
		_element_46.setProperty("scalex", "20.0");
		_element_46.setProperty("scaley", "20.0");
		_element_46.setProperty("visible", "showField");
		_element_46.setProperty("enabled", "false");
		_element_46.setProperty("style", "ARROW");
		_element_46.setProperty("color", "64,128,0");
		
		// ----------------------------
		// Container   dialogSurface
		// ----------------------------
		ControlElement _container_19 = addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog", "dialogSurface");
		// Separate dialog whose visibility follows showPotential3D, so the Surface checkbox and
		// this window share one variable.
		_container_19.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_container_19.setProperty("waitForReset", "true");
		_container_19.setProperty("title", "Potential Surface");
		_container_19.setProperty("layout", "border");
		_container_19.setProperty("visible", "showPotential3D");
		_container_19.setProperty("location", "100,100");
		_container_19.setProperty("size", "309,319");
		
		// ----------------------------
		// Element   drawingPanel2
		// ----------------------------
		ControlElement _element_47 = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel2");
		// Fixed axes from -1.0 to 1.0, independent of the minimum and maximum that set the main
		// plot.
		_element_47.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_47.setProperty("position", "center");
		_element_47.setProperty("parent", "dialogSurface");
		_element_47.setProperty("autoscaleX", "false");
		_element_47.setProperty("autoscaleY", "false");
		_element_47.setProperty("minimumX", "-1.0");
		_element_47.setProperty("maximumX", "1.0");
		_element_47.setProperty("minimumY", "-1.0");
		_element_47.setProperty("maximumY", "1.0");
		
		// ----------------------------
		// Element   surfacePlot
		// ----------------------------
		ControlElement _element_48 = addNamed("org.opensourcephysics.ejs.control.drawables.ControlSurfacePlot", "surfacePlot");
		// Surface view of the potential array, using the same fixed z range as the contour and
		// checker plots and visible while showPotential3D is true.
		_element_48.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
		_element_48.setProperty("parent", "drawingPanel2");
		_element_48.setProperty("data", "potential");
		_element_48.setProperty("autoscaleZ", "false");
		_element_48.setProperty("minimumZ", "potentialMinimum");
		_element_48.setProperty("maximumZ", "potentialMaximum");
		_element_48.setProperty("visible", "showPotential3D");
	}
	
}
