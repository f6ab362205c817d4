// Stand-in for the EJS runtime library's ExternalAppsHandler (org.colos.ejs.external; the library is not available; written from its callers).
package org.colos.ejs.external;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the handler that drives a model's external programs (Matlab and the like). None of the models
 * registers one, so the list stays empty and reset, quit and resetIC go over nothing.
 */
public class ExternalAppsHandler {
  private final List<ExternalApp> apps = new ArrayList<>();

  public ExternalAppsHandler(ExternalClient client) {}

  public ExternalAppsHandler(String jarName, ExternalClient client) {}

  public void reset() { for (ExternalApp a : apps) a.reset(); }

  public void quit() { for (ExternalApp a : apps) a.quit(); }

  public void resetIC() { for (ExternalApp a : apps) a.resetIC(); }
}
