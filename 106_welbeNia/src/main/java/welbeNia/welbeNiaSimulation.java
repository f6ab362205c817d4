/*
 * Binds a welbeNia_2 model to this simulation and a new welbeNiaView, storing both on the model,
 * then sets 20 frames per second, no autoplay, and resets.
 */
package welbeNia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class welbeNiaSimulation extends Simulation {
    public welbeNiaSimulation(welbeNia_2 _model, String _vname, Frame _frame, URL _codebase) {
        setCodebase(_codebase);
        setModel(_model);
        _model._simulation = this;
        setView(_model._view = new welbeNiaView(this, _vname, _frame));
        setFPS(20);
        setAutoplay(false);
        reset();
    }
}
