/*
 * Drags the source of mirror2_2 and checks that the fan of rays is rebuilt around it. It then
 * steps until ray 0 comes back up off the arc, with its speed kept and pointing inwards. A second
 * test checks that the fan spans 60 degrees and ends in arrow two's direction.
 */
package mirror2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class mirror2Test {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void mirrorReflectsKeepingSpeedAndDraggedSourceMovesTheRays() throws Exception {
    mirror2_2 m = new mirror2_2(new String[0]);
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    // The pointer goes from the source at (xi, yi) to (10, -140). Pixel rounding is why the 1.0
    // tolerances below are needed.
    Pointer.drag(panel, m.xi, m.yi, 10, -140);
    assertEquals(10, m.xi, 1.0);
    assertEquals(-140, m.yi, 1.0);
    assertEquals(m.xi, m.x[m.np], 0);
    // Ray 0 starts size2 above the source and ray np starts size2 below it, on the line x = xi.
    assertEquals(m.yi + m.size2, m.y[0], 0);
    assertEquals(m.yi - m.size2, m.y[m.np], 0);

    int k = 0;
    while (m.vy[0] < 0 && k++ < 100) m._simulation.step();
    assertTrue(m.vy[0] > 0, "the ray came back up off the lower arc");
    assertEquals(m.vi, Math.hypot(m.vx[0], m.vy[0]), 1e-9);
    // A negative dot product of position and velocity means the ray is heading back towards the
    // origin.
    assertTrue(m.x[0] * m.vx[0] + m.y[0] * m.vy[0] < 0, "it leaves the arc inwards");
  }

  /** Drawing the mirror overwrote dc, the fan's spread, with the arc's angular step. */
  @Test
  void theRaysFanOutFromArrowOneToArrowTwo() {
    mirror2_2 m = new mirror2_2(new String[0]);
    // Angles are measured from straight down (-vy) towards +x, so the first and last rays give the
    // spread of the fan directly.
    double first = Math.atan2(m.vx[0], -m.vy[0]);
    double last = Math.atan2(m.vx[m.np - 1], -m.vy[m.np - 1]);
    assertEquals(Math.PI / 3, last - first, 1e-9);
    assertEquals(Math.atan2(m.dx2, -m.dy2), last, 1e-9);
  }
}
