/*
 * Starts the simulation inside an applet: init builds the reactionTime_2 model, takes its
 * simulation and view, and hands the simulation a parent component. Whether the view gets a named
 * main frame depends on the applet having a parent Frame. The other methods forward reset,
 * initialize and stop to the model.
 */
package reactionTime;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class reactionTimeApplet extends LauncherApplet {      
  private Component mainComponent = null;  

  public void init () {    
    super.init();    
    
    // Set before the model is constructed, so it is already in place while construction runs.
    reactionTime_2.__theMainApplet = this; 
    
    // Without a parent Frame, the model gets no view name or frame, so mainComponent stays null
    // and is passed as null below.
    if (getParentFrame ()==null || !(getParentFrame () instanceof Frame)) {            
      
      _model = new reactionTime_2 (null, null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    
    } else {    

      _model = new reactionTime_2 ("mainframe", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();

      mainComponent = captureWindow (_model.getView(), "mainframe");
    
    }      
    
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
    
  }


  // ------------------------------------
  // Auxiliary functions for the main Applet
  // ------------------------------------
  
  public Component _getMainComponent () {
    return mainComponent;
  }
  
  // ------------------------------------
  // Methods from the model
  // ------------------------------------

  public void _reset () {
    ((reactionTime_2)_model)._reset();
  }

  public void _initialize () {
    ((reactionTime_2)_model)._initialize();
  }

  /**
   * Stopping the applet runs the model's _onExit, the same call the main frame's onExit action
   * makes.
   */
  public void stop () {
    ((reactionTime_2)_model)._onExit();
  }
  
}
