/*
 * Applet entry point that builds a zalnetro_2 model and takes its simulation and view. If the
 * applet has a parent Frame, the model is built attached to it; otherwise it is built standalone.
 * Reset, initialize and stop requests are then forwarded to that model.
 */
package zalnetro;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An applet that runs a zalnetro simulation.
 */
public class zalnetroApplet extends LauncherApplet  {
  /**
   * Stays null unless the view's "Frame" window is captured in init; the value is then passed to
   * the simulation as its parent component.
   */
  private Component mainComponent = null;
/**
 * Initializes this resizable applet.
 */
  @Override
public void init() {
    super.init();
    zalnetro_2.__theMainApplet = this;
    // Only with a parent Frame is the "Frame" window captured; otherwise mainComponent keeps its
    // null value.
    if ((getParentFrame()!=null)&&(getParentFrame() instanceof Frame)) {
  		_model = new zalnetro_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
    	_simulation  = _model.getSimulation();
    	_view        = _model.getView();
      mainComponent = captureWindow (_model.getView(),"Frame");
    } else {
      _model = new zalnetro_2(null,null,getCodeBase(),this,(String[]) null);
    	_simulation  = _model.getSimulation();
    	_view        = _model.getView();
    }
	// Runs after either branch, so the parent component is set before initEmersion is called.
	_simulation.setParentComponent(mainComponent);
  	_simulation.initEmersion();
  }
  /**
 * Component to capture keyboard events.
 */
public Component _getMainComponent() { return mainComponent; }	
/**
 * Resets this applet.
 */
public void _reset() {
    ((zalnetro_2)_model)._reset();
  }
/**
 * Initializes this applet.
 */
  public void _initialize() {
    ((zalnetro_2)_model)._initialize();
  }
/**
 * Stops this applet.
 */
  @Override
  public void stop() {
    ((zalnetro_2)_model)._onExit();
  }
}
