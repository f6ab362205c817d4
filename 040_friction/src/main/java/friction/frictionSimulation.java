/*
 * Links a friction_2 model to a new frictionView, then sets 20 frames per second and autoplay, and
 * resets.
 */
package friction;

class frictionSimulation extends org.opensourcephysics.ejs.Simulation {
  public frictionSimulation (friction_2 _model, String _name, java.awt.Frame _frame, java.net.URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new frictionView(this,_name,_frame));
    setFPS(20);
    setAutoplay(true);
    reset();
  }

}
