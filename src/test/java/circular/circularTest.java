/*
 * Checks uniform circular motion after one second of stepping, then checks that the speed slider
 * sets v along with the angular speed and period derived from it.
 */
package circular;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class circularTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void uniformCircularMotionAndSpeedSlider() throws Exception {
    circular_2 m = new circular_2(new String[0]);
    // Twenty steps reach t = 1, so each step is 0.05.
    for (int i = 0; i < 20; i++) m._simulation.step();
    double cta = 2 * Math.PI / 10 * 1.0; // omega = 2*pi/T, T = 10, t = 1
    assertEquals(1.0, m.t, 1e-9);
    assertEquals(8 * Math.cos(cta), m.x, 1e-9);
    assertEquals(8 * Math.sin(cta), m.y, 1e-9);
    assertEquals(-m.omega * m.omega * m.x, m.ax, 1e-12); // centripetal
    assertEquals(0, m.vx * m.x + m.vy * m.y, 1e-9); // velocity tangent

    JSlider s = (JSlider) m._view.getVisual("SliderV");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 4)); // v from -10..10 -> 5
    assertEquals(5.0, m.v, 1e-9);
    // omega = v / r with radius 8, so 5 / 8 = 0.625, and T = 2 pi / omega.
    assertEquals(5.0 / 8, m.omega, 1e-12);
    assertEquals(2 * Math.PI / 0.625, m.T, 1e-9);
  }
}
