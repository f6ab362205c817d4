package obneLio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An applet capable of running a simulation in AWT or SWING that is defined
 * as a Launcher subclass.
 *
 */
public class obneLioApplet extends LauncherApplet {
  /**
   * Stays null when the applet has no parent Frame, so setParentComponent below receives null in
   * that case.
   */
  private Component mainComponent = null; // the captured main window, if any

  @Override
  public void init() {
    super.init();
    // Set before the model is built, so code that runs inside the obneLio_2 constructor can
    // already reach this applet.
    obneLio_2.__theMainApplet = this;
    if ((getParentFrame()!=null)&&(getParentFrame() instanceof Frame)) {
      _model = new obneLio_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null); // constructor with the parent frame and this applet
      _simulation = _model.getSimulation();
      _view = _model.getView(); // Attention! this is the view for the main component
      // Only this branch captures the "Frame" window; the else branch leaves mainComponent null.
      mainComponent = captureWindow(_model.getView(),"Frame");
    }else {
      _model = new obneLio_2(null,null,getCodeBase(),this,(String[]) null); // constructor with no parent frame
      _simulation = _model.getSimulation();
      _view = _model.getView(); // Attention! this is the view for the main component
    }
    // Runs after both branches, so the simulation always gets a parent, possibly null, before
    // initEmersion.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component of this Launcher (for adding listeners)
   * @return Component
   */
  public Component _getMainComponent() {
    return mainComponent; 
  }

  /** Calls the _reset method of the model corresponding to the Launcher associated with this applet */
  public void _reset() {
    ((obneLio_2) _model)._reset();
  }

  /** Calls the _initialize method of the model corresponding to the Launcher associated with this applet */
  public void _initialize() {
    ((obneLio_2) _model)._initialize();
  }

  /** Calls the _onExit method of the model corresponding to the Launcher associated with this applet */
  public void stop() {
    ((obneLio_2) _model)._onExit();
  }

}
