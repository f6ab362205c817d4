// Stand-in for the EJS runtime library's ControlText (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** A text placed at (x, y) by elementposition (CENTERED by default) and turned by angle. */
public class ControlText extends ControlDrawable {
  protected String text(int i) {
    Object t = getValueAt("text", i);
    return t == null ? "" : t.toString();
  }

  /** The text's pixel box, placed at pixel point c. */
  private Rectangle2D bounds(FontMetrics fm, Point2D c, String text) {
    Rectangle2D w = place(c.getX(), -c.getY(), fm.stringWidth(text), fm.getAscent() + fm.getDescent(),
        getString("elementposition", "CENTERED"));
    return new Rectangle2D.Double(w.getX(), -w.getMaxY(), w.getWidth(), w.getHeight());
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      Point2D c = pixel(p, i);
      String text = text(i);
      Rectangle2D r = bounds(fm, c, text);
      Graphics2D g2 = (Graphics2D) g.create();
      g2.rotate(-getDoubleAt("angle", i, 0), c.getX(), c.getY());
      g2.setColor(fill(i, Color.black));
      g2.drawString(text, (float) r.getX(), (float) (r.getY() + fm.getAscent()));
      g2.dispose();
    }
  }

  @Override protected boolean contains(ControlDrawingPanel p, int i, double px, double py) {
    java.awt.Component c = p.getComponent();
    return bounds(c.getFontMetrics(c.getFont()), pixel(p, i), text(i)).contains(px, py) || super.contains(p, i, px, py);
  }
}
