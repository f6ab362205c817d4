package waterpressure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class waterpressureTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void tankDrainsThroughTheHoleAtTorricellisSpeed() throws Exception {
    waterpressure_2 model = new waterpressure_2(new String[0]);
    double h = model.waterh;
    // The loop repeats the explicit step: the depth is taken at the start of each step.
    for (int i = 0; i < 10; i++) {
      model._simulation.step();
      // the level sinks at vx*size2/waterw, with Torricelli's vx = sqrt(2 g depth) of the step's start
      h -= Math.sqrt(2 * model.g * (h - model.hy)) * model.size2 / model.waterw * model.dt;
    }
    // Ten steps of 0.05 s.
    assertEquals(0.5, model.t, 1e-9);
    assertEquals(h, model.waterh, 1e-9);
    assertEquals(Math.sqrt(2 * model.g * (model.waterh - model.hy)), model.vx, 1e-9);
    // the jet from the hole: x = basex + vx t, y = hy - g t^2/2
    int last = model.n - 1;
    // Jet point j sits at time j * tmax / n after leaving the hole.
    double tl = last * model.tmax / model.n;
    assertEquals(model.basex + model.vx * tl, model.x[last], 1e-9);
    assertEquals(model.hy - model.g * tl * tl / 2, model.y[last], 1e-9);

    JSlider slider = (JSlider) model._view.getVisual("Sliderwater");
    SwingUtilities.invokeAndWait(() -> slider.setValue(500)); // halfway between hy and ymax
    // The level follows the slider at once.
    assertEquals((model.hy + model.ymax) / 2, model.waterh, 1e-9);
    // vx is recomputed from the new depth without a step.
    assertEquals(Math.sqrt(2 * model.g * (model.waterh - model.hy)), model.vx, 1e-9);
  }
}
