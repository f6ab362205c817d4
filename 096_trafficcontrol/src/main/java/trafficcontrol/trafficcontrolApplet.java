/*
 * Hosts a trafficcontrol_2 model inside an applet. init builds the model, takes its simulation and
 * view, and gives the simulation a parent component before initEmersion. Reset, initialize and
 * stop are passed on to the model, so init must run first.
 */
package trafficcontrol;

import java.awt.Component;

import org.opensourcephysics.ejs.LauncherApplet;

public class trafficcontrolApplet extends LauncherApplet {

	private Component mainComponent = null;

 public void init()
 {
  super.init();


  trafficcontrol_2.__theMainApplet = this;

  // With a parent Frame, the model is built into it and its "Frame" window is captured; otherwise
  // mainComponent stays null.
  if((this.getParentFrame() != null) && (this.getParentFrame() instanceof java.awt.Frame))
  {
   _model = new trafficcontrol_2("Frame", this.getParentFrame(), this.getCodeBase(), this, (String[]) null);
   _simulation = _model.getSimulation();
   _view = _model.getView();
   mainComponent = captureWindow(_model.getView(),"Frame");
  }
  else
  {
   _model = new trafficcontrol_2((String) null, (java.awt.Frame) null, this.getCodeBase(), this, (String[]) null);
   _simulation = _model.getSimulation();
   _view = _model.getView();
		}

  _simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
 }

	public Component _getMainComponent() {
		return mainComponent;
	}


 public void _reset()
 {
  ((trafficcontrol_2)_model)._reset();
 }

 public void _initialize()
 {
  ((trafficcontrol_2)_model)._initialize();
 }

 /**
  * Stopping the applet runs the model's exit handler.
  */
 public void stop()
 {
  ((trafficcontrol_2)_model)._onExit();
 }

} // class
