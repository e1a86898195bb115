/*
 * Backs the contributor database with two tables, aggregate_earnings and upload_media.
 * createOpenHelper gives an OpenCallbackHelper a delegate that creates the schema, drops it, and
 * checks that an existing database's tables match the expected columns and indexes. Each lifecycle
 * hook forwards to the registered RoomDatabase callbacks. onOpen also stores the database and
 * starts the invalidation tracker, which watches both tables. Each DAO is built lazily on first
 * request and then reused.
 */
package com.miririx.contributor.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.InvalidationTracker;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ContributorDao;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import app.core.EarningsDao;
import app.core.MediaUploadDao;
import app.core.OpenCallbackHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomDatabase;
import app.core.SchemaInfo;
import app.core.SqlDatabase;
import app.core.UploadMediaDao;

@Instrumented
public final class ContributorDatabase_Impl extends ContributorDatabase {
    /**
     * This field is volatile so that the unlocked fast-path read in getContributorDao sees an
     * instance that was fully built and published inside the synchronized block.
     */
    public volatile ContributorDao aggregateEarningsDao;

    /**
     * This field is volatile for the same reason, for the unlocked read in
     * getContributorRecordDao.
     */
    public volatile MediaUploadDao uploadMediaDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final OpenCallbackHelper _openCallback = new OpenCallbackHelper(configuration, new OpenCallbackHelper.Delegate(15) {
            @Override
            public void onCreate(final SqlDatabase db) {
                // Every statement here follows the same pattern. When the database object is an
                // android SQLiteDatabase, the SQL goes through SQLiteInstrumentation.execSQL so
                // New Relic records it. Otherwise it runs through the wrapper's own execSql. The
                // cast through Object lets the check compile against the wrapper type.
                final boolean _infoEquals0 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals0 == false) {
                    // IF NOT EXISTS makes this safe to run on a database that already has the
                    // table. AUTOINCREMENT means SQLite never reuses an id, even after rows are
                    // deleted.
                    db.execSql("CREATE TABLE IF NOT EXISTS `aggregate_earnings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `earnings` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `aggregate_earnings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `earnings` TEXT)");
                }
                final boolean _infoEquals1 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals1 == false) {
                    // The unique index allows only one row per user and period. For example, a
                    // second insert with user_id 7, start_date 100 and end_date 200 conflicts with
                    // the first one. What happens next depends on the conflict strategy of the DAO
                    // statement.
                    db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `ux_user_id_start_date_end_date_index` ON `aggregate_earnings` (`user_id`, `start_date`, `end_date`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `ux_user_id_start_date_end_date_index` ON `aggregate_earnings` (`user_id`, `start_date`, `end_date`)");
                }
                final boolean _infoEquals2 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals2 == false) {
                    // In this table only id, is_file_size_too_small and user_id are NOT NULL;
                    // every other column accepts null. validateMigration expects exactly this
                    // nullability.
                    db.execSql("CREATE TABLE IF NOT EXISTS `upload_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metadata_state` INTEGER, `upload_state` INTEGER, `display_filename` TEXT, `server_id` TEXT, `local_filename` TEXT, `local_thumb_filename` TEXT, `is_file_size_too_small` INTEGER NOT NULL, `server_url` TEXT, `thumb_url` TEXT, `type` INTEGER, `categories` TEXT, `keywords` TEXT, `description` TEXT, `is_adult` INTEGER, `is_editorial` INTEGER, `is_illustration` INTEGER, `releases` TEXT, `watermark_placement` INTEGER, `date_created` INTEGER, `date_modified` INTEGER, `user_id` INTEGER NOT NULL, `upload_error` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `upload_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metadata_state` INTEGER, `upload_state` INTEGER, `display_filename` TEXT, `server_id` TEXT, `local_filename` TEXT, `local_thumb_filename` TEXT, `is_file_size_too_small` INTEGER NOT NULL, `server_url` TEXT, `thumb_url` TEXT, `type` INTEGER, `categories` TEXT, `keywords` TEXT, `description` TEXT, `is_adult` INTEGER, `is_editorial` INTEGER, `is_illustration` INTEGER, `releases` TEXT, `watermark_placement` INTEGER, `date_created` INTEGER, `date_modified` INTEGER, `user_id` INTEGER NOT NULL, `upload_error` TEXT)");
                }
                final boolean _infoEquals3 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals3 == false) {
                    // This table stores the schema identity hash, which the open helper can
                    // compare on later opens.
                    db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                final boolean _infoEquals4 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals4 == false) {
                    // The fixed id together with INSERT OR REPLACE means repeated creates
                    // overwrite one row instead of adding new ones.
                    db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db7b90c5981b857d8b3716b423119d25')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db7b90c5981b857d8b3716b423119d25')");
                }
            }

            @Override
            public void onDrop(final SqlDatabase db) {
                final boolean _infoEquals0 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals0 == false) {
                    // The tables are dropped in the order they were created. Their indexes go with
                    // them. Afterwards the registered callbacks are told the data was destroyed.
                    db.execSql("DROP TABLE IF EXISTS `aggregate_earnings`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `aggregate_earnings`");
                }
                final boolean _infoEquals1 = (Object) db instanceof SQLiteDatabase;
                if (_infoEquals1 == false) {
                    db.execSql("DROP TABLE IF EXISTS `upload_media`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `upload_media`");
                }
                // The callback list is read into a local once and checked for null. With no
                // callbacks registered, the loop is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onPostCreate(final SqlDatabase db) {
                // The callbacks receive onCreate here, after the tables exist, so they can insert
                // seed data.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase db) {
                // mDatabase is set before the tracker is initialized and before the callbacks run,
                // so any callback that goes through this database finds it already open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SqlDatabase db) {
                // Any FTS sync triggers are dropped before migration steps run, so they do not
                // fire during the migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SqlDatabase db) {
            }

            @Override
            public OpenCallbackHelper.ValidationOutcome validateMigration(final SqlDatabase db) {
                // The expected schema is rebuilt column by column. The third argument is true
                // exactly for the columns declared NOT NULL in onCreate. The fourth is 1 only for
                // id, the primary key. The map capacity 5 equals the column count.
                final HashMap<String, SchemaInfo.Column> _columnsAggregateEarnings = new HashMap<String, SchemaInfo.Column>(5);
                _columnsAggregateEarnings.put("id", new SchemaInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAggregateEarnings.put("user_id", new SchemaInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                _columnsAggregateEarnings.put("start_date", new SchemaInfo.Column("start_date", "INTEGER", true, 0, null, 1));
                _columnsAggregateEarnings.put("end_date", new SchemaInfo.Column("end_date", "INTEGER", true, 0, null, 1));
                _columnsAggregateEarnings.put("earnings", new SchemaInfo.Column("earnings", "TEXT", false, 0, null, 1));
                final HashSet<SchemaInfo.ForeignKey> _foreignKeysAggregateEarnings = new HashSet<SchemaInfo.ForeignKey>(0);
                final HashSet<SchemaInfo.Index> _indicesAggregateEarnings = new HashSet<SchemaInfo.Index>(1);
                // The expected index lists its three columns in the same order as the CREATE INDEX
                // statement, each ascending. A different column order would not match.
                _indicesAggregateEarnings.add(new SchemaInfo.Index("ux_user_id_start_date_end_date_index", true, Arrays.asList("user_id", "start_date", "end_date"), Arrays.asList("ASC", "ASC", "ASC")));
                final SchemaInfo _infoAggregateEarnings = new SchemaInfo("aggregate_earnings", _columnsAggregateEarnings, _foreignKeysAggregateEarnings, _indicesAggregateEarnings);
                final SchemaInfo _existingAggregateEarnings = SchemaInfo.read(db, "aggregate_earnings");
                // Validation stops at the first mismatch. If aggregate_earnings differs,
                // upload_media is never checked. The message shows both the expected and the found
                // schema.
                if (_infoAggregateEarnings.equals(_existingAggregateEarnings) == false) {
                    return new OpenCallbackHelper.ValidationOutcome(false, "aggregate_earnings(com.miririx.contributor.db.entity.AggregateEarningsEntity).\n"
                            + " Expected:\n" + _infoAggregateEarnings + "\n"
                            + " Found:\n" + _existingAggregateEarnings);
                }
                // The capacity 23 matches the 23 columns declared for upload_media. A column added
                // to the CREATE statement must also be added here, or validation will fail.
                final HashMap<String, SchemaInfo.Column> _columnsUploadMedia = new HashMap<String, SchemaInfo.Column>(23);
                _columnsUploadMedia.put("id", new SchemaInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUploadMedia.put("metadata_state", new SchemaInfo.Column("metadata_state", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("upload_state", new SchemaInfo.Column("upload_state", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("display_filename", new SchemaInfo.Column("display_filename", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("server_id", new SchemaInfo.Column("server_id", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("local_filename", new SchemaInfo.Column("local_filename", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("local_thumb_filename", new SchemaInfo.Column("local_thumb_filename", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("is_file_size_too_small", new SchemaInfo.Column("is_file_size_too_small", "INTEGER", true, 0, null, 1));
                _columnsUploadMedia.put("server_url", new SchemaInfo.Column("server_url", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("thumb_url", new SchemaInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("type", new SchemaInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("categories", new SchemaInfo.Column("categories", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("keywords", new SchemaInfo.Column("keywords", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("description", new SchemaInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("is_adult", new SchemaInfo.Column("is_adult", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("is_editorial", new SchemaInfo.Column("is_editorial", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("is_illustration", new SchemaInfo.Column("is_illustration", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("releases", new SchemaInfo.Column("releases", "TEXT", false, 0, null, 1));
                _columnsUploadMedia.put("watermark_placement", new SchemaInfo.Column("watermark_placement", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("date_created", new SchemaInfo.Column("date_created", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("date_modified", new SchemaInfo.Column("date_modified", "INTEGER", false, 0, null, 1));
                _columnsUploadMedia.put("user_id", new SchemaInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                _columnsUploadMedia.put("upload_error", new SchemaInfo.Column("upload_error", "TEXT", false, 0, null, 1));
                final HashSet<SchemaInfo.ForeignKey> _foreignKeysUploadMedia = new HashSet<SchemaInfo.ForeignKey>(0);
                // upload_media has no foreign keys and no indexes, so both sets are empty. Any
                // index present on the device table would cause a mismatch.
                final HashSet<SchemaInfo.Index> _indicesUploadMedia = new HashSet<SchemaInfo.Index>(0);
                final SchemaInfo _infoUploadMedia = new SchemaInfo("upload_media", _columnsUploadMedia, _foreignKeysUploadMedia, _indicesUploadMedia);
                final SchemaInfo _existingUploadMedia = SchemaInfo.read(db, "upload_media");
                if (_infoUploadMedia.equals(_existingUploadMedia) == false) {
                    return new OpenCallbackHelper.ValidationOutcome(false, "upload_media(com.miririx.contributor.db.entity.MediaUploadEntity).\n"
                            + " Expected:\n" + _infoUploadMedia + "\n"
                            + " Found:\n" + _existingUploadMedia);
                }
                // The outcome is valid only when both tables match. The message is null only in
                // this case.
                return new OpenCallbackHelper.ValidationOutcome(true, null);
            }
        }, "db7b90c5981b857d8b3716b423119d25", "66d1197acb1950758d741b3491394d59");
        // Only the name and the callback are set on top of the context, so every other helper
        // option keeps the factory's defaults.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so invalidation tracks only the two named
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "aggregate_earnings", "upload_media");
    }

    @Override
    public void clearAllTables() {
        // This method refuses to run on the main thread, because it does blocking writes.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either one throws, endTransaction runs
            // without the success mark and both are rolled back. The tables and the unique index
            // remain. Because the tables use AUTOINCREMENT, new ids keep rising after a clear.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `aggregate_earnings`");
            _db.execSQL("DELETE FROM `upload_media`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to the converter classes its implementation declares, so
        // the database can check at build time that they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContributorDao.class, EarningsDao.getRequiredConverters());
        _typeConvertersMap.put(MediaUploadDao.class, UploadMediaDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // This database declares no auto-migration specs, so the set is always empty.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecs) {
        // The list is always empty, so any schema change must come from manual migrations or from
        // the destructive path through onDrop.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public ContributorDao getContributorDao() {
        // This is double-checked locking. The unlocked read returns quickly once the instance
        // exists. The second check inside the lock stops two threads that both saw null from each
        // creating an EarningsDao.
        if (aggregateEarningsDao != null) {
            return aggregateEarningsDao;
        } else {
            synchronized(this) {
                if(aggregateEarningsDao == null) {
                    aggregateEarningsDao = new EarningsDao(this);
                }
                return aggregateEarningsDao;
            }
        }
    }

    @Override
    public MediaUploadDao getContributorRecordDao() {
        // Same double-checked pattern, here creating a single UploadMediaDao that every caller
        // then shares.
        if (uploadMediaDao != null) {
            return uploadMediaDao;
        } else {
            synchronized(this) {
                if(uploadMediaDao == null) {
                    uploadMediaDao = new UploadMediaDao(this);
                }
                return uploadMediaDao;
            }
        }
    }
}
