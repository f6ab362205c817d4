package fma;

import java.awt.Component;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * A LauncherApplet represents an Applet version of a simulation.
 */
public class fmaApplet extends LauncherApplet  {

  /**
   * Stays null unless init finds a parent Frame.
   */
  private Component mainComponent=null;

  /**
   * Initializes the applet
   */
  public void init() {
    super.init();
    // When the applet has a parent Frame, the view is built into it and captured as the main
    // component; otherwise mainComponent stays null.
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new fma_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new fma_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Runs after either branch, so the simulation may receive a null parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() { return mainComponent; }

/*** Resets the Model and the View */
public void _reset() {
  ((fma_2)_model)._reset();
}
/*** Initializes the Model with the current values in the View */
public void _initialize() {
  ((fma_2)_model)._initialize();
}

}
