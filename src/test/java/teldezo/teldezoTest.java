package teldezo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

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
    Component canvas = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> {
      panel.computeMapping();
      Point2D p = panel.toPixel(model.hx, model.hy, 0), q = panel.toPixel(model.hx - 10, model.hy, 0);
      int[][] events = {{MouseEvent.MOUSE_PRESSED, (int) p.getX()}, {MouseEvent.MOUSE_DRAGGED, (int) q.getX()},
          {MouseEvent.MOUSE_RELEASED, (int) q.getX()}};
      for (int[] e : events) canvas.dispatchEvent(new MouseEvent(canvas, e[0], System.currentTimeMillis(),
          InputEvent.BUTTON1_DOWN_MASK, e[1], (int) p.getY(), 1, false, MouseEvent.BUTTON1));
    });
    assertEquals(-5, model.xr, 0.5);
    assertEquals(model.xr - model.w2, model.xl, 1e-12);
    assertEquals(-model.xl * model.mg / model.w2, model.fr, 1e-12);
    assertEquals(model.mg, model.fl + model.fr, 1e-12);
    assertEquals("F=" + model.dvalue(model.fr), model._view.getElement("Textfr").getString("text", null));
  }
}
