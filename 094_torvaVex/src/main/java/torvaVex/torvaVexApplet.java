/*
 * Applet entry point that builds a torvaVex_2 model, places its "Frame" view inside the browser's
 * parent frame when one exists, copies the model's simulation and view into inherited fields, and
 * forwards reset, initialize and stop to the model.
 */
package torvaVex;

import java.awt.Component;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * <p>Title: torvaVexApplet</p>
 * <p>Description: The main class for the applet</p>
 *
 */

public class torvaVexApplet extends LauncherApplet {


  /**
   * Stays null when there is no parent Frame, so the simulation then gets a null parent component.
   */
  private java.awt.Component mainComponent = null;

  /** Constructor for the applet. */
  public torvaVexApplet() {
  }

  public void init() {
    super.init();
    torvaVex_2.__theMainApplet = this;

    if ( (getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame) ) {
      _model = new torvaVex_2("Frame", getParentFrame(), this.getCodeBase(),
				    this, (String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else {
      _model = new torvaVex_2(null, null, this.getCodeBase(),
				    this, (String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Must follow either branch, since both assign _simulation.
    _simulation.setParentComponent(mainComponent);
    // Only starts the emersion when the applet is initialized.
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((torvaVex_2) _model)._reset();
  }

  public void _initialize() {
    ((torvaVex_2) _model)._initialize();
  }

  /**
   * Stopping the applet runs the model's exit handler.
   */
  public void stop() {
    ((torvaVex_2) _model)._onExit();
  }

}
