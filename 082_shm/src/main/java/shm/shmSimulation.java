package shm;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
* <code>shmSimulation</code> provides the simulation logic for shm_2.
*
*/
class shmSimulation extends Simulation {

  /**
   * The model must not be null: its _simulation and _view fields are written here before reset()
   * runs.
   */
  public shmSimulation (shm_2 _model,String _name,Frame _frame,URL _codebase) {
    this.setCodebase(_codebase);
    this.setModel(_model);
    _model._simulation = this;
    // The view is built before setView, and its own constructor resets the model and reads
    // getModel(), so setModel must come first.
    _model._view = new shmView(this,_name,_frame);
    this.setView(_model._view);
    this.setFPS(20);
    this.setAutoplay(true);
    // Called last so that codebase, model, view, frame rate and autoplay are all in place when the
    // reset happens.
    reset();
  } // end of constructor

} // end of shmSimulation class
