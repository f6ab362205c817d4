/*
 * Checks the block held between two liquids. After a step, the pressure difference across its
 * faces equals d2·g·h whatever upper-liquid depth or block density the sliders set. The second
 * test checks the second pressure bar's caption.
 */
package drasarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class drasarixTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void pressureDifferenceCarriesTheBlockAndUpperLiquidSlider() throws Exception {
    drasarix_2 m = new drasarix_2(new String[0]);
    m._simulation.step();
    double weight = m.d2 * m.g * m.h; // per unit area of the faces
    assertEquals(weight, m.pressure - m.pressure2, 1e-9);
    // At the starting depth no upper liquid covers the top face, so pressure2 is exactly 0.
    assertEquals(0, m.pressure2, 0);

    JSlider d = (JSlider) m._view.getVisual("Sliderd");
    // Half the slider range gives d = 40. pressure2 then turns positive, but the difference across
    // the block keeps its value.
    SwingUtilities.invokeAndWait(() -> d.setValue(d.getMaximum() / 2)); // upper liquid 40 deep
    assertEquals(40, m.d, 1e-9);
    assertTrue(m.pressure2 > 0); // now it covers the top face
    assertEquals(weight, m.pressure - m.pressure2, 1e-9);

    JSlider d2 = (JSlider) m._view.getVisual("Sliderd2");
    // Three tenths of the range gives d2 = 0.3. The test expects y above y2 here, and the
    // difference is recomputed with the new d2.
    SwingUtilities.invokeAndWait(() -> d2.setValue(d2.getMaximum() * 3 / 10)); // lighter than the upper liquid
    assertEquals(0.3, m.d2, 1e-9);
    assertTrue(m.y > m.y2); // it floats in the upper liquid alone
    assertEquals(m.d2 * m.g * m.h, m.pressure - m.pressure2, 1e-9);
  }

  @Test
  void secondPressureBarReadsPressure2() {
    drasarix_2 m = new drasarix_2(new String[0]);
    // The bar's displayed string must begin with the variable name "pressure2=".
    assertTrue(((JProgressBar) m._view.getVisual("BarPressure2")).getString().startsWith("pressure2="));
  }
}
