/*
 * Starts the accelerometer simulation as an applet: init builds the accelerometer_2 model and
 * takes its simulation and view, and _reset, _initialize and stop pass straight to that model.
 */
package accelerometer;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class accelerometerApplet extends LauncherApplet {
	private Component mainComponent=null;
	
	public void init() {
		super.init();
		accelerometer_2.__theMainApplet=this;
		// With no enclosing Frame the model is built without a window, so mainComponent stays null
		// and the simulation gets a null parent.
		if (getParentFrame()==null || !(getParentFrame() instanceof Frame)) {
			_model=new accelerometer_2(null,null,getCodeBase(),this,null);
			_simulation=_model.getSimulation();
			_view=_model.getView();
		} else {
			_model=new accelerometer_2("Frame",getParentFrame(),getCodeBase(),this,null);
			_simulation=_model.getSimulation();
			_view=_model.getView();
			mainComponent=captureWindow(_model.getView(),"Frame");
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}
	
	public void _reset() {
	((accelerometer_2) this._model)._reset();
 }
	public void _initialize() {
	((accelerometer_2) this._model)._initialize();
 }
	public void stop() { ((accelerometer_2) this._model)._onExit();
 }
}
