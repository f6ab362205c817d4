// Stand-in for the EJS runtime library's automaticcontrol ControlTank (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.automaticcontrol;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * An open tank of width x height standing on (x, y) (its bottom centre), filled with fillColor up to level above
 * its bottom. movable: its bottom centre can be dragged; resizable: its top right corner.
 */
public class ControlTank extends ControlDrawable {
  private double width() { return getDouble("width", 1); }

  private double height() { return getDouble("height", 1); }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    double x = getDouble("x", 0), y = getDouble("y", 0), w = width(), h = height();
    double level = Math.max(0, Math.min(h, getDouble("level", 0)));
    Rectangle2D water = toPixel(p, new Rectangle2D.Double(x - w / 2, y, w, level), 0);
    g.setColor(getColor("fillColor", Color.cyan));
    g.fill(water);
    Point2D a = p.toPixel(x - w / 2, y + h, 0), b = p.toPixel(x - w / 2, y, 0), c = p.toPixel(x + w / 2, y, 0),
        d = p.toPixel(x + w / 2, y + h, 0);
    Path2D.Double walls = new Path2D.Double();
    walls.moveTo(a.getX(), a.getY());
    walls.lineTo(b.getX(), b.getY());
    walls.lineTo(c.getX(), c.getY());
    walls.lineTo(d.getX(), d.getY());
    g.setColor(Color.black);
    g.setStroke(stroke(0));
    g.draw(walls);
  }

  @Override public int hitPoint(ControlDrawingPanel p, double px, double py) {
    double x = getDouble("x", 0), y = getDouble("y", 0);
    if (getBoolean("resizable", false) && near(p.toPixel(x + width() / 2, y + height(), 0), px, py)) return 1;
    if (getBoolean("movable", false) && near(p.toPixel(x, y, 0), px, py)) return 0;
    return -1;
  }

  @Override public void moveHandle(int handle, double x, double y) {
    if (handle == 0) {
      userSet("x", x);
      userSet("y", y);
    }
    else {
      userSet("width", 2 * Math.abs(x - getDouble("x", 0)));
      userSet("height", Math.max(0, y - getDouble("y", 0)));
    }
  }

  @Override public void addBounds(double[] b) {
    double x = getDouble("x", 0), y = getDouble("y", 0);
    add(b, x - width() / 2, y);
    add(b, x + width() / 2, y + height());
  }
}
