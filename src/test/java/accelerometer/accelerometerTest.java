package accelerometer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class accelerometerTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void bodyInTheTubeSettlesWhereTheTrackBalancesWeightAndPseudoForce() throws Exception {
    accelerometer_2 model = new accelerometer_2(new String[0]);
    JSlider slider = (JSlider) model._view.getVisual("Slidera");
    SwingUtilities.invokeAndWait(() -> slider.setValue(750)); // 3/4 of -3..3
    assertEquals(1.5, model.a, 1e-9);
    // the drag action puts the rest point at the angle -atan(a) from the bottom of the tube
    assertEquals(-model.r * Math.sin(Math.atan(1.5)), model.x0, 1e-9);
    assertEquals(model.c - model.r * Math.cos(Math.atan(1.5)), model.y0, 1e-9);
    model.b = 1.0;
    // 400 steps reach t = 20, so each step is 0.05. That is long enough for the body to settle
    // within 1e-3 of the rest point.
    for (int i = 0; i < 400; i++) model._simulation.step();
    assertEquals(20.0, model.t, 1e-9);
    assertEquals(model.x0, model.x, 1e-3);
    assertEquals(model.y0, model.y, 1e-3);
    // the ground scrolls at the capped speed reached at a·g
    assertEquals(model.gvxmax, model.gvx, 1e-9);
  }
}
