/*
 * Runs the simulation as an applet. init builds a velrolio_2 model and takes its simulation and
 * view. When a parent Frame exists, it also captures the view window named "Frame" as the main
 * component before starting the simulation. Reset, initialize and stop hand off to the model.
 */
package velrolio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * A LauncherApplet for velrolio.
 */
public class velrolioApplet extends LauncherApplet {
	private Component mainComponent = null;

	/**
	* Initializes the applet.
	*/
	public void init() {
		super.init();
		velrolio_2.__theMainApplet = this;
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new velrolio_2 ("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation ();
			_view = _model.getView ();
			mainComponent = captureWindow(_model.getView(),"Frame");
		}
		else {
			_model = new velrolio_2 (null, null, getCodeBase(), this, (String[]) null);		
			_simulation = _model.getSimulation ();
			_view = _model.getView ();
		}
		// mainComponent stays null when there is no parent Frame, so the simulation then gets a
		// null parent component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() { return mainComponent; }

	public void _reset () {
		((velrolio_2)_model)._reset();
	}

	public void _initialize() {
		((velrolio_2)_model)._initialize();
	}

	public void stop() {
		((velrolio_2)_model)._onExit();
	}
}
