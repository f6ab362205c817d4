/*
 * Starts the projectile simulation as an applet. init() builds the model, keeps its simulation and
 * view, and then starts it. stop() calls the model's exit hook, and _reset and _initialize pass
 * straight through to the model.
 */
package projectile;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class projectileApplet extends LauncherApplet {
private Component mainComponent = null;
	public projectileApplet() {
		super();
	}
	
	public void init() {
		super.init(); // initializes the applet
		projectile_2.__theMainApplet = this;
		// When a parent frame exists, the model gets the "Frame" name and that window is captured.
		// Otherwise mainComponent stays null, and setParentComponent then receives that null.
		if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame){ 
			_model = new projectile_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
			_simulation = _model.getSimulation();
			_view  = _model.getView();
			mainComponent =  captureWindow(_model.getView(), "Frame");
		}  
		else {
			_model = new projectile_2(null,null,getCodeBase(),this,(String[])null);
			_simulation = _model.getSimulation();
			_view  = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	public void _reset(){ ((projectile_2)_model)._reset();	}
	public void _initialize(){ ((projectile_2)_model)._initialize();	}

	public void stop() {
		((projectile_2)_model)._onExit();
	}

}
