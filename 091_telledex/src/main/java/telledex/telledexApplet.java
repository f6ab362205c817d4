/*
 * Launches the telledex_2 model inside an applet: init builds the model, captures its view into
 * the parent frame when one exists, then links the simulation to that component; reset, initialize
 * and stop forward to the model.
 */
package telledex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class telledexApplet extends LauncherApplet {
  private Component mainComponent=null;

  public void init() {
    super.init();
    telledex_2.__theMainApplet = this;
    // Only with a parent frame is the view captured as mainComponent; otherwise it stays null when
    // passed to the simulation.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new telledex_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation  = _model.getSimulation();
      _view = _model.getView();
      mainComponent=captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new telledex_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation  = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  public Component _getMainComponent() {
    return mainComponent;
  }
  public void _reset() {
    ((telledex_2)_model)._reset();
  }
  public void _initialize() {
    ((telledex_2)_model)._initialize();
  }
  public void stop() {
    ((telledex_2)_model)._onExit();
  }
}
