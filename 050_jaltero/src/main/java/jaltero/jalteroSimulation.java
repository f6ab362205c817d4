package jaltero;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * A class to define a Simulation for jaltero_2 and
 * jalteroView.
 */
class jalteroSimulation extends Simulation {

    /**
     * Order matters: the model must be set and its _simulation field assigned before the view is
     * built, because the view constructor reads both.
     */
    public jalteroSimulation(jaltero_2 _model, String _name, Frame _frame, URL _codebase) {
    		setCodebase(_codebase);
		setModel(_model); 
		_model._simulation=this; 
		setView(_model._view = new jalteroView(this,_name,_frame));
		setFPS(20);
		setAutoplay(false);
		// Starts paused at 20 frames per second; reset() runs only after the view exists.
		reset();
	}


}
