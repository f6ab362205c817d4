/*
 * Runs the simulation as an applet. init builds the beldavia_2 model with the applet's code base
 * and takes its simulation and view. When a parent Frame exists, it also captures the view's
 * "Frame" window as the main component. The reset, initialize and stop calls are passed on to the
 * model.
 */
package beldavia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class beldaviaApplet extends LauncherApplet {

  public void init () {
    super.init();
    beldavia_2.__theMainApplet = this;
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new beldavia_2("Frame",getParentFrame(),getCodeBase(),this,(String [])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      _mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new beldavia_2(null,null,getCodeBase(),this,(String [])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // In the else branch _mainComponent stays null, so the simulation is given a null parent
    // component.
    _simulation.setParentComponent(_mainComponent);
    _simulation.initEmersion();

  }

  public Component _getMainComponent () {
    return _mainComponent;
  }

  public void _reset () {
    ((beldavia_2)_model)._reset();
  }

  public void _initialize () {
    ((beldavia_2)_model)._initialize();
  }

  public void stop () {
    ((beldavia_2)_model)._onExit();
  }

  private Component _mainComponent = null;
}
