/*
 * Starts the decay_2 model as an applet. init creates the model and keeps its simulation and view;
 * when a parent frame exists, it also captures the view's "Frame" window as the main component
 * given to the simulation, and otherwise that component stays null. The reset, initialize and stop
 * hooks forward to the model.
 */
package decay;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class decayApplet extends LauncherApplet {

  private Component mainComponent = null;

/**
 * Initializes the applet
 */
  @Override
   public void init() {
    super.init();
    decay_2.__theMainApplet = this;
    if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new decay_2("Frame",getParentFrame(),getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new decay_2(null,null,getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public  Component _getMainComponent() { return mainComponent; }
  public  void _reset() { ((decay_2) _model)._reset(); }
  public  void _initialize() { ((decay_2) _model)._initialize(); }
  @Override
   public  void stop() { ((decay_2) _model)._onExit(); }
}
