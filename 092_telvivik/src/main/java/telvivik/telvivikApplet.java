/*
 * Starts the simulation inside an applet: init() builds the telvivik_2 model, keeps its simulation
 * and view, and gives the simulation a parent component before calling initEmersion(). Inside a
 * Frame, the model gets a view named "Frame" and that window is captured as the main component.
 * _reset() and _initialize() forward to the model.
 */
package telvivik;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class telvivikApplet extends LauncherApplet {
  private java.awt.Component mainComponent = null; // main EjsControl component to capture into an image

  public void init() {
    super.init();
    if (getParentFrame() != null && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new telvivik_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = ((telvivik_2) _model).getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new telvivik_2(null, null, getCodeBase(), this, (String[]) null);
      _simulation = ((telvivik_2) _model).getSimulation();
      _view = _model.getView();
    }
    // This runs in both branches, so outside a Frame the simulation receives a null mainComponent.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((telvivik_2) _model)._reset();
  }

  public void _initialize() {
    ((telvivik_2) _model)._initialize();
  }

}
