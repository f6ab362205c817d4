/*
 * Applet entry point that builds a pelnoza_2 model, keeps its simulation and view in the inherited
 * fields, and passes reset, initialize and stop calls on to that model. init must run first, since
 * the other methods cast and use _model.
 */
package pelnoza;

import org.opensourcephysics.ejs.LauncherApplet;

public class pelnozaApplet extends LauncherApplet {


  private java.awt.Component mainComponent = null;

  public void init() {
    super.init();
    // Set before the model is built, so the static field is already assigned while pelnoza_2 is
    // constructed.
    pelnoza_2.__theMainApplet = this;
    // Only with a parent frame is the view built as "Frame" and captured; otherwise mainComponent
    // stays null and null is passed below.
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new pelnoza_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else {
      _model = new pelnoza_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() {return mainComponent;}

  public void _reset() {
    ((pelnoza_2) _model)._reset();
  }

  public void _initialize() {
    ((pelnoza_2) _model)._initialize();
  }


  /**
   * Calls the model's exit handler instead of super.stop().
   */
  public void stop() {
    ((pelnoza_2) _model)._onExit();
  }

}
