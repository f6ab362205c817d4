/*
 * Runs the airplane simulation as an applet: init builds an airplane_2 model and takes its
 * simulation and view, and inside a parent Frame it captures the view's "Frame" window as the main
 * component. _reset and _initialize forward to the model.
 */
package airplane;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class airplaneApplet extends LauncherApplet {
private Component mainComponent=null;

	public void init() {
		super.init();
		if ((this.getParentFrame()!=null)&&(this.getParentFrame() instanceof Frame)) {
			this._model=new airplane_2("Frame",this.getParentFrame(),this.getCodeBase(),this,(String[]) null);
			this._simulation=this._model.getSimulation();
			this._view=this._model.getView();
			this.mainComponent = (this.captureWindow(this._model.getView(),"Frame"));
		} else {
			this._model=new airplane_2(null,null,this.getCodeBase(),this,(String[]) null);
			this._simulation=this._model.getSimulation();
			this._view=this._model.getView();
		}
		// mainComponent is still null here when no parent frame was found.
		this._simulation.setParentComponent(this.mainComponent);
		this._simulation.initEmersion();
	}
	public Component _getMainComponent() {
		return this.mainComponent;
	}
	public void _reset() {
	((airplane_2) this._model)._reset();
	}
	public void _initialize() {
	((airplane_2) this._model)._initialize();
	}
}
