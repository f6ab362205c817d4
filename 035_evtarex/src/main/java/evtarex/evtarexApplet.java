/*
 * Starts the evtarex_2 model inside an applet. When the applet has a parent frame, the model gets
 * that frame and the window name "Frame"; otherwise both are null. The resulting main component is
 * then passed to the simulation before initEmersion runs.
 */
package evtarex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the evtarex_2 model and hands its simulation the component it
 * should attach to.
 */
public class evtarexApplet extends LauncherApplet {

  public void init() {
    super.init();

    evtarex_2.__theMainApplet = this;

    // With a parent frame, the view window named "Frame" is captured as mainComponent. Without
    // one, mainComponent stays null and setParentComponent receives null.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new evtarex_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();      
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new evtarex_2(null, null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();      
    }

    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent()
  {
    return mainComponent;
  }

  private Component mainComponent = null;

  public void _reset()
  {
    ((evtarex_2)_model)._reset();
  }
  public void _initialize()
  {
    ((evtarex_2)_model)._initialize();
  }
  public void stop()
  {
    ((evtarex_2)_model)._onExit();
  }
}
