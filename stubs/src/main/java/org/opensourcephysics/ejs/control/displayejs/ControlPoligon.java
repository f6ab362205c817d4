// Stand-in for the EJS runtime library's ControlPoligon (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A polygon of maxpoints vertices (x[i] + positionx, y[i] + positiony), closed (filled with color) or open,
 * edged with secondaryColor. enabledSecondary drags vertex i (indexSelected takes i); enabled moves the whole
 * polygon through positionx/positiony.
 */
public class ControlPoligon extends ControlDrawable {
  protected boolean closedByDefault = true;

  /** maxpoints, but no more than the arrays hold. */
  protected int points() {
    int n = has("maxpoints") ? Math.max(0, getInt("maxpoints", 0)) : Integer.MAX_VALUE;
    for (String p : new String[] {"x", "y"}) {
      Object v = getValue(p);
      if (v != null && v.getClass().isArray()) n = Math.min(n, java.lang.reflect.Array.getLength(v));
    }
    return n == Integer.MAX_VALUE ? 1 : n;
  }

  private Point2D vertex(ControlDrawingPanel p, int i) {
    return p.toPixel(x(i) + getDouble("positionx", 0), y(i) + getDouble("positiony", 0), z(i));
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    int n = points();
    if (n == 0) return;
    boolean closed = getBoolean("closed", closedByDefault);
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < n; i++) {
      Point2D a = vertex(p, i);
      if (i == 0) path.moveTo(a.getX(), a.getY());
      else path.lineTo(a.getX(), a.getY());
    }
    if (closed) path.closePath();
    Color fill = getColor("color", null), edge = getColor("secondaryColor", Color.black);
    if (closed && fill != null) {
      g.setColor(fill);
      g.fill(path);
    }
    if (edge != null && getBoolean("connected", true)) {
      g.setColor(edge);
      g.setStroke(stroke(0));
      g.draw(path);
    }
  }

  @Override public int hitPoint(ControlDrawingPanel p, double px, double py) {
    boolean vertices = getBoolean("enabledSecondary", false), whole = getBoolean("enabled", false);
    if (!vertices && !whole) return -1;
    for (int i = 0; i < points(); i++) if (near(vertex(p, i), px, py)) return vertices ? 2 * i + 1 : 2 * i;
    return -1;
  }

  @Override public void moveHandle(int handle, double x, double y) {
    int i = handle / 2;
    if (handle % 2 == 1) {
      userSetAt("x", i, x - getDouble("positionx", 0));
      userSetAt("y", i, y - getDouble("positiony", 0));
    }
    else {
      userSet("positionx", x - x(i));
      userSet("positiony", y - y(i));
    }
  }

  @Override public void addBounds(double[] b) {
    for (int i = 0; i < points(); i++) add(b, x(i) + getDouble("positionx", 0), y(i) + getDouble("positiony", 0));
  }
}
