/*
 * Defines four access modes as the four combinations of a read flag and a write flag. Each
 * constant fixes both flags through the constructor, and the getters expose them.
 */
package app.core;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessMode {
  ENABLED(true, true),
  READ_ONLY(true, false),
  WRITE_ONLY(false, true),
  DISABLED(false, false);

  /**
   * Built once from values() when the class loads; getEntries returns this same list on every
   * call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final boolean readEnabled;
  private final boolean writeEnabled;

  AccessMode(boolean readEnabled, boolean writeEnabled) {
    this.readEnabled = readEnabled;
    this.writeEnabled = writeEnabled;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final boolean getReadEnabled() {
    return this.readEnabled;
  }

  public final boolean getWriteEnabled() {
    return this.writeEnabled;
  }
}
