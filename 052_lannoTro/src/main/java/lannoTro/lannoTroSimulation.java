package lannoTro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * Builds the simulation around a lannoTro_2 model and wires model, simulation and view to each
 * other before the first reset.
 */
class lannoTroSimulation extends Simulation {

	public lannoTroSimulation(lannoTro_2 _model, String fileName, Frame _parentFrame, URL _parentDir) {

		super();
		setCodebase(_parentDir);
		setModel(_model);
		// The model's back-references must be set before the view is built, because the view
		// constructor reads the model through this simulation.
		_model._simulation = this;
		setView(_model._view =  new lannoTroView(this, fileName, _parentFrame));
		setFPS(20);
		setAutoplay(false);
		reset();

	}


}
