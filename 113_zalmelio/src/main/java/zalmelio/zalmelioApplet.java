/*
 * Builds the zalmelio_2 model at applet start, passing "Frame" and the parent frame only when a
 * Frame parent exists, and nulls otherwise. It then takes the model's simulation and view,
 * captures the "Frame" window as the main component in the framed case (null otherwise), gives
 * that to the simulation, and forwards reset and initialize to the model.
 */
package zalmelio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class zalmelioApplet extends LauncherApplet {
	private Component mainComponent = null;
	
	@Override
	public void init() {
		super.init();
		// create model
		if (getParentFrame()!=null&&(getParentFrame() instanceof java.awt.Frame))
			_model = new zalmelio_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
		else _model = new zalmelio_2(null, null,getCodeBase(),this,(String[]) null);
		_simulation = _model.getSimulation();
		_view = _model.getView();
		if (getParentFrame()!= null&&(getParentFrame() instanceof java.awt.Frame)) mainComponent = captureWindow(_model.getView(),"Frame");
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	@Override
	public Component _getMainComponent() {
		return mainComponent;
	}
	
	@Override
	public void _reset() {
		((zalmelio_2)_model)._reset();
	}
	
	@Override
	public void _initialize() {
		((zalmelio_2)_model)._initialize();
	}
	
}
