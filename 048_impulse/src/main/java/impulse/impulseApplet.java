package impulse;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

@SuppressWarnings({ "unused", "serial" })
public class impulseApplet extends LauncherApplet {
		
	private Component mainComponent = null;
	
	/** Initializes the applet */
	public void init () {
		super.init ();
		// The model reads this static field while it is built, so it must be set before the model
		// is created below.
		impulse_2.__theMainApplet = this; // Connect it to the model
		// When the applet runs inside a frame, the model's "Frame" window is captured into the
		// applet; otherwise the model opens its own windows.
		if ((getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame)) {
			_model = new impulse_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
			_simulation = _model.getSimulation(); 
			_view = _model.getView();
			mainComponent = captureWindow (_model.getView(),"Frame");
		} else {
			_model = new impulse_2(null,null,getCodeBase(),this,(String[]) null);
			_simulation = _model.getSimulation(); 
			_view = _model.getView();
		}
		// mainComponent stays null when no parent frame was found.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}
		
	/** 
	 * Gets the main component if it is a detached window, null otherwise
	 */
	public Component _getMainComponent() {
		return mainComponent;
	}
		
	/** 
	 * Resets the simulation
	 */
	public void _reset() {((impulse_2)_model)._reset();}
		
	/** 
	 * Initializes the simulation
	 */
	public void _initialize () {((impulse_2)_model)._initialize();}
		
	/** 
	 * Stops the simulation
	 */
	public void stop () {((impulse_2)_model)._onExit();}	
	
} // End of class
