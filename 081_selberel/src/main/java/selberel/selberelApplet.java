/*
 * Starts the simulation as an applet: builds a selberel_2 model, takes its simulation and view
 * from it, and, when a parent frame exists, captures the view's "Frame" window as the main
 * component.
 */
package selberel;

public class selberelApplet extends org.opensourcephysics.ejs.LauncherApplet {
  private java.awt.Component mainComponent = null;
  public void init() {
    super.init();
    // Without a parent frame, mainComponent stays null, and that null is what setParentComponent
    // receives below.
    if ((getParentFrame() != null)&&(getParentFrame() instanceof java.awt.Frame)) {
      _model = new selberel_2("Frame", getParentFrame(), getCodeBase(),this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new selberel_2(null, null, getCodeBase(),this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  public java.awt.Component _getMainComponent() { return mainComponent; }
  public void _reset() { ((selberel_2) _model)._reset(); }
  public void _initialize() { ((selberel_2) _model)._initialize(); }
} // End of selberelApplet class
