package talleDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class talleDorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void chargeOscillatesOnItsSpringAndEmitsFieldMarkersWithItsVelocity() throws Exception {
    talleDor_2 m = new talleDor_2(new String[0]); // starts playing
    AbstractButton play = (AbstractButton) m._view.getVisual("playpause");
    // Pausing leaves only the 20 explicit steps to move the charge.
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(m._isPaused());
    JSlider s = (JSlider) m._view.getVisual("Sliderk");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 9)); // 1..10 in 9 steps -> 4
    assertEquals(4, m.k, 1e-9);
    double e = m.vy * m.vy + m.k * m.y * m.y;
    for (int i = 0; i < 20; i++) m._simulation.step();
    assertEquals(e, m.vy * m.vy + m.k * m.y * m.y, 1e-6 * e); // y'' = -k y keeps vy^2 + k y^2
    assertEquals(0, m.x, 0);
    // a marker of stream 1 just launched leaves at speed v at 30 degrees, plus the charge's velocity
    int i = m.ic;
    // The x part uses sin and the y part uses cos, so dc is measured from the y axis.
    assertEquals(m.v * Math.sin(m.dc) + m.vx, m.VX1[i], 1e-12);
    assertEquals(m.v * Math.cos(m.dc) + m.vy, m.VY1[i], 1e-12);
  }
}
