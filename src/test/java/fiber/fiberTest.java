package fiber;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class fiberTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void raysRefractAtTheEntryFaceAndIndexSliderLetsTheWidestOut() throws Exception {
    fiber_2 m = new fiber_2(new String[0]);
    for (int k = 0; k < 20; k++) m._simulation.step();
    int i = 10; // aimed 18 degrees up, inside the fibre after 20 steps and not yet at its wall
    assertEquals(1, m.s[i]);
    double inside = Math.asin(Math.sin(m.cta1[i]) / 1.5); // Snell's law at the face
    assertEquals(inside, Math.atan2(m.vy[i], m.vx[i]), 1e-12);
    assertEquals(m.v1 / 1.5, Math.hypot(m.vx[i], m.vy[i]), 1e-12);
    assertEquals(0, m.cta3[14], 0); // at n = 1.5 every ray is trapped by total internal reflection

    JSlider s = (JSlider) m._view.getVisual("Sliderindex");
    SwingUtilities.invokeAndWait(() -> s.setValue(400)); // 1.0..1.5 over 1000 -> 1.2
    assertEquals(1.2, m.index, 1e-12);
    double c2 = Math.asin(Math.sin(m.cta1[14]) / 1.2); // the 42-degree ray now meets the wall below the critical angle
    assertEquals(Math.asin(1.2 * Math.cos(c2)), m.cta3[14], 1e-12);
    assertEquals(0, m.cta3[13], 0);
    assertEquals(m.x0, m.x[i], 0); // the rays start again from the source
  }
}
