/*
 * Starts the simulation when the applet initializes: it builds the model, takes its simulation and
 * view, gives the simulation a parent component and calls initEmersion. Reset, initialize and stop
 * are forwarded to the model.
 */
package viewrotation;

import java.awt.Component;

public class viewrotationApplet extends org.opensourcephysics.ejs.LauncherApplet {
  
  private Component mainComponent = null;
  
  public void init () { 
    super.init();
    viewrotation_2.__theMainApplet = this;
    // With a parent Frame, the model is built around the view window named "Frame", which becomes
    // mainComponent. Otherwise the model gets no view name or frame, and mainComponent stays null
    // when it is passed on below.
    if ((getParentFrame () != null) && (getParentFrame () instanceof java.awt.Frame)) { 
      _model = new viewrotation_2 ( "Frame", getParentFrame (), getCodeBase (), this, (String[]) null);
      _simulation = ((viewrotation_2)_model).getSimulation ();
      _view = ((viewrotation_2)_model).getView ();
      mainComponent = captureWindow(((viewrotation_2)_model).getView (),"Frame");
    } else {
      _model = new viewrotation_2 ( null, null, getCodeBase (), this, (String[]) null);
      _simulation = ((viewrotation_2)_model).getSimulation ();
      _view = ((viewrotation_2)_model).getView ();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  /**
   * Returns the main component, which is the main Window on Swing.
   */
  public java.awt.Component _getMainComponent () { return mainComponent; }
  public void _reset () { ((viewrotation_2)_model)._reset (); }
  public void _initialize () { ((viewrotation_2)_model)._initialize (); }
  public void stop () { ((viewrotation_2)_model)._onExit (); }
}
