/*
 * Base for Room shared statements that run one update or delete. A subclass binds the arguments
 * from a single object, and executeForValue runs the statement and returns the affected row count.
 */
package app.core;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public abstract class CompiledStatementQuery extends SharedSQLiteStatement {
    public CompiledStatementQuery(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public abstract void bindArguments(SupportSQLiteStatement supportSQLiteStatement, Object obj);

    public final int executeForValue(Object obj) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bindArguments(acquire, obj);
            return acquire.executeUpdateDelete();
        } finally {
            release(acquire);
        }
    }
}
