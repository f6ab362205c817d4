/*
 * Hosts the valdavel_2 model in an EJS launcher applet. init builds the model and keeps its
 * simulation and view; when a parent Frame exists, the view's Frame window is captured as the main
 * component, otherwise mainComponent stays null. Reset, initialize and stop go straight to the
 * model.
 */
package valdavel;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class valdavelApplet extends LauncherApplet {
private Component mainComponent = null;

  public void init() {
    super.init();
    valdavel_2.__theMainApplet = this;
    if((getParentFrame() != null)&&(getParentFrame() instanceof Frame)) {
      _model = new valdavel_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } 
    else {
      _model = new valdavel_2(null, null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Receives null when no parent frame was found.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }



  public Component _getMainComponent() {
    return mainComponent;
  }



  public void _reset() {
    ((valdavel_2) _model)._reset();
  }



  public void _initialize() {
    ((valdavel_2)_model)._initialize();
  }



  public void stop() {
    ((valdavel_2)_model)._onExit();
  }
}
