/*
 * Joins a waterpressure_2 model to a new waterpressureView at 20 frames per second without
 * autoplay, setting model._simulation before the view is built, then resets.
 */
package waterpressure;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class waterpressureSimulation extends Simulation {

  public waterpressureSimulation (final waterpressure_2 model, final String name, final Frame frame, final URL codebase) {
    this.setCodebase (codebase);
    this.setModel (model);
    model._simulation = this;
    this.setView (model._view = new waterpressureView (this, name, frame));
    this.setFPS (20);
    this.setAutoplay (false);
    this.reset ();
  }

}
