package zalnetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class zalnetroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void massOnTheVerticalCircleKeepsItsEnergyAndResetBringsItBackToTheTop() throws Exception {
    zalnetro_2 model = new zalnetro_2(new String[0]);
    for (int i = 0; i < 100; i++) model._simulation.step();
    double c = Math.cos(model.cta), s = Math.sin(model.cta), w2 = model.omega * model.omega;
    // from the top with omega^2 = g/R: omega^2 = g/R + 2g(1 - cos)/R
    assertEquals(model.g / model.R + 2 * model.g * (1 - c) / model.R, w2, 1e-4);
    assertEquals(model.R * s, model.x, 1e-9);
    assertEquals(model.R * c, model.y, 1e-9);
    assertEquals(model.m * model.R * w2 - model.mg * c, model.T, 1e-9); // T + mg cos = m R omega^2
    // The tension points toward the centre, so its x part is -T sin.
    assertEquals(-model.T * s, model.Tx, 1e-9);

    AbstractButton reset = (AbstractButton) model._view.getVisual("reset");
    SwingUtilities.invokeAndWait(reset::doClick);
    assertEquals(0, model.t, 0);
    // Reset puts the mass back at the top, (0, R).
    assertEquals(0, model.x, 1e-12);
    assertEquals(model.R, model.y, 1e-12);
    assertEquals(0, model.T, 1e-12); // at the top the weight alone gives the centripetal force
  }
}
