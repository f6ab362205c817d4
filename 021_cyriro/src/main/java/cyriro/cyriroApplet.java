package cyriro;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * cyriroApplet wraps the cyriro_2 model in an applet.
 */
public class cyriroApplet extends LauncherApplet {
	private Component mainComponent = null;

	/**
	 * Initializes the applet.
	 */
	public void init() {
		super.init();
		// The static applet reference is set before the model is constructed, so the model can
		// reach this applet during construction.
		cyriro_2.__theMainApplet = this;
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			// launched from a frame, so we create a main component
			_model = new cyriro_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			// The view is captured as mainComponent only when a parent Frame exists; otherwise
			// mainComponent stays null.
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else {
			_model = new cyriro_2(null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Runs after both branches, so the simulation gets null as its parent component when no
		// Frame was found.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	/**
	 * Resets the simulation.
	 */
	public void _reset() {
		((cyriro_2) _model)._reset();
	}

	/**
	 * Initializes the simulation.
	 */
	public void _initialize() {
		((cyriro_2) _model)._initialize();
	}

	/**
	 * Stops and cleans up the simulation.
	 */
	public void stop() {
		((cyriro_2) _model)._onExit();
	}
}
