/*
 * Wires a bellalia_2 model to a new bellaliaView, stores each back into the model, then sets 20
 * frames per second and no autoplay before resetting.
 */
package bellalia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class bellaliaSimulation extends Simulation {
  public bellaliaSimulation(bellalia_2 _model, String _view, Frame _frame, URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    bellaliaView __view = new bellaliaView(this, _view, _frame);
    _model._view = __view;
    setView(__view);
    setFPS(20);
    setAutoplay(false);
    reset();
  }
} // End of bellaliaSimulation class
