package beldavia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class beldaviaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void lastBallIsPulledInByInverseSquareForce() {
    beldavia_2 m = new beldavia_2(new String[0]);
    double v0 = m.vx[m.n1], d = m.x[m.n1] - m.x[m.n2];
    m._simulation.step();
    // a = -Bcst/d^2 on the last ball, a fifth of that (forward) on the ball it approaches
    assertEquals(v0 - m.Bcst / (d * d) * m.dt, m.vx[m.n1], 0.02);
    assertEquals(m.Bcst / (d * d) / 5 * m.dt, m.vx[m.n2], 0.005);
    // the rest of the row moves with ball n2
    for (int i = 0; i < m.n2; i++) assertEquals(m.vx[m.n2], m.vx[i], 0.0);
    // After a step, vi equals vx[n1] exactly.
    assertEquals(m.vx[m.n1], m.vi, 0.0);
  }

  @Test
  void lastBallSliderSetsItsVelocity() {
    beldavia_2 m = new beldavia_2(new String[0]);
    ((JSlider) m._view.getVisual("Vn")).setValue(0); // the left end, xmin/5
    // Value 0 puts the knob at the slider's minimum, which must map to xmin/5.
    assertEquals(m.xmin / 5, m.vi, 1e-9);
    assertEquals(m.xmin / 5, m.vx[m.n1], 1e-9);
  }
}
