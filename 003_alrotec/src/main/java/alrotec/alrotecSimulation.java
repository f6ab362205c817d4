package alrotec;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * alrotecSimulation.
 */
class alrotecSimulation extends Simulation {

	/**
	 * Constructor
	 * @param _model alrotec_2
	 * @param _view java.lang.String
	 * @param _frame java.awt.Frame
	 * @param _codebase java.net.URL
	 */
	public alrotecSimulation(alrotec_2 _model, String _view,Frame _frame, URL _codebase) {
		// The codebase and model are set before the view is built, because the view constructor
		// reads the model back through getModel().
		setCodebase(_codebase);
		setModel(_model);
		// The model's _simulation field is set here, before its view exists, so model code run
		// during view construction can reach the simulation.
		_model._simulation = this;
		// The view is stored on the model and handed to the simulation in a single step, before
		// reset runs.
		setView(_model._view = new alrotecView(this,_view,_frame));
		setFPS(20);
		setAutoplay(true);
		// Reset is last so that the FPS and autoplay settings are already in place.
		reset();
	}

} // end of class
