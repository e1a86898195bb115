/*
 * Static helper that returns its argument unchanged.
 */
package app.core;

public final class Identities {
  private Identities() {
  }

  public static Object identity(Object obj) {
    return obj;
  }
}
