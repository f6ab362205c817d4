/*
 * Runs the xva2_2 model headless and checks that both dog images load. It then steps the model 40
 * times and compares each dog's position, and the first dog's speed, with the
 * constant-acceleration formulas. Last, it moves the first speed slider and checks that the run
 * restarts from the new start speed.
 */
package xva2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlImage;

class xva2Test {

  /**
   * Closes every window the model opened, so frames do not carry over into the next test.
   */
  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void bothDogsMoveWithConstantAccelerationAndTheSliderSetsTheFirstStartSpeed() throws Exception {
    xva2_2 model = new xva2_2(new String[0]);
    ControlImage dog = (ControlImage) model._view.getElement("Image"), dogy = (ControlImage) model._view.getElement("Image2");
    java.awt.Image[] shown = new java.awt.Image[2];
    SwingUtilities.invokeAndWait(() -> { // the panel paints on the EDT from the same image cache
      shown[0] = dog.getImage(dog.getString("image", null));
      shown[1] = dogy.getImage(dogy.getString("image", null));
    });
    assertNotNull(shown[0]);
    assertNotNull(shown[1]);
    // The test expects t = 2 after 40 steps, so each step advances t by 0.05.
    for (int i = 0; i < 40; i++) model._simulation.step();
    double t = 2; // x = x0 + v0 t + a t^2/2, v = v0 + a t
    assertEquals(t, model.t, 1e-9);
    assertEquals(model.x10 + model.v10 * t + model.a1 * t * t / 2, model.x1, 1e-9);
    assertEquals(model.x20 + model.v20 * t + model.a2 * t * t / 2, model.x2, 1e-9);
    assertEquals(model.v10 + model.a1 * t, model.vx1, 1e-9);

    JSlider slider = (JSlider) model._view.getVisual("Sliderv1");
    SwingUtilities.invokeAndWait(() -> slider.setValue(300)); // 0..vmax = 100: v1 = 30
    assertEquals(30, model.v10, 1e-9);
    assertEquals(0, model.t, 0); // the drag action starts again from the new initial values
    assertEquals(30, model.vx1, 1e-9);
    model._simulation.step();
    // The 1e-9 tolerance expects the model's step to be exact for constant acceleration over one
    // dt.
    assertEquals(model.x10 + 30 * model.dt + model.a1 * model.dt * model.dt / 2, model.x1, 1e-9);
  }
}
