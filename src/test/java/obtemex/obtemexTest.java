package obtemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
    assertEquals(-m.k * 4 * m.x / 8, m.ax, 1e-2);

    JSlider s = (JSlider) m._view.getVisual("Sliderdl");
    double angle = Math.atan2(m.y, m.x);
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 4)); // -10..10 -> 5
    assertEquals(5, m.dl, 1e-9);
    assertEquals(m.L + 5, Math.hypot(m.x, m.y), 1e-9);
    assertEquals(angle, Math.atan2(m.y, m.x), 1e-9);
  }
}
