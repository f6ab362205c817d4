package cytaria;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An EJS applet.
 */
public class cytariaApplet extends LauncherApplet {
	/**
	 * Stays null when no parent frame is found, so the simulation is later given a null parent
	 * component and _getMainComponent returns null.
	 */
	private Component mainComponent = null;

	/**
	 * Initializes the model and the view for the simulation
	 */
	public void init () {
		super.init();
		cytaria_2.__theMainApplet = this;
		// Only a Frame parent lets the view's "Frame" window be captured into the page; otherwise
		// the model is built without a window name or frame.
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new cytaria_2 ("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else {
			_model = new cytaria_2 (null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Runs after both branches so the parent component is set before initEmersion, whichever
		// branch ran.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	/**
	 * Retrieves the main component of the simulation.
	 */
	public Component _getMainComponent() {
		// Null when the applet had no parent Frame.
		return mainComponent;
	}

	/**
	 * Resets the model.
	 */
	public void _reset() {
		(( cytaria_2 ) _model)._reset();
	}

	/**
	 * Initializes the model.
	 */
	public void _initialize() {
		(( cytaria_2 ) _model)._initialize();
	}

	/**
	 * Overrides LauncherApplet stop.
	 */
	public void stop() {
		(( cytaria_2 ) _model)._onExit();
	}
 
}
