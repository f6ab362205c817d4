/*
 * Binds an elrarex_2 model to a new galmeto2View, calling setModel first because the view
 * constructor reads getModel(), then runs at 20 FPS without autoplay.
 */
package elrarex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class galmeto2Simulation extends Simulation {
  
  public galmeto2Simulation (elrarex_2 _model, String _view, Frame _frame, URL _codebase) {
    super ();
    setCodebase (_codebase);
    setModel (_model);
    _model._simulation = this;
    setView (_model._view = new galmeto2View (this, _view, _frame));
    setFPS (20);
    setAutoplay (false);
    reset ();
  }
  
}
