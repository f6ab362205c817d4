package testsupport;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** Mouse gestures with button 1 on a drawing panel, at the pixels of world points, the way a user makes them. */
public final class Pointer {
  /**
   * Only static gestures; there are no instances.
   */
  private Pointer() {}

  /** Presses at world (x0, y0), drags to (x1, y1) and lets go there. */
  public static void drag(ControlDrawingPanel panel, double x0, double y0, double x1, double y1) throws Exception {
    drag(panel, x0, y0, x1, y1, null);
  }

  /** As drag, then runs after in the same event-thread task. */
  public static void drag(ControlDrawingPanel panel, double x0, double y0, double x1, double y1, Runnable after) throws Exception {
    // Drag and release share one point, so the release lands where the drag ended.
    double[] q = {x1, y1};
    mouse(panel, after, new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED},
        new double[] {x0, y0}, q, q);
  }

  /**
   * In one task on the event thread: lays out the panel's window, maps the panel (as painting does), sends event
   * ids[i] at the pixel of world point at[i] = {x, y} or {x, y, z}, then runs after (if not null).
   */
  public static void mouse(ControlDrawingPanel panel, Runnable after, int[] ids, double[]... at) throws Exception {
    Component c = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> {
      // The window is laid out first, so the panel has its real size when the mapping is computed.
      SwingUtilities.getWindowAncestor(c).validate();
      // toPixel depends on this mapping, so it must be computed after validate and before any
      // event.
      panel.computeMapping();
      for (int i = 0; i < ids.length; i++) {
        // Points given with two coordinates use z = 0.
        Point2D p = panel.toPixel(at[i][0], at[i][1], at[i].length > 2 ? at[i][2] : 0);
        // Every event holds button 1 with click count 1, at the world point rounded to the nearest
        // pixel.
        c.dispatchEvent(new MouseEvent(c, ids[i], System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
            (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false, MouseEvent.BUTTON1));
      }
      // after runs before invokeAndWait returns, in the same task as the events.
      if (after != null) after.run();
    });
  }
}
