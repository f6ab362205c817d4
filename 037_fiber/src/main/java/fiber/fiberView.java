/*
 * Binds the fiber model's fields to an EJS control window and keeps the two in step. The
 * constructor resets the model, builds the widgets in createControl and pushes model values out
 * with update. Only then does it register listeners, so later edits to a bound variable run apply
 * with that variable's name. read(String) copies one named view variable back into the matching
 * model field, while update copies every field, plus the simulation's playing and paused flags,
 * out to the view. The model is taken from the simulation passed in, so both refer to the same
 * fiber_2 instance.
 */
package fiber;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class fiberView extends EjsControl implements View
{
	/**
	 * Kept so update can read the playing and paused state; the constructor also obtains the model
	 * through it.
	 */
	private fiberSimulation _simulation = null;
	/**
	 * The view reads and writes this model's fields directly; it is cast from the simulation's
	 * model, so construction throws a ClassCastException if that model is not a fiber_2.
	 */
	private fiber_2         _model      = null;

	public fiberView(fiberSimulation _simulation, String _string, Frame _frame)
	{
		super(_simulation, _string, _frame);
		this._simulation = _simulation;
		_model = (fiber_2) _simulation.getModel();
		// Registers the simulation and model under these names so property strings in
		// createControl, such as _model._method_for_reset_action(), can address them.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model's reset runs before any widget exists, so the first update pushes its
		// post-reset values.
		_model.reset();
		initialize();
		// Simulation updates are switched off while widgets are created and filled, and switched
		// back on only after the first update.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
		// Listeners are added only after the first update, so the values pushed there are set
		// before any listener exists; each name registered here has a matching branch in
		// read(String).
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("x1", "apply(\"x1\")");
		addListener("y1", "apply(\"y1\")");
		addListener("y2", "apply(\"y2\")");
		addListener("zero", "apply(\"zero\")");
		addListener("n", "apply(\"n\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("s", "apply(\"s\")");
		addListener("cta1", "apply(\"cta1\")");
		addListener("cta2", "apply(\"cta2\")");
		addListener("cta3", "apply(\"cta3\")");
		addListener("x3", "apply(\"x3\")");
		addListener("y3", "apply(\"y3\")");
		addListener("vx3", "apply(\"vx3\")");
		addListener("vy3", "apply(\"vy3\")");
		addListener("x4", "apply(\"x4\")");
		addListener("y4", "apply(\"y4\")");
		addListener("vx4", "apply(\"vx4\")");
		addListener("vy4", "apply(\"vy4\")");
		addListener("connect", "apply(\"connect\")");
		addListener("connect2", "apply(\"connect2\")");
		addListener("index", "apply(\"index\")");
		addListener("v1", "apply(\"v1\")");
		addListener("v2", "apply(\"v2\")");
		addListener("x0", "apply(\"x0\")");
		addListener("y0", "apply(\"y0\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_n", "apply(\"l_n\")");
	}

	/**
	 * Bulk read does nothing; this view copies view values into the model only by name, in
	 * read(String).
	 */
	@Override
	public void read()
	{
	}

	/**
	 * Tests the name against every known variable with independent ifs; since the names are
	 * distinct, at most one branch runs, and an unknown name changes nothing. Scalars are read
	 * with getDouble, n with getInt and the labels with getString.
	 */
	@Override
	public void read(String _string)
	{
		if ("range".equals(_string))
		{
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_string))
		{
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_string))
		{
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_string))
		{
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_string))
		{
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_string))
		{
			_model.t = getDouble("t");
		}
		if ("dt".equals(_string))
		{
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_string))
		{
			_model.size = getDouble("size");
		}
		if ("x1".equals(_string))
		{
			_model.x1 = getDouble("x1");
		}
		if ("y1".equals(_string))
		{
			_model.y1 = getDouble("y1");
		}
		if ("y2".equals(_string))
		{
			_model.y2 = getDouble("y2");
		}
		if ("zero".equals(_string))
		{
			_model.zero = getDouble("zero");
		}
		if ("n".equals(_string))
		{
			_model.n = getInt("n");
		}
		// Array variables are copied element by element into the model's existing array, which
		// keeps its length and identity. Only min(view length, model length) entries are written.
		// A view array of 5 into a model array of 3 copies indexes 0 to 2. A view array of 2
		// leaves model entries from index 2 onward unchanged.
		if ("x".equals(_string))
		{
			double[] array = (double[]) getValue("x").getObject();
			int length = array.length;
			if (length > _model.x.length)
			{
				length = _model.x.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.x[i] = array[i];
			}
		}
		if ("y".equals(_string))
		{
			double[] array = (double[]) getValue("y").getObject();
			int length = array.length;
			if (length > _model.y.length)
			{
				length = _model.y.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.y[i] = array[i];
			}
		}
		if ("vx".equals(_string))
		{
			double[] array = (double[]) getValue("vx").getObject();
			int length = array.length;
			if (length > _model.vx.length)
			{
				length = _model.vx.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vx[i] = array[i];
			}
		}
		if ("vy".equals(_string))
		{
			double[] array = (double[]) getValue("vy").getObject();
			int length = array.length;
			if (length > _model.vy.length)
			{
				length = _model.vy.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vy[i] = array[i];
			}
		}
		// Same bounded copy, for the int array s.
		if ("s".equals(_string))
		{
			int[] array = (int[]) getValue("s").getObject();
			int length = array.length;
			if (length > _model.s.length)
			{
				length = _model.s.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.s[i] = array[i];
			}
		}
		if ("cta1".equals(_string))
		{
			double[] array = (double[]) getValue("cta1").getObject();
			int length = array.length;
			if (length > _model.cta1.length)
			{
				length = _model.cta1.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.cta1[i] = array[i];
			}
		}
		if ("cta2".equals(_string))
		{
			double[] array = (double[]) getValue("cta2").getObject();
			int length = array.length;
			if (length > _model.cta2.length)
			{
				length = _model.cta2.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.cta2[i] = array[i];
			}
		}
		if ("cta3".equals(_string))
		{
			double[] array = (double[]) getValue("cta3").getObject();
			int length = array.length;
			if (length > _model.cta3.length)
			{
				length = _model.cta3.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.cta3[i] = array[i];
			}
		}
		if ("x3".equals(_string))
		{
			double[] array = (double[]) getValue("x3").getObject();
			int length = array.length;
			if (length > _model.x3.length)
			{
				length = _model.x3.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.x3[i] = array[i];
			}
		}
		if ("y3".equals(_string))
		{
			double[] array = (double[]) getValue("y3").getObject();
			int length = array.length;
			if (length > _model.y3.length)
			{
				length = _model.y3.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.y3[i] = array[i];
			}
		}
		if ("vx3".equals(_string))
		{
			double[] array = (double[]) getValue("vx3").getObject();
			int length = array.length;
			if (length > _model.vx3.length)
			{
				length = _model.vx3.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vx3[i] = array[i];
			}
		}
		if ("vy3".equals(_string))
		{
			double[] array = (double[]) getValue("vy3").getObject();
			int length = array.length;
			if (length > _model.vy3.length)
			{
				length = _model.vy3.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vy3[i] = array[i];
			}
		}
		if ("x4".equals(_string))
		{
			double[] array = (double[]) getValue("x4").getObject();
			int length = array.length;
			if (length > _model.x4.length)
			{
				length = _model.x4.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.x4[i] = array[i];
			}
		}
		if ("y4".equals(_string))
		{
			double[] array = (double[]) getValue("y4").getObject();
			int length = array.length;
			if (length > _model.y4.length)
			{
				length = _model.y4.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.y4[i] = array[i];
			}
		}
		if ("vx4".equals(_string))
		{
			double[] array = (double[]) getValue("vx4").getObject();
			int length = array.length;
			if (length > _model.vx4.length)
			{
				length = _model.vx4.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vx4[i] = array[i];
			}
		}
		if ("vy4".equals(_string))
		{
			double[] array = (double[]) getValue("vy4").getObject();
			int length = array.length;
			if (length > _model.vy4.length)
			{
				length = _model.vy4.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.vy4[i] = array[i];
			}
		}
		// The connect flags are boolean arrays copied with the same bound; they feed the connected
		// property of lightpath2 and lightpath4.
		if ("connect".equals(_string))
		{
			boolean[] array = (boolean[]) getValue("connect").getObject();
			int length = array.length;
			if (length > _model.connect.length)
			{
				length = _model.connect.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.connect[i] = array[i];
			}
		}
		if ("connect2".equals(_string))
		{
			boolean[] array = (boolean[]) getValue("connect2").getObject();
			int length = array.length;
			if (length > _model.connect2.length)
			{
				length = _model.connect2.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.connect2[i] = array[i];
			}
		}
		// index is the variable moved by Sliderindex, whose range is 1.0 to 1.5.
		if ("index".equals(_string))
		{
			_model.index = getDouble("index");
		}
		if ("v1".equals(_string))
		{
			_model.v1 = getDouble("v1");
		}
		if ("v2".equals(_string))
		{
			_model.v2 = getDouble("v2");
		}
		if ("x0".equals(_string))
		{
			_model.x0 = getDouble("x0");
		}
		if ("y0".equals(_string))
		{
			_model.y0 = getDouble("y0");
		}
		// The remaining variables are label texts, stored as strings and shown through %...%
		// properties in createControl.
		if ("l_play".equals(_string))
		{
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_string))
		{
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_string))
		{
			_model.l_reset = getString("l_reset");
		}
		if ("l_init".equals(_string))
		{
			_model.l_init = getString("l_init");
		}
		if ("label".equals(_string))
		{
			_model.label = getString("label");
		}
		if ("l_step".equals(_string))
		{
			_model.l_step = getString("l_step");
		}
		if ("l_n".equals(_string))
		{
			_model.l_n = getString("l_n");
		}
	}

	/**
	 * Pushes the simulation's flags first, then every model field, and ends with super.update().
	 */
	@Override
	public void update()
	{
		// _isPlaying and _isPaused are not model fields; they gate the reset, initialize and step
		// buttons and the slider, and set the connected property of lightpath.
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
		setValue("x1", _model.x1);
		setValue("y1", _model.y1);
		setValue("y2", _model.y2);
		setValue("zero", _model.zero);
		setValue("n", _model.n);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("s", _model.s);
		setValue("cta1", _model.cta1);
		setValue("cta2", _model.cta2);
		setValue("cta3", _model.cta3);
		setValue("x3", _model.x3);
		setValue("y3", _model.y3);
		setValue("vx3", _model.vx3);
		setValue("vy3", _model.vy3);
		setValue("x4", _model.x4);
		setValue("y4", _model.y4);
		setValue("vx4", _model.vx4);
		setValue("vy4", _model.vy4);
		setValue("connect", _model.connect);
		setValue("connect2", _model.connect2);
		setValue("index", _model.index);
		setValue("v1", _model.v1);
		setValue("v2", _model.v2);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_n", _model.l_n);
		// Called after all setValue calls so the base class works from the values just set.
		super.update();
	}

	/**
	 * Declares each element by class name and unique name, followed by string properties. Each
	 * element is added after the parent it names, and each one except the first sets
	 * updateAfterModelAction() as its second action.
	 */
	private void createControl()
	{
		// A hidden 10 by 10 frame with no parent, separate from the visible window.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("size", "10,10");
		// Main window at a fixed location and size; closing it calls the model's _onExit, and its
		// border layout holds the drawing panel in the center and the control strip to the south.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"301,122\"").setProperty("size", "\"565,342\"");
		// Bottom strip with a one-row grid, holding the button panel and the index slider side by
		// side.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "grid:1,0,0,0");
		// Two by two grid that receives the four buttons in the order they are added.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Panel1").setProperty("layout", "grid:2,2,0,0");
		// Reset, initialize and step take their text from label variables and are enabled only
		// while _isPaused is true.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%l_reset%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_reset_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%l_init%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_initialize_action()");
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "step").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%l_step%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_step_action()");
		// Play/pause stays enabled in both states, and its text follows the label variable.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%label%").setProperty("enabled", "true").setProperty("action", "_model._method_for_playpause_action()");
		// Slider bound to index between 1.0 and 1.5, with its display format taken from l_n; it is
		// usable only while paused, and dragging calls the model's drag action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Sliderindex").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "index").setProperty("minimum", "1.0").setProperty("maximum", "1.5").setProperty("format", "%l_n%").setProperty("enabled", "_isPaused").setProperty("dragaction", "_model._method_for_Sliderindex_dragaction()");
		// Axes are fixed to xmin..xmax and ymin..ymax with autoscale off, and square keeps the
		// same scale on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true");
		// Rectangle drawn at (x1, zero) and anchored on its west side, so it extends rightward
		// from x1; both of its sizes come from model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "fiber").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x1").setProperty("y", "zero").setProperty("sizex", "%_model._method_for_fiber_sizex()%").setProperty("sizey", "%_model._method_for_fiber_sizey()%").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("elementposition", "WEST").setProperty("color", "200,220,208");
		// Light source at (x0, y0), drawn size by size; dragging or clicking it calls the matching
		// model handlers.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "lightsource").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x0").setProperty("y", "y0").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_lightsource_dragaction()").setProperty("action", "_model._method_for_lightsource_action()");
		// n traces built from the x and y arrays, with points joined only while the simulation
		// plays.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "lightpath").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y").setProperty("maxpoints", "np").setProperty("connected", "_isPlaying");
		// Second trace set draws x3, y3, with each trace joined or not by its connect flag.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "lightpath2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n").setProperty("x", "x3").setProperty("y", "y3").setProperty("connected", "connect");
		// Third trace set draws x4, y4, with joining per trace taken from connect2.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "lightpath4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n").setProperty("x", "x4").setProperty("y", "y4").setProperty("connected", "connect2");
	}
}
