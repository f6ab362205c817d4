package pelnoza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class pelnozaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void releasedParticlesOscillateAboutTheLineAndSpringSlider() throws Exception {
    pelnoza_2 m = new pelnoza_2(new String[0]);
    for (int i = 0; i < 150; i++) m._simulation.step(); // t = 7.5 s
    // free turns false once a particle has caught on the line.
    assertFalse(m.free[0]); // fell from 196 at v = 20 and caught on y0 = 100 at t = 4.8 s
    // attached, it oscillates about y0 with its arrival energy: vy^2 + (k/m)(y-y0)^2 = v^2
    assertEquals(m.v * m.v, m.vy[0] * m.vy[0] + m.k1 / m.m * (m.y[0] - m.y0) * (m.y[0] - m.y0), 1.0);
    assertTrue(m.free[m.n - 1]);
    assertEquals(0, m.vy[m.n - 1], 0); // the last one (released at 9.8 s) has not moved yet
    // It still sits where it was released, size below the top ymax.
    assertEquals(m.ymax - m.size, m.y[m.n - 1], 0);

    JSlider s = (JSlider) m._view.getVisual("Sliderk");
    SwingUtilities.invokeAndWait(() -> s.setValue(448)); // 1..10 in 9 ticks -> 5
    assertEquals(5, m.k1, 1e-12);
    assertTrue(m._isPlaying()); // a spring change restarts the chains and plays
    // Pause, so the visibility check runs against a stopped run.
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual("playpause")).doClick());
    assertFalse(m._isPlaying());
    assertTrue(m._view.getElement("ParticleSet2").getBoolean("visible", false)); // k1 != k2: the second chain shows
  }
}
