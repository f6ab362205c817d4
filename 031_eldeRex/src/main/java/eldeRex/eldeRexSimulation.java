/*
 * Links the model to a new eldeRexView and registers itself as the model's simulation, at 25
 * frames per second without autoplay, then resets.
 */
package eldeRex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class eldeRexSimulation extends Simulation {
  public eldeRexSimulation(eldeRex_2 model,String view,Frame parent,URL codebase) {
    super();
    setCodebase(codebase);
    setModel(model);
    model._simulation = this;
    setView(model._view = new eldeRexView(this,view,parent));
    setFPS(25);
    setAutoplay(false);
    reset();
  }
  
}
