/*
 * Tests teldezo_2's rod resting on two supports and held by a hand. At the start each support
 * carries 10. Dragging the hand left through the drawing panel moves both supports; the right
 * support's force then comes from torques about the left support, and the two forces still sum to
 * mg.
 */
package teldezo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class teldezoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void supportForcesBalanceTheRodAndFollowTheDraggedHand() throws Exception {
    teldezo_2 model = new teldezo_2(new String[0]);
    model._simulation.step();
    assertEquals(10, model.fr, 1e-12);
    assertEquals(10, model.fl, 1e-12);

    // drag the hand 10 to the left: the supports move with it, the torques about the left support balance again
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    Pointer.drag(panel, model.hx, model.hy, model.hx - 10, model.hy);
    assertEquals(-5, model.xr, 0.5);
    assertEquals(model.xr - model.w2, model.xl, 1e-12);
    assertEquals(-model.xl * model.mg / model.w2, model.fr, 1e-12);
    assertEquals(model.mg, model.fl + model.fr, 1e-12);
    // The text element shows fr, formatted by dvalue, after an F= prefix.
    assertEquals("F=" + model.dvalue(model.fr), model._view.getElement("Textfr").getString("text", null));
  }
}
