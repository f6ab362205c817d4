// Stand-in for the EJS runtime library's ODEBisectionEventSolver (org.opensourcephysics.numerics; the library is not available; written from its callers).
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps an ODE with a fixed-step solver of the given class and watches state events. An event happens when its
 * evaluate goes from non-negative at the start of a (partial) step to negative at its end (the models keep the value
 * positive in the current phase). The step size is bisected until the value where the step ends lies within the
 * event's tolerance past the crossing; the state is advanced there, action() runs and the rest of the step follows.
 */
public class ODEBisectionEventSolver {
  private final ODE ode;
  private final FixedStepSolver solver;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize = 0.1;

  public ODEBisectionEventSolver(ODE ode, Class solverClass) {
    this.ode = ode;
    try {
      solver = (FixedStepSolver) solverClass.getConstructor(ODE.class).newInstance(ode);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create the solver " + solverClass, e);
    }
  }

  public void addEvent(StateEvent event) { events.add(event); }

  public void initialize(double dt) { stepSize = dt; solver.initialize(dt); }

  public void setStepSize(double dt) { stepSize = dt; }

  /**
   * Void in this stub; the library's step() returns the step size taken.
   */
  public void step() {
    double rest = stepSize;
    for (int pass = 0; rest > 0 && pass < 100; pass++) { // the cap only guards against events firing endlessly
      double[] start = ode.getState().clone(), before = new double[events.size()];
      for (int i = 0; i < before.length; i++) before[i] = events.get(i).evaluate(start);
      solver.step(rest);
      int c = check(before);
      if (c == 0) return;
      double lo = 0, hi = rest; // c tells the state at hi
      boolean atHi = true;
      for (int it = 0; c == 1 && it < 60; it++) {
        double mid = (lo + hi) / 2;
        restart(start, mid);
        int cm = check(before);
        atHi = cm != 0;
        if (atHi) { hi = mid; c = cm; } else lo = mid;
      }
      if (!atHi) restart(start, hi);
      double[] now = ode.getState();
      List<StateEvent> fired = new ArrayList<>();
      for (int i = 0; i < before.length; i++) if (before[i] >= 0 && events.get(i).evaluate(now) < 0) fired.add(events.get(i));
      for (StateEvent e : fired) e.action();
      rest -= hi;
    }
  }

  private void restart(double[] start, double h) {
    System.arraycopy(start, 0, ode.getState(), 0, start.length);
    solver.step(h);
  }

  /** 0: no event crossed; 1: some crossed event lies beyond its tolerance; 2: every crossed event lies within it. */
  private int check(double[] before) {
    double[] s = ode.getState();
    int c = 0;
    for (int i = 0; i < before.length; i++) {
      if (before[i] < 0) continue;
      double v = events.get(i).evaluate(s);
      if (v < 0) {
        if (-v > events.get(i).getTolerance()) return 1;
        c = 2;
      }
    }
    return c;
  }
}
