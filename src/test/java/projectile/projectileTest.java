/*
 * Sets the linear drag b to 0.3 on projectile_2 and runs 40 steps to t = 2. It then compares
 * position and velocity with the exact solution of dv/dt = -b v, with -g added for the vertical
 * part.
 */
package projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class projectileTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void linearDragFollowsTheExponentialSolutionWithTheDragSlider() throws Exception {
    projectile_2 m = new projectile_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Slider");
    SwingUtilities.invokeAndWait(() -> s.setValue(300)); // 0..1 in 0.1 ticks -> 0.3
    assertEquals(0.3, m.b, 1e-12);
    // The launch components are taken from v and cta before any step, as the exact solution starts
    // from them.
    double b = m.b, g = m.g, vx0 = m.v * Math.cos(m.cta), vy0 = m.v * Math.sin(m.cta);
    for (int i = 0; i < 40; i++) m._simulation.step();
    double e = Math.exp(-b * m.t);
    // Reaching t = 2 in 40 steps means dt = 0.05.
    assertEquals(2, m.t, 1e-12);
    assertEquals(vx0 * e, m.vx, 1e-6);
    assertEquals(m.x0 + vx0 / b * (1 - e), m.x, 1e-6);
    assertEquals((vy0 + g / b) * e - g / b, m.vy, 1e-6);
    // The height integrates vy: the e-term decays with the drag, while -g/b t is the terminal
    // fall.
    assertEquals(m.y0 + (vy0 + g / b) / b * (1 - e) - g / b * m.t, m.y, 1e-6);
  }
}
