/*
 * Hosts the waterpressure_2 simulation in an applet. init builds the model and keeps its
 * simulation and view, captures the view's "Frame" window into the applet when a parent Frame
 * exists, then gives that component to the simulation and calls initEmersion. Reset, initialize
 * and stop forward to the model.
 */
package waterpressure;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class waterpressureApplet extends LauncherApplet {

  private Component mainComponent = null; // the main window captured into the applet, if any

  public waterpressureApplet () {
    super ();
  }

  public void init () {
    super.init ();
    waterpressure_2.__theMainApplet = this;
    // Create the main window
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model = new waterpressure_2 ("Frame", getParentFrame (), getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      // Get the windows
      mainComponent = this.captureWindow (_model.getView (), "Frame");

    }
    else {
      // With no parent Frame the model gets no window name or frame, so mainComponent stays null
      // and the simulation receives a null parent.
      _model = new waterpressure_2 (null, null, getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
    // Initialize the simulator for the applet
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((waterpressure_2) _model)._reset ();
  }

  public void _initialize () {
    ((waterpressure_2) _model)._initialize ();
  }

  public void stop () {
    ((waterpressure_2) _model)._onExit ();
  }

}
