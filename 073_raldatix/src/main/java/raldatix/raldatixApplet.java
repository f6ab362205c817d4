/*
 * Builds the raldatix_2 model when the applet starts and exposes its simulation and view through
 * the launcher's inherited fields; reset, initialize and stop each forward to the model.
 */
package raldatix;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds a raldatix_2 model and hands its simulation and view to the
 * launcher fields.
 */
public class raldatixApplet extends LauncherApplet {

  private java.awt.Component mainComponent = null;

  public void init() {
    super.init();
    // Set before the constructor runs, so the static field is already in place while the model is
    // being built.
    raldatix_2.__theMainApplet = this;
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new raldatix_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Only this branch assigns mainComponent; in the other branch it stays null when passed to
      // setParentComponent below.
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new raldatix_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }

    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((raldatix_2) _model)._reset();
  }

  public void _initialize() {
    ((raldatix_2) _model)._initialize();
  }

  public void stop() {
    ((raldatix_2) _model)._onExit();
  }

}
