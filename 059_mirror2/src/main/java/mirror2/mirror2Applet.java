/*
 * Runs the simulation as an applet: init builds a mirror2_2 model, takes its simulation and view,
 * sets the simulation's parent component and then calls initEmersion; reset, initialize and stop
 * forward to the model.
 */
package mirror2;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class mirror2Applet extends LauncherApplet {
  private Component mainComponent = null;

  public void init () {
    super.init ();
    // Set before the model is constructed, so it is already in place when the mirror2_2
    // constructor runs.
    mirror2_2.__theMainApplet = this; 
    // Without a parent Frame, no window is captured and mainComponent stays null, so null is what
    // setParentComponent receives below.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new mirror2_2 ("Frame", getParentFrame(), getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      mainComponent = captureWindow (_model.getView (), "Frame");
    } 
    else {
      _model = new mirror2_2 (null, null, getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((mirror2_2) _model)._reset ();
  }

  public void _initialize () {
    ((mirror2_2) _model)._initialize ();
  }

  public void stop () {
    ((mirror2_2) _model)._onExit ();
  }
}
