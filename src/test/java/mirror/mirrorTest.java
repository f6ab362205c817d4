package mirror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class mirrorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void reflectedRaysSeemToComeFromTheImageAndSourceDrag() throws Exception {
    mirror_2 m = new mirror_2(new String[0]);
    for (int k = 0; k < 40; k++) m._simulation.step();
    int moving = 0;
    for (int i = 0; i < m.n; i++) {
      // Rays with no reflected part are skipped; the count below requires every ray to have one
      // after 40 steps.
      if (m.VX2[i] == 0) continue;
      moving++;
      assertTrue(m.VX1[i] < 0, "ray " + i + " bounced back");
      // the extension behind the mirror runs on the line through the image point (-px, py)
      assertEquals(0, (m.X2[i] + m.px) * m.VY2[i] - (m.Y2[i] - m.py) * m.VX2[i], 1e-9);
    }
    assertEquals(m.n, moving);

    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    // The source is dropped at (-40, 20), but it is kept on the object's edge, so only py lands
    // near 20.
    Pointer.drag(panel, m.px, m.py, -40, 20);
    assertEquals(20, m.py, 1.0);
    assertEquals(m.xo + (m.py - m.yo) * m.wo / m.ho, m.px, 1e-12); // kept on the object's edge
    // Ray 0 starts from the moved source.
    assertEquals(m.px, m.X1[0], 0);
  }

  /** With a flat object (ho = 0) the source was put at the middle and then at 0/0 = NaN. */
  @Test
  void flatObjectPutsTheSourceAtItsMiddle() throws Exception {
    mirror_2 m = new mirror_2(new String[0]);
    ControlDrawable object = (ControlDrawable) m._view.getElement("object");
    // Dragging the tip onto the base makes the height zero.
    SwingUtilities.invokeAndWait(() -> object.drag(1, m.xo + m.wo, m.yo)); // the tip down to the base
    assertEquals(0, m.ho, 0);
    // The edge formula xo + (py - yo) wo / ho has no value at ho = 0, so the source goes to the
    // middle of the base.
    assertEquals(m.xo + m.wo / 2, m.px, 1e-12);
    assertEquals(m.yo, m.py, 0);
  }
}
