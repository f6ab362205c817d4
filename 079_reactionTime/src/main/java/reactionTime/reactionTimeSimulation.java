/*
 * Wires a reactionTime_2 model to a new view, sets 20 frames per second with autoplay off, and
 * resets once built.
 */
package reactionTime;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * This is the Simulation class that represents the whole program.
 */
class reactionTimeSimulation extends Simulation {

  public reactionTimeSimulation (reactionTime_2 model, String _viewName, Frame _viewFrame, URL _codebase) {
    setCodebase (_codebase);
    // The model must be set before the view is built, because the view constructor reads it back
    // through getModel.
    setModel (model);
    model._simulation = this;
    setView (model._view = new reactionTimeView (this, _viewName, _viewFrame));
    setFPS (20);
    setAutoplay (false);
    reset();
  }

}
