/*
 * Runs obtemex_2, a mass on a spring anchored at the origin. The spring's pull supplies the
 * centripetal force, so the mass keeps a circle of radius 8. The displacement slider dl must then
 * move the mass radially to L + dl without changing its angle. A second test sets dl to -L and
 * checks that the mass stays at radius 8 and the next step stays finite.
 */
package obtemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class obtemexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void springHoldsTheMassOnACircleAndSliderStretchesIt() throws Exception {
    obtemex_2 m = new obtemex_2(new String[0]);
    for (int i = 0; i < 40; i++) m._simulation.step();
    // k(r-L) = m v^2 / r at r = 8, L = 4, v = sqrt(32): the orbit stays circular
    assertEquals(8, Math.hypot(m.x, m.y), 1e-2);
    assertEquals(m.v, Math.hypot(m.vx, m.vy), 1e-2);
    // The spring's pull is k(r - L) = 4k, projected onto x by x / r with r = 8.
    assertEquals(-m.k * 4 * m.x / 8, m.ax, 1e-2);

    JSlider s = (JSlider) m._view.getVisual("Sliderdl");
    // The angle is recorded before the slider moves, so the test can show that the move is purely
    // radial.
    double angle = Math.atan2(m.y, m.x);
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 4)); // -10..10 -> 5
    assertEquals(5, m.dl, 1e-9);
    assertEquals(m.L + 5, Math.hypot(m.x, m.y), 1e-9);
    assertEquals(angle, Math.atan2(m.y, m.x), 1e-9);
  }

  /** A displacement of -L put the mass on the centre, where the force is 0/0. */
  @Test
  void sliderAtMinusTheRestLengthLeavesTheMassWhereItIs() throws Exception {
    obtemex_2 m = new obtemex_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Sliderdl");
    // Here dl = -L would give a radius L + dl of 0, yet the mass is expected to stay at 8.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 10)); // -10..10 -> -4
    assertEquals(8, Math.hypot(m.x, m.y), 1e-9);
    m._simulation.step();
    // A step from there must leave position and velocity finite.
    assertTrue(Double.isFinite(m.x) && Double.isFinite(m.vx));
  }
}
