// Stand-in for the common part of the EJS runtime library's fixed-step ODE solvers (org.opensourcephysics.numerics; the library is not available; written from their callers).
package org.opensourcephysics.numerics;

/** Holds the ODE and the step size. Every step reads ode.getState() afresh and advances that very array in place. */
abstract class FixedStepSolver {
  final ODE ode;
  double stepSize = 0.1;
  double[] k1 = new double[0], k2, k3, k4, tmp;

  FixedStepSolver(ODE ode) { this.ode = ode; }

  public void initialize(double dt) { stepSize = dt; }

  public void setStepSize(double dt) { stepSize = dt; }

  /**
   * Void in this stub; the library's solvers' step() returns the step size taken.
   */
  public void step() { step(stepSize); }

  /** One step of size h from the current ode.getState(). */
  void step(double h) {
    double[] s = ode.getState();
    if (k1.length != s.length) {
      int n = s.length;
      k1 = new double[n]; k2 = new double[n]; k3 = new double[n]; k4 = new double[n]; tmp = new double[n];
    }
    advance(s, h);
  }

  abstract void advance(double[] s, double h);

  /** tmp = s + c*k */
  final double[] shift(double[] s, double c, double[] k) {
    for (int i = 0; i < s.length; i++) tmp[i] = s[i] + c * k[i];
    return tmp;
  }
}
