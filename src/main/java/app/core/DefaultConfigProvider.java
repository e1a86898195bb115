/*
 * Static shortcut that returns the companion's default configuration values.
 */
package app.core;

public abstract class DefaultConfigProvider {
  public static final ConfigValues getDefaultConfig() {
    return ConfigValues.Companion.getDefault();
  }
}
