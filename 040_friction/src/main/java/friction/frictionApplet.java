/*
 * Runs the friction simulation as an applet: init registers the applet with friction_2, builds the
 * model, and keeps the model's simulation and view. stop forwards to the model's _onExit, and
 * _reset and _initialize forward to the model's own methods.
 */
package friction;

import org.opensourcephysics.ejs.LauncherApplet;

public class frictionApplet extends LauncherApplet {
  private java.awt.Component mainComponent = null;

  public frictionApplet () {
    super();
  }

  public void init () {
    super.init();
    friction_2.__theMainApplet = this;
    if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)){
      _model = new friction_2("Frame",getParentFrame(),getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Embeds the view's Frame window in the applet; when there is no parent Frame, mainComponent
      // stays null and null is passed below.
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new friction_2(null,null,getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }

public void _reset() {
  ((friction_2) _model)._reset();
}

public void _initialize() {
  ((friction_2) _model)._initialize();
}

  public void stop() {
    ((friction_2) _model)._onExit();
  }

}
