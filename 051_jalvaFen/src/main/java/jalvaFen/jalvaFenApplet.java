/*
 * Runs the jalvaFen_2 model as an applet: init builds it inside the parent frame when there is
 * one, or with no frame otherwise, then hands its simulation to the launcher, while reset,
 * initialize and stop are passed on to the model.
 */
package jalvaFen;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class jalvaFenApplet extends LauncherApplet
{
        private Component mainComponent=null;
	public void init ()
        {
                super.init();
                // Set before either constructor call below, so it is in place while the model is
                // built.
                jalvaFen_2.__theMainApplet=this;
		if((getParentFrame()!=null) && (getParentFrame() instanceof Frame))
                    {
                        // as application
                        _model= new jalvaFen_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
                        _simulation= _model.getSimulation();
                        _view= _model.getView();
                        // Only this branch sets mainComponent, so a browser applet passes null to
                        // setParentComponent.
                        mainComponent= captureWindow(_model.getView(),"Frame");
                    }
                else
                    { // as real applet
                        _model= new jalvaFen_2(null, null, getCodeBase(), this, (String[]) null);
                        _simulation= _model.getSimulation();
                        _view= _model.getView();
                    }
                _simulation.setParentComponent(mainComponent);
                _simulation.initEmersion();
    };
        public Component _getMainComponent() {return mainComponent;}
        public void _reset() {((jalvaFen_2)_model)._reset();}
        public void _initialize() {((jalvaFen_2)_model)._initialize();}

	/**
	 * The cast assumes init has already set _model.
	 */
	public void stop()
	{ ((jalvaFen_2)_model)._onExit();
	}
}
