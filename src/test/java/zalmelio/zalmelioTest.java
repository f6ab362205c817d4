package zalmelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class zalmelioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void upperBlockSlipsUnderKineticFrictionWhileTheLowerOneSwings() throws Exception {
    zalmelio_2 m = new zalmelio_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Sliderm2");
    SwingUtilities.invokeAndWait(() -> s.setValue(1000)); // m2/m1 = 1.0
    assertEquals(1.0, m.m2r, 1e-12);
    assertEquals(m.m1, m.m2, 1e-12);
    // xeq is where block 1 rests with the spring relaxed, d below its start.
    double x0 = m.x1, d = m.dx, xeq = x0 - d;
    for (int i = 0; i < 10; i++) m._simulation.step();
    // k d/(m1+m2) > mu g: block 2 slides back on block 1, decelerated by mu g
    double t = m.t, f = m.mu * m.m2 * m.g;
    assertEquals(-m.mu * m.g, m.a2, 1e-12);
    // Block 2 starts at rest, so its speed is -mu g t while it slips.
    assertEquals(-m.mu * m.g * t, m.vx2, 1e-9);
    assertEquals(x0 - m.mu * m.g * t * t / 2, m.x2, 1e-9);
    // block 1: the spring and the reaction +f, a harmonic swing about xeq + f/k
    double c = f / m.k;
    // 1e-4 allows for the stepping error in the swing.
    assertEquals(xeq + c + (d - c) * Math.cos(Math.sqrt(m.k / m.m1) * t), m.x1, 1e-4);
  }
}
