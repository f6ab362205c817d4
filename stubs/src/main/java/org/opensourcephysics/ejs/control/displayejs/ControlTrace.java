// Stand-in for the EJS runtime library's ControlTrace (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A trace: on every view update, while active, adds the point (x, y, z) (one per element for the sets). maxpoints
 * keeps the last points (0: all), norepeat skips a point equal to the last, skippoints keeps one point in every
 * skippoints + 1; connected draws lines, else dots. initialize() keeps the last `memory` traces (memorycolor).
 */
public class ControlTrace extends ControlDrawable {
  private final List<List<double[]>> traces = new ArrayList<>();
  private final List<List<double[]>> memory = new ArrayList<>();
  private int counter;

  /** The points of element i's trace, oldest first. */
  public synchronized List<double[]> getPoints(int i) {
    return i < traces.size() ? new ArrayList<>(traces.get(i)) : new ArrayList<>();
  }

  @Override protected synchronized void refresh() {
    if (!getBoolean("active", true)) return;
    int skip = getInt("skippoints", 0);
    if (skip > 0 && counter++ % (skip + 1) != 0) return;
    int n = count(), max = getInt("maxpoints", 0);
    while (traces.size() < n) traces.add(new ArrayList<>());
    for (int i = 0; i < n; i++) {
      List<double[]> points = traces.get(i);
      double[] q = {x(i), y(i), z(i)};
      if (getBoolean("norepeat", false) && !points.isEmpty()
          && java.util.Arrays.equals(points.get(points.size() - 1), q)) continue;
      points.add(q);
      if (max > 0 && points.size() > max) points.subList(0, points.size() - max).clear();
    }
  }

  @Override public synchronized void reset() {
    traces.clear();
    memory.clear();
    counter = 0;
  }

  @Override public synchronized void initialize() {
    int keep = getInt("memory", 0);
    for (List<double[]> points : traces) if (keep > 0 && !points.isEmpty()) memory.add(points);
    while (memory.size() > keep) memory.remove(0);
    traces.clear();
    counter = 0;
  }

  @Override public synchronized void draw(Graphics2D g, ControlDrawingPanel p) {
    Color past = getColor("memorycolor", Color.lightGray);
    for (List<double[]> points : memory) draw(g, p, points, past, 0);
    for (int i = 0; i < traces.size() && i < count(); i++) {
      if (isVisible(i)) draw(g, p, traces.get(i), fill(i, Color.black), i);
    }
  }

  private void draw(Graphics2D g, ControlDrawingPanel p, List<double[]> points, Color color, int i) {
    if (color == null) return;
    g.setColor(color);
    g.setStroke(stroke(i));
    boolean connected = getBooleanAt("connected", i, true);
    Path2D.Double path = new Path2D.Double();
    for (double[] q : points) {
      Point2D a = p.toPixel(q[0], q[1], q[2]);
      if (!connected) g.fill(new Rectangle2D.Double(a.getX() - 1, a.getY() - 1, 3, 3));
      else if (path.getCurrentPoint() == null) path.moveTo(a.getX(), a.getY());
      else path.lineTo(a.getX(), a.getY());
    }
    if (connected) g.draw(path);
  }

  @Override public synchronized void addBounds(double[] b) {
    for (List<double[]> points : traces) for (double[] q : points) add(b, q[0], q[1]);
  }

  @Override public int hit(ControlDrawingPanel p, double px, double py) { return -1; }

  @Override public int hitPoint(ControlDrawingPanel p, double px, double py) { return -1; }
}
