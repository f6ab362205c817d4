/*
 * Links model, view and simulation: the constructor sets the model's simulation and view fields,
 * runs at 20 FPS without autoplay, then resets.
 */
package xva3;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class xva3Simulation extends Simulation
{
  public xva3Simulation(xva3_2 _d_model,String _classname,Frame _d_parent,URL _d_codebase) {
    setCodebase(_d_codebase);
    setModel(_d_model);
    _d_model._simulation = this;
    setView(_d_model._view = new xva3View(this,_classname,_d_parent));
    setFPS(20);
    setAutoplay(false);
    reset();
  }

}
