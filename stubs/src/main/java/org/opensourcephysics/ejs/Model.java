// Stand-in for the EJS runtime library's Model interface (the library is not available; written from its callers).
package org.opensourcephysics.ejs;

public interface Model {
  View getView();
  Simulation getSimulation();
  /** Sets every variable to its default value. */
  void reset();
  void initialize();
  /** One step of the evolution. */
  void step();
  /** The fixed relations. */
  void update();
}
