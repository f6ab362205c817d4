/*
 * Runs the diffraction_2 model as an applet: init builds it, keeps its simulation and view, and
 * embeds its window named "Frame" when the applet has a parent Frame. The reset, initialize and
 * stop hooks forward to the model.
 */
package diffraction;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class diffractionApplet extends LauncherApplet {
  private Component mainComponent=null;
  public void init () {
    super.init();
    diffraction_2.__theMainApplet=this;
    // Without a parent Frame the model gets no window name or frame, and mainComponent stays null,
    // which is what the simulation then gets as its parent component.
    if (this.getParentFrame()==null || !(this.getParentFrame() instanceof Frame)) {
      _model = new diffraction_2(null,null,this.getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new diffraction_2("Frame",this.getParentFrame(),this.getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent=captureWindow(_model.getView(),"Frame");
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }
  public void _reset() {
    ((diffraction_2) _model)._reset();
  }
  public void _initialize() {
    ((diffraction_2) _model)._initialize();
  }
  public void stop() {
    ((diffraction_2) _model)._onExit();
  }
}
