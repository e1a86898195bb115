package app.core;

public enum OutputStyle {
    PRETTY,
    DEBUG,
    NONE;

    /**
     * Cached entry list built from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
