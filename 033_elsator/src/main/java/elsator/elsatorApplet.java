package elsator;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An easy Java Simulations applet.
 */

public class elsatorApplet extends LauncherApplet {

  /**
   * Asks for main component
   */
  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the simulation.
   */
  public void _reset() {
    ( (elsator_2) _model)._reset();
  }

  /**
   * Initializes and resets the simulation.
   */
  public void _initialize() {
    ( (elsator_2) _model)._initialize();
  }

  /**
   * Stops the simulation. This gets called when the browser/appletviewer leaves the page, closes or stops the applet.
   */
  public void stop() {
    ( (elsator_2) _model)._onExit();
  }

  /**
   * Stays null when no usable parent frame exists, so the simulation is then given a null parent
   * component.
   */
  private Component mainComponent = null;
  public void init() {
    super.init();
    elsator_2. __theMainApplet = this;
    // Without a Frame parent the model is built with no window name, so no window is captured into
    // the applet.
    if (getParentFrame()==null || !(getParentFrame() instanceof java.awt.Frame)) {
      _model = new elsator_2(null,null,getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
    String windowName = "Frame"; // name of the window
    _model = new elsator_2(windowName,getParentFrame(),getCodeBase(),this,null);
    _simulation = _model.getSimulation();
    _view = _model.getView();
    // Captures the window named here, so this name must match the frame name declared in the view.
    mainComponent = captureWindow(_model.getView(),windowName);
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

}
