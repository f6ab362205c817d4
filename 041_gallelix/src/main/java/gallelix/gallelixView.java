/*
 * Connects a simulation model to an EJS control window. The constructor registers the simulation
 * and its model as named targets, builds the Swing frame and drawing elements, and adds a listener
 * for each model variable. Data moves both ways through variable names shared by all three
 * methods. update() copies every model field into the control and refreshes it, while read(String)
 * copies one named control value back into the matching model field, with arrays copied element by
 * element. The constructor's order matters: the model is reset and the controls are created and
 * filled before simulation updating is switched on and listeners are added.
 */
package gallelix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * A View class for the gallelix Simulation
 */
class gallelixView extends EjsControl implements View {
	/**
	 * Simulation that owns this view; update() asks it for the playing and paused state on every
	 * call.
	 */
	private gallelixSimulation _simulation = null;
	/**
	 * Model whose public fields are read in update() and written in read(String); it is taken from
	 * the simulation once, in the constructor, and never replaced.
	 */
	private gallelix_2 _model = null;

	/**
	 * Wires the view in a fixed order: register targets, reset the model, build and fill the
	 * controls with simulation updating off, then turn it on and attach listeners.
	 */
	public gallelixView(gallelixSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		// Registering the simulation under the name "_simulation" lets action strings in the
		// control refer to it by that name; the field is assigned in the same expression.
		addTarget("_simulation", this._simulation = _simulation); //$NON-NLS-1$
		// The "_model" name is what the action and property strings in createControl() use, as in
		// "_model._method_for_play_action()". The cast throws ClassCastException if getModel()
		// returns any other type.
		addTarget("_model", this._model = (gallelix_2)_simulation.getModel()); //$NON-NLS-1$

		// Resetting first means the update() call below pushes the model's reset values, not its
		// construction-time defaults, into the freshly built controls.
		_model.reset();
		initialize();
		// Updating of the simulation is switched off while the elements are created and first
		// filled, and switched back on only after update() has run.
		setUpdateSimulation(false);
		try {
			// System.getProperty returns null when "jnlp.codebase" is not set, and new URL(null)
			// throws MalformedURLException. The empty catch then drops it, so setUserCodebase is
			// not called and construction continues.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception _exc) {}
		// Controls must exist before update(), because update() sets values on elements bound to
		// these variable names.
		createControl();
		// First full push of model state into the new controls, including the _isPlaying and
		// _isPaused flags that the step button and the traces depend on.
		update();
		setUpdateSimulation(true);
		// listen to changes in value or property

		addListener("range", "apply(\"range\")"); //$NON-NLS-1$
		// Each listener attaches an action string that calls apply with the same variable name;
		// read(String) below has a branch for every name registered here. Listeners are added only
		// after the first update(), so filling the controls does not trigger them.
		addListener("xmin", "apply(\"xmin\")"); //$NON-NLS-1$
		addListener("xmax", "apply(\"xmax\")"); //$NON-NLS-1$
		addListener("ymin", "apply(\"ymin\")"); //$NON-NLS-1$
		addListener("ymax", "apply(\"ymax\")"); //$NON-NLS-1$
		addListener("t", "apply(\"t\")"); //$NON-NLS-1$
		addListener("dt", "apply(\"dt\")"); //$NON-NLS-1$
		addListener("size", "apply(\"size\")"); //$NON-NLS-1$
		addListener("label", "apply(\"label\")"); //$NON-NLS-1$
		addListener("zero", "apply(\"zero\")"); //$NON-NLS-1$
		addListener("n1", "apply(\"n1\")"); //$NON-NLS-1$
		addListener("n2", "apply(\"n2\")"); //$NON-NLS-1$
		addListener("eyex", "apply(\"eyex\")"); //$NON-NLS-1$
		addListener("eyey", "apply(\"eyey\")"); //$NON-NLS-1$
		addListener("lefteye", "apply(\"lefteye\")"); //$NON-NLS-1$
		addListener("righteye", "apply(\"righteye\")"); //$NON-NLS-1$
		addListener("eyel", "apply(\"eyel\")"); //$NON-NLS-1$
		addListener("eyer", "apply(\"eyer\")"); //$NON-NLS-1$
		addListener("eyew", "apply(\"eyew\")"); //$NON-NLS-1$
		addListener("eyeh", "apply(\"eyeh\")"); //$NON-NLS-1$
		addListener("fishx", "apply(\"fishx\")"); //$NON-NLS-1$
		addListener("fishy", "apply(\"fishy\")"); //$NON-NLS-1$
		addListener("fishw", "apply(\"fishw\")"); //$NON-NLS-1$
		addListener("fishh", "apply(\"fishh\")"); //$NON-NLS-1$
		addListener("fishvx", "apply(\"fishvx\")"); //$NON-NLS-1$
		addListener("objvx", "apply(\"objvx\")"); //$NON-NLS-1$
		addListener("fw", "apply(\"fw\")"); //$NON-NLS-1$
		addListener("fh", "apply(\"fh\")"); //$NON-NLS-1$
		addListener("fishimagex", "apply(\"fishimagex\")"); //$NON-NLS-1$
		addListener("fishimagey", "apply(\"fishimagey\")"); //$NON-NLS-1$
		addListener("fishimagew", "apply(\"fishimagew\")"); //$NON-NLS-1$
		addListener("fishimageh", "apply(\"fishimageh\")"); //$NON-NLS-1$
		addListener("imagex", "apply(\"imagex\")"); //$NON-NLS-1$
		addListener("imagey", "apply(\"imagey\")"); //$NON-NLS-1$
		addListener("imagew", "apply(\"imagew\")"); //$NON-NLS-1$
		addListener("imageh", "apply(\"imageh\")"); //$NON-NLS-1$
		addListener("objx", "apply(\"objx\")"); //$NON-NLS-1$
		addListener("objy", "apply(\"objy\")"); //$NON-NLS-1$
		addListener("objw", "apply(\"objw\")"); //$NON-NLS-1$
		addListener("objh", "apply(\"objh\")"); //$NON-NLS-1$
		// Array variables are registered the same way as scalars; their values are copied back
		// element by element in read(String), not by reference.
		addListener("LX", "apply(\"LX\")"); //$NON-NLS-1$
		addListener("LY", "apply(\"LY\")"); //$NON-NLS-1$
		addListener("RX", "apply(\"RX\")"); //$NON-NLS-1$
		addListener("RY", "apply(\"RY\")"); //$NON-NLS-1$
		addListener("IX", "apply(\"IX\")"); //$NON-NLS-1$
		addListener("IY", "apply(\"IY\")"); //$NON-NLS-1$
		addListener("OLX", "apply(\"OLX\")"); //$NON-NLS-1$
		addListener("OLY", "apply(\"OLY\")"); //$NON-NLS-1$
		addListener("ORX", "apply(\"ORX\")"); //$NON-NLS-1$
		addListener("ORY", "apply(\"ORY\")"); //$NON-NLS-1$
		addListener("RX2", "apply(\"RX2\")"); //$NON-NLS-1$
		addListener("RY2", "apply(\"RY2\")"); //$NON-NLS-1$
		// Names from here on include String label variables (l_play, l_msg and so on), two int
		// fields (npt, intensity), two booleans (showI, totalreflection) and two plain objects
		// (color, cwhite). read(String) uses a getter that matches each field's type.
		addListener("minimum", "apply(\"minimum\")"); //$NON-NLS-1$
		addListener("escale", "apply(\"escale\")"); //$NON-NLS-1$
		addListener("npt", "apply(\"npt\")"); //$NON-NLS-1$
		addListener("l_play", "apply(\"l_play\")"); //$NON-NLS-1$
		addListener("l_pause", "apply(\"l_pause\")"); //$NON-NLS-1$
		addListener("l_reset", "apply(\"l_reset\")"); //$NON-NLS-1$
		addListener("l_init", "apply(\"l_init\")"); //$NON-NLS-1$
		addListener("l_msg", "apply(\"l_msg\")"); //$NON-NLS-1$
		addListener("sc2", "apply(\"sc2\")"); //$NON-NLS-1$
		addListener("l_transimission", "apply(\"l_transimission\")"); //$NON-NLS-1$
		addListener("textI", "apply(\"textI\")"); //$NON-NLS-1$
		addListener("l_intensity", "apply(\"l_intensity\")"); //$NON-NLS-1$
		addListener("color", "apply(\"color\")"); //$NON-NLS-1$
		addListener("r12", "apply(\"r12\")"); //$NON-NLS-1$
		addListener("intensity", "apply(\"intensity\")"); //$NON-NLS-1$
		addListener("tracex", "apply(\"tracex\")"); //$NON-NLS-1$
		addListener("tracey", "apply(\"tracey\")"); //$NON-NLS-1$
		addListener("showI", "apply(\"showI\")"); //$NON-NLS-1$
		addListener("cwhite", "apply(\"cwhite\")"); //$NON-NLS-1$
		addListener("totalreflection", "apply(\"totalreflection\")"); //$NON-NLS-1$
	}

	/**
	 * The no-argument read does nothing; values flow back to the model one name at a time through
	 * read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the single control value named _name into the model field with the same name. The
	 * checks are separate ifs, not else-ifs, so all are evaluated. Because every tested name is
	 * distinct, at most one branch runs. A name that matches none, such as "_isPlaying", changes
	 * nothing.
	 */
	public void read(String _name) {
		// Scalar branches assign the value fetched with a getter that matches the field's type.
		// Changing a model field's type needs the matching getter here and the matching setValue
		// call in update().
		if("range".equals(_name)) //$NON-NLS-1$
			_model.range = getDouble("range"); //$NON-NLS-1$
		if("xmin".equals(_name)) //$NON-NLS-1$
			_model.xmin = getDouble("xmin"); //$NON-NLS-1$
		if("xmax".equals(_name)) //$NON-NLS-1$
			_model.xmax = getDouble("xmax"); //$NON-NLS-1$
		if("ymin".equals(_name)) //$NON-NLS-1$
			_model.ymin = getDouble("ymin"); //$NON-NLS-1$
		if("ymax".equals(_name)) //$NON-NLS-1$
			_model.ymax = getDouble("ymax"); //$NON-NLS-1$
		if("t".equals(_name)) //$NON-NLS-1$
			_model.t = getDouble("t"); //$NON-NLS-1$
		if("dt".equals(_name)) //$NON-NLS-1$
			_model.dt = getDouble("dt"); //$NON-NLS-1$
		if("size".equals(_name)) //$NON-NLS-1$
			_model.size = getDouble("size"); //$NON-NLS-1$
		if("label".equals(_name)) //$NON-NLS-1$
			_model.label = getString("label"); //$NON-NLS-1$
		if("zero".equals(_name)) //$NON-NLS-1$
			_model.zero = getDouble("zero"); //$NON-NLS-1$
		if("n1".equals(_name)) //$NON-NLS-1$
			_model.n1 = getDouble("n1"); //$NON-NLS-1$
		if("n2".equals(_name)) //$NON-NLS-1$
			_model.n2 = getDouble("n2"); //$NON-NLS-1$
		if("eyex".equals(_name)) //$NON-NLS-1$
			_model.eyex = getDouble("eyex"); //$NON-NLS-1$
		if("eyey".equals(_name)) //$NON-NLS-1$
			_model.eyey = getDouble("eyey"); //$NON-NLS-1$
		if("lefteye".equals(_name)) //$NON-NLS-1$
			_model.lefteye = getDouble("lefteye"); //$NON-NLS-1$
		if("righteye".equals(_name)) //$NON-NLS-1$
			_model.righteye = getDouble("righteye"); //$NON-NLS-1$
		if("eyel".equals(_name)) //$NON-NLS-1$
			_model.eyel = getDouble("eyel"); //$NON-NLS-1$
		if("eyer".equals(_name)) //$NON-NLS-1$
			_model.eyer = getDouble("eyer"); //$NON-NLS-1$
		if("eyew".equals(_name)) //$NON-NLS-1$
			_model.eyew = getDouble("eyew"); //$NON-NLS-1$
		if("eyeh".equals(_name)) //$NON-NLS-1$
			_model.eyeh = getDouble("eyeh"); //$NON-NLS-1$
		if("fishx".equals(_name)) //$NON-NLS-1$
			_model.fishx = getDouble("fishx"); //$NON-NLS-1$
		if("fishy".equals(_name)) //$NON-NLS-1$
			_model.fishy = getDouble("fishy"); //$NON-NLS-1$
		if("fishw".equals(_name)) //$NON-NLS-1$
			_model.fishw = getDouble("fishw"); //$NON-NLS-1$
		if("fishh".equals(_name)) //$NON-NLS-1$
			_model.fishh = getDouble("fishh"); //$NON-NLS-1$
		if("fishvx".equals(_name)) //$NON-NLS-1$
			_model.fishvx = getDouble("fishvx"); //$NON-NLS-1$
		if("objvx".equals(_name)) //$NON-NLS-1$
			_model.objvx = getDouble("objvx"); //$NON-NLS-1$
		if("fw".equals(_name)) //$NON-NLS-1$
			_model.fw = getDouble("fw"); //$NON-NLS-1$
		if("fh".equals(_name)) //$NON-NLS-1$
			_model.fh = getDouble("fh"); //$NON-NLS-1$
		if("fishimagex".equals(_name)) //$NON-NLS-1$
			_model.fishimagex = getDouble("fishimagex"); //$NON-NLS-1$
		if("fishimagey".equals(_name)) //$NON-NLS-1$
			_model.fishimagey = getDouble("fishimagey"); //$NON-NLS-1$
		if("fishimagew".equals(_name)) //$NON-NLS-1$
			_model.fishimagew = getDouble("fishimagew"); //$NON-NLS-1$
		if("fishimageh".equals(_name)) //$NON-NLS-1$
			_model.fishimageh = getDouble("fishimageh"); //$NON-NLS-1$
		if("imagex".equals(_name)) //$NON-NLS-1$
			_model.imagex = getDouble("imagex"); //$NON-NLS-1$
		if("imagey".equals(_name)) //$NON-NLS-1$
			_model.imagey = getDouble("imagey"); //$NON-NLS-1$
		if("imagew".equals(_name)) //$NON-NLS-1$
			_model.imagew = getDouble("imagew"); //$NON-NLS-1$
		if("imageh".equals(_name)) //$NON-NLS-1$
			_model.imageh = getDouble("imageh"); //$NON-NLS-1$
		if("objx".equals(_name)) //$NON-NLS-1$
			_model.objx = getDouble("objx"); //$NON-NLS-1$
		if("objy".equals(_name)) //$NON-NLS-1$
			_model.objy = getDouble("objy"); //$NON-NLS-1$
		if("objw".equals(_name)) //$NON-NLS-1$
			_model.objw = getDouble("objw"); //$NON-NLS-1$
		if("objh".equals(_name)) //$NON-NLS-1$
			_model.objh = getDouble("objh"); //$NON-NLS-1$
		// Array branches write into the model's existing array in place, so any other holder of
		// that array sees the new values.
		if("LX".equals(_name)) //$NON-NLS-1$
			{
				// The cast throws ClassCastException if the control value for this name is not a
				// double[].
				double[] array = (double[]) getValue("LX").getObject(); //$NON-NLS-1$
				int size = array.length;
				// The count is clamped to the shorter of the two arrays. If the control array has
				// 5 elements and _model.LX has 3, size becomes 3 and indices 0 to 2 are copied,
				// while the extra two are ignored. If the control array is shorter, the model's
				// remaining elements keep their old values.
				if(size>_model.LX.length) size = _model.LX.length;
				for(int i = 0; i<size; i++) {
					_model.LX[i] = array[i];
				}
			}
		// Same clamped in-place copy as LX. Each pair of coordinate arrays is copied
		// independently, so a change to one array does not copy its partner.
		if("LY".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("LY").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.LY.length) size = _model.LY.length;
				for(int i = 0; i<size; i++) {
					_model.LY[i] = array[i];
				}
			}
		if("RX".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("RX").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.RX.length) size = _model.RX.length;
				for(int i = 0; i<size; i++) {
					_model.RX[i] = array[i];
				}
			}
		if("RY".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("RY").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.RY.length) size = _model.RY.length;
				for(int i = 0; i<size; i++) {
					_model.RY[i] = array[i];
				}
			}
		if("IX".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("IX").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.IX.length) size = _model.IX.length;
				for(int i = 0; i<size; i++) {
					_model.IX[i] = array[i];
				}
			}
		if("IY".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("IY").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.IY.length) size = _model.IY.length;
				for(int i = 0; i<size; i++) {
					_model.IY[i] = array[i];
				}
			}
		if("OLX".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("OLX").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.OLX.length) size = _model.OLX.length;
				for(int i = 0; i<size; i++) {
					_model.OLX[i] = array[i];
				}
			}
		if("OLY".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("OLY").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.OLY.length) size = _model.OLY.length;
				for(int i = 0; i<size; i++) {
					_model.OLY[i] = array[i];
				}
			}
		if("ORX".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("ORX").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.ORX.length) size = _model.ORX.length;
				for(int i = 0; i<size; i++) {
					_model.ORX[i] = array[i];
				}
			}
		if("ORY".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("ORY").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.ORY.length) size = _model.ORY.length;
				for(int i = 0; i<size; i++) {
					_model.ORY[i] = array[i];
				}
			}
		// RX2 and RY2 feed the eight-point LineRXY element; their copies are clamped to the model
		// arrays' lengths just as the three-point arrays are.
		if("RX2".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("RX2").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.RX2.length) size = _model.RX2.length;
				for(int i = 0; i<size; i++) {
					_model.RX2[i] = array[i];
				}
			}
		if("RY2".equals(_name)) //$NON-NLS-1$
			{
				double[] array = (double[]) getValue("RY2").getObject(); //$NON-NLS-1$
				int size = array.length;
				if(size>_model.RY2.length) size = _model.RY2.length;
				for(int i = 0; i<size; i++) {
					_model.RY2[i] = array[i];
				}
			}
		if("minimum".equals(_name)) //$NON-NLS-1$
			_model.minimum = getDouble("minimum"); //$NON-NLS-1$
		if("escale".equals(_name)) //$NON-NLS-1$
			_model.escale = getDouble("escale"); //$NON-NLS-1$
		// getInt rather than getDouble, because the model field is an int. The same value sets
		// maxpoints for both traces in createControl().
		if("npt".equals(_name)) //$NON-NLS-1$
			_model.npt = getInt("npt"); //$NON-NLS-1$
		if("l_play".equals(_name)) //$NON-NLS-1$
			_model.l_play = getString("l_play"); //$NON-NLS-1$
		if("l_pause".equals(_name)) //$NON-NLS-1$
			_model.l_pause = getString("l_pause"); //$NON-NLS-1$
		if("l_reset".equals(_name)) //$NON-NLS-1$
			_model.l_reset = getString("l_reset"); //$NON-NLS-1$
		if("l_init".equals(_name)) //$NON-NLS-1$
			_model.l_init = getString("l_init"); //$NON-NLS-1$
		// l_msg is displayed through the "%l_msg%" text of the Text element, which is shown only
		// while totalreflection is true.
		if("l_msg".equals(_name)) //$NON-NLS-1$
			_model.l_msg = getString("l_msg"); //$NON-NLS-1$
		if("sc2".equals(_name)) //$NON-NLS-1$
			_model.sc2 = getDouble("sc2"); //$NON-NLS-1$
		if("l_transimission".equals(_name)) //$NON-NLS-1$
			_model.l_transimission = getString("l_transimission"); //$NON-NLS-1$
		if("textI".equals(_name)) //$NON-NLS-1$
			_model.textI = getString("textI"); //$NON-NLS-1$
		if("l_intensity".equals(_name)) //$NON-NLS-1$
			_model.l_intensity = getString("l_intensity"); //$NON-NLS-1$
		// color and cwhite are fetched with getObject and stored without conversion. They are used
		// as the color property of Particlei and bg respectively.
		if("color".equals(_name)) //$NON-NLS-1$
			_model.color = getObject("color"); //$NON-NLS-1$
		if("r12".equals(_name)) //$NON-NLS-1$
			_model.r12 = getDouble("r12"); //$NON-NLS-1$
		if("intensity".equals(_name)) //$NON-NLS-1$
			_model.intensity = getInt("intensity"); //$NON-NLS-1$
		if("tracex".equals(_name)) //$NON-NLS-1$
			_model.tracex = getDouble("tracex"); //$NON-NLS-1$
		if("tracey".equals(_name)) //$NON-NLS-1$
			_model.tracey = getDouble("tracey"); //$NON-NLS-1$
		// showI is bound to the "Intensity" check box and to Particlei's visible property, so a
		// change here shows or hides that element on the next update.
		if("showI".equals(_name)) //$NON-NLS-1$
			_model.showI = getBoolean("showI"); //$NON-NLS-1$
		if("cwhite".equals(_name)) //$NON-NLS-1$
			_model.cwhite = getObject("cwhite"); //$NON-NLS-1$
		// totalreflection controls the visibility of the Text element that shows l_msg.
		if("totalreflection".equals(_name)) //$NON-NLS-1$
			_model.totalreflection = getBoolean("totalreflection"); //$NON-NLS-1$
	}

	/**
	 * Copies the play state and every model field into the control under the same names that
	 * read(String) uses, then lets the superclass refresh the elements. Array fields are passed as
	 * arrays, so their current contents are displayed.
	 */
	public void update() {
		// _isPlaying and _isPaused go only from simulation to control. The step button is enabled
		// by _isPaused, and both traces draw connected segments only while _isPlaying is true.
		setValue("_isPlaying", _simulation.isPlaying()); //$NON-NLS-1$
		setValue("_isPaused", _simulation.isPaused()); //$NON-NLS-1$
		setValue("range", _model.range); //$NON-NLS-1$
		setValue("xmin", _model.xmin); //$NON-NLS-1$
		setValue("xmax", _model.xmax); //$NON-NLS-1$
		setValue("ymin", _model.ymin); //$NON-NLS-1$
		setValue("ymax", _model.ymax); //$NON-NLS-1$
		setValue("t", _model.t); //$NON-NLS-1$
		setValue("dt", _model.dt); //$NON-NLS-1$
		setValue("size", _model.size); //$NON-NLS-1$
		setValue("label", _model.label); //$NON-NLS-1$
		setValue("zero", _model.zero); //$NON-NLS-1$
		setValue("n1", _model.n1); //$NON-NLS-1$
		setValue("n2", _model.n2); //$NON-NLS-1$
		setValue("eyex", _model.eyex); //$NON-NLS-1$
		setValue("eyey", _model.eyey); //$NON-NLS-1$
		setValue("lefteye", _model.lefteye); //$NON-NLS-1$
		setValue("righteye", _model.righteye); //$NON-NLS-1$
		setValue("eyel", _model.eyel); //$NON-NLS-1$
		setValue("eyer", _model.eyer); //$NON-NLS-1$
		setValue("eyew", _model.eyew); //$NON-NLS-1$
		setValue("eyeh", _model.eyeh); //$NON-NLS-1$
		setValue("fishx", _model.fishx); //$NON-NLS-1$
		setValue("fishy", _model.fishy); //$NON-NLS-1$
		setValue("fishw", _model.fishw); //$NON-NLS-1$
		setValue("fishh", _model.fishh); //$NON-NLS-1$
		setValue("fishvx", _model.fishvx); //$NON-NLS-1$
		setValue("objvx", _model.objvx); //$NON-NLS-1$
		setValue("fw", _model.fw); //$NON-NLS-1$
		setValue("fh", _model.fh); //$NON-NLS-1$
		setValue("fishimagex", _model.fishimagex); //$NON-NLS-1$
		setValue("fishimagey", _model.fishimagey); //$NON-NLS-1$
		setValue("fishimagew", _model.fishimagew); //$NON-NLS-1$
		setValue("fishimageh", _model.fishimageh); //$NON-NLS-1$
		setValue("imagex", _model.imagex); //$NON-NLS-1$
		setValue("imagey", _model.imagey); //$NON-NLS-1$
		setValue("imagew", _model.imagew); //$NON-NLS-1$
		setValue("imageh", _model.imageh); //$NON-NLS-1$
		setValue("objx", _model.objx); //$NON-NLS-1$
		setValue("objy", _model.objy); //$NON-NLS-1$
		setValue("objw", _model.objw); //$NON-NLS-1$
		setValue("objh", _model.objh); //$NON-NLS-1$
		setValue("LX", _model.LX); //$NON-NLS-1$
		setValue("LY", _model.LY); //$NON-NLS-1$
		setValue("RX", _model.RX); //$NON-NLS-1$
		setValue("RY", _model.RY); //$NON-NLS-1$
		setValue("IX", _model.IX); //$NON-NLS-1$
		setValue("IY", _model.IY); //$NON-NLS-1$
		setValue("OLX", _model.OLX); //$NON-NLS-1$
		setValue("OLY", _model.OLY); //$NON-NLS-1$
		setValue("ORX", _model.ORX); //$NON-NLS-1$
		setValue("ORY", _model.ORY); //$NON-NLS-1$
		setValue("RX2", _model.RX2); //$NON-NLS-1$
		setValue("RY2", _model.RY2); //$NON-NLS-1$
		setValue("minimum", _model.minimum); //$NON-NLS-1$
		setValue("escale", _model.escale); //$NON-NLS-1$
		setValue("npt", _model.npt); //$NON-NLS-1$
		setValue("l_play", _model.l_play); //$NON-NLS-1$
		setValue("l_pause", _model.l_pause); //$NON-NLS-1$
		setValue("l_reset", _model.l_reset); //$NON-NLS-1$
		setValue("l_init", _model.l_init); //$NON-NLS-1$
		setValue("l_msg", _model.l_msg); //$NON-NLS-1$
		setValue("sc2", _model.sc2); //$NON-NLS-1$
		setValue("l_transimission", _model.l_transimission); //$NON-NLS-1$
		setValue("textI", _model.textI); //$NON-NLS-1$
		setValue("l_intensity", _model.l_intensity); //$NON-NLS-1$
		setValue("color", _model.color); //$NON-NLS-1$
		setValue("r12", _model.r12); //$NON-NLS-1$
		setValue("intensity", _model.intensity); //$NON-NLS-1$
		setValue("tracex", _model.tracex); //$NON-NLS-1$
		setValue("tracey", _model.tracey); //$NON-NLS-1$
		setValue("showI", _model.showI); //$NON-NLS-1$
		setValue("cwhite", _model.cwhite); //$NON-NLS-1$
		setValue("totalreflection", _model.totalreflection); //$NON-NLS-1$
		// Called after all values are set, so the elements refresh against a complete and
		// consistent set of variables rather than a partly updated one.
		super.update();
	}

	// Here we make the GUI
	private void createControl() {
		// Each addNamed creates an element of the given class under a name, and the chained
		// setProperty calls configure it. A bare property value names a variable registered above,
		// while a value wrapped in percent signs calls a model method or reads a String variable.
		// This first frame is created invisible, at size 100 by 100.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Main window with border layout. Closing it exits and runs _model._onExit(), and every
		// element added here also lists updateAfterModelAction() as its second action.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"18,-7\"").setProperty("size", "\"543,480\"");
		// Side column placed east in the main frame, 70 wide, with a one-column grid; it holds
		// Panel2 and the two sliders.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0").setProperty("size", "70,0");
		// Inner panel in the centre of Panel3 for the check box and the three buttons.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Panel3").setProperty("layout", "grid:0,1,0,0");
		// Toggles showI, which hides or shows the Particlei rectangle.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Intensity").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("variable", "showI").setProperty("text", "show I");
		// Button caption comes from the l_reset string, and pressing it calls the model's reset
		// action method.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "Panel2").setProperty("text", "%l_reset%").setProperty("action", "_model._method_for_reset_action()");
		// Caption is read from label, so the model can change the text between play and pause
		// states through that field.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Panel2").setProperty("text", "%label%").setProperty("action", "_model._method_for_play_action()");
		// Step is clickable only when _isPaused is true, which update() sets from the simulation
		// each time.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "step").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2").setProperty("text", "step").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_step_action()");
		// Slider bound to n1 with a lower bound of 1.0. Its upper bound is computed by a model
		// method, not fixed like the n2 slider's 3.0.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidern1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "n1").setProperty("minimum", "1.0").setProperty("maximum", "%_model._method_for_Slidern1_maximum()%").setProperty("format", "n1=0.00").setProperty("orientation", "VERTICAL").setProperty("size", "60,0");
		// n2 slider range is fixed at 1.0 to 3.0 and displayed with two decimals.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Slidern2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel3").setProperty("variable", "n2").setProperty("minimum", "1.0").setProperty("maximum", "3.0").setProperty("format", "n2=0.00").setProperty("orientation", "VERTICAL");
		// Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax as held
		// in the model. square keeps equal scale on both axes.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true");
		// Rectangle fixed at x = zero; its y position and both sizes are computed by model
		// methods, and it is drawn in a single fixed color.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "water").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "%_model._method_for_water_y()%").setProperty("z", "0.0").setProperty("sizex", "%_model._method_for_water_sizex()%").setProperty("sizey", "%_model._method_for_water_sizey()%").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("color", "200,220,208").setProperty("secondaryColor", "200,220,208");
		// Draggable image whose position and size are bound to fishx, fishy, fishw and fishh.
		// Pressing, dragging and releasing call three separate model methods.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "fish").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "fishx").setProperty("y", "fishy").setProperty("z", "0.0").setProperty("sizex", "fishw").setProperty("sizey", "fishh").setProperty("enabled", "true").setProperty("pressaction", "_model._method_for_fish_pressaction()").setProperty("dragaction", "_model._method_for_fish_dragaction()").setProperty("action", "_model._method_for_fish_action()").setProperty("image", "_examples/_data/shark.gif");
		// Same picture as the fish but disabled, so it cannot be dragged. Its position and size
		// come only from the fishimage variables the model computes.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "fishimage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "fishimagex").setProperty("y", "fishimagey").setProperty("z", "0.0").setProperty("sizex", "fishimagew").setProperty("sizey", "fishimageh").setProperty("enabled", "false").setProperty("image", "_examples/_data/shark.gif");
		// Rectangle drawn at the same point as fishimage. Its size comes from model methods, its
		// fill from the color object, and it is visible only while showI is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Particlei").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "fishimagex").setProperty("y", "fishimagey").setProperty("sizex", "%_model._method_for_Particlei_sizex()%").setProperty("sizey", "%_model._method_for_Particlei_sizey()%").setProperty("visible", "showI").setProperty("enabled", "false").setProperty("style", "RECTANGLE").setProperty("color", "color").setProperty("secondaryColor", "null");
		// Rectangle at the origin, anchored at its south edge, with a height of ymax and a
		// model-computed width, filled with the cwhite object.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "bg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "%_model._method_for_bg_sizex()%").setProperty("sizey", "ymax").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH").setProperty("color", "cwhite").setProperty("secondaryColor", "cwhite");
		// Second draggable image, bound to the eye variables, with its own press, drag and release
		// methods on the model.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "eye").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "eyex").setProperty("y", "eyey").setProperty("z", "0.0").setProperty("sizex", "eyew").setProperty("sizey", "eyeh").setProperty("enabled", "true").setProperty("pressaction", "_model._method_for_eye_pressaction()").setProperty("dragaction", "_model._method_for_eye_dragaction()").setProperty("action", "_model._method_for_eye_action()").setProperty("image", "_examples/_data/eyescan.gif");
		// Polyline through up to 8 points taken from RX2 and RY2, shown only when the model method
		// returns true.
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "LineRXY").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "8").setProperty("x", "RX2").setProperty("y", "RY2").setProperty("visible", "%_model._method_for_LineRXY_visible()%").setProperty("enabledSecondary", "false").setProperty("color", "null").setProperty("secondaryColor", "green");
		// Disabled three-point polyline drawn from the LX and LY arrays.
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "leftpath").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "3").setProperty("x", "LX").setProperty("y", "LY").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("color", "null").setProperty("secondaryColor", "blue");
		// Disabled three-point polyline drawn from the RX and RY arrays.
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "rightpath").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "3").setProperty("x", "RX").setProperty("y", "RY").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("color", "null").setProperty("secondaryColor", "blue");
		// Three-point polyline from IX and IY; unlike the two before it, enabled is left unset.
		addNamed("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine", "imagepath").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "3").setProperty("x", "IX").setProperty("y", "IY").setProperty("enabledSecondary", "false").setProperty("color", "null").setProperty("secondaryColor", "red");
		// Draggable image at objx, objy with size objw by objh. Its visibility comes from a model
		// method and dragging calls the model's drag method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "obj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "objx").setProperty("y", "objy").setProperty("sizex", "objw").setProperty("sizey", "objh").setProperty("visible", "%_model._method_for_obj_visible()%").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_obj_dragaction()").setProperty("image", "_examples/_data/graspingHand.gif");
		// Non-interactive copy of the same picture placed at imagex, imagey, with its own
		// model-computed visibility.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "objImage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "imagex").setProperty("y", "imagey").setProperty("sizex", "imagew").setProperty("sizey", "imageh").setProperty("visible", "%_model._method_for_objImage_visible()%").setProperty("enabled", "false").setProperty("image", "_examples/_data/graspingHand.gif");
		// Message anchored at its north-west corner, at x = xmin, with y from a model method. It
		// is visible only while totalreflection is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "Text").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "%_model._method_for_Text_y()%").setProperty("visible", "totalreflection").setProperty("enabled", "false").setProperty("text", "%l_msg%").setProperty("elementposition", "NORTH_WEST");
		// Records tracex, tracey points up to npt of them, skips repeated points, and joins them
		// only while _isPlaying is true.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "TraceObj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "tracex").setProperty("y", "tracey").setProperty("maxpoints", "npt").setProperty("norepeat", "true").setProperty("connected", "_isPlaying").setProperty("color", "blue");
		// Same settings as TraceObj but follows imagex and imagey, so both traces share the npt
		// limit and play state.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "TraceImage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "imagex").setProperty("y", "imagey").setProperty("maxpoints", "npt").setProperty("norepeat", "true").setProperty("connected", "_isPlaying").setProperty("color", "red");
		// Shows textI at the top-left corner of the plot area, xmin and ymax, with visibility
		// decided by a model method.
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "TextI").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "ymax").setProperty("visible", "%_model._method_for_TextI_visible()%").setProperty("enabled", "false").setProperty("text", "%textI%").setProperty("elementposition", "NORTH_WEST");

	}

}
