/*
 * Connects a simulation to its model and view: it stores itself in the model, builds the view,
 * runs at 20 frames per second without autoplay, then resets.
 */
package projectile;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class projectileSimulation extends  Simulation{
public  projectileSimulation(projectile_2 _model, String _name,Frame _frame,URL _codebase)  {
		super();
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation=this;
		setView(_model._view = new projectileView(this,_name,_frame));
		setFPS(20);
		setAutoplay(false);
		reset();
   }
}
