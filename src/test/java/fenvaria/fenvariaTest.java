/*
 * Checks a prism spreading several colours. After 60 steps every ray is in stage 1 at speed
 * v0/n[i]. The angle slider sets the apex angle and rebuilds the vertex positions.
 */
package fenvaria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class fenvariaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void insideTheGlassEachColourTravelsAtV0OverItsIndex() {
    fenvaria_2 model = new fenvaria_2(new String[0]);
    for (int i = 0; i < 60; i++) model._simulation.step();
    for (int i = 0; i < model.nt; i++) {
      // All nt rays must have reached stage 1 after 60 steps, and their speed depends only on
      // their own index n[i].
      assertEquals(1, model.stage[i]);
      assertEquals(model.v0 / model.n[i], Math.hypot(model.vx[i], model.vy[i]), 1e-9);
    }
  }

  @Test
  void theAngleSliderRebuildsThePrism() throws Exception {
    fenvaria_2 model = new fenvaria_2(new String[0]);
    JSlider slider = (JSlider) model._view.getVisual("Slidercta");
    // Half the slider gives ctaa = 45 degrees; cta holds half of that, 22.5 degrees, in radians.
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum() / 2));
    assertEquals(45.0, model.ctaa, 1e-9);
    double half = 22.5 * Math.PI / 180;
    assertEquals(half, model.cta, 1e-12);
    // px[2] must be the height y1 - y2 times tan of the half angle.
    assertEquals((model.y1 - model.y2) * Math.tan(half), model.px[2], 1e-12);
  }
}
