/*
 * Connects a vectorsum_2 model to its simulation and view. setModel must come before the view is
 * built, since the view's constructor reads the model back from this simulation; the setup ends
 * with reset().
 */
package vectorsum;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class vectorsumSimulation extends Simulation {

  public vectorsumSimulation(final vectorsum_2 _model, final String _viewClassName, final Frame _frame, final URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation=this;
    final vectorsumView _view = new vectorsumView(this,_viewClassName,_frame);
    setView(_model._view=_view);
    setFPS(20);
    setAutoplay(false);
    reset();
  }

}  // vectorsumSimulation
