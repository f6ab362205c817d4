/*
 * Steps peldeLia_2 with a plane mirror (f2 = 0) and checks the object's steady motion and its
 * mirrored image. It then sets 1/f to -2 with the slider and checks the shape of the arc and the
 * mirror equation, both for the object and for index 2 of X and X2.
 */
package peldeLia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class peldeLiaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void planeMirrorThenCurvedMirrorFromTheSlider() throws Exception {
    peldeLia_2 m = new peldeLia_2(new String[0]);
    for (int i = 0; i < 5; i++) m._simulation.step();
    // The object starts at -0.9375 and moves at 0.2 per unit time, so after 5 steps it lies 5 dt
    // 0.2 further along.
    assertEquals(-0.9375 + 5 * m.dt * 0.2, m.x, 1e-12);
    assertEquals(-m.x, m.xi, 1e-12); // f2 = 0: a plane mirror

    JSlider s = (JSlider) m._view.getVisual("Sliderf2");
    SwingUtilities.invokeAndWait(() -> s.setValue(125)); // -2.5..1.5 -> 1/f = -2
    assertEquals(-2, m.f2, 1e-12);
    // f is the reciprocal of f2: 1 / -2 = -0.5.
    assertEquals(-0.5, m.f, 1e-12);
    for (int i = 0; i < m.n; i++) // the mirror is an arc of radius 2f through the origin
      assertEquals(4 * m.f * m.f, (m.XP[i] - 2 * m.f) * (m.XP[i] - 2 * m.f) + m.YP[i] * m.YP[i], 1e-12);
    assertEquals(m.f2, 1 / m.x + 1 / m.q, 1e-9); // 1/p + 1/q = 1/f
    // Index 2 of X and X2 must satisfy the same relation 1/p + 1/q = f2.
    assertEquals(m.f2, 1 / m.X[2] + 1 / m.X2[2], 1e-9);
  }
}
