package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class blockTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void topBlockPushedPastItsSupportFalls() throws Exception {
    block_2 model = new block_2(new String[0]);
    // One step fills X, Y and the derived arrays before the pointer reads them.
    model._simulation.step();
    assertEquals(4, model.n);
    double y = model.Y[3] + model.height2;
    // Grabs block 3 at height Y[3] + height2 and moves the pointer 30 to the right.
    Pointer.drag((ControlDrawingPanel) model._view.getElement("DrawingPanel"), model.X[3], y, model.X[3] + 30, y);
    // Ending 30 right of X[2] shows that blocks 2 and 3 started aligned. The tolerance of 1 allows
    // for the pointer's coarser positions.
    assertEquals(model.X[2] + 30, model.X[3], 1.0);
    // The selection is cleared once the pointer is released.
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
    // Index 0 of the text set must show msg[0], not a fixed word.
    assertEquals(model.msg[0], model._view.getElement("TextSet").getValueAt("text", 0));
  }
}
