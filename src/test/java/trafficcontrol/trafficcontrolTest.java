/*
 * Steps the trafficcontrol_2 model for 12 s and checks four things: street 2's first car stands at
 * the stop line, no car has passed on street 2, some have on the other street, and the red time
 * left is right. A click on the "+" text beside street 2's light must then lengthen that red time
 * by delta.
 */
package trafficcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class trafficcontrolTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void redStreetHaltsItsFirstCarAtTheStopLineWhileTheGreenOneFlows() throws Exception {
    trafficcontrol_2 model = new trafficcontrol_2(new String[0]);
    for (int i = 0; i < 240; i++) model._simulation.step(); // 12 s: street 2 is red for 13 s
    assertEquals(0, model.hid2);
    assertEquals(model.xs - model.dmin, model.x2[0], 0.05); // the driver model stops it dmin before the line
    assertEquals(0, model.vx2[0], 0.01);
    assertEquals(0, model.count2);
    assertTrue(model.count > 0);
    // tlight2[0] holds the red time still to run: 13 - 12 = 1 s.
    assertEquals(13 - 12, model.tlight2[0], 1e-9);

    // the "+" beside street 2's light keeps its red lamp lit delta longer
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getElement("DrawingPanel");
    double[] p = {model._method_for_Texta3_x(), model._method_for_Texta3_y()};
    // A press and a release at the same pixel make a click. The point comes from the model's own
    // position methods for that text.
    Pointer.mouse(panel, null, new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}, p, p);
    assertEquals(1 + model.delta, model.tlight2[0], 1e-9);
    assertEquals("2", model.slight2[0]);
  }
}
