/*
 * Runs the lannoTro_2 model as an applet. init registers this applet, builds the model inside the
 * parent frame when one exists and standalone otherwise, keeps its simulation and view, and starts
 * the simulation with the captured component as parent. Reset, initialize and stop forward to the
 * model.
 */
package lannoTro;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * The Applet Wrapper that allows to execute the model as an Applet.
 */
public class lannoTroApplet extends LauncherApplet {

	private Component mainComponent = null;

	public lannoTroApplet() {
		super();
	}

	public void init() {
		super.init();
		lannoTro_2.__theMainApplet = this;
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new lannoTro_2("Frame", getParentFrame(), getCodeBase(), this, null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		}
		else {
			_model = new lannoTro_2(null, null, getCodeBase(), this, null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// mainComponent stays null in the standalone branch, so the simulation then gets a null
		// parent.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}


	public void _reset() {
		((lannoTro_2)_model)._reset();
	}
	
	public void _initialize() {
		((lannoTro_2)_model)._initialize();
	}


	public void stop() {
		((lannoTro_2)_model)._onExit();
	}


}
