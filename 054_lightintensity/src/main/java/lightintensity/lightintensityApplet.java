package lightintensity;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Launcher applet that builds the lightintensity_2 model either inside a host frame or as a plain
 * applet, then hands the simulation its parent component.
 */
public class lightintensityApplet extends LauncherApplet {
  private Component mainComponent = null;

  /**
   * Initializes the applet
   */
  @Override
  public void init(){
    super.init();
    // With a parent frame, the "Frame" window is captured into that frame and becomes the main
    // component; otherwise mainComponent stays null.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) { // Run as an application
      _model = new lightintensity_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = ((lightintensity_2)_model).getSimulation();
      _view = ((lightintensity_2)_model).getView();
      mainComponent = captureWindow(((lightintensity_2)_model).getView(),"Frame");
    } else { // Run as an applet. No "Frame" is passed.
      _model = new lightintensity_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = ((lightintensity_2)_model).getSimulation();
      _view = ((lightintensity_2)_model).getView();
    }
    // Runs in both branches, so in applet mode the simulation receives a null parent component.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component corresponding to the main view.
   * This is not the same as the control's working component.
   * @return the captured main window component, or null when run as an applet
   */
  @Override
  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Delegates to the model; _model is only set in init, so this must not be called before init.
   */
  @Override
  public void _reset() {
    ((lightintensity_2)_model)._reset();
  }

  @Override
  public void _initialize() {
    ((lightintensity_2)_model)._initialize();
  }
}
