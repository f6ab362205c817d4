/*
 * Checks the diffraction model's curve at one screen point against the two-slit formula. It then
 * checks that moving the slit-number slider to its minimum leaves a single slit with only its
 * envelope.
 */
package diffraction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class diffractionTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void twoSlitPatternAndSlitNumberSlider() throws Exception {
    diffraction_2 m = new diffraction_2(new String[0]);
    int i = 700;
    // s is XP over the hypotenuse of XP and L, divided by xscale, and is used as the sine of the
    // angle in the slit phases alpha and beta.
    double s = m.XP[i] / Math.hypot(m.XP[i], m.L) / m.xscale;
    double alpha = Math.PI * m.a * s / m.lambda, beta = Math.PI * m.d * s / m.lambda;
    // The single-slit envelope sin(alpha)/alpha is multiplied by the N-slit factor; for N = 2 that
    // factor is cos(beta).
    double amp = Math.sin(alpha) / alpha * Math.cos(beta); // N = 2: sin(2b)/(2 sin b) = cos b
    double h = m.spectrumy2 - m.spectrumy1;
    // YP maps the squared amplitude into the band from spectrumy1 to spectrumy2. Intensity column
    // 3 holds the same value scaled by Imax, with a tolerance relative to Imax.
    assertEquals(m.spectrumy1 + h * amp * amp, m.YP[i], 1e-9);
    assertEquals(amp * amp * m.Imax, m.Intensity[i][3], 1e-12 * m.Imax);

    JSlider n = (JSlider) m._view.getVisual("SliderN");
    assertTrue(m._view.getVisual("Sliderd").isEnabled());
    // Slider value 0 gives N = 1 and sets singleSlit, so YP must equal the envelope YP2 at the
    // same point.
    SwingUtilities.invokeAndWait(() -> n.setValue(0)); // one slit
    assertEquals(1, m.N);
    assertTrue(m.singleSlit);
    assertEquals(m.YP2[i], m.YP[i], 1e-9); // only the single-slit envelope is left
    // With one slit, the test expects the Sliderd slider to be disabled.
    assertFalse(m._view.getVisual("Sliderd").isEnabled());
  }
}
