/*
 * Starts the simulation inside an applet. When a parent frame exists, a velvelor_2 model is built
 * attached to it and its view's "Frame" window becomes the main component; otherwise the model is
 * built standalone. _reset and _initialize cast the stored model back to velvelor_2 and forward to
 * it.
 */
package velvelor;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class browianmotion2Applet extends LauncherApplet {
  
  private Component mainComponent = null;

  /**
   * Initializes the Applet.
   */
  public void init() {
    super.init();
    if((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new velvelor_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new velvelor_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // In the standalone branch mainComponent is still null here, so the simulation gets a null
    // parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the model.
   */
  public void _reset() {
    ((velvelor_2)_model)._reset();
  }

  /**
   * Initializes the model.
   */
  public void _initialize() {
    ((velvelor_2)_model)._initialize();
  }

}
