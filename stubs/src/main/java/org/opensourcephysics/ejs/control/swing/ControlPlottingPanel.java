// Stand-in for the EJS runtime library's ControlPlottingPanel (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A drawing panel with (linear, Cartesian) axes: a framed interior (interiorBackground), ticks with numbers,
 * the title above and the axis titles titleX and titleY.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  @Override protected Insets margins() { return new Insets(25, 55, 40, 15); }

  /** A round tick spacing for a range. */
  private static double step(double range) {
    double raw = Math.abs(range) / 6, unit = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / unit;
    return unit * (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10);
  }

  /** The multiples of the step between a and b (none for an empty or unusable range, at most 100). */
  private static double[] ticks(double a, double b, double step) {
    double first = Math.ceil(Math.min(a, b) / step), last = Math.floor(Math.max(a, b) / step + 1e-9);
    int n = Double.isFinite(first) && Double.isFinite(last) ? (int) Math.max(0, Math.min(100, last - first + 1)) : 0;
    double[] t = new double[n];
    for (int k = 0; k < n; k++) t[k] = (first + k) * step;
    return t;
  }

  private static String label(double v, double step) {
    if (Math.abs(v) < step * 1e-9) v = 0;
    double a = Math.abs(v);
    if (a != 0 && (a >= 1e5 || a < 1e-3)) return String.format("%.2g", v);
    int digits = Math.max(0, (int) -Math.floor(Math.log10(step)));
    return String.format("%." + digits + "f", v);
  }

  @Override protected void paintBackground(Graphics2D g) {
    Insets m = margins();
    int w = canvas.getWidth(), h = canvas.getHeight();
    Rectangle2D inside = new Rectangle2D.Double(m.left, m.top, w - m.left - m.right, h - m.top - m.bottom);
    g.setColor(getColor("interiorBackground", Color.white));
    g.fill(inside);
    g.setColor(Color.black);
    g.draw(inside);
    FontMetrics fm = g.getFontMetrics();
    double dx = step(xmax - xmin), dy = step(ymax - ymin);
    for (double v : ticks(xmin, xmax, dx)) {
      double px = toPixel(v, 0, 0).getX();
      g.draw(new Line2D.Double(px, inside.getMaxY(), px, inside.getMaxY() - 4));
      String s = label(v, dx);
      g.drawString(s, (float) (px - fm.stringWidth(s) / 2.0), (float) inside.getMaxY() + fm.getAscent() + 2);
    }
    for (double v : ticks(ymin, ymax, dy)) {
      double py = toPixel(0, v, 0).getY();
      g.draw(new Line2D.Double(inside.getMinX(), py, inside.getMinX() + 4, py));
      String s = label(v, dy);
      g.drawString(s, (float) (inside.getMinX() - fm.stringWidth(s) - 3), (float) (py + fm.getAscent() / 2.0 - 1));
    }
    String title = getString("title", ""), tx = getString("titleX", ""), ty = getString("titleY", "");
    g.drawString(title, (float) (inside.getCenterX() - fm.stringWidth(title) / 2.0), m.top - 8);
    g.drawString(tx, (float) (inside.getCenterX() - fm.stringWidth(tx) / 2.0), h - 6);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.rotate(-Math.PI / 2);
    g2.drawString(ty, (float) (-inside.getCenterY() - fm.stringWidth(ty) / 2.0), fm.getAscent());
    g2.dispose();
    g.clip(inside);
  }
}
