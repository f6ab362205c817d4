/*
 * Tests shm_2, where a particle traces an ellipse. After a pause, the amplitude slider sets a and
 * x0, and seven steps must put the particle at (x0 cos ωt, y0 sin ωt), with hline the gap to xmax.
 */
package shm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class shmTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void amplitudeSliderSetsTheEllipseTheParticleTraces() throws Exception {
    shm_2 m = new shm_2(new String[0]); // starts playing
    AbstractButton play = (AbstractButton) m._view.getVisual("playpause");
    // Pausing first keeps the running simulation from moving t between the reads below.
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(m._isPaused());
    JSlider s = (JSlider) m._view.getVisual("a");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 2)); // 0..dx=180 -> 90
    assertEquals(90, m.a, 1e-9);
    // x0 comes out as half of the amplitude a: 90 gives 45.
    assertEquals(45, m.x0, 1e-9);
    double t0 = m.t;
    for (int i = 0; i < 7; i++) m._simulation.step();
    assertEquals(t0 + 7 * m.dt, m.t, 1e-9);
    assertEquals(m.x0 * Math.cos(m.omega * m.t), m.x, 1e-9);
    assertEquals(m.y0 * Math.sin(m.omega * m.t), m.y, 1e-9);
    assertEquals(m.xmax - m.x, m.hline, 1e-12);
  }
}
