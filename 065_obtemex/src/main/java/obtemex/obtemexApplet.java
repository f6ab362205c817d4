/*
 * Embeds the simulation in an applet. init builds the obtemex_2 model, attached to the parent
 * Frame when there is one or standalone otherwise, then keeps its simulation and view, sets the
 * parent component and calls initEmersion. The reset and initialize hooks forward to the model.
 */
package obtemex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class obtemexApplet extends LauncherApplet {
  private Component mainComponent = null; // main component user may capture

  public void init () {
    super.init();
    if (getParentFrame()!=null&&getParentFrame() instanceof Frame) {
      _model = new obtemex_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // Only this branch captures a component; otherwise mainComponent stays null and
      // setParentComponent receives null.
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else {
      _model = new obtemex_2(null, null, getCodeBase(), this, (String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset () {
    ((obtemex_2) _model)._reset();
  }

  public void _initialize () {
    ((obtemex_2) _model)._initialize();
  }
}
