/*
 * Runs the calnolia_2 model inside an applet. init builds the model, embedding its window named
 * "Frame" when a parent frame exists and otherwise passing null for both interface name and frame.
 * It then copies the model's simulation and view into the inherited fields and starts the
 * simulation. The remaining methods forward reset, initialize and stop to the model.
 */
package calnolia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * EJS generated class
 */
public class calnoliaApplet extends LauncherApplet {

	private Component mainComponent = null;

	/**
	 * Does the Applet initialization
	 */
	public void init() {
		super.init();
		calnolia_2.__theMainApplet = this;
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new calnolia_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else {
			_model = new calnolia_2((String) null, (Frame) null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// In the else branch mainComponent is still null here, so the simulation receives a null
		// parent component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	/**
	 * Resets the model
	 */
	public void _reset() {
		((calnolia_2) _model)._reset();
	}

	/**
	 * Initializes the model
	 */
	public void _initialize() {
		((calnolia_2) _model)._initialize();
	}

	/**
	 * Take care of exiting
	 */
	public void stop() {
		((calnolia_2) _model)._onExit();
	}

}
