// Stand-in for the EJS runtime library's drawable elements' common base (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A drawable element of a drawing panel. A single element is a set of one: the sets give `elementnumber`, and
 * every property may then be an array (entry i) or a scalar (shared). The panel owns the world-to-pixel
 * mapping (panel.toPixel(x, y, z)); the drawable draws with it and answers the panel's pointer calls.
 */
public abstract class ControlDrawable extends ControlElement {
  protected ControlDrawingPanel panel;

  public void setPanel(ControlDrawingPanel panel) { this.panel = panel; }

  public ControlDrawingPanel getPanel() { return panel; }

  /** Draws the visible elements with the panel's current mapping. */
  public abstract void draw(Graphics2D g, ControlDrawingPanel panel);

  /** The number of elements: 1, or elementnumber for the sets. */
  public int count() { return has("elementnumber") ? Math.max(0, getInt("elementnumber", 0)) : 1; }

  public boolean isVisible() { return getBoolean("visible", true); }

  public boolean isVisible(int i) { return getBooleanAt("visible", i, true); }

  @Override protected void refresh() { }

  // --- element i's values

  public double x(int i) { return getDoubleAt("x", i, 0); }

  public double y(int i) { return getDoubleAt("y", i, 0); }

  public double z(int i) { return getDoubleAt("z", i, 0); }

  public double sizeX(int i) { return getDoubleAt("sizex", i, 0.1) * getDoubleAt("scalex", i, 1); }

  public double sizeY(int i) { return getDoubleAt("sizey", i, 0.1) * getDoubleAt("scaley", i, 1); }

  public double sizeZ(int i) { return getDoubleAt("sizez", i, 0) * getDoubleAt("scalez", i, 1); }

  protected Color fill(int i, Color def) { return getColorAt("color", i, def); }

  protected Color edge(int i, Color def) { return getColorAt("secondaryColor", i, def); }

  protected BasicStroke stroke(int i) { return new BasicStroke((float) getDoubleAt("stroke", i, 1)); }

  /** The pixel point of element i's position. */
  protected Point2D pixel(ControlDrawingPanel p, int i) { return p.toPixel(x(i), y(i), z(i)); }

  /** A world box of size w x h placed at (x, y) by an elementposition (CENTERED, SOUTH, SOUTH_EAST, ...). */
  protected static Rectangle2D place(double x, double y, double w, double h, String position) {
    String s = position == null ? "CENTERED" : position;
    double left = s.endsWith("EAST") ? x - w : s.endsWith("WEST") ? x : x - w / 2;
    double bottom = s.startsWith("SOUTH") ? y : s.startsWith("NORTH") ? y - h : y - h / 2;
    return new Rectangle2D.Double(left, bottom, w, h);
  }

  /** The pixel rectangle of a world box at depth z. */
  protected static Rectangle2D toPixel(ControlDrawingPanel p, Rectangle2D box, double z) {
    Point2D a = p.toPixel(box.getMinX(), box.getMinY(), z), b = p.toPixel(box.getMaxX(), box.getMaxY(), z);
    Rectangle2D r = new Rectangle2D.Double(a.getX(), a.getY(), 0, 0);
    r.add(b);
    return r;
  }

  // --- autoscale

  /** Widens b = {xmin, xmax, ymin, ymax} to hold the elements (position and the far corner of the size). */
  public void addBounds(double[] b) {
    for (int i = 0; i < count(); i++) {
      add(b, x(i), y(i));
      add(b, x(i) + sizeX(i), y(i) + sizeY(i));
    }
  }

  protected static void add(double[] b, double x, double y) {
    if (Double.isNaN(x) || Double.isNaN(y) || Double.isInfinite(x) || Double.isInfinite(y)) return;
    b[0] = Math.min(b[0], x); b[1] = Math.max(b[1], x); b[2] = Math.min(b[2], y); b[3] = Math.max(b[3], y);
  }

  // --- pointer: handle 2*i grabs element i's position, 2*i+1 its size (secondary) handle

  /** The handle under a pixel, or -1: a handle point (hitPoint), else an enabled element's area. */
  public int hit(ControlDrawingPanel p, double px, double py) {
    int h = hitPoint(p, px, py);
    for (int i = 0; i < count() && h < 0; i++) {
      if (isVisible(i) && enabled(i) && contains(p, i, px, py)) h = 2 * i;
    }
    return h;
  }

  /** Whether element i can be dragged: its `enabled`, or, when that is not given, whether it has a drag action. */
  protected boolean enabled(int i) { return getBooleanAt("enabled", i, getAction("dragaction") != null); }

  /** The handle whose point is within 5 pixels: an enabledSecondary tip, or an enabled element's position. */
  public int hitPoint(ControlDrawingPanel p, double px, double py) {
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      if (getBooleanAt("enabledSecondary", i, false) && near(tip(p, i), px, py)) return 2 * i + 1;
      if (enabled(i) && near(pixel(p, i), px, py)) return 2 * i;
    }
    return -1;
  }

  /** Whether element i's grabbable area holds the pixel (default: near its position). */
  protected boolean contains(ControlDrawingPanel p, int i, double px, double py) { return near(pixel(p, i), px, py); }

  /** The pixel of element i's size handle (default: the far end (x + sizex, y + sizey)). */
  protected Point2D tip(ControlDrawingPanel p, int i) { return p.toPixel(x(i) + sizeX(i), y(i) + sizeY(i), z(i) + sizeZ(i)); }

  protected static boolean near(Point2D q, double px, double py) { return q.distance(px, py) <= 5; }

  public void press(int handle) {
    select(handle / 2);
    userAction("pressaction");
  }

  /** The user dragged a handle to the world point (x, y): the bound variables take it, then dragaction. */
  public void drag(int handle, double x, double y) {
    moveHandle(handle, x, y);
    userAction("dragaction");
  }

  /** Puts a handle at the world point (x, y): the position (or the size) goes into the bound variables. */
  public void moveHandle(int handle, double x, double y) {
    int i = handle / 2;
    if (handle % 2 == 0) {
      userSetAt("x", i, x);
      userSetAt("y", i, y);
    }
    else {
      userSetAt("sizex", i, (x - x(i)) / getDoubleAt("scalex", i, 1));
      userSetAt("sizey", i, (y - y(i)) / getDoubleAt("scaley", i, 1));
    }
  }

  public void release(int handle) { userAction("action"); }

  public void entered() { if (getAction("enteredAction") != null) userAction("enteredAction"); }

  public void exited() { if (getAction("exitedAction") != null) userAction("exitedAction"); }

  /** The index of the grabbed element goes into elementSelected / indexSelected. */
  protected void select(int i) {
    if (has("elementSelected")) userSet("elementSelected", i);
    if (has("indexSelected")) userSet("indexSelected", i);
  }

  /** Sets entry i of an array-valued property (and fires its variable with the same array), or the scalar. */
  protected void userSetAt(String property, int i, double value) {
    Object v = getValue(property);
    if (v instanceof double[] && i < ((double[]) v).length) ((double[]) v)[i] = value;
    else if (v instanceof int[] && i < ((int[]) v).length) ((int[]) v)[i] = (int) Math.round(value);
    else if (v instanceof Integer) {
      userSet(property, (int) Math.round(value));
      return;
    }
    else v = value;
    userSet(property, v);
  }
}
