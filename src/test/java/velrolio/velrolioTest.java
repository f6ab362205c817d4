package velrolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class velrolioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void wireWindsOntoTheCoilAndTheFieldPlaneFollowsTheSlider() throws Exception {
    velrolio_2 model = new velrolio_2(new String[0]);
    int i = 90;
    // The z of point 90 is recorded before the wire starts to wind.
    double z0 = model.zn[i];
    for (int k = 0; k < 20; k++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    // each point of the straight wire moves in T from the z axis to angle i*dc on the circle of radius R
    double f = model.t / model.T;
    assertEquals(model.R * Math.cos(i * model.dc) * f, model.xn[i], 1e-9);
    assertEquals(z0 + (model.R * Math.sin(i * model.dc) - z0) * f, model.zn[i], 1e-9);

    // the z slider (-100..100, 21 ticks) moves the plane of field arrows, each drawn range/np long
    JSlider slider = (JSlider) model._view.getVisual("Sliderz");
    // Three quarters of -100..100 gives z = 50.
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum() * 3 / 4));
    assertEquals(50, model.z, 1e-9);
    double[] b = model.b[3][4][0];
    // Entry 2 follows the slider's z; entries 3 to 5 are scaled to length range/np, whatever the
    // field strength.
    assertEquals(50, b[2], 0);
    assertEquals(model.range / model.np, Math.sqrt(b[3] * b[3] + b[4] * b[4] + b[5] * b[5]), 1e-9);
  }
}
