/*
 * Tests syvinor_2's tilting bar with a draggable weight. Dragged past its end stop, the weight
 * rests at -2 x1 with offset dl = -x1. Tilting the bar to 30 degrees and stepping must then
 * shorten x1 to w1 cos, raise and lower the two ends by w1/2, and keep the weight's offset.
 */
package syvinor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class syvinorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void tiltingTheBarCarriesTheDraggedWeightAlong() throws Exception {
    syvinor_2 m = new syvinor_2(new String[0]);
    ControlDrawable left = (ControlDrawable) m._view.getElement("ParticleL");
    left.press(0);
    left.drag(0, -500, 0); // past the end stop
    left.release(0);
    assertEquals(-2 * m.x1, m.mxl, 1e-12);
    assertEquals(-m.x1, m.dl, 1e-12);
    JSlider s = (JSlider) m._view.getVisual("cta");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // 30 degrees
    assertEquals(Math.PI / 6, m.cta, 1e-12);
    m._simulation.step();
    assertEquals(m.w1 * Math.cos(Math.PI / 6), m.x1, 1e-12);
    assertEquals(m.yc + m.w1 / 2, m.ya, 1e-12);
    assertEquals(m.yc - m.w1 / 2, m.yb, 1e-12);
    assertEquals(m.dl - m.x1, m.mxl, 1e-12); // the weight keeps its offset from the bar's end
    // The weight hangs h below the bar's end height yb.
    assertEquals(m.yb - m.h, m._view.getElement("ParticleL").getDouble("y", 0), 1e-12);
  }
}
