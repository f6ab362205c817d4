package melvavia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the melvavia_2 model and hands its simulation and view to the
 * launcher fields.
 */
public class melvaviaApplet extends LauncherApplet {
  
  private Component mainComponent = null;

  public void init () {
  // first try to find an opener frame
    super.init();
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new melvavia_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    // main simulation window may be contained inside extraFrame
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
  // no opener frame found
      _model = new melvavia_2(null, null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent stays null when no opener frame was found, so the simulation gets a null
    // parent in that case.
    _simulation.setParentComponent(mainComponent);
  // showing the simulation
    _simulation.initEmersion();
  }

  /**
   * Returns null until init has found an opener frame.
   */
  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((melvavia_2) _model)._reset();
  }

  public void _initialize() {
    ((melvavia_2) _model)._initialize();
  }

}
