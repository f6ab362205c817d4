// Stand-in for the EJS runtime library's MethodWithOneParameter (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control;

public interface MethodWithOneParameter {
  Object invoke(int type, Object caller);
}
