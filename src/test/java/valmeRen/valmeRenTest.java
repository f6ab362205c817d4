package valmeRen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class valmeRenTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** y(t) of the mass released from rest at L + dy, about its equilibrium L - m g / k. */
  private static double y(valmeRen_2 model, double t) {
    // Equilibrium: the spring's rest length L lowered by m g / k.
    double eq = model.L - model.m * model.g / model.k;
    return eq + (model.L + model.dy - eq) * Math.cos(Math.sqrt(model.k / model.m) * t);
  }

  @Test
  void massOnTheSpringOscillatesWithThePeriodOfItsSpringConstant() throws Exception {
    valmeRen_2 model = new valmeRen_2(new String[0]);
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    // A tolerance of 1e-4 leaves room for the integrator's error after 20 steps.
    assertEquals(y(model, 1.0), model.y, 1e-4);

    // k slider: 10 ticks over 1..10, the fifth is k = 5; the mass stops and the period follows k
    JSlider slider = (JSlider) model._view.getVisual("Sliderk");
    // Max * 4 / 9 is the fifth of ten ticks: k = 1 + 9 * 4 / 9 = 5.
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum() * 4 / 9));
    assertEquals(5, model.k, 1e-9);
    // Moving k stops the mass.
    assertEquals(0, model.vy, 0);
    assertEquals(2 * Math.PI * Math.sqrt(model.m / model.k), model.T, 1e-12);
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("init")).doClick());
    // init sets t back to 0.
    assertEquals(0, model.t, 0);
    for (int i = 0; i < 20; i++) model._simulation.step();
    // After init the motion restarts from L + dy, with the new k.
    assertEquals(y(model, 1.0), model.y, 1e-4);
  }
}
