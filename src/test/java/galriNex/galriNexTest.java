package galriNex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class galriNexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static double mean(double[] y, int n) {
    double s = 0;
    for (int i = 0; i < n; i++) s += y[i];
    return s / n;
  }

  @Test
  void softerSpringHangsLongerAndTheDroppedSlinkyFallsAtG() throws Exception {
    galriNex_2 m = new galriNex_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Sliderk");
    SwingUtilities.invokeAndWait(() -> s.setValue(0)); // k0 over 3..30
    assertEquals(3, m.k0, 1e-12);
    assertEquals(3 * 19, m.k, 1e-12);
    // the top spring holds the weight of the 19 masses below it
    assertEquals(m.d + 19 * m.m * m.g / m.k, m.y[0] - m.y[1], 1e-9);

    double c0 = mean(m.y, m.nv);
    for (int i = 0; i < 10; i++) m._simulation.step();
    assertEquals(0.5, m.t, 1e-9);
    assertEquals(c0 - m.g * 0.5 * 0.5 / 2, mean(m.y, m.nv), 1e-6); // the springs are internal: the centre falls freely
    assertEquals(m.ymax, m.y3[0], 0); // the third chain's top is held
  }
}
