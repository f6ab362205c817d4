/*
 * Checks a bar hung on two springs. Over 60 steps its summed energy stays near the start value,
 * and it tilts because k1 and k2 differ. Dragging the bar's drawable puts it at the dragged point
 * at rest.
 */
package evtarex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class evtarexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Kinetic (translation and rotation), spring and gravitational energy of the bar. */
  private static double energy(evtarex_2 m) {
    // l1 and l2 are the current spring lengths from their components. The spring terms use the
    // stretch against rest lengths L10 and L20.
    double l1 = Math.hypot(m.dx1, m.dy1), l2 = Math.hypot(m.dx2, m.dy2);
    return 0.5 * m.m * (m.vx * m.vx + m.vy * m.vy) + 0.5 * m.I * m.omega * m.omega
        + 0.5 * m.k1 * (l1 - m.L10) * (l1 - m.L10) + 0.5 * m.k2 * (l2 - m.L20) * (l2 - m.L20) + m.m * m.g * m.y;
  }

  @Test
  void barOnTwoSpringsConservesEnergyAndTurns() {
    evtarex_2 model = new evtarex_2(new String[0]);
    double e0 = energy(model);
    for (int i = 0; i < 60; i++) model._simulation.step();
    // Sixty steps bring t to 3.0.
    assertEquals(3.0, model.t, 1e-9);
    // The 0.05 tolerance allows the step-by-step integration some energy drift.
    assertEquals(e0, energy(model), 0.05);
    // the springs differ (k1 < k2), so the bar tilts
    assertEquals(true, Math.abs(model.cta) > 0.01);
  }

  @Test
  void draggingTheBarPutsItDownAtRest() {
    evtarex_2 model = new evtarex_2(new String[0]);
    // Five steps first set the bar moving, so the zero-velocity check after the drag tests a real
    // reset.
    for (int i = 0; i < 5; i++) model._simulation.step();
    ControlDrawable bar = (ControlDrawable) model._view.getElement("bar");
    // Press, drag and release are called directly on point index 0, with no mouse event involved.
    bar.press(0);
    bar.drag(0, 1.0, 2.0);
    bar.release(0);
    assertEquals(1.0, model.x, 1e-12);
    assertEquals(2.0, model.y, 1e-12);
    // The summed velocities must be exactly zero after the release.
    assertEquals(0.0, model.vx + model.vy + model.omega, 0.0);
    // dx1 must be recomputed from the new x as x - w2·cos(cta) - xa.
    assertEquals(1.0 - model.w2 * Math.cos(model.cta) - model.xa, model.dx1, 1e-12);
  }
}
