package app.core;

/**
 * Marker type for the synthetic constructors that fill in default arguments.
 */
public final class DefaultConstructorMarker {
  /**
   * No instance can be made, so callers of those constructors always pass null.
   */
  private DefaultConstructorMarker() {}
}
