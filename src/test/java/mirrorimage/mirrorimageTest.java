package mirrorimage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class mirrorimageTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Image distance behind the vertex of a point near the axis, from 1/do + 1/di = 2/R. */
  private static double virtualImage(mirrorimage_2 m) {
    // Object distance from the vertex xm, less oc.
    double d = m.xm - m.ox[0] - m.oc;
    // The mirror equation gives a negative di for a virtual image; the sign is flipped to give its
    // distance behind the mirror.
    return -1 / (2 / m.R - 1 / d);
  }

  @Test
  void nearAxisImageFollowsTheMirrorEquationAndSliderR() throws Exception {
    mirrorimage_2 m = new mirrorimage_2(new String[0]);
    m._simulation.step();
    // Tolerance 0.05, since the point lies near the axis and not on it.
    assertEquals(virtualImage(m), m.ix[0] - m.xm, 0.05);
    double d = m.xm - m.ox[0] - m.oc;
    assertEquals(m.oy[0] * virtualImage(m) / d, m.iy[0], 0.01); // upright, magnified di/do

    JSlider s = (JSlider) m._view.getVisual("SliderR");
    SwingUtilities.invokeAndWait(() -> s.setValue(625)); // -800..800 -> R = 200
    assertEquals(200, m.R, 1e-9);
    // The centre of curvature xfc lies R to the left of the vertex.
    assertEquals(m.xm - 200, m.xfc, 1e-9);
    assertEquals(m.xfc + m.R * Math.cos(Math.asin(m.h / m.R)), m.mx[0], 1e-9); // the arc redrawn
    assertEquals(virtualImage(m), m.ix[0] - m.xm, 0.05);
  }

  /** With |R| at most h, dragging the vertex took asin(h/R) and filled the arc with NaN. */
  @Test
  void draggingTheVertexWithASmallRadiusKeepsTheArc() throws Exception {
    mirrorimage_2 m = new mirrorimage_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("SliderR");
    // At R = 48, below h, asin(h/R) has no value, so the arc must be built another way.
    SwingUtilities.invokeAndWait(() -> s.setValue(530)); // R = 48, below h = 100
    assertEquals(48, m.R, 1e-9);
    Pointer.drag((ControlDrawingPanel) m._view.getElement("DrawingPanel"), m.xm, 0, m.xm + 20, 0);
    assertEquals(82.5, m.xm, 1.0);
    // After the vertex moves, every point of the arc must still be a finite number.
    for (double x : m.mx) assertTrue(Double.isFinite(x));
  }
}
