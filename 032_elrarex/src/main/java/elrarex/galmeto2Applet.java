/*
 * Runs the elrarex_2 model as an applet: init builds the model, takes its simulation and view, and
 * gives the simulation a parent component before initEmersion; stop hands over to the model's
 * _onExit.
 */
package elrarex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class galmeto2Applet extends LauncherApplet {
  private java.awt.Component mainComponent = null;

  public galmeto2Applet () {
  }

  public void init () {
    super.init ();
    // Stored before the model is constructed, so the reference is already in place while the
    // constructor runs.
    elrarex_2.__theMainApplet = this;
    if (getParentFrame () != null && getParentFrame () instanceof Frame) {
      _model = new elrarex_2 (
          "Frame",
          getParentFrame (),
          getCodeBase (),
          this,(String[]) null
      );
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      mainComponent = captureWindow (_model.getView (), "Frame");
    } else {
      // Without a parent frame the model gets no view name or frame, and mainComponent stays null,
      // which setParentComponent then receives.
      _model = new elrarex_2 (null, null, getCodeBase (), this,(String[])null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }
public void _reset() {((elrarex_2) _model)._reset();
}
public void _initialize() {((elrarex_2) _model)._initialize();
}

  public void stop () {
    ((elrarex_2)_model)._onExit ();
  }
}
