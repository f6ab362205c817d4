package airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlImage;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

class airplaneDrawingTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void mouse(Component c, int id, Point2D p) {
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void thePlanesPictureLoadsAndDraggingItRestartsTheDropAtTheNewHeight() throws Exception {
    airplane_2 m = new airplane_2(new String[0]);
    ControlImage plane = (ControlImage) m._view.getElement("Image");
    assertNotNull(plane.getImage(plane.getString("image", null)), "the view's picture " + plane.getString("image", null));
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    double y1 = m.y - 3 * m.h, unit[] = new double[1];
    Component canvas = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> { // on the event thread, where painting maps the panel too
      SwingUtilities.getWindowAncestor(canvas).validate();
      panel.computeMapping();
      unit[0] = panel.toPixel(1, 0, 0).getX() - panel.toPixel(0, 0, 0).getX();
      mouse(canvas, MouseEvent.MOUSE_PRESSED, panel.toPixel(m.x + m.w / 3, m.y, 0)); // on the tail of the blank picture
      mouse(canvas, MouseEvent.MOUSE_DRAGGED, panel.toPixel(m.x + m.w / 3, y1, 0));
      mouse(canvas, MouseEvent.MOUSE_RELEASED, panel.toPixel(m.x + m.w / 3, y1, 0));
    });
    assertEquals(y1, m.y, 1 / unit[0]);
    assertEquals(m.xmin + m.w / 2, m.x, 1e-12); // the run restarts from the left edge
    assertEquals(m.y, m.PY[0], 0);
  }
}
