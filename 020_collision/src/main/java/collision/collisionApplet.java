/*
 * Launches the collision_2 model from an applet and forwards the applet's reset and initialize
 * requests to that model.
 */
package collision;

public class collisionApplet extends org.opensourcephysics.ejs.LauncherApplet {
  private java.awt.Component mainComponent = null;

  public void init () {
    super.init();
    // The model gets the "Frame" window name and has its view captured into the applet only when
    // the parent frame is a java.awt.Frame. Otherwise it gets null names, and mainComponent stays
    // null.
    if((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new collision_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation  = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new collision_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation  = _model.getSimulation();
      _view       = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() { return mainComponent; }

  public void _reset()      { ((collision_2) _model)._reset(); }

  public void _initialize() { ((collision_2) _model)._initialize(); }

}
