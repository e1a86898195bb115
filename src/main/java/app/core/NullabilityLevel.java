/*
 * Three constants in the order FORCE_FLEXIBILITY, NULLABLE, NOT_NULL, which fixes ordinal and
 * compareTo; ENTRIES wraps values() as Kotlin EnumEntries.
 */
package app.core;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NullabilityLevel {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    private static final EnumEntries ENTRIES;

    static {
        NullabilityLevel[] levels = values();
        ENTRIES = EnumEntriesKt.enumEntries(levels);
    }
}
