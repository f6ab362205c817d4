/*
 * Wires a dallevo_2 model to a new simulation and view, setting the code base, 20 frames per
 * second and autoplay before resetting.
 */
package dallevo;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * A Simulation class for Model=dallevo
 */
class dallevoSimulation extends Simulation{
	public dallevoSimulation(dallevo_2 _model, String _name, Frame _frame, URL _codeBase) {
		setCodebase(_codeBase);
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new dallevoView(this, _name, _frame));
		setFPS(20);
		setAutoplay(true);
		// Runs last, once the model and its view are both attached.
		reset();
	}
}
