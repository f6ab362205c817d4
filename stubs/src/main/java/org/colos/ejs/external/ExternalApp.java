// Stand-in for the EJS runtime library's ExternalApp interface (org.colos.ejs.external; the library is not available; written from its callers).
package org.colos.ejs.external;

/** An external program a model could exchange values with; the models only name it in their _external* methods. */
public interface ExternalApp {
  void reset();
  void quit();
  void resetIC();
}
