/*
 * Pairs a RoomDatabase with an initially empty set that compares members by reference rather than
 * equals, so two distinct but equal objects can both be held.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class DatabaseRegistry {
    public final RoomDatabase database;
    public final Set identitySet;

    public DatabaseRegistry(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        identitySet = set;
    }
}
