// Stand-in for the EJS runtime library's ControlSound (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * Plays `audiofile` (from the classpath or the codebase) each time its boolean `playing` turns true.
 * No component; where no audio device exists the clip stays silent.
 */
public class ControlSound extends ControlElement {
  private Clip clip;
  private String loaded;
  private boolean playing;
  private int plays;

  @Override protected void refresh() {
    boolean on = getBoolean("playing", false);
    if (on && !playing) play();
    playing = on;
  }

  /** How many times the sound was started. */
  public int getPlayCount() { return plays; }

  public void play() {
    plays++;
    String file = getString("audiofile", null);
    if (file == null) return;
    try {
      if (!file.equals(loaded)) {
        URL url = getClass().getClassLoader().getResource(file);
        if (url == null && control.getCodebase() != null) url = new URL(control.getCodebase(), file);
        if (clip != null) clip.close();
        clip = AudioSystem.getClip();
        clip.open(AudioSystem.getAudioInputStream(url));
        loaded = file;
      }
      clip.stop();
      clip.setFramePosition(0);
      clip.start();
    } catch (Exception ex) {
      clip = null; // no audio device or no such file: silent
      loaded = null;
    }
  }
}
