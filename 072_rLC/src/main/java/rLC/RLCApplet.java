package rLC;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class RLCApplet extends LauncherApplet {

  private Component mainComponent     = null; // component to center dialogs

/**
 * Initializes the applet RLCApplet
 */
  public void init() {
    super.init();
    // Recorded in a static field so the model class can reach the main applet.
    RLC.__theMainApplet = this;                          // Set it to this applet
    // Check if it is a main applet, in which case it gets its own frame
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) { 
      _model = new RLC("Frame",getParentFrame(),   getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new RLC(null,null,   getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent () {
  	return mainComponent;
  }

  public void _reset () {
    ((RLC)_model)._reset();
  }

  public void _initialize () {
    ((RLC)_model)._initialize();
  }

  /**
   * Leaving the page quits external apps and closes the view.
   */
  public void stop() {
    ((RLC)_model)._onExit();
  }

}
