package zenrorix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Launches the zenrorix_2 model from an applet and embeds its view in the parent frame when there
 * is one.
 */
public class zenrorixApplet extends LauncherApplet {
  private Component mainComponent = null;

  //--------------------------
  // public methods of Applet
  //--------------------------

  public void init () {
    super.init();
    // Only a real Frame parent gets the view captured; otherwise mainComponent stays null and the
    // simulation runs with no parent component.
    if (this.getParentFrame() !=null && this.getParentFrame() instanceof Frame) {
      _model = new zenrorix_2 ("Frame", this.getParentFrame(), getCodeBase(), this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    }
    else {
      _model = new zenrorix_2 (null, null, getCodeBase(), this, null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Must run after the model is built, since _simulation is only set by the zenrorix_2
    // constructor.
    _simulation.setParentComponent( mainComponent );
    _simulation.initEmersion();
 }

 public Component _getMainComponent(){ return mainComponent; }

 public void _reset () {
  ((zenrorix_2)_model)._reset();
 }

 public void _initialize() {
  ((zenrorix_2)_model)._initialize();
 }

}
