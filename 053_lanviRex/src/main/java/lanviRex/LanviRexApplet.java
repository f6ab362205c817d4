/*
 * Runs the model as an applet, capturing its "frame" window as the page component when the applet
 * has a parent frame.
 */
package lanviRex;

public class LanviRexApplet extends org.opensourcephysics.ejs.LauncherApplet {
 private java.awt.Component mainComponent = null;

 public void init() {
 super.init();
 // Without a parent frame, mainComponent stays null, and that null is passed as the parent
 // component below.
 if ((getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame)){
  _model = new LanviRex("frame", getParentFrame(), getCodeBase(), LanviRexApplet.this, null);
  _simulation = _model.getSimulation();
  _view = _model.getView();
  mainComponent = captureWindow(_model.getView(),"frame");
 }
 else {
  _model = new LanviRex(null, null, getCodeBase(), LanviRexApplet.this, null);
  _simulation = _model.getSimulation();
  _view = _model.getView();
 }
 _simulation.setParentComponent(mainComponent);
 // Runs after the parent component is set.
 _simulation.initEmersion();
 }
 public java.awt.Component _getMainComponent() {return mainComponent;}
 public void _reset() {((LanviRex) _model)._reset();}
 public void _initialize() {((LanviRex) _model)._initialize();}




}
