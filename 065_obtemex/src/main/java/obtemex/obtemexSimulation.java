package obtemex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * Class to load the model information.
 */
class obtemexSimulation extends Simulation {

  /**
   * Constructor obtemexSimulation
   *
   * @param _model obtemex_2
   * @param _name String
   * @param _frame Frame
   * @param _codebase URL
   */
  public obtemexSimulation(obtemex_2 _model,
                                  String _name,
                                  Frame _frame,
                                  URL _codebase) {
    super();
    setCodebase(_codebase);
    setModel(_model);
    // The back-reference must be set before the view is built, because the view constructor reads
    // the model from this simulation and resets it.
    _model._simulation = this;
    setView(_model._view = new obtemexView(this, _name, _frame));
    // Autoplay is off, so the animation waits for the play action; reset then brings model and
    // view to their initial state.
    setFPS(20);
    setAutoplay(false);
    reset();
  }

} // end of obtemexSimulation class
