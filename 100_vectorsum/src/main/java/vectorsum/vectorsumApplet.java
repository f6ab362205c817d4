package vectorsum;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class vectorsumApplet extends LauncherApplet {

  private Component mainComponent = null;

  public void init() {
    super.init();
    // The static reference is set before the model is built, so anything the model does while
    // being built can already reach this applet.
    vectorsum_2.__theMainApplet=this;
    // Only the first branch records a main component; in the panel branch mainComponent stays null
    // and that null is what setParentComponent passes on.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      //preference will be for a main Frame, if available
      _model = new vectorsum_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Captures the frame named "Frame" from the view so it can be returned as the applet's main
      // component.
      this.mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      //if no frame available, then use main panel
      _model = new vectorsum_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((vectorsum_2) _model)._reset();
  }

  public void _initialize() {
    ((vectorsum_2) _model)._initialize();
  }

  /**
   * Leaving the applet runs the model's exit handler, the same call the "Frame" window makes
   * through its onExit property.
   */
  public void stop() {
    ((vectorsum_2) _model)._onExit();
  }

}  // vectorsumApplet
