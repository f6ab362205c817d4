/*
 * Runs the lorriTro_2 model inside an applet. init builds the model, with the parent frame when
 * one exists and without it otherwise, then copies the model's simulation and view into the
 * launcher's inherited fields and starts the simulation. The reset, initialize and stop methods
 * forward to that same model.
 */
package lorriTro;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds a lorriTro_2 model and hands its simulation and view to the
 * launcher's fields.
 */
public class lorriTroApplet extends LauncherApplet {

	// FIELDS
	// ---------------------------
	private Component mainComponent = null;

	// ---------------------------
	// INIT
	// ---------------------------
	public void init() {
		super.init();
		lorriTro_2.__theMainApplet = this;
		// The window named "Frame" is captured only in this branch, so in the other branch
		// mainComponent stays null and the simulation receives a null parent component.
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new lorriTro_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else {
			_model = new lorriTro_2(null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		// This runs after the model, simulation and parent component are all set, in either
		// branch.
		_simulation.initEmersion();
	}

	// GETTER
	// ---------------------------
	public Component _getMainComponent() {
		return mainComponent;
	}

	// RESET
	// ---------------------------
	public void _reset() {
		((lorriTro_2) _model)._reset();
	}

	// INITIALIZE
	// ---------------------------
	public void _initialize() {
		((lorriTro_2) _model)._initialize();
	}

	// ON EXIT
    // ---------------------------
	public void stop() {
		((lorriTro_2) _model)._onExit();
	}
}
