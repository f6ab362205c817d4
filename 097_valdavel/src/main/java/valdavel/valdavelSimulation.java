/*
 * Links model and new view in both directions, then sets 25 frames per second with autoplay; reset
 * runs last, after the view exists.
 */
package valdavel;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class valdavelSimulation extends Simulation {
public valdavelSimulation(valdavel_2 _model, String _view, Frame _frame, URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new valdavelView(this, _view, _frame));
    setFPS(25);
    setAutoplay(true);
    reset();
  }

}
