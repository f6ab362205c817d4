/*
 * Launches the xvav_2 model inside an applet. init registers the applet on xvav_2 and builds the
 * model with the parent frame if there is one, capturing its "Frame" view window. It then starts
 * the simulation, and reset, initialize and stop forward to the model.
 */
package xvav;

import org.opensourcephysics.ejs.LauncherApplet;

public class xvavApplet extends LauncherApplet {
  private java.awt.Component mainComponent = null;

  public void init() {
    super.init();
    xvav_2.__theMainApplet = this;
    if(this.getParentFrame()!=null && this.getParentFrame() instanceof java.awt.Frame) {
      _model = new xvav_2("Frame",this.getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new xvav_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent is still null here when no parent frame was found.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
((xvav_2)_model)._reset();
  }

  public void _initialize() {
((xvav_2)_model)._initialize();
  }

  public void stop() {
((xvav_2)_model)._onExit();
  }

}
