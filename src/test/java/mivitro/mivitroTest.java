package mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class mivitroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** The applet cast its view to Component before capturing the window: it did not compile. */
  @Test
  void appletCapturesTheFrameAndBeadsFollowTheField() throws Exception {
    mivitroApplet applet = new mivitroApplet();
    applethost.AppletHost.run(applet, new String[0]);
    java.lang.reflect.Field f = LauncherApplet.class.getDeclaredField("_model");
    f.setAccessible(true);
    mivitro_2 m = (mivitro_2) f.get(applet);
    assertNotNull(applet._getMainComponent());
    // The view's drawing panel sits inside the applet, not in a separate frame.
    assertTrue(SwingUtilities.isDescendingFrom(m._view.getVisual("DrawingPanel"), applet));
    m._simulation.pause();
    // Reinitialising restarts the beads from the charge, after the run has already moved them.
    m._initialize(); // the beads start again from the charge, with the run paused
    m._simulation.step();
    // the bead on the axis right of the charge runs along +x at speed KS (charge and opposite image both push it)
    assertEquals(m.x1 + m.size1 + m.KS * m.dt, m.X[0], 1e-9);
    assertEquals(0, m.Y[0], 1e-12);
  }

  @Test
  void draggedChargeKeepsItsImageMirrored() throws Exception {
    mivitro_2 m = new mivitro_2(new String[0]);
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    Pointer.drag(panel, m.x1, m.y1, -30, 20);
    // Pause after the drag, so no step runs during the checks.
    m._simulation.pause();
    assertEquals(-30, m.x1, 1.0);
    assertEquals(20, m.y1, 1.0);
    // The image sits mirrored in x = 0, at the same height.
    assertEquals(-m.x1, m.x2, 0);
    assertEquals(m.y1, m.y2, 0);
  }
}
