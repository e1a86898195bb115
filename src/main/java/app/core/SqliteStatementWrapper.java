/*
 * Adapts an Android SQLiteStatement to the SupportSQLiteStatement interface, passing the same
 * statement to the superclass and forwarding execution calls to it unchanged.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {

    public final SQLiteStatement statement;

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows affected.
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 if the insert fails, as SQLiteStatement does.
        return this.statement.executeInsert();
    }

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.statement = delegate;
    }
}
