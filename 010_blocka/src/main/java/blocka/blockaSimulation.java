/*
 * Wires a model to its simulation: setModel runs before blockaView is built, because that
 * constructor reads the model back through getModel().
 */
package blocka;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class blockaSimulation extends Simulation {
	public blockaSimulation(blocka_2 model, String _name, Frame _frame,
			URL _codebase) {
		super();
		setCodebase(_codebase);
		setModel(model);
		model._simulation = this;
		setView(model._view = new blockaView(this, _name, _frame));
		setFPS(20);
		setAutoplay(false);
		reset();
	}
}
