package alrotec;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * alrotecApplet is an applet that wraps the alrotec simulation.
 */
public class alrotecApplet extends LauncherApplet {
  private Component mainComponent = null;

  /**
   * Initializes the applet.
   */
  public void init() {
    super.init(); // calls the base class for LauncherApplet
    // The model constructor reads this static field, so it must be set before either branch builds
    // the model.
    alrotec_2.__theMainApplet = this; // Sets static reference to this applet
    Frame frame = getParentFrame();
    // The instanceof test repeats the null check, since getParentFrame already returns a Frame.
    if((frame!=null) && (frame instanceof Frame)) { // Build the model in this frame
      _model = new alrotec_2("Frame",frame, getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Only this branch sets mainComponent; without a parent frame it stays null and the
      // simulation gets a null parent.
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else { // Build the model
      _model = new alrotec_2(null, null, getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Must run after the model and view exist, because _simulation is assigned only inside the
    // branches above.
    _simulation.setParentComponent(mainComponent); // sets main component as parent
    _simulation.initEmersion();
  }

  /**
   * Returns null when the applet ran without a parent frame.
   */
  public Component _getMainComponent() {
    return mainComponent;
  }

	/**
		* Calls reset on its simulation model
	**/
  public void _reset() {
    ((alrotec_2) _model)._reset();
  }

	/**
		* Calls initialize on its simulation model
	**/
  public void _initialize() {
    ((alrotec_2) _model)._initialize();
  }

	/**
	 * Stops the applet
	 */
	public void stop(){
    ((alrotec_2) _model)._onExit();
	}

}
