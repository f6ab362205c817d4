package alvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class alvonoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void defaultRampGivesUniformAcceleration() {
    alvono_2 m = new alvono_2(new String[0]);
    // Thirty steps reach t = 1.5, so dt is 0.05 here.
    for (int i = 0; i < 30; i++) m._simulation.step();
    // velocity handles 0,1,...,10 one second apart: a = 1 from v = 0
    assertEquals(1.5, m.t, 1e-9);
    assertEquals(1.5, m.vx, 1e-9);
    // x = a t^2 / 2 = 0.5 * 1 * 2.25 = 1.125.
    assertEquals(0.5 * 1.5 * 1.5, m.x, 1e-9);
  }

  @Test
  void draggingTheFirstVelocityHandleSetsStartSpeedAndSlope() {
    alvono_2 m = new alvono_2(new String[0]);
    ControlDrawable handles = (ControlDrawable) m._view.getElement("ParticleSet");
    handles.press(0);
    handles.drag(0, 0, 4);
    handles.release(0);
    assertEquals(4, m.PY[0], 0.0);
    assertEquals(4, m.vx, 0.0);
    // Handle 1 still sits at 1, so the first slope is 1 - 4 = -3.
    assertEquals(1 - 4, m.a[0], 1e-12);
  }

  /** An update after the end toggled play again, so time crept on until a[] was read past its end. */
  @Test
  void anUpdateAfterTheEndLeavesTheRunPaused() throws Exception {
    alvono_2 m = new alvono_2(new String[0]);
    while (m.t <= m.tmax) m._simulation.step();
    // The sleeps give a running thread time to move t if play had been switched back on. Without
    // them the check could pass by timing alone.
    Thread.sleep(300);
    double end = m.t;
    m._simulation.updateAfterModelAction(); // what a drag or a click runs
    Thread.sleep(300);
    assertFalse(m._simulation.isPlaying());
    assertEquals(end, m.t, 0.0);
  }
}
