// Stand-in for the EJS runtime library's automaticcontrol ControlLine (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.automaticcontrol;

import org.opensourcephysics.ejs.control.displayejs.ControlPoligon;

/** A polyline of maxpoints points from the arrays x, y, offset by positionx/positiony, drawn in secondaryColor. */
public class ControlLine extends ControlPoligon {
  public ControlLine() { closedByDefault = false; }
}
