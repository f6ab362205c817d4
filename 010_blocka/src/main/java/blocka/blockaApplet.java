/*
 * Starts the model as an applet: init builds a blocka_2, takes its simulation and view, and when
 * the parent is a Frame captures the "Frame" window as the main component; _reset and _initialize
 * forward to the model.
 */
package blocka;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class blockaApplet extends LauncherApplet {
	private Component mainComponent = null;

	public void init() {
		super.init();
		if (getParentFrame() == null || !(getParentFrame() instanceof Frame)) {
			/** Applet version */
			_model = new blocka_2(null, null, getCodeBase(), this, null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			/** Frame version */
			_model = new blocka_2("Frame", getParentFrame(), getCodeBase(),
					this, null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");

		}
		// This runs after both branches, so in the applet case the simulation gets a null parent
		// component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	public void _reset() {
		((blocka_2) _model)._reset();
	}

	public void _initialize() {
		((blocka_2) _model)._initialize();
	}
}
