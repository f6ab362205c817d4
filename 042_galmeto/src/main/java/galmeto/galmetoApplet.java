package galmeto;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * galmetoApplet is an Open Source Physics compliant applet.
 */
public class galmetoApplet extends LauncherApplet {
	private Component mainComponent = null;
  public void init () {
  	super.init ();
    if ( (getParentFrame () != null) && (getParentFrame () instanceof Frame)) {
      // When the applet sits inside a Frame, the model builds its view in that window and
      // captureWindow takes the view's "Frame" element as the main component.
      _model = new galmeto_2 ("Frame",
                                    getParentFrame (),
                                    getCodeBase (),
                                    this,
                                    (String[]) null);
        _simulation = _model.getSimulation ();
        _view = _model.getView ();
  		mainComponent = captureWindow (_model.getView (), "Frame");
    }
    else {
      // Without a parent Frame there is no window to capture, so mainComponent stays null.
      _model = new galmeto_2 (null, null,
                                    getCodeBase (),
                                    this,
                                    (String[]) null);
        _simulation = _model.getSimulation ();
        _view = _model.getView ();
    }
  	// This runs after both branches, so the simulation may get a null parent component.
  	_simulation.setParentComponent(mainComponent);
  	_simulation.initEmersion ();
  }
  /**
   * This method returns the main component of this applet displayed by its View controller
   * @return java.awt.Component
   */
  public Component _getMainComponent () {
    // Returns null unless init found a parent Frame.
    return mainComponent;
  }
  /**
   * This method executes the _reset action of the model
   */
  public void _reset () {
  	((galmeto_2) _model)._reset ();
  }
  /**
   * This method executes the _initialize action of the model
   */
  public void _initialize () {
  	((galmeto_2) _model)._initialize ();
  }
}
