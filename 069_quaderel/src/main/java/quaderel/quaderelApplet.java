package quaderel;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An Applet application.
 */
public class quaderelApplet extends LauncherApplet {

  private Component mainComponent = null;

  /**
   * Initializes the user interface.
   */
  public void init() {
    super.init();
    // Set before the model is constructed, so the static reference is already in place while
    // quaderel_2 builds.
    quaderel_2.__theMainApplet = this;
    if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame) { // Creates a frame and puts all the interface in it
      _model = new quaderel_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else {
      _model = new quaderel_2(null, null, getCodeBase(), this, (String[]) null); // or somewhere in the page
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // In the page branch mainComponent is still null, so the simulation gets no parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Returns the main parent component of the interface.
   *
   * @return Component
   */
 public Component _getMainComponent() {
  // Null when the interface sits in the page instead of being captured into a frame.
  return mainComponent;
}

  /**
   * Resets to initial state.
   */
  public void _reset() {
    ((quaderel_2)_model)._reset();
  }

  /**
   * Re-initializes.
   */
  public void _initialize() {
    ((quaderel_2)_model)._initialize();
  }

  /**
   * Terminates the applet.
   */
  public void stop() {
    ((quaderel_2)_model)._onExit();
  }



}
