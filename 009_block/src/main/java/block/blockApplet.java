/*
 * Starts the block simulation as an applet: init() builds a block_2 model, takes its simulation
 * and view, and embeds the view's "Frame" window when a parent frame exists; otherwise the model
 * runs stand-alone and mainComponent stays null. The other methods pass reset, initialize and stop
 * on to the model.
 */
package block;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**<p>Title: blockApplet</p>
* <p>Description: Applet to run an Easy Java Simulation (EJS)</p>
* @see LauncherApplet
*/
public class blockApplet extends LauncherApplet {

private Component mainComponent = null;

// Interface: Applet
public void init() {
  super.init();
  // Set before the model is built.
  block_2.__theMainApplet = this;
  if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
  	_model = new block_2("Frame", getParentFrame(), getCodeBase(), this,(String[]) null);
	  _simulation = _model.getSimulation();
  	_view = _model.getView();
  	mainComponent = captureWindow(_model.getView(),"Frame");
  } 
  else {
  	_model = new block_2(null, null, getCodeBase(), this,(String[]) null); // stand alone simulation
  	_simulation = _model.getSimulation();
  	_view = _model.getView();
  }
  _simulation.setParentComponent(mainComponent);
  _simulation.initEmersion();
}

public Component _getMainComponent() {return mainComponent;}
public void _reset() {((block_2)_model)._reset();}
public void _initialize() {((block_2)_model)._initialize();}
public void stop() {((block_2)_model)._onExit();}



} // end of class
