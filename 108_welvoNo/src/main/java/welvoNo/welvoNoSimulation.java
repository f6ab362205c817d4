/*
 * Joins a welvoNo_2 model to a new welvoNoView, after setModel, which the view reads, and runs at
 * 20 FPS without autoplay.
 */
package welvoNo;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class welvoNoSimulation extends Simulation {

  public welvoNoSimulation(welvoNo_2 _model, String _name, Frame _frame, URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new welvoNoView(this,_name,_frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }

}
