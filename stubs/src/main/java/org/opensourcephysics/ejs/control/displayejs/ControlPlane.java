// Plain stand-in for the EJS runtime library's renderer element ControlPlane (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A rectangle of a plane from the corner (x, y, z) along direction1 (sizex long) and direction2 (sizey long): filled
 * with color (by default a fainter secondaryColor) and ruled with a 10 x 10 grid in secondaryColor.
 */
public class ControlPlane extends ControlDrawable {
  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    double[] o = {x(0), y(0), z(0)}, d1 = direction("direction1", 0), d2 = direction("direction2", 1);
    double s1 = getDouble("sizex", 1), s2 = getDouble("sizey", 1);
    Color edge = edge(0, Color.gray);
    Color fill = fill(0, edge == null ? null : new Color(edge.getRed(), edge.getGreen(), edge.getBlue(), edge.getAlpha() / 2));
    Path2D.Double face = new Path2D.Double();
    double[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
    for (int k = 0; k < 4; k++) {
      Point2D q = at(p, o, d1, d2, corners[k][0] * s1, corners[k][1] * s2);
      if (k == 0) face.moveTo(q.getX(), q.getY());
      else face.lineTo(q.getX(), q.getY());
    }
    face.closePath();
    if (fill != null) { g.setColor(fill); g.fill(face); }
    if (edge == null) return;
    g.setColor(edge);
    g.setStroke(stroke(0));
    for (int k = 0; k <= 10; k++) {
      g.draw(new Line2D.Double(at(p, o, d1, d2, k * s1 / 10, 0), at(p, o, d1, d2, k * s1 / 10, s2)));
      g.draw(new Line2D.Double(at(p, o, d1, d2, 0, k * s2 / 10), at(p, o, d1, d2, s1, k * s2 / 10)));
    }
  }

  private double[] direction(String property, int axis) {
    Object v = getValue(property);
    if (v instanceof double[] && ((double[]) v).length >= 3) return (double[]) v;
    double[] d = new double[3];
    d[axis] = 1;
    return d;
  }

  private static Point2D at(ControlDrawingPanel p, double[] o, double[] d1, double[] d2, double a, double b) {
    return p.toPixel(o[0] + a * d1[0] + b * d2[0], o[1] + a * d1[1] + b * d2[1], o[2] + a * d1[2] + b * d2[2]);
  }
}
