/*
 * Steps lannoTro_2, a block of mass m1 on a wedge of mass m2 tilted by cta. It compares the
 * wedge's velocity with the constant-acceleration formula and checks that horizontal momentum
 * stays zero. A second test sets the mass ratio to 1 with the slider.
 */
package lannoTro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class lannoTroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void wedgeRecoilsWithNoNetHorizontalMomentum() {
    lannoTro_2 model = new lannoTro_2(new String[0]);
    for (int i = 0; i < 50; i++) model._simulation.step();
    double sc = Math.sin(model.cta), cs = Math.cos(model.cta);
    // The wedge's acceleration -m1 g sin cos / (m2 + m1 sin^2) does not change, so after 50 steps
    // its velocity is that value times t.
    assertEquals(-model.m1 * model.g * sc * cs / (model.m2 + model.m1 * sc * sc) * model.t, model.vx2, 1e-9);
    // Both bodies start at rest and no horizontal outside force acts, so m1 vx1 + m2 vx2 stays 0.
    assertEquals(0.0, model.m1 * model.vx1 + model.m2 * model.vx2, 1e-9);
  }

  @Test
  void massRatioSliderSetsTheBlocksMass() throws Exception {
    lannoTro_2 model = new lannoTro_2(new String[0]);
    JSlider slider = (JSlider) model._view.getVisual("Sliderm2");
    // At the slider's maximum, mr is 1, so m1 equals m2 and ac2 uses m2 in both places.
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum()));
    assertEquals(1.0, model.mr, 1e-12);
    assertEquals(model.m2, model.m1, 1e-12);
    double sc = Math.sin(model.cta), cs = Math.cos(model.cta);
    assertEquals(-model.m2 * model.g * sc * cs / (model.m2 + model.m2 * sc * sc), model.ac2, 1e-12);
  }
}
