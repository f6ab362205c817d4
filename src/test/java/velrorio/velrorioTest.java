/*
 * Pauses the velrorio_2 model, which plays on construction, then sets the car's acceleration a and
 * damping b with sliders. It checks that the car's speed gvx grows by a g each second, and that
 * the damped bob settles at angle -atan(a), close to the hint position x2.
 */
package velrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class velrorioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void slide(velrorio_2 model, String name, int k) throws Exception {
    JSlider slider = (JSlider) model._view.getVisual(name);
    SwingUtilities.invokeAndWait(() -> slider.setValue(k));
  }

  @Test
  void bobInTheAcceleratingCarSettlesWhereTanOfItsAngleIsMinusA() throws Exception {
    velrorio_2 model = new velrorio_2(new String[0]); // plays at once
    assertTrue(model._isPlaying());
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("playpause")).doClick());
    assertTrue(model._isPaused());
    slide(model, "Slidera", 750); // a from -0.9 to 0.9: 0.45 g
    slide(model, "Sliderb", 550); // damping b from 0 to 1: about critical, 2 sqrt(g/L)
    assertEquals(0.45, model.a, 1e-9);
    assertEquals(0.55, model.b, 1e-9);
    assertEquals(-model.L * Math.sin(Math.atan(model.a)), model.x2, 1e-9); // the hint bob at rest angle
    double v = model.gvx;
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(v + model.a * model.g * 1.0, model.gvx, 1e-9);
    // Twenty steps make one second, so these 800 steps add 40 s, which gives the near-critical
    // damping time to settle within 1e-3 rad.
    for (int i = 0; i < 800; i++) model._simulation.step();
    assertEquals(-Math.atan(model.a), model.cta, 1e-3);
    assertEquals(model.x2, model.x, 0.2);
  }
}
