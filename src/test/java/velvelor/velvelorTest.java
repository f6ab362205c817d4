/*
 * Steps the velvelor_2 particle model and checks that time advances by dt per step and that
 * particles move. The kinetic energy from energy() must stay within a relative 1e-9, and px must
 * track particle 0. Moving the D2 slider to its top then sets R2 = 0.3 and resizes and reweighs
 * the first blue particle.
 */
package velvelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class velvelorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Sums only kinetic energy over the first n particles, so it is compared across steps, not with
   * any potential.
   */
  private static double energy(velvelor_2 model) {
    double e = 0;
    for (int i = 0; i < model.n; i++) e += model.mass[i] * (model.vx[i] * model.vx[i] + model.vy[i] * model.vy[i]) / 2;
    return e;
  }

  @Test
  void elasticCollisionsKeepTheEnergyAndTheSizeSliderMakesTheRightHandParticlesHeavier() throws Exception {
    velvelor_2 model = new velvelor_2(new String[0]);
    double e = energy(model), x3 = model.x[3];
    model._simulation.step();
    assertEquals(model.dt, model.t, 1e-12);
    for (int k = 0; k < 30; k++) model._simulation.step();
    assertTrue(model.x[3] != x3);
    assertEquals(e, energy(model), 1e-9 * e);
    assertEquals(model.x[0], model.px, 0);

    // R2 slider to its top: 0.3; the particles that started on the right (blue) get diameter 2 R2 and mass R2^3/m0
    JSlider slider = (JSlider) model._view.getVisual("SliderD2");
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum()));
    assertEquals(0.3, model.R2, 1e-9);
    int blue = 0;
    while (model.clr[blue] != model.blue) blue++;
    assertEquals(0.6, model.diameter[blue], 1e-9);
    // 0.3³ = 0.027, so the mass is 0.027 / m0.
    assertEquals(0.3 * 0.3 * 0.3 / model.m0, model.mass[blue], 1e-9);
  }
}
