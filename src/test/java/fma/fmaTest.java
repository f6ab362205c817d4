/*
 * Checks Newton's second law for a pushed block with kinetic friction. After one second the ground
 * velocity changes by the net force over the mass, and a stronger push on the slider raises the
 * rate.
 */
package fma;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class fmaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void frictionSlowsTheBlockAndAStrongerPushSpeedsItUp() throws Exception {
    fma_2 m = new fma_2(new String[0]);
    // Twenty steps bring t to 1.
    for (int k = 0; k < 20; k++) m._simulation.step();
    // push 2 N against kinetic friction 0.6*1*10 = 6 N: the block (ground velocity -40) slows at 4 m/s^2
    assertEquals(1.0, m.t, 1e-9);
    assertEquals(-36, m.gvx, 1e-9);
    assertEquals(4, m.nf, 1e-12);

    JSlider s = (JSlider) m._view.getVisual("SliderF");
    // The slider maximum gives the top of the 0 to 20 N range.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // 0..20 N
    assertEquals(20, m.F, 1e-12);
    for (int k = 0; k < 20; k++) m._simulation.step();
    // One more second at net 14 N on 1 kg takes gvx from -36 to -50.
    assertEquals(-36 - 14, m.gvx, 1e-9); // net 20 - 6 = 14 N on 1 kg
  }
}
