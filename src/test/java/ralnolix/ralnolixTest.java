package ralnolix;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JSlider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ralnolixTest {
  @AfterEach
  void dispose() {
    for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose();
  }

  /** The ball's offset from the cart along the incline. */
  static double along(ralnolix_2 m) { return (m.x2 - m.x) * m.cs + (m.y2 - m.y) * m.sc; }

  @Test
  void cartSlidesWithGravityAlongTheInclineAndTheJumpingBallLandsBackInTheLauncher() {
    ralnolix_2 m = new ralnolix_2(new String[0]);
    JSlider vi = (JSlider) m._view.getVisual("Vxi");
    vi.setValue(vi.getMaximum() / 2);
    assertEquals(m.range / 4, m.v0, 1e-9);
    assertEquals(m.v0 * m.cs, m.vx, 1e-9);

    double x = m.x, vx = m.vx;
    m._method_for_jump_action();
    double flight = 2 * m.h * Math.sqrt(m.k / m.m) / (m.g * m.cs); // vh = h sqrt(k/m), back after 2 vh / (g cos)
    double s0 = along(m), s = s0;
    // The 2 * flight bound ends the loop even if the ball never lands.
    while (m.stage == 1 && m.t < 2 * flight) {
      // s is read before each step, so it keeps the ball's offset from the last step still in
      // flight.
      s = along(m);
      m._simulation.step();
    }
    assertEquals(2, m.stage);
    // Landing is detected only on a step, so t may miss flight by up to two steps.
    assertEquals(flight, m.t, 2 * m.dt);
    assertEquals(s0, s, 1e-9); // ball and cart share g sin(cta) along the incline: it stays over the launcher
    assertEquals(x + vx * m.t + m.gx * m.t * m.t / 2, m.x, 1e-9);
  }
}
