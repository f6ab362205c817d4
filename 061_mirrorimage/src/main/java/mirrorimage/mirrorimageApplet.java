package mirrorimage;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An applet for the Ejs simulation 'mirrorimage'
 */
public class mirrorimageApplet extends LauncherApplet {

  /**
   * The main visualization for this applet (maybe the frame).
   */
  private Component mainComponent = null;

  public mirrorimageApplet () {
  }

  /**
   * Builds the model, its simulation and its view
   */
  public void init () {
    super.init();
    // Assigned before the model is constructed, so the static reference already points at this
    // applet while mirrorimage_2 builds its simulation and view.
    mirrorimage_2.__theMainApplet = this;
    if((getParentFrame()!=null) &&  (getParentFrame() instanceof Frame)) { // Application inside a frame
      _model = new mirrorimage_2 ("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view       = _model.getView();
      // mainComponent is set only when a parent Frame exists; otherwise it stays null.
      mainComponent = captureWindow(_model.getView(), "Frame");
    }
    else {
      _model = new mirrorimage_2 (null, null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view       = _model.getView();
    }
    // Receives null when the applet has no parent Frame.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion(); 
  }


  public Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset () {
    ((mirrorimage_2)_model)._reset();

  }

  public void _initialize () {
    ((mirrorimage_2)_model)._initialize();

  }

   /**
    * Stopping the applet runs the model's exit path: external applications quit, then the view
    * closes.
    */
   public void stop () {
    ((mirrorimage_2)_model)._onExit();
  }

}
