/*
 * Applet entry point that builds a dravaza_2 model, registers itself as the main applet, and
 * captures the model view's "Frame" window as its main component when a parent Frame exists; it
 * forwards reset, initialize and stop to the model.
 */
package dravaza;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class dravazaApplet extends LauncherApplet {

  private Component mainComponent = null;
  
  @Override
  public void init() {
    super.init();
    dravaza_2.__theMainApplet = this;
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model = new dravaza_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      // Without a Frame parent, the model gets no window name or frame, so mainComponent stays
      // null for setParentComponent.
      _model = new dravaza_2(null, null, getCodeBase(), this, (String[]) null);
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
    ((dravaza_2) _model)._reset();
  }

  public void _initialize() {
    ((dravaza_2) _model)._initialize();
  }

  @Override
  public void stop() {
    ((dravaza_2) _model)._onExit();
  }
}
