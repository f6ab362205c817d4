package bellalia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class bellaliaApplet extends LauncherApplet
{
  private java.awt.Component mainComponent = null;
  
  /**
   * Builds the model, simulation and view, then wires the simulation to the captured window. The
   * model must exist before _simulation and _view are read from it.
   */
  public void init() {
    super.init();
    if (getParentFrame()!=null 
          && getParentFrame() instanceof Frame)
    {
      // With a parent frame the model is built with the "Frame" control document, so the view's
      // window named "Frame" can be captured below.
      _model = new bellalia_2(
                                 "Frame", // Name of the main control document
                                 getParentFrame(),
                                 getCodeBase(), 
                                 this, 
                                 (String[]) null // Arguments to the launcher
                             );
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Captures the view window named "Frame"; this must match the "Frame" ControlFrame created
      // in the view's createControl.
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else { // No parent frame: no main window is captured
      // Without a parent frame no document name or frame is passed, and mainComponent stays null.
      _model = new bellalia_2(
                                 null, // Name of the main control document
                                 null,
                                 getCodeBase(), 
                                 this, 
                                 (String[]) null // Arguments to the launcher
                      );
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Receives null when no parent frame was found, so the simulation runs without a parent
    // component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
  public Component _getMainComponent() { // Return the main window
    return mainComponent;
  }

  /**
   * Launches the reset event
   */
  public void _reset() {
    ((bellalia_2) _model)._reset();
  } // End of _reset method

  /**
   * Launches the initialize event
   */
  public void _initialize() {
    ((bellalia_2) _model)._initialize();
  } // End of _initialize method

} // End of bellaliaApplet class
