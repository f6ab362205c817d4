/*
 * Checks uniform acceleration of a car. The slider sets a, and after one second x = vi·t + a·t²/2
 * and vx = vi + a·t, with vi = 5.
 */
package galmeto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class galmetoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void carMovesWithTheAccelerationSetOnTheSlider() throws Exception {
    galmeto_2 m = new galmeto_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Slidera");
    // 700 of the slider's 1000 units over -5 to 5 gives -5 + 0.7·10 = 2.
    SwingUtilities.invokeAndWait(() -> s.setValue(700)); // -5..5 in 10 ticks -> 2
    assertEquals(2, m.a, 1e-12);
    // Twenty steps bring t to 1, so x = 5 + 1 = 6 and vx = 7.
    for (int k = 0; k < 20; k++) m._simulation.step();
    assertEquals(1, m.t, 1e-9);
    assertEquals(5 * 1 + 0.5 * 2 * 1 * 1, m.x, 1e-9); // x = vi t + a t^2 / 2
    assertEquals(5 + 2 * 1, m.vx, 1e-9);
  }
}
