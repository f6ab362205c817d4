package xva;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.displayejs.ControlArrow;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class xvaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void accelerationStepsThroughItsIntervalsAndTheSliderSetsTheStartSpeed() throws Exception {
    xva_2 model = new xva_2(new String[0]);
    // 150 steps reach t = 7.5, so dt is 0.05.
    for (int i = 0; i < 150; i++) model._simulation.step();
    // a1 = 10 up to t2 = 5, then a2 = -20: at t = 7.5, v = 50 - 20*2.5 = 0 and x = 125 + 50*2.5 - 10*2.5^2
    assertEquals(7.5, model.t, 1e-9);
    assertEquals(model.a1 * 5 + model.a2 * 2.5, model.vx, 1e-9);
    // With a1 = 10 and a2 = -20: 125 + 125 - 62.5 = 187.5; the 0.05 tolerance allows for the
    // stepping.
    assertEquals(model.a1 * 12.5 + model.a1 * 5 * 2.5 + model.a2 * 3.125, model.x, 0.05);
    assertEquals(model.a2, model.ax, 0);

    JSlider slider = (JSlider) model._view.getVisual("VX");
    SwingUtilities.invokeAndWait(() -> slider.setValue(750)); // -vmax..vmax: 3/4 of the way is 20 m/s
    assertEquals(20, model.vx0, 1e-9);
    assertEquals(0, model.t, 0); // the drag action starts the run again from vx0
    model._simulation.step();
    assertEquals(20 + model.a1 * model.dt, model.vx, 1e-9);
  }

  /** The label "a" over the acceleration fields and the arrow "a" share one name: each works. */
  @Test
  void theLabelAndTheArrowNamedABothWork() throws Exception {
    xva_2 model = new xva_2(new String[0]);
    // Two elements share the name "a"; getVisual gives the label.
    List<ControlElement> both = model._view.getElements("a");
    assertEquals(2, both.size());
    assertEquals(model.l_a, ((JLabel) model._view.getVisual("a")).getText());
    // The arrow is taken to be the second element with that name; the cast fails if the order
    // changes.
    ControlArrow arrow = (ControlArrow) both.get(1);
    model._simulation.step();
    // The arrow's tail sits size above the particle.
    assertEquals(model.y + model.size, arrow.getDouble("y", Double.NaN), 0);
    assertEquals(model.ax, arrow.getDouble("sizex", Double.NaN), 0);
    // drag the arrow's tail along the strip: the particle's x follows, and y stays on the axis
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    double x0 = model.x, y0 = model.y + model.size;
    Pointer.drag(panel, x0, y0, x0 + 100, y0);
    // The 1 unit tolerance allows for the drag landing on whole pixels.
    assertEquals(x0 + 100, model.x, 1);
    // The drag moves only x; y stays on the axis.
    assertEquals(0, model.y, 0);
    assertEquals(model.size, arrow.getDouble("y", Double.NaN), 0);
  }
}
