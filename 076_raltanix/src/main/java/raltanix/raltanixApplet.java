/*
 * Builds and starts an EJS simulation from an applet: init creates the raltanix_2 model, either
 * attached to the applet's parent Frame or standalone, keeps its simulation and view, then gives
 * the simulation a parent component before starting it.
 */
package raltanix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class raltanixApplet extends LauncherApplet {
private Component mainComponent = null;

        public void init() {
        super.init();
        // Only when a parent Frame exists is the "Frame" window captured; otherwise mainComponent
        // stays null.
        if ((getParentFrame()!=null)&&(getParentFrame() instanceof Frame)) {
                _model = new raltanix_2("Frame", getParentFrame(),getCodeBase(), this,(String[]) null);
                _simulation = _model.getSimulation();
                _view=_model.getView();
                // Capture the view's "Frame" window as the applet's main component
                mainComponent = captureWindow(_model.getView(), "Frame");
        }
        else
        {
                _model=new raltanix_2 (null,null,getCodeBase(),this,(String[]) null);
                _simulation=_model.getSimulation();
                _view=_model.getView();
        }
        // In the standalone branch this passes null as the parent component.
        _simulation.setParentComponent(mainComponent);
        _simulation.initEmersion();
        }
        public Component _getMainComponent() {
                return mainComponent;
        }
        /**
         * Requires init to have run first, since _model is only assigned there.
         */
        public void _reset() {
                ((raltanix_2) _model)._reset();
        }
        public void _initialize() {
                ((raltanix_2) _model)._initialize();
        }
}
