/*
 * Drags a node of the xvav_2 velocity graph and checks that its value is clamped to vmax and that
 * its time stays fixed. It then steps the model and compares x with the area under the
 * piecewise-linear graph. Last, it presses play and waits until the run pauses itself at tmax.
 */
package xvav;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class xvavTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** x(t) = xi + the area under the v-t graph from 0 to t. */
  private static double area(xvav_2 m, double t) {
    double s = 0;
    // Each segment adds a trapezoid, cut off at t. For example, if t lies halfway through segment
    // i, v1 is the mean of yv[i] and yv[i+1], and the segment adds (yv[i] + v1) / 2 times half of
    // delt.
    for (int i = 0; i < m.n - 1; i++) {
      double t1 = Math.min(t, m.T[i + 1]);
      // Segments that start at or after t add nothing, so the loop stops there.
      if (t1 <= m.T[i]) break;
      double v1 = m.yv[i] + (m.yv[i + 1] - m.yv[i]) * (t1 - m.T[i]) / m.delt;
      s += (m.yv[i] + v1) / 2 * (t1 - m.T[i]);
    }
    return m.xi + s;
  }

  @Test
  void bodyFollowsTheDrawnGraphAndStopsAtTmax() throws Exception {
    xvav_2 m = new xvav_2(new String[0]);
    // the user pulls node 1 up past the top of the plot and a little sideways
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("PlottingPanelV");
    Pointer.drag(panel, m.T[1], m.yv[1], m.T[1] + 1, 2 * m.vmax);
    assertEquals(m.vmax, m.yv[1], 0);
    // The sideways part of the drag is dropped: the node keeps its time.
    assertEquals(m.delt, m.T[1], 0);

    for (int i = 0; i < 290; i++) m._simulation.step();
    assertEquals(14.5, m.t, 1e-9);
    assertEquals(area(m, m.t), m.x, 1e-6);
    // At t = 14.5 the body is in the last segment, so a is that segment's slope.
    assertEquals(m.n - 2, m.id);
    assertEquals((m.yv[m.n - 1] - m.yv[m.n - 2]) / m.delt, m.a, 1e-12);

    AbstractButton play = (AbstractButton) m._view.getVisual("playpause");
    SwingUtilities.invokeAndWait(play::doClick);
    // Polls for up to 5 s, at 50 ms a check, until the simulation thread stops by itself.
    for (int i = 0; i < 100 && m._simulation.isPlaying(); i++) Thread.sleep(50); // the label changes just before
    assertSame(m.l_play, m.label);
    assertTrue(m._simulation.isPaused());
    assertEquals(m.tmax, m.t, 1e-9);
    assertEquals(area(m, m.tmax), m.x, 1e-6);
  }
}
