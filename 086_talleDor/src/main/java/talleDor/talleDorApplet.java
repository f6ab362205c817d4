package talleDor;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * _reset and _initialize cast _model to talleDor_2, so they need init to have run first.
 */
public class talleDorApplet extends LauncherApplet {
	// instance variables
	private Component mainComponent = null;
	
	/**
	* Gets the main component.
	* @return the main component 
	*/
	public Component _getMainComponent() {
		return mainComponent;
	}
	
	/**
	* Resets the model.
	*/
	public void _reset() {
	  ((talleDor_2)_model)._reset();
	}
	
	/**
	* Initializes the model.
	*/
	public void _initialize() {
	  ((talleDor_2)_model)._initialize();
	}
	
	/**
	* Creates the model, simulation and view for the applet.
	*/
	public void init() {
		super.init();
		// Only with a parent Frame is the model built with the "Frame" window name, so that window
		// can be captured as the main component.
		if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
			_model = new talleDor_2("Frame", getParentFrame(), getCodeBase(), this, (String[])null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		}
		else {
			_model = new talleDor_2(null, null, getCodeBase(), this, (String[])null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// mainComponent stays null when no parent Frame is found, so the simulation then gets a
		// null parent component.
		_simulation.setParentComponent(mainComponent);	
		_simulation.initEmersion();
	}
}
