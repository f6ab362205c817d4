package block;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**<p>Title: blockSimulation</p>
* <p>Description: Simulation for Easy Java Simulations</p>
* @see Simulation
*/
class blockSimulation extends Simulation {
  /**
   * Creating the view here also resets and initializes the model, so the model must be set
   * beforehand; autoplay is off, so the run waits for the play action.
   */
  public blockSimulation(block_2 _m, String _name, final Frame _fr, URL _cb) {
  	setCodebase(_cb);
  	setModel(_m);
  	_m._simulation = this;
    // The model's view field is filled before blockView runs, since that constructor reads the
    // model back from this simulation.
    setView(_m._view = new blockView(this, _name, _fr));
  	setFPS(20);
  	setAutoplay(false);
  	reset();
  }
}
