package velrorio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * velrorioApplet is the main reference to use when deploying a finished
 * Easy Java Simulation in a web page. It takes care of loading the model, initializing
 * it as well as running the simulation.
 */
@SuppressWarnings("serial")
public  class velrorioApplet extends LauncherApplet {

	private Component mainComponent = null;

	/**
	 * The applet's constructor
	 */
	public velrorioApplet() {
		super();
	}

	/**
	 * Initialization routine invoked by the applet method
	 */
	public void init() {
		super.init();
		// The static back-reference is set before the model is built, so code running inside the
		// velrorio_2 constructor can already reach this applet.
		velrorio_2.__theMainApplet = this;
		// Find out whether the applet wants to be embedded in a given parent frame
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new velrorio_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			// mainComponent is only set on this branch; in the other it stays null and null is
			// passed to setParentComponent below.
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else {
			_model = new velrorio_2(null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// The parent component has to be set before initEmersion so that any dialogs it opens can
		// be placed against it.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	/**
	 * Returns the component captured from the view when the applet is embedded
	 *
	 * @return Component
	 */
	public Component _getMainComponent() {
		return mainComponent;
	}

	/**
	 * Invokes the reset method of the Model class.
	 */
	public void _reset() {
		((velrorio_2) _model)._reset();
	}

	/**
	 * Invokes the initialize method of the Model class.
	 */
	public void _initialize() {
		((velrorio_2) _model)._initialize();
	}

	/**
	 * Applet stop method
	 */
	public void stop() {
		((velrorio_2) _model)._onExit();
	}

}
