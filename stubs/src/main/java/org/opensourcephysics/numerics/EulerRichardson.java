// Stand-in for the EJS runtime library's EulerRichardson solver (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

/** Euler-Richardson (midpoint): the rate at the half-step Euler estimate carries the whole step. */
public class EulerRichardson extends FixedStepSolver {
  public EulerRichardson(ODE ode) { super(ode); }

  void advance(double[] s, double h) {
    ode.getRate(s, k1);
    ode.getRate(shift(s, h / 2, k1), k2);
    for (int i = 0; i < s.length; i++) s[i] += h * k2[i];
  }
}
