package teldezo;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the model and hands its simulation and view to the launcher base
 * class.
 */
public class teldezoApplet extends LauncherApplet {
	
  // _getMainComponent() obtains the top-level component
  // _reset() and _initialize() delegate to the model
	
  private java.awt.Component mainComponent = null;
	
  public teldezoApplet () 	{
  } // End of constructor
	
  public void init () 	{
    super.init();
    // With a parent frame the view's "Frame" window is captured into the page as the main
    // component; otherwise mainComponent stays null.
    if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new teldezo_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view  = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new teldezo_2(null,null,getCodeBase(),this,(String[]) null);
      _simulation = _model.getSimulation();
      _view  = _model.getView();
    }
    // Runs on both branches, so the parent component may be null here.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  } // end of init method
	
  public java.awt.Component _getMainComponent()	{
    return mainComponent;
  } // end of _getMainComponent method
	
  public void _reset()	{
    ((teldezo_2) _model)._reset();
  } // end of _reset method
	
  public void _initialize()	{
    ((teldezo_2) _model)._initialize();
  } // end of _initialize method
	
} // End of teldezoApplet class
