package valmeRen;

import java.awt.Component;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the valmeRen_2 model and hands its window to the launcher, so the
 * simulation can run inside a browser page.
 */
public class valmeRenApplet extends LauncherApplet {
  private Component mainComponent =  null;

  public void init() {
    super.init();
    valmeRen_2.__theMainApplet = this;
    // With a parent frame, the model's "Frame" window is captured into the applet; otherwise the
    // view keeps its own windows and mainComponent stays null.
    if (this.getParentFrame() != null && this.getParentFrame() instanceof java.awt.Frame) {
      _model = new valmeRen_2(
        "Frame", this.getParentFrame(),this.getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();  
      mainComponent = captureWindow(_model.getView(),"Frame");
    } 
    else {
      _model = new valmeRen_2(
        null,null,this.getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Runs in both branches, so the simulation can receive a null parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  public Component _getMainComponent() {
    return mainComponent;
  }
  public void _reset() {
    ((valmeRen_2)_model)._reset();
  }
  public void _initialize() {
    ((valmeRen_2)_model)._initialize();
  }
  public void stop() {
    ((valmeRen_2)_model)._onExit();
  }
}
