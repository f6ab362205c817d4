/*
 * Links the model to a new mivitroView and stores both in the model, then sets 25 frames per
 * second and autoplay before reset.
 */
package mivitro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class mivitroSimulation extends Simulation {
	public mivitroSimulation (mivitro_2 __model, String className, Frame __frame, URL _ejs_codeBase) { 
		setCodebase (_ejs_codeBase);
		setModel (__model);
		__model._simulation = this;
		setView (__model._view = new mivitroView (this,className,__frame));
		setFPS(25);
		setAutoplay(true);
		reset ();
	}
}
