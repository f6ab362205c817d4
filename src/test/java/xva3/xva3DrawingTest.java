package xva3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlTrace;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

class xva3DrawingTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static ControlDrawingPanel panel(xva3_2 model, String name) {
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement(name);
    SwingUtilities.getWindowAncestor(panel.getComponent()).validate();
    panel.computeMapping();
    return panel;
  }

  private static void mouse(Component c, int id, Point2D p) {
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false, MouseEvent.BUTTON1));
  }

  /** Presses on the panel at the pixel of world point (x0, y0), drags to (x1, y1) and releases, as a user would. */
  static void drag(ControlDrawingPanel panel, double x0, double y0, double x1, double y1) {
    Component c = panel.getComponent();
    mouse(c, MouseEvent.MOUSE_PRESSED, panel.toPixel(x0, y0, 0));
    mouse(c, MouseEvent.MOUSE_DRAGGED, panel.toPixel(x1, y1, 0));
    mouse(c, MouseEvent.MOUSE_RELEASED, panel.toPixel(x1, y1, 0));
  }

  @Test
  void squarePanelKeepsEqualScalesAndPlotSpansItsAxis() {
    xva3_2 model = new xva3_2(new String[0]);
    ControlDrawingPanel strip = panel(model, "DrawingPanel");
    Point2D o = strip.toPixel(0, 0, 0), ex = strip.toPixel(1, 0, 0), ey = strip.toPixel(0, 1, 0);
    assertEquals(ex.getX() - o.getX(), o.getY() - ey.getY(), 1e-9); // square: one unit is as long in x as in y
    Component c = strip.getComponent();
    assertEquals(c.getWidth() / 2.0, strip.toPixel((model.xmin + model.xmax) / 2, 0, 0).getX(), 1e-9);
    assertEquals(c.getHeight() / 2.0, strip.toPixel(0, (model.ymin + model.ymax) / 2, 0).getY(), 1e-9);
    // the wide, low strip shows the whole x range: the y range is widened around its centre instead
    assertEquals(c.getWidth(), strip.toPixel(model.xmax, 0, 0).getX() - strip.toPixel(model.xmin, 0, 0).getX(), 1e-9);
    ControlDrawingPanel plot = panel(model, "PlottingPanelx");
    double left = plot.toPixel(0, 0, 0).getX(), right = plot.toPixel(model.tmax, 0, 0).getX();
    assertEquals(plot.getComponent().getWidth(), right - left, 100); // the time axis fills the plot (less its margins)
    assertEquals(model.tmax, plot.toWorld(right, 0)[0], 1e-9);
  }

  @Test
  void draggingTheParticleMovesTheModelsPosition() {
    xva3_2 model = new xva3_2(new String[0]);
    ControlDrawingPanel strip = panel(model, "DrawingPanel");
    double target = model.xs + 40, unit = strip.toPixel(1, 0, 0).getX() - strip.toPixel(0, 0, 0).getX();
    drag(strip, model.xs, 0, target, 0);
    assertEquals(target, model.xs, 1 / unit);
  }

  @Test
  void traceKeepsTheLastTpPointsOfXAgainstTAndClearsOnReset() {
    xva3_2 model = new xva3_2(new String[0]);
    ControlTrace trace = (ControlTrace) model._view.getElement("xt");
    for (int i = 0; i < model.tp + 20; i++) model._simulation.step();
    List<double[]> points = trace.getPoints(0);
    assertEquals(model.tp, points.size());
    assertArrayEquals(new double[] {model.t, model.x, 0}, points.get(points.size() - 1), 1e-12);
    model._simulation.update(); // nothing moved: the repeated point is skipped
    assertArrayEquals(points.get(0), trace.getPoints(0).get(0), 0);
    model._reset();
    assertEquals(1, trace.getPoints(0).size());
  }
}
