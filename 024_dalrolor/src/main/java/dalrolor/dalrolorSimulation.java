/*
 * Binds a dalrolor_2 model and a new dalrolorView to one simulation. setModel must run before the
 * view is built, because the view's constructor calls getModel(). It then sets 20 frames per
 * second and autoplay, and resets.
 */
package dalrolor;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * A EJS Simulation to run a model of dalrolor.
 */
class dalrolorSimulation extends Simulation {
  public dalrolorSimulation (dalrolor_2 model, String _view_name, Frame _view_frame, URL _view_codebase) {
    setCodebase(_view_codebase);
    setModel (model);
    model._simulation = this;
    setView (model._view = new dalrolorView(this,_view_name,_view_frame));
    setFPS(20);
    setAutoplay(true);
    reset();
  }

}
