/*
 * Runs the shm_2 model as an applet. init builds the model and takes its simulation and view, then
 * gives the simulation a parent component and calls initEmersion. _reset, _initialize and stop
 * pass straight to the model.
 */
package shm;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
* <code>shmApplet</code> is a LauncherApplet.
*
*/
public class shmApplet extends LauncherApplet {

  private Component mainComponent = null;

  /**
  * Default constructor
  */
  public shmApplet () {
     super();
  }

  /**
  * Initializes the applet
  */
  public void init () {
    super.init();
    shm_2.__theMainApplet = this;
    // With a parent Frame, the view's window named "frame" is captured. Otherwise the model gets
    // no name or frame, and setParentComponent receives null.
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model  = new shm_2 ("frame", getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"frame");
    }
    else {
      _model = new shm_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }

  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }


  /**
   * Resets the applet.
   */
  public void _reset() { ((shm_2) _model)._reset(); }

  /**
   * To initialize.
   */
  public void _initialize() { ((shm_2) _model)._initialize(); }

  /**
   * To stop the applet
   */
  public void stop() { ((shm_2) _model)._onExit(); }

}
