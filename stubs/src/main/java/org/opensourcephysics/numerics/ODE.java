// Stand-in for the EJS runtime library's ODE interface (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

/** A system of first-order equations. By the models' convention the last state entry is the time, with rate 1. */
public interface ODE {
  /** The state the solvers advance in place. */
  double[] getState();
  /** Writes into rate the derivatives at the given state. */
  void getRate(double[] state, double[] rate);
}
