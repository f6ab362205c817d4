/*
 * Runs the simulation inside an applet: init builds the alvono_2 model, takes its simulation and
 * view, and gives the simulation a parent component before starting it. _reset and _initialize
 * pass straight through to the model.
 */
package alvono;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class alvonoApplet extends LauncherApplet {
  private Component mainComponent = null;
  
  public alvonoApplet () {
  }
  
  @Override
public void init() {
    super.init();
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      // When a Frame parent exists, the model gets the "Frame" window name, and that window is
      // captured as the main component; otherwise mainComponent stays null.
      _model = new alvono_2("Frame",    this.getParentFrame(), this.getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(), "Frame");
    } else {
      _model = new alvono_2 (null, null, this.getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
   }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion ();
  }
  
  public Component _getMainComponent () { return mainComponent; }
  
  public void _reset () { 
    ((alvono_2) _model)._reset ();  
  }
  
  public void _initialize () { 
    ((alvono_2) _model)._initialize ();  
  }

}
