package bouncingBall;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class bouncingBallApplet extends LauncherApplet {

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOTEXTA1:0 ***
  private Component mainComponent = null; // the captured main window, if any
// *** End   protected section *** DOTEXTA1:0 ***


// *** Begin protected section - EJS will not modify *** Edit if needed *** DOTEXTA1:1 ***

// *** End   protected section *** DOTEXTA1:1 ***

  /**
   * Creates the model and view and initializes the program
   */
  public void init () {
    super.init();

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOTEXTA1:2 ***
    bouncingBall_2.__theMainApplet = this;
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new bouncingBall_2 ("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(), "Frame");
    }
    else {
      _model = new bouncingBall_2 (null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
// *** End   protected section *** DOTEXTA1:2 ***

    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

// *** Begin non-modifiable section *** DO NOT EDIT or EJS may not recognize them as item 1 ***
  public Component _getMainComponent () {
    return mainComponent;
  }

// This block contains the methods that actually press the buttons
  public void _reset ()
      { 
        ((bouncingBall_2) _model)._reset();
        // does nothing else but can call other shortcut methods
      } // reset

  public void _initialize ()
      { 
        ((bouncingBall_2) _model)._initialize();
        // does nothing else but can call other shortcut methods
      } // initialize


  public void stop () {
     ((bouncingBall_2) _model)._onExit();
  }
// *** End non-modifiable section ***

// *** Begin protected section - EJS will not modify *** Edit if needed *** DOTEXTA1:3 ***
  

// *** End   protected section *** DOTEXTA1:3 ***

} // End of class bouncingBallApplet
