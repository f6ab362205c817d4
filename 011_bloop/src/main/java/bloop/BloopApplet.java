/*
 * Embeds the Bloop model in an applet. init builds the model with this applet as its launcher,
 * captures the "frameBasic" window when a parent frame exists, and passes that component to the
 * simulation.
 */
package bloop;

import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class BloopApplet extends LauncherApplet {

  /**
   * Constructor 
   */
public BloopApplet () {
}

  /**
   * init
   */
public void init () {
  super.init();
  // Without a parent frame no window is captured, so mainComponent stays null when it is handed to
  // the simulation.
  if (getParentFrame() != null && getParentFrame() instanceof Frame) {
    _model = new Bloop("frameBasic", getParentFrame(), getCodeBase(), this, (String[])null);
    _simulation = _model.getSimulation();
    _view = _model.getView();
    mainComponent = captureWindow(_model.getView(), "frameBasic");
  } else {
    _model = new Bloop(null, null, getCodeBase(), this, (String[])null);
    _simulation = _model.getSimulation();
    _view = _model.getView();
  }

  _simulation.setParentComponent(mainComponent);  _simulation.initEmersion();
}

public java.awt.Component _getMainComponent () {
  return mainComponent;
}

  /**
   * reset
   */
public void _reset () {
  ((Bloop) _model)._reset();
}

  /**
   * initialize
   */
public void _initialize () {
  ((Bloop) _model)._initialize();
}

private java.awt.Component mainComponent = null;
}
