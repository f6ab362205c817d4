package welbeNia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Launcher applet for the welbeNia_2 model; it builds the model, simulation and view, and
 * forwards lifecycle calls to the model.
 */
public class welbeNiaApplet extends LauncherApplet {
    private Component mainComponent = null;

    public void init() {
        super.init();
        // Set before the model is constructed, so the model can reach this applet while it builds.
        welbeNia_2.__theMainApplet = this;
        // With a parent frame the view's "Frame" window is captured into the applet; otherwise the
        // model gets no window name or frame.
        if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
            _model = new welbeNia_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
            _simulation = _model.getSimulation();
            _view = _model.getView();
            mainComponent = captureWindow(_model.getView(), "Frame");
        } else {
            _model = new welbeNia_2(null, null, getCodeBase(), this, (String[]) null);
            _simulation = _model.getSimulation();
            _view = _model.getView();
        }
        // mainComponent stays null when no parent frame was found.
        _simulation.setParentComponent(mainComponent);
        _simulation.initEmersion();
    }

    /**
	 * Public accesor to the main window (container)
	 * 
	 * @return The Component used by main window
	 */
    public Component _getMainComponent() {
        return mainComponent;
    }

    public void _reset() {
        ((welbeNia.welbeNia_2) _model)._reset();
    }

    public void _initialize() {
        ((welbeNia.welbeNia_2) _model)._initialize();
    }

    public void stop() {
        ((welbeNia.welbeNia_2) _model)._onExit();
    }
}
