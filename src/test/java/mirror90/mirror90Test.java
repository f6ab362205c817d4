package mirror90;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class mirror90Test {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void raysOffTheVerticalMirrorSeemToComeFromItsImage() throws Exception {
    mirror90_2 m = new mirror90_2(new String[0]);
    for (int k = 0; k < 40; k++) m._simulation.step();
    int seen = 0;
    for (int i = 0; i < m.n; i++) {
      // Rays that were never reflected, or were reflected a second time, are left out.
      if (m.pvx2[i] == 0 || m.pvx3[i] != 0) continue; // reflected by x = 0 only
      seen++;
      assertTrue(m.vpx[i] > 0);
      // The extension runs through (-xp, yp), the image of the source in the mirror x = 0.
      assertEquals(0, (m.px2[i] + m.xp) * m.pvy2[i] - (m.py2[i] - m.yp) * m.pvx2[i], 1e-9);
    }
    assertTrue(seen > 0);

    // the source along the arrow; letting go of it plays, so pause before any step
    Pointer.drag((ControlDrawingPanel) m._view.getElement("DrawingPanel"), m.xp, m.yp, 30, 30, m::_pause);
    // The source stays on the arrow, at x + r dx.
    assertEquals(m.x + m.r * m.dx, m.xp, 1e-12);
    // For this drop point, r comes out near 0.1.
    assertEquals(0.1, m.r, 0.03);
    assertEquals(m.xp, m.px[0], 1e-12);
  }

  /** The image set's enabled was the constant false, so the first tiger could not be dragged. */
  @Test
  void firstTigerCanBeDraggedAndTheOthersFollow() throws Exception {
    mirror90_2 m = new mirror90_2(new String[0]);
    // The tigers are hidden until showtiger is ticked.
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual("showtiger")).doClick());
    // The first tiger is grabbed at (-10, -5) from its anchor and dropped at (35, 40).
    Pointer.drag((ControlDrawingPanel) m._view.getElement("DrawingPanel"), m.ix[0] - 10, m.iy[0] - 5, 35, 40, m::_pause);
    assertEquals(35, m.ix[0], 1.0);
    assertEquals(40, m.iy[0], 1.0);
    // Tiger 2 mirrors tiger 0 in x = 0, and tiger 1 mirrors it in y = 0.
    assertEquals(-m.ix[0], m.ix[2], 0);
    assertEquals(-m.iy[0], m.iy[1], 0);
  }
}
