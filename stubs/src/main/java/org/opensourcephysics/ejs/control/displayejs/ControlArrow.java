// Stand-in for the EJS runtime library's ControlArrow (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** An arrow (style ARROW, SEGMENT or BOX) from (x, y, z) to (x + sizex*scalex, y + sizey*scaley, z + sizez*scalez). */
public class ControlArrow extends ControlDrawable {
  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      Point2D a = pixel(p, i), b = tip(p, i);
      Color fill = fill(i, Color.black), edge = edge(i, fill);
      g.setStroke(stroke(i));
      String style = getString("style", "ARROW");
      if (style.equals("BOX")) {
        Rectangle2D r = new Rectangle2D.Double(a.getX(), a.getY(), 0, 0);
        r.add(b);
        if (fill != null) { g.setColor(fill); g.fill(r); }
        if (edge != null) { g.setColor(edge); g.draw(r); }
        continue;
      }
      if (edge != null) { g.setColor(edge); g.draw(new Line2D.Double(a, b)); }
      double len = a.distance(b);
      if (style.equals("SEGMENT") || len == 0 || fill == null) continue;
      g.setColor(fill);
      g.fill(head(a, b, Math.min(10, len / 2)));
    }
  }

  /** The triangular head, of the given length in pixels, at b of the pixel segment from a to b (a != b). */
  static Path2D.Double head(Point2D a, Point2D b, double head) {
    double len = a.distance(b), ux = (b.getX() - a.getX()) / len, uy = (b.getY() - a.getY()) / len;
    Path2D.Double tri = new Path2D.Double();
    tri.moveTo(b.getX(), b.getY());
    tri.lineTo(b.getX() - head * ux + head * uy / 2.5, b.getY() - head * uy - head * ux / 2.5);
    tri.lineTo(b.getX() - head * ux - head * uy / 2.5, b.getY() - head * uy + head * ux / 2.5);
    tri.closePath();
    return tri;
  }
}
