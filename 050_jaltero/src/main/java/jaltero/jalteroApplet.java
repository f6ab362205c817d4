package jaltero;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the jaltero_2 model and, when a parent Frame exists, docks the
 * "Frame" window of the view into it.
 */
public class jalteroApplet extends LauncherApplet {
    private Component mainComponent = null;



    public void init() { 
    		super.init();
        if (getParentFrame() != null && getParentFrame() instanceof Frame) {
    			// The "Frame" name must match the ControlFrame created in the view so
    			// captureWindow can find it.
    			_model = new jaltero_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
    			_simulation = _model.getSimulation();
    			_view = _model.getView();
    			mainComponent = captureWindow(_model.getView(), "Frame");
        } else {
    			_model = new jaltero_2(null, null, getCodeBase(), this, (String[]) null);
    			_simulation = _model.getSimulation();
    			_view = _model.getView();
        }
    		// mainComponent stays null when there is no parent Frame.
    		_simulation.setParentComponent(mainComponent);
    		_simulation.initEmersion();
    }

    public Component _getMainComponent() {
    		return mainComponent;
    }

    public void _reset() {
    		((jaltero_2) _model)._reset();
    }

    public void _initialize() {
    		((jaltero_2) _model)._initialize();
    }



}
