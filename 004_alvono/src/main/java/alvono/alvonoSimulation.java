/*
 * Links a model and its simulation both ways, builds the view, and sets 20 frames per second with
 * autoplay off before resetting.
 */
package alvono;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class alvonoSimulation extends Simulation {
  
  public alvonoSimulation (alvono_2 _model, String _name, Frame _frame, URL _codebase) {
    setCodebase (_codebase);
    // The model must be set before the view is built, because the view constructor reads it back
    // through getModel.
    setModel (_model);
    _model._simulation = this;
    setView (_model._view = new alvonoView (this, _name, _frame));
    setFPS (20);
    setAutoplay (false);
    reset ();
  }
  
}
