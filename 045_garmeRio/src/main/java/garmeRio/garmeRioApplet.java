package garmeRio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the garmeRio_2 model and hands its simulation a parent
 * component for dialogs.
 */
public class garmeRioApplet extends LauncherApplet { 
  
  private Component mainComponent = null; // The component for the OSP Simulation

  public void init (  ) {
    super.init ( );
    // Only with a real parent Frame is the "Frame" window captured into the page; otherwise the
    // model runs with no named window and mainComponent stays null.
    if (getParentFrame( )!=null && (getParentFrame( ) instanceof Frame)) {
      _model = new garmeRio_2 ( "Frame", getParentFrame( ), getCodeBase( ), this,  (String[]) null);
      _simulation = _model.getSimulation( );
      _view = _model.getView( );
      mainComponent = captureWindow (_model.getView( ), "Frame");      
    } 
    else {
      _model = new garmeRio_2 ( null, null, getCodeBase( ), this,  (String[]) null);
      _simulation = _model.getSimulation( );
      _view = _model.getView( );
    }
    // Runs in both branches, so the parent component may be null.
    _simulation.setParentComponent(mainComponent); 
    _simulation.initEmersion();       
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((garmeRio_2) _model)._reset();
  }

  public void _initialize() {
    ((garmeRio_2) _model)._initialize();
  }
}
