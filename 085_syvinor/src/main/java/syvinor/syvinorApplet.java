package syvinor;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * syvinorApplet launches the syvinor simulation as an applet.
 *
 */

public class syvinorApplet extends LauncherApplet {

  // instance variables
  private Component mainComponent = null;

  /**
   * Creates the model, simulation and view of the applet
   */
  public void init() {
    super.init();
    // Only a real Frame parent lets the view be captured into the page; otherwise the model builds
    // no named window and mainComponent stays null.
    if (getParentFrame() != null && getParentFrame () instanceof Frame) {
      _model = new syvinor_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation= _model.getSimulation();
      _view = _model.getView();
      // main component
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else {
      _model = new syvinor_2(null, null, getCodeBase(), this, (String[]) null);
      _simulation= _model.getSimulation();
      _view = _model.getView();
    }
    // Runs in both branches, so the parent may be null when no Frame was found.
    _simulation.setParentComponent(mainComponent); // sets the parent
    _simulation.initEmersion();
  }

  /**
   * Returns the main component of the applet
   */
  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * The cast holds because init always builds a syvinor_2 as _model.
   */
  public void _reset () {((syvinor_2) _model)._reset();}

  public void _initialize () {((syvinor_2) _model)._initialize();}

}
