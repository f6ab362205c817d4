/*
 * Creates a mivitro_2 model when the applet starts, then takes its simulation and view. When the
 * browser gives a parent Frame, the view is attached to it; otherwise the model runs without a
 * frame.
 */
package mivitro;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds a mivitro_2 model and runs it either inside the browser's
 * parent frame or as a plain embedded applet.
 */
public class mivitroApplet extends LauncherApplet {
	private Component mainComponent = null;

	public void init () {
		super.init ();
		mivitro_2.__theMainApplet = this;
		// With a Frame parent, the model gets the window name and the frame, and captureWindow
		// supplies mainComponent.
		if ((getParentFrame () != null) && (getParentFrame() instanceof Frame)) {
			_model = new mivitro_2 ("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation ();
			_view = _model.getView ();
			mainComponent = captureWindow (_model.getView(),"Frame");
		}
		else {
			_model = new mivitro_2 (null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation ();
			_view = _model.getView ();
		}
		// In the frameless branch mainComponent is still null when it is passed here.
		_simulation.setParentComponent (mainComponent);
		_simulation.initEmersion();
	}
	public Component _getMainComponent () { return mainComponent; }
	public void _reset () { mivitro_2 _myModel = (mivitro_2) _model; _myModel. _reset (); }
	public void _initialize () { mivitro_2 _myModel = (mivitro_2) _model; _myModel. _initialize (); }
	public void stop () {
		mivitro_2 _myModel = (mivitro_2) _model;
		_myModel. _onExit ();
	}
}
