/*
 * Launches the xva3_2 model as an applet: init() builds the model, simulation and view, then gives
 * the simulation its parent component; reset, initialize and stop forward to the model.
 */
package xva3;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class xva3Applet extends LauncherApplet
{
  private Component mainComponent=null;

  public void init()
  {
    super.init();

    xva3_2.__theMainApplet = this; // Makes the applet reachable from the model
    // With a parent Frame the model gets the window name "Frame" and that window is captured;
    // otherwise mainComponent stays null.
    if ( (getParentFrame()!=null) && (getParentFrame() instanceof Frame) ) {
      _model = new xva3_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new xva3_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() { return mainComponent; }

  public void _reset() { ((xva3_2)_model)._reset(); }

  public void _initialize() { ((xva3_2)_model)._initialize(); }

  public void stop() { ((xva3_2)_model)._onExit(); }

}
