/*
 * Runs the solletor_2 model as an applet. init builds the model, takes its simulation and view,
 * and captures the view's "Frame" window as the main component only when the applet sits in an AWT
 * Frame. Reset, initialize and stop pass to the model.
 */
package solletor;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class solletorApplet extends LauncherApplet {
	private Component mainComponent = null;

	public void init() {
		super.init();
		solletor_2.__theMainApplet = this;
		if (this.getParentFrame() != null && (this.getParentFrame() instanceof Frame)) {
			this._model = new solletor_2("Frame", this.getParentFrame(), this.getCodeBase(), this, (String[]) null);
			this._simulation = this._model.getSimulation();
			this._view = this._model.getView();
			this.mainComponent = this.captureWindow(this._model.getView(), "Frame");
		} else {
			this._model = new solletor_2(null, null, this.getCodeBase(), this, (String[]) null);
			this._simulation = this._model.getSimulation();
			this._view = this._model.getView();
		}
		// mainComponent is still null when no parent Frame was found, so the simulation then gets
		// a null parent.
		this._simulation.setParentComponent(this.mainComponent);
		this._simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return this.mainComponent;
	}

	public void _reset() {
		((solletor_2) this._model)._reset();
	}

	public void _initialize() {
		((solletor_2) this._model)._initialize();
	}

	/**
	 * Stopping the applet calls the model's _onExit.
	 */
	public void stop() {
		((solletor_2) this._model)._onExit();
	}
}
