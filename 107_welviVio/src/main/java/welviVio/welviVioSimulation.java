package welviVio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * welviVioSimulation is a simulation that runs welviVio_2 in EJS
 */
class welviVioSimulation extends Simulation {
  public welviVioSimulation (welviVio_2 model, String _view, Frame frame, URL _codebase) {
    setCodebase(_codebase);
    // The model and view must be set before reset() runs.
    setModel(model);
    model._simulation = this;
    // Also stores the new view on the model.
    setView(model._view = new welviVioView(this,_view,frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
}
