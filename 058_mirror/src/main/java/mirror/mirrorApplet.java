/*
 * Starts the mirror simulation inside an applet. init builds a mirror_2 model, then takes its
 * simulation and view. When the applet has a parent Frame, the view's "Frame" window is captured
 * as the main component. That component goes to the simulation, which initEmersion then starts.
 * _reset and _initialize forward to the model, so init must run first.
 */
package mirror;

import org.opensourcephysics.ejs.LauncherApplet;

public class mirrorApplet extends LauncherApplet {
    private java.awt.Component mainComponent = null;
  public void init () { 
    super.init(); // Do not remove !!!
    if ((this.getParentFrame()!=null)&&(this.getParentFrame() instanceof java.awt.Frame)) {
      this._model = new mirror_2("Frame",this.getParentFrame(),this.getCodeBase(),this,null);
      this._simulation = this._model.getSimulation();
      this._view = this._model.getView();
      this.mainComponent = this.captureWindow(this._model.getView(),"Frame");
    } else {
      this._model = new mirror_2(null,null,this.getCodeBase(),this,null);
      this._simulation = this._model.getSimulation();
      this._view = this._model.getView();
    }
    // In the branch without a parent Frame, mainComponent is still null here, so the simulation
    // receives a null parent component.
    this._simulation.setParentComponent(this.mainComponent);
    this._simulation.initEmersion();
  }
  
  public java.awt.Component _getMainComponent() { return mainComponent; }
  
    public void _reset () { ((mirror_2)this._model)._reset(); }
    public void _initialize () { ((mirror_2)this._model)._initialize(); }

    }
