/*
 * Builds an xva2_2 model for this applet, embeds its view in the parent frame when one exists, and
 * forwards reset and initialize calls to that model.
 */
package xva2;

import java.awt.Component;
import java.awt.Frame;

public class xva2Applet extends org.opensourcephysics.ejs.LauncherApplet {
  private Component mainComponent = null;
  public void init() {
    super.init();
    // The view's "Frame" window is captured only when the parent is a Frame; otherwise
    // mainComponent stays null.
    if (getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
      _model = new xva2_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new xva2_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Both branches reach this call, so the parent passed here may be null.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {((xva2_2) _model)._reset();
  }
  
  public void _initialize() {((xva2_2) _model)._initialize();
  }
}
