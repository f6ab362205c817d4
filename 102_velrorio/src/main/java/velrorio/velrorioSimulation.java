package velrorio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * Wires model, view and timing together; the view is created inside the constructor, so the model
 * must not be expected to hold a view before this call returns.
 */
class velrorioSimulation extends Simulation {

	public velrorioSimulation(velrorio_2 model, String simulationFileName, Frame parentFrame, URL classFile) {

		// Sets up the codebase and a link to the model
		setCodebase(classFile);
		setModel(model);
		// The back-link is assigned before the view is built, because the view's constructor
		// reaches the model through this simulation.
		model._simulation = this;

		// Sets up the view and make app developer assignments for convenience
		setView((model._view = new velrorioView(this, simulationFileName, parentFrame)));

		// Frames per second of the run loop: 20 means one step roughly every 50 ms.
		setFPS(20);

		// With autoplay on, the simulation starts running as soon as it is reset, with no press of
		// play.
		setAutoplay(true);

		// Model and view initialization
		reset();
	}
}
