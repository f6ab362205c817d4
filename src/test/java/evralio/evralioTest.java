/*
 * Checks a floating rectangular body. The tests cover its submerged area and first vertical push
 * from buoyancy minus weight, the initialize button clearing position and vertical speed, and the
 * width slider updating mass and moment of inertia.
 */
package evralio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class evralioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void halfSubmergedBodyLighterThanWaterStartsToSink() {
    evralio_2 m = new evralio_2(new String[0]);
    // centred on the water line, any tilt leaves half the area under water
    assertEquals(m.w * m.h / 2, m.area, 1e-12);
    m._simulation.step();
    // buoyancy rho0*area*g against weight rho1*w*h*g: (0.5 - 0.599952)*10 per unit mass
    assertEquals((0.5 - m.rho1) * m.g * m.dt, m.vy, 2e-3);
  }

  @Test
  void initializeRestartsTheVerticalSpeed() throws Exception {
    evralio_2 m = new evralio_2(new String[0]);
    for (int i = 0; i < 10; i++) m._simulation.step();
    // Ten steps build up a vertical speed above 0.1, so the reset below has something to clear.
    assertTrue(Math.abs(m.vy) > 0.1);
    JButton b = (JButton) m._view.getVisual("initialize");
    SwingUtilities.invokeAndWait(b::doClick);
    assertEquals(0, m.yc, 0);
    assertEquals(0, m.vy, 0);
  }

  @Test
  void widthSliderGivesMassAndInertiaOfTheNewWidth() throws Exception {
    evralio_2 m = new evralio_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Sliderwh");
    // Eight of 18 steps over 0.2 to 2.0 give 0.2 + 8·0.1 = 1.0.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 8 / 18)); // 0.2..2.0 in 18 steps -> 1.0
    assertEquals(1.0, m.wc, 1e-12);
    // At wc = 1.0 the width equals the height, and mass and inertia must follow the new width at
    // once.
    assertEquals(m.h, m.w, 1e-12);
    assertEquals(m.rho1 * m.w * m.h, m.m, 1e-12);
    assertEquals(m.rho1 * (m.w2 * m.w2 + m.h2 * m.h2) / 12, m.I, 1e-12);
  }
}
