package zalnetro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * zalnetroSimulation generates a Simulation and a View for the _model.
 */
class zalnetroSimulation extends Simulation {


	/**
	 * The model and view are wired in before reset(), because reset() acts on both of them.
	 */
	public zalnetroSimulation(zalnetro_2 _model, String _name, Frame _vistaPadre, URL _basePath)  {

		setCodebase(_basePath);
		setModel(_model);
		// The field is set before the view is built, since the view reads the model back through
		// this simulation.
		_model._simulation = this;
		setView(_model._view = new zalnetroView(this,_name,_vistaPadre));
		// FPS and autoplay are both set before reset(), so reset() sees them.
		setFPS(20);
		setAutoplay(false);
		reset();

	}
}
