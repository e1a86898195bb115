/*
 * Function1 that converts a Map.Entry with MapEntries.entryOf; ENTRY_KEY is a shared instance.
 */
package app.core;

import java.util.Map;

public class EntryMapper implements Function1 {
    public static final EntryMapper ENTRY_KEY = new EntryMapper();

    @Override
    public Object invoke(Object entry) {
        return MapEntries.entryOf((Map.Entry) entry);
    }
}
