// Stand-in for the EJS runtime library's ControlPanel (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JPanel;

/** A panel that lays out its children (see ControlContainer). */
public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel(new BorderLayout()) {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };

  @Override public Component getComponent() { return panel; }

  @Override protected Container container() { return panel; }
}
