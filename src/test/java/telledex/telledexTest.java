package telledex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.displayejs.ControlArrowSet;
import org.opensourcephysics.ejs.control.swing.ControlCheckBox;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

class telledexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void raysRefractBySnellsLawAndTheTraceBoxShowsTheRays() throws Exception {
    telledex_2 model = new telledex_2(new String[0]);
    double xc = model.xc;
    model._simulation.step();
    assertEquals(xc + model.vxe * model.scale * model.dt, model.xc, 1e-9); // the object moves, the eye stays
    // object under water, eye above: sin(angle in air) = n sin(angle in water) for every ray that leaves the water
    int i = 30;
    // |dx[i]| / hypot(dx[i], dy[i]) is the sine of that vector's angle to the y axis.
    double sinWater = Math.abs(model.dx[i]) / Math.hypot(model.dx[i], model.dy[i]);
    // Ray 30 must leave the water, or there is no angle in air to compare with.
    assertTrue(model.rindex0 * sinWater < 1);
    assertEquals(model.rindex0 * sinWater, Math.abs(model.dx2[i]) / Math.hypot(model.dx2[i], model.dy2[i]), 1e-9);

    // the check box and the arrow set share the name "trace": both are there, the box shows the set
    List<ControlElement> trace = model._view.getElements("trace");
    // Both elements come back under one name: the check box at index 0, then the arrow set.
    assertEquals(2, trace.size());
    ControlCheckBox box = (ControlCheckBox) trace.get(0);
    ControlArrowSet rays = (ControlArrowSet) trace.get(1);
    assertTrue(((ControlDrawingPanel) model._view.getElement("DrawingPanel")).getDrawables().contains(rays));
    // This is an identity check: the box's parent must be Panel4 itself.
    assertTrue(box.getComponent().getParent() == model._view.getVisual("Panel4"));
    assertEquals(model.dx[i], rays.getDoubleAt("sizex", i, 0), 0);
    // The arrows stay hidden until the box is clicked.
    assertTrue(!rays.isVisible());
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("trace")).doClick());
    assertTrue(model.trace);
    assertEquals(2, model.stroke2, 0);
    assertTrue(rays.isVisible());
  }

  /** The trace's maxpoints was bound to a name nothing sets instead of the model's npt. */
  @Test
  void traceKeepsTheModelsNumberOfPoints() {
    telledex_2 model = new telledex_2(new String[0]);
    model.npt = 5;
    // update() carries the new npt to the view's Trace element without a step.
    model._simulation.update();
    assertEquals(5, model._view.getElement("Trace").getInt("maxpoints", -1));
  }
}
