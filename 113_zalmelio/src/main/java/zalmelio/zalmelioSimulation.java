package zalmelio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * zalmelioSimulation is the main simulation for the program.
 */
class zalmelioSimulation extends Simulation {
	/**
	 * zalmelioSimulation
	 * @param model zalmelio_2
	 * @param name String
	 * @param frame Frame
	 * @param url URL
	 */
	public zalmelioSimulation(zalmelio_2 model,String name,Frame frame,URL url) {
		setCodebase(url);
		setModel(model);
		// The model's simulation and view fields are set here, inside the constructor, before
		// reset() runs, so the model holds both references at that point.
		model._simulation = this;
		model._view = new zalmelioView(this, name, frame);
		setView(model._view);
		// Playback is set to 20 frames per second and does not start on its own; reset() runs
		// last, after the view is attached.
		setFPS(20);
		setAutoplay(false);
		reset();
	}
} // end of zalmelioSimulation class
