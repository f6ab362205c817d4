package bouncingBall;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * bouncingBallSimulation implements the org.opensourcephysics.ejs.Simulation interface
 */
class bouncingBallSimulation extends Simulation {

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSIM1:0 ***

// *** End   protected section *** DOWHATSIM1:0 ***

  /**
   * The simulation is the model and the view
   * @param _model a bouncingBall_2
   * @param _windowTitle String
   * @param _windowParent Frame
   * @param _codebase URL
   */
  public bouncingBallSimulation (bouncingBall_2 _model,String _windowTitle,Frame _windowParent,URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation=this;
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSIM1:1 ***

// *** End   protected section *** DOWHATSIM1:1 ***
    setView(_model._view=new bouncingBallView(this,_windowTitle,_windowParent));
    setFPS(20);
    setAutoplay(true);
// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSIM1:2 ***

// *** End   protected section *** DOWHATSIM1:2 ***
    reset();
  }

// *** Begin non-modifiable section *** Do not edit or EJS may not work properly ***
// *** End   non-modifiable section *** Do not edit or EJS may not work properly ***

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSIM1:3 ***

// *** End   protected section *** DOWHATSIM1:3 ***

}

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOWHATSIM1:4 ***
// *** End   protected section *** DOWHATSIM1:4 ***
