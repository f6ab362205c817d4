// Stand-in for the EJS runtime library's StateEvent interface (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

/** An event for ODEBisectionEventSolver: it happens where evaluate crosses from non-negative to negative. */
public interface StateEvent {
  /** How close to zero evaluate must be where the solver stops for the event. */
  double getTolerance();
  double evaluate(double[] state);
  /** Runs at the crossing; may change the ODE's state. The models return true. */
  boolean action();
}
