// Stand-in for the EJS runtime library's RK4 solver (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

/** Classical fourth-order Runge-Kutta. */
public class RK4 extends FixedStepSolver {
  public RK4(ODE ode) { super(ode); }

  void advance(double[] s, double h) {
    ode.getRate(s, k1);
    ode.getRate(shift(s, h / 2, k1), k2);
    ode.getRate(shift(s, h / 2, k2), k3);
    ode.getRate(shift(s, h, k3), k4);
    for (int i = 0; i < s.length; i++) s[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
  }
}
