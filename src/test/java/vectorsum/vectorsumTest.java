/*
 * Checks the vectorsum_2 vectors DX, DY with origins X. Entry 0 holds the sum of entries 1..n-1
 * and starts where vector 1 starts. Stepping moves each origin X[i] with i >= 2 linearly, over
 * `time`, toward the head of the chain before it. The second test adds vectors with the slider and
 * checks that each one is non-zero and still counted in the sum.
 */
package vectorsum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class vectorsumTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void vectorsMoveHeadToTailAndTheSumVectorAddsThem() throws Exception {
    vectorsum_2 model = new vectorsum_2(new String[0]);
    int n = model.n;
    double sx = 0, sy = 0;
    for (int i = 1; i < n; i++) { sx += model.DX[i]; sy += model.DY[i]; }
    assertEquals(sx, model.DX[0], 1e-9);
    assertEquals(sy, model.DY[0], 1e-9);
    assertEquals(model.X[1], model.X[0], 0);
    // each tail i >= 2 travels in `time` to the head of the chain of vectors 1..i-1
    double[] x0 = model.X.clone(), target = new double[n];
    double head = model.X[1] + model.DX[1];
    // Example: X[1] = 0, DX[1] = 2 and DX[2] = 3 give targets 2 for vector 2 and 5 for vector 3.
    for (int i = 2; i < n; i++) { target[i] = head; head += model.DX[i]; }
    for (int k = 0; k < 20; k++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    for (int i = 2; i < n; i++) assertEquals(x0[i] + (target[i] - x0[i]) * model.t / model.time, model.X[i], 1e-9);
  }

  /** _initialization1 filled the vectors with the old n before setting n from the slider's n1. */
  @Test
  void vectorsAddedWithTheSliderAreFilledAndSummed() throws Exception {
    vectorsum_2 model = new vectorsum_2(new String[0]);
    JSlider slider = (JSlider) model._view.getVisual("n");
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum() * 5 / 7)); // n1 from 2 to 9: 7
    assertEquals(7, model.n1);
    // Index 0 holds the sum, so n counts n1 vectors plus one: 7 + 1 = 8.
    assertEquals(8, model.n);
    double sx = 0;
    for (int i = 1; i < model.n; i++) {
      assertTrue(model.DX[i] != 0 || model.DY[i] != 0, "vector " + i);
      sx += model.DX[i];
    }
    assertEquals(sx, model.DX[0], 1e-9);
  }
}
