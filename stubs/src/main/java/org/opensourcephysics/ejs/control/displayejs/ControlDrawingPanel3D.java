// Plain stand-in for the EJS runtime library's renderer element ControlDrawingPanel3D (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A 3D drawing panel: the box minimumX..maximumZ seen from azimuth alpha (about z) and elevation beta, projected
 * orthographically (or with a simple perspective for displayMode PERSPECTIVE) and scaled by zoom. Its drawables
 * draw through toPixel(x, y, z); dragging the empty panel turns the view (alpha, beta).
 */
public class ControlDrawingPanel3D extends ControlDrawingPanel {
  /** Box centre and low/high corners; screen right, screen up and towards-viewer unit vectors. */
  private final double[] c = new double[3], lo = new double[3], hi = new double[3];
  private final double[] r = new double[3], u = new double[3], d = new double[3];
  private double camera;
  private int lastX, lastY;
  private boolean rotating;

  public ControlDrawingPanel3D() {
    MouseAdapter turn = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        rotating = true;
        for (ControlDrawable dr : drawables) if (dr.isVisible() && dr.hit(ControlDrawingPanel3D.this, lastX, lastY) >= 0) rotating = false;
      }
      @Override public void mouseDragged(MouseEvent e) {
        if (!rotating) return;
        userSet("alpha", getDouble("alpha", 0) - (e.getX() - lastX) * 0.01);
        userSet("beta", getDouble("beta", 0) + (e.getY() - lastY) * 0.01);
        lastX = e.getX();
        lastY = e.getY();
        canvas.repaint();
      }
    };
    canvas.addMouseListener(turn);
    canvas.addMouseMotionListener(turn);
  }

  /** The screen right, up and towards-viewer unit vectors (for the 3D elements' outlines). */
  double[][] view() { return new double[][] {r.clone(), u.clone(), d.clone()}; }

  @Override public void computeMapping() {
    String[] axis = {"X", "Y", "Z"};
    double diag = 0;
    for (int k = 0; k < 3; k++) {
      lo[k] = getDouble("minimum" + axis[k], -1);
      hi[k] = getDouble("maximum" + axis[k], 1);
      c[k] = (lo[k] + hi[k]) / 2;
      diag += (hi[k] - lo[k]) * (hi[k] - lo[k]);
    }
    diag = diag > 0 && !Double.isInfinite(diag) ? Math.sqrt(diag) : 1;
    double a = getDouble("alpha", 0), b = getDouble("beta", 0);
    r[0] = -Math.sin(a); r[1] = Math.cos(a); r[2] = 0;
    u[0] = -Math.sin(b) * Math.cos(a); u[1] = -Math.sin(b) * Math.sin(a); u[2] = Math.cos(b);
    d[0] = Math.cos(b) * Math.cos(a); d[1] = Math.cos(b) * Math.sin(a); d[2] = Math.sin(b);
    double w = Math.max(1, canvas.getWidth()), h = Math.max(1, canvas.getHeight()), zoom = getDouble("zoom", 1);
    boolean square = getBoolean("square", true);
    sx = zoom * (square ? Math.min(w, h) : w) / diag;
    sy = zoom * (square ? Math.min(w, h) : h) / diag;
    ox = w / 2;
    oy = h / 2;
    camera = "PERSPECTIVE".equals(getString("displayMode", "")) ? 2 * diag : 0;
    xmin = lo[0]; xmax = hi[0]; ymin = lo[1]; ymax = hi[1];
  }

  @Override public Point2D toPixel(double x, double y, double z) {
    double px = x - c[0], py = y - c[1], pz = z - c[2];
    double f = camera > 0 ? camera / Math.max(camera / 10, camera - (px * d[0] + py * d[1] + pz * d[2])) : 1;
    return new Point2D.Double(ox + f * sx * (px * r[0] + py * r[1]), oy - f * sy * (px * u[0] + py * u[1] + pz * u[2]));
  }

  /** The point {x, y} under the pixel in the screen plane through the box centre. */
  @Override public double[] toWorld(double px, double py) {
    double a = (px - ox) / sx, b = (oy - py) / sy;
    return new double[] {c[0] + a * r[0] + b * u[0], c[1] + a * r[1] + b * u[1]};
  }

  /** The decoration: the box's edges (CUBE, the default) or three labelled axes through its centre (AXES). */
  @Override protected void paintBackground(Graphics2D g) {
    String deco = getString("decoration", "CUBE");
    g.setColor(Color.gray);
    if (deco.equals("CUBE")) {
      for (int k = 0; k < 3; k++) {
        for (int m = 0; m < 4; m++) {
          double[] p = {lo[0], lo[1], lo[2]}, q;
          p[(k + 1) % 3] = (m & 1) == 0 ? lo[(k + 1) % 3] : hi[(k + 1) % 3];
          p[(k + 2) % 3] = (m & 2) == 0 ? lo[(k + 2) % 3] : hi[(k + 2) % 3];
          q = p.clone();
          q[k] = hi[k];
          g.draw(new Line2D.Double(toPixel(p[0], p[1], p[2]), toPixel(q[0], q[1], q[2])));
        }
      }
    }
    else if (deco.equals("AXES")) {
      String[] names = {"X", "Y", "Z"};
      for (int k = 0; k < 3; k++) {
        double[] p = c.clone(), q = c.clone();
        p[k] = lo[k];
        q[k] = hi[k];
        Point2D end = toPixel(q[0], q[1], q[2]);
        g.draw(new Line2D.Double(toPixel(p[0], p[1], p[2]), end));
        g.drawString(names[k], (float) end.getX() + 3, (float) end.getY() - 3);
      }
    }
  }
}
