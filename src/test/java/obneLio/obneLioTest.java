package obneLio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class obneLioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void bulletStuckInTheBoxSharesItsMomentumAndKeepsTheSwingEnergy() throws Exception {
    obneLio_2 m = new obneLio_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Slidervi");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 2)); // 0..400 in 50s -> 200
    assertEquals(200, m.vi, 1e-9);
    assertEquals(200, m.vx, 1e-9);
    // Step until the bullet has stopped inside the box, giving up after 100 steps.
    for (int k = 0; k < 100 && !m.stopped; k++) m._simulation.step();
    assertTrue(m.stopped);
    // the box leaves with about the shared momentum m*vi/(m+mb) (it already swings a little while the bullet brakes)
    assertEquals(m.m * m.vi / (m.m + m.mb), m.L * m.omega, 0.3);
    // P2 is read only once the bullet is at rest in the box; from then on it must hold.
    double e = m.P2;
    for (int k = 0; k < 20; k++) m._simulation.step();
    assertTrue(m.cta > 0.1);
    assertEquals(e, m.P2, 1e-6); // then the joined pendulum keeps its energy
  }
}
