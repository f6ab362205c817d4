/*
 * Binds a ralnolix_2 model to a new ralnolixView, writing both links back onto the model, then
 * resets it at 20 frames per second with no autoplay.
 */
package ralnolix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class ralnolixSimulation extends Simulation {
  public ralnolixSimulation(ralnolix_2 model,String _viewName, Frame _frame,URL _codebase) { super();
    setCodebase(_codebase);
    setModel(model);
    model._simulation = this;
    setView(model._view = new ralnolixView(this,_viewName,_frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
}
