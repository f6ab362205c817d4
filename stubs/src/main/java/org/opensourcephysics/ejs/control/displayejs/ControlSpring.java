// Stand-in for the EJS runtime library's ControlSpring (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** A spring: a zigzag of the given radius from (x, y) to (x + sizex, y + sizey). */
public class ControlSpring extends ControlDrawable {
  private static final int TURNS = 8;

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      double x = x(i), y = y(i), z = z(i), dx = sizeX(i), dy = sizeY(i), len = Math.hypot(dx, dy);
      double r = getDoubleAt("radius", i, 0.1), nx = len == 0 ? 0 : -dy / len * r, ny = len == 0 ? 0 : dx / len * r;
      Path2D.Double path = new Path2D.Double();
      Point2D a = p.toPixel(x, y, z);
      path.moveTo(a.getX(), a.getY());
      for (int k = 0; k <= 2 * TURNS; k++) {
        double s = 0.1 + 0.8 * k / (2 * TURNS), side = k == 0 || k == 2 * TURNS ? 0 : k % 2 == 0 ? -1 : 1;
        a = p.toPixel(x + s * dx + side * nx, y + s * dy + side * ny, z + s * sizeZ(i));
        path.lineTo(a.getX(), a.getY());
      }
      a = p.toPixel(x + dx, y + dy, z + sizeZ(i));
      path.lineTo(a.getX(), a.getY());
      Color color = fill(i, Color.black);
      if (color == null) continue;
      g.setColor(color);
      g.setStroke(stroke(i));
      g.draw(path);
    }
  }
}
