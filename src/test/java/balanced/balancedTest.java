/*
 * Builds the balance model, sets the load and the tilt through their sliders, takes one simulation
 * step and checks that m2 is set so the torques about the fulcrum cancel at that tilt.
 */
package balanced;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class balancedTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void heavierLoadIsBalancedByM2AndStaysBalancedWhenTilted() throws Exception {
    balanced_2 model = new balanced_2(new String[0]);
    JSlider m1 = (JSlider) model._view.getVisual("m1"), cta = (JSlider) model._view.getVisual("cta");
    // invokeAndWait blocks until the slider changes have run on the event thread, so m1 and ctaa
    // are updated before the asserts read them.
    SwingUtilities.invokeAndWait(() -> { m1.setValue(1000); cta.setValue(750); });
    assertEquals(100.0, model.m1, 1e-9);
    assertEquals(10.0, model.ctaa, 1e-9);
    model._simulation.step();
    // m1·l1 = m2·(-l2) at the fixed arm l2
    assertEquals(100.0 * 90.0 / 50.0, model.m2, 1e-9);
    assertEquals(90.0 * Math.cos(Math.toRadians(10)), model.x1 - model.x, 1e-9);
    // the torques about the fulcrum cancel at any tilt
    assertEquals(0.0, model.m1 * (model.x1 - model.x) + model.m2 * (model.x2 - model.x), 1e-9);
  }
}
