// Stand-in for the browser's applet plug-in (not available): runs a simulation's applet in a window.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Usage: java -cp target/simulations-1.0-SNAPSHOT.jar applethost.AppletHost pkg.nameApplet [-param value ...]
 * The code base is the working folder; parameters come from the -name value arguments.
 */
public class AppletHost implements AppletStub {
  private final String[] args;
  private final URL codebase;

  public AppletHost(String[] args) throws MalformedURLException {
    this.args = args;
    this.codebase = new File(System.getProperty("user.dir")).toURI().toURL();
  }

  /** Puts the applet in a window, calls init() and start(), and stop() when the window closes. */
  public static JFrame run(Applet applet, String[] parameters) throws MalformedURLException {
    applet.setStub(new AppletHost(parameters));
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(applet);
    frame.setSize(700, 600);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.validate();
    frame.setVisible(true);
    return frame;
  }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getConstructor().newInstance();
    String[] parameters = java.util.Arrays.copyOfRange(args, 1, args.length);
    run(applet, parameters).addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) { System.exit(0); }
    });
  }

  /**
   * Always true, unlike a browser's plug-in, which reports active only between start() and stop().
   */
  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codebase; }

  public URL getCodeBase() { return codebase; }

  public String getParameter(String name) {
    for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("-" + name)) return args[i + 1];
    return null;
  }

  /**
   * Null here, unlike a browser's plug-in.
   */
  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
