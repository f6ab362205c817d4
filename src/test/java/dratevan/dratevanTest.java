/*
 * Checks that charges inside an ellipse spread outward under repulsion but stay within x²/xmax2 +
 * y²/ymax2 ≤ 1, after the b slider restarts the run in a wider ellipse.
 */
package dratevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class dratevanTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Sums each of the first id charges' normalised squared distance. Each term reaches 1 on the
   * boundary, so the sum grows as the charges move outward.
   */
  private static double spread(dratevan_2 m) {
    double s = 0;
    for (int i = 0; i < m.id; i++) s += m.x[i] * m.x[i] / m.xmax2 + m.y[i] * m.y[i] / m.ymax2;
    return s;
  }

  @Test
  void chargesRepelOutwardButStayInsideTheEllipse() throws Exception {
    dratevan_2 m = new dratevan_2(new String[0]);
    // The model starts playing, so it is paused here so that only the explicit steps below move
    // the charges.
    assertTrue(m._isPlaying()); // label starts as "pause"
    m._simulation.pause();
    JSlider b = (JSlider) m._view.getVisual("Sliderb");
    // After the slider, ymax2 must be ymax squared and vx[0] exactly 0, showing a restart from
    // rest.
    SwingUtilities.invokeAndWait(() -> b.setValue(b.getMaximum())); // b = 1: restart in the wider ellipse
    assertEquals(1.0, m.b, 1e-12);
    assertEquals(m.ymax * m.ymax, m.ymax2, 1e-9);
    assertEquals(0, m.vx[0], 0);

    double s0 = spread(m);
    for (int i = 0; i < 40; i++) m._simulation.step();
    assertTrue(spread(m) > s0);
    // The 1e-4 slack lets a step land marginally past the boundary.
    for (int i = 0; i < m.id; i++) assertTrue(m.x[i] * m.x[i] / m.xmax2 + m.y[i] * m.y[i] / m.ymax2 <= 1 + 1e-4);
  }
}
