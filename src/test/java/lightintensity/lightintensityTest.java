package lightintensity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class lightintensityTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** n1 sin(incidence) - n2 sin(refraction) for ray i. */
  private static double snell(lightintensity_2 m, int i) {
    // Both angles are measured from the vertical, since atan2 takes dx before dy.
    return m.n1 * Math.sin(Math.atan2(m.DX0[i], m.DY0[i])) - m.n2 * Math.sin(Math.atan2(m.DX2[i], m.DY2[i]));
  }

  @Test
  void raysRefractBySnellAndSliderN2() throws Exception {
    lightintensity_2 m = new lightintensity_2(new String[0]);
    m._simulation.step();
    // Ray 12 is refracted, so Snell's law holds to rounding.
    assertEquals(0, snell(m, 12), 1e-12);
    assertEquals(0, m.DX2[0], 0); // 53 degrees from the source below (0,-75): past the critical angle
    // A totally reflected ray is drawn at full alpha, 255.
    assertEquals(255, ((Color) m.clr1[0]).getAlpha());

    JSlider s = (JSlider) m._view.getVisual("Slidern2");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // n2 = 2.5
    assertEquals(2.5, m.n2, 1e-12);
    // With n2 = 2.5, ray 0 is no longer totally reflected and refracts by Snell's law.
    assertEquals(0, snell(m, 0), 1e-12);
  }

  /** Rays leaning left took the normal-incidence reflectance, so the fan was not symmetric. */
  @Test
  void reflectanceIsSymmetricAboutTheSource() {
    lightintensity_2 m = new lightintensity_2(new String[0]);
    // Rays 10 and n - 11 lie the same number of places from the two ends of the fan.
    int left = ((Color) m.clr1[10]).getAlpha(), right = ((Color) m.clr1[m.n - 11]).getAlpha();
    assertEquals(right, left);
    assertNotEquals((int) (255 / 49.0), left); // ((n2-n1)/(n2+n1))^2 = 1/49 at normal incidence
  }
}
