// Stand-in for the EJS runtime library's ControlParticle (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** A particle: an ellipse (or RECTANGLE, FILLED_SQUARE, FILLED_CIRCLE, WHEEL) of size sizex x sizey, filled with color. */
public class ControlParticle extends ControlDrawable {
  private static final String[] STYLES = {"ELLIPSE", "RECTANGLE", "FILLED_SQUARE", "FILLED_CIRCLE", "WHEEL"};

  /** Element i's pixel box, placed by elementposition (CENTERED by default). */
  protected Rectangle2D box(ControlDrawingPanel p, int i) {
    if (p instanceof ControlDrawingPanel3D) { // from any angle, as wide as its longest projected size
      Point2D c = pixel(p, i);
      double d = Math.max(extent(p, i, sizeX(i), 0, 0), Math.max(extent(p, i, 0, sizeY(i), 0), extent(p, i, 0, 0, sizeZ(i))));
      return new Rectangle2D.Double(c.getX() - d / 2, c.getY() - d / 2, d, d);
    }
    return toPixel(p, place(x(i), y(i), sizeX(i), sizeY(i), getString("elementposition", null)), z(i));
  }

  private double extent(ControlDrawingPanel p, int i, double dx, double dy, double dz) {
    return p.toPixel(x(i) + dx, y(i) + dy, z(i) + dz).distance(pixel(p, i));
  }

  protected String style(int i) {
    Object s = getValueAt("style", i);
    if (s instanceof Number) return STYLES[Math.floorMod(((Number) s).intValue(), STYLES.length)];
    return s == null ? "ELLIPSE" : s.toString();
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      Rectangle2D r = box(p, i);
      String style = style(i);
      Shape shape = style.equals("RECTANGLE") || style.equals("FILLED_SQUARE") ? r
          : new Ellipse2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
      Point2D c = pixel(p, i);
      AffineTransform t = AffineTransform.getRotateInstance(-getDoubleAt("angle", i, 0), c.getX(), c.getY());
      shape = t.createTransformedShape(shape);
      Color fill = fill(i, Color.blue), edge = edge(i, Color.black);
      if (fill != null) {
        g.setColor(fill);
        g.fill(shape);
      }
      if (edge != null) {
        g.setColor(edge);
        g.setStroke(stroke(i));
        g.draw(shape);
        if (style.equals("WHEEL")) {
          g.draw(t.createTransformedShape(new Line2D.Double(r.getMinX(), r.getCenterY(), r.getMaxX(), r.getCenterY())));
          g.draw(t.createTransformedShape(new Line2D.Double(r.getCenterX(), r.getMinY(), r.getCenterX(), r.getMaxY())));
        }
      }
    }
  }

  @Override protected boolean contains(ControlDrawingPanel p, int i, double px, double py) {
    Rectangle2D r = box(p, i);
    r.add(new Rectangle2D.Double(r.getCenterX() - 4, r.getCenterY() - 4, 8, 8));
    return r.contains(px, py);
  }

  @Override public void addBounds(double[] b) {
    for (int i = 0; i < count(); i++) {
      Rectangle2D r = place(x(i), y(i), sizeX(i), sizeY(i), getString("elementposition", null));
      add(b, r.getMinX(), r.getMinY());
      add(b, r.getMaxX(), r.getMaxY());
    }
  }
}
