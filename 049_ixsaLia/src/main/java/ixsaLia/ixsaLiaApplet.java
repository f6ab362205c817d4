/*
 * Starts an ixsaLia_2 model from an applet. init stores the applet in ixsaLia_2.__theMainApplet,
 * builds the model, keeps its simulation and view in inherited fields, then sets the parent
 * component and calls initEmersion. _reset, _initialize and stop pass straight to the model.
 */
package ixsaLia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * This is an ixsaLiaApplet that runs ixsaLia_2 in EJS
 */
public class ixsaLiaApplet extends LauncherApplet {
  private Component mainComponent = null;


  public void init () {
  	super.init();
    ixsaLia_2.__theMainApplet = this;
    if ((this.getParentFrame() != null) && (this.getParentFrame() instanceof Frame)) {
      _model = new ixsaLia_2("mainFrame",this.getParentFrame(),this.getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"mainFrame");
    }
    else {
      _model = new ixsaLia_2(null,null,this.getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((ixsaLia_2) _model)._reset();
  }

  public void _initialize () {
    ((ixsaLia_2) _model)._initialize();
  }

  public void stop () {
    ((ixsaLia_2) _model)._onExit();
  }
}
