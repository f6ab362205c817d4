package bravovio;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * Applet entry point that builds the bravovio_2 model and either embeds its main frame in the
 * page or runs it without a host frame.
 */
public class bravovioApplet extends LauncherApplet
{
  private Component mainComponent = null;
  public void init ()
  {
    super.init ();
    bravovio_2.__theMainApplet = this;
    // Only a real AWT Frame parent lets the "Frame" window be captured; otherwise mainComponent
    // stays null and that null is passed to the simulation.
    if ((getParentFrame () != null) && (getParentFrame () instanceof Frame))
    {
      _model = new bravovio_2 ("Frame", getParentFrame (), getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
      mainComponent = captureWindow (_model.getView (), "Frame");
    } else
    {
      _model = new bravovio_2 (null, null, getCodeBase (), this, (String[]) null);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
    }
// Set the simulation's parent component
    _simulation.setParentComponent (mainComponent);

    _simulation.initEmersion ();
  }

  public Component _getMainComponent ()
  {
    return mainComponent;
  }

  public void _reset ()
  {
    ((bravovio_2) _model)._reset ();
  }

  public void _initialize ()
  {
    ((bravovio_2) _model)._initialize ();
  }

  /**
   * Leaving the page stops the applet, so the model's exit handler runs here.
   */
  public void stop ()
  {
    ((bravovio_2) _model)._onExit ();
  }

}
