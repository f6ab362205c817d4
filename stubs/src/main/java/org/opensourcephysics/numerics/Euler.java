// Stand-in for the EJS runtime library's Euler solver (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

/** Explicit Euler: s += h f(s). */
public class Euler extends FixedStepSolver {
  public Euler(ODE ode) { super(ode); }

  void advance(double[] s, double h) {
    ode.getRate(s, k1);
    for (int i = 0; i < s.length; i++) s[i] += h * k1[i];
  }
}
