package xva3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class xva3Test {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void type(xva3_2 model, String field, String text) throws Exception {
    JTextField f = (JTextField) model._view.getVisual(field);
    // postActionEvent fires the field's action, as pressing Enter would.
    SwingUtilities.invokeAndWait(() -> { f.setText(text); f.postActionEvent(); });
  }

  @Test
  void curvesFollowThePiecewiseAccelerationAndTheFieldsSetTheRun() throws Exception {
    xva3_2 model = new xva3_2(new String[0]);
    // drawn from x0 = -50, v0 = 0: a0 = 5 up to t1 = 5, a1 = 0 up to t2 = 10, then a2 = -5
    assertEquals(-50 + 5 * 2.0 * 2 / 2, model.PX[20], 1e-9);
    // Index 70 is t = 7: -50 + 62.5 + 25 * 2 = 62.5.
    assertEquals(-50 + 5 * 25 / 2.0 + 25 * 2, model.PX[70], 1e-9);
    // Index 130 is t = 13: 25 - 5 * 3 = 10.
    assertEquals(25 - 5 * 3.0, model.PV[130], 1e-9);

    type(model, "v0", "3"); // its action puts the particle back at x0 with the new speed
    assertEquals(3, model.vx, 0);
    type(model, "a0", "2");
    // 20 steps of 0.05 reach t = 1.
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(1, model.t, 1e-9);
    assertEquals(model.x0 + 3 * 1 + 2 * 1.0 / 2, model.x, 1e-9);
    assertEquals(3 + 2 * 1, model.vx, 1e-9);
  }
}
