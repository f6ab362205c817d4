package calnolia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlAnalyticCurve;

class calnoliaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void type(calnolia_2 m, String field, String text) {
    JTextField f = (JTextField) m._view.getVisual(field);
    f.setText(text);
    f.postActionEvent();
  }

  @Test
  void curvesAreTheTypedParametricFunctions() {
    calnolia_2 m = new calnolia_2(new String[0]);
    m._simulation.step();
    double[][] p = ((ControlAnalyticCurve) m._view.getElement("AnalyticCurve")).getPoints(0);
    for (int i : new int[] {0, 300, 999}) assertEquals(4 * p[0][i] - 2 * p[0][i] * p[0][i], p[1][i], 1e-9);
    assertEquals(m.tmax, p[0][999], 1e-9);
    type(m, "NumberFieldn", "5");
    assertEquals(5, m.n);
    assertEquals(5, ((ControlAnalyticCurve) m._view.getElement("AnalyticCurve")).curves());
  }

  @Test
  void clearingAFieldHidesItsCurveOrFallsBackToFx() {
    calnolia_2 m = new calnolia_2(new String[0]);
    type(m, "TextField1", "");
    assertEquals(false, m.show1);
    assertEquals(false, ((ControlAnalyticCurve) m._view.getElement("AnalyticCurve")).isVisible());
    type(m, "TextField2", "");
    assertEquals(m.fx, m.fx2);
  }
}
