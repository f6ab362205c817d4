package drasarix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * The applet class for drasarix
 */
public class drasarixApplet extends LauncherApplet {

  /**
   * The main component
   */
  private Component mainComponent = null;

  /**
   * The constructor
   */
  public drasarixApplet() {
  }

  /**
   * Initializes the applet
   */
  public void init() {
    super.init();
    // A parent Frame means the program runs outside a browser, so the model builds its own window
    // named "Frame" and that window is captured as the main component.
    if (getParentFrame()!=null&&getParentFrame() instanceof Frame) {             // non-applet
      _model = new drasarix_2("Frame", getParentFrame(), getCodeBase(), 
                               this, (String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {                                                      // applet
      // Inside a browser no window is named or captured, so mainComponent stays null and is passed
      // as null below.
      _model = new drasarix_2(null, 
                   null, getCodeBase(), this, (String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // This must follow model creation in both branches, since _simulation is only set there.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Returns the main component
   *
   * @return the main component, or null if none was captured
   */
  public java.awt.Component _getMainComponent() { return mainComponent; }

  /**
   * Calls the reset method
   */
  public void _reset() {
    ((drasarix_2)_model)._reset();
  }

  /**
   * Calls the initialize method
   */
  public void _initialize() {
    ((drasarix_2)_model)._initialize();
  }
}
