/*
 * Checks the blackbody curves against Planck's law, written with the model's own constants h4 and
 * cst, at points the analytic curve computes. It also checks that typing a minimum temperature
 * spreads the n curve temperatures evenly from it up to 6000 and redraws that curve.
 */
package blackbody;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve;

class blackbodyTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** The curve's points, computed on the event thread (where the panel paints it). */
  private static double[][] points(blackbody_2 m, String curve) throws Exception {
    // A one-element array lets the lambda hand back its result, since a lambda cannot assign a
    // local variable.
    double[][][] p = new double[1][][];
    SwingUtilities.invokeAndWait(() -> p[0] = ((ControlAnalyticCurve) m._view.getElement(curve)).getPoints(0));
    return p[0];
  }

  @Test
  void curveFollowsPlancksLaw() throws Exception {
    blackbody_2 m = new blackbody_2(new String[0]);
    m._simulation.step();
    double[][] p = points(m, "AnalyticCurve");
    for (int i : new int[] {100, 500, 999}) {
      double r = p[0][i];
      // The tolerance is 1e-12 of the point's own value, so it holds whatever the scale of the
      // curve.
      assertEquals(m.h4 / ((Math.exp(m.cst / (r * m.T)) - 1) * r * r * r), p[1][i], 1e-12 * Math.abs(p[1][i]));
    }
  }

  @Test
  void typingTminSpreadsTheCurveTemperatures() throws Exception {
    blackbody_2 m = new blackbody_2(new String[0]);
    JTextField t1 = (JTextField) m._view.getVisual("T1");
    t1.setText("2400");
    t1.postActionEvent();
    assertEquals(2400, m.T1, 0.0);
    // For T1 = 2400 the step is (6000 - 2400) / 6 = 600, so TS runs 2400, 3000, 3600 and so on for
    // i up to n-1.
    for (int i = 0; i < m.n; i++) assertEquals(2400 + i * (6000 - 2400) / 6.0, m.TS[i], 1e-9);
    double[][] p = points(m, "AnalyticCurveft");
    double r = p[0][300];
    assertEquals(m.h4 / ((Math.exp(m.cst / (r * 2400)) - 1) * r * r * r), p[1][300], 1e-12 * p[1][300]);
  }
}
