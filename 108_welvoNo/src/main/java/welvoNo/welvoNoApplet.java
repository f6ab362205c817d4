/*
 * Runs the model as an applet. init builds a welvoNo_2 and keeps its simulation and view, and the
 * reset, initialize and stop hooks forward to that model.
 */
package welvoNo;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class welvoNoApplet extends LauncherApplet {
  private Component mainComponent=null;

  public void init()
  {
    super.init();
    welvoNo_2.__theMainApplet = this;
  
    // frameBasic is captured as mainComponent only when there is a parent Frame. Otherwise
    // mainComponent is still null when it is handed to the simulation.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
  
      _model = new welvoNo_2("frameBasic",getParentFrame(),getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
  
      mainComponent = captureWindow(_model.getView(),"frameBasic");
  
    } else {
  
      _model = new welvoNo_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
  
    }
  
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() { return mainComponent; }

  public void _reset() {
((welvoNo_2)_model)._reset();
  }

  public void _initialize() {
((welvoNo_2)_model)._initialize();
  }

  public void stop() {
((welvoNo_2)_model)._onExit();
  }

}
