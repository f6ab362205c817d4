package zenrorix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;
import org.opensourcephysics.ejs.control.swing.ControlSound;

import testsupport.Pointer;

class zenrorixTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void click(zenrorix_2 model, String name) throws Exception {
    AbstractButton b = (AbstractButton) model._view.getVisual(name);
    SwingUtilities.invokeAndWait(b::doClick);
  }

  /** Starts as main does (it plays at once) and pauses it with its play/pause button. */
  private static zenrorix_2 startPaused() throws Exception {
    zenrorix_2 model = new zenrorix_2(new String[0]);
    assertTrue(model._isPlaying());
    click(model, "playpause");
    assertTrue(model._isPaused());
    return model;
  }

  @Test
  void dropFallsWithStokesDragAndTheFieldSwitchOnFillsTheField() throws Exception {
    zenrorix_2 model = startPaused();
    // tau = c1 / g is the time constant of the speed's relaxation.
    double y0 = model.y, v0 = model.vy, c1 = model.c1, tau = c1 / model.g, t0 = model.t;
    for (int i = 0; i < 40; i++) model._simulation.step();
    // m dv/dt = -m g - 6 pi eta r v: v relaxes to -c1 = -2 g rho r^2 / (9 eta) with time constant c1/g
    double s = model.t - t0, e = Math.exp(-s / tau);
    // 40 steps of 0.05 give 2 s.
    assertEquals(2, s, 1e-9);
    assertEquals(-c1 + (v0 + c1) * e, model.vy, 1e-4);
    // The position is the time integral of the speed above.
    assertEquals(y0 - c1 * s + (v0 + c1) * tau * (1 - e), model.y, 1e-4);

    click(model, "Eon");
    assertTrue(model.on);
    // One sample cell of the field.
    assertEquals(model.V, model.efield[3][7][3], 0); // the field arrows point up with the voltage
    assertTrue(model._view.getElement("VectorField").getBoolean("visible", false));
    assertEquals(model.eqn, ((JLabel) model._view.getVisual("Equation")).getText());
  }

  /** The warning ding was computed and shown to the view, but the Sound element was bound to nothing. */
  @Test
  void dragTheDropOntoTheLowerPlateAndTheWarningSounds() throws Exception {
    zenrorix_2 model = startPaused();
    ControlSound sound = (ControlSound) model._view.getElement("Sound");
    // Steps until the drop is within 2r of ymax, or 200 steps.
    for (int i = 0; i < 200 && model.y > model.ymax - 2 * model.r; i++) model._simulation.step();
    assertFalse(model.ding);
    // While the drop is clear of the lower plate no warning has played.
    assertEquals(0, sound.getPlayCount());
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    // target puts the drop's edge on the lower plate.
    double x = model.x, y = model.y, target = model.y1 + model.r;
    Pointer.drag(panel, x, y, x, target);
    // The 1 unit tolerance allows for the drag landing on whole pixels.
    assertEquals(target, model.y, 1);
    assertTrue(model.ding);
    // The warning plays exactly once per touch.
    assertEquals(1, sound.getPlayCount());
  }
}
