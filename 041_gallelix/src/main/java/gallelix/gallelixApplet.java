/*
 * Builds a gallelix_2 model for the applet, stores its simulation and view in the launcher's
 * fields, and forwards reset, initialize and stop calls to it.
 */
package gallelix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class gallelixApplet extends LauncherApplet {

  private Component mainComponent = null;

  public void init () {
    super.init();
    gallelix_2.__theMainApplet = this;
    // Only with a parent frame is the view's "Frame" window captured as mainComponent; otherwise
    // it stays null.
    if (getParentFrame()!=null && (getParentFrame() instanceof  Frame)) { // now with frame
      _model = new gallelix_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else { // no frame
      _model = new gallelix_2(null,null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // The parent component is set before initEmersion, and is null when no frame was found.
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((gallelix_2) _model)._reset();
  }

  public void _initialize () {
    ((gallelix_2) _model)._initialize();
  }

  /**
   * Stopping the applet runs the model's exit handler.
   */
  public void stop () {
  
    ((gallelix_2) _model)._onExit();
  
  }

  
}
