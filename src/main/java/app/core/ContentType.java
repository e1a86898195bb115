/*
 * Two MIME content types, each returning its MIME string as display name; getName uses
 * DisplayNamed's default implementation, and getEntries returns the EnumEntries built once from
 * values() when the class initialises.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType implements DisplayNamed {
    APPLICATION_JSON("application/json"),
    JPEG("image/jpeg");

    private static final EnumEntries<ContentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String displayName;

    ContentType(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public String getName() {
        return DisplayNamed.DefaultImpls.getName(this);
    }

    public static EnumEntries<ContentType> getEntries() {
        return ENTRIES;
    }
}
