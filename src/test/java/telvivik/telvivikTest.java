/*
 * Steps the telvivik_2 model to t = 1.0 and checks three things: the body is still turning,
 * omega²/2 + cst cos(cta) is unchanged from its start, and xr follows from x2, w2 and cta. Moving
 * the height slider then sets h2, zeroes omega and recomputes cst from h2.
 */
package telvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class telvivikTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void tiltedBodyRocksWithItsEnergyKeptAndTheHeightSliderStopsIt() throws Exception {
    telvivik_2 model = new telvivik_2(new String[0]);
    double e0 = model.cst * Math.cos(model.cta);
    for (int k = 0; k < 20; k++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    assertTrue(Math.abs(model.omega) > 0.01);
    // cta'' = cst sin(cta): omega^2/2 + cst cos(cta) stays constant
    assertEquals(e0, model.omega * model.omega / 2 + model.cst * Math.cos(model.cta), 1e-8);
    assertEquals(model.x2 + model.w2 * Math.cos(model.cta), model.xr, 1e-12);

    // the height slider (h2 from -100 to 100) sets the pivot height and stops the body
    JSlider slider = (JSlider) model._view.getVisual("Sliderh");
    // With h2 spanning -100..100, value 750 giving 50 means the slider scale runs 0..1000: -100 +
    // 0.75 * 200 = 50.
    SwingUtilities.invokeAndWait(() -> slider.setValue(750));
    assertEquals(50, model.h2, 1e-9);
    assertEquals(0, model.omega, 0);
    assertEquals(-model.m * model.g * 2 * model.h2 / model.I, model.cst, 1e-12);
  }
}
