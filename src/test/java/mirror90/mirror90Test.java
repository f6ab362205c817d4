package mirror90;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

class mirror90Test {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Presses at world (x0, y0), drags to (x1, y1) and lets go on the drawing panel, then pauses before any step. */
  private static void drag(mirror90_2 m, double x0, double y0, double x1, double y1) throws Exception {
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    Component canvas = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> {
      panel.computeMapping();
      Point2D p = panel.toPixel(x0, y0, 0), q = panel.toPixel(x1, y1, 0);
      int[][] events = {{MouseEvent.MOUSE_PRESSED, (int) p.getX(), (int) p.getY()},
          {MouseEvent.MOUSE_DRAGGED, (int) q.getX(), (int) q.getY()}, {MouseEvent.MOUSE_RELEASED, (int) q.getX(), (int) q.getY()}};
      for (int[] e : events) canvas.dispatchEvent(new MouseEvent(canvas, e[0], System.currentTimeMillis(),
          InputEvent.BUTTON1_DOWN_MASK, e[1], e[2], 1, false, MouseEvent.BUTTON1));
      m._pause(); // letting go of the source plays
    });
  }

  @Test
  void raysOffTheVerticalMirrorSeemToComeFromItsImage() throws Exception {
    mirror90_2 m = new mirror90_2(new String[0]);
    for (int k = 0; k < 40; k++) m._simulation.step();
    int seen = 0;
    for (int i = 0; i < m.n; i++) {
      if (m.pvx2[i] == 0 || m.pvx3[i] != 0) continue; // reflected by x = 0 only
      seen++;
      assertTrue(m.vpx[i] > 0);
      assertEquals(0, (m.px2[i] + m.xp) * m.pvy2[i] - (m.py2[i] - m.yp) * m.pvx2[i], 1e-9);
    }
    assertTrue(seen > 0);

    drag(m, m.xp, m.yp, 30, 30); // the source along the arrow
    assertEquals(m.x + m.r * m.dx, m.xp, 1e-12);
    assertEquals(0.1, m.r, 0.03);
    assertEquals(m.xp, m.px[0], 1e-12);
  }

  /** The image set's enabled was the constant false, so the first tiger could not be dragged. */
  @Test
  void firstTigerCanBeDraggedAndTheOthersFollow() throws Exception {
    mirror90_2 m = new mirror90_2(new String[0]);
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual("showtiger")).doClick());
    drag(m, m.ix[0] - 10, m.iy[0] - 5, 35, 40);
    assertEquals(35, m.ix[0], 1.0);
    assertEquals(40, m.iy[0], 1.0);
    assertEquals(-m.ix[0], m.ix[2], 0);
    assertEquals(-m.iy[0], m.iy[1], 0);
  }
}
