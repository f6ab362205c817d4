/*
 * Binds an EJS control window to the fenvaria_2 model in both directions. The constructor
 * registers the simulation and model as named targets, resets the model, builds every window and
 * drawing element in createControl, and publishes the model's fields once through update. update()
 * copies each model field, plus the play and pause state, into a control value of the same name,
 * while read(String) copies one named control value back into the model field. The model's public
 * fields are the only state the two directions share, and each listener names exactly one of them.
 */
package fenvaria;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Both directions use the same 41 variable names: the listener list, the branches of read(String)
 * and the setValue calls in update() all name the same set. _isPlaying and _isPaused are the
 * exceptions, because they are only ever written.
 */
class fenvariaView extends EjsControl implements View
{
	/**
	 * Source of the play and pause state published in update(); it is set once in the constructor.
	 */
	private fenvariaSimulation _simulation = null;
	/**
	 * The model whose public fields every control value mirrors.
	 */
	private fenvaria_2         _model      = null;

	public fenvariaView(fenvariaSimulation _simulation, String _string, Frame _frame)
	{
		super(_simulation, _string, _frame);
		this._simulation = _simulation;
		// The cast holds because fenvariaSimulation calls setModel with its fenvaria_2 before it
		// constructs this view.
		_model = (fenvaria_2) _simulation.getModel();
		// These target names are what the action strings in createControl resolve, for example
		// "_model._method_for_reset_action()" or "_model._onExit()".
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before the controls exist, so the first update() below fills them
		// from initial values rather than from unset fields.
		_model.reset();
		initialize();
		// The flag is off while the controls are built and given their first values, and it is
		// switched back on only after that first update() has run.
		setUpdateSimulation(false);
		createControl();
		update();
		setUpdateSimulation(true);
		// One listener per model variable, each carrying an action string that names that
		// variable. The 41 names here match the branches of read(String) one for one.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("zero", "apply(\"zero\")");
		addListener("nt", "apply(\"nt\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("n", "apply(\"n\")");
		addListener("clr", "apply(\"clr\")");
		addListener("clr2", "apply(\"clr2\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("v", "apply(\"v\")");
		addListener("stage", "apply(\"stage\")");
		addListener("x0", "apply(\"x0\")");
		addListener("y0", "apply(\"y0\")");
		addListener("v0", "apply(\"v0\")");
		addListener("vx0", "apply(\"vx0\")");
		addListener("vy0", "apply(\"vy0\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_cta", "apply(\"l_cta\")");
		addListener("cta", "apply(\"cta\")");
		addListener("y1", "apply(\"y1\")");
		addListener("y2", "apply(\"y2\")");
		addListener("x1", "apply(\"x1\")");
		addListener("m", "apply(\"m\")");
		addListener("x2", "apply(\"x2\")");
		addListener("px", "apply(\"px\")");
		addListener("py", "apply(\"py\")");
		addListener("ctaa", "apply(\"ctaa\")");
		addListener("scale", "apply(\"scale\")");
	}

	/**
	 * Left empty, so no bulk copy back into the model ever happens here; values return to the
	 * model only one name at a time through read(String).
	 */
	@Override
	public void read()
	{
	}

	/**
	 * Copies the single named control value into the matching model field; arrays are copied
	 * element by element into the model's own array, up to the shorter length.
	 */
	@Override
	public void read(String _string)
	{
		// The branches are independent ifs rather than an else chain, and at most one of them
		// matches. A name that matches none of them changes nothing in the model.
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
		if ("zero".equals(_string))
		{
			_model.zero = getDouble("zero");
		}
		if ("nt".equals(_string))
		{
			// nt is read as an int, unlike the scalar fields around it. It also sets the element
			// count of the trace and particle sets in createControl.
			_model.nt = getInt("nt");
		}
		if ("x".equals(_string))
		{
			// Arrays are copied element by element into the model's existing array rather than by
			// replacing it, so the model keeps the same array object that update() hands back out.
			// The copy runs up to the shorter of the two lengths. For example, a control array of
			// 5 and a model array of 3 copies indices 0 to 2. A control array of 2 against a model
			// array of 3 copies indices 0 and 1 and leaves index 2 unchanged. The cast throws
			// ClassCastException if the stored object is not a double[].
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
		if ("n".equals(_string))
		{
			double[] array = (double[]) getValue("n").getObject();
			int length = array.length;
			if (length > _model.n.length)
			{
				length = _model.n.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.n[i] = array[i];
			}
		}
		if ("clr".equals(_string))
		{
			// Colour arrays are held as Object[]. Each element reference is copied into the
			// model's own array, with the same length clipping as the double arrays.
			Object[] array = (Object[]) getValue("clr").getObject();
			int length = array.length;
			if (length > _model.clr.length)
			{
				length = _model.clr.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.clr[i] = array[i];
			}
		}
		if ("clr2".equals(_string))
		{
			Object[] array = (Object[]) getValue("clr2").getObject();
			int length = array.length;
			if (length > _model.clr2.length)
			{
				length = _model.clr2.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.clr2[i] = array[i];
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
		if ("v".equals(_string))
		{
			double[] array = (double[]) getValue("v").getObject();
			int length = array.length;
			if (length > _model.v.length)
			{
				length = _model.v.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.v[i] = array[i];
			}
		}
		if ("stage".equals(_string))
		{
			// stage is the one int array. The cast needs the stored value to be an int[], and the
			// length clipping works as it does for x.
			int[] array = (int[]) getValue("stage").getObject();
			int length = array.length;
			if (length > _model.stage.length)
			{
				length = _model.stage.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.stage[i] = array[i];
			}
		}
		if ("x0".equals(_string))
		{
			_model.x0 = getDouble("x0");
		}
		if ("y0".equals(_string))
		{
			_model.y0 = getDouble("y0");
		}
		if ("v0".equals(_string))
		{
			_model.v0 = getDouble("v0");
		}
		if ("vx0".equals(_string))
		{
			_model.vx0 = getDouble("vx0");
		}
		if ("vy0".equals(_string))
		{
			_model.vy0 = getDouble("vy0");
		}
		if ("l_play".equals(_string))
		{
			// The l_ fields and label are text. createControl shows them through %name%
			// placeholders, for example as the reset button's text and the slider's format.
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
		if ("l_cta".equals(_string))
		{
			_model.l_cta = getString("l_cta");
		}
		if ("cta".equals(_string))
		{
			_model.cta = getDouble("cta");
		}
		if ("y1".equals(_string))
		{
			_model.y1 = getDouble("y1");
		}
		if ("y2".equals(_string))
		{
			_model.y2 = getDouble("y2");
		}
		if ("x1".equals(_string))
		{
			_model.x1 = getDouble("x1");
		}
		if ("m".equals(_string))
		{
			_model.m = getDouble("m");
		}
		if ("x2".equals(_string))
		{
			_model.x2 = getDouble("x2");
		}
		if ("px".equals(_string))
		{
			// px and py are the vertex arrays of the prism polygon, which createControl caps at 3
			// points. They are copied with the same clipping as x.
			double[] array = (double[]) getValue("px").getObject();
			int length = array.length;
			if (length > _model.px.length)
			{
				length = _model.px.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.px[i] = array[i];
			}
		}
		if ("py".equals(_string))
		{
			double[] array = (double[]) getValue("py").getObject();
			int length = array.length;
			if (length > _model.py.length)
			{
				length = _model.py.length;
			}
			for (int i = 0; i < length; i++)
			{
				_model.py[i] = array[i];
			}
		}
		if ("ctaa".equals(_string))
		{
			// ctaa is the variable bound to Slidercta, so a slider move reaches the model as a
			// value in the range 10 to 80.
			_model.ctaa = getDouble("ctaa");
		}
		if ("scale".equals(_string))
		{
			_model.scale = getDouble("scale");
		}
	}

	@Override
	public void update()
	{
		// These two values have no model field and no read branch. They drive the enabled state of
		// the reset and clear buttons and whether the trace joins its points.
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
		setValue("zero", _model.zero);
		setValue("nt", _model.nt);
		// The model's array objects themselves are passed here, which is why read(String) writes
		// into them in place instead of assigning new arrays.
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("n", _model.n);
		setValue("clr", _model.clr);
		setValue("clr2", _model.clr2);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("v", _model.v);
		setValue("stage", _model.stage);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("v0", _model.v0);
		setValue("vx0", _model.vx0);
		setValue("vy0", _model.vy0);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_cta", _model.l_cta);
		setValue("cta", _model.cta);
		setValue("y1", _model.y1);
		setValue("y2", _model.y2);
		setValue("x1", _model.x1);
		setValue("m", _model.m);
		setValue("x2", _model.x2);
		setValue("px", _model.px);
		setValue("py", _model.py);
		setValue("ctaa", _model.ctaa);
		setValue("scale", _model.scale);

		// Runs only after every value above has been set, so the library's own update sees one
		// complete snapshot of the model.
		super.update();
	}

	/**
	 * Creates each element by class name and name through addNamed. The "parent" property places
	 * an element inside a named container, and each container is created before any element that
	 * names it. Property values such as "xmin" or "nt" refer to the variables published in
	 * update(), and %name% inserts a text variable. Every "action" or "dragaction" string is run
	 * against the targets registered in the constructor.
	 */
	private void createControl()
	{
		// A second frame that is invisible at size 10 by 10. No element here names it as a parent.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("size", "10,10");
		// The visible window, with a border layout. Closing it triggers "_model._onExit()" through
		// onExit, and its exit property is set to true.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"10,10\"").setProperty("size", "\"565,342\"");
		// A one-row grid holding the button panel and the apex angle slider.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "grid:1,0,0,0");
		// A one-row grid that holds the three buttons and sits as the first cell of Panel1, to the
		// left of the slider.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("layout", "grid:1,0,0,0");
		// Enabled only while _isPaused is true, so a reset cannot be pressed mid-run. Its caption
		// comes from l_reset.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%l_reset%").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_reset_action()");
		// Wipes the trails and sends the particles off the source again.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "clear").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "clear").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_clear_action()");
		// The only button that is always enabled. Its caption is the label variable, so it can
		// read as play or pause depending on what the model holds there.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel").setProperty("text", "%label%").setProperty("enabled", "true").setProperty("action", "_model._method_for_playpause_action()");
		// The prism apex angle in degrees; the model rebuilds the prism and restarts the rays.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidercta").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "ctaa").setProperty("minimum", "10").setProperty("maximum", "80").setProperty("format", "%l_cta%").setProperty("dragaction", "_model._method_for_Slidercta_dragaction()");
		// Fixed axes xmin..xmax and ymin..ymax with square scaling; dark, so the white beam shows.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true").setProperty("background", "black");
		// The glass prism: the closed triangle px, py with apex (x1, y1) and base corners (-x2, y2), (x2, y2).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlPoligon", "prism").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "3").setProperty("x", "px").setProperty("y", "py").setProperty("closed", "true").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("color", "200,220,208,128");
		// The trails of the nt particles: white until a particle enters the glass, then its own
		// colour. The model clears it by name ("trace"). Points join only while playing, so moving
		// the source leaves no jump in the trail.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "nt").setProperty("x", "x").setProperty("y", "y").setProperty("connected", "_isPlaying").setProperty("enabled", "false").setProperty("color", "clr2");
		// The nt light particles, one per wavelength, each in its own colour.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "particles").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "nt").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "false").setProperty("color", "clr").setProperty("secondaryColor", "clr");
		// The light source: dragging it moves (x0, y0) and restarts the particles there.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x0").setProperty("y", "y0").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Particle_dragaction()").setProperty("color", "white").setProperty("secondaryColor", "white");
		// The launch velocity, drawn at the source scaled by scale; its head is dragged to aim the
		// beam (the model keeps the speed v0 and aims it at the left face).
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "V0").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x0").setProperty("y", "y0").setProperty("sizex", "vx0").setProperty("sizey", "vy0").setProperty("scalex", "scale").setProperty("scaley", "scale").setProperty("enabled", "false").setProperty("enabledSecondary", "true").setProperty("dragaction", "_model._method_for_V0_dragaction()").setProperty("color", "white").setProperty("secondaryColor", "white");
	}
}
