/*
 * Builds the circular-motion model when the page starts, taking its simulation and view; with a
 * parent Frame it captures the view's window named "Frame" as the main component, otherwise none.
 * The component goes to the simulation before initEmersion runs.
 */
package circular;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class circularApplet extends LauncherApplet {
	private Component mainComponent = null;
	
  public void init () {
    super.init();
    circular_2.__theMainApplet = this;
		if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
			_model = new circular_2("Frame",getParentFrame(),getCodeBase(),this,null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Frame");
		}
		else {
			_model = new circular_2(null,null,getCodeBase(),this,null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// In the branch without a Frame, mainComponent is still null here.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
  }
  public Component _getMainComponent () { return mainComponent; }
  public void _reset() { ((circular_2) _model)._reset(); }
  public void _initialize() { ((circular_2) _model)._initialize(); }
  public void stop() { ((circular_2) _model)._onExit(); }
}
