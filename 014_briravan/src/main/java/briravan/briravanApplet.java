package briravan;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the briravan_2 model and, when embedded in a frame, captures the
 * model's "Frame" window as its main component.
 */
public class briravanApplet extends LauncherApplet {

  private Component mainComponent = null;

  public void init () {
    super.init();
    if (getParentFrame()!=null && ( getParentFrame() instanceof java.awt.Frame)) {
      _model = new briravan_2("Frame", getParentFrame(), getCodeBase(), this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // mainComponent stays null in the other branch, so setParentComponent below may receive
      // null.
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new briravan_2(null, null, getCodeBase(), this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // The parent component must be set before initEmersion so later dialogs can attach to it.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((briravan_2) _model)._reset();
  }
  public void _initialize () {
    ((briravan_2) _model)._initialize();
  }
}
