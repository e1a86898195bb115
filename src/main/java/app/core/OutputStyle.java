/*
 * Three output modes; $ENTRIES caches them as Kotlin enum entries.
 */
package app.core;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OutputStyle {
    PRETTY,
    DEBUG,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
