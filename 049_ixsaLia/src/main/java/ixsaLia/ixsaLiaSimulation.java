/*
 * Links an ixsaLia_2 model to an EJS Simulation, running at 20 FPS with autoplay off.
 */
package ixsaLia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * ixsaLiaSimulation is a simulation that runs ixsaLia_2 in EJS
 */
class ixsaLiaSimulation extends Simulation {
  public ixsaLiaSimulation (ixsaLia_2 model, String _view, Frame frame, URL _codebase) {
    setCodebase(_codebase);
    setModel(model);
    // The model gets both back-references, _simulation and _view, before reset runs last.
    model._simulation = this;
    setView(model._view = new ixsaLiaView(this,_view,frame));
    setFPS(20);
    setAutoplay(false);
    reset();
  }
}
