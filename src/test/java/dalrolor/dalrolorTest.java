package dalrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class dalrolorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void handPullsTheFirstBoxAndOnReleaseMomentumIsConserved() throws Exception {
    dalrolor_2 m = new dalrolor_2(new String[0]);
    JButton play = (JButton) m._view.getVisual("playpause");
    SwingUtilities.invokeAndWait(play::doClick); // it starts playing: pause it
    assertFalse(m._isPlaying());
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    double xh = m.xh, y = m.yh2;
    // press on the hand's (placeholder) image away from its centre, pull it 20 to the right
    Pointer.mouse(panel, null, new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED},
        new double[] {xh - 0.4 * m.w, y + 0.2 * m.w}, new double[] {xh + 20, y});
    assertEquals(xh + 20, m.xh, 0.5);
    for (int i = 0; i < 10; i++) m._simulation.step(); // the stretched spring pulls box 1
    assertTrue(m.vx1 > 0);
    Pointer.mouse(panel, null, new int[] {MouseEvent.MOUSE_RELEASED}, new double[] {xh + 20, y}); // lets go of the spring
    assertFalse(m.pull);
    assertTrue(m._isPlaying()); // the release resumes the run
    m._simulation.pause();

    double p = m.m1 * m.vx1 + m.m2 * m.vx2, wx = m.wx;
    for (int i = 0; i < 10; i++) m._simulation.step();
    assertEquals(p, m.m1 * m.vx1 + m.m2 * m.vx2, 1e-9); // only the spring between the boxes acts
    assertEquals(p / (m.m1 + m.m2), m.vcm, 1e-9);
    assertEquals(wx + m.vcm * 0.5, m.wx, 1e-9);
  }
}
