/*
 * Drives the function plotter through its text fields. It checks the default curve's points and
 * that the typed n sets the number of curves. It also checks that clearing the first field hides
 * its curve and that clearing the second makes it reuse fx.
 */
package calnolia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve;

class calnoliaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Posting an action event is what pressing Enter sends, so the field's action runs and the model
   * reads the new text.
   */
  private static void type(calnolia_2 m, String field, String text) {
    JTextField f = (JTextField) m._view.getVisual(field);
    f.setText(text);
    f.postActionEvent();
  }

  /** The curve's points, computed on the event thread (where the panel paints it). */
  private static double[][] points(calnolia_2 m, String curve) throws Exception {
    double[][][] p = new double[1][][];
    SwingUtilities.invokeAndWait(() -> p[0] = ((ControlAnalyticCurve) m._view.getElement(curve)).getPoints(0));
    return p[0];
  }

  @Test
  void curvesAreTheTypedParametricFunctions() throws Exception {
    calnolia_2 m = new calnolia_2(new String[0]);
    m._simulation.step();
    double[][] p = points(m, "AnalyticCurve");
    // The default curve is y = 4x - 2x^2 in the parameter, and its point 999 sits at tmax.
    for (int i : new int[] {0, 300, 999}) assertEquals(4 * p[0][i] - 2 * p[0][i] * p[0][i], p[1][i], 1e-9);
    assertEquals(m.tmax, p[0][999], 1e-9);
    type(m, "NumberFieldn", "5");
    assertEquals(5, m.n);
    assertEquals(5, ((ControlAnalyticCurve) m._view.getElement("AnalyticCurve")).curves());
  }

  @Test
  void clearingAFieldHidesItsCurveOrFallsBackToFx() throws Exception {
    calnolia_2 m = new calnolia_2(new String[0]);
    type(m, "TextField1", "");
    assertEquals(false, m.show1);
    assertEquals(false, ((ControlAnalyticCurve) m._view.getElement("AnalyticCurve")).isVisible());
    type(m, "TextField2", "");
    assertEquals(m.fx, m.fx2);
  }
}
