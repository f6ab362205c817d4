// Plain stand-in for the EJS runtime library's renderer element ControlSphere (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * An ellipsoid centred at (x, y, z) with diameters sizex, sizey, sizez: its outline filled with color, and the front
 * halves of its equator and two meridians in secondaryColor. `axes` (double[9]: the body's x, y and z axes, or
 * double[3]: its z axis alone) turns the equator and meridians.
 */
public class ControlSphere extends ControlDrawable {
  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    double[][] v = p instanceof ControlDrawingPanel3D ? ((ControlDrawingPanel3D) p).view()
        : new double[][] {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
    double[] c = {x(0), y(0), z(0)};
    double[] s = {getDouble("sizex", 0.1) / 2, getDouble("sizey", 0.1) / 2, getDouble("sizez", 0.1) / 2};
    double[][] e = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
    Object axes = getValue("axes");
    if (axes instanceof double[] && ((double[]) axes).length >= 9) {
      for (int k = 0; k < 9; k++) e[k / 3][k % 3] = ((double[]) axes)[k];
    }
    else if (axes instanceof double[] && ((double[]) axes).length >= 3) {
      double[] a = (double[]) axes;
      e[2] = unit(a[0], a[1], a[2]);
      e[0] = Math.abs(e[2][0]) < 0.9 ? unit(0, e[2][2], -e[2][1]) : unit(-e[2][2], 0, e[2][0]);
      e[1] = unit(e[2][1] * e[0][2] - e[2][2] * e[0][1], e[2][2] * e[0][0] - e[2][0] * e[0][2], e[2][0] * e[0][1] - e[2][1] * e[0][0]);
    }
    Path2D.Double outline = new Path2D.Double();
    for (int t = 0; t <= 48; t++) {
      Point2D q = point(p, c, s, v[0], v[1], t * Math.PI / 24);
      if (t == 0) outline.moveTo(q.getX(), q.getY());
      else outline.lineTo(q.getX(), q.getY());
    }
    Color fill = fill(0, Color.lightGray), edge = edge(0, Color.gray);
    if (fill != null) { g.setColor(fill); g.fill(outline); }
    if (edge == null) return;
    g.setColor(edge);
    g.setStroke(stroke(0));
    g.draw(outline);
    int[][] planes = {{0, 1}, {0, 2}, {1, 2}};
    for (int[] pl : planes) {
      for (int t = 0; t < 48; t++) {
        double a = t * Math.PI / 24, b = a + Math.PI / 24, m = (a + b) / 2;
        double depth = 0;
        for (int k = 0; k < 3; k++) depth += (Math.cos(m) * e[pl[0]][k] + Math.sin(m) * e[pl[1]][k]) * s[k] * v[2][k];
        if (depth < 0) continue;
        g.draw(new Line2D.Double(point(p, c, s, e[pl[0]], e[pl[1]], a), point(p, c, s, e[pl[0]], e[pl[1]], b)));
      }
    }
  }

  /** The pixel of the point at angle t on the circle spanned by the unit vectors a, b, scaled by the radii s. */
  private static Point2D point(ControlDrawingPanel p, double[] c, double[] s, double[] a, double[] b, double t) {
    double[] q = new double[3];
    for (int k = 0; k < 3; k++) q[k] = c[k] + s[k] * (Math.cos(t) * a[k] + Math.sin(t) * b[k]);
    return p.toPixel(q[0], q[1], q[2]);
  }

  private static double[] unit(double x, double y, double z) {
    double n = Math.sqrt(x * x + y * y + z * z);
    return n == 0 ? new double[] {0, 0, 1} : new double[] {x / n, y / n, z / n};
  }
}
