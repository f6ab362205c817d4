// Stand-in for the EJS runtime library's ExternalClient interface (org.colos.ejs.external; the library is not available; written from its callers).
package org.colos.ejs.external;

/** Marks a model that could exchange values with external programs; nothing calls through it here. */
public interface ExternalClient {
}
