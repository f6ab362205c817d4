/*
 * Applet entry point that builds the eldeRex_2 model with its simulation and view, and embeds the
 * view window when a parent frame exists. It forwards reset and initialize to the model and shuts
 * the model down on stop.
 */
package eldeRex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class eldeRexApplet extends LauncherApplet {

	private Component mainComponent= null;

  public void init() {
    super.init();
    eldeRex_2.__theMainApplet = this;
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
     _model = new eldeRex_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
     _simulation = _model.getSimulation();
     _view = _model.getView();
     mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      // Without a parent frame, mainComponent stays null, and that null is what the simulation
      // receives as its parent component.
      _model = new eldeRex_2(null,null,getCodeBase(),this,(String[])null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
     _simulation.initEmersion();
  }
  
  public Component _getMainComponent() { return mainComponent; }
  
  public void _reset(){
     ((eldeRex_2)_model)._reset();
     } 
  public void _initialize(){
     ((eldeRex_2)_model)._initialize();
     } 
     
  public void stop() {
    ((eldeRex_2)_model)._onExit();
  }

}
