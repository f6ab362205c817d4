/*
 * Builds the garlebex_2 model for this applet, hosting it in the parent Frame when there is one
 * and standalone otherwise, keeps its simulation and view, and forwards reset, initialize and exit
 * calls to it.
 */
package garlebex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class garlebexApplet
  extends  LauncherApplet 
{
  /**
   * Null unless init finds a parent Frame and captures the view window from it.
   */
  private  Component   mainComponent = null;
    
  public void init ()
  {
    super.init();
    //---- Fixed preliminary part ----------------------------------------------
    garlebex_2.__theMainApplet = this;
    if ((getParentFrame () != null) && (getParentFrame () instanceof Frame)) {
      _model = new garlebex_2("Frame", getParentFrame (), getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      mainComponent = captureWindow(_model.getView(), "Frame"); //what we will use later
    }
    else {
      // Without a parent Frame, mainComponent stays null and setParentComponent below receives
      // null.
      _model = new garlebex_2(null, null, getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
    //---- Fixed final part ----------------------------------------------------
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }
  public Component _getMainComponent()  {return mainComponent;}

  /**
   * Calls corresponding model's method
   */
  public void _reset ()  {((garlebex_2) _model)._reset ();}
  public void _initialize ()  {((garlebex_2) _model)._initialize ();}

  /**
   * Tells the model that the applet is exiting
   */
  public void stop ()
  {
    ((garlebex_2) _model)._onExit ();
  }

}
