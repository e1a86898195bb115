/*
 * Room data access for aggregate_earnings rows. find looks up one row by user and exact start and
 * end dates, and save writes a row with replace-on-conflict inside a transaction. Dates go through
 * one shared DateConverter to long timestamps both when binding and when reading, so lookups only
 * match rows stored with the same encoding. The constructor prepares three statement adapters on
 * the same database.
 */
package app.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class EarningsDao implements EarningsStore, ContributorDao {

    public final RoomDatabase database;

    public final DateConverter dateConverter = new DateConverter();

    /**
     * OR ABORT: a constraint conflict aborts the statement and leaves existing rows unchanged.
     */
    public final EntityInsertionAdapter insertAbortAdapter;

    /**
     * OR REPLACE: a row that conflicts on a unique key is deleted and the new row inserted, so
     * save acts as an upsert.
     */
    public final EntityInsertionAdapter insertReplaceAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public EarningsDao(RoomDatabase database) {
        this.database = database;
        this.insertAbortAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite allocate the key when
                // id is an integer primary key; for example, id 0 becomes NULL and id 7 stays 7.
                return "INSERT OR ABORT INTO `aggregate_earnings` (`id`,`user_id`,`start_date`,`end_date`,`earnings`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindFields(statement, (AggregateEarnings) value);
            }

            public void bindFields(SupportSQLiteStatement stmt, AggregateEarnings value) {
                // Bind indexes 1 to 5 follow the column order written in the query string and must
                // be kept in step with it.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, EarningsDao.this.dateConverter.toTimestamp(value.getStartDate()));
                stmt.bindLong(4, EarningsDao.this.dateConverter.toTimestamp(value.getEndDate()));
                // earnings is nullable text, so null gets an explicit SQL NULL.
                if (value.getEarnings() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEarnings());
                }
            }
        };
        this.insertReplaceAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `aggregate_earnings` (`id`,`user_id`,`start_date`,`end_date`,`earnings`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindFields(statement, (AggregateEarnings) value);
            }

            public void bindFields(SupportSQLiteStatement stmt, AggregateEarnings value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, EarningsDao.this.dateConverter.toTimestamp(value.getStartDate()));
                stmt.bindLong(4, EarningsDao.this.dateConverter.toTimestamp(value.getEndDate()));
                if (value.getEarnings() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEarnings());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Deletes by id alone; the other fields of the passed object are ignored.
                return "DELETE FROM `aggregate_earnings` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindId(statement, (AggregateEarnings) value);
            }

            public void bindId(SupportSQLiteStatement stmt, AggregateEarnings value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Static accessor to the shared converter.
     */
    public static DateConverter converterOf(EarningsDao dao) {
        return dao.dateConverter;
    }

    /**
     * No external type converters are needed, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public AggregateEarnings find(int userId, Date startDate, Date endDate) {
        // Three placeholders, bound below; a row matches only when both timestamps are exactly
        // equal to the converted dates.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM aggregate_earnings WHERE user_id = ? AND start_date = ? AND end_date = ? LIMIT 1", 3);
        statement.bindLong(1, userId);
        statement.bindLong(2, this.dateConverter.toTimestamp(startDate));
        statement.bindLong(3, this.dateConverter.toTimestamp(endDate));
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        AggregateEarnings result = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are resolved by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            int earningsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "earnings");
            // With no matching row, result stays null and null is returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                int rowUserId = cursor.getInt(userIdIndex);
                long startTimestamp = cursor.getLong(startDateIndex);
                Date rowStartDate = this.dateConverter.fromTimestamp(startTimestamp);
                long endTimestamp = cursor.getLong(endDateIndex);
                Date rowEndDate = this.dateConverter.fromTimestamp(endTimestamp);
                // Checks for NULL explicitly so a missing earnings value reaches the entity as
                // null.
                String earnings = !cursor.isNull(earningsIndex) ? cursor.getString(earningsIndex) : null;
                result = new AggregateEarnings(id, rowUserId, rowStartDate, rowEndDate, earnings);
            }
            return result;
        } finally {
            // The finally block closes the cursor and releases the pooled query even when reading
            // a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void save(AggregateEarnings earnings) {
        this.database.assertNotMainThread();
        // Marking the transaction successful before endTransaction commits it; if insert throws,
        // that step is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertReplaceAdapter.insert(earnings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
