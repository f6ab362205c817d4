package ralvivio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * This class creates the <code>EJS</code> applet ralvivioApplet
 *
 */
public class ralvivioApplet extends LauncherApplet{

  private Component mainComponent  = null;

  /**
   * Initilizes this applet for execution on a browser
   */
  @Override
   public void init() { 
    super.init();
    if(getParentFrame()!=null && getParentFrame() instanceof Frame){
      _model = new ralvivio_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null); // launch as application !
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else{
      _model = new ralvivio_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  public Component _getMainComponent() { return mainComponent;  }

  /**
  * To reset the model from a button action
  */
  public void _reset() {
    ((ralvivio_2) _model)._reset(); // Please do not edit
  }

  /**
  * To initialize the model from a button action
  */
  public void _initialize() {
    ((ralvivio_2) _model)._initialize(); // Please do not edit
  }

}
