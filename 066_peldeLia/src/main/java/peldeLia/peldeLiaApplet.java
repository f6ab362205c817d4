package peldeLia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Launches the peldeLia_2 model as an applet and keeps the component the view was embedded in,
 * if any.
 */
public class peldeLiaApplet extends LauncherApplet {

	private Component mainComponent = null;

	// ----------------------------------------
	// Main code to launch applet
	// ----------------------------------------

	/**
	 * Creates the model, simulation and view, embedding the view in the parent frame if there is one.
	 */
	public void init() {
		super.init();
		// Published before the model is built, so the model's constructor can already reach this
		// applet.
		peldeLia_2.__theMainApplet = this;
		// The view is captured into the parent frame only when one exists; otherwise mainComponent
		// stays null and the view's own windows are used.
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new peldeLia_2("Frame",getParentFrame(), getCodeBase(),this,(String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Frame");
		} else {
			_model = new peldeLia_2(null,null, getCodeBase(),this,(String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Called on both paths, so the simulation may receive a null parent component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	/**
	 * Gets the main component.
	 *
	 * @return the main component
	 */
	public Component _getMainComponent() {
		return mainComponent;
	}

	/**
	 * Resets the model.
	 */
	public void _reset() {
		((peldeLia_2)_model)._reset();
	}

	/**
	 * Initializes the model.
	 */
	public void _initialize() {
		((peldeLia_2)_model)._initialize();
	}

	/**
	 * Notifies the model that the applet is exiting.
	 */
	public void stop() {
		((peldeLia_2)_model)._onExit();
	}

}
