package quaderel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlTrace;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

/**
 * Checks the pixel mapping of both panels and the orbit trace against the model's fields.
 */
class quaderelDrawingTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Lays out and maps the panel on the event thread, where painting maps it too. */
  private static ControlDrawingPanel panel(quaderel_2 model, String name) throws Exception {
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement(name);
    SwingUtilities.invokeAndWait(() -> {
      // Validation gives the component its size before the mapping reads its width and height.
      SwingUtilities.getWindowAncestor(panel.getComponent()).validate();
      panel.computeMapping();
    });
    return panel;
  }

  @Test
  void orbitPanelIsSquareAndThePlotFitsItsTraces() throws Exception {
    quaderel_2 m = new quaderel_2(new String[0]);
    // Twenty steps make t nonzero, so the autoscaled plot has a real x range.
    for (int i = 0; i < 20; i++) m._simulation.step();
    ControlDrawingPanel orbit = panel(m, "DrawingPanel");
    // Pixel y grows downward, so one unit up in y is o.y - ey.y pixels.
    Point2D o = orbit.toPixel(0, 0, 0), ex = orbit.toPixel(1, 0, 0), ey = orbit.toPixel(0, 1, 0);
    assertEquals(ex.getX() - o.getX(), o.getY() - ey.getY(), 1e-9); // one unit as long in x as in y
    Component c = orbit.getComponent();
    assertEquals(c.getWidth() / 2.0, orbit.toPixel((m.xmin + m.xmax) / 2, 0, 0).getX(), 1e-9); // range centred
    assertEquals(c.getHeight() / 2.0, orbit.toPixel(0, (m.ymin + m.ymax) / 2, 0).getY(), 1e-9);
    // the square range (xmax - xmin = ymax - ymin) fills the shorter side of the panel
    assertEquals(Math.min(c.getWidth(), c.getHeight()), orbit.toPixel(m.xmax, 0, 0).getX() - orbit.toPixel(m.xmin, 0, 0).getX(), 1e-6);
    ControlDrawingPanel plot = panel(m, "PlottingPanel"); // autoscaled: t from 0 to now, not square
    double[] r = new double[4]; // read on the event thread: a repaint rewrites the range
    SwingUtilities.invokeAndWait(() -> { r[0] = plot.getXMin(); r[1] = plot.getXMax(); r[2] = plot.getYMin(); r[3] = plot.getYMax(); });
    assertEquals(0, r[0], 1e-12);
    assertEquals(m.t, r[1], 1e-12);
    assertEquals(m.v1, Math.max(r[2], Math.min(r[3], m.v1)), 0); // v1 is inside the y range
  }

  @Test
  void orbitTraceKeepsTheLastNptPositionsAndClearsOnReset() {
    quaderel_2 m = new quaderel_2(new String[0]);
    // npt is set before stepping, so the trace keeps only 30 of the 40 positions.
    m.npt = 30;
    ControlTrace trace = (ControlTrace) m._view.getElement("Trace1");
    for (int i = 0; i < 40; i++) m._simulation.step();
    List<double[]> points = trace.getPoints(0);
    assertEquals(30, points.size());
    // The newest position is the last point, with z = 0.
    assertArrayEquals(new double[] {m.x1, m.y1, 0}, points.get(29), 1e-12);
    m._simulation.update(); // nothing moved: the repeated point is skipped, the oldest stays
    assertArrayEquals(points.get(0), trace.getPoints(0).get(0), 0);
    m._reset();
    assertEquals(1, trace.getPoints(0).size());
  }

  @Test
  void draggingArrow3AimsTheShot() throws Exception {
    quaderel_2 m = new quaderel_2(new String[0]);
    ControlDrawingPanel orbit = panel(m, "DrawingPanel");
    // unit is pixels per model unit, so 1 / unit allows one pixel of rounding in the drag.
    double a = m.dvmax / 4, b = -m.dvmax / 5, unit = orbit.toPixel(1, 0, 0).getX() - orbit.toPixel(0, 0, 0).getX();
    Pointer.drag(orbit, m.x3, m.y3, m.x1 + a, m.y1 + b);
    assertEquals(a, m.dvx, 1 / unit);
    assertEquals(b, m.dvy, 1 / unit);
    assertEquals(m.x1, m.x3, 0); // aim() puts body 3 back on body 1
  }
}
