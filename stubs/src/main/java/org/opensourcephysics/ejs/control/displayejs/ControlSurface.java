// Plain stand-in for the EJS runtime library's renderer element ControlSurface (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A surface through the grid of points data[i][j] = {x, y, z}: each cell a see-through quadrilateral of color,
 * outlined in secondaryColor (a wireframe).
 */
public class ControlSurface extends ControlDrawable {
  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    Object v = getValue("data");
    if (!(v instanceof double[][][])) return;
    double[][][] data = (double[][][]) v;
    int n = data.length, m = n > 0 ? data[0].length : 0;
    Point2D[][] q = new Point2D[n][m];
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < m && j < data[i].length; j++) {
        if (data[i][j].length >= 3) q[i][j] = p.toPixel(data[i][j][0], data[i][j][1], data[i][j][2]);
      }
    }
    Color fill = fill(0, Color.white), edge = edge(0, Color.darkGray);
    if (fill != null) fill = new Color(fill.getRed(), fill.getGreen(), fill.getBlue(), Math.min(fill.getAlpha(), 96));
    g.setStroke(stroke(0));
    for (int i = 0; i + 1 < n; i++) {
      for (int j = 0; j + 1 < m; j++) {
        Point2D[] corner = {q[i][j], q[i + 1][j], q[i + 1][j + 1], q[i][j + 1]};
        if (corner[0] == null || corner[1] == null || corner[2] == null || corner[3] == null) continue;
        Path2D.Double cell = new Path2D.Double();
        cell.moveTo(corner[0].getX(), corner[0].getY());
        for (int k = 1; k < 4; k++) cell.lineTo(corner[k].getX(), corner[k].getY());
        cell.closePath();
        if (fill != null) { g.setColor(fill); g.fill(cell); }
        if (edge != null) { g.setColor(edge); g.draw(cell); }
      }
    }
  }
}
