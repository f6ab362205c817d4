// Stand-in for the EJS runtime library's ControlSlider (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider for `variable` over [minimum, maximum] (which may change on every update). The JSlider runs from 0
 * to getMaximum() (1000 steps, or a multiple of the `ticks`-1 intervals) linearly over that range; `closest`
 * snaps values to the ticks. The value shows in the border as `format` says ("a=0.0 g"). A user's change
 * writes the variable and runs `dragaction`; a press runs `pressaction`, the end of a change `action`.
 */
public class ControlSlider extends ControlSwingElement {
  private final TitledBorder border = new TitledBorder("");
  private final JSlider slider = new JSlider(0, 1000, 0) {
    @Override public Dimension getPreferredSize() {
      Dimension d = super.getPreferredSize();
      if (getBorder() == border) d.width = Math.max(d.width, border.getMinimumSize(this).width + 10); // room for the title
      return preferred(d);
    }
  };
  private double min = 0, max = 1;
  private int ticks, position;
  private boolean adjusting;
  private String labels;

  public ControlSlider() {
    slider.addChangeListener(e -> changed());
  }

  @Override public Component getComponent() { return slider; }

  @Override protected void propertyChanged(String property) {
    if (property.equals("orientation")) {
      slider.setOrientation(getString("orientation", "").equalsIgnoreCase("vertical") ? JSlider.VERTICAL : JSlider.HORIZONTAL);
    }
    else if (property.equals("format")) slider.setBorder(border);
    else super.propertyChanged(property);
  }

  private void changed() {
    if (refreshing) return;
    boolean nowAdjusting = slider.getValueIsAdjusting();
    if (nowAdjusting && !adjusting) userAction("pressaction");
    int pos = slider.getValue();
    if (getBoolean("closest", false) && ticks > 1) {
      int spacing = slider.getMaximum() / (ticks - 1);
      pos = Math.round(pos / (float) spacing) * spacing;
    }
    boolean moved = pos != position;
    if (moved) {
      position = pos;
      userSet("variable", min + (max - min) * pos / slider.getMaximum());
      userAction("dragaction");
    }
    if (!nowAdjusting && (moved || adjusting)) userAction("action");
    adjusting = nowAdjusting;
  }

  @Override protected void show() {
    min = getDouble("minimum", 0);
    max = getDouble("maximum", 1);
    ticks = getInt("ticks", 0);
    int steps = ticks > 1 ? (ticks - 1) * (int) Math.ceil(1000.0 / (ticks - 1)) : 1000;
    if (steps != slider.getMaximum()) slider.setMaximum(steps);
    if (ticks > 1) {
      slider.setMajorTickSpacing(steps / (ticks - 1));
      slider.setPaintTicks(true);
      slider.setSnapToTicks(getBoolean("closest", false));
      String key = getString("ticksFormat", null) + min + " " + max + " " + ticks;
      if (has("ticksFormat") && !key.equals(labels)) {
        labels = key;
        DecimalFormat f = new DecimalFormat(getString("ticksFormat", "0"));
        Hashtable<Integer, JComponent> table = new Hashtable<>();
        for (int i = 0; i < ticks; i++) table.put(i * steps / (ticks - 1), new JLabel(f.format(min + (max - min) * i / (ticks - 1))));
        slider.setLabelTable(table);
        slider.setPaintLabels(true);
      }
    }
    double value = getDouble("variable", min);
    position = max == min ? 0 : (int) Math.round((value - min) / (max - min) * steps);
    if (slider.getValue() != position) slider.setValue(position);
    if (has("format")) {
      String text = format(value);
      if (!text.equals(border.getTitle())) {
        border.setTitle(text);
        if (border.getMinimumSize(slider).width + 10 > slider.getWidth()) slider.revalidate();
        slider.repaint();
      }
    }
  }
}
