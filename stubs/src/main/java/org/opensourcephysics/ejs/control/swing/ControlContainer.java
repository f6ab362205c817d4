// Stand-in for the common base of the EJS runtime library's Swing containers (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * An element whose component holds the components of its children, laid out by `layout`: border, border:h,v,
 * hbox, vbox, flow, grid:rows,cols,h,v; in a border layout each child goes where its `position` says.
 */
public abstract class ControlContainer extends ControlSwingElement {
  final List<ControlElement> children = new ArrayList<>();

  /** The container the children's components go into. */
  protected abstract Container container();

  @Override public void addChild(ControlElement child) {
    children.add(child);
    if (child instanceof ControlSwingElement) ((ControlSwingElement) child).parentContainer = this;
    add(child);
  }

  private void add(ControlElement child) {
    Component c = child.getComponent();
    if (c == null || c instanceof Window) return;
    Container ct = container();
    if (ct.getLayout() instanceof BorderLayout) ct.add(c, position(child.getString("position", "center")));
    else ct.add(c);
    ct.revalidate();
  }

  /** Lays the children out again (a child's `position` changed; a border layout keeps one per region). */
  void place() { relayout(container().getLayout()); }

  private void relayout(LayoutManager layout) {
    Container ct = container();
    ct.removeAll();
    ct.setLayout(layout);
    for (ControlElement child : children) add(child);
  }

  private static String position(String position) {
    switch (position.trim().toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  @Override protected void propertyChanged(String property) {
    if (!property.equals("layout")) {
      super.propertyChanged(property);
      return;
    }
    relayout(layout(getString("layout", "border"), container()));
  }

  private static LayoutManager layout(String spec, Container target) {
    int colon = spec.indexOf(':');
    String kind = (colon < 0 ? spec : spec.substring(0, colon)).trim();
    int[] a = ints(colon < 0 ? "" : spec.substring(colon + 1));
    switch (kind) {
      case "hbox": return new BoxLayout(target, BoxLayout.X_AXIS);
      case "vbox": return new BoxLayout(target, BoxLayout.Y_AXIS);
      case "flow": return new FlowLayout();
      case "grid":
        int rows = a.length > 0 ? a[0] : 1, cols = a.length > 1 ? a[1] : 0;
        return new GridLayout(rows == 0 && cols == 0 ? 1 : rows, cols, a.length > 2 ? a[2] : 0, a.length > 3 ? a[3] : 0);
      default: return new BorderLayout(a.length > 0 ? a[0] : 0, a.length > 1 ? a[1] : 0);
    }
  }
}
