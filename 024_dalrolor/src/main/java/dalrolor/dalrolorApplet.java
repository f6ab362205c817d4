/*
 * Starts the dalrolor_2 model inside an EJS launcher applet, building its view either inside the
 * applet's parent frame or standalone. Reset and initialize requests are passed on to that model.
 */
package dalrolor;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * A EJS LauncherApplet for a model of dalrolor.
 */
@SuppressWarnings("serial")
public class dalrolorApplet extends  LauncherApplet {
  private Component mainComponent = null;

  public void init () {
    super.init();
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) { // the view's "Frame" is captured into the parent frame
      _model = new  dalrolor_2 ("Frame",getParentFrame(),getCodeBase(), this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Uses the same name, Frame, that dalrolorView gives its main window element.
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new  dalrolor_2 (null,null,getCodeBase(), this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // In the standalone branch mainComponent is still null here, so the simulation gets a null
    // parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent () { return mainComponent; }

  public void _reset () {
    ( ( dalrolor_2) _model)._reset();
  }

  public void _initialize () {
    ( ( dalrolor_2) _model)._initialize();
  }

}
