/*
 * Builds the tellalix_2 model with no arguments, steps it to t = 1.0 and checks the element
 * AnalyticCurve3 against 80 sin(pi x/20) cos(pi t/5) at one of its points. It then types into the
 * n field on the event thread and checks the model's n, its array i and the curve's copy count.
 */
package tellalix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve;

class tellalixTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void sumOfTheTwoTravellingWavesIsAStandingWave() throws Exception {
    tellalix_2 model = new tellalix_2(new String[0]);
    // Twenty steps reach t = 1.0, so each step advances time by 0.05 s.
    for (int k = 0; k < 20; k++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    assertEquals("t=1.0 s", model.tlabel);
    ControlAnalyticCurve sum = (ControlAnalyticCurve) model._view.getElement("AnalyticCurve3");
    double[][] q = sum.getPoints(0);
    int j = 600; // some x of the curve
    assertEquals(80 * Math.sin(Math.PI / 20 * q[0][j]) * Math.cos(Math.PI / 5 * model.t), q[1][j], 1e-9);

    // typing n=5 in its field gives the sum curve one copy per parameter value 1..5
    JTextField field = (JTextField) model._view.getVisual("NumberFieldn");
    // invokeAndWait runs the edit and the action event on the event thread and returns only after
    // both, so the asserts below see the update.
    SwingUtilities.invokeAndWait(() -> { field.setText("n=5"); field.postActionEvent(); });
    assertEquals(5, model.n);
    assertArrayEquals(new double[] {1, 2, 3, 4, 5}, model.i, 0);
    assertEquals(5, sum.curves());
  }
}
