package qualaRel;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet wrapper that builds the qualaRel_2 model, then hands its view and simulation to
 * the LauncherApplet fields.
 */
public class qualaRelApplet extends LauncherApplet {
  private Component mainComponent = null;

  public qualaRelApplet() {}
  public void init() {
    super.init(); // intialize some variables
    // Creates the model and gets the simulation
    if((getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame)) {
      // With a parent Frame the model is built in "Frame" mode, so its main window can be captured
      // into the applet below.
      _model = new qualaRel_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      // Creates the default view 
      _view = _model.getView();
      // Replace the main window
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      // Without a usable parent frame the model gets null names and mainComponent stays null, so
      // setParentComponent receives null.
      _model = new qualaRel_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      // Creates the default view 
      _view = _model.getView();
      // mainComponent remains null
    }
    // Must run after both branches so the simulation knows its parent before emersion starts.
    _simulation.setParentComponent(mainComponent);
    // Starts the emersion of the view
    _simulation.initEmersion();
  }
  // Applet methods
  public Component _getMainComponent() { return mainComponent; }
  /**
   * Casts are needed because _model is declared with the LauncherApplet base type; a different
   * model class here would throw ClassCastException.
   */
  public void _reset() { ((qualaRel_2) _model)._reset(); }
  public void _initialize() { ((qualaRel_2) _model)._initialize(); }
}
