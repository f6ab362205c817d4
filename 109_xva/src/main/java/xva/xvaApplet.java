package xva;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * This class definition corresponds to the applet version of the simulation
 */
public class xvaApplet extends LauncherApplet {
  /**
   * Stays null unless init found a Frame parent and captured the view window.
   */
  private Component mainComponent = null; // main component to use as parent of dialogs

  /**
   * Initializes the applet
   */
  public void init() {
    // The superclass setup has to run before the parent frame and code base are queried below.
    super.init();
    // Only a real Frame parent lets the view's "Frame" window be captured into the applet,
    // otherwise the model builds with no frame name and no parent.
    if((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new xva_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new xva_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // When no Frame parent was found, mainComponent is still null here, so dialogs get no parent
    // component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Returns the main component of this applet
   */
  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the model
   * Calls the method of the underlying class
   */
  public void _reset() {
    ((xva_2)_model)._reset();
  }

  /**
   * Initializes the model
   * Calls the method of the underlying class
   */
  public void _initialize() {
    ((xva_2)_model)._initialize();
  }
}
