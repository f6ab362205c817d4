/*
 * Checks a body kicked by an impulse arrow. It moves uniformly along x while the view window and
 * grid follow it. Pressing the arrow pauses, dragging sets the impulse size and angle, and
 * releasing adds it to the velocity and resumes.
 */
package impulse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class impulseTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void bodyMovesUniformlyAndTheGridCoversTheWindow() {
    impulse_2 model = new impulse_2(new String[0]);
    for (int i = 0; i < 40; i++) model._simulation.step();
    // Starting at the origin with y fixed at 0, x must equal vx·t.
    assertEquals(model.vx * model.t, model.x, 1e-9);
    assertEquals(0.0, model.y, 1e-12);
    // The panel's minimum x follows the body as x + xmin.
    assertEquals(model.x + model.xmin, model._method_for_DrawingPanel_minimumX(), 1e-12);
    // The grid must span at least from x + xmin to x + xmax, so it covers the whole visible
    // window.
    assertTrue(model.gx[0] <= model.x + model.xmin && model.gx[model.ng - 1] >= model.x + model.xmax);
  }

  @Test
  void pressingHoldsDraggingAimsReleasingFires() throws Exception {
    impulse_2 model = new impulse_2(new String[0]);
    JButton play = (JButton) model._view.getVisual("playpause");
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(model._isPlaying());
    ControlDrawable arrow = (ControlDrawable) model._view.getElement("impulse");
    // Pressing point 1 of the arrow pauses the running simulation.
    arrow.press(1);
    assertTrue(model._isPaused());
    double vx = model.vx, vy = model.vy;
    // drag the head 3 right and 4 up of the arrow's start (the tip of the velocity)
    arrow.drag(1, model.x + vx + 3, model.y + vy + 4);
    // The drag offset (3, 4) gives a magnitude of 5 and an angle of atan2(4, 3) in degrees.
    assertEquals(5.0, model.dp, 1e-9);
    assertEquals(Math.toDegrees(Math.atan2(4, 3)), model.cta, 1e-9);
    // Releasing resumes playing.
    arrow.release(1);
    assertTrue(model._isPlaying());
    // The click pauses the run so the velocity is read unchanged; each component has gained
    // exactly the drag offset.
    SwingUtilities.invokeAndWait(play::doClick);
    assertEquals(vx + 3, model.vx, 1e-9);
    assertEquals(vy + 4, model.vy, 1e-9);
  }
}
