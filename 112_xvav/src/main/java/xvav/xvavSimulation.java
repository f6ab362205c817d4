/*
 * Wires an xvav_2 model to a new xvavView and stores itself on the model, then sets 20 frames per
 * second, no autoplay, and resets.
 */
package xvav;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class xvavSimulation
    extends Simulation {

  public xvavSimulation(xvav_2 _model,String _view,Frame _frame,URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new xvavView(this,_view,_frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
  
}
