package galriNex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that runs the simulation inside the browser page, reusing the page's window
 * for the "Frame" view when one is available.
 */
public class galriNexApplet extends LauncherApplet {
    private Component mainComponent = null;  //EJS internal variable
    public void init() {
        // The model built here is replaced below, so anything it set up must not be relied on
        // after this call.
        super.init(); // This creates the model
        // With a parent frame, the model is rebuilt with the view name "Frame" and that window is
        // captured into the applet; otherwise mainComponent stays null.
        if(getParentFrame()!=null&&getParentFrame() instanceof Frame) { // Capture a frame if exists
            _model = new galriNex_2("Frame",getParentFrame(),getCodeBase(),this,(String[]) null); // But the model is already created
            _simulation = _model.getSimulation();
            _view = _model.getView();
            // The name "Frame" must match the ControlFrame created in galriNexView.createControl,
            // or nothing is captured.
            mainComponent = captureWindow( _model.getView(), "Frame");
        } else { // There is no frame to grab, so use yet another View
            // Passing null view name and frame lets the model build its own view without grabbing
            // a window.
            _model = new galriNex_2(null,null,getCodeBase(),this,(String[]) null);
            _simulation = _model.getSimulation();
            _view = _model.getView();
        }
        // Receives null when no frame was captured, so the simulation must accept a missing parent
        // component.
        _simulation.setParentComponent( mainComponent); //EJS internal variable
        _simulation.initEmersion (); //EJS internal method
    }
    public Component _getMainComponent() { return mainComponent; } //EJS internal method
    /**
     * Casts assume _model is always a galriNex_2, which holds because init assigns only that type.
     */
    public void _reset() { ( (galriNex_2) _model)._reset(); } // In case the model has a _reset method
    public void _initialize() { ( (galriNex_2) _model)._initialize(); } // In case the model has a _initialize method

}
