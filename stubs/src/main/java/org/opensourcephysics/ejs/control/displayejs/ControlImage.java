// Stand-in for the EJS runtime library's ControlImage (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * An image file (from the classpath, else the codebase) drawn scaled to sizex x sizey, placed by elementposition
 * (CENTERED by default) and turned by angle. A light frame is drawn behind it so that blank art stays visible.
 */
public class ControlImage extends ControlDrawable {
  private final Map<String, Image> images = new HashMap<>();

  /** The image the path names, or null when neither the classpath nor the codebase has it. */
  public synchronized Image getImage(String path) {
    if (path == null || path.isEmpty()) return null;
    return images.computeIfAbsent(path, name -> {
      URL url = getClass().getClassLoader().getResource(name);
      try {
        if (url == null && control.getCodebase() != null) url = new URL(control.getCodebase(), name);
      } catch (java.net.MalformedURLException ex) {
        url = null;
      }
      if (url == null) return null;
      ImageIcon icon = new ImageIcon(url);
      return icon.getIconWidth() > 0 ? icon.getImage() : null;
    });
  }

  private Rectangle2D box(ControlDrawingPanel p, int i) {
    return toPixel(p, place(x(i), y(i), sizeX(i), sizeY(i), getString("elementposition", "CENTERED")), z(i));
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    for (int i = 0; i < count(); i++) {
      if (!isVisible(i)) continue;
      Rectangle2D r = box(p, i);
      Point2D c = pixel(p, i);
      Graphics2D g2 = (Graphics2D) g.create();
      g2.rotate(-getDoubleAt("angle", i, 0), c.getX(), c.getY());
      g2.setColor(new Color(200, 200, 200, 64));
      g2.fill(r);
      g2.setColor(Color.lightGray);
      g2.draw(r);
      Object path = getValueAt("image", i);
      Image image = getImage(path == null ? null : path.toString());
      if (image != null) {
        g2.drawImage(image, (int) Math.round(r.getX()), (int) Math.round(r.getY()), (int) Math.round(r.getWidth()),
            (int) Math.round(r.getHeight()), null);
      }
      g2.dispose();
    }
  }

  @Override protected boolean contains(ControlDrawingPanel p, int i, double px, double py) {
    return box(p, i).contains(px, py) || super.contains(p, i, px, py);
  }
}
