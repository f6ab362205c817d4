package caldeno;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the caldeno_2 model, either attached to the browser's parent
 * frame or standalone, and hands its simulation to the launcher.
 */
public class caldenoApplet extends LauncherApplet {
  private Component mainComponent = null;

  public void init() {
    super.init();


    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      String[] args = null;
      _model = 
          new caldeno_2 ("Frame",getParentFrame(),getCodeBase(),this,args);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
        _model = 
          new caldeno_2 (null, null, getCodeBase(), this, (String[]) null);
        _simulation = _model.getSimulation();
        _view = _model.getView();
    }

    // mainComponent stays null when no parent Frame exists, so the simulation then gets a null
    // parent component.
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion();
  }
  
  public java.awt.Component _getMainComponent () { return mainComponent; }
  public void _reset () { ((caldeno_2)_model)._reset (); }
  public void _initialize () { ((caldeno_2)_model)._initialize (); }
}
