/*
 * Launches the fiber model inside an applet: init builds a fiber_2 model, either bound to the
 * enclosing frame's "Frame" window or detached when no frame exists, and the reset and initialize
 * entry points forward to that model.
 */
package fiber;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class fiberApplet extends LauncherApplet
{

	private Component mainComponent = null;

	public void init()
	{
		super.init();

		if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame)
		{
			_model = new fiber_2("Frame", getParentFrame(), getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Frame");
		} else
		{
			_model = new fiber_2(null, null, getCodeBase(), this, (String[]) null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}

		// mainComponent stays null on the detached path, so the simulation then gets a null parent
		// component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent()
	{
		return mainComponent;
	}

	public void _reset()
	{
		((fiber_2) _model)._reset();
	}

	public void _initialize()
	{
		((fiber_2) _model)._initialize();
	}
}
