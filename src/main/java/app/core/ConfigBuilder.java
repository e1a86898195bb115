/*
 * Builds a ConfigImpl from a size, which is 0 unless setSize is called, and the fixed DEFAULT
 * mode.
 */
package app.core;

public final class ConfigBuilder {
  public final DecodeMode mode = DecodeMode.DEFAULT;
  public int size;

  public final ConfigBuilder setSize(int size) {
    this.size = size;
    return this;
  }

  public final FieldOption build() {
    return new ConfigImpl(size, mode);
  }
}
