// Stand-in for the EJS runtime library's View interface (the library is not available; written from its callers).
package org.opensourcephysics.ejs;

public interface View {
  void reset();
  void initialize();
  void read();
  void read(String variable);
  void update();
  void onExit();
}
