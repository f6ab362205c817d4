/*
 * Ties a melvavia_2 model to a new melvaviaView, running at 20 frames per second with autoplay
 * off, then resets once everything is wired.
 */
package melvavia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class melvaviaSimulation extends Simulation {

  public melvaviaSimulation (melvavia_2 _model, String _name, Frame _frame, URL _codebase) {
    setCodebase(_codebase); 
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new melvaviaView(this, _name, _frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }

}
