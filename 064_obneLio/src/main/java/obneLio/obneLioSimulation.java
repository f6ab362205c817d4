package obneLio;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * A simulation engine capable of running a simulation in AWT or SWING that is defined
 * as a Model subclass.
 *
 */
class obneLioSimulation extends Simulation {

  /**
   * Constructor
   */
  public obneLioSimulation(obneLio_2 model, String _interface, Frame mainFrame, URL codebase) {
    setCodebase(codebase);
    setModel(model);
    // Assigned before the view is built, because the view constructor reads the model back through
    // getModel and calls into it.
    model._simulation = this;
    setView(model._view = new obneLioView(this,_interface, mainFrame));
    setFPS(20);
    setAutoplay(false);
    // Runs after setView so the reset reaches a view that already exists.
    reset();
  }

}
