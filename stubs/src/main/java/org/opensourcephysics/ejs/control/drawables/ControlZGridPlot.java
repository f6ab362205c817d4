// Plain stand-in for the EJS runtime library's renderer element ControlZGridPlot (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * Coloured cells of a field: z[i][j] (x index first) filling minimumX..maximumX, minimumY..maximumY (default: the
 * panel's range), or data[i][j] = {x, y, z} (cells centred on the points). Colours by colormode: SPECTRUM (blue to
 * red), GRAYSCALE and RED (floorcolor to ceilingcolor), in `levels` steps over minimumZ..maximumZ (or the data's own
 * range with autoscaleZ); WIREFRAME draws `levels` contour lines instead of cells. showgrid rules the cells in gridcolor.
 * The other field plots (contour, surface, grid) show the same way.
 */
public class ControlZGridPlot extends ControlDrawable {
  private static final int[] DI = {0, 1, 1, 0}, DJ = {0, 0, 1, 1};

  /** t (clamped to 0..1) rounded down to one of `levels` steps from 0 to 1. */
  private static double step(double t, int levels) {
    int n = Math.max(2, levels);
    return Double.isNaN(t) ? 0 : Math.min(n - 1, Math.floor(Math.max(0, Math.min(1, t)) * n)) / (n - 1);
  }

  /** The colour from lo to hi at t (0..1, clamped) in `levels` steps; either end null gives the other. */
  public static Color level(Color lo, Color hi, double t, int levels) {
    if (lo == null || hi == null) return lo == null ? hi : lo;
    double s = step(t, levels);
    return new Color((int) Math.round(lo.getRed() + s * (hi.getRed() - lo.getRed())),
        (int) Math.round(lo.getGreen() + s * (hi.getGreen() - lo.getGreen())),
        (int) Math.round(lo.getBlue() + s * (hi.getBlue() - lo.getBlue())),
        (int) Math.round(lo.getAlpha() + s * (hi.getAlpha() - lo.getAlpha())));
  }

  /** The values z[i][j] and the box {x0, x1, y0, y1} their cells fill; null when there is nothing to show. */
  protected double[][] values(ControlDrawingPanel p, double[] box) {
    Object v = getValue(has("z") ? "z" : "data");
    if (v instanceof double[][][]) {
      double[][][] d = (double[][][]) v;
      int n = d.length, m = n > 0 ? d[0].length : 0;
      if (m == 0 || d[0][0].length < 3) return null;
      double[][] z = new double[n][m];
      for (int i = 0; i < n; i++) for (int j = 0; j < m; j++) z[i][j] = d[i][j][2];
      double hx = n > 1 ? (d[n - 1][0][0] - d[0][0][0]) / (n - 1) / 2 : 0.5, hy = m > 1 ? (d[0][m - 1][1] - d[0][0][1]) / (m - 1) / 2 : 0.5;
      box[0] = d[0][0][0] - hx; box[1] = d[n - 1][0][0] + hx; box[2] = d[0][0][1] - hy; box[3] = d[0][m - 1][1] + hy;
      return z;
    }
    bounds(p, box);
    return v instanceof double[][] && ((double[][]) v).length > 0 && ((double[][]) v)[0].length > 0 ? (double[][]) v : null;
  }

  /** The box minimumX..maximumX, minimumY..maximumY (default: the panel's range). */
  protected void bounds(ControlDrawingPanel p, double[] box) {
    box[0] = getDouble("minimumX", p.getXMin()); box[1] = getDouble("maximumX", p.getXMax());
    box[2] = getDouble("minimumY", p.getYMin()); box[3] = getDouble("maximumY", p.getYMax());
  }

