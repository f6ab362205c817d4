package syvinor;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * syvinorSimulation connects the syvinor model with its view.
 *
 */

class syvinorSimulation extends Simulation {

  /**
   * Constructor syvinorSimulation
   */
  public syvinorSimulation(syvinor_2 _model, String _view, Frame _holder, URL _codebase) {
    super(); // Simulation
    setCodebase(_codebase);
    setModel(_model);
    // The back-reference is set before the view is built, because the view constructor reads the
    // model through this simulation.
    _model._simulation = this;
    // The view is stored in the model before setView so that model code can reach it.
    setView(_model._view=new syvinorView(this,_view,_holder));
    setFPS(20);
    setAutoplay(false);
    // reset runs last, once codebase, model and view all exist.
    reset();
  }
}
