package balanced;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * The applet that launches the model balanced_2.
 */
@SuppressWarnings("serial")
public class balancedApplet extends LauncherApplet {

  private Component mainComponent = null;  // the component captured from the main window
  
 /**
  * Constructor.
  */
  public balancedApplet () {
  }
  
 /**
  * Called by the system when the applet is loaded.
  */
  @Override
  public void init () {
    super.init ();

    // The model reaches the applet through this static field, so it is set before the model is
    // built below.
    balanced_2.__theMainApplet = this;

    // Only a real Frame parent lets the view's "Frame" window be captured into the page; otherwise
    // the model opens its own windows and mainComponent stays null.
    if ( (getParentFrame ()!=null)&&(getParentFrame () instanceof Frame) ) {
      _model = new balanced_2 ("Frame", getParentFrame (), getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(),"Frame");
    } else {
      _model = new balanced_2 (null, null, getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Runs on both branches, so the simulation may receive a null parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
  public Component _getMainComponent () { return mainComponent; }

  /**
   * Resets the model.
   */
  public void _reset () {
    ((balanced_2 )_model)._reset();
  }

  /**
   * Initializes the model.
   */
  public void _initialize () {
    ((balanced_2 )_model)._initialize();
  }

  /**
   * Stops the applet and lets the model exit.
   */
  @Override
  public void stop() {
    ((balanced_2 )_model)._onExit();
  }

} // End of class balancedApplet
