/*
 * Starts the simulation as an applet: init builds a torviRen_2 model, caches its simulation and
 * view, and gives the simulation the captured "Frame" window as its parent component; _reset and
 * _initialize forward to the model.
 */
package torviRen;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class torviRenApplet extends LauncherApplet {

  public torviRenApplet() {
  }

  private Component mainComponent = null;

  public void init() {
    super.init();
    if(getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
      _model = new torviRen_2("Frame",getParentFrame(),getCodeBase(), this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new torviRen_2(null,null,getCodeBase(), this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // With no parent Frame, mainComponent is still null here, so the simulation gets a null
    // parent.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((torviRen_2) _model)._reset();
  }

  public void _initialize() {
    ((torviRen_2) _model)._initialize();
  }

}
