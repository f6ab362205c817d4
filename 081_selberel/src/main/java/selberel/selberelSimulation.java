/*
 * Links a selberel_2 model to a new selberelView, sets 20 frames per second with autoplay off, and
 * resets before returning.
 */
package selberel;

class selberelSimulation extends org.opensourcephysics.ejs.Simulation {

	public selberelSimulation(selberel_2 _model, String _view, java.awt.Frame _desktop, java.net.URL _codebase) {
		this.setCodebase(_codebase);
		this.setModel(_model  );
		_model._simulation = this;
		_model._view = new selberelView(this,_view,_desktop);
		setView(_model._view);
		setFPS(20);
		setAutoplay(false);
		reset();
	}
} // End of selberelSimulation class
