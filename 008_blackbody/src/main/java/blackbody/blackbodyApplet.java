/*
 * Starts the blackbody model inside an applet: init() builds a blackbody_2, keeps its simulation
 * and view in the inherited fields, and gives the simulation a parent component before
 * initEmersion().
 */
package blackbody;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class blackbodyApplet extends LauncherApplet {
  private Component mainComponent = null;
  public void init() {
    super.init();
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new blackbody_2 ("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // The view's "Frame" element is captured only when a parent Frame exists; otherwise
      // mainComponent stays null, and null is passed on below.
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new blackbody_2 (null,null,getCodeBase(),this,(String[])null);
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
    ((blackbody_2)_model)._reset();
  }
  public void _initialize() {
    ((blackbody_2)_model)._initialize();
  }
}
