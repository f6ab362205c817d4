package talvidex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the talvidex_2 model inside the launcher and exposes its
 * simulation, view and main window to the host page.
 */
public class talvidexApplet extends LauncherApplet {
	private Component mainComponent = null;

	public void init() {
		super.init();
		// Published before the model is built, so code running inside the model constructor can
		// already reach this applet.
		talvidex_2.__theMainApplet = this;
		// With a parent frame, the view is created as a window named "Frame" and captured into the
		// page; otherwise the model gets no frame and mainComponent stays null.
		if (getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new talvidex_2("Frame",getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		}
		else {
			_model = new talvidex_2(null,null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Receives null when no parent frame was found.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}
	public Component _getMainComponent() {return mainComponent;}
  public void _reset() { ((talvidex_2) _model)._reset(); }
  public void _initialize() { ((talvidex_2) _model)._initialize(); }
  /**
   * Leaving the page runs the model's exit handler, the same one the "Frame" window calls on
   * close.
   */
  public void stop() { ((talvidex_2) _model)._onExit(); }
}
