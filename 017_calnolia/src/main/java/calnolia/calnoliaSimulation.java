/*
 * Binds a model to a new calnoliaView and stores both back into the model's fields. It then sets
 * 20 frames per second, disables autoplay and resets.
 */
package calnolia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * EJS generated class
 */
class calnoliaSimulation extends Simulation {

	/**
	 * Constructor calnoliaSimulation
	 */
	public calnoliaSimulation(calnolia_2 _model, String _interfaceName, Frame _f, URL _codebase) {
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new calnoliaView(this, _interfaceName, _f));
		setFPS(20);
		setAutoplay(false);
		reset();
	}

}
