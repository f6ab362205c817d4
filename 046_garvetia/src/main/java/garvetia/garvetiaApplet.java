package garvetia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet launcher that builds the garvetia_2 model; the model creates its own simulation and view,
 * which are then cached here.
 */
public class garvetiaApplet extends LauncherApplet {


/**
* Instantiates and initializes the applet
*/
public void init () {
  super.init ();
  // When a parent frame exists the view is created inside it and captured as the main component;
  // otherwise mainComponent stays null.
  if (getParentFrame()!=null && getParentFrame() instanceof Frame)  {
    _model = new garvetia_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null); // Create the model 
    _simulation = _model.getSimulation();
    _view = _model.getView();
    mainComponent = captureWindow(_model.getView(),"Frame");
  } else {
    _model = new garvetia_2(null,null,getCodeBase(),this,(String[])null); // Create the model 
    _simulation = _model.getSimulation();
    _view = _model.getView();
  }
  // Runs after either branch, so the simulation may receive a null parent component.
  _simulation.setParentComponent(mainComponent);
  _simulation.initEmersion();
}
/**
* Returns reference to JFrame component
*/
public Component _getMainComponent () { return mainComponent; }
private Component mainComponent = null;


/**
* Resets the model
*/
public void _reset() {
  ((garvetia_2) _model)._reset();
}

/**
* Initializes the model
*/
public void _initialize() {
  ((garvetia_2) _model)._initialize();
}


} // End of class