  /** The colour of a value in the range lo..hi. */
  protected Color color(double v, double lo, double hi, String mode) {
    double t = hi > lo ? (v - lo) / (hi - lo) : 0;
    int levels = getInt("levels", 16);
    if (mode.equals("GRAYSCALE")) return level(getColor("floorcolor", Color.black), getColor("ceilingcolor", Color.white), t, levels);
    if (mode.equals("RED")) return level(getColor("floorcolor", Color.black), getColor("ceilingcolor", Color.red), t, levels);
    return Color.getHSBColor((float) (0.7 * (1 - step(t, levels))), 1f, 1f);
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    double[] box = new double[4];
    double[][] z = values(p, box);
    if (z == null) return;
    int n = z.length, m = z[0].length;
    double lo = getDouble("minimumZ", 0), hi = getDouble("maximumZ", 1);
    if (getBoolean("autoscaleZ", !has("minimumZ") && !has("maximumZ"))) {
      lo = Double.POSITIVE_INFINITY;
      hi = Double.NEGATIVE_INFINITY;
      for (double[] row : z) for (int j = 0; j < m && j < row.length; j++) { lo = Math.min(lo, row[j]); hi = Math.max(hi, row[j]); }
    }
    double[] px = new double[n + 1], py = new double[m + 1];
    for (int i = 0; i <= n; i++) px[i] = Math.round(p.toPixel(box[0] + i * (box[1] - box[0]) / n, box[2], 0).getX());
    for (int j = 0; j <= m; j++) py[j] = Math.round(p.toPixel(box[0], box[2] + j * (box[3] - box[2]) / m, 0).getY());
    String mode = getString("colormode", "SPECTRUM");
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    if (!mode.equals("WIREFRAME")) {
      for (int i = 0; i < n; i++) {
        for (int j = 0; j < m && j < z[i].length; j++) {
          Color c = color(z[i][j], lo, hi, mode);
          if (c == null) continue;
          g.setColor(c);
          g.fillRect((int) Math.min(px[i], px[i + 1]), (int) Math.min(py[j], py[j + 1]),
              (int) Math.abs(px[i + 1] - px[i]), (int) Math.abs(py[j + 1] - py[j]));
        }
      }
    }
    if (getBoolean("showgrid", false)) {
      g.setColor(getColor("gridcolor", Color.lightGray));
      for (int i = 0; i <= n; i++) g.draw(new Line2D.Double(px[i], py[0], px[i], py[m]));
      for (int j = 0; j <= m; j++) g.draw(new Line2D.Double(px[0], py[j], px[n], py[j]));
    }
    if (mode.equals("WIREFRAME")) contours(g, z, px, py, lo, hi);
  }

  /** Contour lines (marching squares over the cell centres) at `levels` - 1 values evenly inside lo..hi. */
  private void contours(Graphics2D g, double[][] z, double[] px, double[] py, double lo, double hi) {
    int levels = getInt("levels", 16);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double[] xs = new double[4], ys = new double[4], c = new double[4];
    for (int k = 1; k < levels; k++) {
      double v = lo + k * (hi - lo) / levels;
      g.setColor(color(v, lo, hi, "SPECTRUM"));
      for (int i = 0; i + 1 < z.length; i++) {
        for (int j = 0; j + 1 < z[i].length && j + 1 < z[i + 1].length; j++) {
          int count = 0;
          for (int e = 0; e < 4; e++) c[e] = z[i + DI[e]][j + DJ[e]];
          for (int e = 0; e < 4; e++) {
            int a = e, b = (e + 1) % 4;
            if ((c[a] > v) == (c[b] > v)) continue;
            double t = (v - c[a]) / (c[b] - c[a]);
            double xa = (px[i + DI[a]] + px[i + DI[a] + 1]) / 2, xb = (px[i + DI[b]] + px[i + DI[b] + 1]) / 2;
            double ya = (py[j + DJ[a]] + py[j + DJ[a] + 1]) / 2, yb = (py[j + DJ[b]] + py[j + DJ[b] + 1]) / 2;
            xs[count] = xa + t * (xb - xa);
            ys[count++] = ya + t * (yb - ya);
          }
          for (int q = 0; q + 1 < count; q += 2) g.draw(new Line2D.Double(xs[q], ys[q], xs[q + 1], ys[q + 1]));
        }
      }
    }
  }
}
