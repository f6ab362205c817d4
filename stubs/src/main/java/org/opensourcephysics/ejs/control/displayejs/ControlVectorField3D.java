// Plain stand-in for the EJS runtime library's renderer element ControlVectorField3D (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.ejs.control.drawables.ControlZGridPlot;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * Arrows from `data`, laid out as the models build it: each innermost double[] is one arrow, {x, y, vx, vy, magnitude}
 * (a 2D field, double[nx][ny][5]) or {x, y, z, vx, vy, vz, magnitude} (a 3D field, double[nx][ny][nz][7]). The arrow
 * is (vx, vy, vz) * zoom; its colour goes from mincolor to maxcolor in `levels` steps as the magnitude goes from
 * minimum to maximum (or over the data's own range with autoscale).
 */
public class ControlVectorField3D extends ControlDrawable {
  private static void leaves(Object o, List<double[]> out) {
    if (o instanceof double[]) out.add((double[]) o);
    else if (o instanceof Object[]) for (Object e : (Object[]) o) leaves(e, out);
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    List<double[]> arrows = new ArrayList<>();
    leaves(getValue("data"), arrows);
    double lo = getDouble("minimum", 0), hi = getDouble("maximum", 1), zoom = getDouble("zoom", 1);
    if (getBoolean("autoscale", true)) {
      lo = Double.POSITIVE_INFINITY;
      hi = Double.NEGATIVE_INFINITY;
      for (double[] a : arrows) {
        if (a.length < 5) continue;
        lo = Math.min(lo, a[a.length >= 7 ? 6 : 4]);
        hi = Math.max(hi, a[a.length >= 7 ? 6 : 4]);
      }
    }
    Color min = getColor("mincolor", Color.blue), max = getColor("maxcolor", Color.red);
    int levels = getInt("levels", 16);
    g.setStroke(stroke(0));
    for (double[] a : arrows) {
      if (a.length < 5) continue;
      boolean three = a.length >= 7;
      int k = three ? 3 : 2;
      Point2D s = p.toPixel(a[0], a[1], three ? a[2] : 0);
      Point2D e = p.toPixel(a[0] + zoom * a[k], a[1] + zoom * a[k + 1], (three ? a[2] : 0) + (three ? zoom * a[5] : 0));
      Color color = ControlZGridPlot.level(min, max, hi > lo ? (a[2 * k] - lo) / (hi - lo) : 0, levels);
      if (color == null) continue;
      g.setColor(color);
      g.draw(new Line2D.Double(s, e));
      double len = s.distance(e);
      if (len < 1) continue;
      g.fill(ControlArrow.head(s, e, Math.min(6, len / 3)));
    }
  }
}
