/*
 * Runs the tellalix_2 model as an applet: init builds the model, which supplies the simulation and
 * view, then gives the simulation its parent component and calls initEmersion; _reset, _initialize
 * and stop pass on to the model.
 */
package tellalix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Launcher applet that builds the tellalix_2 model and view, and forwards reset, initialize
 * and stop to the model.
 */
public class analyticcurve3Applet extends LauncherApplet {

  private Component mainComponent = null;

  public void init() {
    super.init();
    tellalix_2.__theMainApplet = this;
    // Inside a Frame the view's "Frame" window is captured as main component; otherwise
    // mainComponent stays null and setParentComponent receives null.
    if((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new tellalix_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");  // main component
    } else {
    _model = new tellalix_2(null, null, getCodeBase(), this, (String[]) null);
    _simulation = _model.getSimulation();
    _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((tellalix_2) _model)._reset();
  }

  public void _initialize() {
    ((tellalix_2) _model)._initialize();
  }

  public void stop() {
    ((tellalix_2) _model)._onExit();
  }

  
}
