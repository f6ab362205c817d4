/*
 * Builds the valnevio_2 model when the applet starts and hands its simulation and view to the
 * launcher. If a parent Frame exists, the window named "Frame" is captured into the applet. Reset
 * and initialize requests are forwarded to the model.
 */
package valnevio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * A class to run the simulation in an applet or browser
 */
public class valnevioApplet extends LauncherApplet { 
    
    public valnevioApplet() {
    	super();
    }
    
    private Component mainComponent = null;
    
   public void init() {
   	super.init();
    	if (getParentFrame()!=null&&getParentFrame() instanceof Frame) {
     	_model = new valnevio_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
    	_simulation = _model.getSimulation ();
    	_view = _model.getView ();
      mainComponent = captureWindow(_model.getView(), "Frame");
  		} else {
    	_model = new valnevio_2(null, null, getCodeBase(), this, (String[]) null);
    	_simulation = _model.getSimulation ();
    	_view = _model.getView ();
  		}
    	// Without a parent Frame, mainComponent keeps its null default, so the simulation is given
    	// null as its parent component.
    	_simulation.setParentComponent(mainComponent);
    	_simulation.initEmersion();
   }

   /**
    * Get the main component
    * @return java.awt.Component
    */
  public Component _getMainComponent() {
  	return mainComponent;
  }

  public void _reset() {
    ((valnevio_2)_model)._reset();
  }

  public void _initialize() {
    ((valnevio_2)_model)._initialize();
  }

}
