/*
 * Builds the simulation for a teldezo_2 model, attaches a new teldezoView to it, sets 20 frames
 * per second with autoplay off, then resets.
 */
package teldezo;

class teldezoSimulation extends org.opensourcephysics.ejs.Simulation {

  public teldezoSimulation (teldezo_2 _model,String _view,java.awt.Frame _frame,java.net.URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    _model._view =  new teldezoView(this,_view,_frame);
    setView(_model._view);
    setFPS(20);
    setAutoplay(false);
    reset();
  } // end of teldezoSimulation constructor method

} // end of teldezoSimulation class
