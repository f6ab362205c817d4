/*
 * Connects a diffraction_2 model to a new diffractionView at 25 frames per second, with autoplay
 * off, then resets.
 */
package diffraction;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class diffractionSimulation extends Simulation {
  public diffractionSimulation (diffraction_2 _model, String _name, Frame _frame, URL _codebase) {
    super();
    super.setCodebase(_codebase);
    // This must come before the view is built, because the view reads the model back through
    // getModel().
    super.setModel(_model);
    _model._simulation=this;
    super.setView(_model._view=new diffractionView(this,_name,_frame));
    super.setFPS(25);
    super.setAutoplay(false);
    super.reset();
  }
}
