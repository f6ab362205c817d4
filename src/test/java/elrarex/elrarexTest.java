/*
 * Checks a block sliding down a frictionless incline with acceleration g·sin(cta). A height slider
 * reshapes the incline and restarts the slide from rest.
 */
package elrarex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class elrarexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void blockSlidesWithGSinThetaAndHeightSlider() throws Exception {
    elrarex_2 m = new elrarex_2(new String[0]);
    double x0 = m.x, a = m.g * Math.sin(m.cta);
    // Twenty steps bring t to 1.0, so the x displacement is a·cos(cta)/2 and vy is a·sin(cta).
    for (int i = 0; i < 20; i++) m._simulation.step();
    assertEquals(1.0, m.t, 1e-9);
    assertEquals(x0 + a * Math.cos(m.cta) / 2, m.x, 1e-9); // x = x0 + ax t^2/2
    assertEquals(a * Math.sin(m.cta), m.vy, 1e-9);

    JSlider s = (JSlider) m._view.getVisual("Slideryc");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 2)); // top at height 0
    assertEquals(0, m.yc, 1e-12);
    // With the top at height 0, the slope drops 12.5 over 60 across, giving cta = -atan2(12.5,
    // 60).
    assertEquals(-Math.atan2(12.5, 60), m.cta, 1e-12);
    assertEquals(0, m.t, 0); // the slide restarts from rest
    assertEquals(0, m.vx, 0);
  }
}
