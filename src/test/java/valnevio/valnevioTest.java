/*
 * Steps the valnevio_2 block-on-spring model to t = 1.0 and compares x with a cos(wt), where w =
 * sqrt(k/m). It then drags the block to x = -3 in the drawing panel and checks that the run
 * restarts from rest at t = 0 under the same cosine law.
 */
package valnevio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class valnevioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void blockOscillatesAboutTheRelaxedSpringAndRestartsFromWhereItIsDropped() throws Exception {
    valnevio_2 model = new valnevio_2(new String[0]);
    double w = Math.sqrt(model.k / model.m), a = model.x;
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    assertEquals(a * Math.cos(w), model.x, 1e-5);
    assertEquals(-model.k * model.x, model._method_for_TraceF_y(), 1e-9);

    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    Pointer.drag(panel, model.x, 0, -3, 0);
    // The 0.1 tolerance covers the pixel rounding of the drop point.
    assertEquals(-3, model.x, 0.1);
    assertEquals(0, model.vx, 0);
    assertEquals(0, model.t, 0);
    double x0 = model.x;
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(x0 * Math.cos(w), model.x, 1e-5);
  }
}
