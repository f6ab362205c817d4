package balanced;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * This is the simulation of the model and the view.
 * It creates the view and sets up the link between the model and the view.
 */
@SuppressWarnings("serial")
class balancedSimulation extends Simulation {

  /**
   * The constructor.
   * @param _model the model
   * @param _name the name of the simulation
   * @param _privateframe the frame that contains the main component
   * @param _codebase the codebase of the simulation
   */
  public balancedSimulation(balanced_2 _model, String _name, Frame _privateframe, URL _codebase) {
    // The codebase is set first so resources can resolve while the view below is built.
    setCodebase (_codebase);
    
    setModel (_model);
    // The model must point at this simulation before the view is created, since the view's
    // constructor reads the model through it.
    _model._simulation=this;
    setView ( _model._view = new balancedView (this, _name, _privateframe));

    // Autoplay is off, so the model only advances when the user asks for it.
    setFPS (20);
    setAutoplay (false);
    reset ();
  }

} // End of class balancedSimulation
