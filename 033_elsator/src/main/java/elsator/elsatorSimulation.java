package elsator;

import java.awt.Frame;

/**
 * Defines simulation behavior for elsator.
 */
class elsatorSimulation extends org.opensourcephysics.ejs.Simulation {
  /**
   * Constructor.
   */
  public elsatorSimulation(elsator_2 model, String name, Frame frame, java.net.URL codebase) {
    // Do this so the simulation is accessible in the model
    setCodebase(codebase); // must set before view
    // The model must be set before the view is created, because the view constructor reads it back
    // with getModel().
    setModel(model);
    model._simulation = this;
    // create view. It may use the _model and/or the _simulation classes
    setView(model._view = new elsatorView(this, name, frame));
    // Runs the model at 25 frames per second, and it waits for play rather than starting on its
    // own.
    setFPS(25);
    setAutoplay(false);
    reset();
  }

}
