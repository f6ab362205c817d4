package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

class blockTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Presses the mouse on the drawing panel at world point (x0, y), drags it to (x1, y) and lets go. */
  private static void drag(block_2 model, double x0, double x1, double y) throws Exception {
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    Component canvas = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> {
      panel.computeMapping();
      Point2D p = panel.toPixel(x0, y, 0), q = panel.toPixel(x1, y, 0);
      int[][] events = {{MouseEvent.MOUSE_PRESSED, (int) p.getX()}, {MouseEvent.MOUSE_DRAGGED, (int) q.getX()},
          {MouseEvent.MOUSE_RELEASED, (int) q.getX()}};
      for (int[] e : events) canvas.dispatchEvent(new MouseEvent(canvas, e[0], System.currentTimeMillis(),
          InputEvent.BUTTON1_DOWN_MASK, e[1], (int) p.getY(), 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  void topBlockPushedPastItsSupportFalls() throws Exception {
    block_2 model = new block_2(new String[0]);
    model._simulation.step();
    assertEquals(4, model.n);
    drag(model, model.X[3], model.X[3] + 30, model.Y[3] + model.height2);
    assertEquals(model.X[2] + 30, model.X[3], 1.0);
    assertEquals(-1, model.selected);
    // the top block alone is its own centre of gravity, past the edge of the block under it
    assertEquals(model.X[3], model.XC[3], 1e-12);
    assertSame(model.red, model.color[3]);
    assertEquals("falls", model.msg[3]);
    // the two top blocks together still stand on block 1
    assertEquals((model.X[2] + model.X[3]) / 2, model.XC[2], 1e-12);
    assertEquals(model.Y[2] + model.height, model.YC[2], 1e-12);
    assertEquals(-model.height, model.CG[2], 1e-12);
    assertSame(model.blue, model.color[2]);
  }

  /** The text set showed the constant word "msg" instead of each block's message. */
  @Test
  void eachBlockShowsItsOwnMessage() {
    block_2 model = new block_2(new String[0]);
    assertEquals(model.msg[0], model._view.getElement("TextSet").getValueAt("text", 0));
  }
}
