/*
 * Links the model, the view and the simulation: the model is set and given this back-reference
 * before telvivikView is built, because the view reads getModel(); playback runs at 20 FPS without
 * autoplay.
 */
package telvivik;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class telvivikSimulation extends Simulation {

  public telvivikSimulation(telvivik_2 _model, java.lang.String _viewName,
      Frame _parentFrame, URL _codebase) { //initialize
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new telvivikView(this, _viewName, _parentFrame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
}
