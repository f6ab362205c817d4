/*
 * Builds the simulation for a drasarix_2 model: links model and simulation both ways, creates its
 * drasarixView in the constructor, then sets 20 frames per second, autoplay off, and resets.
 */
package drasarix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * The EJS Simulation class  for drasarix
 */
class drasarixSimulation extends Simulation {
  /**
   * drasarixSimulation() constructor
   */
  public drasarixSimulation (drasarix_2 _model, 
                                   String _name, 
                                   Frame _parent, 
                                   URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new drasarixView(this,_name,_parent));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
}
