package welbeNia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class welbeNiaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void chargeTurnsBackOnAHalfCircleInTheBandAndDriftsFreelyBetween() throws Exception {
    welbeNia_2 model = new welbeNia_2(new String[0]);
    // r is the radius of the half circle in the field band, m v / (q B).
    double v = model.vx[0], y0 = model.y[0], r = model.m * v / (model.q * model.B);
    for (int i = 0; i < 380; i++) model._simulation.step();
    // straight to x2, half a circle of radius mv/qB (pi r / v), then back toward -x
    double back = model.t - model.x2 / v - Math.PI * r / v;
    assertEquals(model.x2 - v * back, model.x[0], 0.2);
    // The half circle shifts the charge down by one diameter, 2r.
    assertEquals(y0 - 2 * r, model.y[0], 0.2);
    assertEquals(v, Math.hypot(model.vx[0], model.vy[0]), 1e-3); // the magnetic force does no work

    JSlider slider = (JSlider) model._view.getVisual("Slider");
    SwingUtilities.invokeAndWait(() -> slider.setValue(200)); // d = 0.2 of 0..1
    assertEquals(0.2, model.ratio, 1e-9);
    // Each band edge moves in from its end by ratio * range / 2, so 0.1 of the range for ratio
    // 0.2.
    assertEquals(model.xmin + 0.2 * model.range / 2, model.x1, 1e-9);
    assertEquals(model.xmax - 0.2 * model.range / 2, model.x2, 1e-9);
  }
}
