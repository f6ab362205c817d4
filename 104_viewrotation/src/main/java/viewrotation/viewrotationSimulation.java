/*
 * Wires a model to this simulation and a new view, then resets at 20 fps with autoplay; setModel
 * must come first because the view constructor reads getModel().
 */
package viewrotation;

class viewrotationSimulation extends org.opensourcephysics.ejs.Simulation {
  public viewrotationSimulation (viewrotation_2 _model, String _viewName, java.awt.Frame _frame, java.net.URL _codebase) {
    setCodebase (_codebase);
    setModel (_model);
    _model._simulation = this;
    _model._view = new viewrotationView (this, _viewName, _frame);
    setView (_model._view);
    setFPS (20);
    setAutoplay (true);
    reset ();
  }
}
