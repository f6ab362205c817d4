/*
 * Pauses ObdaVo, raises m1 to 4 with its slider and resets the balls. It then steps until ball 1's
 * velocity changes and checks the elastic head-on result.
 */
package obdaVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ObdaVoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void click(ObdaVo m, String name) throws Exception {
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual(name)).doClick());
  }

  @Test
  void heavierBallCollidesElasticallyHeadOn() throws Exception {
    ObdaVo m = new ObdaVo(new String[0]);
    click(m, "pause");
    assertFalse(m._isPlaying());
    JSlider s = (JSlider) m._view.getVisual("slider_m1");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // m1 = 4
    assertEquals(4, m.m1, 1e-12);
    // At m1 = 4, size1 is twice size: the drawn area scales with the mass, so the size goes as its
    // square root.
    assertEquals(2 * m.size, m.size1, 1e-12); // area grows with the mass
    click(m, "reset"); // the balls back at +-75, closing at 80 each
    // Stops at the first step where vx1 leaves 80, which is the collision step, after at most 30
    // steps.
    for (int k = 0; k < 30 && m.vx1 == 80; k++) m._simulation.step();
    // momentum 4*80 - 80 = 240 kept, relative velocity 160 reversed
    assertEquals(16, m.vx1, 1e-9);
    // With m1 = 4, m2 = 1, u1 = 80 and u2 = -80: v1 = (3 * 80 - 2 * 80) / 5 = 16 and v2 = (2 * 4 *
    // 80 + 3 * 80) / 5 = 176.
    assertEquals(176, m.vx2, 1e-9);
    assertEquals(0, m.vy1, 1e-12);
  }
}
