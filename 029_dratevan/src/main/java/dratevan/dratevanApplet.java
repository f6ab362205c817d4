/*
 * Starts the model inside an applet and forwards reset, initialize and stop to it, embedding its
 * view in the parent frame when one exists.
 */
package dratevan;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class dratevanApplet extends LauncherApplet {
private Component mainComponent = null;

public void init () {
super.init();
dratevan_2.__theMainApplet = this;
// With a parent frame the view element named Frame is captured as the main component; otherwise
// nothing is captured, so mainComponent stays null and null is passed to setParentComponent.
if (getParentFrame() != null && getParentFrame() instanceof Frame) {
_model = new dratevan_2("Frame",getParentFrame(),getCodeBase(),this,(String[])null);
_simulation = _model.getSimulation();
_view = _model.getView();
mainComponent = captureWindow(_model.getView(),"Frame");
} 
 else {
_model = new dratevan_2(null,null,getCodeBase(),this,(String[])null);
_simulation = _model.getSimulation();
_view = _model.getView();
}
_simulation.setParentComponent(mainComponent);
_simulation.initEmersion();
}

public java.awt.Component _getMainComponent() {
return mainComponent;
}

public void _reset() {
((dratevan_2) _model)._reset();
}

public void _initialize() {
((dratevan_2) _model)._initialize();
}

public void stop() {
((dratevan_2) _model)._onExit();
}

} // End of class
