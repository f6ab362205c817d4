/*
 * Runs a block down an incline and checks its motion against uniform acceleration g sin theta. It
 * checks that the spring at the bottom stores energy only once compressed, and that the height
 * slider changes the slope.
 */
package briravan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class briravanTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void blockSlidesDownTheInclineWithGSinTheta() {
    briravan_2 m = new briravan_2(new String[0]);
    for (int i = 0; i < 40; i++) m._simulation.step();
    // Starting at rest, displacement follows a t^2/2 and velocity a t.
    double a = m.g * Math.sin(Math.atan2(100, 200));
    assertEquals(0.5 * a * m.t * m.t, m.displacement, 1e-9);
    assertEquals(a * m.t, m.velocity, 1e-9);
    assertEquals(m.xmin + m.displacement * m.cs, m.x, 1e-9);
  }

  @Test
  void springForceStartsFromZeroAtContact() {
    briravan_2 m = new briravan_2(new String[0]);
    // The block touches the spring once it has slid totallength - L0 along the slope; before that
    // the compression c below is clamped to zero.
    double contact = m.totallength - m.L0;
    double max = 0;
    for (int i = 0; i < 220; i++) {
      m._simulation.step();
      double c = Math.max(0, m.displacement - contact); // the spring's compression
      max = Math.max(max, c);
      // kinetic - work of gravity along the slope + spring energy stays zero
      assertEquals(0, 0.5 * m.m * m.velocity * m.velocity - m.m * m.acceleration * m.displacement + 0.5 * m.k * c * c, 0.5);
    }
    // A peak compression above 5 shows the block reached and pressed the spring within the 220
    // steps.
    assertEquals(true, max > 5);
  }

  @Test
  void heightSliderTiltsTheIncline() {
    briravan_2 m = new briravan_2(new String[0]);
    ((JSlider) m._view.getVisual("Slidery")).setValue(750); // y0 = 50 on -100..100
    assertEquals(50, m.y0, 1e-9);
    assertEquals(Math.atan2(150, 200), m.cta, 1e-12);
    assertEquals(m.g * Math.sin(m.cta), m.acceleration, 1e-12);
  }
}
