/*
 * Checks that the airplane picture loads, and that dragging the plane on the drawing panel moves
 * it to a new height and restarts its run.
 */
package airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlImage;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class airplaneDrawingTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void thePlanesPictureLoadsAndDraggingItRestartsTheDropAtTheNewHeight() throws Exception {
    airplane_2 m = new airplane_2(new String[0]);
    ControlImage plane = (ControlImage) m._view.getElement("Image");
    assertNotNull(plane.getImage(plane.getString("image", null)), "the view's picture " + plane.getString("image", null));
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    // y1 is three plane heights below the start. unit will hold the panel's pixels per world unit,
    // measured during the drag.
    double y1 = m.y - 3 * m.h, x = m.x + m.w / 3, unit[] = new double[1]; // x: on the tail of the blank picture
    Pointer.drag(panel, x, m.y, x, y1, () -> unit[0] = panel.toPixel(1, 0, 0).getX() - panel.toPixel(0, 0, 0).getX());
    // The tolerance is one pixel, since the drag moves in whole pixels.
    assertEquals(y1, m.y, 1 / unit[0]);
    assertEquals(m.xmin + m.w / 2, m.x, 1e-12); // the run restarts from the left edge
    // The first particle's height follows the plane's new height.
    assertEquals(m.y, m.PY[0], 0);
  }
}
