package zenrorix;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/** Creates the Simulation, storing it in the model.
  * Also creates the View and attaches it to the Simulation
  * @param mod The model which starts the simulation
  * @param viewerName The name of the view
  * @param theFrame The frame to create the view
  * @param theCodebase The codebase used for images or other elements
  */
class zenrorixSimulation extends Simulation {
  /** The constructor */
  public zenrorixSimulation (zenrorix_2 mod, String viewerName, Frame theFrame, URL theCodebase) {
    // The model must be registered before the view is built, because building the view reads model
    // variables.
    setCodebase (theCodebase);
    setModel (mod);
    // Set here as well as in the zenrorix_2 constructor so the model can reach the simulation
    // while the view is still being created.
    mod._simulation = this;

    zenrorixView mview = new zenrorixView (this, viewerName, theFrame);
    mod._view = mview;
    setView (mview);
    setFPS (20);
    setAutoplay(true);
      // reset() runs the model's reset, which sets every variable and builds the ODE solver before
      // the first frame.
      reset();
  }
}
