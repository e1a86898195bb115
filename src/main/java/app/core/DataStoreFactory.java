/*
 * Builds a DataStoreImpl after checking that storage, migrations and scope are non-null. It falls
 * back to a DefaultErrorHandler when no corruption handler is given, and passes the migrations
 * through MigrationRunner.Companion.prepare into a mutable list.
 */
package app.core;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    private DataStoreFactory() {
    }

    public final DataStore create(Storage storage, CorruptionHandler corruptionHandler, List migrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        FailureHandler handler = corruptionHandler == null ? new DefaultErrorHandler() : corruptionHandler;
        return new DataStoreImpl(storage, ListsKt.toMutableList(MigrationRunner.Companion.prepare(migrations)), handler, scope);
    }
}
