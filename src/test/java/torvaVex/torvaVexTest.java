/*
 * Runs the torvaVex_2 model, which plays on construction, and pauses it with its own button so
 * that the test alone drives time. One test checks five steps against 5 dt, the box bounds of
 * every particle and z0 against particle n2. Another drags the marker in the 3D panel and checks
 * that particle n2 follows. A third hosts the applet and checks the main-applet link.
 */
package torvaVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class torvaVexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Starts as main does (it plays at once) and pauses it with its play/pause button. */
  private static torvaVex_2 paused() throws Exception {
    torvaVex_2 model = new torvaVex_2(new String[0]);
    assertTrue(model._isPlaying());
    // After the click the label must be l_play, so the button now offers to resume.
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("playpause")).doClick());
    assertTrue(model._isPaused());
    assertSame(model.l_play, model.label);
    return model;
  }

  @Test
  void particlesStayInTheBoxAndTheRedOneIsTracked() throws Exception {
    torvaVex_2 model = paused();
    double t = model.t;
    for (int k = 0; k < 5; k++) model._simulation.step();
    assertEquals(t + 5 * model.dt, model.t, 1e-9);
    for (int i = 0; i < model.n; i++) {
      assertTrue(model.x[i] >= model.xl && model.x[i] <= model.xr);
      // The lower z bound is raised by half the size, keeping each particle's centre a radius
      // above the floor.
      assertTrue(model.z[i] >= model.zmin + model.size / 2 && model.z[i] <= model.zmax);
    }
    assertEquals(model.z[model.n2], model.z0, 0);
  }

  /** Dragging the red marker wrote particle 0 instead of the marked particle n2, so the marker snapped back. */
  @Test
  void draggedMarkerMovesTheMarkedParticle() throws Exception {
    torvaVex_2 model = paused();
    model._simulation.step();
    int n2 = model.n2;
    // Moves 40 units toward y = 0, for example y0 = 10 gives y1 = -30.
    double y1 = model.y0 > 0 ? model.y0 - 40 : model.y0 + 40;
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel3D");
    double[] q = {model.x0, y1, model.z0};
    Pointer.mouse(panel, null, new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED},
        new double[] {model.x0, model.y0, model.z0}, q, q);
    // The tolerance of 3 absorbs the rounding of world points to whole pixels in Pointer.mouse.
    assertEquals(y1, model.y[n2], 3);
    assertEquals(model.y[n2], model.y0, 0);
  }

  @Test
  void appletSetsTheMainAppletAndCapturesTheFrame() throws Exception {
    torvaVexApplet applet = new torvaVexApplet();
    applethost.AppletHost.run(applet, new String[0]);
    assertSame(applet, torvaVex_2.__theMainApplet);
    assertNotNull(applet._getMainComponent());
  }
}
